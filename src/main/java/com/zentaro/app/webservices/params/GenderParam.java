/*
 * Body for saveGender, holding only the chosen GenderType value.
 */
package com.zentaro.app.webservices.params;

import com.zentaro.app.db.types.GenderType;

public class GenderParam {

    GenderType genderType;

    public GenderParam(GenderType genderType) {
        this.genderType = genderType;
    }
}
