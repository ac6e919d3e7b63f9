/*
 * Runs the search screen for service request history. Users either type a service request number,
 * or pick a policy from a dropdown built from policies stored in TinyDB together with a from/to
 * date range. Click handling and text watchers keep the two search modes apart: an edit in one
 * group clears the other group, and each clear briefly detaches the watchers so the two groups do
 * not keep clearing each other. On proceed, isValidEntries and isValidInputs gate searchResult,
 * which packs the chosen criteria into a Bundle and navigates to ServiceRequestListFragment. The
 * "recent requests" tab skips validation and navigates directly.
 */
package bajaj.customer.screens.serviceRequestHistory.view.fragments

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentServiceRequestHomeLayoutBinding
import bajaj.customer.screens.serviceRequestHistory.viewModels.ServiceRequestHistoryViewModel
import bajaj.customer.screens.utils.DatePickerDialogUtility
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDateSelectListener
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.TinyDB
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import models.PolicyDetails

class ServiceRequestHistoryHomeFragment : Fragment(), View.OnClickListener {

    private lateinit var myContext: Context
    private lateinit var binding: FragmentServiceRequestHomeLayoutBinding
    /**
     * Holds the text of the last dropdown row the user tapped; it stays null until a row is
     * chosen.
     */
    private var selectedPolicyItem: String? =null
    /**
     * Holds one policy_ref per stored policy, in stored order; it is cleared and refilled in
     * onActivityCreated and feeds each adapter built by setSpinner.
     */
    private val policyDropdownValues = ArrayList<String>()
    /**
     * Watches the service request number field. Any change there wipes the policy and date group
     * through clearPolicyData.
     */
    var textWatcher:TextWatcher? = null
    /**
     * One watcher instance shared by the policy, from-date and to-date fields. Each change clears
     * their errors and wipes the service request number through clearSRData.
     */
    var textWatcherCommon:TextWatcher? = null
    private var allPolicies = ArrayList<PolicyDetails>()
    private lateinit var serviceRequestHistoryViewModel: ServiceRequestHistoryViewModel

    override fun onCreateView(

        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        // The ViewModel is scoped to this fragment, so it survives configuration changes but not
        // removal of the fragment.
        serviceRequestHistoryViewModel =
            ViewModelProvider(this).get(ServiceRequestHistoryViewModel::class.java)
        myContext = requireContext()
        binding =
            FragmentServiceRequestHomeLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Wires every click target to onClick. It then loads the saved policies and installs the
     * dropdown adapter before attaching the text watchers.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val buttonO: AppCompatButton =
            requireView().findViewById(R.id.buttonSRHProceed)
        buttonO.setOnClickListener(this)

        val fromDateTV: TextInputEditText =
            requireView().findViewById(R.id.fromDateTV)
        fromDateTV.setOnClickListener(this)

        val toDateTV: TextInputEditText =
            requireView().findViewById(R.id.toDateTV)
        toDateTV.setOnClickListener(this)

        val searchReq: AppCompatTextView =
            requireView().findViewById(R.id.searchReqButtonTV)
        searchReq.setOnClickListener(this)

        val recentReq: AppCompatTextView =
            requireView().findViewById(R.id.recentReqButtonTV)
        recentReq.setOnClickListener(this)

        // Every stored policy must have a non-null policy_ref, because the !! below throws
        // otherwise. With an empty list, allPolicies keeps its previous contents and the dropdown
        // is left empty.
        val list: List<PolicyDetails> = TinyDB(myContext).getPolicyList()
        policyDropdownValues.clear()
        if (list.isNotEmpty()) {
            allPolicies = list as ArrayList<PolicyDetails>
            for (i in allPolicies) {
                policyDropdownValues.add(i.policy_ref!!)
            }
        }
        setSpinner()
        addTextWatchers()
    }

    /**
     * Installs a fresh adapter over a snapshot copy of policyDropdownValues. clearPolicyData calls
     * it again after blanking the field, so the dropdown is rebuilt from the full list.
     */
    private fun setSpinner() {
        val simAr=policyDropdownValues.toList()
        val simAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner,simAr)
        binding.selectPolicy.setAdapter(simAdapter)
        binding.selectPolicy.setOnItemClickListener { parent, view, position, id ->
            selectedPolicyItem = (parent.getItemAtPosition(position)).toString()
            Log.d("selectedItem",(parent.getItemAtPosition(position)).toString())
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fromDateTV -> {
                // Accepts a chosen from-date only if no to-date is set or the to-date is not
                // earlier. For example, with a to-date of 10/05/2021, picking 12/05/2021 clears
                // the field and shows an error. Picking 10/05/2021 is accepted, since before() is
                // strict.
                DatePickerDialogUtility.showDatePicker(
                    myContext,
                    object : OnDateSelectListener {
                        override fun onSuccess(year: Int, month: Int, day: Int) {
                            val toDate =
                                requireView().findViewById<TextInputEditText>(R.id.toDateTV).text.toString()
                            if (toDate != "") {
                                val sdf = SimpleDateFormat("dd/MM/yyyy")
                                val d1 = sdf.parse(toDate)
                                val d2 = sdf.parse(
                                    DatePickerDialogUtility.ddMMYYYYFormat(
                                        year,
                                        month,
                                        day
                                    )
                                )
                                // The field is blanked before setError on purpose. setText fires
                                // textWatcherCommon, which clears the layout errors, so setting
                                // the error first would erase it at once.
                                if (d1.before(d2)) {
                                    requireView().findViewById<TextInputEditText>(R.id.fromDateTV)
                                        .setText(
                                            ""
                                        )
                                    setError(
                                        binding.fromDateLayout,
                                        getString(R.string.to_date_can_not_be_less_than_from_date)
                                    )

                                } else {
                                    requireView().findViewById<TextInputEditText>(R.id.fromDateTV)
                                        .setText(
                                            DatePickerDialogUtility.ddMMYYYYFormat(
                                                year,
                                                month,
                                                day
                                            )
                                        )
                                }
                            } else {
                                requireView().findViewById<TextInputEditText>(R.id.fromDateTV)
                                    .setText(
                                        DatePickerDialogUtility.ddMMYYYYFormat(
                                            year,
                                            month,
                                            day
                                        )
                                    )
                            }
                        }
                    }
                )
            }
            // Mirrors the from-date branch. A picked to-date is rejected when the existing
            // from-date is after it. Equal dates pass, and filling the field also fires
            // textWatcherCommon, which clears the service request number.
            R.id.toDateTV -> {
                DatePickerDialogUtility.showDatePicker(
                    myContext,
                    object : OnDateSelectListener {
                        override fun onSuccess(year: Int, month: Int, day: Int) {
                            val fromDate =
                                requireView().findViewById<TextInputEditText>(R.id.fromDateTV).text.toString()
                            if (fromDate != "") {
                                val sdf = SimpleDateFormat("dd/MM/yyyy")
                                val d1 = sdf.parse(fromDate)
                                val d2 = sdf.parse(
                                    DatePickerDialogUtility.ddMMYYYYFormat(
                                        year,
                                        month,
                                        day
                                    )
                                )
                                if (d1.after(d2)) {
                                    requireView().findViewById<TextInputEditText>(R.id.toDateTV).setText(
                                        ""
                                    )

                                    setError(
                                        binding.toDateLayout,
                                        getString(R.string.to_date_can_not_be_less_than_from_date)
                                    )
                                } else {
                                    requireView().findViewById<TextInputEditText>(R.id.toDateTV).setText(
                                        DatePickerDialogUtility.ddMMYYYYFormat(
                                            year,
                                            month,
                                            day
                                        )
                                    )
                                }
                            } else {
                                requireView().findViewById<TextInputEditText>(R.id.toDateTV).setText(
                                    DatePickerDialogUtility.ddMMYYYYFormat(
                                        year,
                                        month,
                                        day
                                    )
                                )
                            }
                        }
                    }
                )
            }
            // Only restyles the two tabs, giving the search tab the left-corner drawable with
            // white text and the recent tab the bordered drawable with black text; no navigation
            // happens here.
            R.id.searchReqButtonTV -> {
                val recentReq: AppCompatTextView =
                    requireView().findViewById(R.id.searchReqButtonTV)
                recentReq.setBackground(
                    ContextCompat.getDrawable(
                        myContext,
                        R.drawable.button_without_border_with_left_corners
                    )
                )
                val searchReq: AppCompatTextView =
                    requireView().findViewById(R.id.recentReqButtonTV)
                searchReq.setBackground(
                    ContextCompat.getDrawable(
                        myContext,
                        R.drawable.button_with_border_with_right_corner
                    )
                )

                requireView().findViewById<AppCompatTextView>(R.id.searchReqButtonTV).setTextColor(
                    Color.WHITE
                )
                requireView().findViewById<AppCompatTextView>(R.id.recentReqButtonTV).setTextColor(
                    Color.BLACK
                )
            }
            // Goes straight to the list in recent mode. The Bundle carries only the type key, so
            // no search criteria or validation are involved.
            R.id.recentReqButtonTV -> {
                val bundle = Bundle()
                bundle.putString(getString(R.string.type),getString(R.string.recent_requests))
                val frag=ServiceRequestListFragment()
                frag.arguments=bundle
                NavUtil.navWithBackStack(myContext,frag,resources.getString(R.string.service_request_history))
            }
            // Navigation happens only when isValidEntries passes; searchResult then applies its
            // own second check.
            R.id.buttonSRHProceed -> {
                if(isValidEntries()){
                    searchResult()
                }
            }
        }
    }

    /**
     * Checks the rules in order and stops at the first match. Each failing rule puts its error on
     * one layout and requests focus there. A filled service request number always passes, whatever
     * else is set. With the number blank, a policy needs both dates, and a date without a policy
     * flags the policy dropdown. For example, policy set, from-date set and to-date blank fails on
     * the third rule with a to-date error.
     */
    private fun isValidEntries() :Boolean{
        if(binding.srNumberET.text.toString().trim().isBlank() && binding.selectPolicy.text.toString().trim().isBlank() &&  binding.fromDateTV.text.toString().trim().isBlank() && binding.toDateTV.text.toString().trim().isBlank())
        {
            setError(binding.srNumberTIL,"${getString(R.string.please_enter)+" "+getString(R.string.service_request_number)}")
            return false
        }
        if(binding.srNumberET.text.toString().trim().isBlank() && !binding.selectPolicy.text.toString().trim().isBlank() &&  binding.fromDateTV.text.toString().trim().isBlank() && binding.toDateTV.text.toString().trim().isBlank())
        {
            setError(binding.fromDateLayout,"${getString(R.string.please_select)+" "+getString(R.string.request_date_from)}")
            return false
        }
        if(binding.srNumberET.text.toString().trim().isBlank() && !binding.selectPolicy.text.toString().trim().isBlank() &&  !binding.fromDateTV.text.toString().trim().isBlank() && binding.toDateTV.text.toString().trim().isBlank())
        {
            setError(binding.toDateLayout,"${getString(R.string.please_select)+" "+getString(R.string.request_date_to)}")
            return false
        }
        if(binding.srNumberET.text.toString().trim().isBlank() && !binding.selectPolicy.text.toString().trim().isBlank() &&  !binding.toDateTV.text.toString().trim().isBlank() && binding.fromDateTV.text.toString().trim().isBlank())
        {
            setError(binding.fromDateLayout,"${getString(R.string.please_select)+" "+getString(R.string.request_date_from)}")
            return false
        }
        // Reached only with the number and the policy blank; it fires when at least one of the two
        // dates holds text.
        if(binding.srNumberET.text.toString().trim().isBlank() && binding.selectPolicy.text.toString().trim().isBlank() &&  !(binding.toDateTV.text.toString().trim().isBlank() && binding.fromDateTV.text.toString().trim().isBlank()))
        {
            setError(binding.policyDropdown,"${getString(R.string.please_select)+" "+getString(R.string.policy_number)}")
            return false
        }
        return true
    }

    // Invalid only when the request number and the full policy search are all filled in together
    private fun isValidInputs():Boolean{
        if(!TextUtils.isEmpty(binding.srNumberET.text.toString().trim())
            && !TextUtils.isEmpty(binding.selectPolicy.text.toString().trim())
            && !TextUtils.isEmpty(binding.fromDateTV.text.toString().trim())
            && !TextUtils.isEmpty(binding.toDateTV.text.toString().trim())
        ){
            return false
        }
        return true
    }

    /**
     * The Bundle keys are string resources, so the list screen must read them with the same
     * resources. A filled number takes priority: only sr_no is sent, and the policy and date
     * errors are cleared. Otherwise the policy and both dates are sent, even if blank, and the
     * number's error is cleared.
     */
    private fun searchResult() {
        val bundle=Bundle()
        if (!TextUtils.isEmpty(binding.srNumberET.text.toString().trim())) {
            bundle.putString(getString(R.string.sr_no), binding.srNumberET.text.toString().trim())
            binding.policyDropdown.error = null
            binding.policyDropdown.isErrorEnabled = false
            binding.fromDateLayout.error = null
            binding.fromDateLayout.isErrorEnabled = false
            binding.toDateLayout.error = null
            binding.toDateLayout.isErrorEnabled = false

        } else {
            binding.srNumberTIL.error = null
            binding.srNumberTIL.isErrorEnabled = false
            bundle.putString(
                getString(R.string.policy_number),
                binding.selectPolicy.text.toString().trim()
            )
            bundle.putString(getString(R.string.from_date), binding.fromDateTV.text.toString().trim())
            bundle.putString(getString(R.string.to_date), binding.toDateTV.text.toString().trim())
        }
        // isValidInputs fails only when both groups are fully filled. In that case an alert is
        // shown whose callbacks do nothing, and the user stays on this screen.
        if(!isValidInputs()) {
            DialogUtility().showFailureAlertDialog(
                myContext,
                getString(R.string.alert),
                getString(R.string.please_enter_either_service_request_number_or_policy_number_and_date_range_to_proceed),
                resources.getString(R.string.ok),
                object :
                    OnDialogOptionSelected {
                    override fun onYes() {
                    }

                    override fun onNo() {

                    }
                }
            )
        }else{
            val frag=ServiceRequestListFragment()
            // The type key tells the list screen to run a search, as opposed to the
            // recent_requests value sent from the tab.
            bundle.putString(getString(R.string.type), getString(R.string.search_requests))
            frag.arguments=bundle
            NavUtil.navWithBackStack(myContext,frag,resources.getString(R.string.service_request_history))
        }
    }

    /**
     * Must run after the binding is inflated. The two watchers are attached to disjoint fields, so
     * typing in one mode resets the other.
     */
    private fun addTextWatchers() {
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Fires on every edit of the number, including programmatic setText calls. A number
            // set by code therefore also wipes the policy and dates.
            override fun afterTextChanged(editable: Editable) {
                binding.srNumberTIL.error = null
                binding.srNumberET.error = null
                clearPolicyData()
            }
        }
        textWatcherCommon = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                binding.selectPolicy.error = null
                binding.policyDropdown.error=null
                binding.fromDateTV.error = null
                binding.fromDateLayout.error=null
                binding.toDateTV.error = null
                binding.toDateLayout.error=null
                clearSRData()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
        binding.srNumberET.addTextChangedListener(textWatcher)
        binding.selectPolicy.addTextChangedListener(textWatcherCommon)
        binding.fromDateTV.addTextChangedListener(textWatcherCommon)
        binding.toDateTV.addTextChangedListener(textWatcherCommon)
    }

    /**
     * Sets the message on the layout and moves focus there, so the first failing field is the one
     * the user sees.
     */
    private fun setError(til: TextInputLayout, errorMsg: String) {
        til.error = errorMsg
        til.requestFocus()
    }

    /**
     * Each field is blanked with textWatcherCommon detached and then reattached. Left attached,
     * the watcher would call clearSRData and erase the number the user is typing. Errors are
     * cleared at the end, because setText with the watcher removed does not clear them.
     */
    private fun clearPolicyData(){
        binding.selectPolicy.removeTextChangedListener(textWatcherCommon)
        binding.selectPolicy.setText("")
        binding.selectPolicy.addTextChangedListener(textWatcherCommon)
        setSpinner()

        binding.fromDateTV.removeTextChangedListener(textWatcherCommon)
        binding.fromDateTV.setText("")
        binding.fromDateTV.addTextChangedListener(textWatcherCommon)

        binding.toDateTV.removeTextChangedListener(textWatcherCommon)
        binding.toDateTV.setText("")
        binding.toDateTV.addTextChangedListener(textWatcherCommon)

        binding.selectPolicy.error = null
        binding.policyDropdown.error=null
        binding.fromDateTV.error = null
        binding.fromDateLayout.error=null
        binding.toDateTV.error = null
        binding.toDateLayout.error=null
    }

    /**
     * Detaching textWatcher around setText stops its afterTextChanged from calling
     * clearPolicyData. Without that, the clear would loop back and wipe the policy fields just
     * edited.
     */
    private fun clearSRData(){
        binding.srNumberET.removeTextChangedListener(textWatcher)
        binding.srNumberET.setText("")
        binding.srNumberET.addTextChangedListener(textWatcher)

        binding.srNumberTIL.error = null
        binding.srNumberET.error = null
    }

    /**
     * Drives private logic for tests by action id, first resetting the number and the tab styling.
     * The return value is "" for action 1 and for unknown ids, and a Boolean for actions 2 to 5.
     * Each setText here fires the same watchers as typing, so fields clear one another as they
     * would in the UI.
     */
    fun unitTestInitiation(actionId:Int): Any? {
        var result:Any?=""
        binding.srNumberET.setText("")

        val recentReq: AppCompatTextView =
            requireView().findViewById(R.id.searchReqButtonTV)
        recentReq.setBackground(
            ContextCompat.getDrawable(
                myContext,
                R.drawable.button_without_border_with_left_corners
            )
        )
        val searchReq: AppCompatTextView =
            requireView().findViewById(R.id.recentReqButtonTV)
        searchReq.setBackground(
            ContextCompat.getDrawable(
                myContext,
                R.drawable.button_with_border_with_right_corner
            )
        )
        requireView().findViewById<AppCompatTextView>(R.id.searchReqButtonTV).setTextColor(
            Color.WHITE
        )
        requireView().findViewById<AppCompatTextView>(R.id.recentReqButtonTV).setTextColor(
            Color.BLACK
        )
        when(actionId){
            1->{
                clearSRData()
                setSpinner()
            }
            // The first searchResult runs with everything blank. isValidInputs then passes, so it
            // navigates with empty policy and date values. Setting the number next clears the
            // policy group through textWatcher, so isValidEntries returns true and the second
            // search sends only sr_no.
            2->{
                clearPolicyData()
                searchResult()

                binding.srNumberET.setText("2131234")
                result = isValidEntries()
                searchResult()
            }
            3->{
                result = isValidInputs()
            }
            // Only the last isValidEntries result is returned. With the policy set, the result is
            // false at first, for the missing from-date and then the missing to-date. Once both
            // dates are set it is true. Setting the policy again does not clear the dates, since
            // textWatcherCommon only wipes the number. The final onClick opens the recent requests
            // list.
            4->{
                onClick(binding.searchReqButtonTV)
                onClick(binding.buttonSRHProceed)

                result = isValidEntries()

                binding.selectPolicy.setText("AXQ1321")
                result = isValidEntries()
                binding.selectPolicy.setText("AXQ1321")
                binding.fromDateTV.setText("12/12/2021")
                result = isValidEntries()
                binding.selectPolicy.setText("AXQ1321")
                binding.toDateTV.setText("21/12/2021")
                result = isValidEntries()

                binding.fromDateTV.setText("12/12/2021")
                binding.toDateTV.setText("21/12/2021")
                result = isValidEntries()

                onClick(binding.recentReqButtonTV)
            }
            // Returns true only when the number and the full policy search are all filled at once.
            5->{
                result = !isValidInputs()
            }
        }
        return result
    }
}
