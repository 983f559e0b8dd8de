/*
 * Builds a cookie persistor from an Android Context for a Dagger graph. Each get() takes a Context
 * from the injected provider and passes it to the module singleton's provideCookiePersistor. A
 * null result is rejected with an exception.
 */
package net.welnoto.safetycampus.di;

import android.content.Context;

import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CookieModule_ProvideCookiePersistorFactory implements Factory<CookiePersistor> {
  private final Provider<Context> contextProvider;

  public CookieModule_ProvideCookiePersistorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CookiePersistor get() {
    // Nothing is cached here, so each call asks the module again. If one persistor should be
    // reused, that reuse has to happen outside this class.
    return provideCookiePersistor(contextProvider.get());
  }

  public static CookieModule_ProvideCookiePersistorFactory create(
      Provider<Context> contextProvider) {
    return new CookieModule_ProvideCookiePersistorFactory(contextProvider);
  }

  public static CookiePersistor provideCookiePersistor(Context context) {
    return Preconditions.checkNotNullFromProvides(CookieModule.INSTANCE.provideCookiePersistor(context));
  }
}
