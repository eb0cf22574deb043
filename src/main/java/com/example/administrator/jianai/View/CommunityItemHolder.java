/*
 * Shows one community post in a list row. initViews looks up the row's views once, and bindData
 * fills them from a CommunitySissiEntity. bindPosition attaches a click listener that reads this
 * holder's entity. initViews must run before the other two calls, because both use the views it
 * stores.
 */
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
import com.example.administrator.jianai.network.ServerSetting;
import com.example.administrator.jianai.recycler.holder.ItemHolder;
import com.example.administrator.jianai.util.CircleTransformation;
import com.example.administrator.jianai.util.CommonUtils;

public class CommunityItemHolder implements ItemHolder {
    private Context context;
    /**
     * Package-private so the click listener can read the post that was bound last; it stays null
     * until the first bindData call.
     */
    CommunitySissiEntity entity;

    private LinearLayout container;
    private ImageView avatar;
    private TextView nameView;
    private TextView timeView;
    private TextView contentView;

    @Override
    public int getLayoutId() {
        return R.layout.item_fashion;
    }

    @Override
    public void bindPosition(int pos) {
        // A new listener is made on every bind. It holds this holder rather than the entity, so a
        // tap sends whichever post is bound at that moment.
        container.setOnClickListener(new CommunityAvatarClickListener(this));
    }

    @Override
    public void initViews(View view) {
        this.context = view.getContext();
        this.container = (LinearLayout)view.findViewById(R.id.layout_fashion);
        this.avatar = (ImageView)view.findViewById(R.id.item_fashion_avatar_view);
        this.nameView = (TextView)view.findViewById(R.id.item_fashion_name_view);
        this.timeView = (TextView)view.findViewById(R.id.item_fashion_time_view);
        this.contentView = (TextView)view.findViewById(R.id.item_fashion_content_view);
    }

    @Override
    public void bindData(Object obj, int pos) {
        // Any other item type fails here with a ClassCastException.
        this.entity = (CommunitySissiEntity) obj;

        // The avatar URL is the server base URL followed by the entity's relative image path. The
        // image is cropped to a circle, and the default avatar bitmap shows while it loads and if
        // loading fails.
        Glide.with(context).load(ServerSetting.baseUrl() + entity.getHeadimg())
                .bitmapTransform(new Transformation[]{new CircleTransformation(context)})
                .placeholder(R.mipmap.profile_avatar_bg)
                .error(R.mipmap.profile_avatar_bg)
                .into(this.avatar);

        this.nameView.setText(entity.getReal_name());
        this.contentView.setText(entity.getSissi_content());
        this.timeView.setText(CommonUtils.formatTime(entity.getSissi_create_time()));
    }

    @Override
    public void recycle() {

    }
}
