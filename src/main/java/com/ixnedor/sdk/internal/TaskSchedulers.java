package com.ixnedor.sdk.internal;

// Written from its caller (no source file holds it): the SDK's task schedulers, which
// InstallIdProvider is handed and does not use.
public final class TaskSchedulers {
}
