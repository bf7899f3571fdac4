/*
 * Loads fixed data and then moves on to MainActivity. getData reads the IS_NO_FIXED_DATA setting:
 * when it is set, the load runs in the foreground, an error shows a tappable failure view and the
 * screen advances only on success. Otherwise the screen advances after 4000 ms while the same load
 * runs in the background with no result handling. nextView is the single exit, and its
 * isDoneNextView guard makes it navigate and finish at most once.
 */
package com.zentaro.app.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.daos.ConfigDao;
import com.zentaro.app.helpers.EducationHelper;
import com.zentaro.app.helpers.LocationHelper;
import com.zentaro.app.helpers.TestSettingsHelper;
import com.zentaro.app.helpers.im.ImHelper;
import com.fendalix.base.Setting;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.views.LojaActivity;

@LojaContent(hasLojaHeader = false, id = R.layout.welcome_activity)
public class WelcomeActivity extends LojaActivity {
    //region Resources
    @InjectView(R.id.image_view)
    ImageView imageView;
    @InjectView(R.id.load_failed_view)
    TextView loadFailedView;
    //endregion

    @Inject
    EducationHelper educationHelper;
    @InjectAsync
    LojaAsync<Void> getFixedDataAsync;
    @Inject
    TestSettingsHelper testSettingsHelper;
    @Inject
    ConfigDao configDao;
    @Inject
    LocationHelper locationHelper;
    @InjectAsync(isIgnoreError = true)
    LojaAsync<Void> getFixedDataIgnoreErrorAsync;
    @Inject
    ImHelper imHelper;

    /**
     * Set by nextView on its first call, so any later call, such as the delayed runnable firing
     * after another path already advanced, does nothing.
     */
    boolean isDoneNextView = false;

    @Override
    protected void getData() {
        // The stored value must be a non-null Boolean; otherwise the cast or the unboxing throws
        // here.
        boolean isNoFixedData = (Boolean) configDao.getValue(Setting.IS_NO_FIXED_DATA);
        if (isNoFixedData) {
            // The image is shown while the load runs, and a failure swaps in loadFailedView;
            // tapping it calls getData again, which repeats this branch.
            getFixedDataAsync.execute(new LojaTask<Void>() {
                @Override
                protected void onPreExecute() {
                    imageView.setVisibility(View.VISIBLE);
                    loadFailedView.setVisibility(View.GONE);
                }

                @Override
                protected Void onExecute() throws Exception {
                    educationHelper.getFixedData();
                    imHelper.open(null, null);
                    return null;
                }

                @Override
                protected void onFailure(Exception e) throws Exception {
                    imageView.setVisibility(View.GONE);
                    loadFailedView.setVisibility(View.VISIBLE);
                }

                @Override
                protected void onSuccess(Void aVoid) throws Exception {
                    nextView();
                }
            });
        } else {
            // The move to the next screen is scheduled without waiting for the background load
            // below to finish or fail.
            app.postDelayed(new Runnable() {
                @Override
                public void run() {
                    nextView();
                }
            }, 4000L);

            // Uses the async field declared with isIgnoreError = true and defines no failure or
            // success handler, so nothing on screen reacts to how this load ends.
            getFixedDataIgnoreErrorAsync.execute(new LojaTask<Void>() {
                @Override
                protected Void onExecute() throws Exception {
                    educationHelper.getFixedData();
                    imHelper.open(null, null);
                    return null;
                }
            });
        }
    }

    @OnClick(R.id.load_failed_view)
    void onClickLoadFailedView() {
        getData();
    }

    @OnClick(R.id.test_button)
    void onClickTest() {
        testSettingsHelper.hit();
    }

    private void nextView() {
        if (!isDoneNextView) {
            isDoneNextView = true;
            lojaContext.nextView(MainActivity.class);
            finish();
        }
    }
}
