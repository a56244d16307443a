/*
 * Holds one record as plain mutable state in private fields, each with a public getter and setter.
 * All fields except id and name are typed Object, and unlike two of the other beans in the
 * document it has no boolean flag. No constructor is declared, so a new instance starts with id 0
 * and every other field null. Setters store values without checks and getters return them
 * unchanged, so no call order is required.
 */
package com.zalbera.blindlibrary.bean.RegisterInfoBean;

public class SexBean {
    /**
     * Every field in this group is an Object and starts null. A reader must check the runtime type
     * before casting.
     */
    private Object auditTime;
    private Object auditTimeEnd;
    private Object auditTimeStart;
    private Object auditUserId;
    private Object auditUserName;
    /**
     * code is an Object here rather than a String, so it can hold any value and must be cast
     * before string use.
     */
    private Object code;
    private Object createTime;
    private Object createTimeEnd;
    private Object createTimeStart;
    private Object createUserId;
    private Object createUserName;
    private Object dataSource;
    /**
     * id is the only primitive field: it reads 0 until it is set, and a stored 0 looks the same as
     * an unset value.
     */
    private int id;
    private Object isDelete;
    private Object memo;
    private Object modifyTime;
    private Object modifyTimeEnd;
    private Object modifyTimeStart;
    private Object modifyUserId;
    private Object modifyUserName;
    /**
     * name is the only String field and stays null until setName is called.
     */
    private String name;
    private Object pcode;
    private Object pname;
    /**
     * sorted is an Object, so it starts null rather than 0. A caller reading it as a number must
     * check for null and cast.
     */
    private Object sorted;
    private Object statu;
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

    public Object getDataSource() {
        return dataSource;
    }

    public void setDataSource(Object dataSource) {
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

    public Object getSorted() {
        return sorted;
    }

    /**
     * Any Object is accepted and stored as is, with no conversion to a number.
     */
    public void setSorted(Object sorted) {
        this.sorted = sorted;
    }

    public Object getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(Object createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public Object getPcode() {
        return pcode;
    }

    public void setPcode(Object pcode) {
        this.pcode = pcode;
    }

    public Object getAuditTimeEnd() {
        return auditTimeEnd;
    }

    public void setAuditTimeEnd(Object auditTimeEnd) {
        this.auditTimeEnd = auditTimeEnd;
    }

    public Object getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Object isDelete) {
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

    /**
     * No range check is made, so a negative id is stored as given.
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
     * A null or empty name is stored unchanged; nothing here rejects it.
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

    public Object getStatu() {
        return statu;
    }

    public void setStatu(Object statu) {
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

    /**
     * No equals, hashCode or toString override follows, so instances compare and hash by identity.
     */
    public void setCreateUserId(Object createUserId) {
        this.createUserId = createUserId;
    }
}
