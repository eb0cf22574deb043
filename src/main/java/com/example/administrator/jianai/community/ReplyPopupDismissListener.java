package com.example.administrator.jianai.community;

import android.view.View;

/**
 * Closes the sissi menu popup when the area around its buttons is clicked, and clears any
 * animation left on its menu layout.
 */
class ReplyPopupDismissListener implements View.OnClickListener {

    final CommunityFragment fragment;

    ReplyPopupDismissListener(CommunityFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sissiPopup.dismiss();
        fragment.sissiMenuLayout.clearAnimation();
    }
}
