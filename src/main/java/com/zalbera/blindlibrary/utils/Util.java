/*
 * Two static helpers: dip2px turns a length in density-independent units into whole pixels, and
 * unescape turns %XX and %uXXXX sequences back into characters while copying every other character
 * as it is.
 */
package com.zalbera.blindlibrary.utils;

import android.content.Context;

public class Util {
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5, where truncation alone would
        // give 4.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Decodes text encoded by JavaScript's escape(): %XX and %uXXXX. */
    public static String unescape(String src) {
        if (src == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(src.length());
        int i = 0;
        while (i < src.length()) {
            char c = src.charAt(i);
            // "%u4E2D" uses six characters to make one char and "%41" uses three to make 'A'. A
            // lone "%", or one followed by non-hex text such as "%zz", falls through to the last
            // branch and is copied literally.
            if (c == '%' && src.startsWith("u", i + 1) && isHex(src, i + 2, 4)) {
                out.append((char) Integer.parseInt(src.substring(i + 2, i + 6), 16));
                i += 6;
            } else if (c == '%' && isHex(src, i + 1, 2)) {
                out.append((char) Integer.parseInt(src.substring(i + 1, i + 3), 16));
                i += 3;
            } else {
                out.append(c);
                i++;
            }
        }
        return out.toString();
    }

    /**
     * Returns true only when all length characters from start exist and are hex digits. The bounds
     * check comes first so that charAt cannot run past the end.
     */
    private static boolean isHex(String s, int start, int length) {
        if (start + length > s.length()) {
            return false;
        }
        for (int i = start; i < start + length; i++) {
            if (Character.digit(s.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
