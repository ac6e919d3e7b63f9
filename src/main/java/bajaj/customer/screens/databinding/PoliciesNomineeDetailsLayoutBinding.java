/*
 * Gives typed access to the views of the policies_nominee_details_layout resource: a
 * LinearLayoutCompat root plus eight text views for a heading, an edit link and label/value pairs
 * for nominee name, relation and percentage. Either inflate overload inflates the layout and
 * passes the root to bind. bind finds the eight children in a fixed order and constructs the
 * binding only if all of them exist. On the first one missing it throws a NullPointerException
 * that names that id, so fields of a returned binding are never null.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class PoliciesNomineeDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView editNomineeDetailsTV;

  @NonNull
  public final AppCompatTextView nomineeDetailsHeadTV;

  @NonNull
  public final AppCompatTextView nomineeNameTV;

  @NonNull
  public final AppCompatTextView nomineeNameVal;

  @NonNull
  public final AppCompatTextView nomineeRelationTV;

  @NonNull
  public final AppCompatTextView nomineeRelationVal;

  @NonNull
  public final AppCompatTextView tvPercentage;

  @NonNull
  public final AppCompatTextView tvPercentageVal;

  /**
   * Private: the only path to an instance is bind, which guarantees every argument is non-null.
   */
  private PoliciesNomineeDetailsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView editNomineeDetailsTV,
      @NonNull AppCompatTextView nomineeDetailsHeadTV, @NonNull AppCompatTextView nomineeNameTV,
      @NonNull AppCompatTextView nomineeNameVal, @NonNull AppCompatTextView nomineeRelationTV,
      @NonNull AppCompatTextView nomineeRelationVal, @NonNull AppCompatTextView tvPercentage,
      @NonNull AppCompatTextView tvPercentageVal) {
    this.rootView = rootView;
    this.editNomineeDetailsTV = editNomineeDetailsTV;
    this.nomineeDetailsHeadTV = nomineeDetailsHeadTV;
    this.nomineeNameTV = nomineeNameTV;
    this.nomineeNameVal = nomineeNameVal;
    this.nomineeRelationTV = nomineeRelationTV;
    this.nomineeRelationVal = nomineeRelationVal;
    this.tvPercentage = tvPercentage;
    this.tvPercentageVal = tvPercentageVal;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PoliciesNomineeDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root carries no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoliciesNomineeDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false keeps the parent's layout params without attaching;
    // the manual addView below then needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.policies_nominee_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoliciesNomineeDetailsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out here and goes to the error path; id at that moment names the
    // view that was not found.
    missingId: {
      // The order of these lookups decides which id is reported when several are absent, e.g. with
      // both tvPercentage and tvPercentageVal missing, only tvPercentage is named.
      id = R.id.editNomineeDetailsTV;
      AppCompatTextView editNomineeDetailsTV = ViewBindings.findChildViewById(rootView, id);
      if (editNomineeDetailsTV == null) {
        break missingId;
      }

      id = R.id.nomineeDetailsHeadTV;
      AppCompatTextView nomineeDetailsHeadTV = ViewBindings.findChildViewById(rootView, id);
      if (nomineeDetailsHeadTV == null) {
        break missingId;
      }

      id = R.id.nomineeNameTV;
      AppCompatTextView nomineeNameTV = ViewBindings.findChildViewById(rootView, id);
      if (nomineeNameTV == null) {
        break missingId;
      }

      id = R.id.nomineeNameVal;
      AppCompatTextView nomineeNameVal = ViewBindings.findChildViewById(rootView, id);
      if (nomineeNameVal == null) {
        break missingId;
      }

      id = R.id.nomineeRelationTV;
      AppCompatTextView nomineeRelationTV = ViewBindings.findChildViewById(rootView, id);
      if (nomineeRelationTV == null) {
        break missingId;
      }

      id = R.id.nomineeRelationVal;
      AppCompatTextView nomineeRelationVal = ViewBindings.findChildViewById(rootView, id);
      if (nomineeRelationVal == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      AppCompatTextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvPercentageVal;
      AppCompatTextView tvPercentageVal = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageVal == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views; a root of another class than
      // LinearLayoutCompat fails this cast with ClassCastException.
      return new PoliciesNomineeDetailsLayoutBinding((LinearLayoutCompat) rootView,
          editNomineeDetailsTV, nomineeDetailsHeadTV, nomineeNameTV, nomineeNameVal,
          nomineeRelationTV, nomineeRelationVal, tvPercentage, tvPercentageVal);
    }
    // getResourceName maps the failing id to its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
