package bajaj.customer.screens.dcActivation.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.FragmentDcActivationBinding
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DocsSelectionDialogUtility
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DCActivationFragment : Fragment(), View.OnClickListener,
    DocCommunicatorDummy, BackDataLossHandler {

    private lateinit var binding: FragmentDcActivationBinding
    lateinit var myContext: Context
    private var docsCheckList: DocsChekList? = null
    private var docsGridAdapter: SrDocsUploadAdapter? = null
    var uplodedPosition: Int = -1

    /**
     * Only the first entry named "Direct Credit Activation" is copied into new objects with
     * isUploaded reset to false. If no entry matches, docsCheckList stays null and no grid is
     * shown.
     */
    private fun getFirebaseDetails() {
            if (LADocsList.docsCheckList.size > 0) {
                for (i in 0 until LADocsList.docsCheckList.size) {
                    if ("Direct Credit Activation" == LADocsList.docsCheckList[i].srname) {
                        docsCheckList = DocsChekList(LADocsList.docsCheckList[i].srname)
                        val documentTypesList = ArrayList<DocTypes>()

                        for (j in 0 until LADocsList.docsCheckList[i].documenttypes!!.size) {
                            val documentTypes = DocTypes(
                                LADocsList.docsCheckList[i].documenttypes!![j].name,
                                LADocsList.docsCheckList[i].documenttypes!![j].subTitle,
                                LADocsList.docsCheckList[i].documenttypes!![j].isMandatory
                            )
                            documentTypes.isUploaded = false
                            val documentListItemList = ArrayList<DocsList>()

                            for (k in 0 until LADocsList.docsCheckList[i].documenttypes!![j].documentlist!!.size) {
                                val documentListItem = DocsList(
                                    LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].name,
                                    LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].digilocker,
                                    LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].ocr,
                                    LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].maxpages,
                                    LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].mandatory,
                                    LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].minPages
                                )
                                documentListItemList.add(documentListItem)
                            }
                            documentTypes.documentlist = documentListItemList
                            documentTypesList.add(documentTypes)
                        }
                        docsCheckList!!.documenttypes = documentTypesList
                        break
                    }
                }
            }
        if (null != docsCheckList) displayCardsList()
    }

    private fun displayCardsList() {
        // The two-column grid is built only when there is at least one document type.
        if (null != docsCheckList!!.documenttypes && docsCheckList!!.documenttypes!!.size > 0) {
            binding.rvDocs.layoutManager = GridLayoutManager(activity, 2)
            docsGridAdapter =
                SrDocsUploadAdapter(R.drawable.ic_cancelled_cheque,
                    docsCheckList!!.documenttypes as ArrayList<DocTypes>
                        ,
                    myContext,
                    { item, position -> itemClicked(item, position) })
            binding.rvDocs.adapter = docsGridAdapter
        }
    }

    private fun itemClicked(item: DocTypes, position: Int) {
        // Kept so setStatusWithDocument marks this card as uploaded. It stays -1 until a card is
        // clicked.
        uplodedPosition = position
        if (null != item.documentlist && item.documentlist!!.isNotEmpty()) {
            // These shared values are set before the dialog opens.
            AppConstants.ActionConstants.DOC_CATEGORY = item.name
            AppConstants.ActionConstants.UPLOADED = item.isUploaded
            if (item.isUploaded) {
                val docsList = ArrayList<DocsList>()
                val docVHolder = binding.rvDocs.findViewHolderForAdapterPosition(position)
                    as SrDocsUploadAdapter.SrDocsUploadViewHolder
                // An already uploaded card offers only the document whose name matches the card's
                // title, ignoring case. Only the first match is kept.
                val docName = docVHolder.tvImgTitle.text.toString().trim()

                for (x in item.documentlist!!) {
                    if (x.name.equals(docName, true)) {
                        docsList.add(x)
                        break
                    }
                }
                DocsSelectionDialogUtility.customRadioAlert(myContext, this, docsList)
            } else {
                DocsSelectionDialogUtility.customRadioAlert(myContext, this, item.documentlist)
            }
        }
    }

    override fun setStatusWithDocument(isSuccess: Boolean, docNumber: Int, documentData: Any?) {
        // Nothing is updated when the upload did not succeed.
        if (isSuccess) {
            docsGridAdapter!!.updateUploadStatus(uplodedPosition)
            (myContext as MainActivity).showHideProgress(true)
            // This starts as the failure text and switches to the success text once any single
            // field is filled from OCR or passbook data.
            var msg = getString(R.string.ocr_failure_msg_for_DC)
            val ocrConf = AppConstants.Constants.OCR_CONF_SCORE
            if (LADocsList.ocrResultList.size > 0) {
                for (ocrResult in LADocsList.ocrResultList) {
                    try {
                        // Each field is filled only when its own confidence is above the
                        // threshold. If acc_num is missing, the exception skips ifsc and name for
                        // this result too. Later results overwrite fields set by earlier ones.
                        if (ocrResult.details!!.acc_num!!.conf!!.toInt() > ocrConf) {
                            setMaskedNumber(ocrResult.details!!.acc_num!!.value!!)
                            msg = getString(R.string.ocr_success_msg)
                        }
                        if (ocrResult.details!!.ifsc!!.conf!!.toInt() > ocrConf) {
                            binding.etIfscCode.setText(ocrResult.details!!.ifsc!!.value)
                            msg = getString(R.string.ocr_success_msg)
                        }
                        if (ocrResult.details!!.name!!.conf!!.toInt() > ocrConf) {
                            binding.etAccountHolderName.setText(ocrResult.details!!.name!!.value)
                            msg = getString(R.string.ocr_success_msg)
                        }
                    } catch (ex: Exception) {
                        Log.d("DCActivationFragment", "DCActivation Exception")
                    }
                }
            }
            // Passbook values are applied after the OCR results, so any non-blank passbook field
            // replaces what OCR put in the same box.
            try {
                if (!LADocsList.passBookData.account_number.isNullOrBlank()) {
                    LADocsList.passBookData.account_number?.let { setMaskedNumber(it) }
                    msg = getString(R.string.ocr_success_msg)
                }
                if (!LADocsList.passBookData.ifsc_code.isNullOrBlank()) {
                    binding.etIfscCode.setText(LADocsList.passBookData.ifsc_code)
                    msg = getString(R.string.ocr_success_msg)
                }
                if (!LADocsList.passBookData.customer_name.isNullOrBlank()) {
                    binding.etAccountHolderName.setText(LADocsList.passBookData.customer_name)
                    msg = getString(R.string.ocr_success_msg)
                }
            } catch (ex: Exception) {
                Log.d("DCActivationFragment", "DCActivation Passbook Exception")
            }

            // A delete produces no toast. Otherwise a non-empty String from the caller is shown
            // instead of the OCR message.
            if (AppConstants.Constants.DELETE_CODE != docNumber) {
                if (null != documentData &&
                    documentData is String && documentData.toString().isNotEmpty()
                ) {
                    Utility.toast(myContext, documentData.toString())
                } else {
                    Utility.toast(myContext, msg)
                }
            }

            // The progress shown above is hidden on the main thread after the try, so it is hidden
            // even when the IO block throws.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    withContext(Dispatchers.IO) {
                    }
                } catch (ex: Exception) {
                    Log.d("DCActivationFragment", "DCActivation Exception")
                }
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }


}
