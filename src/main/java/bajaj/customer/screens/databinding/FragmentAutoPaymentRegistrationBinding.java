/*
 * Holds typed references to the views of the fragment_auto_payment_registration layout, so callers
 * do not repeat view lookups. A caller gets an instance in one of two ways: inflate inflates the
 * layout and passes its root to bind, or bind is called directly on a view that is already
 * inflated. bind looks up each required child by id, then either builds the object or throws,
 * naming the first id it could not find. Every field is final and set once in the private
 * constructor, so a binding points at the same view tree for its whole life.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class FragmentAutoPaymentRegistrationBinding implements ViewBinding {
  /**
   * This is the same object as nestedScroll, because bind casts the root view for both; it stays
   * private and is reached through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton buttonRegister;

  @NonNull
  public final AppCompatCheckBox checkboxSelectAll;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView nonRegisteredPoliciesRecycler;

  @NonNull
  public final RecyclerView registeredPoliciesRecycler;

  @NonNull
  public final AppCompatTextView tvMyPolicyHead;

  private FragmentAutoPaymentRegistrationBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton buttonRegister, @NonNull AppCompatCheckBox checkboxSelectAll,
      @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView nonRegisteredPoliciesRecycler,
      @NonNull RecyclerView registeredPoliciesRecycler,
      @NonNull AppCompatTextView tvMyPolicyHead) {
    this.rootView = rootView;
    this.buttonRegister = buttonRegister;
    this.checkboxSelectAll = checkboxSelectAll;
    this.nestedScroll = nestedScroll;
    this.nonRegisteredPoliciesRecycler = nonRegisteredPoliciesRecycler;
    this.registeredPoliciesRecycler = registeredPoliciesRecycler;
    this.tvMyPolicyHead = tvMyPolicyHead;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoPaymentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoPaymentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because the parent here only supplies layout params;
    // the addView below does the attaching, so bind receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_auto_payment_registration, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoPaymentRegistrationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.buttonRegister;
      AppCompatButton buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.checkboxSelectAll;
      AppCompatCheckBox checkboxSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelectAll == null) {
        break missingId;
      }

      // There is no lookup here because this view is the root itself; a root of any other type
      // fails at this cast with ClassCastException rather than with the missing-view exception.
      NestedScrollView nestedScroll = (NestedScrollView) rootView;

      id = R.id.nonRegisteredPoliciesRecycler;
      RecyclerView nonRegisteredPoliciesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (nonRegisteredPoliciesRecycler == null) {
        break missingId;
      }

      id = R.id.registeredPoliciesRecycler;
      RecyclerView registeredPoliciesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (registeredPoliciesRecycler == null) {
        break missingId;
      }

      id = R.id.tvMyPolicyHead;
      AppCompatTextView tvMyPolicyHead = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPolicyHead == null) {
        break missingId;
      }

      return new FragmentAutoPaymentRegistrationBinding((NestedScrollView) rootView, buttonRegister,
          checkboxSelectAll, nestedScroll, nonRegisteredPoliciesRecycler, registeredPoliciesRecycler,
          tvMyPolicyHead);
    }
    // id still holds the id whose lookup returned null. For example, if checkboxSelectAll is
    // absent, the block is left right after the second lookup, and the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
