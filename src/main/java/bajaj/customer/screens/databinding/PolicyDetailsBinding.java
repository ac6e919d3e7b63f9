/*
 * Gives typed access to the views of the policy_details resource: a LinearLayoutCompat root
 * holding an AppCompatSpinner. Both inflate overloads pass the inflated root to bind, which
 * returns a binding only if the spinner id is found and otherwise throws with that id's name.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class PolicyDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatSpinner selectPolicy;

  private PolicyDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatSpinner selectPolicy) {
    this.rootView = rootView;
    this.selectPolicy = selectPolicy;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens on the next lines and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.policy_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking from this block means the spinner was not found, so control reaches the exception
    // with id set to R.id.selectPolicy.
    missingId: {
      id = R.id.selectPolicy;
      AppCompatSpinner selectPolicy = ViewBindings.findChildViewById(rootView, id);
      if (selectPolicy == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new PolicyDetailsBinding((LinearLayoutCompat) rootView, selectPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
