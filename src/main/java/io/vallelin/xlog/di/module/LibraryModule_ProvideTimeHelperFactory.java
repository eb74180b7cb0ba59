/*
 * Supplies a TimeHelper to Dagger by delegating to LibraryModule.provideTimeHelper. get() calls
 * provideInstance, which calls proxyProvideTimeHelper, and that last step turns a null result into
 * a NullPointerException carrying the message shown.
 */
package io.vallelin.xlog.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vallelin.xlog.utils.TimeHelper;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class LibraryModule_ProvideTimeHelperFactory implements Factory<TimeHelper> {
  private final LibraryModule module;

  public LibraryModule_ProvideTimeHelperFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public TimeHelper get() {
    return provideInstance(module);
  }

  public static TimeHelper provideInstance(LibraryModule module) {
    return proxyProvideTimeHelper(module);
  }

  public static LibraryModule_ProvideTimeHelperFactory create(LibraryModule module) {
    return new LibraryModule_ProvideTimeHelperFactory(module);
  }

  // Static, so a caller holding the module can get the value without a factory instance; this
  // class caches nothing, so each call runs the module method again.
  public static TimeHelper proxyProvideTimeHelper(LibraryModule instance) {
    return Preconditions.checkNotNull(instance.provideTimeHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
