package com.obrazo.sdk.database;

/** Holds the SDK's Room database; the workers read {@link #database} and skip their work while it is null. */
public final class DatabaseClient {
    public static volatile SDKRoomDatabase database;

    private DatabaseClient() {
    }
}
