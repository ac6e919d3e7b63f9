/*
 * Runs the change-password screen. The user types a new password twice. The click handler checks
 * both fields against the password rule and against each other. The password is then encrypted
 * with a freshly generated key and sent to the login service on an IO coroutine. A success reply
 * opens an OTP fragment that gets this fragment as its handler. When that fragment calls back
 * through onOtpCompleted, the fields are cleared and a success dialog shows the message held in
 * shared constants. Progress display, headers and navigation all go through the hosting
 * MainActivity, so the fragment must live in that activity.
 */
package bajaj.customer.screens.appsettings.view.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import api_calls.LoginService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.appsettings.viewmodel.ChangePasswordViewModel
import bajaj.customer.screens.databinding.FragmentChangePasswordBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.otpValidation.view.OtpFragment
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import models.LoginBasicRes

import pojo.UpdatePasswordReq

/**
 * Acts as its own click listener for the request-OTP button and as the OTP callback target passed
 * into OtpFragment.
 */
class ChangePasswordFragment : Fragment(), OTPHandler, View.OnClickListener {

    private lateinit var binding: FragmentChangePasswordBinding
    private var passwordEntered: String? = null
    private lateinit var viewModel: ChangePasswordViewModel
    /**
     * Set in onCreateView. Every dialog, toast and cast to MainActivity below reads it, so none of
     * them may run before the view is created.
     */
    lateinit var myContext: Context

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        myContext = requireContext()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(this).get(ChangePasswordViewModel::class.java)

        // The shared instructions layout is reused as a plain inline panel, so its dialog button
        // and heading are hidden and its label is restyled.
        binding.includeInstructions.dialogOKButton.visibility = View.GONE
        binding.includeInstructions.alertHeading.visibility = View.GONE
        binding.includeInstructions.tvCriteriaLabel.setTextColor(
            ContextCompat.getColor(
                myContext,
                R.color.black
            )
        )
        binding.includeInstructions.tvCriteriaLabel.typeface =
            Typeface.createFromAsset(myContext.assets, "allianz_sans_regular.ttf")
        // removeSuffix drops a trailing colon only when the string ends with one, so "Password
        // must contain:" becomes "Password must contain".
        binding.includeInstructions.tvCriteriaLabel.text =
            getString(R.string.password_must_contains).removeSuffix(":")

        binding.btnReqOtp.setOnClickListener(this)

        addTextWatchers()
    }

    /**
     * Shows a success dialog whose callbacks are empty, so dismissing it has no further effect.
     */
    private fun displayChangePasswordMessage(msg: String) {
        val utility = DialogUtility()
        utility.showSuccessAlertDialog(
            myContext,
            getString(R.string.success),
            msg,
            resources.getString(R.string.ok),
            object : OnDialogOptionSelected {
                override fun onNo() {}
                override fun onYes() {}
            })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnReqOtp -> {
                // Uses the non-short-circuit or, so both fields are always checked. If either
                // fails the rule, the criteria alert shows and no request is made.
                if (!Utility.isValidPassword(binding.etNewPwd.text.toString()) or
                    !Utility.isValidPassword(binding.etRetypeNewPwd.text.toString())
                ) {
                    displayAlert(
                        getString(R.string.your_password_must_be_meet_the_defined_password_criteria),
                        getString(R.string.alert),
                        resources.getString(R.string.retry)
                    )
                } else {
                    // Only reached when both values pass the rule. The comparison is exact and
                    // case-sensitive, so "Test@1234" against "Test@123" gives the mismatch alert.
                    if (binding.etNewPwd.text.toString() != binding.etRetypeNewPwd.text.toString()) {
                        displayAlert(
                            getString(R.string.new_and_retyped_passwords_do_not_match),
                            getString(R.string.alert),
                            resources.getString(R.string.retry)
                        )
                    } else {
                        // The retyped value is sent, and at this point it equals the new value.
                        callCheckPassword(binding.etRetypeNewPwd.text.toString())
                    }
                }
            }
        }
    }

    /**
     * Failure dialog with a caller-chosen button label. Both callbacks are empty, so it only
     * informs.
     */
    private fun displayAlert(description: String, title: String, buttonText: String) {
        val utility = DialogUtility()
        utility.showFailureRetryAlertDialog(
            myContext,
            title,
            description,
            buttonText,
            object : OnDialogOptionSelected {
                override fun onNo() {}
                override fun onYes() {}
            }, null, false)
    }

    /**
     * Stops with a toast when offline. Otherwise it shows progress, encrypts the password and
     * calls the update service, hiding progress on each exit path after it was shown.
     */
    private fun callCheckPassword(passwordToCheck: String) {

        if (!Utility.isInternetAvailable(myContext)) {
            val message = resources.getString(R.string.label_network_error)
            Utility.toast(myContext, message)
            return
        }

        val loginService = LoginService()

            (myContext as MainActivity).showHideProgress(true)

            var encPsw = ""
            // The key from the second stringGen call inside the try replaces this one. That key is
            // what the service receives alongside the encrypted text.
            var encKeyToProcess = Utility.stringGen()
            try {
                encKeyToProcess = Utility.stringGen()
                encPsw = Utility.encryptOrDecrypt(
                    passwordToCheck,
                    encKeyToProcess,
                    "ANDROID",
                    "ENCRYPT"
                )

            } catch (ex: Exception) {
                Log.d("ChangePasswordFragment", "Change Password Exception")
            }

            // A blank result means encryption threw or returned nothing. The progress indicator is
            // hidden and nothing is sent.
            if (encPsw.isBlank()) {
                (myContext as MainActivity).showHideProgress(false)
                return
            }

            // The launch runs on the main thread, switches to IO for the service call, then back
            // to Main to touch the UI. Any exception, including a null reply hitting res!!, lands
            // in the outer catch, which hides progress and shows a generic toast.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    withContext(Dispatchers.IO) {
                        val req = UpdatePasswordReq(
                            encPsw,
                            AppConstants.Constants.APPLICATION_SOURCE_ANDROID,
                            AppConstants.Constants.USER_ID

                        )

                        // Headers are read from the activity while still on the IO dispatcher.
                        val headers = (myContext as MainActivity).getAppHeaders()

                        val res =
                            loginService.callUpdatePassword(req,encKeyToProcess,headers)

                        withContext(Dispatchers.Main) {
                            // The status code is turned into text and compared ignoring case, so a
                            // numeric 200 or the string "200" both go on to doNextAction. Any
                            // other code goes to the service error handler with the reply's
                            // message.
                            if ("200".equals("${res!!.status_code}", true)) {
                                doNextAction(res)
                            } else {
                                Utility.validateServiceErrors(
                                    myContext,
                                    "${res.status_code}",
                                    res.status_msg!!,
                                    false
                                )
                            }
                            (myContext as MainActivity).showHideProgress(false)
                        }
                    }
                } catch (ex: Exception) {
                    (myContext as MainActivity).showHideProgress(false)
                    Utility.toast(myContext, myContext.getString(R.string.unable_to_complete_operation))
                }
            }

    }

    /**
     * A status of "Success" in any case opens the OTP screen. Every other status, "Error" or not,
     * reports the same code and message through validateServiceFailure. A null status_msg or a
     * missing OTP field throws, and the exception is only logged.
     */
    fun doNextAction(checkPasswordRes: LoginBasicRes) {
        try {
            if ("Success".equals("${checkPasswordRes.status}", true)) {
                goToOTPPage(checkPasswordRes)
            } else if ("Error".equals("${checkPasswordRes.status}", true)) {
                Utility.validateServiceFailure(
                    myContext,
                    "${checkPasswordRes.status_code}",
                    checkPasswordRes.status_msg!!
                )
            } else {
                Utility.validateServiceFailure(
                    myContext,
                    "${checkPasswordRes.status_code}",
                    checkPasswordRes.status_msg!!
                )
            }
        } catch (ex: Exception) {
            Log.d("ChangePasswordFragment", "Change Password Exception")
        }
    }

    /**
     * Needs requestId, status_msg, expiryTime and resendEnableTime to be non-null. A null one
     * throws before navigation, and doNextAction catches it.
     */
    private fun goToOTPPage(checkPasswordRes: LoginBasicRes) {
        Log.d("checkPasswordRes :", checkPasswordRes.toString())

        // Records in shared constants which screen started the OTP transition, before OtpFragment
        // is created.
        AppConstants.Constants.setFragmentOnTransition(resources.getString(R.string.change_password))
        // Transitioning to OTP screen
        val bundle = Bundle()
        bundle.putInt(getString(R.string.REQUEST_ID), checkPasswordRes.requestId!!)
        bundle.putString(getString(R.string.OTP_MSG), checkPasswordRes.status_msg!!)
        // The plain text typed in the retype field is passed on in the arguments, not the
        // encrypted value.
        bundle.putString(
            getString(R.string.password_entered),
            binding.etRetypeNewPwd.text.toString()
        )

        // This fragment is passed as the OTP handler, so OtpFragment can call onOtpCompleted here
        // once verification finishes.
        val otpFragment = OtpFragment(
            this,
            null,
            checkPasswordRes.expiryTime!!,
            checkPasswordRes.resendEnableTime!!
        )

        otpFragment.arguments = bundle

        NavUtil.navWithBackStack(
            myContext, otpFragment,
            getString(R.string.otp_verification)
        )
    }

    /**
     * Each field's watcher is bound to that field's own input layout.
     */
    private fun addTextWatchers() {
        // Register event of text change for all edit texts
        binding.etNewPwd.addTextChangedListener(
            TextValidator(binding.tilNewPwd)
        )
        binding.etRetypeNewPwd.addTextChangedListener(TextValidator(binding.tilRetypeNewPwd))

    }

    override fun onOtpCompleted(isSuccess: Any) {
        // All three conditions must hold: the callback value is the Boolean true, the shared
        // OTP_VERIFIED_PASS flag is set, and CHANGE_PASS_MESSAGE is not empty. Otherwise nothing
        // happens and the fields keep their text.
        if (isSuccess is Boolean && isSuccess && AppConstants.Constants.OTP_VERIFIED_PASS && AppConstants.Constants.CHANGE_PASS_MESSAGE != "") {
            binding.etRetypeNewPwd.setText("")
            binding.etNewPwd.setText("")
            displayChangePasswordMessage(AppConstants.Constants.CHANGE_PASS_MESSAGE)
        }
    }

    /**
     * Test hook that first sets the shared OTP flag and message, then runs one internal path
     * chosen by actionId. Unknown ids do nothing, and the return value is always an empty string.
     */
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any? = null): Any {

        AppConstants.Constants.OTP_VERIFIED_PASS = true
        AppConstants.Constants.CHANGE_PASS_MESSAGE = "Password Changed"

        when (actionId) {
            // Clicks once with whatever is already in the fields. It then sets "Test@1234" and
            // "Test@123", values that differ and so cannot reach the service call.
            1 -> {
                onClick(binding.btnReqOtp)
                binding.etNewPwd.setText("Test@1234")
                binding.etRetypeNewPwd.setText("Test@123")
                onClick(binding.btnReqOtp)


            }
            // Builds a reply with every field goToOTPPage force-unwraps, so it navigates without a
            // network call.
            2 -> {
                val res = LoginBasicRes()
                res.requestId = 123
                res.status_msg = "Success"
                res.expiryTime = "30000"
                res.resendEnableTime = "30000"

                binding.etRetypeNewPwd.setText("Test@1234")

                goToOTPPage(res)
            }
            // Goes through the real network check and service call with a fixed password.
            3 -> {
                callCheckPassword("Test@1234")
            }
            4 -> {
                displayChangePasswordMessage(getString(R.string.text))
                displayAlert(getString(R.string.text),getString(R.string.text),getString(R.string.ok))
            }
            5 -> {
                addTextWatchers()
            }
            6 -> {
                onOtpCompleted(true)
            }
            // Drives doNextAction through its three branches. The first reply has status "Success"
            // but no requestId or OTP timing fields, so goToOTPPage throws and the catch logs it.
            // The next two are a non-Error failure, then "Error".
            7 -> {

                val res = LoginBasicRes()
                res.status_msg = "Success"
                res.status = "Success"
                res.status_code = "200"

                doNextAction(res)
                val res2 = LoginBasicRes()
                res2.status_msg = "Failure"
                res2.status = "Failure"
                res2.status_code = "200"

                doNextAction(res2)
                val res3 = LoginBasicRes()
                res3.status_msg = "Failure"
                res3.status = "Error"
                res3.status_code = "200"

                doNextAction(res3)
            }

            else -> {}
        }

        return ""

    }

    /**
     * newInstance takes no arguments and returns a fresh fragment with no argument bundle.
     */
    companion object {
        fun newInstance() = ChangePasswordFragment()
    }

}
