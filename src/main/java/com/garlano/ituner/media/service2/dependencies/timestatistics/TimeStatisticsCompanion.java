/*
 * Empty final class; TimeStatistics keeps one static instance of it as Companion.
 */
package com.garlano.ituner.media.service2.dependencies.timestatistics;

public final class TimeStatisticsCompanion {
}
