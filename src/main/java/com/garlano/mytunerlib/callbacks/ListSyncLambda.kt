package com.garlano.mytunerlib.callbacks

import androidx.media3.exoplayer.offline.e
import com.garlano.mytunerlib.settings.options.TrackItem
import com.garlano.mytunerlib.continuations2.CodecAdapter
import com.garlano.mytunerlib.digits.dao.MediaDao

/**
 * Each access builds a new suspend lambda. The casts throw ClassCastException if storage or its
 * b_3 is not the expected type.
 */
internal val CodecAdapter.syncTrackList: suspend (List<*>) -> Unit
	get() = { list ->
		((storage as e).b_3 as MediaDao).trackDao.insertAll(list)
	}

/**
 * Returns the Long produced by the DAO insert.
 */
internal val CodecAdapter.syncTrackItem: suspend (TrackItem) -> Long
	get() = { item ->
		((storage as e).b_3 as MediaDao).trackDao.insert(item)
	}

/**
 * The two track syncs above as one class (as R8 merged their lambdas; TrackPrefetcher takes it):
 * kind 0 inserts a list (syncTrackList), any other kind one track and gives its row id
 * (syncTrackItem).
 */
class ListSyncLambda(private val adapter: CodecAdapter, private val kind: Int) {
	suspend operator fun invoke(arg: Any?): Any? = when (kind) {
		0 -> adapter.syncTrackList(arg as List<*>)
		else -> adapter.syncTrackItem(arg as TrackItem)
	}
}
