/*
 * Wraps a single Result object that groups several dictionary lists, on top of whatever BaseEntity
 * provides. The outer class offers getResult but no setter here, so result is filled by direct
 * access to the package-private field. Result is a non-static inner class with ten list fields,
 * each with a getter returning the stored list and a setter replacing it.
 */
package com.zalbera.blindlibrary.bean.RegisterInfoBean;

import com.zalbera.blindlibrary.common.BaseEntity;

import java.util.List;

public class ReturnRegisterDictBean extends BaseEntity {

    /**
     * Package-private and null until assigned, in which case getResult returns null and callers
     * must check before reading the lists.
     */
    Result result;

    public Result getResult() {
        return result;
    }

    /**
     * Being non-static, a Result needs an enclosing instance to be created, as in outer.new
     * Result(); a plain new Result() from outside does not compile.
     */
    public class Result {
        /**
         * Every list is null until its setter runs. getWorkConditions, getEthnicitys and the other
         * getters return the stored list itself, so edits through a returned list change this
         * Result.
         */
        List<CertifTypesBean> certifTypes;
        List<EducationsBean> educations;
        List<EthnicitysBean> ethnicitys;
        List<PoliticalsBean> politicals;
        List<RecruitNumsBean> recruitNums;
        List<ServiceObjectsBean> serviceObjects;
        List<SpecialityBean> specialitys;
        List<SexBean> sexs;
        List<ServiceTypesBean> serviceTypes;
        List<WorkConditionsBean> workConditions;

        public List<WorkConditionsBean> getWorkConditions() {
            return workConditions;
        }

        /**
         * Stores the caller's list reference, not a copy. Later changes the caller makes to that
         * list stay visible here.
         */
        public void setWorkConditions(List<WorkConditionsBean> workConditions) {
            this.workConditions = workConditions;
        }

        public List<SpecialityBean> getSpecialitys() {
            return specialitys;
        }

        public void setSpecialitys(List<SpecialityBean> specialitys) {
            this.specialitys = specialitys;
        }

        public List<ServiceObjectsBean> getServiceObjects() {
            return serviceObjects;
        }

        public void setServiceObjects(List<ServiceObjectsBean> serviceObjects) {
            this.serviceObjects = serviceObjects;
        }

        public List<RecruitNumsBean> getRecruitNums() {
            return recruitNums;
        }

        public void setRecruitNums(List<RecruitNumsBean> recruitNums) {
            this.recruitNums = recruitNums;
        }

        public List<SexBean> getSexs() {
            return sexs;
        }

        public void setSexs(List<SexBean> sexs) {
            this.sexs = sexs;
        }

        public List<PoliticalsBean> getPoliticals() {
            return politicals;
        }

        public void setPoliticals(List<PoliticalsBean> politicals) {
            this.politicals = politicals;
        }

        public List<ServiceTypesBean> getServiceTypes() {
            return serviceTypes;
        }

        public void setServiceTypes(List<ServiceTypesBean> serviceTypes) {
            this.serviceTypes = serviceTypes;
        }

        public List<EducationsBean> getEducations() {
            return educations;
        }

        public void setEducations(List<EducationsBean> educations) {
            this.educations = educations;
        }

        public List<CertifTypesBean> getCertifTypes() {
            return certifTypes;
        }

        public void setCertifTypes(List<CertifTypesBean> certifTypes) {
            this.certifTypes = certifTypes;
        }

        public List<EthnicitysBean> getEthnicitys() {
            return ethnicitys;
        }

        public void setEthnicitys(List<EthnicitysBean> ethnicitys) {
            this.ethnicitys = ethnicitys;
        }
    }
}
