/*
 * Lists a teacher's dynamics in pages, using a pull-to-refresh list whose adapter tracks the next
 * page and the page size. Pulling down resets the adapter and reloads from its start, and pulling
 * up fetches the following page. Each fetch runs through getMyDynamicsAsync, hands the result to
 * the adapter and then stops the refresh indicator.
 */
package com.zentaro.app.views.activities;

import android.widget.ListView;

import butterknife.InjectView;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.helpers.AccountEducationHelper;
import com.zentaro.app.helpers.objs.MyDynamic;
import com.zentaro.app.helpers.objs.Teacher;
import com.zentaro.app.views.adapters.MyDynamicAdapter;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.views.LojaActivity;
import com.fendalix.base.widgets.pulltorefresh.PullToRefreshBase;
import com.fendalix.base.widgets.pulltorefresh.PullToRefreshListView;

import java.util.List;

import roboguice.inject.InjectExtra;

@LojaContent(id = R.layout.teacher_dynamic_list_activity, title = R.string.teacher_dynamic_list_title)
public class TeacherDynamicListActivity extends LojaActivity {

    @InjectExtra(value = "extra")
    Teacher teacher;

    @Inject
    MyDynamicAdapter myDynamicAdapter;

    @Inject
    AccountEducationHelper accountEducationHelper;

    @InjectView(R.id.list_view)
    PullToRefreshListView listView;

    @InjectAsync
    LojaAsync<List<MyDynamic>> getMyDynamicsAsync;

    @Override
    protected void initView() {
        listView.setAdapter(myDynamicAdapter);
        // BOTH enables pull-down to reload and pull-up to load more.
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The adapter is reset before fetching so that getNextPage starts again from the
                // beginning.
                myDynamicAdapter.reset();
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData();
            }
        });
    }

    @Override
    protected void getData() {
        getMyDynamicsAsync.execute(new LojaTask<List<MyDynamic>>() {
            @Override
            protected List<MyDynamic> onExecute() throws Exception {
                // The page number and size come from the adapter at fetch time, so the adapter's
                // paging state decides which slice of the teacher's dynamics is requested.
                return accountEducationHelper.getMyDynamics(teacher, myDynamicAdapter.getNextPage(), myDynamicAdapter.getPageSize());
            }

            @Override
            protected void onSuccess(List<MyDynamic> myDynamics) throws Exception {
                myDynamicAdapter.setItems(myDynamics);
            }

            @Override
            protected void onFinally(Exception e, List<MyDynamic> myDynamics) throws Exception {
                // onFinally receives either the exception or the result, so the refresh indicator
                // stops after both success and failure.
                listView.onRefreshComplete();
            }
        });
    }
}
