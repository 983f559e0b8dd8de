/*
 * Inflates or wraps the splash_activity layout, which has no child views with ids, so the binding
 * holds nothing but its FrameLayout root. Both inflate overloads end in bind.
 */
package net.welnoto.safetycampus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.welnoto.safetycampus.R;

/**
 * Typed references to the views of the splash_activity layout that have an id, as Android's view binding
 * generates them.
 */
public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SplashActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    // Unlike the other bind methods there is no child lookup; a null root is the only input
    // rejected, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a FrameLayout or this cast throws ClassCastException.
    return new SplashActivityBinding((FrameLayout) rootView);
  }
}
