package com.zalbera.blindlibrary.bean;

import com.zalbera.blindlibrary.common.BaseEntity;

/**
 * The answer to sending a verification code: result is a JSON string such as {"expireTime":60}.
 */
public class ReturnSendSMS extends BaseEntity {
    String result;

    public String getResult() {
        return result;
    }
}
