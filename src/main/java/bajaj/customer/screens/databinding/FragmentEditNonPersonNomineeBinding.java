/*
 * Holds typed references to the views with ids in the fragment_edit_non_person_nominee layout, so
 * callers reach its text fields, radio buttons, layouts and submit button without their own
 * findViewById calls. Callers get an instance either through inflate, which inflates the layout
 * and passes the resulting root to bind, or by calling bind directly on a view already inflated
 * from this layout. bind resolves each id in turn and either builds the instance through the
 * private constructor or throws, naming the first id it could not find. Every field is final and
 * assigned once, so a binding keeps pointing at the view tree it was bound to.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The constructor is private and only bind calls it, after checking each lookup, so holding an
 * instance means all twenty-one public fields were found and are non-null.
 */
public final class FragmentEditNonPersonNomineeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind stores the very view it was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText PANumberTV;

  @NonNull
  public final LinearLayoutCompat addNomineeDetailsLayout;

  @NonNull
  public final TextInputLayout benefitPercentageNonPersonTIL;

  @NonNull
  public final TextInputEditText benefitPercentageNonPersonTV;

  @NonNull
  public final AppCompatButton buttonSubmit;

  @NonNull
  public final TextInputEditText companyNameET;

  @NonNull
  public final TextInputLayout companyNameTIL;

  @NonNull
  public final TextInputEditText contactNameET;

  @NonNull
  public final TextInputLayout contactNameTIL;

  @NonNull
  public final TextInputLayout dateOfIncorpTIL;

  @NonNull
  public final TextInputEditText gstnET;

  @NonNull
  public final TextInputLayout gstnTIL;

  @NonNull
  public final TextInputEditText incorporationDateTV;

  @NonNull
  public final AppCompatRadioButton noContactRadio;

  @NonNull
  public final LinearLayoutCompat nonPersonScenarioLayout;

  @NonNull
  public final TextInputLayout panTIL;

  @NonNull
  public final RadioGroup radioGroupCompanyContact;

  @NonNull
  public final NestedScrollView scrollViewLayout;

  /**
   * Holds only the view; any list of suggestions must come from an adapter that the caller sets.
   */
  @NonNull
  public final AutoCompleteTextView selectCompanyType;

  @NonNull
  public final TextInputLayout tilCompanyType;

  @NonNull
  public final AppCompatRadioButton yesContactRadio;

  private FragmentEditNonPersonNomineeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText PANumberTV, @NonNull LinearLayoutCompat addNomineeDetailsLayout,
      @NonNull TextInputLayout benefitPercentageNonPersonTIL,
      @NonNull TextInputEditText benefitPercentageNonPersonTV,
      @NonNull AppCompatButton buttonSubmit, @NonNull TextInputEditText companyNameET,
      @NonNull TextInputLayout companyNameTIL, @NonNull TextInputEditText contactNameET,
      @NonNull TextInputLayout contactNameTIL, @NonNull TextInputLayout dateOfIncorpTIL,
      @NonNull TextInputEditText gstnET, @NonNull TextInputLayout gstnTIL,
      @NonNull TextInputEditText incorporationDateTV,
      @NonNull AppCompatRadioButton noContactRadio,
      @NonNull LinearLayoutCompat nonPersonScenarioLayout, @NonNull TextInputLayout panTIL,
      @NonNull RadioGroup radioGroupCompanyContact, @NonNull NestedScrollView scrollViewLayout,
      @NonNull AutoCompleteTextView selectCompanyType, @NonNull TextInputLayout tilCompanyType,
      @NonNull AppCompatRadioButton yesContactRadio) {
    this.rootView = rootView;
    this.PANumberTV = PANumberTV;
    this.addNomineeDetailsLayout = addNomineeDetailsLayout;
    this.benefitPercentageNonPersonTIL = benefitPercentageNonPersonTIL;
    this.benefitPercentageNonPersonTV = benefitPercentageNonPersonTV;
    this.buttonSubmit = buttonSubmit;
    this.companyNameET = companyNameET;
    this.companyNameTIL = companyNameTIL;
    this.contactNameET = contactNameET;
    this.contactNameTIL = contactNameTIL;
    this.dateOfIncorpTIL = dateOfIncorpTIL;
    this.gstnET = gstnET;
    this.gstnTIL = gstnTIL;
    this.incorporationDateTV = incorporationDateTV;
    this.noContactRadio = noContactRadio;
    this.nonPersonScenarioLayout = nonPersonScenarioLayout;
    this.panTIL = panTIL;
    this.radioGroupCompanyContact = radioGroupCompanyContact;
    this.scrollViewLayout = scrollViewLayout;
    this.selectCompanyType = selectCompanyType;
    this.tilCompanyType = tilCompanyType;
    this.yesContactRadio = yesContactRadio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditNonPersonNomineeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere; the caller must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditNonPersonNomineeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater.inflate returns the parent rather than the
    // inflated view when it attaches; adding the view by hand keeps root pointing at the layout's
    // own top view, which bind needs.
    View root = inflater.inflate(R.layout.fragment_edit_non_person_nominee, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if it throws, the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEditNonPersonNomineeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // The block is left normally only through the return at its end; every break lands on the
    // error code after it, with id still holding the failing id.
    missingId: {
      id = R.id.PANumberTV;
      // The result type comes from the local variable, so a view of another class under this id
      // fails with ClassCastException instead of reaching the null check.
      TextInputEditText PANumberTV = ViewBindings.findChildViewById(rootView, id);
      if (PANumberTV == null) {
        break missingId;
      }

      id = R.id.addNomineeDetailsLayout;
      LinearLayoutCompat addNomineeDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addNomineeDetailsLayout == null) {
        break missingId;
      }

      id = R.id.benefitPercentageNonPersonTIL;
      TextInputLayout benefitPercentageNonPersonTIL = ViewBindings.findChildViewById(rootView, id);
      if (benefitPercentageNonPersonTIL == null) {
        break missingId;
      }

      id = R.id.benefitPercentageNonPersonTV;
      TextInputEditText benefitPercentageNonPersonTV = ViewBindings.findChildViewById(rootView, id);
      if (benefitPercentageNonPersonTV == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      AppCompatButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.companyNameET;
      TextInputEditText companyNameET = ViewBindings.findChildViewById(rootView, id);
      if (companyNameET == null) {
        break missingId;
      }

      id = R.id.companyNameTIL;
      TextInputLayout companyNameTIL = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTIL == null) {
        break missingId;
      }

      id = R.id.contactNameET;
      TextInputEditText contactNameET = ViewBindings.findChildViewById(rootView, id);
      if (contactNameET == null) {
        break missingId;
      }

      id = R.id.contactNameTIL;
      TextInputLayout contactNameTIL = ViewBindings.findChildViewById(rootView, id);
      if (contactNameTIL == null) {
        break missingId;
      }

      id = R.id.dateOfIncorpTIL;
      TextInputLayout dateOfIncorpTIL = ViewBindings.findChildViewById(rootView, id);
      if (dateOfIncorpTIL == null) {
        break missingId;
      }

      id = R.id.gstnET;
      TextInputEditText gstnET = ViewBindings.findChildViewById(rootView, id);
      if (gstnET == null) {
        break missingId;
      }

      id = R.id.gstnTIL;
      TextInputLayout gstnTIL = ViewBindings.findChildViewById(rootView, id);
      if (gstnTIL == null) {
        break missingId;
      }

      id = R.id.incorporationDateTV;
      TextInputEditText incorporationDateTV = ViewBindings.findChildViewById(rootView, id);
      if (incorporationDateTV == null) {
        break missingId;
      }

      id = R.id.noContactRadio;
      AppCompatRadioButton noContactRadio = ViewBindings.findChildViewById(rootView, id);
      if (noContactRadio == null) {
        break missingId;
      }

      id = R.id.nonPersonScenarioLayout;
      LinearLayoutCompat nonPersonScenarioLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonPersonScenarioLayout == null) {
        break missingId;
      }

      id = R.id.panTIL;
      TextInputLayout panTIL = ViewBindings.findChildViewById(rootView, id);
      if (panTIL == null) {
        break missingId;
      }

      id = R.id.radioGroupCompanyContact;
      RadioGroup radioGroupCompanyContact = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupCompanyContact == null) {
        break missingId;
      }

      id = R.id.scrollViewLayout;
      NestedScrollView scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLayout == null) {
        break missingId;
      }

      id = R.id.selectCompanyType;
      AutoCompleteTextView selectCompanyType = ViewBindings.findChildViewById(rootView, id);
      if (selectCompanyType == null) {
        break missingId;
      }

      id = R.id.tilCompanyType;
      TextInputLayout tilCompanyType = ViewBindings.findChildViewById(rootView, id);
      if (tilCompanyType == null) {
        break missingId;
      }

      id = R.id.yesContactRadio;
      AppCompatRadioButton yesContactRadio = ViewBindings.findChildViewById(rootView, id);
      if (yesContactRadio == null) {
        break missingId;
      }

      // The cast runs only after all twenty-one lookups pass and assumes the bound view is the
      // layout's ConstraintLayout root.
      return new FragmentEditNonPersonNomineeBinding((ConstraintLayout) rootView, PANumberTV,
          addNomineeDetailsLayout, benefitPercentageNonPersonTIL, benefitPercentageNonPersonTV,
          buttonSubmit, companyNameET, companyNameTIL, contactNameET, contactNameTIL,
          dateOfIncorpTIL, gstnET, gstnTIL, incorporationDateTV, noContactRadio,
          nonPersonScenarioLayout, panTIL, radioGroupCompanyContact, scrollViewLayout,
          selectCompanyType, tilCompanyType, yesContactRadio);
    }
    // Example: if gstnTIL is the first id not found, id equals R.id.gstnTIL here and
    // getResourceName yields a name of the form package:id/gstnTIL, which becomes the end of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers of bind and inflate never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
