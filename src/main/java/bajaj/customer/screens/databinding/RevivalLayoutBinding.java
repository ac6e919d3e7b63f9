/*
 * Binds a layout with a LinearLayoutCompat root to ten typed child views: a button, text views,
 * nested linear layouts, a tab strip, a plain View, a RecyclerView and a custom view pager.
 * Callers get a binding from inflate, which inflates the layout and delegates to bind, or they
 * call bind on a root they already hold. bind checks the ten children in declaration order and
 * stops at the first absent one, throwing with its resource name. Only when all ten are found does
 * it cast the root and construct the binding.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;
import bajaj.customer.screens.utils.WrapContentHeightViewPager;

import com.google.android.material.tabs.TabLayout;

public final class RevivalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton buttonRevivePolicy;

  /**
   * Declared and looked up as a LinearLayoutCompat, so text-view methods are not available on it
   * despite the field's name.
   */
  @NonNull
  public final LinearLayoutCompat docsForNameTV;

  @NonNull
  public final AppCompatTextView docsReqTV;

  @NonNull
  public final AppCompatTextView documentForTV;

  @NonNull
  public final LinearLayoutCompat personalDetailsLayout;

  @NonNull
  public final AppCompatTextView revivalQuoteMsgTV;

  @NonNull
  public final RecyclerView rvDocs;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Held only as a plain View, so only View-level operations are available on it without a cast.
   */
  @NonNull
  public final View viewInfo;

  @NonNull
  public final WrapContentHeightViewPager viewPagerForRevivalQuote;

  private RevivalLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton buttonRevivePolicy, @NonNull LinearLayoutCompat docsForNameTV,
      @NonNull AppCompatTextView docsReqTV, @NonNull AppCompatTextView documentForTV,
      @NonNull LinearLayoutCompat personalDetailsLayout,
      @NonNull AppCompatTextView revivalQuoteMsgTV, @NonNull RecyclerView rvDocs,
      @NonNull TabLayout tabLayout, @NonNull View viewInfo,
      @NonNull WrapContentHeightViewPager viewPagerForRevivalQuote) {
    this.rootView = rootView;
    this.buttonRevivePolicy = buttonRevivePolicy;
    this.docsForNameTV = docsForNameTV;
    this.docsReqTV = docsReqTV;
    this.documentForTV = documentForTV;
    this.personalDetailsLayout = personalDetailsLayout;
    this.revivalQuoteMsgTV = revivalQuoteMsgTV;
    this.rvDocs = rvDocs;
    this.tabLayout = tabLayout;
    this.viewInfo = viewInfo;
    this.viewPagerForRevivalQuote = viewPagerForRevivalQuote;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RevivalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves the caller to add the returned root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevivalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params from it, but it is not
    // attached here; the add happens conditionally below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.revival_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevivalLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.buttonRevivePolicy;
      AppCompatButton buttonRevivePolicy = ViewBindings.findChildViewById(rootView, id);
      if (buttonRevivePolicy == null) {
        break missingId;
      }

      id = R.id.docsForNameTV;
      // findChildViewById returns whatever view carries this ID. If the layout holds a different
      // widget class under it, this assignment throws ClassCastException rather than taking the
      // missing-view path.
      LinearLayoutCompat docsForNameTV = ViewBindings.findChildViewById(rootView, id);
      if (docsForNameTV == null) {
        break missingId;
      }

      id = R.id.docsReqTV;
      AppCompatTextView docsReqTV = ViewBindings.findChildViewById(rootView, id);
      if (docsReqTV == null) {
        break missingId;
      }

      id = R.id.documentForTV;
      AppCompatTextView documentForTV = ViewBindings.findChildViewById(rootView, id);
      if (documentForTV == null) {
        break missingId;
      }

      id = R.id.personalDetailsLayout;
      LinearLayoutCompat personalDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsLayout == null) {
        break missingId;
      }

      id = R.id.revivalQuoteMsgTV;
      AppCompatTextView revivalQuoteMsgTV = ViewBindings.findChildViewById(rootView, id);
      if (revivalQuoteMsgTV == null) {
        break missingId;
      }

      id = R.id.rvDocs;
      RecyclerView rvDocs = ViewBindings.findChildViewById(rootView, id);
      if (rvDocs == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewInfo;
      View viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      id = R.id.viewPagerForRevivalQuote;
      // This is the last lookup; reaching the constructor below means all ten IDs were found.
      WrapContentHeightViewPager viewPagerForRevivalQuote = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerForRevivalQuote == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // root of the wrong type can fail with ClassCastException.
      return new RevivalLayoutBinding((LinearLayoutCompat) rootView, buttonRevivePolicy,
          docsForNameTV, docsReqTV, documentForTV, personalDetailsLayout, revivalQuoteMsgTV, rvDocs,
          tabLayout, viewInfo, viewPagerForRevivalQuote);
    }
    // Turns the numeric id into its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
