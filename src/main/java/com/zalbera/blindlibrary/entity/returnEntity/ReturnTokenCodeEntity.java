/*
 * Extends BaseEntity with a single string result, exposed only through getResult.
 */
package com.zalbera.blindlibrary.entity.returnEntity;

import com.zalbera.blindlibrary.common.BaseEntity;

/**
 * 获取token
 */
public class ReturnTokenCodeEntity extends BaseEntity {

    String result;

    public String getResult() {
        return result;
    }
}
