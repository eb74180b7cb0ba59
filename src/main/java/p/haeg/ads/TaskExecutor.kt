package p.haeg.ads

/** Runs an engine task in the calling coroutine's thread, its failure logged. */
object TaskExecutor {
    fun execute(task: Runnable) = SafeRunner.run { task.run() }
}
