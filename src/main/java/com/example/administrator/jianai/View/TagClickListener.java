/*
 * Handles clicks on a tag row: it keeps the holder and row position and, when the holder has a
 * listener, passes it the clicked view and position.
 */
package com.example.administrator.jianai.View;

import android.view.View;

class TagClickListener implements View.OnClickListener {
    final int position;
    final TagHolder owner;

    TagClickListener(TagHolder holder, int position) {
        this.owner = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onOptionSelected(view, this.position);
        }
    }
}
