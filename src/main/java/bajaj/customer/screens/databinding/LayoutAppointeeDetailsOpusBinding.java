/*
 * Wraps the inflated layout_appointee_details_opus view tree, rooted at a LinearLayout, in an
 * object with typed, non-null references to 11 descendant views. One of these views is exposed as
 * a nested UploadDocumentCardBinding rather than as a plain view. inflate creates the tree and
 * hands it to bind, which finds each view by ID in a fixed order, binds the included card through
 * its own binding class, and passes the results to the private constructor. A missing view makes
 * bind throw with the first absent ID instead of returning a partial binding.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutAppointeeDetailsOpusBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind also stores the same object in appointeeDetailsAddLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout appointeeDOBTIL;

  @NonNull
  public final TextInputEditText appointeeDOBTV;

  @NonNull
  public final LinearLayout appointeeDetailsAddLayout;

  @NonNull
  public final TextInputLayout appointeeRelationshipFL;

  @NonNull
  public final TextInputLayout appointeeRelationshipToNomineeFL;

  @NonNull
  public final TextInputEditText etAppointeeName;

  /**
   * Holds a binding over the included card's view, built by UploadDocumentCardBinding.bind. The
   * card's inner views are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final UploadDocumentCardBinding includeDocs;

  @NonNull
  public final AutoCompleteTextView selectAppointeeRelationshipInsured;

  @NonNull
  public final AutoCompleteTextView selectAppointeeRelationshipToNominee;

  @NonNull
  public final AppCompatTextView supportDocsTV;

  @NonNull
  public final TextInputLayout tilAppointeeName;

  @NonNull
  public final LinearLayoutCompat uploadDocsLayout;

  /**
   * Only bind calls this constructor, after checking every argument, so the stored fields are
   * never null.
   */
  private LayoutAppointeeDetailsOpusBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout appointeeDOBTIL, @NonNull TextInputEditText appointeeDOBTV,
      @NonNull LinearLayout appointeeDetailsAddLayout,
      @NonNull TextInputLayout appointeeRelationshipFL,
      @NonNull TextInputLayout appointeeRelationshipToNomineeFL,
      @NonNull TextInputEditText etAppointeeName, @NonNull UploadDocumentCardBinding includeDocs,
      @NonNull AutoCompleteTextView selectAppointeeRelationshipInsured,
      @NonNull AutoCompleteTextView selectAppointeeRelationshipToNominee,
      @NonNull AppCompatTextView supportDocsTV, @NonNull TextInputLayout tilAppointeeName,
      @NonNull LinearLayoutCompat uploadDocsLayout) {
    this.rootView = rootView;
    this.appointeeDOBTIL = appointeeDOBTIL;
    this.appointeeDOBTV = appointeeDOBTV;
    this.appointeeDetailsAddLayout = appointeeDetailsAddLayout;
    this.appointeeRelationshipFL = appointeeRelationshipFL;
    this.appointeeRelationshipToNomineeFL = appointeeRelationshipToNomineeFL;
    this.etAppointeeName = etAppointeeName;
    this.includeDocs = includeDocs;
    this.selectAppointeeRelationshipInsured = selectAppointeeRelationshipInsured;
    this.selectAppointeeRelationshipToNominee = selectAppointeeRelationshipToNominee;
    this.supportDocsTV = supportDocsTV;
    this.tilAppointeeName = tilAppointeeName;
    this.uploadDocsLayout = uploadDocsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppointeeDetailsOpusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since it is then used to add the root.
   */
  @NonNull
  public static LayoutAppointeeDetailsOpusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root even when parent is given.
    // parent only supplies layout parameters, and attachment happens afterwards.
    View root = inflater.inflate(R.layout.layout_appointee_details_opus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppointeeDetailsOpusBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID recorded for the error below.
    int id;
    // Each step records the ID in id before searching, so a break leaves id naming the first view,
    // in this order, that could not be found.
    missingId: {
      id = R.id.appointeeDOBTIL;
      TextInputLayout appointeeDOBTIL = ViewBindings.findChildViewById(rootView, R.id.appointeeDOBTIL);
      if (appointeeDOBTIL == null) {
        break missingId;
      }

      id = R.id.appointeeDOBTV;
      TextInputEditText appointeeDOBTV = ViewBindings.findChildViewById(rootView, R.id.appointeeDOBTV);
      if (appointeeDOBTV == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout appointeeDetailsAddLayout = (LinearLayout) rootView;

      id = R.id.appointeeRelationshipFL;
      TextInputLayout appointeeRelationshipFL = ViewBindings.findChildViewById(rootView, R.id.appointeeRelationshipFL);
      if (appointeeRelationshipFL == null) {
        break missingId;
      }

      id = R.id.appointeeRelationshipToNomineeFL;
      TextInputLayout appointeeRelationshipToNomineeFL = ViewBindings.findChildViewById(rootView, R.id.appointeeRelationshipToNomineeFL);
      if (appointeeRelationshipToNomineeFL == null) {
        break missingId;
      }

      id = R.id.etAppointeeName;
      TextInputEditText etAppointeeName = ViewBindings.findChildViewById(rootView, R.id.etAppointeeName);
      if (etAppointeeName == null) {
        break missingId;
      }

      // The included card is first found as a plain View, so a missing include takes the same
      // break path as any other missing view.
      id = R.id.includeDocs;
      View includeDocs = ViewBindings.findChildViewById(rootView, R.id.includeDocs);
      if (includeDocs == null) {
        break missingId;
      }
      // Runs only once the include's root view exists. The nested binding is built before the
      // remaining lookups, so any exception from UploadDocumentCardBinding.bind is raised before
      // supportDocsTV and the later views are searched for.
      UploadDocumentCardBinding binding_includeDocs = UploadDocumentCardBinding.bind(includeDocs);

      id = R.id.selectAppointeeRelationshipInsured;
      AutoCompleteTextView selectAppointeeRelationshipInsured = ViewBindings.findChildViewById(rootView, R.id.selectAppointeeRelationshipInsured);
      if (selectAppointeeRelationshipInsured == null) {
        break missingId;
      }

      id = R.id.selectAppointeeRelationshipToNominee;
      AutoCompleteTextView selectAppointeeRelationshipToNominee = ViewBindings.findChildViewById(rootView, R.id.selectAppointeeRelationshipToNominee);
      if (selectAppointeeRelationshipToNominee == null) {
        break missingId;
      }

      id = R.id.supportDocsTV;
      AppCompatTextView supportDocsTV = ViewBindings.findChildViewById(rootView, R.id.supportDocsTV);
      if (supportDocsTV == null) {
        break missingId;
      }

      id = R.id.tilAppointeeName;
      TextInputLayout tilAppointeeName = ViewBindings.findChildViewById(rootView, R.id.tilAppointeeName);
      if (tilAppointeeName == null) {
        break missingId;
      }

      id = R.id.uploadDocsLayout;
      LinearLayoutCompat uploadDocsLayout = ViewBindings.findChildViewById(rootView, R.id.uploadDocsLayout);
      if (uploadDocsLayout == null) {
        break missingId;
      }

      return new LayoutAppointeeDetailsOpusBinding((LinearLayout) rootView, appointeeDOBTIL,
          appointeeDOBTV, appointeeDetailsAddLayout, appointeeRelationshipFL,
          appointeeRelationshipToNomineeFL, etAppointeeName, binding_includeDocs,
          selectAppointeeRelationshipInsured, selectAppointeeRelationshipToNominee, supportDocsTV,
          tilAppointeeName, uploadDocsLayout);
    }
    // Reached only through a break. getResourceName turns the recorded ID into a name of the form
    // package:id/entry; for example, the name ends in id/includeDocs when the include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
