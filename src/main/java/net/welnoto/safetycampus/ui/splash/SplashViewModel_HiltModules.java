/*
 * Registers SplashViewModel with Hilt's ViewModel lookup. BindsModule puts the view model into the
 * ViewModel map, and KeyModule adds the same name string to the matching key set.
 */
package net.welnoto.safetycampus.ui.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  /**
   * Only holds the two nested modules and is never instantiated.
   */
  private SplashViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("net.welnoto.safetycampus.ui.splash.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "net.welnoto.safetycampus.ui.splash.SplashViewModel";
    }
  }
}
