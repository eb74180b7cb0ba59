/*
 * Three nullable flags, read, write and observer, none with a default.
 */
package com.pelmelix.m2sdk.configuration.remote_config

data class M2ComponentAccess(
    val read: Boolean?,
    val write: Boolean?,
    val observer: Boolean?
)
