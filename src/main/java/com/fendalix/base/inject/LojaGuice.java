/*
 * Static shortcuts to the RoboGuice injector for a Context: one fetches a bound instance, the
 * other injects the fields of an existing object.
 */
package com.fendalix.base.inject;

import android.content.Context;

import junit.framework.Assert;

import roboguice.RoboGuice;

public class LojaGuice {
    public static <T> T getInstance(Class<T> clazz, final Context context) {
        Assert.assertNotNull(context);
        return RoboGuice.getInjector(context).getInstance(clazz);
    }

    public static void inject(Object o, final Context context) {
        RoboGuice.getInjector(context).injectMembersWithoutViews(o);
    }
}
