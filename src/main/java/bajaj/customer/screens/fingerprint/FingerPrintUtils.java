/*
 * Wraps the Android fingerprint and keystore APIs (API 23 and up) for four jobs: deciding whether
 * fingerprint login can be offered, running authentication through
 * FingerprintAuthenticationDialogFragment, detecting enrollment changes, and keeping a session
 * timestamp. initFingerPrint or initKeyStore must run first. They fill the keystore, key generator
 * and ciphers that initCipher, callFingerprintDialog and checkFingerPrintModified depend on.
 * initFingerPrint also stores the FingerprintCallBack that later results go to. Authentication
 * results are passed to onResult, which proves the unlocked cipher works by encrypting a fixed
 * message before firing onFingerprintSuccess. When a key can no longer be initialized, the lock
 * screen or the enrolled fingerprints have changed, and the enrollment-changed stage is shown.
 */
package bajaj.customer.screens.fingerprint;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import bajaj.customer.screens.R;
import bajaj.customer.screens.utilities.AppSharedPreferences;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * Helper class for the Finger Print APIs.
 */
public class FingerPrintUtils {
    private static String TAG = "FingerPrintUtils";
    /**
     * Alias for our key in the Android Key Store
     */
    public static final String DEFAULT_KEY_NAME = "default_key";
    /**
     * Alias of a second key, created with invalidation by new biometric enrollment turned off.
     */
    private static final String KEY_NAME_NOT_INVALIDATED = "key_not_invalidated";
    private static final String DIALOG_FRAGMENT_TAG = "myFragment";
    /**
     * Plaintext encrypted after authentication. showConfirmation only checks the result for null,
     * so what matters is whether doFinal returns bytes, not the ciphertext itself.
     */
    private static final String SECRET_MESSAGE = "Very secret message";
    /**
     * Lazily created single instance. Creation is not synchronized.
     */
    private static FingerPrintUtils mFingerprintUtil;
    /**
     * Set only by initFingerPrint. showConfirmation and onUnAuthorised dereference it, so both
     * throw NullPointerException if initFingerPrint has not run.
     */
    FingerprintCallBack mFingerprintCallBack;
    /**
     * Filled by initFingerPrint or initKeyStore. Every later key or cipher operation depends on
     * this field and the generator below.
     */
    private KeyStore mKeystore;
    private KeyGenerator mKeyGenerator;
    /**
     * Static and shared across calls. initCipher binds mDefaultCipher to DEFAULT_KEY_NAME, and it
     * is the cipher wrapped in every CryptoObject. Each init method replaces both ciphers with
     * fresh, uninitialized instances.
     */
    private static Cipher mDefaultCipher;
    private static Cipher mCipherNotInvalidated;
    /**
     * Reloaded from the passed context's default preferences by callFingerprintDialog and
     * checkFingerPrintModified.
     */
    private static SharedPreferences mSharedPreferences;

    private FingerPrintUtils() {

    }

    public static FingerPrintUtils getInstance() {
        if (mFingerprintUtil == null) {
            mFingerprintUtil = new FingerPrintUtils();
        }
        return mFingerprintUtil;
    }

    /**
     * Initialize the {@link Cipher} instance with the created key in the {@link #createKey(String,
     * boolean)} method.
     *
     * @return {@code true} if initialization is successful, {@code false} if the lock screen has
     * been disabled or reset after the key was generated, or if a fingerprint got
     * enrolled after the key was generated.
     */
    private boolean initCipher() {
        // Any exception yields false. That covers a key invalidated by a lock screen change or new
        // enrollment, a missing alias (getKey returns null and init rejects it), and fields left
        // null because no init method ran.
        try {
            mKeystore.load(null);
            SecretKey key = (SecretKey) mKeystore.getKey(DEFAULT_KEY_NAME, null);
            mDefaultCipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Only a non-null result fires onFingerprintSuccess; a null result fires nothing.
     */
    private void showConfirmation(byte[] encrypted) {
        if (encrypted != null) {
            mFingerprintCallBack.onFingerprintSuccess();
        }
    }

    /**
     * Picks the fragment stage from whether the default key can still be initialized. The context
     * must be an Activity, because its FragmentManager is reached through a cast. An init method
     * must have run first, otherwise initCipher returns false and the enrollment-changed stage is
     * shown.
     */
    public void callFingerprintDialog(Context mContext) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

            if (initCipher()) {
                FingerprintAuthenticationDialogFragment fragment
                        = new FingerprintAuthenticationDialogFragment();
                fragment.setCancelable(false);
                fragment.setCryptoObject(new FingerprintManager.CryptoObject(mDefaultCipher));
                // The preference defaults to true when it was never saved, so a fresh install gets
                // the FINGERPRINT stage. If it is stored as false, no stage is set and the
                // fragment keeps its own initial stage.
                boolean useFingerprintPreference = mSharedPreferences
                        .getBoolean(mContext.getString(R.string.use_fingerprint_to_authenticate_key),
                                true);
                if (useFingerprintPreference) {
                    fragment.setStage(
                            FingerprintAuthenticationDialogFragment.Stage.FINGERPRINT);
                }


                fragment.show(((Activity) mContext).getFragmentManager(), DIALOG_FRAGMENT_TAG);
            } else {
                // This happens if the lock screen has been disabled or reset, or a new
                // fingerprint got enrolled, after the key was generated.

                FingerprintAuthenticationDialogFragment fragment
                        = new FingerprintAuthenticationDialogFragment();
                fragment.setCancelable(false);
                fragment.setCryptoObject(
                        new FingerprintManager.CryptoObject(mDefaultCipher));
                fragment.setStage(
                        FingerprintAuthenticationDialogFragment.Stage.NEW_FINGERPRINT_ENROLLED);
                fragment.show(((Activity) mContext).getFragmentManager(), DIALOG_FRAGMENT_TAG);
            }
        }
    }




    /**
     * Detects an enrollment change without regenerating keys. initKeyStore only obtains fresh
     * keystore, generator and cipher objects, so initCipher tests the key that already exists. If
     * that succeeds, nothing visible happens.
     */
    public void checkFingerPrintModified(Context mContext) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
            initKeyStore(mContext);
            if (!initCipher()) {
                // The stored fingerprint user is dropped before the fragment appears, so the link
                // is gone even if the user leaves the fragment without acting.
                AppSharedPreferences.getInstance().putAppSharedPreferences(mContext,
                        "FingerPrintSharedUserId", "");
                FingerprintAuthenticationDialogFragment fragment
                        = new FingerprintAuthenticationDialogFragment();
                fragment.setCancelable(false);
                fragment.setCryptoObject(
                        new FingerprintManager.CryptoObject(mDefaultCipher));
                fragment.setStage(
                        FingerprintAuthenticationDialogFragment.Stage.NEW_FINGERPRINT_ENROLLED);
                fragment.show(((Activity) mContext).getFragmentManager(), DIALOG_FRAGMENT_TAG);

            }
        }
    }

    /**
     * Runs only when fingerprint hardware is detected. An unsecured lock screen or an empty
     * fingerprint list both show the enable prompt. Otherwise, if no fingerprint user id is
     * stored, showSuccessDialog registers the current user. For example, a secure lock with one
     * enrolled finger and FingerPrintSharedUserId "" leads to the success dialog. If an id is
     * already stored, nothing is shown.
     */
    public void checkFingerPrintRegistered(Context mContext) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            KeyguardManager mKeyguardManager = mContext.getSystemService(KeyguardManager.class);
            FingerprintManager mFingerprintManager = mContext.getSystemService(FingerprintManager.class);
            if (mFingerprintManager.isHardwareDetected()) {
                if (!mKeyguardManager.isKeyguardSecure()) {
                    FingerPrintDialog alertViewDialog = FingerPrintDialog.getDialog();
                    alertViewDialog.showAlertDialog(mContext);
                } else if (mFingerprintManager.isHardwareDetected()
                        && !mFingerprintManager.hasEnrolledFingerprints()) {
                    FingerPrintDialog alertViewDialog = FingerPrintDialog.getDialog();
                    alertViewDialog.showAlertDialog(mContext);
                } else if (AppSharedPreferences.getInstance().
                        getAppSharedPreferences(mContext, "FingerPrintSharedUserId")
                        .equalsIgnoreCase("")) {
                    FingerPrintDialog alertViewDialog = FingerPrintDialog.getDialog();
                    alertViewDialog.showSuccessDialog(mContext);
                }
            }
        }
    }

    /**
     * Returns true only on API 23+ with hardware present and at least one fingerprint enrolled. A
     * SecurityException from the manager, such as a missing permission, is logged and the method
     * returns false.
     */
    public boolean checkFingerprintRegistered1(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            FingerprintManager mFingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            try {
                if (mFingerprintManager.isHardwareDetected() && mFingerprintManager.hasEnrolledFingerprints()) {
                    return true;
                }
            } catch (SecurityException securityException) {
                securityException.printStackTrace();
            }
        }
        return false;

    }


    /**
     * On API 23+, returns false when the hardware is absent or nothing is enrolled, and true
     * otherwise. Below API 23 it always returns false.
     */
    public boolean checkFingerprintSupported(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            FingerprintManager mFingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            try {
                if (!mFingerprintManager.isHardwareDetected() || !mFingerprintManager.hasEnrolledFingerprints()) {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * Generates an AES key under keyName in AndroidKeyStore for CBC with PKCS7 padding. The key
     * requires user authentication, so a cipher bound to it completes only through a CryptoObject
     * that fingerprint authentication unlocks. mKeystore and mKeyGenerator must come from an init
     * method. Checked failures are rethrown as RuntimeException.
     */
    public void createKey(String keyName, boolean invalidatedByBiometricEnrollment) {
        // Use of keys is necessary to know if the set of enrolled fingerprints has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                mKeystore.load(null);
                // Set the alias of the entry in Android KeyStore where the key will appear
                // and the constrains (purposes) in the constructor of the Builder

                KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyName,
                        KeyProperties.PURPOSE_ENCRYPT |
                                KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(
                                KeyProperties.ENCRYPTION_PADDING_PKCS7);

                // setInvalidatedByBiometricEnrollment exists only from API 24. On API 23 the flag
                // passed in is ignored and the platform default applies.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    builder.setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment);
                }

                mKeyGenerator.init(builder.build());
                mKeyGenerator.generateKey();

            } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException
                    | CertificateException | IOException exc) {
                throw new RuntimeException(exc);
            }
        }

    }

    /**
     * Fires one readiness callback. An unsecured lock screen gives onFingerprintNotSetup. Hardware
     * present with nothing enrolled gives onFingerPrintNotRegister. Otherwise both keys are
     * created and onFingerPrintSupported follows. Below API 23 the result is
     * onFingerPrintNotSupported. The outer catch swallows every exception, including the
     * RuntimeExceptions thrown inside, so a failure ends the call with no callback.
     */
    public void initFingerPrint(Context mContext, FingerprintCallBack fingerprintCallBack) {
        try {
            // Stored before any check, so the readiness callback below, and later onResult or
            // onUnAuthorised calls, can reach the caller.
            mFingerprintCallBack = fingerprintCallBack;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
               try {
                    mKeystore = KeyStore.getInstance("AndroidKeyStore");
                } catch (KeyStoreException e) {
                    e.printStackTrace();
                    throw new RuntimeException("Failed to get an instance of KeyStore", e);
                }

                try {
                    mKeyGenerator = KeyGenerator
                            .getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

                } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
                    e.printStackTrace();
                    throw new RuntimeException("Failed to get an instance of KeyGenerator", e);
                }

                try {
                    mDefaultCipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);

                    mCipherNotInvalidated = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);

                } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                    e.printStackTrace();
                    throw new RuntimeException("Failed to get an instance of Cipher", e);
                }

                KeyguardManager mKeyguardManager = mContext.getSystemService(KeyguardManager.class);
                FingerprintManager mFingerprintManager = mContext.getSystemService(FingerprintManager.class);

                if (!mKeyguardManager.isKeyguardSecure()) {
                    mFingerprintCallBack.onFingerprintNotSetup();

                } else if (mFingerprintManager.isHardwareDetected()
                        && !mFingerprintManager.hasEnrolledFingerprints()) {
                    mFingerprintCallBack.onFingerPrintNotRegister();

                } else {
                    // Set up the crypto object for later. The object will be authenticated by use
                    // of the fingerprint.
                    createKey(DEFAULT_KEY_NAME, true);
                    // Keys are created only in this branch. A device without a secure lock gets no
                    // keys from this call, and initCipher later fails for a missing alias.
                    createKey(KEY_NAME_NOT_INVALIDATED, false);
                    mFingerprintCallBack.onFingerPrintSupported();
                }

            } else {
                mFingerprintCallBack.onFingerPrintNotSupported();
            }
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Sets up the same keystore, generator and ciphers as initFingerPrint, but stores no callback
     * and creates no keys. Existing keys stay as they are for checkFingerPrintModified to test.
     * Failure to obtain any of these objects reaches the caller as a RuntimeException.
     */
    public void initKeyStore(Context mContext) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                mKeystore = KeyStore.getInstance("AndroidKeyStore");
            } catch (KeyStoreException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed to get an instance of KeyStore", e);
            }

            try {
                mKeyGenerator = KeyGenerator
                        .getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

            } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed to get an instance of KeyGenerator", e);
            }

            try {
                mDefaultCipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                        + KeyProperties.BLOCK_MODE_CBC + "/"
                        + KeyProperties.ENCRYPTION_PADDING_PKCS7);

                mCipherNotInvalidated = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                        + KeyProperties.BLOCK_MODE_CBC + "/"
                        + KeyProperties.ENCRYPTION_PADDING_PKCS7);

            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                e.printStackTrace();
                throw new RuntimeException("Failed to get an instance of Cipher", e);
            }
            KeyguardManager mKeyguardManager = mContext.getSystemService(KeyguardManager.class);
            FingerprintManager mFingerprintManager = mContext.getSystemService(FingerprintManager.class);

            if (!mKeyguardManager.isKeyguardSecure()) {
                return;
            } else if (!mFingerprintManager.isHardwareDetected()) {
                if (mFingerprintManager.hasEnrolledFingerprints()) {
                    return;
                }
            }
        }
    }

    /**
     * Returns true once the stored last_access_time is more than one whole minute old.
     */
    public boolean isFingerprintUserSessionExpired(Context mContext) {
        boolean isSessionExpired = false;
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date last_access_time;
        String lastAccessTime = AppSharedPreferences.getInstance().
                getAppSharedPreferences(mContext, "last_access_time");
        // An empty value means not expired. The value is empty when it was never saved or when
        // saveLastAccessTime cleared it on logout.
        if (!lastAccessTime.equalsIgnoreCase("")){
            try {
                last_access_time = dateFormat.parse(lastAccessTime);
                // Formatting and then reparsing drops the milliseconds, so both instants are
                // compared at whole-second precision with the same pattern and the default time
                // zone.
                Date currentDate = dateFormat.parse(dateFormat.format(Calendar.getInstance().getTime()));
                System.out.println("currentDate  " + currentDate);
                long diff = currentDate.getTime() - last_access_time.getTime();
                System.out.println("diff  " + diff);
                // Integer division truncates. A stored 10:00:00 checked at 10:01:59 gives 119000
                // ms, which is 1 minute and not expired. At 10:02:00 it gives 120000 ms, which is
                // 2 minutes and expired. A stored time in the future gives a negative diff and
                // stays unexpired.
                long minutes = (diff / 1000) / 60;
                System.out.println("minutes  " + minutes);
                if (minutes > 1) {
                    isSessionExpired = true;
                } else {
                    isSessionExpired = false;
                }
            } catch (ParseException e) {
                // An unparsable stored value leaves the result false.
                e.printStackTrace();
            }
        }
        return isSessionExpired;
    }


    /**
     * Entry point for an authentication outcome. When ok is true and a CryptoObject is present,
     * tryEncrypt runs the authenticated cipher. When ok is true but result is null, nothing
     * happens. Below API 23 the call is ignored.
     */
    public void onResult(boolean ok, FingerprintManager.CryptoObject result) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (ok) {
                if (result != null) {

                    Cipher cipher = result.getCipher();
                    tryEncrypt(cipher);
                }
            } else {
                showConfirmation(null);
            }
        }
    }

    /**
     * Forwards to onDisableFingerprint on the callback set by initFingerPrint.
     */
    public void onUnAuthorised() {
        mFingerprintCallBack.onDisableFingerprint();
    }


    /**
     * Stores the current time in the "yyyy-MM-dd HH:mm:ss" form that
     * isFingerprintUserSessionExpired parses. On logout it stores an empty string instead, so the
     * next expiry check returns false.
     */
    public void saveLastAccessTime(Context mContext, boolean isLogout) {
        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String lastAccessDate = dateFormat.format(currentTime);
        System.out.println("Last Access Date " + lastAccessDate);
        if (isLogout){
            AppSharedPreferences.getInstance().
                    putAppSharedPreferences(mContext, "last_access_time", "");
        }else {
            AppSharedPreferences.getInstance().
                    putAppSharedPreferences(mContext, "last_access_time", lastAccessDate);
        }
    }

    /**
     * The key requires user authentication, so doFinal completes only after the fingerprint has
     * unlocked the cipher. Padding or block-size failures are logged and no callback fires.
     * getBytes uses the platform default charset.
     */
    public void tryEncrypt(Cipher cipher) {
        try {
            byte[] encrypted = cipher.doFinal(SECRET_MESSAGE.getBytes());
            showConfirmation(encrypted);
        } catch (BadPaddingException | IllegalBlockSizeException e) {
            Log.e(TAG, "Failed to encrypt the data with the generated key." + e.getMessage());
        }
    }
}
