// Stand-in for the minified name com.facebook.appevents.internal.e: the Graph API activity types of
// the served AppEventsLoggerUtility.GraphAPIActivityType.
package com.facebook.appevents.internal;

public enum e {
    MOBILE_INSTALL_EVENT(AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT),
    CUSTOM_APP_EVENTS(AppEventsLoggerUtility.GraphAPIActivityType.CUSTOM_APP_EVENTS);

    public final AppEventsLoggerUtility.GraphAPIActivityType type;

    e(AppEventsLoggerUtility.GraphAPIActivityType type) {
        this.type = type;
    }
}
