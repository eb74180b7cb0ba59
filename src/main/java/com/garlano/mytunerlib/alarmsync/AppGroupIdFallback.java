/*
 * An app group id provider whose every fetch returns a Failure instead of an id.
 */
package com.garlano.mytunerlib.alarmsync;

import com.garlano.mytunerlib.core.Failure;
import com.garlano.mytunerlib.services.storage.group.id.AppGroupIdProvider;

import kotlin.coroutines.f;

public final class AppGroupIdFallback implements AppGroupIdProvider {

    @Override
    public final Object fetchAppGroupId(boolean forceFetch, f continuationProvider) {
        // Ignores both arguments; the message is the class's simple name plus " app_group_id".
        return new Failure(new IllegalStateException(AppGroupIdFallback.class.getSimpleName().concat(" app_group_id")));
    }

}
