/*
 * Turns the stored NAV history reply into either a chart or an error message. It reads
 * fundNAVHistoryRes, which fetchNavHistory assigns just before calling this on the main thread, so
 * a reply must already be stored. A 200 status code, a Success status (each compared ignoring
 * case) and a non-empty detail list lead to plotting. Any other outcome goes to a Utility error
 * routine.
 */
package bajaj.customer.screens.fundPerformance.view.fragment

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility
import com.jetbrains.handson.mpp.mobile.models.NAVHistory

//Util functions for FundPerformanceDetailsFragment

internal fun FundPerformanceDetailsFragment.handleNavHistoryResponse() {
    // Non-200 codes go to validateServiceErrors. A 200 whose status or list check fails goes to
    // validateServiceFailure instead.
    if ("200".equals(fundNAVHistoryRes!!.status_code.toString(), true)) {
        if ("Success".equals(fundNAVHistoryRes!!.status.toString(), true)) {
            if ("Success".equals(fundNAVHistoryRes!!.status.toString(), true)) {

                Log.d("fundNAVHistoryRes:", fundNAVHistoryRes.toString())
                if (!fundNAVHistoryRes!!.nav_details_list.isNullOrEmpty()) {
                    // The reply's todaysDate is copied into dateToCompare before plotting, and a
                    // null todaysDate throws here.
                    dateToCompare = fundNAVHistoryRes!!.todaysDate!!
                    view!!.findViewById<AppCompatImageView>(R.id.filterIcon)
                        .setVisibility(View.VISIBLE)

                    loadMultiLineChart(fundNAVHistoryRes!!.nav_details_list!! as ArrayList<NAVHistory>)
                } else {
                    view!!.findViewById<AppCompatImageView>(R.id.filterIcon)
                        .setVisibility(View.INVISIBLE)
                    Utility.validateServiceFailure(
                        myContext,
                        fundNAVHistoryRes!!.status_code.toString(),
                        fundNAVHistoryRes!!.status_msg!!
                    )
                }
            } else {
                Utility.validateServiceFailure(myContext, fundNAVHistoryRes!!.status_code.toString(), fundNAVHistoryRes!!.status_msg!!)

            }
        } else {
            Utility.validateServiceFailure(myContext, fundNAVHistoryRes!!.status_code.toString(), fundNAVHistoryRes!!.status_msg!!)

        }
    } else {
        Utility.validateServiceErrors(myContext, fundNAVHistoryRes!!.status_code.toString(), fundNAVHistoryRes!!.status_msg!!)

    }
    (myContext as MainActivity).showHideProgress(false)

}
