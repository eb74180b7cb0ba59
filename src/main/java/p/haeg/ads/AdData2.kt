package p.haeg.ads

/** The params name an ad's loaded data finder AdData2: it is the [AdAdapter2]. */
typealias AdData2<T> = AdAdapter2<T>
