package bajaj.customer.screens.nomineeChange.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentNomineeChangeBinding
import bajaj.customer.screens.nomineeChange.model.NominationScreenDisplayConfig
import bajaj.customer.screens.nomineeChange.view.adapters.CurrentNominationAdapter
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import com.google.android.material.textfield.TextInputLayout

/**
 * This fragment drives the nominee change screen. It also acts as the click listener for its own
 * views.
 */
class NomineeChangeFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy {


    var selectedNomineeType: String? = null
    lateinit var binding: FragmentNomineeChangeBinding

    lateinit var myContext: Context

    private var nominationTypeDisplayed: Boolean = false


    private lateinit var adapter: CurrentNominationAdapter

    private var isOpusPolicy = false
    private var add_new_nominee: Boolean = false

    fun displayView(config: NominationScreenDisplayConfig) {

        try {

            binding.currentNominationTV.visibility =
                if (config.currentNominationTV) View.VISIBLE else View.GONE

            // This records whether the nominee-type dropdown is shown, matching
            // selectNomineeTypeFL below.
            nominationTypeDisplayed = config.selectNomineeTypeFL
            binding.policyListScrollView.visibility =
                if (config.policyListScrollView) View.VISIBLE else View.GONE

            // The table follows the policy list flag, not a flag of its own.
            binding.hzTable.visibility =
                if (config.policyListScrollView) View.VISIBLE else View.GONE

            binding.buttonConfirmNominee.visibility =
                if (config.buttonConfirmNominee) View.VISIBLE else View.GONE
            binding.buttonConfirmNominee.text = config.buttonConfirmNomineeText
            binding.includeSave.buttonSave.visibility =
                if (config.buttonSave) {
                    View.GONE

                } else {
                    View.GONE
                }
            binding.includeSave.buttonSubmit.visibility =
                if (config.buttonSubmit) View.VISIBLE else View.GONE

            // radio yes/no add new nominees
            binding.tilNomineeType.visibility =
                if (config.nominationTypeRequestFL) View.VISIBLE else View.GONE

            binding.addNomineeQuestionTV.visibility =
                if (config.addNomineeQuestionTV) View.VISIBLE else View.GONE

            binding.radioGroupNominee.visibility =
                if (config.radioGroupNominee) View.VISIBLE else View.GONE

            binding.uploadDocsLayout.visibility =
                if (config.uploadDocsLayout) View.VISIBLE else View.GONE

            binding.supportDocsTV.visibility =
                if (config.supportDocsTV) View.VISIBLE else View.GONE

            // add nominee details
            binding.personScenarioLayout.visibility =
                if (config.personScenarioLayout) View.VISIBLE else View.GONE

            binding.nonPersonScenarioLayout.visibility =
                if (config.nonPersonScenarioLayout) View.VISIBLE else View.GONE

            // bottom sheet select nominee drop down
            binding.selectNomineeTypeFL.visibility =
                if (config.selectNomineeTypeFL) View.VISIBLE else View.GONE

            binding.errorForNomineePercentageTV.visibility =
                if (config.errorForNomineePercentageTV) View.VISIBLE else View.GONE

            // Share totals are checked only outside the loading and fresh-nomination modes. In
            // other modes, adapter must already be initialised, or the lateinit access throws and
            // the rest of this method is skipped.
            if (config.displayFor != getString(R.string.loading) &&
                config.displayFor != getString(R.string.fresh_nomination)
            ) {
                binding.totalSharePercentageTV.text = adapter.totalAmount.toString()

                // This replaces the visibility set from config.errorForNomineePercentageTV above.
                // The error shows unless shares sum to exactly 100; 60 + 30 = 90 shows it.
                if (adapter.totalAmount != 100) {
                    binding.errorForNomineePercentageTV.visibility = View.VISIBLE
                } else {
                    binding.errorForNomineePercentageTV.visibility = View.GONE
                }
            }


            // In correction mode the yes/no answer is locked and the global edit flag is set true.
            // Every other mode sets it false, so the most recent displayView call decides the
            // flag.
            if (config.displayFor == getString(R.string.correction_in_nomination)){
                binding.addNomineeQuestionTV.setTextColor(
                    ContextCompat.getColor(
                        myContext,
                        R.color.dark_gray
                    )
                )
                binding.yesRadio.isEnabled = false
                binding.noRadio.isEnabled = false
                AppConstants.Constants.setNominationChangeEditFunction(true)

            }else{
                binding.addNomineeQuestionTV.setTextColor(
                    ContextCompat.getColor(
                        myContext,
                        R.color.colorPrimary
                    )
                )
                binding.yesRadio.isEnabled = true
                binding.noRadio.isEnabled = true
                // isSelected is the view's selected state, not its checked state, so this does not
                // fire the radioGroupNominee listener.
                binding.noRadio.isSelected = true
                AppConstants.Constants.setNominationChangeEditFunction(false)

            }

        } catch (e: Exception) {
            // Only a fixed message is logged and the exception is dropped. Views updated before
            // the failure keep their new state.
            Log.d("NomineeChange Fragment", "NomineeChange Fragment Exception");
        }
    }

    /**
     * Every listed view routes to this fragment's onClick, which tells them apart by view.
     */
    private fun initClickListener() {
        binding.includeSave.buttonSubmit.setOnClickListener(this)

        binding.includeSave.buttonSave.setOnClickListener(this)

        binding.buttonConfirmNominee.setOnClickListener(this)

        binding.currentDOBText.setOnClickListener(this)

        binding.includePersonOpus.etDobOpus.setOnClickListener(this)

        binding.includePolicy.viewPolicyIcon.setOnClickListener(this)

        binding.appointeeDetailsAddLayout.appointeeDOBTV.setOnClickListener(this)

        binding.incorporationDateTV.setOnClickListener(this)

        binding.includeDocs.root.setOnClickListener(this)
    }


    private fun addRadioGroupValues() {

        binding.radioGroupNominee.setOnCheckedChangeListener { group, checkedId ->
            resetFields()
            if (R.id.yesRadio == checkedId) {
                // There is no else branch, so a null or unmatched selectedNomineeType leaves
                // everything hidden or shown as it was, apart from the reset.
                when {
                    selectedNomineeType == resources.getString(R.string.change_of_nomination) -> {

                        visibilityBasedOnRadio(
                            valCN = true,
                            valPL = true,
                            valNT = true,
                            valAN = true,
                            valRG = true,
                            valUD = true,
                            valSD = true,
                            valIP = true
                        )
                    }

                    selectedNomineeType == resources.getString(R.string.fresh_nomination) -> {
                        if (isOpusPolicy) {
                            binding.includePersonOpus.root.visibility = View.VISIBLE
                        } else {
                            binding.personScenarioLayout.visibility = View.VISIBLE
                        }

                        visibilityBasedOnRadio(
                            valCN = true,
                            valPL = true,
                            valNT = true,
                            valAN = true,
                            valRG = true,
                            valUD = true,
                            valSD = true,
                            valIP = true
                        )
                        // This runs after visibilityBasedOnRadio, so these three views end up
                        // hidden whatever that call set, unless add_new_nominee is true.
                        if (!add_new_nominee) {
                            binding.currentNominationTV.visibility = View.GONE
                            binding.hzTable.visibility = View.GONE
                            binding.errorForNomineePercentageTV.visibility = View.GONE
                        }
                    }

                    selectedNomineeType == resources.getString(R.string.correction_in_nomination) -> {
                        if (isOpusPolicy) {

                            binding.includePersonOpus.root.visibility = View.VISIBLE
                        } else {
                            binding.personScenarioLayout.visibility = View.VISIBLE
                        }

                        visibilityBasedOnRadio(
                            valCN = true,
                            valPL = true,
                            valNT = true,
                            valAN = true,
                            valRG = true,
                            valUD = false,
                            valSD = false,
                            valIP = false
                        )

                    }

                    selectedNomineeType == resources.getString(R.string.cancellation_of_nomination) -> {
                        visibilityBasedOnRadio(
                            valCN = true,
                            valPL = true,
                            valNT = true,
                            valAN = false,
                            valRG = false,
                            valUD = false,
                            valSD = false,
                            valIP = false
                        )

                    }
                }

            } else {
                // A "No" answer hides the entry form and both save buttons. Confirm stays
                // available except for fresh nomination, which has no current nomination to
                // confirm.
                binding.addNomineeDetailsLayout.visibility = View.GONE
                binding.includeSave.buttonSave.visibility = View.GONE
                binding.includeSave.buttonSubmit.visibility = View.GONE
                if (selectedNomineeType == resources.getString(R.string.fresh_nomination)) {
                    requireView().findViewById<AppCompatButton>(R.id.buttonConfirmNominee).visibility =
                        View.GONE
                } else {
                    requireView().findViewById<AppCompatButton>(R.id.buttonConfirmNominee).visibility =
                        View.VISIBLE
                }

            }
        }

        // The contact name field is shown only when the corporate "yes" option is checked.
        // commonString always holds the single letter "y" or "n".
        requireView().findViewById<RadioGroup>(R.id.radioGroupCompanyContact).setOnCheckedChangeListener { group, checkedId ->
            var commonString = "";

            // check for which radiobutton is checked
            var categoryLanguageVar = if (R.id.corporateYesRadio == checkedId) "y" else "n"

            commonString += "" + categoryLanguageVar
            if (commonString == "y") {
                requireView().findViewById<TextInputLayout>(R.id.contactNameTIL).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<TextInputLayout>(R.id.contactNameTIL).visibility =
                    View.GONE
            }

        }
    }

}
