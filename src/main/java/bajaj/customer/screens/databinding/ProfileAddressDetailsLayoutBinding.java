/*
 * Binds the profile address details layout, whose root is a LinearLayoutCompat. inflate builds the
 * view tree from the resource, and bind finds the three child text views by id, storing them in
 * public fields. It stops at the first missing id and throws an exception carrying that id's
 * resource name.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class ProfileAddressDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView addressDetailsTV;

  @NonNull
  public final AppCompatTextView addressHeadTV;

  @NonNull
  public final AppCompatTextView editProfileAddress;

  private ProfileAddressDetailsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView addressDetailsTV, @NonNull AppCompatTextView addressHeadTV,
      @NonNull AppCompatTextView editProfileAddress) {
    this.rootView = rootView;
    this.addressDetailsTV = addressDetailsTV;
    this.addressHeadTV = addressHeadTV;
    this.editProfileAddress = editProfileAddress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAddressDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAddressDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the root handed to bind is the layout's own view and never the
    // parent, even when attaching is requested.
    View root = inflater.inflate(R.layout.profile_address_details_layout, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAddressDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addressDetailsTV;
      AppCompatTextView addressDetailsTV = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailsTV == null) {
        break missingId;
      }

      id = R.id.addressHeadTV;
      AppCompatTextView addressHeadTV = ViewBindings.findChildViewById(rootView, id);
      if (addressHeadTV == null) {
        break missingId;
      }

      id = R.id.editProfileAddress;
      AppCompatTextView editProfileAddress = ViewBindings.findChildViewById(rootView, id);
      if (editProfileAddress == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat runs after all three lookups succeed; any other root type
      // throws ClassCastException.
      return new ProfileAddressDetailsLayoutBinding((LinearLayoutCompat) rootView, addressDetailsTV,
          addressHeadTV, editProfileAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
