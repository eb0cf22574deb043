/*
 * Shows one list row with an icon, a title and a point text, all taken from a ListEntity.
 * initViews caches the three views and bindData fills them, so initViews must run first.
 */
package com.example.administrator.jianai.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.jianai.Entity.ListEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.recycler.holder.ItemHolder;

public class ListItemHolder implements ItemHolder {
    private TextView titleView;
    private TextView pointView;
    private ImageView icon;

    @Override
    public int getLayoutId() {
        return R.layout.item_wardrobe;
    }

    @Override
    public void bindPosition(int pos) {

    }

    @Override
    public void initViews(View view) {
        this.icon = (ImageView)view.findViewById(R.id.item_item_wardrobe_icon_view);
        this.titleView = (TextView)view.findViewById(R.id.item_wardrobe_title_view);
        this.pointView = (TextView)view.findViewById(R.id.item_wardrobe_point_view);
    }

    @Override
    public void bindData(Object obj, int pos) {
        ListEntity item = (ListEntity) obj;

        // getIcon must return a drawable resource id, since its value goes straight to
        // setImageResource.
        this.icon.setImageResource(item.getIcon());
        this.titleView.setText(item.getTitle());
        this.pointView.setText(item.getPoint());
    }

    @Override
    public void recycle() {

    }
}
