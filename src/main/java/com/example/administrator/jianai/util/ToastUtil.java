/*
 * Builds a toast view in code: an icon beside a white label, in a padded, translucent black
 * horizontal row. The toast is shown centred on screen for the given duration.
 */
package com.example.administrator.jianai.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast showing an icon beside a text.
 */
public class ToastUtil {

    public static void show(Context context, int iconRes, int textRes, int duration) {
        // One 10 dp padding, converted for the screen density, is used around the row and between
        // icon and text.
        int padding = DensityUtils.dp2px(context, 10.0F);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        // Alpha 0xCC is 204 of 255, about 80% opaque black.
        layout.setBackgroundColor(0xCC000000);

        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        layout.addView(icon);

        TextView text = new TextView(context);
        text.setText(textRes);
        text.setTextColor(Color.WHITE);
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);

        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setDuration(duration);
        // Centre gravity with zero offsets puts the toast in the middle of the screen, not at its
        // default lower position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
