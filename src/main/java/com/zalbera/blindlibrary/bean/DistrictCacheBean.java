/*
 * Serializable, so it can be kept in DeadList's object-stream file. Every field is a plain value
 * with a getter and a setter.
 */
package com.zalbera.blindlibrary.bean;

import java.io.Serializable;

/**
 * The chosen place: type 1 an area (its code filters), type 2 a venue (its id filters).
 */
public class DistrictCacheBean implements Serializable {
    /**
     * Decides whether code or id is the value used; this class gives no meaning to values other
     * than 1 and 2, and checks none.
     */
    private int type;
    private String id;
    private String name;
    private String code;
    private String provinceName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
