/*
 * Maps incoming sample timestamps onto an output timeline by adding one offset, b. The offset is
 * fixed by the first timestamp passed to a so that this timestamp lands on the start value a_3. A
 * start of Long.MAX_VALUE means no shift, 9223372036854775806 means each thread supplies its own
 * start through f, and -9223372036854775807 marks an unset value. b first undoes the 33-bit
 * wraparound of 90 kHz ticks and then converts to microseconds. Every method synchronizes on the
 * instance, and f can block until another thread fixes the offset.
 */
package com.google.android.exoplayer2.util;

public final class z {

  public final ThreadLocal d = new ThreadLocal();
  public long b;
  public long a_3;
  public long c;

  public z(final long n) {
    this.e(n);
  }

  public final synchronized void e(final long lastSampleTimestamp) {
    long timestampOffset;
    if (lastSampleTimestamp == Long.MAX_VALUE) {
      timestampOffset = 0L;
    } else {
      timestampOffset = -9223372036854775807L;
    }
    this.a_3 = lastSampleTimestamp;
    this.b = timestampOffset;
    this.c = -9223372036854775807L;
  }

  public final synchronized void f(final long n, final boolean b) throws InterruptedException {
    com.google.android.exoplayer2.util.a.k(this.a_3 == 9223372036854775806L);
    if (this.d()) {
      return;
    }
    if (b) {
      this.d.set(n);
    } else {
      // wait releases the monitor so that a() can set b, and the loop checks again after each
      // wakeup.
      while (!this.d()) {
        this.wait();
      }
    }
  }

  public final synchronized boolean d() {
    return this.b != -9223372036854775807L;
  }

  public final synchronized long c() {
    final long lastSampleTimestamp = this.a_3;
    if (lastSampleTimestamp == Long.MAX_VALUE || lastSampleTimestamp == 9223372036854775806L) {
      return -9223372036854775807L;
    }
    return lastSampleTimestamp;
  }

  public final synchronized long a(final long n) {
    if (n == -9223372036854775807L) {
      return -9223372036854775807L;
    }
    if (!this.d()) {
      final long lastSampleTimestamp = this.a_3;
      long longValue;
      if (lastSampleTimestamp == 9223372036854775806L) {
        final Object value = this.d.get();
        // getClass forces a NullPointerException if this thread never stored a start through f
        // with b true.
        value.getClass();
        longValue = (Long) value;
      } else {
        longValue = lastSampleTimestamp;
      }
      // With a_3 = 1,000,000 and a first n of 250,000, b becomes 750,000 and this call returns
      // 1,000,000; a later n of 300,000 then returns 1,050,000.
      this.b = longValue - n;
      this.notifyAll();
    }
    this.c = n;
    return this.b + n;
  }

  public final synchronized long b(long n) {
    long n2 = -9223372036854775807L;
    if (n == -9223372036854775807L) {
      return -9223372036854775807L;
    }
    final long lastUnadjustedTimestamp = this.c;
    if (lastUnadjustedTimestamp != -9223372036854775807L) {
      // Picks the 33-bit wraparound candidate closest to the previous timestamp.
      final long n3 = lastUnadjustedTimestamp * 90000L / 1000000L;
      // For example, a previous tick value n3 of 8,589,934,000 gives n4 = 1, so a new n of 100
      // yields the candidates 100 and 8,589,934,692, and the second one, only 692 ticks away, is
      // chosen.
      final long n4 = (4294967296L + n3) / 8589934592L;
      final long n5 = n4 * 8589934592L + n;
      n += (n4 - 1L) * 8589934592L;
      if (Math.abs(n - n3) < Math.abs(n5 - n3)) {
        n = n;
      } else {
        n = n5;
      }
    }
    n2 = n * 1000000L / 90000L;
    return this.a(n2);
  }
}
