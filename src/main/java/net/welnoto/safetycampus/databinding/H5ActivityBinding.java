/*
 * Inflates or wraps the h5_activity layout and finds its single required child, the CustomWebView
 * with id webview. The inflate overloads both finish in bind, which returns the binding or throws
 * when that view is absent.
 */
package net.welnoto.safetycampus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.welnoto.safetycampus.R;
import net.welnoto.safetycampus.widget.CustomWebView;

/**
 * Typed references to the views of the h5_activity layout that have an id, as Android's view binding
 * generates them.
 */
public final class H5ActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomWebView webview;

  private H5ActivityBinding(@NonNull FrameLayout rootView, @NonNull CustomWebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H5ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H5ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.h5_activity, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException, so that
    // call needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H5ActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webview;
      CustomWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new H5ActivityBinding((FrameLayout) rootView, webview);
    }
    // id still holds the id whose lookup failed, so the message carries that view's full resource
    // name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
