/*
 * Binds one store from an OrderStoreEntity to a list row: logo, name, star rating, starting price,
 * address and, when the constructor asked for it, the phone number. bindData cleans two server
 * fields first, taking the first of several comma-separated images and stripping tabs from the
 * address.
 */
package com.example.administrator.jianai.View;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.jianai.Entity.OrderStoreEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.network.ServerSetting;
import com.example.administrator.jianai.recycler.holder.ItemHolder;
import com.example.administrator.jianai.util.CommonUtils;

public class OrderStoreHolder implements ItemHolder {

    /**
     * Fixed per holder at construction, so every row bound by it shows or hides the phone alike.
     */
    private boolean showPhone = false;

    private Context context;

    private ImageView logo;
    private TextView name;
    private RatingBar rating;
    private TextView price;
    private TextView address;
    private TextView phone;

    public OrderStoreHolder(boolean showPhone) {
        this.showPhone = showPhone;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lilst_orderstore_item;
    }

    @Override
    public void bindPosition(int i) {

    }

    @Override
    public void initViews(View view) {
        this.context = view.getContext();

        this.logo = (ImageView) view.findViewById(R.id.lios_logo);
        this.rating = (RatingBar) view.findViewById(R.id.lios_rating);
        this.name = (TextView) view.findViewById(R.id.lios_itemtext);
        this.price = (TextView) view.findViewById(R.id.lios_price_enterprise);
        this.address = (TextView) view.findViewById(R.id.lios_adress);
        this.phone = (TextView) view.findViewById(R.id.lios_phone);

    }

    @Override
    public void bindData(Object o, int i) {
        OrderStoreEntity data = (OrderStoreEntity) o;

        // Only the first image path is loaded, prefixed with the server base URL.
        Glide.with(this.context).load(ServerSetting.baseUrl() + this.firstImageString(data.getStore_img())).placeholder(R.mipmap.workbench_default).error(R.mipmap.workbench_default).into(this.logo);
        this.name.setText(data.getStore_name());
        this.rating.setRating(CommonUtils.parseFloat(data.getStore_estimate()));
        // A price of 30 shows as ￥30 followed by the localized start-price text.
        this.price.setText("￥" + data.getStore_price() + context.getResources().getString(R.string.start_price));
        this.address.setText(context.getResources().getString(R.string.dw) + this.trimText(data.getStore_address()));
        // Both branches set visibility so the phone view's state does not depend on an earlier
        // bind.
        if (this.showPhone) {
            this.phone.setText(data.getStore_phone());
            this.phone.setVisibility(View.VISIBLE);
        }
        else {
            this.phone.setVisibility(View.GONE);
        }
    }

    @Override
    public void recycle() {

    }

    /**
     * Splits on commas and keeps the first entry: "a.jpg,b.jpg" gives "a.jpg", and a value without
     * commas is returned whole; null passes through.
     */
    private String firstImageString(String sourceString) {
        String result = sourceString;
        if (sourceString != null) {
            String[] arr = sourceString.split(",");
            result = arr[0];
        }
        return result;
    }

    /**
     * Removes tabs anywhere in the text, not only at the ends, then trims: "\tNo.5\tRoad " becomes
     * "No.5Road".
     */
    private String trimText(String sourceString) {
        String result = sourceString;
        if (sourceString != null) {
            result = sourceString.replace("\t","").trim();
        }
        return result;
    }

}
