/*
 * Click listener that only calls dismissPopup on the activity; the clicked view is ignored.
 */
package com.example.administrator.jianai.Activity;

import android.view.View;

class InitiatorClickListener
        implements View.OnClickListener
{
    final InitiatorActivity activity;

    InitiatorClickListener(InitiatorActivity initiatoractivity)
    {
        activity = initiatoractivity;
    }

    public void onClick(View view)
    {
        activity.dismissPopup();
    }
}
