/*
 * Collects stateless helpers used across the screens. They cover error and confirmation dialogs
 * built through DialogUtility, feature and policy eligibility checks that read cached policy lists
 * and JSON strings from TinyDB, and validators for phone numbers, PAN, Aadhaar, passwords and form
 * fields. They also format amounts, dates, names and masked numbers, and handle files: turning
 * content URIs into paths, compressing images to Base64, and writing Base64 PDFs to storage before
 * opening a viewer and posting a notification. Nearly everything lives in the companion object, so
 * callers use Utility.name with no instance, and shared state is limited to TinyDB and global
 * AppConstants values. Downloads run performDownloadFileAction, then savePdf,
 * getFileFromBase64AndSaveInSDCard and getReportPath, then openPDF and showDownloadNotification,
 * which expect a MainActivity context.
 */
package bajaj.customer.screens.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import api_calls.LoginService

import bajaj.customer.screens.BuildConfig
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.appconstants.AppConstants

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.jetbrains.handson.mpp.mobile.models.PaymentDetails

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.math.RoundingMode
import java.nio.charset.StandardCharsets
import java.security.DigestException
import java.security.Key
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.Security
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Period
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.Random
import java.util.UUID
import java.util.regex.Matcher
import java.util.regex.Pattern

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import models.DashboardRes
import models.MulLovObj
import models.PDFDataList
import models.PolicyDetails

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Utility {
    private val TAG = "Utility"

    //Shows a sample success alert
    fun test(context: Context) {
        Utility.showEmailAlert("test", "123", context, false)
    }

    companion object {

        private var apiStatusMsg = ""
        /**
         * Names both the key algorithm for every SecretKeySpec built here and the bare
         * transformation used by encrypt and decrypt.
         */
        private const val ALGO = "AES"

        //This method will return a date object from the dd/MM/yyyy formatted date string
        fun getDateObj(dateStr: String): Date? {
            var returnDate: Date? = null
            // The result stays null when parsing fails, so callers get null instead of an
            // exception for text not in dd/MM/yyyy form. SimpleDateFormat is lenient by default,
            // so a day of 32 rolls into the next month rather than failing.
            return try {
                val dateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                returnDate = dateFormatter.parse(dateStr)
                returnDate
            } catch (e: Exception) {
                Log.d("Utility", "Utility Exception")
                returnDate
            }
        }

        //This method will be used to set read only style to UI component (input mode to none and changes colour of UI to read only)
        fun setTilStyleToText(myContext: Context, til: TextInputLayout) {
            // Pairs with setTextStyleToTil: turning focus off and setting TYPE_NULL stops the
            // keyboard from opening. The !! means the layout must already hold its EditText.
            til.boxBackgroundColor = ContextCompat.getColor(myContext, R.color.read_only)
            til.editText!!.isFocusable = false
            til.editText!!.inputType = InputType.TYPE_NULL
        }

        //This method will be used to set text style to UI component (remove input mode to none and changes colour of UI to text style)
        fun setTextStyleToTil(myContext: Context, til: TextInputLayout, type: Int) {
            // Undoes setTilStyleToText. The caller must pass the original input type again,
            // because setTilStyleToText overwrote it with TYPE_NULL and kept no copy.
            til.boxBackgroundColor = ContextCompat.getColor(myContext, R.color.white)
            til.editText!!.isFocusable = true
            til.editText!!.inputType = type
        }

        //This method will generate a random string of n length
        fun getRandomString(sizeOfRandomString: Int): String {
            // Each character is drawn independently from these 62 symbols with SecureRandom, so a
            // size of 6 gives one of 62^6 strings, and a size of 0 returns an empty string.
            val ALLOWED_CHARACTERS =
                "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
            val random = Random()
            val sb = StringBuilder(sizeOfRandomString)
            for (i in 0 until sizeOfRandomString) sb.append(ALLOWED_CHARACTERS[SecureRandom().nextInt(
                ALLOWED_CHARACTERS.length)])
            return sb.toString()
        }

        //This method will generate an upper case uuid random string, the given length is not used
        fun getRandomUUIDString(sizeOfRandomString: Int): String {
            // Returns the usual 36-character form, hyphens included, in upper case.
            return UUID.randomUUID().toString().toUpperCase()
        }

        /**
         * Chooses between two alerts by status code. 403, 401 and 10000 are treated as session
         * problems, and every other code as a general failure. In both cases a non-empty
         * status_msg from the server replaces the built-in text. Only the general-failure alert
         * acts on OK, going back when goBack is true; the session alert's callbacks do nothing.
         */
        fun validateServiceErrors(
            mContext: Context, status_code: String, status_msg: String, goBack: Boolean = true,
        ) {
            if (status_code == "403" || status_code == "401" || status_code == "10000") {
                val msg: String
                // 403 alone gets the expired wording, while 401 and 10000 share the
                // invalid-session wording.
                msg = if (status_code == "403") {
                    "Your session is expired, please login again."
                } else {
                    "Your session is invalid, please login."
                }

                val dialogUtility = DialogUtility()
                dialogUtility.showFailureAlertDialog(mContext,
                    mContext.getString(R.string.alert),
                    if (TextUtils.isEmpty(status_msg)) msg else status_msg,
                    mContext.getString(R.string.ok),
                    object : OnDialogOptionSelected {
                        override fun onYes() {
                        }

                        override fun onNo() {
                        }
                    })

            } else {
                val tinyDB = TinyDB(mContext)
                val correlationID = tinyDB.getString(mContext.getString(R.string.correlation))
                val msg: String
                if (TextUtils.isEmpty(status_msg)) {
                    msg = "Unable to process your request, please retry after sometime."
                } else {
                    msg = status_msg
                }

                val dialogUtility = DialogUtility()
                dialogUtility.showFailureAlertDialog(mContext,
                    mContext.getString(R.string.alert),
                    msg, mContext.getString(R.string.ok),
                    object : OnDialogOptionSelected {
                        override fun onYes() {
                            // The as? cast means a context that is not an Activity, such as an
                            // application context, just closes the dialog without any navigation.
                            if (goBack) {
                                (mContext as? Activity)?.onBackPressed()
                            }
                        }

                        override fun onNo() {
                        }
                    }
                )

            }
        }

        //Validate service failure and display common alert on error
        fun validateServiceFailure(mContext: Context, status_code: String, status_msg: String) {
            val tinyDB = TinyDB(mContext)
            val correlationID = tinyDB.getString(mContext.getString(R.string.correlation))
            // Unlike validateServiceErrors, which uses TextUtils.isEmpty, isBlank also treats a
            // whitespace-only message as missing. For example, "  " shows the generic text here
            // but would be shown as-is there. status_code plays no part, and OK only closes the
            // alert.
            val msg = if (status_msg.isBlank()) {
                "Unable to process your request, please retry after sometime."
            } else {
                status_msg
            }
            val dialogUtility = DialogUtility()
            dialogUtility.showFailureAlertDialog(mContext,
                mContext.getString(R.string.alert),
                msg, mContext.getString(R.string.ok),
                object : OnDialogOptionSelected {
                    override fun onYes() {
                    }

                    override fun onNo() {
                    }
                })
        }

        //Display error messages as per requirement
        fun displayError(mContext: Context, status_msg: String, goBack: Boolean = true) {
            // Uses the same message fallback as validateServiceFailure. OK can go back like the
            // general branch of validateServiceErrors, and goBack defaults to true here.
            val msg = if (status_msg.isBlank()) {
                "Unable to process your request, please retry after sometime."
            } else {
                status_msg
            }
            val dialogUtility = DialogUtility()
            dialogUtility.showFailureAlertDialog(mContext,
                mContext.getString(R.string.alert),
                msg, mContext.getString(R.string.ok),
                object : OnDialogOptionSelected {
                    override fun onYes() {
                        if (goBack) {
                            (mContext as? Activity)?.onBackPressed()
                        }
                    }

                    override fun onNo() {
                    }
                }
            )
        }

        //Common function for No Eligible policy dialog box which may be in use at multiple places
        fun noEligiblePolicyAlert(mContext: Context, goBack: Boolean = false, msg: String? = null) {
            // The resource text is used unless msg is non-null and contains a non-whitespace
            // character. OK only dismisses this alert; noEligiblePolicyAlertAssignee is the
            // variant that can close the screen.
            var msgToDisplay: String = mContext.getString(R.string.no_eligible_policies_found)
            if (msg != null && msg.isNotBlank()) {
                msgToDisplay = msg
            }
            val dialogUtility = DialogUtility()
            dialogUtility.showFailureAlertDialog(mContext,
                mContext.getString(R.string.alert),
                msgToDisplay, mContext.getString(R.string.ok),
                object : OnDialogOptionSelected {
                    override fun onYes() {
                    }

                    override fun onNo() {
                    }
                }
            )
        }

        //Common function for No Eligible policy dialog box which may be in use at multiple places
        fun noEligiblePolicyAlertAssignee(mContext: Context, goBack: Boolean = false, msg: String? = null) {
            // Chooses the message exactly as noEligiblePolicyAlert does; the only difference is
            // that OK goes back when goBack is true and the context is an Activity.
            var msgToDisplay: String = mContext.getString(R.string.no_eligible_policies_found)
            if (msg != null && msg.isNotBlank()) {
                msgToDisplay = msg
            }
            val dialogUtility = DialogUtility()
            dialogUtility.showFailureAlertDialog(mContext,
                mContext.getString(R.string.alert),
                msgToDisplay, mContext.getString(R.string.ok),
                object : OnDialogOptionSelected {
                    override fun onYes() {
                        if (goBack) {
                            (mContext as? Activity)?.onBackPressed()
                        }
                    }

                    override fun onNo() {
                    }
                }
            )
        }

        // call logout api
        fun callLogoutAPI(myContext: Context, navToLogin: Boolean) {
            val logoutService = LoginService()
            // Runs on the main dispatcher in a new scope that is not bound to any lifecycle, so
            // the call keeps running after the calling screen closes. navToLogin is passed through
            // unchanged.
            CoroutineScope(Dispatchers.Main).launch {
                callLogoutApi(myContext, logoutService, navToLogin)
            }

        }

        /**
         * This function is for production check for features
         */
        fun isFeatureAvailable(myContext: Context, moduleName: String, firebaseFlagValue: String): Boolean {
            // Defaults to available. The flag is only consulted for the prod or production build
            // types and only for the five modules listed below; every other build type or module
            // returns true.
            var isChangeFeatureForAll: Boolean = true
            if (BuildConfig.BUILD_TYPE.equals("prod", true) ||
                BuildConfig.BUILD_TYPE.equals("production", true)
            ) {
                if (moduleName == myContext.getString(R.string.resident_status_change)
                    || moduleName == myContext.getString(R.string.payment_frequency_change)
                    || moduleName == myContext.getString(R.string.top_up_premium)
                    || moduleName == myContext.getString(R.string.partial_withdrawal)
                    || moduleName == myContext.getString(R.string.health_management_services)
                ) {
                    // Maps the flag to the global customer type. The OPUS value enables the
                    // feature for OPUS and OPUS-only customers, and the NGIN value for the NGIN
                    // pair. The both value enables it for everyone and the not-both value for no
                    // one. An unrecognised flag value leaves the feature on.
                    isChangeFeatureForAll =
                        if (firebaseFlagValue == myContext.getString(R.string.enable_for_opus)) {
                            AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER || AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_CUSTOMER
                        } else if (firebaseFlagValue == myContext.getString(R.string.enable_for_ngin)) {
                            AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.NGIN_ONLY_CUSTOMER || AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.NGIN_CUSTOMER
                        } else if (firebaseFlagValue == myContext.getString(R.string.enable_for_both)) {
                            true
                        } else if (firebaseFlagValue == myContext.getString(R.string.not_enable_for_both)) {
                            false
                        } else {
                            true
                        }
                }
            }
            return isChangeFeatureForAll
        }

        /**
         * This function is use to check the existing policy list is eligible for a particular module or we can
         * generically say returns if a service is available for particular user or not.
         */
        fun isThereEligiblePolicy(myContext: Context, moduleName: String): Boolean {
            // Builds three views of the cached policies, then picks one by module. policyList
            // holds every stored policy. specialPolList holds those whose lower-cased status is in
            // the stored active-status list. lPolList holds policies with one of the seven listed
            // statuses plus any special ones it lacks. Any exception turns into false, including a
            // failed cast of the stored lists or a !! on a missing field. A module not named below
            // also returns false.
            var res = false
            try {
                val tinyDB = TinyDB(myContext)
                val policyList = tinyDB.policyList as ArrayList<PolicyDetails>
                val activePolicyList = tinyDB.getActivePolicyList() as ArrayList<PolicyDetails>
                val specialPolList = arrayListOf<PolicyDetails>()
                try {
                    // A failure inside this block only leaves specialPolList short; the module
                    // checks below still run with whatever was added.
                    val activeStatusList = getActivePolicyStatus(myContext)
                    for (dashboardPolicy in policyList) {
                        // getActivePolicyStatus lower-cases and trims its entries, so only the
                        // policy status is lower-cased here. A policy status with surrounding
                        // spaces will not match.
                        if (dashboardPolicy.policy_status != null && activeStatusList.contains(dashboardPolicy.policy_status!!.toLowerCase())) {
                            // De-duplicates by policy_ref, so two entries for the same policy
                            // number keep only the first one seen.
                            if (!specialPolList.any {
                                    it.policy_ref == dashboardPolicy.policy_ref
                                }) {
                                specialPolList.add(dashboardPolicy)
                            }
                        }
                    }

                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                // When the stored list is empty, lPolList is null. The branches that dereference
                // it with !! then throw, and the outer catch returns false.
                val lPolList = if (policyList.isNotEmpty()) {
                    policyList.filter {
                        listOf(
                            myContext.getString(R.string.active),
                            myContext.getString(R.string.reduced_paid_up),
                            myContext.getString(R.string.reduced_paid_up_),
                            myContext.getString(R.string.maturity_settlement),
                            myContext.getString(R.string.ri),
                            myContext.getString(R.string.paid_up),
                            myContext.getString(R.string.issued)
                        ).any { status ->
                            it.policy_status.equals(status, ignoreCase = true)
                        }
                    } as ArrayList<PolicyDetails>
                } else {
                    null
                }

                if (policyList.isNotEmpty()) {
                    if (specialPolList.isNotEmpty()) {
                        for (item in specialPolList) {
                            // contains relies on PolicyDetails equality, so an entry already
                            // present in lPolList is not added twice.
                            if (!lPolList!!.contains(item)) {
                                lPolList.add(item)
                            }
                        }
                    }
                }
                /*check for this module*/
                if (moduleName == myContext.getString(R.string.fund_update_sms_alert)) {
                    if (specialPolList.isNotEmpty()) {
                        res =
                            specialPolList.any { it.product_type == "UL" || it.product_type == "ULIP"}
                    }
                } else if (moduleName == myContext.getString(R.string.extend_your_revival_period)) {
                    // True whenever any policy is stored, whatever its status.
                    if (policyList.isNotEmpty()) {
                        res = true
                    }
                } else if (moduleName == myContext.getString(R.string.submit_coe_full)) {
                    // Needs an active-status policy that is flagged eligible for COE (the y
                    // resource) and not assigned (the n resource); both flags are compared
                    // ignoring case.
                    if (specialPolList.isNotEmpty()) {
                        res =
                            (specialPolList.any { it.policyEligibleForCOEFlag.equals(myContext.getString(R.string.y), true) && it.assignee_flag.equals(myContext.getString(R.string.n), true) })
                    }
                } else if (moduleName == myContext.getString(R.string.address_change)) {
                    res = specialPolList.isNotEmpty()
                } else if (moduleName == myContext.getString(R.string.fund_switch)) {
                    /*check for UL and ULIP both fund switch*/
                    if (lPolList!!.isNotEmpty()) {
                        res = lPolList.any {
                            (it.product_type.equals("UL", ignoreCase = true) || it.product_type.equals("ULIP", ignoreCase = true))
                        }
                    }
                } else if (moduleName == myContext.getString(R.string.premium_redirection)) {
                    if (lPolList!!.isNotEmpty()) {
                        // The inner condition reduces to: UL or ULIP, and not (single frequency
                        // and not OPUS). So a single-pay ULIP that is an OPUS policy counts, a
                        // single-pay ULIP that is not OPUS does not, and a regular-pay UL counts
                        // either way.
                        res = lPolList.any {
                            val isUlipValid =
                                (it.product_type.equals("UL", ignoreCase = true) || it.product_type.equals("ULIP", ignoreCase = true)) &&
                                        !(((it.frequency.equals(myContext.getString(R.string.single), ignoreCase = true) || it.is_opus_policy.equals(myContext.getString(R.string.y), ignoreCase = true))
                                                && !it.is_opus_policy.equals(myContext.getString(R.string.y), ignoreCase = true)))
                            (isUlipValid)
                        }
                    }
                } else if (moduleName == myContext.getString(R.string.partial_withdrawal)) {
                    // Takes unassigned UL or ULIP policies from the active-status list. If any of
                    // them is an OPUS policy, the result is true only when an OPUS policy has one
                    // of the four listed product ids, even if NGIN policies are also present. With
                    // no OPUS policies, any NGIN policy is enough.
                    val specialPolicies = specialPolList.filter {
                        (it.product_type.equals("UL", ignoreCase = true)||it.product_type.equals("ULIP", ignoreCase = true))
                                    && it.assignee_flag.equals(myContext.getString(R.string.n), ignoreCase = true)
                    }
                    if (specialPolicies.isNotEmpty()) {
                        val opusPolicies = specialPolicies.filter {
                            it.is_opus_policy.equals(myContext.getString(R.string.y), ignoreCase = true)
                        }
                        val nginPolicies = specialPolicies.filter {
                            !it.is_opus_policy.equals(myContext.getString(R.string.y), ignoreCase = true)
                        }
                        res = when {
                            opusPolicies.isNotEmpty() -> opusPolicies.any {
                                listOf("301", "265", "316", "307").contains(it.product_id)
                            }
                            nginPolicies.isNotEmpty() -> true
                            else -> false
                        }
                    }
                } else if (moduleName == myContext.getString(R.string.eia_activation)) {
                    // True as soon as any active-status policy exists.
                    if (specialPolList.isNotEmpty()) {
                        res = true
                    }
                } else if (moduleName == myContext.getString(R.string.top_up_premium)) {
                    // Merges the special policies into policyList itself, then keeps Active, RI or
                    // Issued policies that are UL, or ULIP and unassigned. A policy with a null
                    // policy_status throws at the !!, and the outer catch makes the result false.
                    if (policyList.isNotEmpty()) {
                        if (specialPolList.isNotEmpty()) {
                            for (item in specialPolList) {
                                if (!policyList.contains(item)) {
                                    policyList.add(item)
                                }
                            }
                        }
                        val filteredList =
                            policyList.filter { it.policy_status!!.equals(myContext.getString(R.string.active), true) || it.policy_status!!.equals(myContext.getString(R.string.ri), true)
                                    || it.policy_status!!.equals(myContext.getString(R.string.issued), true) }
                                .filter { it.product_type.equals("UL", ignoreCase = true) ||
                                        (it.product_type.equals("ULIP", ignoreCase = true) && it.assignee_flag.equals(myContext.getString(R.string.n), ignoreCase = true))
                                     }
                        res = filteredList.isNotEmpty()
                    }
                } else if (moduleName == myContext.getString(R.string.systematic_transfer_plan)) {
                    if (lPolList!!.isNotEmpty()) {
                        res = lPolList.any {
                            it.product_type.equals("UL", ignoreCase = true) || it.product_type.equals("ULIP", ignoreCase = true)
                        }
                    }
                } else if (moduleName == myContext.getString(R.string.payment_frequency_change)) {
                    // Takes non-single-frequency policies with one of four statuses, adds
                    // non-single special policies not already present, and is true if anything
                    // remains. An empty stored list gives false without looking at the special
                    // list.
                    val filteredList = arrayListOf<PolicyDetails>()
                    if (policyList.isNotEmpty()) {
                        val lpList = policyList.filter { it ->
                            listOf(
                                myContext.getString(R.string.active),
                                myContext.getString(R.string.reduced_paid_up),
                                myContext.getString(R.string.reduced_paid_up_),
                                myContext.getString(R.string.maturity_settlement)
                            ).any { status ->
                                !it.frequency.equals(myContext.getString(R.string.single), ignoreCase = true)
                                        && it.policy_status.equals(status, ignoreCase = true)
                            }
                        }
                        filteredList.addAll(lpList)
                        val spList = specialPolList.filter { !it.frequency.equals(myContext.getString(R.string.single), ignoreCase = true) }
                        if (spList.isNotEmpty()) {
                            for (item in spList) {
                                if (!filteredList.contains(item)) {
                                    filteredList.add(item)
                                }
                            }
                        }
                    }
                    res = filteredList.isNotEmpty()
                } else if (moduleName == myContext.getString(R.string.contact_update)) {
                    res = specialPolList.isNotEmpty()
                } else if (moduleName == myContext.getString(R.string.update_bank_details)) {
                    res = specialPolList.isNotEmpty()
                } else if (moduleName == myContext.getString(R.string.track_your_claims)) {
                   // Claim tracking is offered to every user, whatever policies are stored.
                   res = true
                } else if (moduleName == myContext.getString(R.string.loan_against_policy)) {
                    res = specialPolList.isNotEmpty()
                } else if (moduleName == myContext.getString(R.string.resident_status_change)) {
                    // True when any stored policy's assignee flag text contains the letter N in
                    // either case.
                    res =
                        policyList.any { it -> it.assignee_flag.toString().contains("N", ignoreCase = true) }
                }
            } catch (ex: Exception) {
                res = false
            }
            return res
        }

        /**
         * Renders the text into a bitmap just large enough to hold it, and wraps it as a drawable
         * using the context's resources. Adding 0.5 before toInt rounds to the nearest pixel, so a
         * measured width of 23.6 becomes 24.
         */
        fun getSymbol(context: Context, symbol: String?, textSize: Float, color: Int): Drawable {
            val textView: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
            textView.textSize = textSize
            textView.color = color
            textView.textAlign = Paint.Align.LEFT
            // ascent() is negative above the baseline, so negating it gives the distance from the
            // top of the bitmap to the baseline, leaving room for the tallest glyphs.
            val baseline: Float = -textView.ascent()
            val image: Bitmap = Bitmap.createBitmap(
                (textView.measureText(symbol) + 0.5f).toInt(),
                (baseline + textView.descent() + 0.5f).toInt(), Bitmap.Config.ARGB_8888)
            val canvas: Canvas = Canvas(image)
            canvas.drawText(symbol!!, 0f, baseline, textView)
            return BitmapDrawable(context.resources, image)
        }

        /**
         * This function is used to show toast quickly at centre or bottom position
         */
        @JvmStatic
        fun toast(context: Context, string: String, showAtBottom: Boolean? = false) {
            // Always uses the long duration, whichever position is chosen. showAtBottom must not
            // be null because of the !! below.
            val toast = Toast.makeText(context, string, Toast.LENGTH_LONG)
            if (showAtBottom!!) {
                toast.setGravity(Gravity.BOTTOM, 0, 0)
            } else {
                toast.setGravity(Gravity.CENTER, 0, 0)
            }
            toast.show()
        }
        /**
         * Shows an alert dialog with the optional negative, neutral and positive buttons
         */
        fun showDialog(
            context: Context,
            title: String,
            msg: String,
            btnNeg: String?,
            btnNeutral: String?,
            btnPos: String?,
            onClickCallback: (Int) -> Unit
        ) {
            // One listener is shared by all three buttons, so the callback tells them apart by the
            // which value: DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL.
            val clickListener: DialogInterface.OnClickListener =
                DialogInterface.OnClickListener { dialogInterface, i -> onClickCallback(i) }
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            builder.setTitle(title)
            builder.setMessage(msg)
            // A null label leaves that button out of the dialog entirely.
            btnPos?.let {
                builder.setPositiveButton(btnPos, clickListener)
            }
            btnNeutral?.let {
                builder.setNeutralButton(btnNeutral, clickListener)
            }
            btnNeg?.let {
                builder.setNegativeButton(btnNeg, clickListener)
            }

            builder.show()
        }

        @JvmStatic
        fun isNullOrEmpty(str: String?): Boolean {
            // Whitespace counts as content, so a single space returns false.
            return (str == null || str.length == 0)
        }

        @JvmStatic
        fun printBundle(extras: Bundle) {
            // The !! requires every key in the bundle to map to a non-null value.
            for (key in extras.keySet()) {
                val value = extras[key]!!
                Objects.toString(value)
            }
        }

        @JvmStatic
        fun openFragment(
            context: Context,
            fragment: Fragment,
            fragmentManager: FragmentManager,
            container: Int
        ) {
            // Replaces whatever fragment is in the container and records the transaction on the
            // back stack, so Back restores the previous one. The commit is asynchronous and must
            // happen before the host saves its state.
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            transaction.replace(container, fragment)
            transaction.addToBackStack(null)
            transaction.commit()
        }

        fun getFont(context: Context, fontstyle: String): Typeface {
            // fontstyle is a path inside the assets folder; if no asset exists at that path,
            // createFromAsset throws.
            return Typeface.createFromAsset(context.assets, fontstyle)
        }

        @JvmStatic
        fun showAlertDialog(
            context: Context,
            title: String,
            desc: String,
            onDialogOptionSelected: OnDialogOptionSelected
        ) {
            // The button labels are fixed as YES and No. The title is wrapped in a red font tag
            // and parsed as HTML, and the mode argument is passed only from API 24, where that
            // overload exists.
            val alertDialogBuilder = AlertDialog.Builder(context)
            // set title
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                alertDialogBuilder.setTitle(
                    Html.fromHtml("<font color='#FF0000'>" + title + "</font>",
                        Html.FROM_HTML_MODE_LEGACY))
            } else {
                alertDialogBuilder.setTitle(Html.fromHtml("<font color='#FF0000'>" + title + "</font>"))
            }
            // set dialog message
            alertDialogBuilder.setMessage(desc)
            alertDialogBuilder.setPositiveButton("YES") { dialogInterface, i ->
                onDialogOptionSelected.onYes()
            }
            alertDialogBuilder.setNegativeButton("No") { dialog, id ->
                onDialogOptionSelected.onNo()
                dialog!!.dismiss()
            }

            // The dialog cannot be cancelled with Back or an outside tap, so it closes through one
            // of the two buttons and its matching callback.
            alertDialogBuilder.setCancelable(false)
            // create alert dialogView
            val alertDialog = alertDialogBuilder.create() // show alert
            alertDialog.show()
        }

        /**
         * Add this method in the onClick of the button so mandatory fields will be validated
         */
        fun validateTexInputEditText(
            context: Context,
            tie: TextInputEditText,
            til: TextInputLayout,
        ): Boolean {
            // Only an empty string fails, so spaces alone pass. On failure the error is shown,
            // focus moves to the field and the soft keyboard is asked to appear. On success any
            // earlier error is cleared.
            var res = false
            if (tie.text.toString().length == 0) {
                til.error = "Field can't be empty"
                til.requestFocus()
                tie.requestFocus()
                val imm: InputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(tie, InputMethodManager.SHOW_IMPLICIT)
            } else {
                til.error = null
                res = true
            }
            return res

        }

        /**
         * Add this method in the onClick of the button so mandatory drop downs will be validated
         */
        fun validateDropDown(act: AutoCompleteTextView, til: TextInputLayout): Boolean {
            // Opens the list on failure so the user can pick straight away. A typed value that is
            // not in the list still passes, because only emptiness is checked.
            var res = true
            if (act.text.toString().length == 0) {
                til.error = "Please select an item"
                til.requestFocus()
                act.showDropDown()
                res = false
            } else {
                til.error = null
            }
            return res
        }

        fun drawableToBitmap(drawable: Drawable): Bitmap? {
            // A BitmapDrawable that already has a bitmap returns it directly, without drawing into
            // a new one.
            if (drawable is BitmapDrawable) {
                if (drawable.bitmap != null) {
                    return drawable.bitmap
                }
            }
            // Drawables without an intrinsic size, such as colour drawables that report -1, get a
            // 1x1 bitmap filled with what they draw.
            val bitmap: Bitmap = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
                Bitmap.createBitmap(1, 1,
                    Bitmap.Config.ARGB_8888) // Single color bitmap will be created of 1x1 pixel
            } else {
                Bitmap.createBitmap(drawable.intrinsicWidth,
                    drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            }
            val canvas = Canvas(bitmap)
            // The bounds must match the canvas, or draw() paints nothing or only part of the
            // bitmap.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight())
            drawable.draw(canvas)
            return bitmap
        }

        /**
         * This function will be used to return the file from the file path
         */
        fun getFileFromPath(context: Context, filepath: String): File? {
            // Returns null both for a missing path and for a directory, since isFile is false in
            // both cases.
            var file: File? = null
            try {
                val imgFile = File(filepath)
                if (imgFile.isFile) {
                    file = imgFile
                } else {
                    Log.v("TAG", "File not found from path: $filepath")
                }
            } catch (e: Exception) {
                Log.v("TAG", "Exception in getting base 64 from URI:" + e.message)
            }
            return file
        }

        /**
         * This function will return the current date time in dd/MM/yyyy HH:mm:ss format
         */
        fun getCurrentDateTime(): String? {
            // Formats in the default locale and time zone. The returned string comes from the last
            // format call on a fresh instant, so it can differ slightly from the logged value.
            var today: String? = null
            return try {
                Log.v("TAG", "Current time => " + Calendar.getInstance().time)
                val df = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
                today = df.format(Calendar.getInstance().time)
                Log.v("TodaysDate", " current date time:" + today + " ")
                df.format(Calendar.getInstance().time)
            } catch (e: Exception) {
                Log.d("Utility", "Utility Exception")
                null
            }
        }

        /**
         * This function will give us the file size in KB
         *
         * @param uri Uri
         */
        fun getFileSize(context: Context, uri: Uri): Double {
            // Reads the provider's SIZE column, in bytes. Any failure, including a null cursor,
            // leaves the size at 0.0.
            var fileSize = 0.0
            try {
                val returnCursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
                val sizeIndex = returnCursor!!.getColumnIndex(OpenableColumns.SIZE)
                returnCursor.moveToFirst()
                fileSize = (returnCursor.getLong(sizeIndex)).toDouble()
                returnCursor.close()
            } catch (e: Exception) {
                Log.d("Utility", "Utility Exception")
            }
            val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
            return df.format(fileSize / (1024)).toDouble() // Get in KB
        }

        /**
         * This function will be used to return the bitmap from the Uri
         */
        fun getBitmapFromURI(context: Context, imageURI: String): Bitmap? {
            try {
                // Any decoding, permission or missing-file failure returns null.
                if (Uri.parse(imageURI) != null) {
                    return MediaStore.Images.Media.getBitmap(context.contentResolver,
                        Uri.parse(imageURI))
                }
            } catch (e: Exception) {
                Log.d("Utility", "Utility Exception")
            }
            return null
        }


        /**
         * Stores the bitmap in the shared image collection with a title of APP_IMG_ plus the
         * current date and time, then returns the URI of the new entry.
         */
        fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
            val bytes = java.io.ByteArrayOutputStream()
            val timeStamp: String? = "APP_IMG_" + getCurrentDateTime()
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
            val path = MediaStore.Images.Media.insertImage(inContext.contentResolver,
                inImage,
                timeStamp,
                null)
            return Uri.parse(path)
        }

        /**
         * This function will be used to compress the bitmap of the image
         */
        fun compressBitmap(fileSize: Double, bitmap: Bitmap): JSONObject {
            // fileSize is read in KB. Files up to 1024 KB keep quality 80. Above that the bands
            // step down: up to 2048 gives 60, 3072 gives 50, 4096 gives 30, 6144 gives 25, and
            // anything larger gives 20. For example, a 2500 KB image is encoded at quality 50.
            val encodedJSONObject = JSONObject()
            val originalHeight = bitmap.height
            val originalWidth = bitmap.width
            var quality = 80
            if (fileSize > 1024) {
                when {
                    fileSize <= 2048 -> {
                        quality = 60
                    }
                    fileSize <= 3072 -> {
                        quality = 50
                    }
                    fileSize <= 4096 -> {
                        quality = 30
                    }
                    fileSize <= 6144 -> {
                        quality = 25
                    }
                    else -> {
                        quality = 20
                    }
                }
            }
            val out = java.io.ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            val mByteArray: ByteArray
            mByteArray = out.toByteArray()
            // NO_WRAP keeps the Base64 text on one line, with no newline characters, so it can go
            // into JSON as a single value.
            val encImage = Base64.encodeToString(mByteArray, Base64.NO_WRAP)
            try {
                encodedJSONObject.put("encImage", encImage)
                // size is the compressed length in whole KB by integer division, so 150000 bytes
                // gives 146. compress does not resize the bitmap, so height and width equal the
                // original values.
                encodedJSONObject.put("size", "" + (out.toByteArray().size) / 1024)
                encodedJSONObject.put("originalSize", "" + fileSize)
                encodedJSONObject.put("quality", "" + quality)
                encodedJSONObject.put("height", "" + bitmap.height)
                encodedJSONObject.put("width", "" + bitmap.width)
                encodedJSONObject.put("originalHeight", "" + originalHeight)
                encodedJSONObject.put("originalWidth", "" + originalWidth)
            } catch (e: JSONException) {
                Log.d("Utility", "Utility Exception")
            }
            return encodedJSONObject
        }

        /**
         * This function will create the document sub directory
         */
        fun createDocDirectory(subDirName: String, context: Context): File {
            // From API 30 the folder sits under the public Documents directory; before that it
            // sits under the external storage root. Both paths append DOC_PATH and the sub-folder
            // name, ending in a slash.
            var filepath = ""
            filepath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).absolutePath}/" + AppConstants.Constants.DOC_PATH + "${subDirName}/"
            } else {
                "${Environment.getExternalStorageDirectory().absolutePath}/" + AppConstants.Constants.DOC_PATH + "${subDirName}/"
            }
            val file = File(filepath)
            // The .nomedia marker is only created when the directory itself is new. That empty
            // file tells the media scanner to skip the folder, so saved images stay out of gallery
            // apps.
            if (!file.exists()) {
                try {
                    // check the file directory is exists or not. if not, then create directory
                    file.mkdirs()
                    //added this .nomedia file for images created or downloaded in all versions
                    val nomediaFile = File(file.path + "/.nomedia")
                    if (!nomediaFile.exists()) {
                        nomediaFile.createNewFile()
                    }
                } catch (ex: IOException) {
                    Log.v("TAG", "Exception in creating Doc directory: " + ex.message)
                }
            }
            return file
        }

        /**
         * Use this method to validate that the checkbox is checked, otherwise the message is shown
         */
        fun validateCheckbox(context: Context, box: CheckBox, message: String): Boolean {
            // When the box is unchecked, shows the message as a short toast and returns false.
            return if (box.isChecked)
                true
            else {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                false
            }
        }

        /**
         * This function will get the actual pdf path based on the OS and file uri
         *
         * @param context Context
         * @param mUri    Uri
         */
        fun getRealPathForPDF(context: Context, mUri: Uri): String {
            // Resolves document URIs from the external storage, downloads and media providers to a
            // plain path or a queryable content URI, then reads a path from it. File URIs give
            // their path. Content URIs give either a file of the same name already in the app's
            // Pictures folder or the provider's DATA column. An empty string means nothing could
            // be resolved.
            var uri = mUri
            var realPath = ""

            // DocumentProvider
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
                // ExternalStorageProvider
                if (isExternalStorageDocument(uri)) {
                    // External storage ids look like volume:relative/path. Only the part after the
                    // colon is appended to the primary storage root, whatever the volume name.
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":").toTypedArray()
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                } else if (isDownloadsDocument(uri)) {
                    val id = DocumentsContract.getDocumentId(uri)
                    // Ids starting with raw: already carry a file path, which is returned without
                    // the prefix.
                    if (id.startsWith("raw:")) {
                        return id.replaceFirst("raw:".toRegex(), "")
                    }
                    // Otherwise the id must be numeric. Long.valueOf throws for any other form,
                    // and that exception propagates out of this method.
                    val contentUri = ContentUris.withAppendedId(Uri.parse(
                        "content://downloads/public_downloads"), java.lang.Long.valueOf(id))
                    uri = contentUri
                } else if (isMediaDocument(uri)) {
                    // Media ids look like type:number. The type picks the image, video or audio
                    // collection and the number becomes the row id. For any other type, uri still
                    // equals mUri, so no id is appended.
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":").toTypedArray()
                    val type = split[0]
                    if ("image" == type) {
                        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else if ("video" == type) {
                        uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    } else if ("audio" == type) {
                        uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    if (uri != mUri) uri = ContentUris.withAppendedId(uri, split[1].toLong())
                }
            }
            if ("content".equals(uri.scheme, ignoreCase = true)) {
                try {
                    val mediaStorageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    val filePath: String
                    val fileName = getFileName(uri)
                    // A copy with the same file name in the app's Pictures folder takes priority
                    // over asking the provider for a path.
                    if (mediaStorageDir!!.exists()) {
                        val mPath = File(mediaStorageDir.path + File.separator + fileName)
                        if (mPath.isFile) {
                            filePath = mediaStorageDir.path + File.separator + fileName
                        } else {
                            filePath = getPathFromURI(context, uri)
                        }
                        realPath = filePath
                    } else {
                        Log.v("TAG", "Utility:Error in opening image path")
                    }
                } catch (e: Exception) {
                    Log.d("Utility", "Utility Exception")
                }
            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                // For file URIs the path component is already the file-system path.
                realPath = uri.path.toString()
            }
            return realPath
        }

        private fun isExternalStorageDocument(uri: Uri): Boolean {
            return "com.android.externalstorage.documents" == uri.authority
        }

        private fun isDownloadsDocument(uri: Uri): Boolean {
            return "com.android.providers.downloads.documents" == uri.authority
        }

        private fun isMediaDocument(uri: Uri): Boolean {
            return "com.android.providers.media.documents" == uri.authority
        }


        /**
         * Returns the last segment of the uri path as the file name.
         *
         * @param uri     The Uri to read.
         */
        private fun getFileName(uri: Uri?): String {
            // For example, a path of /document/image:42 gives image:42. A URI with no path throws
            // at the !!, and a path without any slash gives an empty name.
            if (uri == null) return ""
            var fileName = ""
            val path = uri.path!!
            val cut = path.lastIndexOf('/')
            if (cut != -1) {
                fileName = path.substring(cut + 1)
            }

            return fileName
        }

        private fun getPathFromURI(context: Context, contentUri: Uri): String {
            var res = ""
            try {
                val proj = arrayOf(MediaStore.Images.Media.DATA)
                // Reads the legacy DATA column; use closes the cursor. A null cursor, a missing
                // column or an empty result all end in the catch and return an empty string.
                val cursor: Cursor? = context.contentResolver.query(contentUri, proj, null, null, null)
                cursor!!.use {
                    val column_index: Int? = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    cursor.moveToFirst()
                    res = cursor.getString(column_index!!)
                }
            } catch (e: Exception) {
                Log.v("TAG", "Exception in getPathFromURI(): " + e.message)
            }
            return res
        }

        /**
         * This function will give us the file size in KB
         *
         * @param imageString uri string of the image whose size we want to calculate
         */
        fun getFileSize(context: Context, imageString: String): Long {
            // Unlike the Uri overload, this reads the file path from DATA and measures the file on
            // disk. It returns whole KB by integer division, so 1500 bytes gives 1 and anything
            // under 1024 bytes gives 0.
            val returnCursor: Cursor?
            val url: Uri = Uri.parse(imageString)
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            var lengthInKB: Long = 0
            try {
                returnCursor = context.contentResolver.query(url, projection, null, null, null)
                val path = returnCursor!!.use {
                    returnCursor.moveToFirst()
                    returnCursor.getString(returnCursor.getColumnIndex(projection[0]))
                }
                val file = File(path)
                val lengthInBytes = file.length()// Get in bytes
                lengthInKB = (lengthInBytes) / 1024  // Get in KB
            } catch (e: Exception) {
                Log.d("Utility", "Utility Exception")
            }
            return lengthInKB
        }

        /**
         * Returns the file extension by URI.
         *
         * @param context Context which queries the MIME type through {@link ContentResolver}
         * @param path    Uri string pointing to the file
         * @return The file extension, taken from the MIME type for content uris.
         */
        fun getMimeType(context: Context, path: String): String? {
            // Despite the name, the result is a file extension. For content URIs the provider's
            // MIME type is mapped to an extension; for other paths the extension is taken from the
            // path text. Either can be null or empty when no mapping exists.
            val uri: Uri? = Uri.parse(path)
            if (uri == null)
                return ""

            val mimeType: String?
            mimeType = if (uri.scheme != null && uri.scheme == ContentResolver.SCHEME_CONTENT) {
                val cr: ContentResolver = context.contentResolver;
                MimeTypeMap.getSingleton().getExtensionFromMimeType(cr.getType(uri))
            } else {
                val fileExtension: String = MimeTypeMap.getFileExtensionFromUrl(
                    android.net.Uri.fromFile(
                        java.io.File(uri.path.toString()))
                        .toString())
                fileExtension
            }
            return mimeType
        }

        /**
         * This function will be use to return the current age
         * @param year Year
         * @param month Month
         * @param day Day
         */
        fun getCurrentAge(year: Int, month: Int, day: Int): Int? {
            // From API 26, Period counts the full years between the birth date and today. The
            // older branch computes the same value by hand with Calendar.
            val currentAge: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val period = Period.between(LocalDate.of(year, month, day), LocalDate.now())
                period.getYears()
            } else {
                val calendar: Calendar = Calendar.getInstance()
                val now: Calendar = Calendar.getInstance()
                // Calendar months are zero-based, hence month - 1. The calendar keeps the current
                // time of day, which does not affect the year comparison.
                calendar.set(year, month - 1, day)  // assume birthdate is before now
                var age = now.get(Calendar.YEAR) - calendar.get(Calendar.YEAR)
                // A birthday later in the year than today has not been reached yet, so one year is
                // taken off. Two dates 24 calendar years apart, with the birthday three days ahead
                // of today, give 23.
                if (now.get(Calendar.MONTH) < calendar.get(Calendar.MONTH) ||
                    (now.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
                            now.get(Calendar.DAY_OF_MONTH) < calendar.get(Calendar.DAY_OF_MONTH))) age--
                age
            }
            return currentAge
        }

        /**
         * This function is used to make group of word if certain length in string is there
         */
        fun getFormat(myVal: String): String {
            // Inputs of 20 characters or fewer come back untouched. Longer ones are rebuilt word
            // by word, counting each word plus one space. A word that would push the line past 20
            // starts a new line, and a word of 20 or more characters sits on its own line. For
            // example, "Policy holder name is long text" becomes "Policy holder name  \nis long
            // text ", with a trailing space.
            var myVal = myVal
            var newString = ""
            //Max word length is 20 so inserted new word length is 20
            if (myVal.length > 20) {
                val myWords = myVal.split(" ")
                var linelength = 0
                var i = 0
                while (i < myWords.size) {
                    linelength += myWords[i].length + 1
                    if (myWords[i].length >= 20) {
                        if (i != myWords.size - 1) {
                            newString += "\n" + myWords[i] + "\n"
                        } else {
                            newString += "\n" + myWords[i]
                        }
                        linelength = 0
                        i++
                        continue
                    }
                    if (linelength <= 20) {
                        newString += myWords[i] + " "
                        i++
                    } else {
                        // Adds the break unless this is the last word, and leaves i unchanged, so
                        // the same word is measured again from zero. The last word therefore stays
                        // on the current line even when that line exceeds 20.
                        if (i != myWords.size - 1) {
                            newString += " \n"
                        }
                        // the word which does not fit is put on the next line
                        linelength = 0
                    }
                }
                myVal = newString
            }
            return myVal
        }

        /**
         * This function will validate the EditText passed for null or empty text
         *
         * @param editText EditText which needs to validate
         */
        fun validateUserInputs(editText: EditText, context: Context) {
            // Whitespace-only text counts as empty here. This method never clears an earlier
            // error, so callers must reset it themselves.
            if (editText.text.toString().trim().isEmpty()) {
                editText.error = "Required"
            }

        }

        /**
         * This function is used to validate the mobile number on the basis of boundation check if it is a fake mobile number
         */
        fun isValidMobile(mobileNumber: String): Boolean {
            // Four repeated-digit numbers are rejected outright; everything else must be exactly
            // ten digits starting with 6 to 9. The reject list compares trimmed text, but the
            // pattern sees the raw string, so surrounding spaces fail the match.
            if (mobileNumber.trim() == "9999999999" || mobileNumber.trim() == "8888888888" || mobileNumber.trim() == "7777777777" || mobileNumber.trim() == "6666666666") {
                return false
            } else {
                val pattern: Pattern
                val matcher: Matcher
                pattern = Pattern.compile("^[6-9][0-9]{9}$")
                matcher = pattern.matcher(mobileNumber)
                return matcher.matches()
            }
        }

        /**
         * This function is used to validate the telephone number on the basis Of Boundation Check if it is a fake number or not.
         */
        fun isValidTelephone(telNum: String): Boolean {
            val pattern: Pattern
            val matcher: Matcher
            // Accepts six to eight digits with a first digit of 2 to 9, so 2345678 passes and
            // 0123456 does not.
            pattern = Pattern.compile("^[2-9]{1}[0-9]{5,7}$")
            matcher = pattern.matcher(telNum)
            return matcher.matches()
        }

        /**
         * This function is used to store the dashboard profile details in the local db
         */
        fun storeDashboardData(myContext: Context, dashboardRes: DashboardRes? = null) {
            val tinyDB = TinyDB(myContext)
            if (dashboardRes != null) {
                // Nothing is stored when dashboardRes is null. A response whose
                // profile_details_list is null throws at the !!.
                dashboardRes.profile_details_list!!.let {
                    tinyDB.saveProfileObject(myContext.resources.getString(R.string.dashboard_profile_res),
                        it)
                }
            }
        }

        /**
         * This function is used to validate the password
         */
        fun isValidPassword(password: String): Boolean {
            val pattern: Pattern
            val matcher: Matcher
            // The password needs a digit, a letter and one of the listed punctuation characters,
            // no whitespace, and 6 to 15 characters in total. So abc12@ passes, and abc123 fails
            // for lack of a special character.
            val PASSWORD_PATTERN =
                "^(?=.*[0-9])(?=.*[a-zA-Z])(?=.*[" + "-@%\\[\\}+'!/#$^?:;,\\(\"\\)~`.*=&\\{>\\]<_" + "])(?=\\S+$).{6,15}$";
            pattern = Pattern.compile(PASSWORD_PATTERN)
            matcher = pattern.matcher(password)
            return matcher.matches()
        }

        /**
         * This function used to make a call from the given context and with the given number
         */
        fun makeACall(context: Context, number: String) {
            // Places the call only when CALL_PHONE is already granted. Otherwise it asks for the
            // permission and returns, so the user must tap again after granting, and the context
            // must be an Activity for that cast.
            val mPermission = AllowAllPermission()
            if (mPermission.hasPermissionAllowed(context,
                    Manifest.permission.CALL_PHONE)) {
                // Keeps only letters and digits, so (022) 555-0100 is dialled as 0225550100, and a
                // leading + is dropped.
                val filteredNumberToDial = number.filter { it.isLetterOrDigit() }
                val callIntent = Intent(Intent.ACTION_CALL)
                callIntent.data = Uri.parse("tel:$filteredNumberToDial")
                context.startActivity(callIntent)
            } else {
                mPermission.grantRequiredPermission(context as Activity,
                    Manifest.permission.CALL_PHONE)
            }
        }

        /**
         * Pass context and emailID as paramerter to the function which needs to be redirected
         */
        fun sendAEmail(context: Context, emailID: String) {
            // EXTRA_EMAIL takes an array of addresses. The subject and body start empty, and the
            // chooser lists every app that handles text/plain sends.
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailID))
            intent.putExtra(Intent.EXTRA_SUBJECT, "")
            intent.putExtra(Intent.EXTRA_TEXT, "")

            context.startActivity(Intent.createChooser(intent, ""))
        }

        /**
         * Pass the button so it will be disable on the screen
         */
        fun makeButtonDisable(button: Button) {
            button.isEnabled = false
            // The lower alpha is only a visual cue; isEnabled is what stops clicks.
            button.alpha = 0.4f
        }

        /**
         * Pass the button so it will be enable on the screen
         */
        fun makeButtonEnable(button: Button) {
            button.isEnabled = true
            button.alpha = 1f
        }

        /**
         * This function used to check that the device have internet connection available or not
         */
        fun isInternetAvailable(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Reports whether the active network has a cellular, Wi-Fi or Ethernet transport, not
            // whether the internet is actually reachable. Any other transport returns false.
            // Before API 23 the older NetworkInfo connected state is used instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val activeNetwork = cm.activeNetwork
                val networkCapabilities = cm.getNetworkCapabilities(activeNetwork)
                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        Log.i("Internet",
                            "NetworkCapabilities.TRANSPORT_CELLULAR")
                        return true
                    }
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        Log.i("Internet",
                            "NetworkCapabilities.TRANSPORT_WIFI")
                        return true
                    }
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        Log.i("Internet",
                            "NetworkCapabilities.TRANSPORT_ETHERNET")
                        return true
                    }
                }
            } else {
                val nwInfo = cm.activeNetworkInfo ?: return false
                return nwInfo.isConnected
            }
            return false
        }

        /***
         * This function will validate the PAN number and return true of false as an validations
         */
        fun isValidPan(pan: String): Boolean {
            // A valid PAN is ten characters: five capitals, four digits and one capital, such as
            // ABCDE1234F. find plus the equality check amounts to a whole-string match, so lower
            // case or extra characters fail.
            val VALID_PAN_REGEX = "[A-Z]{5}[0-9]{4}[A-Z]{1}";
            val regex: Pattern
            val matcher: Matcher
            var isMatched = false

            regex = Pattern.compile(VALID_PAN_REGEX)
            matcher = regex.matcher(pan)
            if (matcher.find() && matcher.group() == pan)
                isMatched = true

            return isMatched
        }

        /**
         * This function will be used to make the amount field with currency formatted
         */
        fun getFormattedAmount(stringToConvert: String?, defaultValue: String = "0"): String {
            var str: String = defaultValue
            try {
                if (stringToConvert != null && stringToConvert != "" && stringToConvert != "null")
                    str = DecimalFormat("##,##,###.##").format(stringToConvert.replace(",",
                        "").trim().toDouble())
            } catch (e: Exception) {
            }

            return str
        }

        /**
         * This function will be used to format the amount with two decimal places, rounded down
         */
        fun getFormattedAmountWithTwoDecimal(stringToConvert: String): String {
            var str: String = stringToConvert
            try {
                // RoundingMode.DOWN truncates toward zero, so 12.349 becomes 12.34 and 5 becomes
                // 5.00. Non-numeric text is returned unchanged, and separators follow the default
                // locale.
                val decimalFormat = DecimalFormat("0.00")
                decimalFormat.roundingMode = RoundingMode.DOWN
                str = decimalFormat.format(stringToConvert.toDouble())
            } catch (e: Exception) {
            }

            return str
        }

        /**
         * This function will return True if all the currently entered details (first name, middle name, last name) match with
         * the splitted name from the other api response.
         * When the middle name is blank, the first and last name are matched against a name of two words.
         */
        fun isNameMatchingCase(
            fName: String,
            mName: String,
            lName: String,
            nameFromOtherAPI: String,
        ): Boolean {
            // Splits the other name on single spaces, so a double space creates an empty word and
            // changes the count. Each entered part must appear inside some word, ignoring case,
            // not necessarily in order: AB, CD and EF match ABX CDY EFZ. Any other mix of blank
            // and filled parts, or a different word count, gives false.
            var res = false
            val splittedPANName = nameFromOtherAPI.split(" ").toTypedArray()
            try {
                if (splittedPANName.isNotEmpty()) {
                    if (!fName.isBlank() && !mName.isBlank() && !lName.isBlank() && splittedPANName.size == 3) {
                        val fNameRes = splittedPANName.toList()
                            .filter { t -> t.contains(fName, ignoreCase = true) }
                        val mNameRes = splittedPANName.toList()
                            .filter { t -> t.contains(mName, ignoreCase = true) }
                        val lNameRes = splittedPANName.toList()
                            .filter { t -> t.contains(lName, ignoreCase = true) }
                        if (fNameRes.isNotEmpty() && mNameRes.isNotEmpty() && lNameRes.isNotEmpty()) {
                            res = true
                        }
                    } else if (!fName.isBlank() && mName.isBlank() && !lName.isBlank() && splittedPANName.size == 2) {
                        val fNameRes = splittedPANName.toList()
                            .filter { t -> t.contains(fName, ignoreCase = true) }
                        val lNameRes = splittedPANName.toList()
                            .filter { t -> t.contains(lName, ignoreCase = true) }
                        if (fNameRes.isNotEmpty() && lNameRes.isNotEmpty()) {
                            res = true
                        }
                    }
                }
            } catch (ex: Exception) {
            }
            return res
        }

        fun removeCommaFromString(stringToConvert: String): String {
            var str: String = stringToConvert
            try {
                // For example, " 1,23,456 " becomes 123456. Inner spaces are kept.
                str = stringToConvert.replace(",", "").trim()
            } catch (e: Exception) {
            }
            return str
        }

        /***
         * This function will validate the Aadhar number and return true of false as an validations
         */
        fun isValidAadhar(aadhar: String): Boolean {
            // A valid Aadhaar number is twelve digits with a first digit of 2 to 9, matched as a
            // whole string. Spaced input, like the output of getFormattedAadharNum, fails.
            val AADHAR_REGEX = "[2-9]{1}[0-9]{11}"
            val regex: Pattern
            val matcher: Matcher
            var isMatched = false

            regex = Pattern.compile(AADHAR_REGEX)
            matcher = regex.matcher(aadhar)
            if (matcher.find() && matcher.group() == aadhar)
                isMatched = true

            return isMatched
        }

        /**
         * This function will convert the given double to string without any decimal place.
         * @param d double whose decimal should be removed.
         */
        fun doubleToStringNoDecimal(d: Double): String {
            // Locale.US fixes the separator as a comma. No fraction digits are kept, and the
            // default half-even rounding sends 2500.5 to 2,500 and 2501.5 to 2,502.
            val formatter: DecimalFormat = NumberFormat.getInstance(Locale.US) as DecimalFormat
            formatter.applyPattern("#,###,###,###")
            return formatter.format(d)
        }

        /**
         * @return string of current date.
         */
        fun getCurrentDate(): String  {
            val currentDateTime: Date = Calendar.getInstance().getTime()
            // Uses the device's default locale and time zone.
            var dateformatter: DateFormat=SimpleDateFormat("dd/MM/yyyy");
            var currrent_date = dateformatter.format(currentDateTime);
            return currrent_date;
        }

        /**
         * @return exchange dateToConvert with the inputDateFormat to outputDateFormat.
         * @param dateToConvert date string to be converted
         * @param inputDateFormat input date format
         * @param outputDateFormat output date format
         */
        fun convertDateFormat(dateToConvert:String, inputDateFormat:String, outputDateFormat:String): String {
            // The variable names are crossed: outputFormat holds inputDateFormat and parses, while
            // inputFormat holds outputDateFormat and formats. The text is therefore read with
            // inputDateFormat and written with outputDateFormat. Text that cannot be parsed comes
            // back unchanged.
            var inputFormat: DateFormat = SimpleDateFormat(outputDateFormat)
            var outputFormat: DateFormat = SimpleDateFormat(inputDateFormat)
            var date: Date? = null
            try {
                date = outputFormat.parse(dateToConvert)
            } catch (e: ParseException) {
                Log.d("Utility", "Utility Exception")
            }
            val finalDate: String = if (date != null) inputFormat.format(date) else dateToConvert

            return finalDate
        
        }

        /**
         * This function will format the date as d'st' MMMM yyyy, with the st, nd, rd or th suffix on the basis of the day.
         */
        fun getFormattedDateForNotifications(date: Date?): String {
            // Days 11 to 18 always take th; otherwise the last digit picks the suffix. So 1, 21
            // and 31 take st, 22 takes nd, and 13 takes th. The suffix is a quoted literal in the
            // pattern, and month names follow the default locale.
            val calendar = Calendar.getInstance()
            calendar.time = date
            val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
            return if (day in 11..18) SimpleDateFormat("d'th' MMMM yyyy").format(date) else {
                when (day % 10) {
                    1 -> SimpleDateFormat("d'st' MMMM yyyy").format(date)
                    2 -> SimpleDateFormat("d'nd' MMMM yyyy").format(date)
                    3 -> SimpleDateFormat("d'rd' MMMM yyyy").format(date)
                    else -> SimpleDateFormat("d'th' MMMM yyyy").format(date)
                }
            }
        }

        /**
         * Call this function to hide the SoftKeyBoard from the screen.
         */
        fun hideSoftKeyBoard(context: Context, view: View) {
            // Uses the view's window token, so the view must be attached to a window. Failures are
            // only logged.
            try {
                val imm: InputMethodManager =
                    context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            } catch (ex: Exception) {
                Log.d("Utility", "Utility Exception")
            }
        }

        /**
         * Call this function to get colored spannable string
         */
        fun getColoredSpannableString(
            str: String,
            start: Int,
            end: Int,
            color: Int,
        ): SpannableStringBuilder {
            // start and end are character indices with end exclusive, and both must lie within str
            // or setSpan throws. The exclusive-exclusive flag keeps text inserted at either edge
            // uncoloured.
            val s: Spannable
            val styledText: SpannableStringBuilder
            s = SpannableString(str)

            s.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            styledText = SpannableStringBuilder(s)
            return styledText
        }

        /**
         * Call this to get a bold and colored spannable string
         *
         * */
        fun getBoldSpannableString(
            str: String,
            start: Int,
            end: Int,
            color: Int,
        ): SpannableStringBuilder {
            // The colour is set on the SpannableString and the bold style on the builder copy,
            // both over the same range.
            val s: Spannable
            val styledText: SpannableStringBuilder
            s = SpannableString(str)

            s.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            styledText = SpannableStringBuilder(s)

            styledText.setSpan(StyleSpan(Typeface.BOLD),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return styledText
        }

        /**
         * This function will return the index from the inputString for the string which needs to find
         * In text if not found then function will return zero(0)
         * Normally use this function to give index to string of input type as EditText
         * @param inputString String in which we need to find the index of given text
         * @param whatToFind Text which we need to find in given string
         * @param startIndex Default value zero(0) from where we need to search
         */
        fun searchIndexOfItem(inputString: String, whatToFind: String, startIndex: Int = 0): Int {
            // A miss returns 0, the same as a match at the very start, so callers cannot tell the
            // two apart. The search ignores case and begins at startIndex.
            var myIndex = 0
            val index = inputString.indexOf(whatToFind, startIndex = startIndex, ignoreCase = true)
            if (index >= 0) {
                myIndex = index
            }
            return myIndex
        }

        /**
         * Implemented this function for standardise the string input
         */
        fun getCapsSentences(tagName: String): String {
            var upperCaseSentence = ""
            try {
                // Lower-cases everything, then capitalises each word's first letter, except words
                // that form a Roman numeral, which are fully upper-cased. So "policy number ii"
                // becomes "Policy Number II". Runs of spaces collapse only at the ends after trim,
                // and any exception returns the input as given.
                val lowerCaseSentence = tagName.lowercase(Locale.ROOT)
                val list = lowerCaseSentence.split(" ")
                for (i in list.indices) {
                    upperCaseSentence += if (isRoman(list[i])) {
                        "${list[i].uppercase(Locale.ROOT)} "
                    } else {
                        "${list[i].replaceFirstChar { it.titlecase(Locale.ROOT) }} "
                    }
                }
                upperCaseSentence = upperCaseSentence.trim()
            } catch (e: Exception) {
                upperCaseSentence = tagName
            }
            return upperCaseSentence
        }

        /**
         * Check if the given string is the Roman Number or not
         * @param str input String of the words from the sentence
         */
        private fun isRoman(str: String): Boolean {
            // Every part of the pattern is optional, so the empty string also matches; numerals
            // are accepted in standard order up to MMMCMXCIX.
            val pattern = Pattern.compile("M{0,3}(CM|CD|D?C{0,3})(XC|XL|L?X{0,3})(IX|IV|V?I{0,3})")
            val matcher = pattern.matcher(str.uppercase(Locale.ROOT))

            return matcher.matches()
        }

        /**
         * Return the string on the basis of unique investment option code
         * @param myContext Context in which we are executing this method
         * @param wheelOfLife Investment option code on the basis of which we need to return the string of option
         */
        fun getInvestmentOption(myContext: Context, wheelOfLife: String): String {
            // Codes match ignoring case. WL and MaturityBasedStrategy share one label, as do IS
            // and InvestorSelectableStrategy. Unknown codes are returned unchanged.
            val investmentOptionTxt = try {
                when {
                    wheelOfLife.equals("WL", true) ->
                        myContext.getString(R.string.wheel_of_life)
                    wheelOfLife.equals("MaturityBasedStrategy", true) ->
                        myContext.getString(R.string.wheel_of_life)
                    wheelOfLife.equals("InvestorSelectableStrategy", true) ->
                        myContext.getString(R.string.investor_selectable_portfolio_strategy)
                    wheelOfLife.equals("IS", true) ->
                        myContext.getString(R.string.investor_selectable_portfolio_strategy)
                    wheelOfLife.equals("AT", true) ->
                        myContext.getString(R.string.auto_transfer)
                    wheelOfLife.equals("TB", true) ->
                        myContext.getString(R.string.trigger_base)
                    wheelOfLife.equals("SO", true) ->
                        myContext.getString(R.string.systematic_switch_option)

                    else -> wheelOfLife
                }
            } catch (ex: Exception) {
                wheelOfLife
            }
            return investmentOptionTxt
        }

        /**
         * Validate eligibility for mandate
         */
        fun getIsEligibleForAutoMandate(myContext: Context, policyStatus: String): Boolean {
            var isEligible = false
            try {
                val tinyDB = TinyDB(myContext)
                // The stored value must be a JSON array. Gson turns it into a list whose items are
                // compared with policyStatus, ignoring case. A missing or malformed value leaves
                // the result false.
                val mandateEligiblePoliciesStr: String =
                    tinyDB.getString(myContext.getString(R.string.mandate_eligible_policies))
                val arrayOfActivePolicy = Gson().fromJson(mandateEligiblePoliciesStr,
                    ArrayList::class.java) as? ArrayList<String>
                if (arrayOfActivePolicy != null && arrayOfActivePolicy.isNotEmpty()) {
                    isEligible =
                        arrayOfActivePolicy.any { it.toString().equals(policyStatus, ignoreCase = true) }
                }
            } catch (ex: java.lang.Exception)
            {

            }
            return isEligible
        }

        /**
         * This function is used to format the aadhaar number after every 4 digits with space
         * @param aadharNumber UID to be formatted
         */
        fun getFormattedAadharNum(aadharNumber: String?): String{
            // Only inputs of 11 or more characters are spaced, with a space after every fourth
            // character. So 234567890123 becomes 2345 6789 0123 once the trailing space is
            // trimmed. Shorter input is returned trimmed, and null or blank input gives an empty
            // string.
            var formattedAadhaarNum=""
            if(aadharNumber!=null && aadharNumber.isNotBlank()){
                var tempNum=aadharNumber
                if(tempNum.length>=11) {
                    for (i in tempNum.indices) {
                        if ((i + 1) % 4 == 0) {
                            formattedAadhaarNum=formattedAadhaarNum+aadharNumber[i]+" "
                        }
                        else{
                            formattedAadhaarNum=formattedAadhaarNum+aadharNumber[i]
                        }
                    }
                    tempNum=formattedAadhaarNum
                }
                formattedAadhaarNum=tempNum.trim()
            }
            return formattedAadhaarNum
        }

        /**
         * fetch the active policies status from local db
         * We can say these policies are valid Active policies
         */
        fun getActivePolicyStatus(myContext: Context): ArrayList<String> {
            // Entries are lower-cased and trimmed to match the comparison in
            // isThereEligiblePolicy. A missing or malformed stored value yields an empty list, and
            // a failure partway through keeps the entries already added.
            val activeStatusList = arrayListOf<String>()
            try {
                val tinyDB = TinyDB(myContext)
                val arrayOfActivePolicy =
                    JSONArray(tinyDB.getString(myContext.getString(R.string.active_policies_status)))
                for (i in 0 until arrayOfActivePolicy.length()) {
                    activeStatusList.add(arrayOfActivePolicy.getString(i).toLowerCase().trim())
                }
            } catch (ex: java.lang.Exception) {
            }
            return activeStatusList
        }

        /**
         * check if the policy is eligible for bonus statement
         * return true or false on the bases of validation
         */
        fun isEligibleForBonusStatement(currentProdCode: String, myContext: Context): Boolean {
            // An empty product list, whether it is stored empty or cannot be read, means not
            // eligible.
            var isEligible = false
            try {
                val bonusEligibleProdCodeList: ArrayList<String> = getEligibleBonusStatementProducts(myContext)
                if (bonusEligibleProdCodeList.isNotEmpty()) {
                    isEligible =
                        bonusEligibleProdCodeList.any { it.equals(currentProdCode, ignoreCase = true) }
                }
            } catch (ex: java.lang.Exception) {
            }
            return isEligible
        }

        /**
         * Parses like getActivePolicyStatus but keeps the case, since the caller compares ignoring
         * case.
         */
        private fun getEligibleBonusStatementProducts(myContext: Context): ArrayList<String> {
            val activeStatusList = arrayListOf<String>()
            try {
                val tinyDB = TinyDB(myContext)
                val arrayOfActivePolicy =
                    JSONArray(tinyDB.getString(myContext.getString(R.string.bonus_statement_products_list)))
                for (i in 0 until arrayOfActivePolicy.length()) {
                    activeStatusList.add(arrayOfActivePolicy.getString(i).trim())
                }
            } catch (ex: java.lang.Exception) {
            }
            return activeStatusList
        }

        /**
         * a function to return the HMS eligible rider cover codes in arraylist of string
         * the cover codes are fetched from the local db
         */
        fun getHMSRidersCode(myContext: Context): ArrayList<String> {
            // Items are trimmed and kept in stored order; any read or parse failure returns what
            // was collected up to that point.
            val riderCodeList = arrayListOf<String>()
            try {
                val tinyDB = TinyDB(myContext)
                val arrayOfActivePolicy =
                    JSONArray(tinyDB.getString(myContext.getString(R.string.hms_rider_codes)))
                for (i in 0 until arrayOfActivePolicy.length()) {
                    riderCodeList.add(arrayOfActivePolicy.getString(i).trim())
                }
            } catch (ex: java.lang.Exception) {
            }
            return riderCodeList
        }

        /**
         * Get Masked Account Num
         */
        fun getMaskedAccountNum(accountNumber: String): String {
            // Input longer than five characters has all but the last four characters replaced with
            // x, so 123456789 becomes xxxxx6789. Input of five or fewer characters is returned
            // trimmed, and blank input gives an empty string.
            var str = ""
            try {
                if (!accountNumber.isBlank()) {
                    str = if (accountNumber.length > 5) {
                        val last4Digits = accountNumber.takeLast(4)
                        val maskedLength = accountNumber.take(accountNumber.length - 4).length
                        var maskedString = ""
                        for (i in 0 until maskedLength) {
                            maskedString += "x"
                        }
                        var finalString = "${maskedString}$last4Digits"
                        var tempNum = ""
                        for (i in finalString.indices) {
                            if ((i + 1) % 4 == 0) {
                                tempNum = tempNum + finalString[i]
                            } else {
                                tempNum = tempNum + finalString[i]
                            }
                        }
                        finalString = tempNum
                        "${finalString}".trim()

                    } else {
                        "${accountNumber}".trim()
                    }
                }
            } catch (exception: Exception) {
                str = accountNumber
            }
            return str

        }

        /**
         * This function will be used to save the PDF from the base64
         * in the SDCard
         */
        fun getFileFromBase64AndSaveInSDCard(
            base64: String?,
            filename: String,
            extension: String,
            path: String,
            context: Context
        ): GetFilePathAndStatus {
            // Decodes the Base64 text and overwrites the target file, because the stream opens
            // with append set to false. filePath is filled on failure too, so callers must check
            // filStatus before using it.
            val returnValue = GetFilePathAndStatus()
            try {
                Log.v("tag", "PDF down method")
                val bytes: ByteArray
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    java.util.Base64.getDecoder().decode(base64)
                    bytes = Base64.decode(base64, Base64.DEFAULT)
                } else {
                    bytes = Base64.decode(base64, Base64.DEFAULT)
                }
                Base64.decode(base64, Base64.DEFAULT)
                // getReportPath also creates the target folder, which must exist before
                // FileOutputStream can open the file.
                val os = FileOutputStream(
                    getReportPath(
                        filename,
                        extension,
                        path,
                        context
                    ), false
                )
                os.write(bytes)
                os.flush()
                os.close()
                returnValue.filStatus = true
                returnValue.filePath = getReportPath(filename, extension, path, context)
            } catch (e: Exception) {
                Log.v("tag", e.message.toString())
                returnValue.filStatus = false
                returnValue.filePath = getReportPath(filename, extension, path, context)
            }
            return returnValue
        }

        /**
         * From API 30, files go to a named folder in the public Downloads directory. Earlier
         * versions use the app-specific Downloads directory, where foldername has no effect.
         * Returns folder/filename.extension without checking whether the file exists.
         */
        fun getReportPath(filename:String, extension:String, foldername:String, context: Context):String {
            val path: File
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            path= File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), foldername)
        } else {
            path= context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS.toString())!!
        }

            if (!path.exists()) {
            val wasSuccessful: Boolean = path.mkdirs()
        }
        return path.absolutePath+"/"+filename+"."+extension
        }



        /**
         * Resolved once, when the companion object is initialised, and used only by the pre-Q
         * branch of copyFileToDownloads.
         */
        private val DOWNLOAD_DIR = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        )

        /**
         * On API 29 and later, a new Downloads entry is inserted through MediaStore with the given
         * display name, or Statement when blank. Below that, a FileProvider URI is built for a
         * file of that name in public Downloads, which needs a provider with the package name plus
         * .provider as its authority. The bytes are then copied in 1 KB chunks. Returns null when
         * the insert fails.
         */
        @Throws(IOException::class)
        fun copyFileToDownloads(
            context: Context, downloadedFile: File,
            fileName: String? = null
        ): Uri? {
            val resolver = context.contentResolver
            var uri: Uri? = null

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentValues = ContentValues().apply {
                    put(
                        MediaStore.MediaColumns.DISPLAY_NAME,
                        if (fileName.isNullOrBlank()) "Statement" else fileName
                    )
                    put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                    put(MediaStore.MediaColumns.SIZE, "100")
                }

                uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)

            } else {
                // Building the uri from the canonical path
                uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".provider",
                    File(DOWNLOAD_DIR, if (fileName.isNullOrBlank()) "Statement" else fileName)
                )
            }
            uri?.let {
                // use closes the output stream afterwards. A null stream turns every write into a
                // no-op, leaving the entry empty.
                resolver.openOutputStream(it).use { outputStream ->
                    // Copying bytes
                    val BUFFER_SIZE = 1024
                    val buffer = ByteArray(BUFFER_SIZE)
                    val bis = BufferedInputStream(FileInputStream(downloadedFile.absoluteFile))
                    var bytes = bis.read(buffer, 0, BUFFER_SIZE)
                    while (bytes != -1) {
                        outputStream?.write(buffer, 0, bytes)
                        bytes = bis.read(buffer, 0, BUFFER_SIZE)
                    }
                    outputStream?.flush()
                    bis.close()
                }
            }

            return uri

        }


        /**
         * Returns the sub folder inside the app folder of the downloads directory
         */
        private fun getPathOfFolder(folderName: String, context: Context): File {
            // Whichever branch runs, the returned folder is built under the app folder inside the
            // public Downloads directory. mkdir creates only the last level, so that parent must
            // already exist for the sub-folder to appear.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(),
                    "Northwind Insurance").mkdir()
            } else {
                File(context.getExternalFilesDirs(Environment.DIRECTORY_DOWNLOADS).toString(),
                    "Northwind Insurance").mkdir()
            }

            val original =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/Northwind Insurance"
            val folder = File(original, folderName)

            folder.mkdir()
            return folder
        }

        /**
         * This function will return the country code or name from the LOV data with the country code or name pass
         * @param countryInput Input country code or name for which we need to return the result.
         * @param requiredCountryCode Indicate whether we need the country code or not.
         */
        fun getCountryData(
            countryInput: String,
            requiredCountryCode: Boolean,
            countryList: ArrayList<MulLovObj>,
        ): String {
            // With requiredCountryCode true, countryInput is matched against each entry's value
            // and the key is returned; with false it is matched against the key and the value is
            // returned. Matching trims the input and ignores case, and the first match wins. No
            // match gives an empty string, while an empty list returns the input unchanged.
            var finalCountryNameForCode = countryInput
            try {
                if (countryList.isNotEmpty()) {
                    val result = if (requiredCountryCode) {
                        countryList.filter {
                            it.value.toString().equals(countryInput.trim(), ignoreCase = true)
                        }
                    } else {
                        countryList.filter {
                            it.key.toString().equals(countryInput.trim(), ignoreCase = true)
                        }
                    }
                    finalCountryNameForCode = if (result.isNotEmpty()) {
                        if (requiredCountryCode) {
                            result[0].key!!
                        } else {
                            result[0].value!!
                        }
                    } else {
                        ""
                    }
                }
            } catch (e: Exception) {
            }
            return finalCountryNameForCode
        }

        fun stringGen(): String {
            // Produces 32 lower-case hexadecimal characters.
            return UUID.randomUUID().toString().replace("-", "") // to remove "-"
        }


        /**
         * ENCRYPT takes UTF-8 text and returns Base64 ciphertext; DECRYPT takes Base64 and returns
         * UTF-8 text. Both use AES in CBC mode with PKCS5 padding, with a 32-byte key and 16-byte
         * IV derived by getKeyAndIV. Any other action leaves the result null, so the final !!
         * throws.
         */
        fun encryptOrDecrypt(
            cipherText: String, secret: String,
            channel: String?, action: String?,
        ): String {

            // Sets a process-wide security property before any Cipher is created here, allowing
            // 256-bit keys on runtimes that honour it.
            Security.setProperty("crypto.policy", "unlimited")

            var byteCipherData: ByteArray? = null
            if (action != null && action.equals("ENCRYPT", true)) {
                byteCipherData = cipherText.toByteArray(StandardCharsets.UTF_8)
            } else if (action != null && action.equals("DECRYPT", true)) {
                byteCipherData = java.util.Base64.getDecoder().decode(cipherText)
            }


            // byteEncKey is passed as getKeyAndIV's salt argument, of which only the first 8 bytes
            // are read. For channels other than WEB, secret must therefore be at least 8 bytes
            // long.
            var byteEncKey = secret.toByteArray(Charsets.UTF_8)
            if (channel != null && channel.equals("WEB", true))
                // For WEB the 8 salt bytes come from positions 8 to 15 of the input data, so that
                // data must be at least 16 bytes long.
                byteEncKey = Arrays.copyOfRange(byteCipherData!!, 8, 16)


            // The secret bytes act as the password argument of getKeyAndIV, hashed into every
            // round.
            val byteSalt = secret.toByteArray(StandardCharsets.UTF_8)
            val keyAndIV =
                getKeyAndIV(32, 16, byteEncKey, byteSalt)

            val key = SecretKeySpec(keyAndIV[0], ALGO)

            val iv = IvParameterSpec(keyAndIV[1])


            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

            var finalResponse: String? = null
            if (action != null && action.equals("ENCRYPT", true)) {
                cipher.init(Cipher.ENCRYPT_MODE, key, iv)
                val bEncrypted: ByteArray = cipher.doFinal(byteCipherData)
                val eBytes: ByteArray = java.util.Base64.getEncoder().encode(bEncrypted)
                finalResponse = String(eBytes, StandardCharsets.UTF_8)
            } else if (action != null && action.equals("DECRYPT", true)) {
                cipher.init(Cipher.DECRYPT_MODE, key, iv)
                val bEncrypted1 = cipher.doFinal(byteCipherData)
                finalResponse = String(bEncrypted1, StandardCharsets.UTF_8)
            }

            return finalResponse!!
        }

        @Throws(Exception::class)
        private fun generateKey(secret: String): Key {
            // secret must be Base64 text whose decoded length suits AES (16, 24 or 32 bytes), or
            // Cipher.init rejects the key.
            val decodedValue = java.util.Base64.getDecoder().decode(secret.toByteArray(Charsets.UTF_8))
            return SecretKeySpec(decodedValue, ALGO)
        }

        @Throws(
            Exception::class
        )
        fun encrypt(Data: String, secret: String?): String? {
            val key: Key = generateKey(secret!!)
            // The bare AES transformation leaves the mode and padding to the provider's default
            // and uses no IV, so decrypt must use the same transformation and key.
            val c = Cipher.getInstance(ALGO)
            c.init(Cipher.ENCRYPT_MODE, key)
            val encVal = c.doFinal(Data.toByteArray(Charsets.UTF_8))
            return java.util.Base64.getEncoder().encodeToString(encVal)
        }

        fun decodeKey(str:String):String {
              // Converts Base64 text back to a UTF-8 string; invalid Base64 makes the decoder
              // throw IllegalArgumentException.
              val decodedKey: ByteArray = java.util.Base64.getDecoder().decode(str.toByteArray(Charsets.UTF_8))
            val byteStr: String = String(decodedKey, Charsets.UTF_8)
        return byteStr
        }

        fun encodeKey(str: String):String {
        // The reverse of decodeKey, so decodeKey(encodeKey(s)) returns s.
        val encodedValue: ByteArray = java.util.Base64.getEncoder().encode(str.toByteArray(Charsets.UTF_8))
        var asString: String? = null
            asString = String(encodedValue, Charsets.UTF_8)
        return asString!!
        }

        fun decrypt(strToDecrypt: String?, secret: String?): String? {
            // Any failure is printed and becomes null. That covers a null secret or input, a wrong
            // key and bad padding.
            return try {
                val key: Key = generateKey(secret!!)
                val c = Cipher.getInstance(ALGO)
                c.init(Cipher.DECRYPT_MODE, key)
                val decodedValue = java.util.Base64.getDecoder().decode(strToDecrypt)
                val decValue = c.doFinal(decodedValue)
                val decryptedValue = String(decValue, Charsets.UTF_8)
                decryptedValue
            } catch (e: Exception) {
                println("Error while decrypting:  $e")
                null
            }
        }

        /**
         * Fills the key and IV with chained MD5. Each 16-byte round hashes the previous round's
         * digest (none in the first round), then the password, then the first 8 salt bytes. For 32
         * + 16 bytes this takes three rounds: bytes 0 to 31 become the key and 32 to 47 the IV.
         * The buffer is zeroed only after both copies are taken, so the returned arrays keep their
         * values.
         */
        @Throws(NoSuchAlgorithmException::class)
        private fun getKeyAndIV(keyLength: Int, ivLength: Int, salt: ByteArray?, password: ByteArray?): Array<ByteArray?> {
            val md = MessageDigest.getInstance("MD5")
            val digestLen = md.digestLength // 16 for MD5
            val totalLen = keyLength + ivLength
            // Rounds totalLen up to a whole number of digests: (48 + 15) / 16 * 16 = 48.
            val result = ByteArray((totalLen + digestLen - 1) / digestLen * digestLen) // size the array
            val keyAndIv = arrayOfNulls<ByteArray>(2) // the arrays to return
            try {
                md.reset()
                var offset = 0
                while (offset < totalLen) {
                    if (offset > 0) {
                        // add previous digest if any
                        md.update(result, offset - digestLen, digestLen)
                    }
                    md.update(password!!)
                    if (salt != null) {
                        // salt must hold at least 8 bytes, or this update throws.
                        md.update(salt, 0, 8)
                    }
                    md.digest(result, offset, digestLen)
                    offset += digestLen
                }
                // we provide the first 32 bytes as key
                keyAndIv[0] = Arrays.copyOfRange(result, 0, keyLength)

                // next optional 16 bytes as IV
                if (ivLength > 0) {
                    keyAndIv[1] = Arrays.copyOfRange(result, keyLength, totalLen)
                }
            } catch (kidney: DigestException) {
                // A DigestException is rethrown unchecked, so callers only have to declare
                // NoSuchAlgorithmException.
                throw java.lang.RuntimeException(kidney)
            } finally {
                Arrays.fill(
                    result, 0.toByte()
                )
            } // zero possible leftovers in memory
            return keyAndIv
        }

        fun performDownloadFileAction(
            pdfDataList: List<PDFDataList>? =  null,
            pdfData: String? = null,
            doOpenFile: Boolean?=true,
            context: Context,
        ) {
            // A non-empty list takes precedence over pdfData. Each entry is saved under its
            // receipt name, and the !! requires both fields. A single pdfData gets a random
            // six-character file name. Every successful save triggers savePdf's viewer launch and
            // notification, so a list of three can open the viewer three times.
            if (pdfDataList != null && pdfDataList.isNotEmpty()) {
                for (pdfEntry in pdfDataList) {
                    savePdf(pdfEntry.pdfdata!!, pdfEntry.receipt!!, "pdf", context)

                }
            } else if (pdfData != null && !pdfData.isBlank()) {
                savePdf(pdfData, Utility.getRandomString(6), "pdf",context)

            }
        }

        private fun savePdf(
            base64Str: String,
            filename: String,
            ext: String,
            context: Context,
            isEmailAction: Boolean? = false
        ) {
            // The folder name comes from a string resource. Only a successful write that returns a
            // path opens the viewer, posts the notification and records the path in
            // FILE_PATH_TO_DOWNLOAD. The context must be a MainActivity for the two calls that
            // follow.
            val fileFolderPath = context.getString(R.string.doc_location)
            val fileStatus = Utility.getFileFromBase64AndSaveInSDCard(
                base64Str,
                filename,
                ext,
                fileFolderPath,
                context
            )
            if (fileStatus.filStatus == true && !TextUtils.isEmpty(fileStatus.filePath)
            ) {
                val filePath = fileStatus.filePath!!
                Utility.openPDF(context)
                Utility.showDownloadNotification(filePath, context)
                AppConstants.Constants.FILE_PATH_TO_DOWNLOAD = filePath
            }
        }

        private fun showEmailAlert(desc: String, srNo: String? = null, context: Context,
                                   isEmailAction: Boolean? = false) {

            // When a number is given, appends the service request number after a blank line. The
            // text is shown through DialogUtility's success dialog, whose callbacks do nothing.
            var finalMsg = SpannableStringBuilder()
            finalMsg.append(desc)
            if (srNo != null && !srNo.isBlank()) {
                finalMsg.append("\n\n")
                finalMsg.append("Sr No.: $srNo")
                finalMsg.setSpan(StyleSpan(Typeface.BOLD), 0, (7 + srNo.length) , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val dialogUtility = DialogUtility()
            dialogUtility.showSuccessAlertDialog(context, context.getString(R.string.success),
                finalMsg.toString(),
                context.resources.getString(R.string.ok),
                object : OnDialogOptionSelected {
                    override fun onYes() {
                    }

                    override fun onNo() {
                    }
                }
            )
        }

        fun openPDF(context: Context?) {
            // The cast requires a MainActivity; any other context, or null, throws at the cast.
            val mainActivity = context as MainActivity
            val intent = Intent(mainActivity, ViewPDFActivity::class.java)
            mainActivity.startActivity(intent)
        }

        // shows download notification
        private fun showDownloadNotification(filePath:String, context: Context?) {
            // Also requires a MainActivity context. Creating a channel that already exists changes
            // nothing, so repeated calls keep a single channel.
            val intent =  context as MainActivity
            val notificationManager = intent.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // A fixed id of 0 means each download notification replaces the previous one.
            val notificationId = 0

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                val channelId = "LA_ANDROID"
                val channel = NotificationChannel(
                    channelId,
                    "LIFE_ASSIST",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                channel.description = "LA_ANDROID_PS"
                notificationManager.createNotificationChannel(channel)
            }

            val builder = NotificationCompat.Builder(context, "LA_ANDROID")
                .setSmallIcon(R.drawable.ic_downlaod_blue)
                .setContentTitle("File Successfully Downloaded")
                .setContentText("Location: $filePath")
                .setStyle(NotificationCompat.BigTextStyle()
                    .bigText("Location: $filePath"))
                .setAutoCancel(true)

            // Tapping opens the PDF viewer. FLAG_IMMUTABLE is set because newer Android versions
            // require every PendingIntent to declare whether it is mutable.
            builder.setContentIntent(PendingIntent.getActivity(
                context, 0, Intent(context, ViewPDFActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            ))

            notificationManager.notify(notificationId, builder.build())
        }

        /**
         * This function will be used to compare the existing name with the name returned by the Penny Drop API
         */
        fun nameMatchingAlgorithm(existingName: String, pennyDropName: String): Boolean {
            var result = false
            try {
                // Compares whole strings, ignoring case only, so an extra space or a missing
                // middle name makes the result false.
                result = existingName.equals(pennyDropName, ignoreCase = true)
            } catch (e: Exception) {
                result = false
            }
            return result
        }

        /**
         *  Returns the UL/ULIP active policies for which no payment entry is present,
         *  only when the payments list is not empty.
         */
        fun getTopUpEligiblePoliciesList(context: Context): ArrayList<String> {
            // Returns an empty list when the payments list is missing or empty. Otherwise it lists
            // each active UL or ULIP policy whose policy_ref matches no payment entry's policy_no,
            // ignoring case. A null policy_ref on such a policy throws, and the catch returns what
            // was collected so far.
            val topUpEligiblePolicies = arrayListOf<String>()
            try {
                val tinyDB = TinyDB(context)
                val paymentList = tinyDB.getPolicyForPaymentsList() as MutableList<PaymentDetails>?
                if (paymentList != null && paymentList.isNotEmpty()) {
                    val topUpEligibleFromAllPolList = tinyDB.getActivePolicyList().filter {
                        it.product_type.equals(
                            "UL",
                            ignoreCase = true
                        ) || it.product_type.equals("ULIP", ignoreCase = true)
                    }

                    if (topUpEligibleFromAllPolList.isNotEmpty()) {
                        for (item in topUpEligibleFromAllPolList) {
                            val mTempList = paymentList.filter {
                                it.policy_no.equals(
                                    item.policy_ref,
                                    ignoreCase = true
                                )
                            }
                            if (mTempList.isEmpty()) {
                                topUpEligiblePolicies.add(item.policy_ref!!)
                            }
                        }
                    }
                }
            } catch (ex: Exception) {

            }
            return topUpEligiblePolicies
        }

        /**
         * This function will be used to generate the file name
         */
        fun generateFileName(): String {
            // Yields IMG_ followed by the yyyyMMdd_HHmmss time and _.jpg, so two calls within the
            // same second give the same name.
            val timeStamp: String =
                SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            return "IMG_$timeStamp" + "_.jpg"
        }

        /**
         *  Checks whether the cover codes of the policies match the HMS cover codes from firebase remote config
         */
        fun isHMSEligibleCoverCode(myContext: Context, policiesList: ArrayList<PolicyDetails>): Boolean {
            // fetchAndActivate completes later, so getString below reads the values already
            // active: the defaults from remote_config_defaults or an earlier activation, not this
            // fetch. The flag must be a JSON array of strings, compared with == against each
            // policy's comma-separated cover codes, so numeric JSON entries never match. A null
            // hms_cover_code on any policy, or an unreadable flag, leaves the result false.
            var isHMSEligible = false
            lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
            try {
                mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                // Allows a new fetch at most every 10 seconds.
                val configSettings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(10)
                    .build()
                mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
                mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

                // fetch firebase flag
                mFirebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener(myContext as MainActivity) { task ->
                        if (task.isSuccessful) {
                        }
                    }
            } catch (e: Exception) {
                Log.d("InsuranceProfile", "InsuranceProfile Exception")
            }

            // get firebase flag value
            try {
                val flagValue = mFirebaseRemoteConfig.getString("hms_product_cover_code")
                val arrayOfActivePolicy = JSONArray(flagValue)
                var coverCodes = arrayListOf<String>()
                for (item in policiesList) {
                    coverCodes.addAll(item.hms_cover_code!!.split(",").map { it -> it.trim() })
                }

                for (j in 0 until arrayOfActivePolicy.length()) {
                    for (i in coverCodes.indices) {
                        if (arrayOfActivePolicy.get(j) == coverCodes[i]) isHMSEligible = true
                    }
                }
            } catch (e: Exception) {

            }
            return isHMSEligible
        }

        /**
         * This function will match the entered amount and the eligible loan amount and validate the users inputs against it.
         * @param eligibleLoanAmount The eligible loan amount.
         * @param loanAmount The amount entered by user.
         */
        fun validateLoanAmount(eligibleLoanAmount: Double, loanAmount: Double): Boolean {
            // True only when both amounts are positive, the loan is at least 100, it does not
            // exceed the eligible amount, and its whole-number part is a multiple of 100. With
            // 5000 eligible, 2500.75 passes because 2500 divides by 100, while 2550 fails the
            // multiple rule and 50 fails the minimum.
            var res = false
            if (eligibleLoanAmount > 0 && loanAmount > 0) {
                val hundredDivisor = (loanAmount.toInt() % 100.0) == 0.0
                val eligibleAmtIsGreat = eligibleLoanAmount < loanAmount
                res = if (loanAmount < 100 || eligibleAmtIsGreat) {
                    false
                } else if (!hundredDivisor) {
                    false
                } else
                    true
            }
            return res
        }

        /**
         * Attach with addTextChangedListener to re-check the field on every change. An empty field
         * gets the same error text as validateTexInputEditText and takes focus, and any text
         * clears the error.
         */
        class ValidateTieTxtWatcher( val mTie : TextInputEditText,  val mTil: TextInputLayout): TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (mTie.text.toString().isEmpty())
                {
                    mTil.error ="Field can't be empty"
                    mTil.requestFocus()

                } else
                {
                    mTil.error = null
                }
            }

            override fun afterTextChanged(s: Editable) {}
        }

        /**
         * Keeps the drop-down open around every edit and flags an empty selection like
         * validateDropDown. requestFocus and showDropDown run on every keystroke.
         */
        class ValidateActTxtWatcher( val mAct : AutoCompleteTextView,  val mTil: TextInputLayout): TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                mAct.showDropDown()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mAct.requestFocus()
                mAct.showDropDown()
                if (mAct.text.toString().isEmpty())
                {
                    mTil.error ="Please select an item"
                    mTil.requestFocus()

                } else
                {
                    mTil.error = null
                }
            }

            override fun afterTextChanged(s: Editable) {
                mAct.showDropDown()
            }
        }


    }

    /**
     * Builds the list of days a mandate can be set to, as strings from 1 up to a limit computed
     * from dueDate, the frequency type and whether the mandate falls in the same month.
     */
    object MandateDateRange {
        fun getDateRange(mContext: Context, isSameMonth: Boolean, type: String, dueDate: Int): List<String> {
            val mandateDueDates = mutableListOf<String>()
            // Same-month limits are capped at 28.
            val loopLimit = 28
            // For the same month, monthly mandates allow dueDate + 10, capped at 28: dueDate 5
            // gives 1 to 15 and dueDate 20 gives 1 to 28. Other types get 1 to 28. For a different
            // month the limit is ten days before dueDate, so dueDate 25 gives 1 to 15, and a
            // dueDate of 10 or less gives no days.
            var newLimit = when (isSameMonth) {
                true -> {
                    // if monthly then add 10 else continue
                    if (type == mContext.getString(R.string.monthly)) {
                        val dateLimitIfItGoesOverNextMonth = dueDate + 10
                        if (dateLimitIfItGoesOverNextMonth < loopLimit) {
                            dateLimitIfItGoesOverNextMonth
                        } else {
                            loopLimit
                        }
                    } else {
                        loopLimit
                    }
                }
                false -> {
                    when (dueDate) {
                        in 1..10 -> {
                            0
                        }
                        else -> {
                            dueDate - 10
                        }
                    }
                }
            }
            // A limit below 1 yields an empty list.
            if (1 <= newLimit) {
                for (i in 1..newLimit) {
                    mandateDueDates.add(i.toString())
                }
            }
            return mandateDueDates
        }
    }


}
