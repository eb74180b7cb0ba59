package com.garlano.mytunerlib.data.repository

import android.content.Context
import androidx.datastore.core.DispatchSuspendLambda
import com.garlano.mytunerlib.alarmsync.SecureStorage
import com.garlano.mytunerlib.alarmsync.SyncRepository
import com.garlano.mytunerlib.core.ErrorState
import com.garlano.mytunerlib.core.Failure
import com.garlano.mytunerlib.core.PreferenceNavigationStore
import com.garlano.mytunerlib.core.KeyedRecord
import com.garlano.mytunerlib.core.Result2
import com.garlano.mytunerlib.core.Success
import com.garlano.mytunerlib.core.config.entries.base.BaseEntry
import com.garlano.mytunerlib.model.pair.NamePair
import com.garlano.mytunerlib.storage.dao.PlaybackItem
import com.garlano.mytunerlib.ui.toggle.ToggleMode
import java.security.MessageDigest
import org.jsoup.helper.r

/**
 * The playback items' repository that ResultRepository works through: the items are kept in a
 * PreferenceNavigationStore, the current stamp and the uploads go through the sync repository
 * (localSource).
 */
class TunesRepository(val localSource: SyncRepository, val store: SecureStorage) {

    /** How the server's answers are read (the current stamp). */
    val options = com.google.gson.Gson()

    /** The playback items, one JSON entry each in the store's own preferences file. */
    private val items = PreferenceNavigationStore().also {
        it.preferences = store.context.getSharedPreferences(it.defaultSettings.value as String, Context.MODE_PRIVATE)
    }

    /** The current stamp from the server (the sync block of this repository, case 3). */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchStamp(): Result2 = (DispatchSuspendLambda(this, 3).invoke() as Result<Any?>).r()

    /** Every stored playback item. */
    fun loadAll(): Result2 = runCatching { items.loadLimited(Int.MAX_VALUE) }.r()

    /** Stores the item (replacing one with the same timestamp) and gives it back. */
    fun save(item: PlaybackItem): Result2 = runCatching { items.insertNewItem(item); item }.r()

    /** Sends the items of one count and timestamp with the names they were played under. */
    suspend fun upload(count: Int, ids: List<Int>, timestamp: Long, position: Int?, names: List<NamePair>): Result2 =
        when (val answer = localSource.sendRequestAndLog(
            localSource.requestModeFactory.invoke() as ToggleMode,
            UploadRequest(count, ids, timestamp, position, names)
        )) {
            is ErrorState -> Failure(answer.listener)
            is KeyedRecord -> Success(answer)
            else -> Failure(IllegalStateException("unknown answer $answer"))
        }

    /** The text's SHA-256 in hex: the form a name is stored and compared in. */
    fun hashString(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /** The request of an upload: the items' count, their sequences, timestamp, first position and names. */
    class UploadRequest(
        val count: Int,
        val ids: List<Int>,
        val timestamp: Long,
        val position: Int?,
        val names: List<NamePair>
    ) : BaseEntry()
}
