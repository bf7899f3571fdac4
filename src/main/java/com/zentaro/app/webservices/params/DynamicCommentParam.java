package com.zentaro.app.webservices.params;

/**
 * Body for postDynamicComment; it holds only the comment text.
 */
public class DynamicCommentParam {

    String comment;

    public DynamicCommentParam(String comment) {
        this.comment = comment;
    }
}
