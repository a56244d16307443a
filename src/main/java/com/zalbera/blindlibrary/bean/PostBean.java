/*
 * Holds one post record as plain fields with getters and setters and no logic; unlike the other
 * beans its members use camelCase names. The two recruit counts are independent ints, and no
 * method relates one to the other.
 */
package com.zalbera.blindlibrary.bean;

public class PostBean {

    private int id;
    /**
     * isDelete and statu are Strings, not booleans or enums, so checks on them compare the stored
     * text exactly.
     */
    private String isDelete;
    /**
     * Object-typed, so any value can be set; reading it as a specific type needs a runtime type
     * check before casting.
     */
    private Object volEvent;
    /**
     * planRecruitNum and hasRecruitNum are primitive int, so each reads 0 when never set.
     */
    private int planRecruitNum;
    private String postName;
    /**
     * Primitive int, defaulting to 0 when never set, so 0 does not by itself show that an event is
     * linked.
     */
    private int eventId;
    private String postCondion;
    private String postDesc;
    private int hasRecruitNum;
    private String statu;
    /**
     * Kept as a String with no parsing or date check here, so callers must parse it before any
     * date comparison.
     */
    private String publishDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public Object getVolEvent() {
        return volEvent;
    }

    public void setVolEvent(Object volEvent) {
        this.volEvent = volEvent;
    }

    public int getPlanRecruitNum() {
        return planRecruitNum;
    }

    public void setPlanRecruitNum(int planRecruitNum) {
        this.planRecruitNum = planRecruitNum;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getPostCondion() {
        return postCondion;
    }

    public void setPostCondion(String postCondion) {
        this.postCondion = postCondion;
    }

    public String getPostDesc() {
        return postDesc;
    }

    public void setPostDesc(String postDesc) {
        this.postDesc = postDesc;
    }

    public int getHasRecruitNum() {
        return hasRecruitNum;
    }

    public void setHasRecruitNum(int hasRecruitNum) {
        this.hasRecruitNum = hasRecruitNum;
    }

    public String getStatu() {
        return statu;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }
}
