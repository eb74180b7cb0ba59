package com.garlano.mytunerlib.core.account.session

import com.garlano.mytunerlib.managers.repository.LocalRepository
import com.garlano.mytunerlib.managers.repository.RemoteRepository
import com.garlano.mytunerlib.sync.ItemSynchronizer
import com.garlano.mytunerlib.sync.model.prefs.SyncSettings
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A sync session over the local and remote repositories: its current settings and the
 * synchronizer that the session's start set up.
 */
class SyncSession(val localRepository: LocalRepository, val remoteRepository: RemoteRepository) {
    val settings = MutableStateFlow(SyncSettings())
    var synchronizer: ItemSynchronizer? = null
}
