/*
 * Binds the terms_conditions_policyloan layout, whose root is a NestedScrollView, to a button, a
 * checkbox and two text views. inflate builds the tree and hands the root to bind. bind finds the
 * four children by id in a fixed order and constructs the binding only when none is missing.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class TermsConditionsPolicyloanBinding implements ViewBinding {
  /**
   * The root type is NestedScrollView, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * checkbox and tvMsgDialog use the framework CheckBox and TextView types, while the other fields
   * use AppCompat types. Each lookup result is cast to its field's type, so a different view class
   * under that id throws ClassCastException in bind.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tvMsgDialog;

  @NonNull
  public final AppCompatTextView tvTitle;

  private TermsConditionsPolicyloanBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnContinue, @NonNull CheckBox checkbox,
      @NonNull TextView tvMsgDialog, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.checkbox = checkbox;
    this.tvMsgDialog = tvMsgDialog;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsConditionsPolicyloanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsConditionsPolicyloanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout parameters. Adding it is
    // then done only if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.terms_conditions_policyloan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btnContinue, checkbox, tvMsgDialog and tvTitle in order. The first null breaks out
   * with id still on that view. For example, if checkbox is missing, the button is found first, id
   * stays R.id.checkbox, and the two text views are not searched.
   */
  @NonNull
  public static TermsConditionsPolicyloanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tvMsgDialog;
      TextView tvMsgDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgDialog == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast requires the layout root to be a NestedScrollView.
      return new TermsConditionsPolicyloanBinding((NestedScrollView) rootView, btnContinue,
          checkbox, tvMsgDialog, tvTitle);
    }
    // Turns the failing id into its resource name so the thrown message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
