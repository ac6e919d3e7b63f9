package bajaj.customer.screens.myStatements.view.fragment

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentMyStatementsBinding
import bajaj.customer.screens.myStatements.view.adapter.StatementsPolicyListAdapter
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.appconstants.AppConstants
import models.PolicyDetails
import models.PremiumReceiptBeanList
import models.ProfileDetailsList

// Applies the selected policy to the screen, loads the receipt list and routes the
// download and email clicks. Members used here but declared elsewhere in the class:
//
// private fun loadRequiredView(policyPeriodDropdownFlag: Boolean, tilFormTypeFlag: Boolean, policyCardFlag: Boolean, itCertificateTextFlag: Boolean, listOfPolicyFlag: Boolean, enableButtons: Boolean)
// private fun policyPeriodSpinner()
// private fun changeButtonTheme(downloadTheme: String)
// private fun downloadReq()
// private fun emailReq()
// private fun displayAlert()
// private fun isValid(): Boolean
// private fun isPolicyDownloadRestricted(): Boolean
class MyStatementFragment : Fragment(), View.OnClickListener {
    private lateinit var binding: FragmentMyStatementsBinding
    lateinit var myContext: Context

    private var policyDetails: PolicyDetails? = null
    private var selectedPolicy: PolicyDetails? = null
    private var selectedPolicyItem: String? = null

    private lateinit var statementsPolicyListAdapter: StatementsPolicyListAdapter

    private var allPolicies: ArrayList<PolicyDetails>? = null
    var apiStatusMsg : String? = null
    private var apiSRNum : String? = null
    private var profileDetailsList: ProfileDetailsList? = null

    var isEmailAction:Boolean? = null


    private fun setCardItemValue(item: String) {
        selectedPolicyItem = item

        // The placeholder entry never sets selectedPolicy.
        if(item != resources.getString(R.string.please_select)) {
            allPolicies?.let{
                if(!it.isNullOrEmpty()) {
                    // The lookup ignores case and takes the first match. If nothing matches,
                    // selectedPolicy keeps its previous value.
                    val dataFilter: List<PolicyDetails> = it.filter {
                        it.policy_ref.equals(item, true)
                    }
                    if (dataFilter.isNotEmpty()) {
                        selectedPolicy = dataFilter[0]
                    }
                }
            }
        }

        // Every panel is hidden first, so a selection that matches no branch below leaves the
        // screen with nothing shown.
        loadRequiredView(false, false,
            false, false, false, false)
        // allPolicies must be set before this runs, because it is dereferenced with !!. An empty
        // list skips the loop and keeps everything hidden.
        for (data in allPolicies!!) {
            if (item == resources.getString(R.string.please_select)) {
                loadRequiredView(false, false,
                    false, false, false, false)

            } else if(item == getString(R.string.consolidate_it_certificate)) {
                policyPeriodSpinner()
                loadRequiredView(true, false,
                    false, false, false, false)

            } else if (data.policy_ref == item) {
                policyPeriodSpinner()
                // A sub-module not listed here keeps the all-hidden layout set before the loop.
                when (AppConstants.Constants.myStatementsSubModules) {
                    resources.getString(R.string.download_receipts) -> {
                        loadRequiredView(true, false,
                            false, false, false, false)
                    }
                    resources.getString(R.string.premium_receipt) -> {
                        loadRequiredView(true, false,
                            false, false, false, false)
                    }
                    resources.getString(R.string.it_or_premium_pay_cert) -> {
                        loadRequiredView(true, false,
                            false, false, false, false)
                    }
                    resources.getString(R.string.premium_paid_certificate) -> {
                        loadRequiredView(true, false,
                            false, false, false, false)
                    }
                    resources.getString(R.string.consolidate_it_certificate) -> {
                        loadRequiredView(false, false,
                            false, false, false, false)
                    }
                    resources.getString(R.string.e_policy_bond) -> {
                        loadRequiredView(false, false,
                            true, false,false, true)
                    }
                    resources.getString(R.string.account_summary) -> {
                        loadRequiredView(false, false,
                            true, false,false, true)
                    }
                    resources.getString(R.string.account_statement) -> {
                        loadRequiredView(false, false,
                            true, false,false, true)
                    }
                    resources.getString(R.string.fund_value_statement) -> {
                        loadRequiredView(false, false,
                            true, false,false, true)
                    }
                    resources.getString(R.string.bonus_statement)-> {
                        loadRequiredView(true, false,
                            false, false, false, false)
                    }
                    resources.getString(R.string.service_request_form)-> {
                        loadRequiredView(false, true,
                            false, false, false, false)
                    }
                }



                // This is set only on an exact match. With no match, policyDetails and the card
                // text keep the values of the previous selection.
                policyDetails = data
                binding.policyNameTV.text = data.product_name
                // With premium 5000 and frequency YEARLY, this gives the rupee symbol followed by
                // "5000 yearly".
                binding.premAmtTV.text =
                    "${resources.getString(R.string.rupees_symbol)} ${data.premium} ${data.frequency.toString().lowercase()}"
                break
            }
        }
    }

    private fun loadPolicyListData(premiumReceiptBeanList: List<PremiumReceiptBeanList>?) {

        loadRequiredView(true, false,
            true, false, true, false)

        // A null or empty list leaves the recycler's previous adapter in place, and the adapter is
        // never assigned.
        premiumReceiptBeanList?.let { itList ->
            if (!itList.isNullOrEmpty()) {
                binding.nestedScroll.scrollTo(0,binding.llBottom.y.toInt())
                // The fragment's view must exist here, because it is read with !!.
                view!!.findViewById<RecyclerView>(R.id.statementsPolicyRecycler).layoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                // The list must be an ArrayList or the cast throws. The adapter has to exist
                // before itemClicked or the download-receipts click can use it.
                statementsPolicyListAdapter = StatementsPolicyListAdapter(
                    itList as ArrayList<PremiumReceiptBeanList>,
                    activity as AppCompatActivity
                ) { data ->
                    itemClicked(data)
                }

                view!!.findViewById<RecyclerView>(R.id.statementsPolicyRecycler).adapter =
                    statementsPolicyListAdapter
            }
        }
    }

    /**
     * The last flag enables the action buttons only while at least one receipt is selected.
     */
    private fun itemClicked(data: PremiumReceiptBeanList) {
        if(statementsPolicyListAdapter.getSelectedItems().isNullOrEmpty()) {
            loadRequiredView(true, false,
                true, false, true, false)
        } else {
            loadRequiredView(true, false,
                true, false, true, true)
        }
    }



    override fun onClick(v: View?) {
        // When validation fails, the click is ignored.
        if(isValid()) {
            when (v?.id) {
                R.id.downloadYesBtn -> {
                    changeButtonTheme(getString(R.string.download))
                    // Results from an earlier request are cleared first, so they cannot be shown
                    // for this one. isEmailAction records which button started the request.
                    apiStatusMsg = ""
                    apiSRNum = ""
                    isEmailAction = false
                    if(AppConstants.Constants.myStatementsSubModules ==
                        resources.getString(R.string.download_receipts)) {
                        // Downloading receipts needs at least one selected receipt. The
                        // restriction check runs only after that.
                        if (statementsPolicyListAdapter.getSelectedItems().isNullOrEmpty()) {
                            var msg = ""

                            msg =
                                getString(R.string.please_select)  + " " +
                                        getString(R.string.atleast_one_receipt)

                            Toast.makeText(
                                myContext, msg, Toast.LENGTH_LONG
                            ).show()

                        } else if(isPolicyDownloadRestricted()){
                            // Any exception raised while showing the alert is swallowed, so the
                            // click ends without a request.
                            try {
                                DialogUtility().showFailureAlertDialog(
                                    myContext,
                                    myContext.getString(R.string.alert),
                                    myContext.getString(R.string.policy_status_is_not_valid),
                                    myContext.getString(R.string.ok),
                                    object : OnDialogOptionSelected {
                                        override fun onSelectedOption(isPositive: Boolean) {
                                        }
                                    }
                                )
                            } catch (e: Exception) {}
                        } else {
                            downloadReq()
                        }
                    } else {

                        if (isPolicyDownloadRestricted()) {
                            try {
                                DialogUtility().showFailureAlertDialog(
                                    myContext,
                                    myContext.getString(R.string.alert),
                                    myContext.getString(R.string.policy_status_is_not_valid),
                                    myContext.getString(R.string.ok),
                                    object : OnDialogOptionSelected {
                                        override fun onSelectedOption(isPositive: Boolean) {
                                        }
                                    }
                                )
                            } catch (e: Exception) {}
                        } else {
                            downloadReq()
                        }
                    }

                }
                R.id.emailYesBtn -> {
                    changeButtonTheme(getString(R.string.email))
                    // The restriction check comes before the email check, so a restricted policy
                    // never reaches displayAlert.
                    if(isPolicyDownloadRestricted()){
                        try {
                            DialogUtility().showFailureAlertDialog(
                                myContext,
                                myContext.getString(R.string.alert),
                                myContext.getString(R.string.policy_status_is_not_valid),
                                myContext.getString(R.string.ok),
                                object : OnDialogOptionSelected {
                                    override fun onSelectedOption(isPositive: Boolean) {
                                    }
                                }
                            )
                        } catch (e: Exception) {}
                    } else {
                        // profileDetailsList must be loaded before an email click, because it is
                        // read with !!. A blank address shows an alert instead of sending.
                        if(profileDetailsList!!.email.isNullOrBlank()){
                            displayAlert()
                        }else {
                            // These are reset only when an email request is actually sent.
                            apiStatusMsg = ""
                            apiSRNum = ""
                            isEmailAction = true
                            emailReq()
                        }
                    }
                }
            }
        }
    }

}
