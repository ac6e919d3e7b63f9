/*
 * Runs the login screen, which offers user id and password, login OTP, fingerprint, Facebook and
 * Google sign-in. Each route ends in a UserManager call that reports back through
 * onRequestComplete, keyed by request code: 1 for password and biometric login, 2 for sending the
 * OTP, 14 for social login. A successful login stores the returned user id under "SharedUserId",
 * opens DashboardActivity and finishes this screen. onActivityResult sends the Google sign-in
 * result, the in-app update result and everything else (for Facebook) to their handlers, and
 * onResume checks for a Play Store update. Static AES and hex helpers sit alongside the screen
 * logic.
 */
package bajaj.customer.screens.activites;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.apimanager.UserManager;
import bajaj.customer.screens.fingerprint.FingerPrintUtils;
import bajaj.customer.screens.fingerprint.FingerprintCallBack;
import bajaj.customer.screens.fragments.ForgotPasswordDialogFragment;
import bajaj.customer.screens.fragments.UseOTPDialogFragment;
import bajaj.customer.screens.model.SendOTPModel;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BaseResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.LoginResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppDialogInfo;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.AppRuntimePermission;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.AppToast;
import bajaj.customer.screens.utilities.Utility;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.LoginManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.AccessToken;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class LoginActivity extends BaseActivity
        implements View.OnClickListener, ServiceCallBack, GoogleApiClient.OnConnectionFailedListener, FingerprintCallBack {
    private static final String TAG = "LoginActivity";
    /**
     * Request code for the Google sign-in intent. onActivityResult forwards every code other than
     * this one and MY_REQUEST_CODE to the Facebook callback manager, so it must stay distinct from
     * both.
     */
    private static final int RC_SIGN_IN = 9001;
    private TextView btnSignUp, btnJoinNow;
    private TextView txtForgetPassword, txtUserId, txtUseOTP;
    TextView txtContactUpdateAvenue;
    private Button btnLogin;
    private Button btnFingerprint;
    private LinearLayout imgFacebook, imgGoogle;
    private EditText edtUserID, edtPassword;
    private ImageView imgEye;
    /**
     * True while the password is shown as plain text. The eye icon toggles it, and it starts
     * masked.
     */
    private boolean mShowPassword = false;
    private GoogleApiClient mGoogleApiClinet;
    private CallbackManager mCallBackManager;
    private Button btn_CRASH;
    private TextView txtPrivacyPolicy;
    /**
     * elapsedRealtime of the last checkDoubleClick call. Starting at 0 lets the first tap pass.
     */
    private long lastClickTime = 0;
    private LinearLayout ll_policyServicingOnWhatsapp;
    Snackbar snackbar;
    AppUpdateManager appUpdateManager;
    /**
     * Request code for the immediate update flow. onActivityResult only logs when this flow
     * returns a result other than RESULT_OK.
     */
    private int MY_REQUEST_CODE = 1001;

    // Create an auto-managed GoogleApiClient with access to GoogleSignIn.Api
    private void initGooglePlus() {
        // Asks for email and profile. The email is the only value handleSignInResult passes on to
        // the social login call.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .build();
        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle.
        // It reports connection failures to onConnectionFailed, because this activity is passed as
        // the listener.
        GoogleApiClient.Builder googleApiClientBuilder = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions);
        mGoogleApiClinet = googleApiClientBuilder.build();
    }

    private void initFacebook() {
        // The SDK is initialised before the callback manager is created and the login callback is
        // registered.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(getApplication());
        mCallBackManager = CallbackManager.Factory.create();
        // Results reach this callback only because onActivityResult hands unmatched request codes
        // to mCallBackManager.
        LoginManager.getInstance().registerCallback(mCallBackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        String fbUserId = loginResult.getAccessToken().getUserId();
                        AppLogs.v(TAG, "UserID : " + fbUserId);
                        Set<String> premition = loginResult.getRecentlyGrantedPermissions();
                        Iterator<String> i = premition.iterator();
                        // Only the first newly granted permission is logged, if there is one.
                        if (i.hasNext())
                            AppLogs.v(TAG, "premition : " + i.next());
                        GraphRequest request;
                        // Asks the Graph API for the current user. The parameters set below
                        // request the email field, and the callback runs asynchronously once the
                        // response arrives.
                        request = GraphRequest.newMeRequest(
                                AccessToken.getCurrentAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {

                                    @Override
                                    public void onCompleted(
                                            JSONObject object,
                                            GraphResponse response) {
                                        // Reads the response body instead of the object argument.
                                        // A null body is treated as a failed request and shown as
                                        // a connection error.
                                        JSONObject json = response.getJSONObject();
                                        if (json == null) {
                                            AppDialogError.getDialog().showAlertDialog(getResources().getString(R.string.can_not_connect), LoginActivity.this);
                                            return;
                                        }
                                        AppLogs.v(TAG, "Json Object : " + json.toString());
                                        try {
                                            // getString throws JSONException when the response has
                                            // no email field, for example when the email
                                            // permission was not granted. That case falls back to
                                            // the dialog asking for user id and password login.
                                            final String email = json.getString("email");
                                            AppLogs.d("email", email);
                                            callSocialMediaService(email);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            AppDialogError.getDialog().showAlertDialog("Unable to get email id from Facebook. Please login with user id and password.", LoginActivity.this);
                                        }
                                    }
                                });
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "id,name,link,email,picture");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    // Cancel and error are ignored, so the user stays on the login screen with no
                    // message.
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException e) {
                    }
                });
    }

    /**
     * Binds every view and routes every clickable one to this activity's onClick, except the
     * WhatsApp row, which has its own listener. It runs from onCreate after setContentView, so
     * findViewById can resolve the ids.
     */
    private void initUI() {
        TextView txtAppVersion = (TextView) findViewById(R.id.txt_app_version);
        txtAppVersion.setText("App Ver : " + Utility.getVersionName(this));
        edtUserID = (EditText) findViewById(R.id.edt_username);
        edtPassword = (EditText) findViewById(R.id.edt_password);
        btnLogin = (Button) findViewById(R.id.btn_login);
        imgFacebook = (LinearLayout) findViewById(R.id.img_facebook);
        txtForgetPassword = (TextView) findViewById(R.id.txt_forget_password);
        txtContactUpdateAvenue = (TextView) findViewById(R.id.txt_contact_as_avenue);
        txtUserId = (TextView) findViewById(R.id.txt_user_id);
        txtUseOTP = (TextView) findViewById(R.id.txt_use_otp);
        btnSignUp = (TextView) findViewById(R.id.btn_sign_up);
        btnJoinNow = findViewById(R.id.btnJoinNow);
        imgGoogle = (LinearLayout) findViewById(R.id.img_google_plus);
        imgEye = (ImageView) findViewById(R.id.img_eye);
        txtPrivacyPolicy = (TextView) findViewById(R.id.txt_privacy_policy);
        ll_policyServicingOnWhatsapp = findViewById(R.id.ll_policyServicingOnWhatsapp);
        btn_CRASH = findViewById(R.id.btn_CRASH);
        btn_CRASH.setOnClickListener(this);

        txtContactUpdateAvenue.setOnClickListener(this);
        txtForgetPassword.setOnClickListener(this);
        imgFacebook.setOnClickListener(this);
        txtUseOTP.setOnClickListener(this);
        imgEye.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        btnSignUp.setOnClickListener(this);
        btnJoinNow.setOnClickListener(this);
        imgGoogle.setOnClickListener(this);
        txtUserId.setOnClickListener(this);
        txtPrivacyPolicy.setOnClickListener(this);

        //Facebook init
        initFacebook();
        initGooglePlus();

        //Fingerprint Login Implementation
        btnFingerprint = (Button) findViewById(R.id.btn_fingerprint);
        btnFingerprint.setOnClickListener(this);
        // Fingerprint setup happens only on API 23 and above, and only when a user id was stored
        // under "FingerPrintSharedUserId". initFingerPrint reports back through the
        // FingerprintCallBack methods of this activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String sharedUserValue = AppSharedPreferences.getInstance().getAppSharedPreferences(LoginActivity.this, "FingerPrintSharedUserId");
            if (!sharedUserValue.equalsIgnoreCase("")) {
                FingerPrintUtils.getInstance().initFingerPrint(LoginActivity.this, LoginActivity.this);
            }
        }
        ll_policyServicingOnWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/policy-servicing-whatsapp"));
                startActivity(browserIntent);
            }
        });
    }

    /**
     * Checks the user id first, then the password, each after trimming. Only the first blank field
     * is reported: with both empty, only "Please enter user id" appears.
     */
    private boolean isValid() {
        boolean isValid = true;
        if (edtUserID.getText().toString().trim().equals("")) {
            isValid = false;
            AppDialogError.getDialog().showAlertDialog("Please enter user id", this);
        } else if (edtPassword.getText().toString().trim().equals("")) {
            isValid = false;
            AppDialogError.getDialog().showAlertDialog("Please enter password", this);
        }
        return isValid;
    }

    /**
     * Returns true when at least 1000 ms have passed since the previous call. It updates
     * lastClickTime on every call, even a rejected one, so steady taps keep being rejected.
     * Example: a call at 5000 stores 5000; one at 5600 gives 600, returns false and stores 5600;
     * one at 6700 gives 1100 and returns true.
     */
    public boolean checkDoubleClick() {
        boolean performClick = (SystemClock.elapsedRealtime() - lastClickTime) >= 1000;
        lastClickTime = SystemClock.elapsedRealtime();
        return performClick;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Google result is read from the returned intent and handled right away. The update
        // result is only logged when it is not OK.
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else if (requestCode == MY_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                AppLogs.e("UpdateResult", "Update flow failed! Result code: " + resultCode);
            }
        } else {
            mCallBackManager.onActivityResult(requestCode, resultCode, data);
        }
        // super runs after the dispatch for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * On success, the account email goes to callSocialMediaService. On failure, the status message
     * from the result is shown as a toast.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        AppLogs.v(TAG, "handleSignInResult " + result.isSuccess());
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            String personId = acct.getId();
            String idToken = acct.getIdToken();
            final String email = acct.getEmail();
            String personName = acct.getDisplayName();
            Uri personPhoto = acct.getPhotoUrl();
            callSocialMediaService(email);
        } else {
            AppToast.show(this, result.getStatus().getStatusMessage());
        }
    }

    /**
     * Sends the email with the platform and app version. Request code 14 routes the reply to the
     * social login branch of onRequestComplete.
     */
    private void callSocialMediaService(String email) {
        String app_version = Utility.getVersionName(LoginActivity.this);
        HashMap<String, String> paramsLogin = new HashMap<>();
        paramsLogin.put("p_email_id", email);
        paramsLogin.put("p_application", "ANDROID");
        paramsLogin.put("p_version", app_version);
        UserManager.getInstants().callSocialLoginAPI(this, paramsLogin, this, 14);
        return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initUI();
        // Storage permission is requested only when it is not already held, after the UI is built.
        if (!AppRuntimePermission.hasPermissions(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AppRuntimePermission.grantPermission(LoginActivity.this);
        }
    }

    @Override
    public void onClick(View v) {
        // BaseActivity handles the click first, then the view id picks the action here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_CRASH:
                // Records a breadcrumb message in Crashlytics. The exception thrown next is caught
                // at once, so the click returns normally.
                FirebaseCrashlytics.getInstance().log("Crash log");
                try {
                    throw new RuntimeException("Test Crash");
                } catch (Exception e) {
                    // do nothing
                }
                break;
            case R.id.btn_fingerprint:
                FingerPrintUtils.getInstance().callFingerprintDialog(this);
                break;
            case R.id.img_eye:
                // A null transformation method shows the text plainly, and a
                // PasswordTransformationMethod masks it. The icon changes to match the new state.
                if (mShowPassword) {
                    mShowPassword = false;
                    edtPassword.setTransformationMethod(new PasswordTransformationMethod());
                    imgEye.setImageResource(R.drawable.ic_eye_closed);
                } else {
                    mShowPassword = true;
                    edtPassword.setTransformationMethod(null);
                    imgEye.setImageResource(R.drawable.ic_eye);
                }
                break;
            case R.id.txt_user_id:
                AppDialogInfo dialog = AppDialogInfo.getDialog();
                dialog.showAlertDialog(getResources().getString(R.string.what_is_my_userid_info), this);
                break;
            case R.id.btn_login:
                // Login runs validation first, then the double-tap guard, then the connectivity
                // check. Only when all three pass is request code 1 sent.
                if (isValid()) {
                    if (checkDoubleClick()) {
                        String app_version = Utility.getVersionName(LoginActivity.this);
                        HashMap<String, String> param = new HashMap<String, String>();
                        param.put("p_login_id", edtUserID.getText().toString().trim());
                        param.put("p_login_flag", "UID");
                        // The password is sent untrimmed, unlike the login id, so leading or
                        // trailing spaces count as part of it.
                        param.put("p_password", edtPassword.getText().toString());
                        param.put("p_application", "ANDROID");
                        param.put("p_version", app_version);

                        if (ConnectionChecker.getInstance().isConnected(LoginActivity.this)) {
                            UserManager.getInstants().callLoginAPI(this, param, this, 1);
                        } else {
                            AppDialogError dialog1 = AppDialogError.getDialog();
                            dialog1.showAlertDialog(getString(R.string.no_internet_connection), this);
                        }

                    } else {
                        AppLogs.e("double_tap", "Double tap clicked");
                    }
                }
                break;
            case R.id.txt_forget_password:
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                DialogFragment newFragment = new ForgotPasswordDialogFragment();
                // The forgot-password dialog cannot be dismissed by tapping outside or pressing
                // back, and it has no title bar.
                newFragment.setCancelable(false);
                newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                newFragment.show(supportFragmentManager, "ForgotPassword");
                break;
            case R.id.txt_contact_as_avenue:
                // PreLoginMainActivity picks which fragment to show from the "key_fragment" extra.
                // Join now and sign up both pass "SignUpFirstFragment".
                startActivity(new Intent(this, PreLoginMainActivity.class).putExtra("key_fragment", "ContactUpdateFragment"));
                break;
            case R.id.btnJoinNow:
                Intent intent = new Intent(this, PreLoginMainActivity.class);
                intent.putExtra("key_fragment", "SignUpFirstFragment");
                startActivity(intent);
                break;
            case R.id.btn_sign_up:
                Intent i = new Intent(this, PreLoginMainActivity.class);
                i.putExtra("key_fragment", "SignUpFirstFragment");
                startActivity(i);
                break;
            case R.id.img_google_plus:
                if (ConnectionChecker.getInstance().isConnected(this)) {
                    // The sign-in result returns to onActivityResult under RC_SIGN_IN.
                    Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClinet);
                    startActivityForResult(signInIntent, RC_SIGN_IN);
                } else {
                    AppToast.show(this, getString(R.string.no_internet_connection));
                }
                break;
            case R.id.txt_use_otp:
                // OTP login needs a non-blank trimmed id, then passes the double-tap guard and
                // connectivity check. The number is sent as typed, untrimmed, with request code 2.
                if (edtUserID.getText().toString().trim().length() > 0) {
                    if (checkDoubleClick()) {
                        SendOTPModel model = new SendOTPModel();
                        model.setRegFlag("SEND_LOGIN_OTP");
                        model.setApplication("ANDROID");
                        model.setMobileNo(edtUserID.getText().toString());
                        if (ConnectionChecker.getInstance().isConnected(this)) {
                            UserManager.getInstants().callSendOTPAPI(this, model, this, 2);
                        } else {
                            AppDialogError dialog2 = AppDialogError.getDialog();
                            dialog2.showAlertDialog(getString(R.string.no_internet_connection), this);
                        }
                    } else {
                        AppLogs.e("double_tap", "Double tap clicked");
                    }
                } else {
                    AppDialogError dialog1 = AppDialogError.getDialog();
                    dialog1.showAlertDialog("Please enter mobile/email-id", this);
                }
                break;
            case R.id.img_facebook:
                if (ConnectionChecker.getInstance().isConnected(this)) {
                    // Requests public_profile and email. The result reaches the callback
                    // registered in initFacebook through onActivityResult.
                    LoginManager.getInstance().logInWithReadPermissions(this,
                            Arrays.asList("public_profile", "email"));
                } else {
                    AppToast.show(this, getString(R.string.no_internet_connection));
                }
                break;
            case R.id.txt_privacy_policy:
                // The policy page opens inside WebViewActivity, which receives the address through
                // the "url" extra.
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", "https://www.insurer.example/mobile-terms.html"));
                break;
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Google client connection failures are only logged and not shown to the user.
        AppLogs.d(TAG, "onConnectionFailed:" + connectionResult);
    }

    /**
     * Builds a string of length characters drawn from lowercase letters and digits with
     * SecureRandom. The leading space is removed by trim, and the character set has no whitespace,
     * so the result has exactly length characters. Example: length 3 might build " a7k" and return
     * "a7k". Length 0 returns an empty string.
     */
    public String stringGen(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        String s = " ";
        for (int i = 0; i < length; i++) {
            int index = random.nextInt(chars.length());
            s += chars.charAt(index);
        }
        return s.trim();
    }

    @Override
    public void onRequestComplete(Object response, int requestCode) {
        // Codes without a case below are logged and otherwise ignored.
        RetroUtils.printResDetails(response);
        switch (requestCode) {
            case 1:
                // Password and biometric login share this branch. A null response shows a
                // connection error. SUCCESS with a non-empty user id saves it, clears the task,
                // opens the dashboard and finishes this screen. SUCCESS with an empty id changes
                // nothing on screen.
                LoginResponseModel responseModel = (LoginResponseModel) response;
                if (responseModel != null) {
                    if (responseModel.getErrorCode().equals("SUCCESS")) {
                        if (responseModel.getUserID().length() > 0) {
                            AppSharedPreferences.getInstance().putAppSharedPreferences(getApplicationContext(), "SharedUserId", responseModel.getUserID());
                            Intent dashboardIntent = new Intent(LoginActivity.this, DashboardActivity.class);
                            dashboardIntent.putExtra("key_id", responseModel.getUserID());
                            dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(dashboardIntent);
                            finish();
                        }
                    } else {
                        AppDialogError dialog = AppDialogError.getDialog();
                        dialog.showAlertDialog(responseModel.getMessage(), LoginActivity.this);
                    }
                } else {
                    AppDialogError dialog = AppDialogError.getDialog();
                    dialog.showAlertDialog(getResources().getString(R.string.can_not_connect), LoginActivity.this);
                }
                break;
            case 2:
                // When the OTP is sent, the OTP dialog receives the server message and the id as
                // typed. Any exception while showing it is only printed.
                BaseResponseModel baseModel = (BaseResponseModel) response;
                if (baseModel.getErrorCode().equals("SUCCESS")) {
                    try {
                        FragmentManager supportFragmentManager2 = getSupportFragmentManager();
                        DialogFragment newFragment = new UseOTPDialogFragment();
                        Bundle bndl = new Bundle();
                        bndl.putString("key_otp_msg", baseModel.getMessage());
                        bndl.putString("key_userid", edtUserID.getText().toString());
                        newFragment.setArguments(bndl);
                        newFragment.setCancelable(false);
                        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                        newFragment.show(supportFragmentManager2, "UseOTP");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppDialogError dialog = AppDialogError.getDialog();
                    dialog.showAlertDialog(baseModel.getMessage(), LoginActivity.this);
                }
                break;
            case 14:
                // Social login saves the id and opens the dashboard. Unlike code 1, it does not
                // check for a null response or an empty id, and it sets no task flags.
                LoginResponseModel model = (LoginResponseModel) response;
                if (model.getErrorCode().equals("SUCCESS")) {
                    AppSharedPreferences.getInstance().putAppSharedPreferences(getApplicationContext(), "SharedUserId", model.getUserID());
                    Intent dashboardIntent = new Intent(LoginActivity.this, DashboardActivity.class);
                    dashboardIntent.putExtra("key_id", model.getUserID());
                    startActivity(dashboardIntent);
                    finish();
                } else {
                    AppDialogError dialog = AppDialogError.getDialog();
                    dialog.showAlertDialog(model.getMessage(), LoginActivity.this);
                }
                break;
        }
    }

    @Override
    public void onError(String message) {
        // Shows the message passed in as it is.
        AppDialogError dialog = AppDialogError.getDialog();
        dialog.showAlertDialog(message, this);
    }

    @Override
    public void onError(String errorCode, int requestCode) {
        // The error code is ignored, and a generic connection error is shown instead.
        AppDialogError dialog = AppDialogError.getDialog();
        dialog.showAlertDialog(getResources().getString(R.string.can_not_connect), this);
    }

    /**
     * Cancelled requests need no action on this screen.
     */
    @Override
    public void onRequestCancel(String message, int requestCode) {
    }

    @Override
    public void onFingerprintSuccess() {
        // Logs in with the id stored for fingerprint use, the BIOMETRIC flag and an empty
        // password. Request code 1 sends the reply through the same branch as password login.
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("p_login_id", AppSharedPreferences.getInstance().getAppSharedPreferences(LoginActivity.this, "FingerPrintSharedUserId"));
        param.put("p_login_flag", "BIOMETRIC");
        param.put("p_password", "");
        param.put("p_application", "ANDROID");
        param.put("p_version", Utility.getVersionName(LoginActivity.this));
        if (ConnectionChecker.getInstance().isConnected(LoginActivity.this)) {
            UserManager.getInstants().callLoginAPI(this, param, this, 1);
        } else {
            AppDialogError dialog1 = AppDialogError.getDialog();
            dialog1.showAlertDialog(getString(R.string.no_internet_connection), this);
        }
    }

    @Override
    public void onFingerPrintSupported() {
        // Shows the fingerprint dialog as soon as FingerPrintUtils reports support, without
        // waiting for a tap on the fingerprint button.
        FingerPrintUtils.getInstance().callFingerprintDialog(this);
    }

    @Override
    public void onFingerPrintNotSupported() {
        // Clearing the stored id makes initUI skip fingerprint setup on later launches. The same
        // is done when no fingerprint is enrolled or fingerprint is not set up.
        AppSharedPreferences.getInstance().putAppSharedPreferences(this, "FingerPrintSharedUserId", "");
    }

    @Override
    public void onFingerPrintNotRegister() {
        AppSharedPreferences.getInstance().putAppSharedPreferences(this, "FingerPrintSharedUserId", "");
    }

    @Override
    public void onFingerprintNotSetup() {
        AppSharedPreferences.getInstance().putAppSharedPreferences(this, "FingerPrintSharedUserId", "");
    }

    /**
     * Disabling fingerprint needs no action on this screen.
     */
    @Override
    public void onDisableFingerprint() {
    }

    /**
     * In app update
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The update check runs on every resume, including the first one after onCreate.
        checkUpdatedVersion();
    }

    private void checkUpdatedVersion() {
        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // Only success is handled. A failed lookup leaves the screen as it is.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            startUpdateIfAvailable(appUpdateInfo);
        });
    }

    private void startUpdateIfAvailable(AppUpdateInfo appUpdateInfo) {
        // Starts the full-screen immediate flow only when an update is available and that type is
        // allowed. Its result returns to onActivityResult under MY_REQUEST_CODE.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                appUpdateManager.startUpdateFlowForResult(
                        // Pass the info returned by 'getAppUpdateInfo()'.
                        appUpdateInfo,
                        // Or 'AppUpdateType.FLEXIBLE' for flexible updates.
                        AppUpdateType.IMMEDIATE,
                        // The current activity making the update request.
                        this,
                        // Include a request code to later monitor this update request.
                        MY_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the default-charset bytes of encryptionKey as the AES key, which must be 16, 24 or 32
     * bytes or init throws. PKCS5 padding rounds the output up to the next 16-byte block: a 5-byte
     * value gives 16 bytes, and a 16-byte value gives 32.
     */
    public static byte[] encrypt(String valueToEnc, String encryptionKey) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec secretKeySpec = new SecretKeySpec(encryptionKey.getBytes(), "AES");
        c.init(Cipher.ENCRYPT_MODE, secretKeySpec);
        byte[] encValue = c.doFinal(valueToEnc.getBytes());
        return encValue;
    }

    /**
     * With a bare "AES" transformation, the provider picks the default mode and padding.
     */
    public static byte[] encryptText(String stringToEnc, SecretKey secretKey) throws Exception {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] encForm = cipher.doFinal(stringToEnc.getBytes());
        return encForm;
    }

    /**
     * Generates a fresh random 128-bit AES key on each call.
     */
    public static SecretKey getSecretEncryptionKey() throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        kgen.init(128);
        SecretKey agesecret = kgen.generateKey();
        return agesecret;
    }

    /**
     * Writes two uppercase hex digits per byte, so the output is twice the input length. Masking
     * with 0xFF stops sign extension: byte -1 becomes 255, which gives "FF", and 0x3C gives "3C".
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
}
