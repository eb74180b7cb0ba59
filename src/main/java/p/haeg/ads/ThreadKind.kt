package p.haeg.ads

/** The thread a handler of the engine runs on: the main thread, or the one creating it. */
enum class ThreadKind {
    MAIN,
    CURRENT
}
