/*
 * Holds one entry of the serviceObjects list in ReturnRegisterDictBean.Result. It has the same
 * dictionary fields as EthnicitysBean, memo included as Object, plus a boolean selection flag.
 * Each field has one getter that returns it and one setter that replaces it, with no validation or
 * interplay between fields. The flag starts false per instance and moves only through setChecked,
 * so ticking an entry never alters its dictionary values.
 */
package com.zalbera.blindlibrary.bean.RegisterInfoBean;

public class ServiceObjectsBean {
    /**
     * Object fields take any value, null included, and return it uncast. A caller expecting a date
     * or number must check the runtime type first.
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
     * id is a primitive int, so an entry built without setId reports 0 rather than null.
     */
    private int id;
    private String isDelete;
    /**
     * memo is Object here, as in EthnicitysBean, while RecruitNumsBean types it as String. Code
     * sharing logic between the two must cast here.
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
    private int sorted;
    private String statu;
    private Object status;

    /**
     * False on construction and independent of the other fields. Two instances with identical
     * dictionary data can hold different values.
     */
    private boolean isChecked;//是否选中

    /**
     * As a boolean getter named isChecked, it pairs with setChecked to form a property called
     * checked.
     */
    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Replaces the flag outright. Repeated calls with the same value leave the state the same.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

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

    /**
     * sorted is an int defaulting to 0. This class never orders entries by it, so any ordering
     * happens in the caller.
     */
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

    /**
     * Stored as free text. Nothing here maps it to true or false, and null is returned if it was
     * never set.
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

    /**
     * statu (String) and status (Object) are separate fields. Each setter writes only its own
     * field.
     */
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
