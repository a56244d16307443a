/*
 * On any broadcast it receives, logs the receipt and starts LongRunningService, so each delivered
 * alarm intent relaunches that service.
 */
package com.zalbera.blindlibrary.utils.token;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.xutils.common.util.LogUtil;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.e("接收到广播，启动service");
        Intent i = new Intent(context, LongRunningService.class);
        context.startService(i);
    }
}
