package bajaj.customer.screens.policyLoan.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.FragmentPolicyLoanDcDetailsBinding
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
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
import pojo.SupportingDocumentList

class PolicyLoanDCFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy, BackDataLossHandler {
    lateinit var binding: FragmentPolicyLoanDcDetailsBinding

    private var docsGridAdapter: SrDocsUploadAdapter? = null
    private var panDocsGridAdapter: SrDocsUploadAdapter? = null

    private var isPANDocs: Boolean = false //Check File Type
    private var isBankDocs: Boolean = false //Check File Type
    lateinit var imageVal: ArrayList<SupportingDocumentList>

    private lateinit var myContext: Context

    private var uplodedPANPosition: Int = 0
    private var uplodedPosition: Int = 0

    private var accNo: String? = null

    /**
     * Does nothing on failure. On success, it enables submit and marks the uploaded tile in
     * whichever adapters the flags select.
     */
    override fun setStatusWithDocument(isSuccess: Boolean, docNumber: Int, documentData: Any?) {
        if (isSuccess) {
            Utility.makeButtonEnable(binding.buttonSubmit)

            if (isBankDocs) {
                docsGridAdapter!!.updateUploadStatus(uplodedPosition)
            }
            if (isPANDocs) {
                panDocsGridAdapter!!.updateUploadStatus(uplodedPANPosition)
            }
            (myContext as MainActivity).showHideProgress(true)
            if (isBankDocs) {
                var ocrSuccessMessage = getString(R.string.ocr_failure_msg)
                val configuredOCRScore: Int = AppConstants.Constants.OCR_CONF_SCORE
                // Each field is filled only when its confidence is strictly above the configured
                // score. A later result overwrites an earlier one.
                if (LADocsList.ocrResultList.size > 0) {
                    for (ocrResult in LADocsList.ocrResultList) {
                        // The try wraps a single result. A null anywhere in a chain abandons that
                        // result's remaining fields, and the loop moves on to the next result.
                        try {
                            if (ocrResult.details!!.acc_num!!.conf!!.toInt() > configuredOCRScore) {
                                setMaskedNumber(ocrResult.details!!.acc_num!!.value!!)
                                ocrSuccessMessage = getString(R.string.ocr_success_msg)
                            }
                            if (ocrResult.details!!.ifsc!!.conf!!.toInt() > configuredOCRScore) {
                                binding.etIfscCode.setText(ocrResult.details!!.ifsc!!.value)
                                ocrSuccessMessage = getString(R.string.ocr_success_msg)
                            }
                            if (ocrResult.details!!.name!!.conf!!.toInt() > configuredOCRScore) {
                                binding.etAccountHolderName.setText(ocrResult.details!!.name!!.value)
                                ocrSuccessMessage = getString(R.string.ocr_success_msg)
                            }
                        } catch (e: Exception) {
                            Log.d("Policy Loan DC Frag", "Policy Loan DC Frag Exception")
                        }
                    }
                }
                // No toast follows a delete. Otherwise, a non-empty String from the caller is
                // shown in place of the OCR message.
                if(AppConstants.Constants.DELETE_CODE != docNumber)
                if (documentData is String && documentData.isNotEmpty()) {
                    Utility.toast(myContext, documentData.toString())
                } else {
                    Utility.toast(myContext, ocrSuccessMessage)
                }
            }
            // The progress shown above is hidden only once this work finishes, even if it throws.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    withContext(Dispatchers.IO) {
                        uploadStatusWork(this@PolicyLoanDCFragment)
                    }
                } catch (e: java.lang.Exception) {
                    Log.d("Policy Loan DC Frag", "Policy Loan DC Frag Exception")
                }
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Groups the digits in fours and masks all but the last four. For "123456789012", the confirm
     * field gets "1234 5678 9012" and the account field gets "XXXX XXXX 9012".
     */
    private fun setMaskedNumber(accNumber: String) {
        var formatedNumber = ""

        for (index in 0 until accNumber.length) {
            formatedNumber += if (index.plus(1) % 4 == 0) {
                accNumber[index].toString() + " "
            } else {
                accNumber[index].toString()
            }
        }
        // format to remove space from last
        accNo = formatedNumber.trim()

        if (accNo!!.length > 4) {
            binding.etConfirmAccountNo.setText(accNo)

            // Taken from the raw number, so these four characters carry no inserted spaces. A raw
            // length of at least five is implied by the length check above.
            val checkLastFourDigits = accNumber.substring(accNumber.length - 4)
            val maskCardNumber =
                " ".repeat(if (checkLastFourDigits.contains(" ")) 5 else 4)
            var remainingAscii = ""
            // Keeps the group spaces and turns every other character before the visible tail into
            // X. This keeps the masked value aligned with the spaced confirm value.
            for (index in 0 until (accNo!!.trim().length - maskCardNumber.length)) {
                if (accNo!![index].toString() == " ") {
                    remainingAscii += " "
                } else {
                    remainingAscii += "X"
                }
            }
            binding.etAccountNo.setText(remainingAscii + checkLastFourDigits)

        } else {
            binding.etConfirmAccountNo.setText(accNo)
            binding.etAccountNo.setText(accNo)
        }
    }

    /**
     * Acts only when an adapter exists and images are selected. It clears them and resets the
     * first tile alone.
     */
    private fun resetDocUpload() {
        if (docsGridAdapter != null && imageVal.size > 0) {
            imageVal.clear()
            val holder =
                binding.rvBankDocs.findViewHolderForAdapterPosition(0) as SrDocsUploadAdapter.SrDocsUploadViewHolder
            holder.okayImage.visibility = View.INVISIBLE
            docsGridAdapter!!.removeEyeImage(0)
        }
    }

    /**
     * Returning true shows the confirmation instead of leaving. Only "Yes" navigates back; "No"
     * keeps the user on the screen.
     */
    override fun isDataLoss(): Boolean {

        if (isDataAdded()) {
            val utility = DialogUtility()
            utility.showAlertDialogWithTwoControls(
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

                }
            )
            return true
        } else {
            return false
        }
    }

    /**
     * Only the loan amount counts as entered data.
     */
    private fun isDataAdded(): Boolean {
        with(binding) {
            return etLoanAmount.text.toString().trim().isNotBlank()
        }
    }

    /**
     * Hidden first so that a failure below leaves the error hidden. A null or blank message keeps
     * the previous text.
     */
    private fun showTableError(errorMsg: String? = null, displayError: Boolean) {
        requireView().findViewById<AppCompatTextView>(R.id.tvTableAmountError).visibility =
            View.GONE
        try {
            if (!errorMsg.isNullOrBlank())
                requireView().findViewById<AppCompatTextView>(R.id.tvTableAmountError).text =
                    errorMsg
            if (displayError)
                requireView().findViewById<AppCompatTextView>(R.id.tvTableAmountError).visibility =
                    View.VISIBLE
            else
                requireView().findViewById<AppCompatTextView>(R.id.tvTableAmountError).visibility =
                    View.GONE
        } catch (e: Exception) {
            requireView().findViewById<AppCompatTextView>(R.id.tvTableAmountError).visibility =
                View.GONE
            Log.d("PartialWithDrawalIndian", "PartialWithDrawalIndian Exception")
        }
    }

}
