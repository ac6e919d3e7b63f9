/*
 * Routes the result of an OTP verification call to the next screen or to an alert. A "Success"
 * status branches on screenMode. Join-now goes to password setup. Login and forgot-password store
 * the token in the shared Constants object, then look at the profile list. With exactly one
 * profile they copy its ids and name into Constants before moving on. Otherwise they pass the
 * profiles as JSON to CustomerIDSelectionActivity. An "Error" status shows the server message
 * through the activity, and any other status shows a failure dialog. The progress dialog is
 * dismissed once the status has been handled.
 */
package bajaj.customer.screens.login.view.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import com.google.gson.Gson
import models.LoginBasicRes
import models.Profiles

/**
 * Runs on the main thread, since requestVerifyOtp calls it inside withContext(Dispatchers.Main).
 */
internal fun handleVerifyOtpResponse(
    verifyOTPRes: LoginBasicRes,
    screenMode: String,
    context: Context,
    activity: OTPActivity,
    proDialog: Dialog
) {
    // The status is compared as text, ignoring case. A null status turns into "null", which
    // matches neither "Success" nor "Error", so it falls to the final else branch.
    if ("Success".equals(verifyOTPRes.status.toString(), ignoreCase = true)){
        Log.d("verifyOTPRes :",verifyOTPRes.status.toString())
        var profiles : ArrayList<Profiles> = ArrayList()
        profiles = verifyOTPRes.profiles as ArrayList<Profiles>
        // The JSON is built before the when so the multi-profile branches can pass it as the
        // "profilesToView" extra.
        var profilesToView : String = Gson().toJson(profiles)
        // If screenMode matches none of these names, no activity is started, but the dialog is
        // still dismissed below.
        when(screenMode){
            "JoinNowActivity" ->{
                val intent = Intent(context, SetPasswordActivity::class.java)
                intent.putExtra(AppConstants.Constants.pswScreenScenarios, screenMode)
                context.startActivity(intent)
            }
            "LoginActivity" ->{
                // The token is saved before the profile count is checked, so both the
                // single-profile and selection paths have it.
                Constants.VAL_TOK = verifyOTPRes.token.toString()
                // Only a list of exactly one profile skips selection, so an empty list also goes
                // to CustomerIDSelectionActivity.
                if(profiles.size == 1){
                    Constants.USER_ID = verifyOTPRes.profiles!!.get(0).user_id.toString()
                    if(verifyOTPRes.profiles!!.get(0).customer_id!= null) {
                        Constants.CUSTOMER_ID =
                            verifyOTPRes.profiles!![0].customer_id.toString()
                    }else{
                        // An empty string is stored instead of the text "null" that toString would
                        // give.
                        Constants.CUSTOMER_ID = ""
                    }
                    Constants.USER_NAME = verifyOTPRes.profiles!!.get(0).user_name.toString().trim()
                    // TextUtils.isEmpty is true for both null and "", so either case stores an
                    // empty PARTY_ID.
                    if (!TextUtils.isEmpty(verifyOTPRes.profiles!!.get(0).party_id)){
                        Constants.PARTY_ID =verifyOTPRes.profiles!!.get(0).party_id.toString()
                    }else{
                        Constants.PARTY_ID =""
                    }

                    val intent = Intent(activity, MainActivity::class.java)
                    activity.startActivity(intent)
                }
                else{
                    val intent = Intent(context, CustomerIDSelectionActivity::class.java)
                    intent.putExtra(AppConstants.Constants.pswScreenScenarios, screenMode)
                    intent.putExtra("profilesToView", profilesToView)
                    context.startActivity(intent)
                }
            }
            "ForgotPasswordActivity"  ->{
                // The token is stored the same way as in the login branch. Here the single profile
                // leads to SetPasswordActivity instead of MainActivity.
                Constants.VAL_TOK = verifyOTPRes.token.toString()
                if(profiles.size == 1){
                    Constants.USER_ID = verifyOTPRes.profiles!!.get(0).user_id.toString()
                    if(verifyOTPRes.profiles!!.get(0).customer_id!= null) {
                        Constants.CUSTOMER_ID =
                            verifyOTPRes.profiles!![0].customer_id.toString()
                    }else{
                        Constants.CUSTOMER_ID = ""
                    }
                    Constants.USER_NAME = verifyOTPRes.profiles!!.get(0).user_name.toString().trim()

                    val intent = Intent(context, SetPasswordActivity::class.java)
                    intent.putExtra(AppConstants.Constants.pswScreenScenarios, screenMode)
                    context.startActivity(intent)
                }
                else{
                    val intent = Intent(context, CustomerIDSelectionActivity::class.java)
                    intent.putExtra(AppConstants.Constants.pswScreenScenarios, screenMode)
                    intent.putExtra("profilesToView", profilesToView)
                    context.startActivity(intent)
                }
            }
        }
    }
    else if("Error".equals(verifyOTPRes.status.toString(), ignoreCase = true)){
        Log.d("verifyOTPRes NA:",verifyOTPRes.toString())
        // The server's status_msg is shown under the alert title string.
        activity.displayAlert(verifyOTPRes.status_msg.toString(), activity.getString(R.string.alert))
    }
    else{
        val dialogObj = DialogUtility()
        // VerifyOtpDialogListener(activity) receives the press on the OK button.
        dialogObj.showFailureAlertDialog(activity,activity.getString(R.string.alert),verifyOTPRes.status_msg.toString(),activity.resources.getString(R.string.ok), VerifyOtpDialogListener(activity))
    }
    proDialog.dismiss()
}
