/*
 * Binds the views of the smiley_contacts_layout resource, which holds two parallel groups of name,
 * contact-number and email inputs, each group with its own add button and row layout, to typed
 * fields. The inflate overloads build the tree and pass it to bind, which looks up sixteen
 * required views by id and uses the root itself as includeContactQues. bind either returns a
 * binding whose seventeen public fields are all set or throws, naming the first view it could not
 * find. Suffixes One and Two only mark which group a view belongs to; bind treats all sixteen
 * lookups alike.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SmileyContactsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout addContactDetailsLLOne;

  @NonNull
  public final LinearLayout addContactDetailsLLTwo;

  @NonNull
  public final AppCompatButton btnAddOne;

  @NonNull
  public final AppCompatButton btnAddTwo;

  /**
   * Each TextInputEditText here is a separate lookup from the TextInputLayout with the matching
   * suffix further down; bind does not check that one sits inside the other.
   */
  @NonNull
  public final TextInputEditText etContactNumOne;

  @NonNull
  public final TextInputEditText etContactNumTwo;

  @NonNull
  public final TextInputEditText etEmailOne;

  @NonNull
  public final TextInputEditText etEmailTwo;

  @NonNull
  public final TextInputEditText etNameOne;

  @NonNull
  public final TextInputEditText etNameTwo;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root instead of
   * looking it up by id.
   */
  @NonNull
  public final LinearLayoutCompat includeContactQues;

  @NonNull
  public final TextInputLayout tilContactNumOne;

  @NonNull
  public final TextInputLayout tilContactNumTwo;

  @NonNull
  public final TextInputLayout tilEmailOne;

  @NonNull
  public final TextInputLayout tilEmailTwo;

  @NonNull
  public final TextInputLayout tilNameOne;

  @NonNull
  public final TextInputLayout tilNameTwo;

  private SmileyContactsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout addContactDetailsLLOne, @NonNull LinearLayout addContactDetailsLLTwo,
      @NonNull AppCompatButton btnAddOne, @NonNull AppCompatButton btnAddTwo,
      @NonNull TextInputEditText etContactNumOne, @NonNull TextInputEditText etContactNumTwo,
      @NonNull TextInputEditText etEmailOne, @NonNull TextInputEditText etEmailTwo,
      @NonNull TextInputEditText etNameOne, @NonNull TextInputEditText etNameTwo,
      @NonNull LinearLayoutCompat includeContactQues,
      @NonNull TextInputLayout tilContactNumOne, @NonNull TextInputLayout tilContactNumTwo,
      @NonNull TextInputLayout tilEmailOne, @NonNull TextInputLayout tilEmailTwo,
      @NonNull TextInputLayout tilNameOne, @NonNull TextInputLayout tilNameTwo) {
    this.rootView = rootView;
    this.addContactDetailsLLOne = addContactDetailsLLOne;
    this.addContactDetailsLLTwo = addContactDetailsLLTwo;
    this.btnAddOne = btnAddOne;
    this.btnAddTwo = btnAddTwo;
    this.etContactNumOne = etContactNumOne;
    this.etContactNumTwo = etContactNumTwo;
    this.etEmailOne = etEmailOne;
    this.etEmailTwo = etEmailTwo;
    this.etNameOne = etNameOne;
    this.etNameTwo = etNameTwo;
    this.includeContactQues = includeContactQues;
    this.tilContactNumOne = tilContactNumOne;
    this.tilContactNumTwo = tilContactNumTwo;
    this.tilEmailOne = tilEmailOne;
    this.tilEmailTwo = tilEmailTwo;
    this.tilNameOne = tilNameOne;
    this.tilNameTwo = tilNameTwo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SmileyContactsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmileyContactsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; a true attachToParent makes the next step add the root
    // with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.smiley_contacts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmileyContactsLayoutBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error below.
    int id;
    // The sixteen lookups run in this order and stop at the first null; for example, with both
    // add-row layouts and btnAddOne present but btnAddTwo missing, id holds R.id.btnAddTwo when
    // the block is left.
    missingId: {
      id = R.id.addContactDetailsLLOne;
      LinearLayout addContactDetailsLLOne = ViewBindings.findChildViewById(rootView, id);
      if (addContactDetailsLLOne == null) {
        break missingId;
      }

      id = R.id.addContactDetailsLLTwo;
      LinearLayout addContactDetailsLLTwo = ViewBindings.findChildViewById(rootView, id);
      if (addContactDetailsLLTwo == null) {
        break missingId;
      }

      id = R.id.btnAddOne;
      AppCompatButton btnAddOne = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOne == null) {
        break missingId;
      }

      id = R.id.btnAddTwo;
      AppCompatButton btnAddTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTwo == null) {
        break missingId;
      }

      id = R.id.etContactNumOne;
      TextInputEditText etContactNumOne = ViewBindings.findChildViewById(rootView, id);
      if (etContactNumOne == null) {
        break missingId;
      }

      id = R.id.etContactNumTwo;
      TextInputEditText etContactNumTwo = ViewBindings.findChildViewById(rootView, id);
      if (etContactNumTwo == null) {
        break missingId;
      }

      id = R.id.etEmailOne;
      TextInputEditText etEmailOne = ViewBindings.findChildViewById(rootView, id);
      if (etEmailOne == null) {
        break missingId;
      }

      id = R.id.etEmailTwo;
      TextInputEditText etEmailTwo = ViewBindings.findChildViewById(rootView, id);
      if (etEmailTwo == null) {
        break missingId;
      }

      id = R.id.etNameOne;
      TextInputEditText etNameOne = ViewBindings.findChildViewById(rootView, id);
      if (etNameOne == null) {
        break missingId;
      }

      id = R.id.etNameTwo;
      TextInputEditText etNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (etNameTwo == null) {
        break missingId;
      }

      // The cast sits between the etNameTwo and tilContactNumOne lookups, so a root that is not a
      // LinearLayoutCompat throws a ClassCastException only if all ten lookups above succeed; an
      // earlier missing view throws the missing-view error instead.
      LinearLayoutCompat includeContactQues = (LinearLayoutCompat) rootView;

      id = R.id.tilContactNumOne;
      TextInputLayout tilContactNumOne = ViewBindings.findChildViewById(rootView, id);
      if (tilContactNumOne == null) {
        break missingId;
      }

      id = R.id.tilContactNumTwo;
      TextInputLayout tilContactNumTwo = ViewBindings.findChildViewById(rootView, id);
      if (tilContactNumTwo == null) {
        break missingId;
      }

      id = R.id.tilEmailOne;
      TextInputLayout tilEmailOne = ViewBindings.findChildViewById(rootView, id);
      if (tilEmailOne == null) {
        break missingId;
      }

      id = R.id.tilEmailTwo;
      TextInputLayout tilEmailTwo = ViewBindings.findChildViewById(rootView, id);
      if (tilEmailTwo == null) {
        break missingId;
      }

      id = R.id.tilNameOne;
      TextInputLayout tilNameOne = ViewBindings.findChildViewById(rootView, id);
      if (tilNameOne == null) {
        break missingId;
      }

      id = R.id.tilNameTwo;
      TextInputLayout tilNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tilNameTwo == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside includeContactQues, so both the private
      // root and that public field refer to one view.
      return new SmileyContactsLayoutBinding((LinearLayoutCompat) rootView, addContactDetailsLLOne,
          addContactDetailsLLTwo, btnAddOne, btnAddTwo, etContactNumOne, etContactNumTwo,
          etEmailOne, etEmailTwo, etNameOne, etNameTwo, includeContactQues, tilContactNumOne,
          tilContactNumTwo, tilEmailOne, tilEmailTwo, tilNameOne, tilNameTwo);
    }
    // Reached only through a break; getResourceName gives the full name of the id being sought,
    // and the NullPointerException carries it in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
