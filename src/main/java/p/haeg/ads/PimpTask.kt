package p.haeg.ads

/** Reports that the app's blocklist is in place (the PIMP event). */
class PimpTask : Runnable {
    override fun run() {
        AdEventReporter.report(AdEventType.PIMP, "blocklist=" + SdkManager.blacklistExists)
    }
}
