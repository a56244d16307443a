/*
 * Holds one volunteer's record as a mutable bean made of flat scalar fields plus six nested static
 * bean classes for grouped sub-records. Data only moves from setters into private fields and back
 * out through getters. No method computes, validates or converts a value, and no field is derived
 * from another, so related fields agree only if the caller sets them that way. Nested objects are
 * held by reference and stay null until a caller creates and sets them. No call order is required.
 */
package com.zalbera.blindlibrary.entity;

import java.util.List;

/**
 * Every accessor follows the getX/setX JavaBean pattern and the class declares a public
 * no-argument constructor, so bean-based tools that construct an empty instance and then call
 * setters can fill it. No field is final, and there is no equals or hashCode override, so two
 * instances holding identical values still compare unequal with equals.
 */
public class Volunteer {

    /**
     * Fields typed Object accept a value of any type and keep it as given, so a caller reading one
     * must check its runtime type before casting. All of them start as null.
     */
    private Object auditUserId;
    private Object auditTimeEnd;
    /**
     * The yes/no style fields here and further down (isInvited, isStudent, areaShowFlag,
     * boundTeamFlag, directionShowFlag) are plain Strings with no parsing. Any text, or null, is
     * kept as is, and comparisons must be done on the string contents.
     */
    private String isDelete;
    private Object auditTimeStart;
    private Object auditTime;
    private String zipCode;
    private Object modifyTime;
    /**
     * Primitive int fields start at 0 and can never be null. A record whose value was never set
     * therefore reads back as 0, the same as one explicitly set to 0.
     */
    private int createUserId;
    private String isInvited;
    /**
     * status is typed Object, while the separate field statu further down is a String. The two are
     * independent, and setting one leaves the other unchanged.
     */
    private Object status;
    private String nativePlace;
    /**
     * The Start/End pairs (createTime, auditTime, modifyTime) are stored independently of each
     * other and of the single value they bracket. Nothing here checks that a start precedes its
     * end.
     */
    private Object createTimeStart;
    private String hobby;
    /**
     * graduationYear is an int with no range check: any value, including 0 for "never set" or a
     * negative number, is accepted.
     */
    private int graduationYear;
    private Object teamMember;
    private Object studNo;
    private Object country;
    private String isStudent;
    private String email;
    /**
     * serviceDesire and the other nested bean fields (identity, starRating, speciality, orgRef,
     * other) are null after construction. Chained calls such as getIdentity().getRealName() throw
     * NullPointerException until the nested object has been set.
     */
    private ServiceDesireBean serviceDesire;
    private Object lastModifyDate;
    private Object volunteIds;
    private String contactAddress;
    private String mobile;
    private Object modifyTimeEnd;
    /**
     * createTime is a String while modifyTime is an Object. Code that compares or sorts by these
     * times has to handle the two types differently.
     */
    private String createTime;
    private String dataSource;
    private Object createTimeEnd;
    private String volunteNo;
    private String registerDate;
    /**
     * workCondition is a bare int whose meaning is not encoded anywhere in this class. Any integer
     * is stored without checking.
     */
    private int workCondition;
    private Object userPhoto;
    private String volunteName;
    /**
     * education (an int) and educationName (a String) are kept separately. Changing the number
     * does not update the name, so both must be set together to stay consistent. The same holds
     * for nativePlace and nativePlaceName.
     */
    private int education;
    private String educationName;
    private IdentityBean identity;
    private String createUserName;
    private StarRatingBean starRating;
    private String areaShowFlag;
    private Object modifyUserName;
    private Object auditUserName;
    private Object wechat;
    /**
     * statu is a String kept apart from the Object-typed status field declared earlier. The two
     * are separate storage slots.
     */
    private String statu;
    /**
     * ethnicity is a boxed Integer, unlike the int fields. It can be null, which lets it
     * distinguish "not set" from 0.
     */
    private Integer ethnicity;
    private String telephone;
    /**
     * This serviceTime is distinct from StarRatingBean.serviceTime. Neither is copied into the
     * other, so the two can disagree.
     */
    private int serviceTime;
    private String boundTeamFlag;
    private String qq;
    private String domicile;
    private String faith;
    private SpecialityBean speciality;
    private OrgRefBean orgRef;

    private String school;
    /**
     * id is a primitive int, so a record that has not been assigned an id reads 0 instead of null.
     */
    private int id;
    private Object modifyUserId;
    private Object createUserHeader;
    private String livePlace;
    private Object modifyTimeStart;
    private String directionShowFlag;
    /**
     * score is stored exactly as set. It is never computed from starRating or serviceTime.
     */
    private int score;
    private String nativePlaceName;
    private OtherBean other;
    /**
     * political is a boxed Integer and may be null, like ethnicity.
     */
    private Integer political;
    private String verifyRemark;

    /**
     * The only declared constructor takes no arguments and sets nothing. Every reference field
     * starts null and every int starts 0 until a setter runs.
     */
    public Volunteer(){

    }

    /**
     * Returns the String-typed statu field, not the Object-typed status field returned by
     * getStatus.
     */
    public String getStatu() {
        return statu;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    /**
     * Returns the Integer as stored. Assigning the result to an int variable unboxes it and throws
     * NullPointerException when the field is still null.
     */
    public Integer getEthnicity() {
        return ethnicity;
    }

    /**
     * Accepts null. Passing an int here autoboxes it, for example setEthnicity(3) stores Integer
     * 3.
     */
    public void setEthnicity(Integer ethnicity) {
        this.ethnicity = ethnicity;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getVerifyRemark() {
        return verifyRemark;
    }

    public void setVerifyRemark(String verifyRemark) {
        this.verifyRemark = verifyRemark;
    }

    public OtherBean getOther() {
        return other;
    }

    public void setOther(OtherBean other) {
        this.other = other;
    }

    public OrgRefBean getOrgRef() {
        return orgRef;
    }

    public void setOrgRef(OrgRefBean orgRef) {
        this.orgRef = orgRef;
    }

    public SpecialityBean getSpeciality() {
        return speciality;
    }

    public void setSpeciality(SpecialityBean speciality) {
        this.speciality = speciality;
    }

    public String getNativePlaceName() {
        return nativePlaceName;
    }

    public void setNativePlaceName(String nativePlaceName) {
        this.nativePlaceName = nativePlaceName;
    }

    /**
     * Returns the stored int. A volunteer whose score was never set reads 0.
     */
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

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Stores the argument reference unchanged. It is not checked against auditTimeEnd or
     * auditTime.
     */
    public Object getAuditTimeStart() {
        return auditTimeStart;
    }

    public void setAuditTimeStart(Object auditTimeStart) {
        this.auditTimeStart = auditTimeStart;
    }

    public Object getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Object auditTime) {
        this.auditTime = auditTime;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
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

    public String getIsInvited() {
        return isInvited;
    }

    public void setIsInvited(String isInvited) {
        this.isInvited = isInvited;
    }

    /**
     * Returns whatever object was last stored, or null. The caller must inspect its runtime type
     * before casting.
     */
    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public Object getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(Object createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public int getGraduationYear() {
        return graduationYear;
    }

    public void setGraduationYear(int graduationYear) {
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

    public String getIsStudent() {
        return isStudent;
    }

    public void setIsStudent(String isStudent) {
        this.isStudent = isStudent;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns the same ServiceDesireBean instance that was set, not a copy. Changes made through
     * the returned object are visible to every holder of this Volunteer.
     */
    public ServiceDesireBean getServiceDesire() {
        return serviceDesire;
    }

    public void setServiceDesire(ServiceDesireBean serviceDesire) {
        this.serviceDesire = serviceDesire;
    }

    public Object getLastModifyDate() {
        return lastModifyDate;
    }

    public void setLastModifyDate(Object lastModifyDate) {
        this.lastModifyDate = lastModifyDate;
    }

    public Object getAuditUserId() {
        return auditUserId;
    }

    public void setAuditUserId(Object auditUserId) {
        this.auditUserId = auditUserId;
    }

    public Object getVolunteIds() {
        return volunteIds;
    }

    public void setVolunteIds(Object volunteIds) {
        this.volunteIds = volunteIds;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public int getWorkCondition() {
        return workCondition;
    }

    public void setWorkCondition(int workCondition) {
        this.workCondition = workCondition;
    }

    public Object getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(Object userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getVolunteName() {
        return volunteName;
    }

    public void setVolunteName(String volunteName) {
        this.volunteName = volunteName;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public String getEducationName() {
        return educationName;
    }

    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }

    /**
     * Returns the primitive id. The nested beans each carry their own id fields, and none of them
     * is derived from this one.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the nested IdentityBean by reference, or null if setIdentity was never called.
     */
    public IdentityBean getIdentity() {
        return identity;
    }

    public void setIdentity(IdentityBean identity) {
        this.identity = identity;
    }


    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public StarRatingBean getStarRating() {
        return starRating;
    }

    public void setStarRating(StarRatingBean starRating) {
        this.starRating = starRating;
    }

    public String getAreaShowFlag() {
        return areaShowFlag;
    }

    public void setAreaShowFlag(String areaShowFlag) {
        this.areaShowFlag = areaShowFlag;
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

    public String getBoundTeamFlag() {
        return boundTeamFlag;
    }

    public void setBoundTeamFlag(String boundTeamFlag) {
        this.boundTeamFlag = boundTeamFlag;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getDomicile() {
        return domicile;
    }

    public void setDomicile(String domicile) {
        this.domicile = domicile;
    }


    public Object getAuditUserName() {
        return auditUserName;
    }

    public void setAuditUserName(Object auditUserName) {
        this.auditUserName = auditUserName;
    }

    /**
     * Can return null. Unboxing the result into an int without a null check throws
     * NullPointerException.
     */
    public Integer getPolitical() {
        return political;
    }

    public void setPolitical(Integer political) {
        this.political = political;
    }

    public String getFaith() {
        return faith;
    }

    public void setFaith(String faith) {
        this.faith = faith;
    }


    public Object getModifyTimeStart() {
        return modifyTimeStart;
    }

    public void setModifyTimeStart(Object modifyTimeStart) {
        this.modifyTimeStart = modifyTimeStart;
    }

    public String getDirectionShowFlag() {
        return directionShowFlag;
    }

    public void setDirectionShowFlag(String directionShowFlag) {
        this.directionShowFlag = directionShowFlag;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public Object getModifyUserId() {
        return modifyUserId;
    }

    public void setModifyUserId(Object modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public Object getCreateUserHeader() {
        return createUserHeader;
    }

    public void setCreateUserHeader(Object createUserHeader) {
        this.createUserHeader = createUserHeader;
    }

    public String getLivePlace() {
        return livePlace;
    }

    public void setLivePlace(String livePlace) {
        this.livePlace = livePlace;
    }

    public Object getWechat() {
        return wechat;
    }

    public void setWechat(Object wechat) {
        this.wechat = wechat;
    }

    /**
     * Nested static bean with no declared constructor, so Java supplies a public no-argument one.
     * It can be instantiated without a Volunteer, and its fields start null or 0.
     */
    public static class IdentityBean {

        private String birthDay;
        private String certifNo;
        private Object certifPhoto;
        /**
         * certifType is an int with no listed allowed values here. Any integer is stored, and 0 is
         * what an unset bean reads.
         */
        private int certifType;
        private int id;
        private String realName;
        /**
         * refId and refType appear in IdentityBean, OrgRefBean, OtherBean and SpecialityBean. None
         * of these classes links refId to the outer Volunteer id, so matching them is left to
         * whoever fills the objects.
         */
        private int refId;
        private String refType;
        private String selfIntroduction;
        private String sex;
        /**
         * This statu belongs only to the identity sub-record and is independent of
         * Volunteer.statu.
         */
        private String statu;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getCertifNo() {
            return certifNo;
        }

        public void setCertifNo(String certifNo) {
            this.certifNo = certifNo;
        }

        public String getSelfIntroduction() {
            return selfIntroduction;
        }

        public void setSelfIntroduction(String selfIntroduction) {
            this.selfIntroduction = selfIntroduction;
        }

        public int getCertifType() {
            return certifType;
        }

        public void setCertifType(int certifType) {
            this.certifType = certifType;
        }

        public int getRefId() {
            return refId;
        }

        public void setRefId(int refId) {
            this.refId = refId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getBirthDay() {
            return birthDay;
        }

        public void setBirthDay(String birthDay) {
            this.birthDay = birthDay;
        }


        public String getStatu() {
            return statu;
        }

        public void setStatu(String statu) {
            this.statu = statu;
        }

        public Object getCertifPhoto() {
            return certifPhoto;
        }

        public void setCertifPhoto(Object certifPhoto) {
            this.certifPhoto = certifPhoto;
        }

        public String getRefType() {
            return refType;
        }

        public void setRefType(String refType) {
            this.refType = refType;
        }

    }

    /**
     * Nested static bean for rating data. It carries its own id and a volunteerId, and neither is
     * tied to the enclosing Volunteer's id by any code here.
     */
    public static class StarRatingBean {

        private String createTime;
        private int id;
        private Object modifyTime;
        private int serviceTime;
        /**
         * starLevel is a plain int with no bounds check. A value such as 0, -1 or 100 is stored as
         * given.
         */
        private int starLevel;
        /**
         * volunteerId is a separate int from Volunteer.id. Keeping them equal is the caller's
         * responsibility, since nothing copies one into the other.
         */
        private int volunteerId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStarLevel() {
            return starLevel;
        }

        public void setStarLevel(int starLevel) {
            this.starLevel = starLevel;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(int serviceTime) {
            this.serviceTime = serviceTime;
        }

        public Object getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(Object modifyTime) {
            this.modifyTime = modifyTime;
        }

        public int getVolunteerId() {
            return volunteerId;
        }

        public void setVolunteerId(int volunteerId) {
            this.volunteerId = volunteerId;
        }
    }
    /**
     * Nested static bean pairing a numeric orgId with orgCode and orgName fields typed Object. It
     * starts with both ids at 0 and every reference field null.
     */
    public static class OrgRefBean {

        private int id;
        /**
         * orgCode is an Object while orgId is an int. Setting orgId does not fill orgCode or
         * orgName.
         */
        private Object orgCode;
        private int orgId;
        private Object orgName;
        private int refId;
        private String refType;

        public int getOrgId() {
            return orgId;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(Object orgCode) {
            this.orgCode = orgCode;
        }

        public int getRefId() {
            return refId;
        }

        public void setRefId(int refId) {
            this.refId = refId;
        }

        public Object getOrgName() {
            return orgName;
        }

        public void setOrgName(Object orgName) {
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
     * Nested static bean for additional personal details. Most fields are Strings stored verbatim,
     * and all of them are independent of one another.
     */
    public static class OtherBean {

        private String bloodType;
        private int id;
        private String job;
        private String postCode;
        private String profession;
        private int refId;
        private String refType;
        /**
         * stature is typed Object while its neighbours are Strings, so any type can be stored.
         * Readers must check the runtime type before treating it as a number or text.
         */
        private Object stature;
        private String uniformType;
        private String workAddress;
        private String workUnit;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBloodType() {
            return bloodType;
        }

        public void setBloodType(String bloodType) {
            this.bloodType = bloodType;
        }

        public Object getStature() {
            return stature;
        }

        public void setStature(Object stature) {
            this.stature = stature;
        }

        public String getUniformType() {
            return uniformType;
        }

        public void setUniformType(String uniformType) {
            this.uniformType = uniformType;
        }

        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public int getRefId() {
            return refId;
        }

        public void setRefId(int refId) {
            this.refId = refId;
        }

        public String getPostCode() {
            return postCode;
        }

        public void setPostCode(String postCode) {
            this.postCode = postCode;
        }

        public String getWorkUnit() {
            return workUnit;
        }

        public void setWorkUnit(String workUnit) {
            this.workUnit = workUnit;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getWorkAddress() {
            return workAddress;
        }

        public void setWorkAddress(String workAddress) {
            this.workAddress = workAddress;
        }

        public String getRefType() {
            return refType;
        }

        public void setRefType(String refType) {
            this.refType = refType;
        }
    }

    /**
     * Nested static bean in which each topic (area, service direction, service time, service type)
     * has three unrelated slots: a String, a list field and a names field. Setting one slot never
     * updates the other two.
     */
    public static class ServiceDesireBean {

        /**
         * areaList, areaMames and areas are three independent fields. For example, setAreas with a
         * new String leaves areaList and areaMames holding their previous values.
         */
        private Object areaList;
        private Object areaMames;
        private String areas;
        /**
         * id is this bean's own int key, and volunteerId is stored separately. Both read 0 until
         * set.
         */
        private int id;
        private Object serviceDirectionList;
        private Object serviceDirectionNames;
        private String serviceDirections;
        private Object serviceTimeList;
        private Object serviceTimeNames;
        private String serviceTimes;
        private Object serviceTypeList;
        private Object serviceTypeNames;
        private String serviceTypes;
        private int volunteerId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getServiceDirections() {
            return serviceDirections;
        }

        public void setServiceDirections(String serviceDirections) {
            this.serviceDirections = serviceDirections;
        }

        public Object getServiceTimeList() {
            return serviceTimeList;
        }

        public void setServiceTimeList(Object serviceTimeList) {
            this.serviceTimeList = serviceTimeList;
        }

        public Object getServiceTypeList() {
            return serviceTypeList;
        }

        public void setServiceTypeList(Object serviceTypeList) {
            this.serviceTypeList = serviceTypeList;
        }

        public Object getServiceDirectionList() {
            return serviceDirectionList;
        }

        public void setServiceDirectionList(Object serviceDirectionList) {
            this.serviceDirectionList = serviceDirectionList;
        }

        public String getServiceTypes() {
            return serviceTypes;
        }

        public void setServiceTypes(String serviceTypes) {
            this.serviceTypes = serviceTypes;
        }

        public Object getAreaList() {
            return areaList;
        }

        public void setAreaList(Object areaList) {
            this.areaList = areaList;
        }

        public String getAreas() {
            return areas;
        }

        public void setAreas(String areas) {
            this.areas = areas;
        }

        public Object getServiceDirectionNames() {
            return serviceDirectionNames;
        }

        public void setServiceDirectionNames(Object serviceDirectionNames) {
            this.serviceDirectionNames = serviceDirectionNames;
        }

        public Object getServiceTimeNames() {
            return serviceTimeNames;
        }

        public void setServiceTimeNames(Object serviceTimeNames) {
            this.serviceTimeNames = serviceTimeNames;
        }

        public Object getAreaMames() {
            return areaMames;
        }

        public void setAreaMames(Object areaMames) {
            this.areaMames = areaMames;
        }

        public Object getServiceTypeNames() {
            return serviceTypeNames;
        }

        public void setServiceTypeNames(Object serviceTypeNames) {
            this.serviceTypeNames = serviceTypeNames;
        }

        public int getVolunteerId() {
            return volunteerId;
        }

        public void setVolunteerId(int volunteerId) {
            this.volunteerId = volunteerId;
        }

        public String getServiceTimes() {
            return serviceTimes;
        }

        public void setServiceTimes(String serviceTimes) {
            this.serviceTimes = serviceTimes;
        }
    }

    /**
     * Nested static bean whose only typed collection is specialityList. Its String fields
     * specialitys, firstForelanLevel and secondForelanLevel sit beside Object-typed counterparts
     * that carry no fixed type.
     */
    public static class SpecialityBean {

        private Object firstForelan;
        private String firstForelanLevel;
        private Object firstForelanLevelList;
        private int id;
        private Object nativeLan;
        private int refId;
        private String refType;
        private Object secondForelan;
        private String secondForelanLevel;
        private Object secondForelanLevelList;
        private Object serviceDesc;
        /**
         * specialityList is a List<String> that starts null. It is not created on construction, so
         * callers must set it before adding elements to the returned list.
         */
        private List<String> specialityList;
        private Object specialityName;
        private Object specialityNames;
        /**
         * specialitys is a String kept separately from specialityList and specialityNames. No
         * method splits it into the list or joins the list into it.
         */
        private String specialitys;

        public int getRefId() {
            return refId;
        }

        public void setRefId(int refId) {
            this.refId = refId;
        }

        public String getSecondForelanLevel() {
            return secondForelanLevel;
        }

        public void setSecondForelanLevel(String secondForelanLevel) {
            this.secondForelanLevel = secondForelanLevel;
        }

        public Object getSpecialityNames() {
            return specialityNames;
        }

        public void setSpecialityNames(Object specialityNames) {
            this.specialityNames = specialityNames;
        }

        public Object getFirstForelanLevelList() {
            return firstForelanLevelList;
        }

        public void setFirstForelanLevelList(Object firstForelanLevelList) {
            this.firstForelanLevelList = firstForelanLevelList;
        }

        public Object getSecondForelanLevelList() {
            return secondForelanLevelList;
        }

        public void setSecondForelanLevelList(Object secondForelanLevelList) {
            this.secondForelanLevelList = secondForelanLevelList;
        }

        public Object getSpecialityName() {
            return specialityName;
        }

        public void setSpecialityName(Object specialityName) {
            this.specialityName = specialityName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSpecialitys() {
            return specialitys;
        }

        public void setSpecialitys(String specialitys) {
            this.specialitys = specialitys;
        }

        public Object getServiceDesc() {
            return serviceDesc;
        }

        public void setServiceDesc(Object serviceDesc) {
            this.serviceDesc = serviceDesc;
        }

        public Object getNativeLan() {
            return nativeLan;
        }

        public void setNativeLan(Object nativeLan) {
            this.nativeLan = nativeLan;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from the result
         * changes this bean's contents.
         */
        public List<String> getSpecialityList() {
            return specialityList;
        }

        /**
         * Keeps the caller's list reference as is. Later changes the caller makes to that list
         * appear here, and passing null clears the field.
         */
        public void setSpecialityList(List<String> specialityList) {
            this.specialityList = specialityList;
        }

        public Object getFirstForelan() {
            return firstForelan;
        }

        public void setFirstForelan(Object firstForelan) {
            this.firstForelan = firstForelan;
        }

        /**
         * Returns firstForelanLevel as a String. The Object-typed firstForelanLevelList is a
         * separate field and is not consulted.
         */
        public String getFirstForelanLevel() {
            return firstForelanLevel;
        }

        public void setFirstForelanLevel(String firstForelanLevel) {
            this.firstForelanLevel = firstForelanLevel;
        }

        /**
         * Returns whatever object was stored in secondForelan, or null. It is unrelated to the
         * String secondForelanLevel.
         */
        public Object getSecondForelan() {
            return secondForelan;
        }

        public void setSecondForelan(Object secondForelan) {
            this.secondForelan = secondForelan;
        }

        public String getRefType() {
            return refType;
        }

        public void setRefType(String refType) {
            this.refType = refType;
        }

    }
}
