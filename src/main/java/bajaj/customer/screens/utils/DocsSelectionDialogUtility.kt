/*
 * Lets the user pick one document type from a list and then opens the matching upload flow.
 * customRadioAlert builds a dialog with one radio button per DocsList entry and passes the chosen
 * entry to navToDocsUpload. navToDocsUpload either opens a preview or resets the shared LADocsList
 * state and opens the upload instructions. createExistingDetails fills that same shared state from
 * pages already held. The methods read the UPLOADED and DOC_CATEGORY flags in
 * AppConstants.ActionConstants without setting them, and customRadioAlert writes DOC_NAME.
 */
package bajaj.customer.screens.utils

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.PreviewFragment
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.UploadInstructionsFragment
import com.telbetec.instab.upload_document.model.DocumentPageDetails
import com.google.android.material.button.MaterialButton

class DocsSelectionDialogUtility {

    companion object {

        /**
         * Shows the picker dialog, or goes straight to navToDocsUpload when the list holds exactly
         * one document. A null or empty list does nothing. frag supplies the child fragment
         * manager that hosts the next screen.
         */
        fun customRadioAlert(myContext: Context, frag: Fragment, myDocs: List<DocsList>? = null) {

            // A single document leaves nothing to choose, so the dialog is skipped and that
            // document is opened directly. With no documents there is nothing to show.
            if (myDocs.isNullOrEmpty()) return
            if ((myDocs != null) && (myDocs.size < 2)) {
                AppConstants.ActionConstants.DOC_NAME = myDocs[0].name
                navToDocsUpload(myDocs[0],frag)
                return
            }

            var dialogSubmitButton: MaterialButton
            var cancelButton: MaterialButton

            var inflater = LayoutInflater.from(myContext)

            val view = inflater.inflate(R.layout.alert_address_proof, null)
            dialogSubmitButton = view.findViewById(R.id.dialog_submit_button)
            cancelButton = view.findViewById(R.id.dialog_cancel_button)
            val addressProofGroup = view.findViewById<RadioGroup>(R.id.rb_address_proof)
            var dialog: AlertDialog? = null
            // -1 marks that no document has been chosen yet, and the submit handler checks for it.
            var radioButtonID: Int = -1
            // Submit starts dimmed and becomes fully opaque only after a radio button is clicked.
            dialogSubmitButton.alpha = 0.5f

            // Any radio buttons from the inflated layout are cleared so the group holds only the
            // generated ones.
            addressProofGroup.removeAllViews()
            addressProofGroup.orientation = RadioGroup.VERTICAL
            for (i in 0..myDocs!!.lastIndex) {
                val rb =
                    LayoutInflater.from(myContext).inflate(R.layout.radio_button, null) as RadioButton
                // Each button's id is its list index, so checkedRadioButtonId maps straight back
                // into myDocs: with three documents, clicking the second gives id 1 and myDocs[1].
                rb.id = i
                rb.text = myDocs[i].name
                rb.setOnClickListener {
                    radioButtonID = addressProofGroup.checkedRadioButtonId
                    dialogSubmitButton.isEnabled = true
                    dialogSubmitButton.alpha = 1f
                    // DOC_NAME is updated on every click, so it holds the latest selection even if
                    // the dialog is then cancelled.
                    AppConstants.ActionConstants.DOC_NAME = myDocs[radioButtonID].name
                }
                addressProofGroup.addView(rb)
            }
            val builder: AlertDialog.Builder? = AlertDialog.Builder(myContext).setView(view)
            dialog = builder?.show()
            dialogSubmitButton.setOnClickListener {
                // Nothing has been chosen yet
                if (radioButtonID < 0) return@setOnClickListener
                navToDocsUpload(myDocs!![radioButtonID], frag)
                dialog?.dismiss()
            }

            cancelButton.setOnClickListener { dialog?.dismiss() }
        }


        /**
         * Copies each page of data into a new DocumentPageDetails with the same field values and
         * stores that list as the shared document list. It then clears OCR results and applies
         * docsList's name, page limits and flags, as navToDocsUpload does for a new upload. Any
         * exception is logged and dropped, so fields set before it stay set.
         */
        fun createExistingDetails(data: ArrayList<DocumentPageDetails>, docsList: DocsList) {
            try {
            var singleData: DocumentPageDetails
            val newDataList = arrayListOf<DocumentPageDetails>()
            for (item in 0..data.lastIndex) {
                singleData = DocumentPageDetails()
                singleData.digilockerFlag = data[item].digilockerFlag
                singleData.digitalQCStatus = data[item].digitalQCStatus
                singleData.documentCategory = data[item].documentCategory
                singleData.documentFormat = data[item].documentFormat
                singleData.documentId = data[item].documentId
                singleData.documentPageBase64Str = data[item].documentPageBase64Str
                singleData.documentSource = data[item].documentSource
                singleData.fileName = data[item].fileName
                singleData.documentPageNumber = data[item].documentPageNumber
                singleData.documentPageUri = data[item].documentPageUri
                singleData.OCRFlag = data[item].OCRFlag
                singleData.fileSize = data[item].fileSize
                singleData.documentPagePath = data[item].documentPagePath
                newDataList.add(singleData)
            }

            LADocsList.documentImageDetails.documentList = newDataList
            LADocsList.ocrResultList.clear()
            LADocsList.documentImageDetails.documentSubType = docsList.name
            LADocsList.documentImageDetails.maxPages = docsList.maxpages
            LADocsList.documentImageDetails.minPages = docsList.minPages
            LADocsList.documentImageDetails.OCRFlag = docsList.ocr
            LADocsList.documentImageDetails.onlyImage = false
            LADocsList.documentImageDetails.digilockerFlag = docsList.digilocker
            LADocsList.documentImageDetails.category = AppConstants.ActionConstants.DOC_CATEGORY
            }catch (e:Exception){
                Log.d("Dialog Utility","Dialog Utility Exception")
            }
        }

        fun navToDocsUpload(docsList: DocsList, frag: Fragment) {

            // UPLOADED chooses the mode. When it is true, the preview opens in Display mode over
            // the existing shared state. Otherwise the shared pages and OCR results are cleared
            // and the instructions screen opens in Insert mode.
            if (AppConstants.ActionConstants.UPLOADED) {
                var bundle = Bundle()
                bundle.putString("operation", "Display")
                val previewFragment = PreviewFragment.newInstance()
                previewFragment.arguments = bundle
                // Both branches show their screen on frag's child fragment manager under the same
                // tag.
                previewFragment.show(frag.childFragmentManager, "UploadInstructionsFragment")
            } else {
                LADocsList.documentImageDetails.documentList?.clear()
                LADocsList.ocrResultList.clear()
                var bundle = Bundle()
                bundle.putString("operation", "Insert")
                // These values replace any earlier document's name, limits and flags on the shared
                // LADocsList state.
                LADocsList.documentImageDetails.documentSubType = docsList.name
                LADocsList.documentImageDetails.maxPages = docsList.maxpages
                LADocsList.documentImageDetails.minPages = docsList.minPages
                LADocsList.documentImageDetails.OCRFlag = docsList.ocr
                LADocsList.documentImageDetails.onlyImage = false
                LADocsList.documentImageDetails.digilockerFlag = docsList.digilocker
                LADocsList.documentImageDetails.category =
                    AppConstants.ActionConstants.DOC_CATEGORY
                val uploadInstructionsFragment = UploadInstructionsFragment()
                uploadInstructionsFragment.arguments = bundle
                uploadInstructionsFragment.show(frag.childFragmentManager, "UploadInstructionsFragment")
            }
        }

    }

}
