/*
 * Shows a month calendar of the signed-in user's lessons and lists the picked day's lessons
 * through curriculumAdapter. initView sets the month span in firstCalendar and lastCalendar and
 * wires the month, date and login callbacks. It leaves loading to getData, which the login view's
 * callback invokes. getCurriculums fetches a map from day to lesson list for that span and
 * highlights the days present. It then selects today if it falls in the span, or else the first of
 * the month, so after each load the list reflects one selected day. A comment-success event marks
 * the lesson commented and drops it from the list.
 */
package com.zentaro.app.views.fragments;

import android.support.annotation.NonNull;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.events.CurriculumCommentSuccessEvent;
import com.zentaro.app.events.LoginEvent;
import com.zentaro.app.helpers.AccountEducationHelper;
import com.zentaro.app.helpers.objs.Curriculum;
import com.zentaro.app.views.adapters.CurriculumAdapter;
import com.zentaro.app.views.widgets.LoginView;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.inject.annotations.OnEvent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.utils.date.LojaDateUtils;
import com.fendalix.base.utils.date.LojaDay;
import com.fendalix.base.views.LojaFragment;
import com.fendalix.base.widgets.MeasuredHeightListView;
import com.fendalix.base.widgets.timessquare.CalendarPickerView;
import com.fendalix.base.widgets.timessquare.MonthView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import roboguice.event.EventThread;
import roboguice.event.Observes;

@LojaContent(id = R.layout.my_lesson_fragment2, title = R.string.my_lesson_title, hasBack = false, hasLojaHeader = true)
public class MyLessonFragment2 extends LojaFragment {

    @InjectView(R.id.calendar_picker_view)
    CalendarPickerView calendarPickerView;
    @InjectView(R.id.no_curriculum_view)
    TextView noCurriculumView;
    @InjectView(R.id.list_view)
    MeasuredHeightListView listView;

    @InjectView(R.id.curriculum_block)
    LinearLayout curriculumBlock;

    @InjectView(R.id.login_view)
    LoginView loginView;

    @Inject
    AccountEducationHelper accountEducationHelper;

    @InjectAsync(isShowCover = false)
    LojaAsync<Map<LojaDay, List<Curriculum>>> getCurriculumsAsync;

    /**
     * Empty until the first load, so a day tapped before then hands the adapter null. Each load
     * replaces the map wholesale.
     */
    @NonNull
    private Map<LojaDay, List<Curriculum>> dayCurriculumsMap = new HashMap<>();
    private Calendar firstCalendar;
    private Calendar lastCalendar;

    @Inject
    CurriculumAdapter curriculumAdapter;

    @Override
    protected void initView() {
        listView.setAdapter(curriculumAdapter);

        // Range covers the current month, starting at midnight of its first day
        firstCalendar = Calendar.getInstance();
        firstCalendar.set(Calendar.DATE, 1);
        firstCalendar.set(Calendar.HOUR_OF_DAY, 0);
        firstCalendar.set(Calendar.MINUTE, 0);
        firstCalendar.set(Calendar.SECOND, 0);
        // Milliseconds are cleared too, so the range starts exactly at midnight and the bound
        // checks in getCurriculums compare against that exact instant.
        firstCalendar.set(Calendar.MILLISECOND, 0);

        lastCalendar = Calendar.getInstance();
        // A separate instance copied from the start and moved one month on, so the span runs from
        // the 1st at midnight to the 1st of the next month.
        lastCalendar.setTimeInMillis(firstCalendar.getTimeInMillis());
        lastCalendar.add(Calendar.MONTH, 1);

        // Each shift moves both bounds a month together, rebuilds the picker, then refetches. The
        // list keeps the previous day's lessons until that fetch succeeds.
        calendarPickerView.setOnMonthChangeListener(new MonthView.OnMonthChangeListener() {
            @Override
            public void onPrevious() {
                MyLessonFragment2.this.firstCalendar.add(Calendar.MONTH, -1);
                MyLessonFragment2.this.lastCalendar.add(Calendar.MONTH, -1);
                updateCalendarView();
                getCurriculums();
            }

            @Override
            public void onNext() {
                MyLessonFragment2.this.firstCalendar.add(Calendar.MONTH, 1);
                MyLessonFragment2.this.lastCalendar.add(Calendar.MONTH, 1);
                updateCalendarView();
                getCurriculums();
            }
        });

        calendarPickerView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                MyLessonFragment2.this.select(date);
            }

            @Override
            public void onDateUnselected(Date date) {
            }
        });

        updateCalendarView();

        loginView.setOnShowChangedListener(new LoginView.OnShowChangedListener() {
            @Override
            public void onShowContent(boolean isShowLoginView) {
                MyLessonFragment2.this.getData();
            }
        });
        loginView.update();
    }

    /**
     * Whatever list the map holds for that day goes to the adapter as is; a day with no entry
     * hands the adapter null.
     */
    private void select(Date date) {
        LojaDay day = new LojaDay(date);
        List<Curriculum> curriculums = dayCurriculumsMap.get(day);
        curriculumAdapter.setItems(curriculums);
    }

    @Override
    protected void getData() {
        getCurriculums();
    }

    private void getCurriculums() {
        if (lojaContext.isLogined()) {
            getCurriculumsAsync.execute(new LojaTask<Map<LojaDay, List<Curriculum>>>() {
                @Override
                protected Map<LojaDay, List<Curriculum>> onExecute() throws Exception {
                    return accountEducationHelper.getCurriculumsMap(firstCalendar, lastCalendar);
                }

                @Override
                protected void onSuccess(Map<LojaDay, List<Curriculum>> map) throws Exception {
                    dayCurriculumsMap = map;

                    updateCurriculumDaysView();

                    long now = LojaDateUtils.getNow();
                    // Both ends are inclusive. Outside that span the first day of the shown month
                    // is selected instead, so browsing to another month opens on its 1st.
                    if (now >= firstCalendar.getTimeInMillis() && now <= lastCalendar.getTimeInMillis()) {
                        Date nowDate = new Date(now);
                        calendarPickerView.selectDate(nowDate);
                        select(nowDate);
                    } else {
                        Date date = MyLessonFragment2.this.firstCalendar.getTime();
                        calendarPickerView.selectDate(date);
                        select(date);
                    }
                }
            });
        }
    }

    private void updateCalendarView() {
        calendarPickerView.init(firstCalendar.getTime(), lastCalendar.getTime())
                .inMode(CalendarPickerView.SelectionMode.SINGLE);
    }

    private void updateCurriculumDaysView() {
        Collection<Date> dates = new ArrayList<>();
        // Every key is highlighted, including one whose list is empty, since only presence in the
        // map is checked.
        for (LojaDay lojaDay : dayCurriculumsMap.keySet()) {
            dates.add(lojaDay.getCalendar().getTime());
        }
        calendarPickerView.highlightDates(dates);
    }

    @OnEvent
    void onEvent(@Observes(value = EventThread.UI) LoginEvent event) {
        loginView.update();
    }

    @OnEvent
    void onEvent(@Observes(value = EventThread.UI) CurriculumCommentSuccessEvent event) {
        // Only the adapter row is removed. dayCurriculumsMap shares the lesson object, marked
        // commented here, so reselecting the day shows it without the comment button.
        int index = curriculumAdapter.getItems().indexOf(event.getCurriculum());
        // When indexOf returns -1 the marking is skipped, but remove is still called with the
        // event's lesson.
        if (index >= 0) curriculumAdapter.getItems().get(index).setCommented(true);
        curriculumAdapter.remove(event.getCurriculum());
    }

}
