/*
 * Wraps the life-insurance guide and videos layout: a LinearLayoutCompat root holding a guide text
 * view, a RecyclerView for a video list and a videos text view. inflate produces the root view and
 * hands it to bind, which looks each child up in a fixed order and builds the instance only when
 * all three are found. The class sets nothing on any view; it only holds references for callers to
 * configure.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class LifeInsuranceGuideAndVideosBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView lifeInsuranceGuideTV;

  @NonNull
  public final RecyclerView videoListRecycler;

  @NonNull
  public final AppCompatTextView videosTV;

  private LifeInsuranceGuideAndVideosBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView lifeInsuranceGuideTV, @NonNull RecyclerView videoListRecycler,
      @NonNull AppCompatTextView videosTV) {
    this.rootView = rootView;
    this.lifeInsuranceGuideTV = lifeInsuranceGuideTV;
    this.videoListRecycler = videoListRecycler;
    this.videosTV = videosTV;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeInsuranceGuideAndVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation yields a detached root whose own layout attributes are not turned
    // into layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeInsuranceGuideAndVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.life_insurance_guide_and_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeInsuranceGuideAndVideosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns every failed lookup into one exit. break skips the return and
    // reaches the code after the block, which resolves id to its resource name and throws
    // NullPointerException.
    missingId: {
      id = R.id.lifeInsuranceGuideTV;
      AppCompatTextView lifeInsuranceGuideTV = ViewBindings.findChildViewById(rootView, id);
      if (lifeInsuranceGuideTV == null) {
        break missingId;
      }

      id = R.id.videoListRecycler;
      RecyclerView videoListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (videoListRecycler == null) {
        break missingId;
      }

      id = R.id.videosTV;
      AppCompatTextView videosTV = ViewBindings.findChildViewById(rootView, id);
      if (videosTV == null) {
        break missingId;
      }

      return new LifeInsuranceGuideAndVideosBinding((LinearLayoutCompat) rootView,
          lifeInsuranceGuideTV, videoListRecycler, videosTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
