/*
 * Sends a contact-details update through ContactDetailsService with the hosting MainActivity's
 * headers, then posts the outcome to the given LiveData: the response as a success Resource, or
 * the exception message as an error.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.ContactDetailsService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import models.CommonGenericRes

import pojo.EditProfileReq

suspend fun updateContactDetailsRequest(
    result: MutableLiveData<Resource<CommonGenericRes>>,
    req: EditProfileReq,
    myContext: Context?
) {
    try {
        val service = ContactDetailsService()
        // A null context, or one that is not MainActivity, makes this cast throw, so the caller
        // gets an error Resource.
        val headers = (myContext as MainActivity).getAppHeaders()
        val updateContCall: CommonGenericRes? = service.callUpdateContDetailsSR(req,headers)
        result.postValue(Resource.success(updateContCall))
    } catch (exc: Exception) {
        result.postValue(Resource.error(exc.message ?: "", null))
    }
}
