/*
 * Binds one appointment entry to a list row: initViews finds the row's views and takes the hosting
 * context as the click listener, bindData fills them from a MAppointmentInfoEntity, and
 * bindPosition attaches per-row click handlers for the cancel button and the status text. Both
 * handlers report to the same listener with the row position, so the receiver tells them apart by
 * the clicked view. initViews must run before the other two, since they use the fields it sets.
 */
package com.example.administrator.jianai.View;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.jianai.Entity.MAppointmentInfoEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.network.ServerSetting;
import com.example.administrator.jianai.listener.ItemClickListener;
import com.example.administrator.jianai.recycler.holder.ItemHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppointmentHolder implements ItemHolder {

    /**
     * Stays null when the context is not an ItemClickListener; the click handlers then ignore
     * clicks.
     */
    ItemClickListener listener = null;

    private ImageView avatar;
    private TextView startTime, status, name, level, content, storeName, address, phone;
    private TextView cancelButton;

    private Context context;

    @Override
    public int getLayoutId() {
        return R.layout.list_appointment_item;
    }

    @Override
    public void bindPosition(int i) {
        this.cancelButton.setOnClickListener(new AppointmentItemClickListener(this, i));
        this.status.setOnClickListener(new AppointmentButtonClickListener(this, i));
    }

    @Override
    public void initViews(View view) {
        this.context = view.getContext();

        // A context that does not implement ItemClickListener throws ClassCastException here,
        // which is swallowed so the row still displays.
        try {
            this.listener =  (ItemClickListener)this.context;
        } catch (Exception e) {
        }

        this.avatar = (ImageView)view.findViewById(R.id.lai_orderstatus_headimg);
        this.startTime = (TextView)view.findViewById(R.id.lai_orderstatus_createtime);
        this.status = (TextView)view.findViewById(R.id.lai_orderstatus_status);
        this.name = (TextView)view.findViewById(R.id.lai_orderstatus_name);
        this.level = (TextView)view.findViewById(R.id.lai_orderstatus_level);
        this.content = (TextView)view.findViewById(R.id.lai_orderstatus_content);
        this.storeName = (TextView)view.findViewById(R.id.lai_orderstatus_storename);
        this.address = (TextView)view.findViewById(R.id.lai_orderstatus_address);
        this.phone = (TextView)view.findViewById(R.id.lai_orderstatus_phone);
        this.cancelButton = (TextView)view.findViewById(R.id.lai_button_cancel);
    }

    @Override
    public void bindData(Object o, int i) {
        MAppointmentInfoEntity data = (MAppointmentInfoEntity) o;

        // The stored image path is appended to the server base URL; the default picture shows
        // while loading and when loading fails.
        Glide.with(this.context).load(ServerSetting.baseUrl() + data.getHairdresser_img()).placeholder(R.mipmap.workbench_default).error(R.mipmap.workbench_default).into(this.avatar);
        this.startTime.setText(formatDate(data.getStart_time()));
        this.status.setText(statusText(data.getStatus(), data.getIs_estimate()));
        this.address.setText(trimText(data.getStore_address()));
        this.name.setText(data.getHairdresser_name());
        this.level.setText(data.getHairdresser_level());
        this.content.setText(data.getService_content());
        this.storeName.setText(data.getStore_name());
        this.phone.setText(data.getStore_phone());
        // Visibility is set in both branches so a reused row does not keep the cancel button state
        // from an earlier entry.
        if (this.isCancellable(data.getStatus())) {
            this.cancelButton.setVisibility(View.VISIBLE);
        } else {
            this.cancelButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void recycle() {

    }


    /**
     * Turns a timestamp in the yyyy-MM-dd hh:mm:ss layout into year, month and day with Chinese
     * unit characters and no leading zeros; if parsing throws, the input string is returned
     * unchanged.
     */
    private String formatDate(String sourceString) {
        String result = sourceString;
        try {
            SimpleDateFormat sourceSdf =  new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            Date date = sourceSdf.parse(sourceString);
            SimpleDateFormat targetSdf = new SimpleDateFormat("yyyy年M月d日");
            result = targetSdf.format(date);
        }
        catch (Exception e) {

        }
        return result;
    }

    private String statusText(String sourceString, String ratingString) {
        String result = sourceString;
        // Status values are compared with the localized resource text, so the server status and
        // the string resource must match exactly; a booked entry shows the evaluation label
        // followed by the rating string.
        if (sourceString != null && sourceString.equals(this.context.getString(R.string.status_booked))) {
            result = this.context.getString(R.string.status_booked_toevaldiplay) + ratingString;
        }
        return result;
    }

    private String trimText(String sourceString) {
        String result = sourceString;
        if (sourceString != null) {
            result = sourceString.trim();
        }
        return result;
    }

    /**
     * Only the status matching the status_ready resource text allows cancelling; null counts as
     * not cancellable.
     */
    private boolean isCancellable(String string) {
        return string != null && string.equals(this.context.getString(R.string.status_ready));
    }
}
