/*
 * Assembles the OkHttpClient for a Dagger graph from two inputs: a logging interceptor and a
 * cookie jar. get() resolves both from their providers and forwards them to the module singleton's
 * provideOkHttpClient, which rejects a null client. The static create() and provideOkHttpClient
 * let callers use this code either with providers or with objects they already hold.
 */
package net.welnoto.safetycampus.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Interceptor> loggerInterceptorProvider;

  private final Provider<CookieJar> cookieJarProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      Provider<Interceptor> loggerInterceptorProvider, Provider<CookieJar> cookieJarProvider) {
    this.loggerInterceptorProvider = loggerInterceptorProvider;
    this.cookieJarProvider = cookieJarProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the interceptor is resolved before the cookie
    // jar. Both are fetched again on each call.
    return provideOkHttpClient(loggerInterceptorProvider.get(), cookieJarProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<Interceptor> loggerInterceptorProvider, Provider<CookieJar> cookieJarProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(loggerInterceptorProvider, cookieJarProvider);
  }

  /**
   * Callers that already have both objects can call this directly and skip the providers.
   */
  public static OkHttpClient provideOkHttpClient(Interceptor loggerInterceptor,
      CookieJar cookieJar) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(loggerInterceptor, cookieJar));
  }
}
