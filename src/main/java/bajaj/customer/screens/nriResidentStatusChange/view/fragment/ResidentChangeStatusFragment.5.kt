package bajaj.customer.screens.nriResidentStatusChange.view.fragment

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.ResidentChangeFragmentBinding
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy

/**
 * Fragment that handles the resident status change form: collecting the selected
 * payment options, checking that required documents are uploaded, and wiring the
 * radio groups for premium payer, passport and US person answers.
 */
class ResidentChangeStatusFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy, BackDataLossHandler {

    /**
     * Must be assigned before any method below runs, since every form method reads it.
     */
    lateinit var binding: ResidentChangeFragmentBinding

    private var docsGridAdapter: SrDocsUploadAdapter? = null

    /**
     * Used for the upload Toast, so it must be set before requiredDocCheck runs.
     */
    lateinit var myContext: Context

    private var passportOption = false
    private var usPersonOption: String? = ""
    private var usPersonOptionBoolean = false
    private var selectedRadioForPayer: String? = ""

    private fun getPayOptionsSelected(): List<String> {
        // Labels are added in this fixed checkbox order, one per checked box, using resource
        // strings, so the text depends on the current locale. The list is empty when nothing is
        // checked.
        val payOptList: MutableList<String> = ArrayList()
        payOptList.clear()
        if (binding.allOptionsLayout.chkNre.isChecked) payOptList.add(getString(R.string.nre))
        if (binding.allOptionsLayout.chkFcnr.isChecked) payOptList.add(getString(R.string.fcnr))
        if (binding.allOptionsLayout.chkNro.isChecked) payOptList.add(getString(R.string.nro))
        if (binding.allOptionsLayout.chkIndianCurrency.isChecked) payOptList.add(getString(R.string.indian_currency))
        if (binding.allOptionsLayout.chkMmountMaintainedInsuredParentSpouseIndia.isChecked)
            payOptList.add(getString(R.string.amount_maintained_insured_parent_spouse_india))
        if (binding.allOptionsLayout.chkIssuedNroNreAccountBankConfirmation.isChecked)
            payOptList.add(getString(R.string.issued_nro_nre_account_bank_confirmation))
        if (binding.allOptionsLayout.chkSwift.isChecked) payOptList.add(getString(R.string.swift))
        if (binding.allOptionsLayout.chkDeutscheBank.isChecked) payOptList.add(getString(R.string.deutsche_bank))
        if (binding.allOptionsLayout.chkHdfcBank.isChecked) payOptList.add(getString(R.string.hdfc_bank))
        if (binding.allOptionsLayout.chkCitiBank.isChecked) payOptList.add(getString(R.string.citi_bank))
        if (binding.allOptionsLayout.chkStandardCharteredBank.isChecked) payOptList.add(getString(R.string.standard_chartered_bank))

        if (binding.allOptionsLayout.chkCreditCardOption.isChecked) payOptList.add(getString(R.string.credit_card_option))
        if (binding.allOptionsLayout.chkDebitCardOption.isChecked) payOptList.add(getString(R.string.debit_card_option))
        if (binding.allOptionsLayout.chkNetBanking.isChecked) payOptList.add(getString(R.string.net_banking))
        if (binding.allOptionsLayout.chkCcsiMandateForm.isChecked) payOptList.add(getString(R.string.ccsi_mandate_form))

        if (binding.allOptionsLayout.chkAutoDebitInstruction.isChecked) payOptList.add(getString(R.string.auto_debit_instruction))
        if (binding.allOptionsLayout.chkOther.isChecked) payOptList.add(getString(R.string.other))
        return payOptList
    }

    private fun requiredDocCheck(): Boolean {
        // A missing adapter gives a non-empty "No Docs", so the check fails rather than passing
        // when no document grid exists.
        val res = if (docsGridAdapter != null) docsGridAdapter!!.isMandatoryDocsUploaded() else "No Docs"

        // A non-empty result means something is still missing. Only a null or empty string lets
        // the form proceed.
        return if (!TextUtils.isEmpty(res)) {
            Toast.makeText(myContext, getString(R.string.please_upload) + " required documents", Toast.LENGTH_LONG).show()
            false
        } else true
    }

    //Check visibility of Questions with Yes/No RadioButton
    private fun radioPremPayerChange() {
        // The payer detail fields stay hidden until the Yes option is chosen.
        binding.tilNewPremiumPayerName.visibility = View.GONE
        binding.frmRelationshipToInsured.visibility = View.GONE
        binding.tilBankAccountNum.visibility = View.GONE
        binding.tilTypeOfAccount.visibility = View.GONE
        binding.tilIfscCode.visibility = View.GONE
        binding.tilNameOfBank.visibility = View.GONE
        binding.tilBranchName.visibility = View.GONE

        // view!! throws unless the fragment's view exists, so call this only between view creation
        // and view destruction.
        view!!.findViewById<RadioGroup>(R.id.rgPremiumPayerChange).setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            // This will get the radiobutton that has changed in its check state
            val checkedRadioButton = group.findViewById<View>(checkedId) as RadioButton
            Log.e("selectedRadio-->", checkedRadioButton.text.toString())
            selectedRadioForPayer = checkedRadioButton.text.toString()
            // If the Yes option is selected, show the new premium payer fields
            if (checkedRadioButton.text.toString() == resources.getString(R.string.yes)) {
                binding.tilNewPremiumPayerName.visibility = View.VISIBLE
                binding.frmRelationshipToInsured.visibility = View.VISIBLE
                binding.tilBankAccountNum.visibility = View.VISIBLE
                binding.tilTypeOfAccount.visibility = View.VISIBLE
                binding.tilIfscCode.visibility = View.VISIBLE
                binding.tilNameOfBank.visibility = View.VISIBLE
                binding.tilBranchName.visibility = View.VISIBLE
            } else {
                binding.tilNewPremiumPayerName.visibility = View.GONE
                binding.frmRelationshipToInsured.visibility = View.GONE
                binding.tilBankAccountNum.visibility = View.GONE
                binding.tilTypeOfAccount.visibility = View.GONE
                binding.tilIfscCode.visibility = View.GONE
                binding.tilNameOfBank.visibility = View.GONE
                binding.tilBranchName.visibility = View.GONE

                // Only these three inputs are wiped when the answer is not Yes. Account type, bank
                // name and branch keep any earlier text while hidden.
                binding.etNewPremiumPayerName.setText("")
                binding.etBankAccountNum.setText("")
                binding.etIfscCode.setText("")
            }
        }
    }

    //Check visibility of Questions with Yes/No RadioButton
    private fun radioPassport() {
        // The answer is reset before the listener is attached. passportOption changes only when
        // the user picks a button.
        view!!.findViewById<RadioGroup>(R.id.rgValidPassport).clearCheck()
        view!!.findViewById<RadioGroup>(R.id.rgValidPassport).setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            // This will get the radiobutton that has changed in its check state
            val checkedRadioButton = group.findViewById<View>(checkedId) as RadioButton
            Log.e("passport Radio-->", checkedRadioButton.text.toString())
            binding.rbPassportNo.error = null; binding.rbPassportNo.clearFocus()

            // Matching ignores case, whereas the premium payer check needs the label to match the
            // Yes string exactly.
            passportOption = checkedRadioButton.text.toString().equals(getString(R.string.yes), ignoreCase = true)
        }
    }

    //Check visibility of Questions with Yes/No RadioButton
    private fun radioUSPerson() {
        // Defaults to the No label until the user picks a button. usPersonOptionBoolean starts
        // false to match.
        usPersonOption = resources.getString(R.string.no)
        view!!.findViewById<RadioGroup>(R.id.rgUsPerson).setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            // This will get the radiobutton that has changed in its check state
            val checkedRadioButton = group.findViewById<View>(checkedId) as RadioButton
            Log.e("rgUsPerson Radio-->", checkedRadioButton.text.toString())
            // Holds the button's label text, so it follows the locale of the button labels.
            usPersonOption = checkedRadioButton.text.toString()

            usPersonOptionBoolean = checkedRadioButton.text.toString().equals(getString(R.string.yes), ignoreCase = true)
        }
    }
}
