/*
 * Turns the include_dgh_step1 layout into one object holding typed references to its root
 * ConstraintLayout and 24 child views: four each of text inputs with their layouts, radio groups,
 * yes and no buttons, and question texts. Either inflate overload inflates the layout, optionally
 * adds it to a parent, and hands the root to bind. bind is also the entry point for an already
 * inflated view. It resolves every id in a fixed order and calls the private constructor only once
 * all 24 are found, so a built instance never holds a null field.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Immutable after construction: every field is final and set once by the private constructor,
 * which only bind calls.
 */
public final class IncludeDghStep1Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four TextInputEditText, TextInputLayout, RadioGroup, AppCompatTextView and yes/no
   * RadioButton fields share the suffixes 11 to 14, each found by the R.id of the same name.
   */
  @NonNull
  public final TextInputEditText et11;

  @NonNull
  public final TextInputEditText et12;

  @NonNull
  public final TextInputEditText et13;

  @NonNull
  public final TextInputEditText et14;

  @NonNull
  public final RadioButton rbNo11;

  @NonNull
  public final RadioButton rbNo12;

  @NonNull
  public final RadioButton rbNo13;

  @NonNull
  public final RadioButton rbNo14;

  @NonNull
  public final RadioButton rbYes11;

  @NonNull
  public final RadioButton rbYes12;

  @NonNull
  public final RadioButton rbYes13;

  @NonNull
  public final RadioButton rbYes14;

  @NonNull
  public final RadioGroup rg11;

  @NonNull
  public final RadioGroup rg12;

  @NonNull
  public final RadioGroup rg13;

  @NonNull
  public final RadioGroup rg14;

  @NonNull
  public final TextInputLayout til11;

  @NonNull
  public final TextInputLayout til12;

  @NonNull
  public final TextInputLayout til13;

  @NonNull
  public final TextInputLayout til14;

  @NonNull
  public final AppCompatTextView tvQuestion11;

  @NonNull
  public final AppCompatTextView tvQuestion12;

  @NonNull
  public final AppCompatTextView tvQuestion13;

  @NonNull
  public final AppCompatTextView tvQuestion14;

  /**
   * Private, so callers must go through bind or inflate, which check each argument for null first.
   */
  private IncludeDghStep1Binding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText et11,
      @NonNull TextInputEditText et12, @NonNull TextInputEditText et13,
      @NonNull TextInputEditText et14, @NonNull RadioButton rbNo11, @NonNull RadioButton rbNo12,
      @NonNull RadioButton rbNo13, @NonNull RadioButton rbNo14, @NonNull RadioButton rbYes11,
      @NonNull RadioButton rbYes12, @NonNull RadioButton rbYes13, @NonNull RadioButton rbYes14,
      @NonNull RadioGroup rg11, @NonNull RadioGroup rg12, @NonNull RadioGroup rg13,
      @NonNull RadioGroup rg14, @NonNull TextInputLayout til11, @NonNull TextInputLayout til12,
      @NonNull TextInputLayout til13, @NonNull TextInputLayout til14,
      @NonNull AppCompatTextView tvQuestion11, @NonNull AppCompatTextView tvQuestion12,
      @NonNull AppCompatTextView tvQuestion13, @NonNull AppCompatTextView tvQuestion14) {
    this.rootView = rootView;
    this.et11 = et11;
    this.et12 = et12;
    this.et13 = et13;
    this.et14 = et14;
    this.rbNo11 = rbNo11;
    this.rbNo12 = rbNo12;
    this.rbNo13 = rbNo13;
    this.rbNo14 = rbNo14;
    this.rbYes11 = rbYes11;
    this.rbYes12 = rbYes12;
    this.rbYes13 = rbYes13;
    this.rbYes14 = rbYes14;
    this.rg11 = rg11;
    this.rg12 = rg12;
    this.rg13 = rg13;
    this.rg14 = rg14;
    this.til11 = til11;
    this.til12 = til12;
    this.til13 = til13;
    this.til14 = til14;
    this.tvQuestion11 = tvQuestion11;
    this.tvQuestion12 = tvQuestion12;
    this.tvQuestion13 = tvQuestion13;
    this.tvQuestion14 = tvQuestion14;
  }

  /**
   * Returns the same root on every call, so a caller adds this view, not a child, to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDghStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the new tree stays detached, and no parent layout params are
    // applied when inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDghStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the returned View is the layout root itself rather
    // than the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.include_dgh_step1, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child id throws only after the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static IncludeDghStep1Binding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below; later ids are never checked.
    missingId: {
      id = R.id.et11;
      // findChildViewById searches beneath rootView and returns null when nothing has this id.
      TextInputEditText et11 = ViewBindings.findChildViewById(rootView, id);
      if (et11 == null) {
        break missingId;
      }

      id = R.id.et12;
      TextInputEditText et12 = ViewBindings.findChildViewById(rootView, id);
      if (et12 == null) {
        break missingId;
      }

      id = R.id.et13;
      TextInputEditText et13 = ViewBindings.findChildViewById(rootView, id);
      if (et13 == null) {
        break missingId;
      }

      id = R.id.et14;
      TextInputEditText et14 = ViewBindings.findChildViewById(rootView, id);
      if (et14 == null) {
        break missingId;
      }

      id = R.id.rbNo11;
      RadioButton rbNo11 = ViewBindings.findChildViewById(rootView, id);
      if (rbNo11 == null) {
        break missingId;
      }

      id = R.id.rbNo12;
      RadioButton rbNo12 = ViewBindings.findChildViewById(rootView, id);
      if (rbNo12 == null) {
        break missingId;
      }

      id = R.id.rbNo13;
      RadioButton rbNo13 = ViewBindings.findChildViewById(rootView, id);
      if (rbNo13 == null) {
        break missingId;
      }

      id = R.id.rbNo14;
      RadioButton rbNo14 = ViewBindings.findChildViewById(rootView, id);
      if (rbNo14 == null) {
        break missingId;
      }

      id = R.id.rbYes11;
      RadioButton rbYes11 = ViewBindings.findChildViewById(rootView, id);
      if (rbYes11 == null) {
        break missingId;
      }

      id = R.id.rbYes12;
      RadioButton rbYes12 = ViewBindings.findChildViewById(rootView, id);
      if (rbYes12 == null) {
        break missingId;
      }

      id = R.id.rbYes13;
      RadioButton rbYes13 = ViewBindings.findChildViewById(rootView, id);
      if (rbYes13 == null) {
        break missingId;
      }

      id = R.id.rbYes14;
      RadioButton rbYes14 = ViewBindings.findChildViewById(rootView, id);
      if (rbYes14 == null) {
        break missingId;
      }

      id = R.id.rg11;
      RadioGroup rg11 = ViewBindings.findChildViewById(rootView, id);
      if (rg11 == null) {
        break missingId;
      }

      id = R.id.rg12;
      RadioGroup rg12 = ViewBindings.findChildViewById(rootView, id);
      if (rg12 == null) {
        break missingId;
      }

      id = R.id.rg13;
      RadioGroup rg13 = ViewBindings.findChildViewById(rootView, id);
      if (rg13 == null) {
        break missingId;
      }

      id = R.id.rg14;
      RadioGroup rg14 = ViewBindings.findChildViewById(rootView, id);
      if (rg14 == null) {
        break missingId;
      }

      id = R.id.til11;
      TextInputLayout til11 = ViewBindings.findChildViewById(rootView, id);
      if (til11 == null) {
        break missingId;
      }

      id = R.id.til12;
      TextInputLayout til12 = ViewBindings.findChildViewById(rootView, id);
      if (til12 == null) {
        break missingId;
      }

      id = R.id.til13;
      TextInputLayout til13 = ViewBindings.findChildViewById(rootView, id);
      if (til13 == null) {
        break missingId;
      }

      id = R.id.til14;
      TextInputLayout til14 = ViewBindings.findChildViewById(rootView, id);
      if (til14 == null) {
        break missingId;
      }

      id = R.id.tvQuestion11;
      AppCompatTextView tvQuestion11 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion11 == null) {
        break missingId;
      }

      id = R.id.tvQuestion12;
      AppCompatTextView tvQuestion12 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion12 == null) {
        break missingId;
      }

      id = R.id.tvQuestion13;
      AppCompatTextView tvQuestion13 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion13 == null) {
        break missingId;
      }

      id = R.id.tvQuestion14;
      AppCompatTextView tvQuestion14 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion14 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given view is not a
      // ConstraintLayout.
      return new IncludeDghStep1Binding((ConstraintLayout) rootView, et11, et12, et13, et14, rbNo11,
          rbNo12, rbNo13, rbNo14, rbYes11, rbYes12, rbYes13, rbYes14, rg11, rg12, rg13, rg14, til11,
          til12, til13, til14, tvQuestion11, tvQuestion12, tvQuestion13, tvQuestion14);
    }
    // Turns the numeric id into its resource name; for example, a missing rg13 gives a name ending
    // in id/rg13, and the message reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
