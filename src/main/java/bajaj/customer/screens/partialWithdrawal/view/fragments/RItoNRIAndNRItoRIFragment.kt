/*
 * Collects a resident-status change (RI to NRI, NRI to RI or NRI to NRI) with address, tax,
 * citizenship and supporting-document details, then hands the filled request to the partial
 * withdrawal screen. onActivityCreated loads profile and policy data from TinyDB, starts the LOV
 * load and wires the dropdowns. It also derives scenarioName from the CommonDataParams passed in,
 * and scenarioName picks the preset new status, the heading and the document checklist copied from
 * LADocsList. Document cards call itemClicked, the upload dialog reports back through
 * setStatusWithDocument, and uploaded pages sit in imageMap keyed by category name. On submit,
 * isValid checks the fields in a fixed order, and callPartialWithdrawalPage copies them into the
 * fragment's single residentStatusReq, with country names turned into LOV codes.
 */
package bajaj.customer.screens.partialWithdrawal.view.fragments

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import api_calls.LovService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.ResidentChangePartialWithdrawalFragmentBinding
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.partialWithdrawal.model.CommonDataParams
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DatePickerDialogUtility
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.DocsSelectionDialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDateSelectListener
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList

import com.telbetec.instab.upload_document.model.DocumentPageDetails
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import models.FundDetailRes
import models.FundDetails
import models.MulLovObj
import models.NewFundList
import models.PolicyDetails
import models.ProfileDetailsList

import pojo.ResidentStatusReq
import pojo.SupportingDocumentList

/**
 * The three constructor values are passed unchanged to PartialWithdrawalIndianFragment on submit.
 * When otherObject is not null it must be a CommonDataParams, or the cast in onActivityCreated
 * throws. The fragment is at once the click listener, the back-press data-loss check and the
 * target of the document dialog's callback.
 */
class RItoNRIAndNRItoRIFragment(val dataPassed: Any, val policySelected: Any, val otherObject: Any? = null) :
    Fragment(), View.OnClickListener, BackDataLossHandler, DocCommunicatorDummy {
    private lateinit var binding: ResidentChangePartialWithdrawalFragmentBinding
    internal lateinit var myContext: Context
    private var profileDetailsList: ProfileDetailsList? = null
    private var policyDetails: ArrayList<PolicyDetails>? = null
    private var docsGridAdapter: SrDocsUploadAdapter? = null
    var docsCheckList: DocsChekList? = null
    /**
     * Adapter position of the document card tapped last. It stays -1 until itemClicked runs, and
     * setStatusWithDocument marks the card at this position as uploaded.
     */
    private var uplodedPosition = -1
    /**
     * Set to the no string by radioUSPerson, then replaced by the checked radio button's text;
     * submit sends it as us_citizen.
     */
    private lateinit var usPersonOption: String
    private var usPersonOptionBoolean = false
    /**
     * Holds the NRI_NRI, NRI_RI or RI_NRI string, or stays null when the passed data matches none
     * of them.
     */
    private var scenarioName: String? = null

    /**
     * One request object, filled on every submit and handed to the next fragment, so a later
     * submit overwrites fields of that same instance.
     */
    private var residentStatusReq = ResidentStatusReq()

    private lateinit var spnNewCountryItem: String
    /**
     * Assigned only in applicationFlow, which every path through onActivityCreated calls, so it is
     * set before callPartialWithdrawalPage reads it.
     */
    private lateinit var newResidentStatusItem: String
    /**
     * countryList feeds the adapters built in setCountrySpinner. countries holds key/value LOV
     * pairs that getCountryCodes and getCountryName search, and when countries is empty both
     * methods return their input unchanged.
     */
    internal val countryList = ArrayList<String>()
    internal val newResidentList = ArrayList<String>()
    internal var countries = ArrayList<MulLovObj>()

    /**
     * Uploaded pages per document category name. itemClicked reads the entry for a card's name,
     * and submit flattens every entry into supportingDocumentList.
     */
    internal val imageMap: HashMap<String, ArrayList<DocumentPageDetails>> = HashMap()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ResidentChangePartialWithdrawalFragmentBinding.inflate(inflater, container, false)
        // myContext is later cast to MainActivity for the progress indicator and navigation, so
        // the fragment must be hosted by MainActivity.
        myContext = requireContext()
        return binding.root
    }

    /**
     * Runs the setup once the view exists. Every branch below ends in exactly one applicationFlow
     * call, which initialises newResidentStatusItem.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        addTextWatchers()
        val db = TinyDB(myContext)
        profileDetailsList = db.getPolicyProfileData()
        // The stored policy list is cast to ArrayList. On submit it is filtered by
        // POLICY_FOR_APPLICATION to read is_opus_policy, so it must be present by then.
        policyDetails = db.getPolicyList() as ArrayList<PolicyDetails>
        // Starts the LOV load in the background. The country adapters are built from countryList
        // by setCountrySpinner, not here.
        getLovList()
        setOtherSpinner()

        removeAsterisk()
        // Order matters here: the listener is registered before rbNo is checked, so checking rbNo
        // fires it and sets usPersonOption from rbNo's text.
        radioUSPerson()
        binding.btnSubmit.setOnClickListener(this)
        binding.etDatePermanentResident.setOnClickListener(this)
        binding.rbNo.isChecked = true

        if (otherObject != null) {
            // currentResidentStatus is compared ignoring case, but newResidentStatus must match
            // exactly. A resident-to-resident pair, or any status outside these two strings,
            // matches no branch, and scenarioName stays null.
            val commonDataParams = otherObject as CommonDataParams
            if (commonDataParams.currentResidentStatus.equals(
                    getString(R.string.nonresident_indian),
                    true
                ) &&
                commonDataParams.newResidentStatus.equals(getString(R.string.nonresident_indian))
            ) {
                scenarioName = getString(R.string.NRI_NRI)
            } else if (commonDataParams.currentResidentStatus.equals(
                    getString(R.string.nonresident_indian),
                    true
                ) &&
                commonDataParams.newResidentStatus.equals(getString(R.string.resident_indian))
            ) {
                scenarioName = getString(R.string.NRI_RI)
            } else if (commonDataParams.currentResidentStatus.equals(
                    getString(R.string.resident_indian),
                    true
                ) &&
                commonDataParams.newResidentStatus.equals(getString(R.string.nonresident_indian))
            ) {
                scenarioName = getString(R.string.RI_NRI)
            }
        }
        // Each scenario fills the read-only current status and passes the target status to
        // applicationFlow. NRI_NRI shows the FATCA heading; the other two show the status-change
        // heading.
        if (!scenarioName.isNullOrBlank()) {
            if (scenarioName == getString(R.string.NRI_NRI)) {
                binding.etCurrentResidence.setText(resources.getString(R.string.nonresident_indian))
                applicationFlow(resources.getString(R.string.nonresident_indian))
                binding.tvResidentStatus.text = getString(R.string.fatca_declaration)
            } else if (scenarioName == getString(R.string.NRI_RI)) {
                binding.etCurrentResidence.setText(resources.getString(R.string.nonresident_indian))
                applicationFlow(resources.getString(R.string.resident_indian))
                binding.tvResidentStatus.text = getString(R.string.resident_status_change)
            } else if (scenarioName == getString(R.string.RI_NRI)) {
                binding.etCurrentResidence.setText(resources.getString(R.string.resident_indian))
                applicationFlow(resources.getString(R.string.nonresident_indian))
                binding.tvResidentStatus.text = getString(R.string.resident_status_change)
            }
        } else {
            // With no scenario the target status is empty. resident_status and newResidentStatus
            // then go out empty unless the user picks a status, since that pick calls
            // applicationFlow again.
            applicationFlow("")
        }

        // Must run after scenarioName is set, because the scenario decides which checklist is
        // copied.
        getFirebaseDetails()

    }

    /**
     * Strips one trailing asterisk from these three hints; a hint without one is left as it is.
     */
    private fun removeAsterisk() {
        binding.tilStreetName.hint = getString(R.string.street_name).removeSuffix("*")
        binding.tilHouseNo.hint = getString(R.string.house_number).removeSuffix("*")
        binding.tilCurrentNationality.hint =
            getString(R.string.current_resident_status).removeSuffix("*")
    }

    /**
     * Builds the status and country dropdowns, then hides the progress indicator that getLovList
     * showed.
     */
    internal fun setCountrySpinner() {
        val list = resources.getStringArray(R.array.new_resident_list)
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner,
            list.toList()
        )
        // Prefills the new status with item 0 of new_resident_list for NRI_NRI and RI_NRI, and
        // item 1 for NRI_RI. Passing false stops the text from filtering or opening the dropdown.
        // This prefill does not call applicationFlow; only a click in the list does.
        if (!scenarioName.isNullOrBlank()) {
            if (scenarioName.equals(getString(R.string.NRI_NRI))) {
                binding.spnNewResidentStatus.setText(adapter.getItem(0), false)
            } else if (scenarioName.equals(getString(R.string.RI_NRI))) {
                binding.spnNewResidentStatus.setText(adapter.getItem(0), false)
            } else if (scenarioName.equals(getString(R.string.NRI_RI))) {
                binding.spnNewResidentStatus.setText(adapter.getItem(1), false)
            }
        }
        binding.spnNewResidentStatus.setAdapter(adapter)
        // Picking a status replaces newResidentStatusItem with the chosen text and enables submit
        // again.
        binding.spnNewResidentStatus.setOnItemClickListener { parent, _, position, _ ->
            applicationFlow(parent.getItemAtPosition(position).toString())
        }


        // Each country field gets its own adapter over a copy made by toList. Entries added to
        // countryList after this call reach no dropdown until this method runs again.
        val countryAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner,
            countryList.toList()
        )
        binding.spnNewCountry.setAdapter(countryAdapter)
        // Seeds the lateinit from whatever is shown now, so a later read of it does not throw
        // even when no item is picked.
        spnNewCountryItem = binding.spnNewCountry.text.toString()
        // Only a pick from the list updates spnNewCountryItem and clears the layout error; typed
        // text does not update it.
        binding.spnNewCountry.setOnItemClickListener { parent, _, position, _ ->
            spnNewCountryItem = parent.getItemAtPosition(position).toString()
            binding.frmNewCountry.error = null
        }

        val residentCountryAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner,
            countryList.toList()
        )
        binding.etPermanentResidentCountry.setAdapter(residentCountryAdapter)
        // This picker clears the error set on the field itself. The pickers below clear the error
        // on their wrapping layout instead.
        binding.etPermanentResidentCountry.setOnItemClickListener { _, _, _, _ ->
            binding.etPermanentResidentCountry.error = null
        }

        val etCountryTypeAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner,
            countryList.toList()
        )
        binding.etCountry.setAdapter(etCountryTypeAdapter)
        binding.etCountry.setOnItemClickListener { _, _, _, _ ->
            binding.tilCountry.error = null
        }

        val birthCountryAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner,
            countryList.toList()
        )
        binding.etBirthCountry.setAdapter(birthCountryAdapter)
        binding.etBirthCountry.setOnItemClickListener { _, _, _, _ ->
            binding.tilBirthCountry.error = null
        }

        val citizenShipAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner,
            countryList.toList()
        )
        binding.etCitizenship.setAdapter(citizenShipAdapter)
        binding.etCitizenship.setOnItemClickListener { _, _, _, _ ->
            binding.tilCitizenship.error = null
        }

        val taxAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner,
            countryList.toList()
        )
        binding.etTaxPurpose.setAdapter(taxAdapter)
        binding.etTaxPurpose.setOnItemClickListener { _, _, _, _ ->
            binding.frmCountryResidenceTaxPurpose.error = null
        }
        (myContext as MainActivity).showHideProgress(false)
    }

    /**
     * Records the target status, enables submit and redraws the new-country hint with the part
     * from its last asterisk to the end in red. For a hint such as Country* (8 characters), the
     * red span runs from 7 to 8.
     */
    private fun applicationFlow(flowToDisplay: String) {
        binding.fmNewResidentStatus.error = null
        newResidentStatusItem = flowToDisplay.toString()
        Utility.makeButtonEnable(binding.btnSubmit)
        val string = resources.getString(R.string.new_country)
        binding.frmNewCountry.hint = Utility.getColoredSpannableString(
            string,
            string.lastIndexOf("*"),
            string.length,
            ContextCompat.getColor(myContext, R.color.red)
        )
    }


    /**
     * Fills the identification-number picker from id_num_list; a pick clears the error on its
     * layout.
     */
    private fun setOtherSpinner() {
        val list = resources.getStringArray(R.array.id_num_list)
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner,
            list.toList()
        )
        binding.etIdentificationNumber.setAdapter(adapter)
        binding.etIdentificationNumber.setOnItemClickListener { _, _, _, _ ->
            binding.frmIdentificationNumber.error = null
        }
    }


    /**
     * The view must be non-null, or the !! throws. Submit navigates only when isValid passes, and
     * the date field opens a picker instead of taking typed input.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnSubmit -> {
                if (isValid()) {
                    callPartialWithdrawalPage()
                }
            }
            R.id.etDatePermanentResident -> {
                DatePickerDialogUtility.showDatePicker(myContext, object : OnDateSelectListener {
                    override fun onSuccess(year: Int, month: Int, day: Int) {
                        // Writes the picked date in ddMMYYYY form and clears the errors on both
                        // the field and its layout, since either may still show one.
                        binding.etDatePermanentResident.setText(
                            DatePickerDialogUtility.ddMMYYYYFormat(
                                year,
                                month,
                                day
                            )
                        )
                        binding.etDatePermanentResident.error = null
                        binding.tilDatePermanentResident.error = null
                    }

                })

            }
        }
    }

    /**
     * Copies the form into residentStatusReq and opens PartialWithdrawalIndianFragment with it on
     * the back stack. Country fields pass through getCountryCodes, so while countries is loaded, a
     * name missing from it is sent as an empty code.
     */
    private fun callPartialWithdrawalPage() {
        residentStatusReq.building_floor_apartment =
            requireView().findViewById<TextInputEditText>(R.id.etBuildingFloorApartment).text?.toString()
        residentStatusReq.citizenship =
            getCountryCodes(
                requireView().findViewById<AutoCompleteTextView>(R.id.etCitizenship).text?.toString()
            )
        residentStatusReq.country =
            getCountryCodes(
                requireView().findViewById<AutoCompleteTextView>(R.id.etCountry).text?.toString()
            )
        residentStatusReq.country_of_birth =
            getCountryCodes(
                requireView().findViewById<AutoCompleteTextView>(R.id.etBirthCountry).text?.toString()
            )
        // This reads the field's current text, the same as newCountry below, so a typed or edited
        // country is sent in both.
        residentStatusReq.country_of_Residence =
            getCountryCodes(
                binding.spnNewCountry.text.toString().trim()
            )
        residentStatusReq.date_since_permanent_resident =
            requireView().findViewById<TextInputEditText>(R.id.etDatePermanentResident).text.toString()
        residentStatusReq.house_number =
            requireView().findViewById<TextInputEditText>(R.id.etHouseNo).text?.toString()
        residentStatusReq.landmark =
            requireView().findViewById<TextInputEditText>(R.id.etLandMark).text?.toString()
        residentStatusReq.locality_or_province =
            requireView().findViewById<TextInputEditText>(R.id.etLocalityProvince).text?.toString()
        residentStatusReq.po_box_number =
            requireView().findViewById<TextInputEditText>(R.id.etPoBoxNum).text.toString()
        // Flattens imageMap so that each page becomes one entry: two categories holding 2 pages
        // and 1 page give 3 entries. The category order follows HashMap iteration and is not
        // fixed.
        val docsList = ArrayList<SupportingDocumentList>()
        if (imageMap.isNotEmpty()) {
            imageMap.keys.forEach {
                // The !! holds because each key comes from the same map.
                imageMap[it]!!.forEach {
                    docsList.add(
                        SupportingDocumentList(
                            it.documentPageBase64Str,
                            it.documentFormat, it.fileName, Constants.USER_ID
                        )
                    )
                }
            }
        }
        residentStatusReq.supportingDocumentList = docsList
        residentStatusReq.resident_status = newResidentStatusItem
        residentStatusReq.state =
            requireView().findViewById<TextInputEditText>(R.id.etState).text.toString()
        residentStatusReq.street_name =
            requireView().findViewById<TextInputEditText>(R.id.etStreetName).text.toString()
        residentStatusReq.road_or_street_or_lane = binding.etStreetTypeStreetDirection.text.toString()
        residentStatusReq.tax_assesee_in_resident_country = getCountryCodes(
            requireView().findViewById<AutoCompleteTextView>(R.id.etTaxPurpose).text?.toString()
        )
        // radioUSPerson sets usPersonOption during onActivityCreated, so it is initialised before
        // this line runs.
        residentStatusReq.us_citizen = usPersonOption
        residentStatusReq.identification_number =
            requireView().findViewById<AutoCompleteTextView>(R.id.etIdentificationNumber).text?.toString()
        residentStatusReq.tin_no = requireView().findViewById<TextInputEditText>(R.id.etTinNum).text.toString()
        residentStatusReq.cp_id = Constants.CUSTOMER_ID
        residentStatusReq.policy_no = Constants.POLICY_FOR_APPLICATION
        residentStatusReq.request_source = Constants.APPLICATION_SOURCE_ANDROID
        residentStatusReq.user_id = Constants.USER_ID
        // The snake_case and camelCase current-status fields get the same trimmed text, just as
        // country_of_Residence and newCountry get the same code.
        residentStatusReq.current_resident_status =
            binding.etCurrentResidence.text.toString().trim()
        residentStatusReq.currentCountry =
            getCountryCodes(binding.etCurrentCountry.text.toString().trim())
        residentStatusReq.currentResidentStatus =
            binding.etCurrentResidence.text.toString().trim()
        residentStatusReq.currentNationality =
            getCountryCodes(binding.etNationalityRO.text.toString().trim())
        residentStatusReq.countryOfPermanentResident =
            getCountryCodes(
                binding.etPermanentResidentCountry.text.toString().trim()
            )
        // If no policy matches POLICY_FOR_APPLICATION, is_opus_policy keeps whatever value the
        // reused request already held.
        val policyList: List<PolicyDetails> = policyDetails!!.filter {
            it.policy_ref.equals(Constants.POLICY_FOR_APPLICATION)
        }
        if (policyList.isNotEmpty()) {
            residentStatusReq.is_opus_policy = policyList[0].is_opus_policy
        }
        residentStatusReq.newResidentStatus = newResidentStatusItem
        residentStatusReq.isUsperson = usPersonOptionBoolean
        residentStatusReq.partner_id =
            Constants.CUSTOMER_ID
        residentStatusReq.actualPartyRefId = Constants.PARTY_ID
        residentStatusReq.newCountry = getCountryCodes(
            binding.spnNewCountry.text.toString().trim()
        )
        // Sets the transition name before navigating.
        Constants.setFragmentOnTransition(getString(R.string.partial_withdrawal))
        NavUtil.navWithBackStack(
            myContext,
            PartialWithdrawalIndianFragment(dataPassed, policySelected, residentStatusReq, otherObject),
            resources.getString(R.string.partial_withdrawal)
        )
    }

    // Maps a country name to its LOV key; unknown names give an empty string
    private fun getCountryCodes(countryName: String?="") : String {
        // With no LOV data the input comes back unchanged, and a null input throws at the !!.
        // Otherwise the first value matched ignoring case gives the key. With (IN, INDIA) loaded,
        // India gives IN.
        if (countries.isNullOrEmpty()){
            return countryName!!
        }
        val filterIt=countries.filter {
            it.value.equals(countryName,true)
        }
        // A name with no match, such as +91, gives an empty string.
        return if (filterIt.isNotEmpty())
            filterIt[0].key!!
        else
            ""
    }

    /**
     * Starts from the no string. Later the checked button's text is stored, and
     * usPersonOptionBoolean is true only when that text equals the yes string, ignoring case.
     */
    private fun radioUSPerson() {
        usPersonOption = resources.getString(R.string.no)
        requireView().findViewById<RadioGroup>(R.id.rgUsPerson)
            .setOnCheckedChangeListener { group, checkedId ->
                val selectedOption: RadioButton = group.findViewById(checkedId)
                Log.e("rgUsPerson Radio-->", selectedOption.text.toString())
                usPersonOption = selectedOption.text.toString()
                usPersonOptionBoolean = selectedOption.text.toString().equals(getString(R.string.yes),true)
            }
    }

    /**
     * Clears earlier errors, then checks the fields in a fixed order and stops at the first
     * failure, which gets the error and the focus. Permanent-resident country, identification
     * number, street name, house number and landmark are not checked here.
     */
    private fun isValid(): Boolean {
        binding.tilDatePermanentResident.error = null
        binding.tilTinNum.error = null
        binding.tilPoBoxNum.error = null
        binding.tilCountry.error = null
        binding.tilState.error = null
        binding.tilLocalityProvince.error = null
        binding.tilBuildingFloorApartment.error = null
        binding.fmNewResidentStatus.error = null
        binding.fmNewResidentStatus.error = null

        binding.frmIdentificationNumber.error = null
        binding.tilBirthCountry.error = null
        binding.tilCitizenship.error = null
        binding.frmCountryResidenceTaxPurpose.error = null
        binding.tilCountry.error = null
        binding.spnNewCountry.error = null
        binding.etDatePermanentResident.error = null
        binding.etBirthCountry.error = null
        binding.etCitizenship.error = null
        binding.etTaxPurpose.error = null
        binding.etTinNum.error = null
        binding.etPoBoxNum.error = null
        binding.etPoBoxNum.error = null
        binding.etCountry.error = null
        binding.etState.error = null
        binding.etLocalityProvince.error = null
        binding.etBuildingFloorApartment.error = null
        // Dropdown fields also fail while they still show the please_select text.
        if (TextUtils.isEmpty(binding.spnNewCountry.text) ||
            binding.spnNewCountry.text.toString() == resources.getString(R.string.please_select)
        ) {
            // removeSuffix binds only to the second getString, so only the required_value text
            // loses a trailing asterisk.
            binding.frmNewCountry.error =
                getString(R.string.please_enter) + " " + getString(R.string.required_value)
                    .removeSuffix("*")
            binding.spnNewCountry.requestFocus()
            return false
        }

        if (TextUtils.isEmpty(binding.etDatePermanentResident.text)) {
            binding.tilDatePermanentResident.error =
                getString(R.string.please_enter) + " " + getString(R.string.required_value)
                    .removeSuffix("*")
            binding.etDatePermanentResident.requestFocus()
            return false
        }
        if (TextUtils.isEmpty(binding.etBirthCountry.text) ||
            binding.etBirthCountry.text.toString() == resources.getString(R.string.please_select)
        ) {
            binding.tilBirthCountry.error = getString(R.string.field_cannot_be_empty)
            binding.etBirthCountry.requestFocus()
            return false
        }

        if (TextUtils.isEmpty(binding.etCitizenship.text) ||
            binding.etCitizenship.text.toString() == resources.getString(R.string.please_select)
        ) {
            binding.tilCitizenship.error = getString(R.string.field_cannot_be_empty)
            binding.etCitizenship.requestFocus()
            return false
        }
        if (TextUtils.isEmpty(binding.etTaxPurpose.text) ||
            binding.etTaxPurpose.text.toString() == resources.getString(R.string.please_select)
        ) {
            binding.frmCountryResidenceTaxPurpose.error =
                getString(R.string.field_cannot_be_empty)
            binding.etTaxPurpose.requestFocus()
            return false
        }
        // TIN and PO box are only checked for being non-empty here.
        if (TextUtils.isEmpty(binding.etTinNum.text)) {
            binding.tilTinNum.error = getString(R.string.field_cannot_be_empty).removeSuffix("*")
            binding.etTinNum.requestFocus()
            return false
        }
        if (TextUtils.isEmpty(binding.etPoBoxNum.text)) {
            binding.tilPoBoxNum.error =
                getString(R.string.please_enter) + " " + getString(R.string.required_value)
                    .removeSuffix("*")
            binding.etPoBoxNum.requestFocus()
            return false
        }
        if (TextUtils.isEmpty(binding.etCountry.text) ||
            binding.etCountry.text.toString() == resources.getString(R.string.please_select)
        ) {
            binding.tilCountry.error =
                getString(R.string.please_select) + " " + getString(R.string.required_value)
                    .removeSuffix("*")
            binding.etCountry.requestFocus()
            return false
        }
        if (TextUtils.isEmpty(binding.etState.text)) {
            binding.tilState.error =
                getString(R.string.please_enter) + " " + getString(R.string.required_value)
                    .removeSuffix("*")
            binding.etState.requestFocus()
            return false
        }
        if (TextUtils.isEmpty(binding.etLocalityProvince.text)) {
            binding.tilLocalityProvince.error =
                getString(R.string.please_enter) + " " + getString(R.string.required_value)
                    .removeSuffix("*")
            binding.etLocalityProvince.requestFocus()
            return false
        }
        if (TextUtils.isEmpty(binding.etBuildingFloorApartment.text)) {
            binding.tilBuildingFloorApartment.error =
                getString(R.string.please_enter) + " value"
            binding.etBuildingFloorApartment.requestFocus()
            return false
        }

        if (TextUtils.isEmpty(binding.etStreetTypeStreetDirection.text)) {
            binding.tilStreetTypeStreetDirection.error =
                getString(R.string.please_enter) + " value"
            binding.etStreetTypeStreetDirection.requestFocus()
            return false
        }
        else {
           // A non-empty result from isMandatoryDocsUploaded blocks submit with a toast. With no
           // adapter, which is the case when no checklist matched the scenario, the fallback text
           // is non-empty, so submit is always blocked.
           if (!TextUtils.isEmpty(if (docsGridAdapter != null) docsGridAdapter!!.isMandatoryDocsUploaded() else "No Docs")) {
               Toast.makeText(
                   myContext,
                   getString(R.string.please_upload) + " required documents",
                   Toast.LENGTH_LONG
               )
                   .show()
               return false
           }
       }
        return true
    }

    /**
     * Shows the progress indicator and runs GetLovListCoroutine on the IO dispatcher. This method
     * hides the indicator only when that call throws; setCountrySpinner hides it at its end.
     */
    private fun getLovList() {
        val service = LovService()
        (myContext as MainActivity).showHideProgress(true)
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    GetLovListCoroutine(service, this@RItoNRIAndNRItoRIFragment)()
                }
            }catch (_:Exception){
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    // Maps a country code back to its LOV name; "IN" is looked up as "IND"
    private fun getCountryName(countryCode: String) : String {
        // Falls back to the code itself when countries is empty or holds no matching key; the
        // first match wins.
        var countryName:String=countryCode
        // With (IND, INDIA) loaded, IN gives INDIA. With only (IN, INDIA) loaded, the lookup for
        // IND finds nothing and IN is returned.
        val code=if (countryCode.equals("IN",true)) "IND" else countryCode
        if (countries.isNotEmpty()){
            val filterIt=countries.filter {
                it.key.equals(code,true)
            }
            if (filterIt.isNotEmpty())
                countryName = filterIt[0].value!!
        }
        return countryName
    }

    /**
     * Needs profileDetailsList loaded in onActivityCreated, with both profile fields non-null. If
     * it runs before countries is filled, the fields show raw codes.
     */
    fun displayReadOnlyData(){
        binding.etNationalityRO.setText(getCountryName(profileDetailsList!!.current_nationality!!))
        binding.etCurrentCountry.setText(getCountryName(profileDetailsList!!.current_country!!))
    }

    /**
     * Links each input to its layout through TextValidator. It is called before any prefill, so
     * the new-status text set by setCountrySpinner already passes through its watcher.
     */
    private fun addTextWatchers() {
        binding.spnNewResidentStatus.addTextChangedListener(TextValidator(binding.fmNewResidentStatus))
        binding.spnNewCountry.addTextChangedListener(TextValidator(binding.frmNewCountry))
        binding.etPermanentResidentCountry.addTextChangedListener(
            TextValidator(binding.tilPermanentResidentCountry)
        )
        binding.etDatePermanentResident.addTextChangedListener(TextValidator(binding.tilDatePermanentResident))
        binding.etIdentificationNumber.addTextChangedListener(
            TextValidator(binding.frmIdentificationNumber)
        )
        binding.etBirthCountry.addTextChangedListener(TextValidator(binding.tilBirthCountry))
        binding.etTaxPurpose.addTextChangedListener(TextValidator(binding.frmCountryResidenceTaxPurpose))
        binding.etTinNum.addTextChangedListener(TextValidator(binding.tilTinNum, 11))
        binding.etPoBoxNum.addTextChangedListener(TextValidator(binding.tilPoBoxNum, 10))
        binding.etCountry.addTextChangedListener(TextValidator(binding.tilCountry))
        binding.etState.addTextChangedListener(TextValidator(binding.tilState))
        binding.etLocalityProvince.addTextChangedListener(TextValidator(binding.tilLocalityProvince))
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

        binding.etStreetName.addTextChangedListener(TextValidator(binding.tilStreetName))
        binding.etHouseNo.addTextChangedListener(TextValidator(binding.tilHouseNo, 15))
        binding.etLandMark.addTextChangedListener(TextValidator(binding.tilLandMark))

    }

    /**
     * Shows the confirm dialog when anything was entered and returns at once, before the user
     * answers. Yes goes back through NavUtil; No leaves the form open.
     */
    override fun isDataLoss(): Boolean {
        val isDataLost = isDataAdded()
        if (isDataLost) {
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
        }
        return isDataLost
    }

    // True when any of the form fields holds a non-blank value
    private fun isDataAdded(): Boolean {
        // The new-status field counts as well, so after setCountrySpinner prefills it for a
        // scenario this returns true even when nothing was typed.
        val list = listOf(
            binding.spnNewResidentStatus.text.toString(),
            binding.spnNewCountry.text.toString(),
            binding.etPermanentResidentCountry.text.toString(),
            binding.etDatePermanentResident.text.toString(),
            binding.etIdentificationNumber.text.toString(),
            binding.etBirthCountry.text.toString(),
            binding.etCitizenship.text.toString(),
            binding.etTaxPurpose.text.toString(),
            binding.etTinNum.text.toString(),
            binding.etPoBoxNum.text.toString(),
            binding.etCountry.text.toString(),
            binding.etState.text.toString(),
            binding.etLocalityProvince.text.toString(),
            binding.etBuildingFloorApartment.text.toString(),
            binding.etStreetTypeStreetDirection.text.toString(),
            binding.etStreetName.text.toString(),
            binding.etHouseNo.text.toString(),
            binding.etLandMark.text.toString()
        )

        return list.all { it.trim().isBlank() }.not()
    }

    /**
     * Searches the shared LADocsList.docsCheckList for the first entry whose srname equals the
     * scenario's title, compared case-sensitively, and builds a copy of it in docsCheckList.
     * NRI_NRI and RI_NRI share one title and NRI_RI has its own. With no scenario the title is
     * blank, nothing matches, and no cards are shown.
     */
    private fun getFirebaseDetails() {
        if (LADocsList.docsCheckList.size>0){
            for (i in 0 until  LADocsList.docsCheckList.size) {
                val title: String
                if (!scenarioName.isNullOrBlank() && (scenarioName.equals(getString(R.string.NRI_NRI), false) || scenarioName.equals(getString(R.string.RI_NRI), false)))
                {
                    title = "Resident Status Change"
                }
                else if(!scenarioName.isNullOrBlank() && (scenarioName.equals(getString(R.string.NRI_RI), false)) )
                {
                    title = "Resident Status Change RI"
                }
                else {
                    title = ""
                }
                if (!title.isNullOrBlank() && title == LADocsList.docsCheckList[i].srname) {
                    // The copy uses new DocTypes and DocsList objects, so upload flags set later
                    // do not touch the shared list. A null documenttypes or documentlist throws at
                    // the !!.
                    docsCheckList = DocsChekList(srname = LADocsList.docsCheckList[i].srname)
                    // Copy the matching checklist with every document type marked as not uploaded
                    val docTypesList = ArrayList<DocTypes>()
                    val documentTypes = LADocsList.docsCheckList[i].documenttypes!!
                    for (j in 0 until documentTypes.size) {
                        val docType = DocTypes(
                            documentTypes[j].name,
                            documentTypes[j].subTitle,
                            documentTypes[j].isMandatory
                        )
                        docType.isUploaded = false
                        val docsList = ArrayList<DocsList>()
                        val documentList = documentTypes[j].documentlist!!
                        for (k in 0 until documentList.size) {
                            docsList.add(
                                DocsList(
                                    documentList[k].name,
                                    documentList[k].digilocker,
                                    documentList[k].ocr,
                                    documentList[k].maxpages,
                                    documentList[k].mandatory,
                                    documentList[k].minPages
                                )
                            )
                        }
                        docType.documentlist = docsList
                        docTypesList.add(docType)
                    }
                    docsCheckList!!.documenttypes = docTypesList
                    // Stops at the first match.
                    break
                }
            }
        }

        if (docsCheckList != null) {
            displayCardsList()
        }
    }

    /**
     * Does nothing when the copied checklist has no document types. Otherwise it blanks the first
     * card's subtitle and builds a two-column grid whose taps come back through itemClicked.
     */
    private fun displayCardsList() {
        if (docsCheckList!!.documenttypes != null && docsCheckList!!.documenttypes!!.isNotEmpty()) {
            docsCheckList!!.documenttypes!![0].subTitle = ""
            binding.rvDocs.layoutManager = GridLayoutManager(activity, 2)
            docsGridAdapter = SrDocsUploadAdapter(
                R.drawable.ic_pan_card_black,
                docsCheckList!!.documenttypes as ArrayList<DocTypes>,
                myContext, ::itemClicked
            )
            binding.rvDocs.adapter = docsGridAdapter
        }
    }



    /**
     * Records the tapped position for setStatusWithDocument and sets the shared AppConstants flags
     * that the upload dialog reads. NO_OCR is true only for OPUS_ONLY_CUSTOMER, and DOC_CATEGORY
     * takes the card name.
     */
    private fun itemClicked(item: DocTypes, position: Int) {
        uplodedPosition = position
        try {
            // A card without document options records its position and does nothing else.
            if (item.documentlist != null && item.documentlist!!.isNotEmpty()) {
                AppConstants.ActionConstants.NO_OCR =
                    AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER
                AppConstants.ActionConstants.DOC_CATEGORY = item.name!!
                AppConstants.ActionConstants.UPLOADED = item.isUploaded
                // For an uploaded card, the saved pages for its name and its first document option
                // prefill the dialog. A missing imageMap entry throws at the !!, and the catch
                // below only logs it.
                if (item.isUploaded) {
                    val existingList: ArrayList<DocsList> = ArrayList()
                    item.documentlist!!.forEach { existingList.add(it) }
                    val existingDetailsSize = imageMap[(item.name!!)]!!
                    val docsList = existingList[0]
                    DocsSelectionDialogUtility.createExistingDetails(
                        existingDetailsSize,
                        docsList
                    )
                    DocsSelectionDialogUtility.customRadioAlert(myContext, this, existingList)
                } else {
                    DocsSelectionDialogUtility.customRadioAlert(
                        myContext,
                        this,
                        item.documentlist
                    )
                }
            }
        }
        catch (e:Exception){
            Log.d("PW NRI Frag", "PW NRI Frag Exception")
        }
    }


    /**
     * Called back after an upload, and on failure nothing changes. On success it resets NO_OCR,
     * marks the card at uplodedPosition as uploaded, and runs SetStatusWithDocumentCoroutine on
     * the IO dispatcher between showing and hiding the progress indicator.
     */
    override fun setStatusWithDocument(
        isSuccess: Boolean,
        docNumber: Int,
        documentData: Any?
    ) {
        if (isSuccess) {
            AppConstants.ActionConstants.NO_OCR = false
            // Assumes a card was tapped first, so the adapter and uplodedPosition are already set.
            docsGridAdapter!!.updateUploadStatusResidenceStatus(uplodedPosition)
            (myContext as MainActivity).showHideProgress(true)
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    withContext(Dispatchers.IO) {
                        SetStatusWithDocumentCoroutine(this@RItoNRIAndNRItoRIFragment)()
                    }
                }
                catch (e:Exception){
                    Log.d("PW NRI Frag", "PW NRI Frag Exception")
                }
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Drives the private members by actionId. Before dispatching, it overwrites shared state:
     * Constants.USER_ID, an imageMap entry under the current DOC_CATEGORY, two countries entries,
     * this docsCheckList and the shared LADocsList.docsCheckList, and all of these stay changed
     * afterwards. Only actions 4 and 15 set the returned value; the rest return an empty string.
     */
    fun unitTestInitiation(actionId: Int): Any{
        var result: Any =""
        scenarioName = getString(R.string.NRI_RI)

        DocsList("Bank Statement", true, true, 2, mandatory = true)
        val docType=  DocTypes("Statement", "", true)
        var existingList1 =ArrayList<DocumentPageDetails>()
        val  details= DocumentPageDetails()
        details.documentPageBase64Str="xyz"
        details.documentFormat="pdf"
        details.fileName="xyz"
        var srNumber="ocp698122"
        Constants.USER_ID=srNumber
        details.documentPageBase64Str="xyz"
        existingList1.add(details)
        imageMap.put(AppConstants.ActionConstants.DOC_CATEGORY, existingList1)

        // Overrides the NRI_RI value set above, so the actions below see NRI_NRI.
        scenarioName = getString(R.string.NRI_NRI)

        spnNewCountryItem="India"
        // Gives the code lookups data: India maps to IN, and US maps to USA.
        countries.add(MulLovObj("IN", "INDIA"))
        countries.add(MulLovObj("US", "USA"))
        Firebase.initialize(myContext)
        TinyDB(myContext)
        val map = ArrayList<SupportingDocumentList>()
        map.add(SupportingDocumentList("RnJlZSBvbmxpbmUgc3RyaW5nIHRvIGJhc2U2NCBlbmNvZGVyLiBKdXN0IGxvYWQgeW91ciBzdHJp\nbmcgYW5kIGl0IHdpbGwgYXV0b21hdGljYWxseSBnZXQgY29udmVydGVkIHRvIGJhc2U2NC4gTG9h\nZCBhIHN0cmluZywgZ2V0IGJhc2U2NC4gVGhlcmUgYXJlIG5vIGludHJ1c2l2ZSBhZHMsIHBvcHVw\ncyBvciBub25zZW5zZSwganVzdCBhbiBhd2Vzb21lIHN0cmluZyB0byBiYXNlNjQgZW5jb2Rlci4g\nQ3JlYXRlZCBmb3IgZGV2ZWxvcGVycyBieSBkZXZlbG9wZXJzIGZyb20=",
                "pdf","Test","0cp69812"))

        val docsCheckList = ArrayList<DocTypes>()
        docsCheckList.add(DocTypes("Address Change","nameOfFile",true,null,false))

        val fundDetails = FundDetailRes()
        var fundDetail = FundDetails()
        val details3 = java.util.ArrayList<FundDetails>()
        val fundList =  java.util.ArrayList<NewFundList>()
        fundDetail.regular_premium_fund_value = "1000"
        fundDetail.topup_premium_fund_value = "1000"
        fundDetail.calculated_amount = "5100"
        fundDetail.percentage = "100"
        fundDetail.unit_value = "10"
        fundDetail.fund_name = "UNIT GAIN"
        fundDetail.fund_value = "345"
        fundDetail.fund_id = "FDI23742983"
        fundDetail.sfin_code = "FDI23742983"
        fundDetail.regular_premium_eligible_fund_value = "5100"
        fundDetail.topup_premium_eligible_fund_value = "5100"

        details3.add(fundDetail)
        val fundList1 = NewFundList(
            "",
            "",
            "",
            "",
            "RISE",
            "",
            "",
            "100",
            "",
            ""
        )

        fundList.add(fundList1)
        fundDetails.fund_details = details3
        fundDetails.new_funds_list = fundList
        var s = ArrayList<DocsChekList>()
        s.add(DocsChekList("Partial Withdrawal",mutableListOf(DocTypes("PAN","PAN Card",true,mutableListOf(DocsList("Test",true,true,2,true,2)),true))))
        // The same single-entry checklist becomes both this fragment's docsCheckList and the
        // shared list, so action 5 shows one PAN card.
        this.docsCheckList = s[0]
        LADocsList.docsCheckList=s
        when(actionId)
        {
            1 -> {
                // Submit runs isValid on whatever the form holds, and then the date field opens
                // the picker.
                onClick(binding.btnSubmit)
                onClick(binding.etDatePermanentResident)
            }
            2 -> {
                setStatusWithDocument(true,25667,"null")
            }
            3 -> {
                itemClicked(docType,0)
            }
            4 -> {
                result=isDataAdded()
            }
            5 -> {
                displayCardsList()
            }
            6 -> {
                addTextWatchers()
            }
            7 -> {
                displayReadOnlyData()
            }
            8 -> {
                getCountryName("US")
                getCountryName("IN")
            }
            9 -> {
                radioUSPerson()
            }
            10 -> {
                getCountryCodes("+91")
            }
            11 -> {
                callPartialWithdrawalPage()
            }
            12 -> {
                setOtherSpinner()
            }
            13 -> {
                applicationFlow("Non Resident Indian")
            }
            14 -> {
                removeAsterisk()
            }
            15 -> {
                // With text in the new-status field isDataAdded is true, so the dialog opens and
                // the result is true.
                binding.spnNewResidentStatus.setText("NRI")
                result=isDataLoss()
            }
            16 -> {
                // The first check runs on the form as it stands. Each block after it fills the
                // fields checked so far and blanks the next one, so the later calls stop in turn
                // at date, birth country, citizenship, tax purpose, TIN, PO box, country, state,
                // locality, building and street type.
                isValid()
                binding.spnNewCountry.setText("India")
                isValid()
                binding.spnNewCountry.setText("India")
                binding.etDatePermanentResident.setText("")
                isValid()
                binding.spnNewCountry.setText("India")
                binding.etDatePermanentResident.setText("India")
                binding.etBirthCountry.setText("")
                isValid()
                binding.spnNewCountry.setText("India")
                binding.etDatePermanentResident.setText("India")
                binding.etBirthCountry.setText("India")
                binding.etCitizenship.setText("")
                isValid()

                binding.spnNewCountry.setText("India")
                binding.etDatePermanentResident.setText("India")
                binding.etBirthCountry.setText("India")
                binding.etCitizenship.setText("India")
                binding.etTaxPurpose.setText("")
                isValid()

                binding.spnNewCountry.setText("India")
                binding.etDatePermanentResident.setText("India")
                binding.etBirthCountry.setText("India")
                binding.etCitizenship.setText("India")
                binding.etTaxPurpose.setText("India")
                binding.etTinNum.setText("")
                isValid()

                binding.spnNewCountry.setText("India")
                binding.etDatePermanentResident.setText("India")
                binding.etBirthCountry.setText("India")
                binding.etCitizenship.setText("India")
                binding.etTaxPurpose.setText("India")
                binding.etTinNum.setText("217547961243")
                binding.etPoBoxNum.setText("")
                isValid()

                binding.spnNewCountry.setText("India")
                binding.etDatePermanentResident.setText("India")
                binding.etBirthCountry.setText("India")
                binding.etCitizenship.setText("India")
                binding.etTaxPurpose.setText("India")
                binding.etTinNum.setText("217547961243")
                binding.etPoBoxNum.setText("242111")
                binding.etCountry.setText("")
                isValid()

                binding.spnNewCountry.setText("India")
                binding.etDatePermanentResident.setText("India")
                binding.etBirthCountry.setText("India")
                binding.etCitizenship.setText("India")
                binding.etTaxPurpose.setText("India")
                binding.etTinNum.setText("217547961243")
                binding.etPoBoxNum.setText("242111")
                binding.etCountry.setText("India")
                binding.etState.setText("")
                isValid()

                binding.spnNewCountry.setText("India")
                binding.etDatePermanentResident.setText("India")
                binding.etBirthCountry.setText("India")
                binding.etCitizenship.setText("India")
                binding.etTaxPurpose.setText("India")
                binding.etTinNum.setText("217547961243")
                binding.etPoBoxNum.setText("242111")
                binding.etCountry.setText("India")
                binding.etState.setText("Test")
                binding.etLocalityProvince.setText("")
                isValid()

                binding.spnNewCountry.setText("India")
                binding.etDatePermanentResident.setText("India")
                binding.etBirthCountry.setText("India")
                binding.etCitizenship.setText("India")
                binding.etTaxPurpose.setText("India")
                binding.etTinNum.setText("217547961243")
                binding.etPoBoxNum.setText("242111")
                binding.etCountry.setText("India")
                binding.etState.setText("Test")
                binding.etLocalityProvince.setText("A2")
                binding.etBuildingFloorApartment.setText("")
                isValid()

                binding.spnNewCountry.setText("India")
                binding.etDatePermanentResident.setText("India")
                binding.etBirthCountry.setText("India")
                binding.etCitizenship.setText("India")
                binding.etTaxPurpose.setText("India")
                binding.etTinNum.setText("217547961243")
                binding.etPoBoxNum.setText("242111")
                binding.etCountry.setText("India")
                binding.etState.setText("Test")
                binding.etLocalityProvince.setText("A2")
                binding.etBuildingFloorApartment.setText("NRA")
                binding.etStreetTypeStreetDirection.setText("")
                isValid()
            }

        }
        return result
    }
}
