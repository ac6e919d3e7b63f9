/*
 * Retrieves policy loan eligibility details with headers from the hosting activity and hands the
 * result to observers of the supplied LiveData as a success or error Resource.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.PolicyLoanService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import com.jetbrains.handson.mpp.mobile.models.LoanDetailsReq
import com.jetbrains.handson.mpp.mobile.models.LoanEligibilityDetailsRes

suspend fun getLoanEligibilityDetails(
    updateLoanEligibilityDetails: MutableLiveData<Resource<LoanEligibilityDetailsRes>>,
    data: LoanDetailsReq,
    context: Context?
) {
    try {
        val service = PolicyLoanService()
        val headersList = (context as MainActivity).getAppHeaders()
        updateLoanEligibilityDetails.postValue(
            Resource.success(service.getLoanEligibilityDetails(data, headersList))
        )
    } catch (e: Exception) {
        // A null exception message becomes an empty string, and the null data leaves observers
        // with no eligibility details.
        updateLoanEligibilityDetails.postValue(Resource.error(e.message ?: "", null))
    }
}
