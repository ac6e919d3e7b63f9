/*
 * Wraps the views of the include_dgh_step4 layout, which has a ConstraintLayout root, holding
 * three text fields, their three input layouts and three question labels. inflate builds the
 * layout and passes its root to bind. bind finds all nine views by id and then constructs the
 * binding, or throws a NullPointerException naming the first id it cannot find.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class IncludeDghStep4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText et41;

  @NonNull
  public final TextInputEditText et42;

  @NonNull
  public final TextInputEditText et43;

  @NonNull
  public final TextInputLayout til41;

  @NonNull
  public final TextInputLayout til42;

  @NonNull
  public final TextInputLayout til43;

  @NonNull
  public final AppCompatTextView tvQuestion41;

  @NonNull
  public final AppCompatTextView tvQuestion42;

  @NonNull
  public final AppCompatTextView tvQuestion43;

  /**
   * Private, so bind is the only caller, and bind calls it only after all nine lookups returned
   * non-null views.
   */
  private IncludeDghStep4Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText et41, @NonNull TextInputEditText et42,
      @NonNull TextInputEditText et43, @NonNull TextInputLayout til41,
      @NonNull TextInputLayout til42, @NonNull TextInputLayout til43,
      @NonNull AppCompatTextView tvQuestion41, @NonNull AppCompatTextView tvQuestion42,
      @NonNull AppCompatTextView tvQuestion43) {
    this.rootView = rootView;
    this.et41 = et41;
    this.et42 = et42;
    this.et43 = et43;
    this.til41 = til41;
    this.til42 = til42;
    this.til43 = til43;
    this.tvQuestion41 = tvQuestion41;
    this.tvQuestion42 = tvQuestion42;
    this.tvQuestion43 = tvQuestion43;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDghStep4Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new view detached, with no parent; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDghStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own root even when parent is
    // given; attaching is done separately below.
    View root = inflater.inflate(R.layout.include_dgh_step4, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDghStep4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup stores its id before it searches, so a break leaves the id of the view that was
    // not found.
    missingId: {
      id = R.id.et41;
      TextInputEditText et41 = ViewBindings.findChildViewById(rootView, id);
      if (et41 == null) {
        break missingId;
      }

      id = R.id.et42;
      TextInputEditText et42 = ViewBindings.findChildViewById(rootView, id);
      if (et42 == null) {
        break missingId;
      }

      id = R.id.et43;
      TextInputEditText et43 = ViewBindings.findChildViewById(rootView, id);
      if (et43 == null) {
        break missingId;
      }

      id = R.id.til41;
      TextInputLayout til41 = ViewBindings.findChildViewById(rootView, id);
      if (til41 == null) {
        break missingId;
      }

      id = R.id.til42;
      TextInputLayout til42 = ViewBindings.findChildViewById(rootView, id);
      if (til42 == null) {
        break missingId;
      }

      id = R.id.til43;
      TextInputLayout til43 = ViewBindings.findChildViewById(rootView, id);
      if (til43 == null) {
        break missingId;
      }

      id = R.id.tvQuestion41;
      AppCompatTextView tvQuestion41 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion41 == null) {
        break missingId;
      }

      id = R.id.tvQuestion42;
      AppCompatTextView tvQuestion42 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion42 == null) {
        break missingId;
      }

      id = R.id.tvQuestion43;
      AppCompatTextView tvQuestion43 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion43 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all nine views are found, so a root of the wrong
      // type throws a ClassCastException here.
      return new IncludeDghStep4Binding((ConstraintLayout) rootView, et41, et42, et43, til41, til42,
          til43, tvQuestion41, tvQuestion42, tvQuestion43);
    }
    // If til41 is missing, for example, et41 to et43 have been found, id is R.id.til41, and the
    // message gives that id's full resource name; views after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
