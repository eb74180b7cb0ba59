/*
 * Holds immutable remote settings for app-open ads: a show-on-resume flag, splash and resume
 * session thresholds, a multiple-ads flag and the minutes between background ads. It gives them
 * value equality, hashing and a readable string.
 */
package com.garlano.coreprovider.ads.appopen;

import org.jetbrains.annotations.NotNull;

public final class AppOpenRemoteParameters {

    @NotNull
    public static final AppOpenRemoteParametersCompanion Companion = new AppOpenRemoteParametersCompanion();
    /**
     * Reading the constructor's order, DEFAULT means splash threshold 2, show-on-resume off,
     * resume threshold 2, multiple ads off and 10 minutes between background ads.
     */
    public static final AppOpenRemoteParameters DEFAULT = new AppOpenRemoteParameters(2, false, 2, false, 10);
    public final int minutesBetweenBackgroundAds;
    public final int showOnResumeAfterSession;
    public final int showOnSplashAfterSession;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppOpenRemoteParameters)) {
            return false;
        }
        AppOpenRemoteParameters appOpenRemoteParameters = (AppOpenRemoteParameters) obj;
        // Equal only when all five fields match.
        if (this.isEnabledShowOnResume != appOpenRemoteParameters.isEnabledShowOnResume) {
            return false;
        }
        if (this.showOnSplashAfterSession != appOpenRemoteParameters.showOnSplashAfterSession) {
            return false;
        }
        if (this.showOnResumeAfterSession != appOpenRemoteParameters.showOnResumeAfterSession) {
            return false;
        }
        if (this.multipleAds != appOpenRemoteParameters.multipleAds) {
            return false;
        }
        return this.minutesBetweenBackgroundAds == appOpenRemoteParameters.minutesBetweenBackgroundAds;
    }

    @Override
    public final int hashCode() {
        // Uses only the five fields equals compares. It starts from the resume flag's hash times
        // 31, folds in splash, resume and multipleAds, then adds the minutes' hash.
        return Integer.hashCode(this.minutesBetweenBackgroundAds) + android.support.v4.media.m.c(android.support.v4.media.m.a(this.showOnResumeAfterSession, android.support.v4.media.m.a(this.showOnSplashAfterSession, Boolean.hashCode(this.isEnabledShowOnResume) * 31, 31), 31), 31, this.multipleAds);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AppOpenRemoteParameters(isEnabledShowOnResume=").append(this.isEnabledShowOnResume)
                .append(", showOnSplashAfterSession=").append(this.showOnSplashAfterSession).append(", showOnResumeAfterSession=").append(this.showOnResumeAfterSession)
                .append(", multipleAds=").append(this.multipleAds).append(", minutesBetweenBackgroundAds=");
        return android.support.v4.media.m.m(")", this.minutesBetweenBackgroundAds, builder);
    }

    public final boolean isEnabledShowOnResume;
    public final boolean multipleAds;

    /**
     * Arguments are not in field order. They are the splash threshold, the resume flag, the resume
     * threshold, the multiple-ads flag and the minutes.
     */
    public AppOpenRemoteParameters(int i, boolean z, int i2, boolean z2, int i3) {
        this.isEnabledShowOnResume = z;
        this.showOnSplashAfterSession = i;
        this.showOnResumeAfterSession = i2;
        this.multipleAds = z2;
        this.minutesBetweenBackgroundAds = i3;
    }
}
