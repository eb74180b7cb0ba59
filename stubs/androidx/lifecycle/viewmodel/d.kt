// Stand-in for the minified name androidx.lifecycle.viewmodel.d: the creation extras that a back
// stack entry's view model initializer (androidx.navigation.b kind 10) is handed and turns into its
// saved-state handle (androidx.lifecycle.b1.a). No member of it is called.
package androidx.lifecycle.viewmodel

interface d
