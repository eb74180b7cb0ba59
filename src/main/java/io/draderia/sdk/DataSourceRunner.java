/*
 * Wraps a DataRecord in a DataEntryEntity and inserts it through a DataSource from suspending
 * code.
 */
package io.draderia.sdk;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class DataSourceRunner {
    public static final Object sendPayload(DataSource dataSource, DataRecord dataRecord, Continuation continuation) {
        Object result = dataSource.insert(new DataEntryEntity(dataRecord), continuation);
        // The suspension marker is passed back so the caller suspends; any other insert result is
        // reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
