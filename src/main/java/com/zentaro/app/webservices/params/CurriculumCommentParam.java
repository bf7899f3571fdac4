/*
 * Body for postCurriculumComment: the lesson's id, the comment text, and one RatingParam per
 * rating.
 */
package com.zentaro.app.webservices.params;

import com.zentaro.app.db.models.Rating;
import com.fendalix.base.utils.CheckUtils;

import java.util.ArrayList;
import java.util.List;

public class CurriculumCommentParam {

    long unCommentCurriculumId;
    String comment;
    List<RatingParam> ratingParams;

    public CurriculumCommentParam(long curriculumId, List<Rating> ratings, String comment) {
        this.unCommentCurriculumId = curriculumId;
        this.comment = comment;
        // The list always exists and stays empty unless ratings passes notEmpty. For example,
        // ratings (3, 5) and (7, 4) give RatingParam(3, 5) and RatingParam(7, 4), in that order.
        this.ratingParams = new ArrayList<>();
        if (CheckUtils.notEmpty(ratings)) {
            for (Rating rating: ratings) {
                ratingParams.add(new RatingParam(rating.getId(), rating.getScore()));
            }
        }
    }
}
