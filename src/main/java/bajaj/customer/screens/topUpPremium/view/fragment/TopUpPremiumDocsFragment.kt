/*
 * Builds the document-upload screen for an address change request and collects the uploaded pages
 * for submission. When the activity is created, it disables submit and copies the first "Address
 * Change" entry of the shared LADocsList checklist into its own DocsChekList. It then shows one
 * card per document type in a two-column grid. Tapping a card opens a radio dialog through
 * DocsSelectionDialogUtility, with this fragment passed as the DocCommunicatorDummy callback. A
 * successful setStatusWithDocument marks the tapped card as uploaded and turns the pages in
 * LADocsList.documentImageDetails into imageVal entries. The checklist must therefore be loaded
 * before a card click or an upload result arrives.
 */
package bajaj.customer.screens.topUpPremium.view.fragment

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.FragmentTopUpPremiumDocsBinding
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.utils.DocsSelectionDialogUtility
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import models.OCRDetailsDto
import models.OCRResult

import pojo.SupportingDocumentList

class TopUpPremiumDocsFragment : Fragment(), View.OnClickListener,DocCommunicatorDummy {
    private lateinit var binding: FragmentTopUpPremiumDocsBinding
    /**
     * Stays null until displayCardsList builds the grid; setStatusWithDocument uses it with !!, so
     * the grid must exist before a success result arrives.
     */
    private var docsGridAdapter: SrDocsUploadAdapter? = null
    private lateinit var myContext: Context
    /**
     * A private copy of the matched checklist entry. It stays null when no entry matches, and then
     * no grid is shown.
     */
    var docsCheckList: DocsChekList? = null
    /**
     * Adapter position of the last tapped card, or -1 before any tap. setStatusWithDocument uses
     * it both to mark the card and to name the pages it stores.
     */
    var uplodedPosition = -1
    /**
     * Pages gathered for submission, each tagged with a document type name. Every successful
     * upload first removes entries whose name matches DOC_NAME.
     */
    var imageVal = ArrayList<SupportingDocumentList>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Cached so later callbacks, including the coroutine in setStatusWithDocument, can reach
        // it; it is also cast to MainActivity for the progress indicator.
        myContext = requireContext()
        binding = FragmentTopUpPremiumDocsBinding.inflate(inflater, container, false)
        // Inflate the layout for this fragment

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AppConstants.Constants.setFragmentOnTransition(javaClass.simpleName)
        // Submit starts disabled and is enabled only by a successful upload, so these steps run
        // before the cards become clickable.
        Utility.makeButtonDisable(binding.btnSubmit)
        getFirebaseDetails()
        loadDocsCard()
    }

    /**
     * Sets up the single included card: a click listener (onClick does nothing), an icon, a label
     * with a red marker, and an SRC_IN tint that paints the icon in black_overlay while keeping
     * its alpha.
     */
    private fun loadDocsCard() {
        binding.includedDocsLayout.uploadDocsCard.setOnClickListener(this)
        binding.includedDocsLayout.uploadDocsCard.findViewById<AppCompatImageView>(R.id.cardImage)
            .setImageResource(R.drawable.ic_address_proof)
        // This plain text is replaced straight away by the spannable version below.
        binding.includedDocsLayout.uploadDocsCard.findViewById<AppCompatTextView>(R.id.tvDocument).setText(getString(R.string.address_proof))
        // Colour everything from the last "*" onwards in red
        binding.includedDocsLayout.uploadDocsCard.findViewById<AppCompatTextView>(R.id.tvDocument)
            .setText(
                Utility.getColoredSpannableString(
                    getString(R.string.address_proof),
                    getString(R.string.address_proof).lastIndexOf("*"), getString(R.string.address_proof).length,
                    ContextCompat.getColor(myContext, R.color.red)
                )
            )
        // For example, a label "Address Proof*" of length 14 gives lastIndexOf 13, so only the
        // range 13 to 14 turns red.
        binding.includedDocsLayout.uploadDocsCard.findViewById<AppCompatImageView>(R.id.cardImage)
            .setColorFilter(
                ContextCompat.getColor(myContext, R.color.black_overlay),
                PorterDuff.Mode.SRC_IN
            )
    }

    /**
     * Records the position first, even when the type has no documents. A null or empty
     * documentlist leaves the shared flags unchanged and opens no dialog.
     */
    private fun itemClicked(item: DocTypes, position: Int) {
        uplodedPosition = position
        if (item.documentlist != null && !item.documentlist!!.isEmpty()) {
            AppConstants.ActionConstants.DOC_CATEGORY = item.name
            AppConstants.ActionConstants.NO_OCR = true
            AppConstants.ActionConstants.UPLOADED = item.isUploaded
            if (item.isUploaded) {
                // Already uploaded: offer only the document type shown on the card
                val availableDocName = ArrayList<DocsList>()
                // The card must be laid out, because findViewHolderForAdapterPosition gives null
                // for a position that is not on screen.
                val cardViewHolder =
                    binding.rvDocs.findViewHolderForAdapterPosition(position) as SrDocsUploadAdapter.SrDocsUploadViewHolder
                val docName: String = cardViewHolder.tvImgTitle.text.toString().trim()
                // Keeps only the first document whose name matches the card title, ignoring case.
                // If none matches, the dialog gets an empty list.
                for (docTypesDetails in item.documentlist!!) {
                    if (docTypesDetails.name.equals(docName, ignoreCase = true)) {
                        availableDocName.add(docTypesDetails)
                        break
                    }
                }
                DocsSelectionDialogUtility.customRadioAlert(myContext, this, availableDocName)
            } else {
                DocsSelectionDialogUtility.customRadioAlert(
                    myContext,
                    this,
                    item.documentlist
                )
            }
        }
    }

    /**
     * Scans the shared checklist for the first entry whose srname is "Address Change", ignoring
     * case. It rebuilds every type and document as new objects with isUploaded false, so marking
     * uploads here leaves the shared objects alone. The !! calls require the matched entry to have
     * non-null documenttypes and documentlist.
     */
    private fun getFirebaseDetails() {
        if (LADocsList.docsCheckList.size > 0) {
            for (i in 0 until LADocsList.docsCheckList.size) {
                if ("Address Change".equals(LADocsList.docsCheckList.get(i).srname, ignoreCase = true)) {

                    docsCheckList = DocsChekList(LADocsList.docsCheckList.get(i).srname)
                    val docTypes = ArrayList<DocTypes>()
                    for (j in LADocsList.docsCheckList.get(i).documenttypes!!.
                        indices) {
                        val docType = DocTypes(
                            LADocsList.docsCheckList.get(i).documenttypes!!
                                .get(j).name,
                            LADocsList.docsCheckList.get(i).documenttypes!!.get(j)
                                .subTitle,
                            LADocsList.docsCheckList.get(i).documenttypes!!
                                .get(j).isMandatory
                        )
                        docType.isUploaded = false
                        val docList = ArrayList<DocsList>()
                        for (k in LADocsList.docsCheckList.get(i).documenttypes!!
                            .get(j).documentlist!!.indices) {
                            // The constructor takes name, digilocker, ocr, maxpages, mandatory and
                            // minPages in that order.
                            val docsList = DocsList(
                                LADocsList.docsCheckList.get(i).documenttypes!!
                                    .get(j).documentlist!!.get(k).name,
                                LADocsList.docsCheckList.get(i).documenttypes!!
                                    .get(j).documentlist!!.get(k).digilocker,
                                LADocsList.docsCheckList.get(i).documenttypes!!
                                    .get(j).documentlist!!.get(k).ocr,
                                LADocsList.docsCheckList.get(i).documenttypes!!
                                    .get(j).documentlist!!.get(k).maxpages,
                                LADocsList.docsCheckList.get(i).documenttypes!!
                                    .get(j).documentlist!!.get(k).mandatory,
                                LADocsList.docsCheckList.get(i).documenttypes!!
                                    .get(j).documentlist!!.get(k).minPages
                            )
                            docList.add(docsList)
                        }
                        docType.documentlist = docList
                        docTypes.add(docType)
                    }
                    docsCheckList!!.documenttypes = docTypes
                    // Stops after the first match, so later entries with the same srname are
                    // ignored.
                    break
                }
            }
        }
        // Without a match, the grid stays empty and docsGridAdapter stays null.
        if (docsCheckList != null) {
            displayCardsList()
        }
    }

    private fun displayCardsList() {
        // Requires docsCheckList to be non-null. Null or empty types leave both the grid and the
        // adapter unset.
        if (docsCheckList!!.documenttypes != null && !docsCheckList!!.documenttypes!!.isEmpty()) {
            binding.rvDocs.setLayoutManager(GridLayoutManager(activity, 2))
            // The cast holds for values set in getFirebaseDetails and in unitTestInitiation, since
            // both assign an ArrayList.
            val docTypesList: ArrayList<DocTypes> =
                docsCheckList!!.documenttypes as ArrayList<DocTypes>
            docsGridAdapter = SrDocsUploadAdapter(
                R.drawable.ic_address_proof,
                docTypesList,
                myContext
            ) { item: DocTypes, i: Int -> itemClicked(item, i) }
            binding.rvDocs.adapter = (docsGridAdapter)
        }
    }

    /**
     * A failure result does nothing. On success, the card is marked and submit is enabled before
     * the pages are copied. The copy runs on the IO dispatcher, and the progress indicator is
     * hidden on Main afterwards whether or not the copy failed.
     */
    override fun setStatusWithDocument(isSuccess: Boolean, docNumber: Int, documentData: Any?) {
        if (isSuccess) {
            AppConstants.ActionConstants.NO_OCR = false
            docsGridAdapter!!.updateUploadStatus(uplodedPosition)
            (myContext as MainActivity).showHideProgress(true)
            Utility.makeButtonEnable(binding.btnSubmit)
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    withContext(Dispatchers.IO) {
                        // Drop earlier pages of the same document before adding the new ones
                        val array = ArrayList<SupportingDocumentList>()
                        for (obj in imageVal) {
                            // Example: if imageVal holds two "PAN" pages and one "Bill" page and
                            // DOC_NAME is "pan", only the "Bill" page is kept before the new pages
                            // are appended.
                            if (!AppConstants.ActionConstants.DOC_NAME.equals(obj.docName, ignoreCase = true)) {
                                array.add(obj)
                            }
                        }
                        imageVal.clear()
                        imageVal.addAll(array)
                        // Each page becomes one SupportingDocumentList holding its base64 content
                        // and format. A null documentList throws inside the try and ends up in the
                        // catch.
                        for (i in LADocsList.documentImageDetails.documentList!!.indices) {
                            val sdList = SupportingDocumentList()
                            sdList.docContent =(LADocsList.documentImageDetails.documentList!![i].documentPageBase64Str)
                            sdList.docFormat =(LADocsList.documentImageDetails.documentList!![i].documentFormat)
                            // Every page takes the name of the card at uplodedPosition, so that
                            // position must be a valid index into documenttypes.
                            sdList.docName =(docsCheckList!!.documenttypes!!.get(uplodedPosition).name)
                            // Each page is appended, so the pages keep their order whichever card
                            // is uploaded first.
                            imageVal.add(sdList)
                        }
                    }
                } catch (e: Exception) {
                    // The pages may be missing or partial, so submit is disabled again and the
                    // user is asked to upload again.
                    Log.d("Topup Fragment", "Topup Fragment Exception")
                    Utility.makeButtonDisable(binding.btnSubmit)
                    Utility.toast(myContext, "Document could not be processed, please upload again")
                }

                (myContext as MainActivity).showHideProgress(false)
            }
        }

    }

    /**
     * Builds one checklist holding an "Address Change" type with a single PAN document, installs
     * it both locally and in LADocsList, and stores one empty OCR result. It then runs one path
     * chosen by actionId: 1 the success callback, 2 the grid, 3 a card click, 4 the static card.
     * Any other id runs nothing, and the method always returns an empty string.
     */
    fun unitTestInitiation(actionId: Int): Any? {
        /**
         * This is mock data preparation
         */
        val docsCheckLists = java.util.ArrayList<DocsChekList>()
        val docsTypes = java.util.ArrayList<DocTypes>()
        val docsList = java.util.ArrayList<DocsList>()
        docsList.add(DocsList("PAN", true,true,2,true,2))

        docsTypes.add(DocTypes("Address Change", "PAN Card", true, docsList,true))
        docsCheckLists.add(DocsChekList("Address Change", docsTypes))

        docsCheckList = docsCheckLists[0]
        LADocsList.docsCheckList = (docsCheckLists)
        val ocrResultList: java.util.ArrayList<OCRResult> = java.util.ArrayList()
        val ocrResult: OCRResult = OCRResult(
            details = OCRDetailsDto()
        )
        ocrResultList.add(ocrResult)
        LADocsList.ocrResultList = ocrResultList
        when (actionId) {
            1 -> {
                // Runs before displayCardsList has built an adapter, with uplodedPosition as it
                // stands.
                setStatusWithDocument(true, 0)
            }
            2 -> {
                displayCardsList()
            }
            3 -> {
                val docsList = DocsList("Bank Statement", true,true,2,true)
                val docsList1 = ArrayList<DocsList>()
                docsList1.add(docsList)
                // Uses a separate "Statement" type at position 0, so the position must be laid out
                // in rvDocs only if isUploaded is true.
                itemClicked(DocTypes("Statement","",true,docsList1),0)
            }
            4 -> {
                loadDocsCard()
            }
            else -> {}
        }
        return ""

    }

    /**
     * Empty, so tapping the static card set up in loadDocsCard has no effect.
     */
    override fun onClick(v: View?) {
    }


}
