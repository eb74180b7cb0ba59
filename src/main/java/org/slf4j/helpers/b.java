package org.slf4j.helpers;

import java.util.HashMap;
import java.util.Map;

/** Inheritable thread local that hands each child thread its own copy of the parent's map. */
public final class b extends InheritableThreadLocal {

  @Override
  public final Object childValue(Object parentValue) {
    Map map = (Map) parentValue;
    // A null parent map stays null. Otherwise the child gets its own HashMap copy, so child writes
    // never reach the parent.
    if (map == null) {
      return null;
    }
    return new HashMap<>(map);
  }
}
