/*
 * Creates H5ViewModel objects with the no-argument constructor. create() returns one lazily built
 * shared factory, while get() and newInstance() return a new view model on each call.
 */
package net.welnoto.safetycampus.ui.hybrid;

import dagger.internal.Factory;

public final class H5ViewModel_Factory implements Factory<H5ViewModel> {
  @Override
  public H5ViewModel get() {
    return newInstance();
  }

  public static H5ViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static H5ViewModel newInstance() {
    return new H5ViewModel();
  }

  private static final class InstanceHolder {
    private static final H5ViewModel_Factory INSTANCE = new H5ViewModel_Factory();
  }
}
