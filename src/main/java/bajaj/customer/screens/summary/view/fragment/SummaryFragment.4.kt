package bajaj.customer.screens.summary.view.fragment

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.panAadharUpdate.view.fragment.PANAadharUpdateFragment
import bajaj.customer.screens.topUpPremium.view.fragment.TopUpPremiumDocsFragment
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import models.DndRes
import models.EIAResponse
import pojo.DndReq
import pojo.TopUpPremiumSrReq

class SummaryFragment : Fragment(), OTPHandler, View.OnClickListener, CallBackHandler {

    /**
     * Must be set before any method runs. saveDndService casts it to MainActivity.
     */
    lateinit var myContext: Context

    // Top up premium
    lateinit var topUpPremiumSrReqObj: TopUpPremiumSrReq

    private var dndReqObj: DndReq? = null

    fun showMyAlert(descMsg: String?, srNum: String?) {
        // Sets the flag before the dialog opens, so the dashboard call is allowed even if the
        // dialog is dismissed without OK.
        TinyDB(myContext).putString(
            getString(R.string.allow_dashboard_call),
            getString(R.string.y)
        )

        // A null SR number becomes an empty string, so the label reads "Sr No." rather than "Sr
        // No.null".
        val srNo = if (srNum == null || srNum == "") "" else srNum

        val description: String =
            if (Constants.fragmentOnTransition == getString(R.string.fatca_update_fragment)) {
                " has been generated and FATCA has been updated successfully."
            } else if (Constants.fragmentOnTransition == "FundSwitchFragment") {
                " has been generated and fund switch has been done successfully."
            } else if (Constants.fragmentOnTransition == "DocumentUploadFragment") {
                val desc =
                    " has been generated and send for further processing. Expected time for closure (ETA) is"
                showDGHSuccessAlertDialog(desc)
                // Upload returns here, so descMsg and srNum are ignored and the document-upload
                // dialog is shown instead.
                return
            } else {
                " has been generated and request has been updated successfully."
            }
        // A caller's message overrides the per-screen default only when it is non-null and
        // non-empty.
        val desc: String = if (descMsg == null || descMsg == "") description else descMsg

        DialogUtility().showSuccessAlertDialog(
            myContext, "Success", desc,
            resources.getString(R.string.ok),
            object : OnDialogOptionSelected {
                override fun onYes() {
                    if (Constants.fragmentOnTransition == getString(R.string.pan_update))
                        showPANAadharAlert()
                    else if (Constants.fragmentOnTransition == getString(R.string.aadhar_update))
                        showPANAadharAlert()
                    else if (Constants.fragmentOnTransition == getString(R.string.payment_frequency_change))
                        NavUtil.navToHomeRefresh(myContext)
                    else
                        NavUtil.navToHomeRefresh(myContext)

                }

                override fun onNo() {

                }
            }, "Sr No." + srNo
        )
    }

    fun showEIAAlert(eiaResponse: List<EIAResponse>?, isFailure: Boolean = false) {
        // A null or empty list shows nothing and leaves the dashboard flag unchanged.
        if (!eiaResponse.isNullOrEmpty()) {
            TinyDB(myContext).putString(
                getString(R.string.allow_dashboard_call),
                getString(R.string.y)
            )

            val  temp = ArrayList<EIAResponse>()

            val list : List<EIAResponse> = eiaResponse

                    // Rows that carry an SR number are merged into one row whose srn_no joins them
                    // with a trailing comma (for example "A1" and "B2" give "A1,B2,") and whose
                    // message is taken from the first of them.
                    val odList = list.filter { !it.srn_no.isNullOrBlank() }
            // Rows with no SR number are kept only if their status is not "Success"
            // (case-insensitive), so successful policy rows never reach the dialog.
            val policyList = list.filter { it.srn_no.isNullOrBlank() &&  !it.status.equals("Success", true)}
                    if (odList.isNotEmpty()) {
                        val od = EIAResponse()
                        var srNo = ""
                        for (srn in odList)
                            srNo += "${srn.srn_no},"
                        od.srn_no = srNo
                        od.status_msg = odList[0].status_msg
                        temp.add(od)
                    }


                    if (policyList.isNotEmpty()) {
                        // A single failed policy row under isFailure is shown with an empty policy
                        // number and only its message.
                        if (policyList.size == 1 && isFailure) {
                            val policy = EIAResponse()
                            policy.policy_no = ""
                            policy.status_msg = policyList[0].status_msg

                            temp.add(policy)
                        } else {
                            policyList.forEach {
                                val item = EIAResponse()
                                item.srn_no = null

                                if (temp.isNotEmpty()) {
                                    // A policy row replaces the first row whose status_msg
                                    // matches, ignoring case, even the merged SR row. Rows with
                                    // distinct messages are appended, so each message appears at
                                    // most once.
                                    val index = temp.indexOfFirst {t-> t.status_msg.equals(it.status_msg, true)}
                                    if (index != -1) {
                                        item.policy_no = it.policy_no
                                        item.status_msg = it.status_msg
                                        temp[index] = item
                                    } else {
                                        item.policy_no = it.policy_no
                                        item.status_msg = it.status_msg
                                        temp.add(item)
                                    }
                                } else {
                                    item.policy_no = it.policy_no
                                    item.status_msg = it.status_msg
                                    temp.add(item)
                                }
                            }
                        }
                    }


            DialogUtility().customAlertForEIA(myContext, temp, isFailure)
        }
    }

    private fun showDGHSuccessAlertDialog(desc: String) {

        DialogUtility().showDGHSuccessAlertDialog(
            myContext, "Success", desc,
            resources.getString(R.string.ok),
            object : OnDialogOptionSelected {
                override fun onYes() {
                    if (Constants.fragmentOnTransition == getString(R.string.pan_update))
                        showPANAadharAlert()
                    else if (Constants.fragmentOnTransition == getString(R.string.aadhar_update))
                        showPANAadharAlert()
                    else
                        NavUtil.navToHome(myContext)
                }

                override fun onNo() {
                }
            }, "Sr No. 1234", "X"
        )
    }

    private fun showPANAadharAlert() {
        val message =
            if (Constants.fragmentOnTransition == getString(R.string.pan_update)) "Do you also want to update Aadhaar?" else "Do you also want to update PAN?"
        DialogUtility().showAlertDialogWithTwoControls(
            myContext,
            "" + resources.getString(R.string.confirmation),
            message, resources.getString(R.string.yes),
            resources.getString(R.string.no),
            object : OnDialogOptionSelected {
                override fun onYes() {
                    if (Constants.fragmentOnTransition == getString(R.string.pan_update)) {
                        // The mode is switched before navigating, so the new
                        // PANAadharUpdateFragment opens for the other document.
                        Constants.fragmentOnTransition = getString(R.string.aadhar_update)
                        NavUtil.navWithBackStack(
                            myContext,
                            PANAadharUpdateFragment(),
                            resources.getString(R.string.aadhar_update)
                        )
                    } else {
                        Constants.fragmentOnTransition = getString(R.string.pan_update)
                        NavUtil.navWithBackStack(
                            myContext,
                            PANAadharUpdateFragment(),
                            resources.getString(R.string.pan_update)
                        )
                    }
                }

                override fun onNo() {
                    NavUtil.navToHome(myContext)
                }
            }, "red"
        )
    }

    private fun displayPaymentAlert(srn: String, statusMsg: String) {
        DialogUtility().showSuccessAlertDialog(
            myContext, getString(R.string.success), statusMsg.toString(),
            resources.getString(R.string.proceed_to_pay),
            object : OnDialogOptionSelected {
                override fun onYes() {
                    val policyNoList: ArrayList<String> = ArrayList()
                    // A null or blank policy number leaves the list empty, and the payment link is
                    // still requested.
                    if (topUpPremiumSrReqObj.policy_no != null && !topUpPremiumSrReqObj.policy_no!!.isBlank()) {
                        policyNoList.add(topUpPremiumSrReqObj.policy_no!!)
                    }
                    // premium_amount must be set before Proceed is tapped, because !! throws on
                    // null.
                    generatePaymentLink(policyNoList, topUpPremiumSrReqObj.premium_amount!!)
                }

                override fun onNo() {


                }
            }, "Sr No." + srn)
    }

    private fun uploadDocsFragment() {
        NavUtil.navWithBackStack(
            myContext,
            TopUpPremiumDocsFragment(),
            resources.getString(R.string.top_up_premium)
        )
    }

    private fun saveDndService() {
        (myContext as MainActivity).showHideProgress(true)
        // Observing with the activity as owner keeps the observer alive until the activity is
        // destroyed, not this fragment.
        getLaViewModel().callDndSaveService(dndReqObj, myContext).observe(myContext as MainActivity, Observer<Resource> { it ->
            when (it.status) {
                Status.SUCCESS -> {
                    val resp: DndRes? = it.data as DndRes
                    // A null response or status code turns into "null" and falls to the failure
                    // branch. A 200 response must carry sr_no, because !! throws otherwise.
                    if ("200".equals(resp?.status_code.toString(), ignoreCase = true)) {
                        displayDNDSuccessAlert(resp?.sr_no!!)
                    } else {
                        Utility.validateServiceFailure(
                            myContext, resp?.status_code.toString(),
                            resp?.message!!
                        )
                    }
                    (myContext as MainActivity).showHideProgress(false)
                }
                Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true)
                }
                Status.ERROR -> {
                    (myContext as MainActivity).showHideProgress(false)
                }
            }
        })
    }

}
