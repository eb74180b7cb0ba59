/*
 * Adapts a composable call to a two-argument function: invoke takes the composer from p0, ignores
 * p1's value, and passes k, l_3 and flags from l.B(1) to c.a.
 */
package androidx.activity.compose

import androidx.compose.runtime.l
import androidx.compose.runtime.o

class d(
  @JvmField val k: Boolean,
  changed: Int,
  @JvmField val l_3: () -> Any?
) : (Any?, Any?) -> Any?
{
  override fun invoke(p0: Any?, p1: Any?): Any?
  {
    val composer = p0 as o
    (p1 as Number).toInt()
    val flags = l.B(1)
    com.bumptech.glide.c.a(k, l_3, composer, flags)
    return Unit
  }
}
