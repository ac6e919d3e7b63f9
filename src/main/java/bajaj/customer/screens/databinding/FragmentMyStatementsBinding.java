/*
 * Binds the fragment_my_statements layout, whose root is a NestedScrollView, and exposes its
 * buttons, dropdown fields, text views and containers as final fields. inflate creates the tree
 * and delegates to bind. bind looks up each required id in turn and calls the private constructor
 * only after all succeed. A missing id ends the lookup early and produces a NullPointerException
 * carrying that id's resource name, so a partly filled binding is never returned.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and set once in the private constructor, so the references cannot change
 * after bind.
 */
public final class FragmentMyStatementsBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns it without a cast; nestedScroll is the same
   * object.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton buttonDownload;

  @NonNull
  public final AppCompatButton buttonEmail;

  @NonNull
  public final AutoCompleteTextView etFormType;

  @NonNull
  public final AppCompatTextView itCertificateText;

  @NonNull
  public final LinearLayoutCompat listOfPolicy;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final LinearLayoutCompat mainLL;

  /**
   * Not a child lookup: bind assigns the root itself here.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final CardView policyCard;

  @NonNull
  public final TextInputLayout policyDropdown;

  @NonNull
  public final AppCompatTextView policyNameTV;

  @NonNull
  public final TextInputLayout policyPeriodDropdown;

  @NonNull
  public final AppCompatTextView premAmtTV;

  @NonNull
  public final AutoCompleteTextView selectPolicy;

  @NonNull
  public final AutoCompleteTextView selectPolicyPeriod;

  @NonNull
  public final TextInputLayout tilFormType;

  /**
   * Several parameters share a type (three AutoCompleteTextView and three TextInputLayout), so the
   * argument order at the bind call is what keeps each field on its own view; the compiler would
   * not catch a swap.
   */
  private FragmentMyStatementsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton buttonDownload, @NonNull AppCompatButton buttonEmail,
      @NonNull AutoCompleteTextView etFormType, @NonNull AppCompatTextView itCertificateText,
      @NonNull LinearLayoutCompat listOfPolicy, @NonNull LinearLayoutCompat llBottom,
      @NonNull LinearLayoutCompat mainLL, @NonNull NestedScrollView nestedScroll,
      @NonNull CardView policyCard, @NonNull TextInputLayout policyDropdown,
      @NonNull AppCompatTextView policyNameTV,
      @NonNull TextInputLayout policyPeriodDropdown, @NonNull AppCompatTextView premAmtTV,
      @NonNull AutoCompleteTextView selectPolicy, @NonNull AutoCompleteTextView selectPolicyPeriod,
      @NonNull TextInputLayout tilFormType) {
    this.rootView = rootView;
    this.buttonDownload = buttonDownload;
    this.buttonEmail = buttonEmail;
    this.etFormType = etFormType;
    this.itCertificateText = itCertificateText;
    this.listOfPolicy = listOfPolicy;
    this.llBottom = llBottom;
    this.mainLL = mainLL;
    this.nestedScroll = nestedScroll;
    this.policyCard = policyCard;
    this.policyDropdown = policyDropdown;
    this.policyNameTV = policyNameTV;
    this.policyPeriodDropdown = policyPeriodDropdown;
    this.premAmtTV = premAmtTV;
    this.selectPolicy = selectPolicy;
    this.selectPolicyPeriod = selectPolicyPeriod;
    this.tilFormType = tilFormType;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root receives no container layout params and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static FragmentMyStatementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyStatementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach stays false. When attachToParent is true, parent
    // must be non-null, and the view is added before bind runs, so it stays attached even if bind
    // throws.
    View root = inflater.inflate(R.layout.fragment_my_statements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyStatementsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks follow field order. If only selectPolicy and tilFormType are absent, the exception
    // names selectPolicy, because the block breaks at the first failure and id is not set again.
    missingId: {
      id = R.id.buttonDownload;
      AppCompatButton buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.buttonEmail;
      AppCompatButton buttonEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmail == null) {
        break missingId;
      }

      id = R.id.etFormType;
      AutoCompleteTextView etFormType = ViewBindings.findChildViewById(rootView, id);
      if (etFormType == null) {
        break missingId;
      }

      id = R.id.itCertificateText;
      AppCompatTextView itCertificateText = ViewBindings.findChildViewById(rootView, id);
      if (itCertificateText == null) {
        break missingId;
      }

      id = R.id.listOfPolicy;
      LinearLayoutCompat listOfPolicy = ViewBindings.findChildViewById(rootView, id);
      if (listOfPolicy == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mainLL;
      LinearLayoutCompat mainLL = ViewBindings.findChildViewById(rootView, id);
      if (mainLL == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails here with ClassCastException, but only after
      // the seven lookups above succeed.
      NestedScrollView nestedScroll = (NestedScrollView) rootView;

      id = R.id.policyCard;
      CardView policyCard = ViewBindings.findChildViewById(rootView, id);
      if (policyCard == null) {
        break missingId;
      }

      id = R.id.policyDropdown;
      TextInputLayout policyDropdown = ViewBindings.findChildViewById(rootView, id);
      if (policyDropdown == null) {
        break missingId;
      }

      id = R.id.policyNameTV;
      AppCompatTextView policyNameTV = ViewBindings.findChildViewById(rootView, id);
      if (policyNameTV == null) {
        break missingId;
      }

      id = R.id.policyPeriodDropdown;
      TextInputLayout policyPeriodDropdown = ViewBindings.findChildViewById(rootView, id);
      if (policyPeriodDropdown == null) {
        break missingId;
      }

      id = R.id.premAmtTV;
      AppCompatTextView premAmtTV = ViewBindings.findChildViewById(rootView, id);
      if (premAmtTV == null) {
        break missingId;
      }

      id = R.id.selectPolicy;
      AutoCompleteTextView selectPolicy = ViewBindings.findChildViewById(rootView, id);
      if (selectPolicy == null) {
        break missingId;
      }

      id = R.id.selectPolicyPeriod;
      AutoCompleteTextView selectPolicyPeriod = ViewBindings.findChildViewById(rootView, id);
      if (selectPolicyPeriod == null) {
        break missingId;
      }

      id = R.id.tilFormType;
      TextInputLayout tilFormType = ViewBindings.findChildViewById(rootView, id);
      if (tilFormType == null) {
        break missingId;
      }

      // All sixteen fields are known here; the root is passed both as rootView and, through
      // nestedScroll, as a public field.
      return new FragmentMyStatementsBinding((NestedScrollView) rootView, buttonDownload,
          buttonEmail, etFormType, itCertificateText, listOfPolicy, llBottom, mainLL, nestedScroll,
          policyCard, policyDropdown, policyNameTV, policyPeriodDropdown, premAmtTV, selectPolicy,
          selectPolicyPeriod, tilFormType);
    }
    // Converts the numeric id to its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
