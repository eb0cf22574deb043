/*
 * RecyclerView adapter that builds a CommunityItemHolder for each new view holder; the type
 * bookkeeping and binding are done by CommonItemAdapter.
 */
package com.example.administrator.jianai.adapter;

import android.support.annotation.NonNull;

import com.example.administrator.jianai.View.CommunityItemHolder;
import com.example.administrator.jianai.recycler.holder.ItemHolder;
import com.example.administrator.jianai.common.adapter.CommonItemAdapter;

import java.util.List;

public class CommunitySissiAdapter extends CommonItemAdapter {

    public CommunitySissiAdapter(List list) {
        super(list);
    }

    @NonNull
    @Override
    public ItemHolder createItemView(Object obj) {
        // The type key is ignored, so every view type gets this holder.
        return new CommunityItemHolder();
    }
}
