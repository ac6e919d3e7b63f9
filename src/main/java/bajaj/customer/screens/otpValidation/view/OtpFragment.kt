/*
 * Runs one OTP entry screen for five flows: contact details update, systematic transfer plan,
 * Aadhaar update, DGH, and change password as the fallback. The flow is picked from the
 * screenNavigation argument, and for Proceed from Constants.fragmentOnTransition. Arguments are
 * read once in onActivityCreated. After that, a countdown decides when the resend link opens, and
 * four or six EditTexts, chained by text watchers and key listeners, gather the digits into myOTP.
 * Resend and Proceed route to per-flow send and verify calls, made through LAViewModel LiveData or
 * through coroutines. Their success handlers set Constants flags, notify otpHandler or
 * callBackHandler, and pop the back stack. An SMS user consent receiver lives from onCreateView to
 * onDestroyView and can fill the digits from a message.
 */
package bajaj.customer.screens.otpValidation.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import api_calls.LoginService
import api_calls.PANAdhaarService
import api_calls.STPService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentOtpBinding
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.otpValidation.utils.SmsConsentReceiver
import bajaj.customer.screens.otpValidation.viewModel.OtpViewModel
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import bajaj.customer.screens.viewModel.LAViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson
import com.jetbrains.handson.mpp.mobile.models.AadhaarOTPReq
import com.jetbrains.handson.mpp.mobile.models.DghOTPRes
import com.jetbrains.handson.mpp.mobile.models.ValidateAadhaarOTPReq
import com.jetbrains.handson.mpp.mobile.models.ValidateAadhaarOTPRes
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.LoginBasicRes
import models.SendOTPResNew
import models.VerifyOTPResNew
import pojo.OTPData
import pojo.STPOtpData
import pojo.SendDGHOTPReq
import pojo.SendOTPForSTPReq
import pojo.SendOTPReqNew
import pojo.SubmitRevivalDGHResponseReq
import pojo.UpdatePasswordReq
import pojo.VerifyOTPReqNew

// Build type of this app, compared against the production markers below
private const val APP_TYPE_IS_PROD = "production"
/**
 * Both markers are compared with APP_TYPE_IS_PROD ignoring case. That constant is "production", so
 * it equals APP_PRODUCTION. Every positive production check in this class is therefore true, and
 * the negated check in callGetOtpAPI is false. The branches that fetch the OTP and show it in a
 * dialog are not reached while these values stand.
 */
private const val APP_PROD = "prod"
private const val APP_PRODUCTION = "production"
/**
 * Response fields are turned into text with toString() and compared ignoring case, so "success"
 * also matches "Success". A null field becomes "null", matches none of these, and falls to the
 * failure or error branches.
 */
private const val STATUS_CODE_200 = "200"
private const val STATUS_SUCCESS = "Success"
private const val STATUS_ERROR = "Error"

/**
 * The caller supplies two result sinks and two timer settings as text in seconds. otpMaxTime sets
 * the countdown length, and otpResetTime sets how long resend stays closed in the top minute;
 * blank values keep the defaults. otpHandler is passed on by the contact verification, and
 * callBackHandler receives the Aadhaar and DGH results.
 */
class OtpFragment(
    val otpHandler: OTPHandler? = null,
    val callBackHandler: CallBackHandler? = null,
    val otpMaxTime: String,
    val otpResetTime: String,
) : Fragment() {
    /**
     * Assigned in onCreateView, and getArgs and setCountDown already use it from
     * onActivityCreated, so it must be in place before that call.
     */
    private lateinit var binding : FragmentOtpBinding
    private var isFromStp = false
    private lateinit var viewModel: OtpViewModel
    /**
     * Assigned in onCreateView from requireContext(). Many calls cast it to MainActivity for the
     * progress overlay, the title and the app headers, so the host activity has to be
     * MainActivity.
     */
    lateinit var myContext: Context
    /**
     * Flow name read from the arguments and compared with the string resources
     * contact_details_update, systematic_transfer_plan, aadhar_update and dgh_otp. A value
     * matching none of them takes the change password route for resend and for starting the timer.
     */
    private var screenNavigation : String?=null
    private var textMsg : String=""
    /**
     * When not empty, this server message is shown above the digits in place of textMsg.
     */
    private var otpAPIMsg : String=""
    private lateinit var passwordEntered:String
    /**
     * Digits joined either by the Proceed handler or by the text watcher of the last field. Fields
     * holding 1, 2, 3 and 4 give "1234".
     */
    private var myOTP=""
    var timer: CountDownTimer?=null
    /**
     * Request id from the contact send. The STP flow reuses it to decide on the timer at entry and
     * as the id in its verify request. Zero means no request, and then no countdown starts on
     * entry.
     */
    var requestIDForContact : Int? = 0
    /**
     * Countdown length in milliseconds, reset in each setCountDown call. calculateTimer turns it
     * into whole minutes to decide when resend opens.
     */
    private var endTime=120000L
    /**
     * Seconds-left threshold within the top minute of the countdown, below which resend opens. It
     * is 30 by default, or 60 minus otpResetTime.
     */
    private var resetEnableTime = 30L
    /**
     * Request id for the change password OTP. It comes from the arguments and is replaced after
     * each successful change password resend.
     */
    var requestIdForChangePass : Int?=0
    private val laViewModel: LAViewModel by viewModels()
    private lateinit var mobileNo: String
    /**
     * Request code sent with the consent intent and matched again in onActivityResult.
     */
    private val REQ_USER_CONSENT=200
    /**
     * JSON text of a SubmitRevivalDGHResponseReq taken from the arguments. It is parsed again on
     * every DGH resend and every DGH Proceed.
     */
    private var submitRevivalDGHResponseReq : String = ""
    private var kycRequestForAadhar=""
    private var statusMsgForContactAlert=""
    private var sendOTPResObj = LoginBasicRes()

    /**
     * Shared by the resend link and the Proceed button, and both hide the keyboard first. Resend
     * picks its send call by screenNavigation, while Proceed picks its verify call by the global
     * Constants.fragmentOnTransition. Both values must name the same flow for a verify to follow
     * the matching send.
     */
    private val clickListener =
        View.OnClickListener { view ->
            Utility.hideSoftKeyBoard(myContext, view)
            when(view.id){
                R.id.tvResendOtp->{
                    if(getString(R.string.contact_details_update) == screenNavigation){
                        callSendOTPForContactDetails(mobileNo)
                    } else if(getString(R.string.systematic_transfer_plan) == screenNavigation){
                        callSendOTPForSTP(mobileNo)
                    } else if(getString(R.string.aadhar_update) == screenNavigation){
                        callSendOTPForAadhaar(mobileNo)
                    } else if(getString(R.string.dgh_otp) == screenNavigation){
                        callSendDGHOTP(mobileNo)
                    } else{
                        // Any flow not named above resends through the change password call, which
                        // encrypts passwordEntered from the arguments.
                        callSendOTPForChangePassword()
                    }
                }

                R.id.btnProceed->{
                    // Aadhaar and DGH use six digits and every other flow uses four. Fields five
                    // and six are checked and joined only in six-digit mode.
                    val isSixDigitOtp = getString(R.string.aadhar_update) == screenNavigation || getString(R.string.dgh_otp) == screenNavigation
                    if(binding.otpEditTextOne.text.isNotEmpty() && binding.otpEditTextTwo.text.isNotEmpty() && binding.otpEditTextThree.text.isNotEmpty() && binding.otpEditTextFour.text.isNotEmpty() && (!isSixDigitOtp || (binding.otpEditTextFive.text.isNotEmpty() && binding.otpEditTextSix.text.isNotEmpty()))){
                        // Example: in four-digit mode, fields 1, 2, 3 and 4 give "1234". In
                        // six-digit mode, with 5 and 6 added, the result is "123456".
                        myOTP = binding.otpEditTextOne.text.toString() + binding.otpEditTextTwo.text + binding.otpEditTextThree.text + binding.otpEditTextFour.text + (if (isSixDigitOtp) binding.otpEditTextFive.text.toString() + binding.otpEditTextSix.text else "")
                        // A fragmentOnTransition value that matches none of the four names ends in
                        // the contact verification in the final else.
                        if(Constants.fragmentOnTransition == resources.getString(R.string.change_password)){
                            callChangePassword(myOTP)
                        } else if(Constants.fragmentOnTransition == resources.getString(R.string.systematic_transfer_plan)){
                            callVerifyOtpAPIForSTP(VerifyOTPReqNew(requestIDForContact, Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL, myOTP))
                        } else if(Constants.fragmentOnTransition == resources.getString(R.string.aadhar_update)){
                            callVerifyOTPForAadhaar(mobileNo, myOTP)
                        } else if(Constants.fragmentOnTransition == resources.getString(R.string.dgh_otp)){
                            // No verify API is called for DGH here. The stored JSON is parsed, the
                            // OTP is put into it, the object goes to callBackHandler, and the
                            // screen is left. Any exception from the parse or the casts is
                            // swallowed, so the screen stays with no message.
                            try {
                                var submitRevivalDGHResponseReqObj = Gson().fromJson(
                                    submitRevivalDGHResponseReq,
                                    SubmitRevivalDGHResponseReq::class.java
                                )
                                submitRevivalDGHResponseReqObj.otp = myOTP
                                if (!submitRevivalDGHResponseReqObj.otp.isNullOrBlank()) {
                                    callBackHandler?.onActionCompleted(true, null, submitRevivalDGHResponseReqObj);
                                    // The activity is cast to FragmentActivity, and
                                    // popBackStackImmediate removes this screen before the method
                                    // goes on to call setTitle on MainActivity.
                                    val fm: FragmentManager =
                                        (activity as FragmentActivity).supportFragmentManager
                                    fm.popBackStackImmediate()
                                    (myContext as MainActivity).setTitle()
                                }
                            } catch (e: Exception){}
                        } else{
                            // The fallback verify uses the id held in requestIDForContact, so it
                            // matches the most recent contact send.
                            callVerifyOtpAPIForContact(VerifyOTPReqNew(requestIDForContact, Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL, myOTP))
                        }

                    } else{
                        // Shown when any required field is empty. Both dialog handlers do nothing,
                        // so the user simply edits the digits again.
                        DialogUtility().showFailureAlertDialog(myContext, getString(R.string.alert), "Please enter the correct OTP", resources.getString(R.string.ok),
                            object :
                                OnDialogOptionSelected {
                                override fun onYes() {

                                }

                                override fun onNo() {

                                }
                            })
                    }
                }
            }
        }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOtpBinding.inflate(inflater, container, false)
        myContext = requireContext()
        // startSmsUserConsent needs myContext, so myContext is assigned first. The receiver
        // registered here is taken off in onDestroyView, which gives one registration per view.
        startSmsUserConsent()
        smsConsentReceiver.register(myContext)
        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with smsConsentReceiver.register in onCreateView and uses the same context, before
        // the view is torn down.
        myContext.unregisterReceiver(smsConsentReceiver)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Order matters here. getArgs fills screenNavigation, textMsg and the request ids that
        // initiateAllViews reads, and it may already start the countdown. That countdown clears
        // the digit fields before their watchers are attached.
        viewModel = ViewModelProvider(this).get(OtpViewModel::class.java)
        getArgs()
        initiateAllViews()
    }

    /**
     * Reads every flow input from the arguments, using string resources as keys, and then decides
     * whether to start the countdown at once. Missing keys give "" or 0, except screenNavigation
     * and mobileNo, which take the default written below.
     */
    private fun getArgs() {
        arguments?.let {
            textMsg = it.getString(getString(R.string.otp_text_arg), "")
            screenNavigation = it.getString(getString(R.string.otp_text_arg2), "16843245")
            mobileNo = it.getString(getString(R.string.mobile_no_for_otp), "16843245")
            requestIdForChangePass = it.getInt(getString(R.string.REQUEST_ID), 0)
            requestIDForContact = it.getInt(getString(R.string.REQUEST_ID_CONTACT), 0)
            otpAPIMsg= it.getString(getString(R.string.OTP_MSG), "")
            statusMsgForContactAlert =  it.getString(getString(R.string.STATUS_MSG), "")
            kycRequestForAadhar =  it.getString(getString(R.string.KYC_REQUEST), "")
            submitRevivalDGHResponseReq =  it.getString(getString(R.string.dgh_request), "")
            // In the STP flow, the resend link text is drawn in colorPrimary.
            if(getString(R.string.systematic_transfer_plan) == screenNavigation){
                binding.tvResendOtp.setTextColor(ContextCompat.getColor(myContext, R.color.colorPrimary))
            }
        }

        try {
            // A missing password key yields the text "null" through toString(). Only a missing
            // argument bundle throws; that is logged, and passwordEntered stays unassigned.
            passwordEntered = requireArguments().getString(getString(R.string.password_entered)).toString()
        }catch (e:Exception){
            Log.d("OTP Frag","OTP frag Exception")
        }

        Log.d("textMsg:",textMsg)


        // Contact and STP start the timer only once a non-zero requestIDForContact exists. Aadhaar
        // and DGH start it in every case. The remaining flow needs a non-zero
        // requestIdForChangePass.
        if(getString(R.string.contact_details_update) == screenNavigation){
            if(requestIDForContact!=0){
                // With the build type constants as they are, this branch is taken, so only
                // setCountDown runs here.
                if(APP_TYPE_IS_PROD.equals(APP_PROD, true) || APP_TYPE_IS_PROD.equals(APP_PRODUCTION, true) ){
                    setCountDown()
                } else{
                    callGetOtpAPI(requestIDForContact!!)
                }
            }
        }else if(getString(R.string.systematic_transfer_plan) == screenNavigation){
            if(requestIDForContact!=0){
                if(APP_TYPE_IS_PROD.equals(APP_PROD, true) || APP_TYPE_IS_PROD.equals(APP_PRODUCTION, true) ){
                    setCountDown()
                } else{
                    callGetOtpAPI(requestIDForContact!!)
                }
            }
        } else if(resources.getString(R.string.aadhar_update) == screenNavigation){
            setCountDown()
        } else if(resources.getString(R.string.dgh_otp) == screenNavigation){
            setCountDown()
        } else{
            Log.d("requestIdForChangePass:","${requestIdForChangePass}")
            if(requestIdForChangePass!=0){
                if(APP_TYPE_IS_PROD.equals(APP_PROD, true) || APP_TYPE_IS_PROD.equals(APP_PRODUCTION, true) ){
                    setCountDown()
                } else{
                    callGetOtpAPI(requestIdForChangePass!!)
                }
            }
        }
    }

    /**
     * Wires the two clickable views, sets the message text and chains the digit fields. Text
     * watchers move focus forward, and key listeners move it back on delete.
     */
    private fun initiateAllViews() {
        binding.tvResendOtp.setOnClickListener(clickListener)
        binding.btnProceed.setOnClickListener(clickListener)

        if(textMsg.isEmpty()){
            // The default text masks the stored contact details, keeping the last 3 characters of
            // Constants.MOBILE_NO and the last 10 of Constants.EMAIL_ID. takeLast returns the
            // whole string when the string is shorter.
            textMsg = resources.getString(R.string.otp_sent_msg)+ " " +resources.getString(R.string.mobile_number)+" *******"+ Constants.MOBILE_NO.toString().takeLast(3)+ " and email ID *****" +Constants.EMAIL_ID.toString().takeLast(10)
        }
        if(otpAPIMsg!=""){
            binding.tvOtpTextMsgTV.text = otpAPIMsg
        }else{
            binding.tvOtpTextMsgTV.text = textMsg
        }


        // Fields one to three always pass focus to the next field. Field four either passes it to
        // field five or, given a null next view, becomes the field that completes the OTP.
        binding.otpEditTextOne.addTextChangedListener(
            GenericTextWatcher(
                binding.otpEditTextOne,
                myContext,"screenMode",
                binding.otpEditTextTwo
            )
        )
        binding.otpEditTextTwo.addTextChangedListener(
            GenericTextWatcher(
                binding.otpEditTextTwo,
                myContext,"screenMode",
                binding.otpEditTextThree
            )
        )
        binding.otpEditTextThree.addTextChangedListener(
            GenericTextWatcher(
                binding.otpEditTextThree,
                myContext,"screenMode",
                binding.otpEditTextFour
            )
        )
        // Fields five and six are hidden first and shown only for Aadhaar and DGH, so the layout
        // matches the digit count that Proceed checks.
        binding.rlFifthPos.visibility = View.GONE
        binding.rlSixthPos.visibility = View.GONE
        if(getString(R.string.aadhar_update) == screenNavigation
            || getString(R.string.dgh_otp) == screenNavigation){
            binding.rlFifthPos.visibility = View.VISIBLE
            binding.rlSixthPos.visibility = View.VISIBLE
            binding.otpEditTextFour.addTextChangedListener(
                GenericTextWatcher(
                    binding.otpEditTextFour,
                    myContext,"screenMode",
                    binding.otpEditTextFive
                )
            )
            binding.otpEditTextFive.addTextChangedListener(
                GenericTextWatcher(
                    binding.otpEditTextFive,
                    myContext,"screenMode",
                    binding.otpEditTextSix
                )
            )
            binding.otpEditTextSix.addTextChangedListener(
                GenericTextWatcher(
                    binding.otpEditTextSix,
                    myContext,"screenMode",
                    null
                )
            )
        } else{
            binding.otpEditTextFour.addTextChangedListener(
                GenericTextWatcher(
                    binding.otpEditTextFour,
                    myContext,"screenMode",
                    null
                )
            )
        }
        // Key listeners chain backwards. Field one gets no previous view, which GenericKeyEvent
        // accepts because it never steps back from field one. Fields five and six get listeners in
        // four-digit mode too, where they are hidden.
        binding.otpEditTextOne.setOnKeyListener(
            GenericKeyEvent(
                binding.otpEditTextOne, null))
        binding.otpEditTextTwo.setOnKeyListener(
            GenericKeyEvent(
                binding.otpEditTextTwo,
                binding.otpEditTextOne
            )
        )
        binding.otpEditTextThree.setOnKeyListener(
            GenericKeyEvent(
                binding.otpEditTextThree,
                binding.otpEditTextTwo
            )
        )
        binding.otpEditTextFour.setOnKeyListener(
            GenericKeyEvent(
                binding.otpEditTextFour,
                binding.otpEditTextThree
            )
        )
        binding.otpEditTextFive.setOnKeyListener(
            GenericKeyEvent(
                binding.otpEditTextFive,
                binding.otpEditTextFour
            )
        )
        binding.otpEditTextSix.setOnKeyListener(
            GenericKeyEvent(
                binding.otpEditTextSix,
                binding.otpEditTextFive
            )
        )
    }

    /**
     * Restarts the OTP window. It closes resend at half opacity and stops any earlier timer so two
     * never tick at once. It then empties all six fields, works out the length and the reset
     * threshold, and starts a new one-second timer. It runs on entry and after each successful
     * send.
     */
    fun setCountDown(){
        binding.tvResendOtp.isEnabled = false
        binding.tvResendOtp.alpha = 0.5.toFloat()
        binding.tvOtpTimer.text = "00:00"
        timer?.cancel()

        binding.otpEditTextOne.setText("")
        binding.otpEditTextTwo.setText("")
        binding.otpEditTextThree.setText("")
        binding.otpEditTextFour.setText("")
        binding.otpEditTextFive.setText("")
        binding.otpEditTextSix.setText("")

        // The length defaults to Constants.OTP_TIMER_FOR_PSW. A non-blank otpMaxTime is read as
        // seconds, so "120" gives 120000 ms, and that value is written back to the global for
        // later screens. Non-numeric text makes toLong throw NumberFormatException.
        endTime = Constants.OTP_TIMER_FOR_PSW.toLong()
        resetEnableTime = 30L
        if(otpMaxTime.isNotBlank()){
            endTime = TimeUnit.SECONDS.toMillis(otpMaxTime.toLong())
            Constants.OTP_TIMER_FOR_PSW = endTime.toInt()
        }
        if(otpResetTime.isNotBlank()){
            // Turns a wait in seconds into a seconds-left threshold for calculateTimer. For
            // example, "15" gives 45, so with a two-minute timer resend opens at 01:44, about 15
            // seconds after the start.
            resetEnableTime = 60 - otpResetTime.toLong()
        }
        // The timer runs for OTP_TIMER_FOR_PSW ms, which equals endTime at this point, and ticks
        // every 1000 ms. onFinish resets the display and reopens resend in every case.
        timer = object : CountDownTimer(Constants.OTP_TIMER_FOR_PSW.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                calculateTimer(millisUntilFinished)

            }
            override fun onFinish() {
                binding.tvOtpTimer.text = "00:00"
                binding.tvResendOtp.isEnabled = true
                binding.tvResendOtp.alpha = 1F
            }
        }.start()
    }

    /**
     * Shows the remaining time as mm:ss and may open resend early. The first formatted value holds
     * minutes and the second holds seconds. Example: 89000 ms gives 89 s, which is minutes 1 and
     * seconds 29, shown as 01:29.
     */
    private fun calculateTimer(millisUntilFinished: Long) {
        val totalSecs = (millisUntilFinished / 1000).toInt()
        val minutes: Int = ((totalSecs%3600) / 60)
        val seconds: Int = (totalSecs%60)
        val appendZeroHours = String.format("%02d", minutes)
        val appendZeroMinutes = String.format("%02d", seconds)
        binding.tvOtpTimer.text = "$appendZeroHours:$appendZeroMinutes"

        // minForComp is endTime in whole minutes, so 120000 gives 2. Resend opens in the top
        // minute once fewer than resetEnableTime seconds remain: with a threshold of 30, 01:59
        // keeps it closed and 01:29 opens it. It also opens once under a minute is left. Nothing
        // here closes it again; only setCountDown does. With 60000, the second rule already holds
        // at the first tick, 00:59. Below 60000, minForComp is 0 and resend waits for onFinish.
        var minForComp = TimeUnit.MILLISECONDS.toMinutes(endTime)
        if(minutes<minForComp){
            if(minutes==minForComp.toInt()-1 && seconds<resetEnableTime){
                binding.tvResendOtp.isEnabled = true
                binding.tvResendOtp.alpha = 1F
            } else if(minutes<1 && seconds>0){
                binding.tvResendOtp.isEnabled = true
                binding.tvResendOtp.alpha = 1F
            }
        }



    }

    /**
     * Fetches the OTP for a request id through LAViewModel and observes the result on
     * viewLifecycleOwner, so updates stop with the view. On success it restarts the countdown.
     * Outside production, a response of "0" shows a failure, and any other value is shown in a
     * dialog. ERROR only lowers the overlay, with no message.
     */
    @SuppressLint("CutPasteId")
    fun callGetOtpAPI(requestID:Int) {
        if (!Utility.isInternetAvailable(myContext)) {
            val msg = resources.getString(R.string.label_network_error)
            Utility.toast(myContext, msg)
            return
        }
        val service: LoginService = LoginService()
        (myContext as MainActivity).showHideProgress(true)

        laViewModel.callGetOtpAPI(requestID).observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    val getOtpRes: String? = it.data as String?
                    if (!APP_TYPE_IS_PROD.equals(APP_PROD, true) && !APP_TYPE_IS_PROD.equals(APP_PRODUCTION, true) ){
                        if(getOtpRes == "0"){
                            val failMsg = getString(R.string.unable_to_complete_operation)
                            Utility.validateServiceFailure(myContext , "", failMsg)
                        } else{
                            setCountDown()
                            DialogUtility()
                                .showFailureAlertDialog(myContext, getString(R.string.otp_alert),"Your OTP is: "+getOtpRes, resources.getString(R.string.ok),
                                    object :
                                        OnDialogOptionSelected {
                                        override fun onYes() {

                                        }

                                        override fun onNo() {

                                        }
                                    })
                        }
                    } else{
                        setCountDown()
                    }
                    (myContext as MainActivity).showHideProgress(false)
                }
                Status.LOADING -> (myContext as MainActivity).showHideProgress(true)
                Status.ERROR -> (myContext as MainActivity).showHideProgress(false)
            }
        })
    }



    /**
     * Makes the sendOTP API call for the contact details update.
     *  {@param mobileNo:String} mobile number the OTP is sent to
     */
    private fun callSendOTPForContactDetails(mobileNo: String) {
        // Same guard as in every other call: with no network, a toast is shown and nothing else
        // happens, and the progress overlay is never raised.
        if (!Utility.isInternetAvailable(myContext)) {
            val msg = resources.getString(R.string.label_network_error)
            Utility.toast(myContext, msg)
            return
        }
        val service: LoginService = LoginService()
        (myContext as MainActivity).showHideProgress(true)

        // The request carries only the mobile number in its data, with the customer portal as
        // referenceType.
        var sendOTPReq = SendOTPReqNew()
        var otpData = OTPData()
        otpData.mobile_no = mobileNo
        sendOTPReq.referenceType = Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
        sendOTPReq.data = otpData
        // Each resend starts a new observation bound to viewLifecycleOwner. The response goes to
        // callSendOTPForContactDetailsAPISuccess, and the overlay is lowered after it returns.
        laViewModel.sendOTP(sendOTPReq, myContext).observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    val sendOTPRes: SendOTPResNew? = it.data as SendOTPResNew?
                    callSendOTPForContactDetailsAPISuccess(sendOTPRes)

                    (myContext as MainActivity).showHideProgress(false)
                    (myContext as MainActivity).showHideProgress(false)
                }
                Status.LOADING -> (myContext as MainActivity).showHideProgress(true)
                Status.ERROR -> (myContext as MainActivity).showHideProgress(false)
            }
        })
    }

    /**
     * Accepts only status_code 200 with status Success. In that case the new requestId replaces
     * requestIDForContact and, if it is non-zero, the countdown restarts. Error and any other
     * status show validateServiceFailure with the server message, while other codes go to
     * validateServiceErrors. A null response, requestId or status_msg throws through !! and ends
     * in the generic failure.
     */
    private fun callSendOTPForContactDetailsAPISuccess(
        sendOTPRes: SendOTPResNew?
    ){
        try {
            if ((STATUS_CODE_200.equals(sendOTPRes!!.status_code.toString(), true))) {
                if ((STATUS_SUCCESS.equals(sendOTPRes.status.toString(), true))
                ) {
                    Log.d("sendOTPRes :", sendOTPRes.toString())
                    // Later Proceed presses send this id, so the verify pairs with the latest
                    // send.
                    requestIDForContact=sendOTPRes.requestId!!
                    if(requestIDForContact!=0){
                        if(APP_TYPE_IS_PROD.equals(APP_PROD, true) || APP_TYPE_IS_PROD.equals(APP_PRODUCTION, true) ){
                            setCountDown()
                        } else{
                            callGetOtpAPI(requestIDForContact!!)
                        }
                    }
                } else if(STATUS_ERROR.equals(sendOTPRes.status.toString(), true)){
                    Utility.validateServiceFailure(myContext , "${sendOTPRes.status_code}", sendOTPRes.status_msg!!)
                } else {
                    Utility.validateServiceFailure(myContext , "${sendOTPRes.status_code}", sendOTPRes.status_msg!!)
                }
            } else {
                Utility.validateServiceErrors(myContext , "${sendOTPRes.status_code}", sendOTPRes.status_msg!!, false)
            }
        }catch (e: Exception){
            Log.d("OTP Frag","OTP frag Exception")
            Utility.validateServiceFailure(myContext, "", myContext.getString(R.string.unable_to_complete_operation))
        }
    }

    /**
     * Asks for a new change password OTP with the password entered before, as the change password
     * screen did, and keeps the new request id for the verification.
     */
    private fun callSendOTPForChangePassword() {
        if (!Utility.isInternetAvailable(myContext)) {
            val msg = resources.getString(R.string.label_network_error)
            Utility.toast(myContext, msg)
            return
        }
        val service: LoginService = LoginService()
        (myContext as MainActivity).showHideProgress(true)
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // One random string from stringGen is both the encryption input and the value sent
                // with the request, so both must come from this same call.
                val encReqForPN = Utility.stringGen()
                val encryptedString = Utility.encryptOrDecrypt(passwordEntered, encReqForPN, "ANDROID", "ENCRYPT")
                val req = UpdatePasswordReq(encryptedString, Constants.APPLICATION_SOURCE_ANDROID, Constants.USER_ID)
                // Only the network call runs on Dispatchers.IO. The outcome is handled back on
                // Main, where views and dialogs may be touched.
                val res = withContext(Dispatchers.IO) {
                    service.callUpdatePassword(req, encReqForPN, (myContext as MainActivity).getAppHeaders())
                }
                (myContext as MainActivity).showHideProgress(false)
                if (STATUS_CODE_200.equals(res.status_code.toString(), true)) {
                    if (STATUS_SUCCESS.equals(res.status.toString(), true)) {
                        requestIdForChangePass = res.requestId
                        if(APP_TYPE_IS_PROD.equals(APP_PROD, true) || APP_TYPE_IS_PROD.equals(APP_PRODUCTION, true) ){
                            setCountDown()
                        } else{
                            callGetOtpAPI(requestIdForChangePass!!)
                        }
                    } else {
                        Utility.validateServiceFailure(myContext , "${res.status_code}", res.status_msg!!)
                    }
                } else {
                    Utility.validateServiceErrors(myContext , "${res.status_code}", res.status_msg!!, false)
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
                Utility.validateServiceFailure(myContext, "", myContext.getString(R.string.unable_to_complete_operation))
            }
        }
    }

    /**
     * Sends an OTP for the systematic transfer plan to the given mobile number.
     * The request runs in a coroutine on the main dispatcher.
     *  {@param mobileNo:String}
     */
    private fun callSendOTPForSTP(mobileNo: String) {
        if (!Utility.isInternetAvailable(myContext)) {
            val msg = resources.getString(R.string.label_network_error)
            Utility.toast(myContext, msg)
            return
        }
        val service: STPService = STPService()
        (myContext as MainActivity).showHideProgress(true)
        // As with the contact send, the request holds only the mobile number and the customer
        // portal reference. The call and its result handling are left to sendOtpForStpInBackground
        // inside a Main coroutine.
        var req = SendOTPForSTPReq()
        var stpOtpReq=STPOtpData()
        stpOtpReq.mobile_no=mobileNo
        req.referenceType = Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
        req.data = stpOtpReq
        CoroutineScope(Dispatchers.Main).launch {
            sendOtpForStpInBackground(myContext, service, req)
        }
    }

    /**
     * Verifies the OTP entered for the contact details update.
     *  {@param verifyOTPRequest:VerifyOTPReqNew}
     */
    @SuppressLint("CutPasteId")
    private fun callVerifyOtpAPIForContact(verifyOTPRequest: VerifyOTPReqNew) {
        if (!Utility.isInternetAvailable(myContext)) {
            val msg = resources.getString(R.string.label_network_error)
            Utility.toast(myContext, msg)
            return
        }
        val service: LoginService = LoginService()
        (myContext as MainActivity).showHideProgress(true)
        // The observer clears OTP_VERIFIED_PASS before checking the response, so the flag ends up
        // true only after a 200/Success verify. The verified timestamp is stored whatever the
        // status.
        this.laViewModel.callVerifyOtpAPIForContact(verifyOTPRequest, myContext).observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    (myContext as MainActivity).showHideProgress(false)
                    val getVerifyOtpRes: VerifyOTPResNew? = it.data as VerifyOTPResNew?
                    Constants.OTP_VERIFIED_PASS=false
                    Constants.OTP_VERIFIED_TIMESTAMP="${getVerifyOtpRes!!.verified_timestamp}"
                    // otpHandler!! means this path needs a fragment built with an otpHandler;
                    // without one, the success observer throws here.
                    callVerifyOtpAPIForContactAPISuccess(getVerifyOtpRes, otpHandler!!, myContext)
                }
                Status.LOADING -> (myContext as MainActivity).showHideProgress(true)
                Status.ERROR -> (myContext as MainActivity).showHideProgress(false)
            }
        })
    }

    /**
     * Handles the response of the contact details OTP verification.
     *  {@param verifyOTPRes : VerifyOTPResNew}
     *  {@param otpHandler :OTPHandler}
     *  {@param activity : Context}
     */
    private fun callVerifyOtpAPIForContactAPISuccess(verifyOTPRes: VerifyOTPResNew?, otpHandler: OTPHandler?, activity: Context?){
        // On 200/Success, the flag is set, otpHandler is told, and the screen is popped through
        // the given activity's FragmentManager. Other statuses keep the user on the screen with
        // the server message, and exceptions show the generic failure.
        try {
            if(STATUS_CODE_200.equals(verifyOTPRes!!.status_code.toString(), true)
            ){
                if (STATUS_SUCCESS.equals(verifyOTPRes.status.toString(), true)
                ) {
                    Constants.OTP_VERIFIED_PASS=true
                    Log.d("verifyOTPRes :", verifyOTPRes.toString())
                    otpHandler?.onOtpCompleted(true);
                    val fm: FragmentManager = (activity as FragmentActivity).supportFragmentManager
                    fm.popBackStackImmediate()
                    (myContext as MainActivity).setTitle()
                }else if(STATUS_ERROR.equals(verifyOTPRes.status.toString(), true)){
                    Log.d("verifyOTPRes NA:", verifyOTPRes.toString())
                    Utility.validateServiceFailure(myContext , "${verifyOTPRes.status_code}", verifyOTPRes.status_msg!!)
                } else {
                    Utility.validateServiceFailure(myContext , "${verifyOTPRes.status_code}", verifyOTPRes.status_msg!!)
                }
            } else {
                Utility.validateServiceErrors(myContext, "${verifyOTPRes.status_code}", verifyOTPRes.status_msg!!, false)
            }
        }catch (e: Exception){
            Log.d("OTP Frag","OTP frag Exception")
            Utility.validateServiceFailure(myContext, "", myContext.getString(R.string.unable_to_complete_operation))
        }
    }

    /**
     * Verifies the OTP entered for the systematic transfer plan.
     * The request runs in a coroutine on the main dispatcher.
     *  {@param verifyOTPRequest:VerifyOTPReqNew}
     */
    private fun callVerifyOtpAPIForSTP(verifyOTPRequest: VerifyOTPReqNew) {
        if (!Utility.isInternetAvailable(myContext)) {
            val msg = resources.getString(R.string.label_network_error)
            Utility.toast(myContext, msg)
            return
        }
        val service: STPService = STPService()
        (myContext as MainActivity).showHideProgress(true)
        // The request was built by the Proceed handler with requestIDForContact. The call and its
        // handling belong to verifyOtpForStpInBackground.
        CoroutineScope(Dispatchers.Main).launch {
            verifyOtpForStpInBackground(myContext, service, verifyOTPRequest)
        }
    }

    /**
     * Handles the response of the systematic transfer plan OTP verification.
     *  {@param verifyOTPRes : VerifyOTPResNew}
     *  {@param otpHandler :OTPHandler}
     *  {@param activity : Context}
     */
    fun callVerifyOtpAPIForSTPAPISuccess(verifyOTPRes: VerifyOTPResNew?, otpHandler: OTPHandler?, activity: Context?){
        // Same checks and outcomes as the contact handler, but there is no try/catch here, so a
        // null response or status_msg throws to the caller. activity must be a FragmentActivity
        // for the pop.
        if(STATUS_CODE_200.equals(verifyOTPRes!!.status_code.toString(), true)){
            if (STATUS_SUCCESS.equals(verifyOTPRes.status.toString(), true)) {
                Constants.OTP_VERIFIED_PASS=true
                Log.d("verifyOTPRes :", verifyOTPRes.toString())
                otpHandler?.onOtpCompleted(true);
                val fm: FragmentManager = (activity as FragmentActivity).supportFragmentManager
                fm.popBackStackImmediate()
                (myContext as MainActivity).setTitle()
            }else if(STATUS_ERROR.equals(verifyOTPRes.status.toString(), true)){
                Log.d("verifyOTPRes NA:", verifyOTPRes.toString())
                Utility.validateServiceFailure(myContext , "${verifyOTPRes.status_code}", verifyOTPRes.status_msg!!)
            } else {
                Utility.validateServiceFailure(myContext , "${verifyOTPRes.status_code}", verifyOTPRes.status_msg!!)
            }
        } else {
            Utility.validateServiceErrors(myContext , "${verifyOTPRes.status_code}", verifyOTPRes.status_msg!!, false)
        }
    }

    /**
     * Encrypts the entered password and calls the change password API with the OTP.
     * Falls back to the plain password when the encryption yields nothing.
     *  {@param myOTP:String}
     */
    private fun callChangePassword(myOTP: String) {
        if (!Utility.isInternetAvailable(myContext)) {
            val msg = resources.getString(R.string.label_network_error)
            Utility.toast(myContext, msg)
            return
        }
        val service: LoginService = LoginService()
        (myContext as MainActivity).showHideProgress(true)

        var encryptedString=""
        var encReqForPN=Utility.stringGen()
        try {
            // stringGen is called again inside the try, and this second value is the one used to
            // encrypt and the one handed to changePasswordIoTask. A failed encryption is only
            // logged.
            encReqForPN=Utility.stringGen()
            encryptedString=Utility.encryptOrDecrypt(passwordEntered,
                encReqForPN,
                "ANDROID", "ENCRYPT")
        }
        catch (e:java.lang.Exception){
            Log.d("OTP Frag","OTP frag Exception")
        }
        if(encryptedString.isBlank()) encryptedString=passwordEntered

        CoroutineScope(Dispatchers.Main).launch {
            // changePasswordIoTask receives the context, the OTP, the password text, this
            // fragment, the service and the matching random string.
            changePasswordIoTask(myContext, myOTP, encryptedString, this@OtpFragment, service, encReqForPN)
        }
    }

    /**
     * Handles the response of the change password call.
     *  {@param changePasswordRes:LoginBasicRes - model class}
     *  {@param otpHandler :OTPHandler}
     *  {@param activity : Context}
     */
    fun callChangePasswordAPISuccess(
        changePasswordRes: LoginBasicRes?, otpHandler: OTPHandler?,
        activity: Context?
    ) {
        // On 200/Success, the four digit fields are emptied, resend is closed and the timer is
        // stopped before leaving, so no tick runs against a popped screen. The server message goes
        // into Constants.CHANGE_PASS_MESSAGE, where a null message becomes "null" through the
        // template.
        try {
            if (STATUS_CODE_200.equals(changePasswordRes!!.status_code.toString(), true)) {
                if (STATUS_SUCCESS.equals(changePasswordRes.status.toString(), true)) {
                    Log.d("changePasswordRes :", changePasswordRes.toString())
                    requireView().findViewById<EditText>(R.id.otpEditTextOne).setText("")
                    requireView().findViewById<EditText>(R.id.otpEditTextTwo).setText("")
                    requireView().findViewById<EditText>(R.id.otpEditTextThree).setText("")
                    requireView().findViewById<EditText>(R.id.otpEditTextFour).setText("")
                    binding.tvResendOtp.isEnabled = false
                    binding.tvResendOtp.alpha = 0.5.toFloat()
                    binding.tvOtpTimer.text = "00:00"
                    timer?.cancel()
                    Constants.OTP_VERIFIED_PASS = true
                    Constants.CHANGE_PASS_MESSAGE="${changePasswordRes.status_msg}"
                    otpHandler?.onOtpCompleted(true);
                    val fm: FragmentManager =
                        (activity as FragmentActivity).supportFragmentManager
                    fm.popBackStackImmediate()
                    (myContext as MainActivity).setTitle()
                } else if (STATUS_ERROR.equals(changePasswordRes.status.toString(), true)) {
                    Utility.validateServiceFailure(
                        myContext, "${changePasswordRes.status_code}",
                        changePasswordRes.status_msg!!
                    )
                } else {
                    Utility.validateServiceFailure(
                        myContext, "${changePasswordRes.status_code}",
                        changePasswordRes.status_msg!!
                    )
                }
            } else {
                Utility.validateServiceErrors(
                    myContext, "${changePasswordRes.status_code}",
                    changePasswordRes.status_msg!!, false
                )
            }
        }catch (e: Exception){
            Log.d("OTP Frag","OTP frag Exception")
            Utility.validateServiceFailure(myContext, "", myContext.getString(R.string.unable_to_complete_operation))
        }
    }

    /**
     * Sends an Aadhaar OTP for the given number. The call runs on the IO dispatcher.
     *  {@param aadhaarNoEntered:String}
     */
    @SuppressLint("CutPasteId")
    private fun callSendOTPForAadhaar(aadhaarNoEntered:String) {
        // The value passed in is sent as uid, and the resend handler passes mobileNo from the
        // arguments. aadhaarOtpApiCall runs on Dispatchers.IO, and an exception only lowers the
        // overlay, with no message.
        if (!Utility.isInternetAvailable(requireActivity())) {
            val msg = requireActivity().resources.getString(R.string.label_network_error)
            Utility.toast(requireActivity(), msg)
            return
        }
        (myContext as MainActivity).showHideProgress(true)
        val service: PANAdhaarService = PANAdhaarService()
        var req = AadhaarOTPReq()
        req.uid = aadhaarNoEntered
        req.request_source = Constants.APPLICATION_SOURCE_LIFE_ASSIST

        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    aadhaarOtpApiCall(service, req, this@OtpFragment)
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Validates the Aadhaar OTP entered by the user, together with the stored profile data.
     * The call runs on the IO dispatcher.
     *  {@param aadhaarNoEntered:String}
     *  {@param myOTP:String}
     */
    @SuppressLint("CutPasteId")
    private fun callVerifyOTPForAadhaar(aadhaarNoEntered: String, myOTP: String) {
        if (!Utility.isInternetAvailable(requireActivity())) {
            val msg = requireActivity().resources.getString(R.string.label_network_error)
            Utility.toast(requireActivity(), msg)
            return
        }
        (myContext as MainActivity).showHideProgress(true)
        val service: PANAdhaarService = PANAdhaarService()
        var req = ValidateAadhaarOTPReq()
        var storage = TinyDB(myContext)
        // getPolicyProfileData()!! throws before any coroutine starts if no profile is stored, and
        // that throw is outside the try below.
        var policyProfileData = storage.getPolicyProfileData()!!
        var applicantOrInsuredName = ""
        // Name parts are copied to the request only when present, so absent ones stay unset on it.
        if(!policyProfileData.first_name.isNullOrEmpty()){
            applicantOrInsuredName = policyProfileData.first_name+" "
            req.first_name = policyProfileData.first_name
        }
        if(!policyProfileData.middle_name.isNullOrEmpty()){
            applicantOrInsuredName = applicantOrInsuredName+policyProfileData.middle_name+" "
            req.middle_name = policyProfileData.middle_name
        }
        if(!policyProfileData.surname.isNullOrEmpty()){
            applicantOrInsuredName = applicantOrInsuredName+policyProfileData.surname+" "
            req.last_name = policyProfileData.surname
        }
        applicantOrInsuredName.trim()
        req.uid = aadhaarNoEntered
        req.cp_id = Constants.CUSTOMER_ID
        req.user_id = Constants.USER_ID
        req.request_source = Constants.APPLICATION_SOURCE_LIFE_ASSIST
        req.request_submitted_by = Constants.REQUEST_SUBMITTED_BY
        req.role = Constants.REQUEST_SUBMITTED_BY
        req.otp = myOTP
        // NGIN and NGIN-only customers send POLICY_FOR_APPLICATION as issue_no with an empty
        // policy_no. Every other customer type sends it as policy_no with an empty issue_no.
        if(Constants.CUSTOMER_TYPE == Constants.NGIN_CUSTOMER || Constants.CUSTOMER_TYPE == Constants.NGIN_ONLY_CUSTOMER){
            req.issue_no = Constants.POLICY_FOR_APPLICATION
            req.policy_no = ""
        } else{
            req.issue_no = ""
            req.policy_no = Constants.POLICY_FOR_APPLICATION
        }


        // verifyOtpForAadhaarRequest runs on Dispatchers.IO. Any exception lowers the overlay and
        // shows the generic failure.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    verifyOtpForAadhaarRequest(service, req)
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
                Utility.validateServiceFailure(myContext, "", myContext.getString(R.string.unable_to_complete_operation))
            }
        }
    }

    /**
     * With 200 and Success, callBackHandler gets the response and the screen is popped only when
     * srn_no is present; a blank srn_no leaves the screen with no message. With 200 and any other
     * status, the response still goes to callBackHandler and the screen pops, so the callback must
     * check the status itself. Other codes show validateServiceErrors. This handler uses the
     * fragment's own activity, not a parameter.
     */
    fun callVerifyOTPForAadhaarSuccessResponse(validateAadhaarOTPRes: ValidateAadhaarOTPRes?){
        try {
            if(STATUS_CODE_200.equals(
                    validateAadhaarOTPRes!!.status_code.toString(),
                    true
                )
            ){
                if(
                    STATUS_SUCCESS.equals(
                        validateAadhaarOTPRes.status.toString(),
                        true
                    )
                ){
                    Log.d("validateAadhaarOTPRes", validateAadhaarOTPRes.toString())
                    if(!validateAadhaarOTPRes.srn_no.isNullOrBlank()){
                        callBackHandler?.onActionCompleted(true, validateAadhaarOTPRes, null);
                        val fm: FragmentManager = (activity as FragmentActivity).supportFragmentManager
                        fm.popBackStackImmediate()
                        (myContext as MainActivity).setTitle()
                    }
                } else{
                    callBackHandler?.onActionCompleted(true, validateAadhaarOTPRes, null);
                    val fm: FragmentManager = (activity as FragmentActivity).supportFragmentManager
                    fm.popBackStackImmediate()
                    (myContext as MainActivity).setTitle()
                }
            } else{
                Utility.validateServiceErrors(myContext , "${validateAadhaarOTPRes.status_code}", validateAadhaarOTPRes.status_msg!!)
            }
        }catch (e: Exception){
            Log.d("OTP Frag","OTP frag Exception")
            Utility.validateServiceFailure(myContext, "", myContext.getString(R.string.unable_to_complete_operation))
        }
    }

    override fun onStop() {
        super.onStop()

    }

    /**
     * This method is used in AutoFill Mechanism
     */

    private fun startSmsUserConsent() {
        // Starts the SMS User Consent listener of Play services with no sender filter, so a
        // message from any sender can be offered. Success and failure are both ignored.
        val client = SmsRetriever.getClient(myContext)
        //We can add sender phone number or leave it blank
        client.startSmsUserConsent(null)
            .addOnSuccessListener { }
            .addOnFailureListener { }
    }

    /** On a retrieved SMS, asks the user to share it; the answer comes back as REQ_USER_CONSENT. */
    private val smsConsentReceiver = SmsConsentReceiver { startActivityForResult(it, REQ_USER_CONSENT) }

    /**
     * Only the consent request code is handled. A declined consent or missing data leaves the
     * fields as they are. The SMS body comes from SmsRetriever.EXTRA_SMS_MESSAGE.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_USER_CONSENT) {
            if ((resultCode == Activity.RESULT_OK) && (data != null)) {
                //That gives all message to us. We need to get the code from inside with regex
                val message: String? =
                    data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                getOtpFromMessage(message)
            }
        }
    }

    /**
     * Empties all six fields, then takes the first run of 4 digits, or 6 in Aadhaar and DGH mode,
     * and writes one digit per field. The empty alternative in the group always matches, so the
     * run may start anywhere, even inside a longer number. For example, "code 987654" gives 9, 8,
     * 7, 6 in four-digit mode. Each setText fires that field's watcher, so focus moves along and
     * the last field assembles myOTP.
     */
    private fun getOtpFromMessage(message: String?) {
        requireView().findViewById<EditText>(R.id.otpEditTextOne).setText("")
        requireView().findViewById<EditText>(R.id.otpEditTextTwo).setText("")
        requireView().findViewById<EditText>(R.id.otpEditTextThree).setText("")
        requireView().findViewById<EditText>(R.id.otpEditTextFour).setText("")
        requireView().findViewById<EditText>(R.id.otpEditTextFive).setText("")
        requireView().findViewById<EditText>(R.id.otpEditTextSix).setText("")

        val otpPattern: Pattern = Pattern.compile("(|^)\\d{4}")
        var otpPatternInner = otpPattern
        if((getString(R.string.aadhar_update) == screenNavigation ||
                    getString(R.string.dgh_otp) == screenNavigation)){
            otpPatternInner = Pattern.compile("(|^)\\d{6}")
        }

        // A message with no match leaves all fields empty.
        val matcher: Matcher = otpPatternInner.matcher(message!!)
        if (matcher.find()) {
            var intArray: IntArray? = null
            matcher.group(0)?.toCharArray()?.run { intArray = map { it.toString()
                                                                    .toInt() }.toIntArray() }
            // Index and null errors are caught and ignored, which keeps whatever digits were
            // already written.
            try {
                requireView().findViewById<EditText>(R.id.otpEditTextOne).setText(""+""+intArray!![0])
                requireView().findViewById<EditText>(R.id.otpEditTextTwo).setText(""+""+intArray!![1])
                requireView().findViewById<EditText>(R.id.otpEditTextThree).setText(""+""+intArray!![2])
                requireView().findViewById<EditText>(R.id.otpEditTextFour).setText(""+""+intArray!![3])
                if((getString(R.string.aadhar_update) == screenNavigation ||
                            getString(R.string.dgh_otp) == screenNavigation)){
                    requireView().findViewById<EditText>(R.id.otpEditTextFive).setText(""+""+intArray!![4])
                    requireView().findViewById<EditText>(R.id.otpEditTextSix).setText(""+""+intArray!![5])
                }
            } catch (e:java.lang.Exception){

            }

        }
    }

    /**
     * Moves back on delete. When a key-down delete arrives in an empty field other than field one,
     * it clears the previous field, focuses it and consumes the event. In every other case it
     * returns false, so the field deletes its own character. Example: with fields "1", "2", "" and
     * focus on field three, delete empties field two and focuses it.
     */
    class GenericKeyEvent(
        private val currentView: EditText,
        private val previousView: EditText?
    ) :
        View.OnKeyListener {
        override fun onKey(p0: View?, keyCode: Int, event: KeyEvent?): Boolean {
            if (event!!.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                if (currentView.id != R.id.otpEditTextOne && currentView.text.isEmpty()) {
                    //If current is empty then previous EditText's number will also be deleted
                    previousView!!.setText(null)
                    previousView.requestFocus()
                    return true
                }
            }
            return false
        }
    }

    /**
     * An inner class so it can read screenNavigation and write myOTP. The mode is checked on each
     * change, not when the watcher is built. Exactly one character in a field moves focus to
     * nextView. In the last field, six in six-digit mode and four otherwise, it instead joins all
     * fields into myOTP and hides the keyboard.
     */
    inner class GenericTextWatcher(
        private val currentView: View,
        private val context: Context,
        private val screenMode: String,
        nextView: View?
    ) : TextWatcher {
        private val nextView: View? = nextView
        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString()
            if((getString(R.string.aadhar_update) == screenNavigation ||
                        getString(R.string.dgh_otp) == screenNavigation)){
                when (currentView.id) {
                    // Focus moves only when the field holds exactly one character, so clearing a
                    // field to empty leaves focus where it is.
                    R.id.otpEditTextOne -> if (text.length == 1) run {
                        nextView!!.requestFocus()
                    }

                    R.id.otpEditTextTwo -> if (text.length == 1) run {
                        nextView!!.requestFocus()
                    }

                    R.id.otpEditTextThree -> if (text.length == 1) run {
                        nextView!!.requestFocus()
                    }

                    R.id.otpEditTextFour -> if (text.length == 1) run {
                        nextView!!.requestFocus()
                    }

                    R.id.otpEditTextFive -> if (text.length == 1) run {
                        nextView!!.requestFocus()
                    }

                    // Filling the last field only builds myOTP and does not submit, so Proceed is
                    // still needed.
                    R.id.otpEditTextSix -> if (text.length == 1) {
                        view?.rootView?.windowToken
                        var otpEntered: String = ""
                        val otp1: String = requireView().findViewById<EditText>(R.id.otpEditTextOne).text.toString()
                        val otp2: String = requireView().findViewById<EditText>(R.id.otpEditTextTwo).text.toString()
                        val otp3: String = requireView().findViewById<EditText>(R.id.otpEditTextThree).text.toString()
                        val otp4: String = requireView().findViewById<EditText>(R.id.otpEditTextFour).text.toString()
                        val otp5: String = requireView().findViewById<EditText>(R.id.otpEditTextFive).text.toString()
                        val otp6: String = requireView().findViewById<EditText>(R.id.otpEditTextSix).text.toString()

                        otpEntered = otp1.plus(otp2).plus(otp3).plus(otp4).plus(otp5).plus(otp6)
                        myOTP=otpEntered
                        Utility.hideSoftKeyBoard(myContext, currentView)
                    }
                }
            } else{
                // In four-digit mode, field four ends the entry, and fields five and six have no
                // watcher.
                when (currentView.id) {
                    R.id.otpEditTextOne -> if (text.length == 1) run {
                        nextView!!.requestFocus()
                    }

                    R.id.otpEditTextTwo -> if (text.length == 1) run {
                        nextView!!.requestFocus()
                    }

                    R.id.otpEditTextThree -> if (text.length == 1) run {
                        nextView!!.requestFocus()
                    }

                    R.id.otpEditTextFour -> if (text.length == 1) {
                        view?.rootView?.windowToken
                        var otpEntered: String = ""
                        val otp1: String = requireView().findViewById<EditText>(R.id.otpEditTextOne).text.toString()
                        val otp2: String = requireView().findViewById<EditText>(R.id.otpEditTextTwo).text.toString()
                        val otp3: String = requireView().findViewById<EditText>(R.id.otpEditTextThree).text.toString()
                        val otp4: String = requireView().findViewById<EditText>(R.id.otpEditTextFour).text.toString()

                        otpEntered = otp1.plus(otp2).plus(otp3).plus(otp4)
                        myOTP=otpEntered
                            if(getString(R.string.contact_details_update) == screenNavigation){
                                Utility.hideSoftKeyBoard(myContext, currentView)
                            } else{
                                Utility.hideSoftKeyBoard(myContext, currentView)
                            }
                    }
                }
            }
        }

        override fun beforeTextChanged(
            arg0: CharSequence,
            arg1: Int,
            arg2: Int,
            arg3: Int
        ) {
        }

        override fun onTextChanged(
            arg0: CharSequence,
            arg1: Int,
            arg2: Int,
            arg3: Int
        ) {
        }

    }

    /**
     * Resends the DGH OTP. The stored request JSON is parsed so its policy_no can be sent as
     * p_login_id, with the reg flag "DGH_OTP". On 200/Success the countdown restarts. Other
     * statuses show the server message, and ERROR only lowers the overlay.
     */
    private fun callSendDGHOTP(mobileNo: String) {
        if (!Utility.isInternetAvailable(myContext)) {
            val msg = myContext.resources.getString(R.string.label_network_error)
            Utility.toast(myContext, msg)
            return
        }
        (myContext as MainActivity).showHideProgress(true)
        var submitRevivalDGHResponseReqObj = Gson().fromJson(submitRevivalDGHResponseReq, SubmitRevivalDGHResponseReq::class.java)

        var sendDGHOTPReq = SendDGHOTPReq()
        sendDGHOTPReq.p_application = Constants.APPLICATION_SOURCE_LIFE_ASSIST
        sendDGHOTPReq.p_mobile_no = mobileNo
        sendDGHOTPReq.p_reg_flag = "DGH_OTP"
        sendDGHOTPReq.p_login_id = submitRevivalDGHResponseReqObj.policy_no

        laViewModel.sendDghOTP(sendDGHOTPReq, myContext).observe(viewLifecycleOwner,
            Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        val dghOTPRes: DghOTPRes = it.data as DghOTPRes
                        if(
                            STATUS_CODE_200.equals(
                                dghOTPRes.status_code.toString(),
                                true
                            )
                        ){
                            if(
                                STATUS_SUCCESS.equals(
                                    dghOTPRes.status.toString(),
                                    true
                                )
                            ){
                                setCountDown()
                            } else{
                                Utility.validateServiceFailure(
                                    myContext, "${dghOTPRes.status_code}",
                                    dghOTPRes.status_msg!!
                                )
                            }
                            (myContext as MainActivity).showHideProgress(false)
                        } else{
                            Utility.validateServiceErrors(
                                myContext, "${dghOTPRes.status_code}",
                                dghOTPRes.status_msg!!
                            )
                            (myContext as MainActivity).showHideProgress(false)
                        }
                    }
                    Status.LOADING -> (myContext as MainActivity).showHideProgress(true)
                    Status.ERROR -> (myContext as MainActivity).showHideProgress(false)
                }
            })
    }

    /**
     * Drives branches of this fragment by number for tests, using fixed sample values for the OTP,
     * ids and numbers, and always returns an empty string. Each case calls the real methods, so
     * network checks, dialogs and back stack pops happen as they do in use.
     */
    fun unitTestInitiation(actionId: Int) : Any{
        arguments?.let {

        }
        var verifyOTPReqNew = VerifyOTPReqNew(123, "EAEFE13455", "1234")
        myOTP = "1234"
        mobileNo = "9000000001"

        when(actionId){
            // Case 1 switches to Aadhaar mode, rewires the views for six digits and runs the
            // Aadhaar verify.
            1->{
                screenNavigation = getString(R.string.aadhar_update)
                initiateAllViews()
                callVerifyOTPForAadhaar("1234574983", myOTP)
            }

            2->{
                // Case 2 presses Proceed before and after filling 1 to 4, so both the alert path
                // and the verify path can run. It ends in Aadhaar mode with only four fields
                // filled.
                clickListener.onClick(requireView().findViewById<AppCompatButton>(R.id.btnProceed))
                binding.otpEditTextOne.setText("1")
                binding.otpEditTextTwo.setText("2")
                binding.otpEditTextThree.setText("3")
                binding.otpEditTextFour.setText("4")

                binding.otpEditTextOne.setOnKeyListener(
                    GenericKeyEvent(
                        binding.otpEditTextOne, null))
                binding.otpEditTextTwo.setOnKeyListener(
                    GenericKeyEvent(
                        binding.otpEditTextTwo,
                        binding.otpEditTextOne
                    )
                )
                binding.otpEditTextThree.setOnKeyListener(
                    GenericKeyEvent(
                        binding.otpEditTextThree,
                        binding.otpEditTextTwo
                    )
                )
                binding.otpEditTextFour.setOnKeyListener(
                    GenericKeyEvent(
                        binding.otpEditTextFour,
                        binding.otpEditTextThree
                    )
                )
                binding.otpEditTextFive.setOnKeyListener(
                    GenericKeyEvent(
                        binding.otpEditTextFive,
                        binding.otpEditTextFour
                    )
                )
                clickListener.onClick(requireView().findViewById<AppCompatButton>(R.id.btnProceed))

                screenNavigation = getString(R.string.aadhar_update)
                binding.otpEditTextOne.setText("1")
                binding.otpEditTextTwo.setText("2")
                binding.otpEditTextThree.setText("3")
                binding.otpEditTextFour.setText("4")
            }
            3->{
                binding.otpEditTextFive.setText("5")
                binding.otpEditTextSix.setText("6")

                binding.otpEditTextOne.setOnKeyListener(
                    GenericKeyEvent(
                        binding.otpEditTextOne, null))
                binding.otpEditTextTwo.setOnKeyListener(
                    GenericKeyEvent(
                        binding.otpEditTextTwo,
                        binding.otpEditTextOne
                    )
                )
                binding.otpEditTextThree.setOnKeyListener(
                    GenericKeyEvent(
                        binding.otpEditTextThree,
                        binding.otpEditTextTwo
                    )
                )
                binding.otpEditTextFour.setOnKeyListener(
                    GenericKeyEvent(
                        binding.otpEditTextFour,
                        binding.otpEditTextThree
                    )
                )

                // Case 3 restarts the timer, then passes callChangePasswordAPISuccess a Success
                // response and a Failure response with no handler.
                setCountDown()
                callChangePassword(myOTP)
                var changePasswordRes = LoginBasicRes()
                changePasswordRes.status = "Success"
                changePasswordRes.status_code = "200"
                callChangePasswordAPISuccess(changePasswordRes, null, myContext)
                changePasswordRes.status = "Failure"
                callChangePasswordAPISuccess(changePasswordRes, null, myContext)
                callVerifyOtpAPIForSTP(verifyOTPReqNew)
                callVerifyOTPForAadhaar(mobileNo, myOTP)
            }
            4->{
                // Case 4 shows 00:02 and then 00:20. Minutes are 0 and seconds above 0, so both
                // ticks open resend whenever endTime is a minute or more.
                calculateTimer(2000L)
                calculateTimer(20000L)
                onStop()
            }
            5->{
                // Case 5 clicks resend and then Proceed with whatever the fields currently hold.
                clickListener.onClick(requireView().findViewById<AppCompatTextView>(R.id.tvResendOtp))
                clickListener.onClick(requireView().findViewById<AppCompatButton>(R.id.btnProceed))
            }
            6->{
                // Case 6 runs the STP verify, then calls its handler with a Success response and
                // then a Failure response.
                callVerifyOtpAPIForSTP(verifyOTPReqNew)

                var verifyOTPRes = VerifyOTPResNew()
                verifyOTPRes.status = "Success"
                verifyOTPRes.status_code = "200"
                callVerifyOtpAPIForSTPAPISuccess(verifyOTPRes, null, myContext)
                verifyOTPRes.status = "Failure"
                callVerifyOtpAPIForSTPAPISuccess(verifyOTPRes, null, myContext)
            }
            7->{
                callSendOTPForAadhaar("1234574983")
            }
            8->{
                callSendOTPForSTP("9000000001")
            }
            9->{
                // Case 9 sends a contact OTP, then replays Success with requestId 1234, which
                // stores that id and restarts the countdown, then replays a Failure response.
                callSendOTPForContactDetails("9000000001")

                val sendOTPRes = SendOTPResNew()
                sendOTPRes.status = "Success"
                sendOTPRes.status_code = "200"
                sendOTPRes.requestId = 1234
                callSendOTPForContactDetailsAPISuccess(sendOTPRes)

                sendOTPRes.status = "Failure"
                callSendOTPForContactDetailsAPISuccess(sendOTPRes)
            }
            10->{
                callGetOtpAPI(123)
            }
            11->{
                // Case 11 verifies a contact OTP, then runs the handler with code 200/Success and
                // then with code 401, which takes the branch for codes other than 200.
                callVerifyOtpAPIForContact(verifyOTPReqNew)
                var verifyOTPRes = VerifyOTPResNew()
                verifyOTPRes.status = "Success"
                verifyOTPRes.status_code = "200"
                callVerifyOtpAPIForContactAPISuccess(verifyOTPRes, null, myContext)
                verifyOTPRes.status_code = "401"
                callVerifyOtpAPIForContactAPISuccess(verifyOTPRes, null, myContext)
            }
            12->{
                // Case 12 runs the change password call, then steps the Aadhaar result handler
                // through a default response, a 200/Success response before srn_no is set, and the
                // same response after srn_no is set.
                callChangePassword("1234")
                val validateAadhaarOTPRes = ValidateAadhaarOTPRes()
                callVerifyOTPForAadhaarSuccessResponse(validateAadhaarOTPRes)
                validateAadhaarOTPRes.status = "Success"
                validateAadhaarOTPRes.status_code = "200"
                callVerifyOTPForAadhaarSuccessResponse(validateAadhaarOTPRes)
                validateAadhaarOTPRes.srn_no="123456"
                callVerifyOTPForAadhaarSuccessResponse(validateAadhaarOTPRes)
            }
        }
        return ""
    }
}
