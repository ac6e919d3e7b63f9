/*
 * Posts the reply from LoginService.sendOTP into the given LiveData, using headers from
 * MainActivity, so observers see success or error instead of exceptions.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import api_calls.LoginService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.utils.Resource

import models.SendOTPResNew

import pojo.SendOTPReqNew

suspend fun LAViewModel.sendOtpResult(
    result: MutableLiveData<Resource<SendOTPResNew>>,
    req: SendOTPReqNew,
    context : Context?
) {

   try {
       val loginService = LoginService()
       val headers = (context as MainActivity).getAppHeaders()
       val res = loginService.sendOTP(req, headers)
       result.postValue(Resource.success(res))
   } catch (e: Exception) {
       // Failures post an error that carries no data, and a null message becomes an empty string.
       result.postValue(Resource.error(e.message ?: "", null))
   }
}
