package com.garlano.mytunerlib.network.purchase.requests.match

import com.garlano.mytunerlib.core.config.entries.base.BaseEntry

/** The request whose answer SyncRepository.fetchPurchaseByPattern matches against a pattern. */
class MatchRequest(val key: String) : BaseEntry()
