package bajaj.customer.screens.myStatements.view.fragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentMyStatementsBinding
import bajaj.customer.screens.myStatements.view.adapter.StatementsPolicyListAdapter
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import java.util.Calendar
import models.MulLovObj
import models.PolicyDetails
import models.ProfileDetailsList

/**
 * This fragment lists the user's policies for the sub-module held in
 * Constants.myStatementsSubModules. A policy passed in is preselected when its reference appears
 * in the list.
 */
class MyStatementFragment(val policySelectedFromOtherScreen: PolicyDetails? = null) : Fragment(),
    View.OnClickListener {
    private lateinit var binding: FragmentMyStatementsBinding
    private var currentPolicy: PolicyDetails? = null
    private var formType: String? = null
    lateinit var myContext: Context
    private var policyDetails: PolicyDetails? = null
    private var policyPeriod: String? = null
    private var selectedPolicyItem: String? = null
    private var selectedPolicy: PolicyDetails? = null
    private var policyNo: String? = null

    private var statementsPolicyListAdapter: StatementsPolicyListAdapter? = null
    private var policyDropdownValues: ArrayList<String> = arrayListOf()
    private var allPolicies: ArrayList<PolicyDetails> = arrayListOf()
    private val gson = Gson()
    var apiStatusMsg: String = ""
    private var apiSRNum: String = ""

    private var receiptsList: ArrayList<String> = arrayListOf()
    var formsList: ArrayList<String> = arrayListOf()
    var allFormData: ArrayList<MulLovObj> = arrayListOf()
    private var profileDetailsList: ProfileDetailsList = ProfileDetailsList()
    var isEmailAction: Boolean? = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This is set before anything else, since onActivityCreated and setSpinner read it.
        myContext = requireContext()
        binding = FragmentMyStatementsBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val tinyDB = TinyDB(myContext)
        tinyDB.putString(
            getString(R.string.allow_dashboard_call),
            getString(R.string.n)
        )
        // Everything starts hidden with both buttons disabled; a dropdown selection turns on only
        // the parts it needs.
        loadRequiredView(
            policyPeriodDropdownFlag = false,
            tilFormTypeFlag = false,
            policyCardFlag = false,
            itCertificateTextFlag = false,
            listOfPolicyFlag = false,
            enableButtons = false
        )
        // Below API 33, storage reads need READ_EXTERNAL_STORAGE. From API 33 they are split into
        // images, audio and video, and all three are requested when any one is denied. With no
        // activity attached, the check yields null, which never equals DENIED, so nothing is
        // requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && activity?.let {
                    ActivityCompat.checkSelfPermission(
                        it, Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                } == PackageManager.PERMISSION_DENIED
            )
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 1001)
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && activity?.let {
                    ActivityCompat.checkSelfPermission(
                        it, Manifest.permission.READ_MEDIA_IMAGES
                    )
                } == PackageManager.PERMISSION_DENIED ||
                activity?.let {
                    ActivityCompat.checkSelfPermission(
                        it, Manifest.permission.READ_MEDIA_AUDIO
                    )
                } == PackageManager.PERMISSION_DENIED ||
                activity?.let {
                    ActivityCompat.checkSelfPermission(
                        it, Manifest.permission.READ_MEDIA_VIDEO
                    )
                } == PackageManager.PERMISSION_DENIED
            ) requestPermissions(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO
                ), 1001
            )
        }

        // view is non-null here because onActivityCreated runs after onCreateView has returned the
        // binding root.
        view!!.findViewById<AppCompatButton>(R.id.buttonDownload).setOnClickListener(this)
        view!!.findViewById<AppCompatButton>(R.id.buttonEmail).setOnClickListener(this)

        getLovList()
        setSpinner()
        addTextWatchers()
        // This runs after the dropdown is built. The !! throws if no profile data is stored.
        profileDetailsList = tinyDB.getPolicyProfileData()!!
    }

    /**
     * Each flag maps to VISIBLE or GONE, so hidden sections take no space. Both buttons are always
     * enabled or disabled together.
     */
    private fun loadRequiredView(
        policyPeriodDropdownFlag: Boolean,
        tilFormTypeFlag: Boolean,
        policyCardFlag: Boolean,
        itCertificateTextFlag: Boolean,
        listOfPolicyFlag: Boolean,
        enableButtons: Boolean
    ) {
        view!!.findViewById<TextInputLayout>(R.id.policyPeriodDropdown).visibility =
            if (policyPeriodDropdownFlag) View.VISIBLE else View.GONE
        view!!.findViewById<TextInputLayout>(R.id.tilFormType).visibility =
            if (tilFormTypeFlag) View.VISIBLE else View.GONE
        view!!.findViewById<CardView>(R.id.policyCard).visibility =
            if (policyCardFlag) View.VISIBLE else View.GONE
        view!!.findViewById<AppCompatTextView>(R.id.itCertificateText).visibility =
            if (itCertificateTextFlag) View.VISIBLE else View.GONE
        view!!.findViewById<LinearLayoutCompat>(R.id.listOfPolicy).visibility =
            if (listOfPolicyFlag) View.VISIBLE else View.GONE

        if (enableButtons) {
            Utility.makeButtonEnable(view!!.findViewById<AppCompatButton>(R.id.buttonDownload))
            Utility.makeButtonEnable(view!!.findViewById<AppCompatButton>(R.id.buttonEmail))
        } else {
            Utility.makeButtonDisable(view!!.findViewById<AppCompatButton>(R.id.buttonDownload))
            Utility.makeButtonDisable(view!!.findViewById<AppCompatButton>(R.id.buttonEmail))
        }
    }

    /**
     * Dates are split on "/", with the month at index 1 and the year at index 2. The end year
     * comes from the device calendar, plus one when the server date's month is past March; an
     * empty server date counts as month 0. Example: a from-date of "15/06/2019", server month 8
     * and device year 2024 give "2019-2020" up to "2024-2025".
     */
    private fun generateListForPolicyPeriod(selectedFromDateOfPolicy: String?): ArrayList<String> {
        val yearList = ArrayList<String>()
        if (!selectedFromDateOfPolicy.isNullOrBlank()) {
            try {
                val dateData = selectedFromDateOfPolicy.split("/").toTypedArray()
                var year = dateData[2].toInt()
                val month = dateData[1].toInt()
                val cal = Calendar.getInstance()
                val currentDate = Constants.TODAY_SERVER_DATE
                val todaysMonth =
                    if (!currentDate.isNullOrBlank()) currentDate.split("/").toTypedArray()[1].toInt()
                    else 0
                val toYear = when {
                    todaysMonth > 3 -> {
                        cal[Calendar.YEAR] + 1
                    }
                    else -> cal[Calendar.YEAR]
                }
                // start one year earlier for January to March dates and for receipts
                if (month <= 3 || Constants.myStatementsSubModules == resources.getString(R.string.download_receipts)) {
                    // For example, "10/02/2019" then starts at "2018-2019" instead of "2019-2020".
                    year--
                }
                if (year != 0 && toYear != 0) {
                    val yearCount = toYear - year
                    // When the start and end years match, a single range ending at the start year
                    // is listed, so 2024 gives "2023-2024". A negative count adds nothing.
                    if (yearCount == 0) {
                        yearList.add("" + (year - 1) + "-" + year)
                    } else {
                        for (i in 0 until yearCount) {
                            val fromYear = year + i
                            val from_to = "" + fromYear + "-" + fromYear.plus(1)
                            yearList.add(from_to)
                        }
                    }
                }
            } catch (e: Exception) {
                // A date with fewer than three parts or a non-numeric part is only logged, and no
                // range is added.
                Log.d("MyStatement Fragment", "MyStatement Fragment Exception")
            }
        }
        // This entry is always added last, so the list is never empty, even for a blank date or a
        // parse failure.
        yearList.add(getString(R.string.please_select))
        return yearList
    }

    private fun setSpinner() {
        val policyList = TinyDB(myContext).getPolicyList()
        if (policyList.isNotEmpty()) {
            allPolicies = policyList as ArrayList<PolicyDetails>
            // The list is sorted before filtering, so the dropdown order follows
            // comparePolicyDetails.
            allPolicies.sortWith { policy1, policy2 ->
                comparePolicyDetails(
                    policy1,
                    policy2
                )
            }
            // For the premium paid certificate module, the consolidated entry goes first, ahead of
            // all policy references.
            if (Constants.myStatementsSubModules == getString(R.string.premium_paid_certificate)) {
                policyDropdownValues.add(getString(R.string.consolidate_it_certificate))
            }
            // The listed policies depend on the sub-module. Bonus statements take non-ULIP/UL
            // products that pass the eligibility check. Fund value, account statement and account
            // summary take only ULIP or UL. All other modules take every policy. Product types are
            // compared ignoring case. policy_ref, and product_id for bonus statements, must be
            // non-null or the !! throws.
            for (policy in allPolicies) {
                if (Constants.myStatementsSubModules == resources.getString(R.string.bonus_statement)) {
                    if (!policy.product_type.equals(
                            "ULIP",
                            true
                        ) && !policy.product_type.equals("UL", true)
                    ) {
                        if (Utility.isEligibleForBonusStatement(
                                policy.product_id!!,
                                myContext
                            )
                        ) {
                            policyDropdownValues.add(policy.policy_ref!!)
                        }
                    }

                } else if (Constants.myStatementsSubModules == resources.getString(R.string.fund_value_statement)) {
                    if (policy.product_type.equals("ULIP", true) || policy.product_type.equals(
                            "UL",
                            true
                        )
                    ) {
                        policyDropdownValues.add(policy.policy_ref!!)
                    }
                } else if (Constants.myStatementsSubModules == resources.getString(R.string.account_statement)) {
                    if (policy.product_type.equals("ULIP", true) || policy.product_type.equals(
                            "UL",
                            true
                        )
                    ) {
                        policyDropdownValues.add(policy.policy_ref!!)
                    }
                } else if (Constants.myStatementsSubModules == resources.getString(R.string.account_summary)) {
                    if (policy.product_type.equals("ULIP", true) || policy.product_type.equals(
                            "UL",
                            true
                        )
                    ) {
                        policyDropdownValues.add(policy.policy_ref!!)
                    }
                } else {
                    policyDropdownValues.add(policy.policy_ref!!)
                }
            }
        }
        try {
            currentPolicy = policySelectedFromOtherScreen
        } catch (e: Exception) {
            Log.d("MyStatement Fragment", "MyStatement Fragment Exception")
        }

        //checks if policy list is empty
        if (policyDropdownValues.isNullOrEmpty()) {
            DialogUtility().showFailureAlertDialog(
                context = myContext,
                title = myContext.getString(R.string.alert),
                details = myContext.getString(R.string.no_eligible_policies_found),
                buttonName = myContext.getString(R.string.ok),
                dialogListener = object : OnDialogOptionSelected {
                    override fun onYes() {
                        NavUtil.goBack(myContext)
                    }

                    override fun onNo() {
                    }
                }
            )
        }

        val data: List<String> = policyDropdownValues.toList()
        val planNameAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, data)

        // A single entry is preselected even if it is not the policy passed in. Otherwise the last
        // entry equal to that policy's policy_ref is used, or -1 when there is none or no policy
        // was passed.
        val index = if (currentPolicy != null) { // if user select previous page then it come
            if (data.size == 1) 0
            else data.indexOfLast { it == currentPolicy!!.policy_ref.toString() }
        } else {
            if (data.size == 1) 0 else -1
        }

        // Passing false sets the text without filtering the dropdown. This path calls
        // setCardItemValue but not loadRequiredView, so visibility and buttons stay as set at
        // start until an item is clicked.
        if (data.isNotEmpty() && index != -1) {
            setCardItemValue(planNameAdapter.getItem(index)!!)
            binding.selectPolicy.setText(planNameAdapter.getItem(index), false)
        }
        binding.selectPolicy.setAdapter(planNameAdapter)
        // Reselecting the item already chosen does nothing; only a change of selection updates the
        // views.
        binding.selectPolicy.setOnItemClickListener { parent, _, position, _ ->
            if (selectedPolicyItem.isNullOrBlank() || selectedPolicyItem != parent.getItemAtPosition(
                    position
                )
            ) {
                selectedPolicyItem = parent.getItemAtPosition(position) as String
                // Only items equal to a policy_ref in allPolicies reach the card or certificate
                // views. Any other item hides all sections and disables both buttons.
                if (selectedPolicyItem?.isNotBlank() == true && allPolicies.any {
                        it.policy_ref == selectedPolicyItem as String
                    }) {
                    if (selectedPolicyItem != null && selectedPolicyItem != getString(R.string.please_select)
                    ) {
                        if (selectedPolicyItem == getString(R.string.consolidate_it_certificate)) {
                            binding.itCertificateText.visibility = View.VISIBLE
                            loadRequiredView(
                                policyPeriodDropdownFlag = false,
                                tilFormTypeFlag = false,
                                policyCardFlag = false,
                                itCertificateTextFlag = true,
                                listOfPolicyFlag = false,
                                enableButtons = true
                            )
                        } else {
                            val policyNoString = parent.getItemAtPosition(position).toString()
                            // For the letter of discontinuance, the download button reads "next".
                            // Every other module restores the download label, since the same
                            // button is reused across selections.
                            if (Constants.myStatementsSubModules == resources.getString(R.string.get_letter_of_discontinuance)) {
                                binding.buttonDownload.text = getString(R.string.next)
                            } else {
                                binding.buttonDownload.text = getString(R.string.btn_Download)
                            }
                            setCardItemValue(policyNoString)
                            loadRequiredView(
                                policyPeriodDropdownFlag = false,
                                tilFormTypeFlag = false,
                                policyCardFlag = true,
                                itCertificateTextFlag = false,
                                listOfPolicyFlag = false,
                                enableButtons = true
                            )
                        }
                    } else {
                        binding.itCertificateText.visibility = View.GONE
                        loadRequiredView(
                            policyPeriodDropdownFlag = false,
                            tilFormTypeFlag = false,
                            policyCardFlag = false,
                            itCertificateTextFlag = false,
                            listOfPolicyFlag = false,
                            enableButtons = false
                        )
                    }
                } else {
                    loadRequiredView(
                        policyPeriodDropdownFlag = false,
                        tilFormTypeFlag = false,
                        policyCardFlag = false,
                        itCertificateTextFlag = false,
                        listOfPolicyFlag = false,
                        enableButtons = false
                    )
                }
            }
        }
    }
}
