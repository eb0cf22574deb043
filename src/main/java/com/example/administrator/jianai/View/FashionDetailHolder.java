/*
 * Binds one fashion-detail entry to a list row showing a picture, a title and body text from a
 * FashionDetailEntity. initViews caches the views and the context for Glide, and bindData fills
 * them; the row has no click handling, since bindPosition does nothing.
 */
package com.example.administrator.jianai.View;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.jianai.Entity.FashionDetailEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.network.ServerSetting;
import com.example.administrator.jianai.recycler.holder.ItemHolder;

public class FashionDetailHolder implements ItemHolder {

    private Context context;

    private TextView title, content;
    private ImageView image;

    @Override
    public int getLayoutId() {
        return R.layout.list_fashion_detail_item;
    }

    @Override
    public void bindPosition(int i) {

    }

    @Override
    public void initViews(View view) {
        this.context = view.getContext();
        this.image = (ImageView)view.findViewById(R.id.fashion_detail_item_image);
        this.content = (TextView)view.findViewById(R.id.fashion_detail_item_content);
        this.title = (TextView)view.findViewById(R.id.fashion_detail_item_title);
    }

    @Override
    public void bindData(Object o, int i) {
        FashionDetailEntity entity = (FashionDetailEntity) o;
        // The image path is appended to the server base URL; the default picture shows while it
        // loads and if it fails.
        Glide.with(this.context).load(ServerSetting.baseUrl() + entity.getImg_url()).placeholder(R.mipmap.workbench_default).error(R.mipmap.workbench_default).into(this.image);
        this.content.setText(entity.getContent());
        this.title.setText(entity.getTitle());
    }

    @Override
    public void recycle() {

    }
}
