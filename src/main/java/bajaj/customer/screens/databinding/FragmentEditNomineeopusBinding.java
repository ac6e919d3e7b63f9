/*
 * Binds a smaller nominee edit layout whose root is itself a NestedScrollView. bind checks for a
 * submit button and an included person section, wraps that include in
 * LayoutNomineeOpusPersonBinding, and otherwise throws NullPointerException naming the first
 * missing ID. inflate builds the tree from R.layout.fragment_edit_nomineeopus and then calls bind.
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

public final class FragmentEditNomineeopusBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * A nested binding for the included person layout, not a View.
   */
  @NonNull
  public final LayoutNomineeOpusPersonBinding includeNomineeOpusPerson;

  @NonNull
  public final NestedScrollView scrollViewLayout;

  private FragmentEditNomineeopusBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnSubmit,
      @NonNull LayoutNomineeOpusPersonBinding includeNomineeOpusPerson,
      @NonNull NestedScrollView scrollViewLayout) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.includeNomineeOpusPerson = includeNomineeOpusPerson;
    this.scrollViewLayout = scrollViewLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditNomineeopusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditNomineeopusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_nomineeopus, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditNomineeopusBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID and the block is left.
    int id;
    // Only btnSubmit and includeNomineeOpusPerson are looked up, with btnSubmit checked first; a
    // miss breaks out with id still set to that view's ID.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.includeNomineeOpusPerson;
      View includeNomineeOpusPerson = ViewBindings.findChildViewById(rootView, id);
      if (includeNomineeOpusPerson == null) {
        break missingId;
      }
      LayoutNomineeOpusPersonBinding binding_includeNomineeOpusPerson = LayoutNomineeOpusPersonBinding.bind(includeNomineeOpusPerson);

      // The root is the scroll view, so it is cast rather than searched for among children.
      // getRoot and scrollViewLayout therefore return the same object, and a root of any other
      // type fails here with ClassCastException.
      NestedScrollView scrollViewLayout = (NestedScrollView) rootView;

      return new FragmentEditNomineeopusBinding((NestedScrollView) rootView, btnSubmit,
          binding_includeNomineeOpusPerson, scrollViewLayout);
    }
    // Reached only by a break; converts id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
