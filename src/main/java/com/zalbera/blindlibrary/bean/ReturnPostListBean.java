/*
 * Adds a list of PostBean under result to what BaseEntity defines; getResult returns null until
 * setResult runs.
 */
package com.zalbera.blindlibrary.bean;

import com.zalbera.blindlibrary.common.BaseEntity;

import java.util.List;

public class ReturnPostListBean extends BaseEntity {

    List<PostBean> result;

    public List<PostBean> getResult() {
        return result;
    }

    public void setResult(List<PostBean> result) {
        this.result = result;
    }
}
