/*
 * Reads the force-update threshold from MobclickAgent's online config and compares it with the
 * installed versionCode. When the installed code is lower, a dialog offers only updating through
 * the market or leaving, and either choice finishes the activity. checkUpdate uses whatever config
 * is already held. manualCheckUpdate first refreshes the config inside a task while a loading
 * dialog is shown.
 */
package com.zentaro.app.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.utils.UmengConfigs;
import com.zentaro.app.views.dialogs.LoadingDialog;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.utils.log.L;
import com.umeng.analytics.MobclickAgent;

/**
 * Compares the installed version code with the online config value ForceUpdateVersionCode: an
 * older install must update (from the app market) before it goes on.
 */
public class UpdateHelper {
    @Inject
    Application application;
    @Inject
    LoadingDialog loadingDialog;
    @Inject
    Activity activity;

    /**
     * Runs the manual check's config refresh as a task, reporting through onSuccess and onFinally.
     */
    @InjectAsync
    LojaAsync<Integer> updateAsync;

    /**
     * Run at start, after the online config was asked for: only a forced update shows up.
     */
    public void checkUpdate() {
        // Example: installed 10 and config "12" give 10 < 12, so the dialog shows; with no config
        // the threshold is 0 and nothing shows.
        if (getVersionCode() < getForceUpdateVersionCode()) {
            showUpdateDialog();
        }
    }

    /**
     * From the settings screen: says so as well when the install is up to date.
     */
    public void manualCheckUpdate() {
        loadingDialog.show();
        updateAsync.execute(new LojaTask<Integer>() {
            @Override
            protected Integer onExecute() throws Exception {
                // Fetches fresh online config before the threshold is read, unlike checkUpdate.
                MobclickAgent.updateOnlineConfig(application);
                return getForceUpdateVersionCode();
            }

            @Override
            protected void onSuccess(Integer forceUpdateVersionCode) throws Exception {
                if (getVersionCode() < forceUpdateVersionCode) {
                    showUpdateDialog();
                } else {
                    Toast.makeText(application, R.string.update_helper_latest, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onFinally(Exception e, Integer result) throws Exception {
                // Dismisses the loading dialog on failure as well as on success.
                loadingDialog.dismiss();
            }
        });
    }

    public String getVersionInfo() {
        return application.getString(R.string.update_helper_version, getPackageInfo().versionName);
    }

    public String getTestVersionInfo() {
        PackageInfo info = getPackageInfo();
        return application.getString(R.string.update_helper_test_version, info.versionName, info.versionCode,
                getForceUpdateVersionCode());
    }

    private int getForceUpdateVersionCode() {
        try {
            // trim drops stray spaces, so " 12 " parses to 12; a null value fails at trim and
            // lands in the catch.
            return Integer.parseInt(MobclickAgent.getConfigParams(application, UmengConfigs.FORCE_UPDATE_VERSION_CODE).trim());
        } catch (Exception e) {
            // Unset or not a number: no update is forced.
            return 0;
        }
    }

    private int getVersionCode() {
        return getPackageInfo().versionCode;
    }

    private PackageInfo getPackageInfo() {
        try {
            // The app's own package is installed while it runs, so the checked exception is
            // rewrapped as unchecked rather than handled.
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The only way on is the update; leaving the dialog closes the screen.
     */
    private void showUpdateDialog() {
        // setCancelable(false) stops the back key and outside taps from dismissing it.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.update_helper_required)
                .setCancelable(false)
                .setPositiveButton(R.string.update_helper_update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no market app, the error is only logged; the activity still
                        // finishes below.
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + application.getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            L.w(e);
                        }
                        activity.finish();
                    }
                })
                .setNegativeButton(R.string.update_helper_exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }
}
