/*
 * Holds typed references to the views of the my_statements_activity layout: the download and email
 * buttons with their container, the certificate text, and two spinners with their dropdown
 * containers. A caller gets an instance from inflate, which builds the layout and hands its root
 * to bind, or from bind on a root that already exists. bind looks up each child by resource ID in
 * a fixed order and passes all of them to the private constructor, so every public field is set
 * once and is non-null. If any child is absent, bind throws an exception naming that ID instead of
 * returning a partly filled object.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

/**
 * Instances are immutable: all fields are final and can be set only through bind.
 */
public final class MyStatementsActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton buttonDownload;

  @NonNull
  public final AppCompatButton buttonEmail;

  @NonNull
  public final LinearLayoutCompat emailDownloadLayout;

  @NonNull
  public final AppCompatTextView itCertificateText;

  /**
   * A container separate from the selectPolicy spinner, so both the wrapper and the spinner can be
   * reached.
   */
  @NonNull
  public final RelativeLayout policyDropdown;

  @NonNull
  public final RelativeLayout policyPeriodDropdown;

  @NonNull
  public final AppCompatSpinner selectPolicy;

  @NonNull
  public final AppCompatSpinner selectPolicyPeriod;

  /**
   * Only bind calls this, and only after every argument has been found.
   */
  private MyStatementsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton buttonDownload, @NonNull AppCompatButton buttonEmail,
      @NonNull LinearLayoutCompat emailDownloadLayout, @NonNull AppCompatTextView itCertificateText,
      @NonNull RelativeLayout policyDropdown, @NonNull RelativeLayout policyPeriodDropdown,
      @NonNull AppCompatSpinner selectPolicy, @NonNull AppCompatSpinner selectPolicyPeriod) {
    this.rootView = rootView;
    this.buttonDownload = buttonDownload;
    this.buttonEmail = buttonEmail;
    this.emailDownloadLayout = emailDownloadLayout;
    this.itCertificateText = itCertificateText;
    this.policyDropdown = policyDropdown;
    this.policyPeriodDropdown = policyPeriodDropdown;
    this.selectPolicy = selectPolicy;
    this.selectPolicyPeriod = selectPolicyPeriod;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyStatementsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to resolve against and are
    // dropped by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyStatementsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because inflate with attach set to true would return the
    // parent instead of the layout root, and bind needs the root; parent is used only to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.my_statements_activity, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyStatementsActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Any break leaves this block and skips the return, with id still holding the ID of the lookup
    // that failed.
    missingId: {
      // Order decides only which ID is reported: if buttonDownload is found but buttonEmail is
      // not, id is R.id.buttonEmail at the break and the message names buttonEmail.
      id = R.id.buttonDownload;
      AppCompatButton buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.buttonEmail;
      AppCompatButton buttonEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmail == null) {
        break missingId;
      }

      id = R.id.emailDownloadLayout;
      LinearLayoutCompat emailDownloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailDownloadLayout == null) {
        break missingId;
      }

      id = R.id.itCertificateText;
      AppCompatTextView itCertificateText = ViewBindings.findChildViewById(rootView, id);
      if (itCertificateText == null) {
        break missingId;
      }

      id = R.id.policyDropdown;
      RelativeLayout policyDropdown = ViewBindings.findChildViewById(rootView, id);
      if (policyDropdown == null) {
        break missingId;
      }

      id = R.id.policyPeriodDropdown;
      RelativeLayout policyPeriodDropdown = ViewBindings.findChildViewById(rootView, id);
      if (policyPeriodDropdown == null) {
        break missingId;
      }

      id = R.id.selectPolicy;
      AppCompatSpinner selectPolicy = ViewBindings.findChildViewById(rootView, id);
      if (selectPolicy == null) {
        break missingId;
      }

      id = R.id.selectPolicyPeriod;
      AppCompatSpinner selectPolicyPeriod = ViewBindings.findChildViewById(rootView, id);
      if (selectPolicyPeriod == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new MyStatementsActivityBinding((RelativeLayout) rootView, buttonDownload, buttonEmail,
          emailDownloadLayout, itCertificateText, policyDropdown, policyPeriodDropdown,
          selectPolicy, selectPolicyPeriod);
    }
    // Turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
