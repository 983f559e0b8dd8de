/*
 * Injects the receiver from the application's component at the start of onReceive; @CallSuper
 * means an override must call this before using injected fields.
 */
package net.welnoto.safetycampus.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * What Hilt's Gradle plugin would generate for @AndroidEntryPoint NotifyReceiver: injection from
 * the application's component on the first broadcast.
 */
public abstract class Hilt_NotifyReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    // The volatile flag lets later broadcasts skip the lock, and it is set only after injection
    // returns, so a throwing injection is tried again on the next broadcast.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((NotifyReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectNotifyReceiver(UnsafeCasts.<NotifyReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
