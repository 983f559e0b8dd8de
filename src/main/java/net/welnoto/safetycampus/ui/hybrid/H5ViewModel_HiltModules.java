/*
 * Registers H5ViewModel with Hilt's view-model lookup under its fully qualified class name.
 * BindsModule adds the view model to a map under that string key. KeyModule contributes the same
 * string to a key set, so both entries refer to the same name.
 */
package net.welnoto.safetycampus.ui.hybrid;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class H5ViewModel_HiltModules {
  private H5ViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The parameter type H5ViewModel is upcast to ViewModel, and the map entry's key is the class
     * name string.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("net.welnoto.safetycampus.ui.hybrid.H5ViewModel")
    public abstract ViewModel binds(H5ViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This method is static so Dagger can call it with no module instance; the private constructor
     * keeps any instance from being made.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "net.welnoto.safetycampus.ui.hybrid.H5ViewModel";
    }
  }
}
