package bajaj.customer.screens.utils

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.home.model.SmileyAnswers
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel
import com.jetbrains.handson.mpp.mobile.models.Questions
import com.jetbrains.handson.mpp.mobile.models.SubmitFeedbackQueReq
import models.CommonGenericRes
import pojo.GetReferralLeadsReq
import pojo.LogoutReq
import pojo.Plead20
import java.util.Locale

class DialogUtility(private val callBackHandler: CallBackHandler? = null) {

    /**
     * Both must be assigned before any call here; otherwise access throws, and inside the try
     * blocks that is silently swallowed.
     */
    private lateinit var smileyContext: Context
    private lateinit var laViewModel: LAViewModel
    private val smileyAnswers : ArrayList<SmileyAnswers> = ArrayList()

    private var positionSelected : Int = 0
    private var isFromPayFlow : Boolean = false

    private fun displayAlertForSmileyFeedback(message : String, title : String) {
        // A fresh instance is used, without this one's callback handler.
        DialogUtility().showFailureAlertDialog(
            smileyContext,
            title,
            message,
            smileyContext.getResources().getString(R.string.ok),
            object : OnDialogOptionSelected {
                override fun onOptionSelected() {
                }
            })
    }

    private fun callSubmitFeedBack() {
        try {
            if (Utility.isInternetAvailable(smileyContext)) {
                callLogOut()
                var getReferralReq = SubmitFeedbackQueReq()
                getReferralReq.cp_id = AppConstants.Constants.CUSTOMER_ID
                getReferralReq.userId = AppConstants.Constants.USER_ID
                getReferralReq.device = AppConstants.Constants.APPLICATION_SOURCE_ANDROID
                getReferralReq.policyNo = AppConstants.Constants.POLICY_FOR_APPLICATION
                // Feedback given from the payment flow is tagged as revival feedback
                if(isFromPayFlow)
                    getReferralReq.module = AppConstants.Constants.APPLICATION_LIFE_ASSIST_FOR_FEEDBACK_REVIVAL
                else
                    getReferralReq.module = AppConstants.Constants.APPLICATION_LIFE_ASSIST_FOR_FEEDBACK
                // Only the first answer with a non-blank editable value becomes the remarks; later
                // ones are dropped, and with none the remarks stay unset.
                var filteredRemarks = smileyAnswers.filter {it.editableAnsVal.isNullOrBlank().not()}
                if(filteredRemarks.isNotEmpty()) {
                    getReferralReq.remarks = filteredRemarks[0].editableAnsVal
                }
                getReferralReq.rating = positionSelected
                // One Questions entry per answer, in list order; with no answers an empty list is
                // still sent.
                var questList = arrayListOf<Questions>()
                if(smileyAnswers.isNotEmpty()) {
                    for(answers in smileyAnswers) {
                        questList.add(Questions(answers.question_id, answers.actualQues));
                    }
                }
                getReferralReq.questList = questList
                var liveData: LiveData<Resource<*>> = laViewModel.submitFeedbackQuestions(getReferralReq,smileyContext)
                // The context must be a MainActivity, since it is used as the lifecycle owner. A
                // failed cast here is swallowed by the catch below, but exceptions inside the
                // observer run later and are outside the try.
                liveData.observe(smileyContext as MainActivity, Observer { resource: Resource<*> ->
                    when (resource.status) {
                        Status.LOADING -> {
                            (smileyContext as MainActivity).showHideProgress(true)
                        }
                        Status.SUCCESS -> {
                            val response = resource.data as CommonGenericRes
                            (smileyContext as MainActivity).showHideProgress(false)
                            // The pay flow returns to a refreshed home screen; any other flow ends
                            // the session.
                            if(isFromPayFlow)
                                NavUtil.navToHomeRefresh(smileyContext)
                            else
                                callLogOut()
                        }
                        Status.ERROR -> {
                            (smileyContext as MainActivity).showHideProgress(false)
                        }
                    }
                })
            } else {
                Utility.toast(smileyContext, smileyContext.getResources().getString(R.string.label_network_error))
            }
        } catch (ex: Exception) {
        }
    }

    // Service call to submit the referral leads from the feedback answers
    private fun callSubmitReferralLeads() {
        try {
            if (Utility.isInternetAvailable(smileyContext)) {
                var getReferralReq = GetReferralLeadsReq()
                getReferralReq.pempNo = ""
                getReferralReq.pflag = smileyContext.getString(R.string.y).uppercase(Locale.getDefault())
                getReferralReq.pmodule = AppConstants.Constants.APPLICATION_LIFE_ASSIST_FOR_FEEDBACK
                var plead20List = arrayListOf<Plead20>()
                // Exactly one parent lead always comes first, even when there are no answers.
                var plead20 = Plead20()
                plead20.stringval2 = "PARENT_LEAD"
                plead20.stringval3 = "PARENT_LEAD"
                plead20.stringval4 = AppConstants.Constants.POLICY_FOR_APPLICATION
                plead20List.add(plead20)
                if(smileyAnswers.isNotEmpty()) {
                    // Only answers with a non-blank name add child leads, and each can add a
                    // second one when nameTwo is set. Two named answers, one with nameTwo, give 1
                    // parent plus 3 children, so 4 entries.
                    var filteredNames = smileyAnswers.filter {it.name.isNullOrBlank().not()}
                    if(filteredNames.isNotEmpty()) {
                        for(answers in filteredNames) {
                            var plead21 = Plead20()
                            plead21.stringval2 = "CHILD_LEAD"
                            plead21.stringval3 = "CHILD_LEAD"
                            plead21.stringval4 = AppConstants.Constants.POLICY_FOR_APPLICATION
                            plead21.stringval5 = answers.name
                            plead21.stringval10 = answers.mobile
                            plead21.stringval11 = answers.email
                            plead20List.add(plead21)
                            if(answers.nameTwo.isNullOrBlank().not()) {
                                var plead22 = Plead20()
                                plead22.stringval2 = "CHILD_LEAD"
                                plead22.stringval3 = "CHILD_LEAD"
                                plead22.stringval4 = AppConstants.Constants.POLICY_FOR_APPLICATION
                                plead22.stringval5 = answers.nameTwo
                                plead22.stringval10 = answers.mobileTwo
                                plead22.stringval11 = answers.emailTwo
                                plead20List.add(plead22)
                            }
                        }
                    }
                }
                getReferralReq.plead20List = plead20List
                var liveData: LiveData<Resource<*>> = laViewModel.submitReferralLeads(getReferralReq,smileyContext)
                // All states are ignored, so the user gets no result from this request.
                liveData.observe(smileyContext as MainActivity, Observer { resource: Resource<*> ->
                    when (resource.status) {
                        Status.LOADING -> {
                        }
                        Status.SUCCESS -> {
                            val response = resource.data as CommonGenericRes?
                        }
                        Status.ERROR -> {
                        }
                    }
                })
            } else {
                Utility.toast(smileyContext, smileyContext.getResources().getString(R.string.label_network_error))
            }
        } catch (ex: Exception) {
        }
    }


    private fun callLogOut() {
        try {
            if (Utility.isInternetAvailable(smileyContext)) {
                val logoutReq = LogoutReq()
                logoutReq.login_id = AppConstants.Constants.USER_ID
                logoutReq.token = AppConstants.Constants.VAL_TOK
                logoutReq.application = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
                // Local data is cleared and the login screen opened before the logout request is
                // sent, so the user is signed out on this device whether or not the request
                // succeeds.
                val tinyDB = TinyDB(smileyContext)
                tinyDB.clear()
                NavUtil.navToLogin(smileyContext)
                val liveData: LiveData<Resource<*>> = laViewModel.callLogoutFromApp(logoutReq, smileyContext)
                // Runs on every emission, including LOADING, so progress is hidden and storage
                // cleared again each time.
                liveData.observe(smileyContext as MainActivity, androidx.lifecycle.Observer { resource: Resource<*> ->
                    (smileyContext as MainActivity).showHideProgress(false)
                    tinyDB.clear()
                })
            } else {
                Utility.toast(smileyContext, smileyContext.getResources().getString(R.string.label_network_error))
            }
        } catch (ex: java.lang.Exception) {
            TinyDB(smileyContext).clear()
            NavUtil.navToLogin(smileyContext)
        }
    }
}
