/*
 * Connects the fragment_nominee_change layout to typed fields, so callers reach its views without
 * repeated lookups. Either inflate method builds the view tree and hands its root to bind. bind
 * finds every required child by id in a fixed order, wraps included sub-layouts in their own
 * binding objects, and only then calls the private constructor. If any lookup comes back null,
 * bind stops at that id and throws a NullPointerException naming it, so a binding never exists
 * with a null field. After construction the fields never change, and getRoot exposes the root
 * ConstraintLayout.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements the ViewBinding contract by returning the inflated root from getRoot. The constructor
 * is private, so instances come only from the static inflate and bind methods. Every field is
 * final and assigned once. Holding an instance keeps each referenced view reachable for as long as
 * the instance itself is.
 */
public final class FragmentNomineeChangeBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout. It is the very view passed to bind, cast once
   * there, and getRoot is the only way to reach it from outside.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText PANumberTV;

  @NonNull
  public final LinearLayoutCompat addNomineeDetailsLayout;

  @NonNull
  public final AppCompatTextView addNomineeQuestionTV;

  /**
   * Not a View but a nested binding built from the included layout's root. Reach that layout's
   * children through this object's own fields.
   */
  @NonNull
  public final LayoutAppointeeDetailsBinding appointeeDetailsAddLayout;

  /**
   * The TextInputLayout and its TextInputEditText are separate fields. Error text and hints are
   * set on the layout, while typed text is read from the edit text.
   */
  @NonNull
  public final TextInputLayout benefitPercentageNonPersonTIL;

  @NonNull
  public final TextInputEditText benefitPercentageNonPersonTV;

  @NonNull
  public final AppCompatButton buttonConfirmNominee;

  @NonNull
  public final TextInputEditText companyNameET;

  @NonNull
  public final TextInputLayout companyNameTIL;

  @NonNull
  public final TextInputEditText contactNameET;

  @NonNull
  public final TextInputLayout contactNameTIL;

  @NonNull
  public final TextInputEditText currentDOBText;

  @NonNull
  public final AppCompatTextView currentNominationTV;

  @NonNull
  public final TextInputLayout dateOfIncorpTIL;

  @NonNull
  public final TextInputLayout dobTIL;

  @NonNull
  public final ConstraintLayout emailAndIDProofTVLayout;

  @NonNull
  public final AppCompatTextView errorForNomineePercentageTV;

  @NonNull
  public final TextInputEditText etBenefitPercentage;

  @NonNull
  public final TextInputEditText etDocNo;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etMiddleName;

  /**
   * etNomineeType and selectNomineeType are two AutoCompleteTextView fields bound from two
   * distinct ids, so they are different view objects. Text set on one does not appear in the
   * other.
   */
  @NonNull
  public final AutoCompleteTextView etNomineeType;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etSuffix;

  @NonNull
  public final TextInputLayout fNameAddEditText;

  @NonNull
  public final TextInputEditText fNameET;

  @NonNull
  public final TextInputLayout frmDocType;

  @NonNull
  public final TextInputLayout frmGender;

  @NonNull
  public final TextInputEditText gstnET;

  @NonNull
  public final TextInputLayout gstnTIL;

  /**
   * hzTable is a CardView looked up by its own id and is a field apart from the includeTable
   * nested binding.
   */
  @NonNull
  public final CardView hzTable;

  @NonNull
  public final TextInputLayout idProofDocNumTV;

  /**
   * includeDocs through includeTable are nested bindings too. Each is created by the matching
   * class's bind call on the included root view, right after that view was found.
   */
  @NonNull
  public final UploadDocumentCardBinding includeDocs;

  @NonNull
  public final LayoutNomineeOpusBinding includePersonOpus;

  @NonNull
  public final PolicySelectionWithPolicyIconLayoutNewBinding includePolicy;

  @NonNull
  public final LayoutSaveSubmitBinding includeSave;

  @NonNull
  public final ListOfMultipleColumnsLayoutBinding includeTable;

  @NonNull
  public final TextInputEditText incorporationDateTV;

  @NonNull
  public final TextInputLayout lNameAddEditText;

  @NonNull
  public final TextInputLayout mNameAddEditText;

  /**
   * Radio buttons and the RadioGroup fields radioGroupCompanyContact and radioGroupNominee are
   * each looked up independently by id. The binding does not record which button belongs to which
   * group.
   */
  @NonNull
  public final AppCompatRadioButton noContactRadio;

  @NonNull
  public final AppCompatRadioButton noRadio;

  @NonNull
  public final AppCompatTextView nomineeDetailsTV;

  @NonNull
  public final TextInputLayout nomineePhoneTV;

  @NonNull
  public final LinearLayoutCompat nonPersonScenarioLayout;

  @NonNull
  public final TextInputLayout panTIL;

  @NonNull
  public final LinearLayoutCompat personScenarioLayout;

  @NonNull
  public final TextInputEditText placeOfBirthET;

  @NonNull
  public final TextInputLayout placeOfBirthTIL;

  @NonNull
  public final HorizontalScrollView policyListScrollView;

  @NonNull
  public final RadioGroup radioGroupCompanyContact;

  @NonNull
  public final RadioGroup radioGroupNominee;

  @NonNull
  public final TextInputLayout salutationFrameLayout;

  @NonNull
  public final NestedScrollView scrollViewLayout;

  @NonNull
  public final AutoCompleteTextView selectCitizenship;

  @NonNull
  public final AutoCompleteTextView selectCompanyType;

  @NonNull
  public final AutoCompleteTextView selectCountry;

  @NonNull
  public final AutoCompleteTextView selectGender;

  @NonNull
  public final AutoCompleteTextView selectIDProofDocType;

  @NonNull
  public final AutoCompleteTextView selectNationality;

  @NonNull
  public final AutoCompleteTextView selectNomineeType;

  @NonNull
  public final TextInputLayout selectNomineeTypeFL;

  @NonNull
  public final AutoCompleteTextView selectRelationshipToInsured;

  @NonNull
  public final AutoCompleteTextView selectSalutation;

  @NonNull
  public final TextInputLayout suffixAddEditText;

  @NonNull
  public final AppCompatTextView supportDocsTV;

  @NonNull
  public final TextInputLayout tilBenefitPercentage;

  @NonNull
  public final TextInputLayout tilCompanyType;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilNomineeType;

  @NonNull
  public final TextInputLayout tilRelationToInsured;

  @NonNull
  public final AppCompatTextView totalSharePercentageTV;

  @NonNull
  public final TextInputLayout typeOfNominationTV;

  @NonNull
  public final LinearLayoutCompat uploadDocsLayout;

  @NonNull
  public final AppCompatRadioButton yesContactRadio;

  @NonNull
  public final AppCompatRadioButton yesRadio;

  /**
   * Reached only from bind, after all lookups succeeded, so each argument is non-null. Arguments
   * are positional and many share a type. Swapping two TextInputLayout or TextInputEditText
   * arguments in the call would still compile and would silently bind the wrong views.
   */
  private FragmentNomineeChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText PANumberTV, @NonNull LinearLayoutCompat addNomineeDetailsLayout,
      @NonNull AppCompatTextView addNomineeQuestionTV,
      @NonNull LayoutAppointeeDetailsBinding appointeeDetailsAddLayout,
      @NonNull TextInputLayout benefitPercentageNonPersonTIL,
      @NonNull TextInputEditText benefitPercentageNonPersonTV,
      @NonNull AppCompatButton buttonConfirmNominee, @NonNull TextInputEditText companyNameET,
      @NonNull TextInputLayout companyNameTIL, @NonNull TextInputEditText contactNameET,
      @NonNull TextInputLayout contactNameTIL, @NonNull TextInputEditText currentDOBText,
      @NonNull AppCompatTextView currentNominationTV, @NonNull TextInputLayout dateOfIncorpTIL,
      @NonNull TextInputLayout dobTIL, @NonNull ConstraintLayout emailAndIDProofTVLayout,
      @NonNull AppCompatTextView errorForNomineePercentageTV,
      @NonNull TextInputEditText etBenefitPercentage, @NonNull TextInputEditText etDocNo,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etLastName,
      @NonNull TextInputEditText etMiddleName, @NonNull AutoCompleteTextView etNomineeType,
      @NonNull TextInputEditText etPhone, @NonNull TextInputEditText etSuffix,
      @NonNull TextInputLayout fNameAddEditText, @NonNull TextInputEditText fNameET,
      @NonNull TextInputLayout frmDocType, @NonNull TextInputLayout frmGender,
      @NonNull TextInputEditText gstnET, @NonNull TextInputLayout gstnTIL,
      @NonNull CardView hzTable, @NonNull TextInputLayout idProofDocNumTV,
      @NonNull UploadDocumentCardBinding includeDocs,
      @NonNull LayoutNomineeOpusBinding includePersonOpus,
      @NonNull PolicySelectionWithPolicyIconLayoutNewBinding includePolicy,
      @NonNull LayoutSaveSubmitBinding includeSave,
      @NonNull ListOfMultipleColumnsLayoutBinding includeTable,
      @NonNull TextInputEditText incorporationDateTV, @NonNull TextInputLayout lNameAddEditText,
      @NonNull TextInputLayout mNameAddEditText, @NonNull AppCompatRadioButton noContactRadio,
      @NonNull AppCompatRadioButton noRadio, @NonNull AppCompatTextView nomineeDetailsTV,
      @NonNull TextInputLayout nomineePhoneTV,
      @NonNull LinearLayoutCompat nonPersonScenarioLayout, @NonNull TextInputLayout panTIL,
      @NonNull LinearLayoutCompat personScenarioLayout, @NonNull TextInputEditText placeOfBirthET,
      @NonNull TextInputLayout placeOfBirthTIL, @NonNull HorizontalScrollView policyListScrollView,
      @NonNull RadioGroup radioGroupCompanyContact, @NonNull RadioGroup radioGroupNominee,
      @NonNull TextInputLayout salutationFrameLayout,
      @NonNull NestedScrollView scrollViewLayout,
      @NonNull AutoCompleteTextView selectCitizenship,
      @NonNull AutoCompleteTextView selectCompanyType,
      @NonNull AutoCompleteTextView selectCountry,
      @NonNull AutoCompleteTextView selectGender,
      @NonNull AutoCompleteTextView selectIDProofDocType,
      @NonNull AutoCompleteTextView selectNationality,
      @NonNull AutoCompleteTextView selectNomineeType,
      @NonNull TextInputLayout selectNomineeTypeFL,
      @NonNull AutoCompleteTextView selectRelationshipToInsured,
      @NonNull AutoCompleteTextView selectSalutation, @NonNull TextInputLayout suffixAddEditText,
      @NonNull AppCompatTextView supportDocsTV, @NonNull TextInputLayout tilBenefitPercentage,
      @NonNull TextInputLayout tilCompanyType, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilNomineeType, @NonNull TextInputLayout tilRelationToInsured,
      @NonNull AppCompatTextView totalSharePercentageTV,
      @NonNull TextInputLayout typeOfNominationTV, @NonNull LinearLayoutCompat uploadDocsLayout,
      @NonNull AppCompatRadioButton yesContactRadio, @NonNull AppCompatRadioButton yesRadio) {
    // Each parameter is stored once in the field of the same name. The order of these assignments
    // has no effect, since none reads another field.
    this.rootView = rootView;
    this.PANumberTV = PANumberTV;
    this.addNomineeDetailsLayout = addNomineeDetailsLayout;
    this.addNomineeQuestionTV = addNomineeQuestionTV;
    this.appointeeDetailsAddLayout = appointeeDetailsAddLayout;
    this.benefitPercentageNonPersonTIL = benefitPercentageNonPersonTIL;
    this.benefitPercentageNonPersonTV = benefitPercentageNonPersonTV;
    this.buttonConfirmNominee = buttonConfirmNominee;
    this.companyNameET = companyNameET;
    this.companyNameTIL = companyNameTIL;
    this.contactNameET = contactNameET;
    this.contactNameTIL = contactNameTIL;
    this.currentDOBText = currentDOBText;
    this.currentNominationTV = currentNominationTV;
    this.dateOfIncorpTIL = dateOfIncorpTIL;
    this.dobTIL = dobTIL;
    this.emailAndIDProofTVLayout = emailAndIDProofTVLayout;
    this.errorForNomineePercentageTV = errorForNomineePercentageTV;
    this.etBenefitPercentage = etBenefitPercentage;
    this.etDocNo = etDocNo;
    this.etEmail = etEmail;
    this.etLastName = etLastName;
    this.etMiddleName = etMiddleName;
    this.etNomineeType = etNomineeType;
    this.etPhone = etPhone;
    this.etSuffix = etSuffix;
    this.fNameAddEditText = fNameAddEditText;
    this.fNameET = fNameET;
    this.frmDocType = frmDocType;
    this.frmGender = frmGender;
    this.gstnET = gstnET;
    this.gstnTIL = gstnTIL;
    this.hzTable = hzTable;
    this.idProofDocNumTV = idProofDocNumTV;
    this.includeDocs = includeDocs;
    this.includePersonOpus = includePersonOpus;
    this.includePolicy = includePolicy;
    this.includeSave = includeSave;
    this.includeTable = includeTable;
    this.incorporationDateTV = incorporationDateTV;
    this.lNameAddEditText = lNameAddEditText;
    this.mNameAddEditText = mNameAddEditText;
    this.noContactRadio = noContactRadio;
    this.noRadio = noRadio;
    this.nomineeDetailsTV = nomineeDetailsTV;
    this.nomineePhoneTV = nomineePhoneTV;
    this.nonPersonScenarioLayout = nonPersonScenarioLayout;
    this.panTIL = panTIL;
    this.personScenarioLayout = personScenarioLayout;
    this.placeOfBirthET = placeOfBirthET;
    this.placeOfBirthTIL = placeOfBirthTIL;
    this.policyListScrollView = policyListScrollView;
    this.radioGroupCompanyContact = radioGroupCompanyContact;
    this.radioGroupNominee = radioGroupNominee;
    this.salutationFrameLayout = salutationFrameLayout;
    this.scrollViewLayout = scrollViewLayout;
    this.selectCitizenship = selectCitizenship;
    this.selectCompanyType = selectCompanyType;
    this.selectCountry = selectCountry;
    this.selectGender = selectGender;
    this.selectIDProofDocType = selectIDProofDocType;
    this.selectNationality = selectNationality;
    this.selectNomineeType = selectNomineeType;
    this.selectNomineeTypeFL = selectNomineeTypeFL;
    this.selectRelationshipToInsured = selectRelationshipToInsured;
    this.selectSalutation = selectSalutation;
    this.suffixAddEditText = suffixAddEditText;
    this.supportDocsTV = supportDocsTV;
    this.tilBenefitPercentage = tilBenefitPercentage;
    this.tilCompanyType = tilCompanyType;
    this.tilEmail = tilEmail;
    this.tilNomineeType = tilNomineeType;
    this.tilRelationToInsured = tilRelationToInsured;
    this.totalSharePercentageTV = totalSharePercentageTV;
    this.typeOfNominationTV = typeOfNominationTV;
    this.uploadDocsLayout = uploadDocsLayout;
    this.yesContactRadio = yesContactRadio;
    this.yesRadio = yesRadio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on every call: the view that was passed to bind.
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the caller must add
   * getRoot to a container itself. With no parent the inflater has no ViewGroup to make layout
   * params from, so the root's layout_ attributes are not applied at this point.
   */
  @NonNull
  public static FragmentNomineeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false alongside the null parent keeps the three-argument form off its addView
    // branch, which would otherwise dereference null.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; otherwise parent.addView throws
   * NullPointerException after inflation has already run. With attachToParent false, a parent may
   * still be given so that its layout params apply to the root without the root being added.
   */
  @NonNull
  public static FragmentNomineeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root instead of
    // parent. bind needs that root, because it casts it to ConstraintLayout and searches below it.
    // Attaching, if requested, happens on the next line instead.
    View root = inflater.inflate(R.layout.fragment_nominee_change, parent, false);
    // Adds the root as the last child of parent. This runs before bind, so if bind then throws,
    // the root stays inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind reaches the caller unchanged, since nothing here catches it.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: a ConstraintLayout holding every id looked up below.
   * Lookups run one at a time in the order written, and the binding is built only after the last
   * one passes. Example: if both etEmail and yesRadio are missing, the etEmail lookup fails first,
   * so the error names etEmail and yesRadio is never looked up.
   */
  @NonNull
  public static FragmentNomineeChangeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    // A labeled block. break missingId jumps past the closing brace with id still holding the id
    // that failed. The only normal way out of the block is the return at its end.
    missingId: {
      // id is set before each lookup, never after, so when a null check breaks out it names the
      // view that was just searched for.
      id = R.id.PANumberTV;
      // findChildViewById searches below rootView for the id and yields null when nothing matches.
      // Its generic return type lets the result be assigned without a written cast. A view that
      // has this id but another class therefore fails here with ClassCastException, not with a
      // null.
      TextInputEditText PANumberTV = ViewBindings.findChildViewById(rootView, id);
      // A null result leaves the block at once, and every later lookup is skipped.
      if (PANumberTV == null) {
        break missingId;
      }

      id = R.id.addNomineeDetailsLayout;
      LinearLayoutCompat addNomineeDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addNomineeDetailsLayout == null) {
        break missingId;
      }

      id = R.id.addNomineeQuestionTV;
      AppCompatTextView addNomineeQuestionTV = ViewBindings.findChildViewById(rootView, id);
      if (addNomineeQuestionTV == null) {
        break missingId;
      }

      id = R.id.appointeeDetailsAddLayout;
      // The include's root is fetched as a plain View and null-checked like any other lookup
      // before it is wrapped.
      View appointeeDetailsAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (appointeeDetailsAddLayout == null) {
        break missingId;
      }
      // Runs the nested class's bind on the included root right away, before any later lookup
      // here. If that call throws, the exception leaves this method as is, and the missing-id
      // message below is never built.
      LayoutAppointeeDetailsBinding binding_appointeeDetailsAddLayout = LayoutAppointeeDetailsBinding.bind(appointeeDetailsAddLayout);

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

      id = R.id.buttonConfirmNominee;
      AppCompatButton buttonConfirmNominee = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmNominee == null) {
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

      id = R.id.currentDOBText;
      TextInputEditText currentDOBText = ViewBindings.findChildViewById(rootView, id);
      if (currentDOBText == null) {
        break missingId;
      }

      id = R.id.currentNominationTV;
      AppCompatTextView currentNominationTV = ViewBindings.findChildViewById(rootView, id);
      if (currentNominationTV == null) {
        break missingId;
      }

      id = R.id.dateOfIncorpTIL;
      TextInputLayout dateOfIncorpTIL = ViewBindings.findChildViewById(rootView, id);
      if (dateOfIncorpTIL == null) {
        break missingId;
      }

      id = R.id.dobTIL;
      TextInputLayout dobTIL = ViewBindings.findChildViewById(rootView, id);
      if (dobTIL == null) {
        break missingId;
      }

      id = R.id.emailAndIDProofTVLayout;
      ConstraintLayout emailAndIDProofTVLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailAndIDProofTVLayout == null) {
        break missingId;
      }

      id = R.id.errorForNomineePercentageTV;
      AppCompatTextView errorForNomineePercentageTV = ViewBindings.findChildViewById(rootView, id);
      if (errorForNomineePercentageTV == null) {
        break missingId;
      }

      id = R.id.etBenefitPercentage;
      TextInputEditText etBenefitPercentage = ViewBindings.findChildViewById(rootView, id);
      if (etBenefitPercentage == null) {
        break missingId;
      }

      id = R.id.etDocNo;
      TextInputEditText etDocNo = ViewBindings.findChildViewById(rootView, id);
      if (etDocNo == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etMiddleName;
      TextInputEditText etMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (etMiddleName == null) {
        break missingId;
      }

      id = R.id.etNomineeType;
      AutoCompleteTextView etNomineeType = ViewBindings.findChildViewById(rootView, id);
      if (etNomineeType == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etSuffix;
      TextInputEditText etSuffix = ViewBindings.findChildViewById(rootView, id);
      if (etSuffix == null) {
        break missingId;
      }

      id = R.id.fNameAddEditText;
      TextInputLayout fNameAddEditText = ViewBindings.findChildViewById(rootView, id);
      if (fNameAddEditText == null) {
        break missingId;
      }

      id = R.id.fNameET;
      TextInputEditText fNameET = ViewBindings.findChildViewById(rootView, id);
      if (fNameET == null) {
        break missingId;
      }

      id = R.id.frmDocType;
      TextInputLayout frmDocType = ViewBindings.findChildViewById(rootView, id);
      if (frmDocType == null) {
        break missingId;
      }

      id = R.id.frmGender;
      TextInputLayout frmGender = ViewBindings.findChildViewById(rootView, id);
      if (frmGender == null) {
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

      id = R.id.hzTable;
      CardView hzTable = ViewBindings.findChildViewById(rootView, id);
      if (hzTable == null) {
        break missingId;
      }

      id = R.id.idProofDocNumTV;
      TextInputLayout idProofDocNumTV = ViewBindings.findChildViewById(rootView, id);
      if (idProofDocNumTV == null) {
        break missingId;
      }

      // Starts the run of five include lookups. Each follows the same two steps: a null-checked
      // View lookup, then the matching binding class's bind.
      id = R.id.includeDocs;
      View includeDocs = ViewBindings.findChildViewById(rootView, id);
      if (includeDocs == null) {
        break missingId;
      }
      // Receives the included view itself, not rootView. That View is not kept in any field of
      // this class; only the resulting binding is.
      UploadDocumentCardBinding binding_includeDocs = UploadDocumentCardBinding.bind(includeDocs);

      id = R.id.includePersonOpus;
      View includePersonOpus = ViewBindings.findChildViewById(rootView, id);
      if (includePersonOpus == null) {
        break missingId;
      }
      LayoutNomineeOpusBinding binding_includePersonOpus = LayoutNomineeOpusBinding.bind(includePersonOpus);

      id = R.id.includePolicy;
      View includePolicy = ViewBindings.findChildViewById(rootView, id);
      if (includePolicy == null) {
        break missingId;
      }
      PolicySelectionWithPolicyIconLayoutNewBinding binding_includePolicy = PolicySelectionWithPolicyIconLayoutNewBinding.bind(includePolicy);

      id = R.id.includeSave;
      View includeSave = ViewBindings.findChildViewById(rootView, id);
      if (includeSave == null) {
        break missingId;
      }
      LayoutSaveSubmitBinding binding_includeSave = LayoutSaveSubmitBinding.bind(includeSave);

      id = R.id.includeTable;
      View includeTable = ViewBindings.findChildViewById(rootView, id);
      if (includeTable == null) {
        break missingId;
      }
      // The last nested binding. It is built before incorporationDateTV is looked up, so its bind
      // work is already done, and then dropped along with everything else, if a later lookup
      // fails.
      ListOfMultipleColumnsLayoutBinding binding_includeTable = ListOfMultipleColumnsLayoutBinding.bind(includeTable);

      id = R.id.incorporationDateTV;
      TextInputEditText incorporationDateTV = ViewBindings.findChildViewById(rootView, id);
      if (incorporationDateTV == null) {
        break missingId;
      }

      id = R.id.lNameAddEditText;
      TextInputLayout lNameAddEditText = ViewBindings.findChildViewById(rootView, id);
      if (lNameAddEditText == null) {
        break missingId;
      }

      id = R.id.mNameAddEditText;
      TextInputLayout mNameAddEditText = ViewBindings.findChildViewById(rootView, id);
      if (mNameAddEditText == null) {
        break missingId;
      }

      id = R.id.noContactRadio;
      AppCompatRadioButton noContactRadio = ViewBindings.findChildViewById(rootView, id);
      if (noContactRadio == null) {
        break missingId;
      }

      id = R.id.noRadio;
      AppCompatRadioButton noRadio = ViewBindings.findChildViewById(rootView, id);
      if (noRadio == null) {
        break missingId;
      }

      id = R.id.nomineeDetailsTV;
      AppCompatTextView nomineeDetailsTV = ViewBindings.findChildViewById(rootView, id);
      if (nomineeDetailsTV == null) {
        break missingId;
      }

      id = R.id.nomineePhoneTV;
      TextInputLayout nomineePhoneTV = ViewBindings.findChildViewById(rootView, id);
      if (nomineePhoneTV == null) {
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

      id = R.id.personScenarioLayout;
      LinearLayoutCompat personScenarioLayout = ViewBindings.findChildViewById(rootView, id);
      if (personScenarioLayout == null) {
        break missingId;
      }

      id = R.id.placeOfBirthET;
      TextInputEditText placeOfBirthET = ViewBindings.findChildViewById(rootView, id);
      if (placeOfBirthET == null) {
        break missingId;
      }

      id = R.id.placeOfBirthTIL;
      TextInputLayout placeOfBirthTIL = ViewBindings.findChildViewById(rootView, id);
      if (placeOfBirthTIL == null) {
        break missingId;
      }

      id = R.id.policyListScrollView;
      HorizontalScrollView policyListScrollView = ViewBindings.findChildViewById(rootView, id);
      if (policyListScrollView == null) {
        break missingId;
      }

      id = R.id.radioGroupCompanyContact;
      RadioGroup radioGroupCompanyContact = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupCompanyContact == null) {
        break missingId;
      }

      id = R.id.radioGroupNominee;
      RadioGroup radioGroupNominee = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupNominee == null) {
        break missingId;
      }

      id = R.id.salutationFrameLayout;
      TextInputLayout salutationFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (salutationFrameLayout == null) {
        break missingId;
      }

      id = R.id.scrollViewLayout;
      NestedScrollView scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLayout == null) {
        break missingId;
      }

      id = R.id.selectCitizenship;
      AutoCompleteTextView selectCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (selectCitizenship == null) {
        break missingId;
      }

      id = R.id.selectCompanyType;
      AutoCompleteTextView selectCompanyType = ViewBindings.findChildViewById(rootView, id);
      if (selectCompanyType == null) {
        break missingId;
      }

      id = R.id.selectCountry;
      AutoCompleteTextView selectCountry = ViewBindings.findChildViewById(rootView, id);
      if (selectCountry == null) {
        break missingId;
      }

      id = R.id.selectGender;
      AutoCompleteTextView selectGender = ViewBindings.findChildViewById(rootView, id);
      if (selectGender == null) {
        break missingId;
      }

      id = R.id.selectIDProofDocType;
      AutoCompleteTextView selectIDProofDocType = ViewBindings.findChildViewById(rootView, id);
      if (selectIDProofDocType == null) {
        break missingId;
      }

      id = R.id.selectNationality;
      AutoCompleteTextView selectNationality = ViewBindings.findChildViewById(rootView, id);
      if (selectNationality == null) {
        break missingId;
      }

      id = R.id.selectNomineeType;
      AutoCompleteTextView selectNomineeType = ViewBindings.findChildViewById(rootView, id);
      if (selectNomineeType == null) {
        break missingId;
      }

      // Found as a TextInputLayout, unlike selectNomineeType above, which is an
      // AutoCompleteTextView. The two ids name different views.
      id = R.id.selectNomineeTypeFL;
      TextInputLayout selectNomineeTypeFL = ViewBindings.findChildViewById(rootView, id);
      if (selectNomineeTypeFL == null) {
        break missingId;
      }

      id = R.id.selectRelationshipToInsured;
      AutoCompleteTextView selectRelationshipToInsured = ViewBindings.findChildViewById(rootView, id);
      if (selectRelationshipToInsured == null) {
        break missingId;
      }

      id = R.id.selectSalutation;
      AutoCompleteTextView selectSalutation = ViewBindings.findChildViewById(rootView, id);
      if (selectSalutation == null) {
        break missingId;
      }

      id = R.id.suffixAddEditText;
      TextInputLayout suffixAddEditText = ViewBindings.findChildViewById(rootView, id);
      if (suffixAddEditText == null) {
        break missingId;
      }

      id = R.id.supportDocsTV;
      AppCompatTextView supportDocsTV = ViewBindings.findChildViewById(rootView, id);
      if (supportDocsTV == null) {
        break missingId;
      }

      id = R.id.tilBenefitPercentage;
      TextInputLayout tilBenefitPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tilBenefitPercentage == null) {
        break missingId;
      }

      id = R.id.tilCompanyType;
      TextInputLayout tilCompanyType = ViewBindings.findChildViewById(rootView, id);
      if (tilCompanyType == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilNomineeType;
      TextInputLayout tilNomineeType = ViewBindings.findChildViewById(rootView, id);
      if (tilNomineeType == null) {
        break missingId;
      }

      id = R.id.tilRelationToInsured;
      TextInputLayout tilRelationToInsured = ViewBindings.findChildViewById(rootView, id);
      if (tilRelationToInsured == null) {
        break missingId;
      }

      id = R.id.totalSharePercentageTV;
      AppCompatTextView totalSharePercentageTV = ViewBindings.findChildViewById(rootView, id);
      if (totalSharePercentageTV == null) {
        break missingId;
      }

      id = R.id.typeOfNominationTV;
      TextInputLayout typeOfNominationTV = ViewBindings.findChildViewById(rootView, id);
      if (typeOfNominationTV == null) {
        break missingId;
      }

      id = R.id.uploadDocsLayout;
      LinearLayoutCompat uploadDocsLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocsLayout == null) {
        break missingId;
      }

      id = R.id.yesContactRadio;
      AppCompatRadioButton yesContactRadio = ViewBindings.findChildViewById(rootView, id);
      if (yesContactRadio == null) {
        break missingId;
      }

      // The final lookup. Once it passes, every required view has been found, and the constructor
      // call below receives no nulls.
      id = R.id.yesRadio;
      AppCompatRadioButton yesRadio = ViewBindings.findChildViewById(rootView, id);
      if (yesRadio == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout and throws ClassCastException otherwise.
      // Because it runs only after all lookups, a wrong root that still holds every id fails here.
      // Arguments follow the constructor's order exactly, with the five binding_ locals in the
      // slots typed as nested bindings.
      return new FragmentNomineeChangeBinding((ConstraintLayout) rootView, PANumberTV,
          addNomineeDetailsLayout, addNomineeQuestionTV, binding_appointeeDetailsAddLayout,
          benefitPercentageNonPersonTIL, benefitPercentageNonPersonTV, buttonConfirmNominee,
          companyNameET, companyNameTIL, contactNameET, contactNameTIL, currentDOBText,
          currentNominationTV, dateOfIncorpTIL, dobTIL, emailAndIDProofTVLayout,
          errorForNomineePercentageTV, etBenefitPercentage, etDocNo, etEmail, etLastName,
          etMiddleName, etNomineeType, etPhone, etSuffix, fNameAddEditText, fNameET, frmDocType,
          frmGender, gstnET, gstnTIL, hzTable, idProofDocNumTV, binding_includeDocs,
          binding_includePersonOpus, binding_includePolicy, binding_includeSave, binding_includeTable,
          incorporationDateTV, lNameAddEditText, mNameAddEditText, noContactRadio, noRadio,
          nomineeDetailsTV, nomineePhoneTV, nonPersonScenarioLayout, panTIL, personScenarioLayout,
          placeOfBirthET, placeOfBirthTIL, policyListScrollView, radioGroupCompanyContact,
          radioGroupNominee, salutationFrameLayout, scrollViewLayout, selectCitizenship,
          selectCompanyType, selectCountry, selectGender, selectIDProofDocType, selectNationality,
          selectNomineeType, selectNomineeTypeFL, selectRelationshipToInsured, selectSalutation,
          suffixAddEditText, supportDocsTV, tilBenefitPercentage, tilCompanyType, tilEmail,
          tilNomineeType, tilRelationToInsured, totalSharePercentageTV, typeOfNominationTV,
          uploadDocsLayout, yesContactRadio, yesRadio);
    }
    // Reached only through a break, so id is the one that failed. getResourceName turns it into a
    // package:type/entry string, for example one ending in :id/etEmail. If the id is unknown to
    // these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message is the fixed prefix followed by
    // that name. Callers can tell which view failed only by reading the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
