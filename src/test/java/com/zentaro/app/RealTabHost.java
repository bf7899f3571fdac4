package com.zentaro.app;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost and its TabSpec run Android's own code (robolectric.properties names both):
 * Robolectric's ShadowTabHost adds the tab indicators to the TabHost, not to its TabWidget, so
 * MainActivity would show no tabs.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
