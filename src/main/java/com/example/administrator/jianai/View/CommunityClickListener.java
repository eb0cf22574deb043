/*
 * Handles clicks on a post's comment area by sending action code 0 with its stored row position
 * through the holder's sendMessage.
 */
package com.example.administrator.jianai.View;

import android.view.View;

class CommunityClickListener implements View.OnClickListener {

    final int position;
    final CommunityHolder holder;

    CommunityClickListener(CommunityHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.holder.sendMessage(0, this.position);
    }
}
