/*
 * Carries the location-enabled flag as a nullable Boolean, so it can also hold no answer.
 */
package com.cyleren

data class LocationSettingsResult(val locationEnabled: Boolean?)
