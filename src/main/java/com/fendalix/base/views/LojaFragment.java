/*
 * Base fragment that builds its view from the @LojaContent annotation on its runtime class.
 * onCreate injects dependencies. onCreateView inflates a container, lets a LojaContainer add the
 * header and debug block, inflates the subclass layout after them, binds views, then runs
 * initData, initView and getData in order. onResume and onPause report page start and end to two
 * analytics services under the subclass name, and onDestroyView releases the bindings.
 */
package com.fendalix.base.views;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.avos.avoscloud.AVAnalytics;
import com.google.inject.Inject;
import com.zentaro.app.R;
import com.fendalix.base.App;
import com.fendalix.base.LojaContext;
import com.fendalix.base.inject.LojaGuice;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.utils.image.LojaImageLoader;
import com.fendalix.base.utils.log.L;
import com.umeng.analytics.MobclickAgent;

/**
 * Loja Fragment 基类
 */
public class LojaFragment extends Fragment {
    @Inject
    protected App app;
    @Inject
    protected LojaContext lojaContext;
    @Inject
    protected LojaImageLoader imageLoader;

    /**
     * Starts as the base class name and is replaced by the runtime class name in onCreateView;
     * this is the name reported to analytics.
     */
    public String TAG = LojaFragment.class.getSimpleName();

    protected LojaContainer lojaContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init inject
        LojaGuice.inject(this, getActivity());
    }

    /**
     * Final so that subclasses supply their content through the annotation and the three hooks
     * instead of overriding view creation.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        TAG = getClass().getSimpleName();
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.container, container, false);
        // 获取 Loja 自定义注解
        LojaContent lojaContent = getClass().getAnnotation(LojaContent.class);
        if (lojaContent != null) {
            // 设置 Fragment 中的LojaContainer
            lojaContainer = new LojaContainer(this, root, getLojaActivity(), lojaContent);
            // Inflated after the LojaContainer, so the subclass layout follows the header among
            // the root's children.
            View.inflate(getLojaActivity(), lojaContent.id(), root);

            // register view injector
            ButterKnife.inject(this, root);
            // init data
            initData();
            // init view
            initView();

            getData();
        } else {
            // Without the annotation the empty root is returned, lojaContainer stays null and no
            // hooks run.
            L.se("Please check LojaContent in " + getClass().getSimpleName());
        }
        return root;
    }

    public LojaContainer getLojaContainer() {
        return lojaContainer;
    }

    /**
     * Casts the host activity, so hosting this fragment in an activity that is not a LojaActivity
     * throws ClassCastException.
     */
    public LojaActivity getLojaActivity() {
        return (LojaActivity) getActivity();
    }

    /**
     * 让子类的Fragment，处理一些变量的初始化操作
     */
    protected void initData() {
    }

    /**
     * 用来设置 init 控件的一些具体信息，以及被binding的数据
     */
    protected void initView() {
    }

    /**
     * 获取需要 bind 的数据
     */
    protected void getData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        AVAnalytics.onFragmentStart(TAG);
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        AVAnalytics.onFragmentEnd(TAG);
        MobclickAgent.onPageEnd(TAG);
    }

    @Optional
    @OnClick(R.id.loja_header_back_view)
    void onClickHeaderBack() {
        app.showToast("on click fragment header back");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bindings made in onCreateView once the view is gone.
        ButterKnife.reset(this);
    }
}
