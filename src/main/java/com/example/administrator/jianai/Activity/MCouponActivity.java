package com.example.administrator.jianai.Activity;

import android.view.View;

import com.example.administrator.jianai.R;
import com.example.administrator.jianai.ui.base.BaseActivity;

/**
 * Static page: only the title bar and back button are wired, and clicks are ignored.
 */
public class MCouponActivity extends BaseActivity {
    @Override
    public void initView() {
        setContentView(R.layout.activity_coupon);
        setTopView(R.id.topView, getString(R.string.title_coupon));
        bindBackView(R.id.back_iv);
    }

    @Override
    public void onClick(View v) {

    }

}
