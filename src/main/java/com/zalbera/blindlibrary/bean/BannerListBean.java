/*
 * A response in BaseEntity's envelope holding a channel's banners under result.list.
 */
package com.zalbera.blindlibrary.bean;

import com.zalbera.blindlibrary.common.BaseEntity;

import java.util.List;

/**
 * The banners of a channel.
 */
public class BannerListBean extends BaseEntity {
    BannerList result;

    public BannerList getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Reports only the number of banners, which is 0 when result or its list is missing, so a
        // log line stays short.
        return "BannerListBean{code=" + getCode() + ", msg=" + getMsg() + ", banners=" + (result == null || result.list == null ? 0 : result.list.size()) + "}";
    }

    public static class BannerList {
        List<BannerBean> list;

        public List<BannerBean> getList() {
            return list;
        }
    }
}
