/*
 * Supplies the ExceptionHelper from LibraryModule.provideExceptionHelper through get(),
 * provideInstance and proxyProvideExceptionHelper; the last of these rejects a null result.
 */
package io.vallelin.xlog.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vallelin.xlog.utils.ExceptionHelper;

public final class LibraryModule_ProvideExceptionHelperFactory
  implements Factory<ExceptionHelper> {
  private final LibraryModule module;

  public LibraryModule_ProvideExceptionHelperFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public ExceptionHelper get() {
    return provideInstance(module);
  }

  public static ExceptionHelper provideInstance(LibraryModule module) {
    return proxyProvideExceptionHelper(module);
  }

  public static LibraryModule_ProvideExceptionHelperFactory create(LibraryModule module) {
    return new LibraryModule_ProvideExceptionHelperFactory(module);
  }

  public static ExceptionHelper proxyProvideExceptionHelper(LibraryModule instance) {
    // The module method runs on every get() and nothing is kept between calls. A null return
    // becomes a NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideExceptionHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
