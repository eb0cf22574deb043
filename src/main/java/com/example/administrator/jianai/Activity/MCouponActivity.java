/*
 * Shows the coupon layout with a title and a back button; it loads no data and ignores clicks.
 */
package com.example.administrator.jianai.Activity;

import android.view.View;

import com.example.administrator.jianai.R;
import com.example.administrator.jianai.ui.base.BaseActivity;

public class MCouponActivity extends BaseActivity {
    @Override
    public void initViews() {
        setContentView(R.layout.activity_coupon);
        setTitleText(R.id.topView, getString(R.string.title_coupon));
        bindBackButton(R.id.back_iv);
    }

    @Override
    public void onClick(View v) {

    }

}
