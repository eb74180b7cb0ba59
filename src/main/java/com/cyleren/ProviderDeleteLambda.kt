/*
 * Deletes rows matching a selection, with no selection arguments, from a content URI through a
 * possibly null provider client and returns the deleted-row count.
 */
package com.cyleren

import android.content.ContentProviderClient
import android.net.Uri

class ProviderDeleteLambda(
  val uri: Uri,
  val selection: String,
  val selector: Int,
) : (ContentProviderClient?) -> Int {
  override fun invoke(client: ContentProviderClient?): Int {
    // Both branches behave the same, and a null client yields 0 rather than a count.
    when (selector) {
      0 -> {
        val rvalLambdaLocal = 0
        val rows0 = client?.delete(uri, selection, null)
        val result = rows0 ?: rvalLambdaLocal
        return result
      }
      else -> {
        val rvalLambdaLocal1 = 0
        val rows = client?.delete(uri, selection, null)
        val result0 = rows ?: rvalLambdaLocal1
        return result0
      }
    }
  }
}
