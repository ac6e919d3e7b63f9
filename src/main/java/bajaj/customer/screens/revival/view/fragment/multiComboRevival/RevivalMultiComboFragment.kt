/*
 * Shows the revival quote for one or more policies and sends the user to the next step when they
 * choose to revive. onActivityCreated builds the revival document grid from the shared LADocsList
 * checklist and writes a note that lists the policy numbers in bold. It then copies each quoted
 * charge onto the matching policyList entry and shows the matched quotes in a tabbed pager. The
 * revive click branches on the first policy's is_opus_pol flag: it goes to DGH questions, document
 * upload or the summary screen, and for one branch it first fetches questions through LAViewModel.
 * processSuccessLinkRes opens a payment link in a custom tab under CHROME_CUSTOM_TAB_REQUEST_CODE.
 * The result of that tab leads through onActionCompleted to the receipt call, and
 * processReceiptSuccess turns the receipt into navigation to the result screen.
 */
package bajaj.customer.screens.revival.view.fragment.multiComboRevival

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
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
import androidx.lifecycle.Observer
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
import bajaj.customer.screens.payYourPremium.view.fragment.multicomboRevival.DGHComboDynamicFragment
import bajaj.customer.screens.payYourPremiumOrRevival.model.PayPremiumPolicyList
import bajaj.customer.screens.revival.view.adapters.RevivalPagerAdapter
import bajaj.customer.screens.revival.viewModel.RevivalViewModel
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import bajaj.customer.screens.viewModel.LAViewModel
import com.telbetec.instab.upload_document.model.DocumentPageDetails
import com.google.android.material.tabs.TabLayout
import com.jetbrains.handson.mpp.mobile.models.DGHQuestionsReq
import com.jetbrains.handson.mpp.mobile.models.DGHQuestionsRes
import com.jetbrains.handson.mpp.mobile.models.DghQuestionDetail
import com.jetbrains.handson.mpp.mobile.models.PaymentDetails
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

/**
 * All three arguments come only through the constructor and default to null. Because every
 * parameter has a default, Kotlin also generates a no-argument constructor, and a fragment built
 * that way has all three null, so the quote setup in onActivityCreated is skipped. The class
 * implements setStatusWithDocument for document uploads and onActionCompleted for the payment
 * callback. Both shared objects in Constants and LADocsList are read and written here, so their
 * values outlive this screen.
 */
class RevivalMultiComboFragment(val policyList: ArrayList<PayPremiumPolicyList>? = null,
                                val revivalQuoteDetailsRes: RevivalQuoteDetailsRes? = null,
                                val paymentDetailsList: List<PaymentDetails>? = null)
    : Fragment(), View.OnClickListener , DocCommunicatorDummy, CallBackHandler {


    /**
     * Assigned in onCreateView. Any use before that, or from a callback that runs after the view
     * is gone, throws because the property is lateinit.
     */
    private lateinit var binding: FragmentRevivalBinding
    /**
     * Filled by getFirebaseDetails from the checklist entry whose srname is "Revival". It stays
     * null when no entry matches, and then no document grid is built.
     */
    var docsCheckList: DocsChekList? = null
    private var docsGridAdapter: SrDocsUploadAdapter? = null
    /**
     * Holds the last reply seen by callGetDGHQuesAPI. The non-OPUS branch of onClick declares a
     * local with the same name, so that branch never touches this field.
     */
    private var getDGHQuesRes: DGHQuestionsRes? = null
    /**
     * Set in onCreateView. It is cast to MainActivity wherever progress is shown, so the host
     * activity must be a MainActivity.
     */
    lateinit var myContext: Context
    private lateinit var revivalViewModel: RevivalViewModel
    /**
     * Scoped to this fragment through viewModels, so it lives only as long as this fragment.
     */
    private val laViewModel : LAViewModel by viewModels()
    private var policyNum:String?=""
    private var isOpusPolicy:String?=""
    /**
     * The view model and myContext are set here, before onActivityCreated runs, because every
     * later step reads them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        revivalViewModel = ViewModelProvider(this)[RevivalViewModel::class.java]
        binding = FragmentRevivalBinding.inflate(inflater,container,false)
        myContext = requireContext()

        return binding.root
    }

    /**
     * Click listeners are attached only to buttonRevivePolicy and viewInfo. The other ids handled
     * in onClick are reached only when onClick is called directly with those views.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.includeQuote.buttonRevivePolicy.setOnClickListener(this)
        binding.includeQuote.viewInfo.setOnClickListener(this)


        // Builds the document grid from the shared checklist. It must run after binding exists,
        // because displayCardsList sets rvDocs through it.
        getFirebaseDetails()
        // The label shows the shared Constants.USER_NAME value, not anything derived from
        // policyList.
        binding.includeQuote.documentForTV.text=Constants.USER_NAME
        // Marks the current screen in shared state. The navigation branches below set this value
        // again just before they move on.
        Constants.fragmentOnTransition = getString(R.string.revival)

        // Builds the note as text1, then each number in bold with a leading space, with " and "
        // between numbers, then text2. For policies A and B it appends text1, bold " A", " and ",
        // bold " B", text2.
        if (policyList != null) {
            val policyNumberList = ArrayList<String>()
            val revivalNoteText1 = resources.getString(R.string.revival_note_text1)
            val revivalNoteText2 = resources.getString(R.string.revival_note_text2)
            val sb =SpannableStringBuilder()
            sb.append(revivalNoteText1)
            var policyNos = ""
            var i = 0
            for (policyItem in policyList) {
                // A policy with a null policy_number throws here and stops the whole setup.
                policyNumberList.add(policyItem.policy_number!!)
                policyNos = policyNos + policyItem.policy_number + ","
                // After the loop, policyNum and isOpusPolicy hold the last policy's values. The
                // OPUS check below reads the first entry, as onClick and preparePayload do.
                policyNum = policyItem.policy_number
                isOpusPolicy = policyItem.is_opus_pol
                sb.append(" $policyNum",StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The separator goes only between entries, so nothing follows the last number.
                if(i < policyList.size - 1){
                    sb.append(" and ")
                }
                i++

            }
            sb.append(revivalNoteText2).trim()

            binding.includeQuote.revivalQuoteMsgTV.text=sb

            // firstOrNull makes an empty list compare a null value, which is false, so the views
            // stay visible. The match ignores case against the y string resource.
            if(policyList.firstOrNull()?.is_opus_pol.equals(getString(R.string.y),true)){
                hideDocsForOPUS()
            }
        }


        // Each quote is matched to the first policy with the same number, ignoring case. For
        // quotes [P2, P9] and policies [P1, P2], the list becomes [P2], policyList[1] takes P2's
        // charges, and P9 is dropped. Matched quotes keep the order of the response.
        if (revivalQuoteDetailsRes != null) {
            val revivalQuoteDetailsResList = ArrayList<RevivalQuote>()
            if (!policyList.isNullOrEmpty()) {
                if (!revivalQuoteDetailsRes.policies.isNullOrEmpty()) {
                    for (revivalQuote in revivalQuoteDetailsRes.policies!!) {
                        var index = -1
                        var position = 0
                        for (innerItem in policyList) {
                            if (revivalQuote.policyNumber.equals(innerItem.policy_number, ignoreCase = true)) {
                                revivalQuoteDetailsResList.add(revivalQuote)
                                index = position
                                break
                            }
                            position++
                        }
                        // index stays -1 when no policy matched. In that case no charges are
                        // copied.
                        if (index != -1) {

                            // These writes change the shared PayPremiumPolicyList objects. Later
                            // screens that receive policyList see the quoted charges.
                            policyList[index].interest_amount = revivalQuote.interestAmount
                            policyList[index].gst = revivalQuote.gst
                            policyList[index].revival_charges = revivalQuote.revivalCharges
                            policyList[index].suspense_amount = revivalQuote.suspenseAmount
                            policyList[index].cda_charges = revivalQuote.cdaCharges
                        }
                    }
                }
            }
            // The pager and tabs are set up only when at least one quote matched a policy.
            if (revivalQuoteDetailsResList.isNotEmpty()) {
                setData(revivalQuoteDetailsResList)
            }
        }

    }

    /**
     * Called when the first policy's is_opus_pol matches the y string, and from test action 4. It
     * hides only these three views.
     */
    private fun hideDocsForOPUS() {
        binding.includeQuote.docsReqTV.visibility = View.GONE
        binding.includeQuote.docsForNameTV.visibility = View.GONE
        binding.includeQuote.personalDetailsLayout.visibility = View.GONE
    }


    /**
     * The branch is chosen by the id of the clicked view. An unmatched or null view does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.buttonAccept, R.id.buttonRevivePolicy -> {
                if (policyList != null) {
                    // Only the first policy's is_opus_pol decides the branch, even when the other
                    // policies carry other flags. An empty non-null list throws here.
                    if (!policyList[0].is_opus_pol.equals(getString(R.string.y), ignoreCase = true)) {
                        /**
                         * non OPUS: route to DGH questions if any policy needs DGH, else to document upload
                         */
                        if (revivalQuoteDetailsRes != null) {
                            if (!revivalQuoteDetailsRes.policies.isNullOrEmpty()) {
                                // This branch tests the quote's dghapplicable field against the
                                // literal "true". The OPUS branch instead tests policyList's
                                // dgh_applicable against the y string.
                                val dghPolicies = revivalQuoteDetailsRes.policies!!.filter {
                                    it.dghapplicable.equals("true", ignoreCase = true)
                                }
                                if (dghPolicies.isNotEmpty()) {
                                    val getDGHQuesRes = DGHQuestionsRes()
                                    val list = ArrayList<DghQuestionDetail>()
                                    // Every question in the quote response is copied, not just
                                    // those for DGH policies. dghQuestions must be non-null
                                    // whenever any quote is DGH-applicable, or the !! throws.
                                    for (data in revivalQuoteDetailsRes.dghQuestions!!) {
                                        val details = DghQuestionDetail()
                                        // If this assignment fails, qId keeps its default and the
                                        // question is still added.
                                        try {
                                            details.qId = data.questionId
                                        } catch (e: Exception) {
                                        }

                                        details.possibleAnswer = data.possibleAnswer
                                        details.question = data.question
                                        details.questionGroup = data.questionGroup
                                        details.questionType = data.questionType
                                        // Each question starts unanswered and incomplete, with no
                                        // answer or gender set.
                                        details.isCompleted = false
                                        details.isAnswered = false
                                        details.usersAnswer = null
                                        details.gender = null
                                        list.add(details)

                                    }
                                    getDGHQuesRes.dghQuestionDetails = list
                                    Constants.fragmentOnTransition = getString(R.string.revival)
                                    // paymentDetailsList must be null or an actual ArrayList for
                                    // this cast to succeed. The quote response is passed along
                                    // with the questions.
                                    NavUtil.navWithBackStack(myContext, DGHComboDynamicFragment(policyList, getDGHQuesRes, revivalQuoteDetailsRes, paymentDetailsList as ArrayList<PaymentDetails>?), getString(R.string.dgh_questions))

                                } else {
                                    // A failure while building the payload or navigating is only
                                    // logged, and the user stays on this screen.
                                    try {
                                        Constants.fragmentOnTransition = getString(R.string.revival)
                                        NavUtil.navWithBackStack(myContext, DocumentUploadFragment(preparePayload(), policyList), resources.getString(R.string.document_upload))
                                    } catch (e: Exception) {
                                        Log.d("Revival Fragment", "Revival Exception")
                                    }
                                }
                            }
                        }
                    } else {
                        /**
                         * OPUS: fetch DGH questions if any policy needs DGH, else route to Summary screen
                         */
                        if (!policyList.isNullOrEmpty()) {
                            // Only the first DGH-applicable policy goes into the request. For
                            // policies [A:N, B:Y, C:Y], only B's number and flag are sent.
                            val dghPolicies = policyList.filter {
                                it.dgh_applicable.equals(getString(R.string.y), ignoreCase = true)
                            }
                            if (dghPolicies.isNotEmpty()) {
                                val dghQuestionsReq = DGHQuestionsReq()
                                dghQuestionsReq.policy_no = dghPolicies[0].policy_number
                                dghQuestionsReq.opusFlag = dghPolicies[0].is_opus_pol
                                dghQuestionsReq.request_source = Constants.APPLICATION_SOURCE_LIFE_ASSIST
                                callGetDGHQuesAPI(dghQuestionsReq)
                            }
                            else {
                                // Unlike the other branches, this path marks the transition with
                                // the dgh_questions string before it opens the summary.
                                Constants.fragmentOnTransition = getString(R.string.dgh_questions)
                                NavUtil.navWithBackStack(myContext, SummaryFragment(policyList, preparePayload(), null, null, null, true), resources.getString(R.string.summary))
                            }
                        }
                    }
                }
            }
            R.id.buttonReject -> {
                Constants.fragmentOnTransition = getString(R.string.revival)
                // Opens document upload with no payload and no policy list.
                NavUtil.navWithBackStack(myContext, DocumentUploadFragment(), resources.getString(R.string.document_upload))

            }
            R.id.documentForTV -> {
                Constants.fragmentOnTransition = getString(R.string.revival)
            }

            R.id.viewInfo -> {
                // show info popup
                DialogUtility().showFailureAlertDialog(myContext, "","The information will be kept configurable as per Contoso requirements", resources.getString(R.string.ok), NoOpDialogOptionListener(), null, true)
            }
        }
    }


    /**
     * Builds one workflow entry that holds one detail per policy, in list order. p_input_list,
     * submitDGH and req_input_list are left empty. A non-null policyList must have at least one
     * entry, because policy_no and opusFlag read index 0.
     */
    private fun preparePayload(): SubmitRevivalDGHResponseReq {

        val submitRevivalDGHResponseReq = SubmitRevivalDGHResponseReq()
        val p_input_list = ArrayList<PInputDGH>()
        val initiate_revival_workflow_list = ArrayList<InitiateRevivalWorkflowDGH>()

        val policyInputDetailsList = ArrayList<PolicyInputDetailDGH>()

        val initiate_revival_workflow_data = InitiateRevivalWorkflowDGH()
        // These workflow values are fixed: receipting true, type Digital, no service request id.
        initiate_revival_workflow_data.receiptingStatus = "true"
        initiate_revival_workflow_data.revivalType = "Digital"
        initiate_revival_workflow_data.serviceRequestId = null
        initiate_revival_workflow_data.requestSource = Constants.APPLICATION_SOURCE_LIFE_ASSIST
        if (policyList != null) {
            if (policyList.isNotEmpty()) {
                for (policy in policyList) {
                    val policyInputDetails = PolicyInputDetailDGH()
                    policyInputDetails.policy_number = policy.policy_number
                    // product_code takes the policy's product_name, not a separate code field.
                    policyInputDetails.product_code = policy.product_name
                    policyInputDetails.status = policy.status
                    policyInputDetailsList.add(policyInputDetails)
                }
            }
        }


        initiate_revival_workflow_data.policyInputDetails = policyInputDetailsList
        initiate_revival_workflow_list.add(initiate_revival_workflow_data)

        submitRevivalDGHResponseReq.initiateRevivalWorkflow = initiate_revival_workflow_list
        val submit_dgh_list = ArrayList<SubmitDGH>()
        submitRevivalDGHResponseReq.p_input_list = p_input_list
        submitRevivalDGHResponseReq.submitDGH = submit_dgh_list
        submitRevivalDGHResponseReq.cp_id = Constants.CUSTOMER_ID
        submitRevivalDGHResponseReq.user_id = Constants.USER_ID
        submitRevivalDGHResponseReq.policy_no = if (policyList != null) policyList[0].policy_number else null
        submitRevivalDGHResponseReq.request_submitted_by = Constants.REQUEST_SUBMITTED_BY
        submitRevivalDGHResponseReq.partner_id = Constants.PARTY_ID
        submitRevivalDGHResponseReq.req_input_list = ArrayList()

        // When the first policy's flag matches the y string ignoring case, its own spelling is
        // sent unchanged. Any other value, including a null list, sends the n string resource.
        submitRevivalDGHResponseReq.opusFlag = if (policyList != null && policyList[0].is_opus_pol.equals(getString(R.string.y), true)) {
            policyList[0].is_opus_pol
        } else {
            getString(R.string.n)
        }
        return submitRevivalDGHResponseReq
    }


    /**
     * Observation is bound to this fragment's view lifecycle. Every call
     * registers another observer on the returned data.
     */
    private fun callGetDGHQuesAPI(getDGHQuesReq: DGHQuestionsReq) {
        (myContext as MainActivity).showHideProgress(true)
        laViewModel.callGetDGHQuesAPI(getDGHQuesReq, myContext).observe(viewLifecycleOwner, Observer {
            // Success needs status_code "200" and status "Success", each compared ignoring case. A
            // 200 with another status goes to validateServiceFailure, and any other code goes to
            // validateServiceErrors. Both pass a null status_msg on as an empty string. A
            // null data object throws at the first !!.
            when (it.status) {
                Status.SUCCESS -> {
                    // The reply data is cast to DGHQuestionsRes. A null data object makes the !!
                    // on the next line throw.
                    getDGHQuesRes = it.data as DGHQuestionsRes?
                    if ("200".equals(getDGHQuesRes!!.status_code,true)) {
                        if ("Success".equals(getDGHQuesRes!!.status,true)) {

                            if (!getDGHQuesRes!!.dghQuestionDetails.isNullOrEmpty()) {

                                // A non-empty question list goes to the DGH screen with a null
                                // quote response, because this path has no quote-side questions.
                                Constants.fragmentOnTransition = getString(R.string.revival)
                                NavUtil.navWithBackStack(myContext, DGHComboDynamicFragment(policyList, getDGHQuesRes, null, paymentDetailsList as ArrayList<PaymentDetails>?), getString(R.string.dgh_questions))

                            } else {
                                // An empty question list skips the questions and opens the
                                // summary, marking the transition with the dgh_questions string.
                                Constants.fragmentOnTransition = getString(R.string.dgh_questions)
                                NavUtil.navWithBackStack(myContext, SummaryFragment(policyList, preparePayload(), null, null, null, true), resources.getString(R.string.summary))
                            }

                        } else {
                            Utility.validateServiceFailure(myContext, getDGHQuesRes!!.status_code.toString(), getDGHQuesRes!!.status_msg ?: "")
                        }
                    } else {
                        Utility.validateServiceErrors(myContext, getDGHQuesRes!!.status_code.toString(), getDGHQuesRes!!.status_msg ?: "")
                    }
                    (myContext as MainActivity).showHideProgress(false)

                    (myContext as MainActivity).showHideProgress(false)
                }
                // An error only hides the progress indicator and shows no message here.
                Status.ERROR -> {

                    (myContext as MainActivity).showHideProgress(false)

                }
                Status.LOADING -> {

                    (myContext as MainActivity).showHideProgress(true)
                }
            }
        })
    }




    /**
     * Any exception during pager setup is logged, and the pager is left without this adapter.
     */
    private fun setData(revivalQuoteDetailsRes: ArrayList<RevivalQuote>) {

        try {
            val adapter = RevivalPagerAdapter(myContext, revivalQuoteDetailsRes, clickListener = { revivalQuote ->
                itemClicked(revivalQuote)
            })
            // Passing true to setupWithViewPager makes the tabs rebuild when the adapter's data
            // changes.
            binding.includeQuote.viewPagerForRevivalQuote.adapter = adapter
            val tabLayout: TabLayout = binding.includeQuote.tabLayout

            tabLayout.setupWithViewPager(binding.includeQuote.viewPagerForRevivalQuote, true)
        } catch (e: Exception) {
            Log.d("Revival Fragment", "Revival Exception")
        }
    }

    /**
     * Scans the shared checklist for the first entry whose srname equals "Revival" exactly, case
     * included, and stops at that match. The entry is copied into new objects, so changes made
     * here, such as the cleared subtitle, stay off the shared list. Null documenttypes or
     * documentlist in the matched entry throw at the !!.
     */
    private fun getFirebaseDetails() {
        if (LADocsList.docsCheckList.size > 0) {
            for (i in 0 until LADocsList.docsCheckList.size) {
                if (!"Revival".isBlank() && "Revival" == LADocsList.docsCheckList[i].srname) {
                    docsCheckList = DocsChekList(LADocsList.docsCheckList[i].srname)

                    val dTypes = ArrayList<DocTypes>()
                    for (j in LADocsList.docsCheckList[i].documenttypes!!.indices) {
                        val name = LADocsList.docsCheckList[i].documenttypes!![j].name
                        val subTitle = LADocsList.docsCheckList[i].documenttypes!![j].subTitle
                        val isMandatory = LADocsList.docsCheckList[i].documenttypes!![j].isMandatory
                        val docsType = DocTypes(name, subTitle, isMandatory)
                        // Each copied type starts as not uploaded, whatever the shared entry
                        // holds.
                        docsType.isUploaded = false
                        //****************** getting DocList *****************************************
                        val docsList = ArrayList<DocsList>()
                        for (k in LADocsList.docsCheckList[i].documenttypes!![j].documentlist!!.indices) {
                            // The DocsList arguments go in this order: name, digilocker, ocr,
                            // maxpages, mandatory, minPages.
                            val docListData = DocsList(LADocsList.docsCheckList[i].documenttypes!![j]
                                    .documentlist!![k].name,
                                    LADocsList.docsCheckList[i].documenttypes!![j]
                                            .documentlist!![k].digilocker,
                                    LADocsList.docsCheckList[i].documenttypes!![j]
                                            .documentlist!![k].ocr
                                    , LADocsList.docsCheckList[i].documenttypes!![j]
                                    .documentlist!![k].maxpages
                                    , LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].mandatory, LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].minPages)
                            docsList.add(docListData)
                        }
                        docsType.documentlist = docsList
                        //****************** done DocList *****************************************
                        //*****************  adding DocTypes ****************************************
                        dTypes.add(docsType)
                    }
                    // The new checklist holds only the copied types, in the same order as the
                    // shared entry.
                    docsCheckList!!.documenttypes = dTypes
                    break
                }
            }
        }
        // The grid is built only when a "Revival" entry was found.
        if (docsCheckList != null) {
            displayCardsList()
        }
    }

    var imageMap: HashMap<String, ArrayList<DocumentPageDetails>> = HashMap()

    /**
     * Needs docsCheckList to be non-null, because of the !!. It does nothing when there are no
     * document types.
     */
    private fun displayCardsList() {
        if (docsCheckList!!.documenttypes != null && docsCheckList!!.documenttypes!!.isNotEmpty()) {
            // Clears the first type's subtitle in the copied list only.
            docsCheckList!!.documenttypes!![0].subTitle = ""

            binding.includeQuote.rvDocs.layoutManager = GridLayoutManager(activity, 2)
            // The cast holds because getFirebaseDetails stores an ArrayList. A grid click records
            // its position through itemClicked.
            docsGridAdapter = SrDocsUploadAdapter(R.drawable.ic_pan_card_black, docsCheckList!!.documenttypes as ArrayList<DocTypes> /* = java.util.ArrayList<bajaj.customer.screens.model.DocTypes> */, myContext, clickListener = { docTypes: DocTypes, position: Int ->
                itemClicked(docTypes, position)
            })
            binding.includeQuote.rvDocs.adapter = docsGridAdapter

        }
    }
    private fun itemClicked(revivalQuote: RevivalQuote) {

    }

    /**
     * Stays -1 until a grid item is clicked. setStatusWithDocument passes it to updateUploadStatus
     * as it stands, so an upload reported before any click passes -1.
     */
    private var uplodedPosition = -1
    private fun itemClicked(docTypes: DocTypes, position: Int) {
        uplodedPosition = position
    }

    /**
     * Only a successful upload does anything here. It clears NO_OCR, marks the last clicked card
     * as uploaded, and may show an OCR notice. It then runs collectDocumentDetails off the main
     * thread while progress shows. docsGridAdapter must already exist, or the !! throws.
     */
    override fun setStatusWithDocument(isSuccess: Boolean, docNumber: Int, documentData: Any?) {
        if (isSuccess) {
            AppConstants.ActionConstants.NO_OCR = false
            docsGridAdapter!!.updateUploadStatus(uplodedPosition)
            // The OCR notice applies only when the customer type is not OPUS_ONLY_CUSTOMER and the
            // category equals the passport string without its trailing asterisk.
            if (!(AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER)  && (AppConstants.ActionConstants.DOC_CATEGORY == getString(R.string.passport).removeSuffix("*"))){
                val message = getString(R.string.ocr_failure_msg)
                //checking confidence scoring
                var con = ""
                con = AppConstants.Constants.OCR_CONF_SCORE.toString()

                if (LADocsList.ocrResultList.size > 0) {
                    for (details in LADocsList.ocrResultList) {
                    }
                    // The toast is skipped when docNumber equals DELETE_CODE, and it needs a
                    // non-empty ocrResultList.
                    if (AppConstants.Constants.DELETE_CODE != docNumber) {
                        Utility.toast(myContext, message)
                    }
                }
            }


            (myContext as MainActivity).showHideProgress(true)
            // The scope is created here and is not tied to this fragment, so the job keeps running
            // if the view goes away.
            CoroutineScope(Dispatchers.Main).launch {
                try{
                    withContext(Dispatchers.IO) {
                        collectDocumentDetails()
                    }
                }catch (e: Exception) {
                    // A failure is only logged. Progress is hidden on the next line in both cases.
                    Log.d("Revival Fragment", "Revival Exception")
                }


                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    private fun saveDocumentInBackground(){

    }

    //api call Generate Payment link : Start

    private fun generatePaymentLink(myPolicyList: ArrayList<String>, amount: String) {
        // Without a network connection, only a toast appears and no request is built.
        if (!Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(requireActivity(),(requireActivity().resources.getString(R.string.label_network_error)))
        } else {
            val services = RevivalServices()
            val generatePaymentLinkReq = GeneratePaymentLinkReq()
            generatePaymentLinkReq.amount = amount
            // The request carries the RENEWAL_FLAG payment type and the NATIVE_FLAG mode for the
            // given numbers and amount.
            generatePaymentLinkReq.paymentType = Constants.RENEWAL_FLAG
            generatePaymentLinkReq.policyNo = myPolicyList
            generatePaymentLinkReq.mode = AppConstants.Constants.NATIVE_FLAG
            generatePaymentLinkReq.requestSource = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
            (myContext as MainActivity).showHideProgress(true)
            // This block hides the progress indicator only when an exception is thrown. On the
            // normal path, processSuccessLinkRes hides it.
            CoroutineScope(Dispatchers.Main).launch {
                try{
                    withContext(Dispatchers.IO) {
                        fetchPaymentLink(services, generatePaymentLinkReq)
                    }
                }catch (e: Exception) {
                    (myContext as MainActivity).showHideProgress(false)
                }
            }
        }
    }

    /**
     * Only status_code decides, compared as the text "200"; status is never read. A non-200 reply
     * with no status_msg passes it on as an empty string. A null url makes the tab step throw; that
     * is logged and progress still hides.
     */
    internal fun processSuccessLinkRes(generatePaymentLinkRes: GeneratePaymentLinkRes) {

        try{
            // status_code goes through toString first, so a null code becomes "null" and takes the
            // error branch.
            if ("200".equals(generatePaymentLinkRes.status_code.toString(), true)) {
                // The link id is stored in shared Constants before the tab opens.
                Constants.PAYMENT_LINK_ID = generatePaymentLinkRes.linkId
                val url = generatePaymentLinkRes.url
                try {
                    // The tab has a share item, a white toolbar, a visible title and a URL bar
                    // that hides on scroll.
                    val builder = CustomTabsIntent.Builder()
                    builder.addDefaultShareMenuItem()
                    val customTabsIntent = builder
                            .setToolbarColor(ContextCompat.getColor(myContext, R.color.white))
                            .setShowTitle(true)
                            .enableUrlBarHiding()
                            .build()
                    customTabsIntent.intent.data = Uri.parse(url)
                    // Because the tab starts for a result, returning from it reaches
                    // onActivityResult with this request code.
                    startActivityForResult(customTabsIntent.intent, CHROME_CUSTOM_TAB_REQUEST_CODE)
                } catch (e: Exception) {
                    Log.d("Revival Fragment", "Revival Exception")
                }
            } else {
                Utility.validateServiceErrors(myContext, generatePaymentLinkRes.status_code.toString(), generatePaymentLinkRes.status_msg ?: "")
            }
            (myContext as MainActivity).showHideProgress(false)
        }catch (e: Exception) {
            Log.d("Revival Fragment", "Revival Exception")
        }

    }

    /**
     * Ties the custom tab launch to the check in onActivityResult.
     */
    private val CHROME_CUSTOM_TAB_REQUEST_CODE = 100
    /**
     * Any result code, with or without data, counts as completion. It then starts the receipt
     * lookup through onActionCompleted, with the third argument left at its default.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CHROME_CUSTOM_TAB_REQUEST_CODE) {
            onActionCompleted(true, null)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * All three arguments are ignored. Every call starts the receipt request.
     */
    override fun onActionCompleted(isSuccess: Any, objectToPass: Any?, anotherObjToPass: Any?) {
        callReceiptDetailsAPI() // call RECEIPT_DETAILS api
    }

    /**
     * The progress indicator is hidden here only when an exception is thrown.
     */
    private fun callReceiptDetailsAPI() {

            (myContext as MainActivity).showHideProgress(true)
            val services = RevivalServices()
            CoroutineScope(Dispatchers.Main).launch {
                try{
                    withContext(Dispatchers.IO) {
                        fetchReceiptDetails(services)
                    }
                }catch (e: Exception) {
                    (myContext as MainActivity).showHideProgress(false)
                }
            }

    }

    /**
     * A null reply throws at the !!, which is caught and logged, and there is no navigation.
     */
    internal fun processReceiptSuccess(receiptDetailsRes: ReceiptDetailsRes?) {
        try{
            // A status of "Success", in any case, opens the result screen with the reply
            // unchanged.
            if ("Success".equals(receiptDetailsRes!!.status,true)) {
                NavUtil.navWithBackStack(myContext, PaySuccessOrFailureFragment(receiptDetailsRes,null,getString(R.string.revival)), resources.getString(R.string.pay_your_premium))
            }else{
                try{
                    if (!policyList.isNullOrEmpty()) {
                        // For any other status, transAmt is first set to the first policy's
                        // total_amount, and then the same result screen opens.
                        receiptDetailsRes.transAmt = policyList[0].total_amount
                    }

                }catch (e: Exception){
                    Log.d("Revival Fragment", "Revival Exception")
                }
                NavUtil.navWithBackStack(myContext, PaySuccessOrFailureFragment(receiptDetailsRes,null,getString(R.string.revival)), resources.getString(R.string.pay_your_premium))
            }
        }catch (e: Exception) {
            Log.d("Revival Fragment", "Revival Exception")
        }


    }



    //unit test
    fun unitTestInitiation(actionId: Int): Any {
        // Seeds TinyDB and the shared LADocsList lists with fixed sample data, then runs the step
        // chosen by actionId. Action 2 returns Unit, and every other value, including unmatched
        // ones, returns "". Both lists are written under the same policyList key, one after the
        // other.
        val myDB = TinyDB(myContext)
        val policyDetailsList = java.util.ArrayList<PolicyDetails>()
        policyDetailsList.add(PolicyDetails(policy_no = "123456789", is_opus_policy = "Y"))
        policyDetailsList.add(PolicyDetails(policy_no = "982345677", is_opus_policy = "N"))

        myDB.setListOfObject(resources.getString(R.string.policyList), policyDetailsList)
        val revivalQuoteList = java.util.ArrayList<RevivalQuote>()
        revivalQuoteList.add(RevivalQuote(policyNumber = "Revival"))
        myDB.setListOfObject(resources.getString(R.string.policyList), revivalQuoteList)

            val docsCheckList = ArrayList<DocsChekList>()
            val docTypes = ArrayList<DocTypes>()
            val docsList = ArrayList<DocsList>()
            docsList.add(DocsList("PAN", true, true, 2, true, 2))
            docTypes.add(DocTypes("Revival", "PAN Card",true,docsList,true))
            docsCheckList.add(DocsChekList("Revival",docTypes))
        // Replaces this fragment's checklist with the seeded "Revival" entry and also sets the
        // shared checklist.
        this.docsCheckList = docsCheckList[0]
        LADocsList.docsCheckList = docsCheckList


        val ocrResultList = java.util.ArrayList<OCRResult>()
        val ocrData = OCRDetailsDto()
        ocrResultList.add(OCRResult(details = ocrData))
        LADocsList.ocrResultList = ocrResultList



        when (actionId) {
            1 -> {
                onClick(binding.includeQuote.viewInfo)
                // isOpusPolicy is not read by onClick, which decides from policyList[0], so the
                // flag change on the next lines is what switches branches. policyList must be
                // non-null here, or the !! throws.
                isOpusPolicy = getString(R.string.n)
                onClick(binding.includeQuote.buttonRevivePolicy)

                policyList!![0].is_opus_pol = "N"
                onClick(binding.includeQuote.buttonRevivePolicy)


                policyList!![0].is_opus_pol = "N"
                // With dgh_applicable set to the y string, the next click takes the non-OPUS
                // branch, which checks the quote response, not this field.
                policyList!![0].dgh_applicable = getString(R.string.y)
                onClick(binding.includeQuote.buttonRevivePolicy)


                onClick(requireView().findViewById<AppCompatButton>(R.id.buttonAccept))

                onClick(requireView().findViewById<AppCompatButton>(R.id.buttonReject))

                onClick(requireView().findViewById<View>(R.id.viewInfo))


            }
            2->{
                // The adapter built here is not attached to rvDocs. getFirebaseDetails then
                // replaces docsCheckList from the seeded shared entry and builds a new grid.
                val docsCheckList = ArrayList<DocTypes>()
                docsCheckList.add(DocTypes("Address Change", "nameOfFile", true, null, false))
                this.docsCheckList = DocsChekList("Address Change",docsCheckList)
                docsGridAdapter = SrDocsUploadAdapter(R.drawable.ic_pan_card_black, this.docsCheckList!!.documenttypes as java.util.ArrayList<DocTypes> /* = java.util.ArrayList<bajaj.customer.screens.model.DocTypes> */, myContext, clickListener = { docTypes: DocTypes, position: Int ->
                    itemClicked(docTypes, position)
                })
                getFirebaseDetails()
                // Reports a successful upload with docNumber 0 at the current uplodedPosition.
                setStatusWithDocument(true,0,"ABC")
                displayCardsList()
                return Unit
            }
            3->{

                preparePayload()
                // CUSTOMER_TYPE "N" differs from OPUS_ONLY_CUSTOMER "Y", so the customer-type half
                // of the OCR check passes.
                Constants.CUSTOMER_TYPE = "N"
                Constants.OPUS_ONLY_CUSTOMER = "Y"
                AppConstants.ActionConstants.DOC_CATEGORY = this.getString(R.string.passport).removePrefix("*")

                setStatusWithDocument(true,1234,null)
            }
            4->{

                isOpusPolicy = "Y"
                hideDocsForOPUS()

                // This request sets no request_source, unlike the request built in onClick.
                val dghQuestionsReq = DGHQuestionsReq()
                dghQuestionsReq.policy_no = "12345"
                dghQuestionsReq.opusFlag = "Y"

                callGetDGHQuesAPI(dghQuestionsReq)
            }
            5->{

                val myPolicyList = java.util.ArrayList<String>()
                myPolicyList.add("ADFN2131313")
                myPolicyList.add("AAFF3211313")

                generatePaymentLink(myPolicyList,"13331")
            }
            6->{

                // Matching the request code starts the receipt lookup, and then the seeded quote
                // list goes to the pager.
                onActivityResult(CHROME_CUSTOM_TAB_REQUEST_CODE,CHROME_CUSTOM_TAB_REQUEST_CODE,null)
                setData(revivalQuoteList)
            }
            7->{
                // Both replies carry status_code 200, and processSuccessLinkRes reads only that
                // code, so both take the tab path despite their different status.
                val generatePaymentLinkRes = GeneratePaymentLinkRes()
                generatePaymentLinkRes.status = "success"
                generatePaymentLinkRes.status_code = "200"

                processSuccessLinkRes(generatePaymentLinkRes)
                generatePaymentLinkRes.status = "failure"
                generatePaymentLinkRes.status_code = "200"

                processSuccessLinkRes(generatePaymentLinkRes)
            }
            8->{
                // The first call takes the success path. The second, with "Failure", sets transAmt
                // from the first policy before navigating.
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

}
