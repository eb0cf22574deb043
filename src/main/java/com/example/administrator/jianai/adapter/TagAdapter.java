/*
 * RecyclerView adapter that creates a TagHolder for every view holder, relying on
 * CommonItemAdapter for types and binding.
 */
package com.example.administrator.jianai.adapter;

import android.support.annotation.NonNull;

import com.example.administrator.jianai.View.TagHolder;
import com.example.administrator.jianai.recycler.holder.ItemHolder;
import com.example.administrator.jianai.common.adapter.CommonItemAdapter;

import java.util.List;

public class TagAdapter extends CommonItemAdapter {

    public TagAdapter(List list) {
        super(list);
    }

    @NonNull
    @Override
    public ItemHolder createItemView(Object obj) {
        // The type key is ignored, so each view type gets the same holder.
        return new TagHolder();
    }
}
