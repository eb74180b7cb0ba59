package com.garlano.mytunerlib.data.repository

import com.garlano.mytunerlib.text.codec.StringDecoder
import com.garlano.mytunerlib.core.ErrorState
import com.garlano.mytunerlib.core.Failure
import com.garlano.mytunerlib.core.SessionInfo
import com.garlano.mytunerlib.core.Success
import com.garlano.mytunerlib.requests.search.SearchRequest
import java.util.Locale

// Sends a search request and maps the result to a session or error state
internal fun TunesRepository.searchQuery(
    nbNextTracksKept: Int,
    filterGenreIds: ArrayList<Int>,
    lastTimeStamp: Long,
    selId: Int?,
    filterList: List<Int>
): suspend () -> Any = {
    val source = localSource
    val serviceConfig = source.serviceConfig.invoke()
    val locale = Locale.getDefault().toString()
    val selectedFilterId = StringDecoder.lookup("filter_selected_id")
    val result = source.execute(
        serviceConfig,
        SearchRequest(
            StringDecoder.decode(425),
            filterList,
            nbNextTracksKept,
            lastTimeStamp,
            selectedFilterId,
            filterGenreIds,
            selId,
            locale
        )
    )
    when (result) {
        is Success -> SessionInfo(result.data)
        is Failure -> ErrorState(result.error)
    }
}
