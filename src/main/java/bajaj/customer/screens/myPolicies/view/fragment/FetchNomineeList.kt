/*
 * Fetches the nominee list for the current policy's reference with the activity's app headers,
 * stores the response on the fragment, then updates the nominee UI.
 */
package bajaj.customer.screens.myPolicies.view.fragment

import api_calls.NomineeChangeService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.appconstants.AppConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pojo.NomineesListReq

internal suspend fun MyPolicyDetailsFragment.fetchNomineeList(api: NomineeChangeService) {
    val nomineesListReq = NomineesListReq(
        currentPolicy.policy_ref.toString(),
        AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL,
        AppConstants.Constants.USER_ID
    )
    nomineeListRes = api.getNomineeDetails(nomineesListReq, (myContext as MainActivity).getAppHeaders())
    // Views are touched only on the main thread, and the response is stored first, so
    // updateNomineeListUi reads this result.
    withContext(Dispatchers.Main) {
        updateNomineeListUi()
    }

}
