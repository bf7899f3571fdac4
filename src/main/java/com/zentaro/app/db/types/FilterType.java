/*
 * Lists filter keys whose lowercase constant names, such as teacher_level, are exactly what name()
 * returns.
 */
package com.zentaro.app.db.types;

public enum FilterType {
    sex,

    area,

    teacher_level,

    price_sort,

    distance_sort,
}
