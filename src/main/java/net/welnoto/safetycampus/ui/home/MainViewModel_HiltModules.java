/*
 * Registers MainViewModel with Hilt's view-model lookup under its fully qualified class name.
 * BindsModule puts the view model into a map keyed by that string. KeyModule adds the identical
 * string to a key set, which ties the key to the map entry.
 */
package net.welnoto.safetycampus.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("net.welnoto.safetycampus.ui.home.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This method is static so Dagger can call it without a module instance, and the private
     * constructor prevents one from being created.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "net.welnoto.safetycampus.ui.home.MainViewModel";
    }
  }
}
