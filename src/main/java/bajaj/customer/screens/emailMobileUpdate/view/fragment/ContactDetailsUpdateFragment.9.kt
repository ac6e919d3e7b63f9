package bajaj.customer.screens.emailMobileUpdate.view.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import app_constants.LovConstants

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ContactDetailsUpdateFragmentBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.Utility

import com.google.android.material.button.MaterialButtonToggleGroup

import models.LovRes
import models.LovResObj

class ContactDetailsUpdateFragment : Fragment(), OTPHandler, View.OnClickListener,
    MaterialButtonToggleGroup.OnButtonCheckedListener, BackDataLossHandler {

    companion object {
        fun newInstance() = ContactDetailsUpdateFragment()
    }

    private lateinit var binding: ContactDetailsUpdateFragmentBinding
    private var isLovLoaded = false
    private var isProfileLoaded = false
    private lateinit var myContext: Context
    private var isdCodeList = ArrayList<String>()

    private fun secondaryTelephone(isd: String) {
        val index = isdCodeList.indexOf(isd)
        // An ISD code missing from the loaded list, or any code before the LOV arrives, leaves the
        // field unchanged.
        if (index > -1) {
            // Passing false sets the text without filtering, so no dropdown opens.
            binding.includeSecondaryTelephone.etIsdPrimary.setText(isd, false)
        }
        binding.includeSecondaryTelephone.etIsdPrimary.setOnItemClickListener { _, _, _, _ ->
        }
    }

    private fun secondaryOfficeTelephone(isd: String) {
        val index = isdCodeList.indexOf(isd)
        if (index > -1) {
            binding.includeSecondaryOfficeTelephone.etIsdPrimary.setText(isd, false)
        }
        binding.includeSecondaryOfficeTelephone.etIsdPrimary.setOnItemClickListener { _, _, _, _ ->
        }
    }

    /**
     * The selected toggle shows white on orange and the other black on white. setTelephoneFocus
     * mirrors this.
     */
    private fun setMobileFocus() {
        binding.btnToggleMobileNumber.setTextColor(ContextCompat.getColor(myContext, R.color.white))
        binding.btnToggleMobileNumber.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(myContext, R.color.orange))
        binding.btnToggleTelephoneNumber.setTextColor(ContextCompat.getColor(myContext, R.color.black))
        binding.btnToggleTelephoneNumber.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(myContext, R.color.white))
    }

    private fun setTelephoneFocus() {
        binding.btnToggleMobileNumber.setTextColor(ContextCompat.getColor(myContext, R.color.black))
        binding.btnToggleMobileNumber.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(myContext, R.color.white))
        binding.btnToggleTelephoneNumber.setTextColor(ContextCompat.getColor(myContext, R.color.white))
        binding.btnToggleTelephoneNumber.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(myContext, R.color.orange))
    }

    private fun getLovList() {
        // Offline, only a toast is shown and isLovLoaded stays false.
        if (Utility.isInternetAvailable(myContext)) {
            (myContext as MainActivity).showHideProgress(true)
            val isd = LovConstants.ISD
            // The activity is the lifecycle owner, so this observer follows the activity's
            // lifecycle, not the fragment's.
            getLaViewModel().getLovList(isd, myContext).observe(myContext as MainActivity) {
                when (it.status) {
                    Status.SUCCESS -> {
                        val lovRes = it.data as LovRes
                        // The list is filled only when status_code is "200" and status is
                        // "Success", both compared case-insensitively. Any other code goes to
                        // validateServiceErrors, and a "200" without "Success" goes to
                        // validateServiceFailure.
                        if ("200".equals(lovRes.status_code.toString(), ignoreCase = true)) {
                            if ("Success".equals(lovRes.status.toString(), ignoreCase = true)) {
                                val detailsList = lovRes.lovResObj as ArrayList<LovResObj>
                                for (lovObj in detailsList) {
                                    // Keys are appended to whatever the list already holds. A
                                    // non-String lovKey throws here.
                                    isdCodeList.add(lovObj.lovKey as String)
                                }
                            } else {
                                Utility.validateServiceFailure(
                                    myContext,
                                    lovRes.status_code.toString(),
                                    lovRes.status_msg!!
                                )
                            }
                        } else {
                            Utility.validateServiceErrors(
                                myContext,
                                lovRes.status_code.toString(),
                                lovRes.status_msg!!
                            )
                        }
                        // The LOV is flagged as loaded even after a failed response, so the
                        // spinner can still be hidden once the profile arrives.
                        isLovLoaded = true
                        hideProgress()
                    }
                    Status.LOADING -> (myContext as MainActivity).showHideProgress(true)
                    Status.ERROR -> {
                        // An ERROR result also counts as loaded, for the same reason.
                        isLovLoaded = true
                        hideProgress()
                    }
                    else -> {}
                }
            }
        } else
            Utility.toast(myContext, getString(R.string.label_network_error))
    }

    // The progress stays visible until both the profile and the LOV list have loaded.
    private fun hideProgress() {
        if (isProfileLoaded && isLovLoaded)
            (myContext as MainActivity).showHideProgress(false)
    }
}
