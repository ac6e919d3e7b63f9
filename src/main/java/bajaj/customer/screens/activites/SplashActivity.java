/*
 * Shows a splash screen and, after a two-second delay, opens either the dashboard or the login
 * screen depending on whether a user ID and login token are stored in shared preferences. onCreate
 * first checks for a rooted device; on one it shows only a blocking dialog that leaves the app.
 * Otherwise it reads both stored values and calls moveToNext. A valid session must also find a
 * network connection when the delay ends; if there is none, a snackbar with a Retry action runs
 * moveToNext again. onDestroy drops any pending delayed runnable, and App Center analytics is
 * started on every launch.
 */
package bajaj.customer.screens.activites;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import bajaj.customer.screens.R;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utils.DeviceUtils;

import com.google.android.material.snackbar.Snackbar;
import com.microsoft.appcenter.analytics.Analytics;

import com.microsoft.appcenter.AppCenter;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SplashActivity extends AppCompatActivity {
    //This is our splash timeout
    private final int SPLASH_TIME_OUT = 2000;
    /**
     * Filled from shared preferences in onCreate and read by isSessionValid, so onCreate must set
     * them before moveToNext runs.
     */
    private String userID, tokenValue;
    Snackbar snackbar;
    CoordinatorLayout coordinatorL;
    private ProgressBar progressBar;
    /**
     * Created during construction on the main thread, so the posted runnables run on the UI thread
     * and may touch views directly.
     */
    private final Handler splashHandler = new Handler();
    /**
     * Also shows the progress bar as a side effect. Both values must be non-empty: userID "42"
     * with tokenValue "" gives false and sends the user to login.
     */
    private boolean isSessionValid() {
        progressBar.setVisibility(View.VISIBLE);
        if (userID.length() > 0 && tokenValue.length() > 0)
            return true;
        return false;
    }

    /**
     * The session check happens now, but the connectivity check waits until the delayed runnable
     * runs. Retry calls this again, and each call posts one new runnable.
     */
    private void moveToNext() {
        if (isSessionValid()) {
            splashHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ConnectionChecker.getInstance().isConnected(SplashActivity.this)) {
                        startActivity(new Intent(SplashActivity.this, DashboardActivity.class));
                        progressBar.setVisibility(View.GONE);
                        finish();
                    } else {
                        progressBar.setVisibility(View.GONE);
                        showSnackBar("please check your internet connection",coordinatorL);
                    }
                }
            }, SPLASH_TIME_OUT);
        } else {
            splashHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Clears both keys together, so a half-stored session (one value empty) is
                    // fully reset before login.
                    AppSharedPreferences.getInstance().putAppSharedPreferences(SplashActivity.this, "SharedLoginTokenKey", "");
                    AppSharedPreferences.getInstance().putAppSharedPreferences(SplashActivity.this,"SharedUserId","");
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    progressBar.setVisibility(View.GONE);
                    finish();
                }
            }, SPLASH_TIME_OUT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // On a rooted device the views and stored values are never loaded and moveToNext is never
        // called, so the dialog is the only way forward.
        if (DeviceUtils.isDeviceRooted()) {
            showAlertDialogAndExitApp("This device is rooted. You can't use this app.");
        } else {
            coordinatorL = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
            progressBar =  (ProgressBar)findViewById(R.id.progressBar);
            tokenValue=AppSharedPreferences.getInstance().getAppSharedPreferences(this,"SharedLoginTokenKey");
            userID=AppSharedPreferences.getInstance().getAppSharedPreferences(this,"SharedUserId");
            moveToNext();
        }

        // This runs in both branches. Any exception from starting App Center is only logged, so
        // analytics failure never blocks navigation.
        try{
            AppCenter.setLogLevel(Log.VERBOSE);
            AppCenter.start(getApplication(), "<APP_CENTER_APP_SECRET>",
                    Analytics.class);
        }
        catch(Exception ex)
        {
            AppLogs.e("MYAPPEXCP",ex.toString());
        }

    }

    @Override
    protected void onDestroy() {
        // Removes every pending callback and message on this handler. Without it, a delayed
        // runnable could still start the dashboard or login screen after this activity is
        // destroyed.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Returns the Base64 text of a SHA digest of the package's signing certificate. It returns ""
     * when no signatures exist, the package is not found, or the algorithm is unavailable.
     */
    public String printHashKey() {
        // Add code to print out the key hash
        try {
            String sign="";
            PackageInfo info = getPackageManager().getPackageInfo("bajaj.customer.screens",
                    PackageManager.GET_SIGNATURES);

            if(info.signatures.length > 0) {
                // The return inside the loop means only the first signature is ever hashed.
                for (Signature signature : info.signatures) {
                    MessageDigest md = MessageDigest.getInstance("SHA");
                    md.update(signature.toByteArray());
                    sign = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                    Log.d("KeyHash:", sign);
                    return sign;
                }
            } else {
                return sign;
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {
        }
        return "";
    }

    public void showAlertDialogAndExitApp(String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Alert");
        alertDialog.setMessage(message);

        // Not cancelable, so the back key or a tap outside cannot close the dialog and leave the
        // user on the splash screen.
        alertDialog.setCancelable(false);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // closing the application
                        dialog.dismiss();

                        // Sends the user to the home screen in a new, cleared task, then finishes
                        // this activity so the app leaves the foreground.
                        Intent i = new Intent(Intent.ACTION_MAIN);
                        i.addCategory(Intent.CATEGORY_HOME);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        finish();
                    }
                });

        // Showing Alert Message
        alertDialog.show();
    }

    public void showSnackBar(String message, View view) {
        // LENGTH_INDEFINITE keeps the bar until Retry is tapped. Retry re-runs moveToNext, which
        // posts another delayed check, and then dismisses the bar.
        snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE).setAction("Retry", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveToNext();
                snackbar.dismiss();
            }
        });
        snackbar.getView().setBackground(ContextCompat.getDrawable(this, R.drawable.view_top_border));
        snackbar.setActionTextColor(Color.RED);
        // snackbar_text is the Material library's id for the snackbar's message view; it is
        // recoloured black to show against the custom background.
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.BLACK);
        snackbar.show();
    }
}
