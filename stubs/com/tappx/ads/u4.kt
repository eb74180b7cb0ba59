// Stand-in for the minified Tappx SDK name com.tappx.ads.u4: a VAST
// Linear creative, over its element a.
package com.tappx.ads

import org.w3c.dom.Node

class u4(@JvmField val a: Node)
