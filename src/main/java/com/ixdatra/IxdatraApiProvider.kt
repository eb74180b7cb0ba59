package com.ixdatra

/**
 * The hub's record and config API (ForegroundRecorder, loadConfig), made once on first use, as
 * ConsentApiProvider makes the consent API.
 */
internal val ixdatraApi: IxdatraApi by lazy { ApiClient.create<IxdatraApi>() }
