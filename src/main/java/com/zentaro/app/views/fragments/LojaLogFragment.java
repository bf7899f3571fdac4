/*
 * Shows a paged list of logs of the type passed in the fragment extra named extra. Both getData
 * and the list's load callback call getLogs. getLogs asks the debug helper for the adapter's next
 * page at the adapter's page size and appends the result to the list. Unlike the other fragments
 * here, loading does not check the login state.
 */
package com.zentaro.app.views.fragments;

import butterknife.InjectView;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.models.LojaLog;
import com.zentaro.app.db.types.LojaLogType;
import com.zentaro.app.helpers.DebugHelper;
import com.zentaro.app.views.adapters.LojaLogAdapter;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.InjectFragmentExtra;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.views.LojaFragment;
import com.fendalix.base.widgets.listview.ultimaterecyclerview.LojaListView;

import java.util.List;

@LojaContent(id = R.layout.loja_log_fragment,
        title = R.string.loja_log_title,
        hasLojaHeader = false)
public class LojaLogFragment extends LojaFragment {

    @InjectView(R.id.list_view)
    LojaListView listView;

    @InjectFragmentExtra("extra")
    LojaLogType logType;

    @Inject
    LojaLogAdapter lojaLogAdapter;
    @Inject
    DebugHelper debugHelper;

    @InjectAsync
    LojaAsync<List<LojaLog>> getLogAsync;

    @Override
    protected void initView() {
        listView.setOnLoadListener(new LojaListView.OnLoadListener() {
            @Override
            public void onLoad() {
                getLogs();
            }
        });
        listView.setAdapter(lojaLogAdapter);
    }

    @Override
    protected void getData() {
        getLogs();
    }

    private void getLogs() {
        getLogAsync.execute(new LojaTask<List<LojaLog>>() {
            @Override
            protected List<LojaLog> onExecute() throws Exception {
                // Paging state lives in the adapter: getNextPage decides which page is requested
                // each time.
                return debugHelper.getLojaLogs(logType,
                        lojaLogAdapter.getNextPage(),
                        lojaLogAdapter.getPageSize());
            }

            @Override
            protected void onSuccess(List<LojaLog> lojaLogs) throws Exception {
                // Results go to the list view through addPage, not straight to the adapter.
                listView.addPage(lojaLogs);
            }

            @Override
            protected void onFailure(Exception e) throws Exception {
                // On error nothing is appended and the list enters its failure state.
                listView.onFailure();
            }

            @Override
            protected void onFinally(Exception e, List<LojaLog> lojaLogs) throws Exception {
                // Ends the list's refresh state; neither argument is used.
                listView.onRefreshComplete();
            }
        });
    }

}
