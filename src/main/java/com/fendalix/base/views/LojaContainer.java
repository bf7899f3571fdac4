/*
 * Builds and drives the shared chrome of a screen. The constructor inflates an optional header and
 * an optional debug block into the given container, binds them, and applies the title and back
 * button from the annotation. The header setters do nothing unless a header was inflated, so
 * callers may use them without checking. hasFeature links setImageFeature and setButtonFeature to
 * setProgress, which hides the feature block while loading and restores it afterwards. The debug
 * block keeps a rolling log and has buttons to resize it, clear it and open details.
 */
package com.fendalix.base.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.zentaro.app.R;
import com.zentaro.app.views.activities.LojaLogActivity;
import com.fendalix.base.AppUtils;
import com.fendalix.base.Configs;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.utils.ResourceUtils;

import java.util.LinkedList;

/**
 * 主要用来处理 LojaActivity 和 LojaFragment的基础视图
 */
public class LojaContainer {

    /**
     * The container passed to the constructor; its context is used to read the debug height unit.
     */
    public View containerView;
    // LojaHeader 可见时才会操作，所以这里默认值为false
    private boolean hasHeader = false;
    // 处理 feature：按钮 和 提示信息:进度的显示隐藏
    private boolean hasFeature = false;

    // 是否展示debug 信息
    private boolean isShowDebugInfo;

    @InjectView(R.id.loja_header_view)
    @Optional
    View headerView;
    @InjectView(R.id.loja_header_back_view)
    @Optional
    View backView;
    @InjectView(R.id.loja_header_title_view)
    @Optional
    TextView titleView;
    // LojaHeader feature 部分
    @InjectView(R.id.loja_header_feature_block)
    @Optional
    View blockFeatureView;
    @InjectView(R.id.loja_header_feature_button)
    @Optional
    TextView featureButton;
    @InjectView(R.id.loja_header_feature_image_button)
    @Optional
    ImageView featureImageView;
    // LojaHeader 进度部分，显示时隐藏 featureBlock
    @InjectView(R.id.loja_header_progress)
    @Optional
    ProgressBar progressBar;

    // debug block
    @InjectView(R.id.block_debug)
    @Optional
    View blockDebugView;
    @InjectView(R.id.debug_info_view)
    @Optional
    TextView debugInfoView;
    // 展示的 debug 信息只是最后的 20 条
    private static final int MAX_DEBUG_INFO = 20;
    /**
     * Holds at most MAX_DEBUG_INFO entries in arrival order, and the oldest entry is dropped
     * first.
     */
    @NonNull
    private LinkedList<String> debugInfoList = new LinkedList<>();

    /**
     * 构造函数
     *
     * @param context      用来加载布局
     * @param lojaContent  主要用来获取 注解中的信息
     */
    public LojaContainer(Object contextObject, ViewGroup viewContainer, Context context, @NonNull LojaContent lojaContent) {
        this.containerView = viewContainer;
        // The debug block is shown only when logging is enabled and the owner object is a
        // LojaActivity; otherwise addDebugInfo ignores all input.
        isShowDebugInfo = Configs.ENABLE_LOJA_LOG && (contextObject instanceof LojaActivity);
        hasHeader = lojaContent.hasLojaHeader();
        // 加载LojaHeader
        if (hasHeader) {
            // Header and debug layouts are inflated before injection so the optional lookups can
            // find them, and they become children of viewContainer ahead of anything added later.
            View.inflate(context, R.layout.loja_header, viewContainer);
        }
        // 加载 log info window
        if (isShowDebugInfo) {
            View.inflate(context, R.layout.debug_block, viewContainer);
        }
        // Must follow the inflation above and come before setHeader, which uses the bound title
        // and back views.
        ButterKnife.inject(this, viewContainer);
        setHeader(lojaContent.title(), lojaContent.hasBack());
    }

    /**
     * debug 界面中，展示信息的窗口，增加高度
     */
    @Optional
    @OnClick(R.id.debug_increase_height_button)
    void onClickDebugIncreaseHeightButton() {
        // Adds one height unit per click, e.g. a height of 300 with a unit of 50 becomes 350; this
        // is reachable only when the debug block exists, since the button belongs to it.
        final ViewGroup.LayoutParams layoutParams = blockDebugView.getLayoutParams();
        layoutParams.height += ResourceUtils.getDimen(containerView.getContext(), R.dimen.debug_height_unit);
        blockDebugView.setLayoutParams(layoutParams);
    }

    /**
     * debug 界面中，展示信息的窗口，减少高度
     */
    @Optional
    @OnClick(R.id.debug_decrease_height_button)
    void onClickDebugDecreaseHeightButton() {
        // For example, a height of 30 with a unit of 50 gives 30 - 50 = -20, which becomes 0.
        final ViewGroup.LayoutParams layoutParams = blockDebugView.getLayoutParams();
        // The height is clamped at zero, so the result depends only on the previous height and
        // the unit.
        layoutParams.height = Math.max(0, layoutParams.height - ResourceUtils.getDimen(containerView.getContext(), R.dimen.debug_height_unit));
        blockDebugView.setLayoutParams(layoutParams);
    }

    /**
     * 清空debug信息
     */
    @Optional
    @OnClick(R.id.debug_clear_button)
    void onClickDebugClearButton() {
        // Clears both the stored list and the shown text, so the next addDebugInfo starts from an
        // empty log.
        debugInfoList.clear();
        debugInfoView.setText("");
    }

    /**
     * 打开详情
     */
    @Optional
    @OnClick(R.id.debug_details_button)
    void onClickDebugDetailsButton(View view) {
        AppUtils.nextView(view.getContext(), LojaLogActivity.class);
    }

    /**
     * Sets the feature block's visibility directly without touching hasFeature, so a later
     * setProgress may still show or hide the block.
     */
    public void setFeature(int visibility) {
        if (hasHeader) {
            blockFeatureView.setVisibility(visibility);
        }
    }

    /**
     * 展示右上角图片
     *
     * @param resId 图片资源id
     */
    public void setImageFeature(int resId) {
        if (hasHeader) {
            // Marks that a feature exists so setProgress restores the block after loading; only
            // one of image and button is visible at a time.
            hasFeature = true;
            blockFeatureView.setVisibility(View.VISIBLE);
            featureImageView.setVisibility(View.VISIBLE);
            featureButton.setVisibility(View.GONE);
            featureImageView.setImageResource(resId);
        }
    }

    /**
     * 右上角地方，按钮信息
     *
     * @param resId 按钮文字
     */
    public void setButtonFeature(int resId) {
        if (hasHeader) {
            hasFeature = true;
            blockFeatureView.setVisibility(View.VISIBLE);
            featureImageView.setVisibility(View.GONE);
            featureButton.setVisibility(View.VISIBLE);
            featureButton.setText(resId);
        }
    }

    public void setProgress(boolean isLoading) {
        if (hasHeader) {
            // Progress and feature share the same slot. After setButtonFeature, setProgress(true)
            // shows the bar and hides the block, and setProgress(false) hides the bar and shows
            // the block again. Without a feature the block is left as it is.
            if (isLoading) {
                progressBar.setVisibility(View.VISIBLE);
                // 有 feature 时隐藏
                if (hasFeature) {
                    blockFeatureView.setVisibility(View.GONE);
                }
            } else {
                progressBar.setVisibility(View.GONE);
                // 有 feature 时重新显示
                if (hasFeature) {
                    blockFeatureView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void setTitle(int resId) {
        if (hasHeader) {
            // A resource id above zero shows the title; zero or below hides the title view.
            if (resId > 0) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(resId);
            } else {
                titleView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called by the constructor with the annotation's title and back flag, and can be called later
     * to change them.
     */
    public void setHeader(int titleResId, boolean hasBack) {
        if (hasHeader) {
            setTitle(titleResId);
            if (hasBack) {
                backView.setVisibility(View.VISIBLE);
            } else {
                backView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Appends non-empty entries and keeps only the last 20, so the 21st add removes the first. The
     * whole text is rebuilt from the list each time, with a newline after every entry.
     */
    public void addDebugInfo(String info) {
        if (isShowDebugInfo && CheckUtils.notEmpty(info)) {
            debugInfoList.addLast(info);
            if (debugInfoList.size() > MAX_DEBUG_INFO) {
                debugInfoList.removeFirst();
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (String str : debugInfoList) {
                stringBuilder.append(str).append("\n");
            }
            debugInfoView.setText(stringBuilder);
        }
    }

}
