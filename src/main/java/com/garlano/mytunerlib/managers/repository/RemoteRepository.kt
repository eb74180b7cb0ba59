package com.garlano.mytunerlib.managers.repository

/** The remote side of a sync. */
class RemoteRepository
