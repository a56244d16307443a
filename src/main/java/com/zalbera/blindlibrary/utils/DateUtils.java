/*
 * Turns text into dates and milliseconds into a duration label in Chinese units; both methods are
 * static and keep no state.
 */
package com.zalbera.blindlibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /** Parses leniently, so "24:00:00" is the next day's midnight; null when the text doesn't fit. */
    public static Date string2Date(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            // A fresh formatter on each call avoids sharing a SimpleDateFormat, which is not
            // thread-safe. Parsing stops at the end of the match, so trailing text is ignored
            // rather than rejected.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** A duration as 天/小时/分, with 秒 when withSeconds. */
    public static String formatDuring(long millis, boolean withSeconds) {
        // Example: 90,061,000 ms gives 1天1小时1分, plus 1秒 with seconds. 59,000 ms gives 0分, since
        // minutes always print. With days but no hours, the hours still show as 0小时.
        long days = millis / (24 * 60 * 60 * 1000);
        long hours = millis / (60 * 60 * 1000) % 24;
        long minutes = millis / (60 * 1000) % 60;
        long seconds = millis / 1000 % 60;
        StringBuilder text = new StringBuilder();
        if (days > 0) {
            text.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            text.append(hours).append("小时");
        }
        text.append(minutes).append("分");
        if (withSeconds) {
            text.append(seconds).append("秒");
        }
        return text.toString();
    }
}
