/*
 * Gives typed access to the link-your-policy layout, whose root is a NestedScrollView containing a
 * ConstraintLayout, a TextInputLayout with its TextInputEditText, two note texts and a submit
 * button. inflate builds the tree and hands its root to bind, which looks up all six views by id
 * and either returns an instance with every field set or throws. The instance stores only these
 * references.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLinkYourPolicyBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so getRoot returns that type; scrollViewLayout is a separate
   * descendant found by its own id.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * etPolicyNumebr and tilPolicyNumber are looked up independently, so both ids must exist
   * somewhere in the layout.
   */
  @NonNull
  public final TextInputEditText etPolicyNumebr;

  @NonNull
  public final ConstraintLayout scrollViewLayout;

  @NonNull
  public final TextInputLayout tilPolicyNumber;

  @NonNull
  public final AppCompatTextView tvPolicyNote;

  @NonNull
  public final AppCompatTextView tvPolicyNoteDisclaimer;

  private FragmentLinkYourPolicyBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull TextInputEditText etPolicyNumebr,
      @NonNull ConstraintLayout scrollViewLayout, @NonNull TextInputLayout tilPolicyNumber,
      @NonNull AppCompatTextView tvPolicyNote,
      @NonNull AppCompatTextView tvPolicyNoteDisclaimer) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPolicyNumebr = etPolicyNumebr;
    this.scrollViewLayout = scrollViewLayout;
    this.tilPolicyNumber = tilPolicyNumber;
    this.tvPolicyNote = tvPolicyNote;
    this.tvPolicyNoteDisclaimer = tvPolicyNoteDisclaimer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkYourPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkYourPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_link_your_policy, parent, false);
    // parent must be non-null when attachToParent is true, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkYourPolicyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from btnSubmit to tvPolicyNoteDisclaimer. The first absent view ends the scan,
    // and id still holds its value when control reaches the throw below.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etPolicyNumebr;
      TextInputEditText etPolicyNumebr = ViewBindings.findChildViewById(rootView, id);
      if (etPolicyNumebr == null) {
        break missingId;
      }

      id = R.id.scrollViewLayout;
      ConstraintLayout scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLayout == null) {
        break missingId;
      }

      id = R.id.tilPolicyNumber;
      TextInputLayout tilPolicyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilPolicyNumber == null) {
        break missingId;
      }

      id = R.id.tvPolicyNote;
      AppCompatTextView tvPolicyNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyNote == null) {
        break missingId;
      }

      id = R.id.tvPolicyNoteDisclaimer;
      AppCompatTextView tvPolicyNoteDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyNoteDisclaimer == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a NestedScrollView, even when all six
      // children were found.
      return new FragmentLinkYourPolicyBinding((NestedScrollView) rootView, btnSubmit,
          etPolicyNumebr, scrollViewLayout, tilPolicyNumber, tvPolicyNote, tvPolicyNoteDisclaimer);
    }
    // Reached only through a break, and maps the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
