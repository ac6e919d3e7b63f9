/*
 * Builds a vertical layout in code holding one line of text and a button. The text joins the
 * calling_from and phone_number_toll_free string resources, and the button's only action is
 * dismiss.
 */
package bajaj.customer.screens.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import bajaj.customer.screens.R;

/**
 * The NRI helpline numbers; shown not cancelable, so its close button dismisses it.
 */
public class NRAContactDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        // These are raw pixels, so the padding is not scaled for screen density.
        layout.setPadding(40, 40, 40, 40);
        TextView contact = new TextView(getActivity());
        // The ": " separator is joined in code rather than held in a resource, so it is the same
        // in every language.
        contact.setText(getString(R.string.calling_from) + ": " + getString(R.string.phone_number_toll_free));
        Button close = new Button(getActivity());
        close.setText(android.R.string.ok);
        close.setOnClickListener(v -> dismiss());
        layout.addView(contact);
        layout.addView(close);
        return layout;
    }
}
