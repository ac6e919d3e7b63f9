package bajaj.customer.screens.nomineeChange.view.fragment

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.NomineeChange1FragmentBinding
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.nomineeChange.view.adapters.CurrentNominationAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.DocsSelectionDialogUtility
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import com.jetbrains.handson.mpp.mobile.models.RiderDetails
import models.PolicyDetails
import pojo.AppointeeDetailsList
import pojo.NewBenDetailsList
import pojo.NominationChangeReq
import pojo.SupportDocument

class NomineeChange1Fragment : Fragment(), View.OnClickListener, DocCommunicatorDummy, BackDataLossHandler {
    private lateinit var binding : NomineeChange1FragmentBinding
    lateinit var myContext: Context
    private var selectedPolicyDetails: PolicyDetails? = null
    private lateinit var riderDetailsList: List<RiderDetails>
    private lateinit var oldNomineeList: ArrayList<NewBenDetailsList>
    private var adapter: CurrentNominationAdapter? = null
    private lateinit var docDetailsList: ArrayList<SupportDocument>
    private val idProofLov: ArrayList<String> = ArrayList()
    internal lateinit var docDetails: SupportDocument
    internal lateinit var appDocDetails: SupportDocument
    private var selectedRequestType: String? = null
    private lateinit var isNomineeDoc: String

    //IF THE ADAPTER LIST STILL MATCHES THE OLD NOMINEE LIST, CHANGE BUTTON TEXT TO CONFIRM
    // OTHERWISE CHANGE BUTTON TEXT TO SUBMIT
    private fun commonNoRadioFunction() {
        // The button shows when the trimmed request type matches the change-of-nomination text
        // exactly (case matters), or whenever the request-type field is visible.
        if (binding.etRequestType.text.toString().trim().equals(getString(R.string.change_of_nomination))
            || binding.tilRequestTypeTv.visibility == VISIBLE) {
            binding.btnSubmit.visibility = VISIBLE
            // Only the counts are compared, so a list of the same size with different entries
            // still shows Confirm. A null adapter always gives Submit.
            if((adapter != null) && oldNomineeList.size == adapter!!.list.size)
                changeButtonText(getString(R.string.confirm))
            else
                changeButtonText(getString(R.string.submit))

        } else {
            binding.btnSubmit.visibility = GONE
        }
    }

    private fun displayPolicyDetails() {
        // With no policy number the field shows an error and no dialog opens. Otherwise
        // riderDetailsList must already be assigned, because it is lateinit and reading it earlier
        // throws.
        if (TextUtils.isEmpty(binding.includePolicy.etPolicyNo.text.toString().trim())) {
            binding.includePolicy.tilPolicyNo.error = getString(R.string.plz_select_policy_no)
        } else {
            DialogUtility().policyInfoAlert(myContext, selectedPolicyDetails, riderDetailsList)
        }
    }

    /**
     * docDetailsList is lateinit and must be assigned before this builds the request.
     */
    private fun buildCommonRequestPart(): NominationChangeReq {
        val commonRequestPart = NominationChangeReq()
        commonRequestPart.run {
            policy_no = binding.includePolicy.etPolicyNo.text.toString().trim()
            request_source = Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL              //source
            user_id = Constants.USER_ID
            cp_id = Constants.CUSTOMER_ID
            // The partner id reuses the customer id.
            partner_id = Constants.CUSTOMER_ID
            // This may be null when no request type has been selected.
            type_of_nomination_request = selectedRequestType
            request_submitted_by = Constants.REQUEST_SUBMITTED_BY
            // The application number is always the fixed text "WEB".
            application_no = "WEB"
            supportingDocumentList = docDetailsList
        }
        return commonRequestPart
    }

    private fun validateChangeOfNominationNgin() {
        binding.apply {
            // A visible person form is validated first. When the form is hidden, the request is
            // submitted straight away.
            if (includeNomineeNginPerson.root.visibility == VISIBLE) {
                validateChangeOfNomineeFormNgin()
            } else {
                submitChangeOfNomineeNginAndOpus()
            }
        }
    }

    private fun onClickDocsCardNgin() {
        // This records which party the dialog is for. It is set before the dialog opens.
        isNomineeDoc = getString(R.string.nominee_doc)

        val docsList: ArrayList<DocsList> = ArrayList()
        binding.apply {
            if (includeNomineeNginPerson.okayImage.visibility == VISIBLE) {
                docsList.add(
                    DocsList(
                        includeNomineeNginPerson.tvDocument.text.toString().trim(), true, false, 2,
                        false, 1
                    )
                )
            } else {
                docsList.add(
                    DocsList(
                        includeNomineeNginPerson.tvDocument.text.toString().trim(), true, false, 2,
                        false, 1
                    )
                )
            }
        }
        DocsSelectionDialogUtility.customRadioAlert(myContext, this, docsList)
    }

    private fun onClickDocsCardAppNgin() {
        // This marks the dialog as being for the appointee document before it opens.
        isNomineeDoc = getString(R.string.appointee_doc)

        val docsList: ArrayList<DocsList> = ArrayList()
        binding.apply {
            if (includeNomineeNginPerson.includeAppointeeNginPerson.okayImageAppNgin.visibility == VISIBLE) {
                docsList.add(
                    DocsList(
                        includeNomineeNginPerson.includeAppointeeNginPerson.tvDocumentAppNgin.text.toString().trim(), true, false, 2,
                        false, 1
                    )
                )
            } else {
                docsList.add(
                    DocsList(
                        includeNomineeNginPerson.includeAppointeeNginPerson.tvDocumentAppNgin.text.toString().trim(), true, false, 2,
                        false, 1
                    )
                )
            }
        }
        DocsSelectionDialogUtility.customRadioAlert(myContext, this, docsList)
    }

    private fun onClickDocsCardOpus() {
        isNomineeDoc = getString(R.string.nominee_doc)

        val docsList: ArrayList<DocsList> = ArrayList()
        binding.apply {
            // Once a document is marked as chosen, only that document is offered.
            if (includeNomineeOpusPerson.okayImageOpus.visibility == VISIBLE) {
                docsList.add(
                    DocsList(
                        includeNomineeOpusPerson.tvDocumentOpus.text.toString().trim(), true,
                        false, 2, false, 1
                    )
                )
            } else {
                // With no document chosen yet, every ID proof option is offered except the "please
                // select" placeholder, matched ignoring case. An empty idProofLov opens the dialog
                // with no options.
                for (item in idProofLov) {
                    if (!item.equals(getString(R.string.please_select), true))
                        docsList.add(
                            DocsList(
                                item, true, false, 2, false,
                                1
                            )
                        )
                }
            }
        }
        DocsSelectionDialogUtility.customRadioAlert(myContext, this, docsList)
    }

    private fun onClickDocsCardAppOpus() {
        isNomineeDoc = getString(R.string.appointee_doc)

        val docsList: ArrayList<DocsList> = ArrayList()
        binding.apply {
            if (includeNomineeOpusPerson.includeAppointeeOpusPerson.okayImageAppOpus.visibility == VISIBLE) {
                docsList.add(
                    DocsList(
                        includeNomineeOpusPerson.includeAppointeeOpusPerson.tvDocumentAppOpus.text.toString().trim(), true,
                        false, 2, false, 1
                    )
                )
            } else {
                // This skips the placeholder the same way as the nominee list, ignoring case.
                for (item in idProofLov) {
                    if (!item.equals(getString(R.string.please_select), true))
                        docsList.add(
                            DocsList(
                                item, true, false, 2, false,
                                1
                            )
                        )
                }
            }
        }
        DocsSelectionDialogUtility.customRadioAlert(myContext, this, docsList)
    }

    private fun validateChangeOfNominationOpus() {
        binding.apply {
            // This follows the same rule as the Ngin path: validate when the form is visible,
            // otherwise submit.
            if (includeNomineeOpusPerson.root.visibility == VISIBLE) {
                validateChangeOfNomineeFormOpus()
            } else {
                submitChangeOfNomineeNginAndOpus()
            }
        }
    }

    private fun validateFreshNominationNgin() {
        // The nominee document is queued only when its user_id is set. docDetails must be
        // initialised first, and each call appends again.
        docDetails.run {  //FOR NOMINEE DOC
            if (!user_id.isNullOrBlank())
                docDetailsList.add(this)
        }
    }

    private fun validateChangeOfNomineeFormOpus() {
        validateCommonFormOpus()
    }

    private fun validateChangeOfNomineeFormNgin() {
        validateCommonFormNgin()
    }

    private fun validateCommonForOpus() {
        val nomineeRow = NewBenDetailsList()
        nomineeRow.type = getString(R.string.person)
        nomineeRow.newNominee = getString(R.string.yes)

        binding.apply {
            includeNomineeOpusPerson.run {
                nomineeRow.apply {
                    nominee_name = etNameOpus.text.toString().trim()
                    relation = etRelationToInsuredOpus.text.toString().trim()
                    // The same relation text fills both relationship fields.
                    relationship_with_policy_holder =
                        etRelationToInsuredOpus.text.toString().trim()
                    nominee_dob = etDobOpus.text.toString().trim()
                    nominee_birth_place = etPlaceOfBirthOpus.text.toString().trim()
                    nom_benefit_percentage = etBenefitPercentageOpus.text.toString().trim()
                }
                includeAppointeeOpusPerson.run {
                    val appointeeDetailsList = AppointeeDetailsList()
                    appointeeDetailsList.apply {
                        name_of_appointee = etNameAppOpus.text.toString().trim()
                        relationship_with_nominee = etRelationToNomineeAppOpus.text.toString().trim()
                        app_dob = etDobAppOpus.text.toString().trim()
                    }
                    // One appointee entry is always attached, even when all its fields are empty.
                    nomineeRow.appointee_details_list = arrayListOf(appointeeDetailsList)
                }
                // Only the name and relation are checked. Date of birth, place of birth, benefit
                // percentage and the appointee fields pass through even when blank.
                if (nomineeRow.nominee_name.isNullOrBlank()) {
                    setErrorMsg(tilNameOpus)
                    includeNomineeOpusPerson.etNameOpus.requestFocus()
                } else if (nomineeRow.relation.isNullOrBlank()) {
                    setErrorMsg(tilNameOpus)
                    includeNomineeOpusPerson.etNameOpus.requestFocus()
                } else {
                    // With a null adapter nothing is added, no document is queued and the form is
                    // not reset.
                    adapter?.apply {
                        addOneMoreItem(nomineeRow)

                        appDocDetails.run {
                            if (!user_id.isNullOrBlank())
                                docDetailsList.add(this@NomineeChange1Fragment.docDetails)
                        }

                        radioGroupNominee.clearCheck()  //RESETTING THE RADIO BUTTONS
                        resetNomineeDetailsNgin()
                        resetAppointeeDetailsNgin()
                    }
                }
            }
        }
    }
}
