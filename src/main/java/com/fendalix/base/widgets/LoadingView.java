package com.fendalix.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.zentaro.app.R;

/**
 * <b>通用加载界面</b><br>
 * <br>
 * <p>根据不同的加载状态，更换加载的文字、图标显示及执行不同的onClick()效果：<br>
 * <tt class="tag">正在加载</tt> | <tt class="tag">加载失败</tt> | <tt class="tag">加载完成</tt>
 * <p/>
 * <p>include
 * <tt>layout="@layout/loading_view"</tt> <b>默认加载界面</b></p>
 * <p>可以设置onclick实现自定义重试功能。</p>
 *
 */
public class LoadingView extends ViewSwitcher implements View.OnClickListener {

    /**
     * {@link #loadFailed(String, int, OnClickListener)} failedSymbolId
     */
    public static final int FAILED_SYMBOL_NULL = 0;
    /**
     * Child indices of the switcher: 0 is the loading layout inflated in init, 1 the content view
     * placed after it.
     */
    private static final int VIEW_LOAD = 0;
    private static final int VIEW_CONTENT = 1;
    private TextView mTextView;
    private ImageView mFailedSymbol;
    private LinearLayout mHelpContainer;
    private ProgressBar mProgressBar;
    private OnLoadListener mOnLoadListener;
    private String mLoadFailedText;
    private String mLoadingText;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.loading_view, this);
        mHelpContainer = (LinearLayout) findViewById(R.id.loading_container);
        mProgressBar = (ProgressBar) findViewById(R.id.loading_progress_bar);
        mTextView = (TextView) findViewById(R.id.loading_text_view);
        mFailedSymbol = (ImageView) findViewById(R.id.loading_failed_symbol_view);
        mLoadFailedText = getResources().getString(R.string.loading_retry);
        mLoadingText = getResources().getString(R.string.loading);
    }

    public void setProgressBar(final int visibility) {
        mProgressBar.setVisibility(visibility);
    }

    /**
     * <tt class="tag">加载完成</tt>
     * <p>
     * 切换到内容界面,并移除点击重试的监听.
     * </p>
     */
    public boolean loadSuccess() {
        // Removing the listener stops taps on the hidden loading layout from retrying.
        mHelpContainer.setOnClickListener(null);
        return show(VIEW_CONTENT);
    }

    /**
     * <tt class="tag">正在加载</tt>
     * <p>
     * loading
     * </p>
     */
    public boolean showLoading() {
        return showLoading(mLoadingText);
    }

    public boolean showLoading(final int resId) {
        return showLoading(getContext().getString(resId));
    }

    public boolean showLoading(final String loadingText) {
        // Remembered so onClick shows this same text when a retry starts.
        mLoadingText = loadingText;
        mTextView.setText(loadingText);
        mProgressBar.setVisibility(VISIBLE);
        mFailedSymbol.setVisibility(GONE);
        return show(VIEW_LOAD);
    }

    /**
     * With two children, showNext toggles between them, so one step reaches the other index.
     * Returns whether the displayed child changed.
     */
    private boolean show(final int childIndex) {
        boolean changed;
        // move ViewSwitcher display
        if (getDisplayedChild() != childIndex) {
            showNext();
            changed = true;
        } else {
            changed = false;
        }
        return changed;
    }

    public void setLoadFailedText(final String loadFailedText) {
        mLoadFailedText = loadFailedText;
    }

    /**
     * <tt class="tag">加载失败</tt>
     * <p>
     * 提示加载,默认点击布局重试.<br>
     * if you need a better way to retry you could use {@link #loadFailed(int, int, OnClickListener)} or
     * {@link #loadFailed(OnClickListener)}
     * </p>
     */
    public void loadFailed(String loadFailedText) {
        // The listener is this view, so tapping the failed layout retries through onClick.
        loadFailed(loadFailedText, R.drawable.load_failed_symbol_no_net, this);
    }

    /**
     *
     * <tt class="tag">加载失败</tt><br>
     * <p>
     * 提示加载,设置指定的onclick按事件<br>
     * from {@link #setLoadFailedText(String)} get default text
     * </p>
     */
    public void loadFailed(OnClickListener listener) {
        loadFailed(mLoadFailedText, R.drawable.load_failed_symbol_no_net, listener);
    }

    /**
     *
     * <tt class="tag">加载失败</tt>
     * <p>
     * <b>提示加载设置指定的onclick按事件</b>
     * </p>
     *
     */
    public void loadFailed(int stringId, int failedSymbolId, OnClickListener listener) {
        loadFailed(getResources().getString(stringId), failedSymbolId, listener);
    }

    /**
     *
     * <tt class="tag">加载失败</tt>
     * <p>
     * 提示加载指定的onclick按事件,请使用 FAILED_SYMBOL_NULL 表示无需配图
     * </p>
     *
     */
    public void loadFailed(String loadFailedText, int failedSymbolId, OnClickListener listener) {
        mLoadFailedText = loadFailedText;
        // FAILED_SYMBOL_NULL (0) hides the image; any other value is used as a drawable resource
        // id.
        if (failedSymbolId == FAILED_SYMBOL_NULL) {
            mFailedSymbol.setVisibility(GONE);
        } else {
            mFailedSymbol.setImageResource(failedSymbolId);
            mFailedSymbol.setVisibility(VISIBLE);
        }
        mTextView.setText(mLoadFailedText);
        mProgressBar.setVisibility(GONE);
        // The given listener is the retry action, and null sets none.
        mHelpContainer.setOnClickListener(listener);
        show(VIEW_LOAD);
    }

    /**
     * <tt class="tag">加载失败</tt>
     * <p>
     * 提示加载,使用当前的失败文字显示.
     * </p>
     */
    public void loadFailed() {
        loadFailed(mLoadFailedText);
    }

    /**
     * <tt class="tag">单击布局</tt>
     * <p>
     * 回调 {@link #startLoad()}.
     * </p>
     */
    @Override
    public void onClick(View view) {
        // The listener is removed before startLoad so further taps during loading start no new
        // load. It returns with the next loadFailed call, also one made inside startLoad.
        mProgressBar.setVisibility(VISIBLE);
        mTextView.setText(mLoadingText);
        mHelpContainer.setOnClickListener(null);
        startLoad();
    }

    /**
     * 重新加载数据
     */
    public void startLoad() {
        // The loading state is shown before notifying, so a listener that calls loadFailed
        // synchronously ends on the failed state.
        showLoading();
        if (mOnLoadListener != null) {
            mOnLoadListener.onLoad();
        }
    }

    public void setOnLoadListener(final OnLoadListener onLoadListener) {
        mOnLoadListener = onLoadListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When disabled, every touch is intercepted, so the switcher's children receive none.
        return isEnabled() ? super.onInterceptTouchEvent(event) : true;
    }

    public interface OnLoadListener {

        /**
         * <tt class="tag">开始加载数据</tt>
         * <p>
         * 重新加载数据
         * </p>
         */
        void onLoad();
    }
}
