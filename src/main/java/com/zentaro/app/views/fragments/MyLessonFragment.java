/*
 * Shows a month calendar of the signed-in user's lessons, the lessons of a picked day split into
 * morning, afternoon and night blocks, and a paged list of UnCommentCurriculum rows. initView
 * fixes the shown month as the span from firstCalendar to lastCalendar and wires the calendar,
 * date and login callbacks. It leaves loading to getData, which the login view's callback invokes.
 * getCurriculum fetches that month's schedules into dayScheduleMap, which select and
 * updateCurriculumDaysView both read. Month navigation shifts both calendars, rebuilds the picker
 * and fetches again, and every fetch is skipped while nobody is logged in.
 */
package com.zentaro.app.views.fragments;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.events.CurriculumCommentSuccessEvent;
import com.zentaro.app.events.LoginEvent;
import com.zentaro.app.helpers.AccountEducationHelper;
import com.zentaro.app.helpers.objs.Curriculum;
import com.zentaro.app.helpers.objs.Schedule;
import com.zentaro.app.helpers.objs.UnCommentCurriculum;
import com.zentaro.app.views.adapters.UnCommentCurriculumAdapter;
import com.zentaro.app.views.widgets.LoginView;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.inject.annotations.OnEvent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.utils.CheckUtils;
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

@LojaContent(id = R.layout.my_lesson_fragment, title = R.string.my_lesson_title, hasBack = false, hasLojaHeader = true)
public class MyLessonFragment extends LojaFragment {

    @InjectView(R.id.calendar_picker_view)
    CalendarPickerView calendarPickerView;
    @InjectView(R.id.no_curriculum_view)
    TextView noCurriculumView;

    @InjectView(R.id.morning_curriculum_view)
    TextView morningCurriculumView;
    @InjectView(R.id.morning_curriculum_block)
    LinearLayout morningCurriculumBlock;

    @InjectView(R.id.afternoon_curriculum_view)
    TextView afternoonCurriculumView;
    @InjectView(R.id.afternoon_curriculum_block)
    LinearLayout afternoonCurriculumBlock;

    @InjectView(R.id.night_curriculum_view)
    TextView nightCurriculumView;
    @InjectView(R.id.night_curriculum_block)
    LinearLayout nightCurriculumBlock;

    @InjectView(R.id.un_comment_lesson_list_view)
    MeasuredHeightListView unCommentLessonListView;

    @InjectView(R.id.comment_block)
    LinearLayout commentBlock;

    @InjectView(R.id.login_view)
    LoginView loginView;

    @Inject
    AccountEducationHelper accountEducationHelper;

    @InjectAsync(isShowCover = true)
    LojaAsync<Map<LojaDay, Schedule>> getSchedulesAsync;
    @InjectAsync
    LojaAsync<List<UnCommentCurriculum>> getUnCommentLessonsAsync;

    /**
     * Starts empty rather than null, so a date tapped before the first load finishes finds no
     * schedule and shows the no-lesson message. Each successful load replaces the whole map
     * instead of merging into it.
     */
    @NonNull
    private Map<LojaDay, Schedule> dayScheduleMap = new HashMap<>();
    /**
     * firstCalendar and lastCalendar bound the month being shown and fetched. They are mutated in
     * place on month changes and read inside the async task, so both must always move together to
     * stay one month apart.
     */
    private Calendar firstCalendar;
    private Calendar lastCalendar;

    @Inject
    UnCommentCurriculumAdapter unCommentCurriculumAdapter;

    @Override
    protected void initView() {
        unCommentLessonListView.setAdapter(unCommentCurriculumAdapter);

        // Range covers the current month, starting at midnight of its first day
        firstCalendar = Calendar.getInstance();
        firstCalendar.set(Calendar.DATE, 1);
        firstCalendar.set(Calendar.HOUR_OF_DAY, 0);
        firstCalendar.set(Calendar.MINUTE, 0);
        firstCalendar.set(Calendar.SECOND, 0);

        lastCalendar = Calendar.getInstance();
        // Copies the start instant rather than sharing the object, so the two calendars can be
        // shifted independently. Adding one month keeps day 1, so the end is midnight on the 1st
        // of the following month.
        lastCalendar.setTimeInMillis(firstCalendar.getTimeInMillis());
        lastCalendar.add(Calendar.MONTH, 1);

        // Both bounds move by a whole month, and the picker is rebuilt for the new range before
        // the fetch starts. The detail blocks keep showing the old day until that fetch succeeds.
        calendarPickerView.setOnMonthChangeListener(new MonthView.OnMonthChangeListener() {
            @Override
            public void onPrevious() {
                MyLessonFragment.this.firstCalendar.add(Calendar.MONTH, -1);
                MyLessonFragment.this.lastCalendar.add(Calendar.MONTH, -1);
                updateCalendarView();
                getCurriculum();
            }

            @Override
            public void onNext() {
                MyLessonFragment.this.firstCalendar.add(Calendar.MONTH, 1);
                MyLessonFragment.this.lastCalendar.add(Calendar.MONTH, 1);
                updateCalendarView();
                getCurriculum();
            }
        });

        // Unselecting a date does nothing, so the detail area keeps showing the last selected day.
        calendarPickerView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                MyLessonFragment.this.select(date);
            }

            @Override
            public void onDateUnselected(Date date) {
            }
        });

        updateCalendarView();

        // getData is reached from here each time the login view reports a content change, not
        // directly from initView. Each call reloads both the schedules and the UnCommentCurriculum
        // list.
        loginView.setOnShowChangedListener(new LoginView.OnShowChangedListener() {
            @Override
            public void onShowContent(boolean isShowLoginView) {
                MyLessonFragment.this.getData();
            }
        });
        // Called only after the listener is registered, so any change it reports already reaches
        // getData.
        loginView.update();
    }

    @Override
    protected void getData() {
        getCurriculum();
        getUnCommentLessons();
    }

    private void getUnCommentLessons() {
        if (lojaContext.isLogined()) {
            // Each reload starts again from the first page.
            unCommentCurriculumAdapter.reset();
            getUnCommentLessonsAsync.execute(new LojaTask<List<UnCommentCurriculum>>() {
                @Override
                protected List<UnCommentCurriculum> onExecute() throws Exception {
                    // Page number and size come from the adapter, reset to the first page above.
                    return accountEducationHelper.getUnCommentLessons(unCommentCurriculumAdapter.getNextPage(), unCommentCurriculumAdapter.getPageSize());
                }

                @Override
                protected void onSuccess(List<UnCommentCurriculum> unCommentCurriculums) throws Exception {
                    // A next page of zero or less means this result is the first page. In that
                    // case old rows are cleared and commentBlock is shown only when the first page
                    // has entries. Later pages are appended without touching visibility.
                    if (unCommentCurriculumAdapter.getNextPage() <= 0) {
                        unCommentCurriculumAdapter.clear();

                        if (CheckUtils.isEmpty(unCommentCurriculums)) {
                            commentBlock.setVisibility(View.GONE);
                        } else {
                            commentBlock.setVisibility(View.VISIBLE);
                        }
                    }

                    unCommentCurriculumAdapter.addPage(unCommentCurriculums);
                }
            });
        }
    }

    private void select(Date date) {
        // Hides all three period blocks and restores the prompt first, so a period with no lessons
        // on this day never keeps text from the previously selected day.
        clearCurriculumView();

        // The map is keyed by LojaDay, so the tapped Date is wrapped the same way before the
        // lookup.
        LojaDay day = new LojaDay(date);
        Schedule schedule = dayScheduleMap.get(day);
        if (schedule != null) {
            noCurriculumView.setVisibility(View.GONE);

            List<Curriculum> morningDurations = schedule.getMorningCurriculums();
            // Each non-empty period becomes one line per lesson: content, a space, then begin~end
            // time. Lines are joined by single newlines with none trailing, so two morning lessons
            // give two lines and one separator. A list that fails notEmpty leaves its block hidden
            // by clearCurriculumView.
            if (CheckUtils.notEmpty(morningDurations)) {
                String durations = "";
                boolean isFirst = true;
                for (Curriculum c : morningDurations) {
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        durations += "\n";
                    }
                    durations += c.getContent() + " " + LojaDateUtils.getTimeInDay(c.getBeginTime()) + "~" + LojaDateUtils.getTimeInDay(c.getEndTime());
                }
                morningCurriculumBlock.setVisibility(View.VISIBLE);
                morningCurriculumView.setText(durations);
            }

            // Same joining as the morning block, applied to the afternoon lessons.
            List<Curriculum> afternoonDurations = schedule.getAfternoonCurriculums();
            if (CheckUtils.notEmpty(afternoonDurations)) {
                String durations = "";
                boolean isFirst = true;
                for (Curriculum c : afternoonDurations) {
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        durations += "\n";
                    }
                    durations += c.getContent() + " " + LojaDateUtils.getTimeInDay(c.getBeginTime()) + "~" + LojaDateUtils.getTimeInDay(c.getEndTime());
                }
                afternoonCurriculumBlock.setVisibility(View.VISIBLE);
                afternoonCurriculumView.setText(durations);
            }

            // Same joining again, for the night lessons.
            List<Curriculum> nightCurriculums = schedule.getNightCurriculums();
            if (CheckUtils.notEmpty(nightCurriculums)) {
                String durations = "";
                boolean isFirst = true;
                for (Curriculum c : nightCurriculums) {
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        durations += "\n";
                    }
                    durations += c.getContent() + " " + LojaDateUtils.getTimeInDay(c.getBeginTime()) + "~" + LojaDateUtils.getTimeInDay(c.getEndTime());
                }
                nightCurriculumBlock.setVisibility(View.VISIBLE);
                nightCurriculumView.setText(durations);
            }
        } else {
            // A day absent from the map replaces the prompt set by clearCurriculumView with the
            // no-lesson message.
            noCurriculumView.setVisibility(View.VISIBLE);
            noCurriculumView.setText("今天没有课哦~");
        }
    }

    private void getCurriculum() {
        if (lojaContext.isLogined()) {
            getSchedulesAsync.execute(new LojaTask<Map<LojaDay, Schedule>>() {
                @Override
                protected Map<LojaDay, Schedule> onExecute() throws Exception {
                    // Reads the shared calendars when the task runs, so the fetch uses whatever
                    // range they hold at that moment.
                    return accountEducationHelper.getSchedules(firstCalendar, lastCalendar);
                }

                @Override
                protected void onSuccess(Map<LojaDay, Schedule> map) throws Exception {
                    // The map is replaced before select runs below, so the day shown reads the
                    // newly loaded month.
                    dayScheduleMap = map;

                    long now = LojaDateUtils.getNow();
                    // Today is selected only when it lies within the loaded span, with both ends
                    // inclusive. For any other month the detail area falls back to the prompt.
                    if (now >= firstCalendar.getTimeInMillis() && now <= lastCalendar.getTimeInMillis()) {
                        Date nowDate = new Date(now);
                        calendarPickerView.selectDate(nowDate);
                        select(nowDate);
                    } else {
                        clearCurriculumView();
                    }
                    // Runs after the selection and marks every day that has a map entry, whether
                    // or not it is selected.
                    updateCurriculumDaysView();
                }
            });
        }
    }

    private void updateCurriculumDaysView() {
        Collection<Date> dates = new ArrayList<>();
        for (LojaDay lojaDay : dayScheduleMap.keySet()) {
            // Each key is turned back into a Date through its Calendar because highlightDates
            // takes Dates.
            dates.add(lojaDay.getCalendar().getTime());
        }
        calendarPickerView.highlightDates(dates);
    }

    private void clearCurriculumView() {
        noCurriculumView.setVisibility(View.VISIBLE);
        noCurriculumView.setText("点击日期查看当天课程~");

        morningCurriculumBlock.setVisibility(View.GONE);
        afternoonCurriculumBlock.setVisibility(View.GONE);
        nightCurriculumBlock.setVisibility(View.GONE);
    }

    private void updateCalendarView() {
        // Re-initialising is how a month change reaches the picker. SINGLE mode allows one
        // selected day at a time, matching the one-day detail area.
        calendarPickerView.init(firstCalendar.getTime(), lastCalendar.getTime())
                .inMode(CalendarPickerView.SelectionMode.SINGLE);
    }

    @OnEvent
    void onEvent(@Observes(value = EventThread.UI) LoginEvent event) {
        loginView.update();
    }

    @OnEvent
    void onEvent(@Observes(value = EventThread.UI) CurriculumCommentSuccessEvent event) {
    }

}
