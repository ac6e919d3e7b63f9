package bajaj.customer.screens.nomineeChange.view.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentNomineeChangeBinding
import bajaj.customer.screens.nomineeChange.model.NominationScreenDisplayConfig
import bajaj.customer.screens.nomineeChange.view.adapters.CurrentNominationAdapter
import bajaj.customer.screens.summary.view.fragment.NomineeChangeSummaryFragment
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import models.NomineesListRes
import pojo.NominationChangeReq

class NomineeChangeFragment : Fragment(), DocCommunicatorDummy,
    View.OnClickListener {
    lateinit var binding: FragmentNomineeChangeBinding
    private lateinit var adapter:CurrentNominationAdapter

    /**
     * Set true after a successful add. It decides whether the summary can open and whether the
     * table is shown.
     */
    private var add_new_nominee = false
    private var nomineesListRes: NomineesListRes? = null
    private var nominationChangeReqToSend=NominationChangeReq()
    /**
     * Filled by configureDisplayView and read by position, so insertion order matters.
     */
    val displayConfig = ArrayList<NominationScreenDisplayConfig>()

    /**
     * Must be assigned before any dialog or navigation runs; reading it earlier throws.
     */
    lateinit var myContext:Context

    private fun addFreshNomination() {
        var radioButtonPosition: Int = -1
        // checkedRadioButtonId is -1 when nothing is checked, leaving the position at -1, which
        // never equals 0.
        val selectedNominee: Int = binding.radioGroupNominee.checkedRadioButtonId
        if (selectedNominee != -1) {
            radioButtonPosition =
                binding.radioGroupNominee.indexOfChild(
                    binding.radioGroupNominee.findViewById(
                        binding.radioGroupNominee.checkedRadioButtonId
                    )
                )
        }
        // Order matters here: adapter.totalAmount is read only when the first option is not
        // checked and a nominee was already added, so the lateinit adapter is touched only then.
        // The summary opens only when all three tests fail. For example, shares of 60 and 40 total
        // 100 with the second option checked; a total of 60 goes back to adding.
        if (radioButtonPosition == 0 || !add_new_nominee || adapter.totalAmount != 100) {
            // A nominee passes if either the person or the non-person checks succeed. If both
            // fail, nothing changes.
            if (isValidUserInputs() || isValidUserNonPersonInputs()) {
                add_new_nominee = true
                nominationChangeReqToSend.add_new_nominee = "Yes"
                // Person nominees come first, then non-person ones, merged into one list for the
                // table.
                var newArrayList = ArrayList<Any?>()
                if (nominationChangeReqToSend.new_ben_details_list != null) {
                    nominationChangeReqToSend.new_ben_details_list?.let { newArrayList.addAll(it) }
                }
                if (nominationChangeReqToSend.non_person_noominee_details != null) {
                    // The null check above is what keeps it!! from throwing here.
                    nominationChangeReqToSend.non_person_noominee_details.let {
                        newArrayList.addAll(
                            it!!
                        )
                    }
                }
                loadNominationTable(newArrayList)
                addNominationDialog(true)
            }
        }else{
            // The summary receives the same request object that collected the added nominees.
            NavUtil.navWithBackStack(
                myContext,
                NomineeChangeSummaryFragment(requestSummary = nominationChangeReqToSend),
                resources.getString(R.string.summary)
            )
        }

    }

    /**
     * The back button is hidden, so the branch button is the only control that runs
     * addNomDialogSuccess. Closing the dialog any other way skips the reset and the header fill.
     */
    private fun addNominationDialog(isFresh: Boolean) {
        val mDialogView = LayoutInflater.from(myContext).inflate(R.layout.alert_service_request_form, null)
        val mBuilder = AlertDialog.Builder(myContext).setView(mDialogView)
        val mAlertDialog = mBuilder.show()
        // Despite its name, mbtnOk is the alertHeading view; it carries the red title text.
        val mbtnOk = mDialogView.findViewById<AppCompatTextView>(R.id.alertHeading)
        val textResult = mDialogView.findViewById<AppCompatTextView>(R.id.tvMsgDialog)
        val backButton = mDialogView.findViewById<AppCompatTextView>(R.id.dialogBackButton)
        backButton.visibility = View.GONE
        mbtnOk.text = getString(R.string.confirm)
        mbtnOk.setTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    myContext,
                    R.color.red
                )
            )
        )
        textResult.text = getString(R.string.nominee_details_added_successfully)
        val branchButton = mDialogView.findViewById<AppCompatTextView>(R.id.dialogBranchButton)

        branchButton.text = resources.getString(R.string.edit_nominee_share)

        // This is the same view as branchButton.
        mDialogView.findViewById<AppCompatTextView>(R.id.dialogBranchButton).setOnClickListener {
            mAlertDialog?.dismiss()
            addNomDialogSuccess(isFresh)
        }
    }

    /**
     * With isFresh true, the request header is filled after resetFields and only once a nominee
     * exists. With false, it is filled before resetFields and always. If resetFields clears
     * etNomineeType or etPolicyNo, this order decides what gets read.
     */
    private fun addNomDialogSuccess(isFresh: Boolean) {
        try {
            if (isFresh) {
                binding.scrollViewLayout.fullScroll(ScrollView.FOCUS_UP)
                resetFields()
                binding.radioGroupNominee.clearCheck()
                if (add_new_nominee) {

                    nominationChangeReqToSend.request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
                    nominationChangeReqToSend.user_id = AppConstants.Constants.USER_ID
                   nominationChangeReqToSend.type_of_nomination_request = binding.etNomineeType.text.toString().trim()
                    nominationChangeReqToSend.policy_no = binding.includePolicy.etPolicyNo.text.toString().trim()

                    binding.currentNominationTV.visibility = View.VISIBLE
                    binding.hzTable.visibility = View.VISIBLE
                    binding.includeSave.buttonSubmit.visibility = View.VISIBLE
                }
            } else {

                nominationChangeReqToSend.request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
                nominationChangeReqToSend.user_id = AppConstants.Constants.USER_ID
                nominationChangeReqToSend.type_of_nomination_request = binding.etNomineeType.text.toString().trim()
                nominationChangeReqToSend.policy_no = binding.includePolicy.etPolicyNo.text.toString().trim()

                binding.scrollViewLayout.fullScroll(ScrollView.FOCUS_UP)
                resetFields()
                binding.radioGroupNominee.clearCheck()
                if (add_new_nominee) {
                    binding.currentNominationTV.visibility = View.VISIBLE
                    binding.hzTable.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            Log.d(
                "NomineeChange Fragment",
                "NomineeChange Fragment Exception"
            )
        }
    }

    private fun cancelNominations() {
        DialogUtility().showAlertDialogWithTwoControls(
            myContext, resources.getString(R.string.confirmation),
            "Do you really want to cancel the nomination for this policy?\n\n This will remove all the nominees under this policy.\n\n",
            resources.getString(R.string.cancel_nomination),
            resources.getString(R.string.back), object : OnDialogOptionSelected {
                override fun onYes() {
                    yesButtonAction()
                }

                // Back leaves the nominees and the request unchanged.
                override fun onNo() {
                }
            })

    }

    /**
     * Builds a new request instead of reusing nominationChangeReqToSend, listing the nominees
     * currently held in nomineesListRes. When nomineesListRes is null, or both its lists are null,
     * nothing is sent.
     */
    private fun yesButtonAction() {
        try {
            if (nomineesListRes != null &&
                (nomineesListRes!!.new_ben_details_list != null ||
                        nomineesListRes!!.non_person_nominee_details != null)) {

                updateAddOrDeleteNominee(
                    NominationChangeReq(
                        policy_no = binding.includePolicy.etPolicyNo.text.toString().trim(),
                        request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL,
                        type_of_nomination_request = binding.etNomineeType.text.toString().trim(),
                        new_ben_details_list = nomineesListRes!!.new_ben_details_list,
                        non_person_noominee_details = nomineesListRes!!.non_person_nominee_details,
                        user_id = AppConstants.Constants.USER_ID
                    )
                )
            }
        } catch (e: Exception) {
            Log.d(
                "NomineeChange Fragment",
                "NomineeChange Fragment Exception"
            )
        }
    }

    /**
     * Appends five configs whose list index is their key: 0 fresh, 1 change, 2 correction, 3
     * cancellation, 4 loading. Reordering these calls changes which screen each index selects.
     * Calling this twice appends a second set after the first.
     */
    private fun configureDisplayView(){
        // 0 displayConfig
        displayConfig.add(
            NominationScreenDisplayConfig(
                screenName = getString(R.string.fresh_nomination),
                makeHorizontalPolicyCardVisible = false,
                makePolicyCardVisible = false,
                makeUserFieldsVisible = false,
                makeNomineeTypeVisible = false,
                buttonName = "",
                serverCallInProgress = false,
                enableSummaryButton = false,
                enableSubmitButton = false,
                enableAddNominee = true,
                enableChangeNominee = true,
                enableDeleteNominee = true,
                enableTable = true,
                selectAllCheckVisible = false,
                shareEditAllocation = false,
                showCurrentNomination = false,
                serviceType = true
            )
        )

        // 1 displayConfig
        displayConfig.add(
            NominationScreenDisplayConfig(
                screenName = getString(R.string.change_of_nomination),
                makeHorizontalPolicyCardVisible = true,
                makePolicyCardVisible = true,
                makeUserFieldsVisible = true,
                makeNomineeTypeVisible = true,
                buttonName = resources.getString(R.string.confirm),
                serverCallInProgress = false,
                enableSummaryButton = false,
                enableSubmitButton = true,
                enableAddNominee = true,
                enableChangeNominee = true,
                enableDeleteNominee = true,
                enableTable = true,
                selectAllCheckVisible = false,
                shareEditAllocation = false,
                showCurrentNomination = true,
                serviceType = true
            )
        )

        // 2 displayConfig
        displayConfig.add(
            NominationScreenDisplayConfig(
                screenName = getString(R.string.correction_in_nomination),
                makeHorizontalPolicyCardVisible = true,
                makePolicyCardVisible = true,
                makeUserFieldsVisible = true,
                makeNomineeTypeVisible = true,
                buttonName = resources.getString(R.string.confirm),
                serverCallInProgress = false,
                enableSummaryButton = false,
                enableSubmitButton = true,
                enableAddNominee = true,
                enableChangeNominee = true,
                enableDeleteNominee = true,
                enableTable = true,
                selectAllCheckVisible = false,
                shareEditAllocation = false,
                showCurrentNomination = true,
                serviceType = true
            )
        )

        // 3 displayConfig
        displayConfig.add(
            NominationScreenDisplayConfig(
                screenName = getString(R.string.cancellation_of_nomination),
                makeHorizontalPolicyCardVisible = true,
                makePolicyCardVisible = true,
                makeUserFieldsVisible = true,
                makeNomineeTypeVisible = true,
                buttonName = resources.getString(R.string.cancel_nomination),
                serverCallInProgress = false,
                enableSummaryButton = false,
                enableSubmitButton = true,
                enableAddNominee = false,
                enableChangeNominee = false,
                enableDeleteNominee = true,
                enableTable = true,
                selectAllCheckVisible = false,
                shareEditAllocation = false,
                showCurrentNomination = false,
                serviceType = true
            )
        )

        // 4 displayConfig
        displayConfig.add(
            NominationScreenDisplayConfig(
                screenName = getString(R.string.loading),
                makeHorizontalPolicyCardVisible = false,
                makePolicyCardVisible = false,
                makeUserFieldsVisible = false,
                makeNomineeTypeVisible = false,
                buttonName = resources.getString(R.string.confirm),
                serverCallInProgress = false,
                enableSummaryButton = false,
                enableSubmitButton = true,
                enableAddNominee = false,
                enableChangeNominee = false,
                enableDeleteNominee = false,
                enableTable = false,
                selectAllCheckVisible = false,
                shareEditAllocation = false,
                showCurrentNomination = false,
                serviceType = false
            )
        )
    }
}
