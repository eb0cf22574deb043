/*
 * Service tab with one clickable entry whose click starts WebViewActivity with the WebTitle and
 * WebUrl extras.
 */
package com.example.administrator.jianai.community;

import android.content.Intent;
import android.view.View;

import com.example.administrator.jianai.Activity.WebViewActivity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.network.ServerSetting;
import com.example.administrator.jianai.ui.base.BaseFragment;

/**
 * Service tab: its entry opens the server's page in WebViewActivity.
 */
public class ServiceFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    public void initViews() {
        // Called only for its side effect: findView makes this fragment the entry's click
        // listener, which is how onClick gets invoked.
        findView(R.id.service_web_entry);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.service_web_entry) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("WebTitle", getString(R.string.title_service));
            // baseUrl always ends in a slash, whatever the system property holds.
            intent.putExtra("WebUrl", ServerSetting.baseUrl());
            startActivity(intent);
        }
    }
}
