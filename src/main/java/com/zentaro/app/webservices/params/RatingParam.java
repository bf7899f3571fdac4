/*
 * One rating's id and score, as CurriculumCommentParam sends them.
 */
package com.zentaro.app.webservices.params;

import lombok.ToString;

@ToString
public class RatingParam {

    long id;
    int score;

    public RatingParam(long id, int score) {
        this.id = id;
        this.score = score;
    }
}
