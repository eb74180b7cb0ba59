// Stand-in for the minified name coil.compose.m: the size resolver an image painter gives the
// requests it loads: the size the painter is drawn at (a).
package coil.compose

class m(@JvmField val a: n)
