/*
 * Generic RecyclerView adapter: type keys from getItemType are turned into small int view types,
 * onCreateViewHolder maps each back to its key for createItemView, and each bind goes to the
 * ItemHolder kept in ItemViewHolder.
 */
package com.example.administrator.jianai.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.jianai.recycler.holder.ItemHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows are ItemHolders made by createItemView.
 */
public abstract class CommonItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    private List data;
    /**
     * Maps each view-type int to its type key by index; it is filled lazily and never shrinks.
     */
    private List<Object> types = new ArrayList<>();

    public CommonItemAdapter(List data) {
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
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Keys get indexes in order of first sight: a String at position 0 and an Integer at
        // position 1 get 0 and 1, and later Strings reuse 0.
        Object type = getItemType(data.get(position));
        if (!types.contains(type)) {
            types.add(type);
        }
        return types.indexOf(type);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is an index made in getItemViewType, which RecyclerView calls for a position
        // before creating a holder of its type.
        ItemHolder holder = createItemView(types.get(viewType));
        View view = LayoutInflater.from(parent.getContext()).inflate(holder.getLayoutId(), parent, false);
        holder.initViews(view);
        return new ItemViewHolder(view, holder);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        viewHolder.holder.bindPosition(position);
        viewHolder.holder.bindData(data.get(position), position);
    }

    @Override
    public void onViewRecycled(ItemViewHolder viewHolder) {
        // recycle runs when RecyclerView gives the view back to its pool, before any new bind.
        viewHolder.holder.recycle();
    }
}
