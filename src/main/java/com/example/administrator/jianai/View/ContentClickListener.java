/*
 * Sends a row click on to CommunityHolder with a fixed action code, whichever view was clicked.
 */
package com.example.administrator.jianai.View;

import android.view.View;

/**
 * 点击时把动作 0 和列表位置交给 CommunityHolder 处理
 */

class ContentClickListener implements View.OnClickListener {

    final CommunityHolder holder;
    /**
     * Captured once at construction, so a rebound row needs a new listener to report its new
     * position.
     */
    final int position;

    ContentClickListener(CommunityHolder communityholder, int i) {
        holder = communityholder;
        position = i;
    }

    @Override
    public void onClick(View view) {
        holder.sendMessage(0, position);
    }
}
