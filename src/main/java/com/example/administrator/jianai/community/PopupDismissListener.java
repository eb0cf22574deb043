package com.example.administrator.jianai.community;

import android.view.View;

/**
 * Closes the post menu popup when the area around its buttons is clicked, and clears any animation
 * left on its initiator layout.
 */
class PopupDismissListener implements View.OnClickListener {

    final CommunityFragment fragment;

    PopupDismissListener(CommunityFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.initiatorPopup.dismiss();
        fragment.initiatorMenuLayout.clearAnimation();
    }
}
