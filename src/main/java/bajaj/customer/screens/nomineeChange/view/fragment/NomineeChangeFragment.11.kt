package bajaj.customer.screens.nomineeChange.view.fragment

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentNomineeChangeBinding
import bajaj.customer.screens.nomineeChange.model.NominationScreenDisplayConfig
import bajaj.customer.screens.nomineeChange.view.adapters.CurrentNominationAdapter
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy

import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize

import models.NomineesListRes

import pojo.AppointeeDetailsList
import pojo.NewBenDetailsList
import pojo.NominationChangeReq
import pojo.NonPersonNomineeDetails

/**
 * This fragment drives the nominee-change screen and handles its own clicks as a
 * View.OnClickListener.
 */
class NomineeChangeFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy {
    /**
     * This value is compared with string resources, so it must hold the resolved text and not a
     * resource id.
     */
    internal var selectedNomineeType: String? = null
    private var nomineeTypeSelected = false
    private var nomineeTypeSelectedValue: String? = null
    private var nomineesListRes: NomineesListRes? = null
    private var add_new_nominee = false
    private var nominationTypeDisplayed = false
    private lateinit var adapter: CurrentNominationAdapter
    private var isOpusPolicy = false
    internal lateinit var myContext: Context
    internal lateinit var binding: FragmentNomineeChangeBinding

    /**
     * Test entry point: fills in sample nominee data, then runs the action picked by [actionId].
     */
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any?) : Any {
        // myContext and binding are lateinit, so both must be assigned before this method runs;
        // reading either one earlier throws UninitializedPropertyAccessException. Firebase is
        // initialised first so that every later action starts with it ready.
        Firebase.initialize(myContext)
        TinyDB(myContext).policyList
        selectedNomineeType = resources.getString(R.string.cancellation_of_nomination)
        nomineeTypeSelected = true
        var newBenDetailsList: ArrayList<NewBenDetailsList> = ArrayList()
        var newBenDetailsList1 = NewBenDetailsList()
        // A single nominee with a 100 share means the sample person list already accounts for the
        // full benefit.
        newBenDetailsList1.perc_share_2 = "100"
        newBenDetailsList.add(newBenDetailsList1)
        var new_non_person_nominee_details: ArrayList<NonPersonNomineeDetails> = ArrayList()
        var nonPersonNomineeDetails = NonPersonNomineeDetails()
        // The single non-person nominee also holds a 100 share.
        nonPersonNomineeDetails.share_percentage = "100"
        new_non_person_nominee_details.add(nonPersonNomineeDetails)

        var newAppointeeDetailsList: ArrayList<AppointeeDetailsList> = ArrayList()
        var appointeeDetailsList = AppointeeDetailsList()
        // The appointee is left with default field values.
        newAppointeeDetailsList.add(appointeeDetailsList)

        val nomineesListRes = NomineesListRes()
        nomineesListRes.status = "success"
        nomineesListRes.status_code = "200"
        nomineesListRes.status_msg = "success"
        nomineesListRes.new_ben_details_list = newBenDetailsList
        nomineesListRes.non_person_nominee_details = new_non_person_nominee_details
        nomineesListRes.appointee_details_list = newAppointeeDetailsList
        // This assigns the field; the local of the same name would otherwise shadow it.
        this.nomineesListRes = nomineesListRes
        // The layout manager is set before the adapter is attached.
        binding.includeTable.multiColumnRecycler.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The adapter is given the same list object that nomineesListRes holds as
        // new_ben_details_list.
        adapter = CurrentNominationAdapter(myContext, newBenDetailsList, isOpusPolicy) { item, str, position ->
            itemClicked(item, str, position)
        }
        // The multi-column screen mode is set to this fragment's name before the adapter is
        // attached.
        AppConstants.Constants.setMultiColumnScreenMode("NomineeChangeFragment")
        binding.includeTable.multiColumnRecycler.adapter = adapter
        selectedNomineeType = resources.getString(R.string.cancellation_of_nomination)
        // An actionId outside 1 to 29 runs only the setup above and then returns.
        when(actionId){
            1 -> getLovList()
            // The confirm button is pressed three times: with the person type, with the non-person
            // type, and then with nominationTypeDisplayed cleared.
            2 -> {
                nominationTypeDisplayed = true
                binding.yesRadio.isChecked = true
                nomineeTypeSelectedValue = resources.getString(R.string.person)

                onClick(binding.buttonConfirmNominee)

                nominationTypeDisplayed = true
                binding.yesRadio.isChecked = true
                nomineeTypeSelectedValue = resources.getString(R.string.non_person)

                onClick(binding.buttonConfirmNominee)

                nominationTypeDisplayed = false
                onClick(binding.buttonConfirmNominee)

                onClick(binding.includePolicy.viewPolicyIcon)
                onClick(binding.currentDOBText)
                // requireView throws IllegalStateException if the fragment has no view yet.
                // findViewById returns null when the id is not in the current layout.
                onClick(requireView().findViewById<TextInputEditText>(R.id.appointeeDOBTV))
                onClick(requireView().findViewById<TextInputEditText>(R.id.incorporationDateTV))
                onClick(requireView().findViewById<View>(R.id.includeDocs))
            }
            // updateNomineeCall runs once with add_new_nominee off, then twice with it on, once
            // with the yes radio checked and once unchecked.
            3 -> {
                add_new_nominee = false
                updateNomineeCall()
                add_new_nominee = true
                binding.yesRadio.isChecked =true
                updateNomineeCall()
                add_new_nominee = true
                binding.yesRadio.isChecked =false
                updateNomineeCall()
            }
            4 -> addFreshNomination()
            // Both variants of the add-nomination dialog are opened, with add_new_nominee on.
            5 -> {
                add_new_nominee = true
                addNominationDialog(true)
                addNominationDialog(false)
            }
            6 -> cancelNominations()
            7 -> visibilityBasedOnRadio(true, true, true, true, true, true, true, true)
            8 -> loadAllSpinners()
            9 -> setSpinners()
            10 -> setItemValue("0329790473")
            11 -> {
                val list = ArrayList<String?>()
                list.add("test")
                loadNominationTable(list)
            }
            // Position 0 is valid because the adapter's list holds exactly one nominee.
            12 -> {
                itemClicked("","EDIT",0)
                itemClicked("","VIEW",0)
            }
            13 -> displayError("Test")
            // Each block fills one more field than the block before it and leaves the next one
            // empty. In order, isValidUserInputs first meets a blank nominee type, then
            // salutation, first name, gender, date of birth, place of birth, relationship, and
            // finally benefit percentage.
            14 -> {
                binding.selectNomineeTypeFL.visibility = View.VISIBLE
                binding.selectNomineeType.setText("")
                isValidUserInputs()

                binding.selectNomineeTypeFL.visibility = View.VISIBLE
                binding.selectNomineeType.setText("Test")
                binding.selectSalutation.setText("")
                isValidUserInputs()

                binding.selectNomineeTypeFL.visibility = View.VISIBLE
                binding.selectNomineeType.setText("Test")
                binding.selectSalutation.setText("Test")
                binding.fNameET.setText("")
                isValidUserInputs()

                binding.selectNomineeTypeFL.visibility = View.VISIBLE
                binding.selectNomineeType.setText("Test")
                binding.selectSalutation.setText("Test")
                binding.fNameET.setText("Test")
                binding.selectGender.setText("")
                isValidUserInputs()

                binding.selectNomineeTypeFL.visibility = View.VISIBLE
                binding.selectNomineeType.setText("Test")
                binding.selectSalutation.setText("Test")
                binding.fNameET.setText("Test")
                binding.selectGender.setText("male")
                binding.currentDOBText.setText("")
                isValidUserInputs()


                binding.selectNomineeTypeFL.visibility = View.VISIBLE
                binding.selectNomineeType.setText("Test")
                binding.selectSalutation.setText("Test")
                binding.fNameET.setText("Test")
                binding.selectGender.setText("male")
                binding.currentDOBText.setText("23/02/2020")
                binding.placeOfBirthET.setText("")
                isValidUserInputs()


                binding.selectNomineeTypeFL.visibility = View.VISIBLE
                binding.selectNomineeType.setText("Test")
                binding.selectSalutation.setText("Test")
                binding.fNameET.setText("Test")
                binding.selectGender.setText("male")
                binding.currentDOBText.setText("23/02/2020")
                binding.placeOfBirthET.setText("Test")
                binding.selectRelationshipToInsured.setText("")
                isValidUserInputs()


                binding.selectNomineeTypeFL.visibility = View.VISIBLE
                binding.selectNomineeType.setText("Test")
                binding.selectSalutation.setText("Test")
                binding.fNameET.setText("Test")
                binding.selectGender.setText("male")
                binding.currentDOBText.setText("23/02/2020")
                binding.placeOfBirthET.setText("Test")
                binding.selectRelationshipToInsured.setText("Test")
                binding.etBenefitPercentage.setText("")
                isValidUserInputs()


                binding.selectNomineeTypeFL.visibility = View.VISIBLE
                binding.selectNomineeType.setText("Test")
                binding.selectSalutation.setText("Test")
                binding.fNameET.setText("Test")
                binding.selectGender.setText("male")
                binding.currentDOBText.setText("23/02/2020")
                binding.placeOfBirthET.setText("Test")
                binding.selectRelationshipToInsured.setText("Test")
                binding.etBenefitPercentage.setText("")
                isValidUserInputs()


                binding.selectNomineeTypeFL.visibility = View.VISIBLE
                binding.selectNomineeType.setText("Test")
                binding.selectSalutation.setText("Test")
                binding.fNameET.setText("Test")
                binding.selectGender.setText("male")
                binding.currentDOBText.setText("23/02/2020")
                binding.placeOfBirthET.setText("Test")
                binding.selectRelationshipToInsured.setText("Test")
                binding.etBenefitPercentage.setText("")
                // This last run is the same as the one before it, except that the appointee
                // section is visible.
                binding.appointeeDetailsAddLayout.root.visibility = View.VISIBLE
                isValidUserInputs()
            }

            15 -> {
                val textInputLayout=binding.tilBenefitPercentage
                setErrorMessageToTil(textInputLayout)
            }

            // The appointee fields follow the same pattern: salutation, first name, gender, date
            // of birth, relation to insured and relation to nominee are blanked one at a time, and
            // the final block fills all six.
            16 -> {
                binding.appointeeDetailsAddLayout.appointeeSalutation.setText("")
                isValidUserAppointeeInputs()


                binding.appointeeDetailsAddLayout.appointeeSalutation.setText("Test")
                binding.appointeeDetailsAddLayout.appointeeFNameTV.setText("")
                isValidUserAppointeeInputs()


                binding.appointeeDetailsAddLayout.appointeeSalutation.setText("Test")
                binding.appointeeDetailsAddLayout.appointeeFNameTV.setText("Test")
                binding.appointeeDetailsAddLayout.selectAppointeeGender.setText("")
                isValidUserAppointeeInputs()


                binding.appointeeDetailsAddLayout.appointeeSalutation.setText("Test")
                binding.appointeeDetailsAddLayout.appointeeFNameTV.setText("Test")
                binding.appointeeDetailsAddLayout.selectAppointeeGender.setText("Test")
                binding.appointeeDetailsAddLayout.appointeeDOBTV.setText("")
                isValidUserAppointeeInputs()


                binding.appointeeDetailsAddLayout.appointeeSalutation.setText("Test")
                binding.appointeeDetailsAddLayout.appointeeFNameTV.setText("Test")
                binding.appointeeDetailsAddLayout.selectAppointeeGender.setText("Test")
                binding.appointeeDetailsAddLayout.appointeeDOBTV.setText("07/10/1898")
                binding.appointeeDetailsAddLayout.selectAppointeeRelationshipInsured.setText("")
                isValidUserAppointeeInputs()


                binding.appointeeDetailsAddLayout.appointeeSalutation.setText("Test")
                binding.appointeeDetailsAddLayout.appointeeFNameTV.setText("Test")
                binding.appointeeDetailsAddLayout.selectAppointeeGender.setText("Test")
                binding.appointeeDetailsAddLayout.appointeeDOBTV.setText("07/10/1898")
                binding.appointeeDetailsAddLayout.selectAppointeeRelationshipInsured.setText("Test")
                binding.appointeeDetailsAddLayout.selectAppointeeRelationshipToNominee.setText("")
                isValidUserAppointeeInputs()


                binding.appointeeDetailsAddLayout.appointeeSalutation.setText("Test")
                binding.appointeeDetailsAddLayout.appointeeFNameTV.setText("Test")
                binding.appointeeDetailsAddLayout.selectAppointeeGender.setText("Test")
                binding.appointeeDetailsAddLayout.appointeeDOBTV.setText("07/10/1898")
                binding.appointeeDetailsAddLayout.selectAppointeeRelationshipInsured.setText("Test")
                binding.appointeeDetailsAddLayout.selectAppointeeRelationshipToNominee.setText("Test")
                isValidUserAppointeeInputs()
            }
            // The non-person fields are blanked in this order: company name, company type, GSTN,
            // incorporation date, benefit percentage, then contact name with the yes-contact radio
            // checked. The final block fills every field.
            17 -> {
                binding.companyNameET.setText("")
                isValidUserNonPersonInputs()


                binding.companyNameET.setText("Test")
                binding.selectCompanyType.setText("")
                isValidUserNonPersonInputs()


                binding.companyNameET.setText("Test")
                binding.selectCompanyType.setText("Test")
                binding.gstnET.setText("")
                isValidUserNonPersonInputs()


                binding.companyNameET.setText("Test")
                binding.selectCompanyType.setText("Test")
                binding.gstnET.setText("Test")
                binding.incorporationDateTV.setText("")
                isValidUserNonPersonInputs()


                binding.companyNameET.setText("Test")
                binding.selectCompanyType.setText("Test")
                binding.gstnET.setText("Test")
                binding.incorporationDateTV.setText("Test")
                binding.benefitPercentageNonPersonTV.setText("")
                isValidUserNonPersonInputs()


                binding.companyNameET.setText("Test")
                binding.selectCompanyType.setText("Test")
                binding.gstnET.setText("Test")
                binding.incorporationDateTV.setText("Test")
                binding.benefitPercentageNonPersonTV.setText("Test")
                binding.contactNameET.setText("")
                binding.yesContactRadio.isChecked=true
                isValidUserNonPersonInputs()


                binding.companyNameET.setText("Test")
                binding.selectCompanyType.setText("Test")
                binding.gstnET.setText("Test")
                binding.incorporationDateTV.setText("Test")
                binding.benefitPercentageNonPersonTV.setText("Test")
                binding.contactNameET.setText("Test")
                binding.yesContactRadio.isChecked=true
                isValidUserNonPersonInputs()
            }
            18 -> {
                displaySuccessAlert()
            }
            19 -> {
                resetFields()
            }
            20 -> {
                getNomineeList()
            }
            21 -> {
                updateAddOrDeleteNominee(NominationChangeReq())
            }
            22 -> {
                setStatusWithDocument(true, 10, "tetststdjhdvh")
            }
            23 -> {
                yesButtonAction()
            }
            // Fresh nomination runs twice. The second run has add_new_nominee cleared, so both
            // values of that flag are covered for this type.
            24 -> {
                binding.yesRadio.isChecked = true
                selectedNomineeType = resources.getString(R.string.change_of_nomination)
                addRadioGroupValues()

                selectedNomineeType = resources.getString(R.string.fresh_nomination)
                addRadioGroupValues()
                add_new_nominee = false
                selectedNomineeType = resources.getString(R.string.fresh_nomination)
                addRadioGroupValues()

                selectedNomineeType = resources.getString(R.string.correction_in_nomination)
                addRadioGroupValues()

                selectedNomineeType = resources.getString(R.string.cancellation_of_nomination)
                addRadioGroupValues()
            }
            // Both the true and the false success paths run with add_new_nominee on.
            25 -> {
                add_new_nominee = true
                addNomDialogSuccess(true)
                addNomDialogSuccess(false)
            }
            // The next-visibility step runs for the cancellation, fresh and correction nomination
            // types.
            26 -> {
                doNextVisibilityAction(resources.getString(R.string.cancellation_of_nomination))
                doNextVisibilityAction(resources.getString(R.string.fresh_nomination))
                doNextVisibilityAction(resources.getString(R.string.correction_in_nomination))
            }
            27 -> {
                datePickerSuccess(2020, 2, 20)
            }
            // Both configs set every flag to true and differ only in the nomination type.
            28 -> {
                displayView(NominationScreenDisplayConfig(getString(R.string.correction_in_nomination), true, true, true, true, "ok", true, true, true, true, true, true, true, true, true, true, true))
                displayView(NominationScreenDisplayConfig(getString(R.string.cancellation_of_nomination), true, true, true, true, "ok", true, true, true, true, true, true, true, true, true, true, true))
            }
            29 -> {
                preparePersonNomineeObj()
                prepareNonPersonNomineeObj()
            }
        }
        // The result is always an empty string, whatever actionId was given; the Any return type
        // carries no outcome of the action.
        return "";
    }

    /**
     * A Kotlin object is a single process-wide instance, so these lists outlive any one fragment
     * and keep entries between screens until clear() is called.
     */
    object EditData {
        var allNomineeDetailsList: ArrayList<Any> = ArrayList()
        var updatedPositions : ArrayList<Boolean> = ArrayList()
        /**
         * Both lists are emptied together so neither keeps entries the other has lost.
         */
        fun clear() {
            allNomineeDetailsList.clear()
            updatedPositions.clear()
        }
    }

}
