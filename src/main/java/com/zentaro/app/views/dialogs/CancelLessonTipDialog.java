/*
 * Shows a tip dialog in the LojaPopDialog style, built through injection, whose confirm button
 * only dismisses it.
 */
package com.zentaro.app.views.dialogs;

import android.content.Context;

import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.LojaDialog;

@LojaContent(id = R.layout.cancel_lesson_tip_dialog)
public class CancelLessonTipDialog extends LojaDialog {

    @Inject
    public CancelLessonTipDialog(Context context) {
        super(context, R.style.LojaPopDialog);
    }

    @OnClick(R.id.confirm_button)
    void onClickConfirm() {
        dismiss();
    }
}
