/*
 * Function1 predicate over strings: each call fetches the held z's collection through b(), tests
 * whether the string is in it, and returns the negated answer boxed as a Boolean.
 */
package androidx.navigation.internal;

import androidx.navigation.z;

import kotlin.jvm.functions.Function1;

// Returns true when the string is absent from the holder's collection.
public final class m implements Function1 {

  public final int a;
  public final z b;

  public m(z holder, int kind) {
    this.a = kind;
    this.b = holder;
  }

  @Override
  public final Object invoke(Object obj) {
    int kind = this.a;
    String it = (String) obj;
    boolean contains;
    // Both branches make the same call, so the kind value never changes the outcome.
    switch (kind) {
      case 0:
        contains = b.b().contains(it);
        break;
      default:
        contains = b.b().contains(it);
        break;
    }
    return !contains;
  }
}
