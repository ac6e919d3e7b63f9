/*
 * Shows and edits a customer's contact details: a primary mobile with OTP verification, secondary
 * and office mobiles, home and office telephones, a primary email with a confirmation field, and
 * social media handles. onActivityCreated starts two requests through LAViewModel, one for the
 * profile and one for the ISD list of values. The progress indicator stays up until both have
 * answered. The profile answer fills the form, records baseline values for each field and only
 * then attaches the listeners. Every listener revalidates its field, marks errors on the
 * TextInputLayouts and calls enableButtonBasedOnChanges, which compares the fields with the
 * baselines. Update runs isValid or isOpusValid, chosen by CUSTOMER_TYPE, before building an
 * EditProfileReq, while the verify action sends an OTP and opens OtpFragment with this fragment as
 * its OTPHandler.
 */
package bajaj.customer.screens.emailMobileUpdate.view.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import api_calls.LoginService
import app_constants.LovConstants
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ContactDetailsUpdateNewFragmentBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.otpValidation.view.OtpFragment
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.FilterToDisableEmoji
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.jetbrains.handson.mpp.mobile.models.ContactDetails
import com.jetbrains.handson.mpp.mobile.models.ContactNumber
import com.jetbrains.handson.mpp.mobile.models.Email
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsReq
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes
import java.util.Locale
import models.CommonGenericRes
import models.MulLovObj
import models.MultipleLovRes
import models.SendOTPResNew
import pojo.EditProfileReq
import pojo.OTPData
import pojo.OfficeContact
import pojo.OfficeNumberAndExtensionWithStdIsdCode
import pojo.PrimaryContact
import pojo.PrimaryEmail
import pojo.SecondaryContact
import pojo.SendOTPReqNew
import pojo.TelephoneNumberWithStpIsdCode

/**
 * The fragment is its own click listener, toggle-group listener and OTP callback. As
 * BackDataLossHandler it reports unsaved edits through isDataLoss.
 */
class ContactDetailsUpdateNewFragment : Fragment(), OTPHandler,
    View.OnClickListener, MaterialButtonToggleGroup.OnButtonCheckedListener,
    BackDataLossHandler {
    /**
     * These helpers take the fragment as an explicit argument because they are not instance
     * members. Being declared inside the class, they can still read its private binding and
     * myContext.
     */
    companion object {
        /**
         * Takes no arguments and sets no Bundle; everything the screen needs comes from
         * AppConstants.Constants and the two network responses.
         */
        fun newInstance() = ContactDetailsUpdateNewFragment()
    
        /**
         * Editor-action handler for the primary email field. A valid address confirmed with Enter
         * or Done reveals the confirm field. After any other action, an invalid address hides it
         * again. Either way the Update button state is recomputed.
         */
        private fun onEmailEditorAction(
            fragment: ContactDetailsUpdateNewFragment,
            view: TextView,
            actionId: Int,
            event: KeyEvent?,
        ): Boolean {
            // Soft-keyboard actions usually arrive with a null event, so the Done action id covers
            // those and the key code covers a hardware Enter.
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                if (AppConstants.EmailValidation
                        .isValidEmail(
                            fragment.binding.includePrimaryEmail.etEmaiId
                                .getText()
                                .toString()
                                .trim(),
                        )
                ) {
                    fragment.binding.includePrimaryConfirmEmail.root.visibility =
                        View.VISIBLE
                }
            } else {
                // Outside Enter or Done this branch can only hide the confirm field, never show
                // it.
                if (!AppConstants.EmailValidation
                        .isValidEmail(
                            fragment.binding.includePrimaryEmail.etEmaiId
                                .getText()
                                .toString()
                                .trim(),
                        )
                ) {
                    fragment.binding.includePrimaryConfirmEmail.root.visibility =
                        View.GONE
                }
            }
            fragment.enableButtonBasedOnChanges()
            // Returning false leaves the action unconsumed, so the keyboard's default handling for
            // it still runs.
            return false
        }

        /**
         * When focus leaves the email field, the confirm field's visibility follows the address's
         * validity. When focus arrives, visibility is left as it was. The Update button state is
         * refreshed on both paths.
         */
        private fun onEmailFocusChanged(
            fragment: ContactDetailsUpdateNewFragment,
            view: View,
            hasFocus: Boolean,
        ) {
            if (!hasFocus &&
                AppConstants.EmailValidation
                    .isValidEmail(
                        fragment.binding.includePrimaryEmail.etEmaiId
                            .getText()
                            .toString()
                            .trim(),
                    )
            ) {
                fragment.binding.includePrimaryConfirmEmail.root.visibility =
                    View.VISIBLE
                fragment.enableButtonBasedOnChanges()
            } else {
                if (!hasFocus &&
                    !AppConstants.EmailValidation
                        .isValidEmail(
                            fragment.binding.includePrimaryEmail.etEmaiId
                                .getText()
                                .toString()
                                .trim(),
                        )
                ) {
                    fragment.binding.includePrimaryConfirmEmail.root.visibility =
                        View.GONE
                }
                fragment.enableButtonBasedOnChanges()
            }
        }
    
        // Observer body for the contact details update request.
        private fun handleUpdateContactDetails(
            fragment: ContactDetailsUpdateNewFragment,
            editProfileReq: EditProfileReq,
            resource: Resource<*>?
        ) {
            // A null emission makes resource!! throw. A status not listed here falls through
            // without any effect.
            when(resource!!.status){
                Status.SUCCESS->{
                    val commonGenericRes = resource.data as CommonGenericRes?
                    if("200".equals(commonGenericRes!!.status_code.toString(), ignoreCase = true)){
                        if("Success".equals(commonGenericRes.status.toString(), ignoreCase = true)){
                            // TinyDB is built over the fragment's context on each success, so it
                            // reads the same stored preferences that the rest of the app writes
                            // through it.
                            val tinyDB = TinyDB(fragment.myContext)
                            // When biometric login is enabled, the stored biometric user id is
                            // overwritten with the primary mobile just submitted.
                            // updateContactDetails always sets primary_contact before observing,
                            // so the !! holds on this path.
                            if(tinyDB.getBoolean(fragment.getString(R.string.is_biometric_enabled))){
                                tinyDB.putString(fragment.getString(R.string.biometric_user_id),editProfileReq.primary_contact!!.primary_mobile_number)
                            }
                            // The service request number and message go to showMyAlert. That
                            // dialog's Yes button navigates home with a refresh.
                            fragment.showMyAlert(commonGenericRes.srn_no.toString(),commonGenericRes.status_msg.toString())
                        }else{
                            // A 200 response whose status is not Success is reported as a service
                            // failure rather than a service error.
                            Utility.validateServiceFailure(fragment.myContext,commonGenericRes.status_code.toString(),commonGenericRes.status_msg!!)
                        }
                    }else{
                        // Both the 200 branch and this error branch leave the progress indicator
                        // to be hidden by the line after them.
                        Utility.validateServiceErrors(fragment.myContext,commonGenericRes.status_code.toString(),commonGenericRes.status_msg!!,false)
                    }
                    (fragment.myContext as MainActivity).showHideProgress(false)
                }
                // LOADING only shows the indicator, and SUCCESS and ERROR each hide it again.
                // Every completed request therefore ends with the indicator hidden.
                Status.LOADING->{
                    (fragment.myContext as MainActivity).showHideProgress(true)
                }
                // resource.message!! throws when an error emission carries no message.
                Status.ERROR->{
                    (fragment.myContext as MainActivity).showHideProgress(false)
                    Utility.toast(fragment.myContext,resource.message!!)
                }

            }
        }
    }

    /**
     * Set in onCreateView. Any listener or observer that touches it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ContactDetailsUpdateNewFragmentBinding
    /**
     * Set once the ISD list request ends in success, failure or error. hideProgress waits for this
     * flag together with isProfileLoaded.
     */
    private var isLovLoaded = false

    private var isNRIAllowed = false

    /**
     * The profile-side partner of isLovLoaded. It is set on both success and error, so a failed
     * profile call still lets the indicator hide.
     */
    private var isProfileLoaded = false

    /**
     * Captured in onCreateView. Every later use casts it to MainActivity, so the fragment must be
     * hosted by that activity.
     */
    private lateinit var myContext: Context

    /**
     * The view model is scoped to this fragment, so each LiveData it returns lives as long as the
     * fragment instance.
     */
    private val laViewModel by viewModels<LAViewModel>()

    private var countryCodeValue = ""

    /**
     * Key and value entries from the ISD_CODE list of values. getISDCodeKey searches them by
     * value, and getLovList copies their values into isdCodeList.
     */
    private var isdListOld = ArrayList<MulLovObj>()
    private var countries: ArrayList<String> = ArrayList()

    /**
     * selectedCode and updatedCode are scratch values. They hold the last dropdown pick and that
     * pick with its punctuation removed.
     */
    private var selectedCode = ""
    private var updatedCode = ""
    /**
     * Digits only, with no plus sign, for example "91". updateContactDetails and the OTP request
     * prefix or send it as they need.
     */
    private var primaryCountryCode = ""
    /**
     * Set only by setPrimaryISDCode and its secondary dropdown listener. updateContactDetails
     * sends it with a leading plus for the secondary mobile.
     */
    private var secondaryCountryCode = ""
    private var isd_code_api = ""

    /**
     * Replaced on every successful profile response. isSocialMediaSame reads the social media
     * baselines straight from it, not from separate fields.
     */
    private var profileServiceResponse = ProfileDetailsRes()
    /**
     * Filled from the first contact_details entry of the profile. The populate methods walk this
     * list to fill the form.
     */
    private var contactNumberList: ArrayList<ContactNumber> = ArrayList()
    private var emailList: ArrayList<Email> = ArrayList()

    /**
     * Baselines captured while the form is populated. noChanges compares the live fields against
     * them, so a field filled without updating its baseline counts as a change.
     */
    private var primaryEmail = ""
    private var primaryMobileNo = ""
    private var secondaryMob = ""
    private var secondaryOfficeMob = ""
    private var secondaryTele = ""
    private var secondaryTelephoneStd = ""
    private var secondaryOfficeTele = ""
    private var secondaryOfficeTelephoneStd = ""
    /**
     * setValidateIcon treats "Yes" or "True", ignoring case, as verified. Any other value,
     * including the initial empty string, counts as unverified.
     */
    private var isPrimaryMobileNoVerified = ""
    /**
     * The currently expanded section: 1 is the primary mobile, 2 secondary contacts, 3 email and 4
     * social media. -1 means none, and showHide reads and updates it.
     */
    private var openedPos = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without attaching to the container; the fragment manager
        // attaches the returned root itself.
        binding = ContactDetailsUpdateNewFragmentBinding.inflate(inflater, container, false)
        myContext = requireContext()
        return binding.root
    }

    /**
     * Both requests start here, and their responses may arrive in either order. Only the profile
     * response fills the form, and the ISD response only feeds the lists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The profile observer calls checkCountryCode after populating. The resident or
        // non-resident setup below therefore runs a second time once the profile arrives.
        getProfileDetails()
        getLovList()
        // Resident Indians get a fixed +91 ISD code and a 10-digit mobile number
        if (AppConstants.Constants.USER_CURRENT_RESIDENT_STATUS == "RESIDENT INDIAN") {
            view!!.findViewById<AutoCompleteTextView>(R.id.etIsdPrimary).setTextColor(
                resources.getColor(R.color.gray_shade))
            binding.includeSecondaryMobile.etIsdPrimary.setTextColor(
                resources.getColor(R.color.gray_shade))
            view!!.findViewById<AutoCompleteTextView>(R.id.etIsdPrimary).setText(
                "+91")
            // Stored without a plus; updateContactDetails sends "+" + primaryCountryCode, so this
            // becomes "+91".
            primaryCountryCode = "91"
            // Caps typed input at 10 characters, the +91 mobile length that Utility.isValidMobile
            // is applied to for this ISD in the primary watcher.
            val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
            binding.etPrimaryMobileNum.filters = filters
        } else {
            // Non-residents get the country dropdown, whose first entry supplies the default
            // primary and secondary codes.
            setPrimaryISDCode()
            view!!.findViewById<AutoCompleteTextView>(R.id.etIsdPrimary).setTextColor(
                resources.getColor(R.color.black))
            binding.etPrimaryMobileNum.text
            binding.includeSecondaryMobile.etIsdPrimary.setTextColor(
                resources.getColor(R.color.black))
        }
    }



    /**
     * Requests the profile and routes the answer to processProfileSuccessRes. When offline it
     * returns before showing progress and without setting isProfileLoaded.
     */
    private fun getProfileDetails() {
        if (!Utility.isInternetAvailable(myContext)) {
            Utility.toast(myContext, getString(R.string.label_network_error))
            return
        }
        (myContext as MainActivity).showHideProgress(true)
        // Every identifier comes from the global AppConstants.Constants, so those values must be
        // set before this screen opens.
        val req = ProfileDetailsReq()
        req.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        req.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
        req.user_id = AppConstants.Constants.USER_ID
        req.customer_id = AppConstants.Constants.CUSTOMER_ID
        // Bound to viewLifecycleOwner, so a response that arrives after the view is destroyed is
        // not delivered.
        laViewModel.getProfileDetails(req, myContext).observe(viewLifecycleOwner, {
            when (it.status) {
                Status.SUCCESS -> {
                    profileServiceResponse = it.data as ProfileDetailsRes
                    // Only the status code is checked here. processProfileSuccessRes then checks
                    // the Success status itself.
                    if ("200".equals(profileServiceResponse.status_code.toString(), true)) {
                        processProfileSuccessRes(profileServiceResponse)
                    } else {
                        // status_msg!! throws when an error response carries no message.
                        Utility.validateServiceErrors(myContext, profileServiceResponse.status_code.toString(), profileServiceResponse.status_msg!!)
                    }
                    // Marked loaded on success and on a non-200 answer alike, so hideProgress only
                    // has to wait for the ISD list.
                    isProfileLoaded = true
                    hideProgress()
                    // Runs after populating, so it can replace filters and colors that
                    // onActivityCreated set on the primary ISD and mobile fields.
                    checkCountryCode()
                }
                Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true)
                }
                // On a transport error the form stays empty and no listeners are attached, since
                // addTextWatchers is only reached through processProfileSuccessRes.
                Status.ERROR -> {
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

    /**
     * The ISD values offered by the secondary dropdowns. getLovList fills it, and
     * populateDataOnNginUI and the per-field helpers read it through indexOf.
     */
    private var isdCodeList: ArrayList<String> = ArrayList()
    /**
     * Returned by getCountryList as the same instance, so callers see and can change this list.
     */
    private val countryList: ArrayList<String> = ArrayList()

    /**
     * Loads the first contact entry's phone and email lists, fills the form for the customer type
     * and then wires the listeners. A non-Success status is reported instead.
     */
    private fun processProfileSuccessRes(profileServiceResponse: ProfileDetailsRes) {
        try {
            if ("Success".equals(profileServiceResponse.status.toString(), true)) {
                // Only index 0 of contact_details_list is used; any further entries are ignored.
                if (profileServiceResponse.contact_details_list!!.size > 0) {
                    if (profileServiceResponse.contact_details_list!![0].contact_number_list!!.size > 0) {
                        // Both lists are replaced only when non-empty. An empty list from the
                        // server keeps whatever the field held before.
                        contactNumberList =
                            profileServiceResponse.contact_details_list!![0].contact_number_list as ArrayList<ContactNumber>
                    }
                    if (profileServiceResponse.contact_details_list!![0].email_list!!.size > 0) {
                        emailList =
                            profileServiceResponse.contact_details_list!![0].email_list as ArrayList<Email>
                    }
                }
                // OPUS-only customers get a different layout from everyone else. An exception while
                // filling the form is logged and the listeners are still added.
                try {
                    if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER) {
                        populateDataOnOpusUI()
                    } else {
                        populateDataOnNginUI()
                    }
                } catch (e: Exception) {
                    Log.d("ContactDetailsFragment", "Contact Details Update Fragment Exception")
                }
                // Listeners are attached after populating because the ISD watchers clear their
                // number field on every text change. Attaching them first would wipe the numbers
                // just written into the form.
                addTextWatchers()
                // Called once so the Update button starts disabled when the form equals its
                // baselines.
                enableButtonBasedOnChanges()
            } else {
                // A 200 response without Success status is reported as a service failure.
                Utility.validateServiceFailure(myContext,
                    profileServiceResponse.status_code.toString(),
                    profileServiceResponse.status_msg!!)
            }
        } catch (e: Exception) {
            // Anything that throws before the inner try, such as a null contact_details_list under
            // !!, lands here. In that case addTextWatchers is skipped and the form has no
            // listeners.
            Log.d("ContactDetailsFragment", "Contact Details Update Fragment Exception")
        }
    }

    /**
     * Hides the primary ISD field, the mobile and telephone toggle, the office and telephone
     * sections and the social media card, and shows the secondary ISD layout. showHide calls it
     * again after re-showing groups, because those groups would otherwise bring the hidden views
     * back.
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


    // Populating data on OPUS UI
    private fun populateDataOnOpusUI() {
        // The secondary field takes a general contact number here, so it gets a wider hint and a
        // 20-character, emoji-filtered input.
        binding.includeSecondaryMobile.tilPrimaryMobileNum.hint = getString(R.string.contact_number)
        binding.includeSecondaryMobile.etSecContact.filters =
            arrayOf(FilterToDisableEmoji().getFilter(), InputFilter.LengthFilter(20))

        viewHideOpus()

        try {
            // The primary mobile from user_profile_details is marked verified without any check.
            // The same number on both sides of setValidateIcon shows the verified icon and
            // disables Verify.
            primaryMobileNo = profileServiceResponse.user_profile_details!!.mobile_no!!
            binding.etPrimaryMobileNum.setText(primaryMobileNo)
            isPrimaryMobileNoVerified = "True"
            setValidateIcon(
                binding.etPrimaryMobileNum, binding.tvVerify, primaryMobileNo, primaryMobileNo, isPrimaryMobileNoVerified
            )
            // The profile's secondary number wins, then tel_no, then an empty field. With a blank
            // secondary_contact_no and tel_no "1234567", the field shows "1234567".
            if (profileServiceResponse.user_profile_details!!.secondary_contact_no!!.isNotBlank()) {
                binding.includeSecondaryMobile.etSecContact.setText(profileServiceResponse.user_profile_details!!.secondary_contact_no!!)
            } else if (profileServiceResponse.user_profile_details!!.tel_no!!.isNotBlank()) {
                binding.includeSecondaryMobile.etSecContact.setText(profileServiceResponse.user_profile_details!!.tel_no!!)
            } else {
                binding.includeSecondaryMobile.etSecContact.setText("")
            }
            // This holds the number the field now shows.
            secondaryMob = binding.includeSecondaryMobile.etSecContact.text.toString().trim()
            // A null email_id throws under !!. The catch below logs it, and the contact list loop
            // still runs afterwards.
            primaryEmail = profileServiceResponse.user_profile_details!!.email_id!!
            binding.includePrimaryEmail.etEmaiId.setText(profileServiceResponse.user_profile_details!!.email_id!!)
        } catch (e: Exception) {
            Log.d("ContactDetailsFragment", "Contact Details Update Fragment Exception")
        }

        // Entries from contactNumberList are applied after the profile fields, so a match here
        // replaces what user_profile_details wrote. When several entries match, the last one wins.
        contactNumberList.forEach { mobNum ->
            when {
                // The type and detail texts come from string resources and are compared ignoring
                // case. A null phone_detail, phone_number or isd_code throws, and
                // processProfileSuccessRes's inner catch logs it and skips the rest of the list.
                mobNum.phone_type.equals(getString(R.string.primary_mobile), ignoreCase = true) || (mobNum.phone_type.equals(getString(R.string.mobile), ignoreCase = true) && mobNum.phone_detail!!.contains(getString(R.string.primary), ignoreCase = true)) -> {
                    isPrimaryMobileNoVerified = "True"
                    primaryMobileNo = mobNum.phone_number!!
                    binding.etPrimaryMobileNum.setText(mobNum.phone_number!!)
                    // A blank ISD code from the server falls back to "+91".
                    if (mobNum.isd_code!!.isNotBlank()) {
                        binding.etIsdPrimary.setText(mobNum.isd_code!!)
                    } else {
                        binding.etIsdPrimary.setText("+91")
                    }
                    setValidateIcon(
                        binding.etPrimaryMobileNum, binding.tvVerify, primaryMobileNo, primaryMobileNo, isPrimaryMobileNoVerified
                    )
                }
                // Secondary mobiles, alternate mobiles and every home or secondary telephone
                // variant all land in the single secondary contact field.
                mobNum.phone_type.equals(getString(R.string.secondary_mobile), ignoreCase = true) || (mobNum.phone_type.equals(getString(R.string.alt_mobile), ignoreCase = true) && mobNum.phone_detail!!.contains(getString(R.string.secondary), ignoreCase = true)) || mobNum.phone_type.equals("HOME", ignoreCase = true) || mobNum.phone_type.equals("Secondary Telephone", ignoreCase = true) || (mobNum.phone_type.equals("Telephone", ignoreCase = true) && mobNum.phone_detail!!.contains("Secondary", ignoreCase = true)) -> {
                    binding.includeSecondaryMobile.etSecContact.setText(mobNum.phone_number!!)
                }
            }
        }
        // Only an email whose type reads "Primary", ignoring case, fills the field and its
        // baseline. When several match, the last one wins.
        emailList.forEach { email ->
            if (email.email_type.equals("Primary", ignoreCase = true)) {
                primaryEmail = email.email!!
                binding.includePrimaryEmail.etEmaiId.setText(email.email!!)
            }
        }
    }
   /**
    * Fills the full form: ISD dropdowns, primary mobile, secondary and office mobiles, home and
    * office telephones, email and social handles.
    */
   private fun populateDataOnNginUI() {
      
      // isdCodeList is filled by the ISD list response. If the profile response arrives first, the
      // list is empty and these adapters are not attached.
      if (isdCodeList.isNotEmpty()) {
         val primaryAdapter = ArrayAdapter(myContext, R.layout.item_spinner, isdCodeList)
         binding.includeSecondaryMobile.etIsdPrimary.setAdapter(primaryAdapter)
         binding.includeSecondaryMobile.etIsdPrimary.setOnItemClickListener { parent, view, position, id -> onSecondaryMobileIsdSelected(parent, view, position, id) }
         val secondaryAdapter = ArrayAdapter(myContext, R.layout.item_spinner, isdCodeList)
         binding.includeSecondaryOfficeMobile.etIsdPrimary.setAdapter(secondaryAdapter)
         binding.includeSecondaryOfficeMobile.etIsdPrimary.setOnItemClickListener { parent, view, position, id -> onSecondaryOfficeMobileIsdSelected(parent, view, position, id) }

         val telephoneAdapter = ArrayAdapter(myContext, R.layout.item_spinner, isdCodeList)
         binding.includeSecondaryTelephone.etIsdPrimary.setAdapter(telephoneAdapter)

         val officeTelephoneAdapter = ArrayAdapter(myContext, R.layout.item_spinner, isdCodeList)
         binding.includeSecondaryOfficeTelephone.etIsdPrimary.setAdapter(officeTelephoneAdapter)
      }
      for (phone in contactNumberList) {
         // This layout matches literal type strings, ignoring case, where the other populate
         // method uses string resources. A null phone_detail reached by the second test throws.
         if (phone.phone_type.equals("Primary Mobile", true) || (phone.phone_type.equals("Mobile", true) && phone.phone_detail!!.contains("Primary", true))) {
            primaryMobileNo = phone.phone_number!!

            // is_verified!! throws when null. An empty value keeps the previous flag, which starts
            // as "" and so means unverified.
            if (!TextUtils.isEmpty(phone.is_verified!!)) { //If Mobile is Verified then set Status for Verification Text
               isPrimaryMobileNoVerified = phone.is_verified!!
            }
            binding.etPrimaryMobileNum.setText(phone.phone_number!!)
            if (phone.isd_code!!.isNotBlank()) {
               binding.etIsdPrimary.setText(phone.isd_code!!)
            } else {
               binding.etIsdPrimary.setText("+91")
            }

            // The same number is passed as old and new, so only the verified flag decides the icon
            // and whether Verify is enabled.
            setValidateIcon(binding.etPrimaryMobileNum, binding.tvVerify, primaryMobileNo, primaryMobileNo, isPrimaryMobileNoVerified)

         } else if (phone.phone_type.equals("Secondary Mobile", true) || (phone.phone_type.equals("ALT_MOBILE", true) && phone.phone_detail!!.contains("Secondary", true))) {
            secondaryMob = phone.phone_number!!
            binding.includeSecondaryMobile.etSecContact.setText(phone.phone_number!!)
           // A null or empty ISD code leaves the field's ISD untouched. A non-empty one is applied
           // only when isdCodeList contains it.
           phone.isd_code?.let {
             if (!TextUtils.isEmpty(it)) {
               secondaryMobile(it)
            }
           }
         } else if (phone.phone_type.equals("Office Mobile", true) || (phone.phone_type.equals("OFFICE_MOBILE", true) && phone.phone_detail!!.contains("Secondary", true))) {
            // Office mobile numbers get their own field and baseline, used by
            // isSecondaryTelephoneSame.
            secondaryOfficeMob = phone.phone_number!!
            binding.includeSecondaryOfficeMobile.etSecContact.setText(phone.phone_number!!)
            phone.isd_code?.let {
               if (!TextUtils.isEmpty(it)) {
                  secondaryOfficeMobile(it)
               }
            }
         } else if (phone.phone_type.equals("HOME", true) || phone.phone_type.equals("Secondary Telephone", true) || (phone.phone_type.equals("Telephone", true) && phone.phone_detail!!.contains("Secondary", true))) {
            // Home and secondary telephone types fill the STD and number pair of the telephone
            // section.
            secondaryTele = phone.phone_number!!
            secondaryTelephoneStd = phone.std_code ?: ""
            phone.phone_number!!.let {
               // A dashed number is split on the dash. For "040-1234567" the STD field gets "040"
               // and the number field "1234567". Without a dash the whole value goes to the number
               // field.
               if (!TextUtils.isEmpty(it) && it.contains("-")) {
                  val splitted = it.split("-")
                  binding.includeSecondaryTelephone.etStdTel.setText(splitted[0])
                  binding.includeSecondaryTelephone.etSecondaryTelNo.setText(splitted[1])
               } else {
                  binding.includeSecondaryTelephone.etSecondaryTelNo.setText(it)
               }
            }
            // This runs after the dash split, so a non-empty std_code replaces any prefix taken
            // from the number.
            if (!TextUtils.isEmpty(phone.std_code)) binding.includeSecondaryTelephone.etStdTel.setText(phone.std_code)
            // The baselines are the values the fields show.
            secondaryTele = binding.includeSecondaryTelephone.etSecondaryTelNo.text.toString()
            secondaryTelephoneStd = binding.includeSecondaryTelephone.etStdTel.text.toString()
            phone.isd_code?.let {
               if (!TextUtils.isEmpty(it)) {
                  // Applies the telephone ISD only when isdCodeList contains it, as for the mobile
                  // fields.
                  secondaryTelephone(it)
               }
            }
         } else if (phone.phone_type.equals("Office Telephone", true) || phone.phone_type.equals("OFFICE_Telephone", true) || (phone.phone_type.equals("OFFICE", true) && phone.phone_detail!!.contains("Secondary", true))) {
            // The number and STD go to their own fields unsplit. The baselines take the raw server
            // values, with a null std_code becoming "".
            secondaryOfficeTele = phone.phone_number!!
            secondaryOfficeTelephoneStd = phone.std_code ?: ""
            binding.includeSecondaryOfficeTelephone.etOfficeNo.setText(phone.phone_number!!)
            binding.includeSecondaryOfficeTelephone.etStd.setText(phone.std_code ?: "")
            // The extension is shown but has no baseline, so editing it alone does not count as a
            // change in noChanges.
            binding.includeSecondaryOfficeTelephone.etOfficeExt.setText(phone.extn ?: "")
            phone.isd_code?.let {
               if (!TextUtils.isEmpty(it)) {
                  secondaryOfficeTelephone(it)
               }
            }
         }
      }
      // The last entry typed "Primary", ignoring case, sets both the field and the baseline.
      for (email in emailList) { //Primary Email Id has been set
         if (email.email_type.equals("Primary", true)) {
            primaryEmail = email.email!!
            binding.includePrimaryEmail.etEmaiId.setText(email.email!!)

         }
      }
      // Only non-empty handles are written. Their baselines are read from profileServiceResponse
      // each time isSocialMediaSame runs.
      if(profileServiceResponse.user_profile_details != null){
         val userProfile = profileServiceResponse.user_profile_details!!
         if(!TextUtils.isEmpty(userProfile.social_media_handles_facebook_id)){
            binding.etFb.setText(userProfile.social_media_handles_facebook_id)
         }
         if(!TextUtils.isEmpty(userProfile.social_media_handles_instagram_id)){
            binding.etInstagram.setText(userProfile.social_media_handles_instagram_id)
         }
         if(!TextUtils.isEmpty(userProfile.social_media_handles_linkedIn_id)){
            binding.etLinkedIn.setText(userProfile.social_media_handles_linkedIn_id)
         }
         if(!TextUtils.isEmpty(userProfile.social_media_handles_twitter_id)){
            binding.etTwitter.setText(userProfile.social_media_handles_twitter_id)
         }
      }

   }

    /**
     * Shows the verified icon and disables Verify only when the number equals its baseline,
     * ignoring case, and the flag is "Yes" or "True". Otherwise it shows not_verified and enables
     * Verify.
     */
    private fun setValidateIcon(
        et: TextInputEditText,
        tv: MaterialTextView,
        oldVal: String?,
        newVal: String?,
        verified: String?
    ) {
        // Example: baseline "12345", flag "True". Typing "12345" shows verified with Verify dimmed
        // to 0.5. Typing "12346" shows not_verified with Verify at full alpha, and isValid then
        // refuses to submit.
        if (oldVal.equals(newVal, true) && ("Yes".equals(
                verified,
                true
            ) || "True".equals(verified, true))
        ) {
            et.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_verified, 0)
            // isValid and isOpusValid both read tvVerify.isEnabled as "primary mobile not yet
            // verified", so this line is what lets a submit pass.
            tv.isEnabled = false
            tv.alpha = 0.5f
        } else {
            et.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.not_verified, 0)
            tv.isEnabled = true
            tv.alpha = 1f
        }

    }

    // Wires the click, focus, editor and text-change listeners of the contact details form
    // and sets their hints and default ISD codes.
    fun addTextWatchers() {
        // Every one of these clicks goes to onClick, which dispatches on the view id.
        binding.tvVerify.setOnClickListener(this)
        binding.btnUpdate.setOnClickListener(this)
        binding.imgEmailId.setOnClickListener(this)
        binding.appCompatImageView.setOnClickListener(this)
        binding.imgArrowPrimaryConNum.setOnClickListener(this)
        binding.imgSocialMediaHandles.setOnClickListener(this)
        binding.tgMobileTelephone.addOnButtonCheckedListener(this)
        binding.includePrimaryConfirmEmail.tilEmailId.hint =
            getString(R.string.confirm_personal_email)

        // Runs when focus changes. Nothing happens on gaining focus. On losing it, the address is
        // validated and the confirm field adjusted.
        binding.includePrimaryEmail.etEmaiId.setOnFocusChangeListener { view, b ->
            if (!b) {

                if (!AppConstants.EmailValidation.isValidEmail(
                        binding.includePrimaryEmail.etEmaiId.text
                            .toString().trim()
                    )
                ) {

                    // Setting an error on the TextInputLayout also turns on isErrorEnabled, which
                    // isValid and isOpusValid read to block submission.
                    binding.includePrimaryEmail.tilEmailId.error =
                        getString(R.string.please_enter_valid_email_id)
                    // Asking for focus again keeps the user on the invalid address, and the
                    // disabled confirm field cannot be typed into meanwhile.
                    binding.includePrimaryEmail.etEmaiId.requestFocus()
                    binding.includePrimaryConfirmEmail.etEmaiId.isEnabled = false
                } else if (!binding.includePrimaryConfirmEmail.etEmaiId.text?.isEmpty()!!) {
                    if (!binding.includePrimaryEmail.etEmaiId.text?.equals(binding.includePrimaryConfirmEmail.etEmaiId.text)!!) {
                        binding.includePrimaryEmail.tilEmailId.error = null
                        binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false
                        binding.includePrimaryConfirmEmail.etEmaiId.isEnabled = true
                    }
                }
                if (binding.includePrimaryConfirmEmail.etEmaiId.text?.isNotEmpty()!!) {
                    if (binding.includePrimaryEmail.etEmaiId.text?.trim()
                            ?.isEmpty()!!
                    ) {
                        binding.includePrimaryConfirmEmail.root.visibility = View.GONE
                        binding.includePrimaryEmail.etEmaiId.requestFocus()

                    }

                }
                // When the address is back to the non-empty stored email, errors are cleared and
                // the confirm field hidden. This happens only if the confirm field holds text.
                if (binding.includePrimaryEmail.etEmaiId.text.toString().equals(primaryEmail, true)
                    && primaryEmail?.isNotEmpty() == true
                ) {
                    if(binding.includePrimaryConfirmEmail.etEmaiId.text.toString().isNotEmpty()) {

                        binding.includePrimaryConfirmEmail.tilEmailId.error = null
                        binding.includePrimaryConfirmEmail.tilEmailId.isErrorEnabled = false
                        binding.includePrimaryConfirmEmail.root.visibility = View.GONE
                        binding.includePrimaryEmail.tilEmailId.error = null
                        binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false


                        // Update is disabled directly here. The next enableButtonBasedOnChanges
                        // call recomputes the state from noChanges.
                        binding.btnUpdate.isEnabled = false
                        binding.btnUpdate.alpha = 0.5f
                    }
                }

            }
        }

        // Repeats the focus-loss checks for any editor action, so pressing Done validates the
        // address without leaving the field.
        binding.includePrimaryEmail.etEmaiId.setOnEditorActionListener { v, actionId, keyEvent ->

            var handled = false
            if (!AppConstants.EmailValidation.isValidEmail(binding.includePrimaryEmail.etEmaiId.text.toString().trim())) {

                binding.includePrimaryEmail.tilEmailId.error =
                    getString(R.string.please_enter_valid_email_id)
                binding.includePrimaryEmail.etEmaiId.requestFocus()
                binding.includePrimaryConfirmEmail.etEmaiId.isEnabled = false
            } else if (!binding.includePrimaryConfirmEmail.etEmaiId.text?.isEmpty()!!) {
                if (!binding.includePrimaryEmail.etEmaiId.text?.equals(binding.includePrimaryConfirmEmail.etEmaiId.text)!!) {
                    binding.includePrimaryEmail.tilEmailId.error = null
                    binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false
                    binding.includePrimaryConfirmEmail.etEmaiId.isEnabled = true
                }
            }
            if (binding.includePrimaryConfirmEmail.etEmaiId.text?.isNotEmpty()!!) {
                if (binding.includePrimaryEmail.etEmaiId.text?.trim()
                        ?.isEmpty()!!
                ) {
                    binding.includePrimaryConfirmEmail.root.visibility = View.GONE
                    binding.includePrimaryEmail.etEmaiId.requestFocus()

                }

            }
            if (binding.includePrimaryEmail.etEmaiId.text.toString().equals(primaryEmail, true)
                && primaryEmail?.isNotEmpty() == true
            ) {
                if(binding.includePrimaryConfirmEmail.etEmaiId.text.toString().isNotEmpty()) {

                    binding.includePrimaryConfirmEmail.tilEmailId.error = null
                    binding.includePrimaryConfirmEmail.tilEmailId.isErrorEnabled = false
                    binding.includePrimaryConfirmEmail.root.visibility = View.GONE
                    binding.includePrimaryEmail.tilEmailId.error = null
                    binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false



                    binding.btnUpdate.isEnabled = false
                    binding.btnUpdate.alpha = 0.5f
                }
            }

            // Always reports the action as handled, so the keyboard's default handling for the
            // action does not run.
            handled = true

            handled
        }
        // Revalidates the primary mobile after every edit and refreshes the verified icon against
        // the baseline. Any edit away from the verified number therefore re-enables Verify.
        binding.etPrimaryMobileNum.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val mobileNum = s.toString().trim()
                // An empty number shows an error, keeps focus and disables Verify, so no OTP can
                // be requested for it.
                if (mobileNum.isEmpty()) {
                    // If field is empty
                    binding.tilPrimaryMobileNum.error = getString(R.string.the_field_cannot_be_empty)
                    binding.etPrimaryMobileNum.requestFocus()
                    this@ContactDetailsUpdateNewFragment.requireView()
                        .findViewById<TextInputEditText>(
                            R.id.etPrimaryMobileNum
                        )
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.not_verified, 0)
                    binding.tvVerify.isEnabled = false
                    binding.tvVerify.alpha = 0.5f
                } else if (!binding.etIsdPrimary.text.toString()
                        .isNotBlank() || binding.etIsdPrimary.text.toString().contains("+91", true))
                {
                    // If field is not empty
                    if (!Utility.isValidMobile(mobileNum)) {
                        // Invalid mobile number
                        binding.tilPrimaryMobileNum.error =
                            getString(R.string.please_enter_valid_mobile_number)
                        // For a blank ISD, or one containing "+91" such as "(+91) India",
                        // Utility.isValidMobile decides validity. A rejected number keeps focus
                        // and Verify stays disabled.
                        binding.etPrimaryMobileNum.requestFocus()
                        this@ContactDetailsUpdateNewFragment.requireView()
                            .findViewById<TextInputEditText>(
                                R.id.etPrimaryMobileNum
                            )
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.not_verified, 0)
                        binding.tvVerify.isEnabled = false
                        binding.tvVerify.alpha = 0.5f

                    } else if (isNumberRepeating()) {

                        // A number equal to a secondary or office mobile gets flagged on that
                        // field by isNumberRepeating. Section 2 is opened so the flag is visible.
                        showHide(2)

                    } else {
                        // Clear errors and update verification status if valid
                        binding.tilPrimaryMobileNum.error = null
                        // The error is turned off as well as cleared, since isValid reads
                        // isErrorEnabled and a null error alone leaves it on.
                        binding.tilPrimaryMobileNum.isErrorEnabled = false
                        setValidateIcon(
                            binding.etPrimaryMobileNum,
                            binding.tvVerify,
                            primaryMobileNo,
                            mobileNum,
                            isPrimaryMobileNoVerified
                        )
                    }
                } else {
                    // Other ISD codes accept 6 to 18 characters inclusive. A 5-character entry
                    // gets the length error, and 18 is also the cap set by the dropdown's length
                    // filter.
                    if (mobileNum.isNotBlank() && mobileNum.length >= 6 && mobileNum.length <= 18) {
                        if (isNumberRepeating()) {
                            showHide(2)
                        } else {
                            binding.tilPrimaryMobileNum.error = null
                            binding.tilPrimaryMobileNum.isErrorEnabled = false
                            setValidateIcon(
                                binding.etPrimaryMobileNum,
                                binding.tvVerify,
                                primaryMobileNo,
                                mobileNum,
                                isPrimaryMobileNoVerified
                            )
                        }


                    } else {
                        binding.tilPrimaryMobileNum.error =
                            getString(R.string.mobile_number_should_not_be_less_than_6_digit)
                        binding.etPrimaryMobileNum.requestFocus()
                        this@ContactDetailsUpdateNewFragment.requireView()
                            .findViewById<TextInputEditText>(
                                R.id.etPrimaryMobileNum
                            )
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.not_verified, 0)
                        binding.tvVerify.isEnabled = false
                        binding.tvVerify.alpha = 0.5f

                    }

                }
                // Runs after every branch, so the Update button follows the field even while it is
                // in error.
                enableButtonBasedOnChanges()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
        // Validates the secondary mobile as typed. Empty clears its error, a flagged number gets a
        // message chosen by customer type, and a repeat is sent to showHide(2).
        binding.includeSecondaryMobile.etSecContact.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val mobileNum = s.toString().trim()
                if (mobileNum.isNotEmpty()) {
                    // checkValidMobile returns true for a number to reject, not for a valid one.
                    if (checkValidMobile(mobileNum)) {
                        if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER) {
                            binding.includeSecondaryMobile.tilPrimaryMobileNum.error =
                                getString(R.string.please_enter_valid_contact_number)
                        } else {
                            binding.includeSecondaryMobile.tilPrimaryMobileNum.error =
                                getString(R.string.please_enter_valid_mobile_number)
                        }
                    } else if (isNumberRepeating()) {

                        showHide(2)

                    } else {

                        // Both the secondary and office errors are cleared, because a duplicate
                        // flag from isNumberRepeating may sit on either field.
                        binding.includeSecondaryMobile.tilPrimaryMobileNum.error = null
                        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = false
                        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.error = null
                        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.isErrorEnabled =
                            false
                    }
                } else {
                    binding.includeSecondaryMobile.tilPrimaryMobileNum.error = null
                    binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = false
                }
                enableButtonBasedOnChanges()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        binding.includeSecondaryOfficeMobile.etSecContact.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val mobileNum = s.toString().trim()
                if (mobileNum.isNotEmpty()) {
                    // Only +91 (or "91") applies Utility.isValidMobile. Any other ISD accepts the
                    // number as long as it repeats no other mobile.
                    val isdCodePosition =
                        binding.includeSecondaryOfficeMobile.etIsdPrimary.text.toString().trim()
                    if ((isdCodePosition.equals("91", true) || isdCodePosition.equals(
                            "+91",
                            true
                        )) && !Utility.isValidMobile(mobileNum)
                    ) {
                        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.error =
                            getString(R.string.please_enter_valid_mobile_number)
                    } else {
                        if (isNumberRepeating()) {

                            showHide(2)

                        } else {
                            binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.error = null
                            binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.isErrorEnabled =
                                false
                            binding.includeSecondaryMobile.tilPrimaryMobileNum.error = null
                            binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled =
                                false
                        }
                    }
                } else {
                    // Clearing the field removes its own error but leaves any duplicate flag on
                    // the secondary mobile in place.
                    binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.error = null
                    binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.isErrorEnabled = false
                }
                enableButtonBasedOnChanges()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })


        binding.includeSecondaryTelephone.etSecondaryTelNo.addTextChangedListener(object :
            TextWatcher {
            // An empty telephone number changes no error state. Only a non-empty number is checked
            // against the office telephone.
            override fun afterTextChanged(s: Editable?) {
                var telNumPri = s.toString().trim()

                if (telNumPri.isNotEmpty()) {


                    if (isTelNumberRepeating()) {

                        showHide(2)
                        // showHide(2) opens the mobile view by default, so the telephone view is
                        // switched in afterwards to show the flagged field.
                        displayHideSecondaryTelephoneUI(true)
                    } else {
                        binding.includeSecondaryTelephone.tilPrimaryMobileNum.error = null
                        binding.includeSecondaryTelephone.tilPrimaryMobileNum.isErrorEnabled = false
                        binding.includeSecondaryOfficeTelephone.tilOfficeNo.error = null
                        binding.includeSecondaryOfficeTelephone.tilOfficeNo.isErrorEnabled = false
                    }
                }

                enableButtonBasedOnChanges()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        binding.includeSecondaryOfficeTelephone.etOfficeNo.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Unlike the home telephone watcher, this one checks even when the field is empty.
                // isTelNumberRepeating itself ignores an empty home number.
                if (isTelNumberRepeating()) {

                    showHide(2)
                    displayHideSecondaryTelephoneUI(true)
                } else {
                    binding.includeSecondaryTelephone.tilPrimaryMobileNum.error = null
                    binding.includeSecondaryTelephone.tilPrimaryMobileNum.isErrorEnabled = false
                    binding.includeSecondaryOfficeTelephone.tilOfficeNo.error = null
                    binding.includeSecondaryOfficeTelephone.tilOfficeNo.isErrorEnabled = false
                }

                enableButtonBasedOnChanges()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })


        binding.includePrimaryEmail.etEmaiId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Reacts in onTextChanged. A valid address that differs from the stored one, ignoring
            // case, reveals the confirm field. An invalid one shows an error and hides it, and the
            // stored address clears both errors.
            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                var txtLength = s.toString().length

                if (txtLength > 0 && !s.toString().equals(
                        primaryEmail,
                        true
                    ) && AppConstants.EmailValidation.isValidEmail(s.toString().trim())
                ) {
                    //to enable confirm email id
                    binding.includePrimaryConfirmEmail.root.visibility = View.VISIBLE
                    binding.includePrimaryEmail.tilEmailId.error = null
                    binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false

                } else if (txtLength > 0 && !s.toString().equals(
                        primaryEmail,
                        true
                    ) && !AppConstants.EmailValidation.isValidEmail(s.toString().trim())
                ) {
                    //to disable confirm email id
                    binding.includePrimaryEmail.tilEmailId.error =
                        getString(R.string.please_enter_valid_email_id)
                    binding.includePrimaryConfirmEmail.root.visibility = View.GONE

                } else if (txtLength > 0 && s.toString().equals(primaryEmail, true)) {
                    binding.includePrimaryConfirmEmail.tilEmailId.error = null
                    binding.includePrimaryConfirmEmail.tilEmailId.isErrorEnabled = false
                    binding.includePrimaryConfirmEmail.root.visibility = View.GONE
                    binding.includePrimaryEmail.tilEmailId.error = null
                    binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false
                } else if (txtLength == 0) {
                    // An empty field clears errors only when no address was stored. With a stored
                    // address, the earlier error state stays as it was.
                    if (primaryEmail.isNullOrBlank()) {
                        binding.includePrimaryConfirmEmail.tilEmailId.error = null
                        binding.includePrimaryConfirmEmail.tilEmailId.isErrorEnabled = false
                        binding.includePrimaryEmail.tilEmailId.error = null
                        binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false
                        binding.includePrimaryConfirmEmail.root.visibility = View.GONE
                    }
                }
                enableButtonBasedOnChanges()
            }

        })

        binding.includePrimaryConfirmEmail.etEmaiId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {


                // The confirm text must equal the trimmed primary address, ignoring case, and be
                // valid. Anything else, including an empty field, sets an error that isValid reads
                // through isErrorEnabled.
                if (s.toString().length > 0 && s.toString()
                        .equals(
                            binding.includePrimaryEmail.etEmaiId.text
                                .toString().trim(), true
                        ) && AppConstants.EmailValidation.isValidEmail(
                        s.toString().trim()
                    )
                ) {

                    binding.includePrimaryConfirmEmail.tilEmailId.error = null
                    binding.includePrimaryConfirmEmail.tilEmailId.isErrorEnabled = false

                } else if (s.toString().length > 0 && (!s.toString()
                        .equals(
                            binding.includePrimaryEmail.etEmaiId.text
                                .toString().trim(),
                            true
                        ) || !AppConstants.EmailValidation.isValidEmail(
                        s.toString().trim()
                    ))
                ) {

                    binding.includePrimaryConfirmEmail.tilEmailId.error =
                        getString(R.string.please_enter_valid_email_id)
                } else if (s.toString().length == 0) {
                    binding.includePrimaryConfirmEmail.tilEmailId.error =
                        getString(R.string.please_enter_valid_email_id)

                }
                enableButtonBasedOnChanges()
            }

        })
        // Both mobile sections share one include layout, so the office copy gets its own hint
        // here.
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.hint =
            getString(R.string.office_mobile_number)

        // These defaults are written before the ISD watchers below exist, so they do not clear the
        // numbers. They do replace any ISD code the populate step put into these four fields. The
        // false argument stops the dropdown from filtering on the new text.
        binding.includeSecondaryMobile.etIsdPrimary.setText("+91", false)
        binding.includeSecondaryOfficeMobile.etIsdPrimary.setText("+91", false)
        binding.includeSecondaryTelephone.etIsdPrimary.setText("+91", false)
        binding.includeSecondaryOfficeTelephone.etIsdPrimary.setText("+91", false)
        binding.includeSecondaryMobile.etIsdPrimary.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every change to the secondary ISD sets the length limit, 10 for +91 and 20
            // otherwise, then empties the number. A dropdown pick therefore always starts the
            // number afresh.
            override fun afterTextChanged(s: Editable?) {
                binding.includeSecondaryMobile.tilIsdPrimary.error = null
                binding.includeSecondaryMobile.tilIsdPrimary.isErrorEnabled = false
                var isdCodePosition =
                    binding.includeSecondaryMobile.etIsdPrimary.text.toString().trim()
                if (isdCodePosition.equals("91", true) || isdCodePosition.equals("+91", true)) {
                    binding.includeSecondaryMobile.etSecContact.filters = arrayOf(
                        FilterToDisableEmoji().getFilter(),
                        InputFilter.LengthFilter(10)
                    )

                } else {
                    binding.includeSecondaryMobile.etSecContact.filters = arrayOf(
                        FilterToDisableEmoji().getFilter(),
                        InputFilter.LengthFilter(20)
                    )
                }
                // Emptying the number also fires the secondary number watcher, which clears that
                // field's error.
                binding.includeSecondaryMobile.etSecContact.setText("")
                enableButtonBasedOnChanges()
            }

        })
        binding.includeSecondaryOfficeMobile.etIsdPrimary.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The same rule applies to the office mobile: 10 characters for +91, 20 otherwise, and
            // the number is emptied on every ISD change.
            override fun afterTextChanged(s: Editable?) {
                binding.includeSecondaryOfficeMobile.tilIsdPrimary.error = null
                binding.includeSecondaryOfficeMobile.tilIsdPrimary.isErrorEnabled = false
                var isdCodePosition =
                    binding.includeSecondaryOfficeMobile.etIsdPrimary.text.toString().trim()
                if (isdCodePosition.equals("91", true) || isdCodePosition.equals("+91", true)) {
                    binding.includeSecondaryOfficeMobile.etSecContact.filters = arrayOf(
                        FilterToDisableEmoji().getFilter(),
                        InputFilter.LengthFilter(10)
                    )

                } else {
                    binding.includeSecondaryOfficeMobile.etSecContact.filters = arrayOf(
                        FilterToDisableEmoji().getFilter(),
                        InputFilter.LengthFilter(20)
                    )
                }
                binding.includeSecondaryOfficeMobile.etSecContact.setText("")
                enableButtonBasedOnChanges()
            }

        })

        binding.includeSecondaryTelephone.etIsdPrimary.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // This watcher works in onTextChanged rather than afterTextChanged, but the effect is
            // the same: set the length limit by ISD and empty the telephone number.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                TextValidator(binding.includeSecondaryTelephone.tilIsdPrimary)
                binding.includeSecondaryTelephone.tilIsdPrimary.error = null
                binding.includeSecondaryTelephone.tilIsdPrimary.isErrorEnabled = false
                var isdCodePosition =
                    binding.includeSecondaryTelephone.etIsdPrimary.text.toString().trim()
                if (isdCodePosition.equals("91", true) || isdCodePosition.equals("+91", true)) {
                    binding.includeSecondaryTelephone.etSecondaryTelNo.filters = arrayOf(
                        FilterToDisableEmoji().getFilter(),
                        InputFilter.LengthFilter(10)
                    )

                } else {
                    binding.includeSecondaryTelephone.etSecondaryTelNo.filters = arrayOf(
                        FilterToDisableEmoji().getFilter(),
                        InputFilter.LengthFilter(20)
                    )
                }
                binding.includeSecondaryTelephone.etSecondaryTelNo.setText("")
                enableButtonBasedOnChanges()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.includeSecondaryTelephone.etStdTel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Revalidation of the STD field is delegated to TextValidator, and the Update button
            // is refreshed on every keystroke.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                TextValidator(
                    binding.includeSecondaryTelephone.tilStd,
                    binding.includeSecondaryTelephone.etStdTel,
                    5
                )

                enableButtonBasedOnChanges()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.includeSecondaryOfficeTelephone.etIsdPrimary.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Mirrors the home telephone ISD watcher for the office number, which is emptied with
            // a 10 or 20 character limit set by ISD.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                TextValidator(
                    binding.includeSecondaryOfficeTelephone.tilIsdPrimary
                )
                binding.includeSecondaryOfficeTelephone.tilIsdPrimary.error = null
                binding.includeSecondaryOfficeTelephone.tilIsdPrimary.isErrorEnabled = false
                var isdCodePosition =
                    binding.includeSecondaryOfficeTelephone.etIsdPrimary.text.toString().trim()
                if (isdCodePosition.equals("91", true) || isdCodePosition.equals("+91", true)) {
                    binding.includeSecondaryOfficeTelephone.etOfficeNo.filters = arrayOf(
                        FilterToDisableEmoji().getFilter(),
                        InputFilter.LengthFilter(10)
                    )

                } else {
                    binding.includeSecondaryOfficeTelephone.etOfficeNo.filters = arrayOf(
                        FilterToDisableEmoji().getFilter(),
                        InputFilter.LengthFilter(20)
                    )
                }
                binding.includeSecondaryOfficeTelephone.etOfficeNo.setText("")
                enableButtonBasedOnChanges()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.includeSecondaryOfficeTelephone.etStd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                TextValidator(
                    binding.includeSecondaryOfficeTelephone.tilStd,
                    binding.includeSecondaryOfficeTelephone.etStd,
                    5
                )
                enableButtonBasedOnChanges()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.includeSecondaryOfficeTelephone.etOfficeExt.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The extension gets its own TextValidator but, having no baseline, cannot by itself
            // enable Update.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                TextValidator(
                    binding.includeSecondaryOfficeTelephone.tilOfficeExt,
                    10
                )
                enableButtonBasedOnChanges()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Each social media field only refreshes the Update button. isSocialMediaSame compares
        // them against profileServiceResponse.
        binding.etFb.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                TextValidator(binding.tilFb)

                enableButtonBasedOnChanges()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.etTwitter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                TextValidator(binding.tilTwitter)

                enableButtonBasedOnChanges()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.etInstagram.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                TextValidator(binding.tilInstagram)

                enableButtonBasedOnChanges()
            }

            override fun afterTextChanged(s: Editable?) {
            }


        })
        binding.etLinkedIn.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                TextValidator(binding.tilLinkedIn)

                enableButtonBasedOnChanges()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

    }
    override fun onClick(v: View?) {
        // v!! throws on a null view. Ids without a branch, such as taps on other views, do
        // nothing.
        when (v!!.id) {
            // The four header ids each toggle their section through showHide.
            R.id.imgArrowPrimaryConNum -> {
                showHide(1)
            }

            R.id.imgEmailId -> {
                showHide(3)
            }

            R.id.imgSocialMediaHandles -> {
                showHide(4)
            }

            R.id.appCompatImageView -> {
                showHide(2)
            }

            R.id.btnUpdate -> {
                // The dashboard flag is written before validation, so even a rejected submit sets
                // it.
                TinyDB(myContext).putString(getString(R.string.allow_dashboard_call), getString(R.string.y))
                // OPUS_ONLY_CUSTOMER customers are checked by isOpusValid and everyone else by
                // isValid. Both must pass before the request is built.
                if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER) {
                    if (isOpusValid()) {
                        updateContactDetails()
                    }
                } else {
                    if (isValid()) {
                        updateContactDetails()
                    }
                }
            }

            R.id.btnEditPrimary -> {
                binding.groupPrimary.visibility = View.VISIBLE
                if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER) {
                    binding.etIsdPrimary.visibility = View.VISIBLE
                } else {
                    binding.etIsdPrimary.visibility = View.VISIBLE
                }
            }

            // Verify sends an OTP for the primary mobile, using primaryCountryCode as the ISD.
            R.id.tvVerify -> {
                val mobileNum = binding.etPrimaryMobileNum.text.toString().trim()
                getISDCodeKey(binding.etIsdPrimary.text.toString().trim())
                when {
                    mobileNum.isBlank() -> {
                        binding.tilPrimaryMobileNum.error =
                            getString(R.string.the_field_cannot_be_empty)
                        binding.etPrimaryMobileNum.requestFocus()
                    }

                    // The residency check comes before the format check, so for non-residents any
                    // non-blank number is sent without Utility.isValidMobile.
                    AppConstants.Constants.USER_CURRENT_RESIDENT_STATUS !=
                        "RESIDENT INDIAN" -> {
                        callSendOTPForContactDetails(mobileNum, primaryCountryCode)
                    }

                    !Utility.isValidMobile(mobileNum) -> {
                        binding.tilPrimaryMobileNum.error =
                            getString(R.string.please_enter_valid_mobile_number)
                        binding.etPrimaryMobileNum.requestFocus()
                    }

                    else -> {
                        callSendOTPForContactDetails(mobileNum, primaryCountryCode)
                    }
                }
            }
        }
    }

    /**
     * Checks the OPUS_ONLY_CUSTOMER form in a fixed order: primary mobile, verification, secondary
     * contact, email, confirmation and finally whether anything changed. The first failure opens
     * its section and returns false.
     */
    private fun isOpusValid(): Boolean {
        // Resetting openedPos makes each showHide call below open its section instead of toggling
        // it shut.
        openedPos = -1
        if (binding.etPrimaryMobileNum.text.toString().trim().isBlank()) {
            binding.tilPrimaryMobileNum.error = getString(R.string.the_field_cannot_be_empty)
            binding.etPrimaryMobileNum.requestFocus()
            showHide(1)
            binding.etPrimaryMobileNum.resources
            return false
        } else if (binding.tilPrimaryMobileNum.isErrorEnabled) {
            showHide(1)
            binding.etPrimaryMobileNum.resources
            return false
        }
        // An enabled Verify means the current primary number is not verified, so the user is sent
        // back to section 1.
        if (binding.tvVerify.isEnabled) {
            showHide(1)
            binding.etPrimaryMobileNum.resources
            return false
        } else if (binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled) {
            showHide(2)
            binding.includeSecondaryMobile.etSecContact.resources
            return false
        } else if (binding.includePrimaryEmail.tilEmailId.isErrorEnabled) {
            showHide(3)
            binding.includePrimaryEmail.etEmaiId.resources
            return false
        } else if (!TextUtils.isEmpty(binding.includePrimaryEmail.etEmaiId.text.toString().trim())) {
            if (!AppConstants.EmailValidation.isValidEmail(binding.includePrimaryEmail.etEmaiId.text.toString().trim())) {
                showHide(3)
                binding.includePrimaryEmail.etEmaiId.resources
                return false
            }
        }
        // The confirmation is compared ignoring case, and only while it is visible. The error goes
        // on the EditText itself, not the TextInputLayout that the earlier checks read.
        if (binding.includePrimaryConfirmEmail.root.visibility == View.VISIBLE) {
            if (!binding.includePrimaryConfirmEmail.etEmaiId.text.toString().equals(binding.includePrimaryEmail.etEmaiId.text.toString(), true)) {
                showHide(3)
                binding.includePrimaryConfirmEmail.etEmaiId.error =
                    getString(R.string.confirm_email_match_error_msg)
                binding.includePrimaryConfirmEmail.etEmaiId.resources
                return false
            }
        }
        // A form that matches every baseline is rejected with a toast, without opening any
        // section.
        if (noChanges()) {
            Utility.toast(myContext, getString(R.string.no_changes_made))
            return false
        }

        return true
    }

    /**
     * Returns true when the secondary number should be flagged. For OPUS_ONLY_CUSTOMER any number
     * under 5 characters is flagged, so "1234" is and "12345" is not. For other customers it
     * returns true only when the secondary ISD reads 91 or +91 and Utility.isValidMobile rejects
     * the number.
     */
    private fun checkValidMobile(mobileNom: String): Boolean =
        when {
            AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER && mobileNom.length < 5 -> {
                true
            }

            (
                binding.includeSecondaryMobile.etIsdPrimary
                    .text
                    .toString()
                    .trim()
                    .equals("91", true) ||
                    binding.includeSecondaryMobile.etIsdPrimary
                        .text
                        .toString()
                        .trim()
                        .equals("+91", true)
            ) &&
                AppConstants.Constants.CUSTOMER_TYPE != AppConstants.Constants.OPUS_ONLY_CUSTOMER &&
                (
                    (AppConstants.Constants.CUSTOMER_TYPE != AppConstants.Constants.OPUS_ONLY_CUSTOMER && !Utility.isValidMobile(mobileNom)) ||
                        (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER && mobileNom.length < 7)
                )
            -> {
                true
            }

            else -> false
        }

    // Looks up the key of the ISD entry whose value matches the input; the input itself is returned on failure.
    private fun getISDCodeKey(isdInput: String): String =
        try {
            // Only entries whose value equals the trimmed input, ignoring case, are kept. The
            // first kept entry's key is returned.
            if (!isdListOld.isNullOrEmpty()) {
                val isdFiltered: ArrayList<MulLovObj> = ArrayList()
                isdListOld?.forEach {
                    if (it.value.toString().equals(isdInput.trim(), true)) {
                        isdFiltered.add(it)
                    }
                }
                // With no match, or an empty list, the result is "".
                if (isdFiltered.isNotEmpty()) {
                    isdFiltered[0].key!!
                } else {
                    ""
                }
            } else {
                ""
            }
        } catch (e: Exception) {
            // Any exception, such as a matched entry whose key is null under !!, returns the input
            // unchanged.
            isdInput
        }
    // Checks the contact, telephone and email fields; opens the section of the first
    // invalid field and returns false, or returns true when everything is valid and changed.
    private fun isValid(): Boolean {
        // Resetting openedPos makes each showHide call open the failing section instead of
        // toggling it closed.
        openedPos = -1
        // First pass: any TextInputLayout with its error turned on blocks the submit. Telephone
        // failures also switch the secondary section to its telephone view.
        if (binding.tilPrimaryMobileNum.isErrorEnabled) {
            showHide(1)
            binding.etPrimaryMobileNum.resources
            return false
        } else if (binding.tvVerify.isEnabled) {
            showHide(1)
            binding.etPrimaryMobileNum.resources
            return false
        } else if (binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled) {
            showHide(2)
            binding.includeSecondaryMobile.etSecContact.resources
            return false
        } else if (binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.isErrorEnabled) {
            showHide(2)
            binding.includeSecondaryOfficeMobile.etSecContact.resources
            return false
        } else if (binding.includeSecondaryTelephone.tilPrimaryMobileNum.isErrorEnabled) {
            showHide(2)
            displayHideSecondaryTelephoneUI(true)
            binding.includeSecondaryTelephone.etSecondaryTelNo.resources
            return false
        } else if (binding.includeSecondaryOfficeTelephone.tilOfficeNo.isErrorEnabled) {
            showHide(2)
            displayHideSecondaryTelephoneUI(true)
            binding.includeSecondaryOfficeTelephone.etOfficeNo.resources
            return false
        } else if (binding.includePrimaryEmail.tilEmailId.isErrorEnabled) {
            showHide(3)
            binding.includePrimaryEmail.etEmaiId.resources
            return false
        } else if (binding.includePrimaryConfirmEmail.tilEmailId.isErrorEnabled) {
            showHide(3)
            binding.includePrimaryConfirmEmail.etEmaiId.resources
            return false
        }
        // Second pass: for a +91 ISD the secondary and office mobiles must satisfy
        // Utility.isValidMobile. Any non-empty number must also have an ISD code.
        if (!TextUtils.isEmpty(binding.includeSecondaryMobile.etSecContact.text.toString().trim())) {
            if (is91Selected(binding.includeSecondaryMobile.etIsdPrimary.text.toString().trim())) {

                if (!Utility.isValidMobile(binding.includeSecondaryMobile.etSecContact.text.toString().trim())) {
                    showHide(2)
                    binding.includeSecondaryMobile.tilPrimaryMobileNum.error =
                        getString(R.string.please_enter_valid_mobile_number)
                    binding.includeSecondaryMobile.etSecContact.resources
                    return false
                }
            }
        }
        if (!TextUtils.isEmpty(binding.includeSecondaryMobile.etSecContact.text.toString().trim())) {
            if (TextUtils.isEmpty(binding.includeSecondaryMobile.etIsdPrimary.text.toString().trim())) {
                showHide(2)
                binding.includeSecondaryMobile.tilIsdPrimary.error =
                    getString(R.string.field_cannot_be_empty)
                binding.includeSecondaryMobile.etIsdPrimary.resources
                return false
            }
        }
        if (!TextUtils.isEmpty(binding.includeSecondaryOfficeMobile.etSecContact.text.toString().trim())) {
            if (is91Selected(binding.includeSecondaryOfficeMobile.etIsdPrimary.text.toString().trim())) {

                if (!Utility.isValidMobile(binding.includeSecondaryOfficeMobile.etSecContact.text.toString().trim())) {
                    showHide(2)
                    binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.error =
                        getString(R.string.please_enter_valid_mobile_number)
                    binding.includeSecondaryOfficeMobile.etSecContact.resources
                    return false
                }
            }
        }
        if (!TextUtils.isEmpty(binding.includeSecondaryOfficeMobile.etSecContact.text.toString().trim())) {
            if (TextUtils.isEmpty(binding.includeSecondaryOfficeMobile.etIsdPrimary.text.toString().trim())) {
                showHide(2)
                binding.includeSecondaryOfficeMobile.tilIsdPrimary.error =
                    getString(R.string.field_cannot_be_empty)
                binding.includeSecondaryOfficeMobile.etIsdPrimary.resources
                return false
            }
        }
        // A telephone or office number without an STD code is rejected. The error goes on the
        // EditText, not its TextInputLayout.
        if (!TextUtils.isEmpty(binding.includeSecondaryTelephone.etSecondaryTelNo.text.toString().trim())) {
            if (TextUtils.isEmpty(binding.includeSecondaryTelephone.etStdTel.text.toString().trim())) {
                showHide(2)
                displayHideSecondaryTelephoneUI(true)
                binding.includeSecondaryTelephone.etStdTel.error =
                    getString(R.string.field_cannot_be_empty)
                binding.includeSecondaryTelephone.etStdTel.resources
                return false
            }
        }
        if (!TextUtils.isEmpty(binding.includeSecondaryOfficeTelephone.etOfficeNo.text.toString().trim())) {
            if (TextUtils.isEmpty(binding.includeSecondaryOfficeTelephone.etStd.text.toString().trim())) {
                showHide(2)
                displayHideSecondaryTelephoneUI(true)
                binding.includeSecondaryOfficeTelephone.etStd.error =
                    getString(R.string.field_cannot_be_empty)
                binding.includeSecondaryOfficeTelephone.etStd.resources
                return false
            }
        }
        if (binding.includePrimaryEmail.tilEmailId.isErrorEnabled) {
            showHide(3)
            binding.includePrimaryEmail.etEmaiId.resources
            return false
        }
        // An empty email passes; only a non-empty one is validated.
        if (!TextUtils.isEmpty(binding.includePrimaryEmail.etEmaiId.text.toString().trim())) {
            if (!AppConstants.EmailValidation.isValidEmail(binding.includePrimaryEmail.etEmaiId.text.toString().trim())) {
                showHide(3)
                binding.includePrimaryEmail.etEmaiId.resources
                return false
            }
        }
        // A visible confirm field must equal the email, ignoring case. A hidden one is not
        // checked.
        if (binding.includePrimaryConfirmEmail.root.visibility == View.VISIBLE) {
            if (!binding.includePrimaryConfirmEmail.etEmaiId.text.toString().equals(binding.includePrimaryEmail.etEmaiId.text.toString(), true)) {
                showHide(3)
                binding.includePrimaryConfirmEmail.etEmaiId.error = getString(R.string.confirm_email_match_error_msg)
                binding.includePrimaryConfirmEmail.etEmaiId.resources
                return false
            }
        }
        // Reached only when every field check passed; a form equal to its baselines is then
        // refused with a toast.
        if (noChanges()) {
            Utility.toast(myContext, getString(R.string.no_changes_made))
            return false
        }
        return true
    }
    /**
     * Accepts "91" or "+91" ignoring case. A null code returns false, because Kotlin's nullable
     * equals handles a null receiver.
     */
    private fun is91Selected(isd: String?): Boolean {
        return isd.equals("91", true) || isd.equals("+91", true)
    }

    /**
     * OPUS_ONLY_CUSTOMER forms compare email, primary mobile and the secondary contact. All others
     * compare email, primary mobile, every secondary number with its STD, and the social handles.
     * ISD codes and the office extension are never compared.
     */
    private fun noChanges(): Boolean {
        if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER) {
            if (isPrimaryEmailSame() && isPrimaryMobileNoSame() && isSecondaryMobileSame()) {
                return true
            }
        } else if (AppConstants.Constants.CUSTOMER_TYPE != AppConstants.Constants.OPUS_ONLY_CUSTOMER) {
            if (isPrimaryEmailSame() && isPrimaryMobileNoSame() &&
                isSecondaryTelephoneSame() && isSocialMediaSame()
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Compares the trimmed field with the baseline ignoring case, so "+91" baselines or letters in
     * the number compare case-blind.
     */
    private fun isPrimaryMobileNoSame(): Boolean {
        return binding.etPrimaryMobileNum.text.toString().trim()
            .equals(primaryMobileNo, true)
    }

    private fun isPrimaryEmailSame(): Boolean {
        return binding.includePrimaryEmail.etEmaiId.text.toString().trim()
            .equals(primaryEmail, true)
    }

    /**
     * Uses secondaryMob, which populateDataOnOpusUI sets from the profile fields before it walks
     * contactNumberList.
     */
    private fun isSecondaryMobileSame(): Boolean {
        return binding.includeSecondaryMobile.etSecContact.text.toString().trim()
            .equals(secondaryMob, true)
    }

    /**
     * Missing handles count as empty. Any exception, such as a null user_profile_details, returns
     * false, so the form counts as changed.
     */
    private fun isSocialMediaSame(): Boolean {
        try {
            // Missing handles count as empty text
            return (profileServiceResponse!!.user_profile_details!!.social_media_handles_facebook_id ?: "")
                .equals(
                    binding.etFb.text.toString().trim(),
                    true
                ) &&
                    ((profileServiceResponse!!.user_profile_details!!.social_media_handles_linkedIn_id ?: "")
                        .equals(binding.etLinkedIn.text.toString().trim(), true)
                            && ((profileServiceResponse!!.user_profile_details!!.social_media_handles_instagram_id ?: "")
                        .equals(binding.etInstagram.text.toString().trim(), true)
                            && ((profileServiceResponse!!.user_profile_details!!.social_media_handles_twitter_id ?: "")
                        .equals(binding.etTwitter.text.toString().trim(), true))))
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * Unlike the other comparisons this uses exact, case-sensitive equality on trimmed text. The
     * home STD baseline is what populateDataOnNginUI left in the STD field.
     */
    private fun isSecondaryTelephoneSame(): Boolean {
        return secondaryMob == binding.includeSecondaryMobile.etSecContact.text.toString()
            .trim() &&
                secondaryOfficeMob == binding.includeSecondaryOfficeMobile.etSecContact.text.toString()
            .trim() &&
                secondaryTele == binding.includeSecondaryTelephone.etSecondaryTelNo.text.toString()
            .trim() &&
                secondaryOfficeTele == binding.includeSecondaryOfficeTelephone.etOfficeNo.text.toString()
            .trim() &&
                secondaryTelephoneStd == binding.includeSecondaryTelephone.etStdTel.text.toString()
            .trim() &&
                secondaryOfficeTelephoneStd == binding.includeSecondaryOfficeTelephone.etStd.text.toString()
            .trim()
    }

    /**
     * Compares the untrimmed field texts ignoring case and stops at the first repeat: primary
     * against secondary, then primary against office, then secondary against office. Empty
     * secondary or office fields never count as repeats.
     */
    private fun isNumberRepeating(): Boolean {
        val primaryIndicator: String = binding.etPrimaryMobileNum.text.toString()
        val secondaryIndicator: String = binding.includeSecondaryMobile.etSecContact.text.toString()
        val officeIndicator: String = binding.includeSecondaryOfficeMobile.etSecContact.text.toString()

        // Example: primary "12345" and secondary "12345" flag only the secondary field. Secondary
        // and office both "777" with a different primary flag both fields.
        if (!TextUtils.isEmpty(secondaryIndicator) && primaryIndicator.equals(
                secondaryIndicator,
                true
            )
        ) {
            binding.includeSecondaryMobile.tilPrimaryMobileNum.error =
                getString(R.string.already_entered_number)
            return true
        } else if (!TextUtils.isEmpty(officeIndicator) && primaryIndicator.equals(
                officeIndicator,
                true
            )
        ) {
            binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.error =
                getString(R.string.already_entered_number)
            return true
        } else if (!TextUtils.isEmpty(officeIndicator) && !TextUtils.isEmpty(
                secondaryIndicator
            ) && secondaryIndicator.equals(officeIndicator, true)
        ) {
            binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.error =
                getString(R.string.already_entered_number)
            binding.includeSecondaryMobile.tilPrimaryMobileNum.error =
                getString(R.string.already_entered_number)
            return true
        }
        return false
    }

    /**
     * Only the numbers are compared, not their STD or ISD codes. "1234567" under STD 040 and
     * "1234567" under STD 022 still count as a repeat.
     */
    private fun isTelNumberRepeating(): Boolean {
        val secondaryIndicator1: String =
            binding.includeSecondaryTelephone.etSecondaryTelNo.text.toString()
        val secondaryIndicator2: String =
            binding.includeSecondaryOfficeTelephone.etOfficeNo.text.toString()
        // When the two non-empty numbers match ignoring case, both fields are flagged.
        if (!TextUtils.isEmpty(secondaryIndicator1) && secondaryIndicator1.equals(secondaryIndicator2, true)) {
            binding.includeSecondaryOfficeTelephone.tilOfficeNo.error =
                getString(R.string.already_entered_number)
            binding.includeSecondaryTelephone.tilPrimaryMobileNum.error =
                getString(R.string.already_entered_number)
            return true
        }
        return false
    }

    /**
     * The toggle group reports both the button being unchecked and the one being checked. Each
     * button maps uncheck to the other view, so either order ends on the same view.
     */
    override fun onButtonChecked(
        group: MaterialButtonToggleGroup,
        checkedId: Int,
        isChecked: Boolean
    ) {
        when (checkedId) {

            binding.btnToggleMobileNumber.id -> {
                if (isChecked) {
                    displayHideSecondaryMobileUI(true)
                } else {
                    displayHideSecondaryTelephoneUI(true)
                }
            }
            binding.btnToggleTelephoneNumber.id -> {
                if (isChecked) {
                    displayHideSecondaryTelephoneUI(true)
                } else {
                    displayHideSecondaryMobileUI(true)
                }
            }
        }
    }

    /**
     * Shows or hides the contact detail sections and their arrow icons, based on which
     * section was tapped and which one is currently open.
     */
    private fun showHide(clickedPos: Int) {
        // Everything is hidden first, so at most one section is visible when this returns.
        binding.groupPrimary.visibility = GONE
        binding.groupSecondaryContact.visibility = GONE
        binding.includeSecondaryMobile.root.visibility = GONE
        binding.includeSecondaryOfficeMobile.root.visibility = GONE
        binding.viewMobileDivider.visibility = GONE
        binding.includeSecondaryTelephone.root.visibility = GONE
        binding.includeSecondaryOfficeTelephone.root.visibility = GONE
        binding.viewTelePhoneDivider.visibility = GONE
        binding.includePrimaryEmail.root.visibility = GONE
        binding.includePrimaryConfirmEmail.root.visibility = GONE
        binding.groupSocialMedia.visibility = GONE
        // Only the arrow of the section recorded in openedPos is turned back. With -1, no arrow is
        // reset.
        when (openedPos) {
            1 ->  binding.imgArrowPrimaryConNum.rotation = 0f
            2 -> binding.appCompatImageView.rotation = 0f
            3 -> binding.imgEmailId.rotation = 0f
            4 -> binding.imgSocialMediaHandles.rotation = 0f
        }
        when (clickedPos) {
            1 -> {
                // Tapping the open section closes it and sets openedPos to -1. Tapping another
                // section opens it, records it and turns its arrow 180 degrees.
                if (openedPos == clickedPos) {
                    openedPos = -1
                    binding.groupPrimary.visibility = GONE
                    binding.imgArrowPrimaryConNum.rotation = 0f
                    binding.tilIsdPrimary.visibility = GONE
                    binding.tilPrimaryMobileNum.visibility = GONE

                } else {
                    binding.groupPrimary.visibility = VISIBLE
                    binding.tilPrimaryMobileNum.visibility = VISIBLE

                    if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER) {
                        // For OPUS_ONLY_CUSTOMER the opened primary group is trimmed again by
                        // viewHideOpus, which then shows the ISD and number layouts explicitly.
                        viewHideOpus()
                        binding.tilIsdPrimary.visibility = VISIBLE
                        binding.tilPrimaryMobileNum.visibility = VISIBLE
                    } else {
                        binding.tilIsdPrimary.visibility = VISIBLE
                        binding.tilPrimaryMobileNum.visibility = VISIBLE
                    }
                    openedPos = clickedPos
                    binding.imgArrowPrimaryConNum.rotation = 180f
                }
            }

            2 -> {
                if (openedPos == clickedPos) {
                    binding.groupSecondaryContact.visibility = GONE
                    binding.includeSecondaryMobile.root.visibility = GONE
                    binding.includeSecondaryOfficeMobile.root.visibility = GONE
                    binding.viewMobileDivider.visibility = GONE
                    binding.includeSecondaryTelephone.root.visibility = GONE
                    binding.includeSecondaryOfficeTelephone.root.visibility = GONE
                    binding.viewTelePhoneDivider.visibility = GONE

                    openedPos = -1
                    displayHideSecondaryMobileUI(false)
                    displayHideSecondaryTelephoneUI(false)
                    binding.appCompatImageView.rotation = 0f
                } else {
                    binding.groupSecondaryContact.visibility = VISIBLE
                    binding.includeSecondaryMobile.root.visibility = VISIBLE
                    binding.includeSecondaryOfficeMobile.root.visibility = VISIBLE
                    binding.viewMobileDivider.visibility = VISIBLE
                    binding.includeSecondaryTelephone.root.visibility = GONE
                    binding.includeSecondaryOfficeTelephone.root.visibility = GONE
                    binding.viewTelePhoneDivider.visibility = GONE
                    // Opening the secondary section always selects the mobile button and the
                    // mobile view, whichever view was showing before.
                    binding.tgMobileTelephone.check(R.id.btnMobile)
                    openedPos = clickedPos
                    binding.appCompatImageView.rotation = 180f
                    binding.tgMobileTelephone.check(R.id.btnMobile)
                    displayHideSecondaryMobileUI(true)

                    if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER) {
                        viewHideOpus()

                    }

                }
            }

            3 -> {
                if (openedPos == clickedPos) {
                    openedPos = -1
                    binding.includePrimaryEmail.root.visibility = GONE
                    binding.includePrimaryConfirmEmail.root.visibility = GONE
                    binding.imgEmailId.rotation = 0f
                } else {
                    openedPos = clickedPos
                    binding.includePrimaryEmail.root.visibility = VISIBLE
                    // The local value shadows the field, so this.primaryEmail is the stored
                    // baseline. The confirm field reappears only for a changed, valid address.
                    val primaryEmail =
                        binding.includePrimaryEmail.etEmaiId.text.toString().trim()
                    if (primaryEmail.isNotEmpty() && !primaryEmail.equals(
                            this.primaryEmail,
                            ignoreCase = true
                        )
                        && AppConstants.EmailValidation.isValidEmail(primaryEmail)
                    ) {
                        binding.includePrimaryConfirmEmail.root.visibility = VISIBLE

                    } else {
                        binding.includePrimaryConfirmEmail.root.visibility = GONE
                    }

                    binding.imgEmailId.rotation = 180f
                }
            }

            4 -> {
                if (openedPos == clickedPos) {
                    binding.groupSocialMedia.visibility = GONE
                    openedPos = -1
                    binding.imgSocialMediaHandles.rotation = 0f
                } else {
                    binding.groupSocialMedia.visibility = VISIBLE
                    openedPos = clickedPos
                    binding.imgSocialMediaHandles.rotation = 180f
                }
            }
        }
    }

    /**
     * Showing one view hides the other. The hide branch does not call back, so the two methods
     * cannot recurse into each other.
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
     * The telephone counterpart of displayHideSecondaryMobileUI, with the same one-way call for
     * hiding the mobile view.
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
     * Writes the ISD code only when isdCodeList contains it, without dropdown filtering. It then
     * replaces the item-click listener set in populateDataOnNginUI with an empty one.
     */
    private fun secondaryMobile(phone: String){
        var index = isdCodeList.indexOf(phone)
        if (index>-1){
            binding.includeSecondaryMobile.etIsdPrimary.setText(phone,false)
        }

        binding.includeSecondaryMobile.etIsdPrimary.setOnItemClickListener { parent, view, position, id ->
            run {

            }
        }

    }

    /**
     * The same as secondaryMobile, applied to the office mobile's ISD field.
     */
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
    /**
     * The same for the home telephone's ISD field.
     */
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

    /**
     * The same for the office telephone's ISD field.
     */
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
     * Colors the mobile toggle orange with white text and the telephone toggle white with black
     * text. setTelephoneFocus applies the reverse.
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
        if (!Utility.isInternetAvailable(myContext)) {
            val msg = getString(R.string.label_network_error)
            Utility.toast(myContext, msg)
            return
        }
        (myContext as MainActivity).showHideProgress(true)
        // Both list names are requested in one call, joined with "&". Only the ISD_CODE entry is
        // read from the answer.
        val allLovString = LovConstants.ISD + "&" + LovConstants.ISD_CODE
        // The fragment's view is the lifecycle owner, so results stop arriving once the view is
        // destroyed.
        laViewModel.getMultipleLov(allLovString, myContext).observe(viewLifecycleOwner) { response: Resource<*> ->
            when (response.status) {
                Status.SUCCESS -> {
                    val multipleLovRes = response.data as MultipleLovRes?
                    if ("200".equals(java.lang.String.valueOf(multipleLovRes!!.status_code), ignoreCase = true)) {
                        if ("Success".equals(java.lang.String.valueOf(multipleLovRes.status), ignoreCase = true)) {
                            val lovData = multipleLovRes.lovData!!
                            // isdListOld is emptied, but isdCodeList is only appended to. Each
                            // successful response adds its values again.
                            isdListOld.clear()

                            for (data in lovData){
                                // Only the entry whose lovName matches ISD_CODE, ignoring case,
                                // feeds isdListOld and isdCodeList.
                                if (data.lovName.equals(LovConstants.ISD_CODE,true)){
                                    // A null lovData counts as empty. Each value must be non-null,
                                    // or isd.value!! throws inside the observer.
                                    isdListOld.addAll(data.lovData.orEmpty())
                                    for (isd in isdListOld){
                                        isdCodeList.add(isd.value!!)
                                    }
                                    Log.d("TAG", "getLovList: ${isdCodeList}")
                                    Log.d("TAG", "getLovList: ${isdCodeList.size}")
                                }
                            }
                            // Also set after a 200 answer whose status is not Success. Every
                            // answer, including a transport error, lets hideProgress proceed.
                            isLovLoaded = true


                        } else {
                            Utility.validateServiceFailure(myContext, java.lang.String.valueOf(multipleLovRes.status_code), multipleLovRes.status_msg!!)
                        }
                    } else {
                        Utility.validateServiceErrors(myContext, java.lang.String.valueOf(multipleLovRes.status_code), multipleLovRes.status_msg!!)
                    }
                    isLovLoaded = true
                    hideProgress()
                }
                Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true)
                }
                Status.ERROR -> {
                    isLovLoaded = true
                    hideProgress()
                }
                else -> {}
            }
        }
    }

    /**
     * Re-applies the residency setup once the profile has arrived. Unlike onActivityCreated's
     * resident branch, it does not write "+91" into the ISD field.
     */
    private fun checkCountryCode() {
        if (AppConstants.Constants.USER_CURRENT_RESIDENT_STATUS == "RESIDENT INDIAN") {
            view!!.findViewById<AutoCompleteTextView>(R.id.etIsdPrimary)
                .setTextColor(resources.getColor(R.color.gray_shade))
            binding.includeSecondaryMobile.etIsdPrimary.setTextColor(resources.getColor(R.color.gray_shade))
            val filterArray = arrayOfNulls<InputFilter>(1)
            filterArray[0] = InputFilter.LengthFilter(10)
            binding.etPrimaryMobileNum.filters = filterArray
        } else {
            setPrimaryISDCode()
            view!!.findViewById<AutoCompleteTextView>(R.id.etIsdPrimary)
                .setTextColor(resources.getColor(R.color.black))
            binding.includeSecondaryMobile.etIsdPrimary.setTextColor(resources.getColor(R.color.black))
        }
    }

    /**
     * Fills both primary and secondary ISD dropdowns from the countryCodesContactsUpdate array,
     * takes its first entry as the default and derives the digit codes.
     */
    private fun setPrimaryISDCode() {
        try {
            val value = resources.getStringArray(R.array.countryCodesContactsUpdate).toList()
            val adapter: ArrayAdapter<String> =
                ArrayAdapter<String>(myContext, R.layout.item_spinner, value)
            val adapterSecondary: ArrayAdapter<String> =
                ArrayAdapter<String>(myContext, R.layout.item_spinner, value)
            view!!.findViewById<AutoCompleteTextView>(R.id.etIsdPrimary)
                .setAdapter(adapter)
            binding.includeSecondaryMobile.etIsdPrimary.setAdapter(adapterSecondary)
            // An empty array makes value[0] throw. The catch below prints the trace and leaves the
            // codes unchanged.
            val countryCode = value[0]
            binding.etIsdPrimary.setText(countryCode, false)
            binding.includeSecondaryMobile.etIsdPrimary.setText(countryCode, false)
            // Dropping everything but letters, digits and spaces, then taking the first word,
            // gives the code. "(+91) India" becomes "91 India" and then "91".
            updatedCode = countryCode.replace("[^A-Za-z0-9 ]".toRegex(), "")
            primaryCountryCode = updatedCode.split(" ")[0]
            secondaryCountryCode = updatedCode.split(" ")[0]
            Log.d("TAG", "setPrimaryISDCode: finalCountryCode $primaryCountryCode")

            // A first entry that reduces to "91" gets the 10-character limit. Otherwise the field
            // keeps whatever filter it already had.
            if (primaryCountryCode == "91") {
                val filterArray = arrayOfNulls<InputFilter>(1)
                filterArray[0] = InputFilter.LengthFilter(10)
                binding.etPrimaryMobileNum.filters = filterArray
            }

            binding.etIsdPrimary.setOnItemClickListener { parent, _, position, _ ->
                selectedCode = parent.getItemAtPosition(position).toString()
                Log.d("TAG", "setPrimaryISDCode: selectedCode After Click $selectedCode")
                // Only the exact text "(+91) India" gets the 10-character limit. Any other pick
                // allows 18 characters, matching the upper bound of the primary watcher's length
                // check.
                if (selectedCode == "(+91) India") {
                    val filterArray = arrayOfNulls<InputFilter>(1)
                    filterArray[0] = InputFilter.LengthFilter(10)
                    binding.etPrimaryMobileNum.filters = filterArray
                    updatedCode = selectedCode.replace("[^A-Za-z0-9 ]".toRegex(), "")
                    primaryCountryCode = updatedCode.split(" ")[0]
                } else {
                    val filterArray = arrayOfNulls<InputFilter>(1)
                    filterArray[0] = InputFilter.LengthFilter(18)
                    binding.etPrimaryMobileNum.filters = filterArray
                    updatedCode = selectedCode.replace("[^A-Za-z0-9 ]".toRegex(), "")
                    primaryCountryCode = updatedCode.split(" ")[0]
                }
            }

            // A secondary pick updates only secondaryCountryCode. The number's length limit is
            // left to the ISD text watcher added in addTextWatchers.
            binding.includeSecondaryMobile.etIsdPrimary.setOnItemClickListener { parent, _, position, _ ->
                selectedCode = parent.getItemAtPosition(position).toString()
                updatedCode = selectedCode.replace("[^A-Za-z0-9 ]".toRegex(), "")
                val finalCountryCode = updatedCode.split(" ")
                secondaryCountryCode = finalCountryCode[0]
                Log.d(
                    "TAG",
                    "setSecondaryISDCode: secondaryCountryCode $secondaryCountryCode"
                )

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the field itself rather than a copy, so changes made by a caller show up here.
     */
    fun getCountryList(): ArrayList<String> {
        return countryList
    }

    /**
     * Turns a click on the primary ISD field into a searchable dialog listing the values of the
     * given entries. Picking one writes it into the field and closes the dialog.
     */
    private fun setPrimaryCountryCode(countries: ArrayList<MulLovObj>) {
        view!!.findViewById<AutoCompleteTextView>(R.id.etIsdPrimary).setOnClickListener {
            val li = LayoutInflater.from(context)
            val promptsView = li.inflate(R.layout.item_dropdown, null)
            val alertDialogBuilder = AlertDialog.Builder(myContext).setView(promptsView)

            val searchEditText = promptsView.findViewById<EditText>(R.id.searchEditText)
            val listViewCity: ListView = promptsView.findViewById(R.id.list_view_for_dropdown)
            val countryList = ArrayList<String>()
            // value!! throws for an entry without a value, before the dialog is shown.
            for (i in countries) {
                val value: String = i.value!!
                countryList.add(value)
            }
            val adapter: ArrayAdapter<String> =
                ArrayAdapter<String>(myContext, R.layout.item_spinner, countryList)
            listViewCity.adapter = adapter
            val alertDialog = alertDialogBuilder?.show()
            searchEditText.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    // Filtering narrows the adapter's visible items. The item listener reads
                    // through adapter.getItem, which uses that filtered list, so the tapped text
                    // is what gets written.
                    adapter.filter.filter(charSequence)
                }

                override fun afterTextChanged(editable: Editable) {}
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }
            })
            // Only the field's text changes here. primaryCountryCode is left as it was.
            listViewCity.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    view!!.findViewById<AutoCompleteTextView>(R.id.etIsdPrimary)
                        .setText(adapter.getItem(position))
                    alertDialog!!.dismiss()
                }
        }
    }

    /**
     * Hides the indicator only when both requests have ended. If the profile answers first,
     * isLovLoaded is still false and the indicator stays until the ISD list answers.
     */
    private fun hideProgress() {
        if (isProfileLoaded && isLovLoaded) (myContext as MainActivity).showHideProgress(false)
    }

    /**
     * Builds the contact details update request from the form fields
     * and sends it through the view model, observing the result.
     */
    private fun updateContactDetails() {
        if (!Utility.isInternetAvailable(myContext)) {
            val msg: String = getString(R.string.label_network_error)
            Utility.toast(myContext, msg)
            return
        }

        val editProfileReq = EditProfileReq()
        editProfileReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        editProfileReq.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
        editProfileReq.user_id = AppConstants.Constants.USER_ID
        editProfileReq.request_submitted_by = AppConstants.Constants.REQUEST_SUBMITTED_BY

        val primaryContact = PrimaryContact()

        primaryContact.primary_mobile_number = binding.etPrimaryMobileNum.text.toString().trim()
        // primaryCountryCode holds digits only, so "91" is sent as "+91".
        primaryContact.primary_mobile_number_isd = "+$primaryCountryCode"
        // Sent as verified without a check here. isValid and isOpusValid only pass while Verify is
        // disabled, which setValidateIcon allows only for a verified number.
        primaryContact.is_verified = "True"
        editProfileReq.primary_contact = primaryContact


        val primaryEmail = PrimaryEmail()
        primaryEmail.emailId_primary = binding.includePrimaryEmail.etEmaiId.text.toString().trim()
        primaryEmail.is_verified = "True"


        editProfileReq.primary_email = primaryEmail
        // Social handles are sent untrimmed, although isSocialMediaSame compares them trimmed.
        editProfileReq.social_media_handles_facebook_id = binding.etFb.text.toString()
        editProfileReq.social_media_handles_instagram_id = binding.etInstagram.text.toString()
        editProfileReq.social_media_handles_linkedIn_id = binding.etLinkedIn.text.toString()
        editProfileReq.social_media_handles_twitter_id = binding.etTwitter.text.toString()

        // Incomplete optional contact fields are sent as a single empty, unverified entry.
        if (!TextUtils.isEmpty(binding.includeSecondaryMobile.etIsdPrimary.text.toString().trim()) && !TextUtils.isEmpty(binding.includeSecondaryMobile.etSecContact.text.toString().trim())) {
            // The number is trimmed, and the ISD comes from secondaryCountryCode rather than the
            // field's text. While that code is empty the value sent is just "+".
            editProfileReq.secondary_contact_list = arrayListOf(SecondaryContact(
                secondary_mobile_number = binding.includeSecondaryMobile.etSecContact.text.toString().trim(),
                secondary_mobile_number_isd = "+$secondaryCountryCode",
                is_verified = "True"

            ))
        } else {
            // An empty number or ISD still sends one SecondaryContact, with blank fields and
            // is_verified "False".
            editProfileReq.secondary_contact_list = arrayListOf(SecondaryContact(
                secondary_mobile_number = "",
                secondary_mobile_number_isd = "",
                is_verified = "False"))
        }


        if (!TextUtils.isEmpty(binding.includeSecondaryOfficeMobile.etIsdPrimary.text.toString().trim()) && !TextUtils.isEmpty(binding.includeSecondaryOfficeMobile.etSecContact.text.toString().trim())) {
            // The office ISD is sent exactly as the field shows it, for example "+91", not as
            // digits.
            editProfileReq.office_contact_list = arrayListOf(OfficeContact(
                office_mobile_number = binding.includeSecondaryOfficeMobile.etSecContact.text.toString().trim(),
                office_mobile_number_isd = binding.includeSecondaryOfficeMobile.etIsdPrimary.text.toString().trim(),
                is_verified = "True"

            ))
        } else {
            editProfileReq.office_contact_list = arrayListOf(OfficeContact(
                office_mobile_number = "",
                office_mobile_number_isd = "",
                is_verified = "False"))
        }

        // The home telephone needs ISD, STD and number together. With any one empty, a single
        // blank entry is sent.
        if (!TextUtils.isEmpty(binding.includeSecondaryTelephone.etIsdPrimary.text.toString().trim()) && !TextUtils.isEmpty(binding.includeSecondaryTelephone.etStdTel.text.toString().trim()) && !TextUtils.isEmpty(binding.includeSecondaryTelephone.etSecondaryTelNo.text.toString().trim())) {
            editProfileReq.telephone_number_with_stp_isd_code_list = arrayListOf(TelephoneNumberWithStpIsdCode(
                telephone_number_std = binding.includeSecondaryTelephone.etStdTel.text.toString().trim(),
                telephone_number_isd = binding.includeSecondaryTelephone.etIsdPrimary.text.toString().trim(),
                telephone_number = binding.includeSecondaryTelephone.etSecondaryTelNo.text.toString().trim()

            ))
        } else {
            editProfileReq.telephone_number_with_stp_isd_code_list = arrayListOf(TelephoneNumberWithStpIsdCode(
                telephone_number_std ="",
                telephone_number_isd = "",
                telephone_number = ""
            ))
        }

        // The office telephone also needs an extension. Number, STD and ISD without an extension
        // still send the blank entry.
        if (!TextUtils.isEmpty(binding.includeSecondaryOfficeTelephone.etOfficeExt.text.toString().trim()) && !TextUtils.isEmpty(binding.includeSecondaryOfficeTelephone.etIsdPrimary.text.toString().trim()) && !TextUtils.isEmpty(binding.includeSecondaryOfficeTelephone.etStd.text.toString().trim()) && !TextUtils.isEmpty(binding.includeSecondaryOfficeTelephone.etOfficeNo.text.toString().trim())) {
            editProfileReq.office_number_and_extension_with_std_isd_code_list = arrayListOf(OfficeNumberAndExtensionWithStdIsdCode(
                extn = binding.includeSecondaryOfficeTelephone.etOfficeExt.text.toString().trim(),
                isd_code = binding.includeSecondaryOfficeTelephone.etIsdPrimary.text.toString().trim(),
                std_code = binding.includeSecondaryOfficeTelephone.etStd.text.toString().trim(),
                telNo = binding.includeSecondaryOfficeTelephone.etOfficeNo.text.toString().trim()

            ))
        } else {
            editProfileReq.office_number_and_extension_with_std_isd_code_list = arrayListOf(OfficeNumberAndExtensionWithStdIsdCode(
                extn = "",
                isd_code = "",
                std_code = "",
                telNo = ""
            ))
        }

        (myContext as MainActivity).showHideProgress(true)
        // The request object is captured by the observer, so handleUpdateContactDetails can read
        // the submitted primary mobile for the biometric update.
        laViewModel.updateContactDetails(editProfileReq, myContext)
            .observe(viewLifecycleOwner) { resource ->
                handleUpdateContactDetails(this, editProfileReq, resource)
            }


    }

    /**
     * Shows the success dialog. Its title line is "Sr No." followed by the service number, and a
     * null number appears as "Sr No.null".
     */
    private fun showMyAlert(srNo:String?,msg : String?) {
        // A null or blank service message is replaced by a fixed success sentence.
        val alertMsg = if(msg.isNullOrBlank())"has been generated and Contact details are updated successfully" else msg
        DialogUtility().showSuccessAlertDialog(myContext,resources.getString(R.string.success),alertMsg,resources.getString(R.string.ok),object :OnDialogOptionSelected{




            override fun onYes() {
                NavUtil.navToHomeRefresh(myContext)
            }
            override fun onNo() {
            }

        },"Sr No."+srNo)
    }


    /**
     * Sends an OTP to the given mobile number. The ISD used in the request is always
     * primaryCountryCode.
     */
    private fun callSendOTPForContactDetails(mobileNo: String?,isdPrimary : String) {
        if(!Utility.isInternetAvailable(myContext)){
            Utility.toast(myContext,resources.getString(R.string.label_network_error))
            return
        }

        val loginService = LoginService()
        (myContext as MainActivity).showHideProgress(true)
        val sendOTPReq = SendOTPReqNew()
        val dataOtp = OTPData()


        dataOtp.mobile_no = mobileNo
        // The ISD code goes both inside the data block and on the request.
        dataOtp.isd_code = primaryCountryCode

        sendOTPReq.referenceType = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
        sendOTPReq.data = dataOtp
        sendOTPReq.isd_code = primaryCountryCode
        // Locale.ROOT keeps the upper-casing independent of the device language, so a locale with
        // special casing rules cannot change the login method text.
        sendOTPReq.login_method = myContext.getString(R.string.mobile).uppercase(Locale.ROOT)

        val sendOTPResult: LiveData<Resource<SendOTPResNew>> = laViewModel.sendOTP(sendOTPReq, myContext)
        // The observer is bound to the fragment's view lifecycle, so it is removed when the view
        // is destroyed.
        sendOTPResult.observe(
            viewLifecycleOwner,
            Observer<Resource<SendOTPResNew>> { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        val sendOTPRes = result.data as SendOTPResNew
                        // Only a 200 answer with Success status opens the OTP screen. Error and
                        // any other status are both reported as service failures.
                        if ("200".equals(sendOTPRes.status_code.toString(), ignoreCase = true)) {
                            if ("Success".equals(sendOTPRes.status.toString(), ignoreCase = true)) {
                                Log.d("sendOTPRes :", sendOTPRes.toString())
                                // The number passed on is re-read from the field. It matches
                                // mobileNo unless the field changed while the request was running.
                                veryOtpMobile(binding.etPrimaryMobileNum.text.toString().trim(),sendOTPRes,sendOTPReq)

                            } else if ("Error".equals(sendOTPRes.status.toString(),ignoreCase = true)) {
                                Utility.validateServiceFailure(myContext,sendOTPRes.status_code.toString(),sendOTPRes.status_msg!!)
                            } else {
                                Utility.validateServiceFailure(myContext,sendOTPRes.status_code.toString(),sendOTPRes.status_msg!!)
                            }
                        } else {
                            Utility.validateServiceErrors(myContext,sendOTPRes.status_code.toString(),sendOTPRes.status_msg!!,false)
                        }
                        (myContext as MainActivity).showHideProgress(false)
                    }
                    Status.LOADING -> {
                        (myContext as MainActivity).showHideProgress(true)

                    }
                    Status.ERROR -> {
                        (myContext as MainActivity).showHideProgress(false)
                    }
                }
            })
    }

    /**
     * Packs the OTP screen's arguments: the message, the mobile, a purpose label, the request id
     * and, when given, the send request as JSON. It then pushes OtpFragment onto the back stack.
     */
    private fun veryOtpMobile(
        mobileNoToSendOTP:String,
        sendOTPRes: SendOTPResNew,
        sReq : SendOTPReqNew?=null
    ) {
        val data = Bundle()
        val gson = Gson()
        data.putString(getString(R.string.otp_text_arg), sendOTPRes.status_msg)
        data.putString(getString(R.string.mobile_no_for_otp), mobileNoToSendOTP)
        data.putString(getString(R.string.otp_text_arg2), resources.getString(R.string.contact_details_update))
        data.putString(getString(R.string.STATUS_MSG), sendOTPRes.status_msg)
        // requestId!!, expiryTime!! and resendEnableTime!! throw when the service omits them,
        // before any navigation happens.
        data.putInt(getString(R.string.REQUEST_ID_CONTACT), sendOTPRes.requestId!!)
        if (sReq != null) {
            data.putString(getString(R.string.requestObjForOTP), gson.toJson(sReq))

        }
        // Passing this fragment as the OTPHandler is how onOtpCompleted receives the result.
        val otpValidationFragment = OtpFragment(this, null, sendOTPRes.expiryTime!!, sendOTPRes.resendEnableTime!!)
        otpValidationFragment.arguments = data
        NavUtil.navWithBackStack(myContext,otpValidationFragment,getString(R.string.otp_verification))
    }


    /**
     * Acts only on a Boolean true. Any other value, including false or a non-Boolean, leaves the
     * unverified state in place.
     */
    override fun onOtpCompleted(isSuccess: Any) {
        if(isSuccess is Boolean && isSuccess){

            binding.groupPrimary.visibility = View.VISIBLE

            val oldMobile = "${binding.etIsdPrimary.text}${binding.etPrimaryMobileNum.text}"



            if(AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER){

            }
            // The same number on both sides with flag "True" shows the verified icon and disables
            // Verify, which lets isValid pass. primaryMobileNo and isPrimaryMobileNoVerified are
            // not updated.
            setValidateIcon(binding.etPrimaryMobileNum,binding.tvVerify,binding.etPrimaryMobileNum.text.toString().trim(),binding.etPrimaryMobileNum.text.toString().trim(),"True")
        }
    }

    /**
     * With unsaved changes it shows the confirmation dialog and returns true; Yes navigates back.
     * With no changes it returns false and shows nothing.
     */
    override fun isDataLoss(): Boolean {
        if(!noChanges())
        {
            DialogUtility().showAlertDialogWithTwoControls(myContext, resources.getString(R.string.confirmation), getString(R.string.data_loss_msg), resources.getString(R.string.yes), resources.getString(R.string.no),
                object : OnDialogOptionSelected {
                    override fun onYes() {
                        NavUtil.goBack((myContext))
                    }
                    override fun onNo() {
                    }
                }
            )
            return  true;
        }
        return  false
    }










    /**
     * Called by nearly every watcher. The button is enabled exactly when noChanges finds a
     * difference from the baselines.
     */
    private fun enableButtonBasedOnChanges() {
        if (noChanges()) {
            Utility.makeButtonDisable(binding.btnUpdate)
        } else {
            Utility.makeButtonEnable(binding.btnUpdate)
        }
    }

    /**
     * Registered as the secondary mobile dropdown's item-click handler in populateDataOnNginUI.
     * Its body is empty, so a pick acts only through the ISD field's text watcher.
     */
    private fun onSecondaryMobileIsdSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
    }

    private fun secondaryTelephoneLambda9(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
    }

    private fun secondaryOfficeMobileLambda8(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
    }

    private fun secondaryMobileLambda7(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
    }

    /**
     * The office mobile counterpart of onSecondaryMobileIsdSelected, also empty. A pick takes
     * effect through the office ISD text watcher.
     */
    private fun onSecondaryOfficeMobileIsdSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
    }

    private fun secondaryOfficeTelephoneLambda10(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
    }

    // Runs the screen's handlers and validators against sample data.
    fun testpurpose(data: ProfileDetailsRes){
        // Swaps in the given response, so isSocialMediaSame and the populate methods read this
        // data from here on.
        profileServiceResponse = data
        // Any difference from the baselines makes this show the leave-confirmation dialog.
        isDataLoss()

        onOtpCompleted(true)
        showMyAlert("123","Test")
        isLovLoaded = true
        isProfileLoaded = true
        hideProgress()
        setTelephoneFocus()
        // Called directly, this builds and sends the update request without running isValid or
        // isOpusValid.
        updateContactDetails()


        // View hide interaction
        emailList.add(Email("","","Primary"))

        contactNumberList.add(
            ContactNumber(
                "91", "yes", "91", "Primary",
                "9998887776", "Primary Mobile"
            )
        )
        // Each populate call walks the whole contactNumberList. Entries appended later override
        // fields written by earlier ones on each pass.
        populateDataOnOpusUI()
        contactNumberList.add(
            ContactNumber(
                "91", "yes", "91", "Secondary",
                "9998887776", "Secondary Mobile"
            )
        )
        populateDataOnOpusUI()
        contactNumberList.add(
            ContactNumber(
                "91", "yes", "91", "Secondary",
                "9998887776", "Office Mobile"
            )
        )
        populateDataOnOpusUI()
        contactNumberList.add(
            ContactNumber(
                "91", "yes", "91", "HOME",
                "9998887776", "Secondary Telephone"
            )
        )
        populateDataOnOpusUI()

        emailList.add(Email("","","Primary"))
        contactNumberList.add(
            ContactNumber(
                "91", "yes", "91", "Primary",
                "9998887776", "Primary Mobile"
            )
        )
        // These viewHideOpus calls only change visibility. The entries appended between them are
        // not applied to the form until a later populate call.
        viewHideOpus()
        contactNumberList.add(
            ContactNumber(
                "91", "yes", "91", "Secondary",
                "9998887776", "Secondary Mobile"
            )
        )
        viewHideOpus()
        contactNumberList.add(
            ContactNumber(
                "91", "yes", "91", "HOME",
                "9998887776", "Telephone"
            )
        )
        viewHideOpus()
        contactNumberList.add(
            ContactNumber(
                "91", "yes", "91", "HOME",
                "9998887776", "OFFICE"
            )
        )
        viewHideOpus()
        isTelNumberRepeating()

        showHide(1)
        showHide(2)
        showHide(3)
        showHide(4)

        // Display Hide gone
        displayHideSecondaryMobileUI(true)
        displayHideSecondaryMobileUI(false)

        displayHideSecondaryTelephoneUI(true)
        displayHideSecondaryTelephoneUI(false)

        // Adding "91" lets indexOf find it, so the following helpers write "91" into their ISD
        // fields.
        isdCodeList.add("91")

        secondaryMobile("91")
        secondaryMobile("91")
        secondaryTelephone("91")
        secondaryOfficeTelephone("91")
        setMobileFocus()
        populateDataOnNginUI()
        //Verify Button Visibility
        binding.etPrimaryMobileNum.setText("9998887776")
        // performClick goes through onClick's tvVerify branch, which may send an OTP for this
        // number.
        binding.tvVerify.performClick()
        // Opens OtpFragment with a hand-built response. No send request is passed, so no JSON
        // request is stored in the arguments.
        veryOtpMobile("9000000001", SendOTPResNew("30000", "Sucess", "4", 123, "30000", "Success", "200", "Success"))


        binding.etPrimaryMobileNum.setText("")
        isOpusValid()
        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = true
        isOpusValid()
        binding.includePrimaryEmail.tilEmailId.isErrorEnabled = true
        isOpusValid()
        binding.includePrimaryEmail.etEmaiId.setText("")
        isOpusValid()
        binding.includePrimaryConfirmEmail.root.visibility = View.VISIBLE
        binding.includePrimaryConfirmEmail.etEmaiId.setText("")
        isOpusValid()
        noChanges()
        isValid()
        is91Selected("91")
        secondaryOfficeMobile("91")
        binding.etPrimaryMobileNum.setText("")
        onClick(binding.tvVerify)
        onClick(binding.imgArrowPrimaryConNum)
        onClick(binding.appCompatImageView)
        onClick(binding.imgEmailId)
        onClick(binding.imgSocialMediaHandles)
        onClick(binding.btnUpdate)

        // CUSTOMER_TYPE is a shared global. From here on every branch that checks it, in this
        // screen and elsewhere, follows the OPUS_ONLY_CUSTOMER path.
        AppConstants.Constants.CUSTOMER_TYPE = AppConstants.Constants.OPUS_ONLY_CUSTOMER
        onClick(binding.btnUpdate)
        binding.tilPrimaryMobileNum.isErrorEnabled = true
        isOpusValid()
        // Each ISD text set here fires its watcher, which empties the number field. The number set
        // on the next line is then what updateContactDetails reads.
        binding.includeSecondaryMobile.etIsdPrimary.setText("9998887776")
        binding.includeSecondaryMobile.etSecContact.setText("9998887776")

        updateContactDetails()

        binding.includeSecondaryOfficeMobile.etIsdPrimary.setText("9998887776")
        binding.includeSecondaryOfficeMobile.etSecContact.setText("9998887776")
        updateContactDetails()

        binding.includeSecondaryTelephone.etIsdPrimary.setText("9998887776")
        binding.includeSecondaryTelephone.etStdTel.setText("9998887776")
        binding.includeSecondaryTelephone.etSecondaryTelNo.setText("9998887776")
        updateContactDetails()

        binding.includeSecondaryOfficeTelephone.etOfficeExt.setText("9998887776")
        binding.includeSecondaryOfficeTelephone.etIsdPrimary.setText("9998887776")
        binding.includeSecondaryOfficeTelephone.etStd.setText("9998887776")
        binding.includeSecondaryOfficeTelephone.etOfficeNo.setText("9998887776")


        onButtonChecked(binding.tgMobileTelephone, view!!.findViewById<Button>(R.id.btnToggleMobileNumber).id, true)
        onButtonChecked(binding.tgMobileTelephone, view!!.findViewById<Button>(R.id.btnToggleMobileNumber).id, false)
        onButtonChecked(binding.tgMobileTelephone, view!!.findViewById<Button>(R.id.btnToggleTelephoneNumber).id, true)
        onButtonChecked(binding.tgMobileTelephone, view!!.findViewById<Button>(R.id.btnToggleTelephoneNumber).id, false)
        openedPos = 3
        showHide(3)

        openedPos = 4
        showHide(4)

        binding.tvVerify.isEnabled = true
        isValid()

        val resNew = ProfileDetailsRes()
        resNew.status = "Success"
        val contactDetailsTest = ArrayList<ContactDetails>()
        contactDetailsTest.add(ContactDetails())
        resNew.contact_details_list = contactDetailsTest
        // processProfileSuccessRes works on the response passed in, but the populate methods it
        // calls read profileServiceResponse, which is still the data given to this method.
        processProfileSuccessRes(resNew)

        resNew.status = "Failure"
        processProfileSuccessRes(resNew)
        isOpusValid()

        binding.etPrimaryMobileNum.setText("8989898989")
        binding.tilPrimaryMobileNum.isErrorEnabled = true
        isOpusValid()

        binding.etPrimaryMobileNum.setText("8989898989")
        binding.tilPrimaryMobileNum.isErrorEnabled = false
        isOpusValid()

        binding.etPrimaryMobileNum.setText("8989898989")
        binding.tilPrimaryMobileNum.isErrorEnabled = false
        binding.tvVerify.isEnabled = true
        isOpusValid()

        binding.etPrimaryMobileNum.setText("8989898989")
        binding.tilPrimaryMobileNum.isErrorEnabled = false
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = true
        isOpusValid()

        binding.etPrimaryMobileNum.setText("8989898989")
        binding.tilPrimaryMobileNum.isErrorEnabled = false
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includePrimaryEmail.tilEmailId.isErrorEnabled = true
        isOpusValid()

        binding.etPrimaryMobileNum.setText("8989898989")
        binding.tilPrimaryMobileNum.isErrorEnabled = false
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false
        binding.includePrimaryEmail.etEmaiId.setText("")
        isOpusValid()

        binding.etPrimaryMobileNum.setText("8989898989")
        binding.tilPrimaryMobileNum.isErrorEnabled = false
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false
        binding.includePrimaryEmail.etEmaiId.setText("test@test.com")
        binding.includePrimaryConfirmEmail.root.visibility = View.VISIBLE
        binding.includePrimaryConfirmEmail.etEmaiId.setText("test@test.in")
        binding.includePrimaryEmail.etEmaiId.setText("test@test.inn")
        isOpusValid()
        //ISValid

        binding.tilPrimaryMobileNum.isErrorEnabled = true
        isValid()

        binding.tilPrimaryMobileNum.isErrorEnabled = false
        binding.tvVerify.isEnabled = true
        isValid()

        binding.tilPrimaryMobileNum.isErrorEnabled = false
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = true
        isValid()

        binding.tilPrimaryMobileNum.isErrorEnabled = false
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.isErrorEnabled = true
        isValid()

        binding.tilPrimaryMobileNum.isErrorEnabled = false
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryTelephone.tilPrimaryMobileNum.isErrorEnabled = true
        isValid()


        binding.tilPrimaryMobileNum.isErrorEnabled = false
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryTelephone.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryOfficeTelephone.tilOfficeNo.isErrorEnabled = true
        isValid()

        binding.tilPrimaryMobileNum.isErrorEnabled = false
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryTelephone.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryOfficeTelephone.tilOfficeNo.isErrorEnabled = false
        binding.includePrimaryEmail.tilEmailId.isErrorEnabled = true
        isValid()

        binding.tilPrimaryMobileNum.isErrorEnabled = false
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryTelephone.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryOfficeTelephone.tilOfficeNo.isErrorEnabled = false
        binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false
        binding.includePrimaryConfirmEmail.tilEmailId.isErrorEnabled = true
        isValid()

        binding.tilPrimaryMobileNum.isErrorEnabled = false
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryTelephone.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryOfficeTelephone.tilOfficeNo.isErrorEnabled = false
        binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false
        binding.includePrimaryConfirmEmail.tilEmailId.isErrorEnabled = false

        // Setting the ISD after the number fires the ISD watcher, which empties etSecContact.
        // isValid then sees no secondary number here.
        binding.includeSecondaryMobile.etSecContact.setText("222222222")
        binding.includeSecondaryMobile.etIsdPrimary.setText("91")
        isValid()

        binding.tilPrimaryMobileNum.isErrorEnabled = false
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryTelephone.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryOfficeTelephone.tilOfficeNo.isErrorEnabled = false
        binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false
        binding.includePrimaryConfirmEmail.tilEmailId.isErrorEnabled = false

        binding.includeSecondaryMobile.etSecContact.setText("9000000002")
        binding.includeSecondaryMobile.etIsdPrimary.setText("91")
        isValid()

        binding.tilPrimaryMobileNum.isErrorEnabled = false
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryTelephone.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryOfficeTelephone.tilOfficeNo.isErrorEnabled = false
        binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false
        binding.includePrimaryConfirmEmail.tilEmailId.isErrorEnabled = false

        binding.includeSecondaryMobile.etSecContact.setText("9000000002")
        binding.includeSecondaryMobile.etIsdPrimary.setText("91")

        // The same order applies to the office mobile: its ISD watcher empties the office number
        // set on this line before isValid runs.
        binding.includeSecondaryOfficeMobile.etSecContact.setText("222222312")
        binding.includeSecondaryOfficeMobile.etIsdPrimary.setText("91")
        isValid()



    }
}
