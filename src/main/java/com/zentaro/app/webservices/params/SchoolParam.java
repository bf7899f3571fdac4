/*
 * Body for saveSchool, holding only the school name.
 */
package com.zentaro.app.webservices.params;

public class SchoolParam {

    String school;

    public SchoolParam(String school) {
        this.school = school;
    }
}
