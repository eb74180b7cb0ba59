// Stand-in for the minified name androidx.navigation.d0: a navigation destination as the app's
// listeners read it; h() is its display name ("package:id/name"). Wraps the served NavDestination.
package androidx.navigation

open class d0(@JvmField val destination: NavDestination) {
    fun h(): String? = destination.displayName
}
