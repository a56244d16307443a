package com.zalbera.blindlibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Checks an 18-character resident ID number: 17 digits, a valid birth date in characters 7-14, and
 * the check character that the weighted sum of the digits gives.
 */
public class ValidateNumberId {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CHARS = "10X98765432";

    public static boolean checkIdNoLastNum(String idNo) {
        if (idNo == null || idNo.length() != 18 || !idNo.substring(0, 17).matches("\\d{17}")) {
            return false;
        }
        SimpleDateFormat birthday = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        birthday.setLenient(false);
        try {
            birthday.parse(idNo.substring(6, 14));
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNo.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CHARS.charAt(sum % 11) == Character.toUpperCase(idNo.charAt(17));
    }
}
