// Stand-in for the minified name androidx.core.text.d: text whose layout was measured ahead (a
// precomputed text); the app only asks whether a text is one.
package androidx.core.text

abstract class d : android.text.Spannable
