package io.vallelin.xlog.data

/**
 * The device that logs (held by no source file, written from LibraryModule, which makes it
 * from Build, and LogRepository, which reads it).
 */
data class Device(
    val sdkInt: Int,
    val device: String,
    val model: String,
    val manufacturer: String,
    val os: String
)
