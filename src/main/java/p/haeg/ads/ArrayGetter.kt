package p.haeg.ads

/** Reads the element at an index of an array (a JSONArray's getString, getLong, ...), for the JSON helpers. */
fun interface ArrayGetter<A, I, T> {
    fun apply(array: A, index: I): T
}
