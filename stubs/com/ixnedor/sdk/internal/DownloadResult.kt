// Stand-in for the Ixnedor SDK, not in the first commit: a download's outcome, one of
// the first commit's Downloaded, HttpError and Failure.
package com.ixnedor.sdk.internal

internal sealed class DownloadResult
