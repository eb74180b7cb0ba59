package com.mibefen.sdk.engine

/** The verdict on one ad and, when blocked, the reasons. */
class AdResult @JvmOverloads constructor(
    val adStateResult: AdStateResult,
    val blockReasons: Set<AdBlockReason> = emptySet(),
)
