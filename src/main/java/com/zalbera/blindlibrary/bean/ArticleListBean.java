/*
 * A response in BaseEntity's envelope; result holds one page's article list and a flag that marks
 * the last page.
 */
package com.zalbera.blindlibrary.bean;

import com.zalbera.blindlibrary.common.BaseEntity;

import java.util.List;

/**
 * One page of articles.
 */
public class ArticleListBean extends BaseEntity {
    ArticlePage result;

    public ArticlePage getResult() {
        return result;
    }

    public static class ArticlePage {
        List<ArticleBean> list;
        /**
         * False unless the response sets it.
         */
        boolean isLastPage;

        public List<ArticleBean> getList() {
            return list;
        }

        public boolean isLastPage() {
            return isLastPage;
        }
    }
}
