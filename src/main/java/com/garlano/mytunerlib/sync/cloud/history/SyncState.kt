package com.garlano.mytunerlib.sync.cloud.history

/** One part of the settings snapshot: the sync history state, in the order the snapshot lists them (unset values are null); its callers read none by name. */
class SyncState(vararg val values: Any?)
