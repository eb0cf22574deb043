/*
 * Binds one hairdresser from an OrderStoreDetialInfoEntity to a list row: avatar, name, level and
 * an info text. initViews caches the views and context, bindData fills them, and the row takes no
 * clicks since bindPosition is empty.
 */
package com.example.administrator.jianai.View;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.jianai.Entity.OrderStoreDetialInfoEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.network.ServerSetting;
import com.example.administrator.jianai.recycler.holder.ItemHolder;

public class HairdresserHolder implements ItemHolder {

    private Context context;

    private ImageView avatar;
    private TextView name;
    private TextView level;
    private TextView info;

    @Override
    public int getLayoutId() {
        return R.layout.list_orderstore_hairdresser_item;
    }

    @Override
    public void bindPosition(int i) {

    }

    @Override
    public void initViews(View view) {
        // The context is kept only for the Glide load in bindData.
        this.context = view.getContext();

        this.avatar = (ImageView) view.findViewById(R.id.detial_hairdresser_item_headimg);
        this.name = (TextView) view.findViewById(R.id.detial_hairdresser_item_name);
        this.level = (TextView) view.findViewById(R.id.detial_hairdresser_item_level);
        this.info = (TextView) view.findViewById(R.id.detial_hairdresser_item_info);
    }

    @Override
    public void bindData(Object o, int i) {
        OrderStoreDetialInfoEntity data = (OrderStoreDetialInfoEntity) o;

        // The avatar path is appended to the server base URL; the default picture covers both
        // loading and failure.
        Glide.with(this.context).load(ServerSetting.baseUrl() + data.getHairdresser_img()).placeholder(R.mipmap.workbench_default).error(R.mipmap.workbench_default).into(this.avatar);
        this.name.setText(data.getHairdresser_name());
        this.level.setText(data.getHairdresser_level());
        this.info.setText(data.getHairdresser_info());
    }

    @Override
    public void recycle() {

    }

}
