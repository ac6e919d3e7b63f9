package bajaj.customer.screens.fundSwitch.view.fragment

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.Status
import models.CommonGenericRes
import models.PolicyDetails

/**
 * Acts as the back-press data-loss handler and click listener while a policy's funds are switched.
 */
class FundSwitchFragment
    : Fragment(), View.OnClickListener, BackDataLossHandler {

    // The result handler casts this to MainActivity, so it must be that activity.
    lateinit var myContext: Context

    // Must be set before a SUCCESS result arrives, or reading it here throws.
    private lateinit var selectedPolicy: PolicyDetails
    private lateinit var commonGenericRes: CommonGenericRes


    companion object {

        // Handles the result of the pre-validation request, choosing between the fund details
        // flow and the failure dialogs.
        private fun handlePreValidationResult(selectedFrag: FundSwitchFragment, response: Resource<CommonGenericRes>) {
            // Any other status leaves the spinner as it is.
            when (response.status) {
                Status.SUCCESS -> {
                    // Throws if a SUCCESS resource carries no data. The stored response is read
                    // again later inside the dialog callbacks.
                    selectedFrag.commonGenericRes = response.data!!
                    // The code is compared as text, ignoring case, so any value other than "200"
                    // goes to the failure dialog.
                    if ("200".equals(selectedFrag.commonGenericRes.status_code.toString(), true)) {
                        selectedFrag.commonGenericRes.let { it ->
                            if ("Success".equals(it.status.toString(), true)) {

                                // Wheel of life policies only get an alert, all others load their fund details
                                if (selectedFrag.selectedPolicy.wheel_of_life.equals(selectedFrag.getString(R.string.wheel_of_life), true)
                                        || selectedFrag.selectedPolicy.wheel_of_life.equals("WL", true)
                                        || selectedFrag.selectedPolicy.wheel_of_life.equals("WOL", true)
                                        || selectedFrag.selectedPolicy.wheel_of_life.equals("MaturityBasedStrategy", true)) {
                                    selectedFrag.displayConfig(1)
                                    DialogUtility().showFailureAlertDialog(
                                            selectedFrag.myContext,
                                            selectedFrag.getString(R.string.alert),
                                            selectedFrag.getString(R.string.wheel_of_life_policy_alert_msg),
                                            selectedFrag.resources.getString(R.string.ok),
                                            object : OnDialogOptionSelected {
                                                override fun onYes() {

                                                }

                                                override fun onNo() {

                                                }
                                            })
                                } else {
                                    // Only policies outside the listed strategy names go on to
                                    // load fund details.
                                    selectedFrag.callFundDetailsService(true)
                                }

                            } else {
                                // The server message is shown when it is present and non-blank,
                                // otherwise a fixed retry message.
                                DialogUtility().showFailureAlertDialog(selectedFrag.myContext,
                                        selectedFrag.myContext.getString(R.string.alert),
                                        if (!selectedFrag.commonGenericRes.status_msg.isNullOrBlank())
                                            selectedFrag.commonGenericRes.status_msg!!
                                        else
                                            "Unable to process your request, please retry after sometime.",
                                        selectedFrag.myContext.getString(R.string.ok),
                                        object : OnDialogOptionSelected {
                                            override fun onYes() {
                                                when {
                                                    // Only an exact, case-sensitive "Invalid
                                                    // Authentication" leads to logout here. A null
                                                    // message compares false, so the dialog simply
                                                    // closes.
                                                    selectedFrag.commonGenericRes.status_msg.equals(
                                                            "Invalid Authentication", false) -> {

                                                        // A second dialog is shown, and logout happens only
                                                        // after the user confirms it.
                                                        if (selectedFrag.requireActivity() is MainActivity) {

                                                            DialogUtility().showSuccessAlertDialog(selectedFrag.myContext,
                                                                    selectedFrag.myContext.getString(R.string.alert),
                                                                    if (!selectedFrag.commonGenericRes.status_msg.isNullOrBlank())
                                                                        selectedFrag.commonGenericRes.status_msg!!
                                                                    else
                                                                        "Unable to process your request, please retry after sometime.",
                                                                    selectedFrag.myContext.getString(R.string.ok),
                                                                    object : OnDialogOptionSelected {
                                                                        override fun onYes() {
                                                                            (selectedFrag.requireActivity() as MainActivity).doLogout()
                                                                        }

                                                                        override fun onNo() {

                                                                        }

                                                                    })
                                                        }
                                                    }
                                                }

                                            }

                                            override fun onNo() {

                                            }
                                        })
                            }
                        }

                    } else {
                        DialogUtility().showFailureAlertDialog(selectedFrag.myContext,
                                selectedFrag.myContext.getString(R.string.alert),
                                if (!selectedFrag.commonGenericRes.status_msg.isNullOrBlank())
                                    selectedFrag.commonGenericRes.status_msg!!
                                else
                                    "Unable to process your request, please retry after sometime.",
                                selectedFrag.myContext.getString(R.string.ok),
                                object : OnDialogOptionSelected {
                                    override fun onYes() {
                                        when {
                                            // This check ignores case, unlike the one in the
                                            // success-status branch. It also casts the activity
                                            // without the type check used there.
                                            selectedFrag.commonGenericRes.status_msg.equals("Invalid Authentication", true) -> {
                                                (selectedFrag.activity as MainActivity).doLogout()
                                            }
                                        }


                                    }

                                    override fun onNo() {

                                    }

                                })
                    }
                    (selectedFrag.myContext as MainActivity).showHideProgress(false)

                }
                // An error only hides the spinner and shows no message.
                Status.ERROR -> (selectedFrag.myContext as MainActivity).showHideProgress(false)
                Status.LOADING -> (selectedFrag.myContext as MainActivity).showHideProgress(true)
                else -> {}
            }
        }
    }

}
