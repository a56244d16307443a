/*
 * Nests a list of CertifiedBean two levels deep. result holds a CertifiedListBean, and that
 * object's data field holds the list. A reader must null-check both result and data before
 * iterating.
 */
package com.zalbera.blindlibrary.bean;

import com.zalbera.blindlibrary.common.BaseEntity;

import java.util.List;

public class ReturnCertifiedInfoBean extends BaseEntity {

    CertifiedListBean result;

    public CertifiedListBean getResult() {
        return result;
    }

    public void setResult(CertifiedListBean result) {
        this.result = result;
    }

    public static class CertifiedListBean {
        List<CertifiedBean> data;

        public List<CertifiedBean> getData() {
            return data;
        }

        public void setData(List<CertifiedBean> data) {
            this.data = data;
        }
    }

}
