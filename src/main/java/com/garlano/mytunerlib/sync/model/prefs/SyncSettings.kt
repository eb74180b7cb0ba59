package com.garlano.mytunerlib.sync.model.prefs

/** The settings of a sync session. */
class SyncSettings
