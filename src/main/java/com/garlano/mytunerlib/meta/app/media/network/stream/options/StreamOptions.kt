package com.garlano.mytunerlib.meta.app.media.network.stream.options

/** One part of the settings snapshot: the stream options, in the order the snapshot lists them (unset values are null); its callers read none by name. */
class StreamOptions(vararg val values: Any?)
