/*
 * Shows upload cards for the PAN update request, collects the uploaded page data and hands the
 * filled request to the summary screen. onActivityCreated parses the JSON request argument, then
 * getFirebaseDetails copies the matching checklist entry from LADocsList into new DocTypes and
 * DocsList objects, and displayCardsList binds them to a two-column grid. Tapping a card opens a
 * selection dialog through itemClicked, and the upload flow reports back through
 * setStatusWithDocument, which stores the pages in imageVal. uplodedPosition links those two
 * steps, so a card must be tapped before a success callback arrives. Submit checks mandatory
 * uploads in the adapter, copies the pages into the request and navigates on.
 */
package bajaj.customer.screens.panAadharUpdate.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import app_constants.FirebaseConstants
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.FragmentPanAadharUpdateDocsBinding
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.panAadharUpdate.viewModel.PANAadharUpdateDocsViewModel
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.DocsSelectionDialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.view.fragment.UploadInstructionsFragment
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList

import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pojo.SupportingDocumentList
import pojo.UpdateKYCReq

class PANAadharUpdateDocsFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy {

    private lateinit var binding: FragmentPanAadharUpdateDocsBinding
    /**
     * Stays null until getFirebaseDetails finds a checklist entry for the PAN update; the cards
     * are built only when it is set.
     */
    var docsCheckList: DocsChekList? =null
    private lateinit var viewModel: PANAadharUpdateDocsViewModel
    private lateinit var myContext: Context
    private var docsGridAdapter: SrDocsUploadAdapter? = null
    /**
     * Set only when the keyReq argument parses; the Submit path reads and fills it.
     */
    private lateinit var kycReqObj: UpdateKYCReq
    private var keyReq: String? = null
    /**
     * Page data from every successful upload, in insertion order; Submit sends each page's content
     * and takes the format from the first entry.
     */
    var imageVal = arrayListOf<SupportingDocumentList>()
    private val gson = Gson()
    /**
     * Index of the most recently tapped card, -1 before any tap; setStatusWithDocument uses it to
     * mark the card, name the pages and choose where to insert them.
     */
    var uplodedPosition = -1

    companion object {
        fun newInstance() = PANAadharUpdateDocsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPanAadharUpdateDocsBinding.inflate(inflater, container, false)
        myContext = requireContext()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(PANAadharUpdateDocsViewModel::class.java)

        binding.btnSubmit.setOnClickListener(this)
        binding.include.uploadDocsCard.setOnClickListener(this)

        // A missing arguments bundle or unparseable JSON is only logged, which leaves kycReqObj
        // unset.
        try {
            keyReq = requireArguments().getString("keyReq").toString()
            Log.d("keyReq:", keyReq!!)
            kycReqObj = gson.fromJson(keyReq, UpdateKYCReq::class.java)
        } catch (ex: Exception) {
            Log.d("PAN Aadhaar Frag", "PAN Aadhaar Exception")
        }

        // Reads the shared LADocsList.docsCheckList, so that list must be filled before this
        // screen opens.
        getFirebaseDetails()
    }

    override fun onClick(view: View?) {
        when (view?.id) {

            R.id.upload_docs_card -> {
                UploadInstructionsFragment(this).show(childFragmentManager, "UploadInstructionsFragment")
            }

            R.id.btnSubmit -> {
                // The adapter's answer is empty once every mandatory card is uploaded. When no
                // adapter exists because no cards were built, the non-empty "No Docs" fallback
                // sends Submit to the toast branch.
                var isMandatoryDocUpload = docsGridAdapter?.isMandatoryDocsUploaded() ?: "No Docs"

                if(TextUtils.isEmpty(isMandatoryDocUpload)) {
                    // The first stored page's format stands for the whole request, so at least one
                    // page must be in imageVal here.
                    kycReqObj.supporting_document_format = imageVal[0].docFormat

                    // Page contents are copied in imageVal order, and each page must carry content
                    // because of the non-null assertion.
                    var docDemo: ArrayList<String> = arrayListOf<String>()
                    imageVal.forEach {
                        docDemo.add(it.docContent!!)
                    }

                    kycReqObj.supporting_document_proof = docDemo

                    NavUtil.navWithBackStack(myContext, SummaryFragment(kycReqObj = kycReqObj), resources.getString(R.string.summary))
                } else
                {
                    Toast.makeText(myContext, getString(R.string.please_upload)+" Doc", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun getFirebaseDetails() {
        // Takes the first entry whose srname equals FirebaseConstants.PAN_UPDATE; the break stops
        // the scan there, so later duplicates are ignored.
        if(LADocsList.docsCheckList.size > 0) {
            var docsListSize = LADocsList.docsCheckList.size
            for (i in 0 until docsListSize) {

                if (FirebaseConstants.PAN_UPDATE == LADocsList.docsCheckList[i].srname) {
                    docsCheckList = DocsChekList(LADocsList.docsCheckList[i].srname)
                    var docTypeList: ArrayList<DocTypes> = arrayListOf<DocTypes>()
                    // The matched entry's documenttypes and each type's documentlist must be
                    // non-null, or the assertions throw.
                    var docTypesSize = LADocsList.docsCheckList[i].documenttypes!!.size

                    for (x in 0 until docTypesSize) {
                        var docTypes = DocTypes(
                            LADocsList.docsCheckList[i].documenttypes!![x].name,
                            LADocsList.docsCheckList[i].documenttypes!![x].subTitle,
                            LADocsList.docsCheckList[i].documenttypes!![x].isMandatory
                        )

                        // Each card starts as not uploaded, whatever the source entry holds; only
                        // setStatusWithDocument changes that through the adapter.
                        docTypes.isUploaded = false

                        var documentListItem: ArrayList<DocsList> = arrayListOf<DocsList>()
                        var docsItem = LADocsList.docsCheckList[i].documenttypes!![x].documentlist!!.size
                        for (y in 0 until docsItem) {
                            documentListItem.add(
                                DocsList(
                                    LADocsList.docsCheckList[i].documenttypes!![x].documentlist!![y].name,
                                    LADocsList.docsCheckList[i].documenttypes!![x].documentlist!![y].digilocker,
                                    LADocsList.docsCheckList[i].documenttypes!![x].documentlist!![y].ocr,
                                    LADocsList.docsCheckList[i].documenttypes!![x].documentlist!![y].maxpages,
                                    LADocsList.docsCheckList[i].documenttypes!![x].documentlist!![y].mandatory,
                                    LADocsList.docsCheckList[i].documenttypes!![x].documentlist!![y].minPages
                                )
                            )
                        }
                        docTypes.documentlist = documentListItem
                        docTypeList.add(docTypes)
                    }
                    docsCheckList!!.documenttypes = docTypeList
                    break

                }
            }
        }

        if (docsCheckList != null) {
            displayCardsList()
        }
    }

    private fun displayCardsList() {
        // With no document types, no adapter is created and docsGridAdapter stays null.
        if (docsCheckList!!.documenttypes != null && docsCheckList!!.documenttypes!!.size > 0) {

            binding.rvDocs.layoutManager = GridLayoutManager(activity, 2)
            // The card click lambda passes the tapped type and its adapter position to
            // itemClicked.
            docsGridAdapter = SrDocsUploadAdapter(
                R.drawable.ic_aadhar_card,
                docsCheckList!!.documenttypes!! as ArrayList<DocTypes>, myContext
            )
            { parent: DocTypes, pos: Int -> itemClicked(parent, pos) }

            binding.rvDocs.adapter = docsGridAdapter
        }

    }

    private fun itemClicked(parent: DocTypes, pos: Int) {

        // Stored even when the type has no documents, so a later success callback uses this card.
        uplodedPosition = pos
        if (!parent.documentlist.isNullOrEmpty()) {

            // The category name and upload flag are left in shared constants for the dialog and
            // upload flow to read.
            AppConstants.ActionConstants.DOC_CATEGORY = parent.name
            AppConstants.ActionConstants.UPLOADED = parent.isUploaded

            if (parent.isUploaded) {

                var docList :ArrayList<DocsList> = arrayListOf<DocsList>()

                // For an uploaded card, the title is read from its view holder, so the card must
                // be laid out in the grid. Only the document whose name matches that title,
                // ignoring case, is offered again.
                var viewHolder = binding.rvDocs.findViewHolderForAdapterPosition(pos)
                var docName = (viewHolder as SrDocsUploadAdapter.SrDocsUploadViewHolder).tvImgTitle.text.toString().trim()

                // only the first document matching the shown title is offered
                for (doc in parent.documentlist!!) {
                    if(doc.name.equals(docName,true)) {
                        docList.add(doc)
                        break
                    }
                }

                DocsSelectionDialogUtility.customRadioAlert(
                    myContext, this,
                    docList
                )

            }else {
                // A card not yet uploaded offers its full document list.
                DocsSelectionDialogUtility.customRadioAlert(
                    myContext, this,
                    parent.documentlist!!
                )
            }
        }
    }

    override fun setStatusWithDocument(
        isSuccess: Boolean,
        docNumber: Int,
        documentData: Any?
    ) {
        if (isSuccess) {

            // The adapter is non-null only after displayCardsList built the cards; this marks the
            // card at uplodedPosition as uploaded.
            docsGridAdapter!!.updateUploadStatus(uplodedPosition)

            (myContext as MainActivity).showHideProgress(true)

            // The pages are copied on the IO dispatcher and the progress indicator is hidden on
            // Main afterwards, even when the copy throws and the catch logs it.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    withContext(Dispatchers.IO) {
                        // Example: with imageVal empty, uplodedPosition 0 and two pages, the pages
                        // land at 0 and 1. With uplodedPosition 1, the first add already fails on
                        // an empty list and no page is stored.
                        for (i in 0 until LADocsList.documentImageDetails.documentList!!.size) {
                            var boResult = SupportingDocumentList()
                            boResult.docContent =
                                LADocsList.documentImageDetails.documentList!![i].documentPageBase64Str
                            boResult.docFormat =
                                LADocsList.documentImageDetails.documentList!![i].documentFormat
                            // The name comes from the card's DocTypes at the same position, so
                            // docsCheckList must still match the grid.
                            boResult.docName =
                                docsCheckList!!.documenttypes!![uplodedPosition].name

                            // Each page is inserted after the page before it, from uplodedPosition,
                            // so pages from one upload keep their order. Entries from earlier
                            // uploads are kept. An index past imageVal's size throws, and the
                            // catch below takes it.
                            imageVal.add(uplodedPosition + i, boResult)
                        }
                    }
                } catch (ex: Exception) {
                    Log.d("PAN Aadhaar Frag", "PAN Aadhaar Exception")
                }
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Builds one "PAN Update" checklist with a single "PAN" type and sets it both on this fragment
     * and on the shared LADocsList, then runs one path chosen by actionId 1 to 4. Any other id
     * runs nothing, and "" is always returned.
     */
    fun unitTestInitiation(actionId: Int): Any {

        //PAN Aadhaar
        val kycReqObj = UpdateKYCReq()
        kycReqObj.aadhaar_no

        var documentList: ArrayList<DocsList> = arrayListOf<DocsList>()
        documentList.add(DocsList("Test", true, true, 2,true, 2))

        // A separate "Statement" type that is used only by action 2.
        var docTypes =
            DocTypes(
                "Statement",
                "",
                true,
                documentList,
                true
            )
        var docsChekList: ArrayList<DocsChekList> = arrayListOf<DocsChekList>()
        var docTypeList: ArrayList<DocTypes> = arrayListOf<DocTypes>()

        docTypeList.add(
            DocTypes(
                "PAN",
                "PAN Card",
                true,
                documentList,
                true
            )
        )
        docsChekList.add(
            DocsChekList(
                "PAN Update",
                docTypeList
            )
        )
        docsChekList.get(0)?.srname = "PAN Update"
        this.docsCheckList= docsChekList.get(0)

        // Replaces the shared list for the rest of the process, so later screens reading
        // LADocsList.docsCheckList see this test data.
        LADocsList.docsCheckList = docsChekList


        when(actionId)
        {
            1->
            {
                // Uses uplodedPosition as it stands and needs the adapter from an earlier
                // displayCardsList.
                setStatusWithDocument(true,1,null)
            }
            2->{

                // Position 1 becomes uplodedPosition, and since this type is marked uploaded, the
                // view holder at position 1 is read for its title.
                itemClicked(docTypes,1)
            }
            3->{
                displayCardsList()
            }

            4->
            {
                // The submit handler runs twice: once called directly and once through
                // performClick, which reaches onClick through the listener registered in
                // onActivityCreated.
                onClick(binding.btnSubmit)
                binding.btnSubmit.performClick()
            }
        }

        return ""
    }

}
