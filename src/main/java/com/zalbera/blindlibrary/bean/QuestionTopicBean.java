/*
 * Holds one questionnaire topic and its candidate answers, and has no logic of its own. The outer
 * object carries the topic's ids, text, score and status. Its results list holds one ResultsBean
 * per candidate answer. Each ResultsBean adds a selection flag next to its data fields, so a
 * caller can mark chosen candidates on the same objects it reads.
 */
package com.zalbera.blindlibrary.bean;

import java.util.List;

/**
 * 问题问卷bean
 */
public class QuestionTopicBean {

    private int topicId;
    private int topicTypeId;
    private int topicNum;
    private String topicName;
    /**
     * topicDesc and the other Object-typed fields below accept any value, so a reader must check
     * the runtime type before casting; each getter returns exactly the reference that was set.
     */
    private Object topicDesc;
    /**
     * The int fields such as score, status and sorts default to 0 when never set, so a stored 0
     * cannot be told apart from a missing value.
     */
    private int score;
    private int status;
    private int sorts;
    private int questionId;
    private Object topicType;
    private Object result;
    private Object answer;
    private Object answers;
    private Object resultExplain;
    /**
     * This field is null until setResults stores a list, so callers must null-check it before
     * iterating.
     */
    private List<ResultsBean> results;

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public int getTopicTypeId() {
        return topicTypeId;
    }

    public void setTopicTypeId(int topicTypeId) {
        this.topicTypeId = topicTypeId;
    }

    public int getTopicNum() {
        return topicNum;
    }

    public void setTopicNum(int topicNum) {
        this.topicNum = topicNum;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public Object getTopicDesc() {
        return topicDesc;
    }

    public void setTopicDesc(Object topicDesc) {
        this.topicDesc = topicDesc;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSorts() {
        return sorts;
    }

    public void setSorts(int sorts) {
        this.sorts = sorts;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public Object getTopicType() {
        return topicType;
    }

    public void setTopicType(Object topicType) {
        this.topicType = topicType;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public Object getAnswer() {
        return answer;
    }

    public void setAnswer(Object answer) {
        this.answer = answer;
    }

    public Object getAnswers() {
        return answers;
    }

    public void setAnswers(Object answers) {
        this.answers = answers;
    }

    public Object getResultExplain() {
        return resultExplain;
    }

    public void setResultExplain(Object resultExplain) {
        this.resultExplain = resultExplain;
    }

    /**
     * Returns the stored list reference itself, so changes made through it, such as calling
     * setSelected on an element, are seen by every holder of this topic.
     */
    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * Holds one candidate answer. Its topicId is set on its own, and nothing here keeps it equal
     * to the owning topic's topicId. Its resultExplain is a String, while the outer class types
     * that field as Object.
     */
    public static class ResultsBean {

        private int resultId;
        private int topicId;
        private String candidateAnswer;
        private String resultExplain;
        private int resultFlag;
        private String options;
        private Object answerFlag;
        private Object answerDesc;

        /**
         * Returns false until setSelected(true) is called, because boolean fields default to
         * false.
         */
        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Overwrites only this candidate's flag, so selecting one answer never clears any other
         * candidate in the same results list; a caller that needs a single choice must clear the
         * others itself.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        private boolean isSelected;

        public int getResultId() {
            return resultId;
        }

        public void setResultId(int resultId) {
            this.resultId = resultId;
        }

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public String getCandidateAnswer() {
            return candidateAnswer;
        }

        public void setCandidateAnswer(String candidateAnswer) {
            this.candidateAnswer = candidateAnswer;
        }

        public String getResultExplain() {
            return resultExplain;
        }

        public void setResultExplain(String resultExplain) {
            this.resultExplain = resultExplain;
        }

        public int getResultFlag() {
            return resultFlag;
        }

        public void setResultFlag(int resultFlag) {
            this.resultFlag = resultFlag;
        }

        public String getOptions() {
            return options;
        }

        public void setOptions(String options) {
            this.options = options;
        }

        public Object getAnswerFlag() {
            return answerFlag;
        }

        public void setAnswerFlag(Object answerFlag) {
            this.answerFlag = answerFlag;
        }

        public Object getAnswerDesc() {
            return answerDesc;
        }

        public void setAnswerDesc(Object answerDesc) {
            this.answerDesc = answerDesc;
        }
    }
}
