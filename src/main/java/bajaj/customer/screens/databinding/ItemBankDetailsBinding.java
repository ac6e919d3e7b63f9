/*
 * Binds the item_bank_details layout, rooted at a LinearLayoutCompat, to a CardView and sixteen
 * text views held in final fields. The inflate overloads create the view tree and hand it to bind.
 * bind resolves all seventeen children by ID, in field order, before calling the private
 * constructor. A NullPointerException naming the first absent child is thrown if any lookup fails,
 * so a returned binding always has every field set.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class ItemBankDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This card is a child, not the root: getRoot returns the enclosing LinearLayoutCompat, and the
   * card is located by the resource ID card_policy_details.
   */
  @NonNull
  public final CardView cardPolicyDetails;

  /**
   * The resource ID for this view is dob_val_t_v; the field carries its camel-case form, so a
   * search of the layout for "dobValTV" will not find the view.
   */
  @NonNull
  public final AppCompatTextView dobValTV;

  @NonNull
  public final AppCompatTextView tvAccHolderName;

  @NonNull
  public final AppCompatTextView tvAccHolderNameVal;

  @NonNull
  public final AppCompatTextView tvAccNo;

  @NonNull
  public final AppCompatTextView tvAccNoVal;

  /**
   * The label and value fields do not share a stem here: the label is tvAccTyp and the value is
   * tvAccTypeVal, each matching its resource ID exactly.
   */
  @NonNull
  public final AppCompatTextView tvAccTyp;

  @NonNull
  public final AppCompatTextView tvAccTypeVal;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvBankName;

  @NonNull
  public final AppCompatTextView tvBankNameVal;

  @NonNull
  public final AppCompatTextView tvBranchName;

  @NonNull
  public final AppCompatTextView tvBranchNameVal;

  @NonNull
  public final AppCompatTextView tvIfsc;

  @NonNull
  public final AppCompatTextView tvIfscVal;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvStatusVal;

  /**
   * Takes the root plus seventeen views positionally. Most are AppCompatTextView, so swapping two
   * arguments in bind would still compile but silently bind the wrong views to these fields.
   */
  private ItemBankDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView cardPolicyDetails, @NonNull AppCompatTextView dobValTV,
      @NonNull AppCompatTextView tvAccHolderName, @NonNull AppCompatTextView tvAccHolderNameVal,
      @NonNull AppCompatTextView tvAccNo, @NonNull AppCompatTextView tvAccNoVal,
      @NonNull AppCompatTextView tvAccTyp, @NonNull AppCompatTextView tvAccTypeVal,
      @NonNull AppCompatTextView tvAction, @NonNull AppCompatTextView tvBankName,
      @NonNull AppCompatTextView tvBankNameVal, @NonNull AppCompatTextView tvBranchName,
      @NonNull AppCompatTextView tvBranchNameVal, @NonNull AppCompatTextView tvIfsc,
      @NonNull AppCompatTextView tvIfscVal, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvStatusVal) {
    this.rootView = rootView;
    this.cardPolicyDetails = cardPolicyDetails;
    this.dobValTV = dobValTV;
    this.tvAccHolderName = tvAccHolderName;
    this.tvAccHolderNameVal = tvAccHolderNameVal;
    this.tvAccNo = tvAccNo;
    this.tvAccNoVal = tvAccNoVal;
    this.tvAccTyp = tvAccTyp;
    this.tvAccTypeVal = tvAccTypeVal;
    this.tvAction = tvAction;
    this.tvBankName = tvBankName;
    this.tvBankNameVal = tvBankNameVal;
    this.tvBranchName = tvBranchName;
    this.tvBranchNameVal = tvBranchNameVal;
    this.tvIfsc = tvIfsc;
    this.tvIfscVal = tvIfscVal;
    this.tvStatus = tvStatus;
    this.tvStatusVal = tvStatusVal;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached; the caller must add getRoot() to a
    // hierarchy, and parent layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned View is the layout root itself.
    // Attaching is done by hand below, which keeps bind working on the root rather than on the
    // parent.
    View root = inflater.inflate(R.layout.item_bank_details, parent, false);
    // Calls addView on parent without a null check, so true here requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The seventeen lookups run in a fixed order and stop at the first miss, and each is limited to
   * views under rootView. The IDs tvAccHolderName, tvAccNo and tvBankName are also used in
   * item_bank_partial, but that causes no clash because the search never leaves this tree.
   */
  @NonNull
  public static ItemBankDetailsBinding bind(@NonNull View rootView) {
    // Always overwritten just before each lookup, so on failure it holds the ID of the view that
    // came back null.
    int id;
    // Leaving this labelled block by break routes to the error code; a complete set of views
    // returns from inside the block, so the throw is never reached on success.
    missingId: {
      id = R.id.card_policy_details;
      CardView cardPolicyDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardPolicyDetails == null) {
        break missingId;
      }

      id = R.id.dob_val_t_v;
      AppCompatTextView dobValTV = ViewBindings.findChildViewById(rootView, id);
      if (dobValTV == null) {
        break missingId;
      }

      id = R.id.tvAccHolderName;
      AppCompatTextView tvAccHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccHolderName == null) {
        break missingId;
      }

      id = R.id.tvAccHolderNameVal;
      AppCompatTextView tvAccHolderNameVal = ViewBindings.findChildViewById(rootView, id);
      if (tvAccHolderNameVal == null) {
        break missingId;
      }

      id = R.id.tvAccNo;
      AppCompatTextView tvAccNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccNo == null) {
        break missingId;
      }

      id = R.id.tvAccNoVal;
      AppCompatTextView tvAccNoVal = ViewBindings.findChildViewById(rootView, id);
      if (tvAccNoVal == null) {
        break missingId;
      }

      id = R.id.tvAccTyp;
      AppCompatTextView tvAccTyp = ViewBindings.findChildViewById(rootView, id);
      if (tvAccTyp == null) {
        break missingId;
      }

      id = R.id.tvAccTypeVal;
      AppCompatTextView tvAccTypeVal = ViewBindings.findChildViewById(rootView, id);
      if (tvAccTypeVal == null) {
        break missingId;
      }

      id = R.id.tvAction;
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      AppCompatTextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvBankNameVal;
      AppCompatTextView tvBankNameVal = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNameVal == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      AppCompatTextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvBranchNameVal;
      AppCompatTextView tvBranchNameVal = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchNameVal == null) {
        break missingId;
      }

      id = R.id.tvIfsc;
      AppCompatTextView tvIfsc = ViewBindings.findChildViewById(rootView, id);
      if (tvIfsc == null) {
        break missingId;
      }

      id = R.id.tvIfscVal;
      AppCompatTextView tvIfscVal = ViewBindings.findChildViewById(rootView, id);
      if (tvIfscVal == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusVal;
      AppCompatTextView tvStatusVal = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusVal == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayoutCompat; any other root type fails with
      // ClassCastException after all the lookups have succeeded.
      return new ItemBankDetailsBinding((LinearLayoutCompat) rootView, cardPolicyDetails, dobValTV,
          tvAccHolderName, tvAccHolderNameVal, tvAccNo, tvAccNoVal, tvAccTyp, tvAccTypeVal,
          tvAction, tvBankName, tvBankNameVal, tvBranchName, tvBranchNameVal, tvIfsc, tvIfscVal,
          tvStatus, tvStatusVal);
    }
    // Reports the full resource name; for instance, with card_policy_details present but
    // dob_val_t_v missing, id equals R.id.dob_val_t_v and the message ends in ":id/dob_val_t_v".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
