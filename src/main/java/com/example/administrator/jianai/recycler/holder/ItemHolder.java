package com.example.administrator.jianai.recycler.holder;

import android.view.View;

/**
 * One row of CommonAdapter or CommonItemAdapter: initViews once per inflated view, then
 * bindPosition and bindData on every bind.
 */
public interface ItemHolder {
    int getLayoutId();

    void bindPosition(int position);

    void initViews(View view);

    void bindData(Object data, int position);

    void recycle();
}
