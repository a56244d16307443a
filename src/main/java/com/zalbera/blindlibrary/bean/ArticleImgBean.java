package com.zalbera.blindlibrary.bean;

/**
 * One picture of a gallery article, an element of its ATTACH_JSONSTR.
 */
public class ArticleImgBean {
    private String picUrl;
    private String picDesc;

    public String getPicUrl() {
        return picUrl;
    }

    public String getPicDesc() {
        return picDesc;
    }
}
