package io.vallelin.locs.xdk.work.types

/**
 * The kinds of work InitWorker does; the name travels as the work's type in its input data.
 */
enum class XInitWorkType {
    INIT,
    INIT_RETRY,
    DEACTIVATE
}
