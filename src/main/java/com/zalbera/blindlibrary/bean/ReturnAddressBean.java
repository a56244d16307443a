/*
 * Adds a list of AddressBean under result to what BaseEntity defines; result stays null until
 * setResult is called.
 */
package com.zalbera.blindlibrary.bean;

import com.zalbera.blindlibrary.common.BaseEntity;

import java.util.List;

public class ReturnAddressBean extends BaseEntity {

    List<AddressBean> result;

    public List<AddressBean> getResult() {
        return result;
    }

    public void setResult(List<AddressBean> result) {
        this.result = result;
    }
}
