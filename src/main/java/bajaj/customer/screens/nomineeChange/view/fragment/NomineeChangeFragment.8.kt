package bajaj.customer.screens.nomineeChange.view.fragment

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentNomineeChangeBinding
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import com.google.android.material.textfield.TextInputEditText
import pojo.NominationChangeReq
import pojo.NonPersonNomineeDetails

class NomineeChangeFragment : Fragment(), View.OnClickListener,
    DocCommunicatorDummy {

    lateinit var binding: FragmentNomineeChangeBinding
    lateinit var myContext: Context

    /**
     * Holds the request built across calls for the lifetime of this fragment. Non-person nominees
     * accumulate here.
     */
    private var nominationChangeReqToSend = NominationChangeReq()

    /**
     * Fields are checked top to bottom, and only the first empty one gets an error. Text is
     * trimmed first, so a blank-only field counts as empty.
     */
    private fun isValidUserAppointeeInputs(): Boolean {
        if (TextUtils.isEmpty(binding.appointeeDetailsAddLayout.appointeeSalutation.text.toString().trim()))
            setErrorMessageToTil(binding.appointeeDetailsAddLayout.appointeeSalutionFL)
        else if (TextUtils.isEmpty(binding.appointeeDetailsAddLayout.appointeeFNameTV.text.toString().trim()))
            setErrorMessageToTil(binding.appointeeDetailsAddLayout.appointeeFNameTIL)
        else if (TextUtils.isEmpty(binding.appointeeDetailsAddLayout.selectAppointeeGender.text.toString().trim()))
            setErrorMessageToTil(binding.appointeeDetailsAddLayout.appointeeGenderFL)
        else if (TextUtils.isEmpty(binding.appointeeDetailsAddLayout.appointeeDOBTV.text.toString().trim()))
            setErrorMessageToTil(binding.appointeeDetailsAddLayout.appointeeDOBTIL)
        else if (TextUtils.isEmpty(binding.appointeeDetailsAddLayout.selectAppointeeRelationshipInsured.text.toString().trim()))
            setErrorMessageToTil(binding.appointeeDetailsAddLayout.appointeeRelationshipFL)
        else if (TextUtils.isEmpty(binding.appointeeDetailsAddLayout.selectAppointeeRelationshipToNominee.text.toString().trim()))
            setErrorMessageToTil(binding.appointeeDetailsAddLayout.appointeeRelationshipToNomineeFL)
        else
            return true
        return false
    }

    /**
     * On success this also appends the company nominee to the request, so it changes state as well
     * as checking input.
     */
    private fun isValidUserNonPersonInputs(): Boolean {
        if (TextUtils.isEmpty(binding.companyNameET.text.toString().trim()))
            setErrorMessageToTil(binding.companyNameTIL)
        else if (TextUtils.isEmpty(binding.selectCompanyType.text.toString().trim()))
            setErrorMessageToTil(binding.tilCompanyType)
        else if (TextUtils.isEmpty(binding.gstnET.text.toString().trim()))
            setErrorMessageToTil(binding.gstnTIL)
        else if (TextUtils.isEmpty(binding.incorporationDateTV.text.toString().trim()))
            setErrorMessageToTil(binding.dateOfIncorpTIL)
        else if (TextUtils.isEmpty(binding.benefitPercentageNonPersonTV.text.toString().trim()))
            setErrorMessageToTil(binding.benefitPercentageNonPersonTIL)
        else {
            // A contact name is only required when the company contact option is "yes"
            if (binding.radioGroupCompanyContact.checkedRadioButtonId != -1)
                if (binding.yesContactRadio.isChecked)
                    if (TextUtils.isEmpty(binding.contactNameET.text.toString().trim())) {
                        setErrorMessageToTil(binding.contactNameTIL)
                        return false
                    }
            prepareNonPersonNomineeObj()
            return true
        }
        return false
    }

    private fun prepareNonPersonNomineeObj() {
        try {
            val nonPersonNomineeDetails = NonPersonNomineeDetails()
            nonPersonNomineeDetails.company_name = binding.companyNameET.text.toString().trim()
            nonPersonNomineeDetails.type_of_company = binding.selectCompanyType.text.toString().trim()
            nonPersonNomineeDetails.gstin_number = binding.gstnET.text.toString().trim()
            nonPersonNomineeDetails.pan_number = binding.PANumberTV.text.toString().trim()
            nonPersonNomineeDetails.date_of_incorporation = binding.incorporationDateTV.text.toString().trim()
            nonPersonNomineeDetails.benefit_percentage = binding.benefitPercentageNonPersonTV.text.toString().trim()
            // A checked id of -1 means neither radio button is selected. That case is stored the
            // same as an explicit "no".
            if (binding.radioGroupCompanyContact.checkedRadioButtonId != -1) {
                if (binding.yesContactRadio.isChecked) {
                    // The stored values are the text of the yes/no string resources, so they
                    // follow the device's string resources.
                    nonPersonNomineeDetails.is_there_company_contact = getString(R.string.yes)
                    nonPersonNomineeDetails.contact_name = view!!.findViewById<TextInputEditText>(R.id.contactNameET).findViewById<TextInputEditText>(R.id.contactNameET).text.toString().trim()
                } else nonPersonNomineeDetails.is_there_company_contact = getString(R.string.no)
            } else nonPersonNomineeDetails.is_there_company_contact = getString(R.string.no)

            // Copies any earlier entries and then appends this one. Each successful validation
            // adds one more entry, and calling it twice with the same input stores it twice.
            var nonPersonNomineeDetailsArray = ArrayList<NonPersonNomineeDetails>()
            if (nominationChangeReqToSend.non_person_noominee_details != null)
                nonPersonNomineeDetailsArray.addAll(nominationChangeReqToSend.non_person_noominee_details!!)
            nonPersonNomineeDetailsArray.add(nonPersonNomineeDetails)
            nominationChangeReqToSend.non_person_noominee_details = nonPersonNomineeDetailsArray
        } catch (e: Exception) {
            Log.d("NomineeChange Fragment", "NomineeChange Fragment Exception")
        }
    }

    private fun displaySuccessAlert() {

        // "Yes" leaves the screen through back navigation, and "No" only closes the dialog so the
        // shares can still be edited.
        DialogUtility().showFailureAlertDialog(myContext, getString(R.string.confirmation), "Nominee details have been added successfully.", resources.getString(R.string.edit_nominee_share), object : OnDialogOptionSelected {
            override fun onYes() {
                activity?.onBackPressed()
            }

            override fun onNo() {
            }
        })
    }
}
