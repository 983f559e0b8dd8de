/*
 * Inflates or wraps the video_play_activity layout and finds three required children: the
 * LinearLayout loading_layout, the TextView loading_text and the IjkVideoView video_view, in that
 * order. bind returns a binding that holds the FrameLayout root and these views, or throws an
 * exception naming the first missing id.
 */
package net.welnoto.safetycampus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.welnoto.safetycampus.R;
import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;

/**
 * Typed references to the views of the video_play_activity layout that have an id, as Android's view binding
 * generates them.
 */
public final class VideoPlayActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final IjkVideoView videoView;

  private VideoPlayActivityBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout loadingLayout, @NonNull TextView loadingText, @NonNull IjkVideoView videoView) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.loadingText = loadingText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for the root's layout parameters; adding to it is a separate
    // step taken when attachToParent is true.
    View root = inflater.inflate(R.layout.video_play_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayActivityBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so after a break it holds the first id not found; for
    // example, a missing loading_text is reported and video_view is never searched for.
    int id;
    missingId: {
      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The result is cast to IjkVideoView, so a view with this id of another class throws
      // ClassCastException rather than the missing-id exception.
      IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must be a FrameLayout or the cast
      // throws.
      return new VideoPlayActivityBinding((FrameLayout) rootView, loadingLayout, loadingText, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
