/*
 * Holds typed references to the medical grid layout's views: two buttons, two RecyclerViews, two
 * LinearLayoutCompat containers, heading and note texts and a NestedScrollView, all under a
 * ConstraintLayout root. inflate creates the tree from R.layout.fragment_medical_grid and passes
 * it to bind. bind looks up ten views by id, reuses the root itself for gridMainLL, and either
 * returns an instance with every field set or throws naming the first missing id. Fields are final
 * and set once in the private constructor.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class FragmentMedicalGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBookAppointment;

  @NonNull
  public final AppCompatButton buttonBack;

  @NonNull
  public final RecyclerView gridDetailsRecycler;

  /**
   * Same object as rootView, taken from the root in bind rather than found by id, so the two
   * fields are aliases.
   */
  @NonNull
  public final ConstraintLayout gridMainLL;

  @NonNull
  public final AppCompatTextView headLabel2lTV;

  @NonNull
  public final AppCompatTextView headLabelTV;

  /**
   * A descendant found by id, not the root of this layout.
   */
  @NonNull
  public final NestedScrollView nScrollViewLayout;

  @NonNull
  public final RecyclerView policyDetailsRecycler;

  @NonNull
  public final LinearLayoutCompat policyListLL;

  @NonNull
  public final LinearLayoutCompat rvForGridLL;

  @NonNull
  public final AppCompatTextView tvMedicalGridNote;

  private FragmentMedicalGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBookAppointment, @NonNull AppCompatButton buttonBack,
      @NonNull RecyclerView gridDetailsRecycler, @NonNull ConstraintLayout gridMainLL,
      @NonNull AppCompatTextView headLabel2lTV, @NonNull AppCompatTextView headLabelTV,
      @NonNull NestedScrollView nScrollViewLayout, @NonNull RecyclerView policyDetailsRecycler,
      @NonNull LinearLayoutCompat policyListLL, @NonNull LinearLayoutCompat rvForGridLL,
      @NonNull AppCompatTextView tvMedicalGridNote) {
    this.rootView = rootView;
    this.btnBookAppointment = btnBookAppointment;
    this.buttonBack = buttonBack;
    this.gridDetailsRecycler = gridDetailsRecycler;
    this.gridMainLL = gridMainLL;
    this.headLabel2lTV = headLabel2lTV;
    this.headLabelTV = headLabelTV;
    this.nScrollViewLayout = nScrollViewLayout;
    this.policyDetailsRecycler = policyDetailsRecycler;
    this.policyListLL = policyListLL;
    this.rvForGridLL = rvForGridLL;
    this.tvMedicalGridNote = tvMedicalGridNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentMedicalGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicalGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; with true the inflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_medical_grid, parent, false);
    // parent must be non-null when attachToParent is true, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicalGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order, and the first null breaks out with id still holding that view's
    // id for the message below.
    missingId: {
      id = R.id.btnBookAppointment;
      AppCompatButton btnBookAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnBookAppointment == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      AppCompatButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.gridDetailsRecycler;
      RecyclerView gridDetailsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gridDetailsRecycler == null) {
        break missingId;
      }

      // The root is used directly, with no lookup or null check. This cast runs before the
      // remaining lookups, so a root of the wrong class throws ClassCastException even when a
      // later view is also missing.
      ConstraintLayout gridMainLL = (ConstraintLayout) rootView;

      id = R.id.headLabel2lTV;
      AppCompatTextView headLabel2lTV = ViewBindings.findChildViewById(rootView, id);
      if (headLabel2lTV == null) {
        break missingId;
      }

      id = R.id.headLabelTV;
      AppCompatTextView headLabelTV = ViewBindings.findChildViewById(rootView, id);
      if (headLabelTV == null) {
        break missingId;
      }

      id = R.id.nScrollViewLayout;
      NestedScrollView nScrollViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (nScrollViewLayout == null) {
        break missingId;
      }

      id = R.id.policyDetailsRecycler;
      RecyclerView policyDetailsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (policyDetailsRecycler == null) {
        break missingId;
      }

      id = R.id.policyListLL;
      LinearLayoutCompat policyListLL = ViewBindings.findChildViewById(rootView, id);
      if (policyListLL == null) {
        break missingId;
      }

      id = R.id.rvForGridLL;
      LinearLayoutCompat rvForGridLL = ViewBindings.findChildViewById(rootView, id);
      if (rvForGridLL == null) {
        break missingId;
      }

      id = R.id.tvMedicalGridNote;
      AppCompatTextView tvMedicalGridNote = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalGridNote == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and gridMainLL.
      return new FragmentMedicalGridBinding((ConstraintLayout) rootView, btnBookAppointment,
          buttonBack, gridDetailsRecycler, gridMainLL, headLabel2lTV, headLabelTV, nScrollViewLayout,
          policyDetailsRecycler, policyListLL, rvForGridLL, tvMedicalGridNote);
    }
    // Example: a layout lacking both policyListLL and tvMedicalGridNote reports only policyListLL,
    // because the scan stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
