/*
 * Gives typed access to eight child views of the dgh_dynamic_fragment layout: one button, three
 * RecyclerViews, two LinearLayoutCompat containers and two text views. Inflation goes through
 * inflate into bind, which searches for each child by id and builds the object only when all are
 * present, throwing otherwise. The references are final and fixed at construction, so the binding
 * stays tied to the one view tree it was made from.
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

public final class DghDynamicFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton buttonProceedToPay;

  @NonNull
  public final RecyclerView dynamicDGHRecycler;

  @NonNull
  public final RecyclerView dynamicInsuredPersons;

  @NonNull
  public final RecyclerView dynamicStepperRV;

  @NonNull
  public final LinearLayoutCompat insuredLayout;

  @NonNull
  public final LinearLayoutCompat scrollView;

  @NonNull
  public final AppCompatTextView tvRequestDate;

  @NonNull
  public final AppCompatTextView tvRequestName;

  private DghDynamicFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton buttonProceedToPay, @NonNull RecyclerView dynamicDGHRecycler,
      @NonNull RecyclerView dynamicInsuredPersons, @NonNull RecyclerView dynamicStepperRV,
      @NonNull LinearLayoutCompat insuredLayout, @NonNull LinearLayoutCompat scrollView,
      @NonNull AppCompatTextView tvRequestDate, @NonNull AppCompatTextView tvRequestName) {
    this.rootView = rootView;
    this.buttonProceedToPay = buttonProceedToPay;
    this.dynamicDGHRecycler = dynamicDGHRecycler;
    this.dynamicInsuredPersons = dynamicInsuredPersons;
    this.dynamicStepperRV = dynamicStepperRV;
    this.insuredLayout = insuredLayout;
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
  public static DghDynamicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DghDynamicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the returned view is the layout's root, which bind
    // requires; attachment, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.dgh_dynamic_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DghDynamicFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // If any lookup comes back null, the code jumps past the return below with id still set to
    // that child's id.
    missingId: {
      id = R.id.buttonProceedToPay;
      // The generic lookup is cast to the variable's type on assignment, so a child with this id
      // but of another class throws ClassCastException instead of reaching the null check.
      AppCompatButton buttonProceedToPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceedToPay == null) {
        break missingId;
      }

      id = R.id.dynamicDGHRecycler;
      RecyclerView dynamicDGHRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDGHRecycler == null) {
        break missingId;
      }

      id = R.id.dynamicInsuredPersons;
      RecyclerView dynamicInsuredPersons = ViewBindings.findChildViewById(rootView, id);
      if (dynamicInsuredPersons == null) {
        break missingId;
      }

      id = R.id.dynamicStepperRV;
      RecyclerView dynamicStepperRV = ViewBindings.findChildViewById(rootView, id);
      if (dynamicStepperRV == null) {
        break missingId;
      }

      id = R.id.insuredLayout;
      LinearLayoutCompat insuredLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuredLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      LinearLayoutCompat scrollView = ViewBindings.findChildViewById(rootView, id);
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

      // Casting rootView requires the layout's root to be a LinearLayoutCompat; all eight children
      // are handed over in the order they were found.
      return new DghDynamicFragmentBinding((LinearLayoutCompat) rootView, buttonProceedToPay,
          dynamicDGHRecycler, dynamicInsuredPersons, dynamicStepperRV, insuredLayout, scrollView,
          tvRequestDate, tvRequestName);
    }
    // Converts the id to its resource name so the message identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
