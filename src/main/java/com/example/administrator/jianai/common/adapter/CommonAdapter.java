/*
 * Generic ListView adapter: a subclass supplies the holder, and getView either builds one and
 * inflates its layout or takes it back from a reused view's tag, then binds the item. The list is
 * kept by reference, so edits to it show only after notifyDataSetChanged, which setData calls.
 */
package com.example.administrator.jianai.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.administrator.jianai.recycler.holder.ItemHolder;

import java.util.List;

/**
 * ListView adapter whose rows are ItemHolders made by createItemView.
 */
public abstract class CommonAdapter extends BaseAdapter {

    private List data;

    public CommonAdapter(List data) {
        this.data = data;
    }

    public abstract ItemHolder createItemView(Object type);

    /**
     * The type key handed to createItemView for this item: its class.
     */
    public Object getItemType(Object item) {
        return item.getClass();
    }

    /**
     * Shows the given list instead of the current one.
     */
    public void setData(List data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list must not be null, since ListView asks for the count at once.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids move when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        // Only a fresh view creates a holder; no view-type count is declared, so ListView treats
        // all rows as one type and a reused view keeps its first holder.
        if (convertView == null) {
            holder = createItemView(getItemType(data.get(position)));
            convertView = LayoutInflater.from(parent.getContext()).inflate(holder.getLayoutId(), parent, false);
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
            holder.recycle();
        }
        // Position is bound before data on every call, for new and reused views alike.
        holder.bindPosition(position);
        holder.bindData(data.get(position), position);
        return convertView;
    }
}
