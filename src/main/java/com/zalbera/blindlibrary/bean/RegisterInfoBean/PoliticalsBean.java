/*
 * Holds one dictionary entry for the politicals list in ReturnRegisterDictBean.Result. Its field
 * names and types match EthnicitysBean field for field, but it is a distinct class, so instances
 * of one cannot be placed in the other's list. Each field is private with one getter that returns
 * it and one setter that replaces it. No validation, conversion or cross-field logic exists, so
 * any call order gives the same result.
 */
package com.zalbera.blindlibrary.bean.RegisterInfoBean;

public class PoliticalsBean {
    /**
     * Object fields hold whatever the setter received, null included, and callers cast on read at
     * their own risk of ClassCastException.
     */
    private Object auditTime;
    private Object auditTimeEnd;
    private Object auditTimeStart;
    private Object auditUserId;
    private Object auditUserName;
    private String code;
    private Object createTime;
    private Object createTimeEnd;
    private Object createTimeStart;
    private Object createUserId;
    private String createUserName;
    private String dataSource;
    /**
     * A primitive int, so a fresh instance reports id 0. Callers comparing ids should not rely on
     * 0 meaning "absent" unless the producer never sends 0.
     */
    private int id;
    private String isDelete;
    /**
     * memo is typed Object here, as in EthnicitysBean, while RecruitNumsBean declares it as
     * String.
     */
    private Object memo;
    private Object modifyTime;
    private Object modifyTimeEnd;
    private Object modifyTimeStart;
    private Object modifyUserId;
    private Object modifyUserName;
    private String name;
    private String pcode;
    private Object pname;
    /**
     * sorted defaults to 0. Entries never given a value all share 0, so any ordering by it
     * elsewhere sees them as ties.
     */
    private int sorted;
    /**
     * Distinct from status below. One is String and the other Object, and the setters write only
     * their own field.
     */
    private String statu;
    private Object status;

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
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

    public Object getAuditUserName() {
        return auditUserName;
    }

    public void setAuditUserName(Object auditUserName) {
        this.auditUserName = auditUserName;
    }

    public Object getMemo() {
        return memo;
    }

    public void setMemo(Object memo) {
        this.memo = memo;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public Object getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(Object createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public int getSorted() {
        return sorted;
    }

    public void setSorted(int sorted) {
        this.sorted = sorted;
    }

    /**
     * createTimeStart and createTimeEnd are stored separately and never checked against each other
     * or against createTime.
     */
    public Object getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(Object createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public Object getAuditTimeEnd() {
        return auditTimeEnd;
    }

    public void setAuditTimeEnd(Object auditTimeEnd) {
        this.auditTimeEnd = auditTimeEnd;
    }

    /**
     * Returns the stored text unchanged. No comparison to any marker value happens in this class.
     */
    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public Object getModifyTimeStart() {
        return modifyTimeStart;
    }

    public void setModifyTimeStart(Object modifyTimeStart) {
        this.modifyTimeStart = modifyTimeStart;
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

    public Object getModifyUserId() {
        return modifyUserId;
    }

    public void setModifyUserId(Object modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public Object getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Object auditTime) {
        this.auditTime = auditTime;
    }

    /**
     * name and code are plain Strings with no uniqueness or non-null rule enforced here. Two
     * entries may carry the same values.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getPname() {
        return pname;
    }

    public void setPname(Object pname) {
        this.pname = pname;
    }

    public Object getAuditUserId() {
        return auditUserId;
    }

    public void setAuditUserId(Object auditUserId) {
        this.auditUserId = auditUserId;
    }

    public String getStatu() {
        return statu;
    }

    public void setStatu(String statu) {
        this.statu = statu;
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
}
