package bajaj.customer.screens.nriResidentStatusChange.view.fragment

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
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import models.CommonGenericRes

class ResidentChangeStatusFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler {
    private lateinit var commonGenericRes: CommonGenericRes
    /**
     * Every status branch casts this to MainActivity, so any other host context throws
     * ClassCastException.
     */
    lateinit var myContext: Context

    // Handles the pre-validation result: continues on success, otherwise shows a failure dialog.
    private fun onPreValidationResponse(response: Resource<CommonGenericRes>) {
        when (response.status) {
            Status.SUCCESS -> {
                // A SUCCESS resource with null data throws here rather than showing a dialog.
                commonGenericRes = response.data!!
                // Both fields go through toString() before the case-insensitive match, so a
                // numeric or string code of 200 passes, while a null code becomes "null" and takes
                // the failure branch.
                if ("200".equals(commonGenericRes.status_code.toString(),ignoreCase = true)) {
                    // A 200 code alone is not enough; the status must also read "Success", in any
                    // letter case.
                    if("Success".equals(commonGenericRes.status.toString(),ignoreCase = true)){
                    (myContext as MainActivity).showHideProgress(false)
                    initAction()
                }else{
                        DialogUtility().showFailureAlertDialog(myContext,
                            myContext.getString(R.string.alert),
                            commonGenericRes.status_msg.let { if (!it.isNullOrBlank()) it else "Unable to process your request, please retry after sometime." },
                            myContext.getString(R.string.ok),
                            object : OnDialogOptionSelected {
                                // Dismissing the failure dialog always sends the user back to home
                                // instead of continuing the flow.
                                override fun onOkClick() {
                                    (myContext as MainActivity).initBackNavigation(R.id.nav_home)
                                }
                            }
                        )
                        (myContext as MainActivity).showHideProgress(false)
                    }
                } else {
                    // A blank or null status_msg falls back to the generic retry message.
                    DialogUtility().showFailureAlertDialog(myContext,
                        myContext.getString(R.string.alert),
                        commonGenericRes.status_msg.let { if (!it.isNullOrBlank()) it else "Unable to process your request, please retry after sometime." },
                        myContext.getString(R.string.ok),
                        object : OnDialogOptionSelected {
                            override fun onOkClick() {
                                (myContext as MainActivity).initBackNavigation(R.id.nav_home)
                            }
                        }
                    )
                    (myContext as MainActivity).showHideProgress(false)
                }
            }

            Status.LOADING -> {
                (myContext as MainActivity).showHideProgress(true)
            }

            // ERROR only clears the progress indicator and shows no dialog.
            Status.ERROR -> {
                (myContext as MainActivity).showHideProgress(false)
            }
            else -> {
            }
        }
    }

}
