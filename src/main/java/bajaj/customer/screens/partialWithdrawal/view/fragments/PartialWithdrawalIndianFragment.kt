package bajaj.customer.screens.partialWithdrawal.view.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.FragmentPartialWithdrawalIndianBinding
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.partialWithdrawal.model.BankDetailsParams
import bajaj.customer.screens.partialWithdrawal.view.adapter.DirectCreditListAdapter
import bajaj.customer.screens.partialWithdrawal.view.adapter.IndianWithdrawalOptionListAdapter
import bajaj.customer.screens.partialWithdrawal.viewModel.PartialWithdrawalViewModel
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.viewModel.LAViewModel
import com.google.gson.Gson
import com.jetbrains.handson.mpp.mobile.models.BankDetailRes
import com.jetbrains.handson.mpp.mobile.models.FeesGSTRes
import models.FundDetailRes
import models.MulLovObj
import models.PolicyDetails
import pojo.SupportingDocumentList

/**
 * Constructor arguments are typed Any and cast where used, so callers must pass the types those
 * casts expect.
 */
@Suppress("DEPRECATION")
class PartialWithdrawalIndianFragment(
    val dataPassed: Any,
    val policySelected: Any,
    val residentData: Any? = null,
    val otherObject: Any? = null
) : Fragment(), View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler {

    private val laViewModel: LAViewModel by viewModels()
    private lateinit var partialWithdrawalViewModel: PartialWithdrawalViewModel
    lateinit var binding: FragmentPartialWithdrawalIndianBinding

    private var switchOutList = ArrayList<String>()
    private var withdrawalMethods = ArrayList<MulLovObj>()
    private var accountTypeList = ArrayList<String>()
    private var bankDetailRes: BankDetailRes? = null
    private var fundDetailRes: FundDetailRes? = null

    private var dcListData =ArrayList<BankDetailsParams>()
    /**
     * Holds the R.string.y or R.string.n text once cbMaxWithdrawal is clicked; starts as "N".
     */
    private var maxWithdrawalOption = "N"
    private var accNo = ""
    private var confirmAccNo = ""
    private var isBankDocs = false
    private var isPANDocs = false
    private var mIsIFSCVerified = false
    private var doVerifyIFSC = false
    private var validFlatAmount = false
    private var dcListAdapter: DirectCreditListAdapter? = null
    private var fundDetailBackupStr: String? = null
    lateinit var indianWithdrawalOptionListAdapter: IndianWithdrawalOptionListAdapter
    lateinit var myContext: Context
    private var docsCheckList: DocsChekList? = null
    var imageVal = ArrayList<SupportingDocumentList>()
    private var docsGridAdapter: SrDocsUploadAdapter? = null
    private var panDocsGridAdapter: SrDocsUploadAdapter? = null
    var imageValPAN = ArrayList<SupportingDocumentList>()
    private var feesGSTRes = FeesGSTRes()
    private val gson = Gson()
    private var uplodedPosition = -1
    private var uplodedPANPosition = -1


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment, so the view model is shared only within this fragment's
        // lifetime.
        partialWithdrawalViewModel =
            ViewModelProvider(this).get(PartialWithdrawalViewModel::class.java)
        // myContext and binding are lateinit and set only here, so reading them before
        // onCreateView throws.
        myContext = requireContext()
        binding = FragmentPartialWithdrawalIndianBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        addTextWatchers()
        getFirebaseDetails()
        clearReadOnlyData()

        binding.buttonSubmit.setOnClickListener(this)
        // Submit starts disabled whatever the policy type.
        Utility.makeButtonDisable(binding.buttonSubmit)
        binding.registerNewAccountTV.setOnClickListener(this)

        binding.groupBankDetails.visibility = View.GONE
        // Dims the checkbox to half opacity without disabling it.
        binding.cbMaxWithdrawal.alpha = 0.5F

        // Any exception here, including a failed PolicyDetails cast, is only logged and leaves the
        // layout's default visibilities.
        try {
            val policy = this.policySelected as PolicyDetails
            if (policy.is_opus_policy
                    .equals(getString(R.string.y), ignoreCase = true)
            ) {
                binding.cbMaxWithdrawal.visibility = View.GONE
                binding.selectAllCbPolicy.visibility = View.GONE
                binding.directCreditTV.text = getString(R.string.existing_bank_details)
                binding.tvSupportingDocuments.visibility = View.GONE
                binding.rvPANDocs.visibility = View.GONE

                // Only product type "75" relabels column2 and shows column15; every other opus
                // product hides column15.
                if (policy.product_type.equals("75", ignoreCase = true)) {
                    binding.hsFundsSV.findViewById<LinearLayoutCompat>(R.id.fundTable)
                        .findViewById<LinearLayoutCompat>(R.id.fundData)
                        .findViewById<AppCompatTextView>(R.id.column2)
                        .text = getString(R.string.accumulated_funds_values)

                    binding.hsFundsSV.findViewById<LinearLayoutCompat>(R.id.fundTable)
                        .findViewById<LinearLayoutCompat>(R.id.fundData)
                        .findViewById<AppCompatTextView>(R.id.column15).visibility =
                        View.VISIBLE
                } else {
                    binding.hsFundsSV.findViewById<LinearLayoutCompat>(R.id.fundTable)
                        .findViewById<LinearLayoutCompat>(R.id.fundData)
                        .findViewById<AppCompatTextView>(R.id.column15).visibility =
                        View.GONE
                }
            } else {
                // cbMaxWithdrawal is hidden in both branches; only opus policies also hide
                // registerNewAccountTV's siblings for documents.
                binding.cbMaxWithdrawal.visibility = View.GONE
                binding.registerNewAccountTV.visibility = View.VISIBLE
                binding.selectAllCbPolicy.visibility = View.VISIBLE
                binding.directCreditTV.text = getString(R.string.direct_credit_details)
                binding.tvSupportingDocuments.visibility = View.VISIBLE
                binding.rvPANDocs.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            Log.d("PW Indian Frag", "PW Indian Frag Exception")
        }

        // Runs after the opus/non-opus block, so a non-null residentData always hides the PAN
        // documents section, even for non-opus policies.
        if(residentData!=null){
            binding.rvPANDocs.visibility = View.GONE
            binding.tvSupportingDocuments.visibility = View.GONE
        }  else{
            // Cast outside any try, so when residentData is null, policySelected must be a
            // PolicyDetails or this throws.
            val policy = this.policySelected as PolicyDetails
            if (!policy.is_opus_policy.equals(
                    getString(R.string.y),
                    ignoreCase = true
                )
            ) {
                binding.rvPANDocs.visibility = View.VISIBLE
                binding.tvSupportingDocuments.visibility = View.VISIBLE
            }
        }


        binding.cbMaxWithdrawal.setOnClickListener {

            try {
                if (binding.cbMaxWithdrawal.isChecked) {
                    maxWithdrawalOption = getString(R.string.y)
                    setSpinner(true)
                    // fundDetailRes is null until set elsewhere; the resulting exception is caught
                    // below, but maxWithdrawalOption and setSpinner have already changed by then.
                    if (!fundDetailRes!!.fund_details.isNullOrEmpty()) {
                        indianWithdrawalOptionListAdapter.withdrawalCheckBoxSelected(true)
                    }
                } else {
                    // Clears any flat-amount error left over from the checked state.
                    binding.flatAmountTIL.error = null
                    binding.flatAmountET.error = null
                    maxWithdrawalOption = getString(R.string.n)
                    setSpinner(false)
                    // Same null case as above: the option is already "n" and the spinner updated
                    // before the exception is caught.
                    if (!fundDetailRes!!.fund_details.isNullOrEmpty()) {
                        indianWithdrawalOptionListAdapter.withdrawalCheckBoxSelected(false)
                    }
                }
            } catch (e: Exception) {
                Log.d("PW Indian Frag", "PW Indian Frag Exception")
            }
        }
    }

}
