/*
 * Fills a SystematicTransferPlanFragment's dropdown data from a multiple-LOV service response. On
 * a 200 code with a Success status, it first empties six display lists and six full-data lists. It
 * then walks every returned LOV group and matches its name, ignoring case, against six
 * LovConstants keys. For a match, the group's MulLovObj list becomes the fragment's matching
 * AllData field, and each item's value is appended to the matching display list. After the loop
 * the spinners are built from these lists, other outcomes go to Utility's failure or error
 * handlers, and the progress indicator is hidden after any of them.
 */
package bajaj.customer.screens.systematicTransferPlan.view.fragments

import app_constants.LovConstants
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Utility
import models.MulLovObj
import models.MultipleLovRes
import models.MultipleLovResObj

internal fun SystematicTransferPlanFragment.handleLovResponse(fragment: SystematicTransferPlanFragment, multipleLovRes: MultipleLovRes?) {

    // The code is turned into a string and compared ignoring case, so a numeric 200 and the text
    // "200" both pass.
    if ("200".equals("${multipleLovRes!!.status_code}", true)) {
        if ("Success".equals("${multipleLovRes.status}", true)) {

            // A null lovData throws here, before any list is cleared, so the earlier contents
            // stay.
            val lovData = (multipleLovRes.lovData as ArrayList<MultipleLovResObj>?)!!

            // Clearing first makes a repeated response replace the lists rather than append to
            // them.
            fragment.apply {
                transferFreList.clear()
                transferDayList.clear()
                transferWeekList.clear()
                fundTypeList.clear()
                switchInList.clear()
                switchOutList.clear()

                // Groups found below reassign their AllData field, so this clear matters for keys
                // absent from the response, which are left empty.
                fundTypeAllData.clear()
                switchInAllData.clear()
                switchOutAllData.clear()
                transferFreqAllData.clear()
                transferDayAllData.clear()
                transferWeekAllData.clear()
            }

            // Each name check is independent, and a group matching none of the six keys is
            // skipped. If one key appears twice, the later group's list replaces the AllData field
            // while its values are appended after the earlier group's values.
            for (i in lovData.indices) {
                if (lovData[i].lovName.equals(LovConstants.TRANSFER_FREQUENCY, true)) {
                    val transfreqLldData = lovData[i].lovData as ArrayList<MulLovObj>

                    // The field takes the same list the loop reads, so with one group per key,
                    // entry 2 of transferFreList is the value of entry 2 of transferFreqAllData.
                    fragment.transferFreqAllData = lovData[i].lovData as ArrayList<MulLovObj>

                    for (j in transfreqLldData.indices) {
                        // A null value throws here and stops the walk part-way.
                        fragment.transferFreList.add(transfreqLldData[j].value!!)
                    }
                }

                if (lovData[i].lovName.equals(LovConstants.TRANSFER_DAY, true)) {

                    val transferDayLldData = lovData[i].lovData as ArrayList<MulLovObj>

                    fragment.transferDayAllData = lovData[i].lovData as ArrayList<MulLovObj>

                    for (j in transferDayLldData.indices) {
                        fragment.transferDayList.add(transferDayLldData[j].value!!)
                    }
                }

                if (lovData[i].lovName.equals(LovConstants.TRANSFER_WEEK, true)) {
                    val transferWeekLldData = lovData[i].lovData as ArrayList<MulLovObj>

                    fragment.transferWeekAllData = lovData[i].lovData as ArrayList<MulLovObj>

                    for (j in transferWeekLldData.indices) {
                        fragment.transferWeekList.add(transferWeekLldData[j].value!!)
                    }
                }

                if (lovData[i].lovName.equals(LovConstants.STP_FUND_TYPE, true)) {
                    val transferWeekLldData = lovData[i].lovData as ArrayList<MulLovObj>

                    fragment.fundTypeAllData = lovData[i].lovData as ArrayList<MulLovObj>

                    for (j in transferWeekLldData.indices) {
                        fragment.fundTypeList.add(transferWeekLldData[j].value!!)
                    }
                }

                if (lovData[i].lovName.equals(LovConstants.FUND_SWITCH_IN, true)) {
                    val switchInLldData = lovData[i].lovData as ArrayList<MulLovObj>

                    fragment.switchInAllData = lovData[i].lovData as ArrayList<MulLovObj>

                    for (j in switchInLldData.indices) {
                        fragment.switchInList.add(switchInLldData[j].value!!)
                    }
                }

                if (lovData[i].lovName.equals(LovConstants.FUND_SWITCH_OUT, true)) {
                    val switchOutLldData = lovData[i].lovData as ArrayList<MulLovObj>

                    fragment.switchOutAllData = lovData[i].lovData as ArrayList<MulLovObj>

                    for (j in switchOutLldData.indices) {
                        fragment.switchOutList.add(switchOutLldData[j].value!!)
                    }
                }

            }

            // The spinners are set only after all six lists are filled; the method spinners too, as
            // fund details that came first had no lists to fill them from.
            fragment.setSpinners()
            fragment.loadOtherSpinners()



        } else {
            // A 200 code without Success goes to the failure handler, and a null status_msg
            // throws.
            Utility.validateServiceFailure(myContext, "${multipleLovRes.status_code}", multipleLovRes.status_msg!!)
        }
    } else {
        // Non-200 codes go to the error handler instead.
        Utility.validateServiceErrors(myContext, "${multipleLovRes.status_code}", multipleLovRes.status_msg!!)
    }
    (myContext as MainActivity).showHideProgress(false)

}
