/*
 * Supplies an OkHttp logging interceptor for a Dagger graph. get() delegates to the static
 * provideLoggerInterceptor, which asks the module singleton and throws if it gets null.
 */
package net.welnoto.safetycampus.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggerModule_ProvideLoggerInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggerInterceptor();
  }

  public static LoggerModule_ProvideLoggerInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideLoggerInterceptor() {
    return Preconditions.checkNotNullFromProvides(LoggerModule.INSTANCE.provideLoggerInterceptor());
  }

  /**
   * This nested class holds the one shared factory, so it is built only when create() first needs
   * it.
   */
  private static final class InstanceHolder {
    private static final LoggerModule_ProvideLoggerInterceptorFactory INSTANCE = new LoggerModule_ProvideLoggerInterceptorFactory();
  }
}
