package com.zalbera.blindlibrary;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zalbera.blindlibrary.common.AppConfig;

import org.xutils.x;

/**
 * Sets up what the screens use before any of them starts: xUtils, the image loader, AppConfig and its
 * channel cache.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        AppConfig.getInstance().init(this);
        AppConfig.getInstance().getChannel("0");
    }
}
