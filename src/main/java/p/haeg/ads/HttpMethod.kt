package p.haeg.ads

/** The HTTP method of an engine request. */
enum class HttpMethod {
    GET,
    POST
}
