/*
 * Holds the version constants; JvmName keeps the JVM facade class named MetadataProviderKt rather
 * than MetadataProviderKtKt.
 */
@file:JvmName("MetadataProviderKt")

package io.cloudx.adapter.googlewaterfall

const val AdapterVersion = "25.1.0.0"
const val GoogleAdsSdkVersion = "25.1.0"
