// Minified ExoPlayer name com.google.android.exoplayer2.upstream.n: the served DefaultDataSource over
// a base data source for http(s).
package com.google.android.exoplayer2.upstream

import android.content.Context

class n(context: Context, base: j) : DataSource by DefaultDataSource(context, base)
