package com.example.administrator.jianai.listener;

import android.view.View;

/**
 * Clicks inside a list row, handed on with the row's position.
 */
public interface ItemClickListener {
    void onOptionSelected(View view, int position);
}
