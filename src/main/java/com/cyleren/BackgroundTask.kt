package com.cyleren

import java.net.HttpURLConnection

/** A server endpoint the SDK reaches: its URL ([value]), its name and a connection to it. */
interface BackgroundTask {
    val value: String

    fun getLabel(): String

    fun openConnection2(): HttpURLConnection?
}
