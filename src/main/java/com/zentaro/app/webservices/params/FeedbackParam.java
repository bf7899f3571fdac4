/*
 * Body for postFeedback: the sender's phone and the feedback text.
 */
package com.zentaro.app.webservices.params;

import lombok.ToString;

@ToString
public class FeedbackParam {

    String phone;
    String feedback;

    public FeedbackParam(String phone, String feedback) {
        this.phone = phone;
        this.feedback = feedback;
    }
}
