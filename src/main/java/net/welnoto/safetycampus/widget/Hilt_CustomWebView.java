/*
 * Base class for CustomWebView that injects the view's members while it is being constructed. Each
 * constructor passes its arguments to the WebView superclass and then calls inject(). inject()
 * lazily creates a ViewComponentManager, takes the component from it and uses it to inject this
 * instance.
 */
package net.welnoto.safetycampus.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import java.util.Map;

public abstract class Hilt_CustomWebView extends WebView implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  /**
   * Guards inject() so that injection runs at most once per instance.
   */
  private boolean injected = false;

  Hilt_CustomWebView(Context context, boolean privateBrowsing) {
    super(context, privateBrowsing);
    inject();
  }

  Hilt_CustomWebView(Context context) {
    super(context);
    inject();
  }

  Hilt_CustomWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  Hilt_CustomWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
    super(context, attrs, defStyleAttr, privateBrowsing);
    inject();
  }

  Hilt_CustomWebView(Context context, AttributeSet attrs, int defStyleAttr, Map<String, Object> javaScriptInterfaces,
      boolean privateBrowsing) {
    super(context, attrs, defStyleAttr, javaScriptInterfaces, privateBrowsing);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Subclasses may override this to supply another manager; componentManager() calls it only while
   * its field is still null.
   */
  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Built on first use, so the first inject() call from a constructor creates it.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before the injection call, so a nested call to inject() during injection returns
      // without injecting again; the cast below needs the runtime object to be a CustomWebView.
      injected = true;
      ((CustomWebView_GeneratedInjector) generatedComponent()).injectCustomWebView(UnsafeCasts.<CustomWebView>unsafeCast(this));
    }
  }
}
