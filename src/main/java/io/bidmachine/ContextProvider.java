package io.bidmachine;

import android.content.Context;

/** What gives the SDK's parts the application's context. */
public interface ContextProvider {
    Context getApplicationContext();
}
