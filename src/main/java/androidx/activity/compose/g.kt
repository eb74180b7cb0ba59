/*
 * A no-argument function that always returns null; k holds one shared instance.
 */
package androidx.activity.compose

class g(arity: Int) : () -> Any? {
  override fun invoke(): Any? = null

  companion object {
    @JvmField
    val k = g(0)
  }
}
