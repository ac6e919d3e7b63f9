/*
 * Binds fifteen child views of the dgh_questions_layout resource to final fields: five
 * TextInputLayouts, five TextInputEditTexts, a RadioGroup, two RadioButtons and one text view.
 * inflate produces the view tree and hands its root to bind. bind looks up all fifteen by id in a
 * fixed order before the private constructor runs. A missing child stops construction with an
 * exception that names it, so any instance a caller holds has every field non-null. bind checks
 * only that each id is found beneath the root; how the views nest is not checked.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DghQuestionsLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText editTextDGH;

  @NonNull
  public final TextInputEditText editTextDGHExtra;

  @NonNull
  public final TextInputEditText editTextDGHNoOfDays;

  @NonNull
  public final TextInputEditText editTextDatePicker;

  @NonNull
  public final TextInputEditText editTextDatePickerExtra;

  @NonNull
  public final RadioGroup radioGroupDGH;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final AppCompatTextView textViewQuestionDGH;

  @NonNull
  public final TextInputLayout tilDGH;

  @NonNull
  public final TextInputLayout tilDGHExtra;

  @NonNull
  public final TextInputLayout tilDGHNoOfDays;

  @NonNull
  public final TextInputLayout tilDatePicker;

  @NonNull
  public final TextInputLayout tilDatePickerExtra;

  private DghQuestionsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText editTextDGH, @NonNull TextInputEditText editTextDGHExtra,
      @NonNull TextInputEditText editTextDGHNoOfDays, @NonNull TextInputEditText editTextDatePicker,
      @NonNull TextInputEditText editTextDatePickerExtra, @NonNull RadioGroup radioGroupDGH,
      @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
      @NonNull AppCompatTextView textViewQuestionDGH, @NonNull TextInputLayout tilDGH,
      @NonNull TextInputLayout tilDGHExtra, @NonNull TextInputLayout tilDGHNoOfDays,
      @NonNull TextInputLayout tilDatePicker, @NonNull TextInputLayout tilDatePickerExtra) {
    this.rootView = rootView;
    this.editTextDGH = editTextDGH;
    this.editTextDGHExtra = editTextDGHExtra;
    this.editTextDGHNoOfDays = editTextDGHNoOfDays;
    this.editTextDatePicker = editTextDatePicker;
    this.editTextDatePickerExtra = editTextDatePickerExtra;
    this.radioGroupDGH = radioGroupDGH;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.textViewQuestionDGH = textViewQuestionDGH;
    this.tilDGH = tilDGH;
    this.tilDGHExtra = tilDGHExtra;
    this.tilDGHNoOfDays = tilDGHNoOfDays;
    this.tilDatePicker = tilDatePicker;
    this.tilDatePickerExtra = tilDatePickerExtra;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DghQuestionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent supplies layout params and nothing is attached, leaving
    // placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DghQuestionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root for bind; passing
    // true would return parent instead.
    View root = inflater.inflate(R.layout.dgh_questions_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DghQuestionsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Fifteen lookups run in field order. The first null breaks out with id naming that child, and
    // the children after it are not searched at all.
    missingId: {
      id = R.id.editTextDGH;
      TextInputEditText editTextDGH = ViewBindings.findChildViewById(rootView, id);
      if (editTextDGH == null) {
        break missingId;
      }

      id = R.id.editTextDGHExtra;
      TextInputEditText editTextDGHExtra = ViewBindings.findChildViewById(rootView, id);
      if (editTextDGHExtra == null) {
        break missingId;
      }

      id = R.id.editTextDGHNoOfDays;
      TextInputEditText editTextDGHNoOfDays = ViewBindings.findChildViewById(rootView, id);
      if (editTextDGHNoOfDays == null) {
        break missingId;
      }

      id = R.id.editTextDatePicker;
      TextInputEditText editTextDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (editTextDatePicker == null) {
        break missingId;
      }

      id = R.id.editTextDatePickerExtra;
      TextInputEditText editTextDatePickerExtra = ViewBindings.findChildViewById(rootView, id);
      if (editTextDatePickerExtra == null) {
        break missingId;
      }

      id = R.id.radioGroupDGH;
      RadioGroup radioGroupDGH = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDGH == null) {
        break missingId;
      }

      id = R.id.rbNo;
      // Each assignment casts the generic result to the declared type, so a view with this id but
      // another class fails with ClassCastException before the null check.
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rbYes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.textViewQuestionDGH;
      AppCompatTextView textViewQuestionDGH = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestionDGH == null) {
        break missingId;
      }

      id = R.id.tilDGH;
      TextInputLayout tilDGH = ViewBindings.findChildViewById(rootView, id);
      if (tilDGH == null) {
        break missingId;
      }

      id = R.id.tilDGHExtra;
      TextInputLayout tilDGHExtra = ViewBindings.findChildViewById(rootView, id);
      if (tilDGHExtra == null) {
        break missingId;
      }

      id = R.id.tilDGHNoOfDays;
      TextInputLayout tilDGHNoOfDays = ViewBindings.findChildViewById(rootView, id);
      if (tilDGHNoOfDays == null) {
        break missingId;
      }

      id = R.id.tilDatePicker;
      TextInputLayout tilDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (tilDatePicker == null) {
        break missingId;
      }

      id = R.id.tilDatePickerExtra;
      TextInputLayout tilDatePickerExtra = ViewBindings.findChildViewById(rootView, id);
      if (tilDatePickerExtra == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so a layout whose root is another type cannot be
      // bound even with all fifteen children present.
      return new DghQuestionsLayoutBinding((LinearLayoutCompat) rootView, editTextDGH,
          editTextDGHExtra, editTextDGHNoOfDays, editTextDatePicker, editTextDatePickerExtra,
          radioGroupDGH, rbNo, rbYes, textViewQuestionDGH, tilDGH, tilDGHExtra, tilDGHNoOfDays,
          tilDatePicker, tilDatePickerExtra);
    }
    // Only a break reaches here; the id's resource name goes into the exception message so the
    // failure names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
