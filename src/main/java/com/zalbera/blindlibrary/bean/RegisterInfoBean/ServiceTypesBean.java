/*
 * Holds one record as plain mutable state: each private field has a public getter and setter, and
 * there is also a boolean flag with its own accessor pair. No constructor is declared, so the
 * implicit no-argument constructor leaves Object and String fields null, int fields 0 and the flag
 * false. Each setter stores its argument unchanged with no checks, and each getter returns what
 * was stored, so the calls can come in any order. Many fields are typed Object, so a reader must
 * test or cast what it gets back.
 */
package com.zalbera.blindlibrary.bean.RegisterInfoBean;

/**
 * 服务类型
 */
public class ServiceTypesBean {
    /**
     * The audit fields, like the create and modify groups below, are declared as Object. Any value
     * can be stored in them, and a reader gets back exactly the runtime type that was set, or null
     * if nothing was.
     */
    private Object auditTime;
    private Object auditTimeEnd;
    private Object auditTimeStart;
    private Object auditUserId;
    private Object auditUserName;
    /**
     * code and pcode are Strings that start null; nothing in this class ties a pcode to another
     * instance's code.
     */
    private String code;
    private Object createTime;
    private Object createTimeEnd;
    private Object createTimeStart;
    private Object createUserId;
    private String createUserName;
    private String dataSource;
    /**
     * As an int, id reads 0 both when it was never set and when 0 was set, so that value can't
     * tell the two cases apart.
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
     * sorted is an int that defaults to 0; the class does no ordering of its own.
     */
    private int sorted;
    private String statu;
    private Object status;
    /**
     * This field starts false on a new instance and, unlike the other fields, is read through
     * isChecked rather than a get-prefixed method.
     */
    private boolean isChecked;//是否选中

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The parameter is named checked, so the assignment reaches the field isChecked without a this
     * qualifier.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public Object getCreateTime() {
        return createTime;
    }

    /**
     * Like every setter here, this keeps the reference it is given. If the caller later mutates
     * that object, the change shows through the getter.
     */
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

    /**
     * No range check is made, so negative ids are stored as given.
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

    /**
     * No equals or hashCode override is declared, so two instances with the same field values are
     * still unequal under equals and hash by identity.
     */
    public void setCreateUserId(Object createUserId) {
        this.createUserId = createUserId;
    }
}
