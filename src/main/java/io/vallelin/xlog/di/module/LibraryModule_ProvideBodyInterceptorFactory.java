/*
 * Supplies the HttpLoggingInterceptor built by LibraryModule.provideBodyInterceptor, which needs
 * no input but the module. get(), provideInstance and proxyProvideBodyInterceptor form a straight
 * chain that ends in a null check, which throws a NullPointerException with the shown message.
 */
package io.vallelin.xlog.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LibraryModule_ProvideBodyInterceptorFactory
  implements Factory<HttpLoggingInterceptor> {
  private final LibraryModule module;

  public LibraryModule_ProvideBodyInterceptorFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideInstance(module);
  }

  public static HttpLoggingInterceptor provideInstance(LibraryModule module) {
    return proxyProvideBodyInterceptor(module);
  }

  public static LibraryModule_ProvideBodyInterceptorFactory create(LibraryModule module) {
    return new LibraryModule_ProvideBodyInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor proxyProvideBodyInterceptor(LibraryModule instance) {
    // Calls the module on every request; this class holds no interceptor between calls.
    return Preconditions.checkNotNull(instance.provideBodyInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
