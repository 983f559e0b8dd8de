/*
 * Declares one method that a component implements to inject into a given H5Activity.
 */
package net.welnoto.safetycampus.ui.hybrid;

public interface H5Activity_GeneratedInjector {
  void injectH5Activity(H5Activity h5Activity);
}
