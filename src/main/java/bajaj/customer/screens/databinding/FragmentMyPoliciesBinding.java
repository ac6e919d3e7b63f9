package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

/**
 * The type Fragment my policies binding.
 */
public final class FragmentMyPoliciesBinding implements ViewBinding {

  /**
   * The Root view.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The All policies list recycler.
   */
  @NonNull
  public final RecyclerView allPoliciesListRecycler;

  /**
   * The Layout home.
   */
  @NonNull
  public final LinearLayoutCompat layoutHome;

  /**
   * Private; instances come only from bind(), after the recycler lookup succeeds.
   */
  private FragmentMyPoliciesBinding(@NonNull final LinearLayoutCompat rootView, @NonNull final RecyclerView allPoliciesListRecycler, @NonNull final LinearLayoutCompat layoutHome) {
    this.rootView = rootView;
    this.allPoliciesListRecycler = allPoliciesListRecycler;
    this.layoutHome = layoutHome;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return this.rootView;
  }

  /**
   * Inflate fragment my policies binding.
   *
   * @param inflater the inflater
   * @return the fragment my policies binding
   */
  @NonNull
  public static FragmentMyPoliciesBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment my policies binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the fragment my policies binding
   */
  @NonNull
  public static FragmentMyPoliciesBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached, then added by hand, so the returned root is the layout itself. A null
    // parent with attachToParent true throws a NullPointerException.
    final View root = inflater.inflate(R.layout.fragment_my_policies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment my policies binding.
   *
   * @param rootView the root view
   * @return the fragment my policies binding
   */
  @NonNull
  public static FragmentMyPoliciesBinding bind(@NonNull final View rootView) {
    // The root view itself doubles as the home layout.
    int id;
    // A failed lookup breaks to the throw below, with id holding the missing ID.
    missingId: {
      id = R.id.allPoliciesListRecycler;
      final RecyclerView allPoliciesListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (allPoliciesListRecycler == null) {
        break missingId;
      }

      // The home layout is the root view itself, so layoutHome and getRoot() return the same
      // object. Both casts require the root to be a LinearLayoutCompat.
      final LinearLayoutCompat layoutHome = (LinearLayoutCompat) rootView;

      return new FragmentMyPoliciesBinding((LinearLayoutCompat) rootView,
          allPoliciesListRecycler, layoutHome);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
