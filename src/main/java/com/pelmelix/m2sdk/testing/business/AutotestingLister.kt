/*
 * Callbacks for a test's start and its finish, with report and file.
 */
package com.pelmelix.m2sdk.testing.business

interface AutotestingLister {
	fun onTestStarted()
	fun onTestFinished(report: TestReport, file: String)
}
