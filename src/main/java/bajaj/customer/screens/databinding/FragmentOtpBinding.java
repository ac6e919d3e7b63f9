/*
 * Binds the fragment_otp layout to fourteen child views: six EditText fields, the
 * LinearLayoutCompat that holds them, two RelativeLayout views, a button and four text views. Both
 * inflate overloads inflate R.layout.fragment_otp and delegate to bind. bind finds each view by id
 * in a fixed order and builds the binding only after all fourteen are found, throwing otherwise.
 * The fields are public and final, so callers read the views directly but cannot replace them.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class FragmentOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  /**
   * The six EditText fields are declared and looked up in alphabetical name order (Five, Four,
   * One, Six, Three, Two), so declaration order does not follow the numbers in the names.
   */
  @NonNull
  public final EditText otpEditTextFive;

  @NonNull
  public final EditText otpEditTextFour;

  @NonNull
  public final LinearLayoutCompat otpEditTextLayout;

  @NonNull
  public final EditText otpEditTextOne;

  @NonNull
  public final EditText otpEditTextSix;

  @NonNull
  public final EditText otpEditTextThree;

  @NonNull
  public final EditText otpEditTextTwo;

  @NonNull
  public final RelativeLayout rlFifthPos;

  @NonNull
  public final RelativeLayout rlSixthPos;

  @NonNull
  public final AppCompatTextView tvEnterOtpNo;

  @NonNull
  public final AppCompatTextView tvOtpTextMsgTV;

  @NonNull
  public final AppCompatTextView tvOtpTimer;

  @NonNull
  public final AppCompatTextView tvResendOtp;

  /**
   * The parameter order must match the argument order in bind. Several parameters share the type
   * EditText or AppCompatTextView, so a swap would still compile and bind the wrong view to a
   * field.
   */
  private FragmentOtpBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnProceed,
      @NonNull EditText otpEditTextFive, @NonNull EditText otpEditTextFour,
      @NonNull LinearLayoutCompat otpEditTextLayout, @NonNull EditText otpEditTextOne,
      @NonNull EditText otpEditTextSix, @NonNull EditText otpEditTextThree,
      @NonNull EditText otpEditTextTwo, @NonNull RelativeLayout rlFifthPos,
      @NonNull RelativeLayout rlSixthPos, @NonNull AppCompatTextView tvEnterOtpNo,
      @NonNull AppCompatTextView tvOtpTextMsgTV, @NonNull AppCompatTextView tvOtpTimer,
      @NonNull AppCompatTextView tvResendOtp) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.otpEditTextFive = otpEditTextFive;
    this.otpEditTextFour = otpEditTextFour;
    this.otpEditTextLayout = otpEditTextLayout;
    this.otpEditTextOne = otpEditTextOne;
    this.otpEditTextSix = otpEditTextSix;
    this.otpEditTextThree = otpEditTextThree;
    this.otpEditTextTwo = otpEditTextTwo;
    this.rlFifthPos = rlFifthPos;
    this.rlSixthPos = rlSixthPos;
    this.tvEnterOtpNo = tvEnterOtpNo;
    this.tvOtpTextMsgTV = tvOtpTextMsgTV;
    this.tvOtpTimer = tvOtpTimer;
    this.tvResendOtp = tvResendOtp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attach, so the root receives no
   * parent layout params.
   */
  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it. When
   * attachToParent is false, parent only supplies layout params during inflation.
   */
  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout; the cast happens only after all
   * fourteen lookups succeed.
   */
  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id holds the id of the lookup in progress, so a break carries the first missing view's id to
    // the throw. For example, with btnProceed and otpEditTextFive found but otpEditTextFour
    // missing, the message names otpEditTextFour and the remaining eleven views are not checked.
    missingId: {
      id = R.id.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.otpEditTextFive;
      EditText otpEditTextFive = ViewBindings.findChildViewById(rootView, id);
      if (otpEditTextFive == null) {
        break missingId;
      }

      id = R.id.otpEditTextFour;
      EditText otpEditTextFour = ViewBindings.findChildViewById(rootView, id);
      if (otpEditTextFour == null) {
        break missingId;
      }

      id = R.id.otpEditTextLayout;
      LinearLayoutCompat otpEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpEditTextLayout == null) {
        break missingId;
      }

      id = R.id.otpEditTextOne;
      EditText otpEditTextOne = ViewBindings.findChildViewById(rootView, id);
      if (otpEditTextOne == null) {
        break missingId;
      }

      id = R.id.otpEditTextSix;
      EditText otpEditTextSix = ViewBindings.findChildViewById(rootView, id);
      if (otpEditTextSix == null) {
        break missingId;
      }

      id = R.id.otpEditTextThree;
      EditText otpEditTextThree = ViewBindings.findChildViewById(rootView, id);
      if (otpEditTextThree == null) {
        break missingId;
      }

      id = R.id.otpEditTextTwo;
      EditText otpEditTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (otpEditTextTwo == null) {
        break missingId;
      }

      id = R.id.rlFifthPos;
      RelativeLayout rlFifthPos = ViewBindings.findChildViewById(rootView, id);
      if (rlFifthPos == null) {
        break missingId;
      }

      id = R.id.rlSixthPos;
      RelativeLayout rlSixthPos = ViewBindings.findChildViewById(rootView, id);
      if (rlSixthPos == null) {
        break missingId;
      }

      id = R.id.tvEnterOtpNo;
      AppCompatTextView tvEnterOtpNo = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterOtpNo == null) {
        break missingId;
      }

      id = R.id.tvOtpTextMsgTV;
      AppCompatTextView tvOtpTextMsgTV = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpTextMsgTV == null) {
        break missingId;
      }

      id = R.id.tvOtpTimer;
      AppCompatTextView tvOtpTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpTimer == null) {
        break missingId;
      }

      id = R.id.tvResendOtp;
      AppCompatTextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, so each local reaches the
      // field of the same name.
      return new FragmentOtpBinding((ConstraintLayout) rootView, btnProceed, otpEditTextFive,
          otpEditTextFour, otpEditTextLayout, otpEditTextOne, otpEditTextSix, otpEditTextThree,
          otpEditTextTwo, rlFifthPos, rlSixthPos, tvEnterOtpNo, tvOtpTextMsgTV, tvOtpTimer,
          tvResendOtp);
    }
    // Resolves the failing id to its resource name, so the exception message shows the view's name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
