/*
 * Gives typed access to the widgets of the fragment_top_up_premium_docs layout: a ConstraintLayout
 * root holding a submit button, a RecyclerView, three text views and an included document card.
 * inflate creates the tree and calls bind. bind looks each view up by ID in a fixed order, binds
 * the include through its own class, and builds the object only when nothing is absent. Otherwise
 * it throws, naming the first view it could not find.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class FragmentTopUpPremiumDocsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * The included card is exposed as its own binding, so the views inside it are reached through
   * that object's fields.
   */
  @NonNull
  public final UploadDocumentCardBinding includedDocsLayout;

  @NonNull
  public final RecyclerView rvDocs;

  @NonNull
  public final AppCompatTextView tvForSRMessage;

  @NonNull
  public final AppCompatTextView tvSupportDocs;

  @NonNull
  public final AppCompatTextView tvTopupProcessing;

  /**
   * Called only from bind, after every argument has been found, so all fields are non-null.
   */
  private FragmentTopUpPremiumDocsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull UploadDocumentCardBinding includedDocsLayout,
      @NonNull RecyclerView rvDocs, @NonNull AppCompatTextView tvForSRMessage,
      @NonNull AppCompatTextView tvSupportDocs, @NonNull AppCompatTextView tvTopupProcessing) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.includedDocsLayout = includedDocsLayout;
    this.rvDocs = rvDocs;
    this.tvForSRMessage = tvForSRMessage;
    this.tvSupportDocs = tvSupportDocs;
    this.tvTopupProcessing = tvTopupProcessing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopUpPremiumDocsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopUpPremiumDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root rather than the parent. Attaching
    // is done manually afterwards, and that step requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_top_up_premium_docs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopUpPremiumDocsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress; breaking out after a null result leaves it naming the
    // absent view. For example, if btnSubmit exists but includedDocsLayout does not, the message
    // names includedDocsLayout and rvDocs is never searched.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.includedDocsLayout;
      View includedDocsLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedDocsLayout == null) {
        break missingId;
      }
      // The nested bind validates the card's own children and can throw first, before the
      // remaining IDs here are checked.
      UploadDocumentCardBinding binding_includedDocsLayout = UploadDocumentCardBinding.bind(includedDocsLayout);

      id = R.id.rvDocs;
      RecyclerView rvDocs = ViewBindings.findChildViewById(rootView, id);
      if (rvDocs == null) {
        break missingId;
      }

      id = R.id.tvForSRMessage;
      AppCompatTextView tvForSRMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvForSRMessage == null) {
        break missingId;
      }

      id = R.id.tvSupportDocs;
      AppCompatTextView tvSupportDocs = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportDocs == null) {
        break missingId;
      }

      id = R.id.tvTopupProcessing;
      AppCompatTextView tvTopupProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvTopupProcessing == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded; a root that is not a
      // ConstraintLayout raises ClassCastException here.
      return new FragmentTopUpPremiumDocsBinding((ConstraintLayout) rootView, btnSubmit,
          binding_includedDocsLayout, rvDocs, tvForSRMessage, tvSupportDocs, tvTopupProcessing);
    }
    // Converts the numeric ID into its resource name, so the unchecked exception below identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
