/*
 * Holds the full record for a single article as mutable state with no logic: each of its 42
 * private fields has one getter and one setter that store or return the value unchanged. Unlike
 * ArticleBean it implements no interface, so it is neither a multi-type list item nor
 * Serializable. Several fields shared with ArticleBean have different types here: START_TIME,
 * END_TIME and LABEL are Object rather than String, and PLATFORM_ARTICAL_ID is Object rather than
 * int. Copying values between the two beans therefore needs explicit conversion.
 */
package com.zalbera.blindlibrary.bean;

public class ArticleDetailBean {

    /**
     * Object-typed fields like this one carry no static type, so any reader must check the runtime
     * type before casting; a wrong cast fails with ClassCastException where it is used, not when
     * the value is set.
     */
    private Object ADDRESS;
    /**
     * ADD_TIME, LAST_MODIFY_TIME and PUBLISH_TIME are Strings stored unparsed, so ordering or
     * comparing them as times requires parsing them first.
     */
    private String ADD_TIME;
    private int ADMIN_ID;
    private Object AREA_CODE;
    /**
     * A plain int that defaults to 0 when never set; unlike ArticleBean.getItemType, nothing in
     * this class turns it into a layout choice.
     */
    private int ARTICLE_TYPE;
    /**
     * Kept as a raw String; no method here parses it, so a caller that needs its structure must
     * decode it and handle null itself.
     */
    private String ATTACH_JSONSTR;
    private String AUTHOR;
    private Object BACK_TO_DRAFT_URL;
    private Object BANNER_COVER;
    private Object CATEGORY_CODE;
    /**
     * COMMENT_COUNT, FAV_COUNT, LIKE_COUNT and READ_COUNT are int, so a count never set reads as 0
     * and cannot be told apart from a real zero.
     */
    private int COMMENT_COUNT;
    /**
     * Returned exactly as stored, with no escaping, trimming or length check in this class.
     */
    private String CONTENT;
    /**
     * Object, while CONTENT is a String, so one cannot stand in for the other without a type check
     * and conversion.
     */
    private Object CONTENT_ORAGINAL;
    private String COVER_IMG_URL;
    private Object C_TYPE;
    private Object END_TIME;
    private int FAV_COUNT;
    private Object H5_URL;
    /**
     * int identifier that reads 0 on an unset bean, so a 0 here does not by itself show that a
     * real record was loaded.
     */
    private int ID;
    private Object LABEL;
    private String LAST_MODIFY_TIME;
    private int LIKE_COUNT;
    private Object ORAGINAL_IMG_URL;
    private String ORG_CODE;
    /**
     * Primitive int, so a missing value shows as 0, whereas HotCityBean keeps ORG_ID as a nullable
     * Integer.
     */
    private int ORG_ID;
    private Object PC_URL;
    /**
     * Object here but int in ArticleBean; turning it into an int requires a null check and a cast
     * or parse chosen by its runtime type.
     */
    private Object PLATFORM_ARTICAL_ID;
    private int PLATFORM_ID;
    private Object PRICE;
    /**
     * A String rather than an enum or boolean, so any check on it must match the exact stored
     * text; nothing here limits its values.
     */
    private String PUBLISH_STATUS;
    private String PUBLISH_TIME;
    private int READ_COUNT;
    private Object RECRUIT_END_TIME;
    private Object SCORE;
    /**
     * Primitive int defaulting to 0, while BannerBean declares SORT as Object that can be null.
     */
    private int SORT;
    private String SOURCE;
    /**
     * START_TIME and END_TIME are Object here, while ArticleBean declares both as String.
     */
    private Object START_TIME;
    private String SUMMARY;
    private Object TEACHER;
    private String TITLE;
    /**
     * A String here, whereas BannerBean declares TYPE as int, so the same name does not mean the
     * same kind of value across these beans.
     */
    private String TYPE;
    private String UNIQUE_CODE;

    public String getAUTHOR() {
        return AUTHOR;
    }

    public void setAUTHOR(String AUTHOR) {
        this.AUTHOR = AUTHOR;
    }

    public String getSUMMARY() {
        return SUMMARY;
    }

    public void setSUMMARY(String SUMMARY) {
        this.SUMMARY = SUMMARY;
    }

    public String getLAST_MODIFY_TIME() {
        return LAST_MODIFY_TIME;
    }

    public void setLAST_MODIFY_TIME(String LAST_MODIFY_TIME) {
        this.LAST_MODIFY_TIME = LAST_MODIFY_TIME;
    }

    public Object getPRICE() {
        return PRICE;
    }

    public void setPRICE(Object PRICE) {
        this.PRICE = PRICE;
    }

    public Object getPC_URL() {
        return PC_URL;
    }

    public void setPC_URL(Object PC_URL) {
        this.PC_URL = PC_URL;
    }

    public Object getPLATFORM_ARTICAL_ID() {
        return PLATFORM_ARTICAL_ID;
    }

    public void setPLATFORM_ARTICAL_ID(Object PLATFORM_ARTICAL_ID) {
        this.PLATFORM_ARTICAL_ID = PLATFORM_ARTICAL_ID;
    }

    public Object getRECRUIT_END_TIME() {
        return RECRUIT_END_TIME;
    }

    public void setRECRUIT_END_TIME(Object RECRUIT_END_TIME) {
        this.RECRUIT_END_TIME = RECRUIT_END_TIME;
    }

    public Object getAREA_CODE() {
        return AREA_CODE;
    }

    public void setAREA_CODE(Object AREA_CODE) {
        this.AREA_CODE = AREA_CODE;
    }

    public int getCOMMENT_COUNT() {
        return COMMENT_COUNT;
    }

    public void setCOMMENT_COUNT(int COMMENT_COUNT) {
        this.COMMENT_COUNT = COMMENT_COUNT;
    }

    public String getSOURCE() {
        return SOURCE;
    }

    public void setSOURCE(String SOURCE) {
        this.SOURCE = SOURCE;
    }

    public int getSORT() {
        return SORT;
    }

    public void setSORT(int SORT) {
        this.SORT = SORT;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public int getFAV_COUNT() {
        return FAV_COUNT;
    }

    public void setFAV_COUNT(int FAV_COUNT) {
        this.FAV_COUNT = FAV_COUNT;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getADMIN_ID() {
        return ADMIN_ID;
    }

    public void setADMIN_ID(int ADMIN_ID) {
        this.ADMIN_ID = ADMIN_ID;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getATTACH_JSONSTR() {
        return ATTACH_JSONSTR;
    }

    public void setATTACH_JSONSTR(String ATTACH_JSONSTR) {
        this.ATTACH_JSONSTR = ATTACH_JSONSTR;
    }

    public Object getC_TYPE() {
        return C_TYPE;
    }

    public void setC_TYPE(Object C_TYPE) {
        this.C_TYPE = C_TYPE;
    }

    public String getCOVER_IMG_URL() {
        return COVER_IMG_URL;
    }

    public void setCOVER_IMG_URL(String COVER_IMG_URL) {
        this.COVER_IMG_URL = COVER_IMG_URL;
    }

    public Object getSCORE() {
        return SCORE;
    }

    public void setSCORE(Object SCORE) {
        this.SCORE = SCORE;
    }

    public Object getORAGINAL_IMG_URL() {
        return ORAGINAL_IMG_URL;
    }

    public void setORAGINAL_IMG_URL(Object ORAGINAL_IMG_URL) {
        this.ORAGINAL_IMG_URL = ORAGINAL_IMG_URL;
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

    public Object getLABEL() {
        return LABEL;
    }

    public void setLABEL(Object LABEL) {
        this.LABEL = LABEL;
    }

    public String getPUBLISH_STATUS() {
        return PUBLISH_STATUS;
    }

    public void setPUBLISH_STATUS(String PUBLISH_STATUS) {
        this.PUBLISH_STATUS = PUBLISH_STATUS;
    }

    public String getADD_TIME() {
        return ADD_TIME;
    }

    public void setADD_TIME(String ADD_TIME) {
        this.ADD_TIME = ADD_TIME;
    }

    public Object getSTART_TIME() {
        return START_TIME;
    }

    public void setSTART_TIME(Object START_TIME) {
        this.START_TIME = START_TIME;
    }

    public int getORG_ID() {
        return ORG_ID;
    }

    public void setORG_ID(int ORG_ID) {
        this.ORG_ID = ORG_ID;
    }

    public Object getCATEGORY_CODE() {
        return CATEGORY_CODE;
    }

    public void setCATEGORY_CODE(Object CATEGORY_CODE) {
        this.CATEGORY_CODE = CATEGORY_CODE;
    }

    public Object getH5_URL() {
        return H5_URL;
    }

    public void setH5_URL(Object H5_URL) {
        this.H5_URL = H5_URL;
    }

    public int getREAD_COUNT() {
        return READ_COUNT;
    }

    public void setREAD_COUNT(int READ_COUNT) {
        this.READ_COUNT = READ_COUNT;
    }

    public Object getBACK_TO_DRAFT_URL() {
        return BACK_TO_DRAFT_URL;
    }

    public void setBACK_TO_DRAFT_URL(Object BACK_TO_DRAFT_URL) {
        this.BACK_TO_DRAFT_URL = BACK_TO_DRAFT_URL;
    }

    public String getUNIQUE_CODE() {
        return UNIQUE_CODE;
    }

    public void setUNIQUE_CODE(String UNIQUE_CODE) {
        this.UNIQUE_CODE = UNIQUE_CODE;
    }

    public Object getCONTENT_ORAGINAL() {
        return CONTENT_ORAGINAL;
    }

    public void setCONTENT_ORAGINAL(Object CONTENT_ORAGINAL) {
        this.CONTENT_ORAGINAL = CONTENT_ORAGINAL;
    }

    public String getPUBLISH_TIME() {
        return PUBLISH_TIME;
    }

    public void setPUBLISH_TIME(String PUBLISH_TIME) {
        this.PUBLISH_TIME = PUBLISH_TIME;
    }

    public String getORG_CODE() {
        return ORG_CODE;
    }

    public void setORG_CODE(String ORG_CODE) {
        this.ORG_CODE = ORG_CODE;
    }

    public int getLIKE_COUNT() {
        return LIKE_COUNT;
    }

    public void setLIKE_COUNT(int LIKE_COUNT) {
        this.LIKE_COUNT = LIKE_COUNT;
    }

    public Object getBANNER_COVER() {
        return BANNER_COVER;
    }

    public void setBANNER_COVER(Object BANNER_COVER) {
        this.BANNER_COVER = BANNER_COVER;
    }

    public Object getEND_TIME() {
        return END_TIME;
    }

    public void setEND_TIME(Object END_TIME) {
        this.END_TIME = END_TIME;
    }

    public int getPLATFORM_ID() {
        return PLATFORM_ID;
    }

    public void setPLATFORM_ID(int PLATFORM_ID) {
        this.PLATFORM_ID = PLATFORM_ID;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }
}
