/*
 * Holds typed references to the views of the activity_init layout, so callers reach each widget
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind can also wrap a view that already holds this layout. It looks up each required child by id
 * and builds the holder. Past construction the object keeps only these final references, and
 * getRoot returns the top view, which must be a LinearLayout.
 */
package net.caldara.isus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.caldara.isus.R;
import net.caldara.isus.widgets.CustomTextView;

/**
 * Instances come only from bind because the constructor is private, and each public field is final
 * and set once.
 */
public final class ActivityInitBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, whose return type narrows the
   * ViewBinding contract to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final ImageView safetyLogo;

  @NonNull
  public final TextView safetySubtitle;

  @NonNull
  public final CustomTextView safetyTitle;

  @NonNull
  public final RelativeLayout scanBtn;

  @NonNull
  public final EditText setCmdbId;

  @NonNull
  public final EditText setDomain;

  @NonNull
  public final TextView setDomainTip;

  @NonNull
  public final EditText setPassCode;

  @NonNull
  public final TextView setPassCodeTip;

  @NonNull
  public final EditText setPem;

  @NonNull
  public final TextView setPemTip;

  @NonNull
  public final EditText setSchoolId;

  @NonNull
  public final TextView setSchoolIdTip;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Stores the root and fifteen child views as given, with no null checks here because bind has
   * already rejected any failed lookup.
   */
  private ActivityInitBinding(@NonNull LinearLayout rootView, @NonNull Button okBtn,
      @NonNull ImageView safetyLogo, @NonNull TextView safetySubtitle,
      @NonNull CustomTextView safetyTitle, @NonNull RelativeLayout scanBtn,
      @NonNull EditText setCmdbId, @NonNull EditText setDomain, @NonNull TextView setDomainTip,
      @NonNull EditText setPassCode, @NonNull TextView setPassCodeTip, @NonNull EditText setPem,
      @NonNull TextView setPemTip, @NonNull EditText setSchoolId, @NonNull TextView setSchoolIdTip,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.okBtn = okBtn;
    this.safetyLogo = safetyLogo;
    this.safetySubtitle = safetySubtitle;
    this.safetyTitle = safetyTitle;
    this.scanBtn = scanBtn;
    this.setCmdbId = setCmdbId;
    this.setDomain = setDomain;
    this.setDomainTip = setDomainTip;
    this.setPassCode = setPassCode;
    this.setPassCodeTip = setPassCodeTip;
    this.setPem = setPem;
    this.setPemTip = setPemTip;
    this.setSchoolId = setSchoolId;
    this.setSchoolIdTip = setSchoolIdTip;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container, so its root
    // layout attributes take effect only once it is placed where a parent supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply matching layout
    // parameters, and the returned view is always this layout's own top view rather than the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_init, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first missing id, so at most one missing view is
   * reported per call.
   */
  @NonNull
  public static ActivityInitBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Example: if ok_btn is found but safety_logo is not, id holds the safety_logo id when the
      // break runs. The exception then names safety_logo, and no later id is checked.
      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.safety_logo;
      ImageView safetyLogo = ViewBindings.findChildViewById(rootView, id);
      if (safetyLogo == null) {
        break missingId;
      }

      id = R.id.safety_subtitle;
      TextView safetySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (safetySubtitle == null) {
        break missingId;
      }

      id = R.id.safety_title;
      CustomTextView safetyTitle = ViewBindings.findChildViewById(rootView, id);
      if (safetyTitle == null) {
        break missingId;
      }

      id = R.id.scanBtn;
      RelativeLayout scanBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.set_cmdb_id;
      EditText setCmdbId = ViewBindings.findChildViewById(rootView, id);
      if (setCmdbId == null) {
        break missingId;
      }

      id = R.id.set_domain;
      EditText setDomain = ViewBindings.findChildViewById(rootView, id);
      if (setDomain == null) {
        break missingId;
      }

      id = R.id.set_domain_tip;
      TextView setDomainTip = ViewBindings.findChildViewById(rootView, id);
      if (setDomainTip == null) {
        break missingId;
      }

      id = R.id.set_pass_code;
      EditText setPassCode = ViewBindings.findChildViewById(rootView, id);
      if (setPassCode == null) {
        break missingId;
      }

      id = R.id.set_pass_code_tip;
      TextView setPassCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (setPassCodeTip == null) {
        break missingId;
      }

      id = R.id.set_pem;
      EditText setPem = ViewBindings.findChildViewById(rootView, id);
      if (setPem == null) {
        break missingId;
      }

      id = R.id.set_pem_tip;
      TextView setPemTip = ViewBindings.findChildViewById(rootView, id);
      if (setPemTip == null) {
        break missingId;
      }

      id = R.id.set_school_id;
      EditText setSchoolId = ViewBindings.findChildViewById(rootView, id);
      if (setSchoolId == null) {
        break missingId;
      }

      id = R.id.set_school_id_tip;
      TextView setSchoolIdTip = ViewBindings.findChildViewById(rootView, id);
      if (setSchoolIdTip == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivityInitBinding((LinearLayout) rootView, okBtn, safetyLogo, safetySubtitle,
          safetyTitle, scanBtn, setCmdbId, setDomain, setDomainTip, setPassCode, setPassCodeTip,
          setPem, setPemTip, setSchoolId, setSchoolIdTip, toolBar);
    }
    // Reached only through a break, so id still holds the id of the failed lookup, which
    // getResourceName turns into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
