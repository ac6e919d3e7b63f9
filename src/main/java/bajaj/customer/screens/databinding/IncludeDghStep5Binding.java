/*
 * Gives typed access to the child views of the inflated layout R.layout.include_dgh_step5, so
 * callers use final fields instead of repeated lookups. inflate builds the view, optionally adds
 * it to a parent, and hands it to bind. bind finds every child by ID under that root and passes
 * them all to the private constructor. If any child is absent, bind throws a NullPointerException
 * naming the first absent ID, so a binding object exists only when every field is non-null.
 * getRoot returns the ConstraintLayout the fields were found under.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so an
 * instance always refers to views found under one root.
 */
public final class IncludeDghStep5Binding implements ViewBinding {
  /**
   * The top view of the layout, exposed through getRoot; bind fills it by casting its argument to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The et fields are TextInputEditText views, each found by the R.id entry of the same name;
   * being public final, callers read and change the widgets through them directly.
   */
  @NonNull
  public final TextInputEditText et51;

  @NonNull
  public final TextInputEditText et52;

  @NonNull
  public final TextInputEditText et53;

  @NonNull
  public final TextInputEditText et55;

  @NonNull
  public final TextInputEditText et56;

  @NonNull
  public final TextInputEditText et57;

  @NonNull
  public final TextInputEditText et58;

  @NonNull
  public final TextInputEditText et59;

  @NonNull
  public final TextInputEditText et60;

  @NonNull
  public final TextInputEditText et61;

  @NonNull
  public final TextInputEditText et62;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to every view it references in the
   * layout; group2 works the same way.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group group2;

  /**
   * The rbNo and rbYes fields share numeric suffixes, but which RadioGroup each button sits in is
   * fixed by the layout; this class only holds the references.
   */
  @NonNull
  public final RadioButton rbNo51;

  @NonNull
  public final RadioButton rbNo52;

  @NonNull
  public final RadioButton rbNo53;

  @NonNull
  public final RadioButton rbNo54;

  @NonNull
  public final RadioButton rbNo55;

  @NonNull
  public final RadioButton rbYes51;

  @NonNull
  public final RadioButton rbYes52;

  @NonNull
  public final RadioButton rbYes53;

  @NonNull
  public final RadioButton rbYes54;

  @NonNull
  public final RadioButton rbYes55;

  /**
   * getCheckedRadioButtonId on one of these returns -1 while no button in it is checked, and the
   * checked button's ID otherwise.
   */
  @NonNull
  public final RadioGroup rg51;

  @NonNull
  public final RadioGroup rg52;

  @NonNull
  public final RadioGroup rg53;

  @NonNull
  public final RadioGroup rg54;

  @NonNull
  public final RadioGroup rg55;

  /**
   * A til field and the et field with the same suffix are stored separately; which TextInputLayout
   * wraps which edit text is set by the layout and is not checked here.
   */
  @NonNull
  public final TextInputLayout til51;

  @NonNull
  public final TextInputLayout til52;

  @NonNull
  public final TextInputLayout til53;

  @NonNull
  public final TextInputLayout til55;

  @NonNull
  public final TextInputLayout til56;

  @NonNull
  public final TextInputLayout til57;

  @NonNull
  public final TextInputLayout til58;

  @NonNull
  public final TextInputLayout til59;

  @NonNull
  public final TextInputLayout til60;

  @NonNull
  public final TextInputLayout til61;

  @NonNull
  public final TextInputLayout til62;

  /**
   * No text is set on these labels here, so what they first show comes from the layout.
   */
  @NonNull
  public final AppCompatTextView tvQuestion51;

  @NonNull
  public final AppCompatTextView tvQuestion52;

  @NonNull
  public final AppCompatTextView tvQuestion53;

  @NonNull
  public final AppCompatTextView tvQuestion54;

  @NonNull
  public final AppCompatTextView tvQuestion55;

  /**
   * bind requires this view and tvTravelPlan like every other child, so a layout without either
   * fails at bind time rather than on first use.
   */
  @NonNull
  public final AppCompatTextView tvTravelHistory;

  @NonNull
  public final AppCompatTextView tvTravelPlan;

  /**
   * Many neighbouring parameters share a type, so a swap against the argument order in bind's
   * constructor call would still compile; the two orders must be kept in step.
   */
  private IncludeDghStep5Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText et51, @NonNull TextInputEditText et52,
      @NonNull TextInputEditText et53, @NonNull TextInputEditText et55,
      @NonNull TextInputEditText et56, @NonNull TextInputEditText et57,
      @NonNull TextInputEditText et58, @NonNull TextInputEditText et59,
      @NonNull TextInputEditText et60, @NonNull TextInputEditText et61,
      @NonNull TextInputEditText et62, @NonNull Group group, @NonNull Group group2,
      @NonNull RadioButton rbNo51, @NonNull RadioButton rbNo52, @NonNull RadioButton rbNo53,
      @NonNull RadioButton rbNo54, @NonNull RadioButton rbNo55, @NonNull RadioButton rbYes51,
      @NonNull RadioButton rbYes52, @NonNull RadioButton rbYes53, @NonNull RadioButton rbYes54,
      @NonNull RadioButton rbYes55, @NonNull RadioGroup rg51, @NonNull RadioGroup rg52,
      @NonNull RadioGroup rg53, @NonNull RadioGroup rg54, @NonNull RadioGroup rg55,
      @NonNull TextInputLayout til51, @NonNull TextInputLayout til52,
      @NonNull TextInputLayout til53, @NonNull TextInputLayout til55,
      @NonNull TextInputLayout til56, @NonNull TextInputLayout til57,
      @NonNull TextInputLayout til58, @NonNull TextInputLayout til59,
      @NonNull TextInputLayout til60, @NonNull TextInputLayout til61,
      @NonNull TextInputLayout til62, @NonNull AppCompatTextView tvQuestion51,
      @NonNull AppCompatTextView tvQuestion52, @NonNull AppCompatTextView tvQuestion53,
      @NonNull AppCompatTextView tvQuestion54, @NonNull AppCompatTextView tvQuestion55,
      @NonNull AppCompatTextView tvTravelHistory, @NonNull AppCompatTextView tvTravelPlan) {
    // Plain assignments with no checks, because bind has already rejected nulls; the fields hold
    // the very views bind found, so changes through them show on screen.
    this.rootView = rootView;
    this.et51 = et51;
    this.et52 = et52;
    this.et53 = et53;
    this.et55 = et55;
    this.et56 = et56;
    this.et57 = et57;
    this.et58 = et58;
    this.et59 = et59;
    this.et60 = et60;
    this.et61 = et61;
    this.et62 = et62;
    this.group = group;
    this.group2 = group2;
    this.rbNo51 = rbNo51;
    this.rbNo52 = rbNo52;
    this.rbNo53 = rbNo53;
    this.rbNo54 = rbNo54;
    this.rbNo55 = rbNo55;
    this.rbYes51 = rbYes51;
    this.rbYes52 = rbYes52;
    this.rbYes53 = rbYes53;
    this.rbYes54 = rbYes54;
    this.rbYes55 = rbYes55;
    this.rg51 = rg51;
    this.rg52 = rg52;
    this.rg53 = rg53;
    this.rg54 = rg54;
    this.rg55 = rg55;
    this.til51 = til51;
    this.til52 = til52;
    this.til53 = til53;
    this.til55 = til55;
    this.til56 = til56;
    this.til57 = til57;
    this.til58 = til58;
    this.til59 = til59;
    this.til60 = til60;
    this.til61 = til61;
    this.til62 = til62;
    this.tvQuestion51 = tvQuestion51;
    this.tvQuestion52 = tvQuestion52;
    this.tvQuestion53 = tvQuestion53;
    this.tvQuestion54 = tvQuestion54;
    this.tvQuestion55 = tvQuestion55;
    this.tvTravelHistory = tvTravelHistory;
    this.tvTravelPlan = tvTravelPlan;
  }

  /**
   * For a binding made by the one-argument inflate, this root has no parent until the caller adds
   * it to a view tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root gets no layout params from a parent, so the caller must add getRoot somewhere, for
   * example as an Activity's content view.
   */
  @NonNull
  public static IncludeDghStep5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since addView is called on it; with
   * false, parent may be null.
   */
  @NonNull
  public static IncludeDghStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater would return the parent instead of the new layout,
    // and bind would search and cast the wrong view; passing parent still lets the root get layout
    // params from it.
    View root = inflater.inflate(R.layout.include_dgh_step5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is absent the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Takes a view that is already inflated and never returns null: it either returns a full binding
   * or throws.
   */
  @NonNull
  public static IncludeDghStep5Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out to report its ID.
    int id;
    // The labeled block lets each lookup keep its own typed local; break jumps past the return
    // straight to the throw below.
    missingId: {
      // id is set before each lookup so that after a break it holds the ID that came back null; if
      // et51 is found but et52 is not, id equals R.id.et52 at the throw.
      id = R.id.et51;
      // findChildViewById searches the descendants of rootView; a view with this ID that is not a
      // TextInputEditText makes this assignment throw ClassCastException, not the missing-view
      // error.
      TextInputEditText et51 = ViewBindings.findChildViewById(rootView, id);
      // Only null is checked; because the lookups run in this order, the earliest absent ID is the
      // one reported when several are absent.
      if (et51 == null) {
        break missingId;
      }

      id = R.id.et52;
      TextInputEditText et52 = ViewBindings.findChildViewById(rootView, id);
      if (et52 == null) {
        break missingId;
      }

      id = R.id.et53;
      TextInputEditText et53 = ViewBindings.findChildViewById(rootView, id);
      if (et53 == null) {
        break missingId;
      }

      id = R.id.et55;
      TextInputEditText et55 = ViewBindings.findChildViewById(rootView, id);
      if (et55 == null) {
        break missingId;
      }

      id = R.id.et56;
      TextInputEditText et56 = ViewBindings.findChildViewById(rootView, id);
      if (et56 == null) {
        break missingId;
      }

      id = R.id.et57;
      TextInputEditText et57 = ViewBindings.findChildViewById(rootView, id);
      if (et57 == null) {
        break missingId;
      }

      id = R.id.et58;
      TextInputEditText et58 = ViewBindings.findChildViewById(rootView, id);
      if (et58 == null) {
        break missingId;
      }

      id = R.id.et59;
      TextInputEditText et59 = ViewBindings.findChildViewById(rootView, id);
      if (et59 == null) {
        break missingId;
      }

      id = R.id.et60;
      TextInputEditText et60 = ViewBindings.findChildViewById(rootView, id);
      if (et60 == null) {
        break missingId;
      }

      id = R.id.et61;
      TextInputEditText et61 = ViewBindings.findChildViewById(rootView, id);
      if (et61 == null) {
        break missingId;
      }

      id = R.id.et62;
      TextInputEditText et62 = ViewBindings.findChildViewById(rootView, id);
      if (et62 == null) {
        break missingId;
      }

      // A Group draws nothing itself, yet it is required like any other child, so a layout without
      // it fails bind.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.rbNo51;
      RadioButton rbNo51 = ViewBindings.findChildViewById(rootView, id);
      if (rbNo51 == null) {
        break missingId;
      }

      id = R.id.rbNo52;
      RadioButton rbNo52 = ViewBindings.findChildViewById(rootView, id);
      if (rbNo52 == null) {
        break missingId;
      }

      id = R.id.rbNo53;
      RadioButton rbNo53 = ViewBindings.findChildViewById(rootView, id);
      if (rbNo53 == null) {
        break missingId;
      }

      id = R.id.rbNo54;
      RadioButton rbNo54 = ViewBindings.findChildViewById(rootView, id);
      if (rbNo54 == null) {
        break missingId;
      }

      id = R.id.rbNo55;
      RadioButton rbNo55 = ViewBindings.findChildViewById(rootView, id);
      if (rbNo55 == null) {
        break missingId;
      }

      id = R.id.rbYes51;
      RadioButton rbYes51 = ViewBindings.findChildViewById(rootView, id);
      if (rbYes51 == null) {
        break missingId;
      }

      id = R.id.rbYes52;
      RadioButton rbYes52 = ViewBindings.findChildViewById(rootView, id);
      if (rbYes52 == null) {
        break missingId;
      }

      id = R.id.rbYes53;
      RadioButton rbYes53 = ViewBindings.findChildViewById(rootView, id);
      if (rbYes53 == null) {
        break missingId;
      }

      id = R.id.rbYes54;
      RadioButton rbYes54 = ViewBindings.findChildViewById(rootView, id);
      if (rbYes54 == null) {
        break missingId;
      }

      id = R.id.rbYes55;
      RadioButton rbYes55 = ViewBindings.findChildViewById(rootView, id);
      if (rbYes55 == null) {
        break missingId;
      }

      id = R.id.rg51;
      RadioGroup rg51 = ViewBindings.findChildViewById(rootView, id);
      if (rg51 == null) {
        break missingId;
      }

      id = R.id.rg52;
      RadioGroup rg52 = ViewBindings.findChildViewById(rootView, id);
      if (rg52 == null) {
        break missingId;
      }

      id = R.id.rg53;
      RadioGroup rg53 = ViewBindings.findChildViewById(rootView, id);
      if (rg53 == null) {
        break missingId;
      }

      id = R.id.rg54;
      RadioGroup rg54 = ViewBindings.findChildViewById(rootView, id);
      if (rg54 == null) {
        break missingId;
      }

      id = R.id.rg55;
      RadioGroup rg55 = ViewBindings.findChildViewById(rootView, id);
      if (rg55 == null) {
        break missingId;
      }

      id = R.id.til51;
      TextInputLayout til51 = ViewBindings.findChildViewById(rootView, id);
      if (til51 == null) {
        break missingId;
      }

      id = R.id.til52;
      TextInputLayout til52 = ViewBindings.findChildViewById(rootView, id);
      if (til52 == null) {
        break missingId;
      }

      id = R.id.til53;
      TextInputLayout til53 = ViewBindings.findChildViewById(rootView, id);
      if (til53 == null) {
        break missingId;
      }

      id = R.id.til55;
      TextInputLayout til55 = ViewBindings.findChildViewById(rootView, id);
      if (til55 == null) {
        break missingId;
      }

      id = R.id.til56;
      TextInputLayout til56 = ViewBindings.findChildViewById(rootView, id);
      if (til56 == null) {
        break missingId;
      }

      id = R.id.til57;
      TextInputLayout til57 = ViewBindings.findChildViewById(rootView, id);
      if (til57 == null) {
        break missingId;
      }

      id = R.id.til58;
      TextInputLayout til58 = ViewBindings.findChildViewById(rootView, id);
      if (til58 == null) {
        break missingId;
      }

      id = R.id.til59;
      TextInputLayout til59 = ViewBindings.findChildViewById(rootView, id);
      if (til59 == null) {
        break missingId;
      }

      id = R.id.til60;
      TextInputLayout til60 = ViewBindings.findChildViewById(rootView, id);
      if (til60 == null) {
        break missingId;
      }

      id = R.id.til61;
      TextInputLayout til61 = ViewBindings.findChildViewById(rootView, id);
      if (til61 == null) {
        break missingId;
      }

      id = R.id.til62;
      TextInputLayout til62 = ViewBindings.findChildViewById(rootView, id);
      if (til62 == null) {
        break missingId;
      }

      id = R.id.tvQuestion51;
      AppCompatTextView tvQuestion51 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion51 == null) {
        break missingId;
      }

      id = R.id.tvQuestion52;
      AppCompatTextView tvQuestion52 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion52 == null) {
        break missingId;
      }

      id = R.id.tvQuestion53;
      AppCompatTextView tvQuestion53 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion53 == null) {
        break missingId;
      }

      id = R.id.tvQuestion54;
      AppCompatTextView tvQuestion54 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion54 == null) {
        break missingId;
      }

      id = R.id.tvQuestion55;
      AppCompatTextView tvQuestion55 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion55 == null) {
        break missingId;
      }

      id = R.id.tvTravelHistory;
      AppCompatTextView tvTravelHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelHistory == null) {
        break missingId;
      }

      id = R.id.tvTravelPlan;
      AppCompatTextView tvTravelPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelPlan == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast to ConstraintLayout is the last
      // check and throws ClassCastException if the root is some other view type.
      return new IncludeDghStep5Binding((ConstraintLayout) rootView, et51, et52, et53, et55, et56,
          et57, et58, et59, et60, et61, et62, group, group2, rbNo51, rbNo52, rbNo53, rbNo54,
          rbNo55, rbYes51, rbYes52, rbYes53, rbYes54, rbYes55, rg51, rg52, rg53, rg54, rg55, til51,
          til52, til53, til55, til56, til57, til58, til59, til60, til61, til62, tvQuestion51,
          tvQuestion52, tvQuestion53, tvQuestion54, tvQuestion55, tvTravelHistory, tvTravelPlan);
    }
    // getResourceName gives the package:type/entry form, so a failure on et52 reads "Missing
    // required view with ID: <package>:id/et52".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout out of step with this binding fails here, with the ID named, rather than at a later
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
