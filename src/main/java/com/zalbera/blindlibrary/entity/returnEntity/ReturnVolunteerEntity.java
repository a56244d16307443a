/*
 * Wraps the BaseEntity envelope around a result that pairs the user's volunteer record with its
 * venue. Read the code through BaseEntity before using result; both parts are plain fields behind
 * getters.
 */
package com.zalbera.blindlibrary.entity.returnEntity;

import com.zalbera.blindlibrary.bean.OrgBean;
import com.zalbera.blindlibrary.common.BaseEntity;
import com.zalbera.blindlibrary.entity.Volunteer;

/**
 * The user's volunteer record and the venue it belongs to.
 */
public class ReturnVolunteerEntity extends BaseEntity {
    Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        Volunteer volunteer;
        OrgBean org;

        public Volunteer getVolunteer() {
            return volunteer;
        }

        public OrgBean getOrg() {
            return org;
        }
    }
}
