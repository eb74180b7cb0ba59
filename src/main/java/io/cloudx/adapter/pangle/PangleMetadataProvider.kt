/*
 * Declares the Pangle SDK version and the adapter version derived from it.
 */
package io.cloudx.adapter.pangle

const val PangleSdkVersion = "8.1.0.3"
const val AdapterVersion = "$PangleSdkVersion.0"
