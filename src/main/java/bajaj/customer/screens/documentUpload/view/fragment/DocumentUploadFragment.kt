/*
 * Builds a grid of document categories for the revival request, lets the user upload documents for
 * each category, and attaches the uploaded pages to the request before moving to the summary
 * screen. onCreateView creates the binding and the ViewModel. onActivityCreated then copies the
 * matching checklist entry from LADocsList into docsCheckList and shows it through
 * SrDocsUploadAdapter. A card click records uplodedPosition, sets shared ActionConstants flags and
 * opens the selection dialog with this fragment as its callback. setStatusWithDocument reads those
 * values back and copies the resulting pages into imageMap, which Proceed flattens into the
 * request's supporting documents.
 */
package bajaj.customer.screens.documentUpload.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import app_constants.FirebaseConstants
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.FragmentDocumentUploadBinding
import bajaj.customer.screens.documentUpload.viewModel.DocumentUploadViewModel
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.payYourPremiumOrRevival.model.PayPremiumPolicyList
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.DocsSelectionDialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.appconstants.AppConstants.ActionConstants
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList

import com.telbetec.instab.upload_document.model.DocumentPageDetails

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pojo.SubmitRevivalDGHResponseReq
import pojo.SupportingDocumentGH

/**
 * Opened, or rebuilt by the system, without arguments, the request defaults to an empty one and
 * the policy list to null.
 */
class DocumentUploadFragment(
    val submitRevivalDGHResponseReq: SubmitRevivalDGHResponseReq? = SubmitRevivalDGHResponseReq(),
    val policyList: ArrayList<PayPremiumPolicyList>? = null
) : Fragment(), View.OnClickListener, DocCommunicatorDummy {

    /**
     * Set in onCreateView and later cast to MainActivity for the progress indicator, so the host
     * activity must be a MainActivity or the cast throws.
     */
    private lateinit var myContext: Context
    /**
     * Stays null until displayCardsList finds at least one category; onClick treats a null adapter
     * as missing documents.
     */
    private var docsGridAdapter: SrDocsUploadAdapter? = null
    /**
     * Index of the card last clicked, or -1 before any click; setStatusWithDocument marks this
     * card as uploaded.
     */
    private var uplodedPosition: Int = -1
    private lateinit var binding: FragmentDocumentUploadBinding


    /**
     * Binding and myContext must be set here, because onActivityCreated and every later callback
     * use them.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        documentUploadViewModel =
            ViewModelProvider(this)[DocumentUploadViewModel::class.java]
        binding = FragmentDocumentUploadBinding.inflate(inflater, container, false)
        myContext = requireContext()

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tells the shared transition state that the revival screen is now showing.
        AppConstants.Constants.setFragmentOnTransition(getString(R.string.revival))
        // The observer body is empty, so changes to text have no effect on the screen.
        documentUploadViewModel.text.observe(viewLifecycleOwner) {

        }
        // The cards are built before the Proceed listener is attached, so the adapter exists by
        // the time a click can check it.
        getFirebaseDetails()
        requireView().findViewById<AppCompatButton>(R.id.buttonProceed).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.documentForTV).text =
            AppConstants.Constants.USER_NAME
    }

    private lateinit var documentUploadViewModel: DocumentUploadViewModel
    /**
     * Stays null when no checklist entry matches FirebaseConstants.REVIVAL; then no grid is shown
     * and Proceed always warns.
     */
    var docsCheckList: DocsChekList? = null

    /**
     * Finds the first LADocsList.docsCheckList entry whose srname equals a non-blank
     * FirebaseConstants.REVIVAL. It then builds fresh DocTypes and DocsList objects from that
     * entry. For example, with three entries where only the second matches, only the second is
     * copied.
     */
    private fun getFirebaseDetails() {
        if (LADocsList.docsCheckList.size > 0) {
            for (i in LADocsList.docsCheckList.indices) {
                if (!FirebaseConstants.REVIVAL.isNullOrBlank() && FirebaseConstants.REVIVAL == LADocsList.docsCheckList[i].srname) {
                    docsCheckList = DocsChekList(srname = LADocsList.docsCheckList[i].srname)
                    val cardList = ArrayList<DocTypes>()
                    // The matching entry must have non-null documenttypes, and each type a
                    // non-null documentlist; otherwise !! throws here and nothing in this method
                    // catches it.
                    for (k in LADocsList.docsCheckList[i].documenttypes!!.indices) {
                        val docTypes = DocTypes(
                            LADocsList.docsCheckList[i].documenttypes!![k].name,
                            LADocsList.docsCheckList[i].documenttypes!![k].subTitle,
                            LADocsList.docsCheckList[i].documenttypes!![k].isMandatory
                        )
                        // Every copied category starts as not uploaded, whatever state the shared
                        // checklist holds.
                        docTypes.isUploaded = false
                        val docsList = ArrayList<DocsList>()
                        // Each DocsList is rebuilt field by field, so the adapter works on new
                        // objects rather than on the shared list's items.
                        for (l in LADocsList.docsCheckList[i].documenttypes!![k].documentlist!!.indices) {
                            docsList.add(
                                DocsList(
                                    LADocsList.docsCheckList[i].documenttypes!![k].documentlist!![l].name,
                                    LADocsList.docsCheckList[i].documenttypes!![k].documentlist!![l].digilocker,
                                    LADocsList.docsCheckList[i].documenttypes!![k].documentlist!![l].ocr,
                                    LADocsList.docsCheckList[i].documenttypes!![k].documentlist!![l].maxpages,
                                    LADocsList.docsCheckList[i].documenttypes!![k].documentlist!![l].mandatory,
                                    LADocsList.docsCheckList[i].documenttypes!![k].documentlist!![l].minPages
                                )
                            )

                        }
                        docTypes.documentlist = docsList
                        cardList.add(docTypes)
                    }
                    docsCheckList!!.documenttypes = cardList
                    // Only the first match is used; later entries with the same srname are
                    // ignored.
                    break
                }
            }
        }
        docsCheckList?.let { displayCardsList() }
    }


    private fun displayCardsList() {
        docsCheckList?.documenttypes?.let {
            if (it.isNotEmpty()) {
                // Only the first category's subtitle is cleared before display.
                docsCheckList!!.documenttypes!![0].subTitle = ""
                binding.rvDocs.layoutManager =
                    GridLayoutManager(activity, 2)
                // The cast holds because getFirebaseDetails always stores an ArrayList in
                // documenttypes.
                docsGridAdapter =
                    SrDocsUploadAdapter(
                        R.drawable.ic_pan_card_black,
                        docsCheckList!!.documenttypes as ArrayList<DocTypes>, myContext
                    ) { item: DocTypes, position: Int ->
                        itemClicked(item, position)
                    }
                binding.rvDocs.adapter = docsGridAdapter
            }
        }
    }

    /**
     * Maps a category name, taken from ActionConstants.DOC_CATEGORY, to its uploaded pages; a new
     * upload for the same category replaces the earlier pages.
     */
    var imageMap = HashMap<String, ArrayList<DocumentPageDetails>>()
    /**
     * Categories with a null or empty documentlist do nothing apart from updating uplodedPosition.
     */
    private fun itemClicked(item: DocTypes, position: Int) {
        uplodedPosition = position
        try {
            if (item.documentlist != null && item.documentlist!!.isNotEmpty()) {
                // OCR is switched off only for OPUS_ONLY_CUSTOMER users; setStatusWithDocument
                // resets it to false after a successful upload.
                ActionConstants.NO_OCR =
                    Constants.CUSTOMER_TYPE == Constants.OPUS_ONLY_CUSTOMER

                // DOC_CATEGORY is read again in setStatusWithDocument as the imageMap key and page
                // file name, so it must be set before the dialog opens.
                ActionConstants.DOC_CATEGORY = item.name
                ActionConstants.UPLOADED = item.isUploaded

                // For an uploaded category, the cached pages and its first document prefill the
                // dialog. If imageMap has no entry for the name, !! throws, the catch below logs
                // it, and no dialog opens.
                if (item.isUploaded) {
                    val docslist = ArrayList<DocsList>()
                    for (docitem in item.documentlist!!) {
                        docslist.add(docitem)
                    }
                    val docPages = imageMap[item.name]!!
                    DocsSelectionDialogUtility.createExistingDetails(docPages, docslist[0])
                    DocsSelectionDialogUtility.customRadioAlert(myContext, this, docslist)
                } else {
                    DocsSelectionDialogUtility.customRadioAlert(
                        myContext,
                        this,
                        item.documentlist!!
                    )
                }
            }
        } catch (e: Exception) {
            // Every failure in this method is only logged; the user sees no message.
            Log.d("DocumentUploadFragment", "DocumentUpload Exception")
        }
    }

    /**
     * Called back by the dialog; a failed upload changes nothing. On success, the card is marked
     * and a progress indicator is shown while the pages are copied on the IO dispatcher.
     */
    override fun setStatusWithDocument(isSuccess: Boolean, docNumber: Int, documentData: Any?) {
        if (isSuccess) {
            ActionConstants.NO_OCR = false
            docsGridAdapter!!.updateUploadStatus(uplodedPosition)
            (myContext as MainActivity).showHideProgress(true)
            // The launch runs on the main dispatcher, so the progress indicator is hidden on the
            // main thread after the IO work returns.
            val scope = CoroutineScope(Dispatchers.Main)
            scope.launch {
                try {
                    withContext(Dispatchers.IO) {
                        val pageList = ArrayList<DocumentPageDetails>()
                        // Copies every page that LADocsList.documentImageDetails holds at this
                        // moment; a null documentList throws, and the catch below handles it.
                        for (i in LADocsList.documentImageDetails.documentList!!.indices) {
                            val pageDetails = DocumentPageDetails()
                            pageDetails.digilockerFlag =
                                LADocsList.documentImageDetails.documentList!![i].digilockerFlag
                            pageDetails.digitalQCStatus =
                                LADocsList.documentImageDetails.documentList!![i].digitalQCStatus
                            pageDetails.documentCategory =
                                LADocsList.documentImageDetails.documentList!![i].documentCategory
                            pageDetails.documentFormat =
                                LADocsList.documentImageDetails.documentList!![i].documentFormat
                            pageDetails.documentId =
                                LADocsList.documentImageDetails.documentList!![i].documentId
                            pageDetails.documentPageBase64Str =
                                LADocsList.documentImageDetails.documentList!![i].documentPageBase64Str
                            pageDetails.documentSource =
                                LADocsList.documentImageDetails.documentList!![i].documentSource
                            // The file name is the category name, not the page's own name, and
                            // this becomes the file name sent with the request.
                            pageDetails.fileName = ActionConstants.DOC_CATEGORY
                            pageDetails.documentPageNumber =
                                LADocsList.documentImageDetails.documentList!![i].documentPageNumber
                            pageDetails.documentPageUri =
                                LADocsList.documentImageDetails.documentList!![i].documentPageUri
                            pageDetails.OCRFlag =
                                LADocsList.documentImageDetails.documentList!![i].OCRFlag
                            pageDetails.fileSize =
                                LADocsList.documentImageDetails.documentList!![i].fileSize
                            pageDetails.documentPagePath =
                                LADocsList.documentImageDetails.documentList!![i].documentPagePath
                            pageList.add(pageDetails)
                        }
                        imageMap.put(ActionConstants.DOC_CATEGORY, pageList)
                    }
                } catch (e: Exception) {
                    // Because the hide call comes after the try/catch, the progress indicator is
                    // hidden even when the copy fails.
                    Log.d("DocumentUploadFragment", "DocumentUpload Exception")
                }
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.buttonProceed -> {
                // A non-empty string from isMandatoryDocsUploaded blocks Proceed; a null adapter
                // gives "No Docs", which also blocks.
                val mandDoc: String? = if (docsGridAdapter != null) {
                    docsGridAdapter!!.isMandatoryDocsUploaded()
                } else {
                    "No Docs"
                }
                // TextUtils.isEmpty is true for both null and "", so either result counts as all
                // mandatory documents uploaded.
                if (!TextUtils.isEmpty(mandDoc)) {
                    Toast.makeText(
                        myContext,
                        getString(R.string.please_upload) + " required documents",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    val supportingDocumentList: ArrayList<SupportingDocumentGH> = ArrayList()
                    if (imageMap.isNotEmpty()) {

                        // Each page becomes one SupportingDocumentGH. For example, two categories
                        // with 2 and 1 pages give three entries, in the order the HashMap
                        // iterates, not in upload order.
                        for (item in imageMap.keys) {
                            val docPages = imageMap[item]!!
                            for (pages in docPages) {
                                val supportingDoc = SupportingDocumentGH(
                                    pages.documentPageBase64Str,
                                    pages.documentFormat,
                                    pages.fileName,
                                    Constants.USER_ID
                                )
                                supportingDocumentList.add(supportingDoc)
                            }
                        }

                    }
                    // The request always gets a non-null list, empty when no pages were cached.
                    if (supportingDocumentList.isEmpty()) {
                        submitRevivalDGHResponseReq!!.supportingDocumentList = emptyList()
                    } else {
                        submitRevivalDGHResponseReq!!.supportingDocumentList =
                            supportingDocumentList
                    }

                    // Sets the transition title to the dgh_questions string before navigating.
                    Constants.setFragmentOnTransition(getString(R.string.dgh_questions))
                    // The same request object and policy list are passed on, and the summary
                    // screen is added to the back stack.
                    NavUtil.navWithBackStack(
                        myContext,
                        SummaryFragment(policyList, submitRevivalDGHResponseReq),
                        resources.getString(R.string.summary)
                    )
                }
            }
            else -> {
            }
        }
    }
}
