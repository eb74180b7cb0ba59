package com.tordato.countryradios.remoteconfig.marketing

/**
 * Where a marketing popup's action leads (OpenHomeTab names a home tab).
 */
interface RouteRequest
