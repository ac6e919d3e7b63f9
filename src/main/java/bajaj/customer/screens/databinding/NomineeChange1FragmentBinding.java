/*
 * Binds the nominee_change1_fragment layout, whose root is a NestedScrollView, to typed fields.
 * These cover the request-type input, the yes/no nominee radio buttons, constraint Groups that
 * show or hide sets of views together, share-percentage texts, the submit button, and four
 * included sub-layouts. Each included sub-layout is first found as a plain View by its include ID,
 * then wrapped by its own binding's bind, so a missing view inside an include is reported by that
 * nested bind. bind walks the IDs in a fixed order and throws with the first missing resource
 * name; otherwise every field is non-null. scrollViewLayout and getRoot return the same object.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances are immutable and built only by bind, which checks every view it looks up before
 * construction.
 */
public final class NomineeChange1FragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView addNomineeQuestionTV;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatTextView errorForNomineePercentageTV;

  @NonNull
  public final AutoCompleteTextView etRequestType;

  /**
   * A ConstraintLayout Group: its visibility is applied to every view it references, so toggling
   * it hides or shows those views as one unit.
   */
  @NonNull
  public final Group groupAddNominee;

  @NonNull
  public final Group groupAddNomineeRadio;

  @NonNull
  public final Group groupAllForms;

  @NonNull
  public final Group groupRequestType;

  /**
   * Looked up by the hzTable ID as a CardView, so that element in the layout must be a CardView or
   * one of its subclasses.
   */
  @NonNull
  public final CardView hzTable;

  /**
   * A nested binding, not a view; its own fields reach the views inside the included layout, and
   * its getRoot is the view found by the include ID.
   */
  @NonNull
  public final LayoutNomineeNginPersonBinding includeNomineeNginPerson;

  @NonNull
  public final LayoutNomineeOpusPersonBinding includeNomineeOpusPerson;

  @NonNull
  public final PolicySelectionWithPolicyIconLayoutNewBinding includePolicy;

  @NonNull
  public final ListOfMultipleColumnsLayoutBinding includeTable;

  @NonNull
  public final AppCompatRadioButton noRadio;

  @NonNull
  public final HorizontalScrollView policyListScrollView;

  @NonNull
  public final RadioGroup radioGroupNominee;

  /**
   * Not looked up; it is the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final NestedScrollView scrollViewLayout;

  /**
   * Both TextInputLayouts are required; tilRequestType and tilRequestTypeTv are separate IDs and
   * separate views.
   */
  @NonNull
  public final TextInputLayout tilRequestType;

  @NonNull
  public final TextInputLayout tilRequestTypeTv;

  @NonNull
  public final AppCompatTextView totalSharePercentageTV;

  @NonNull
  public final AppCompatTextView tvCurrentNomination;

  @NonNull
  public final AppCompatRadioButton yesRadio;

  /**
   * Receives the four nested bindings already built, so no lookups happen here.
   */
  private NomineeChange1FragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView addNomineeQuestionTV, @NonNull AppCompatButton btnSubmit,
      @NonNull AppCompatTextView errorForNomineePercentageTV,
      @NonNull AutoCompleteTextView etRequestType, @NonNull Group groupAddNominee,
      @NonNull Group groupAddNomineeRadio, @NonNull Group groupAllForms,
      @NonNull Group groupRequestType, @NonNull CardView hzTable,
      @NonNull LayoutNomineeNginPersonBinding includeNomineeNginPerson,
      @NonNull LayoutNomineeOpusPersonBinding includeNomineeOpusPerson,
      @NonNull PolicySelectionWithPolicyIconLayoutNewBinding includePolicy,
      @NonNull ListOfMultipleColumnsLayoutBinding includeTable, @NonNull AppCompatRadioButton noRadio,
      @NonNull HorizontalScrollView policyListScrollView, @NonNull RadioGroup radioGroupNominee,
      @NonNull NestedScrollView scrollViewLayout, @NonNull TextInputLayout tilRequestType,
      @NonNull TextInputLayout tilRequestTypeTv, @NonNull AppCompatTextView totalSharePercentageTV,
      @NonNull AppCompatTextView tvCurrentNomination, @NonNull AppCompatRadioButton yesRadio) {
    this.rootView = rootView;
    this.addNomineeQuestionTV = addNomineeQuestionTV;
    this.btnSubmit = btnSubmit;
    this.errorForNomineePercentageTV = errorForNomineePercentageTV;
    this.etRequestType = etRequestType;
    this.groupAddNominee = groupAddNominee;
    this.groupAddNomineeRadio = groupAddNomineeRadio;
    this.groupAllForms = groupAllForms;
    this.groupRequestType = groupRequestType;
    this.hzTable = hzTable;
    this.includeNomineeNginPerson = includeNomineeNginPerson;
    this.includeNomineeOpusPerson = includeNomineeOpusPerson;
    this.includePolicy = includePolicy;
    this.includeTable = includeTable;
    this.noRadio = noRadio;
    this.policyListScrollView = policyListScrollView;
    this.radioGroupNominee = radioGroupNominee;
    this.scrollViewLayout = scrollViewLayout;
    this.tilRequestType = tilRequestType;
    this.tilRequestTypeTv = tilRequestTypeTv;
    this.totalSharePercentageTV = totalSharePercentageTV;
    this.tvCurrentNomination = tvCurrentNomination;
    this.yesRadio = yesRadio;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NomineeChange1FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NomineeChange1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is done explicitly afterward so that bind
    // receives this layout's own root.
    View root = inflater.inflate(R.layout.nominee_change1_fragment, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NomineeChange1FragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every break exits to the error path below with id set to the lookup that failed.
    missingId: {
      id = R.id.addNomineeQuestionTV;
      AppCompatTextView addNomineeQuestionTV = ViewBindings.findChildViewById(rootView, id);
      if (addNomineeQuestionTV == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.errorForNomineePercentageTV;
      AppCompatTextView errorForNomineePercentageTV = ViewBindings.findChildViewById(rootView, id);
      if (errorForNomineePercentageTV == null) {
        break missingId;
      }

      id = R.id.etRequestType;
      AutoCompleteTextView etRequestType = ViewBindings.findChildViewById(rootView, id);
      if (etRequestType == null) {
        break missingId;
      }

      // Groups are looked up like any other child, so a layout without these IDs fails binding
      // even though Groups draw nothing.
      id = R.id.groupAddNominee;
      Group groupAddNominee = ViewBindings.findChildViewById(rootView, id);
      if (groupAddNominee == null) {
        break missingId;
      }

      id = R.id.groupAddNomineeRadio;
      Group groupAddNomineeRadio = ViewBindings.findChildViewById(rootView, id);
      if (groupAddNomineeRadio == null) {
        break missingId;
      }

      id = R.id.groupAllForms;
      Group groupAllForms = ViewBindings.findChildViewById(rootView, id);
      if (groupAllForms == null) {
        break missingId;
      }

      id = R.id.groupRequestType;
      Group groupRequestType = ViewBindings.findChildViewById(rootView, id);
      if (groupRequestType == null) {
        break missingId;
      }

      id = R.id.hzTable;
      CardView hzTable = ViewBindings.findChildViewById(rootView, id);
      if (hzTable == null) {
        break missingId;
      }

      // The ID used is the one on the include tag, which replaces the included layout's own root
      // ID when the layout is inflated.
      id = R.id.includeNomineeNginPerson;
      View includeNomineeNginPerson = ViewBindings.findChildViewById(rootView, id);
      if (includeNomineeNginPerson == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a view missing inside this include
      // throws from here, with that include's missing ID, even if noRadio or later views are also
      // absent.
      LayoutNomineeNginPersonBinding bindingIncludeNomineeNginPerson = LayoutNomineeNginPersonBinding.bind(includeNomineeNginPerson);

      id = R.id.includeNomineeOpusPerson;
      View includeNomineeOpusPerson = ViewBindings.findChildViewById(rootView, id);
      if (includeNomineeOpusPerson == null) {
        break missingId;
      }
      LayoutNomineeOpusPersonBinding bindingIncludeNomineeOpusPerson = LayoutNomineeOpusPersonBinding.bind(includeNomineeOpusPerson);

      id = R.id.includePolicy;
      View includePolicy = ViewBindings.findChildViewById(rootView, id);
      if (includePolicy == null) {
        break missingId;
      }
      // Same two-step pattern: find the include root, then let its binding resolve the inner
      // views.
      PolicySelectionWithPolicyIconLayoutNewBinding bindingIncludePolicy = PolicySelectionWithPolicyIconLayoutNewBinding.bind(includePolicy);

      id = R.id.includeTable;
      View includeTable = ViewBindings.findChildViewById(rootView, id);
      if (includeTable == null) {
        break missingId;
      }
      // Wraps the table include; hzTable above is a separate CardView found by its own ID.
      ListOfMultipleColumnsLayoutBinding bindingIncludeTable = ListOfMultipleColumnsLayoutBinding.bind(includeTable);

      id = R.id.noRadio;
      AppCompatRadioButton noRadio = ViewBindings.findChildViewById(rootView, id);
      if (noRadio == null) {
        break missingId;
      }

      id = R.id.policyListScrollView;
      HorizontalScrollView policyListScrollView = ViewBindings.findChildViewById(rootView, id);
      if (policyListScrollView == null) {
        break missingId;
      }

      id = R.id.radioGroupNominee;
      RadioGroup radioGroupNominee = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupNominee == null) {
        break missingId;
      }

      // Cannot fail, so there is no null check here; id still holds R.id.radioGroupNominee, but no
      // break can follow before it is reassigned.
      NestedScrollView scrollViewLayout = (NestedScrollView) rootView;

      // Lookups resume after the root step; as an example, if includePolicy and tilRequestType
      // were both missing, only includePolicy would be reported, since it comes first.
      id = R.id.tilRequestType;
      TextInputLayout tilRequestType = ViewBindings.findChildViewById(rootView, id);
      if (tilRequestType == null) {
        break missingId;
      }

      id = R.id.tilRequestTypeTv;
      TextInputLayout tilRequestTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (tilRequestTypeTv == null) {
        break missingId;
      }

      id = R.id.totalSharePercentageTV;
      AppCompatTextView totalSharePercentageTV = ViewBindings.findChildViewById(rootView, id);
      if (totalSharePercentageTV == null) {
        break missingId;
      }

      id = R.id.tvCurrentNomination;
      AppCompatTextView tvCurrentNomination = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentNomination == null) {
        break missingId;
      }

      id = R.id.yesRadio;
      AppCompatRadioButton yesRadio = ViewBindings.findChildViewById(rootView, id);
      if (yesRadio == null) {
        break missingId;
      }

      // Reached only when all lookups and nested binds succeed; the cast needs the root to be a
      // NestedScrollView.
      return new NomineeChange1FragmentBinding((NestedScrollView) rootView, addNomineeQuestionTV,
          btnSubmit, errorForNomineePercentageTV, etRequestType, groupAddNominee,
          groupAddNomineeRadio, groupAllForms, groupRequestType, hzTable,
          bindingIncludeNomineeNginPerson, bindingIncludeNomineeOpusPerson, bindingIncludePolicy,
          bindingIncludeTable, noRadio, policyListScrollView, radioGroupNominee, scrollViewLayout,
          tilRequestType, tilRequestTypeTv, totalSharePercentageTV, tvCurrentNomination, yesRadio);
    }
    // Only direct lookups in this method reach here; nested bind failures throw from inside those
    // binds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
