package bajaj.customer.screens.nomineeChange.view.fragment

import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.NomineeChange1FragmentBinding
import bajaj.customer.screens.nomineeChange.view.adapters.CurrentNominationAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import pojo.NewBenDetailsList

/**
 * Screen for a nomination request on a policy. The selected request type decides which buttons,
 * forms and table source are shown, and what a row's VIEW action does.
 */
class NomineeChange1Fragment : Fragment(), View.OnClickListener, DocCommunicatorDummy, BackDataLossHandler {

    private lateinit var binding: NomineeChange1FragmentBinding
    private var selectedRequestType: String? = null


    lateinit var myContext: Context


    private val idProofLov = ArrayList<String>()
    private val relationInsuredLov = ArrayList<String>()
    private val relationNomineeLov = ArrayList<String>()
    private val salutationLov = ArrayList<String>()
    private val countryLov = ArrayList<String>()
    private val countryCodesLov = ArrayList<String>()

 
    private var selectedIdProofName: String? = null


    /**
     * Indexed by adapter position when opening an edit screen, so its order must match the rows
     * shown in the table.
     */
    private lateinit var oldNomineeList: ArrayList<NewBenDetailsList>

    /**
     * Never handed to the table directly. A clone is loaded instead, so removing rows there leaves
     * this list's size and order intact.
     */
    private lateinit var tableNomineeList: ArrayList<NewBenDetailsList>

    /**
     * Used with !! in click and dialog handlers, so it must be set before any row can be clicked.
     */
    private var adapter: CurrentNominationAdapter? = null

    /**
     * Chooses the Opus edit screen over the Ngin one.
     */
    var isOpusPolicy = false


    /**
     * The row is removed only on Yes. The share total is then checked again because the remaining
     * shares may no longer add up.
     */
    private fun deleteDialog(position: Int) {

        DialogUtility().showAlertDialogWithTwoControls(
            myContext,
            resources.getString(R.string.confirmation),
            "Are you sure you want to delete?",
            resources.getString(R.string.yes),
            resources.getString(R.string.no),
            object : OnDialogOptionSelected {
                override fun onYes() {
                    //delete list item here
                    adapter!!.deleteNotify(position)
                    validateTotalSharePercentage()
                }

                override fun onNo() {
                    //Do nothing
                }

            }
        )

    }

    private fun itemClicked(item: Any, itemClicked: String, position: Int) {

        when (itemClicked) {
            "EDIT" -> {
                //show total percentage
                val totalPercentage = adapter!!.getTotalAmount()
                requireView().findViewById<AppCompatTextView>(R.id.totalSharePercentageTV).text =
                    totalPercentage.toString()
                // Nominee shares must total exactly 100. Any other total is shown in red with the
                // error line visible.
                if (totalPercentage != 100) {
                    /*validation for total share percentage*/
                    requireView().findViewById<AppCompatTextView>(R.id.totalSharePercentageTV)
                        .setTextColor(ContextCompat.getColor(myContext, R.color.red))
                    requireView().findViewById<AppCompatTextView>(R.id.errorForNomineePercentageTV).visibility =
                        View.VISIBLE
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.totalSharePercentageTV)
                        .setTextColor(resources.getColor(R.color.black))
                    requireView().findViewById<AppCompatTextView>(R.id.errorForNomineePercentageTV).visibility =
                        View.GONE

                }
            }
            "VIEW" -> {
                // Under change of nomination, VIEW asks to delete the row. Any other type copies
                // the adapter rows into EditData and opens the edit screen. The copy is made only
                // while that list is empty, so edits from earlier visits are kept.
                when (selectedRequestType) {
                    getString(R.string.change_of_nomination) -> {
                        deleteDialog(position)
                    }
                    else -> {
                        // open the Edit Nominee screen

                        if (NomineeChangeFragment.EditData.allNomineeDetailsList.isEmpty()) {
                            // store all nominee details here
                            NomineeChangeFragment.EditData.allNomineeDetailsList.addAll(adapter!!.list)

                            // store all updated statuses here (boolean)
                            for (i in 0..NomineeChangeFragment.EditData.allNomineeDetailsList.size) {
                                NomineeChangeFragment.EditData.updatedPositions.add(false)
                            }
                        }

                        // The Opus edit screen needs only the row. The Ngin screen also receives
                        // the dropdown lists it offers.
                        if (isOpusPolicy) {
                            NavUtil.navWithBackStack(
                                myContext,
                                EditNomineeopusFragment(
                                    position,
                                    binding.includePolicy.etPolicyNo.text
                                        .toString().trim(),
                                    oldNomineeList[position]
                                ),
                                resources.getString(R.string.edit_nominee)
                            )

                        } else {
                            NavUtil.navWithBackStack(
                                myContext,
                                EditNomineeNginFragment(
                                    position,
                                    binding.includePolicy.etPolicyNo.text
                                        .toString().trim(),
                                    oldNomineeList[position],
                                    salutationLov,
                                    relationInsuredLov,
                                    relationNomineeLov,
                                    countryCodesLov,
                                    countryLov,
                                    idProofLov
                                ),
                                resources.getString(R.string.edit_nominee)
                            )

                        }


                    }
                }
            }
        }
    }

    /**
     * myContext must be a MainActivity here or the cast throws. ADJUST_NOTHING stops the keyboard
     * from resizing or panning this layout.
     */
    override fun onResume() {
        (myContext as MainActivity).window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        super.onResume()
    }

    private fun displayDetailsOnRequestType() {
        // Both flags are cleared first so values from a previously chosen request type do not
        // carry over.
        AppConstants.Constants.nominationChangeCancellationFunction = false
        AppConstants.Constants.nominationChangeEditFunction = false

        resetAllFields()

        binding.groupRequestType.visibility = View.VISIBLE

        // Cancellation shows only the submit button and hides adding a nominee.
        if (selectedRequestType == getString(R.string.cancellation_of_nomination)) {
            AppConstants.Constants.nominationChangeCancellationFunction = true
            changeButtonText(getString(R.string.cancel_nomination))
            binding.btnSubmit.visibility = View.VISIBLE
            binding.groupAddNominee.visibility = View.GONE

        } else {
            binding.groupAddNominee.visibility = View.VISIBLE
            binding.btnSubmit.visibility = View.GONE

            when (selectedRequestType) {
                getString(R.string.change_of_nomination) -> {
                    binding.btnSubmit.visibility = View.VISIBLE
                    changeButtonText(getString(R.string.confirm))
                    binding.groupAddNomineeRadio.visibility = View.VISIBLE
                }
                // Correction sets both flags and hides submit and the add-nominee radio, because
                // changes are made through the edit screen.
                getString(R.string.correction_in_nomination) -> {
                    AppConstants.Constants.nominationChangeCancellationFunction = true
                    AppConstants.Constants.nominationChangeEditFunction = true
                    binding.btnSubmit.visibility = View.GONE
                    binding.groupAddNomineeRadio.visibility = View.GONE
                }

                else -> {
                    binding.btnSubmit.visibility = View.GONE
                }
            }

            addRadioGroupValues()
        }

        // Correction shows the EditData rows, so edits made on the edit screen appear in the
        // table. Other types show a shallow clone of tableNomineeList. The rows are shared, but
        // deletes do not shrink the stored list.
        when (selectedRequestType) {
            getString(R.string.correction_in_nomination) -> {
                keepOldValues("Edit")
                loadNominationTable(
                    EditData.allNomineeDetailsList
                )

            }
            else -> {
                keepOldValues("Table")
                loadNominationTable(
                    tableNomineeList.clone() as ArrayList<NewBenDetailsList>
                )
            }
        }


    }


    // Resettings all fields of page
    private fun resetAllFields() {
        resetNomineeDetailsNgin()
        resetAppointeeDetailsNgin()
        resetNomineeDetailsOpus()
        resetAppointeeDetailsOpus()

        // Clearing the radio selection is the only step resetAllForms leaves out.
        binding.radioGroupNominee.clearCheck()

        binding.groupAllForms.visibility = View.GONE

    }

    // Resettings only filled forms nominee forms of page
    private fun resetAllForms() {
        resetNomineeDetailsNgin()
        resetAppointeeDetailsNgin()
        resetNomineeDetailsOpus()
        resetAppointeeDetailsOpus()

        binding.groupAllForms.visibility = View.GONE

    }


    private fun displayHideDocCardNomOpus(display: Boolean) {
        val nomineeOpus = binding.includeNomineeOpusPerson
    }

    private fun displayHideDocCardAppOpus(display: Boolean) {
        val nomineeOpus = binding.includeNomineeOpusPerson
    }

    private fun displayHideDocCardNomNgin(display: Boolean) {
        val nomineeNgin = binding.includeNomineeNginPerson

        // The okay image is hidden whether the document card is shown or hidden.
        nomineeNgin.okayImage.visibility = View.INVISIBLE

        if (display) {
            nomineeNgin.docCardPersonNgin.visibility = View.VISIBLE
            nomineeNgin.tvDocsLabel.visibility = View.VISIBLE
            nomineeNgin.tilDocNumberNgin.visibility = View.VISIBLE
        } else {
            nomineeNgin.docCardPersonNgin.visibility = View.GONE
            nomineeNgin.tvDocsLabel.visibility = View.GONE
            nomineeNgin.tilDocNumberNgin.visibility = View.GONE
        }
    }

    private fun displayHideDocCardAppNgin(display: Boolean) {
        val includeAppNgin = binding.includeNomineeNginPerson.includeAppointeeNginPerson

        if (display) {
            includeAppNgin.docCardPersonAppNgin.visibility = View.VISIBLE
            includeAppNgin.tvDocsLabelAppNgin.visibility = View.VISIBLE
            includeAppNgin.tilDocNumberAppNgin.visibility = View.VISIBLE
        } else {
            includeAppNgin.docCardPersonAppNgin.visibility = View.GONE
            includeAppNgin.tvDocsLabelAppNgin.visibility = View.GONE
            includeAppNgin.tilDocNumberAppNgin.visibility = View.GONE
        }

    }

    private fun resetNomineeDetailsNgin() {

        val nominee = binding.includeNomineeNginPerson

        nominee.apply {
            // Passing false to setText on these dropdown fields sets the text without filtering or
            // opening the suggestion list.
            etSalutationNgin.setText("", false)
            etFirstNameNgin.setText("")
            etMiddleNameNgin.setText("")
            etLastNameNgin.setText("")
            etSuffixNgin.setText("")
            etGenderNgin.setText("", false)
            etDobNgin.setText("")
            // The appointee section starts hidden after a reset.
            includeAppointeeNginPerson.root.visibility = View.GONE
            etBirthPlaceNgin.setText("")
            etResidenceCountryNgin.setText("", false)
            etNationalityNgin.setText("", false)
            etCitizenshipNgin.setText("", false)
            etRelationToInsuredNgin.setText("", false)
            etBenefitPercentageNgin.setText("")
            etPhoneNgin.setText("")
            etEmailNgin.setText("")
            etDocTypeNgin.setText("", false)
            okayImage.visibility = View.INVISIBLE
            // selectedIdProofName is also cleared by the appointee reset, so resetting either form
            // drops the chosen ID proof for both.
            selectedIdProofName = ""
            etDocNumberNgin.setText("")


        }

    }

    private fun resetAppointeeDetailsNgin() {

        val appointeeNgin = binding.includeNomineeNginPerson.includeAppointeeNginPerson

        appointeeNgin.apply {
            etSalutationAppNgin.setText("", false)
            etFirstNameAppNgin.setText("")
            etMiddleNameAppNgin.setText("")
            etLastNameAppNgin.setText("")
            etSuffixAppNgin.setText("")
            etGenderAppNgin.setText("", false)
            etDobAppNgin.setText("")
            etRelationToNomineeAppNgin.setText("", false)
            etRelationToInsuredAppNgin.setText("", false)
            etPhoneAppNgin.setText("")
            etEmailAppNgin.setText("")
            etDocTypeAppNgin.setText("", false)
            etDocNumberAppNgin.setText("")
            okayImageAppNgin.visibility = View.INVISIBLE
            selectedIdProofName = ""

        }

    }

    private fun resetNomineeDetailsOpus() {
        val nomineeOpus = binding.includeNomineeOpusPerson

        nomineeOpus.apply {
            etNameOpus.setText("")
            etRelationToInsuredOpus.setText("")
            etDobOpus.setText("")
            includeAppointeeOpusPerson.root.visibility = View.GONE
            etPlaceOfBirthOpus.setText("")
            etBenefitPercentageOpus.setText("")
            okayImageOpus.visibility = View.INVISIBLE
            // The document label goes back to the upload prompt, and the image title is cleared.
            tvDocumentOpus.text = getString(R.string.upload_document)
            tvImgTitleOpus.text = ""

        }

    }


}
