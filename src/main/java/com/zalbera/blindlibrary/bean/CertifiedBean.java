/*
 * Fields of a stored photo: its remote address, checksum, file name and old name. There are only
 * getters, so nothing in this class sets the fields.
 */
package com.zalbera.blindlibrary.bean;

/**
 * A stored ID-card photo of the volunteer.
 */
public class CertifiedBean {
    private String remoteUrl;
    private String fileMd5;
    private String fileName;
    private String oldName;

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public String getFileName() {
        return fileName;
    }

    public String getOldName() {
        return oldName;
    }
}
