/*
 * Integer codes, 0 to 2, for three onboarding behaviour choices.
 */
package com.garlano.ituner.analytics;

public class RemoteConfigValues {
    public static final int ONBOARDING_BEHAVIOUR_NONE = 0;
    public static final int ONBOARDING_BEHAVIOUR_ONBOARDING = 1;
    public static final int ONBOARDING_BEHAVIOUR_COUNTRY = 2;
}
