/*
 * Supplies the cookie jar to a Dagger graph. Both get() and the static provideCookieJar() ask the
 * module singleton for it and throw if it returns null. create() always returns one shared
 * factory.
 */
package net.welnoto.safetycampus.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.CookieJar;

public final class CookieModule_ProvideCookieJarFactory implements Factory<CookieJar> {
  @Override
  public CookieJar get() {
    return provideCookieJar();
  }

  public static CookieModule_ProvideCookieJarFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CookieJar provideCookieJar() {
    return Preconditions.checkNotNullFromProvides(CookieModule.INSTANCE.provideCookieJar());
  }

  /**
   * The JVM builds INSTANCE only when create() first touches this nested class.
   */
  private static final class InstanceHolder {
    private static final CookieModule_ProvideCookieJarFactory INSTANCE = new CookieModule_ProvideCookieJarFactory();
  }
}
