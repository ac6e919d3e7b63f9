/*
 * Keeps typed references to the four text views of the eia_alert_layout resource under a
 * LinearLayoutCompat root: a header, a message and two text views named as buttons. inflate builds
 * the view tree and hands it to bind. bind resolves all four by ID and returns the holder only
 * when each one is found; otherwise it throws a NullPointerException naming the missing ID.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class EiaAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView dialogContButton;

  @NonNull
  public final AppCompatTextView dialogUpdateButton;

  @NonNull
  public final AppCompatTextView eiaMsgOneTV;

  @NonNull
  public final AppCompatTextView tvAlertHeader;

  private EiaAlertLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView dialogContButton, @NonNull AppCompatTextView dialogUpdateButton,
      @NonNull AppCompatTextView eiaMsgOneTV, @NonNull AppCompatTextView tvAlertHeader) {
    this.rootView = rootView;
    this.dialogContButton = dialogContButton;
    this.dialogUpdateButton = dialogUpdateButton;
    this.eiaMsgOneTV = eiaMsgOneTV;
    this.tvAlertHeader = tvAlertHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EiaAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EiaAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate; attaching happens by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.eia_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EiaAlertLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    // Lookups follow field order. If both button views were missing, the message would name
    // dialogContButton, since id still holds it at the first break.
    missingId: {
      id = R.id.dialogContButton;
      AppCompatTextView dialogContButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogContButton == null) {
        break missingId;
      }

      id = R.id.dialogUpdateButton;
      AppCompatTextView dialogUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpdateButton == null) {
        break missingId;
      }

      id = R.id.eiaMsgOneTV;
      AppCompatTextView eiaMsgOneTV = ViewBindings.findChildViewById(rootView, id);
      if (eiaMsgOneTV == null) {
        break missingId;
      }

      id = R.id.tvAlertHeader;
      AppCompatTextView tvAlertHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertHeader == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayoutCompat; any other root type throws
      // ClassCastException here, after all children were found.
      return new EiaAlertLayoutBinding((LinearLayoutCompat) rootView, dialogContButton,
          dialogUpdateButton, eiaMsgOneTV, tvAlertHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
