/*
 * Inflates or wraps the main_activity layout and finds its two required children, the ImageView
 * avatar_iv and the CustomWebView webview, in that order. bind returns a binding holding the
 * FrameLayout root and both views, or throws naming the first view it could not find.
 */
package net.welnoto.safetycampus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.welnoto.safetycampus.R;
import net.welnoto.safetycampus.widget.CustomWebView;

/**
 * Typed references to the views of the main_activity layout that have an id, as Android's view binding
 * generates them.
 */
public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final CustomWebView webview;

  private MainActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatarIv, @NonNull CustomWebView webview) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attachment happens in the next
    // step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it names the first missing view; if
    // avatar_iv is absent, webview is never searched for.
    int id;
    missingId: {
      id = R.id.avatar_iv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.webview;
      CustomWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a FrameLayout or the cast
      // throws.
      return new MainActivityBinding((FrameLayout) rootView, avatarIv, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
