// Stand-in for com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
// (Firebase is not served): a hands a new subscriber the active config once it has been read.
package com.google.firebase.remoteconfig.internal.rollouts;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class RolloutsStateSubscriptionsHandler {
    public static void a(RolloutsStateSubscriptionsHandler handler, Task activeConfigTask, RolloutsStateSubscriber subscriber,
            ConfigContainer activeConfig) {
        if (activeConfig != null) {
            subscriber.onRolloutsStateChanged(activeConfig);
        }
    }
}
