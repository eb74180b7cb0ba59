package com.welnevo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welnevo.sdk.task.TaskService;

/**
 * Builds the intent that hands a message to the SDK's service, written from its caller
 * (OpenSignalWrapper, where a service may still be started).
 */
public final class bh {
    private bh() {}

    public static Intent a(Context context, Bundle data) {
        return new Intent(context, TaskService.class).putExtras(data);
    }
}
