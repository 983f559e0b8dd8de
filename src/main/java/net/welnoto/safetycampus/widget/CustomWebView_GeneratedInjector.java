/*
 * Declares the hook through which a component injects a CustomWebView's members.
 */
package net.welnoto.safetycampus.widget;

public interface CustomWebView_GeneratedInjector {
  void injectCustomWebView(CustomWebView customWebView);
}
