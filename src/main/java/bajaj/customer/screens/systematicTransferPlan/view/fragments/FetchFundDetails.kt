/*
 * Fetches fund details for the selected policy and updates the fragment's UI on the main thread. A
 * successful response with funds is saved as JSON, then it fills the switch-out table when a
 * policy reference exists, and then the spinners and fund-type visibility are set. Failures and
 * errors instead hide the card group, show the stop and modify STP buttons and report the problem.
 * The progress indicator is hidden at the end.
 */
package bajaj.customer.screens.systematicTransferPlan.view.fragments

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import api_calls.FundDetailsService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pojo.FundDetailsReq

internal suspend fun SystematicTransferPlanFragment.fetchFundDetails(
    service: FundDetailsService,
    req: FundDetailsReq
) {
    fundDetailRes = service.callFundDetails(req, (myContext as MainActivity).getAppHeaders())
    withContext(Dispatchers.Main) {
        // The response is not null-checked when stored, so a null result throws at this first !!
        // access.
        if ("200".equals("${fundDetailRes!!.status_code}", true)) {
            if ("Success".equals("${fundDetailRes!!.status}", true)) {
                if (!fundDetailRes!!.fund_details.isNullOrEmpty()) {
                    // The whole response is kept as a JSON string in fundDetailBackupStr before
                    // any table or spinner is loaded.
                    fundDetailBackupStr = gson.toJson(fundDetailRes)
                    if (!selectedPolicy.policy_ref.isNullOrBlank() &&
                        !fundDetailRes!!.fund_details.isNullOrEmpty()
                    ) {
                        // If getBackupObj returns null, the switch-out table is skipped, but the
                        // spinners are still loaded.
                        getBackupObj()?.let { loadSwitchOutTable(it) }
                    }

                    loadOtherSpinners()
                    decideFundTypeVisibility()
                } else {
                    // An empty or missing fund list only switches the display with
                    // displayConfig(1). No error message is shown.
                    displayConfig(1)
                }
            } else {
                // A non-Success status falls back to the stop and modify buttons and reports the
                // failure through validateServiceFailure.
                binding.cardGroup.visibility = View.GONE
                displayConfig(1)
                // view!! throws if the fragment's view has already been destroyed when this runs.
                view!!.findViewById<AppCompatButton>(R.id.btnStopSTP).visibility =
                    View.VISIBLE
                view!!.findViewById<AppCompatButton>(R.id.btnModifySTP).visibility =
                    View.VISIBLE
                Utility.validateServiceFailure(myContext, "${fundDetailRes!!.status_code}",
                    fundDetailRes!!.status_msg!!)
            }
        } else {
            binding.cardGroup.visibility = View.GONE
            displayConfig(1)
            view!!.findViewById<AppCompatButton>(R.id.btnStopSTP).visibility =
                View.VISIBLE
            view!!.findViewById<AppCompatButton>(R.id.btnModifySTP).visibility =
                View.VISIBLE
            Utility.validateServiceErrors(myContext, "${fundDetailRes!!.status_code}",
                fundDetailRes!!.status_msg!!)
        }
        (myContext as MainActivity).showHideProgress(false)
    }
}
