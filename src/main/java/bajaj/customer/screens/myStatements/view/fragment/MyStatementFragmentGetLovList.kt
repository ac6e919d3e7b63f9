/*
 * Loads the service request form list of values using the activity headers, then on the main
 * thread fills formsList with each form key. It also stores the matching entries in allFormData
 * before setServiceRequestFromSpinner runs. Non-success responses go to the Utility failure or
 * error handlers, and the progress indicator is hidden at the end.
 */
package bajaj.customer.screens.myStatements.view.fragment

import api_calls.LovService
import app_constants.LovConstants
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.MulLovObj

internal suspend fun MyStatementFragment.getLovList(service: LovService) {
    val headers = (myContext as MainActivity).getAppHeaders()
    val res = service.getMutlipleLOVs(LovConstants.SERVICE_REQUEST_FORM, headers)

    withContext(Dispatchers.Main) {
        if ("200".equals(res!!.status_code.toString(), true)) {

            if ("Success".equals(res.status.toString(), true)) {

                val lovDataList = res.lovData!!
                // The list is cleared first so that repeated calls do not append duplicate keys to
                // the spinner list.
                formsList.clear()
                for (lovData in lovDataList) {
                    if (lovData.lovName.equals(LovConstants.SERVICE_REQUEST_FORM, true)) {
                        // If several entries match, allFormData ends up holding only the last one,
                        // while formsList collects keys from all of them.
                        allFormData = lovData.lovData as ArrayList<MulLovObj>
                        for (form in allFormData) {
                            formsList.add(form.key!!)
                        }
                    }
                }

                setServiceRequestFromSpinner()
            } else {
                Utility.validateServiceFailure(
                    myContext,
                    res.status_code.toString(),
                    res.status_msg!!
                )
            }
        } else {
            Utility.validateServiceErrors(
                myContext,
                res.status_code.toString(),
                res.status_msg!!
            )
        }

        (myContext as MainActivity).showHideProgress(false)
    }

}
