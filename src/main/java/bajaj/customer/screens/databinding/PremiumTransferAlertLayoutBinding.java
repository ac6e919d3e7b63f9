/*
 * Holds typed references to the root scroll container and the nineteen child views of the premium
 * transfer alert layout, so callers read them as fields instead of searching the view tree. Both
 * inflate overloads build the view tree from the layout resource and pass its root to bind. bind
 * looks up each required child by id, then either returns a binding with every field set or throws
 * an exception naming the first id it could not find. The constructor is private, so bind is the
 * only way to get an instance, and its fields never change afterwards.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class PremiumTransferAlertLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this field; it is typed NestedScrollView because bind casts the given root to
   * that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView headingTV;

  @NonNull
  public final AppCompatImageView lineEightDotIV;

  @NonNull
  public final AppCompatTextView lineEightTV;

  @NonNull
  public final AppCompatImageView lineFiveDotIV;

  @NonNull
  public final AppCompatTextView lineFiveTV;

  @NonNull
  public final AppCompatImageView lineFourDotIV;

  @NonNull
  public final AppCompatTextView lineFourTV;

  @NonNull
  public final AppCompatImageView lineNineDotIV;

  @NonNull
  public final AppCompatTextView lineNineTV;

  /**
   * Line one has only a text view, while lines two to nine each pair a text view with a dot image
   * view.
   */
  @NonNull
  public final AppCompatTextView lineOneTV;

  @NonNull
  public final AppCompatImageView lineSevenDotIV;

  @NonNull
  public final AppCompatTextView lineSevenTV;

  @NonNull
  public final AppCompatImageView lineSixDotIV;

  @NonNull
  public final AppCompatTextView lineSixTV;

  @NonNull
  public final AppCompatImageView lineThreeDotIV;

  @NonNull
  public final AppCompatTextView lineThreeTV;

  @NonNull
  public final AppCompatImageView lineTwoDotIV;

  @NonNull
  public final AppCompatTextView lineTwoTV;

  /**
   * Declared as a text view despite its name, so the layout must give this id to an
   * AppCompatTextView or a subclass, or the typed assignment in bind fails.
   */
  @NonNull
  public final AppCompatTextView premiumDialogOKBtn;

  /**
   * Private, so every instance comes through bind, which has already checked that each view passed
   * here is non-null.
   */
  private PremiumTransferAlertLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView headingTV, @NonNull AppCompatImageView lineEightDotIV,
      @NonNull AppCompatTextView lineEightTV, @NonNull AppCompatImageView lineFiveDotIV,
      @NonNull AppCompatTextView lineFiveTV, @NonNull AppCompatImageView lineFourDotIV,
      @NonNull AppCompatTextView lineFourTV, @NonNull AppCompatImageView lineNineDotIV,
      @NonNull AppCompatTextView lineNineTV, @NonNull AppCompatTextView lineOneTV,
      @NonNull AppCompatImageView lineSevenDotIV, @NonNull AppCompatTextView lineSevenTV,
      @NonNull AppCompatImageView lineSixDotIV, @NonNull AppCompatTextView lineSixTV,
      @NonNull AppCompatImageView lineThreeDotIV, @NonNull AppCompatTextView lineThreeTV,
      @NonNull AppCompatImageView lineTwoDotIV, @NonNull AppCompatTextView lineTwoTV,
      @NonNull AppCompatTextView premiumDialogOKBtn) {
    this.rootView = rootView;
    this.headingTV = headingTV;
    this.lineEightDotIV = lineEightDotIV;
    this.lineEightTV = lineEightTV;
    this.lineFiveDotIV = lineFiveDotIV;
    this.lineFiveTV = lineFiveTV;
    this.lineFourDotIV = lineFourDotIV;
    this.lineFourTV = lineFourTV;
    this.lineNineDotIV = lineNineDotIV;
    this.lineNineTV = lineNineTV;
    this.lineOneTV = lineOneTV;
    this.lineSevenDotIV = lineSevenDotIV;
    this.lineSevenTV = lineSevenTV;
    this.lineSixDotIV = lineSixDotIV;
    this.lineSixTV = lineSixTV;
    this.lineThreeDotIV = lineThreeDotIV;
    this.lineThreeTV = lineThreeTV;
    this.lineTwoDotIV = lineTwoDotIV;
    this.lineTwoTV = lineTwoTV;
    this.premiumDialogOKBtn = premiumDialogOKBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumTransferAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no container to build layout params from, and the returned
    // root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumTransferAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still create the right
    // layout params for the root. Attaching is done separately below so that the root passed to
    // bind is always the layout's own top view and never the parent.
    View root = inflater.inflate(R.layout.premium_transfer_alert_layout, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so
    // callers that ask to attach must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumTransferAlertLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, and the code after the block reports it. Only the return at the end of the block
    // skips the throw.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if lineFiveTV and
      // lineTwoTV are both missing, the message names lineFiveTV because it is checked first.
      id = R.id.headingTV;
      AppCompatTextView headingTV = ViewBindings.findChildViewById(rootView, id);
      if (headingTV == null) {
        break missingId;
      }

      id = R.id.lineEightDotIV;
      AppCompatImageView lineEightDotIV = ViewBindings.findChildViewById(rootView, id);
      if (lineEightDotIV == null) {
        break missingId;
      }

      id = R.id.lineEightTV;
      AppCompatTextView lineEightTV = ViewBindings.findChildViewById(rootView, id);
      if (lineEightTV == null) {
        break missingId;
      }

      id = R.id.lineFiveDotIV;
      AppCompatImageView lineFiveDotIV = ViewBindings.findChildViewById(rootView, id);
      if (lineFiveDotIV == null) {
        break missingId;
      }

      id = R.id.lineFiveTV;
      AppCompatTextView lineFiveTV = ViewBindings.findChildViewById(rootView, id);
      if (lineFiveTV == null) {
        break missingId;
      }

      id = R.id.lineFourDotIV;
      AppCompatImageView lineFourDotIV = ViewBindings.findChildViewById(rootView, id);
      if (lineFourDotIV == null) {
        break missingId;
      }

      id = R.id.lineFourTV;
      AppCompatTextView lineFourTV = ViewBindings.findChildViewById(rootView, id);
      if (lineFourTV == null) {
        break missingId;
      }

      id = R.id.lineNineDotIV;
      AppCompatImageView lineNineDotIV = ViewBindings.findChildViewById(rootView, id);
      if (lineNineDotIV == null) {
        break missingId;
      }

      id = R.id.lineNineTV;
      AppCompatTextView lineNineTV = ViewBindings.findChildViewById(rootView, id);
      if (lineNineTV == null) {
        break missingId;
      }

      id = R.id.lineOneTV;
      AppCompatTextView lineOneTV = ViewBindings.findChildViewById(rootView, id);
      if (lineOneTV == null) {
        break missingId;
      }

      id = R.id.lineSevenDotIV;
      AppCompatImageView lineSevenDotIV = ViewBindings.findChildViewById(rootView, id);
      if (lineSevenDotIV == null) {
        break missingId;
      }

      id = R.id.lineSevenTV;
      AppCompatTextView lineSevenTV = ViewBindings.findChildViewById(rootView, id);
      if (lineSevenTV == null) {
        break missingId;
      }

      id = R.id.lineSixDotIV;
      AppCompatImageView lineSixDotIV = ViewBindings.findChildViewById(rootView, id);
      if (lineSixDotIV == null) {
        break missingId;
      }

      id = R.id.lineSixTV;
      AppCompatTextView lineSixTV = ViewBindings.findChildViewById(rootView, id);
      if (lineSixTV == null) {
        break missingId;
      }

      id = R.id.lineThreeDotIV;
      AppCompatImageView lineThreeDotIV = ViewBindings.findChildViewById(rootView, id);
      if (lineThreeDotIV == null) {
        break missingId;
      }

      id = R.id.lineThreeTV;
      AppCompatTextView lineThreeTV = ViewBindings.findChildViewById(rootView, id);
      if (lineThreeTV == null) {
        break missingId;
      }

      id = R.id.lineTwoDotIV;
      AppCompatImageView lineTwoDotIV = ViewBindings.findChildViewById(rootView, id);
      if (lineTwoDotIV == null) {
        break missingId;
      }

      id = R.id.lineTwoTV;
      AppCompatTextView lineTwoTV = ViewBindings.findChildViewById(rootView, id);
      if (lineTwoTV == null) {
        break missingId;
      }

      id = R.id.premiumDialogOKBtn;
      AppCompatTextView premiumDialogOKBtn = ViewBindings.findChildViewById(rootView, id);
      if (premiumDialogOKBtn == null) {
        break missingId;
      }

      // The root is cast only after all children have been found; a root that is not a
      // NestedScrollView throws ClassCastException here.
      return new PremiumTransferAlertLayoutBinding((NestedScrollView) rootView, headingTV,
          lineEightDotIV, lineEightTV, lineFiveDotIV, lineFiveTV, lineFourDotIV, lineFourTV,
          lineNineDotIV, lineNineTV, lineOneTV, lineSevenDotIV, lineSevenTV, lineSixDotIV, lineSixTV,
          lineThreeDotIV, lineThreeTV, lineTwoDotIV, lineTwoTV, premiumDialogOKBtn);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
