/*
 * Body for supportDynamic, holding only the dynamic's id.
 */
package com.zentaro.app.webservices.params;

public class SupportDynamicParam {

    long dynamicId;

    public SupportDynamicParam(long dynamicId) {
        this.dynamicId = dynamicId;
    }
}
