package p.haeg.ads

/** A task of the [TaskQueue]. */
class QueuedTask(private val runnable: Runnable) : Runnable {
    override fun run() = runnable.run()
}
