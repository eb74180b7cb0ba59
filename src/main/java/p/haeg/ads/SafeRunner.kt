package p.haeg.ads

/** Runs engine code so that a failure is logged instead of reaching the app. */
object SafeRunner {

    fun run(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            Logger.log(e)
        }
    }

    fun execute(block: () -> Unit) = run(block)

    fun runSafely(block: () -> Unit) = run(block)

    fun <T> runOrNull(block: () -> T): T? =
        try {
            block()
        } catch (e: Exception) {
            Logger.log(e)
            null
        }

    fun <T> tryRun(block: () -> T): T? = runOrNull(block)

    @JvmStatic
    fun listOf(vararg classNames: String): List<String> = classNames.toList()

    /** The class of that name, or null when the app does not hold it. */
    @JvmStatic
    fun forClassName(className: String): Class<*>? = runCatching { Class.forName(className) }.getOrNull()
}
