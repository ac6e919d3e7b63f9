package bajaj.customer.screens.dcActivation.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.FragmentDcActivationBinding
import bajaj.customer.screens.dcActivation.model.DCTableListParams
import bajaj.customer.screens.dcActivation.view.adapters.DcPoliciesListAdapter
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy

import com.google.android.material.checkbox.MaterialCheckBox
import com.jetbrains.handson.mpp.mobile.api_calls.ProfileDetailsService
import com.jetbrains.handson.mpp.mobile.models.BankDetailRes
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes

import java.util.Locale

import models.BankDetailsDashboard
import models.MulLovObj
import models.PolicyDetails

import pojo.DCActivationReq

class DCActivationFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler {

  lateinit var myContext: Context
  private lateinit var binding: FragmentDcActivationBinding
  var mIsIFSCVerified = false
  var bankDetailRes: BankDetailRes? = null
  private var dcListDetails: ArrayList<BankDetailsDashboard> = arrayListOf()
  private var dcListAdapter: DcPoliciesListAdapter? = null
  private var dcListData: ArrayList<DCTableListParams> = arrayListOf()
  private var adapterAccountType: ArrayAdapter<String>? = null
  private var myFragInstance: DCActivationFragment? = null
  private var doVerifyIfsc = false
  private var isOpusFlow: Boolean = false
  private var bankDetailsClicked: BankDetailsDashboard? = null
  val profileDetailsService = ProfileDetailsService()
  var profileServiceResponse = ProfileDetailsRes()
  var dcActivationReq = DCActivationReq()
  private var isProfileDone = false
  var isLovDone = false
  var imageVal = ArrayList<String>()
  private var docsGridAdapter: SrDocsUploadAdapter? = null
  private var docsCheckList: DocsChekList? = null
  private var typeOfReq: String = ""
  private var typeOfAction: String = "Add New Account"
  private var allPolicies = ArrayList<PolicyDetails>()
  private var policyDropdownValues: ArrayList<String> = arrayListOf()
  private var bankDetailsList = ArrayList<BankDetailsDashboard>()

  private var accNo: String = ""
  private var confirmAccNo: String = ""
  private var uplodedPosition = -1

  private val rquestTypeKeyVal = ArrayList<MulLovObj>()

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding = FragmentDcActivationBinding.inflate(inflater, container, false)
    myContext = requireContext()
    myFragInstance = this
    // Any customer type other than NGIN_ONLY_CUSTOMER takes the Opus flow.
    isOpusFlow = AppConstants.Constants.CUSTOMER_TYPE != AppConstants.Constants.NGIN_ONLY_CUSTOMER

    val allList = TinyDB(myContext).policyList
    val policyDetails = ArrayList<PolicyDetails>()
    try {
      val activePoliceStatusForDC = Utility.getActivePolicyStatus(myContext)
      for (i in allList) {
        // A null policy_status throws here and the catch below ends the scan, so only policies
        // read before it are kept. Status matching is case-insensitive against the active-status
        // list.
        if (activePoliceStatusForDC.contains(i.policy_status!!.lowercase(Locale.getDefault()))
        ) {
          // keep only the first policy for each reference number
          val isUniqueRefNum = policyDetails.filter { it.policy_ref.equals(i.policy_ref) }
          // For refs A, B, A in storage the result is A, B, keeping the first A.
          if (isUniqueRefNum.isEmpty()) {
            policyDetails.add(i)
          }
        }
      }
    } catch (ex: Exception) {
      ex.printStackTrace()
    }

    // With no active policies, allPolicies and the dropdown stay empty.
    if (policyDetails.isNotEmpty()) {
      allPolicies = policyDetails
      if (allPolicies.size > 0) {
        for (i in allPolicies) {
          // Dropdown entries follow allPolicies order, so index n in the dropdown is policy n.
          policyDropdownValues.add(i.policy_ref!!)
        }
      }
    }

    // Profile and LOV requests are issued on every view creation.
    getProfileDetails()
    getLovs()
    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Watchers are attached here because binding only exists once onCreateView has run.
    addTextWatchers()
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.select_all_cb -> {
        if (dcListAdapter != null) {
          // Select-all state is read from the selectAllCbPolicy checkbox, and the whole list is
          // redrawn since every row may change.
          if (view!!.findViewById<MaterialCheckBox>(R.id.selectAllCbPolicy).isChecked) {
            dcListAdapter!!.selectAllItem(true)
            dcListAdapter!!.notifyDataSetChanged()
          } else {
            dcListAdapter!!.selectAllItem(false)
            dcListAdapter!!.notifyDataSetChanged()
          }
        }
      }
      R.id.payment_button -> {
        // Nothing is submitted unless every validation check passes.
        if (this.isValid()) {
          this.proceedIfDataIsValid()
        }
      }
    }
  }
}
