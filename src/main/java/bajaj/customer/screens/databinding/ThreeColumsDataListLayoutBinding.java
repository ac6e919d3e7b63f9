/*
 * Binds the three_colums_data_list_layout layout to three text views under a LinearLayoutCompat
 * root. Callers get a binding from inflate, which builds the tree, or from bind on an existing
 * root. bind produces an instance only when all three text views are found.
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

public final class ThreeColumsDataListLayoutBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with its concrete LinearLayoutCompat type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView col1Val;

  @NonNull
  public final AppCompatTextView col2Val;

  @NonNull
  public final AppCompatTextView col3Val;

  private ThreeColumsDataListLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView col1Val, @NonNull AppCompatTextView col2Val,
      @NonNull AppCompatTextView col3Val) {
    this.rootView = rootView;
    this.col1Val = col1Val;
    this.col2Val = col2Val;
    this.col3Val = col3Val;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeColumsDataListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeColumsDataListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; it is attached separately, which fails
    // with NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.three_colums_data_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves col1Val, col2Val and col3Val in order, leaving id on the first one that is absent.
   * For example, a layout missing only col2Val fails after col1Val is found, and col3Val is never
   * looked up.
   */
  @NonNull
  public static ThreeColumsDataListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.col1Val;
      AppCompatTextView col1Val = ViewBindings.findChildViewById(rootView, id);
      if (col1Val == null) {
        break missingId;
      }

      id = R.id.col2Val;
      AppCompatTextView col2Val = ViewBindings.findChildViewById(rootView, id);
      if (col2Val == null) {
        break missingId;
      }

      id = R.id.col3Val;
      AppCompatTextView col3Val = ViewBindings.findChildViewById(rootView, id);
      if (col3Val == null) {
        break missingId;
      }

      // Every field is non-null at this point; a root of another type would fail the cast.
      return new ThreeColumsDataListLayoutBinding((LinearLayoutCompat) rootView, col1Val, col2Val,
          col3Val);
    }
    // The message uses the resource name of the first missing id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
