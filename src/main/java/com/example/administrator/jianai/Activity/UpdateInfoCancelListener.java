/*
 * Click listener that hides the avatar popup through hideAvatarPopup, ignoring which view was
 * clicked.
 */
package com.example.administrator.jianai.Activity;

import android.view.View;

class UpdateInfoCancelListener
        implements View.OnClickListener
{
    final UpdateInfoActivity activity;

    UpdateInfoCancelListener(UpdateInfoActivity updateinfoactivity)
    {
        activity = updateinfoactivity;
    }

    public void onClick(View view)
    {
        activity.hideAvatarPopup();
    }
}
