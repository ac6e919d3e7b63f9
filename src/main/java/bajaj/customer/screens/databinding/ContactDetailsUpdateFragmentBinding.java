/*
 * Wraps the inflated contact-details update layout in one object whose final fields point straight
 * at its views, so callers avoid repeated id lookups. Control runs from either inflate overload
 * into bind, which looks up every required id below the root in a fixed order. Each included
 * sub-layout is wrapped in its own binding object. bind then either passes all the views to the
 * private constructor or throws a NullPointerException naming the first id it could not find, so a
 * returned instance never holds a missing view.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Instances come only from bind, because the constructor is private. Every field is therefore set
 * exactly once and is non-null, since bind stops before construction if any lookup fails.
 */
public final class ContactDetailsUpdateFragmentBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind, cast to NestedScrollView. Every other field refers to
   * a view found beneath it, and getRoot hands it back.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every field below, this is looked up by the id of the same name in bind. A null result
   * for any of them aborts binding instead of leaving the field empty.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView;

  /**
   * Both toggle buttons are held with the plain Button type. Code using these fields sees only
   * Button methods, whatever subclass the layout actually inflates.
   */
  @NonNull
  public final Button btnToggleMobileNumber;

  @NonNull
  public final Button btnToggleTelephoneNumber;

  /**
   * The update button is the only field typed as AppCompatButton, unlike the two toggle buttons
   * above it.
   */
  @NonNull
  public final AppCompatButton btnUpdate;

  /**
   * The four CardView fields share one type. Their positions in the constructor's parameter list,
   * not their types, decide which card lands in which field.
   */
  @NonNull
  public final CardView cardEmailId;

  @NonNull
  public final CardView cardPrimaryConNum;

  @NonNull
  public final CardView cardSecondaryConNum;

  @NonNull
  public final CardView cardSocialMediaHandles;

  /**
   * The six edit-text fields are the inputs inside the text-input layouts listed further down.
   * Each is bound separately from its tilXxx container.
   */
  @NonNull
  public final TextInputEditText etFb;

  @NonNull
  public final TextInputEditText etInstagram;

  @NonNull
  public final TextInputEditText etIsdPrimary;

  @NonNull
  public final TextInputEditText etLinkedIn;

  @NonNull
  public final TextInputEditText etPrimaryMobileNum;

  @NonNull
  public final TextInputEditText etTwitter;

  /**
   * These are ConstraintLayout Group helpers. Changing a Group's visibility applies it to every
   * view the group references, which lets whole sections be shown or hidden with one call.
   */
  @NonNull
  public final Group groupPrimary;

  @NonNull
  public final Group groupSecondaryContact;

  @NonNull
  public final Group groupSocialMedia;

  /**
   * The seven image fields, like the other same-typed fields, depend on argument order in the
   * constructor to avoid being wired to the wrong view.
   */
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
   * Two fields share ItemEmailIdBinding, each wrapping a different include of the same item
   * layout. Fields of the same nested binding type must not be swapped.
   */
  @NonNull
  public final ItemEmailIdBinding includePrimaryConfirmEmail;

  @NonNull
  public final ItemEmailIdBinding includePrimaryEmail;

  /**
   * The two mobile-number includes also share one binding type, so each field is told apart only
   * by the id it was found under.
   */
  @NonNull
  public final ItemMobileNumberBinding includeSecondaryMobile;

  @NonNull
  public final ItemMobileNumberBinding includeSecondaryOfficeMobile;

  /**
   * The office-telephone and telephone includes use two different binding classes. The compiler
   * will reject a mix-up between these two, unlike the pairs above.
   */
  @NonNull
  public final ItemTelephoneOfficeNumberBinding includeSecondaryOfficeTelephone;

  @NonNull
  public final ItemTelephoneNumberBinding includeSecondaryTelephone;

  /**
   * The four LinearLayoutCompat rows are bound on their own, separate from the image, input layout
   * and edit text that carry the same suffix.
   */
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
   * The toggle group is bound independently of btnToggleMobileNumber and btnToggleTelephoneNumber;
   * each of the three has its own lookup in bind.
   */
  @NonNull
  public final MaterialButtonToggleGroup tgMobileTelephone;

  /**
   * These six fields are TextInputLayout containers, held separately from the TextInputEditText
   * fields with matching suffixes.
   */
  @NonNull
  public final TextInputLayout tilFb;

  @NonNull
  public final TextInputLayout tilInstagram;

  @NonNull
  public final TextInputLayout tilIsdPrimary;

  @NonNull
  public final TextInputLayout tilLinkedIn;

  @NonNull
  public final TextInputLayout tilPrimaryMobileNum;

  @NonNull
  public final TextInputLayout tilTwitter;

  /**
   * The text views mix MaterialTextView and AppCompatTextView, matching the classes the casts in
   * bind expect for each id.
   */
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
   * The two divider fields use the base View type, so no cast narrower than View is needed when
   * they are found.
   */
  @NonNull
  public final View viewMobileDivider;

  @NonNull
  public final View viewTelePhoneDivider;

  /**
   * The parameters follow the same order as the fields, and bind passes its locals in that order.
   * Many parameters share a type, so reordering them still compiles but would store views under
   * the wrong names.
   */
  private ContactDetailsUpdateFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull Button btnToggleMobileNumber,
      @NonNull Button btnToggleTelephoneNumber, @NonNull AppCompatButton btnUpdate,
      @NonNull CardView cardEmailId, @NonNull CardView cardPrimaryConNum,
      @NonNull CardView cardSecondaryConNum, @NonNull CardView cardSocialMediaHandles,
      @NonNull TextInputEditText etFb, @NonNull TextInputEditText etInstagram,
      @NonNull TextInputEditText etIsdPrimary, @NonNull TextInputEditText etLinkedIn,
      @NonNull TextInputEditText etPrimaryMobileNum, @NonNull TextInputEditText etTwitter,
      @NonNull Group groupPrimary, @NonNull Group groupSecondaryContact,
      @NonNull Group groupSocialMedia, @NonNull AppCompatImageView imgArrowPrimaryConNum,
      @NonNull AppCompatImageView imgEmailId, @NonNull AppCompatImageView imgFb,
      @NonNull AppCompatImageView imgInstagram, @NonNull AppCompatImageView imgLinkedIn,
      @NonNull AppCompatImageView imgSocialMediaHandles, @NonNull AppCompatImageView imgTwitter,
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
      @NonNull TextInputLayout tilLinkedIn, @NonNull TextInputLayout tilPrimaryMobileNum,
      @NonNull TextInputLayout tilTwitter, @NonNull MaterialTextView tvEmailId,
      @NonNull AppCompatTextView tvNote, @NonNull MaterialTextView tvPrimaryConNum,
      @NonNull MaterialTextView tvSecondaryConNum, @NonNull MaterialTextView tvSocialMediaHandles,
      @NonNull MaterialTextView tvVerify, @NonNull View viewMobileDivider,
      @NonNull View viewTelePhoneDivider) {
    // Plain assignment. No null checks happen here, because bind has already rejected any missing
    // view before calling this.
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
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
    this.etLinkedIn = etLinkedIn;
    this.etPrimaryMobileNum = etPrimaryMobileNum;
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
    this.tilLinkedIn = tilLinkedIn;
    this.tilPrimaryMobileNum = tilPrimaryMobileNum;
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

  /**
   * Returns the NestedScrollView passed to bind. Callers such as a fragment's view-creation step
   * can hand this to the framework as the screen's content.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same instance on every call; the root is never re-inflated here.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root therefore gets no layout parameters from a
   * container until some caller adds it to one.
   */
  @NonNull
  public static ContactDetailsUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the branch that calls parent.addView
    // is never taken on this path.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced without a
   * check before bind runs.
   */
  @NonNull
  public static ContactDetailsUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for the attach flag, even when the caller asked to attach.
    // LayoutInflater returns the parent rather than the new view when it attaches, so this keeps
    // root pointing at the inflated layout. Passing the parent still lets the layout's own root
    // parameters be resolved against it.
    View root = inflater.inflate(R.layout.contact_details_update_fragment, parent, false);
    // Attachment is done by hand, after inflation, only when the caller requested it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added to the parent before its children are looked up. If bind then throws, the
    // view stays attached to the parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only on views from inflate. rootView
   * must be a NestedScrollView, or the cast at construction fails with a ClassCastException after
   * every lookup has succeeded.
   */
  @NonNull
  public static ContactDetailsUpdateFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id just before searching. When a lookup returns null and control breaks
    // out, id still names the view that failed, and the code after the block reports it.
    missingId: {
      // Lookups run in a fixed alphabetical order. If both etFb and tvVerify were absent, the
      // error would name etFb, because its check comes first and ends the search.
      id = R.id.appCompatImageView;
      // ViewBindings.findChildViewById searches the descendants of rootView. The assignment infers
      // the target type from the local variable, so a view of another class under this id fails
      // with a ClassCastException rather than a null.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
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
      TextInputEditText etIsdPrimary = ViewBindings.findChildViewById(rootView, id);
      if (etIsdPrimary == null) {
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

      id = R.id.etTwitter;
      TextInputEditText etTwitter = ViewBindings.findChildViewById(rootView, id);
      if (etTwitter == null) {
        break missingId;
      }

      // Group helpers are found by id like any other child view.
      id = R.id.groupPrimary;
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

      // Included layouts are first found as plain Views under the include id, then wrapped, so the
      // include must keep that id on its root for this lookup to succeed.
      id = R.id.includePrimaryConfirmEmail;
      View includePrimaryConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (includePrimaryConfirmEmail == null) {
        break missingId;
      }
      // The nested bind does its own required-view checks. If the included layout lacks one of its
      // children, that call throws its own NullPointerException before the outer lookups continue.
      ItemEmailIdBinding binding_includePrimaryConfirmEmail = ItemEmailIdBinding.bind(includePrimaryConfirmEmail);

      id = R.id.includePrimaryEmail;
      View includePrimaryEmail = ViewBindings.findChildViewById(rootView, id);
      if (includePrimaryEmail == null) {
        break missingId;
      }
      // A second include of the same item layout gets a separate binding object. The two share a
      // class but not views.
      ItemEmailIdBinding binding_includePrimaryEmail = ItemEmailIdBinding.bind(includePrimaryEmail);

      id = R.id.includeSecondaryMobile;
      View includeSecondaryMobile = ViewBindings.findChildViewById(rootView, id);
      if (includeSecondaryMobile == null) {
        break missingId;
      }
      // Both mobile includes are bound with ItemMobileNumberBinding; each wraps only the subtree
      // under its own include id.
      ItemMobileNumberBinding binding_includeSecondaryMobile = ItemMobileNumberBinding.bind(includeSecondaryMobile);

      id = R.id.includeSecondaryOfficeMobile;
      View includeSecondaryOfficeMobile = ViewBindings.findChildViewById(rootView, id);
      if (includeSecondaryOfficeMobile == null) {
        break missingId;
      }
      ItemMobileNumberBinding binding_includeSecondaryOfficeMobile = ItemMobileNumberBinding.bind(includeSecondaryOfficeMobile);

      id = R.id.includeSecondaryOfficeTelephone;
      View includeSecondaryOfficeTelephone = ViewBindings.findChildViewById(rootView, id);
      if (includeSecondaryOfficeTelephone == null) {
        break missingId;
      }
      // The office-telephone include uses a binding class different from the plain telephone
      // include below, so its children must match that item layout.
      ItemTelephoneOfficeNumberBinding binding_includeSecondaryOfficeTelephone = ItemTelephoneOfficeNumberBinding.bind(includeSecondaryOfficeTelephone);

      id = R.id.includeSecondaryTelephone;
      View includeSecondaryTelephone = ViewBindings.findChildViewById(rootView, id);
      if (includeSecondaryTelephone == null) {
        break missingId;
      }
      ItemTelephoneNumberBinding binding_includeSecondaryTelephone = ItemTelephoneNumberBinding.bind(includeSecondaryTelephone);

      // From here on the lookups return to direct views, continuing the same stop-at-first-missing
      // rule.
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

      // The toggle group is found by its own id. Its buttons were already resolved earlier by
      // their ids.
      id = R.id.tgMobileTelephone;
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

      // The dividers are required too: a layout variant without them makes bind throw, even though
      // only the base View type is expected.
      id = R.id.viewMobileDivider;
      View viewMobileDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewMobileDivider == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor call below means every required id,
      // including those inside the included layouts, was found.
      id = R.id.viewTelePhoneDivider;
      View viewTelePhoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTelePhoneDivider == null) {
        break missingId;
      }

      // Reached only if no break occurred. The cast of rootView happens only here, after all the
      // lookups.
      return new ContactDetailsUpdateFragmentBinding((NestedScrollView) rootView,
          appCompatImageView, btnToggleMobileNumber, btnToggleTelephoneNumber, btnUpdate,
          cardEmailId, cardPrimaryConNum, cardSecondaryConNum, cardSocialMediaHandles, etFb,
          etInstagram, etIsdPrimary, etLinkedIn, etPrimaryMobileNum, etTwitter, groupPrimary,
          groupSecondaryContact, groupSocialMedia, imgArrowPrimaryConNum, imgEmailId, imgFb,
          imgInstagram, imgLinkedIn, imgSocialMediaHandles, imgTwitter, binding_includePrimaryConfirmEmail,
          binding_includePrimaryEmail, binding_includeSecondaryMobile,
          binding_includeSecondaryOfficeMobile, binding_includeSecondaryOfficeTelephone,
          binding_includeSecondaryTelephone, llFb, llInstagram, llLinkedIn, llTwitter,
          materialTextView, tgMobileTelephone, tilFb, tilInstagram, tilIsdPrimary, tilLinkedIn,
          tilPrimaryMobileNum, tilTwitter, tvEmailId, tvNote, tvPrimaryConNum, tvSecondaryConNum,
          tvSocialMediaHandles, tvVerify, viewMobileDivider, viewTelePhoneDivider);
    }
    // Runs only after a break. The numeric id is turned into its resource name, which is easier to
    // match to the layout file than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException whose message ends with the resource
    // name taken from the last id assigned before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
