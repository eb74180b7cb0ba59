package com.garlano.mytunerlib.http.api

import com.garlano.mytunerlib.core.Result2
import com.garlano.mytunerlib.data.EventRequest
import com.garlano.mytunerlib.database.Tag

/** Sends one event with the location it was taken at; answers Success or Failure. */
fun interface SendEventUseCase {
    suspend operator fun invoke(request: EventRequest, location: Tag): Result2
}
