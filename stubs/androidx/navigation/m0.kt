// Stand-in for the minified name androidx.navigation.m0: navigation options, wrapping the served
// NavOptions.
package androidx.navigation

class m0(@JvmField val options: NavOptions)
