/*
 * Binds the views of the service_video_call_fragment resource, whose root is a NestedScrollView,
 * to typed fields. The inflate overloads build that tree and pass it to bind, which finds ten
 * required views by id in a fixed order. bind either returns a binding with every field set or
 * throws, naming the first view it could not find. Because each field is final and non-null after
 * bind returns, callers can wire listeners and adapters to these views without further null
 * checks.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputLayout;

public final class ServiceVideoCallFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnClickCallback;

  @NonNull
  public final TextInputLayout frmFirstPreferedLang;

  @NonNull
  public final TextInputLayout frmPolicyNumber;

  @NonNull
  public final TextInputLayout frmSecondPreferedLang;

  @NonNull
  public final AppCompatImageView imgLivePhoto;

  /**
   * The three AutoCompleteTextView fields are separate lookups from the three TextInputLayout
   * fields; bind does not link a field of one kind to a field of the other.
   */
  @NonNull
  public final AutoCompleteTextView spnFirstPreferedLang;

  @NonNull
  public final AutoCompleteTextView spnPolicyNumber;

  @NonNull
  public final AutoCompleteTextView spnSecondPreferredLang;

  @NonNull
  public final AppCompatTextView tvNote;

  @NonNull
  public final AppCompatTextView tvNote2;

  private ServiceVideoCallFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnClickCallback, @NonNull TextInputLayout frmFirstPreferedLang,
      @NonNull TextInputLayout frmPolicyNumber, @NonNull TextInputLayout frmSecondPreferedLang,
      @NonNull AppCompatImageView imgLivePhoto, @NonNull AutoCompleteTextView spnFirstPreferedLang,
      @NonNull AutoCompleteTextView spnPolicyNumber,
      @NonNull AutoCompleteTextView spnSecondPreferredLang, @NonNull AppCompatTextView tvNote,
      @NonNull AppCompatTextView tvNote2) {
    this.rootView = rootView;
    this.btnClickCallback = btnClickCallback;
    this.frmFirstPreferedLang = frmFirstPreferedLang;
    this.frmPolicyNumber = frmPolicyNumber;
    this.frmSecondPreferedLang = frmSecondPreferedLang;
    this.imgLivePhoto = imgLivePhoto;
    this.spnFirstPreferedLang = spnFirstPreferedLang;
    this.spnPolicyNumber = spnPolicyNumber;
    this.spnSecondPreferredLang = spnSecondPreferredLang;
    this.tvNote = tvNote;
    this.tvNote2 = tvNote2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceVideoCallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the overload below with no parent and no attaching, so the returned root has no layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceVideoCallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand below instead, which
    // needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.service_video_call_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceVideoCallFragmentBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error below.
    int id;
    // Each failed lookup jumps past the return with id set to the view being sought. For example,
    // if btnClickCallback and frmFirstPreferedLang are found but frmPolicyNumber is missing, the
    // error reports frmPolicyNumber and none of the later views are looked up.
    missingId: {
      id = R.id.btnClickCallback;
      AppCompatButton btnClickCallback = ViewBindings.findChildViewById(rootView, id);
      if (btnClickCallback == null) {
        break missingId;
      }

      id = R.id.frmFirstPreferedLang;
      TextInputLayout frmFirstPreferedLang = ViewBindings.findChildViewById(rootView, id);
      if (frmFirstPreferedLang == null) {
        break missingId;
      }

      id = R.id.frmPolicyNumber;
      TextInputLayout frmPolicyNumber = ViewBindings.findChildViewById(rootView, id);
      if (frmPolicyNumber == null) {
        break missingId;
      }

      id = R.id.frmSecondPreferedLang;
      TextInputLayout frmSecondPreferedLang = ViewBindings.findChildViewById(rootView, id);
      if (frmSecondPreferedLang == null) {
        break missingId;
      }

      id = R.id.imgLivePhoto;
      AppCompatImageView imgLivePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgLivePhoto == null) {
        break missingId;
      }

      id = R.id.spnFirstPreferedLang;
      AutoCompleteTextView spnFirstPreferedLang = ViewBindings.findChildViewById(rootView, id);
      if (spnFirstPreferedLang == null) {
        break missingId;
      }

      id = R.id.spnPolicyNumber;
      AutoCompleteTextView spnPolicyNumber = ViewBindings.findChildViewById(rootView, id);
      if (spnPolicyNumber == null) {
        break missingId;
      }

      id = R.id.spnSecondPreferredLang;
      AutoCompleteTextView spnSecondPreferredLang = ViewBindings.findChildViewById(rootView, id);
      if (spnSecondPreferredLang == null) {
        break missingId;
      }

      id = R.id.tvNote;
      AppCompatTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvNote2;
      AppCompatTextView tvNote2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNote2 == null) {
        break missingId;
      }

      // The NestedScrollView cast happens only after all ten lookups succeed; a root of another
      // type then throws a ClassCastException instead of the missing-view error.
      return new ServiceVideoCallFragmentBinding((NestedScrollView) rootView, btnClickCallback,
          frmFirstPreferedLang, frmPolicyNumber, frmSecondPreferedLang, imgLivePhoto,
          spnFirstPreferedLang, spnPolicyNumber, spnSecondPreferredLang, tvNote, tvNote2);
    }
    // getResourceName turns the stored id into its full resource name for the message, so a layout
    // and binding that have drifted apart show at once which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
