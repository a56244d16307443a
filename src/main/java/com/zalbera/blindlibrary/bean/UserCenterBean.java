/*
 * Models a nested result: the outer object holds one ResultBean, which holds int fields, two
 * boolean flags, a double total and one UserBean. Reading goes outer to inner through getResult()
 * and then getUser(). Either step yields null until the matching setter has stored an instance, so
 * readers must check each level before going deeper. All three types are plain containers: their
 * setters store arguments unchecked and their getters return the stored value or reference. The
 * outer type also extends BaseEntity.
 */
package com.zalbera.blindlibrary.bean;

import com.zalbera.blindlibrary.common.BaseEntity;

/**
 * Extends BaseEntity; only the result field and its accessors are added here.
 */
public class UserCenterBean extends BaseEntity {

    /**
     * Null until setResult is called; getResult returns the same reference that was stored, so
     * changes made through it are seen by this object.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Replaces any previous ResultBean; passing null makes getResult return null again.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested class, so instances exist without an enclosing UserCenterBean and can be built
     * and then set on it independently.
     */
    public static class ResultBean {

        /**
         * The int fields read 0 when never set, so an unset value looks the same as a real zero;
         * no field here is kept in step with another, and nothing recomputes one from the rest.
         */
        private int auditFlag;
        private int starLevel;
        private int toStayInNum;
        private int identifiedNum;
        private int evaluateNum;
        private int inServiceNum;
        /**
         * totalServiceTime is the only double in this class, so it can hold fractional amounts;
         * nothing here fixes its unit.
         */
        private double totalServiceTime;
        private int eventApplyNum;
        private boolean volunteerFlag;
        private UserBean user;
        /**
         * The field keeps the is prefix while the accessors are isIdentityVerified() and
         * setIdentityVerified(), so by JavaBeans naming the property is identityVerified; like
         * volunteerFlag it defaults to false.
         */
        private boolean isIdentityVerified;
        private int pendingNum;

        public boolean isIdentityVerified() {
            return isIdentityVerified;
        }

        /**
         * The parameter name differs from the field name, which is what lets the unqualified
         * assignment reach the field; if the parameter were renamed isIdentityVerified, the line
         * would assign the parameter to itself and leave the field unchanged.
         */
        public void setIdentityVerified(boolean identityVerified) {
            isIdentityVerified = identityVerified;
        }

        /**
         * auditFlag is an int, not a boolean, so it can hold values other than 0 and 1; the class
         * assigns no meaning to any of them.
         */
        public int getAuditFlag() {
            return auditFlag;
        }

        public void setAuditFlag(int auditFlag) {
            this.auditFlag = auditFlag;
        }

        /**
         * starLevel has no bounds applied by the setter; for example, setStarLevel(-1) stores -1
         * and this returns -1.
         */
        public int getStarLevel() {
            return starLevel;
        }

        public void setStarLevel(int starLevel) {
            this.starLevel = starLevel;
        }

        /**
         * toStayInNum, identifiedNum, evaluateNum, inServiceNum, eventApplyNum and pendingNum each
         * accept any int, including negatives; no range is checked.
         */
        public int getToStayInNum() {
            return toStayInNum;
        }

        public void setToStayInNum(int toStayInNum) {
            this.toStayInNum = toStayInNum;
        }

        public int getIdentifiedNum() {
            return identifiedNum;
        }

        public void setIdentifiedNum(int identifiedNum) {
            this.identifiedNum = identifiedNum;
        }

        public int getEvaluateNum() {
            return evaluateNum;
        }

        public void setEvaluateNum(int evaluateNum) {
            this.evaluateNum = evaluateNum;
        }

        public int getInServiceNum() {
            return inServiceNum;
        }

        public void setInServiceNum(int inServiceNum) {
            this.inServiceNum = inServiceNum;
        }

        /**
         * Returns the double as stored; for example, after setTotalServiceTime(1.5) this returns
         * 1.5, with no rounding here.
         */
        public double getTotalServiceTime() {
            return totalServiceTime;
        }

        public void setTotalServiceTime(double totalServiceTime) {
            this.totalServiceTime = totalServiceTime;
        }

        public int getEventApplyNum() {
            return eventApplyNum;
        }

        public void setEventApplyNum(int eventApplyNum) {
            this.eventApplyNum = eventApplyNum;
        }

        /**
         * Returns false until setVolunteerFlag(true) is called, since a boolean field defaults to
         * false.
         */
        public boolean isVolunteerFlag() {
            return volunteerFlag;
        }

        public void setVolunteerFlag(boolean volunteerFlag) {
            this.volunteerFlag = volunteerFlag;
        }

        /**
         * Returns the stored UserBean or null; callers reading profile fields must guard against
         * null here.
         */
        public UserBean getUser() {
            return user;
        }

        /**
         * Stores the given reference without copying, so later changes to that UserBean are
         * visible through getUser.
         */
        public void setUser(UserBean user) {
            this.user = user;
        }

        public int getPendingNum() {
            return pendingNum;
        }

        public void setPendingNum(int pendingNum) {
            this.pendingNum = pendingNum;
        }

        /**
         * Static class nested in ResultBean; as with the outer types, each accessor pair reads or
         * writes one field and nothing links fields together.
         */
        public static class UserBean {

            /**
             * Most fields are typed Object, so their getters return whatever instance was set and
             * callers must cast; String fields are stored and returned as text, and id is an int
             * defaulting to 0.
             */
            private Object tempScore;
            private Object faceId;
            private Object userFaces;
            private Object adminOrgName;
            private Object deleted;
            private Object country;
            private Object adminId;
            private Object faceUrl;
            private Object active;
            private Object memberId;
            /**
             * locked is a String, not a boolean, and is returned exactly as set.
             */
            private String locked;
            private Object uuid;
            /**
             * addTime and lastLoginTime are Strings, so no date parsing or formatting happens in
             * this class.
             */
            private String addTime;
            private Object ipProvince;
            private Object birthday;
            private String sex;
            private String trueName;
            private int id;
            private Object area;
            private String showName;
            private String lastLoginTime;
            private String headerIconUrl;
            private String mail;
            private Object orgImgUrl;
            private Object urgentName;
            private Object userFaceImages;
            private Object orgName;
            private Object regSource;
            private Object targetOrgId;
            private String ip;
            private Object idcareImgUrl;
            private Object urgentPhone;
            private Object address;
            private Object ipArea;
            private Object targetOrgCode;
            private Object targetOrgName;
            private Object openid;
            private Object ipCountry;
            private Object city;
            private Object province;
            private Object idcardNum;
            private String nickName;
            private String userName;
            private String phoneNum;
            private Object orgId;
            private Object unionid;
            /**
             * score and tempScore are separate Object fields; neither setter touches the other.
             */
            private Object score;
            private Object type;
            private Object ipCity;
            private Object readerCardNum;
            private Object orgList;
            /**
             * userPwd is held as a String and returned by getUserPwd exactly as set; no
             * transformation happens in this class.
             */
            private String userPwd;

            public Object getReaderCardNum() {
                return readerCardNum;
            }

            public void setReaderCardNum(Object readerCardNum) {
                this.readerCardNum = readerCardNum;
            }

            public Object getOrgList() {
                return orgList;
            }

            public void setOrgList(Object orgList) {
                this.orgList = orgList;
            }

            /**
             * Returns the stored text unchanged, including null when never set.
             */
            public String getUserPwd() {
                return userPwd;
            }

            public void setUserPwd(String userPwd) {
                this.userPwd = userPwd;
            }

            public Object getUnionid() {
                return unionid;
            }

            public void setUnionid(Object unionid) {
                this.unionid = unionid;
            }

            public Object getScore() {
                return score;
            }

            public void setScore(Object score) {
                this.score = score;
            }

            public Object getType() {
                return type;
            }

            public void setType(Object type) {
                this.type = type;
            }

            /**
             * ipCity, ipProvince, ipCountry and ipArea are Object fields kept apart from city,
             * province, country and area; no setter here copies between them.
             */
            public Object getIpCity() {
                return ipCity;
            }

            public void setIpCity(Object ipCity) {
                this.ipCity = ipCity;
            }

            public Object getCity() {
                return city;
            }

            public void setCity(Object city) {
                this.city = city;
            }

            public Object getOrgId() {
                return orgId;
            }

            public void setOrgId(Object orgId) {
                this.orgId = orgId;
            }

            public String getPhoneNum() {
                return phoneNum;
            }

            public void setPhoneNum(String phoneNum) {
                this.phoneNum = phoneNum;
            }

            /**
             * idcardNum is an Object while phoneNum is a String, so the two are read back with
             * different static types.
             */
            public Object getIdcardNum() {
                return idcardNum;
            }

            public void setIdcardNum(Object idcardNum) {
                this.idcardNum = idcardNum;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public Object getProvince() {
                return province;
            }

            public void setProvince(Object province) {
                this.province = province;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public Object getOpenid() {
                return openid;
            }

            public void setOpenid(Object openid) {
                this.openid = openid;
            }

            public Object getIpCountry() {
                return ipCountry;
            }

            public void setIpCountry(Object ipCountry) {
                this.ipCountry = ipCountry;
            }

            public Object getTempScore() {
                return tempScore;
            }

            public void setTempScore(Object tempScore) {
                this.tempScore = tempScore;
            }

            public Object getFaceId() {
                return faceId;
            }

            public void setFaceId(Object faceId) {
                this.faceId = faceId;
            }

            public Object getUserFaces() {
                return userFaces;
            }

            public void setUserFaces(Object userFaces) {
                this.userFaces = userFaces;
            }

            public Object getAdminOrgName() {
                return adminOrgName;
            }

            public void setAdminOrgName(Object adminOrgName) {
                this.adminOrgName = adminOrgName;
            }

            public Object getDeleted() {
                return deleted;
            }

            public void setDeleted(Object deleted) {
                this.deleted = deleted;
            }

            public Object getCountry() {
                return country;
            }

            public void setCountry(Object country) {
                this.country = country;
            }

            public Object getAdminId() {
                return adminId;
            }

            public void setAdminId(Object adminId) {
                this.adminId = adminId;
            }

            public Object getFaceUrl() {
                return faceUrl;
            }

            public void setFaceUrl(Object faceUrl) {
                this.faceUrl = faceUrl;
            }

            public Object getActive() {
                return active;
            }

            public void setActive(Object active) {
                this.active = active;
            }

            public Object getMemberId() {
                return memberId;
            }

            public void setMemberId(Object memberId) {
                this.memberId = memberId;
            }

            public String getLocked() {
                return locked;
            }

            public void setLocked(String locked) {
                this.locked = locked;
            }

            public Object getUuid() {
                return uuid;
            }

            public void setUuid(Object uuid) {
                this.uuid = uuid;
            }

            public String getAddTime() {
                return addTime;
            }

            /**
             * Stores the text as given; an empty or malformed time string is kept unchanged.
             */
            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public Object getIpProvince() {
                return ipProvince;
            }

            public void setIpProvince(Object ipProvince) {
                this.ipProvince = ipProvince;
            }

            public Object getBirthday() {
                return birthday;
            }

            public void setBirthday(Object birthday) {
                this.birthday = birthday;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getTrueName() {
                return trueName;
            }

            public void setTrueName(String trueName) {
                this.trueName = trueName;
            }

            /**
             * id is a primitive int, so getId never returns null; a never-set user reads id 0.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Object getArea() {
                return area;
            }

            public void setArea(Object area) {
                this.area = area;
            }

            public String getShowName() {
                return showName;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            public String getLastLoginTime() {
                return lastLoginTime;
            }

            public void setLastLoginTime(String lastLoginTime) {
                this.lastLoginTime = lastLoginTime;
            }

            public String getHeaderIconUrl() {
                return headerIconUrl;
            }

            public void setHeaderIconUrl(String headerIconUrl) {
                this.headerIconUrl = headerIconUrl;
            }

            public String getMail() {
                return mail;
            }

            public void setMail(String mail) {
                this.mail = mail;
            }

            public Object getOrgImgUrl() {
                return orgImgUrl;
            }

            public void setOrgImgUrl(Object orgImgUrl) {
                this.orgImgUrl = orgImgUrl;
            }

            public Object getUrgentName() {
                return urgentName;
            }

            public void setUrgentName(Object urgentName) {
                this.urgentName = urgentName;
            }

            public Object getUserFaceImages() {
                return userFaceImages;
            }

            public void setUserFaceImages(Object userFaceImages) {
                this.userFaceImages = userFaceImages;
            }

            public Object getOrgName() {
                return orgName;
            }

            public void setOrgName(Object orgName) {
                this.orgName = orgName;
            }

            public Object getRegSource() {
                return regSource;
            }

            public void setRegSource(Object regSource) {
                this.regSource = regSource;
            }

            /**
             * targetOrgId, targetOrgCode and targetOrgName are three independent Object fields;
             * setting one does not fill or clear the others.
             */
            public Object getTargetOrgId() {
                return targetOrgId;
            }

            public void setTargetOrgId(Object targetOrgId) {
                this.targetOrgId = targetOrgId;
            }

            public String getIp() {
                return ip;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public Object getIdcareImgUrl() {
                return idcareImgUrl;
            }

            public void setIdcareImgUrl(Object idcareImgUrl) {
                this.idcareImgUrl = idcareImgUrl;
            }

            public Object getUrgentPhone() {
                return urgentPhone;
            }

            public void setUrgentPhone(Object urgentPhone) {
                this.urgentPhone = urgentPhone;
            }

            public Object getAddress() {
                return address;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public Object getIpArea() {
                return ipArea;
            }

            public void setIpArea(Object ipArea) {
                this.ipArea = ipArea;
            }

            public Object getTargetOrgCode() {
                return targetOrgCode;
            }

            public void setTargetOrgCode(Object targetOrgCode) {
                this.targetOrgCode = targetOrgCode;
            }

            /**
             * Like every setter in UserBean, setTargetOrgName below stores its argument with no
             * check, so passing null clears the value.
             */
            public Object getTargetOrgName() {
                return targetOrgName;
            }

            public void setTargetOrgName(Object targetOrgName) {
                this.targetOrgName = targetOrgName;
            }
        }
    }
}
