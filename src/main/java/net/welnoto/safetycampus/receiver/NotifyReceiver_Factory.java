/*
 * Creates NotifyReceiver objects with the no-argument constructor. create() hands back one shared
 * factory, while get() and newInstance() return a new receiver on every call.
 */
package net.welnoto.safetycampus.receiver;

import dagger.internal.Factory;

public final class NotifyReceiver_Factory implements Factory<NotifyReceiver> {
  @Override
  public NotifyReceiver get() {
    return newInstance();
  }

  public static NotifyReceiver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotifyReceiver newInstance() {
    return new NotifyReceiver();
  }

  private static final class InstanceHolder {
    private static final NotifyReceiver_Factory INSTANCE = new NotifyReceiver_Factory();
  }
}
