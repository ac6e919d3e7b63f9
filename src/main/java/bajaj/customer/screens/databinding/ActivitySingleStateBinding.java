/*
 * Gives typed fields for the activity_single_state layout, which has a LinearLayoutCompat root and
 * seven required children: a TextInputLayout with its TextInputEditText, an image, three text
 * views and a plain View. inflate produces the view tree, and bind resolves each child by id below
 * the root before the private constructor stores them. If any child is absent, bind throws with
 * that child's resource name, so a returned binding holds only non-null references.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySingleStateBinding implements ViewBinding {
  /**
   * The root here is a LinearLayoutCompat, so getRoot returns that type and bind casts the root to
   * it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final TextInputEditText etNotificationNo;

  @NonNull
  public final AppCompatImageView idForImage;

  @NonNull
  public final TextInputLayout notificationNumTIL;

  @NonNull
  public final AppCompatTextView statusSubHeadTV;

  @NonNull
  public final AppCompatTextView stepHeading;

  /**
   * Declared as a plain View, so a view of any type under the viewVerticalLine id satisfies the
   * lookup.
   */
  @NonNull
  public final View viewVerticalLine;

  /**
   * Private; called only at the end of bind, after all seven lookups have returned non-null.
   */
  private ActivitySingleStateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView description, @NonNull TextInputEditText etNotificationNo,
      @NonNull AppCompatImageView idForImage, @NonNull TextInputLayout notificationNumTIL,
      @NonNull AppCompatTextView statusSubHeadTV, @NonNull AppCompatTextView stepHeading,
      @NonNull View viewVerticalLine) {
    this.rootView = rootView;
    this.description = description;
    this.etNotificationNo = etNotificationNo;
    this.idForImage = idForImage;
    this.notificationNumTIL = notificationNumTIL;
    this.statusSubHeadTV = statusSubHeadTV;
    this.stepHeading = stepHeading;
    this.viewVerticalLine = viewVerticalLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleStateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout root instead of the parent.
    View root = inflater.inflate(R.layout.activity_single_state, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleStateBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the error message after the block names the
    // missing view.
    int id;
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The edit text and notificationNumTIL are separate required lookups; either one missing
      // stops the binding.
      id = R.id.etNotificationNo;
      TextInputEditText etNotificationNo = ViewBindings.findChildViewById(rootView, id);
      if (etNotificationNo == null) {
        break missingId;
      }

      id = R.id.idForImage;
      AppCompatImageView idForImage = ViewBindings.findChildViewById(rootView, id);
      if (idForImage == null) {
        break missingId;
      }

      id = R.id.notificationNumTIL;
      TextInputLayout notificationNumTIL = ViewBindings.findChildViewById(rootView, id);
      if (notificationNumTIL == null) {
        break missingId;
      }

      id = R.id.statusSubHeadTV;
      AppCompatTextView statusSubHeadTV = ViewBindings.findChildViewById(rootView, id);
      if (statusSubHeadTV == null) {
        break missingId;
      }

      id = R.id.stepHeading;
      AppCompatTextView stepHeading = ViewBindings.findChildViewById(rootView, id);
      if (stepHeading == null) {
        break missingId;
      }

      id = R.id.viewVerticalLine;
      // Because the target type is View, this lookup fails only when the id is absent, never on a
      // type mismatch.
      View viewVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalLine == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new ActivitySingleStateBinding((LinearLayoutCompat) rootView, description,
          etNotificationNo, idForImage, notificationNumTIL, statusSubHeadTV, stepHeading,
          viewVerticalLine);
    }
    // Reached only by a break, so id is the first id in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
