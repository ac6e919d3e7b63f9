/*
 * Wraps the views of the fragment_contact_us layout in one object of typed, non-null references,
 * so callers reach each view through a field instead of repeated id lookups. Both inflate
 * overloads inflate the layout and hand its root to bind. bind looks up every required child by id
 * in a fixed order and then either builds the binding through the private constructor or throws,
 * naming the first id it did not find. The object holds no state beyond final view references set
 * once at construction, and the layout root is exposed through getRoot as a NestedScrollView.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class FragmentContactUsBinding implements ViewBinding {
  /**
   * The layout's root, cast to this type in bind. It stays private and is returned through
   * getRoot, so callers get the same instance the child views were looked up from.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public field below, this is set exactly once by the constructor from a view that
   * bind found non-null, so code holding a binding can use it without null checks. It is also the
   * first id bind looks up.
   */
  @NonNull
  public final AppCompatButton btnBranchLocator;

  /**
   * The CardView fields are separate lookups. bind does not check that other views sit inside
   * these cards, only that each id can be found from the root.
   */
  @NonNull
  public final CardView cardBlogs;

  @NonNull
  public final CardView cardBranchLocator;

  @NonNull
  public final CardView cardCService;

  @NonNull
  public final CardView cardCustomerCare;

  @NonNull
  public final CardView cardFollowUs;

  /**
   * Typed as AppCompatImageView, so the view carrying this id in the layout must be that class or
   * a subclass. Otherwise the typed assignment in bind fails with ClassCastException rather than
   * reaching the missing-id report.
   */
  @NonNull
  public final AppCompatImageView imgCCareNriPhone;

  @NonNull
  public final AppCompatImageView imgCCareNriPhoneSales;

  @NonNull
  public final AppCompatImageView imgCService;

  @NonNull
  public final AppCompatImageView imgCompanyFax;

  @NonNull
  public final AppCompatImageView imgCompanyPhone;

  @NonNull
  public final AppCompatImageView imgCustCarePhone;

  @NonNull
  public final AppCompatImageView imgCyberMail;

  @NonNull
  public final AppCompatImageView imgFb;

  @NonNull
  public final AppCompatImageView imgInstagram;

  @NonNull
  public final AppCompatImageView imgLinkdin;

  @NonNull
  public final AppCompatImageView imgSalesCarePhone;

  @NonNull
  public final AppCompatImageView imgSalesEnquiry;

  @NonNull
  public final AppCompatImageView imgTwitter;

  @NonNull
  public final AppCompatImageView imgYoutube;

  /**
   * The only field typed as plain View, so a widget of any class with this id satisfies bind's
   * lookup.
   */
  @NonNull
  public final View line1;

  /**
   * Container view; bind checks that it exists but not which children it holds.
   */
  @NonNull
  public final LinearLayoutCompat llMobile;

  /**
   * The text view fields from here down are looked up in bind in the same order they are declared.
   * That order decides which id is reported when several are absent at once.
   */
  @NonNull
  public final AppCompatTextView tvBlog1;

  @NonNull
  public final AppCompatTextView tvBlog2;

  @NonNull
  public final AppCompatTextView tvBlog3;

  @NonNull
  public final AppCompatTextView tvCCareNriPhone;

  @NonNull
  public final AppCompatTextView tvCCareNriPhoneNote;

  @NonNull
  public final AppCompatTextView tvCCareNriPhoneNoteSales;

  @NonNull
  public final AppCompatTextView tvCCareNriPhoneSales;

  @NonNull
  public final AppCompatTextView tvCService;

  @NonNull
  public final AppCompatTextView tvCServiceMail;

  @NonNull
  public final AppCompatTextView tvCareHelpTimingsIsd;

  @NonNull
  public final AppCompatTextView tvCareHelpTimingsNri;

  @NonNull
  public final AppCompatTextView tvCareHelpline;

  @NonNull
  public final AppCompatTextView tvCompanyAddress;

  @NonNull
  public final AppCompatTextView tvCompanyFax;

  @NonNull
  public final AppCompatTextView tvCompanyName;

  @NonNull
  public final AppCompatTextView tvCompanyPhone;

  @NonNull
  public final AppCompatTextView tvCustCarePhone;

  @NonNull
  public final AppCompatTextView tvCyberCall;

  @NonNull
  public final AppCompatTextView tvCyberCallNote;

  @NonNull
  public final AppCompatTextView tvCyberMail;

  @NonNull
  public final AppCompatTextView tvFollowUs;

  @NonNull
  public final AppCompatTextView tvForNri;

  @NonNull
  public final AppCompatTextView tvForNriSales;

  @NonNull
  public final AppCompatTextView tvOurBlogs;

  @NonNull
  public final AppCompatTextView tvSalesCarePhone;

  @NonNull
  public final AppCompatTextView tvSalesEnquiry;

  @NonNull
  public final AppCompatTextView tvSalesHelpTimingsNri;

  @NonNull
  public final AppCompatTextView tvSalesHelpTimingsNriSales;

  @NonNull
  public final AppCompatTextView tvSalesHelpline;

  @NonNull
  public final AppCompatTextView tvSalesQnquiryMail;

  @NonNull
  public final AppCompatTextView tvSaturday;

  @NonNull
  public final AppCompatTextView tvVisitTimings;

  /**
   * Last id bind checks, so its absence is reported only when every earlier view was found.
   */
  @NonNull
  public final AppCompatTextView tvWeekDays;

  /**
   * Private, so instances come only from bind. All arguments are positional and many share the
   * AppCompatTextView type, so swapping two of them still compiles but wires fields to the wrong
   * views. Parameter order must match both the assignments below and the argument list in bind.
   */
  private FragmentContactUsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnBranchLocator, @NonNull CardView cardBlogs,
      @NonNull CardView cardBranchLocator, @NonNull CardView cardCService,
      @NonNull CardView cardCustomerCare, @NonNull CardView cardFollowUs,
      @NonNull AppCompatImageView imgCCareNriPhone,
      @NonNull AppCompatImageView imgCCareNriPhoneSales, @NonNull AppCompatImageView imgCService,
      @NonNull AppCompatImageView imgCompanyFax, @NonNull AppCompatImageView imgCompanyPhone,
      @NonNull AppCompatImageView imgCustCarePhone, @NonNull AppCompatImageView imgCyberMail,
      @NonNull AppCompatImageView imgFb, @NonNull AppCompatImageView imgInstagram,
      @NonNull AppCompatImageView imgLinkdin, @NonNull AppCompatImageView imgSalesCarePhone,
      @NonNull AppCompatImageView imgSalesEnquiry, @NonNull AppCompatImageView imgTwitter,
      @NonNull AppCompatImageView imgYoutube, @NonNull View line1,
      @NonNull LinearLayoutCompat llMobile, @NonNull AppCompatTextView tvBlog1,
      @NonNull AppCompatTextView tvBlog2, @NonNull AppCompatTextView tvBlog3,
      @NonNull AppCompatTextView tvCCareNriPhone, @NonNull AppCompatTextView tvCCareNriPhoneNote,
      @NonNull AppCompatTextView tvCCareNriPhoneNoteSales,
      @NonNull AppCompatTextView tvCCareNriPhoneSales, @NonNull AppCompatTextView tvCService,
      @NonNull AppCompatTextView tvCServiceMail, @NonNull AppCompatTextView tvCareHelpTimingsIsd,
      @NonNull AppCompatTextView tvCareHelpTimingsNri, @NonNull AppCompatTextView tvCareHelpline,
      @NonNull AppCompatTextView tvCompanyAddress, @NonNull AppCompatTextView tvCompanyFax,
      @NonNull AppCompatTextView tvCompanyName, @NonNull AppCompatTextView tvCompanyPhone,
      @NonNull AppCompatTextView tvCustCarePhone, @NonNull AppCompatTextView tvCyberCall,
      @NonNull AppCompatTextView tvCyberCallNote, @NonNull AppCompatTextView tvCyberMail,
      @NonNull AppCompatTextView tvFollowUs, @NonNull AppCompatTextView tvForNri,
      @NonNull AppCompatTextView tvForNriSales, @NonNull AppCompatTextView tvOurBlogs,
      @NonNull AppCompatTextView tvSalesCarePhone, @NonNull AppCompatTextView tvSalesEnquiry,
      @NonNull AppCompatTextView tvSalesHelpTimingsNri,
      @NonNull AppCompatTextView tvSalesHelpTimingsNriSales,
      @NonNull AppCompatTextView tvSalesHelpline, @NonNull AppCompatTextView tvSalesQnquiryMail,
      @NonNull AppCompatTextView tvSaturday, @NonNull AppCompatTextView tvVisitTimings,
      @NonNull AppCompatTextView tvWeekDays) {
    // Plain assignments with no checks here, because bind has already tested each child view for
    // null before calling.
    this.rootView = rootView;
    this.btnBranchLocator = btnBranchLocator;
    this.cardBlogs = cardBlogs;
    this.cardBranchLocator = cardBranchLocator;
    this.cardCService = cardCService;
    this.cardCustomerCare = cardCustomerCare;
    this.cardFollowUs = cardFollowUs;
    this.imgCCareNriPhone = imgCCareNriPhone;
    this.imgCCareNriPhoneSales = imgCCareNriPhoneSales;
    this.imgCService = imgCService;
    this.imgCompanyFax = imgCompanyFax;
    this.imgCompanyPhone = imgCompanyPhone;
    this.imgCustCarePhone = imgCustCarePhone;
    this.imgCyberMail = imgCyberMail;
    this.imgFb = imgFb;
    this.imgInstagram = imgInstagram;
    this.imgLinkdin = imgLinkdin;
    this.imgSalesCarePhone = imgSalesCarePhone;
    this.imgSalesEnquiry = imgSalesEnquiry;
    this.imgTwitter = imgTwitter;
    this.imgYoutube = imgYoutube;
    this.line1 = line1;
    this.llMobile = llMobile;
    this.tvBlog1 = tvBlog1;
    this.tvBlog2 = tvBlog2;
    this.tvBlog3 = tvBlog3;
    this.tvCCareNriPhone = tvCCareNriPhone;
    this.tvCCareNriPhoneNote = tvCCareNriPhoneNote;
    this.tvCCareNriPhoneNoteSales = tvCCareNriPhoneNoteSales;
    this.tvCCareNriPhoneSales = tvCCareNriPhoneSales;
    this.tvCService = tvCService;
    this.tvCServiceMail = tvCServiceMail;
    this.tvCareHelpTimingsIsd = tvCareHelpTimingsIsd;
    this.tvCareHelpTimingsNri = tvCareHelpTimingsNri;
    this.tvCareHelpline = tvCareHelpline;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvCompanyFax = tvCompanyFax;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyPhone = tvCompanyPhone;
    this.tvCustCarePhone = tvCustCarePhone;
    this.tvCyberCall = tvCyberCall;
    this.tvCyberCallNote = tvCyberCallNote;
    this.tvCyberMail = tvCyberMail;
    this.tvFollowUs = tvFollowUs;
    this.tvForNri = tvForNri;
    this.tvForNriSales = tvForNriSales;
    this.tvOurBlogs = tvOurBlogs;
    this.tvSalesCarePhone = tvSalesCarePhone;
    this.tvSalesEnquiry = tvSalesEnquiry;
    this.tvSalesHelpTimingsNri = tvSalesHelpTimingsNri;
    this.tvSalesHelpTimingsNriSales = tvSalesHelpTimingsNriSales;
    this.tvSalesHelpline = tvSalesHelpline;
    this.tvSalesQnquiryMail = tvSalesQnquiryMail;
    this.tvSaturday = tvSaturday;
    this.tvVisitTimings = tvVisitTimings;
    this.tvWeekDays = tvWeekDays;
  }

  /**
   * Narrows the View return type of ViewBinding to NestedScrollView, so callers can use scroll
   * methods without a cast. It returns the stored root rather than doing a new lookup.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: nothing is attached, and since LayoutInflater gets a null root, the
   * root's layout_ attributes are not turned into layout params. Placing the view is left to the
   * caller.
   */
  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller wants attaching. With false,
    // LayoutInflater returns the inflated layout root itself, while true would return parent, and
    // bind needs that root. A non-null parent still lets the inflater build layout params matching
    // the parent's type.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    // Manual counterpart of attachToRoot. It needs a non-null parent: with attachToParent true and
    // parent null, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required id fails at inflation time
    // rather than at a later field access.
    return bind(root);
  }

  /**
   * Works on a view tree already inflated from this layout. rootView must be a NestedScrollView or
   * the cast at the constructor call throws ClassCastException, but only after every child lookup
   * has passed, so a missing child is always reported before a wrong root type.
   */
  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: each failed check breaks out to the code after it, with id still holding the
    // failing id. The block's last statement returns, so the throw below is reached only through a
    // break, and id is always assigned by then.
    missingId: {
      id = R.id.btnBranchLocator;
      // The lookup gives null when no view with this id is found, which is the only case that
      // breaks out. A found view of another class instead fails this typed assignment with
      // ClassCastException.
      AppCompatButton btnBranchLocator = ViewBindings.findChildViewById(rootView, id);
      if (btnBranchLocator == null) {
        break missingId;
      }

      id = R.id.cardBlogs;
      CardView cardBlogs = ViewBindings.findChildViewById(rootView, id);
      if (cardBlogs == null) {
        break missingId;
      }

      id = R.id.cardBranchLocator;
      CardView cardBranchLocator = ViewBindings.findChildViewById(rootView, id);
      if (cardBranchLocator == null) {
        break missingId;
      }

      id = R.id.cardCService;
      CardView cardCService = ViewBindings.findChildViewById(rootView, id);
      if (cardCService == null) {
        break missingId;
      }

      id = R.id.cardCustomerCare;
      CardView cardCustomerCare = ViewBindings.findChildViewById(rootView, id);
      if (cardCustomerCare == null) {
        break missingId;
      }

      id = R.id.cardFollowUs;
      CardView cardFollowUs = ViewBindings.findChildViewById(rootView, id);
      if (cardFollowUs == null) {
        break missingId;
      }

      id = R.id.imgCCareNriPhone;
      AppCompatImageView imgCCareNriPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgCCareNriPhone == null) {
        break missingId;
      }

      id = R.id.imgCCareNriPhoneSales;
      AppCompatImageView imgCCareNriPhoneSales = ViewBindings.findChildViewById(rootView, id);
      if (imgCCareNriPhoneSales == null) {
        break missingId;
      }

      id = R.id.imgCService;
      AppCompatImageView imgCService = ViewBindings.findChildViewById(rootView, id);
      if (imgCService == null) {
        break missingId;
      }

      id = R.id.imgCompanyFax;
      AppCompatImageView imgCompanyFax = ViewBindings.findChildViewById(rootView, id);
      if (imgCompanyFax == null) {
        break missingId;
      }

      id = R.id.imgCompanyPhone;
      AppCompatImageView imgCompanyPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgCompanyPhone == null) {
        break missingId;
      }

      id = R.id.imgCustCarePhone;
      AppCompatImageView imgCustCarePhone = ViewBindings.findChildViewById(rootView, id);
      if (imgCustCarePhone == null) {
        break missingId;
      }

      id = R.id.imgCyberMail;
      AppCompatImageView imgCyberMail = ViewBindings.findChildViewById(rootView, id);
      if (imgCyberMail == null) {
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

      id = R.id.imgLinkdin;
      AppCompatImageView imgLinkdin = ViewBindings.findChildViewById(rootView, id);
      if (imgLinkdin == null) {
        break missingId;
      }

      id = R.id.imgSalesCarePhone;
      AppCompatImageView imgSalesCarePhone = ViewBindings.findChildViewById(rootView, id);
      if (imgSalesCarePhone == null) {
        break missingId;
      }

      id = R.id.imgSalesEnquiry;
      AppCompatImageView imgSalesEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (imgSalesEnquiry == null) {
        break missingId;
      }

      id = R.id.imgTwitter;
      AppCompatImageView imgTwitter = ViewBindings.findChildViewById(rootView, id);
      if (imgTwitter == null) {
        break missingId;
      }

      id = R.id.imgYoutube;
      AppCompatImageView imgYoutube = ViewBindings.findChildViewById(rootView, id);
      if (imgYoutube == null) {
        break missingId;
      }

      id = R.id.line1;
      // Plain View target, so no class restriction applies to this lookup; only its absence can
      // stop bind here.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.llMobile;
      LinearLayoutCompat llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      // Adding a view means keeping five places in step: a field, a constructor parameter, an
      // assignment, a lookup block here and an argument in the constructor call, each in matching
      // position.
      id = R.id.tvBlog1;
      AppCompatTextView tvBlog1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlog1 == null) {
        break missingId;
      }

      id = R.id.tvBlog2;
      AppCompatTextView tvBlog2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlog2 == null) {
        break missingId;
      }

      id = R.id.tvBlog3;
      AppCompatTextView tvBlog3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlog3 == null) {
        break missingId;
      }

      id = R.id.tvCCareNriPhone;
      AppCompatTextView tvCCareNriPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCCareNriPhone == null) {
        break missingId;
      }

      id = R.id.tvCCareNriPhoneNote;
      AppCompatTextView tvCCareNriPhoneNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCCareNriPhoneNote == null) {
        break missingId;
      }

      id = R.id.tvCCareNriPhoneNoteSales;
      AppCompatTextView tvCCareNriPhoneNoteSales = ViewBindings.findChildViewById(rootView, id);
      if (tvCCareNriPhoneNoteSales == null) {
        break missingId;
      }

      id = R.id.tvCCareNriPhoneSales;
      AppCompatTextView tvCCareNriPhoneSales = ViewBindings.findChildViewById(rootView, id);
      if (tvCCareNriPhoneSales == null) {
        break missingId;
      }

      id = R.id.tvCService;
      AppCompatTextView tvCService = ViewBindings.findChildViewById(rootView, id);
      if (tvCService == null) {
        break missingId;
      }

      id = R.id.tvCServiceMail;
      AppCompatTextView tvCServiceMail = ViewBindings.findChildViewById(rootView, id);
      if (tvCServiceMail == null) {
        break missingId;
      }

      id = R.id.tvCareHelpTimingsIsd;
      AppCompatTextView tvCareHelpTimingsIsd = ViewBindings.findChildViewById(rootView, id);
      if (tvCareHelpTimingsIsd == null) {
        break missingId;
      }

      id = R.id.tvCareHelpTimingsNri;
      AppCompatTextView tvCareHelpTimingsNri = ViewBindings.findChildViewById(rootView, id);
      if (tvCareHelpTimingsNri == null) {
        break missingId;
      }

      id = R.id.tvCareHelpline;
      AppCompatTextView tvCareHelpline = ViewBindings.findChildViewById(rootView, id);
      if (tvCareHelpline == null) {
        break missingId;
      }

      id = R.id.tvCompanyAddress;
      AppCompatTextView tvCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAddress == null) {
        break missingId;
      }

      id = R.id.tvCompanyFax;
      AppCompatTextView tvCompanyFax = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyFax == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      AppCompatTextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvCompanyPhone;
      AppCompatTextView tvCompanyPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyPhone == null) {
        break missingId;
      }

      id = R.id.tvCustCarePhone;
      AppCompatTextView tvCustCarePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustCarePhone == null) {
        break missingId;
      }

      id = R.id.tvCyberCall;
      AppCompatTextView tvCyberCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCyberCall == null) {
        break missingId;
      }

      id = R.id.tvCyberCallNote;
      AppCompatTextView tvCyberCallNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCyberCallNote == null) {
        break missingId;
      }

      id = R.id.tvCyberMail;
      AppCompatTextView tvCyberMail = ViewBindings.findChildViewById(rootView, id);
      if (tvCyberMail == null) {
        break missingId;
      }

      id = R.id.tvFollowUs;
      AppCompatTextView tvFollowUs = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUs == null) {
        break missingId;
      }

      id = R.id.tvForNri;
      AppCompatTextView tvForNri = ViewBindings.findChildViewById(rootView, id);
      if (tvForNri == null) {
        break missingId;
      }

      id = R.id.tvForNriSales;
      AppCompatTextView tvForNriSales = ViewBindings.findChildViewById(rootView, id);
      if (tvForNriSales == null) {
        break missingId;
      }

      id = R.id.tvOurBlogs;
      AppCompatTextView tvOurBlogs = ViewBindings.findChildViewById(rootView, id);
      if (tvOurBlogs == null) {
        break missingId;
      }

      id = R.id.tvSalesCarePhone;
      AppCompatTextView tvSalesCarePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesCarePhone == null) {
        break missingId;
      }

      // Each block overwrites id before its lookup. If this view is missing, the report names
      // tvSalesEnquiry even though tvSalesEnquiry's own variable was never assigned.
      id = R.id.tvSalesEnquiry;
      AppCompatTextView tvSalesEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesEnquiry == null) {
        break missingId;
      }

      id = R.id.tvSalesHelpTimingsNri;
      AppCompatTextView tvSalesHelpTimingsNri = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesHelpTimingsNri == null) {
        break missingId;
      }

      id = R.id.tvSalesHelpTimingsNriSales;
      AppCompatTextView tvSalesHelpTimingsNriSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesHelpTimingsNriSales == null) {
        break missingId;
      }

      id = R.id.tvSalesHelpline;
      AppCompatTextView tvSalesHelpline = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesHelpline == null) {
        break missingId;
      }

      id = R.id.tvSalesQnquiryMail;
      AppCompatTextView tvSalesQnquiryMail = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesQnquiryMail == null) {
        break missingId;
      }

      id = R.id.tvSaturday;
      AppCompatTextView tvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tvVisitTimings;
      AppCompatTextView tvVisitTimings = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitTimings == null) {
        break missingId;
      }

      // Once this last check passes, every local holds a non-null view and control falls through
      // to the return.
      id = R.id.tvWeekDays;
      AppCompatTextView tvWeekDays = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDays == null) {
        break missingId;
      }

      // Arguments follow declaration order and must stay aligned with the constructor's parameter
      // list. The NestedScrollView cast runs here, after all lookups, and is the only check bind
      // makes on the root's class.
      return new FragmentContactUsBinding((NestedScrollView) rootView, btnBranchLocator, cardBlogs,
          cardBranchLocator, cardCService, cardCustomerCare, cardFollowUs, imgCCareNriPhone,
          imgCCareNriPhoneSales, imgCService, imgCompanyFax, imgCompanyPhone, imgCustCarePhone,
          imgCyberMail, imgFb, imgInstagram, imgLinkdin, imgSalesCarePhone, imgSalesEnquiry,
          imgTwitter, imgYoutube, line1, llMobile, tvBlog1, tvBlog2, tvBlog3, tvCCareNriPhone,
          tvCCareNriPhoneNote, tvCCareNriPhoneNoteSales, tvCCareNriPhoneSales, tvCService,
          tvCServiceMail, tvCareHelpTimingsIsd, tvCareHelpTimingsNri, tvCareHelpline,
          tvCompanyAddress, tvCompanyFax, tvCompanyName, tvCompanyPhone, tvCustCarePhone,
          tvCyberCall, tvCyberCallNote, tvCyberMail, tvFollowUs, tvForNri, tvForNriSales,
          tvOurBlogs, tvSalesCarePhone, tvSalesEnquiry, tvSalesHelpTimingsNri,
          tvSalesHelpTimingsNriSales, tvSalesHelpline, tvSalesQnquiryMail, tvSaturday,
          tvVisitTimings, tvWeekDays);
    }
    // Turns the failing numeric id into its resource name for the message. For example, if tvBlog2
    // is absent, id still holds R.id.tvBlog2 from its assignment, and getResourceName yields a
    // name of the form package:id/tvBlog2.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException carrying that name rather than as a null return,
    // so bind never yields a partly filled binding. Callers that want to recover from a mismatched
    // layout must catch this exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
