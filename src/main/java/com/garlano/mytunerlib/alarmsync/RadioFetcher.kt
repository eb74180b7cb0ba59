package com.garlano.mytunerlib.alarmsync

import android.content.Context
import com.garlano.mytunerlib.core.Failure
import com.garlano.mytunerlib.core.Success
import com.garlano.mytunerlib.models.LibraryRepository
import com.garlano.mytunerlib.services.storage.group.id.AppGroupIdProvider
import com.garlano.mytunerlib.stats.Checkpoint
import kotlin.coroutines.f

/**
 * Written for the build. The loader that LazyComponents.provideLoader builds (the session's tracker settings, filter, a
 * Checkpoint) over the player's library and the web store's DAOs (daos): as the hub's app group id
 * provider it answers the id that the enabled tracker settings name (their sort), and fails like
 * AppGroupIdFallback when they name none.
 */
class RadioFetcher(
    val context: Context,
    val library: LibraryRepository,
    val tracker: Checkpoint,
    val daos: Any?,
) : AppGroupIdProvider {
    override fun fetchAppGroupId(forceFetch: Boolean, continuation: f<*>?): Any {
        val id = tracker.sort?.takeIf { tracker.enabled && it.isNotBlank() }
        return if (id != null) Success(id) else Failure(IllegalStateException("RadioFetcher app_group_id"))
    }
}
