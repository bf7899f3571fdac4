/*
 * Builds a spinner and a text child in code and keeps both in step with one State value, so
 * callers only call setState. It starts out LOADING.
 */
package com.fendalix.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentaro.app.R;

/**
 * Small status row: a spinner with "loading" while LOADING, "no more" when COMPLETE, the retry
 * hint when FAILED, nothing when SUCCESS.
 */
public class ProgressView extends LinearLayout {
    private final ProgressBar progressBar;
    private final TextView textView;
    private State state;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Uses the platform's small progress bar style.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        textView = new TextView(context);
        // These paddings are raw pixels, not dp, so the gap varies with screen density.
        textView.setPadding(16, 0, 16, 0);
        addView(progressBar);
        addView(textView);
        setState(State.LOADING);
    }

    public void setState(State state) {
        this.state = state;
        // COMPLETE and FAILED show the text alone, and SUCCESS shows nothing.
        progressBar.setVisibility(state == State.LOADING ? VISIBLE : GONE);
        textView.setVisibility(state == State.SUCCESS ? GONE : VISIBLE);
        // SUCCESS has no case, so the text keeps its last string while hidden.
        switch (state) {
            case LOADING:
                textView.setText(R.string.loading);
                break;
            case COMPLETE:
                textView.setText(R.string.progress_view_complete);
                break;
            case FAILED:
                textView.setText(R.string.loading_retry);
                break;
        }
    }

    /**
     * The state is never null after construction, because the constructor sets LOADING.
     */
    public State getState() {
        return state;
    }

    public enum State {
        LOADING, SUCCESS, COMPLETE, FAILED
    }
}
