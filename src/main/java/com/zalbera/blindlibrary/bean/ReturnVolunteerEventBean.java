/*
 * Carries one VolunteerEventBean as result alongside what BaseEntity provides; result stays null
 * until set.
 */
package com.zalbera.blindlibrary.bean;

import com.zalbera.blindlibrary.common.BaseEntity;

public class ReturnVolunteerEventBean extends BaseEntity{
    /**
     * Package-private, so same-package code can access it without the accessors.
     */
    VolunteerEventBean result;

    public VolunteerEventBean getResult() {
        return result;
    }

    public void setResult(VolunteerEventBean result) {
        this.result = result;
    }
}
