/*
 * Supplies the GzipRequestInterceptor from LibraryModule.provideGzipInterceptor through get(),
 * provideInstance and proxyProvideGzipInterceptor. The last step turns a null result into a
 * NullPointerException.
 */
package io.vallelin.xlog.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vallelin.xlog.network.GzipRequestInterceptor;

public final class LibraryModule_ProvideGzipInterceptorFactory
  implements Factory<GzipRequestInterceptor> {
  private final LibraryModule module;

  public LibraryModule_ProvideGzipInterceptorFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public GzipRequestInterceptor get() {
    return provideInstance(module);
  }

  public static GzipRequestInterceptor provideInstance(LibraryModule module) {
    return proxyProvideGzipInterceptor(module);
  }

  public static LibraryModule_ProvideGzipInterceptorFactory create(LibraryModule module) {
    // Static creator matching the constructor; the module is the only dependency, so no providers
    // are taken.
    return new LibraryModule_ProvideGzipInterceptorFactory(module);
  }

  public static GzipRequestInterceptor proxyProvideGzipInterceptor(LibraryModule instance) {
    // Holds no interceptor between calls; each get() runs the module method and its null check
    // anew.
    return Preconditions.checkNotNull(instance.provideGzipInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
