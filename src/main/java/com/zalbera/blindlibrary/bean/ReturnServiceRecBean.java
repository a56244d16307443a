/*
 * Holds one page of records as a tree of plain mutable objects. ReturnServiceRecBean wraps a
 * ResultBeanX, which wraps a PageBean; the PageBean's list holds ResultBean records, and each
 * record may point at one VolEventBean carrying a list of EventDescsBean title and description
 * pairs. Every method in every class here only stores or returns one field: nothing validates,
 * copies, converts or computes, and no field is derived from another. To reach a record, call
 * getResult(), then getPage(), then getResult() again, then index the list; any step can return
 * null, because reference fields stay null until their setter runs.
 */
package com.zalbera.blindlibrary.bean;

import com.zalbera.blindlibrary.common.BaseEntity;

import java.util.List;

/**
 * Top of the tree. It adds only the result field to what BaseEntity provides, so the page and its
 * records can only be reached through getResult().
 */
public class ReturnServiceRecBean extends BaseEntity{

    /**
     * Null until setResult runs, because there is no constructor that fills it. A caller chaining
     * getResult().getPage() must null-check each level first.
     */
    private ResultBeanX result;

    /**
     * Returns the same ResultBeanX instance that was stored, not a copy, so changes made through
     * the returned object show up for every holder of this bean.
     */
    public ResultBeanX getResult() {
        return result;
    }

    /**
     * Stores whatever reference is passed, null included, and replaces the previous wrapper whole;
     * nothing checks that the new wrapper has a page.
     */
    public void setResult(ResultBeanX result) {
        this.result = result;
    }

    /**
     * A wrapper whose only content is one PageBean. Being a static nested class, it can be created
     * without a ReturnServiceRecBean instance and attached later with setResult.
     */
    public static class ResultBeanX {

        /**
         * Null by default, so getPage() returns null on a freshly created wrapper until setPage is
         * called.
         */
        private PageBean page;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        /**
         * Paging figures plus the list of records for one page. The numeric fields are independent
         * plain ints and nothing here keeps them consistent with each other or with the list. For
         * example, if totalCount is set to 45 and pageSize to 10, totalPages still reads 0 until
         * setTotalPages(5) is called.
         */
        public static class PageBean {
            /**
             * limit is stored apart from pageSize, with no code tying the two together, so each
             * must be set on its own if both are read.
             */
            private int limit;
            /**
             * A raw string with no parsing or check, so any text is kept as given, including an
             * empty string or null; sortable below is handled the same way.
             */
            private String order;
            /**
             * The overall record count is a separate value from the size of the result list. A
             * page holding 10 records can report 45 here, and nothing checks either figure against
             * the other.
             */
            private int totalCount;
            /**
             * pageNo and offset are both stored as given; no code computes offset from (pageNo -
             * 1) * pageSize. For example, pageNo 3 with pageSize 10 would suggest offset 20, but
             * offset keeps whatever was set, 0 by default.
             */
            private int pageNo;
            private String sortable;
            private int pageSize;
            private int offset;
            /**
             * A plain int with the same default of 0 as the other counters; no method here reads
             * or changes it apart from its own accessors.
             */
            private int first;
            private int totalPages;

            /**
             * The records of this page. It is null until set and is held by reference, so the list
             * passed to setResult is the same object that getResult returns, and later adds or
             * removes through either holder show up in both.
             */
            private List<ResultBean> result;

            /**
             * The accessors below each read or write exactly one field. Calling them in any order
             * gives the same state, because no setter looks at or changes another field.
             */
            public int getLimit() {
                return limit;
            }

            public void setLimit(int limit) {
                this.limit = limit;
            }

            public String getOrder() {
                return order;
            }

            public void setOrder(String order) {
                this.order = order;
            }

            /**
             * Returns only the stored count. It is not the size of getResult(), which may be
             * shorter, longer or null.
             */
            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public int getPageNo() {
                return pageNo;
            }

            public void setPageNo(int pageNo) {
                this.pageNo = pageNo;
            }

            public String getSortable() {
                return sortable;
            }

            public void setSortable(String sortable) {
                this.sortable = sortable;
            }

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public int getOffset() {
                return offset;
            }

            public void setOffset(int offset) {
                this.offset = offset;
            }

            public int getFirst() {
                return first;
            }

            public void setFirst(int first) {
                this.first = first;
            }

            /**
             * Returns only what setTotalPages stored; it is not derived here from totalCount and
             * pageSize. For example, 45 records at 10 per page would be 5 pages, but this still
             * returns 0 until 5 is set.
             */
            public int getTotalPages() {
                return totalPages;
            }

            public void setTotalPages(int totalPages) {
                this.totalPages = totalPages;
            }

            /**
             * Can return null as well as an empty list, so loop over it only after a null check.
             */
            public List<ResultBean> getResult() {
                return result;
            }

            /**
             * Accepts null, an empty list or a list of any length. The size is not checked against
             * pageSize or limit, and the list is not copied.
             */
            public void setResult(List<ResultBean> result) {
                this.result = result;
            }

            /**
             * One record on the page. It mixes ids, display names, time strings and counters with
             * an optional nested VolEventBean. The flat eventId and eventName here and the nested
             * volEvent's id and eventName are separate fields that nothing keeps in step.
             */
            public static class ResultBean {
                /**
                 * The int ids default to 0, so a record whose applyId, id, eventId, postId,
                 * volunteerId or user ids were never set reads as 0, and an unset id cannot be
                 * told apart from a real 0.
                 */
                private int applyId;
                /**
                 * Plain time values are kept as strings with no parsing or format check. Any
                 * comparison or sort on them works on the text, not on a parsed time.
                 */
                private String auditTime;
                /**
                 * Each Start and End companion of a time field is typed Object, so it accepts a
                 * value of any type or null. A reader must check the type with instanceof before
                 * casting, and nothing compares Start with End or with the matching plain time
                 * string.
                 */
                private Object auditTimeEnd;
                private Object auditTimeStart;
                private int auditUserId;
                private String auditUserName;
                private String createTime;
                private Object createTimeEnd;
                private Object createTimeStart;
                private int createUserId;
                private String createUserName;
                /**
                 * Free text with no allowed set of values checked here.
                 */
                private String dataSource;
                private int eventId;
                private String eventName;
                private int id;
                /**
                 * Held as text rather than as a boolean; no code here reads or interprets its
                 * value.
                 */
                private String isDelete;
                private String modifyTime;
                private Object modifyTimeEnd;
                private Object modifyTimeStart;
                private int modifyUserId;
                private String modifyUserName;
                private int postId;
                private String postName;
                private String serviceEndTime;
                private String serviceStartTime;
                /**
                 * serviceTime, serviceStartTime and serviceEndTime are three independent strings;
                 * none is computed from the other two, so changing the start or end leaves
                 * serviceTime as it was.
                 */
                private String serviceTime;
                /**
                 * serviceTimes is an int, but totalServiceTimes and totalServiceTime are strings.
                 * Adding a record's count to a total therefore needs the string parsed first, and
                 * nothing here keeps either total equal to a sum of per-record values.
                 */
                private int serviceTimes;
                /**
                 * status, typed Object, and statu, typed String, are two distinct fields with
                 * their own accessors; writing one leaves the other unchanged.
                 */
                private Object status;
                private String totalServiceTime;
                private String totalServiceTimes;

                /**
                 * An optional nested event. It is null unless setVolEvent is called, so a chain
                 * such as getVolEvent().getEventName() needs a null check first.
                 */
                private VolEventBean volEvent;
                /**
                 * volunteer is typed Object and is not linked to volunteerId below; setting one
                 * does not update the other.
                 */
                private Object volunteer;
                private int volunteerId;
                private String statu;

                /**
                 * Each accessor from here down only reads or writes its own field, so their order
                 * in the class carries no meaning.
                 */
                public Object getModifyTimeEnd() {
                   return modifyTimeEnd;
               }
               public void setModifyTimeEnd(Object modifyTimeEnd) {
                   this.modifyTimeEnd = modifyTimeEnd;
               }
                public int getApplyId() {
                    return applyId;
                }

                public void setApplyId(int applyId) {
                    this.applyId = applyId;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getDataSource() {
                    return dataSource;
                }

                public void setDataSource(String dataSource) {
                    this.dataSource = dataSource;
                }

                /**
                 * Returns whatever was stored, of any type, or null; a caller must cast it to use
                 * it as anything more specific.
                 */
                public Object getVolunteer() {
                    return volunteer;
                }

                public void setVolunteer(Object volunteer) {
                    this.volunteer = volunteer;
                }

                public Object getCreateTimeEnd() {
                    return createTimeEnd;
                }

                public void setCreateTimeEnd(Object createTimeEnd) {
                    this.createTimeEnd = createTimeEnd;
                }

                public String getTotalServiceTime() {
                    return totalServiceTime;
                }

                public void setTotalServiceTime(String totalServiceTime) {
                    this.totalServiceTime = totalServiceTime;
                }

                public Object getAuditTimeEnd() {
                    return auditTimeEnd;
                }

                public void setAuditTimeEnd(Object auditTimeEnd) {
                    this.auditTimeEnd = auditTimeEnd;
                }

                /**
                 * Returns the stored count: 0 both when it was set to 0 and when it was never set.
                 */
                public int getServiceTimes() {
                    return serviceTimes;
                }

                public void setServiceTimes(int serviceTimes) {
                    this.serviceTimes = serviceTimes;
                }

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

                /**
                 * Returns the nested event by reference, so edits made to it change the event as
                 * seen through this record.
                 */
                public VolEventBean getVolEvent() {
                    return volEvent;
                }

                public void setVolEvent(VolEventBean volEvent) {
                    this.volEvent = volEvent;
                }

                /**
                 * A string rather than a number, so it returns text exactly as stored, or null,
                 * with no numeric conversion.
                 */
                public String getTotalServiceTimes() {
                    return totalServiceTimes;
                }

                public void setTotalServiceTimes(String totalServiceTimes) {
                    this.totalServiceTimes = totalServiceTimes;
                }

                public String getCreateUserName() {
                    return createUserName;
                }

                public void setCreateUserName(String createUserName) {
                    this.createUserName = createUserName;
                }

                public String getModifyUserName() {
                    return modifyUserName;
                }

                public void setModifyUserName(String modifyUserName) {
                    this.modifyUserName = modifyUserName;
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

                public String getServiceTime() {
                    return serviceTime;
                }

                public void setServiceTime(String serviceTime) {
                    this.serviceTime = serviceTime;
                }

                public String getAuditTime() {
                    return auditTime;
                }

                public void setAuditTime(String auditTime) {
                    this.auditTime = auditTime;
                }

                public String getServiceStartTime() {
                    return serviceStartTime;
                }

                public void setServiceStartTime(String serviceStartTime) {
                    this.serviceStartTime = serviceStartTime;
                }

                public String getModifyTime() {
                    return modifyTime;
                }

                public void setModifyTime(String modifyTime) {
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

                /**
                 * Returns an Object of whatever type was stored, or null, and it is independent of
                 * getStatu().
                 */
                public Object getStatus() {
                    return status;
                }

                public void setStatus(Object status) {
                    this.status = status;
                }

                public Object getCreateTimeStart() {
                    return createTimeStart;
                }

                public void setCreateTimeStart(Object createTimeStart) {
                    this.createTimeStart = createTimeStart;
                }

                public String getServiceEndTime() {
                    return serviceEndTime;
                }

                public void setServiceEndTime(String serviceEndTime) {
                    this.serviceEndTime = serviceEndTime;
                }

                public int getPostId() {
                    return postId;
                }

                public void setPostId(int postId) {
                    this.postId = postId;
                }

                /**
                 * Unrelated to getVolunteer(): this reads only the int field, which stays 0 unless
                 * setVolunteerId was called.
                 */
                public int getVolunteerId() {
                    return volunteerId;
                }

                public void setVolunteerId(int volunteerId) {
                    this.volunteerId = volunteerId;
                }

                public Object getModifyTimeStart() {
                    return modifyTimeStart;
                }

                public void setModifyTimeStart(Object modifyTimeStart) {
                    this.modifyTimeStart = modifyTimeStart;
                }

                public int getModifyUserId() {
                    return modifyUserId;
                }

                public void setModifyUserId(int modifyUserId) {
                    this.modifyUserId = modifyUserId;
                }

                public int getAuditUserId() {
                    return auditUserId;
                }

                public void setAuditUserId(int auditUserId) {
                    this.auditUserId = auditUserId;
                }

                public String getEventName() {
                    return eventName;
                }

                public void setEventName(String eventName) {
                    this.eventName = eventName;
                }

                /**
                 * Reads only the String field statu. A value stored with setStatus is not
                 * reflected here.
                 */
                public String getStatu() {
                    return statu;
                }

                public void setStatu(String statu) {
                    this.statu = statu;
                }

                /**
                 * Describes the event a record refers to. Most of its structured members, such as
                 * eventApplies, eventPosts, organize, volTeam and serviceRec, are typed Object, so
                 * no shape is enforced on them; only eventDescs has a concrete element type. The
                 * boolean flags use isX getters and default to false.
                 */
                public static class VolEventBean {
                    /**
                     * activeState is a String while activeStates is an Object; they are separate
                     * fields and neither is filled from the other.
                     */
                    private String activeState;
                    private Object activeStates;
                    /**
                     * Primitive booleans start as false, so a flag that was never set reads the
                     * same as one set to false; the same holds for applyFlag and serviceFlag.
                     */
                    private boolean answerFlag;
                    private boolean applyFlag;
                    /**
                     * areaCode and areaName are both typed Object, so they can hold a value of any
                     * type or null, and they are not checked against each other.
                     */
                    private Object areaCode;
                    private Object areaName;
                    private String auditTime;
                    private Object auditTimeEnd;
                    private Object auditTimeStart;
                    private int auditUserId;
                    private String auditUserName;
                    private Object boundTeamFlag;
                    private String createDate;
                    private String createTime;
                    private Object createTimeEnd;
                    private Object createTimeStart;
                    /**
                     * createUser, createUserId and createUserName are three separate fields; none
                     * of them is derived from another, and createDate below is likewise
                     * independent of createTime.
                     */
                    private String createUser;
                    private int createUserId;
                    private String createUserName;
                    private String dataSource;
                    private String eventAddr;
                    private Object eventApplies;
                    private Object eventApply;
                    private String eventDesc;
                    private Object eventDesire;
                    private Object eventDynamics;
                    private String eventEndDate;
                    private Object eventInitiator;
                    private Object eventLink;
                    private String eventName;
                    private String eventPhoto;
                    private Object eventPosts;
                    private String eventStartDate;
                    private Object eventTeamRef;
                    private Object hasRecruitNum;
                    /**
                     * This is the event's own id. It is not tied to the enclosing record's
                     * eventId, and the two can differ unless whoever builds the objects sets them
                     * equal.
                     */
                    private int id;
                    private String isDelete;
                    private String lastModifyDate;
                    private String modifyTime;
                    private Object modifyTimeEnd;
                    private Object modifyTimeStart;
                    /**
                     * Unlike auditUserId and createUserId in this class, and unlike the int
                     * modifyUserId in ResultBean, this one is typed Object. It can therefore hold
                     * null or a non-numeric value, and the reader must cast it.
                     */
                    private Object modifyUserId;
                    private String modifyUserName;
                    private Object orgRef;
                    private Object organize;
                    /**
                     * planRecruitNum, hasRecruitNum and recruitRate are all typed Object, so no
                     * arithmetic is possible without a cast, and recruitRate is never computed
                     * here from the other two.
                     */
                    private Object planRecruitNum;
                    private Object postDataJson;
                    private String publishDate;
                    private Object publishDateEnd;
                    private Object publishDateStart;
                    private int questionId;
                    private String questionName;
                    private String recruitEndDate;
                    private Object recruitRate;
                    private String recruitStartDate;
                    /**
                     * score and questionId are plain ints with a default of 0; questionName is a
                     * separate string that is not looked up from questionId.
                     */
                    private int score;
                    private boolean serviceFlag;
                    private Object serviceRec;
                    private String serviceTime;
                    /**
                     * As in ResultBean, statu (String) and status (Object) are distinct fields
                     * with separate accessors.
                     */
                    private String statu;
                    private Object status;
                    private Object teamMember;
                    /**
                     * Typed Object, so its value is kept in whatever form it was given; no format
                     * is checked.
                     */
                    private Object telphone;
                    private String uniqueCode;
                    private Object volTeam;
                    private String volunteerProted;

                    /**
                     * Title and description entries for the event. It is null until set and is
                     * stored by reference, not copied.
                     */
                    private List<EventDescsBean> eventDescs;

                    public Object getEventTeamRef() {
                        return eventTeamRef;
                    }

                    public void setEventTeamRef(Object eventTeamRef) {
                        this.eventTeamRef = eventTeamRef;
                    }

                    public int getScore() {
                        return score;
                    }

                    public void setScore(int score) {
                        this.score = score;
                    }

                    public String getEventEndDate() {
                        return eventEndDate;
                    }

                    public void setEventEndDate(String eventEndDate) {
                        this.eventEndDate = eventEndDate;
                    }

                    public String getActiveState() {
                        return activeState;
                    }

                    public void setActiveState(String activeState) {
                        this.activeState = activeState;
                    }

                    public Object getAuditTimeEnd() {
                        return auditTimeEnd;
                    }

                    public void setAuditTimeEnd(Object auditTimeEnd) {
                        this.auditTimeEnd = auditTimeEnd;
                    }

                    public Object getTelphone() {
                        return telphone;
                    }

                    public void setTelphone(Object telphone) {
                        this.telphone = telphone;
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

                    public String getAuditTime() {
                        return auditTime;
                    }

                    public void setAuditTime(String auditTime) {
                        this.auditTime = auditTime;
                    }

                    public Object getEventDesire() {
                        return eventDesire;
                    }

                    public void setEventDesire(Object eventDesire) {
                        this.eventDesire = eventDesire;
                    }

                    public String getRecruitEndDate() {
                        return recruitEndDate;
                    }

                    public void setRecruitEndDate(String recruitEndDate) {
                        this.recruitEndDate = recruitEndDate;
                    }

                    public Object getEventLink() {
                        return eventLink;
                    }

                    public void setEventLink(Object eventLink) {
                        this.eventLink = eventLink;
                    }

                    /**
                     * The boolean getters use the isX naming form rather than getX. Any code that
                     * looks up accessors by name must expect isApplyFlag, isServiceFlag and
                     * isAnswerFlag.
                     */
                    public boolean isApplyFlag() {
                        return applyFlag;
                    }

                    public void setApplyFlag(boolean applyFlag) {
                        this.applyFlag = applyFlag;
                    }

                    public String getModifyTime() {
                        return modifyTime;
                    }

                    public void setModifyTime(String modifyTime) {
                        this.modifyTime = modifyTime;
                    }

                    public String getPublishDate() {
                        return publishDate;
                    }

                    public void setPublishDate(String publishDate) {
                        this.publishDate = publishDate;
                    }

                    public int getCreateUserId() {
                        return createUserId;
                    }

                    public void setCreateUserId(int createUserId) {
                        this.createUserId = createUserId;
                    }

                    public String getEventDesc() {
                        return eventDesc;
                    }

                    public void setEventDesc(String eventDesc) {
                        this.eventDesc = eventDesc;
                    }

                    public String getEventAddr() {
                        return eventAddr;
                    }

                    public void setEventAddr(String eventAddr) {
                        this.eventAddr = eventAddr;
                    }

                    /**
                     * Returns the stored Object unchanged. A numeric reader must check its type
                     * first, because a value of any type, or null, may be stored.
                     */
                    public Object getPlanRecruitNum() {
                        return planRecruitNum;
                    }

                    public void setPlanRecruitNum(Object planRecruitNum) {
                        this.planRecruitNum = planRecruitNum;
                    }

                    public Object getStatus() {
                        return status;
                    }

                    public void setStatus(Object status) {
                        this.status = status;
                    }

                    public Object getPublishDateEnd() {
                        return publishDateEnd;
                    }

                    public void setPublishDateEnd(Object publishDateEnd) {
                        this.publishDateEnd = publishDateEnd;
                    }

                    public Object getCreateTimeStart() {
                        return createTimeStart;
                    }

                    public void setCreateTimeStart(Object createTimeStart) {
                        this.createTimeStart = createTimeStart;
                    }

                    public Object getEventApplies() {
                        return eventApplies;
                    }

                    public void setEventApplies(Object eventApplies) {
                        this.eventApplies = eventApplies;
                    }

                    public String getEventPhoto() {
                        return eventPhoto;
                    }

                    public void setEventPhoto(String eventPhoto) {
                        this.eventPhoto = eventPhoto;
                    }

                    public String getEventStartDate() {
                        return eventStartDate;
                    }

                    public void setEventStartDate(String eventStartDate) {
                        this.eventStartDate = eventStartDate;
                    }

                    public Object getTeamMember() {
                        return teamMember;
                    }

                    public void setTeamMember(Object teamMember) {
                        this.teamMember = teamMember;
                    }

                    public Object getEventApply() {
                        return eventApply;
                    }

                    public void setEventApply(Object eventApply) {
                        this.eventApply = eventApply;
                    }

                    public Object getServiceRec() {
                        return serviceRec;
                    }

                    public void setServiceRec(Object serviceRec) {
                        this.serviceRec = serviceRec;
                    }

                    public String getCreateUser() {
                        return createUser;
                    }

                    public void setCreateUser(String createUser) {
                        this.createUser = createUser;
                    }

                    public Object getHasRecruitNum() {
                        return hasRecruitNum;
                    }

                    public void setHasRecruitNum(Object hasRecruitNum) {
                        this.hasRecruitNum = hasRecruitNum;
                    }

                    public int getAuditUserId() {
                        return auditUserId;
                    }

                    public void setAuditUserId(int auditUserId) {
                        this.auditUserId = auditUserId;
                    }

                    public String getLastModifyDate() {
                        return lastModifyDate;
                    }

                    public void setLastModifyDate(String lastModifyDate) {
                        this.lastModifyDate = lastModifyDate;
                    }

                    public String getEventName() {
                        return eventName;
                    }

                    public void setEventName(String eventName) {
                        this.eventName = eventName;
                    }

                    public Object getEventPosts() {
                        return eventPosts;
                    }

                    public void setEventPosts(Object eventPosts) {
                        this.eventPosts = eventPosts;
                    }

                    public String getUniqueCode() {
                        return uniqueCode;
                    }

                    public void setUniqueCode(String uniqueCode) {
                        this.uniqueCode = uniqueCode;
                    }

                    public Object getModifyTimeEnd() {
                        return modifyTimeEnd;
                    }

                    public void setModifyTimeEnd(Object modifyTimeEnd) {
                        this.modifyTimeEnd = modifyTimeEnd;
                    }

                    public String getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }

                    public String getDataSource() {
                        return dataSource;
                    }

                    public void setDataSource(String dataSource) {
                        this.dataSource = dataSource;
                    }

                    public Object getPostDataJson() {
                        return postDataJson;
                    }

                    public void setPostDataJson(Object postDataJson) {
                        this.postDataJson = postDataJson;
                    }

                    public int getQuestionId() {
                        return questionId;
                    }

                    public void setQuestionId(int questionId) {
                        this.questionId = questionId;
                    }

                    public Object getCreateTimeEnd() {
                        return createTimeEnd;
                    }

                    public void setCreateTimeEnd(Object createTimeEnd) {
                        this.createTimeEnd = createTimeEnd;
                    }

                    public Object getEventInitiator() {
                        return eventInitiator;
                    }

                    public void setEventInitiator(Object eventInitiator) {
                        this.eventInitiator = eventInitiator;
                    }

                    public Object getOrganize() {
                        return organize;
                    }

                    public void setOrganize(Object organize) {
                        this.organize = organize;
                    }

                    /**
                     * Returns the event's own id, which defaults to 0 and has no link to
                     * ResultBean.getEventId().
                     */
                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getCreateUserName() {
                        return createUserName;
                    }

                    public void setCreateUserName(String createUserName) {
                        this.createUserName = createUserName;
                    }

                    public String getModifyUserName() {
                        return modifyUserName;
                    }

                    public void setModifyUserName(String modifyUserName) {
                        this.modifyUserName = modifyUserName;
                    }

                    public String getServiceTime() {
                        return serviceTime;
                    }

                    public void setServiceTime(String serviceTime) {
                        this.serviceTime = serviceTime;
                    }

                    public String getVolunteerProted() {
                        return volunteerProted;
                    }

                    public void setVolunteerProted(String volunteerProted) {
                        this.volunteerProted = volunteerProted;
                    }

                    public Object getBoundTeamFlag() {
                        return boundTeamFlag;
                    }

                    public void setBoundTeamFlag(Object boundTeamFlag) {
                        this.boundTeamFlag = boundTeamFlag;
                    }

                    public String getCreateDate() {
                        return createDate;
                    }

                    public void setCreateDate(String createDate) {
                        this.createDate = createDate;
                    }

                    public String getRecruitStartDate() {
                        return recruitStartDate;
                    }

                    public void setRecruitStartDate(String recruitStartDate) {
                        this.recruitStartDate = recruitStartDate;
                    }

                    public String getAuditUserName() {
                        return auditUserName;
                    }

                    public void setAuditUserName(String auditUserName) {
                        this.auditUserName = auditUserName;
                    }

                    public Object getAreaCode() {
                        return areaCode;
                    }

                    public void setAreaCode(Object areaCode) {
                        this.areaCode = areaCode;
                    }

                    public Object getOrgRef() {
                        return orgRef;
                    }

                    public void setOrgRef(Object orgRef) {
                        this.orgRef = orgRef;
                    }

                    public Object getModifyTimeStart() {
                        return modifyTimeStart;
                    }

                    public void setModifyTimeStart(Object modifyTimeStart) {
                        this.modifyTimeStart = modifyTimeStart;
                    }

                    /**
                     * Returns Object, not int, so a caller used to the int getter of the same name
                     * in ResultBean must cast here and handle null.
                     */
                    public Object getModifyUserId() {
                        return modifyUserId;
                    }

                    public void setModifyUserId(Object modifyUserId) {
                        this.modifyUserId = modifyUserId;
                    }

                    public Object getAreaName() {
                        return areaName;
                    }

                    public void setAreaName(Object areaName) {
                        this.areaName = areaName;
                    }

                    public Object getVolTeam() {
                        return volTeam;
                    }

                    public void setVolTeam(Object volTeam) {
                        this.volTeam = volTeam;
                    }

                    public Object getRecruitRate() {
                        return recruitRate;
                    }

                    public void setRecruitRate(Object recruitRate) {
                        this.recruitRate = recruitRate;
                    }

                    public String getQuestionName() {
                        return questionName;
                    }

                    public void setQuestionName(String questionName) {
                        this.questionName = questionName;
                    }

                    public Object getPublishDateStart() {
                        return publishDateStart;
                    }

                    public void setPublishDateStart(Object publishDateStart) {
                        this.publishDateStart = publishDateStart;
                    }

                    public boolean isServiceFlag() {
                        return serviceFlag;
                    }

                    public void setServiceFlag(boolean serviceFlag) {
                        this.serviceFlag = serviceFlag;
                    }

                    public String getStatu() {
                        return statu;
                    }

                    public void setStatu(String statu) {
                        this.statu = statu;
                    }

                    public Object getEventDynamics() {
                        return eventDynamics;
                    }

                    public void setEventDynamics(Object eventDynamics) {
                        this.eventDynamics = eventDynamics;
                    }

                    public boolean isAnswerFlag() {
                        return answerFlag;
                    }

                    public void setAnswerFlag(boolean answerFlag) {
                        this.answerFlag = answerFlag;
                    }

                    public Object getActiveStates() {
                        return activeStates;
                    }

                    public void setActiveStates(Object activeStates) {
                        this.activeStates = activeStates;
                    }

                    /**
                     * Returns the same list that was stored, or null; changes made to the returned
                     * list alter this event's entries.
                     */
                    public List<EventDescsBean> getEventDescs() {
                        return eventDescs;
                    }

                    public void setEventDescs(List<EventDescsBean> eventDescs) {
                        this.eventDescs = eventDescs;
                    }

                    /**
                     * A title and description pair. Both are plain strings, and neither has to be
                     * present, so code that renders the list should expect null in either field.
                     */
                    public static class EventDescsBean {
                        private String title;
                        private String desc;

                        public String getTitle() {
                            return title;
                        }

                        public void setTitle(String title) {
                            this.title = title;
                        }

                        public String getDesc() {
                            return desc;
                        }

                        public void setDesc(String desc) {
                            this.desc = desc;
                        }
                    }
                }
            }
        }
    }
}
