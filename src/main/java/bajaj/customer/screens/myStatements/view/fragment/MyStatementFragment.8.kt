package bajaj.customer.screens.myStatements.view.fragment

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentMyStatementsBinding
import bajaj.customer.screens.myStatements.view.adapter.StatementsPolicyListAdapter
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.appconstants.AppConstants
import java.io.IOException
import models.DownloadsRes
import models.MulLovObj
import models.PolicyDetails
import models.PremiumReceiptBeanList
import models.ProfileDetailsList
import pojo.DownloadsReq
import pojo.ServiceRequestFormReq

/**
 * Fragment that also handles its own clicks. Android recreates fragments through the no-argument
 * constructor, so state is kept in fields rather than constructor parameters.
 */
class MyStatementFragment() : Fragment(), View.OnClickListener {
    /**
     * Must be assigned before any method here reads it, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMyStatementsBinding
    /**
     * Must be set before unitTestInitiation or isPolicyDownloadRestricted runs, because both build
     * a TinyDB from it.
     */
    lateinit var myContext: Context

    private var policyPeriod: String?= null

    private var selectedPolicy: PolicyDetails?= null

    var mainView:View?=null
    private var selectedPolicyItem: String? =  null

    private lateinit var statementsPolicyListAdapter: StatementsPolicyListAdapter

    var allFormData: ArrayList<MulLovObj>? = null

    private lateinit var profileDetailsList: ProfileDetailsList

    /**
     * Nullable, but it starts as false and the shown code only ever sets it to true.
     */
    var isEmailAction: Boolean? = false

    // Runs one of the screen's actions for tests; returns the action's result, or an empty string.
    @Throws(IOException::class)
    fun unitTestInitiation(actionId: Int):Any{
        val db  = TinyDB(myContext)
        // Throws if TinyDB holds no policy profile data.
        profileDetailsList = db.getPolicyProfileData()!!
        // Throws if the stored policy list is empty, because index 0 must exist.
        selectedPolicy = db.getPolicyList()[0]
        selectedPolicyItem = getString(R.string.consolidate_it_certificate)

        val list = ArrayList<PremiumReceiptBeanList>()
        list.add(PremiumReceiptBeanList("10000","20/03/2021","75236472367","success","hsau7twr34264asjh",false))
        list.add(PremiumReceiptBeanList("11000","21/03/2021","75236472367","failed","hsau7twer4264asjh",true))

        // Scrolls so the bottom layout's top edge is in view. It uses the layout's current y, so
        // it has no effect before the layout has been measured.
        binding.nestedScroll.scrollTo(0, binding.llBottom.y.toInt())
        // The fragment's view must already exist here, or the !! throws.
        view!!.findViewById<RecyclerView>(R.id.statementsPolicyRecycler).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        statementsPolicyListAdapter =
            StatementsPolicyListAdapter(list, activity as AppCompatActivity,{ item ->
                itemClicked(item)
            })
        view!!.findViewById<RecyclerView>(R.id.statementsPolicyRecycler).adapter=
            statementsPolicyListAdapter
        // Several branches write the global AppConstants.Constants.myStatementsSubModules before
        // each call, because the called methods branch on it. The last value written stays set
        // after this returns.
        when(actionId){
            5 ->{
                showEmailAlert("LA_ANDROID_PS","13423","test")
            }
            6 ->{
                addTextWatchers()
            }
            7->{
                displayAlert()
            }
            8 ->{
                // Each reassignment picks the sub-module that the next emailReq call runs against,
                // so the order of each pair matters.
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.premium_paid_certificate)
                emailReq()
                // Only selectedPolicyItem changes here, so the second emailReq still runs with the
                // premium-paid-certificate sub-module.
                selectedPolicyItem = getString(R.string.consolidate_it_certificate)
                emailReq()
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.bonus_statement)
                emailReq()
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.e_policy_bond)
                emailReq()
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.service_request_form)
                emailReq()
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.account_statement)
                emailReq()
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.fund_value_statement)
                emailReq()
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.account_summary)
                emailReq()
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.download_receipts)
                emailReq()
            }
            21 -> {
                openPDF("Test")
                performDownloadFileAction()
                AppConstants.Constants.myStatementsSubModules = getString(R.string.it_or_premium_pay_cert)
                downloadReq()
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.premium_paid_certificate)
                downloadReq()
                selectedPolicyItem = getString(R.string.consolidate_it_certificate)
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.premium_paid_certificate)
                downloadReq()
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.fund_value_statement)
                downloadReq()
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.e_policy_bond)
                downloadReq()
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.account_statement)
                downloadReq()
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.account_summary)
                downloadReq()
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.bonus_statement)
                downloadReq()
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.service_request_form)
                downloadReq()
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.download_receipts)
                downloadReq()
            }
            19 -> callDownloads(
                DownloadsReq(
                    null,
                    null, null, null, null,
                    null, "124555"
                )
            )
            20 -> callServiceRequestForm(
                ServiceRequestFormReq(
                    null,
                    null,
                    "1234",
                    null
                )
            )
            23 -> {
                // One response object is reused and mutated. The third call sees status "Failure"
                // while the premium-receipt sub-module is still set.
                var resp = DownloadsRes()
                resp.status_code ="200"
                resp.status = "Success"
                resp.status_msg="Success"
                resp.srNo  ="32784"
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.download_receipts)
                downloadAPIResHandle(resp)
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.premium_receipt)
                downloadAPIResHandle(resp)
                resp.status = "Failure"
                downloadAPIResHandle(resp)
            }
            1 ->{
                // Only this branch and branches 2, 9 and 12 return a real value. The others return
                // an empty string.
                return getRandomString(12)
            }
            18 ->{
                var premiumReceipt = PremiumReceiptBeanList()
                premiumReceipt.installAmt= "20000"
                var receiptList = ArrayList<PremiumReceiptBeanList>()
                receiptList.add(premiumReceipt)
                loadPolicyListData(receiptList)
                itemClicked(premiumReceipt)
            }
            12 -> return generateListForPolicyPeriod("01/01/2022")

            9->{
                allFormData =  ArrayList()
                // Gives getIDValue a two-entry form list to look through.
                allFormData?.add(MulLovObj("IND"))
                allFormData?.add(MulLovObj("AFG"))
                return getIDValue()
            }
            2-> {
                binding.policyPeriodDropdown.visibility= View.VISIBLE
                binding.selectPolicy.setText("")
                binding.selectPolicyPeriod.setText("")
                // This first result is discarded. The returned result is computed after
                // tilFormType is made visible.
                isValid()
                binding.tilFormType.visibility=View.VISIBLE
                return isValid()
            }

            16->{
                selectedPolicyItem  =  getString(R.string.consolidate_it_certificate)

                setPolicyPeriod("2021-2022")
                setCardItemValue(getString(R.string.please_select))
            }

            17->{
                allFormData =  ArrayList()
                allFormData?.add(MulLovObj("IND"))
                allFormData?.add(MulLovObj("AFG"))
                setCardItemValue("0324201873")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.download_receipts)
                setCardItemValue("0324201873")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.premium_receipt)
                setCardItemValue("0324201873")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.it_or_premium_pay_cert)
                setCardItemValue("0324201873")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.premium_paid_certificate)
                setCardItemValue("0324201873")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.consolidate_it_certificate)
                setCardItemValue("0324201873")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.e_policy_bond)
                setCardItemValue("0324201873")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.account_summary)
                setCardItemValue("0324201873")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.account_statement)
                setCardItemValue("0324201873")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.fund_value_statement)
                setCardItemValue("0324201873")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.bonus_statement)
                setCardItemValue("0324201873")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.service_request_form)
                setCardItemValue("0324201873")
            }

            15->{
                selectedPolicy?.account_stmt = "1234566"
                policyPeriodSpinner()
            }

            14->{
                formTypeItemSelected(getString(R.string.select))
                // Calls it once with the "select" placeholder text and once with an empty string.
                formTypeItemSelected("")
            }

            13->{
                setSpinner()
            }

            22->{
                selectedPolicyItem  = getString(R.string.premium_receipt)
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.it_or_premium_pay_cert)
                setPolicyPeriod("2022-2023")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.premium_paid_certificate)
                setPolicyPeriod("2022-2023")
                selectedPolicyItem  = getString(R.string.consolidate_it_certificate)
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.consolidate_it_certificate)
                setPolicyPeriod("2022-2023")
                selectedPolicyItem  = getString(R.string.e_policy_bond)
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.e_policy_bond)
                setPolicyPeriod("2022-2023")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.account_summary)
                setPolicyPeriod("2022-2023")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.account_statement)
                setPolicyPeriod("2022-2023")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.fund_value_statement)
                setPolicyPeriod("2022-2023")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.bonus_statement)
                setPolicyPeriod("2022-2023")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.service_request_form)
                setPolicyPeriod("2022-2023")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.download_receipts)
                setPolicyPeriod("2022-2023")
            }

            10-> {
                changeButtonTheme(getString(R.string.download))
                changeButtonTheme(getString(R.string.email))
            }

            3->{
                convertBase64StringToPdfAndStoreIt("base64","statement.pdf",true)
                savePdf("base64","statement.pdf",".pdf")
                isEmailAction = true
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.service_request_form)
                convertBase64StringToPdfAndStoreIt("base64","statement.pdf",true)
                savePdf("base64","statement.pdf",".pdf")
            }

            11->{
                binding.policyPeriodDropdown.visibility= View.VISIBLE
                TextUtils.isEmpty(policyPeriod)
                isValid()
                onClick(binding.buttonDownload)
                onClick(binding.buttonEmail)
            }

            else -> return ""
        }
        return ""
    }

    // True when the selected policy's status does not allow the current statement to be downloaded.
    private fun isPolicyDownloadRestricted(): Boolean {
        val tinyDB = TinyDB(myContext)
        for (details in tinyDB.getPolicyList()) {

            // The selected policy is matched exactly, including case, against policy_ref after
            // trimming. Only a matching entry can restrict the download.
            if (binding.selectPolicy.text.toString().trim().toString().equals(details.policy_ref)) {
                // Terminated policies are blocked only for the e-policy bond, premium paid
                // certificate and fund value statement. Other sub-modules stay allowed for them.
                if ((AppConstants.Constants.myStatementsSubModules == resources.getString(R.string.e_policy_bond) ||
                            AppConstants.Constants.myStatementsSubModules == resources.getString(R.string.premium_paid_certificate) ||
                            AppConstants.Constants.myStatementsSubModules == resources.getString(R.string.fund_value_statement)) &&
                    (details.pol_status.equals("TERMINATED", true) || details.pol_status.equals(
                        "TERMINATE",
                        true
                    ))
                ) return true
                else if (details.pol_status.equals("Free Look", true)
                    || details.pol_status.equals("FREELOOK", true)
                    || details.pol_status.equals("FREELOOK_CANC", true)
                    || details.pol_status.equals("FREELOOK CANCEL", true)
                    || details.pol_status.equals("CDA", true)
                    || details.pol_status.equals("CDA_PROP", true)
                    || details.pol_status.equals("CDA PROP", true)
                ) return true
            }
        }
        // If no policy matches the selected text, or the match has none of the listed statuses,
        // the download is allowed.
        return false
    }
}
