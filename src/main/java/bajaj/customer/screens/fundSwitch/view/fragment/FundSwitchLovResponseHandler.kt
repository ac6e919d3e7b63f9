/*
 * Fills the fund switch fragment's fund type, switch-in and switch-out lists from a multi-list
 * response, then reloads the spinners and decides the fund type. Data is read only when the status
 * code is 200 and the status is Success, both compared ignoring case. Other codes go to the error
 * utility, and a status other than Success goes to the failure utility. The progress indicator is
 * hidden after any of these branches.
 */
package bajaj.customer.screens.fundSwitch.view.fragment

import app_constants.LovConstants
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility
import models.MulLovObj
import models.MultipleLovRes

fun FundSwitchFragment.handleLovResponse(lovRes: MultipleLovRes?) {
    if ("200".equals(lovRes!!.status_code.toString(), true)) {
        if ("Success".equals(lovRes.status.toString(), true)) {
            val lovList = lovRes.lovData!!
            fundTypeList.clear()
            switchInList.clear()
            switchOutList.clear()

            // Clearing the full-data lists matters when a name is absent from the response,
            // because that list then stays empty rather than keeping old entries.
            fundTypeAllData.clear()
            switchInAllData.clear()
            switchOutAllData.clear()

            // Each entry is checked against all three names. If a name appears twice, the later
            // entry replaces the full list, but the display list keeps values from both.
            for (i in lovList.indices) {
                val lov = lovList[i]
                if (lov.lovName.equals(LovConstants.FUND_SWITCH_FUND_TYPE, true)) {
                    fundTypeAllData = lov.lovData as ArrayList<MulLovObj>
                    for (lovItem in fundTypeAllData) {
                        fundTypeList.add(lovItem.value!!)
                    }
                }
                if (lov.lovName.equals(LovConstants.FUND_SWITCH_IN, true)) {
                    switchInAllData = lov.lovData as ArrayList<MulLovObj>
                    for (lovItem in switchInAllData) {
                        switchInList.add(lovItem.value!!)
                    }
                }
                if (lov.lovName.equals(LovConstants.FUND_SWITCH_OUT, true)) {
                    switchOutAllData = lov.lovData as ArrayList<MulLovObj>
                    for (lovItem in switchOutAllData) {
                        switchOutList.add(lovItem.value!!)
                    }
                }
            }
            loadOtherSpinners()
            // Fund details that came first could not fill the spinners: the fund type is decided now
            decideFundTypeVisibility()
        } else {
            Utility.validateServiceFailure(myContext, lovRes.status_code.toString(), lovRes.status_msg!!)
        }
    } else {
        Utility.validateServiceErrors(myContext, lovRes.status_code.toString(), lovRes.status_msg!!)
    }
    (myContext as MainActivity).showHideProgress(false)
}
