package bajaj.customer.screens.dcActivation.view.fragment

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.FragmentDcActivationBinding
import bajaj.customer.screens.dcActivation.model.DCTableListParams
import bajaj.customer.screens.dcActivation.view.adapters.DcPoliciesListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import models.BankDetailsDashboard

/**
 * Screen for adding, activating, deactivating, deleting or updating a bank account, with a
 * document grid and a policy table.
 */
class DCActivationFragment : Fragment(), View.OnClickListener , DocCommunicatorDummy,
    BackDataLossHandler {

    private lateinit var binding: FragmentDcActivationBinding
    lateinit var myContext: Context
    /**
     * Indexes into this list are used as adapter positions in rvDocs when the upload marks are
     * cleared.
     */
    var imageVal = arrayListOf<String>()
    private var dcListAdapter: DcPoliciesListAdapter? = null
    private var docsGridAdapter: SrDocsUploadAdapter? = null
    private var typeOfAction: String = "Add New Account"
    private var bankDetailsClicked: BankDetailsDashboard? = null
    private var dcListData = arrayListOf<DCTableListParams>()

    fun makeEnableDisable(
        type: String,
        activate: Boolean,
        bankDetails: BankDetailsDashboard
    ) {
        // Stored before any dialog is shown, so it keeps the new type even when the user answers
        // No.
        typeOfAction = type
        this.bankDetailsClicked = bankDetails
        // Matching is case-sensitive ("add" and "update" are lowercase). Any other value only
        // updates the two fields above.
        when (type) {
            "add" -> {
                // Only ends a fake drag that is in progress. The other branches begin one and dim
                // the pager to alpha 0.2.
                if (binding.viewPagerForChartGraphs.isFakeDragging) {
                    binding.viewPagerForChartGraphs.endFakeDrag()
                }
                binding.viewPagerForChartGraphs.alpha = 1f

                setVisibleOnYes()
                loadHorizontalTable(type, bankDetails)
            }

            "Activate" -> {
                val dialogUtil = DialogUtility()
                with(resources) {
                    dialogUtil.showAlertDialogWithTwoControls(
                        myContext,
                        getString(R.string.confirmation),
                        "Do you want to activate the selected bank account?",
                        getString(R.string.yes),
                        getString(R.string.no),
                        object : OnDialogOptionSelected {
                            override fun onYes() {
                                binding.viewPagerForChartGraphs.beginFakeDrag()
                                binding.viewPagerForChartGraphs.alpha = .2f
                                setVisibleOnYes()
                                setTvPoliciesLabel(false)
                                loadHorizontalTable(type, bankDetails)
                                binding.selectAllCbPolicy.isVisible=true
                            }

                            override fun onNo() {

                            }
                        })
                }

            }

            "DeActivate" -> {
                val dialogUtil = DialogUtility()
                with(resources) {
                    dialogUtil.showAlertDialogWithTwoControls(
                        myContext,
                        getString(R.string.confirmation),
                        "Do you want to deactivate the selected bank account?",
                        getString(R.string.yes),
                        getString(R.string.no),
                        object : OnDialogOptionSelected {
                            override fun onYes() {
                                binding.viewPagerForChartGraphs.beginFakeDrag()
                                binding.viewPagerForChartGraphs.alpha = .2f
                                setVisibleOnYes()
                                setTvPoliciesLabel(true)
                                loadHorizontalTable(type, bankDetails)
                                // The select-all box is hidden on deactivation only for OPUS and
                                // OPUS-only customers. The other actions always show it.
                                if(!(AppConstants.Constants.CUSTOMER_TYPE==AppConstants.Constants.OPUS_CUSTOMER || AppConstants.Constants.CUSTOMER_TYPE== AppConstants.Constants.OPUS_ONLY_CUSTOMER))
                                    binding.selectAllCbPolicy.isVisible=true
                                else
                                    binding.selectAllCbPolicy.isVisible=false
                            }

                            override fun onNo() {
                            }
                        })
                }

            }

            "Delete" -> {
                val dialogUtil = DialogUtility()
                with(resources) {
                    dialogUtil.showAlertDialogWithTwoControls(
                        myContext,
                        getString(R.string.confirmation),
                        "Do you want to delete the selected bank account?",
                        getString(R.string.yes),
                        getString(R.string.no),
                        object : OnDialogOptionSelected {
                            override fun onYes() {
                                binding.viewPagerForChartGraphs.beginFakeDrag()
                                binding.viewPagerForChartGraphs.alpha = .2f
                                setVisibleOnYes()
                                setTvPoliciesLabel(false, true)
                                loadHorizontalTable(type, bankDetails)
                                binding.selectAllCbPolicy.isVisible=true
                            }

                            override fun onNo() {

                            }
                        })
                }
            }

            "update" -> {
                val dialogUtil = DialogUtility()
                with(resources) {
                    dialogUtil.showAlertDialogWithTwoControls(
                        myContext,
                        getString(R.string.confirmation),
                        "Do you want to update the selected bank account?",
                        getString(R.string.yes),
                        getString(R.string.no),
                        object : OnDialogOptionSelected {
                            override fun onYes() {
                                // Update opens a separate screen instead of showing the policy
                                // table, so the pager is not dimmed here.
                                NavUtil.navWithBackStack(
                                    myContext,
                                    UpdateBankDetailsFragment(
                                        bankDetails,
                                        getBankDetailsList(),
                                        getRquestTypeKeyVal()
                                    ),
                                    resources.getString(R.string.update_bank_details)
                                )
                            }

                            override fun onNo() {

                            }
                        })
                }
            }
            else -> {

            }

        }
    }

    /**
     * Re-enables the submit button and resets its alpha, undoing any disabled look from earlier.
     */
    private fun setVisibleOnYes() {
        binding.tvPoliciesLabel.isVisible = true
        binding.hzTable.isVisible = true
        binding.btnSubmit.isVisible = true
        binding.btnSubmit.isEnabled = true
        binding.btnSubmit.alpha = 1f
    }

    private fun setEmptyValues() {
        with(binding) {
            etAccountHolderName.setText("")
            etAccountNo.setText("")
            etBranchName.setText("")
            etConfirmAccountNo.setText("")
            etIfscCode.setText("")
            etMicrCode.setText("")
            etNameOfBank.setText("")
            etAccountType.setText("",false)
            if (docsGridAdapter != null) {
                if (imageVal.size > 0) {
                    // Each index up to imageVal.size - 1 must be laid out in rvDocs. An unbound
                    // position yields null, which the non-null cast does not accept.
                    for (i in 0..imageVal.size - 1) {
                        val viewHolder =
                            binding.rvDocs.findViewHolderForAdapterPosition(i) as SrDocsUploadAdapter.SrDocsUploadViewHolder
                        viewHolder.getOkayImage().setVisibility(View.INVISIBLE)
                        docsGridAdapter!!.removeEyeImage(i)
                    }
                    // Cleared only after every position has had its marks removed.
                    imageVal.clear()
                }
            }
            dcListAdapter?.apply {
                // Unselects every policy and redraws the list.
                selectAllItem(false);notifyDataSetChanged()
            }

        }
    }

    private fun isValid(): Boolean {
        // Errors from the previous attempt are cleared first, so only the current failures are
        // shown.
        binding.etAccountType.error = null
        binding.tilAccountHolderName.error = null
        binding.tilIfscCode.error = null
        binding.tilNameOfBank.error = null
        binding.tilBranchName.error = null
        binding.tilAccountNo.error = null
        binding.tilConfirmAccountNo.error = null

        // An empty result means every mandatory document has been uploaded
        val allMandatoyDocs = docsGridAdapter?.isMandatoryDocsUploaded() ?: "No Docs"
        // Without an adapter the fallback "No Docs" is non-empty, so the check fails. Despite its
        // name, this is true only when nothing is missing.
        val isMissingDoc = TextUtils.isEmpty(allMandatoyDocs)

        // The visible section decides what is checked. The details form needs its documents and
        // then its fields; the policy table needs a selection.
        if (binding.groupDetails.isVisible) {
            // Runs when at least one mandatory document is still missing.
            if (!isMissingDoc) {
                Toast.makeText(myContext, "${getString(R.string.please_upload)} ${getString(R.string.required_document)}", Toast.LENGTH_LONG).show()
                return false
            }else {
                return validateOtherItems()

            }
        } else if (binding.selectAllCbPolicy.isVisible) {

            // An empty policy list passes. A non-empty one needs at least one selected item and a
            // non-null dcListAdapter.
            if (dcListData.isNotEmpty() && (dcListAdapter!!.getSelectedItems().isNullOrEmpty())) {
                Toast.makeText(myContext, "${getString(R.string.please_select)} ${getString(R.string.atleast_one_policy)}", Toast.LENGTH_LONG).show()
                return false
            }
            return true
        }

        // Passes when neither the details form nor the select-all box is visible.
        return true
    }

}
