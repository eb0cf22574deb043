/*
 * ListView adapter whose rows all bind through ListItemHolder; CommonAdapter keeps the list and
 * handles view reuse.
 */
package com.example.administrator.jianai.adapter;

import android.support.annotation.NonNull;

import com.example.administrator.jianai.View.ListItemHolder;
import com.example.administrator.jianai.recycler.holder.ItemHolder;
import com.example.administrator.jianai.common.adapter.CommonAdapter;

import java.util.List;

public class ListItemAdapter extends CommonAdapter {

    public ListItemAdapter(@NonNull List content) {
        super(content);
    }

    @Override
    @NonNull
    public ItemHolder createItemView(Object object) {
        // The passed type is unused, so every new row gets this holder.
        return new ListItemHolder();
    }
}
