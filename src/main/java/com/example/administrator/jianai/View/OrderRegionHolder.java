/*
 * Binds one region entry to a list row that shows only its name; initViews finds the single text
 * view, bindData sets it, and the row has no click handling.
 */
package com.example.administrator.jianai.View;

import android.view.View;
import android.widget.TextView;

import com.example.administrator.jianai.Entity.OrderRegionEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.recycler.holder.ItemHolder;

public class OrderRegionHolder implements ItemHolder {

    private TextView name;

    @Override
    public int getLayoutId() {
        return R.layout.item_quyu;
    }

    @Override
    public void bindPosition(int i) {

    }

    @Override
    public void initViews(View view) {
        this.name = (TextView)view.findViewById(R.id.quyu_text_item);
    }

    @Override
    public void bindData(Object o, int i) {
        OrderRegionEntity data = (OrderRegionEntity) o;
        this.name.setText(data.getName());
    }

    @Override
    public void recycle() {

    }

}
