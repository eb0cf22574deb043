/*
 * Closes the avatar popup on any click by calling hideAvatarPopup; the view argument is unused.
 */
package com.example.administrator.jianai.Activity;

import android.view.View;

class UpdateInfoClickListener
        implements View.OnClickListener
{
    final UpdateInfoActivity activity;

    UpdateInfoClickListener(UpdateInfoActivity updateinfoactivity)
    {
        activity = updateinfoactivity;
    }

    public void onClick(View view)
    {
        activity.hideAvatarPopup();
    }
}
