package com.zentaro.app.helpers;

import android.os.SystemClock;

import com.google.inject.Inject;
import com.zentaro.app.views.activities.TestSettingsActivity;
import com.fendalix.base.LojaContext;

/**
 * A hidden door to the test settings: HIT_COUNT taps, each within HIT_INTERVAL of the last,
 * open TestSettingsActivity.
 */
public class TestSettingsHelper {
    private static final int HIT_COUNT = 5;
    private static final long HIT_INTERVAL = 600;

    @Inject
    LojaContext lojaContext;

    private int hits;
    private long lastHitTime;

    public void hit() {
        long now = SystemClock.uptimeMillis();
        hits = (hits > 0 && now - lastHitTime <= HIT_INTERVAL) ? hits + 1 : 1;
        lastHitTime = now;
        if (hits >= HIT_COUNT) {
            hits = 0;
            lojaContext.nextView(TestSettingsActivity.class);
        }
    }
}
