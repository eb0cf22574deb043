/*
 * ListView adapter that builds every row with an OrderStoreHolder configured by one choose flag.
 */
package com.example.administrator.jianai.adapter;

import android.support.annotation.NonNull;

import com.example.administrator.jianai.View.OrderStoreHolder;
import com.example.administrator.jianai.recycler.holder.ItemHolder;
import com.example.administrator.jianai.common.adapter.CommonAdapter;

import java.util.List;

public class OrderStoreAdapter extends CommonAdapter {
    /**
     * Set once from the constructor and passed to each new holder; there is no setter, so a
     * different mode needs a new adapter.
     */
    private boolean enabled = false;

    public OrderStoreAdapter(@NonNull List content, boolean choose) {
        super(content);
        this.enabled = choose;
    }

    @Override
    @NonNull
    public ItemHolder createItemView(Object object) {
        return new OrderStoreHolder(enabled);
    }
}
