/*
 * Holds what the upload service returns for a file. Every field has a setter, but only remoteUrl
 * has a getter.
 */
package com.zalbera.blindlibrary.bean;

/**
 * An uploaded file as the upload service describes it.
 */
public class ReturnUploadFileBean {
    /**
     * The only field that this class lets a caller read back.
     */
    private String remoteUrl;
    private String url;
    private String coverUrl;
    private String name;
    private String oldName;
    private String fileMd5;

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }
}
