/*
 * Binds the d_g_h_fragment layout: a LinearLayoutCompat root with a proceed button, a
 * NestedScrollView, two text views, five included step layouts and an included stepper. bind looks
 * up each include as a plain View and passes it to the matching nested binding's bind. The result
 * therefore exposes both direct child views and typed bindings for the included layouts. Lookups
 * and nested binds run strictly in sequence, so a failure while binding include1 surfaces before a
 * missing include2 is ever checked.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class DGHFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton buttonProceedToPay;

  /**
   * The include fields hold the binding built from each included layout's view rather than the
   * view itself.
   */
  @NonNull
  public final IncludeDghStep1Binding include1;

  @NonNull
  public final IncludeDghStep2Binding include2;

  @NonNull
  public final IncludeDghStep3Binding include3;

  @NonNull
  public final IncludeDghStep4Binding include4;

  @NonNull
  public final IncludeDghStep5Binding include5;

  @NonNull
  public final ItemStepProgressFillNewBinding includeStepper;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvRequestDate;

  @NonNull
  public final AppCompatTextView tvRequestName;

  private DGHFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton buttonProceedToPay, @NonNull IncludeDghStep1Binding include1,
      @NonNull IncludeDghStep2Binding include2, @NonNull IncludeDghStep3Binding include3,
      @NonNull IncludeDghStep4Binding include4, @NonNull IncludeDghStep5Binding include5,
      @NonNull ItemStepProgressFillNewBinding includeStepper, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView tvRequestDate, @NonNull AppCompatTextView tvRequestName) {
    this.rootView = rootView;
    this.buttonProceedToPay = buttonProceedToPay;
    this.include1 = include1;
    this.include2 = include2;
    this.include3 = include3;
    this.include4 = include4;
    this.include5 = include5;
    this.includeStepper = includeStepper;
    this.scrollView = scrollView;
    this.tvRequestDate = tvRequestDate;
    this.tvRequestName = tvRequestName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DGHFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DGHFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters at this point; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.d_g_h_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DGHFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every lookup shares this labelled block, so any null jumps to the single throw at the end
    // with id naming the failed view.
    missingId: {
      id = R.id.buttonProceedToPay;
      AppCompatButton buttonProceedToPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceedToPay == null) {
        break missingId;
      }

      id = R.id.include1;
      // Only the include's id is known at this level, so it is fetched as a plain View; its typed
      // children come from the nested bind that follows.
      View include1 = ViewBindings.findChildViewById(rootView, id);
      if (include1 == null) {
        break missingId;
      }
      // Nothing here catches what the nested bind throws, so an error from inside the included
      // layout propagates unchanged out of this method, before any later id is looked up.
      IncludeDghStep1Binding binding_include1 = IncludeDghStep1Binding.bind(include1);

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      IncludeDghStep2Binding binding_include2 = IncludeDghStep2Binding.bind(include2);

      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      IncludeDghStep3Binding binding_include3 = IncludeDghStep3Binding.bind(include3);

      id = R.id.include4;
      View include4 = ViewBindings.findChildViewById(rootView, id);
      if (include4 == null) {
        break missingId;
      }
      IncludeDghStep4Binding binding_include4 = IncludeDghStep4Binding.bind(include4);

      id = R.id.include5;
      View include5 = ViewBindings.findChildViewById(rootView, id);
      if (include5 == null) {
        break missingId;
      }
      IncludeDghStep5Binding binding_include5 = IncludeDghStep5Binding.bind(include5);

      id = R.id.includeStepper;
      View includeStepper = ViewBindings.findChildViewById(rootView, id);
      if (includeStepper == null) {
        break missingId;
      }
      // The stepper include is paired with ItemStepProgressFillNewBinding only at this point,
      // since its id and binding class name do not match; changing the included layout means
      // changing this binding type too.
      ItemStepProgressFillNewBinding binding_includeStepper = ItemStepProgressFillNewBinding.bind(includeStepper);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvRequestDate;
      AppCompatTextView tvRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDate == null) {
        break missingId;
      }

      id = R.id.tvRequestName;
      AppCompatTextView tvRequestName = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestName == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or the cast throws. tvRequestDate and tvRequestName
      // share a type, so swapping them here would compile yet bind the wrong views.
      return new DGHFragmentBinding((LinearLayoutCompat) rootView, buttonProceedToPay,
          binding_include1, binding_include2, binding_include3, binding_include4, binding_include5,
          binding_includeStepper, scrollView, tvRequestDate, tvRequestName);
    }
    // For example, if everything up to scrollView is found but scrollView is not, id is
    // R.id.scrollView and the message names that id. Neither text view is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
