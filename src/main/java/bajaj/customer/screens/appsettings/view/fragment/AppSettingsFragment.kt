/*
 * Runs the app settings screen: a biometric login switch, a notification switch and a
 * change-password link. Toggling the biometric switch checks device support, shows a
 * BiometricPrompt and, on success, sends an enable or disable request through LoginService on the
 * IO dispatcher. A 200/Success reply then stores or clears the biometric flags in TinyDB. Every
 * failure path sets stopSwitchFunction before flipping the switch back, so the resulting
 * checked-change callback is skipped instead of starting another check. binding and myContext are
 * set in onCreateView and must exist before onActivityCreated or any handler runs.
 */
package bajaj.customer.screens.appsettings.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.appsettings.viewmodel.AppSettingsViewModel
import bajaj.customer.screens.databinding.FragmentAppSettingsBinding
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants

import java.security.SecureRandom
import java.util.Random
import java.util.concurrent.Executor

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import api_calls.LoginService

import models.CommonGenericRes

import pojo.LoginBasicReq

/**
 * The fragment is its own click and checked-change listener, so each handler dispatches on the
 * view id.
 */
class AppSettingsFragment : Fragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private lateinit var binding: FragmentAppSettingsBinding
    private lateinit var viewModel: AppSettingsViewModel

    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    private lateinit var executor: Executor
    /**
     * Holds "enable" or "disable" for the service call; getBiometricAccess recomputes it from the
     * switch just before sending.
     */
    var statusRequest = "disable"
    // Set before a programmatic toggle of swCustomPwd so the next checked-change callback is skipped
    var stopSwitchFunction = false

    /**
     * Set in onCreateView and cast to MainActivity to show or hide the progress indicator.
     */
    lateinit var myContext: Context

    companion object {
        fun newInstance(): AppSettingsFragment {
            return AppSettingsFragment()
        }

        /**
         * 62 symbols: 10 digits, 26 lowercase and 26 uppercase letters.
         */
        private const val ALLOWED_CHARACTERS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAppSettingsBinding.inflate(inflater, container, false)
        myContext = requireContext()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(AppSettingsViewModel::class.java)
        val db = TinyDB(context)
        val isBiometricEnabled = db.getBoolean(getString(R.string.is_biometric_enabled))
        // The switch starts checked only when the stored flag is true and the stored user id
        // equals one of the three current identifiers in Constants; any other stored id leaves it
        // at its layout default.
        if (isBiometricEnabled &&
            (db.getString(getString(R.string.biometric_user_id)).equals(Constants.MOBILE_NO)
                    || db.getString(getString(R.string.biometric_user_id)).equals(Constants.EMAIL_ID)
                    || db.getString(getString(R.string.biometric_user_id)).equals(Constants.USER_ID)
                    )
        ) {
            binding.swCustomPwd.isChecked = true
        }
        val allowNotificationFlag = db.getString(getString(R.string.allow_notifications))
        Log.d("allowNotFlag:", allowNotificationFlag.toString())
        // loadingAction and the line above run before the listeners are attached below, so
        // restoring saved state triggers neither a biometric check nor a notification dialog.
        loadingAction(allowNotificationFlag)
        binding.tvChangePwd.setOnClickListener(this)
        binding.swCustomPwd.setOnCheckedChangeListener(this)
        binding.swNotification.setOnCheckedChangeListener(this)
    }

    /**
     * "T" and an empty string both check the switch and "F" unchecks it; null or any other value
     * leaves it unchanged.
     */
    private fun loadingAction(allowNotificationFlag: String?) {
        try {
            if (allowNotificationFlag != null) {
                when (allowNotificationFlag) {
                    "T" -> {
                        binding.swNotification.isChecked = true
                    }
                    "F" -> {
                        binding.swNotification.isChecked = false
                    }
                    "" -> {
                        binding.swNotification.isChecked = true
                    }
                }
            }
        } catch (ex: Exception) {
            Log.d("AppSettingsFragment", "App Settings Exception")
        }
    }

    /**
     * Acts on canAuthenticate(): the three error results flip the switch back, and success opens
     * the prompt. Any other result matches no branch, so the switch keeps its new state with no
     * feedback.
     */
    private fun isSupportFingerPrint() {
        val biometricManager = BiometricManager.from(requireContext())
        when (biometricManager.canAuthenticate()) {
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                // Setting the flag first makes onCheckedChanged consume it instead of running this
                // check again for the programmatic flip.
                stopSwitchFunction = true
                binding.swCustomPwd.isChecked = !binding.swCustomPwd.isChecked
                Log.e("MY_APP_TAG", "Biometric features are currently unavailable.")
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                stopSwitchFunction = true
                binding.swCustomPwd.isChecked = !binding.swCustomPwd.isChecked
                Log.e("MY_APP_TAG", "The user hasn't associated " + "any biometric credentials with their account.")
            }
            BiometricManager.BIOMETRIC_SUCCESS -> {
                Log.d("MY_APP_TAG", "App can authenticate using biometrics.")
                // showBiometricDialog must run first because it creates the lateinit
                // biometricPrompt and promptInfo used on the next line; a new prompt is built on
                // every call.
                showBiometricDialog()
                biometricPrompt.authenticate(promptInfo)
            }
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                stopSwitchFunction = true
                binding.swCustomPwd.isChecked = !binding.swCustomPwd.isChecked
                Log.e("MY_APP_TAG", "No biometric features available on " + "this device.")
            }
        }
    }

    private fun showBiometricDialog() {
        executor = ContextCompat.getMainExecutor(requireContext())
        // The main executor delivers every callback on the main thread, where they update the
        // switch and show toasts.
        biometricPrompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                showAuthError(errString)
            }

            override fun onAuthenticationSucceeded(
                result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                showOnAuthSuccessAction()
            }

            // BiometricPrompt calls this for each rejected attempt while the prompt stays open,
            // and each call here only shows a message.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                showAuthFailed()
            }
        })

        // With a negative button set, tapping Cancel is reported through onAuthenticationError,
        // which reverts the switch.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Login to Sample Insurance")
            .setSubtitle("Use your fingerprint to access Life Assist mobile App")
            .setNegativeButtonText("Cancel")
            .build()
    }

    /**
     * The switch is not reverted here, because the prompt stays open for another attempt.
     */
    private fun showAuthFailed() {
        try {
            statusRequest = "disable"
            Toast.makeText(
                requireContext(),
                "Authentication failed", Toast.LENGTH_SHORT
            ).show()
        } catch (ex: Exception) {
            Log.d("AppSettingsFragment", "App Settings Exception")
        }
    }

    /**
     * Builds the request from Constants.USER_ID and a fresh 6-character secret from
     * getRandomString.
     */
    private fun showOnAuthSuccessAction() {
        try {
            statusRequest = "enable"
            val req = LoginBasicReq()
            req.login_id = Constants.USER_ID
            req.biometric_secret = getRandomString(6)
            req.application = Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
            getBiometricAccess(req)
        } catch (ex: Exception) {
            Log.d("AppSettingsFragment", "App Settings Exception")
        }
    }

    private fun showAuthError(errString: CharSequence) {
        try {
            Toast.makeText(
                requireContext(),
                "Authentication error: $errString", Toast.LENGTH_SHORT
            ).show()
            // Any error ends the prompt without authentication, so the switch is reverted.
            stopSwitchFunction = true
            binding.swCustomPwd.isChecked = !binding.swCustomPwd.isChecked
        } catch (ex: Exception) {
            Log.d("AppSettingsFragment", "App Settings Exception")
        }
    }

    /**
     * Before navigating, it records the settings screen as the transition source and resets the
     * shared OTP_VERIFIED_PASS flag to false.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvChangePwd -> {
                Constants.homePageTransition = resources.getString(R.string.app_settings)
                Constants.OTP_VERIFIED_PASS = false
                NavUtil.navWithBackStack(
                    requireContext(), ChangePasswordFragment.newInstance(),
                    resources.getString(R.string.change_password)
                    )
            }
            R.id.tvFingerprintLogin -> {
                isSupportFingerPrint()
            }
        }
    }

    /**
     * isChecked is ignored for swCustomPwd: turning it on and turning it off both go through the
     * capability check and prompt, and getBiometricAccess later reads the switch state to decide
     * between enable and disable.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.swCustomPwd -> {
                if (!stopSwitchFunction)
                    isSupportFingerPrint()
                else
                    stopSwitchFunction = false
            }
            R.id.swNotification -> {
                // The preference is written at once, before the server is contacted. The dialog's
                // yes and no handlers do nothing.
                val db = TinyDB(myContext)
                if (isChecked) {
                    db.putString(getString(R.string.allow_notifications), "T")
                    val msg = getString(R.string.notifications_enabled_msg)
                    showAlertForNotification(msg)
                } else {
                    db.putString(getString(R.string.allow_notifications), "F")
                    val msg = getString(R.string.notifications_disabled_msg)
                    showAlertForNotification(msg)
                }
            }
        }
    }

    private fun showAlertForNotification(msg: String) {
        DialogUtility().showSuccessAlertDialog(
            requireContext(), null, msg,
            resources.getString(R.string.ok), object : OnDialogOptionSelected {
                override fun onNo() {
                }

                override fun onYes() {
                }
            })
    }

    private fun getBiometricAccess(loginBasicReq: LoginBasicReq) {
        // When offline it shows a toast and returns before any request or progress indicator, and
        // the switch is not flipped back here.
        if (activity != null) {
            if (!Utility.isInternetAvailable(requireActivity())) {
                Utility.toast(requireActivity(), requireActivity().resources.getString(R.string.label_network_error))
                return
            }
        }
        // Example: a switch just turned on sends "enable" and one just turned off sends "disable",
        // replacing the value set in the auth callbacks.
        statusRequest = if (binding.swCustomPwd.isChecked) "enable" else "disable"
        (myContext as MainActivity).showHideProgress(true)
        // The coroutine is tied to the view lifecycle, so destroying the view cancels the request.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val service = LoginService()
                    val response = service.getBiometricAccess(loginBasicReq, statusRequest)
                    withContext(Dispatchers.Main) {
                        // Both checks compare string forms case-insensitively, so "200" with
                        // "success" passes. A null field becomes "null" and fails: a null
                        // status_code goes to the error branch, and a null status goes to
                        // apiFailureAction.
                        if ("200".equals(response.status_code.toString(), true)) {
                            if ("Success".equals(response.status.toString(), true)) {
                                postSuccessAction(response)
                            } else {
                                apiFailureAction(response)
                            }
                        } else {
                            // A non-200 reply reverts the switch and passes the code and message
                            // to validateServiceErrors, with an empty message when status_msg is
                            // null.
                            stopSwitchFunction = true
                            binding.swCustomPwd.isChecked = !binding.swCustomPwd.isChecked
                            Utility.validateServiceErrors(myContext, response.status_code.toString(), response.status_msg ?: "")
                        }
                        (myContext as MainActivity).showHideProgress(false)
                    }

                }
            } catch (ex: Exception) {
                // Exceptions thrown on the IO call or in the main-thread handling land here.
                // apiException reverts the switch and hides the progress indicator. When the view
                // is destroyed the call is cancelled, and only the progress is hidden.
                if (ex is CancellationException) {
                    (myContext as MainActivity).showHideProgress(false)
                    // Rethrowing keeps the cancellation propagating instead of treating it as an
                    // API error.
                    throw ex
                }
                // Falls back to the exception's toString when it has no message.
                apiException(ex.message ?: ex.toString())
            }
        }
    }

    private fun apiException(e: String) {
        try {
            stopSwitchFunction = true
            binding.swCustomPwd.isChecked = !binding.swCustomPwd.isChecked
            (myContext as MainActivity).showHideProgress(false)
            Utility.toast(myContext, e)
        } catch (ex: Exception) {
            Log.d("AppSettingsFragment", "App Settings Exception")
        }
    }

    fun apiFailureAction(biometricServiceResponse: CommonGenericRes) {
        try {
            stopSwitchFunction = true
            binding.swCustomPwd.isChecked = !binding.swCustomPwd.isChecked
            // If status_msg is null, the !! throws, and the catch only logs it. The switch has
            // already been reverted by then.
            Utility.validateServiceFailure(
                myContext, biometricServiceResponse.status_code.toString(),
                biometricServiceResponse.status_msg!!)
        } catch (ex: Exception) {
            Log.d("AppSettingsFragment", "App Settings Exception")
        }
    }

    /**
     * When enabling, it stores the server token as biometric_secret, not the locally generated
     * secret. It also saves USER_ID as biometric_user_id, the value onActivityCreated compares on
     * the next launch. Disabling clears both strings and the flag.
     */
    fun postSuccessAction(biometricServiceResponse: CommonGenericRes) {
        try {
            val db = TinyDB(context)
            if (binding.swCustomPwd.isChecked) {
                DialogUtility().customAlertInfo(myContext, resources.getString(R.string.biometric_warning))
                db.putBoolean(getString(R.string.is_biometric_enabled), true)
                db.putString(getString(R.string.biometric_secret), biometricServiceResponse.token)
                db.putString(getString(R.string.biometric_user_id), Constants.USER_ID)
            } else {
                Toast.makeText(
                    myContext,
                    getString(R.string.fingerprint_disable_msg), Toast.LENGTH_SHORT
                ).show()
                db.putBoolean(getString(R.string.is_biometric_enabled), false)
                db.putString(getString(R.string.biometric_secret), "")
                db.putString(getString(R.string.biometric_user_id), "")
            }
        } catch (ex: Exception) {
            Log.d("AppSettingsFragment", "App Settings Exception")
        }
    }

    /**
     * Each character comes from a new SecureRandom drawing an index from 0 to 61. A size of 6
     * gives 62^6, about 56.8 billion, possible strings, and a size of 0 returns an empty string.
     */
    private fun getRandomString(sizeOfRandomString: Int): String {
        val random = Random()
        val sb = StringBuilder(sizeOfRandomString)
        for (i in 0 until sizeOfRandomString)
            sb.append(ALLOWED_CHARACTERS[SecureRandom().nextInt(ALLOWED_CHARACTERS.length)])
        return sb.toString()
    }

    /**
     * Puts the screen in a fixed state, then runs the action chosen by actionId from 1 to 14. It
     * returns the generated string for action 2 and an empty string for every other id.
     */
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any? = null): Any? {
        var returnData: Any = ""
        // Once onActivityCreated has attached the listener, checking an unchecked switch here
        // fires onCheckedChanged and starts the biometric check.
        binding.swCustomPwd.isChecked = true
        val db = TinyDB(context)
        db.putString(getString(R.string.allow_notifications), "T")
        db.putString(getString(R.string.biometric_user_id), "user@test.example")
        db.putBoolean(getString(R.string.is_biometric_enabled), true)
        Constants.EMAIL_ID = "user@test.example"
        when(actionId){
            1 -> {
                onClick(binding.tvChangePwd)
                onClick(binding.tvFingerprintLogin)
            }
            2 -> { //getRandomString
                returnData = getRandomString(12)
            }
            3 -> { //getBiometricAccess
                val req = LoginBasicReq()
                req.application = Constants.APPLICATION_SOURCE_LIFE_ASSIST
                req.biometric_secret = getRandomString(12)
                req.login_id = "test_user"
                req.password = "<PASSWORD>"
                getBiometricAccess(req)
            }
            4 -> {
                val msg = getString(R.string.text)
                showAlertForNotification(msg)
            }
            5 -> {
                // onCheckedChanged is called directly here, so each call either starts the
                // biometric check or consumes a pending stopSwitchFunction.
                onCheckedChanged(binding.swCustomPwd, true)
                onCheckedChanged(binding.swCustomPwd, false)
            }
            6 -> { //isSupportFingerPrint()
                isSupportFingerPrint()
            }
            7 -> { //showBiometricDialog()
                showBiometricDialog()
            }
            8 -> { //postSuccessAction()
                Constants.EMAIL_ID = "user@test.example"
                Constants.MOBILE_NO = "5550100000"
                val res = CommonGenericRes()
                res.token = "<TOKEN>"
                // Once the listener is attached, each of these programmatic toggles also fires
                // onCheckedChanged before postSuccessAction runs.
                binding.swCustomPwd.isChecked = true
                postSuccessAction(res)
                binding.swCustomPwd.isChecked = false
                postSuccessAction(res)
            }
            9 -> {
                // The first call stores "T" and the second stores "F", and each one shows its own
                // dialog.
                onCheckedChanged(binding.swNotification, true)
                onCheckedChanged(binding.swNotification, false)
            }
            10 -> { //loadingAction()
                // Covers all three matched inputs: checked, unchecked, then checked again for the
                // empty string.
                loadingAction("T")
                loadingAction("F")
                loadingAction("")
            }
            11 -> {
                // Each call flips the switch and sets stopSwitchFunction, so two calls return the
                // switch to its starting state.
                showAuthError("Cancel")
                Constants.MOBILE_NO = ""
                Constants.EMAIL_ID = "user@test.example"
                showAuthError("Cancel")
            }
            12 -> { //showOnAuthSuccessAction()
                showOnAuthSuccessAction()
            }
            13 -> { //showAuthFailed()
                showAuthFailed()
            }
            14 -> { //apiException() apiFailureAction()
                // apiException and then apiFailureAction each flip the switch, so the pair leaves
                // it where it started.
                apiException("Error")
                apiFailureAction(CommonGenericRes(status_msg = "API error", status_code = "404"))
            }
        }
        return returnData
    }

}
