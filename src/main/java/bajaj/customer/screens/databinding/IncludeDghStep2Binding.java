/*
 * Binds the include_dgh_step2 layout to a typed holder of its root ConstraintLayout and 24 child
 * views: four each of text inputs with their layouts, radio groups, yes and no buttons, and
 * question texts. The inflate overloads inflate the layout, optionally add it to a parent, then
 * pass the root to bind. bind also works alone on a view that is already inflated. It looks up
 * each id in a fixed order and builds the holder only once all 24 are present, so an instance
 * never exposes a null view.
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
 * All fields are final and set once in the private constructor, reachable only through bind.
 */
public final class IncludeDghStep2Binding implements ViewBinding {
  /**
   * The root handed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields come in groups of four with suffixes 21 to 24, one per kind of view, each located by
   * the R.id of the same name.
   */
  @NonNull
  public final TextInputEditText et21;

  @NonNull
  public final TextInputEditText et22;

  @NonNull
  public final TextInputEditText et23;

  @NonNull
  public final TextInputEditText et24;

  @NonNull
  public final RadioButton rbNo21;

  @NonNull
  public final RadioButton rbNo22;

  @NonNull
  public final RadioButton rbNo23;

  @NonNull
  public final RadioButton rbNo24;

  @NonNull
  public final RadioButton rbYes21;

  @NonNull
  public final RadioButton rbYes22;

  @NonNull
  public final RadioButton rbYes23;

  @NonNull
  public final RadioButton rbYes24;

  @NonNull
  public final RadioGroup rg21;

  @NonNull
  public final RadioGroup rg22;

  @NonNull
  public final RadioGroup rg23;

  @NonNull
  public final RadioGroup rg24;

  @NonNull
  public final TextInputLayout til21;

  @NonNull
  public final TextInputLayout til22;

  @NonNull
  public final TextInputLayout til23;

  @NonNull
  public final TextInputLayout til24;

  @NonNull
  public final AppCompatTextView tvQuestion21;

  @NonNull
  public final AppCompatTextView tvQuestion22;

  @NonNull
  public final AppCompatTextView tvQuestion23;

  @NonNull
  public final AppCompatTextView tvQuestion24;

  /**
   * Private, so callers must go through bind or inflate, which check each argument for null first.
   */
  private IncludeDghStep2Binding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText et21,
      @NonNull TextInputEditText et22, @NonNull TextInputEditText et23,
      @NonNull TextInputEditText et24, @NonNull RadioButton rbNo21, @NonNull RadioButton rbNo22,
      @NonNull RadioButton rbNo23, @NonNull RadioButton rbNo24, @NonNull RadioButton rbYes21,
      @NonNull RadioButton rbYes22, @NonNull RadioButton rbYes23, @NonNull RadioButton rbYes24,
      @NonNull RadioGroup rg21, @NonNull RadioGroup rg22, @NonNull RadioGroup rg23,
      @NonNull RadioGroup rg24, @NonNull TextInputLayout til21, @NonNull TextInputLayout til22,
      @NonNull TextInputLayout til23, @NonNull TextInputLayout til24,
      @NonNull AppCompatTextView tvQuestion21, @NonNull AppCompatTextView tvQuestion22,
      @NonNull AppCompatTextView tvQuestion23, @NonNull AppCompatTextView tvQuestion24) {
    this.rootView = rootView;
    this.et21 = et21;
    this.et22 = et22;
    this.et23 = et23;
    this.et24 = et24;
    this.rbNo21 = rbNo21;
    this.rbNo22 = rbNo22;
    this.rbNo23 = rbNo23;
    this.rbNo24 = rbNo24;
    this.rbYes21 = rbYes21;
    this.rbYes22 = rbYes22;
    this.rbYes23 = rbYes23;
    this.rbYes24 = rbYes24;
    this.rg21 = rg21;
    this.rg22 = rg22;
    this.rg23 = rg23;
    this.rg24 = rg24;
    this.til21 = til21;
    this.til22 = til22;
    this.til23 = til23;
    this.til24 = til24;
    this.tvQuestion21 = tvQuestion21;
    this.tvQuestion22 = tvQuestion22;
    this.tvQuestion23 = tvQuestion23;
    this.tvQuestion24 = tvQuestion24;
  }

  /**
   * Returns the root stored at construction; this view is the one to attach to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDghStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false leaves the tree detached, and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDghStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call always passes false, so it returns the layout root; the parent here only
    // guides layout params.
    View root = inflater.inflate(R.layout.include_dgh_step2, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to the parent before bind runs, so a missing id fails after
    // attachment.
    return bind(root);
  }

  @NonNull
  public static IncludeDghStep2Binding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so after a break it names the first missing view.
    int id;
    // A null lookup breaks out of this labeled block to the throw below, skipping the return and
    // every later lookup.
    missingId: {
      id = R.id.et21;
      // findChildViewById returns null when no view beneath rootView has this id.
      TextInputEditText et21 = ViewBindings.findChildViewById(rootView, id);
      if (et21 == null) {
        break missingId;
      }

      id = R.id.et22;
      TextInputEditText et22 = ViewBindings.findChildViewById(rootView, id);
      if (et22 == null) {
        break missingId;
      }

      id = R.id.et23;
      TextInputEditText et23 = ViewBindings.findChildViewById(rootView, id);
      if (et23 == null) {
        break missingId;
      }

      id = R.id.et24;
      TextInputEditText et24 = ViewBindings.findChildViewById(rootView, id);
      if (et24 == null) {
        break missingId;
      }

      id = R.id.rbNo21;
      RadioButton rbNo21 = ViewBindings.findChildViewById(rootView, id);
      if (rbNo21 == null) {
        break missingId;
      }

      id = R.id.rbNo22;
      RadioButton rbNo22 = ViewBindings.findChildViewById(rootView, id);
      if (rbNo22 == null) {
        break missingId;
      }

      id = R.id.rbNo23;
      RadioButton rbNo23 = ViewBindings.findChildViewById(rootView, id);
      if (rbNo23 == null) {
        break missingId;
      }

      id = R.id.rbNo24;
      RadioButton rbNo24 = ViewBindings.findChildViewById(rootView, id);
      if (rbNo24 == null) {
        break missingId;
      }

      id = R.id.rbYes21;
      RadioButton rbYes21 = ViewBindings.findChildViewById(rootView, id);
      if (rbYes21 == null) {
        break missingId;
      }

      id = R.id.rbYes22;
      RadioButton rbYes22 = ViewBindings.findChildViewById(rootView, id);
      if (rbYes22 == null) {
        break missingId;
      }

      id = R.id.rbYes23;
      RadioButton rbYes23 = ViewBindings.findChildViewById(rootView, id);
      if (rbYes23 == null) {
        break missingId;
      }

      id = R.id.rbYes24;
      RadioButton rbYes24 = ViewBindings.findChildViewById(rootView, id);
      if (rbYes24 == null) {
        break missingId;
      }

      id = R.id.rg21;
      RadioGroup rg21 = ViewBindings.findChildViewById(rootView, id);
      if (rg21 == null) {
        break missingId;
      }

      id = R.id.rg22;
      RadioGroup rg22 = ViewBindings.findChildViewById(rootView, id);
      if (rg22 == null) {
        break missingId;
      }

      id = R.id.rg23;
      RadioGroup rg23 = ViewBindings.findChildViewById(rootView, id);
      if (rg23 == null) {
        break missingId;
      }

      id = R.id.rg24;
      RadioGroup rg24 = ViewBindings.findChildViewById(rootView, id);
      if (rg24 == null) {
        break missingId;
      }

      id = R.id.til21;
      TextInputLayout til21 = ViewBindings.findChildViewById(rootView, id);
      if (til21 == null) {
        break missingId;
      }

      id = R.id.til22;
      TextInputLayout til22 = ViewBindings.findChildViewById(rootView, id);
      if (til22 == null) {
        break missingId;
      }

      id = R.id.til23;
      TextInputLayout til23 = ViewBindings.findChildViewById(rootView, id);
      if (til23 == null) {
        break missingId;
      }

      id = R.id.til24;
      TextInputLayout til24 = ViewBindings.findChildViewById(rootView, id);
      if (til24 == null) {
        break missingId;
      }

      id = R.id.tvQuestion21;
      AppCompatTextView tvQuestion21 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion21 == null) {
        break missingId;
      }

      id = R.id.tvQuestion22;
      AppCompatTextView tvQuestion22 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion22 == null) {
        break missingId;
      }

      id = R.id.tvQuestion23;
      AppCompatTextView tvQuestion23 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion23 == null) {
        break missingId;
      }

      id = R.id.tvQuestion24;
      AppCompatTextView tvQuestion24 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion24 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given view is not a
      // ConstraintLayout.
      return new IncludeDghStep2Binding((ConstraintLayout) rootView, et21, et22, et23, et24, rbNo21,
          rbNo22, rbNo23, rbNo24, rbYes21, rbYes22, rbYes23, rbYes24, rg21, rg22, rg23, rg24, til21,
          til22, til23, til24, tvQuestion21, tvQuestion22, tvQuestion23, tvQuestion24);
    }
    // Maps the numeric id to its resource name; for example, a missing til22 gives a name ending
    // in id/til22, and that name is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
