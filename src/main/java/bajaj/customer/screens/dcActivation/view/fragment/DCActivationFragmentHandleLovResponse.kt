/*
 * Handles the LOV result the same way as bank details: code 200 with Success extracts lovData, and
 * anything else is reported through Utility.
 */
package bajaj.customer.screens.dcActivation.view.fragment

import bajaj.customer.screens.utils.Utility
import models.MultipleLovRes

fun DCActivationFragment.handleLovResponse(lovRes: MultipleLovRes?) {
    lovRes?.let {
        if("200".equals(lovRes!!.status_code.toString(), true)){
            if("Success".equals(lovRes.status.toString(), true)){
                extractLovFromResponse(lovRes.lovData!!)
            }else{
                Utility.validateServiceFailure(myContext, lovRes.status_code.toString(), lovRes.status_msg!!)
            }
        }else{
            Utility.validateServiceErrors(myContext, lovRes.status_code.toString(), lovRes.status_msg!!)
        }
    }
    // The flag is set even for a null or failed result, before hideProgress runs.
    isLovDone = true
    hideProgress()
}
