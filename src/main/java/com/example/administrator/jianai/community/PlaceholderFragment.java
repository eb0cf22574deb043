/*
 * An empty tab page that only supplies its layout and does nothing in view setup or clicks.
 */
package com.example.administrator.jianai.community;

import android.view.View;

import com.example.administrator.jianai.R;
import com.example.administrator.jianai.ui.base.BaseFragment;

public class PlaceholderFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_placeholder;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onClick(View v) {

    }
}
