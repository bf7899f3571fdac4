/*
 * Shows a paged, pull-to-refresh list of teachers filtered by a shared Conditions object holding
 * city, coordinates, keyword, subject, grade and filters. initData fills Conditions from stored
 * settings and the user's city. Popup windows, filter tags and the search box then change it, and
 * every change except a location update triggers a refresh that resets the adapter and fetches
 * again. getTeachersData runs the request through LojaAsync using the adapter's paging state;
 * success appends the page and switches load-more on or off, and the final callback ends the
 * refresh animation. Selection events from the popups arrive on the UI thread and update the
 * button labels and the filter tag row.
 */
package com.zentaro.app.views.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.daos.ConfigDao;
import com.zentaro.app.db.models.Filter;
import com.zentaro.app.db.models.Grade;
import com.zentaro.app.db.models.Subject;
import com.zentaro.app.events.CitySelectedEvent;
import com.zentaro.app.events.FilterSelectedEvent;
import com.zentaro.app.events.GradeSelectedEvent;
import com.zentaro.app.events.LocationEvent;
import com.zentaro.app.events.SubjectSelectedEvent;
import com.zentaro.app.helpers.EducationHelper;
import com.zentaro.app.helpers.objs.Conditions;
import com.zentaro.app.helpers.objs.Teacher;
import com.zentaro.app.helpers.objs.TeacherListFragmentData;
import com.zentaro.app.views.adapters.TeacherAdapter2;
import com.zentaro.app.views.windows.CityPopWindow;
import com.zentaro.app.views.windows.FilterPopWindow;
import com.zentaro.app.views.windows.GradesPopWindow;
import com.zentaro.app.views.windows.SubjectsPopWindow;
import com.fendalix.base.Setting;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.inject.annotations.OnEvent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.utils.text.TextUtils;
import com.fendalix.base.views.LojaFragment;
import com.fendalix.base.widgets.ClearableEditText;
import com.fendalix.base.widgets.LoadingView;
import com.fendalix.base.widgets.flowlayouts.FlowLayout;
import com.marshalchen.ultimaterecyclerview.CustomUltimateRecyclerview;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

import java.util.List;

import roboguice.event.EventThread;
import roboguice.event.Observes;

@LojaContent(id = R.layout.teacher_list_fragment2, hasLojaHeader = false)
public class TeacherListFragment2 extends LojaFragment {

    @Inject
    ConfigDao configDao;

    @Inject
    EducationHelper educationHelper;

    /**
     * Query state shared by the fetch, the popups and the event handlers. It is read when a fetch
     * runs, so a change takes effect on the next page request.
     */
    @Inject
    Conditions conditions;

    @Inject
    LayoutInflater inflater;

    @Inject
    TeacherAdapter2 teacherAdapter;

    @InjectView(R.id.list_view)
    CustomUltimateRecyclerview listView;

    /**
     * Created in refreshingString and registered with the pull-to-refresh frame as both its header
     * view and a UI handler.
     */
    StoreHouseHeader storeHouseHeader;

    LinearLayoutManager linearLayoutManager;

    @InjectAsync
    LojaAsync<TeacherListFragmentData> getDataAsync;

    @InjectAsync
    LojaAsync<List<Teacher>> getTeachersAsync;

    @InjectView(R.id.city_view)
    TextView cityView;

    @Inject
    CityPopWindow cityPopWindow;

    @InjectView(R.id.city_block)
    LinearLayout blockCity;

    @InjectView(R.id.search_indicator)
    ImageView searchIndicator;

    @InjectView(R.id.search_view)
    ClearableEditText searchView;

    @InjectView(R.id.search_button)
    TextView searchButton;

    @InjectView(R.id.block_search)
    RelativeLayout blockSearch;

    @InjectView(R.id.grade_button)
    TextView gradeButton;

    @Inject
    GradesPopWindow gradesPopWindow;

    @InjectView(R.id.subject_button)
    TextView subjectButton;

    @Inject
    SubjectsPopWindow subjectsPopWindow;

    @InjectView(R.id.filter_button)
    TextView filterButton;

    @Inject
    FilterPopWindow filterPopWindow;

    @InjectView(R.id.shadow_view)
    View shadowView;

    @InjectView(R.id.loading_view)
    LoadingView loadingView;

    @InjectView(R.id.flow_layout)
    FlowLayout flowLayout;

    @Inject
    InputMethodManager inputMethodManager;

    @Override
    protected void initData() {
        // Coordinates start from stored config values, and a successful LocationEvent replaces
        // them later; the casts require the stored values to be Double.
        conditions.setLatitude((Double) configDao.getValue(Setting.LOCATION_LATITUDE));
        conditions.setLongitude((Double) configDao.getValue(Setting.LOCATION_LONGITUDE));
        // initView reads this city for its label, so conditions must already hold a city when
        // initView runs.
        conditions.setCity(educationHelper.getUser().getCity());
    }

    @Override
    protected void initView() {

        // refreshingString, called from initListView, requests an automatic refresh that fetches
        // into the adapter, so the adapter and layout manager are attached before that happens.
        initListView();

        // Each popup's dismiss listener hides the shadow overlay that its open handler showed. The
        // grade, subject and filter listeners also clear the selected state their buttons received
        // when the popup opened.
        cityPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                shadowView.setVisibility(View.GONE);
            }
        });

        gradesPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                shadowView.setVisibility(View.GONE);
                gradeButton.setSelected(false);
            }
        });

        subjectsPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                shadowView.setVisibility(View.GONE);
                subjectButton.setSelected(false);
            }
        });

        filterPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                shadowView.setVisibility(View.GONE);
                filterButton.setSelected(false);
            }
        });

        // The keyboard's search action takes the same path as the search button. Returning false
        // lets the editor continue its default handling of the action.
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onClickSearchButton();
                }
                return false;
            }
        });

        cityView.setText(conditions.getCity().getName());
    }

    private void initListView() {
        // The adapter shows this footer view while a further page is loading.
        teacherAdapter.setCustomLoadMoreView(LayoutInflater.from(getLojaActivity()).inflate(R.layout.custom_bottom_progressbar, null));
        listView.setHasFixedSize(false);

        linearLayoutManager = new LinearLayoutManager(getLojaActivity());
        listView.setLayoutManager(linearLayoutManager);
        listView.setAdapter(teacherAdapter);

        // refreshingString configures listView.mPtrFrameLayout after this call, adding the header,
        // the handler and the automatic refresh.
        listView.setCustomSwipeToRefresh();
        refreshingString();

        // Load-more is switched on here, and onSuccess later switches it off when the adapter
        // reports there are no more pages.
        listView.enableLoadmore();
        listView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                // The callback's counts are ignored; the page to request comes from
                // teacherAdapter.getNextPage() inside getTeachersData.
                getTeachersData();
            }
        });
    }

    private void refreshingString() {
        storeHouseHeader = new StoreHouseHeader(getLojaActivity());
        storeHouseHeader.setTextColor(getResources().getColor(R.color.store_house_header_text_color));
        storeHouseHeader.setBackgroundResource(R.color.white);
        // The header draws this text as its refresh animation.
        storeHouseHeader.initWithString("KUAI LE LAO SHI");
        listView.mPtrFrameLayout.setHeaderView(storeHouseHeader);
        listView.mPtrFrameLayout.addPtrUIHandler(storeHouseHeader);
        listView.mPtrFrameLayout.setBackgroundResource(R.color.white);
        // Starts a refresh as soon as the list is set up, which makes the first data load show the
        // header animation.
        listView.mPtrFrameLayout.autoRefresh(true);
        listView.mPtrFrameLayout.setKeepHeaderWhenRefresh(true);
        listView.mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the content cannot scroll further up, as
                // checked by PtrDefaultHandler.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            // Runs for manual pulls and for autoRefresh calls. Resetting the adapter before
            // fetching makes getNextPage start over, so the reload is not appended after the pages
            // already shown.
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Reload entire page
                teacherAdapter.reset();
                getTeachersData();
            }
        });
    }

    /**
     * Called from onFinally, so the header retracts whether the fetch succeeded or failed.
     */
    private void onRefreshComplete() {
        listView.mPtrFrameLayout.refreshComplete();
    }

    /**
     * Filter, search and selection changes go through this, so the header is shown and
     * onRefreshBegin does the adapter reset and the fetch.
     */
    private void performRefresh() {
        listView.mPtrFrameLayout.autoRefresh();
    }

    /**
     * The failed-load view's retry action also calls this.
     */
    @Override
    protected void getData() {
        getTeachersData();
    }

    private void getTeachersData() {
        getTeachersAsync.execute(new LojaTask<List<Teacher>>() {
            @Override
            protected List<Teacher> onExecute() throws Exception {
                // Conditions, the page index and the page size are all read at execution time, so
                // the adapter's state decides which page is requested.
                return educationHelper.getTeachers(conditions, teacherAdapter.getNextPage(), teacherAdapter.getPageSize());
            }

            @Override
            protected void onSuccess(List<Teacher> teachers) throws Exception {

                // initial load success callback
                // - hide loading view
                if(teacherAdapter.getNextPage() == 0 && teacherAdapter.isEmpty()) {
                    loadingView.loadSuccess();
                }

                // addPage's result controls load-more. True keeps the bottom loader active, and
                // false turns it off so that reaching the end starts no further fetch.
                boolean hasMore = teacherAdapter.addPage(teachers);
                if(hasMore) {
                    listView.enableLoadmore();
                }
                else {
                    listView.disableLoadmore();
                }
            }

            @Override
            protected void onFailure(Exception e) throws Exception {
                // The error view with its retry action appears only when nothing has loaded yet,
                // meaning next page 0 and an empty adapter. A failed later page leaves the list as
                // it was and only ends the refresh.
                if(teacherAdapter.getNextPage() == 0 && teacherAdapter.isEmpty()) {
                    loadingView.loadFailed(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retrying fetches again with the unchanged conditions and adapter
                            // state.
                            getData();
                        }
                    });
                }
            }

            @Override
            protected void onFinally(Exception e, List<Teacher> list) throws Exception {

                onRefreshComplete();
            }
        });
    }

    @OnClick(R.id.city_block)
    void onClickCityButton() {
        // Drops the popup under the city block with a 1-pixel vertical offset and dims the list
        // with the shadow until the dismiss listener hides it. Unlike the other buttons, the city
        // block gets no selected state.
        cityPopWindow.showAsDropDown(blockCity, 0, 1);
        shadowView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.search_button)
    void onClickSearchButton() {
        // Stores the search box text as the keyword, then performRefresh reloads from the first
        // page.
        conditions.setKeyword(TextUtils.getItem(searchView));
        performRefresh();

        // Hides the soft keyboard once the search has started.
        inputMethodManager.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
    }

    @OnClick(R.id.subject_button_block)
    void onClickSubjectButton(){
        // The popup anchors to subjectButton even though the click target is the surrounding
        // block.
        subjectsPopWindow.showAsDropDown(subjectButton, 0, 1);
        shadowView.setVisibility(View.VISIBLE);
        subjectButton.setSelected(true);
    }

    @OnClick(R.id.grade_button_block)
    void onClickGradeButton(){
        gradesPopWindow.showAsDropDown(gradeButton, 0, 1);
        shadowView.setVisibility(View.VISIBLE);
        gradeButton.setSelected(true);
    }

    @OnClick(R.id.filter_button_block)
    void onClickFilterButton() {
        filterPopWindow.showAsDropDown(filterButton, 0, 1);
        shadowView.setVisibility(View.VISIBLE);
        filterButton.setSelected(true);
    }

    @OnEvent
    void onEvent(@Observes(EventThread.UI) SubjectSelectedEvent event) {
        Subject subject = event.getSubject();
        conditions.setSubject(subject);
        // An id of 0 restores the fixed default label instead of showing a name; the subject is
        // stored in conditions either way.
        if (subject.getId() == 0) {
            subjectButton.setText("科目");
        }
        else {
            subjectButton.setText(subject.getName());
        }
        performRefresh();
    }

    @OnEvent
    void onEvent(@Observes(EventThread.UI) GradeSelectedEvent event) {
        Grade grade = event.getGrade();
        conditions.setGrade(grade);
        if (grade.getId() == 0) {
            gradeButton.setText("年级");
        }
        else {
            gradeButton.setText(grade.getName());
        }
        performRefresh();
    }

    @OnEvent
    void onEvent(@Observes(EventThread.UI) LocationEvent event) {
        // A failed location event keeps the earlier coordinates. No refresh is triggered here, so
        // new coordinates apply only to the next fetch.
        if (event.isSuccess()) {
            BDLocation location = event.getLocation();
            conditions.setLatitude(location.getLatitude());
            conditions.setLongitude(location.getLongitude());
        }
    }

    @OnEvent
    void onEvent(@Observes(EventThread.UI) FilterSelectedEvent event) {
        conditions.addFilter(event.getFilter());
        // Dismissing the popup runs its dismiss listener, which hides the shadow and clears the
        // filter button's selected state.
        filterPopWindow.dismiss();
        updateFilterView();
        performRefresh();
    }

    @OnEvent
    void onEvent(@Observes(EventThread.UI) CitySelectedEvent event) {
        conditions.setCity(event.getCity());
        cityView.setText(event.getCity().getName());
        // A city change reloads from the first page with the new city.
        performRefresh();
    }

    /**
     * Rebuilds the tag row from conditions.getFilters() by removing all tags and then inflating
     * one labelled item per filter. Each tag carries its Filter as the view tag, so its click
     * handler removes exactly that filter, rebuilds the row and refreshes. When the list is empty,
     * the row stays cleared.
     */
    private void updateFilterView() {
        List<Filter> filters = conditions.getFilters();
        flowLayout.removeAllViews();
        if(CheckUtils.notEmpty(filters)) {
            for(Filter filter : filters) {
                View view = inflater.inflate(R.layout.flow_filter_item, null);
                TextView textView = (TextView)view.findViewById(R.id.text_view);
                textView.setText(filter.getName());
                textView.setTag(filter);
                // Tapping a filter tag removes that filter
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The filter is read back from the view tag rather than captured from the
                        // loop, and a view without a tag is skipped.
                        Filter filter = (Filter)v.getTag();
                        if(filter != null) {
                            conditions.removeFilter(filter);
                            updateFilterView();
                            performRefresh();
                        }
                    }
                });
                flowLayout.addView(view);
            }
        }
    }
}
