/*
 * Shows either the signed-in user's profile (round avatar, gender icon, phone, name) or a
 * logged-out panel with login and register buttons, and sends each menu entry to another screen or
 * to a numbered tab of MainActivity. onResume picks the visible panel each time the screen comes
 * back. It uses the person data cached on the App's user entity when present, and otherwise starts
 * a PersonCenterTask whose reply goes to personCallback. onResume and onClick use the views and
 * the app field that initViews assigns. All buttons share one two-second click throttle.
 */
package com.example.administrator.jianai.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.example.administrator.jianai.Application.App;
import com.example.administrator.jianai.Entity.PersonEntity;
import com.example.administrator.jianai.Entity.UserEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.network.PersonCenterTask;
import com.example.administrator.jianai.network.ServerSetting;
import com.example.administrator.jianai.ui.base.BaseActivity;
import com.example.administrator.jianai.util.CircleTransformation;
import com.example.administrator.jianai.util.NetworkUtil;

public class HomeActivity extends BaseActivity {
    App app;
    private ImageView avatarView;
    private ImageView genderIcon;
    private TextView nameText;
    private TextView phoneText;
    private LinearLayout loggedInLayout;
    private LinearLayout loggedOutLayout;

    /**
     * Passed as the callback to each PersonCenterTask started in onResume; one instance is built
     * per activity, bound to this activity.
     */
    private HomeHandler personCallback = new HomeHandler(this);

    /**
     * Time in milliseconds of the last accepted click; starting at zero lets the first click
     * through, since the current time is far past 2000.
     */
    private long lastClickTime = 0l;

    /**
     * Fills the logged-in panel from entity, and a null entity leaves the views as they were; it
     * is package-visible rather than private.
     */
    void showPerson(PersonEntity entity) {
        if(entity != null) {
            CircleTransformation circleCrop = new CircleTransformation(this);
            // The avatar URL is the server base URL followed by the relative head image path,
            // cropped to a circle, with the launcher icon shown while loading and on error.
            Glide.with(this)
                .load(new StringBuilder().append(ServerSetting.baseUrl()).append(entity.getHeadimg()).toString())
                .bitmapTransform(new Transformation[]{circleCrop})
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(avatarView);

            // Sex code "1" shows the male icon and "2" the female icon; null or any other value
            // hides the icon with GONE, so it takes no space.
            String sex = entity.getSex();
            // Visibility is reset first because an earlier call may have left the icon GONE.
            genderIcon.setVisibility(View.VISIBLE);
            if(sex != null && sex.equals("1")) {
                genderIcon.setImageResource(R.mipmap.male_icon);
            } else if(sex != null && sex.equals("2")) {
                genderIcon.setImageResource(R.mipmap.female_icon);
            } else {
                genderIcon.setVisibility(View.GONE);
            }

            // The phone line is the tip_phone string with the mobile number appended directly
            // after it.
            phoneText.setText(new StringBuilder().append(getString(R.string.tip_phone)).append(entity.getMobile_phone()).toString());
            nameText.setText(entity.getReal_name());
        }
    }

    /**
     * Starts MainActivity with the tab number carried in the "Num" extra.
     */
    private void openMainTab(int num) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("Num", num);
        startActivity(intent);
    }

    @Override
    public void initViews() {
        // Uses the fragment_me layout and caches the App instance that onClick and onResume rely
        // on.
        setContentView(R.layout.fragment_me);
        app = (App)getApplication();

        bindClickView(R.id.layout_info);
        bindClickView(R.id.txt_appointment);
        bindClickView(R.id.txt_collection);
        bindClickView(R.id.txt_coupon);
        bindClickView(R.id.txt_partner);
        bindClickView(R.id.txt_qr_code);
        bindClickView(R.id.btn_login);
        bindClickView(R.id.btn_register);

        loggedOutLayout = (LinearLayout)findViewById(R.id.logged_out_layout);
        loggedInLayout = (LinearLayout)findViewById(R.id.logged_in_layout);
        avatarView = (ImageView)findViewById(R.id.img_avatar);
        nameText = (TextView)findViewById(R.id.txt_name);
        phoneText = (TextView)findViewById(R.id.txt_phone);
        genderIcon = (ImageView)findViewById(R.id.img_gender);
    }

    @Override
    public void onClick(View v) {
        // ignore clicks that follow the previous one within two seconds
        if(System.currentTimeMillis() - lastClickTime >= 2000) {
            // Example: after a click accepted at 0 ms, a click at 1000 ms is dropped and one at
            // 2000 ms passes and becomes the new reference. The stamp is taken before the switch,
            // so even ids not handled below restart the window.
            lastClickTime = System.currentTimeMillis();

            switch (v.getId()) {
                case R.id.btn_login:
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                case R.id.btn_register:
                    startActivity(new Intent(this, RegisterActivity.class));
                    return;
                case R.id.txt_appointment:
                    openMainTab(1);
                    return;
                case R.id.txt_collection:
                    openMainTab(2);
                    return;
                case R.id.txt_coupon:
                    openMainTab(3);
                    return;
                // The QR code entry and the info layout both open tab 5.
                case R.id.txt_qr_code:
                    openMainTab(5);
                    return;
                case R.id.layout_info:
                    openMainTab(5);
                    return;
                case R.id.txt_partner:
                    // The partner entry is handled by App instead of opening a MainActivity tab.
                    app.openPartnerApp();
                    return;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from LoginActivity swaps the panels without
        // recreating the screen.
        if(app.isLoggedIn()) {
            UserEntity entity = app.getUserEntity();
            // Cached person data avoids a network call; otherwise the task for the user id starts
            // only when the network check passes, and the panel stays unfilled until it replies.
            if(entity.getPersonEntity() != null) {
                showPerson(entity.getPersonEntity());
            } else if (NetworkUtil.checkNetwork(this)) {
                new PersonCenterTask(this, personCallback).execute(entity.getId());
            }
            // The logged-in panel is shown at once, even while the task is still running.
            loggedInLayout.setVisibility(View.VISIBLE);
            loggedOutLayout.setVisibility(View.GONE);
        } else {
            avatarView.setImageResource(R.mipmap.default_avatar);
            loggedOutLayout.setVisibility(View.VISIBLE);
            loggedInLayout.setVisibility(View.GONE);

            // Clearing the gender image, name and phone stops the views from keeping earlier
            // details while logged out.
            genderIcon.setImageResource(0);
            nameText.setText(null);
            phoneText.setText(null);
        }
    }
}
