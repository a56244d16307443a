/*
 * Holds a list of application records: the outer bean extends BaseEntity and adds only a result
 * list, and each ResultBean is one record with ids, creator, auditor, times and status values.
 * Neither class checks or converts anything; getters return values and setters store them as
 * given. Fields typed Object keep whatever runtime type is put in them, so readers must check the
 * type before casting.
 */
package com.zalbera.blindlibrary;

import com.zalbera.blindlibrary.common.BaseEntity;

import java.util.List;

public class ReturnApplyBean extends BaseEntity {

    /**
     * The list is null until setResult is called, and the getter returns the same list reference,
     * not a copy, so every caller shares it.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Represents one record; its int ids default to 0 when never set, and its Object fields
     * default to null.
     */
    public static class ResultBean {

        /**
         * Times are raw strings in whatever format the source used, with no parsing done here.
         */
        private String createTime;
        /**
         * The Start/End fields for create, modify and audit are untyped and separate from the
         * single createTime, modifyTime and auditTime values, and nothing here ties a range to a
         * value.
         */
        private Object modifyTimeEnd;
        private String dataSource;
        private Object createTimeEnd;
        private String applyTime;
        private Object auditTimeEnd;
        /**
         * The record id is an int, so 0 means either unset or a real id of zero, and the class
         * cannot tell which.
         */
        private int id;
        private Object auditTimeStart;
        /**
         * isDelete is a String here, so a flag test must compare text, for example with equals,
         * rather than test a boolean.
         */
        private String isDelete;
        private String verifyRemark;
        /**
         * volEvent is untyped and may hold a nested object or null, and nothing in this class
         * reads it.
         */
        private Object volEvent;
        private String createUserName;
        private Object modifyUserName;
        private Object postName;
        /**
         * eventId and postId are ints, while eventName, postName and eventPosts are untyped, so
         * the ids always have a value (0 if unset) and the names may be null.
         */
        private int eventId;
        private String auditTime;
        private Object modifyTime;
        private int createUserId;
        private String auditUserName;
        /**
         * status is untyped while statu is a String; they are separate fields, and setting one
         * leaves the other unchanged.
         */
        private Object status;
        private Object createTimeStart;
        private String createUserImg;
        private int volunteerId;
        private int postId;
        private Object modifyTimeStart;
        /**
         * modifyUserId is Object while createUserId and auditUserId are int, so only this id can
         * be null.
         */
        private Object modifyUserId;
        private int auditUserId;
        private Object eventName;
        private String statu;
        private Object eventPosts;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getModifyTimeEnd() {
            return modifyTimeEnd;
        }

        public void setModifyTimeEnd(Object modifyTimeEnd) {
            this.modifyTimeEnd = modifyTimeEnd;
        }

        public String getDataSource() {
            return dataSource;
        }

        public void setDataSource(String dataSource) {
            this.dataSource = dataSource;
        }

        public Object getCreateTimeEnd() {
            return createTimeEnd;
        }

        public void setCreateTimeEnd(Object createTimeEnd) {
            this.createTimeEnd = createTimeEnd;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public Object getAuditTimeEnd() {
            return auditTimeEnd;
        }

        public void setAuditTimeEnd(Object auditTimeEnd) {
            this.auditTimeEnd = auditTimeEnd;
        }

        /**
         * The getter and setter pairs below neither copy nor validate anything.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getAuditTimeStart() {
            return auditTimeStart;
        }

        public void setAuditTimeStart(Object auditTimeStart) {
            this.auditTimeStart = auditTimeStart;
        }

        public String getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(String isDelete) {
            this.isDelete = isDelete;
        }

        public String getVerifyRemark() {
            return verifyRemark;
        }

        public void setVerifyRemark(String verifyRemark) {
            this.verifyRemark = verifyRemark;
        }

        public Object getVolEvent() {
            return volEvent;
        }

        public void setVolEvent(Object volEvent) {
            this.volEvent = volEvent;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public Object getModifyUserName() {
            return modifyUserName;
        }

        public void setModifyUserName(Object modifyUserName) {
            this.modifyUserName = modifyUserName;
        }

        public Object getPostName() {
            return postName;
        }

        public void setPostName(Object postName) {
            this.postName = postName;
        }

        public int getEventId() {
            return eventId;
        }

        public void setEventId(int eventId) {
            this.eventId = eventId;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public Object getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(Object modifyTime) {
            this.modifyTime = modifyTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public String getAuditUserName() {
            return auditUserName;
        }

        public void setAuditUserName(String auditUserName) {
            this.auditUserName = auditUserName;
        }

        public Object getStatus() {
            return status;
        }

        /**
         * Accepts any object, including null, and the new value replaces the previous one.
         */
        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getCreateTimeStart() {
            return createTimeStart;
        }

        public void setCreateTimeStart(Object createTimeStart) {
            this.createTimeStart = createTimeStart;
        }

        public String getCreateUserImg() {
            return createUserImg;
        }

        public void setCreateUserImg(String createUserImg) {
            this.createUserImg = createUserImg;
        }

        public int getVolunteerId() {
            return volunteerId;
        }

        public void setVolunteerId(int volunteerId) {
            this.volunteerId = volunteerId;
        }

        public int getPostId() {
            return postId;
        }

        public void setPostId(int postId) {
            this.postId = postId;
        }

        public Object getModifyTimeStart() {
            return modifyTimeStart;
        }

        public void setModifyTimeStart(Object modifyTimeStart) {
            this.modifyTimeStart = modifyTimeStart;
        }

        public Object getModifyUserId() {
            return modifyUserId;
        }

        public void setModifyUserId(Object modifyUserId) {
            this.modifyUserId = modifyUserId;
        }

        public int getAuditUserId() {
            return auditUserId;
        }

        public void setAuditUserId(int auditUserId) {
            this.auditUserId = auditUserId;
        }

        public Object getEventName() {
            return eventName;
        }

        public void setEventName(Object eventName) {
            this.eventName = eventName;
        }

        public String getStatu() {
            return statu;
        }

        /**
         * Sets statu only and is independent of setStatus.
         */
        public void setStatu(String statu) {
            this.statu = statu;
        }

        public Object getEventPosts() {
            return eventPosts;
        }

        /**
         * eventPosts is untyped, so a caller that expects a list must check with instanceof before
         * casting.
         */
        public void setEventPosts(Object eventPosts) {
            this.eventPosts = eventPosts;
        }
    }
}
