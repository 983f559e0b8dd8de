/*
 * Declares one method that a component implements to inject into a given MainActivity.
 */
package net.welnoto.safetycampus.ui.home;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
