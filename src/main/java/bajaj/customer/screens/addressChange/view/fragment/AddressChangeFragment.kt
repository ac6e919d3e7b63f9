package bajaj.customer.screens.addressChange.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.FragmentAddressChangeBinding
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.viewModel.LAViewModel
import com.jetbrains.handson.mpp.mobile.models.AddressDetails
import com.jetbrains.handson.mpp.mobile.models.AreaList
import com.jetbrains.handson.mpp.mobile.models.PincodeRes
import models.MulLovObj
import pojo.AddressChangeReq
import pojo.SupportingDocumentList

/**
 * Address change screen: validates the entered address, fills addressChangeReq.old_address from
 * the profile, then opens a confirmation dialog or the summary.
 */
class AddressChangeFragment : Fragment(),View.OnClickListener, RadioGroup.OnCheckedChangeListener, DocCommunicatorDummy,
    BackDataLossHandler {
    lateinit var myContext: Context
    private var addressChangeReq = AddressChangeReq()
    lateinit var binding: FragmentAddressChangeBinding
    private var fragContext: AddressChangeFragment? = null
    private var profileAddressList = arrayListOf<AddressDetails>()
    private var areaListData: ArrayList<AreaList>? = arrayListOf()
    private var oldAddress: String = ""
    private var removeListener: Boolean = false
    private var isNRIAllowed: Boolean = false
    private var textWatcher: TextWatcher? = null
    var pincodeRes: PincodeRes? = null
    private var addressTypeRequested : String? = null
    var doNotMakeReadOnly: Boolean = false
    var emptySpinner: Boolean = false
    private var sameAsList: MutableSet<String> = mutableSetOf()
    private var sameAsListServiceList = arrayListOf<String>()
    var countries = arrayListOf<MulLovObj>()
    var uplodedPosition: Int = -1
    private var multipleAddressList = arrayListOf<AddressDetails>()
    private var countryList = arrayListOf<String>()

    private var docsCheckList: DocsChekList? = null
    var imageVal = arrayListOf<SupportingDocumentList>()
    private val laViewModel: LAViewModel by viewModels()
    private var docsGridAdapter: SrDocsUploadAdapter? = null
    private var radioGroupChangeListener = RadioGroup.OnCheckedChangeListener { group, i ->
        onCheckedChanged(group, i)
    }
    companion object {
        fun newInstance(): AddressChangeFragment {
            return AddressChangeFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // myContext and binding are set here, so anything reading them must run after
        // onCreateView.
        myContext = requireContext()
        fragContext= this
        binding = FragmentAddressChangeBinding.inflate(inflater,container,false)
        return binding.root
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.radioGroup.setOnCheckedChangeListener(radioGroupChangeListener)

        getPolicyListData()

        addTextWatchers()
        getProfileDetails()
        initListeners()
        // With no arguments bundle, requireArguments throws; the catch leaves addressTypeRequested
        // null, so setSpinner runs below.
        try {
            addressTypeRequested = requireArguments().getString("addressType").toString()
            Log.d("addressT:",addressTypeRequested.toString())
        }catch (e:Exception){
            Log.d("AddressChangeFragment","Address Exception")
        }
        if (TextUtils.isEmpty(addressTypeRequested)){
            setSpinner()
        }

    }
    // Sets isNRIAllowed when any stored policy has v_block_payment "Y".
    private fun getPolicyListData() {
        var policyDetails = TinyDB(myContext).getPolicyList()

        if (policyDetails.isNotEmpty()) {
            for (item in policyDetails){
                // Comparison ignores case, and the loop stops at the first matching policy.
                if ("Y".equals(item.v_block_payment,true)) {
                    isNRIAllowed = true
                    break
                }
            }

        }

    }

    override fun onClick(v: View?) {
        val title: String = getString(R.string.address_change)
        // The transition title is set on every click, before the view id is checked.
        AppConstants.Constants.setFragmentOnTransition(title)
        when(v?.id) {
            R.id.btnSubmit -> {
                // Both branches check isValidSameAs first, and && skips the second validation when
                // it fails.
                if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER){
                    if (isValidSameAs() && isOpusValid()){
                        verifyFlowOne()
                    }
                }else {
                    if (isValidSameAs() && isValid()  ) {
                        verifyFlowTwo()
                    }
                }
            }
        }
    }

    private fun verifyFlowTwo() {
        try {
            // A non-empty oldAddress takes priority over looking the address up in
            // profileAddressList.
            if (TextUtils.isEmpty(oldAddress)) {
                for (item in profileAddressList) {
                    // Stops at the first profile address whose type contains the requested change
                    // type, ignoring case; if none match, old_address ends up empty.
                    if (item.address_type!!.contains(addressChangeReq.address_change_type!!, true)) {
                        addressChangeReq.old_address = getOldAddress(item)
                        break
                    }else{
                        addressChangeReq.old_address = ""

                    }
                }
            } else {
                addressChangeReq.old_address = oldAddress
            }
            // Collects every configured address type except the one in etAddressType (trimmed,
            // case-insensitive); if the entered type matches none, all of them are listed.
            val uncheckSameAsList = mutableListOf<String>()
            val sameAsList = resources.getStringArray(R.array.address_list).toList()
            for (i in sameAsList) {
                if (!(binding.etAddressType.text.toString().trim().equals(i, true))) uncheckSameAsList.add(i)
            }
            // The confirmation dialog is shown only when other address types exist; otherwise it
            // goes straight to the summary.
            if (uncheckSameAsList.isNotEmpty()) {
                DialogUtility().addressChangeConfirmAlert(myContext, uncheckSameAsList, addressChangeReq)
            } else {
                NavUtil.navWithBackStack(
                    myContext,
                    SummaryFragment(addressChangeReq =addressChangeReq),
                    resources.getString(R.string.summary)
                )
            }
        }catch (e:Exception){
            Log.d("AddressChangeFragment","Address Exception")
        }
    }

    private fun verifyFlowOne() {
        try {
            if (TextUtils.isEmpty(oldAddress)) {
                var item: AddressDetails = AddressDetails()
                    // Unlike verifyFlowTwo, this keeps the last match, and with no match
                    // getOldAddress receives an empty AddressDetails.
                    for (it in profileAddressList) {
                        if (it.address_type!!.contains(addressChangeReq.address_change_type!!, true)) {
                            item = it
                        }
                    }
                addressChangeReq.old_address = getOldAddress(item)
            } else {
                addressChangeReq.old_address = oldAddress
            }

            val uncheckSameAsList = mutableListOf<String>()
            val sameAsList =
                resources.getStringArray(R.array.address_list_opus).toList()
            for (i in sameAsList) {
                if (!(binding.etAddressType.text.toString().trim().equals(i, true))) uncheckSameAsList.add(i)
            }
            if (uncheckSameAsList.isNotEmpty() && AppConstants.Constants.CUSTOMER_TYPE != AppConstants.Constants.OPUS_ONLY_CUSTOMER) {
                DialogUtility().addressChangeConfirmAlert(myContext, uncheckSameAsList, addressChangeReq)
            } else {
                NavUtil.navWithBackStack(
                    myContext,
                    SummaryFragment(addressChangeReq = addressChangeReq),
                    resources.getString(R.string.summary)
                )
            }
        }catch (e:Exception){
            Log.d("AddressChangeFragment","Address Exception")
        }
    }

    /**
     * Casts the host to FragmentActivity, which throws if it is any other context; ADJUST_NOTHING
     * keeps the layout from resizing when the keyboard opens.
     */
    override fun onResume() {

        (myContext as FragmentActivity).window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        super.onResume()
    }

}
