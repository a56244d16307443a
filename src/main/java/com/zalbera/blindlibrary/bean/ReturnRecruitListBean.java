/*
 * A response in BaseEntity's envelope; result holds one page's event list and totalPage, which a
 * caller can compare with its page number to stop loading.
 */
package com.zalbera.blindlibrary.bean;

import com.zalbera.blindlibrary.common.BaseEntity;

import java.util.List;

/**
 * One page of recruitment events.
 */
public class ReturnRecruitListBean extends BaseEntity {
    RecruitPage result;

    public RecruitPage getResult() {
        return result;
    }

    public static class RecruitPage {
        List<RecruitListBean> list;
        /**
         * 0 when the response leaves it out.
         */
        int totalPage;

        public List<RecruitListBean> getList() {
            return list;
        }

        public int getTotalPage() {
            return totalPage;
        }
    }
}
