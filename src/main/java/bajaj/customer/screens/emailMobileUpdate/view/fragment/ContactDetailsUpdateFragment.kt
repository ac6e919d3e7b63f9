package bajaj.customer.screens.emailMobileUpdate.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ContactDetailsUpdateFragmentBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel
import com.google.android.material.button.MaterialButtonToggleGroup
import com.jetbrains.handson.mpp.mobile.models.ContactNumber
import com.jetbrains.handson.mpp.mobile.models.Email
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsReq
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes

class ContactDetailsUpdateFragment : Fragment(), OTPHandler, View.OnClickListener, MaterialButtonToggleGroup.OnButtonCheckedListener,
    BackDataLossHandler {

    companion object {
        fun newInstance() = ContactDetailsUpdateFragment()
    }

    private lateinit var binding: ContactDetailsUpdateFragmentBinding
    private var isLovLoaded = false
    private var isProfileLoaded = false
    private lateinit var myContext: Context
    private val laViewModel: LAViewModel by viewModels()
    private var profileServiceResponse: ProfileDetailsRes = ProfileDetailsRes()
    private var contactNumberList: ArrayList<ContactNumber> = ArrayList()
    private var emailList: ArrayList<Email> = ArrayList()
    private var primaryEmail: String = ""
    private var primaryMobileNo: String = ""
    private var secondaryMob = ""
    private var secondaryOfficeMob = ""
    private var secondaryTele = ""
    private var secondaryTelephoneStd = ""
    private var secondaryOfficeTele = ""
    private var secondaryOfficeTelephoneStd = ""
    private var isPrimaryMobileNoVerified: String = ""


    private var openedPos: Int = -1
    private var isdCodeList: ArrayList<String> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ContactDetailsUpdateFragmentBinding.inflate(inflater, container, false)
        // Kept for the callbacks below, which all cast it to MainActivity, so this fragment must
        // be hosted by MainActivity.
        myContext = requireContext()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both requests start together, and each sets its own loaded flag when it finishes.
        getProfileDetails()
        getLovList()

    }



    private fun getProfileDetails() {

        // With no network this returns before the progress indicator is shown, and isProfileLoaded
        // stays false.
        if (!Utility.isInternetAvailable(myContext)) {
            val label_network_error = getString(R.string.label_network_error)
            Utility.toast(myContext, label_network_error)
            return
        }

        (myContext as MainActivity).showHideProgress(true)

        val getProfileDetailsReq = ProfileDetailsReq()
        getProfileDetailsReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        getProfileDetailsReq.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
        getProfileDetailsReq.user_id = AppConstants.Constants.USER_ID
        getProfileDetailsReq.customer_id = AppConstants.Constants.CUSTOMER_ID

        val res = laViewModel.getProfileDetails(getProfileDetailsReq, myContext)
        // The observer is bound to the host activity's lifecycle, not the fragment's view, so it
        // keeps receiving updates for as long as MainActivity lives.
        res.observe(myContext as MainActivity) {
            when (it.status) {
                Status.SUCCESS -> {
                    profileServiceResponse = it.data as ProfileDetailsRes

                    // The status code is compared as text, so the server's HTTP-level success is
                    // checked separately from the "Success" status inside
                    // processProfileSuccessRes.
                    if ("200".equals(profileServiceResponse.status_code.toString(), ignoreCase = true)) {
                        processProfileSuccessRes(profileServiceResponse)
                    } else {
                        Utility.validateServiceErrors(
                            myContext,
                            profileServiceResponse.status_code.toString(),
                            profileServiceResponse.status_msg!!
                        )
                    }
                    // Set on success and on error alike, so it marks the profile call as finished
                    // rather than successful.
                    isProfileLoaded = true
                    hideProgress()
                }
                Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true)
                }
                Status.ERROR -> {
                    isProfileLoaded = true
                    hideProgress()
                    Utility.validateServiceErrors(
                        myContext, "500", "Unable to process your request, please retry after sometime.",
                        false
                    )
                }
                else -> {}
            }
        }
    }

    private fun processProfileSuccessRes(profileServiceResponse: ProfileDetailsRes) {
        // Any exception here, including a null list hit by one of the !! checks, is only logged,
        // and fields populated before the failure stay as they are.
        try {
            if ("Success".equals(profileServiceResponse.status.toString(), ignoreCase = true)) {
                // Only the first contact details entry is read. A list is replaced only when it is
                // non-empty; otherwise the empty list from the field initialiser is kept.
                if (profileServiceResponse.contact_details_list!!.size > 0) {
                    if (profileServiceResponse.contact_details_list!![0].contact_number_list!!.size > 0) {
                        contactNumberList =
                            profileServiceResponse.contact_details_list!![0].contact_number_list as ArrayList<ContactNumber>
                    }
                    if (profileServiceResponse.contact_details_list!![0].email_list!!.size > 0) {
                        emailList =
                            profileServiceResponse.contact_details_list!![0].email_list as ArrayList<Email>
                    }
                }
                // OPUS-only customers get a reduced layout; every other customer type uses the
                // NGIN layout.
                if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER) {
                    populateDataOnOpusUI()
                } else {
                    populateDataOnNginUI()
                }


                // Watchers are attached only after the fields hold the values from the server.
                addTextWatchers()

                enableButtonBasedOnChanges()
            } else {
                Utility.validateServiceFailure(
                    myContext,
                    profileServiceResponse.status_code.toString(),
                    profileServiceResponse.status_msg!!
                )
            }
        } catch (e: Exception) {
            Log.d("ContactDetailsFragment", "Contact Details Update Fragment Exception")
        }
    }

    /**
     * Hides the ISD fields, the mobile/telephone toggle, the secondary office and telephone
     * blocks, and the social media card.
     */
    private fun viewHideOpus() {
        binding.tilIsdPrimary.visibility = View.GONE
        binding.tgMobileTelephone.visibility = View.GONE
        binding.viewMobileDivider.visibility = View.GONE
        binding.includeSecondaryMobile.tilIsdPrimary.visibility = View.GONE
        binding.includeSecondaryOfficeMobile.root.visibility = View.GONE
        binding.includeSecondaryTelephone.root.visibility = View.GONE
        binding.viewTelePhoneDivider.visibility = View.GONE
        binding.includeSecondaryOfficeTelephone.root.visibility = View.GONE
        binding.cardSocialMediaHandles.visibility = View.GONE
    }

}
