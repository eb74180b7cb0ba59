// Stand-in for the minified Tappx SDK name com.tappx.ads.lj: a VAST
// Companion ad, over its element a.
package com.tappx.ads

import org.w3c.dom.Node

class lj(@JvmField val a: Node)
