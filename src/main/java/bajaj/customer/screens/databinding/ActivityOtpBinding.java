/*
 * Gives typed, final fields for the views of the activity_otp layout, so callers do not have to
 * look them up one by one. Control runs from inflate to bind to the private constructor. inflate
 * builds the view tree, bind looks up each required view below the root in a fixed order, and the
 * constructor only stores the results. A binding is returned only after all nine child views are
 * found; otherwise bind throws and no instance is created. The binding keeps references to these
 * views for as long as it is held.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class ActivityOtpBinding implements ViewBinding {
  /**
   * The root view itself. It is kept private and exposed only through getRoot, which satisfies
   * ViewBinding with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final EditText otpEditTextFour;

  @NonNull
  public final LinearLayoutCompat otpEditTextLayout;

  @NonNull
  public final EditText otpEditTextOne;

  @NonNull
  public final EditText otpEditTextThree;

  @NonNull
  public final EditText otpEditTextTwo;

  @NonNull
  public final AppCompatTextView otpTextMsgTV;

  @NonNull
  public final AppCompatTextView otpTimer;

  @NonNull
  public final AppCompatTextView resendOTPTV;

  /**
   * Private, so instances come only from bind, after every view has been found non-null. It only
   * stores references and does no lookups of its own.
   */
  private ActivityOtpBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView logo,
      @NonNull EditText otpEditTextFour, @NonNull LinearLayoutCompat otpEditTextLayout,
      @NonNull EditText otpEditTextOne, @NonNull EditText otpEditTextThree,
      @NonNull EditText otpEditTextTwo, @NonNull AppCompatTextView otpTextMsgTV,
      @NonNull AppCompatTextView otpTimer, @NonNull AppCompatTextView resendOTPTV) {
    this.rootView = rootView;
    this.logo = logo;
    this.otpEditTextFour = otpEditTextFour;
    this.otpEditTextLayout = otpEditTextLayout;
    this.otpEditTextOne = otpEditTextOne;
    this.otpEditTextThree = otpEditTextThree;
    this.otpEditTextTwo = otpEditTextTwo;
    this.otpTextMsgTV = otpTextMsgTV;
    this.otpTimer = otpTimer;
    this.resendOTPTV = resendOTPTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params derived from a parent and is not
    // attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false and attaching is done by hand below, so bind receives the
    // layout's own root and not the parent. Passing parent still lets the inflater build layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    // With attachToParent true, parent must be non-null; a null parent here ends in a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when the labeled block is left early it still names the
    // view that was not found.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the exception;
    // reaching the return means all nine lookups succeeded.
    missingId: {
      id = R.id.logo;
      // findChildViewById returns null when no view below rootView has this id. A view of another
      // type under this id fails with a ClassCastException on assignment instead.
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.otp_edit_text_four;
      EditText otpEditTextFour = ViewBindings.findChildViewById(rootView, id);
      if (otpEditTextFour == null) {
        break missingId;
      }

      id = R.id.otpEditTextLayout;
      LinearLayoutCompat otpEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpEditTextLayout == null) {
        break missingId;
      }

      // Lookups follow field order, not the order one to four. If both otp_edit_text_four and
      // otp_edit_text_one are absent, only otp_edit_text_four is reported, because it is checked
      // first.
      id = R.id.otp_edit_text_one;
      EditText otpEditTextOne = ViewBindings.findChildViewById(rootView, id);
      if (otpEditTextOne == null) {
        break missingId;
      }

      id = R.id.otp_edit_text_three;
      EditText otpEditTextThree = ViewBindings.findChildViewById(rootView, id);
      if (otpEditTextThree == null) {
        break missingId;
      }

      id = R.id.otp_edit_text_two;
      EditText otpEditTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (otpEditTextTwo == null) {
        break missingId;
      }

      id = R.id.otpTextMsgTV;
      AppCompatTextView otpTextMsgTV = ViewBindings.findChildViewById(rootView, id);
      if (otpTextMsgTV == null) {
        break missingId;
      }

      id = R.id.otp_timer;
      AppCompatTextView otpTimer = ViewBindings.findChildViewById(rootView, id);
      if (otpTimer == null) {
        break missingId;
      }

      id = R.id.resendOTPTV;
      AppCompatTextView resendOTPTV = ViewBindings.findChildViewById(rootView, id);
      if (resendOTPTV == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityOtpBinding((ConstraintLayout) rootView, logo, otpEditTextFour,
          otpEditTextLayout, otpEditTextOne, otpEditTextThree, otpEditTextTwo, otpTextMsgTV,
          otpTimer, resendOTPTV);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the readable name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means no caller ever receives a binding with an
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
