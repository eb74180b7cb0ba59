package com.ixnedor.sdk.internal

// Written from its caller (no source file holds it): a node of the tree TrackingQueue
// keeps its known sources in; it holds a value and its children.
class TreeNode(val value: Any?) {
    @JvmField
    val children = ArrayList<TreeNode>()

    /** Whether this node or any node under it holds [other]. */
    fun contains(other: Any?): Boolean = value == other || children.any { it.contains(other) }
}
