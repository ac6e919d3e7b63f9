/*
 * Binds the views of the fragment_sms_suport layout, whose root is a NestedScrollView, into final
 * fields. inflate creates the tree and passes it to bind, which looks up the three text views and
 * the recycler in a fixed order and throws naming the first one missing. The nestedScroll field is
 * not looked up at all: it is the root itself, so it and getRoot refer to one object.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class FragmentSmsSuportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView disclaimerTV;

  @NonNull
  public final AppCompatTextView headingTV;

  @NonNull
  public final AppCompatTextView itRevivalText;

  /**
   * Same object as rootView, so changes made through either reference affect the same view.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvSmsSupport;

  private FragmentSmsSuportBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView disclaimerTV, @NonNull AppCompatTextView headingTV,
      @NonNull AppCompatTextView itRevivalText, @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView rvSmsSupport) {
    this.rootView = rootView;
    this.disclaimerTV = disclaimerTV;
    this.headingTV = headingTV;
    this.itRevivalText = itRevivalText;
    this.nestedScroll = nestedScroll;
    this.rvSmsSupport = rvSmsSupport;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsSuportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsSuportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sms_suport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsSuportBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.disclaimerTV;
      AppCompatTextView disclaimerTV = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTV == null) {
        break missingId;
      }

      id = R.id.headingTV;
      AppCompatTextView headingTV = ViewBindings.findChildViewById(rootView, id);
      if (headingTV == null) {
        break missingId;
      }

      id = R.id.itRevivalText;
      AppCompatTextView itRevivalText = ViewBindings.findChildViewById(rootView, id);
      if (itRevivalText == null) {
        break missingId;
      }

      // The scroll view is the root, so it is taken by a cast and id is not updated; a root of
      // another type throws ClassCastException here, before the recycler is looked up.
      NestedScrollView nestedScroll = (NestedScrollView) rootView;

      // If the recycler is missing, id was set on the line above, so the message names
      // rvSmsSupport and not the earlier text view ids.
      id = R.id.rvSmsSupport;
      RecyclerView rvSmsSupport = ViewBindings.findChildViewById(rootView, id);
      if (rvSmsSupport == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as nestedScroll.
      return new FragmentSmsSuportBinding((NestedScrollView) rootView, disclaimerTV, headingTV,
          itRevivalText, nestedScroll, rvSmsSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
