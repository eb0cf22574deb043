package com.example.administrator.jianai.util;

import java.nio.charset.StandardCharsets;

public class StringUtils {

    /**
     * Drops every character whose UTF-8 form is longer than maxUtf8Bytes (3 drops emoji, which the
     * server cannot store).
     */
    public static String filter(String text, int maxUtf8Bytes) {
        StringBuilder result = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            int end = i + Character.charCount(text.codePointAt(i));
            String c = text.substring(i, end);
            if (c.getBytes(StandardCharsets.UTF_8).length <= maxUtf8Bytes) {
                result.append(c);
            }
            i = end;
        }
        return result.toString();
    }
}
