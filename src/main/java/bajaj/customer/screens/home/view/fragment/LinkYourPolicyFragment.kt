/*
 * Lets the user type a policy number and send a request to link that policy to their profile. The
 * view is inflated and storage is set up first. Then onActivityCreated disables submit, requests
 * the profile and attaches a watcher that enables submit only for numbers that are long enough and
 * not already linked. onClick builds the request from constants, stored profile data and the
 * profile response that getProfileDetails saved in profileServiceResponse, then
 * callAddPolicyService sends it and shows a success dialog or an error. Both service calls show
 * and hide MainActivity's progress indicator as their results move through loading, success and
 * error.
 */
package bajaj.customer.screens.home.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentLinkYourPolicyBinding
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsReq
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes
import models.AddPolicyRequestModel
import models.AddPolicyResponseModel
import models.PolicyDetails
import models.ProfileDetailsList

class LinkYourPolicyFragment : Fragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView. Any use before that throws, so every caller runs after the view
     * exists.
     */
    private lateinit var binding: FragmentLinkYourPolicyBinding
    /**
     * Cast to MainActivity throughout for the progress indicator, so this fragment only works
     * while hosted by MainActivity.
     */
    private lateinit var myContext: Context
    private var tinyDB: TinyDB? = null
    /**
     * Replaced only when the profile call returns non-null data. onClick treats a null
     * user_profile_details as "not loaded yet".
     */
    private var profileServiceResponse: ProfileDetailsRes = ProfileDetailsRes()
    /**
     * Scoped to this fragment, so both service calls share one view model instance.
     */
    private val laViewModel: LAViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentLinkYourPolicyBinding.inflate(inflater, container, false)
        myContext = requireContext()
        // requireContext never returns null, so the let always runs and tinyDB is set here.
        tinyDB = myContext?.let { TinyDB(it) }
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Submit starts disabled. Only the text watcher turns it on.
        Utility.makeButtonDisable(binding.btnSubmit)
        binding.btnSubmit.setOnClickListener(this)
        // The profile is fetched up front because the submit request takes its dob and PAN from
        // that response.
        getProfileDetails()
        addTextWatchers()
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.btnSubmit) {
            // Read from local storage at click time. The first_name line below dereferences it
            // with !!, so it must have been stored beforehand.
            val policyProfileData: ProfileDetailsList? = tinyDB?.getPolicyProfileData()
            Utility.hideSoftKeyBoard(myContext, v)
            val model: AddPolicyRequestModel = AddPolicyRequestModel()
            model.cp_id = AppConstants.Constants.CUSTOMER_ID
            // This requires getProfileDetails to have stored a response with user_profile_details.
            // Otherwise the profile is requested again and nothing is sent.
            val profileDetails = profileServiceResponse.user_profile_details
            if (profileDetails == null) {
                getProfileDetails()
                return
            }
            model.dob = profileDetails.dob
            model.email = AppConstants.Constants.EMAIL_ID
            model.first_name = policyProfileData!!.first_name
            model.gender = policyProfileData.gender
            model.last_name = policyProfileData.surname
            model.middle_name = policyProfileData!!.middle_name
            model.mobile1 = AppConstants.Constants.MOBILE_NO
            model.pan_number = profileDetails.pan_no
            // Sent as typed, without trimming, while isValid checks the trimmed length.
            model.policy_no = binding.etPolicyNumebr.text.toString()
            model.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
            model.request_type = AppConstants.Constants.APPLICATION_REQUEST_LIFE_ASSIST
            // Example: "  12345 " has an untrimmed length of 8, so the watcher may enable submit.
            // Its trimmed length is 5, so isValid fails and nothing is sent.
            if (isValid()) {
                callAddPolicyService(model)
            }

        }
    }

    /**
     * Stores the allow_dashboard_call flag as "y" before showing the dialog. A null or empty SR
     * number becomes "", so the label reads just "Sr No.". A null or empty message falls back to
     * the fixed text. Pressing OK refreshes home navigation and onNo does nothing.
     */
    private fun displayAlert(descMsg: String?, srNum: String?) {
        TinyDB(myContext).putString(
            getString(R.string.allow_dashboard_call),
            getString(R.string.y)
        )
        var srNumber = srNum
        if (srNumber == "" || srNumber == null)
            srNumber = ""
        var s = descMsg
        if (s == "" || s == null) s =
            " has been generated and request has been updated successfully."
        val utility = DialogUtility()
        utility.showSuccessAlertDialog(myContext, myContext.getString(R.string.success), s,
            resources.getString(R.string.ok),
            object : OnDialogOptionSelected {
                override fun onYes() {
                    NavUtil.navToHomeRefresh(myContext)
                }

                override fun onNo() {}
            }, "Sr No.$srNumber")
    }

    /**
     * Runs after every edit and checks its cases in order: empty input, input shorter than six
     * characters, a match in the stored policy list, then no match. Only the last two cases can
     * enable submit, and only when nothing matches. Example: a stored policy_ref "ABC1234" and the
     * input "abc1234 " match after trimming and ignoring case, so submit stays disabled.
     */
    fun addTextWatchers() {
        binding.etPolicyNumebr.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                binding.etPolicyNumebr.error = null
                binding.tilPolicyNumber.error = null
                // Read fresh from storage on each edit, so the check always sees the latest stored
                // links.
                val policyList = TinyDB(myContext).getPolicyList()
                // Both length checks count untrimmed text, so six spaces pass on to the list
                // comparison.
                if (binding.etPolicyNumebr.text!!.length == 0) {
                    binding.tilPolicyNumber.error =
                        getString(R.string.the_field_cannot_be_empty).removeSuffix("*")
                    binding.etPolicyNumebr.requestFocus()
                    Utility.makeButtonDisable(binding.btnSubmit)
                } else if (binding.etPolicyNumebr.text!!.length < 6) {
                    binding.etPolicyNumebr.error = null
                    binding.tilPolicyNumber.error = null
                    Utility.makeButtonDisable(binding.btnSubmit)
                } else if (policyList.isNotEmpty()) {
                    // Only whether this list is empty matters; the matched entries themselves are
                    // not used.
                    val filter = java.util.ArrayList<PolicyDetails>()
                    for (policyDetails in policyList) {
                        if (policyDetails.policy_ref
                                .equals(
                                    binding.etPolicyNumebr.text.toString().trim { it <= ' ' },
                                    ignoreCase = true
                                )
                        ) {
                            filter.add(policyDetails)
                        }
                    }
                    if (filter.isEmpty()) {
                        binding.etPolicyNumebr.error = null
                        binding.tilPolicyNumber.error = null
                        Utility.makeButtonEnable(binding.btnSubmit)
                    } else {
                        binding.tilPolicyNumber.error =
                            getString(R.string.policy_already_linked_with_this_profile).removeSuffix(
                                "*"
                            )
                        binding.etPolicyNumebr.requestFocus()
                        Utility.makeButtonDisable(binding.btnSubmit)
                    }
                } else {
                    binding.etPolicyNumebr.error = null
                    binding.tilPolicyNumber.error = null
                    Utility.makeButtonEnable(binding.btnSubmit)
                }
            }
        })
    }

    // ---Checking All the Mandatory Fields....
    private fun isValid(): Boolean {
        // Turning error display off clears any message the watcher left on the layout before the
        // length check.
        binding.tilPolicyNumber.isErrorEnabled = false
        var isValid = false
        // Trimming with it <= ' ' strips spaces and control characters from both ends.
        if (binding.etPolicyNumebr.text.toString().trim { it <= ' ' }.length < 6) {
            binding.etPolicyNumebr.requestFocus()
        } else {
            isValid = true
        }
        return isValid
    }


    private fun callAddPolicyService(infoRequestModel: AddPolicyRequestModel) {
        // When offline, this shows a toast and returns before the progress indicator is shown, so
        // nothing has to be hidden.
        val isInternetAvailable: Boolean = Utility.isInternetAvailable(requireActivity())
        if (isInternetAvailable.not()) {
            Utility.toast(
                myContext,
                requireActivity().resources.getString(R.string.label_network_error)
            )
            return
        }

        (myContext as MainActivity).showHideProgress(true)
        // The observer is tied to this fragment's view lifecycle.
        laViewModel!!.callAddPolicyService(infoRequestModel, myContext).observe(
            viewLifecycleOwner
        ) { result: Resource<*> ->
            when (result.status) {
                Status.SUCCESS -> {
                    // A null payload makes the !! below throw. The catch then reports the status
                    // code as the string "null" with an empty message.
                    val addPolicyResponseModel = result.data as AddPolicyResponseModel?
                    try {
                        // A code of "200" alone is not enough; status must also equal "Success" to
                        // show the dialog. A 200 with any other status goes to
                        // validateServiceFailure, and any other code goes to validateServiceErrors
                        // with false.
                        if ("200".equals(
                                addPolicyResponseModel!!.status_code,
                                ignoreCase = true
                            )
                        ) {
                            if ("Success".equals(
                                    addPolicyResponseModel.status.toString(),
                                    ignoreCase = true
                                )
                            ) {
                                (myContext as MainActivity).showHideProgress(false)

                                //succcessful
                                displayAlert(addPolicyResponseModel.status_msg, addPolicyResponseModel.sr_no)
                            } else {
                                (myContext as MainActivity).showHideProgress(false)
                                Utility.validateServiceFailure(
                                    myContext,
                                    addPolicyResponseModel.status_code.toString(),
                                    addPolicyResponseModel.status_msg!!
                                )
                            }
                        } else {
                            (myContext as MainActivity).showHideProgress(false)
                            Utility.validateServiceErrors(
                                myContext,
                                addPolicyResponseModel!!.status_code.toString(),
                                addPolicyResponseModel.status_msg!!,
                                false
                            )
                        }

                    } catch (e: Exception) {
                        (myContext as MainActivity).showHideProgress(false)
                        Utility.validateServiceErrors(
                            myContext,
                            addPolicyResponseModel?.status_code.toString(),
                            addPolicyResponseModel?.status_msg ?: "",
                            false
                        )
                    }
                }
                // A loading update can arrive after the indicator was already shown above; showing
                // it again is harmless.
                Status.LOADING -> (myContext as MainActivity).showHideProgress(true)
                // Errors only hide the indicator. No message is shown from this fragment.
                Status.ERROR -> (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    private fun getProfileDetails() {
        val isInternetAvailable: Boolean = Utility.isInternetAvailable(requireActivity())
        if (isInternetAvailable.not()) {
            Utility.toast(
                myContext,
                requireActivity().resources.getString(R.string.label_network_error)
            )
            return
        }
        // Built only from constants, so nothing typed on this screen affects the profile request.
        val profileReq = ProfileDetailsReq(
            user_id = AppConstants.Constants.USER_ID,
            customer_id = AppConstants.Constants.CUSTOMER_ID,
            policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION,
            request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        )
        (myContext as MainActivity).showHideProgress(true)
        laViewModel!!.getProfileDetails(profileReq, myContext).observe(
            viewLifecycleOwner
        ) { result: Resource<*> ->
            when (result.status) {
                Status.SUCCESS -> {
                    // Null data leaves the earlier response in place, but it is still passed on.
                    // There the !! throws and the exception is only logged.
                    val profileServiceResponseData = result.data as ProfileDetailsRes?
                    if (profileServiceResponseData != null) {
                        profileServiceResponse = profileServiceResponseData
                    }
                    // Progress is hidden; performAPISuccessAction checks the payload's code and
                    // status, and reports a failure.
                    (myContext as MainActivity).showHideProgress(false)
                    performAPISuccessAction(profileServiceResponseData)
                }
                Status.LOADING -> (myContext as MainActivity).showHideProgress(true)
                Status.ERROR -> {
                    (myContext as MainActivity).showHideProgress(false)
                }
            }
        }
    }

    /**
     * The parameter shadows the field of the same name, so this checks the latest payload, not the
     * stored one. The indicator is hidden again in every branch that completes.
     */
    private fun performAPISuccessAction(profileServiceResponse: ProfileDetailsRes?) {
        try {
            if ("200".equals(
                    profileServiceResponse!!.status_code.toString(),
                    ignoreCase = true
                )
            ) {
                // Nothing else happens on success, because the caller has already stored the
                // response.
                if ("Success".equals(
                        profileServiceResponse.status.toString(),
                        ignoreCase = true
                    )
                ) {
                    (myContext as MainActivity).showHideProgress(false)
                } else {
                    Utility.validateServiceFailure(
                        myContext,
                        profileServiceResponse.status_code.toString(),
                        profileServiceResponse.status_msg!!
                    )
                    (myContext as MainActivity).showHideProgress(false)
                }
            } else {
                Utility.validateServiceErrors(
                    myContext,
                    profileServiceResponse.status_code.toString(),
                    profileServiceResponse.status_msg!!
                )
                (myContext as MainActivity).showHideProgress(false)
            }

        } catch (e: Exception) {
            // Any exception, including a null payload or a null status_msg, ends here. It is only
            // logged, so the user sees no message.
            Log.d("linkPolicy Frag", "linkPolicy Fragment Exception")
        }
    }

    /**
     * Setting the text fires the watcher. Submit's state then follows the rules above for a
     * ten-character value. actionId is not used.
     */
    fun unitTestInitiation(actionId: Int): Any {
        binding.etPolicyNumebr.setText("1234567890")
        return "";
    }
}
