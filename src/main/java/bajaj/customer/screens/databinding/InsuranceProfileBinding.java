/*
 * Wraps the insurance_profile layout so callers reach its CardView root and eleven child views
 * through typed final fields instead of repeated lookups. Both inflate overloads create the view
 * tree and pass it to bind. bind looks up every required child by ID and only then builds the
 * binding through the private constructor. If any child is absent, it throws instead. The fields
 * are assigned once, so a binding stays tied to the single view tree it was built from.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class InsuranceProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * CardView so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView expressServicesListRecycler;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatImageView imgIcon2;

  @NonNull
  public final AppCompatImageView imgIcon3;

  @NonNull
  public final AppCompatTextView insuranceProfileTV;

  @NonNull
  public final LinearLayoutCompat llInsuranceProfile;

  @NonNull
  public final LinearLayoutCompat llPayPremium;

  @NonNull
  public final LinearLayoutCompat llServiceRequestHistory;

  @NonNull
  public final AppCompatTextView payYourPremiumButtonTV;

  @NonNull
  public final AppCompatTextView serviceRHButtonTV;

  @NonNull
  public final AppCompatTextView topHeadTV;

  /**
   * Private, so bind is the only way to create an instance, and every field is known to be
   * non-null before construction.
   */
  private InsuranceProfileBinding(@NonNull CardView rootView,
      @NonNull RecyclerView expressServicesListRecycler, @NonNull AppCompatImageView imgIcon,
      @NonNull AppCompatImageView imgIcon2, @NonNull AppCompatImageView imgIcon3,
      @NonNull AppCompatTextView insuranceProfileTV,
      @NonNull LinearLayoutCompat llInsuranceProfile,
      @NonNull LinearLayoutCompat llPayPremium,
      @NonNull LinearLayoutCompat llServiceRequestHistory,
      @NonNull AppCompatTextView payYourPremiumButtonTV,
      @NonNull AppCompatTextView serviceRHButtonTV, @NonNull AppCompatTextView topHeadTV) {
    this.rootView = rootView;
    this.expressServicesListRecycler = expressServicesListRecycler;
    this.imgIcon = imgIcon;
    this.imgIcon2 = imgIcon2;
    this.imgIcon3 = imgIcon3;
    this.insuranceProfileTV = insuranceProfileTV;
    this.llInsuranceProfile = llInsuranceProfile;
    this.llPayPremium = llPayPremium;
    this.llServiceRequestHistory = llServiceRequestHistory;
    this.payYourPremiumButtonTV = payYourPremiumButtonTV;
    this.serviceRHButtonTV = serviceRHButtonTV;
    this.topHeadTV = topHeadTV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the XML have no container to
   * produce layout params, and the view is left detached; the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static InsuranceProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches below instead. With true, LayoutInflater returns the parent
    // rather than the layout root, and bind would then search, and cast, the wrong view.
    View root = inflater.inflate(R.layout.insurance_profile, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All eleven IDs must resolve among the views under rootView. The lookups run in the same order
   * as the fields and stop at the first one that comes back null.
   */
  @NonNull
  public static InsuranceProfileBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so after a break it still names the view that
    // was not found.
    int id;
    // A break jumps past this labelled block to the error code, while the success path returns
    // from inside it; the two lines after the block therefore run only when a view is missing.
    missingId: {
      id = R.id.expressServicesListRecycler;
      RecyclerView expressServicesListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (expressServicesListRecycler == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgIcon2;
      AppCompatImageView imgIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon2 == null) {
        break missingId;
      }

      id = R.id.imgIcon3;
      AppCompatImageView imgIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon3 == null) {
        break missingId;
      }

      id = R.id.insuranceProfileTV;
      AppCompatTextView insuranceProfileTV = ViewBindings.findChildViewById(rootView, id);
      if (insuranceProfileTV == null) {
        break missingId;
      }

      id = R.id.llInsuranceProfile;
      LinearLayoutCompat llInsuranceProfile = ViewBindings.findChildViewById(rootView, id);
      if (llInsuranceProfile == null) {
        break missingId;
      }

      id = R.id.llPayPremium;
      LinearLayoutCompat llPayPremium = ViewBindings.findChildViewById(rootView, id);
      if (llPayPremium == null) {
        break missingId;
      }

      id = R.id.llServiceRequestHistory;
      LinearLayoutCompat llServiceRequestHistory = ViewBindings.findChildViewById(rootView, id);
      if (llServiceRequestHistory == null) {
        break missingId;
      }

      id = R.id.payYourPremiumButtonTV;
      AppCompatTextView payYourPremiumButtonTV = ViewBindings.findChildViewById(rootView, id);
      if (payYourPremiumButtonTV == null) {
        break missingId;
      }

      id = R.id.serviceRHButtonTV;
      AppCompatTextView serviceRHButtonTV = ViewBindings.findChildViewById(rootView, id);
      if (serviceRHButtonTV == null) {
        break missingId;
      }

      id = R.id.topHeadTV;
      AppCompatTextView topHeadTV = ViewBindings.findChildViewById(rootView, id);
      if (topHeadTV == null) {
        break missingId;
      }

      // The cast assumes rootView is the CardView at the top of this layout. Any other root type
      // fails here with ClassCastException, even if all the children were found.
      return new InsuranceProfileBinding((CardView) rootView, expressServicesListRecycler, imgIcon,
          imgIcon2, imgIcon3, insuranceProfileTV, llInsuranceProfile, llPayPremium,
          llServiceRequestHistory, payYourPremiumButtonTV, serviceRHButtonTV, topHeadTV);
    }
    // getResourceName returns the full package:type/entry form. For example, if imgIcon2 is
    // absent, id still equals R.id.imgIcon2 and the message ends in ":id/imgIcon2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
