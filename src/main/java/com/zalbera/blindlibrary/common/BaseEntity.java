package com.zalbera.blindlibrary.common;

/**
 * The envelope of every backend answer: code "200" means success, msg says why otherwise.
 */
public class BaseEntity {
    String code;
    String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
