/*
 * Builds a small dialog in code: a vertical LinearLayout holding a fixed notice and an OK button
 * whose only action is dismiss.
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

/**
 * Tells the user the WhatsApp service is on; shown not cancelable, so its OK button closes it.
 */
public class WhatsAppDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        // setPadding takes raw pixels, so 40 is not scaled for screen density.
        layout.setPadding(40, 40, 40, 40);
        TextView message = new TextView(getActivity());
        // The notice is a literal string rather than a resource, so it is shown in English
        // whatever the device language.
        message.setText("You are registered for policy updates on WhatsApp.");
        Button ok = new Button(getActivity());
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> dismiss());
        layout.addView(message);
        layout.addView(ok);
        return layout;
    }
}
