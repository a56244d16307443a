package com.zalbera.blindlibrary.bean;

/**
 * An organisation (a library venue): the same record as an event's organize.
 */
public class OrgBean extends ReturnReportListBean.ResultBeanX.ResultBean.VolEventBean.OrganizeBean {
}
