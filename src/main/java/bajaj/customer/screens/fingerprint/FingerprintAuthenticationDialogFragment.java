/*
 * Builds the fingerprint prompt in code. In the FINGERPRINT stage it runs FingerprintManager
 * authentication with the stored crypto object. onCreateView reads the stage and onResume reads
 * both the stage and the crypto object, so setStage and setCryptoObject only take effect if called
 * before the dialog is shown. Listening starts in onResume and is cancelled in onPause through
 * mCancellationSignal, so the sensor is released whenever the dialog leaves the foreground.
 */
package bajaj.customer.screens.fingerprint;

import android.app.DialogFragment;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks for a fingerprint and hands the authenticated crypto object to FingerPrintUtils.onResult.
 * In the NEW_FINGERPRINT_ENROLLED stage the key is no longer valid, so it only tells the user and
 * reports onUnAuthorised.
 */
public class FingerprintAuthenticationDialogFragment extends DialogFragment {

    public enum Stage { FINGERPRINT, NEW_FINGERPRINT_ENROLLED }

    private FingerprintManager.CryptoObject mCryptoObject;
    private Stage mStage = Stage.FINGERPRINT;
    private CancellationSignal mCancellationSignal;

    public void setCryptoObject(FingerprintManager.CryptoObject cryptoObject) {
        mCryptoObject = cryptoObject;
    }

    public void setStage(Stage stage) {
        mStage = stage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        // setPadding takes raw pixels, so 40 is not scaled for screen density.
        layout.setPadding(40, 40, 40, 40);
        TextView message = new TextView(getActivity());
        Button button = new Button(getActivity());
        button.setText(android.R.string.cancel);
        button.setOnClickListener(v -> dismiss());
        if (mStage == Stage.FINGERPRINT) {
            message.setText("Touch the fingerprint sensor");
        } else {
            message.setText("A new fingerprint was added to this device. Log in with your password to use fingerprint login again.");
            // The text and the listener of the same button are replaced, so tapping it reports
            // onUnAuthorised before dismissing, and the plain dismiss set above no longer applies.
            button.setText(android.R.string.ok);
            button.setOnClickListener(v -> {
                FingerPrintUtils.getInstance().onUnAuthorised();
                dismiss();
            });
        }
        layout.addView(message);
        layout.addView(button);
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // In the enrolment stage nothing is authenticated and no new signal is created.
        if (mStage != Stage.FINGERPRINT) return;
        // A new signal is made on each resume because a cancelled signal stays cancelled and can't
        // start another listen.
        mCancellationSignal = new CancellationSignal();
        // Only success is overridden. Failed touches and errors, including the cancel sent from
        // onPause, fall to the base callback's empty methods.
        getActivity().getSystemService(FingerprintManager.class).authenticate(mCryptoObject, mCancellationSignal, 0,
                new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        // The crypto object is taken from the result, the one the sensor has just
                        // authorised, rather than from mCryptoObject.
                        FingerPrintUtils.getInstance().onResult(true, result.getCryptoObject());
                        dismiss();
                    }
                }, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a dialog that never started listening because it was in the
        // enrolment stage.
        if (mCancellationSignal != null) mCancellationSignal.cancel();
    }
}
