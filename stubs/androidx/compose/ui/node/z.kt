// Stand-in for the minified name androidx.compose.ui.node.z: the factory that creates a layout node
// (the served ComposeUiNode constructor, node.g.b).
package androidx.compose.ui.node

typealias z = () -> Any?
