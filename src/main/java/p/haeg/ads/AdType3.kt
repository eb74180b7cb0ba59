package p.haeg.ads

/** The HTTP method of an engine request. */
enum class AdType3 {
    GET,
    POST
}
