/*
 * Binds the item_premium_redirection layout, whose root is a LinearLayoutCompat holding ten
 * TextViews. The names come in pairs, each with a partner whose name ends in Val. inflate builds
 * the tree and hands it to bind, which checks all ten ids in declaration order and constructs the
 * binding only when every view is found. Callers then set text through the public fields, and the
 * binding holds no state beyond these references.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class ItemPremiumRedirectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Every field here is final and set once by the constructor, so the references cannot be swapped
   * after binding. The text shown in them can still change through the views themselves.
   */
  @NonNull
  public final TextView tv5New;

  @NonNull
  public final TextView tv5NewVal;

  @NonNull
  public final TextView tvFundId;

  @NonNull
  public final TextView tvFundIdVal;

  @NonNull
  public final TextView tvFundName;

  @NonNull
  public final TextView tvFundNameVal;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvNewVal;

  @NonNull
  public final TextView tvOld;

  @NonNull
  public final TextView tvOldVal;

  /**
   * The constructor is private, so the only way in is through bind or inflate, which guarantees
   * that none of the eleven arguments is null.
   */
  private ItemPremiumRedirectionBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tv5New,
      @NonNull TextView tv5NewVal, @NonNull TextView tvFundId, @NonNull TextView tvFundIdVal,
      @NonNull TextView tvFundName, @NonNull TextView tvFundNameVal, @NonNull TextView tvNew,
      @NonNull TextView tvNewVal, @NonNull TextView tvOld, @NonNull TextView tvOldVal) {
    this.rootView = rootView;
    this.tv5New = tv5New;
    this.tv5NewVal = tv5NewVal;
    this.tvFundId = tvFundId;
    this.tvFundIdVal = tvFundIdVal;
    this.tvFundName = tvFundName;
    this.tvFundNameVal = tvFundNameVal;
    this.tvNew = tvNew;
    this.tvNewVal = tvNewVal;
    this.tvOld = tvOld;
    this.tvOldVal = tvOldVal;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremiumRedirectionBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root detached and without container layout params, so the caller
    // must add it to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremiumRedirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params during inflation. Attaching
    // happens through addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_premium_redirection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremiumRedirectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned just before each search. Any break therefore leaves it naming the first
    // view that could not be found. For example, a missing tvFundName stops the search there, and
    // the later pairs are not looked up.
    missingId: {
      id = R.id.tv5New;
      TextView tv5New = ViewBindings.findChildViewById(rootView, id);
      if (tv5New == null) {
        break missingId;
      }

      id = R.id.tv5NewVal;
      TextView tv5NewVal = ViewBindings.findChildViewById(rootView, id);
      if (tv5NewVal == null) {
        break missingId;
      }

      id = R.id.tvFundId;
      TextView tvFundId = ViewBindings.findChildViewById(rootView, id);
      if (tvFundId == null) {
        break missingId;
      }

      id = R.id.tvFundIdVal;
      TextView tvFundIdVal = ViewBindings.findChildViewById(rootView, id);
      if (tvFundIdVal == null) {
        break missingId;
      }

      id = R.id.tvFundName;
      TextView tvFundName = ViewBindings.findChildViewById(rootView, id);
      if (tvFundName == null) {
        break missingId;
      }

      id = R.id.tvFundNameVal;
      TextView tvFundNameVal = ViewBindings.findChildViewById(rootView, id);
      if (tvFundNameVal == null) {
        break missingId;
      }

      id = R.id.tvNew;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tvNewVal;
      TextView tvNewVal = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVal == null) {
        break missingId;
      }

      id = R.id.tvOld;
      TextView tvOld = ViewBindings.findChildViewById(rootView, id);
      if (tvOld == null) {
        break missingId;
      }

      id = R.id.tvOldVal;
      TextView tvOldVal = ViewBindings.findChildViewById(rootView, id);
      if (tvOldVal == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat makes this cast throw ClassCastException, even
      // when all ten children were found.
      return new ItemPremiumRedirectionBinding((LinearLayoutCompat) rootView, tv5New, tv5NewVal,
          tvFundId, tvFundIdVal, tvFundName, tvFundNameVal, tvNew, tvNewVal, tvOld, tvOldVal);
    }
    // The failing id is converted to its resource name so the exception identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
