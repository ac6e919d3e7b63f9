/*
 * Gives callers direct references to the views of the nominee summary layout so they skip repeated
 * lookups. Either inflate overload builds the view tree from R.layout.fragment_nominee_summary and
 * passes it to bind. bind can also be called alone on a view that is already inflated. It finds
 * each required child by id and only then calls the private constructor, so every field of a built
 * instance is non-null and final.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class FragmentNomineeSummaryBinding implements ViewBinding {
  /**
   * The top-level view of the layout, held privately and reached only through getRoot, which
   * returns it as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonConfirm;

  @NonNull
  public final LinearLayoutCompat existingNomineeLayout;

  @NonNull
  public final RecyclerView existingNomineeRecycler;

  @NonNull
  public final AppCompatTextView existingNomineeTV;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayoutCompat newNomineeLayout;

  @NonNull
  public final RecyclerView newNomineeRecycler;

  @NonNull
  public final AppCompatTextView newNomineeTV;

  @NonNull
  public final ConstraintLayout summaryFragmentLayout;

  @NonNull
  public final AppCompatTextView tvEdit;

  /**
   * Private, so instances come only from bind, which finds every argument inside the same tree as
   * rootView.
   */
  private FragmentNomineeSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonConfirm, @NonNull LinearLayoutCompat existingNomineeLayout,
      @NonNull RecyclerView existingNomineeRecycler, @NonNull AppCompatTextView existingNomineeTV,
      @NonNull RelativeLayout headerLayout, @NonNull LinearLayoutCompat newNomineeLayout,
      @NonNull RecyclerView newNomineeRecycler, @NonNull AppCompatTextView newNomineeTV,
      @NonNull ConstraintLayout summaryFragmentLayout, @NonNull AppCompatTextView tvEdit) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.existingNomineeLayout = existingNomineeLayout;
    this.existingNomineeRecycler = existingNomineeRecycler;
    this.existingNomineeTV = existingNomineeTV;
    this.headerLayout = headerLayout;
    this.newNomineeLayout = newNomineeLayout;
    this.newNomineeRecycler = newNomineeRecycler;
    this.newNomineeTV = newNomineeTV;
    this.summaryFragmentLayout = summaryFragmentLayout;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attach, so the root gets no layout
   * params from a container and stays detached.
   */
  @NonNull
  public static FragmentNomineeSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach false, so the root takes its layout params from
   * parent while the attach is done by hand. When attachToParent is true, parent must be non-null
   * because addView is then called on it.
   */
  @NonNull
  public static FragmentNomineeSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nominee_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Looks up the ten required child views in a fixed order. rootView must itself be a
   * ConstraintLayout, or the cast at construction throws ClassCastException after all the lookups
   * have succeeded.
   */
  @NonNull
  public static FragmentNomineeSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null the break leaves id
    // holding exactly that view's id. For example, if buttonConfirm is found but
    // existingNomineeLayout is not, id is R.id.existingNomineeLayout when control reaches the
    // throw, and the later views are never checked.
    missingId: {
      id = R.id.buttonConfirm;
      AppCompatButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.existingNomineeLayout;
      LinearLayoutCompat existingNomineeLayout = ViewBindings.findChildViewById(rootView, id);
      if (existingNomineeLayout == null) {
        break missingId;
      }

      id = R.id.existingNomineeRecycler;
      RecyclerView existingNomineeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (existingNomineeRecycler == null) {
        break missingId;
      }

      id = R.id.existingNomineeTV;
      AppCompatTextView existingNomineeTV = ViewBindings.findChildViewById(rootView, id);
      if (existingNomineeTV == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.newNomineeLayout;
      LinearLayoutCompat newNomineeLayout = ViewBindings.findChildViewById(rootView, id);
      if (newNomineeLayout == null) {
        break missingId;
      }

      id = R.id.newNomineeRecycler;
      RecyclerView newNomineeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newNomineeRecycler == null) {
        break missingId;
      }

      id = R.id.newNomineeTV;
      AppCompatTextView newNomineeTV = ViewBindings.findChildViewById(rootView, id);
      if (newNomineeTV == null) {
        break missingId;
      }

      // summaryFragmentLayout is a ConstraintLayout found by its own id, separate from the root
      // ConstraintLayout passed in as rootView.
      id = R.id.summaryFragmentLayout;
      ConstraintLayout summaryFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryFragmentLayout == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new FragmentNomineeSummaryBinding(
          (ConstraintLayout) rootView, buttonConfirm, existingNomineeLayout, existingNomineeRecycler,
          existingNomineeTV, headerLayout, newNomineeLayout, newNomineeRecycler, newNomineeTV,
          summaryFragmentLayout, tvEdit);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message, and it throws Resources.NotFoundException if
    // rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in a NullPointerException rather than a partial binding, so callers
    // never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
