/*
 * Lets the customer change one of their addresses, validating the form into an AddressChangeReq
 * that goes to SummaryFragment or to a confirmation dialog. The profile response fills
 * profileAddressList and the type and same-as dropdowns, the country LOV fills countries, and each
 * dropdown choice prefills the form through loadAddressData. OPUS_ONLY_CUSTOMER customers get a
 * reduced form checked by isOpusValid and verifyFlowOne; other customers toggle between Indian and
 * international field groups and pass isValid and verifyFlowTwo. A document grid must report the
 * mandatory proof as uploaded, and upload results may fill fields from OCR.
 */
package bajaj.customer.screens.addressChange.view.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app_constants.LovConstants
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.FragmentAddressChangeBinding
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.nriResidentStatusChange.view.fragment.ResidentChangeStatusFragment
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.DocsSelectionDialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.Utility.Companion.getColoredSpannableString
import bajaj.customer.screens.utils.Utility.Companion.getCountryData
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.appconstants.AppConstants.ActionConstants
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants.CUSTOMER_TYPE
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants.NEW
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants.OPUS_ONLY_CUSTOMER
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import bajaj.customer.screens.viewModel.LAViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jetbrains.handson.mpp.mobile.api_calls.PincodeService
import com.jetbrains.handson.mpp.mobile.api_calls.ProfileDetailsService
import com.jetbrains.handson.mpp.mobile.models.AddressDetails
import com.jetbrains.handson.mpp.mobile.models.AreaList
import com.jetbrains.handson.mpp.mobile.models.PincodeReq
import com.jetbrains.handson.mpp.mobile.models.PincodeRes
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsReq
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.MulLovObj
import models.MultipleLovRes
import models.MultipleLovResObj
import models.OCRDetailsDto
import models.OCRResult
import models.PolicyDetails
import pojo.AddressChangeReq
import pojo.SupportingDocumentList

/**
 * Acts as the click listener for the submit button and as the radio group's listener for the
 * Indian/international switch. It is also the DocCommunicatorDummy that receives upload results in
 * setStatusWithDocument, and the BackDataLossHandler that isDataLoss asks before the user leaves.
 */
class AddressChangeFragment : Fragment(),View.OnClickListener, RadioGroup.OnCheckedChangeListener, DocCommunicatorDummy,
    BackDataLossHandler {
    /**
     * Set from requireContext in onCreateView. Many methods cast it to MainActivity to show or
     * hide progress, so the fragment must be hosted by MainActivity.
     */
    lateinit var myContext: Context

    /**
     * Between validations this holds address_change_type and confirmation_address_type_same_as,
     * which the dropdown listeners compare against to ignore a reselection. isValid and
     * isOpusValid replace it with a fresh object each time they run.
     */
    private var addressChangeReq = AddressChangeReq()
    lateinit var binding: FragmentAddressChangeBinding
    private var fragContext: AddressChangeFragment? = null
    /**
     * Addresses from the profile response, replaced only when the response list is non-empty.
     * Lookups use a case-insensitive contains on address_type, so a selection also matches any
     * longer type name that contains it.
     */
    private var profileAddressList = arrayListOf<AddressDetails>()
    /**
     * Areas from the last pincode lookup, passed in through loadCitySpinner. getCityKey maps a
     * displayed city name to its area_value using this list.
     */
    private var areaListData: ArrayList<AreaList> = ArrayList()
    /**
     * Formatted current address of the selected type, filled by setSuccessAction. When non-empty,
     * both verify flows copy it into old_address instead of searching profileAddressList again.
     */
    private var oldAddress: String = ""
    var removeListener: Boolean = false
    /**
     * True when a stored policy has v_block_payment of Y. It allows the international radio, skips
     * the six-character pin check in isOpusValid, and gives the reduced form editable state,
     * district and country.
     */
    private var isNRIAllowed: Boolean = false
    /**
     * Pincode watcher built in addTextWatchers. The reduced-form branch of loadAddressData
     * attaches it to etPinCode again, so addTextWatchers must run before any address is loaded.
     */
    var textWatcher: TextWatcher? = null
    var pincodeRes: PincodeRes? = null
    /**
     * Read from the addressType argument with toString, so a missing key yields the text "null"
     * rather than null. Only a missing argument bundle leaves it null, and that makes
     * onActivityCreated call setSpinner at once.
     */
    private var addressTypeRequested : String? = null
    var doNotMakeReadOnly: Boolean = false
    /**
     * Set when the pincode lookup throws; makeTil then also turns the city field read-only.
     */
    var emptySpinner: Boolean = false
    /**
     * Same-as choices for the current address type: sameAsListServiceList without the selected
     * type. It is a set, so each choice appears once.
     */
    private var sameAsList: MutableSet<String> = mutableSetOf()
    /**
     * NEW followed by each distinct, sentence-cased address type from the profile, leaving out
     * billing and office types. sameAsList is cut from this base list.
     */
    private var sameAsListServiceList = arrayListOf<String>()
    /**
     * Country key/value pairs from the LOV. Validation maps a typed country name to its key
     * through this list, and getOldAddress and loadAddressData map keys back to names with
     * getCountryData.
     */
    var countries = arrayListOf<MulLovObj>()
    /**
     * Adapter position of the last document card clicked, or -1 until one is clicked.
     * setStatusWithDocument marks that position as uploaded.
     */
    var uplodedPosition: Int = -1
    /**
     * Profile addresses whose type equals the correspondence address string. With more than one,
     * choosing that same-as source opens a picker instead of loading the last match.
     */
    var multipleAddressList = arrayListOf<AddressDetails>()
    /**
     * Display names for the international country dropdown, built in onLovListResult.
     */
    private var countryList = arrayListOf<String>()

    /**
     * Document checklist for the Address Change request, copied in getFirebaseDetails. While it is
     * null, no document grid is built.
     */
    var docsCheckList: DocsChekList? = null
    /**
     * Supporting documents, put on the request only when the list is non-empty. resetDocUpload
     * empties it whenever the address form changes.
     */
    var imageVal = arrayListOf<SupportingDocumentList>()
    private val laViewModel: LAViewModel by viewModels()
    /**
     * Null until displayCardsList runs. Both validators treat a null adapter as a missing document
     * and refuse to submit.
     */
    private var docsGridAdapter: SrDocsUploadAdapter? = null
    /**
     * Kept as a field so loadAddressData can detach it, check a radio button in code, and attach
     * it again without onCheckedChanged clearing the fields just loaded.
     */
    var radioGroupChangeListener = RadioGroup.OnCheckedChangeListener { group, i ->
        onCheckedChanged(group, i)
    }
    companion object {
        /**
         * Leaves the arguments unset, so requireArguments throws in onActivityCreated and the
         * exception is caught. addressTypeRequested then stays null and the type dropdown is set
         * up immediately.
         */
        fun newInstance(): AddressChangeFragment {
            return AddressChangeFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // myContext must be assigned here because onActivityCreated and every later method read
        // it.
        myContext = requireContext()
        fragContext= this
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = FragmentAddressChangeBinding.inflate(inflater,container,false)
        return binding.root
    }
    /**
     * Order matters here. isNRIAllowed is read from stored policies before any address is shown,
     * and textWatcher is created before the profile path can reach loadAddressData.
     * getFirebaseDetails then builds the document grid that validation depends on.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.radioGroup.setOnCheckedChangeListener(radioGroupChangeListener)

        getPolicyListData()

        addTextWatchers()
        getProfileDetails()
        initListeners()
        getFirebaseDetails()
        try {
            // Example: with no addressType key, getString returns null and toString gives "null",
            // which is non-empty. setSpinner therefore waits for proceedWithSuccessResponse, and
            // then finds no item matching "null".
            addressTypeRequested = requireArguments().getString("addressType").toString()
            Log.d("addressT:",addressTypeRequested.toString())
        }catch (e:Exception){
            Log.d("AddressChangeFragment","Address Exception")
        }
        // When no type was requested, the dropdown is set at once, before the profile arrives, so
        // its same-as list starts empty. Picking a type later rebuilds that list from the filled
        // service list in setSuccessAction.
        if (TextUtils.isEmpty(addressTypeRequested)){
            setSpinner()
        }

    }
    // Sets isNRIAllowed when any stored policy has v_block_payment "Y".
    private fun getPolicyListData() {
        // getPolicyList reads the policies stored in TinyDB; an empty list leaves isNRIAllowed
        // false.
        var policyDetails = TinyDB(myContext).getPolicyList()

        if (policyDetails.isNotEmpty()) {
            for (item in policyDetails){
                // The literal is on the left, so a null v_block_payment simply counts as not Y.
                if ("Y".equals(item.v_block_payment,true)) {
                    isNRIAllowed = true
                    break
                }
            }

        }

    }

    /**
     * The transition title is set for every click before the id is checked; only the submit button
     * id has a branch.
     */
    override fun onClick(v: View?) {
        val title: String = getString(R.string.address_change)
        AppConstants.Constants.setFragmentOnTransition(title)
        when(v?.id) {
            R.id.button_submit -> {
                // isValidSameAs runs first and the && short-circuits. A blank same-as therefore
                // stops the submit before the request is rebuilt or any other field is checked.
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

    /**
     * Fills old_address, then lists every address type other than the selected one and passes them
     * with the request to the confirmation dialog. Only when no other type remains does it go
     * straight to the summary.
     */
    private fun verifyFlowTwo() {
        try {
            // The loop stops at the first matching profile address and formats it. Non-matching
            // entries before it set old_address to empty, so with no match it ends empty; with an
            // empty profile list it stays as isValid left it.
            if (TextUtils.isEmpty(oldAddress)) {
                for (item in profileAddressList) {
                    // isValid set address_change_type from etAddressType, so the !! holds on this
                    // path.
                    if (item.address_type?.contains(addressChangeReq.address_change_type!!, true) == true) {
                        addressChangeReq.old_address = getOldAddress(item)
                        break
                    }else{
                        addressChangeReq.old_address = ""

                    }
                }
            } else {
                addressChangeReq.old_address = oldAddress
            }
            val uncheckSameAsList = arrayListOf<String>()
            // This local list shadows the sameAsList field and uses the full address_list array.
            val sameAsList = resources.getStringArray(R.array.address_list).toList()
            for (i in sameAsList) {
                // The compare is trimmed and case-insensitive, so only the entry equal to the
                // chosen type is left out.
                if (!(binding.etAddressType.text.toString().trim().equals(i, true))) uncheckSameAsList.add(i)
            }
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

    /**
     * Unlike verifyFlowTwo, this keeps the last matching profile address. With no match it formats
     * an empty AddressDetails, which gives an empty old address.
     */
    private fun verifyFlowOne() {
        try {
            if (TextUtils.isEmpty(oldAddress)) {
                var item: AddressDetails = AddressDetails()
                    for (it in profileAddressList) {
                        if (it.address_type?.contains(addressChangeReq.address_change_type!!, true) == true) {
                            item = it
                        }
                    }
                addressChangeReq.old_address = getOldAddress(item)
            } else {
                addressChangeReq.old_address = oldAddress
            }

            val uncheckSameAsList = arrayListOf<String>()
            // Uses the reduced address_list_opus array, the same one setSpinner offers to
            // OPUS_ONLY_CUSTOMER customers.
            val sameAsList =
                resources.getStringArray(R.array.address_list_opus).toList()
            for (i in sameAsList) {
                if (!(binding.etAddressType.text.toString().trim().equals(i, true))) uncheckSameAsList.add(i)
            }
            // onClick calls this flow only when CUSTOMER_TYPE equals OPUS_ONLY_CUSTOMER. The
            // second condition is therefore false on that path, and the summary opens directly.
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
     * SOFT_INPUT_ADJUST_NOTHING lets the keyboard cover the form without resizing or panning the
     * window. The cast needs a FragmentActivity host.
     */
    override fun onResume() {

        (myContext as FragmentActivity).window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        super.onResume()
    }

    /**
     * Both branches clear every shared field and the uploaded proof, because values typed for one
     * layout do not fit the other. rbNo shows the Indian group; rbYes shows the international
     * group only when isNRIAllowed is true.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rbNo -> {
                binding.groupIndian.visibility = View.VISIBLE
                binding.groupNonIndian.visibility = View.GONE
                // Hints are reset to their unstarred text before markRequired runs. markRequired
                // appends to the current hint, so without the reset asterisks would stack on each
                // switch. State and country stay unstarred here.
                binding.tilPinCode.hint = resources.getString(R.string.pinCode_no_star)
                markRequired(binding.tilPinCode)
                binding.tilState.hint = getString(R.string.state_no_star)
                binding.tilCountry.hint = getString(R.string.country_no_star)
                // Clearing etPinCode runs textWatcher, which only clears the pin error because the
                // text is then empty.
                binding.etPinCode.setText("")
                binding.etState.setText("")
                binding.etCityVillage.setText("")
                binding.etCountry.setText("")
                binding.etDistrict.setText("")
                binding.etBuildingFloorApartment.setText("")
                binding.etFlatFloorDoorNo.setText("")
                binding.etFatherName.setText("")
                binding.etLandMark.setText("")
                binding.etMobileNo.setText("")
                binding.etTelephoneNo.setText("")
                binding.etEmailId.setText("")
                binding.etPostArea.setText("")
                binding.etLocalityProvince.setText("")
                binding.etRoadStreetLane.setText("")
                // makeTil turns state, district and country read-only and caps the pin at six
                // characters for the pincode lookup.
                makeTil()
                resetDocUpload()
            }
            R.id.rbYes -> {
                if(isNRIAllowed) {
                    binding.groupIndian.visibility = View.GONE
                    binding.groupNonIndian.visibility = View.VISIBLE
                    binding.tilPinCode.hint = resources.getString(R.string.po_box_number_no_star)
                    markRequired(binding.tilPinCode)
                    markRequired(binding.tilState)
                    markRequired(binding.tilCountry)
                    binding.etPinCode.setText("")
                    binding.etState.setText("")
                    binding.etCityVillage.setText("")
                    binding.etCountry.setText("")
                    binding.etDistrict.setText("")
                    binding.etBuildingFloorApartment.setText("")
                    binding.etFlatFloorDoorNo.setText("")
                    binding.etFatherName.setText("")
                    binding.etLandMark.setText("")
                    binding.etMobileNo.setText("")
                    binding.etTelephoneNo.setText("")
                    binding.etEmailId.setText("")
                    binding.etPostArea.setText("")
                    binding.etLocalityProvince.setText("")
                    binding.etRoadStreetLane.setText("")
                    // makeET allows up to ten characters for a PO box number and makes state and
                    // country editable again.
                    makeET()
                    resetDocUpload()
                }
                else {
                    // NRI address is not allowed: revert the selection and explain why
                    binding.rbNo.isChecked = true
                    // Checking rbNo above fires this listener again with rbNo. The form is
                    // therefore already back in the Indian layout, and cleared, when the alert
                    // appears.
                    nriAlertForAddress()
                }
            }
        }
    }


    /**
     * Shows a non-cancelable alert built from eia_alert_layout. The labels are set on the message
     * views, while the click handlers sit on dialogUpdateButton, which only dismisses, and
     * dialogContButton, which leads toward the resident status change screen.
     */
    private fun nriAlertForAddress() {
        val mInflater = LayoutInflater.from(myContext)
        val mView = mInflater.inflate(R.layout.eia_alert_layout, null)
        val dialogHeader = mView.findViewById<TextView>(R.id.tvAlertHeader)
        val dialogMessage = mView.findViewById<TextView>(R.id.tvMessage1)
        val dialogCancel = mView.findViewById<TextView>(R.id.tvMessage3)
        val dialogYes = mView.findViewById<TextView>(R.id.tvMessage2)
        dialogMessage.setText(
            SpannableStringBuilder().append(
                getString(R.string.not_allowed_for_Non_NRI_customers)
            ), TextView.BufferType.SPANNABLE
        )
        dialogCancel.text = (getString(R.string.cancel))
        dialogYes.text = (getString(R.string.proceed))
        dialogHeader.text = (getString(R.string.alert))
        val builder =
            AlertDialog.Builder(myContext).setView(mView)
        builder.setCancelable(false)
        val mAlertDialog = builder.show()
        val mDismissButton: AppCompatTextView = mView.findViewById(R.id.dialogUpdateButton)
        val mContButton: AppCompatTextView = mView.findViewById(R.id.dialogContButton)
        mDismissButton.setOnClickListener { mAlertDialog.dismiss() }
        mContButton.setOnClickListener {
            mAlertDialog.dismiss()
            // The transition title is set before the feature check, so it is set even when the
            // restriction alert is shown instead.
            AppConstants.Constants.setFragmentOnTransition(getString(R.string.resident_status_change))
            val mTinyDb = TinyDB(myContext)
            // The stored flag is read from TinyDB under the text of enable_resident_status.
            // Utility.isFeatureAvailable then checks it together with the feature name.
            val mResStuFeature =
                mTinyDb.getString(resources.getString(R.string.enable_resident_status))!!
            val mFeatureName= resources.getString(R.string.resident_status_change)
            if (!Utility.isFeatureAvailable(myContext,mFeatureName,mResStuFeature)){
                Utility.noEligiblePolicyAlert(
                    myContext,false,myContext.getString(R.string.resident_module_restriction_msg))
            } else {
                NavUtil.navWithBackStack(myContext, ResidentChangeStatusFragment(), resources.getString(R.string.resident_status_change))
            }
        }
    }

    /**
     * Clears errors and rebuilds the request from the reduced form. It then checks documents, pin,
     * country, city, state, road and flat in that order. The first failure shows its error, takes
     * focus and returns false, and the request stays built even then.
     */
    private fun isOpusValid(): Boolean {
        binding.tilPinCode.isErrorEnabled = false
        binding.tilCountry.isErrorEnabled = false
        binding.tilState.isErrorEnabled = false
        binding.tilDistrict.isErrorEnabled = false
        binding.tilCityVillage.isErrorEnabled = false
        binding.tilPostArea.isErrorEnabled = false
        binding.tilRoadStreetLane.isErrorEnabled = false
        binding.tilFlatFloorDoorNo.isErrorEnabled = false
        binding.tilLocalityProvince.isErrorEnabled = false
        binding.tilBuildingFloorApartment.isErrorEnabled = false
        binding.tilStreetTypeStreetDirection.isErrorEnabled = false

        binding.tilStreetName.isErrorEnabled = false
        binding.tilHouseNo.isErrorEnabled = false

        // A fresh request drops everything from earlier attempts, including the confirmation
        // same-as value that the dropdown listeners compare against.
        addressChangeReq = AddressChangeReq()
        addressChangeReq.also {
            it.pincode = binding.etPinCode.text?.toString()
            // Maps the typed country to its LOV key. If countries holds an entry whose value
            // equals the trimmed text, its key is sent; text not in the list, or an empty list, is
            // sent as typed.
            val key = countries.filter {
                "${it.value}" == binding.etCountry.text?.toString()!!.trim()
            }.run {
                if (isNotEmpty())
                    get(0).key
                else
                    binding.etCountry.text?.toString()!!.trim()
            }
            it.country = key
            it.state = binding.etState.text?.toString()
            it.district = binding.etDistrict.text?.toString()
            // getCityKey swaps the displayed city for its area_value when the last pincode lookup
            // listed it.
            it.city = getCityKey(binding.etCityVillage.text.toString())
            // The reduced form sends each of two inputs twice: the road text in address_1 and
            // road_or_street_or_lane, and the flat text in address_2 and flat_or_door_no. view!!
            // needs the fragment view to exist.
            it.address_1 = view!!.findViewById<TextInputEditText>(R.id.etRoadStreetLane).text?.toString()
            it.address_2 = view!!.findViewById<TextInputEditText>(R.id.etFlatFloorDoorNo).text?.toString()
            it.road_or_street_or_lane = view!!.findViewById<TextInputEditText>(R.id.etRoadStreetLane).text?.toString()
            it.flat_or_door_no = view!!.findViewById<TextInputEditText>(R.id.etFlatFloorDoorNo).text?.toString()
            it.address_change_type = binding.etAddressType.text.toString().trim()
            val sameAsValue = binding.etSameAs.text?.toString()
            // Choosing NEW means no existing address is copied, so same_as is sent empty.
            if (sameAsValue.equals(AppConstants.Constants.NEW, ignoreCase = true)) {
                it.same_as = ""
            } else {
                it.same_as=sameAsValue
            }
            // Customer, policy and source values come from global AppConstants fields, so those
            // fields must be set before submit.
            it.cp_id = AppConstants.Constants.CUSTOMER_ID
            it.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
            it.request_submitted_by = AppConstants.Constants.REQUEST_SUBMITTED_BY
            it.request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL

            // With no uploaded documents, supportingDocumentList keeps the request's default.
            if (imageVal.size > 0) {
                it.supportingDocumentList= imageVal
            }

        }
        // A non-empty result means a mandatory document is still missing
        val resultDocPendingOrRejected =
            if (docsGridAdapter != null) docsGridAdapter!!.isMandatoryDocsUploaded() else "No Docs"
        // A null adapter yields "No Docs", so without a document grid submission is always refused
        // at this step.
        if (!TextUtils.isEmpty(resultDocPendingOrRejected)) {

            Toast.makeText(
                myContext,
                getString(R.string.please_upload) + " Address proof document",
                Toast.LENGTH_LONG
            ).show()
            return false

        } else if (TextUtils.isEmpty(binding.etPinCode.text.toString().trim())) {
            setErrorMsg(binding.tilPinCode)
            binding.etPinCode.requestFocus()
            return false
        } else if (!isNRIAllowed) {
            if (binding.etPinCode.text.toString().trim().length < 6) {
                setErrorValidMsg(
                    binding.tilPinCode,
                    binding.tilPinCode.hint.toString().trim().removeSuffix(getString(R.string.star))
                )
                binding.etPinCode.requestFocus()
                return false
            }
        }
        // This second chain runs only after documents and pin have passed, so at most one field
        // error shows per submit.
        if (TextUtils.isEmpty(binding.etCountry.text.toString().trim())) {
            setErrorMsg(binding.tilCountry)
            binding.etCountry.requestFocus()
            return false
        } else if (TextUtils.isEmpty(binding.etCityVillage.text.toString().trim())) {
            setErrorMsg(binding.tilCityVillage)
            binding.etCityVillage.requestFocus()
            return false
        } else if (TextUtils.isEmpty(binding.etState.text.toString().trim())) {
            setErrorMsg(binding.tilState)
            binding.etState.requestFocus()
            return false
        } else if (TextUtils.isEmpty(binding.etRoadStreetLane.text.toString().trim())) {
            setErrorMsg(binding.tilRoadStreetLane)
            binding.etRoadStreetLane.requestFocus()
            return false
        }
        else if (TextUtils.isEmpty(binding.etFlatFloorDoorNo.text.toString().trim()) ) {
            setErrorMsg(binding.tilFlatFloorDoorNo)
            binding.etFlatFloorDoorNo.requestFocus()
            return false
        }


        return true
    }

    /**
     * A blank or whitespace-only same-as fails: it gets the empty-field error and takes focus.
     * This check runs before the full validators.
     */
    private fun isValidSameAs(): Boolean {
        val policy = binding.etSameAs.text.toString()
        when {
            policy.isBlank() -> {
                setErrorMsg(binding.tilSameAs)
                binding.etSameAs.requestFocus()
                return false
            }
        }
        return true
    }

    // Builds the address change request from the form, then checks the
    // uploaded documents and the required fields of the visible address group.
    private fun isValid(): Boolean {
        // Every error is switched off first, so only the field that fails in this pass shows an
        // error.
        binding.tilPinCode.isErrorEnabled = false
        binding.tilCountry.isErrorEnabled = false
        binding.tilState.isErrorEnabled = false
        binding.tilDistrict.isErrorEnabled = false
        binding.tilCityVillage.isErrorEnabled = false
        binding.tilPostArea.isErrorEnabled = false
        binding.tilRoadStreetLane.isErrorEnabled = false
        binding.tilFlatFloorDoorNo.isErrorEnabled = false

        binding.tilLocalityProvince.isErrorEnabled = false
        binding.tilBuildingFloorApartment.isErrorEnabled = false
        binding.tilStreetTypeStreetDirection.isErrorEnabled = false
        binding.tilStreetName.isErrorEnabled = false
        binding.tilHouseNo.isErrorEnabled = false
        // The positional arguments leave every field null except the two numeric ones. Each call
        // starts from this fresh request, so values from an earlier attempt never carry into the
        // new one.
        addressChangeReq = AddressChangeReq(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            -1,
            1,
            null
        )
        // The radio button, not group visibility, decides which fields fill the request. The
        // international choice puts the pin text into po_box_number and takes country and state
        // from the international inputs.
        if (binding.rbYes.isChecked) {
            addressChangeReq.international_address = AppConstants.Constants.INTERNATIONAL
            addressChangeReq.po_box_number = binding.etPinCode.text?.toString()!!.trim()

            addressChangeReq.state = binding.etStateInternational.text?.toString()!!.trim()

            // The country lookup works as in isOpusValid: the first LOV entry whose value equals
            // the trimmed text supplies the key; otherwise the typed text is sent.
            countries!!.also {
                val filteredList = ArrayList<MulLovObj>()
                it.forEach { element ->
                    if (element.value.toString() == binding.etCountryInternational.text?.toString()!!.trim()) {
                        filteredList.add(element)
                    }
                }
                addressChangeReq.country = if (!filteredList.isNullOrEmpty()) {
                    filteredList.get(0).key
                } else {
                    binding.etCountryInternational.text?.toString()!!.trim()
                }
            }
            addressChangeReq.locality_or_province =
                binding.etLocalityProvince.text?.toString()!!.trim()
            addressChangeReq.building_or_floor =
                binding.etBuildingFloorApartment.text?.toString()!!.trim()
            addressChangeReq.street_type_or_street_direction =
                binding.etStreetTypeStreetDirection.text?.toString()!!.trim()
            addressChangeReq.street_name = binding.etStreetName.text?.toString()!!.trim()
            addressChangeReq.house_number = binding.etHouseNo.text?.toString()!!.trim()
            addressChangeReq.mobile_number = binding.etMobileNo.text?.toString()!!.trim()
            addressChangeReq.telephone_number_with_stp_isd_code =
                binding.etTelephoneNo.text?.toString()!!.trim()
            addressChangeReq.email = binding.etEmailId.text?.toString()!!.trim()
        } else {
            // National addresses send the pin as pincode and take country and state from the
            // standard inputs.
            addressChangeReq.international_address = AppConstants.Constants.NATIONAL
            addressChangeReq.pincode = binding.etPinCode.text?.toString()!!.trim()
            countries!!.also {
                val filteredList = ArrayList<MulLovObj>()
                it.forEach { element ->
                    if (element.value.toString() == binding.etCountry.text?.toString()!!.trim()) {
                        filteredList.add(element)
                    }
                }
                addressChangeReq.country = if (!filteredList.isNullOrEmpty()) {
                    filteredList.get(0).key
                } else {
                    binding.etCountry.text?.toString()!!.trim()
                }
            }
            addressChangeReq.state = binding.etState.text?.toString()!!.trim()
            addressChangeReq.district = binding.etDistrict.text?.toString()!!.trim()
            // A city picked from the pincode dropdown is sent as its area_value; a typed city not
            // in areaListData is sent unchanged.
            addressChangeReq.city =
                getCityKey(binding.etCityVillage.text?.toString()!!.trim())
            addressChangeReq.pos_or_nagar = binding.etPostArea.text?.toString()!!.trim()
            addressChangeReq.road_or_street_or_lane = binding.etRoadStreetLane.text?.toString()!!.trim()
            addressChangeReq.flat_or_door_no = binding.etFlatFloorDoorNo.text?.toString()!!.trim()

            addressChangeReq.name_of_premises = binding.etNameOfPremises.text?.toString()!!.trim()
            addressChangeReq.fathers_name_or_husbands_name =
                binding.etFatherName.text?.toString()!!.trim()

        }
        // Set after the branch, so both layouts send address_1 as the road text and address_2 as
        // the city key. In isOpusValid, by contrast, address_2 is the flat text.
        addressChangeReq.address_1 =
            requireView().findViewById<TextInputEditText>(R.id.etRoadStreetLane).text?.toString()!!.trim()
        addressChangeReq.address_2 =
            getCityKey(
                requireView().findViewById<AutoCompleteTextView>(R.id.etCityVillage).text?.toString()!!
                    .trim()
            )

        addressChangeReq.address_change_type = binding.etAddressType.text.toString().trim()
        // NEW again becomes an empty same_as.
        val selectedRadioPolicy: String = binding.etSameAs.text?.toString()!!.trim()
        if (selectedRadioPolicy.equals(AppConstants.Constants.NEW, ignoreCase = true)) {
            addressChangeReq.same_as = ""
        } else {
            addressChangeReq.same_as = selectedRadioPolicy
        }
        addressChangeReq.landmark = binding.etLandMark.text?.toString()!!.trim()

        addressChangeReq.cp_id = AppConstants.Constants.CUSTOMER_ID
        addressChangeReq.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
        addressChangeReq.request_submitted_by = AppConstants.Constants.REQUEST_SUBMITTED_BY
        addressChangeReq.request_source =
            AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL

        if (imageVal.size > 0)
            addressChangeReq.supportingDocumentList = imageVal

        // The document check comes before every field check, so a missing proof is reported even
        // when the form is empty.
        val mandatoryDocsUploaded = if (docsGridAdapter != null) {
            docsGridAdapter!!.isMandatoryDocsUploaded()
        } else {
            "No Docs"
        }
        if (!TextUtils.isEmpty(mandatoryDocsUploaded)) {
            Toast.makeText(
                myContext,
                "${getString(R.string.please_upload)} Address proof document",
                Toast.LENGTH_LONG
            ).show()
            return false
        }
        // An empty pin or PO box fails in both layouts.
        if (TextUtils.isEmpty(binding.etPinCode.text.toString().trim())) {
            setErrorMsg(binding.tilPinCode)
            binding.etPinCode.requestFocus()
            return false
        }
        // Only the Indian layout needs six characters: "41100" fails and "411001" passes. An
        // international PO box of any length passes this step.
        if (binding.rbNo.isChecked && binding.etPinCode.text.toString().trim().length < 6) {
            setErrorValidMsg(
                binding.tilPinCode,
                binding.tilPinCode.hint.toString().trim().removeSuffix(getString(R.string.star))
            )
            binding.etPinCode.requestFocus()
            return false
        }


        // International addresses need country and state from the international inputs; Indian
        // ones are not checked for country and state here.
        if (binding.rbYes.isChecked && TextUtils.isEmpty(
                binding.etCountryInternational.text.toString().trim()
            )
        ) {
            setErrorMsg(binding.tilCountryInternational)
            binding.etCountryInternational.requestFocus()
            return false
        }
        if (binding.rbYes.isChecked && TextUtils.isEmpty(
                binding.etStateInternational.text.toString().trim()
            )
        ) {
            setErrorMsg(binding.tilStateInternational)
            binding.etStateInternational.requestFocus()
            return false
        }

        // From here on, group visibility, not the radio state, decides which group's fields are
        // required. Post area uses its own required-value message instead of setErrorMsg.
        if (binding.groupIndian.visibility == View.VISIBLE && TextUtils.isEmpty(
                binding.etPostArea.text.toString().trim()
            )
        ) {
            binding.tilPostArea.error =
                "${getString(R.string.please_enter)} ${getString(R.string.required_value)}"
            binding.etPostArea.requestFocus()
            return false
        }
        if (binding.groupIndian.visibility == View.VISIBLE && TextUtils.isEmpty(
                binding.etRoadStreetLane.text.toString().trim()
            )
        ) {
            setErrorMsg(binding.tilRoadStreetLane)
            binding.etRoadStreetLane.requestFocus()
            return false
        }
        if (binding.groupIndian.visibility == View.VISIBLE && TextUtils.isEmpty(
                binding.etFlatFloorDoorNo.text.toString().trim()
            )
        ) {
            setErrorMsg(binding.tilFlatFloorDoorNo)
            binding.etFlatFloorDoorNo.requestFocus()
            return false
        }

        // International required fields are checked in this order: locality, building, street
        // type, street name and house number.
        if (binding.groupNonIndian.visibility == View.VISIBLE && TextUtils.isEmpty(
                binding.etLocalityProvince.text.toString().trim()
            )
        ) {
            setErrorMsg(binding.tilLocalityProvince)
            binding.etLocalityProvince.requestFocus()
            return false
        }
        if (binding.groupNonIndian.visibility == View.VISIBLE && TextUtils.isEmpty(
                binding.etBuildingFloorApartment.text.toString().trim()
            )
        ) {
            setErrorMsg(binding.tilBuildingFloorApartment)
            binding.etBuildingFloorApartment.requestFocus()
            return false
        }
        if (binding.groupNonIndian.visibility == View.VISIBLE && TextUtils.isEmpty(
                binding.etStreetTypeStreetDirection.text.toString().trim()
            )
        ) {
            setErrorMsg(binding.tilStreetTypeStreetDirection)
            binding.etStreetTypeStreetDirection.requestFocus()
            return false
        }
        if (binding.groupNonIndian.visibility == View.VISIBLE && TextUtils.isEmpty(
                binding.etStreetName.text.toString().trim()
            )
        ) {
            setErrorMsg(binding.tilStreetName)
            binding.etStreetName.requestFocus()
            return false
        }
        if (binding.groupNonIndian.visibility == View.VISIBLE && TextUtils.isEmpty(
                binding.etHouseNo.text.toString().trim()
            )
        ) {
            setErrorMsg(binding.tilHouseNo)
            binding.etHouseNo.requestFocus()
            return false
        }
        // Mobile and email are optional. They are validated only when non-empty, by
        // Utility.isValidMobile and AppConstants.EmailValidation.isValidEmail.
        if (binding.groupNonIndian.visibility == View.VISIBLE
            && !TextUtils.isEmpty(binding.etMobileNo.text.toString().trim())
            && !Utility.isValidMobile(binding.etMobileNo.text.toString().trim())
        ) {
            binding.tilMobileNo.error = getString(R.string.please_enter_valid_mobile_number)
            binding.etMobileNo.requestFocus()
            return false
        }
        if (binding.groupNonIndian.visibility == View.VISIBLE
            && !TextUtils.isEmpty(binding.etEmailId.text.toString().trim())
            && !AppConstants.EmailValidation.isValidEmail(binding.etEmailId.text.toString().trim())
        ) {
            binding.tilEmailId.error = getString(R.string.please_enter_valid_email_id)
            binding.etEmailId.requestFocus()
            return false
        }

        // Reaching here means every check passed and addressChangeReq holds the complete request
        // for the verify flow.
        return true
    }

    /**
     * Appends a red asterisk to the current hint through legacy HTML; for example, the hint
     * "State" becomes "State *" with the star in red. A second call on the same hint adds a second
     * star, so callers reset the hint first.
     */
    fun markRequired(til: TextInputLayout) {
        til.hint = HtmlCompat.fromHtml(
            "${til.hint} <font color=\"#FF0707\">*</font>",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    /**
     * Fills the address-type dropdown from address_list_opus for OPUS_ONLY_CUSTOMER customers, or
     * from address_list otherwise. If addressTypeRequested names an item, it preselects that item
     * and prepares the form as a manual pick would.
     */
    private fun setSpinner() {
        val addressList =
            if (CUSTOMER_TYPE == OPUS_ONLY_CUSTOMER) resources.getStringArray(R.array.address_list_opus)
                .toList()
            else resources.getStringArray(R.array.address_list).toList()
        val arrayAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner,
            addressList
        )

        binding.etAddressType.setAdapter(arrayAdapter)
        binding.etAddressType.setOnItemClickListener { parent, _, position, _ ->
            if (addressChangeReq.address_change_type.equals(
                    parent.getItemAtPosition(position).toString(),
                    false
                )
            ) {
                return@setOnItemClickListener
            }
            setSuccessAction(parent.getItemAtPosition(position).toString())

        }


        // index of the requested address type, if any

        var indexOf = -1

        // The last item matching addressTypeRequested, ignoring case, wins. The text "null" from a
        // missing key matches nothing and leaves indexOf at -1.
        if (addressTypeRequested != null)
            for ((i, item) in addressList.withIndex()) {
                if (item.equals(addressTypeRequested, ignoreCase = true)) indexOf = i
            }

        if (indexOf > -1) {
            // Passing false for filter sets the text without filtering the dropdown.
            binding.etAddressType.setText(arrayAdapter.getItem(indexOf), false)
            addressChangeReq.address_change_type = arrayAdapter.getItem(indexOf).toString()

            // The rest mirrors setSuccessAction, except that oldAddress is not computed here. The
            // verify flows therefore search profileAddressList for the old address.
            sameAsList = mutableSetOf()

            binding.groupAddType.visibility = View.VISIBLE
            binding.groupIndian.visibility = View.VISIBLE



            // Example: with a service list of NEW, A and B and A preselected, the same-as choices
            // become NEW and B.
            for (outsideElements in sameAsListServiceList) {
                if (!arrayAdapter.getItem(indexOf).toString()
                        .equals(outsideElements, ignoreCase = true)
                ) {
                    sameAsList.add(outsideElements)
                }
            }


            //document
            binding.buttonSubmit.visibility = View.VISIBLE
            // resetDocUpload drops any proof uploaded for an earlier type.
            resetDocUpload()

            // loadAddressData with NEW searches profileAddressList for a type containing NEW. When
            // none does, it fills the fields from an empty AddressDetails.
            loadAddressData(NEW)


            // set same as adapter
            setSameAsAdapter(arrayListOf<String>().apply { addAll(sameAsList) })
        } else {
            // No preselection, so every service address type is offered as a same-as source.
            sameAsList = mutableSetOf()
            sameAsList.addAll(sameAsListServiceList)
            setSameAsAdapter(arrayListOf<String>().apply { addAll(sameAsList) })
        }
    }

    /**
     * Handles a manual pick of an address type. It forgets any same-as choice, stores the old
     * address of that type, and rebuilds the same-as choices without the picked type. It also
     * shows submit, clears the uploaded proof and loads the blank form.
     */
    private fun setSuccessAction(selectedItem: String) {

        try {
            // tvOcpInternational is shown only for OPUS_ONLY_CUSTOMER customers whose isNRIAllowed
            // is false.
            if (CUSTOMER_TYPE == OPUS_ONLY_CUSTOMER && !isNRIAllowed) binding.tvOcpInternational.visibility =
                View.VISIBLE

            // Clearing this lets the same-as listener accept any choice, even one equal to the
            // previous selection.
            addressChangeReq.confirmation_address_type_same_as = ""
            addressChangeReq.address_change_type = selectedItem

            oldAddress = ""
            // The last profile address whose type contains the selection supplies oldAddress. A
            // null address_type throws, and the caught exception ends the whole action.
            for (item in profileAddressList) {
                if (item.address_type!!.contains(
                        addressChangeReq.address_change_type!!,
                        ignoreCase = true
                    )
                ) {
                    oldAddress = getOldAddress(item)
                }
            }

            // sameAs list

            sameAsList = mutableSetOf()

            binding.groupAddType.visibility = View.VISIBLE
            binding.groupIndian.visibility = View.VISIBLE


            // The compare ignores case, so the picked type is left out even when its case differs
            // from the service list.
            for (outsideElements in sameAsListServiceList) {
                if (!selectedItem.equals(outsideElements, ignoreCase = true)) {
                    sameAsList.add(outsideElements)
                }
            }


            //document
            binding.buttonSubmit.visibility = View.VISIBLE
            resetDocUpload()

            loadAddressData(NEW)


            // set same as adapter
            setSameAsAdapter(arrayListOf<String>().apply { addAll(sameAsList) })
        } catch (npe: Exception) {
            Log.d("AddressChangeFragment", "Address Exception")
        }
    }

    /**
     * Joins the non-empty parts of a profile address with ", " in a fixed order for the reduced,
     * international or Indian layout, then trims and strips the final comma. Example: in the
     * reduced layout, address_1 "A", city "B" and pincode "411001" give "A, B, 411001".
     */
    private fun getOldAddress(sortedListItem: AddressDetails): String {
        var formatedAddress = ""

        if (CUSTOMER_TYPE == OPUS_ONLY_CUSTOMER) {
            if (!TextUtils.isEmpty(sortedListItem.address_1))
                formatedAddress += "${sortedListItem.address_1}, "

            if (!TextUtils.isEmpty(sortedListItem.address_2))
                formatedAddress += "${sortedListItem.address_2}, "

            if (!TextUtils.isEmpty(sortedListItem.post_area_nagar))
                formatedAddress += "${sortedListItem.post_area_nagar}, "

            if (!TextUtils.isEmpty(sortedListItem.city))
                formatedAddress += "${sortedListItem.city}, "

            if (!TextUtils.isEmpty(sortedListItem.district))
                formatedAddress += "${sortedListItem.district}, "

            if (!TextUtils.isEmpty(sortedListItem.state))
                formatedAddress += "${sortedListItem.state}, "

            if (!TextUtils.isEmpty(sortedListItem.country))
                // A country of "IN" is looked up as "IND"; other codes go to getCountryData
                // unchanged, with countries as the table.
                formatedAddress += "${
                    if (sortedListItem.country.equals("IN", ignoreCase = true)) Utility.getCountryData(
                        "IND", false, countries
                    ) else Utility.getCountryData(
                        sortedListItem.country!!, false, countries
                    )
                }, "

            if (!TextUtils.isEmpty(sortedListItem.pincode))
                formatedAddress += "${sortedListItem.pincode}"
        } else {
            // The flag counts as international when its text equals the yes or true_condition
            // string, ignoring case.
            if (sortedListItem.international_address_flag.toString()
                    .equals(getString(R.string.yes), ignoreCase = true)
                || sortedListItem.international_address_flag.toString()
                    .equals(getString(R.string.true_condition), ignoreCase = true)
            ) {
                if (!TextUtils.isEmpty(sortedListItem.house_number))
                    formatedAddress += "${sortedListItem.house_number}, "

                if (!TextUtils.isEmpty(sortedListItem.building_floor_apartment))
                    formatedAddress += "${sortedListItem.building_floor_apartment}, "

                if (!TextUtils.isEmpty(sortedListItem.street_type_street_direction))
                    formatedAddress += "${sortedListItem.street_type_street_direction}, "

                if (!TextUtils.isEmpty(sortedListItem.landmark))
                    formatedAddress += "${sortedListItem.landmark}, "

                if (!TextUtils.isEmpty(sortedListItem.locality_province))
                    formatedAddress += "${sortedListItem.locality_province}, "

                if (!TextUtils.isEmpty(sortedListItem.state))
                    formatedAddress += "${sortedListItem.state}, "

                if (!TextUtils.isEmpty(sortedListItem.country))
                    formatedAddress += "${
                        if (sortedListItem.country.equals("IN", ignoreCase = true)) Utility.getCountryData(
                            "IND", false, countries
                        ) else Utility.getCountryData(
                            sortedListItem.country!!, false, countries
                        )
                    }, "

                // The PO box is added with a trailing separator; the trim and removeSuffix below
                // turn "..., X, " into "..., X".
                if (!TextUtils.isEmpty(sortedListItem.po_box_no))
                    formatedAddress += "${sortedListItem.po_box_no}, "
            } else {
                // Indian-layout fields are tested after toString and trim, so blank strings are
                // skipped.
                if (!TextUtils.isEmpty(sortedListItem.flat_floor_door_no.toString().trim()))
                    formatedAddress += "${sortedListItem.flat_floor_door_no}, "

                if (!TextUtils.isEmpty(sortedListItem.name_of_premises.toString().trim()))
                    formatedAddress += "${sortedListItem.name_of_premises}, "

                if (!TextUtils.isEmpty(sortedListItem.road_street_lane.toString().trim()))
                    formatedAddress += "${sortedListItem.road_street_lane}, "

                if (!TextUtils.isEmpty(sortedListItem.landmark.toString().trim()))
                    formatedAddress += "${sortedListItem.landmark}, "

                if (!TextUtils.isEmpty(sortedListItem.post_area_nagar.toString().trim()))
                    formatedAddress += "${sortedListItem.post_area_nagar}, "

                if (!TextUtils.isEmpty(sortedListItem.city.toString().trim()))
                    formatedAddress += "${sortedListItem.city}, "

                if (!TextUtils.isEmpty(sortedListItem.district.toString().trim()))
                    formatedAddress += "${sortedListItem.district}, "

                if (!TextUtils.isEmpty(sortedListItem.state.toString().trim()))
                    formatedAddress += "${sortedListItem.state}, "

                if (!TextUtils.isEmpty(sortedListItem.country.toString().trim()))
                    formatedAddress += "${
                        if (sortedListItem.country.equals("IN", ignoreCase = true)) Utility.getCountryData(
                            "IND", false, countries
                        ) else Utility.getCountryData(
                            sortedListItem.country!!, false, countries
                        )
                    }, "

                if (!TextUtils.isEmpty(sortedListItem.pincode.toString().trim()))
                    formatedAddress += "${sortedListItem.pincode}"
            }
        }
        // trim removes the last space so that removeSuffix can strip the last comma. When a
        // pincode ends the text, there is no comma to strip.
        return formatedAddress.trim().removeSuffix(",")
    }


    /**
     * Runs only when a grid exists and something was uploaded. It clears the supporting documents
     * and hides the tick and eye images on the card at position 0.
     */
    private fun resetDocUpload() {
        if (docsGridAdapter != null && imageVal.size > 0) {
            imageVal.clear()
            val holder =
                binding.rvDocs.findViewHolderForAdapterPosition(0) as SrDocsUploadAdapter.SrDocsUploadViewHolder
            holder.okayImage.visibility = View.INVISIBLE
            docsGridAdapter!!.removeEyeImage(0)
        }
    }


    /**
     * Replaces the same-as dropdown with the given options and clears its text without filtering,
     * so each new address type needs a fresh same-as choice.
     */
    private fun setSameAsAdapter(sameAsList: ArrayList<String>) {
        val sameAsListAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner,
            sameAsList
        )

        binding.etSameAs.setText("", false)
        binding.etSameAs.setAdapter(sameAsListAdapter)

        binding.etSameAs.setOnItemClickListener { parent, _, position, _ ->

            val sameAsItemSelcted = parent.getItemAtPosition(position).toString()
            // A choice equal, ignoring case, to the confirmed same-as is ignored, so entered data
            // is not reloaded.
            if (sameAsItemSelcted.equals(
                    addressChangeReq.confirmation_address_type_same_as,
                    ignoreCase = true
                )
            ) {
                return@setOnItemClickListener
            }

            sameAsSpinnerSuccess(sameAsItemSelcted)

        }
    }

    /**
     * Clears the uploaded proof, records the choice, enables submit, then loads the chosen
     * address. A correspondence choice with more than one correspondence address opens the picker
     * instead.
     */
    private fun sameAsSpinnerSuccess(sameAsItemSelcted: String) {
        try {
            resetDocUpload()
            addressChangeReq.confirmation_address_type_same_as = sameAsItemSelcted

            binding.buttonSubmit.isEnabled = true
            binding.buttonSubmit.alpha = 1f

            if (sameAsItemSelcted.equals(
                    getString(R.string.correspondence_address), ignoreCase = true
                ) && multipleAddressList.size > 1
            ) multipleCorrespondenceAddressAlert() else loadAddressData(sameAsItemSelcted)
        } catch (npe: Exception) {
            Log.d("AddressChangeFragment", "Address Exception")
        }
    }

    /**
     * Starts a pincode lookup with progress shown. The request runs on the IO dispatcher inside a
     * main-thread coroutine; if it throws, progress is hidden and emptySpinner is set.
     */
    private fun callAddressDetailsService(pinCode: String) {
        val pinCodeReq = PincodeReq()
        pinCodeReq.pin_code = pinCode
        pinCodeReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        pinCodeReq.user_id = AppConstants.Constants.USER_ID
        (myContext as MainActivity).showHideProgress(true)
        val pinCodeService = PincodeService()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    requestAddressDetails(pinCodeService, pinCodeReq)
                }
            } catch (e: Exception) {
                emptySpinner = true
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Clears the city text, replaces areaListData with the looked-up areas, then offers their
     * area_displayed names. A list that is not an ArrayList, or a null name, throws and is only
     * logged.
     */
    fun loadCitySpinner(areaList: List<AreaList>?) {
        try {
            binding.etCityVillage.setText("")
            // The old list is cleared before the reference is swapped; the new list is used as
            // given, not copied.
            areaListData.clear()
            areaListData = areaList as ArrayList<AreaList>
            val citiesList = ArrayList<String>()
            for (area in areaListData) citiesList.add(area.area_displayed!!)
            val adapterType: ArrayAdapter<String> = ArrayAdapter(
                requireContext(),
                R.layout.item_spinner, citiesList.toList()
            )
            binding.etCityVillage.setAdapter(adapterType)
            // A selection is only logged here; validation later turns the chosen name into its key
            // through getCityKey.
            binding.etCityVillage.setOnItemClickListener { parent, view, position, id ->
                val selectedItem = parent.getItemAtPosition(position).toString()
                Log.d("selectedItem", selectedItem.toString())
            }
        } catch (e: Exception) {
            Log.d("AddressChangeFragment", "Address Exception")
        }
    }

    /**
     * Without a connection, it shows the network error and stops. Otherwise it builds the profile
     * request from global identifiers and runs it on the IO dispatcher with progress shown.
     */
    private fun getProfileDetails() {
        // When activity is null, the connectivity check is skipped and the request is still made.
        if (activity != null && !Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(
                requireActivity(),
                this.requireActivity().resources.getString(R.string.label_network_error)
            )
            return
        }
        val profileService = ProfileDetailsService()
        val profileReq = ProfileDetailsReq()
        profileReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        profileReq.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
        profileReq.user_id = AppConstants.Constants.USER_ID
        profileReq.customer_id = AppConstants.Constants.CUSTOMER_ID
        (myContext as MainActivity).showHideProgress(true)
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    requestProfileDetails(profileService, profileReq)
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Rebuilds the same-as sources and the correspondence list from the profile addresses. It then
     * sets the type dropdown if one was requested, and loads the country LOV.
     */
    fun proceedWithSuccessResponse(serviceResponse: ProfileDetailsRes) {
        try {
            if (!serviceResponse.address_list.isNullOrEmpty()) {
                profileAddressList = serviceResponse.address_list as ArrayList<AddressDetails>
            }
            // Both lists are cleared first, so a repeated response does not duplicate entries.
            sameAsListServiceList.clear()
            multipleAddressList.clear()
            sameAsListServiceList.add(AppConstants.Constants.NEW)
            for (addressList in profileAddressList) {
                try {
                    // Types containing BILLING, Official or Office, ignoring case, are never
                    // offered as same-as sources. A null address_type throws inside the per-item
                    // try, and only that item is skipped.
                    if (!addressList.address_type!!.contains(
                            "BILLING",
                            ignoreCase = true
                        ) &&
                        !addressList.address_type!!.contains("Official", ignoreCase = true) &&
                        !addressList.address_type!!.contains("Office", ignoreCase = true)
                    ) {
                        val addressType: String =
                            Utility.getCapsSentences(addressList.address_type!!)
                        // Example: two addresses of the same type give one same-as choice after
                        // getCapsSentences, while both can still enter multipleAddressList.
                        if (!sameAsListServiceList.contains(addressType)) sameAsListServiceList.add(
                            addressType
                        )
                        // Matched against the raw type, not the sentence-cased one, and with
                        // equals rather than contains.
                        if (addressList.address_type!!.equals(
                                getString(R.string.correspondence_address), ignoreCase = true
                            ))
                            multipleAddressList.add(addressList)
                    }
                } catch (e: Exception) {

                    Log.d("AddressChangeFragment", "Address Exception")
                }
            }
            // Called only after sameAsListServiceList is filled, so a preselected type gets its
            // full same-as list.
            if (!addressTypeRequested.isNullOrEmpty()) setSpinner()
            // The LOV call follows the profile response. countries stays empty until it returns,
            // so country names typed before then are sent as text.
            getLovList()
        } catch (e: Exception) {
            Log.d("AddressChangeFragment", "Address Exception")
        }
    }
    /**
     * Fills the form from correspondenceAddress when one is given, otherwise from a profile
     * address matched by type. It then sets field states for the customer type and, for choices
     * other than NEW, the radio button.
     */
    @SuppressLint("SetTextI18n")
    private fun loadAddressData(itemSelected: String, correspondenceAddress: AddressDetails? = null) {
        var address = AddressDetails()
        if (correspondenceAddress == null){
            // the last profile address whose type matches the selection wins
            for (item in profileAddressList) {
                if (item.address_type!!.contains(itemSelected, true)) {
                    address = item
                }
            }
        }else {
            address = correspondenceAddress
        }
        // The reduced form fills only road, flat, pin, country, state, city and district, taking
        // road and flat from address_1 and address_2.
        if(Constants.CUSTOMER_TYPE == Constants.OPUS_ONLY_CUSTOMER){
            displayOpusOnlyViews()
            binding.etRoadStreetLane.setText(address.address_1)
            binding.etFlatFloorDoorNo.setText(address.address_2)
            binding.etPinCode.setText(address.pincode)
            if (!address.country.isNullOrBlank()) {
                if (address.country!!.equals("IN", ignoreCase = true)) {
                    // "IN" is looked up as "IND"; other codes are passed as stored.
                    binding.etCountry.setText(getCountryData("IND",false, countries))
                } else {
                    binding.etCountry.setText(getCountryData(address.country!!,false, countries))
                }
            }
            binding.etState.setText(address.state)
            binding.etCityVillage.setText(address.city)
            binding.etDistrict.setText(address.district)
            // The standard state and country layouts are shown and the international ones hidden,
            // even when the customer may enter an international address.
            binding.tilState.visibility = VISIBLE
            binding.tilCountry.visibility = VISIBLE
            binding.tilCityVillage.visibility = VISIBLE
            binding.tilDistrict.visibility = VISIBLE
            binding.tilCountryInternational.visibility = GONE
            binding.tilStateInternational.visibility = GONE
            binding.tilState.hint = getString(R.string.state_no_star)
            binding.tilCountry.hint = getString(R.string.country_no_star)

            // NRI-allowed customers also get the international inputs filled, a combined pin/PO
            // box hint, editable state, district and country, and up to ten pin characters.
            if (isNRIAllowed) {
                if (!address.country.isNullOrBlank()) {
                    if (address.country!!.equals("IN", ignoreCase = true)) {
                        binding.etCountryInternational.setText(getCountryData("IND",false, countries), false)
                    } else {
                        binding.etCountryInternational.setText(getCountryData(address.country!!,false, countries), false)
                    }
                }
                binding.etStateInternational.setText(address.state)
                binding.tilPinCode.hint = "Pin code/PO Box Number"
                makeETAllFour()
                doNotMakeReadOnly = true
                binding.etPinCode.addTextChangedListener(textWatcher)

            } else {
                // Otherwise the Indian pin hint, read-only state, district and country, and the
                // six-character limit apply.
                binding.tilPinCode.hint = resources.getString(R.string.pinCode_no_star)
                makeTil()
                binding.etPinCode.addTextChangedListener(textWatcher)
            }
            // The hint was just reset on both paths, so this adds a single asterisk.
            markRequired(binding.tilPinCode)
        }else {
            // The full form fills every input from the matching profile field; null fields leave
            // the input empty.
            view!!.findViewById<TextInputEditText>(R.id.etStreetName).setText(address.street_name)
            view!!.findViewById<AutoCompleteTextView>(R.id.etCityVillage).setText(address.city)
            view!!.findViewById<TextInputEditText>(R.id.etDistrict).setText(address.district)
            view!!.findViewById<TextInputEditText>(R.id.etFlatFloorDoorNo).setText(address.flat_floor_door_no)
            view!!.findViewById<TextInputEditText>(R.id.etBuildingFloorApartment).setText(address.building_floor_apartment)
            view!!.findViewById<TextInputEditText>(R.id.etLandMark).setText(address.landmark)
            view!!.findViewById<TextInputEditText>(R.id.etHouseNo).setText(address.house_number)
            view!!.findViewById<TextInputEditText>(R.id.etLocalityProvince).setText(address.locality_province)
            view!!.findViewById<TextInputEditText>(R.id.etNameOfPremises).setText(address.name_of_premises)
            binding.etPinCode.setText(address.pincode)
            view!!.findViewById<TextInputEditText>(R.id.etPostArea).setText(address.post_area_nagar)
            view!!.findViewById<TextInputEditText>(R.id.etRoadStreetLane).setText(address.road_street_lane)
            if (!address.country.isNullOrBlank()) {
                if (address.country!!.equals("IN", ignoreCase = true)) {
                    binding.etCountry.setText(getCountryData("IND",false, countries))
                } else {
                    binding.etCountry.setText(getCountryData(address.country!!,false, countries))
                }
            }
            view!!.findViewById<TextInputEditText>(R.id.etState).setText(address.state)
            view!!.findViewById<TextInputEditText>(R.id.etFatherName)
                .setText(address.fathers_name_husbands_name)
            // For NEW the radio and layout are left as they are; otherwise the international flag
            // decides them.
            if (!itemSelected.equals(Constants.NEW, ignoreCase = true)) {
                if (address.international_address_flag.toString()
                        .equals(getString(R.string.yes), ignoreCase = true) || address.international_address_flag
                        .toString().equals(getString(R.string.true_condition), ignoreCase = true)
                ) {
                    if (!address.country.isNullOrBlank()) {
                        if (address.country!!.equals("IN", ignoreCase = true)) {
                            binding.etCountryInternational.setText(getCountryData("IND",false, countries), false)
                        } else {
                            binding.etCountryInternational.setText(getCountryData(address.country!!,false, countries), false)
                        }
                    }
                    binding.etStateInternational.setText(address.state)
                    // The listener is detached while the radio is checked, so onCheckedChanged
                    // does not clear the fields just filled. makingViewDisplay switches the layout
                    // without clearing, and then the listener is restored.
                    binding.radioGroup.setOnCheckedChangeListener(null)
                    binding.rbYes.isChecked = true
                    makingViewDisplay(true)
                    binding.radioGroup.setOnCheckedChangeListener(radioGroupChangeListener)
                    // makeET then allows a ten-character PO box and makes state and country
                    // editable.
                    makeET()

                } else {
                    if (!address.country.isNullOrBlank()) {
                        if (address.country!!.equals("IN", ignoreCase = true)) {
                            binding.etCountry.setText(getCountryData("IND",false, countries))
                        } else {
                            binding.etCountry.setText(getCountryData(address.country!!,false, countries))
                        }
                    }
                    view!!.findViewById<TextInputEditText>(R.id.etState).setText(address.state)
                    binding.radioGroup.setOnCheckedChangeListener(null)
                    binding.rbNo.isChecked = true
                    makingViewDisplay(false)
                    binding.radioGroup.setOnCheckedChangeListener(radioGroupChangeListener)
                    // makeTil turns state, district and country read-only and applies the
                    // six-character pin limit.
                    makeTil()
                }
            }
        }


    }



    /**
     * Registers the click handlers and sets up the address proof card: its icon, its title with
     * the asterisk in red, and a black overlay tint on the icon.
     */
    private fun initListeners() {
        markRequired(binding.tilPinCode)

        binding.buttonSave.setOnClickListener(this)
        binding.buttonSubmit.setOnClickListener(this)

        binding.include.uploadDocsCard.setOnClickListener(this)
        binding.include.uploadDocsCard.findViewById<AppCompatImageView>(R.id.cardImage)
            .setImageResource(R.drawable.ic_address_proof)
        val docName = getString(R.string.address_proof)
        // The title is set twice; the second assignment, a span coloured from the last "*" to the
        // end, is the one that stays.
        binding.include.uploadDocsCard.findViewById<AppCompatTextView>(R.id.tvDocument).text =
            getString(R.string.address_proof)
        // colour the required-field asterisk red
        binding.include.uploadDocsCard.findViewById<AppCompatTextView>(R.id.tvDocument).text =
            getColoredSpannableString(docName,
                docName.lastIndexOf("*"), docName.length,
                ContextCompat.getColor(myContext, R.color.red)
            )
        binding.include.uploadDocsCard.findViewById<AppCompatImageView>(R.id.cardImage)
            .setColorFilter(ContextCompat.getColor(myContext, R.color.black_overlay), PorterDuff.Mode.SRC_IN)
    }

    /**
     * Builds the pincode watcher and gives every other input a TextValidator bound to its own
     * layout.
     */
    private fun addTextWatchers() {
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Each edit clears the pin error. When the pin reaches exactly six characters with
            // rbNo checked, the address lookup runs. Example: typing the sixth digit of 411001
            // calls callAddressDetailsService("411001"), and any later edit that keeps six
            // characters calls it again.
            override fun afterTextChanged(editable: Editable) {
                view!!.findViewById<TextInputLayout>(R.id.tilPinCode).error = null
                view!!.findViewById<TextInputLayout>(R.id.tilPinCode).isErrorEnabled = false
                if (!TextUtils.isEmpty(binding.etPinCode.text)) {
                    when {
                        binding.etPinCode.text!!.length == 6 -> {
                            if (binding.rbNo.isChecked) {
                                callAddressDetailsService(binding.etPinCode.text.toString())
                            }
                        }
                        binding.etPinCode.text?.length == 0 -> {
                            binding.tilPinCode.error =
                                getString(R.string.please_enter) + " " + getString(R.string.pinCode)
                            binding.etPinCode.requestFocus()
                        }
                    }
                }
            }
        }
        binding.etPinCode
            .addTextChangedListener(textWatcher)
        binding.etAddressType.addTextChangedListener(TextValidator(binding.tilAddressType))
        binding.etSameAs.addTextChangedListener(TextValidator(binding.tilSameAs))
        binding.etCountry.addTextChangedListener(TextValidator(binding.tilCountry))
        binding.etState.addTextChangedListener(TextValidator(binding.tilState))
        binding.etDistrict.addTextChangedListener(TextValidator(binding.tilDistrict))
        binding.etCityVillage.addTextChangedListener(TextValidator(binding.tilCityVillage))
        binding.etPostArea.addTextChangedListener(TextValidator(binding.tilPostArea))
        binding.etRoadStreetLane.addTextChangedListener(TextValidator(binding.tilRoadStreetLane))
        binding.etFlatFloorDoorNo.addTextChangedListener(TextValidator(binding.tilFlatFloorDoorNo))
        binding.etLocalityProvince.addTextChangedListener(TextValidator(binding.tilLocalityProvince))
        binding.etBuildingFloorApartment.addTextChangedListener(TextValidator(binding.tilBuildingFloorApartment))
        binding.etStreetTypeStreetDirection.addTextChangedListener(TextValidator(binding.tilStreetTypeStreetDirection))
        binding.etStreetName.addTextChangedListener(TextValidator(binding.tilStreetName))
        binding.etHouseNo.addTextChangedListener(TextValidator(binding.tilHouseNo))
        binding.etCountryInternational.addTextChangedListener(TextValidator(binding.tilCountryInternational))
        binding.etStateInternational.addTextChangedListener(TextValidator(binding.tilStateInternational))
        binding.etFatherName.addTextChangedListener(TextValidator(binding.tilFatherName))
        binding.etNameOfPremises.addTextChangedListener(TextValidator(binding.tilNameOfPremises))
        binding.etLandMark.addTextChangedListener(TextValidator(binding.tilLandMark))
        binding.etMobileNo.addTextChangedListener(TextValidator(binding.tilMobileNo))
        binding.etTelephoneNo.addTextChangedListener(TextValidator(binding.tilTelephoneNo))
        binding.etEmailId.addTextChangedListener(TextValidator(binding.tilEmailId))
    }

    /**
     * Resets the same-as choice and the proof, reloads the blank NEW data, then clears every
     * input. The form therefore ends empty in the chosen layout; yes selects the international
     * layout.
     */
    private fun clickYesorNo(yes: Boolean) {
        addressChangeReq.apply {
            confirmation_address_type_same_as = ""
        }
        resetDocUpload()
        binding.apply {
            if (!yes){
                    etSameAs.setText("", false)
                    loadAddressData(AppConstants.Constants.NEW)
                    groupIndian.visibility = View.VISIBLE
                    groupNonIndian.visibility = View.GONE
                    tilPinCode.hint = resources.getString(R.string.pinCode_no_star)
                    markRequired(tilPinCode)
                    tilState.hint = getString(R.string.state_no_star)
                    tilCountry.hint = getString(R.string.country_no_star)
                    etPinCode.setText("")
                    etState.setText("")
                    etCityVillage.setText("")
                    etCountry.setText("")
                    etDistrict.setText("")
                    etBuildingFloorApartment.setText("")
                    etFlatFloorDoorNo.setText("")
                    etFatherName.setText("")
                    etLandMark.setText("")
                    etMobileNo.setText("")
                    etTelephoneNo.setText("")
                    etEmailId.setText("")
                    etPostArea.setText("")
                    etLocalityProvince.setText("")
                    etRoadStreetLane.setText("")
                    etCountryInternational.setText("",false)
                    etStateInternational.setText("")
                    etStreetTypeStreetDirection.setText("")

                makeTil()


            }else{

                etSameAs.setText("", false)
                loadAddressData(AppConstants.Constants.NEW)
                groupIndian.visibility = View.GONE
                groupNonIndian.visibility = View.VISIBLE
                tilPinCode.hint = resources.getString(R.string.po_box_number_no_star)
                markRequired(tilPinCode)
                markRequired(tilState)
                markRequired(tilCountry)
                etPinCode.setText("")
                etState.setText("")
                etCityVillage.setText("")
                etCountry.setText("")
                etDistrict.setText("")
                etBuildingFloorApartment.setText("")
                etFlatFloorDoorNo.setText("")
                etFatherName.setText("")
                etLandMark.setText("")
                etMobileNo.setText("")
                etTelephoneNo.setText("")
                etEmailId.setText("")
                etPostArea.setText("")
                etLocalityProvince.setText("")
                etRoadStreetLane.setText("")
                etCountryInternational.setText("",false)
                etStateInternational.setText("")
                etStreetTypeStreetDirection.setText("")
                makeET()
            }

        }

    }



    /**
     * Switches between the Indian and international layouts like onCheckedChanged, but keeps field
     * values, so loadAddressData can use it after filling fields.
     */
    fun makingViewDisplay(yes: Boolean) {
        binding.apply {
            if (!yes){
                groupIndian.visibility = View.VISIBLE
                groupNonIndian.visibility = View.GONE
                tilPinCode.hint = resources.getString(R.string.pinCode_no_star)
                markRequired(tilPinCode)
                tilState.hint = getString(R.string.state_no_star)
                tilCountry.hint = getString(R.string.country_no_star)
                makeTil()


            }else{
                groupIndian.visibility = View.GONE
                groupNonIndian.visibility = View.VISIBLE
                tilPinCode.hint = resources.getString(R.string.po_box_number_no_star)
                markRequired(tilPinCode)
                tilState.hint = getString(R.string.state_no_star)
                tilCountry.hint = getString(R.string.country_no_star)
                markRequired(tilState)
                markRequired(tilCountry)
                makeET()
            }

        }
    }
    /**
     * Copies the Address Change entry of the shared LADocsList.docsCheckList into new
     * DocsChekList, DocTypes and DocsList objects with every isUploaded set false. It stops at the
     * first match, then builds the grid if a checklist was found.
     */
    fun getFirebaseDetails(){
        if (LADocsList.docsCheckList.size > 0){
            for (i in 0 until LADocsList.docsCheckList.size){
                // Matched ignoring case. documenttypes and each documentlist must be non-null, or
                // the !! throws.
                if (LADocsList.docsCheckList[i].srname.equals("Address Change",true)){

                    docsCheckList = DocsChekList(srname = LADocsList.docsCheckList[i].srname)

                    var docTypesList = arrayListOf<DocTypes>()

                    for (j in 0 until LADocsList.docsCheckList[i].documenttypes!!.size) {

                        var docTypes = DocTypes(
                            LADocsList.docsCheckList[i].documenttypes!![j].name,
                            LADocsList.docsCheckList[i].documenttypes!![j].subTitle,
                            LADocsList.docsCheckList[i].documenttypes!![j].isMandatory
                        )
                        // Each type starts as not uploaded, so a fresh screen never shows an
                        // earlier upload as done.
                        docTypes.isUploaded = false

                        var docslist= arrayListOf<DocsList>()

                        for (k in 0 until LADocsList.docsCheckList[i].
                        documenttypes!![j].documentlist!!.size){

                            var docs =DocsList(
                                LADocsList.docsCheckList[i].
                                documenttypes!![j].documentlist!![k].name,
                                LADocsList.docsCheckList[i].
                                documenttypes!![j].documentlist!![k].digilocker,
                                LADocsList.docsCheckList[i].
                                documenttypes!![j].documentlist!![k].ocr,
                                LADocsList.docsCheckList[i].
                                documenttypes!![j].documentlist!![k].maxpages,
                                LADocsList.docsCheckList[i].
                                documenttypes!![j].documentlist!![k].mandatory,
                                LADocsList.docsCheckList[i].
                                documenttypes!![j].documentlist!![k].minPages
                            )
                            docslist.add(docs)
                        }
                        docTypes.documentlist = docslist

                        docTypesList.add(docTypes)



                    }
                    docsCheckList!!.documenttypes = docTypesList
                    break
                }
            }

        }

        // With no matching entry, docsCheckList stays null, no grid is built, and validation keeps
        // refusing to submit.
        if (docsCheckList!= null){
            displayCardsList()
        }
    }


    /**
     * Builds a two-column grid of document-type cards when the checklist has types. Each click
     * goes to itemClicked with the card's type and position.
     */
    private fun displayCardsList(){
        if (docsCheckList!!.documenttypes!=null && docsCheckList!!.
            documenttypes!!.isNotEmpty()){
            binding.rvDocs.layoutManager= GridLayoutManager(activity,2)
            docsGridAdapter = SrDocsUploadAdapter(R.drawable.ic_address_proof,
                docsCheckList!!.documenttypes as ArrayList<DocTypes>,myContext){ item,position->

                itemClicked(item,position)
            }
            binding.rvDocs.adapter = docsGridAdapter

        }
    }



    /**
     * Records the clicked position and sets the global upload options read by the selection
     * dialog. It then offers either the document already uploaded on that card or the whole list.
     */
    private fun itemClicked(item:DocTypes,position: Int){
        uplodedPosition = position
        if (item.documentlist != null && item.documentlist!!.isNotEmpty()) {

            ActionConstants.DOC_CATEGORY = item.name

            // OCR is turned off unless the same-as choice is NEW, so only a new address can be
            // filled from the document.
            ActionConstants.NO_OCR =
                !binding.etSameAs.text.toString().trim().equals(Constants.NEW, true)

            ActionConstants.UPLOADED = item.isUploaded

            if (item.isUploaded){

                var docsList = arrayListOf<DocsList>()

                // Only offer the document whose title is shown on the clicked card
                var title: String =(binding.rvDocs.findViewHolderForAdapterPosition(position)
                        as SrDocsUploadAdapter.SrDocsUploadViewHolder).tvImgTitle.text.toString().trim()

                // The first document whose name matches the card title, ignoring case, is offered;
                // with no match, the dialog gets an empty list.
                for (i in item.documentlist!!){
                    if (i.name.equals(title,true)){
                        docsList.add(i)
                        break
                    }
                }

                DocsSelectionDialogUtility.customRadioAlert(myContext, this,docsList)
            }else{

                DocsSelectionDialogUtility.customRadioAlert(myContext, this,item.documentlist)
            }
        }
    }

    // Fills the address form from the OCR result with the highest address confidence.
    override fun setStatusWithDocument(
        isSuccess: Boolean, docNumber: Int, documentData: Any?
    ) {
        // Failed uploads are ignored here. A success marks the card at uplodedPosition as
        // uploaded, shows progress and, for a NEW same-as choice, fills the form from OCR.
        if (isSuccess) {
            AppConstants.ActionConstants.NO_OCR = false
            docsGridAdapter!!.updateUploadStatus(uplodedPosition)
            (myContext as MainActivity).showHideProgress(true)
            if (binding.etSameAs.text.toString().trim().equals(AppConstants.Constants.NEW, true)) {
                var invalidMsg = getString(bajaj.customer.screens.R.string.ocr_failure_msg)

                // highestConf starts at OCR_CONF_SCORE, and a result must exceed the current
                // value. Example: with scores 80 and then 70, both above the threshold, only the
                // 80 result fills the form, and the toast switches to the success message.
                var highestConf = AppConstants.Constants.OCR_CONF_SCORE
                if (LADocsList.ocrResultList.size > 0) {
                    for (ocrResult in LADocsList.ocrResultList) {
                        try {
                            // A null anywhere in details, address or conf throws. The per-result
                            // catch then skips the rest of that result, including its father and
                            // husband check.
                            if (ocrResult.details!!.address!!.conf!!.toInt()
                                > highestConf
                            ) {
                                highestConf = ocrResult.details!!.address!!.conf!!.toInt()
                                if (AppConstants.Constants.CUSTOMER_TYPE ==
                                    AppConstants.Constants.OPUS_ONLY_CUSTOMER
                                ) {
                                    // The reduced form maps line2 to road and line1 to flat.
                                    binding.etRoadStreetLane.setText(ocrResult.details!!.address!!.line2
                                        ?: "")
                                    binding.etFlatFloorDoorNo.setText(ocrResult.details!!.address!!.line1
                                        ?: "")
                                } else {
                                    // Both layouts fill street, flat, house number and landmark
                                    // the same way. International puts locality in street type and
                                    // line2 in building; Indian puts them in locality and road.
                                    if (binding.rbYes.isChecked) {
                                        binding.etStreetName.setText(ocrResult.details!!.address!!.street
                                            ?: "")
                                        // An empty house_number makes line1 fill both flat and
                                        // house number.
                                        if (TextUtils.isEmpty(ocrResult.details!!.address!!.house_number)) {
                                            binding.etFlatFloorDoorNo.setText(ocrResult.details!!.address!!.line1
                                                ?: "")
                                            binding.etHouseNo.setText(ocrResult.details!!.address!!.line1
                                                ?: "")
                                        } else {
                                            binding.etFlatFloorDoorNo.setText(ocrResult.details!!.address!!.house_number
                                                ?: "")
                                            binding.etHouseNo.setText(ocrResult.details!!.address!!.house_number
                                                ?: "")
                                        }
                                        binding.etLandMark.setText(ocrResult.details!!.address!!.landmark
                                            ?: "")
                                        binding.etStreetTypeStreetDirection.setText(ocrResult.details!!.address!!.locality
                                            ?: "")
                                        binding.etBuildingFloorApartment.setText(ocrResult.details!!.address!!.line2
                                            ?: "")
                                    } else {
                                        binding.etStreetName.setText(ocrResult.details!!.address!!.street
                                            ?: "")
                                        if (TextUtils.isEmpty(ocrResult.details!!.address!!.house_number)) {
                                            binding.etFlatFloorDoorNo.setText(ocrResult.details!!.address!!.line1
                                                ?: "")
                                            binding.etHouseNo.setText(ocrResult.details!!.address!!.line1
                                                ?: "")
                                        } else {
                                            binding.etFlatFloorDoorNo.setText(ocrResult.details!!.address!!.house_number
                                                ?: "")
                                            binding.etHouseNo.setText(ocrResult.details!!.address!!.house_number
                                                ?: "")
                                        }
                                        binding.etLandMark.setText(ocrResult.details!!.address!!.landmark
                                            ?: "")
                                        binding.etLocalityProvince.setText(ocrResult.details!!.address!!.locality
                                            ?: "")
                                        binding.etRoadStreetLane.setText(ocrResult.details!!.address!!.line2
                                            ?: "")
                                    }
                                }
                                // Setting the pin runs textWatcher, which starts a lookup if the
                                // text has six characters and rbNo is checked.
                                binding.etPinCode.setText(ocrResult.details!!.address!!.pin ?: "")
                                invalidMsg =
                                    getString(bajaj.customer.screens.R.string.ocr_success_msg)
                            }
                            // Father takes precedence over husband. Each is compared with the
                            // fixed OCR_CONF_SCORE, not the running highest, and the husband value
                            // is used only when non-empty.
                            if (ocrResult.details!!.father != null
                                && ocrResult.details!!.father!!.conf!!.toInt()
                                > AppConstants.Constants.OCR_CONF_SCORE
                                && !TextUtils.isEmpty(ocrResult.details!!.father!!.value)
                            ) {
                                binding.etFatherName.setText(ocrResult.details!!.father!!.value)
                            } else if (ocrResult.details!!.husband != null
                                && (ocrResult.details!!.husband!!.conf!!.toInt()
                                        > AppConstants.Constants.OCR_CONF_SCORE)
                            ) {
                                if (!TextUtils.isEmpty(ocrResult.details!!.husband!!.value)) {
                                    binding.etFatherName.setText(ocrResult.details!!.husband!!.value)
                                }
                            }
                        } catch (err: Exception) {
                            Log.d("AddressChangeFragment", "Address Exception")
                        }
                    }
                }
                // No toast is shown for DELETE_CODE; otherwise a non-empty string documentData is
                // shown in place of the OCR message.
                if (AppConstants.Constants.DELETE_CODE != docNumber) {
                    if (documentData is String && documentData.length > 0) {
                        Utility.toast(myContext, documentData.toString())
                    } else {
                        Utility.toast(myContext, invalidMsg)
                    }
                }
            }
            // updateDocumentList runs on the IO dispatcher for every successful upload, and
            // progress is hidden afterwards even if it throws.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    withContext(Dispatchers.IO) {
                        updateDocumentList()
                    }
                } catch (err: Exception) {
                    Log.d("AddressChangeFragment", "Address Exception")
                }
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }
    /**
     * Shows the generic empty-field message on the given layout.
     */
    private fun setErrorMsg(til: TextInputLayout) {
        til.error = getString(R.string.the_field_cannot_be_empty)
    }

    /**
     * Prefixes the field label with the valid_please text, for example the pin hint without its
     * star.
     */
    private fun setErrorValidMsg(til: TextInputLayout, msg: String) {
        til.error = getString(R.string.valid_please) + " " + msg
    }

    /**
     * Sets the Indian-layout state: state, district and country become read-only, city too when
     * the pincode lookup failed, and the pin is capped at six characters.
     */
    fun makeTil() {
        setTilStyleToText(myContext, binding.tilState)
        setTilStyleToText(myContext, binding.tilDistrict)
        if (emptySpinner) setTilStyleToText(myContext, binding.tilCityVillage)
        setTilStyleToText(myContext, binding.tilCountry)
        // Assigning filters replaces the whole array, dropping any other InputFilter on etPinCode.
        binding.etPinCode.filters = arrayOf<InputFilter>(LengthFilter(6))
    }

    /**
     * Sets the international-layout state: the pin takes up to ten characters and state and
     * country are editable; district is left as it was.
     */
    private fun makeET() {
        binding.etPinCode.filters = arrayOf<InputFilter>(LengthFilter(10))
        setTextStyleToTil(binding.tilState, 1, binding.etState)
        setTextStyleToTil(binding.tilCountry, 1, binding.etCountry)
    }

    /**
     * Makes state, district and country editable, stars state and country, and allows ten pin
     * characters; the star is added to whatever hint is current.
     */
    private fun makeETAllFour() {
        setTextStyleToTil(binding.tilState, 1, binding.etState)
        setTextStyleToTil(binding.tilDistrict, 1, binding.etDistrict)
        setTextStyleToTil(binding.tilCountry, 1, binding.etCountry)

        markRequired(binding.tilState)
        markRequired(binding.tilCountry)
        binding.etPinCode.filters = arrayOf<InputFilter>(LengthFilter(10))
    }

    /**
     * Lets the user pick one of several correspondence addresses, with one radio button per entry
     * labelled with its formatted address. Done loads the picked entry.
     */
    private fun multipleCorrespondenceAddressAlert() {
        var selectedId = -1
        val dialogView: View =
            LayoutInflater.from(myContext).inflate(R.layout.alert_multiple_address, null)
        val btDone = dialogView.findViewById<View>(R.id.btn_1) as MaterialButton
        val btCancel = dialogView.findViewById<View>(R.id.btn_2) as MaterialButton
        val radioGroup = dialogView.findViewById<View>(R.id.radioGroupCity) as RadioGroup
        // Done looks disabled until a radio button is tapped, and its handler ignores taps while
        // selectedId is -1.
        btDone.alpha = 0.5f
        radioGroup.removeAllViews()
        radioGroup.orientation = LinearLayout.VERTICAL
        var i = 0
        for (address in multipleAddressList) {
            //Radio button add one by one
            val radioButton =
                LayoutInflater.from(myContext).inflate(R.layout.radio_button, null) as RadioButton
            // The id equals the list index, so checkedRadioButtonId reads back directly as an
            // index; for example, the third address has id 2 and loads multipleAddressList[2].
            radioButton.id = i
            radioButton.text = getOldAddress(address)
            radioButton.gravity = Gravity.TOP
            radioButton.typeface =
                Typeface.createFromAsset(myContext.assets, "allianz_sans_regular.ttf")
            val lp = RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The margins are raw pixels.
            lp.setMargins(16, 24, 0, 0)
            radioButton.layoutParams = lp

            //add on click listener of radio button to get value of selected Radio Button
            radioButton.setOnClickListener {
                selectedId = radioGroup.checkedRadioButtonId

                // After a pick, Cancel is disabled, so the dialog can then close only through
                // Done.
                btCancel.isEnabled = false
                btCancel.alpha = 0.5f
                btDone.isEnabled = true
                btDone.alpha = 1f
            }

            //add radio button to RadioGroup
            radioGroup.addView(radioButton)
            i++
        }
        val dialogBuilder: AlertDialog.Builder =
            AlertDialog.Builder(myContext).setView(dialogView)
        val alertDialog = dialogBuilder.show()
        // Set after show on the dialog itself, so neither outside taps nor back dismiss it.
        alertDialog.setCancelable(false) //to stop on every outside touch

        btDone.setOnClickListener {
            // nothing to load until an address has been picked
            if (selectedId < 0) return@setOnClickListener
            loadAddressData(
                getString(R.string.correspondence_address),
                multipleAddressList[selectedId]
            )
            alertDialog.dismiss()
        }

        btCancel.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    /**
     * Gives the layout a white box and makes its field focusable. It does not change the field's
     * input type, and the type argument is not read.
     */
    private fun setTextStyleToTil(til: TextInputLayout, type: Int, et: TextInputEditText) {
        //type 1-->enable
        til.setBoxBackgroundColor(ContextCompat.getColor(myContext, R.color.white))
        et.isFocusableInTouchMode = true
        et.isFocusable = true
    }

    /**
     * Greys the box with read_only and sets TYPE_NULL so the keyboard cannot type into the field.
     * The layout must hold an edit text.
     */
    fun setTilStyleToText(myContext: Context, til: TextInputLayout) {
        til.setBoxBackgroundColor(ContextCompat.getColor(myContext, R.color.read_only))
        til.editText!!.inputType = InputType.TYPE_NULL
    }

    /**
     * Requests only the COUNTRY list; results arrive through onLovListResult.
     */
    private fun getLovList() {
        val listName = LovConstants.COUNTRY

        // The observer follows this fragment's view lifecycle, so it is removed with the view.
        laViewModel.getMultipleLov(listName, myContext)
            .observe(viewLifecycleOwner) { onLovListResult(it) }

    }
    // Fills the international country dropdown from the LOV response, with India moved to the front
    private fun onLovListResult(it: Resource<MultipleLovRes>) {
        // Success needs both status_code 200 and status Success, ignoring case; any other status
        // goes to the service failure or error handler. Progress is hidden on SUCCESS and ERROR,
        // and LOADING shows it.
        when (it.status) {
            Status.SUCCESS -> {
                val data = it.data!!
                if (data.status_code.toString().equals("200", true)) {
                    if (data.status.toString().equals("Success", true)) {
                        val response = data.lovData as ArrayList<MultipleLovResObj>
                        countryList.clear()
                        // countries is cleared and then replaced by the LOV's own list object.
                        countries.clear()

                        for (lov in response) {
                            if (lov.lovName.equals(LovConstants.COUNTRY, true)) {
                                val tempCountry = lov.lovData as ArrayList<MulLovObj>
                                countries = lov.lovData as ArrayList<MulLovObj>
                                for (country in tempCountry) {
                                    if (country.value!!.equals("India", true))
                                        countryList.add(0, country.value!!)
                                    else
                                        countryList.add(country.value!!)
                                }

                                if (countryList.isNotEmpty()) {
                                    // Removes the entry at index 0, which is India whenever the
                                    // LOV contains it, so the international dropdown lists the
                                    // other countries.
                                    countryList.removeAt(0)
                                    binding.etCountryInternational.setAdapter(
                                        ArrayAdapter(
                                            requireContext(),
                                            R.layout.item_spinner,
                                            countryList.toList()
                                        )
                                    )
                                }
                            }
                        }
                        (myContext as MainActivity).showHideProgress(false)
                    } else {
                        Utility.validateServiceFailure(
                            myContext, data.status_code.toString(),
                            data.status_msg as String
                        )
                        (myContext as MainActivity).showHideProgress(false)
                    }
                } else {
                    Utility.validateServiceErrors(
                        myContext, data.status_code.toString(),
                        data.status_msg as String
                    )
                    (myContext as MainActivity).showHideProgress(false)
                }
            }
            Status.ERROR -> {
                (myContext as MainActivity).showHideProgress(false)
            }
            Status.LOADING -> {
                (myContext as MainActivity).showHideProgress(true)
            }
            else -> {}
        }
    }


    /**
     * Hides the radio groups and every field the reduced form does not use; it does nothing for
     * other customer types.
     */
    private fun displayOpusOnlyViews() {
        if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER) {
            with(binding) {
                rgAddressType.visibility = View.GONE
                radioGroup.visibility = View.GONE
                tilPostArea.visibility = View.GONE
                tilNameOfPremises.visibility = View.GONE
                tilFatherName.visibility = View.GONE
                tilLocalityProvince.visibility = View.GONE
                tilBuildingFloorApartment.visibility = View.GONE
                tilStreetTypeStreetDirection.visibility = View.GONE
                tilStreetName.visibility = View.GONE
                tilHouseNo.visibility = View.GONE
                tilLandMark.visibility = View.GONE
                tilMobileNo.visibility = View.GONE
                tilTelephoneNo.visibility = View.GONE
                tilEmailId.visibility = View.GONE
            }
        }
    }

    /**
     * When an address type has been chosen, it asks for confirmation and returns true, going back
     * only on Yes. With no type chosen it returns false.
     */
    override fun isDataLoss(): Boolean {
        val entryExit = binding.etAddressType.text.toString().trim()
        if (!entryExit.isNullOrBlank()) {
            DialogUtility().showAlertDialogWithTwoControls(myContext,
                resources.getString(R.string.confirmation),
                getString(R.string.data_loss_msg),
                resources.getString(R.string.yes),
                resources.getString(R.string.no),
                object : OnDialogOptionSelected {
                    override fun onYes() {
                        NavUtil.goBack(myContext)
                    }

                    override fun onNo() {
                    }
                })
            return true
        }
        return false
    }
    /**
     * Returns the area_value of the first area whose displayed name matches, ignoring case. With
     * no areas, no match or a null area_value, the input is returned unchanged.
     */
    private fun getCityKey(valueRequired:String):String{
        try{
            if(areaListData.isNotEmpty()){
                val areaArray = ArrayList<AreaList>()
                for(area in areaListData)
                    if(area.area_displayed.equals(valueRequired,true))
                        areaArray.add(area)
                if(areaArray.isNotEmpty())
                    return areaArray[0].area_value!!
            }
        }catch (ex:Exception){
        }
        return valueRequired
    }

    // Test hook: prepares fixture data, then runs the step selected by actionId.
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any?): Any? {

        // Fixture setup runs before every action: two policies that differ only in a number string
        // and a Y/N field are stored under the policyList key.
        val db = TinyDB(myContext)
        val tempListPolicyDetails = ArrayList<PolicyDetails>()
        tempListPolicyDetails.add(PolicyDetails(
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, "123456789", null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, "Y",
            null, null, null, null, null, null, null, null, null, null)
        )

        tempListPolicyDetails.add(PolicyDetails(
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, "982345677", null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, "N",
            null, null, null, null, null, null, null, null, null, null)
        )

        db.setListOfObject(getString(R.string.policyList), tempListPolicyDetails)

        // The global state set here persists after the call. CUSTOMER_TYPE becomes
        // OPUS_ONLY_CUSTOMER, and actions 5, 15 and 16 switch it to NGIN_ONLY_CUSTOMER.
        oldAddress = "BALIC Pune"
        uplodedPosition = 0

        AppConstants.Constants.CUSTOMER_TYPE = AppConstants.Constants.OPUS_ONLY_CUSTOMER

        displayOpusOnlyViews()


        binding.etAddressType.setText(getString(R.string.correspondence_address))

        binding.etSameAs.setText(getString(R.string.correspondence_address))

        // One area entry, so that action 1 finds a match in getCityKey.
        areaListData.add(AreaList("Kharadi", "Kharadi"))

        // A profile-address fixture with an international flag of true, used by actions 5 and 14
        // to 16.
        val dataRs = AddressDetails()
        dataRs.address_1 = "Hinjewadi"
        dataRs.address_2 = "Phase 2"

        dataRs.address_type = getString(R.string.correspondence_address)
        dataRs.building_floor_apartment = "A3"
        dataRs.house_number = "A3"
        dataRs.post_area_nagar = "Nagar Road"

        dataRs.city = "Pune"
        dataRs.country = "IND"
        dataRs.state = "Maharashtra"

        dataRs.district = "Pune"
        dataRs.pincode = "411052"
        dataRs.international_address_flag = "true"
        dataRs.landmark = "Near SP"
        dataRs.locality_province = "ZP school"
        dataRs.name_of_premises = "Datta Krupa"
        dataRs.po_box_no = "412287"
        dataRs.road_street_lane = "MG Road"
        dataRs.same_as = getString(R.string.correspondence_address)
        dataRs.street_name = "MG Road"
        dataRs.street_type_street_direction = "South West"
        addressChangeReq.address_change_type = getString(R.string.correspondence_address)
        addressTypeRequested = getString(R.string.correspondence_address)

        val docsCheckList = ArrayList<DocsChekList>()
        val listDocTypes = ArrayList<DocTypes>()
        val listDocsList = ArrayList<DocsList>()
        listDocsList.add(
            DocsList(
                name = "Test",
                digilocker = true,
                ocr = true,
                maxpages = 2,
                mandatory = true,
                minPages = 2
            )
        )
        listDocTypes.add(
            DocTypes(
                name = "PAN",
                subTitle = "PAN Card",
                isMandatory = true,
                documentlist = listDocsList,
                isUploaded = true
            )
        )
        docsCheckList.add(DocsChekList(srname = "Address Change", documenttypes = listDocTypes))


        // Replaces the shared LADocsList checklist. The single document type is marked uploaded,
        // so itemClicked takes its uploaded path.
        this.docsCheckList = docsCheckList[0]
        LADocsList.docsCheckList = docsCheckList

        // One OCR result built from a default OCRDetailsDto, read by the OCR loop in action 28.
        LADocsList.ocrResultList = arrayListOf(
            OCRResult(details = OCRDetailsDto())
        )

        val list = ArrayList<SupportingDocumentList>()
        list.add(SupportingDocumentList("RnJlZSBvbmxpbmUgc3RyaW5nIHRvIGJhc2U2NCBlbmNvZGVyLiBKdXN0IGxvYWQgeW91ciBzdHJp\nbmcgYW5kIGl0IHdpbGwgYXV0b21hdGljYWxseSBnZXQgY29udmVydGVkIHRvIGJhc2U2NC4gTG9h\nZCBhIHN0cmluZywgZ2V0IGJhc2U2NC4gVGhlcmUgYXJlIG5vIGludHJ1c2l2ZSBhZHMsIHBvcHVw\ncyBvciBub25zZW5zZSwganVzdCBhbiBhd2Vzb21lIHN0cmluZyB0byBiYXNlNjQgZW5jb2Rlci4g\nQ3JlYXRlZCBmb3IgZGV2ZWxvcGVycyBieSBkZXZlbG9wZXJzIGZyb20=", "pdf" , "Test", "0cp69812")
        )

        // The grid is built before the switch, so docsGridAdapter exists for every action.
        displayCardsList()
        var res: Any = ""
        // res stays empty unless an action stores a result.
        when (actionId) {
            1 -> {
                // Action 1 maps the fixture area's displayed name to its key.
                res = getCityKey("Kharadi")
            }

            2 -> {
                // Action 2 opens the correspondence picker over multipleAddressList.
                multipleCorrespondenceAddressAlert()
            }

            3 -> {

                // Action 3 repeats the setup steps of onActivityCreated, without reading arguments
                // or building the document grid.
                getPolicyListData()

                addTextWatchers()

                getProfileDetails()

                initListeners()
            }

            4 -> {
                var sameAs = binding.etSameAs.text.toString()
                // Action 4 resets the form into the international layout and then into the Indian
                // layout.
                clickYesorNo(true)
                clickYesorNo(false)

            }

            5 -> {

                dataRs.address_type = getString(R.string.correspondence_address)
                isNRIAllowed = true

                // Action 5 loads the fixture three times: the reduced form with isNRIAllowed, then
                // the full form as international, then the full form as Indian.
                loadAddressData(getString(R.string.correspondence_address), dataRs)

                AppConstants.Constants.CUSTOMER_TYPE =
                    AppConstants.Constants.NGIN_ONLY_CUSTOMER

                loadAddressData(getString(R.string.correspondence_address), dataRs)

                dataRs.international_address_flag = "false"

                loadAddressData(getString(R.string.correspondence_address), dataRs)


            }

            6 -> {
                binding.etSameAs.setText("")
                // Action 6 first submits with a blank same-as, which stops at isValidSameAs, then
                // submits with one set, which runs the OPUS validation. It then runs the radio
                // handler for Indian, for allowed international, and for refused international,
                // which shows the alert.
                this.onClick(binding.buttonSubmit)
                binding.etSameAs.setText(this.getString(R.string.correspondence_address))

                this.onClick(binding.buttonSubmit)
                onCheckedChanged(binding.radioGroup, R.id.rbNo)
                isNRIAllowed = true
                onCheckedChanged(binding.radioGroup, R.id.rbYes)

                isNRIAllowed = false
                onCheckedChanged(binding.radioGroup, R.id.rbYes)


            }

            7 -> {
                binding.etPinCode.setText("")
                // Action 7 calls isOpusValid with fields filled one step further each time; res
                // keeps the last result.
                isOpusValid()

                isNRIAllowed = false
                binding.etPinCode.setText("")

                isOpusValid()

                binding.etPinCode.setText("931231")
                isNRIAllowed = false
                binding.etPinCode.setText("Test")


                binding.etCountry.setText("")
                isOpusValid()

                binding.etPinCode.setText("931231")
                isNRIAllowed = false
                binding.etPinCode.setText("Test")


                binding.etCountry.setText("India")

                binding.etCityVillage.setText("")
                isOpusValid()

                binding.etPinCode.setText("931231")
                isNRIAllowed = false
                binding.etPinCode.setText("Test")


                binding.etCountry.setText("India")

                binding.etCityVillage.setText("213gg")

                binding.etState.setText("")
                isOpusValid()

                binding.etPinCode.setText("931231")
                isNRIAllowed = false
                binding.etPinCode.setText("Test")


                binding.etCountry.setText("India")

                binding.etCityVillage.setText("213gg")

                binding.etState.setText("test")

                binding.etRoadStreetLane.setText("")


                isOpusValid()

                binding.etPinCode.setText("931231")
                isNRIAllowed = false
                binding.etPinCode.setText("Test")


                binding.etCountry.setText("India")

                binding.etCityVillage.setText("213gg")

                binding.etState.setText("test")

                binding.etRoadStreetLane.setText("Test")

                binding.etRoadStreetLane.setText("")
                res = isOpusValid()
            }

            8 -> {

                // Action 8 switches the layout to international and back without clearing fields.
                makingViewDisplay(true)
                makingViewDisplay(false)
            }

            9 -> {
                getFirebaseDetails()
            }

            10 -> {
                // Action 10 applies the editable state, district and country setup with the
                // ten-character pin.
                makeETAllFour()
            }

            11 -> {
                // Action 11 shows the valid-input message on the pin layout.
                setErrorValidMsg(
                    binding.tilPinCode,
                    getString(R.string.valid_input_please)
                )

            }

            12 -> {
                // Actions 12 and 13 detach the radio listener so toggling does not clear fields,
                // then validate each layout.
                binding.radioGroup.setOnCheckedChangeListener(null)
                binding.rbYes.isChecked = true

                res = isValid()
            }

            13 -> {
                binding.radioGroup.setOnCheckedChangeListener(null)
                binding.rbYes.isChecked = false

                res = isValid()
            }

            14 -> {
                dataRs.international_address_flag = "false"

                // Action 14 formats the fixture in the reduced layout, where the flag is not read;
                // action 15 uses the international layout and action 16 the Indian one.
                res = getOldAddress(dataRs)

            }

            15 -> {
                AppConstants.Constants.CUSTOMER_TYPE = AppConstants.Constants.NGIN_ONLY_CUSTOMER

                res = getOldAddress(dataRs)

            }

            16 -> {
                AppConstants.Constants.CUSTOMER_TYPE = AppConstants.Constants.NGIN_ONLY_CUSTOMER

                dataRs.international_address_flag = "false"

                res = getOldAddress(dataRs)

            }

            17 -> {
                // Action 17 starts a real pincode lookup.
                callAddressDetailsService("412210")

            }

            18 -> {

                // Action 18 rebuilds the city dropdown from areaListData.
                loadCitySpinner(areaListData)

            }

            19 -> {

                // Action 19 sets a single same-as option.
                val sameAsOptions = ArrayList<String>()
                sameAsOptions.add(getString(R.string.correspondence_address))

                setSameAsAdapter(sameAsOptions)
            }

            20 -> {

                displayCardsList()
                // Action 20 clicks the uploaded fixture type, so the card title at position 0
                // selects the offered document.
                val docselected = listDocTypes[0]
                itemClicked(docselected, 0)

            }

            21 -> {

                // Action 21 runs resetDocUpload against the fixture grid.
                resetDocUpload()
            }

            22 -> {
                // Action 22 toggles the radios with whatever listener is then set, so
                // onCheckedChanged may run.
                binding.rbYes.isChecked = true
                binding.rbYes.isChecked = false

                binding.rbNo.isChecked = true

                binding.rbNo.isChecked = false

            }


            23 -> {
                // Action 23 goes through the button's click listener into onClick.
                binding.buttonSubmit.performClick()
            }

            24 -> {
                // Action 24 sets an address type so isDataLoss shows its confirmation.
                binding.etAddressType.setText("Resident Address")
                isDataLoss()
            }

            25 -> {
                // Action 25 requests the country LOV.
                getLovList()
            }


            26 -> {
                // Action 26 expects dataIfRequired to be a ProfileDetailsRes; anything else fails
                // the cast.
                proceedWithSuccessResponse(dataIfRequired as ProfileDetailsRes)

            }

            27 -> {
                // Action 27 runs a manual type pick.
                setSuccessAction("Resident Address")
            }

            28 -> {
                // Action 28 sets the same-as to NEW so the OCR fill runs. It passes a string as
                // documentData, which is toasted unless 1234123 equals DELETE_CODE.
                binding.etSameAs.setText(AppConstants.Constants.NEW)

                setStatusWithDocument(true, 1234123,
                    "RnJlZSBvbmxpbmUgc3RyaW5nIHRvIGJhc2U2NCBlbmNvZGVyLiBKdXN0IGxvYWQgeW91ciBzdHJp\nbmcgYW5kIGl0IHdpbGwgYXV0b21hdGljYWxseSBnZXQgY29udmVydGVkIHRvIGJhc2U2NC4gTG9h\nZCBhIHN0cmluZywgZ2V0IGJhc2U2NC4gVGhlcmUgYXJlIG5vIGludHJ1c2l2ZSBhZHMsIHBvcHVw\ncyBvciBub25zZW5zZSwganVzdCBhbiBhd2Vzb21lIHN0cmluZyB0byBiYXNlNjQgZW5jb2Rlci4g\nQ3JlYXRlZCBmb3IgZGV2ZWxvcGVycyBieSBkZXZlbG9wZXJzIGZyb20=")
            }

            29 -> {
                // Action 29 runs a same-as pick.
                sameAsSpinnerSuccess("Resident Address")
            }

            30 -> {

                // Action 30 fills the form step by step; its later calls make both groups visible,
                // so the Indian and international required fields are all checked.
                binding.etPinCode.setText("412208")
                isValid()

                binding.rbNo.isChecked = true
                binding.etPinCode.setText("")
                isValid()

                binding.rbNo.isChecked = true
                binding.etPinCode.setText("412208")
                binding.etCountryInternational.setText("")
                isValid()

                binding.rbNo.isChecked = true
                binding.etPinCode.setText("412208")
                binding.etCountryInternational.setText("India")
                binding.etStateInternational.setText("")
                isValid()

                binding.rbNo.isChecked = true
                binding.etPinCode.setText("412208")
                binding.etCountryInternational.setText("India")
                binding.etStateInternational.setText("India")

                binding.etPostArea.setText("")
                binding.groupIndian.visibility = View.VISIBLE
                isValid()

                binding.rbNo.isChecked = true
                binding.etPinCode.setText("412208")
                binding.etCountryInternational.setText("India")
                binding.etStateInternational.setText("India")

                binding.etPostArea.setText("Test")
                binding.etRoadStreetLane.setText("")
                binding.groupIndian.visibility = View.VISIBLE
                isValid()

                binding.rbNo.isChecked = true
                binding.etPinCode.setText("412208")
                binding.etCountryInternational.setText("India")
                binding.etStateInternational.setText("India")

                binding.etPostArea.setText("Test")
                binding.etRoadStreetLane.setText("Test")
                binding.etFlatFloorDoorNo.setText("")
                binding.groupIndian.visibility = View.VISIBLE
                binding.groupNonIndian.visibility = View.VISIBLE
                isValid()

                binding.rbNo.isChecked = true
                binding.etPinCode.setText("412208")
                binding.etCountryInternational.setText("India")
                binding.etStateInternational.setText("India")

                binding.etPostArea.setText("Test")
                binding.etRoadStreetLane.setText("Test")
                binding.etFlatFloorDoorNo.setText("Test")
                binding.etLocalityProvince.setText("")
                binding.groupIndian.visibility = View.VISIBLE
                binding.groupNonIndian.visibility = View.VISIBLE
                isValid()

                binding.rbNo.isChecked = true
                binding.etPinCode.setText("412208")
                binding.etCountryInternational.setText("India")
                binding.etStateInternational.setText("India")

                binding.etPostArea.setText("Test")
                binding.etRoadStreetLane.setText("Test")
                binding.etFlatFloorDoorNo.setText("Test")
                binding.etLocalityProvince.setText("")
                binding.groupIndian.visibility = View.VISIBLE
                binding.groupNonIndian.visibility = View.VISIBLE
                isValid()

                binding.rbNo.isChecked = true
                binding.etPinCode.setText("412208")
                binding.etCountryInternational.setText("India")
                binding.etStateInternational.setText("India")

                binding.etPostArea.setText("Test")
                binding.etRoadStreetLane.setText("Test")
                binding.etFlatFloorDoorNo.setText("Test")
                binding.etBuildingFloorApartment.setText("Test")
                binding.etLocalityProvince.setText("")
                binding.groupIndian.visibility = View.VISIBLE
                binding.groupNonIndian.visibility = View.VISIBLE
                isValid()

                binding.rbNo.isChecked = true
                binding.etPinCode.setText("412208")
                binding.etCountryInternational.setText("India")
                binding.etStateInternational.setText("India")

                binding.etPostArea.setText("Test")
                binding.etRoadStreetLane.setText("Test")
                binding.etFlatFloorDoorNo.setText("Test")
                binding.etBuildingFloorApartment.setText("Test")
                binding.etLocalityProvince.setText("Test")
                binding.etStreetName.setText("")
                binding.groupIndian.visibility = View.VISIBLE
                binding.groupNonIndian.visibility = View.VISIBLE
                isValid()

                binding.rbNo.isChecked = true
                binding.etPinCode.setText("412208")
                binding.etCountryInternational.setText("India")
                binding.etStateInternational.setText("India")

                binding.etPostArea.setText("Test")
                binding.etRoadStreetLane.setText("Test")
                binding.etFlatFloorDoorNo.setText("Test")
                binding.etBuildingFloorApartment.setText("Test")
                binding.etLocalityProvince.setText("Test")
                binding.etStreetName.setText("A12")
                binding.etHouseNo.setText("")
                binding.groupIndian.visibility = View.VISIBLE
                binding.groupNonIndian.visibility = View.VISIBLE
                isValid()

                binding.rbNo.isChecked = true
                binding.etPinCode.setText("412208")
                binding.etCountryInternational.setText("India")
                binding.etStateInternational.setText("India")

                binding.etPostArea.setText("Test")
                binding.etRoadStreetLane.setText("Test")
                binding.etFlatFloorDoorNo.setText("Test")
                binding.etBuildingFloorApartment.setText("Test")
                binding.etLocalityProvince.setText("Test")
                binding.etStreetName.setText("A12")
                binding.etMobileNo.setText("8989898989")
                binding.etHouseNo.setText("")
                binding.groupIndian.visibility = View.VISIBLE
                binding.groupNonIndian.visibility = View.VISIBLE

                binding.rbNo.isChecked = true
                binding.etPinCode.setText("412208")
                binding.etCountryInternational.setText("India")
                binding.etStateInternational.setText("India")

                binding.etPostArea.setText("Test")
                binding.etRoadStreetLane.setText("Test")
                binding.etFlatFloorDoorNo.setText("Test")
                binding.etBuildingFloorApartment.setText("Test")
                binding.etLocalityProvince.setText("Test")
                binding.etStreetName.setText("A12")
                binding.etMobileNo.setText("8989898989")
                binding.etHouseNo.setText("324")
                binding.etEmailId.setText("")
                binding.groupIndian.visibility = View.VISIBLE
                binding.groupNonIndian.visibility = View.VISIBLE
                isValid()

            }

            31 -> {

                // Action 31 sets oldAddress, so both verify flows use it without searching.
                oldAddress = "Test ADdrees"

                verifyFlowOne()
                verifyFlowTwo()
            }


        }

        // Returns the stored result, or an empty string for actions that set none.
        return res
    }
}
