package bajaj.customer.screens.partialWithdrawal.view.fragments

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.FragmentPartialWithdrawalIndianBinding
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.DocsSelectionDialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.OCRResult
import pojo.SupportingDocumentList

// Excerpt of PartialWithdrawalIndianFragment: this part handles selecting and
// uploading bank and PAN documents, showing OCR results in the form fields,
// masking the account number, and the unsaved-data check on back navigation.
class PartialWithdrawalIndianFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler {
    lateinit var binding : FragmentPartialWithdrawalIndianBinding
    private var docsGridAdapter: SrDocsUploadAdapter?=null
    var isBankDocs : Boolean = false
    var isPANDocs : Boolean = false
    lateinit var myContext: Context
    private var panDocsGridAdapter: SrDocsUploadAdapter? = null
    var accNo : String? = null
    lateinit var imageVal : ArrayList<SupportingDocumentList>
    private var uplodedPosition: Int = 0
    private var uplodedPANPosition: Int = 0


    private fun itemClicked(
        imgModel: DocTypes, position: Int
    ) {
        // Both flags are cleared first, so only the category tapped now is updated when
        // setStatusWithDocument runs.
        isBankDocs = false
        isPANDocs = false
        if (!imgModel.name.equals("PAN", ignoreCase = true)) {
            // Remembered so updateUploadStatus marks this tile once the upload result comes back.
            uplodedPosition = position

            if (imgModel.documentlist != null && imgModel.documentlist!!.isNotEmpty()) {
                // These shared values are set before the dialog opens, so the picker sees this
                // category and its upload state.
                AppConstants.ActionConstants.DOC_CATEGORY = imgModel.name
                AppConstants.ActionConstants.UPLOADED = imgModel.isUploaded
                isBankDocs = true
                // For an uploaded category, the picker offers only the document whose name matches
                // the tile title, ignoring case. If nothing matches, the list is empty.
                if (imgModel.isUploaded) {
                    val imgListRadioSelected = ArrayList<DocsList>()
                    val vh : SrDocsUploadAdapter.SrDocsUploadViewHolder = binding.rvBankDocs.findViewHolderForAdapterPosition(position) as SrDocsUploadAdapter.SrDocsUploadViewHolder
                    var documentTag = vh.tvImgTitle.text.toString().trim()
                    for (item in imgModel.documentlist!!) {
                        if (item.name.equals(documentTag, true)) {
                            imgListRadioSelected.add(item)
                            break
                        }
                    }
                    DocsSelectionDialogUtility.customRadioAlert(
                        myContext,
                        this,
                        imgListRadioSelected
                    )

                } else {
                    DocsSelectionDialogUtility.customRadioAlert(
                        myContext,
                        this,
                        imgModel.documentlist
                    )


                }
            }


        }
        if (imgModel.name.equals("PAN", ignoreCase = true)) {
            uplodedPANPosition = position

            if (imgModel.documentlist != null && imgModel.documentlist!!.isNotEmpty()) {
                AppConstants.ActionConstants.DOC_CATEGORY = imgModel.name
                AppConstants.ActionConstants.UPLOADED = imgModel.isUploaded
                isPANDocs = true
                if (imgModel.isUploaded) {
                    val imgListRadioSelected = ArrayList<DocsList>()
                    val vh : SrDocsUploadAdapter.SrDocsUploadViewHolder = binding.rvPANDocs.findViewHolderForAdapterPosition(position) as SrDocsUploadAdapter.SrDocsUploadViewHolder
                    var documentTag = vh.tvImgTitle.text.toString().trim()
                    for (item in imgModel.documentlist!!) {
                        if (item.name.equals(documentTag, true)) {
                            imgListRadioSelected.add(item)
                            break
                        }
                    }
                    DocsSelectionDialogUtility.customRadioAlert(
                        myContext,
                        this,
                        imgListRadioSelected
                    )

                } else {
                    DocsSelectionDialogUtility.customRadioAlert(
                        myContext,
                        this,
                        imgModel.documentlist
                    )

                }
            }

        }
    }

    /**
     * Result of a document capture or delete request
     *
     * @param isSuccess     -  whether the request succeeded
     * @param docNumber     -  document code, compared against the delete code
     * @param documentData      -  message to show when it is a non-empty String
     *
     */
    override fun setStatusWithDocument(isSuccess: Boolean, docNumber: Int, documentData: Any?) {
        if (isSuccess) {
            if (isBankDocs) {
                docsGridAdapter!!.updateUploadStatus(uplodedPosition)
            }
            if (isPANDocs) {
                panDocsGridAdapter!!.updateUploadStatus(uplodedPANPosition)
            }
            (myContext as MainActivity).showHideProgress(true)

            if (isBankDocs) {
                // Stays the failure message unless at least one field from any result passes the
                // confidence check. Later results overwrite fields set by earlier ones.
                var ocrStatusVal: String = getString(R.string.ocr_failure_msg)
                val ocrConfScore: Int = AppConstants.Constants.OCR_CONF_SCORE
                if(LADocsList.ocrResultList.size > 0)
                {
                    for (item: OCRResult in LADocsList.ocrResultList) {
                        try {
                            // A field is used only when its confidence is strictly greater than
                            // OCR_CONF_SCORE. A null anywhere in a field throws. The remaining
                            // fields of that item are then skipped, but fields already set stay
                            // filled.
                            if (item.details!!.acc_num!!.conf!!.toInt() > ocrConfScore) {
                                setMaskedNumber(item.details!!.acc_num!!.value!!)
                                ocrStatusVal = getString(R.string.ocr_success_msg)
                            }
                            if (item.details!!.ifsc!!.conf!!.toInt() > ocrConfScore) {
                                binding.etIfscCode.setText(item.details!!.ifsc!!.value)
                                ocrStatusVal = getString(R.string.ocr_success_msg)
                            }
                            if (item.details!!.name!!.conf!!.toInt() > ocrConfScore) {
                                binding.etAccountHolderName.setText(item.details!!.name!!.value)
                                ocrStatusVal = getString(R.string.ocr_success_msg)
                            }
                        }
                        catch (e: Exception) {
                            Log.d("PW Indian Frag", "PW Indian Frag Exception")
                        }
                    }
                }

                // No toast after a delete. A non-empty String passed in documentData is shown
                // instead of the OCR status.
                if (AppConstants.Constants.DELETE_CODE != docNumber) {
                    if (documentData is String && documentData.toString().length > 0) {
                        Utility.toast(
                            myContext,
                            documentData.toString()
                        )
                    } else {
                        Utility.toast(myContext, ocrStatusVal)
                    }
                }
            }

            // The progress shown above is hidden even if the background load throws, because the
            // exception is caught before the hide call.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    withContext(Dispatchers.IO) {
                        loadOcrStatusInBackground(this@PartialWithdrawalIndianFragment)
                    }
                } catch (e: Exception) {
                    Log.d("PW Indian Frag", "PW Indian Frag Exception")
                }
                (myContext as MainActivity).showHideProgress(false)
            }

        }

    }

    /**
     * Puts a space after every fourth digit and fills both account fields. For "123456789012" the
     * grouped value is "1234 5678 9012" and the masked value is "XXXX XXXX 9012".
     */
    private fun setMaskedNumber(num:String)
    {
        val number = num
        var temp = ""
        for (i in number.indices) {
            var j = i + 1
            if (j % 4 == 0) {
                temp += number[i].toString() + " "
            } else {
                temp += number[i].toString()
            }
        }
        // When the length is a multiple of four, the loop leaves a trailing space, and trim
        // removes it.
        accNo = temp.trim()

        if (accNo!!.length > 4) {
            binding.etConfirmAccountNo.setText(accNo.toString())
            var temporary = ""
            // The last four characters come from the raw input, not the grouped value. If the raw
            // input already contains a space, one more character is left unmasked.
            val tempTemp: String = num.substring(num.length - 4)
            var lastToskipCharactersCount = 4
            if(tempTemp.contains(" "))
            {
                lastToskipCharactersCount = 5
            }
            for (i in 0 until accNo!!.trim().length - lastToskipCharactersCount) {
                // Spaces are kept so the masked value lines up with the grouping.
                if (accNo!![i].toString() == " ") temporary += " " else temporary += "X"
            }
            temporary += tempTemp
            binding.etAccountNo.setText(temporary)
        } else {
            binding.etConfirmAccountNo.setText(accNo.toString())
            binding.etAccountNo.setText(accNo.toString())
        }
    }

    // Clears the uploaded bank document and its upload markers
    private fun resetDocUpload() {
        // Only the tile at position 0 is reset.
        if (docsGridAdapter != null && imageVal.size > 0) {
            imageVal.clear()
            var vh : SrDocsUploadAdapter.SrDocsUploadViewHolder = binding.rvBankDocs.findViewHolderForAdapterPosition(0) as SrDocsUploadAdapter.SrDocsUploadViewHolder
            vh.okayImage.visibility = View.INVISIBLE
            docsGridAdapter!!.removeEyeImage(0)
        }
    }

    /**
     * Returns true when the dialog is shown, which keeps the back press here. Navigation happens
     * only if Yes is chosen.
     */
    override fun isDataLoss(): Boolean {
        return if(isDataAdded()) {
            val deleteDialogBox = DialogUtility()
            deleteDialogBox.showAlertDialogWithTwoControls(
                myContext,
                resources.getString(R.string.confirmation),
                getString(R.string.data_loss_msg),
                resources.getString(R.string.yes),
                resources.getString(R.string.no),
                object : OnDialogOptionSelected {
                    override fun onYes() {
                        NavUtil.goBack(myContext)
                    }

                    override fun onNo() {

                    }
                })
            true
        } else {
            false
        }
    }

    private fun isDataAdded() : Boolean {
        // Only a non-blank withdrawal method counts as entered data.
        if(binding.selectWithdrawalMethod.text.toString().trim().isBlank())
        {
            return false
        }
        return true
    }

}
