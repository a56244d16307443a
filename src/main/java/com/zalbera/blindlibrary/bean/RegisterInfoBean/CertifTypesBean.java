/*
 * Holds one record of plain values behind paired getters and setters, with no logic of its own.
 * Each setter stores its argument as given, and each getter returns the stored value or reference.
 * Nothing is validated or derived, so a value read back is exactly what was last set. If a setter
 * was never called, the getter returns the Java default: null for the Object and String fields and
 * 0 for the int fields.
 */
package com.zalbera.blindlibrary.bean.RegisterInfoBean;

public class CertifTypesBean {
  private Object auditTime;

  /**
   * createTime is declared further down; Java lets methods refer to a field declared anywhere in
   * the class body, so reordering these accessors and the field does not change behaviour.
   */
  public Object getCreateTime() {
    return createTime;
  }

  /**
   * The Start and End fields for audit, modify and create times are separate slots from auditTime,
   * modifyTime and createTime; the class keeps no relation between them and does not check that a
   * start comes before its end.
   */
  private Object auditTimeEnd;
  private String isDelete;
  private Object modifyTimeStart;
  /**
   * id and sorted are primitive ints, so an unset value reads as 0 rather than null and cannot be
   * told apart from an explicit 0.
   */
  private int id;
  private Object auditTimeStart;
  private String createUserName;
  private Object modifyUserName;
  private Object modifyUserId;

  public void setCreateTime(Object createTime) {
    this.createTime = createTime;
  }

  private Object createTime;
  private String name;
  private Object pname;
  private Object auditUserId;
  /**
   * statu (a String) and status (an Object) are distinct fields with their own accessors; setting
   * one leaves the other untouched.
   */
  private String statu;
  private Object modifyTime;
  private Object createUserId;
  private Object modifyTimeEnd;
  private String dataSource;
  private Object auditUserName;
  private Object memo;
  private Object status;
  private Object createTimeEnd;
  private int sorted;
  private Object createTimeStart;
  private String code;
  private String pcode;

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

  /**
   * Returns Object, so callers must cast to whatever type was stored; a wrong cast fails with
   * ClassCastException at the caller, not here.
   */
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

  public void setCreateUserId(Object createUserId) {
    this.createUserId = createUserId;
  }
}
