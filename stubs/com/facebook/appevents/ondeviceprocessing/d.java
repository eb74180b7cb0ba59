// Stand-in for the minified name com.facebook.appevents.ondeviceprocessing.d: the on-device event
// service (a_3 its instance); b(type, appId, events) sends the install event (type 1) or the custom
// events through the served RemoteServiceWrapper.
package com.facebook.appevents.ondeviceprocessing;

import com.facebook.appevents.AppEvent;

import java.util.List;

public final class d {
    public static final d a_3 = new d();

    private d() {
    }

    @SuppressWarnings("unchecked")
    public RemoteServiceWrapper.ServiceResult b(int type, String applicationId, List<?> events) {
        return type == 1 ? RemoteServiceWrapper.sendInstallEvent(applicationId)
                : RemoteServiceWrapper.sendCustomEvents(applicationId, (List<AppEvent>) events);
    }
}
