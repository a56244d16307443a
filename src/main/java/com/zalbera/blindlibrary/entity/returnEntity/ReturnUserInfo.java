/*
 * Extends BaseEntity with one string result, readable through getResult.
 */
package com.zalbera.blindlibrary.entity.returnEntity;

import com.zalbera.blindlibrary.common.BaseEntity;

public class ReturnUserInfo extends BaseEntity {

    String result;

    public String getResult() {
        return result;
    }
}
