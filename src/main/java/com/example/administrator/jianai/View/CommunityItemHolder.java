package com.example.administrator.jianai.View;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.example.administrator.jianai.Entity.CommunitySissiEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.common.adapter.AdapterItem;
import com.example.administrator.jianai.util.AvatarTransformation;
import com.example.administrator.jianai.util.TimeUtil;

public class CommunityItemHolder implements AdapterItem {
    private Context context;
    CommunitySissiEntity entity;

    private LinearLayout container;
    private ImageView avatar;
    private TextView nameView;
    private TextView timeView;
    private TextView contentView;

    @Override
    public int getLayoutResId() {
        return R.layout.item_fashion;
    }

    @Override
    public void setViews(int pos) {
        container.setOnClickListener(new CommunityAvatarClickListener(this));
    }

    @Override
    public void bindViews(View view) {
        this.context = view.getContext();
        this.container = (LinearLayout)view.findViewById(R.id.layout_fashion);
        this.avatar = (ImageView)view.findViewById(R.id.item_fashion_avatar_view);
        this.nameView = (TextView)view.findViewById(R.id.item_fashion_name_view);
        this.timeView = (TextView)view.findViewById(R.id.item_fashion_time_view);
        this.contentView = (TextView)view.findViewById(R.id.item_fashion_content_view);
    }

    @Override
    public void handleData(Object obj, int pos) {
        this.entity = (CommunitySissiEntity) obj;

        Glide.with(context).load("http://203.0.113.10/" + entity.getHeadimg())
                .a(new Transformation[]{new AvatarTransformation(context)})
                .a(R.mipmap.profile_avatar_bg)
                .b(R.mipmap.profile_avatar_bg)
                .a(this.avatar);

        this.nameView.setText(entity.getReal_name());
        this.contentView.setText(entity.getSissi_content());
        this.timeView.setText(TimeUtil.formatTime(entity.getSissi_create_time()));
    }

    @Override
    public void release() {

    }
}
