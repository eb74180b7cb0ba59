// Stand-in for the Ixnedor SDK, held by no source file: a download's outcome, one of
// Downloaded, HttpError and Failure.
package com.ixnedor.sdk.internal

internal sealed class DownloadResult
