package bajaj.customer.screens.emailMobileUpdate.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ContactDetailsUpdateNewFragmentBinding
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
import models.MulLovObj

/**
 * Screen for updating contact details. It loads the profile and the ISD list when the activity is
 * created.
 */
class ContactDetailsUpdateNewFragment : Fragment(), OTPHandler,
    View.OnClickListener, MaterialButtonToggleGroup.OnButtonCheckedListener,
    BackDataLossHandler {
    companion object {
        fun newInstance() = ContactDetailsUpdateNewFragment()
    }

    private lateinit var binding: ContactDetailsUpdateNewFragmentBinding

    private var isLovLoaded = false
    private var isNRIAllowed = false

    private var isProfileLoaded = false
    private lateinit var myContext: Context
    private val laViewModel by viewModels<LAViewModel>()

    private var countryCodeValue = ""

    private var isdListOld: ArrayList<MulLovObj?> = arrayListOf()
    private var countries: ArrayList<String> = ArrayList()

    private var selectedCode = ""
    private var updatedCode = ""
    private var primaryCountryCode = ""
    private var secondaryCountryCode = ""
    private var isd_code_api = ""

    private var profileServiceResponse = ProfileDetailsRes()
    private var contactNumberList: ArrayList<ContactNumber> = ArrayList()
    private var emailList: ArrayList<Email> = ArrayList()

    private var primaryEmail = ""
    private var primaryMobileNo = ""
    private var secondaryMob = ""
    private var secondaryOfficeMob = ""
    private var secondaryTele = ""
    private var secondaryTelephoneStd = ""
    private var secondaryOfficeTele = ""
    private var secondaryOfficeTelephoneStd = ""
    private var isPrimaryMobileNoVerified = ""
    private var openedPos = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ContactDetailsUpdateNewFragmentBinding.inflate(inflater, container, false)
        myContext = requireContext()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getProfileDetails()
        getLovList()
        // Resident Indians get a fixed +91 ISD code and a 10-digit mobile number
        if (AppConstants.Constants.USER_CURRENT_RESIDENT_STATUS == "RESIDENT INDIAN") {
            view!!.findViewById<AutoCompleteTextView>(R.id.etIsdPrimary).setTextColor(
                resources.getColor(R.color.gray_shade))
            binding.includeSecondaryMobile.etIsdPrimary.setTextColor(
                resources.getColor(R.color.gray_shade))
            // The same id also exists inside the included secondary-mobile layout, and
            // findViewById returns the first match in the hierarchy.
            view!!.findViewById<AutoCompleteTextView>(R.id.etIsdPrimary).setText(
                "+91")
            // setFilters replaces any filters already on the field, so the only limit left is 10
            // characters.
            val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
            binding.etPrimaryMobileNum.filters = filters
        } else {
            setPrimaryISDCode()
            view!!.findViewById<AutoCompleteTextView>(R.id.etIsdPrimary).setTextColor(
                resources.getColor(R.color.black))
            binding.etPrimaryMobileNum.text
            binding.includeSecondaryMobile.etIsdPrimary.setTextColor(
                resources.getColor(R.color.black))
        }
    }



    private fun getProfileDetails() {
        // With no network this returns before any request is made, so isProfileLoaded stays false.
        if (!Utility.isInternetAvailable(myContext)) {
            Utility.toast(myContext, getString(R.string.label_network_error))
            return
        }
        (myContext as MainActivity).showHideProgress(true)
        val req = ProfileDetailsReq()
        req.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        req.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
        req.user_id = AppConstants.Constants.USER_ID
        req.customer_id = AppConstants.Constants.CUSTOMER_ID
        laViewModel.getProfileDetails(req, myContext).observe((myContext as MainActivity), {
            when (it.status) {
                Status.SUCCESS -> {
                    profileServiceResponse = it.data as ProfileDetailsRes
                    // The status code is compared as a string, ignoring case, so only "200" fills
                    // the form. Any other code shows a service error.
                    if ("200".equals(profileServiceResponse.status_code.toString(), true)) {
                        processProfileSuccessRes(profileServiceResponse)
                    } else {
                        // status_msg is force-unwrapped, so a null message here throws.
                        Utility.validateServiceErrors(myContext, profileServiceResponse.status_code.toString(), profileServiceResponse.status_msg!!)
                    }
                    // The profile counts as loaded even when the code was not 200, so the
                    // country-code check still runs.
                    isProfileLoaded = true
                    hideProgress()
                    checkCountryCode()
                }
                Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true)
                }
                Status.ERROR -> {
                    // A failed call also counts as loaded, and the user gets a generic retry
                    // message.
                    isProfileLoaded = true
                    hideProgress()
                    Utility.validateServiceErrors(myContext,
                        "500",
                        "Unable to process your request, please retry after sometime.",
                        false)
                }
            }
        })
    }

    private var isdCodeList: ArrayList<String> = ArrayList()
    private val countryList: ArrayList<String> = ArrayList()

    private fun processProfileSuccessRes(profileServiceResponse: ProfileDetailsRes) {
        // Any exception is only logged, including a null contact_details_list, contact_number_list
        // or email_list hitting !!. The form is then left unfilled.
        try {
            if ("Success".equals(profileServiceResponse.status.toString(), true)) {
                // Only the first contact-details entry is read. An empty list keeps the previous,
                // initially empty, numbers or emails.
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
                // OPUS-only customers get a different layout from everyone else.
                if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER) {
                    populateDataOnOpusUI()
                } else {
                    populateDataOnNginUI()
                }
                addTextWatchers()
                enableButtonBasedOnChanges()
            } else {
                Utility.validateServiceFailure(myContext,
                    profileServiceResponse.status_code.toString(),
                    profileServiceResponse.status_msg!!)
            }
        } catch (e: Exception) {
            Log.d("ContactDetailsFragment", "Contact Details Update Fragment Exception")
        }
    }

    /**
     * For OPUS, the secondary-mobile ISD field stays visible. The primary ISD field, the
     * mobile/telephone toggle, the office and telephone sections and social media handles are
     * hidden.
     */
    private fun viewHideOpus() {
        binding.tilIsdPrimary.visibility = View.GONE
        binding.tgMobileTelephone.visibility = View.GONE
        binding.viewMobileDivider.visibility = View.GONE
        binding.includeSecondaryMobile.tilIsdPrimary.visibility = View.VISIBLE
        binding.includeSecondaryOfficeMobile.root.visibility = View.GONE
        binding.includeSecondaryTelephone.root.visibility = View.GONE
        binding.viewTelePhoneDivider.visibility = View.GONE
        binding.includeSecondaryOfficeTelephone.root.visibility = View.GONE
        binding.cardSocialMediaHandles.visibility = View.GONE
    }


}
