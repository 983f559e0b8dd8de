/*
 * Holds typed references to the views of the activity_config layout, so callers reach them through
 * fields instead of repeated id lookups. A caller gets an instance from inflate, which inflates
 * the layout and hands the root to bind, or from bind directly on a root inflated elsewhere. bind
 * looks up each required child in a fixed order. It calls the private constructor only after every
 * lookup has succeeded, so every public field of a returned instance is non-null. All state is
 * held in final fields set once at construction, and nothing else is shared.
 */
package net.caldara.isus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.caldara.isus.R;

/**
 * Implementing ViewBinding lets generic code fetch the root through getRoot without knowing this
 * concrete layout type.
 */
public final class ActivityConfigBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot, which narrows the ViewBinding
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cdnContent;

  /**
   * Typed as plain View, so only View methods apply without a cast; the same holds for cdnState,
   * ibeacon, pageEnd, pageStart, platformDiag, platformState and rediagnosis.
   */
  @NonNull
  public final View cdnDiag;

  @NonNull
  public final View cdnState;

  @NonNull
  public final ImageView cdnStateIcon;

  @NonNull
  public final TextView cdnStateTitle;

  @NonNull
  public final TextView cdnTitle;

  @NonNull
  public final TextView cdnVersion;

  @NonNull
  public final ImageView diagIcon;

  @NonNull
  public final TextView diagTitle;

  /**
   * Typed as RecyclerView, so callers can set its adapter and layout manager without a cast;
   * staticConfigRv is the only other field of this type.
   */
  @NonNull
  public final RecyclerView dynamicConfigRv;

  @NonNull
  public final View ibeacon;

  /**
   * Typed as SwitchCompat, so checked-state methods and listeners are reachable directly from the
   * binding.
   */
  @NonNull
  public final SwitchCompat ibeaconSwitch;

  @NonNull
  public final View pageEnd;

  @NonNull
  public final View pageStart;

  @NonNull
  public final TextView platformContent;

  @NonNull
  public final View platformDiag;

  @NonNull
  public final View platformState;

  @NonNull
  public final ImageView platformStateIcon;

  @NonNull
  public final TextView platformStateTitle;

  @NonNull
  public final TextView platformTitle;

  /**
   * rebindClass, reboot, reset, sleep, syncConfig and systemSetting each come with three fields:
   * an ImageView under the bare name, an Icon ImageView and a Title TextView.
   */
  @NonNull
  public final ImageView rebindClass;

  @NonNull
  public final ImageView rebindClassIcon;

  @NonNull
  public final TextView rebindClassTitle;

  @NonNull
  public final ImageView reboot;

  @NonNull
  public final ImageView rebootIcon;

  @NonNull
  public final TextView rebootTitle;

  @NonNull
  public final View rediagnosis;

  @NonNull
  public final ImageView reset;

  @NonNull
  public final ImageView resetIcon;

  @NonNull
  public final TextView resetTitle;

  @NonNull
  public final ImageView sleep;

  @NonNull
  public final ImageView sleepIcon;

  @NonNull
  public final TextView sleepTitle;

  @NonNull
  public final RecyclerView staticConfigRv;

  @NonNull
  public final ImageView syncConfig;

  @NonNull
  public final ImageView syncConfigIcon;

  @NonNull
  public final TextView syncConfigTitle;

  @NonNull
  public final ImageView systemSetting;

  @NonNull
  public final ImageView systemSettingIcon;

  @NonNull
  public final TextView systemSettingTitle;

  /**
   * Private, so instances only come from bind, which has already null-checked each of the 41 view
   * arguments; the body only stores the references it is given.
   */
  private ActivityConfigBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView cdnContent, @NonNull View cdnDiag, @NonNull View cdnState,
      @NonNull ImageView cdnStateIcon, @NonNull TextView cdnStateTitle,
      @NonNull TextView cdnTitle, @NonNull TextView cdnVersion, @NonNull ImageView diagIcon,
      @NonNull TextView diagTitle, @NonNull RecyclerView dynamicConfigRv, @NonNull View ibeacon,
      @NonNull SwitchCompat ibeaconSwitch, @NonNull View pageEnd, @NonNull View pageStart,
      @NonNull TextView platformContent, @NonNull View platformDiag, @NonNull View platformState,
      @NonNull ImageView platformStateIcon, @NonNull TextView platformStateTitle,
      @NonNull TextView platformTitle, @NonNull ImageView rebindClass,
      @NonNull ImageView rebindClassIcon, @NonNull TextView rebindClassTitle,
      @NonNull ImageView reboot, @NonNull ImageView rebootIcon, @NonNull TextView rebootTitle,
      @NonNull View rediagnosis, @NonNull ImageView reset, @NonNull ImageView resetIcon,
      @NonNull TextView resetTitle, @NonNull ImageView sleep, @NonNull ImageView sleepIcon,
      @NonNull TextView sleepTitle, @NonNull RecyclerView staticConfigRv,
      @NonNull ImageView syncConfig, @NonNull ImageView syncConfigIcon,
      @NonNull TextView syncConfigTitle, @NonNull ImageView systemSetting,
      @NonNull ImageView systemSettingIcon, @NonNull TextView systemSettingTitle) {
    this.rootView = rootView;
    this.back = back;
    this.cdnContent = cdnContent;
    this.cdnDiag = cdnDiag;
    this.cdnState = cdnState;
    this.cdnStateIcon = cdnStateIcon;
    this.cdnStateTitle = cdnStateTitle;
    this.cdnTitle = cdnTitle;
    this.cdnVersion = cdnVersion;
    this.diagIcon = diagIcon;
    this.diagTitle = diagTitle;
    this.dynamicConfigRv = dynamicConfigRv;
    this.ibeacon = ibeacon;
    this.ibeaconSwitch = ibeaconSwitch;
    this.pageEnd = pageEnd;
    this.pageStart = pageStart;
    this.platformContent = platformContent;
    this.platformDiag = platformDiag;
    this.platformState = platformState;
    this.platformStateIcon = platformStateIcon;
    this.platformStateTitle = platformStateTitle;
    this.platformTitle = platformTitle;
    this.rebindClass = rebindClass;
    this.rebindClassIcon = rebindClassIcon;
    this.rebindClassTitle = rebindClassTitle;
    this.reboot = reboot;
    this.rebootIcon = rebootIcon;
    this.rebootTitle = rebootTitle;
    this.rediagnosis = rediagnosis;
    this.reset = reset;
    this.resetIcon = resetIcon;
    this.resetTitle = resetTitle;
    this.sleep = sleep;
    this.sleepIcon = sleepIcon;
    this.sleepTitle = sleepTitle;
    this.staticConfigRv = staticConfigRv;
    this.syncConfig = syncConfig;
    this.syncConfigIcon = syncConfigIcon;
    this.syncConfigTitle = syncConfigTitle;
    this.systemSetting = systemSetting;
    this.systemSettingIcon = systemSettingIcon;
    this.systemSettingTitle = systemSettingTitle;
  }

  /**
   * Returns the same root that was passed to bind; this is the view a caller attaches or displays.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout_ attributes get no parent to be applied against,
    // and the root stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root rather than the parent, while a
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_config, parent, false);
    // Attaching happens here instead. parent must be non-null whenever attachToParent is true,
    // since calling addView on a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing, the exception comes with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout whose subtree holds all 41 ids; no partial
   * binding is ever returned.
   */
  @NonNull
  public static ActivityConfigBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id for the error message.
    int id;
    // Lookups run in field-name order and the return at the end of the block is the only success
    // path. For example, if both cdnTitle and reboot are absent, the block exits at cdnTitle, and
    // the message names only that view.
    missingId: {
      id = R.id.back;
      // findChildViewById returns null when no child of rootView carries the id. The result is
      // cast to the declared type, so a view with this id but another class throws
      // ClassCastException before the null check.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cdnContent;
      TextView cdnContent = ViewBindings.findChildViewById(rootView, id);
      if (cdnContent == null) {
        break missingId;
      }

      id = R.id.cdnDiag;
      View cdnDiag = ViewBindings.findChildViewById(rootView, id);
      if (cdnDiag == null) {
        break missingId;
      }

      id = R.id.cdnState;
      View cdnState = ViewBindings.findChildViewById(rootView, id);
      if (cdnState == null) {
        break missingId;
      }

      id = R.id.cdnStateIcon;
      ImageView cdnStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (cdnStateIcon == null) {
        break missingId;
      }

      id = R.id.cdnStateTitle;
      TextView cdnStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (cdnStateTitle == null) {
        break missingId;
      }

      id = R.id.cdnTitle;
      TextView cdnTitle = ViewBindings.findChildViewById(rootView, id);
      if (cdnTitle == null) {
        break missingId;
      }

      id = R.id.cdnVersion;
      TextView cdnVersion = ViewBindings.findChildViewById(rootView, id);
      if (cdnVersion == null) {
        break missingId;
      }

      id = R.id.diagIcon;
      ImageView diagIcon = ViewBindings.findChildViewById(rootView, id);
      if (diagIcon == null) {
        break missingId;
      }

      id = R.id.diagTitle;
      TextView diagTitle = ViewBindings.findChildViewById(rootView, id);
      if (diagTitle == null) {
        break missingId;
      }

      id = R.id.dynamicConfigRv;
      RecyclerView dynamicConfigRv = ViewBindings.findChildViewById(rootView, id);
      if (dynamicConfigRv == null) {
        break missingId;
      }

      id = R.id.ibeacon;
      View ibeacon = ViewBindings.findChildViewById(rootView, id);
      if (ibeacon == null) {
        break missingId;
      }

      // The SwitchCompat type is enforced only by the assignment cast, the same as for the other
      // lookups; the null test covers absence alone.
      id = R.id.ibeaconSwitch;
      SwitchCompat ibeaconSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ibeaconSwitch == null) {
        break missingId;
      }

      id = R.id.pageEnd;
      View pageEnd = ViewBindings.findChildViewById(rootView, id);
      if (pageEnd == null) {
        break missingId;
      }

      id = R.id.pageStart;
      View pageStart = ViewBindings.findChildViewById(rootView, id);
      if (pageStart == null) {
        break missingId;
      }

      id = R.id.platformContent;
      TextView platformContent = ViewBindings.findChildViewById(rootView, id);
      if (platformContent == null) {
        break missingId;
      }

      id = R.id.platformDiag;
      View platformDiag = ViewBindings.findChildViewById(rootView, id);
      if (platformDiag == null) {
        break missingId;
      }

      id = R.id.platformState;
      View platformState = ViewBindings.findChildViewById(rootView, id);
      if (platformState == null) {
        break missingId;
      }

      id = R.id.platformStateIcon;
      ImageView platformStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (platformStateIcon == null) {
        break missingId;
      }

      id = R.id.platformStateTitle;
      TextView platformStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (platformStateTitle == null) {
        break missingId;
      }

      id = R.id.platformTitle;
      TextView platformTitle = ViewBindings.findChildViewById(rootView, id);
      if (platformTitle == null) {
        break missingId;
      }

      id = R.id.rebindClass;
      ImageView rebindClass = ViewBindings.findChildViewById(rootView, id);
      if (rebindClass == null) {
        break missingId;
      }

      id = R.id.rebindClassIcon;
      ImageView rebindClassIcon = ViewBindings.findChildViewById(rootView, id);
      if (rebindClassIcon == null) {
        break missingId;
      }

      id = R.id.rebindClassTitle;
      TextView rebindClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (rebindClassTitle == null) {
        break missingId;
      }

      id = R.id.reboot;
      ImageView reboot = ViewBindings.findChildViewById(rootView, id);
      if (reboot == null) {
        break missingId;
      }

      id = R.id.rebootIcon;
      ImageView rebootIcon = ViewBindings.findChildViewById(rootView, id);
      if (rebootIcon == null) {
        break missingId;
      }

      id = R.id.rebootTitle;
      TextView rebootTitle = ViewBindings.findChildViewById(rootView, id);
      if (rebootTitle == null) {
        break missingId;
      }

      id = R.id.rediagnosis;
      View rediagnosis = ViewBindings.findChildViewById(rootView, id);
      if (rediagnosis == null) {
        break missingId;
      }

      id = R.id.reset;
      ImageView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.resetIcon;
      ImageView resetIcon = ViewBindings.findChildViewById(rootView, id);
      if (resetIcon == null) {
        break missingId;
      }

      id = R.id.resetTitle;
      TextView resetTitle = ViewBindings.findChildViewById(rootView, id);
      if (resetTitle == null) {
        break missingId;
      }

      id = R.id.sleep;
      ImageView sleep = ViewBindings.findChildViewById(rootView, id);
      if (sleep == null) {
        break missingId;
      }

      id = R.id.sleepIcon;
      ImageView sleepIcon = ViewBindings.findChildViewById(rootView, id);
      if (sleepIcon == null) {
        break missingId;
      }

      id = R.id.sleepTitle;
      TextView sleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (sleepTitle == null) {
        break missingId;
      }

      id = R.id.staticConfigRv;
      RecyclerView staticConfigRv = ViewBindings.findChildViewById(rootView, id);
      if (staticConfigRv == null) {
        break missingId;
      }

      id = R.id.syncConfig;
      ImageView syncConfig = ViewBindings.findChildViewById(rootView, id);
      if (syncConfig == null) {
        break missingId;
      }

      id = R.id.syncConfigIcon;
      ImageView syncConfigIcon = ViewBindings.findChildViewById(rootView, id);
      if (syncConfigIcon == null) {
        break missingId;
      }

      id = R.id.syncConfigTitle;
      TextView syncConfigTitle = ViewBindings.findChildViewById(rootView, id);
      if (syncConfigTitle == null) {
        break missingId;
      }

      id = R.id.systemSetting;
      ImageView systemSetting = ViewBindings.findChildViewById(rootView, id);
      if (systemSetting == null) {
        break missingId;
      }

      id = R.id.systemSettingIcon;
      ImageView systemSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (systemSettingIcon == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 41 ids were found under rootView.
      id = R.id.systemSettingTitle;
      TextView systemSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (systemSettingTitle == null) {
        break missingId;
      }

      // The root cast happens only here, so a root of another class passes every lookup and then
      // throws ClassCastException instead of the missing-view error.
      return new ActivityConfigBinding((ConstraintLayout) rootView, back, cdnContent, cdnDiag,
          cdnState, cdnStateIcon, cdnStateTitle, cdnTitle, cdnVersion, diagIcon, diagTitle,
          dynamicConfigRv, ibeacon, ibeaconSwitch, pageEnd, pageStart, platformContent, platformDiag,
          platformState, platformStateIcon, platformStateTitle, platformTitle, rebindClass,
          rebindClassIcon, rebindClassTitle, reboot, rebootIcon, rebootTitle, rediagnosis, reset,
          resetIcon, resetTitle, sleep, sleepIcon, sleepTitle, staticConfigRv, syncConfig,
          syncConfigIcon, syncConfigTitle, systemSetting, systemSettingIcon, systemSettingTitle);
    }
    // Converts the recorded int id into its package:type/entry name, so a missing back view yields
    // a message ending in id/back rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning keeps the @NonNull guarantee on every field of any binding
    // a caller receives.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
