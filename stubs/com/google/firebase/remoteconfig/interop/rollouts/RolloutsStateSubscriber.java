// Stand-in for com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber (Firebase
// is not served): told the rollouts of the active remote config.
package com.google.firebase.remoteconfig.interop.rollouts;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

public interface RolloutsStateSubscriber {
    void onRolloutsStateChanged(ConfigContainer activeConfig);
}
