/*
 * Collects a FATCA declaration from the user: birth country, citizenship, country of tax
 * residence, TIN, a residence address and supporting document uploads. It validates the form and
 * hands a filled FATCADeclReq to either a loan screen or a summary screen. onCreateView inflates
 * the binding, and onActivityCreated wires listeners, starts the country list load, builds the
 * document cards and derives the NRI flag from stored policies. The tax-payer radio group drives
 * isTaxAssesse, which makes the TIN required and every document mandatory; each change clears
 * imageMap and rebuilds the cards. On submit, isValid checks fields in a fixed order, and
 * setDataToModel copies the form into fatcaDeclReq before onClick navigates.
 */
package bajaj.customer.screens.fatcaUpdate.view.fragment

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import api_calls.LovService

import app_constants.FirebaseConstants
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.FragmentFatcaUpdateBinding
import bajaj.customer.screens.fatcaUpdate.viewModel.FATCAUpdateViewModel
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.partialWithdrawal.model.CommonDataParams
import bajaj.customer.screens.policyLoan.view.fragment.PolicyLoanDCFragment
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.DocsSelectionDialogUtility
import bajaj.customer.screens.utils.FilterToDisableEmoji
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.view.fragment.UploadInstructionsFragment
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList

import com.telbetec.instab.upload_document.model.DocumentPageDetails
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.jetbrains.handson.mpp.mobile.models.LoanSubmissionReq
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import models.LovResObj
import models.OCRDetailsDto
import models.OCRResult
import models.PolicyDetails

import pojo.FATCADeclReq
import pojo.PolicyLoanReq
import pojo.SupportingDocumentList

/**
 * Constructor arguments come from the caller that opens the screen. isFromLoan chooses the submit
 * route, and on the loan route selectedPolicy, profileServiceResponse and policyLoanReq are
 * dereferenced with !!, so that caller must pass all three. The fragment also serves as the
 * DocCommunicatorDummy that upload dialogs report back to, and as the BackDataLossHandler asked
 * before leaving.
 */
class FATCAUpdateFragment(
    private val isFromSurrender:Boolean? = false,
    private val selectedPolicy: PolicyDetails? = null,
    private var profileServiceResponse: ProfileDetailsRes? = null,
    private val commonDataParams: CommonDataParams? = null,
    private val isFromLoan: Boolean? = false,
    private val policyLoanReq: PolicyLoanReq? = null,
    ) : Fragment(), View.OnClickListener, DocCommunicatorDummy, BackDataLossHandler {

    /**
     * Created in onCreateView; every other method reads it, so none of them may run before the
     * view is inflated.
     */
    private lateinit var binding: FragmentFatcaUpdateBinding
    /**
     * Built by getFirebaseDetails from the entry of LADocsList.docsCheckList whose srname equals
     * FirebaseConstants.FATCA_NEW. It stays null when no entry matches, and it is only reassigned
     * on a match, so a later rebuild with no match keeps the previous list.
     */
    var docsCheckList: DocsChekList? = null
    /**
     * Null until displayCardsList finds at least one document type; isValid treats a null adapter
     * as missing documents and blocks submission.
     */
    private var docsGridAdapter: SrDocsUploadAdapter? = null
    /**
     * Set true in onActivityCreated when any stored policy has v_block_payment equal to Y;
     * setDataToModel turns it into the fatca value Yes or No.
     */
    private var isNRI: Boolean=false
    /**
     * Taken from requireContext in onCreateView; several methods cast it to MainActivity to show
     * or hide the progress indicator.
     */
    lateinit var myContext: Context
    private lateinit var fatcaUpdateViewModel: FATCAUpdateViewModel
    /**
     * Holds the fatca_update_fragment string, which is written to fragmentOnTransition before
     * navigating to the summary screen.
     */
    private lateinit var screenMode: String
    /**
     * One request object is kept for the fragment's life. Each setDataToModel call overwrites its
     * fields, and the summary route passes this same instance on.
     */
    private var fatcaDeclReq: FATCADeclReq = FATCADeclReq()
    /**
     * Backs the birth country, citizenship and residence country dropdowns. setSpinner copies it
     * with toList, so entries added after that call do not appear until setSpinner runs again.
     */
    var countryList = ArrayList<String>()
    var countryListNewCountry = ArrayList<String>()
    /**
     * Backs the tax purpose dropdown only, with the same snapshot rule as countryList.
     */
    var countryListTaxPurpose = ArrayList<String>()
    /**
     * Holds the LOV entries that setDataToModel searches to turn a displayed country name
     * (lovValue) into the code it sends (lovKey).
     */
    var countries = ArrayList<LovResObj>()
    /**
     * Holds uploaded pages keyed by document type name. setDataToModel flattens it into the
     * supporting document list, itemClicked reads it to prefill an already uploaded type, and a
     * tax-payer radio change empties it.
     */
    var imageMap = HashMap<String, ArrayList<DocumentPageDetails>>()

    /**
     * Starts true to match rbYesTaxPayer being checked in onActivityCreated. While it is true, the
     * TIN is required and getFirebaseDetails marks every document type and file mandatory.
     */
    private var isTaxAssesse: Boolean = true
    private var imageVal = ArrayList<SupportingDocumentList>()

    companion object {
        // Uses every constructor default, so isFromLoan is false and submit takes the summary
        // route.
        fun newInstance() = FATCAUpdateFragment()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment through ViewModelProvider(this), so the view model lives as long
        // as the fragment instance.
        fatcaUpdateViewModel =
            ViewModelProvider(this).get(FATCAUpdateViewModel::class.java)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentFatcaUpdateBinding.inflate(inflater, container, false)
        myContext = requireContext()
        screenMode = getString(R.string.fatca_update_fragment)
        fatcaUpdateViewModel.text.observe(viewLifecycleOwner) {

        }


        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Runs after onCreateView, so binding and myContext are already set; the order of the
        // steps below matters.
        super.onActivityCreated(savedInstanceState)
        binding.btnSave.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.includeDocsUploadCard.root.setOnClickListener(this)
        // The tax listener is attached before rbYesTaxPayer is checked. If that check changes the
        // group's state, it goes through the listener, which sets isTaxAssesse and rebuilds the
        // document cards.
        binding.rgTaxPayer.setOnCheckedChangeListener(radioGroupChangeListener)
        // rbNo is the default answer to the US citizen question; picking United States in the
        // citizenship dropdown flips it to rbYes.
        binding.rbNo.isChecked = true
        binding.rbYesTaxPayer.isChecked = true

        // colour the trailing "*" of the label red
        val string = getString(R.string.passport)
        // For example, a 9-character label whose last character is '*' gets the red span from
        // index 8 to 9, and the text before it keeps its normal colour.
        binding.includeDocsUploadCard.tvDocument.text = Utility.getColoredSpannableString(
            string,
            string.lastIndexOf("*"),
            string.length,
            ContextCompat.getColor(myContext, R.color.red)
        )

        // SRC_IN replaces the icon's colours with the overlay colour while keeping its alpha, so
        // the shape stays and only the tint changes.
        binding.includeDocsUploadCard.cardImage.setColorFilter(
            ContextCompat.getColor(myContext,R.color.black_overlay),
            PorterDuff.Mode.SRC_IN
        )

        setFilter()

        // Starts an asynchronous load and returns at once, so the dropdowns are not filled when
        // the next steps run.
        getLovList()

        addTextWatchers()

        // Needs isTaxAssesse already set, since it decides which documents are mandatory. If the
        // listener has already built the cards, this call builds them again from the same state.
        getFirebaseDetails()


        // For NRI detection, an empty list, or a list with no policy whose v_block_payment is Y in
        // any case, leaves isNRI false. For example, policies with N and y make it true.
        val policyList = TinyDB(myContext).getPolicyList()
        if (policyList.isNotEmpty()) {
            if (policyList.none {
                    it.v_block_payment.equals("Y", true)
                }) {
                // This return only ends onActivityCreated early; NRI detection is the last step,
                // so nothing else is skipped.
                return
            }
            this.isNRI = true
        }
    }

    private fun setFilter(){
        // Assigning filters replaces the whole array, so any length limit set on this field in the
        // layout no longer applies. Only the locality field gets the emoji filter.
        binding.includeCountryResidenceAddress.etLocalityProvince.filters = arrayOf(FilterToDisableEmoji().getFilter())
    }

    /**
     * Returns true only when every required field is filled, all mandatory documents are uploaded
     * and fatcaDeclReq has been filled. On the first failure it shows the error, moves focus to
     * that field and returns false.
     */
    private fun isValid(): Boolean {
        // Clears old errors from some of the layouts so a field that is now filled does not keep a
        // stale message. The showEmptyError call that follows then marks every blank required
        // field at once.
        binding.tilTinNum.error = null
        binding.includeCountryResidenceAddress.tilPoBoxNum.error = null
        binding.includeCountryResidenceAddress. tilCountry.error = null
        binding.includeCountryResidenceAddress.tilLocalityProvince.error = null
        binding.includeCountryResidenceAddress.tilBuildingFloorApartment.error = null
        binding.includeCountryResidenceAddress.tilStreetTypeStreetDirection.error = null
        binding.includeCountryResidenceAddress.tilStreetName.error = null
        binding.includeCountryResidenceAddress.tilHouseNo.error = null
        showEmptyError()
        // Checks run in a fixed order and stop at the first blank: birth country, citizenship, tax
        // purpose, TIN (only while isTaxAssesse), PO box, country, state, locality, building,
        // street type/direction, street name and house number. Landmark is optional.
        if (TextUtils.isEmpty(binding.etBirthCountry.text!!.toString().trim())) {
            val msg = resources.getString(R.string.field_cannot_be_empty)
            // removePrefix strips a leading '*' if present. The first failing field therefore
            // shows the message without it, while the other blank fields keep the text
            // showEmptyError set.
            val errorMsg = msg.removePrefix("*")
            binding.tilBirthCountry.error = errorMsg
            binding.tilBirthCountry.requestFocus()
            return false
        } else if (TextUtils.isEmpty(binding.etCitizenship.text!!.toString().trim())) {
            val msg = resources.getString(R.string.field_cannot_be_empty)
            val errorMsg = msg.removePrefix("*")
            binding.tilCitizenship.error = errorMsg
            binding.tilCitizenship.requestFocus()
            return false
        } else if (TextUtils.isEmpty(binding.etTaxPurpose.text!!.toString().trim())) {
            val msg = resources.getString(R.string.field_cannot_be_empty)
            val errorMsg = msg.removePrefix("*")
            binding.tilTaxPurpose.error = errorMsg
            binding.tilTaxPurpose.requestFocus()
            return false
        }
        else if (TextUtils.isEmpty(binding.etTinNum.text.toString().trim()) && isTaxAssesse) {
            val msg = resources.getString(R.string.field_cannot_be_empty)
            val errorMsg = msg.removePrefix("*")
            binding.tilTinNum.error = errorMsg
            binding.etTinNum.requestFocus()
            return false
        }
        else if (TextUtils.isEmpty(binding.includeCountryResidenceAddress.etPoBoxNum.text.toString().trim())) {
            val msg = resources.getString(R.string.the_field_cannot_be_empty)
            val errorMsg = msg.removePrefix("*")
            binding.includeCountryResidenceAddress.tilPoBoxNum.error = errorMsg
            binding.includeCountryResidenceAddress.etPoBoxNum.requestFocus()
            return false
        }
        else if (TextUtils.isEmpty(binding.includeCountryResidenceAddress.etCountry.text.toString().trim())) {
            val msg = resources.getString(R.string.the_field_cannot_be_empty)
            val errorMsg = msg.removePrefix("*")
            binding.includeCountryResidenceAddress. tilCountry.error = errorMsg
            binding.includeCountryResidenceAddress.etCountry.requestFocus()
            return false
        }
        else if (TextUtils.isEmpty(binding.includeCountryResidenceAddress.etState.text.toString().trim())) {
            val msg = resources.getString(R.string.the_field_cannot_be_empty)
            val errorMsg = msg.removePrefix("*")
            binding.includeCountryResidenceAddress. tilState.error = errorMsg
            binding.includeCountryResidenceAddress.etState.requestFocus()
            return false
        }
        else if (TextUtils.isEmpty(binding.includeCountryResidenceAddress.etLocalityProvince.text.toString().trim())) {
            val msg = resources.getString(R.string.the_field_cannot_be_empty)
            val errorMsg = msg.removePrefix("*")
            binding.includeCountryResidenceAddress. tilLocalityProvince.error = errorMsg
            binding.includeCountryResidenceAddress.etLocalityProvince.requestFocus()
            return false
        }
        else if (TextUtils.isEmpty(binding.includeCountryResidenceAddress.etBuildingFloorApartment.text.toString().trim())) {
            val msg = resources.getString(R.string.the_field_cannot_be_empty)
            val errorMsg = msg.removePrefix("*")
            binding.includeCountryResidenceAddress.tilBuildingFloorApartment.error = errorMsg
            binding.includeCountryResidenceAddress.etBuildingFloorApartment.requestFocus()
            return false
        }
        else if (TextUtils.isEmpty(binding.includeCountryResidenceAddress.etStreetTypeStreetDirection.text.toString().trim())) {
            val msg = resources.getString(R.string.the_field_cannot_be_empty)
            val errorMsg = msg.removePrefix("*")
            binding.includeCountryResidenceAddress.tilStreetTypeStreetDirection.error = errorMsg
            binding.includeCountryResidenceAddress.etStreetTypeStreetDirection.requestFocus()
            return false
        }
        else if (TextUtils.isEmpty(binding.includeCountryResidenceAddress.etStreetName.text.toString()
                .trim())
        ) {
            val msg = resources.getString(R.string.field_cannot_be_empty)
            val errorMsg = msg.removePrefix("*")
            binding.includeCountryResidenceAddress.tilStreetName.error = errorMsg
            binding.includeCountryResidenceAddress.etStreetName.requestFocus()
            return false
        }
        else if (TextUtils.isEmpty(binding.includeCountryResidenceAddress.etHouseNo.text.toString()
                .trim())
        ) {
            val msg = resources.getString(R.string.the_field_cannot_be_empty)
            val errorMsg = msg.removePrefix("*")
            binding.includeCountryResidenceAddress.tilHouseNo.error = errorMsg
            binding.includeCountryResidenceAddress.etHouseNo.requestFocus()
            return false
        }
        // isMandatoryDocsUploaded yields a string that is empty when nothing is missing. Any
        // non-empty value stops submission, including the No Docs placeholder used when no adapter
        // exists.
        var tittle = if (docsGridAdapter != null) docsGridAdapter!!.isMandatoryDocsUploaded() else "No Docs"

        if (!TextUtils.isEmpty(tittle)){
            Toast.makeText(
                myContext,
                getString(R.string.please_upload_docs_error),
                Toast.LENGTH_LONG
            ).show()
            return false
        }
        // Runs only after every check passes, so fatcaDeclReq is filled only from a complete form.
        setDataToModel()
        return true
    }

    /**
     * Copies the form into fatcaDeclReq and the supporting documents into policyLoanReq. Any
     * exception inside is logged and swallowed, so isValid still returns true, and fields set
     * before the throwing step keep their new values.
     */
    private fun setDataToModel() {
        try {
            // For each country field, the first LOV entry whose lovValue equals the trimmed text
            // supplies the code. For example, text India with an entry whose lovValue is India and
            // lovKey is IND sends IND, while text with no match is sent as typed.
            val filterBirthCountry =
                countries.filter { it.lovValue.toString() == binding.etBirthCountry.text.toString().trim() }

            val filterTaxCountry =
                countries.filter { it.lovValue.toString() == binding.etTaxPurpose.text.toString().trim() }

            val filterCOCOuntry =
                countries.filter { it.lovValue.toString() == binding.etCitizenship.text.toString().trim() }

            val filterCountry =
                countries.filter { it.lovValue.toString() == binding.includeCountryResidenceAddress.etCountry.text.toString().trim() }

            fatcaDeclReq.country_of_birth =
                if (filterBirthCountry.isNotEmpty()) filterBirthCountry[0].lovKey else binding.etBirthCountry.text.toString().trim()
            fatcaDeclReq.country_of_citizenship =
                if (filterCOCOuntry.isNotEmpty()) filterCOCOuntry[0].lovKey else binding.etCitizenship.text.toString().trim()
             fatcaDeclReq.country_of_residence_for_tax_purpose =
                 if (filterTaxCountry.isNotEmpty()) filterTaxCountry[0].lovKey else binding.etTaxPurpose.text.toString().trim()
            fatcaDeclReq.country =
                if (filterCountry.isNotEmpty()) filterCountry[0].lovKey else binding.includeCountryResidenceAddress.etCountry.text.toString().trim()



            // The _for_front_end fields keep the displayed names, so the next screen can show
            // names while the fields above carry codes.
            fatcaDeclReq.country_of_birth_for_front_end = binding.etBirthCountry.text.toString().trim()
            fatcaDeclReq.country_of_citizenship_for_front_end =
                binding.etCitizenship.text.toString().trim()
            fatcaDeclReq.tax_assesee_in_resident_country_for_front_end =
                binding.etTaxPurpose.text.toString().trim()
            fatcaDeclReq.country_for_front_end =
                binding.includeCountryResidenceAddress.etCountry.text.toString().trim()

            // us_citizen is the string 1 when the Yes button of the US citizen question is
            // checked, otherwise 0.
            if (binding.rbYes.isChecked) { //us_citizen
                fatcaDeclReq.us_citizen = "1"
            }  else {
                fatcaDeclReq.us_citizen = "0"
            }

            if (binding.rbYesTaxPayer.isChecked) {
                fatcaDeclReq.tax_assesee_in_resident_country =
                    getString(R.string.y)
            }  else {
                fatcaDeclReq.tax_assesee_in_resident_country =
                    getString(R.string.n)
            }

            fatcaDeclReq.fatca = if(isNRI){"Yes"}else{"No"}
            fatcaDeclReq.tin_no = binding.etTinNum.text.toString().trim()
            fatcaDeclReq.po_box_number =
                binding.includeCountryResidenceAddress.etPoBoxNum.text.toString().trim()
            fatcaDeclReq.state =
                binding.includeCountryResidenceAddress.etState.text.toString().trim()
            fatcaDeclReq.locality_or_province =
                binding.includeCountryResidenceAddress.etLocalityProvince.text.toString().trim()
            fatcaDeclReq.building_or_floor =
                binding.includeCountryResidenceAddress.etBuildingFloorApartment.text.toString()
                    .trim()
            fatcaDeclReq.street_type_or_street_direction =
                binding.includeCountryResidenceAddress.etStreetTypeStreetDirection.text.toString()
                    .trim()
            fatcaDeclReq.street_name =
                binding.includeCountryResidenceAddress.etStreetName.text.toString().trim()
            fatcaDeclReq.house_number =
                binding.includeCountryResidenceAddress.etHouseNo.text.toString().trim()
            fatcaDeclReq.landmark =
                binding.includeCountryResidenceAddress.etLandMark.text.toString().trim()
            // Each page of each document type becomes one entry: two types with two pages and one
            // page give three entries, and an empty map gives an empty list. HashMap iteration
            // order is not fixed, so the order of types in the list can vary.
            var listOfSupportinDoc = arrayListOf<SupportingDocumentList>()
            if (imageMap.isNotEmpty()) {

                for (key in imageMap.keys) {
                    imageMap[key]!!.forEach {
                        listOfSupportinDoc.add(
                            SupportingDocumentList(
                                docContent = it.documentPageBase64Str,
                                docFormat = it.documentFormat,
                                docName = it.fileName,
                                user_id = AppConstants.Constants.USER_ID
                            )
                        )
                    }
                }
            }
            fatcaDeclReq.supportingDocumentList = listOfSupportinDoc
            // Policy, customer and submitter values come from the shared AppConstants.Constants
            // fields, not from this form.
            fatcaDeclReq.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION
            fatcaDeclReq.cp_id = AppConstants.Constants.CUSTOMER_ID
            fatcaDeclReq.request_source =
                AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
            fatcaDeclReq.request_submitted_by =
                AppConstants.Constants.REQUEST_SUBMITTED_BY

            // The same list object is also placed on policyLoanReq, which is how documents travel
            // on the loan route; the FATCA form built in onClick for that route carries no
            // documents.
            policyLoanReq!!.supportingDocumentList = listOfSupportinDoc


        } catch (e: Exception) {
            Log.d(
                "FATCAUpdateFragment",
                "FATCA Update Fragment Exception"
            )
        }
    }

    /**
     * Binds the country lists to the four dropdowns. Each adapter works on a copy of its list made
     * here, and selecting an item clears that field's error.
     */
    fun setSpinner() {
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner, countryList.toList()
        )
        binding.etBirthCountry.setAdapter(adapter)
        binding.etBirthCountry.setOnItemClickListener { parent, view1, position, id ->
            binding.tilBirthCountry.error = null
        }

        val adapterCountry = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner, countryList.toList()
        )
        binding.etCitizenship.setAdapter(adapterCountry)
        // Choosing United States of America (compared ignoring case against the resource string)
        // checks rbYes, and any other country checks rbNo, so the US citizen answer follows the
        // citizenship pick.
        binding.etCitizenship.setOnItemClickListener { parent, view1, position, id ->

               if (parent.getItemAtPosition(position).toString()
                       .equals(getString(R.string.UNITED_STATES_OF_AMERICA), true)
               ) {
                   binding.rbYes.isChecked = true
               } else {
                   binding.rbNo.isChecked = true
               }

            binding.tilCitizenship.error = null
        }

        val adapterCOUntryTaxPurpose = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner, countryListTaxPurpose.toList()
        )
        binding.etTaxPurpose.setAdapter(adapterCOUntryTaxPurpose)
        binding.etTaxPurpose.setOnItemClickListener { _, _, _, _ ->
            binding.tilTaxPurpose.error = null
        }

        val adapterPoliciCountry = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner, countryList.toList()
        )
        binding.includeCountryResidenceAddress.etCountry.setAdapter(adapterPoliciCountry)
        binding.includeCountryResidenceAddress.etCountry.setOnItemClickListener { parent, view1, position, id ->
            binding.includeCountryResidenceAddress.etCountry.error = null
        }
        (myContext as MainActivity).showHideProgress(false)
    }

    /**
     * Shows the progress indicator, then runs loadLovList on the IO dispatcher from a coroutine
     * started on Main. This method hides the indicator only when that call throws.
     */
    private fun getLovList(){
        // The is-check guards the cast, so a host other than MainActivity gets no progress
        // indicator instead of a cast failure.
        if (myContext is MainActivity){
            (myContext as MainActivity).showHideProgress(true)
        }

        val lovService = LovService()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO){
                    loadLovList(lovService)
                }
            }
            catch (e: Exception){
                if (myContext is MainActivity){
                    (myContext as MainActivity).showHideProgress(false)
                }
            }
        }


    }

    /**
     * Attaches a TextValidator to each field, each bound to that field's TextInputLayout.
     * Landmark, which isValid treats as optional, gets none.
     */
    private fun addTextWatchers() {
        binding.includeCountryResidenceAddress.etCountry.addTextChangedListener(TextValidator(binding.includeCountryResidenceAddress.tilCountry))
        binding.includeCountryResidenceAddress.etState.addTextChangedListener(TextValidator(binding.includeCountryResidenceAddress.tilState))
        binding.includeCountryResidenceAddress.etLocalityProvince.addTextChangedListener(TextValidator(binding.includeCountryResidenceAddress.tilLocalityProvince))
        binding.includeCountryResidenceAddress.etPoBoxNum.addTextChangedListener(TextValidator(binding.includeCountryResidenceAddress.tilPoBoxNum,10))
        binding.etBirthCountry.addTextChangedListener(TextValidator(binding.tilBirthCountry,30))
        binding.etCitizenship.addTextChangedListener(TextValidator(binding.tilCitizenship,30))
        binding.etTaxPurpose.addTextChangedListener(TextValidator(binding.tilTaxPurpose,30))

        binding.etTinNum.addTextChangedListener(TextValidator(binding.tilTinNum,30))
        binding.includeCountryResidenceAddress.etBuildingFloorApartment.addTextChangedListener(TextValidator(binding.includeCountryResidenceAddress.tilBuildingFloorApartment,30))
        binding.includeCountryResidenceAddress.etStreetTypeStreetDirection.addTextChangedListener(TextValidator(binding.includeCountryResidenceAddress.tilStreetTypeStreetDirection,30))
        binding.includeCountryResidenceAddress.etStreetName.addTextChangedListener(TextValidator(binding.includeCountryResidenceAddress.tilStreetName,30))
        binding.includeCountryResidenceAddress.etHouseNo.addTextChangedListener(TextValidator(binding.includeCountryResidenceAddress.tilHouseNo,30))
    }

   /**
    * Rebuilds docsCheckList as a copy of the FATCA_NEW checklist. With isTaxAssesse true, every
    * document type and every file entry is made mandatory; otherwise each keeps the source flag.
    * documenttypes and every documentlist in the matched entry must be non-null. The loop stops at
    * the first match, and cards are redrawn only if a checklist exists.
    */
   private fun getFirebaseDetails() {
        if (LADocsList.docsCheckList.size > 0) {
            for (i in 0 until LADocsList.docsCheckList.size) {
                if (FirebaseConstants.FATCA_NEW == LADocsList.docsCheckList[i].srname) {
                    docsCheckList = DocsChekList(LADocsList.docsCheckList[i].srname)
                    val docsList = ArrayList<DocTypes>()
                    for (j in 0 until LADocsList.docsCheckList[i].documenttypes!!.size) {
                        docsList.add(
                            DocTypes(
                                LADocsList.docsCheckList[i].documenttypes!![j].name,
                                LADocsList.docsCheckList[i].documenttypes!![j].subTitle,
                                 if(isTaxAssesse) true else { LADocsList.docsCheckList[i].documenttypes!![j].isMandatory},
                            ).apply {
                                // Copies each file entry into a new DocsList, so changing the
                                // mandatory flag does not alter the LADocsList data.
                                val filesList = ArrayList<DocsList>()
                                for (k in 0 until LADocsList.docsCheckList[i].documenttypes!![j].documentlist!!.size) {
                                    filesList.add(
                                        DocsList(
                                            name = LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].name,
                                            digilocker = LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].digilocker,
                                            ocr = LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].ocr,
                                            maxpages = LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].maxpages,
                                            mandatory = if(isTaxAssesse) true else {LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].mandatory},
                                            minPages = LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].minPages
                                        )
                                    )
                                }
                                this.documentlist = filesList
                            })
                        // Every rebuilt type starts as not uploaded, which matches imageMap being
                        // cleared before the radio listener triggers a rebuild.
                        docsList[j].isUploaded = false


                    }
                    docsCheckList!!.documenttypes = docsList
                    break
                }

            }

        }
        if (docsCheckList != null)
            displayCardsList()

    }

    /**
     * Does nothing when the checklist has no document types. Otherwise it blanks the first type's
     * subtitle and installs a new two-column adapter over the same list object, replacing any
     * earlier adapter and its upload marks.
     */
    private fun displayCardsList() {

        if (docsCheckList!!.documenttypes != null && docsCheckList!!.documenttypes!!.isNotEmpty()) {
            docsCheckList!!.documenttypes!![0].subTitle =
                ""
            binding.rvDocs.layoutManager =
                GridLayoutManager(activity as Context, 2)
            // The cast holds because getFirebaseDetails and unitTestInitiation both store an
            // ArrayList. Tapping a card calls itemClicked with the type and its position.
            docsGridAdapter = SrDocsUploadAdapter(
                R.drawable.ic_pan_card_black,
                docsCheckList!!.documenttypes as ArrayList<DocTypes>,
                myContext
            ) { documents, uploadedPosition ->
                itemClicked(documents, uploadedPosition)
            }
            binding.rvDocs.adapter = docsGridAdapter
        }
    }

    /**
     * Holds the position of the last card tapped, or -1 before any tap; setStatusWithDocument
     * marks that card as uploaded.
     */
    private var uplodedPosition: Int = -1
    /**
     * Records the tapped position, and the category and upload state in
     * AppConstants.ActionConstants, then opens the document selection dialog. A type with a null
     * or empty document list does nothing.
     */
    private fun itemClicked(item: DocTypes, position: Int) {
        uplodedPosition = position
        try {
            if (item.documentlist != null && item.documentlist!!.isNotEmpty()) {
                AppConstants.ActionConstants.DOC_CATEGORY =
                    item.name
                AppConstants.ActionConstants.UPLOADED =
                    item.isUploaded

                if (item.isUploaded) {
                    // For an uploaded type, the dialog gets a copy of the list whose first entry
                    // is prefilled from imageMap[item.name]. imageMap must hold that key;
                    // otherwise the exception is logged and no dialog appears.
                    val newList = arrayListOf<DocsList>()
                    // The loop variable shadows item; after the loop ends, item.name refers back
                    // to the tapped type.
                    for (item in item.documentlist!!) {
                        newList.add(item)
                    }
                        //set existing values
                        DocsSelectionDialogUtility.createExistingDetails(imageMap[item.name]!!,  newList[0])
                    DocsSelectionDialogUtility.customRadioAlert(
                        myContext,
                        this@FATCAUpdateFragment,
                        newList
                    )
                } else {
                    DocsSelectionDialogUtility.customRadioAlert(
                        myContext,
                        this@FATCAUpdateFragment,
                        item.documentlist
                    )
                }

            }
        }
        catch (e:Exception){
            Log.d("FATCAUpdateFragment", "FATCA Update Fragment Exception")
        }
    }

    /**
     * Handles the upload callback. On success it marks the card at uplodedPosition, shows the
     * progress indicator and runs the no-argument setStatusWithDocument on the IO dispatcher. It
     * hides the indicator afterwards, even when that call throws. On failure nothing changes.
     */
    override fun setStatusWithDocument(
        isSuccess: Boolean,
        docNumber: Int,
        documentData: Any?
    ) {
        if (isSuccess) {
            AppConstants.ActionConstants.DOC_NAME = "Images uploaded 01"
            // Requires docsGridAdapter to exist, so the cards must be displayed before any upload
            // succeeds.
            docsGridAdapter!!.updateUploadStatus(uplodedPosition)

            (myContext as MainActivity).showHideProgress(true)
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    withContext(Dispatchers.IO){
                        this@FATCAUpdateFragment.setStatusWithDocument()
                    }
                }catch (e:Exception){
                    Log.d(
                        "FATCAUpdateFragment",
                        "FATCA Update Fragment Exception"
                    )
                }
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Asked before leaving the screen. When any field has text, it shows a yes/no dialog and
     * returns true; Yes navigates back and No keeps the user here. With every field blank, it
     * returns false and shows nothing.
     */
    override fun isDataLoss(): Boolean {
        if (isDataChanged()) {
            DialogUtility().showAlertDialogWithTwoControls(myContext,
                resources.getString(R.string.confirmation),
                getString(R.string.data_loss_msg),
                resources.getString(R.string.yes), resources.getString(R.string.no),
                object :
                    OnDialogOptionSelected {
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
     * Counts the form as changed when any of the 13 text fields holds non-blank text. It compares
     * against blank rather than against earlier values, and ignores radio buttons and uploaded
     * documents.
     */
    private fun isDataChanged(): Boolean {
        var field = listOf(
            binding.etBirthCountry.text.toString().trim(),
            binding.etCitizenship.text.toString().trim(),
            binding.etTaxPurpose.text.toString().trim(),
            binding.etTinNum.text.toString().trim(),
            binding.includeCountryResidenceAddress.etPoBoxNum.text.toString().trim(),
            binding.includeCountryResidenceAddress.etCountry.text.toString().trim(),
            binding.includeCountryResidenceAddress.etState.text.toString().trim(),
            binding.includeCountryResidenceAddress.etLocalityProvince.text.toString().trim(),
            binding.includeCountryResidenceAddress.etBuildingFloorApartment.text.toString().trim(),
            binding.includeCountryResidenceAddress.etStreetTypeStreetDirection.text.toString().trim(),
            binding.includeCountryResidenceAddress.etStreetName.text.toString().trim(),
            binding.includeCountryResidenceAddress.etHouseNo.text.toString().trim(),
            binding.includeCountryResidenceAddress.etLandMark.text.toString().trim()
        )

        return field.any {
            !it.isNullOrBlank()
        }

    }

    /**
     * Marks every blank required field in one pass, unlike the else-if chain in isValid, which
     * stops at the first. The TIN is marked only while isTaxAssesse is true.
     */
    private fun showEmptyError() {
        with(binding) {
            if (etBirthCountry.text.toString().trim().isBlank()) {
                tilBirthCountry.error = getString(R.string.field_cannot_be_empty)
            }
            if (etCitizenship.text.toString().trim().isBlank()) {
                tilCitizenship.error = getString(R.string.field_cannot_be_empty)
            }
            if (etTaxPurpose.text.toString().trim().isBlank()) {
                tilTaxPurpose.error = getString(R.string.field_cannot_be_empty)
            }
            if (etTaxPurpose.text.toString().trim().isBlank()) {
                tilTaxPurpose.error = getString(R.string.field_cannot_be_empty)
            }
            // and is Kotlin's non-short-circuit Boolean operator, so both sides are evaluated;
            // neither side has side effects.
            if (isTaxAssesse and etTinNum.text.toString().trim().isBlank()) {
                tilTinNum.error = getString(R.string.field_cannot_be_empty)
            }
        }

        with(binding.includeCountryResidenceAddress) {
            if (etPoBoxNum.text.toString().trim().isBlank()) {
                tilPoBoxNum.error = getString(R.string.field_cannot_be_empty)
            }
            if (etCountry.text.toString().trim().isBlank()) {
                tilCountry.error = getString(R.string.field_cannot_be_empty)
            }
            if (etState.text.toString().trim().isBlank()) {
                tilState.error = getString(R.string.field_cannot_be_empty)
            }
            if (etLocalityProvince.text.toString().trim().isBlank()) {
                tilLocalityProvince.error = getString(R.string.field_cannot_be_empty)
            }
            if (etBuildingFloorApartment.text.toString().trim().isBlank()) {
                tilBuildingFloorApartment.error = getString(R.string.field_cannot_be_empty)
            }
            if (etStreetTypeStreetDirection.text.toString().trim().isBlank()) {
                tilStreetTypeStreetDirection.error = getString(R.string.field_cannot_be_empty)
            }
            if (etStreetName.text.toString().trim().isBlank()) {
                tilStreetName.error = getString(R.string.field_cannot_be_empty)
            }
            if (etHouseNo.text.toString().trim().isBlank()) {
                tilHouseNo.error = getString(R.string.field_cannot_be_empty)
            }
        }
    }

    /**
     * Reads the current hint and rewrites it as HTML with a red '*' after it. Each call appends
     * another asterisk, since the hint already holds the previous one.
     */
    fun TextInputLayout.markRequired() {
        hint = HtmlCompat.fromHtml(
            "$hint <font color=\"#FF0707\">*</font>",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    // Seeds sample data, then runs the member selected by actionId
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any? = null): Any {
        // Seeding runs in this order: Firebase first, then two sample policies stored in TinyDB
        // under the policyList key (one with v_block_payment Y, one with N), then a single-type
        // checklist placed in both docsCheckList and LADocsList. displayCardsList can therefore
        // build one card before any action runs.
        Firebase.initialize(myContext)
        val tinyDB = TinyDB(myContext)
        val policyList = ArrayList<PolicyDetails>()
        policyList.add(PolicyDetails(policy_ref = "123456789", v_block_payment = "Y"))
        policyList.add(PolicyDetails(policy_ref = "982345677", v_block_payment = "N"))
        tinyDB.setListOfObject(resources.getString(R.string.policyList), policyList)

        val docsCheckLists = ArrayList<DocsChekList>()
        val docTypesList = ArrayList<DocTypes>()
        val filesList = ArrayList<DocsList>()
        filesList.add(DocsList("Test", true, true, 2, true, 2))
        docTypesList.add(DocTypes("PAN", "PAN Card", true, filesList, true))
        docsCheckLists.add(DocsChekList("FATCA Declaration New", docTypesList))
        docsCheckList = docsCheckLists[0]
        LADocsList.docsCheckList = docsCheckLists

        val ocrResults = ArrayList<OCRResult>()
        ocrResults.add(OCRResult(null, OCRDetailsDto()))
        LADocsList.ocrResultList = ocrResults
        displayCardsList()
        // Gives countries one entry, so the LOV lookup in setDataToModel has a list to search.
        countries.add(LovResObj(null, "", null, ""))
        // Checking No and then Yes runs the radio listener twice, clearing imageMap and rebuilding
        // the cards each time, and ends with isTaxAssesse true.
        binding.rbNoTaxPayer.isChecked = true
        binding.rbYesTaxPayer.isChecked = true

        val supportingDocs = ArrayList<SupportingDocumentList>()
        supportingDocs.add(
            SupportingDocumentList(
                "RnJlZSBvbmxpbmUgc3RyaW5nIHRvIGJhc2U2NCBlbmNvZGVyLiBKdXN0IGxvYWQgeW91ciBzdHJp\nbmcgYW5kIGl0IHdpbGwgYXV0b21hdGljYWxseSBnZXQgY29udmVydGVkIHRvIGJhc2U2NC4gTG9h\nZCBhIHN0cmluZywgZ2V0IGJhc2U2NC4gVGhlcmUgYXJlIG5vIGludHJ1c2l2ZSBhZHMsIHBvcHVw\ncyBvciBub25zZW5zZSwganVzdCBhbiBhd2Vzb21lIHN0cmluZyB0byBiYXNlNjQgZW5jb2Rlci4g\nQ3JlYXRlZCBmb3IgZGV2ZWxvcGVycyBieSBkZXZlbG9wZXJzIGZyb20=",
                "pdf",
                "Test",
                "0cp69812"
            )
        )
        imageVal = supportingDocs

        // Each actionId runs one member or sequence, and any other id does nothing. The method
        // returns an empty string whatever the id.
        when (actionId) {
            1 -> showEmptyError()
            2 -> {
                // isDataLoss runs before any text is set here; the birth country is then filled,
                // so the isDataChanged call finds non-blank input.
                isDataLoss()
                binding.etBirthCountry.setText("India")
                isDataChanged()
            }
            3 -> {
                displayCardsList()
                // Opens the selection dialog for the first card, then reports a successful upload
                // for position 0 through setStatusWithDocument.
                itemClicked(docTypesList[0], 0)
                uplodedPosition = 0
                setStatusWithDocument(true, 1234123, "2364184231623412634182653412hsfadtrd6caredasfdhasgdfahsdfahsgdf")
            }
            4 -> onClick(binding.btnSubmit)
            5 -> setFilter()
            // Each block fills more fields and calls isValid, which stops at the next blank. In
            // order, the calls fail at citizenship, tax purpose, TIN, TIN again (set to empty
            // while isTaxAssesse is true), state, locality, building, then street type/direction.
            // None reaches the document check or setDataToModel.
            6 -> {
                isTaxAssesse = true
                binding.etBirthCountry.setText("India")
                isValid()

                binding.etBirthCountry.setText("India")
                binding.etCitizenship.setText("India")
                isValid()

                binding.etBirthCountry.setText("India")
                binding.etCitizenship.setText("India")
                binding.etTaxPurpose.setText("India")
                isValid()

                binding.etBirthCountry.setText("India")
                binding.etCitizenship.setText("India")
                binding.etTaxPurpose.setText("India")
                binding.etTinNum.setText("")
                binding.includeCountryResidenceAddress.etPoBoxNum.setText("412208")
                isValid()

                binding.etBirthCountry.setText("India")
                binding.etCitizenship.setText("India")
                binding.etTaxPurpose.setText("India")
                binding.etTinNum.setText("8732478")
                binding.includeCountryResidenceAddress.etPoBoxNum.setText("412208")
                binding.includeCountryResidenceAddress.etCountry.setText("India")
                isValid()

                binding.etBirthCountry.setText("India")
                binding.etCitizenship.setText("India")
                binding.etTaxPurpose.setText("India")
                binding.etTinNum.setText("8732478")
                binding.includeCountryResidenceAddress.etPoBoxNum.setText("412208")
                binding.includeCountryResidenceAddress.etCountry.setText("India")
                binding.includeCountryResidenceAddress.etState.setText("India")
                isValid()

                binding.etBirthCountry.setText("India")
                binding.etCitizenship.setText("India")
                binding.etTaxPurpose.setText("India")
                binding.etTinNum.setText("8732478")
                binding.includeCountryResidenceAddress.etPoBoxNum.setText("412208")
                binding.includeCountryResidenceAddress.etCountry.setText("India")
                binding.includeCountryResidenceAddress.etState.setText("India")
                binding.includeCountryResidenceAddress.etLocalityProvince.setText("Pune")
                isValid()

                binding.etBirthCountry.setText("India")
                binding.etCitizenship.setText("India")
                binding.etTaxPurpose.setText("India")
                binding.etTinNum.setText("8732478")
                binding.includeCountryResidenceAddress.etPoBoxNum.setText("412208")
                binding.includeCountryResidenceAddress.etCountry.setText("India")
                binding.includeCountryResidenceAddress.etState.setText("India")
                binding.includeCountryResidenceAddress.etLocalityProvince.setText("Pune")
                binding.includeCountryResidenceAddress.etBuildingFloorApartment.setText("A1")
                isValid()
            }
            7 -> setDataToModel()
            8 -> setSpinner()
            9 -> getFirebaseDetails()
            else -> {}
        }
        return ""
    }

    /**
     * Created with the fragment, but its body touches binding only when a radio changes, which
     * happens after onCreateView. Any change clears imageMap and rebuilds the cards, including a
     * checkedId outside the two buttons, so uploads made before switching the answer are dropped.
     */
    var radioGroupChangeListener =
        RadioGroup.OnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rbNoTaxPayer -> {
                    isTaxAssesse = false
                    // With No, the TIN hint loses its trailing '*', marking the field optional;
                    // Yes restores the full string.
                    binding.tilTinNum.hint = getString(R.string.tin_equivalent_number).removeSuffix("*")

                }
                R.id.rbYesTaxPayer -> {
                    isTaxAssesse = true
                    binding.tilTinNum.hint = getString(R.string.tin_equivalent_number)
                }
            }
            imageMap.clear()
            getFirebaseDetails()

        }

    /**
     * Submit validates first, and isValid also fills fatcaDeclReq, so navigation below sees
     * current form data. The loan route wraps a partial FATCA form in policyLoanReq and opens
     * PolicyLoanDCFragment; the other route passes the full request to SummaryFragment. Both
     * routes add to the back stack, and exceptions are logged.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.btnSubmit->{
                try {
                    if (isValid()) {
                        if (isFromLoan!!) {
                            AppConstants.Constants.fragmentOnTransition = getString(R.string.loan_against_policy)
                            // Copies a subset of fatcaDeclReq into a new form. Citizenship, the
                            // display names and the fatca flag are not copied, proof_submitted is
                            // fixed to PASSPORT, and street_name goes into street.
                            val fatcaFormReq = FATCADeclReq()
                            fatcaFormReq.building_or_floor = fatcaDeclReq.building_or_floor
                            fatcaFormReq.country = fatcaDeclReq.country
                            fatcaFormReq.country_of_birth = fatcaDeclReq.country_of_birth
                            fatcaFormReq.country_of_residence_for_tax_purpose = fatcaDeclReq.country_of_residence_for_tax_purpose
                            fatcaFormReq.landmark = fatcaDeclReq.landmark
                            fatcaFormReq.house_number = fatcaDeclReq.house_number
                            fatcaFormReq.locality_or_province = fatcaDeclReq.locality_or_province
                            fatcaFormReq.po_box_number = fatcaDeclReq.po_box_number
                            fatcaFormReq.proof_submitted = "PASSPORT"
                            fatcaFormReq.tax_assesee_in_resident_country = fatcaDeclReq.tax_assesee_in_resident_country
                            fatcaFormReq.state = fatcaDeclReq.state
                            fatcaFormReq.street = fatcaDeclReq.street_name
                            fatcaFormReq.street_type_or_street_direction = fatcaDeclReq.street_type_or_street_direction
                            fatcaFormReq.tax_assesee_in_resident_country = fatcaDeclReq.tax_assesee_in_resident_country
                            fatcaFormReq.tin_no = fatcaDeclReq.tin_no
                            fatcaFormReq.us_citizen = fatcaDeclReq.us_citizen
                            val loanSubmissionReq = LoanSubmissionReq()
                            loanSubmissionReq.fatcaFormReq = fatcaFormReq
                            // Replaces any loanSubmissionReq already on policyLoanReq.
                            policyLoanReq!!.loanSubmissionReq = loanSubmissionReq
                        NavUtil.navWithBackStack(myContext,
                            PolicyLoanDCFragment(
                                profileServiceResponse!!,
                                selectedPolicy!!,
                                policyLoanReq
                            ), resources.getString(R.string.loan_against_policy))
                        }
                        else {
                            // Sets the shared fragmentOnTransition value to this screen's mode
                            // before opening the summary; the loan route sets it to the loan title
                            // instead.
                            AppConstants.Constants.fragmentOnTransition = screenMode
                        NavUtil.navWithBackStack(myContext, SummaryFragment(fatcaDeclReq = fatcaDeclReq), resources.getString(R.string.summary))

                        }
                    }
                } catch (e: Exception) {
                    Log.d(
                        "FATCAUpdateFragment",
                        "FATCA Update Fragment Exception"
                    )
                }


            }

            // The included card's root carries this id. Tapping it opens the upload instructions
            // dialog, passing this fragment as its DocCommunicatorDummy.
            R.id.includeDocsUploadCard ->{
                UploadInstructionsFragment(this@FATCAUpdateFragment).show(childFragmentManager, "UploadInstructionsFragment")
            }

        }

    }

}
