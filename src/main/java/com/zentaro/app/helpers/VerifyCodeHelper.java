/*
 * Keeps a list of views and a single countdown timer. generateVerifyCode goes to the test helper
 * or to AuthenticationService, depending on Configs.IS_USE_TEST_DATA. startCountDown then locks
 * and relabels every registered view for 60 seconds, so views must be added before it runs.
 */
package com.zentaro.app.helpers;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.zentaro.app.R;
import com.zentaro.app.webservices.AuthenticationService;
import com.zentaro.app.webservices.params.VerifyCodeType;
import com.fendalix.base.Configs;
import com.fendalix.base.db.LojaHelper;
import com.fendalix.base.inject.annotations.InjectWebService;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectResource;

/**
 * Asks the server to send a verify code, then counts down on the registered buttons before they
 * can ask again.
 */
public class VerifyCodeHelper extends LojaHelper {
    private static final long COUNT_DOWN_MILLIS = 60 * 1000;

    @InjectWebService
    AuthenticationService authenticationService;
    @InjectResource(R.string.verify_code_helper_generate)
    String generateVerifyCodeString;

    /**
     * Every registered view shows the same countdown, and views stay in the list for the helper's
     * lifetime.
     */
    private final List<TextView> countDownViews = new ArrayList<>();
    private CountDownTimer countDownTimer;

    public void addCountDownView(TextView view) {
        countDownViews.add(view);
    }

    /**
     * Synchronous: call it inside a task.
     */
    public void generateVerifyCode(String phone, VerifyCodeType type) {
        if (Configs.IS_USE_TEST_DATA) {
            testHelper.generateVerifyCode(phone, type);
        } else {
            authenticationService.generateVerifyCode(phone, type);
        }
    }

    /**
     * Disables the views and shows the seconds left; at the end they read and work as before.
     */
    public void startCountDown() {
        // Only one timer runs: a restart cancels the old one, so two timers can't overwrite the
        // labels in turn.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                for (TextView view : countDownViews) {
                    view.setEnabled(false);
                    // Rounds up to whole seconds: 59,400 ms left shows 60 and 400 ms shows 1, so
                    // the label counts from 60 down to 1.
                    view.setText(view.getContext().getString(R.string.verify_code_helper_count_down,
                            (millisUntilFinished + 999) / 1000));
                }
            }

            @Override
            public void onFinish() {
                for (TextView view : countDownViews) {
                    view.setEnabled(true);
                    view.setText(generateVerifyCodeString);
                }
                // Cleared so that a later startCountDown has nothing to cancel.
                countDownTimer = null;
            }
        }.start();
    }
}
