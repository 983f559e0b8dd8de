/*
 * Inflates or wraps the test_activity layout and finds its three required Buttons, iam_btn,
 * ijk_btn and scheme_btn, in that order. bind returns a binding holding the LinearLayout root and
 * the buttons, or throws naming the first id it could not find.
 */
package net.welnoto.safetycampus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.welnoto.safetycampus.R;

/**
 * Typed references to the views of the test_activity layout that have an id, as Android's view binding
 * generates them.
 */
public final class TestActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button iamBtn;

  @NonNull
  public final Button ijkBtn;

  @NonNull
  public final Button schemeBtn;

  private TestActivityBinding(@NonNull LinearLayout rootView, @NonNull Button iamBtn, @NonNull Button ijkBtn, @NonNull Button schemeBtn) {
    this.rootView = rootView;
    this.iamBtn = iamBtn;
    this.ijkBtn = ijkBtn;
    this.schemeBtn = schemeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; it must be non-null when attachToParent is true,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.test_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; if ijk_btn is missing, the message names ijk_btn and
    // scheme_btn is never searched for.
    int id;
    missingId: {
      id = R.id.iam_btn;
      Button iamBtn = ViewBindings.findChildViewById(rootView, id);
      if (iamBtn == null) {
        break missingId;
      }

      id = R.id.ijk_btn;
      Button ijkBtn = ViewBindings.findChildViewById(rootView, id);
      if (ijkBtn == null) {
        break missingId;
      }

      id = R.id.scheme_btn;
      Button schemeBtn = ViewBindings.findChildViewById(rootView, id);
      if (schemeBtn == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded; the root must be a LinearLayout.
      return new TestActivityBinding((LinearLayout) rootView, iamBtn, ijkBtn, schemeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
