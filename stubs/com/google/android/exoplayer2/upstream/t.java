// Stand-in for the minified name com.google.android.exoplayer2.upstream.t: a task its loader runs
// (the served Loader.Loadable: load, cancelLoad).
package com.google.android.exoplayer2.upstream;

public interface t extends Loader.Loadable {
}
