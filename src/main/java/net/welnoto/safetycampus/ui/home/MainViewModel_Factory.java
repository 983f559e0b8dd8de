/*
 * Builds MainViewModel from three dependencies: the platform API repository, a cookie jar and an
 * IAM object. get() resolves each one from its provider when it is called and passes them to
 * newInstance, which calls the constructor. create() only wraps the three providers. Nothing is
 * cached, so each get() returns a new view model.
 */
package net.welnoto.safetycampus.ui.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.welnoto.safetycampus.IAM;
import net.welnoto.safetycampus.data.PlatformApiRepository;

import okhttp3.CookieJar;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<PlatformApiRepository> repositoryProvider;

  private final Provider<CookieJar> cookieJarProvider;

  private final Provider<IAM> iamProvider;

  public MainViewModel_Factory(Provider<PlatformApiRepository> repositoryProvider,
      Provider<CookieJar> cookieJarProvider, Provider<IAM> iamProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cookieJarProvider = cookieJarProvider;
    this.iamProvider = iamProvider;
  }

  @Override
  public MainViewModel get() {
    // All three dependencies are resolved on every call. An unscoped provider therefore gives each
    // view model its own fresh copy, while a scoped one gives them all the same object.
    return newInstance(repositoryProvider.get(), cookieJarProvider.get(), iamProvider.get());
  }

  public static MainViewModel_Factory create(Provider<PlatformApiRepository> repositoryProvider,
      Provider<CookieJar> cookieJarProvider, Provider<IAM> iamProvider) {
    return new MainViewModel_Factory(repositoryProvider, cookieJarProvider, iamProvider);
  }

  /**
   * Callers that already hold the repository, cookie jar and IAM can call this without any
   * providers.
   */
  public static MainViewModel newInstance(PlatformApiRepository repository, CookieJar cookieJar,
      IAM iam) {
    return new MainViewModel(repository, cookieJar, iam);
  }
}
