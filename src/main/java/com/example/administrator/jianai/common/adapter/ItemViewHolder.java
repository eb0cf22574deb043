/*
 * Pairs an inflated row view with the ItemHolder built for it, so CommonItemAdapter reaches the
 * holder on bind and recycle directly.
 */
package com.example.administrator.jianai.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.jianai.recycler.holder.ItemHolder;

/**
 * The RecyclerView holder of one CommonItemAdapter row.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    final ItemHolder holder;

    ItemViewHolder(View view, ItemHolder holder) {
        super(view);
        this.holder = holder;
    }
}
