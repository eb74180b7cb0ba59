// Stand-in for paging-compose's PagingPlaceholderKey (not served here): the key of a list slot whose
// item has not loaded yet, by its index; paging.compose.a rebuilds it from a parcel.
package androidx.paging.compose

data class PagingPlaceholderKey(val index: Int)
