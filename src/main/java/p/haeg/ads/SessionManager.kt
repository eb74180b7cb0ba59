package p.haeg.ads

/** The engine's session: it starts once the SDK is initialized. */
class SessionManager private constructor() {

    var startTime: Long = -1L
        private set

    fun start() {
        if (startTime < 0) startTime = System.currentTimeMillis()
    }

    companion object {
        private val shared by lazy { SessionManager() }

        @JvmStatic
        fun getInstance(): SessionManager = shared
    }
}
