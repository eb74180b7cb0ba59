/*
 * Suspending storage contract for DataEntryEntity rows: insert one or many, delete all or those
 * older than a time, and load all, up to a limit, or by time and limit.
 */
package io.draderia.sdk;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface DataSource {
    Object insert(DataEntryEntity dataEntryEntity, Continuation continuation);

    Object insertAll(List<DataEntryEntity> list, Continuation continuation);

    Object deleteAll(Continuation continuation);

    Object deleteOlderThan(long time, Continuation continuation);

    Object loadAll(Continuation continuation);

    Object loadByIndex(int limit, Continuation continuation);

    Object loadByTimeAndLimit(long time, int limit, Continuation continuation);
}
