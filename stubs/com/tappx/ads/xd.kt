// Stand-in for the minified Tappx SDK name com.tappx.ads.xd: the VAST
// document helpers the merged class androidx.compose.runtime.tooling.b reads a VAST element with:
// c the first child element of a name, d all child elements of a name, a an element's text.
package com.tappx.ads

import org.w3c.dom.Node

object xd {
    /** The first child element of node named name, or null when there is none. */
    @JvmStatic
    fun c(node: Node?, name: String): Node? {
        val children = node?.childNodes ?: return null
        for (i in 0 until children.length) {
            val child = children.item(i)
            if (child.nodeType == Node.ELEMENT_NODE && child.nodeName == name) return child
        }
        return null
    }

    /** The child elements of node named name, in document order; null when there is none. */
    @JvmStatic
    fun d(node: Node?, name: String): List<Node>? {
        val children = node?.childNodes ?: return null
        val found = ArrayList<Node>()
        for (i in 0 until children.length) {
            val child = children.item(i)
            if (child.nodeType == Node.ELEMENT_NODE && child.nodeName == name) found.add(child)
        }
        return if (found.isEmpty()) null else found
    }

    /** The element's text (CDATA included), trimmed; null for a null node. */
    @JvmStatic
    fun a(node: Node?): String? = node?.textContent?.trim()
}
