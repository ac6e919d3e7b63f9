/*
 * Collects a policy number plus either a notification number or a date of birth, validates them,
 * and asks LAViewModel for the claim history, opening ClaimStatusFragment when claims come back.
 * onCreateView gets the view models and inflates the binding, and onActivityCreated then attaches
 * text watchers and sends clicks on the track button and the date field to onClick. A valid submit
 * reaches callClaimHistory, which checks connectivity, builds a ClaimStatusReq and observes the
 * returned LiveData, showing or hiding the host's progress indicator by status. The host must be a
 * MainActivity, since both the activity and the saved context are cast to it.
 */
package bajaj.customer.screens.claims.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.claims.viewModel.TrackYouClaimsViewModel
import bajaj.customer.screens.databinding.FragmentTrackYourClaimsBinding
import bajaj.customer.screens.utils.DatePickerDialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDateSelectListener
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel

import com.google.android.material.textfield.TextInputEditText

import models.ClaimStatusRes

import pojo.ClaimStatusReq

class TrackYourClaimsFragment : Fragment(), View.OnClickListener {
    private lateinit var binding: FragmentTrackYourClaimsBinding
    private lateinit var trackYouClaimsViewModel: TrackYouClaimsViewModel
    /**
     * Saved in onCreateView and used by later callbacks, including the cast to MainActivity when
     * the soft keyboard is hidden.
     */
    private lateinit var myContext: Context
    /**
     * Scoped to this fragment by the viewModels() delegate, so it is created on first access and
     * survives configuration changes.
     */
    private val laViewModel: LAViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) scopes this view model to the fragment, not to the activity.
        trackYouClaimsViewModel =
            ViewModelProvider(this).get(TrackYouClaimsViewModel::class.java)
        myContext = requireContext()
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentTrackYourClaimsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the binding is already set when the watchers and click
        // listeners are attached.
        addTextWatchers()
        binding.buttonTrackClaim.apply {
            setOnClickListener(this@TrackYourClaimsFragment)
        }
        binding.dobTV.apply {
            setOnClickListener(this@TrackYourClaimsFragment)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.buttonTrackClaim -> {
                binding.apply {
                    // Errors from an earlier attempt are cleared first, so only the current
                    // attempt's failures are shown.
                    tilPolicyNo.error = null
                    tilNotificationNo.error = null
                    dobLayout.error = null
                    // Trimming makes a policy number of only spaces count as empty.
                    if (TextUtils.isEmpty(etPolicyNo.text.toString().trim())) {
                        tilPolicyNo.error =
                            getString(R.string.please_enter) + " " + getString(R.string.policy_number)
                        etPolicyNo.requestFocus()
                    } else { // Either the notification number or the date of birth must be given
                        if (TextUtils.isEmpty(etNotificationNo.text.toString().trim())) {
                          // Errors are shown only when both fields are blank. For example, policy
                          // "P1" with no notification number and no date marks both fields and
                          // returns, while "P1" with only a date goes on to the request.
                          if (TextUtils.isEmpty(dobTV.text.toString().trim())) {
                              tilNotificationNo.error =
                                  getString(R.string.please_enter) + " " + getString(R.string.notification_number)
                              dobLayout.error =
                                  getString(R.string.please_select) + " " + getString(R.string.date_of_birth)
                              etNotificationNo.requestFocus()
                              // Leaves onClick without making a request.
                              return
                          }
                        }
                        callClaimHistory()
                    }
                }
            }
            R.id.dobTV -> {
                // The picker is capped at the current time, so a date of birth can never lie in
                // the future. The 0 argument sets no lower limit.
                DatePickerDialogUtility.showDatePickerWithDateRange(
                    myContext, 0,
                    System.currentTimeMillis(),
                    object : OnDateSelectListener {
                        override fun onSuccess(year: Int, month: Int, dayOfMonth: Int) {
                            binding.dobLayout.hint = getString(R.string.dob_claim)
                            // view is non-null while the picker callback runs on a live view.
                            // Setting the text also fires the TextValidator attached to this
                            // field.
                            view!!.findViewById<TextInputEditText>(R.id.dobTV)
                                .setText(
                                    DatePickerDialogUtility.ddMMYYYYFormat(
                                        year,
                                        month,
                                        dayOfMonth
                                    )
                                )
                            // Keep the soft keyboard hidden once a date has been picked
                            (myContext as MainActivity).window.setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                            )
                        }
                    })
            }
        }
    }

    /**
     * Each TextValidator gets the layout that wraps its own field, so that field's input is tied
     * to the error shown on that layout.
     */
    private fun addTextWatchers() {
        binding.apply {
            etPolicyNo.addTextChangedListener(TextValidator(tilPolicyNo))
            etNotificationNo.addTextChangedListener(TextValidator(tilNotificationNo))
            dobTV.addTextChangedListener(TextValidator(dobLayout))
        }
    }

    private fun callClaimHistory() {
        // With no network, a toast is shown and the method returns before the progress indicator
        // is turned on, so there is nothing to hide.
        if (!Utility.isInternetAvailable(myContext)) {
            Utility.toast(
                myContext,
                resources.getString(R.string.label_network_error)
            )
            return
        }
        (activity as MainActivity).showHideProgress(true)
        val req = ClaimStatusReq()
        req.notification_no = binding.etNotificationNo.text.toString().trim()
        req.policy_no = binding.etPolicyNo.text.toString().trim()
        req.request_source = AppConstants.Constants.APPLICATION_SOURCE_ANDROID
        req.user_id = AppConstants.Constants.USER_ID
        req.srn_no = ""
        // A blank date is sent as an empty string. Otherwise the picker's dd/MM/yyyy text is
        // converted to MM-dd-yyyy, so "05/09/1990" is sent as "09-05-1990".
        req.ph_la_dob = if (binding.dobTV.text.toString().trim().isBlank()) {
            ""
        } else {
            var dateStr = binding.dobTV.text.toString().trim()
            Utility.convertDateFormat(
                dateStr,
                "dd/MM/yyyy",
                "MM-dd-yyyy"
            )
        }
        // The observer is bound to this fragment's view lifecycle.
        laViewModel.callClaimHistory(req).observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    // The safe cast gives null when data is not a ClaimStatusRes. A null
                    // status_code then becomes the string "null", which fails the "200" check and
                    // falls to the error branch.
                    val dataRes: ClaimStatusRes? = (it.data) as? ClaimStatusRes
                    // Both checks compare strings ignoring case, so "success" and "SUCCESS" also
                    // pass.
                    if ("200".equals(
                            dataRes?.status_code.toString(), true
                        )
                    ) {
                        if ("Success".equals(
                                dataRes?.status.toString(),
                                true
                            )
                        ) {
                            // A successful reply with an empty or null list navigates nowhere, but
                            // the progress indicator is still hidden below.
                            if (!dataRes?.claims_details_list.isNullOrEmpty()) {
                                NavUtil.navWithBackStack(
                                    myContext,
                                    ClaimStatusFragment(dataRes?.claims_details_list!!),
                                    resources.getString(R.string.claim_status)
                                )
                            }
                        } else
                            Utility.validateServiceFailure(
                                myContext,
                                dataRes?.status_code.toString(),
                                dataRes?.status_msg!!
                            )
                    } else {
                        // A missing status_msg is passed as an empty string here.
                        Utility.validateServiceErrors(
                            myContext,
                            dataRes?.status_code.toString(),
                            dataRes?.status_msg ?: ""
                        )
                    }
                    (activity as MainActivity).showHideProgress(false)
                }
                // ERROR only hides the progress indicator and shows no message.
                Status.ERROR -> (activity as MainActivity).showHideProgress(false)
                Status.LOADING -> (activity as MainActivity).showHideProgress(true)
            }
        })
    }

    /**
     * Fills the notification number, then runs the step chosen by actionId: 1 clicks the track
     * button and then the date field, 2 sends the request directly, 3 attaches the watchers again.
     * Any other id does nothing, and the result is always an empty string.
     */
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any? = null): Any {
        // With a notification number present, the button check passes as soon as a policy number
        // is also entered.
        binding.etNotificationNo.setText("123123123")
        when (actionId) {
            1 -> {
                onClick(binding.buttonTrackClaim)
                onClick(binding.dobTV)
            }
            2 -> callClaimHistory()
            3 -> addTextWatchers()
            else -> {}
        }
        return ""
    }
}
