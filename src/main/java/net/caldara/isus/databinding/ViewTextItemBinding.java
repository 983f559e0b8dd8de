/*
 * Binds the view_text_item layout: a background view bg and a content text view inside a
 * ConstraintLayout root. bind looks up bg and then content, throwing a NullPointerException with
 * the first missing id's name. The root is stored twice, in the private rootView_ that getRoot
 * returns and in the public rootView field, and both hold the same view.
 */
package net.caldara.isus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.caldara.isus.R;

public final class ViewTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView content;

  /**
   * Not a child view: bind fills it with the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The first and last parameters receive the same root from bind.
   */
  private ViewTextItemBinding(@NonNull ConstraintLayout rootView_, @NonNull View bg,
      @NonNull TextView content, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.bg = bg;
    this.content = content;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens next, and a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // bg is typed as a plain View, so any view class with this id passes the check.
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Casts the same root into a local named rootView_. In the call below, the parameter fills
      // the private rootView_ field and this local fills the public rootView field, so the swapped
      // names do not change which view each field gets.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new ViewTextItemBinding((ConstraintLayout) rootView, bg, content, rootView_);
    }
    // id names whichever of bg or content failed, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
