/*
 * Holds typed references to the views of the resident_status_options_layout layout. Its root is a
 * ScrollView whose descendants include seventeen check boxes, a RadioGroup, two RadioButtons, a
 * text field with a TextInputLayout, a ConstraintLayout Group and nine text views. Both inflate
 * methods end in bind, which finds each view by id in a fixed order and passes all of them to the
 * private constructor only after every lookup succeeds. A missing view stops binding with a
 * NullPointerException naming its id, so callers never get a binding with unfilled fields.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ResidentStatusOptionsLayoutBinding implements ViewBinding {
  /**
   * The ScrollView passed to bind. It is cast only in the final constructor call, after all
   * lookups, so a wrong root type surfaces as ClassCastException only when every child view was
   * found.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatCheckBox chkAutoDebitInstruction;

  @NonNull
  public final AppCompatCheckBox chkCcsiMandateForm;

  @NonNull
  public final AppCompatCheckBox chkCitiBank;

  @NonNull
  public final AppCompatCheckBox chkCreditCardOption;

  @NonNull
  public final AppCompatCheckBox chkDebitCardOption;

  @NonNull
  public final AppCompatCheckBox chkDeutscheBank;

  @NonNull
  public final AppCompatCheckBox chkFcnr;

  @NonNull
  public final AppCompatCheckBox chkHdfcBank;

  @NonNull
  public final AppCompatCheckBox chkIndianCurrency;

  @NonNull
  public final AppCompatCheckBox chkIssuedNroNreAccountBankConfirmation;

  /**
   * The lookup in bind uses an id with exactly this spelling, so the layout id and that lookup
   * must change together.
   */
  @NonNull
  public final AppCompatCheckBox chkMmountMaintainedInsuredParentSpouseIndia;

  @NonNull
  public final AppCompatCheckBox chkNetBanking;

  @NonNull
  public final AppCompatCheckBox chkNre;

  @NonNull
  public final AppCompatCheckBox chkNro;

  @NonNull
  public final AppCompatCheckBox chkOther;

  @NonNull
  public final AppCompatCheckBox chkStandardCharteredBank;

  @NonNull
  public final AppCompatCheckBox chkSwift;

  @NonNull
  public final TextInputEditText etOtherTxt;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references as one unit. bind
   * finds it through the same child search as ordinary views, so the layout must contain it.
   */
  @NonNull
  public final Group groupIndian;

  @NonNull
  public final RadioButton rbPremiumChargeNo;

  @NonNull
  public final RadioButton rbPremiumChargeYes;

  /**
   * Bound separately from rbPremiumChargeNo and rbPremiumChargeYes. Those buttons are found from
   * the root by their own ids, so their lookup does not depend on which container holds them.
   */
  @NonNull
  public final RadioGroup rgPremiumPayerChange;

  /**
   * Required like every other field: if the layout lacks this id, bind fails even if no caller
   * reads the field.
   */
  @NonNull
  public final TextInputLayout tilDummyTxt;

  @NonNull
  public final AppCompatTextView tvByCash;

  @NonNull
  public final AppCompatTextView tvByInstruction;

  @NonNull
  public final AppCompatTextView tvChequeDrawnOn;

  @NonNull
  public final AppCompatTextView tvCreditCardStandingInstruction;

  @NonNull
  public final AppCompatTextView tvDemandDraft;

  @NonNull
  public final AppCompatTextView tvOtherMode;

  @NonNull
  public final AppCompatTextView tvPaymentAtPortal;

  @NonNull
  public final AppCompatTextView tvPremiumPayerChange;

  @NonNull
  public final AppCompatTextView tvRemittanceThrough;

  /**
   * Called only from bind, with arguments in the same order as the fields. Many neighbouring
   * parameters share the AppCompatCheckBox or AppCompatTextView type, so swapping two of them
   * would still compile and silently bind the wrong view to a field.
   */
  private ResidentStatusOptionsLayoutBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatCheckBox chkAutoDebitInstruction,
      @NonNull AppCompatCheckBox chkCcsiMandateForm, @NonNull AppCompatCheckBox chkCitiBank,
      @NonNull AppCompatCheckBox chkCreditCardOption, @NonNull AppCompatCheckBox chkDebitCardOption,
      @NonNull AppCompatCheckBox chkDeutscheBank, @NonNull AppCompatCheckBox chkFcnr,
      @NonNull AppCompatCheckBox chkHdfcBank, @NonNull AppCompatCheckBox chkIndianCurrency,
      @NonNull AppCompatCheckBox chkIssuedNroNreAccountBankConfirmation,
      @NonNull AppCompatCheckBox chkMmountMaintainedInsuredParentSpouseIndia,
      @NonNull AppCompatCheckBox chkNetBanking, @NonNull AppCompatCheckBox chkNre,
      @NonNull AppCompatCheckBox chkNro, @NonNull AppCompatCheckBox chkOther,
      @NonNull AppCompatCheckBox chkStandardCharteredBank, @NonNull AppCompatCheckBox chkSwift,
      @NonNull TextInputEditText etOtherTxt, @NonNull Group groupIndian,
      @NonNull RadioButton rbPremiumChargeNo, @NonNull RadioButton rbPremiumChargeYes,
      @NonNull RadioGroup rgPremiumPayerChange, @NonNull TextInputLayout tilDummyTxt,
      @NonNull AppCompatTextView tvByCash, @NonNull AppCompatTextView tvByInstruction,
      @NonNull AppCompatTextView tvChequeDrawnOn,
      @NonNull AppCompatTextView tvCreditCardStandingInstruction,
      @NonNull AppCompatTextView tvDemandDraft, @NonNull AppCompatTextView tvOtherMode,
      @NonNull AppCompatTextView tvPaymentAtPortal,
      @NonNull AppCompatTextView tvPremiumPayerChange,
      @NonNull AppCompatTextView tvRemittanceThrough) {
    this.rootView = rootView;
    this.chkAutoDebitInstruction = chkAutoDebitInstruction;
    this.chkCcsiMandateForm = chkCcsiMandateForm;
    this.chkCitiBank = chkCitiBank;
    this.chkCreditCardOption = chkCreditCardOption;
    this.chkDebitCardOption = chkDebitCardOption;
    this.chkDeutscheBank = chkDeutscheBank;
    this.chkFcnr = chkFcnr;
    this.chkHdfcBank = chkHdfcBank;
    this.chkIndianCurrency = chkIndianCurrency;
    this.chkIssuedNroNreAccountBankConfirmation = chkIssuedNroNreAccountBankConfirmation;
    this.chkMmountMaintainedInsuredParentSpouseIndia = chkMmountMaintainedInsuredParentSpouseIndia;
    this.chkNetBanking = chkNetBanking;
    this.chkNre = chkNre;
    this.chkNro = chkNro;
    this.chkOther = chkOther;
    this.chkStandardCharteredBank = chkStandardCharteredBank;
    this.chkSwift = chkSwift;
    this.etOtherTxt = etOtherTxt;
    this.groupIndian = groupIndian;
    this.rbPremiumChargeNo = rbPremiumChargeNo;
    this.rbPremiumChargeYes = rbPremiumChargeYes;
    this.rgPremiumPayerChange = rgPremiumPayerChange;
    this.tilDummyTxt = tilDummyTxt;
    this.tvByCash = tvByCash;
    this.tvByInstruction = tvByInstruction;
    this.tvChequeDrawnOn = tvChequeDrawnOn;
    this.tvCreditCardStandingInstruction = tvCreditCardStandingInstruction;
    this.tvDemandDraft = tvDemandDraft;
    this.tvOtherMode = tvOtherMode;
    this.tvPaymentAtPortal = tvPaymentAtPortal;
    this.tvPremiumPayerChange = tvPremiumPayerChange;
    this.tvRemittanceThrough = tvRemittanceThrough;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, so the root's
   * layout parameters are not built for any container.
   */
  @NonNull
  public static ResidentStatusOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResidentStatusOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view itself. The parent is still passed so the
    // root's layout parameters fit that container, and attachment happens just below only on
    // request.
    View root = inflater.inflate(R.layout.resident_status_options_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException; the
      // null parent is only usable in the non-attaching case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResidentStatusOptionsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it holds exactly the id that failed.
      // Lookups run top to bottom: if chkNre and tvDemandDraft are both absent, the message names
      // chkNre, and tvDemandDraft is never searched for.
      id = R.id.chkAutoDebitInstruction;
      // findChildViewById searches descendants of the root but not the root itself, so the
      // ScrollView's own id can never match here.
      AppCompatCheckBox chkAutoDebitInstruction = ViewBindings.findChildViewById(rootView, id);
      if (chkAutoDebitInstruction == null) {
        break missingId;
      }

      id = R.id.chkCcsiMandateForm;
      AppCompatCheckBox chkCcsiMandateForm = ViewBindings.findChildViewById(rootView, id);
      if (chkCcsiMandateForm == null) {
        break missingId;
      }

      id = R.id.chkCitiBank;
      AppCompatCheckBox chkCitiBank = ViewBindings.findChildViewById(rootView, id);
      if (chkCitiBank == null) {
        break missingId;
      }

      id = R.id.chkCreditCardOption;
      AppCompatCheckBox chkCreditCardOption = ViewBindings.findChildViewById(rootView, id);
      if (chkCreditCardOption == null) {
        break missingId;
      }

      id = R.id.chkDebitCardOption;
      AppCompatCheckBox chkDebitCardOption = ViewBindings.findChildViewById(rootView, id);
      if (chkDebitCardOption == null) {
        break missingId;
      }

      id = R.id.chkDeutscheBank;
      AppCompatCheckBox chkDeutscheBank = ViewBindings.findChildViewById(rootView, id);
      if (chkDeutscheBank == null) {
        break missingId;
      }

      id = R.id.chkFcnr;
      AppCompatCheckBox chkFcnr = ViewBindings.findChildViewById(rootView, id);
      if (chkFcnr == null) {
        break missingId;
      }

      id = R.id.chkHdfcBank;
      AppCompatCheckBox chkHdfcBank = ViewBindings.findChildViewById(rootView, id);
      if (chkHdfcBank == null) {
        break missingId;
      }

      id = R.id.chkIndianCurrency;
      AppCompatCheckBox chkIndianCurrency = ViewBindings.findChildViewById(rootView, id);
      if (chkIndianCurrency == null) {
        break missingId;
      }

      id = R.id.chkIssuedNroNreAccountBankConfirmation;
      // Each lookup is typed by the local variable it is assigned to. A view under this id of
      // another type fails with ClassCastException rather than the missing-view message.
      AppCompatCheckBox chkIssuedNroNreAccountBankConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (chkIssuedNroNreAccountBankConfirmation == null) {
        break missingId;
      }

      id = R.id.chkMmountMaintainedInsuredParentSpouseIndia;
      AppCompatCheckBox chkMmountMaintainedInsuredParentSpouseIndia = ViewBindings.findChildViewById(rootView, id);
      if (chkMmountMaintainedInsuredParentSpouseIndia == null) {
        break missingId;
      }

      id = R.id.chkNetBanking;
      AppCompatCheckBox chkNetBanking = ViewBindings.findChildViewById(rootView, id);
      if (chkNetBanking == null) {
        break missingId;
      }

      id = R.id.chkNre;
      AppCompatCheckBox chkNre = ViewBindings.findChildViewById(rootView, id);
      if (chkNre == null) {
        break missingId;
      }

      id = R.id.chkNro;
      AppCompatCheckBox chkNro = ViewBindings.findChildViewById(rootView, id);
      if (chkNro == null) {
        break missingId;
      }

      id = R.id.chkOther;
      AppCompatCheckBox chkOther = ViewBindings.findChildViewById(rootView, id);
      if (chkOther == null) {
        break missingId;
      }

      id = R.id.chkStandardCharteredBank;
      AppCompatCheckBox chkStandardCharteredBank = ViewBindings.findChildViewById(rootView, id);
      if (chkStandardCharteredBank == null) {
        break missingId;
      }

      id = R.id.chkSwift;
      AppCompatCheckBox chkSwift = ViewBindings.findChildViewById(rootView, id);
      if (chkSwift == null) {
        break missingId;
      }

      id = R.id.etOtherTxt;
      TextInputEditText etOtherTxt = ViewBindings.findChildViewById(rootView, id);
      if (etOtherTxt == null) {
        break missingId;
      }

      id = R.id.groupIndian;
      // A missing Group breaks out here like any missing widget, even though it only controls
      // other views' visibility.
      Group groupIndian = ViewBindings.findChildViewById(rootView, id);
      if (groupIndian == null) {
        break missingId;
      }

      id = R.id.rbPremiumChargeNo;
      RadioButton rbPremiumChargeNo = ViewBindings.findChildViewById(rootView, id);
      if (rbPremiumChargeNo == null) {
        break missingId;
      }

      id = R.id.rbPremiumChargeYes;
      RadioButton rbPremiumChargeYes = ViewBindings.findChildViewById(rootView, id);
      if (rbPremiumChargeYes == null) {
        break missingId;
      }

      id = R.id.rgPremiumPayerChange;
      // Looked up after both radio buttons, so if a button and this group are both missing, the
      // error names the button.
      RadioGroup rgPremiumPayerChange = ViewBindings.findChildViewById(rootView, id);
      if (rgPremiumPayerChange == null) {
        break missingId;
      }

      id = R.id.tilDummyTxt;
      // Looked up even though no other code in this file uses it, so removing it from the layout
      // makes every bind call throw.
      TextInputLayout tilDummyTxt = ViewBindings.findChildViewById(rootView, id);
      if (tilDummyTxt == null) {
        break missingId;
      }

      id = R.id.tvByCash;
      AppCompatTextView tvByCash = ViewBindings.findChildViewById(rootView, id);
      if (tvByCash == null) {
        break missingId;
      }

      id = R.id.tvByInstruction;
      AppCompatTextView tvByInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvByInstruction == null) {
        break missingId;
      }

      id = R.id.tvChequeDrawnOn;
      AppCompatTextView tvChequeDrawnOn = ViewBindings.findChildViewById(rootView, id);
      if (tvChequeDrawnOn == null) {
        break missingId;
      }

      id = R.id.tvCreditCardStandingInstruction;
      AppCompatTextView tvCreditCardStandingInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardStandingInstruction == null) {
        break missingId;
      }

      id = R.id.tvDemandDraft;
      AppCompatTextView tvDemandDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvDemandDraft == null) {
        break missingId;
      }

      id = R.id.tvOtherMode;
      AppCompatTextView tvOtherMode = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMode == null) {
        break missingId;
      }

      id = R.id.tvPaymentAtPortal;
      AppCompatTextView tvPaymentAtPortal = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAtPortal == null) {
        break missingId;
      }

      id = R.id.tvPremiumPayerChange;
      AppCompatTextView tvPremiumPayerChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumPayerChange == null) {
        break missingId;
      }

      id = R.id.tvRemittanceThrough;
      AppCompatTextView tvRemittanceThrough = ViewBindings.findChildViewById(rootView, id);
      if (tvRemittanceThrough == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups returned non-null. The ScrollView cast happens
      // here, after them, so a non-ScrollView root with every child present fails with
      // ClassCastException instead of the missing-view message.
      return new ResidentStatusOptionsLayoutBinding((ScrollView) rootView,
          chkAutoDebitInstruction, chkCcsiMandateForm, chkCitiBank, chkCreditCardOption,
          chkDebitCardOption, chkDeutscheBank, chkFcnr, chkHdfcBank, chkIndianCurrency,
          chkIssuedNroNreAccountBankConfirmation, chkMmountMaintainedInsuredParentSpouseIndia,
          chkNetBanking, chkNre, chkNro, chkOther, chkStandardCharteredBank, chkSwift, etOtherTxt,
          groupIndian, rbPremiumChargeNo, rbPremiumChargeYes, rgPremiumPayerChange, tilDummyTxt,
          tvByCash, tvByInstruction, tvChequeDrawnOn, tvCreditCardStandingInstruction,
          tvDemandDraft, tvOtherMode, tvPaymentAtPortal, tvPremiumPayerChange, tvRemittanceThrough);
    }
    // id still holds the failed lookup's value. getResourceName expands it to a package:id/entry
    // name, so the message shows which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
