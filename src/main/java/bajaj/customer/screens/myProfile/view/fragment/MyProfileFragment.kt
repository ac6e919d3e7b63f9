/*
 * Shows a customer's profile (name, user id, contact numbers, email, date of birth, PAN, masked
 * Aadhaar) and swipeable pages of addresses and bank accounts, and sends edit taps to other
 * screens. onActivityCreated wires the click handling, starts the country list-of-values request
 * through LAViewModel and then the profile request, which runs on an IO coroutine.
 * loadProfileDetails fills the views from the response, starts the photo request and builds the
 * address and bank pagers. A tap on the photo configures the shared LADocsList upload settings and
 * opens an upload dialog; setStatusWithDocument decodes the returned Base64 page into a Bitmap and
 * uploads it, and processPhotoRes shows it here and on MainActivity. Request fields come from the
 * static AppConstants.Constants values, and MainActivity's progress indicator is shown before each
 * request.
 */
package bajaj.customer.screens.myProfile.view.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app_constants.LovConstants
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.addressChange.view.fragment.AddressChangeFragment
import bajaj.customer.screens.databinding.FragmentMyProfileBinding
import com.google.android.material.imageview.ShapeableImageView
import androidx.appcompat.widget.AppCompatTextView
import bajaj.customer.screens.dcActivation.view.fragment.DCActivationFragment
import bajaj.customer.screens.emailMobileUpdate.view.fragment.ContactDetailsUpdateFragment
import bajaj.customer.screens.myProfile.view.adapters.AddressPagerAdapter
import bajaj.customer.screens.myProfile.view.adapters.BanksPagerAdapter
import bajaj.customer.screens.myProfile.viewModel.MyProfileViewModel
import bajaj.customer.screens.panAadharUpdate.view.fragment.PANAadharUpdateFragment
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.UploadInstructionsFragment
import bajaj.customer.screens.viewModel.LAViewModel
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.jetbrains.handson.mpp.mobile.api_calls.ProfileDetailsService
import com.jetbrains.handson.mpp.mobile.models.AddressDetails
import com.jetbrains.handson.mpp.mobile.models.BankDetails
import com.jetbrains.handson.mpp.mobile.models.ContactDetails
import com.jetbrains.handson.mpp.mobile.models.ContactNumber
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsReq
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.MulLovObj
import models.MultipleLovRes
import models.UploadProfilePicRes

/**
 * Handles its own clicks through onClick and receives upload results as a DocCommunicatorDummy
 * through setStatusWithDocument; the host is cast to MainActivity throughout, so it must be
 * attached to that activity.
 */
class MyProfileFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy {

    /**
     * Assigned in onCreateView and used for toasts, navigation and MainActivity casts, so no
     * method may run before onCreateView.
     */
    lateinit var myContext: Context
    /**
     * Scoped to this fragment through ViewModelProvider(this); only its text LiveData is observed
     * here.
     */
    private lateinit var myProfileViewModel: MyProfileViewModel
    private lateinit var binding: FragmentMyProfileBinding
    // The name, KYC and password cards are included without ids, so their views are found by id.
    private val adharNoTV get() = requireView().findViewById<AppCompatTextView>(R.id.adharNoTV)
    /**
     * Each getter runs requireView().findViewById on every access, so these work only while the
     * fragment has a view; requireView throws before onCreateView returns and after the view is
     * destroyed.
     */
    private val dobTVValue get() = requireView().findViewById<AppCompatTextView>(R.id.dobTVValue)
    private val editKYCAadharTV get() = requireView().findViewById<AppCompatTextView>(R.id.editKYCAadharTV)
    private val editKYCDOBTV get() = requireView().findViewById<AppCompatTextView>(R.id.editKYCDOBTV)
    private val editKYCPanTV get() = requireView().findViewById<AppCompatTextView>(R.id.editKYCPanTV)
    private val editProfileName get() = requireView().findViewById<AppCompatTextView>(R.id.editProfileName)
    private val editProfilePassword get() = requireView().findViewById<AppCompatTextView>(R.id.editProfilePassword)
    private val myProfileIcon get() = requireView().findViewById<FrameLayout>(R.id.myProfileIcon)
    /**
     * Image view that receives the uploaded Bitmap in processPhotoRes; myProfileIcon above is the
     * frame that takes the tap.
     */
    private val myProfileIconIV get() = requireView().findViewById<ShapeableImageView>(R.id.myProfileIconIV)
    private val panNumTV get() = requireView().findViewById<AppCompatTextView>(R.id.panNumTV)
    private val profileUserId get() = requireView().findViewById<AppCompatTextView>(R.id.profileUserId)
    private val profileUserName get() = requireView().findViewById<AppCompatTextView>(R.id.profileUserName)
    /**
     * Fragment-scoped view model that supplies the country list of values.
     */
    private val laViewModel: LAViewModel by viewModels()
    /**
     * Holds only the display values of the countries; refilled by getLovList.
     */
    private var countryList = ArrayList<String>()
    /**
     * Full country objects, passed by reference to AddressPagerAdapter in loadAddressViewPager.
     */
    private var countryListAllData = ArrayList<MulLovObj>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Created before the binding so that onActivityCreated can observe it.
        myProfileViewModel = ViewModelProvider(this).get(MyProfileViewModel::class.java)
        myContext = requireContext()
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMyProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs after onCreateView, so the binding and the requireView-based getters are already usable
     * here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        myProfileViewModel.text.observe(viewLifecycleOwner, {})

        // The country request starts before the profile request; both finish asynchronously, so
        // their results may arrive in either order.
        getLovList()

        // Every view below goes to onClick, which only has branches for the contact edit, photo,
        // PAN and Aadhaar ids; taps on the other views fall through its when without action.
        myProfileIcon.setOnClickListener(this@MyProfileFragment)
        editProfileName.setOnClickListener(this@MyProfileFragment)
        binding.includeContactDetails.editProfileContact.setOnClickListener(this@MyProfileFragment)
        editKYCPanTV.setOnClickListener(this@MyProfileFragment)
        editKYCDOBTV.setOnClickListener(this@MyProfileFragment)
        editKYCAadharTV.setOnClickListener(this@MyProfileFragment)
        binding.includeContactDetails.contactPriIcon.setOnClickListener(this@MyProfileFragment)
        binding.includeContactDetails.contactSecIcon.setOnClickListener(this@MyProfileFragment)
        binding.includeContactDetails.primaryNumTV.setOnClickListener(this@MyProfileFragment)
        binding.includeContactDetails.secondNumTV.setOnClickListener(this@MyProfileFragment)

        // Starts the profile request last, after all listeners are in place.
        getProfileDetails()
    }

    /**
     * Builds the profile request from the static constants and runs it off the main thread; the
     * fetch result is handled outside this method, and only the failure path is handled here.
     */
    private fun getProfileDetails() {
        // The network check runs only while the fragment is attached, because requireActivity
        // would throw otherwise; with no activity the check is skipped and the request goes ahead.
        if ((activity != null) && !Utility.isInternetAvailable(
                requireActivity()
            )
        ) {
            val message =
                requireActivity().resources.getString(R.string.label_network_error)
            Utility.toast(requireActivity(), message)
            return@getProfileDetails
        }

        // A new service and request object are built on every call; nothing is cached between
        // calls.
        val profileDetailsService = ProfileDetailsService()
        val profileDetailsReq = ProfileDetailsReq()
        // These static values must already be set when the screen opens, since the request reads
        // them as they are.
        profileDetailsReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        profileDetailsReq.user_id = AppConstants.Constants.USER_ID
        profileDetailsReq.customer_id = AppConstants.Constants.CUSTOMER_ID
        profileDetailsReq.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION

        (myContext as MainActivity).showHideProgress(true)

        // The coroutine starts on Main and moves only the fetch to IO with withContext, so an
        // exception thrown on IO is rethrown here on the main thread, where hiding the progress
        // and showing a toast are allowed.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    fetchProfileDetails(profileDetailsService, profileDetailsReq)
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
                // Falls back to the exception's toString when it carries no message, so the toast
                // is never given a null.
                Utility.toast(myContext, e.message ?: e.toString())
            }
        }
    }

    /**
     * Same network check and coroutine pattern as getProfileDetails, with no request body; on
     * failure the progress is hidden and no toast is shown.
     */
    private fun getProfilePhoto() {
        if ((activity != null) && !Utility.isInternetAvailable(
                requireActivity()
            )
        ) {
            val message =
                requireActivity().resources.getString(R.string.label_network_error)
            Utility.toast(requireActivity(), message)
            return@getProfilePhoto
        }

        val profileDetailsService = ProfileDetailsService()

        (myContext as MainActivity).showHideProgress(true)

        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    fetchProfilePhoto(profileDetailsService)
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * The observer is bound to the fragment view, so it is removed when the view is destroyed.
     */
    private fun getLovList() {
        // The LOV call returns LiveData, and this observer runs once for each status the view
        // model emits.
        laViewModel.getMultipleLov(
            LovConstants.COUNTRY,
            myContext).observe(viewLifecycleOwner, Observer {
            when(it.status) {
                Status.SUCCESS -> {
                    val responseBody = it.data as MultipleLovRes
                    // A response counts as usable only when status_code is "200" and status is
                    // "Success", both compared case-insensitively; a 200 with another status goes
                    // to validateServiceFailure, and any other code goes to validateServiceErrors.
                    if ("200".equals(responseBody.status_code.toString(), true)) {
                        if ("Success".equals(responseBody.status.toString(), true)) {
                            // lovData is asserted non-null on a successful response; a null list
                            // here throws a NullPointerException inside the observer.
                            val lovList = responseBody.lovData!!

                            // Both lists are cleared before refilling, so a repeated emission
                            // replaces the countries rather than appending duplicates.
                            countryList.clear()
                            countryListAllData.clear()

                            for (lov in lovList) {
                                // Only entries whose lovName equals the COUNTRY key, ignoring
                                // case, are copied; other LOV groups in the same response are
                                // skipped.
                                if (lov.lovName.equals(LovConstants.COUNTRY,true)) {
                                    countryListAllData.addAll(lov.lovData as ArrayList<MulLovObj>)
                                    for (lovData in lov.lovData as ArrayList<MulLovObj>) {
                                        // Each country value is asserted non-null, so the display
                                        // list and the full-object list stay the same length.
                                        countryList.add(lovData.value!!)
                                    }
                                }
                            }
                        } else {
                            // Status code was 200 but the status text was not "Success".
                            Utility.validateServiceFailure(
                                myContext,
                                responseBody.status_code.toString(),
                                responseBody.status_msg!!
                            )
                        }
                    } else {
                        Utility.validateServiceErrors(
                            myContext,
                            responseBody.status_code.toString(),
                            responseBody.status_msg!!
                        )
                    }
                }
                // Error and loading states change nothing on screen.
                Status.ERROR -> {}
                Status.LOADING -> {}
            }
        })
    }

    /**
     * Fills every profile view from one response. The photo request starts first, even when the
     * response is null; a null response then leaves all views as they were.
     */
    internal fun loadProfileDetails(profileDetailsRes: ProfileDetailsRes?) {
        getProfilePhoto()
        if (profileDetailsRes != null) {
            // For policy type "JL" the name shown is IP_NAME, otherwise USER_NAME, both passed
            // through getCapsSentences.
            if (AppConstants.Constants.POLICY_TYPE == "JL")
                profileUserName.text =
                    Utility.getCapsSentences(AppConstants.Constants.IP_NAME)
            else
                profileUserName.text =
                    Utility.getCapsSentences(AppConstants.Constants.USER_NAME)

            profileUserId.text = AppConstants.Constants.USER_ID


            // Missing mobile, email and date of birth show "Not Available"; the PAN below is set
            // as-is, and a null PAN leaves the view empty.
            binding.includeContactDetails.primaryNumTV.text = profileDetailsRes.user_profile_details?.mobile_no ?: "Not Available"
            displaySecondaryContact(profileDetailsRes)

            binding.includeContactDetails.emailIdTV.text = profileDetailsRes.user_profile_details?.email_id ?: "Not Available"

            dobTVValue.text = profileDetailsRes.user_profile_details?.dob ?: "Not Available"
            panNumTV.text = profileDetailsRes.user_profile_details?.pan_no

            // Aadhaar is masked and marked Edit only when it is non-blank, longer than 8
            // characters and not equal to the unable_to_fetch text (case-insensitive); every other
            // case sets Add and leaves adharNoTV unchanged. For example "123456789012" is shown as
            // "XXXX XXXX 9012".
            if (!profileDetailsRes.user_profile_details?.aadhar_no.isNullOrBlank()) {
                // The !! holds because isNullOrBlank returned false, which means both
                // user_profile_details and aadhar_no are non-null.
                if (profileDetailsRes.user_profile_details?.aadhar_no!!.length > 8) {
                    if (
                        !profileDetailsRes.user_profile_details?.aadhar_no.equals(getString(R.string.unable_to_fetch), true)
                    ) {
                        adharNoTV.text =
                            "XXXX XXXX ${profileDetailsRes.user_profile_details?.aadhar_no?.takeLast(4)}"

                        editKYCAadharTV.text = getString(R.string.edit)
                    } else {
                        editKYCAadharTV.text = getString(R.string.add)
                    }
                } else {
                    editKYCAadharTV.text =
                        getString(R.string.add)
                }
            } else {
                editKYCAadharTV.text = getString(R.string.add)
            }

            // A null user_profile_details is treated as a blank PAN, as in the lines above.
            if (profileDetailsRes.user_profile_details?.pan_no.isNullOrBlank()) {
                editKYCPanTV.text = getString(R.string.add)
            } else {
                editKYCPanTV.text = getString(R.string.edit)
            }

            // An empty or missing address list is replaced by one placeholder whose address_type
            // is the no_data text, so the pager still shows a single page.
            if (profileDetailsRes.address_list.isNullOrEmpty()) {
                val addressDetailsList = arrayListOf<AddressDetails>()
                addressDetailsList.add(
                    AddressDetails(address_type = getString(R.string.no_data))
                )

                loadAddressViewPager(addressDetailsList)
            } else {
                loadAddressViewPager(profileDetailsRes.address_list!!)
            }

            // With no direct credit details, a single BankDetails whose bank_name is the no_data
            // text is shown instead.
            if (profileDetailsRes.current_direct_credit_details_list.isNullOrEmpty()) {
                val bankDetailsList = BankDetails()

                bankDetailsList.bank_name = getString(R.string.no_data)

                val bankDetailsArrayList = arrayListOf<BankDetails>()
                bankDetailsArrayList.add(
                    bankDetailsList
                )

                loadBanksViewPager(bankDetailsArrayList)
            } else {
                val bankDetailsList = profileDetailsRes.current_direct_credit_details_list
                loadBanksViewPager(bankDetailsList!! as ArrayList<BankDetails>)
            }
        }
    }

        /**
         * Chooses the secondary number in stages, and each stage overwrites the one before: first
         * tel_no or "Not Available", then secondary_contact_no or tel_no from the profile details,
         * and last the first match in four passes over the contact list.
         */
        private fun displaySecondaryContact(profileDetailsRes: ProfileDetailsRes) {
            binding.includeContactDetails.secondNumTV.text = profileDetailsRes.user_profile_details?.tel_no ?: "Not Available"

            // A null user_profile_details, secondary_contact_no or tel_no throws at a !! and is
            // caught with no action, so the text set on the line above stays in place.
            try {
                if (profileDetailsRes.user_profile_details!!.secondary_contact_no!!.isNotBlank()) {
                    binding.includeContactDetails.secondNumTV.text = profileDetailsRes.user_profile_details!!.secondary_contact_no
                } else if (profileDetailsRes.user_profile_details!!.tel_no!!.isNotBlank()) {
                    binding.includeContactDetails.secondNumTV.text = profileDetailsRes.user_profile_details!!.tel_no
                } else {
                    binding.includeContactDetails.secondNumTV.text = ""
                }
            } catch (exception: Exception) {

            }

            // The first matching number type, in this order of preference, is shown as secondary contact
            if (!profileDetailsRes.contact_details_list.isNullOrEmpty()) {
                // Only the first ContactDetails entry is searched; any later entries are ignored.
                if (!profileDetailsRes.contact_details_list!![0].contact_number_list.isNullOrEmpty()) {
                    for (contact in profileDetailsRes!!.contact_details_list!![0]!!.contact_number_list!!) {
                        // Pass one: "Secondary Mobile" matches on its own, while "ALT_MOBILE"
                        // matches only when phone_detail is "Secondary"; every comparison ignores
                        // case.
                        if (contact.phone_type.equals("Secondary Mobile", true) ||
                            (contact.phone_type.equals("ALT_MOBILE",true) &&
                                    contact.phone_detail.equals("Secondary",true))) {
                            // Entries with an empty or null number are skipped, so the search goes
                            // on to the next entry and then to the next pass.
                            if (!TextUtils.isEmpty(contact.phone_number)) {
                                // Non-NGIN customers get the ISD code joined directly to the
                                // number, and NGIN or NGIN-only customers get it in parentheses.
                                // For example ISD "91" and number "9800000000" become
                                // "919800000000" or "(91)9800000000"; a null or empty code adds
                                // nothing.
                                if ((AppConstants.Constants.CUSTOMER_TYPE !=
                                            AppConstants.Constants.NGIN_CUSTOMER) &&
                                    (AppConstants.Constants.CUSTOMER_TYPE !=
                                            AppConstants.Constants.NGIN_ONLY_CUSTOMER)
                                ) {
                                    binding.includeContactDetails.secondNumTV.text =
                                        "${contact.isd_code ?: ""}${contact.phone_number}"
                                } else {
                                    binding.includeContactDetails.secondNumTV.text =
                                        "${if (contact.isd_code.isNullOrEmpty()) "" else "(${contact.isd_code})"}${contact.phone_number}"
                                }
                                // Returning on the first usable number keeps the later,
                                // lower-preference passes from overwriting it.
                                return
                            }
                        }
                    }
                    // Pass two, reached only when pass one found no usable number: office mobile
                    // types, formatted the same way.
                    for (contact in profileDetailsRes!!.contact_details_list!![0]!!.contact_number_list!!) {
                        if (contact.phone_type.equals("Office Mobile", true) ||
                            (contact.phone_type.equals("OFFICE_MOBILE",true) &&
                                    contact.phone_detail.equals("Secondary", true))) {
                            if (!TextUtils.isEmpty(contact.phone_number)) {
                                if ((AppConstants.Constants.CUSTOMER_TYPE !=
                                            AppConstants.Constants.NGIN_CUSTOMER) &&
                                    (AppConstants.Constants.CUSTOMER_TYPE !=
                                            AppConstants.Constants.NGIN_ONLY_CUSTOMER)
                                ) {
                                    binding.includeContactDetails.secondNumTV.text =
                                        "${contact.isd_code ?: ""}${contact.phone_number}"
                                } else {
                                    binding.includeContactDetails.secondNumTV.text =
                                        "${if (contact.isd_code.isNullOrEmpty()) "" else "(${contact.isd_code})"}${contact.phone_number}"
                                }
                                return
                            }
                        }
                    }
                    // Pass three: home and secondary telephone types. The STD code follows the ISD
                    // code, so ISD "91", STD "20" and number "2550000" become "91202550000" or
                    // "(91)(20)2550000".
                    for (contact in profileDetailsRes!!.contact_details_list!![0]!!.contact_number_list!!) {
                        if (contact.phone_type.equals("HOME", true) ||
                            contact.phone_type.equals("Secondary Telephone", true) ||
                            (contact.phone_type.equals("Telephone",true) &&
                                    contact.phone_detail.equals("Secondary",true))) {
                            if (!TextUtils.isEmpty(contact.phone_number)) {
                                if ((AppConstants.Constants.CUSTOMER_TYPE !=
                                            AppConstants.Constants.NGIN_CUSTOMER) &&
                                    (AppConstants.Constants.CUSTOMER_TYPE !=
                                            AppConstants.Constants.NGIN_ONLY_CUSTOMER)
                                ) {
                                    binding.includeContactDetails.secondNumTV.text =
                                        "${contact.isd_code ?: ""}${contact.std_code ?: ""}${contact.phone_number}"
                                } else {
                                    binding.includeContactDetails.secondNumTV.text =
                                        "${if (contact.isd_code.isNullOrEmpty()) "" else "(${contact.isd_code})"}" +
                                                "${if (contact.std_code.isNullOrEmpty()) "" else "(${contact.std_code})"}" +
                                                "${contact.phone_number}"
                                }
                                return
                            }
                        }
                    }
                    // Pass four: office telephone types. The extension, if any, is appended right
                    // after the number with no separator and no parentheses in both formats.
                    for (contact in profileDetailsRes!!.contact_details_list!![0]!!.contact_number_list!!) {
                        if (contact.phone_type.equals("Office Telephone", true) ||
                            contact.phone_type.equals("OFFICE_Telephone", true) ||
                            (contact.phone_type.equals("OFFICE",true) &&
                                    contact.phone_detail.equals("Secondary",true))) {
                            if (!TextUtils.isEmpty(contact!!.phone_number)) {
                                if ((AppConstants.Constants.CUSTOMER_TYPE !=
                                            AppConstants.Constants.NGIN_CUSTOMER) &&
                                    (AppConstants.Constants.CUSTOMER_TYPE !=
                                            AppConstants.Constants.NGIN_ONLY_CUSTOMER)
                                ) {
                                    binding.includeContactDetails.secondNumTV.text =
                                        "${contact.isd_code ?: ""}" +
                                                "${contact.std_code ?: ""}" +
                                                "${contact.phone_number}" +
                                                "${contact.extn ?: ""}"
                                } else {
                                    binding.includeContactDetails.secondNumTV.text =
                                        "${if (contact.isd_code.isNullOrEmpty()) "" else "(${contact.isd_code})"}" +
                                                "${if (contact.std_code.isNullOrEmpty()) "" else "(${contact.std_code})"}" +
                                                "${contact.phone_number}" +
                                                "${contact.extn ?: ""}"
                                }
                                return
                            }
                        }
                    }
                }
            }
        }

        /**
         * Drops billing and office addresses, puts the correspondence address first and builds the
         * address pager. For example [Permanent, Billing, Correspondence Address] becomes
         * [Correspondence Address, Permanent]. A null address_type throws at the !! checks.
         */
        private fun loadAddressViewPager(listData: List<AddressDetails>) {
            Log.d("listData", listData.toString())

            val addressDetailsList = ArrayList<AddressDetails>()
            for (addressDetails in listData) {
                // The exclusion is a case-insensitive substring test, so any type containing
                // "billing", "official" or "office" is dropped.
                if (addressDetails.address_type!!.contains("BILLING", true) ||
                    addressDetails.address_type!!.contains("Official", true) ||
                    addressDetails.address_type!!.contains("Office", true)
                ) {
                    continue
                } else if (addressDetails.address_type == "Correspondence Address") {
                    // Inserting at index 0 moves the correspondence address ahead of the addresses
                    // already collected; the rest keep their response order.
                    addressDetailsList.add(0, addressDetails)
                } else {
                    addressDetailsList.add(addressDetails)
                }
            }

            // The adapter's click callback returns a string that addressItemClicked matches
            // against the known address labels.
            val addressPagerAdapter =
                AddressPagerAdapter(activity as Context, addressDetailsList, countryListAllData){
                    addressItemClicked(it)
                }

            binding.includedAddressLayout.viewPagerForAddress.adapter = addressPagerAdapter
            // With autoRefresh set to true, the tab indicators follow later changes to the
            // adapter's pages.
            binding.includedAddressLayout.tabAddressLayout.setupWithViewPager(binding.includedAddressLayout.viewPagerForAddress, true)

            // With one page the indicator tabs are removed, so no single dot is shown.
            if (addressDetailsList.size == 1) {
                binding.includedAddressLayout.tabAddressLayout.removeAllTabs()
            }
        }

        /**
         * Maps a clicked label, ignoring case, to one of three address resource strings; any other
         * label leaves addressType null and the tap does nothing.
         */
        private fun addressItemClicked(item: String) {
            var addressType: String? = null
            if (item.equals(getString(R.string.correspondence_address), true)) {
                addressType =
                    resources.getString(R.string.correspondence_address)
            } else if (item.equals(getString(R.string.residence_address), true)) {
                addressType =
                    resources.getString(R.string.residence_address)
            } else if (item.equals(getString(R.string.permanent_address), true)) {
                addressType =
                    resources.getString(R.string.permanent_address)
            }

            if (addressType != null) {
                // Navigation happens only when some policy is eligible for address change;
                // otherwise an alert is shown that uses the no-manual-selection message.
                if (Utility.isThereEligiblePolicy(
                        myContext,
                        getString(R.string.address_change)
                    )
                ) {
                    // The chosen label goes to AddressChangeFragment under the bundle key
                    // "addressType", and the fragment is added to the back stack.
                    NavUtil.navWithBackStackAndBundle(
                        myContext,
                        AddressChangeFragment.newInstance(),
                        resources.getString(R.string.address_change),
                        "addressType", addressType
                    )
                } else {
                    Utility.noEligiblePolicyAlert(
                        myContext,
                        true,
                        myContext.getString(R.string.no_eligible_policy_alert_msg_when_no_manual_policy_selection)
                    )
                }
            }
        }

        /**
         * Shows the bank pages with the "Profile" mode string passed to the adapter; a tap on any
         * page goes to the same bankItemClicked, whichever account it shows.
         */
        private fun loadBanksViewPager(listData: ArrayList<BankDetails>? = null) {
            if (listData != null) {
                val banksPagerAdapter =
                    BanksPagerAdapter(activity as Context, listData,"Profile") {
                        bankItemClicked()
                    }

                binding.includedBankLayout.viewPagerForBanks.adapter = banksPagerAdapter
                binding.includedBankLayout.tabBankLayout.setupWithViewPager(binding.includedBankLayout.viewPagerForBanks, true)
            }

            if (listData!!.size == 1) {
                binding.includedBankLayout.tabBankLayout.removeAllTabs()
            }
        }

        /**
         * Opens DCActivationFragment on the back stack when a policy is eligible for the bank
         * details update; otherwise shows the no-eligible-policy alert with its default message.
         */
        private fun bankItemClicked() {
            if (Utility.isThereEligiblePolicy(
                    myContext,
                    getString(R.string.update_bank_details)
                )
            ) {
                NavUtil.navWithBackStack(
                    myContext,
                    DCActivationFragment(),
                    resources.getString(R.string.update_bank_details)
                )
            } else {
                Utility.noEligiblePolicyAlert(
                    myContext,
                    true
                )
            }
        }

        override fun onClick(view: View?) {
            when (view?.id) {
                // Matches the binding's editProfileContact view, since view binding derives that
                // property name from this id.
                R.id.edit_profile_contact -> {
                    NavUtil.navWithBackStack(
                        myContext,
                        ContactDetailsUpdateFragment(),
                        resources.getString(R.string.contact_update)
                    )
                }
                R.id.myProfileIcon -> {
                    // LADocsList.documentImageDetails is a shared object, so it is cleared and
                    // fully configured before the dialog opens; setStatusWithDocument later reads
                    // documentList from the same object.
                    LADocsList.documentImageDetails.documentList?.clear()

                    val uploadDocBundle = Bundle()
                    uploadDocBundle.putString("operation", "Insert")
                    LADocsList.documentImageDetails.documentSubType =
                        getString(R.string.my_profile)
                    // Exactly one page is required, with OCR, DigiLocker and image-only modes all
                    // turned off.
                    LADocsList.documentImageDetails.maxPages = 1
                    LADocsList.documentImageDetails.minPages = 1
                    LADocsList.documentImageDetails.OCRFlag = false
                    LADocsList.documentImageDetails.digilockerFlag = false
                    LADocsList.documentImageDetails.onlyImage = false
                    LADocsList.documentImageDetails.category =
                        getString(R.string.my_profile)


                    val uploadDocFragment = UploadInstructionsFragment()
                    uploadDocFragment.arguments = uploadDocBundle
                    // Shown as a child of this fragment with the "Insert" operation in its
                    // arguments.
                    uploadDocFragment.show(childFragmentManager,"UploadInstructionsFragment")
                }
                R.id.editKYCPanTV -> {
                    // Both KYC edits set the same update_PAN transition label and back-stack name;
                    // they differ only in the argument given to PANAadharUpdateFragment (false
                    // here, the default value in the Aadhaar branch).
                    AppConstants.Constants.setFragmentOnTransition(getString(R.string.update_PAN))
                    NavUtil.navWithBackStack(
                        myContext,
                        PANAadharUpdateFragment(false),
                        resources.getString(R.string.update_PAN)
                    )
                }
                R.id.editKYCAadharTV -> {
                    AppConstants.Constants.setFragmentOnTransition(getString(R.string.update_PAN))
                    NavUtil.navWithBackStack(
                        myContext,
                        PANAadharUpdateFragment(),
                        resources.getString(R.string.update_PAN)
                    )
                }
            }
        }

        /**
         * On success, takes the Base64 string of the last page in documentList (the loop
         * overwrites imageString on each pass), decodes it to a Bitmap and uploads it. docNumber
         * and documentData are not used, and a failed result does nothing.
         */
        override fun setStatusWithDocument(isSuccess: Boolean, docNumber: Int, documentData: Any?) {
            if (isSuccess) {
                var imageString = ""
                for (i in 0 until LADocsList.documentImageDetails.documentList!!.size) {
                    imageString = LADocsList.documentImageDetails.documentList!![i].documentPageBase64Str!!
                }

                // Its base 64 format
                val imageBytes = Base64.decode(imageString, Base64.DEFAULT)
                val decodeImage =
                    BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

                callUpdateProfile(decodeImage)
            }
        }

        /**
         * Uploads a profile photo off the main thread. The argument is cast to Bitmap inside the
         * IO block, so a wrong type surfaces as an exception in the catch, which hides the
         * progress and shows a toast.
         */
        private fun callUpdateProfile(documentData: Any?) {
            if ((activity != null) && !Utility.isInternetAvailable(
                    requireActivity()
                )
            ) {
                val message =
                    requireActivity().resources.getString(R.string.label_network_error)
                Utility.toast(requireActivity(), message)
                return@callUpdateProfile
            }

            (myContext as MainActivity).showHideProgress(true)

            // Same Main-to-IO pattern as getProfileDetails; the result itself is handled by
            // processPhotoRes.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    withContext(Dispatchers.IO) {
                        uploadProfilePhoto(documentData as Bitmap)
                    }
                } catch (e: Exception) {
                    (myContext as MainActivity).showHideProgress(false)
                    Utility.toast(myContext, e.message ?: e.toString())
                }
            }
        }

        /**
         * Applies the upload result. status is compared with "Success" ignoring case; on success
         * the Bitmap is shown here and passed to MainActivity.setProfileImage. status_msg is shown
         * as a toast in both cases, and the progress is hidden on every path, including the catch.
         */
        internal fun processPhotoRes(submitCOERes: UploadProfilePicRes, documentData: Bitmap) {
            try {
                if ("Success".equals(submitCOERes.status.toString(), true)) {
                    Utility.toast(myContext, submitCOERes.status_msg.toString())

                    myProfileIconIV.setImageBitmap(documentData)

                    (myContext as MainActivity).setProfileImage(documentData)
                } else {
                    Utility.toast(myContext, submitCOERes.status_msg.toString())
                }
                (myContext as MainActivity).showHideProgress(false)
            } catch (e: Exception) {
                Log.d("MyProfile Fragment", "MyProfile Fragment Exception")
                (myContext as MainActivity).showHideProgress(false)
            }
        }

    /**
     * Runs one group of private methods with fixed inputs, chosen by actionId; the return value is
     * always the empty string.
     */
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any? = null): Any {

        // Firebase is initialised from this fragment's context before any action runs.
        Firebase.initialize(myContext)

        val tinyDB = TinyDB(myContext)

        var policyList = tinyDB.getPolicyList()

        // Changes a shared static value for the rest of the process, so later contact formatting
        // uses the parenthesised NGIN form.
        AppConstants.Constants.CUSTOMER_TYPE = AppConstants.Constants.NGIN_CUSTOMER


        when(actionId) {
            1 -> {
                callUpdateProfile("Test")
                getProfilePhoto()
            }
            2 -> {
                // Runs the success callback on whatever LADocsList currently holds.
                setStatusWithDocument(true,1,"Test")
            }
            3 -> {
                // Passes views straight to onClick, so only ids with a branch there cause
                // navigation.
                onClick(binding.includeContactDetails.editProfileContact)
                onClick(binding.includeContactDetails.editProfileContact.findViewById<FrameLayout>(R.id.myProfileIcon))
                onClick(editKYCPanTV)
                onClick(editProfilePassword)
                onClick(editKYCDOBTV)
                onClick(binding.includeContactDetails.contactPriIcon)
                onClick(binding.includeContactDetails.contactSecIcon)
                onClick(editKYCAadharTV)
            }
            4 -> {
                // dataIfRequired must be a ProfileDetailsRes here, or the cast throws a
                // ClassCastException.
                var profileDetailsRes: ProfileDetailsRes = dataIfRequired as ProfileDetailsRes

                loadProfileDetails(profileDetailsRes)

                val contactDetailsList = arrayListOf<ContactDetails>()
                val contactNumberList = arrayListOf<ContactNumber>()
                contactNumberList.add(
                    ContactNumber("020", "true", "021", "Secondary", "202020022", "Secondary Mobile")
                )
                contactDetailsList.add(ContactDetails(contactNumberList))
                profileDetailsRes.contact_details_list = contactDetailsList

                displaySecondaryContact(profileDetailsRes)

                // contactNumberList is shared and keeps growing, and each ContactDetails wraps
                // that same list, so entry 0, the only one searched, sees every number added so
                // far.
                contactNumberList.add(
                    ContactNumber("020", "true", "021", "Secondary", "202020022", "Office Mobile")
                )
                contactDetailsList.add(ContactDetails(contactNumberList))
                profileDetailsRes.contact_details_list = contactDetailsList

                displaySecondaryContact(profileDetailsRes)

                contactNumberList.add(
                    ContactNumber("020", "true", "021", "Telephone", "202020022", "HOME")
                )
                contactDetailsList.add(ContactDetails(contactNumberList))
                profileDetailsRes.contact_details_list = contactDetailsList

                displaySecondaryContact(profileDetailsRes)

                contactNumberList.add(
                    ContactNumber("020", "true", "021", "OFFICE", "202020022", "Office Telephone")
                )
                contactDetailsList.add(ContactDetails(contactNumberList))
                profileDetailsRes.contact_details_list = contactDetailsList

                displaySecondaryContact(profileDetailsRes)

                // An empty bank list makes the second loadProfileDetails call take the placeholder
                // bank branch.
                profileDetailsRes.current_direct_credit_details_list = arrayListOf()

                loadProfileDetails(profileDetailsRes)
            }
            5 -> {
                // Sends each of the three known address labels once, covering every branch of the
                // mapping.
                addressItemClicked(getString(R.string.correspondence_address))
                addressItemClicked(getString(R.string.residence_address))
                addressItemClicked(getString(R.string.permanent_address))
            }
            6 -> {
                bankItemClicked()
            }
            7 -> {
                var profileDetailsRes: ProfileDetailsRes = dataIfRequired as ProfileDetailsRes

                // address_list is asserted non-null for this action.
                loadAddressViewPager(profileDetailsRes.address_list!!)
            }
            8 -> {
                var profileDetailsRes: ProfileDetailsRes = dataIfRequired as ProfileDetailsRes

                // Named arguments set only phone_detail, phone_number and phone_type, so isd_code,
                // std_code and extn stay at their defaults.
                val contactDetailsList = arrayListOf<ContactDetails>()
                val contactNumberList = arrayListOf<ContactNumber>()
                contactNumberList.add(
                    ContactNumber(
                        phone_detail = "Secondary",
                        phone_number = "70121212`",
                        phone_type = "Secondary Mobile"
                    )
                )
                contactDetailsList.add(
                    ContactDetails(
                        contact_number_list = contactNumberList
                    )
                )
                profileDetailsRes.contact_details_list = contactDetailsList

                displaySecondaryContact(profileDetailsRes)

                // Clearing before each add leaves one entry in the shared list, so each later call
                // reaches a different pass: office mobile, then home, then office telephone.
                contactNumberList.clear()
                contactNumberList.add(
                    ContactNumber(
                        phone_detail = "Secondary",
                        phone_number = "70121212`",
                        phone_type = "Office Mobile"
                    )
                )
                contactDetailsList.add(
                    ContactDetails(
                        contact_number_list = contactNumberList
                    )
                )
                profileDetailsRes.contact_details_list = contactDetailsList

                displaySecondaryContact(profileDetailsRes)

                contactNumberList.clear()
                contactNumberList.add(
                    ContactNumber(
                        phone_detail = "Secondary",
                        phone_number = "70121212`",
                        phone_type = "HOME"
                    )
                )
                contactDetailsList.add(
                    ContactDetails(
                        contact_number_list = contactNumberList
                    )
                )
                profileDetailsRes.contact_details_list = contactDetailsList

                displaySecondaryContact(profileDetailsRes)

                contactNumberList.clear()
                contactNumberList.add(
                    ContactNumber(
                        phone_detail = "Secondary",
                        phone_number = "70121212`",
                        phone_type = "Office Telephone"
                    )
                )
                contactDetailsList.add(
                    ContactDetails(
                        contact_number_list = contactNumberList
                    )
                )
                profileDetailsRes.contact_details_list = contactDetailsList

                displaySecondaryContact(profileDetailsRes)
            }
            9 -> {
                // Action 9 runs processPhotoRes through both the success branch and the failure
                // branch with a Bitmap decoded from this fixed Base64 text.
                var imageString = "RnJlZSBvbmxpbmUgc3RyaW5nIHRvIGJhc2U2NCBlbmNvZGVyLiBKdXN0IGxvYWQgeW91ciBzdHJp\n" +
                        "bmcgYW5kIGl0IHdpbGwgYXV0b21hdGljYWxseSBnZXQgY29udmVydGVkIHRvIGJhc2U2NC4gTG9h\n" +
                        "ZCBhIHN0cmluZywgZ2V0IGJhc2U2NC4gVGhlcmUgYXJlIG5vIGludHJ1c2l2ZSBhZHMsIHBvcHVw\n" +
                        "cyBvciBub25zZW5zZSwganVzdCBhbiBhd2Vzb21lIHN0cmluZyB0byBiYXNlNjQgZW5jb2Rlci4g\n" +
                        "Q3JlYXRlZCBmb3IgZGV2ZWxvcGVycyBieSBkZXZlbG9wZXJzIGZyb20="

                // Its base 64 format
                val imageBytes = Base64.decode(imageString, Base64.DEFAULT)
                val decodeImage =
                    BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

                // The first response takes the success branch; the second takes the failure
                // branch, which shows only the message.
                var uploadProfilePicRes: UploadProfilePicRes = UploadProfilePicRes("Success","Success")
                processPhotoRes(uploadProfilePicRes, decodeImage)

                uploadProfilePicRes = UploadProfilePicRes("Failure","Failure")
                processPhotoRes(uploadProfilePicRes, decodeImage)
            }
        }

        return ""
    }
    }
