/*
 * Gives typed access to the views of the pay-premium summary layout: the back and pay buttons, the
 * nominee container and list, the grand total row and the header. Callers either inflate the
 * layout through one of the inflate methods, which both end in bind, or pass an already inflated
 * root straight to bind. bind finds each required child by id and throws if any is absent.
 * Otherwise it builds one holder whose fields never change and whose getRoot returns the top view
 * for display.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class FragmentPayPremiumSummaryBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout, so bind throws
   * ClassCastException if the inflated root is any other view type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonBack;

  @NonNull
  public final AppCompatButton buttonPayPremiumSummary;

  @NonNull
  public final LinearLayoutCompat existingNomineeLayout;

  @NonNull
  public final RecyclerView existingNomineeRecycler;

  @NonNull
  public final LinearLayoutCompat grandTotalLL;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ConstraintLayout summaryFragmentLayout;

  /**
   * The constructor is private, so every instance comes from bind and every field holds a child
   * that bind has already found to be non-null.
   */
  private FragmentPayPremiumSummaryBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton buttonBack,
      @NonNull final AppCompatButton buttonPayPremiumSummary,
      @NonNull final LinearLayoutCompat existingNomineeLayout,
      @NonNull final RecyclerView existingNomineeRecycler,
      @NonNull final LinearLayoutCompat grandTotalLL, @NonNull final RelativeLayout headerLayout,
      @NonNull final ConstraintLayout summaryFragmentLayout) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonPayPremiumSummary = buttonPayPremiumSummary;
    this.existingNomineeLayout = existingNomineeLayout;
    this.existingNomineeRecycler = existingNomineeRecycler;
    this.grandTotalLL = grandTotalLL;
    this.headerLayout = headerLayout;
    this.summaryFragmentLayout = summaryFragmentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This version has no parent, so the root gets no layout params from a parent and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentPayPremiumSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayPremiumSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater take layout params from parent without attaching the root,
    // so the addView below is the only place attachment happens.
    View root = inflater.inflate(R.layout.fragment_pay_premium_summary, parent, false);
    // When attachToParent is true, parent must not be null; a null parent with true fails with
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayPremiumSummaryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first miss. If both grandTotalLL and headerLayout
    // are absent, the error names grandTotalLL only.
    missingId: {
      id = R.id.buttonBack;
      AppCompatButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonPayPremiumSummary;
      AppCompatButton buttonPayPremiumSummary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPayPremiumSummary == null) {
        break missingId;
      }

      id = R.id.existingNomineeLayout;
      LinearLayoutCompat existingNomineeLayout = ViewBindings.findChildViewById(rootView, id);
      if (existingNomineeLayout == null) {
        break missingId;
      }

      id = R.id.existingNomineeRecycler;
      RecyclerView existingNomineeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (existingNomineeRecycler == null) {
        break missingId;
      }

      id = R.id.grandTotalLL;
      LinearLayoutCompat grandTotalLL = ViewBindings.findChildViewById(rootView, id);
      if (grandTotalLL == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.summaryFragmentLayout;
      ConstraintLayout summaryFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryFragmentLayout == null) {
        break missingId;
      }

      // This point is reached only after all seven lookups succeed, so the holder is never built
      // with a missing view.
      return new FragmentPayPremiumSummaryBinding((ConstraintLayout) rootView, buttonBack,
          buttonPayPremiumSummary, existingNomineeLayout, existingNomineeRecycler, grandTotalLL,
          headerLayout, summaryFragmentLayout);
    }
    // Turns the numeric id of the failed lookup into its resource name, so the exception message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
