// Stand-in for the minified name androidx.lifecycle.l: an owner that has a default view model
// factory, the served HasDefaultViewModelProviderFactory under the name the code casts to
// (fragments and activities are one).
package androidx.lifecycle

typealias l = HasDefaultViewModelProviderFactory
