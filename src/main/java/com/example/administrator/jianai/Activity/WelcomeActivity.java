/*
 * Shows a welcome layout without a title bar, then after 3000 ms runs a WelcomeStartRunnable that
 * is given this activity and an intent for HomeActivity.
 */
package com.example.administrator.jianai.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import com.example.administrator.jianai.R;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends Activity {

    private boolean isFirstLaunch;

    public void goToHome() {
        SharedPreferences settings = getSharedPreferences("GuidePreferences", MODE_PRIVATE);
        // "isFirst" defaults to true when it was never saved, and the value is kept in
        // isFirstLaunch.
        isFirstLaunch  = settings.getBoolean("isFirst", true);
        Intent intent = new Intent(this, HomeActivity.class);

        Handler handler = new Handler();
        handler.postDelayed(new WelcomeStartRunnable(this, intent), 3000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title feature must be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_welcome);
        goToHome();
    }
}
