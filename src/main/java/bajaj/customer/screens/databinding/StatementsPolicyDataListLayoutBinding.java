/*
 * Binds the statements_policy_data_list_layout layout. inflate creates the view tree, and bind
 * finds a checkbox and two text views by id and wraps them with the LinearLayoutCompat root. A
 * binding exists only if all three children are found; otherwise bind throws before the
 * constructor runs.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class StatementsPolicyDataListLayoutBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; bind assumes it is a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox checkboxPolicyListData;

  @NonNull
  public final AppCompatTextView column1Val;

  @NonNull
  public final AppCompatTextView column2Val;

  private StatementsPolicyDataListLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox checkboxPolicyListData, @NonNull AppCompatTextView column1Val,
      @NonNull AppCompatTextView column2Val) {
    this.rootView = rootView;
    this.checkboxPolicyListData = checkboxPolicyListData;
    this.column1Val = column1Val;
    this.column2Val = column2Val;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StatementsPolicyDataListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatementsPolicyDataListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent decide the root's layout
    // parameters. Attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.statements_policy_data_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the three ids in order, and break leaves id on the first absent one. For example, a
   * layout lacking both column1Val and column2Val fails naming column1Val only.
   */
  @NonNull
  public static StatementsPolicyDataListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkboxPolicyListData;
      AppCompatCheckBox checkboxPolicyListData = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPolicyListData == null) {
        break missingId;
      }

      id = R.id.column1Val;
      AppCompatTextView column1Val = ViewBindings.findChildViewById(rootView, id);
      if (column1Val == null) {
        break missingId;
      }

      id = R.id.column2Val;
      AppCompatTextView column2Val = ViewBindings.findChildViewById(rootView, id);
      if (column2Val == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new StatementsPolicyDataListLayoutBinding((LinearLayoutCompat) rootView,
          checkboxPolicyListData, column1Val, column2Val);
    }
    // Builds the error from the resource name of the failing id, so the message names the layout
    // entry instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
