/*
 * Shows a searchable, paged list of teachers filtered by city, grade, subject, keyword, location
 * and a set of extra filters, all held in one injected Conditions object. initData fills that
 * object with stored coordinates and the user's city. Each control or popup then changes one part
 * of it and asks the list to refresh, and every fetch reads the whole object together with the
 * adapter's next page. Popups open below their button with a shared shadow view, which each
 * dismiss listener hides again. Selections arrive as events on the UI thread, and chosen filters
 * are redrawn as chips that remove their filter when tapped.
 */
package com.zentaro.app.views.fragments;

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
import com.zentaro.app.views.adapters.TeacherAdapter;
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
import com.fendalix.base.widgets.flowlayouts.FlowLayout;
import com.fendalix.base.widgets.listview.ultimaterecyclerview.LojaListView;

import java.util.List;

import roboguice.event.EventThread;
import roboguice.event.Observes;

@LojaContent(id = R.layout.teacher_list_fragment, hasLojaHeader = false)
public class TeacherListFragment extends LojaFragment {

    @Inject
    InputMethodManager inputMethodManager;

    /**
     * This is the single shared search state: the handlers below write to it, and getTeachersData
     * reads it on each fetch.
     */
    @Inject
    Conditions conditions;

    @Inject
    TeacherAdapter teacherAdapter;

    @Inject
    EducationHelper educationHelper;

    @Inject
    CityPopWindow             cityPopWindow;
    @Inject
    GradesPopWindow           gradesPopWindow;
    @Inject
    SubjectsPopWindow         subjectsPopWindow;
    @Inject
    FilterPopWindow           filterPopWindow;
    @Inject
    LayoutInflater            inflater;
    @Inject
    ConfigDao configDao;

    @InjectView(R.id.city_view)
    TextView cityView;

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

    @InjectView(R.id.subject_button)
    TextView subjectButton;

    @InjectView(R.id.filter_button)
    TextView filterButton;

    @InjectView(R.id.list_view)
    LojaListView listView;

    /**
     * One dimming view is shared by all four popups; each show makes it visible and each dismiss
     * listener hides it.
     */
    @InjectView(R.id.shadow_view)
    View shadowView;

    @InjectView(R.id.flow_layout)
    FlowLayout flowLayout;

    @Override
    protected void initData() {
        // The stored config values are cast straight to Double, so the settings must hold Double
        // values or this throws.
        conditions.setLatitude((Double) configDao.getValue(Setting.LOCATION_LATITUDE));
        conditions.setLongitude((Double) configDao.getValue(Setting.LOCATION_LONGITUDE));
        conditions.setCity(educationHelper.getUser().getCity());
    }

    @Override
    protected void initView() {
        initListView();
        // The city popup hides only the shadow, because the city block has no selected state to
        // clear.
        cityPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                shadowView.setVisibility(View.GONE);
            }
        });

        // Dismissing by any route clears the button highlight that onClickGradeButton set.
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
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key goes down the same path as the search button, so both
                // set the keyword and refresh.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onClickSearchButton();
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
        // Shows the city that initData placed in conditions.
        cityView.setText(conditions.getCity().getName());
    }

    private void initListView() {
        listView.setOnLoadListener(new LojaListView.OnLoadListener() {
            @Override
            public void onLoad() {
                getTeachersData();
            }
        });
        listView.setAdapter(teacherAdapter);
    }

    /**
     * Every change to the conditions ends here: the list is asked to refresh instead of the
     * fragment fetching directly.
     */
    private void performRefresh(){
        listView.performRefresh();
    }

    @Override
    protected void getData() {
        getTeachersData();
    }

    @InjectAsync
    LojaAsync<List<Teacher>> getTeachersAsync;

    private void getTeachersData() {
        getTeachersAsync.execute(new LojaTask<List<Teacher>>() {
            @Override
            protected List<Teacher> onExecute() throws Exception {
                // conditions is read when the task runs, so the fetch uses whatever city, filters
                // and keyword are set at that moment.
                return educationHelper.getTeachers(conditions, teacherAdapter.getNextPage(), teacherAdapter.getPageSize());
            }

            @Override
            protected void onSuccess(List<Teacher> teachers) throws Exception {
                listView.addPage(teachers);
            }

            @Override
            protected void onFailure(Exception exception) throws Exception {
                listView.onFailure();
            }

            @Override
            protected void onFinally(Exception exception, List<Teacher> teachers) throws Exception {
                listView.onRefreshComplete();
            }
        });
    }

    @OnClick(R.id.city_block)
    void onClickCityButton() {
        // An offset of 0, 1 opens the popup one pixel below the city block; the shadow stays
        // visible until the dismiss listener hides it.
        cityPopWindow.showAsDropDown(blockCity, 0, 1);
        shadowView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.search_button)
    void onClickSearchButton() {
        // The keyword is stored before the refresh so that the new fetch already uses it; only
        // then is the keyboard hidden.
        conditions.setKeyword(TextUtils.getItem(searchView));
        performRefresh();
        inputMethodManager.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
    }

    @OnClick(R.id.subject_button_block)
    void onClickSubjectButton() {
        subjectsPopWindow.showAsDropDown(subjectButton, 0, 1);
        shadowView.setVisibility(View.VISIBLE);
        // The highlight stays on until the subject popup's dismiss listener clears it.
        subjectButton.setSelected(true);
    }

    @OnClick(R.id.grade_button_block)
    void onClickGradeButton() {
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
    void onEvent(@Observes(EventThread.UI) final SubjectSelectedEvent event) {
        Subject subject = event.getSubject();
        conditions.setSubject(subject);
        // An id of 0 puts back the button's fixed default label instead of a subject name; the
        // refresh still runs with that subject set.
        if (subject.getId() == 0) {
            subjectButton.setText("\u79d1\u76ee");
        } else {
            subjectButton.setText(subject.getName());
        }
        performRefresh();
    }

    @OnEvent
    void onEvent(@Observes(EventThread.UI) final GradeSelectedEvent event) {
        Grade grade = event.getGrade();
        conditions.setGrade(grade);
        if (grade.getId() == 0) {
            gradeButton.setText("\u5e74\u7ea7");
        } else {
            gradeButton.setText(grade.getName());
        }
        performRefresh();
    }

    @OnEvent
    void onEvent(@Observes(EventThread.UI) final LocationEvent event) {
        // A failed location leaves the previous coordinates in place. No refresh starts here, so
        // new coordinates only apply to the next fetch.
        if (event.isSuccess()) {
            BDLocation location = event.getLocation();
            conditions.setLatitude(location.getLatitude());
            conditions.setLongitude(location.getLongitude());
        }
    }

    @OnEvent
    void onEvent(@Observes(EventThread.UI) final FilterSelectedEvent event) {
        // The filter is added to the set, the popup is closed, the chips are rebuilt from the full
        // set, and only then is the list refreshed.
        conditions.addFilter(event.getFilter());
        filterPopWindow.dismiss();
        updateFilterView();
        performRefresh();
    }

    @OnEvent
    void onEvent(@Observes(EventThread.UI) final CitySelectedEvent event) {
        // Changing the city updates both the conditions and the label before refreshing, so the
        // label always matches the filter in use.
        conditions.setCity(event.getCity());
        cityView.setText(event.getCity().getName());
        performRefresh();
    }

    private void updateFilterView() {
        List<Filter> filters = conditions.getFilters();
        // Chips are always rebuilt from scratch, so after a removal no stale chip is left; with no
        // filters the layout stays empty.
        flowLayout.removeAllViews();
        if (CheckUtils.notEmpty(filters)) {
            for (Filter filter : filters) {
                View view = inflater.inflate(R.layout.flow_filter_item, null);
                TextView textView = (TextView) view.findViewById(R.id.text_view);
                textView.setText(filter.getName());
                // The tag carries the chip's own filter to the click handler, so each listener
                // removes exactly the filter it shows.
                textView.setTag(filter);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Filter filter = (Filter) view.getTag();
                        if (filter != null) {
                            conditions.removeFilter(filter);
                            performRefresh();
                            // Rebuilding right after removal drops the tapped chip itself, because
                            // its filter is no longer in conditions.
                            updateFilterView();
                        }
                    }
                });
                flowLayout.addView(view);
            }
        }
    }
}
