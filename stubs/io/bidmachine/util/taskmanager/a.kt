// Stand-in for a minified class of the BidMachine ad SDK (not served; ad SDKs get plain stand-ins): the
// SDK's task manager: b cancels a scheduled task (interrupting it when asked).
package io.bidmachine.util.taskmanager

import java.util.concurrent.Executor

interface a : Executor {
    fun b(task: Runnable, interrupt: Boolean)
}
