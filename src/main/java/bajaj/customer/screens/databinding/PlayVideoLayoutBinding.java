/*
 * Gives typed access to the views of the play_video_layout resource: a RelativeLayout root, a
 * close icon and a YouTubePlayerView. Both inflate overloads end in bind, which finds each child
 * by id and builds an instance only when every lookup succeeds. If a lookup fails, bind throws
 * with the name of the first id it could not find.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class PlayVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView closeVideoIcon;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Private, so an instance exists only through bind, after both children were checked non-null.
   */
  private PlayVideoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView closeVideoIcon, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.closeVideoIcon = closeVideoIcon;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the parent's layout params while false holds off
    // attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.play_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayVideoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the constructor and falls to the error path with id still set to the failed
    // lookup: if the icon is found but the player is not, id is R.id.youtube_player_view.
    missingId: {
      id = R.id.closeVideoIcon;
      AppCompatImageView closeVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeVideoIcon == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException instead of the
      // missing-view error.
      return new PlayVideoLayoutBinding((RelativeLayout) rootView, closeVideoIcon,
          youtubePlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
