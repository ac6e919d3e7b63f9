/*
 * Binds the profile bank details layout: a LinearLayoutCompat root holding ten text views, a
 * TableLayout and one more text view. inflate builds the tree from the layout resource and passes
 * the root to bind. bind looks up each of the twelve children by id in a fixed order and stops at
 * the first one missing, throwing an exception that carries that id's resource name. Only when all
 * twelve are found does it build the binding, whose public final fields then give callers typed
 * access without any further lookups. Instances come only from bind because the constructor is
 * private.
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

public final class ProfileBankDetailsLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied root to LinearLayoutCompat, so the layout's top
   * element must be that type or a subclass.
   */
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

  /**
   * The only child here that is not a text view; the layout must give this id to a TableLayout or
   * a subclass, or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TableLayout tlBankData;

  @NonNull
  public final AppCompatTextView tvNoData;

  private ProfileBankDetailsLayoutBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ProfileBankDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created without a container's layout params and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBankDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so bind always receives the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.profile_bank_details_layout, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBankDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early keeps in id the id of the view that was not found;
    // finishing normally returns before the throw.
    missingId: {
      // The order of these checks decides which id is reported. If both cityTVal and tvNoData are
      // missing, the message names cityTVal because it is checked first.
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
      TableLayout tlBankData = ViewBindings.findChildViewById(rootView, id);
      if (tlBankData == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root is cast after every child has been found, so a wrong root type shows up here as
      // ClassCastException rather than as a missing id.
      return new ProfileBankDetailsLayoutBinding((LinearLayoutCompat) rootView, accNumTV, accNumTVal,
          bankDetailsHeadTV, bankNameTV, bankNameTVal, cityTV, cityTVal, editBankDetailsTV, ifscCodeTV,
          ifscCodeTVal, tlBankData, tvNoData);
    }
    // Converts the failing numeric id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
