/*
 * ConversionException that carries a JsonResult and takes the result's message as its own.
 */
package com.fendalix.base.exceptions;

import android.support.annotation.NonNull;

import com.zentaro.app.webservices.results.JsonResult;

import lombok.Getter;
import retrofit.converter.ConversionException;

public class JsonResultException extends ConversionException {

    @Getter
    private final JsonResult result;

    /**
     * The result must be non-null, since its message is read in the constructor.
     */
    public JsonResultException(@NonNull JsonResult result) {
        super(result.getMessage());
        this.result = result;
    }
}
