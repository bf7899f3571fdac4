/*
 * Supplies the education screens with reference lists and remote data. Phrases, grades, subjects
 * and ratings come from local DAOs. Teachers, teacher details, comments and area filters go
 * through EducationService, or through the superclass's testHelper when Configs.IS_USE_TEST_DATA
 * is set. The list getters return lists with one entry already marked selected, and can put a "no
 * limit" entry at the front. getTeacherListFragmentData fetches fixed data before the first page
 * of teachers and then fires FixedDataEvent.
 */
package com.zentaro.app.helpers;

import android.support.annotation.NonNull;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.zentaro.app.db.daos.CityDao;
import com.zentaro.app.db.daos.FilterDao;
import com.zentaro.app.db.daos.GradeDao;
import com.zentaro.app.db.daos.PhraseDao;
import com.zentaro.app.db.daos.RatingDao;
import com.zentaro.app.db.daos.SubjectDao;
import com.zentaro.app.db.models.City;
import com.zentaro.app.db.models.Filter;
import com.zentaro.app.db.models.Grade;
import com.zentaro.app.db.models.Phrase;
import com.zentaro.app.db.models.Rating;
import com.zentaro.app.db.models.Subject;
import com.zentaro.app.events.FixedDataEvent;
import com.zentaro.app.helpers.objs.Conditions;
import com.zentaro.app.helpers.objs.CurriculumComment;
import com.zentaro.app.helpers.objs.GradePrice;
import com.zentaro.app.helpers.objs.Teacher;
import com.zentaro.app.helpers.objs.TeacherDetail;
import com.zentaro.app.helpers.objs.TeacherListFragmentData;
import com.zentaro.app.helpers.savers.FixedDataSaver;
import com.zentaro.app.webservices.EducationService;
import com.zentaro.app.webservices.results.CurriculumComments;
import com.zentaro.app.webservices.results.TeacherDetails;
import com.fendalix.base.Configs;
import com.fendalix.base.db.LojaHelper;
import com.fendalix.base.inject.annotations.InjectWebService;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.utils.log.L;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Singleton
public class EducationHelper
        extends LojaHelper {

    @InjectWebService EducationService educationService;

    @Inject CityDao cityDao;
    @Inject PhraseDao phraseDao;
    @Inject GradeDao gradeDao;
    @Inject SubjectDao subjectDao;
    @Inject RatingDao ratingDao;
    @Inject FilterDao filterDao;
    @Inject FixedDataSaver fixedDataSaver;


    //----------fixed data------start------


    public List<Phrase> getPhrases() {
        // queryForAllNormal may return null; it is replaced by an empty list so the default phrase
        // can still be added.
        List<Phrase> phrases = phraseDao.queryForAllNormal();

        if (phrases == null) {
            phrases = new ArrayList<>();
        }

        // The default phrase is appended after the stored phrases, so it is at index 0 only when
        // no phrases are stored.
        phrases.add(phraseDao.getDefault());

        // Marks the first stored phrase selected when any exist, otherwise the default phrase.
        phrases.get(0).setSelected(true);
        return phrases;
    }

    public List<Grade> getGrades(boolean isNeedNoLimit) {
        List<Grade> grades = gradeDao.queryForAllNormal();

        if (grades == null) {
            grades = new ArrayList<>();
        }

        if (isNeedNoLimit) {
            // The no-limit grade goes to index 0 and so becomes the selected entry, e.g. stored
            // [G1, G2] with isNeedNoLimit true gives [NoLimit, G1, G2] with NoLimit selected.
            grades.add(0, Grade.getNoLimitDefault());
        }

        // With isNeedNoLimit false, at least one grade must be stored, since index 0 is read here.
        grades.get(0).setSelected(true);
        return grades;
    }

    public List<Grade> getValidGrades() {
        // Unlike getGrades, the DAO result is passed through as is: no null replacement, no added
        // entry and no selection flag.
        return gradeDao.queryForAllNormal();
    }

    public List<Subject> getSubjects(boolean isNeedNoLimit) {
        List<Subject> subjects = subjectDao.queryForAllNormal();

        if (subjects == null) {
            subjects = new ArrayList<>();
        }

        if (isNeedNoLimit) {
            // As in getGrades, subjectDao's default goes first when requested and is then the
            // selected entry.
            subjects.add(0, subjectDao.getDefault());
        }

        subjects.get(0).setSelected(true);
        return subjects;
    }

    public List<Filter> getFilters(@NonNull City city) {
        // The return value of the remote or test call is not used here; the filters returned are
        // read from filterDao afterwards.
        if (Configs.IS_USE_TEST_DATA) {
            testHelper.getAreaFilters();
        }
        else {
            educationService.getAreaFilter(city.getId());
        }

        // Only rows whose "layer" column equals 0 are returned.
        List<Filter> filters = filterDao.queryForEqNormal("layer", 0);
        return filters;
    }

    public TeacherListFragmentData getTeacherListFragmentData(Conditions conditions, int cursor, int size) {
        List<Teacher> teachers;

        //网络接口调用
        if (Configs.IS_USE_TEST_DATA) {
            // Fixed data is fetched before the teacher list in both branches.
            testHelper.getAndSaveFixedData();

            teachers = testHelper.getTeachers();
        }
        else {
            educationService.getFixedData();

            // This first page ignores keyword, phrase, grade, subject and filters, sending "0" or
            // 0L for each. Only city, coordinates, cursor and size come from conditions.
            teachers = educationService.getTeachers("0", conditions.getCity().getId(), 0L, 0L, 0L, "0",
                    conditions.getLatitude(), conditions.getLongitude(), cursor, size).getTeachers();
        }

        // Fired after both fetches, whichever branch ran.
        app.fire(new FixedDataEvent());
        return new TeacherListFragmentData(teachers);
    }


    //----------fixed data------end------


    public List<Teacher> getTeachers(Conditions conditions, int cursor, int size) {
        List<Teacher> teachers;

        //网络接口调用
        if (Configs.IS_USE_TEST_DATA) {
            teachers = testHelper.getTeachers();
        }
        else {
            // Every condition is sent, so conditions must have a non-null city, phrase, grade and
            // subject; cursor and size select the page.
            teachers = educationService.getTeachers(conditions.getKeywordParam(), conditions.getCity().getId(),
                    conditions.getPhrase().getId(), conditions.getGrade().getId(), conditions.getSubject().getId(),
                    conditions.getFiltersString(),
                    conditions.getLatitude(), conditions.getLongitude(), cursor, size).getTeachers();
        }
        return teachers;
    }

    /**
     * A null or empty collection gives an empty list. An entry without a grade is logged and
     * skipped, e.g. three entries with one missing grade yield two grades.
     */
    public List<Grade> getGrades(Collection<GradePrice> gradePrices) {
        List<Grade> grades = new ArrayList<>();
        if (CheckUtils.notEmpty(gradePrices)) {
            for (GradePrice gradePrice : gradePrices) {
                Grade grade = gradePrice.getGrade();
                if (grade != null) {
                    grades.add(grade);
                }
                else {
                    L.se("wrong gradePrices " + gradePrice);
                }
            }
        }
        return grades;
    }

    public TeacherDetail getTeacherDetails(Teacher teacher) {
        // Stays null when the service returns nothing, and the method then returns null.
        TeacherDetail teacherDetail = null;

        //网络接口调用
        if (Configs.IS_USE_TEST_DATA) {
            teacherDetail = testHelper.getTeacherDetails(teacher.getId());
        }
        else {
            TeacherDetails details = educationService.getTeacherDetails(teacher.getId());
            if (details != null) {
                teacherDetail = details.getTeacherDetail();
            }
        }

        if (teacherDetail != null) {
            // The detail is linked to the caller's own Teacher instance, not to a copy from the
            // response.
            teacherDetail.setTeacher(teacher);
        }
        return teacherDetail;
    }

    public List<Rating> getRatings() {
        return ratingDao.queryForAllNormal();
    }

    public List<CurriculumComment> getTeacherComments(Teacher teacher, int cursor, int size) {
        // Null is returned when the service gives no result; the test branch ignores cursor and
        // size.
        List<CurriculumComment> comments = null;

        //网络接口调用
        if (Configs.IS_USE_TEST_DATA) {
            comments = testHelper.getTeacherComments(teacher.getId());
        }
        else {
            CurriculumComments curriculumComments = educationService.getCurriculumComments(teacher.getId(), cursor, size);
            if (curriculumComments != null) {
                comments = curriculumComments.getCurriculumComments();
            }
        }
        return comments;
    }

    /**
     * Fetches fixed data without firing FixedDataEvent, unlike getTeacherListFragmentData.
     */
    public void getFixedData() {
        //网络接口调用
        if (Configs.IS_USE_TEST_DATA) {
            testHelper.getAndSaveFixedData();
        }
        else {
            educationService.getFixedData();
        }
    }
}
