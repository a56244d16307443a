package com.zalbera.blindlibrary.utils;

import android.content.Context;

import com.zalbera.blindlibrary.entity.UserInfo;

import org.xutils.http.RequestParams;

/**
 * Requests to the backend carry the session of the logged-in user, if any, in two headers.
 */
public class RequestParamsUtils {
    public static final String HEADER_TOKEN = "tokenCode";
    public static final String HEADER_USER_ID = "userId";

    public static RequestParams bindParamsHeader(Context context, String url) {
        RequestParams params = new RequestParams(url);
        UserInfo userInfo = UserUtils.getUserInfo(context);
        if (userInfo != null && userInfo.getTokenCode() != null) {
            params.addHeader(HEADER_TOKEN, userInfo.getTokenCode());
            params.addHeader(HEADER_USER_ID, userInfo.getUser().getId() + "");
        }
        return params;
    }
}
