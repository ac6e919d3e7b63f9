/*
 * Fetches six option lists for the STP modify screen in one request and fills the fragment's lists
 * from the reply. The six LOV names are joined with "&" into one key string and sent with the
 * activity's headers, and the reply is handled on the main thread. On a 200 code with "Success"
 * status, each named group refills a display list of values and a full list of objects, then
 * updatePageData redraws from previousSTPRes. Other replies go to the Utility failure or error
 * handlers, and the progress indicator is hidden after every branch.
 */
package bajaj.customer.screens.systematicTransferPlan.view.fragments

import api_calls.LovService
import app_constants.LovConstants
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.MulLovObj
import models.MultipleLovResObj

/**
 * The network call runs in the caller's coroutine context; only the reply handling moves to
 * Dispatchers.Main.
 */
internal suspend fun lovListCall(
    lovService: LovService,
    fragment: ModifyStpFragment
) {

    val keyList =
        LovConstants.TRANSFER_FREQUENCY + "&" + LovConstants.TRANSFER_DAY + "&" + LovConstants.TRANSFER_WEEK +
                "&" + LovConstants.STP_FUND_TYPE + "&" + LovConstants.FUND_SWITCH_IN + "&" + LovConstants.FUND_SWITCH_OUT

    val headerList = (fragment.myContext as MainActivity).getAppHeaders()
    val response = lovService.getMutlipleLOVs(keyList, headerList)

    // The fragment's lists and page are read and changed only inside this block, on the main
    // thread.
    withContext(Dispatchers.Main) {
        // Both checks ignore case, so "success" also passes; a non-200 code takes the error path,
        // a 200 code with another status the failure path.
        if ("200".equals(response!!.status_code.toString(), true)
        ) {

            if ("Success".equals(response.status.toString(), true)) {
                val dataList: List<MultipleLovResObj> =
                    response.lovData!!

                // Clearing all twelve lists first means a reply that omits a group leaves that
                // group empty instead of keeping values from an earlier call.
                fragment.transferFreList.clear()
                fragment.transferDayList.clear()
                fragment.transferWeekList.clear()
                fragment.fundTypeList.clear()
                fragment.switchInList.clear()
                fragment.switchOutList.clear()
                fragment.fundTypeAllData.clear()
                fragment.switchInAllData.clear()
                fragment.switchOutAllData.clear()
                fragment.transferFreqAllData.clear()
                fragment.transferDayAllData.clear()
                fragment.transferWeekAllData.clear()

                // Each entry is tested against all six names with separate ifs; if two entries
                // share a name, the AllData list holds the later entry's objects while the display
                // list gathers values from both.
                for (all in dataList) {

                    if (all.lovName.equals(LovConstants.TRANSFER_FREQUENCY, true)) {
                        val dataList = all.lovData as ArrayList<MulLovObj>
                        // The AllData list is the same list that is iterated, so for one matching
                        // entry position i in transferFreList is the value of
                        // transferFreqAllData[i]; three objects give three strings in the same
                        // order.
                        fragment.transferFreqAllData = all.lovData as ArrayList<MulLovObj>

                        for (data in dataList) {
                            // Every object's value must be non-null, as !! throws otherwise.
                            fragment.transferFreList.add(data.value!!)
                        }
                    }

                    if (all.lovName.equals(LovConstants.TRANSFER_DAY, true)) {
                        val dataList = all.lovData as ArrayList<MulLovObj>
                        fragment.transferDayAllData = all.lovData as ArrayList<MulLovObj>
                        for (data in dataList) {
                            fragment.transferDayList.add(data.value!!)
                        }
                    }

                    if (all.lovName.equals(LovConstants.TRANSFER_WEEK, true)) {
                        val dataList = all.lovData as ArrayList<MulLovObj>
                        fragment.transferWeekAllData = all.lovData as ArrayList<MulLovObj>
                        for (data in dataList) {
                            fragment.transferWeekList.add(data.value!!)
                        }
                    }

                    if (all.lovName.equals(LovConstants.STP_FUND_TYPE, true)) {
                        val dataList = all.lovData as ArrayList<MulLovObj>
                        fragment.fundTypeAllData = all.lovData as ArrayList<MulLovObj>
                        for (data in dataList) {
                            fragment.fundTypeList.add(data.value!!)
                        }
                    }

                    if (all.lovName.equals(LovConstants.FUND_SWITCH_IN, true)) {
                        val dataList = all.lovData as ArrayList<MulLovObj>
                        fragment.switchInAllData = all.lovData as ArrayList<MulLovObj>
                        for (data in dataList) {
                            fragment.switchInList.add(data.value!!)
                        }
                    }

                    if (all.lovName.equals(LovConstants.FUND_SWITCH_OUT, true)) {
                        val dataList = all.lovData as ArrayList<MulLovObj>
                        fragment.switchOutAllData = all.lovData as ArrayList<MulLovObj>
                        for (data in dataList) {
                            fragment.switchOutList.add(data.value!!)
                        }
                    }
                }

                // Runs only after all six groups are filled, using the earlier STP response kept
                // on the fragment.
                fragment.updatePageData(fragment.previousSTPRes)
            } else {
                Utility.validateServiceFailure(
                    fragment.myContext,
                    response.status_code.toString(),
                    response.status_msg!!
                )
            }
        } else {
            Utility.validateServiceErrors(
                fragment.myContext,
                response.status_code.toString(),
                response.status_msg!!
            )
        }
        (fragment.myContext as MainActivity).showHideProgress(false)
    }

}
