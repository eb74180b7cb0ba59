// Minified ExoPlayer name com.google.android.exoplayer2.upstream.i (DataSource.Factory), the app's
// minified method name kept: createDataSource_2 makes a data source.
package com.google.android.exoplayer2.upstream

interface i {
    fun createDataSource_2(): j
}
