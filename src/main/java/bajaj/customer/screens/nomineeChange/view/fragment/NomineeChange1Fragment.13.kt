package bajaj.customer.screens.nomineeChange.view.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.NomineeChange1FragmentBinding
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import com.jetbrains.handson.mpp.mobile.models.PreValidationReq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.CommonGenericRes

class NomineeChange1Fragment constructor() : Fragment(),
    DocCommunicatorDummy,
    View.OnClickListener, BackDataLossHandler {
    private lateinit var binding: NomineeChange1FragmentBinding
    var docsList: DocsList? = null
    var isOpusPolicy: Boolean = false
    /**
     * Must be assigned before either dialog or API method runs. callPreValidationAPI also casts it
     * to MainActivity, so it must be that activity.
     */
    lateinit var myContext: Context
    private var isNomineeDoc: String? = null

    private var commonGenericRes: CommonGenericRes? = null

    override fun setStatusWithDocument(
        isSuccess: Boolean,
        docNumber: Int,
        documentData: Any?
    ) {
        // Only a successful upload changes the screen. A failed one leaves the rows and the
        // pending document name as they are.
        if (isSuccess) {
            if (isOpusPolicy) {
                // Any value other than the nominee_doc string, including the empty string set
                // below, sends the result to the appointee row.
                if (isNomineeDoc == getString(R.string.nominee_doc)) {
                    binding.includeNomineeOpusPerson.okayImageOpus.visibility = View.VISIBLE
                    binding.includeNomineeOpusPerson.tvDocumentOpus.text = AppConstants.ActionConstants.DOC_NAME
                    binding.includeNomineeOpusPerson.tvImgTitleOpus.text = "Doc 1"
                } else {
                    binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.okayImageAppOpus.visibility =
                        View.VISIBLE
                    binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.tvDocumentAppOpus.text =
                        AppConstants.ActionConstants.DOC_NAME
                    binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.tvImgTitleAppOpus.text =
                        "Doc 2"
                }
            } else {
                if (isNomineeDoc == getString(R.string.nominee_doc)) {
                    binding.includeNomineeNginPerson.okayImage.visibility = View.VISIBLE
                    binding.includeNomineeNginPerson.tvDocument.text = AppConstants.ActionConstants.DOC_NAME
                    binding.includeNomineeNginPerson.tvImgTitle.text = "Doc 1"
                } else {
                    binding.includeNomineeNginPerson.includeAppointeeNginPerson.okayImageAppNgin.visibility =
                        View.VISIBLE
                    binding.includeNomineeNginPerson.includeAppointeeNginPerson.tvDocumentAppNgin.text =
                        AppConstants.ActionConstants.DOC_NAME
                    binding.includeNomineeNginPerson.includeAppointeeNginPerson.tvImgTitleAppNgin.text =
                        "Doc 1"
                }
            }
            // DOC_NAME is shared through AppConstants, so it is cleared after being copied into
            // the row, and the next upload does not show this name.
            AppConstants.ActionConstants.DOC_NAME = ""
            // Cleared so that a later success updates the appointee row unless the nominee marker
            // is set again first.
            isNomineeDoc = ""
            // Runs off the main thread. Exceptions are only logged, so a failure here is never
            // shown to the user.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    withContext(Dispatchers.IO) {

                        setStatusWithDocumentUpdate(this@NomineeChange1Fragment)
                    }
                } catch (e: Exception) {
                    Log.d(
                        "NomineeChange1 Fragment",
                        "NomineeChange1 Fragment Exception"
                    )
                }
            }
        }
    }

    private fun getDocDetails(name: String) {
        docsList = DocsList(name, true, false, 2, false, 1)
    }

    private fun addNominationDialog()
    {
        val view: View =
            LayoutInflater.from(myContext).inflate(
                R.layout.alert_service_request_form,
                null
            )
        val builders = AlertDialog.Builder(myContext)
        builders.setView(view)
        val dialog: AlertDialog? = builders.show()
        // The dialog cannot be dismissed by back press or outside touch, and the cancel button is
        // hidden, so the single button is the only way to close it.
        dialog?.setCancelable(false)
        val tvHeader = view.findViewById<AppCompatTextView>(R.id.alertHeading)
        var tvMsgDialog = view.findViewById<AppCompatTextView>(R.id.tvMsgDialog)
        val btnCancel = view.findViewById<AppCompatTextView>(R.id.dialogBackButton)
        btnCancel.visibility = View.GONE


        tvHeader.setText(getString(R.string.confirm))
        tvHeader.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(myContext, R.color.red)))


        tvMsgDialog.text = getString(R.string.nominee_details_added_successfully)


        val yesBtn = view.findViewById<AppCompatTextView>(R.id.dialogBranchButton)
        yesBtn.text = resources.getString(R.string.edit_nominee_share)
        yesBtn.setOnClickListener {

            dialog?.let {
                dialog.dismiss()

            }
        }
    }

    private fun callPreValidationAPI(policyNumber: String, moduleName: String) {
        // Returns before the progress indicator is shown, so an offline tap never leaves it
        // spinning.
        if (!Utility.isInternetAvailable(requireActivity())) {
            val errorMessage = requireActivity().resources.getString(R.string.label_network_error)
            Utility.toast(myContext, errorMessage)
            return
        }

        (myContext as MainActivity).showHideProgress(true)


        val preValidationReq = PreValidationReq()
        preValidationReq.requestSource = AppConstants.Constants.APPLICATION_SOURCE_CRM
        preValidationReq.policyNo = policyNumber
        preValidationReq.moduleName = moduleName


        val laViewModel = getLaViewModel()
        val result = laViewModel.getPreValidationDetails(preValidationReq, myContext)
        // The activity is the lifecycle owner, so results keep arriving while the activity lives,
        // not just this fragment.
        result.observe(myContext as MainActivity, { it ->
            when (it.status) {
                Status.SUCCESS -> {
                    // Throws if the data is not a CommonGenericRes.
                    commonGenericRes = it.data as CommonGenericRes
                    // Proceeds only when status_code is "200" and status is "Success", compared
                    // without regard to case.
                    if (commonGenericRes!!.status_code.toString()
                            .equals(
                                "200", true
                            ) && commonGenericRes!!.status.toString()
                            .equals("Success", true)
                    ) {
                        (myContext as MainActivity).showHideProgress(false)
                        callInitAPIs()
                    } else {
                        // A "200" code with a non-success status selects option 1. Any other code
                        // selects option 2.
                        val isOptionOver =
                            commonGenericRes!!.status_code.toString().equals("200", true)
                        val utility = DialogUtility()
                        // status_msg must not be null here. A blank message is replaced with the
                        // generic retry text.
                        utility.showFailureAlertDialog(
                            myContext,
                            myContext.getString(R.string.alert),
                            commonGenericRes!!.status_msg!!.let { if (it.isNotBlank()) it else "Unable to process your request, please retry after sometime." },
                            myContext.getString(R.string.ok),
                            if (isOptionOver) nomineeChangeFailureOption1(this) else nomineeChangeFailureOption2(
                                this
                            )
                        )
                        (myContext as MainActivity).showHideProgress(false)
                    }
                }
                Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true)
                }
                Status.ERROR -> {
                    (myContext as MainActivity).showHideProgress(false)
                }
            }
        }
        )
    }

}
