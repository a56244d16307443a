/*
 * Adds a list of SearchKeyBean under result to what BaseEntity defines; getResult returns null
 * until setResult stores a list.
 */
package com.zalbera.blindlibrary.bean;

import com.zalbera.blindlibrary.common.BaseEntity;

import java.util.List;

public class ReturnSearchKeyBean extends BaseEntity {

    List<SearchKeyBean> result;

    public List<SearchKeyBean> getResult() {
        return result;
    }

    public void setResult(List<SearchKeyBean> result) {
        this.result = result;
    }
}
