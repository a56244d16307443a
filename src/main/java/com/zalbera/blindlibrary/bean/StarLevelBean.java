/*
 * Holds one star-level record for a volunteer as a plain mutable data object, with a nested
 * VolunteerBean carrying that volunteer's own details. Both classes only store and return values.
 * Every setter assigns its argument to one field, and every getter returns that field, with no
 * validation, conversion or derived values. An instance is built with the implicit no-arg
 * constructor and filled field by field, so each field stays null (references) or 0 (primitives)
 * until its setter runs. The outer record and the nested volunteer keep separate copies of
 * overlapping data such as ids, service time and status, and nothing keeps them in step.
 */
package com.zalbera.blindlibrary.bean;

/**
 * No constructor, equals, hashCode or toString is declared. Two instances with identical field
 * values therefore still compare unequal under equals. Setters can be called in any order, since
 * none of them reads another field.
 */
public class StarLevelBean {

    /**
     * Fields typed Object accept any value, and their getters hand it back unchanged. A caller
     * must check the runtime type before casting, and a wrong cast fails with ClassCastException
     * at the caller, not here.
     */
    private Object createTimeEnd;
    /**
     * Typed Object, while its counterpart starStartTime is a String, so the two ends of the star
     * period are read back as different types.
     */
    private Object starEndTime;
    /**
     * Primitive int, so an unset volunteer id reads as 0 rather than null. It is a separate value
     * from the nested volunteer's id, and setVolunteerId does not touch the volunteer object.
     */
    private int volunteerId;
    private String starDesc;
    private Object auditTimeEnd;
    /**
     * Null for a level the volunteer has not reached yet.
     */
    private Integer id;
    private Object auditTimeStart;
    /**
     * Kept as a String here, while VolunteerBean declares its own isDelete as Object; the two are
     * unrelated fields on different objects.
     */
    private String isDelete;
    private String createUserName;
    private Object modifyUserName;
    /**
     * Defaults to 0. VolunteerBean has its own serviceTime int, and neither setter updates the
     * other, so the two values can disagree.
     */
    private int serviceTime;
    /**
     * Stored as raw text. Nothing parses it or compares it with auditTimeStart or auditTimeEnd, so
     * any string, including an empty one, is kept exactly as given.
     */
    private String auditTime;
    private Object modifyTime;
    private int createUserId;
    private String auditUserName;
    /**
     * Independent of the String field statu declared below. Writing one leaves the other
     * unchanged, so callers must pick the field they mean.
     */
    private Object status;
    private String starStartTime;
    private Object createTimeStart;
    /**
     * An int with default 0, so a record whose level was never set cannot be told apart from one
     * given level 0. setStarLevel enforces no range.
     */
    private int starLevel;
    private Object modifyTimeStart;
    private Object modifyUserId;
    private int auditUserId;
    private String statu;
    /**
     * Holds a reference, not a copy: setVolunteer stores the object passed in. Later changes made
     * through the caller's reference are therefore visible through getVolunteer.
     */
    private VolunteerBean volunteer;
    private String dataSource;
    /**
     * Like starStartTime and auditTime, a plain String. The Object-typed createTimeStart and
     * createTimeEnd fields are never checked against it.
     */
    private String createTime;
    private Object modifyTimeEnd;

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

    /**
     * Returns null until setVolunteer has been called. On a freshly built instance, a chained call
     * such as getVolunteer().getVolunteName() throws NullPointerException.
     */
    public VolunteerBean getVolunteer() {
        return volunteer;
    }

    public void setVolunteer(VolunteerBean volunteer) {
        this.volunteer = volunteer;
    }

    public Object getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(Object createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public Object getStarEndTime() {
        return starEndTime;
    }

    public void setStarEndTime(Object starEndTime) {
        this.starEndTime = starEndTime;
    }

    public Object getAuditTimeEnd() {
        return auditTimeEnd;
    }

    public void setAuditTimeEnd(Object auditTimeEnd) {
        this.auditTimeEnd = auditTimeEnd;
    }

    /**
     * Returns the boxed Integer. Assigning the result to an int unboxes it, which throws
     * NullPointerException whenever id is null.
     */
    public Integer getId() {
        return id;
    }

    /**
     * Accepts null, which a primitive field could not hold; id is the only Integer-typed field in
     * this class.
     */
    public void setId(Integer id) {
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

    public int getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(int serviceTime) {
        this.serviceTime = serviceTime;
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

    public void setStatus(Object status) {
        this.status = status;
    }

    public String getStarStartTime() {
        return starStartTime;
    }

    public void setStarStartTime(String starStartTime) {
        this.starStartTime = starStartTime;
    }

    public Object getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(Object createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public int getVolunteerId() {
        return volunteerId;
    }

    public void setVolunteerId(int volunteerId) {
        this.volunteerId = volunteerId;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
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

    public String getStarDesc() {
        return starDesc;
    }

    public void setStarDesc(String starDesc) {
        this.starDesc = starDesc;
    }

    public int getAuditUserId() {
        return auditUserId;
    }

    public void setAuditUserId(int auditUserId) {
        this.auditUserId = auditUserId;
    }

    /**
     * Reads the String field statu, not the Object field behind getStatus, so a value stored with
     * setStatus is never returned here.
     */
    public String getStatu() {
        return statu;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    /**
     * Static nested class, so it can be created with new StarLevelBean.VolunteerBean() without an
     * outer instance; the outer record reaches it only through its volunteer field. Only volunteNo
     * and volunteName are typed String, and only score and serviceTime are int; every other field
     * is Object.
     */
    public static class VolunteerBean {

        private Object volunteIds;
        private String volunteNo;

        /**
         * Declared ahead of the volunteName field it reads. Java resolves fields regardless of
         * declaration order, so moving the accessor or the field changes nothing.
         */
        public String getVolunteName() {
            return volunteName;
        }

        public void setVolunteName(String volunteName) {
            this.volunteName = volunteName;
        }

        private String volunteName;
        private Object identity;
        /**
         * Typed Object, unlike the outer volunteerId int, so relating the two needs a type check
         * and conversion; nothing here compares them.
         */
        private Object id;
        private Object mobile;
        /**
         * Primitive, so it reads 0 until setScore runs, and setScore accepts any int, negatives
         * included.
         */
        private int score;
        private Object createTime;
        private Object isDelete;
        private Object createTimeStart;
        private Object createTimeEnd;
        private Object modifyTimeStart;
        private Object modifyTimeEnd;
        private Object auditUserId;
        private Object auditUserName;
        private Object auditTime;
        private Object auditTimeStart;
        private Object auditTimeEnd;
        private Object status;
        private Object createUserId;
        private Object createUserName;
        private Object modifyUserId;
        private Object modifyUserName;
        private Object ethnicity;
        private Object nativePlace;
        private Object domicile;
        private Object telephone;
        private Object qq;
        private Object education;
        private Object wechat;
        private Object speciality;
        private Object workCondition;
        private Object orgRef;
        private Object zipCode;
        private Object contactAddress;
        private Object studNo;
        private Object school;
        private Object hobby;
        private Object modifyTime;
        private Object other;
        private Object isInvited;
        private Object graduationYear;
        private Object teamMember;
        private Object isStudent;
        private Object starRating;
        private Object country;
        private Object lastModifyDate;
        private Object registerDate;
        private Object email;
        private Object dataSource;
        private Object directionShowFlag;
        private Object areaShowFlag;
        private Object boundTeamFlag;
        private Object serviceDesire;
        private Object statu;
        private Object political;
        private Object faith;
        /**
         * Separate from the outer record's serviceTime. For example, after setServiceTime(12) on
         * the outer bean, getVolunteer().getServiceTime() on a freshly built volunteer still
         * returns 0.
         */
        private int serviceTime;
        private Object userPhoto;
        private Object livePlace;

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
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

        public Object getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(Object isDelete) {
            this.isDelete = isDelete;
        }

        public Object getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(Object auditTime) {
            this.auditTime = auditTime;
        }

        public Object getZipCode() {
            return zipCode;
        }

        public void setZipCode(Object zipCode) {
            this.zipCode = zipCode;
        }

        public Object getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(Object modifyTime) {
            this.modifyTime = modifyTime;
        }

        public Object getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(Object createUserId) {
            this.createUserId = createUserId;
        }

        public Object getIsInvited() {
            return isInvited;
        }

        public void setIsInvited(Object isInvited) {
            this.isInvited = isInvited;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getNativePlace() {
            return nativePlace;
        }

        public void setNativePlace(Object nativePlace) {
            this.nativePlace = nativePlace;
        }

        public Object getCreateTimeStart() {
            return createTimeStart;
        }

        public void setCreateTimeStart(Object createTimeStart) {
            this.createTimeStart = createTimeStart;
        }

        public Object getHobby() {
            return hobby;
        }

        public void setHobby(Object hobby) {
            this.hobby = hobby;
        }

        public Object getGraduationYear() {
            return graduationYear;
        }

        public void setGraduationYear(Object graduationYear) {
            this.graduationYear = graduationYear;
        }

        public Object getTeamMember() {
            return teamMember;
        }

        public void setTeamMember(Object teamMember) {
            this.teamMember = teamMember;
        }

        public Object getStudNo() {
            return studNo;
        }

        public void setStudNo(Object studNo) {
            this.studNo = studNo;
        }

        public Object getCountry() {
            return country;
        }

        public void setCountry(Object country) {
            this.country = country;
        }

        public Object getIsStudent() {
            return isStudent;
        }

        public void setIsStudent(Object isStudent) {
            this.isStudent = isStudent;
        }

        public Object getEmail() {
            return email;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public Object getServiceDesire() {
            return serviceDesire;
        }

        public void setServiceDesire(Object serviceDesire) {
            this.serviceDesire = serviceDesire;
        }

        public Object getAuditUserId() {
            return auditUserId;
        }

        public void setAuditUserId(Object auditUserId) {
            this.auditUserId = auditUserId;
        }

        public Object getLastModifyDate() {
            return lastModifyDate;
        }

        public void setLastModifyDate(Object lastModifyDate) {
            this.lastModifyDate = lastModifyDate;
        }

        public Object getContactAddress() {
            return contactAddress;
        }

        public void setContactAddress(Object contactAddress) {
            this.contactAddress = contactAddress;
        }

        public Object getMobile() {
            return mobile;
        }

        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

        public Object getVolunteIds() {
            return volunteIds;
        }

        public void setVolunteIds(Object volunteIds) {
            this.volunteIds = volunteIds;
        }

        public Object getModifyTimeEnd() {
            return modifyTimeEnd;
        }

        public void setModifyTimeEnd(Object modifyTimeEnd) {
            this.modifyTimeEnd = modifyTimeEnd;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getDataSource() {
            return dataSource;
        }

        public void setDataSource(Object dataSource) {
            this.dataSource = dataSource;
        }

        public Object getOther() {
            return other;
        }

        public void setOther(Object other) {
            this.other = other;
        }

        public Object getCreateTimeEnd() {
            return createTimeEnd;
        }

        public void setCreateTimeEnd(Object createTimeEnd) {
            this.createTimeEnd = createTimeEnd;
        }

        public String getVolunteNo() {
            return volunteNo;
        }

        public void setVolunteNo(String volunteNo) {
            this.volunteNo = volunteNo;
        }

        public Object getRegisterDate() {
            return registerDate;
        }

        public void setRegisterDate(Object registerDate) {
            this.registerDate = registerDate;
        }

        public Object getWorkCondition() {
            return workCondition;
        }

        public void setWorkCondition(Object workCondition) {
            this.workCondition = workCondition;
        }

        public Object getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(Object userPhoto) {
            this.userPhoto = userPhoto;
        }

        public Object getEducation() {
            return education;
        }

        public void setEducation(Object education) {
            this.education = education;
        }

        /**
         * Returns whatever object was set. Comparing it with the outer int volunteerId through
         * equals works only when the stored object is an Integer; for example, a Long 5 is not
         * equal to the boxed int 5.
         */
        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getIdentity() {
            return identity;
        }

        public void setIdentity(Object identity) {
            this.identity = identity;
        }

        public Object getStarRating() {
            return starRating;
        }

        public void setStarRating(Object starRating) {
            this.starRating = starRating;
        }

        public Object getAreaShowFlag() {
            return areaShowFlag;
        }

        public void setAreaShowFlag(Object areaShowFlag) {
            this.areaShowFlag = areaShowFlag;
        }

        public Object getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(Object createUserName) {
            this.createUserName = createUserName;
        }

        public Object getModifyUserName() {
            return modifyUserName;
        }

        public void setModifyUserName(Object modifyUserName) {
            this.modifyUserName = modifyUserName;
        }

        public int getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(int serviceTime) {
            this.serviceTime = serviceTime;
        }

        public Object getBoundTeamFlag() {
            return boundTeamFlag;
        }

        public void setBoundTeamFlag(Object boundTeamFlag) {
            this.boundTeamFlag = boundTeamFlag;
        }

        public Object getQq() {
            return qq;
        }

        public void setQq(Object qq) {
            this.qq = qq;
        }

        public Object getDomicile() {
            return domicile;
        }

        public void setDomicile(Object domicile) {
            this.domicile = domicile;
        }

        public Object getAuditUserName() {
            return auditUserName;
        }

        public void setAuditUserName(Object auditUserName) {
            this.auditUserName = auditUserName;
        }

        public Object getPolitical() {
            return political;
        }

        public void setPolitical(Object political) {
            this.political = political;
        }

        public Object getFaith() {
            return faith;
        }

        public void setFaith(Object faith) {
            this.faith = faith;
        }

        public Object getSpeciality() {
            return speciality;
        }

        public void setSpeciality(Object speciality) {
            this.speciality = speciality;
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

        public Object getDirectionShowFlag() {
            return directionShowFlag;
        }

        public void setDirectionShowFlag(Object directionShowFlag) {
            this.directionShowFlag = directionShowFlag;
        }

        public Object getSchool() {
            return school;
        }

        public void setSchool(Object school) {
            this.school = school;
        }

        public Object getModifyUserId() {
            return modifyUserId;
        }

        public void setModifyUserId(Object modifyUserId) {
            this.modifyUserId = modifyUserId;
        }

        public Object getLivePlace() {
            return livePlace;
        }

        public void setLivePlace(Object livePlace) {
            this.livePlace = livePlace;
        }

        public Object getWechat() {
            return wechat;
        }

        public void setWechat(Object wechat) {
            this.wechat = wechat;
        }

        /**
         * Returns the Object field statu, which is distinct from status. Unlike the outer class,
         * both are Object here, so the outer statu's String typing does not carry over to the
         * nested volunteer.
         */
        public Object getStatu() {
            return statu;
        }

        public void setStatu(Object statu) {
            this.statu = statu;
        }

        public Object getTelephone() {
            return telephone;
        }

        public void setTelephone(Object telephone) {
            this.telephone = telephone;
        }

        public Object getEthnicity() {
            return ethnicity;
        }

        public void setEthnicity(Object ethnicity) {
            this.ethnicity = ethnicity;
        }
    }
}
