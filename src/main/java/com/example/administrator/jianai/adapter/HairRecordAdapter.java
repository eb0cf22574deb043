/*
 * ListView adapter that binds every row with a HairRecordHolder, relying on CommonAdapter for the
 * list, the count and view reuse.
 */
package com.example.administrator.jianai.adapter;

import android.support.annotation.NonNull;

import com.example.administrator.jianai.View.HairRecordHolder;
import com.example.administrator.jianai.recycler.holder.ItemHolder;
import com.example.administrator.jianai.common.adapter.CommonAdapter;

import java.util.List;

public class HairRecordAdapter extends CommonAdapter {

    public HairRecordAdapter(@NonNull List content) {
        super(content);
    }

    @Override
    @NonNull
    public ItemHolder createItemView(Object object) {
        return new HairRecordHolder();
    }

    /**
     * Returns the item's class exactly as CommonAdapter does, and createItemView ignores it
     * anyway.
     */
    @Override
    public Object getItemType(Object object) {
        return super.getItemType(object);
    }
}
