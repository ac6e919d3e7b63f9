/*
 * Binds the fifteen named views of the service request home layout into final fields, so a
 * fragment can read and wire them directly. inflate builds the tree from
 * fragment_service_request_home_layout and passes its root to bind; bind can also be used alone on
 * a tree inflated elsewhere. bind looks each view up by id in a fixed order, and the first missing
 * one aborts the whole binding with an exception naming it. The private constructor is reached
 * only from bind, so every instance holds a non-null reference for every field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentServiceRequestHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonSRHProceed;

  @NonNull
  public final TextInputLayout fromDateLayout;

  @NonNull
  public final TextInputEditText fromDateTV;

  @NonNull
  public final AppCompatTextView headingLabelTV;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final AppCompatTextView orLabelTV;

  @NonNull
  public final TextInputLayout policyDropdown;

  @NonNull
  public final AppCompatTextView recentReqButtonTV;

  @NonNull
  public final AppCompatTextView searchReqButtonTV;

  @NonNull
  public final AutoCompleteTextView selectPolicy;

  @NonNull
  public final TextInputEditText srNumberET;

  @NonNull
  public final TextInputLayout srNumberTIL;

  @NonNull
  public final TextInputLayout toDateLayout;

  @NonNull
  public final TextInputEditText toDateTV;

  @NonNull
  public final LinearLayoutCompat topTabsLayout;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private FragmentServiceRequestHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonSRHProceed, @NonNull TextInputLayout fromDateLayout,
      @NonNull TextInputEditText fromDateTV, @NonNull AppCompatTextView headingLabelTV,
      @NonNull NestedScrollView nestedScroll, @NonNull AppCompatTextView orLabelTV,
      @NonNull TextInputLayout policyDropdown, @NonNull AppCompatTextView recentReqButtonTV,
      @NonNull AppCompatTextView searchReqButtonTV, @NonNull AutoCompleteTextView selectPolicy,
      @NonNull TextInputEditText srNumberET, @NonNull TextInputLayout srNumberTIL,
      @NonNull TextInputLayout toDateLayout, @NonNull TextInputEditText toDateTV,
      @NonNull LinearLayoutCompat topTabsLayout) {
    this.rootView = rootView;
    this.buttonSRHProceed = buttonSRHProceed;
    this.fromDateLayout = fromDateLayout;
    this.fromDateTV = fromDateTV;
    this.headingLabelTV = headingLabelTV;
    this.nestedScroll = nestedScroll;
    this.orLabelTV = orLabelTV;
    this.policyDropdown = policyDropdown;
    this.recentReqButtonTV = recentReqButtonTV;
    this.searchReqButtonTV = searchReqButtonTV;
    this.selectPolicy = selectPolicy;
    this.srNumberET = srNumberET;
    this.srNumberTIL = srNumberTIL;
    this.toDateLayout = toDateLayout;
    this.toDateTV = toDateTV;
    this.topTabsLayout = topTabsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params from, so the root's own layout
   * attributes are not applied until it is added to a parent.
   */
  @NonNull
  public static FragmentServiceRequestHomeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceRequestHomeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build layout params from parent;
    // the view is attached just below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_service_request_home_layout, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the tree stays attached to
      // parent even though no binding is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceRequestHomeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // The first missing view decides the message: if both fromDateTV and toDateTV are absent, the
    // break at fromDateTV fires first and the exception names only that id.
    missingId: {
      id = R.id.buttonSRHProceed;
      // findChildViewById is generic and the result is cast to the assigned type, so a view that
      // has this id but a different class throws ClassCastException here instead of breaking out.
      AppCompatButton buttonSRHProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonSRHProceed == null) {
        break missingId;
      }

      id = R.id.fromDateLayout;
      TextInputLayout fromDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromDateLayout == null) {
        break missingId;
      }

      id = R.id.fromDateTV;
      TextInputEditText fromDateTV = ViewBindings.findChildViewById(rootView, id);
      if (fromDateTV == null) {
        break missingId;
      }

      id = R.id.headingLabelTV;
      AppCompatTextView headingLabelTV = ViewBindings.findChildViewById(rootView, id);
      if (headingLabelTV == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.orLabelTV;
      AppCompatTextView orLabelTV = ViewBindings.findChildViewById(rootView, id);
      if (orLabelTV == null) {
        break missingId;
      }

      id = R.id.policyDropdown;
      TextInputLayout policyDropdown = ViewBindings.findChildViewById(rootView, id);
      if (policyDropdown == null) {
        break missingId;
      }

      id = R.id.recentReqButtonTV;
      AppCompatTextView recentReqButtonTV = ViewBindings.findChildViewById(rootView, id);
      if (recentReqButtonTV == null) {
        break missingId;
      }

      id = R.id.searchReqButtonTV;
      AppCompatTextView searchReqButtonTV = ViewBindings.findChildViewById(rootView, id);
      if (searchReqButtonTV == null) {
        break missingId;
      }

      id = R.id.selectPolicy;
      AutoCompleteTextView selectPolicy = ViewBindings.findChildViewById(rootView, id);
      if (selectPolicy == null) {
        break missingId;
      }

      id = R.id.srNumberET;
      TextInputEditText srNumberET = ViewBindings.findChildViewById(rootView, id);
      if (srNumberET == null) {
        break missingId;
      }

      id = R.id.srNumberTIL;
      TextInputLayout srNumberTIL = ViewBindings.findChildViewById(rootView, id);
      if (srNumberTIL == null) {
        break missingId;
      }

      id = R.id.toDateLayout;
      TextInputLayout toDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (toDateLayout == null) {
        break missingId;
      }

      id = R.id.toDateTV;
      TextInputEditText toDateTV = ViewBindings.findChildViewById(rootView, id);
      if (toDateTV == null) {
        break missingId;
      }

      id = R.id.topTabsLayout;
      LinearLayoutCompat topTabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topTabsLayout == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a ConstraintLayout throws
      // ClassCastException here, only after all fifteen lookups have succeeded.
      return new FragmentServiceRequestHomeLayoutBinding((ConstraintLayout) rootView,
          buttonSRHProceed, fromDateLayout, fromDateTV, headingLabelTV, nestedScroll, orLabelTV,
          policyDropdown, recentReqButtonTV, searchReqButtonTV, selectPolicy, srNumberET,
          srNumberTIL, toDateLayout, toDateTV, topTabsLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate and bind never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
