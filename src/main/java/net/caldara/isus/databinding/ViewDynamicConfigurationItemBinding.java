/*
 * Binds the view_dynamic_configuration_item layout, holding its content and title texts and its
 * label image under a ConstraintLayout root. Both inflate overloads end in bind, which can also
 * wrap a view inflated elsewhere. bind looks up content, label and title in that order and throws
 * a NullPointerException naming the first one missing.
 */
package net.caldara.isus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.caldara.isus.R;

/**
 * Fields are final and set only by the private constructor that bind calls.
 */
public final class ViewDynamicConfigurationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView label;

  @NonNull
  public final TextView title;

  private ViewDynamicConfigurationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull ImageView label, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.label = label;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamicConfigurationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDynamicConfigurationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this item's root; a given parent still
    // provides matching layout parameters.
    View root = inflater.inflate(R.layout.view_dynamic_configuration_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDynamicConfigurationItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The first null lookup ends the block and later ids go unchecked, so each call reports at
      // most one missing view.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.label;
      ImageView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here after
      // all three lookups succeed.
      return new ViewDynamicConfigurationItemBinding((ConstraintLayout) rootView, content, label,
          title);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
