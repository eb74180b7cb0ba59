package com.ixnedor.sdk.internal

// Written from its caller (no source file holds it): the source of a tracking entry in
// TrackingQueue, which it looks up in its tree (by identity: the caller reads no member).
class HttpRequest
