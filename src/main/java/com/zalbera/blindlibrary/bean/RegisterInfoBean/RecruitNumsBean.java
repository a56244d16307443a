/*
 * Holds one entry of the recruitNums list in ReturnRegisterDictBean.Result, with the same
 * dictionary fields as EthnicitysBean plus a boolean selection flag. Every field is private and
 * reached only through its own getter and setter. The accessors store and return values without
 * checks or conversion, so state changes only when a setter is called. Two things differ from the
 * sibling classes: memo is a String here, and isChecked starts false on each new instance and
 * changes only through setChecked.
 */
package com.zalbera.blindlibrary.bean.RegisterInfoBean;

public class RecruitNumsBean {
    /**
     * Object fields keep any value assigned, null included, and return it as Object. Readers must
     * test the runtime type before casting.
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
     * id and sorted are ints, so both read 0 until set and never return null.
     */
    private int id;
    private String isDelete;
    /**
     * Typed String, unlike the Object memo in EthnicitysBean and PoliticalsBean. getMemo can
     * therefore be used as text without a cast, and setMemo rejects non-String arguments at
     * compile time.
     */
    private String memo;
    private Object modifyTime;
    private Object modifyTimeEnd;
    private Object modifyTimeStart;
    private Object modifyUserId;
    private Object modifyUserName;
    private String name;
    private String pcode;
    private Object pname;
    private int sorted;
    private String statu;
    private Object status;

    /**
     * Defaults to false. No other field reads or updates it, so clearing or setting it leaves all
     * dictionary values as they were.
     */
    private boolean isChecked;//是否选中

    /**
     * Following the boolean getter pattern, isChecked and setChecked together form a bean property
     * called checked rather than isChecked.
     */
    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Overwrites the flag on every call. Calling it twice with the same value has the same effect
     * as calling it once.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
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

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Object getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(Object createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    /**
     * auditTimeStart and auditTimeEnd are held independently of auditTime. No order between them
     * is checked, so a reversed pair is kept as given.
     */
    public Object getAuditTimeEnd() {
        return auditTimeEnd;
    }

    public void setAuditTimeEnd(Object auditTimeEnd) {
        this.auditTimeEnd = auditTimeEnd;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * isDelete is text, not a boolean. Any string, including null, round-trips unchanged through
     * this pair of methods.
     */
    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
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

    public Object getAuditUserName() {
        return auditUserName;
    }

    public void setAuditUserName(Object auditUserName) {
        this.auditUserName = auditUserName;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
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

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    /**
     * statu is a String and status an Object. They are unrelated fields, and writing either one
     * leaves the other unchanged.
     */
    public String getStatu() {
        return statu;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }
}
