/*
 * Adds a single ArticleDetailBean under result to what BaseEntity defines; result stays null until
 * setResult stores one.
 */
package com.zalbera.blindlibrary.bean;

import com.zalbera.blindlibrary.common.BaseEntity;

public class ReturnArticleDetailBean extends BaseEntity {

    ArticleDetailBean result;

    public ArticleDetailBean getResult() {
        return result;
    }

    public void setResult(ArticleDetailBean result) {
        this.result = result;
    }
}
