package p.haeg.ads

/** How a request of the engine to its servers ended. */
enum class ResultStatus : ab {
    SUCCESS,
    FAILURE,
    FAILURE_AND_STOP
}
