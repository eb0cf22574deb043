/*
 * Shows one past hair-service record in a list row: visit date, hairdresser name and level, store,
 * service content and supplies, plus an avatar picture. initViews caches the views and context,
 * bindData fills them from a HairRecordEntity, and the row takes no clicks.
 */
package com.example.administrator.jianai.View;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.jianai.Entity.HairRecordEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.recycler.holder.ItemHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HairRecordHolder implements ItemHolder {

    private TextView startTime, name, level, storeName, serviceContent, supplies;
    private ImageView avatar;

    private Context context;

    @Override
    public int getLayoutId() {
        return R.layout.list_hair_record_item;
    }

    @Override
    public void bindPosition(int i) {

    }

    @Override
    public void initViews(View view) {
        this.context = view.getContext();

        this.avatar = (ImageView)view.findViewById(R.id.hair_record_user_headimg);
        this.startTime = (TextView)view.findViewById(R.id.hair_record_time);
        this.name = (TextView)view.findViewById(R.id.hair_record_name);
        this.level = (TextView)view.findViewById(R.id.hair_record_level);
        this.storeName = (TextView)view.findViewById(R.id.hair_record_storename);
        this.serviceContent = (TextView)view.findViewById(R.id.hair_record_content);
        this.supplies = (TextView)view.findViewById(R.id.hair_record_supplies);
    }

    @Override
    public void bindData(Object o, int i) {
        HairRecordEntity data = (HairRecordEntity) o;

        // This avatar path is loaded as given, with no server base URL prepended and no
        // placeholder; the default picture appears only if loading fails.
        Glide.with(this.context).load(data.getUser_headimg()).error(R.mipmap.workbench_default).into(this.avatar);
        this.startTime.setText(formatDate(data.getStart_time()));
        this.name.setText(data.getHairdresser_name());
        this.level.setText(data.getHairdresser_level());
        this.storeName.setText(data.getStore_name());
        this.serviceContent.setText(data.getService_content());
        this.supplies.setText(data.getHairdressing_supplies());
    }

    @Override
    public void recycle() {

    }

    /**
     * Expects a compact yyyyMMdd string and returns it as year, month and day with Chinese unit
     * characters and no leading zeros; any string that fails to parse comes back unchanged.
     */
    private String formatDate(String sourceString) {
        String result = sourceString;
        try {
            SimpleDateFormat sourceSdf =  new SimpleDateFormat("yyyyMMdd");
            Date date = sourceSdf.parse(sourceString);
            SimpleDateFormat targetSdf = new SimpleDateFormat("yyyy年M月d日");
            result = targetSdf.format(date);
        }
        catch (Exception e) {

        }
        return result;
    }

}
