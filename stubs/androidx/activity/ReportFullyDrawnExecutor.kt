// Stand-in for activity's executor that reports full draw (FullyDrawnExecutor implements it): an
// Executor whose runnable runs once the activity's window draws.
package androidx.activity

import java.util.concurrent.Executor

interface ReportFullyDrawnExecutor : Executor
