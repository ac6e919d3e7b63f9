/*
 * Drives a screen for raising direct-credit bank account requests: add a new account, update one,
 * activate or deactivate one, or delete one. On creation it keeps only active policies with
 * distinct reference numbers, then starts a profile fetch and a LOV fetch in separate coroutines;
 * hideProgress runs the post-load setup only after both isProfileDone and isLovDone are true.
 * Profile accounts become BankDetailsDashboard cards and decide which request types the dropdown
 * offers; picking a type resets the form and reconfigures the pager, form group, policy table and
 * submit button. makeEnableDisable records the chosen card and action, and the submit path
 * validates, builds a DCActivationReq and opens SummaryFragment. State passes between these steps
 * through shared fields such as typeOfReq, typeOfAction, bankDetailsClicked, dcListData, accNo and
 * confirmAccNo, so a request type must be picked before a card action or a submit.
 */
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
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api_calls.BankDetailService
import api_calls.LovService
import app_constants.LovConstants
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.dcActivation.view.adapters.DcListDetailsPagerAdapter
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.DocsSelectionDialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jetbrains.handson.mpp.mobile.models.BankDetails
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsReq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.MultipleLovResObj






/**
 * Acts as the click listener for submit, save and the select-all checkbox; as the
 * DocCommunicatorDummy that receives upload results in setStatusWithDocument; and as the
 * BackDataLossHandler whose isDataLoss asks for confirmation before leaving once a request type
 * has been chosen.
 */
class DCActivationFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler {

  lateinit var myContext: Context
  private lateinit var binding: FragmentDcActivationBinding
  /**
   * The IFSC watcher resets this flag on every edit of the IFSC field, and a failed bank lookup
   * resets it as well; validateOtherItems rejects a non-empty IFSC while the flag is false.
   */
  var mIsIFSCVerified = false
  /**
   * When building an add-account request, only the bank_city of the first entry in its
   * bank_details_list is read; a null response or an empty list leaves the city null.
   */
  var bankDetailRes: BankDetailRes? = null
  /**
   * Holds the cards currently shown in the pager. loadBankDetailsForPage refills it, and
   * doSpinnerClickAction hands it to each new pager adapter it builds for a request type.
   */
  private var dcListDetails: ArrayList<BankDetailsDashboard> = arrayListOf()
  private var dcListAdapter: DcPoliciesListAdapter? = null
  /**
   * Holds the rows of the policy table. loadHorizontalTable replaces it with a new list on every
   * call, itemClicked changes rows in place, and the submit path turns the rows into the
   * comma-separated policy string.
   */
  private var dcListData: ArrayList<DCTableListParams> = arrayListOf()
  private var adapterAccountType: ArrayAdapter<String>? = null
  private lateinit var myFragInstance: DCActivationFragment
  /**
   * Set to true only when the IFSC field holds exactly 11 characters, and to false when it holds
   * 10 or fewer; verifyIfsc makes no lookup while it is false.
   */
  private var doVerifyIfsc = false
  /**
   * True for every customer type except NGIN_ONLY_CUSTOMER. It is passed unchanged to each pager
   * adapter.
   */
  private var isOpusFlow: Boolean = false
  /**
   * The card chosen in makeEnableDisable. The Activate, DeActivate and Delete submit branch reads
   * it with !!, so that branch needs a card action to have run first.
   */
  private var bankDetailsClicked: BankDetailsDashboard? = null
  val profileDetailsService = ProfileDetailsService()
  var profileServiceResponse = ProfileDetailsRes()
  var dcActivationReq = DCActivationReq()
  /**
   * Together with isLovDone this gates hideProgress: callPostLov and hiding the progress happen
   * only once both flags are true, whichever fetch finishes last.
   */
  private var isProfileDone = false
  var isLovDone = false
  /**
   * Sent as supporting_document_proof on an add request when it is not empty; setEmptyValues walks
   * it to reset the document cards and then clears it.
   */
  var imageVal = ArrayList<String>()
  private var docsGridAdapter: SrDocsUploadAdapter? = null
  var docsCheckList: DocsChekList? = null
  /**
   * Label of the last item picked in the request-type dropdown. Picking the same label again
   * returns early, so the form is not wiped. It becomes the request_type sent in the request.
   */
  private var typeOfReq: String = ""
  /**
   * Starts as the add-account label and is overwritten by makeEnableDisable with the card action,
   * or by the add branch of doSpinnerClickAction. proceedIfDataIsValid compares it with the exact
   * strings "DeActivate", "Activate" and "Delete"; any other value, the add label included, takes
   * the form-based branch.
   */
  private var typeOfAction: String = "Add New Account"
  /**
   * Active policies with distinct references, set in onCreateView. When none qualify it keeps its
   * empty start value, and every loadHorizontalTable call then disables submit and raises the
   * no-eligible-policies alert.
   */
  private var allPolicies = ArrayList<PolicyDetails>()
  /**
   * Policy references offered in the policy dropdown, one for each entry of allPolicies and in the
   * same order.
   */
  private var policyDropdownValues: ArrayList<String> = arrayListOf()
  /**
   * Starts with the accounts from the profile response; loadPolicyLevelBanks replaces them with
   * the accounts of the chosen policy. getBankDetailsList returns this same list to
   * UpdateBankDetailsFragment.
   */
  private var bankDetailsList = ArrayList<BankDetailsDashboard>()

  /**
   * Both values hold the field text including the grouping spaces the watchers insert. They are
   * compared and sent with those spaces removed. accNo keeps the unmasked number while the field
   * shows the masked one.
   */
  var accNo: String = ""
  var confirmAccNo: String = ""
  /**
   * Adapter position of the document card tapped last; setStatusWithDocument marks that card as
   * uploaded. It stays -1 until the first tap.
   */
  var uplodedPosition = -1

  /**
   * Key and value pairs of the TYPE_REQUEST_DC LOV. The same list object also goes by the name
   * requestTypeKeyVal and is passed to SummaryFragment and UpdateBankDetailsFragment.
   */
  private val rquestTypeKeyVal = ArrayList<MulLovObj>()

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding = FragmentDcActivationBinding.inflate(inflater, container, false)
    myContext = requireContext()
    myFragInstance = this
    isOpusFlow = AppConstants.Constants.CUSTOMER_TYPE != AppConstants.Constants.NGIN_ONLY_CUSTOMER

    // Reads every stored policy. The loop keeps a policy only if its lowercased status is in the
    // active-status list and no kept policy already has its reference. For example, two active
    // entries with reference "P1" give one kept entry, the one that comes first.
    val allList = TinyDB(myContext).getPolicyList()
    val policyDetails = ArrayList<PolicyDetails>()
    try {
      // An exception from the status lookup or from the loop stops the filtering. Policies kept
      // before the exception stay in the result.
      val activePoliceStatusForDC = Utility.getActivePolicyStatus(myContext)
      for (i in allList) {
        // A policy with a null policy_status is skipped and the scan goes on. Status matching is
        // case-insensitive against the active-status list.
        if (i.policy_status != null && activePoliceStatusForDC.contains(i.policy_status!!.lowercase(Locale.getDefault()))
        ) {
          // keep only the first policy for each reference number
          val isUniqueRefNum = policyDetails.filter { it.policy_ref.equals(i.policy_ref) }
          if (isUniqueRefNum.isEmpty()) {
            policyDetails.add(i)
          }
        }
      }
    } catch (ex: Exception) {
      ex.printStackTrace()
    }

    // The dropdown is rebuilt from the filtered policies. With no qualifying policy, allPolicies
    // keeps its empty start value and the dropdown stays empty.
    policyDropdownValues.clear()
    if (policyDetails.isNotEmpty()) {
      allPolicies = policyDetails
      if (allPolicies.size > 0) {
        for (i in allPolicies) {
          // Each kept policy needs a policy_ref; a null one throws here, and this line is outside
          // the try above.
          policyDropdownValues.add(i.policy_ref!!)
        }
      }
    }

    // Both fetches are started without waiting for either. Their failure paths mark the step done
    // and call hideProgress, so the post-load setup in callPostLov waits for whichever finishes
    // second.
    getProfileDetails()
    getLovs()
    return binding.root
  }

  /**
   * The watchers are attached only after the view exists, because they look up fields through
   * view. The submit listener is set here and set again in callPostLov.
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    addTextWatchers()
    binding.btnSubmit.setOnClickListener(this)
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      // The checkbox has already toggled when the click arrives, so its isChecked state is the new
      // state. It is copied to every row through selectAllItem, and the list is redrawn. With no
      // adapter, because no table has been built, the click does nothing.
      R.id.selectAllCbPolicy -> {
        if (dcListAdapter != null) {
          if (view!!.findViewById<MaterialCheckBox>(R.id.selectAllCbPolicy).isChecked) {
            dcListAdapter!!.selectAllItem(true)
            dcListAdapter!!.notifyDataSetChanged()
          } else {
            dcListAdapter!!.selectAllItem(false)
            dcListAdapter!!.notifyDataSetChanged()
          }
        }
      }
      // Submit builds a request only when isValid passes; a failing check has already shown its
      // own error or toast.
      R.id.btnSubmit -> {
        if (this.isValid()) {
          this.proceedIfDataIsValid()
        }
      }
    }
  }
    /**
     * Names the same list object as rquestTypeKeyVal, so a clear or add made through either name
     * is seen through both.
     */
    private val requestTypeKeyVal: ArrayList<MulLovObj> = rquestTypeKeyVal


    /**
     * Builds the DCActivationReq in one of two ways. Any typeOfAction other than the three exact
     * strings DeActivate, Activate and Delete, the add-account label included, copies the entry
     * form. Those three copy the card saved in bankDetailsClicked. Both ways set the policy list
     * and relationship, set fragmentOnTransition and navigate to SummaryFragment. An exception
     * anywhere is logged and no navigation happens.
     */
    private fun proceedIfDataIsValid() {

        try {
            if (typeOfAction != "DeActivate" && typeOfAction != "Activate" && typeOfAction != "Delete") {

                dcActivationReq.account_holder_name =
                    binding.etAccountHolderName.text.toString().trim()

                // Removes the grouping spaces that the account watcher inserts; for example, "1234
                // 5678 9" is sent as "123456789".
                dcActivationReq.bank_account_no = accNo.replace(" ","")

                dcActivationReq.bank_account_type =
                    binding.etAccountType.text.toString().trim()

                dcActivationReq.bank_branch =
                    binding.etBranchName.text.toString().trim()

                dcActivationReq.bank_city =
                    bankDetailRes?.bank_details_list?.firstOrNull()?.bank_city // the city the IFSC lookup gave

                dcActivationReq.bank_name =
                    binding.etNameOfBank.text.toString().trim()

                dcActivationReq.ifsc_code =
                    binding.etIfscCode.text.toString().trim()

                dcActivationReq.micr_code =
                    binding.etMicrCode.text.toString().trim()

                if (typeOfAction.equals("DeActivate", ignoreCase = true)) {
                    dcActivationReq.new_status =
                        getString(R.string.Deactive)
                    dcActivationReq.request_type = "De activate account"
                } else if (typeOfAction.equals("Activate", ignoreCase = true)) {
                    dcActivationReq.new_status =
                        getString(R.string.Active)
                    dcActivationReq.request_type = "Edit account"
                } else {
                    dcActivationReq.new_status =
                        typeOfAction
                    dcActivationReq.request_type = typeOfReq
                }



                // Each included row adds "number," and the last comma is removed at the end.
                // Selected rows P1 and P2 give "P1,P2". For OPUS_CUSTOMER and OPUS_ONLY_CUSTOMER
                // unselected rows are included too, so every row goes in. setSelected is read with
                // !!, so each row must have it set.
                var policyString = ""
                if (dcListData != null) {
                    for (singleObj in dcListData) {

                        if (singleObj.setSelected!!) {
                            policyString += singleObj.policyNumber + ","
                        } else if (!singleObj.setSelected!!) {
                            if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_CUSTOMER || AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER) {
                                policyString += singleObj.policyNumber + ","
                            }
                        }
                    }
                }

                dcActivationReq.policy_numbers_comma_separated = policyString.removeSuffix(",")

                dcActivationReq.relationship_with_ph =
                    AppConstants.Constants.REQUEST_SUBMITTED_BY

                dcActivationReq.request_type =
                    typeOfReq

                // Documents are attached only when at least one has been uploaded. Otherwise the
                // field keeps whatever value the shared request object already held.
                if (imageVal.size > 0) {
                    dcActivationReq.supporting_document_proof =
                        imageVal
                }

                // A global marker of the screen being left, set before the summary screen is
                // pushed onto the back stack.
                AppConstants.Constants.fragmentOnTransition =
                    resources.getString(R.string.dc_activation)

                NavUtil.navWithBackStack(
                    myContext,
                    SummaryFragment(null, dcActivationReq, requestTypeKeyVal),
                    resources.getString(R.string.summary)
                )
            } else {
                // From here on the request describes the stored card, not the form. toString on a
                // null card field gives the text "null", and that text is sent.
                dcActivationReq.account_holder_name =
                    bankDetailsClicked!!.account_holder_name.toString().trim()

                dcActivationReq.bank_account_no = bankDetailsClicked!!.account_no.toString().trim()

                dcActivationReq.bank_account_type =
                    bankDetailsClicked!!.account_type.toString().trim()

                dcActivationReq.bank_branch =
                    bankDetailsClicked!!.branch_name.toString().trim()

                dcActivationReq.bank_city =
                    bankDetailsClicked!!.bank_city.toString().trim()

                dcActivationReq.bank_name =
                    bankDetailsClicked!!.bank_name.toString().trim()

                dcActivationReq.ifsc_code =
                    bankDetailsClicked!!.bank_ifsc.toString().trim()

                dcActivationReq.micr_code =
                    bankDetailsClicked!!.bank_micr.toString().trim()

                if (typeOfAction.equals("DeActivate", ignoreCase = true)) {
                    dcActivationReq.new_status =
                        getString(R.string.Deactive)
                    dcActivationReq.request_type = "Deactivate Account"
                } else if (typeOfAction.equals("Activate", ignoreCase = true)) {
                    dcActivationReq.new_status =
                        getString(R.string.Active)
                    dcActivationReq.request_type = "Activate Account"
                } else {
                    dcActivationReq.new_status =
                        typeOfAction
                    dcActivationReq.request_type = typeOfReq
                }



                var policyString = ""
                // For Activate and DeActivate the policy picked in the policy dropdown goes first,
                // ahead of the table rows, when one has been picked.
                if (typeOfAction.equals("DeActivate", ignoreCase = true) ||
                    (typeOfAction.equals("Activate", ignoreCase = true))) {
                    if (!binding.etPolicyNUmber.text.toString().isNullOrBlank()) {
                        policyString = binding.etPolicyNUmber.text.toString().trim() + ","
                    }
                }
                if (dcListData != null) {
                    for (singleObj in dcListData) {

                        // Unless the new status is Active, every table row is included whether or
                        // not it is selected. For Active, the selected rows are included, and for
                        // the OPUS customer types every row is.
                        if (dcActivationReq.new_status != getString(R.string.Active)) {
                            policyString += singleObj.policyNumber + ","
                        } else if (dcActivationReq.new_status == getString(R.string.Active)) {
                            if (singleObj.setSelected!!) {
                                policyString += singleObj.policyNumber + ","
                            } else if (!singleObj.setSelected!!) {
                                if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_CUSTOMER || AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER) {
                                    policyString += singleObj.policyNumber + ","
                                }
                            }
                        }
                    }
                }

                dcActivationReq.policy_numbers_comma_separated = policyString.removeSuffix(",")

                dcActivationReq.relationship_with_ph =
                    AppConstants.Constants.REQUEST_SUBMITTED_BY

                dcActivationReq.request_type =
                    typeOfReq

                // Account actions on an existing card send no document format or proof, even if
                // documents were uploaded earlier.
                dcActivationReq.supporting_document_format = null

                dcActivationReq.supporting_document_proof = null

                try {
                    val policyList =
                        TinyDB(myContext).getPolicyList() // used to check if policy list is one, used to validate delete request type

                    // A delete is refused with an alert, and nothing is sent, when the customer
                    // has exactly one stored policy and the profile lists exactly one
                    // direct-credit account. With two policies, or two accounts, the delete goes
                    // through.
                    if (typeOfAction == "Delete") {
                        if (!policyList.isNullOrEmpty() && policyList.size == 1) {
                            if (!(profileServiceResponse!!.current_direct_credit_details_list.isNullOrEmpty()) && (profileServiceResponse!!.current_direct_credit_details_list!!.size == 1)) {
                                val popupDialog = DialogUtility()
                                popupDialog.showFailureAlertDialog(
                                    myContext,
                                    resources.getString(R.string.alert),
                                    getString(R.string.delete_account_for_single_account_error),
                                    resources.getString(R.string.ok),
                                    object : OnDialogOptionSelected {
                                        override fun onYes() {
                                        }

                                        override fun onNo() {
                                        }
                                    }
                                )
                                return
                            }
                        }
                    }
                    AppConstants.Constants.fragmentOnTransition =
                        resources.getString(R.string.dc_activation)

                    // The card's status goes to SummaryFragment as its first argument; the add
                    // branch passes null there.
                    val accountStatus = bankDetailsClicked!!.account_status.toString().trim()

                    NavUtil.navWithBackStack(
                            myContext,
                            SummaryFragment(accountStatus, dcActivationReq, requestTypeKeyVal),
                            resources.getString(R.string.summary)
                    )
                } catch (e: Exception) {
                    Log.d("DCActivationFragment", "DCActivation Exception")
                }

            }
        } catch (e: Exception) {
            Log.d("DCActivationFragment", "DCActivation Exception")        }

    }

    /**
     * Finds the row by indexOf and writes back the new checked state. A checked select-all box is
     * unchecked first, because one row changed. The row must be in dcListData; an index of -1
     * makes set throw.
     */
    private fun itemClicked(itemClicked: DCTableListParams, info: String, check: Boolean) {
        val newPosition: Int = dcListData.indexOf(itemClicked)
        if (view!!.findViewById<MaterialCheckBox>(R.id.selectAllCbPolicy).isChecked) {
            view!!.findViewById<MaterialCheckBox>(R.id.selectAllCbPolicy).isChecked = false
            itemClicked.setSelected = check
            dcListData.set(newPosition, itemClicked)
            dcListAdapter!!.notifyDataSetChanged()
        } else {
            itemClicked.setSelected = check
            dcListData.set(newPosition, itemClicked)
            dcListAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * The network check runs only while the fragment is attached; offline it shows a toast and
     * stops. The lookup runs only for a non-empty code while doVerifyIfsc is set, which the
     * watcher does at exactly 11 characters.
     */
    private fun verifyIfsc(ifscCode: String) {
        if (activity != null) {
            if (!Utility.isInternetAvailable(requireActivity())) {
                val networkErrorMessage = requireActivity().resources
                    .getString(R.string.label_network_error)
                Utility.toast(requireActivity(), networkErrorMessage)
                return
            }
        }
        if (ifscCode != "" && doVerifyIfsc) {
            callBankDetailsService(ifscCode)
        }
    }
    /**
     * typeOfAction and bankDetailsClicked are stored before any dialog is shown, so they stay set
     * even when the user answers No. "add" builds the table at once. Activate, DeActivate and
     * Delete ask for confirmation and, on Yes, begin a fake drag, dim the pager to 0.2 alpha,
     * reveal the table and submit, and build the table for that action. "update" opens
     * UpdateBankDetailsFragment. Any other type only records the values.
     */
    fun makeEnableDisable(
        type: String,
        activate: Boolean,
        bankDetails: BankDetailsDashboard
    ) {
        typeOfAction = type
        this.bankDetailsClicked = bankDetails
        when (type) {
            "add" -> {
                // Ends any fake drag left by an earlier confirmed action and restores full opacity
                // before the add table is shown.
                if (binding.viewPagerForChartGraphs.isFakeDragging) {
                    binding.viewPagerForChartGraphs.endFakeDrag()
                }
                binding.viewPagerForChartGraphs.alpha = 1f

                setVisibleOnYes()
                loadHorizontalTable(type, bankDetails)
            }

            "Activate" -> {
                val dialogUtil = DialogUtility()
                with(resources) {
                    dialogUtil.showAlertDialogWithTwoControls(
                        myContext,
                        getString(R.string.confirmation),
                        "Do you want to activate the selected bank account?",
                        getString(R.string.yes),
                        getString(R.string.no),
                        object : OnDialogOptionSelected {
                            override fun onYes() {
                                // A fake drag is ended in the add branch, the dropdown handler,
                                // loadBankDetailsForPage, loadBankDetailsForPolicy, setItemValue
                                // and callPostLov, but only the add branch and the dropdown
                                // handler put the alpha back to 1.
                                binding.viewPagerForChartGraphs.beginFakeDrag()
                                binding.viewPagerForChartGraphs.alpha = .2f
                                setVisibleOnYes()
                                setTvPoliciesLabel(false)
                                loadHorizontalTable(type, bankDetails)
                                binding.selectAllCbPolicy.isVisible=true
                            }

                            override fun onNo() {

                            }
                        })
                }

            }

            "DeActivate" -> {
                val dialogUtil = DialogUtility()
                with(resources) {
                    dialogUtil.showAlertDialogWithTwoControls(
                        myContext,
                        getString(R.string.confirmation),
                        "Do you want to deactivate the selected bank account?",
                        getString(R.string.yes),
                        getString(R.string.no),
                        object : OnDialogOptionSelected {
                            override fun onYes() {
                                binding.viewPagerForChartGraphs.beginFakeDrag()
                                binding.viewPagerForChartGraphs.alpha = .2f
                                setVisibleOnYes()
                                setTvPoliciesLabel(true)
                                loadHorizontalTable(type, bankDetails)
                                // setTvPoliciesLabel(true) hid select-all and loadHorizontalTable
                                // hides it again for the OPUS types, so this check runs last and
                                // shows it only for other customer types.
                                if(!(AppConstants.Constants.CUSTOMER_TYPE==AppConstants.Constants.OPUS_CUSTOMER || AppConstants.Constants.CUSTOMER_TYPE== AppConstants.Constants.OPUS_ONLY_CUSTOMER))
                                    binding.selectAllCbPolicy.isVisible=true
                                else
                                    binding.selectAllCbPolicy.isVisible=false
                            }

                            override fun onNo() {
                            }
                        })
                }

            }

            "Delete" -> {
                val dialogUtil = DialogUtility()
                with(resources) {
                    dialogUtil.showAlertDialogWithTwoControls(
                        myContext,
                        getString(R.string.confirmation),
                        "Do you want to delete the selected bank account?",
                        getString(R.string.yes),
                        getString(R.string.no),
                        object : OnDialogOptionSelected {
                            override fun onYes() {
                                binding.viewPagerForChartGraphs.beginFakeDrag()
                                binding.viewPagerForChartGraphs.alpha = .2f
                                setVisibleOnYes()
                                setTvPoliciesLabel(false, true)
                                loadHorizontalTable(type, bankDetails)
                                binding.selectAllCbPolicy.isVisible=true
                            }

                            override fun onNo() {

                            }
                        })
                }
            }

            "update" -> {
                val dialogUtil = DialogUtility()
                with(resources) {
                    dialogUtil.showAlertDialogWithTwoControls(
                        myContext,
                        getString(R.string.confirmation),
                        "Do you want to update the selected bank account?",
                        getString(R.string.yes),
                        getString(R.string.no),
                        object : OnDialogOptionSelected {
                            // No table is built for update. The card, the current bankDetailsList
                            // and the LOV pairs are handed to UpdateBankDetailsFragment.
                            override fun onYes() {
                                NavUtil.navWithBackStack(
                                    myContext,
                                    UpdateBankDetailsFragment(
                                        bankDetails,
                                        getBankDetailsList(),
                                        getRquestTypeKeyVal()
                                    ),
                                    resources.getString(R.string.update_bank_details)
                                )
                            }

                            override fun onNo() {

                            }
                        })
                }
            }
            else -> {

            }

        }
    }

    /**
     * Runs before loadHorizontalTable in every action. When there are no eligible policies that
     * call then disables submit again and sets it to half opacity.
     */
    private fun setVisibleOnYes() {
        binding.tvPoliciesLabel.isVisible = true
        binding.hzTable.isVisible = true
        binding.btnSubmit.isVisible = true
        binding.btnSubmit.isEnabled = true
        binding.btnSubmit.alpha = 1f
    }

    /**
     * Called on each new dropdown pick, so nothing carries over from the previous request type:
     * the form, accNo, the upload state and the row selections are all reset. confirmAccNo is not
     * reset here.
     */
    private fun setEmptyValues() {
        accNo = ""
        with(binding) {
            etAccountHolderName.setText("")
            etAccountNo.setText("")
            etBranchName.setText("")
            etConfirmAccountNo.setText("")
            etIfscCode.setText("")
            etMicrCode.setText("")
            etNameOfBank.setText("")
            etAccountType.setText("",false)
            // For each index below imageVal.size, the card's tick is hidden and its eye icon
            // removed through the adapter; then the list is cleared. This works on the view
            // holders the RecyclerView currently holds for those positions.
            if (docsGridAdapter != null) {
                if (imageVal.size > 0) {
                    for (i in 0..imageVal.size - 1) {
                        val viewHolder =
                            binding.rvDocs.findViewHolderForAdapterPosition(i) as SrDocsUploadAdapter.SrDocsUploadViewHolder
                        viewHolder.okayImage.visibility = View.INVISIBLE
                        docsGridAdapter!!.removeEyeImage(i)
                    }
                    imageVal.clear()
                }
            }
            // Unselects every table row and redraws it. The adapter is null when no table has been
            // built.
            dcListAdapter?.apply {
                selectAllItem(false);notifyDataSetChanged()
            }

        }
    }

    /**
     * Clears all field errors, then checks one of three things. If the entry form is visible, the
     * mandatory documents are checked and then the fields. If select-all is visible, at least one
     * row must be selected. Otherwise the check passes.
     */
    private fun isValid(): Boolean {
        binding.etAccountType.error = null
        binding.tilAccountHolderName.error = null
        binding.tilIfscCode.error = null
        binding.tilNameOfBank.error = null
        binding.tilBranchName.error = null
        binding.tilAccountNo.error = null
        binding.tilConfirmAccountNo.error = null

        // An empty result means every mandatory document has been uploaded
        val allMandatoyDocs = docsGridAdapter?.isMandatoryDocsUploaded() ?: "No Docs"
        // With no document adapter the fallback "No Docs" is not empty, so the form is treated as
        // missing a document.
        val isMissingDoc = TextUtils.isEmpty(allMandatoyDocs)

        if (binding.groupDetails.isVisible) {
            if (!isMissingDoc) {
                Toast.makeText(myContext, "${getString(R.string.please_upload)} ${getString(R.string.required_document)}", Toast.LENGTH_LONG).show()
                return false
            }else {
                return validateOtherItems()

            }
        } else if (binding.selectAllCbPolicy.isVisible) {

            // An empty table passes; the rule applies only when rows exist.
            if (dcListData.isNotEmpty() && (dcListAdapter!!.getSelectedItems().isNullOrEmpty())) {
                Toast.makeText(myContext, "${getString(R.string.please_select)} ${getString(R.string.atleast_one_policy)}", Toast.LENGTH_LONG).show()
                return false
            }
            return true
        }

        return true
    }

    // This function finds if any editText left blank or not..
    private fun validateOtherItems(): Boolean {
        // Checks the fields in a fixed order and stops at the first failure: holder name, account
        // type (empty or still the select placeholder), IFSC empty, IFSC not verified, bank name,
        // branch, account number, confirmation, and the two numbers matching. The failing field
        // gets an error and focus. MICR is not checked. An exception is logged and the method
        // returns true.
        try {
            // validate account holder name
            if (TextUtils.isEmpty(binding.etAccountHolderName.text.toString().trim())) {
                binding.tilAccountHolderName.error =
                    getString(R.string.please_enter) + " " + getString(R.string.account_holder_name).removeSuffix(
                        "*"
                    )
                binding.etAccountHolderName.requestFocus()
                return false
            } // validating account type
            else if (TextUtils.isEmpty(binding.etAccountType.text.toString().trim())
                ||
                binding.etAccountType.text.toString() == getString(R.string.select)
            ) {
                binding.tilAccountType.error = getString(R.string.dc_account_type_error)
                binding.etAccountType.requestFocus()
                return false
            } else if (TextUtils.isEmpty(binding.etIfscCode.text.toString().trim())) {
                binding.tilIfscCode.error =
                    getString(R.string.please_enter) + " " + getString(R.string.ifsc_code).removeSuffix(
                        "*"
                    )
                binding.etIfscCode.requestFocus()
                return false
            } else if (!TextUtils.isEmpty(binding.etIfscCode.text.toString().trim()) && !mIsIFSCVerified) {
                binding.tilIfscCode.error =
                    getString(R.string.please_enter) + " valid " + getString(R.string.ifsc_code).removeSuffix(
                        "*"
                    )
                binding.etIfscCode.requestFocus()
                return false
            } else if (TextUtils.isEmpty(binding.etNameOfBank.text.toString().trim())) {
                binding.tilNameOfBank.error =
                    getString(R.string.please_enter) + " " + getString(R.string.name_of_bank).removeSuffix(
                        "*"
                    )
                binding.etNameOfBank.requestFocus()
                return false
            }
            else if (TextUtils.isEmpty(binding.etBranchName.text.toString().trim())) {
                binding.tilBranchName.error =
                    getString(R.string.please_enter) + " " + getString(R.string.branch_name).removeSuffix(
                        "*"
                    )
                binding.etBranchName.requestFocus()
                return false
            }
            else if (TextUtils.isEmpty(binding.etAccountNo.text.toString().trim())) {
                binding.tilAccountNo.error =
                    getString(R.string.please_enter) + " " + getString(R.string.account_number).removeSuffix(
                        "*"
                    )
                binding.etAccountNo.requestFocus()
                return false
            }
            else if (TextUtils.isEmpty(binding.etConfirmAccountNo.text.toString().trim())) {
                binding.tilConfirmAccountNo.error =
                    getString(R.string.please_enter) + " " + getString(R.string.confirm_account_number).removeSuffix(
                        "*"
                    )
                binding.etConfirmAccountNo.requestFocus()
                return false
            }

            else if (accNo.replace(" ","") != confirmAccNo.replace(" ","")) {
                binding.tilConfirmAccountNo.error = "${getString(R.string.confirm_account_number_error)}"
                binding.etConfirmAccountNo.requestFocus()
                return false
            }

        } catch (e: Exception) {
            Log.d("DCActivationFragment", "DCActivation Exception")
        }
        return true
    }

    /**
     * For deactivation it hides select-all and shows the delinking message. Otherwise it shows
     * select-all unchecked, with the delete message or the update message. Both paths call
     * setCheckedVisibility(false, false) on the current dcListAdapter, so a table must have been
     * built before; the loadHorizontalTable that usually follows replaces that adapter.
     */
    fun setTvPoliciesLabel(isDeActivate: Boolean, isDelete:Boolean = false){
        if(isDeActivate) {
            binding.selectAllCbPolicy.visibility = View.GONE
            binding.tvPoliciesLabel.text = getString(R.string.the_account_you_wish_to_de_activate_is_linked_with_your_below_policies_same_will_be_delinked_from_these_policies)
            dcListAdapter!!.setCheckedVisibility(false, false)
        } else {
            binding.selectAllCbPolicy.visibility = View.VISIBLE
            binding.selectAllCbPolicy.isChecked = false
            if(isDelete){
                binding.tvPoliciesLabel.text = getString(R.string.delete_delink_message_label)
            } else {
                binding.tvPoliciesLabel.text = getString(R.string.select_to_update_the_same_bank_for_below_policies)
            }
            dcListAdapter!!.setCheckedVisibility(false, false)
        }
    }

    /**
     * Gives the layout a read-only look: the read-only background colour, a field that cannot take
     * focus, and an input type of TYPE_NULL, so typing has no effect. setTextStyleToTil reverses
     * each of these three settings.
     */
    private fun setTilStyleToText(til: TextInputLayout) {
        til.run {
            setBoxBackgroundColor(
                ContextCompat.getColor(
                    myContext,
                    R.color.read_only
                )
            )
            editText!!.isFocusable = false
            editText!!.inputType = android.text.InputType.TYPE_NULL
        }
    }

    /**
     * Puts back the white background, focus, and the input type passed by the caller.
     */
    private fun setTextStyleToTil(til: TextInputLayout, type: Int) {
        til.run {
            setBoxBackgroundColor(ContextCompat.getColor(myContext, R.color.white))
            editText!!.isFocusable = true
            editText!!.inputType = type
        }
    }

    // Api call
    private fun callBankDetailsService(ifscCode: String) {

        (myContext as MainActivity).showHideProgress(true)
        // The progress indicator is shown on the main thread before the lookup. fetchBankDetails
        // runs on the IO dispatcher. Any exception that comes out of it clears the verified flag
        // and hides the progress.
        val service = BankDetailService()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    fetchBankDetails(service, ifscCode)
                }
            } catch (e: Exception) {
                mIsIFSCVerified = false
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }
    /**
     * Fills the request-type dropdown. When addOnlyOption is true, because the profile has no
     * accounts, only the add option is offered. The OPUS types get add and deactivate, and other
     * customers get add, update, activate/deactivate and delete. The listener identifies the pick
     * by its label text, and the account-type dropdown is filled from the account_list array.
     */
    private fun setSpinner(addOnlyOption: Boolean) {
        val itemsRequestType = arrayListOf<String>()
        itemsRequestType.clear()

        if (addOnlyOption) {
            itemsRequestType.add(getString(R.string.add_new_account))
        } else if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_CUSTOMER
            || AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER
        ) {
            itemsRequestType.add(getString(R.string.add_new_account))
            itemsRequestType.add(getString(R.string.deactivate_account))
        } else {
            itemsRequestType.add(getString(R.string.add_new_account))
            itemsRequestType.add(getString(R.string.update_account))
            itemsRequestType.add(getString(R.string.activate_deactivate_account))
            itemsRequestType.add(getString(R.string.delete_account))
        }

        val adapter: ArrayAdapter<String> =
            ArrayAdapter<String>(
                requireContext(), R.layout.item_spinner, itemsRequestType.toList()
            )
        binding.etRequestType.setAdapter(adapter)
        binding.tvCurrentDirectCreditDetails.visibility = View.GONE

        // A repeat pick of the label already in typeOfReq returns at once, so the entered data
        // survives. A different pick ends any fake drag, restores opacity, clears the form and
        // reconfigures the screen.
        binding.etRequestType.onItemClickListener = (AdapterView.OnItemClickListener { parent, view, position, id ->
           if(typeOfReq == itemsRequestType[position]){
               return@OnItemClickListener
           }else{
               typeOfReq = itemsRequestType[position]
           }

            if (binding.viewPagerForChartGraphs.isFakeDragging) {
                binding.viewPagerForChartGraphs.endFakeDrag()
            }
            binding.viewPagerForChartGraphs.alpha = 1f

            // The reset runs before doSpinnerClickAction, so the new request type starts from an
            // empty form and no uploads or selections.
            setEmptyValues()
            doSpinnerClickAction(typeOfReq, addOnlyOption, itemsRequestType, position)
        })


        val items = resources.getStringArray(R.array.account_list)
        adapterAccountType = ArrayAdapter<String>(
            requireContext(),
            R.layout.item_spinner, items.toList()
        )
        binding.etAccountType.setAdapter(adapterAccountType)
    }

   
    /**
     * Resets the views the request types share, then configures one branch chosen by comparing the
     * label with the string resources, not by position. Only the add branch sets typeOfAction, to
     * the add label, which sends the submit down the form branch. For the other types typeOfAction
     * keeps its old value until a card action sets it. Exceptions are logged.
     */
    private fun doSpinnerClickAction(
        typeOfReq: String, addOnlyOption: Boolean,
        itemsRequestType: ArrayList<String>, position: Int
    ) {
        try {
            if (!addOnlyOption) {
                setTvPoliciesLabel(false)
                binding.tvCurrentDirectCreditDetails.visibility = View.VISIBLE
                binding.cardViewPager.visibility = View.VISIBLE
            }
            binding.tvPoliciesLabel.visibility = View.GONE
            binding.hzTable.visibility = View.GONE
            binding.btnSave.visibility = View.GONE
            binding.btnSubmit.visibility = View.VISIBLE
            binding.etAccountType.setAdapter(adapterAccountType)
            // The account-type and bank-name layouts are made editable again, in case
            // setTilStyleToText made them read-only.
            setTextStyleToTil(binding.tilAccountType, 1)
            setTextStyleToTil(binding.tilNameOfBank, 1)
            binding.tilPolicyNumber.visibility = View.GONE

            if (typeOfReq == resources.getString(R.string.add_new_account)) {
                typeOfAction = itemsRequestType[position]
                if (addOnlyOption) {
                    binding.cardViewPager.visibility = View.GONE
                    binding.tvCurrentDirectCreditDetails.visibility = View.GONE
                } else {
                    binding.viewPagerForChartGraphs.adapter = DcListDetailsPagerAdapter(
                        activity!!,
                        dcListDetails, "add",
                        myFragInstance, isOpusFlow
                    ) { item, actionStr ->
                        bankItemClicked(item, actionStr)
                    }
                    binding.tabChartGraphsLayout.setupWithViewPager(
                        binding.viewPagerForChartGraphs,
                        true
                    )
                }
                binding.tvPoliciesLabel.visibility = View.VISIBLE
                binding.hzTable.visibility = View.VISIBLE
                binding.groupDetails.visibility = View.VISIBLE
                // Passing false instead of a card makes loadHorizontalTable list every eligible
                // policy. Policies without bank details appear as "---" rows.
                loadHorizontalTable("Add", false)
            } else if (typeOfReq == resources.getString(R.string.update_account)) {
                binding.viewPagerForChartGraphs.adapter = DcListDetailsPagerAdapter(
                    activity!!,
                    dcListDetails, "update",
                    myFragInstance, isOpusFlow
                ) { item, actionStr ->
                    bankItemClicked(item, actionStr)
                }
                binding.tabChartGraphsLayout.setupWithViewPager(
                    binding.viewPagerForChartGraphs,
                    true
                )
                binding.groupDetails.visibility = View.GONE
                binding.btnSubmit.visibility = View.GONE
            } else if (typeOfReq == resources.getString(R.string.activate_deactivate_account) ||
                typeOfReq == resources.getString(R.string.deactivate_account)
            ) {
                if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_CUSTOMER ||
                    AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER
                ) {
                    binding.viewPagerForChartGraphs.adapter = DcListDetailsPagerAdapter(
                        activity!!,
                        dcListDetails, "activate-DeActivate",
                        myFragInstance, isOpusFlow
                    ) { item, actionStr ->
                        bankItemClicked(item, actionStr)
                    }
                    binding.tabChartGraphsLayout.setupWithViewPager(
                        binding.viewPagerForChartGraphs,
                        true
                    )
                } else {
                    // Customers who are not OPUS choose a policy first. With exactly one policy,
                    // setSpinnerVal picks it at once and loads that policy's accounts into the
                    // pager.
                    binding.tilPolicyNumber.visibility = View.VISIBLE
                    // We need to set it to drop down and load values of policy number
                    if (policyDropdownValues.isNotEmpty())
                        setSpinnerVal()
                }
                // The form, table and submit stay hidden until a card action confirms, which
                // brings the table and submit back through setVisibleOnYes.
                binding.groupDetails.visibility = View.GONE
                binding.tvPoliciesLabel.visibility = View.GONE
                binding.hzTable.visibility = View.GONE
                binding.btnSubmit.visibility = View.GONE
            } else if (typeOfReq == resources.getString(R.string.delete_account)) {
                binding.viewPagerForChartGraphs.adapter = DcListDetailsPagerAdapter(
                    activity!!,
                    dcListDetails, "Delete",
                    myFragInstance, isOpusFlow
                ) { item, actionStr ->
                    bankItemClicked(item, actionStr)
                }
                binding.tabChartGraphsLayout.setupWithViewPager(
                    binding.viewPagerForChartGraphs,
                    true
                )
                binding.groupDetails.visibility = View.GONE
                binding.tvPoliciesLabel.visibility = View.GONE
                binding.hzTable.visibility = View.GONE
                binding.btnSubmit.visibility = View.GONE
            }

        } catch (e: Exception) {
            Log.d("DCActivationFragment", "DCActivation Exception")
        }
    }

    /**
     * Does nothing while no policy is chosen. Otherwise it takes the first policy whose reference
     * matches the field text, ignoring case, copies its bank entries into a cleared
     * bankDetailsList, and shows them in the pager in activate-DeActivate mode. A policy with no
     * entries leaves bankDetailsList empty and the pager unchanged; a null bank_details_list
     * throws.
     */
    private fun loadPolicyLevelBanks() {
        if (binding.etPolicyNUmber.text.isNullOrBlank()) {
            return
        }
        bankDetailsList.clear()
        val p = allPolicies.filter {
            it.policy_ref.equals(binding.etPolicyNUmber.text.toString(), true)
        }
        if (p.isNotEmpty()) {
            if (p[0].bank_details_list!!.isNotEmpty()) {
                p[0].bank_details_list!!.forEach {
                    val bd = BankDetailsDashboard()
                    bd.branch_name = it.branch_name
                    bd.bank_name = it.bank_name
                    bd.bank_micr = it.bank_micr
                    bd.bank_ifsc = it.bank_ifsc
                    bd.bank_city = it.bank_city
                    bd.account_type = it.account_type
                    bd.account_status = it.account_status
                    bd.account_no = it.account_no
                    bd.account_holder_name = it.account_holder_name
                    bankDetailsList.add(bd)
                }
                loadBankDetailsForPolicy(bankDetailsList)
            }
        }
    }

    /**
     * Returns the live list, not a copy, so later changes here are seen by whoever holds it.
     */
    fun getBankDetailsList(): ArrayList<BankDetailsDashboard> {
        return bankDetailsList
    }

    /**
     * Shows the profile accounts in Select mode and makes dcListDetails a copy of them for the
     * adapters doSpinnerClickAction builds later. It then builds the Add table and hides it, so
     * dcListAdapter exists before any setTvPoliciesLabel call. With no eligible policies this same
     * call raises the no-eligible-policies alert.
     */
    private fun loadBankDetailsForPage(bankDetails: ArrayList<BankDetailsDashboard>) {
        binding.tvCurrentDirectCreditDetails.visibility = View.VISIBLE
        binding.viewPagerForChartGraphs.adapter = DcListDetailsPagerAdapter(
            activity!!,
            bankDetails,
            "Select",
            this,
            isOpusFlow
        ) { dashboard, actionToDo ->
            bankItemClicked(dashboard, actionToDo)

        }

        binding.tabChartGraphsLayout.setupWithViewPager(binding.viewPagerForChartGraphs, true)
        if (binding.viewPagerForChartGraphs.isFakeDragging) binding.viewPagerForChartGraphs.endFakeDrag()
        dcListDetails.clear()
        dcListDetails.addAll(bankDetails)

        loadHorizontalTable("Add", false)
        binding.tvPoliciesLabel.visibility = View.GONE
        binding.hzTable.visibility = View.GONE

    }

    /**
     * Only swaps the pager adapter; dcListDetails keeps the profile accounts.
     */
    private fun loadBankDetailsForPolicy(bankDetails: ArrayList<BankDetailsDashboard>) {
        binding.viewPagerForChartGraphs.adapter = DcListDetailsPagerAdapter(
            activity!!,
            bankDetails,
            "activate-DeActivate",
            myFragInstance,
            isOpusFlow
        ) { dashboard, actionToDo ->
            bankItemClicked(dashboard, actionToDo)

        }

        binding.tabChartGraphsLayout.setupWithViewPager(binding.viewPagerForChartGraphs, true)
        if (binding.viewPagerForChartGraphs.isFakeDragging) binding.viewPagerForChartGraphs.endFakeDrag()

    }

    /**
     * Offline it shows a toast and returns before isProfileDone is set. Otherwise it shows the
     * progress, builds the request from global constants and runs fetchProfileDetails on the IO
     * dispatcher; an exception marks the profile step done.
     */
    private fun getProfileDetails() {

        if (activity != null) {
            if (!Utility.isInternetAvailable(requireActivity())) {
                Utility.toast(
                    requireActivity(),
                    requireActivity().resources.getString(R.string.label_network_error)
                )
                return
            }
        }

        (myContext as MainActivity).showHideProgress(true)
        val profileDetailsReq = ProfileDetailsReq()
        profileDetailsReq.request_source =
            AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        profileDetailsReq.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
        profileDetailsReq.user_id = AppConstants.Constants.USER_ID
        profileDetailsReq.customer_id = AppConstants.Constants.CUSTOMER_ID
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    fetchProfileDetails(profileDetailsReq)
                }

            } catch (e: Exception) {
                // On failure, finish the profile step here since no response will arrive
                isProfileDone = true

                hideProgress()
            }
        }

    }

    /**
     * Checks status_code "200" and status "Success", both ignoring case. Each BankDetails is then
     * copied to a BankDetailsDashboard, with micr_code mapped to bank_micr, ifsc_code to
     * bank_ifsc, dc_status to account_status and account_number to account_no. With accounts, the
     * full dropdown and the cards are set up; with none, only the add option. Other statuses go to
     * Utility.validateServiceFailure or validateServiceErrors. The document cards are loaded last
     * and the profile step is marked done.
     */
    fun profileAPISuccess(profileDetailsRes: ProfileDetailsRes?) {

        try {
            // A null response, or a null status_msg in either failure branch, throws here and ends
            // in the catch below, so getFirebaseDetails is skipped; the catch still finishes the
            // profile step.
            if ("200".equals(
                    profileDetailsRes!!.status_code.toString(),
                    ignoreCase = true
                )
            ) {
                if ("Success".equals(
                        profileDetailsRes.status.toString(),
                        ignoreCase = true
                    )
                ) {
                    val bankDetails = profileDetailsRes.current_direct_credit_details_list
                    if (!bankDetails.isNullOrEmpty()) {
                        bankDetailsList.clear()
                        for (bankDetail in bankDetails as ArrayList<BankDetails>) {
                            val dashboard = BankDetailsDashboard()
                            dashboard.branch_name = bankDetail.branch_name
                            dashboard.bank_name = bankDetail.bank_name
                            dashboard.bank_micr = bankDetail.micr_code
                            dashboard.bank_ifsc = bankDetail.ifsc_code
                            dashboard.bank_city = bankDetail.bank_city
                            dashboard.account_type = bankDetail.account_type
                            dashboard.account_status = bankDetail.dc_status
                            dashboard.account_no = bankDetail.account_number
                            dashboard.account_holder_name = bankDetail.account_holder_name
                            bankDetailsList.add(dashboard)
                        }
                        setSpinner(false)
                        loadBankDetailsForPage(bankDetailsList)
                    } else {
                        setSpinner(true)
                    }
                } else {
                    Utility.validateServiceFailure(
                        myContext,
                        profileDetailsRes.status_code.toString(),
                        profileDetailsRes.status_msg!!
                    )
                }
            } else {
                Utility.validateServiceErrors(
                    myContext,
                    profileDetailsRes.status_code.toString(),
                    profileDetailsRes.status_msg!!
                )
            }
            getFirebaseDetails()
            isProfileDone = true
            hideProgress()
        } catch (e: java.lang.Exception) {
            Log.d("DCActivationFragment", "DCActivation Exception")
            isProfileDone = true
            hideProgress()
        }

    }


    // Fills the policy table with the bank accounts that fit the selected action.
    // bankAccountsSelected is either false or the selected BankDetailsDashboard.
    private fun loadHorizontalTable(
        type: Any,
        bankAccountsSelected: Any?
    ) {
        // Builds at most one row per eligible policy, in the order of allPolicies. Because
        // dcListData is replaced rather than cleared, the old adapter keeps the old list until the
        // new adapter is created below. A policy with a null bank_details_list throws at the !!
        // check.
        dcListData =  java.util.ArrayList()
        if (allPolicies.size > 0) {
            allPolicies.forEach {
                var bankDetailsParams = DCTableListParams()
                if (!it.bank_details_list!!.isNullOrEmpty()) {
                    // The value false means no card was chosen; in that case only the Add type
                    // builds rows.
                    if (bankAccountsSelected != false) {
                        val selectedAccount = bankAccountsSelected as BankDetailsDashboard
                        when {
                            // A policy whose reference equals the one in the policy dropdown is
                            // skipped, since it is already sent first. For other customer types
                            // only entries with the card's account number and an active status are
                            // kept; for the OPUS types every entry is kept. Each kept entry
                            // overwrites the same row object, so the row shows the last entry
                            // kept. For the OPUS types the row starts selected.
                            type.toString().equals("DeActivate", true) -> {
                                if (!it.policy_ref.equals(binding.etPolicyNUmber.text.toString())) {
                                    val bankAccountsList: List<BankDetailsDashboard> = if (
                                        AppConstants.Constants.CUSTOMER_TYPE != AppConstants.Constants.OPUS_CUSTOMER && AppConstants.Constants.CUSTOMER_TYPE != AppConstants.Constants.OPUS_ONLY_CUSTOMER
                                    ) {
                                        it.bank_details_list!!.filter { bankAc->
                                            bankAc.account_no.equals(selectedAccount.account_no, false)
                                                    && bankAc.account_status.equals(getString(R.string.active), true)
                                        }
                                    } else {
                                        it.bank_details_list!!
                                    }
                                    if (bankAccountsList.isNotEmpty()) {
                                        bankAccountsList.forEach { bankDetailsDashboard ->
                                            bankDetailsParams.policyNumber = it.policy_ref
                                            bankDetailsParams.relasionship = it.assignee_flag
                                            bankDetailsParams.accountNumber =
                                                bankDetailsDashboard.account_no
                                            bankDetailsParams.bankName =
                                                bankDetailsDashboard.bank_name
                                            bankDetailsParams.accountHolderName =
                                                bankDetailsDashboard.account_holder_name
                                            bankDetailsParams.branchName =
                                                bankDetailsDashboard.branch_name
                                            bankDetailsParams.dcStatus =
                                                bankDetailsDashboard.account_status
                                            if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_CUSTOMER
                                                || AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER
                                            ) {
                                                bankDetailsParams.setSelected = true
                                            } else {
                                                bankDetailsParams.setSelected = false
                                            }
                                            bankDetailsParams.isLapsed = false
                                        }
                                    }
                                }
                            }
                            // Keeps only entries with the card's account number whose status is
                            // not active. As with DeActivate, the policy already chosen in the
                            // dropdown is skipped.
                            type.toString().equals("Activate", true) -> {
                                if (!it.policy_ref.equals(binding.etPolicyNUmber.text.toString())) {
                                    val bankAccountsList =
                                        it.bank_details_list!!.filter { bankAc->
                                            bankAc.account_no.equals(selectedAccount.account_no, false) &&
                                                    !bankAc.account_status.equals(getString(R.string.active), true)
                                        }
                                    if (bankAccountsList.isNotEmpty()) {
                                        bankDetailsParams = dcListParams(bankAccountsList as ArrayList<BankDetailsDashboard>, it)
                                    }
                                }
                            }
                            type.toString().equals("Delete", true) -> {
                                // Because && binds tighter than ||, an entry is kept when its
                                // account number equals the card's; or when the customer type is
                                // OPUS_CUSTOMER, which keeps every entry; or, for
                                // OPUS_ONLY_CUSTOMER, when its last four characters match. For
                                // example, "XXXX1234" and "98761234" match under the last rule.
                                var deleteBankAccount = it.bank_details_list!!.filter { bankAc ->
                                    bankAc.account_no.equals(selectedAccount.account_no, false)
                                            || AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_CUSTOMER || (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER
                                            && bankAc.account_no!!.takeLast(4) == selectedAccount.account_no!!.takeLast(4))
                                }
                                if (deleteBankAccount.isNotEmpty()) {
                                    bankDetailsParams = dcListParams(deleteBankAccount as ArrayList<BankDetailsDashboard>, it)
                                }
                            }
                            // With a card in Add mode, every bank entry of the policy is turned
                            // into the row.
                            type.toString().equals("Add", true) -> {
                                if (!it.bank_details_list.isNullOrEmpty()) {
                                    bankDetailsParams = dcListParams(it.bank_details_list as ArrayList<BankDetailsDashboard>, it)
                                }
                            }
                        }
                    }else if(type.toString().equals("Add", true)){
                        if (!it.bank_details_list.isNullOrEmpty()){
                            bankDetailsParams = dcListParams(it.bank_details_list as ArrayList<BankDetailsDashboard>, it)
                        }
                    }
                } else {
                    // A policy with no bank details appears only in Add mode, as a "---" row
                    // marked as having no direct-credit details, unselected.
                    if(type.toString().equals("Add", true)){
                        bankDetailsParams.policyNumber = it.policy_ref
                        bankDetailsParams.relasionship = it.assignee_flag
                        bankDetailsParams.accountNumber = "---"
                        bankDetailsParams.bankName = "---"
                        bankDetailsParams.accountHolderName = "---"
                        bankDetailsParams.branchName = "---"
                        bankDetailsParams.dcStatus = getString(R.string.dc_details_not_available)
                        bankDetailsParams.setSelected = false
                        bankDetailsParams.isLapsed = false
                    }
                }
                // Policies that matched nothing leave an empty row with a blank policyNumber, and
                // that row is dropped. For example, an Activate on an account that is active
                // everywhere gives an empty table, and the label and table stay hidden.
                if (bankDetailsParams.policyNumber.isNullOrBlank().not()) {
                    dcListData.add(bankDetailsParams)
                }
            }

            if(dcListData.isEmpty()){
                binding.tvPoliciesLabel.visibility = View.GONE
                binding.hzTable.visibility = View.GONE
            }else{
                binding.tvPoliciesLabel.visibility = View.VISIBLE
                binding.hzTable.visibility = View.VISIBLE
                dcListAdapter = DcPoliciesListAdapter(dcListData) { item, info, isChecked ->
                    itemClicked(item, info, isChecked)
                }
                binding.rvPoliciesList.layoutManager = LinearLayoutManager(
                    activity, RecyclerView.VERTICAL, false)
                binding.rvPoliciesList.adapter = dcListAdapter
                dcListAdapter!!.notifyDataSetChanged()
            }

            // For the OPUS types the adapter receives setCheckedVisibility(false, true) and
            // select-all is hidden. For DeActivate the label is hidden as well.
            if(AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_CUSTOMER
                || AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER){
                dcListAdapter?.setCheckedVisibility(false, true)
                binding.selectAllCbPolicy.visibility = View.GONE
                if(type.toString().equals("DeActivate", true)){
                    binding.tvPoliciesLabel.visibility = View.GONE
                }
            }
        } else {
            // With no eligible policies at all, submit is shown but disabled at half opacity and
            // the alert is raised. This happens on every call made in that state.
            binding.tvPoliciesLabel.visibility = View.GONE
            binding.hzTable.visibility = View.GONE
            binding.btnSubmit.visibility = View.VISIBLE
            binding.btnSubmit.isEnabled = false
            binding.btnSubmit.alpha = 0.5f
            noEligiblePolicyAlert(myContext)
        }

    }

    /**
     * Shows the no-eligible-policies failure alert on the given context, with a
     * DCActivationFragmentNoEligiblePolicyAlert as its listener.
     */
    fun noEligiblePolicyAlert(mContext: Context) {
        val noEligiblePolicyAlert = mContext.getString(R.string.no_eligible_policies_found)
        DialogUtility().showFailureAlertDialog(
            mContext,
            mContext.getString(R.string.alert),
            noEligiblePolicyAlert,
            mContext.getString(R.string.ok),
            DCActivationFragmentNoEligiblePolicyAlert(mContext)
        )
    }
    private fun dcListParams(
        bankAccountsLinked: ArrayList<BankDetailsDashboard>,
        policyItem: PolicyDetails
    ): DCTableListParams {
        // Every entry in the list overwrites the same fields, so the row shows the last entry:
        // with entries A then B it carries B's account, bank, holder, branch and status. The row
        // always starts unselected. An exception returns the row as far as it was filled.
        val bankDetailsParams = DCTableListParams()
        try {
            bankAccountsLinked.forEach {
                bankDetailsParams.policyNumber = policyItem.policy_ref
                bankDetailsParams.relasionship = policyItem.assignee_flag
                bankDetailsParams.accountNumber =
                    it.account_no
                bankDetailsParams.bankName =
                    it.bank_name
                bankDetailsParams.accountHolderName =
                    it.account_holder_name
                bankDetailsParams.branchName =
                    it.branch_name
                bankDetailsParams.dcStatus =
                    it.account_status
                bankDetailsParams.setSelected = false
                bankDetailsParams.isLapsed = false
            }
            return bankDetailsParams
        } catch (exception: Exception) {
            Log.d("DCActivationFragment", "DCActivation Exception")
            return bankDetailsParams
        }
    }

    /**
     * Sets these three labels without their trailing required-marker star; the other labels are
     * not changed.
     */
    private fun removeAllStars() {
        binding.tvAccNo.text = resources.getString(R.string.account_number).removeSuffix("*")
        binding.tvAccHolderName.text =
            resources.getString(R.string.account_holder_name).removeSuffix("*")
        binding.tvBranchName.text = resources.getString(R.string.branch_name).removeSuffix("*")
    }
    private fun addTextWatchers() {
        // Any change to the IFSC field makes the earlier verification invalid. After the change,
        // exactly 11 characters allows the lookup and starts it. At 10 or fewer the field shows an
        // "enter" error when empty and an "enter valid" error otherwise, and takes focus. A length
        // above 11 changes nothing beyond clearing the error.
        binding.etIfscCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(charSequence: CharSequence, p1: Int, p2: Int, p3: Int) {
                mIsIFSCVerified = false
            }

            override fun afterTextChanged(editable: Editable) {
                binding.tilIfscCode.error = null
                binding.tilIfscCode.isErrorEnabled = false
                // view!! reads the same field as binding.etIfscCode.
                if (!TextUtils.isEmpty(view!!.findViewById<TextInputEditText>(R.id.etIfscCode).text)) {
                    if (view!!.findViewById<TextInputEditText>(R.id.etIfscCode).text?.length!! == 11) {
                        doVerifyIfsc = true
                        verifyIfsc(view!!.findViewById<TextInputEditText>(R.id.etIfscCode).text.toString())
                    } else if (view!!.findViewById<TextInputEditText>(R.id.etIfscCode).text?.length!! <= 10) {
                        doVerifyIfsc = false
                        mIsIFSCVerified = false
                        if (TextUtils.isEmpty(binding.etIfscCode.text.toString().trim())) {
                            binding.tilIfscCode.error = getString(R.string.please_enter) + " " + getString(R.string.ifsc_code).removeSuffix("*")
                        } else {
                            binding.tilIfscCode.error = getString(R.string.please_enter) + " valid " + getString(R.string.ifsc_code).removeSuffix("*")
                        }
                        binding.etIfscCode.requestFocus()
                    }
                }
            }
        })

        // Inserts a space after every four characters while typing the account number
        val accNoTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // IS_DELETE compares the length of the old accNo with the new text, so a shorter text
            // counts as a deletion and is left as it is. When the length reaches a multiple of
            // five while typing, the last character is moved behind a space. "12345" becomes "1234
            // 5", and "1234 56789" becomes "1234 5678 9". The setText here calls this watcher
            // again, but accNo already holds the new length, so the call makes no further change.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilAccountNo.error = null
                binding.tilAccountNo.isErrorEnabled = false
                val IS_DELETE = accNo.length > s.toString().length
                accNo = binding.etAccountNo.text.toString()

                if (accNo.length>0 && accNo.length % 5 == 0 && IS_DELETE==false)
                {
                    accNo = accNo.substring(0, accNo.length - 1) + " " + accNo.get(accNo.length - 1)
                    binding.etAccountNo.setText(accNo)
                    binding.etAccountNo.setSelection(binding.etAccountNo.text.toString().length)
                }
            }
        }
       // Masks all but the last group of the account number when the field loses focus
       binding.etAccountNo.setOnFocusChangeListener { _, hasFocus ->
           if(!hasFocus && accNo.trim().length > 3)
           {
               // The watcher is removed first because it copies the field text into accNo; with it
               // attached, the masked text would replace the real number. When focus leaves with
               // more than 3 characters, every character before the last group becomes X and
               // spaces are kept, so "1234 5678 9012" is shown as "XXXX XXXX 9012".
               binding.etAccountNo.removeTextChangedListener(accNoTextWatcher)
               var space = 4
               var endChar = accNo.trim().substring(accNo.trim().length -4)
               var s:String = ""
               // If the last four characters include a space, the last five are kept in clear, so
               // the visible tail still has four digits.
               if(!endChar.contains(" "))
               {
                   endChar = accNo.trim().substring(accNo.trim().length - 4)
               }
               else
               {
                   endChar = accNo.trim().substring(accNo.trim().length - 5)
                   space = 5
               }

               for (i in 0 until accNo.trim().length - space)
               {
                   if(accNo.get(i).toString() == " ")
                       s += " "
                   else
                       s += "X"
               }
               val showText = s+endChar
               binding.etAccountNo.setText(showText)
           }
           else
           {
               // Focus coming back, or a value of 3 characters or fewer, restores the unmasked
               // accNo with the cursor at the end. The watcher is attached only after setText, so
               // restoring the value does not reformat it. This is also the first place the
               // account watcher is attached.
               binding.etAccountNo.setText(accNo.trim())
               binding.etAccountNo.setSelection(accNo.trim().length)
               binding.etAccountNo.addTextChangedListener(accNoTextWatcher)
           }
       }

        binding.etConfirmAccountNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {

                    // An error shows as soon as the typed text is no longer a prefix of accNo.
                    // With accNo "1234 5678", typing "1234 5" shows no error, while "1235" does.
                    if (s.toString().length > 0 && !accNo.startsWith(s.toString())) {
                        binding.tilConfirmAccountNo.error = getString(R.string.confirm_account_number_error)
                    }
                    else
                    {
                        binding.tilConfirmAccountNo.error = null
                        binding.tilConfirmAccountNo.isErrorEnabled = false
                    }

                // Groups the confirmation digits in fours in the same way as the account field,
                // with its own previous-length check for deletions.
                val IS_DELETE = confirmAccNo.length > s.toString().length
                confirmAccNo = binding.etConfirmAccountNo.text.toString()

                if (confirmAccNo.length>0 && confirmAccNo.length % 5 == 0 && IS_DELETE==false)
                {
                    confirmAccNo = confirmAccNo.substring(0, confirmAccNo.length - 1) + " " + confirmAccNo.get(confirmAccNo.length - 1)
                    binding.etConfirmAccountNo.setText(confirmAccNo)
                    binding.etConfirmAccountNo.setSelection(binding.etConfirmAccountNo.text.toString().length)
                }
            }
            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Each TextValidator is tied to the layout that shows its error.
        binding.etRequestType.addTextChangedListener(TextValidator(binding.tilRequestType))
        binding.etAccountType.addTextChangedListener(TextValidator(binding.tilAccountType))
        binding.etAccountHolderName.addTextChangedListener(TextValidator(binding.tilAccountHolderName, 90))
        binding.etNameOfBank.addTextChangedListener(TextValidator(binding.tilNameOfBank))
        binding.etBranchName.addTextChangedListener(TextValidator(binding.tilBranchName))
        binding.etMicrCode.addTextChangedListener(TextValidator(binding.tilMicrCode))
    }
    /**
     * Finds the first shared checklist entry whose srname is "Direct Credit Activation". It copies
     * its document types and document lists into new objects, each type starting as not uploaded,
     * and stops. If no entry matches, docsCheckList keeps its earlier value, which starts as null,
     * and cards are shown only when it is set.
     */
    private fun getFirebaseDetails() {
            if (LADocsList.docsCheckList.size > 0) {
                for (i in 0 until LADocsList.docsCheckList.size) {
                    if ("Direct Credit Activation" == LADocsList.docsCheckList[i].srname) {
                        docsCheckList = DocsChekList(LADocsList.docsCheckList[i].srname)
                        val documentTypesList = ArrayList<DocTypes>()

                        for (j in 0 until LADocsList.docsCheckList[i].documenttypes!!.size) {
                            val documentTypes = DocTypes(
                                LADocsList.docsCheckList[i].documenttypes!![j].name,
                                LADocsList.docsCheckList[i].documenttypes!![j].subTitle,
                                LADocsList.docsCheckList[i].documenttypes!![j].isMandatory
                            )
                            documentTypes.isUploaded = false
                            val documentListItemList = ArrayList<DocsList>()

                            for (k in 0 until LADocsList.docsCheckList[i].documenttypes!![j].documentlist!!.size) {
                                val documentListItem = DocsList(
                                    LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].name,
                                    LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].digilocker,
                                    LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].ocr,
                                    LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].maxpages,
                                    LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].mandatory,
                                    LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].minPages
                                )
                                documentListItemList.add(documentListItem)
                            }
                            documentTypes.documentlist = documentListItemList
                            documentTypesList.add(documentTypes)
                        }
                        docsCheckList!!.documenttypes = documentTypesList
                        break
                    }
                }
            }
        if (null != docsCheckList) displayCardsList()
    }

    /**
     * Shows the document types in a two-column grid. A tap on a card calls the itemClicked
     * overload for DocTypes with the card's position. docsCheckList must be set, and a null or
     * empty type list shows nothing.
     */
    private fun displayCardsList() {
        if (null != docsCheckList!!.documenttypes && docsCheckList!!.documenttypes!!.size > 0) {
            binding.rvDocs.layoutManager = GridLayoutManager(activity, 2)
            docsGridAdapter =
                SrDocsUploadAdapter(R.drawable.ic_cancelled_cheque,
                    docsCheckList!!.documenttypes as ArrayList<DocTypes>
                        ,
                    myContext,
                    { item, position -> itemClicked(item, position) })
            binding.rvDocs.adapter = docsGridAdapter
        }
    }

    /**
     * Records the tapped position for setStatusWithDocument and publishes the category and the
     * uploaded flag in global constants. For an uploaded card, only the document whose name
     * matches the card's title, ignoring case, is offered again; otherwise the whole list is
     * offered. Types with no documents ignore the tap.
     */
    private fun itemClicked(item: DocTypes, position: Int) {
        uplodedPosition = position
        if (null != item.documentlist && item.documentlist!!.isNotEmpty()) {
            AppConstants.ActionConstants.DOC_CATEGORY = item.name
            AppConstants.ActionConstants.UPLOADED = item.isUploaded
            if (item.isUploaded) {
                val docsList = ArrayList<DocsList>()
                val docVHolder = binding.rvDocs.findViewHolderForAdapterPosition(position)
                    as SrDocsUploadAdapter.SrDocsUploadViewHolder
                val docName = docVHolder.tvImgTitle.text.toString().trim()

                for (x in item.documentlist!!) {
                    if (x.name.equals(docName, true)) {
                        docsList.add(x)
                        break
                    }
                }
                DocsSelectionDialogUtility.customRadioAlert(myContext, this, docsList)
            } else {
                DocsSelectionDialogUtility.customRadioAlert(myContext, this, item.documentlist)
            }
        }
    }

    /**
     * On success it marks the tapped card as uploaded and fills the form from the extracted data.
     * OCR values are used only when their confidence is strictly above OCR_CONF_SCORE. A missing
     * part of an OCR result throws and skips the rest of that result. The message stays the
     * OCR-failure text unless some field was filled. After the toast, DCActivationDocumentImages
     * runs on the IO dispatcher, and the progress is hidden when it finishes or fails. A failed
     * upload changes nothing.
     */
    override fun setStatusWithDocument(isSuccess: Boolean, docNumber: Int, documentData: Any?) {
        if (isSuccess) {
            docsGridAdapter!!.updateUploadStatus(uplodedPosition)
            (myContext as MainActivity).showHideProgress(true)
            var msg = getString(R.string.ocr_failure_msg_for_DC)
            val ocrConf = AppConstants.Constants.OCR_CONF_SCORE
            if (LADocsList.ocrResultList.size > 0) {
                for (ocrResult in LADocsList.ocrResultList) {
                    try {
                        if (ocrResult.details!!.acc_num!!.conf!!.toInt() > ocrConf) {
                            setMaskedNumber(ocrResult.details!!.acc_num!!.value!!)
                            msg = getString(R.string.ocr_success_msg)
                        }
                        if (ocrResult.details!!.ifsc!!.conf!!.toInt() > ocrConf) {
                            binding.etIfscCode.setText(ocrResult.details!!.ifsc!!.value)
                            msg = getString(R.string.ocr_success_msg)
                        }
                        if (ocrResult.details!!.name!!.conf!!.toInt() > ocrConf) {
                            binding.etAccountHolderName.setText(ocrResult.details!!.name!!.value)
                            msg = getString(R.string.ocr_success_msg)
                        }
                    } catch (ex: Exception) {
                        Log.d("DCActivationFragment", "DCActivation Exception")
                    }
                }
            }
            try {
                // The passbook values are applied after the OCR results, so where both have a
                // value the passbook value stays.
                if (!LADocsList.passBookData.account_number.isNullOrBlank()) {
                    LADocsList.passBookData.account_number?.let { setMaskedNumber(it) }
                    msg = getString(R.string.ocr_success_msg)
                }
                if (!LADocsList.passBookData.ifsc_code.isNullOrBlank()) {
                    binding.etIfscCode.setText(LADocsList.passBookData.ifsc_code)
                    msg = getString(R.string.ocr_success_msg)
                }
                if (!LADocsList.passBookData.customer_name.isNullOrBlank()) {
                    binding.etAccountHolderName.setText(LADocsList.passBookData.customer_name)
                    msg = getString(R.string.ocr_success_msg)
                }
            } catch (ex: Exception) {
                Log.d("DCActivationFragment", "DCActivation Passbook Exception")
            }

            // No toast is shown when docNumber equals DELETE_CODE. A non-empty String in
            // documentData is shown in place of the computed message.
            if (AppConstants.Constants.DELETE_CODE != docNumber) {
                if (null != documentData &&
                    documentData is String && documentData.toString().isNotEmpty()
                ) {
                    Utility.toast(myContext, documentData.toString())
                } else {
                    Utility.toast(myContext, msg)
                }
            }

            CoroutineScope(Dispatchers.Main).launch {
                try {
                    withContext(Dispatchers.IO) {
                        DCActivationDocumentImages(this@DCActivationFragment).run()
                    }
                } catch (ex: Exception) {
                    Log.d("DCActivationFragment", "DCActivation Exception")
                }
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }


    /**
     * Clears the text of a TextInputEditText or AutoCompleteTextView found as the first child of
     * each TextInputLayout directly inside the group. Nested groups are not searched.
     */
    fun clearData(group: ViewGroup) {
        for (i in 0 until group.childCount) {
            when (val child = group.getChildAt(i)) {
                is TextInputLayout -> {
                    when (val editField = child.getChildAt(0)) {
                        is TextInputEditText -> {
                            editField.text!!.clear()
                        }

                        is AutoCompleteTextView -> {
                            editField.text!!.clear()
                        }
                    }
                }
            }

        }
    }

    /**
     * Shows no progress indicator and makes no network check; fetchLovs runs on the IO dispatcher.
     * An exception marks the LOV step done, lets hideProgress proceed, and shows a generic error
     * with status "500".
     */
    private fun getLovs() {
        val lovService = LovService()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    fetchLovs(lovService)
                }
            } catch (e: Exception) {
                isLovDone = true
                hideProgress()
                Utility.validateServiceErrors(
                    myContext,
                    "500",
                    "Unable to process your request, please retry after sometime."
                )

            }
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    fun getRquestTypeKeyVal(): ArrayList<MulLovObj> {
        return rquestTypeKeyVal
    }

    /**
     * Clears the list, then copies the key and value pairs of every TYPE_REQUEST_DC entry; other
     * LOV names are skipped. A null lovName or lovData throws.
     */
    internal fun extractLovFromResponse(lovListRes: List<MultipleLovResObj>) {
        rquestTypeKeyVal.clear()
        lovListRes.forEach {
            when (it.lovName!!) {
                LovConstants.TYPE_REQUEST_DC -> {
                    it.lovData!!.forEach {
                        rquestTypeKeyVal.add(MulLovObj(it.key, it.value))
                    }
                }
            }
        }
    }

    /**
     * Runs once both loads have finished. It hides the form, table and submit until a request type
     * is picked, ends any fake drag, connects the save, submit and select-all listeners, and shows
     * the labels without stars.
     */
    private fun callPostLov() {
        binding.tabChartGraphsLayout.setupWithViewPager(binding.viewPagerForChartGraphs, true)
        binding.groupDetails.visibility = View.GONE
        binding.tvPoliciesLabel.visibility = View.GONE
        binding.hzTable.visibility = View.GONE
        binding.btnSubmit.visibility = View.GONE
        if (binding.viewPagerForChartGraphs.isFakeDragging) {
            binding.viewPagerForChartGraphs.endFakeDrag()
        }
        binding.btnSave.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.selectAllCbPolicy.setOnClickListener(this)
        removeAllStars()
    }

    /**
     * With exactly one policy the field is filled without opening the filter dropdown, and that
     * policy's accounts are loaded. With several, setItemValue(null) loads nothing, and each later
     * pick from the list calls setItemValue with the chosen reference.
     */
    private fun setSpinnerVal() {

        val optionsArr = policyDropdownValues.toList()
        lateinit var adapter: ArrayAdapter<String>
        adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner, optionsArr
        )

        if (optionsArr.size == 1) {
            binding.etPolicyNUmber.setText(adapter.getItem(0), false)
            setItemValue(adapter.getItem(0)!!)

        } else {
            setItemValue(null)
        }
        binding.etPolicyNUmber.setAdapter(adapter)
        binding.etPolicyNUmber.setOnItemClickListener { parent, _, position, _ ->
            Log.d("selectedItem", parent.getItemAtPosition(position).toString())
            setItemValue(parent.getItemAtPosition(position).toString())
        }

    }

    /**
     * Clears the policy errors and ends any fake drag. Then, if the field is not blank, it loads
     * that policy's accounts, but only when a policy with the given reference exists, the field is
     * visible and the request type is one of the two activate/deactivate labels.
     * loadPolicyLevelBanks reads the field text itself, not selectedItem.
     */
    private fun setItemValue(selectedItem: String? = null) {
        try {
            binding.etPolicyNUmber.error = null
            binding.tilPolicyNumber.error = null

            if (binding.viewPagerForChartGraphs.isFakeDragging) {
                binding.viewPagerForChartGraphs.endFakeDrag()
            }

            if (binding.etPolicyNUmber.text.toString().isNotBlank()) {
                allPolicies.forEach {
                    if (it.policy_ref == selectedItem!!) {
                        val requestType = binding.etRequestType.text.toString().trim()
                        if (binding.etPolicyNUmber.visibility == View.VISIBLE &&
                            (requestType.equals(
                                getResources().getString(R.string.activate_deactivate_account),
                                true
                            ) || requestType.equals(
                                getResources().getString(R.string.deactivate_account),
                                true
                            ))
                        ) {
                            loadPolicyLevelBanks()
                        }
                    }

                }
            }
        } catch (e: Exception) {
            Log.d("DCActivationFragment", "DCActivation Exception")
        }
    }

    /**
     * Called once by each loading step. Only the call that finds both flags true runs callPostLov
     * and hides the progress; the empty else makes every earlier call do nothing.
     */
    internal fun hideProgress() = if (isProfileDone and isLovDone) {
        callPostLov()
        (myContext as MainActivity).showHideProgress(false)
    } else {
    }

    // Groups the digits in fours and masks all but the last four.
    private fun setMaskedNumber(accNumber: String) {
        // "765412349854" is grouped as "7654 1234 9854" (14 characters). The confirmation field
        // gets the full grouped text. The last four, "9854", contain no space, so the first 10
        // characters are masked and the account field shows "XXXX XXXX 9854". accNo keeps the
        // unmasked grouped number, and that number is compared and sent.
        var maskedNumber = ""
        accNo = ""
        for (i in accNumber.indices) {
            if ((i + 1) % 4 == 0) {
                accNo += accNumber[i] + " "
            } else {
                accNo += accNumber[i]
            }
        }
        accNo = accNo.trim()
        if (accNo.length > 4) {
            binding.etConfirmAccountNo.setText(accNo)
            var lengthFromEnd = 4
            // This branch needs at least five digits, so taking the last four never goes out of
            // range. The last four come from the grouped number, so they may include a space.
            val lastFour = accNo.substring(accNo.length - 4)
            if (lastFour.contains(" ")) {
                lengthFromEnd += 1
            }
            val maskedAccount = accNo.trim().length - lengthFromEnd

            for (i in 0..accNo.trim().lastIndex) {
                when {

                    i < maskedAccount -> {
                        maskedNumber += if (accNo[i] == ' ') {
                            " "

                        } else {
                            "X"

                        }
                    }
                }
            }
            binding.etAccountNo.setText(maskedNumber + accNo.substring(maskedAccount))

        } else {
            // Four digits or fewer, for example "765" or "1234", are shown unmasked in both
            // fields.
            binding.etConfirmAccountNo.setText(accNo)
            binding.etAccountNo.setText(accNo)
        }
    }

    /**
     * When a request type has been chosen, it shows a confirmation, returns true, and goes back
     * only on Yes. With no request type it returns false and shows no dialog.
     */
    override fun isDataLoss(): Boolean {
        val requestType = binding.etRequestType.text.toString().trim()
        if (requestType.isNotBlank()) {
            DialogUtility().showAlertDialogWithTwoControls(
                myContext,
                resources.getString(R.string.confirmation),
                getString(R.string.data_loss_msg),
                resources.getString(R.string.yes),
                resources.getString(R.string.no),
                object : OnDialogOptionSelected {
                    override fun onYes() {
                        NavUtil.goBack(myContext)
                    }

                    override fun onNo() {}
                })
            return true
        } else {
            return false
        }
    }
    // Seeds sample data and runs the screen action identified by actionId
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any?): Any {
        // Fills the screen with sample values and writes two sample policies to TinyDB under the
        // policyList and active_policy_list keys, replacing whatever was stored there. It then
        // runs the screen methods chosen by actionId. The return value is always an empty string.
        binding.etRequestType.setText("Add New Account")
        val db = TinyDB(myContext)
        val policies = ArrayList<PolicyDetails>()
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
        policies.add(
            PolicyDetails(
                bank_details_list = banks,
                policy_status = "Active",
                policy_no = "123456789",
                assignee_flag = "Y"
            )
        )
        policies.add(
            PolicyDetails(
                bank_details_list = banks,
                policy_status = "Active",
                policy_no = "982345677",
                assignee_flag = "N"
            )

        )
        db.setListOfObject(resources.getString(R.string.policyList), policies)
        db.setListOfObject(resources.getString(R.string.active_policy_list), policies)

        //Check list of lov response
        val multipleLovListResponse = ArrayList<MultipleLovResObj>()
        val requestTypes = ArrayList<MulLovObj>()
        requestTypes.add(MulLovObj("Add New account", "Add New account"))
        requestTypes.add(MulLovObj("Delete account", "Delete account"))
        requestTypes.add(MulLovObj("Activate account", "Activate account"))

        multipleLovListResponse.add(
            MultipleLovResObj(LovConstants.TYPE_REQUEST_DC, requestTypes)
        )
        // Fills the LOV pairs the same way extractLovFromResponse does, from the sample response
        // built above.
        rquestTypeKeyVal.clear()
        for (lov in multipleLovListResponse) {
            if (lov.lovName!! == LovConstants.TYPE_REQUEST_DC) {
                lov.lovData!!.forEach {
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
            clickListener = { setItemClick, typeOfAction, isSingleRecord ->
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
        dcListAdapter!!.notifyDataSetChanged()

        binding.etAccountNo.setText("213124124324")
        binding.etIfscCode.setText("ICIC0002342")

        val docsList1 = ArrayList<DocsList>()
        docsList1.add(DocsList("Test", true, true, 2, true, 2))
        DocTypes("Statement", "", true, docsList1, true)
        val dc = ArrayList<DocsChekList>()
        val listDocs = ArrayList<DocTypes>()
        listDocs.add(DocTypes("PAN", "PAN Card", true, docsList1, true))
        dc.add(
            DocsChekList(
                "Direct Credit Activation",
                listDocs
            )
        )
        dc[0].srname = "Direct Credit Activation"
        docsCheckList = dc[0]
        LADocsList.docsCheckList = dc

        imageVal.add("AccountHolderName")
        imageVal.add("IfscCode")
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
        // Each id runs one or more screen methods one after another. For example, 2 masks a
        // twelve-digit number and a three-digit one, 7 submits once with each of the three action
        // strings, 11 builds the table in all four modes, and 26 takes validateOtherItems through
        // every failure in order.
        when (actionId) {

            1 -> {
                isDataLoss()
            } // isData Loss
            2 -> {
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
                setSpinnerVal()
                policyDropdownValues.add("982345677")
                setSpinnerVal()


            }
            6 -> {
                extractLovFromResponse(multipleLovListResponse)
            }
            7 -> {
                typeOfAction = "DeActivate"
                binding.groupDetails.visibility = View.VISIBLE
                binding.etAccountType.setText(getString(R.string.select))
                onClick(binding.btnSubmit)
                typeOfAction = "Activate"
                onClick(binding.btnSubmit)
                typeOfAction = "Delete"
                onClick(binding.btnSubmit)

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
                addTextWatchers()
            }
            21 -> {
                proceedIfDataIsValid()
                typeOfAction = "DeActivate"
                proceedIfDataIsValid()
                typeOfAction = "Activate"
                proceedIfDataIsValid()
                typeOfAction = "Delete"
                proceedIfDataIsValid()
            }
            22 -> {
                setSpinner(addOnlyOption = true )
                setSpinner(addOnlyOption = false )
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
                // These values differ once spaces are removed ("1212" against "12121"), so this
                // final call reaches the mismatch check.
                accNo = "1212"
                confirmAccNo= "12121"
                mIsIFSCVerified = true
                validateOtherItems()
            }
            27 ->{
                getProfileDetails()
            }
            28 ->{
                profileAPISuccess(res)
            }
            29 ->{
                val bankDetailsDashboard = ArrayList<BankDetailsDashboard>()
                bankDetailsDashboard.add(BankDetailsDashboard(account_holder_name = "test", account_no = "122342342", account_status = "Active", bank_name = "test"))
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
