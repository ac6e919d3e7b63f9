/*
 * Lists the customer's policies that have an amount due, lets the user select them, and sends the
 * selection either to a payment-link request or to a revival screen. onActivityCreated hides the
 * layout and starts the online-renewal call; loadPageData turns PaymentDetails into
 * PayPremiumPolicyList rows and builds the adapter over revivalList. Checkbox taps run through
 * itemClicked, which applies the selection rules, then decideProceedButton sets allLapsed,
 * allActivePolicies and onlyOneActive, which onClick reads when Proceed is tapped. The adapter
 * must exist before any of these handlers run, and several steps also write shared
 * AppConstants.Constants fields.
 */
package bajaj.customer.screens.payYourPremiumOrRevival.view.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import api_calls.RevivalServices

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentPayUrPremiumOrRevivalBinding
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.payYourPremium.view.fragment.PayYourPremiumFragment
import bajaj.customer.screens.payYourPremiumOrRevival.model.PayPremiumPolicyList
import bajaj.customer.screens.payYourPremiumOrRevival.view.adapters.PayURPremiumOrRevivalPoliciesListAdapter
import bajaj.customer.screens.payYourPremiumOrRevival.viewModel.PayURPremiumOrRevivalViewModel
import bajaj.customer.screens.revival.view.fragment.RevivalFragment
import bajaj.customer.screens.revival.view.fragment.multiComboRevival.RevivalMultiComboFragment
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel

import com.google.gson.Gson
import com.jetbrains.handson.mpp.mobile.models.PaymentDetails
import com.jetbrains.handson.mpp.mobile.models.PreValidationReq
import com.jetbrains.handson.mpp.mobile.models.ValidateOnlineRenewalReq
import com.jetbrains.handson.mpp.mobile.models.ValidateOnlineRenewalRes

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import models.CommonGenericRes
import models.Insured
import models.PolicyDetails
import models.PolicyParties
import models.RevivalQuote
import models.RevivalQuoteDetailsRes

import pojo.GeneratePaymentLinkReq

/**
 * currentPolicyUsed is a policy number; when currentPolicy is null, loadPageData preselects the
 * row whose policy_no equals it and then runs decideProceedButton. Because its only parameter has
 * a default, Kotlin also generates a no-argument constructor, which the framework uses when it
 * recreates a fragment; after such a recreation nothing is preselected.
 */
class PayURPremiumOrRevivalFragment(val currentPolicyUsed: String? = null) : Fragment(), View.OnClickListener,
    CallBackHandler {
    /**
     * Set in onCreateView; every view access in this class goes through it, so nothing here may
     * touch it before that callback.
     */
    lateinit var binding: FragmentPayUrPremiumOrRevivalBinding
    /**
     * Fragment-scoped view model, used only by callPreValidationAPI to get the pre-validation
     * LiveData.
     */
    private val laViewModel: LAViewModel by viewModels()

    //Supportive Fields
    lateinit var myContext: Context
    /**
     * Assigned in onCreateView from myContext; goToRevival and loadPageData still build their own
     * TinyDB instances to read the stored policy list.
     */
    lateinit var tinyDB: TinyDB
    /**
     * Built in loadPageData and given the revivalList object itself, so row flags changed in
     * itemClicked show up after notifyDataSetChanged. decideProceedButton, onClick, goToRevival
     * and processQuoteDetailsRes read its selectedItems and totalAmount, so they need loadPageData
     * to have run first; before that the lateinit access throws.
     */
    lateinit var revivalPoliciesListAdapter: PayURPremiumOrRevivalPoliciesListAdapter
    /**
     * Created with ViewModelProvider(this) in onCreateView; onActivityCreated registers an
     * observer on its text LiveData.
     */
    private lateinit var revivalViewModel: PayURPremiumOrRevivalViewModel

    //Policies
    var revivalList = ArrayList<PayPremiumPolicyList>()
    /**
     * When non-null, its policy_ref decides which row loadPageData preselects, taking precedence
     * over currentPolicyUsed; in this class only unitTestInitiation sets it.
     */
    private var currentPolicy: PolicyDetails? = null //currently used policy

    /**
     * Compared in loadPageData against the pay_your_premium and revival strings; any other value,
     * including the initial one, skips the sorting and forced enabling done there.
     */
    private var screenMode = "Default" //if not default, holds the pay-your-premium or revival screen title
    /**
     * These three flags are recomputed by decideProceedButton whenever the selection changes. The
     * Proceed branch of onClick reads them to choose revival, a payment link or the
     * pay-your-premium screen. loadPageData can also force allLapsed to true for the two named
     * screen modes, which routes Proceed to revival until decideProceedButton runs.
     */
    private var allActivePolicies = false
    private var allLapsed = false
    private var onlyOneActive = false
    private val gson = Gson()
    /**
     * Incremented by decideProceedButton each time a multi-policy selection is entirely payable
     * now; nothing in this class resets it between calls.
     */
    private var activePoliciesCount = 0
    /**
     * onActivityResult compares incoming request codes with this value; a match fetches receipt
     * details whatever the result code is.
     */
    val CHROME_CUSTOM_TAB_REQUEST_CODE = 100
    /**
     * Set in onActivityCreated to the R.string.y text and compared case-insensitively against that
     * same string in itemClicked and loadPageData, so with that assignment those checks hold.
     */
    private var allowMultiSelection = ""

    /**
     * Cleared at the start of every CheckBox action in itemClicked and set when a row with a
     * solution_id is checked. generatePaymentLink picks COMBO_RENEWAL_FLAG from it, and
     * goToRevival picks the multi-combo revival screen from it.
     */
    var isCombo = false
    /**
     * goToRevival turns its payment_details_list into RevivalQuote entries; on the combo path it
     * is dereferenced with !!, so that path needs it set with a non-null list.
     */
    var validateOnlineRenewalRes: ValidateOnlineRenewalRes? = null
    /**
     * Kept so that onDestroyView can cancel the online-renewal coroutine.
     */
    private var onlineRenewalJob: Job? = null

    //PreValidation Api Fields
    private var commonGenericRes = CommonGenericRes()

    /**
     * Creates the view model and binding and caches the context before returning the root;
     * onActivityCreated runs later and depends on all three.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        revivalViewModel =
            ViewModelProvider(this).get(PayURPremiumOrRevivalViewModel::class.java)
        binding = FragmentPayUrPremiumOrRevivalBinding.inflate(inflater, container, false)
        myContext = this.requireContext()
        // Clears the shared multi-policy flag so a value from an earlier screen does not persist;
        // generatePaymentLink sets it again from the size of the selection.
        AppConstants.Constants.MULTI_POLICY_SELECTED = false
        tinyDB = TinyDB(myContext)

        return binding.root
    }

    /**
     * Wires the Proceed button, hides the main layout and the button, then starts the
     * online-renewal fetch. allowMultiSelection is assigned before callOnlineRenewal, so it is
     * already set before any data arrives.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Records this screen's title in the shared transition field; onClick and
        // displayPaymentAlert write the same value before they navigate away.
        AppConstants.Constants.fragmentOnTransition =
            getString(R.string.pay_your_premium_revival)
        revivalViewModel.text.observe(viewLifecycleOwner, Observer {
        })

        //Initializing
        revivalList = ArrayList()
        binding.buttonProceed.setOnClickListener(this)
        val tinyDB = TinyDB(myContext)

        allowMultiSelection = myContext.getString(R.string.y)
        // Both stay hidden until loadPageData finds at least one row to show; the failure path of
        // callOnlineRenewal keeps them hidden.
        binding.mainPremiumLayout.visibility = View.GONE
        binding.buttonProceed.visibility = View.GONE
        callOnlineRenewal()
    }

    /**
     * Only this one coroutine is cancelled; the receipt, quote and payment-link launches use new
     * scopes whose Jobs are not kept, so they keep running after the view goes.
     */
    override fun onDestroyView() {
        onlineRenewalJob?.cancel()
        super.onDestroyView()
    }

    private fun displayOrHideViews() {
    }

    /**
     * Adapter callback for row actions. For CheckBox it applies the selection rules to
     * revivalList, refreshes the adapter and recomputes the Proceed state; for ViewMore it only
     * calls displayOrHideViews. Example: rows A and B share solution_id S and row C has none;
     * checking A clears C, selects A and B, shows the combo disclaimer and sets isCombo.
     */
    private fun itemClicked(clickedPolicy: PayPremiumPolicyList, info: String, checked: Boolean) {
        if (info == "CheckBox") {
            try {
                // Each checkbox action starts with no combo: the disclaimer is hidden and isCombo
                // cleared, and only checking a combo row turns them back on.
                binding.disclaimerComboTV.visibility = View.GONE
                isCombo = false
                var existingItem: PayPremiumPolicyList
                // If clickedPolicy is not in revivalList this is -1, and the assignments below throw. The
                // catch then skips the adapter refresh and the decideProceedButton call.
                val indexOfClickedItem: Int = revivalList.indexOf(clickedPolicy)

                // A row with auto-payment disallowed can never be selected, whatever checked says;
                // the user gets an alert quoting a date window instead.
                if (clickedPolicy.auto_payment_allowed.equals("false", true)) {
                    clickedPolicy.set_selected = false
                    existingItem = clickedPolicy
                    revivalList[indexOfClickedItem] = existingItem

                    // The alert joins three message parts around two dates: getDateOne picks the
                    // qualifying date and getDateTwo gives that date plus two days. Both use the
                    // same field priority, so they describe the same date; when none qualifies,
                    // both are empty strings.
                    val str =
                        getString(R.string.auto_pay_not_allowed_alert) + " " + getDateOne(
                            clickedPolicy
                        ) + " " + getString(R.string.auto_pay_not_allowed_alert_one) + " " + getDateTwo(
                            clickedPolicy
                        ) + " " + getString(R.string.auto_pay_not_allowed_alert_two)
                    val dialogUtility = DialogUtility()
                    dialogUtility.showFailureAlertDialog(
                        myContext,
                        getString(R.string.alert),
                        str,
                        (resources.getString(R.string.ok)),
                        object : OnDialogOptionSelected {
                            override fun onYes() {}

                            override fun onNo() {}
                        }
                    )
                } else {

                    // Any change to a single row means the rows may no longer all be selected, so
                    // select-all is unchecked first; the combo path can check it again below.
                    if (binding.checkboxSelectAll.isChecked) {
                        binding.checkboxSelectAll.isChecked = false
                    }

                    clickedPolicy.set_selected = checked

                    // A non-blank solution_id marks a combo row; selecting a combo row clears
                    // every single row, so the two kinds are not selected together from here.
                    if (!clickedPolicy.solution_id.isNullOrBlank()) {
                        for (i in revivalList.indices) {
                            existingItem = revivalList[i]
                            if (existingItem.solution_id.isNullOrBlank())
                            {
                                //Deselect all the single policies
                                existingItem.set_selected = false
                                revivalList[i] = existingItem
                            }
                        }

                        // With one row there is nothing else to clear, so the row is only written
                        // back.
                        if(revivalList.size == 1)
                        {
                            //Only one policy is present in the list
                            revivalList[indexOfClickedItem] = clickedPolicy
                        }
                        else
                        {
                            // The filter matches solution_id ignoring case and includes the
                            // clicked row whenever that row is in revivalList, so it is then
                            // non-empty. The loop below compares each row with the first match
                            // using ==, which is case-sensitive.
                            val filteredCustomerPolicyList = revivalList.filter { it.solution_id.equals(clickedPolicy.solution_id, true) }
                            if (filteredCustomerPolicyList.isNotEmpty()) {
                                for (i in revivalList.indices) {
                                    existingItem = revivalList[i]
                                    // Rows in the clicked group take the new checked state; every
                                    // other row, including rows of other combo groups, is cleared,
                                    // so after this loop only the clicked group can be selected.
                                    if (existingItem.solution_id == filteredCustomerPolicyList[0].solution_id) {
                                        existingItem.set_selected = checked
                                        revivalList[i] = existingItem
                                    } else {
                                        // Clearing in place is enough here because each element is
                                        // the same object the list holds.
                                        existingItem.set_selected = false
                                    }
                                }

                                // The bold style covers only the label and its colon;
                                // SPAN_EXCLUSIVE_EXCLUSIVE keeps it from spreading to the text
                                // appended after it.
                                val spannableBuilder = SpannableStringBuilder()
                                spannableBuilder.append(
                                    getString(R.string.disclaimer) + ":",
                                    StyleSpan(Typeface.BOLD),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                spannableBuilder.append("\n\n")
                                spannableBuilder.append(
                                    getString(R.string.combo_policy_disclaimer)
                                )
                                binding.disclaimerComboTV.text = spannableBuilder
                                // Unchecking a combo row leaves the disclaimer hidden, as set at
                                // the start of this action.
                                if (checked) {
                                    binding.disclaimerComboTV.visibility = View.VISIBLE
                                    isCombo = true
                                }


                                // Select-all is checked again only when the adapter reports every
                                // row selected; for example, two rows in one combo group, both
                                // checked, give 2 of 2.
                                binding.checkboxSelectAll.isChecked = false
                                if (revivalList.size == revivalPoliciesListAdapter.selectedItems.size) {
                                    binding.checkboxSelectAll.isChecked = true
                                }
                            }
                        }
                    }
                    else {
                        // NGIN-only customers with multi-selection keep other rows as they are, so
                        // several single policies can be selected together, and a combo group
                        // selected earlier also stays selected.
                        if(AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.NGIN_ONLY_CUSTOMER && allowMultiSelection.equals(getString(R.string.y), true)){
                            revivalList[indexOfClickedItem] = clickedPolicy
                        }else{
                            if(revivalList.size == 1)
                            {
                                //Only one policy is present in the list
                                revivalList[indexOfClickedItem] = clickedPolicy
                            }
                            else{
                                // Otherwise selection is exclusive: every row with a different
                                // policy_number is cleared, so checking B after A leaves only B
                                // selected.
                                for (i in revivalList.indices) {
                                    existingItem = revivalList[i]
                                    if(existingItem.policy_number != clickedPolicy.policy_number)
                                    {
                                        existingItem.set_selected = false
                                        revivalList[i] = existingItem
                                    }
                                }
                            }
                        }
                    }
                }

                // Runs after every CheckBox change that gets this far, so the list, the total, the
                // labels and the routing flags from decideProceedButton all match the new
                // selection.
                revivalPoliciesListAdapter.notifyDataSetChanged()
                decideProceedButton()
            } catch (e: Exception) {

            }
        }
        else if(info == "ViewMore"){
            displayOrHideViews()
        }
    }

    /**
     * Returns the first of prefer_date, representment_date and up_to_due_date that is non-blank
     * and passes isDateDiffSatisfied against the server date, rewritten through
     * Utility.convertDateFormat with the same pattern on both sides. Returns an empty string when
     * none passes or when conversion throws.
     */
    private fun getDateOne(payPremiumPolicyList: PayPremiumPolicyList): String{
        try{
            if(!payPremiumPolicyList.prefer_date.isNullOrBlank() && isDateDiffSatisfied(payPremiumPolicyList.prefer_date!!))
                return Utility.convertDateFormat(payPremiumPolicyList.prefer_date!!, "dd/MM/yyyy", "dd/MM/yyyy")
            else if(!payPremiumPolicyList.representment_date.isNullOrBlank() && isDateDiffSatisfied(payPremiumPolicyList.representment_date!!))
                return Utility.convertDateFormat(payPremiumPolicyList.representment_date!!, "dd/MM/yyyy", "dd/MM/yyyy")
            else if(!payPremiumPolicyList.up_to_due_date.isNullOrBlank() && isDateDiffSatisfied(payPremiumPolicyList.up_to_due_date!!))
                return Utility.convertDateFormat(payPremiumPolicyList.up_to_due_date!!, "dd/MM/yyyy", "dd/MM/yyyy")
        }catch (e: Exception){}
        return ""
    }

    /**
     * Picks the date by the same priority as getDateOne and returns it moved forward two days by
     * dateAddition; returns an empty string when none passes or on failure.
     */
    private fun getDateTwo(payPremiumPolicyList: PayPremiumPolicyList): String{
        try{
            if(!payPremiumPolicyList.prefer_date.isNullOrBlank() && isDateDiffSatisfied(payPremiumPolicyList.prefer_date!!))
                return dateAddition(payPremiumPolicyList.prefer_date!!)
            else if(!payPremiumPolicyList.representment_date.isNullOrBlank() && isDateDiffSatisfied(payPremiumPolicyList.representment_date!!))
                return dateAddition(payPremiumPolicyList.representment_date!!)
            else if(!payPremiumPolicyList.up_to_due_date.isNullOrBlank() && isDateDiffSatisfied(payPremiumPolicyList.up_to_due_date!!))
                return dateAddition(payPremiumPolicyList.up_to_due_date!!)
        }catch (e: Exception){}
        return ""
    }

    /**
     * Decides whether dateToCompare is close enough to AppConstants.Constants.TODAY_SERVER_DATE.
     * The gap is counted in whole days, rounded down: a date up to 3 days after the server date
     * passes, a date more than 1 day before it fails, and an equal date passes. Example: 4 days
     * after gives 4 > 3, so false; 1 day before gives 1, so true. Any parse or other failure
     * returns false.
     */
    private fun isDateDiffSatisfied(dateToCompare: String): Boolean {
        try {
            val todayServerDate = AppConstants.Constants.TODAY_SERVER_DATE
            // If either date is blank there is nothing to compare, so the date is accepted; the
            // callers already skip a blank dateToCompare.
            if(dateToCompare.isNullOrBlank() || todayServerDate.isNullOrBlank())
                return true

            val sdf = SimpleDateFormat("dd/MM/yyyy")
            val date1 = sdf.parse(dateToCompare)
            val date2 = sdf.parse(todayServerDate)
            // The absolute gap loses the direction, which the after and before checks restore
            // below.
            val different =
                Math.abs(date1!!.time - date2!!.time)
            val secondsInMilli: Long = 1000
            val minutesInMilli = secondsInMilli * 60
            val hoursInMilli = minutesInMilli * 60
            val daysInMilli = hoursInMilli * 24
            // Integer division truncates, so a gap of 3 days and 23 hours counts as 3.
            val elapsedDays = different / daysInMilli
            val temporaryString = elapsedDays.toString()
            // A date later than the server date is allowed up to 3 days ahead; the before branch
            // allows 1 day, and equal dates fall through to the final return true. The println
            // lines only write to standard output.
            if(date1.after(date2))
            {
                println("Past date diff is $temporaryString days")
                return if(elapsedDays > 3)
                    false
                else
                    true
            }
            else if(date1.before(date2))
            {
                println("Future date diff is $temporaryString days")
                return if(elapsedDays > 1)
                    false
                else
                    true
            }
            else if(date1 == date2)
            {
                println("Two dates are same and diff is $temporaryString days")
            }
        } catch (e: Exception) {
            return false
        }
        return true
    }

    /**
     * Returns dateToAdd plus two calendar days in dd/MM/yyyy, or an empty string if conversion or
     * parsing throws. Calendar.add rolls over month and year, so 30/01 becomes 01/02 and 31/12
     * becomes 02/01 of the next year.
     */
    private fun dateAddition(dateToAdd: String): String{
        try{
            val dateToAddForServer = Utility.convertDateFormat(dateToAdd, "dd/MM/yyyy" , "dd/MM/yyyy")

            val simpleDateFormat = SimpleDateFormat(
                "dd/MM/yyyy"
            )
            val c: Calendar = Calendar.getInstance()
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            c.time = sdf.parse(dateToAddForServer)
            c.add(Calendar.DATE, 2)
            return simpleDateFormat.format(c.time)
        }catch (e: Exception){}
        return ""
    }

    /**
     * Recomputes the Proceed button from the adapter's current selection. A row counts as payable
     * now when it is Active and an opus policy, or when it is neither revivable nor opus; && binds
     * tighter than ||. One payable row sets onlyOneActive and shows its invoice date. Several rows
     * that are all payable set allActivePolicies and show the total. Anything else sets allLapsed
     * and labels the button proceed. Example: a Lapsed opus row is not payable, while a non-opus
     * row with is_revivable false is payable whatever its status.
     */
    fun decideProceedButton() {
        val selectedItems = revivalPoliciesListAdapter.selectedItems
        // The total is written before the selection is examined, so it is updated even when
        // nothing is selected.
        binding.totalBalanceValTV.text = getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(revivalPoliciesListAdapter.totalAmount.toString())

        val comboSelectedItems = selectedItems.filter { !it.solution_id.isNullOrBlank()}

        // The flags are reset only when something is selected; with an empty selection they keep
        // their last values, but the button is disabled.
        if (selectedItems.size > 0) {
            Utility.makeButtonEnable(binding.buttonProceed)
            //Initializing For Reuse
            onlyOneActive = false
            allLapsed = false
            allActivePolicies = false
            if (selectedItems.size == 1) {
                if (selectedItems[0].status.equals(
                        "Active",
                            true
                    ) && selectedItems[0].is_opus_pol.equals(getString(R.string.y), true) || (!selectedItems[0].is_revivable.equals("true",true) && !selectedItems[0].is_opus_pol.equals(getString(R.string.y), true))
                ) {
                    // A single payable policy shows its invoice date but not the total balance.
                    binding.totalBalLayout.visibility = View.GONE
                    binding.invoiceDateLayout.visibility = View.VISIBLE
                    binding.invoiceDateValTV.text = selectedItems[0].invoice_date
                    binding.buttonProceed.text = (resources.getString(R.string.proceed_to_pay))
                    onlyOneActive = true
                } else {
                    binding.totalBalLayout.visibility = View.GONE
                    binding.invoiceDateLayout.visibility = View.GONE
                    binding.buttonProceed.text = (resources.getString(R.string.proceed))
                    allLapsed = true
                }
            } else {
                // The same payable-now rule as the single-row case, applied to each selected row.
                val activePolicyList = selectedItems.filter {
                    it.status.equals(
                        "Active",
                            true
                    ) && it.is_opus_pol.equals(getString(R.string.y), true) || (!it.is_revivable.equals("true",true) && !it.is_opus_pol.equals(getString(R.string.y), true))
                }
                // Every selected row must be payable for the payment path; a single row that is
                // not sends the whole selection to revival.
                if (activePolicyList.size == selectedItems.size) {
                    allActivePolicies = true
                    activePoliciesCount++
                } else {
                    allLapsed = true
                }
                // This reduces to allLapsed alone. In that case not every selected policy is payable now.
                if ((allLapsed) || (allLapsed && allActivePolicies)) {
                    binding.buttonProceed.text = (resources.getString(R.string.proceed))
                    binding.totalBalLayout.visibility = View.GONE
                    binding.invoiceDateLayout.visibility = View.GONE
                } else {
                    binding.buttonProceed.text = (resources.getString(R.string.proceed_to_pay))
                    binding.totalBalLayout.visibility = View.VISIBLE
                    binding.invoiceDateLayout.visibility = View.VISIBLE
                    // When any combo row is in the selection, the invoice date is hidden while the
                    // total stays visible.
                    if (comboSelectedItems.isNotEmpty()) {
                        binding.invoiceDateLayout.visibility = View.GONE
                    }
                }
            }
        } else {
            Utility.makeButtonDisable(binding.buttonProceed)
            binding.buttonProceed.text = (resources.getString(R.string.proceed))
            binding.totalBalLayout.visibility = View.GONE
            binding.invoiceDateLayout.visibility = View.GONE
        }
    }

    /**
     * Sorts revivalList in place by the status string, descending when toBeSortByLapsed is true
     * and ascending otherwise. The comparison is alphabetical, so Lapsed comes before Active in
     * descending order and after it in ascending order, and a null status sorts first in ascending
     * order. Lists of zero or one row are left alone.
     */
    private fun sortListByPolicyStatus(toBeSortByLapsed: Boolean) {
        if (toBeSortByLapsed) {
            //Sorting the List In Descending Order
            if (revivalList.size > 1) {
                revivalList.sortByDescending { it.status }
            }
        } else {
            if (revivalList.size > 1) {
                revivalList.sortBy { it.status }
            }
        }
    }

    /**
     * Handles the select-all checkbox and the Proceed button. Select-all passes its state straight
     * to the adapter rather than through itemClicked, then lets decideProceedButton set the final
     * labels and flags. Proceed first sums the selected total_amount values and refuses a sum that
     * is not positive with an alert; otherwise it routes by the flags from decideProceedButton.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.checkbox_select_all -> {
                if (binding.checkboxSelectAll.isChecked) {
                    revivalPoliciesListAdapter.selectAllItem(true)
                    // This enable or disable is provisional; decideProceedButton below sets the
                    // final state from the adapter's selection.
                    Utility.makeButtonEnable(binding.buttonProceed)
                    binding.totalBalLayout.visibility = View.GONE
                    binding.invoiceDateLayout.visibility = View.GONE

                    revivalPoliciesListAdapter.notifyDataSetChanged()
                } else {
                    revivalPoliciesListAdapter.selectAllItem(false)
                    Utility.makeButtonDisable(binding.buttonProceed)
                    binding.totalBalLayout.visibility = View.GONE
                    binding.invoiceDateLayout.visibility = View.GONE
                    revivalPoliciesListAdapter.notifyDataSetChanged()
                }
                decideProceedButton()

            }
            R.id.buttonProceed -> {
                try {
                    val selectedList = revivalPoliciesListAdapter.selectedItems
                    //Before Proceeding Checking for Zero Amount Error
                    var totalAmt = 0.00
                    for (item in selectedList) {
                        totalAmt += item.total_amount.toString().toDouble()
                    }
                    // A sum of zero or less, such as a selection whose rows are all 0, shows the
                    // zero-premium alert and navigates nowhere.
                    if (totalAmt > 0.00) {
                        // allLapsed is checked first, so the revival flow wins over the payment
                        // link whenever a selected policy is not payable now.
                        if ((allLapsed && allActivePolicies) || (allLapsed)) { //All Policies Are Lapsed
                            goToRevival()
                        } else if ((onlyOneActive) || (allActivePolicies)) {
                            //Single Active Case or All Active Policies
                            generatePaymentLink(selectedList)
                        } else {
                            // Reached only when none of the three flags is set; it records the
                            // title and opens the pay-your-premium screen instead.
                            AppConstants.Constants.fragmentOnTransition =
                                getString(R.string.pay_your_premium_revival)
                            NavUtil.navWithBackStack(
                                myContext,
                                PayYourPremiumFragment(),
                                resources.getString(R.string.pay_your_premium)
                            )
                        }
                    } else {
                        val dialogUtility = DialogUtility()
                        dialogUtility.showFailureAlertDialog(
                            myContext,
                            getString(R.string.alert),
                            getString(R.string.zero_premium_amount_error_msg),
                            (resources.getString(R.string.ok)),
                            object : OnDialogOptionSelected {
                                override fun onYes() {}

                                override fun onNo() {}
                            }
                        )
                    }
                } catch (e: Exception) {
                    Log.d("Pay Ur Premium Frag", "Pay Ur Premium Frag Exception")
                }
            }
        }
    }

    /**
     * Opens the revival flow for the selected rows. The opus check uses the stored policy list,
     * and the is_opus_policy of the last selected row that has a stored match decides the branch:
     * an opus row followed by a non-opus row leads to the quote-details call. Opus selections
     * build RevivalQuote entries from validateOnlineRenewalRes, then open the single or combo
     * revival screen, or fall back to generatePaymentLink when a combo has no premium-flagged
     * entries.
     */
    private fun goToRevival() {

        val selectedList = revivalPoliciesListAdapter.selectedItems
        var policyNumbers = ""
        if (selectedList.isNotEmpty()) {
            val gsonList = TinyDB(myContext).getPolicyList()
            var isOpus = ""
            for (policy in selectedList) {
                policyNumbers += "${policy.policy_number},"
                if (gsonList.isNotEmpty()) {
                    val policyData =
                        gsonList.filter { it.policy_ref.equals(policy.policy_number) }
                    if (policyData.isNotEmpty()) {
                        isOpus = policyData[0].is_opus_policy.toString()
                    }
                }
            }

            if (isOpus.equals(getString(R.string.y), true)) {
                if (selectedList.isNotEmpty()) {
                    val revivalQuoteDetailsRes = RevivalQuoteDetailsRes()

                    // Each payment detail whose policy_no matches a selected row adds one quote,
                    // in the order of payment_details_list; when validateOnlineRenewalRes or its
                    // list is missing, the quote list stays empty.
                    val newFilteredList = ArrayList<RevivalQuote>()
                    if(validateOnlineRenewalRes != null)
                        {
                        validateOnlineRenewalRes?.let {
                            if (!it.payment_details_list.isNullOrEmpty()) {
                                for (paymentPolicy in it.payment_details_list!!) {
                                    val filteredPolicy =
                                        selectedList.filter { it.policy_number.equals(paymentPolicy.policy_no) }
                                    if (filteredPolicy.isNotEmpty()) {
                                        val revivalQuote = RevivalQuote()
                                        // Fields with no source in the payment details are filled
                                        // with the not_available string, and installamentDuePeriod
                                        // joins the from and up-to due dates with a hyphen.
                                        revivalQuote.policyPeriod = paymentPolicy.premium_term
                                        revivalQuote.dueFromDate = paymentPolicy.from_due_date
                                        revivalQuote.dueToDate = paymentPolicy.up__to_due_date
                                        revivalQuote.installamentDuePeriod =
                                            paymentPolicy.from_due_date + "-" + paymentPolicy.up__to_due_date
                                        revivalQuote.premiumAmountDue =
                                            paymentPolicy.premium_outstanding
                                        revivalQuote.revivalCharges =
                                            getString(R.string.not_available)
                                        revivalQuote.interestAmount =
                                            paymentPolicy.interest_outstanding
                                        revivalQuote.gstInterestAmount =
                                            getString(R.string.not_available)
                                        revivalQuote.cdaCharges =
                                            paymentPolicy.cheque_dishonoured
                                        revivalQuote.suspenseAmount =
                                            paymentPolicy.policy_suspense_amount
                                        revivalQuote.unclaimedAmount =
                                            getString(R.string.not_available)
                                        revivalQuote.gst = paymentPolicy.gst_st
                                        revivalQuote.totalAmountDue = paymentPolicy.total_amount
                                        revivalQuote.policyNumber = paymentPolicy.policy_no
                                        newFilteredList.add(revivalQuote)
                                    }
                                }
                            }
                        }
                    }
                    revivalQuoteDetailsRes.policies = newFilteredList

                    if(isCombo)
                    {
                        // Entries with premium_flag Y are the ones that need revival; this list is
                        // taken from the whole response, not only from the selected policies.
                        val listOfPaymentDetails = validateOnlineRenewalRes!!.payment_details_list!!
                        val filteredList = listOfPaymentDetails.filter { it.premium_flag.equals(myContext.getString(R.string.y), true) }
                        // No premium-flagged entries means nothing to revive, so the combo goes
                        // straight to a payment link.
                        if(filteredList.isEmpty())
                        {
                            generatePaymentLink(selectedList)
                        }
                        else
                        {
                            //Present Combo Revival Screen
                            if(filteredList.size < listOfPaymentDetails.size)
                            {
                                //We Have Combo Mixed With Regular Policy Case
                                NavUtil.navWithBackStack(
                                    myContext,
                                    RevivalMultiComboFragment(
                                        selectedList,
                                        revivalQuoteDetailsRes,
                                        filteredList
                                    ), resources.getString(R.string.pay_your_premium)
                                )
                            }
                            else
                            {
                                // Every entry is premium-flagged here, so the full list is passed;
                                // when only some are, the branch above passes just the flagged
                                // ones with the same quotes.
                                NavUtil.navWithBackStack(
                                    myContext,
                                    RevivalMultiComboFragment(
                                        selectedList,
                                        revivalQuoteDetailsRes,
                                        listOfPaymentDetails
                                    ), resources.getString(R.string.pay_your_premium)
                                )
                            }
                        }
                    }
                    else
                    {
                        // A non-combo opus selection opens the single revival screen with the
                        // quotes built above.
                        NavUtil.navWithBackStack(
                            myContext,
                            RevivalFragment(
                                selectedList,
                                revivalQuoteDetailsRes
                            ), resources.getString(R.string.pay_your_premium)
                        )
                    }
                }
            } else {
                // Non-opus selections fetch revival quotes from the server; processQuoteDetailsRes
                // narrows such a response to the selection.
                callRevivalQuoteDetails()
            }

        }
    }

    /**
     * Confirmation dialog that opens RevivalFragment with no arguments on YES and only closes on
     * NO; it cannot be cancelled, so one of the two buttons must be chosen. In this class only
     * unitTestInitiation calls it.
     */
    private fun displayPaymentAlert() {
        val builder = AlertDialog.Builder(myContext)
        builder.setTitle(R.string.confirmation)
        builder.setMessage(R.string.alert_lapsed_policy)
        builder.setPositiveButton("YES") { dialog, which ->
            dialog.dismiss()
            AppConstants.Constants.fragmentOnTransition =
                getString(R.string.pay_your_premium_revival)
            NavUtil.navWithBackStack(
                myContext,
                RevivalFragment(),
                resources.getString(R.string.pay_your_premium)
            )
        }

        builder.setNegativeButton("NO") { dialog, which ->
            dialog.dismiss()
        }
        var alertDialog: AlertDialog? = builder.create()
        alertDialog!!.setCancelable(false)
        alertDialog.show()
    }

    /**
     * Checks connectivity, shows progress on the activity and runs fetchRevivalQuoteDetails on the
     * IO dispatcher; the progress indicator is hidden here only when that call throws. myContext
     * must be a MainActivity, as in every other progress call in this class, or the cast throws.
     */
    private fun callRevivalQuoteDetails() {

        if (!Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(
                requireActivity(),
                requireActivity().resources.getString(R.string.label_network_error)
            )
            return
        }
        //Calling Off Get Api Function
        val revivalServices = RevivalServices()
        (myContext as MainActivity).showHideProgress(true)
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    fetchRevivalQuoteDetails(
                        revivalServices
                    )
                }
            } catch (e: Exception) {
                //Handle Exception If Any
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Keeps only the quotes whose policyNumber matches a selected row, ignoring case and taking
     * the first match for each row in selection order, then opens RevivalFragment. Example: quotes
     * for A, B and C with rows C and A selected give C then A. When nothing matches, the full
     * quote list is passed on unchanged; when the response or the selection is empty, nothing
     * happens. A null policy_number throws and is only logged.
     */
    fun processQuoteDetailsRes(revivalQuoteDetailsRes: RevivalQuoteDetailsRes) {
        try {

            if (!revivalQuoteDetailsRes.policies.isNullOrEmpty()) {
                val selectedList = revivalPoliciesListAdapter.selectedItems
                if (selectedList.isNotEmpty()) {
                    val newRes = RevivalQuoteDetailsRes()
                    val newFilteredList = ArrayList<RevivalQuote>()
                    for (policy in selectedList) {
                        if (!policy.policy_number!!.isBlank()) {
                            val filteredPolicy =
                                revivalQuoteDetailsRes.policies!!.filter { it.policyNumber.equals(policy.policy_number, true) }
                            if (filteredPolicy.isNotEmpty()) {
                                newFilteredList.add(filteredPolicy[0])
                            }
                        }
                    }
                    if (newFilteredList.isNotEmpty()) {
                        revivalQuoteDetailsRes.policies = newFilteredList
                    }
                    NavUtil.navWithBackStack(
                        myContext,
                        RevivalFragment(selectedList, revivalQuoteDetailsRes),
                        resources.getString(R.string.pay_your_premium)
                    )
                }
            }
        } catch (e: Exception) {
            Log.d("Pay Ur Premium Frag", "Pay Ur Premium Frag Exception")
        }
    }

    /**
     * Shows an alert whose OK button sends the user home; a null or blank errorMsg falls back to
     * the no-premium-due message, which is what loadPageData gets by passing an empty string.
     */
    fun showMyAlert(errorMsg: String?) {
        var message = getString(R.string.none_of_your_policy_is_due_for_premium_payment)
        if (!errorMsg.isNullOrBlank())
            message = errorMsg
        val dialogUtility = DialogUtility()
        dialogUtility.showFailureAlertDialog(
            myContext,
            getString(R.string.alert),
            message,
            (resources.getString(R.string.ok)),
            object : OnDialogOptionSelected {
                override fun onYes() {
                    NavUtil.navToHome(myContext)
                }

                override fun onNo() {}
            }
        )
    }

    /**
     * Builds and sends a payment-link request for the given rows. The network check comes first,
     * so nothing changes when offline. Amounts are summed as BigDecimal from their strings, so
     * 100.10 plus 200.25 gives exactly 300.35, and each policy_number goes into policyNo. An empty
     * list gives amount 0 and no policies, and leaves MULTI_POLICY_SELECTED untouched.
     */
    private fun generatePaymentLink(selectedList: ArrayList<PayPremiumPolicyList>) {

        var amountTotal = BigDecimal.valueOf(0L)
        val policyListForPGID: MutableList<String> =
            java.util.ArrayList()

            if (!Utility.isInternetAvailable(requireActivity())) {
                Utility.toast(
                    requireActivity(),
                    requireActivity().resources.getString(R.string.label_network_error)
                )
                return
            }

            val revivalServices = RevivalServices()
            if (selectedList.isNotEmpty()) {
                // Shared flag for later screens: true only when more than one policy is paid
                // together.
                AppConstants.Constants.MULTI_POLICY_SELECTED = (selectedList.size > 1)
                for (policy in selectedList) {
                    amountTotal = amountTotal.add(BigDecimal(policy.total_amount.toString()))
                    policyListForPGID.add(policy.policy_number!!)
                }
            }

            val generatePaymentLinkReq = GeneratePaymentLinkReq()
            generatePaymentLinkReq.amount = amountTotal.toString()
            // isCombo selects the payment type, so it must still reflect the last checkbox action
            // when this runs.
            if(isCombo)
            {
                generatePaymentLinkReq.paymentType = AppConstants.Constants.COMBO_RENEWAL_FLAG
            }
            else
            {
                generatePaymentLinkReq.paymentType = AppConstants.Constants.RENEWAL_FLAG
            }
            generatePaymentLinkReq.policyNo = policyListForPGID
            generatePaymentLinkReq.mode = AppConstants.Constants.NATIVE_FLAG
            generatePaymentLinkReq.requestSource =
                AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST

            (myContext as MainActivity).showHideProgress(true)
            // The request runs on IO; the progress indicator is hidden here only when
            // requestPaymentLink throws.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    withContext(Dispatchers.IO) {
                        requestPaymentLink(
                            revivalServices,
                            generatePaymentLinkReq
                        )
                    }
                } catch (e: Exception) {
                    //Handle Exception If Any
                    (myContext as MainActivity).showHideProgress(false)
                }
            }
    }

    /**
     * Any result carrying the custom-tab request code, whatever resultCode is, goes to
     * onActionCompleted and so starts a receipt fetch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CHROME_CUSTOM_TAB_REQUEST_CODE) {
            onActionCompleted(true, null)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * CallBackHandler callback; all of its arguments are ignored and it always starts
     * callReceiptDetailsAPI.
     */
    override fun onActionCompleted(isSuccess: Any, objectToPass: Any?, anotherObjToPass: Any?) {
        callReceiptDetailsAPI()
    }

    /**
     * Sends the online-renewal validation with the customer and user ids read from
     * AppConstants.Constants and with policy_no left empty. Progress is shown first; if
     * fetchOnlineRenewal throws, the list area and the Proceed button stay hidden and progress is
     * hidden.
     */
    private fun callOnlineRenewal() {

        (myContext as MainActivity).showHideProgress(true)
        //Calling Off Get Api Function

        val revivalServices = RevivalServices()
        val validateOnlineRenewalReq = ValidateOnlineRenewalReq()
        validateOnlineRenewalReq.policy_no = ""
        validateOnlineRenewalReq.request_source =
            AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        validateOnlineRenewalReq.customer_id = AppConstants.Constants.CUSTOMER_ID
        validateOnlineRenewalReq.user_id = AppConstants.Constants.USER_ID
        onlineRenewalJob = CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    fetchOnlineRenewal(
                        revivalServices,
                        validateOnlineRenewalReq
                    )
                }
            } catch (e: Exception) {
                //Handle Exception If Any
                binding.buttonProceed.visibility = View.GONE
                binding.mainPremiumLayout.visibility = View.GONE
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Shows progress and runs fetchReceiptDetails on the IO dispatcher; as with the other calls,
     * progress is hidden here only on an exception.
     */
    private fun callReceiptDetailsAPI() {
        (myContext as MainActivity).showHideProgress(true)
        //Calling Off Get Api Function
        val revivalServices = RevivalServices()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    fetchReceiptDetails(
                        revivalServices
                    )
                }
            } catch (e: Exception) {
                //Handle Exception If Any
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Turns PaymentDetails into rows, builds the adapter and sets the initial view state. A row is
     * kept only when its total_amount is positive and the stored policy list holds a matching
     * policy whose frequency is not the single string and whose assignee flag is the n string.
     * Example: a total of 0 is dropped, and so is a total of 150.50 whose stored policy has single
     * frequency. A null or empty input does nothing, so the layout stays hidden and no alert is
     * shown.
     */
    fun loadPageData(paymentDetailsList: ArrayList<PaymentDetails>?) {

        if(!paymentDetailsList.isNullOrEmpty()) {
            val gsonList = TinyDB(myContext).getPolicyList()
            for (paymentData in paymentDetailsList) {
                // Preselection follows currentPolicy when it is set and currentPolicyUsed
                // otherwise; when both are null, no row starts selected.
                val isPolicyToBeSelected = if (currentPolicy != null) paymentData.policy_no == currentPolicy!!.policy_ref else (currentPolicyUsed != null && paymentData.policy_no == currentPolicyUsed)
                val payPremiumPolicyList = PayPremiumPolicyList()
                payPremiumPolicyList.policy_number = paymentData.policy_no.toString()
                // RI and ISSUED both become Active, which is what decideProceedButton's payable
                // rule looks for; other statuses pass through Utility.getCapsSentences, and a null
                // status stays null.
                payPremiumPolicyList.status = if((paymentData.policy_status.toString().equals("RI", true)) || (paymentData.policy_status.toString().equals("ISSUED", true))) "Active" else paymentData.policy_status?.let { Utility.getCapsSentences(it) }
                payPremiumPolicyList.premium_frequency = paymentData.frequency.toString()
                payPremiumPolicyList.premium_due_date = paymentData.from_due_date.toString()
                payPremiumPolicyList.premium_amount = paymentData.premium_outstanding.toString()
                payPremiumPolicyList.set_selected = isPolicyToBeSelected
                payPremiumPolicyList.is_lapsed = false
                payPremiumPolicyList.late_fees = paymentData.late_fees.toString()
                payPremiumPolicyList.gst = paymentData.gst_st.toString()
                // The invoice date is the current date from Utility, not a value from the payment
                // details.
                payPremiumPolicyList.invoice_date = Utility.getCurrentDate()
                payPremiumPolicyList.total_amount = paymentData.total_amount.toString()
                // interest_amount repeats the late_fees value.
                payPremiumPolicyList.interest_amount = paymentData.late_fees.toString()
                payPremiumPolicyList.is_revivable = paymentData.is_revivable
                payPremiumPolicyList.auto_payment_allowed = paymentData.auto_payment_allowed
                payPremiumPolicyList.up_to_due_date = paymentData.up__to_due_date
                payPremiumPolicyList.prefer_date = paymentData.prefer_date
                payPremiumPolicyList.representment_date = paymentData.representment_date
                payPremiumPolicyList.solution_id = paymentData.solution_id

                // is_opus_pol comes from the first stored policy with the same reference; with no
                // match it keeps its default.
                if (gsonList.isNotEmpty()) {
                    val policyData = gsonList.filter { it.policy_ref.equals(paymentData.policy_no) }
                    if (policyData.isNotEmpty()) {
                        payPremiumPolicyList.is_opus_pol = policyData[0].is_opus_policy.toString()
                    }
                }
                payPremiumPolicyList.product_name = paymentData.product_name.toString()
                // premium_flag is carried over as dgh_applicable.
                payPremiumPolicyList.dgh_applicable = paymentData.premium_flag.toString()

                // The BigDecimal comparison with zero keeps only positive totals; a non-numeric
                // total throws out of this method.
                if (!paymentData.total_amount.isNullOrBlank() && BigDecimal(paymentData.total_amount.toString()).compareTo(BigDecimal.valueOf(0L)) > 0)
                {
                    val filteredPolicies = gsonList.filter {
                        it.policy_ref.equals(paymentData.policy_no) &&
                                !it.frequency.equals(getString(R.string.single), true) &&
                                it.assignee_flag.equals(getString(R.string.n), true)
                    }
                    if (filteredPolicies.isNotEmpty())
                        revivalList.add(payPremiumPolicyList)
                }

            }

            binding.nonRegisteredPoliciesRecycler.layoutManager =
                LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false)

            // No row survived: everything stays hidden and the default no-premium-due alert is
            // shown, whose OK goes home.
            if (revivalList.size == 0) //Disable Everything
            {
                binding.buttonProceed.visibility = View.GONE
                binding.mainPremiumLayout.visibility = View.GONE
                showMyAlert("")
            } else {
                binding.mainPremiumLayout.visibility = View.VISIBLE
                binding.buttonProceed.visibility = View.VISIBLE
                // With one row the heading is singular and select-all is hidden; with more rows,
                // select-all appears only when multi-selection is allowed. The customer-type block
                // further down can override this visibility.
                if (revivalList.size == 1) {
                    binding.myPolicyHeadTV.text = (resources.getString(R.string.my_policy))
                    binding.checkboxSelectAll.visibility = View.GONE
                } else {
                    binding.myPolicyHeadTV.text =
                        (resources.getString(R.string.my_policies))
                    if(allowMultiSelection.equals(getString(R.string.y), true)){
                        binding.checkboxSelectAll.visibility = View.VISIBLE
                    }else {
                        binding.checkboxSelectAll.visibility = View.GONE
                    }
                }
            }

            // The adapter receives the same revivalList object and forwards every row action to
            // itemClicked.
            revivalPoliciesListAdapter = PayURPremiumOrRevivalPoliciesListAdapter(
                revivalList
            ) { policy, info, checked -> itemClicked(policy, info, checked) }
            binding.nonRegisteredPoliciesRecycler.adapter = revivalPoliciesListAdapter
            // Select-all is wired only here, after the adapter exists, because its handler calls
            // the adapter.
            binding.checkboxSelectAll.setOnClickListener(this)
            // Proceed starts disabled; the screen modes and a preselected currentPolicyUsed enable
            // it again below.
            Utility.makeButtonDisable(binding.buttonProceed)

            // The pay-your-premium mode puts rows in ascending status order and the revival mode
            // in descending order; both enable Proceed and set allLapsed, so Proceed goes to
            // revival until decideProceedButton recomputes the flags.
            if (screenMode != "Default") {
                if (screenMode == resources.getString(R.string.pay_your_premium)) {
                    sortListByPolicyStatus(false)
                    Utility.makeButtonEnable(binding.buttonProceed)
                    allLapsed = true
                } else if (screenMode == resources.getString(R.string.revival)) {
                    sortListByPolicyStatus(true)
                    Utility.makeButtonEnable(binding.buttonProceed)
                    allLapsed = true
                }
            }
            // A row passed in through the constructor may already be selected, so the total and
            // flags are computed now; only currentPolicyUsed is checked here, not currentPolicy.
            if (currentPolicyUsed != null) {
                Utility.makeButtonEnable(binding.buttonProceed)
                decideProceedButton()
            }
            // These run after decideProceedButton, so the total and invoice rows start hidden even
            // when it would have shown them.
            binding.totalBalLayout.visibility = View.GONE
            binding.invoiceDateLayout.visibility = View.GONE


            // For NGIN-only customers select-all is first made visible, overriding the choice
            // above; it is then disabled and dimmed to half opacity when there is one row or when
            // any incoming payment detail, kept or not, disallows auto-payment, and hidden again
            // when multi-selection is not allowed. Other customer types never see select-all.
            if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.NGIN_ONLY_CUSTOMER) {
                binding.checkboxSelectAll.visibility = View.VISIBLE
                val autoPaymentNotAllowedPolicies = paymentDetailsList.filter {
                    it.auto_payment_allowed.equals("false", true)
                }
                if ((revivalList.size == 1) || (autoPaymentNotAllowedPolicies.isNotEmpty())) {
                    binding.checkboxSelectAll.isEnabled = false
                    binding.checkboxSelectAll.alpha = 0.5f
                } else {
                    if(allowMultiSelection.equals(getString(R.string.y), true)){
                        binding.checkboxSelectAll.isEnabled = true
                        binding.checkboxSelectAll.alpha = 1f
                    }else {
                        binding.checkboxSelectAll.visibility = View.GONE
                        binding.checkboxSelectAll.isEnabled = false
                        binding.checkboxSelectAll.alpha = 0.5f
                    }
                }
            } else {
                binding.checkboxSelectAll.visibility = View.GONE
            }
        }
    }

    /**
     * Sends a pre-validation request for policyNumber and moduleName through laViewModel and
     * applies the selection of gridPolicy only when the response has status_code 200 and status
     * Success. On success it follows itemClicked's rules for single rows, except that NGIN-only
     * customers keep other rows without the multi-selection check. Any other response shows
     * status_msg, or a fallback text when it is blank, with an OK that unchecks the row. In this
     * class only unitTestInitiation calls it.
     */
    private fun callPreValidationAPI(policyNumber: String, moduleName: String, gridPolicy : PayPremiumPolicyList, info: String,checked: Boolean){
        val isInternetAvailable =
            Utility.isInternetAvailable(requireActivity())

        if (!isInternetAvailable) {
            Utility.toast(
                myContext,
                requireActivity().resources.getString(R.string.label_network_error)
            )
            return
        }
        (myContext as MainActivity).showHideProgress(true)

        val preValidationReq = PreValidationReq()
        preValidationReq.requestSource = AppConstants.Constants.APPLICATION_SOURCE_CRM
        preValidationReq.policyNo = policyNumber
        preValidationReq.moduleName = moduleName

        val preValidationsLiveData = laViewModel.getPreValidationDetails(preValidationReq , (myContext!!))

        // The observer is bound to the activity's lifecycle, not the fragment's view, so it stays
        // registered for as long as the activity lives.
        preValidationsLiveData.observe(myContext as MainActivity, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    commonGenericRes = resource.data as CommonGenericRes
                    if ("200".equals(commonGenericRes.status_code.toString(), true) && "Success".equals(commonGenericRes.status.toString(), true)) {
                        (myContext as MainActivity).showHideProgress(false)
                        var existingItem: PayPremiumPolicyList
                        val indexOfClickedItem: Int = revivalList.indexOf(gridPolicy)

                        if (binding.checkboxSelectAll.isChecked) {
                            binding.checkboxSelectAll.isChecked = false
                        }

                        gridPolicy.set_selected = checked

                        if(AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.NGIN_ONLY_CUSTOMER){
                            revivalList[indexOfClickedItem] = gridPolicy
                        }else{
                            if(revivalList.size == 1)
                            {
                                //Only one policy is present in the list
                                revivalList[indexOfClickedItem] = gridPolicy
                            }
                            else{
                                for (i in revivalList.indices) {
                                    existingItem = revivalList[i]
                                    if(existingItem.policy_number != gridPolicy.policy_number)
                                    {
                                        existingItem.set_selected = false
                                        revivalList[i] = existingItem
                                    }
                                }
                            }
                        }

                        revivalPoliciesListAdapter.notifyDataSetChanged()
                        decideProceedButton()

                    } else {
                        // Both listener choices clear gridPolicy's selection and refresh the list,
                        // so a 200 code with a status other than Success behaves the same as any
                        // other failure.
                        var dialogListener : OnDialogOptionSelected = object : OnDialogOptionSelected {
                            override fun onYes() {
                                gridPolicy.set_selected = false
                                revivalPoliciesListAdapter.notifyDataSetChanged()
                            }

                            override fun onNo() {}
                        }
                        if("200".equals(commonGenericRes.status_code.toString(), true)){
                            dialogListener = object : OnDialogOptionSelected {
                                override fun onYes() {
                                    gridPolicy.set_selected = false
                                    revivalPoliciesListAdapter.notifyDataSetChanged()
                                }

                                override fun onNo() {}
                            }
                        }
                        val dialogUtility = DialogUtility()
                        dialogUtility.showFailureAlertDialog(
                            myContext,
                            myContext.getString(R.string.alert),
                            commonGenericRes.status_msg!!.ifBlank { "Unable to process your request, please retry after sometime." },
                            (myContext.getString(R.string.ok)),
                            dialogListener
                        )
                        (myContext as MainActivity).showHideProgress(false)
                    }
                }
                // Errors only hide progress and leave the selection unchanged; LOADING keeps the
                // progress indicator visible.
                Status.ERROR -> {
                    (myContext as MainActivity).showHideProgress(false)
                }
                Status.LOADING -> (myContext as MainActivity).showHideProgress(true)
            }
        })
    }

    /**
     * Drives private paths of the fragment for a given actionId after a fixed setup. It reads the
     * first stored policy into currentPolicy, so the stored list must not be empty. It sets the
     * shared CUSTOMER_TYPE to NGIN-only and screenMode to the pay-your-premium title, loads one
     * fixed PaymentDetails, stores a matching validateOnlineRenewalRes, then replaces revivalList
     * with a new list whose rows are all selected. actionId values without a branch run only the
     * setup, and the return value is always an empty string.
     */
    fun unitTestInitiation(actionId: Int): Any {
        currentPolicy = TinyDB(myContext).getPolicyList()[0]
        val paymentDetails = PaymentDetails()
        val tempList = ArrayList<PaymentDetails>()
        paymentDetails.policy_no = "0324201873"
        paymentDetails.policy_status = "Active"
        paymentDetails.alternate_mobile_number = "81237317389"
        paymentDetails.final_amount = "200000"
        paymentDetails.frequency = "yearly"
        paymentDetails.from_due_date = "20/11/2010"
        paymentDetails.premium_outstanding = "20010"
        paymentDetails.late_fees = "210"
        paymentDetails.gst_st = "210"
        paymentDetails.total_amount = "210543"
        paymentDetails.product_name = "ULIP"
        paymentDetails.premium_flag = "N"

        tempList.add(paymentDetails)
        AppConstants.Constants.CUSTOMER_TYPE = AppConstants.Constants.NGIN_ONLY_CUSTOMER
        // Set before loadPageData, so the pay-your-premium sorting and the forced allLapsed apply
        // during that load.
        screenMode = resources.getString(R.string.pay_your_premium)
        loadPageData(tempList)

        val validateOnlineRenewalRes = ValidateOnlineRenewalRes()
        val listPaymentDetails = ArrayList<PaymentDetails>()
        listPaymentDetails.add(paymentDetails)
        validateOnlineRenewalRes.payment_details_list = listPaymentDetails
        // The local val shadows the property, so the qualified name is needed to store it.
        this@PayURPremiumOrRevivalFragment.validateOnlineRenewalRes = validateOnlineRenewalRes

        val revivalList = ArrayList<PayPremiumPolicyList>()
        for (paymentData in tempList) {
            val payPremiumPolicyList = PayPremiumPolicyList()
            payPremiumPolicyList.policy_number = paymentData.policy_no.toString()
            payPremiumPolicyList.status = if((paymentData.policy_status.toString().equals("RI", true)) || (paymentData.policy_status.toString().equals("ISSUED", true))) "Active" else paymentData.policy_status
            payPremiumPolicyList.premium_frequency = paymentData.frequency.toString()
            payPremiumPolicyList.premium_due_date = paymentData.from_due_date.toString()
            payPremiumPolicyList.premium_amount = paymentData.premium_outstanding.toString()
            payPremiumPolicyList.set_selected = true
            payPremiumPolicyList.is_lapsed = false
            payPremiumPolicyList.late_fees = paymentData.late_fees.toString()
            payPremiumPolicyList.gst = paymentData.gst_st.toString()
            payPremiumPolicyList.invoice_date = Utility.getCurrentDate()
            payPremiumPolicyList.total_amount = paymentData.total_amount.toString()
            payPremiumPolicyList.interest_amount = paymentData.late_fees.toString()
            payPremiumPolicyList.is_opus_pol = "Y"
            payPremiumPolicyList.product_name = paymentData.product_name.toString()
            payPremiumPolicyList.dgh_applicable = paymentData.premium_flag.toString()

            revivalList.add(payPremiumPolicyList)
        }
        // The adapter still holds the list built by loadPageData, so from here on revivalList and
        // the adapter's data are different objects.
        this@PayURPremiumOrRevivalFragment.revivalList = revivalList
        val payPremiumPolicyList = PayPremiumPolicyList()
        payPremiumPolicyList.policy_number = "0324201873"
        payPremiumPolicyList.status = "Yes"
        binding.checkboxSelectAll.isChecked = true
        when (actionId) {
            1 -> {
                callRevivalQuoteDetails()
                displayPaymentAlert()
                callOnlineRenewal()
                callReceiptDetailsAPI()
                binding.checkboxSelectAll.isChecked = false
                onClick(binding.checkboxSelectAll)
            }
            2 -> {
                sortListByPolicyStatus(true)
                sortListByPolicyStatus(false)
                displayOrHideViews()
            }
            // Each Proceed click is evaluated on its own against the same selection and flags.
            3 -> {
                onClick(binding.buttonProceed)
                onClick(binding.buttonProceed)
                onClick(binding.buttonProceed)
                onClick(binding.buttonProceed)
                binding.checkboxSelectAll.isChecked = true
                this.onClick(binding.checkboxSelectAll)
            }
            5 -> {
                displayPaymentAlert()
                itemClicked(payPremiumPolicyList, "CheckBox", true)
            }
            6 -> {
                displayPaymentAlert()
                itemClicked(payPremiumPolicyList, "ViewMore", true)
            }
            // Changing the first selected row's status to Lapsed between the two calls makes
            // decideProceedButton evaluate that row again under the new status.
            7 -> {
                onActivityResult(100, 100, null)
                decideProceedButton()
                revivalPoliciesListAdapter.selectedItems[0].status = "Lapsed"
                decideProceedButton()
            }
            // An empty list reaches generatePaymentLink's empty case, giving amount 0 and no
            // policies.
            8 -> generatePaymentLink(ArrayList())
            9 -> {
                goToRevival()
                callPreValidationAPI("58765834753", "Test", PayPremiumPolicyList(), "test", true)
            }
            10 -> {
                val revivalQuoteDetailsRes = RevivalQuoteDetailsRes()
                val revivalQuoteList = ArrayList<RevivalQuote>()
                val policyParties = PolicyParties()
                val insuredList = ArrayList<Insured>()
                val insured = Insured("Test", null, "lTest", "mTest", null, "Mr")
                insuredList.add(insured)
                policyParties.insured = insuredList
                val revivalQuote = RevivalQuote(null, "true", null, null, null, null, null, policyParties)
                revivalQuoteList.add(revivalQuote)
                revivalQuoteDetailsRes.policies = revivalQuoteList
                processQuoteDetailsRes(revivalQuoteDetailsRes)

                // The shared customer type is switched before itemClicked so that its non-NGIN
                // branch runs; it is not restored afterwards.
                AppConstants.Constants.CUSTOMER_TYPE = AppConstants.Constants.OPUS_ONLY_CUSTOMER
                itemClicked(payPremiumPolicyList, "CheckBox", true)
            }
        }
        return ""
    }

}
