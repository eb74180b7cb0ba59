/*
 * Supplies the Gson instance from LibraryModule.provideGson via get(), provideInstance and
 * proxyProvideGson, with a null check on the module result.
 */
package io.vallelin.xlog.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryModule_ProvideGsonFactory implements Factory<Gson> {
  private final LibraryModule module;

  public LibraryModule_ProvideGsonFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(LibraryModule module) {
    return proxyProvideGson(module);
  }

  public static LibraryModule_ProvideGsonFactory create(LibraryModule module) {
    return new LibraryModule_ProvideGsonFactory(module);
  }

  public static Gson proxyProvideGson(LibraryModule instance) {
    // Each call reaches the module again, so whether the same Gson comes back depends on
    // provideGson alone.
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
