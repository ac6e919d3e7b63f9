/*
 * Binds a layout of three label text views and a RecyclerView under a LinearLayoutCompat root. The
 * inflate overloads and direct calls to bind all end in the same lookup sequence. That sequence
 * returns a binding with every field set, or throws on the first child it cannot find.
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

public final class ListOfThreeColumnsLayoutBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so any other root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView columnOneLabel;

  /**
   * Declared, and looked up, before columnTwoLabel. If both are missing, the error therefore names
   * columnThreeLabel.
   */
  @NonNull
  public final AppCompatTextView columnThreeLabel;

  @NonNull
  public final AppCompatTextView columnTwoLabel;

  /**
   * The caller must set an adapter and a layout manager before it shows rows.
   */
  @NonNull
  public final RecyclerView policiesReceiptRecycler;

  /**
   * Parameter order follows field order, three before two, so calls must pass columnThreeLabel
   * second.
   */
  private ListOfThreeColumnsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView columnOneLabel, @NonNull AppCompatTextView columnThreeLabel,
      @NonNull AppCompatTextView columnTwoLabel,
      @NonNull RecyclerView policiesReceiptRecycler) {
    this.rootView = rootView;
    this.columnOneLabel = columnOneLabel;
    this.columnThreeLabel = columnThreeLabel;
    this.columnTwoLabel = columnTwoLabel;
    this.policiesReceiptRecycler = policiesReceiptRecycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOfThreeColumnsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not applied until it joins a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOfThreeColumnsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root rather than parent.
    View root = inflater.inflate(R.layout.list_of_three_columns_layout, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOfThreeColumnsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // Each break jumps past the return to the exception, and id names the lookup that failed.
    missingId: {
      id = R.id.columnOneLabel;
      AppCompatTextView columnOneLabel = ViewBindings.findChildViewById(rootView, id);
      if (columnOneLabel == null) {
        break missingId;
      }

      id = R.id.columnThreeLabel;
      AppCompatTextView columnThreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (columnThreeLabel == null) {
        break missingId;
      }

      id = R.id.columnTwoLabel;
      AppCompatTextView columnTwoLabel = ViewBindings.findChildViewById(rootView, id);
      if (columnTwoLabel == null) {
        break missingId;
      }

      id = R.id.policiesReceiptRecycler;
      RecyclerView policiesReceiptRecycler = ViewBindings.findChildViewById(rootView, id);
      if (policiesReceiptRecycler == null) {
        break missingId;
      }

      // Constructed only after all four lookups return non-null views.
      return new ListOfThreeColumnsLayoutBinding((LinearLayoutCompat) rootView, columnOneLabel,
          columnThreeLabel, columnTwoLabel, policiesReceiptRecycler);
    }
    // The message ends with the resource name in type/entry form, for example id/columnTwoLabel
    // when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
