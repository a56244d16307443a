/*
 * Holds one area record as mutable fields, each read and written only through its matching getter
 * and setter, with no validation or derived values.
 */
package com.zalbera.blindlibrary.bean;

import java.io.Serializable;

/**
 * Being Serializable with no declared serialVersionUID, its serial version is computed from the
 * class shape, so adding or removing fields stops older serialized instances from reading back.
 */
public class AddressBean implements Serializable {

    private String AREA_NAME;
    private String AREA_CODE;
    /**
     * AREA_ID, AREA_LEVEL and IS_HOT are primitive int, so a value never set reads as 0.
     */
    private int AREA_ID;
    private int AREA_LEVEL;
    private String PINYIN;
    private int IS_HOT;
    /**
     * Typed as Object, so it accepts any value; serializing the bean fails with
     * NotSerializableException if the value held here is not Serializable.
     */
    private Object PARENT_AREA_ID;

    public Object getPARENT_AREA_ID() {
        return PARENT_AREA_ID;
    }

    public void setPARENT_AREA_ID(Object PARENT_AREA_ID) {
        this.PARENT_AREA_ID = PARENT_AREA_ID;
    }

    public String getAREA_NAME() {
        return AREA_NAME;
    }

    public void setAREA_NAME(String AREA_NAME) {
        this.AREA_NAME = AREA_NAME;
    }

    public String getAREA_CODE() {
        return AREA_CODE;
    }

    public void setAREA_CODE(String AREA_CODE) {
        this.AREA_CODE = AREA_CODE;
    }

    public int getAREA_ID() {
        return AREA_ID;
    }

    public void setAREA_ID(int AREA_ID) {
        this.AREA_ID = AREA_ID;
    }

    public int getAREA_LEVEL() {
        return AREA_LEVEL;
    }

    public void setAREA_LEVEL(int AREA_LEVEL) {
        this.AREA_LEVEL = AREA_LEVEL;
    }

    public String getPINYIN() {
        return PINYIN;
    }

    public void setPINYIN(String PINYIN) {
        this.PINYIN = PINYIN;
    }

    public int getIS_HOT() {
        return IS_HOT;
    }

    public void setIS_HOT(int IS_HOT) {
        this.IS_HOT = IS_HOT;
    }
}
