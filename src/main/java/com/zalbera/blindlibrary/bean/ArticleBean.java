/*
 * Holds one article entry for a list and tells a multi-type list adapter which row layout to use.
 * Its fields are plain state set and read through accessors. The only logic is getItemType, which
 * hands over ARTICLE_TYPE unchanged, so each row's layout follows the value stored there.
 * TYPE_TEXT and TYPE_IMG name the two item types declared here.
 */
package com.zalbera.blindlibrary.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ArticleBean implements MultiItemEntity {
    /**
     * Also what getItemType reports for a bean whose ARTICLE_TYPE was never set, since an int
     * field starts at 0.
     */
    public static final int TYPE_TEXT = 0;
    /**
     * A bean whose ARTICLE_TYPE is set to 1 reports this type from getItemType.
     */
    public static final int TYPE_IMG = 1;

    /**
     * Object-typed fields such as this one take any value, so a reader must check the runtime type
     * before casting or it fails with ClassCastException.
     */
    private Object PRICE;
    private String ATTACH_JSONSTR;
    private String COVER_IMG_URL;
    private int PLATFORM_ARTICAL_ID;
    private Object TEACHER;
    private Object ADDRESS;
    /**
     * Drives getItemType; the separate String field TYPE plays no part in that choice.
     */
    private int ARTICLE_TYPE;
    private String LABEL;
    /**
     * COMMENT_COUNT, FAV_COUNT and READ_COUNT are int, so a count never set reads as 0, the same
     * as a real zero.
     */
    private int COMMENT_COUNT;
    /**
     * START_TIME, END_TIME and PUBLISH_TIME are plain Strings with no parsing here, so any date
     * logic must parse them first.
     */
    private String START_TIME;
    private Object CATEGORY_CODE;
    private int FAV_COUNT;
    private int READ_COUNT;
    private int ID;
    private String PUBLISH_TIME;
    private Object BANNER_COVER;
    private String END_TIME;
    private String TYPE;
    private String TITLE;

    public Object getPRICE() {
        return PRICE;
    }

    public void setPRICE(Object PRICE) {
        this.PRICE = PRICE;
    }

    public String getATTACH_JSONSTR() {
        return ATTACH_JSONSTR;
    }

    public void setATTACH_JSONSTR(String ATTACH_JSONSTR) {
        this.ATTACH_JSONSTR = ATTACH_JSONSTR;
    }

    public String getCOVER_IMG_URL() {
        return COVER_IMG_URL;
    }

    public void setCOVER_IMG_URL(String COVER_IMG_URL) {
        this.COVER_IMG_URL = COVER_IMG_URL;
    }

    public int getPLATFORM_ARTICAL_ID() {
        return PLATFORM_ARTICAL_ID;
    }

    public void setPLATFORM_ARTICAL_ID(int PLATFORM_ARTICAL_ID) {
        this.PLATFORM_ARTICAL_ID = PLATFORM_ARTICAL_ID;
    }

    public Object getTEACHER() {
        return TEACHER;
    }

    public void setTEACHER(Object TEACHER) {
        this.TEACHER = TEACHER;
    }

    public Object getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(Object ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public int getARTICLE_TYPE() {
        return ARTICLE_TYPE;
    }

    public void setARTICLE_TYPE(int ARTICLE_TYPE) {
        this.ARTICLE_TYPE = ARTICLE_TYPE;
    }

    public String getLABEL() {
        return LABEL;
    }

    public void setLABEL(String LABEL) {
        this.LABEL = LABEL;
    }

    public int getCOMMENT_COUNT() {
        return COMMENT_COUNT;
    }

    public void setCOMMENT_COUNT(int COMMENT_COUNT) {
        this.COMMENT_COUNT = COMMENT_COUNT;
    }

    public String getSTART_TIME() {
        return START_TIME;
    }

    public void setSTART_TIME(String START_TIME) {
        this.START_TIME = START_TIME;
    }

    public Object getCATEGORY_CODE() {
        return CATEGORY_CODE;
    }

    public void setCATEGORY_CODE(Object CATEGORY_CODE) {
        this.CATEGORY_CODE = CATEGORY_CODE;
    }

    public int getFAV_COUNT() {
        return FAV_COUNT;
    }

    public void setFAV_COUNT(int FAV_COUNT) {
        this.FAV_COUNT = FAV_COUNT;
    }

    public int getREAD_COUNT() {
        return READ_COUNT;
    }

    public void setREAD_COUNT(int READ_COUNT) {
        this.READ_COUNT = READ_COUNT;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getPUBLISH_TIME() {
        return PUBLISH_TIME;
    }

    public void setPUBLISH_TIME(String PUBLISH_TIME) {
        this.PUBLISH_TIME = PUBLISH_TIME;
    }

    public Object getBANNER_COVER() {
        return BANNER_COVER;
    }

    public void setBANNER_COVER(Object BANNER_COVER) {
        this.BANNER_COVER = BANNER_COVER;
    }

    public String getEND_TIME() {
        return END_TIME;
    }

    public void setEND_TIME(String END_TIME) {
        this.END_TIME = END_TIME;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    /**
     * Required by MultiItemEntity; the returned value is the key the adapter uses to choose a
     * layout, e.g. ARTICLE_TYPE 1 gives TYPE_IMG and an unset bean gives TYPE_TEXT.
     */
    @Override
    public int getItemType() {
        return ARTICLE_TYPE;
    }
}
