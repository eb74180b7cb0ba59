package p.haeg.ads

/** A unit of the engine's scheduled work. */
class AdTask(private val block: Runnable) : Runnable {
    override fun run() = SafeRunner.run { block.run() }
}
