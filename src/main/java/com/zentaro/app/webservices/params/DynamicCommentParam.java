package com.zentaro.app.webservices.params;

/**
 * Body for postDynamicComment: the commented dynamic's id and the comment text.
 */
public class DynamicCommentParam {

    long dynamicId;
    String comment;

    public DynamicCommentParam(long dynamicId, String comment) {
        this.dynamicId = dynamicId;
        this.comment = comment;
    }
}
