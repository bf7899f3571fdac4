/*
 * Base dialog that builds itself from the @LojaContent annotation on its runtime class. onCreate
 * injects dependencies, sets the annotated layout as content, binds views with ButterKnife, then
 * calls initData, initView and getData in that order. Without the annotation it reports an error
 * through the injected App and the dialog gets no content.
 */
package com.fendalix.base.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.fendalix.base.App;
import com.fendalix.base.inject.LojaGuice;
import com.fendalix.base.inject.annotations.LojaContent;

/**
 * 项目里的Dialog 基类
 */
public class LojaDialog extends Dialog {
    @Inject
    App app;

    /**
     * Uses the LojaDialog style as the default theme.
     */
    public LojaDialog(Context context) {
        this(context, R.style.LojaDialog);
    }

    public LojaDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first so that app is set before the error path below can use it.
        LojaGuice.inject(this, getContext());
        super.onCreate(savedInstanceState);
        LojaContent lojaContent = getClass().getAnnotation(LojaContent.class);
        if (lojaContent == null) {
            app.showError("Please check @LojaContent in class " + getClass().getSimpleName());
        } else {
            setContentView(lojaContent.id());
            ButterKnife.inject(this);
            initData();
            initView();
            getData();
        }
    }

    protected void initData() {
    }

    protected void initView() {
    }

    protected void getData() {
    }
}
