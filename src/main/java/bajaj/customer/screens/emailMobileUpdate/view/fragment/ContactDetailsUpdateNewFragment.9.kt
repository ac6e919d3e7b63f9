package bajaj.customer.screens.emailMobileUpdate.view.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app_constants.LovConstants
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ContactDetailsUpdateNewFragmentBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.Utility
import com.google.android.material.button.MaterialButtonToggleGroup
import models.MulLovObj
import models.MultipleLovRes

class ContactDetailsUpdateNewFragment : Fragment(),  OTPHandler, View.OnClickListener, MaterialButtonToggleGroup.OnButtonCheckedListener, BackDataLossHandler {

    companion object {
        fun newInstance(): ContactDetailsUpdateNewFragment {
            return ContactDetailsUpdateNewFragment()
        }
    }

    private lateinit var binding: ContactDetailsUpdateNewFragmentBinding

    private lateinit var myContext: Context
    private var isLovLoaded = false

    private var isdCodeList = ArrayList<String>()

    private var isdListOld = ArrayList<MulLovObj>()

    /**
     * Showing the mobile group always hides the telephone group. The mutual calls stop after one
     * level because the hide branch never calls back.
     */
    private fun displayHideSecondaryMobileUI(displaySecondaryMobile: Boolean){
            if (displaySecondaryMobile){
                //set focus
                setMobileFocus()
                binding.includeSecondaryMobile.root.visibility = View.VISIBLE
                binding.viewMobileDivider.visibility = View.VISIBLE
                binding.includeSecondaryOfficeMobile.root.visibility = View.VISIBLE

                //hide Telephone
                displayHideSecondaryTelephoneUI(false)

            }else{
                binding.includeSecondaryMobile.root.visibility = View.GONE
                binding.viewMobileDivider.visibility = View.GONE
                binding.includeSecondaryOfficeMobile.root.visibility = View.GONE
            }
    }

    /**
     * Mirrors the mobile version: showing the telephone group hides the mobile group and gives the
     * telephone toggle the highlight.
     */
    private fun displayHideSecondaryTelephoneUI(displaySecondaryTelephone: Boolean){
        if (displaySecondaryTelephone){
            //set focus
            setTelephoneFocus()
            binding.includeSecondaryTelephone.root.visibility = View.VISIBLE
            binding.viewTelePhoneDivider.visibility = View.VISIBLE
            binding.includeSecondaryOfficeTelephone.root.visibility = View.VISIBLE

            //hide Mobile
            displayHideSecondaryMobileUI(false)

        }else{
            binding.includeSecondaryTelephone.root.visibility = View.GONE
            binding.viewTelePhoneDivider.visibility = View.GONE
            binding.includeSecondaryOfficeTelephone.root.visibility = View.GONE
        }
    }

    /**
     * Preselects the ISD code only when it is present in isdCodeList. Otherwise the field keeps
     * its current text.
     */
    private fun secondaryMobile(phone: String){
        var index = isdCodeList.indexOf(phone)
        if (index>-1){
            // Passing false to setText skips filtering, so the dropdown does not pop open on a
            // programmatic change.
            binding.includeSecondaryMobile.etIsdPrimary.setText(phone,false)
        }

        binding.includeSecondaryMobile.etIsdPrimary.setOnItemClickListener { parent, view, position, id ->
            run {

            }
        }

    }

    private fun secondaryOfficeMobile(phone: String){
        var index = isdCodeList.indexOf(phone)
        if (index>-1){
            binding.includeSecondaryOfficeMobile.etIsdPrimary.setText(phone,false)
        }

        binding.includeSecondaryOfficeMobile.etIsdPrimary.setOnItemClickListener { parent, view, position, id ->
            run {

            }
        }

    }
    private fun secondaryTelephone(phone: String){
        var index = isdCodeList.indexOf(phone)
        if (index>-1){
            binding.includeSecondaryTelephone.etIsdPrimary.setText(phone,false)
        }

        binding.includeSecondaryTelephone.etIsdPrimary.setOnItemClickListener { parent, view, position, id ->
            run {

            }
        }

    }

    private fun secondaryOfficeTelephone(phone: String){
        var index = isdCodeList.indexOf(phone)
        if (index>-1){
            binding.includeSecondaryOfficeTelephone.etIsdPrimary.setText(phone,false)
        }

        binding.includeSecondaryOfficeTelephone.etIsdPrimary.setOnItemClickListener { parent, view, position, id ->
            run {

            }
        }

    }

    /**
     * The focused toggle is white text on orange and the other is reset to black on white. This
     * needs myContext to be initialised first, since it is lateinit.
     */
    private fun setMobileFocus(){
        binding.btnToggleMobileNumber.setTextColor(ContextCompat.getColor(myContext,R.color.white))
        binding.btnToggleMobileNumber.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(myContext,R.color.orange))

        binding.btnToggleTelephoneNumber.setTextColor(ContextCompat.getColor(myContext,R.color.black))
        binding.btnToggleTelephoneNumber.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(myContext,R.color.white))
    }

    private fun setTelephoneFocus(){
        binding.btnToggleMobileNumber.setTextColor(ContextCompat.getColor(myContext,R.color.black))
        binding.btnToggleMobileNumber.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(myContext,R.color.white))

        binding.btnToggleTelephoneNumber.setTextColor(ContextCompat.getColor(myContext,R.color.white))
        binding.btnToggleTelephoneNumber.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(myContext,R.color.orange))

    }

    // Loads the ISD list of values and collects the ISD codes
    private fun getLovList() {
        // With no network it shows a toast and returns before the progress indicator appears, so
        // there is nothing to hide.
        if (!Utility.isInternetAvailable(myContext)) {
            val msg = getString(R.string.label_network_error)
            Utility.toast(myContext, msg)
            return
        }
        (myContext as MainActivity?)!!.showHideProgress(true)
        // Both list names are sent in one request, joined with "&".
        val allLovString = LovConstants.ISD + "&" + LovConstants.ISD_CODE
        // The activity is the lifecycle owner, so results keep arriving for as long as the
        // activity is alive.
        getLaViewModel().getMultipleLov(allLovString, myContext).observe(myContext as MainActivity) { response: Resource<*> ->
            when (response.status) {
                Status.SUCCESS -> {
                    val multipleLovRes = response.data as MultipleLovRes?
                    if ("200".equals(java.lang.String.valueOf(multipleLovRes!!.status_code), ignoreCase = true)) {
                        if ("Success".equals(java.lang.String.valueOf(multipleLovRes.status), ignoreCase = true)) {
                            val lovData = multipleLovRes.lovData!!
                            isdListOld.clear()

                            for (data in lovData){
                                // Only the entry whose lovName matches ISD_CODE, ignoring case,
                                // feeds isdCodeList.
                                if (data.lovName.equals(LovConstants.ISD_CODE,true)){
                                    for (isd in isdListOld){
                                        isdCodeList.add(isd.value!!)
                                    }
                                    Log.d("TAG", "getLovList: ${isdCodeList}")
                                    Log.d("TAG", "getLovList: ${isdCodeList.size}")
                                }
                            }
                            isLovLoaded = true


                        } else {
                            Utility.validateServiceFailure(myContext, java.lang.String.valueOf(multipleLovRes.status_code), multipleLovRes.status_msg!!)
                        }
                    } else {
                        Utility.validateServiceErrors(myContext, java.lang.String.valueOf(multipleLovRes.status_code), multipleLovRes.status_msg!!)
                    }
                    // This runs on every SUCCESS outcome, including service failures. isLovLoaded
                    // therefore means the request finished, not that it succeeded.
                    isLovLoaded = true
                    hideProgress()
                }
                // The progress indicator is shown again for each LOADING emission.
                Status.LOADING -> {
                    (myContext as MainActivity?)!!.showHideProgress(true)
                }
                Status.ERROR -> {
                    // Errors also mark the list as loaded and clear the progress indicator, so the
                    // screen is never left waiting.
                    isLovLoaded = true
                    hideProgress()
                }
                else -> {}
            }
        }
    }

}
