package com.zalbera.blindlibrary.bean;

import com.zalbera.blindlibrary.common.BaseEntity;

/**
 * The newest version of the app: its code, what changed and where the package is.
 */
public class Version extends BaseEntity {
    VersionBean result;

    public VersionBean getResult() {
        return result;
    }

    public static class VersionBean {
        int versionCode;
        String versionDesc;
        String versionPath;

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionDesc() {
            return versionDesc;
        }

        public String getVersionPath() {
            return versionPath;
        }
    }
}
