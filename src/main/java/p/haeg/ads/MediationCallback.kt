package p.haeg.ads

/** Told when a mediation's ad data is ready for the engine. */
interface MediationCallback {
    fun onMediationDataReady(params: MediationParams)
}
