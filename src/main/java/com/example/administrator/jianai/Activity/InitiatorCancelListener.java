/*
 * Click listener that closes the activity's popup via dismissPopup, whatever view was clicked.
 */
package com.example.administrator.jianai.Activity;

import android.view.View;

class InitiatorCancelListener
        implements View.OnClickListener
{
    final InitiatorActivity activity;

    InitiatorCancelListener(InitiatorActivity initiatoractivity)
    {
        activity = initiatoractivity;
    }

    public void onClick(View view)
    {
        activity.dismissPopup();
    }
}
