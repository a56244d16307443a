/*
 * Keeps every answer of the form in one Serializable object that can be passed from one step to
 * the next. Each step fills its own fields through the setters, and the setters check nothing.
 * isStudent has only a getter, so a new object returns null for it unless it is filled by
 * reflection or deserialisation.
 */
package com.zalbera.blindlibrary.bean.RegisterInfoBean;

import java.io.Serializable;

/**
 * The volunteer registration form, carried through the three steps. Field names are the names the
 * backend takes; postCode holds the work-condition code and zipCode the postal code.
 */
public class RegisterParams implements Serializable {
    /**
     * False until setEdit is called.
     */
    private boolean edit;
    private String isStudent;
    /**
     * An int cannot be empty, so an unset id reads as 0, the same as an id that is really 0.
     */
    private int id;
    /**
     * orgId and orgRefId are separate values; setting one does not change the other.
     */
    private int orgId;
    private int orgRefId;
    private int identityId;
    private int specialityId;
    private int serviceDesireId;
    private int otherId;
    /**
     * certifType, education, ethnicity and political are int codes; this class gives them no
     * meaning and checks no range.
     */
    private int certifType;
    private int education;
    private int ethnicity;
    private int political;
    /**
     * The area code and its name are set by separate calls, so a caller that changes one must
     * change the other to keep them in step.
     */
    private String areaCode;
    private String areaName;
    /**
     * Paired with orgId in the same way: changing the id does not update the name.
     */
    private String orgName;
    private String volunteName;
    private String sex;
    /**
     * Kept as text; no date format is checked here.
     */
    private String birthDay;
    /**
     * Stored as given; the number is not checked for length or format.
     */
    private String certifNo;
    private String workUnit;
    private String workAddress;
    /**
     * nativePlace and nativePlaceName form another code-and-name pair that the caller must keep
     * matching.
     */
    private String nativePlace;
    private String nativePlaceName;
    private String domicile;
    private String faith;
    private String postCode;
    private String job;
    private String profession;
    private String school;
    private String livePlace;
    /**
     * Several specialities are held in one string, so joining and splitting them is up to the
     * caller.
     */
    private String specialitys;
    private String hobby;
    private String contactAddress;
    private String zipCode;
    /**
     * email and telephone are stored without any format check.
     */
    private String email;
    private String telephone;
    /**
     * serviceTypes and serviceTimes are each one string for a multi-choice answer, joined by the
     * caller like specialitys.
     */
    private String serviceTypes;
    private String serviceTimes;
    /**
     * JSON text kept as it is; this class never parses it.
     */
    private String uploadJson;

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public String getIsStudent() {
        return isStudent;
    }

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

    public int getOrgRefId() {
        return orgRefId;
    }

    public void setOrgRefId(int orgRefId) {
        this.orgRefId = orgRefId;
    }

    public int getIdentityId() {
        return identityId;
    }

    public void setIdentityId(int identityId) {
        this.identityId = identityId;
    }

    public int getSpecialityId() {
        return specialityId;
    }

    public void setSpecialityId(int specialityId) {
        this.specialityId = specialityId;
    }

    public int getServiceDesireId() {
        return serviceDesireId;
    }

    public void setServiceDesireId(int serviceDesireId) {
        this.serviceDesireId = serviceDesireId;
    }

    public int getOtherId() {
        return otherId;
    }

    public void setOtherId(int otherId) {
        this.otherId = otherId;
    }

    public int getCertifType() {
        return certifType;
    }

    public void setCertifType(int certifType) {
        this.certifType = certifType;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public int getEthnicity() {
        return ethnicity;
    }

    public void setEthnicity(int ethnicity) {
        this.ethnicity = ethnicity;
    }

    public int getPolitical() {
        return political;
    }

    public void setPolitical(int political) {
        this.political = political;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getVolunteName() {
        return volunteName;
    }

    public void setVolunteName(String volunteName) {
        this.volunteName = volunteName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getCertifNo() {
        return certifNo;
    }

    public void setCertifNo(String certifNo) {
        this.certifNo = certifNo;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getNativePlaceName() {
        return nativePlaceName;
    }

    public void setNativePlaceName(String nativePlaceName) {
        this.nativePlaceName = nativePlaceName;
    }

    public String getDomicile() {
        return domicile;
    }

    public void setDomicile(String domicile) {
        this.domicile = domicile;
    }

    public String getFaith() {
        return faith;
    }

    public void setFaith(String faith) {
        this.faith = faith;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getLivePlace() {
        return livePlace;
    }

    public void setLivePlace(String livePlace) {
        this.livePlace = livePlace;
    }

    public String getSpecialitys() {
        return specialitys;
    }

    public void setSpecialitys(String specialitys) {
        this.specialitys = specialitys;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getServiceTypes() {
        return serviceTypes;
    }

    public void setServiceTypes(String serviceTypes) {
        this.serviceTypes = serviceTypes;
    }

    public String getServiceTimes() {
        return serviceTimes;
    }

    public void setServiceTimes(String serviceTimes) {
        this.serviceTimes = serviceTimes;
    }

    public String getUploadJson() {
        return uploadJson;
    }

    public void setUploadJson(String uploadJson) {
        this.uploadJson = uploadJson;
    }
}
