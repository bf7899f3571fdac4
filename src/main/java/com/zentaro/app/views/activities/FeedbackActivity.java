/*
 * Collects a feedback message and checks it against a non-empty rule and length bounds of 5 and
 * 140. When the header feature button is tapped and the check passes, the message is posted
 * through AccountHelper on a background task. On success the screen shows a thank-you toast and
 * closes; a failed check sends nothing.
 */
package com.zentaro.app.views.activities;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.helpers.AccountHelper;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.utils.text.NoEmptyVerification;
import com.fendalix.base.utils.text.StringMaxLengthVerification;
import com.fendalix.base.utils.text.StringMinLengthVerification;
import com.fendalix.base.utils.text.TextType;
import com.fendalix.base.utils.text.Validator;
import com.fendalix.base.views.LojaActivity;
import com.fendalix.base.widgets.ClearableEditText;

@LojaContent(id = R.layout.feedback_activity, title = R.string.feedback_title)
public class FeedbackActivity extends LojaActivity {
    @InjectView(R.id.feedback_view) ClearableEditText feedbackView;

    @Inject AccountHelper accountHelper;
    @Inject Validator validator;
    @InjectAsync(isShowCover = true) LojaAsync<Void> postSaveFeedbackAsync;

    @Override
    protected void initView() {
        lojaContainer.setButtonFeature(R.string.complete);

        // The rules are checked on the text as TextType.ORIGINAL. With a minimum of 5 and a
        // maximum of 140, a 3-character entry fails the minimum rule and a 200-character one fails
        // the maximum.
        validator.add(feedbackView, TextType.ORIGINAL,
                new NoEmptyVerification("请提出您宝贵的意见~"),
                new StringMinLengthVerification(5),
                new StringMaxLengthVerification(140));
    }

    @OnClick(R.id.loja_header_feature_block)
    void onClickHeaderFeature() {
        // Only a message that passed every registered rule starts the post.
        if (validator.verify()) {
            postSaveFeedbackAsync.execute(new LojaTask<Void>() {
                @Override
                protected Void onExecute() throws Exception {
                    // Runs off the UI thread; the text is taken through the validator that just
                    // checked it.
                    accountHelper.postFeedback(validator.getText(feedbackView));
                    return null;
                }

                @Override
                protected void onSuccess(Void aVoid) throws Exception {
                    // Both steps run only after postFeedback has returned without throwing, so a
                    // failed post leaves the user's text in place.
                    FeedbackActivity.this.app.showToast("感谢您提出的宝贵意见~");
                    FeedbackActivity.this.finish();
                }
            });
        }
    }
}
