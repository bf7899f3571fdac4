package com.zentaro.app.views.dialogs;

import com.google.inject.Inject;
import com.zentaro.app.MainApplication;
import com.zentaro.app.R;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.LojaActivity;
import com.fendalix.base.views.LojaDialog;

import javax.annotation.Nullable;

/**
 * The cover shown while a task runs. Singletons get it outside any activity (a null activity):
 * such a dialog is built on the application and never shows, as only an activity can hold a
 * window.
 */
@LojaContent(id = R.layout.loading_view)
public class LoadingDialog extends LojaDialog {
    private final LojaActivity activity;

    @Inject
    public LoadingDialog(@Nullable LojaActivity activity) {
        super(activity != null ? activity : MainApplication.getInstance());
        this.activity = activity;
        setCancelable(false);
    }

    @Override
    public void show() {
        if (activity != null && !activity.isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }
}
