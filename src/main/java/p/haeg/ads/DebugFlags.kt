package p.haeg.ads

/** The publisher's debug switch (muting auto-played ad sound), as the SDK's debug mode sets it. */
object DebugFlags {
    @JvmStatic
    fun current(): Boolean = SdkManager.debugMode

    @JvmStatic
    fun isEnabled(): Boolean = current()
}
