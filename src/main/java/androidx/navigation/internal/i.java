/*
 * Function1 predicate over d0 values: each call reads the key nested two levels inside the entry,
 * checks it against the l_3 map of the held l, and returns the negated, boxed result.
 */
package androidx.navigation.internal;

import androidx.navigation.d0;

import kotlin.jvm.functions.Function1;

// Returns true when the entry's key is absent from the map.
public final class i implements Function1 {

  public final int a;
  public final l b;

  public i(l map, int kind) {
    this.a = kind;
    this.b = map;
  }

  @Override
  public final Object invoke(Object obj) {
    int kind = this.a;
    d0 it = (d0) obj;
    boolean containsKey;
    // Case 0 and the default run the identical lookup, so any kind gives the same predicate.
    switch (kind) {
      case 0:
        containsKey = b.l_3.containsKey(it.b_3.b_3);
        break;
      default:
        containsKey = b.l_3.containsKey(it.b_3.b_3);
        break;
    }
    return !containsKey;
  }
}
