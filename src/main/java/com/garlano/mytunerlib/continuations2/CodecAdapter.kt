package com.garlano.mytunerlib.continuations2

/**
 * One holder class that several roles share (as R8 merged them); each caller reads its own
 * fields: the nearby scan's stop job (nearbyScanner, whose receiver it unregisters), the in-app
 * update's loading view (activity, loadingView, windowManager, which lays it out), and the video
 * test's resolver factory (resourceHolder, typedHolder, eventDispatcher handed to each resolver).
 */
class CodecAdapter(
    @JvmField var nearbyScanner: Any? = null,
    @JvmField var activity: Any? = null,
    @JvmField var loadingView: Any? = null,
    @JvmField var windowManager: Any? = null,
    @JvmField var resourceHolder: Any? = null,
    @JvmField var typedHolder: Any? = null,
    @JvmField var eventDispatcher: Any? = null,
)
