/*
 * Holds a nested tree of plain values with no logic of its own. The outer object keeps one
 * ResultBeanX, which carries paging counters and a list of ResultBean records. Each record may
 * point to a VolEventBean, which in turn may hold one EventDesireBean, one OrgRefBean and one
 * OrganizeBean. Every getter returns its field as stored and every setter overwrites it, so no
 * call order is needed and nothing is computed, validated or converted. Values are reached by
 * chaining getters, such as getResult().getResult().get(0).getVolEvent().getOrganize().getName(),
 * and any link in that chain can be null.
 */
package com.zalbera.blindlibrary.bean;

import com.zalbera.blindlibrary.common.BaseEntity;

import java.util.List;

/**
 * Top-level holder whose only added state is a single ResultBeanX reference, next to whatever
 * BaseEntity declares. A new instance has result set to null, so a chained read such as
 * getResult().getTotalCount() throws NullPointerException until setResult has been called.
 */
public class ReturnReportListBean extends BaseEntity {
    /**
     * Holds the wrapper, not the record list. The list sits one level deeper under the same name
     * result, so reaching the records takes getResult().getResult().
     */
    private ResultBeanX result;

    /**
     * Returns the stored reference itself, so changes made through the returned object show up in
     * this bean too.
     */
    public ResultBeanX getResult() {
        return result;
    }

    /**
     * Stores the reference as given, with no copy and no check. Passing null clears it.
     */
    public void setResult(ResultBeanX result) {
        this.result = result;
    }

    /**
     * A static nested class, so it can be created with new ReturnReportListBean.ResultBeanX()
     * without an enclosing instance. It bundles paging counters with one list of records, and no
     * code here ties the counters to the size of that list.
     */
    public static class ResultBeanX {
        /**
         * Each int counter reads 0 when it was never set, and that cannot be told apart from a
         * value set to 0 on purpose.
         */
        private int totalCount;
        private int pageNo;
        /**
         * sortable and order are free-form strings that default to null. Nothing here limits them
         * to a fixed set of values.
         */
        private String sortable;
        private int pageSize;
        /**
         * offset, first and limit are stored apart from pageNo and pageSize, and no setter derives
         * one from the others. A caller that changes pageNo and relies on offset must also set
         * offset itself.
         */
        private int offset;
        private int first;
        private int limit;
        /**
         * totalPages is never recalculated. For example, calling setTotalCount(25) leaves
         * totalPages at whatever was last stored, whatever pageSize holds.
         */
        private int totalPages;
        private String order;
        /**
         * The records for this level. The list may be null or empty, and its length is not
         * compared with pageSize or totalCount.
         */
        private List<ResultBean> result;

        public int getTotalCount() {
            return totalCount;
        }

        /**
         * Accepts any int, including negative values; there is no range check.
         */
        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getPageNo() {
            return pageNo;
        }

        /**
         * Stores the page number as given. Values such as 0 or -1 are accepted unchanged, and the
         * other counters are left alone.
         */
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

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getTotalPages() {
            return totalPages;
        }

        /**
         * Overwrites only totalPages; totalCount and pageSize keep their values.
         */
        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        /**
         * Returns the live list, not a copy, so adding or removing entries through it changes this
         * bean. On an empty list get(0) throws IndexOutOfBoundsException, and on a null list any
         * call throws NullPointerException.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * Keeps the caller's list instance. Later changes the caller makes to that list are seen
         * here as well.
         */
        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One record in the list. Its own fields sit beside an optional nested VolEventBean. Ids
         * such as eventId are stored apart from volEvent's id, and no code keeps them equal.
         */
        public static class ResultBean {
            /**
             * Time values are held as String or Object exactly as assigned. Nothing here parses
             * them or checks their format.
             */
            private String createTime;
            /**
             * Fields typed Object accept any value. Readers must test with instanceof or cast, and
             * a wrong cast fails with ClassCastException where it is read, not here.
             */
            private Object modifyTimeEnd;
            private String dataSource;
            private Object createTimeEnd;
            private Object createTimeStart;
            private String applyTime;
            /**
             * The audit range ends (auditTimeStart, auditTimeEnd) are Object while auditTime
             * itself is String. The three are set separately and never compared.
             */
            private Object auditTimeEnd;
            /**
             * A primitive int, so it reads 0 until set and is never null. An absent id cannot be
             * detected from this field alone.
             */
            private int id;
            private Object auditTimeStart;
            /**
             * isDelete is a String, not a boolean, so tests on it must compare its text and allow
             * for null.
             */
            private String isDelete;
            private String verifyRemark;
            /**
             * Optional nested event, null until set. Check getVolEvent() for null before chaining
             * into it.
             */
            private VolEventBean volEvent;
            private int eventId;
            /**
             * eventName here is Object, while VolEventBean.eventName is String. They are separate
             * fields, and setting one does not touch the other.
             */
            private Object eventName;
            private Object eventPosts;
            /**
             * createUserId is an int, but modifyUserId further down is Object. Only the Object one
             * can hold null.
             */
            private int createUserId;
            private String createUserName;
            /**
             * statu (String) and status (Object) are two unrelated fields. Each setter writes only
             * its own field.
             */
            private String statu;
            private int postId;
            private Object postName;
            private String createUserImg;
            private int volunteerId;
            /**
             * modifyTime is Object here but String in VolEventBean, so copying between the two
             * needs a cast or conversion.
             */
            private Object modifyTime;
            private Object modifyTimeStart;
            private Object modifyUserId;
            private String auditTime;
            private int auditUserId;
            private String auditUserName;
            private Object modifyUserName;
            private Object status;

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

            public Object getCreateTimeStart() {
                return createTimeStart;
            }

            public void setCreateTimeStart(Object createTimeStart) {
                this.createTimeStart = createTimeStart;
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
             * Returns the record's own id; it is not linked to eventId, postId or volunteerId.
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

            /**
             * Returns the same VolEventBean instance that was stored, so edits made through it
             * change this record's event.
             */
            public VolEventBean getVolEvent() {
                return volEvent;
            }

            /**
             * Stores the given instance without copying it. If several records share one
             * VolEventBean, an edit through any of them is seen by all.
             */
            public void setVolEvent(VolEventBean volEvent) {
                this.volEvent = volEvent;
            }

            public int getEventId() {
                return eventId;
            }

            public void setEventId(int eventId) {
                this.eventId = eventId;
            }

            public Object getEventName() {
                return eventName;
            }

            public void setEventName(Object eventName) {
                this.eventName = eventName;
            }

            public Object getEventPosts() {
                return eventPosts;
            }

            public void setEventPosts(Object eventPosts) {
                this.eventPosts = eventPosts;
            }

            public int getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(int createUserId) {
                this.createUserId = createUserId;
            }

            public String getCreateUserName() {
                return createUserName;
            }

            public void setCreateUserName(String createUserName) {
                this.createUserName = createUserName;
            }

            /**
             * Returns statu only. It does not fall back to status when statu is null.
             */
            public String getStatu() {
                return statu;
            }

            public void setStatu(String statu) {
                this.statu = statu;
            }

            public int getPostId() {
                return postId;
            }

            public void setPostId(int postId) {
                this.postId = postId;
            }

            public Object getPostName() {
                return postName;
            }

            public void setPostName(Object postName) {
                this.postName = postName;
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

            public Object getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(Object modifyTime) {
                this.modifyTime = modifyTime;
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

            /**
             * Returns the stored text unchanged. It is not checked against auditTimeStart or
             * auditTimeEnd.
             */
            public String getAuditTime() {
                return auditTime;
            }

            public void setAuditTime(String auditTime) {
                this.auditTime = auditTime;
            }

            public int getAuditUserId() {
                return auditUserId;
            }

            public void setAuditUserId(int auditUserId) {
                this.auditUserId = auditUserId;
            }

            public String getAuditUserName() {
                return auditUserName;
            }

            public void setAuditUserName(String auditUserName) {
                this.auditUserName = auditUserName;
            }

            public Object getModifyUserName() {
                return modifyUserName;
            }

            public void setModifyUserName(Object modifyUserName) {
                this.modifyUserName = modifyUserName;
            }

            /**
             * Returns the Object field status, which does not depend on getStatu().
             */
            public Object getStatus() {
                return status;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            /**
             * Event details attached to a record. It holds three optional child beans plus many
             * scalar fields, all read and written one at a time with no checks between fields.
             */
            public static class VolEventBean {
                /**
                 * activeState is an int that defaults to 0, and activeStates is a separate Object
                 * field. Neither setter updates the other.
                 */
                private int activeState;
                private Object activeStates;
                /**
                 * The boolean flags default to false. Their getters use the is prefix, which
                 * JavaBeans introspection reads as the properties answerFlag, applyFlag and
                 * serviceFlag.
                 */
                private boolean answerFlag;
                private boolean applyFlag;
                private Object areaCode;
                private Object areaName;
                private String auditTime;
                private Object auditTimeEnd;
                private Object auditTimeStart;
                private int auditUserId;
                private String auditUserName;
                /**
                 * boundTeamFlag is typed Object, unlike the three boolean flags, so it can be null
                 * and needs a cast before it is used as a boolean.
                 */
                private Object boundTeamFlag;
                /**
                 * createDate and createTime are two separate strings. Setting one leaves the other
                 * as it was.
                 */
                private String createDate;
                private String createTime;
                private Object createTimeEnd;
                private Object createTimeStart;
                private String createUser;
                private int createUserId;
                private String createUserName;
                private String dataSource;
                private String eventAddr;
                private Object eventApplies;
                private Object eventApply;
                private String eventDesc;
                private Object eventDescs;
                /**
                 * eventDesire, orgRef and organize each start as null and can be absent
                 * independently of one another.
                 */
                private EventDesireBean eventDesire;
                private Object eventDynamics;
                /**
                 * eventStartDate and eventEndDate are plain strings. Nothing checks that the start
                 * comes before the end, and the same holds for the recruit and publish dates.
                 */
                private String eventEndDate;
                private Object eventInitiator;
                private Object eventLink;
                private String eventName;
                private String eventPhoto;
                private Object eventPosts;
                private String eventStartDate;
                private Object eventTeamRef;
                /**
                 * hasRecruitNum and planRecruitNum are plain ints with no check between them. For
                 * example, setting hasRecruitNum to 12 while planRecruitNum is 10 is accepted as
                 * is.
                 */
                private int hasRecruitNum;
                /**
                 * This event's own id. It is separate from the enclosing ResultBean's eventId, and
                 * no code here makes them match.
                 */
                private int id;
                private String isDelete;
                private String lastModifyDate;
                private String modifyTime;
                private Object modifyTimeEnd;
                private Object modifyTimeStart;
                private Object modifyUserId;
                private String modifyUserName;
                private OrgRefBean orgRef;
                private OrganizeBean organize;
                private int planRecruitNum;
                private Object postDataJson;
                private String publishDate;
                private Object publishDateEnd;
                private Object publishDateStart;
                private int questionId;
                private String questionName;
                private String recruitEndDate;
                private String recruitRate;
                private String recruitStartDate;
                /**
                 * score defaults to 0 and accepts any int, including negative values.
                 */
                private int score;
                private boolean serviceFlag;
                private Object serviceRec;
                private String serviceTime;
                /**
                 * statu and status are again two distinct fields, one a String and one an Object.
                 */
                private String statu;
                private Object status;
                private Object teamMember;
                /**
                 * telphone is typed Object, and its getter and setter names match this spelling
                 * exactly, so renaming one side breaks the property pairing.
                 */
                private Object telphone;
                private String uniqueCode;
                private Object volTeam;
                private String volunteerProted;

                public int getActiveState() {
                    return activeState;
                }

                /**
                 * Stores the int as given; activeStates is left unchanged.
                 */
                public void setActiveState(int activeState) {
                    this.activeState = activeState;
                }

                public Object getActiveStates() {
                    return activeStates;
                }

                public void setActiveStates(Object activeStates) {
                    this.activeStates = activeStates;
                }

                public boolean isAnswerFlag() {
                    return answerFlag;
                }

                public void setAnswerFlag(boolean answerFlag) {
                    this.answerFlag = answerFlag;
                }

                public boolean isApplyFlag() {
                    return applyFlag;
                }

                public void setApplyFlag(boolean applyFlag) {
                    this.applyFlag = applyFlag;
                }

                public Object getAreaCode() {
                    return areaCode;
                }

                public void setAreaCode(Object areaCode) {
                    this.areaCode = areaCode;
                }

                public Object getAreaName() {
                    return areaName;
                }

                public void setAreaName(Object areaName) {
                    this.areaName = areaName;
                }

                public String getAuditTime() {
                    return auditTime;
                }

                public void setAuditTime(String auditTime) {
                    this.auditTime = auditTime;
                }

                public Object getAuditTimeEnd() {
                    return auditTimeEnd;
                }

                public void setAuditTimeEnd(Object auditTimeEnd) {
                    this.auditTimeEnd = auditTimeEnd;
                }

                public Object getAuditTimeStart() {
                    return auditTimeStart;
                }

                public void setAuditTimeStart(Object auditTimeStart) {
                    this.auditTimeStart = auditTimeStart;
                }

                public int getAuditUserId() {
                    return auditUserId;
                }

                public void setAuditUserId(int auditUserId) {
                    this.auditUserId = auditUserId;
                }

                public String getAuditUserName() {
                    return auditUserName;
                }

                public void setAuditUserName(String auditUserName) {
                    this.auditUserName = auditUserName;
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

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public Object getCreateTimeEnd() {
                    return createTimeEnd;
                }

                public void setCreateTimeEnd(Object createTimeEnd) {
                    this.createTimeEnd = createTimeEnd;
                }

                public Object getCreateTimeStart() {
                    return createTimeStart;
                }

                public void setCreateTimeStart(Object createTimeStart) {
                    this.createTimeStart = createTimeStart;
                }

                public String getCreateUser() {
                    return createUser;
                }

                public void setCreateUser(String createUser) {
                    this.createUser = createUser;
                }

                public int getCreateUserId() {
                    return createUserId;
                }

                public void setCreateUserId(int createUserId) {
                    this.createUserId = createUserId;
                }

                public String getCreateUserName() {
                    return createUserName;
                }

                public void setCreateUserName(String createUserName) {
                    this.createUserName = createUserName;
                }

                public String getDataSource() {
                    return dataSource;
                }

                public void setDataSource(String dataSource) {
                    this.dataSource = dataSource;
                }

                public String getEventAddr() {
                    return eventAddr;
                }

                public void setEventAddr(String eventAddr) {
                    this.eventAddr = eventAddr;
                }

                public Object getEventApplies() {
                    return eventApplies;
                }

                public void setEventApplies(Object eventApplies) {
                    this.eventApplies = eventApplies;
                }

                public Object getEventApply() {
                    return eventApply;
                }

                public void setEventApply(Object eventApply) {
                    this.eventApply = eventApply;
                }

                public String getEventDesc() {
                    return eventDesc;
                }

                public void setEventDesc(String eventDesc) {
                    this.eventDesc = eventDesc;
                }

                public Object getEventDescs() {
                    return eventDescs;
                }

                public void setEventDescs(Object eventDescs) {
                    this.eventDescs = eventDescs;
                }

                /**
                 * Returns the stored child or null, so check it for null before calling
                 * getServiceTypes() on it.
                 */
                public EventDesireBean getEventDesire() {
                    return eventDesire;
                }

                /**
                 * Keeps the given instance; passing null removes the link.
                 */
                public void setEventDesire(EventDesireBean eventDesire) {
                    this.eventDesire = eventDesire;
                }

                public Object getEventDynamics() {
                    return eventDynamics;
                }

                public void setEventDynamics(Object eventDynamics) {
                    this.eventDynamics = eventDynamics;
                }

                public String getEventEndDate() {
                    return eventEndDate;
                }

                public void setEventEndDate(String eventEndDate) {
                    this.eventEndDate = eventEndDate;
                }

                public Object getEventInitiator() {
                    return eventInitiator;
                }

                public void setEventInitiator(Object eventInitiator) {
                    this.eventInitiator = eventInitiator;
                }

                public Object getEventLink() {
                    return eventLink;
                }

                public void setEventLink(Object eventLink) {
                    this.eventLink = eventLink;
                }

                /**
                 * Returns a String, unlike the Object-typed eventName on ResultBean.
                 */
                public String getEventName() {
                    return eventName;
                }

                public void setEventName(String eventName) {
                    this.eventName = eventName;
                }

                public String getEventPhoto() {
                    return eventPhoto;
                }

                public void setEventPhoto(String eventPhoto) {
                    this.eventPhoto = eventPhoto;
                }

                public Object getEventPosts() {
                    return eventPosts;
                }

                public void setEventPosts(Object eventPosts) {
                    this.eventPosts = eventPosts;
                }

                public String getEventStartDate() {
                    return eventStartDate;
                }

                public void setEventStartDate(String eventStartDate) {
                    this.eventStartDate = eventStartDate;
                }

                public Object getEventTeamRef() {
                    return eventTeamRef;
                }

                public void setEventTeamRef(Object eventTeamRef) {
                    this.eventTeamRef = eventTeamRef;
                }

                public int getHasRecruitNum() {
                    return hasRecruitNum;
                }

                public void setHasRecruitNum(int hasRecruitNum) {
                    this.hasRecruitNum = hasRecruitNum;
                }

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

                public String getLastModifyDate() {
                    return lastModifyDate;
                }

                public void setLastModifyDate(String lastModifyDate) {
                    this.lastModifyDate = lastModifyDate;
                }

                public String getModifyTime() {
                    return modifyTime;
                }

                public void setModifyTime(String modifyTime) {
                    this.modifyTime = modifyTime;
                }

                public Object getModifyTimeEnd() {
                    return modifyTimeEnd;
                }

                public void setModifyTimeEnd(Object modifyTimeEnd) {
                    this.modifyTimeEnd = modifyTimeEnd;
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

                public String getModifyUserName() {
                    return modifyUserName;
                }

                public void setModifyUserName(String modifyUserName) {
                    this.modifyUserName = modifyUserName;
                }

                /**
                 * Returns orgRef, a link record with its own id and refId. It is a different
                 * object from the one getOrganize() returns.
                 */
                public OrgRefBean getOrgRef() {
                    return orgRef;
                }

                public void setOrgRef(OrgRefBean orgRef) {
                    this.orgRef = orgRef;
                }

                /**
                 * Returns the organization object or null. Its fields are not kept in step with
                 * those in orgRef.
                 */
                public OrganizeBean getOrganize() {
                    return organize;
                }

                public void setOrganize(OrganizeBean organize) {
                    this.organize = organize;
                }

                public int getPlanRecruitNum() {
                    return planRecruitNum;
                }

                public void setPlanRecruitNum(int planRecruitNum) {
                    this.planRecruitNum = planRecruitNum;
                }

                public Object getPostDataJson() {
                    return postDataJson;
                }

                public void setPostDataJson(Object postDataJson) {
                    this.postDataJson = postDataJson;
                }

                public String getPublishDate() {
                    return publishDate;
                }

                public void setPublishDate(String publishDate) {
                    this.publishDate = publishDate;
                }

                public Object getPublishDateEnd() {
                    return publishDateEnd;
                }

                public void setPublishDateEnd(Object publishDateEnd) {
                    this.publishDateEnd = publishDateEnd;
                }

                public Object getPublishDateStart() {
                    return publishDateStart;
                }

                public void setPublishDateStart(Object publishDateStart) {
                    this.publishDateStart = publishDateStart;
                }

                public int getQuestionId() {
                    return questionId;
                }

                public void setQuestionId(int questionId) {
                    this.questionId = questionId;
                }

                public String getQuestionName() {
                    return questionName;
                }

                public void setQuestionName(String questionName) {
                    this.questionName = questionName;
                }

                public String getRecruitEndDate() {
                    return recruitEndDate;
                }

                public void setRecruitEndDate(String recruitEndDate) {
                    this.recruitEndDate = recruitEndDate;
                }

                /**
                 * Returns the stored text. It is not computed from hasRecruitNum and
                 * planRecruitNum.
                 */
                public String getRecruitRate() {
                    return recruitRate;
                }

                public void setRecruitRate(String recruitRate) {
                    this.recruitRate = recruitRate;
                }

                public String getRecruitStartDate() {
                    return recruitStartDate;
                }

                public void setRecruitStartDate(String recruitStartDate) {
                    this.recruitStartDate = recruitStartDate;
                }

                public int getScore() {
                    return score;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                /**
                 * Reads false until setServiceFlag(true) is called. serviceTime and serviceRec are
                 * stored separately and do not change with this flag.
                 */
                public boolean isServiceFlag() {
                    return serviceFlag;
                }

                public void setServiceFlag(boolean serviceFlag) {
                    this.serviceFlag = serviceFlag;
                }

                public Object getServiceRec() {
                    return serviceRec;
                }

                public void setServiceRec(Object serviceRec) {
                    this.serviceRec = serviceRec;
                }

                public String getServiceTime() {
                    return serviceTime;
                }

                public void setServiceTime(String serviceTime) {
                    this.serviceTime = serviceTime;
                }

                /**
                 * Returns statu only. The Object field status is read through getStatus().
                 */
                public String getStatu() {
                    return statu;
                }

                public void setStatu(String statu) {
                    this.statu = statu;
                }

                public Object getStatus() {
                    return status;
                }

                public void setStatus(Object status) {
                    this.status = status;
                }

                public Object getTeamMember() {
                    return teamMember;
                }

                public void setTeamMember(Object teamMember) {
                    this.teamMember = teamMember;
                }

                public Object getTelphone() {
                    return telphone;
                }

                public void setTelphone(Object telphone) {
                    this.telphone = telphone;
                }

                public String getUniqueCode() {
                    return uniqueCode;
                }

                public void setUniqueCode(String uniqueCode) {
                    this.uniqueCode = uniqueCode;
                }

                public Object getVolTeam() {
                    return volTeam;
                }

                public void setVolTeam(Object volTeam) {
                    this.volTeam = volTeam;
                }

                public String getVolunteerProted() {
                    return volunteerProted;
                }

                public void setVolunteerProted(String volunteerProted) {
                    this.volunteerProted = volunteerProted;
                }

                /**
                 * Holds service-object and service-type data in two forms: String fields such as
                 * serviceTypes and serviceTypeNames, and Object fields such as serviceTypeList.
                 * Each is set on its own, so the string and list forms can disagree.
                 */
                public static class EventDesireBean {
                    private int id;
                    private String serviceObjects;
                    private Object serviceObjectList;
                    /**
                     * A further, independent copy of an event id. It is not linked to
                     * VolEventBean.id or ResultBean.eventId.
                     */
                    private int eventId;
                    private Object serviceTypeList;
                    private String serviceTypes;
                    private String serviceObjectNames;
                    private String serviceTypeNames;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getServiceObjects() {
                        return serviceObjects;
                    }

                    public void setServiceObjects(String serviceObjects) {
                        this.serviceObjects = serviceObjects;
                    }

                    public Object getServiceObjectList() {
                        return serviceObjectList;
                    }

                    public void setServiceObjectList(Object serviceObjectList) {
                        this.serviceObjectList = serviceObjectList;
                    }

                    /**
                     * Returns the stored eventId, which is 0 if it was never set.
                     */
                    public int getEventId() {
                        return eventId;
                    }

                    public void setEventId(int eventId) {
                        this.eventId = eventId;
                    }

                    public Object getServiceTypeList() {
                        return serviceTypeList;
                    }

                    public void setServiceTypeList(Object serviceTypeList) {
                        this.serviceTypeList = serviceTypeList;
                    }

                    public String getServiceTypes() {
                        return serviceTypes;
                    }

                    public void setServiceTypes(String serviceTypes) {
                        this.serviceTypes = serviceTypes;
                    }

                    public String getServiceObjectNames() {
                        return serviceObjectNames;
                    }

                    public void setServiceObjectNames(String serviceObjectNames) {
                        this.serviceObjectNames = serviceObjectNames;
                    }

                    public String getServiceTypeNames() {
                        return serviceTypeNames;
                    }

                    public void setServiceTypeNames(String serviceTypeNames) {
                        this.serviceTypeNames = serviceTypeNames;
                    }
                }

                /**
                 * Link record with three int ids (id, orgId, refId), each defaulting to 0, and
                 * three strings (orgCode, orgName, refType), each defaulting to null.
                 */
                public static class OrgRefBean {
                    private int id;
                    private int orgId;
                    private String orgCode;
                    /**
                     * refId and refType are stored independently, and nothing checks that they are
                     * set together.
                     */
                    private int refId;
                    private String orgName;
                    private String refType;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public int getOrgId() {
                        return orgId;
                    }

                    public void setOrgId(int orgId) {
                        this.orgId = orgId;
                    }

                    public String getOrgCode() {
                        return orgCode;
                    }

                    public void setOrgCode(String orgCode) {
                        this.orgCode = orgCode;
                    }

                    public int getRefId() {
                        return refId;
                    }

                    public void setRefId(int refId) {
                        this.refId = refId;
                    }

                    public String getOrgName() {
                        return orgName;
                    }

                    public void setOrgName(String orgName) {
                        this.orgName = orgName;
                    }

                    public String getRefType() {
                        return refType;
                    }

                    public void setRefType(String refType) {
                        this.refType = refType;
                    }
                }

                /**
                 * Organization data. The accessor methods appear in a different order from the
                 * fields, but each pair reads and writes only its own field.
                 */
                public static class OrganizeBean {
                    private String addTime;
                    private Object admins;
                    private String areaCode;
                    private int areaId;
                    private String areaName;
                    private String code;
                    private String createName;
                    private String createUser;
                    /**
                     * disabled is a String rather than a boolean, so comparisons must use its text
                     * and allow for null.
                     */
                    private String disabled;
                    private String fullName;
                    private int id;
                    /**
                     * level is typed Object, so whether it holds a number or text depends on what
                     * was assigned. Cast it with care.
                     */
                    private Object level;
                    private String name;
                    private String orgType;
                    private int parentId;
                    /**
                     * sonOrganizes is held as a single Object. Nothing here types it as a list or
                     * walks it, so any nested structure must be cast by the reader.
                     */
                    private Object sonOrganizes;

                    /**
                     * Returns orgType as stored. It is read independently of the other fields.
                     */
                    public String getOrgType() {
                        return orgType;
                    }

                    public void setOrgType(String orgType) {
                        this.orgType = orgType;
                    }

                    public String getAreaCode() {
                        return areaCode;
                    }

                    public void setAreaCode(String areaCode) {
                        this.areaCode = areaCode;
                    }

                    public Object getSonOrganizes() {
                        return sonOrganizes;
                    }

                    public void setSonOrganizes(Object sonOrganizes) {
                        this.sonOrganizes = sonOrganizes;
                    }

                    public String getAddTime() {
                        return addTime;
                    }

                    public void setAddTime(String addTime) {
                        this.addTime = addTime;
                    }

                    public Object getAdmins() {
                        return admins;
                    }

                    public void setAdmins(Object admins) {
                        this.admins = admins;
                    }

                    public String getAreaName() {
                        return areaName;
                    }

                    public void setAreaName(String areaName) {
                        this.areaName = areaName;
                    }

                    public String getCode() {
                        return code;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public String getCreateName() {
                        return createName;
                    }

                    public void setCreateName(String createName) {
                        this.createName = createName;
                    }

                    public String getCreateUser() {
                        return createUser;
                    }

                    public void setCreateUser(String createUser) {
                        this.createUser = createUser;
                    }

                    public String getDisabled() {
                        return disabled;
                    }

                    public void setDisabled(String disabled) {
                        this.disabled = disabled;
                    }

                    public String getFullName() {
                        return fullName;
                    }

                    public void setFullName(String fullName) {
                        this.fullName = fullName;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public Object getLevel() {
                        return level;
                    }

                    public void setLevel(Object level) {
                        this.level = level;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    /**
                     * Returns parentId as stored. An unset value and an explicit 0 both read as 0.
                     */
                    public int getParentId() {
                        return parentId;
                    }

                    public void setParentId(int parentId) {
                        this.parentId = parentId;
                    }

                    /**
                     * areaId is an int, while areaCode and areaName are Strings. The three are set
                     * separately and never checked against each other.
                     */
                    public int getAreaId() {
                        return areaId;
                    }

                    public void setAreaId(int areaId) {
                        this.areaId = areaId;
                    }
                }
            }
        }
    }
}
