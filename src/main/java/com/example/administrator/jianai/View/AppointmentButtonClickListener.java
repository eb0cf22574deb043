/*
 * Handles clicks on an appointment row's status text, passing the clicked view and stored row
 * position to the holder's listener, if it has one.
 */
package com.example.administrator.jianai.View;

import android.view.View;

class AppointmentButtonClickListener implements View.OnClickListener {

    final int position;
    final AppointmentHolder holder;

    AppointmentButtonClickListener(AppointmentHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.holder.listener != null) {
            this.holder.listener.onOptionSelected(view, this.position);
        }
    }
}
