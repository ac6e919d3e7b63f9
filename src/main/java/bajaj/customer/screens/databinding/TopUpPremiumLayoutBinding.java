/*
 * Gives typed access to the five column views of the top_up_premium_layout resource, so callers do
 * not have to look each one up again. Both inflate overloads end in bind. bind finds each child by
 * id under the root and stops at the first one that is absent. Only after all five are found does
 * it cast the root to LinearLayoutCompat and build the holder. The fields are fixed when the
 * holder is built, so one instance always refers to the view tree it was made from.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class TopUpPremiumLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView column1AVal;

  @NonNull
  public final AppCompatTextView column1BVal;

  /**
   * column2Val and column3Val are edit fields while the other columns are plain text views; the
   * lookup result is assigned to these declared types, so a layout that changes a view's class
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final AppCompatEditText column2Val;

  @NonNull
  public final AppCompatEditText column3Val;

  @NonNull
  public final AppCompatTextView column4Val;

  private TopUpPremiumLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView column1AVal, @NonNull AppCompatTextView column1BVal,
      @NonNull AppCompatEditText column2Val, @NonNull AppCompatEditText column3Val,
      @NonNull AppCompatTextView column4Val) {
    this.rootView = rootView;
    this.column1AVal = column1AVal;
    this.column1BVal = column1BVal;
    this.column2Val = column2Val;
    this.column3Val = column3Val;
    this.column4Val = column4Val;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TopUpPremiumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to create layout parameters from, so the
    // root's layout attributes stay unresolved until some caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopUpPremiumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root instead of
    // the parent. The parent is still passed so the root gets matching layout parameters.
    // Attaching is then done by hand, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.top_up_premium_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopUpPremiumLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.column1AVal;
      AppCompatTextView column1AVal = ViewBindings.findChildViewById(rootView, id);
      if (column1AVal == null) {
        break missingId;
      }

      id = R.id.column1BVal;
      AppCompatTextView column1BVal = ViewBindings.findChildViewById(rootView, id);
      if (column1BVal == null) {
        break missingId;
      }

      id = R.id.column2Val;
      AppCompatEditText column2Val = ViewBindings.findChildViewById(rootView, id);
      if (column2Val == null) {
        break missingId;
      }

      id = R.id.column3Val;
      AppCompatEditText column3Val = ViewBindings.findChildViewById(rootView, id);
      if (column3Val == null) {
        break missingId;
      }

      id = R.id.column4Val;
      AppCompatTextView column4Val = ViewBindings.findChildViewById(rootView, id);
      if (column4Val == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup has succeeded; a layout whose root is not
      // a LinearLayoutCompat throws ClassCastException here instead of the missing-view error.
      return new TopUpPremiumLayoutBinding((LinearLayoutCompat) rootView, column1AVal, column1BVal,
          column2Val, column3Val, column4Val);
    }
    // If column1BVal is absent, id still holds R.id.column1BVal when the break runs, so
    // getResourceName gives that entry's full package:id/name form for the message, not
    // column1AVal's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
