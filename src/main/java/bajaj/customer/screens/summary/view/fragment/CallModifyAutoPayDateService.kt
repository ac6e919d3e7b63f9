/*
 * Sends a preferred auto-pay date change through the mandate service, with headers from the
 * fragment's MainActivity, and passes the raw response back to the fragment.
 */
package bajaj.customer.screens.summary.view.fragment

import api_calls.MandateRegistrationService
import bajaj.customer.screens.MainActivity
import com.jetbrains.handson.mpp.mobile.models.ModifyPrefDateReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.CommonGenericRes

 suspend fun callModifyAutoPayDateService(service: MandateRegistrationService, reqObj: ModifyPrefDateReq, myFragment : SummaryFragment) {
    //Make API Call and get Response
    var res: CommonGenericRes =
        service.modifyPrefDateService(reqObj, (myFragment?.myContext as MainActivity).getAppHeaders())
    // The result handler works on the fragment's UI, so it runs on the main dispatcher.
    withContext(Dispatchers.Main) {
        myFragment.modifyAutoPayDateResult(res)
    }
}
