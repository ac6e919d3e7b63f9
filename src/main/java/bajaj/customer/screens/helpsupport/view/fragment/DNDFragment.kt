/*
 * Shows a two-option Do Not Disturb screen, loads the customer's current DND setting from the view
 * model, and submits a new, changed or removed preference. On start the fixed option list is built
 * and a fetch runs. A successful fetch stores the response, turns its per-channel flags into a
 * current option, and builds the radio list. Clicks pick an option. The submit and deactivate
 * buttons then turn the stored response into a request body. If no DND was active, that body is
 * saved at once; otherwise it goes to a summary screen first. The stored response is the shared
 * state between fetch and submit, and it is mutated in place to become the request.
 */
package bajaj.customer.screens.helpsupport.view.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.DndListAdapter
import bajaj.customer.screens.databinding.FragmentDNDBinding
import bajaj.customer.screens.model.RBDataList
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.viewModel.LAViewModel
import com.google.android.material.button.MaterialButton
import models.DndRes
import pojo.DndReq

class DNDFragment : Fragment(), View.OnClickListener {
    private lateinit var myContext: Context
    private var rbDataList: ArrayList<RBDataList> = ArrayList<RBDataList>()
    /**
     * Labels for the two radio options, index 0 and index 1. The second label's full text,
     * including its newline, is compared literally in getRequestPayload. If either label changes,
     * those comparisons and existingDNDType matching must change with it.
     */
    private var data: Array<String> = arrayOf("Stop All Calls", "Stop All Communications\n(Stop communications via Calls,SMSs,Emails,Whatsapp and Letters)")
    private lateinit var binding: FragmentDNDBinding
    private lateinit var dndListAdapter: DndListAdapter
    private val laViewModel: LAViewModel by viewModels()
    /**
     * Holds "", data[0] or data[1], set by loadScreenData. Empty means no DND is active, which
     * also makes isFreshDNDAction true.
     */
    private var existingDNDType = ""
    private var isFreshDNDAction = false
    private var isAskedForDeactivateDND = false
    /**
     * Tri-state result of decideRadioAction; null means there is no active preference.
     */
    private var isCurrentStopAllCalls: Boolean? = null
    /**
     * Replaced on each successful fetch. getRequestPayload later mutates its response object and
     * returns it as the request body.
     */
    var dndRes = DndRes()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentDNDBinding.inflate(inflater, container, false)
        myContext = requireContext()
        return binding.root
    }

    /**
     * The order matters here. The option list must exist before the fetch, because loadScreenData
     * only builds the adapter when rbDataList is non-empty.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Utility.makeButtonDisable(binding.btnSubmit)
        getData()
        binding.btnSubmit.setOnClickListener(this)
        binding.btnDeActivate.setOnClickListener(this)
        getDndService()
    }

    /**
     * Runs through the adapter callback and acts only when info is "RadioButton". Choosing a
     * different option from the active one enables submit. Re-choosing the active one disables
     * submit, shows the deactivate button and shows an alert whose callbacks do nothing. In both
     * cases every row is cleared first, so at most the clicked row stays selected.
     */
    private fun itemClicked(list: RBDataList, info: String, checked: Boolean) {
        if (info == "RadioButton") {
            try {
                for ((ind, item) in rbDataList.withIndex()) {
                    item.isSelected = false
                    rbDataList[ind] = item
                }
                // This is a case-insensitive match on the full label, so existingDNDType must hold
                // the exact data entry.
                if (!existingDNDType.equals(list.name, true)) {
                    Utility.makeButtonEnable(binding.btnSubmit)
                    val index = rbDataList.indexOf(list)
                    list.isSelected = checked
                    rbDataList[index] = list
                    for ((ind, item) in rbDataList.withIndex()) {
                        if (item.name != list.name) {
                            item.isSelected = false
                            rbDataList[ind] = item
                        }
                    }
                } else {
                    Utility.makeButtonDisable(binding.btnSubmit)
                    binding.btnDeActivate.visibility = View.VISIBLE
                    list.isSelected = checked
                    DialogUtility().showFailureDNDeAlertDialog(myContext, myContext.getString(R.string.alert), myContext.getString(R.string.ok),
                        object : OnDialogOptionSelected {
                            override fun onYes() {
                            }

                            override fun onNo() {
                            }
                        })
                }
                // The adapter holds rbDataList itself, so a full refresh is enough to redraw the
                // changed selection flags.
                dndListAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Appends to rbDataList rather than replacing it, so each call adds two more rows.
     */
    private fun getData(): ArrayList<RBDataList> {
        for (i in data.indices) {
            rbDataList.add(RBDataList(data[i], false))
        }
        return rbDataList
    }

    private fun getDndService() {
        (myContext as MainActivity).showHideProgress(true)
        val dndReq = DndReq()
        dndReq.cp_Id = AppConstants.Constants.CUSTOMER_ID
        // The request carries only the customer id from AppConstants. Progress is hidden again on
        // SUCCESS or ERROR.
        val responseLd = laViewModel.callDndGetService(dndReq, myContext)
        // The fragment's view is the lifecycle owner, so this observer is removed with that view.
        responseLd.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // This compares the status of the dndRes held before this response. Both
                    // branches store it.data, which must be non-null, and then rebuild the screen.
                    if ("200".equals(dndRes.status_code.toString(), ignoreCase = true)) {
                        dndRes = it.data!!
                        loadScreenData()
                    } else {
                        dndRes = it.data!!
                        loadScreenData()
                    }
                    (myContext as MainActivity).showHideProgress(false)
                }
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
     * Derives the current option, decides whether this is a fresh activation, and preselects the
     * matching row. Example: a result of false gives existingDNDType = data[1]. The loop then
     * selects the row that is not "Stop All Calls", and the final step sets that row to false, so
     * only the second row is selected. The adapter, and with it itemClicked's callback, is created
     * only here. That means getRequestPayload and itemClicked need a successful load first.
     */
    private fun loadScreenData() {
        try {
            isCurrentStopAllCalls = decideRadioAction()
            existingDNDType =
                if (isCurrentStopAllCalls == null) "" else if (isCurrentStopAllCalls!!) data[0] else data[1]
            if (existingDNDType == "") {
                isFreshDNDAction = true
                binding.btnDeActivate.visibility = View.GONE
            } else {
                isFreshDNDAction = false
                binding.btnDeActivate.visibility = View.VISIBLE
            }
            try {
                if (rbDataList.isNotEmpty()) {
                    val list = rbDataList.filter { it.name.equals(data[0], true) }
                    // res is the position of "Stop All Calls", which is 0 as getData builds the
                    // list.
                    val res = rbDataList.indexOf(list[0])

                    for ((ind, item) in rbDataList.withIndex()) {
                        // No branch matches ind == res with false or ind != res with true, so
                        // those rows keep their current flag.
                        when {
                            ind == res && isCurrentStopAllCalls == true -> {
                                item.isSelected = true
                            }
                            ind != res && isCurrentStopAllCalls == null -> {
                                item.isSelected = false
                            }
                            ind != res && isCurrentStopAllCalls == false -> {
                                item.isSelected = true
                            }
                            ind == res && isCurrentStopAllCalls == null -> {
                                item.isSelected = false
                            }
                        }
                        rbDataList[ind] = item
                    }
                    // This makes the "Stop All Calls" row agree with the tri-state value whatever
                    // the loop did.
                    if (isCurrentStopAllCalls != null) {
                        val item = rbDataList[res]
                        item.isSelected = isCurrentStopAllCalls!!
                    } else {
                        rbDataList[res].isSelected = false
                    }

                    dndListAdapter =
                        DndListAdapter(rbDataList) { categoryList, info, AllClicks ->
                        itemClicked(
                            categoryList, info, AllClicks
                        )
                    }
                    binding.dndRecycler.layoutManager = LinearLayoutManager(
                        activity, LinearLayoutManager.VERTICAL, false
                    )
                    binding.dndRecycler.itemAnimator = DefaultItemAnimator()
                    binding.dndRecycler.adapter = dndListAdapter
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (ex: Exception) {

        }
    }

    // true: only calls are stopped, false: all communications are stopped, null: no DND active
    private fun decideRadioAction(): Boolean? {
        try {
            val dndResponse = dndRes.response ?: return null

            if (!dndResponse.call.isNullOrBlank() && (dndResponse.call).equals(
                    myContext.getString(R.string.start_dnd_service_value), true
                )) {
                return dndResponse.sms.isNullOrBlank() || !(dndResponse.sms).equals(
                    myContext.getString(R.string.start_dnd_service_value), true
                )
            }

            // The null case already returned at the first line, so this !! cannot fail here.
            val response = dndRes.response!!

            if (!response.call.isNullOrBlank()) {
                if ((response.call).equals(
                        myContext.getString(R.string.stop_dnd_service_value), true
                    )) {
                    return if (!response.sms.isNullOrBlank()) {
                        if ((response.sms).equals(
                                myContext.getString(R.string.stop_dnd_service_value), true
                            )) {
                            null
                        } else {
                            false
                        }
                    } else {
                        true
                    }
                }
            }

            // This fallback is for call values that are blank or match neither string. A non-blank
            // sms then gives false. Otherwise a blank call gives null and a non-blank call gives
            // true.
            return if (response.call.isNullOrBlank()) {
                if (!response.sms.isNullOrBlank()) {
                    false
                } else {
                    null
                }
            } else {
                if (!response.sms.isNullOrBlank()) {
                    false
                } else {
                    true
                }
            }
        } catch (ex: Exception) {
            return false
        }
    }

    /**
     * This is reached from onClick only when isFreshDNDAction is true. A status_code of "200"
     * shows the success dialog with sr_no, which must be non-null. Any other code goes to
     * Utility.validateServiceFailure with the server message.
     */
    private fun saveDndService() {
        (myContext as MainActivity).showHideProgress(true)
        val dndReq = getRequestPayload()
        val dndResponse = laViewModel.callDndSaveService(dndReq, myContext)

        dndResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    val saveRes = it.data!!
                    if ("200".equals(saveRes.status_code.toString(), ignoreCase = true)) {
                        displaySuccessAlert(saveRes.sr_no!!)
                    } else {
                        Utility.validateServiceFailure(
                            myContext, saveRes.status_code.toString(), saveRes.message!!
                        )
                    }
                    (myContext as MainActivity).showHideProgress(false)
                }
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
     * Fills the fetched response object in place and returns it. Fields not set here are sent as
     * they were received. The old and new preferences come from the selected row and the other
     * row, with the long second label shortened to "Stop All Communications". If an exception
     * happens part-way, the fields set so far stay as they are and the same object is still
     * returned.
     */
    private fun getRequestPayload(): DndReq {
        try {
            dndRes.response!!.cp_Id = AppConstants.Constants.CUSTOMER_ID
            dndRes.response!!.user_id = AppConstants.Constants.USER_ID
            dndRes.response!!.module = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
            dndRes.response!!.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
            // This needs loadScreenData to have created the adapter. The selectList[0] accesses
            // below need at least one selected row.
            val selectList = dndListAdapter.getSelectedItem()

            var isAllCallsSelected = false
            if (selectList.isNotEmpty() && selectList[0].isSelected && selectList[0].name.equals(
                    data[0], true
                )) {
                isAllCallsSelected = true
            }

            // list holds the selected row and listofNew holds the remaining one. Because there are
            // only two options, listofNew[0] is the previous choice used for old_dnd_preference.
            val list = rbDataList.filter { it.name.equals(selectList[0].name, true) }
            val listofNew = rbDataList.filterNot { it.name.equals(selectList[0].name, true) }
            var dndType = ""
            var dndTypeOld = ""
            if (rbDataList[rbDataList.indexOf(list[0])].name == "Stop All Communications\n(Stop communications via Calls,SMSs,Emails,Whatsapp and Letters)") {
                Log.d("TAG", "getRequestPayload: if listofNew" + "Stop All Communications")
                dndType = "Stop All Communications"
            } else {
                dndType = rbDataList[rbDataList.indexOf(list[0])].name
                Log.d("TAG", "getRequestPayload: else listofNew" + dndType)
            }

            if (rbDataList[rbDataList.indexOf(listofNew[0])].name == "Stop All Communications\n(Stop communications via Calls,SMSs,Emails,Whatsapp and Letters)") {
                dndTypeOld = "Stop All Communications"
            } else {
                dndTypeOld = rbDataList[rbDataList.indexOf(listofNew[0])].name
            }

            if (isFreshDNDAction) {
                dndRes.response!!.old_dnd_preference = ""
                dndRes.response!!.new_dnd_preference = dndType
            } else {
                dndRes.response!!.old_dnd_preference = dndTypeOld
                dndRes.response!!.new_dnd_preference = dndType
            }

            // "Stop All Calls" sets call to the start value and the other four channels to the
            // stop value. decideRadioAction reads that pattern back as true. The other option sets
            // all five to start, which reads back as false.
            if (isAllCallsSelected) {
                dndRes.response!!.call =
                    myContext.getString(R.string.start_dnd_service_value)
                dndRes.response!!.sms =
                    myContext.getString(R.string.stop_dnd_service_value)
                dndRes.response!!.whatsApp =
                    myContext.getString(R.string.stop_dnd_service_value)
                dndRes.response!!.email =
                    myContext.getString(R.string.stop_dnd_service_value)
                dndRes.response!!.letter =
                    myContext.getString(R.string.stop_dnd_service_value)
                if (isFreshDNDAction)
                    dndRes.response!!.request_type =
                        myContext.getString(R.string.dnd_activation)
                else
                    dndRes.response!!.request_type =
                        myContext.getString(R.string.dnd_modification)
            } else {
                dndRes.response!!.call =
                    myContext.getString(R.string.start_dnd_service_value)
                dndRes.response!!.sms =
                    myContext.getString(R.string.start_dnd_service_value)
                dndRes.response!!.whatsApp =
                    myContext.getString(R.string.start_dnd_service_value)
                dndRes.response!!.email =
                    myContext.getString(R.string.start_dnd_service_value)
                dndRes.response!!.letter =
                    myContext.getString(R.string.start_dnd_service_value)
                if (isFreshDNDAction)
                    dndRes.response!!.request_type =
                        myContext.getString(R.string.dnd_activation)
                else
                    dndRes.response!!.request_type =
                        myContext.getString(R.string.dnd_modification)
            }

            // Deactivation overrides everything set above. All channels get the stop value, which
            // decideRadioAction reads back as null. The old preference comes from the active DND
            // type rather than the selection.
            if (isAskedForDeactivateDND) {
                dndRes.response!!.call =
                    myContext.getString(R.string.stop_dnd_service_value)
                dndRes.response!!.sms =
                    myContext.getString(R.string.stop_dnd_service_value)
                dndRes.response!!.whatsApp =
                    myContext.getString(R.string.stop_dnd_service_value)
                dndRes.response!!.email =
                    myContext.getString(R.string.stop_dnd_service_value)
                dndRes.response!!.letter =
                    myContext.getString(R.string.stop_dnd_service_value)
                dndRes.response!!.request_type =
                    myContext.getString(R.string.dnd_deactivation)
                dndRes.response!!.new_dnd_preference =
                    myContext.getString(R.string.deactivate_do_not_disturb)


                if (existingDNDType == "Stop All Communications\n(Stop communications via Calls,SMSs,Emails,Whatsapp and Letters)") {
                    dndRes.response!!.old_dnd_preference = "Stop All Communications"
                } else {
                    dndRes.response!!.old_dnd_preference = existingDNDType
                }
            }

        } catch (ex: Exception) {
            dndRes.response!!
        }
        return dndRes.response!!
    }


    /**
     * Builds a title-less, non-cancellable dialog 128 pixels narrower than the screen. The message
     * is HTML with the service request number in bold. Only the OK button closes it, after going
     * to the refreshed home screen.
     */
    private fun displaySuccessAlert(refNo: String) {
        val alertMsg =
            "<font color='#000000'><b>Do Not Disturb</b></font> facility has been successfully activated as per your Service Request no.<font color='#000000'> <b>$refNo</b></font>"
        val dialog = Dialog(myContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dnd_activation_alert)
        val width = (requireContext().resources.displayMetrics.widthPixels)
        dialog.window!!.setLayout(width - 128, ViewGroup.LayoutParams.WRAP_CONTENT)

        val tvTitleDialog = dialog.findViewById(R.id.tvTitleDialog) as TextView
        val tvMsgDialog = dialog.findViewById(R.id.tvMsgDialog) as TextView
        val mBtn_bottomOne = dialog.findViewById(R.id.btn_bottomOne) as MaterialButton

        tvTitleDialog.text = getString(R.string.success)
        tvMsgDialog.text = Html.fromHtml(alertMsg)
        mBtn_bottomOne.text = getString(R.string.ok)
        mBtn_bottomOne.setOnClickListener {
            NavUtil.navToHomeRefresh(myContext)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Before the dialog is shown, the allow_dashboard_call key is set to the y string in TinyDB. A
     * null or empty srNum becomes "", and a null or empty descMsg gets a default sentence.
     */
    private fun displayAlert(
        descMsg: String?,
        srNum: String?,
    ) {
        var message = descMsg
        var requestNumber = srNum

        val trTitle = myContext.getString(R.string.success)

        TinyDB(myContext).putString(
            getString(R.string.allow_dashboard_call), getString(R.string.y)
        )
        if (requestNumber.isNullOrEmpty()) {
            requestNumber = ""
        }
        if (message.isNullOrEmpty()) {
            message = " has been generated and request has been updated successfully."
        }
        DialogUtility().showSuccessDNDAlertDialog(myContext,
            trTitle,
            message,
            resources.getString(R.string.ok),
            object : OnDialogOptionSelected {
                override fun onYes() {
                    NavUtil.navToHomeRefresh(myContext)
                }

                override fun onNo() {
                }
            },
            requestNumber)
    }


    /**
     * Both buttons share one path and differ only in isAskedForDeactivateDND. That flag must be
     * set before getRequestPayload runs because the payload reads it. When a DND preference
     * already exists, the built payload goes to SummaryFragment on the back stack; otherwise it is
     * saved at once.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnSubmit -> {
                isAskedForDeactivateDND = false
                if (!isFreshDNDAction) {
                    AppConstants.Constants.setFragmentOnTransition(getString(R.string.do_not_disturb))
                    NavUtil.navWithBackStack(
                        myContext,
                        SummaryFragment(null, getRequestPayload()),
                        resources.getString(R.string.summary)
                    )
                } else saveDndService()
            }
            R.id.btnDeActivate -> {
                isAskedForDeactivateDND = true
                if (!isFreshDNDAction) {
                    AppConstants.Constants.setFragmentOnTransition(getString(R.string.do_not_disturb))
                    NavUtil.navWithBackStack(
                        myContext,
                        SummaryFragment(null, getRequestPayload()),
                        resources.getString(R.string.summary)
                    )
                } else saveDndService()
            }
        }
    }

}
