package bajaj.customer.screens.nomineeChange.view.fragment

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentNomineeChangeBinding
import bajaj.customer.screens.nomineeChange.view.adapters.CurrentNominationAdapter
import bajaj.customer.screens.utils.DatePickerDialogUtility
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.OnDateSelectListener
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.view.fragment.UploadInstructionsFragment
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jetbrains.handson.mpp.mobile.models.RiderDetails
import models.PolicyDetails
import pojo.NewBenDetailsList
import pojo.NominationChangeReq
import pojo.NonPersonNomineeDetails

class NomineeChangeFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy {

    lateinit var binding: FragmentNomineeChangeBinding
    lateinit var myContext: Context

    private var nominationTypeDisplayed = false
    private var nomineeTypeSelected = false

    private lateinit var selectedPolicy: PolicyDetails

    private lateinit var adapter: CurrentNominationAdapter
    private var nomineeTypeSelectedValue: String? = null
    /**
     * This request lives across calls. The add branch reads its stored lists, and the build
     * branches replace it entirely.
     */
    private var nominationChangeReqToSend = NominationChangeReq()

    private lateinit var riderDetailsList: List<RiderDetails>
    /**
     * This flag is set once any nominee passes validation in updateNomineeCall. Nothing shown here
     * clears it.
     */
    private var add_new_nominee = false

    var selectedNomineeType: String? = null

    override fun onClick(v: View?) {
        // This is recorded on every click, before dispatch, including the date-picker and help
        // clicks.
        AppConstants.Constants.setFragmentOnTransition("NomineeChangeFragment")
        when (v?.id) {
            R.id.buttonAddFreshNomination, R.id.buttonSave, R.id.buttonConfirmNominee -> {
                // The confirm button's label decides cancel mode. This check runs before all
                // others, so a cancel label wins even when the nomination-type field is showing.
                if (requireView().findViewById<AppCompatButton>(R.id.buttonConfirmNominee).text == resources.getString(R.string.cancel_nomination)) {
                    cancelNominations()
                } else if (binding.typeOfNominationTV.isVisible) {
                    addFreshNomination()
                } else if (binding.typeOfNominationTV.isGone && binding.tilNomineeType.isVisible && resources.getString(
                        R.string.change_of_nomination
                    ) == binding.etNomineeType.text.toString().trim()
                ) {
                    updateNomineeCall()
                } else if (nominationTypeDisplayed) {
                    // The shares must add up to exactly 100. A total of 99 or 101 shows the share
                    // message instead.
                    if (adapter.totalAmount == 100) {
                        // When the yes radio is not checked, this click does nothing and shows no
                        // message.
                        if (requireView().findViewById<AppCompatRadioButton>(R.id.yesRadio).isChecked) {
                            if (nomineeTypeSelected) {
                                if (nomineeTypeSelectedValue == resources.getString(R.string.person)) {
                                    // The person path shows no error when validation fails or the
                                    // selected type differs. The invalid fields are left to
                                    // isValidUserInputs.
                                    if (isValidUserInputs() && selectedNomineeType == resources.getString(
                                            R.string.change_of_nomination
                                        )
                                    ) {
                                        if (binding.appointeeDetailsAddLayout.root.isVisible) {
                                            if (isValidUserAppointeeInputs())
                                                displaySuccessAlert()
                                            else displayError("Please select the required value")
                                        } else {
                                            displaySuccessAlert()
                                        }
                                    }
                                } else {
                                    if (isValidUserNonPersonInputs()) {
                                        if (requireView().findViewById<AppCompatRadioButton>(R.id.yesContactRadio).isChecked) {
                                            // A contact name is required only when the yes-contact
                                            // radio is checked. The label's trailing "*" is
                                            // removed, so a label "X*" gives the error
                                            // "<please_enter> X".
                                            if (TextUtils.isEmpty(requireView().findViewById<TextInputEditText>(R.id.contactNameET).text)) {
                                                requireView().findViewById<TextInputLayout>(R.id.contactNameTIL).error =
                                                    resources.getString(R.string.please_enter) + " " + resources.getString(
                                                        R.string.contact_name
                                                    ).removeSuffix(
                                                        "*"
                                                    )
                                                requireView().findViewById<TextInputEditText>(R.id.contactNameET)
                                                    .requestFocus()
                                            } else {
                                                displaySuccessAlert()
                                            }
                                        } else {
                                            displaySuccessAlert()
                                        }
                                    }

                                }
                            } else {
                                displayError("Please select the required value for Nominee type.")
                            }
                        }
                    } else {
                        val message = resources.getString(R.string.total_nominee_share_msg)
                        displayError(message)
                    }
                } else {
                    displayError("Please select the required value for Nomination type.")
                }
            }

            R.id.buttonSelectPolicy -> {
                // A blank or whitespace-only policy number only sets the field error.
                // selectedPolicy and riderDetailsList are read only when it is non-empty.
                if (binding.includePolicy.etPolicyNo.text.toString().trim().isEmpty()) {
                    binding.includePolicy.tilPolicyNo.error = "Field can't be empty"
                } else {
                    val dialogUtility = DialogUtility()
                    dialogUtility.policyInfoAlert(
                        myContext,
                        selectedPolicy,
                        riderDetailsList
                    )
                }
            }
            R.id.currentDOBET -> {
                DatePickerDialogUtility.showDatePicker(myContext,
                    object : OnDateSelectListener {
                        override fun onSuccess(year: Int, month: Int, day: Int) {
                            datePickerSuccess(year, month, day)
                        }
                    })
            }
            R.id.dateIncorporationET -> {
                DatePickerDialogUtility.showDatePicker(myContext,
                    object : OnDateSelectListener {
                        override fun onSuccess(year: Int, month: Int, day: Int) {
                            requireView().findViewById<TextInputEditText>(R.id.incorporationDateTV).setText(
                                DatePickerDialogUtility.ddMMYYYYFormat(
                                    year,
                                    month,
                                    day
                                )
                            )
                        }
                    })
            }
            R.id.appointeeDOBET -> {
                // The start of the range is open. The end is the current time minus a fixed
                // millisecond offset, so later dates cannot be picked.
                DatePickerDialogUtility.showDatePickerWithDateRange(myContext,
                    dateStartRangeInCalenderFormat = null,
                    dateEndRangeInCalenderFormat = System.currentTimeMillis().minus(
                        568025136000
                    ),
                    object : OnDateSelectListener {
                        override fun onSuccess(year: Int, month: Int, day: Int) {
                            requireView().findViewById<TextInputEditText>(R.id.appointeeDOBTV).setText(
                                DatePickerDialogUtility.ddMMYYYYFormat(
                                    year,
                                    month,
                                    day
                                )
                            )
                        }
                    })
            }
            R.id.help -> {
                UploadInstructionsFragment(this).show(
                    childFragmentManager,
                    "UploadInstructionsFragment"
                )
            }
        }
    }

    private fun datePickerSuccess(year: Int, month: Int, day: Int) {
        try {
            requireView().findViewById<TextInputEditText>(R.id.currentDOBText).setText(
                DatePickerDialogUtility.ddMMYYYYFormat(
                    year,
                    month,
                    day
                )
            )

            val age = Utility.getCurrentAge(year, month, day)
            if (age != null) {
                // A minor nominee needs an appointee
                if (age in -1..17) {
                    binding.appointeeDetailsAddLayout.root.visibility = View.VISIBLE
                    binding.nomineePhoneTV.visibility = View.GONE

                    binding.emailAndIDProofTVLayout.visibility = View.GONE
                    binding.supportDocsTV.text =
                        resources.getString(R.string.supporting_doc_for_appointee)
                } else {
                    binding.appointeeDetailsAddLayout.root.visibility = View.GONE
                    binding.nomineePhoneTV.visibility = View.VISIBLE

                    binding.emailAndIDProofTVLayout.visibility = View.VISIBLE
                    binding.supportDocsTV.text = resources.getString(R.string.supporting_doc)
                }
            }

        } catch (e: Exception) {
            Log.d("NomineeChange Fragment", "NomineeChange Fragment Exception")
        }

    }


    private fun updateNomineeCall() {
        val nomineeList: List<Any>

        if (add_new_nominee || binding.radioGroupNominee.checkedRadioButtonId >= 0) {
            // With nothing checked, findViewById(-1) gives null and indexOfChild returns -1, so
            // this branch is taken. Only the first radio option (index 0), or add_new_nominee
            // being false, leads to the validate-and-add branch below.
            if (binding.radioGroupNominee.indexOfChild(binding.radioGroupNominee.findViewById(binding.radioGroupNominee.checkedRadioButtonId)) != 0 && add_new_nominee) {
                nomineeList = adapter.getList()
                // This starts a new request, so the add_new_nominee "Yes" set on an earlier call,
                // and any stored lists, are not carried into it. This branch builds the request
                // but does not submit it.
                nominationChangeReqToSend = NominationChangeReq()
                nominationChangeReqToSend.request_source =
                    AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL

                nominationChangeReqToSend.user_id = AppConstants.Constants.USER_ID
                nominationChangeReqToSend.type_of_nomination_request =
                    binding.etNomineeType.text.toString().trim()
                nominationChangeReqToSend.policy_no =
                    binding.includePolicy.etPolicyNo.text.toString().trim()

                // The adapter holds mixed row types. They are split by runtime type, and rows of
                // any other type go into neither list.
                val newBenDetailsList = nomineeList.filterIsInstance<NewBenDetailsList>()
                val nonPersonNomineeDetails =
                    nomineeList.filterIsInstance<NonPersonNomineeDetails>()

                nominationChangeReqToSend.new_ben_details_list = newBenDetailsList

                nominationChangeReqToSend.non_person_noominee_details = nonPersonNomineeDetails
            } else {
                if (isValidUserInputs() || isValidUserNonPersonInputs()) {
                    // Setting the flag routes the next call with a non-first option to the build
                    // branch above.
                    add_new_nominee = true
                    nominationChangeReqToSend.add_new_nominee = "Yes"

                    // Rows already in the adapter come first, then any lists stored on the
                    // request. If those stored lists also hold adapter rows, the table shows them
                    // twice.
                    val combinedList = mutableListOf<Any>()
                    combinedList.addAll(adapter.getList())
                    if (nominationChangeReqToSend.new_ben_details_list != null)
                        nominationChangeReqToSend.new_ben_details_list?.let { combinedList.addAll(it) }
                    if (nominationChangeReqToSend.non_person_noominee_details != null)
                        nominationChangeReqToSend.non_person_noominee_details?.let {
                            combinedList.addAll(
                                it
                            )
                        }

                    // The table is reloaded before the dialog is told false.
                    loadNominationTable(combinedList)
                    addNominationDialog(
                        false
                    )
                }

            }
        } else if (adapter.totalAmount == 100) {
            nomineeList = adapter.getList()
            nominationChangeReqToSend = NominationChangeReq()
            nominationChangeReqToSend.request_source =
                AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL

            nominationChangeReqToSend.user_id = AppConstants.Constants.USER_ID
            nominationChangeReqToSend.type_of_nomination_request =
                binding.etNomineeType.text.toString().trim()
            nominationChangeReqToSend.policy_no =
                binding.includePolicy.etPolicyNo.text.toString().trim()

            val newBenDetailsList = nomineeList.filterIsInstance<NewBenDetailsList>()
            val nonPersonNomineeDetails = nomineeList.filterIsInstance<NonPersonNomineeDetails>()

            nominationChangeReqToSend.new_ben_details_list = newBenDetailsList

            nominationChangeReqToSend.non_person_noominee_details = nonPersonNomineeDetails
            updateAddOrDeleteNominee(nominationChangeReqToSend)
        }
    }
}
