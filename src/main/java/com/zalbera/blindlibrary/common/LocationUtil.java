package com.zalbera.blindlibrary.common;

/**
 * The province where the device was last located.
 */
public class LocationUtil {
    public static String province;
}
