/*
 * Inflates or wraps the settings_activity layout and finds its three required children: the
 * TextView back_icon, the LinearLayout intercom_layout and the Button logout_btn, looked up in
 * that order. bind gives a binding holding the LinearLayout root and those views, or throws an
 * exception naming the first missing id.
 */
package net.welnoto.safetycampus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.welnoto.safetycampus.R;

/**
 * Typed references to the views of the settings_activity layout that have an id, as Android's view binding
 * generates them.
 */
public final class SettingsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backIcon;

  @NonNull
  public final LinearLayout intercomLayout;

  @NonNull
  public final Button logoutBtn;

  private SettingsActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView backIcon, @NonNull LinearLayout intercomLayout, @NonNull Button logoutBtn) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.intercomLayout = intercomLayout;
    this.logoutBtn = logoutBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; the root is added to it afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup; a break leaves it at the first id not found, so a missing back_icon
    // is reported even if the later views are absent too.
    int id;
    missingId: {
      id = R.id.back_icon;
      TextView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.intercom_layout;
      // The found view is cast to the declared type, so a view with this id that is not a
      // LinearLayout throws ClassCastException instead of the missing-id exception.
      LinearLayout intercomLayout = ViewBindings.findChildViewById(rootView, id);
      if (intercomLayout == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      Button logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root itself must be a LinearLayout.
      return new SettingsActivityBinding((LinearLayout) rootView, backIcon, intercomLayout, logoutBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
