// Stand-in for the minified Compose UI name androidx.compose.ui.node.i: the marker of
// a modifier node that takes part in its layout node's work (the stand-in node chain does none).
package androidx.compose.ui.node

interface i
