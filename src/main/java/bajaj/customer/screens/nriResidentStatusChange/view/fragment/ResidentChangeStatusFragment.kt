package bajaj.customer.screens.nriResidentStatusChange.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import api_calls.BankDetailService
import api_calls.LovService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.ResidentChangeFragmentBinding
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.partialWithdrawal.view.fragments.PartialWithdrawalIndianFragment
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DatePickerDialogUtility
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.DocsSelectionDialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDateSelectListener
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import bajaj.customer.screens.viewModel.LAViewModel
import com.google.android.material.textfield.TextInputEditText
import com.jetbrains.handson.mpp.mobile.api_calls.PincodeService
import com.jetbrains.handson.mpp.mobile.models.AreaList
import com.jetbrains.handson.mpp.mobile.models.PincodeReq
import com.jetbrains.handson.mpp.mobile.models.PincodeRes
import com.jetbrains.handson.mpp.mobile.models.PreValidationReq
import com.telbetec.instab.upload_document.model.DocumentPageDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.CommonGenericRes
import models.LovResObj
import models.PolicyDetails
import models.ProfileDetailsList
import pojo.ResidentStatusReq
import pojo.SupportingDocumentList

/**
 * The two constructor values choose where a valid submit navigates. When both are null,
 * callSummaryPage opens SummaryFragment. When both are non-null, it opens
 * PartialWithdrawalIndianFragment with them. When exactly one is null, neither branch matches. A
 * non-null policySelected also makes tvResidentStatus visible. The fragment receives upload
 * results as DocCommunicatorDummy through setStatusWithDocument, and back-navigation checks as
 * BackDataLossHandler through isDataLoss.
 */
class ResidentChangeStatusFragment(
    val dataPassed: Any? = null,
    val policySelected: Any? = null,
) : Fragment(), View.OnClickListener, DocCommunicatorDummy, BackDataLossHandler {

    /**
     * Assigned in onCreateView. Because it is lateinit, any method that touches the binding before
     * the view is inflated throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ResidentChangeFragmentBinding
    /**
     * Captured from requireContext in onCreateView. It is cast to MainActivity wherever the
     * progress indicator or back navigation is needed, so this fragment has to be hosted by
     * MainActivity.
     */
    lateinit var myContext: Context

    /**
     * Used only by callPreValidationAPI to fetch pre-validation details as LiveData.
     */
    private val laViewModel: LAViewModel by viewModels()

    /**
     * List-of-values entries whose lovKey and lovValue getCountryName uses to turn country codes
     * into names. The same list is handed to SummaryFragment on submit.
     */
    var countries = ArrayList<LovResObj>()


    /**
     * Country names behind the citizenship, birth, residence-address and passport dropdowns.
     * setCountrySpinner wraps a toList copy of this list, so later changes to it do not reach
     * adapters that are already set.
     */
    var countryList = ArrayList<String>()
    /**
     * Country names for the new-country dropdown. They are copied into its adapter when
     * setCountrySpinner runs.
     */
    var countryListNewCountry = ArrayList<String>()
    /**
     * Country names for the tax-residence dropdown. They are also copied at adapter setup.
     */
    var countryListTaxPurpose = ArrayList<String>()
    /**
     * Area entries from the last pincode lookup. loadCitySpinner replaces this list, and
     * getCityKey searches it to turn the displayed city text into the value sent in the request.
     */
    private var areaListData = ArrayList<AreaList>()

    /**
     * One request object for the whole fragment. Each submit overwrites the fields it sets. A
     * field that an earlier submit set and a later submit skips, such as the premium payer name
     * after switching back to No, keeps its earlier value.
     */
    private var residentStatusReq: ResidentStatusReq = ResidentStatusReq()

    /**
     * New country of residence sent as country_of_Residence. It is read from the dropdown text
     * once when the adapter is set, and again only when the user picks an item from the list.
     */
    private var spnNewCountryItem: String? = null

    /**
     * Profile loaded from TinyDB in onActivityCreated. initAction, setCountrySpinner and
     * displayReadOnlyData dereference it with !!, so a missing profile throws during setup.
     */
    private var profileDetailsList: ProfileDetailsList? = null

    /**
     * Policy list loaded from TinyDB alongside the profile.
     */
    private var policyDetails: ArrayList<PolicyDetails>? = null

    /**
     * True only when the checked button in rgValidPassport has the yes text, compared ignoring
     * case. It is sent as valid_passport.
     */
    private var passportOption = false

    /**
     * Text of the checked US-person radio button, sent as us_citizen. radioUSPerson starts it at
     * the no string.
     */
    private var usPersonOption: String? = null
    /**
     * True when the checked US-person button's text equals the yes string ignoring case. It is
     * sent as isUsperson.
     */
    private var usPersonOptionBoolean = false

    /**
     * Text of the checked premium-payer radio button. callSummaryPage and isValid compare it with
     * the yes string ignoring case to decide whether the new payer and bank fields apply.
     */
    private var selectedRadioForPayer: String = "No"

    /**
     * List of supporting documents held by the fragment. callSummaryPage builds a fresh list from
     * imageMap instead of using this one.
     */
    private var imageVal = ArrayList<SupportingDocumentList>()

    /**
     * Uploaded pages keyed by document category name. callSummaryPage flattens it into
     * supportingDocumentList, and itemClicked reads the entry for a re-opened category. The
     * tax-payer radio listener clears it.
     */
    var imageMap = HashMap<String?, ArrayList<DocumentPageDetails>?>()

    /**
     * The pincode watcher built in addTextWatchers. The getter and setter expose this field, but
     * setting it does not re-register anything on the pincode view.
     */
    private var textWatcher: TextWatcher? = null

    // true for option Tax Payer, false: Tax Assessee
    private var isTaxAssesse = true

    /**
     * Target flow string last passed to applicationFlow: the non-resident string, the resident
     * string, or empty. It is sent as both resident_status and newResidentStatus.
     */
    private var newResidentStatusItem: String? = null
    /**
     * Cleared by the pincode watcher on every edit and by a failed lookup. isValid and
     * isValidOPUSInput reject a non-empty pincode while it is false.
     */
    var mIsPincodeVerified: Boolean = false
    /**
     * Holds a pincode lookup response for the fragment.
     */
    var pincodeRes: PincodeRes? = null

    /**
     * Document checklist built by getFirebaseDetails for the current flow. Once set, it stays
     * until a later matching checklist replaces it.
     */
    var docsCheckList: DocsChekList? = null
    /**
     * Grid adapter created by displayCardsList. While it is null, requiredDocCheck treats the
     * documents as missing.
     */
    private var docsGridAdapter: SrDocsUploadAdapter? = null

    /**
     * Grid position of the last tapped document card. It starts at -1 and is set in itemClicked
     * before the upload dialog opens. setStatusWithDocument marks that position as uploaded.
     */
    private var uplodedPosition = -1
    /**
     * Cleared by the IFSC watcher on every edit and by a failed bank lookup. isValid rejects a
     * non-empty IFSC while it is false and the premium payer has changed.
     */
    var mIsIFSCVerified: Boolean = false

    /**
     * Last pre-validation response body, kept so that its status message can fill the failure
     * dialog.
     */
    private var commonGenericRes: CommonGenericRes = CommonGenericRes()

    /**
     * Inflates the binding and captures the context, which every later method uses. Both must be
     * set before onActivityCreated runs initAction.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ResidentChangeFragmentBinding.inflate(inflater, container, false)
        myContext = requireContext()
        return binding.root
    }

    /**
     * Loads the stored profile and policy list, then runs initAction. The profile has to be read
     * first, because initAction dereferences it with !!.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val db = TinyDB(myContext)
        profileDetailsList = db.getPolicyProfileData()
        policyDetails = db.getPolicyList() as ArrayList<PolicyDetails>
        // An exception in initAction ends setup at the step that threw. The remaining steps do not
        // run, and nothing is shown to the user.
        try {
            initAction()
        } catch (e: Exception) {
        }
    }

    /**
     * Setup order matters. getLovList only launches the background load and returns at once, so
     * displayReadOnlyData runs before the list of values is ready. The radio listeners are
     * attached before the default checks below. applicationFlow comes after the current-residence
     * text is written, so that getFirebaseDetails can read that text.
     */
    private fun initAction() {
        getLovList()
        // At this point countries may still be empty. In that case getCountryName returns the raw
        // codes, which then appear in the read-only fields.
        displayReadOnlyData()
        setOtherSpinner()
        removeAsterisk()
        addTextWatchers()
        radioPremPayerChange()
        radioPassport()
        radioUSPerson()
        // Every listed view sends its click to onClick. Only the ids that have a branch there do
        // anything.
        with(binding) {
            btnSave.setOnClickListener(this@ResidentChangeStatusFragment)
            btnSubmit.setOnClickListener(this@ResidentChangeStatusFragment)
            etDateEnteredIndia.setOnClickListener(this@ResidentChangeStatusFragment)
            etDatePermanentResident.setOnClickListener(this@ResidentChangeStatusFragment)
            etDateExitIndia.setOnClickListener(this@ResidentChangeStatusFragment)
            etDateExitIndia.setOnClickListener(this@ResidentChangeStatusFragment)
            etExpiredDate.setOnClickListener(this@ResidentChangeStatusFragment)
            etIssuedDate.setOnClickListener(this@ResidentChangeStatusFragment)
            allOptionsLayout.chkOther.setOnClickListener(this@ResidentChangeStatusFragment)
            // rbNo and rbYesTaxPayer start checked. The tax listener is attached on the next line,
            // after the default check, so this initial check does not clear imageMap or reload
            // documents.
            rbNo.isChecked = true
            rbYesTaxPayer.isChecked = true
            rgTaxPayer.setOnCheckedChangeListener(radioGroupChangeListener)
        }
        // Pre-fills the EI account number from a global constant. callSummaryPage reads this view
        // back into ei_account_number.
        requireView().findViewById<TextInputEditText>(R.id.etEiAccountNum)
            .setText(AppConstants.Constants.EIA_ACCOUNT_NO)

        // Any of the three non-resident strings, matched ignoring case, means the holder is
        // currently non-resident. The screen then shows non-resident as current and opens the
        // resident flow. Any other non-blank status is treated as resident and opens the
        // non-resident flow. A blank status calls applicationFlow with an empty string, which only
        // applies the common resets and changes no flow-specific view.
        if (!profileDetailsList!!.current_resident_status.isNullOrBlank() && (profileDetailsList!!.current_resident_status.equals(
                getString(R.string.nri),
                true
            ) || profileDetailsList!!.current_resident_status.equals(
                getString(R.string.nonresident_indian),
                true
            ) || profileDetailsList!!.current_resident_status.equals(
                getString(R.string.non_resident_indian),
                true
            ))
        ) {
            requireView().findViewById<TextInputEditText>(R.id.etCurrentResidence).setText(
                resources!!.getString(R.string.nonresident_indian)
            )
            applicationFlow(resources!!.getString(R.string.resident_indian))
        } else if (!profileDetailsList!!.current_resident_status.isNullOrBlank()) {
            requireView().findViewById<TextInputEditText>(R.id.etCurrentResidence)
                .setText(resources!!.getString(R.string.resident_indian))
            applicationFlow(resources!!.getString(R.string.nonresident_indian))
        } else {
            applicationFlow("")
        }

        // Runs after etCurrentResidence has its text, because getFirebaseDetails picks the
        // document checklist from that text.
        getFirebaseDetails()

        // A non-null policySelected shows the status label. The same value also selects the
        // partial-withdrawal route on submit.
        if (policySelected != null) {
            binding.tvResidentStatus.visibility = View.VISIBLE
        }
    }


    /**
     * Sets these hints without their trailing "*", so that they do not show the required marker.
     * removeSuffix strips at most one trailing asterisk and leaves a string without one unchanged,
     * so "House Number*" becomes "House Number".
     */
    private fun removeAsterisk() {
        with(binding) {
            tilStreetTypeStreetDirection.hint =
                getString(R.string.street_type_street_direction).removeSuffix("*")
            tilStreetName.hint =
                getString(R.string.street_name).removeSuffix("*")
            tilHouseNo.hint =
                getString(R.string.house_number).removeSuffix("*")
            tilBranchName.hint =
                getString(R.string.branch_name).removeSuffix("*")
            tilCurrentNationality.hint =
                getString(R.string.current_resident_status).removeSuffix("*")
            layoutForIndianAddress.tilIndianCountry.hint =
                getString(R.string.country).removeSuffix("*")
            layoutForIndianAddress.tilIndianState.hint =
                getString(R.string.state).removeSuffix("*")
            layoutForIndianAddress.tilDistrict.hint =
                getString(R.string.district).removeSuffix("*")
            layoutForIndianAddress.tilCityVillage.hint =
                getString(R.string.city_village).removeSuffix("*")
        }
    }

    // Tax purpose

    var radioGroupChangeListener =
        RadioGroup.OnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Tax payer selected: isTaxAssesse becomes true, the TIN hint keeps its asterisk,
                // and isValid and showEmptyError require the TIN in the non-resident flow.
                // getFirebaseDetails then marks every document as mandatory.
                R.id.rbYesTaxPayer -> {
                    isTaxAssesse = true
                    binding.tilTinNum.hint = getString(R.string.tin_equivalent_number)
                }

                // Tax assessee selected: isTaxAssesse becomes false, the TIN hint loses its
                // asterisk, and a blank TIN passes validation. The documents keep the mandatory
                // flags from the source checklist.
                R.id.rbTaxAssessee -> {
                    isTaxAssesse = false
                    binding.tilTinNum.hint =
                        getString(R.string.tin_equivalent_number).removeSuffix("*")
                }
            }
            // The mandatory flags of the documents depend on isTaxAssesse, so the pages uploaded
            // so far are dropped and the checklist and grid are rebuilt. getFirebaseDetails
            // creates every type with isUploaded false, so the user has to upload again after
            // switching.
            imageMap.clear()
            getFirebaseDetails()
        }

    /**
     * Fills the new-status dropdown and attaches adapters and selection listeners to every country
     * dropdown. The lists are copied at call time, so this must run after they are filled. It ends
     * by hiding the progress indicator that getLovList showed.
     */
    fun setCountrySpinner() {
        // setting new resident status
        val newResidentStatusList = resources.getStringArray(R.array.new_resident_list).toList()
        val newRStatusAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, newResidentStatusList)

        // the loop body runs once, and only when a current resident status is present
        var position = -1
        // With position at -1 the loop runs from -1 down to 0 and never enters its body, so a
        // blank current status leaves the new-status text untouched.
        if (!profileDetailsList!!.current_resident_status.isNullOrBlank()) {
            position = 1
        }
        for (i in position downTo 0) {
            if (profileDetailsList!!.current_resident_status.equals(getString(R.string.nri), true)) {
                // Index 1 of R.array.new_resident_list is used for a holder who is currently
                // non-resident, and index 0 otherwise. For example, a stored status matching the
                // nri string shows item 1. The order of that array therefore decides the default.
                binding.spnNewResidentStatus.setText(newRStatusAdapter.getItem(1) as CharSequence?, false)
                break
            } else if (profileDetailsList!!.current_resident_status.equals(getString(R.string.nonresident_indian), true)) {
                binding.spnNewResidentStatus.setText(newRStatusAdapter.getItem(1) as CharSequence?, false)
                break
            } else if (profileDetailsList!!.current_resident_status.equals(getString(R.string.non_resident_indian), true)) {
                binding.spnNewResidentStatus.setText(newRStatusAdapter.getItem(1) as CharSequence?, false)
                break
            } else {
                binding.spnNewResidentStatus.setText(newRStatusAdapter.getItem(0) as CharSequence?, false)
                break
            }
        }
        // The text is set with the filter argument false before the adapter is attached, so
        // pre-filling it does not open or filter the dropdown.
        binding.spnNewResidentStatus.setAdapter(newRStatusAdapter)


        // Choosing a status re-runs applicationFlow with the item text. That method compares the
        // text with == against resource strings, so the array entries must match those strings
        // exactly, case included.
        binding.spnNewResidentStatus.setOnItemClickListener { adapterView, view, position, l ->
            val res = adapterView.getItemAtPosition(position).toString()
            applicationFlow(res)
        }



        // set country
        var countryAdapter =
            ArrayAdapter(requireContext(), R.layout.item_spinner, countryListNewCountry.toList())
        binding.spnNewCountry.setAdapter(countryAdapter)
        // Takes the text present when the adapter is set, which is empty unless something was
        // written earlier. Text typed later without picking an item does not update
        // spnNewCountryItem, although newCountry in the request reads the view text directly.
        spnNewCountryItem = binding.spnNewCountry.text.toString()

        binding.spnNewCountry.setOnItemClickListener { adapterView, view, position, l ->
            spnNewCountryItem = adapterView.getItemAtPosition(position).toString()
            binding.frmNewCountry.error = null
        }

        // other set country
        val countryListOtherCountry = countryList.toList()
        countryAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, countryListOtherCountry)
        binding.etCountry.setAdapter(countryAdapter)
        binding.etCountry.setOnItemClickListener { adapterView, view, position, l ->
            binding.tilCountry.error = null
        }

        val countryBirthList = countryListOtherCountry.toList()
        countryAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, countryBirthList)
        binding.etBirthCountry.setAdapter(countryAdapter)
        binding.etBirthCountry.setOnItemClickListener { adapterView, view, position, l ->
            binding.tilBirthCountry.error = null
        }

        val countryCitizenshipList = countryListOtherCountry.toList()
        countryAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, countryCitizenshipList)
        binding.etCitizenship.setAdapter(countryAdapter)
        // Picking a citizenship clears its error. The US option, matched ignoring case, checks
        // rbYes, and any other pick checks rbNo.
        binding.etCitizenship.setOnItemClickListener { adapterView, view, position, l ->
            val res = adapterView.getItemAtPosition(position).toString()
            binding.tilCitizenship.error = null
            if (res.equals(getString(R.string.UNITED_STATES_OF_AMERICA), true)) {
                binding.rbYes.isChecked = true
            } else {
                binding.rbNo.isChecked = true
            }

        }

        // countryListTaxPurpose
        val taxPurpose = countryListTaxPurpose.toList()
        countryAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, taxPurpose)
        binding.etTaxPurpose.setAdapter(countryAdapter)
        binding.etTaxPurpose.setOnItemClickListener { adapterView, view, position, l ->
            binding.frmCountryResidenceTaxPurpose.error = null
        }

        val passportCountry = countryListOtherCountry.toList()
        countryAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, passportCountry)
        binding.etIssuedCountry.setAdapter(countryAdapter)
        binding.etIssuedCountry.setOnItemClickListener { adapterView, view, position, l ->
            binding.frmIssuedCountry.error = null
        }

        val PassportPlaceofIssuance = countryListOtherCountry.toList()
        countryAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, PassportPlaceofIssuance)
        binding.etIssuedPlace.setAdapter(countryAdapter)
        binding.etIssuedPlace.setOnItemClickListener { adapterView, view, position, l ->
            binding.frmIssuedPlace.error = null
        }

        val PassportIssuedBy = countryListOtherCountry.toList()
        countryAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, PassportIssuedBy)
        binding.etIssuedBy.setAdapter(countryAdapter)
        // Each passport dropdown gets its own adapter over a copy of countryList, so the dropdowns
        // do not share filter state.
        binding.etIssuedBy.setOnItemClickListener { adapterView, view, position, l ->
            binding.frmIssuedBy.error = null
        }


        (myContext as MainActivity).showHideProgress(false)
    }
    // Switches the form between the non-resident and resident layouts.
    private fun applicationFlow(flowToDisplay: String) {
        // Resets the status error, records the flow and shows the main form group. It hides the
        // OPUS document layout and enables submit. The flow string is compared with == against two
        // resource strings. A string matching neither, such as the empty one from initAction,
        // leaves every flow-specific view as it was.
        binding.fmNewResidentStatus.error = null
        newResidentStatusItem = flowToDisplay
        binding.groupOfViews.visibility = View.VISIBLE
        binding.layoutForOpusDocs.svLayoutForOpusDocs.visibility = View.GONE
        Utility.makeButtonEnable(binding.btnSubmit)
        // Non-resident flow: shows groupIndian among the payment options and switches to the
        // payment labels without the lettered prefixes. It shows groupOfIndianAddrViews and hides
        // layoutForIndianAddress.
        if (flowToDisplay == resources.getString(R.string.nonresident_indian)) {
            binding.allOptionsLayout.groupIndian.visibility = View.VISIBLE
            binding.allOptionsLayout.tvByCash.text = resources.getString(R.string.b_by_cash)
            binding.allOptionsLayout.tvPaymentAtPortal.text = resources.getString(R.string.payment_at_portal)
            binding.allOptionsLayout.tvCreditCardStandingInstruction.text = resources.getString(R.string.credit_card_standing_instruction)
            binding.allOptionsLayout.tvByInstruction.text = resources.getString(R.string.by_instruction)
            binding.allOptionsLayout.tvOtherMode.text = resources.getString(R.string.other_mode)
            val newCountry = resources.getString(R.string.new_country)
            // Colours the hint from its last "*" to the end in red, so a hint such as "New
            // Country*" turns only the asterisk red.
            binding.frmNewCountry.hint = Utility.getColoredSpannableString(
                newCountry,
                newCountry.lastIndexOf("*"), newCountry.length,
                ContextCompat.getColor(myContext, R.color.red)
            )
            view!!.findViewById<Group>(R.id.groupOfIndianAddrViews).visibility =
                View.VISIBLE
            view!!.findViewById<View>(R.id.layoutForIndianAddress).visibility =
                View.GONE
        } else if (flowToDisplay == resources.getString(R.string.resident_indian)) {
            // Resident flow: hides groupIndian, uses the lettered label strings, shows
            // layoutForIndianAddress and hides groupOfIndianAddrViews. isValid and callSummaryPage
            // follow the same split through the new-status text.
            binding.allOptionsLayout.groupIndian.visibility = View.GONE
            binding.allOptionsLayout.tvByCash.text = resources.getString(R.string.a_by_cash)
            binding.allOptionsLayout.tvPaymentAtPortal.text =
                resources.getString(R.string.b_payment_at_portal)
            binding.allOptionsLayout.tvCreditCardStandingInstruction.text =
                resources.getString(R.string.c_credit_card_standing_instruction)
            binding.allOptionsLayout.tvByInstruction.text =
                resources.getString(R.string.d_by_instruction)
            binding.allOptionsLayout.tvOtherMode.text =
                resources.getString(R.string.e_other_mode)
            val newCountryOfResidence =
                resources.getString(R.string.new_country_of_residence)
            binding.frmNewCountry.hint = Utility.getColoredSpannableString(
                newCountryOfResidence,
                newCountryOfResidence.lastIndexOf("*"), newCountryOfResidence.length,
                ContextCompat.getColor(myContext, R.color.red)
            )
            view!!.findViewById<Group>(R.id.groupOfIndianAddrViews).visibility =
                View.GONE
            view!!.findViewById<View>(R.id.layoutForIndianAddress).visibility =
                View.VISIBLE
        }
    }

    /**
     * Fills the identification-type, relationship and account-type dropdowns from string arrays.
     * Each item click clears a field error.
     */
    private fun setOtherSpinner() {
        val idNumList = resources.getStringArray(R.array.id_num_list)
        val listOfID = idNumList.toList()
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner,
            listOfID
        )
        binding.etIdentificationNumber.setAdapter(adapter)
        binding.etIdentificationNumber.setOnItemClickListener { _, _, _, _ ->
            binding.frmIdentificationNumber.error = null
        }

        val relationshipList = resources.getStringArray(R.array.relationship_list)
        val listOfRelationship = relationshipList.toList()
        val relationshipAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner,
            listOfRelationship
        )
        binding.etRelationshipToInsured.setAdapter(relationshipAdapter)
        binding.etRelationshipToInsured.setOnItemClickListener { _, _, _, _ ->
            binding.frmRelationshipToInsured.error = null
        }

        // The account-type list comes from R.array.resident_account_list. callSummaryPage sends
        // the chosen text as new_bank_account_type.
        val typeOfAccountList = resources.getStringArray(R.array.resident_account_list)
        val listOfAccountType = typeOfAccountList.toList()
        val accountTypeAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner,
            listOfAccountType
        )
        binding.etTypeOfAccount.setAdapter(accountTypeAdapter)
        binding.etTypeOfAccount.setOnItemClickListener { _, _, _, _ ->
            binding.frmRelationshipToInsured.error = null
        }
    }

    /**
     * Handles clicks on the views registered in initAction. v!! throws on a null view. Ids without
     * a branch, such as btnSave and chkOther, fall through the when and do nothing here.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            // Each date field opens the picker. On a pick it writes the formatted date and clears
            // the error on both the edit text and its layout, so an earlier failed validation no
            // longer shows.
            R.id.etDateEnteredIndia -> {
                DatePickerDialogUtility.showDatePicker(myContext, object : OnDateSelectListener {
                    override fun onSuccess(year: Int, month: Int, day: Int) {
                        binding.etDateEnteredIndia.setText(DatePickerDialogUtility.ddMMYYYYFormat(year,month,day))
                        binding.etDateEnteredIndia.error = null
                        binding.tilDateEnteredIndia.error = null
                    }
                })
            }

            R.id.etDateExitIndia -> {
                DatePickerDialogUtility.showDatePicker(myContext, object : OnDateSelectListener {
                    override fun onSuccess(year: Int, month: Int, day: Int) {
                        binding.etDateExitIndia.setText(DatePickerDialogUtility.ddMMYYYYFormat(year,month,day))
                        binding.etDateExitIndia.error = null
                        binding.tilDateExitIndia.error = null
                    }
                })
            }
            R.id.etDatePermanentResident -> {
                DatePickerDialogUtility.showDatePicker(myContext, object : OnDateSelectListener {
                    override fun onSuccess(year: Int, month: Int, day: Int) {
                        binding.etDatePermanentResident.setText(DatePickerDialogUtility.ddMMYYYYFormat(year,month,day))
                        binding.etDatePermanentResident.error = null
                        binding.tilDatePermanentResident.error = null
                    }
                })
            }
            R.id.etIssuedDate -> {
                DatePickerDialogUtility.showDatePicker(myContext, object : OnDateSelectListener {
                    override fun onSuccess(year: Int, month: Int, day: Int) {
                        binding.etIssuedDate.setText(DatePickerDialogUtility.ddMMYYYYFormat(year,month,day))
                        binding.etIssuedDate.error = null
                        binding.tilIssuedDate.error = null
                    }
                })
            }
            // The expiry picker is the only one that passes false as the third argument to
            // showDatePicker.
            R.id.etExpiredDate -> {
                DatePickerDialogUtility.showDatePicker(myContext, object : OnDateSelectListener {
                    override fun onSuccess(year: Int, month: Int, day: Int) {
                        binding.etExpiredDate.setText(DatePickerDialogUtility.ddMMYYYYFormat(year,month,day))
                        binding.etExpiredDate.error = null
                        binding.tilExpiredDate.error = null
                    }
                }, false)
            }
            // Submit navigates only when isValid returns true. On failure isValid has already set
            // an error and moved focus to the offending field.
            R.id.btnSubmit -> {
                if (isValid()) {
                    callSummaryPage()
                }
            }
            // Clears the other-mode error and text.
            R.id.btnAddOpus -> {
                binding.allOptionsLayout.tilDummyTxt.error = null
                binding.allOptionsLayout.etOtherTxt.error = null
                binding.allOptionsLayout.etOtherTxt.setText("")
            }
        }
    }

    // Copies the form inputs into the request and opens the summary or partial withdrawal screen.
    private fun callSummaryPage() {
        // Fields read with text?.toString() become null when the view returns null text. Those
        // read with text.toString() would hold the string "null" in that case.
        residentStatusReq.building_floor_apartment =
            requireView().findViewById<TextInputEditText>(R.id.etBuildingFloorApartment).text?.toString()
        residentStatusReq.citizenship =
            requireView().findViewById<AutoCompleteTextView>(R.id.etCitizenship).text?.toString()
        residentStatusReq.country =
            requireView().findViewById<AutoCompleteTextView>(R.id.etCountry).text?.toString()
        residentStatusReq.country_of_birth =
            requireView().findViewById<AutoCompleteTextView>(R.id.etBirthCountry).text?.toString()
        // The country of residence comes from spnNewCountryItem, not from the view text.
        // newCountry further down reads the view text instead.
        residentStatusReq.country_of_Residence = spnNewCountryItem
        residentStatusReq.country_of_issue =
            requireView().findViewById<AutoCompleteTextView>(R.id.etIssuedCountry).text?.toString()
        residentStatusReq.date_entry_india =
            requireView().findViewById<TextInputEditText>(R.id.etDateEnteredIndia).text?.toString()
        residentStatusReq.date_exit_india =
            requireView().findViewById<TextInputEditText>(R.id.etDateExitIndia).text.toString()
        residentStatusReq.date_of_expiry =
            requireView().findViewById<TextInputEditText>(R.id.etExpiredDate).text.toString()
        residentStatusReq.date_of_issue =
            requireView().findViewById<TextInputEditText>(R.id.etIssuedDate).text.toString()
        residentStatusReq.date_since_permanent_resident =
            requireView().findViewById<TextInputEditText>(R.id.etDatePermanentResident).text.toString()
        residentStatusReq.house_number =
            requireView().findViewById<TextInputEditText>(R.id.etHouseNo).text?.toString()
        residentStatusReq.issued_by =
            requireView().findViewById<AutoCompleteTextView>(R.id.etIssuedBy).text?.toString()
        residentStatusReq.landmark =
            requireView().findViewById<TextInputEditText>(R.id.etLandMark).text?.toString()
        residentStatusReq.locality_or_province =
            requireView().findViewById<TextInputEditText>(R.id.etLocalityProvince).text?.toString()
        residentStatusReq.new_bank_account_no =
            requireView().findViewById<TextInputEditText>(R.id.etBankAccountNum).text?.toString()
        residentStatusReq.new_bank_account_type =
            requireView().findViewById<AutoCompleteTextView>(R.id.etTypeOfAccount).text?.toString()
        residentStatusReq.new_bank_name =
            requireView().findViewById<TextInputEditText>(R.id.etNameOfBank).text?.toString()
        residentStatusReq.new_branch_name =
            requireView().findViewById<TextInputEditText>(R.id.etBranchName).text?.toString()
        residentStatusReq.new_ifsc_code =
            requireView().findViewById<TextInputEditText>(R.id.etIfscCode).text?.toString()
        // The payer name and relationship are written only when the payer radio reads yes,
        // ignoring case. When it reads no, only the flag is set to false.
        if (selectedRadioForPayer.equals(getString(R.string.yes), ignoreCase = true)) {
            residentStatusReq.new_payee_relationship_with_ip =
                requireView().findViewById<AutoCompleteTextView>(R.id.etRelationshipToInsured).text?.toString()
            residentStatusReq.isPremiumPayerChange = true
            residentStatusReq.new_premium_payer_name =
                requireView().findViewById<TextInputEditText>(R.id.etNewPremiumPayerName).text?.toString()
        } else
            residentStatusReq.isPremiumPayerChange = false


        residentStatusReq.otherText =
            requireView().findViewById<TextInputEditText>(R.id.etOtherTxt).text?.toString()
        residentStatusReq.passport_no =
            requireView().findViewById<TextInputEditText>(R.id.etPassportNum).text?.toString()
        residentStatusReq.place_of_issue =
            requireView().findViewById<AutoCompleteTextView>(R.id.etIssuedPlace).text?.toString()
        residentStatusReq.po_box_number =
            requireView().findViewById<TextInputEditText>(R.id.etPoBoxNum).text.toString()
        // Copies each payment checkbox into its flag. getPayOptionsSelected reads the same boxes
        // for validation.
        residentStatusReq.isByChequeNRE = binding.allOptionsLayout.chkNre.isChecked
        residentStatusReq.isByChequeFCNR = binding.allOptionsLayout.chkFcnr.isChecked
        residentStatusReq.isByChequeNRO = binding.allOptionsLayout.chkNro.isChecked
        residentStatusReq.isByCashInIndianCurrency =
            binding.allOptionsLayout.chkIndianCurrency.isChecked
        residentStatusReq.isByChequeSpouse =
            binding.allOptionsLayout.chkMmountMaintainedInsuredParentSpouseIndia.isChecked
        residentStatusReq.isByChequeNRO =
            binding.allOptionsLayout.chkIssuedNroNreAccountBankConfirmation.isChecked
        residentStatusReq.isByChequeNRO = binding.allOptionsLayout.chkSwift.isChecked
        residentStatusReq.isByDeutscheBank = binding.allOptionsLayout.chkDeutscheBank.isChecked
        residentStatusReq.isByHDFCBank = binding.allOptionsLayout.chkHdfcBank.isChecked
        residentStatusReq.isByCityBank = binding.allOptionsLayout.chkCitiBank.isChecked
        residentStatusReq.isByStandardCharterdBank =
            binding.allOptionsLayout.chkStandardCharteredBank.isChecked
        residentStatusReq.isByPortalCreditCard =
            binding.allOptionsLayout.chkCreditCardOption.isChecked
        residentStatusReq.isByPortalDebitCard = binding.allOptionsLayout.chkDebitCardOption.isChecked
        residentStatusReq.isByPortalNetBanking = binding.allOptionsLayout.chkNetBanking.isChecked

        residentStatusReq.isCcsimandateForm = binding.allOptionsLayout.chkCcsiMandateForm.isChecked
        residentStatusReq.isAutoDebit = binding.allOptionsLayout.chkAutoDebitInstruction.isChecked
        // Both isOthers and isOtherMode take the state of chkOther.
        residentStatusReq.isOthers = binding.allOptionsLayout.chkOther.isChecked
        residentStatusReq.isOtherMode = binding.allOptionsLayout.chkOther.isChecked

        // The new status recorded by applicationFlow is sent here and again as newResidentStatus
        // below.
        residentStatusReq.resident_status = newResidentStatusItem
        residentStatusReq.state =
            requireView().findViewById<TextInputEditText>(R.id.etState).text.toString()
        residentStatusReq.street_name =
            requireView().findViewById<TextInputEditText>(R.id.etStreetName).text.toString()
        residentStatusReq.streetType =
            requireView().findViewById<TextInputEditText>(R.id.etStreetTypeStreetDirection).text.toString()

        // Flattens the uploaded pages into one list, with one SupportingDocumentList for each page
        // of each category. For example, a category with two pages and another with one give three
        // entries. The order follows the HashMap's key order, not the order of upload.
        val listSuppDocument = ArrayList<SupportingDocumentList>()
        imageMap?.run {
            if (isNotEmpty()) {
                for (key in keys) {
                    // this[key]!! throws if a category maps to null rather than to a list.
                    this[key]!!.forEach { docPageDetails ->
                        listSuppDocument.add(
                            SupportingDocumentList(
                                docContent = docPageDetails.documentPageBase64Str,
                                docFormat = docPageDetails.documentFormat,
                                docName = docPageDetails.fileName,
                                user_id = Constants.USER_ID
                            )

                        )
                    }
                }
            }
        }


        residentStatusReq.supportingDocumentList = listSuppDocument


        residentStatusReq.country_of_residence_for_tax_purpose =
            requireView().findViewById<AutoCompleteTextView>(R.id.etTaxPurpose).text?.toString()


        // The tax-assessee answer is sent as the yes or no string, taken from rbYesTaxPayer.
        if (binding.rbYesTaxPayer.isChecked) {
            residentStatusReq.tax_assesee_in_resident_country = getString(R.string.yes)
        } else
            residentStatusReq.tax_assesee_in_resident_country = getString(R.string.no)

        residentStatusReq.us_citizen = usPersonOption
        residentStatusReq.valid_passport = passportOption
        residentStatusReq.ei_account_number =
            requireView().findViewById<TextInputEditText>(R.id.etEiAccountNum).text?.toString()
        residentStatusReq.tin_no =
            requireView().findViewById<TextInputEditText>(R.id.etTinNum).text.toString()
        // Customer, policy, source and user ids come from the global Constants, which must already
        // be set when the user submits.
        residentStatusReq.cp_id = Constants.CUSTOMER_ID
        residentStatusReq.policy_no = Constants.POLICY_FOR_APPLICATION
        residentStatusReq.request_source = Constants.APPLICATION_SOURCE_ANDROID
        residentStatusReq.request_submitted_by = Constants.REQUEST_SUBMITTED_BY
        residentStatusReq.user_id = Constants.USER_ID
        // The current status is re-read from the read-only field that initAction filled, and
        // trimmed.
        residentStatusReq.current_resident_status =
            requireView().findViewById<TextInputEditText>(R.id.etCurrentResidence).text.toString()
                .trim()

        residentStatusReq.currentCountry = binding.etCurrentCountry.text.toString().trim()

        residentStatusReq.currentResidentStatus = binding.etCurrentResidence.text.toString().trim()
        residentStatusReq.currentNationality = binding.etNationalityRO.text.toString().trim()
        residentStatusReq.countryOfPermanentResident =
            binding.etPermanentResidentCountry.text.toString().trim()
        // is_opus_policy gets the y string for OPUS_ONLY_CUSTOMER and the n string for
        // NGIN_ONLY_CUSTOMER. Any other customer type gets the b string.
        if (Constants.CUSTOMER_TYPE == Constants.OPUS_ONLY_CUSTOMER) {
            residentStatusReq.is_opus_policy = getString(R.string.y)
        } else if (Constants.CUSTOMER_TYPE == Constants.NGIN_ONLY_CUSTOMER) {
            residentStatusReq.is_opus_policy = getString(R.string.n)
        } else {
            residentStatusReq.is_opus_policy = getString(R.string.b)
        }

        residentStatusReq.newResidentStatus = newResidentStatusItem
        residentStatusReq.isUsperson = usPersonOptionBoolean

        residentStatusReq.partner_id = Constants.CUSTOMER_ID

        residentStatusReq.actualPartyRefId = Constants.PARTY_ID
        // newCountry reads the dropdown text directly, so it can differ from country_of_Residence
        // when the user typed instead of picking.
        residentStatusReq.newCountry = binding.spnNewCountry.text.toString().trim()
        residentStatusReq.identificationType =
            requireView().findViewById<AutoCompleteTextView>(R.id.etIdentificationNumber).text?.toString()


        // The Indian address is only sent when the new status is not non-resident Indian.
        if (requireView().findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString()
                .equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        )
        else {


            // When the new status is not non-resident, this branch overwrites state and country,
            // which were set above from the overseas fields, with the Indian address values.
            residentStatusReq.pinCode =
                binding.layoutForIndianAddress.etIndianPincode.text.toString().trim()
            residentStatusReq.state =
                binding.layoutForIndianAddress.etIndianState.text.toString()
                    .trim()
            residentStatusReq.country =
                binding.layoutForIndianAddress.etIndianCountry.text.toString()
                    .trim()


            residentStatusReq.district =
                binding.layoutForIndianAddress.etIndianDistrict.text.toString()
                    .trim()
            // The city is sent as a key. getCityKey maps the displayed area name to its
            // area_value, or keeps the text when no area matches.
            residentStatusReq.city =
                getCityKey(binding.layoutForIndianAddress.etIndianCityVillage.text.toString().trim())


            residentStatusReq.area =
                binding.layoutForIndianAddress.etPostArea.text.toString()
                    .trim()
            residentStatusReq.road_or_street_or_lane =
                binding.layoutForIndianAddress.etRoadStreetLane.text.toString()
                    .trim()
            residentStatusReq.road =
                binding.layoutForIndianAddress.etRoadStreetLane.text.toString()
                    .trim()
            residentStatusReq.flatNumber =
                binding.layoutForIndianAddress.etFlatFloorDoorNo.text.toString()
                    .trim()

            residentStatusReq.nameOfPremises =
                binding.layoutForIndianAddress.etNameOfPremises.text.toString()
                    .trim()


        }

        // Both constructor values null means a plain status change, which records the transition
        // name and opens the summary with the country list and the request. The screen is added to
        // the back stack, so returning from it leaves this form in place.
        if ((dataPassed == null) && (policySelected == null)) {
            Constants.setFragmentOnTransition(getString(R.string.resident_status_change))
            NavUtil.navWithBackStack(
                myContext,
                SummaryFragment(countries, residentStatusReq),
                resources.getString(R.string.summary)
            )

        } else if ((dataPassed != null) && (policySelected != null)) {
            // Both values set means this screen was reached from partial withdrawal, so it hands
            // the original data and the filled request back to PartialWithdrawalIndianFragment.
            Constants.setFragmentOnTransition(getString(R.string.partial_withdrawal))

            NavUtil.navWithBackStack(
                myContext,
                PartialWithdrawalIndianFragment(
                    dataPassed,
                    policySelected,
                    residentStatusReq
                ),
                resources.getString(R.string.partial_withdrawal)
            )
        }


    }


    /**
     * Builds the labels of every checked payment checkbox. isValid uses only whether the list is
     * empty, to require at least one option.
     */
    private fun getPayOptionsSelected(): List<String> {
        val payOptList: MutableList<String> = ArrayList()
        payOptList.clear()
        if (binding.allOptionsLayout.chkNre.isChecked) payOptList.add(getString(R.string.nre))
        if (binding.allOptionsLayout.chkFcnr.isChecked) payOptList.add(getString(R.string.fcnr))
        if (binding.allOptionsLayout.chkNro.isChecked) payOptList.add(getString(R.string.nro))
        if (binding.allOptionsLayout.chkIndianCurrency.isChecked) payOptList.add(getString(R.string.indian_currency))
        if (binding.allOptionsLayout.chkMmountMaintainedInsuredParentSpouseIndia.isChecked)
            payOptList.add(getString(R.string.amount_maintained_insured_parent_spouse_india))
        if (binding.allOptionsLayout.chkIssuedNroNreAccountBankConfirmation.isChecked)
            payOptList.add(getString(R.string.issued_nro_nre_account_bank_confirmation))
        if (binding.allOptionsLayout.chkSwift.isChecked) payOptList.add(getString(R.string.swift))
        if (binding.allOptionsLayout.chkDeutscheBank.isChecked) payOptList.add(getString(R.string.deutsche_bank))
        if (binding.allOptionsLayout.chkHdfcBank.isChecked) payOptList.add(getString(R.string.hdfc_bank))
        if (binding.allOptionsLayout.chkCitiBank.isChecked) payOptList.add(getString(R.string.citi_bank))
        if (binding.allOptionsLayout.chkStandardCharteredBank.isChecked) payOptList.add(getString(R.string.standard_chartered_bank))

        if (binding.allOptionsLayout.chkCreditCardOption.isChecked) payOptList.add(getString(R.string.credit_card_option))
        if (binding.allOptionsLayout.chkDebitCardOption.isChecked) payOptList.add(getString(R.string.debit_card_option))
        if (binding.allOptionsLayout.chkNetBanking.isChecked) payOptList.add(getString(R.string.net_banking))
        if (binding.allOptionsLayout.chkCcsiMandateForm.isChecked) payOptList.add(getString(R.string.ccsi_mandate_form))

        if (binding.allOptionsLayout.chkAutoDebitInstruction.isChecked) payOptList.add(getString(R.string.auto_debit_instruction))
        if (binding.allOptionsLayout.chkOther.isChecked) payOptList.add(getString(R.string.other))
        return payOptList
    }

    /**
     * Returns true only when the adapter reports no missing mandatory documents. Any other case
     * shows a toast and returns false.
     */
    private fun requiredDocCheck(): Boolean {
        // isMandatoryDocsUploaded returns a string, and an empty string means everything mandatory
        // is present. With no adapter the placeholder "No Docs" is used, which is non-empty and so
        // counts as missing.
        val res = if (docsGridAdapter != null) docsGridAdapter!!.isMandatoryDocsUploaded() else "No Docs"

        return if (!TextUtils.isEmpty(res)) {
            Toast.makeText(myContext, getString(R.string.please_upload) + " required documents", Toast.LENGTH_LONG).show()
            false
        } else true
    }

    //Check visibility of Questions with Yes/No RadioButton
    private fun radioPremPayerChange() {
        // The new-payer name, relationship and bank fields start hidden, matching the default No
        // answer.
        binding.tilNewPremiumPayerName.visibility = View.GONE
        binding.frmRelationshipToInsured.visibility = View.GONE
        binding.tilBankAccountNum.visibility = View.GONE
        binding.tilTypeOfAccount.visibility = View.GONE
        binding.tilIfscCode.visibility = View.GONE
        binding.tilNameOfBank.visibility = View.GONE
        binding.tilBranchName.visibility = View.GONE

        // The listener reads the text of the checked button and stores it in
        // selectedRadioForPayer, which isValid and callSummaryPage test later.
        view!!.findViewById<RadioGroup>(R.id.rgPremiumPayerChange).setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            // This will get the radiobutton that has changed in its check state
            val checkedRadioButton = group.findViewById<View>(checkedId) as RadioButton
            Log.e("selectedRadio-->", checkedRadioButton.text.toString())
            selectedRadioForPayer = checkedRadioButton.text.toString()
            // If the Yes option is selected, show the new premium payer fields
            if (checkedRadioButton.text.toString() == resources.getString(R.string.yes)) {
                // Yes, compared with == and so case-sensitive, shows all seven payer and bank
                // fields.
                binding.tilNewPremiumPayerName.visibility = View.VISIBLE
                binding.frmRelationshipToInsured.visibility = View.VISIBLE
                binding.tilBankAccountNum.visibility = View.VISIBLE
                binding.tilTypeOfAccount.visibility = View.VISIBLE
                binding.tilIfscCode.visibility = View.VISIBLE
                binding.tilNameOfBank.visibility = View.VISIBLE
                binding.tilBranchName.visibility = View.VISIBLE
            } else {
                // Any other answer hides the seven fields.
                binding.tilNewPremiumPayerName.visibility = View.GONE
                binding.frmRelationshipToInsured.visibility = View.GONE
                binding.tilBankAccountNum.visibility = View.GONE
                binding.tilTypeOfAccount.visibility = View.GONE
                binding.tilIfscCode.visibility = View.GONE
                binding.tilNameOfBank.visibility = View.GONE
                binding.tilBranchName.visibility = View.GONE

                // Clearing the IFSC text fires its watcher: onTextChanged resets mIsIFSCVerified,
                // and afterTextChanged does nothing more for empty text. The relationship, account
                // type, bank name and branch keep their text.
                binding.etNewPremiumPayerName.setText("")
                binding.etBankAccountNum.setText("")
                binding.etIfscCode.setText("")
            }
        }
    }

    //Check visibility of Questions with Yes/No RadioButton
    private fun radioPassport() {
        // The passport group is cleared before its listener is attached, so the screen starts with
        // neither answer selected and the clear does not reach the listener. isValid then requires
        // an answer in the non-resident flow.
        view!!.findViewById<RadioGroup>(R.id.rgValidPassport).clearCheck()
        view!!.findViewById<RadioGroup>(R.id.rgValidPassport).setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            // This will get the radiobutton that has changed in its check state
            val checkedRadioButton = group.findViewById<View>(checkedId) as RadioButton
            Log.e("passport Radio-->", checkedRadioButton.text.toString())
            binding.rbPassportNo.error = null; binding.rbPassportNo.clearFocus()

            // Picking either answer clears the error that isValid may have put on the last radio
            // button.
            passportOption = checkedRadioButton.text.toString().equals(getString(R.string.yes), ignoreCase = true)
        }
    }

    //Check visibility of Questions with Yes/No RadioButton
    private fun radioUSPerson() {
        // Starts at the no string so that a holder who never touches the group is sent as not a US
        // person.
        usPersonOption = resources.getString(R.string.no)
        view!!.findViewById<RadioGroup>(R.id.rgUsPerson).setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            // This will get the radiobutton that has changed in its check state
            val checkedRadioButton = group.findViewById<View>(checkedId) as RadioButton
            Log.e("rgUsPerson Radio-->", checkedRadioButton.text.toString())
            usPersonOption = checkedRadioButton.text.toString()

            // The flag is true only for the yes text, ignoring case. Picking a US citizenship
            // checks rbYes, which may also drive this value.
            usPersonOptionBoolean = checkedRadioButton.text.toString().equals(getString(R.string.yes), ignoreCase = true)
        }
    }
    /**
     * Clears all field errors, then checks each required input in turn and reports the
     * first empty or unverified field by showing an error and focusing it.
     */
    private fun isValid(): Boolean {
        /* clear all errors */
        binding.tilDatePermanentResident.error = null
        // The clearing must come first. Otherwise an error from an earlier submit would remain on
        // a field that is now filled.
        binding.tilTinNum.error = null
        binding.tilPassportNum.error = null
        binding.tilIssuedDate.error = null
        binding.tilExpiredDate.error = null

        binding.tilPoBoxNum.error = null
        binding.tilCountry.error = null
        binding.tilState.error = null
        binding.tilLocalityProvince.error = null
        binding.tilBuildingFloorApartment.error = null

        binding.tilNewPremiumPayerName.error = null
        binding.tilBankAccountNum.error = null
        binding.tilTypeOfAccount.error = null
        binding.tilIfscCode.error = null
        binding.fmNewResidentStatus.error = null


        binding.fmNewResidentStatus.error = null
        binding.frmIdentificationNumber.error = null
        binding.tilBirthCountry.error = null
        binding.tilCitizenship.error = null
        binding.frmCountryResidenceTaxPurpose.error = null
        binding.frmIssuedCountry.error = null
        binding.frmIssuedBy.error = null
        binding.frmIssuedPlace.error = null

        binding.frmRelationshipToInsured.error = null
        binding.tilTypeOfAccount.error = null
        binding.spnNewCountry.error = null

        binding.etDatePermanentResident.error = null
        binding.etBirthCountry.error = null
        binding.etCitizenship.error = null
        binding.etTaxPurpose.error = null
        binding.etTinNum.error = null
        binding.etIssuedCountry.error = null
        binding.etPassportNum.error = null
        binding.etIssuedBy.error = null
        binding.etIssuedPlace.error = null
        binding.etIssuedDate.error = null
        binding.etExpiredDate.error = null
        binding.etIssuedCountry.error = null
        binding.etPassportNum.error = null

        binding.etPoBoxNum.error = null
        binding.etPoBoxNum.error = null
        binding.etCountry.error = null
        binding.etState.error = null
        binding.etLocalityProvince.error = null
        binding.etBuildingFloorApartment.error = null

        binding.etNewPremiumPayerName.error = null
        binding.etRelationshipToInsured.error = null
        binding.etRelationshipToInsured.error = null
        binding.etBankAccountNum.error = null
        binding.etTypeOfAccount.error = null
        binding.etIfscCode.error = null


        binding.allOptionsLayout.tilDummyTxt.error = null
        binding.allOptionsLayout.etOtherTxt.error = null

        binding.layoutForIndianAddress.tilPincode.error = null
        binding.layoutForIndianAddress.etIndianPincode.error = null
        binding.layoutForIndianAddress.tilPostArea.error = null
        binding.layoutForIndianAddress.etPostArea.error = null
        binding.layoutForIndianAddress.tilRoadStreetLane.error = null
        binding.layoutForIndianAddress.etRoadStreetLane.error = null
        binding.layoutForIndianAddress.tilFlatFloorDoorNo.error = null
        binding.layoutForIndianAddress.etFlatFloorDoorNo.error = null

        // Puts an empty-field error on every blank field, whatever the chosen flow. The ordered
        // checks below decide the result and move focus to the first failure.
        showEmptyError()


        // The new country is required in both flows.
        if (binding.spnNewCountry.text.toString().trim().isEmpty()) {
            binding.frmNewCountry.error =
                getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                    "*"
                )
            binding.spnNewCountry.requestFocus()
            return false
        }


        // The non-resident checks compare the new-status dropdown text with the non-resident
        // string ignoring case. In the resident flow these fields are skipped.
        if (binding.etDatePermanentResident.text.toString().trim()
                .isEmpty() && view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString()
                .equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ) {
            binding.tilDatePermanentResident.error =
                getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                    "*"
                )
            binding.etDatePermanentResident.requestFocus()
            return false
        }

        if (binding.etBirthCountry.text.toString().trim()
                .isEmpty() && view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString()
                .equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ) {
            binding.tilBirthCountry.error = getString(R.string.field_cannot_be_empty)
            binding.etBirthCountry.requestFocus()
            return false
        }

        if (binding.etCitizenship.text.toString().trim()
                .isEmpty() && view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString()
                .equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ) {
            binding.tilCitizenship.error = getString(R.string.field_cannot_be_empty)
            binding.etCitizenship.requestFocus()
            return false
        }

        if (binding.etTaxPurpose.text.toString().trim()
                .isEmpty() && view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString()
                .equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ) {
            binding.frmCountryResidenceTaxPurpose.error =
                getString(R.string.field_cannot_be_empty)
            binding.etTaxPurpose.requestFocus()
            return false
        }

        // The TIN is required only in the non-resident flow with tax payer selected. For example,
        // non-resident with tax assessee chosen (isTaxAssesse false) lets a blank TIN pass.
        if (binding.etTinNum.text.toString().trim()
                .isEmpty() && view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString()
                .equals(
                    resources.getString(R.string.nonresident_indian),
                    ignoreCase = true
                ) && isTaxAssesse
        ) {
            binding.tilTinNum.error =
                getString(R.string.field_cannot_be_empty).removeSuffix("*")
            binding.etTinNum.requestFocus()
            return false
        }

        if (binding.etIssuedCountry.text.toString().trim()
                .isEmpty() && view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString()
                .equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ) {
            binding.frmIssuedCountry.error =
                getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                    "*"
                )
            binding.etIssuedCountry.requestFocus()
            return false
        }

        // Neither passport answer checked in the non-resident flow fails validation. The error is
        // shown on the group's last child, which must be a RadioButton for the cast to succeed.
        if (!(binding.rbPassportYes.isChecked || binding.rbPassportNo.isChecked) && view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString()
                .equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ) {

            // A RadioButton cannot show a layout error, so the message is set on the button
            // itself, and the view scrolls to the group's y position.
            val errorView = binding.rgValidPassport.getChildAt(binding.rgValidPassport.childCount - 1) as RadioButton
            errorView.error = getString(R.string.please_enter) + " " + getString(R.string.required_value)
            (binding.rgValidPassport.getChildAt(binding.rgValidPassport.childCount - 1) as RadioButton).isFocusableInTouchMode =
                true
            binding.svResidentStatus.scrollTo(0, binding.rgValidPassport.y.toInt())
            return false
        }

        // Documents are checked before the passport details, so a missing mandatory upload is
        // reported ahead of any passport field.
        if (!requiredDocCheck()) {
            return false
        }


        // Passport number, issuer, place and both dates have no status condition, so they are
        // required in both flows.
        if (binding.etPassportNum.text.toString().trim().isEmpty()) {
            binding.tilPassportNum.error =
                getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                    "*"
                )
            binding.etPassportNum.requestFocus()
            return false
        }

        if (binding.etIssuedBy.text.toString().trim().isEmpty()) {
            binding.frmIssuedBy.error =
                getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                    "*"
                )
            binding.etIssuedBy.requestFocus()
            return false
        }

        if (binding.etIssuedPlace.text.toString().trim().isEmpty()) {
            binding.frmIssuedPlace.error =
                getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                    "*"
                )
            binding.etIssuedPlace.requestFocus()
            return false
        }

        if (binding.etIssuedDate.text.toString().trim().isEmpty()) {
            binding.tilIssuedDate.error =
                getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                    "*"
                )
            binding.etIssuedDate.requestFocus()
            return false
        }

        if (binding.etExpiredDate.text.toString().trim().isEmpty()) {
            binding.tilExpiredDate.error =
                getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                    "*"
                )
            binding.etExpiredDate.requestFocus()
            return false
        }

        // The overseas address fields, from PO box down to building, are required only in the
        // non-resident flow.
        if (binding.etPoBoxNum.text.toString().trim()
                .isEmpty() && view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString()
                .equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ) {
            binding.tilPoBoxNum.error =
                getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                    "*"
                )
            binding.etPoBoxNum.requestFocus()
            return false
        }

        if (binding.etCountry.text.toString().trim()
                .isEmpty() && view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString()
                .equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ) {
            binding.tilCountry.error =
                getString(R.string.please_select) + " " + getString(R.string.required_value).removeSuffix(
                    "*"
                )
            binding.etCountry.requestFocus()
            return false
        }

        if (binding.etState.text.toString().trim()
                .isEmpty() && view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString()
                .equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ) {
            binding.tilState.error =
                getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                    "*"
                )
            binding.etState.requestFocus()
            return false
        }

        if (binding.etLocalityProvince.text.toString().trim()
                .isEmpty() && view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString()
                .equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ) {
            binding.tilLocalityProvince.error =
                getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                    "*"
                )
            binding.etLocalityProvince.requestFocus()
            return false
        }

        if (binding.etBuildingFloorApartment.text.toString().trim()
                .isEmpty() && view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString()
                .equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ) {
            binding.tilBuildingFloorApartment.error =
                getString(R.string.please_enter) + " " + "value"
            binding.etBuildingFloorApartment.requestFocus()
            return false
        }


        // In any flow other than non-resident, the Indian address is required instead. The pincode
        // must be present and verified, and post area, city, road and flat number must be filled.
        if (!view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString()
                .equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ) {
            if (binding.layoutForIndianAddress.etIndianPincode.text.toString().trim()
                    .isEmpty()
            ) {
                binding.layoutForIndianAddress.tilPincode.error =
                    getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                        "*"
                    )
                binding.layoutForIndianAddress.etIndianPincode.requestFocus()
                return false
            }
            // A filled pincode still fails until mIsPincodeVerified is true. Every edit resets
            // that flag, so a changed pincode blocks submit until a new lookup succeeds.
            if (binding.layoutForIndianAddress.etIndianPincode.text.toString()
                    .trim().isNotEmpty()
            ) {
                if (!mIsPincodeVerified) {
                    binding.layoutForIndianAddress.tilPincode.error =
                        getString(R.string.please_enter) + " valid " + getString(R.string.required_value).removeSuffix(
                            "*"
                        )
                    binding.layoutForIndianAddress.etIndianPincode.requestFocus()
                    return false
                }
            }

            if (binding.layoutForIndianAddress.etPostArea.text.toString().trim()
                    .isEmpty() == true
            ) {
                binding.layoutForIndianAddress.tilPostArea.error =
                    getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                        "*"
                    )
                binding.layoutForIndianAddress.etPostArea.requestFocus()
                return false
            }


            if (binding.layoutForIndianAddress.etIndianCityVillage.text.toString()
                    .trim().isEmpty()
            ) {
                binding.layoutForIndianAddress.tilCityVillage.error =
                    getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                        "*"
                    )
                binding.layoutForIndianAddress.etIndianCityVillage.requestFocus()
                return false
            }

            if (binding.layoutForIndianAddress.etRoadStreetLane.text.toString().trim()
                    .isEmpty()
            ) {
                binding.layoutForIndianAddress.tilRoadStreetLane.error =
                    getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                        "*"
                    )
                binding.layoutForIndianAddress.etRoadStreetLane.requestFocus()
                return false
            }

            if (binding.layoutForIndianAddress.etFlatFloorDoorNo.text.toString().trim()
                    .isEmpty()
            ) {
                binding.layoutForIndianAddress.tilFlatFloorDoorNo.error =
                    getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                        "*"
                    )
                binding.layoutForIndianAddress.etFlatFloorDoorNo.requestFocus()
                return false
            }
        }


        // At least one payment option must be checked. Choosing other then requires its text.
        if (getPayOptionsSelected().isEmpty()) {
            Toast.makeText(
                myContext,
                "Please select an option",
                Toast.LENGTH_LONG
            ).show()
            binding.tvSelectRelevantOptionToPayPremium.requestFocus()
            return false
        }
        if (binding.allOptionsLayout.chkOther.isChecked) {
            val otherTxt = binding.allOptionsLayout.etOtherTxt.text.toString().trim()
            if (otherTxt.isBlank()) {
                binding.allOptionsLayout.tilDummyTxt.error =
                    (getString(R.string.please_enter) + " " + getString(R.string.required_value).removeSuffix(
                        "*"
                    ))
                binding.allOptionsLayout.etOtherTxt.requestFocus()
                return false
            }
        }

        // With a new premium payer, all payer and bank fields are required, and the IFSC must have
        // passed lookup. Typing 11 characters starts the lookup, and each later edit resets the
        // flag again.
        if (selectedRadioForPayer.equals(getString(R.string.yes), ignoreCase = true)) {
            if (binding.etNewPremiumPayerName.text.toString().trim().isEmpty()) {
                binding.tilNewPremiumPayerName.error =
                    getString(R.string.field_cannot_be_empty).removeSuffix("*")
                binding.etNewPremiumPayerName.requestFocus()
                return false
            }
            if (binding.etRelationshipToInsured.text.toString().trim().isEmpty()) {
                binding.frmRelationshipToInsured.error =
                    getString(R.string.field_cannot_be_empty).removeSuffix("*")
                binding.etRelationshipToInsured.requestFocus()
                return false
            }
            if (binding.etBankAccountNum.text.toString().trim().isEmpty()) {
                binding.tilBankAccountNum.error =
                    (getString(R.string.please_enter) + " " + getString(R.string.bank_account_number).removeSuffix(
                        "*"
                    ).lowercase())
                binding.etBankAccountNum.requestFocus()
                return false
            }
            if (binding.etTypeOfAccount.text.toString().trim().isEmpty()) {
                binding.tilTypeOfAccount.error =
                    (getString(R.string.please_select) + " the value")
                binding.etTypeOfAccount.requestFocus()
                return false
            }

            if (binding.etIfscCode.text.toString().trim().isEmpty()) {
                binding.tilIfscCode.error =
                    (getString(R.string.please_enter) + " " + getString(R.string.ifsc_code).removeSuffix(
                        "*"
                    ).lowercase())
                binding.etIfscCode.requestFocus()
                return false
            }

            if (!binding.etIfscCode.text.toString().trim().isEmpty()) {
                if (!mIsIFSCVerified) {
                    binding.tilIfscCode.error =
                        (getString(R.string.please_enter) + " valid " + getString(R.string.ifsc_code).removeSuffix(
                            "*"
                        ).lowercase())
                    binding.etIfscCode.requestFocus()
                    return false
                }
            }
        }

        // Reached only when every check above passed and no error was set by the ordered checks.
        return true
    }

    // Clears the old errors, then checks each required field in turn and focuses the first one left empty.
    private fun isValidOPUSInput(): Boolean {
        // Compared with isValid, this check also clears the OPUS TIN error. It has no passport,
        // payment-option or premium-payer checks, and it looks at city before post area.
        binding.tilDatePermanentResident.error = null
        binding.tilTinNum.error = null
        binding.layoutForOpusDocs.tilTinNumOpus.error = null
        binding.tilPassportNum.error = null
        binding.tilIssuedDate.error = null
        binding.tilExpiredDate.error = null
        binding.tilPoBoxNum.error = null
        binding.tilCountry.error = null
        binding.tilState.error = null
        binding.tilLocalityProvince.error = null
        binding.tilBuildingFloorApartment.error = null
        binding.tilNewPremiumPayerName.error = null
        binding.tilBankAccountNum.error = null
        binding.tilTypeOfAccount.error = null
        binding.tilIfscCode.error = null
        binding.fmNewResidentStatus.error = null
        binding.fmNewResidentStatus.error = null
        binding.frmIdentificationNumber.error = null
        binding.tilBirthCountry.error = null
        binding.tilCitizenship.error = null
        binding.frmCountryResidenceTaxPurpose.error = null
        binding.frmIssuedCountry.error = null
        binding.frmIssuedBy.error = null
        binding.frmIssuedPlace.error = null
        binding.frmRelationshipToInsured.error = null
        binding.tilTypeOfAccount.error = null
        binding.spnNewCountry.error = null
        binding.etDatePermanentResident.error = null
        binding.etBirthCountry.error = null
        binding.etCitizenship.error = null
        binding.etTaxPurpose.error = null
        binding.etTinNum.error = null
        binding.layoutForOpusDocs.etTinNumOpus.error = null
        binding.etIssuedCountry.error = null
        binding.etPassportNum.error = null
        binding.etIssuedBy.error = null
        binding.etIssuedPlace.error = null
        binding.etIssuedDate.error = null
        binding.etExpiredDate.error = null
        binding.etIssuedCountry.error = null
        binding.etPassportNum.error = null
        binding.etPoBoxNum.error = null
        binding.etPoBoxNum.error = null
        binding.etCountry.error = null
        binding.etState.error = null
        binding.etLocalityProvince.error = null
        binding.etBuildingFloorApartment.error = null
        binding.etNewPremiumPayerName.error = null
        binding.etRelationshipToInsured.error = null
        binding.etRelationshipToInsured.error = null
        binding.etBankAccountNum.error = null
        binding.etTypeOfAccount.error = null
        binding.etIfscCode.error = null
        binding.layoutForIndianAddress.tilPincode.error = null
        binding.layoutForIndianAddress.etIndianPincode.error = null
        binding.layoutForIndianAddress.tilPostArea.error = null
        binding.layoutForIndianAddress.etPostArea.error = null
        binding.layoutForIndianAddress.tilRoadStreetLane.error = null
        binding.layoutForIndianAddress.etRoadStreetLane.error = null
        binding.layoutForIndianAddress.tilFlatFloorDoorNo.error = null
        binding.layoutForIndianAddress.etFlatFloorDoorNo.error = null

        // The new country is required in both flows.
        if(TextUtils.isEmpty(binding.spnNewCountry.text.toString().trim())){
            binding.frmNewCountry.error = "${getString(R.string.please_enter)} ${getString(R.string.required_value).removeSuffix("*")}"
            binding.spnNewCountry.requestFocus()
            return false
        }
        // The tax residence and overseas address are required only in the non-resident flow.
        if(TextUtils.isEmpty(binding.etTaxPurpose.text.toString().trim()) &&
                view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString().equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ){
            binding.frmCountryResidenceTaxPurpose.error = "${getString(R.string.please_select)} ${getString(R.string.required_value).removeSuffix("*")}"
            binding.etTaxPurpose.requestFocus()
            return false
        }

        if(TextUtils.isEmpty(binding.etPoBoxNum.text.toString().trim()) &&
                view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString().equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ){
            binding.tilPoBoxNum.error = "${getString(R.string.please_enter)} ${getString(R.string.required_value).removeSuffix("*")}"
            binding.etPoBoxNum.requestFocus()
            return false
        }
        if(TextUtils.isEmpty(binding.etCountry.text.toString().trim()) &&
                view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString().equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ){
            binding.tilCountry.error = "${getString(R.string.please_select)} ${getString(R.string.required_value).removeSuffix("*")}"
            binding.etCountry.requestFocus()
            return false
        }
        if(TextUtils.isEmpty(binding.etState.text.toString().trim()) &&
                view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString().equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ){
            binding.tilState.error = "${getString(R.string.please_enter)} ${getString(R.string.required_value).removeSuffix("*")}"
            binding.etState.requestFocus()
            return false
        }
        if(TextUtils.isEmpty(binding.etLocalityProvince.text.toString().trim()) &&
                view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString().equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ){
            binding.tilLocalityProvince.error = "${getString(R.string.please_enter)} ${getString(R.string.required_value).removeSuffix("*")}"
            binding.etLocalityProvince.requestFocus()
            return false
        }
        if(TextUtils.isEmpty(binding.etBuildingFloorApartment.text.toString().trim()) &&
                view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString().equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        ){
            binding.tilBuildingFloorApartment.error = "${getString(R.string.please_enter)} value"
            binding.etBuildingFloorApartment.requestFocus()
            return false
        }
                           // The document check runs after the overseas address and before the
                           // Indian address.
                           if (!requiredDocCheck()) return false
        // Outside the non-resident flow the pincode must be filled and verified, and the city,
        // post area, road and flat number must be filled.
        if(!view!!.findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString().equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)){
            if(TextUtils.isEmpty(binding.layoutForIndianAddress.etIndianPincode.text.toString().trim())){
                binding.layoutForIndianAddress.tilPincode.error = "${getString(R.string.please_enter)} ${getString(R.string.required_value).removeSuffix("*")}"
                binding.layoutForIndianAddress.etIndianPincode.requestFocus()
                return false
            } else if(!TextUtils.isEmpty(binding.layoutForIndianAddress.etIndianPincode.text.toString().trim()) && !mIsPincodeVerified){
                // A typed pincode counts as valid only after a successful lookup, because the
                // watcher resets the flag on every edit.
                binding.layoutForIndianAddress.tilPincode.error = "${getString(R.string.please_enter)} valid ${getString(R.string.required_value).removeSuffix("*")}"
                binding.layoutForIndianAddress.etIndianPincode.requestFocus()
                return false
            }

            if(TextUtils.isEmpty(binding.layoutForIndianAddress.etIndianCityVillage.text.toString().trim())){
                binding.layoutForIndianAddress.tilCityVillage.error = "${getString(R.string.please_enter)} ${getString(R.string.required_value).removeSuffix("*")}"
                binding.layoutForIndianAddress.etIndianCityVillage.requestFocus()
                return false
            }
            if(TextUtils.isEmpty(binding.layoutForIndianAddress.etPostArea.text.toString().trim())){
                binding.layoutForIndianAddress.tilPostArea.error = "${getString(R.string.please_enter)} ${getString(R.string.required_value).removeSuffix("*")}"
                binding.layoutForIndianAddress.etPostArea.requestFocus()
                return false
            }

            if(TextUtils.isEmpty(binding.layoutForIndianAddress.etRoadStreetLane.text.toString().trim())){
                binding.layoutForIndianAddress.tilRoadStreetLane.error = "${getString(R.string.please_enter)} ${getString(R.string.required_value).removeSuffix("*")}"
                binding.layoutForIndianAddress.etRoadStreetLane.requestFocus()
                return false
            }
            if(TextUtils.isEmpty(binding.layoutForIndianAddress.etFlatFloorDoorNo.text.toString().trim())){
                binding.layoutForIndianAddress.tilFlatFloorDoorNo.error = "${getString(R.string.please_enter)} ${getString(R.string.required_value).removeSuffix("*")}"
                binding.layoutForIndianAddress.etFlatFloorDoorNo.requestFocus()
                return false
            }
        }
        // True only when every check for the current flow passed.
        return true
    }
    // Loads the LOV list on the IO dispatcher; the progress indicator is hidden here only if loading fails.
    private fun getLovList() {
        // The progress indicator is shown before the load starts. On success it is hidden at the
        // end of setCountrySpinner, which the load path must call.
        val lovService = LovService()
        (myContext as MainActivity).showHideProgress(true)
        // The scope is created here rather than taken from the fragment's lifecycle, so its work
        // is not cancelled when the view is destroyed.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The loader gets the fragment and runs off the main thread. Anything it does to
                // views has to reach the main thread itself.
                withContext(Dispatchers.IO) {
                    ResidentChangeStatusLovLoader(lovService, this@ResidentChangeStatusFragment).loadLovList()
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Returns the pincode watcher created in addTextWatchers, or null before that runs.
     */
    fun getTextWatcher(): TextWatcher? {
        return textWatcher
    }

    /**
     * Replaces only the stored reference. The watcher already attached to the pincode view stays
     * attached.
     */
    fun setTextWatcher(textWatcher: TextWatcher?) {
        this.textWatcher = textWatcher
    }
    /**
     * Attaches the IFSC and pincode lookups and the field validators of the resident status form.
     */
    private fun addTextWatchers() {
        // IFSC watcher: every edit invalidates the earlier lookup. Only a complete 11-character
        // code starts a new one.
        binding.etIfscCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // The flag is reset on each change, so a later lookup result has to set it again
            // before submit can pass.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Reset the flag in between
                mIsIFSCVerified = false
            }

            // The error is cleared on each edit, and a short code sets it again. For example, 9
            // characters shows the enter-IFSC error, 10 characters shows nothing, and 11
            // characters calls verifyIfsc.
            override fun afterTextChanged(s: Editable) {
                binding.tilIfscCode.error = null
                binding.tilIfscCode.isErrorEnabled = false

                // The text is read through view!!, so the watcher must not fire after the
                // fragment's view is gone.
                if (!TextUtils.isEmpty(view!!.findViewById<TextInputEditText>(R.id.etIfscCode).text)) {
                    if (view!!.findViewById<TextInputEditText>(R.id.etIfscCode).text?.length!! == 11) {
                        verifyIfsc(
                            view!!.findViewById<TextInputEditText>(R.id.etIfscCode).text.toString()
                        )
                    } else if (view!!.findViewById<TextInputEditText>(R.id.etIfscCode).text?.length!! <= 9) {
                        mIsIFSCVerified = false
                        binding.tilIfscCode.error =
                            "${getString(R.string.please_enter)} ${getString(R.string.ifsc_code).removeSuffix("*")}"
                        binding.etIfscCode.requestFocus()
                    }
                }
            }
        })


        // Pincode watcher: only a six-digit entry starts the address lookup. Any other length
        // leaves mIsPincodeVerified false and the errors cleared.
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Reset the flag in between
                mIsPincodeVerified = false
            }

            override fun afterTextChanged(s: Editable) {
                binding.layoutForIndianAddress.tilPincode.error = null
                binding.layoutForIndianAddress.etIndianPincode.error = null
                // Resetting the flag here as well keeps a lookup started for an older value from
                // counting for the current text.
                mIsPincodeVerified = false
                if (!TextUtils.isEmpty(binding.layoutForIndianAddress.etIndianPincode.text)) {
                    // For example, typing the sixth digit calls callAddressDetailsService.
                    // Deleting one digit resets the flag, and the lookup runs again when the sixth
                    // digit returns.
                    if (binding.layoutForIndianAddress.etIndianPincode.text?.length!! == 6) {
                        callAddressDetailsService(binding.layoutForIndianAddress.etIndianPincode.text.toString())
                    } else if (binding.layoutForIndianAddress.etIndianPincode.text?.length == 0) {
                        binding.layoutForIndianAddress.tilPincode.error =
                            "${getString(R.string.please_enter)} ${getString(R.string.pinCode)}"
                        binding.layoutForIndianAddress.etIndianPincode.requestFocus()
                    }
                }
            }
        }

        /* Add Text Change Listener to INDIA pinCode field*/
        binding.layoutForIndianAddress.etIndianPincode.addTextChangedListener(textWatcher)

        // Every other field gets a TextValidator bound to its input layout. A few of them are also
        // given a number: 11 for TIN, 9 for passport, 10 for PO box, 15 for house number and 18
        // for bank account.
        binding.layoutForIndianAddress.etPostArea.addTextChangedListener(
            TextValidator(
                binding.layoutForIndianAddress.tilPostArea
            )
        )
        binding.layoutForIndianAddress.etRoadStreetLane.addTextChangedListener(
            TextValidator(
                binding.layoutForIndianAddress.tilRoadStreetLane
            )
        )
        binding.layoutForIndianAddress.etFlatFloorDoorNo.addTextChangedListener(
            TextValidator(
                binding.layoutForIndianAddress.tilFlatFloorDoorNo
            )
        )
        binding.layoutForIndianAddress.etNameOfPremises.addTextChangedListener(
            TextValidator(
                binding.layoutForIndianAddress.tilNameOfPremises
            )
        )
        binding.layoutForIndianAddress.etIndianCityVillage.addTextChangedListener(
            TextValidator(
                binding.layoutForIndianAddress.tilCityVillage
            )
        )

        // The status and country dropdowns also get validators, so changing their text involves
        // the error on their outer layouts.
        binding.spnNewResidentStatus.addTextChangedListener(
            TextValidator(
                binding.fmNewResidentStatus
            )
        )

        binding.spnNewCountry.addTextChangedListener(
            TextValidator(
                binding.frmNewCountry
            )
        )

        binding.etDatePermanentResident.addTextChangedListener(
            TextValidator(
                binding.tilDatePermanentResident
            )
        )
        binding.etDateEnteredIndia.addTextChangedListener(
            TextValidator(
                binding.tilDateEnteredIndia
            )
        )
        binding.etDateExitIndia.addTextChangedListener(
            TextValidator(
                binding.tilDateExitIndia
            )
        )


        binding.etIdentificationNumber.addTextChangedListener(
            TextValidator(
                binding.frmIdentificationNumber
            )
        )
        binding.etEiAccountNum.addTextChangedListener(
            TextValidator(
                binding.tilEiAccountNum
            )
        )
        binding.etBirthCountry.addTextChangedListener(
            TextValidator(
                binding.tilBirthCountry
            )
        )
        binding.etCitizenship.addTextChangedListener(
            TextValidator(
                binding.tilCitizenship
            )
        )
        binding.etTaxPurpose.addTextChangedListener(
            TextValidator(
                binding.frmCountryResidenceTaxPurpose
            )
        )
        binding.etTinNum.addTextChangedListener(
            TextValidator(
                binding.tilTinNum,
                11
            )
        )

        binding.etIssuedCountry.addTextChangedListener(
            TextValidator(
                binding.frmIssuedCountry
            )
        )
        binding.etPassportNum.addTextChangedListener(
            TextValidator(
                binding.tilPassportNum, 9
            )
        )
        binding.etIssuedBy.addTextChangedListener(
            TextValidator(
                binding.frmIssuedBy
            )
        )
        binding.etIssuedPlace.addTextChangedListener(
            TextValidator(
                binding.frmIssuedPlace
            )
        )
        binding.etIssuedDate.addTextChangedListener(
            TextValidator(
                binding.tilIssuedDate
            )
        )
        binding.etExpiredDate.addTextChangedListener(
            TextValidator(
                binding.tilExpiredDate
            )
        )


        binding.etPoBoxNum.addTextChangedListener(
            TextValidator(
                binding.tilPoBoxNum,
                10
            )
        )
        binding.etCountry.addTextChangedListener(
            TextValidator(
                binding.tilCountry
            )
        )
        binding.etState.addTextChangedListener(
            TextValidator(
                binding.tilState
            )
        )
        binding.etLocalityProvince.addTextChangedListener(
            TextValidator(
                binding.tilLocalityProvince
            )
        )
        binding.etBuildingFloorApartment.addTextChangedListener(
            TextValidator(
                binding.tilBuildingFloorApartment
            )
        )
        binding.etStreetTypeStreetDirection.addTextChangedListener(
            TextValidator(
                binding.tilStreetTypeStreetDirection
            )
        )
        binding.etStreetName.addTextChangedListener(
            TextValidator(
                binding.tilStreetName
            )
        )
        binding.etHouseNo.addTextChangedListener(
            TextValidator(
                binding.tilHouseNo,
                15
            )
        )
        binding.etLandMark.addTextChangedListener(
            TextValidator(
                binding.tilLandMark
            )
        )

        binding.etNewPremiumPayerName.addTextChangedListener(
            TextValidator(
                binding.tilNewPremiumPayerName
            )
        )
        binding.etRelationshipToInsured.addTextChangedListener(
            TextValidator(
                binding.frmRelationshipToInsured
            )
        )

        binding.etBankAccountNum.addTextChangedListener(
            TextValidator(
                binding.tilBankAccountNum,
                18
            )
        )
        binding.etTypeOfAccount.addTextChangedListener(
            TextValidator(
                binding.tilTypeOfAccount
            )
        )
        binding.allOptionsLayout.etOtherTxt.addTextChangedListener(
            TextValidator(
                binding.allOptionsLayout.tilDummyTxt
            )
        )
    }
    /**
     * Skips the connectivity check when the fragment is not attached to an activity. Otherwise it
     * warns and stops when there is no network.
     */
    private fun verifyIfsc(value: String) {
        if (activity != null && !Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(requireActivity(), requireActivity().resources.getString(R.string.label_network_error))
            return
        }
        // An empty code never reaches the service. The watcher only calls this method with 11
        // characters anyway.
        if (value != "") callBankDetailsService(value)
    }

    /**
     * Shows progress and fetches bank details for the IFSC off the main thread. Success is handled
     * in fetchBankDetails.
     */
    private fun callBankDetailsService(value: String) {
        (myContext as MainActivity).showHideProgress(true)
        val bankDetailService = BankDetailService()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    fetchBankDetails(bankDetailService,
                            value)
                }
            } catch (e: java.lang.Exception) {
                // On failure the code stays unverified, the bank name and branch are blanked so no
                // earlier lookup remains, and progress is hidden.
                mIsIFSCVerified = false
                binding.etNameOfBank.setText("")
                binding.etBranchName.setText("")
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Builds docsCheckList from the first LADocsList entry whose srname matches the checklist for
     * the current residence, then refreshes the grid. If nothing matches, the previous
     * docsCheckList is kept and shown again.
     */
    private fun getFirebaseDetails() {

        if (LADocsList.docsCheckList.size > 0) {
            for (i in 0 until LADocsList.docsCheckList.size) {
                // A holder whose current residence reads resident is moving to non-resident, so
                // the NRI checklist is picked. Any other current residence picks the RI checklist.
                // The names must equal srname exactly.
                val value = when(binding.etCurrentResidence.text.toString().trim().equals(getString(R.string.resident_indian),ignoreCase = true)){
                    true ->{"Resident Status Change NRI"}
                    false -> {"Resident Status Change RI"}
                }
                // Fetch respective doc
                if (value.isNotBlank() && value == LADocsList.docsCheckList[i].srname) {
                    docsCheckList = DocsChekList(LADocsList.docsCheckList[i].srname)
                    val documentTypesList = ArrayList<DocTypes>()
                    for (j in 0 until LADocsList.docsCheckList[i].documenttypes!!.size) {
                        // Each type and each document inside it is copied. When isTaxAssesse is
                        // true, every one is forced mandatory. Otherwise the source flag is kept.
                        val docTypes = DocTypes(LADocsList.docsCheckList[i].documenttypes!![j].name,
                                LADocsList.docsCheckList[i].documenttypes!![j].subTitle,
                                if (isTaxAssesse) true else LADocsList.docsCheckList[i].documenttypes!![j].isMandatory)
                        // Every copy starts as not uploaded, so a rebuild drops the upload status
                        // shown in the grid.
                        docTypes.isUploaded = false
                        val docsList = ArrayList<DocsList>()
                        for (k in 0 until LADocsList.docsCheckList[i].documenttypes!![j].documentlist!!.size) {
                            docsList.add(DocsList(LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].name,
                                    LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].digilocker,
                                    LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].ocr,
                                    LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].maxpages,
                                    if (isTaxAssesse) true else LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].mandatory,
                                    LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].minPages))
                        }
                        docTypes.documentlist = docsList
                        documentTypesList.add(docTypes)
                    }
                    // The copied types replace the checklist's types, and the loop stops at the
                    // first match.
                    docsCheckList!!.documenttypes = documentTypesList
                    break
                }
            }
        }
        // The grid is refreshed whenever a checklist exists, including one kept from an earlier
        // call.
        if (docsCheckList != null) {
            displayCardsList()
        }
    }

    /**
     * Runs only when the checklist has at least one document type. Otherwise the earlier adapter,
     * if any, stays in place.
     */
    private fun displayCardsList() {
        if (docsCheckList!!.documenttypes != null && docsCheckList!!.documenttypes!!.isNotEmpty()) {
            // The first card's subtitle is blanked on the checklist copy before it reaches the
            // adapter.
            docsCheckList!!.documenttypes!![0].subTitle = ""
            binding.rvDocs.layoutManager = GridLayoutManager(activity, 2)
            // A new adapter is created on every refresh and receives the item-click callback. The
            // new adapter is what requiredDocCheck asks about mandatory uploads.
            docsGridAdapter = SrDocsUploadAdapter(R.drawable.ic_pan_card_black,
                    docsCheckList!!.documenttypes!! as ArrayList<DocTypes>
                    , myContext) { item: DocTypes, i: Int ->
                itemClicked(item, i)
            }
            binding.rvDocs.adapter = docsGridAdapter
        }
    }


    /**
     * Records the tapped position and opens the document picker dialog, with this fragment as the
     * callback that receives the upload result.
     */
    private fun itemClicked(item: DocTypes, position: Int) {
        uplodedPosition = position
        try {
            if (item.documentlist != null && item.documentlist!!.isNotEmpty()) {
                // The category and uploaded state are written to global constants before the
                // dialog opens, and setStatusWithDocument reads DOC_CATEGORY afterwards.
                AppConstants.ActionConstants.DOC_CATEGORY = item.name
                AppConstants.ActionConstants.UPLOADED = item.isUploaded
                // For a category already uploaded, the dialog gets the stored pages with the first
                // document. imageMap[item.name]!! throws if no pages are stored under that name.
                // The catch below only logs, and no dialog opens.
                if (item.isUploaded) {
                    val docs = ArrayList<DocsList>()
                    for (m in item.documentlist!!) {
                        docs.add(m)
                    }
                    DocsSelectionDialogUtility.createExistingDetails(imageMap[item.name]!!, docs[0])
                    DocsSelectionDialogUtility.customRadioAlert(myContext, this, docs)
                } else {
                    // For a category not yet uploaded, the dialog lists every document of the
                    // category.
                    DocsSelectionDialogUtility.customRadioAlert(myContext, this, item.documentlist)
                }
            }
        } catch (ex: Exception) {
            Log.d("Resident Status Frag", "Resident Status Exception")
        }
    }

    /**
     * Handles an upload result. A failure changes nothing. A success marks the tapped card, fills
     * passport fields from OCR where that applies, and rebuilds the page list off the main thread.
     */
    override fun setStatusWithDocument(isSuccess: Boolean, docNumber: Int, documentData: Any?) {

        if (isSuccess) {
            AppConstants.ActionConstants.NO_OCR = false
            // Uses the position stored by itemClicked. docsGridAdapter!! assumes a grid was shown
            // before any upload.
            docsGridAdapter!!.updateUploadStatusResidenceStatus(uplodedPosition)

            // Passport OCR pre-filling is skipped for OPUS_ONLY_CUSTOMER, and for every category
            // other than passport (compared without its asterisk).
            if (AppConstants.Constants.CUSTOMER_TYPE != AppConstants.Constants.OPUS_ONLY_CUSTOMER) {
                if (AppConstants.ActionConstants.DOC_CATEGORY == getString(R.string.passport).removeSuffix("*")) {

                    var message = getString(R.string.ocr_failure_msg)
                    val ocrConfScore = AppConstants.Constants.OCR_CONF_SCORE
                    if (LADocsList.ocrResultList.size > 0) {
                        for (ocr in LADocsList.ocrResultList) {
                            try {
                                // A field is filled only when its confidence, converted with
                                // toInt, exceeds OCR_CONF_SCORE. For example, with a threshold of
                                // 70, a confidence of "85" fills the field and "60" leaves it.
                                // Later results overwrite earlier ones.
                                if (ocr.details!!.passport_num!!.conf!!.toInt() > ocrConfScore) {
                                    binding.etPassportNum.setText(ocr.details!!.passport_num!!.value);
                                }
                                if (ocr.details!!.doi!!.conf!!.toInt() > ocrConfScore) {
                                    binding.etIssuedDate.setText(ocr.details!!.doi!!.value);
                                }
                                if (ocr.details!!.doe!!.conf!!.toInt() > ocrConfScore) {
                                    binding.etExpiredDate.setText(ocr.details!!.doe!!.value);
                                }
                                // The success message is chosen as soon as one OCR result is read
                                // without throwing, even if no field passed the threshold.
                                message = getString(R.string.ocr_success_msg)
                            } catch (e: Exception) {
                                Log.d("Resident Status Frag", "Resident Status Exception")
                            }
                        }
                    }

                    // Deletions show no toast. A non-empty string passed as documentData is shown
                    // in place of the OCR message.
                    if (AppConstants.Constants.DELETE_CODE != docNumber) {
                        if (documentData is String && documentData.isNotEmpty()) {
                            Utility.toast(myContext, documentData)
                        } else {
                            Utility.toast(myContext, message)
                        }
                    }
                }
            }

            (myContext as MainActivity).showHideProgress(true)
            // Progress is shown while the document list builder runs on IO and hidden afterwards,
            // on success or failure, because the catch falls through to the hide.
            CoroutineScope(Dispatchers.Main).launch {
                try {

                    withContext(Dispatchers.IO) {
                        DocumentImageListBuilder(this@ResidentChangeStatusFragment).buildDocumentList()
                    }

                } catch (_: Exception) {
                    Log.d("Resident Status Frag", "Resident Status Exception")
                }
                (myContext as MainActivity).showHideProgress(false)

            }


        }
    }

    /**
     * Maps a country code to its name through the list of values, ignoring case. "IN" is first
     * widened to "IND". For example, "in" is looked up as "IND". Without a match, or with an empty
     * list, the original argument ("in") is returned unchanged.
     */
    fun getCountryName(countryCode: String): String {
        var countryCode = countryCode
        var countryName: String = countryCode
        if (countryCode.equals("IN", ignoreCase = true)) {
            countryCode = "IND"
        }
        // Only the first entry with a matching lovKey is used, and lovValue!! throws if that entry
        // has no value.
        if (!countries.isNullOrEmpty()) {
            val foundCountry =
                countries.filter { it.lovKey.equals(countryCode, ignoreCase = true) }
            if (foundCountry.isNotEmpty()) countryName = foundCountry[0].lovValue!!

        }
        return countryName
    }


    /**
     * Builds a pincode request with the life-assist source and the global user id, then fetches
     * the address off the main thread with progress shown.
     */
    private fun callAddressDetailsService(pincode: String) {
        val pincodeReq = PincodeReq()
        pincodeReq.pin_code = pincode
        pincodeReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        pincodeReq.user_id = AppConstants.Constants.USER_ID
        (myContext as MainActivity).showHideProgress(true)
        val pincodeService = PincodeService()

        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    fetchAddressDetails(pincodeService, pincodeReq)

                }
            } catch (e: Exception) {
                // On failure the pincode stays unverified, so submit keeps rejecting it until a
                // later lookup succeeds.
                mIsPincodeVerified = false
                (myContext as MainActivity).showHideProgress(false)
            }

        }

    }

    /**
     * Fills the three read-only country fields from the profile. Each value is forced non-null
     * with !!, so a missing one throws inside initAction's try and stops the rest of setup.
     */
    fun displayReadOnlyData() {
        var currentNationality = profileDetailsList!!.current_nationality
        var countryName = getCountryName(currentNationality!!)
        binding.etNationalityRO.setText(countryName)

        var currentCountry = profileDetailsList!!.current_country
        countryName = getCountryName(currentCountry!!)
        binding.etCurrentCountry.setText(countryName)

        var countryOfPermanentResidence = profileDetailsList!!.country_of_permanent_residence
        countryName = getCountryName(countryOfPermanentResidence!!)
        binding.etPermanentResidentCountry.setText(countryName)
    }

    /**
     * Loads the areas from a pincode lookup into the city dropdown. Any exception, including a
     * list that is not an ArrayList, is caught and logged, and the dropdown is left as it was.
     */
    fun loadCitySpinner(it: List<AreaList>) {
        try {

            // The city text is blanked first, so a city from the previous pincode cannot stay
            // paired with the new areas.
            binding.layoutForIndianAddress.etIndianCityVillage.setText("")
            areaListData!!.clear()
            areaListData = it as ArrayList<AreaList>
            val areaArrayList: MutableList<String> = ArrayList()
            for (item in areaListData) {
                // area_displayed!! throws for an area without a display name, which lands in the
                // catch.
                areaArrayList.add(item.area_displayed!!)
            }
            val spinnerArrayAdapter: ArrayAdapter<*> = ArrayAdapter(
                requireContext(),
                R.layout.item_spinner, areaArrayList.toList()
            )
            binding.layoutForIndianAddress.etIndianCityVillage.setAdapter(spinnerArrayAdapter)
            // A pick is only logged. callSummaryPage later maps the city text to its key through
            // getCityKey.
            binding.layoutForIndianAddress.etIndianCityVillage.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    val selectedItem =
                        parent.getItemAtPosition(position).toString()
                    Log.d("selectedItem", selectedItem.toString())
                }
        }catch (e:Exception){
            Log.d("Resident Status Frag","Resident Status Exception")
        }

    }

    /**
     * Back-navigation check: when any form field holds text, it asks for confirmation and returns
     * true. The screen is left only through onYes. With every field blank it returns false and
     * shows no dialog.
     */
    override fun isDataLoss(): Boolean {

        // Any one of the four checks returning true is enough. They cover different field sets, so
        // together they catch text in any part of the form.
        val isReair = (isNGINNriToRiDataChanged() || isNGINRiToNriDataChanged() || isOpusNriToRiDataChanged() || isOpusRiToNriDataChanged())

        if (isReair) {

            val utility = DialogUtility()
            val title = resources.getString(R.string.confirmation)
            val message = getString(R.string.data_loss_msg)
            val positiveButtonText = resources.getString(R.string.yes)
            val negativeButtonText = resources.getString(R.string.no)

            utility.showAlertDialogWithTwoControls(
                myContext,
                title,
                message,
                positiveButtonText,
                negativeButtonText,
                object : OnDialogOptionSelected {
                    // Confirming leaves the screen through NavUtil. Declining keeps the form and
                    // its entries.
                    override fun onYes() {
                        NavUtil.goBack(myContext)

                    }

                    override fun onNo() {

                    }

                })

        }


        return isReair
    }
    // True when any of the NRI-to-RI form fields has an entry.
    private fun isNGINNriToRiDataChanged(): Boolean {
        // Covers the non-resident fields plus the Indian address fields. The PO box and overseas
        // address fields are not part of this check.
        if(binding.spnNewCountry.text.toString().trim().isNullOrBlank() &&
            binding.etDatePermanentResident.text.toString().trim().isNullOrBlank() &&
            binding.etDateEnteredIndia.text.toString().trim().isNullOrBlank() &&
            binding.etDateExitIndia.text.toString().trim().isNullOrBlank() &&
            binding.etIdentificationNumber.text.toString().trim().isNullOrBlank() &&
            binding.etBirthCountry.text.toString().trim().isNullOrBlank() &&
            binding.etCitizenship.text.toString().trim().isNullOrBlank() &&
            binding.etTaxPurpose.text.toString().trim().isNullOrBlank() &&
            binding.etTinNum.text.toString().trim().isNullOrBlank() &&
            binding.etIssuedCountry.text.toString().trim().isNullOrBlank() &&
            binding.etPassportNum.text.toString().trim().isNullOrBlank() &&
            binding.etIssuedBy.text.toString().trim().isNullOrBlank() &&
            binding.etIssuedPlace.text.toString().trim().isNullOrBlank() &&
            binding.etIssuedDate.text.toString().trim().isNullOrBlank() &&
            binding.etExpiredDate.text.toString().trim().isNullOrBlank() &&
            binding.layoutForIndianAddress.etIndianPincode.text.toString().trim().isNullOrBlank() &&
            binding.layoutForIndianAddress.etPostArea.text.toString().trim().isNullOrBlank() &&
            binding.layoutForIndianAddress.etNameOfPremises.text.toString().trim().isNullOrBlank() &&
            binding.layoutForIndianAddress.etFlatFloorDoorNo.text.toString().trim().isNullOrBlank() &&
            binding.layoutForIndianAddress.etRoadStreetLane.text.toString().trim().isNullOrBlank()
        ) {
            return false
        }
        return true
    }
    // True when any field of the NRI-to-NRI form holds non-blank text.
    private fun isNGINRiToNriDataChanged(): Boolean {
        // Returns at the first non-blank field, checking the overseas address fields as well as
        // the passport and tax fields.
        when {
            binding.spnNewCountry.text.toString().trim().isNotBlank() -> return true
            binding.etDatePermanentResident.text.toString().trim()
                .isNotBlank() -> return true
            binding.etDateEnteredIndia.text.toString().trim().isNotBlank() -> return true
            binding.etDateExitIndia.text.toString().trim().isNotBlank() -> return true
            binding.etIdentificationNumber.text.toString().trim().isNotBlank() -> return true
            binding.etBirthCountry.text.toString().trim().isNotBlank() -> return true
            binding.etCitizenship.text.toString().trim().isNotBlank() -> return true
            binding.etTaxPurpose.text.toString().trim().isNotBlank() -> return true
            binding.etTinNum.text.toString().trim().isNotBlank() -> return true
            binding.etIssuedCountry.text.toString().trim().isNotBlank() -> return true
            binding.etPassportNum.text.toString().trim().isNotBlank() -> return true
            binding.etIssuedBy.text.toString().trim().isNotBlank() -> return true
            binding.etIssuedPlace.text.toString().trim().isNotBlank() -> return true
            binding.etIssuedDate.text.toString().trim().isNotBlank() -> return true
            binding.etExpiredDate.text.toString().trim().isNotBlank() -> return true
            binding.etPoBoxNum.text.toString().trim().isNotBlank() -> return true
            binding.etCountry.text.toString().trim().isNotBlank() -> return true
            binding.etState.text.toString().trim().isNotBlank() -> return true
            binding.etLocalityProvince.text.toString().trim().isNotBlank() -> return true
            binding.etBuildingFloorApartment.text.toString().trim().isNotBlank() -> return true
            binding.etStreetTypeStreetDirection.text.toString().trim().isNotBlank() -> return true
            binding.etStreetName.text.toString().trim().isNotBlank() -> return true
            binding.etHouseNo.text.toString().trim().isNotBlank() -> return true
            binding.etLandMark.text.toString().trim().isNotBlank() -> return true
        }
        return false
    }

    // True when any field of the NRI-to-RI form (Indian address) holds non-blank text.
    private fun isOpusNriToRiDataChanged(): Boolean {
        // Also treats a non-blank landmark as entered data.
        when {
            binding.spnNewCountry.text.toString().trim().isNotBlank() -> return true
            binding.layoutForIndianAddress.etIndianPincode.text.toString().trim()
                .isNotBlank() -> return true
            binding.layoutForIndianAddress.etPostArea.text.toString().trim()
                .isNotBlank() -> return true
            binding.layoutForIndianAddress.etRoadStreetLane.text.toString().trim()
                .isNotBlank() -> return true
            binding.layoutForIndianAddress.etFlatFloorDoorNo.text.toString().trim()
                .isNotBlank() -> return true
            binding.layoutForIndianAddress.etNameOfPremises.text.toString().trim()
                .isNotBlank() -> return true
            binding.etLandMark.text.toString().trim().isNotBlank() -> return true
        }
        return false
    }

    // ****************** check data changed methods ******************
    private fun isOpusRiToNriDataChanged(): Boolean {
        // Returns false only when every listed field, including the OPUS TIN in layoutForOpusDocs,
        // is blank after trimming. Any other case returns true.
        return if (binding.run {
        spnNewCountry.text.toString().trim().isBlank() &&
                etTaxPurpose.text.toString().trim().isBlank() &&
                etPoBoxNum.text.toString().trim().isBlank() &&
                etCountry.text.toString().trim().isBlank() &&
                etState.text.toString().trim().isBlank() &&
                etLocalityProvince.text.toString().trim().isBlank() &&
                etBuildingFloorApartment.text.toString().trim().isBlank() &&
                etStreetTypeStreetDirection.text.toString().trim().isBlank() &&
                etStreetName.text.toString().trim().isBlank() &&
                etHouseNo.text.toString().trim().isBlank() &&
                etLandMark.text.toString().trim().isBlank() &&
                layoutForOpusDocs.etTinNumOpus.text.toString().trim().isBlank()
    }) {
            false
        } else true
    }

    /**
     * Puts the empty-field message on every blank field in both flows, without checking which ones
     * are visible. isValid calls it before its ordered checks, so several errors can show at once.
     */
    private fun showEmptyError() {
        if (binding.run {
                spnNewCountry.text.toString().trim().isBlank() }) {
            binding.frmNewCountry.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etDatePermanentResident.text.toString().trim().isBlank() }) {
            binding.tilDatePermanentResident.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etDateEnteredIndia.text.toString().trim().isBlank() }) {
            binding.tilDateEnteredIndia.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etDateExitIndia.text.toString().trim().isBlank() }) {
            binding.tilDateExitIndia.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etBirthCountry.text.toString().trim().isBlank() }) {
            binding.tilBirthCountry.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etCitizenship.text.toString().trim().isBlank() }) {
            binding.tilCitizenship.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etTaxPurpose.text.toString().trim().isBlank() }) {
            binding.frmCountryResidenceTaxPurpose.error = getString(R.string.field_cannot_be_empty)
        }
        // The TIN error is set only when isTaxAssesse is true, and the same check appears again
        // further down.
        if (binding.run {
                etTinNum.text.toString().trim().isBlank() && isTaxAssesse }) {
            binding.tilTinNum.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etIssuedCountry.text.toString().trim().isBlank() }) {
            binding.frmIssuedCountry.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etPassportNum.text.toString().trim().isBlank() }) {
            binding.tilPassportNum.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etIssuedBy.text.toString().trim().isBlank() }) {
            binding.frmIssuedBy.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etIssuedPlace.text.toString().trim().isBlank() }) {
            binding.frmIssuedPlace.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etIssuedDate.text.toString().trim().isBlank() }) {
            binding.tilIssuedDate.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etExpiredDate.text.toString().trim().isBlank() }) {
            binding.tilExpiredDate.error=getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etPoBoxNum.text.toString().trim().isBlank() }) {
            binding.tilPoBoxNum.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etCountry.text.toString().trim().isBlank() }) {
            binding.tilCountry.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etState.text.toString().trim().isBlank() }) {
            binding.tilState.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etLocalityProvince.text.toString().trim().isBlank() }) {
            binding.tilLocalityProvince.error = getString(R.string.field_cannot_be_empty)
        }
        if (binding.run {
                etBuildingFloorApartment.text.toString().trim().isBlank() }) {
            binding.tilBuildingFloorApartment.error = getString(R.string.field_cannot_be_empty)

        }
        if (binding.run {
                etNewPremiumPayerName.text.toString().trim().isBlank() }) {
            binding.tilNewPremiumPayerName.error = getString(R.string.field_cannot_be_empty)

        }
        if (binding.run {
                etRelationshipToInsured.text.toString().trim().isBlank() }) {
            binding.frmRelationshipToInsured.error = getString(R.string.field_cannot_be_empty)

        }
        if (binding.run {
                etBankAccountNum.text.toString().trim().isBlank() }) {
            binding.tilBankAccountNum.error = getString(R.string.field_cannot_be_empty)

        }
        if (binding.run {
                etTypeOfAccount.text.toString().trim().isBlank() }) {
            binding.tilTypeOfAccount.error = getString(R.string.field_cannot_be_empty)

        }
        if (binding.run {
                etIfscCode.text.toString().trim().isBlank() }) {
            binding.tilIfscCode.error = getString(R.string.field_cannot_be_empty)

        }
        if (binding.run {
                etNameOfBank.text.toString().trim().isBlank() }) {
            binding.tilNameOfBank.error = getString(R.string.field_cannot_be_empty)

        }
        if (binding.run {
                etBranchName.text.toString().trim().isBlank() }) {
            binding.tilBranchName.error = getString(R.string.field_cannot_be_empty)

        }
        if (binding.run {
                etTinNum.text.toString().trim().isBlank() and isTaxAssesse }) {
            binding.tilTinNum.error = getString(R.string.field_cannot_be_empty)

        }
        // For Indian Address
        binding.layoutForIndianAddress.run {
            // Indian address fields get the same treatment here, including name of premises, which
            // the ordered checks never require.
            if (etIndianPincode.text.toString().trim().isBlank()) {
                tilPincode.error = getString(R.string.field_cannot_be_empty)
            }

            if (etIndianCityVillage.text.toString().trim().isBlank()) {
                tilCityVillage.error = getString(R.string.field_cannot_be_empty)
            }

            if (etRoadStreetLane.text.toString().trim().isBlank()) {
                tilRoadStreetLane.error = getString(R.string.field_cannot_be_empty)
            }


            if (etPostArea.text.toString().trim().isBlank()) {
                tilPostArea.error = getString(R.string.field_cannot_be_empty)
            }

            if (etFlatFloorDoorNo.text.toString().trim().isBlank()) {
                tilFlatFloorDoorNo.error = getString(R.string.field_cannot_be_empty)
            }

            if (etNameOfPremises.text.toString().trim().isBlank()) {
                tilNameOfPremises.error = getString(R.string.field_cannot_be_empty)
            }

        }

    }


    // Maps a displayed area name to its key; falls back to the given value when no match is found.
    private fun getCityKey(valueRequired: String): String {
        // Returns the area_value of the first area whose display name matches the text, ignoring
        // case. For example, an area shown as "Area A" with value "A1" turns "area a" into "A1".
        try {
            // With no areas loaded, for example before any pincode lookup, the typed text is
            // returned unchanged.
            if (areaListData != null && areaListData!!.isNotEmpty()) {
                val filteredCityData =
                    areaListData!!.asSequence().filter { cityData ->
                        cityData.area_displayed.equals(
                            valueRequired,
                            true
                        )
                    }.toMutableList() as ArrayList<AreaList>
                return if (filteredCityData.isNotEmpty()) {
                    filteredCityData[0].area_value!!
                } else valueRequired
            } else {
                return valueRequired
            }
        } catch (e: Exception) {
            // A matching area with a null area_value throws inside the try and falls back to the
            // typed text.
            return valueRequired
        }
    }

    /**
     * Stops with a network toast when offline. Otherwise it shows progress and observes the
     * pre-validation LiveData with MainActivity as lifecycle owner. Each call adds another
     * observer.
     */
    private fun callPreValidationAPI(policyNumber: String, moduleName: String) {
        if (!Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(
                myContext,
                requireActivity().resources.getString(R.string.label_network_error)
            )
            return
        }

        (myContext as MainActivity).showHideProgress(true)
        // The request carries the CRM source, the policy number and the module name passed in.
        val preValidationReq = PreValidationReq()
        preValidationReq.requestSource = AppConstants.Constants.APPLICATION_SOURCE_CRM
        preValidationReq.policyNo = policyNumber
        preValidationReq.moduleName = moduleName
        laViewModel.getPreValidationDetails(preValidationReq, myContext)
            .observe(myContext as MainActivity, { resource ->
                onPreValidationResponse(resource)
            })
    }

    // Handles the pre-validation result: continues on success, otherwise shows a failure dialog.
    private fun onPreValidationResponse(response: Resource<CommonGenericRes>) {
        // LOADING shows progress and ERROR hides it without a message. Any other status is
        // ignored.
        when (response.status) {
            Status.SUCCESS -> {
                // data!! assumes every SUCCESS carries a body.
                commonGenericRes = response.data!!
                // Both checks must pass, ignoring case: status_code "200" and status "Success". On
                // that path progress is hidden and initAction runs again, re-attaching every
                // listener and restarting the list-of-values load.
                if ("200".equals(commonGenericRes.status_code.toString(),ignoreCase = true)) {
                    if("Success".equals(commonGenericRes.status.toString(),ignoreCase = true)){
                    (myContext as MainActivity).showHideProgress(false)
                    initAction()
                }else{
                        // A 200 response without the Success status shows the server message, or a
                        // fixed retry text when the message is blank. Pressing OK goes back to the
                        // home destination.
                        DialogUtility().showFailureAlertDialog(myContext,
                            myContext.getString(R.string.alert),
                            commonGenericRes.status_msg.let { if (!it.isNullOrBlank()) it else "Unable to process your request, please retry after sometime." },
                            myContext.getString(R.string.ok),
                            object : OnDialogOptionSelected {
                                override fun onYes() {
                                    (myContext as MainActivity).initBackNavigation(R.id.nav_home)
                                }
                                override fun onNo() {
                                }
                            }
                        )
                        (myContext as MainActivity).showHideProgress(false)
                    }
                } else {
                    DialogUtility().showFailureAlertDialog(myContext,
                        myContext.getString(R.string.alert),
                        commonGenericRes.status_msg.let { if (!it.isNullOrBlank()) it else "Unable to process your request, please retry after sometime." },
                        myContext.getString(R.string.ok),
                        object : OnDialogOptionSelected {
                            override fun onYes() {
                                (myContext as MainActivity).initBackNavigation(R.id.nav_home)
                            }
                            override fun onNo() {
                            }
                        }
                    )
                    (myContext as MainActivity).showHideProgress(false)
                }
            }

            // Progress stays visible while the request is pending.
            Status.LOADING -> {
                (myContext as MainActivity).showHideProgress(true)
            }

            // An error only hides progress and leaves the form as it is.
            Status.ERROR -> {
                (myContext as MainActivity).showHideProgress(false)
            }
            else -> {
            }
        }
    }
}
