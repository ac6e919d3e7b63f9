/*
 * Shows the revival quote for the policies it is given, merges each quote's charges into those
 * policies, and builds a document checklist grid from the shared LADocsList data. onCreateView
 * creates the view model and binding and sets myContext, and every later method depends on those
 * fields. onActivityCreated fills the note text, the grid and the quote pager. onClick then
 * chooses the next screen from the first policy's OPUS flag: DGH questions (fetched from the API
 * or taken from the quote response), document upload, or the summary. The payment path runs
 * processSuccessLinkRes, which opens the link in a custom tab under request code 100, then
 * onActivityResult, onActionCompleted, callReceiptDetailsAPI and processReceiptSuccess, which
 * opens the result screen. Shared state includes the static Constants and LADocsList values, which
 * other code also reads and writes.
 */
package bajaj.customer.screens.revival.view.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import api_calls.RevivalServices
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.FragmentRevivalBinding
import bajaj.customer.screens.documentUpload.view.fragment.DocumentUploadFragment
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.paySuccessFailure.view.fragment.PaySuccessOrFailureFragment
import bajaj.customer.screens.payYourPremium.view.fragment.DGHDynamicFragment
import bajaj.customer.screens.payYourPremiumOrRevival.model.PayPremiumPolicyList
import bajaj.customer.screens.revival.view.adapters.RevivalPagerAdapter
import bajaj.customer.screens.revival.viewModel.RevivalViewModel
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants.ActionConstants
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import bajaj.customer.screens.viewModel.LAViewModel
import com.telbetec.instab.upload_document.model.DocumentPageDetails
import com.jetbrains.handson.mpp.mobile.models.DGHQuestionsReq
import com.jetbrains.handson.mpp.mobile.models.DGHQuestionsRes
import com.jetbrains.handson.mpp.mobile.models.DghQuestionDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.GeneratePaymentLinkRes
import models.OCRDetailsDto
import models.OCRResult
import models.PolicyDetails
import models.ReceiptDetailsRes
import models.RevivalQuote
import models.RevivalQuoteDetailsRes
import pojo.GeneratePaymentLinkReq
import pojo.InitiateRevivalWorkflowDGH
import pojo.PInputDGH
import pojo.PolicyInputDetailDGH
import pojo.SubmitDGH
import pojo.SubmitRevivalDGHResponseReq

/*
 * RevivalFragment is a fragment class for showing Revival Quote Details
 * */
class RevivalFragment(
    val policyList: ArrayList<PayPremiumPolicyList>? = null,
    val revivalQuoteDetailsRes: RevivalQuoteDetailsRes? = null,
) : Fragment(), View.OnClickListener, DocCommunicatorDummy, CallBackHandler {
    /**
     * Assigned in onCreateView; because it is lateinit, any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentRevivalBinding
    /**
     * Holds the "Revival" entry copied out of LADocsList.docsCheckList by getFirebaseDetails. It
     * stays at its previous value (initially null) when no entry matches, and while it is null no
     * document grid is built.
     */
    var docsCheckList: DocsChekList? = null
    /**
     * Created in displayCardsList; setStatusWithDocument dereferences it with !!, so a successful
     * upload callback needs the grid to exist first.
     */
    private var docsGridAdapter: SrDocsUploadAdapter? = null
    /**
     * Last response from the DGH questions API, kept between observer callbacks.
     */
    private var getDGHQuesRes: DGHQuestionsRes? = null
    /**
     * Taken from requireContext in onCreateView; it is cast to MainActivity wherever the progress
     * loader is shown or hidden.
     */
    lateinit var myContext: Context
    /**
     * Scoped to this fragment through ViewModelProvider(this) and created before the binding is
     * inflated.
     */
    private var revivalViewModel: RevivalViewModel? = null
    /**
     * Fragment-scoped; supplies the LiveData that callGetDGHQuesAPI observes.
     */
    private val laViewModel: LAViewModel by viewModels()
    /**
     * Starts as "" and is filled in the onActivityCreated loop; onClick copies it into the DGH
     * request before callGetDGHQuesAPI replaces policy_no.
     */
    private var policyNum: String? = ""
    /**
     * Filled alongside policyNum from is_opus_pol; callGetDGHQuesAPI overwrites the request's
     * opusFlag, so this value only reaches the request object briefly.
     */
    private var isOpusPolicy: String? = ""
    var imageMap: HashMap<String, ArrayList<DocumentPageDetails>> = HashMap()
    /**
     * Request code for the custom tab; onActivityResult reacts only when this value comes back.
     */
    private val CHROME_CUSTOM_TAB_REQUEST_CODE = 100
    /**
     * Stays -1 until a document card is clicked; setStatusWithDocument passes it to
     * updateUploadStatus.
     */
    private var uplodedPosition = -1

    /**
     * Order matters here: the view model, then the binding, then the context, because
     * onActivityCreated reads both binding and myContext.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new RevivalViewModel is created, or an existing one for this fragment reused, on each
        // view creation.
        revivalViewModel = ViewModelProvider(this).get(RevivalViewModel::class.java)
        binding = FragmentRevivalBinding.inflate(inflater, container, false)
        myContext = requireContext()
        return binding.root
    }

    /**
     * Registers two click listeners, builds the document grid, writes the note listing all policy
     * numbers in bold, and feeds matching quotes to the pager.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.includeQuote.buttonRevivePolicy.setOnClickListener(this)
        binding.includeQuote.viewInfo.setOnClickListener(this)
        // Runs after the binding exists, because displayCardsList writes rvDocs.
        getFirebaseDetails()
        // The name shown comes from the static Constants.USER_NAME, not from the policies.
        binding.includeQuote.documentForTV.text = Constants.USER_NAME
        // Records the revival title as the current screen transition.
        Constants.setFragmentOnTransition(getString(R.string.revival))
        if (policyList != null) {
            val list: ArrayList<String> = ArrayList()
            // Example with policies A and B: text1, bold " A", " and ", bold " B", then text2,
            // giving text1 + " A and  B" + text2.
            val textSizeSpan = SpannableStringBuilder()
            val textFront = resources.getString(R.string.revival_note_text1)
            val textBack = resources.getString(R.string.revival_note_text2)
            textSizeSpan.append(textFront)
            var policyNosList = ""
            var x = 0
            for (policyItem in policyList) {
                x++
                list.add(policyItem.policy_number!!)
                policyNosList += policyItem.policy_number + ","
                // policyNum and isOpusPolicy are overwritten on every pass, so after the loop they
                // hold the last policy's values. The OPUS check below reads the first policy, as
                // onClick and preparePayload do.
                policyNum = policyItem.policy_number
                isOpusPolicy = policyItem.is_opus_pol
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold from spreading to the text appended
                // after the number.
                textSizeSpan.append(" $policyNum", StyleSpan(Typeface.BOLD), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Join every policy number except the last one with " and "
                if (x < policyList.size) {
                    textSizeSpan.append(" and ")
                }
            }
            textSizeSpan.append(textBack).trim()

            // Shows the built text; the bold spans come from the SpannableStringBuilder.
            binding.includeQuote.revivalQuoteMsgTV.text = textSizeSpan
            // Uses the first policy only. An empty list or a null flag makes the nullable equals
            // return false, so the document section stays visible.
            if (policyList.firstOrNull()?.is_opus_pol.equals(getString(R.string.y), true)) {
                hideDocsForOPUS()
            }
        }
        // Setting parameter values to the policy list
        if (revivalQuoteDetailsRes != null) {
            // Collects only the quotes whose policy number also appears among the passed policies.
            val list: ArrayList<RevivalQuote> = ArrayList()
            // Merging needs both the passed policies and the quote's policies to be non-empty;
            // otherwise the list stays empty and no pager is set.
            if (!policyList.isNullOrEmpty() && !revivalQuoteDetailsRes.policies.isNullOrEmpty()) {
                val policiesList = revivalQuoteDetailsRes.policies
                policiesList!!.forEach { policy ->
                    run {
                        // The predicate adds the quote to list as a side effect on its first
                        // case-insensitive match, and indexOfFirst stops there, so each quote is
                        // added at most once. Example: quote "ab12" against policies ["X9",
                        // "AB12"] gives foundIndex 1 and one entry in list.
                        val foundIndex = policyList!!.indexOfFirst { payPremiumPolicyList ->
                            if (policy.policyNumber.equals(
                                    payPremiumPolicyList.policy_number,
                                    true
                                )
                            ) {
                                list.add(policy)
                                true
                            } else {
                                false
                            }
                        }
                        if (foundIndex != -1) {
                            // Writes the five charge fields into the same PayPremiumPolicyList
                            // objects that onClick later passes to SummaryFragment,
                            // DGHDynamicFragment and DocumentUploadFragment.
                            policyList!![foundIndex].interest_amount = policy.interestAmount
                            policyList!![foundIndex].gst = policy.gst
                            policyList!![foundIndex].revival_charges = policy.revivalCharges
                            policyList!![foundIndex].suspense_amount = policy.suspenseAmount
                            policyList!![foundIndex].cda_charges = policy.cdaCharges
                        }
                    }
                }
            }
            // With no matches the pager gets no adapter and the tabs stay empty.
            if (list.isNotEmpty()) {
                setData(list)
            }
        }
    }

    /**
     * Hides the documents-required heading, the name label and the personal details layout.
     */
    private fun hideDocsForOPUS() {
        binding.includeQuote.docsReqTV.visibility = View.GONE
        binding.includeQuote.docsForNameTV.visibility = View.GONE
        binding.includeQuote.personalDetailsLayout.visibility = View.GONE
    }

    /**
     * Dispatches clicks by view id; ids not listed do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.buttonRevivePolicy -> {
                // Nothing happens on a Revive click when the fragment was built without policies.
                if (policyList != null) {
                    // OPUS policies: fetch the DGH questions when applicable, otherwise go to the summary
                    if (policyList[0].is_opus_pol.equals(getString(R.string.y), true)) {
                        if (policyList.isNotEmpty()) {
                            // For OPUS policies, DGH applies per policy through dgh_applicable
                            // equal to the y string; one such policy is enough to fetch questions.
                            val dghPolicies = policyList.filter {
                                it.dgh_applicable.equals(getString(R.string.y), ignoreCase = true)
                            }
                            if (dghPolicies.isNotEmpty()) {
                                val dghQuestionsReq = DGHQuestionsReq()
                                // policyNum holds the last policy's number here; callGetDGHQuesAPI
                                // replaces it with the first policy's number and forces the OPUS
                                // flag to y.
                                dghQuestionsReq.policy_no = policyNum
                                dghQuestionsReq.opusFlag = isOpusPolicy
                                dghQuestionsReq.request_source = Constants.APPLICATION_SOURCE_LIFE_ASSIST
                                callGetDGHQuesAPI(dghQuestionsReq)
                            } else {
                                // Sets the DGH title as the transition even though the summary
                                // screen opens next.
                                Constants.setFragmentOnTransition(getString(R.string.dgh_questions))
                                // makePaymentOnly = true is passed whenever no DGH questions are
                                // needed.
                                NavUtil.navWithBackStack(
                                    myContext,
                                    SummaryFragment(
                                        policyList,
                                        preparePayload(),
                                        makePaymentOnly = true
                                    ),
                                    resources.getString(R.string.summary)
                                )
                            }

                        }
                    } else {           // Checking if the policies are Non-OPUS then getting the DGH Questions from Revival API reponse
                        // For non-OPUS policies a click does nothing unless a quote response with
                        // at least one policy was supplied.
                        if (revivalQuoteDetailsRes != null) {
                            if (revivalQuoteDetailsRes.policies.isNullOrEmpty().not()) {
                                val dghPolicies =
                                    revivalQuoteDetailsRes.policies!!.filter { it.dghapplicable.equals("true", true) }
                                if (dghPolicies.isNotEmpty()) {
                                    // Builds the question set from the quote response itself,
                                    // without an API call.
                                    var res = DGHQuestionsRes()
                                    val dghQuestionList: ArrayList<DghQuestionDetail> = ArrayList()
                                    // The !! throws if any policy is DGH applicable but the
                                    // response carries no question list.
                                    revivalQuoteDetailsRes.dghQuestions!!.forEach { dghQuestion ->
                                        val dghQuestionDetail = DghQuestionDetail()
                                        // Any exception from the id assignment is swallowed, and
                                        // qId then keeps its default value.
                                        try {
                                            dghQuestionDetail.qId = (dghQuestion.questionId)
                                        } catch (e: Exception) {
                                        }
                                        dghQuestionDetail.possibleAnswer = (dghQuestion.possibleAnswer)
                                        dghQuestionDetail.question = (dghQuestion.question)
                                        dghQuestionDetail.questionGroup = (dghQuestion.questionGroup)
                                        dghQuestionDetail.questionType = (dghQuestion.questionType)
                                        // Every question starts unanswered and not completed, with
                                        // no stored answer or gender.
                                        dghQuestionDetail.isCompleted = (false)
                                        dghQuestionDetail.isAnswered = (false)
                                        dghQuestionDetail.usersAnswer = (null)
                                        dghQuestionDetail.gender = (null)
                                        val findQuestionItem =
                                            dghQuestionList.filter { it.question!!.equals(dghQuestion.question, ignoreCase = true) }
                                        if (findQuestionItem.isEmpty()) {
                                            dghQuestionList.add(dghQuestionDetail)
                                        }
                                    }
                                    res.dghQuestionDetails = dghQuestionList
                                    Constants.setFragmentOnTransition(getString(R.string.revival))
                                    // This path passes the full quote response on to
                                    // DGHDynamicFragment, unlike the API path, which passes null.
                                    NavUtil.navWithBackStack(
                                        myContext,
                                        DGHDynamicFragment(
                                            policyList,
                                            res,
                                            revivalQuoteDetailsRes
                                        ),
                                        getString(R.string.dgh_questions)
                                    )
                                } else {
                                    // Without DGH questions a non-OPUS revival goes straight to
                                    // document upload with the prepared payload; any exception is
                                    // only logged.
                                    try {
                                        Constants.setFragmentOnTransition(getString(R.string.revival))
                                        NavUtil.navWithBackStack(
                                            myContext,
                                            DocumentUploadFragment(
                                                preparePayload(),
                                                policyList
                                            ),
                                            resources.getString(R.string.document_upload)
                                        )
                                    } catch (e: java.lang.Exception) {
                                        Log.d("Revival Fragment", "Revival Exception")
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Opens document upload with no payload or policies.
            R.id.buttonAccept -> {
                Constants.setFragmentOnTransition(getString(R.string.revival))
                NavUtil.navWithBackStack(
                    myContext,
                    DocumentUploadFragment(),
                    resources.getString(R.string.document_upload)
                )
            }
            // Shows a fixed informational message with no header and no service request number.
            R.id.viewInfo -> {
                DialogUtility().showFailureAlertDialog(
                    myContext,
                    "", "The information will be kept configurable as per Contoso requirements",
                    resources.getString(R.string.ok), RevivalDialogOptionListener(),
                    srNo = null, isNoHeader = true
                )
            }
            // Only records the revival transition; no navigation happens.
            R.id.buttonReject -> {
                Constants.setFragmentOnTransition(getString(R.string.revival))
            }
        }
    }

    /**
     * Builds the submission request with one workflow entry that lists every passed policy. The
     * p_input, submitDGH and req_input lists are left empty.
     */
    private fun preparePayload(): SubmitRevivalDGHResponseReq {
        val req = SubmitRevivalDGHResponseReq()
        val pInputDGHList: ArrayList<PInputDGH> = ArrayList()
        val initiateRevivalWorkflowList: ArrayList<InitiateRevivalWorkflowDGH> = ArrayList()
        val policyInputDetailDGHArrayList: ArrayList<PolicyInputDetailDGH> = ArrayList()

        val initiateRevivalWorkflow = InitiateRevivalWorkflowDGH()
        // Fixed values: receipting status "true", revival type "Digital", and no service request
        // id yet.
        initiateRevivalWorkflow.receiptingStatus = "true"
        initiateRevivalWorkflow.revivalType = "Digital"
        initiateRevivalWorkflow.serviceRequestId = null
        initiateRevivalWorkflow.requestSource = Constants.APPLICATION_SOURCE_LIFE_ASSIST

        policyList?.run {
            if (isNotEmpty()) {
                for (value in this) {
                    val policyInputDetail = PolicyInputDetailDGH()
                    policyInputDetail.policy_number = value.policy_number
                    // The product code is filled from product_name.
                    policyInputDetail.product_code = value.product_name
                    policyInputDetail.status = value.status
                    policyInputDetailDGHArrayList.add(policyInputDetail)
                }
            }
        }
        initiateRevivalWorkflow.policyInputDetails = policyInputDetailDGHArrayList
        initiateRevivalWorkflowList.add(initiateRevivalWorkflow)
        req.initiateRevivalWorkflow = initiateRevivalWorkflowList
        val submitDGHList = java.util.ArrayList<SubmitDGH>()
        req.p_input_list = pInputDGHList
        req.submitDGH = submitDGHList
        req.cp_id = Constants.CUSTOMER_ID
        req.user_id = Constants.USER_ID
        // The request's policy number is the first policy's, or null when no list was passed.
        req.policy_no = policyList?.get(0)?.policy_number
        req.request_submitted_by = Constants.REQUEST_SUBMITTED_BY
        req.partner_id = Constants.PARTY_ID
        req.req_input_list = java.util.ArrayList()
        // Example: a first policy with flag "y" sends "y" as stored; a flag "N" or no list sends
        // the R.string.n value.
        req.opusFlag =
            if (policyList != null && policyList!![0].is_opus_pol.equals(getString(R.string.y), true)
            ) policyList!![0].is_opus_pol else getString(R.string.n)
        return req
    }


    /**
     * Shows the loader, fills the request, and observes the DGH questions LiveData, navigating
     * when the result arrives.
     */
    private fun callGetDGHQuesAPI(dghRequestObject: DGHQuestionsReq) {
        (myContext as MainActivity).showHideProgress(true)
        RevivalServices()

        // The OPUS flag is forced to the y string whatever the caller set, because this path is
        // only used for OPUS policies.
        dghRequestObject.opusFlag = getString(R.string.y)
        if (!policyList.isNullOrEmpty()) {
            // The first policy's number replaces any number the caller set, as long as policies
            // exist.
            dghRequestObject.policy_no = policyList[0].policy_number
        }

        dghRequestObject.request_source = Constants.APPLICATION_SOURCE_LIFE_ASSIST
        // The observer is bound to this fragment's view lifecycle, so it is removed when the view
        // is destroyed, and each call adds another one.
        laViewModel.callGetDGHQuesAPI(dghRequestObject, myContext).observe(viewLifecycleOwner) {
            // SUCCESS handles the payload, LOADING shows the loader, and ERROR only hides it, with
            // no message.
            when (it.status) {
                Status.SUCCESS -> {
                    // The cast throws ClassCastException if the data is of another type.
                    getDGHQuesRes = it.data as DGHQuestionsRes
                    // Both status_code "200" and status "Success" are needed to go on. A 200 with
                    // another status goes to validateServiceFailure, and any other code goes to
                    // validateServiceErrors. A null status_msg is passed on as an empty string.
                    if (getDGHQuesRes!!.status_code.equals("200", true)
                    ) {
                        if (getDGHQuesRes!!.status.equals(
                                "Success",
                                true
                            )
                        ) {
                            // A null or empty question list skips the questions and opens the
                            // summary, the same as the no-DGH branch in onClick.
                            if (!getDGHQuesRes!!.dghQuestionDetails.isNullOrEmpty()) {
                                Constants.setFragmentOnTransition(getString(R.string.revival))
                                val dghQuestionsRes = DGHQuestionsRes()
                                val dghQuestionList: ArrayList<DghQuestionDetail> = ArrayList()
                                // Each question is copied; the API's id fills both qId and id, and
                                // sub_question_id is carried over.
                                getDGHQuesRes!!.dghQuestionDetails!!.forEach { dghQuestion ->
                                    val dghQuestionDetail = DghQuestionDetail()
                                    try {
                                        dghQuestionDetail.qId = (dghQuestion.id)
                                        dghQuestionDetail.id = (dghQuestion.id)
                                    } catch (e: Exception) {
                                    }
                                    dghQuestionDetail.possibleAnswer = (dghQuestion.possibleAnswer)
                                    dghQuestionDetail.question = (dghQuestion.question)
                                    dghQuestionDetail.questionGroup = (dghQuestion.questionGroup)
                                    dghQuestionDetail.questionType = (dghQuestion.questionType)
                                    dghQuestionDetail.isCompleted = (false)
                                    dghQuestionDetail.isAnswered = (false)
                                    dghQuestionDetail.usersAnswer = (null)
                                    dghQuestionDetail.gender = (null)
                                    dghQuestionDetail.sub_question_id =
                                        (dghQuestion.sub_question_id)
                                    dghQuestionDetail.question = (dghQuestion.question)
                                    val findQuestionItem =
                                        dghQuestionList.filter { item -> item.question!!.equals(dghQuestion.question, ignoreCase = true) }
                                    if (findQuestionItem.isEmpty()) {
                                        dghQuestionList.add(dghQuestionDetail)
                                    }
                                }
                                dghQuestionsRes.dghQuestionDetails = (dghQuestionList)
                                // No quote response is passed on this path.
                                NavUtil.navWithBackStack(
                                    myContext,
                                    DGHDynamicFragment(
                                        policyList,
                                        dghQuestionsRes,
                                        null
                                    ),
                                    getString(R.string.dgh_questions)
                                )
                            } else {
                                // Same summary navigation as onClick's no-DGH branch, with
                                // makePaymentOnly true.
                                Constants.setFragmentOnTransition(getString(R.string.dgh_questions))
                                NavUtil.navWithBackStack(
                                    myContext,
                                    SummaryFragment(
                                        policyList,
                                        preparePayload(),
                                        makePaymentOnly = true
                                    ),
                                    resources.getString(R.string.summary)
                                )
                            }
                        } else {
                            Utility.validateServiceFailure(

                                myContext,
                                getDGHQuesRes!!.status_code.toString(),
                                getDGHQuesRes!!.status_msg ?: ""
                            )
                        }
                    } else {

                        Utility.validateServiceErrors(
                            myContext,
                            getDGHQuesRes!!.status_code.toString(),
                            getDGHQuesRes!!.status_msg ?: ""
                        )
                    }
                    (myContext as MainActivity).showHideProgress(false)
                    (myContext as MainActivity).showHideProgress(false)
                }
                // Loading re-shows the loader in case it was hidden between emissions.
                Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true)
                }
                // Errors hide the loader and nothing else.
                Status.ERROR -> {
                    (myContext as MainActivity).showHideProgress(false)
                }
            }
        }
    }


    /**
     * Sets up the quote pager and links the tab indicators to it; any exception is only logged.
     */
    private fun setData(revivalQuoteList: ArrayList<RevivalQuote>) {
        try {
            // ::itemClicked resolves to the single-argument RevivalQuote overload from the
            // adapter's expected function type.
            val revivalPagerAdapter =
                RevivalPagerAdapter(myContext, revivalQuoteList, ::itemClicked)

            binding.includeQuote.viewPagerForRevivalQuote.adapter = revivalPagerAdapter
            // autoRefresh true makes the tabs follow later adapter changes.
            binding.includeQuote.tabLayout.setupWithViewPager(binding.includeQuote.viewPagerForRevivalQuote, true)
        } catch (e: java.lang.Exception) {
            Log.d("Revival Fragment", "Revival Exception")
        }
    }

    /**
     * From Firebase
     */
    private fun getFirebaseDetails() {
        // Scans the shared checklist for the first entry whose srname equals "Revival" exactly
        // (case-sensitive), deep-copies its document types and documents into docsCheckList, and
        // stops at that match.
        if (LADocsList.docsCheckList.isNotEmpty() && LADocsList.docsCheckList.size > 0) {
            for (i in 0 until LADocsList.docsCheckList.size) {
                if ("Revival"
                        .isNotBlank() && "Revival" == LADocsList.docsCheckList[i].srname
                ) {
                    docsCheckList = DocsChekList(
                        srname = LADocsList.docsCheckList[i].srname
                    )
                    val documentTypeList: ArrayList<DocTypes> = ArrayList()
                    // The !! on documenttypes and documentlist throws if the matching entry lacks
                    // either list.
                    for (j in 0 until LADocsList.docsCheckList[i].documenttypes!!.size) {
                        val name = LADocsList.docsCheckList[i].documenttypes!![j].name
                        val subTitle = LADocsList.docsCheckList[i].documenttypes!![j].subTitle
                        val isMandatory = LADocsList.docsCheckList[i].documenttypes!![j].isMandatory
                        val docsType = DocTypes(
                            name = name,
                            subTitle = subTitle,
                            isMandatory = isMandatory
                        )
                        // Copies always start not uploaded, whatever the shared data holds.
                        docsType.isUploaded = false
                        val docsList: ArrayList<DocsList> =
                            ArrayList()
                        for (k in 0 until LADocsList.docsCheckList[i].documenttypes!![j].documentlist!!.size) {
                            val name =
                                LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].name
                            val digiLocker =
                                LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].digilocker
                            val ocr =
                                LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].ocr
                            val maxPages =
                                LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].maxpages
                            val mandatory =
                                LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].mandatory
                            val minPages =
                                LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].minPages
                            // New DocsList objects keep later edits from reaching LADocsList.
                            val docsListModel = DocsList(
                                name = name,
                                digilocker = digiLocker,
                                ocr = ocr,
                                maxpages = maxPages,
                                mandatory = mandatory,
                                minPages = minPages
                            )
                            docsList.add(docsListModel)
                        }
                        docsType.documentlist = (docsList)
                        documentTypeList.add(docsType)
                    }
                    docsCheckList!!.documenttypes = documentTypeList
                    // Only the first "Revival" entry is used.
                    break
                }
            }
        }
        // Also runs when no entry matched but docsCheckList already held a value, as in unit
        // action 2.
        if (docsCheckList != null) {
            //Docs NeededforName=============================
            displayCardsList()
        }
    }

    /**
     * Display Docs Cards List
     */
    private fun displayCardsList() {
        // Does nothing when there are no document types; callers must ensure docsCheckList is
        // non-null because of the !!.
        if (docsCheckList!!.documenttypes != null && docsCheckList!!.documenttypes!!.isNotEmpty()) {
            // Clears the first type's subtitle on the copied list only, so the shared checklist
            // keeps its text.
            docsCheckList!!.documenttypes!![0].subTitle = ""
            // Two-column grid of document cards.
            binding.includeQuote.rvDocs.layoutManager = GridLayoutManager(activity, 2)
            docsGridAdapter =
                SrDocsUploadAdapter(
                    imgRes = R.drawable.ic_pan_card_black,
                    docTypeList = docsCheckList!!.documenttypes as ArrayList<DocTypes>,
                    myContext = myContext,
                    clickListener = { pos, position -> itemClicked(pos, position) })
            binding.includeQuote.rvDocs.adapter = docsGridAdapter
        }
    }

    /**
     * DocType item click handler, remembers the clicked position
     */
    private fun itemClicked(item: DocTypes, position: Int) {
        uplodedPosition = position
    }

    /**
     * Set Document and update adapter
     */
    override fun setStatusWithDocument(isSuccess: Boolean, docNumber: Int, documentData: Any?) {
        // Only a successful upload changes anything; a failure is ignored.
        if (isSuccess) {
            ActionConstants.NO_OCR = false
            // Marks the card recorded by the last click as uploaded; the !! requires
            // displayCardsList to have run.
            docsGridAdapter!!.updateUploadStatus(uplodedPosition)
            // OPUS-only customers skip the passport check.
            if (Constants.CUSTOMER_TYPE != Constants.OPUS_ONLY_CUSTOMER) {
                /**
                 * For passport alone display the OCR failure alert
                 */
                if (ActionConstants.DOC_CATEGORY == getString(R.string.passport).removeSuffix("*")) {
                    val failureMsg = getString(R.string.ocr_failure_msg)
                    val confScore = Constants.OCR_CONF_SCORE
                    // True when at least one OCR result exists and docNumber differs from
                    // DELETE_CODE. Example: one result and docNumber 1234 (not DELETE_CODE) gives
                    // true, so the toast shows.
                    val isOcrSuccess: Boolean =
                        if (LADocsList.ocrResultList.size > 0) {
                            for (rs in LADocsList.ocrResultList) {
                            }
                            Constants.DELETE_CODE != docNumber
                        } else false
                    if (isOcrSuccess) {
                        Utility.toast(myContext, failureMsg)
                    }
                }
            }
            (myContext as MainActivity).showHideProgress(true)
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    withContext(Dispatchers.IO) {
                        // Document copying runs on the IO dispatcher so the main thread stays
                        // free.
                        copyDocumentList(this@RevivalFragment)
                    }
                } catch (e: java.lang.Exception) {
                    Log.d("Revival Fragment", "Revival Exception")
                }
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * API Call
     */
    private fun generatePaymentLink(myPolicyList: ArrayList<String>, amount: String) {

        // With no network a toast is shown and nothing else happens; the loader is not shown.
        if (!Utility.isInternetAvailable(requireActivity())) {
            val noNetworkMsg = requireActivity().resources.getString(R.string.label_network_error)
            Utility.toast(requireActivity(), noNetworkMsg)
            return
        }

        val revivalService = RevivalServices()  // Create a new instance of RevivalServices

        val req = GeneratePaymentLinkReq()
        req.amount = amount
        req.paymentType = Constants.RENEWAL_FLAG  //set renewal for revival process
        req.policyNo = myPolicyList
        req.mode = Constants.NATIVE_FLAG
        req.requestSource = Constants.APPLICATION_SOURCE_LIFE_ASSIST

        (myContext as MainActivity).showHideProgress(true)

        // The loader is hidden here only when the call throws; on the success path
        // processSuccessLinkRes hides it.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    // Calls a different generatePaymentLink overload that takes the service,
                    // request and fragment, chosen by the argument types, so this is not
                    // recursion.
                    generatePaymentLink(revivalService, req, this@RevivalFragment)
                }
            } catch (e: java.lang.Exception) {
                // Hide the loader when the request fails
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    //Success callback from generatePaymentLink() function
    internal fun processSuccessLinkRes(revivalRes: GeneratePaymentLinkRes) {
        // status_code is compared through toString, ignoring case. On the failure branch a null
        // status_msg is passed on as an empty string.
        try {
            //checking response status code
            if ("200".equals(revivalRes.status_code.toString(), ignoreCase = true)) {
                // Stores the link id in static Constants for later screens to read.
                Constants.PAYMENT_LINK_ID = revivalRes.linkId //assign linkID that received from generatePaymentLink() api
                val finalURL = revivalRes.url

                // Chrome Custom Tab implementation
                try {
                    // Builds a custom tab with a white toolbar, the page title shown, a share item
                    // and a hiding URL bar.
                    val builder = CustomTabsIntent.Builder()
                    //Adds the default share menu item at chrome tab
                    builder.addDefaultShareMenuItem()
                    //setting toolbar color of chrome tab
                    builder.setToolbarColor(ContextCompat.getColor(myContext, R.color.white))
                    //To show the title at chrome custom tab
                    builder.setShowTitle(true)
                    //Hides the url that loaded at chrome custom tab
                    builder.enableUrlBarHiding()


                    val customTabsIntent = builder.build()
                    customTabsIntent.intent.data = Uri.parse(finalURL)
                    // Launches under request code 100, so its return reaches onActivityResult and
                    // starts the receipt fetch.
                    startActivityForResult(customTabsIntent.intent, CHROME_CUSTOM_TAB_REQUEST_CODE)
                } catch (e: java.lang.Exception) {
                    Log.d("Revival Fragment", "Revival Exception")
                }

            } else {
                //handle failure from api
                Utility.validateServiceErrors(
                    myContext,
                    revivalRes.status_code.toString(),
                    revivalRes.status_msg ?: ""
                )
            }
            (myContext as MainActivity).showHideProgress(false)
        } catch (e: java.lang.Exception) {
            Log.d("Revival Fragment", "Revival Exception")
        }
    }

    /**
     * Any result with request code 100 starts the receipt fetch; resultCode and data are not
     * checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CHROME_CUSTOM_TAB_REQUEST_CODE) {
            onActionCompleted(true, null)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * All arguments are ignored; every call fetches receipt details.
     */
    override fun onActionCompleted(isSuccess: Any, objectToPass: Any?, anotherObjToPass: Any?) {
        callReceiptDetailsAPI()
    }

    /**
     * Shows the loader and fetches receipt details on the IO dispatcher; on an exception only the
     * loader is hidden.
     */
    private fun callReceiptDetailsAPI() {
        (myContext as MainActivity).showHideProgress(true)

        val revivalService = RevivalServices() //Create a new object for revivalServcies class
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    fetchReceiptDetails(revivalService, this@RevivalFragment)
                }
            } catch (e: java.lang.Exception) {
                // Hide the loader when the request fails
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    //Success callback from callReceiptDetailsAPI() function
    internal fun processReceiptSuccess(receiptDetailsRes: ReceiptDetailsRes?) {
        // A "Success" status (any case) opens the result screen and returns. A null response
        // throws at the !!, which is caught, logged, and ends the method.
        try {
            //Checking response status
            if ("Success".equals(receiptDetailsRes!!.status, ignoreCase = true)) {
                //Open succcess fragment
                NavUtil.navWithBackStack(
                    myContext,
                    PaySuccessOrFailureFragment(receiptDetailsRes, null, getString(R.string.revival)),
                    resources.getString(R.string.pay_your_premium)
                )
                // This return keeps the success path from also running the failure steps below.
                return
            }
        } catch (e: java.lang.Exception) {
            Log.d("Revival Fragment", "Revival Exception")
            return
        }

        try {
            if (policyList != null && policyList!!.isNotEmpty()) {
                // On the failure path the amount shown comes from the first policy's total_amount.
                // Example: status "Failure" with a first policy total of 500 sets transAmt to 500
                // before navigating.
                receiptDetailsRes!!.transAmt = policyList!![0].total_amount
            }
        } catch (e: java.lang.Exception) {
            Log.d("Revival Fragment", "Revival Exception")
        }
        // Failure opens the same result screen type; the response status decides what it shows.
        try {
            //Open failure fragment
            NavUtil.navWithBackStack(
                myContext,
                PaySuccessOrFailureFragment(receiptDetailsRes!!, null, getString(R.string.revival)),
                resources.getString(R.string.pay_your_premium)
            )
        } catch (e: java.lang.Exception) {
            Log.d("Revival Fragment", "Revival Exception")
        }
    }

    /**
     * Seeds shared test data, then drives one group of branches chosen by actionId (1 to 8). It
     * returns Unit for action 2 and "" otherwise.
     */
    fun unitTestInitiation(actionId: Int): Any {

        // Seed test data shared by all actions
        val tinyDB = TinyDB(myContext)
        val policylist: ArrayList<PolicyDetails> = ArrayList()
        policylist.add(PolicyDetails(policy_no = "123456789", is_opus_policy = "Y"))
        policylist.add(PolicyDetails(policy_no = "982345677", is_opus_policy = "N"))
        // Both seeded lists are written under the same policyList key in TinyDB.
        tinyDB.setListOfObject(resources.getString(R.string.policyList), policylist)
        val revivalQuoteList: ArrayList<RevivalQuote> = ArrayList()
        revivalQuoteList.add(RevivalQuote(dghapplicable = "Revival"))
        tinyDB.setListOfObject(resources.getString(R.string.policyList), revivalQuoteList)
        val checkList = arrayListOf(
            DocsChekList(
                "Revival", arrayListOf<DocTypes>(
                    (DocTypes(
                        name = "Revival",
                        subTitle = "PAN Card",
                        isMandatory = true, isUploaded = true,
                        documentlist = arrayListOf<DocsList>(
                            DocsList(
                                name = "PAN",
                                digilocker = true,
                                ocr = true,
                                maxpages = 2,
                                mandatory = true,
                                minPages = 2
                            )
                        )
                    ))
                )
            )
        )
        // Sets the field and replaces the shared LADocsList checklist that other screens read.
        docsCheckList = checkList[0]
        LADocsList.docsCheckList = checkList
        val ocrResults = java.util.ArrayList<OCRResult>()
        val ocrDetailsDto = OCRDetailsDto()
        ocrResults.add(
            OCRResult(
                details = ocrDetailsDto
            )
        )
        // A single OCR result makes isOcrSuccess true in setStatusWithDocument whenever docNumber
        // differs from DELETE_CODE.
        LADocsList.ocrResultList = (ocrResults)
        when (actionId) {
            // Clicks through the info dialog and the Revive branches with the first policy's flags
            // changed between clicks. This requires a non-empty policyList and the accept and
            // reject buttons to exist in the view.
            1 -> {
                onClick(binding.includeQuote.viewInfo)
                isOpusPolicy = getString(R.string.n)
                onClick(binding.includeQuote.buttonRevivePolicy)
                policyList!![0].is_opus_pol = "N"
                onClick(binding.includeQuote.buttonRevivePolicy)
                policyList!![0].is_opus_pol = "N"
                policyList!![0].dgh_applicable = getString(R.string.y)   //for callGetDGHQuesAPI()
                onClick(binding.includeQuote.buttonRevivePolicy)
                onClick(view?.findViewById<AppCompatButton>(R.id.buttonAccept)!!)
                onClick(view?.findViewById<AppCompatButton>(R.id.buttonReject)!!)
                onClick(view?.findViewById(R.id.viewInfo)!!)
            }
            // getFirebaseDetails finds the seeded "Revival" entry and replaces the "Address
            // Change" list, so the grid shows the single "Revival" type; a successful upload at
            // the first card follows.
            2 -> {
                val revivalAddressChange: ArrayList<DocTypes> = java.util.ArrayList()
                revivalAddressChange.add(
                    DocTypes(
                        name = "Address Change",
                        subTitle = "nameOfFile",
                        isMandatory = true,
                        documentlist = null,
                        isUploaded = false
                    )
                )
                docsCheckList = DocsChekList("Address Change", revivalAddressChange)
                docsGridAdapter =
                    SrDocsUploadAdapter(
                        imgRes = R.drawable.ic_pan_card_black,
                        docTypeList = docsCheckList!!.documenttypes as ArrayList<DocTypes>,
                        myContext = myContext,
                        clickListener = { pos, position -> itemClicked(pos, position) })
                getFirebaseDetails()
                setStatusWithDocument(true, 0, "ABC")
                displayCardsList()
                return Unit
            }
            // CUSTOMER_TYPE "N" differs from OPUS_ONLY_CUSTOMER "Y", so the passport check runs.
            // The category is the passport label with any leading "*" removed.
            3 -> {
                val preparePayload = preparePayload()
                Constants.CUSTOMER_TYPE = "N"
                Constants.OPUS_ONLY_CUSTOMER = "Y"
                ActionConstants.DOC_CATEGORY =
                    getString(R.string.passport).removePrefix("*")

                setStatusWithDocument(true, 1234, null)
            }
            // Hides the document section and calls the DGH API, which replaces policy_no with the
            // first policy's number when policies exist.
            4 -> {
                isOpusPolicy = "Y"
                hideDocsForOPUS()
                val req = DGHQuestionsReq()
                req.policy_no = "12345"
                req.opusFlag = "Y"
                callGetDGHQuesAPI(req)
            }
            // Requests a link for two policy numbers with amount "13331".
            5 -> {
                val myPolicyList: ArrayList<String> = ArrayList()
                myPolicyList.add("ADFN2131313")
                myPolicyList.add("AAFF3211313")
                generatePaymentLink(myPolicyList, "13331")
            }
            // Request code 100 matches CHROME_CUSTOM_TAB_REQUEST_CODE, so this starts the receipt
            // fetch, then fills the pager with the seeded quote.
            6 -> {
                onActivityResult(100, 100, null)
                setData(revivalQuoteList)
            }
            // Both calls use status_code "200", so both take the link-opening branch; the status
            // field is not read there.
            7 -> {
                val generatePaymentLink = GeneratePaymentLinkRes()
                generatePaymentLink.status = "success"
                generatePaymentLink.status_code = "200"
                processSuccessLinkRes(generatePaymentLink)
                generatePaymentLink.status = "failure"
                generatePaymentLink.status_code = "200"
                processSuccessLinkRes(generatePaymentLink)
            }
            // The first call takes the success navigation; the second, with "Failure", takes the
            // failure path and copies the first policy's total.
            8 -> {
                val receiptDetailsRes = ReceiptDetailsRes()
                receiptDetailsRes.status = "Success"
                receiptDetailsRes.status_code = "200"
                processReceiptSuccess(receiptDetailsRes)
                receiptDetailsRes.status = "Failure"
                receiptDetailsRes.status_code = "200"
                processReceiptSuccess(receiptDetailsRes)
            }
        }
        return ""
    }

    // Revival quote pager item clicks need no action
    private fun itemClicked(revivalQuote: RevivalQuote) {}

}
