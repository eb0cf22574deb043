/*
 * Replaces MCollectionActivity's favorites with the list posted as message 12 and shows it, or
 * shows the empty view when the list has no items.
 */
package com.example.administrator.jianai.Activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;

class CollectionHandler extends Handler {
    final MCollectionActivity activity;

    CollectionHandler(MCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 12:
                if(msg.obj!=null){
                    // The old list is cleared before the reference is swapped. An empty new list
                    // leaves the adapter alone and only makes the empty view visible.
                    activity.favorites.clear();
                    activity.favorites = (List)msg.obj;
                    if(activity.favorites.size()>0)
                        activity.adapter.setData(activity.favorites);
                    else
                        activity.emptyView.setVisibility(View.VISIBLE);
                }
                break;
        }

    }
}
