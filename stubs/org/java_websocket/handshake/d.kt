// Stand-in for the minified name org.java_websocket.handshake.d: a
// role the merged base class androidx.compose.runtime.tooling.b takes on; no caller reaches a
// member through it.
package org.java_websocket.handshake

interface d
