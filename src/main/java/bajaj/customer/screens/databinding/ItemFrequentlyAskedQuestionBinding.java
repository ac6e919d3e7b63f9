/*
 * Binds the item_frequently_asked_question layout: a CardView root with an image, a
 * LinearLayoutCompat and three AppCompatTextViews. The root is exposed both through getRoot and as
 * hsSummary. Both inflate overloads reach bind, which finds the five children by id in a fixed
 * order and throws a NullPointerException naming the first missing id. When all are found, it
 * builds the binding with every reference set once.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class ItemFrequentlyAskedQuestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, the CardView itself, not a nested card.
   */
  @NonNull
  public final CardView hsSummary;

  @NonNull
  public final AppCompatImageView imgIcon;

  /**
   * Unlike the llMain fields of the smiley and stepper bindings, this one is a child found by id,
   * not the root.
   */
  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final AppCompatTextView tvAnswer;

  @NonNull
  public final AppCompatTextView tvAnswerClickHere;

  @NonNull
  public final AppCompatTextView tvQuestion;

  private ItemFrequentlyAskedQuestionBinding(@NonNull CardView rootView,
      @NonNull CardView hsSummary, @NonNull AppCompatImageView imgIcon,
      @NonNull LinearLayoutCompat llMain, @NonNull AppCompatTextView tvAnswer,
      @NonNull AppCompatTextView tvAnswerClickHere, @NonNull AppCompatTextView tvQuestion) {
    this.rootView = rootView;
    this.hsSummary = hsSummary;
    this.imgIcon = imgIcon;
    this.llMain = llMain;
    this.tvAnswer = tvAnswer;
    this.tvAnswerClickHere = tvAnswerClickHere;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrequentlyAskedQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrequentlyAskedQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for layout params. Attaching happens separately so that the item
    // root is what gets bound.
    View root = inflater.inflate(R.layout.item_frequently_asked_question, parent, false);
    // A true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrequentlyAskedQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Cast before any lookup and without setting id, so a non-CardView root throws
      // ClassCastException rather than the missing-view error.
      CardView hsSummary = (CardView) rootView;

      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // Searched under the root. If imgIcon was found but llMain is missing, the message names
      // llMain.
      id = R.id.llMain;
      LinearLayoutCompat llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      AppCompatTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvAnswerClickHere;
      AppCompatTextView tvAnswerClickHere = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerClickHere == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Passes the root twice: once as rootView for getRoot, and once as hsSummary.
      return new ItemFrequentlyAskedQuestionBinding((CardView) rootView, hsSummary, imgIcon,
          llMain, tvAnswer, tvAnswerClickHere, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
