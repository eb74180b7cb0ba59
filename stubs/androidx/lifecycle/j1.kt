// Stand-in for the minified name androidx.lifecycle.j1: the base of the app's view models, handing
// on to the served ViewModel.
package androidx.lifecycle

abstract class j1 : ViewModel()
