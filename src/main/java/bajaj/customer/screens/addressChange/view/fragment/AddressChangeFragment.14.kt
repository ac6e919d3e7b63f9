package bajaj.customer.screens.addressChange.view.fragment

import android.content.Context
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentAddressChangeBinding
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import com.jetbrains.handson.mpp.mobile.models.AddressDetails
import com.jetbrains.handson.mpp.mobile.models.AreaList
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes
import models.OCRDetailsDto
import models.OCRResult
import models.PolicyDetails
import pojo.AddressChangeReq
import pojo.SupportingDocumentList

/**
 * Screen for requesting an address change. It handles clicks, the yes/no radio group, document
 * upload callbacks and the back-press data-loss check.
 */
class AddressChangeFragment : Fragment(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener, DocCommunicatorDummy, BackDataLossHandler {
    lateinit var binding: FragmentAddressChangeBinding
    lateinit var myContext: Context

    private lateinit var oldAddress: String

    private lateinit var areaListData: ArrayList<AreaList>
    private lateinit var docsCheckList: DocsChekList
    private lateinit var addressChangeReq: AddressChangeReq
    /**
     * Starts false. The test hook flips it between calls so the same handler runs with and without
     * NRI permission.
     */
    private var isNRIAllowed = false
    private lateinit var addressTypeRequested: String
    var uplodedPosition = 0

    // Test hook: prepares fixture data, then runs the step selected by actionId.
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any?): Any? {

        // Needs myContext, binding, areaListData and addressChangeReq assigned before this call.
        // Reading an unset lateinit property throws UninitializedPropertyAccessException.
        val db = TinyDB(myContext)
        val tempListPolicyDetails = ArrayList<PolicyDetails>()
        // PolicyDetails takes 70 positional arguments. Only position 42 (the number) and position
        // 60 ("Y" here, "N" in the second entry) are set. Adding or removing a constructor
        // parameter shifts both values into other fields.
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

        // Written to the TinyDB store, so this fixture outlives the call and is what later reads
        // of this key return.
        db.setListOfObject(getString(R.string.policyList), tempListPolicyDetails)

        oldAddress = "BALIC Pune"
        uplodedPosition = 0

        // CUSTOMER_TYPE is process-wide. It is reset to OPUS_ONLY at the start of every call, and
        // steps 5, 15 and 16 leave it at NGIN_ONLY afterwards.
        AppConstants.Constants.CUSTOMER_TYPE = AppConstants.Constants.OPUS_ONLY_CUSTOMER

        displayOpusOnlyViews()


        binding.etAddressType.setText(getString(R.string.correspondence_address))

        binding.etSameAs.setText(getString(R.string.correspondence_address))

        // Appends rather than replaces, so each call adds one more "Kharadi" entry. Step 1 looks
        // this name up.
        areaListData.add(AreaList("Kharadi", "Kharadi"))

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
        // The request and addressTypeRequested both use the correspondence address, matching
        // dataRs.address_type and same_as.
        addressChangeReq.address_change_type = getString(R.string.correspondence_address)
        addressTypeRequested = getString(R.string.correspondence_address)

        // This local list shadows the field of the same name. The field gets its first element
        // below.
        val docsCheckList = ArrayList<DocsChekList>()
        val listDocTypes = ArrayList<DocTypes>()
        val listDocsList = ArrayList<DocsList>()
        listDocsList.add(
            DocsList(
                DOCNAME = "Test",
                DOCUMENTNEED = true,
                DOCUMENTUPLOADEDINPROPOSAL = true,
                IDENTIFIER = 2,
                MANDATORY_FLAG = true,
                MAX_SIZE = 2
            )
        )
        listDocTypes.add(
            DocTypes(
                CATEGORY = "PAN",
                CATEGORYDISC = "PAN Card",
                CATEGORY_MANDATORY_FLAG = true,
                DOCSLIST = listDocsList,
                MULTIPLE_DOC_UPLOAD = true
            )
        )
        docsCheckList.add(DocsChekList(FLOWTYPE = "Address Change", DOCTYPE = listDocTypes))


        // The field takes the single entry, while LADocsList gets the whole list. LADocsList is
        // shared, so other screens reading it see this fixture too.
        this.docsCheckList = docsCheckList[0]
        LADocsList.docsCheckList = docsCheckList

        // One OCR result with an empty details object, so code that reads index 0 finds an entry.
        LADocsList.ocrResultList = arrayListOf(
            OCRResult(ocrdetailsDto = OCRDetailsDto())
        )

        val list = ArrayList<SupportingDocumentList>()
        list.add(SupportingDocumentList("RnJlZSBvbmxpbmUgc3RyaW5nIHRvIGJhc2U2NCBlbmNvZGVyLiBKdXN0IGxvYWQgeW91ciBzdHJp\nbmcgYW5kIGl0IHdpbGwgYXV0b21hdGljYWxseSBnZXQgY29udmVydGVkIHRvIGJhc2U2NC4gTG9h\nZCBhIHN0cmluZywgZ2V0IGJhc2U2NC4gVGhlcmUgYXJlIG5vIGludHJ1c2l2ZSBhZHMsIHBvcHVw\ncyBvciBub25zZW5zZSwganVzdCBhbiBhd2Vzb21lIHN0cmluZyB0byBiYXNlNjQgZW5jb2Rlci4g\nQ3JlYXRlZCBmb3IgZGV2ZWxvcGVycyBieSBkZXZlbG9wZXJzIGZyb20=", "pdf" , "Test", "0cp69812")
        )

        // Runs after the checklist is assigned to both the field and LADocsList, so the cards are
        // built from this fixture.
        displayCardsList()
        // Steps that never assign res, and ids with no matching branch, return "".
        var res: Any = ""
        when (actionId) {
            1 -> {
                res = getCityKey("Kharadi")
            }

            2 -> {
                multipleCorrespondenceAddressAlert()
            }

            3 -> {

                getPolicyListData()

                addTextWatchers()

                getProfileDetails()

                initListeners()
            }

            4 -> {
                var sameAs = binding.etSameAs.text.toString()
                // Runs both answers in order, ending in the "no" state.
                clickYesorNo(true)
                clickYesorNo(false)

            }

            // The three loads cover OPUS with NRI allowed and flag "true", then NGIN with "true",
            // then NGIN with "false". dataRs is changed in place, so each call sees the earlier
            // edits.
            5 -> {

                dataRs.address_type = getString(R.string.correspondence_address)
                isNRIAllowed = true

                loadAddressData(getString(R.string.correspondence_address), dataRs)

                AppConstants.Constants.CUSTOMER_TYPE =
                    AppConstants.Constants.NGIN_ONLY_CUSTOMER

                loadAddressData(getString(R.string.correspondence_address), dataRs)

                dataRs.international_address_flag = "false"

                loadAddressData(getString(R.string.correspondence_address), dataRs)


            }

            6 -> {
                // First submit runs with an empty "same as" field, the second with the
                // correspondence address.
                binding.etSameAs.setText("")
                this.onClick(binding.buttonSubmit)
                binding.etSameAs.setText(this.getString(R.string.correspondence_address))

                this.onClick(binding.buttonSubmit)
                // Radio changes cover No, then Yes with NRI allowed, then Yes with NRI not
                // allowed.
                onCheckedChanged(binding.radioGroup, R.id.rbNo)
                isNRIAllowed = true
                onCheckedChanged(binding.radioGroup, R.id.rbYes)

                isNRIAllowed = false
                onCheckedChanged(binding.radioGroup, R.id.rbYes)


            }

            // Each isOpusValid call sees one more field filled than the one before. Only the
            // result of the last call is returned.
            7 -> {
                binding.etPinCode.setText("")
                isOpusValid()

                isNRIAllowed = false
                binding.etPinCode.setText("")

                isOpusValid()

                // The "Test" text replaces "931231", so validation sees "Test" as the pin code.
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

                // "Test" is overwritten at once, so the road field is empty when validated.
                binding.etRoadStreetLane.setText("")
                res = isOpusValid()
            }

            8 -> {

                // Runs the display toggle both ways, ending in the false state.
                makingViewDisplay(true)
                makingViewDisplay(false)
            }

            9 -> {
                getFirebaseDetails()
            }

            10 -> {
                makeETAllFour()
            }

            11 -> {
                setErrorValidMsg(
                    binding.tilPinCode,
                    getString(R.string.valid_input_please)
                )

            }

            12 -> {
                // Removing the listener first means setting rbYes does not fire onCheckedChanged.
                // isValid then sees the checked state without that handler's side effects. The
                // listener stays removed afterwards.
                binding.radioGroup.setOnCheckedChangeListener(null)
                binding.rbYes.isChecked = true

                res = isValid()
            }

            13 -> {
                // Same as step 12, but validates with rbYes unchecked.
                binding.radioGroup.setOnCheckedChangeListener(null)
                binding.rbYes.isChecked = false

                res = isValid()
            }

            14 -> {
                // With CUSTOMER_TYPE at OPUS_ONLY from the setup above.
                dataRs.international_address_flag = "false"

                res = getOldAddress(dataRs)

            }

            15 -> {
                // NGIN_ONLY with the international flag still "true".
                AppConstants.Constants.CUSTOMER_TYPE = AppConstants.Constants.NGIN_ONLY_CUSTOMER

                res = getOldAddress(dataRs)

            }

            16 -> {
                AppConstants.Constants.CUSTOMER_TYPE = AppConstants.Constants.NGIN_ONLY_CUSTOMER

                // NGIN_ONLY with the international flag "false".
                dataRs.international_address_flag = "false"

                res = getOldAddress(dataRs)

            }

            17 -> {
                // Calls the address lookup with a fixed six-digit pin code.
                callAddressDetailsService("412210")

            }

            18 -> {

                loadCitySpinner(areaListData)

            }

            19 -> {

                val lis = ArrayList<String>()
                lis.add(getString(R.string.correspondence_address))

                setSameAsAdapter(lis)
            }

            20 -> {

                displayCardsList()
                // The PAN entry built above, at position 0.
                val docselected = listDocTypes[0]
                itemClicked(docselected, 0)

            }

            21 -> {

                resetDocUpload()
            }

            22 -> {
                // Toggles each radio button on then off, ending with neither checked. Any listener
                // set on the group fires on each change.
                binding.rbYes.isChecked = true
                binding.rbYes.isChecked = false

                binding.rbNo.isChecked = true

                binding.rbNo.isChecked = false

            }


            23 -> {
                binding.buttonSubmit.performClick()
            }

            24 -> {
                // Makes the address type differ from the correspondence value set during setup
                // before the data-loss check runs.
                binding.etAddressType.setText("Resident Address")
                isDataLoss()
            }

            25 -> {
                getLovList()
            }


            26 -> {
                // dataIfRequired must be a ProfileDetailsRes. A null or any other type makes this
                // cast throw.
                proceedWithSuccessResponse(dataIfRequired as ProfileDetailsRes)

            }

            27 -> {
                setSuccessAction("Resident Address")
            }

            28 -> {
                // "Same as" is set to NEW before the document status is recorded.
                binding.etSameAs.setText(AppConstants.Constants.NEW)

                setStatusWithDocument(true, 1234123,
                    "RnJlZSBvbmxpbmUgc3RyaW5nIHRvIGJhc2U2NCBlbmNvZGVyLiBKdXN0IGxvYWQgeW91ciBzdHJp\nbmcgYW5kIGl0IHdpbGwgYXV0b21hdGljYWxseSBnZXQgY29udmVydGVkIHRvIGJhc2U2NC4gTG9h\nZCBhIHN0cmluZywgZ2V0IGJhc2U2NC4gVGhlcmUgYXJlIG5vIGludHJ1c2l2ZSBhZHMsIHBvcHVw\ncyBvciBub25zZW5zZSwganVzdCBhbiBhd2Vzb21lIHN0cmluZyB0byBiYXNlNjQgZW5jb2Rlci4g\nQ3JlYXRlZCBmb3IgZGV2ZWxvcGVycyBieSBkZXZlbG9wZXJzIGZyb20=")
            }

            29 -> {
                sameAsSpinnerSuccess("Resident Address")
            }

            // Each block checks rbNo, refills the earlier fields and clears one more, then
            // validates. Both field groups are made visible for these checks.
            30 -> {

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

                // Replaces the setup value so both verify flows start from this old address.
                oldAddress = "Test ADdrees"

                verifyFlowOne()
                verifyFlowTwo()
            }


        }

        return res
    }

    companion object {

        /**
         * Creates the fragment with no arguments bundle. All state comes from later setup.
         */
        fun newInstance(): AddressChangeFragment {
            return AddressChangeFragment()
        }
    }
}
