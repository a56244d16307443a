/*
 * Adds a list of OrgBean under result to what BaseEntity defines; getResult returns null until
 * setResult runs.
 */
package com.zalbera.blindlibrary.bean;

import com.zalbera.blindlibrary.common.BaseEntity;

import java.util.List;

public class ReturnOrgListBean extends BaseEntity {

    List<OrgBean> result;

    public List<OrgBean> getResult() {
        return result;
    }

    public void setResult(List<OrgBean> result) {
        this.result = result;
    }
}
