/*
 * Binds the dialog_rebind_class layout: three RecyclerViews, two text views for the current class,
 * save and cancel buttons, a title background view and two ConstraintLayouts. inflate creates the
 * tree and passes it to bind. bind finds every child by id in field order and builds the holder,
 * or throws a NullPointerException naming the first id it cannot find. rootCl is not looked up; it
 * is the root view itself, so rootCl and getRoot return the same object.
 */
package net.caldara.isus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.caldara.isus.R;

/**
 * Instances exist only through bind, and all fields are final.
 */
public final class DialogRebindClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final RecyclerView classRv;

  @NonNull
  public final TextView currentClass;

  @NonNull
  public final TextView currentClassTitle;

  @NonNull
  public final RecyclerView educationRv;

  @NonNull
  public final RecyclerView gradeRv;

  /**
   * Found by id among the root's descendants, so it is a view inside the root, distinct from
   * rootCl.
   */
  @NonNull
  public final ConstraintLayout rebindLayout;

  /**
   * Refers to the same object as the private root field, exposing the root under this public name
   * as well.
   */
  @NonNull
  public final ConstraintLayout rootCl;

  @NonNull
  public final Button save;

  @NonNull
  public final View titleBg;

  /**
   * Receives the root twice, once as rootView and once as rootCl, and stores both unchanged.
   */
  private DialogRebindClassBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancel,
      @NonNull RecyclerView classRv, @NonNull TextView currentClass,
      @NonNull TextView currentClassTitle, @NonNull RecyclerView educationRv,
      @NonNull RecyclerView gradeRv, @NonNull ConstraintLayout rebindLayout,
      @NonNull ConstraintLayout rootCl, @NonNull Button save, @NonNull View titleBg) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.classRv = classRv;
    this.currentClass = currentClass;
    this.currentClassTitle = currentClassTitle;
    this.educationRv = educationRv;
    this.gradeRv = gradeRv;
    this.rebindLayout = rebindLayout;
    this.rootCl = rootCl;
    this.save = save;
    this.titleBg = titleBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRebindClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRebindClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attaching is done separately so
    // the returned root is the dialog layout's top view.
    View root = inflater.inflate(R.layout.dialog_rebind_class, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRebindClassBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The three RecyclerViews are checked in the order classRv, educationRv, gradeRv, which
      // decides which id an error reports when several are missing.
      id = R.id.classRv;
      RecyclerView classRv = ViewBindings.findChildViewById(rootView, id);
      if (classRv == null) {
        break missingId;
      }

      id = R.id.currentClass;
      TextView currentClass = ViewBindings.findChildViewById(rootView, id);
      if (currentClass == null) {
        break missingId;
      }

      id = R.id.currentClassTitle;
      TextView currentClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentClassTitle == null) {
        break missingId;
      }

      id = R.id.educationRv;
      RecyclerView educationRv = ViewBindings.findChildViewById(rootView, id);
      if (educationRv == null) {
        break missingId;
      }

      id = R.id.gradeRv;
      RecyclerView gradeRv = ViewBindings.findChildViewById(rootView, id);
      if (gradeRv == null) {
        break missingId;
      }

      id = R.id.rebindLayout;
      ConstraintLayout rebindLayout = ViewBindings.findChildViewById(rootView, id);
      if (rebindLayout == null) {
        break missingId;
      }

      // No lookup here: rootCl is the root view itself, cast to ConstraintLayout. Any other root
      // type throws ClassCastException at this point, before save and titleBg are checked.
      ConstraintLayout rootCl = (ConstraintLayout) rootView;

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // titleBg is typed as a plain View, so a view of any class with this id satisfies the
      // lookup.
      id = R.id.titleBg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      return new DialogRebindClassBinding((ConstraintLayout) rootView, cancel, classRv, currentClass,
          currentClassTitle, educationRv, gradeRv, rebindLayout, rootCl, save, titleBg);
    }
    // Only a break reaches this line, and id holds the failed lookup; for example, it is gradeRv
    // when educationRv was found but gradeRv was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
