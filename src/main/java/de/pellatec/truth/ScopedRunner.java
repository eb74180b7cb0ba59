/*
 * Owns a coroutine scope built on a scheduler dispatcher and launches blocks into it. The
 * constructor must finish before launch is used, because launch reads the scope that the
 * constructor sets. The field is volatile, so a scope written on one thread is visible to threads
 * that launch.
 */
package de.pellatec.truth;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;

public final class ScopedRunner {
   public final kotlinx.coroutines.z dispatcher;
   public final GtProvider store;
   public volatile io.ktor.http.cio.a scope;

   public ScopedRunner() {
      // The value read here is not used.
      kotlinx.coroutines.scheduling.e sharedScheduler = kotlinx.coroutines.p0.a;
      kotlinx.coroutines.scheduling.d scheduler = kotlinx.coroutines.scheduling.d.c;
      GtProvider provider = new GtProvider();
      this.dispatcher = scheduler;
      this.store = provider;
      this.scope = kotlinx.coroutines.e0.b(kotlin.coroutines.i.a(kotlinx.coroutines.e0.e(), this.dispatcher).plus(new coil.m(this)));
   }

   public static kotlinx.coroutines.b2 launch(ScopedRunner runner, Function2 block) {
      CoroutineStart start = CoroutineStart.DEFAULT;
      // CoroutineStart.DEFAULT schedules the block at once rather than lazily, on the scope's
      // dispatcher.
      return kotlinx.coroutines.e0.C(runner.scope, kotlin.coroutines.m.a, start, block);
   }
}
