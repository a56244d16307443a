package com.zalbera.blindlibrary.bean;

import com.zalbera.blindlibrary.common.BaseEntity;

import java.util.List;

/**
 * The star levels of the volunteer; a level not yet reached has no id.
 */
public class ReturnStarLevelBean extends BaseEntity {
    ResultBeanX result;

    public ResultBeanX getResult() {
        return result;
    }

    public static class ResultBeanX {
        List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean extends StarLevelBean {
        }
    }
}
