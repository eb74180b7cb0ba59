// Stand-in for com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient (Firebase is not
// served; no realtime config server runs here): b, once the installation id and token tasks are
// done, opens the realtime connection: a failed task's error goes on, else the connection fails.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class ConfigRealtimeHttpClient {
    public static Task b(ConfigRealtimeHttpClient client, Task installationIdTask, Task tokenTask, Task done) {
        if (!installationIdTask.isSuccessful()) {
            return Tasks.forException(installationIdTask.getException());
        }
        if (!tokenTask.isSuccessful()) {
            return Tasks.forException(tokenTask.getException());
        }
        return Tasks.forException(new IOException("No realtime remote config server is reachable"));
    }
}
