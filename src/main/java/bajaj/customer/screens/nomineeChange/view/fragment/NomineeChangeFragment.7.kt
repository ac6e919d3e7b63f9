package bajaj.customer.screens.nomineeChange.view.fragment

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentNomineeChangeBinding
import bajaj.customer.screens.nomineeChange.view.adapters.CurrentNominationAdapter
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import com.google.android.material.textfield.TextInputLayout
import pojo.NewBenDetailsList
import pojo.NominationChangeReq
import pojo.NonPersonNomineeDetails

class NomineeChangeFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy {

    lateinit var myContext: Context
    lateinit var binding: FragmentNomineeChangeBinding
    /**
     * This request collects nominees across calls to preparePersonNomineeObj.
     */
    private var nominationChangeReqToSend: NominationChangeReq = NominationChangeReq()
    private lateinit var adapter: CurrentNominationAdapter
    private var idProofName = ""

    private fun itemClicked(item: Any?, itemSelected: String, position: Int) {
        if (itemSelected.equals("EDIT")) {
            val result = adapter.getTotalAmount()
            view!!.findViewById<AppCompatTextView>(R.id.totalSharePercentageTV)
                .setText(result.toString())
            // The shares must add up to exactly 100. Any other total turns red and shows the error
            // line.
            if (result != 100) {
                view!!.findViewById<AppCompatTextView>(R.id.totalSharePercentageTV)
                    .setTextColor(resources.getColor(R.color.red))
                view!!.findViewById<AppCompatTextView>(R.id.errorForNomineePercentageTV).visibility =
                    View.VISIBLE
            } else {
                view!!.findViewById<AppCompatTextView>(R.id.totalSharePercentageTV)
                    .setTextColor(resources.getColor(R.color.black))
                view!!.findViewById<AppCompatTextView>(R.id.errorForNomineePercentageTV).visibility =
                    View.GONE
            }
        } else if (itemSelected.equals("VIEW")) {
            // First view of an item: copy the adapter's list and reset the edit flags
            if (EditData.allNomineeDetailsList.isNullOrEmpty()) {
                EditData.allNomineeDetailsList.addAll(adapter.list)
                // This loop runs from 0 to size inclusive, so it adds one flag more than the
                // number of copied entries.
                for (i in 0..EditData.allNomineeDetailsList.size) {
                    EditData.updatedPositions.add(false)
                }
            }
            // position indexes the EditData copy, not the adapter. The two line up only because
            // the copy keeps the adapter's order.
            val data = EditData.allNomineeDetailsList[position]
            // The entry's class picks the edit screen. An entry of any other type opens nothing.
            if (data is NewBenDetailsList) {

                NavUtil.navWithBackStack(
                    myContext,
                    EditNomineeFragment(
                        position,
                        binding.includePolicy.etPolicyNo.text.toString().trim()
                    ), resources.getString(R.string.edit_nominee)
                )

            } else if (data is NonPersonNomineeDetails) {
                NavUtil.navWithBackStack(
                    myContext,
                    EditNonPersonNomineeFragment(
                        position,
                        binding.includePolicy.etPolicyNo.text.toString().trim()
                    ), resources.getString(R.string.edit_nominee)
                )
            }
        }
    }

    /**
     * This cast assumes the host activity is MainActivity.
     */
    override fun onResume() {
        (myContext as MainActivity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        super.onResume()
    }

    private fun displayError(errMsg: String) {
        DialogUtility().showFailureAlertDialog(myContext,
            resources.getString(R.string.alert), errMsg, resources.getString(R.string.ok),
            object : OnDialogOptionSelected {
                override fun okButtonClicked() {

                }
            })
    }

    /**
     * The checks run in screen order and stop at the first empty field, so only one field is
     * marked at a time. Fields that are not shown are skipped.
     */
    private fun isValidUserInputs(): Boolean {

        if (binding.selectNomineeTypeFL.visibility == View.VISIBLE) {
            if (TextUtils.isEmpty(
                    binding.selectNomineeType.text.toString().trim()
                )
            ) {
                setErrorMessageToTil(binding.selectNomineeTypeFL)
                return false
            }
        }

        if (TextUtils.isEmpty(
                binding.selectSalutation.text.toString()
            )
        ) {
            setErrorMessageToTil(binding.salutationFrameLayout)
            return false
        }

        if (TextUtils.isEmpty(binding.fNameET.text.toString()))
        {
            setErrorMessageToTil(binding.fNameAddEditText)
            return false
        }

        if (TextUtils.isEmpty(
                binding.selectGender.text.toString()
            )
        ) {
            setErrorMessageToTil(binding.frmGender)
            return false
        }

        if (TextUtils.isEmpty(binding.currentDOBText.text.toString())) {
            setErrorMessageToTil(binding.dobTIL)
            return false
        }

        if (TextUtils.isEmpty(binding.placeOfBirthET.text.toString())) {
            setErrorMessageToTil(binding.placeOfBirthTIL)
            return false
        }

        if (TextUtils.isEmpty(
                binding.selectRelationshipToInsured.text.toString()
            )
        ) {
            setErrorMessageToTil(binding.tilRelationToInsured)
            return false
        }

        if (TextUtils.isEmpty(binding.etBenefitPercentage.text.toString())) {
            setErrorMessageToTil(binding.tilBenefitPercentage)
            return false
        }

        if (binding.appointeeDetailsAddLayout.root.visibility == View.VISIBLE) {
            if (!isValidUserAppointeeInputs()) {
                return false
            }
        }

        // Validation has a side effect here: each successful call appends one more nominee to the
        // request.
        preparePersonNomineeObj()
        return true
    }

    private fun preparePersonNomineeObj() {
        try {
            val nomineeData = NewBenDetailsList()
            with(nomineeData) {
                nom_benefit_percentage = binding.etBenefitPercentage.text.toString().trim()
                nom_citizenship = binding.selectCitizenship.text.toString().trim()
                nom_country_of_residence = binding.selectCountry.text.toString()
                nominee_dob = binding.currentDOBText.text.toString().trim()
                nom_email_id = binding.etEmail.text.toString().trim()
                nom_first_name = binding.fNameET.text.toString().trim()
                nom_id_proof_document_number = binding.etDocNo.text.toString().trim()
                // The document type comes from idProofName rather than from a text field.
                nom_id_proof_document_type = idProofName
                nom_last_name = binding.etLastName.text.toString().trim()
                nom_middle_name = binding.etMiddleName.text.toString().trim()
                nom_mobile_no = binding.etPhone.text.toString().trim()
                nom_nationality = binding.selectNationality.text.toString().trim()
                nominee_birth_place = binding.placeOfBirthET.text.toString().trim()
                relation = binding.selectRelationshipToInsured.text.toString().trim()
                nom_salutation = binding.selectSalutation.text.toString().trim()
                nom_suffix = binding.etSuffix.text.toString().trim()
                type = binding.selectNomineeType.text.toString().trim()
                // Parts are joined with single spaces even when empty. For example, "Mr", "First",
                // "" and "Last" give "Mr First  Last", with two spaces.
                nominee_name =
                    "${binding.selectSalutation.text.toString().trim()} ${binding.fNameET.text.toString().trim()} ${binding.etMiddleName.text.toString().trim()} ${binding.etLastName.text.toString().trim()}"
            }

            // The request's list is copied into a new list and then replaced, not changed in
            // place. A null list counts as empty.
            val tmpList: ArrayList<NewBenDetailsList> = ArrayList()
            nominationChangeReqToSend.let {

                if (it.new_ben_details_list != null) {
                    tmpList.addAll(it.new_ben_details_list!!)
                }
            }
            tmpList.add(nomineeData)
            nominationChangeReqToSend.new_ben_details_list = tmpList

        } catch (e: Exception) {
            // Any exception is logged and swallowed. If it happens before the list is replaced,
            // the request keeps its earlier nominees.
            Log.d("NomineeChange Fragment", "NomineeChange Fragment Exception")
        }
    }

    private fun setErrorMessageToTil(til: TextInputLayout) {
        // The field gets focus so the user lands on the field that failed.
        til.error = getString(R.string.field_cannot_be_empty)
        til.requestFocus()
    }
}
