// Stand-in for the minified name androidx.navigation.a: a navigation action by id alone (field a),
// handing on to the served ActionOnlyNavDirections.
package androidx.navigation

class a(@JvmField val a: Int) : NavDirections by ActionOnlyNavDirections(a)
