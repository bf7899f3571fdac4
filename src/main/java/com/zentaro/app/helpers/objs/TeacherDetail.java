/*
 * Gathers the detail sections of a teacher page: an introduction, student cases, experiences, a
 * comment, several lesson lists and dynamics, plus a back-reference to the Teacher.
 * getDefaultMyDynamics wraps each dynamic in a new MyDynamic marked as not supported, which gives
 * callers a starting list.
 */
package com.zentaro.app.helpers.objs;

import com.fendalix.base.db.LojaModel;
import com.fendalix.base.utils.CheckUtils;

import java.util.ArrayList;
import java.util.Collection;

import lombok.Data;
import lombok.ToString;

@Data
@ToString(callSuper = true, exclude = "teacher")
public class TeacherDetail extends LojaModel {
    String introduction;
    Collection<StudentCase> studentCases;
    Collection<TeachingExperience> teachingExperiences;
    Comment comment;
    Collection<ExperienceLesson> experienceLessons;
    Collection<OneToOneLesson> oneToOneLessons;
    Collection<Lesson> lessons;
    Collection<Dynamic> dynamics;

    /**
     * Left out of toString, so printing a detail does not also print the whole teacher.
     */
    private Teacher teacher;

    @Override
    public boolean canEqual(Object other) {
        return other instanceof TeacherDetail;
    }

    // Equality is decided by the base model only
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TeacherDetail)) {
            return false;
        }
        TeacherDetail other = (TeacherDetail) o;
        return other.canEqual(this) && super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode() + 59;
    }

    public Collection<MyDynamic> getDefaultMyDynamics() {
        // A new list is built on each call, and it is returned empty rather than null when there
        // are no dynamics.
        Collection<MyDynamic> myDynamics = new ArrayList<>();
        if (CheckUtils.notEmpty(dynamics)) {
            for (Dynamic dynamic : dynamics) {
                MyDynamic myDynamic = new MyDynamic();
                myDynamic.setDynamic(dynamic);
                myDynamic.setSupport(false);
                myDynamics.add(myDynamic);
            }
        }

        return myDynamics;
    }
}
