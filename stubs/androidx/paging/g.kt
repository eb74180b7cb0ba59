// Minified androidx.paging.g (a paging data source; paging-runtime is not served): whether it has
// been invalidated.
package androidx.paging

open class g {
    @Volatile
    @JvmField
    var isInvalid: Boolean = false
}
