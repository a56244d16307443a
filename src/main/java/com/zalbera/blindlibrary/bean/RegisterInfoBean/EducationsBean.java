/*
 * Carries the same fields and the same getter and setter pairs as CertifTypesBean in this package,
 * yet it is a separate type with no shared parent and no conversion between the two. Each setter
 * stores its argument unchecked and each getter hands back the stored value. The object is only a
 * container: its contents are whatever the last setter calls left, with null or 0 for anything
 * never set.
 */
package com.zalbera.blindlibrary.bean.RegisterInfoBean;

public class EducationsBean {
  private Object auditTime;

  /**
   * This getter reads createTime before the field's declaration just below, which Java permits for
   * fields accessed from methods.
   */
  public Object getCreateTime() {
    return createTime;
  }

  private Object createTime;

  public void setCreateTime(Object createTime) {
    this.createTime = createTime;
  }

  /**
   * The Start and End time fields are stored independently of the single time fields; no code here
   * fills one from the other or puts them in order.
   */
  private Object auditTimeEnd;
  /**
   * isDelete is held as a String rather than a boolean, so it is stored and returned as text with
   * no interpretation here.
   */
  private String isDelete;
  private Object modifyTimeStart;
  private int id;
  private Object auditTimeStart;
  private String createUserName;
  private Object modifyUserName;
  private Object modifyUserId;
  private String name;
  private Object pname;
  private Object auditUserId;
  /**
   * statu is a String and status, declared further down, is an Object; they are separate values
   * with separate accessors.
   */
  private String statu;
  private Object modifyTime;
  private Object createUserId;
  private Object modifyTimeEnd;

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

  private String dataSource;
  private Object auditUserName;
  private Object memo;
  private Object status;
  private Object createTimeEnd;
  /**
   * sorted, like id, is an int that reads 0 until set.
   */
  private int sorted;
  private Object createTimeStart;
  private String code;
  private String pcode;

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

  /**
   * Object-typed getters such as this one return the stored reference unchanged; callers cast it
   * to the type they stored.
   */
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
   * Accepts any int, including 0 and negatives; no range is enforced.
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

  public void setCreateUserId(Object createUserId) {
    this.createUserId = createUserId;
  }
}
