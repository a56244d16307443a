/*
 * Holds the session and the profile together: password, token, expiry and flags at the top level,
 * and a nested UserBean for the profile. Setters change the object in place; UserUtils shares one
 * instance, so an edit is seen everywhere at once but stays in memory until it is saved again.
 */
package com.zalbera.blindlibrary.entity;

/**
 * The logged-in user and the session: auditFlag 0 none, 1 pending, 2 approved, 3 rejected, 4 cancelled.
 */
public class UserInfo {
    private UserBean user;
    /**
     * UserUtils.handleLoginResult fills this with the password the user entered, before the object
     * is stored.
     */
    private String passWord;
    /**
     * RequestParamsUtils adds the token and user-id headers only when this is non-null, and it
     * reads getUser() at that point, so user must be set whenever a token is.
     */
    private String tokenCode;
    /**
     * Epoch milliseconds, compared with System.currentTimeMillis() in
     * UserUtils.startAutoRefreshToken. The refresh alarm fires 300,000 ms before it, or at once if
     * that moment has passed; for example, an expireTime of 1,000,000 sets the alarm for 700,000.
     */
    private long expireTime;
    private int auditFlag;
    private boolean volunteerFlag;
    private boolean isIdentityVerified;

    public UserBean getUser() {
        return user;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getTokenCode() {
        return tokenCode;
    }

    public void setTokenCode(String tokenCode) {
        this.tokenCode = tokenCode;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public int getAuditFlag() {
        return auditFlag;
    }

    public void setAuditFlag(int auditFlag) {
        this.auditFlag = auditFlag;
    }

    public boolean isVolunteerFlag() {
        return volunteerFlag;
    }

    public void setVolunteerFlag(boolean volunteerFlag) {
        this.volunteerFlag = volunteerFlag;
    }

    public boolean isIdentityVerified() {
        return isIdentityVerified;
    }

    public void setIdentityVerified(boolean identityVerified) {
        isIdentityVerified = identityVerified;
    }

    /**
     * The profile part; id has no setter, so it stays as loaded while the other fields can be
     * edited in place.
     */
    public static class UserBean {
        private int id;
        private String userName;
        private String nickName;
        private String headerIconUrl;
        private String phoneNum;
        private String sex;
        private String trueName;
        private String mail;

        public int getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeaderIconUrl() {
            return headerIconUrl;
        }

        public void setHeaderIconUrl(String headerIconUrl) {
            this.headerIconUrl = headerIconUrl;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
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

        public String getMail() {
            return mail;
        }

        public void setMail(String mail) {
            this.mail = mail;
        }
    }
}
