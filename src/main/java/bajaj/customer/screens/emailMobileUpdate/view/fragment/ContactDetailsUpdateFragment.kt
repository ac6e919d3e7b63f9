/*
 * Loads a customer's contact details and the ISD code list, shows them as editable accordion
 * sections, checks each edit as it is typed, and sends the whole edited set as one update request.
 * onActivityCreated starts the profile and ISD requests together, and the fields are filled only
 * after both have answered, by whichever answers second, so the ISD dropdowns exist before the
 * fields are filled. Filling picks one of two layouts by AppConstants.Constants.CUSTOMER_TYPE,
 * records each loaded value as a baseline, and only then attaches the text watchers. Every text
 * watcher calls enableButtonBasedOnChanges, which compares the fields with the baselines through
 * noChanges; the same comparison drives the back-press prompt and the last update check. A changed
 * primary mobile must pass OTP verification, reported back through onOtpCompleted, before isValid
 * or isOpusValid lets updateContactDetails send the request.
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
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import api_calls.LoginService
import app_constants.LovConstants
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ContactDetailsUpdateFragmentBinding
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
import com.jetbrains.handson.mpp.mobile.models.ContactDetails
import com.jetbrains.handson.mpp.mobile.models.ContactNumber
import com.jetbrains.handson.mpp.mobile.models.Email
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsReq
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes
import models.CommonGenericRes
import models.LovRes
import models.LovResObj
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
 * Implements OTPHandler so the OtpFragment it opens can report back, OnClickListener for the
 * section headers and the verify and update buttons (dispatched by view id in onClick),
 * OnButtonCheckedListener for the mobile/telephone toggle, and BackDataLossHandler so a back press
 * with unsaved edits asks for confirmation.
 */
class ContactDetailsUpdateFragment : Fragment(), OTPHandler, View.OnClickListener, MaterialButtonToggleGroup.OnButtonCheckedListener,
    BackDataLossHandler {

    companion object {
        /**
         * Takes no arguments; every input comes from AppConstants.Constants and from the two
         * network responses.
         */
        fun newInstance() = ContactDetailsUpdateFragment()
    
        /**
         * Log tag used when populateDataOnOpusUI catches an exception; processProfileSuccessRes
         * logs with the same literal text.
         */
        private const val TAG = "ContactDetailsFragment"
    
        // Handles the result of the contact details update request
        private fun handleUpdateContactDetailsResult(
            fragment: ContactDetailsUpdateFragment,
            editProfileReq: EditProfileReq,
            dataResource: Resource<*>
        ) {
            // Kept in the companion and given the fragment explicitly; companion code may read the
            // outer class's private members such as myContext and showMyAlert. Only status_code
            // "200" together with status "Success", both compared ignoring case, counts as a
            // completed update. Any other SUCCESS payload goes to the Utility failure or error
            // handlers, and the progress loader is hidden on every SUCCESS outcome.
            when (dataResource.status) {
                Status.SUCCESS -> {
                    // A SUCCESS resource must carry a non-null CommonGenericRes; a null or
                    // differently typed payload makes this cast throw before any status is read.
                    val data = dataResource.data as CommonGenericRes
                    if ("200".equals(
                            data.status_code.toString(),
                            ignoreCase = true
                        )) {
                        if ("Success".equals(
                                data.status.toString(),
                                ignoreCase = true
                            )) {
                            // When the biometric flag is stored as true, the value under the
                            // biometric user id key is overwritten with the primary mobile number
                            // of the request just sent. updateContactDetails always sets
                            // primary_contact, so the non-null assertion holds for requests built
                            // there.
                            val tinyDBInstance = TinyDB(fragment.myContext)
                            if (tinyDBInstance.getBoolean(fragment.getString(R.string.is_biometric_enabled))) {
                                tinyDBInstance.putString(
                                    fragment.getString(R.string.biometric_user_id),
                                    editProfileReq.primary_contact!!.primary_mobile_number
                                )
                            }
                            fragment.showMyAlert(data.srn_no.toString(), data.status_msg.toString())



                        } else {
                            // A status_code of 200 with any status other than Success ends here;
                            // status_msg must be non-null or the assertion throws.
                            Utility.validateServiceFailure(
                                fragment.myContext,
                                data.status_code.toString(),
                                data.status_msg!!
                            )
                        }
                    } else {
                        // Any status_code other than 200 ends here; the false argument is handed
                        // to Utility.validateServiceErrors unchanged.
                        Utility.validateServiceErrors(
                            fragment.myContext,
                            data.status_code.toString(),
                            data.status_msg!!,
                            false
                        )
                    }
                    (fragment.myContext as MainActivity).showHideProgress(false) // stop progress

                }
                // A LOADING emission can arrive before the result, so the loader is shown again
                // here even though updateContactDetails already showed it.
                Status.LOADING -> {
                    // show  the progress loader
                    (fragment.myContext as MainActivity).showHideProgress(true) // show progress
                }
                Status.ERROR -> {
                    (fragment.myContext as MainActivity).showHideProgress(false) // stop progress
                    // ERROR resources must carry a message; a null message makes the non-null
                    // assertion throw after the loader has been hidden.
                    Utility.toast(fragment.myContext, dataResource.message!!)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Assigned in onCreateView; any use before that throws because the property is lateinit.
     */
    private lateinit var binding: ContactDetailsUpdateFragmentBinding

    /**
     * Set once the ISD list request has ended, whether by success, failure or being offline.
     * Together with isProfileLoaded it decides who calls processProfileSuccessRes and when
     * hideProgress may hide the loader.
     */
    private var isLovLoaded = false
    /**
     * Set when the profile request has ended with any result, including a non-200 status or ERROR;
     * processPendingProfile checks the status again before using the response.
     */
    private var isProfileLoaded = false
    /**
     * Captured from requireContext in onCreateView and cast to MainActivity wherever the loader is
     * shown or hidden, so the fragment has to be hosted by MainActivity.
     */
    private lateinit var myContext: Context


    /**
     * Scoped to this fragment by viewModels(), so every request helper below uses the same
     * instance.
     */
    private val laViewModel: LAViewModel by viewModels()
    /**
     * Starts empty and is replaced by the profile response; isSocialMediaSame reads its social
     * handles as the baseline, and processPendingProfile reads its status_code.
     */
    private var profileServiceResponse: ProfileDetailsRes = ProfileDetailsRes()
    /**
     * Replaced only when the first contact details entry has a non-empty list; otherwise the
     * earlier contents, possibly none, remain.
     */
    private var contactNumberList: ArrayList<ContactNumber> = ArrayList()
    private var emailList: ArrayList<Email> = ArrayList()
    /**
     * Baselines: each holds the value shown when the profile was filled. noChanges compares the
     * current field text against them, so a field filled without setting its baseline counts as
     * changed.
     */
    private var primaryEmail: String = ""
    private var primaryMobileNo: String = ""
    private var secondaryMob = ""
    private var secondaryOfficeMob = ""
    private var secondaryTele = ""
    private var secondaryTelephoneStd = ""
    private var secondaryOfficeTele = ""
    private var secondaryOfficeTelephoneStd = ""
    /**
     * Holds the server's verification text; setValidateIcon treats "Yes" or "True" in any case as
     * verified and anything else, including the empty start value, as not verified.
     */
    private var isPrimaryMobileNoVerified: String = ""


    /**
     * Number of the open accordion section: 1 primary mobile, 2 secondary contacts, 3 email, 4
     * social media, or -1 when all are closed. showHide reads it to reset the old arrow and to
     * close a section whose header is clicked again.
     */
    private var openedPos: Int = -1
    /**
     * Filled with the lovKey of each ISD entry; populateDataOnNginUI builds the four dropdown
     * adapters from it, and the secondary* helpers apply a stored code only when it appears here.
     */
    private var isdCodeList: ArrayList<String> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the returned root is attached by the
        // fragment framework.
        binding = ContactDetailsUpdateFragmentBinding.inflate(inflater, container, false)
        // Every later step reads myContext, so nothing below may run before onCreateView has
        // returned.
        myContext = requireContext()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Both requests start here, after the view exists, because their observers bind to
        // viewLifecycleOwner. Their results can arrive in either order, which the two loaded flags
        // reconcile.
        super.onActivityCreated(savedInstanceState)
        getProfileDetails()
        getLovList()

    }



    private fun getProfileDetails() {

        // Offline, a toast is shown and no request is made, so isProfileLoaded stays false and
        // processProfileSuccessRes is not reached from this path.
        if (!Utility.isInternetAvailable(myContext)) {
            val label_network_error = getString(R.string.label_network_error)
            Utility.toast(myContext, label_network_error)
            return
        }

        (myContext as MainActivity).showHideProgress(true)

        // The request identifies the customer only through the session values held in
        // AppConstants.Constants, so those must already be set when this screen opens.
        val getProfileDetailsReq = ProfileDetailsReq()
        getProfileDetailsReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        getProfileDetailsReq.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
        getProfileDetailsReq.user_id = AppConstants.Constants.USER_ID
        getProfileDetailsReq.customer_id = AppConstants.Constants.CUSTOMER_ID

        val res = laViewModel.getProfileDetails(getProfileDetailsReq, myContext)
        // The observer is bound to the fragment's view lifecycle, so it stops receiving updates
        // once the view is destroyed.
        res.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // The payload is cast without a check; a SUCCESS without a ProfileDetailsRes
                    // makes this throw.
                    profileServiceResponse = it.data as ProfileDetailsRes

                    if ("200".equals(profileServiceResponse.status_code.toString(), ignoreCase = true)) {
                        // Processed here only when the ISD list has already arrived; otherwise
                        // getLovList processes it so the ISD adapters can be attached.
                        if (isLovLoaded) processProfileSuccessRes(profileServiceResponse)
                    } else {
                        // A non-200 response shows the service error and is never filled into the
                        // screen; processPendingProfile applies the same 200 check, so a later ISD
                        // result does not fill it either.
                        Utility.validateServiceErrors(
                            myContext,
                            profileServiceResponse.status_code.toString(),
                            profileServiceResponse.status_msg!!
                        )
                    }
                    // Set after the success branch so hideProgress below sees it. Worked order:
                    // when the profile answers first, isLovLoaded is false, so this only records
                    // the arrival; the ISD result then finds this flag true and fills the screen
                    // through processPendingProfile, and the loader stays until both have
                    // answered.
                    isProfileLoaded = true
                    hideProgress()
                }
                Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true)
                }
                Status.ERROR -> {
                    // Marked loaded so hideProgress can clear the loader even though nothing is
                    // filled; profileServiceResponse keeps its previous value, so
                    // processPendingProfile's 200 check decides whether anything is shown.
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
        try {
            // Only status "Success" fills the screen, and only the first entry of
            // contact_details_list is read. A null list, a null inner list or a null status_msg
            // makes a non-null assertion throw; the catch below only logs, so the fields, watchers
            // and button state are then left as they were.
            if ("Success".equals(profileServiceResponse.status.toString(), ignoreCase = true)) {
                if (profileServiceResponse.contact_details_list!!.size > 0) {
                    if (profileServiceResponse.contact_details_list!![0].contact_number_list!!.size > 0) {
                        // The cast needs the parsed list to be an ArrayList at runtime; any other
                        // List type throws and is caught below.
                        contactNumberList =
                            profileServiceResponse.contact_details_list!![0].contact_number_list as ArrayList<ContactNumber>
                    }
                    if (profileServiceResponse.contact_details_list!![0].email_list!!.size > 0) {
                        emailList =
                            profileServiceResponse.contact_details_list!![0].email_list as ArrayList<Email>
                    }
                }
                // CUSTOMER_TYPE is a shared mutable value, so the layout chosen here depends on
                // what it holds at the moment the response is processed.
                if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER) {
                    populateDataOnOpusUI()
                } else {
                    populateDataOnNginUI()
                }


                // Watchers are attached only after the fields are filled, so the setText calls
                // made while filling do not run validation, do not empty numbers through the ISD
                // watchers and do not open sections.
                addTextWatchers()

                // Sets the button from the freshly filled fields; when every compared field equals
                // its baseline, it starts disabled.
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
     * Hides the ISD pickers, the mobile/telephone toggle, the office mobile, both telephone blocks
     * and the social media card, leaving primary mobile, one secondary number and email. showHide
     * applies it again after opening a section, because opening makes some of these views visible.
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

    //Method to show the contact details on the Opus layout
    private fun populateDataOnOpusUI() {

        // The single secondary field is relabelled as a contact number, filtered for emoji and
        // limited to 20 characters; below it may receive either secondary_contact_no or tel_no.
        binding.includeSecondaryMobile.tilPrimaryMobileNum.hint = getString(R.string.contact_number)
        binding.includeSecondaryMobile.etSecContact.filters = arrayOf(
            FilterToDisableEmoji().getFilter(),
            InputFilter.LengthFilter(20)
        )
        // Runs before the try block, so the layout is reduced even when filling throws.
        viewHideOpus()
        // Every profile field read below is asserted non-null; the first null throws, the catch
        // logs, and every later assignment in the block is skipped. Example: a blank
        // secondary_contact_no with a null tel_no throws before secondaryMob and primaryEmail get
        // their baselines.
        try {
            // Primary Mobile number
            primaryMobileNo = profileServiceResponse.user_profile_details!!.mobile_no!!
            binding.etPrimaryMobileNum.setText(primaryMobileNo)
            // In this layout the profile's mobile number is treated as verified without a server
            // flag, so setValidateIcon receives identical old and new values plus "True", showing
            // the verified icon with the verify link disabled.
            this.isPrimaryMobileNoVerified = "True"
            setValidateIcon(
                binding.etPrimaryMobileNum,
                binding.tvVerify,
                primaryMobileNo,
                primaryMobileNo,
                isPrimaryMobileNoVerified
            )

            // If they send secondary mobile number.

            if (profileServiceResponse.user_profile_details!!.secondary_contact_no!!.isNotBlank()) {
                // Choice order: secondary_contact_no when it is not blank, else tel_no when not
                // blank, else an empty field. Example: a secondary_contact_no of one space and a
                // tel_no of "2345678" fill the field with "2345678".
                binding.includeSecondaryMobile.etSecContact.setText(profileServiceResponse.user_profile_details!!.secondary_contact_no!!)
            } else if (profileServiceResponse.user_profile_details!!.tel_no!!.isNotBlank()) {
                binding.includeSecondaryMobile.etSecContact.setText(profileServiceResponse.user_profile_details!!.tel_no!!)
            } else {
                binding.includeSecondaryMobile.etSecContact.setText("")
            }

            // The baseline is the number the field above shows.
            secondaryMob = binding.includeSecondaryMobile.etSecContact.text.toString().trim()


            //Email Id
            primaryEmail = profileServiceResponse.user_profile_details!!.email_id!!
            // Sets the email field from the profile first; a Primary entry in emailList below, if
            // any, replaces both the baseline and the field.
            binding.includePrimaryEmail.etEmaiId.setText(profileServiceResponse.user_profile_details!!.email_id!!)
        } catch (e: Exception) {
            Log.d(TAG, "Contact Details Update Fragment Exception")
        }

        // Entries from contactNumberList override the profile-level values above. A primary match
        // replaces the mobile baseline and marks it verified again; a secondary match, including
        // HOME and secondary telephone types, rewrites only the field, and secondaryMob is not
        // touched in this loop. phone_detail is asserted non-null only when the type test needs
        // it, because && and || short-circuit.
        for (p in contactNumberList) {
            if (p.phone_type.equals(getString(R.string.primary_mobile), true) ||
                (p.phone_type.equals(getString(R.string.mobile), true) &&
                        p.phone_detail!!.contains(getString(R.string.primary), true))
            ) {
                this.isPrimaryMobileNoVerified = "True"
                this.primaryMobileNo = p.phone_number!!
                binding.etPrimaryMobileNum.setText(p.phone_number!!)
                setValidateIcon(
                    binding.etPrimaryMobileNum,
                    binding.tvVerify,
                    primaryMobileNo,
                    primaryMobileNo,
                    isPrimaryMobileNoVerified
                )
            } else if (p.phone_type.equals(getString(R.string.secondary_mobile), true) ||
                (p.phone_type.equals(getString(R.string.alt_mobile), true) &&
                        p.phone_detail!!.contains(getString(R.string.secondary), true)) ||
                (p.phone_type.equals("HOME", true) ||
                        p.phone_type.equals("Secondary Telephone", true) ||
                        (p.phone_type.equals("Telephone", true) &&
                                p.phone_detail!!.contains("Secondary", true)))
            ) {
                binding.includeSecondaryMobile.etSecContact.setText(p.phone_number!!)
            }
        }

        // Primary Email Id
        for (p in emailList) {
            // Only entries whose type is Primary, ignoring case, are used; when several match, the
            // last one sets both the baseline and the field.
            if (p.email_type.equals("Primary", true)) {
                primaryEmail = p.email!!
                binding.includePrimaryEmail.etEmaiId.setText(p.email!!)
            }
        }
    }

    //Populate initial data on fragment loads
    private fun populateDataOnNginUI() {
        // Adapters are attached only when the ISD list arrived non-empty; after an ISD failure or
        // while offline the four ISD fields stay plain text holding whatever default
        // addTextWatchers writes. Each field gets its own adapter over the same list.
        if (isdCodeList.size > 0) {
            //Secondary Mobile
            val mobileISDAdapter = ArrayAdapter<String>(this.myContext, R.layout.item_spinner, isdCodeList)
            binding.includeSecondaryMobile.etIsdPrimary.setAdapter(mobileISDAdapter)
            // Selecting a code goes through secondaryMobile, which sets the text and then replaces
            // this listener with one that does nothing; the same replacement happens when a stored
            // ISD code is applied below.
            binding.includeSecondaryMobile.etIsdPrimary.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                secondaryMobile(isdCodeList[position])
            }

            //Secondary Office Mobile
            val officeMobileISDAdapter = ArrayAdapter<String>(this.myContext, R.layout.item_spinner, isdCodeList)
            binding.includeSecondaryOfficeMobile.etIsdPrimary.setAdapter(officeMobileISDAdapter)
            binding.includeSecondaryOfficeMobile.etIsdPrimary.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                secondaryOfficeMobile(isdCodeList[position])
            }

            //Secondary Telephone
            val telephoneISDAdapter = ArrayAdapter<String>(this.myContext, R.layout.item_spinner, isdCodeList)
            // The two telephone pickers get adapters but no item click listener; their ISD
            // watchers react to the text instead.
            binding.includeSecondaryTelephone.etIsdPrimary.setAdapter(telephoneISDAdapter)

            //Secondary Office Telephone
            val officeTelephoneISDAdapter = ArrayAdapter<String>(this.myContext, R.layout.item_spinner, isdCodeList)
            binding.includeSecondaryOfficeTelephone.etIsdPrimary.setAdapter(officeTelephoneISDAdapter)
        }

        //Populate Phone Numbers
        for (mob in contactNumberList) {
            when {

                // && binds tighter than ||, so this reads "Primary Mobile", or "Mobile" with a
                // detail containing "Primary". Unlike the other layout, the verification flag
                // comes from is_verified and keeps its earlier value when that field is empty.
                mob.phone_type.equals("Primary Mobile", ignoreCase = true) || mob.phone_type.equals("Mobile", ignoreCase = true) &&
                        mob.phone_detail!!.contains("Primary", ignoreCase = true) -> {

                    primaryMobileNo = mob.phone_number!!
                    if(!TextUtils.isEmpty(mob.is_verified)) isPrimaryMobileNoVerified = mob.is_verified!!
                    binding.etPrimaryMobileNum.setText(mob.phone_number!!)
                    setValidateIcon(binding.etPrimaryMobileNum, binding.tvVerify, primaryMobileNo, primaryMobileNo, isPrimaryMobileNoVerified)
                }

                // Same precedence: "Secondary Mobile", or "ALT_MOBILE" with a detail containing
                // "Secondary"; phone_detail is asserted non-null only in the second case.
                mob.phone_type.equals("Secondary Mobile", ignoreCase = true) || mob.phone_type.equals("ALT_MOBILE", ignoreCase = true)
                        && mob.phone_detail!!.contains("Secondary", ignoreCase = true) -> {

                    secondaryMob = mob.phone_number!!
                    binding.includeSecondaryMobile.etSecContact.setText(mob.phone_number!!)
                    val isdCode = mob.isd_code
                    // A stored ISD code is applied only when non-empty and present in isdCodeList;
                    // otherwise the field keeps its current text, which addTextWatchers later
                    // defaults to +91 if still empty.
                    if (isdCode != null && !TextUtils.isEmpty(isdCode)) secondaryMobile(isdCode)

                }

                // Here the parentheses are explicit: "Office Mobile", or "OFFICE_MOBILE" with a
                // detail containing "Secondary".
                mob.phone_type.equals("Office Mobile", ignoreCase = true) ||
                        (mob.phone_type.equals("OFFICE_MOBILE", ignoreCase = true) &&
                                mob.phone_detail!!.contains("Secondary", ignoreCase = true)) -> {

                    secondaryOfficeMob = mob.phone_number!!
                    binding.includeSecondaryOfficeMobile.etSecContact.setText(mob.phone_number!!)
                    val off_mob_isdCode = mob.isd_code
                    if(off_mob_isdCode != null && !TextUtils.isEmpty(off_mob_isdCode)) secondaryOfficeMobile(off_mob_isdCode)

                }

                mob.phone_type.equals("HOME", ignoreCase = true) ||
                        mob.phone_type.equals("Secondary Telephone", ignoreCase = true) ||
                        (mob.phone_type.equals("Telephone", ignoreCase = true) && mob.phone_detail!!.contains("Secondary", ignoreCase = true)) -> {

                    secondaryTele = mob.phone_number!!
                    secondaryTelephoneStd = mob.std_code ?: ""
                    val secondaryPhoneNumber = mob.phone_number!!

                    // A number holding a dash is split into STD and number. Example: "12-345678"
                    // puts "12" in the STD field and "345678" in the number field; "1-2-3" uses
                    // only "1" and "2". Without a dash the whole value goes to the number field.
                    if(!TextUtils.isEmpty(secondaryPhoneNumber) && secondaryPhoneNumber.contains("-")){
                        binding.includeSecondaryTelephone.etStdTel.setText(secondaryPhoneNumber.split("-")[0])
                        binding.includeSecondaryTelephone.etSecondaryTelNo.setText(secondaryPhoneNumber.split("-")[1])
                    }else{
                        binding.includeSecondaryTelephone.etSecondaryTelNo.setText(secondaryPhoneNumber)
                    }

                    // This runs after the split above, so a non-empty std_code replaces whatever
                    // the split put in the STD field.
                    if (!TextUtils.isEmpty(mob.std_code)) binding.includeSecondaryTelephone.etStdTel.setText(mob.std_code)
                    // The baselines are the values the fields show.
                    secondaryTele = binding.includeSecondaryTelephone.etSecondaryTelNo.text.toString().trim()
                    secondaryTelephoneStd = binding.includeSecondaryTelephone.etStdTel.text.toString().trim()
                    val teleISDCode = mob.isd_code
                    if(teleISDCode != null && !TextUtils.isEmpty(teleISDCode)) secondaryTelephone(teleISDCode)

                }

                mob.phone_type.equals("Office Telephone", ignoreCase = true) ||
                        mob.phone_type.equals("OFFICE_Telephone", ignoreCase = true) ||
                        (mob.phone_type.equals("OFFICE", ignoreCase = true) && mob.phone_detail!!.contains("Secondary", ignoreCase = true)) -> {

                    secondaryOfficeTele = mob.phone_number!!
                    secondaryOfficeTelephoneStd = mob.std_code ?: ""
                    // Office numbers are not split; STD and extension come from their own response
                    // fields, with null shown as empty. The office baselines are taken from the
                    // response values, not read back from the fields, and the extension has no
                    // baseline.
                    binding.includeSecondaryOfficeTelephone.etOfficeNo.setText(mob.phone_number!!)
                    binding.includeSecondaryOfficeTelephone.etStd.setText(mob.std_code ?: "")
                    binding.includeSecondaryOfficeTelephone.etOfficeExt.setText(mob.extn ?: "")
                    val off_teleISDCode = mob.isd_code

                    if(off_teleISDCode!= null && !TextUtils.isEmpty(off_teleISDCode)) secondaryOfficeTelephone(off_teleISDCode)
                }
            }
        }

        //Populate Email Address
        for (email in emailList) {
            // As in the other layout, the last Primary entry sets both the email baseline and the
            // field.
            if (email.email_type.equals("Primary", ignoreCase = true)) {
                primaryEmail = email.email!!
                binding.includePrimaryEmail.etEmaiId.setText(email.email!!)
            }
        }

        //Populate social media handles
        profileServiceResponse.user_profile_details?.let {
            if(!TextUtils.isEmpty(it.social_media_handles_facebook_id)){
                binding.etFb.setText(it.social_media_handles_facebook_id)
            }
            if(!TextUtils.isEmpty(it.social_media_handles_instagram_id)){
                binding.etInstagram.setText(it.social_media_handles_instagram_id)
            }
            if(!TextUtils.isEmpty(it.social_media_handles_linkedIn_id)){
                binding.etLinkedIn.setText(it.social_media_handles_linkedIn_id)
            }
            if(!TextUtils.isEmpty(it.social_media_handles_twitter_id)){
                binding.etTwitter.setText(it.social_media_handles_twitter_id)
            }
        }
    }

    /**
     * Shows the verified icon and dims and disables the verify text only when both values match
     * ignoring case and the flag is "Yes" or "True" in any case; a null flag counts as not
     * verified.
     */
    // A blank primary email needs no confirmation, so the confirm field is hidden.
    private fun emailVerifyIcon() {
        // The confirm error is cleared before hiding, so an old mismatch message is not still
        // attached when the field is shown again.
        binding.includePrimaryConfirmEmail.tilEmailId.error = null
        binding.includePrimaryConfirmEmail.root.visibility = View.GONE
    }

    private fun setValidateIcon(et: TextInputEditText, tv : MaterialTextView, oldVal: String?, newVal : String?,isVerified: String?){
        // Kotlin's String?.equals treats two nulls as equal, so null old and new values with a
        // "True" flag still show verified. Example: old "9876543210", new "9876543210", flag "yes"
        // shows the verified icon and disables verify; new "9876543211" shows not_verified and
        // enables verify, which isValid and isOpusValid treat as blocking until OTP succeeds.
        if(oldVal.equals(newVal, ignoreCase = true)
            && ("Yes".equals(isVerified, ignoreCase = true)||"True".equals(isVerified, ignoreCase = true))){
            et.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_verified, 0)
            tv.setEnabled(false)
            tv.setAlpha(0.5f)
        }else{
            et.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.not_verified, 0)
            tv.setEnabled(true)
            tv.setAlpha(1f)
        }
    }


    // Registers click, focus, editor and text listeners for the contact detail inputs
    // and sets the default ISD code of the secondary numbers.
    fun addTextWatchers() {
        // Clicks from all six views go to onClick, which dispatches by view id.
        binding.tvVerify.setOnClickListener(this)
        binding.btnUpdate.setOnClickListener(this)
        binding.imgEmailId.setOnClickListener(this)
        binding.appCompatImageView.setOnClickListener(this)
        binding.imgArrowPrimaryConNum.setOnClickListener(this)
        binding.imgSocialMediaHandles.setOnClickListener(this)
        binding.tgMobileTelephone.addOnButtonCheckedListener(this)

        binding.includePrimaryConfirmEmail.tilEmailId.hint =
            getString(R.string.confirm_personal_email)
        // When the email field loses focus while blank, emailVerifyIcon hides the confirm field
        // and clears its error; a non-blank value leaves visibility to the text watcher below.
        binding.includePrimaryEmail.etEmaiId.setOnFocusChangeListener { view, b ->
            if (!b) {
                val emailis = binding.includePrimaryEmail.etEmaiId.text.toString().trim()
                if (emailis.trim()
                        .isBlank()
                ) {
                    emailVerifyIcon()
                }
            }
        }
        // Returning true for the Done action marks it as handled, so the framework's default Done
        // handling does not run; any other action returns false and proceeds normally.
        binding.includePrimaryEmail.etEmaiId.setOnEditorActionListener { view, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                val emailis = binding.includePrimaryEmail.etEmaiId.text.toString().trim()
                if (emailis.trim()
                        .isBlank()
                ) {
                    emailVerifyIcon()
                }
                true
            } else {
                false
            }
        }
        binding.includePrimaryEmail.etEmaiId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length: Int = s.toString().length
                if (length > 0 && !s.toString()
                        .equals(primaryEmail, true) && AppConstants.EmailValidation.isValidEmail(
                        s.toString().trim()
                    )
                ) {
                    binding.includePrimaryConfirmEmail.root.visibility = View.VISIBLE
                    binding.includePrimaryEmail.tilEmailId.error = null
                    binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false
                } else if (length > 0 && !s.toString()
                        .equals(primaryEmail, true) && !AppConstants.EmailValidation.isValidEmail(
                        s.toString().trim()
                    )
                ) {
                    // A non-null error also switches the layout's error state on, and
                    // isErrorEnabled is what isValid and isOpusValid read; the other branches
                    // clear it by setting null and false together.
                    binding.includePrimaryEmail.tilEmailId.error =
                        getString(R.string.please_enter_valid_email_id)
                    binding.includePrimaryConfirmEmail.root.visibility = View.GONE
                } else if (length > 0 && s.toString().equals(primaryEmail, true)) {
                    binding.includePrimaryConfirmEmail.tilEmailId.error = null
                    binding.includePrimaryConfirmEmail.tilEmailId.isErrorEnabled = false
                    binding.includePrimaryConfirmEmail.root.visibility = View.GONE
                    binding.includePrimaryEmail.tilEmailId.error = null
                    binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false
                } else if (length == 0 && (primaryEmail.isNullOrBlank())) {
                    binding.includePrimaryConfirmEmail.tilEmailId.error = null
                    binding.includePrimaryConfirmEmail.tilEmailId.isErrorEnabled = false
                    binding.includePrimaryEmail.tilEmailId.error = null
                    binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false
                    binding.includePrimaryConfirmEmail.root.visibility = View.GONE
                }
                enableButtonBasedOnChanges()


            }
        })
        binding.includePrimaryConfirmEmail.etEmaiId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The confirm field passes only when non-empty, equal ignoring case to the trimmed
                // primary email, and itself a valid address. Any other non-empty text and an empty
                // field get the same error message, which keeps isErrorEnabled true for isValid.
                if (s.toString().isNotEmpty() && s.toString()
                        .equals(
                            binding.includePrimaryEmail.etEmaiId.text.toString().trim(),
                            true
                        )
                    && AppConstants.EmailValidation.isValidEmail(
                        s.toString().trim()
                    )
                ) {
                    binding.includePrimaryConfirmEmail.tilEmailId.error = null
                    binding.includePrimaryConfirmEmail.tilEmailId.isErrorEnabled = false
                } else if (s.toString().isNotEmpty() && (!s.toString()
                        .equals(
                            binding.includePrimaryEmail.etEmaiId.text.toString().trim(),
                            true
                        ) || AppConstants.EmailValidation.isValidEmail(
                        s.toString().trim()
                    ).not())
                ) {
                    binding.includePrimaryConfirmEmail.tilEmailId.error =
                        getString(R.string.please_enter_valid_email_id)

                } else if (s.toString().isEmpty()) {
                    binding.includePrimaryConfirmEmail.tilEmailId.error =
                        getString(R.string.please_enter_valid_email_id)
                }
                enableButtonBasedOnChanges()


            }
        })

        binding.etPrimaryMobileNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                // Runs on every edit of the primary mobile. Blank or invalid text sets an error,
                // shows not_verified and disables verify, so a bad number can neither be verified
                // nor pass the error check in the validators. A valid number is first checked
                // against the secondary numbers, then compared with the loaded baseline through
                // setValidateIcon.
                val etString = s.toString().trim()

                if (etString.isNullOrBlank()) {
                    binding.tilPrimaryMobileNum.error = getString(R.string.the_field_cannot_be_empty)
                    binding.etPrimaryMobileNum.requestFocus()
                    // Refers to the same view as binding.etPrimaryMobileNum; view!! throws if the
                    // fragment's view is gone when the text changes.
                    view!!.findViewById<TextInputEditText>(R.id.etPrimaryMobileNum).setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.not_verified,
                        0
                    )
                    binding.tvVerify.isEnabled = false
                    binding.tvVerify.alpha = .5f
                } else {
                    if (Utility.isValidMobile(etString)) {
                        if (isNumberRepeating()) {
                            // A duplicate leaves this field's state untouched; isNumberRepeating
                            // puts the error on the secondary field, and showHide(2) opens the
                            // secondary section so the message can be seen, or closes it if it was
                            // the open one.
                            showHide(2)
                        } else {
                            binding.tilPrimaryMobileNum.error = null
                            binding.tilPrimaryMobileNum.isErrorEnabled = false
                            setValidateIcon(
                                binding.etPrimaryMobileNum,
                                binding.tvVerify,
                                primaryMobileNo,
                                etString,
                                isPrimaryMobileNoVerified
                            )

                        }
                    } else {
                        binding.tilPrimaryMobileNum.error =
                            getString(R.string.please_enter_valid_mobile_number)
                        binding.etPrimaryMobileNum.requestFocus()
                        view!!.findViewById<TextInputEditText>(R.id.etPrimaryMobileNum).setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.not_verified,
                            0
                        )
                        binding.tvVerify.isEnabled = false
                        binding.tvVerify.alpha = .5f
                    }
                }
                enableButtonBasedOnChanges()


            }
        })
        binding.includeSecondaryMobile.etSecContact.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // checkValidMobile returns true when the number must be flagged, so its first
                // branch is the invalid case. Both messages are errors; the customer type only
                // chooses the wording.
                val mobileNo: String = s.toString().trim()
                if (mobileNo.trim().isNotBlank()) {
                    if (checkValidMobile(mobileNo)) {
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
                        // A clean number clears the errors on both the secondary and office mobile
                        // fields, because isNumberRepeating may have flagged both when they
                        // matched each other.
                        binding.includeSecondaryMobile.tilPrimaryMobileNum.error = null
                        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = false
                        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.error = null
                        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.isErrorEnabled =
                            false
                    }
                } else {
                    // An emptied field clears only its own error.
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
                val mobileNo: String = s.toString().trim()
                if (mobileNo.trim().isNotBlank()) {
                    val isdPrimary =
                        binding.includeSecondaryOfficeMobile.etIsdPrimary.text.toString().trim()
                    // Only an ISD of 91 or +91 subjects the office mobile to
                    // Utility.isValidMobile; under any other code, any non-blank text passes this
                    // step. Example: ISD "+91" with "12345" gets the error if isValidMobile
                    // rejects it, while ISD "44" accepts it.
                    if ((isdPrimary.equals("91", true) || isdPrimary.equals(
                            "+91",
                            true
                        )) && !Utility.isValidMobile(
                            mobileNo
                        )
                    ) {
                        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.error =
                            getString(R.string.please_enter_valid_mobile_number)
                    } else if (isNumberRepeating()) {
                        showHide(2)
                    } else {
                        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.error = null
                        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.isErrorEnabled =
                            false
                        binding.includeSecondaryMobile.tilPrimaryMobileNum.error = null
                        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = false
                    }
                } else {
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
            override fun afterTextChanged(s: Editable?) {
                val mobileNo: String = s.toString().trim()

                if (mobileNo.trim().isNotBlank()) {
                    // Duplicates are checked only against the office telephone number; the error
                    // is placed on both telephone fields and the telephone block is shown so the
                    // message is visible.
                    if (isTelNumberRepeating()) {
                        showHide(2)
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
            override fun afterTextChanged(s: Editable?) {
                val mobileNo: String = s.toString().trim()

                // Unlike the telephone watcher, this runs even when the office number is blank;
                // isTelNumberRepeating needs the telephone number and the office number to be
                // equal, so a blank office number with a filled telephone number clears both
                // errors.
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

        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.hint =
            getString(R.string.office_mobile_number)

        // Defaults are written before the ISD watchers below are attached, so they do not empty
        // the numbers filled from the profile. setText with false updates the text without
        // filtering the dropdown's suggestions. Only empty fields get the default, so an ISD
        // applied from the profile stays.
        if (binding.includeSecondaryMobile.etIsdPrimary.text.isNullOrEmpty()) binding.includeSecondaryMobile.etIsdPrimary.setText("+91", false)
        if (binding.includeSecondaryOfficeMobile.etIsdPrimary.text.isNullOrEmpty()) binding.includeSecondaryOfficeMobile.etIsdPrimary.setText("+91", false)
        if (binding.includeSecondaryTelephone.etIsdPrimary.text.isNullOrEmpty()) binding.includeSecondaryTelephone.etIsdPrimary.setText("+91", false)
        if (binding.includeSecondaryOfficeTelephone.etIsdPrimary.text.isNullOrEmpty()) binding.includeSecondaryOfficeTelephone.etIsdPrimary.setText("+91", false)


        binding.includeSecondaryMobile.etIsdPrimary.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Clears the empty-field error that isValid may have put on the ISD field.
                binding.includeSecondaryMobile.tilIsdPrimary.error = null
                binding.includeSecondaryMobile.tilIsdPrimary.isErrorEnabled = false

                val isdPrimary =
                    binding.includeSecondaryMobile.etIsdPrimary.text.toString().trim()
                if ((isdPrimary.equals("91", true) || isdPrimary.equals("+91", true))) {
                    // Changing the ISD swaps the length limit, 10 for 91 or +91 and 20 otherwise,
                    // and always empties the number, so a number typed under one code is not
                    // carried to another. Emptying it also runs the number field's own watcher.
                    binding.includeSecondaryMobile.etSecContact.filters = arrayOf<InputFilter>(
                        FilterToDisableEmoji().getFilter(),

                        InputFilter.LengthFilter(10)
                    )
                } else {
                    binding.includeSecondaryMobile.etSecContact.filters = arrayOf<InputFilter>(
                        FilterToDisableEmoji().getFilter(),

                        InputFilter.LengthFilter(20)
                    )
                }
                binding.includeSecondaryMobile.etSecContact.setText("")
                enableButtonBasedOnChanges()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
        binding.includeSecondaryOfficeMobile.etIsdPrimary.addTextChangedListener(object :
            TextWatcher {
            // Same rule for the office mobile: 10 characters for 91 or +91, 20 otherwise, then the
            // office mobile number is emptied.
            override fun afterTextChanged(p0: Editable?) {
                binding.includeSecondaryOfficeMobile.tilIsdPrimary.error = null
                binding.includeSecondaryOfficeMobile.tilIsdPrimary.isErrorEnabled = false
                val isdPrimary =
                    binding.includeSecondaryOfficeMobile.etIsdPrimary.text.toString().trim()
                if ((isdPrimary.equals("91", true) || isdPrimary.equals("+91", true))) {
                    binding.includeSecondaryOfficeMobile.etSecContact.filters = arrayOf<InputFilter>(
                        FilterToDisableEmoji().getFilter(),
                        InputFilter.LengthFilter(10)
                    )
                } else {
                    binding.includeSecondaryOfficeMobile.etSecContact.filters = arrayOf<InputFilter>(
                        FilterToDisableEmoji().getFilter(),
                        InputFilter.LengthFilter(20)
                    )
                }
                binding.includeSecondaryOfficeMobile.etSecContact.setText("")
                enableButtonBasedOnChanges()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
        binding.includeSecondaryTelephone.etIsdPrimary.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(p0: Editable?) {


            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // This watcher works in onTextChanged rather than afterTextChanged, but applies the
            // same rule: the length limit is set by the ISD, then the telephone number is emptied.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                TextValidator(
                    binding.includeSecondaryTelephone.tilIsdPrimary
                )
                binding.includeSecondaryTelephone.tilIsdPrimary.error = null
                binding.includeSecondaryTelephone.tilIsdPrimary.isErrorEnabled = false
                val isdPrimary =
                    binding.includeSecondaryTelephone.etIsdPrimary.text.toString().trim()
                if ((isdPrimary.equals("91", true) || isdPrimary.equals("+91", true))) {
                    binding.includeSecondaryTelephone.etSecondaryTelNo.filters = arrayOf<InputFilter>(
                        FilterToDisableEmoji().getFilter(),
                        InputFilter.LengthFilter(10)
                    )
                } else {
                    binding.includeSecondaryTelephone.etSecondaryTelNo.filters = arrayOf<InputFilter>(
                        FilterToDisableEmoji().getFilter(),
                        InputFilter.LengthFilter(20)
                    )
                }
                binding.includeSecondaryTelephone.etSecondaryTelNo.setText("")
                enableButtonBasedOnChanges()
            }

        })
        binding.includeSecondaryTelephone.etStdTel.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Every change to the STD code refreshes the update button, because
            // secondaryTelephoneStd is one of the baselines compared in isSecondaryTelephoneSame.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                TextValidator(
                    binding.includeSecondaryTelephone.tilStd,
                    binding.includeSecondaryTelephone.etStdTel,
                    5

                )


                enableButtonBasedOnChanges()

            }

        })

        binding.includeSecondaryOfficeTelephone.etIsdPrimary.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Same rule as the telephone ISD, applied to the office number field.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                TextValidator(
                    binding.includeSecondaryOfficeTelephone.tilIsdPrimary
                )
                binding.includeSecondaryOfficeTelephone.tilIsdPrimary.error = null
                binding.includeSecondaryOfficeTelephone.tilIsdPrimary.isErrorEnabled = false
                val isdPrimary =
                    binding.includeSecondaryOfficeTelephone.etIsdPrimary.text.toString().trim()
                if ((isdPrimary.equals("91", true) || isdPrimary.equals("+91", true))) {
                    binding.includeSecondaryOfficeTelephone.etOfficeNo.filters = arrayOf<InputFilter>(
                        FilterToDisableEmoji().getFilter(),
                        InputFilter.LengthFilter(10)
                    )
                } else {
                    binding.includeSecondaryOfficeTelephone.etOfficeNo.filters = arrayOf<InputFilter>(
                        FilterToDisableEmoji().getFilter(), InputFilter.LengthFilter(
                            20
                        )
                    )
                }
                binding.includeSecondaryOfficeTelephone.etOfficeNo.setText("")
                enableButtonBasedOnChanges()
            }

        })
        binding.includeSecondaryOfficeTelephone.etStd.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // The office STD code is compared with secondaryOfficeTelephoneStd, so each edit can
            // change the button state.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                TextValidator(
                    binding.includeSecondaryOfficeTelephone.tilStd,
                    binding.includeSecondaryOfficeTelephone.etStd,
                    5
                )
                enableButtonBasedOnChanges()


            }

        })

        binding.includeSecondaryOfficeTelephone.etOfficeExt.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // The extension is not part of the noChanges comparison, so the refresh here reflects
            // only the other fields.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                TextValidator(
                    binding.includeSecondaryOfficeTelephone.tilOfficeExt,
                    10
                )

                enableButtonBasedOnChanges()


            }

        })
        binding.etFb.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Each handle change refreshes the button; isSocialMediaSame compares the trimmed
            // fields with the response values ignoring case, and noChanges consults it only
            // outside the OPUS_ONLY_CUSTOMER layout.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                TextValidator(
                    binding.tilFb
                )
                enableButtonBasedOnChanges()

            }
        })
        binding.etTwitter.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                TextValidator(
                    binding.tilTwitter
                )
                enableButtonBasedOnChanges()

            }
        })
        binding.etInstagram.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                TextValidator(
                    binding.tilInstagram
                )
                enableButtonBasedOnChanges()

            }
        })
        binding.etLinkedIn.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                TextValidator(
                    binding.tilLinkedIn
                )
                enableButtonBasedOnChanges()

            }
        })

    }


    private fun onPrimaryEmailFocusChanged(v: View, hasFocus: Boolean) {
        if (!hasFocus && AppConstants.EmailValidation.isValidEmail(binding.includePrimaryEmail.etEmaiId.text.toString().trim())) {
            binding.includePrimaryConfirmEmail.root.visibility = View.VISIBLE
        } else if (!hasFocus && !AppConstants.EmailValidation.isValidEmail(binding.includePrimaryEmail.etEmaiId.text.toString().trim())) {
            binding.includePrimaryConfirmEmail.root.visibility = View.GONE
        }
        enableButtonBasedOnChanges()
    }

    private fun onPrimaryEmailEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
            if (AppConstants.EmailValidation.isValidEmail(binding.includePrimaryEmail.etEmaiId.text.toString().trim())) {
                binding.includePrimaryConfirmEmail.root.visibility = View.VISIBLE
            }
        }
        else  {
            if (!AppConstants.EmailValidation.isValidEmail(binding.includePrimaryEmail.etEmaiId.text.toString().trim())) {
                binding.includePrimaryConfirmEmail.root.visibility = View.GONE
            }
        }
        enableButtonBasedOnChanges()
        return false // Allow other actions like dismissing the keyboard to proceed normally
    }




 private fun checkValidMobile(mobileNom: String): Boolean {
     // Returns true when the secondary mobile must be flagged as invalid, reading the ISD from the
     // secondary mobile field even where that field is hidden. For OPUS_ONLY_CUSTOMER the number
     // is flagged only when shorter than 5 characters; otherwise it is flagged only when the ISD
     // is 91 or +91 and Utility.isValidMobile rejects it. Example: "1234" for an
     // OPUS_ONLY_CUSTOMER is flagged, "12345" is not.
     val countryCode = binding.includeSecondaryMobile.etIsdPrimary.text.toString().trim()
     if(AppConstants.Constants.CUSTOMER_TYPE== AppConstants.Constants.OPUS_ONLY_CUSTOMER && mobileNom.length < 5) {
         return  true
     }
        return if (!(countryCode.equals("91", true) || countryCode.equals("+91", true))
                || AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER
                || ((AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER || Utility.isValidMobile(mobileNom)) && (AppConstants.Constants.CUSTOMER_TYPE != AppConstants.Constants.OPUS_ONLY_CUSTOMER || mobileNom.length>=7 ))) {
            false
        } else {
            true
        }
    }

    override fun onClick(view: View?) {
        // The view is asserted non-null; views with ids not listed below fall through without
        // action.
        when (view!!.id) {
            R.id.btnUpdate -> {
                // The dashboard-call flag is stored before validation, so it is written even when
                // the update is then rejected.
                TinyDB(myContext).putString(
                    getString(R.string.allow_dashboard_call),
                    getString(R.string.y)
                )



                // The validator matches the layout: the OPUS_ONLY_CUSTOMER check does not look at
                // the office and telephone fields that layout hides.
                if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER ) {
                    if (isOpusValid()) {
                         updateContactDetails()
                    }
                } else {
                    if (isValid()) {
                         updateContactDetails()
                    }

                }

            }

            R.id.imgArrowPrimaryConNum -> {
                // Each header toggles its section through showHide; clicking the header of the
                // open section closes it.
                showHide(clickedPos = 1)
            }

            R.id.appCompatImageView -> {
                showHide(clickedPos = 2)
            }

            R.id.imgEmailId -> {
                showHide(clickedPos = 3)
            }

            R.id.imgSocialMediaHandles -> {
                showHide(clickedPos = 4)

            }
            R.id.tvVerify -> {
                // Verify repeats the mobile watcher's blank and validity checks; only a valid
                // number reaches the OTP request. The error set here keeps isErrorEnabled on until
                // the watcher clears it.
                val mobileNo = binding.etPrimaryMobileNum.text.toString().trim()
                if (mobileNo.isBlank()) {
                    binding.tilPrimaryMobileNum.error = getString(R.string.the_field_cannot_be_empty)
                    binding.etPrimaryMobileNum.requestFocus()
                } else if(!Utility.isValidMobile(mobileNo)){
                    binding.tilPrimaryMobileNum.error = getString(R.string.please_enter_valid_mobile_number)
                    binding.etPrimaryMobileNum.requestFocus()
                }
                else {
                    // proceed to the next step
                    callSendOTPForContactDetails(mobileNo)
                }
            }

        }
    }



    private fun isOpusValid(
    ): Boolean {
        // Reset so every showHide call below opens its section instead of closing it when that
        // section was already open.
        openedPos = -1
        // Checks run in a fixed order, and the first failure opens its section and returns false:
        // blank primary mobile, primary error, unverified primary change (verify still enabled),
        // secondary error, email error, non-empty invalid email, visible confirm mismatch, then no
        // changes. Only a pass on all of them returns true.
        val mobileNo = binding.etPrimaryMobileNum.text.toString().trim()
        if (mobileNo.isBlank()) {
            binding.tilPrimaryMobileNum.error = getString(R.string.the_field_cannot_be_empty)
            binding.etPrimaryMobileNum.requestFocus()
            showHide(clickedPos = 1)
            binding.etPrimaryMobileNum.resources
            return false
        }  else if (binding.tilPrimaryMobileNum.isErrorEnabled) {
            showHide(clickedPos = 1)
            binding.etPrimaryMobileNum.resources
            return false
        } else if (binding.tvVerify.isEnabled) {
            showHide(clickedPos = 1)
            binding.etPrimaryMobileNum.resources
            return false
        } else if (binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled) {
            showHide(clickedPos = 2)
            binding.includeSecondaryMobile.etSecContact.resources
            return false
        }   else if (binding.includePrimaryEmail.tilEmailId.isErrorEnabled) {
            showHide(clickedPos = 3)
            binding.includePrimaryEmail.etEmaiId.resources
            return false
        }  else if (!TextUtils.isEmpty(binding.includePrimaryEmail.etEmaiId.text.toString().trim()) && !AppConstants.EmailValidation.isValidEmail(binding.includePrimaryEmail.etEmaiId.text.toString().trim())) {
            showHide(clickedPos = 3)
            binding.includePrimaryEmail.etEmaiId.resources
            return false
        } else if(binding.includePrimaryConfirmEmail.root.isVisible && !binding.includePrimaryConfirmEmail.etEmaiId.text.toString().equals(binding.includePrimaryEmail.etEmaiId.text.toString(),true)){
            showHide(clickedPos = 3)
            binding.includePrimaryConfirmEmail.etEmaiId.error = getString(R.string.confirm_email_match_error_msg)
            binding.includePrimaryConfirmEmail.etEmaiId.resources
            return false
        } else if (noChanges()) {
            // Passing every check with nothing edited still fails, with a toast instead of a field
            // error.
            Utility.toast(myContext,getString(R.string.no_changes_made))
            return false
        }
        else
            return true
    }

    private fun isValid(): Boolean {
        // The first block checks the error flags left by the watchers, in screen order; the second
        // re-checks content the watchers may not have caught, such as a secondary mobile under 91
        // or a number whose ISD or STD was erased; noChanges runs last.
        openedPos = -1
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
            // The telephone block is shown explicitly because showHide(2) opens the section with
            // the mobile block selected.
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

        // Example: secondary "123456789" under ISD "91" fails here if Utility.isValidMobile
        // rejects it; the same number under any other ISD passes this step.
        if (!TextUtils.isEmpty(binding.includeSecondaryMobile.etSecContact.text.toString().trim())) {
            if (is91Selected(binding.includeSecondaryMobile.etIsdPrimary.text.toString().trim())) {
                if (!Utility.isValidMobile(binding.includeSecondaryMobile.etSecContact.text.toString().trim())) {
                    showHide(2)
                    binding.includeSecondaryMobile.tilPrimaryMobileNum.error =
                        (getString(R.string.please_enter_valid_mobile_number))
                    binding.includeSecondaryMobile.etSecContact.resources
                    return false
                }
            }
        }

        if (!TextUtils.isEmpty(binding.includeSecondaryMobile.etSecContact.text.toString().trim())) {
            // addTextWatchers defaults empty ISD fields to +91, so this trips only when the user
            // has erased the code.
            if (TextUtils.isEmpty(binding.includeSecondaryMobile.etIsdPrimary.text.toString().trim())) {
                showHide(2)
                binding.includeSecondaryMobile.tilIsdPrimary.error = (getString(R.string.field_cannot_be_empty))
                binding.includeSecondaryMobile.etIsdPrimary.resources
                return false
            }
        }

        // Same two checks for the office mobile: a 91 code requires Utility.isValidMobile to
        // accept the number, and a non-empty number needs a non-empty ISD.
        if (!TextUtils.isEmpty(binding.includeSecondaryOfficeMobile.etSecContact.text.toString().trim())) {
            if (is91Selected(binding.includeSecondaryOfficeMobile.etIsdPrimary.text.toString().trim())) {
                if (!Utility.isValidMobile(binding.includeSecondaryOfficeMobile.etSecContact.text.toString().trim())) {
                    showHide(2)
                    binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.error =
                        (getString(R.string.please_enter_valid_mobile_number))
                    binding.includeSecondaryOfficeMobile.etSecContact.resources
                    return false
                }
            }
        }

        if (!TextUtils.isEmpty(binding.includeSecondaryOfficeMobile.etSecContact.text.toString().trim())) {
            if (TextUtils.isEmpty(binding.includeSecondaryOfficeMobile.etIsdPrimary.text.toString().trim())) {
                showHide(2)
                binding.includeSecondaryOfficeMobile.tilIsdPrimary.error = (getString(R.string.field_cannot_be_empty))
                binding.includeSecondaryOfficeMobile.etIsdPrimary.resources
                return false
            }
        }

        if (!TextUtils.isEmpty(binding.includeSecondaryTelephone.etSecondaryTelNo.text.toString().trim())) {
            // A telephone number needs an STD code; the error goes on the EditText, not its
            // layout. The ISD is not required here, but updateContactDetails sends an empty
            // telephone entry when it is empty.
            if (TextUtils.isEmpty(binding.includeSecondaryTelephone.etStdTel.text.toString().trim())) {
                showHide(2)
                displayHideSecondaryTelephoneUI(true)
                binding.includeSecondaryTelephone.etStdTel.error = (getString(R.string.field_cannot_be_empty))
                binding.includeSecondaryTelephone.etStdTel.resources
                return false
            }
        }

        if (!TextUtils.isEmpty(binding.includeSecondaryOfficeTelephone.etOfficeNo.text.toString().trim())) {
            if (TextUtils.isEmpty(binding.includeSecondaryOfficeTelephone.etStd.text.toString().trim())) {
                showHide(2)
                displayHideSecondaryTelephoneUI(true)
                binding.includeSecondaryOfficeTelephone.etStd.error = (getString(R.string.field_cannot_be_empty))
                binding.includeSecondaryOfficeTelephone.etStd.resources
                return false
            }
        }

        if (binding.includePrimaryEmail.tilEmailId.isErrorEnabled) {
            showHide(3)
            binding.includePrimaryEmail.etEmaiId.resources
            return false
        }
        if (!TextUtils.isEmpty(binding.includePrimaryEmail.etEmaiId.text.toString().trim())) {
            // A non-empty primary email must pass the same validator the watcher uses; this also
            // covers a value that was filled before the watchers were attached.
            if (!AppConstants.EmailValidation.isValidEmail(binding.includePrimaryEmail.etEmaiId.text.toString().trim())) {
                showHide(3)
                binding.includePrimaryEmail.etEmaiId.resources
                return false
            }
        }
        // Compared untrimmed and ignoring case, as in the primary email watcher's equality test.
        if (binding.includePrimaryConfirmEmail.root.visibility == View.VISIBLE) {
            if (!binding.includePrimaryConfirmEmail.etEmaiId.text.toString()
                    .equals(binding.includePrimaryEmail.etEmaiId.text.toString(), true)
            ) {
                showHide(3)
                binding.includePrimaryConfirmEmail.etEmaiId.error = getString(R.string.confirm_email_match_error_msg)
                binding.includePrimaryConfirmEmail.etEmaiId.resources
                return false
            }
        }




        // A pass on every field check with nothing edited is still rejected, with a toast.
        if (noChanges()) {
            Utility.toast(myContext, getString(R.string.no_changes_made))
            return false
        }

        return true
    }

    private fun is91Selected(isd: String): Boolean {
        // Only the exact texts 91 and +91 match; "+ 91" or "0091" count as other codes.
        return isd.equals("91", true) || isd.equals("+91", true)
    }

    private fun noChanges(): Boolean {
        // True means every compared field still matches its baseline. OPUS_ONLY_CUSTOMER compares
        // primary email, primary mobile and the single secondary mobile; the other layout compares
        // primary email, primary mobile, the four secondary numbers with both STD codes, and the
        // social handles. The result disables the update button, rejects the validators and
        // suppresses the data-loss prompt.
        return if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER) {
            (isPrimaryEmailSame() && isPrimaryMobileNoSame() && isSecondaryMobileSame())
        } else (isPrimaryEmailSame() && isPrimaryMobileNoSame() && isSecondaryTelephoneSame() && isSocialMediaSame())
    }

    private fun isPrimaryMobileNoSame(): Boolean {
        // Trimmed and ignoring case; for digit-only numbers the case rule has no effect.
        return binding.etPrimaryMobileNum.text.toString().trim().equals(primaryMobileNo, true)
    }

    private fun isPrimaryEmailSame(): Boolean {
        return binding.includePrimaryEmail.etEmaiId.text.toString().trim().equals(primaryEmail, true)
    }

    private fun isSecondaryMobileSame(): Boolean {
        return binding.includeSecondaryMobile.etSecContact.text.toString().trim().equals(secondaryMob, true)
    }

    private fun isSocialMediaSame(): Boolean {
        try {
            // Null handles become empty strings, so an empty field matches a missing handle.
            // Example: a null facebook id matches an empty etFb, and etFb " x " matches a stored
            // "X" after trimming and case folding. A null user_profile_details throws on the
            // assertion and reaches the catch.
            val fbValue = profileServiceResponse!!.user_profile_details!!.social_media_handles_facebook_id ?: ""
            val linkedInValue = profileServiceResponse!!.user_profile_details!!.social_media_handles_linkedIn_id ?: ""
            val instaValue = profileServiceResponse!!.user_profile_details!!.social_media_handles_instagram_id ?: ""
            val twitterValue = profileServiceResponse!!.user_profile_details!!.social_media_handles_twitter_id ?: ""
            if (fbValue.equals(binding.etFb.text.toString().trim(), ignoreCase = true) &&
                linkedInValue.equals(binding.etLinkedIn.text.toString().trim(), ignoreCase = true) &&
                instaValue.equals(binding.etInstagram.text.toString().trim(), ignoreCase = true) &&
                twitterValue.equals(binding.etTwitter.text.toString().trim(), ignoreCase = true)) {
                return true
            }
        } catch (ex: java.lang.Exception) {
            // Missing profile details count as a change
        }
        return false
    }

    /**
     * Method to validate the secondary telephone update
     */
    private fun isSecondaryTelephoneSame(): Boolean {
        // Compares six values exactly and case-sensitively after trimming the fields: secondary
        // mobile, office mobile, telephone number, office number and both STD codes. ISD codes and
        // the office extension are not compared.
        return if (secondaryMob == binding.includeSecondaryMobile.etSecContact.text?.trim().toString()
            && secondaryOfficeMob == binding.includeSecondaryOfficeMobile.etSecContact.text?.trim().toString()
            && secondaryTele == binding.includeSecondaryTelephone.etSecondaryTelNo.text?.trim().toString()
            && secondaryOfficeTele == binding.includeSecondaryOfficeTelephone.etOfficeNo.text?.trim().toString()
            && secondaryTelephoneStd ==  binding.includeSecondaryTelephone.etStdTel.text?.trim().toString()
            && secondaryOfficeTelephoneStd ==  binding.includeSecondaryOfficeTelephone.etStd.text?.trim().toString()) {
            true
        } else false
    }

    /**
     * Method to check number repeated
     * @return true is number is repeated
     */
    private fun isNumberRepeating(): Boolean {
        // Texts are compared untrimmed and ignoring case, and a secondary field must be non-empty
        // to count, so two empty fields never match. Example: primary "9876543210" and secondary
        // "9876543210" put the error on the secondary field and return true at the first test. The
        // method only sets errors; clearing them is left to the watchers.
        val mob = binding.etPrimaryMobileNum.text.toString()
        val secMob = binding.includeSecondaryMobile.etSecContact.text.toString()
        val secOfficeMob = binding.includeSecondaryOfficeMobile.etSecContact.text.toString()

        if (!TextUtils.isEmpty(secMob)  && mob.equals(secMob, ignoreCase = true)) {
            binding.includeSecondaryMobile.tilPrimaryMobileNum.error = getString(R.string.already_entered_number)
            return true
        }
        if (!TextUtils.isEmpty(secOfficeMob)  && mob.equals(secOfficeMob, ignoreCase = true)) {
            binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.error = getString(R.string.already_entered_number)
            return true
        }

        if (!TextUtils.isEmpty(secOfficeMob)
            && !TextUtils.isEmpty(secMob)
            && secMob.equals(secOfficeMob, ignoreCase = true)) {
            // When the two secondary fields match each other, both get the error.
            binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.error = getString(R.string.already_entered_number)
            binding.includeSecondaryMobile.tilPrimaryMobileNum.error = getString(R.string.already_entered_number)
            return true
        }
        return false
    }

    /**
     * Method to check telephone number repeated
     * @return true is number is repeated
     */
    private fun isTelNumberRepeating(): Boolean {
        // Compares the telephone number with the office number only, untrimmed and ignoring case;
        // STD and ISD codes are ignored, so the same digits under different STD codes still count
        // as repeated.
        val secTele = binding.includeSecondaryTelephone.etSecondaryTelNo.text.toString()
        val secOfficeTele = binding.includeSecondaryOfficeTelephone.etOfficeNo.text.toString()

        if (!TextUtils.isEmpty(secTele) && secTele.equals(secOfficeTele, ignoreCase = true)) {
            binding.includeSecondaryOfficeTelephone.tilOfficeNo.error = getString(R.string.already_entered_number)
            binding.includeSecondaryTelephone.tilPrimaryMobileNum.error = getString(R.string.already_entered_number)
            return true
        }
        return false
    }

    /**
     * Shows the secondary mobile or telephone UI depending on the toggled button
     */

    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        // Unchecking one button shows the other block, so when the selection moves, either event
        // leads to the same block. Both display methods also retint the toggle buttons.
        when (checkedId) {
            R.id.btnToggleMobileNumber -> if (isChecked) {
                displayHideSecondaryMobileUI(true)
            } else {
                displayHideSecondaryTelephoneUI(true)
            }
            R.id.btnToggleTelephoneNumber -> if (isChecked) {
                displayHideSecondaryTelephoneUI(true)
            } else {
                displayHideSecondaryMobileUI(true)
            }
        }
    }

    private fun showHide(clickedPos:Int){

        // Every section is hidden first and the previous section's arrow reset, then the clicked
        // section opens unless it was the one already open. Example: with openedPos 1, a click on
        // email hides everything, resets arrow 1, opens section 3 and stores 3; a second click on
        // email closes it and stores -1.
        binding.groupPrimary.visibility=View.GONE

        binding.groupSecondaryContact.visibility=View.GONE
        binding.includeSecondaryMobile.root.visibility=View.GONE
        binding.includeSecondaryOfficeMobile.root.visibility=View.GONE
        binding.viewMobileDivider.visibility=View.GONE
        binding.includeSecondaryTelephone.root.visibility=View.GONE
        binding.includeSecondaryOfficeTelephone.root.visibility=View.GONE
        binding.viewTelePhoneDivider.visibility=View.GONE

        binding.includePrimaryEmail.root.visibility=View.GONE
        binding.includePrimaryConfirmEmail.root.visibility=View.GONE

        binding.groupSocialMedia.visibility=View.GONE

        when(openedPos){
            1-> binding.imgArrowPrimaryConNum.rotation=0F
            2-> binding.appCompatImageView.rotation=0F
            3-> binding.imgEmailId.rotation=0F
            4->binding.imgSocialMediaHandles.rotation=0F
        }


        when(clickedPos){
            1->{
                if (openedPos==clickedPos){
                    openedPos=-1
                    binding.groupPrimary.visibility=View.GONE
                    binding.imgArrowPrimaryConNum.rotation=0F
                }else{
                    binding.groupPrimary.visibility=View.VISIBLE

                    // checking the view-hide options for opus customer
                    if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER)
                        // Opening the group can show views that the OPUS_ONLY_CUSTOMER layout
                        // hides, so viewHideOpus is applied again after it.
                        viewHideOpus()

                    openedPos=clickedPos
                    binding.imgArrowPrimaryConNum.rotation=180F
                }
            }
            2-> {
                if (openedPos == clickedPos) {
                    binding.groupSecondaryContact.visibility=View.GONE

                    binding.includeSecondaryMobile.root.visibility=View.GONE
                    binding.includeSecondaryOfficeMobile.root.visibility=View.GONE
                    binding.viewMobileDivider.visibility=View.GONE
                    binding.includeSecondaryTelephone.root.visibility=View.GONE
                    binding.includeSecondaryOfficeTelephone.root.visibility=View.GONE
                    binding.viewTelePhoneDivider.visibility=View.GONE

                    openedPos=-1
                    displayHideSecondaryMobileUI(false)
                    displayHideSecondaryTelephoneUI(false)
                    binding.appCompatImageView.rotation=0F
                } else {
                    binding.groupSecondaryContact.visibility=View.VISIBLE

                    binding.includeSecondaryMobile.root.visibility=View.VISIBLE
                    binding.includeSecondaryOfficeMobile.root.visibility=View.VISIBLE
                    binding.viewMobileDivider.visibility=View.VISIBLE
                    binding.includeSecondaryTelephone.root.visibility=View.GONE
                    binding.includeSecondaryOfficeTelephone.root.visibility=View.GONE
                    binding.viewTelePhoneDivider.visibility=View.GONE
                    // Opening the secondary section always selects the mobile button, so the
                    // telephone block appears only after a toggle or a call to
                    // displayHideSecondaryTelephoneUI.
                    binding.tgMobileTelephone.check(R.id.btnToggleMobileNumber)

                    openedPos=clickedPos
                    binding.appCompatImageView.rotation=180F
                    binding.tgMobileTelephone.check(R.id.btnToggleMobileNumber)
                    displayHideSecondaryMobileUI(true)

                    if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER)
                        viewHideOpus()
                }
            }

            3-> {
                if (openedPos==clickedPos){
                    openedPos=-1
                    binding.includePrimaryEmail.root.visibility=View.GONE
                    binding.includePrimaryConfirmEmail.root.visibility=View.GONE
                    binding.imgEmailId.rotation=0F
                }else{
                    openedPos=clickedPos
                    binding.includePrimaryEmail.root.visibility=View.VISIBLE
                    val editText=binding.includePrimaryEmail.etEmaiId.text.toString().trim()

                    // Same rule as the primary email watcher: the confirm field shows only for a
                    // non-empty, valid address that differs from the baseline ignoring case.
                    if(editText.isNotEmpty() && !editText.equals(primaryEmail,true) && AppConstants.EmailValidation.isValidEmail(editText)){
                        binding.includePrimaryConfirmEmail.root.visibility=View.VISIBLE
                    }else{
                        binding.includePrimaryConfirmEmail.root.visibility=View.GONE
                    }

                    binding.imgEmailId.rotation=180F
                }
            }

            4->{
                if (openedPos==clickedPos){
                    binding.groupSocialMedia.visibility=View.GONE
                    openedPos=-1
                    binding.imgSocialMediaHandles.rotation=0F
                }else{
                    binding.groupSocialMedia.visibility=View.VISIBLE
                    openedPos=clickedPos
                    binding.imgSocialMediaHandles.rotation=180F
                }
            }
        }
    }

    private fun secondaryMobile(isd:String){
        // A code is applied only when it appears in isdCodeList; otherwise the field keeps its
        // text. setText with false avoids filtering the dropdown, and the item click listener set
        // afterwards does nothing and replaces any earlier one.
        val position=isdCodeList.indexOf(isd)
        if (position>-1) {
            binding.includeSecondaryMobile.etIsdPrimary.setText(isd, false)
        }
        binding.includeSecondaryMobile.etIsdPrimary.setOnItemClickListener { _, _, _, _ ->
        }
    }



    private fun secondaryOfficeMobile(isd: String) {
        val position=isdCodeList.indexOf(isd)
        if (position>-1) {
            binding.includeSecondaryOfficeMobile.etIsdPrimary.setText(isd, false)
        }
        binding.includeSecondaryOfficeMobile.etIsdPrimary.setOnItemClickListener { _, _, _, _ ->
        }
    }


    private fun displayHideSecondaryMobileUI(display: Boolean) {
        // Showing one block always hides the other. Only the true branch calls across, and it
        // passes false, so the two methods do not keep calling each other.
        if(display){
            setMobileFocus()
            binding.includeSecondaryMobile.root.visibility=View.VISIBLE
            binding.viewMobileDivider.visibility=View.VISIBLE
            binding.includeSecondaryOfficeMobile.root.visibility=View.VISIBLE
            displayHideSecondaryTelephoneUI(false)
        }else{
            binding.includeSecondaryMobile.root.visibility=View.GONE
            binding.viewMobileDivider.visibility=View.GONE
            binding.includeSecondaryOfficeMobile.root.visibility=View.GONE
        }
    }

    private fun displayHideSecondaryTelephoneUI(display: Boolean) {
        // Mirror of the mobile method; it calls setTelephoneFocus to retint the toggle before
        // showing the telephone block.
        if(display){
            setTelephoneFocus()
            binding.includeSecondaryTelephone.root.visibility=View.VISIBLE
            binding.viewTelePhoneDivider.visibility=View.VISIBLE
            binding.includeSecondaryOfficeTelephone.root.visibility=View.VISIBLE
            displayHideSecondaryMobileUI(false)
        }else{
            binding.includeSecondaryTelephone.root.visibility=View.GONE
            binding.viewTelePhoneDivider.visibility=View.GONE
            binding.includeSecondaryOfficeTelephone.root.visibility=View.GONE
        }
    }


    private fun secondaryTelephone(isd: String) {
        val index = isdCodeList.indexOf(isd)
        if (index > -1) {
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

    private fun setMobileFocus() {
        // Marks the mobile button as selected, white text on orange, and the telephone button as
        // unselected, black on white.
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
        // Offline, a toast is shown and isLovLoaded is set so the profile is not held back.
        if (Utility.isInternetAvailable(myContext)) {
            (myContext as MainActivity).showHideProgress(true)
            // LovConstants.ISD selects the list type requested from getLovList.
            val isd = LovConstants.ISD
            // The fragment's view is the lifecycle owner, so this observer is removed when the
            // view is destroyed.
            laViewModel.getLovList(isd, myContext).observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.SUCCESS -> {
                        // Each entry's lovKey is cast to String and appended; a null key makes the
                        // cast throw.
                        val lovRes = it.data as LovRes
                        if ("200".equals(lovRes.status_code.toString(), ignoreCase = true)) {
                            if ("Success".equals(lovRes.status.toString(), ignoreCase = true)) {
                                val detailsList = lovRes.LovResObj as ArrayList<LovResObj>
                                for (lovObj in detailsList) {
                                    isdCodeList.add(lovObj.lovKey as String)
                                }
                            } else {
                                // A failed or non-200 ISD response still marks the list as loaded
                                // below, so the profile is then filled without ISD adapters.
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
                        isLovLoaded = true
                        // Must follow the flag update: processPendingProfile fills the screen only
                        // if the profile has already arrived; when it has not, the profile
                        // observer later sees isLovLoaded true and fills it itself.
                        processPendingProfile()
                        hideProgress()
                    }
                    Status.LOADING -> (myContext as MainActivity).showHideProgress(true)
                    Status.ERROR -> {
                        // An ERROR also counts as loaded, so the profile is not held back and the
                        // loader can clear.
                        isLovLoaded = true
                        processPendingProfile()
                        hideProgress()
                    }
                    else -> {}
                }
            }
        } else {
            // The flag is set synchronously, before any profile result can be delivered, so a
            // later profile result processes itself.
            isLovLoaded = true
            Utility.toast(myContext, getString(R.string.label_network_error))
        }
    }

    // Processes a profile that arrived before the ISD list.
    private fun processPendingProfile() {
        // Only the 200 check is made here; processProfileSuccessRes applies the Success check.
        if (isProfileLoaded && "200".equals(profileServiceResponse.status_code.toString(), ignoreCase = true))
            processProfileSuccessRes(profileServiceResponse)
    }

    // The progress stays visible until both the profile and the LOV list have loaded.
    private fun hideProgress() {
        if (isProfileLoaded && isLovLoaded)
            (myContext as MainActivity).showHideProgress(false)
    }
    private fun updateContactDetails() {
        if (!Utility.isInternetAvailable(myContext)) {
            Utility.toast(myContext, getString(R.string.label_network_error))
            return
        }

        // The request carries every section, changed or not, so the full contact set is sent each
        // time.
        val req = EditProfileReq()
        req.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        req.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
        req.user_id = AppConstants.Constants.USER_ID
        req.request_submitted_by = AppConstants.Constants.REQUEST_SUBMITTED_BY
        val primaryContact = PrimaryContact()
        primaryContact.primary_mobile_number = binding.etPrimaryMobileNum.text.toString().trim()
        // The primary ISD is read from binding.etIsdPrimary, which the OPUS_ONLY_CUSTOMER layout
        // hides; its text is sent either way.
        primaryContact.primary_mobile_number_isd = binding.etIsdPrimary.text.toString().trim()
        // Both primary values go out marked verified; when reached through onClick, the validators
        // have required verify to be disabled for the current primary number.
        primaryContact.is_verified = "True"
        req.primary_contact = primaryContact
        val primaryEmail = PrimaryEmail()
        primaryEmail.emailId_primary = binding.includePrimaryEmail.etEmaiId.text.toString().trim()
        primaryEmail.is_verified = "True"
        req.primary_email = primaryEmail
        // Social handles are sent as typed, without trimming.
        req.social_media_handles_facebook_id = binding.etFb.text.toString()
        req.social_media_handles_instagram_id = binding.etInstagram.text.toString()
        req.social_media_handles_linkedIn_id = binding.etLinkedIn.text.toString()
        req.social_media_handles_twitter_id = binding.etTwitter.text.toString()
        // Each secondary list always holds exactly one entry. Example: ISD "+91" and number
        // "9876543210" give an entry with both and is_verified "True"; an empty ISD or number
        // gives an entry of empty strings with "False".
        val secondaryContact: ArrayList<SecondaryContact> = if (!TextUtils.isEmpty(binding.includeSecondaryMobile.etIsdPrimary.text.toString().trim()) && !TextUtils.isEmpty(
                binding.includeSecondaryMobile.etSecContact.text.toString().trim())) {
            arrayListOf(SecondaryContact().apply {
                secondary_mobile_number_isd = binding.includeSecondaryMobile.etIsdPrimary.text.toString().trim()
                secondary_mobile_number = binding.includeSecondaryMobile.etSecContact.text.toString().trim()
                is_verified = "True"
            })
        } else {
            arrayListOf(SecondaryContact().apply {
                secondary_mobile_number_isd = ""
                secondary_mobile_number = ""
                is_verified = "False"
            })
        }
        req.secondary_contact_list = secondaryContact

        val officeContact: ArrayList<OfficeContact> = if (!TextUtils.isEmpty(binding.includeSecondaryOfficeMobile.etIsdPrimary.text.toString().trim()) && !TextUtils.isEmpty(
                binding.includeSecondaryOfficeMobile.etSecContact.text.toString().trim())) {
            arrayListOf(OfficeContact().apply {
                office_mobile_number_isd = binding.includeSecondaryOfficeMobile.etIsdPrimary.text.toString().trim()
                office_mobile_number = binding.includeSecondaryOfficeMobile.etSecContact.text.toString().trim()
                is_verified = "True"
            })
        } else {
            arrayListOf(OfficeContact().apply {
                office_mobile_number_isd = ""
                office_mobile_number = ""
                is_verified = "False"
            })
        }
        req.office_contact_list = officeContact

        // A telephone entry needs ISD, STD and number all non-empty; otherwise an entry of empty
        // strings is sent. It carries no verification flag.
        val telephoneNum = if (!TextUtils.isEmpty(binding.includeSecondaryTelephone.etIsdPrimary.text.toString().trim()) &&
            !TextUtils.isEmpty(binding.includeSecondaryTelephone.etStdTel.text.toString().trim()) &&
            !TextUtils.isEmpty(binding.includeSecondaryTelephone.etSecondaryTelNo.text.toString().trim())) {
            arrayListOf(TelephoneNumberWithStpIsdCode().apply {
                telephone_number_isd = binding.includeSecondaryTelephone.etIsdPrimary.text.toString().trim()
                telephone_number_std = binding.includeSecondaryTelephone.etStdTel.text.toString().trim()
                telephone_number = binding.includeSecondaryTelephone.etSecondaryTelNo.text.toString().trim()
            })
        } else {
            arrayListOf(TelephoneNumberWithStpIsdCode().apply {
                telephone_number_isd = ""
                telephone_number_std = ""
                telephone_number = ""
            })
        }
        req.telephone_number_with_stp_isd_code_list = telephoneNum

        // The office telephone needs all four values, extension included; without an extension the
        // number, STD and ISD are sent as empty strings.
        val officeTelephoneNum = if (!TextUtils.isEmpty(binding.includeSecondaryOfficeTelephone.etOfficeExt.text.toString().trim()) &&
            !TextUtils.isEmpty(binding.includeSecondaryOfficeTelephone.etIsdPrimary.text.toString().trim()) &&
            !TextUtils.isEmpty(binding.includeSecondaryOfficeTelephone.etStd.text.toString().trim()) &&
            !TextUtils.isEmpty(binding.includeSecondaryOfficeTelephone.etOfficeNo.text.toString().trim())) {
            arrayListOf(OfficeNumberAndExtensionWithStdIsdCode().apply {
                extn = binding.includeSecondaryOfficeTelephone.etOfficeExt.text.toString().trim()
                isd_code = binding.includeSecondaryOfficeTelephone.etIsdPrimary.text.toString().trim()
                std_code = binding.includeSecondaryOfficeTelephone.etStd.text.toString().trim()
                telNo = binding.includeSecondaryOfficeTelephone.etOfficeNo.text.toString().trim()

            })
        } else {
            arrayListOf(OfficeNumberAndExtensionWithStdIsdCode().apply {
                extn = ""
                isd_code = ""
                std_code = ""
                telNo = ""

            })
        }
        req.office_number_and_extension_with_std_isd_code_list = officeTelephoneNum

        (myContext as MainActivity).showHideProgress(true)
        // The request object is passed to the result handler so it can store the submitted primary
        // mobile; the observer ends with the view's lifecycle.
        laViewModel.updateContactDetails(req, myContext).observe(viewLifecycleOwner, {
            handleUpdateContactDetailsResult(this, req, it)
        })
    }

    private fun showMyAlert( srNo : String,msg: String?) {
        // call to show alert dialog
        val alertMessage = if (!msg.isNullOrBlank()) msg else "has been generated and Contact details are updated successfully"
        DialogUtility().showSuccessAlertDialog(myContext,resources.getString(R.string.success)
            , alertMessage , resources.getString(R.string.ok),object : OnDialogOptionSelected{
                override fun onYes() {
                    // Confirming navigates home with a refresh; the No callback does nothing.
                    NavUtil.navToHomeRefresh(myContext)
                }

                override fun onNo() {

                }
            },"Sr No."+srNo)
    }
    private fun callSendOTPForContactDetails( mobileNo: String) {

        // Offline, only a toast is shown; the verify link keeps its state, so it can be pressed
        // again.
        if (!Utility.isInternetAvailable(myContext)) {
            Utility.toast(
                myContext,
                resources.getString(R.string.label_network_error)
            )
            return
        }
        val loginService = LoginService()
        (myContext as MainActivity).showHideProgress(true) // show progress
        // The OTP request carries only the mobile number and the reference type constant.
        val sendOTPRn = SendOTPReqNew()
        val data = OTPData()
        data.mobile_no = mobileNo
        sendOTPRn.referenceType = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
        sendOTPRn.data = data

        val laViewModel = this.laViewModel
        val sendOTPObserver =
            laViewModel.sendOTP(sendOTPRn, myContext)

        // The observer is bound to the fragment's view lifecycle, so it is removed when the view
        // is destroyed.
        sendOTPObserver.observe(viewLifecycleOwner, Observer { dataResource ->
            when (dataResource.status) {
                Status.SUCCESS -> {
                    val sendOTPRes = dataResource.data as SendOTPResNew
                    // Only 200 with status Success opens the OTP screen; a 200 with any other
                    // status and a non-200 code both show the service message, and the loader is
                    // hidden in all three cases. An ERROR emission only hides the loader, without
                    // a message.
                    if ("200".equals(
                            sendOTPRes.status_code.toString(),
                            ignoreCase = true
                        )
                    ) {

                        if ("Success".equals(
                                sendOTPRes.status.toString(),
                                ignoreCase = true
                            )
                        ) {
                            Log.d("sendOTPRes :", sendOTPRes.toString())
                            // Redirection to OTP page
                           veryOtpMobile(binding.etPrimaryMobileNum.text.toString().trim(), sendOTPRes)
                        } else if ("Error".equals(sendOTPRes.status.toString(), ignoreCase = true)) {
                            Utility.validateServiceFailure(
                                myContext,
                                sendOTPRes.status_code.toString(),
                                sendOTPRes.status_msg!!
                            )
                        } else {
                            Utility.validateServiceFailure(
                                myContext,
                                sendOTPRes.status_code.toString(),
                                sendOTPRes.status_msg!!
                            )
                        }
                    } else {
                        Utility.validateServiceErrors(
                            myContext,
                            sendOTPRes.status_code.toString(),
                            sendOTPRes.status_msg!!,
                            false
                        )
                    }
                    (myContext as MainActivity).showHideProgress(false) // stop progress
                }

                Status.LOADING -> {
                    // show  the progress loader
                    (myContext as MainActivity).showHideProgress(true) // show progress
                }

                Status.ERROR -> {
                    (myContext as MainActivity) .showHideProgress(false) // stop progress

                }

                else -> {
                }
            }
        })
    }



    private fun veryOtpMobile(
        mobileNoToSendOTP : String,
        sendOTPRes: SendOTPResNew) {


        // The arguments are keyed by string resources, and status_msg is stored under two keys.
        // requestId, expiryTime and resendEnableTime are asserted non-null; a response missing any
        // of them throws before navigation.
        val bundle = Bundle()
        bundle.putString(getString(R.string.otp_text_arg), sendOTPRes.status_msg)
        bundle.putString(getString(R.string.mobile_no_for_otp), mobileNoToSendOTP)
        bundle.putString(getString(R.string.otp_text_arg2), resources.getString(R.string.contact_details_update))
        bundle.putString(getString(R.string.STATUS_MSG), sendOTPRes.status_msg)
        bundle.putInt(getString(R.string.REQUEST_ID_CONTACT), sendOTPRes.requestId!!)


        // This fragment is passed in as the OTP handler, and the result comes back through
        // onOtpCompleted below; the screen is added with a back stack entry.
        val otpFragment = OtpFragment(this, null, sendOTPRes.expiryTime!!, sendOTPRes.resendEnableTime!!)
        otpFragment.arguments = bundle
        NavUtil.navWithBackStack(
            myContext,
            otpFragment,
            getString(R.string.otp_verification),
        )

    }

    /**
     * OTP verification result: on success the primary mobile number is marked as verified.
     * */
    override fun onOtpCompleted(isSuccess: Any) {
        // Anything other than a Boolean true is ignored. On success the current text is passed as
        // both old and new value with "True", so the verified icon shows and verify is disabled,
        // which lets the validators pass the verify check. primaryMobileNo is not updated, so the
        // edit still counts as a change for noChanges.
        if (isSuccess is Boolean) {

                if(isSuccess){
                   setValidateIcon(binding.etPrimaryMobileNum,binding.tvVerify,binding.etPrimaryMobileNum.text.toString().trim(),binding.etPrimaryMobileNum.text.toString().trim(),"True")

                }



        }
    }


    override fun isDataLoss(): Boolean {
        // Returns true after showing the confirmation dialog when anything differs from the
        // baselines, false when nothing has changed. Going back happens only from the dialog's
        // Yes.
        return if (!noChanges()) {
            DialogUtility().showAlertDialogWithTwoControls(
                myContext,
                resources.getString(R.string.confirmation),
                getString(R.string.data_loss_msg),
                resources.getString(R.string.yes),
                resources.getString(R.string.no),
                object : OnDialogOptionSelected {
                    override fun onYes() {
                        NavUtil.goBack(myContext)
                    }

                    override fun onNo() {
                    }
                }
            )
            true
        } else {
            false
        }
    }


    /**
     * Fills the screen with sample contact data and runs the fragment's display,
     * click and validation helpers over it.
     */
    fun testpurpose(data:ProfileDetailsRes){
        profileServiceResponse = data
        // Runs against whatever the fields hold with the sample response in place; when anything
        // differs from the baselines, the data-loss dialog is shown.
        isDataLoss()
        onOtpCompleted(true)
        showMyAlert("123","Test")
        isProfileLoaded = true
        isLovLoaded = true
        // Both flags are now true, so hideProgress hides the loader.
        hideProgress()
        setTelephoneFocus()
        updateContactDetails()
// ********** Populate Opus Start
            emailList.add(Email("", "", "Primary"))
            contactNumberList.add(ContactNumber("91", "yes", "91", "Primary", "9998887776", "Primary Mobile"))
            // Each call refills the reduced layout from the lists as they stand, so later calls
            // also see the entries added before them.
            populateDataOnOpusUI()
            contactNumberList.add(ContactNumber("91", "yes", "91", "Secondary", "9998887776", "Secondary Mobile"))
            populateDataOnOpusUI()
            contactNumberList.add(ContactNumber("91", "yes", "91", "Secondary", "9998887776", "Office Mobile"))
            populateDataOnOpusUI()
            contactNumberList.add(ContactNumber("91", "yes", "91", "HOME", "9998887776", "Secondary Telephone"))
            populateDataOnOpusUI()
// ********** Populate Opus End

// ********** viewHideOpus Start
        emailList.add(Email("", "", "Primary"))
        contactNumberList.add(ContactNumber("91", "yes", "91", "Primary", "9998887776", "Primary Mobile"))
        viewHideOpus()
        contactNumberList.add(ContactNumber("91", "yes", "91", "Secondary", "9998887776", "Secondary Mobile"))
        viewHideOpus()
        contactNumberList.add(ContactNumber("91", "yes", "91", "HOME", "9998887776", "Telephone"))
        viewHideOpus()
        contactNumberList.add(ContactNumber("91", "yes", "91", "HOME", "9998887776", "OFFICE"))
        viewHideOpus()
// ********** viewHideOpus END
        isTelNumberRepeating()
// ********* showHide Start =====================
        showHide(1)
        showHide(2)
        showHide(3)
        showHide(4)

// **********showHide End
        displayHideSecondaryMobileUI(true)
        displayHideSecondaryMobileUI(false)
        displayHideSecondaryTelephoneUI(true)
        displayHideSecondaryTelephoneUI(false)
        // Adding 91 lets secondaryMobile and the other ISD helpers below apply it, since they skip
        // codes missing from isdCodeList.
        isdCodeList.add("91")
        secondaryMobile("91")
        secondaryMobile("91")
        secondaryTelephone("91")
        secondaryOfficeTelephone("91")
        setMobileFocus()
        // isdCodeList is now non-empty, so this call attaches the four ISD adapters.
        populateDataOnNginUI()
// ********* onClick Start =====================
        binding.etPrimaryMobileNum.setText("9998887776")
        // performClick runs the verify branch of onClick with the number just set.
        binding.tvVerify.performClick()
        veryOtpMobile("9000000001", SendOTPResNew("30000","Sucess","4",123,"30000","Success","200","Success"))
        binding.etPrimaryMobileNum.setText("")
        isOpusValid()
        binding.includeSecondaryMobile.tilPrimaryMobileNum.setErrorEnabled(true)
        isOpusValid()
        binding.includePrimaryEmail.tilEmailId.setErrorEnabled(true)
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
        // CUSTOMER_TYPE is shared state; after this assignment every later branch on it in this
        // fragment follows the OPUS_ONLY_CUSTOMER path.
        AppConstants.Constants.CUSTOMER_TYPE = AppConstants.Constants.OPUS_ONLY_CUSTOMER
        onClick(binding.btnUpdate)

// ************ updateContactDetails START
        binding.tilPrimaryMobileNum.setErrorEnabled(true)
        isOpusValid()
        // Setting an ISD text runs its watcher, which empties the number, so the number is set
        // after the ISD here; with this value as ISD the 20-character limit applies.
        binding.includeSecondaryMobile.etIsdPrimary.setText("9998887776")
        binding.includeSecondaryMobile.etSecContact.setText("9998887776")
        updateContactDetails()
        binding.includeSecondaryOfficeMobile.etIsdPrimary.setText("9998887776")
        binding.includeSecondaryOfficeMobile.etSecContact.setText("9998887776")
        updateContactDetails()
        // The telephone ISD watcher empties the telephone number, which is therefore written last
        // of the three.
        binding.includeSecondaryTelephone.etIsdPrimary.setText("9998887776")
        binding.includeSecondaryTelephone.etStdTel.setText("9998887776")
        binding.includeSecondaryTelephone.etSecondaryTelNo.setText("9998887776")
        updateContactDetails()
        binding.includeSecondaryOfficeTelephone.etOfficeExt.setText("9998887776")
        binding.includeSecondaryOfficeTelephone.etIsdPrimary.setText("9998887776")
        binding.includeSecondaryOfficeTelephone.etStd.setText("9998887776")
        binding.includeSecondaryOfficeTelephone.etOfficeNo.setText("9998887776")
// ************ updateContactDetails END
        onButtonChecked(binding.tgMobileTelephone, view?.findViewById<Button>(R.id.btnToggleMobileNumber)!!.id, true)
        onButtonChecked(binding.tgMobileTelephone, view?.findViewById<Button>(R.id.btnToggleMobileNumber)!!.id, false)
        onButtonChecked(binding.tgMobileTelephone, view?.findViewById<Button>(R.id.btnToggleTelephoneNumber)!!.id, true)
        onButtonChecked(binding.tgMobileTelephone, view?.findViewById<Button>(R.id.btnToggleTelephoneNumber)!!.id, false)

// ******************* showHide
        openedPos = 3
        showHide(3)
        openedPos = 4
        showHide(4)

        binding.tvVerify.isEnabled = true
        isValid()
// *************** Process Profile Response
        val res = ProfileDetailsRes()
        res.status = "Success"
        val listdata: ArrayList<ContactDetails> = ArrayList<ContactDetails>()
        listdata.add(ContactDetails())
        res.contact_details_list = listdata
        processProfileSuccessRes(res)
        res.status = "Failure"
        // Status "Failure" takes the validateServiceFailure branch of processProfileSuccessRes.
        processProfileSuccessRes(res)
        isOpusValid()
        binding.etPrimaryMobileNum.setText("8989898989")
        binding.tilPrimaryMobileNum.setErrorEnabled(true)
        isOpusValid()
        binding.etPrimaryMobileNum.setText("8989898989")
        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        isOpusValid()
        binding.etPrimaryMobileNum.setText("8989898989")
        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.tvVerify.isEnabled = true
        isOpusValid()
        binding.etPrimaryMobileNum.setText("8989898989")
        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.setErrorEnabled(true)
        isOpusValid()

        binding.etPrimaryMobileNum.setText("8989898989")
        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includePrimaryEmail.tilEmailId.setErrorEnabled(true)
        isOpusValid()

        binding.etPrimaryMobileNum.setText("8989898989")
        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includePrimaryEmail.tilEmailId.setErrorEnabled(false)
        binding.includePrimaryEmail.etEmaiId.setText("")
        isOpusValid()

        binding.etPrimaryMobileNum.setText("8989898989")
        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includePrimaryEmail.tilEmailId.setErrorEnabled(false)
        binding.includePrimaryEmail.etEmaiId.setText("test@test.com")
        binding.includePrimaryConfirmEmail.root.visibility = View.VISIBLE
        binding.includePrimaryConfirmEmail.etEmaiId.setText("test@test.in")
        // The primary email is set last, so its watcher runs after the confirm text is in place;
        // the two addresses differ, so the confirm mismatch check fails if every check before it
        // passes.
        binding.includePrimaryEmail.etEmaiId.setText("test@test.inn")
        isOpusValid()

        binding.tilPrimaryMobileNum.setErrorEnabled(true)
        isValid()

        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.tvVerify.isEnabled = true
        isValid()

        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.setErrorEnabled(true)
        isValid()

        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.setErrorEnabled(true)
        isValid()

        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryTelephone.tilPrimaryMobileNum.setErrorEnabled(true)
        isValid()

        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryTelephone.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryOfficeTelephone.tilOfficeNo.setErrorEnabled(true)
        isValid()

        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryTelephone.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryOfficeTelephone.tilOfficeNo.setErrorEnabled(false)
        binding.includePrimaryEmail.tilEmailId.setErrorEnabled(true)
        isValid()

        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryTelephone.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryOfficeTelephone.tilOfficeNo.setErrorEnabled(false)
        binding.includePrimaryEmail.tilEmailId.setErrorEnabled(false)
        binding.includePrimaryConfirmEmail.tilEmailId.setErrorEnabled(true)
        isValid()

        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryTelephone.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryOfficeTelephone.tilOfficeNo.setErrorEnabled(false)
        binding.includePrimaryEmail.tilEmailId.setErrorEnabled(false)
        binding.includePrimaryConfirmEmail.tilEmailId.setErrorEnabled(false)
        binding.includeSecondaryMobile.etSecContact.setText("222222222")
        // Setting the ISD after the number runs the ISD watcher, which empties the number just
        // set, so isValid sees an empty secondary mobile.
        binding.includeSecondaryMobile.etIsdPrimary.setText("91")
        isValid()

        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryTelephone.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryOfficeTelephone.tilOfficeNo.setErrorEnabled(false)
        binding.includePrimaryEmail.tilEmailId.setErrorEnabled(false)
        binding.includePrimaryConfirmEmail.tilEmailId.setErrorEnabled(false)
        binding.includeSecondaryMobile.etSecContact.setText("9000000002")
        binding.includeSecondaryMobile.etIsdPrimary.setText("91")
        isValid()

        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryTelephone.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryOfficeTelephone.tilOfficeNo.setErrorEnabled(false)
        binding.includePrimaryEmail.tilEmailId.setErrorEnabled(false)
        binding.includePrimaryConfirmEmail.tilEmailId.setErrorEnabled(false)
        binding.includeSecondaryMobile.etSecContact.setText("9000000002")
        binding.includeSecondaryMobile.etIsdPrimary.setText("91")
        binding.includeSecondaryOfficeMobile.etSecContact.setText("222222312")
        // The office ISD watcher likewise empties the office number set just above before isValid
        // runs.
        binding.includeSecondaryOfficeMobile.etIsdPrimary.setText("91")
        isValid()
    }
    private fun enableButtonBasedOnChanges() {
        // Called from every text watcher and after filling; the button is disabled exactly when
        // noChanges reports no difference.
        val noChanges = noChanges()
        val btnUpdate = binding.btnUpdate
        if (noChanges) {
            Utility.makeButtonDisable(btnUpdate)
        } else {
            Utility.makeButtonEnable(btnUpdate)
        }
    }

    private fun onSecondaryMobileIsdSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
    }

    private fun onSecondaryOfficeMobileIsdSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
    }

    private fun secondaryMobileLambda6(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
    }

    private fun secondaryOfficeMobileLambda7(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
    }

    private fun secondaryOfficeTelephoneLambda9(
        parent: AdapterView<*>?, view: View?, position: Int,
        id: Long
    ) {
    }

    private fun secondaryTelephoneLambda8(
        parent: AdapterView<*>?, view: View?, position: Int,
        id: Long
    ) {
    }
}
