package p.haeg.ads

/** How an ad renders. */
enum class AdState {
    UNKNOWN,
    NORMAL,
    HTML,
    VIDEO
}
