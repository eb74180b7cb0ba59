package p.haeg.ads

/**
 * What the engine reads of the Mintegral SDK: its version. The SDK is not in this build (its
 * classes here are stand-ins), so the version reads "0", which takes the older onAdClose form.
 */
object MintegralSdkInfo {
    val version: String = "0"
}
