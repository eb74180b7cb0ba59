/*
 * Supplies SharedPreferences by handing a Context to LibraryModule.provideSharedPreferences. get()
 * forwards to provideInstance, which resolves the Context and calls proxyProvideSharedPreferences,
 * where a null result becomes a NullPointerException. Nothing is cached in this class, so each
 * get() resolves the Context and calls the module again.
 */
package io.vallelin.xlog.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_ProvideSharedPreferencesFactory
  implements Factory<SharedPreferences> {
  private final LibraryModule module;

  /**
   * Queried once per get(); the Context it returns is not stored.
   */
  private final Provider<Context> contextProvider;

  public LibraryModule_ProvideSharedPreferencesFactory(LibraryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, contextProvider);
  }

  public static SharedPreferences provideInstance(LibraryModule module,
      Provider<Context> contextProvider) {
    return proxyProvideSharedPreferences(module, contextProvider.get());
  }

  public static LibraryModule_ProvideSharedPreferencesFactory create(LibraryModule module,
      Provider<Context> contextProvider) {
    return new LibraryModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences proxyProvideSharedPreferences(LibraryModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
