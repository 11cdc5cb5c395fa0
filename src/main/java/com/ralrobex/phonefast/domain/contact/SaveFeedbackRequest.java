/*
 * Collects one feedback submission: question type, text, contact phone, user and application ids
 * and application version. Each field is set separately before sending, and nothing is validated
 * or trimmed here.
 */
package com.ralrobex.phonefast.domain.contact;

/**
 * @description 提交反馈
 **/
public class SaveFeedbackRequest {

    private String questionType;

    private String feedbackContent;

    /**
     * Kept as free text; no format is checked.
     */
    private String userPhone;

    /**
     * Boxed, so a user id that is never set stays null, where a primitive would default to 0.
     */
    private Long userId;

    private String applicationId;

    private String applicationVersion;

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }
}
