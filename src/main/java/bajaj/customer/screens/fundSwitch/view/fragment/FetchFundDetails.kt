/*
 * Requests fund details for the switch screen, keeps the reply in fundDetailRes, then branches on
 * it on the main thread. Code 200 with status "Success" saves a JSON copy, optionally fills the
 * switch-out and switch-in spinners, and decides fund type visibility. Code 200 with another
 * status shows a failure dialog that returns home. Any other code goes to validateServiceErrors,
 * and each branch hides the progress indicator.
 */
package bajaj.customer.screens.fundSwitch.view.fragment

import api_calls.FundDetailsService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pojo.FundDetailsReq

    suspend fun FundSwitchFragment.fetchFundDetails(
        fundDetailsService: FundDetailsService, fundDetailsReq: FundDetailsReq, loadSpinners: Boolean?
    ) {
        val mainActivity = myContext as MainActivity
        val headersList = mainActivity.getAppHeaders()
        // The reply is not asserted non-null here; a null reply throws at the first !! inside the
        // main-thread block instead.
        fundDetailRes = fundDetailsService.callFundDetails(fundDetailsReq, headersList)

        withContext(Dispatchers.Main) {
            val statusCode = fundDetailRes!!.status_code
            if ("200".equals(statusCode, true)) {
                if ("Success".equals(fundDetailRes!!.status, true)) {
                    (myContext as MainActivity).showHideProgress(false)
                    if (fundDetailRes != null) {
                        // fundDetailBackupStr keeps a JSON snapshot of the reply as received,
                        // taken before the spinners are loaded from it.
                        fundDetailBackupStr = gson.toJson(fundDetailRes)
                        // loadSpinners must not be null or this throws; false skips both spinners
                        // but still runs the visibility step below.
                        if (loadSpinners!!) {
                            loadSwitchOutSpinners()
                            loadSwitchInSpinners()
                        }
                    }
                    decideFundTypeVisibility()
                } else {
                    val utility = DialogUtility()
                    val title = getString(R.string.alert)
                    // Both a missing and a blank status message end up with the generic text
                    // below.
                    var message = fundDetailRes!!.status_msg ?: ""
                    // Fall back to a generic message when the service sends none
                    if (message.isBlank()) {
                        message = "Unable to process your request, please retry after sometime."
                    }

                    val ok = resources.getString(R.string.ok)
                    utility.showFailureAlertDialog(
                        myContext, title, message, ok,
                        object : OnDialogOptionSelected {
                            // Both dialog choices run the same navigation, so a failed status
                            // always leaves this screen.
                            override fun onYes() {
                                NavUtil.navToHomeRefresh(myContext)
                            }

                            override fun onNo() {
                                NavUtil.navToHomeRefresh(myContext)
                            }
                        })
                    (myContext as MainActivity).showHideProgress(false)
                }
            } else {
                Utility.validateServiceErrors(
                    myContext, fundDetailRes!!.status_code.toString(), fundDetailRes!!.status_msg!!
                )
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }
