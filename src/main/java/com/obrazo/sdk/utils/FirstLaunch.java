/*
 * Keeps app-wide flags and counters in the private "options" SharedPreferences, with a getter and
 * a setter for each key. One lazily created instance is shared through getInstance(), and
 * TrackingManager.getContext() must return a usable context the first time it is called. On
 * creation the instance records whether "was_launched_before" was already set and then sets it.
 * Because of this, isFirstLaunch() answers for the state before this process first touched the
 * class. Getters return false or 0 for keys that were never written.
 */
package com.obrazo.sdk.utils;

import android.app.Activity;
import android.content.SharedPreferences;

import com.obrazo.sdk.workers.TrackingManager;

public class FirstLaunch {
    /**
     * volatile lets the double-checked locking in getInstance() publish a fully constructed
     * instance to other threads.
     */
    private static volatile FirstLaunch instance;

    /**
     * Captured once in the constructor, before the stored flag is overwritten, so later calls to
     * wasLaunchedBefore(true) never change it.
     */
    private boolean wasLaunchedBefore;
    private SharedPreferences preferences;

    public boolean isFirstLaunch() {
        return !wasLaunchedBefore;
    }

    private FirstLaunch() {

        // Rejects a second construction, for instance through reflection, once the shared instance
        // exists.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }

        preferences = TrackingManager.getContext().getSharedPreferences("options", Activity.MODE_PRIVATE);
        // Reading must come before writing true. In the other order the read would always yield
        // true, and isFirstLaunch() would always be false.
        wasLaunchedBefore = wasLaunchedBefore();
        wasLaunchedBefore(true);
    }

    public static FirstLaunch getInstance() {
        if (instance == null) { //if there is no instance available... create new one
            synchronized (FirstLaunch.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new FirstLaunch();
                }
            }
        }

        return instance;
    }

    public SharedPreferences preferences() {
        return preferences;
    }

    public void wasLaunchedBefore(boolean before) {
        boolean value = before;
        // Boolean keys are written through coil.intercept.a.m, while the long and int keys below
        // use edit().apply() directly.
        coil.intercept.a.m(preferences, "was_launched_before", value);
    }

    public boolean wasLaunchedBefore() {
        return preferences.getBoolean("was_launched_before", false);
    }

    public void lastPrompt(long lastPrompt) {
        // apply() writes to disk asynchronously, but the in-memory value is visible to
        // lastPrompt() at once.
        preferences.edit().putLong("last_prompt", lastPrompt).apply();
    }

    public long lastPrompt() {
        return preferences().getLong("last_prompt", 0);
    }

    public void promptsCount(int promptsCount) {
        preferences.edit().putInt("prompts_count", promptsCount).apply();
    }

    public int promptsCount() {
        return preferences().getInt("prompts_count", 0);
    }

    public void ratePopupShown(boolean shown) {
        coil.intercept.a.m(preferences, "rate_popup_shown", shown);
    }

    public boolean ratePopupShown() {
        return preferences().getBoolean("rate_popup_shown", false);
    }

    public void reviewPopupShown(boolean shown) {
        coil.intercept.a.m(preferences, "review_popup_shown", shown);
    }

    public boolean reviewPopupShown() {
        return preferences().getBoolean("review_popup_shown", false);
    }

    public void hideLocationRequest(boolean isHidden) {
        coil.intercept.a.m(preferences, "location_request", isHidden);
    }

    public boolean hideLocationRequest() {
        return preferences.getBoolean("location_request", false);
    }

    public void isMeasurementsAllowed(boolean isMeasurementsAllowed) {
        coil.intercept.a.m(preferences, "measurements_allowed", isMeasurementsAllowed);
    }

    public boolean isMeasurementsAllowed() {
        return preferences.getBoolean("measurements_allowed", false);
    }

    /**
     * Stored keys differ from method names in places; for example, this flag lives under
     * "privacy_policy" and hideLocationRequest under "location_request". Renaming a key orphans
     * values already stored.
     */
    public void isTermsAndConditionsAccepted(boolean accepted) {
        coil.intercept.a.m(preferences, "privacy_policy", accepted);
    }

    public boolean isTermsAndConditionsAccepted() {
        return preferences.getBoolean("privacy_policy", false);
    }

    public void isOnboardingCompleted(boolean completed) {
        coil.intercept.a.m(preferences, "is_onboarding_completed", completed);
    }

    public boolean isOnboardingCompleted() {
        return preferences.getBoolean("is_onboarding_completed", false);
    }

    public void isPingOnboardingCompleted(boolean completed) {
        coil.intercept.a.m(preferences, "is_ping_onboarding_completed", completed);
    }

    public boolean isPingOnboardingCompleted() {
        return preferences.getBoolean("is_ping_onboarding_completed", false);
    }

    public void isOperatorRated(boolean completed) {
        coil.intercept.a.m(preferences, "is_operator_rated", completed);
    }

    public boolean isOperatorRated() {
        return preferences.getBoolean("is_operator_rated", false);
    }

    public void isOperatorReviewed(boolean completed) {
        coil.intercept.a.m(preferences, "is_operator_reviewed", completed);
    }

    public boolean isOperatorReviewed() {
        return preferences.getBoolean("is_operator_reviewed", false);
    }
}
