/*
 * Forwards a tap on a community row to the community screen by posting a message with what 99 that
 * carries the post bound to the row.
 */
package com.example.administrator.jianai.View;

import android.os.Message;
import android.view.View;

import com.example.administrator.jianai.community.CommunityFragment;

class CommunityAvatarClickListener implements android.view.View.OnClickListener {

    final CommunityItemHolder holder;

    CommunityAvatarClickListener(CommunityItemHolder communityitemholder) {
        holder = communityitemholder;
    }

    @Override
    public void onClick(View view) {
        // The static handler is checked first, so taps do nothing while it is unset.
        if(CommunityFragment.handler != null) {
            Message msg = new Message();
            msg.obj = holder.entity;
            msg.what = 99;
            CommunityFragment.handler.sendMessage(msg);
        }
    }
}
