/*
 * Groups curricula into morning, afternoon and night lists. Each list starts empty, and Lombok's
 * @NonNull makes the generated setters reject null.
 */
package com.zentaro.app.helpers.objs;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NonNull;

@Data
public class Schedule {
    @NonNull
    List<Curriculum> morningCurriculums = new ArrayList<>();

    @NonNull
    List<Curriculum> afternoonCurriculums = new ArrayList<>();

    @NonNull
    List<Curriculum> nightCurriculums = new ArrayList<>();
}
