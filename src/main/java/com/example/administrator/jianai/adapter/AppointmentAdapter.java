/*
 * ListView adapter that binds every row through a new AppointmentHolder; counting, view reuse and
 * the list itself are handled by CommonAdapter.
 */
package com.example.administrator.jianai.adapter;

import android.support.annotation.NonNull;

import com.example.administrator.jianai.View.AppointmentHolder;
import com.example.administrator.jianai.recycler.holder.ItemHolder;
import com.example.administrator.jianai.common.adapter.CommonAdapter;

import java.util.List;

public class AppointmentAdapter extends CommonAdapter {

    public AppointmentAdapter(@NonNull List content) {
        super(content);
    }

    @Override
    @NonNull
    public ItemHolder createItemView(Object object) {
        // The type key is ignored, so items of any class share this holder.
        return new AppointmentHolder();
    }
}
