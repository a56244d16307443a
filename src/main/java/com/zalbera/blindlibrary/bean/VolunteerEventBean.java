/*
 * Carries the detail of one volunteer event as read-only data, with plain fields behind getters
 * and nested types for the initiator's contacts and the user's service record. The wishes and the
 * application reuse beans from the report list and the application answer. Nothing here computes
 * or checks a value, so each getter returns its field as set: null for a missing object, and 0 or
 * false for a missing primitive.
 */
package com.zalbera.blindlibrary.bean;

import com.zalbera.blindlibrary.ReturnApplyBean;

/**
 * One recruitment event as its detail page shows it, with the user's application, service record and
 * questionnaire state. activeState: 0 recruiting not started, 1 recruiting, 2 running, 3 ended, 4 closed.
 */
public class VolunteerEventBean {
    private int id;
    /**
     * 0 when absent, like every int field here; answerFlag is a separate field and is not derived
     * from this id.
     */
    private int questionId;
    private String eventName;
    private String eventPhoto;
    private String eventAddr;
    private String eventDesc;
    private int planRecruitNum;
    private int hasRecruitNum;
    /**
     * A stored value, not worked out from the two counts by this class. For example, 3 of 12
     * recruited would be 0.25 only if the source sent it that way.
     */
    private float recruitRate;
    /**
     * All three dates are kept as raw text; parse them before comparing, for example with
     * DateUtils.string2Date and the pattern they arrive in.
     */
    private String recruitEndDate;
    private String eventStartDate;
    private String eventEndDate;
    /**
     * Any code is kept as is, since nothing here limits it to 0 through 4.
     */
    private int activeState;
    /**
     * Nothing keeps applyFlag and eventApply in step, so check eventApply for null even when this
     * is true.
     */
    private boolean applyFlag;
    private boolean answerFlag;
    /**
     * Borrows the wish type nested in the report-list bean, so a change to that class changes this
     * bean's shape too.
     */
    private ReturnReportListBean.ResultBeanX.ResultBean.VolEventBean.EventDesireBean eventDesire;
    private EventInitiatorBean eventInitiator;
    private ReturnApplyBean.ResultBean eventApply;
    private ServiceRecBean serviceRec;

    public int getId() {
        return id;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventPhoto() {
        return eventPhoto;
    }

    public String getEventAddr() {
        return eventAddr;
    }

    public String getEventDesc() {
        return eventDesc;
    }

    public int getPlanRecruitNum() {
        return planRecruitNum;
    }

    public int getHasRecruitNum() {
        return hasRecruitNum;
    }

    public float getRecruitRate() {
        return recruitRate;
    }

    public String getRecruitEndDate() {
        return recruitEndDate;
    }

    public String getEventStartDate() {
        return eventStartDate;
    }

    public String getEventEndDate() {
        return eventEndDate;
    }

    public int getActiveState() {
        return activeState;
    }

    public boolean isApplyFlag() {
        return applyFlag;
    }

    public boolean isAnswerFlag() {
        return answerFlag;
    }

    public ReturnReportListBean.ResultBeanX.ResultBean.VolEventBean.EventDesireBean getEventDesire() {
        return eventDesire;
    }

    public EventInitiatorBean getEventInitiator() {
        return eventInitiator;
    }

    public ReturnApplyBean.ResultBean getEventApply() {
        return eventApply;
    }

    public ServiceRecBean getServiceRec() {
        return serviceRec;
    }

    /**
     * Contact channels of the event's initiator; each is an independent string that may be null or
     * empty, so show only those that are present.
     */
    public static class EventInitiatorBean {
        private String name;
        private String mobile;
        private String email;
        private String address;
        private String phone;
        private String wechat;
        private String qq;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getWechat() {
            return wechat;
        }

        public String getQq() {
            return qq;
        }
    }

    /**
     * The user's service on the event: signed in at serviceStartTime, out at serviceEndTime (null while serving).
     */
    public static class ServiceRecBean {
        private int id;
        /**
         * Both times are text, like the event dates, and are not parsed here.
         */
        private String serviceStartTime;
        private String serviceEndTime;

        public int getId() {
            return id;
        }

        public String getServiceStartTime() {
            return serviceStartTime;
        }

        public String getServiceEndTime() {
            return serviceEndTime;
        }
    }
}
