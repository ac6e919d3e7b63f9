package bajaj.customer.screens.myStatements.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import api_calls.LovService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentMyStatementsBinding
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.PolicyDetails
import pojo.DownloadsReq

class MyStatementFragment : Fragment(), View.OnClickListener {
    private lateinit var binding: FragmentMyStatementsBinding
    internal lateinit var myContext: Context
    private var selectedPolicy: PolicyDetails? = null
    private var selectedPolicyItem: String? = null
    private var allPolicies: ArrayList<PolicyDetails>? = null
    private var receiptsList = ArrayList<String>()
    internal var formsList: ArrayList<String> = ArrayList()
    internal var isEmailAction: Boolean? = null

    // Sorts policies by inception date, newest first
    private fun compareByInceptionDate(policyA: PolicyDetails, policyB: PolicyDetails): Int {
        // A null inception_date reaches getDateObj as the text "null", because toString() on a
        // nullable value never returns null.
        val inceptionDateA: Date? = Utility.getDateObj(policyA.inception_date.toString())
        val inceptionDateB: Date? = Utility.getDateObj(policyB.inception_date.toString())
        // Both dates must parse, since !! throws if either is null; callers sorting a list rely on
        // every policy having a readable inception date.
        return inceptionDateB!!.compareTo(inceptionDateA!!)
    }

    private fun onCardItemSelected(parent: AdapterView<*>, position: Int) {
        val selectedItem =
            parent.getItemAtPosition(position).toString() // Get the selected item as a string
        Log.d("selectedItem", parent.getItemAtPosition(position).toString())
        setCardItemValue(selectedItem)
    }

    private fun getLovList() {
        val lovService = LovService()
        (myContext as MainActivity).showHideProgress(true)
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    // launchWhenCreated waits until the fragment is at least CREATED and is
                    // cancelled with the fragment's lifecycle. This launch returns at once, so the
                    // catch below covers only starting it, not failures inside fetchLov.
                    lifecycleScope.launchWhenCreated {
                        // Call the fetchLov function
                        lovService.fetchLov(this@MyStatementFragment)
                    }
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    internal fun setServiceRequestFromSpinner() {
        // A snapshot copy is taken, so later changes to formsList reach the dropdown only when
        // this method runs again.
        val listOfForms = formsList.toList()
        val arrayAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, listOfForms)
        binding.etFormType.setAdapter(arrayAdapter)
        binding.etFormType.setOnItemClickListener { parent, _, position, _ ->
            val selectedItem =
                parent.getItemAtPosition(position).toString() // Get the selected item as a string
            Log.d("selectedItem", parent.getItemAtPosition(position).toString())
            formTypeItemSelected(selectedItem)
        }
    }

    private fun formTypeItemSelected(selectedItem: String) {
        val pleaseSelect = getString(R.string.please_select)
        // The placeholder entry keeps the last flag false, and any real form sets it true.
        if (selectedItem == pleaseSelect) {
            loadRequiredView(false, true, false, false, false, false)
        } else {
            loadRequiredView(false, true, false, false, false, true)
        }
    }

    private fun policyPeriodSpinner() {
        var listOfPeriod = ArrayList<String>()

        if (!selectedPolicyItem.isNullOrBlank()) {
            // A selected policy with an inception date takes precedence. The consolidated
            // certificate falls back to the last entry of allPolicies, and !! throws if that list
            // is null or empty.
            if (selectedPolicy != null && !selectedPolicy?.inception_date.isNullOrBlank()) {
                listOfPeriod = generateListForPolicyPeriod(selectedPolicy?.inception_date!!)
            } else if (selectedPolicyItem!!.equals(
                    getString(R.string.consolidate_it_certificate), true
                )
            ) {
                val policyDetails = allPolicies?.lastOrNull()
                listOfPeriod = generateListForPolicyPeriod(policyDetails!!.inception_date)
            }
        }

        listOfPeriod.reverse()

        // With no periods, the dropdown keeps its previous adapter and text.
        if (listOfPeriod.isNotEmpty()) {
            val listOfPolicyPeriod = listOfPeriod.toList()
            val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, listOfPolicyPeriod)
            // The first entry after reversing is preselected and applied straight away, so the
            // screen reflects a period without a user tap.
            setPolicyPeriod(adapter.getItem(0)!!)
            // Passing false turns off filtering, so setting the text does not narrow the dropdown
            // to matching entries.
            binding.selectPolicyPeriod.setText(adapter.getItem(0), false)
            binding.selectPolicyPeriod.setAdapter(adapter)
            binding.selectPolicyPeriod.setOnItemClickListener { parent, _, position, _ ->
                val selectedItem =
                    parent.getItemAtPosition(position)
                        .toString() // Get the selected item as a string
                Log.d("selectedItem", parent.getItemAtPosition(position).toString())
                setPolicyPeriod(selectedItem)
            }
        }
    }

    private fun setPolicyPeriod(selectedItem: String) {
        try {
            var listOfPeriod = ArrayList<String>()
            // Throws if no policy item was chosen. The outer catch then only logs it.
            val isConsolidateItCertificate = selectedPolicyItem!!.equals(
                getString(R.string.consolidate_it_certificate), true
            )

            if (isConsolidateItCertificate) {
                try {
                    val policyDetails = allPolicies?.lastOrNull()

                    // Any failure here leaves the period list empty, so the loop is skipped and
                    // only the reset view below stays applied.
                    listOfPeriod = generateListForPolicyPeriod(policyDetails!!.inception_date)
                } catch (ex: Exception) {
                }
            } else {
                listOfPeriod = generateListForPolicyPeriod(selectedPolicy!!.inception_date)
            }

            // The view and email flag are reset before matching. If no period equals selectedItem,
            // this reset is what remains.
            loadRequiredView(true, false, false, false, false, false)
            isEmailAction = false
            val iterator = listOfPeriod.iterator()  // Get the iterator

            while (iterator.hasNext()) {
                val pleaseSelect = resources.getString(R.string.please_select)
                @Suppress("UNUSED_VALUE") val period: String = iterator.next()
                // While the placeholder is selected, every iteration reapplies the reset view.
                if (selectedItem != pleaseSelect) {
                    if (period == selectedItem) {
                        var pleaseSelect2 = getString(R.string.consolidate_it_certificate)
                        // For the consolidated certificate, a matched period goes straight to its
                        // view, whatever the sub-module is.
                        if (selectedPolicyItem == pleaseSelect2) {
                            loadRequiredView(true, false, false, false, false, true)
                            return
                        }
                        when (AppConstants.Constants.myStatementsSubModules) {
                            resources.getString(R.string.download_receipts) -> {
                                // A fresh empty receipts list is passed with each request.
                                // Download receipts fires the request at once instead of showing
                                // further options.
                                receiptsList = ArrayList()
                                pleaseSelect2 = getString(R.string.premium_u_receipt)
                                val req = DownloadsReq(
                                    "",
                                    pleaseSelect2,
                                    binding.selectPolicyPeriod.text.toString().trim(),
                                    getString(R.string.data),
                                    "",
                                    binding.selectPolicy.text.toString().trim(),
                                    "",
                                    receiptsList,
                                    AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST,
                                    "",
                                    "",
                                )

                                callDownloads(req)
                                return
                            }

                            resources.getString(R.string.it_or_premium_pay_cert) -> {
                                loadRequiredView(true, false, true, true, false, true)
                                return
                            }

                            resources.getString(R.string.premium_paid_certificate) -> {
                                loadRequiredView(true, false, true, true, false, true)
                                return
                            }

                            resources.getString(R.string.consolidate_it_certificate) -> {
                                loadRequiredView(false, false, false, false, false, true)
                                return
                            }

                            resources.getString(R.string.e_policy_bond) -> {
                                loadRequiredView(false, false, true, false, false, true)
                                return
                            }

                            resources.getString(R.string.account_summary) -> {
                                loadRequiredView(false, false, true, false, false, true)
                                return
                            }

                            resources.getString(R.string.account_statement) -> {
                                loadRequiredView(false, false, true, false, false, true)
                                return
                            }

                            resources.getString(R.string.fund_value_statement) -> {
                                loadRequiredView(false, false, true, false, false, true)
                                return
                            }

                            resources.getString(R.string.bonus_statement) -> {
                                loadRequiredView(true, false, true, false, false, true)
                                return
                            }

                            resources.getString(R.string.service_request_form) -> {
                                loadRequiredView(false, true, false, false, false, true)
                                return
                            }
                        }
                        // A matched period with a sub-module not listed above stops here without
                        // changing the view further.
                        return
                    }
                } else {
                    loadRequiredView(true, false, false, false, false, false)
                }


            }
        } catch (ex: Exception) {
            // Any exception, including the !! checks above, is only logged, and the view is left
            // as last set.
            Log.d("MyStatement Fragment", "MyStatement Fragment Exception")
        }
    }
}
