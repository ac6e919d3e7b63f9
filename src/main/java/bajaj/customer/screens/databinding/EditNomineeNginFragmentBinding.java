/*
 * Keeps typed references to the views of the edit_nominee_ngin_fragment resource, whose root is a
 * NestedScrollView. Besides a submit button, it wraps an included sub-layout in its own
 * LayoutNomineeNginPersonBinding, so views inside that part are reached through
 * includeNomineeNginPerson. bind checks the button and then the include, and throws on the first
 * one absent.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class EditNomineeNginFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final LayoutNomineeNginPersonBinding includeNomineeNginPerson;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final NestedScrollView scrollViewLayout;

  private EditNomineeNginFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnSubmit,
      @NonNull LayoutNomineeNginPersonBinding includeNomineeNginPerson,
      @NonNull NestedScrollView scrollViewLayout) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.includeNomineeNginPerson = includeNomineeNginPerson;
    this.scrollViewLayout = scrollViewLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditNomineeNginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditNomineeNginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params; a true attachToParent with a null parent makes
    // addView fail.
    View root = inflater.inflate(R.layout.edit_nominee_ngin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditNomineeNginFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.includeNomineeNginPerson;
      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by the nested bind.
      View includeNomineeNginPerson = ViewBindings.findChildViewById(rootView, id);
      if (includeNomineeNginPerson == null) {
        break missingId;
      }
      // The nested bind runs its own checks and throws with the ID of a missing view inside the
      // include, which this method does not catch.
      LayoutNomineeNginPersonBinding binding_includeNomineeNginPerson = LayoutNomineeNginPersonBinding.bind(includeNomineeNginPerson);

      NestedScrollView scrollViewLayout = (NestedScrollView) rootView;

      return new EditNomineeNginFragmentBinding((NestedScrollView) rootView, btnSubmit,
          binding_includeNomineeNginPerson, scrollViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
