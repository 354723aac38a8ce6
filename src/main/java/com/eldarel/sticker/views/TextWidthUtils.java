package com.eldarel.sticker.views;

public class TextWidthUtils {
    static int sharedCount = 0;

    /**
     * Empty text returns 0, and NUL and DEL count as full width.
     */
    public static long measureWidth(CharSequence text) {
        double width = 0.0D;

        for (int index = 0; index < text.length(); ++index) {
            char ch;
            // ASCII characters count as half width, all others as full width
            if ((ch = text.charAt(index)) > 0 && ch < 127) {
                width += 0.5D;
            } else {
                width += 1.0D;
            }
        }

        // Halves round up, so "abc" counts 1.5 and returns 2.
        return Math.round(width);
    }
}
