package com.zalbera.blindlibrary.utils.token;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zalbera.blindlibrary.common.AppConfig;

/**
 * Started by AlarmReceiver when the token is about to expire: asks the backend for a new one.
 */
public class LongRunningService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppConfig.getInstance().refreshToken();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
