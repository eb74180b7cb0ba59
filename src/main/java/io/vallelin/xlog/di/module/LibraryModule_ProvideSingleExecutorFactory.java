/*
 * Supplies the ExecutorService from LibraryModule.provideSingleExecutor through get(),
 * provideInstance and proxyProvideSingleExecutor, with a null check on the result.
 */
package io.vallelin.xlog.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

public final class LibraryModule_ProvideSingleExecutorFactory
  implements Factory<ExecutorService> {
  private final LibraryModule module;

  public LibraryModule_ProvideSingleExecutorFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public ExecutorService get() {
    return provideInstance(module);
  }

  public static ExecutorService provideInstance(LibraryModule module) {
    return proxyProvideSingleExecutor(module);
  }

  public static LibraryModule_ProvideSingleExecutorFactory create(LibraryModule module) {
    return new LibraryModule_ProvideSingleExecutorFactory(module);
  }

  public static ExecutorService proxyProvideSingleExecutor(LibraryModule instance) {
    // The factory does not keep the executor: each get() calls the module again, so whether
    // callers share one executor depends only on provideSingleExecutor.
    return Preconditions.checkNotNull(instance.provideSingleExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
