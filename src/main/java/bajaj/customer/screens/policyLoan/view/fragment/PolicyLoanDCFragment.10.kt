package bajaj.customer.screens.policyLoan.view.fragment

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentPolicyLoanDcDetailsBinding
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.partialWithdrawal.model.BankDetailsParams
import bajaj.customer.screens.partialWithdrawal.view.adapter.DirectCreditListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.jetbrains.handson.mpp.mobile.models.FeesGSTReq
import com.jetbrains.handson.mpp.mobile.models.PennyDropAccCheckRes
import models.PolicyDetails
import pojo.SupportingDocumentList

/**
 * Actions 1, 8, 13, 19 and 22 cast policySelected to PolicyDetails, so those actions fail with a
 * cast exception unless the constructor was given a PolicyDetails.
 */
class PolicyLoanDCFragment(private val policySelected: Any?) : Fragment(), View.OnClickListener, DocCommunicatorDummy, BackDataLossHandler {

    lateinit var myContext: Context
    lateinit var binding: FragmentPolicyLoanDcDetailsBinding
    private lateinit var dcListAdapter: DirectCreditListAdapter
    private var dcListData: ArrayList<BankDetailsParams> = ArrayList()

    // Sets up sample data and runs the screen flow selected by actionId, for tests.
    fun unitTestInitiation(actionId: Int, dataIfRequired:Any?):Any?{
        // myContext and binding are lateinit and must be assigned before this runs, or the first
        // access throws UninitializedPropertyAccessException.
        Firebase.initialize(myContext)
val imageVal: ArrayList<pojo.SupportingDocumentList> = arrayListOf(
    pojo.SupportingDocumentList(
        "RnJlZSBvbmxpbmUgc3RyaW5nIHRvIGJhc2U2NCBlbmNvZGVyLiBKdXN0IGxvYWQgeW91ciBzdHJp\nbmcgYW5kIGl0IHdpbGwgYXV0b21hdGljYWxseSBnZXQgY29udmVydGVkIHRvIGJhc2U2NC4gTG9h\nZCBhIHN0cmluZywgZ2V0IGJhc2U2NC4gVGhlcmUgYXJlIG5vIGludHJ1c2l2ZSBhZHMsIHBvcHVw\ncyBvciBub25zZW5zZSwganVzdCBhbiBhd2Vzb21lIHN0cmluZyB0byBiYXNlNjQgZW5jb2Rlci4g\nQ3JlYXRlZCBmb3IgZGV2ZWxvcGVycyBieSBkZXZlbG9wZXJzIGZyb20=",
        "pdf",
        "Test",
        "0cp69812"
    )
)
        // Both fields get the same list instance, so a change made through one is seen through the
        // other.
        this.imageVal = imageVal
        this.imageValPAN = imageVal

    val directCreditSoftTokenSelected = ArrayList<DocTypes>()
    directCreditSoftTokenSelected.add(
        DocTypes(
            "Address Change",
            "nameOfFile",
            true,
            null,
            false
        )
    )

        // The list is replaced before the adapter is built below, so the adapter holds this new
        // list and its two accounts.
        dcListData = ArrayList()
        dcListData.add(
            BankDetailsParams(
                accountNumber = "123456789",
                active = true
            )
        )
        dcListData.add(
            BankDetailsParams(
                accountNumber = "986786644",
                active = true
            )
        )

        dcListAdapter = DirectCreditListAdapter(dcListData,true, { itemClicked, value, isChecked ->
            itemCreditClicked(itemClicked,value,isChecked)
        })
        binding.directCreditListRC.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = dcListAdapter
        }
        // Both fields hold identical text so the account number and its confirmation agree.
        binding.etAccountNo.setText("12345678934534")
        binding.etConfirmAccountNo.setText("12345678934534")

        val dcList = ArrayList<DocsChekList>()
        val dcType = ArrayList<DocTypes>()
        val supp = ArrayList<DocsList>()
        supp.add(
            DocsList(
                "Test",
                true,
                true,
                2,
                true,
                2
            )
        )

        dcType.add(DocTypes("PAN","PAN Card",true, supp,true))
        dcList.add(DocsChekList("Partial Withdrawal",dcType))

        // dcList has exactly one entry here, so index 0 always exists.
        docsCheckList = dcList[0]

        // Set on LADocsList itself rather than on an instance, so the value outlives this
        // fragment.
        LADocsList.docsCheckList = dcList
        when(actionId){
            1->{
                getLovList()
                // view!! throws if this runs before the view is created or after it is destroyed.
                view!!.findViewById<AppCompatTextView>(R.id.totalFundValTV).setText("10000")
                onClick(binding.buttonSubmit)
                // The second click below runs after is_opus_policy is changed, so both values of
                // the flag pass through the same handler.
                onClick(binding.registerNewAccountTV)
                (policySelected as PolicyDetails).is_opus_policy = getString(R.string.n)
                onClick(binding.registerNewAccountTV)
            }
            3 ->
            { showTableError(null,false)
                showTableError(null,true)
                showTableError(getString(R.string.withdrawal_amount_should_be_equal_to_total_eligible_fund_value),true)}
            4 ->
            { showFailureAlert(getString(R.string.withdrawal_amount_should_be_equal_to_total_eligible_fund_value))}
            5 ->
            { setAccSpinner()}
            7 ->{ loadBankDetails()
            }
            8 ->{
                (policySelected as PolicyDetails).wheel_of_life = "WOL"
            }
            10 ->
            { verifyIfsc("SCBL0036004")}
            11 ->
            { callBankDetailsService("SCBL0036004")}
            12 ->
            { validationErrorAlert(getString(R.string.withdrawal_amount_should_be_equal_to_total_eligible_fund_value))}
            13 ->{
                // Same response mapped twice, before and after is_opus_policy is set to "N".
                proceedWithDataMapping(PennyDropAccCheckRes())
                (policySelected as PolicyDetails).is_opus_policy = "N"
                proceedWithDataMapping(PennyDropAccCheckRes())
            }
            15 ->{
                val request = FeesGSTReq()
                request.amount = 100L.toString()
                request.feature_name = "Premium Redirection"
                request.policy_no ="0329790473"
                request.request_source ="LIFE ASSIST"
                request.user_id ="OCP23494"
            }
            16 ->{
                // Needs dcListData to be non-empty; setup adds two accounts, so index 0 exists.
                itemCreditClicked(dcListData.get(0),"",true)
            }
            19 ->{
                // Each later isValid call refills the fields cleared so far and empties one more,
                // so each call sees one blank field. The order is loan amount, holder name,
                // account type, IFSC, bank name, branch, account number, confirm number. This
                // first call runs on the state left by setup.
                isValid()
                binding.etLoanAmount.setText("")
                isValid()
                binding.etLoanAmount.setText("120000")
                binding.groupBankDetails.visibility = View.VISIBLE
                (policySelected as PolicyDetails).is_opus_policy = "N"
                isValid()
                binding.etLoanAmount.setText("120000")
                binding.groupBankDetails.visibility = View.VISIBLE
                (policySelected as PolicyDetails).is_opus_policy = "N"
                binding.etAccountHolderName.setText("")
                isValid()
                binding.etLoanAmount.setText("120000")
                binding.groupBankDetails.visibility = View.VISIBLE
                (policySelected as PolicyDetails).is_opus_policy = "N"
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("")
                isValid()
                binding.etLoanAmount.setText("120000")
                binding.groupBankDetails.visibility = View.VISIBLE
                (policySelected as PolicyDetails).is_opus_policy = "N"
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Test")
                binding.etIfscCode.setText("")
                isValid()
                binding.etLoanAmount.setText("120000")
                binding.groupBankDetails.visibility = View.VISIBLE
                (policySelected as PolicyDetails).is_opus_policy = "N"
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Test")
                binding.etIfscCode.setText("Tess")
                binding.etNameOfBank.setText("")
                isValid()
                binding.etLoanAmount.setText("120000")
                binding.groupBankDetails.visibility = View.VISIBLE
                (policySelected as PolicyDetails).is_opus_policy = "N"
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Test")
                binding.etIfscCode.setText("Tess")
                binding.etNameOfBank.setText("Test")
                binding.etBranchName.setText("")
                isValid()
                binding.etLoanAmount.setText("120000")
                binding.groupBankDetails.visibility = View.VISIBLE
                (policySelected as PolicyDetails).is_opus_policy = "N"
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Test")
                binding.etIfscCode.setText("Tess")
                binding.etNameOfBank.setText("Test")
                binding.etBranchName.setText("Test")
                binding.etAccountNo.setText("")
                isValid()
                binding.etLoanAmount.setText("120000")
                binding.groupBankDetails.visibility = View.VISIBLE
                (policySelected as PolicyDetails).is_opus_policy = "N"
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Test")
                binding.etIfscCode.setText("Tess")
                binding.etNameOfBank.setText("Test")
                binding.etBranchName.setText("Test")
                binding.etAccountNo.setText("Test")
                binding.etConfirmAccountNo.setText("")
                isValid()

            }
            20 ->{
                getFirebaseDetails()
                resetDocUpload()
                setStatusWithDocument(true,1,"89eryerueiwrt87er64387r3458734")
                itemClicked(DocTypes("PAN","PAN Card",true, supp,true),0)
            }
            22 ->{
                addTextWatchers()
                // The hint is set between watcher setups so the later steps run with the
                // flat-amount hint already in place.
                binding.tilLoanAmount.hint = getString(R.string.flat_amount_)
                addTextWatchers()
                binding.etLoanAmount.setText("10000")
                binding.tilLoanAmount.hint = getString(R.string.flat_amount_)
                (policySelected as PolicyDetails).is_opus_policy = getString(R.string.n)
                addTextWatchers()
                binding.etLoanAmount.setText("10000")
                setItemValue(getString(R.string.flat_amount_))
            }
            23 ->{
                setMaskedNumber("7632487236234")
            }
            24 ->{
                isDataLoss()
                isDataAdded()
            }
        }
        // Returns an empty string for every actionId, including ids with no branch.
        return ""
       }

    /**
     * Returns the ph_name of the first stored policy whose policy_ref equals selectedPolicyNo, or
     * "" if none matches. If ph_name is null, the template gives the text "null", not "".
     */
    private fun getPHNameFromPolicy(selectedPolicyNo: String):String{
        TinyDB(myContext).getPolicyList().forEach {
            if (selectedPolicyNo ==it.policy_ref){
                return "${it.ph_name}" }
        }
        return ""
    }

    private var imageVal: ArrayList<SupportingDocumentList>?= null
    private var imageValPAN: ArrayList<SupportingDocumentList>? = null
    private var docsCheckList:DocsChekList?= null

}
