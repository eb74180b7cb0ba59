// Stand-in for the minified name androidx.navigation.a: a navigation action by id alone (field a),
// handing on to the served ActionOnlyNavDirections; b its arguments (an action by id alone has none).
package androidx.navigation

class a(@JvmField val a: Int) : NavDirections by ActionOnlyNavDirections(a) {
    @JvmField
    val b: android.os.Bundle = android.os.Bundle()
}
