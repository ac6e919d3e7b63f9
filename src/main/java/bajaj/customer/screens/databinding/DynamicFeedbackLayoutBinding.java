/*
 * Typed holder for a feedback layout rooted at a LinearLayoutCompat, with a submit button, a close
 * text view, a heading, a star container and two RecyclerViews. Callers inflate it, or bind an
 * existing tree, and then use the fields directly. bind checks six required children in
 * declaration order, and the first one missing stops binding with an exception that names its id.
 * It has the same ids as DyanmicFeedbackGaugeMeterBinding except meterWebView, so layouts that
 * contain that WebView can also be bound here.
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

/**
 * Every field is final and set once, so one instance stays tied to one view tree; binding a new
 * tree needs another bind call.
 */
public final class DynamicFeedbackLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton buttonSubmitFeedback;

  @NonNull
  public final AppCompatTextView closeDialog;

  @NonNull
  public final RecyclerView dynamicFeedbackRV;

  @NonNull
  public final RecyclerView dynamicStarRatingsRV;

  @NonNull
  public final AppCompatTextView headTextView;

  @NonNull
  public final LinearLayoutCompat starLayout;

  private DynamicFeedbackLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton buttonSubmitFeedback, @NonNull AppCompatTextView closeDialog,
      @NonNull RecyclerView dynamicFeedbackRV, @NonNull RecyclerView dynamicStarRatingsRV,
      @NonNull AppCompatTextView headTextView, @NonNull LinearLayoutCompat starLayout) {
    this.rootView = rootView;
    this.buttonSubmitFeedback = buttonSubmitFeedback;
    this.closeDialog = closeDialog;
    this.dynamicFeedbackRV = dynamicFeedbackRV;
    this.dynamicStarRatingsRV = dynamicStarRatingsRV;
    this.headTextView = headTextView;
    this.starLayout = starLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so the returned root is the layout's own top view; when
   * attachToParent is true, addView attaches it and parent must be non-null.
   */
  @NonNull
  public static DynamicFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dynamic_feedback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicFeedbackLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id in "id".
    int id;
    // Each id is assigned before its lookup, so after a break the variable still names the missing
    // view; with closeDialog absent, for instance, id equals R.id.closeDialog and the later four
    // lookups are skipped.
    missingId: {
      id = R.id.buttonSubmitFeedback;
      AppCompatButton buttonSubmitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmitFeedback == null) {
        break missingId;
      }

      id = R.id.closeDialog;
      AppCompatTextView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.dynamicFeedbackRV;
      RecyclerView dynamicFeedbackRV = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFeedbackRV == null) {
        break missingId;
      }

      id = R.id.dynamicStarRatingsRV;
      RecyclerView dynamicStarRatingsRV = ViewBindings.findChildViewById(rootView, id);
      if (dynamicStarRatingsRV == null) {
        break missingId;
      }

      id = R.id.headTextView;
      AppCompatTextView headTextView = ViewBindings.findChildViewById(rootView, id);
      if (headTextView == null) {
        break missingId;
      }

      id = R.id.starLayout;
      LinearLayoutCompat starLayout = ViewBindings.findChildViewById(rootView, id);
      if (starLayout == null) {
        break missingId;
      }

      // This point is reached only when all six lookups succeed; the cast then requires a
      // LinearLayoutCompat root, or it throws a ClassCastException.
      return new DynamicFeedbackLayoutBinding((LinearLayoutCompat) rootView, buttonSubmitFeedback,
          closeDialog, dynamicFeedbackRV, dynamicStarRatingsRV, headTextView, starLayout);
    }
    // This point is reached only through a break. getResourceName gives the readable
    // package:type/entry name used in the unchecked exception, so callers do not have to declare
    // it or catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
