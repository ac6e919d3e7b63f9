package bajaj.customer.screens.partialWithdrawal.view.fragments

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentPartialWithdrawalIndianBinding
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.partialWithdrawal.model.BankDetailsParams
import bajaj.customer.screens.partialWithdrawal.view.adapter.DirectCreditListAdapter
import bajaj.customer.screens.partialWithdrawal.view.adapter.IndianWithdrawalOptionListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.google.gson.Gson
import com.jetbrains.handson.mpp.mobile.models.FeesGSTReq
import com.jetbrains.handson.mpp.mobile.models.FeesGSTRes
import models.FundDetailRes
import models.FundDetails
import models.MulLovObj
import models.NewFundList
import models.PolicyDetails
import pojo.SupportingDocumentList

class PartialWithdrawalIndianFragment : Fragment(), View.OnClickListener,
    DocCommunicatorDummy, BackDataLossHandler {

    lateinit var binding: FragmentPartialWithdrawalIndianBinding
    private lateinit var fundDetailBackupStr: String

    lateinit var imageVal: ArrayList<SupportingDocumentList>
    lateinit var imageValPAN: ArrayList<SupportingDocumentList>
    lateinit var fundDetailRes: FundDetailRes

    lateinit var myContext: Context
    lateinit var indianWithdrawalOptionListAdapter: IndianWithdrawalOptionListAdapter

    private var dcListData = ArrayList<BankDetailsParams>()
    private val gson = Gson()

    private var withdrawalMethods = ArrayList<MulLovObj>()

    private lateinit var dcListAdapter: DirectCreditListAdapter
    private lateinit var docsCheckList: DocsChekList

    private var feesGSTRes = FeesGSTRes()

    private val policySelected: Any? = null


    /**
     * Seeds the screen with sample data and runs the test action selected by [actionId].
     */
    fun unitTestInitiation(actionId:Int,dataIfRequired: Any?):Any {
        // Every view access below throws unless myContext and binding are set and the fragment's
        // view exists, so call this only after the view is created.
        Firebase.initialize(myContext)
        val tinydb = TinyDB(myContext)
        imageVal = arrayListOf()

        // Each option uses the same string as code and description, with flat amount first.
        withdrawalMethods.add(MulLovObj(getString(R.string.flat_amount_),getString(R.string.flat_amount_)))
        withdrawalMethods.add(MulLovObj(getString(R.string.percentage),getString(R.string.percentage)))

        imageVal.add(
            SupportingDocumentList(
                "RnJlZSBvbmxpbmUgc3RyaW5nIHRvIGJhc2U2NCBlbmNvZGVyLiBKdXN0IGxvYWQgeW91ciBzdHJp\nbmcgYW5kIGl0IHdpbGwgYXV0b21hdGljYWxseSBnZXQgY29udmVydGVkIHRvIGJhc2U2NC4gTG9h\nZCBhIHN0cmluZywgZ2V0IGJhc2U2NC4gVGhlcmUgYXJlIG5vIGludHJ1c2l2ZSBhZHMsIHBvcHVw\ncyBvciBub25zZW5zZSwganVzdCBhbiBhd2Vzb21lIHN0cmluZyB0byBiYXNlNjQgZW5jb2Rlci4g\nQ3JlYXRlZCBmb3IgZGV2ZWxvcGVycyBieSBkZXZlbG9wZXJzIGZyb20=",
                "pdf",
                "Test",
                "testuser02"
            )


        )

        // Both names point at the same list, so a document added through one also shows in the
        // other.
        imageValPAN = imageVal

        binding.tvGst.text = "100"
        binding.tvTdsAmt.text = "100"
        // 5100 matches the fund's calculated and eligible amounts below, so the withdrawal amount
        // starts equal to the seeded fund figures.
        binding.withdrawalFeesET.setText("5100")
        binding.flatAmountET.setText("5100")

        binding.withdrawalAmtET.setText("5100")
        binding.selectWithdrawalMethod.setText(getString(R.string.flat_amount_))

        binding.investmentOptValTV.text = getString(R.string.dummy_text)


        val docs = ArrayList<DocTypes>()
        docs.add(
            DocTypes(
                docsCode = "Address Change",
                docsDesc = "nameOfFile",
                isPasswordAllowed = true,
                listOfDocs = null,
                isListViewEnabled = false,
            )
        )

        val fundDetail = FundDetailRes()

        val fundValue = FundDetails()
        val list = ArrayList<FundDetails>()

        val newfList = ArrayList<NewFundList>()

        // make list data

        fundValue.apply {
            setRegular_premium_fund_value("1000")
            setTopup_premium_fund_value("1000")
            setCalculated_amount("5100")
            setPercentage("100")
            setUnit_value("10")
            setFund_name("UNIT GAIN")
            setFund_value("345")
            setFund_id("FDI23742983")
            setSfin_code("FDI23742983")
            setRegular_premium_eligible_fund_value("5100")
            setTopup_premium_eligible_fund_value("5100")
        }
        list.add(fundValue)
        val newFund = NewFundList(null,null,null,"","RISE",null,null,"100")
        newfList.add(newFund)


        fundDetail.setFund_details(
            list
        )

        fundDetail.setNew_funds_list(
            newfList
        )


        fundDetailRes =fundDetail
        // The snapshot is taken after both lists are attached to fundDetail, so the backup JSON
        // holds the seeded fund and the RISE fund entry.
        fundDetailBackupStr = gson.toJson(fundDetail)
        // The list holds one fund here, so the adapter is always set up.
        if(list.isNotEmpty()){
            indianWithdrawalOptionListAdapter = IndianWithdrawalOptionListAdapter(
                list,
                myContext
            ) { item, str -> itemClicked(item, str) }
            // The recycler is looked up through requireView, which throws IllegalStateException if
            // the fragment has no view.
            requireView().findViewById<RecyclerView>(R.id.indianWithdrawalRecycler).layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)


            requireView().findViewById<RecyclerView>(R.id.indianWithdrawalRecycler).adapter =
                indianWithdrawalOptionListAdapter
        }

        // A fresh list is built on every call so the two accounts never pile up, while
        // withdrawalMethods above is appended to each time.
        dcListData = ArrayList<BankDetailsParams>()

        // make list data
        dcListData.add(
            BankDetailsParams(
                accountNo = "123456789",
                isSelected = true
            )
        )
        // Both accounts are marked selected, so selection handling starts with more than one pick.
        dcListData.add(
            BankDetailsParams(
                accountNo = "986786644",
                isSelected = true
            )
        )



        dcListAdapter = DirectCreditListAdapter(dcListData, true, ::itemCreditClicked)

        binding.directCreditListRC.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.directCreditListRC.adapter = dcListAdapter

        // Setting true and then false means a checked-change listener sees both states and the box
        // ends unchecked.
        binding.cbMaxWithdrawal.isChecked = true
        binding.cbMaxWithdrawal.isChecked = false
        // Account and confirmation numbers match so the bank section starts in an agreeing state.
        binding.etAccountNo.setText("12345678934534")
        binding.etConfirmAccountNo.setText("12345678934534")

        // setup docs

        val docsChekList = ArrayList<DocsChekList>()
        val docsTypeList = ArrayList<DocTypes>()
        val docsListData1 = ArrayList<DocsList>()
        docsListData1.add(
            DocsList(
                fieldDesc = "Test",
                isDeclarationAccepted = true,
                isDuplicateRequired = true,
                maxDocCount = 2,
                isRequired = true,
                docCount = 2,
            )

        )

        // This is the same list instance, which action 20 passes in again for the PAN document.
        val listdocsData1 = docsListData1

        docsTypeList.add(
            DocTypes(
                docsCode = "PAN",
                docsDesc = "PAN Card",
                isPasswordAllowed = true,
                listOfDocs = listdocsData1,
                isListViewEnabled = true,
            )

        )
        docsChekList.add(
            DocsChekList(
                docCategory = "Partial Withdrawal",
                docType = docsTypeList
            )
        )
        // The checklist has exactly one category, so index 0 is always present.
        docsCheckList = docsChekList.get(0)


        // The checklist is registered before the when, so every action sees the same document
        // setup.
        LADocsList.setDocsCheckList(docsChekList)


        // Action 5 returns Unit early; every other id, known or not, falls through and returns an
        // empty string.
        when(actionId){
            1->{
                getLovList()

                val totalFund = requireView().findViewById<AppCompatTextView>(R.id.totalFundValTV)
                totalFund.text = "10000"

                // Submit runs before the register-account click, so validation sees the seeded
                // form first.
                onClick(binding.buttonSubmit)
                onClick(binding.registerNewAccountTV)
                (policySelected as PolicyDetails).set_opus_policy(getString(R.string.n))


                onClick(binding.registerNewAccountTV)
            }
            2->{
                // 20000 is well above the seeded 5100, so the amount check runs against a larger
                // withdrawal.
                validatePartialWithdrawal("20000")
                validationDoneForTable()
            }
            3->{
                // This covers a null message without and with the error flag, then a real message.
                showTableError(null,false)
                showTableError(null,true)
                showTableError(getString(R.string.withdrawal_amount_should_be_equal_to_total_eligible_fund_value),true)
            }
            4->{
                val error = getString(R.string.withdrawal_amount_should_be_equal_to_total_eligible_fund_value)
                showFailureAlert(error)
            }
            5->{
                setAccSpinner()
                setSpinner()
                return Unit
            }
            6->{
                // 2131231 is far above the seeded fund values before the item value is
                // recalculated.
                binding.withdrawalAmtET.setText("2131231")

                var total_amt = getString(R.string.flat_amount_)
                setWithdrawalItemValue(total_amt)
            }
            7->{
                loadBankDetails()
            }
            8->{
                (policySelected as PolicyDetails).setWheel_of_life("WOL")
                loadFundDetails()
            }
            9->{

                wheelOfLifeFlow()
            }
            10->{
                // The code has eleven characters: four letters, a zero, then six characters, as an
                // IFSC code does.
                verifyIfsc("SCBL0036004")
                clearReadOnlyData()
            }
            11->{
                callBankDetailsService("SCBL0036004")

            }
            12->{
                val error = getString(R.string.withdrawal_amount_should_be_equal_to_total_eligible_fund_value)
                validationErrorAlert(error)
            }
            13->{
                proceedWithDataMapping()


                (policySelected as PolicyDetails).set_opus_policy("N")
                proceedWithDataMapping()
            }

            14->{
                // The same fund goes through the view, edit and error modes in turn.
                itemClicked(fundValue,"VIEW")
                itemClicked(fundValue,"EDIT_CURRENT_AMT")
                itemClicked(fundValue,"ERROR")

            }
            15->{
                val feesGSTReq = FeesGSTReq()
                // 100L.toString() gives "100".
                feesGSTReq.setAmount(100L.toString())
                feesGSTReq.setFeature_name("Premium Redirection")
                feesGSTReq.setPolicy_no("0329790473")
                feesGSTReq.setRequest_source("LIFE ASSIST")
                feesGSTReq.setUser_id("TESTUSER01")

                // The fees step below uses a fixed response built here, so its figures never
                // depend on what the API call returns.
                calculateFessGSTAPI(feesGSTReq)

                feesGSTRes.setGst("34425667")
                feesGSTRes.setFees("32424")
                loadFeesGSTData(feesGSTRes)

            }

            16->{
                // The first seeded account is passed on with an empty second argument and true.
                val itemPostion = dcListData.get(0)
                itemCreditClicked(itemPostion,"",true)

            }
            17->{
                calculateCurrentAmountValues()
            }
            18->{
                calculateTotalFundValue()
            }
            19->{
                // each step fills the fields checked before and clears the next one
                isValid()
                binding.selectWithdrawalMethod.setText("")
                isValid()

                binding.selectWithdrawalMethod.setText("test")
                binding.flatAmountET.setText("")
                isValid()

                binding.selectWithdrawalMethod.setText("test")
                binding.flatAmountET.setText("120000")
                binding.groupBankDetails.visibility = View.VISIBLE
                (policySelected as PolicyDetails).set_opus_policy("N")
                isValid()

                binding.selectWithdrawalMethod.setText("test")
                binding.flatAmountET.setText("120000")
                binding.groupBankDetails.visibility = View.VISIBLE
                (policySelected as PolicyDetails).set_opus_policy("N")
                binding.etAccountHolderName.setText("")
                isValid()

                binding.selectWithdrawalMethod.setText("test")
                binding.flatAmountET.setText("120000")
                binding.groupBankDetails.visibility = View.VISIBLE
                (policySelected as PolicyDetails).set_opus_policy("N")
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("")
                isValid()

                binding.selectWithdrawalMethod.setText("test")
                binding.flatAmountET.setText("120000")
                binding.groupBankDetails.visibility = View.VISIBLE
                (policySelected as PolicyDetails).set_opus_policy("N")
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Test")
                binding.etIfscCode.setText("")
                isValid()

                binding.selectWithdrawalMethod.setText("test")
                binding.flatAmountET.setText("120000")
                binding.groupBankDetails.visibility = View.VISIBLE
                (policySelected as PolicyDetails).set_opus_policy("N")
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Test")
                binding.etIfscCode.setText("Tess")
                binding.etNameOfBank.setText("")
                isValid()

                binding.selectWithdrawalMethod.setText("test")
                binding.flatAmountET.setText("120000")
                binding.groupBankDetails.visibility = View.VISIBLE
                (policySelected as PolicyDetails).set_opus_policy("N")
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Test")
                binding.etIfscCode.setText("Tess")
                binding.etNameOfBank.setText("Test")
                binding.etBranchName.setText("")
                isValid()

                binding.selectWithdrawalMethod.setText("test")
                binding.flatAmountET.setText("120000")
                binding.groupBankDetails.visibility = View.VISIBLE
                (policySelected as PolicyDetails).set_opus_policy("N")
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Test")
                binding.etIfscCode.setText("Tess")
                binding.etNameOfBank.setText("Test")
                binding.etBranchName.setText("Test")
                binding.etAccountNo.setText("")
                isValid()

                binding.selectWithdrawalMethod.setText("test")
                binding.flatAmountET.setText("120000")
                binding.groupBankDetails.visibility = View.VISIBLE
                (policySelected as PolicyDetails).set_opus_policy("N")
                binding.etAccountHolderName.setText("Test")
                binding.etAccountType.setText("Test")
                binding.etIfscCode.setText("Tess")
                binding.etNameOfBank.setText("Test")
                binding.etBranchName.setText("Test")
                binding.etAccountNo.setText("Test")
                binding.etConfirmAccountNo.setText("")
                isValid()
            }
            20->{
                getFirebaseDetails()
                resetDocUpload()

                setStatusWithDocument(true,1,"89eryerueiwrt87er64387r3458734")

                // This passes a DocTypes and a position, not a fund and a mode string.
                itemClicked(
                    DocTypes(
                        docsCode = "PAN",
                        docsDesc = "PAN Card",
                        isPasswordAllowed = true,
                        listOfDocs = listdocsData1,
                        isListViewEnabled = true,
                    ),
                    0
                )
            }

            21->{
                calculateAmount("10","120000")
            }
            22-> {
                // The first call runs before a method is picked; later calls come after flat
                // amount is chosen and, in the last round, after the policy flag changes.
                addTextWatchers()

                binding.selectWithdrawalMethod.setText(getString(R.string.flat_amount_))
                binding.flatAmountTIL.setHint(getString(R.string.flat_amount_))
                addTextWatchers()
                // The text is set after the watchers are added so they react to the change.
                binding.flatAmountET.setText("10000")

                binding.selectWithdrawalMethod.setText(getString(R.string.flat_amount_))
                binding.flatAmountTIL.setHint(getString(R.string.flat_amount_))
                (policySelected as PolicyDetails).set_opus_policy(getString(R.string.n))
                addTextWatchers()
                binding.flatAmountET.setText("10000")

                var total_amt = getString(R.string.flat_amount_)
                setItemValue(total_amt)
            }

            23->{
                setMaskedNumber("7632487236234")
            }
            24->{
                binding.selectWithdrawalMethod.setText("Flat Amount")
                // The withdrawal method is filled first so the data-loss and data-added checks
                // find entered data.
                isDataLoss()
                isDataAdded()
            }

        }

        return  ""
    }

}
