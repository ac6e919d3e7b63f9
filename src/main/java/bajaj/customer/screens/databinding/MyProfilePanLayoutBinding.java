/*
 * Binds the my_profile_pan_layout tree: sixteen views, mostly label and value texts, edit text
 * views, icons and row layouts, under a LinearLayoutCompat root. Callers use either inflate
 * overload, which loads the layout and hands its root to bind, or call bind directly on a root
 * they already have. Bind checks the sixteen ids in a fixed order and either constructs the holder
 * with every view or throws for the first absent one. Several ids here are also looked up by the
 * contact binding. Each lookup is confined to its own root, so the layouts do not interfere.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class MyProfilePanLayoutBinding implements ViewBinding {
  /**
   * Private root returned by getRoot as a LinearLayoutCompat, so callers need no cast when adding
   * it to a container.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView adharNoTV;

  @NonNull
  public final AppCompatImageView contactSecondaryIcon;

  @NonNull
  public final AppCompatImageView dobIcon;

  @NonNull
  public final RelativeLayout dobLayout;

  @NonNull
  public final AppCompatTextView dobTV;

  @NonNull
  public final AppCompatTextView dobTVValue;

  @NonNull
  public final AppCompatTextView editKYCAadharTV;

  @NonNull
  public final AppCompatTextView editKYCDOBTV;

  @NonNull
  public final AppCompatTextView editKYCPanTV;

  @NonNull
  public final AppCompatImageView emailIcon;

  @NonNull
  public final RelativeLayout emailLayout;

  @NonNull
  public final AppCompatTextView emailTVValue;

  @NonNull
  public final AppCompatTextView kycHeadTV;

  @NonNull
  public final AppCompatTextView mobileNumTVValue;

  @NonNull
  public final AppCompatTextView panNumTV;

  @NonNull
  public final RelativeLayout secondaryContactLayout;

  /**
   * Private, so every instance comes from bind, and the constructor only stores the sixteen
   * already-checked views without validating them again.
   */
  private MyProfilePanLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView adharNoTV, @NonNull AppCompatImageView contactSecondaryIcon,
      @NonNull AppCompatImageView dobIcon, @NonNull RelativeLayout dobLayout,
      @NonNull AppCompatTextView dobTV, @NonNull AppCompatTextView dobTVValue,
      @NonNull AppCompatTextView editKYCAadharTV, @NonNull AppCompatTextView editKYCDOBTV,
      @NonNull AppCompatTextView editKYCPanTV, @NonNull AppCompatImageView emailIcon,
      @NonNull RelativeLayout emailLayout, @NonNull AppCompatTextView emailTVValue,
      @NonNull AppCompatTextView kycHeadTV, @NonNull AppCompatTextView mobileNumTVValue,
      @NonNull AppCompatTextView panNumTV, @NonNull RelativeLayout secondaryContactLayout) {
    this.rootView = rootView;
    this.adharNoTV = adharNoTV;
    this.contactSecondaryIcon = contactSecondaryIcon;
    this.dobIcon = dobIcon;
    this.dobLayout = dobLayout;
    this.dobTV = dobTV;
    this.dobTVValue = dobTVValue;
    this.editKYCAadharTV = editKYCAadharTV;
    this.editKYCDOBTV = editKYCDOBTV;
    this.editKYCPanTV = editKYCPanTV;
    this.emailIcon = emailIcon;
    this.emailLayout = emailLayout;
    this.emailTVValue = emailTVValue;
    this.kycHeadTV = kycHeadTV;
    this.mobileNumTVValue = mobileNumTVValue;
    this.panNumTV = panNumTV;
    this.secondaryContactLayout = secondaryContactLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProfilePanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProfilePanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached in every case and attaches by hand afterwards, so bind always receives
    // the inflated layout's own root; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.my_profile_pan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProfilePanLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each block sets id before its lookup, so a null result breaks out with id naming exactly the
    // missing view, and views later in the list are not searched.
    missingId: {
      id = R.id.adharNoTV;
      AppCompatTextView adharNoTV = ViewBindings.findChildViewById(rootView, id);
      if (adharNoTV == null) {
        break missingId;
      }

      id = R.id.contactSecondaryIcon;
      AppCompatImageView contactSecondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactSecondaryIcon == null) {
        break missingId;
      }

      id = R.id.dobIcon;
      AppCompatImageView dobIcon = ViewBindings.findChildViewById(rootView, id);
      if (dobIcon == null) {
        break missingId;
      }

      id = R.id.dobLayout;
      // The result is assigned to a RelativeLayout, so a view of another type under this id throws
      // ClassCastException here rather than the missing-view exception.
      RelativeLayout dobLayout = ViewBindings.findChildViewById(rootView, id);
      if (dobLayout == null) {
        break missingId;
      }

      id = R.id.dobTV;
      AppCompatTextView dobTV = ViewBindings.findChildViewById(rootView, id);
      if (dobTV == null) {
        break missingId;
      }

      id = R.id.dobTVValue;
      AppCompatTextView dobTVValue = ViewBindings.findChildViewById(rootView, id);
      if (dobTVValue == null) {
        break missingId;
      }

      id = R.id.editKYCAadharTV;
      AppCompatTextView editKYCAadharTV = ViewBindings.findChildViewById(rootView, id);
      if (editKYCAadharTV == null) {
        break missingId;
      }

      id = R.id.editKYCDOBTV;
      AppCompatTextView editKYCDOBTV = ViewBindings.findChildViewById(rootView, id);
      if (editKYCDOBTV == null) {
        break missingId;
      }

      id = R.id.editKYCPanTV;
      AppCompatTextView editKYCPanTV = ViewBindings.findChildViewById(rootView, id);
      if (editKYCPanTV == null) {
        break missingId;
      }

      // R.id.emailIcon, R.id.emailLayout, R.id.emailTVValue, R.id.mobileNumTVValue and
      // R.id.secondaryContactLayout are the same constants the contact binding uses; the match
      // depends only on this root's descendants.
      id = R.id.emailIcon;
      AppCompatImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      RelativeLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailTVValue;
      AppCompatTextView emailTVValue = ViewBindings.findChildViewById(rootView, id);
      if (emailTVValue == null) {
        break missingId;
      }

      id = R.id.kycHeadTV;
      AppCompatTextView kycHeadTV = ViewBindings.findChildViewById(rootView, id);
      if (kycHeadTV == null) {
        break missingId;
      }

      id = R.id.mobileNumTVValue;
      AppCompatTextView mobileNumTVValue = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumTVValue == null) {
        break missingId;
      }

      id = R.id.panNumTV;
      AppCompatTextView panNumTV = ViewBindings.findChildViewById(rootView, id);
      if (panNumTV == null) {
        break missingId;
      }

      id = R.id.secondaryContactLayout;
      RelativeLayout secondaryContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryContactLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views; the cast throws ClassCastException
      // if the root is not a LinearLayoutCompat.
      return new MyProfilePanLayoutBinding((LinearLayoutCompat) rootView, adharNoTV,
          contactSecondaryIcon, dobIcon, dobLayout, dobTV, dobTVValue, editKYCAadharTV, editKYCDOBTV,
          editKYCPanTV, emailIcon, emailLayout, emailTVValue, kycHeadTV, mobileNumTVValue, panNumTV,
          secondaryContactLayout);
    }
    // Example: if dobLayout is absent, the first three lookups succeed, the fourth breaks with id
    // set to R.id.dobLayout, and the message names that resource instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
