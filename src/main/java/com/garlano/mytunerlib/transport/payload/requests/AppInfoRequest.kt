package com.garlano.mytunerlib.transport.payload.requests

import com.garlano.mytunerlib.core.config.entries.base.BaseEntry

/** The request for the current stamp (TunesRepository.fetchStamp), with the app's info code. */
class AppInfoRequest(val code: Int) : BaseEntry()
