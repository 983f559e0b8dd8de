/*
 * Turns an OkHttpClient into the platform API service for a Dagger graph. get() fetches the client
 * from its provider and passes it to the module singleton's provideApiService, which rejects a
 * null service. As a result, the client and its own dependencies are resolved before the service
 * is built.
 */
package net.welnoto.safetycampus.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.welnoto.safetycampus.api.PlatformApiService;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideApiServiceFactory implements Factory<PlatformApiService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideApiServiceFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PlatformApiService get() {
    // The client is fetched on every call, and this factory keeps no service between calls.
    return provideApiService(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideApiServiceFactory(okHttpClientProvider);
  }

  public static PlatformApiService provideApiService(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiService(okHttpClient));
  }
}
