package bajaj.customer.screens.summary.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import api_calls.UpdateKYCService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.Utility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.LovResObj
import pojo.ResidentStatusReq
import pojo.UpdateKYCReq

/**
 * kycReqObj, residentReqObj and myContext are lateinit and must be set before these methods run.
 */
class SummaryFragment : Fragment(), OTPHandler, View.OnClickListener, CallBackHandler {
    lateinit var myContext: Context
    lateinit var residentReqObj: ResidentStatusReq

    lateinit var kycReqObj: UpdateKYCReq

    private val oldList: Any? = ArrayList<LovResObj>()

    // Replaces the country names in the resident status request with their LOV keys
    // and sets the new resident status from the current one.
    private fun getCountryCodes() {
        try {
            // After this cast succeeds, oldList is smart-cast to ArrayList<LovResObj> for every
            // later filter. If the cast fails, no field is touched. The catch below skips the
            // status update too.
            val countryFilteredList = (oldList as ArrayList<LovResObj>).filter {
                // The match ignores case and the first entry wins on duplicates. With no match,
                // the field keeps its value. A null field matches only an entry whose lovValue is
                // null.
                it.lovValue.equals(residentReqObj.currentNationality, true)
            }.toMutableList()
            if (countryFilteredList.isNotEmpty()) {
                residentReqObj.currentNationality = countryFilteredList[0].lovKey
                // This clears only the filtered copy made by toMutableList, not oldList.
                countryFilteredList.clear()
            }

            val currentResidentCountryList = oldList.filter {
                it.lovValue.equals(residentReqObj.currentCountry, true)
            }.toMutableList()
            if (currentResidentCountryList.isNotEmpty()) {
                residentReqObj.currentCountry = currentResidentCountryList[0].lovKey
                currentResidentCountryList.clear()
            }

            val newCountryFilteredList = oldList.filter {
                it.lovValue.equals(residentReqObj.newCountry, true)
            }.toMutableList()
            if (newCountryFilteredList.isNotEmpty()) {
                residentReqObj.newCountry = newCountryFilteredList[0].lovKey
                newCountryFilteredList.clear()
            }

            val permtResidentFilteredList = oldList.filter {
                it.lovValue.equals(residentReqObj.countryOfPermanentResident, true)
            }.toMutableList()
            if (permtResidentFilteredList.isNotEmpty()) {
                residentReqObj.countryOfPermanentResident = permtResidentFilteredList[0].lovKey
                permtResidentFilteredList.clear()
            }

            val birthCountryFilteredList = oldList.filter {
                it.lovValue.equals(residentReqObj.country_of_birth, true)
            }.toMutableList()
            if (birthCountryFilteredList.isNotEmpty()) {
                residentReqObj.country_of_birth = birthCountryFilteredList[0].lovKey
                birthCountryFilteredList.clear()
            }

            val citizenshipCountryFilteredList = oldList.filter {
                it.lovValue.equals(residentReqObj.citizenship, true)
            }.toMutableList()
            if (citizenshipCountryFilteredList.isNotEmpty()) {
                residentReqObj.citizenship = citizenshipCountryFilteredList[0].lovKey
                citizenshipCountryFilteredList.clear()
            }

            val taxAssessmentCountryFilteredList = oldList.filter {
                it.lovValue.equals(residentReqObj.tax_assesee_in_resident_country, true)
            }.toMutableList()
            if (taxAssessmentCountryFilteredList.isNotEmpty()) {
                residentReqObj.tax_assesee_in_resident_country =
                    taxAssessmentCountryFilteredList[0].lovKey
                taxAssessmentCountryFilteredList.clear()
            }

            val issueCountryFilteredList = oldList.filter {
                it.lovValue.equals(residentReqObj.country_of_issue, true)
            }.toMutableList()
            if (issueCountryFilteredList.isNotEmpty()) {
                residentReqObj.country_of_issue = issueCountryFilteredList[0].lovKey
                issueCountryFilteredList.clear()
            }

            val issueRegulatorFilteredList = oldList.filter {
                it.lovValue.equals(residentReqObj.issued_by, true)
            }.toMutableList()
            if (issueRegulatorFilteredList.isNotEmpty()) {
                residentReqObj.issued_by = issueRegulatorFilteredList[0].lovKey
                issueRegulatorFilteredList.clear()
            }

            val placeOfIssueFilteredList = oldList.filter {
                it.lovValue.equals(residentReqObj.place_of_issue, true)
            }.toMutableList()
            if (placeOfIssueFilteredList.isNotEmpty()) {
                residentReqObj.place_of_issue = placeOfIssueFilteredList[0].lovKey
                placeOfIssueFilteredList.clear()
            }

            val filteredCountryOfResidenceList = oldList.filter {
                it.lovValue.equals(residentReqObj.country, true)
            }.toMutableList()
            if (filteredCountryOfResidenceList.isNotEmpty()) {
                residentReqObj.country = filteredCountryOfResidenceList[0].lovKey
                filteredCountryOfResidenceList.clear()
            }

            val filteredCountryOfResidenceList1 = oldList.filter {
                it.lovValue.equals(residentReqObj.country_of_Residence, true)
            }.toMutableList()
            if (filteredCountryOfResidenceList1.isNotEmpty()) {
                residentReqObj.country_of_Residence = filteredCountryOfResidenceList1[0].lovKey
                filteredCountryOfResidenceList1.clear()
            }

            val filteredCountryOfResidenceList2 = oldList.filter {
                it.lovValue.equals(residentReqObj.country_of_residence_for_tax_purpose, true)
            }.toMutableList()
            if (filteredCountryOfResidenceList2.isNotEmpty()) {
                residentReqObj.country_of_residence_for_tax_purpose = filteredCountryOfResidenceList2[0].lovKey
                filteredCountryOfResidenceList2.clear()
            }

            // This runs only after every country lookup. An exception before this point leaves the
            // new status, resident_status and nri_flag unset. Any current status other than
            // resident_indian, including null, takes the resident/no branch.
            if (residentReqObj.currentResidentStatus.equals(
                    getString(R.string.resident_indian), ignoreCase = true
                )
            ) {
                // A resident Indian is switched to NRI, so newResidentStatus and resident_status
                // must stay equal and nri_flag must agree with them.
                residentReqObj.newResidentStatus = getString(R.string.nri)
                residentReqObj.resident_status = getString(R.string.nri)
                residentReqObj.nri_flag = getString(R.string.yes)
            } else {
                residentReqObj.newResidentStatus = getString(R.string.resident)
                residentReqObj.resident_status = getString(R.string.resident)
                residentReqObj.nri_flag = getString(R.string.no)
            }
        } catch (e: Exception) {
            // This also catches lateinit access before residentReqObj is set and getString while
            // detached. Only a fixed message is logged, and residentReqObj may be partly
            // rewritten.
            Log.d("Summary", "Summary Exception")
        }
    }

    // Service calls
    private fun callPANAdharKYCSRService() {
        (myContext as MainActivity).showHideProgress(true)
        val serviceObj = UpdateKYCService()
        // This must run before the launch so the request sends the reference number as aadhaar_no.
        // A null or blank reference keeps the existing aadhaar_no.
        if (!kycReqObj.refNumForUIAadhar.isNullOrBlank()) {
            kycReqObj.aadhaar_no = kycReqObj.refNumForUIAadhar
        }
        // The progress indicator is hidden here only on failure. The fragment is passed to
        // sendKycRequest as the result handler.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    // The request runs on the IO dispatcher. The launch itself starts on Main, so
                    // the catch block can touch the activity.
                    serviceObj.sendKycRequest(kycReqObj, this@SummaryFragment)
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
                // Any exception is shown as a fixed "500" error with a retry message.
                Utility.validateServiceErrors(
                    myContext, "500", "Unable to process your request, please retry after sometime.", false
                )
            }
        }
    }

}
