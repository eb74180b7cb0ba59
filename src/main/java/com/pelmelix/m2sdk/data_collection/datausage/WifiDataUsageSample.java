/*
 * Tags a DataUsageRange as Wi-Fi; the constructor forwards the screen state code and both records
 * unchanged.
 */
package com.pelmelix.m2sdk.data_collection.datausage;

public final class WifiDataUsageSample extends DataUsageRange {
    public WifiDataUsageSample(int screenStateCode, DataUsageRecord firstMark, DataUsageRecord secondMark) {
        super(screenStateCode, firstMark, secondMark);
    }
}
