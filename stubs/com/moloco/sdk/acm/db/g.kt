// Stand-in (the Moloco ad SDK, not served) for the minified name com.moloco.sdk.acm.db.g: the SDK's
// metrics database, which the stand-in SDK keeps empty (see androidx.media3.common.audio.b.b).
package com.moloco.sdk.acm.db

open class g
