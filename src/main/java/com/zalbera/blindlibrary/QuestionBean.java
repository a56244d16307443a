/*
 * Holds one questionnaire record: its ids, name, description, expected duration, status, audit
 * fields, the linked survey and its topic list. It has no logic; each field has a getter, and
 * every field except topics also has a setter, while the nested QsSurveyBean carries the survey
 * details. Values are stored and returned unchanged, so any check on ranges or nulls is left to
 * the code that fills or reads the bean.
 */
package com.zalbera.blindlibrary;

import com.zalbera.blindlibrary.bean.QuestionTopicBean;

import java.util.List;

public class QuestionBean {

    /**
     * The int ids and counts default to 0 when never set, so 0 cannot be told apart from an absent
     * value.
     */
    private int questionId;
    private int templateId;
    private String questionName;
    private String questionDesc;
    /**
     * Duration is a plain int, and this class fixes no unit for it.
     */
    private int antipateDuration;
    private int status;
    private int addUserId;
    /**
     * Times are kept as raw strings, not parsed dates, so comparing or formatting them is up to
     * the caller.
     */
    private String addTime;
    private int modifyUserId;
    private String modifyTime;
    private int activityId;
    /**
     * The nested survey is null until it is set, so callers must check it before reading its
     * fields.
     */
    private QsSurveyBean qsSurvey;
    /**
     * No setter exists for topics, so from Java code it can only be read; it stays null until the
     * field is written some other way.
     */
    private List<QuestionTopicBean> topics;

    public int getQuestionId() {
        return questionId;
    }

    /**
     * Setters replace the value without any check, so negative or zero ids are accepted.
     */
    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public int getAntipateDuration() {
        return antipateDuration;
    }

    public void setAntipateDuration(int antipateDuration) {
        this.antipateDuration = antipateDuration;
    }

    /**
     * status is a bare int, and this class gives its values no meaning.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAddUserId() {
        return addUserId;
    }

    public void setAddUserId(int addUserId) {
        this.addUserId = addUserId;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public int getModifyUserId() {
        return modifyUserId;
    }

    public void setModifyUserId(int modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public QsSurveyBean getQsSurvey() {
        return qsSurvey;
    }

    public void setQsSurvey(QsSurveyBean qsSurvey) {
        this.qsSurvey = qsSurvey;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it also change this
     * bean.
     */
    public List<QuestionTopicBean> getTopics() {
        return topics;
    }

    /**
     * Holds the survey details attached to a question. Almost every field is typed Object, so a
     * stored value keeps its own runtime type and readers must check or cast it before use;
     * addTime is the one String.
     */
    public static class QsSurveyBean {

        private Object id;
        private Object platformId;
        private Object uniqueCode;
        private Object type;
        private Object orgId;
        private Object orgCode;
        private Object orgName;
        private Object adminId;
        private Object title;
        private Object summary;
        private Object source;
        private Object author;
        private Object content;
        private Object coverImgUrl;
        private Object label;
        /**
         * readCount and favCount are untyped, so doing arithmetic on them needs a check of the
         * stored type and then a cast to a numeric type.
         */
        private Object readCount;
        private Object favCount;
        /**
         * h5Url and pcUrl are also stored as Object, so a caller that needs text must first check
         * that the value is a String.
         */
        private Object h5Url;
        private Object pcUrl;
        private Object sort;
        private Object areaCode;
        /**
         * Unlike the String addTime, startTime and endTime are untyped, so a time-range check
         * cannot assume what type they hold.
         */
        private Object startTime;
        private Object endTime;
        /**
         * This is the only field with a fixed type in this class, so its getter can be used
         * without a cast.
         */
        private String addTime;
        private Object lastModifyTime;
        private Object publishStatus;
        /**
         * Flag-like fields such as isDelete are untyped, so equality checks must account for the
         * stored runtime type; == on Object compares references, not values.
         */
        private Object isDelete;
        private Object publishTime;
        private Object status;
        private Object surveyIntrs;
        private Object intrJson;
        private Object simpleFlag;

        /**
         * Getters return the stored value as is, with no cast and no default.
         */
        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getPlatformId() {
            return platformId;
        }

        public void setPlatformId(Object platformId) {
            this.platformId = platformId;
        }

        public Object getUniqueCode() {
            return uniqueCode;
        }

        public void setUniqueCode(Object uniqueCode) {
            this.uniqueCode = uniqueCode;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public Object getOrgId() {
            return orgId;
        }

        public void setOrgId(Object orgId) {
            this.orgId = orgId;
        }

        public Object getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(Object orgCode) {
            this.orgCode = orgCode;
        }

        public Object getOrgName() {
            return orgName;
        }

        public void setOrgName(Object orgName) {
            this.orgName = orgName;
        }

        public Object getAdminId() {
            return adminId;
        }

        public void setAdminId(Object adminId) {
            this.adminId = adminId;
        }

        public Object getTitle() {
            return title;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

        public Object getSummary() {
            return summary;
        }

        public void setSummary(Object summary) {
            this.summary = summary;
        }

        public Object getSource() {
            return source;
        }

        public void setSource(Object source) {
            this.source = source;
        }

        public Object getAuthor() {
            return author;
        }

        public void setAuthor(Object author) {
            this.author = author;
        }

        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public Object getCoverImgUrl() {
            return coverImgUrl;
        }

        public void setCoverImgUrl(Object coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public Object getLabel() {
            return label;
        }

        public void setLabel(Object label) {
            this.label = label;
        }

        public Object getReadCount() {
            return readCount;
        }

        public void setReadCount(Object readCount) {
            this.readCount = readCount;
        }

        public Object getFavCount() {
            return favCount;
        }

        public void setFavCount(Object favCount) {
            this.favCount = favCount;
        }

        public Object getH5Url() {
            return h5Url;
        }

        public void setH5Url(Object h5Url) {
            this.h5Url = h5Url;
        }

        public Object getPcUrl() {
            return pcUrl;
        }

        public void setPcUrl(Object pcUrl) {
            this.pcUrl = pcUrl;
        }

        public Object getSort() {
            return sort;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public Object getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(Object areaCode) {
            this.areaCode = areaCode;
        }

        public Object getStartTime() {
            return startTime;
        }

        public void setStartTime(Object startTime) {
            this.startTime = startTime;
        }

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public Object getLastModifyTime() {
            return lastModifyTime;
        }

        public void setLastModifyTime(Object lastModifyTime) {
            this.lastModifyTime = lastModifyTime;
        }

        public Object getPublishStatus() {
            return publishStatus;
        }

        public void setPublishStatus(Object publishStatus) {
            this.publishStatus = publishStatus;
        }

        public Object getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(Object isDelete) {
            this.isDelete = isDelete;
        }

        public Object getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(Object publishTime) {
            this.publishTime = publishTime;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getSurveyIntrs() {
            return surveyIntrs;
        }

        public void setSurveyIntrs(Object surveyIntrs) {
            this.surveyIntrs = surveyIntrs;
        }

        public Object getIntrJson() {
            return intrJson;
        }

        public void setIntrJson(Object intrJson) {
            this.intrJson = intrJson;
        }

        /**
         * Like the other untyped fields, simpleFlag returns null when it was never set.
         */
        public Object getSimpleFlag() {
            return simpleFlag;
        }

        public void setSimpleFlag(Object simpleFlag) {
            this.simpleFlag = simpleFlag;
        }
    }
}
