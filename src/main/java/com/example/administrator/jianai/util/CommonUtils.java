package com.example.administrator.jianai.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class CommonUtils {

    /**
     * n random digits, e.g. an SMS code.
     */
    public static String randomCode(int n) {
        Random random = new Random();
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < n; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    /**
     * The number in the text, 0 for null or malformed text.
     */
    public static float parseFloat(String text) {
        try {
            return Float.parseFloat(text);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Shows a server time "yyyy-MM-dd HH:mm:ss" without seconds. Null or unparsable input is
     * returned unchanged.
     */
    public static String formatTime(String time) {
        if (time != null) {
            try {
                Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
                time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(d);
            } catch (Exception e) {
            }
        }
        return time;
    }
}
