/*
 * ListView adapter that binds each row through a FashionImageHolder, with storage and view reuse
 * handled by CommonAdapter.
 */
package com.example.administrator.jianai.adapter;

import android.support.annotation.NonNull;

import com.example.administrator.jianai.View.FashionImageHolder;
import com.example.administrator.jianai.recycler.holder.ItemHolder;
import com.example.administrator.jianai.common.adapter.CommonAdapter;

import java.util.List;

public class FashionAdapter extends CommonAdapter {

    public FashionAdapter(@NonNull List content) {
        super(content);
    }

    @NonNull
    @Override
    public ItemHolder createItemView(Object obj) {
        // The type argument is unused; every new row gets this holder.
        return new FashionImageHolder();
    }
}
