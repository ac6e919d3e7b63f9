package bajaj.customer.screens.payYourPremium.view.fragment.multicomboRevival

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.payYourPremium.models.DynamicInsuredModel
import bajaj.customer.screens.payYourPremium.view.adapters.DGHDynamicQuestionAdapter
import bajaj.customer.screens.payYourPremium.view.adapters.DynamicInsuredAdapter
import bajaj.customer.screens.payYourPremiumOrRevival.model.PayPremiumPolicyList
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.gson.Gson
import pojo.DghPayload
import pojo.InitiateRevivalWorkflowDGH
import pojo.PInputDGH
import pojo.PolicyInputDetailDGH
import pojo.SubmitDGH
import pojo.SubmitRevivalDGHResponseReq

/**
 * Builds the DGH revival submission from the question and insured adapters. Both adapters,
 * myContext and policyList must be set before preparePayload runs.
 */
class DGHComboDynamicFragment : Fragment(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener, BackDataLossHandler, CallBackHandler {
    private val gson=Gson()
    /**
     * Only entries whose policy_number matches the selected policy contribute to the request.
     */
    val policyList: ArrayList<PayPremiumPolicyList> = ArrayList()
    private lateinit var dghDynamicQuestionAdapter: DGHDynamicQuestionAdapter
    private lateinit var dynamicInsuredAdapter: DynamicInsuredAdapter
    /**
     * Used to resolve the question-type strings compared in preparePayload. It must be assigned
     * before that call.
     */
    lateinit var myContext: Context

    /**
     * Holds distinct policy numbers from the latest preparePayload call, at most two.
     */
    var policyListSelected: ArrayList<String> = ArrayList()

    /**
     * Builds the DGH revival submit request from the answered questions,
     * the selected insured and the policy list.
     */
    private fun preparePayload():SubmitRevivalDGHResponseReq{
        val submitRevivalDGHResponseReq = SubmitRevivalDGHResponseReq()
        val payload = ArrayList<DghPayload>()
        val pInputList = ArrayList<PInputDGH>()
        val workFlow = ArrayList<InitiateRevivalWorkflowDGH>()
        try{
            val gson = Gson()
            val answerList = dghDynamicQuestionAdapter.getAllAnswers()
            var insuredList = ArrayList<DynamicInsuredModel>()
            var selectedInsuredList = ArrayList<DynamicInsuredModel>()
            var policyNumberSelected = ""
            try {
                insuredList = dynamicInsuredAdapter.getInsuredList()
                // Cleared on every call, so it reflects only the latest payload build.
                policyListSelected.clear()
                // A null isCompleted or isSelected throws here and the inner catch swallows it.
                // selectedInsuredList then stays empty and policyNumberSelected stays blank unless
                // the single-insured branch below sets it.
                selectedInsuredList = ArrayList(insuredList.filter { it.isCompleted!! && it.isSelected!! })
                if (selectedInsuredList.isNotEmpty()) {
                    policyNumberSelected = selectedInsuredList[0].policyNumber.toString()
                    if (!policyListSelected.contains(policyNumberSelected)) {
                        policyListSelected.add(policyNumberSelected)
                    }
                }
                // with a single insured the policy number is taken from the answers
                if (insuredList.isNotEmpty() && insuredList.size == 1 && answerList.isNotEmpty()) {
                    policyNumberSelected = answerList[0].policyNum.toString()
                    if (!policyListSelected.contains(policyNumberSelected)) {
                        policyListSelected.add(policyNumberSelected)
                    }
                }
            } catch (e: Exception) {
            }
            // With no answers, the request goes back empty, but policyListSelected has already
            // been rebuilt above.
            if (answerList.isEmpty()) {
                return submitRevivalDGHResponseReq
            }

            policyList.forEach {
                val initiateRevivalWorkflow = InitiateRevivalWorkflowDGH()
                val policyInputDetailDGHArrayList = ArrayList<PolicyInputDetailDGH>()
                val policyInputDetail = PolicyInputDetailDGH()

                // Only policies matching the selected number, ignoring case, get a workflow entry.
                // A blank selection gives an empty workflow list.
                if (policyNumberSelected.isNotBlank() && policyNumberSelected.equals(
                        it.policy_number,
                        true
                    )
                ) {
                    // All four fields are fixed for every selected policy; receiptingStatus is the
                    // string "true", not a boolean.
                    initiateRevivalWorkflow.receiptingStatus = "true"
                    initiateRevivalWorkflow.revivalType = "Digital"
                    initiateRevivalWorkflow.serviceRequestId = null
                    initiateRevivalWorkflow.requestSource =
                        AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST


                    policyInputDetail.policy_number = it.policy_number
                    policyInputDetail.product_code = it.product_name
                    policyInputDetail.status = it.status
                    policyInputDetailDGHArrayList.add(policyInputDetail)
                    initiateRevivalWorkflow.policyInputDetails = policyInputDetailDGHArrayList
                    workFlow.add(initiateRevivalWorkflow)
                }
            }

            val submitDGHArrayList = ArrayList<SubmitDGH>()
            submitRevivalDGHResponseReq.initiateRevivalWorkflow = workFlow
            // Only answers for the selected policy are sent, matched ignoring case. With a blank
            // selection, no answer's policy number can match, so the payload stays empty.
            for (questionView in answerList.filter { it.policyNum.equals(policyNumberSelected, true) }) {
                var partyReferenceId: String
                val dghPayload = DghPayload()
                val dghInput = PInputDGH()
                dghInput.module_name1 = "cportal"
                dghInput.module_name2 = "cportal"
                dghInput.question_id = questionView.queIdOrGroupId
                dghInput.question_sub_id = questionView.subQuestionId
                // A null isOpusPolicy leaves dgh_flag unset. The y string gives "1", and any other
                // value gives "true".
                if (questionView.isOpusPolicy != null) {
                    if (questionView.isOpusPolicy.equals(getString(R.string.y), true)) {
                        dghInput.dgh_flag = "1"
                    } else {
                        dghInput.dgh_flag = "true"
                    }
                }
                dghInput.policy_no = questionView.policyNum
                dghPayload.question = questionView.actualQues
                dghPayload.questionGroup = questionView.queIdOrGroupId

                // Falls back to PARTY_ID when no insured shares this answer's policy number.
                partyReferenceId = AppConstants.Constants.PARTY_ID

                if (insuredList.isNotEmpty()) {
                    val erList = insuredList.filter { it.policyNumber.equals(questionView.policyNum, true) }
                    if (erList.isNotEmpty()) {
                        // A matching insured with a null partyReferenceId throws. That aborts the
                        // whole build into the outer catch, not just this question.
                        partyReferenceId = erList[0].partyReferenceId!!
                    }
                }

                dghPayload.partyRefId = partyReferenceId
                pInputList.add(dghInput)

                // A failure reading qID leaves questionId unset and still keeps this question in
                // the payload.
                try {
                    dghPayload.questionId = questionView.qID
                } catch (e: Exception) {
                }
                dghPayload.possibleAnswer = questionView.possibleAnswer
                dghPayload.questionType = questionView.questionType
                dghPayload.policyNumber = questionView.policyNum

                if (questionView.isOpusPolicy != null) {
                    if (questionView.isOpusPolicy.equals(getString(R.string.y), true)) {

                        // is applicable is the radio button if applicable
                        if (questionView.isRadioApplicable!!) {

                            if (questionView.selectedRadioVal!!) {

                               // rb Y
                                if (questionView.questionType!!.equals(
                                        myContext.getString(R.string.y_or_n_text_past),
                                        true
                                    ) || questionView.questionType!!.equals(
                                        myContext.getString(R.string.past_date_opus),
                                        true
                                    ) || questionView.questionType!!.equals(
                                        myContext.getString(R.string.y_or_n_text_future),
                                        true
                                    ) || questionView.questionType!!.equals(
                                        myContext.getString(R.string.future_date_opus),
                                        true
                                    )) {
                                    var remarks = ""
                                    // With a null newRequiredAns, this question's answer fields
                                    // stay untouched but the entry is still added.
                                    if (questionView.newRequiredAns != null) {


                                        // newRequiredAns goes out as JSON text in both the payload
                                        // description and the input description.
                                        remarks = gson.toJson(questionView.newRequiredAns)
                                        dghPayload.description = remarks
                                        dghPayload.answer = getString(R.string.y)

                                        dghInput.answer_type = getString(R.string.y)
                                        // A blank JSON string falls back to the y string, so
                                        // answer_description is never blank on this path.
                                        if (!remarks.isBlank())
                                            dghInput.answer_description = remarks
                                        else
                                            dghInput.answer_description = getString(R.string.y)

                                    }
                                }
                                else {
                                    dghPayload.description = questionView.editableAnsVal
                                    dghPayload.answer = getString(R.string.y)

                                    dghInput.answer_type = getString(R.string.y)
                                    // A blank free-text answer is sent as an empty description on
                                    // this OPUS path, whereas the other paths substitute the y
                                    // string.
                                    if(!questionView.editableAnsVal.isNullOrBlank()) {
                                        dghInput.answer_description =
                                            questionView.editableAnsVal
                                    }
                                    else{
                                        dghInput.answer_description = ""
                                    }
                                }


                            } else {
                                //// rb N

                                dghPayload.description = null
                                // answer_type is always the n string here. Only the y_or_n_date
                                // type turns the answer and description into NA; other types keep
                                // an empty description.
                                dghInput.answer_description = ""

                                if (myContext.getString(R.string.y_or_n_date).equals(
                                        questionView.questionType!!,
                                        true
                                    )
                                ) {
                                    dghPayload.answer = getString(R.string.na)
                                    dghInput.answer_description = getString(R.string.na)
                                } else {
                                    dghPayload.answer = getString(R.string.n)
                                }

                                dghInput.answer_type = getString(R.string.n)
                            }


                        } else {
                            /// not applicable radio

                            dghPayload.description = questionView.editableAnsVal
                            // With no radio, the typed value travels in answer_type, not in
                            // answer_description.
                            dghInput.answer_description = ""
                            dghInput.answer_type = questionView.editableAnsVal
                        }


                    }
                    else {
                        // For non-y OPUS flags, answer_type carries the question type instead of a
                        // Y/N value.
                        dghInput.answer_type = questionView.questionType

                        if (questionView.isRadioApplicable!!) {
                            if (questionView.selectedRadioVal!!) {
                                if (questionView.questionType!!.equals(
                                        myContext.getString(R.string.y_or_n_text_past),
                                        true
                                    ) || questionView.questionType!!.equals(
                                        myContext.getString(R.string.past_date_opus),
                                        true
                                    ) || questionView.questionType!!.equals(
                                        myContext.getString(R.string.y_or_n_text_future),
                                        true
                                    ) || questionView.questionType!!.equals(
                                        myContext.getString(R.string.future_date_opus),
                                        true
                                    )
                                ) {
                                    var remarks = ""
                                    if (questionView.newRequiredAns != null) {


                                        remarks = gson.toJson(questionView.newRequiredAns)
                                        dghPayload.description = remarks
                                        dghPayload.answer = getString(R.string.y)

                                        if (!remarks.isBlank())
                                            dghInput.answer_description = remarks
                                        else
                                            dghInput.answer_description = getString(R.string.y)

                                    }
                                } else {

                                    dghPayload.description = questionView.editableAnsVal
                                    dghPayload.answer = getString(R.string.y)
                                    if(!questionView.editableAnsVal.isNullOrBlank())
                                    dghInput.answer_description = questionView.editableAnsVal
                                    else
                                        dghInput.answer_description = getString(R.string.y)

                                }

                            } else {


                                // "opus flag  n" rb n
                                dghPayload.description = null
                                // Defaults to the n string, which the y_or_n_date case then
                                // overrides with NA.
                                dghInput.answer_description = getString(R.string.n)

                                if (myContext.getString(R.string.y_or_n_date).equals(
                                        questionView.questionType!!,
                                        true
                                    )
                                ) {
                                    dghPayload.answer = getString(R.string.na)
                                    dghInput.answer_description = getString(R.string.na)
                                } else {
                                    dghPayload.answer = getString(R.string.n)
                                }

                            }


                        } else {
                            /// not applicable radio

                            dghPayload.description = questionView.editableAnsVal
                            dghPayload.answer = questionView.editableAnsVal
                            dghInput.answer_description = questionView.editableAnsVal
                        }
                    }
                } else {
                    // Reached when isOpusPolicy is null. Unlike the non-y OPUS branch, a "no"
                    // radio never maps to NA, and free text sets no payload answer.
                    dghInput.answer_type = questionView.questionType
                    // These `!!` reads require isRadioApplicable, selectedRadioVal and
                    // questionType to be set on every answer. A null sends the build to the outer
                    // catch.
                    if (questionView.isRadioApplicable!!) {
                        if (questionView.selectedRadioVal!!) {

                            // rb y     no opus

                            if (questionView.questionType!!.equals(
                                    myContext.getString(R.string.y_or_n_text_past),
                                    true
                                ) || questionView.questionType!!.equals(
                                    myContext.getString(R.string.past_date_opus),
                                    true
                                ) || questionView.questionType!!.equals(
                                    myContext.getString(R.string.y_or_n_text_future),
                                    true
                                ) || questionView.questionType!!.equals(
                                    myContext.getString(R.string.future_date_opus),
                                    true
                                )
                            ) {
                                var remaks = ""
                                if (questionView.newRequiredAns != null) {



                                    remaks = gson.toJson(questionView.newRequiredAns)
                                    dghPayload.description = remaks
                                    dghPayload.answer = getString(R.string.y)

                                    if (!remaks.isBlank())
                                        dghInput.answer_description = remaks
                                    else
                                        dghInput.answer_description = getString(R.string.y)

                                }
                            } else {

                                dghPayload.description = questionView.editableAnsVal
                                dghPayload.answer = getString(R.string.y)

                                if(!questionView.editableAnsVal.isNullOrBlank()){
                                    dghInput.answer_description = questionView.editableAnsVal.toString()
                                }
                                else {
                                    dghInput.answer_description = getString(R.string.y)
                                }

                            }

                        } else {
                            // rb n  no opus
                            dghPayload.description = null
                            dghInput.answer_description = getString(R.string.n)
                            dghPayload.answer = getString(R.string.n)
                        }


                    } else {
                        /// not applicable radio


                        dghPayload.description = questionView.editableAnsVal
                        dghInput.answer_description = questionView.editableAnsVal
                    }
                }

                // Every matching answer is added, including ones whose answer fields were left
                // untouched above.
                payload.add(dghPayload)
            }

            if (policyList != null && payload.isNotEmpty()) {
                policyList.forEach {

                    if (policyNumberSelected.equals(it.policy_number, true)) {
                        val filterPolicyList = ArrayList<PayPremiumPolicyList>()
                        filterPolicyList.add(it)

                        // filterPolicyList always holds exactly one policy, so this adds one
                        // SubmitDGH per matching policy.
                        for (ii in filterPolicyList) {
                            val filteredPayload = ArrayList(payload.filter { it1 ->
                                it1.policyNumber!! == ii.policy_number
                            })
                            val dghList =
                                SubmitDGH(filteredPayload, ii.policy_number, null)
                            submitDGHArrayList.add(dghList)
                        }


                    }

                }
            }




            submitRevivalDGHResponseReq.p_input_list = pInputList
            submitRevivalDGHResponseReq.submitDGH = submitDGHArrayList
            submitRevivalDGHResponseReq.cp_id = AppConstants.Constants.CUSTOMER_ID
            submitRevivalDGHResponseReq.user_id = AppConstants.Constants.USER_ID
            // This comes from the first selected insured, not from policyNumberSelected. With a
            // single insured the two can differ.
            submitRevivalDGHResponseReq.policy_no =
                if (selectedInsuredList.isNotEmpty()) selectedInsuredList[0].policyNumber else null
            submitRevivalDGHResponseReq.request_submitted_by =
                AppConstants.Constants.REQUEST_SUBMITTED_BY
            submitRevivalDGHResponseReq.partner_id = AppConstants.Constants.PARTY_ID
            submitRevivalDGHResponseReq.req_input_list = ArrayList<Any>()
            // Needs at least one selected insured. With none, this indexing throws and the outer
            // catch returns the request built so far without opusFlag. A match keeps isOpusPol's
            // own casing; anything else becomes the n string.
            submitRevivalDGHResponseReq.opusFlag = if(selectedInsuredList[0].isOpusPol.equals(getString(R.string.y),true)) selectedInsuredList[0].isOpusPol else getString(R.string.n)
                return submitRevivalDGHResponseReq
        }catch (e:Exception){

        }
        // Reached only after an exception. The request is returned as far as it was filled.
        Log.d("DGH Frag","DGH Frag Exception")
        return submitRevivalDGHResponseReq

    }



}
