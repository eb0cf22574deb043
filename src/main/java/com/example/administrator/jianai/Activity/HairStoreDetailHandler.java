/*
 * Fills the hair store screen from the store detail reply (what 33). The image part supplies the
 * header fields passed to showStore. The info part becomes the hairdresser list shown by the
 * adapter. A null obj, a null image part or an empty info list leaves the matching part of the
 * screen unchanged; other what values are ignored.
 */
package com.example.administrator.jianai.Activity;

import android.os.Handler;
import android.os.Message;

import com.example.administrator.jianai.Entity.OrderStoreDetailEntity;
import com.example.administrator.jianai.Entity.OrderStoreDetailImgEntity;
import com.example.administrator.jianai.Entity.OrderStoreDetialInfoEntity;

import java.util.List;

class HairStoreDetailHandler extends Handler
{
    final HairStoreActivity activity;

    HairStoreDetailHandler(HairStoreActivity hairstoreactivity)
    {
        activity = hairstoreactivity;
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch (message.what)
        {
            case 33:
                OrderStoreDetailImgEntity orderstoredetailimgentity;
                if (message.obj != null)
                {
                    // The cast throws ClassCastException if obj is not an OrderStoreDetailEntity.
                    OrderStoreDetailEntity orderstoredetailentity = (OrderStoreDetailEntity)message.obj;
                    if (orderstoredetailentity != null)
                    {
                        orderstoredetailimgentity = orderstoredetailentity.getImg();
                        // Without the image part no header is shown, but the hairdresser list
                        // below is still processed.
                        if (orderstoredetailimgentity != null)
                            activity.showStore(orderstoredetailimgentity.getStore_img(), orderstoredetailimgentity.getStore_name(), orderstoredetailimgentity.getStore_estimate(), orderstoredetailimgentity.getStore_price(), orderstoredetailimgentity.getStore_address(), orderstoredetailimgentity.getStore_info(), orderstoredetailimgentity.getStore_phone());
                        List<OrderStoreDetialInfoEntity> list = orderstoredetailentity.getInfo();
                        // A null or empty list keeps the previous adapter data and hairdresserList.
                        if (list != null && list.size() > 0)
                        {
                            // Adapter and hairdresserList get the same list instance.
                            activity.hairdresserAdapter.setData(list);
                            activity.hairdresserList = list;
                        }
                    }
                }
                break;
        }
    }
}
