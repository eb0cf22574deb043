/*
 * Applies network replies to a fashion detail screen, keyed by message.what. Cases 14 and 15 store
 * the detail and count entities on the activity and show them. Cases 16 and 17 turn a like or
 * collect reply into a button image and a toast. Every case ignores a message whose obj is null,
 * and any other what value is ignored.
 */
package com.example.administrator.jianai.Activity;

import android.os.Handler;
import android.os.Message;

import com.example.administrator.jianai.Entity.FashionDetailCountEntity;
import com.example.administrator.jianai.Entity.FashionDetailEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.util.ToastUtil;

class FashionDetailHandler extends Handler
{
    final FashionDetailActivity activity;

    FashionDetailHandler(FashionDetailActivity fashiondetailactivity)
    {
        activity = fashiondetailactivity;
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch (message.what)
        {
            case 14:
                if (message.obj != null)
                {
                    activity.detailEntity = (FashionDetailEntity)message.obj;
                    activity.showDetail(activity.detailEntity);
                }
                break;

            case 15:
                if (message.obj != null)
                {
                    activity.countEntity = (FashionDetailCountEntity)message.obj;
                    activity.updateCounts(activity.countEntity);
                }
                break;

            case 16:
                if (message.obj != null)
                {
                    // parseResult maps the reply string to an int; only 0 (now liked) and 1 (like
                    // removed) change anything, and every other value falls to default and does
                    // nothing.
                    switch (activity.parseResult((String)message.obj))
                    {
                        default:
                            break;

                        case 0:
                            activity.likeButton.setImageResource(R.mipmap.community_liked);
                            ToastUtil.show(activity, R.drawable.icon_ok, R.string.tip_like_success, 0);
                            // Only the like reply adjusts the displayed count: true after a like,
                            // false after a cancel.
                            activity.changeCount(true);
                            break;

                        case 1:
                            activity.likeButton.setImageResource(R.mipmap.community_like_normal);
                            ToastUtil.show(activity, R.drawable.icon_ok, R.string.tip_like_cancel, 0);
                            activity.changeCount(false);
                            break;
                    }
                }
                break;

            case 17:
                if (message.obj != null)
                {
                    // Same 0/1 convention as the like reply, but collecting changes only the
                    // button image and toast, never a count.
                    switch (activity.parseResult((String)message.obj))
                    {
                        default:
                            break;

                        case 0:
                            activity.collectButton.setImageResource(R.mipmap.community_collected);
                            ToastUtil.show(activity, R.drawable.icon_ok, R.string.tip_collection_success, 0);
                            break;

                        case 1:
                            activity.collectButton.setImageResource(R.mipmap.community_collect_normal);
                            ToastUtil.show(activity, R.drawable.icon_ok, R.string.tip_collection_cancel, 0);
                            break;
                    }
                }
                break;
        }
    }
}
