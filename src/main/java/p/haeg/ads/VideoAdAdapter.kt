package p.haeg.ads

/** The data finder of a video ad: its creative id comes from the ad's VAST markup. */
abstract class VideoAdAdapter<T> : AdDataFinder<T>()
