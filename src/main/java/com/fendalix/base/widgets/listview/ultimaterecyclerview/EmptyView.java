/*
 * Placeholder shown in place of a list's items while the first load runs, after it comes back
 * empty, or after it fails. Its two messages come from the EmptyView layout attributes, with
 * string resources as the fallback. setState switches between a spinner, a hint, and a failure
 * icon with a hint. In FAILED, a tap asks the OnLoadListener to retry.
 */
package com.fendalix.base.widgets.listview.ultimaterecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zentaro.app.R;
import com.fendalix.base.utils.CheckUtils;

public class EmptyView extends FrameLayout {
    @InjectView(R.id.progress_bar)
    ProgressBar progressBar;
    @InjectView(R.id.load_failed_symbol_view)
    ImageView loadFailedSymbolView;
    @InjectView(R.id.hint_view)
    TextView hintView;
    /**
     * Null until the first setState call, so taps do nothing before then.
     */
    private State state;
    private String loadFailedText;
    private String loadSuccessEmptyText;
    private OnLoadListener listener;

    public EmptyView(Context context) {
        super(context);
        init(null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.empty_view, this);
        ButterKnife.inject(this, this);
        // Indexes 0 and 1 follow the attribute order in the EmptyView styleable; a view built from
        // code has no attrs and takes both defaults below.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.EmptyView);
            loadFailedText = typedArray.getString(0);
            loadSuccessEmptyText = typedArray.getString(1);
            typedArray.recycle();
        }
        // getString returns null for an attribute not set in the XML tag, which lands here and
        // takes the resource default.
        if (CheckUtils.isEmpty(loadFailedText)) {
            loadFailedText = getResources().getString(R.string.loading_retry);
        }
        if (CheckUtils.isEmpty(loadSuccessEmptyText)) {
            loadSuccessEmptyText = getResources().getString(R.string.load_success_empty);
        }
    }

    @OnClick(R.id.empty_view)
    void onClickEmptyView() {
        if (state == State.FAILED && listener != null) {
            // Switching to LOADING before calling the listener means a second tap during the
            // reload is ignored, because the state is no longer FAILED.
            setState(State.LOADING);
            listener.onLoad();
        }
    }

    public void setState(State state) {
        this.state = state;
        switch (state) {
            case LOADING:
                setVisibility(VISIBLE);
                progressBar.setVisibility(VISIBLE);
                loadFailedSymbolView.setVisibility(GONE);
                hintView.setVisibility(GONE);
                break;
            case SUCCESS_EMPTY:
                setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                loadFailedSymbolView.setVisibility(GONE);
                hintView.setVisibility(VISIBLE);
                hintView.setText(loadSuccessEmptyText);
                break;
            // SUCCESS hides the whole placeholder and leaves the children as they were; each
            // visible state sets all three children, so nothing stale shows later.
            case SUCCESS:
                setVisibility(GONE);
                break;
            case FAILED:
                setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                loadFailedSymbolView.setVisibility(VISIBLE);
                hintView.setVisibility(VISIBLE);
                hintView.setText(loadFailedText);
                break;
        }
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.listener = listener;
    }

    public interface OnLoadListener {
        void onLoad();
    }

    public enum State {
        LOADING, SUCCESS_EMPTY, SUCCESS, FAILED
    }
}
