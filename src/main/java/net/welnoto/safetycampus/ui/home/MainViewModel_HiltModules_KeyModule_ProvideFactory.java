/*
 * Supplies the string from MainViewModel_HiltModules.KeyModule.provide() as a Dagger Factory;
 * get() and the static provide() give the same value, and create() returns one shared instance.
 */
package net.welnoto.safetycampus.ui.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide() throws here rather than being handed on.
    return Preconditions.checkNotNullFromProvides(MainViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
