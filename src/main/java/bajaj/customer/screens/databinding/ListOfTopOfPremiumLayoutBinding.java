/*
 * Binds a layout of four text views and one RecyclerView, rooted in a LinearLayoutCompat. Callers
 * inflate through either overload or pass an existing view to bind. bind searches for the five
 * children in field order and builds the binding only when every one is found. Otherwise it throws
 * for the first one missing.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class ListOfTopOfPremiumLayoutBinding implements ViewBinding {
  /**
   * The layout's root, obtained by casting in bind. That cast requires the root to be a
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView column1;

  @NonNull
  public final AppCompatTextView column2;

  @NonNull
  public final AppCompatTextView column3;

  @NonNull
  public final AppCompatTextView column4;

  /**
   * The list of this layout. Nothing here sets an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView topUpPremiumRecycler;

  /**
   * Private, so the only way to get an instance is through bind, after the null checks.
   */
  private ListOfTopOfPremiumLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView column1, @NonNull AppCompatTextView column2,
      @NonNull AppCompatTextView column3, @NonNull AppCompatTextView column4,
      @NonNull RecyclerView topUpPremiumRecycler) {
    this.rootView = rootView;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.column4 = column4;
    this.topUpPremiumRecycler = topUpPremiumRecycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOfTopOfPremiumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params stay unresolved until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOfTopOfPremiumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the result as the new root. Parent, when present, is used only to build layout
    // params for it.
    View root = inflater.inflate(R.layout.list_of_top_of_premium_layout, parent, false);
    // Needs a non-null parent whenever this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOfTopOfPremiumLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // A break leaves this block and goes to the exception, with id holding the child that was not
    // found.
    missingId: {
      id = R.id.column1;
      AppCompatTextView column1 = ViewBindings.findChildViewById(rootView, id);
      if (column1 == null) {
        break missingId;
      }

      id = R.id.column2;
      AppCompatTextView column2 = ViewBindings.findChildViewById(rootView, id);
      if (column2 == null) {
        break missingId;
      }

      id = R.id.column3;
      AppCompatTextView column3 = ViewBindings.findChildViewById(rootView, id);
      if (column3 == null) {
        break missingId;
      }

      id = R.id.column4;
      AppCompatTextView column4 = ViewBindings.findChildViewById(rootView, id);
      if (column4 == null) {
        break missingId;
      }

      id = R.id.topUpPremiumRecycler;
      RecyclerView topUpPremiumRecycler = ViewBindings.findChildViewById(rootView, id);
      if (topUpPremiumRecycler == null) {
        break missingId;
      }

      // All five children were found by this point, so each constructor argument is non-null.
      return new ListOfTopOfPremiumLayoutBinding((LinearLayoutCompat) rootView, column1, column2,
          column3, column4, topUpPremiumRecycler);
    }
    // For example, a root with column1 and column2 but no column3 stops at column3 and never
    // checks column4. The message ends with id/column3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
