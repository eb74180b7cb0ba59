package com.cyleren

/** The minified name callers use for [MessageType]. */
typealias s6 = MessageType
