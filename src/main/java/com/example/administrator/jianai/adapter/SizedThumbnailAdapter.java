/*
 * Item adapter that builds a SquareImageHolder for every item, giving each one the same limit
 * passed to the constructor.
 */
package com.example.administrator.jianai.adapter;

import android.support.annotation.NonNull;

import com.example.administrator.jianai.View.SquareImageHolder;
import com.example.administrator.jianai.recycler.holder.ItemHolder;
import com.example.administrator.jianai.common.adapter.CommonItemAdapter;

import java.util.List;

public class SizedThumbnailAdapter extends CommonItemAdapter {
    /**
     * The 400 default is always overwritten, because the only constructor assigns the caller's
     * value.
     */
    private int limit = 400;

    public SizedThumbnailAdapter(List list, int limit) {
        super(list);
        this.limit = limit;
    }

    @NonNull
    @Override
    public ItemHolder createItemView(Object obj) {
        return new SquareImageHolder(limit);
    }
}
