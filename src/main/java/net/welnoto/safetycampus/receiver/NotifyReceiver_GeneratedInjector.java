/*
 * Declares one method that a component implements to inject into a given NotifyReceiver.
 */
package net.welnoto.safetycampus.receiver;

public interface NotifyReceiver_GeneratedInjector {
  void injectNotifyReceiver(NotifyReceiver notifyReceiver);
}
