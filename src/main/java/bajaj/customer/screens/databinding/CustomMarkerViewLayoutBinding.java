/*
 * Binds the custom_marker_view_layout tree, whose LinearLayout root holds three AppCompatTextView
 * children with the ids tvFundName, tvFundValue and tvPercent. inflate builds the tree and passes
 * it to bind. bind looks up the children one at a time and either returns an instance holding all
 * three or throws, naming the first one that is absent. Callers then set text through the public
 * fields and place getRoot() where it is needed.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class CustomMarkerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvFundName;

  @NonNull
  public final AppCompatTextView tvFundValue;

  @NonNull
  public final AppCompatTextView tvPercent;

  private CustomMarkerViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvFundName, @NonNull AppCompatTextView tvFundValue,
      @NonNull AppCompatTextView tvPercent) {
    this.rootView = rootView;
    this.tvFundName = tvFundName;
    this.tvFundValue = tvFundValue;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout parameters here; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.custom_marker_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks straight to the throw below with id still set to that view. For
    // example, if tvFundName is found but tvFundValue is not, id is R.id.tvFundValue and tvPercent
    // is never looked up.
    missingId: {
      id = R.id.tvFundName;
      AppCompatTextView tvFundName = ViewBindings.findChildViewById(rootView, id);
      if (tvFundName == null) {
        break missingId;
      }

      id = R.id.tvFundValue;
      AppCompatTextView tvFundValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFundValue == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      AppCompatTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      return new CustomMarkerViewLayoutBinding((LinearLayout) rootView, tvFundName, tvFundValue,
          tvPercent);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
