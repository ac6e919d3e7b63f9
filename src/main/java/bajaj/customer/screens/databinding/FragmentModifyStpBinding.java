/*
 * Turns the modify-STP fragment layout into a typed object that holds each of its named child
 * views, so callers reach them as fields instead of repeating ID lookups. Callers either inflate
 * the layout through one of the inflate overloads, which end in bind, or pass an already inflated
 * root straight to bind. bind resolves every required child under the root and wraps the included
 * fund table in its own binding. Only then does it call the private constructor, so every public
 * field is non-null once an instance exists. If any child is absent, no instance is made and a
 * NullPointerException naming the first missing ID is thrown instead.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The type Fragment modify stp binding.
 */
public final class FragmentModifyStpBinding implements ViewBinding {

  /**
   * The Root view.
   */
  @NonNull
  private final NestedScrollView rootView;
  /**
   * The Btn modify stp submit.
   */
  @NonNull
  public final AppCompatButton btnModifySTPSubmit;
  /**
   * The Et fund type.
   */
  @NonNull
  public final TextInputEditText etFundType;
  /**
   * The Et no installments.
   */
  @NonNull
  public final TextInputEditText etNoInstallments;
  /**
   * The Et stopping date.
   */
  @NonNull
  public final TextInputEditText etStoppingDate;
  /**
   * The Et transfer amount.
   */
  @NonNull
  public final TextInputEditText etTransferAmount;
  /**
   * The Et transfer day.
   */
  @NonNull
  public final AutoCompleteTextView etTransferDay;
  /**
   * The Et transfer frequency.
   */
  @NonNull
  public final AutoCompleteTextView etTransferFrequency;
  /**
   * The Frm switch in method.
   */
  @NonNull
  public final TextInputLayout frmSwitchInMethod;
  /**
   * The Frm transfer day.
   */
  @NonNull
  public final TextInputLayout frmTransferDay;
  /**
   * The Frm transfer frequency.
   */
  @NonNull
  public final TextInputLayout frmTransferFrequency;
  /**
   * The Hs fund sv.
   */
  @NonNull
  public final HorizontalScrollView hsFundSV;
  /**
   * The Hs funds.
   */
  @NonNull
  public final CardView hsFunds;
  /**
   * The Hs funds sv.
   */
  @NonNull
  public final HorizontalScrollView hsFundsSV;
  /**
   * The Hs switch in funds.
   */
  @NonNull
  public final CardView hsSwitchInFunds;
  /**
   * The Include fund switch out table.
   */
  @NonNull
  public final ListOfModifyCurrentFundsLayoutBinding includeFundSwitchOutTable;
  /**
   * The Switch in fund et.
   */
  @NonNull
  public final TextInputEditText switchInFundET;
  /**
   * The Switch out method et.
   */
  @NonNull
  public final TextInputEditText switchOutMethodET;
  /**
   * The Til no installments.
   */
  @NonNull
  public final TextInputLayout tilNoInstallments;
  /**
   * The Til stopping date.
   */
  @NonNull
  public final TextInputLayout tilStoppingDate;
  /**
   * The Til transfer amount.
   */
  @NonNull
  public final TextInputLayout tilTransferAmount;
  /**
   * The Tv enter below.
   */
  @NonNull
  public final AppCompatTextView tvEnterBelow;
  /**
   * The Tv fund type.
   */
  @NonNull
  public final TextInputLayout tvFundType;
  /**
   * The Tv gross switch in amount.
   */
  @NonNull
  public final AppCompatTextView tvGrossSwitchInAmount;
  /**
   * The Tv gross switch in amount val.
   */
  @NonNull
  public final AppCompatTextView tvGrossSwitchInAmountVal;
  /**
   * The Tv gross switch out amount.
   */
  @NonNull
  public final AppCompatTextView tvGrossSwitchOutAmount;
  /**
   * The Tv gross switch out amount val.
   */
  @NonNull
  public final AppCompatTextView tvGrossSwitchOutAmountVal;
  /**
   * The Tv switch in funds.
   */
  @NonNull
  public final AppCompatTextView tvSwitchInFunds;
  /**
   * The Tv switch out funds.
   */
  @NonNull
  public final AppCompatTextView tvSwitchOutFunds;
  /**
   * The Tv switch out method.
   */
  @NonNull
  public final TextInputLayout tvSwitchOutMethod;

  /**
   * Private, so bind is the only way to build an instance. bind passes its arguments in exactly
   * this order, and many of them share a type (TextInputEditText, TextInputLayout,
   * AppCompatTextView), so swapping two would still compile but wire a field to the wrong view.
   */
  private FragmentModifyStpBinding(@NonNull final NestedScrollView rootView, @NonNull final AppCompatButton btnModifySTPSubmit, @NonNull final TextInputEditText etFundType, @NonNull final TextInputEditText etNoInstallments, @NonNull final TextInputEditText etStoppingDate, @NonNull final TextInputEditText etTransferAmount, @NonNull final AutoCompleteTextView etTransferDay, @NonNull final AutoCompleteTextView etTransferFrequency, @NonNull final TextInputLayout frmSwitchInMethod, @NonNull final TextInputLayout frmTransferDay, @NonNull final TextInputLayout frmTransferFrequency, @NonNull final HorizontalScrollView hsFundSV, @NonNull final CardView hsFunds, @NonNull final HorizontalScrollView hsFundsSV, @NonNull final CardView hsSwitchInFunds, @NonNull final ListOfModifyCurrentFundsLayoutBinding includeFundSwitchOutTable, @NonNull final TextInputEditText switchInFundET, @NonNull final TextInputEditText switchOutMethodET, @NonNull final TextInputLayout tilNoInstallments, @NonNull final TextInputLayout tilStoppingDate, @NonNull final TextInputLayout tilTransferAmount, @NonNull final AppCompatTextView tvEnterBelow, @NonNull final TextInputLayout tvFundType, @NonNull final AppCompatTextView tvGrossSwitchInAmount, @NonNull final AppCompatTextView tvGrossSwitchInAmountVal, @NonNull final AppCompatTextView tvGrossSwitchOutAmount, @NonNull final AppCompatTextView tvGrossSwitchOutAmountVal, @NonNull final AppCompatTextView tvSwitchInFunds, @NonNull final AppCompatTextView tvSwitchOutFunds, @NonNull final TextInputLayout tvSwitchOutMethod) {
    // Kept private and exposed only through getRoot, unlike the child views, which are public
    // final fields.
    this.rootView = rootView;
    this.btnModifySTPSubmit = btnModifySTPSubmit;
    this.etFundType = etFundType;
    this.etNoInstallments = etNoInstallments;
    this.etStoppingDate = etStoppingDate;
    this.etTransferAmount = etTransferAmount;
    this.etTransferDay = etTransferDay;
    this.etTransferFrequency = etTransferFrequency;
    this.frmSwitchInMethod = frmSwitchInMethod;
    this.frmTransferDay = frmTransferDay;
    this.frmTransferFrequency = frmTransferFrequency;
    this.hsFundSV = hsFundSV;
    this.hsFunds = hsFunds;
    this.hsFundsSV = hsFundsSV;
    this.hsSwitchInFunds = hsSwitchInFunds;
    // Receives the nested binding that bind built from the included view, not the included view
    // itself.
    this.includeFundSwitchOutTable = includeFundSwitchOutTable;
    this.switchInFundET = switchInFundET;
    this.switchOutMethodET = switchOutMethodET;
    this.tilNoInstallments = tilNoInstallments;
    this.tilStoppingDate = tilStoppingDate;
    this.tilTransferAmount = tilTransferAmount;
    this.tvEnterBelow = tvEnterBelow;
    this.tvFundType = tvFundType;
    this.tvGrossSwitchInAmount = tvGrossSwitchInAmount;
    this.tvGrossSwitchInAmountVal = tvGrossSwitchInAmountVal;
    this.tvGrossSwitchOutAmount = tvGrossSwitchOutAmount;
    this.tvGrossSwitchOutAmountVal = tvGrossSwitchOutAmountVal;
    this.tvSwitchInFunds = tvSwitchInFunds;
    this.tvSwitchOutFunds = tvSwitchOutFunds;
    this.tvSwitchOutMethod = tvSwitchOutMethod;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower NestedScrollView return type, so callers can
   * use scroll methods on the result without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same view object that was passed to bind, which is also the root that inflate
    // produced.
    return this.rootView;
  }

  /**
   * Inflate fragment modify stp binding.
   *
   * @param inflater the inflater
   * @return the fragment modify stp binding
   */
  @NonNull
  public static FragmentModifyStpBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment modify stp binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the fragment modify stp binding
   */
  @NonNull
  public static FragmentModifyStpBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Always inflates detached, even when attachToParent is true, so the returned view is the
    // layout's own root rather than parent, and that root is what bind needs. parent is still used
    // here to generate layout params.
    final View root = inflater.inflate(R.layout.fragment_modify_stp, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or the addView call below
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Bind fragment modify stp binding.
   *
   * @param rootView the root view
   * @return the fragment modify stp binding
   */
  @NonNull
  public static FragmentModifyStpBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block is left by break only when a lookup returns null. Its normal exit is the
    // return at its end, so the code after the block runs only for a missing view.
    missingId: {
      // id is set before each lookup, never after. When a break fires, id still holds the ID that
      // failed, and the code after the block turns it into a name.
      id = R.id.btnModifySTPSubmit;
      // findChildViewById is generic, so its result is cast to AppCompatButton at this assignment.
      // A view with this ID but another class fails with ClassCastException rather than yielding
      // null.
      final AppCompatButton btnModifySTPSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnModifySTPSubmit == null) {
        break missingId;
      }

      // Worked case: if the layout lacks etFundType, id becomes R.id.etFundType here and the
      // lookup returns null. The break then skips every later lookup and the return, and the
      // exception message ends with that ID's resource name.
      id = R.id.etFundType;
      final TextInputEditText etFundType = ViewBindings.findChildViewById(rootView, id);
      if (etFundType == null) {
        break missingId;
      }

      id = R.id.etNoInstallments;
      final TextInputEditText etNoInstallments = ViewBindings.findChildViewById(rootView, id);
      if (etNoInstallments == null) {
        break missingId;
      }

      id = R.id.etStoppingDate;
      final TextInputEditText etStoppingDate = ViewBindings.findChildViewById(rootView, id);
      if (etStoppingDate == null) {
        break missingId;
      }

      id = R.id.etTransferAmount;
      final TextInputEditText etTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (etTransferAmount == null) {
        break missingId;
      }

      // Transfer day and transfer frequency are typed as AutoCompleteTextView, not
      // TextInputEditText, so the widgets under these IDs must be that class or a subclass.
      id = R.id.etTransferDay;
      final AutoCompleteTextView etTransferDay = ViewBindings.findChildViewById(rootView, id);
      if (etTransferDay == null) {
        break missingId;
      }

      id = R.id.etTransferFrequency;
      final AutoCompleteTextView etTransferFrequency = ViewBindings.findChildViewById(rootView, id);
      if (etTransferFrequency == null) {
        break missingId;
      }

      // From here several lookups expect TextInputLayout containers rather than edit fields, so a
      // layout that swaps a container and its field under one ID fails with a cast error at the
      // assignment.
      id = R.id.frmSwitchInMethod;
      final TextInputLayout frmSwitchInMethod = ViewBindings.findChildViewById(rootView, id);
      if (frmSwitchInMethod == null) {
        break missingId;
      }

      id = R.id.frmTransferDay;
      final TextInputLayout frmTransferDay = ViewBindings.findChildViewById(rootView, id);
      if (frmTransferDay == null) {
        break missingId;
      }

      id = R.id.frmTransferFrequency;
      final TextInputLayout frmTransferFrequency = ViewBindings.findChildViewById(rootView, id);
      if (frmTransferFrequency == null) {
        break missingId;
      }

      id = R.id.hsFundSV;
      final HorizontalScrollView hsFundSV = ViewBindings.findChildViewById(rootView, id);
      if (hsFundSV == null) {
        break missingId;
      }

      id = R.id.hsFunds;
      final CardView hsFunds = ViewBindings.findChildViewById(rootView, id);
      if (hsFunds == null) {
        break missingId;
      }

      id = R.id.hsFundsSV;
      final HorizontalScrollView hsFundsSV = ViewBindings.findChildViewById(rootView, id);
      if (hsFundsSV == null) {
        break missingId;
      }

      id = R.id.hsSwitchInFunds;
      final CardView hsSwitchInFunds = ViewBindings.findChildViewById(rootView, id);
      if (hsSwitchInFunds == null) {
        break missingId;
      }

      id = R.id.includeFundSwitchOutTable;
      // Only a plain View is needed here, because the typed access comes from handing this view to
      // ListOfModifyCurrentFundsLayoutBinding.bind below.
      final View includeFundSwitchOutTable = ViewBindings.findChildViewById(rootView, id);
      if (includeFundSwitchOutTable == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind never receives null. Any exception it throws
      // propagates unchanged and is not reported through this block's id.
      final ListOfModifyCurrentFundsLayoutBinding binding_includeFundSwitchOutTable = ListOfModifyCurrentFundsLayoutBinding.bind(includeFundSwitchOutTable);

      // Lookups resume with id reassigned, so the ID left over from the included view is
      // overwritten before the next possible break.
      id = R.id.switchInFundET;
      final TextInputEditText switchInFundET = ViewBindings.findChildViewById(rootView, id);
      if (switchInFundET == null) {
        break missingId;
      }

      id = R.id.switchOutMethodET;
      final TextInputEditText switchOutMethodET = ViewBindings.findChildViewById(rootView, id);
      if (switchOutMethodET == null) {
        break missingId;
      }

      id = R.id.tilNoInstallments;
      final TextInputLayout tilNoInstallments = ViewBindings.findChildViewById(rootView, id);
      if (tilNoInstallments == null) {
        break missingId;
      }

      id = R.id.tilStoppingDate;
      final TextInputLayout tilStoppingDate = ViewBindings.findChildViewById(rootView, id);
      if (tilStoppingDate == null) {
        break missingId;
      }

      id = R.id.tilTransferAmount;
      final TextInputLayout tilTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilTransferAmount == null) {
        break missingId;
      }

      id = R.id.tvEnterBelow;
      final AppCompatTextView tvEnterBelow = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterBelow == null) {
        break missingId;
      }

      id = R.id.tvFundType;
      final TextInputLayout tvFundType = ViewBindings.findChildViewById(rootView, id);
      if (tvFundType == null) {
        break missingId;
      }

      id = R.id.tvGrossSwitchInAmount;
      final AppCompatTextView tvGrossSwitchInAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossSwitchInAmount == null) {
        break missingId;
      }

      id = R.id.tvGrossSwitchInAmountVal;
      final AppCompatTextView tvGrossSwitchInAmountVal = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossSwitchInAmountVal == null) {
        break missingId;
      }

      id = R.id.tvGrossSwitchOutAmount;
      final AppCompatTextView tvGrossSwitchOutAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossSwitchOutAmount == null) {
        break missingId;
      }

      id = R.id.tvGrossSwitchOutAmountVal;
      final AppCompatTextView tvGrossSwitchOutAmountVal = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossSwitchOutAmountVal == null) {
        break missingId;
      }

      id = R.id.tvSwitchInFunds;
      final AppCompatTextView tvSwitchInFunds = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchInFunds == null) {
        break missingId;
      }

      id = R.id.tvSwitchOutFunds;
      final AppCompatTextView tvSwitchOutFunds = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchOutFunds == null) {
        break missingId;
      }

      // Last required lookup, so getting past this check means every child was found.
      id = R.id.tvSwitchOutMethod;
      final TextInputLayout tvSwitchOutMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchOutMethod == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a NestedScrollView. A root of any other class throws
      // ClassCastException here, even though every child was found.
      return new FragmentModifyStpBinding((NestedScrollView) rootView, btnModifySTPSubmit,
          etFundType, etNoInstallments, etStoppingDate, etTransferAmount, etTransferDay,
          etTransferFrequency, frmSwitchInMethod, frmTransferDay, frmTransferFrequency, hsFundSV,
          hsFunds, hsFundsSV, hsSwitchInFunds, binding_includeFundSwitchOutTable, switchInFundET,
          switchOutMethodET, tilNoInstallments, tilStoppingDate, tilTransferAmount, tvEnterBelow,
          tvFundType, tvGrossSwitchInAmount, tvGrossSwitchInAmountVal, tvGrossSwitchOutAmount,
          tvGrossSwitchOutAmountVal, tvSwitchInFunds, tvSwitchOutFunds, tvSwitchOutMethod);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name, so the message is readable.
    final String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name. For example, when only
    // tvSwitchOutMethod is absent, the message ends with the package name followed by
    // ":id/tvSwitchOutMethod".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
