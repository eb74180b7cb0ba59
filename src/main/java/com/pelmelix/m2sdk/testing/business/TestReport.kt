package com.pelmelix.m2sdk.testing.business

/**
 * The report of one autotest run, handed to AutotestingLister.onTestFinished.
 */
class TestReport
