/*
 * Appends record lists posted as message 9 to MRecordActivity.records and gives the whole list to
 * its adapter.
 */
package com.example.administrator.jianai.Activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;

class RecordHandler extends Handler {
    final MRecordActivity activity;

    RecordHandler(MRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 9:
                if(msg.obj!=null){
                    List temp = (List)msg.obj;
                    // Records build up across messages, so each non-empty list extends the earlier
                    // ones. An empty list only shows the empty view and leaves records unchanged.
                    if(temp!=null&&temp.size()>0) {
                        activity.records.addAll(temp);
                        activity.adapter.setData(activity.records);
                    }
                    else
                        activity.emptyView.setVisibility(View.VISIBLE);
                }
                break;
        }

    }
}
