/*
 * Holds typed references to the views of the fragment_fatca_update layout, so callers do not
 * repeat ID lookups. Either inflate overload inflates that layout and hands its root to bind. bind
 * finds each child by ID, wraps the two included sub-layouts in their own binding objects, and
 * passes everything to the private constructor. All fields are final and set once, and bind throws
 * as soon as one required ID is absent instead of returning a partial binding. The root is a
 * NestedScrollView, exposed through getRoot.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentFatcaUpdateBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot; bind also stores this same
   * object in scrollViewLayout, so both names refer to one view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AutoCompleteTextView etBirthCountry;

  @NonNull
  public final AutoCompleteTextView etCitizenship;

  @NonNull
  public final AutoCompleteTextView etTaxPurpose;

  @NonNull
  public final TextInputEditText etTinNum;

  /**
   * Binding for an included sub-layout. bind locates the include's root by ID and passes it to
   * that binding type's own bind method, so callers reach the include's children through this
   * field rather than directly.
   */
  @NonNull
  public final InclideCountryResidenceAddressBinding includeCountryResidenceAddress;

  @NonNull
  public final UploadDocumentCardBinding includeDocsUploadCard;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbNoTaxPayer;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RadioButton rbYesTaxPayer;

  @NonNull
  public final RadioGroup rgTaxPayer;

  @NonNull
  public final RadioGroup rgUsPerson;

  @NonNull
  public final RecyclerView rvDocs;

  /**
   * Not looked up by ID: bind casts the root view itself to NestedScrollView, so this field always
   * equals getRoot().
   */
  @NonNull
  public final NestedScrollView scrollViewLayout;

  @NonNull
  public final TextInputLayout tilBirthCountry;

  @NonNull
  public final TextInputLayout tilCitizenship;

  @NonNull
  public final TextInputLayout tilTaxPurpose;

  @NonNull
  public final TextInputLayout tilTinNum;

  @NonNull
  public final AppCompatTextView tvSupportDocs;

  @NonNull
  public final AppCompatTextView tvTaxPayer;

  @NonNull
  public final AppCompatTextView tvUsPerson;

  private FragmentFatcaUpdateBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatButton btnSubmit,
      @NonNull AutoCompleteTextView etBirthCountry, @NonNull AutoCompleteTextView etCitizenship,
      @NonNull AutoCompleteTextView etTaxPurpose, @NonNull TextInputEditText etTinNum,
      @NonNull InclideCountryResidenceAddressBinding includeCountryResidenceAddress,
      @NonNull UploadDocumentCardBinding includeDocsUploadCard, @NonNull RadioButton rbNo,
      @NonNull RadioButton rbNoTaxPayer, @NonNull RadioButton rbYes,
      @NonNull RadioButton rbYesTaxPayer, @NonNull RadioGroup rgTaxPayer,
      @NonNull RadioGroup rgUsPerson, @NonNull RecyclerView rvDocs,
      @NonNull NestedScrollView scrollViewLayout, @NonNull TextInputLayout tilBirthCountry,
      @NonNull TextInputLayout tilCitizenship, @NonNull TextInputLayout tilTaxPurpose,
      @NonNull TextInputLayout tilTinNum, @NonNull AppCompatTextView tvSupportDocs,
      @NonNull AppCompatTextView tvTaxPayer, @NonNull AppCompatTextView tvUsPerson) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSubmit = btnSubmit;
    this.etBirthCountry = etBirthCountry;
    this.etCitizenship = etCitizenship;
    this.etTaxPurpose = etTaxPurpose;
    this.etTinNum = etTinNum;
    this.includeCountryResidenceAddress = includeCountryResidenceAddress;
    this.includeDocsUploadCard = includeDocsUploadCard;
    this.rbNo = rbNo;
    this.rbNoTaxPayer = rbNoTaxPayer;
    this.rbYes = rbYes;
    this.rbYesTaxPayer = rbYesTaxPayer;
    this.rgTaxPayer = rgTaxPayer;
    this.rgUsPerson = rgUsPerson;
    this.rvDocs = rvDocs;
    this.scrollViewLayout = scrollViewLayout;
    this.tilBirthCountry = tilBirthCountry;
    this.tilCitizenship = tilCitizenship;
    this.tilTaxPurpose = tilTaxPurpose;
    this.tilTinNum = tilTinNum;
    this.tvSupportDocs = tvSupportDocs;
    this.tvTaxPayer = tvTaxPayer;
    this.tvUsPerson = tvUsPerson;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFatcaUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFatcaUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is always left to the explicit addView below. Passing attachToParent true with a
    // null parent therefore makes that call throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fatca_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFatcaUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // Labelled block: if every lookup succeeds, control reaches the return. Any break jumps past
    // it to the throw with id still holding the failed ID, because id is assigned before each
    // lookup.
    missingId: {
      // Because the lookups run in this fixed order, when several views are absent the earliest
      // one is named; for example, if both etTaxPurpose and tilTinNum are missing, the message
      // names etTaxPurpose.
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etBirthCountry;
      AutoCompleteTextView etBirthCountry = ViewBindings.findChildViewById(rootView, id);
      if (etBirthCountry == null) {
        break missingId;
      }

      id = R.id.etCitizenship;
      AutoCompleteTextView etCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (etCitizenship == null) {
        break missingId;
      }

      id = R.id.etTaxPurpose;
      AutoCompleteTextView etTaxPurpose = ViewBindings.findChildViewById(rootView, id);
      if (etTaxPurpose == null) {
        break missingId;
      }

      id = R.id.etTinNum;
      TextInputEditText etTinNum = ViewBindings.findChildViewById(rootView, id);
      if (etTinNum == null) {
        break missingId;
      }

      id = R.id.includeCountryResidenceAddress;
      // The include is first found as a plain View, so a missing include is reported under its own
      // ID before any nested binding is built.
      View includeCountryResidenceAddress = ViewBindings.findChildViewById(rootView, id);
      if (includeCountryResidenceAddress == null) {
        break missingId;
      }
      // Children of the included layout are resolved by
      // InclideCountryResidenceAddressBinding.bind, so their IDs are not checked by this method's
      // id tracking.
      InclideCountryResidenceAddressBinding binding_includeCountryResidenceAddress = InclideCountryResidenceAddressBinding.bind(includeCountryResidenceAddress);

      id = R.id.includeDocsUploadCard;
      View includeDocsUploadCard = ViewBindings.findChildViewById(rootView, id);
      if (includeDocsUploadCard == null) {
        break missingId;
      }
      UploadDocumentCardBinding binding_includeDocsUploadCard = UploadDocumentCardBinding.bind(includeDocsUploadCard);

      id = R.id.rbNo;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rbNoTaxPayer;
      RadioButton rbNoTaxPayer = ViewBindings.findChildViewById(rootView, id);
      if (rbNoTaxPayer == null) {
        break missingId;
      }

      id = R.id.rbYes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.rbYesTaxPayer;
      RadioButton rbYesTaxPayer = ViewBindings.findChildViewById(rootView, id);
      if (rbYesTaxPayer == null) {
        break missingId;
      }

      id = R.id.rgTaxPayer;
      RadioGroup rgTaxPayer = ViewBindings.findChildViewById(rootView, id);
      if (rgTaxPayer == null) {
        break missingId;
      }

      id = R.id.rgUsPerson;
      RadioGroup rgUsPerson = ViewBindings.findChildViewById(rootView, id);
      if (rgUsPerson == null) {
        break missingId;
      }

      id = R.id.rvDocs;
      RecyclerView rvDocs = ViewBindings.findChildViewById(rootView, id);
      if (rvDocs == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and id is left unchanged. If the layout's root
      // is not a NestedScrollView, this throws ClassCastException instead of the missing-view
      // error.
      NestedScrollView scrollViewLayout = (NestedScrollView) rootView;

      id = R.id.tilBirthCountry;
      TextInputLayout tilBirthCountry = ViewBindings.findChildViewById(rootView, id);
      if (tilBirthCountry == null) {
        break missingId;
      }

      id = R.id.tilCitizenship;
      TextInputLayout tilCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (tilCitizenship == null) {
        break missingId;
      }

      id = R.id.tilTaxPurpose;
      TextInputLayout tilTaxPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tilTaxPurpose == null) {
        break missingId;
      }

      id = R.id.tilTinNum;
      TextInputLayout tilTinNum = ViewBindings.findChildViewById(rootView, id);
      if (tilTinNum == null) {
        break missingId;
      }

      id = R.id.tvSupportDocs;
      AppCompatTextView tvSupportDocs = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportDocs == null) {
        break missingId;
      }

      id = R.id.tvTaxPayer;
      AppCompatTextView tvTaxPayer = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxPayer == null) {
        break missingId;
      }

      id = R.id.tvUsPerson;
      AppCompatTextView tvUsPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvUsPerson == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the private rootView and once as
      // scrollViewLayout.
      return new FragmentFatcaUpdateBinding((NestedScrollView) rootView, btnSave, btnSubmit,
          etBirthCountry, etCitizenship, etTaxPurpose, etTinNum,
          binding_includeCountryResidenceAddress, binding_includeDocsUploadCard, rbNo, rbNoTaxPayer,
          rbYes, rbYesTaxPayer, rgTaxPayer, rgUsPerson, rvDocs, scrollViewLayout, tilBirthCountry,
          tilCitizenship, tilTaxPurpose, tilTinNum, tvSupportDocs, tvTaxPayer, tvUsPerson);
    }
    // getResourceName gives the full name, such as package:id/rvDocs, so the message identifies
    // the view even though only the int ID was kept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
