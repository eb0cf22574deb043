/*
 * Composes a community post from text plus an optional photo taken with the camera or picked from
 * the album, and sends the user id and text with CommunityPostTask, whose result goes to
 * uploadCallback. Each text change passes through a filter and toggles the submit icon, and that
 * icon's visibility then gates sending. The camera button opens a bottom popup whose buttons are
 * wired to separate listener classes. The chosen photo comes back through onActivityResult and is
 * shown with Glide.
 */
package com.example.administrator.jianai.Activity;

import android.content.ContentResolver;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.administrator.jianai.Application.App;
import com.example.administrator.jianai.Entity.UserEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.network.CommunityPostTask;
import com.example.administrator.jianai.ui.base.BaseActivity;
import com.example.administrator.jianai.util.NetworkUtil;
import com.example.administrator.jianai.util.StringUtils;
import com.example.administrator.jianai.util.ToastUtil;

public class InitiatorActivity extends BaseActivity implements TextWatcher {
    private UserEntity currentUser;

    private EditText contentEdit;
    private ImageView photoView;
    private ImageView submitIcon;

    // photo from album
    final int REQUEST_ALBUM = 2;
    // photo from camera
    final int REQUEST_CAMERA = 1;
    private RelativeLayout popupAnchor;
    private LinearLayout popupContent;
    private PopupWindow popupWindow;

    private final String INITIATOR_DIR = "/sdcard/jianai/initiator/";

    /**
     * This class only reads this path; if it is null when the camera request returns RESULT_OK,
     * showPhoto shows the error toast.
     */
    String cameraPhotoPath = null;
    /**
     * Path of the last photo shown successfully; a failed pick leaves the earlier value in place.
     */
    String photoUrl = null;
    InitiatorHandler uploadCallback = new InitiatorHandler(this);

    /**
     * The popup spans the full width and wraps its height.
     */
    private void initPopup()
    {
        // Inflated with no parent because the view becomes the popup's content, not part of the
        // activity layout.
        View localView = getLayoutInflater().inflate(R.layout.send_photo_popup, null);
        popupContent = (LinearLayout)localView.findViewById(R.id.Tag);

        popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The empty drawable gives the popup a background, which older Android releases need
        // before an outside touch will dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(localView);
        // Focusable lets the popup receive key events such as back.
        popupWindow.setFocusable(true);

        Button takePhotoButton = (Button)localView.findViewById(R.id.take_photo_btn);
        Button selectAlbumButton = (Button)localView.findViewById(R.id.select_album_btn);
        Button cancelButton = (Button)localView.findViewById(R.id.cancel_btn);

        // The popup's own outer layout; onClick also uses it as the anchor for showAtLocation.
        popupAnchor = (RelativeLayout)localView.findViewById(R.id.grandparent_rl);
        popupAnchor.setOnClickListener(new InitiatorClickListener(this));
        takePhotoButton.setOnClickListener(new InitiatorCapturePhotoListener(this));
        selectAlbumButton.setOnClickListener(new AlbumListener(this));
        cancelButton.setOnClickListener(new InitiatorCancelListener(this));
    }

    /**
     * True when the response text contains "ok" anywhere, and false for null; it is
     * package-visible.
     */
    boolean isOkResponse(String resp)
    {
        return (resp != null) && (resp.contains("ok"));
    }

    /**
     * A null url means no path came back, so it shows the error toast and keeps the earlier photo.
     * Otherwise it stores the path and loads it centre-cropped, with the loading background as
     * placeholder and error image.
     */
    private void showPhoto(String url) {
        if (url == null) {
            ToastUtil.show(this, R.drawable.fail, R.string.get_photo_error, Toast.LENGTH_LONG);
        } else {
            this.photoUrl = url;

            Glide.with(this)
                    .load(url)
                    .placeholder(R.mipmap.image_loading_bg_2)
                    .error(R.mipmap.image_loading_bg_2)
                    .centerCrop()
                    .into(this.photoView);
        }
    }

    /**
     * Dismisses only a showing popup and then clears any animation on its content layout; calling
     * it while hidden does nothing.
     */
    final void dismissPopup()
    {
        if (!this.popupWindow.isShowing()) {
            return;
        }
        this.popupWindow.dismiss();
        this.popupContent.clearAnimation();
    }

    @Override
    public void initViews(){
        setContentView(R.layout.activity_initiator);
        setTitleText(R.id.topView, getString(R.string.title_initiator));
        bindClickView(R.id.txt_submit);
        bindBackButton(R.id.back_iv);

        currentUser =((App)getApplication()).getUserEntity();
        // The view bound for clicks is also the photo preview, so tapping the shown photo opens
        // the popup again.
        this.photoView = ((ImageView)bindClickView(R.id.txt_camera));
        this.submitIcon = ((ImageView)findViewById(R.id.img_submit));
        this.contentEdit = ((EditText)findViewById(R.id.txt_content));
        // The activity watches its own edit text, and onTextChanged does the filtering.
        this.contentEdit.addTextChangedListener( this);
        // The popup is built once here and reused for every tap.
        initPopup();
    }

    @Override
    public void afterTextChanged(Editable s){
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after){
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, and the current photo stays.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    showPhoto(this.cameraPhotoPath);
                    return;
                case REQUEST_ALBUM:
                    // A null intent with RESULT_OK leaves the photo unchanged and shows no toast.
                    if (data != null) {
                        Uri uri = data.getData();
                        ContentResolver resolver = getContentResolver();
                        // The album Uri is resolved to a file path through the MediaStore DATA
                        // column; a null cursor, no first row or a missing column leaves url null,
                        // so showPhoto shows the error toast.
                        String[] cols = { MediaStore.Images.Media.DATA };
                        Cursor c = resolver.query(uri, cols, null, null, null);
                        String url = null;
                        if (c != null) {
                            int idx = c.getColumnIndex(cols[0]);
                            if (c.moveToFirst() && idx >= 0) {
                                url = c.getString(idx);
                            }
                            // The cursor is closed on every path where it is non-null, whether a
                            // row was read or not.
                            c.close();
                        }
                        showPhoto(url);
                        return;
                    }
                    return;
            }
        }
    }

    @Override
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.txt_camera:
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                // Hiding the keyboard first keeps it from covering the popup.
                imm.hideSoftInputFromWindow(this.contentEdit.getWindowToken(), 0);
                // The popup slides up from the bottom edge.
                this.popupWindow.showAtLocation(this.popupAnchor, Gravity.BOTTOM, 0, 0);

                break;
            case R.id.txt_submit:
                // submitIcon being visible doubles as the "text is not empty" flag, so an empty
                // post is never sent.
                if((this.submitIcon.getVisibility() == View.VISIBLE) && NetworkUtil.checkNetwork(this)) {
                    String content = this.contentEdit.getText().toString();
                    // Only the user id and the text go to the task, and the uploading toast
                    // appears right after it starts, before any reply.
                    new CommunityPostTask(this, uploadCallback).execute(this.currentUser.getId(), content);
                    ToastUtil.show(this, R.drawable.waiting_icon, R.string.tip_uploading, Toast.LENGTH_SHORT);
                }
                break;
        }
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count){
        // Each change is run through StringUtils.filter. If the result differs, the field is
        // replaced and setText calls this method again, and that chain stops once filter returns
        // its input unchanged.
        String str = StringUtils.filter(s.toString(), 3);
        if(!s.toString().equals(str)) {
            this.contentEdit.setText(str);
            // Puts the cursor back where the change began.
            this.contentEdit.setSelection(start);
        }

        // Reads the field rather than s, so it sees the filtered text; empty text makes the icon
        // INVISIBLE, which blocks submit.
        this.submitIcon.setVisibility(this.contentEdit.getText().toString().isEmpty() ? View.INVISIBLE:View.VISIBLE);
    }
}
