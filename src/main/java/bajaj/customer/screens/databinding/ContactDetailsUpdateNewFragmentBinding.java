/*
 * Collects the views of the contact_details_update_new_fragment layout into one object of typed,
 * final references, so callers never repeat lookups by ID. Control enters through either inflate
 * overload, which inflates the layout and hands the new root to bind; bind can also be called
 * directly on a view inflated elsewhere. bind looks up each required view beneath the root in a
 * fixed order, wraps the six included sub-layouts in their own binding objects, and passes
 * everything to the private constructor. The first view not found stops the lookup and raises a
 * NullPointerException naming that ID, so a binding exists only when every view is present.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implements ViewBinding so generic code can reach the top view through getRoot. The constructor
 * is private, so bind is the only place instances are created, and every public field is final and
 * fixed from then on.
 */
public final class ContactDetailsUpdateNewFragmentBinding implements ViewBinding {
  /**
   * Private, unlike the other fields, and reachable only through getRoot; its type matches the
   * cast bind applies to the view it is given.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatButton btnEditPrimary;

  /**
   * Typed as plain Button while btnEditPrimary and btnUpdate are AppCompatButton; callers get only
   * the Button API here, and reaching a more specific subclass would need their own cast.
   */
  @NonNull
  public final Button btnToggleMobileNumber;

  @NonNull
  public final Button btnToggleTelephoneNumber;

  @NonNull
  public final AppCompatButton btnUpdate;

  /**
   * The four CardView fields are looked up one by one like every other view, so removing any of
   * them from the layout makes bind throw, even if a caller never touches that card.
   */
  @NonNull
  public final CardView cardEmailId;

  @NonNull
  public final CardView cardPrimaryConNum;

  @NonNull
  public final CardView cardSecondaryConNum;

  @NonNull
  public final CardView cardSocialMediaHandles;

  @NonNull
  public final TextInputEditText etFb;

  @NonNull
  public final TextInputEditText etInstagram;

  /**
   * Unlike its neighbours this field is an AutoCompleteTextView, while the paired etIsdPrimaryRO
   * is a TextInputEditText; both views exist at once, each with its own TextInputLayout
   * (tilIsdPrimary and tilIsdPrimaryRO).
   */
  @NonNull
  public final AutoCompleteTextView etIsdPrimary;

  @NonNull
  public final TextInputEditText etIsdPrimaryRO;

  @NonNull
  public final TextInputEditText etLinkedIn;

  @NonNull
  public final TextInputEditText etPrimaryMobileNum;

  @NonNull
  public final TextInputEditText etPrimaryMobileNumRO;

  @NonNull
  public final TextInputEditText etTwitter;

  /**
   * ConstraintLayout Group views apply visibility changes to all the views they reference, so
   * toggling one of these three fields shows or hides a whole set at once; which views each set
   * holds is defined in the layout, not here.
   */
  @NonNull
  public final Group groupPrimary;

  @NonNull
  public final Group groupSecondaryContact;

  @NonNull
  public final Group groupSocialMedia;

  @NonNull
  public final AppCompatImageView imgArrowPrimaryConNum;

  @NonNull
  public final AppCompatImageView imgEmailId;

  @NonNull
  public final AppCompatImageView imgFb;

  @NonNull
  public final AppCompatImageView imgInstagram;

  @NonNull
  public final AppCompatImageView imgLinkedIn;

  @NonNull
  public final AppCompatImageView imgSocialMediaHandles;

  @NonNull
  public final AppCompatImageView imgTwitter;

  /**
   * The six include fields hold binding objects rather than views, so nested views are reached
   * through the inner binding's own fields. includePrimaryConfirmEmail and includePrimaryEmail
   * share ItemEmailIdBinding but are separate instances, each bound to its own subtree.
   */
  @NonNull
  public final ItemEmailIdBinding includePrimaryConfirmEmail;

  @NonNull
  public final ItemEmailIdBinding includePrimaryEmail;

  @NonNull
  public final ItemMobileNumberBinding includeSecondaryMobile;

  @NonNull
  public final ItemMobileNumberBinding includeSecondaryOfficeMobile;

  @NonNull
  public final ItemTelephoneOfficeNumberBinding includeSecondaryOfficeTelephone;

  @NonNull
  public final ItemTelephoneNumberBinding includeSecondaryTelephone;

  @NonNull
  public final LinearLayoutCompat llFb;

  @NonNull
  public final LinearLayoutCompat llInstagram;

  @NonNull
  public final LinearLayoutCompat llLinkedIn;

  @NonNull
  public final LinearLayoutCompat llTwitter;

  @NonNull
  public final MaterialTextView materialTextView;

  /**
   * Held apart from btnToggleMobileNumber and btnToggleTelephoneNumber; nothing in this class
   * links the toggle group to those two buttons, so any such link comes from the layout.
   */
  @NonNull
  public final MaterialButtonToggleGroup tgMobileTelephone;

  @NonNull
  public final TextInputLayout tilFb;

  @NonNull
  public final TextInputLayout tilInstagram;

  @NonNull
  public final TextInputLayout tilIsdPrimary;

  @NonNull
  public final TextInputLayout tilIsdPrimaryRO;

  @NonNull
  public final TextInputLayout tilLinkedIn;

  @NonNull
  public final TextInputLayout tilPrimaryMobileNum;

  @NonNull
  public final TextInputLayout tilPrimaryMobileNumRO;

  @NonNull
  public final TextInputLayout tilTwitter;

  @NonNull
  public final MaterialTextView tvEmailId;

  @NonNull
  public final AppCompatTextView tvNote;

  @NonNull
  public final MaterialTextView tvPrimaryConNum;

  @NonNull
  public final MaterialTextView tvSecondaryConNum;

  @NonNull
  public final MaterialTextView tvSocialMediaHandles;

  @NonNull
  public final MaterialTextView tvVerify;

  /**
   * Both dividers are typed as bare View, so only general View behaviour such as visibility is
   * available without a cast.
   */
  @NonNull
  public final View viewMobileDivider;

  @NonNull
  public final View viewTelePhoneDivider;

  /**
   * Receives one non-null argument per field, in the same order bind passes them; adding or
   * removing a view means changing the field list, this signature and the call in bind together.
   */
  private ContactDetailsUpdateNewFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatButton btnEditPrimary,
      @NonNull Button btnToggleMobileNumber, @NonNull Button btnToggleTelephoneNumber,
      @NonNull AppCompatButton btnUpdate, @NonNull CardView cardEmailId,
      @NonNull CardView cardPrimaryConNum, @NonNull CardView cardSecondaryConNum,
      @NonNull CardView cardSocialMediaHandles, @NonNull TextInputEditText etFb,
      @NonNull TextInputEditText etInstagram, @NonNull AutoCompleteTextView etIsdPrimary,
      @NonNull TextInputEditText etIsdPrimaryRO, @NonNull TextInputEditText etLinkedIn,
      @NonNull TextInputEditText etPrimaryMobileNum, @NonNull TextInputEditText etPrimaryMobileNumRO,
      @NonNull TextInputEditText etTwitter, @NonNull Group groupPrimary,
      @NonNull Group groupSecondaryContact, @NonNull Group groupSocialMedia,
      @NonNull AppCompatImageView imgArrowPrimaryConNum, @NonNull AppCompatImageView imgEmailId,
      @NonNull AppCompatImageView imgFb, @NonNull AppCompatImageView imgInstagram,
      @NonNull AppCompatImageView imgLinkedIn, @NonNull AppCompatImageView imgSocialMediaHandles,
      @NonNull AppCompatImageView imgTwitter,
      @NonNull ItemEmailIdBinding includePrimaryConfirmEmail,
      @NonNull ItemEmailIdBinding includePrimaryEmail,
      @NonNull ItemMobileNumberBinding includeSecondaryMobile,
      @NonNull ItemMobileNumberBinding includeSecondaryOfficeMobile,
      @NonNull ItemTelephoneOfficeNumberBinding includeSecondaryOfficeTelephone,
      @NonNull ItemTelephoneNumberBinding includeSecondaryTelephone,
      @NonNull LinearLayoutCompat llFb, @NonNull LinearLayoutCompat llInstagram,
      @NonNull LinearLayoutCompat llLinkedIn, @NonNull LinearLayoutCompat llTwitter,
      @NonNull MaterialTextView materialTextView,
      @NonNull MaterialButtonToggleGroup tgMobileTelephone, @NonNull TextInputLayout tilFb,
      @NonNull TextInputLayout tilInstagram, @NonNull TextInputLayout tilIsdPrimary,
      @NonNull TextInputLayout tilIsdPrimaryRO, @NonNull TextInputLayout tilLinkedIn,
      @NonNull TextInputLayout tilPrimaryMobileNum,
      @NonNull TextInputLayout tilPrimaryMobileNumRO, @NonNull TextInputLayout tilTwitter,
      @NonNull MaterialTextView tvEmailId, @NonNull AppCompatTextView tvNote,
      @NonNull MaterialTextView tvPrimaryConNum, @NonNull MaterialTextView tvSecondaryConNum,
      @NonNull MaterialTextView tvSocialMediaHandles, @NonNull MaterialTextView tvVerify,
      @NonNull View viewMobileDivider, @NonNull View viewTelePhoneDivider) {
    // Plain assignments with no checks; the non-null guarantee rests entirely on bind having
    // returned early for any missing view.
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.btnEditPrimary = btnEditPrimary;
    this.btnToggleMobileNumber = btnToggleMobileNumber;
    this.btnToggleTelephoneNumber = btnToggleTelephoneNumber;
    this.btnUpdate = btnUpdate;
    this.cardEmailId = cardEmailId;
    this.cardPrimaryConNum = cardPrimaryConNum;
    this.cardSecondaryConNum = cardSecondaryConNum;
    this.cardSocialMediaHandles = cardSocialMediaHandles;
    this.etFb = etFb;
    this.etInstagram = etInstagram;
    this.etIsdPrimary = etIsdPrimary;
    this.etIsdPrimaryRO = etIsdPrimaryRO;
    this.etLinkedIn = etLinkedIn;
    this.etPrimaryMobileNum = etPrimaryMobileNum;
    this.etPrimaryMobileNumRO = etPrimaryMobileNumRO;
    this.etTwitter = etTwitter;
    this.groupPrimary = groupPrimary;
    this.groupSecondaryContact = groupSecondaryContact;
    this.groupSocialMedia = groupSocialMedia;
    this.imgArrowPrimaryConNum = imgArrowPrimaryConNum;
    this.imgEmailId = imgEmailId;
    this.imgFb = imgFb;
    this.imgInstagram = imgInstagram;
    this.imgLinkedIn = imgLinkedIn;
    this.imgSocialMediaHandles = imgSocialMediaHandles;
    this.imgTwitter = imgTwitter;
    this.includePrimaryConfirmEmail = includePrimaryConfirmEmail;
    this.includePrimaryEmail = includePrimaryEmail;
    this.includeSecondaryMobile = includeSecondaryMobile;
    this.includeSecondaryOfficeMobile = includeSecondaryOfficeMobile;
    this.includeSecondaryOfficeTelephone = includeSecondaryOfficeTelephone;
    this.includeSecondaryTelephone = includeSecondaryTelephone;
    this.llFb = llFb;
    this.llInstagram = llInstagram;
    this.llLinkedIn = llLinkedIn;
    this.llTwitter = llTwitter;
    this.materialTextView = materialTextView;
    this.tgMobileTelephone = tgMobileTelephone;
    this.tilFb = tilFb;
    this.tilInstagram = tilInstagram;
    this.tilIsdPrimary = tilIsdPrimary;
    this.tilIsdPrimaryRO = tilIsdPrimaryRO;
    this.tilLinkedIn = tilLinkedIn;
    this.tilPrimaryMobileNum = tilPrimaryMobileNum;
    this.tilPrimaryMobileNumRO = tilPrimaryMobileNumRO;
    this.tilTwitter = tilTwitter;
    this.tvEmailId = tvEmailId;
    this.tvNote = tvNote;
    this.tvPrimaryConNum = tvPrimaryConNum;
    this.tvSecondaryConNum = tvSecondaryConNum;
    this.tvSocialMediaHandles = tvSocialMediaHandles;
    this.tvVerify = tvVerify;
    this.viewMobileDivider = viewMobileDivider;
    this.viewTelePhoneDivider = viewTelePhoneDivider;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same view that was handed to bind, so repeated calls yield one instance for the
    // life of the binding.
    return rootView;
  }

  @NonNull
  public static ContactDetailsUpdateNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout's root is inflated with no parent to resolve
    // its layout_ attributes against; use the three-argument overload when those attributes
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactDetailsUpdateNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is wanted. With true,
    // LayoutInflater would return the parent instead of the layout's own root, and bind would then
    // search and cast the wrong view. Passing the parent still lets its layout parameters be
    // generated for root.
    View root = inflater.inflate(R.layout.contact_details_update_new_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; attaching here rather than during inflation keeps root pointing at the layout's
    // top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in the same lookup, so an inflated layout missing a view throws here
    // rather than returning a partial binding.
    return bind(root);
  }

  @NonNull
  public static ContactDetailsUpdateNewFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be named in the exception.
    int id;
    // The labeled block gives every lookup one common exit: a break skips the constructor call and
    // falls through to the exception code after the block, with id still holding the ID that
    // failed.
    missingId: {
      id = R.id.appCompatImageView;
      // findChildViewById searches the descendants of rootView and returns the result as whatever
      // type the assignment asks for. A view that exists but has a different class shows up as a
      // ClassCastException here, not as the missing-view error.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        // Stops at the first missing view, so later IDs are never searched and the error names
        // only that first one. For example, if etFb were absent, id would hold its ID and the
        // lookups from etInstagram onward would not run.
        break missingId;
      }

      id = R.id.btnEditPrimary;
      AppCompatButton btnEditPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPrimary == null) {
        break missingId;
      }

      id = R.id.btnToggleMobileNumber;
      Button btnToggleMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleMobileNumber == null) {
        break missingId;
      }

      id = R.id.btnToggleTelephoneNumber;
      Button btnToggleTelephoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleTelephoneNumber == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cardEmailId;
      CardView cardEmailId = ViewBindings.findChildViewById(rootView, id);
      if (cardEmailId == null) {
        break missingId;
      }

      id = R.id.cardPrimaryConNum;
      CardView cardPrimaryConNum = ViewBindings.findChildViewById(rootView, id);
      if (cardPrimaryConNum == null) {
        break missingId;
      }

      id = R.id.cardSecondaryConNum;
      CardView cardSecondaryConNum = ViewBindings.findChildViewById(rootView, id);
      if (cardSecondaryConNum == null) {
        break missingId;
      }

      id = R.id.cardSocialMediaHandles;
      CardView cardSocialMediaHandles = ViewBindings.findChildViewById(rootView, id);
      if (cardSocialMediaHandles == null) {
        break missingId;
      }

      id = R.id.etFb;
      TextInputEditText etFb = ViewBindings.findChildViewById(rootView, id);
      if (etFb == null) {
        break missingId;
      }

      id = R.id.etInstagram;
      TextInputEditText etInstagram = ViewBindings.findChildViewById(rootView, id);
      if (etInstagram == null) {
        break missingId;
      }

      id = R.id.etIsdPrimary;
      // The assignment to AutoCompleteTextView is the only type check; the layout must declare
      // this view as that class or a subclass of it.
      AutoCompleteTextView etIsdPrimary = ViewBindings.findChildViewById(rootView, id);
      if (etIsdPrimary == null) {
        break missingId;
      }

      id = R.id.etIsdPrimaryRO;
      TextInputEditText etIsdPrimaryRO = ViewBindings.findChildViewById(rootView, id);
      if (etIsdPrimaryRO == null) {
        break missingId;
      }

      id = R.id.etLinkedIn;
      TextInputEditText etLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (etLinkedIn == null) {
        break missingId;
      }

      id = R.id.etPrimaryMobileNum;
      TextInputEditText etPrimaryMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (etPrimaryMobileNum == null) {
        break missingId;
      }

      id = R.id.etPrimaryMobileNumRO;
      TextInputEditText etPrimaryMobileNumRO = ViewBindings.findChildViewById(rootView, id);
      if (etPrimaryMobileNumRO == null) {
        break missingId;
      }

      id = R.id.etTwitter;
      TextInputEditText etTwitter = ViewBindings.findChildViewById(rootView, id);
      if (etTwitter == null) {
        break missingId;
      }

      id = R.id.groupPrimary;
      // Group is found by ID like any other view, although at run time it only references other
      // views and draws nothing itself.
      Group groupPrimary = ViewBindings.findChildViewById(rootView, id);
      if (groupPrimary == null) {
        break missingId;
      }

      id = R.id.groupSecondaryContact;
      Group groupSecondaryContact = ViewBindings.findChildViewById(rootView, id);
      if (groupSecondaryContact == null) {
        break missingId;
      }

      id = R.id.groupSocialMedia;
      Group groupSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (groupSocialMedia == null) {
        break missingId;
      }

      id = R.id.imgArrowPrimaryConNum;
      AppCompatImageView imgArrowPrimaryConNum = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowPrimaryConNum == null) {
        break missingId;
      }

      id = R.id.imgEmailId;
      AppCompatImageView imgEmailId = ViewBindings.findChildViewById(rootView, id);
      if (imgEmailId == null) {
        break missingId;
      }

      id = R.id.imgFb;
      AppCompatImageView imgFb = ViewBindings.findChildViewById(rootView, id);
      if (imgFb == null) {
        break missingId;
      }

      id = R.id.imgInstagram;
      AppCompatImageView imgInstagram = ViewBindings.findChildViewById(rootView, id);
      if (imgInstagram == null) {
        break missingId;
      }

      id = R.id.imgLinkedIn;
      AppCompatImageView imgLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (imgLinkedIn == null) {
        break missingId;
      }

      id = R.id.imgSocialMediaHandles;
      AppCompatImageView imgSocialMediaHandles = ViewBindings.findChildViewById(rootView, id);
      if (imgSocialMediaHandles == null) {
        break missingId;
      }

      id = R.id.imgTwitter;
      AppCompatImageView imgTwitter = ViewBindings.findChildViewById(rootView, id);
      if (imgTwitter == null) {
        break missingId;
      }

      id = R.id.includePrimaryConfirmEmail;
      // An include is looked up by the ID set on the include itself and typed as bare View,
      // because its concrete class depends on the included layout.
      View includePrimaryConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (includePrimaryConfirmEmail == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives a real view; its own
      // lookups cover the views inside the included layout, not this outer layout.
      ItemEmailIdBinding binding_includePrimaryConfirmEmail = ItemEmailIdBinding.bind(includePrimaryConfirmEmail);

      id = R.id.includePrimaryEmail;
      View includePrimaryEmail = ViewBindings.findChildViewById(rootView, id);
      if (includePrimaryEmail == null) {
        break missingId;
      }
      // Built from a different subtree than binding_includePrimaryConfirmEmail, so the two email
      // bindings never share view references even though they come from one class.
      ItemEmailIdBinding binding_includePrimaryEmail = ItemEmailIdBinding.bind(includePrimaryEmail);

      id = R.id.includeSecondaryMobile;
      View includeSecondaryMobile = ViewBindings.findChildViewById(rootView, id);
      if (includeSecondaryMobile == null) {
        break missingId;
      }
      ItemMobileNumberBinding binding_includeSecondaryMobile = ItemMobileNumberBinding.bind(includeSecondaryMobile);

      id = R.id.includeSecondaryOfficeMobile;
      View includeSecondaryOfficeMobile = ViewBindings.findChildViewById(rootView, id);
      if (includeSecondaryOfficeMobile == null) {
        break missingId;
      }
      // Like the secondary mobile include, this reuses ItemMobileNumberBinding, so both hold the
      // same set of inner fields over separate views.
      ItemMobileNumberBinding binding_includeSecondaryOfficeMobile = ItemMobileNumberBinding.bind(includeSecondaryOfficeMobile);

      id = R.id.includeSecondaryOfficeTelephone;
      View includeSecondaryOfficeTelephone = ViewBindings.findChildViewById(rootView, id);
      if (includeSecondaryOfficeTelephone == null) {
        break missingId;
      }
      // The office telephone include uses ItemTelephoneOfficeNumberBinding while the next one uses
      // ItemTelephoneNumberBinding, so the two telephone includes expose different inner fields.
      ItemTelephoneOfficeNumberBinding binding_includeSecondaryOfficeTelephone = ItemTelephoneOfficeNumberBinding.bind(includeSecondaryOfficeTelephone);

      id = R.id.includeSecondaryTelephone;
      View includeSecondaryTelephone = ViewBindings.findChildViewById(rootView, id);
      if (includeSecondaryTelephone == null) {
        break missingId;
      }
      ItemTelephoneNumberBinding binding_includeSecondaryTelephone = ItemTelephoneNumberBinding.bind(includeSecondaryTelephone);

      id = R.id.llFb;
      LinearLayoutCompat llFb = ViewBindings.findChildViewById(rootView, id);
      if (llFb == null) {
        break missingId;
      }

      id = R.id.llInstagram;
      LinearLayoutCompat llInstagram = ViewBindings.findChildViewById(rootView, id);
      if (llInstagram == null) {
        break missingId;
      }

      id = R.id.llLinkedIn;
      LinearLayoutCompat llLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (llLinkedIn == null) {
        break missingId;
      }

      id = R.id.llTwitter;
      LinearLayoutCompat llTwitter = ViewBindings.findChildViewById(rootView, id);
      if (llTwitter == null) {
        break missingId;
      }

      id = R.id.materialTextView;
      MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      id = R.id.tgMobileTelephone;
      // The MaterialButtonToggleGroup is checked for presence like the rest; this method does not
      // inspect which buttons it contains.
      MaterialButtonToggleGroup tgMobileTelephone = ViewBindings.findChildViewById(rootView, id);
      if (tgMobileTelephone == null) {
        break missingId;
      }

      id = R.id.tilFb;
      TextInputLayout tilFb = ViewBindings.findChildViewById(rootView, id);
      if (tilFb == null) {
        break missingId;
      }

      id = R.id.tilInstagram;
      TextInputLayout tilInstagram = ViewBindings.findChildViewById(rootView, id);
      if (tilInstagram == null) {
        break missingId;
      }

      id = R.id.tilIsdPrimary;
      TextInputLayout tilIsdPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tilIsdPrimary == null) {
        break missingId;
      }

      id = R.id.tilIsdPrimaryRO;
      TextInputLayout tilIsdPrimaryRO = ViewBindings.findChildViewById(rootView, id);
      if (tilIsdPrimaryRO == null) {
        break missingId;
      }

      id = R.id.tilLinkedIn;
      TextInputLayout tilLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (tilLinkedIn == null) {
        break missingId;
      }

      id = R.id.tilPrimaryMobileNum;
      TextInputLayout tilPrimaryMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (tilPrimaryMobileNum == null) {
        break missingId;
      }

      id = R.id.tilPrimaryMobileNumRO;
      TextInputLayout tilPrimaryMobileNumRO = ViewBindings.findChildViewById(rootView, id);
      if (tilPrimaryMobileNumRO == null) {
        break missingId;
      }

      id = R.id.tilTwitter;
      TextInputLayout tilTwitter = ViewBindings.findChildViewById(rootView, id);
      if (tilTwitter == null) {
        break missingId;
      }

      id = R.id.tvEmailId;
      MaterialTextView tvEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailId == null) {
        break missingId;
      }

      id = R.id.tvNote;
      // tvNote is the only text view typed as AppCompatTextView; the other titled text fields are
      // MaterialTextView, so the layout must use matching classes for each.
      AppCompatTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPrimaryConNum;
      MaterialTextView tvPrimaryConNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryConNum == null) {
        break missingId;
      }

      id = R.id.tvSecondaryConNum;
      MaterialTextView tvSecondaryConNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryConNum == null) {
        break missingId;
      }

      id = R.id.tvSocialMediaHandles;
      MaterialTextView tvSocialMediaHandles = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialMediaHandles == null) {
        break missingId;
      }

      id = R.id.tvVerify;
      MaterialTextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.viewMobileDivider;
      View viewMobileDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewMobileDivider == null) {
        break missingId;
      }

      id = R.id.viewTelePhoneDivider;
      // Last lookup; reaching the line after it means all fifty-five views and includes were
      // found.
      View viewTelePhoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTelePhoneDivider == null) {
        break missingId;
      }

      // Casts the given root to NestedScrollView, so bind works only on a view whose top-level
      // class is NestedScrollView or a subclass; any other root throws ClassCastException here
      // even after every lookup succeeded. Include fields receive their wrapped bindings, not the
      // raw views found above.
      return new ContactDetailsUpdateNewFragmentBinding((NestedScrollView) rootView,
          appCompatImageView, btnEditPrimary, btnToggleMobileNumber, btnToggleTelephoneNumber,
          btnUpdate, cardEmailId, cardPrimaryConNum, cardSecondaryConNum, cardSocialMediaHandles,
          etFb, etInstagram, etIsdPrimary, etIsdPrimaryRO, etLinkedIn, etPrimaryMobileNum,
          etPrimaryMobileNumRO, etTwitter, groupPrimary, groupSecondaryContact, groupSocialMedia,
          imgArrowPrimaryConNum, imgEmailId, imgFb, imgInstagram, imgLinkedIn, imgSocialMediaHandles,
          imgTwitter, binding_includePrimaryConfirmEmail, binding_includePrimaryEmail,
          binding_includeSecondaryMobile, binding_includeSecondaryOfficeMobile,
          binding_includeSecondaryOfficeTelephone, binding_includeSecondaryTelephone, llFb,
          llInstagram, llLinkedIn, llTwitter, materialTextView, tgMobileTelephone, tilFb,
          tilInstagram, tilIsdPrimary, tilIsdPrimaryRO, tilLinkedIn, tilPrimaryMobileNum,
          tilPrimaryMobileNumRO, tilTwitter, tvEmailId, tvNote, tvPrimaryConNum, tvSecondaryConNum,
          tvSocialMediaHandles, tvVerify, viewMobileDivider, viewTelePhoneDivider);
    }
    // Reached only through a break. getResourceName turns the stored integer ID into its full
    // resource name of the form package:id/entry, so the message shows a readable name such as the
    // entry etFb instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name, so callers see at once which required
    // view the inflated hierarchy lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
