package p.haeg.ads

/** Finds objects (web views, player listeners) inside the networks' ads. */
object AdObjectFactory {

    @JvmStatic
    fun <T> findObjectByType(type: Class<T>, source: Any?, maxDepth: Int?): T? =
        ReflectionUtils.findObject(type, source, maxDepth)

    @JvmStatic
    fun <T> attach(refId: RefId, type: Class<T>, source: Any?, maxDepth: Int?, onFound: (T?) -> Unit) {
        onFound(ReflectionUtils.findObject(type, source, maxDepth))
    }

    @JvmStatic
    fun <T> findObject(refId: RefId, type: Class<T>, source: Any?, md: Int?): T? =
        extractObject(refId, type, source, md)

    @JvmStatic
    fun <T> extractObject(adMarkupFormat: RefId, resultType: Class<T>, adObject: Any?, md: Int?): T? =
        ReflectionUtils.findObject(resultType, adObject, md)
}
