/*
 * A serializable holder for a list of Device entries, annotated with m1 and the name deviceList.
 */
package com.pelmelix.m2sdk.business.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.m1

@InternalSerializationApi
@Serializable
@m1("deviceList")
internal data class DeviceList(
    val device: List<Device>,
)
