/*
 * Holds typed references to the views of the smiley_questions_layout layout, so callers can reach
 * them without repeated id lookups. Both inflate methods build the view tree and pass its root to
 * bind. bind finds eleven child views by id, stops at the first one that is absent, and otherwise
 * hands them with the root to the private constructor. Every instance is therefore fully
 * populated, and its final fields keep the same view references for the life of the binding.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SmileyQuestionsLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot. bind casts the view it receives
   * to LinearLayoutCompat, so a layout whose root has another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat addContactLL;

  @NonNull
  public final AppCompatCheckBox checkBoxForAns;

  @NonNull
  public final RecyclerView dynamicAddContactRV;

  @NonNull
  public final TextInputEditText etEditInput;

  @NonNull
  public final AppCompatTextView questionDescTV;

  /**
   * Three radio buttons are bound separately: this one, rbNoAns and rbYesAns. Each needs its own
   * id in the layout, or bind fails.
   */
  @NonNull
  public final RadioButton radioButtonWithDynamicOptions;

  @NonNull
  public final RadioGroup radioGroupAns;

  @NonNull
  public final RadioButton rbNoAns;

  @NonNull
  public final RadioButton rbYesAns;

  @NonNull
  public final LinearLayoutCompat smileyQueLL;

  @NonNull
  public final TextInputLayout tilEditInput;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private SmileyQuestionsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat addContactLL, @NonNull AppCompatCheckBox checkBoxForAns,
      @NonNull RecyclerView dynamicAddContactRV, @NonNull TextInputEditText etEditInput,
      @NonNull AppCompatTextView questionDescTV,
      @NonNull RadioButton radioButtonWithDynamicOptions, @NonNull RadioGroup radioGroupAns,
      @NonNull RadioButton rbNoAns, @NonNull RadioButton rbYesAns,
      @NonNull LinearLayoutCompat smileyQueLL, @NonNull TextInputLayout tilEditInput) {
    this.rootView = rootView;
    this.addContactLL = addContactLL;
    this.checkBoxForAns = checkBoxForAns;
    this.dynamicAddContactRV = dynamicAddContactRV;
    this.etEditInput = etEditInput;
    this.questionDescTV = questionDescTV;
    this.radioButtonWithDynamicOptions = radioButtonWithDynamicOptions;
    this.radioGroupAns = radioGroupAns;
    this.rbNoAns = rbNoAns;
    this.rbYesAns = rbYesAns;
    this.smileyQueLL = smileyQueLL;
    this.tilEditInput = tilEditInput;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayoutCompat, so callers can use that class's
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a root with no parent: the root gets no parent layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static SmileyQuestionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent but always with attach set to false, so the parent supplies
   * layout parameters while adding the view happens here. When attachToParent is true, parent must
   * be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static SmileyQuestionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smiley_questions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order inside the labeled block. The first missing view
   * breaks out while id still holds its value, so the exception names that view and not a later
   * one. For example, if rbNoAns is absent, the seven earlier lookups succeed, id is left as
   * R.id.rbNoAns, and rbYesAns is never searched.
   */
  @NonNull
  public static SmileyQuestionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that the failure path after the block can report which
      // view was missing.
      id = R.id.addContactLL;
      LinearLayoutCompat addContactLL = ViewBindings.findChildViewById(rootView, id);
      if (addContactLL == null) {
        break missingId;
      }

      id = R.id.checkBoxForAns;
      AppCompatCheckBox checkBoxForAns = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxForAns == null) {
        break missingId;
      }

      id = R.id.dynamicAddContactRV;
      RecyclerView dynamicAddContactRV = ViewBindings.findChildViewById(rootView, id);
      if (dynamicAddContactRV == null) {
        break missingId;
      }

      id = R.id.etEditInput;
      TextInputEditText etEditInput = ViewBindings.findChildViewById(rootView, id);
      if (etEditInput == null) {
        break missingId;
      }

      id = R.id.questionDescTV;
      AppCompatTextView questionDescTV = ViewBindings.findChildViewById(rootView, id);
      if (questionDescTV == null) {
        break missingId;
      }

      id = R.id.radioButtonWithDynamicOptions;
      RadioButton radioButtonWithDynamicOptions = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonWithDynamicOptions == null) {
        break missingId;
      }

      id = R.id.radioGroupAns;
      RadioGroup radioGroupAns = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAns == null) {
        break missingId;
      }

      id = R.id.rbNoAns;
      RadioButton rbNoAns = ViewBindings.findChildViewById(rootView, id);
      if (rbNoAns == null) {
        break missingId;
      }

      id = R.id.rbYesAns;
      RadioButton rbYesAns = ViewBindings.findChildViewById(rootView, id);
      if (rbYesAns == null) {
        break missingId;
      }

      id = R.id.smileyQueLL;
      LinearLayoutCompat smileyQueLL = ViewBindings.findChildViewById(rootView, id);
      if (smileyQueLL == null) {
        break missingId;
      }

      id = R.id.tilEditInput;
      TextInputLayout tilEditInput = ViewBindings.findChildViewById(rootView, id);
      if (tilEditInput == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new SmileyQuestionsLayoutBinding((LinearLayoutCompat) rootView, addContactLL,
          checkBoxForAns, dynamicAddContactRV, etEditInput, questionDescTV,
          radioButtonWithDynamicOptions, radioGroupAns, rbNoAns, rbYesAns, smileyQueLL,
          tilEditInput);
    }
    // getResourceName turns the numeric id into its package:type/name form, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, in line with the @NonNull contract on
    // the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
