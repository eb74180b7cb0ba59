package com.cyleren

/**
 * How much of a Wi-Fi scan's information elements the SDK keeps (written from
 * ServiceStateReader.parseInformationElements): at most [maxCount] elements and [maxBytes] bytes of
 * each; a negative value sets no limit.
 */
data class ScanLimits(val maxCount: Int, val maxBytes: Int)
