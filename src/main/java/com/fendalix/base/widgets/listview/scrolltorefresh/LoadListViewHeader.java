/*
 * Row used as both header and footer of LoadListView: it inflates a layout holding a ProgressView
 * and maps its own State onto its visibility and that view's display. It starts in SUCCESS,
 * hidden.
 */
package com.fendalix.base.widgets.listview.scrolltorefresh;

import android.content.Context;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zentaro.app.R;
import com.fendalix.base.widgets.ProgressView;

public class LoadListViewHeader extends FrameLayout {

    @InjectView(R.id.progress_view)
    ProgressView progressView;

    private State state;

    public LoadListViewHeader(Context context) {
        super(context);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.load_list_view_header, this);
        // Must follow inflate, since injection looks the progress view up among the children just
        // added.
        ButterKnife.inject(this, this);
        setState(State.SUCCESS);
    }

    public void setState(State state) {
        this.state = state;
        switch (state) {
            case LOADING:
                setVisibility(VISIBLE);
                progressView.setState(ProgressView.State.LOADING);
                break;
            case SUCCESS:
                // SUCCESS and DISABLE both hide the row without touching progressView, which keeps
                // its last state until the next visible state overwrites it.
                setVisibility(GONE);
                break;
            case COMPLETE:
                setVisibility(VISIBLE);
                progressView.setState(ProgressView.State.COMPLETE);
                break;
            case FAILED:
                setVisibility(VISIBLE);
                progressView.setState(ProgressView.State.FAILED);
                break;
            case DISABLE:
                setVisibility(GONE);
                break;
        }
    }

    public State getState() {
        return state;
    }
}
