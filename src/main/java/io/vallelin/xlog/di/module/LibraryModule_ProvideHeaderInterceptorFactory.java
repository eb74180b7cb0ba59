/*
 * Supplies the header HttpLoggingInterceptor from LibraryModule.provideHeaderInterceptor through
 * get(), provideInstance and proxyProvideHeaderInterceptor, ending in a null check on the result.
 */
package io.vallelin.xlog.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LibraryModule_ProvideHeaderInterceptorFactory
  implements Factory<HttpLoggingInterceptor> {
  private final LibraryModule module;

  public LibraryModule_ProvideHeaderInterceptorFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideInstance(module);
  }

  public static HttpLoggingInterceptor provideInstance(LibraryModule module) {
    return proxyProvideHeaderInterceptor(module);
  }

  public static LibraryModule_ProvideHeaderInterceptorFactory create(LibraryModule module) {
    return new LibraryModule_ProvideHeaderInterceptorFactory(module);
  }

  /**
   * Shares its return type with the body interceptor factory. Code that wires both into
   * provideOkhttpClient must keep them in header-then-body argument order.
   */
  public static HttpLoggingInterceptor proxyProvideHeaderInterceptor(LibraryModule instance) {
    return Preconditions.checkNotNull(instance.provideHeaderInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
