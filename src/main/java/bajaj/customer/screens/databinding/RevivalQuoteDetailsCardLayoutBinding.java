/*
 * Binds a card layout whose LinearLayoutCompat root contains one RecyclerView, exposing it as a
 * typed field. inflate inflates the layout and delegates to bind. bind either finds the
 * RecyclerView and builds the binding, or throws with the missing child's resource name.
 */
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

public final class RevivalQuoteDetailsCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvForRevivalData;

  private RevivalQuoteDetailsCardLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvForRevivalData) {
    this.rootView = rootView;
    this.rvForRevivalData = rvForRevivalData;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RevivalQuoteDetailsCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevivalQuoteDetailsCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.revival_quote_details_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevivalQuoteDetailsCardLayoutBinding bind(@NonNull View rootView) {
    // With a single lookup, the exception path below can only ever name rvForRevivalData.
    int id;
    missingId: {
      id = R.id.rvForRevivalData;
      RecyclerView rvForRevivalData = ViewBindings.findChildViewById(rootView, id);
      if (rvForRevivalData == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a root of another type throws ClassCastException
      // only once the RecyclerView has been found.
      return new RevivalQuoteDetailsCardLayoutBinding((LinearLayoutCompat) rootView, rvForRevivalData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
