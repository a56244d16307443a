/*
 * Reads the screen size in pixels from the context's display metrics, and sets the alpha of an
 * activity's whole window.
 */
package com.zalbera.blindlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public class DeviceUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Dims the window behind a popup; 1 undims it. */
    public static void backgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Alpha runs from 0, fully transparent, to 1, opaque; 0.5 half dims the window. Writing
        // the params back with setAttributes is what makes the window apply the change.
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
