/*
 * Gives typed access to the views of the policies_bank_details_layout resource: a
 * LinearLayoutCompat root, label and value text views for account number, bank name, city and IFSC
 * code, a heading, an edit link, a TableLayout and a no-data text. Both inflate overloads inflate
 * the layout and hand the root to bind. bind looks up the twelve children in a fixed order and
 * builds an instance only when each one is present. The first one absent stops the search and is
 * reported by its resource name in a NullPointerException, so fields of a returned binding are
 * never null.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class PoliciesBankDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView accNumTV;

  @NonNull
  public final AppCompatTextView accNumTVal;

  @NonNull
  public final AppCompatTextView bankDetailsHeadTV;

  @NonNull
  public final AppCompatTextView bankNameTV;

  @NonNull
  public final AppCompatTextView bankNameTVal;

  @NonNull
  public final AppCompatTextView cityTV;

  @NonNull
  public final AppCompatTextView cityTVal;

  @NonNull
  public final AppCompatTextView editBankDetailsTV;

  @NonNull
  public final AppCompatTextView ifscCodeTV;

  @NonNull
  public final AppCompatTextView ifscCodeTVal;

  @NonNull
  public final TableLayout tlBankData;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * Private so that callers can only get an instance from bind, which has already null-checked
   * every argument.
   */
  private PoliciesBankDetailsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView accNumTV, @NonNull AppCompatTextView accNumTVal,
      @NonNull AppCompatTextView bankDetailsHeadTV, @NonNull AppCompatTextView bankNameTV,
      @NonNull AppCompatTextView bankNameTVal, @NonNull AppCompatTextView cityTV,
      @NonNull AppCompatTextView cityTVal, @NonNull AppCompatTextView editBankDetailsTV,
      @NonNull AppCompatTextView ifscCodeTV, @NonNull AppCompatTextView ifscCodeTVal,
      @NonNull TableLayout tlBankData, @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.accNumTV = accNumTV;
    this.accNumTVal = accNumTVal;
    this.bankDetailsHeadTV = bankDetailsHeadTV;
    this.bankNameTV = bankNameTV;
    this.bankNameTVal = bankNameTVal;
    this.cityTV = cityTV;
    this.cityTVal = cityTVal;
    this.editBankDetailsTV = editBankDetailsTV;
    this.ifscCodeTV = ifscCodeTV;
    this.ifscCodeTVal = ifscCodeTVal;
    this.tlBankData = tlBankData;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PoliciesBankDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoliciesBankDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so its layout params shape the root; attaching is done by hand just
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.policies_bank_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoliciesBankDetailsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this labeled block early and goes straight to the error path, skipping the
    // remaining lookups and the constructor.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first in the sequence
      // is named: if accNumTV exists but accNumTVal and cityTV do not, the message names
      // accNumTVal.
      id = R.id.accNumTV;
      AppCompatTextView accNumTV = ViewBindings.findChildViewById(rootView, id);
      if (accNumTV == null) {
        break missingId;
      }

      id = R.id.accNumTVal;
      AppCompatTextView accNumTVal = ViewBindings.findChildViewById(rootView, id);
      if (accNumTVal == null) {
        break missingId;
      }

      id = R.id.bankDetailsHeadTV;
      AppCompatTextView bankDetailsHeadTV = ViewBindings.findChildViewById(rootView, id);
      if (bankDetailsHeadTV == null) {
        break missingId;
      }

      id = R.id.bankNameTV;
      AppCompatTextView bankNameTV = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTV == null) {
        break missingId;
      }

      id = R.id.bankNameTVal;
      AppCompatTextView bankNameTVal = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTVal == null) {
        break missingId;
      }

      id = R.id.cityTV;
      AppCompatTextView cityTV = ViewBindings.findChildViewById(rootView, id);
      if (cityTV == null) {
        break missingId;
      }

      id = R.id.cityTVal;
      AppCompatTextView cityTVal = ViewBindings.findChildViewById(rootView, id);
      if (cityTVal == null) {
        break missingId;
      }

      id = R.id.editBankDetailsTV;
      AppCompatTextView editBankDetailsTV = ViewBindings.findChildViewById(rootView, id);
      if (editBankDetailsTV == null) {
        break missingId;
      }

      id = R.id.ifscCodeTV;
      AppCompatTextView ifscCodeTV = ViewBindings.findChildViewById(rootView, id);
      if (ifscCodeTV == null) {
        break missingId;
      }

      id = R.id.ifscCodeTVal;
      AppCompatTextView ifscCodeTVal = ViewBindings.findChildViewById(rootView, id);
      if (ifscCodeTVal == null) {
        break missingId;
      }

      id = R.id.tlBankData;
      // The result is cast to the variable's type, so a view with this id that is not a
      // TableLayout causes a ClassCastException rather than a null.
      TableLayout tlBankData = ViewBindings.findChildViewById(rootView, id);
      if (tlBankData == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the root itself to be a
      // LinearLayoutCompat.
      return new PoliciesBankDetailsLayoutBinding((LinearLayoutCompat) rootView, accNumTV,
          accNumTVal, bankDetailsHeadTV, bankNameTV, bankNameTVal, cityTV, cityTVal,
          editBankDetailsTV, ifscCodeTV, ifscCodeTVal, tlBankData, tvNoData);
    }
    // id holds the lookup that failed, and getResourceName turns it into the package:type/name
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
