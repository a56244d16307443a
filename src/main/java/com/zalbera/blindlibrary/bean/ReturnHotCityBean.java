/*
 * A response in BaseEntity's envelope holding the hot places under result.list; result or list may
 * be null if the response leaves them out.
 */
package com.zalbera.blindlibrary.bean;

import com.zalbera.blindlibrary.common.BaseEntity;

import java.util.List;

/**
 * The hot cities and venues.
 */
public class ReturnHotCityBean extends BaseEntity {
    HotCityList result;

    public HotCityList getResult() {
        return result;
    }

    public static class HotCityList {
        List<HotCityBean> list;

        public List<HotCityBean> getList() {
            return list;
        }
    }
}
