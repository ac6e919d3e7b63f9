package bajaj.customer.screens.systematicTransferPlan.view.fragments

import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.databinding.FragmentSystematicTransferPlanBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler

/**
 * displayConfig moves this fragment's STP form views through states 0 to 7.
 */
class SystematicTransferPlanFragment : Fragment(), View.OnClickListener,
    OTPHandler, BackDataLossHandler {

    /**
     * This must be assigned before displayConfig is called. Reading it while unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSystematicTransferPlanBinding

    // Shows or hides the STP form views for the given page state, then refreshes the page content.
    fun displayConfig(displayFlag: Int) {
        // A flag outside 0 to 7 matches no branch, so no view changes and refreshPageContent is
        // not called.
        when (displayFlag) {
            // Flag 0 hides the same views as flag 1, but it is the only listed state that skips
            // refreshPageContent.
            0 -> {
                binding.newSTPLayout.tvFundSwitch.visibility = View.GONE
                binding.newSTPLayout.frmFundType.visibility = View.GONE
                binding.newSTPLayout.tvSwitchOutFunds.visibility = View.GONE
                binding.newSTPLayout.frmSwitchOutMethod.visibility = View.GONE
                binding.newSTPLayout.hsFunds.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchOutAmount.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchOutAmountVal.visibility = View.GONE
                binding.newSTPLayout.tvSwitchInFunds.visibility = View.GONE
                binding.newSTPLayout.frmSwitchInMethod.visibility = View.GONE
                binding.newSTPLayout.hsSwitchInFunds.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchInAmount.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchInAmountVal.visibility = View.GONE
                binding.newSTPLayout.buttonSubmit.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchOutAmountError.visibility = View.GONE
                binding.newSTPLayout.tvSwitchOutFundsNote.visibility = View.GONE
                binding.newSTPLayout.tvSwitchInFundsNote.visibility = View.GONE
                binding.newSTPLayout.groupOfFeesData.visibility = View.GONE
                binding.newSTPLayout.tilFeeCharges.visibility = View.GONE
                binding.newSTPLayout.tilGst.visibility = View.GONE
                binding.newSTPLayout.swipeMessage.visibility = View.GONE
                binding.newSTPLayout.swipeMessage2.visibility = View.GONE
            }
            // Flags 0 and 1 are the only states that set tvFundSwitch and frmFundType, and they
            // only ever hide them.
            1 -> {
                binding.newSTPLayout.tvFundSwitch.visibility = View.GONE
                binding.newSTPLayout.frmFundType.visibility = View.GONE
                binding.newSTPLayout.tvSwitchOutFunds.visibility = View.GONE
                binding.newSTPLayout.frmSwitchOutMethod.visibility = View.GONE
                binding.newSTPLayout.hsFunds.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchOutAmount.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchOutAmountVal.visibility = View.GONE
                binding.newSTPLayout.tvSwitchInFunds.visibility = View.GONE
                binding.newSTPLayout.frmSwitchInMethod.visibility = View.GONE
                binding.newSTPLayout.hsSwitchInFunds.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchInAmount.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchInAmountVal.visibility = View.GONE
                binding.newSTPLayout.buttonSubmit.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchOutAmountError.visibility = View.GONE
                binding.newSTPLayout.tvSwitchOutFundsNote.visibility = View.GONE
                binding.newSTPLayout.tvSwitchInFundsNote.visibility = View.GONE
                binding.newSTPLayout.groupOfFeesData.visibility = View.GONE
                binding.newSTPLayout.tilFeeCharges.visibility = View.GONE
                binding.newSTPLayout.tilGst.visibility = View.GONE
                binding.newSTPLayout.swipeMessage.visibility = View.GONE
                binding.newSTPLayout.swipeMessage2.visibility = View.GONE

                refreshPageContent(1)
            }
            // From flag 2 upward tvFundSwitch and frmFundType are left untouched, so they keep
            // their current visibility.
            2 -> {
                binding.newSTPLayout.tvSwitchOutFunds.visibility = View.GONE
                binding.newSTPLayout.frmSwitchOutMethod.visibility = View.GONE
                binding.newSTPLayout.hsFunds.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchOutAmount.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchOutAmountVal.visibility = View.GONE
                binding.newSTPLayout.tvSwitchInFunds.visibility = View.GONE
                binding.newSTPLayout.frmSwitchInMethod.visibility = View.GONE
                binding.newSTPLayout.hsSwitchInFunds.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchInAmount.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchInAmountVal.visibility = View.GONE
                binding.newSTPLayout.buttonSubmit.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchOutAmountError.visibility = View.GONE
                binding.newSTPLayout.tvSwitchOutFundsNote.visibility = View.GONE
                binding.newSTPLayout.tvSwitchInFundsNote.visibility = View.GONE
                binding.newSTPLayout.groupOfFeesData.visibility = View.GONE
                binding.newSTPLayout.tilFeeCharges.visibility = View.GONE
                binding.newSTPLayout.tilGst.visibility = View.GONE
                binding.newSTPLayout.swipeMessage.visibility = View.GONE
                binding.newSTPLayout.swipeMessage2.visibility = View.GONE

                refreshPageContent(2)
            }
            // Flag 3 shows only the switch-out label and the switch-out method selector. hsFunds
            // and everything after it stay hidden.
            3 -> {
                binding.newSTPLayout.tvSwitchOutFunds.visibility = View.VISIBLE
                binding.newSTPLayout.frmSwitchOutMethod.visibility = View.VISIBLE
                binding.newSTPLayout.hsFunds.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchOutAmount.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchOutAmountVal.visibility = View.GONE
                binding.newSTPLayout.tvSwitchInFunds.visibility = View.GONE
                binding.newSTPLayout.frmSwitchInMethod.visibility = View.GONE
                binding.newSTPLayout.hsSwitchInFunds.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchInAmount.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchInAmountVal.visibility = View.GONE
                binding.newSTPLayout.buttonSubmit.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchOutAmountError.visibility = View.GONE
                binding.newSTPLayout.tvSwitchOutFundsNote.visibility = View.GONE
                binding.newSTPLayout.tvSwitchInFundsNote.visibility = View.GONE
                binding.newSTPLayout.groupOfFeesData.visibility = View.GONE
                binding.newSTPLayout.tilFeeCharges.visibility = View.GONE
                binding.newSTPLayout.tilGst.visibility = View.GONE
                binding.newSTPLayout.swipeMessage.visibility = View.GONE
                binding.newSTPLayout.swipeMessage2.visibility = View.GONE

                refreshPageContent(3)
            }
            // Flag 4 adds the switch-out fund list, the gross switch-out amount, its note and
            // swipeMessage. The switch-in side stays hidden.
            4 -> {
                binding.newSTPLayout.tvSwitchOutFunds.visibility = View.VISIBLE
                binding.newSTPLayout.frmSwitchOutMethod.visibility = View.VISIBLE
                binding.newSTPLayout.hsFunds.visibility = View.VISIBLE
                binding.newSTPLayout.tvGrossSwitchOutAmount.visibility = View.VISIBLE
                binding.newSTPLayout.tvGrossSwitchOutAmountVal.visibility = View.VISIBLE
                binding.newSTPLayout.tvSwitchInFunds.visibility = View.GONE
                binding.newSTPLayout.frmSwitchInMethod.visibility = View.GONE
                binding.newSTPLayout.hsSwitchInFunds.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchInAmount.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchInAmountVal.visibility = View.GONE
                binding.newSTPLayout.buttonSubmit.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchOutAmountError.visibility = View.GONE
                binding.newSTPLayout.tvSwitchOutFundsNote.visibility = View.VISIBLE
                binding.newSTPLayout.tvSwitchInFundsNote.visibility = View.GONE
                binding.newSTPLayout.groupOfFeesData.visibility = View.GONE
                binding.newSTPLayout.tilFeeCharges.visibility = View.GONE
                binding.newSTPLayout.tilGst.visibility = View.GONE
                binding.newSTPLayout.swipeMessage.visibility = View.VISIBLE
                binding.newSTPLayout.swipeMessage2.visibility = View.GONE

                refreshPageContent(4)
            }
            // Flag 5 never sets tvGrossSwitchOutAmountError or groupOfFeesData, so both keep the
            // visibility the previous call left. swipeMessage is hidden here, although flags 4 and
            // 6 show it.
            5 -> {
                binding.newSTPLayout.tvSwitchOutFunds.visibility = View.VISIBLE
                binding.newSTPLayout.frmSwitchOutMethod.visibility = View.VISIBLE
                binding.newSTPLayout.hsFunds.visibility = View.VISIBLE
                binding.newSTPLayout.tvGrossSwitchOutAmount.visibility = View.VISIBLE
                binding.newSTPLayout.tvGrossSwitchOutAmountVal.visibility = View.VISIBLE
                binding.newSTPLayout.tvSwitchInFunds.visibility = View.VISIBLE
                binding.newSTPLayout.frmSwitchInMethod.visibility = View.VISIBLE
                binding.newSTPLayout.hsSwitchInFunds.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchInAmount.visibility = View.GONE
                binding.newSTPLayout.tvGrossSwitchInAmountVal.visibility = View.GONE
                binding.newSTPLayout.buttonSubmit.visibility = View.GONE
                binding.newSTPLayout.tvSwitchOutFundsNote.visibility = View.VISIBLE
                binding.newSTPLayout.tvSwitchInFundsNote.visibility = View.GONE
                binding.newSTPLayout.tilFeeCharges.visibility = View.GONE
                binding.newSTPLayout.tilGst.visibility = View.GONE
                binding.newSTPLayout.swipeMessage.visibility = View.GONE
                binding.newSTPLayout.swipeMessage2.visibility = View.GONE

                refreshPageContent(5)
            }
            // Flag 6 is the first state that shows the switch-in fund list, the gross switch-in
            // amount and the submit button. The fee views stay hidden.
            6 -> {
                binding.newSTPLayout.tvSwitchOutFunds.visibility = View.VISIBLE
                binding.newSTPLayout.frmSwitchOutMethod.visibility = View.VISIBLE
                binding.newSTPLayout.hsFunds.visibility = View.VISIBLE
                binding.newSTPLayout.tvGrossSwitchOutAmount.visibility = View.VISIBLE
                binding.newSTPLayout.tvGrossSwitchOutAmountVal.visibility = View.VISIBLE
                binding.newSTPLayout.tvSwitchInFunds.visibility = View.VISIBLE
                binding.newSTPLayout.frmSwitchInMethod.visibility = View.VISIBLE
                binding.newSTPLayout.hsSwitchInFunds.visibility = View.VISIBLE
                binding.newSTPLayout.tvGrossSwitchInAmount.visibility = View.VISIBLE
                binding.newSTPLayout.tvGrossSwitchInAmountVal.visibility = View.VISIBLE
                binding.newSTPLayout.buttonSubmit.visibility = View.VISIBLE
                binding.newSTPLayout.tvSwitchOutFundsNote.visibility = View.VISIBLE
                binding.newSTPLayout.tvSwitchInFundsNote.visibility = View.VISIBLE
                binding.newSTPLayout.tilFeeCharges.visibility = View.GONE
                binding.newSTPLayout.tilGst.visibility = View.GONE
                binding.newSTPLayout.groupOfFeesData.visibility = View.GONE
                binding.newSTPLayout.swipeMessage.visibility = View.VISIBLE
                binding.newSTPLayout.swipeMessage2.visibility = View.VISIBLE

                // tvGrossSwitchOutAmountError is not set in this branch. displayAmountError runs
                // after every other view here has been set and before the refresh.
                displayAmountError()

                // The refresh runs last with the same flag, so it starts from the visibility this
                // branch has just set.
                refreshPageContent(6)
            }
            // Flag 7 matches flag 6 view for view, except that tilFeeCharges, tilGst and
            // groupOfFeesData become visible.
            7 -> {
                binding.newSTPLayout.tvSwitchOutFunds.visibility = View.VISIBLE
                binding.newSTPLayout.frmSwitchOutMethod.visibility = View.VISIBLE
                binding.newSTPLayout.hsFunds.visibility = View.VISIBLE
                binding.newSTPLayout.tvGrossSwitchOutAmount.visibility = View.VISIBLE
                binding.newSTPLayout.tvGrossSwitchOutAmountVal.visibility = View.VISIBLE
                binding.newSTPLayout.tvSwitchInFunds.visibility = View.VISIBLE
                binding.newSTPLayout.frmSwitchInMethod.visibility = View.VISIBLE
                binding.newSTPLayout.hsSwitchInFunds.visibility = View.VISIBLE
                binding.newSTPLayout.tvGrossSwitchInAmount.visibility = View.VISIBLE
                binding.newSTPLayout.tvGrossSwitchInAmountVal.visibility = View.VISIBLE
                binding.newSTPLayout.buttonSubmit.visibility = View.VISIBLE
                binding.newSTPLayout.tvSwitchOutFundsNote.visibility = View.VISIBLE
                binding.newSTPLayout.tvSwitchInFundsNote.visibility = View.VISIBLE
                binding.newSTPLayout.tilFeeCharges.visibility = View.VISIBLE
                binding.newSTPLayout.tilGst.visibility = View.VISIBLE
                binding.newSTPLayout.groupOfFeesData.visibility = View.VISIBLE
                binding.newSTPLayout.swipeMessage.visibility = View.VISIBLE
                binding.newSTPLayout.swipeMessage2.visibility = View.VISIBLE

                // This follows the same order as flag 6: displayAmountError runs after the
                // visibility changes, and refreshPageContent runs last.
                displayAmountError()

                refreshPageContent(7)
            }
        }
    }

}
