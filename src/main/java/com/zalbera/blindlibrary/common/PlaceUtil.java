package com.zalbera.blindlibrary.common;

import android.content.Context;
import android.text.TextUtils;

import com.drabenia.customlibrary.utils.DeadList;
import com.zalbera.blindlibrary.bean.DistrictCacheBean;

import java.util.List;

/**
 * The place (area or venue) the user chose, and the places chosen before, newest last.
 */
public class PlaceUtil {
    private static final String KEY = "place";
    private static final int MAX_HISTORY = 10;
    private static DeadList<DistrictCacheBean> placeList;

    private static DeadList<DistrictCacheBean> getCache(Context context) {
        if (placeList == null) {
            placeList = new DeadList<>(context, KEY, MAX_HISTORY, null);
        }
        return placeList;
    }

    public static DistrictCacheBean getPlace(Context context) {
        List<DistrictCacheBean> list = getCache(context).getList();
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** Makes the place the current one; a place chosen before moves to the end. */
    public static void savePlace(Context context, DistrictCacheBean place) {
        DeadList<DistrictCacheBean> cache = getCache(context);
        for (DistrictCacheBean old : cache.getList().toArray(new DistrictCacheBean[0])) {
            if (old.getType() == place.getType() && TextUtils.equals(old.getId(), place.getId())) {
                cache.remove(old);
            }
        }
        cache.add(place);
        cache.solidify();
    }

    /** The places chosen so far, or null when there are none. */
    public static List<DistrictCacheBean> getPlaceList(Context context) {
        List<DistrictCacheBean> list = getCache(context).getList();
        return list.isEmpty() ? null : list;
    }
}
