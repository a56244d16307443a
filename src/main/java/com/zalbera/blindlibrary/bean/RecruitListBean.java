/*
 * Carries one entry of an activity list as flat fields named in upper snake case, plus six int
 * constants for the activity's stage. It only stores and returns values. Times stay as Strings,
 * several fields are typed Object, and no method converts, validates or derives anything. No
 * member of this class refers to the constants, so any comparison against them happens in calling
 * code.
 */
package com.zalbera.blindlibrary.bean;

/**
 * 活动列表数据
 */
public class RecruitListBean {

    public static final int STATUS_PREHEAT = 0;//预热,未开放报名
    /**
     * The six stage constants take the consecutive values 0 to 5, so a new stage needs a value
     * outside that range to stay distinct from the others.
     */
    public static final int STATUS_REPORT = 1;
    public static final int STATUS_DOING = 2;
    public static final int STATUS_DONE = 3;
    public static final int STATUS_DONE_ED = 4;
    public static final int STATUS_CANCELED = 5;
    /**
     * Recruitment start and end times are raw Strings; nothing here parses them, so a caller must
     * parse them before ordering them or checking that start comes before end.
     */
    private String RECRUIT_START_TIME;
    private String RECRUIT_END_TIME;
    private String SERVICE_TYPE_NAMES;
    private String AREA_NAME;
    /**
     * Stored as a float with no range check, so any value set, negative or very large, is returned
     * unchanged.
     */
    private float RECRUIT_PERCENT;
    /**
     * This count is an int while RECRUIT_NUM below is a String, so comparing the current count
     * with RECRUIT_NUM first needs a parse, which fails on non-numeric text.
     */
    private int CURR_RECRUIT_NUM;
    /**
     * This field and the other Object-typed ones below (PRICE, ATTACH_JSONSTR, TEACHER,
     * CATEGORY_CODE, BANNER_COVER) accept any value, so readers must check the runtime type before
     * casting.
     */
    private Object SERVICE_OBJECTS;
    private Object PRICE;
    private Object ATTACH_JSONSTR;
    private String COVER_IMG_URL;
    private int PLATFORM_ARTICAL_ID;
    private Object TEACHER;
    private String ADDRESS;
    private int ARTICLE_TYPE;
    private String LABEL;
    private int COMMENT_COUNT;
    private Object SERVICE_OBJECT_NAMES;
    private String START_TIME;
    private String SERVICE_TYPES;
    private Object CATEGORY_CODE;
    private int FAV_COUNT;
    private int READ_COUNT;
    /**
     * If calling code compares this with the STATUS_ constants, an entry whose ACTIVE_STATE was
     * never set reads 0 and so matches STATUS_PREHEAT.
     */
    private int ACTIVE_STATE;
    /**
     * Defaults to 0 when never set, and no separate flag marks a missing id.
     */
    private int ID;
    private String PUBLISH_TIME;
    private Object BANNER_COVER;
    private String RECRUIT_NUM;
    private String END_TIME;
    private String TYPE;
    private String TITLE;

    public String getRECRUIT_START_TIME() {
        return RECRUIT_START_TIME;
    }

    public void setRECRUIT_START_TIME(String RECRUIT_START_TIME) {
        this.RECRUIT_START_TIME = RECRUIT_START_TIME;
    }

    public String getRECRUIT_END_TIME() {
        return RECRUIT_END_TIME;
    }

    public void setRECRUIT_END_TIME(String RECRUIT_END_TIME) {
        this.RECRUIT_END_TIME = RECRUIT_END_TIME;
    }

    public String getSERVICE_TYPE_NAMES() {
        return SERVICE_TYPE_NAMES;
    }

    public void setSERVICE_TYPE_NAMES(String SERVICE_TYPE_NAMES) {
        this.SERVICE_TYPE_NAMES = SERVICE_TYPE_NAMES;
    }

    public String getAREA_NAME() {
        return AREA_NAME;
    }

    public void setAREA_NAME(String AREA_NAME) {
        this.AREA_NAME = AREA_NAME;
    }

    public float getRECRUIT_PERCENT() {
        return RECRUIT_PERCENT;
    }

    public void setRECRUIT_PERCENT(float RECRUIT_PERCENT) {
        this.RECRUIT_PERCENT = RECRUIT_PERCENT;
    }

    public int getCURR_RECRUIT_NUM() {
        return CURR_RECRUIT_NUM;
    }

    public void setCURR_RECRUIT_NUM(int CURR_RECRUIT_NUM) {
        this.CURR_RECRUIT_NUM = CURR_RECRUIT_NUM;
    }

    public Object getSERVICE_OBJECTS() {
        return SERVICE_OBJECTS;
    }

    public void setSERVICE_OBJECTS(Object SERVICE_OBJECTS) {
        this.SERVICE_OBJECTS = SERVICE_OBJECTS;
    }

    public Object getPRICE() {
        return PRICE;
    }

    public void setPRICE(Object PRICE) {
        this.PRICE = PRICE;
    }

    public Object getATTACH_JSONSTR() {
        return ATTACH_JSONSTR;
    }

    public void setATTACH_JSONSTR(Object ATTACH_JSONSTR) {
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

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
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

    public Object getSERVICE_OBJECT_NAMES() {
        return SERVICE_OBJECT_NAMES;
    }

    public void setSERVICE_OBJECT_NAMES(Object SERVICE_OBJECT_NAMES) {
        this.SERVICE_OBJECT_NAMES = SERVICE_OBJECT_NAMES;
    }

    /**
     * START_TIME and END_TIME are set apart from the recruitment pair above, and nothing checks
     * that they agree with it or with each other.
     */
    public String getSTART_TIME() {
        return START_TIME;
    }

    public void setSTART_TIME(String START_TIME) {
        this.START_TIME = START_TIME;
    }

    public String getSERVICE_TYPES() {
        return SERVICE_TYPES;
    }

    public void setSERVICE_TYPES(String SERVICE_TYPES) {
        this.SERVICE_TYPES = SERVICE_TYPES;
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

    public int getACTIVE_STATE() {
        return ACTIVE_STATE;
    }

    public void setACTIVE_STATE(int ACTIVE_STATE) {
        this.ACTIVE_STATE = ACTIVE_STATE;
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

    /**
     * Returns the text exactly as set, possibly null. Integer.parseInt throws
     * NumberFormatException for null or non-digit text, so a caller that needs a number must
     * handle that case.
     */
    public String getRECRUIT_NUM() {
        return RECRUIT_NUM;
    }

    public void setRECRUIT_NUM(String RECRUIT_NUM) {
        this.RECRUIT_NUM = RECRUIT_NUM;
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

    /**
     * Stores the title as given, with no trimming or null check.
     */
    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }
}
