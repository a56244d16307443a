/*
 * Holds one banner entry as mutable fields behind plain getters and setters, with no logic of its
 * own. Its links to other records are bare values: ARTICLE_ID and OBJECT_ID as int, JUMP_URL and
 * CATALOG_ID as Object. Nothing here checks which of them is filled in or whether they agree with
 * OBJECT_TYPE.
 */
package com.zalbera.blindlibrary.bean;

public class BannerBean {

    private String SUMMARY;
    private String IMG_URL;
    private int CHANNEL_ID;
    /**
     * Free text, not an enum; nothing in this class ties its value to OBJECT_ID or ARTICLE_ID.
     */
    private String OBJECT_TYPE;
    /**
     * AREA_CODE is Object here but a String in AddressBean and HotCityBean, so a caller must
     * convert it before comparing with those.
     */
    private Object AREA_CODE;
    private int OBJECT_ID;
    private int SITE_ID;
    private String ADD_TIME;
    private Object CATALOG_ID;
    /**
     * Stored as a String, not a boolean, so any visibility test has to compare text.
     */
    private String VISIBLED;
    private Object JUMP_URL;
    /**
     * Object rather than a number, so ordering banners by it means handling null and converting
     * the runtime value first.
     */
    private Object SORT;
    private int ID;
    /**
     * int fields here default to 0 when never set, so an unset ARTICLE_ID reads as 0 rather than
     * null.
     */
    private int ARTICLE_ID;
    /**
     * An int here, while the article beans declare TYPE as String.
     */
    private int TYPE;

    public String getSUMMARY() {
        return SUMMARY;
    }

    public void setSUMMARY(String SUMMARY) {
        this.SUMMARY = SUMMARY;
    }

    public String getIMG_URL() {
        return IMG_URL;
    }

    public void setIMG_URL(String IMG_URL) {
        this.IMG_URL = IMG_URL;
    }

    public int getCHANNEL_ID() {
        return CHANNEL_ID;
    }

    public void setCHANNEL_ID(int CHANNEL_ID) {
        this.CHANNEL_ID = CHANNEL_ID;
    }

    public String getOBJECT_TYPE() {
        return OBJECT_TYPE;
    }

    public void setOBJECT_TYPE(String OBJECT_TYPE) {
        this.OBJECT_TYPE = OBJECT_TYPE;
    }

    public Object getAREA_CODE() {
        return AREA_CODE;
    }

    public void setAREA_CODE(Object AREA_CODE) {
        this.AREA_CODE = AREA_CODE;
    }

    public int getOBJECT_ID() {
        return OBJECT_ID;
    }

    public void setOBJECT_ID(int OBJECT_ID) {
        this.OBJECT_ID = OBJECT_ID;
    }

    public int getSITE_ID() {
        return SITE_ID;
    }

    public void setSITE_ID(int SITE_ID) {
        this.SITE_ID = SITE_ID;
    }

    public String getADD_TIME() {
        return ADD_TIME;
    }

    public void setADD_TIME(String ADD_TIME) {
        this.ADD_TIME = ADD_TIME;
    }

    public Object getCATALOG_ID() {
        return CATALOG_ID;
    }

    public void setCATALOG_ID(Object CATALOG_ID) {
        this.CATALOG_ID = CATALOG_ID;
    }

    public String getVISIBLED() {
        return VISIBLED;
    }

    public void setVISIBLED(String VISIBLED) {
        this.VISIBLED = VISIBLED;
    }

    public Object getJUMP_URL() {
        return JUMP_URL;
    }

    public void setJUMP_URL(Object JUMP_URL) {
        this.JUMP_URL = JUMP_URL;
    }

    public Object getSORT() {
        return SORT;
    }

    public void setSORT(Object SORT) {
        this.SORT = SORT;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getARTICLE_ID() {
        return ARTICLE_ID;
    }

    public void setARTICLE_ID(int ARTICLE_ID) {
        this.ARTICLE_ID = ARTICLE_ID;
    }

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }
}
