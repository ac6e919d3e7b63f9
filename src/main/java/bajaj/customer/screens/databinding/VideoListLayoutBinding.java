/*
 * Holds typed references to the eight views of the video_list_layout resource, arranged in two
 * RelativeLayout groups: one with guide fields and one with video fields. inflate leads to bind,
 * which checks every group and all of their children in a fixed order. The first id not found is
 * named in the thrown error. Callers receive every view at once, whichever group they plan to
 * show.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class VideoListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * guideListLayout and videoListLayout are both required. A layout variant that leaves out either
   * group makes bind throw, even if callers use only one of them.
   */
  @NonNull
  public final RelativeLayout guideListLayout;

  @NonNull
  public final AppCompatTextView guideShortDescriptionTV;

  @NonNull
  public final AppCompatImageView guideThumbnail;

  @NonNull
  public final AppCompatTextView knowMoreTV;

  @NonNull
  public final AppCompatImageView playYTVideoIV;

  @NonNull
  public final RelativeLayout videoListLayout;

  @NonNull
  public final AppCompatTextView videoNameTV;

  @NonNull
  public final AppCompatImageView ytThumbnail;

  private VideoListLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout guideListLayout,
      @NonNull AppCompatTextView guideShortDescriptionTV,
      @NonNull AppCompatImageView guideThumbnail, @NonNull AppCompatTextView knowMoreTV,
      @NonNull AppCompatImageView playYTVideoIV, @NonNull RelativeLayout videoListLayout,
      @NonNull AppCompatTextView videoNameTV, @NonNull AppCompatImageView ytThumbnail) {
    this.rootView = rootView;
    this.guideListLayout = guideListLayout;
    this.guideShortDescriptionTV = guideShortDescriptionTV;
    this.guideThumbnail = guideThumbnail;
    this.knowMoreTV = knowMoreTV;
    this.playYTVideoIV = playYTVideoIV;
    this.videoListLayout = videoListLayout;
    this.videoNameTV = videoNameTV;
    this.ytThumbnail = ytThumbnail;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root has no layout parameters from a container until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater size the root for that container while still
    // returning the root. Attaching happens below only when asked, and a null parent with a true
    // flag fails at addView.
    View root = inflater.inflate(R.layout.video_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.guideListLayout;
      // Each lookup searches the tree below rootView; a rootView that is not a ViewGroup makes
      // this first lookup return null, so the error names guideListLayout.
      RelativeLayout guideListLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideListLayout == null) {
        break missingId;
      }

      id = R.id.guideShortDescriptionTV;
      AppCompatTextView guideShortDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (guideShortDescriptionTV == null) {
        break missingId;
      }

      // Ids mix styles: this field uses R.id.guide_thumbnail and ytThumbnail uses
      // R.id.yt_thumbnail, while the others match their camel-case field names, so the ids here
      // are what the layout must define.
      id = R.id.guide_thumbnail;
      AppCompatImageView guideThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (guideThumbnail == null) {
        break missingId;
      }

      id = R.id.knowMoreTV;
      AppCompatTextView knowMoreTV = ViewBindings.findChildViewById(rootView, id);
      if (knowMoreTV == null) {
        break missingId;
      }

      id = R.id.playYTVideoIV;
      AppCompatImageView playYTVideoIV = ViewBindings.findChildViewById(rootView, id);
      if (playYTVideoIV == null) {
        break missingId;
      }

      id = R.id.videoListLayout;
      RelativeLayout videoListLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoListLayout == null) {
        break missingId;
      }

      id = R.id.videoNameTV;
      AppCompatTextView videoNameTV = ViewBindings.findChildViewById(rootView, id);
      if (videoNameTV == null) {
        break missingId;
      }

      // As the last lookup, yt_thumbnail is reported only when all seven earlier views are
      // present; if several are missing, the earliest in this order is named.
      id = R.id.yt_thumbnail;
      AppCompatImageView ytThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ytThumbnail == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all eight children are found; a
      // different root type throws ClassCastException here.
      return new VideoListLayoutBinding((LinearLayoutCompat) rootView, guideListLayout,
          guideShortDescriptionTV, guideThumbnail, knowMoreTV, playYTVideoIV, videoListLayout,
          videoNameTV, ytThumbnail);
    }
    // getResourceName returns the full package:id/name form of the recorded id, which then forms
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
