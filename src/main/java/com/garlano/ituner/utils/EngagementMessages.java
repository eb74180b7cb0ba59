/*
 * showMessageForSession and showMessageForPlay each decide whether a prompt is due, then pass its
 * texts, an analytics label and an action to show. show builds the snackbar, reports it shown, and
 * its callback reports any dismissal not caused by the action. The invite action opens a share
 * chooser for a result, so the calling activity must pass its activity result to onMessageResult
 * for the outcome to be reported. The favourite action creates and syncs the favourite and reports
 * itself at once.
 */
package com.garlano.ituner.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.View;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.ituner.analytics.Analytics;
import com.garlano.ituner.analytics.AnalyticsManager;
import com.garlano.ituner.application.AppSettingsManager;
import com.garlano.ituner.media.service2.session.mapping.MapServiceToActivity;
import com.garlano.itunerlib.R;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.objects.Playable;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityQueries;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.util.function.Supplier;

/**
 * The legacy screens' engagement prompts (written from SearchActivity's and MainActivity's calls):
 * a snackbar on the screen's view offering one action, reported as ENGAGEMENT_MESSAGE events.
 * Every SESSIONS_PER_INVITE-th session asks the user to invite friends to what is playing; a
 * playable played again and again (the SHOW_ENGAGEMENT_MULTIPLE_PLAY event) is offered as a
 * favourite. A colour of -1 keeps the snackbar's own.
 */
public final class EngagementMessages {

    /**
     * Request code of the invite chooser; onMessageResult ignores results carrying any other code.
     */
    static final int REQUEST_CODE_APP_INVITE = 7301;
    static final int SESSIONS_PER_INVITE = 10;

    private EngagementMessages() {
    }

    public static void showMessageForSession(Activity activity, View view, int sessionsCount, int actionColor,
                                             int backgroundColor, int textColor, Supplier<MediaControllerCompat> mediaController) {
        // Example: a sessionsCount of 20 shows the prompt, while 25 or 0 does not; a null view
        // stops it before anything is read.
        if (view == null || sessionsCount <= 0 || sessionsCount % SESSIONS_PER_INVITE != 0) return;
        // Posted, so the controller is read once the screen has set up its media connection.
        view.post(() -> {
            MediaControllerCompat controller = mediaController.get();
            // Without a controller, or when the metadata maps to no playable, the invite names the
            // app instead.
            Playable playable = controller == null ? null
                    : MapServiceToActivity.toPlayable(controller.getMetadata(), ObfuscatedApplicationBase.instance.getDatabase());
            String appName = activity.getString(R.string.app_name);
            String about = playable != null ? playable.getTitle(activity).toString() : appName;
            show(view, activity.getString(R.string.legacy_engagement_invite_message, about),
                    activity.getString(R.string.legacy_engagement_invite_action),
                    Analytics.ENGAGEMENT_MESSAGE_LABEL_APP_INVITE, actionColor, backgroundColor, textColor, () -> {
                        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                                activity.getString(R.string.legacy_share_text, about, appName, AppSettingsManager.getInstance().getAppStoreUrl()));
                        // The chooser has no title; its result returns to the activity under
                        // REQUEST_CODE_APP_INVITE.
                        activity.startActivityForResult(Intent.createChooser(send, null), REQUEST_CODE_APP_INVITE);
                    });
        });
    }

    public static void showMessageForPlay(Activity activity, View view, Playable playable, int actionColor,
                                          int backgroundColor, int textColor) {
        DaoSession session = ObfuscatedApplicationBase.instance.getDatabase();
        // A playable that is already a favourite gets no prompt, so the prompt only ever offers a
        // new favourite.
        if (view == null || playable == null || UserSelectedEntityQueries.INSTANCE.isFavorite(session, playable)) return;
        show(view, activity.getString(R.string.legacy_engagement_favorite_message, playable.getTitle(activity)),
                activity.getString(R.string.legacy_engagement_favorite_action),
                Analytics.ENGAGEMENT_MESSAGE_LABEL_FAVORITES, actionColor, backgroundColor, textColor, () -> {
                    UserSelectedEntityQueries.INSTANCE.createFavoriteAndSync(activity, session, playable);
                    // The invite path reports its action from onMessageResult instead, since only
                    // the chooser's result tells whether it was sent.
                    report(Analytics.ENGAGEMENT_MESSAGE_ACTION_PERFORMED_ACTION, Analytics.ENGAGEMENT_MESSAGE_LABEL_FAVORITES);
                });
    }

    /** The invite's chooser answers here: a sent invite is the prompt's action, else it was dismissed. */
    public static void onMessageResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_APP_INVITE) return;
        report(resultCode == Activity.RESULT_OK ? Analytics.ENGAGEMENT_MESSAGE_ACTION_PERFORMED_ACTION
                : Analytics.ENGAGEMENT_MESSAGE_ACTION_DISMISSED, Analytics.ENGAGEMENT_MESSAGE_LABEL_APP_INVITE);
    }

    private static void show(View view, String message, String actionText, String label, int actionColor,
                             int backgroundColor, int textColor, Runnable action) {
        // A tap on the action button runs the action and then dismisses the snackbar with
        // DISMISS_EVENT_ACTION.
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction(actionText, v -> action.run());
        if (actionColor != -1) snackbar.setActionTextColor(actionColor);
        if (backgroundColor != -1) snackbar.getView().setBackgroundColor(backgroundColor);
        if (textColor != -1) snackbar.setTextColor(textColor);
        snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            @Override
            public void onDismissed(Snackbar bar, int event) {
                // A tap on the action is not counted as a dismissal; a swipe, a timeout or a
                // replacing snackbar is.
                if (event != DISMISS_EVENT_ACTION) report(Analytics.ENGAGEMENT_MESSAGE_ACTION_DISMISSED, label);
            }
        });
        snackbar.show();
        // Reported right after show, before any later action or DISMISSED report for the same
        // prompt.
        report(Analytics.ENGAGEMENT_MESSAGE_ACTION_SHOWN, label);
    }

    private static void report(String action, String label) {
        // Every report uses the one engagement event with a value of 0; only the action and label
        // tell the prompts and outcomes apart.
        AnalyticsManager.getInstance().reportEvent(Analytics.EVENT_ENGAGEMENT_MESSAGE, action, label, 0);
    }
}
