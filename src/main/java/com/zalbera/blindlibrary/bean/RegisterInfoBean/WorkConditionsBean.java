/*
 * Holds one record as plain mutable state: each private field has a public getter and setter, and
 * there is no extra flag. The implicit no-argument constructor leaves Object and String fields
 * null and int fields 0. Setters assign their arguments directly with no checks, and getters
 * return them unchanged, so fields can be set and read in any order. Object-typed fields give back
 * whatever type was stored, so readers must test or cast.
 */
package com.zalbera.blindlibrary.bean.RegisterInfoBean;

//工作状况
public class WorkConditionsBean {
    /**
     * The audit, create and modify fields are all Object and start null. Their runtime type is
     * whatever the setter received.
     */
    private Object auditTime;
    private Object auditTimeEnd;
    private Object auditTimeStart;
    private Object auditUserId;
    private Object auditUserName;
    /**
     * code and pcode are Strings that start null; nothing here relates one to the other.
     */
    private String code;
    private Object createTime;
    private Object createTimeEnd;
    private Object createTimeStart;
    private Object createUserId;
    private String createUserName;
    private String dataSource;
    /**
     * As an int, id reads 0 until set, which looks the same as an explicit 0.
     */
    private int id;
    private String isDelete;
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
     * sorted defaults to 0, and this class does no ordering with it.
     */
    private int sorted;
    private String statu;
    private Object status;

    public Object getModifyTimeEnd() {
        return modifyTimeEnd;
    }

    public void setModifyTimeEnd(Object modifyTimeEnd) {
        this.modifyTimeEnd = modifyTimeEnd;
    }

    public Object getCreateTime() {
        return createTime;
    }

    /**
     * Each setter stores the reference it receives, so later changes to a mutable argument show
     * through the getter.
     */
    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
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

    public Object getModifyTimeStart() {
        return modifyTimeStart;
    }

    public void setModifyTimeStart(Object modifyTimeStart) {
        this.modifyTimeStart = modifyTimeStart;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public int getId() {
        return id;
    }

    /**
     * No range or uniqueness check is made on the id.
     */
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

    public String getName() {
        return name;
    }

    /**
     * A null or empty name is stored as given.
     */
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
        // No equals, hashCode or toString override is declared, so instances compare and hash by
        // identity.
        this.createUserId = createUserId;
    }
}
