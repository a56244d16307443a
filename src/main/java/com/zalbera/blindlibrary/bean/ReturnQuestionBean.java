/*
 * A response in BaseEntity's envelope whose result is a single questionnaire, or null when there
 * is none.
 */
package com.zalbera.blindlibrary.bean;

import com.zalbera.blindlibrary.QuestionBean;
import com.zalbera.blindlibrary.common.BaseEntity;

/**
 * An event's questionnaire.
 */
public class ReturnQuestionBean extends BaseEntity {
    QuestionBean result;

    public QuestionBean getResult() {
        return result;
    }
}
