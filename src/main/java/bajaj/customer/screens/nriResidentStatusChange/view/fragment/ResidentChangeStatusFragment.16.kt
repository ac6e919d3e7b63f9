/*
 * Drives a resident-status change form inside a Fragment. It validates the entered fields and the
 * required document uploads, fills city and state from a pincode lookup, gates loading behind a
 * Firebase Remote Config version check, and reports unsaved input when the user backs out.
 * Document cards come from docsCheckList. A card tap goes through itemClicked, which may ask for a
 * sub-category and writes the choice into AppConstants globals that later steps read.
 * requiredDocCheck must run before a validator names a missing document, because it leaves that
 * document's index in the shared INDEX_POSITION. unitTestInitiation builds a fixture and calls the
 * private methods by a numeric action id.
 */
package bajaj.customer.screens.nriResidentStatusChange.view.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.AdapterView.OnItemClickListener
import android.widget.AutoCompleteTextView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.BuildConfig
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ResidentChangeFragmentBinding
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import com.telbetec.instab.upload_document.model.DocumentPageDetails
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jetbrains.handson.mpp.mobile.models.AreaList
import pojo.UpdateKYCReq

/**
 * Button and checkbox clicks arrive through onClick, and the back-navigation question is answered
 * by isDataLoss. Almost every method reads the lateinit binding, so the view must be bound before
 * any of them runs; reading binding earlier throws UninitializedPropertyAccessException.
 */
class ResidentChangeStatusFragment : Fragment(), View.OnClickListener,
    DocCommunicatorDummy, BackDataLossHandler {

    /**
     * This is lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException. The validators, the data-loss checks, the text watcher
     * and unitTestInitiation all read it.
     */
    private lateinit var binding: ResidentChangeFragmentBinding



    /**
     * selectedRadioForPayer starts as a non-null empty string, while the other radio selections
     * and spnNewCountryItem start as null. In the code here, only unitTestInitiation case 6 writes
     * selectedRadioForPayer and spnNewCountryItem, just before it opens the summary page.
     */
    private var selectedRadioForPayer: String = ""
    private var selectedRadioForTaxPayer: String? = null
    private var selectedRadioForFc: String? = null
    private var selectedRadioformaintanence: String? = null
    private var spnNewCountryItem: String? = null


    private lateinit var items_name: MutableList<String>
    private lateinit var items_id: MutableList<String>
    private var codeList: MutableList<String> = ArrayList()
    /**
     * It supplies the city key list that callAddressDetailsService searches with indexOf(cityKey)
     * to position the city field. It is lateinit, so it must be assigned before a lookup response
     * arrives.
     */
    private lateinit var presenter: ResidentChangeStatusPresenter
    /**
     * Both validators clear this to null and then fill it with EMPID from the stored personal
     * details. It stays null when nothing is stored.
     */
    private var ngin: String? = null
    /**
     * callSummaryPage passes this to startActivityForResult. Android hands the same code back with
     * the result, which tells this launch apart from others.
     */
    private val SUMMARY_PAGE_REQUEST: Int = 1

    private var count: Int = 1
    /**
     * itemClicked sets this: the PAN_PHOTOS constant for a PAN card, a fixed certificate label for
     * the resident-change card, and otherwise the card's own type string. The else branch of
     * itemClicked compares it, ignoring case, to choose which sub-category dialog to show.
     */
    private var CURRENT_CAMELCASE: String? = null
    private val codeListDynamic = ArrayList<String>()
    val PURPOSE_CODE_KEY = "SSI01"
    /**
     * loadCitySpinner replaces this list whole, and the city adapter is built on it. Case 12 of
     * unitTestInitiation appends to it and then passes the same list back in.
     */
    private var areaListData: ArrayList<AreaList> = ArrayList()
    /**
     * This stays null until something assigns it. requiredDocCheck returns true on null, and
     * displayCardsList throws on null through its !!. The validators' toast reads it with !! only
     * after requiredDocCheck has returned false, which can happen only when it is non-null.
     */
    private var docsCheckList: DocsChekList? = null
    /**
     * A LinkedHashMap keeps insertion order, so getCityKey returns the first-inserted key whose
     * city name matches.
     */
    private val cityStateCodeLinkedHashMap = LinkedHashMap<String, CityState>()
    private var previousResidentStatus = "NR"
    /**
     * This starts true. The sub-category callbacks in itemClicked reassign it only while it is
     * still true, so once one of them sets it to false it stays false for this fragment instance.
     */
    private var defaultPassportCategory: Boolean = true
    /**
     * This maps a document category to its page list. unitTestInitiation puts one PDF page under
     * the current ActionConstants.DOC_CATEGORY.
     */
    var imageMap: HashMap<String, ArrayList<DocumentPageDetails>> = HashMap()

    private lateinit var passportDialog: ConfirmationDialog

    /**
     * These are the camera and external storage read/write permissions, kept together as one array
     * so they can be requested in a single call.
     */
    private val permissionsRequired = arrayOf(
        ManifestPermission.CAMERA,
        ManifestPermission.READ_EXTERNAL_STORAGE,
        ManifestPermission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * This is the payload for the image-picker action. It enables both the camera and the gallery
     * sources under the title shown.
     */
    private val defaultOptions = ActionPayloadDto(
        title = "Upload Image",
        icon = Icon(
            imageColor = "#008299"
        ),
        useCamera = true,
        useGallery = true
    )


    private val customClick = InstabugCustomTextPlaceHolder(reportingDialog = "Create Report")


    /**
     * Both annotations attach to getFirebaseDetails. Lint then flags any call to it from code that
     * can run below API 26 (Android O) without a version guard. The second annotation only
     * silences the SimpleDateFormat Lint check for that method.
     */
    @RequiresApi(Build.VERSION_CODES.O)


    @SuppressLint("SimpleDateFormat")
    private fun getFirebaseDetails() {
        // Nothing happens when the fetch fails: no dialog and no loadDetails. Callers get no
        // signal either way, and any exception inside the success branch is caught and logged,
        // including requireContext() after the fragment has detached.
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // The value is read inside the completion listener, after activation, so it is the
                // version string just fetched rather than a stale cached one.
                val appVersion = FirebaseRemoteConfig.getInstance()
                    .getString(AppConstants.Constants.FB_KEY_APP_VERSION)
                val versionDialog: RemoteConfigDialog
                try {
                    // This branch decides between two paths. Only one of them happens on a
                    // successful fetch: either the blocking update dialog or loadDetails.
                    if (checkApplicationUpgrade(appVersion, requireContext())) {
                        // VERSION_NAME is cut at its first "-", so "3.2.0-prod" gives "3.2.0". A
                        // name with no "-" is used whole.
                        val currentVersion = BuildConfig.VERSION_NAME.substringBefore("-")
                        // Tapping the Update button hands the activity to
                        // AppsUpdateManager.launchUpdate. The Later callback has an empty body, so
                        // loadDetails is never reached on that path.
                        versionDialog = RemoteConfigDialog(requireActivity(),
                            getString(R.string.new_version_title),
                            getString(R.string.new_version_message, appVersion, currentVersion),
                            getString(R.string.update), getString(R.string.later), "",
                            object :
                                RemoteConfigDialog.OnConfirmationDialogClickListener {
                                override fun onOkClicked() {
                                    AppsUpdateManager().launchUpdate(requireActivity())
                                }

                                override fun onCancelClicked() {}
                            })
                        versionDialog.show()
                        // With setCancelable(false), the back key and touches outside the dialog
                        // do not dismiss it, so the user has to answer with one of its buttons.
                        versionDialog.setCancelable(false)
                    } else {
                        loadDetails()
                    }
                } catch (e: Exception) {
                    Log.e("ResidentChangeStatus", "Upgrade check failed", e)
                }

            }
        }
    }

    /**
     * Builds a vertical list of document cards from docsCheckList's dynamic type list. If
     * docsCheckList is null, the !! throws. The adapter's click lambda receives a pair of DocTypes
     * and position, and passes it on unchanged to itemClicked.
     */
    private fun displayCardsList() {
        binding.rvUploadDocuments.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = LADocumentCardsAdapter(
                DocumentUploadHandler(
                    this@ResidentChangeStatusFragment,
                    requireContext(), this@ResidentChangeStatusFragment
                ), docsCheckList!!.getDoctypeListDynamic()
            ) {
                itemClicked(it.first, it.second)
            }
        }
    }


    /**
     * Dispatches on the tapped card's dynamic type string, compared exactly. A PAN card opens a
     * two-option dialog whose callback only shows a toast. The resident-change card sets its label
     * and calls initAction. Any other type is matched case-insensitively against passport,
     * "Driving License" and "Bank Statement" to pick a sub-category dialog. Every remaining type
     * clears its images and marks the card not uploaded.
     */
    private fun itemClicked(
        item: DocTypes,
        position: Int
    ) {
        when (item.getDoc_Check_DynamicType()) {
            "PAN" -> {
                val modelList = ArrayList<String>()
                modelList.add("PAN Card")
                modelList.add("Form 60/61")
                CURRENT_CAMELCASE = AppConstants.ActionConstants.PAN_PHOTOS

                CustomToast().showToast(context, "Click clicked")

                // adapterAction shows modelList and reports the chosen entry through
                // OnOptionSelected as a zero-based index. For PAN, index 0 is the card and index 1
                // is the form.
                adapterAction(modelList, object : OnOptionSelected {
                    override fun onOptionSelected(index: Int) {
                        CustomToast().showToast(context, "Click ${index}")
                    }
                })

            }

            "Resident change status" -> {
                CURRENT_CAMELCASE = "BOI Resident Certificate"
                // updateList acts only on non-null input, so passing null here adds nothing.
                updateList(null)
                initAction()

            }
            else -> {
                CURRENT_CAMELCASE = item.getDoc_Check_DynamicType()
                updateList(null)
                val option = getString(R.string.passport)
                // A trailing "*" is removed before the comparison. For example, a resource text of
                // "Passport*" would compare as "Passport", and the equals ignores case.
                var passportLabel = option.removeSuffix("*")
                if (CURRENT_CAMELCASE!!.equals(passportLabel,true)) {


                    // In the passport dialog, index 0 selects the old-passport category and any
                    // other index selects the new one. The choice is written to the global
                    // AppConstants.Constants.DOC_CAT, which updateList later uses as the key when
                    // it fetches the identity-proof document.
                    val modelList = ArrayList<String>()
                    modelList.add(AppConstants.Constants.DOC_CATEGORY_OLD_PASSPORT)
                    modelList.add(AppConstants.Constants.DOC_CATEGORY_NEW)
                    adapterAction(modelList, object : OnOptionSelected {
                        override fun onOptionSelected(index: Int) {
                            if (index == 0) {
                                AppConstants.Constants.DOC_CAT =
                                    AppConstants.Constants.DOC_CATEGORY_OLD_PASSPORT
                                if (defaultPassportCategory) {
                                    defaultPassportCategory =
                                        AppConstants.ActionConstants.BOI_PASSPORT_CAMELCASE == options_array[position].getDoc_Check_DynamicType()
                                }
                                // The order matters: first the image map is reset with null, then
                                // the card at position is flagged false through
                                // setStatusWithDocument. Both happen for either choice, so only
                                // DOC_CAT and defaultPassportCategory differ between the two
                                // branches.
                                myDocumentCommunicator.updateImageMap(null)
                                myDocumentCommunicator.setStatusWithDocument(
                                    false,
                                    position
                                )
                            } else {
                                AppConstants.Constants.DOC_CAT =
                                    AppConstants.Constants.DOC_CATEGORY_NEW

                                myDocumentCommunicator.updateImageMap(null)

                                myDocumentCommunicator.setStatusWithDocument(
                                    false,
                                    position
                                )

                            }
                        }
                    })
                }
                else if (CURRENT_CAMELCASE!!.equals("Driving License", true)) {
                    val modelList = ArrayList<String>()
                    modelList.add(AppConstants.Constants.DOC_CATEGORY_OLD_DL)
                    modelList.add(AppConstants.Constants.DOC_CATEGORY_NEW)

                    adapterAction(modelList, object : OnOptionSelected {
                        override fun onOptionSelected(index: Int) {

                            if (index == 0) {
                                AppConstants.Constants.DOC_CAT =
                                    AppConstants.Constants.DOC_CATEGORY_OLD_DL

                                if (defaultPassportCategory) {
                                    defaultPassportCategory =
                                        AppConstants.ActionConstants.BOI_PASSPORT_CAMELCASE == options_array[position].getDoc_Check_DynamicType()
                                }
                                myDocumentCommunicator.updateImageMap(null)
                                myDocumentCommunicator.setStatusWithDocument(false, position)
                            } else {
                                AppConstants.Constants.DOC_CAT =
                                    AppConstants.Constants.DOC_CATEGORY_NEW


                                myDocumentCommunicator.updateImageMap(null)

                                myDocumentCommunicator.setStatusWithDocument(false, position)

                            }
                        }
                    })
                } else if (CURRENT_CAMELCASE!!.equals("Bank Statement", true)) {
                    val modelList = ArrayList<String>()
                    modelList.add(AppConstants.Constants.DOC_CATEGORY_BANK_PDF)
                    modelList.add(AppConstants.Constants.DOC_CATEGORY_BANK_FORM)
                    // Index 0 follows the same path as the other dialogs, with the PDF category.
                    // Index 1 only sets the global ActionConstants.DocTypes to "Form" and shows a
                    // toast, and it leaves DOC_CAT, the image map and the card status as they
                    // were.
                    adapterAction(modelList, object : OnOptionSelected {
                        override fun onOptionSelected(index: Int) {
                            if (index == 0) {
                                AppConstants.Constants.DOC_CAT =
                                    AppConstants.Constants.DOC_CATEGORY_BANK_PDF

                                if (defaultPassportCategory) {
                                    defaultPassportCategory =
                                        AppConstants.ActionConstants.BOI_PASSPORT_CAMELCASE == options_array[position].getDoc_Check_DynamicType()
                                }
                                myDocumentCommunicator.updateImageMap(null)
                                myDocumentCommunicator.setStatusWithDocument(false, position)
                            } else {

                                AppConstants.ActionConstants.DocTypes = "Form"
                                CustomToast().showToast(context, "Form Functionality Pending")
                            }
                        }
                    })
                } else {
                    // Every other document type skips any dialog and goes straight to the image
                    // reset and the not-uploaded status for its position.
                    myDocumentCommunicator.updateImageMap(null)
                    myDocumentCommunicator.setStatusWithDocument(false, position)
                }


            }
        }
    }


    /**
     * The annotation belongs to callAddressDetailsService. That method observes with the fragment
     * itself as the LifecycleOwner rather than viewLifecycleOwner, and this suppresses the Lint
     * check about it.
     */
    @SuppressLint("FragmentLiveDataObserve")


    //AddressDetails
    private fun callAddressDetailsService(pincode: String?) {
        // Shows progress, then either closes it at once when offline or observes the lookup
        // result. A null pincode throws at the !!. On a 200 response with address details, it
        // loads the area list into the city field, maps the state and city names to keys,
        // publishes the state pair globally and positions the city field. Any other response code
        // closes progress and shows a toast with the returned message.
        showProgress()
        val addressDetailsServiceRequest =
            AddressDetailsServiceRequest(pincode!!, "00027", "910000000000")

        val addressDetailsService = AddressDetailsService()
        // The else applies to the whole chained call, so when offline there is no request and no
        // observer, only closeProgress.
        if (!AppUtils.isOnline(requireActivity())) closeProgress()
        else

        addressDetailsService.getAddressDetailsService(
            addressDetailsServiceRequest,
            requireActivity()
        )
            .observe(this) {
                // Loading emissions are ignored, so the progress indicator stays up until a final
                // state arrives. An emission whose data or response_code is null throws at the !!.
                if (it is ApiResponse.Loading) {
                } else {
                    if (it.data?.response_code!! == 200) {
                        val addressDetailsServiceResponse: AddressDetailsServiceResponse =
                            it.data!!
                        val addressDetailsServiceData: Data? = it.data?.data
                        if (addressDetailsServiceData != null) {
                            val dataAddressDetail: AddressDetail? =
                                addressDetailsServiceData.address_details
                            if (dataAddressDetail != null) {

                                closeProgress()
                                loadCitySpinner(dataAddressDetail.area_list!!)
                                val cityName: String? = dataAddressDetail.city
                                val stateName: String? = dataAddressDetail.state
                                // KeyMapperImpl looks up the key for a given display value, using
                                // LISTOFSTATES for the state and NRI_CITY_LIST for the city. A
                                // response without a state or city name throws at the !! before
                                // the lookup.
                                val stateKey: String? =
                                    KeyMapperImpl().getCorrespondingKeyOfValue(
                                        AppConstants.LISTOFSTATES,
                                        stateName!!
                                    )
                                val cityKey: String? =
                                    KeyMapperImpl().getCorrespondingKeyOfValue(
                                        AppConstants.NRI_CITY_LIST,
                                        cityName!!
                                    )
                                // The global Constants.STATE gets a two-slot array: the state key
                                // at index 0 and the state name at index 1. When the name is not
                                // in the list, the key slot can be null.
                                val stateBinder: Array<String?> = arrayOfNulls(2)
                                stateBinder[0] = stateKey
                                stateBinder[1] = stateName
                                Constants.STATE = stateBinder
                                // indexOf gives the city key's position in the presenter's city
                                // list, or -1 when the key is absent.
                                binding.layoutForAddress.spnCity.setSelection(
                                    presenter!!.fillUpSpinner(
                                        "CORR_AD_CITY",
                                        "Select City"
                                    ).indexOf(cityKey)
                                )
                            } else {
                                closeProgress()
                                CustomToast().showToast(context, "Invalid Pincode")
                            }
                        }
                    } else {
                        closeProgress()
                        CustomToast().showToast(context, it.data!!.message)
                    }
                }
            }
    }

    /**
     * When data is non-null, reads the profile image entry and the entry stored under the current
     * DOC_CAT from the saved applies, caches both in AppConstants, and appends them to data in
     * that order: profile first, identity proof second. A missing entry throws at the !!. For
     * example, with DOC_CAT set to the old-passport category, the entry under that key becomes the
     * second item.
     */
    private fun updateList(data: ArrayList<UploadDocumentReq?>?) {

        if (data!=null) {
            AppConstants.Constants.PROFILE_IMG =
                ApplySessionImpl().getMultipleApplies().get("PROFILE_IMG")!!
            AppConstants.Constants.IDENTITY_PROOF_DOC =
                ApplySessionImpl().getMultipleApplies().get(AppConstants.Constants.DOC_CAT)!!
            data!!.addAll(
                arrayListOf(
                    AppConstants.Constants.PROFILE_IMG!!,
                    AppConstants.Constants.IDENTITY_PROOF_DOC!!
                )
            )
        }

    }


    /**
     * This three-argument override has an empty body, so any call that reaches this fragment
     * directly, such as case 1 of unitTestInitiation, has no effect. itemClicked calls the
     * two-argument form on myDocumentCommunicator instead.
     */
    override fun setStatusWithDocument(
        isRetake: Boolean,
        position: Int?,
        clickedDocument: String?
    ) {
    }


    /**
     * A null view gives a null id, which matches no branch. Toggling chkOther shows or hides
     * etOther and reruns requiredDocCheck so the document required flags are refreshed. Submit
     * calls clearAllTouch only after isValid passes.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.chkOther -> {
                if (binding.chkOther.isChecked) {
                    binding.etOther.visibility = View.VISIBLE
                } else {
                    binding.etOther.visibility = View.GONE
                }
                requiredDocCheck()
            }
            R.id.btnSubmit -> if (isValid()) {
                clearAllTouch()
            }
        }
    }


    private fun callSummaryPage() {
        val intent = Intent(context, BajajResidentChangeSummaryActivity::class.java)
        startActivityForResult(intent, SUMMARY_PAGE_REQUEST)
    }

    /**
     * Builds the list in this fixed checkbox order, not in the order the boxes were ticked. For
     * example, if the SWIFT and NRE boxes are ticked, the result is the NRE label followed by the
     * SWIFT label. It returns an empty list when nothing is ticked, which isOpusNriToRiDataChanged
     * treats as no data.
     */
    private fun getPayOptionsSelected(): List<String> {
        val listOfPayOptions: MutableList<String> = java.util.ArrayList()
        if (binding.allOptionsLayout.chkNre.isChecked) listOfPayOptions.add(
            getString(R.string.transfer_funds_freely_into_your_nre_account_with_another_bank)
        )
        if (binding.allOptionsLayout.chkFcnr.isChecked) listOfPayOptions.add(
            getString(R.string.transfer_funds_freely_into_your_fcnr_account_with_another_bank)
        )
        if (binding.allOptionsLayout.chkNro.isChecked) listOfPayOptions.add(
            getString(R.string.transfer_funds_freely_into_your_nro_account_with_another_bank)
        )
        if (binding.allOptionsLayout.chkIndianCurrency.isChecked) listOfPayOptions.add(
            getString(R.string.credit_your_indian_currency_account_with_rupee_bank_drafts)
        )
        if (binding.allOptionsLayout.chkMmountMaintainedInsuredParentSpouseIndia.isChecked) listOfPayOptions.add(
            getString(R.string.ammount_maintained_insured_parent_spouse)
        )
        if (binding.allOptionsLayout.chkIssuedNroNreAccountBankConfirmation.isChecked) listOfPayOptions.add(
            getString(R.string.issued_nro_nre_account_bank_confirmation_letter)
        )
        if (binding.allOptionsLayout.chkSwift.isChecked) listOfPayOptions.add(getString(R.string.swift_1))
        if (binding.allOptionsLayout.chkDeutscheBank.isChecked) listOfPayOptions.add(getString(R.string.deutsche_bank_3))
        if (binding.allOptionsLayout.chkHdfcBank.isChecked) listOfPayOptions.add(getString(R.string.hdfc))
        if (binding.allOptionsLayout.chkCitiBank.isChecked) listOfPayOptions.add(getString(R.string.citi_bank_2))
        if (binding.allOptionsLayout.chkCreditCardOption.isChecked) listOfPayOptions.add(getString(R.string.credit_card))
        if (binding.allOptionsLayout.chkDebitCardOption.isChecked) listOfPayOptions.add(getString(R.string.debit_card))
        if (binding.allOptionsLayout.chkNetBanking.isChecked) listOfPayOptions.add(getString(R.string.netbanking))
        if (binding.allOptionsLayout.chkCcsiMandateForm.isChecked) listOfPayOptions.add(
            getString(R.string.ccsi_mandate_form)
        )
        if (binding.allOptionsLayout.chkAutoDebitInstruction.isChecked) listOfPayOptions.add(
            getString(R.string.auto_debit_instruction)
        )
        if (binding.allOptionsLayout.chkOther.isChecked) listOfPayOptions.add(getString(R.string.other_4))
        if (binding.allOptionsLayout.chkStandardCharteredBank.isChecked) listOfPayOptions.add(
            getString(R.string.standard_chartered_bank_5)
        )
        return listOfPayOptions
    }

    /**
     * Walks the dynamic document list. It marks the identity-type entry as required only while the
     * passport layout is visible, and the TIN-type entry only while the TIN issued-country layout
     * is visible. Status turns false when a required entry is not uploaded. For example, with both
     * layouts visible and the list [PAN, identity not uploaded, TIN not uploaded], both fail,
     * missingIndex stays at 1 and INDEX_POSITION ends at 1. It returns true for a null or empty
     * list.
     */
    private fun requiredDocCheck(): Boolean {
        var status = true
        var missingIndex = 0
        if (docsCheckList == null) return status
        for (i in docsCheckList!!.getDoctypeListDynamic().indices) {
            // INDEX_POSITION sits in the companion object, so all instances share it. The
            // validators read it afterwards to name a document in their toast; a failing pass
            // leaves it on the first missing document.
            INDEX_POSITION = i
            if (binding.layPassportRequired.visibility == View.VISIBLE) {
                if (docsCheckList!!.getDoctypeListDynamic()[INDEX_POSITION].getDoc_Check_DynamicType() == AppConstants.ActionConstants.IDENTITYTYPE) {
                    docsCheckList!!.getDoctypeListDynamic()[INDEX_POSITION].setRequired(true)
                    // `if (status)` keeps the index of the first failure, because later failures
                    // see status already false. When the identity entry is uploaded, `continue`
                    // moves straight to the next index, so the TIN block below never examines that
                    // entry.
                    if (!docsCheckList!!.getDoctypeListDynamic()[INDEX_POSITION].isDocUploaded()) {
                        if (status) missingIndex = i
                        status = false
                    } else continue
                }
            } else {
                if (docsCheckList!!.getDoctypeListDynamic()[INDEX_POSITION].getDoc_Check_DynamicType() == AppConstants.ActionConstants.IDENTITYTYPE) {
                    docsCheckList!!.getDoctypeListDynamic()[INDEX_POSITION].setRequired(false)
                }
            }
            if (binding.layTinIssuedCountryRequired.visibility == View.VISIBLE) {
                if (docsCheckList!!.getDoctypeListDynamic()[INDEX_POSITION].getDoc_Check_DynamicType() == AppConstants.ActionConstants.TINTYPE) {
                    docsCheckList!!.getDoctypeListDynamic()[INDEX_POSITION].setRequired(true)
                    if (!docsCheckList!!.getDoctypeListDynamic()[INDEX_POSITION].isDocUploaded()) {
                        if (status) missingIndex = i
                        status = false
                    }
                }
            } else {
                if (docsCheckList!!.getDoctypeListDynamic()[INDEX_POSITION].getDoc_Check_DynamicType() == AppConstants.ActionConstants.TINTYPE) {
                    docsCheckList!!.getDoctypeListDynamic()[INDEX_POSITION].setRequired(false)
                }
            }
        }
        // On success, INDEX_POSITION is left at the last index the loop visited. On failure, it is
        // rewound to the first missing document so the toast names that one.
        if (!status) INDEX_POSITION = missingIndex
        return status
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure. Each failure puts an error
     * on that field, usually moves focus to it, and returns false, so the user sees one problem at
     * a time. Sections whose layout is not VISIBLE, whether GONE or INVISIBLE, are skipped. The
     * document upload check runs last, after the declaration, and true means every step passed.
     */
    private fun isValid(): Boolean {
        // The error goes on the surrounding layout (spnNewResidentStatusLayout) rather than the
        // text field, while focus goes to the field.
        if (binding.spnNewResidentStatus.getText().toString().equals("")) {
            binding.spnNewResidentStatus.requestFocus()
            binding.spnNewResidentStatusLayout.error = "Select your resident status"
            return false
        }
        if (binding.etOccupation.getText().toString().length == 0) {
            binding.etOccupation.error = "Select your Occupation"
            binding.etOccupation.requestFocus()
            return false
        }
        val sourceOfIncome: String
        sourceOfIncome = binding.etNriAddCurrentSourceIncome.getText().toString()
        if (sourceOfIncome.length == 0) {
            binding.etNriAddCurrentSourceIncome.error = "Select source of income"
            binding.etNriAddCurrentSourceIncome.requestFocus()
            return false
        }
        // The comparison ignores case, so "other" or "OTHER" as the occupation also makes
        // etOtherOccupation mandatory. The same rule applies to the remittance mode below.
        if (binding.etOccupation.getText().toString()
                .equals("Other", ignoreCase = true) && binding.etOtherOccupation.getText()
                .toString().length == 0
        ) {
            binding.etOtherOccupation.error = "Please Enter Occupation"
            binding.etOtherOccupation.requestFocus()
            return false
        }
        val modeOfRemittance: String
        modeOfRemittance = binding.etModeOfRemittances.getText().toString()
        if (modeOfRemittance.length == 0) {
            binding.etModeOfRemittances.error = "Select Mode of Remittance"
            binding.etModeOfRemittances.requestFocus()
            return false
        }
        if (binding.etModeOfRemittances.getText().toString()
                .equals("Other", ignoreCase = true) && binding.etOtherRemittanceMode.getText()
                .toString().length == 0
        ) {
            binding.etOtherRemittanceMode.error = "Enter Mode of Remittance"
            binding.etOtherRemittanceMode.requestFocus()
            return false
        }
        // checkedRadioButtonId is -1 when no button in the RadioGroup is checked, and the same
        // test is used for every radio question here.
        if (binding.rgWhoIsPremiumPayer.checkedRadioButtonId == -1) {
            binding.tvWhoIsPremiumPayer.error = getString(R.string.please_select_any_option)
            binding.tvWhoIsPremiumPayer.requestFocus()
            return false
        }
        if (binding.chkOther.isChecked && binding.etOther.getText().toString()
                .length == 0
        ) {
            binding.etOther.error = "Please Enter Option"
            binding.etOther.requestFocus()
            return false
        }
        if (binding.rgTaxPayer.checkedRadioButtonId == -1) {
            binding.tvTaxPayer.error = getString(R.string.please_select_any_option)
            binding.tvTaxPayer.requestFocus()
            return false
        }
        if (binding.allOptionsLayout.rgBK.checkedRadioButtonId == -1) {
            binding.allOptionsLayout.textLay.questionBK
                .error = getString(R.string.please_select_any_option)
            binding.allOptionsLayout.textLay.requestFocus()
            return false
        }
        if (binding.rgUsPerson.checkedRadioButtonId == -1) {
            binding.tvUsPerson.error = getString(R.string.please_select_any_option)
            binding.tvUsPerson.requestFocus()
            return false
        }
        if (binding.layOptionalReason.getVisibility() == View.VISIBLE) {
            val goodReason =
                binding.etOtherReason.getText().toString()
            if (goodReason.length == 0) {
                binding.etOtherReason.error = "Please Enter Reason"
                binding.etOtherReason.requestFocus()
                return false
            }
        }
        if (binding.layDateRequired.getVisibility() == View.VISIBLE) {
            if (binding.etDateRequired.getText().toString().length == 0) {
                binding.etDateRequired.error = "Please Enter Date"
                binding.etDateRequired.requestFocus()
                return false
            }
        }
        if (binding.layTaxPayerRequired.getVisibility() == View.VISIBLE) {
            if (binding.etTaxPayerCountry.getText().toString().length == 0) {
                binding.etTaxPayerCountry.error = "Please Enter Tax Payer Country"
                binding.etTaxPayerCountry.requestFocus()
                return false
            }
            // Both the empty check and the length check apply only while the tax-payer layout is
            // visible. For example, 11 characters stops at the second check with the 12-digit
            // message, and 12 characters passes.
            if (binding.etTINAadharNum.getText().toString().length == 0) {
                binding.etTINAadharNum.error = "Please Enter Aadhaar.No"
                binding.etTINAadharNum.requestFocus()
                return false
            }
            if (binding.etTINAadharNum.getText().toString().length < 12) {
                binding.etTINAadharNum.error = "Please Enter 12 digit Aadhaar.No"
                binding.etTINAadharNum.requestFocus()
                return false
            }
        }
        if (binding.layTinIssuedCountryRequired.getVisibility() == View.VISIBLE) {
            if (binding.etIssuedCountry.getText().toString().length == 0) {
                binding.etIssuedCountry.error = "Please Enter any one from options"
                binding.etIssuedCountry.requestFocus()
                return false
            }
        }
        if (binding.layPassportType.getVisibility() == View.VISIBLE) {
            if (binding.rgValidPassport.checkedRadioButtonId == -1) {
                binding.tvValidPassport.error = getString(R.string.please_select_any_option)
                binding.tvValidPassport.requestFocus()
                return false
            }
        }
        // The passport number, issued-by and issued-place fields are checked in that order. Only
        // the first empty one gets an error and focus.
        if (binding.layPassportRequired.getVisibility() == View.VISIBLE) {
            if (binding.etPassportNum.getText().toString().length == 0) {
                binding.etPassportNum.error = "Please Enter Passport Number"
                binding.etPassportNum.requestFocus()
                return false
            }
            if (binding.etIssuedBy.getText().toString().length == 0) {
                binding.etIssuedBy.error = "Please Enter Passport Number"
                binding.etIssuedBy.requestFocus()
                return false
            }
            if (binding.etIssuedPlace.getText().toString().length == 0) {
                binding.etIssuedPlace.error = "Please Enter Passport Number"
                binding.etIssuedPlace.requestFocus()
                return false
            }
        }
        // The error is shown on the checkbox, but focus is not moved to it.
        if (!binding.chkDeclaration.isChecked) {
            binding.chkDeclaration.error = "Please check declaration"
            return false
        }
        ngin = null
        if (SharedPreferenceManager().getPersonalDetails() != null) {
            ngin = SharedPreferenceManager().getPersonalDetails()!!.EMPID
        }


        // This runs last, so every field check has already passed. After a failure INDEX_POSITION
        // holds the first missing entry; for example, a missing "PAN" entry produces the toast
        // "Please Upload PAN".
        if (!requiredDocCheck()) {
            Toast.makeText(
                activity, "Please Upload " + docsCheckList!!.getDoctypeListDynamic()
                    .get(INDEX_POSITION)
                    .getDoc_Check_DynamicType(), Toast.LENGTH_SHORT
            ).show()
            return false
        }

        return true
    }

    /**
     * Follows the same first-failure-wins pattern as isValid, but starts with the house number
     * from the address layout instead of resident status and occupation. It also leaves out the
     * Other-occupation, Other-remittance and chkOther checks. The tax-payer error goes on
     * tvTaxLiability, and the house-number error sets no focus.
     */
    private fun isValidOPUSInput(): Boolean {
        if (binding.layoutForAddress.etHouseNumber.getText().toString().length == 0) {
            binding.layoutForAddress.etHouseNumber.error = "Select your Occupation"
            return false
        }
        val sourceOfIncome: String
        sourceOfIncome = binding.etNriAddCurrentSourceIncome.getText().toString()
        if (sourceOfIncome.length == 0) {
            binding.etNriAddCurrentSourceIncome.error = "Select source of income"
            binding.etNriAddCurrentSourceIncome.requestFocus()
            return false
        }
        val modeOfRemittance: String
        modeOfRemittance = binding.etModeOfRemittances.getText().toString()
        if (modeOfRemittance.length == 0) {
            binding.etModeOfRemittances.error = "Select Mode of Remittance"
            binding.etModeOfRemittances.requestFocus()
            return false
        }
        if (binding.rgWhoIsPremiumPayer.checkedRadioButtonId == -1) {
            binding.tvWhoIsPremiumPayer.error = getString(R.string.please_select_any_option)
            binding.tvWhoIsPremiumPayer.requestFocus()
            return false
        }
        if (binding.rgTaxPayer.checkedRadioButtonId == -1) {
            binding.tvTaxLiability.error = getString(R.string.please_select_any_option)
            binding.tvTaxLiability.requestFocus()
            return false
        }
        if (binding.allOptionsLayout.rgBK.checkedRadioButtonId == -1) {
            binding.allOptionsLayout.textLay.questionBK.error =
                getString(R.string.please_select_any_option)
            binding.allOptionsLayout.textLay.questionBK.requestFocus()
            return false
        }
        if (binding.rgUsPerson.checkedRadioButtonId == -1) {
            binding.tvUsPerson.error = getString(R.string.please_select_any_option)
            binding.tvUsPerson.requestFocus()
            return false
        }
        if (binding.layOptionalReason.getVisibility() == View.VISIBLE) {
            val goodReason =
                binding.etOtherReason.getText().toString()
            if (goodReason.length == 0) {
                binding.etOtherReason.error = "Please Enter Reason"
                binding.etOtherReason.requestFocus()
                return false
            }
        }
        if (binding.layDateRequired.getVisibility() == View.VISIBLE) {
            if (binding.etDateRequired.getText().toString().length == 0) {
                binding.etDateRequired.error = "Please Enter Date"
                binding.etDateRequired.requestFocus()
                return false
            }
        }
        if (binding.layTaxPayerRequired.getVisibility() == View.VISIBLE) {
            if (binding.etTaxPayerCountry.getText().toString().length == 0) {
                binding.etTaxPayerCountry.error = "Please Enter Tax Payer Country"
                binding.etTaxPayerCountry.requestFocus()
                return false
            }
            if (binding.etTINAadharNum.getText().toString().length == 0) {
                binding.etTINAadharNum.error = "Please Enter Aadhaar.No"
                binding.etTINAadharNum.requestFocus()
                return false
            }
            if (binding.etTINAadharNum.getText().toString().length < 12) {
                binding.etTINAadharNum.error = "Please Enter 12 digit Aadhaar.No"
                binding.etTINAadharNum.requestFocus()
                return false
            }
        }
        if (binding.layTinIssuedCountryRequired.getVisibility() == View.VISIBLE) {
            if (binding.etIssuedCountry.getText().toString().length == 0) {
                binding.etIssuedCountry.error = "Please Enter any one from options"
                binding.etIssuedCountry.requestFocus()
                return false
            }
        }
        if (binding.layPassportType.getVisibility() == View.VISIBLE) {
            if (binding.rgValidPassport.checkedRadioButtonId == -1) {
                binding.tvValidPassport.error = getString(R.string.please_select_any_option)
                binding.tvValidPassport.requestFocus()
                return false
            }
        }
        if (binding.layPassportRequired.getVisibility() == View.VISIBLE) {
            if (binding.etPassportNum.getText().toString().length == 0) {
                binding.etPassportNum.error = "Please Enter Passport Number"
                binding.etPassportNum.requestFocus()
                return false
            }
            if (binding.etIssuedBy.getText().toString().length == 0) {
                binding.etIssuedBy.error = "Please Enter Passport Number"
                binding.etIssuedBy.requestFocus()
                return false
            }
            if (binding.etIssuedPlace.getText().toString().length == 0) {
                binding.etIssuedPlace.error = "Please Enter Passport Number"
                binding.etIssuedPlace.requestFocus()
                return false
            }
        }

        if (!binding.chkDeclaration.isChecked) {
            binding.chkDeclaration.error = "Please check declaration"
            return false
        }
        ngin = null
        if (SharedPreferenceManager().getPersonalDetails() != null) {
            ngin = SharedPreferenceManager().getPersonalDetails()!!.EMPID
        }

        if (!requiredDocCheck()) {
            Toast.makeText(
                activity, "Please Upload " + docsCheckList!!.getDoctypeListDynamic()
                    .get(INDEX_POSITION)
                    .getDoc_Check_DynamicType(), Toast.LENGTH_SHORT
            ).show()
            return false
        }

        return true
    }

    /**
     * NAME_SHADOWING is suppressed because the `count` parameters of the watcher callbacks hide
     * the class field `count`. Each call adds another watcher to the Indian pincode field, so
     * calling it twice, as case 19 does, makes every edit trigger two lookups or two errors.
     */
    @Suppress("NAME_SHADOWING")
    private fun addTextWatchers() {


        //Address Details

        binding.layoutForIndianAddress.etIndianPincode.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Only an exact length of 6 starts a lookup. For example, typing "123456" fires on
                // the sixth character, a seventh character sets the error again, and deleting back
                // to six fires another lookup. Every shorter text, including empty, puts the error
                // on tvPincode in the other address layout.
                if (s.length == 6) {

                    callAddressDetailsService(s.toString())

                }else{
                    binding.layoutForAddress.tvPincode.error="Please enter a valid 6-digit pincode!!"
                }
            }
        })

    }

    @SuppressLint("ResourceAsColor")

    private fun loadCitySpinner(areaList: ArrayList<AreaList>) {
        // The list is kept in areaListData and wrapped in the adapter. A threshold of 1 makes
        // suggestions appear after one typed character.
        areaListData = areaList
        val citySpinnerAdapter = PinCodeSpinnerAdapter(requireContext(), areaListData)


        (binding.layoutForAddress.spnCity as AutoCompleteTextView).setAdapter(citySpinnerAdapter)

        (binding.layoutForAddress.spnCity as AutoCompleteTextView).threshold = 1

        // The click listener is attached 500 ms after the adapter, through a Handler on the
        // calling thread's Looper. A pick made inside that window does not fill the pincode.
        Handler().postDelayed({
            onItemSelectedListener()
        }, 500)
    }

    /**
     * Casts the picked item to String and writes its first six characters into etPincode. For
     * example, "123456 - Area" gives "123456". An item shorter than six characters makes substring
     * throw StringIndexOutOfBoundsException.
     */
    private fun onItemSelectedListener() {
        (binding.layoutForAddress.spnCity as AutoCompleteTextView).onItemClickListener =
            OnItemClickListener { parent, view, position, id ->
                val selectedText = parent.getItemAtPosition(position) as String
                binding.layoutForAddress.pincodeID.error = null
                val validTxt = selectedText.substring(0, 6)
                Log.i("SPINNER_TEXT", "onItemSelectedListener: $validTxt")
                binding.layoutForAddress.etPincode.setText(validTxt)
            }
    }



    /**
     * Returns true as soon as any of the four checks finds input; the || stops evaluating at the
     * first true. Occupation is part of every check, so a non-empty occupation alone makes this
     * true.
     */
    override fun isDataLoss(): Boolean {

        if (isNGINNriToRiDataChanged() || isNGINRiToNriDataChanged() || isOpusNriToRiDataChanged() || isOpusRiToNriDataChanged()) {
            //TERMS AND CONDITIONS CHANGES if data change then do accept TNC again
            NriDashboardActionTracker.isTNCData = false
            return true
        }
        return false
    }

    /**
     * Counts the form as changed when any of occupation, source of income, remittance mode, tax
     * liability or US-person answer is non-empty.
     */
    private fun isNGINNriToRiDataChanged(): Boolean {
        return (binding.etOccupation.getText().toString().length != 0 || binding.etNriAddCurrentSourceIncome.getText()
            .toString().length != 0
                || binding.etModeOfRemittances.getText().toString().length != 0 || binding.etTaxLiability.getText()
            .toString().length != 0
                || binding.etUsPersonQues.getText().toString().length != 0)
    }

    /**
     * Same as the check above, with the current-situation field added.
     */
    private fun isNGINRiToNriDataChanged(): Boolean {
        return (binding.etOccupation.getText().toString().length != 0 || binding.etNriAddCurrentSourceIncome.getText()
            .toString().length != 0
                || binding.etCurrSiuation.getText().toString().length != 0 || binding.etModeOfRemittances.getText()
            .toString().length != 0
                || binding.etTaxLiability.getText().toString().length != 0 || binding.etUsPersonQues.getText()
            .toString().length != 0)
    }

    /**
     * Also counts any ticked payment option from getPayOptionsSelected, a non-empty TNC status,
     * and the address-proof field.
     */
    private fun isOpusNriToRiDataChanged(): Boolean {
        return getPayOptionsSelected().size != 0 || binding.etTNCStatus.getText().toString() != "" || binding.etOccupation.getText()
            .toString().length != 0
                || binding.etNriAddCurrentSourceIncome.getText().toString().length != 0 || binding.etModeOfRemittances.getText()
            .toString().length != 0
                || binding.etUsPersonQues.getText().toString().length != 0 || binding.etResidentAddAddressProof.getText()
            .toString().length != 0
                || binding.etTaxLiability.getText().toString().length != 0
    }

    /**
     * Adds the TIN number, TIN country and address-proof fields to the current-situation set.
     */
    private fun isOpusRiToNriDataChanged(): Boolean {
        return (binding.etOccupation.getText().toString().length != 0 || binding.etNriAddCurrentSourceIncome.getText()
            .toString().length != 0
                || binding.etCurrSiuation.getText().toString().length != 0 || binding.etTINNumber.getText()
            .toString().length != 0
                || binding.etTINCountry.getText().toString().length != 0 || binding.etModeOfRemittances.getText()
            .toString().length != 0
                || binding.etUsPersonQues.getText().toString().length != 0 || binding.etResidentAddAddressProof.getText()
            .toString().length != 0
                || binding.etTaxLiability.getText().toString().length != 0)
    }

    /**
     * Scans the map in insertion order and returns the first key whose cityName equals the
     * argument exactly, including case. It returns "" when nothing matches or the map is empty,
     * never null. Case 16 fills areaListData, which this lookup does not read.
     */
    private fun getCityKey(valueRequired: String): String? {
        var cityKey: String? = ""

            for ((key, value) in cityStateCodeLinkedHashMap) {
                if (value.cityName == valueRequired) {
                    cityKey = key
                    break
                }
            }

        return cityKey
    }

    /**
     * Carries the zero-based index of the option chosen in an adapterAction list back to
     * itemClicked.
     */
    private interface OnOptionSelected {
        fun onOptionSelected(index: Int)
    }

    override fun cameraClick(bashCodeDocType: String?) {
        TODO("Not yet implemented")
    }

    override fun galleryClick(bashCodeDocType: String?) {
        TODO("Not yet implemented")
    }

    override fun upLoadDoc(bashCodeDocType: String?) {
        TODO("Not yet implemented")
    }

    override fun docCat(bashCodeDocType: String?) {
        TODO("Not yet implemented")
    }

    override fun viewDoc(bashCodeDocType: String?, position: Int, reUpload: Boolean) {
        TODO("Not yet implemented")
    }

    companion object {
        /**
         * Only requiredDocCheck writes this, and the two validators read it to name the missing
         * document.
         */
        private var INDEX_POSITION = 0
    }

//    TestCase apis
    fun unitTestInitiation(actionId: Int):Any? {

        UpdateKYCReq().aadhaar_no
        // Builds a fixture, then runs the case chosen by actionId. The fixture is one DocsList
        // entry, a "Statement" DocTypes, one PDF page in imageMap, a global USER_ID, and a
        // checklist with a single PAN entry stored both here and in the global
        // LADocsList.docsCheckList. It returns "" unless the case assigns result.
        val docsList = ArrayList<DocsList>()
        docsList.add(DocsList("Test",true,true,2,true,2))
        val docType = DocTypes("Statement","",true,docsList,true)

        val myImageList = ArrayList<DocumentPageDetails>()
        val imm = DocumentPageDetails()
        imm.documentPageBase64Str = "xyz"
        imm.documentFormat = "pdf"
        imm.fileName = "xyz"
        // This global keeps its value after the call returns, as do CUSTOMER_TYPE and DOC_CATEGORY
        // below.
        AppConstants.Constants.USER_ID = "test_user_01"
        imm.documentPageBase64Str = "xyz"
        myImageList.add(imm)
        imageMap[AppConstants.ActionConstants.DOC_CATEGORY] = myImageList

        val docschecklist = ArrayList<DocsChekList>()
        val optiondoctypelistDynamic = ArrayList<DocTypes>()
        optiondoctypelistDynamic.add(DocTypes("PAN","PAN Card",true,docsList,true))
        docschecklist.add(DocsChekList("Resident Status Change",optiondoctypelistDynamic))
        docschecklist[0].srname = "Surname"
        // From here on docsCheckList holds one PAN entry, so requiredDocCheck and displayCardsList
        // have a list to walk.
        docsCheckList = docschecklist[0]
        LADocsList.docsCheckList = docschecklist

        // The empty-string default means cases that never assign result, and unknown ids, return
        // "" rather than null.
        var result: Any? = ""

        when (actionId) {
            1 -> {
                // Sets the customer type and uses the passport label without its trailing "*" as
                // the document category. It then calls this fragment's own empty three-argument
                // setStatusWithDocument.
                initAction()
                AppConstants.Constants.CUSTOMER_TYPE = AppConstants.Constants.NGIN_ONLY_CUSTOMER
                AppConstants.ActionConstants.DOC_CATEGORY = getString(R.string.passport).removeSuffix("*")
                setStatusWithDocument(true, 1, null)
            }
            2 -> {
                // Neither "Statement" item matches PAN, the resident-change label, passport,
                // licence or bank statement, so both take itemClicked's final branch at position
                // 1. The second item differs only in its last constructor argument.
                itemClicked(docType,1)
                itemClicked(DocTypes("Statement","",true,docsList,false),1)

            }

            3 -> {

                displayCardsList()
            }
            4 -> {
                // The submit click runs isValid and calls clearAllTouch only on success. The
                // chkOther click toggles etOther and reruns requiredDocCheck. findViewById on
                // requireView throws IllegalStateException when the fragment has no view.
                onClick(binding.btnSubmit)
                onClick(requireView().findViewById<AppCompatCheckBox>(R.id.chkOther))
            }
            5 -> {
                // Each round fills the earlier fields with the non-resident label, blanks one more
                // field, and reruns isValid. The intermediate results are discarded, and only the
                // final call after etIssuedPlace is blanked becomes the result.
                isValid()
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewCountry).setText(getString(R.string.nonresident_indian))
                isValid()
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewCountry).setText(getString(R.string.nonresident_indian))
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).setText(getString(R.string.nonresident_indian))
                binding.etDatePermanentResident.setText("")

                isValid()
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewCountry).setText(getString(R.string.nonresident_indian))
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).setText(getString(R.string.nonresident_indian))
                binding.etDatePermanentResident.setText(getString(R.string.nonresident_indian))
                binding.etBirthCountry.setText("")

                isValid()
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewCountry).setText(getString(R.string.nonresident_indian))
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).setText(getString(R.string.nonresident_indian))
                binding.etDatePermanentResident.setText(getString(R.string.nonresident_indian))
                binding.etBirthCountry.setText(getString(R.string.nonresident_indian))
                binding.etCitizenship.setText("")

                isValid()
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewCountry).setText(getString(R.string.nonresident_indian))
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).setText(getString(R.string.nonresident_indian))
                binding.etDatePermanentResident.setText(getString(R.string.nonresident_indian))
                binding.etBirthCountry.setText(getString(R.string.nonresident_indian))
                binding.etCitizenship.setText(getString(R.string.nonresident_indian))
                binding.etTaxPurpose.setText("")

                isValid()
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewCountry).setText(getString(R.string.nonresident_indian))
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).setText(getString(R.string.nonresident_indian))
                binding.etDatePermanentResident.setText(getString(R.string.nonresident_indian))
                binding.etBirthCountry.setText(getString(R.string.nonresident_indian))
                binding.etCitizenship.setText(getString(R.string.nonresident_indian))
                binding.etTaxPurpose.setText(getString(R.string.nonresident_indian))
                binding.etTinNum.setText("")

                isValid()
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewCountry).setText(getString(R.string.nonresident_indian))
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).setText(getString(R.string.nonresident_indian))
                binding.etDatePermanentResident.setText(getString(R.string.nonresident_indian))
                binding.etBirthCountry.setText(getString(R.string.nonresident_indian))
                binding.etCitizenship.setText(getString(R.string.nonresident_indian))
                binding.etTaxPurpose.setText(getString(R.string.nonresident_indian))
                binding.etTinNum.setText(getString(R.string.nonresident_indian))
                binding.etIssuedCountry.setText("")

                isValid()
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewCountry).setText(getString(R.string.nonresident_indian))
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).setText(getString(R.string.nonresident_indian))
                binding.etDatePermanentResident.setText(getString(R.string.nonresident_indian))
                binding.etBirthCountry.setText(getString(R.string.nonresident_indian))
                binding.etCitizenship.setText(getString(R.string.nonresident_indian))
                binding.etTaxPurpose.setText(getString(R.string.nonresident_indian))
                binding.etTinNum.setText(getString(R.string.nonresident_indian))
                binding.etIssuedCountry.setText(getString(R.string.nonresident_indian))
                binding.rbPassportYes.isChecked = false
                binding.rbPassportNo.isChecked = false

                isValid()
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewCountry).setText(getString(R.string.nonresident_indian))
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).setText(getString(R.string.nonresident_indian))
                binding.etDatePermanentResident.setText(getString(R.string.nonresident_indian))
                binding.etBirthCountry.setText(getString(R.string.nonresident_indian))
                binding.etCitizenship.setText(getString(R.string.nonresident_indian))
                binding.etTaxPurpose.setText(getString(R.string.nonresident_indian))
                binding.etTinNum.setText(getString(R.string.nonresident_indian))
                binding.etIssuedCountry.setText(getString(R.string.nonresident_indian))
                binding.rbPassportYes.isChecked = false
                binding.rbPassportNo.isChecked = false
                requiredDocCheck()

                isValid()
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewCountry).setText(getString(R.string.nonresident_indian))
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).setText(getString(R.string.nonresident_indian))
                binding.etDatePermanentResident.setText(getString(R.string.nonresident_indian))
                binding.etBirthCountry.setText(getString(R.string.nonresident_indian))
                binding.etCitizenship.setText(getString(R.string.nonresident_indian))
                binding.etTaxPurpose.setText(getString(R.string.nonresident_indian))
                binding.etTinNum.setText(getString(R.string.nonresident_indian))
                binding.etIssuedCountry.setText(getString(R.string.nonresident_indian))
                binding.rbPassportYes.isChecked = false
                binding.rbPassportNo.isChecked = false
                requiredDocCheck()
                binding.etPassportNum.setText("")

                isValid()
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewCountry).setText(getString(R.string.nonresident_indian))
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).setText(getString(R.string.nonresident_indian))
                binding.etDatePermanentResident.setText(getString(R.string.nonresident_indian))
                binding.etBirthCountry.setText(getString(R.string.nonresident_indian))
                binding.etCitizenship.setText(getString(R.string.nonresident_indian))
                binding.etTaxPurpose.setText(getString(R.string.nonresident_indian))
                binding.etTinNum.setText(getString(R.string.nonresident_indian))
                binding.etIssuedCountry.setText(getString(R.string.nonresident_indian))
                binding.rbPassportYes.isChecked = false
                binding.rbPassportNo.isChecked = false
                requiredDocCheck()
                binding.etPassportNum.setText(getString(R.string.nonresident_indian))
                binding.etIssuedBy.setText("")

                isValid()
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewCountry).setText(getString(R.string.nonresident_indian))
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).setText(getString(R.string.nonresident_indian))
                binding.etDatePermanentResident.setText(getString(R.string.nonresident_indian))
                binding.etBirthCountry.setText(getString(R.string.nonresident_indian))
                binding.etCitizenship.setText(getString(R.string.nonresident_indian))
                binding.etTaxPurpose.setText(getString(R.string.nonresident_indian))
                binding.etTinNum.setText(getString(R.string.nonresident_indian))
                binding.etIssuedCountry.setText(getString(R.string.nonresident_indian))
                binding.rbPassportYes.isChecked = false
                binding.rbPassportNo.isChecked = false
                requiredDocCheck()
                binding.etPassportNum.setText(getString(R.string.nonresident_indian))
                binding.etIssuedBy.setText(getString(R.string.nonresident_indian))
                binding.etIssuedPlace.setText("")
                result = isValid()
            }
            6 -> {
                // Opens the summary page four times: with the current country text, after setting
                // the payer to the yes string, as an OPUS-only customer, and as an NGIN-only
                // customer. CUSTOMER_TYPE is left on NGIN-only.
                spnNewCountryItem = binding.spnNewCountry.getText().toString()
                callSummaryPage()
                selectedRadioForPayer = getString(R.string.yes)
                callSummaryPage()

                AppConstants.Constants.CUSTOMER_TYPE = AppConstants.Constants.OPUS_ONLY_CUSTOMER
                callSummaryPage()
                AppConstants.Constants.CUSTOMER_TYPE = AppConstants.Constants.NGIN_ONLY_CUSTOMER
                callSummaryPage()
            }
            7 -> {
                setCountrySpinner()
            }
            8 -> {

                var data = getString(R.string.nonresident_indian)

                // applicationFlow runs first with the non-resident label and then with the
                // resident label.
                applicationFlow(data)
                data = getString(R.string.resident_indian)

                applicationFlow(data)
            }
            9 -> {
                // Returns the Boolean from isValidOPUSInput on the fixture's current form state.
                result = isValidOPUSInput()
            }
            10 -> {
                verifyIfsc("SCBL0036004")
             }
            11 -> {
                    // Goes through the full lookup path, including the online check and the
                    // LiveData observer, with a fixed pincode.
                    callAddressDetailsService("411057")
            }
            12 -> {
                // areaListData already is the list being passed, so loadCitySpinner reassigns it
                // to itself and rebuilds the adapter with the added area.
                areaListData.add(AreaList("Kalyani Nagar", "411012"))

                loadCitySpinner(areaListData)
            }
            13 -> {
                result = isNGINNriToRiDataChanged()
            }
            14 -> {
                result = isNGINRiToNriDataChanged()
            }
            15 -> {
                // Ticks one more box before each call, so the returned list grows by one label at
                // a time up to all 17. Each intermediate list is discarded.
                binding.allOptionsLayout.chkNre.isChecked = true
                getPayOptionsSelected()
                binding.allOptionsLayout.chkFcnr.isChecked = true
                getPayOptionsSelected()
                binding.allOptionsLayout.chkNro.isChecked = true
                getPayOptionsSelected()
                binding.allOptionsLayout.chkIndianCurrency.isChecked = true
                getPayOptionsSelected()
                binding.allOptionsLayout.chkMmountMaintainedInsuredParentSpouseIndia.isChecked = true
                getPayOptionsSelected()
                binding.allOptionsLayout.chkIssuedNroNreAccountBankConfirmation.isChecked = true
                getPayOptionsSelected()
                binding.allOptionsLayout.chkSwift.isChecked = true
                getPayOptionsSelected()
                binding.allOptionsLayout.chkDeutscheBank.isChecked = true
                getPayOptionsSelected()
                binding.allOptionsLayout.chkHdfcBank.isChecked = true
                getPayOptionsSelected()
                binding.allOptionsLayout.chkCitiBank.isChecked = true
                getPayOptionsSelected()
                binding.allOptionsLayout.chkCreditCardOption.isChecked = true
                getPayOptionsSelected()
                binding.allOptionsLayout.chkDebitCardOption.isChecked = true
                getPayOptionsSelected()
                binding.allOptionsLayout.chkNetBanking.isChecked = true
                getPayOptionsSelected()
                binding.allOptionsLayout.chkCcsiMandateForm.isChecked = true
                getPayOptionsSelected()
                binding.allOptionsLayout.chkAutoDebitInstruction.isChecked = true
                getPayOptionsSelected()
                binding.allOptionsLayout.chkOther.isChecked = true
                getPayOptionsSelected()
                binding.allOptionsLayout.chkStandardCharteredBank.isChecked = true
                getPayOptionsSelected()
             }
            16 -> {
                areaListData.add(AreaList("Kalyani Nagar", "411012"))
                // Returns the city key for "Pune". Because the area added above does not go into
                // cityStateCodeLinkedHashMap, the outcome depends only on what that map already
                // holds.
                result = getCityKey("Pune")
            }
            17 -> {
                // The Boolean from isOpusRiToNriDataChanged is discarded. isDataLoss then
                // re-evaluates the form and clears NriDashboardActionTracker.isTNCData when it
                // returns true.
                binding.spnNewCountry.setText("IN")

                isOpusRiToNriDataChanged()


                result = isDataLoss()
            }
            18 -> {
                // The result is taken before any radio group is changed. rgTaxPayer is checked No
                // and then Yes; RadioGroup.check keeps only the last one, so Yes ends up selected.
                result = isOpusNriToRiDataChanged()

                requireView().findViewById<RadioGroup>(R.id.rgPremiumPayerChange)
                    .check(requireView().findViewById<RadioButton>(R.id.rbPremiumChargeYes).getId())
                requireView().findViewById<RadioGroup>(R.id.rgValidPassport)
                    .check(requireView().findViewById<RadioButton>(R.id.rbPassportYes).getId())
                requireView().findViewById<RadioGroup>(R.id.rgUsPerson)
                    .check(requireView().findViewById<RadioButton>(R.id.rbYes).getId())
                requireView().findViewById<RadioGroup>(R.id.rgTaxPayer)
                    .check(requireView().findViewById<RadioButton>(R.id.rbNoTaxPayer).getId())
                requireView().findViewById<RadioGroup>(R.id.rgTaxPayer)
                    .check(requireView().findViewById<RadioButton>(R.id.rbYesTaxPayer).getId())
        }
            19 -> {
                // The result is taken first. The two addTextWatchers calls leave two watchers on
                // the pincode field, and setText(null) empties it, so both watchers take the error
                // path. getFirebaseDetails runs asynchronously, and its outcome does not affect
                // the returned value.
                result = isOpusRiToNriDataChanged()


                binding.etIfscCode.setText("ICICI0000111")
                addTextWatchers()
                binding.etCurrentResidence.setText(getString(R.string.resident_indian))
                binding.etIfscCode.setText("ICICI0001")
                addTextWatchers()
                binding.layoutForIndianAddress.etIndianPincode.setText(null)
                getFirebaseDetails()

            }
            20 -> {
                // Each round fills the fields set earlier, blanks the next address field, and
                // reruns isValidOPUSInput. The intermediate results are discarded.
                isValidOPUSInput()
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewCountry).setText(getString(R.string.nonresident_indian))
                isValidOPUSInput()
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewCountry).setText(getString(R.string.nonresident_indian))
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).setText(getString(R.string.nonresident_indian))
                binding.etTaxPurpose.setText("")

                isValidOPUSInput()
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewCountry).setText(getString(R.string.nonresident_indian))
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).setText(getString(R.string.nonresident_indian))
                binding.etTaxPurpose.setText(getString(R.string.nonresident_indian))
                binding.etPoBoxNum.setText("")

                isValidOPUSInput()
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewCountry).setText(getString(R.string.nonresident_indian))
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).setText(getString(R.string.nonresident_indian))
                binding.etTaxPurpose.setText(getString(R.string.nonresident_indian))
                binding.etPoBoxNum.setText(getString(R.string.nonresident_indian))
                binding.etCountry.setText("")

                isValidOPUSInput()
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewCountry).setText(getString(R.string.nonresident_indian))
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).setText(getString(R.string.nonresident_indian))
                binding.etTaxPurpose.setText(getString(R.string.nonresident_indian))
                binding.etPoBoxNum.setText(getString(R.string.nonresident_indian))
                binding.etCountry.setText(getString(R.string.nonresident_indian))
                binding.etState.setText("")

                isValidOPUSInput()
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewCountry).setText(getString(R.string.nonresident_indian))
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).setText(getString(R.string.nonresident_indian))
                binding.etTaxPurpose.setText(getString(R.string.nonresident_indian))
                binding.etPoBoxNum.setText(getString(R.string.nonresident_indian))
                binding.etCountry.setText(getString(R.string.nonresident_indian))
                binding.etState.setText(getString(R.string.nonresident_indian))
                binding.etLocalityProvince.setText("")

                isValidOPUSInput()
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewCountry).setText(getString(R.string.nonresident_indian))
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).setText(getString(R.string.nonresident_indian))
                binding.etTaxPurpose.setText(getString(R.string.nonresident_indian))
                binding.etPoBoxNum.setText(getString(R.string.nonresident_indian))
                binding.etCountry.setText(getString(R.string.nonresident_indian))
                binding.etState.setText(getString(R.string.nonresident_indian))
                binding.etLocalityProvince.setText(getString(R.string.nonresident_indian))
                binding.etBuildingFloorApartment.setText("")

                isValidOPUSInput()
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewCountry).setText(getString(R.string.nonresident_indian))
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).setText(getString(R.string.nonresident_indian))
                binding.etTaxPurpose.setText(getString(R.string.nonresident_indian))
                binding.etPoBoxNum.setText(getString(R.string.nonresident_indian))
                binding.etCountry.setText(getString(R.string.nonresident_indian))
                binding.etState.setText(getString(R.string.nonresident_indian))
                binding.etLocalityProvince.setText(getString(R.string.nonresident_indian))
                binding.etBuildingFloorApartment.setText(getString(R.string.nonresident_indian))
                requiredDocCheck()

                isValidOPUSInput()
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewCountry).setText(getString(R.string.nonresident_indian))
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).setText(getString(R.string.nonresident_indian))
                binding.etTaxPurpose.setText(getString(R.string.nonresident_indian))
                binding.etPoBoxNum.setText(getString(R.string.nonresident_indian))
                binding.etCountry.setText(getString(R.string.nonresident_indian))
                binding.etState.setText(getString(R.string.nonresident_indian))
                binding.etLocalityProvince.setText(getString(R.string.nonresident_indian))
                binding.etBuildingFloorApartment.setText(getString(R.string.nonresident_indian))
                requiredDocCheck()

                // The last round switches the resident status text to the resident label before
                // the call whose Boolean becomes the result.
                requireView().findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).setText(getString(R.string.resident_indian))
                result = isValidOPUSInput()
             }

            else -> {

            }
        }
       // The result is "", a Boolean or a String, depending on which case ran.
       return result
    }
}
