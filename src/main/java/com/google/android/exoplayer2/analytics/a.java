/*
 * Immutable value type of ten final fields, all set once by the constructor: a long, then two
 * matching groups of a z1, an int, a w and a long, then a last long. equals and hashCode both read
 * all ten fields.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.w;
import com.google.android.exoplayer2.z1;

import java.util.Arrays;

public final class a {
  public final long a;
  public final z1 b_3;
  public final int c;

  public final w d;
  public final long e;

  public final z1 f;
  public final int g;

  public final w h;

  public final long i;
  public final long j;

  /**
   * Stores the ten arguments in declaration order with no checks, so null z1 or w arguments are
   * kept as given.
   */
  public a(long time, z1 source, int index, w key, long position, z1 otherSource, int otherIndex, w otherKey, long otherPosition, long otherTime) {
    this.a = time;
    this.b_3 = source;
    this.c = index;
    this.d = key;
    this.e = position;
    this.f = otherSource;
    this.g = otherIndex;
    this.h = otherKey;
    this.i = otherPosition;
    this.j = otherTime;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Needs an exact class match rather than instanceof, and a null argument gives false.
    if (obj == null || a.class != obj.getClass()) {
      return false;
    }
    a other = (a) obj;
    // Primitives are compared with ==, while the four object fields go through b.o.
    return this.a == other.a && this.c == other.c && this.e == other.e && this.g == other.g && this.i == other.i && this.j == other.j && com.google.common.base.b.o(this.b_3, other.b_3) && com.google.common.base.b.o(this.d, other.d) && com.google.common.base.b.o(this.f, other.f) && com.google.common.base.b.o(this.h, other.h);
  }

  @Override
  public int hashCode() {
    long time = this.a;
    int index = this.c;
    long position = this.e;
    int otherIndex = this.g;
    long otherPosition = this.i;
    long otherTime = this.j;
    // Boxes the fields in declaration order, so reordering this array changes every hash value.
    return Arrays.hashCode(new Object[]{Long.valueOf(time), this.b_3, Integer.valueOf(index), this.d, Long.valueOf(position), this.f, Integer.valueOf(otherIndex), this.h, Long.valueOf(otherPosition), Long.valueOf(otherTime)});
  }
}
