/*
 * Writes debug log lines; a null message is logged as the text "null".
 */
package com.example.administrator.jianai.util;

import android.util.Log;

public class LogHelper {

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
