/*
 * Holds typed references to the twelve views of the activity_config_legacy layout, whose root is a
 * LinearLayout. inflate inflates the layout and delegates to bind. bind looks each child up in a
 * fixed order and constructs the binding only once all twelve are found; otherwise it throws,
 * naming the first missing id.
 */
package net.caldara.isus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.caldara.isus.R;

public final class ActivityConfigLegacyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final ImageView qrImage;

  /**
   * The ten fields from textCmdbid to textServer are all TextViews. Their names are camelCase
   * forms of snake_case ids such as text_cmdbid, while ActivityConfigBinding uses ids that match
   * its field names.
   */
  @NonNull
  public final TextView textCmdbid;

  @NonNull
  public final TextView textDevice;

  @NonNull
  public final TextView textExternal;

  @NonNull
  public final TextView textIamPackage;

  @NonNull
  public final TextView textPlatformApi;

  @NonNull
  public final TextView textPlatformAtt;

  @NonNull
  public final TextView textPlatformMq;

  @NonNull
  public final TextView textPlatformStatic;

  @NonNull
  public final TextView textSchoolId;

  @NonNull
  public final TextView textServer;

  /**
   * Private so that only bind, after all its null checks, can create an instance.
   */
  private ActivityConfigLegacyBinding(@NonNull LinearLayout rootView, @NonNull Button btnReset,
      @NonNull ImageView qrImage, @NonNull TextView textCmdbid, @NonNull TextView textDevice,
      @NonNull TextView textExternal, @NonNull TextView textIamPackage,
      @NonNull TextView textPlatformApi, @NonNull TextView textPlatformAtt,
      @NonNull TextView textPlatformMq, @NonNull TextView textPlatformStatic,
      @NonNull TextView textSchoolId, @NonNull TextView textServer) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.qrImage = qrImage;
    this.textCmdbid = textCmdbid;
    this.textDevice = textDevice;
    this.textExternal = textExternal;
    this.textIamPackage = textIamPackage;
    this.textPlatformApi = textPlatformApi;
    this.textPlatformAtt = textPlatformAtt;
    this.textPlatformMq = textPlatformMq;
    this.textPlatformStatic = textPlatformStatic;
    this.textSchoolId = textSchoolId;
    this.textServer = textServer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same order as ActivityConfigBinding: passing false keeps the returned view the layout root,
    // and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_config_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigLegacyBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id for the error message.
    int id;
    // Checks run btn_reset, qr_image, then the text ids in alphabetical order; with qr_image and
    // text_server both absent, the block exits at qr_image.
    missingId: {
      id = R.id.btn_reset;
      // A view with this id that is not a Button fails with ClassCastException in the assignment,
      // not at the null check.
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.qr_image;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.text_cmdbid;
      TextView textCmdbid = ViewBindings.findChildViewById(rootView, id);
      if (textCmdbid == null) {
        break missingId;
      }

      id = R.id.text_device;
      TextView textDevice = ViewBindings.findChildViewById(rootView, id);
      if (textDevice == null) {
        break missingId;
      }

      id = R.id.text_external;
      TextView textExternal = ViewBindings.findChildViewById(rootView, id);
      if (textExternal == null) {
        break missingId;
      }

      id = R.id.text_iam_package;
      TextView textIamPackage = ViewBindings.findChildViewById(rootView, id);
      if (textIamPackage == null) {
        break missingId;
      }

      id = R.id.text_platform_api;
      TextView textPlatformApi = ViewBindings.findChildViewById(rootView, id);
      if (textPlatformApi == null) {
        break missingId;
      }

      id = R.id.text_platform_att;
      TextView textPlatformAtt = ViewBindings.findChildViewById(rootView, id);
      if (textPlatformAtt == null) {
        break missingId;
      }

      id = R.id.text_platform_mq;
      TextView textPlatformMq = ViewBindings.findChildViewById(rootView, id);
      if (textPlatformMq == null) {
        break missingId;
      }

      id = R.id.text_platform_static;
      TextView textPlatformStatic = ViewBindings.findChildViewById(rootView, id);
      if (textPlatformStatic == null) {
        break missingId;
      }

      id = R.id.text_school_id;
      TextView textSchoolId = ViewBindings.findChildViewById(rootView, id);
      if (textSchoolId == null) {
        break missingId;
      }

      id = R.id.text_server;
      TextView textServer = ViewBindings.findChildViewById(rootView, id);
      if (textServer == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all twelve lookups, so a root of another type throws
      // ClassCastException here.
      return new ActivityConfigLegacyBinding((LinearLayout) rootView, btnReset, qrImage, textCmdbid,
          textDevice, textExternal, textIamPackage, textPlatformApi, textPlatformAtt, textPlatformMq,
          textPlatformStatic, textSchoolId, textServer);
    }
    // Turns the recorded int id into a resource name, so a missing text_server view gives a
    // message ending in id/text_server.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
