// Stand-in for the minified name androidx.lifecycle.n0: a live data observer, handing on to the
// served Observer.
package androidx.lifecycle

interface n0 : Observer<Any?>
