package com.zalbera.blindlibrary.common;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbera.blindlibrary.bean.RegisterInfoBean.ReturnRegisterDictBean;

import java.io.InputStreamReader;
import java.io.Reader;

/**
 * The registration dictionary (sexes, educations, certificate types, ...) that ships with the app in
 * assets/register_dict.json. Each call reads a fresh copy, so checks made in one form don't leak into
 * another.
 */
public class RegisterInfoUtil {
    private static final String DICT_FILE = "register_dict.json";

    public static ReturnRegisterDictBean.Result getDict(Context context) {
        try (Reader in = new InputStreamReader(context.getAssets().open(DICT_FILE), "UTF-8")) {
            return new Gson().fromJson(in, ReturnRegisterDictBean.class).getResult();
        } catch (Exception e) {
            return null;
        }
    }
}
