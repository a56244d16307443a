/*
 * Holds one hot-city entry as plain fields with matching getters and setters and no logic.
 */
package com.zalbera.blindlibrary.bean;

public class HotCityBean {

    /**
     * A String here, while BannerBean and ArticleDetailBean hold AREA_CODE as Object.
     */
    private String AREA_CODE;
    private int ID;
    private String ORG_NAME;
    private String AREA_NAME;
    private String ORG_CODE;
    /**
     * Primitive int, so a visit count never set reads as 0.
     */
    private int VISIT_COUNT;
    private int AREA_ID;
    private String SHOW_NAME;
    /**
     * A boxed Integer, unlike the int ID and AREA_ID, so it can be null; assigning getORG_ID() to
     * an int unboxes it and throws NullPointerException when no value was set.
     */
    private Integer ORG_ID;

    public int getVISIT_COUNT() {
        return VISIT_COUNT;
    }

    public void setVISIT_COUNT(int VISIT_COUNT) {
        this.VISIT_COUNT = VISIT_COUNT;
    }

    public String getORG_NAME() {
        return ORG_NAME;
    }

    public void setORG_NAME(String ORG_NAME) {
        this.ORG_NAME = ORG_NAME;
    }

    public String getAREA_NAME() {
        return AREA_NAME;
    }

    public void setAREA_NAME(String AREA_NAME) {
        this.AREA_NAME = AREA_NAME;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getAREA_CODE() {
        return AREA_CODE;
    }

    public void setAREA_CODE(String AREA_CODE) {
        this.AREA_CODE = AREA_CODE;
    }

    public String getORG_CODE() {
        return ORG_CODE;
    }

    public void setORG_CODE(String ORG_CODE) {
        this.ORG_CODE = ORG_CODE;
    }

    public int getAREA_ID() {
        return AREA_ID;
    }

    public void setAREA_ID(int AREA_ID) {
        this.AREA_ID = AREA_ID;
    }

    public String getSHOW_NAME() {
        return SHOW_NAME;
    }

    public void setSHOW_NAME(String SHOW_NAME) {
        this.SHOW_NAME = SHOW_NAME;
    }

    public Integer getORG_ID() {
        return ORG_ID;
    }

    public void setORG_ID(Integer ORG_ID) {
        this.ORG_ID = ORG_ID;
    }
}
