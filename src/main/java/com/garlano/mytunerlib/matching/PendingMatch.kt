package com.garlano.mytunerlib.matching

import com.garlano.mytunerlib.storage.dao.PlaybackItem

/**
 * What ResultRepository.findPendingMatch finds among the pending items (count 3): none, one whose
 * stored name matches the current name, or, with no match, the first pending one.
 */
sealed class PendingMatch

object NoMatch : PendingMatch()

data class Matched(val item: PlaybackItem) : PendingMatch()

data class Unmatched(val item: PlaybackItem) : PendingMatch()
