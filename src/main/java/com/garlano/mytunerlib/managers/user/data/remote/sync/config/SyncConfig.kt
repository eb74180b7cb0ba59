package com.garlano.mytunerlib.managers.user.data.remote.sync.config

/** The remote configuration a sync runs under. */
class SyncConfig
