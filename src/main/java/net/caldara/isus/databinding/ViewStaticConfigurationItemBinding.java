/*
 * Binds the view_static_configuration_item layout, exposing its config text and header image under
 * a ConstraintLayout root. inflate builds the views and passes the root to bind. bind checks
 * config and then header, and throws a NullPointerException naming the first id it cannot find.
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
 * Only bind creates instances, and each field is final.
 */
public final class ViewStaticConfigurationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView config;

  @NonNull
  public final ImageView header;

  private ViewStaticConfigurationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView config, @NonNull ImageView header) {
    this.rootView = rootView;
    this.config = config;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStaticConfigurationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStaticConfigurationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, and attaching to a non-null
    // parent is done afterwards when requested.
    View root = inflater.inflate(R.layout.view_static_configuration_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStaticConfigurationItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // If config is missing, header is never looked up, and the message names config.
      id = R.id.config;
      TextView config = ViewBindings.findChildViewById(rootView, id);
      if (config == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ViewStaticConfigurationItemBinding((ConstraintLayout) rootView, config, header);
    }
    // Reached only through a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
