package com.garlano.mytunerlib.store.local.entries

/**
 * The web store's entries as the session config keeps them (SessionConfig.preferences, from
 * webStore.getEntryStore()): the store itself; nothing reads more of it yet.
 */
class EntryStore(@JvmField val store: androidx.webkit.internal.k)
