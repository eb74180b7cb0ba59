package com.garlano.mytunerlib.services.storage.group.id;

import kotlin.coroutines.f;

/**
 * Gives the app group id: fetchAppGroupId takes a continuation and returns Object, the Java shape
 * of a suspending call (a Success with the id or a Failure).
 */
public interface AppGroupIdProvider {
    Object fetchAppGroupId(boolean forceFetch, f continuation);
}
