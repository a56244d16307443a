package com.zalbera.blindlibrary.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.zalbera.blindlibrary.common.AppConfig;
import com.zalbera.blindlibrary.entity.UserInfo;
import com.zalbera.blindlibrary.entity.returnEntity.ReturnUserInfo;
import com.zalbera.blindlibrary.utils.token.AlarmReceiver;

/**
 * The logged-in user, kept as JSON. Every caller shares one instance, so a change made to it is seen
 * everywhere until the next save or logout.
 */
public class UserUtils {
    private static final String SP_NAME = "user";
    private static final String KEY_USER = "userInfo";
    /** The token is refreshed this long before it expires. */
    private static final long REFRESH_AHEAD = 5 * 60 * 1000;
    private static UserInfo userInfo;

    public static UserInfo getUserInfo(Context context) {
        if (userInfo == null) {
            String json = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(KEY_USER, null);
            userInfo = json == null ? null : new Gson().fromJson(json, UserInfo.class);
        }
        return userInfo;
    }

    public static boolean isLogin(Context context) {
        return getUserInfo(context) != null;
    }

    public static void saveUserInfo(Context context, String json) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(KEY_USER, json).commit();
        userInfo = new Gson().fromJson(json, UserInfo.class);
    }

    public static void clearUserInfo(Context context) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().remove(KEY_USER).commit();
        userInfo = null;
    }

    /**
     * Reads the backend's answer to a login. On success the user is stored with the password given and
     * the token refresh is armed, and null is returned; otherwise the message to show.
     */
    public static String handleLoginResult(Context context, String pwd, String result) {
        ReturnUserInfo returnUserInfo = new Gson().fromJson(result, ReturnUserInfo.class);
        if (!AppConfig.getInstance().isReturnSuccess(returnUserInfo.getCode())) {
            return returnUserInfo.getMsg() == null ? "登录失败" : returnUserInfo.getMsg();
        }
        UserInfo user = new Gson().fromJson(returnUserInfo.getResult().replace("\\", ""), UserInfo.class);
        user.setPassWord(pwd);
        saveUserInfo(context, new Gson().toJson(user));
        startAutoRefreshToken(context);
        return null;
    }

    /** Sets an alarm that refreshes the token shortly before it expires. */
    public static void startAutoRefreshToken(Context context) {
        UserInfo user = getUserInfo(context);
        if (user == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.set(AlarmManager.RTC_WAKEUP, Math.max(System.currentTimeMillis(), user.getExpireTime() - REFRESH_AHEAD), pendingIntent);
    }
}
