/*
 * Measures and empties the internal and external cache directories with recursive walks; a null or
 * missing directory counts as 0 bytes and is skipped. The total is formatted in steps of 1024.
 */
package com.zalbera.blindlibrary.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The size of the app's cache folders, and emptying them.
 */
public class DataCleanManager {
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // listFiles gives null for a plain file or an unreadable directory, which ends the
        // recursion. Each child is emptied before it is deleted, because a directory is deleted
        // only when empty. The two cache roots themselves are kept.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }

    /**
     * Example: 1536 bytes is 1.5 KB and prints as 2KB with no decimals, and 500 bytes prints as
     * 0KB. 5,242,880 bytes is 5120 KB, which is not under 1024 KB, so it prints as 5.0MB.
     */
    static String getFormatSize(long bytes) {
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.0fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.1fMB", mb);
        }
        return String.format(Locale.US, "%.1fGB", mb / 1024);
    }
}
