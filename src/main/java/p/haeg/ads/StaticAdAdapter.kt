package p.haeg.ads

/** The data finder of a static (image or HTML) ad: its creative id comes from the ad's markup. */
abstract class StaticAdAdapter<T> : AdDataFinder<T>()
