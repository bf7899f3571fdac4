/*
 * share reads the current user from UserDao. It picks the invite text when a non-guest user has an
 * invite code and the plain app text otherwise. send then wraps the text in a plain-text
 * ACTION_SEND intent and opens it through a chooser from the injected activity.
 */
package com.zentaro.app.helpers;

import android.content.Intent;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.daos.UserDao;
import com.zentaro.app.db.models.User;
import com.fendalix.base.inject.LojaGuice;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.views.LojaActivity;
import com.umeng.socialize.controller.UMSocialService;

/**
 * Shares a recommendation of the app, with the user's invite code when there is one, through
 * the system's share chooser.
 */
public class ShareHelper {
    private final UMSocialService socialService;
    private final LojaActivity activity;

    @Inject
    public ShareHelper(UMSocialService socialService, LojaActivity activity) {
        this.socialService = socialService;
        this.activity = activity;
    }

    public void share() {
        User user = LojaGuice.getInstance(UserDao.class, activity).getUser();
        // Guests never share a code, even when one is stored; an empty code falls back to
        // shareApp.
        String inviteCode = user.isGuest() ? null : user.getInviteCode();
        if (CheckUtils.isEmpty(inviteCode)) {
            shareApp();
        } else {
            send(activity.getString(R.string.share_helper_invite_text, activity.getString(R.string.app_name), inviteCode));
        }
    }

    public void shareApp() {
        send(activity.getString(R.string.share_helper_app_text, activity.getString(R.string.app_name)));
    }

    private void send(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser, titled by share_helper_title, lists the apps that accept plain text.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_helper_title)));
    }
}
