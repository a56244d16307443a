/*
 * Keeps the search history in one DeadList, built on first use and shared by every caller. saveKey
 * moves a repeated key to the front, trims the list to ten and persists it; cleanCache empties and
 * persists the list only if it was loaded before.
 */
package com.zalbera.blindlibrary.common;

import android.content.Context;

import com.drabenia.customlibrary.utils.DeadList;

import java.util.List;

/**
 * The keys searched before, newest first, each once.
 */
public class SearchUtil {
    private static final String KEY = "search";
    private static final int MAX_KEYS = 10;
    private static DeadList<String> keyList;

    public static List<String> getKeyList(Context context) {
        if (keyList == null) {
            keyList = new DeadList<>(context, KEY, MAX_KEYS, null);
        }
        return keyList.getList();
    }

    public static void saveKey(Context context, String key) {
        List<String> keys = getKeyList(context);
        // Removing first keeps each key once; for example, saving "a" to [b, a] gives [a, b].
        keys.remove(key);
        keys.add(0, key);
        while (keys.size() > MAX_KEYS) {
            keys.remove(keys.size() - 1);
        }
        keyList.solidify();
    }

    public static void cleanCache() {
        if (keyList != null) {
            keyList.clear();
            keyList.solidify();
        }
    }
}
