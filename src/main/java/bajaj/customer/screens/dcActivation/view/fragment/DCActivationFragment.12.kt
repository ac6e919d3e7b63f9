package bajaj.customer.screens.dcActivation.view.fragment

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import app_constants.LovConstants
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentDcActivationBinding
import bajaj.customer.screens.dcActivation.model.DCTableListParams
import bajaj.customer.screens.dcActivation.view.adapters.DcPoliciesListAdapter
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList

import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.jetbrains.handson.mpp.mobile.models.BankDetails
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes

import models.BankDetailsDashboard
import models.MulLovObj
import models.MultipleLovResObj
import models.PolicyDetails

/**
 * Direct-credit activation screen. The request type, selected policy and selected bank are kept in
 * the fields below, and the click listener, document callbacks and back-data-loss check run on
 * that state.
 */
class DCActivationFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler {
    private lateinit var myContext: Context
    private lateinit var binding: FragmentDcActivationBinding

    private var dcListData = arrayListOf<DCTableListParams>()
    private var dcListAdapter: DcPoliciesListAdapter? = null

    private var isProfileDone = false

    private var bankDetailsClicked: BankDetailsDashboard? = null

    private var docsCheckList: DocsChekList? = null

    /**
     * Action 3 sets this and isProfileDone to true before hiding the progress indicator.
     */
    internal var isLovDone = false

    internal var mIsIFSCVerified: Boolean = false

    private var imageVal = arrayListOf<String?>()

    private var typeOfAction = "Add New Account"
    private var policyDropdownValues = arrayListOf<String>()
    private var accNo = ""
    private var confirmAccNo = ""
    /**
     * Stays -1 until an upload position is set; action 9 sets it to 0.
     */
    private var uplodedPosition = -1
    private val rquestTypeKeyVal = arrayListOf<MulLovObj>()

    // Seeds sample data and runs the screen action identified by actionId
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any?): Any {
        // binding and myContext are lateinit, so this throws UninitializedPropertyAccessException
        // unless the fragment has already set both. The view!! calls further down also throw while
        // the fragment has no view.
        binding.etRequestType.setText("Add New Account")
        val db = TinyDB(myContext)
        val list2 = ArrayList<PolicyDetails>()
        val banks = ArrayList<BankDetailsDashboard>()
        val bankDetailsObj = BankDetailsDashboard()
        bankDetailsObj.policy_no = "123456789"
        bankDetailsObj.account_no = "2752763412513612"
        bankDetailsObj.account_status = "Active"
        bankDetailsObj.account_holder_name = "Name Of Person"
        bankDetailsObj.account_type = "Saving"
        bankDetailsObj.bank_name = "XYZ Bank"
        bankDetailsObj.bank_ifsc = "ICIC0023423"
        bankDetailsObj.bank_ifsc = "ICIC0023423"
        bankDetailsObj.branch_name = "Branch Name"
        bankDetailsObj.branch_name = "Branch Name"

        banks.add(bankDetailsObj)
        loadBankDetailsForPage(banks)
        list2.add(
            PolicyDetails(
                bank_details_list = banks,
                policy_status = "Active",
                policy_no = "123456789",
                assignee_flag = "Y"
            )
        )
        list2.add(
            PolicyDetails(
                bank_details_list = banks,
                policy_status = "Active",
                policy_no = "982345677",
                assignee_flag = "N"
            )

        )
        // The same two-policy list is stored under both keys, so readers of either key get policy
        // numbers "123456789" and "982345677".
        db.setListOfObject(resources.getString(R.string.policyList), list2)
        db.setListOfObject(resources.getString(R.string.active_policy_list), list2)

        //Check list of lov response
        val multipleLovListResponse = ArrayList<MultipleLovResObj>()
        val arrListLovRes1 = ArrayList<MulLovObj>()
        arrListLovRes1.add(MulLovObj("Add New account", "Add New account"))
        arrListLovRes1.add(MulLovObj("Delete account", "Delete account"))
        arrListLovRes1.add(MulLovObj("Activate account", "Activate account"))

        multipleLovListResponse.add(
            MultipleLovResObj(LovConstants.TYPE_REQUEST_DC, arrListLovRes1)
        )
        // Cleared before refilling so a repeated call does not duplicate entries. Only the
        // TYPE_REQUEST_DC list is copied, and the !! throws NullPointerException if lovName or
        // lovData is null.
        rquestTypeKeyVal.clear()
        for (obj in multipleLovListResponse) {
            if (obj.lovName!! == LovConstants.TYPE_REQUEST_DC) {
                obj.lovData!!.forEach {
                    rquestTypeKeyVal.add(
                        MulLovObj(
                            it.key,
                            it.value
                        )
                    )
                }
            }
        }

        //Docs check list
        val docsList = ArrayList<DocTypes>()
        docsList.add(
            DocTypes(
                "Direct Credit Activation",
                "nameOfFile",
                true,
                null,
                false
            )
        )

        // This checklist is the one in place when displayCardsList runs next. It is replaced by
        // dc[0] further down, after the cards are already shown.
        docsCheckList = DocsChekList("Direct Credit Activation", docsList)
        displayCardsList()

        //dcListData
        dcListData.add(
            DCTableListParams(
                "123456789",
                null,
                "2752763412513612",
                null,
                "Ravi",
                "test",
                "active",
            )
        )

        dcListData.add(
            DCTableListParams(
                "523456555",
                null,
                "2752763412514322",
                null,
                "Ravi Test",
                "test1",
                "inactive",
            )
        )

        binding.etPolicyNUmber.setText("123456789")
        dcListAdapter = DcPoliciesListAdapter(
            dcListData,
            itemClicked = { setItemClick, typeOfAction, isSingleRecord ->
                itemClicked(
                    setItemClick,
                    typeOfAction, isSingleRecord
                )
            }
        )
        binding.rvPoliciesList.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL, false
        )

        binding.rvPoliciesList.adapter = dcListAdapter
        // The !! cannot fail here because the adapter was assigned just above.
        dcListAdapter!!.notifyDataSetChanged()

        binding.etAccountNo.setText("213124124324")
        binding.etIfscCode.setText("ICIC0002342")

        val docsList1 = ArrayList<DocsList>()
        docsList1.add(DocsList("Test", true, true, 2, true, 2))
        val doc1 = docsList1
        DocTypes("Statement", "", true, doc1, true)
        val dc = ArrayList<DocsChekList>()
        val listDocs = ArrayList<DocTypes>()
        listDocs.add(DocTypes("PAN", "PAN Card", true, doc1, true))
        dc.add(
            DocsChekList(
                "Direct Credit Activation",
                listDocs
            )
        )
        dc[0].srname = "Direct Credit Activation"
        docsCheckList = dc[0]
        LADocsList.setDocsCheckList(dc)

        imageVal.add("AccountHolderName")
        imageVal.add("IfscCode")
        // banks holds only bankDetailsObj, so this selects the seeded account "2752763412513612".
        bankDetailsClicked = banks[0]
        val res = ProfileDetailsRes()
        res.status = "Success"
        res.status_code = "200"
        val listBank = arrayListOf<BankDetails>()
        listBank.add(
            BankDetails(
                "Name Of Person",
                "2752763412513612",
                "Saving",
                "XYZ Bank",
                "Branch Name", "Active", "ICIC0023423", "234234234", "PH", "Pune"
            )
        )
        res.current_direct_credit_details_list = listBank
        // Each actionId runs one screen path against the seeded state. Any id outside 1 to 29 does
        // nothing, and the method then returns "".
        when (actionId) {

            1 -> {
                isDataLoss()
            } // isData Loss
            2 -> {
                // A 12-digit number and a 3-digit number, so masking runs on both a long and a
                // short input.
                setMaskedNumber("765412349854")
                setMaskedNumber("765")
            }


            3 -> {

                isProfileDone = true
                isLovDone = true
                hideProgress()

            }


            4 -> {

                binding.etPolicyNUmber.setText("123456789")
                setItemValue("123456789")
            }


            5 -> {

                policyDropdownValues.add("123456789")
                // setSpinnerVal runs once with one policy and again with two.
                setSpinnerVal()
                policyDropdownValues.add("982345677")
                setSpinnerVal()


            }
            6 -> {
                extractLovFromResponse(multipleLovListResponse)
            }
            7 -> {
                // Submit is pressed once under each of three action types while the details group
                // is visible. The account type holds the "select" placeholder text.
                typeOfAction = "DeActivate"
                binding.groupDetails.visibility = View.VISIBLE
                binding.etAccountType.setText(getString(R.string.select))
                onClick(binding.btnSubmit)
                typeOfAction = "Activate"
                onClick(binding.btnSubmit)
                typeOfAction = "Delete"
                onClick(binding.btnSubmit)

                // Select-all is clicked once before and once after the checkbox is checked, so
                // both states reach onClick.
                onClick(binding.selectAllCbPolicy)
                view!!.findViewById<MaterialCheckBox>(R.id.selectAllCbPolicy)
                    .setChecked(true)
                onClick(binding.selectAllCbPolicy)

            }
            8 -> {
                setTvPoliciesLabel(true, true)
                setTvPoliciesLabel(false, false)

            } // PoliciesTable
            9 -> {
                displayCardsList()
                uplodedPosition = 0
                // uplodedPosition is set to 0 first, so the status refers to the first docs entry
                // that is clicked next.
                setStatusWithDocument(true, 1234123, "2364184231623412634182653412hsfadtrd6caredasfdhasgdfahsdfahsgdf")
                itemClicked(docsList[0],0)
            }
            10 -> {

                getFirebaseDetails()
            }
            11 -> {

                loadHorizontalTable("DeActivate", bankDetailsObj)
                loadHorizontalTable("Delete", bankDetailsObj)
                loadHorizontalTable("Activate", bankDetailsObj)
                loadHorizontalTable("Add", bankDetailsObj)
            }
            12 -> {

                loadBankDetailsForPage(banks)
            }
            13 -> {

                loadBankDetailsForPolicy(banks)
            }
            14 -> {

                binding.etPolicyNUmber.setText("123456789")
                loadPolicyLevelBanks()
            }

            15 -> {
                // The action strings are passed exactly as written, including the lowercase "add"
                // and "update".
                makeEnableDisable("DeActivate",false, bankDetailsObj)
                makeEnableDisable("add",false, bankDetailsObj)
                makeEnableDisable("update",false, bankDetailsObj)
                makeEnableDisable("Delete",false, bankDetailsObj)
                makeEnableDisable("Activate",false, bankDetailsObj)
            }
            16 -> {
                setEmptyValues()
            }
            17 -> {
                val edIfsc = "ICIC0000234"
                verifyIfsc(edIfsc)
                // Single-record click with select-all checked. Action 18 repeats it with
                // select-all unchecked.
                view!!.findViewById<MaterialCheckBox>(R.id.selectAllCbPolicy)
                    .setChecked(true)
                itemClicked(DCTableListParams("123456789", null,"2752763412513612",null), "", true)
            }

            18 -> {
                view!!.findViewById<MaterialCheckBox>(R.id.selectAllCbPolicy)
                    .setChecked(false)
                itemClicked(DCTableListParams("123456789", null, "2752763412513612",null), "", true
                )
            }
            19 -> {
                setTilStyleToText(binding.tilAccountNo)
                setTextStyleToTil(binding.tilAccountNo, 1)
            }
            20 -> {
                val edIfsc = "ICIC0000234"
                callBankDetailsService(edIfsc)
                view!!.findViewById<TextInputEditText>(R.id.etIfscCode).setText("ICICI00002")
                // Watchers added after setText are not told about that earlier change. The
                // "ICICI00002" text is therefore already present when they attach, and does not
                // fire them.
                addTextWatchers()
            }
            21 -> {
                // The first call uses whatever typeOfAction currently holds, which is "Add New
                // Account" unless an earlier action changed it. The field keeps its value across
                // calls.
                proceedIfDataIsValid()
                typeOfAction = "DeActivate"
                proceedIfDataIsValid()
                typeOfAction = "Activate"
                proceedIfDataIsValid()
                typeOfAction = "Delete"
                proceedIfDataIsValid()
            }
            22 -> {
                setSpinner(addSpinnerVal = true )
                setSpinner(addSpinnerVal = false )
            }
            23 -> {
                itemClicked(
                    DCTableListParams(
                        "123456789", null, "2752763412513612",null,
                        "Ravi",
                        "test",
                        "active"
                    ), "VIEW", true
                )
            }
            24 -> {
                val spinnerArray = arrayListOf<String>()
                spinnerArray.add(getString(R.string.add_new_account))
                spinnerArray.add(getString(R.string.deactivate_account))
                spinnerArray.add(getString(R.string.update_account))
                spinnerArray.add(getString(R.string.activate_deactivate_account))
                spinnerArray.add(getString(R.string.delete_account))
                // The last argument is the position of the matching label in spinnerArray: 0 add,
                // 1 deactivate, 2 update, 4 delete. Each label is run once with addOnlyOption true
                // and once with false.
                doSpinnerClickAction(
                    resources.getString(R.string.add_new_account),
                    addOnlyOption = true,
                    spinnerArray,0
                )
                doSpinnerClickAction(
                    resources.getString(R.string.add_new_account),
                    addOnlyOption = false,
                    spinnerArray, 0
                )
                //for update
                doSpinnerClickAction(
                    resources.getString(R.string.update_account),
                    addOnlyOption = true,
                    spinnerArray, 2
                )
                doSpinnerClickAction(
                    resources.getString(R.string.update_account),
                    addOnlyOption = false,
                    spinnerArray, 2
                )
                //for deactivation
                doSpinnerClickAction(
                    resources.getString(R.string.deactivate_account),
                    addOnlyOption = true,
                    spinnerArray, 1
                )
                doSpinnerClickAction(
                    resources.getString(R.string.deactivate_account),
                    addOnlyOption = false,
                    spinnerArray, 1
                )

                //for delete
                doSpinnerClickAction(
                    resources.getString(R.string.delete_account),
                    addOnlyOption = true,
                    spinnerArray, 4
                )
                doSpinnerClickAction(
                    resources.getString(R.string.delete_account),
                    addOnlyOption = false,
                    spinnerArray, 4
                )
            }
            25 ->{
                // isValid runs before and after the select-all checkbox is made visible.
                isValid()
                binding.selectAllCbPolicy.visibility = View.VISIBLE
                isValid()

            }
            26 ->{
                validateOtherItems()
                binding.etAccountHolderName.setText("Test")
                validateOtherItems()
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("")

                validateOtherItems()
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Saving")

                binding.etIfscCode.setText("")

                // Each validateOtherItems call sees the fields as the previous block left them.
                // Every block fills in one more field than the one before, so each call meets the
                // first still-empty field in a longer chain.
                validateOtherItems()
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Saving")

                binding.etIfscCode.setText("")
                validateOtherItems()
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Saving")
                binding.etIfscCode.setText("ICIC002342")
                mIsIFSCVerified = false

                validateOtherItems()
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Saving")
                binding.etIfscCode.setText("ICIC002342")
                binding.etNameOfBank.setText("")
                mIsIFSCVerified = true

                validateOtherItems()
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Saving")
                binding.etIfscCode.setText("ICIC002342")
                binding.etNameOfBank.setText("Test")
                binding.etBranchName.setText("")
                mIsIFSCVerified = true

                validateOtherItems()
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Saving")
                binding.etIfscCode.setText("ICIC002342")
                binding.etNameOfBank.setText("Test")
                binding.etBranchName.setText("Test")
                binding.etAccountNo.setText("")
                mIsIFSCVerified = true

                validateOtherItems()
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Saving")
                binding.etIfscCode.setText("ICIC002342")
                binding.etNameOfBank.setText("Test")
                binding.etBranchName.setText("Test")
                binding.etAccountNo.setText("123456789123")
                binding.etConfirmAccountNo.setText("")
                mIsIFSCVerified = true
                validateOtherItems()
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Saving")
                binding.etIfscCode.setText("ICIC002342")
                binding.etNameOfBank.setText("Test")
                binding.etBranchName.setText("Test")
                binding.etAccountNo.setText("123456789123")
                binding.etConfirmAccountNo.setText("123456789123")
                // The field texts match here, but accNo (4 digits) and confirmAccNo (5 digits) are
                // set to differ, so this last call sees an account-number mismatch in those two
                // fields.
                accNo = "1212"
                confirmAccNo= "12121"
                mIsIFSCVerified = true
                validateOtherItems()
            }
            27 ->{
                getProfileDetails()
            }
            28 ->{
                // Uses the response built above: status "Success", code "200" and one current
                // direct-credit bank.
                profileAPISuccess(res)
            }
            29 ->{
                val bankDetailsDashboard = ArrayList<BankDetailsDashboard>()
                bankDetailsDashboard.add(BankDetailsDashboard(account_holder_name = "test", account_no = "122342342", account_status = "Active", bank_name = "test", assigned_flag = "Test"))
                // assignee_flag "N" matches the second seeded policy rather than the assigned one.
                val policyListDto = (PolicyDetails().apply {
                    this.policy_ref = "policy_ref"
                    this.assignee_flag = "N"
                })
                dcListParams(bankDetailsDashboard, policyListDto)
            }
            else -> {

            }
        }
        return ""
    }

    private fun bankItemClicked(
        item: BankDetailsDashboard,
        actionToDo: String
    ) {

    }

}
