package com.zalbera.blindlibrary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Loads the banner's pictures with the app's image loader.
 */
public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoader.getInstance().displayImage(String.valueOf(path), imageView);
    }
}
