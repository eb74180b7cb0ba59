package com.welnevo.sdk.task;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.welnevo.h;

/**
 * The SDK's service that {@code bh.a} addresses: it runs each message it is started with.
 */
public final class TaskService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            h.a(getApplicationContext(), intent.getExtras());
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
