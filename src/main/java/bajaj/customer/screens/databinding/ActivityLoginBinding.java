/*
 * Binds the views of the activity_login layout to typed, named fields so callers can reach them
 * without repeated findViewById calls. inflate turns the layout resource into a view tree and
 * passes its root to bind, and bind can also be called directly on a tree inflated elsewhere. bind
 * looks up forty-five views by ID in a fixed order and keeps each one in a local. Only when every
 * lookup succeeds does it hand them all, with the root cast to NestedScrollView, to the private
 * constructor. Every field of the result is final, so it keeps the references found at bind time
 * and does not follow later changes to the tree.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed only through getRoot. bind fills it by casting the
   * view it was given, not by an ID lookup, so this view's own ID is never checked.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field is final and non-null once an instance exists, because bind throws before
   * reaching the constructor if any lookup returns null. Callers need no null checks on these
   * fields.
   */
  @NonNull
  public final AppCompatTextView appVersionName;

  @NonNull
  public final MaterialButton btnEmail;

  @NonNull
  public final MaterialButton btnMobile;

  @NonNull
  public final MaterialButton btnUserId;

  @NonNull
  public final AppCompatButton buttonNormalLogin;

  @NonNull
  public final TextInputEditText captchaAnsEdTxt;

  @NonNull
  public final ImageView captchaImageView;

  @NonNull
  public final LinearLayout captchaLayout;

  @NonNull
  public final AppCompatTextView claimCenterOneTV;

  @NonNull
  public final AppCompatTextView claimCenterTV;

  @NonNull
  public final AppCompatImageView fbButton;

  @NonNull
  public final AppCompatImageView fingerprintImageView;

  @NonNull
  public final AppCompatTextView fingerprintLoginMsgOneTV;

  @NonNull
  public final AppCompatTextView fingerprintLoginMsgTV;

  @NonNull
  public final AppCompatTextView forgotPassword;

  @NonNull
  public final AppCompatTextView forgotUserId;

  @NonNull
  public final FrameLayout frmRequestType;

  @NonNull
  public final AppCompatImageView gpButton;

  @NonNull
  public final LinearLayout horizontalMultipleViewLayout;

  @NonNull
  public final LinearLayout horizontalMultipleViewLayoutOne;

  @NonNull
  public final FrameLayout isdFrameLayout;

  @NonNull
  public final AppCompatTextView isdLabel;

  @NonNull
  public final TextInputLayout isdTextInputLayout;

  @NonNull
  public final AppCompatTextView joinNowTV;

  @NonNull
  public final LinearLayoutCompat loginLayout;

  /**
   * Typed as a MaterialButtonToggleGroup, but bind only finds the view with this ID. It does not
   * check which of the bound buttons sit inside the group.
   */
  @NonNull
  public final MaterialButtonToggleGroup mbForLoginOptions;

  @NonNull
  public final AppCompatTextView orLoginTV;

  @NonNull
  public final AppCompatTextView requestOTP;

  @NonNull
  public final TextInputEditText selectCountryCode;

  @NonNull
  public final LinearLayout socialLoginLayout;

  @NonNull
  public final AppCompatTextView trackUrApplicationTV;

  @NonNull
  public final AppCompatTextView tvPwdLabel;

  @NonNull
  public final AppCompatTextView tvUserIdLabel;

  @NonNull
  public final AppCompatTextView updateContactDetailsTV;

  @NonNull
  public final AppCompatTextView updateContactOneTV;

  /**
   * Each TextInputLayout field and its TextInputEditText partner are found by separate IDs. bind
   * does not check that one is nested inside the other.
   */
  @NonNull
  public final TextInputEditText userDOBTextInputEditText;

  @NonNull
  public final TextInputLayout userDOBTextInputLayout;

  @NonNull
  public final TextInputEditText userIDTextInputEditText;

  @NonNull
  public final TextInputLayout userIDTextInputLayout;

  @NonNull
  public final TextInputEditText userPassTextInputEditText;

  @NonNull
  public final TextInputLayout userPassTextInputLayout;

  /**
   * Found through R.id.view_four, so the field name is not spelled like the ID, and searching the
   * layout for viewFour will not find it. viewOne, viewThree and viewTwo follow the same pattern.
   */
  @NonNull
  public final View viewFour;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewTwo;

  /**
   * Private, so instances come only from bind, which has already proved every argument non-null.
   * Many parameters share a type, so a swapped argument in the call from bind would still compile.
   * The parameter order must match that call exactly.
   */
  private ActivityLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView appVersionName, @NonNull MaterialButton btnEmail,
      @NonNull MaterialButton btnMobile, @NonNull MaterialButton btnUserId,
      @NonNull AppCompatButton buttonNormalLogin, @NonNull TextInputEditText captchaAnsEdTxt,
      @NonNull ImageView captchaImageView, @NonNull LinearLayout captchaLayout,
      @NonNull AppCompatTextView claimCenterOneTV, @NonNull AppCompatTextView claimCenterTV,
      @NonNull AppCompatImageView fbButton, @NonNull AppCompatImageView fingerprintImageView,
      @NonNull AppCompatTextView fingerprintLoginMsgOneTV,
      @NonNull AppCompatTextView fingerprintLoginMsgTV, @NonNull AppCompatTextView forgotPassword,
      @NonNull AppCompatTextView forgotUserId, @NonNull FrameLayout frmRequestType,
      @NonNull AppCompatImageView gpButton, @NonNull LinearLayout horizontalMultipleViewLayout,
      @NonNull LinearLayout horizontalMultipleViewLayoutOne, @NonNull FrameLayout isdFrameLayout,
      @NonNull AppCompatTextView isdLabel, @NonNull TextInputLayout isdTextInputLayout,
      @NonNull AppCompatTextView joinNowTV, @NonNull LinearLayoutCompat loginLayout,
      @NonNull MaterialButtonToggleGroup mbForLoginOptions, @NonNull AppCompatTextView orLoginTV,
      @NonNull AppCompatTextView requestOTP, @NonNull TextInputEditText selectCountryCode,
      @NonNull LinearLayout socialLoginLayout, @NonNull AppCompatTextView trackUrApplicationTV,
      @NonNull AppCompatTextView tvPwdLabel, @NonNull AppCompatTextView tvUserIdLabel,
      @NonNull AppCompatTextView updateContactDetailsTV,
      @NonNull AppCompatTextView updateContactOneTV,
      @NonNull TextInputEditText userDOBTextInputEditText,
      @NonNull TextInputLayout userDOBTextInputLayout,
      @NonNull TextInputEditText userIDTextInputEditText,
      @NonNull TextInputLayout userIDTextInputLayout,
      @NonNull TextInputEditText userPassTextInputEditText,
      @NonNull TextInputLayout userPassTextInputLayout, @NonNull View viewFour,
      @NonNull View viewOne, @NonNull View viewThree, @NonNull View viewTwo) {
    // Plain field assignments; no view is touched or configured here.
    this.rootView = rootView;
    this.appVersionName = appVersionName;
    this.btnEmail = btnEmail;
    this.btnMobile = btnMobile;
    this.btnUserId = btnUserId;
    this.buttonNormalLogin = buttonNormalLogin;
    this.captchaAnsEdTxt = captchaAnsEdTxt;
    this.captchaImageView = captchaImageView;
    this.captchaLayout = captchaLayout;
    this.claimCenterOneTV = claimCenterOneTV;
    this.claimCenterTV = claimCenterTV;
    this.fbButton = fbButton;
    this.fingerprintImageView = fingerprintImageView;
    this.fingerprintLoginMsgOneTV = fingerprintLoginMsgOneTV;
    this.fingerprintLoginMsgTV = fingerprintLoginMsgTV;
    this.forgotPassword = forgotPassword;
    this.forgotUserId = forgotUserId;
    this.frmRequestType = frmRequestType;
    this.gpButton = gpButton;
    this.horizontalMultipleViewLayout = horizontalMultipleViewLayout;
    this.horizontalMultipleViewLayoutOne = horizontalMultipleViewLayoutOne;
    this.isdFrameLayout = isdFrameLayout;
    this.isdLabel = isdLabel;
    this.isdTextInputLayout = isdTextInputLayout;
    this.joinNowTV = joinNowTV;
    this.loginLayout = loginLayout;
    this.mbForLoginOptions = mbForLoginOptions;
    this.orLoginTV = orLoginTV;
    this.requestOTP = requestOTP;
    this.selectCountryCode = selectCountryCode;
    this.socialLoginLayout = socialLoginLayout;
    this.trackUrApplicationTV = trackUrApplicationTV;
    this.tvPwdLabel = tvPwdLabel;
    this.tvUserIdLabel = tvUserIdLabel;
    this.updateContactDetailsTV = updateContactDetailsTV;
    this.updateContactOneTV = updateContactOneTV;
    this.userDOBTextInputEditText = userDOBTextInputEditText;
    this.userDOBTextInputLayout = userDOBTextInputLayout;
    this.userIDTextInputEditText = userIDTextInputEditText;
    this.userIDTextInputLayout = userIDTextInputLayout;
    this.userPassTextInputEditText = userPassTextInputEditText;
    this.userPassTextInputLayout = userPassTextInputLayout;
    this.viewFour = viewFour;
    this.viewOne = viewOne;
    this.viewThree = viewThree;
    this.viewTwo = viewTwo;
  }

  /**
   * Returns the same NestedScrollView that bind received. This is the view to pass to
   * setContentView or to add to a container.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies
    // LayoutParams for the root and the attach happens through addView below. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent ID. Throws ClassCastException if a found
   * view is not of its declared type, or if rootView is not a NestedScrollView.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block works as a forward jump. Any break leaves it with id still holding the ID
    // that failed, and the code after the block turns that ID into the message. Reaching the
    // return inside means no break happened.
    missingId: {
      // Lookups run in alphabetical order of the ID names, and this order decides which ID is
      // reported when several are missing. For example, if both btnEmail and tvPwdLabel are
      // absent, the btnEmail check breaks first and only btnEmail is named.
      id = R.id.appVersionName;
      // ViewBindings.findChildViewById searches below rootView and returns null when nothing there
      // has the ID. Its generic result is cast to the declared type of the local.
      AppCompatTextView appVersionName = ViewBindings.findChildViewById(rootView, id);
      if (appVersionName == null) {
        break missingId;
      }

      id = R.id.btnEmail;
      MaterialButton btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btnMobile;
      MaterialButton btnMobile = ViewBindings.findChildViewById(rootView, id);
      if (btnMobile == null) {
        break missingId;
      }

      id = R.id.btnUserId;
      MaterialButton btnUserId = ViewBindings.findChildViewById(rootView, id);
      if (btnUserId == null) {
        break missingId;
      }

      id = R.id.buttonNormalLogin;
      AppCompatButton buttonNormalLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonNormalLogin == null) {
        break missingId;
      }

      id = R.id.captchaAnsEdTxt;
      TextInputEditText captchaAnsEdTxt = ViewBindings.findChildViewById(rootView, id);
      if (captchaAnsEdTxt == null) {
        break missingId;
      }

      id = R.id.captchaImageView;
      ImageView captchaImageView = ViewBindings.findChildViewById(rootView, id);
      if (captchaImageView == null) {
        break missingId;
      }

      id = R.id.captchaLayout;
      LinearLayout captchaLayout = ViewBindings.findChildViewById(rootView, id);
      if (captchaLayout == null) {
        break missingId;
      }

      id = R.id.claimCenterOneTV;
      AppCompatTextView claimCenterOneTV = ViewBindings.findChildViewById(rootView, id);
      if (claimCenterOneTV == null) {
        break missingId;
      }

      id = R.id.claimCenterTV;
      AppCompatTextView claimCenterTV = ViewBindings.findChildViewById(rootView, id);
      if (claimCenterTV == null) {
        break missingId;
      }

      id = R.id.fbButton;
      AppCompatImageView fbButton = ViewBindings.findChildViewById(rootView, id);
      if (fbButton == null) {
        break missingId;
      }

      id = R.id.fingerprintImageView;
      AppCompatImageView fingerprintImageView = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintImageView == null) {
        break missingId;
      }

      id = R.id.fingerprintLoginMsgOneTV;
      AppCompatTextView fingerprintLoginMsgOneTV = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintLoginMsgOneTV == null) {
        break missingId;
      }

      id = R.id.fingerprintLoginMsgTV;
      AppCompatTextView fingerprintLoginMsgTV = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintLoginMsgTV == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      AppCompatTextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.forgotUserId;
      AppCompatTextView forgotUserId = ViewBindings.findChildViewById(rootView, id);
      if (forgotUserId == null) {
        break missingId;
      }

      id = R.id.frmRequestType;
      FrameLayout frmRequestType = ViewBindings.findChildViewById(rootView, id);
      if (frmRequestType == null) {
        break missingId;
      }

      id = R.id.gpButton;
      AppCompatImageView gpButton = ViewBindings.findChildViewById(rootView, id);
      if (gpButton == null) {
        break missingId;
      }

      id = R.id.horizontalMultipleViewLayout;
      LinearLayout horizontalMultipleViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalMultipleViewLayout == null) {
        break missingId;
      }

      id = R.id.horizontalMultipleViewLayoutOne;
      LinearLayout horizontalMultipleViewLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (horizontalMultipleViewLayoutOne == null) {
        break missingId;
      }

      id = R.id.isdFrameLayout;
      FrameLayout isdFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (isdFrameLayout == null) {
        break missingId;
      }

      id = R.id.isdLabel;
      AppCompatTextView isdLabel = ViewBindings.findChildViewById(rootView, id);
      if (isdLabel == null) {
        break missingId;
      }

      id = R.id.isdTextInputLayout;
      TextInputLayout isdTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (isdTextInputLayout == null) {
        break missingId;
      }

      id = R.id.joinNowTV;
      AppCompatTextView joinNowTV = ViewBindings.findChildViewById(rootView, id);
      if (joinNowTV == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayoutCompat loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.mbForLoginOptions;
      MaterialButtonToggleGroup mbForLoginOptions = ViewBindings.findChildViewById(rootView, id);
      if (mbForLoginOptions == null) {
        break missingId;
      }

      id = R.id.orLoginTV;
      AppCompatTextView orLoginTV = ViewBindings.findChildViewById(rootView, id);
      if (orLoginTV == null) {
        break missingId;
      }

      id = R.id.requestOTP;
      AppCompatTextView requestOTP = ViewBindings.findChildViewById(rootView, id);
      if (requestOTP == null) {
        break missingId;
      }

      id = R.id.selectCountryCode;
      TextInputEditText selectCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (selectCountryCode == null) {
        break missingId;
      }

      id = R.id.socialLoginLayout;
      LinearLayout socialLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialLoginLayout == null) {
        break missingId;
      }

      id = R.id.trackUrApplicationTV;
      AppCompatTextView trackUrApplicationTV = ViewBindings.findChildViewById(rootView, id);
      if (trackUrApplicationTV == null) {
        break missingId;
      }

      id = R.id.tvPwdLabel;
      AppCompatTextView tvPwdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLabel == null) {
        break missingId;
      }

      id = R.id.tvUserIdLabel;
      AppCompatTextView tvUserIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdLabel == null) {
        break missingId;
      }

      id = R.id.updateContactDetailsTV;
      AppCompatTextView updateContactDetailsTV = ViewBindings.findChildViewById(rootView, id);
      if (updateContactDetailsTV == null) {
        break missingId;
      }

      id = R.id.updateContactOneTV;
      AppCompatTextView updateContactOneTV = ViewBindings.findChildViewById(rootView, id);
      if (updateContactOneTV == null) {
        break missingId;
      }

      id = R.id.userDOBTextInputEditText;
      TextInputEditText userDOBTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (userDOBTextInputEditText == null) {
        break missingId;
      }

      id = R.id.userDOBTextInputLayout;
      TextInputLayout userDOBTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDOBTextInputLayout == null) {
        break missingId;
      }

      id = R.id.userIDTextInputEditText;
      TextInputEditText userIDTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (userIDTextInputEditText == null) {
        break missingId;
      }

      id = R.id.userIDTextInputLayout;
      TextInputLayout userIDTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (userIDTextInputLayout == null) {
        break missingId;
      }

      id = R.id.userPassTextInputEditText;
      TextInputEditText userPassTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (userPassTextInputEditText == null) {
        break missingId;
      }

      id = R.id.userPassTextInputLayout;
      TextInputLayout userPassTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPassTextInputLayout == null) {
        break missingId;
      }

      // The last four IDs use underscores, unlike the camel-case IDs above. Sorted by name they
      // come as four, one, three, two, which is the order used here.
      id = R.id.view_four;
      View viewFour = ViewBindings.findChildViewById(rootView, id);
      if (viewFour == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_three;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all forty-five views were found.
      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // rootView is cast to NestedScrollView only here, after every lookup. A tree that has all
      // the IDs but a different root type passes every check above and then fails with
      // ClassCastException.
      return new ActivityLoginBinding((NestedScrollView) rootView, appVersionName, btnEmail,
          btnMobile, btnUserId, buttonNormalLogin, captchaAnsEdTxt, captchaImageView, captchaLayout,
          claimCenterOneTV, claimCenterTV, fbButton, fingerprintImageView, fingerprintLoginMsgOneTV,
          fingerprintLoginMsgTV, forgotPassword, forgotUserId, frmRequestType, gpButton,
          horizontalMultipleViewLayout, horizontalMultipleViewLayoutOne, isdFrameLayout, isdLabel,
          isdTextInputLayout, joinNowTV, loginLayout, mbForLoginOptions, orLoginTV, requestOTP,
          selectCountryCode, socialLoginLayout, trackUrApplicationTV, tvPwdLabel, tvUserIdLabel,
          updateContactDetailsTV, updateContactOneTV, userDOBTextInputEditText,
          userDOBTextInputLayout, userIDTextInputEditText, userIDTextInputLayout,
          userPassTextInputEditText, userPassTextInputLayout, viewFour, viewOne, viewThree,
          viewTwo);
    }
    // id still holds the ID of the lookup that failed. getResourceName returns it in
    // package:type/entry form, so a missing captchaLayout gives a message ending in
    // id/captchaLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
