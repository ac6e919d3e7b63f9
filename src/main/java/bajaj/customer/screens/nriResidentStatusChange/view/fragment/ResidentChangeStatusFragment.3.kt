package bajaj.customer.screens.nriResidentStatusChange.view.fragment

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ResidentChangeFragmentBinding
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DatePickerDialogUtility
import bajaj.customer.screens.utils.OnDateSelectListener
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy

class ResidentChangeStatusFragment : Fragment(), View.OnClickListener,
    DocCommunicatorDummy,BackDataLossHandler {

    /**
     * Reading binding before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ResidentChangeFragmentBinding
    private lateinit var myContext: Context
    /**
     * Holds the last flow passed to applicationFlow and stays empty until a status is chosen.
     */
    private var newResidentStatusItem = ""

    // Switches the form between the non-resident and resident layouts.
    private fun applicationFlow(flowToDisplay: String) {
        // A status is now chosen, so any earlier error on this field no longer applies.
        binding.fmNewResidentStatus.error = null
        newResidentStatusItem = flowToDisplay
        binding.groupOfViews.visibility = View.VISIBLE
        // Every flow switch hides the document section again.
        binding.layoutForOpusDocs.svLayoutForOpusDocs.visibility = View.GONE
        // Submit is enabled as soon as either flow is chosen. Validation happens later in isValid.
        Utility.makeButtonEnable(binding.btnSubmit)
        // flowToDisplay must equal one of these resource strings exactly. Any other value leaves
        // only the common resets above applied, with neither layout set.
        if (flowToDisplay == resources.getString(R.string.nonresident_indian)) {
            binding.allOptionsLayout.groupIndian.visibility = View.VISIBLE
            binding.allOptionsLayout.tvByCash.text = resources.getString(R.string.b_by_cash)
            binding.allOptionsLayout.tvPaymentAtPortal.text = resources.getString(R.string.payment_at_portal)
            binding.allOptionsLayout.tvCreditCardStandingInstruction.text = resources.getString(R.string.credit_card_standing_instruction)
            binding.allOptionsLayout.tvByInstruction.text = resources.getString(R.string.by_instruction)
            binding.allOptionsLayout.tvOtherMode.text = resources.getString(R.string.other_mode)
            val newCountry = resources.getString(R.string.new_country)
            // Only the text from the last "*" to the end is coloured red.
            binding.frmNewCountry.hint = Utility.getColoredSpannableString(
                newCountry,
                newCountry.lastIndexOf("*"), newCountry.length,
                ContextCompat.getColor(myContext, R.color.red)
            )
            // view!! throws if this runs while the fragment has no view, before onCreateView or
            // after onDestroyView. These two views are looked up by id rather than through the
            // binding.
            view!!.findViewById<Group>(R.id.groupOfIndianAddrViews).visibility =
                View.VISIBLE
            view!!.findViewById<View>(R.id.layoutForIndianAddress).visibility =
                View.GONE
        } else if (flowToDisplay == resources.getString(R.string.resident_indian)) {
            // The group shown in the non-resident flow is hidden here, and this flow uses its own
            // set of option labels.
            binding.allOptionsLayout.groupIndian.visibility = View.GONE
            binding.allOptionsLayout.tvByCash.text = resources.getString(R.string.a_by_cash)
            binding.allOptionsLayout.tvPaymentAtPortal.text =
                resources.getString(R.string.b_payment_at_portal)
            binding.allOptionsLayout.tvCreditCardStandingInstruction.text =
                resources.getString(R.string.c_credit_card_standing_instruction)
            binding.allOptionsLayout.tvByInstruction.text =
                resources.getString(R.string.d_by_instruction)
            binding.allOptionsLayout.tvOtherMode.text =
                resources.getString(R.string.e_other_mode)
            val newCountryOfResidence =
                resources.getString(R.string.new_country_of_residence)
            binding.frmNewCountry.hint = Utility.getColoredSpannableString(
                newCountryOfResidence,
                newCountryOfResidence.lastIndexOf("*"), newCountryOfResidence.length,
                ContextCompat.getColor(myContext, R.color.red)
            )
            view!!.findViewById<Group>(R.id.groupOfIndianAddrViews).visibility =
                View.GONE
            view!!.findViewById<View>(R.id.layoutForIndianAddress).visibility =
                View.VISIBLE
        }
    }

    private fun setOtherSpinner() {
        val idNumList = resources.getStringArray(R.array.id_num_list)
        val listOfID = idNumList.toList()
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner,
            listOfID
        )
        binding.etIdentificationNumber.setAdapter(adapter)
        // Picking an entry clears the field's error message.
        binding.etIdentificationNumber.setOnItemClickListener { _, _, _, _ ->
            binding.frmIdentificationNumber.error = null
        }

        val relationshipList = resources.getStringArray(R.array.relationship_list)
        val listOfRelationship = relationshipList.toList()
        val adapter2 = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner,
            listOfRelationship
        )
        binding.etRelationshipToInsured.setAdapter(adapter2)
        binding.etRelationshipToInsured.setOnItemClickListener { _, _, _, _ ->
            binding.frmRelationshipToInsured.error = null
        }

        val typeOfAccountList = resources.getStringArray(R.array.resident_account_list)
        val listOfAccountType = typeOfAccountList.toList()
        val adapter3 = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner,
            listOfAccountType
        )
        binding.etTypeOfAccount.setAdapter(adapter3)
        binding.etTypeOfAccount.setOnItemClickListener { _, _, _, _ ->
            binding.frmRelationshipToInsured.error = null
        }
    }

    override fun onClick(v: View?) {
        // Throws if onClick is called with a null view.
        when (v!!.id) {
            R.id.etDateEnteredIndia -> {
                DatePickerDialogUtility.showDatePicker(myContext, object : OnDateSelectListener {
                    override fun onSuccess(year: Int, month: Int, day: Int) {
                        binding.etDateEnteredIndia.setText(DatePickerDialogUtility.ddMMYYYYFormat(year,month,day))
                        // The error is cleared on both the field and its layout, since a message
                        // may sit on either.
                        binding.etDateEnteredIndia.error = null
                        binding.tilDateEnteredIndia.error = null
                    }
                })
            }

            R.id.etDateExitIndia -> {
                DatePickerDialogUtility.showDatePicker(myContext, object : OnDateSelectListener {
                    override fun onSuccess(year: Int, month: Int, day: Int) {
                        binding.etDateExitIndia.setText(DatePickerDialogUtility.ddMMYYYYFormat(year,month,day))
                        binding.etDateExitIndia.error = null
                        binding.tilDateExitIndia.error = null
                    }
                })
            }
            R.id.etDatePermanentResident -> {
                DatePickerDialogUtility.showDatePicker(myContext, object : OnDateSelectListener {
                    override fun onSuccess(year: Int, month: Int, day: Int) {
                        binding.etDatePermanentResident.setText(DatePickerDialogUtility.ddMMYYYYFormat(year,month,day))
                        binding.etDatePermanentResident.error = null
                        binding.tilDatePermanentResident.error = null
                    }
                })
            }
            R.id.etIssuedDate -> {
                DatePickerDialogUtility.showDatePicker(myContext, object : OnDateSelectListener {
                    override fun onSuccess(year: Int, month: Int, day: Int) {
                        binding.etIssuedDate.setText(DatePickerDialogUtility.ddMMYYYYFormat(year,month,day))
                        binding.etIssuedDate.error = null
                        binding.tilIssuedDate.error = null
                    }
                })
            }
            R.id.etExpiredDate -> {
                DatePickerDialogUtility.showDatePicker(myContext, object : OnDateSelectListener {
                    override fun onSuccess(year: Int, month: Int, day: Int) {
                        binding.etExpiredDate.setText(DatePickerDialogUtility.ddMMYYYYFormat(year,month,day))
                        binding.etExpiredDate.error = null
                        binding.tilExpiredDate.error = null
                    }
                }, false)
            }
            R.id.btnSubmit -> {
                // The summary page opens only when isValid passes. Otherwise the click does
                // nothing here.
                if (isValid()) {
                    callSummaryPage()
                }
            }
            R.id.btnAddOpus -> {
                // Clears the errors and empties the text box, ready for a new entry.
                binding.allOptionsLayout.tilDummyTxt.error = null
                binding.allOptionsLayout.etOtherTxt.error = null
                binding.allOptionsLayout.etOtherTxt.setText("")
            }
        }
    }

}
