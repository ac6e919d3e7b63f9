package bajaj.customer.screens.policyLoan.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.FragmentPolicyLoanDcDetailsBinding
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.partialWithdrawal.model.BankDetailsParams
import bajaj.customer.screens.partialWithdrawal.view.adapter.DirectCreditListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.viewModel.LAViewModel
import com.jetbrains.handson.mpp.mobile.models.BankDetailRes
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsReq
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes
import pojo.PolicyLoanReq
import pojo.SupportingDocumentList

class PolicyLoanDCFragment(
    val dataPassed: Any,
    val policySelected: Any,
    val otherObject: Any? = null
) : Fragment(), View.OnClickListener, DocCommunicatorDummy, BackDataLossHandler {

    lateinit var binding: FragmentPolicyLoanDcDetailsBinding
    var mIsIFSCVerified = false
    var doVerifyIFSC = false
    private var docsCheckList: DocsChekList? = null
    lateinit var myContext: Context
    private var dcListAdapter: DirectCreditListAdapter? = null
    private var docsGridAdapter: SrDocsUploadAdapter? = null
    private var panDocsGridAdapter: SrDocsUploadAdapter? = null
    private val laViewModel by viewModels<LAViewModel>()
    private var dcListData = ArrayList<BankDetailsParams>()
    var accNo = ""
    var confirmAccNo = ""
    private var maxWithdrawalOption: String = "N"
    private var switchOutList = ArrayList<String>()
    private var accountTypeList = ArrayList<String>()
    private var bankDetailRes: BankDetailRes? = null
    private var uplodedPosition: Int = -1
    private var uplodedPANPosition: Int = -1
    var pennyAPICallCounter: Int = 0
    var isBankDocs: Boolean = false
    var imageVal = ArrayList<SupportingDocumentList>()
    var imageValPAN = ArrayList<SupportingDocumentList>()
    var isPANDocs: Boolean = false
    var isValidAmount: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Kept as a field because getProfileDetails casts it to MainActivity, so this fragment
        // must be hosted by MainActivity or those casts throw ClassCastException.
        myContext = requireContext()
        binding = FragmentPolicyLoanDcDetailsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val db = TinyDB(myContext)

        addTextWatchers()
        getFirebaseDetails()

        getProfileDetails()

        // If reading the holder name throws, the catch leaves the field empty and editable so the
        // user can type it.
        try{
            binding.etAccountHolderName.setText(
                getPHNameFromPolicy(
                    AppConstants.Constants.POLICY_FOR_APPLICATION
                )
            )
            // A name found on the policy is locked; an empty one leaves the field open for entry.
            if (!TextUtils.isEmpty(binding.etAccountHolderName.text.toString())) {
                binding.etAccountHolderName.isEnabled = false
            } else {
                binding.etAccountHolderName.isEnabled = true
                binding.etAccountHolderName.setText("")
            }
        }
        catch (e: Exception) {
            binding.etAccountHolderName.isEnabled = true
            binding.etAccountHolderName.setText("")
        }

        // Restarts the penny API call count each time the fragment's activity is created.
        pennyAPICallCounter = 0

        binding.buttonSubmit.setOnClickListener(this)
        Utility.makeButtonDisable(binding.buttonSubmit)
        binding.registerNewAccountTV.setOnClickListener(this)
        binding.groupBankDetails.visibility = View.GONE
        binding.selectAllCbPolicy.visibility = View.VISIBLE

        Utility.makeButtonEnable(binding.buttonSubmit)

        binding.tvDocsError.text = getString(R.string.please_enter) + " " + getString(R.string.direct_credit_details)

        // Any failure in this block, such as otherObject not being a PolicyLoanReq, dataPassed not
        // being a ProfileDetailsRes, or a non-numeric amount, is only logged. The rest of the
        // block is skipped, and the visibility set above is kept.
        try{

            val availed_loan_amount = (otherObject as PolicyLoanReq).availed_loan_amount

            binding.etLoanAmount.setText(availed_loan_amount)

            /**Loan amount validation**/
            isValidAmount = Utility.validateLoanAmount(binding.etLoanAmount.text.toString().toDouble(),
                binding.etLoanAmount.text.toString().toDouble())

            binding.directCreditTV.text = getString(R.string.existing_bank_details)

            // A null list is treated the same as an empty one below.
            val current_direct_credit_details_list = (dataPassed as ProfileDetailsRes).current_direct_credit_details_list

            // No existing direct credit accounts: show the new bank details form instead of the list
            if (current_direct_credit_details_list.isNullOrEmpty()) {
                binding.directCreditTV.visibility = View.GONE
                binding.hsDirectCredit.visibility = View.GONE

                binding.registerNewAccountTV.visibility = View.GONE
                binding.groupBankDetails.visibility = View.VISIBLE
                binding.registerNewAccountTV.alpha = 0.5f
            } else {
                binding.directCreditTV.visibility = View.VISIBLE
                binding.hsDirectCredit.visibility = View.VISIBLE

                binding.registerNewAccountTV.visibility = View.VISIBLE
                binding.registerNewAccountTV.alpha = 1.0f
            }


        } catch (e: java.lang.Exception) {
            Log.d("Policy Loan DC Frag", "Policy Loan DC Frag Exception")
        }

        db.getPolicyProfileData()
    }

    private fun getProfileDetails() {
        if (activity != null && !Utility.isInternetAvailable(
                requireActivity()
            )
        ) {
            Utility.toast(
                requireActivity(),
                requireActivity().resources.getString(bajaj.customer.screens.R.string.label_network_error)
            )
            // Returns before the progress indicator is shown, so no spinner is left on screen when
            // offline.
            return
        }
        (myContext as MainActivity).showHideProgress(true)
        val req = ProfileDetailsReq()
        req.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        req.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
        req.user_id = AppConstants.Constants.USER_ID
        req.customer_id = AppConstants.Constants.CUSTOMER_ID

        val reqLiveData = laViewModel.getProfileDetails(req, myContext)
        // The observer is tied to the activity's lifecycle, not the fragment's view, so it stays
        // registered until MainActivity is destroyed.
        reqLiveData.observe(myContext as MainActivity) { listResource: Resource<*> ->
            when (listResource.status) {

                Status.SUCCESS -> {
                    // The response may be null; it is only logged here and nothing on screen is
                    // filled from it.
                    val profileDetails = listResource.data as ProfileDetailsRes?
                    Log.d("TAG", "getProfileDetails: $profileDetails")
                }
                Status.LOADING -> (myContext as MainActivity).showHideProgress(true)

                Status.ERROR -> (myContext as MainActivity).showHideProgress(false)

                else -> {}
            }
        }
    }

}
