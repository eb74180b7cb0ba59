package p.haeg.ads

/** The callers that build an ad slot's wrapper as BaseAdapter mean [AdAdapterBase]. */
typealias BaseAdapter<T> = AdAdapterBase<T>
