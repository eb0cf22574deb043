/*
 * Lets the signed-in user edit their display name and sex and replace their avatar. The form is
 * filled from the app's stored PersonEntity. Saving sends the id, name and sex code through
 * UserInfoEditTask and writes the same values into the in-memory PersonEntity at once, without
 * waiting for the result. Avatar changes start from a bottom popup: a camera or gallery result is
 * copied into a local avatar folder and uploaded with AvatarUploadTask. Both tasks report to
 * updateHandler, and the folder is deleted when the activity is destroyed.
 */
package com.example.administrator.jianai.Activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.jianai.Application.App;
import com.example.administrator.jianai.Entity.PersonEntity;
import com.example.administrator.jianai.Entity.UserEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.ui.base.BaseActivity;
import com.example.administrator.jianai.network.AvatarUploadTask;
import com.example.administrator.jianai.network.UserInfoEditTask;
import com.example.administrator.jianai.network.ServerSetting;
import com.example.administrator.jianai.util.CircleTransformation;
import com.example.administrator.jianai.util.FileUtil;
import com.example.administrator.jianai.util.ImageFileUtil;
import com.example.administrator.jianai.util.LogHelper;
import com.example.administrator.jianai.util.NetworkUtil;
import com.example.administrator.jianai.util.StringUtils;

/**
 * 个人信息
 */
public class UpdateInfoActivity extends BaseActivity implements TextWatcher {

    /**
     * Scratch folder for avatar copies made before upload; onDestroy deletes it.
     */
    private final String avatarDir = "/sdcard/jianai/head/";
    final int REQUEST_CAMERA = 1;
    final int REQUEST_GALLERY = 2;

    /**
     * Read in onActivityResult for a camera result; while it is null, a camera result is ignored.
     */
    String cameraImagePath = null;

    private ImageView saveIcon;
    private ImageView avatarView;

    private EditText nameEdit;
    private EditText phoneEdit;

    private ImageView maleCheck;
    private ImageView femaleCheck;

    private TextView maleLabel;
    private TextView femaleLabel;

    private LinearLayout popupLayout;
    private RelativeLayout popupParent;


    App app;
    UpdateInfoHandler updateHandler = new UpdateInfoHandler(this);
    UserEntity userEntity;
    PersonEntity personEntity;

    private PopupWindow avatarPopup = null;
    /**
     * The sex code sent on save: 1 male, 2 female, 0 neither. setSex keeps it in step with the
     * check boxes.
     */
    private int sex = 0;


    @Override
    public void initViews() {
        setContentView(R.layout.activity_update_info);
        setTitleText(R.id.common_title, getString(R.string.title_update_info));
        bindBackButton(R.id.btn_back);
        bindClickView(R.id.login_next_button);
        app = (App) getApplication();

        saveIcon = (ImageView) findViewById(R.id.login_next_image);
        avatarView = (ImageView) bindClickView(R.id.avatar_view);

        phoneEdit = (EditText) findViewById(R.id.update_phone_edit_text);
        nameEdit = (EditText) findViewById(R.id.update_display_name_edit_text);
        nameEdit.addTextChangedListener(this);

        maleCheck = (ImageView) findViewById(R.id.update_male_check_box);
        femaleCheck = (ImageView) findViewById(R.id.update_female_check_box);

        maleLabel =  (TextView)findViewById(R.id.update_male_check_box_label);
        femaleLabel =  (TextView)findViewById(R.id.update_female_check_box_label);

        bindClickView(R.id.update_display_male_check_box);
        bindClickView(R.id.update_display_female_check_box);

        userEntity = app.getUserEntity();
        personEntity = userEntity.getPersonEntity();

        // Without a PersonEntity the fields stay empty and the sex code stays 0.
        if(personEntity!=null){
            nameEdit.setText(personEntity.getReal_name());
            phoneEdit.setText(personEntity.getMobile_phone());
            loadAvatar(personEntity.getHeadimg());
            setSex(personEntity.getSex());
        }

        initAvatarPopup();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_next_button:
                // The save icon is visible only while the name is non-empty, so its visibility
                // gates saving.
                if (saveIcon.getVisibility() != View.VISIBLE)
                    return;
                if(!NetworkUtil.checkNetwork(this))
                    return;

                String id = app.getUserEntity().getId();
                String userName = nameEdit.getText().toString();

                UserInfoEditTask task = new UserInfoEditTask(this, updateHandler);
                task.execute(id, userName, sex);
                // Re-read from the app so the stored copy changes. Sex is written back as the
                // string "1", "2" or "0", the form that setSex reads.
                personEntity = app.getUserEntity().getPersonEntity();
                if (personEntity != null) {
                    personEntity.setReal_name(userName);
                    personEntity.setSex(""+sex);
                }
                break;

            case R.id.avatar_view:
                avatarPopup.showAtLocation(popupParent, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.update_display_male_check_box:
                setSex("1");
                break;

            case R.id.update_display_female_check_box:
                setSex("2");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // When filtering changes the text, setText fires this callback again. The second pass
        // already equals its filtered form, so the loop stops there, and the cursor returns to
        // where the edit began.
        String filtered = StringUtils.filter(s.toString(), 3);

        if(!s.toString().equals(filtered)) {
            nameEdit.setText(filtered);
            nameEdit.setSelection(start);
        }

        saveIcon.setVisibility(nameEdit.getText().toString().isEmpty() ?
                View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void setSex(String sex) {
        // A null value leaves the field and check boxes unchanged; any value other than "1" or "2"
        // clears both boxes.
        if(sex!=null){
            if(sex.equals("1")) {
                this.sex = 1;
                maleCheck.setImageResource(R.mipmap.check_selected);
                femaleCheck.setImageResource(R.mipmap.check_normal);
                maleLabel.setTextColor(getResources().getColor(R.color.btn_login_avail));
                femaleLabel.setTextColor(getResources().getColor(R.color.btn_login_not_avail));
            } else if(sex.equals("2")){
                this.sex = 2;
                maleCheck.setImageResource(R.mipmap.check_normal);
                femaleCheck.setImageResource(R.mipmap.check_selected);
                maleLabel.setTextColor(getResources().getColor(R.color.btn_login_not_avail));
                femaleLabel.setTextColor(getResources().getColor(R.color.btn_login_avail));
            } else {
                this.sex = 0;
                maleCheck.setImageResource(R.mipmap.check_normal);
                femaleCheck.setImageResource(R.mipmap.check_normal);
                maleLabel.setTextColor(getResources().getColor(R.color.btn_login_not_avail));
                femaleLabel.setTextColor(getResources().getColor(R.color.btn_login_not_avail));
            }
        }

    }

    void loadAvatar(String id) {
        // The address is the server base with the id appended directly. It is drawn as a circle,
        // and the default avatar is shown if loading fails.
        String url = ServerSetting.baseUrl() + id ;
        Glide.with(this).load(url).bitmapTransform(new CircleTransformation(this))
                .error(R.mipmap.default_avatar).into(avatarView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for both request codes.
        if(resultCode==RESULT_OK){
            switch (requestCode) {
                case REQUEST_CAMERA:
                    if(cameraImagePath!=null)
                        uploadAvatar(cameraImagePath);
                    break;
                case REQUEST_GALLERY:
                    if(data!=null){
                        Uri selectedImage = data.getData();
                        // Resolves the picked Uri to a file path through the MediaStore DATA
                        // column. picturePath stays null when there is no cursor, no row or no
                        // such column, and uploadAvatar then returns without doing anything.
                        String[] filePathColumn = { MediaStore.Images.Media.DATA };

                        Cursor cursor = getContentResolver().query(
                                selectedImage, filePathColumn, null, null, null);
                        String picturePath = null;
                        if (cursor != null) {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            if (cursor.moveToFirst() && columnIndex >= 0) {
                                picturePath = cursor.getString(columnIndex);
                            }
                            cursor.close();
                        }

                        uploadAvatar(picturePath);
                    }
                    break;
            }
        }
    }

    private void uploadAvatar(String path) {
        // Rejects null, the literal string "null" and the empty string before any copy is made.
        if(path == null||path.equals("null")||path.equals(""))
            return;

        // The image is copied into avatarDir, and the path of that copy is what gets logged and
        // uploaded.
        path = ImageFileUtil.saveToDir(path, avatarDir);

        LogHelper.log("filepath", path);

        // Without a network nothing is uploaded; the copy stays until onDestroy removes the
        // folder.
        if(NetworkUtil.checkNetwork(this)) {
            new AvatarUploadTask(this, updateHandler)
                    .uploadPhoto(userEntity.getId(), path);
        }
    }

    private void initAvatarPopup(){
        View view = getLayoutInflater().inflate(R.layout.popup_update_avatar, null);
        popupLayout = (LinearLayout) view.findViewById(R.id.avatar_popup_content_ll);

        avatarPopup = new PopupWindow(this);
        avatarPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        avatarPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside touch and focus lets taps outside the popup,
        // and the back key, dismiss it.
        avatarPopup.setBackgroundDrawable(new BitmapDrawable());
        avatarPopup.setOutsideTouchable(true);
        avatarPopup.setContentView(view);
        avatarPopup.setFocusable(true);

        Button takeButton = (Button) view
                .findViewById(R.id.update_info_take_head_photo_btn);
        Button galleryButton = (Button) view
                .findViewById(R.id.update_info_take_gallery_photo_btn);
        Button cancelButton = (Button) view
                .findViewById(R.id.update_info_cancel_btn);

        popupParent = (RelativeLayout) view.findViewById(R.id.avatar_popup_parent_rl);
        // Each listener receives this activity.
        popupParent.setOnClickListener(new UpdateInfoClickListener(this));
        takeButton.setOnClickListener(new CaptureHeadPhotoListener(this));
        galleryButton.setOnClickListener(new GalleryPickListener(this));
        cancelButton.setOnClickListener(new UpdateInfoCancelListener(this));
    }

    /**
     * Dismisses only when the popup is showing, then clears any animation left on its content.
     */
    final void hideAvatarPopup(){
        if (avatarPopup.isShowing()) {
            avatarPopup.dismiss();
            popupLayout.clearAnimation();
        }
    }

    @Override
    protected void onDestroy() {
        // The scratch folder is removed before the base class tears down.
        FileUtil.deleteDir(avatarDir);
        super.onDestroy();
    }
}
