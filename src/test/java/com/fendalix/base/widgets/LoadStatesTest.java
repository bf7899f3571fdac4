/*
 * Drives three loading widgets by hand and checks what they show and when they call their load
 * listener. These are LojaListView's empty view after a failed or empty first page, LoadListView's
 * header and footer in BOTTOM mode, and LoadingView's failure, retry and content. Every listener
 * appends to the shared loads list, so its contents and size count the loads each tap caused.
 */
package com.fendalix.base.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaUltimateAdapter;
import com.fendalix.base.views.adapters.LojaUltimateViewHolder;
import com.fendalix.base.widgets.listview.scrolltorefresh.LoadListView;
import com.fendalix.base.widgets.listview.scrolltorefresh.State;
import com.fendalix.base.widgets.listview.ultimaterecyclerview.EmptyView;
import com.fendalix.base.widgets.listview.ultimaterecyclerview.LojaListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoadStatesTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh activity and an
     * empty loads list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> loads = new ArrayList<>();

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private int visibility(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    @Test
    public void lojaListViewDrivesItsEmptyView() {
        // The attribute gives the list its empty-view layout, which the empty_view lookup below
        // depends on.
        LojaListView listView = new LojaListView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.recyclerviewEmptyView, "@layout/loja_list_empty_view").build());
        listView.setAdapter(new LojaUltimateAdapter<String, LojaUltimateViewHolder>() {
            @Override
            protected void bindView(@NonNull String item, @NonNull LojaUltimateViewHolder viewHolder) {
            }
        });
        listView.setOnLoadListener(new LojaListView.OnLoadListener() {
            @Override
            public void onLoad() {
                loads.add("list");
            }
        });
        // The tappable empty_view sits inside EmptyView, so its parent is the widget whose
        // children are checked.
        EmptyView emptyView = (EmptyView) listView.findViewById(R.id.empty_view).getParent();
        // Attached, so ButterKnife's debouncing click listener is enabled again on idle.
        activity.setContentView(listView);

        // The first page fails: the empty view offers a retry, which shows the spinner and loads.
        listView.onFailure();
        assertEquals(View.VISIBLE, visibility(emptyView, R.id.load_failed_symbol_view));
        assertEquals(activity.getString(R.string.loading_retry), text(emptyView, R.id.hint_view));
        emptyView.findViewById(R.id.empty_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("list"), loads);
        assertEquals(View.VISIBLE, visibility(emptyView, R.id.progress_bar));
        assertEquals(View.GONE, visibility(emptyView, R.id.hint_view));

        // An empty page ends the load: the spinner hides and the empty-success hint shows.
        listView.addPage(Collections.emptyList());
        assertEquals(View.GONE, visibility(emptyView, R.id.progress_bar));
        assertEquals(activity.getString(R.string.load_success_empty), text(emptyView, R.id.hint_view));
        // Tapping an empty (not failed) list loads nothing.
        emptyView.findViewById(R.id.empty_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Still only the one load from the retry.
        assertEquals(1, loads.size());
    }

    @Test
    public void loadListViewShowsAndRetriesOnlyItsEnabledFailedEnd() {
        LoadListView listView = new LoadListView(activity);
        // Even with no items, the wrapped adapter has a header at position 0 and a footer at the
        // last position.
        listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[0]));
        ListAdapter adapter = listView.getAdapter();
        View header = adapter.getView(0, null, listView);
        View footer = adapter.getView(adapter.getCount() - 1, null, listView);
        ProgressView progressView = (ProgressView) footer.findViewById(R.id.progress_view);
        listView.setOnLoadListener(new LoadListView.OnLoadListener() {
            @Override
            public void onLoadFromBottom() {
                loads.add("bottom");
            }

            @Override
            public void onLoadFromTop() {
                loads.add("top");
            }
        });

        listView.setMode(LoadListView.Mode.BOTTOM);
        listView.setHeaderState(State.FAILED);
        listView.setFooterState(State.FAILED);
        // In BOTTOM mode the header stays hidden even when set to FAILED, while the footer shows
        // its failed state.
        assertEquals(View.GONE, header.getVisibility());
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals(ProgressView.State.FAILED, progressView.getState());

        // The hidden header's tap loads nothing. The first footer tap retries and moves the footer
        // to LOADING, so the second tap finds it no longer failed and loads nothing.
        header.performClick();
        footer.performClick();
        footer.performClick();
        assertEquals(Collections.singletonList("bottom"), loads);
        assertEquals(ProgressView.State.LOADING, progressView.getState());

        listView.setFooterState(State.COMPLETE);
        assertEquals(ProgressView.State.COMPLETE, progressView.getState());
        // A COMPLETE footer ignores taps.
        footer.performClick();
        assertEquals(1, loads.size());

        // A load that fails at once leaves the footer failed.
        listView.setFooterState(State.FAILED);
        // This listener sets FAILED during the tap, and the footer ends in FAILED rather than
        // LOADING.
        listView.setOnLoadListener(new LoadListView.OnLoadListener() {
            @Override
            public void onLoadFromBottom() {
                listView.setFooterState(State.FAILED);
            }

            @Override
            public void onLoadFromTop() {
            }
        });
        footer.performClick();
        assertEquals(ProgressView.State.FAILED, progressView.getState());
    }

    @Test
    public void loadingViewFailsRetriesAndShowsItsContent() {
        LoadingView loadingView = new LoadingView(activity);
        TextView content = new TextView(activity);
        // The added TextView is the content child that loadSuccess switches to.
        loadingView.addView(content);
        loadingView.setOnLoadListener(new LoadingView.OnLoadListener() {
            @Override
            public void onLoad() {
                loads.add("page");
            }
        });

        loadingView.loadFailed();
        assertEquals(activity.getString(R.string.loading_retry), text(loadingView, R.id.loading_text_view));
        assertEquals(View.VISIBLE, visibility(loadingView, R.id.loading_failed_symbol_view));
        assertEquals(View.GONE, visibility(loadingView, R.id.loading_progress_bar));

        loadingView.findViewById(R.id.loading_container).performClick();
        assertEquals(Collections.singletonList("page"), loads);
        assertEquals(activity.getString(R.string.loading), text(loadingView, R.id.loading_text_view));
        assertEquals(View.GONE, visibility(loadingView, R.id.loading_failed_symbol_view));
        // The retry listener is gone until the next failure.
        loadingView.findViewById(R.id.loading_container).performClick();
        assertEquals(1, loads.size());

        // loadSuccess returns true when it switches to the content; a second call, already on the
        // content, returns false.
        assertTrue(loadingView.loadSuccess());
        assertEquals(content, loadingView.getCurrentView());
        assertFalse(loadingView.loadSuccess());

        // A load that fails at once keeps the retry: each tap loads again.
        loadingView.setOnLoadListener(() -> {
            loads.add("page");
            loadingView.loadFailed();
        });
        loadingView.loadFailed();
        loadingView.findViewById(R.id.loading_container).performClick();
        loadingView.findViewById(R.id.loading_container).performClick();
        assertEquals(3, loads.size());
    }
}
