package com.example.administrator.jianai.adapter;

import android.support.annotation.NonNull;

import com.example.administrator.jianai.View.FashionDetailHolder;
import com.example.administrator.jianai.common.adapter.AdapterItem;
import com.example.administrator.jianai.common.adapter.CommonAdapter;

import java.util.List;

public class DresserAdapter extends CommonAdapter {

    public DresserAdapter(@NonNull List content) {
        super(content);
    }

    @NonNull
    @Override
    public AdapterItem createItemView(Object obj) {
        return new FashionDetailHolder();
    }
}
