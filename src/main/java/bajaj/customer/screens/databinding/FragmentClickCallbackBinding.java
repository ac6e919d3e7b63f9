/*
 * Gives typed access to the views of the click-callback fragment layout so callers avoid repeated
 * id lookups. Both inflate overloads inflate the layout unattached and pass its root to bind. bind
 * looks up each of the six child views by id and builds the holder only when all are found.
 * getRoot hands back the layout root for the host to display. A missing view ends binding with an
 * exception naming its resource.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentClickCallbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClickCallback;

  @NonNull
  public final TextInputEditText etPolicyHolderName;

  @NonNull
  public final TextInputLayout frmPolicyNumber;

  @NonNull
  public final AutoCompleteTextView policyNumberAC;

  @NonNull
  public final TextInputLayout tilPolicyHolderName;

  @NonNull
  public final AppCompatTextView tvNote;

  /**
   * Only bind calls this, and it passes views it has already checked for null, which is what the
   * NonNull field annotations rely on.
   */
  private FragmentClickCallbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClickCallback, @NonNull TextInputEditText etPolicyHolderName,
      @NonNull TextInputLayout frmPolicyNumber, @NonNull AutoCompleteTextView policyNumberAC,
      @NonNull TextInputLayout tilPolicyHolderName, @NonNull AppCompatTextView tvNote) {
    this.rootView = rootView;
    this.btnClickCallback = btnClickCallback;
    this.etPolicyHolderName = etPolicyHolderName;
    this.frmPolicyNumber = frmPolicyNumber;
    this.policyNumberAC = policyNumberAC;
    this.tilPolicyHolderName = tilPolicyHolderName;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClickCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout params are not resolved against any container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClickCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand keeps the inflated root, not the parent,
    // as the value passed to bind. A caller passing attachToParent true must supply a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_click_callback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClickCallbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    // Each lookup stores its id before searching, so a null result breaks out carrying that id to
    // the error below. When several views are absent, lookup order decides which one is reported.
    missingId: {
      id = R.id.btnClickCallback;
      AppCompatButton btnClickCallback = ViewBindings.findChildViewById(rootView, id);
      if (btnClickCallback == null) {
        break missingId;
      }

      id = R.id.etPolicyHolderName;
      TextInputEditText etPolicyHolderName = ViewBindings.findChildViewById(rootView, id);
      if (etPolicyHolderName == null) {
        break missingId;
      }

      id = R.id.frmPolicyNumber;
      TextInputLayout frmPolicyNumber = ViewBindings.findChildViewById(rootView, id);
      if (frmPolicyNumber == null) {
        break missingId;
      }

      id = R.id.policyNumberAC;
      AutoCompleteTextView policyNumberAC = ViewBindings.findChildViewById(rootView, id);
      if (policyNumberAC == null) {
        break missingId;
      }

      id = R.id.tilPolicyHolderName;
      TextInputLayout tilPolicyHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tilPolicyHolderName == null) {
        break missingId;
      }

      id = R.id.tvNote;
      AppCompatTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentClickCallbackBinding((ConstraintLayout) rootView, btnClickCallback,
          etPolicyHolderName, frmPolicyNumber, policyNumberAC, tilPolicyHolderName, tvNote);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
