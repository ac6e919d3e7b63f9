/*
 * Callbacks through which FingerPrintUtils reports device fingerprint readiness, authentication
 * success, and disable requests back to its caller.
 */
package bajaj.customer.screens.fingerprint;

public interface FingerprintCallBack {

    void onError(String msg);

    void onFingerprintNotSetup();

    void onFingerprintSuccess();

    void onFingerPrintSupported();

    void onFingerPrintNotSupported();

    void onFingerPrintNotRegister();

    void onDisableFingerprint();
}
