package com.garlano.mytunerlib.api.entries

/** One entry of a sync request; the request groups its entries by [category]. */
abstract class SyncPayload(val category: String?)
