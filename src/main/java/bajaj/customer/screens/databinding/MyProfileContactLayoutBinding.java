/*
 * Gives direct references to the contact views of the my_profile_contact_layout tree, such as
 * mobile, alternate number and email texts with their icons and row layouts, under a
 * LinearLayoutCompat root. Both inflate overloads funnel into bind, which looks up thirteen views
 * by id in a fixed order. It builds the holder only when every lookup succeeds. The fields are
 * final and set once in the private constructor, so the binding is tied to the one tree it was
 * built from.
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

public final class MyProfileContactLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose return type is narrowed to LinearLayoutCompat
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView alternateNumTVValue;

  @NonNull
  public final AppCompatImageView contactPriIcon;

  @NonNull
  public final AppCompatImageView contactSecIcon;

  @NonNull
  public final AppCompatTextView editProfileContact;

  @NonNull
  public final AppCompatImageView emailIcon;

  @NonNull
  public final AppCompatTextView emailIdTV;

  @NonNull
  public final RelativeLayout emailLayout;

  @NonNull
  public final AppCompatTextView emailTVValue;

  @NonNull
  public final AppCompatTextView mobileNumTVValue;

  @NonNull
  public final RelativeLayout primaryContactLayout;

  @NonNull
  public final AppCompatTextView primaryNumTV;

  @NonNull
  public final AppCompatTextView secondNumTV;

  @NonNull
  public final RelativeLayout secondaryContactLayout;

  /**
   * Private, so instances come only from bind, which passes a non-null view for each argument, all
   * from the same root.
   */
  private MyProfileContactLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView alternateNumTVValue, @NonNull AppCompatImageView contactPriIcon,
      @NonNull AppCompatImageView contactSecIcon, @NonNull AppCompatTextView editProfileContact,
      @NonNull AppCompatImageView emailIcon, @NonNull AppCompatTextView emailIdTV,
      @NonNull RelativeLayout emailLayout, @NonNull AppCompatTextView emailTVValue,
      @NonNull AppCompatTextView mobileNumTVValue, @NonNull RelativeLayout primaryContactLayout,
      @NonNull AppCompatTextView primaryNumTV, @NonNull AppCompatTextView secondNumTV,
      @NonNull RelativeLayout secondaryContactLayout) {
    this.rootView = rootView;
    this.alternateNumTVValue = alternateNumTVValue;
    this.contactPriIcon = contactPriIcon;
    this.contactSecIcon = contactSecIcon;
    this.editProfileContact = editProfileContact;
    this.emailIcon = emailIcon;
    this.emailIdTV = emailIdTV;
    this.emailLayout = emailLayout;
    this.emailTVValue = emailTVValue;
    this.mobileNumTVValue = mobileNumTVValue;
    this.primaryContactLayout = primaryContactLayout;
    this.primaryNumTV = primaryNumTV;
    this.secondNumTV = secondNumTV;
    this.secondaryContactLayout = secondaryContactLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProfileContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProfileContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately so
    // that bind sees the same root in both cases, and a null parent with attachToParent true fails
    // at addView with NullPointerException.
    View root = inflater.inflate(R.layout.my_profile_contact_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProfileContactLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each block overwrites id before its lookup, so when a lookup returns null the break leaves
    // id equal to that view's id and no later view is searched.
    missingId: {
      id = R.id.alternateNumTVValue;
      AppCompatTextView alternateNumTVValue = ViewBindings.findChildViewById(rootView, id);
      if (alternateNumTVValue == null) {
        break missingId;
      }

      id = R.id.contact_pri_icon;
      AppCompatImageView contactPriIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactPriIcon == null) {
        break missingId;
      }

      id = R.id.contact_sec_icon;
      AppCompatImageView contactSecIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactSecIcon == null) {
        break missingId;
      }

      id = R.id.edit_profile_contact;
      AppCompatTextView editProfileContact = ViewBindings.findChildViewById(rootView, id);
      if (editProfileContact == null) {
        break missingId;
      }

      id = R.id.emailIcon;
      AppCompatImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.emailIdTV;
      AppCompatTextView emailIdTV = ViewBindings.findChildViewById(rootView, id);
      if (emailIdTV == null) {
        break missingId;
      }

      // The result is assigned to a RelativeLayout, so a view with this id of another type throws
      // ClassCastException here instead of taking the missing-view path.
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

      id = R.id.mobileNumTVValue;
      AppCompatTextView mobileNumTVValue = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumTVValue == null) {
        break missingId;
      }

      id = R.id.primaryContactLayout;
      RelativeLayout primaryContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (primaryContactLayout == null) {
        break missingId;
      }

      id = R.id.primaryNumTV;
      AppCompatTextView primaryNumTV = ViewBindings.findChildViewById(rootView, id);
      if (primaryNumTV == null) {
        break missingId;
      }

      id = R.id.secondNumTV;
      AppCompatTextView secondNumTV = ViewBindings.findChildViewById(rootView, id);
      if (secondNumTV == null) {
        break missingId;
      }

      id = R.id.secondaryContactLayout;
      RelativeLayout secondaryContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryContactLayout == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null views; the cast throws
      // ClassCastException if the given root is not a LinearLayoutCompat.
      return new MyProfileContactLayoutBinding((LinearLayoutCompat) rootView, alternateNumTVValue,
          contactPriIcon, contactSecIcon, editProfileContact, emailIcon, emailIdTV, emailLayout,
          emailTVValue, mobileNumTVValue, primaryContactLayout, primaryNumTV, secondNumTV,
          secondaryContactLayout);
    }
    // Example: if contact_sec_icon is absent, the lookups for alternateNumTVValue and
    // contact_pri_icon succeed and the third one breaks out with id set to R.id.contact_sec_icon.
    // The message then carries that id's resource name rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
