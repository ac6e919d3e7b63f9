/*
 * Wraps the views of the include_dgh_step3 layout, whose root is a ConstraintLayout, in typed
 * fields so screen code can read and set the check box, text fields, radio buttons, radio groups
 * and question labels without repeated id lookups. Both inflate overloads build the layout and
 * pass its root to bind. bind looks up each child by id in a fixed order, and only when all are
 * found does it call the private constructor, which stores them once in final fields. If any
 * lookup fails, no binding is created and a NullPointerException names the first missing id.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class IncludeDghStep3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cb34;

  @NonNull
  public final TextInputEditText et31;

  @NonNull
  public final TextInputEditText et32;

  @NonNull
  public final TextInputEditText et38;

  /**
   * A ConstraintLayout Group: setting its visibility applies that visibility to every view the
   * layout lists as its member, so those views can be shown or hidden together through this one
   * field.
   */
  @NonNull
  public final Group groupFemaleOnly;

  @NonNull
  public final RadioButton rbNo33;

  @NonNull
  public final RadioButton rbNo35;

  @NonNull
  public final RadioButton rbNo36;

  @NonNull
  public final RadioButton rbNo37;

  @NonNull
  public final RadioButton rbYes33;

  @NonNull
  public final RadioButton rbYes35;

  @NonNull
  public final RadioButton rbYes36;

  @NonNull
  public final RadioButton rbYes37;

  @NonNull
  public final RadioGroup rg33;

  @NonNull
  public final RadioGroup rg35;

  @NonNull
  public final RadioGroup rg36;

  @NonNull
  public final RadioGroup rg37;

  @NonNull
  public final TextInputLayout til31;

  @NonNull
  public final TextInputLayout til32;

  @NonNull
  public final TextInputLayout til38;

  @NonNull
  public final AppCompatTextView tvQuestion31;

  @NonNull
  public final AppCompatTextView tvQuestion32;

  @NonNull
  public final AppCompatTextView tvQuestion33;

  @NonNull
  public final AppCompatTextView tvQuestion34;

  @NonNull
  public final AppCompatTextView tvQuestion35;

  @NonNull
  public final AppCompatTextView tvQuestion36;

  @NonNull
  public final AppCompatTextView tvQuestion37;

  @NonNull
  public final AppCompatTextView tvQuestion38;

  private IncludeDghStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cb34, @NonNull TextInputEditText et31,
      @NonNull TextInputEditText et32, @NonNull TextInputEditText et38,
      @NonNull Group groupFemaleOnly, @NonNull RadioButton rbNo33, @NonNull RadioButton rbNo35,
      @NonNull RadioButton rbNo36, @NonNull RadioButton rbNo37, @NonNull RadioButton rbYes33,
      @NonNull RadioButton rbYes35, @NonNull RadioButton rbYes36, @NonNull RadioButton rbYes37,
      @NonNull RadioGroup rg33, @NonNull RadioGroup rg35, @NonNull RadioGroup rg36,
      @NonNull RadioGroup rg37, @NonNull TextInputLayout til31, @NonNull TextInputLayout til32,
      @NonNull TextInputLayout til38, @NonNull AppCompatTextView tvQuestion31,
      @NonNull AppCompatTextView tvQuestion32, @NonNull AppCompatTextView tvQuestion33,
      @NonNull AppCompatTextView tvQuestion34, @NonNull AppCompatTextView tvQuestion35,
      @NonNull AppCompatTextView tvQuestion36, @NonNull AppCompatTextView tvQuestion37,
      @NonNull AppCompatTextView tvQuestion38) {
    this.rootView = rootView;
    this.cb34 = cb34;
    this.et31 = et31;
    this.et32 = et32;
    this.et38 = et38;
    this.groupFemaleOnly = groupFemaleOnly;
    this.rbNo33 = rbNo33;
    this.rbNo35 = rbNo35;
    this.rbNo36 = rbNo36;
    this.rbNo37 = rbNo37;
    this.rbYes33 = rbYes33;
    this.rbYes35 = rbYes35;
    this.rbYes36 = rbYes36;
    this.rbYes37 = rbYes37;
    this.rg33 = rg33;
    this.rg35 = rg35;
    this.rg36 = rg36;
    this.rg37 = rg37;
    this.til31 = til31;
    this.til32 = til32;
    this.til38 = til38;
    this.tvQuestion31 = tvQuestion31;
    this.tvQuestion32 = tvQuestion32;
    this.tvQuestion33 = tvQuestion33;
    this.tvQuestion34 = tvQuestion34;
    this.tvQuestion35 = tvQuestion35;
    this.tvQuestion36 = tvQuestion36;
    this.tvQuestion37 = tvQuestion37;
    this.tvQuestion38 = tvQuestion38;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind; this is the view to place on screen, and
    // every field refers to a view inside it.
    return rootView;
  }

  @NonNull
  public static IncludeDghStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new layout is not attached anywhere and its root
    // layout parameters are not resolved against a parent; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDghStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout parameters;
    // attaching through addView below instead keeps root as the layout's own root view, which bind
    // needs, because inflating with attach set to true would return the parent.
    View root = inflater.inflate(R.layout.include_dgh_step3, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException after the layout has already been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a view that is already inflated, for example the root of an included layout; its
   * subtree must contain all 28 ids and the view itself must be a ConstraintLayout.
   */
  @NonNull
  public static IncludeDghStep3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cb34;
      // ViewBindings.findChildViewById searches the children of rootView by id and returns null
      // when nothing matches; the result is assigned to the declared view type without a type
      // check.
      AppCompatCheckBox cb34 = ViewBindings.findChildViewById(rootView, id);
      if (cb34 == null) {
        break missingId;
      }

      id = R.id.et31;
      TextInputEditText et31 = ViewBindings.findChildViewById(rootView, id);
      if (et31 == null) {
        break missingId;
      }

      id = R.id.et32;
      TextInputEditText et32 = ViewBindings.findChildViewById(rootView, id);
      if (et32 == null) {
        break missingId;
      }

      id = R.id.et38;
      TextInputEditText et38 = ViewBindings.findChildViewById(rootView, id);
      if (et38 == null) {
        break missingId;
      }

      id = R.id.groupFemaleOnly;
      Group groupFemaleOnly = ViewBindings.findChildViewById(rootView, id);
      if (groupFemaleOnly == null) {
        break missingId;
      }

      id = R.id.rbNo33;
      RadioButton rbNo33 = ViewBindings.findChildViewById(rootView, id);
      if (rbNo33 == null) {
        break missingId;
      }

      id = R.id.rbNo35;
      RadioButton rbNo35 = ViewBindings.findChildViewById(rootView, id);
      if (rbNo35 == null) {
        break missingId;
      }

      id = R.id.rbNo36;
      RadioButton rbNo36 = ViewBindings.findChildViewById(rootView, id);
      if (rbNo36 == null) {
        break missingId;
      }

      id = R.id.rbNo37;
      RadioButton rbNo37 = ViewBindings.findChildViewById(rootView, id);
      if (rbNo37 == null) {
        break missingId;
      }

      id = R.id.rbYes33;
      RadioButton rbYes33 = ViewBindings.findChildViewById(rootView, id);
      if (rbYes33 == null) {
        break missingId;
      }

      id = R.id.rbYes35;
      RadioButton rbYes35 = ViewBindings.findChildViewById(rootView, id);
      if (rbYes35 == null) {
        break missingId;
      }

      id = R.id.rbYes36;
      RadioButton rbYes36 = ViewBindings.findChildViewById(rootView, id);
      if (rbYes36 == null) {
        break missingId;
      }

      id = R.id.rbYes37;
      RadioButton rbYes37 = ViewBindings.findChildViewById(rootView, id);
      if (rbYes37 == null) {
        break missingId;
      }

      id = R.id.rg33;
      RadioGroup rg33 = ViewBindings.findChildViewById(rootView, id);
      if (rg33 == null) {
        break missingId;
      }

      id = R.id.rg35;
      RadioGroup rg35 = ViewBindings.findChildViewById(rootView, id);
      if (rg35 == null) {
        break missingId;
      }

      id = R.id.rg36;
      RadioGroup rg36 = ViewBindings.findChildViewById(rootView, id);
      if (rg36 == null) {
        break missingId;
      }

      id = R.id.rg37;
      RadioGroup rg37 = ViewBindings.findChildViewById(rootView, id);
      if (rg37 == null) {
        break missingId;
      }

      id = R.id.til31;
      TextInputLayout til31 = ViewBindings.findChildViewById(rootView, id);
      if (til31 == null) {
        break missingId;
      }

      id = R.id.til32;
      TextInputLayout til32 = ViewBindings.findChildViewById(rootView, id);
      if (til32 == null) {
        break missingId;
      }

      id = R.id.til38;
      TextInputLayout til38 = ViewBindings.findChildViewById(rootView, id);
      if (til38 == null) {
        break missingId;
      }

      id = R.id.tvQuestion31;
      AppCompatTextView tvQuestion31 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion31 == null) {
        break missingId;
      }

      id = R.id.tvQuestion32;
      AppCompatTextView tvQuestion32 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion32 == null) {
        break missingId;
      }

      id = R.id.tvQuestion33;
      AppCompatTextView tvQuestion33 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion33 == null) {
        break missingId;
      }

      id = R.id.tvQuestion34;
      AppCompatTextView tvQuestion34 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion34 == null) {
        break missingId;
      }

      id = R.id.tvQuestion35;
      AppCompatTextView tvQuestion35 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion35 == null) {
        break missingId;
      }

      id = R.id.tvQuestion36;
      AppCompatTextView tvQuestion36 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion36 == null) {
        break missingId;
      }

      id = R.id.tvQuestion37;
      AppCompatTextView tvQuestion37 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion37 == null) {
        break missingId;
      }

      id = R.id.tvQuestion38;
      AppCompatTextView tvQuestion38 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion38 == null) {
        break missingId;
      }

      // Reached only after all 28 lookups returned non-null; the ConstraintLayout cast runs last,
      // so a root of another type fails with a ClassCastException instead of the missing-view
      // message.
      return new IncludeDghStep3Binding((ConstraintLayout) rootView, cb34, et31, et32, et38,
          groupFemaleOnly, rbNo33, rbNo35, rbNo36, rbNo37, rbYes33, rbYes35, rbYes36, rbYes37, rg33,
          rg35, rg36, rg37, til31, til32, til38, tvQuestion31, tvQuestion32, tvQuestion33,
          tvQuestion34, tvQuestion35, tvQuestion36, tvQuestion37, tvQuestion38);
    }
    // id still holds the last value assigned before the break, so the message names exactly the
    // failing lookup: if et32 is absent, cb34 and et31 are found, id is left as R.id.et32, and
    // getResourceName returns its full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because views later in the order are never looked
    // up once the block is left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
