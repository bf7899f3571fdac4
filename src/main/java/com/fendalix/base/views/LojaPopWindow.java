/*
 * Base popup window that builds its content in the constructor. It injects dependencies, inflates
 * the layout named by @LojaContent on the runtime class, and binds views. It then runs initData,
 * applies wrap-content size, focus and outside touch, and runs initView and getData. Without the
 * annotation it only logs, and the popup has no content.
 */
package com.fendalix.base.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.google.inject.Inject;
import com.fendalix.base.App;
import com.fendalix.base.inject.LojaGuice;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.utils.log.L;

/**
 * 项目里面的 PopupWindow 基类
 */
public class LojaPopWindow extends PopupWindow {
    @Inject
    protected Context context;
    @Inject
    protected App app;

    /**
     * The hooks run inside this constructor, before any subclass constructor body or field
     * initializer, so subclass fields set in a hook can be overwritten afterwards by their own
     * initializers.
     */
    @Inject
    public LojaPopWindow(Context context) {
        super(context);
        // init inject
        LojaGuice.inject(this, context);
        LojaContent lojaContent = getClass().getAnnotation(LojaContent.class);
        if (lojaContent != null) {
            // Inflated with no parent, so the root's layout params are not applied; the popup size
            // comes from the wrap-content values below.
            View view = View.inflate(context, lojaContent.id(), null);
            setContentView(view);
            ButterKnife.inject(this, view);
            initData();
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setFocusable(true);
            setOutsideTouchable(true);
            initView();
            getData();
        } else {
            L.se("Please check the LojaContent in " + this.getClass().getSimpleName());
        }
    }

    /**
     * 让子类处理成员变量的初始化。
     */
    protected void initData() {
    }

    /**
     * 用来设置 init 控件的一些具体信息，以及被binding的数据
     */
    protected void initView() {
    }

    /**
     * 获取需要binding的数据
     */
    protected void getData() {
    }
}
