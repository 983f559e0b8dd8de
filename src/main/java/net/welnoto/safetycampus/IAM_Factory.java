/*
 * Creates IAM objects for Dagger from a PlatformApiRepository provider. get asks the provider for
 * a repository on every call and passes it to newInstance, so this class caches no IAM.
 */
package net.welnoto.safetycampus;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.welnoto.safetycampus.data.PlatformApiRepository;

public final class IAM_Factory implements Factory<IAM> {
  private final Provider<PlatformApiRepository> platformApiRepositoryProvider;

  public IAM_Factory(Provider<PlatformApiRepository> platformApiRepositoryProvider) {
    this.platformApiRepositoryProvider = platformApiRepositoryProvider;
  }

  @Override
  public IAM get() {
    return newInstance(platformApiRepositoryProvider.get());
  }

  public static IAM_Factory create(
      Provider<PlatformApiRepository> platformApiRepositoryProvider) {
    return new IAM_Factory(platformApiRepositoryProvider);
  }

  public static IAM newInstance(PlatformApiRepository platformApiRepository) {
    return new IAM(platformApiRepository);
  }
}
