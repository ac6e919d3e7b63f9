/*
 * Binds the views of the fragment_nav_history layout to typed fields, so callers reach them
 * without casting. Both inflate overloads inflate the layout and then hand the root to bind. bind
 * looks up nine child views by ID, one after another. It stops at the first one that is missing
 * and throws a NullPointerException naming that ID. Otherwise it builds an instance whose root is
 * the layout's outer RelativeLayout.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class FragmentNavHistoryBinding implements ViewBinding {
  /**
   * The inflated layout's outermost view. It is kept private and exposed only through getRoot,
   * while the child views are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton buttonDownload;

  @NonNull
  public final AppCompatTextView column1;

  @NonNull
  public final AppCompatTextView column2;

  @NonNull
  public final AppCompatTextView column3;

  @NonNull
  public final CardView cvMainTableData;

  @NonNull
  public final CardView cvNoNavData;

  @NonNull
  public final AppCompatTextView disclaimerTVForNAV;

  @NonNull
  public final RecyclerView navDisplayRecycler;

  @NonNull
  public final AppCompatTextView navHistoryHeadTV;

  private FragmentNavHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton buttonDownload, @NonNull AppCompatTextView column1,
      @NonNull AppCompatTextView column2, @NonNull AppCompatTextView column3,
      @NonNull CardView cvMainTableData, @NonNull CardView cvNoNavData,
      @NonNull AppCompatTextView disclaimerTVForNAV, @NonNull RecyclerView navDisplayRecycler,
      @NonNull AppCompatTextView navHistoryHeadTV) {
    this.rootView = rootView;
    this.buttonDownload = buttonDownload;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.cvMainTableData = cvMainTableData;
    this.cvNoNavData = cvNoNavData;
    this.disclaimerTVForNAV = disclaimerTVForNAV;
    this.navDisplayRecycler = navDisplayRecycler;
    this.navHistoryHeadTV = navHistoryHeadTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against a container, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent here only supplies layout parameters,
    // and attaching is done separately below when requested.
    View root = inflater.inflate(R.layout.fragment_nav_history, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavHistoryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was not
    // found, which the error message uses.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, so the constructor is
    // reached only when all nine views exist.
    missingId: {
      id = R.id.button_download;
      // findChildViewById searches the views under rootView and returns null when none has the ID.
      AppCompatButton buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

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

      id = R.id.cvMainTableData;
      CardView cvMainTableData = ViewBindings.findChildViewById(rootView, id);
      if (cvMainTableData == null) {
        break missingId;
      }

      id = R.id.cvNoNavData;
      CardView cvNoNavData = ViewBindings.findChildViewById(rootView, id);
      if (cvNoNavData == null) {
        break missingId;
      }

      id = R.id.disclaimerTVForNAV;
      AppCompatTextView disclaimerTVForNAV = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTVForNAV == null) {
        break missingId;
      }

      id = R.id.navDisplayRecycler;
      RecyclerView navDisplayRecycler = ViewBindings.findChildViewById(rootView, id);
      if (navDisplayRecycler == null) {
        break missingId;
      }

      id = R.id.navHistoryHeadTV;
      AppCompatTextView navHistoryHeadTV = ViewBindings.findChildViewById(rootView, id);
      if (navHistoryHeadTV == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other type would throw a
      // ClassCastException here.
      return new FragmentNavHistoryBinding((RelativeLayout) rootView, buttonDownload, column1,
          column2, column3, cvMainTableData, cvNoNavData, disclaimerTVForNAV, navDisplayRecycler,
          navHistoryHeadTV);
    }
    // For example, if only column2 is absent, id still equals R.id.column2, so its resource name
    // is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
