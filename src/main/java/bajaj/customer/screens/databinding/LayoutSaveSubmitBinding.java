/*
 * Binds the layout_save_submit layout, which holds two buttons under a LinearLayoutCompat root, to
 * typed fields. The inflate overloads inflate the layout and call bind. bind checks each button by
 * id and throws a NullPointerException naming the first one that is missing.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSaveSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is the root itself, cast in bind, so it is the same reference getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat btnSaveSubmitLayout;

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final AppCompatButton buttonSubmit;

  private LayoutSaveSubmitBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat btnSaveSubmitLayout, @NonNull AppCompatButton buttonSave,
      @NonNull AppCompatButton buttonSubmit) {
    this.rootView = rootView;
    this.btnSaveSubmitLayout = btnSaveSubmitLayout;
    this.buttonSave = buttonSave;
    this.buttonSubmit = buttonSubmit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaveSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaveSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root is returned to bind; when attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(bajaj.customer.screens.R.layout.layout_save_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaveSubmitBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a LinearLayoutCompat, before any
    // button is looked up.
    LinearLayoutCompat btnSaveSubmitLayout = (LinearLayoutCompat) rootView;

    // Each lookup throws right away with its own id instead of breaking out of a labeled block, so
    // a missing buttonSave is reported even if buttonSubmit is missing too.
    AppCompatButton buttonSave = ViewBindings.findChildViewById(rootView, bajaj.customer.screens.R.id.buttonSave);
    if (buttonSave == null) {
      String missingId = rootView.getResources().getResourceName(bajaj.customer.screens.R.id.buttonSave);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppCompatButton buttonSubmit = ViewBindings.findChildViewById(rootView, bajaj.customer.screens.R.id.buttonSubmit);
    if (buttonSubmit == null) {
      String missingId = rootView.getResources().getResourceName(bajaj.customer.screens.R.id.buttonSubmit);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when both buttons were found, so neither button field is ever null.
    return new LayoutSaveSubmitBinding((LinearLayoutCompat) rootView, btnSaveSubmitLayout, buttonSave,
        buttonSubmit);
  }
}
