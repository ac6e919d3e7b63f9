package bajaj.customer.screens.nriResidentStatusChange.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.ResidentChangeFragmentBinding
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.viewModel.LAViewModel

import com.telbetec.instab.upload_document.model.DocumentPageDetails
import com.google.android.material.textfield.TextInputEditText
import com.jetbrains.handson.mpp.mobile.models.AreaList
import com.jetbrains.handson.mpp.mobile.models.PincodeRes

import models.CommonGenericRes
import models.LovResObj
import models.PolicyDetails
import models.ProfileDetailsList

import pojo.ResidentStatusReq
import pojo.SupportingDocumentList

class ResidentChangeStatusFragment(
    val dataPassed: Any? = null,
    val policySelected: Any? = null,
) : Fragment(), View.OnClickListener, DocCommunicatorDummy, BackDataLossHandler {

    private lateinit var binding: ResidentChangeFragmentBinding
    private lateinit var myContext: Context

    private val laViewModel: LAViewModel by viewModels()

    var countries = ArrayList<LovResObj>()
    var countryList = ArrayList<String>()
    var countryListNewCountry = ArrayList<String>()
    var countryListTaxPurpose = ArrayList<String>()
    private var areaListData = ArrayList<AreaList>()

    private var residentStatusReq: ResidentStatusReq = ResidentStatusReq()

    private var spnNewCountryItem: String? = null

    private var profileDetailsList: ProfileDetailsList? = null
    private var policyDetails: ArrayList<PolicyDetails>? = null

    private var passportOption = false

    private var usPersonOption: String? = null
    private var usPersonOptionBoolean = false

    /**
     * This matches rbNo, which initAction checks by default.
     */
    private var selectedRadioForPayer: String = "No"

    private var imageVal = ArrayList<SupportingDocumentList>()

    var imageMap = HashMap<String?, ArrayList<DocumentPageDetails>?>()

    private var textWatcher: TextWatcher? = null

    // true for option Tax Payer, false: Tax Assessee
    private var isTaxAssesse = true

    private var newResidentStatusItem: String? = null
    var mIsPincodeVerified: Boolean = false
    var pincodeRes: PincodeRes? = null

    var docsCheckList: DocsChekList? = null
    private var docsGridAdapter: SrDocsUploadAdapter? = null
    private var uplodedPosition = -1
    var mIsIFSCVerified: Boolean = false

    private var commonGenericRes: CommonGenericRes = CommonGenericRes()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ResidentChangeFragmentBinding.inflate(inflater, container, false)
        // This is kept for onActivityCreated, which builds TinyDB from it.
        myContext = requireContext()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val db = TinyDB(myContext)
        profileDetailsList = db.policyProfileData
        // The stored list must be a non-null ArrayList, and this cast runs outside the try below.
        policyDetails = db.policyList as ArrayList<PolicyDetails>
        // Any exception from setup is discarded, so every step after the failing one is skipped
        // without notice.
        try {
            initAction()
        } catch (e: Exception) {
        }
    }

    private fun initAction() {
        getLovList()
        displayReadOnlyData()
        setOtherSpinner()
        removeAsterisk()
        addTextWatchers()
        radioPremPayerChange()
        radioPassport()
        radioUSPerson()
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
            // Both radios are checked before the tax listener is attached, so this initial
            // selection does not clear imageMap or call getFirebaseDetails a second time.
            rbNo.isChecked = true
            rbYesTaxPayer.isChecked = true
            rgTaxPayer.setOnCheckedChangeListener(radioGroupChangeListener)
        }
        requireView().findViewById<TextInputEditText>(R.id.etEiAccountNum)
            .setText(AppConstants.Constants.EIA_ACCOUNT_NO)

        // The three checks match any of the three spellings of non-resident status, ignoring case.
        // An NRI profile shows as non-resident and goes into the flow with the resident status;
        // any other non-blank status gets the reverse. A blank or null status passes an empty
        // string. A null profile throws here, and the try in onActivityCreated swallows it.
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

        getFirebaseDetails()

        // The resident status label is shown only when a policy was passed in.
        if (policySelected != null) {
            binding.tvResidentStatus.visibility = View.VISIBLE
        }
    }


    /**
     * These hints come from the same strings used for mandatory fields, which end in an asterisk.
     * Removing the trailing asterisk shows them as optional, so "Street name*" becomes "Street
     * name".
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
                R.id.rbYesTaxPayer -> {
                    isTaxAssesse = true
                    binding.tilTinNum.hint = getString(R.string.tin_equivalent_number)
                }

                // For an assessee the TIN hint loses its asterisk; for a payer it keeps the full
                // string with the asterisk.
                R.id.rbTaxAssessee -> {
                    isTaxAssesse = false
                    binding.tilTinNum.hint =
                        getString(R.string.tin_equivalent_number).removeSuffix("*")
                }
            }
            // Switching between payer and assessee drops every page gathered under the previous
            // option before getFirebaseDetails runs again.
            imageMap.clear()
            getFirebaseDetails()
        }

}
