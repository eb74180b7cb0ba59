/*
 * Pairs a start time and an end time with two observe methods.
 */
package com.garlano.mytunerlib.dao2;

import kotlinx.coroutines.flow.m;

public interface TimedSource {

    long getEndTime();

    long getStartTime();

    m observeEvents();

    m observeNone();
}
