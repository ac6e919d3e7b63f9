/*
 * Shows a customer's service requests as a paged list and opens the audit trail of one request.
 * Once the view exists, the fragment reads a page size from TinyDB, then uses its arguments to
 * either fetch recent requests or search by request number, policy number and date range. Both
 * paths go through getRecentRequests, which stores the response in serviceRequestHistoryRes and
 * builds the adapter with the first page. Later "view more" taps slice further pages from that
 * stored response, so the response and the adapter must be set before paging runs. Tapping a row
 * asks LAViewModel for the audit trail and, when it is non-empty, navigates to
 * ServiceRequestHistoryFragment.
 */
package bajaj.customer.screens.serviceRequestHistory.view.fragments

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api_calls.ServiceRequestHistoryService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentSrHistoryBinding
import bajaj.customer.screens.myPolicies.viewModel.MyPoliciesViewModel
import bajaj.customer.screens.serviceRequestHistory.view.adapters.ServiceRequestHistoryAdapter
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.SRDetailsList
import models.SRDetailsRes
import models.ServiceRequestHistoryRes
import pojo.SRDetailsReq
import pojo.SRHistoryReq

/**
 * Implements View.OnClickListener itself, so the two toggle buttons share one onClick that
 * switches on the view id; the host activity is cast to MainActivity throughout for progress,
 * headers and back navigation.
 */
class ServiceRequestListFragment : Fragment(),
    View.OnClickListener {

    /**
     * Created in onCreateView; every later use of binding and of view!! assumes the view has
     * already been inflated.
     */
    private lateinit var binding: FragmentSrHistoryBinding

    /**
     * Holds the search_requests or recent_requests text, or whatever the type argument carried;
     * selectToggle, onClick and getRecentRequests compare it case-insensitively to pick the
     * request mode and the button styling.
     */
    var requestType: String? = null
    private lateinit var myPoliciesViewModel: MyPoliciesViewModel

    /**
     * Assigned only after a successful, non-empty getRecentRequests response, so policyItemClicked
     * and getItemsListBasedOnPageCount need that to have happened first.
     */
    lateinit var serviceRequestHistoryAdapter: ServiceRequestHistoryAdapter
    lateinit var myContext: Context
    private val laViewModel: LAViewModel by viewModels()
    /**
     * Page size for the first page and for each "view more" slice; it stays 10 unless
     * onActivityCreated reads a parseable value from TinyDB.
     */
    var pageCount:Int = 10
    private var perPageCount=10
    /**
     * Last response from getSRDetails; paging slices its listOfTable1 instead of calling the
     * service again, so a new fetch replaces the data being paged.
     */
    var serviceRequestHistoryRes: SRDetailsRes = SRDetailsRes()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        myPoliciesViewModel =
            ViewModelProvider(this).get(MyPoliciesViewModel::class.java)
        binding = FragmentSrHistoryBinding.inflate(layoutInflater, container, false)
        // Cached here and used from every later callback, including the coroutine and the LiveData
        // observer.
        myContext = requireContext()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.searchReqButtonTV.setOnClickListener(this)
        binding.recentReqButtonTV.setOnClickListener(this)
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.srHistoryListRecycler)
        // The layout manager is set before any fetch can assign the adapter, since a RecyclerView
        // without one lays out no rows.
        recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // A missing key (null hitting !!) or a non-numeric value throws; the catch only logs, and
        // pageCount keeps its previous value, 10 on first run.
        try {
            val tinyDB = TinyDB(myContext)
            val count = tinyDB.getString("srh_page_count")
            pageCount = count!!.toInt()
        }catch (e: Exception){
            Log.d("SRH Fragment","SRH Fragment Exception")
        }

        // Runs last, after the listeners and the layout manager exist, because getArgs may start a
        // fetch and restyles the toggle buttons.
        getArgs()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * With no arguments at all, requestType stays search_requests, no request is made, and only
     * the toggle styling is applied.
     */
    private fun getArgs() {
        requestType = getString(R.string.search_requests)
        if (arguments != null) {
            // When type matches search_requests the filters are passed on; otherwise
            // getRecentRequests runs without filters, and whether it sends the customer id still
            // depends on requestType matching recent_requests.
            requestType = requireArguments().getString(getString(R.string.type), "16843245")
            if (getString(R.string.search_requests) == requestType) {
                val srNo: String? =
                    requireArguments().getString(getString(R.string.sr_no), null)
                val policyNo: String? =
                    requireArguments().getString(getString(R.string.policy_number), null)
                val fromDate: String? =
                    requireArguments().getString(getString(R.string.from_date), null)
                val toDate: String? =
                    requireArguments().getString(getString(R.string.to_date), null)
                getRecentRequests(
                    srNo,
                    policyNo, fromDate, toDate
                )
            } else {
                getRecentRequests()
            }
        }
        selectToggle()
    }

    /**
     * The active button gets the borderless drawable and white text, the other gets the bordered
     * drawable and black text; any requestType other than recent_requests is styled as search.
     */
    private fun selectToggle() {
        if (getString(R.string.recent_requests).equals(requestType, ignoreCase = true)) {
            view!!.findViewById<AppCompatTextView>(R.id.searchReqButtonTV).background =
                ContextCompat.getDrawable(
                    myContext,
                    R.drawable.button_with_border_with_left_corner
                )
            view!!.findViewById<AppCompatTextView>(R.id.recentReqButtonTV).background =
                ContextCompat.getDrawable(
                    myContext, R.drawable.button_without_border_with_right_corners
                )
            view!!.findViewById<AppCompatTextView>(R.id.searchReqButtonTV)
                .setTextColor(Color.BLACK)
            view!!.findViewById<AppCompatTextView>(R.id.recentReqButtonTV)
                .setTextColor(Color.WHITE)
        } else {
            view!!.findViewById<AppCompatTextView>(R.id.searchReqButtonTV).background =
                ContextCompat.getDrawable(
                    myContext,
                    R.drawable.button_without_border_with_left_corners
                )
            view!!.findViewById<AppCompatTextView>(R.id.recentReqButtonTV).background =
                ContextCompat.getDrawable(
                    myContext, R.drawable.button_with_border_with_right_corner
                )
            view!!.findViewById<AppCompatTextView>(R.id.searchReqButtonTV)
                .setTextColor(Color.WHITE)
            view!!.findViewById<AppCompatTextView>(R.id.recentReqButtonTV)
                .setTextColor(Color.BLACK)
        }
    }

    internal fun policyItemClicked(policyListParams: SRDetailsList, actionToDo: String) {
        // Infix or and and share one precedence and group left to right, so this reads as (DONE or
        // processed) and not "Fund Apportionment Change". Status "Processed" with request "Address
        // Change" gives true; the same status with "Fund Apportionment Change" gives false.
        val isDownloadFile =
            "DONE".equals(policyListParams.status, true) or "processed".equals(
                policyListParams.status, true
            ) and !policyListParams.requestName.equals("Fund Apportionment Change", true)
        // Action strings come from the adapter callback: "ViewMore" pages locally, "SINGLE" opens
        // the audit trail, and any other value does nothing.
        if (actionToDo == "ViewMore") {
            var index: Int = serviceRequestHistoryAdapter.getLatestItemCount()
            // The !! relies on the stored response having a list, which holds whenever the adapter
            // was built.
            val itemsListSize = serviceRequestHistoryRes.listOfTable1!!.size
            // This is true whenever items still remain after the next page of pageCount items. For
            // example, with 25 items and pageCount 10, index 10 keeps "view more" on, and index 20
            // turns it off for the final 5 items.
            if (index < (itemsListSize - pageCount)) {
                getItemsListBasedOnPageCount(index, true)
            } else {
                getItemsListBasedOnPageCount(index, false)
            }
        } else if (actionToDo == "SINGLE") {
            // A null requestName or policyNo becomes the text "null" through toString() here,
            // while serviceRequestNumber is passed as it is.
            getAuditTrailAPI(
                policyListParams.serviceRequestNumber,
                policyListParams.requestName.toString(),
                policyListParams.policyNo.toString(),
                isDownloadFile
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Fetches only when not already in recent mode, so repeated taps do not refetch; the
            // styling below repeats selectToggle's recent branch and is applied on every tap.
            R.id.recentReqButtonTV -> {
                if (!getString(R.string.recent_requests).equals(requestType, ignoreCase = true)) {
                    requestType = getString(R.string.recent_requests)
                    getRecentRequests()
                }
                view!!.findViewById<AppCompatTextView>(R.id.searchReqButtonTV).background =
                    ContextCompat.getDrawable(
                        myContext,
                        R.drawable.button_with_border_with_left_corner
                    )
                view!!.findViewById<AppCompatTextView>(R.id.recentReqButtonTV).background =
                    ContextCompat.getDrawable(
                        myContext, R.drawable.button_without_border_with_right_corners
                    )
                view!!.findViewById<AppCompatTextView>(R.id.searchReqButtonTV)
                    .setTextColor(Color.BLACK)
                view!!.findViewById<AppCompatTextView>(R.id.recentReqButtonTV)
                    .setTextColor(Color.WHITE)
            }
            // From recent mode this goes back through the activity instead of fetching; in search
            // mode the tap does nothing.
            R.id.searchReqButtonTV -> {
                if (getString(R.string.recent_requests).equals(requestType, true)) {
                    (myContext as MainActivity).onBackPressed()
                }
            }
        }
    }

    /**
     * The mode comes from requestType, not from the parameters: recent_requests sends the customer
     * id with blank filters, and any other value sends a blank customer id with the given filters.
     * Progress is shown here and hidden on every outcome, including a caught exception.
     */
    private fun getRecentRequests(
        srNo: String? = null, policyNo: String? = null, fromDt: String? = null, toDt: String? = null
    ) {
        (myContext as MainActivity).showHideProgress(true)
        val srHistoryService = ServiceRequestHistoryService()
        val reqParams = SRDetailsReq()

        // The network call runs on Dispatchers.IO and the view work switches back to Main inside
        // it; any exception from either, such as a failed call or a null status_msg, reaches the
        // catch below, which only hides progress.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    if (getString(R.string.recent_requests).equals(
                            requestType, ignoreCase = true
                        )
                    ) {
                        reqParams.customerId = AppConstants.Constants.CUSTOMER_ID
                        reqParams.from_date = ""
                        reqParams.to_date = ""
                        reqParams.policy_no = ""
                        reqParams.request_source = AppConstants.Constants.APPLICATION_SOURCE_ANDROID
                        reqParams.serviceRequestNo = ""

                        val appHeaders = (myContext as MainActivity).getAppHeaders()
                        // getSRDetails is called directly on the IO thread, and its result
                        // replaces serviceRequestHistoryRes before any view update.
                        serviceRequestHistoryRes = srHistoryService.getSRDetails(reqParams, appHeaders)
                    } else {
                        reqParams.customerId = ""
                        // Dates are sent with "-" in place of "/", so "1/2/2021" becomes
                        // "1-2-2021"; null or blank filters become empty strings.
                        reqParams.from_date = if (fromDt.isNullOrBlank()) "" else fromDt!!.replace("/", "-")
                        reqParams.to_date = if (toDt.isNullOrBlank()) "" else toDt!!.replace("/", "-")
                        reqParams.policy_no = if (policyNo.isNullOrBlank()) "" else policyNo
                        reqParams.request_source = AppConstants.Constants.APPLICATION_SOURCE_ANDROID
                        reqParams.serviceRequestNo = if (srNo.isNullOrBlank()) "" else srNo
                        val appHeaders = (myContext as MainActivity).getAppHeaders()
                        serviceRequestHistoryRes = srHistoryService.getSRDetails(reqParams, appHeaders)
                    }

                    withContext(Dispatchers.Main) {
                        // A status_code other than 200 goes to validateServiceErrors, and a 200
                        // whose status is not Success goes to validateServiceFailure.
                        if ("200".equals(
                                serviceRequestHistoryRes.status_code.toString(), true
                            )
                        ) {
                            if ("Success".equals(
                                    serviceRequestHistoryRes.status.toString(), true
                                )
                            ) {
                                val listPolicyData = serviceRequestHistoryRes.listOfTable1
                                if (!listPolicyData.isNullOrEmpty()) {
                                    val itemsListBasedOnPageCount = ArrayList<SRDetailsList>()
                                    var latestItemCount: String? = ""
                                    // With 25 items and pageCount 10, the adapter gets items 0 to
                                    // 9 and latestItemCount is the serviceRequestNumber of item 9.
                                    // With 6 items it gets all 6 and the number of item 5. When
                                    // the two sizes are equal, both branches pick the last item.
                                    if (pageCount >= listPolicyData.size) {
                                        itemsListBasedOnPageCount.addAll(listPolicyData)
                                    } else {
                                        itemsListBasedOnPageCount.addAll(listPolicyData.take(pageCount))
                                    }
                                    if (pageCount <= listPolicyData.size) {
                                        latestItemCount =
                                            listPolicyData[pageCount - 1].serviceRequestNumber!!
                                    } else {
                                        latestItemCount =
                                            listPolicyData[listPolicyData.size - 1].serviceRequestNumber!!
                                    }
                                    // A new adapter is built on every fetch, so switching modes
                                    // restarts paging at the first page.
                                    serviceRequestHistoryAdapter = ServiceRequestHistoryAdapter(
                                        itemsListBasedOnPageCount, latestItemCount
                                    ) { policyListParams, actionToDo ->
                                        policyItemClicked(policyListParams, actionToDo)
                                    }
                                    val recyclerView = view!!.findViewById<RecyclerView>(R.id.srHistoryListRecycler)
                                    recyclerView.adapter = serviceRequestHistoryAdapter
                                    // "View more" is turned on only when items remain beyond the
                                    // first page.
                                    if (listPolicyData.size > pageCount) {
                                        serviceRequestHistoryAdapter.showViewMore(true)
                                    }
                                } else {
                                    // An empty list shows an alert whose two buttons both return
                                    // home with a refresh.
                                    val utility = DialogUtility()
                                    utility.showFailureAlertDialog(
                                        myContext,
                                        getString(R.string.alert),
                                        getString(R.string.data_not_available),
                                        getString(R.string.ok),
                                        object : OnDialogOptionSelected {
                                            override fun onYes() {
                                                NavUtil.navToHomeRefresh(myContext)
                                            }

                                            override fun onNo() {
                                                NavUtil.navToHomeRefresh(myContext)
                                            }
                                        })
                                }
                            } else {
                                Utility.validateServiceFailure(
                                    myContext,
                                    serviceRequestHistoryRes.status_code.toString(),
                                    serviceRequestHistoryRes.status_msg!!
                                )
                            }
                        } else {
                            Utility.validateServiceErrors(
                                myContext,
                                serviceRequestHistoryRes.status_code.toString(),
                                serviceRequestHistoryRes.status_msg!!
                            )
                        }
                        (myContext as MainActivity).showHideProgress(false)
                    }
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Each call observes a new LiveData from laViewModel, and progress follows the emitted Status
     * values. A non-empty audit trail opens ServiceRequestHistoryFragment; an empty one shows a
     * toast.
     */
    private fun getAuditTrailAPI(
        srNo: String? = null, requestName: String? = null, policyNum: String? = null, showButton: Boolean = false
    ) {
        (myContext as MainActivity).showHideProgress(true)
        val srHistoryRequest = SRHistoryReq()
        // The request number goes into the field named second.
        srHistoryRequest.second = srNo
        val auditObserve = laViewModel.getAuditTrailAPI(srHistoryRequest, myContext)
        // The fragment's view is the lifecycle owner here, so updates stop once this fragment's
        // view is destroyed.
        auditObserve.observe(viewLifecycleOwner, Observer {
            // The lambda parameter named resources shadows Fragment.resources, which is why the
            // navigation title below reaches it through this@ServiceRequestListFragment.
            it.let { resources ->
                when (resources.status) {
                    Status.SUCCESS -> {
                        // The cast assumes a SUCCESS emission carries a ServiceRequestHistoryRes.
                        val getSrHistoryData = resources.data as ServiceRequestHistoryRes
                        if ("200".equals(
                                getSrHistoryData.status_code.toString(), true
                            )
                        ) {
                            if ("Success".equals(
                                    getSrHistoryData.status.toString(), true
                                )
                            ) {
                                val srHistoryAPIData = getSrHistoryData.auditTrail
                                if (!srHistoryAPIData.isNullOrEmpty()) {
                                    // srNo, requestName and policyNum are unwrapped with !!, so
                                    // this path needs all three to be non-null.
                                    NavUtil.navWithBackStack(
                                        myContext,
                                        ServiceRequestHistoryFragment(
                                            srHistoryAPIData, srNo!!, requestName!!, policyNum!!, showButton
                                        ),
                                        this@ServiceRequestListFragment.resources.getString(R.string.service_request_history)
                                    )

                                } else {
                                    Utility.toast(
                                        myContext,
                                        "Unable to process your request, please retry after sometime."
                                    )
                                }
                            } else {
                                Utility.validateServiceFailure(
                                    myContext,
                                    getSrHistoryData.status_code.toString(),
                                    getSrHistoryData.status_msg!!
                                )
                            }
                        } else {
                            Utility.validateServiceErrors(
                                myContext,
                                getSrHistoryData.status_code.toString(),
                                getSrHistoryData.status_msg!!
                            )
                        }
                        (myContext as MainActivity).showHideProgress(false)
                    }
                    Status.LOADING -> (myContext as MainActivity).showHideProgress(true)
                    Status.ERROR -> {
                        (myContext as MainActivity).showHideProgress(false)
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Keeps the positions from itemsCount up to itemsCount + pageCount - 1 of the stored list.
     * With 25 items, pageCount 10 and itemsCount 20, it keeps positions 20 to 24. The
     * serviceRequestNumber of the last kept item goes to the adapter along with showMoreOption.
     */
    private fun getItemsListBasedOnPageCount(itemsCount: Int, showMoreOption: Boolean = false) {
        try {
            if (!serviceRequestHistoryRes.listOfTable1.isNullOrEmpty()) {
                var position = 0
                var latestItemCount: String? = ""
                val itemsListBasedOnPageCount = ArrayList<SRDetailsList>()
                serviceRequestHistoryRes.listOfTable1!!.forEach {
                    if (position > itemsCount - 1 && position < (pageCount + itemsCount)) {
                        itemsListBasedOnPageCount.add(it)
                    }
                    position++
                }
                // If itemsCount is at or past the list size, nothing is kept, index -1 throws, and
                // the empty catch leaves the adapter untouched.
                latestItemCount =
                    itemsListBasedOnPageCount[itemsListBasedOnPageCount.size - 1].serviceRequestNumber

                // If the last kept item has a null request number, updatePageData is skipped, but
                // notifyDataSetChanged still runs.
                if (latestItemCount != null) {
                    serviceRequestHistoryAdapter.updatePageData(
                        itemsListBasedOnPageCount, showMoreOption,
                        latestItemCount
                    )
                }
                serviceRequestHistoryAdapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }
    }


    /////////////////////////==================TEST CASES START HERE==================//////////////////////////////////
    fun unitTestInitiation(actionId: Int): Any {
        // Sets up the view model, the context and search mode directly, then runs one scenario
        // chosen by actionId; any other id runs nothing, and the return value is always an empty
        // string.
        myPoliciesViewModel = ViewModelProvider(this).get(MyPoliciesViewModel::class.java)
        myContext = requireContext()
        requestType = getString(R.string.search_requests)
        getString(R.string.recent_requests).equals(requestType, ignoreCase = true)
        when (actionId) {
            1 -> {
                arguments
                getArgs()
                selectToggle()
                // Called with its defaults, so the audit trail request carries a null number.
                getAuditTrailAPI()
            }
            2 -> {
                // A search-mode fetch with sample filters, so the dates go through the "/" to "-"
                // replacement.
                getRecentRequests("11231","PUCA1233445","1/2/2021","1/3/2022")
                // Pages from position 20 of whatever response is stored at that moment, since the
                // fetch above runs asynchronously.
                getItemsListBasedOnPageCount(20)
            }
            3 -> {
                // With requestType set to search above, the first tap does nothing and the second
                // switches to recent mode and fetches.
                onClick(binding.searchReqButtonTV)
                onClick(binding.recentReqButtonTV)
                requestType = getString(R.string.recent_requests)
            }
        }
        return ""
    }
    /////////////////////////==================TEST CASES END HERE==================//////////////////////////////////

}
