/*
 * Shows the customer's notification list and reacts to taps on it. Loading is a chain of observed
 * LiveData calls started from onCreateView: the DND lookup sets the global IS_DND_VISIBLE, a
 * renewal check across the stored policies builds the payment-due request, and the notification
 * fetch puts locally built premium and DND entries ahead of the server list and hands the result
 * to loadNotificationsData. Each step in the chain moves on to the next one on error too, so a
 * failed call only drops its own contribution. Taps mark unread entries read, open profile or DND
 * screens, or show an info dialog. The dialog callback starts a policy-level renewal or revival
 * check that can open the payment screen.
 */
package bajaj.customer.screens.notifications.view.fragments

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
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import api_calls.NotificationsService
import api_calls.RevivalServices
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentNotificationsBinding
import bajaj.customer.screens.helpsupport.view.fragment.DNDFragment
import bajaj.customer.screens.myProfile.view.fragment.MyProfileFragment
import bajaj.customer.screens.notifications.view.adapters.NotificationsListAdapter
import bajaj.customer.screens.notifications.viewModel.NotificationsViewModel
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.payYourPremiumOrRevival.view.fragment.PayURPremiumOrRevivalFragment
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import bajaj.customer.screens.viewModel.LAViewModel
import bajaj.customer.screens.webViewModules.view.activities.WebViewProfile
import com.google.gson.Gson
import com.jetbrains.handson.mpp.mobile.models.NotificationReq
import com.jetbrains.handson.mpp.mobile.models.NotifyDetails
import com.jetbrains.handson.mpp.mobile.models.PaymentDetails
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsReq
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes
import com.jetbrains.handson.mpp.mobile.models.ValidateOnlineRenewalReq
import com.jetbrains.handson.mpp.mobile.models.ValidateOnlineRenewalRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.DndRes
import models.NotificationDetails
import models.NotificationsRes
import models.PolicyDetails
import pojo.DndReq
import pojo.UpdateNotificationsReq

/**
 * The constructor list is the fragment's working copy: loadNotificationsData refills it and
 * updateNotificationsAPICall edits statuses in it. It must be a mutable ArrayList because it is
 * cleared and refilled in place.
 */
class NotificationsFragment(private val notificationsResponse: ArrayList<NotificationDetails>) :
    Fragment(), CallBackHandler {

    /**
     * No-argument constructor, as used when the framework recreates the fragment; it starts with
     * an empty list, which the load chain started in onCreateView fills.
     */
    constructor() : this(ArrayList())

    private lateinit var notificationsViewModel: NotificationsViewModel
    private lateinit var notificationsListAdapter: NotificationsListAdapter
    /**
     * Scoped to this fragment by the viewModels delegate. The LiveData results used here come from
     * it and are observed with viewLifecycleOwner, so observers go away with the view.
     */
    private val laViewModel: LAViewModel by viewModels()
    private lateinit var binding: FragmentNotificationsBinding
    /**
     * Set in onCreateView and cast to MainActivity in many places for the progress indicator and
     * the badge, so every other method needs onCreateView to have run and the host to be
     * MainActivity.
     */
    internal lateinit var myContext: Context
    /**
     * Replaced only by processAPIRes on a 200 Success profile reply; otherwise it keeps the empty
     * default.
     */
    var profileServiceRes = ProfileDetailsRes()
    /**
     * Holds the last DND reply from getDndService, whether or not its status code was 200.
     */
    var dndRes = DndRes()
    private var dcIsActive = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        notificationsViewModel =
            ViewModelProvider(this).get(NotificationsViewModel::class.java)

        binding = FragmentNotificationsBinding.inflate(inflater, container, false)

        myContext = requireContext()

        // Global screen marker; validateOnlineSuccessResponseAPI writes the same value again
        // before it navigates to the payment screen.
        AppConstants.Constants.fragmentOnTransition = getString(R.string.notifications)

        // Start in the empty state; loadNotificationsData switches to the list only when it
        // receives at least one entry.
        hideData()
        // The notification load starts once the DND result has set IS_DND_VISIBLE, which
        // getNotificationsAPIActualCall reads when it runs.
        getDndService()

        return binding.root
    }

    /**
     * Handles a tap from the adapter. First it marks the entry read on the server when its status
     * matches the u resource, or the n resource for any type other than my_profile, so a profile
     * entry with n status stays unread. Then, only when info is "Item", it routes by
     * notificationType: profile to a web or native profile screen, DND to DNDFragment, any other
     * type to an info dialog. notificationType must be non-null, or the !! throws.
     */
    private fun itemClicked(
        itemClicked: NotificationDetails,
        info: String,
        displayMsg: SpannableStringBuilder
    ) {
        val status = itemClicked.status

        if (status.equals(myContext.getString(R.string.u), ignoreCase = true)) {
            updateNotificationsAPICall(itemClicked)
        } else if (status.equals(myContext.getString(R.string.n), ignoreCase = true)) {
            if (!itemClicked.notificationType!!.equals(
                    myContext.getString(R.string.my_profile),
                    ignoreCase = true
                )
            ) {
                updateNotificationsAPICall(itemClicked)
            }
        }

        // Handle clicks
        if (info == "Item") {
            if (itemClicked.notificationType!!.equals(
                    myContext.getString(R.string.my_profile),
                    ignoreCase = true
                )
            ) {
                // The stored display_profile_for_ngin flag decides, for customers that are neither
                // OPUS_ONLY_CUSTOMER nor OPUS_CUSTOMER, whether the profile opens in the web view
                // (flag equal to the y resource, ignoring case) or as MyProfileFragment.
                val db = TinyDB(myContext!!)
                val key: String? =
                    db.getString(myContext!!.getString(R.string.display_profile_for_ngin))
                if (!Constants.CUSTOMER_TYPE.equals(
                        AppConstants.Constants.OPUS_ONLY_CUSTOMER,
                        ignoreCase = true
                    ) &&
                    !Constants.CUSTOMER_TYPE.equals(
                        AppConstants.Constants.OPUS_CUSTOMER,
                        ignoreCase = true
                    )
                ) {
                    if (key.equals(myContext!!.getString(R.string.y), ignoreCase = true)) {
                        val intent = Intent(myContext!!, WebViewProfile::class.java)
                        // The URL carries the user, customer, policy and token values from the
                        // global Constants. The log line keeps only the part before token_id, so
                        // the token is not written to the log.
                        val myUrl: String =
                            "https://app.example/profile?user_id=" + Constants.USER_ID + "&customer_id=" + Constants.CUSTOMER_ID + "&policy_no=" +
                                    Constants.POLICY_FOR_APPLICATION + "&token_id=" + Constants.VAL_TOK
                        intent.putExtra(AppConstants.URLConstants.KEY_URL, myUrl)
                        Log.d("Profile URL", myUrl.substringBefore("&token_id="))
                        startActivity(intent)
                    } else {
                        NavUtil.navWithBackStack(
                            myContext,
                            MyProfileFragment(),
                            resources.getString(R.string.view_profile)
                        )
                    }
                } else {
                    // Both OPUS customer types always get the web profile, whatever the stored
                    // flag says.
                    val intent = Intent(myContext!!, WebViewProfile::class.java)
                    val myUrl: String =
                        "https://app.example/profile?user_id=" + Constants.USER_ID + "&customer_id=" + Constants.CUSTOMER_ID + "&policy_no=" +
                                Constants.POLICY_FOR_APPLICATION + "&token_id=" + Constants.VAL_TOK
                    intent.putExtra(AppConstants.URLConstants.KEY_URL, myUrl)
                    Log.d("Profile URL", myUrl.substringBefore("&token_id="))
                    startActivity(intent)
                }
            }
            // A DND entry opens the DND settings screen and, by the check below, gets no info
            // dialog.
            if (itemClicked.notificationType!!.equals(
                    myContext.getString(R.string.dnd_notification_message),
                    ignoreCase = true
                )
            ) {
                NavUtil.navWithBackStack(
                    myContext,
                    DNDFragment(),
                    resources.getString(R.string.do_not_disturb)
                )
            }

            // Show the info dialog for every type other than DND and profile
            if (!itemClicked.notificationType!!.equals(
                    myContext.getString(R.string.dnd_notification_message),
                    ignoreCase = true
                ) &&
                !itemClicked.notificationType!!.equals(
                    myContext.getString(R.string.my_profile),
                    ignoreCase = true
                )
            ) {
                // The fragment is handed to DialogUtility as its CallBackHandler;
                // onActionCompleted below is this fragment's side of that interface.
                val utility = DialogUtility(this)
                utility.customAlertInfo(itemClicked, myContext!!, displayMsg)
            }
        }
    }

    /**
     * Empty state: the no-notification text shows, and both the New label and the list are hidden.
     */
    private fun hideData() {
        binding.newTextTV.visibility = View.GONE
        binding.notificationsRecycler.visibility = View.GONE
        binding.tvNoNotification.visibility = View.VISIBLE
    }

    /**
     * Switches to the list view. It shows the New label only when the fragment's list holds at
     * least one entry whose status matches the u or n resource, ignoring case. Unlike the badge
     * count, this check also counts my_profile entries.
     */
    private fun showData() {
        val notificationsList = notificationsResponse.filter { notification ->
            notification.status.equals(myContext.getString(R.string.u), true) ||
                    notification.status.equals(myContext.getString(R.string.n), true)

        }
        if (notificationsList.isNotEmpty()) {
            binding.newTextTV.visibility = View.VISIBLE
        } else {
            binding.newTextTV.visibility = View.GONE
        }

        binding.notificationsRecycler.visibility = View.VISIBLE
        binding.tvNoNotification.visibility = View.GONE
    }

    /**
     * This parameter shadows the constructor property, which is refilled from it (a separate
     * copy), so showData and marking read work on the list shown.
     */
    private fun loadNotificationsData(notificationsResponse: List<NotificationDetails>) {
        Log.d("notificationsResponse :", notificationsResponse.toString())
        this.notificationsResponse.run { clear(); addAll(notificationsResponse) }
        // An empty list changes nothing on screen and leaves the badge as it was.
        if (notificationsResponse.isNotEmpty()) {
            showData()

            // The badge counts unread entries other than my_profile. Example: three entries with
            // statuses u, n and read_status, where the n entry is of my_profile type, give a count
            // of 1.
            val notificationsList = notificationsResponse.filter { notification ->
                (notification.status.equals(myContext.getString(R.string.u), true) ||
                        notification.status.equals(myContext.getString(R.string.n), true)) &&
                        !notification.notificationType.equals(
                            myContext.getString(R.string.my_profile),
                            ignoreCase = true
                        )
            }

            // When no entry counts, the badge is cleared only if the whole list is a single
            // my_profile entry. In any other such case the badge keeps its previous value.
            if (notificationsList.isNotEmpty()) {
                (context as MainActivity).updateNotificationCount(notificationsList.size.toString())
            } else if (notificationsResponse.size == 1 && notificationsResponse[0].notificationType.equals(
                    myContext.getString(R.string.my_profile),
                    ignoreCase = true
                )
            ) {
                (context as MainActivity).updateNotificationCount("")
            }

            binding.notificationsRecycler.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            // The adapter receives the caller's list, cast to ArrayList, not the fragment's copy.
            // Callers here pass ArrayList instances, and any other List type would make the cast
            // throw. Later status changes reach the adapter through updateNotificationsList.
            notificationsListAdapter = NotificationsListAdapter(
                myContext,
                notificationsResponse as ArrayList<NotificationDetails>
            ) { item, info, builderStr -> itemClicked(item, info, builderStr) }
            binding.notificationsRecycler.adapter = notificationsListAdapter

            notificationsListAdapter.notifyDataSetChanged()

        }

    }

    /**
     * Marks one entry read on the server, then updates the fragment's list, the adapter, the New
     * label and the badge. With no network it only shows a toast. notificationId and CUSTOMER_ID
     * must be numeric strings, since toInt throws otherwise.
     */
    private fun updateNotificationsAPICall(itemClicked: NotificationDetails) {
        if (!Utility.isInternetAvailable(myContext)) {
            val message = resources.getString(R.string.label_network_error)
            Utility.toast(myContext, message)
            return
        }
        (myContext as MainActivity).showHideProgress(true)
        val notificationsService = NotificationsService()
        val req = UpdateNotificationsReq()
        req.notificationId = itemClicked.notificationId!!.toInt()
        req.customerId = Constants.CUSTOMER_ID.toString().toInt()
        // The flag sent is the same read_status string that is later written into the entry's
        // status.
        req.flag = getString(R.string.read_status)

        val reviewRequest = laViewModel.updateNotificationsAPICall(req, myContext!!)
        reviewRequest.observe(viewLifecycleOwner) { resourceA ->
            when (resourceA.status) {
                Status.SUCCESS -> {
                    val noStatus = resourceA.data as String?
                    Log.d("Notification Status is:", noStatus.toString())
                    // Any data other than "Failure", compared ignoring case and including null,
                    // counts as success here.
                    if (!noStatus.equals("Failure", ignoreCase = true)) { // Success
                        //  Pick the notification that needs to be updated
                        //  Pick the notifications list and update that index

                        var indexFound: Int = 0
                        // The scan covers the whole list, so when several entries share the id the
                        // last one wins. The locally built premium and DND entries both use id
                        // "2".
                        notificationsResponse.forEachIndexed() { index, singleNotification ->
                            if (itemClicked.notificationId == singleNotification.notificationId) {
                                indexFound = index
                            }
                        }
                        notificationsResponse[indexFound].status = getString(R.string.read_status)

                        notificationsListAdapter.updateNotificationsList(notificationsResponse)


                        // Reset new text
                        val pendingList = notificationsResponse.filter { notification ->
                            notification.status.equals(myContext.getString(R.string.u), true) ||
                                    notification.status.equals(myContext.getString(R.string.n), true)

                        }
                        // The badge is refreshed with the unread count. When the count reaches
                        // zero, the badge is cleared and the label is hidden.
                        if (pendingList.isNotEmpty()) {
                            (context as MainActivity).updateNotificationCount(pendingList.size.toString())
                            binding.newTextTV.visibility = View.VISIBLE
                        } else {
                            (context as MainActivity).updateNotificationCount("")
                            binding.newTextTV.visibility = View.GONE
                        }
                    }
                    (myContext as MainActivity).showHideProgress(false)
                }
                // On error the list and badge are left as they were and only the progress
                // indicator is hidden.
                Status.ERROR -> {
                    (myContext as MainActivity).showHideProgress(false)
                }
                Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true)
                }
            }
        }
    }

    /**
     * First load step after DND. It asks validateOnlineRenewal for payment details by customer id,
     * with policy_no left empty, and turns the reply into NotifyDetails for the stored policies.
     * Every outcome, including non-200, non-Success and ERROR, hands a NotificationReq to
     * getNotificationsAPIActualCall. Only the 200 Success branch with a non-empty payment list can
     * put entries into it.
     */
    private fun getNotificationsAPICall() {

        // With no network the chain stops here, so the screen keeps its empty state.
        if (!Utility.isInternetAvailable(myContext!!)) {
            val message = myContext!!.resources.getString(R.string.label_network_error)
            Utility.toast(myContext!!, message)
            return
        }

        (myContext as MainActivity).showHideProgress(true)

        // Calling the validateOnlineRenewal API to collect payment details for the stored policies
        val validateOnlineRenewalReq = ValidateOnlineRenewalReq()
        validateOnlineRenewalReq.policy_no = ""
        validateOnlineRenewalReq.request_source = Constants.APPLICATION_SOURCE_LIFE_ASSIST
        validateOnlineRenewalReq.customer_id = Constants.CUSTOMER_ID
        validateOnlineRenewalReq.user_id = Constants.USER_ID

        val paymentDueRequest = NotificationReq()
        val myNotifyDetails = java.util.ArrayList<NotifyDetails>()
        val reviewRequest =
            laViewModel.validateOnlineRenewal(validateOnlineRenewalReq!!, myContext!!)
        reviewRequest.observe(viewLifecycleOwner) { resourceA ->
            when (resourceA.status) {
                Status.SUCCESS -> {
                    val validateOnlineRenewalRes = resourceA.data as ValidateOnlineRenewalRes
                    // status_code and status are compared as text, ignoring case, after toString.
                    if ("200".equals(validateOnlineRenewalRes.status_code.toString(), true)) {
                        if ("Success".equals(validateOnlineRenewalRes.status.toString(), true)) {
                            // Each stored policy is matched against the payment list by policy_no
                            // against policy_ref, ignoring case, and only the first match is used.
                            // Policies with no match are left out. Example: stored policies A and
                            // B with payments only for a give one NotifyDetails, for A, whose
                            // premium_amount is that payment's total_amount.
                            if (!validateOnlineRenewalRes.payment_details_list.isNullOrEmpty()) {
                                val myAllPolicies =
                                    TinyDB(myContext!!).getPolicyList() as ArrayList<PolicyDetails>
                                myNotifyDetails.clear()
                                for (item in myAllPolicies) {
                                    val singlePolicy = NotifyDetails()
                                    // Every payment entry must have a policy_no, or the !! throws
                                    // inside the observer.
                                    val listToFind =
                                        validateOnlineRenewalRes.payment_details_list!!.filter { paymentDetails ->
                                            paymentDetails.policy_no!!.equals(item.policy_ref, ignoreCase = true)
                                        }
                                    if (listToFind.isNotEmpty()) {
                                        singlePolicy.auto_status = item.auto_status
                                        singlePolicy.policy_status = item.policy_status
                                        singlePolicy.policy_no = item.policy_ref
                                        singlePolicy.is_opus_policy = item.is_opus_policy
                                        // Due date, preferred date, amount and suspense come from
                                        // the matched payment entry; the status, frequency, opus
                                        // and assignee fields come from the stored policy.
                                        singlePolicy.prefer_date = listToFind[0].prefer_date
                                        singlePolicy.premium_amount = listToFind[0].total_amount
                                        singlePolicy.premium_due_date = listToFind[0].from_due_date
                                        singlePolicy.frequency = item.frequency
                                        singlePolicy.assignee_flag = item.assignee_flag
                                        singlePolicy.policy_suspense_amount =
                                            listToFind[0].policy_suspense_amount
                                        myNotifyDetails.add(singlePolicy)
                                    }
                                }
                            }
                            // Also reached when the payment list is empty, in which case the
                            // request carries an empty list.
                            paymentDueRequest.notify_details_list = myNotifyDetails
                            (myContext as MainActivity).showHideProgress(false)
                            getNotificationsAPIActualCall(paymentDueRequest)
                        } else {
                            Log.d("status_msg", validateOnlineRenewalRes.status_msg.toString())
                            paymentDueRequest.notify_details_list = myNotifyDetails
                            (myContext as MainActivity).showHideProgress(false)
                            getNotificationsAPIActualCall(paymentDueRequest)
                        }
                    } else {
                        Log.d("status_msg", validateOnlineRenewalRes.status_msg.toString())
                        paymentDueRequest.notify_details_list = myNotifyDetails
                        (myContext as MainActivity).showHideProgress(false)
                        getNotificationsAPIActualCall(paymentDueRequest)
                    }
                }
                Status.ERROR -> {
                    Log.d("status_msg", "failed")
                    paymentDueRequest.notify_details_list = myNotifyDetails
                    (myContext as MainActivity).showHideProgress(false)
                    getNotificationsAPIActualCall(paymentDueRequest)
                }
                // LOADING keeps the progress indicator showing and does not move the chain on.
                Status.LOADING -> {
                    Log.d("status_msg", "failed")
                    (myContext as MainActivity).showHideProgress(true)
                }
            }
        }
    }

    /**
     * Final load step. It builds local entries first: premium-received notes from the cached
     * renewal reply, and a DND entry when IS_DND_VISIBLE is set. It then fetches the server
     * notifications for POLICY_FOR_APPLICATION with that policy's next due date and passes the
     * combined list to loadNotificationsData. If the combined list is empty, nothing is loaded and
     * the empty state stays.
     */
    private fun getNotificationsAPIActualCall(myNotificationReq: NotificationReq) {
        if (!Utility.isInternetAvailable(myContext!!)) {
            val message = myContext!!.resources.getString(R.string.label_network_error)
            Utility.toast(myContext!!, message)
            return
        }

        (myContext as MainActivity).showHideProgress(true)

        val myDB = TinyDB(myContext)

        // lastDueDate is the next_due_date of the first active policy whose policy_ref equals
        // POLICY_FOR_APPLICATION. It stays an empty string when there is no such policy or its
        // date is blank.
        val myActivePolicy = (myDB.getActivePolicyList() as ArrayList<PolicyDetails>).filter { item ->
            item.policy_ref == AppConstants.Constants.POLICY_FOR_APPLICATION
        }

        var lastDueDate = ""
        if (myActivePolicy.isNotEmpty() && !myActivePolicy[0].next_due_date.isNullOrBlank()) {
            lastDueDate = myActivePolicy[0].next_due_date!!
        }


        val paymentDueList = ArrayList<NotificationDetails>()
        val isProfileVisible: String? =
            myDB.getString(myContext!!.getString(R.string.display_profile_for_ngin))
        val isDataFetched: String? =
            myDB.getString(myContext!!.getString(R.string.profile_completion))
        if (!isDataFetched.isNullOrBlank()) {
            paymentDueList.clear()
        }
        // Premium-received notes come from the renewal reply cached in TinyDB under
        // "validateOnlineRes", not from the call just made. Any exception in this block, such as
        // an amount that does not parse as a number, is printed and skipped, and entries added
        // before it are kept.
        try {
            val myPolicyStr = myDB?.getString("validateOnlineRes")
            val gson = Gson()
            val validateOnlineProfileinject =
                gson.fromJson(myPolicyStr, ValidateOnlineRenewalRes::class.java)
            if (validateOnlineProfileinject.payment_details_list!!.isNotEmpty()) {
                for (mndModel in validateOnlineProfileinject.payment_details_list!!) {
                    if (!mndModel.policy_suspense_amount.isNullOrBlank()) {
                        // A note is made only when the suspense amount covers the installment.
                        // Example: suspense 5000 against installment 4500 gives a note; suspense
                        // 4000 against 4500 does not. Both values are parsed with toFloat, so a
                        // non-numeric installment, including a null one rendered as "null", throws
                        // and ends the loop through the catch below.
                        if (mndModel.policy_suspense_amount.toString()
                                .toFloat() >= mndModel.policy_installment.toString()
                                .toFloat()
                        ) {
                            val mmModel = NotificationDetails()
                            val builderStr = SpannableStringBuilder()
                            val displayMsg = SpannableStringBuilder()
                            builderStr.append("Premium amount of \u20B9 ")
                            builderStr.append(
                                mndModel.policy_installment.toString(), StyleSpan(
                                    Typeface.BOLD
                                ), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            builderStr.append(" is received for your policy ")
                            builderStr.append(
                                mndModel.policy_no.toString(), StyleSpan(
                                    Typeface.BOLD
                                ), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            builderStr.append(" on ")
                            builderStr.append(
                                mndModel.up__to_due_date.toString(),
                                StyleSpan(Typeface.BOLD),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            builderStr.append(" . Premium amount will get adjusted on renewal due date as per policy TnC.")


                            // toString drops the bold spans, so the stored message is plain text.
                            mmModel.message = builderStr.toString()
                            // Local notes start unread with the u status, so they count toward the
                            // badge and the New label.
                            mmModel.status = myContext?.getString(R.string.u)
                            // Today's date, converted from dd/MM/yyyy to the ISO-style pattern,
                            // serves as both the current and the created date.
                            val currentDate = Utility.convertDateFormat(
                                Utility.getCurrentDate(),
                                "dd/MM/yyyy",
                                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                            )
                            mmModel.currentDate = currentDate
                            mmModel.createdDate = currentDate
                            // Both local entry kinds use this fixed id.
                            mmModel.notificationId = "2"
                            mmModel.notificationType =
                                myContext?.getString(R.string.premium_nudges)
                            mmModel.policyNo = mndModel?.policy_no
                            paymentDueList.add(mmModel)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        //Adding DND
        if (AppConstants.Constants.IS_DND_VISIBLE) {
            try {
                val currentDate = Utility.convertDateFormat(
                    Utility.getCurrentDate(),
                    "dd/MM/yyyy",
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                )
                // The DND entry uses the dnd_notification_message string as both message and type,
                // which is what itemClicked matches to open DNDFragment. No status is set here.
                val dndNotification = NotificationDetails(
                    message = myContext!!.getString(R.string.dnd_notification_message),
                    currentDate = currentDate,
                    createdDate = currentDate,
                    notificationId = "2",
                    notificationType = myContext!!.getString(R.string.dnd_notification_message)
                )
                paymentDueList.add(dndNotification)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val paymentDueRequest = laViewModel.getNotificationsAPICall(
            myNotificationReq,
            Constants.POLICY_FOR_APPLICATION,
            lastDueDate,
            myContext!!
        )

        // The server list is appended after the local entries. When the server list is empty or
        // the call does not succeed, local entries are shown on their own.
        paymentDueRequest.observe(viewLifecycleOwner) { resourceA ->
            when (resourceA.status) {
                Status.SUCCESS -> {
                    val notificationsRes = resourceA.data as NotificationsRes
                    if ("200".equals(notificationsRes.status_code.toString(), true)) {
                        if ("Success".equals(notificationsRes.status.toString(), true)) {
                            (myContext as MainActivity).showHideProgress(false)
                            notificationsRes.responseList?.let { paymentDueList.addAll(it) }
                            if (paymentDueList.isNotEmpty()) {
                                loadNotificationsData(paymentDueList)
                            }
                        } else {
                            (myContext as MainActivity).showHideProgress(false)
                            if (paymentDueList.isNotEmpty()) {
                                loadNotificationsData(paymentDueList)
                            }
                        }
                    } else {
                        (myContext as MainActivity).showHideProgress(false)
                        if (paymentDueList.isNotEmpty()) {
                            loadNotificationsData(paymentDueList)
                        }
                    }
                }
                Status.ERROR -> {
                    (myContext as MainActivity).showHideProgress(false)
                    if (paymentDueList.isNotEmpty()) {
                        loadNotificationsData(paymentDueList)
                    }
                }
                Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true)
                }
            }
        }
    }

    /**
     * Dialog callback. It acts only when isSuccess is a Boolean true and objectToPass is non-null,
     * and it then casts objectToPass to NotificationDetails. A third argument equal to the revival
     * string starts a revival check, and one equal to the renewal string starts a premium payment
     * check. Any other third argument does nothing.
     */
    override fun onActionCompleted(
        isSuccess: Any,
        objectToPass: Any?,
        anotherObjToPass: Any?
    ) {
        if (isSuccess is Boolean && isSuccess && objectToPass != null) {

            if (anotherObjToPass != null && (anotherObjToPass as String?).equals(
                    getString(
                        R.string.revival
                    ), true
                )
            ) {
                callValidateOnlineRenewal(objectToPass as NotificationDetails, true)
            }


            if (anotherObjToPass != null &&
                (anotherObjToPass as String?).equals(getString(R.string.renewal), true)
            ) {
                callValidateOnlineRenewal(objectToPass as NotificationDetails, false)
            }
        }
    }

    /**
     * This request names the policy and leaves customer_id empty. The call runs on Dispatchers.IO,
     * and an exception thrown from it hides the progress indicator and shows the network error.
     */
    private fun callValidateOnlineRenewal(
        objectToPass: NotificationDetails,
        isRevival: Boolean
    ) {

        (myContext as MainActivity).showHideProgress(true)

        val revivalServices = RevivalServices()
        val validateOnlineRenewalReq = ValidateOnlineRenewalReq()
        validateOnlineRenewalReq.policy_no = objectToPass.policyNo
        validateOnlineRenewalReq.request_source = Constants.APPLICATION_SOURCE_LIFE_ASSIST
        validateOnlineRenewalReq.customer_id = ""
        validateOnlineRenewalReq.user_id = Constants.USER_ID

        // The launch runs on the main thread and only the service call moves to IO, so the catch
        // block runs back on the main thread and can touch the UI directly.
        val coroutineScope = CoroutineScope(Dispatchers.Main)

        coroutineScope.launch {
            try {
                withContext(Dispatchers.IO) {

                    validateOnlineRenewalAndNotify(
                        revivalServices, validateOnlineRenewalReq, isRevival, objectToPass
                    )

                }
            } catch (ex: Exception) {
                (myContext as MainActivity).showHideProgress(false)
                Utility.toast(myContext, myContext.resources.getString(R.string.label_network_error))
            }
        }

    }

    /**
     * Routes a renewal reply. A 200 Success reply with a non-empty payment list opens
     * PayURPremiumOrRevivalFragment for the policy, with screenMode set to the revival or the
     * pay_your_premium string. A 200 reply without Success or without payments shows the
     * not-applicable alert. Any other code goes to Utility.validateServiceErrors with status_msg,
     * which must be non-null there.
     */
    internal fun validateOnlineSuccessResponseAPI(
        validateOnlineRenewalRes: ValidateOnlineRenewalRes,
        isRevival: Boolean,
        objectToPass: NotificationDetails
    ) {
        if ("200".equals(validateOnlineRenewalRes.status_code, true)) {
            if ("Success".equals(validateOnlineRenewalRes.status, true)) {
                if (!validateOnlineRenewalRes.payment_details_list.isNullOrEmpty()) {
                    if (isRevival) {
                        // Set before navigating, as onCreateView also does, so the global marker
                        // names this screen.
                        AppConstants.Constants.fragmentOnTransition =
                            getString(R.string.notifications)
                        NavUtil.navWithBackStackAndBundle(
                            myContext,
                            PayURPremiumOrRevivalFragment(objectToPass.policyNo),
                            resources.getString(R.string.pay_your_premium),
                            "screenMode",
                            resources.getString(R.string.revival)
                        )
                    } else {
                        AppConstants.Constants.fragmentOnTransition =
                            getString(R.string.notifications)
                        NavUtil.navWithBackStackAndBundle(
                            myContext,
                            PayURPremiumOrRevivalFragment(objectToPass.policyNo),
                            resources.getString(R.string.pay_your_premium),
                            "screenMode",
                            resources.getString(R.string.pay_your_premium)
                        )
                    }
                } else {
                    showMyAlert()
                }
            } else {
                showMyAlert()
            }

        } else {
            Utility.validateServiceErrors(
                myContext,
                validateOnlineRenewalRes.status_code.toString(),
                validateOnlineRenewalRes.status_msg!!
            )
        }

    }

    /**
     * Informational only: both dialog handlers are empty, so closing the dialog triggers nothing.
     */
    private fun showMyAlert() {
        val utility = DialogUtility()
        utility.showFailureAlertDialog(
            myContext, getString(R.string.action_not_applicable_for_the_policy), "",
            resources.getString(R.string.ok),
            object : OnDialogOptionSelected {
                override fun onYes() {}
                override fun onNo() {}
            }
        )
    }

    /**
     * Fetches profile details for POLICY_FOR_APPLICATION and passes a SUCCESS reply to
     * processAPIRes. The network check runs only while an activity is attached; without one, the
     * request goes ahead unchecked.
     */
    private fun getProfileDetails() {

        if (activity != null) {
            if (!Utility.isInternetAvailable(requireActivity())) {
                val message = requireActivity().resources.getString(R.string.label_network_error)
                Utility.toast(requireActivity(), message)
                return
            }
        }

        val profileDetailsReq = ProfileDetailsReq()
        profileDetailsReq.request_source = Constants.APPLICATION_SOURCE_LIFE_ASSIST
        profileDetailsReq.policy_no = Constants.POLICY_FOR_APPLICATION
        profileDetailsReq.user_id = Constants.USER_ID
        profileDetailsReq.customer_id = Constants.CUSTOMER_ID
        (myContext as MainActivity).showHideProgress(true)

        val profileDetailsLiveData = laViewModel.getProfileDetails(profileDetailsReq, myContext)
        profileDetailsLiveData.observe(viewLifecycleOwner) { resourceA ->
            when (resourceA.status) {
                Status.SUCCESS -> {
                    processAPIRes(resourceA.data as ProfileDetailsRes?)
                }
                // An error only hides the progress indicator and does not go on to the
                // notification load.
                Status.ERROR -> {
                    (myContext as MainActivity).showHideProgress(false)
                }
                Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true)
                }
            }
        }
    }

    /**
     * Every branch hides the progress indicator and calls getNotificationsAPICall; only a 200
     * Success reply is stored in profileServiceRes. A null reply throws at the !!, and the catch
     * also continues the load.
     */
    private fun processAPIRes(profileServiceResponse: ProfileDetailsRes?) {
        try {
            if ("200".equals(profileServiceResponse!!.status_code.toString(), true)) {
                if ("Success".equals(profileServiceResponse.status.toString(), true)) {
                    (myContext as MainActivity).showHideProgress(false)
                    profileServiceRes = profileServiceResponse
                    getNotificationsAPICall()
                } else {
                    (myContext as MainActivity).showHideProgress(false)
                    getNotificationsAPICall()
                }
            } else {
                (myContext as MainActivity).showHideProgress(false)
                getNotificationsAPICall()
            }

        } catch (e: Exception) {
            (myContext as MainActivity).showHideProgress(false)
            getNotificationsAPICall()
        }
    }

    /**
     * Starts the load chain. A 200 reply sets IS_DND_VISIBLE to true when any of the call, sms,
     * email, letter or whatsApp settings equals the start_dnd_service_value string, ignoring case,
     * and a non-200 reply sets it to false. ERROR leaves the global value as it was. SUCCESS and
     * ERROR both continue to getNotificationsAPICall.
     */
    private fun getDndService() {

        val dndReq = DndReq()
        dndReq.cp_Id = Constants.CUSTOMER_ID

        val dndCall = laViewModel.callDndGetService(dndReq, myContext!!)
        dndCall.observe(viewLifecycleOwner) { resourceA ->
            when (resourceA.status) {
                Status.SUCCESS -> {
                    val dndResponse = resourceA.data as DndRes
                    if ("200".equals(dndResponse.status_code.toString(), true)) {
                        dndRes = dndResponse
                        val response = dndResponse.response!!
                        val startDndServiceValue =
                            getString(R.string.start_dnd_service_value)

                        AppConstants.Constants.IS_DND_VISIBLE = (response.call.equals(
                            startDndServiceValue,
                            true
                        ) ||
                                response.sms.equals(startDndServiceValue, true) ||
                                response.email.equals(startDndServiceValue, true) ||
                                response.letter.equals(startDndServiceValue, true) ||
                                response.whatsApp.equals(startDndServiceValue, true))
                    } else {
                        dndRes = dndResponse
                        AppConstants.Constants.IS_DND_VISIBLE = false
                    }
                    getNotificationsAPICall()
                }
                Status.ERROR -> {
                    getNotificationsAPICall()
                }
                // No progress indicator is shown while this first call is loading.
                Status.LOADING -> {
                }
            }
        }
    }

    /**
     * Runs a fixed sequence through the fragment's methods with sample data. It first sets the
     * global CUSTOMER_ID to "20", which the requests built after it read.
     */
    fun test() {
        Constants.CUSTOMER_ID = "20"
        showMyAlert()
        val revivalText = getString(R.string.revival)
        val anotherObjToPass = revivalText
        // isSuccess is false, so this call takes no branch.
        onActionCompleted(false, revivalText, anotherObjToPass)
        callValidateOnlineRenewal(
            NotificationDetails("", "", "", "1", "", "", ""),
            true
        )
        callValidateOnlineRenewal(
            NotificationDetails("", "", "", "2", "", "", ""),
            false
        )
        updateNotificationsAPICall(
            NotificationDetails("", "", "", "3", "", "", "")
        )
        val itemClicked =
            NotificationDetails("", "", "", "1", "", "", myContext.getString(R.string.u))
        val displayMsg = SpannableStringBuilder("")
        // With info "Item", the tap handler runs its routing part as well as the status check.
        itemClicked(itemClicked, "Item", displayMsg)
        showData()
        // loadNotificationsData copies this one-entry list into the fragment's list and builds a
        // new adapter for it.
        loadNotificationsData(
            notificationsResponse = arrayListOf(
                NotificationDetails(
                    createdDate = "12/01/2022",
                    currentDate = "12/01/2022",
                    message = "Test",
                    notificationId = "123456",
                    notificationType = "PREMIUM_DUE",
                    policyNo = "22223333",
                    status = "U"
                )
            )
        )
        val payment_details_list = arrayListOf(
            PaymentDetails(final_amount = "20000")
        )
        val validateOnlineRenewalRes = ValidateOnlineRenewalRes(
            status = "Success",
            status_code = "200",
            payment_details_list = payment_details_list
        )
        val isRevival = true
        val objectToPass = NotificationDetails(
            createdDate = "12/01/2022",
            currentDate = "12/01/2022",
            message = "Test",
            notificationId = "123456",
            notificationType = "PREMIUM_DUE",
            policyNo = "22223333",
            status = "U"
        )
        // A 200 Success reply with one payment entry and isRevival true takes the navigation
        // branch to the revival payment screen.
        validateOnlineSuccessResponseAPI(validateOnlineRenewalRes!!, isRevival, objectToPass)
        onActionCompleted(
            true,
            getString(R.string.revival),
            getString(R.string.renewal)
        )
    }
}
