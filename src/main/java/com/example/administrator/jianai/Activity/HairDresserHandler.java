/*
 * Handles the hairdresser detail reply (what 34). It stores the whole detail, plus its hairdresser
 * and store parts, on the activity. It then shows the hairdresser's profile fields and photos.
 * Other what values and a null obj are ignored.
 */
package com.example.administrator.jianai.Activity;

import android.os.Handler;
import android.os.Message;

import com.example.administrator.jianai.Entity.OrderDresserDetailEntity;

class HairDresserHandler extends Handler
{
    final HairDresserActivity activity;

    HairDresserHandler(HairDresserActivity hairdresseractivity)
    {
        activity = hairdresseractivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch (message.what) {
            case 34:
                if (message.obj != null) {
                    activity.orderDetail = (OrderDresserDetailEntity) message.obj;
                    activity.hairdresserInfo = activity.orderDetail.getHairdresser_info();
                    // Store info is kept even when the hairdresser part is null; only the display
                    // below depends on hairdresserInfo.
                    activity.storeEntity = activity.orderDetail.getStore_info();
                    if (activity.hairdresserInfo != null)
                    {
                        activity.showHairdresserInfo(activity.hairdresserInfo.getHairdresser_img(), activity.hairdresserInfo.getHairdresser_name(), activity.hairdresserInfo.getHairdresser_level(), activity.hairdresserInfo.getHairdresser_fans(), activity.hairdresserInfo.getHairdresser_book(), activity.hairdresserInfo.getHairdresser_count(), activity.hairdresserInfo.getHairdresser_info());
                        activity.showPhotos(activity.hairdresserInfo);
                    }
                }
                break;
        }
    }
}
