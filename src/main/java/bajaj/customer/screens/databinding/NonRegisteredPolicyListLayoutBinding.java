/*
 * Holds typed views for one non_registered_policy_list_layout card: a checkbox and four value text
 * views for amount, due date, mode and policy number. An instance comes from inflate, which builds
 * the card and passes its root to bind, or from bind on an existing card view. bind looks up the
 * five children by ID in order and throws with the first missing resource name. The root must be a
 * CardView for the final cast to work.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

/**
 * All fields are final and set once by bind through the private constructor.
 */
public final class NonRegisteredPolicyListLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The checkbox is found by ID like the text views, so a card without it fails binding.
   */
  @NonNull
  public final AppCompatCheckBox checkBoxPolicyList;

  @NonNull
  public final AppCompatTextView tvAmountVal;

  @NonNull
  public final AppCompatTextView tvDueDateVal;

  @NonNull
  public final AppCompatTextView tvModeVal;

  @NonNull
  public final AppCompatTextView tvPolicyNoVal;

  /**
   * Called only after all five children have been found non-null.
   */
  private NonRegisteredPolicyListLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatCheckBox checkBoxPolicyList, @NonNull AppCompatTextView tvAmountVal,
      @NonNull AppCompatTextView tvDueDateVal, @NonNull AppCompatTextView tvModeVal,
      @NonNull AppCompatTextView tvPolicyNoVal) {
    this.rootView = rootView;
    this.checkBoxPolicyList = checkBoxPolicyList;
    this.tvAmountVal = tvAmountVal;
    this.tvDueDateVal = tvDueDateVal;
    this.tvModeVal = tvModeVal;
    this.tvPolicyNoVal = tvPolicyNoVal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NonRegisteredPolicyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false sizes the card for that parent without adding it.
   */
  @NonNull
  public static NonRegisteredPolicyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, because that would return the parent instead of the card
    // root that bind expects.
    View root = inflater.inflate(R.layout.non_registered_policy_list_layout, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NonRegisteredPolicyListLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Leaving by break skips the return and reaches the throw with id on the first missing view.
    missingId: {
      // Lookup order fixes which ID is reported: if checkBoxPolicyList is present but tvAmountVal
      // is absent, the message names tvAmountVal.
      id = R.id.checkBoxPolicyList;
      AppCompatCheckBox checkBoxPolicyList = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPolicyList == null) {
        break missingId;
      }

      id = R.id.tvAmountVal;
      AppCompatTextView tvAmountVal = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountVal == null) {
        break missingId;
      }

      id = R.id.tvDueDateVal;
      AppCompatTextView tvDueDateVal = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDateVal == null) {
        break missingId;
      }

      id = R.id.tvModeVal;
      AppCompatTextView tvModeVal = ViewBindings.findChildViewById(rootView, id);
      if (tvModeVal == null) {
        break missingId;
      }

      id = R.id.tvPolicyNoVal;
      AppCompatTextView tvPolicyNoVal = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyNoVal == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a CardView.
      return new NonRegisteredPolicyListLayoutBinding((CardView) rootView, checkBoxPolicyList,
          tvAmountVal, tvDueDateVal, tvModeVal, tvPolicyNoVal);
    }
    // Maps the failed numeric ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
