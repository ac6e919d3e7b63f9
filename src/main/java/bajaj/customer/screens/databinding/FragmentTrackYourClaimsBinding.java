/*
 * Gives typed access to the widgets of the fragment_track_your_claims layout: three text-input
 * fields, each with its wrapping layout, plus a prompt text, a button and a scroll view, all under
 * a ConstraintLayout root. inflate builds the tree and passes it to bind. bind finds each view by
 * ID in a fixed order and calls the private constructor only once all are present. Otherwise it
 * throws, naming the first view it could not find, so every field of a returned binding is
 * non-null.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentTrackYourClaimsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonTrackClaim;

  /**
   * Paired with dobTV: the TextInputLayout wraps the edit text and carries its hint and error
   * display.
   */
  @NonNull
  public final TextInputLayout dobLayout;

  @NonNull
  public final TextInputEditText dobTV;

  @NonNull
  public final AppCompatTextView enterInfoTV;

  @NonNull
  public final TextInputEditText etNotificationNo;

  @NonNull
  public final TextInputEditText etPolicyNo;

  /**
   * Unlike in layouts whose root is the scroll view, this NestedScrollView is a child of the
   * ConstraintLayout root and is found by ID.
   */
  @NonNull
  public final NestedScrollView scrollViewLayout;

  /**
   * Each til field is the TextInputLayout around the matching et field; errors and hints for a
   * field are set on the layout, and text is read from the edit text.
   */
  @NonNull
  public final TextInputLayout tilNotificationNo;

  @NonNull
  public final TextInputLayout tilPolicyNo;

  /**
   * Only bind calls this, after all nine child views have been found.
   */
  private FragmentTrackYourClaimsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonTrackClaim, @NonNull TextInputLayout dobLayout,
      @NonNull TextInputEditText dobTV, @NonNull AppCompatTextView enterInfoTV,
      @NonNull TextInputEditText etNotificationNo, @NonNull TextInputEditText etPolicyNo,
      @NonNull NestedScrollView scrollViewLayout, @NonNull TextInputLayout tilNotificationNo,
      @NonNull TextInputLayout tilPolicyNo) {
    this.rootView = rootView;
    this.buttonTrackClaim = buttonTrackClaim;
    this.dobLayout = dobLayout;
    this.dobTV = dobTV;
    this.enterInfoTV = enterInfoTV;
    this.etNotificationNo = etNotificationNo;
    this.etPolicyNo = etPolicyNo;
    this.scrollViewLayout = scrollViewLayout;
    this.tilNotificationNo = tilNotificationNo;
    this.tilPolicyNo = tilPolicyNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackYourClaimsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackYourClaimsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root instead of the parent.
    // When attachToParent is true, parent must be non-null because addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_track_your_claims, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackYourClaimsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup its ID is stored in id, so a break leaves id naming the absent view. The
    // checks stop at the first absence. If buttonTrackClaim and dobLayout are found but dobTV is
    // not, the message names dobTV and the remaining six IDs are never searched.
    missingId: {
      id = R.id.buttonTrackClaim;
      AppCompatButton buttonTrackClaim = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrackClaim == null) {
        break missingId;
      }

      id = R.id.dobLayout;
      TextInputLayout dobLayout = ViewBindings.findChildViewById(rootView, id);
      if (dobLayout == null) {
        break missingId;
      }

      id = R.id.dobTV;
      TextInputEditText dobTV = ViewBindings.findChildViewById(rootView, id);
      if (dobTV == null) {
        break missingId;
      }

      id = R.id.enterInfoTV;
      AppCompatTextView enterInfoTV = ViewBindings.findChildViewById(rootView, id);
      if (enterInfoTV == null) {
        break missingId;
      }

      id = R.id.etNotificationNo;
      TextInputEditText etNotificationNo = ViewBindings.findChildViewById(rootView, id);
      if (etNotificationNo == null) {
        break missingId;
      }

      id = R.id.etPolicyNo;
      TextInputEditText etPolicyNo = ViewBindings.findChildViewById(rootView, id);
      if (etPolicyNo == null) {
        break missingId;
      }

      // Found by ID like any other child, which also requires it to sit below the root rather than
      // be the root.
      id = R.id.scrollViewLayout;
      NestedScrollView scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLayout == null) {
        break missingId;
      }

      id = R.id.tilNotificationNo;
      TextInputLayout tilNotificationNo = ViewBindings.findChildViewById(rootView, id);
      if (tilNotificationNo == null) {
        break missingId;
      }

      id = R.id.tilPolicyNo;
      TextInputLayout tilPolicyNo = ViewBindings.findChildViewById(rootView, id);
      if (tilPolicyNo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups have passed; a root of another
      // type throws ClassCastException at this point.
      return new FragmentTrackYourClaimsBinding((ConstraintLayout) rootView, buttonTrackClaim,
          dobLayout, dobTV, enterInfoTV, etNotificationNo, etPolicyNo, scrollViewLayout,
          tilNotificationNo, tilPolicyNo);
    }
    // Turns the stored numeric ID into its resource name, so the unchecked exception below reports
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
