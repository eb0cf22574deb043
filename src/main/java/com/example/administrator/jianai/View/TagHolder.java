/*
 * Shows one store tag as a clickable text whose background marks whether it is the index currently
 * selected in HairDresserActivity; clicks go to the hosting context when it implements
 * ItemClickListener.
 */
package com.example.administrator.jianai.View;

import android.view.View;
import android.widget.TextView;

import com.example.administrator.jianai.Activity.HairDresserActivity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.listener.ItemClickListener;
import com.example.administrator.jianai.recycler.holder.ItemHolder;

public class TagHolder implements ItemHolder {

    private TextView tagView;
    ItemClickListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.item_store_tag;
    }

    @Override
    public void bindPosition(int i) {
        this.tagView.setOnClickListener(new TagClickListener(this, i));
    }

    @Override
    public void initViews(View view) {
        // A context without ItemClickListener leaves listener null, so tag clicks are ignored.
        try {
            this.listener = (ItemClickListener) view.getContext();
        } catch (Exception e) {
        }
        this.tagView = (TextView) view.findViewById(R.id.tag_textview);
    }

    @Override
    public void bindData(Object o, int i) {
        // The background is set only while binding, so a new selection shows only after the rows
        // are bound again.
        this.tagView.setBackgroundResource(HairDresserActivity.getSelectedIndex() == i ? R.mipmap.bg_store_tag_selected : R.mipmap.border_all);

        String tag = (String)o;
        this.tagView.setText(tag);
    }

    @Override
    public void recycle() {

    }

}
