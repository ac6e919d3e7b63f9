package bajaj.customer.screens.fundSwitch.view.fragment

import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.databinding.FragmentFundSwitchBinding
import bajaj.customer.screens.utils.BackDataLossHandler

/**
 * Screen stages are driven by displayConfig, whose flag values 1 to 7 each reveal more of the
 * switch-out and switch-in sections than the one before.
 */
class FundSwitchFragment : Fragment(), View.OnClickListener , BackDataLossHandler {

    /**
     * displayConfig reads this on every branch, so calling it before binding is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentFundSwitchBinding

    // Shows or hides the fund switch screen's views for the given display state, then refreshes the page.
    private fun displayConfig(displayFlag: Int) {
        // Each stage shows what the previous one showed and adds more. Stage 3 adds the switch-out
        // title and method, 4 adds the gross switch-out amount and its note, 5 adds the switch-in
        // title and method, and 6 adds the switch-in funds, the gross switch-in amount, the submit
        // button, the switch-in note and swipeMessage2.
        when (displayFlag) {
            1 -> {
                // Only stage 1 touches tvFundSwitch and frmFundType. Stages 2 to 7 leave both with
                // whatever visibility they already had.
                binding.tvFundSwitch.visibility = View.GONE
                binding.frmFundType.visibility = View.GONE
                binding.tvSwitchOutFunds.visibility = View.GONE
                binding.frmSwitchOutMethod.visibility = View.GONE
                binding.hsFunds.visibility = View.GONE
                binding.tvGrossSwitchOutAmount.visibility = View.GONE
                binding.tvGrossSwitchOutAmountVal.visibility = View.GONE
                binding.tvSwitchInFunds.visibility = View.GONE
                binding.frmSwitchInMethod.visibility = View.GONE
                binding.hsSwitchInFunds.visibility = View.GONE
                binding.tvGrossSwitchInAmount.visibility = View.GONE
                binding.tvGrossSwitchInAmountVal.visibility = View.GONE
                binding.buttonSubmit.visibility = View.GONE
                // Stages 1 to 4 force the amount error hidden. Stages 5 to 7 never set it here, so
                // it keeps its previous visibility unless displayAmountError changes it.
                binding.tvGrossSwitchOutAmountError.visibility = View.GONE
                binding.tvSwitchOutFundsNote.visibility = View.GONE
                binding.tvSwitchInFundsNote.visibility = View.GONE
                binding.swipeMessage.visibility = View.GONE
                binding.swipeMessage2.visibility = View.GONE

                // Every branch calls refreshPageContent last, with its own flag, after the
                // visibility changes are made.
                refreshPageContent(1)
            }

            2 -> {
                binding.tvSwitchOutFunds.visibility = View.GONE
                binding.frmSwitchOutMethod.visibility = View.GONE
                binding.hsFunds.visibility = View.VISIBLE
                binding.tvGrossSwitchOutAmount.visibility = View.GONE
                binding.tvGrossSwitchOutAmountVal.visibility = View.GONE
                binding.tvSwitchInFunds.visibility = View.GONE
                binding.frmSwitchInMethod.visibility = View.GONE
                binding.hsSwitchInFunds.visibility = View.GONE
                binding.tvGrossSwitchInAmount.visibility = View.GONE
                binding.tvGrossSwitchInAmountVal.visibility = View.GONE
                binding.buttonSubmit.visibility = View.GONE
                binding.tvGrossSwitchOutAmountError.visibility = View.GONE
                binding.tvSwitchOutFundsNote.visibility = View.GONE
                binding.tvSwitchInFundsNote.visibility = View.GONE
                // swipeMessage is shown from stage 2 onward, while swipeMessage2 appears only in
                // stages 6 and 7.
                binding.swipeMessage.visibility = View.VISIBLE
                binding.swipeMessage2.visibility = View.GONE

                refreshPageContent(2)
            }

            3 -> {
                binding.tvSwitchOutFunds.visibility = View.VISIBLE
                binding.frmSwitchOutMethod.visibility = View.VISIBLE
                binding.hsFunds.visibility = View.VISIBLE
                binding.tvGrossSwitchOutAmount.visibility = View.GONE
                binding.tvGrossSwitchOutAmountVal.visibility = View.GONE
                binding.tvSwitchInFunds.visibility = View.GONE
                binding.frmSwitchInMethod.visibility = View.GONE
                binding.hsSwitchInFunds.visibility = View.GONE
                binding.tvGrossSwitchInAmount.visibility = View.GONE
                binding.tvGrossSwitchInAmountVal.visibility = View.GONE
                binding.buttonSubmit.visibility = View.GONE
                binding.tvGrossSwitchOutAmountError.visibility = View.GONE
                binding.tvSwitchOutFundsNote.visibility = View.GONE
                binding.tvSwitchInFundsNote.visibility = View.GONE
                binding.swipeMessage.visibility = View.VISIBLE
                binding.swipeMessage2.visibility = View.GONE

                refreshPageContent(3)
            }

            4 -> {
                binding.tvSwitchOutFunds.visibility = View.VISIBLE
                binding.frmSwitchOutMethod.visibility = View.VISIBLE
                binding.hsFunds.visibility = View.VISIBLE
                binding.tvGrossSwitchOutAmount.visibility = View.VISIBLE
                binding.tvGrossSwitchOutAmountVal.visibility = View.VISIBLE
                binding.tvSwitchInFunds.visibility = View.GONE
                binding.frmSwitchInMethod.visibility = View.GONE
                binding.hsSwitchInFunds.visibility = View.GONE
                binding.tvGrossSwitchInAmount.visibility = View.GONE
                binding.tvGrossSwitchInAmountVal.visibility = View.GONE
                binding.buttonSubmit.visibility = View.GONE
                binding.tvGrossSwitchOutAmountError.visibility = View.GONE
                binding.tvSwitchOutFundsNote.visibility = View.VISIBLE
                binding.tvSwitchInFundsNote.visibility = View.GONE
                binding.swipeMessage.visibility = View.VISIBLE
                binding.swipeMessage2.visibility = View.GONE

                refreshPageContent(4)
            }

            5 -> {
                binding.tvSwitchOutFunds.visibility = View.VISIBLE
                binding.frmSwitchOutMethod.visibility = View.VISIBLE
                binding.hsFunds.visibility = View.VISIBLE
                binding.tvGrossSwitchOutAmount.visibility = View.VISIBLE
                binding.tvGrossSwitchOutAmountVal.visibility = View.VISIBLE
                binding.tvSwitchInFunds.visibility = View.VISIBLE
                binding.frmSwitchInMethod.visibility = View.VISIBLE
                binding.hsSwitchInFunds.visibility = View.GONE
                binding.tvGrossSwitchInAmount.visibility = View.GONE
                binding.tvGrossSwitchInAmountVal.visibility = View.GONE
                binding.buttonSubmit.visibility = View.GONE
                binding.tvSwitchOutFundsNote.visibility = View.VISIBLE
                binding.tvSwitchInFundsNote.visibility = View.GONE
                binding.swipeMessage.visibility = View.VISIBLE
                binding.swipeMessage2.visibility = View.GONE

                refreshPageContent(5)

            }

            6 -> {
                binding.tvSwitchOutFunds.visibility = View.VISIBLE
                binding.frmSwitchOutMethod.visibility = View.VISIBLE
                binding.hsFunds.visibility = View.VISIBLE
                binding.tvGrossSwitchOutAmount.visibility = View.VISIBLE
                binding.tvGrossSwitchOutAmountVal.visibility = View.VISIBLE
                binding.tvSwitchInFunds.visibility = View.VISIBLE
                binding.frmSwitchInMethod.visibility = View.VISIBLE
                binding.hsSwitchInFunds.visibility = View.VISIBLE
                binding.tvGrossSwitchInAmount.visibility = View.VISIBLE
                binding.tvGrossSwitchInAmountVal.visibility = View.VISIBLE
                binding.buttonSubmit.visibility = View.VISIBLE
                binding.tvSwitchOutFundsNote.visibility = View.VISIBLE
                binding.tvSwitchInFundsNote.visibility = View.VISIBLE
                binding.swipeMessage.visibility = View.VISIBLE
                binding.swipeMessage2.visibility = View.VISIBLE

                // This runs after the visibility block because this branch does not set the error
                // view itself, which leaves displayAmountError in charge of it.
                displayAmountError()
                refreshPageContent(6)
            }

            // Stage 7 sets exactly the same visibility as stage 6. The two differ only in the flag
            // passed to refreshPageContent.
            7 -> {
                binding.tvSwitchOutFunds.visibility = View.VISIBLE
                binding.frmSwitchOutMethod.visibility = View.VISIBLE
                binding.hsFunds.visibility = View.VISIBLE
                binding.tvGrossSwitchOutAmount.visibility = View.VISIBLE
                binding.tvGrossSwitchOutAmountVal.visibility = View.VISIBLE
                binding.tvSwitchInFunds.visibility = View.VISIBLE
                binding.frmSwitchInMethod.visibility = View.VISIBLE
                binding.hsSwitchInFunds.visibility = View.VISIBLE
                binding.tvGrossSwitchInAmount.visibility = View.VISIBLE
                binding.tvGrossSwitchInAmountVal.visibility = View.VISIBLE
                binding.buttonSubmit.visibility = View.VISIBLE
                binding.tvSwitchOutFundsNote.visibility = View.VISIBLE
                binding.tvSwitchInFundsNote.visibility = View.VISIBLE
                binding.swipeMessage.visibility = View.VISIBLE
                binding.swipeMessage2.visibility = View.VISIBLE
                displayAmountError()
                refreshPageContent(7)
            }

            else -> {}
        }
    }

}
