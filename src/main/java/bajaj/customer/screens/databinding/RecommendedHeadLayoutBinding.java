/*
 * Binds the recommended_head_layout resource to typed fields. inflate builds the view tree from
 * the layout and passes it to bind, which looks up six child views by id and stores them with the
 * root in a binding whose fields are all final. If any child is absent, bind throws at the first
 * one rather than return a partly filled binding.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.imageview.ShapeableImageView;

public final class RecommendedHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatTextView moduleNameTV;

  @NonNull
  public final ShapeableImageView myProfileIcon;

  @NonNull
  public final FrameLayout myProfileIconNew;

  @NonNull
  public final PieChart progressBarForProfile;

  @NonNull
  public final AppCompatTextView tvCompletionPercentage;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private RecommendedHeadLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgIcon, @NonNull AppCompatTextView moduleNameTV,
      @NonNull ShapeableImageView myProfileIcon, @NonNull FrameLayout myProfileIconNew,
      @NonNull PieChart progressBarForProfile, @NonNull AppCompatTextView tvCompletionPercentage) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.moduleNameTV = moduleNameTV;
    this.myProfileIcon = myProfileIcon;
    this.myProfileIconNew = myProfileIconNew;
    this.progressBarForProfile = progressBarForProfile;
    this.tvCompletionPercentage = tvCompletionPercentage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even with attach false so the inflater can build layout parameters for
    // the root from it; attaching happens separately below. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.recommended_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedHeadLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A break from this labelled block skips the return and falls to the error at the end, with id
    // holding the failed lookup; for example, if moduleNameTV is absent, the imgIcon check has
    // passed and id is R.id.moduleNameTV.
    missingId: {
      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.moduleNameTV;
      AppCompatTextView moduleNameTV = ViewBindings.findChildViewById(rootView, id);
      if (moduleNameTV == null) {
        break missingId;
      }

      id = R.id.my_profile_icon;
      ShapeableImageView myProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (myProfileIcon == null) {
        break missingId;
      }

      id = R.id.myProfileIconNew;
      FrameLayout myProfileIconNew = ViewBindings.findChildViewById(rootView, id);
      if (myProfileIconNew == null) {
        break missingId;
      }

      id = R.id.progressBarForProfile;
      PieChart progressBarForProfile = ViewBindings.findChildViewById(rootView, id);
      if (progressBarForProfile == null) {
        break missingId;
      }

      id = R.id.tvCompletionPercentage;
      AppCompatTextView tvCompletionPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletionPercentage == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayoutCompat; any other root type fails here with a
      // ClassCastException.
      return new RecommendedHeadLayoutBinding((LinearLayoutCompat) rootView, imgIcon, moduleNameTV,
          myProfileIcon, myProfileIconNew, progressBarForProfile, tvCompletionPercentage);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
