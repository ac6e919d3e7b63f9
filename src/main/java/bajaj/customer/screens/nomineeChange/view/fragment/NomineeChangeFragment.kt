/*
 * Runs a screen where the user raises a nomination request against one of their saved policies,
 * enters person or non-person nominee details, and then submits the request or opens a summary.
 * Setup in onActivityCreated builds five preset display configurations and requests the country
 * list. A successful country response fills every dropdown, and when only one policy is saved it
 * selects that policy, which resets the form and loads its nominees and rider details. Three paths
 * change which form sections are visible: displayView with a preset, the nominee radio-group
 * listener, and doNextVisibilityAction. State shared across these paths includes
 * nominationChangeReqToSend, where validated nominees accumulate, the add_new_nominee flag, the
 * lateinit table adapter and the EditData singleton.
 */
package bajaj.customer.screens.nomineeChange.view.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.HorizontalScrollView
import android.widget.RadioGroup
import android.widget.ScrollView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import api_calls.NomineeChangeService
import app_constants.LovConstants
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentNomineeChangeBinding
import bajaj.customer.screens.nomineeChange.model.NominationScreenDisplayConfig
import bajaj.customer.screens.nomineeChange.view.adapters.CurrentNominationAdapter
import bajaj.customer.screens.nomineeChange.viewModel.NomineeChangeViewModel
import bajaj.customer.screens.summary.view.fragment.NomineeChangeSummaryFragment
import bajaj.customer.screens.utils.DatePickerDialogUtility
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.InputFilterMinMax
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDateSelectListener
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import bajaj.customer.screens.utils.uploadDocument.view.fragment.UploadInstructionsFragment
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.viewModel.LAViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.jetbrains.handson.mpp.mobile.models.RiderDetails
import com.jetbrains.handson.mpp.mobile.models.RiderDetailsResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.MulLovObj
import models.MultipleLovRes
import models.NomineesListRes
import models.PolicyDetails
import pojo.AppointeeDetailsList
import pojo.NewBenDetailsList
import pojo.NominationChangeReq
import pojo.NonPersonNomineeDetails
import pojo.RiderDetailsRequest

/**
 * The fragment is its own click listener, so every view registered in initClickListener is routed
 * through onClick by id. It implements DocCommunicatorDummy and passes itself to
 * UploadInstructionsFragment, which is how setStatusWithDocument is reached.
 */
class NomineeChangeFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy {
    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException, and after the view is destroyed it still points at the
     * old views.
     */
    lateinit var binding: FragmentNomineeChangeBinding

    /**
     * Created in onCreateView and scoped to this fragment. Only its text LiveData is touched, and
     * that is observed with an empty observer.
     */
    private lateinit var moCommunicationChangeViewModel: NomineeChangeViewModel

    /**
     * Holds the nomination request type picked in etNomineeType, such as fresh, change, correction
     * or cancellation, and is compared against those string resources. It is null until the first
     * pick in setSpinners. Because it lives on the instance, it survives view recreation.
     */
    var selectedNomineeType: String? = null
    /**
     * Set to true once "person" or "non person" is picked in selectNomineeType. onClick requires
     * it before it validates any nominee on the yes path.
     */
    private var nomineeTypeSelected = false
    /**
     * Copied from selectNomineeTypeFL of the last config passed to displayView, so it is true only
     * for the change and correction presets. When it is false, onClick reports that no nomination
     * type was chosen.
     */
    private var nominationTypeDisplayed = false
    var nomineeDetailsList= ArrayList<Any>()
    /**
     * Filled by configureDisplayView in a fixed order: 0 fresh, 1 change, 2 correction, 3
     * cancellation, 4 loading. Callers index it by number, so reordering the entries changes which
     * screen each type shows.
     */
    val displayConfig = ArrayList<NominationScreenDisplayConfig>()
    /**
     * Becomes true once a nominee passes validation in addFreshNomination or updateNomineeCall. It
     * goes back to false only when a different nomination type is picked. It decides whether the
     * table stays visible and whether the summary or a submission is allowed.
     */
    private var add_new_nominee = false
    /**
     * Kept parallel with policyDropdownValues: entry i of the dropdown is the policy_ref of
     * allPolicies[i]. setItemValue maps a picked ref back to its policy by that index.
     */
    private var allPolicies = ArrayList<PolicyDetails>()
    /**
     * Null when no policies are saved. It is filled in onActivityCreated, and loadAllSpinners
     * treats null as an empty list.
     */
    private var policyDropdownValues: ArrayList<String>? = null   //for dropdown values
    /**
     * Starts empty in onActivityCreated and is replaced by each successful rider-details response.
     * It is handed to the policy information dialog.
     */
    private lateinit var riderDetailsList: List<RiderDetails>
    /**
     * Set from requireContext in onCreateView. Many methods cast it to MainActivity, so the host
     * activity must be a MainActivity.
     */
    lateinit var myContext: Context
    private var selectedPolicy: PolicyDetails? = null
    /**
     * Created only by loadNominationTable and unitTestInitiation. displayView for the change,
     * correction and cancellation presets, onClick's share check and setSpinners all read it, and
     * they throw UninitializedPropertyAccessException if no table has been loaded yet.
     */
    private lateinit var adapter: CurrentNominationAdapter

    /**
     * The exact text picked in selectNomineeType. onClick compares it with the person string to
     * choose between person and non-person validation.
     */
    private var nomineeTypeSelectedValue: String? = null
    /**
     * Accumulates the nominees being added. Each successful person or non-person validation
     * appends one entry to its lists. It is replaced with a fresh object when a policy is picked
     * and again just before a submission is built.
     */
    private var nominationChangeReqToSend = NominationChangeReq()

    /**
     * countryList holds the country lookup objects and countries holds their values in the same
     * order. Both are cleared and refilled on every successful lookup response.
     */
    private var countryList = arrayListOf<MulLovObj>()
    private var countries = arrayListOf<String>()
    /**
     * True when the selected policy's is_opus_policy matches the y string resource, ignoring case.
     * It chooses the nomination type list in setSpinners and which person layout the radio
     * listener shows.
     */
    private var isOpusPolicy = false
    /**
     * Scoped to this fragment through viewModels(). It serves both the country lookup and the
     * rider details request.
     */
    private val laViewModel: LAViewModel by viewModels()
    /**
     * The document type last picked in the ID proof dropdown. preparePersonNomineeObj copies it
     * into nom_id_proof_document_type, and it is not cleared by resetFields.
     */
    private var idProofName = ""
    /**
     * The policy ref last picked from the dropdown. Picking the same ref again is ignored. It
     * starts empty, so the first pick always goes through.
     */
    var selectedPolicyNo = ""

    private var riderDetailsResponse = RiderDetailsResponse()
    /**
     * yesButtonAction sends its person and non-person lists when a cancellation is confirmed, and
     * needs at least one of them to be non-null.
     */
    var nomineesListRes= NomineesListRes()
    var oldRes= NomineesListRes()
    var imageVal = ""

    /**
     * Creates the ViewModel, stores the context and inflates the layout before returning its root.
     * onActivityCreated depends on all three being set.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // ViewModelProvider(this) ties the ViewModel to this fragment rather than to the activity,
        // so it is discarded along with the fragment.
        moCommunicationChangeViewModel = ViewModelProvider(this).get(NomineeChangeViewModel::class.java)

        myContext= requireContext()
        // Inflated with attachToRoot false, because the fragment manager adds the returned root to
        // the container itself.
        binding =
            FragmentNomineeChangeBinding.inflate(inflater,container,false)
        return binding.root
    }



    /**
     * Runs setup in a fixed order: saved policies, text watchers, display presets, the country
     * request, radio listeners, the default nominee type, click listeners and finally the loading
     * preset. configureDisplayView must come before displayConfig[4] is read, and
     * addRadioGroupValues needs the view to exist.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer body is empty, so the ViewModel's text has no effect on the screen.
        moCommunicationChangeViewModel.text.observe(viewLifecycleOwner, Observer {
        })

        // Starts empty so that the policy information dialog gets a list even before any rider
        // response arrives.
        riderDetailsList = ArrayList()

        // When no policies are saved, policyDropdownValues stays null and allPolicies stays empty,
        // so the policy dropdown ends up with no entries.
        val savedActivePolicyList = TinyDB(myContext).getActivePolicyList()
        if(savedActivePolicyList.isNotEmpty()){
            policyDropdownValues = ArrayList()
            allPolicies = savedActivePolicyList as ArrayList<PolicyDetails>
            for(p in allPolicies){
                // Throws if any saved policy has a null policy_ref. The refs are added in the same
                // order as allPolicies, and setItemValue relies on that.
                policyDropdownValues!!.add(p.policy_ref!!)
            }
        }

        // The appointee section stays hidden until datePickerSuccess finds a nominee age in the
        // minor range.
        binding.appointeeDetailsAddLayout.root.visibility = View.GONE

        addTextWatchers()
        configureDisplayView()

        // The request is asynchronous, so the dropdowns are filled only later, when its response
        // succeeds.
        getLovList()

        // set default value for nomineeType
        addRadioGroupValues()
        // The false argument sets the text without filtering or opening the dropdown.
        binding.selectNomineeType.setText(resources.getString(R.string.person),false)
        binding.includeSave.buttonSave.visibility = View.GONE
        binding.includeSave.buttonSubmit.visibility = View.GONE
        binding.buttonConfirmNominee.visibility = View.VISIBLE

        // This is null on the first creation. It is non-null only when this instance had a type
        // picked before its view was recreated, for example when coming back from the back stack.
        if(selectedNomineeType!=null){
            doNextVisibilityAction(selectedNomineeType!!)
        }

        initClickListener()
        // When no type is picked yet, null is unequal to the fresh string, so the loading preset
        // applies. The loading preset skips every adapter read in displayView.
        if(selectedNomineeType!=resources.getString(R.string.fresh_nomination)) {
            displayConfig[4].let { displayView(it) }
        }

        // These run after displayView, which the loading preset uses to make tilNomineeType
        // visible. They override that setting, so their order matters.
        binding.typeOfNominationTV.visibility = View.GONE
        binding.tilNomineeType.visibility = View.GONE
        // Both share fields, the person one and the non-person one, get the same InputFilterMinMax
        // built with the bounds "1" and "100".
        binding.etBenefitPercentage.filters = arrayOf<InputFilter>(InputFilterMinMax("1", "100"));
        binding.benefitPercentageNonPersonTV.filters = arrayOf<InputFilter>(InputFilterMinMax("1", "100"));
    }

    /**
     * For cancellation it hides the current-nominee heading, the list, the share error, the
     * confirm button and the add-nominee question. For any type other than fresh it shows them
     * again with the confirm text. For fresh it changes nothing. Any exception, for example from
     * requireView with no view, is logged and ignored.
     */
    private fun doNextVisibilityAction(selectedNomineeType:String){
        try {
            if(selectedNomineeType== resources.getString(R.string.cancellation_of_nomination)){
                requireView().findViewById<AppCompatTextView>(R.id.currentNominationTV).visibility = View.GONE
                requireView().findViewById<HorizontalScrollView>(R.id.policyListScrollView).visibility = View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.errorForNomineePercentageTV).visibility = View.GONE
                requireView().findViewById<AppCompatButton>(R.id.buttonConfirmNominee).visibility = View.GONE
                // The text is set even though the button is hidden, because onClick decides
                // whether to cancel by comparing this text with cancel_nomination.
                requireView().findViewById<AppCompatButton>(R.id.buttonConfirmNominee).text = resources.getString(R.string.cancel_nomination)
                binding.includeSave.buttonSave.visibility = View.GONE
                binding.includeSave.buttonSubmit.visibility = View.GONE
                binding.etNomineeType.visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.addNomineeQuestionTV).visibility = View.GONE
                requireView().findViewById<RadioGroup>(R.id.radioGroupNominee).visibility = View.GONE

            } else if(selectedNomineeType!= resources.getString(R.string.fresh_nomination)) {
                requireView().findViewById<AppCompatTextView>(R.id.currentNominationTV).visibility = View.VISIBLE
                requireView().findViewById<HorizontalScrollView>(R.id.policyListScrollView).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.errorForNomineePercentageTV).visibility = View.VISIBLE
                requireView().findViewById<AppCompatButton>(R.id.buttonConfirmNominee).visibility = View.VISIBLE
                binding.includeSave.buttonSave.visibility = View.GONE
                binding.includeSave.buttonSubmit.visibility = View.GONE
                requireView().findViewById<AppCompatButton>(R.id.buttonConfirmNominee).text = resources.getString(R.string.confirm)
                binding.etNomineeType.visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.addNomineeQuestionTV).visibility = View.VISIBLE
                requireView().findViewById<RadioGroup>(R.id.radioGroupNominee).visibility = View.VISIBLE
            }
        } catch (e : Exception){
            Log.d("NomineeChange Fragment", "NomineeChange Fragment Exception")
        }
    }


    /**
     * Shows the progress indicator and asks for the country lookup. A successful response rebuilds
     * the country lists and then fills every dropdown; other outcomes only hide the progress
     * indicator, after showing a service message where the response carries one.
     */
    private fun getLovList() {

        (myContext as MainActivity).showHideProgress(true)
        // Only the country lookup type is requested.
        val lovTypes= LovConstants.COUNTRY
        // Observed with the fragment's view as lifecycle owner, so the callback is removed when
        // this fragment's view is destroyed. Each call adds another observer.
        laViewModel.getMultipleLov(lovTypes, myContext).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Throws if a success result carries null data.
                    val lov: MultipleLovRes = it.data!!
                    // The code and the status are compared as text ignoring case. For example, a
                    // code of 200 with the status "success" fills the lists, while 200 with any
                    // other status goes to validateServiceFailure.
                    if ("200".equals(
                            lov.status_code.toString(), ignoreCase = true)) {

                        if ("Success".equals(
                                lov.status.toString(), ignoreCase = true)) {

                            // Throws if a successful response has a null lovData.
                            val lovGroups = lov.lovData!!
                            // Cleared first, so that a repeated response replaces the country list
                            // instead of adding a second copy.
                            countries.clear()
                            countryList.clear()
                            for(lovGroup in lovGroups){
                                if(lovGroup.lovName.equals(LovConstants.COUNTRY,true)){
                                    // This is an unchecked cast. countryList is then replaced by
                                    // that same list object. If several groups match, countryList
                                    // ends up as the last group while countries collects the
                                    // values of every matching group.
                                    val countryMulLovObjArray= lovGroup.lovData as ArrayList<MulLovObj>
                                    countryList = countryMulLovObjArray
                                    countryList.forEach { country->
                                        countries.add(country.value!!)
                                    }
                                }
                            }

                            // Spinners are filled even when no country came back. The progress
                            // indicator is hidden before they load.
                            (myContext as MainActivity).showHideProgress(false)
                            loadAllSpinners()

                        } else {
                            // Reached when the code is 200 but the status is not "Success". Throws
                            // if status_msg is null.
                            Utility.validateServiceFailure(
                                myContext,
                                lov.status_code.toString(),
                                lov.status_msg!!
                            )
                            (myContext as MainActivity).showHideProgress(false)
                        }
                    } else {
                        // Reached for any code other than "200". Throws if status_msg is null.
                        Utility.validateServiceErrors(
                            myContext,
                            lov.status_code.toString(),
                            lov.status_msg!!
                        )
                        (myContext as MainActivity).showHideProgress(false)
                    }
                }

                Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true)
                }

                Status.ERROR -> {
                    (myContext as MainActivity).showHideProgress(false)
                }

                else -> {

                }
            }
        }
    }


    /**
     * Every click first records this fragment as the transition source, then dispatches on the
     * view id. The four action buttons share one decision chain, tested in order: cancellation
     * text, fresh nomination, change of nomination, then the share-and-validation path. A click on
     * an unmatched id does nothing else.
     */
    override fun onClick(v: View?) {
        AppConstants.Constants.setFragmentOnTransition("NomineeChangeFragment")
        when (v?.id) {
            R.id.buttonAddFreshNomination, R.id.buttonSave, R.id.buttonConfirmNominee, R.id.buttonSubmit -> {
                // cancelNominations is chosen purely by the button's text, which
                // doNextVisibilityAction and the cancellation preset set.
                if (requireView().findViewById<AppCompatButton>(R.id.buttonConfirmNominee).text == resources.getString(R.string.cancel_nomination)) {
                    cancelNominations()
                } else if (binding.typeOfNominationTV.isVisible) {
                    addFreshNomination()
                } else if (binding.typeOfNominationTV.isGone && binding.tilNomineeType.isVisible && resources.getString(
                        R.string.change_of_nomination
                    ) == binding.etNomineeType.text.toString().trim()
                ) {
                    updateNomineeCall()
                } else if (nominationTypeDisplayed) {
                    // The total share must be exactly 100. For example, rows of 60 and 30 total
                    // 90, which shows total_nominee_share_msg. The adapter must already exist.
                    if (adapter.getTotalAmount() == 100) {
                        // When the yes option is not checked, nothing further happens for this
                        // click and no message is shown.
                        if (requireView().findViewById<AppCompatRadioButton>(R.id.yesRadio).isChecked) {
                            if (nomineeTypeSelected) {
                                if (nomineeTypeSelectedValue == resources.getString(R.string.person)) {
                                    // isValidUserInputs runs first and appends a nominee to the
                                    // request when it passes, even if the type check that follows
                                    // fails. The success alert needs the change-of-nomination
                                    // type; for any other type the click ends silently.
                                    if (isValidUserInputs() && selectedNomineeType == resources.getString(
                                            R.string.change_of_nomination
                                        )
                                    ) {
                                        // isValidUserInputs has already checked a visible
                                        // appointee section. This check repeats it so that this
                                        // path can show its own message.
                                        if (binding.appointeeDetailsAddLayout.root.isVisible) {
                                            if (isValidUserAppointeeInputs())
                                                displaySuccessAlert()
                                            else displayError("Please select the required value")
                                        } else {
                                            displaySuccessAlert()
                                        }
                                    }
                                } else {
                                    // On success, isValidUserNonPersonInputs also appends a
                                    // non-person nominee to the request before the contact check
                                    // below runs.
                                    if (isValidUserNonPersonInputs()) {
                                        if (requireView().findViewById<AppCompatRadioButton>(R.id.yesContactRadio).isChecked) {
                                            // This check reads only the yesContactRadio state and
                                            // repeats the contact-name check inside
                                            // isValidUserNonPersonInputs. The message is built
                                            // from contact_name with any trailing "*" removed.
                                            if (TextUtils.isEmpty(requireView().findViewById<TextInputEditText>(R.id.contactNameET).text)) {
                                                requireView().findViewById<TextInputLayout>(R.id.contactNameTIL).error =
                                                    resources.getString(R.string.please_enter) + " " + resources.getString(
                                                        R.string.contact_name
                                                    ).removeSuffix(
                                                        "*"
                                                    )
                                                requireView().findViewById<TextInputEditText>(R.id.contactNameET)
                                                    .requestFocus()
                                            } else {
                                                displaySuccessAlert()
                                            }
                                        } else {
                                            displaySuccessAlert()
                                        }
                                    }

                                }
                            } else {
                                displayError("Please select the required value for Nominee type.")
                            }
                        }
                    } else {
                        val message = resources.getString(R.string.total_nominee_share_msg)
                        displayError(message)
                    }
                } else {
                    displayError("Please select the required value for Nomination type.")
                }
            }

            R.id.buttonSelectPolicy, R.id.viewPolicyIcon -> {
                // The policy field must not be blank. Otherwise an error shows on its layout and
                // no dialog opens.
                if (binding.includePolicy.etPolicyNo.text.toString().trim().isEmpty()) {
                    binding.includePolicy.tilPolicyNo.error = "Field can't be empty"
                } else {
                    val dialogUtility = DialogUtility()
                    dialogUtility.policyInfoAlert(
                        myContext,
                        selectedPolicy,
                        riderDetailsList
                    )
                }
            }
            // The picked date goes through datePickerSuccess, which also decides whether the
            // appointee section is needed.
            R.id.currentDOBET, R.id.currentDOBText -> {
                DatePickerDialogUtility.showDatePicker(myContext,
                    object : OnDateSelectListener {
                        override fun onSuccess(year: Int, month: Int, day: Int) {
                            datePickerSuccess(year, month, day)
                        }
                    })
            }
            // The picked date is written into the incorporation date field in the form produced by
            // DatePickerDialogUtility.ddMMYYYYFormat.
            R.id.dateIncorporationET, R.id.incorporationDateTV -> {
                DatePickerDialogUtility.showDatePicker(myContext,
                    object : OnDateSelectListener {
                        override fun onSuccess(year: Int, month: Int, day: Int) {
                            requireView().findViewById<TextInputEditText>(R.id.incorporationDateTV).setText(
                                DatePickerDialogUtility.ddMMYYYYFormat(
                                    year,
                                    month,
                                    day
                                )
                            )
                        }
                    })
            }
            R.id.appointeeDOBET, R.id.appointeeDOBTV -> {
                // There is no earliest date. The latest date allowed is the current time minus a
                // fixed millisecond offset, so only dates at least that far in the past can be
                // picked.
                DatePickerDialogUtility.showDatePickerWithDateRange(myContext,
                    minDateInMillisec = null,
                    maxDateInMillisec = System.currentTimeMillis().minus(
                        568025136000
                    ),
                    object : OnDateSelectListener {
                        override fun onSuccess(year: Int, month: Int, day: Int) {
                            requireView().findViewById<TextInputEditText>(R.id.appointeeDOBTV).setText(
                                DatePickerDialogUtility.ddMMYYYYFormat(
                                    year,
                                    month,
                                    day
                                )
                            )
                        }
                    })
            }
            R.id.help -> {
                // Shown with the child fragment manager, so the dialog belongs to this fragment.
                // It receives this fragment as its DocCommunicatorDummy.
                UploadInstructionsFragment(this).show(
                    childFragmentManager,
                    "UploadInstructionsFragment"
                )
            }
        }
    }

    /**
     * Writes the formatted birth date, then derives the age from it and switches between the
     * appointee layout and the adult contact fields. A null age leaves the layout as it was.
     * Exceptions are logged and ignored.
     */
    private fun datePickerSuccess(year: Int, month: Int, day: Int) {
        try {
            requireView().findViewById<TextInputEditText>(R.id.currentDOBText).setText(
                DatePickerDialogUtility.ddMMYYYYFormat(
                    year,
                    month,
                    day
                )
            )

            val age = Utility.getCurrentAge(year, month, day)
            if (age != null) {
                // A minor nominee needs an appointee
                if (age in -1..17) {
                    binding.appointeeDetailsAddLayout.root.visibility = View.VISIBLE
                    binding.nomineePhoneTV.visibility = View.GONE

                    binding.emailAndIDProofTVLayout.visibility = View.GONE
                    binding.supportDocsTV.text =
                        resources.getString(R.string.supporting_doc_for_appointee)
                } else {
                    binding.appointeeDetailsAddLayout.root.visibility = View.GONE
                    binding.nomineePhoneTV.visibility = View.VISIBLE

                    binding.emailAndIDProofTVLayout.visibility = View.VISIBLE
                    binding.supportDocsTV.text = resources.getString(R.string.supporting_doc)
                }
            }

        } catch (e: Exception) {
            Log.d("NomineeChange Fragment", "NomineeChange Fragment Exception")
        }

    }


    /**
     * Has two outer branches. The first applies when a nominee was already added or a radio option
     * is checked: it either submits the table as a new request or validates and adds another
     * nominee. The second applies when neither holds: it submits only when the table's shares
     * total 100, and otherwise does nothing.
     */
    private fun updateNomineeCall() {
        val nomineeList: List<Any>

        if (add_new_nominee || binding.radioGroupNominee.checkedRadioButtonId >= 0) {
            // With no option checked, findViewById(-1) gives no view and indexOfChild returns -1.
            // So with add_new_nominee true, both "no option" and "second option" lead to
            // submission here.
            if (binding.radioGroupNominee.indexOfChild(binding.radioGroupNominee.findViewById(binding.radioGroupNominee.checkedRadioButtonId)) != 0 && add_new_nominee) {
                nomineeList = adapter.getList()
                // This starts a new request, so the add_new_nominee "Yes" set on an earlier call,
                // and any stored lists, are not carried into it. This branch builds the request
                // and submits it.
                nominationChangeReqToSend = NominationChangeReq()
                nominationChangeReqToSend.request_source =
                    AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL

                nominationChangeReqToSend.user_id = AppConstants.Constants.USER_ID
                nominationChangeReqToSend.type_of_nomination_request =
                    binding.etNomineeType.text.toString().trim()
                nominationChangeReqToSend.policy_no =
                    binding.includePolicy.etPolicyNo.text.toString().trim()

                // The adapter rows are split by type, and rows of any other type are dropped from
                // the request.
                val newBenDetailsList = nomineeList.filterIsInstance<NewBenDetailsList>()
                val nonPersonNomineeDetails =
                    nomineeList.filterIsInstance<NonPersonNomineeDetails>()

                nominationChangeReqToSend.new_ben_details_list = newBenDetailsList

                nominationChangeReqToSend.non_person_noominee_details = nonPersonNomineeDetails
                updateAddOrDeleteNominee(nominationChangeReqToSend)
            } else {
                // Because of short-circuit evaluation, the non-person form is validated only when
                // person validation fails. Person validation marks its first empty field as an
                // error, and each successful pass appends a nominee to the request.
                if (isValidUserInputs() || isValidUserNonPersonInputs()) {
                    add_new_nominee = true
                    nominationChangeReqToSend.add_new_nominee = "Yes"

                    // Rows already in the adapter come first, then any lists stored on the
                    // request. Stored entries that are already adapter rows are not added again.
                    val combinedList = mutableListOf<Any>()
                    combinedList.addAll(adapter.getList())
                    if (nominationChangeReqToSend.new_ben_details_list != null)
                        nominationChangeReqToSend.new_ben_details_list?.let { combinedList.addAll(it.filter { n -> combinedList.none { c -> c === n } }) }
                    if (nominationChangeReqToSend.non_person_noominee_details != null)
                        nominationChangeReqToSend.non_person_noominee_details?.let {
                            combinedList.addAll(
                                it.filter { n -> combinedList.none { c -> c === n } }
                            )
                        }

                    // Rebuilds the adapter from the combined list, which resets the share total
                    // and clears EditData. isFresh false makes the dialog's follow-up fill in the
                    // request fields before resetting the form.
                    loadNominationTable(combinedList)
                    addNominationDialog(
                        false
                    )
                }

            }
        } else if (adapter.getTotalAmount() == 100) {
            // Reached only with no option checked and no nominee added in this session. A total
            // other than 100 skips submission without any message.
            nomineeList = adapter.getList()
            nominationChangeReqToSend = NominationChangeReq()
            nominationChangeReqToSend.request_source =
                AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL

            nominationChangeReqToSend.user_id = AppConstants.Constants.USER_ID
            nominationChangeReqToSend.type_of_nomination_request =
                binding.etNomineeType.text.toString().trim()
            nominationChangeReqToSend.policy_no =
                binding.includePolicy.etPolicyNo.text.toString().trim()

            val newBenDetailsList = nomineeList.filterIsInstance<NewBenDetailsList>()
            val nonPersonNomineeDetails = nomineeList.filterIsInstance<NonPersonNomineeDetails>()

            nominationChangeReqToSend.new_ben_details_list = newBenDetailsList

            nominationChangeReqToSend.non_person_noominee_details = nonPersonNomineeDetails
            updateAddOrDeleteNominee(nominationChangeReqToSend)
        }
    }
    private fun addFreshNomination() {
        // Stays -1 when no option is checked, and -1 does not count as the first option in the
        // test below.
        var radioButtonPosition: Int = -1
        val selectedNominee: Int = binding.radioGroupNominee.checkedRadioButtonId
        if (selectedNominee != -1) {
            radioButtonPosition =
                binding.radioGroupNominee.indexOfChild(
                    binding.radioGroupNominee.findViewById(
                        binding.radioGroupNominee.checkedRadioButtonId
                    )
                )
        }
        // Order matters here: adapter.getTotalAmount() is read only when the first option is not
        // checked and a nominee was already added, so the lateinit adapter is touched only then.
        // The summary opens only when all three tests fail. For example, shares of 60 and 40 total
        // 100 with the second option checked; a total of 60 goes back to adding.
        if (radioButtonPosition == 0 || !add_new_nominee || adapter.getTotalAmount() != 100) {
            // As in updateNomineeCall, person validation runs first and the non-person form is
            // checked only when it fails. Whichever passes appends its nominee to the request.
            if (isValidUserInputs() || isValidUserNonPersonInputs()) {
                add_new_nominee = true
                nominationChangeReqToSend.add_new_nominee = "Yes"
                // The table is rebuilt from the request's own lists only, with person nominees
                // first and then non-person ones. Rows that were in the adapter but not in the
                // request are not shown.
                var newArrayList = ArrayList<Any?>()
                if (nominationChangeReqToSend.new_ben_details_list != null) {
                    nominationChangeReqToSend.new_ben_details_list?.let { newArrayList.addAll(it) }
                }
                if (nominationChangeReqToSend.non_person_noominee_details != null) {
                    nominationChangeReqToSend.non_person_noominee_details.let {
                        newArrayList.addAll(
                            it!!
                        )
                    }
                }
                loadNominationTable(newArrayList)
                addNominationDialog(true)
            }
        }else{
            // The summary screen receives the same request object that has been accumulating
            // nominees, not a copy made here.
            NavUtil.navWithBackStack(
                myContext,
                NomineeChangeSummaryFragment(newReqObj = nominationChangeReqToSend),
                resources.getString(R.string.summary)
            )
        }

    }

    /**
     * Inflates the shared alert layout and shows it at once, using its heading as a red "confirm"
     * title and hiding the back button. Only the branch button, relabelled to edit the share, has
     * a listener. It dismisses the dialog and then runs addNomDialogSuccess with the same isFresh
     * value.
     */
    private fun addNominationDialog(isFresh: Boolean) {
        val mDialogView = LayoutInflater.from(myContext).inflate(R.layout.alert_service_request_form, null)
        val mBuilder = AlertDialog.Builder(myContext).setView(mDialogView)
        val mAlertDialog = mBuilder.show()
        val mbtnOk = mDialogView.findViewById<AppCompatTextView>(R.id.alertHeading)
        val textResult = mDialogView.findViewById<AppCompatTextView>(R.id.tvMsgDialog)
        val backButton = mDialogView.findViewById<AppCompatTextView>(R.id.dialogBackButton)
        backButton.visibility = View.GONE
        mbtnOk.text = getString(R.string.confirm)
        mbtnOk.setTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    myContext,
                    R.color.red
                )
            )
        )
        textResult.text = getString(R.string.nominee_details_added_successfully)
        val branchButton = mDialogView.findViewById<AppCompatTextView>(R.id.dialogBranchButton)

        branchButton.text = resources.getString(R.string.edit_nominee_share)

        // If the dialog is closed any other way, for example with the back key,
        // addNomDialogSuccess does not run and the form keeps its values.
        mDialogView.findViewById<AppCompatTextView>(R.id.dialogBranchButton).setOnClickListener {
            mAlertDialog?.dismiss()
            addNomDialogSuccess(isFresh)
        }
    }

    /**
     * Both branches scroll to the top, clear the form and clear the radio choice. The fresh branch
     * fills in the request's source, user, type and policy only when a nominee was added, and also
     * shows the submit button. The other branch always fills them and leaves submit as the radio
     * listener set it.
     */
    private fun addNomDialogSuccess(isFresh: Boolean) {
        try {
            if (isFresh) {
                binding.scrollViewLayout.fullScroll(ScrollView.FOCUS_UP)
                resetFields()
                // clearCheck fires the radio listener with no option checked, and that listener
                // hides the details layout and the save and submit buttons. That is why the submit
                // button is made visible again only after this call.
                binding.radioGroupNominee.clearCheck()
                if (add_new_nominee) {

                    nominationChangeReqToSend.request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
                    nominationChangeReqToSend.user_id = AppConstants.Constants.USER_ID
                   nominationChangeReqToSend.type_of_nomination_request = binding.etNomineeType.text.toString().trim()
                    nominationChangeReqToSend.policy_no = binding.includePolicy.etPolicyNo.text.toString().trim()

                    binding.currentNominationTV.visibility = View.VISIBLE
                    binding.hzTable.visibility = View.VISIBLE
                    binding.includeSave.buttonSubmit.visibility = View.VISIBLE
                }
            } else {

                nominationChangeReqToSend.request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
                nominationChangeReqToSend.user_id = AppConstants.Constants.USER_ID
                // These are read before resetFields runs. resetFields does not clear etNomineeType
                // or the policy field, so reading them after the reset would give the same values.
                nominationChangeReqToSend.type_of_nomination_request = binding.etNomineeType.text.toString().trim()
                nominationChangeReqToSend.policy_no = binding.includePolicy.etPolicyNo.text.toString().trim()

                binding.scrollViewLayout.fullScroll(ScrollView.FOCUS_UP)
                resetFields()
                binding.radioGroupNominee.clearCheck()
                if (add_new_nominee) {
                    binding.currentNominationTV.visibility = View.VISIBLE
                    binding.hzTable.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            Log.d(
                "NomineeChange Fragment",
                "NomineeChange Fragment Exception"
            )
        }
    }

    private fun cancelNominations() {
        // Asks for confirmation first. Only the cancel-nomination choice continues to
        // yesButtonAction, and the back choice does nothing.
        DialogUtility().showAlertDialogWithTwoControls(
            myContext, resources.getString(R.string.confirmation),
            "Do you really want to cancel the nomination for this policy?\n\n This will remove all the nominees under this policy.\n\n",
            resources.getString(R.string.cancel_nomination),
            resources.getString(R.string.back), object : OnDialogOptionSelected {
                override fun onYes() {
                    yesButtonAction()
                }

                override fun onNo() {
                }
            })

    }

    /**
     * Sends the nominees currently held in nomineesListRes, together with the policy number and
     * the type text, as a single request. If both lists are null, nothing is sent. Exceptions are
     * logged and ignored.
     */
    private fun yesButtonAction() {
        try {
            if (nomineesListRes != null &&
                (nomineesListRes!!.new_ben_details_list != null ||
                        nomineesListRes!!.non_person_nominee_details != null)) {

                updateAddOrDeleteNominee(
                    NominationChangeReq(
                        policy_no = binding.includePolicy.etPolicyNo.text.toString().trim(),
                        request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL,
                        type_of_nomination_request = binding.etNomineeType.text.toString().trim(),
                        new_ben_details_list = nomineesListRes!!.new_ben_details_list,
                        non_person_noominee_details = nomineesListRes!!.non_person_nominee_details,
                        user_id = AppConstants.Constants.USER_ID
                    )
                )
            }
        } catch (e: Exception) {
            Log.d(
                "NomineeChange Fragment",
                "NomineeChange Fragment Exception"
            )
        }
    }

    /**
     * Each call appends five presets, so calling it again leaves indices 0 to 4 unchanged and adds
     * copies after them. The loading preset shows only the type dropdown's layout. The
     * cancellation preset hides the add-nominee question and the radio group, and sets the confirm
     * text to cancel_nomination.
     */
    private fun configureDisplayView(){
        // 0 displayConfig
        displayConfig.add(
            NominationScreenDisplayConfig(
                displayFor = getString(R.string.fresh_nomination),
                currentNominationTV = false,
                nominationTypeSelected = false,
                policyListScrollView = false,
                buttonConfirmNominee = false,
                buttonConfirmNomineeText = "",
                buttonSave = false,
                buttonSubmit = false,
                nominationTypeRequestFL = false,
                addNomineeQuestionTV = true,
                radioGroupNominee = true,
                uploadDocsLayout = true,
                supportDocsTV = true,
                personScenarioLayout = false,
                nonPersonScenarioLayout = false,
                selectNomineeTypeFL = false,
                errorForNomineePercentageTV = true
            )
        )

        // 1 displayConfig
        displayConfig.add(
            NominationScreenDisplayConfig(
                displayFor = getString(R.string.change_of_nomination),
                currentNominationTV = true,
                nominationTypeSelected = true,
                policyListScrollView = true,
                buttonConfirmNominee = true,
                buttonConfirmNomineeText = resources.getString(R.string.confirm),
                buttonSave = false,
                buttonSubmit = false,
                nominationTypeRequestFL = true,
                addNomineeQuestionTV = true,
                radioGroupNominee = true,
                uploadDocsLayout = true,
                supportDocsTV = true,
                personScenarioLayout = false,
                nonPersonScenarioLayout = false,
                selectNomineeTypeFL = true,
                errorForNomineePercentageTV = true
            )
        )

        // 2 displayConfig
        displayConfig.add(
            NominationScreenDisplayConfig(
                displayFor = getString(R.string.correction_in_nomination),
                currentNominationTV = true,
                nominationTypeSelected = true,
                policyListScrollView = true,
                buttonConfirmNominee = true,
                buttonConfirmNomineeText = resources.getString(R.string.confirm),
                buttonSave = false,
                buttonSubmit = false,
                nominationTypeRequestFL = true,
                addNomineeQuestionTV = true,
                radioGroupNominee = true,
                uploadDocsLayout = true,
                supportDocsTV = true,
                personScenarioLayout = false,
                nonPersonScenarioLayout = false,
                selectNomineeTypeFL = true,
                errorForNomineePercentageTV = true
            )
        )

        // 3 displayConfig
        displayConfig.add(
            NominationScreenDisplayConfig(
                displayFor = getString(R.string.cancellation_of_nomination),
                currentNominationTV = true,
                nominationTypeSelected = true,
                policyListScrollView = true,
                buttonConfirmNominee = true,
                buttonConfirmNomineeText = resources.getString(R.string.cancel_nomination),
                buttonSave = false,
                buttonSubmit = false,
                nominationTypeRequestFL = true,
                addNomineeQuestionTV = false,
                radioGroupNominee = false,
                uploadDocsLayout = true,
                supportDocsTV = true,
                personScenarioLayout = false,
                nonPersonScenarioLayout = false,
                selectNomineeTypeFL = false,
                errorForNomineePercentageTV = true
            )
        )

        // 4 displayConfig
        displayConfig.add(
            NominationScreenDisplayConfig(
                displayFor = getString(R.string.loading),
                currentNominationTV = false,
                nominationTypeSelected = false,
                policyListScrollView = false,
                buttonConfirmNominee = false,
                buttonConfirmNomineeText = resources.getString(R.string.confirm),
                buttonSave = false,
                buttonSubmit = false,
                nominationTypeRequestFL = true,
                addNomineeQuestionTV = false,
                radioGroupNominee = false,
                uploadDocsLayout = false,
                supportDocsTV = false,
                personScenarioLayout = false,
                nonPersonScenarioLayout = false,
                selectNomineeTypeFL = false,
                errorForNomineePercentageTV = false
            )
        )
    }
    /**
     * Applies a preset's flags to the screen's views one by one. hzTable follows the same flag as
     * the policy list. Exceptions are caught, so a throw partway through, such as from an
     * uninitialised adapter, leaves the remaining views unchanged.
     */
    fun displayView(config: NominationScreenDisplayConfig) {

        try {

            binding.currentNominationTV.visibility =
                if (config.currentNominationTV) View.VISIBLE else View.GONE

            // This is the flag that onClick later uses to decide whether a nomination type was
            // chosen.
            nominationTypeDisplayed = config.selectNomineeTypeFL
            binding.policyListScrollView.visibility =
                if (config.policyListScrollView) View.VISIBLE else View.GONE

            binding.hzTable.visibility =
                if (config.policyListScrollView) View.VISIBLE else View.GONE

            binding.buttonConfirmNominee.visibility =
                if (config.buttonConfirmNominee) View.VISIBLE else View.GONE
            binding.buttonConfirmNominee.text = config.buttonConfirmNomineeText
            // Both outcomes are GONE, so the save button never appears through this method.
            binding.includeSave.buttonSave.visibility =
                if (config.buttonSave) {
                    View.GONE

                } else {
                    View.GONE
                }
            binding.includeSave.buttonSubmit.visibility =
                if (config.buttonSubmit) View.VISIBLE else View.GONE

            // radio yes/no add new nominees
            binding.tilNomineeType.visibility =
                if (config.nominationTypeRequestFL) View.VISIBLE else View.GONE

            binding.addNomineeQuestionTV.visibility =
                if (config.addNomineeQuestionTV) View.VISIBLE else View.GONE

            binding.radioGroupNominee.visibility =
                if (config.radioGroupNominee) View.VISIBLE else View.GONE

            binding.uploadDocsLayout.visibility =
                if (config.uploadDocsLayout) View.VISIBLE else View.GONE

            binding.supportDocsTV.visibility =
                if (config.supportDocsTV) View.VISIBLE else View.GONE

            // add nominee details
            binding.personScenarioLayout.visibility =
                if (config.personScenarioLayout) View.VISIBLE else View.GONE

            binding.nonPersonScenarioLayout.visibility =
                if (config.nonPersonScenarioLayout) View.VISIBLE else View.GONE

            // bottom sheet select nominee drop down
            binding.selectNomineeTypeFL.visibility =
                if (config.selectNomineeTypeFL) View.VISIBLE else View.GONE

            binding.errorForNomineePercentageTV.visibility =
                if (config.errorForNomineePercentageTV) View.VISIBLE else View.GONE

            if (config.displayFor != getString(R.string.loading) &&
                config.displayFor != getString(R.string.fresh_nomination)
            ) {
                // Presets other than loading and fresh show the live share total and override the
                // error flag. For example, a total of 80 shows "80" with the error visible, and a
                // total of 100 hides the error.
                binding.totalSharePercentageTV.text = adapter.getTotalAmount().toString()

                if (adapter.getTotalAmount() != 100) {
                    binding.errorForNomineePercentageTV.visibility = View.VISIBLE
                } else {
                    binding.errorForNomineePercentageTV.visibility = View.GONE
                }
            }


            // Correction greys out the add-nominee question and disables both yes and no, so no
            // new nominee can be added. It also records edit mode in the shared constants.
            if (config.displayFor == getString(R.string.correction_in_nomination)){
                binding.addNomineeQuestionTV.setTextColor(
                    ContextCompat.getColor(
                        myContext,
                        R.color.dark_gray
                    )
                )
                binding.yesRadio.isEnabled = false
                binding.noRadio.isEnabled = false
                AppConstants.Constants.setNominationChangeEditFunction(true)

            }else{
                binding.addNomineeQuestionTV.setTextColor(
                    ContextCompat.getColor(
                        myContext,
                        R.color.colorPrimary
                    )
                )
                binding.yesRadio.isEnabled = true
                binding.noRadio.isEnabled = true
                // isSelected sets the view's selected state, which is separate from the checked
                // state that onClick reads through isChecked.
                binding.noRadio.isSelected = true
                AppConstants.Constants.setNominationChangeEditFunction(false)

            }

        } catch (e: Exception) {
            Log.d("NomineeChange Fragment", "NomineeChange Fragment Exception");
        }
    }

    /**
     * Only the views listed here reach onClick. Every listed view shares the single onClick
     * dispatcher.
     */
    private fun initClickListener() {
        binding.includeSave.buttonSubmit.setOnClickListener(this)

        binding.includeSave.buttonSave.setOnClickListener(this)

        binding.buttonConfirmNominee.setOnClickListener(this)

        binding.currentDOBText.setOnClickListener(this)

        binding.includePersonOpus.etDobOpus.setOnClickListener(this)

        binding.includePolicy.viewPolicyIcon.setOnClickListener(this)

        binding.appointeeDetailsAddLayout.appointeeDOBTV.setOnClickListener(this)

        binding.incorporationDateTV.setOnClickListener(this)

        binding.includeDocs.root.setOnClickListener(this)
    }


    /**
     * Installs two listeners. Any change on the nominee radio group, including a clearCheck, first
     * wipes the form, then shows the sections for the current type on yes, or hides the details
     * and buttons otherwise. The company-contact group shows the contact name field only when
     * corporateYesRadio is checked. Calling this again replaces both listeners.
     */
    private fun addRadioGroupValues() {

        binding.radioGroupNominee.setOnCheckedChangeListener { group, checkedId ->
            resetFields()
            if (R.id.yesRadio == checkedId) {
                when {
                    selectedNomineeType == resources.getString(R.string.change_of_nomination) -> {

                        visibilityBasedOnRadio(
                            valCN = true,
                            valPL = true,
                            valNT = true,
                            valAN = true,
                            valRG = true,
                            valUD = true,
                            valSD = true,
                            valIP = true
                        )
                    }

                    selectedNomineeType == resources.getString(R.string.fresh_nomination) -> {
                        // Opus policies use the includePersonOpus layout instead of
                        // personScenarioLayout.
                        if (isOpusPolicy) {
                            binding.includePersonOpus.root.visibility = View.VISIBLE
                        } else {
                            binding.personScenarioLayout.visibility = View.VISIBLE
                        }

                        visibilityBasedOnRadio(
                            valCN = true,
                            valPL = true,
                            valNT = true,
                            valAN = true,
                            valRG = true,
                            valUD = true,
                            valSD = true,
                            valIP = true
                        )
                        // Before the first nominee of a fresh nomination, the table, its heading
                        // and the share error stay hidden.
                        if (!add_new_nominee) {
                            binding.currentNominationTV.visibility = View.GONE
                            binding.hzTable.visibility = View.GONE
                            binding.errorForNomineePercentageTV.visibility = View.GONE
                        }
                    }

                    selectedNomineeType == resources.getString(R.string.correction_in_nomination) -> {
                        if (isOpusPolicy) {

                            binding.includePersonOpus.root.visibility = View.VISIBLE
                        } else {
                            binding.personScenarioLayout.visibility = View.VISIBLE
                        }

                        // Correction hides the upload area, the supporting-documents label and the
                        // ID proof number.
                        visibilityBasedOnRadio(
                            valCN = true,
                            valPL = true,
                            valNT = true,
                            valAN = true,
                            valRG = true,
                            valUD = false,
                            valSD = false,
                            valIP = false
                        )

                    }

                    // Cancellation hides the question and the radio group. visibilityBasedOnRadio
                    // still shows the details layout and the submit button.
                    selectedNomineeType == resources.getString(R.string.cancellation_of_nomination) -> {
                        visibilityBasedOnRadio(
                            valCN = true,
                            valPL = true,
                            valNT = true,
                            valAN = false,
                            valRG = false,
                            valUD = false,
                            valSD = false,
                            valIP = false
                        )

                    }
                }

            } else {
                // This runs for "no" and for a cleared group alike. The confirm button stays
                // hidden for a fresh nomination and is shown for every other type.
                binding.addNomineeDetailsLayout.visibility = View.GONE
                binding.includeSave.buttonSave.visibility = View.GONE
                binding.includeSave.buttonSubmit.visibility = View.GONE
                if (selectedNomineeType == resources.getString(R.string.fresh_nomination)) {
                    requireView().findViewById<AppCompatButton>(R.id.buttonConfirmNominee).visibility =
                        View.GONE
                } else {
                    requireView().findViewById<AppCompatButton>(R.id.buttonConfirmNominee).visibility =
                        View.VISIBLE
                }

            }
        }

        requireView().findViewById<RadioGroup>(R.id.radioGroupCompanyContact).setOnCheckedChangeListener { group, checkedId ->
            var commonString = "";

            // check for which radiobutton is checked
            var categoryLanguageVar = if (R.id.corporateYesRadio == checkedId) "y" else "n"

            commonString += "" + categoryLanguageVar
            if (commonString == "y") {
                requireView().findViewById<TextInputLayout>(R.id.contactNameTIL).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<TextInputLayout>(R.id.contactNameTIL).visibility =
                    View.GONE
            }

        }
    }

    private var nomineeType: String? = null
    /**
     * The eight flags map in order to the current-nominee heading, the policy list, the nomination
     * type field, the add-nominee question, the radio group, the upload area, the
     * supporting-documents label and the ID proof number. Whatever the flags are, the details
     * layout and the submit button are shown, and save and confirm are hidden.
     */
    private fun visibilityBasedOnRadio(
        valCN: Boolean,
        valPL: Boolean,
        valNT: Boolean,
        valAN: Boolean,
        valRG: Boolean,
        valUD: Boolean,
        valSD: Boolean,
        valIP: Boolean
    ) {
        with(binding) {
            currentNominationTV.visibility = if (valCN) View.VISIBLE else View.GONE
            policyListScrollView.visibility = if (valPL) View.VISIBLE else View.GONE
            etNomineeType.visibility = if (valNT) View.VISIBLE else View.GONE
            addNomineeQuestionTV.visibility = if (valAN) View.VISIBLE else View.GONE
            radioGroupNominee.visibility = if (valRG) View.VISIBLE else View.GONE
            uploadDocsLayout.visibility = if (valUD) View.VISIBLE else View.GONE
            supportDocsTV.visibility = if (valSD) View.VISIBLE else View.GONE
            idProofDocNumTV.visibility = if (valIP) View.VISIBLE else View.GONE
            addNomineeDetailsLayout.visibility = View.VISIBLE
            includeSave.buttonSave.visibility = View.GONE
            includeSave.buttonSubmit.visibility = View.VISIBLE
            buttonConfirmNominee.visibility = View.GONE
        }
    }

    /**
     * Builds every dropdown on the form. The fragment's view must exist, because the !! calls
     * throw otherwise; a null policyDropdownValues gives an empty policy list. myContext must
     * already be initialised.
     */
    private fun loadAllSpinners() {
        //PolicyNo. Dropdown
        val policydata = policyDropdownValues.orEmpty().toList()

        val policyAdapter = policydata.let {
            ArrayAdapter(
                requireContext(),
                R.layout.item_spinner, it
            )
        }
        // When exactly one policy is saved it is selected automatically, which resets the form and
        // loads its nominees, and the field is made non-clickable. selectedPolicyNo stays empty,
        // so picking that policy from the list later still runs setItemValue.
        if (policyDropdownValues?.size == 1) {
            binding.includePolicy.etPolicyNo.setText(policyAdapter.getItem(0), false)
            setItemValue(policyAdapter.getItem(0)!!)

            binding.includePolicy.etPolicyNo.isClickable = false
        }

        // Runs on every successful country response, so rider details are requested again whenever
        // the field already has a policy.
        if (binding.includePolicy.etPolicyNo.text.toString().isNotEmpty())
            callRiderDetailsAPI(
                binding.includePolicy.etPolicyNo.text.toString()
            )
        binding.includePolicy.etPolicyNo.setAdapter(policyAdapter)
        // Picking the same ref as last time is ignored. Otherwise the form is reset for the new
        // policy, and the rider call is skipped only when both the field text and the picked value
        // are empty.
        binding.includePolicy.etPolicyNo.setOnItemClickListener { parent, _, position, _ ->
            val selectedItem = parent.getItemAtPosition(position).toString()
            if (selectedPolicyNo != selectedItem) {
                selectedPolicyNo = selectedItem
                setItemValue(selectedPolicyNo)

                // Validate the selected item here
                if (binding.includePolicy.etPolicyNo.text.toString()
                        .isNotEmpty() || selectedPolicyNo.isNullOrEmpty().not()
                ) {
                    callRiderDetailsAPI(selectedPolicyNo)
                }
            }
        }

        //Nominee : Salutation Dropdown
        val salutationDataList = resources.getStringArray(R.array.salutation_list)
        val salutationData = salutationDataList?.toList()

        val salutationAdapter = salutationData?.let {
            ArrayAdapter(
                requireContext(),
                R.layout.item_spinner, it
            )
        }
        binding.selectSalutation.setAdapter(salutationAdapter)

        //Nominee : Gender Dropdown
        val genderDataList = resources.getStringArray(R.array.gender_list)
        val genderData = genderDataList?.toList()

        val genderAdapter = genderData?.let {
            ArrayAdapter(
                requireContext(),
                R.layout.item_spinner, it
            )
        }

        binding.selectGender.setAdapter(genderAdapter)

        // view!! throws if the fragment has no view at this point.
        val selectAppointeeGender =
            view!!.findViewById<AutoCompleteTextView>(R.id.selectAppointeeGender)
        val appointeeGenderAdapter = genderData?.let {
            ArrayAdapter(
                requireContext(),
                R.layout.item_spinner, it
            )
        }
        selectAppointeeGender.setAdapter(appointeeGenderAdapter)

        //nationality and country
        val countriesData = countries.toList()

        val countryAdapter = countriesData.let {
            ArrayAdapter(
                requireContext(),
                R.layout.item_spinner, it
            )
        }

        binding.selectCountry.setAdapter(countryAdapter)

        val nationalityAdapter = countriesData.let {
            ArrayAdapter(
                requireContext(),
                R.layout.item_spinner, it
            )
        }

        binding.selectNationality.setAdapter(nationalityAdapter)

        val citizenshipAdapter = countriesData.let {
            ArrayAdapter(
                requireContext(),
                R.layout.item_spinner, it
            )
        }

        binding.selectCitizenship.setAdapter(citizenshipAdapter)

        //Nominee :Relationship to insured  Dropdown
        val nomineeRelationDataList = resources.getStringArray(R.array.relationship_list)
        var nomineeRelationData = nomineeRelationDataList?.toList()

        val nomineeRelationAdapter = nomineeRelationData?.let {
            ArrayAdapter(
                requireContext(),
                R.layout.item_spinner, it
            )
        }
        binding.selectRelationshipToInsured.setAdapter(nomineeRelationAdapter)

        //Appointee : Salutation Dropdown
        val appointeeSalutationAdapter = salutationData?.let {
            ArrayAdapter(
                requireContext(),
                R.layout.item_spinner, it
            )
        }
        binding.appointeeDetailsAddLayout.appointeeSalutation.setAdapter(appointeeSalutationAdapter)

        //Appointee : Relation to insured Dropdown
        val appointeeRelationToInsuredAdapter = nomineeRelationData?.let {
            ArrayAdapter(
                requireContext(),
                R.layout.item_spinner, it
            )
        }

        binding.appointeeDetailsAddLayout.selectAppointeeRelationshipInsured.setAdapter(
            appointeeRelationToInsuredAdapter
        )

        //Appointee : Relation with nominee Dropdown
        val appointeeRelationToNomineeAdapter = nomineeRelationData?.let {
            ArrayAdapter(
                requireContext(),
                R.layout.item_spinner, it
            )
        }

        binding.appointeeDetailsAddLayout.selectAppointeeRelationshipToNominee.setAdapter(
            appointeeRelationToNomineeAdapter
        )

        val districtsAdapter = ArrayAdapter.createFromResource(
            myContext,
            R.array.district_list,
            android.R.layout.simple_spinner_item
        )
        districtsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        val statesAdapter = ArrayAdapter.createFromResource(
            myContext,
            R.array.state_list,
            android.R.layout.simple_spinner_item
        )
        statesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        val relationshipsAdapter = ArrayAdapter.createFromResource(
            myContext,
            R.array.relationship_list,
            android.R.layout.simple_spinner_item
        )
        relationshipsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)


        //Company Type dropdown
        val companyTypeDataList = resources.getStringArray(R.array.company_type_list)
        var companyTypeData = companyTypeDataList.toList()

        val companyTypeAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner, companyTypeData
        )
        binding.selectCompanyType.setAdapter(companyTypeAdapter)
        // Picking a company type only logs it. The value is read back from the field's text during
        // validation.
        binding.selectCompanyType.setOnItemClickListener { parent, _, position, _ ->
            val selectedItem = parent.getItemAtPosition(position).toString()
            Log.d("selectedItem", parent.getItemAtPosition(position).toString())
        }

        //ID proof dropdown
        val idProofDataList = resources.getStringArray(R.array.id_proof_list)
        var idProofData = idProofDataList.toList()

        val idProofAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner, idProofData
        )
        binding.selectIDProofDocType.setAdapter(idProofAdapter)
        // The picked document type is stored for the person nominee and also shown as the document
        // label on the upload row.
        binding.selectIDProofDocType.setOnItemClickListener { parent, _, position, _ ->
            idProofName = parent.getItemAtPosition(position).toString()
            binding.includeDocs.tvDocument.setText(idProofName)
        }

        //Appointee : ID proof dropdown
        val selectAppointeeIDProofDocType =
            view!!.findViewById<AutoCompleteTextView>(R.id.selectAppointeeIDProofDocType)
        val appointeeidProofAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner, idProofData
        )
        selectAppointeeIDProofDocType.setAdapter(appointeeidProofAdapter)
        // Presets the appointee ID proof to the first entry, which requires id_proof_list to be
        // non-empty.
        selectAppointeeIDProofDocType.setText(appointeeidProofAdapter.getItem(0), false)
        selectAppointeeIDProofDocType.setOnItemClickListener { parent, _, position, _ ->
            val selectedItem = parent.getItemAtPosition(position).toString()
            Log.d("selectedItem", parent.getItemAtPosition(position).toString())
        }

        val countryAppointeeAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner, countries
        )
        countryAppointeeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        //Nominee add : Nominee type dropdown
        val nomineeTypeDataList = resources.getStringArray(R.array.nominee_type_nomination)
        val nomineeTypeData = nomineeTypeDataList.toList()

        val nomineeTypeAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner, nomineeTypeData
        )
        binding.selectNomineeType.setAdapter(nomineeTypeAdapter)
        // Nominee type picks are handled by onNomineeTypeSelected. setSpinners then sets up the
        // nomination type dropdown last.
        binding.selectNomineeType.setOnItemClickListener(::onNomineeTypeSelected)
        setSpinners()

    }
    /**
     * Always records the picked text. Person shows the person layout and non-person shows the
     * non-person layout, and either one sets nomineeTypeSelected. Any other text changes neither
     * the layouts nor the flag.
     */
    private fun onNomineeTypeSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        nomineeTypeSelectedValue = parent.getItemAtPosition(position).toString()
        if (parent.getItemAtPosition(position).toString() == resources.getString(R.string.person)) {
            binding.personScenarioLayout.visibility = View.VISIBLE
            binding.nonPersonScenarioLayout.visibility = View.GONE
            nomineeTypeSelected = true
        } else if (parent.getItemAtPosition(position).toString() == resources.getString(R.string.non_person)) {
            binding.personScenarioLayout.visibility = View.GONE
            binding.nonPersonScenarioLayout.visibility = View.VISIBLE
            nomineeTypeSelected = true
        }
    }

    private fun setSpinners() {

        // The list reflects isOpusPolicy at the time of the call. For a single saved policy,
        // loadAllSpinners has already run setItemValue, so that policy's flag is used.
        val list = if(isOpusPolicy) {
            resources.getStringArray(R.array.nomination_type_list_opus).toList()
        } else{
            resources.getStringArray(R.array.nomination_type_list).toList()
        }
        // This local adapter shadows the table adapter field, which is why the listener below
        // names the field through this@NomineeChangeFragment.
        val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, list)
        binding.etNomineeType.setAdapter(adapter)

        // Each pick of another type clears the radio choice, the editable fields and the edit data
        // before the new type is applied.
        binding.etNomineeType.setOnItemClickListener { parent, view, position, id ->
            if (selectedNomineeType == parent?.getItemAtPosition(position).toString()) {
                // Picking the same type again keeps the current form, the radio choice and the
                // added nominees.
                return@setOnItemClickListener
            } else {
                binding.radioGroupNominee.clearCheck()
                resetFields()
                EditData.clear()
                add_new_nominee = false
                selectedNomineeType = parent?.getItemAtPosition(position).toString()
                // The cancellation flag is cleared before the branch, so only correction and
                // cancellation end with it set to true.
                Constants.nominationChangeCancellationFunction = false
                when (parent?.getItemAtPosition(position).toString().trim()) {
                    // The placeholder entry falls back to the loading preset, which avoids reading
                    // the adapter.
                    resources.getString(R.string.select_nomination_type) -> {
                        displayView(displayConfig[4])
                        Constants.nominationChangeEditFunction = false
                    }
                    // Fresh does not call displayView, so the sections stay as the previous type
                    // left them until the radio listener runs.
                    resources.getString(R.string.fresh_nomination).trim() -> {
                        Constants.nominationChangeEditFunction = false
                    }
                    resources.getString(R.string.change_of_nomination).trim() -> {
                        displayView(displayConfig[1])
                        Constants.nominationChangeEditFunction = false
                    }
                    resources.getString(R.string.correction_in_nomination).trim() -> {
                        displayView(displayConfig[2])
                        Constants.nominationChangeEditFunction = true
                        Constants.nominationChangeCancellationFunction = true
                        // The correction preset shows the confirm button, and it is hidden again
                        // right after.
                        binding.buttonConfirmNominee.visibility = View.GONE
                    }
                    resources.getString(R.string.cancellation_of_nomination).trim() -> {
                        displayView(displayConfig[3])
                        Constants.nominationChangeEditFunction = false
                        Constants.nominationChangeCancellationFunction = true
                    }
                }
                // Throws if no nominee table has been loaded yet, and this listener has no catch.
                this@NomineeChangeFragment.adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Maps the ref back to its policy by position. A ref not in the list gives index -1 and
     * throws, and a null dropdown list throws on !!. The opus flag is reset first, so a policy
     * with a null is_opus_policy counts as non-opus. The method then clears the radio choice, the
     * request, the form and EditData before loading the nominees for that policy.
     */
    private fun setItemValue(selectedItem: String) {
        val policyObj = allPolicies[policyDropdownValues!!.indexOf(selectedItem)]
        isOpusPolicy = false
        policyObj.is_opus_policy?.let { isOpusPolicy = it.equals(getString(R.string.y), ignoreCase = true) }
        binding.radioGroupNominee.clearCheck()
        nominationChangeReqToSend = NominationChangeReq()  //Nomination Object reset to defaults
        resetFields()   //Reseting Editable Fields
        EditData.clear()
        getNomineeList()
    }

    private fun callRiderDetailsAPI(policyNo: String) {
        try {
            val request = RiderDetailsRequest()
            // The request uses the LIFE_ASSIST source, whereas nomination requests use the
            // customer portal source.
            request.policy_no = policyNo
            request.request_source = Constants.APPLICATION_SOURCE_LIFE_ASSIST

            // The observer is tied to the fragment view's lifecycle, and myContext must be a
            // MainActivity. Exceptions thrown later inside the callback are not caught by this
            // try.
            laViewModel.getPolicyRiderDetails(request, myContext).observe(viewLifecycleOwner, Observer {
                        when(it.status) {
                            Status.SUCCESS -> {
                                riderDetailsResponse = it.data as RiderDetailsResponse
                                // The status code is compared as text. riderDetailsList is
                                // replaced on "200". Any other code empties it.
                                if("200".equals(riderDetailsResponse!!.status_code.toString(), true)) {
                                    riderDetailsResponse = it.data as RiderDetailsResponse
                                    // Throws if a "200" response has a null rider_details_list.
                                    riderDetailsList = riderDetailsResponse!!.rider_details_list!!
                                } else {
                                    riderDetailsResponse = it.data as RiderDetailsResponse
                                    riderDetailsList = ArrayList()
                                }
                                (myContext as MainActivity).showHideProgress(false)
                            }
                            Status.LOADING -> {
                                (myContext as MainActivity).showHideProgress(true)
                            }
                            Status.ERROR -> {
                                (myContext as MainActivity).showHideProgress(false)
                            }
                        }
                    })
        } catch (e: Exception) {
            Log.d(
                "HomeFragment", e.message.toString()
            )
        }
    }


    /**
     * Sets the seven column titles from string resources, with any trailing "*" removed, and hides
     * columns 8 to 10. It then installs a new adapter over the given list. The cast throws if the
     * list is not an ArrayList. The share total turns red and the error shows unless the total is
     * exactly 100.
     */
    internal fun loadNominationTable(nomineeList: List<Any?>){
        requireView().findViewById<AppCompatTextView>(R.id.column1).setText(resources.getString(R.string.name).removeSuffix("*"))
        requireView().findViewById<AppCompatTextView>(R.id.column2).setText(resources.getString(R.string.dob).removeSuffix("*"))
        requireView().findViewById<AppCompatTextView>(R.id.column3).setText(resources.getString(R.string.nominee_type).removeSuffix("*"))
        requireView().findViewById<AppCompatTextView>(R.id.column4).setText(resources.getString(R.string.relationship_to_insured).removeSuffix("*"))
        requireView().findViewById<AppCompatTextView>(R.id.column5).setText(resources.getString(R.string.percentage_share).removeSuffix("*"))
        requireView().findViewById<AppCompatTextView>(R.id.column6).setText(resources.getString(R.string.nomination_effective_date).removeSuffix("*"))
        requireView().findViewById<AppCompatTextView>(R.id.column7).setText(resources.getString(R.string.action).removeSuffix("*"))
        requireView().findViewById<AppCompatTextView>(R.id.column8).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.column9).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.column10).visibility = View.GONE

        binding.includeTable.multiColumnRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Row actions come back as the strings "EDIT" or "VIEW" and are handled by itemClicked.
        adapter = CurrentNominationAdapter(myContext, nomineeList as ArrayList<Any>, isOpusPolicy){item, itemClicked, position ->
            itemClicked(item, itemClicked, position)
            }
        // The rows may have changed, so the next VIEW copies them afresh into EditData.
        EditData.clear()
        Constants.multiColumnScreenMode = "NomineeChangeFragment"
        binding.includeTable.multiColumnRecycler.adapter = adapter

        val totalAmount: AppCompatTextView = requireView().findViewById<AppCompatTextView>(R.id.totalSharePercentageTV)
        totalAmount.text = adapter.getTotalAmount().toString()

        if(adapter.getTotalAmount() != 100) {
            requireView().findViewById<AppCompatTextView>(R.id.totalSharePercentageTV).setTextColor(resources.getColor(R.color.red))
            requireView().findViewById<AppCompatTextView>(R.id.errorForNomineePercentageTV).visibility = View.VISIBLE
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.totalSharePercentageTV).setTextColor(resources.getColor(R.color.black))
            requireView().findViewById<AppCompatTextView>(R.id.errorForNomineePercentageTV).visibility = View.GONE
        }
    }

    /**
     * "EDIT" only refreshes the share total and its colour after a row changed. "VIEW" opens the
     * person or non-person edit screen for that row, using its position in EditData and the
     * current policy number. A row of any other type does nothing.
     */
    private fun itemClicked(item: Any?, itemSelected: String, position: Int) {
        if (itemSelected.equals("EDIT")) {
            val result = adapter.getTotalAmount()
            view!!.findViewById<AppCompatTextView>(R.id.totalSharePercentageTV)
                .setText(result.toString())
            if (result != 100) {
                view!!.findViewById<AppCompatTextView>(R.id.totalSharePercentageTV)
                    .setTextColor(resources.getColor(R.color.red))
                view!!.findViewById<AppCompatTextView>(R.id.errorForNomineePercentageTV).visibility =
                    View.VISIBLE
            } else {
                view!!.findViewById<AppCompatTextView>(R.id.totalSharePercentageTV)
                    .setTextColor(resources.getColor(R.color.black))
                view!!.findViewById<AppCompatTextView>(R.id.errorForNomineePercentageTV).visibility =
                    View.GONE
            }
        } else if (itemSelected.equals("VIEW")) {
            // First view of an item: copy the adapter's list and reset the edit flags
            if (EditData.allNomineeDetailsList.isNullOrEmpty()) {
                EditData.allNomineeDetailsList.addAll(adapter.getList())
                for (i in 0..EditData.allNomineeDetailsList.size) {
                    EditData.updatedPositions.add(false)
                }
            }
            // The position from the adapter indexes EditData's copy, so the copy must still match
            // the adapter's rows. loadNominationTable clears it for that reason.
            val data = EditData.allNomineeDetailsList[position]
            if (data is NewBenDetailsList) {

                NavUtil.navWithBackStack(
                    myContext,
                    EditNomineeFragment(
                        position,
                        binding.includePolicy.etPolicyNo.text.toString().trim()
                    ), resources.getString(R.string.edit_nominee)
                )

            } else if (data is NonPersonNomineeDetails) {
                NavUtil.navWithBackStack(
                    myContext,
                    EditNonPersonNomineeFragment(
                        position,
                        binding.includePolicy.etPolicyNo.text.toString().trim()
                    ), resources.getString(R.string.edit_nominee)
                )
            }
        }
    }

    override fun onResume() {
        (myContext as MainActivity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        super.onResume()
    }

    private fun displayError(errMsg: String) {
        // Shows the message in the failure dialog with a single OK button, handled by
        // NomineeChangeFragmentDisplayErrorOption.
        DialogUtility().showFailureAlertDialog(myContext,
            resources.getString(R.string.alert), errMsg, resources.getString(R.string.ok),
            NomineeChangeFragmentDisplayErrorOption())
    }

    /**
     * Checks the required person fields in a fixed order. The first empty one gets an error and
     * focus, and the method returns false. Middle name, last name, suffix, country, nationality,
     * citizenship, phone, email and ID proof are not required. On success it appends a nominee, so
     * two successful calls on the same form add two entries.
     */
    private fun isValidUserInputs(): Boolean {

        // The nominee type is required only while its dropdown's layout is visible.
        if (binding.selectNomineeTypeFL.visibility == View.VISIBLE) {
            if (TextUtils.isEmpty(
                    binding.selectNomineeType.text.toString().trim()
                )
            ) {
                setErrorMessageToTil(binding.selectNomineeTypeFL)
                return false
            }
        }

        // For example, with the salutation filled and the first name empty, the error goes on
        // fNameAddEditText, the method returns false, and nothing is appended.
        if (TextUtils.isEmpty(
                binding.selectSalutation.text.toString()
            )
        ) {
            setErrorMessageToTil(binding.salutationFrameLayout)
            return false
        }

        if (TextUtils.isEmpty(binding.fNameET.text.toString()))
        {
            setErrorMessageToTil(binding.fNameAddEditText)
            return false
        }

        if (TextUtils.isEmpty(
                binding.selectGender.text.toString()
            )
        ) {
            setErrorMessageToTil(binding.frmGender)
            return false
        }

        if (TextUtils.isEmpty(binding.currentDOBText.text.toString())) {
            setErrorMessageToTil(binding.dobTIL)
            return false
        }

        if (TextUtils.isEmpty(binding.placeOfBirthET.text.toString())) {
            setErrorMessageToTil(binding.placeOfBirthTIL)
            return false
        }

        if (TextUtils.isEmpty(
                binding.selectRelationshipToInsured.text.toString()
            )
        ) {
            setErrorMessageToTil(binding.tilRelationToInsured)
            return false
        }

        if (TextUtils.isEmpty(binding.etBenefitPercentage.text.toString())) {
            setErrorMessageToTil(binding.tilBenefitPercentage)
            return false
        }

        if (binding.appointeeDetailsAddLayout.root.visibility == View.VISIBLE) {
            if (!isValidUserAppointeeInputs()) {
                return false
            }
        }

        preparePersonNomineeObj()
        return true
    }

    /**
     * Builds a person nominee from the trimmed field values and appends it to the request's list.
     * Exceptions are logged and ignored, in which case nothing is appended although the caller
     * still returns true.
     */
    private fun preparePersonNomineeObj() {
        try {
            val nomineeData = NewBenDetailsList()
            with(nomineeData) {
                nom_benefit_percentage = binding.etBenefitPercentage.text.toString().trim()
                nom_citizenship = binding.selectCitizenship.text.toString().trim()
                // This is the only field copied without trimming.
                nom_country_of_residence = binding.selectCountry.text.toString()
                nominee_dob = binding.currentDOBText.text.toString().trim()
                nom_email_id = binding.etEmail.text.toString().trim()
                nom_first_name = binding.fNameET.text.toString().trim()
                nom_id_proof_document_number = binding.etDocNo.text.toString().trim()
                nom_id_proof_document_type = idProofName
                nom_last_name = binding.etLastName.text.toString().trim()
                nom_middle_name = binding.etMiddleName.text.toString().trim()
                nom_mobile_no = binding.etPhone.text.toString().trim()
                nom_nationality = binding.selectNationality.text.toString().trim()
                nominee_birth_place = binding.placeOfBirthET.text.toString().trim()
                relation = binding.selectRelationshipToInsured.text.toString().trim()
                nom_salutation = binding.selectSalutation.text.toString().trim()
                nom_suffix = binding.etSuffix.text.toString().trim()
                type = binding.selectNomineeType.text.toString().trim()
                // The four parts are joined with single spaces, so an empty middle name leaves a
                // double space between the first and last names.
                nominee_name =
                    "${binding.selectSalutation.text.toString().trim()} ${binding.fNameET.text.toString().trim()} ${binding.etMiddleName.text.toString().trim()} ${binding.etLastName.text.toString().trim()}"
            }

            // The existing entries are copied into a new list, and the request gets that new list
            // instead of having its old one changed.
            val tmpList: ArrayList<NewBenDetailsList> = ArrayList()
            nominationChangeReqToSend.let {

                if (it.new_ben_details_list != null) {
                    tmpList.addAll(it.new_ben_details_list!!)
                }
            }
            tmpList.add(nomineeData)
            nominationChangeReqToSend.new_ben_details_list = tmpList

        } catch (e: Exception) {
            Log.d("NomineeChange Fragment", "NomineeChange Fragment Exception")
        }
    }

    /**
     * Shows the shared "field cannot be empty" message on the layout and moves focus to it.
     */
    private fun setErrorMessageToTil(til: TextInputLayout) {
        til.error = getString(R.string.field_cannot_be_empty)
        til.requestFocus()
    }
    /**
     * Checks the six required appointee fields in order and marks the first empty one. It returns
     * true only when all six are filled. No appointee object is built or stored.
     */
    private fun isValidUserAppointeeInputs(): Boolean {
        if (TextUtils.isEmpty(binding.appointeeDetailsAddLayout.appointeeSalutation.text.toString().trim()))
            setErrorMessageToTil(binding.appointeeDetailsAddLayout.appointeeSalutionFL)
        else if (TextUtils.isEmpty(binding.appointeeDetailsAddLayout.appointeeFNameTV.text.toString().trim()))
            setErrorMessageToTil(binding.appointeeDetailsAddLayout.appointeeFNameTIL)
        else if (TextUtils.isEmpty(binding.appointeeDetailsAddLayout.selectAppointeeGender.text.toString().trim()))
            setErrorMessageToTil(binding.appointeeDetailsAddLayout.appointeeGenderFL)
        else if (TextUtils.isEmpty(binding.appointeeDetailsAddLayout.appointeeDOBTV.text.toString().trim()))
            setErrorMessageToTil(binding.appointeeDetailsAddLayout.appointeeDOBTIL)
        else if (TextUtils.isEmpty(binding.appointeeDetailsAddLayout.selectAppointeeRelationshipInsured.text.toString().trim()))
            setErrorMessageToTil(binding.appointeeDetailsAddLayout.appointeeRelationshipFL)
        else if (TextUtils.isEmpty(binding.appointeeDetailsAddLayout.selectAppointeeRelationshipToNominee.text.toString().trim()))
            setErrorMessageToTil(binding.appointeeDetailsAddLayout.appointeeRelationshipToNomineeFL)
        else
            return true
        return false
    }

    /**
     * Requires the company name, type, GSTN, incorporation date and share, in that order. PAN is
     * optional. The contact name is required only when some contact option is checked and it is
     * the yes option. On success it appends a non-person nominee to the request.
     */
    private fun isValidUserNonPersonInputs(): Boolean {
        if (TextUtils.isEmpty(binding.companyNameET.text.toString().trim()))
            setErrorMessageToTil(binding.companyNameTIL)
        else if (TextUtils.isEmpty(binding.selectCompanyType.text.toString().trim()))
            setErrorMessageToTil(binding.tilCompanyType)
        else if (TextUtils.isEmpty(binding.gstnET.text.toString().trim()))
            setErrorMessageToTil(binding.gstnTIL)
        else if (TextUtils.isEmpty(binding.incorporationDateTV.text.toString().trim()))
            setErrorMessageToTil(binding.dateOfIncorpTIL)
        else if (TextUtils.isEmpty(binding.benefitPercentageNonPersonTV.text.toString().trim()))
            setErrorMessageToTil(binding.benefitPercentageNonPersonTIL)
        else {
            // A contact name is only required when the company contact option is "yes"
            if (binding.radioGroupCompanyContact.checkedRadioButtonId != -1)
                if (binding.yesContactRadio.isChecked)
                    if (TextUtils.isEmpty(binding.contactNameET.text.toString().trim())) {
                        setErrorMessageToTil(binding.contactNameTIL)
                        return false
                    }
            prepareNonPersonNomineeObj()
            return true
        }
        return false
    }

    /**
     * Builds a non-person nominee from the trimmed fields and appends it to the request through a
     * new list. The contact flag is the yes string only when yesContactRadio is checked, and only
     * then is the contact name copied. Exceptions are logged and ignored.
     */
    private fun prepareNonPersonNomineeObj() {
        try {
            val nonPersonNomineeDetails = NonPersonNomineeDetails()
            nonPersonNomineeDetails.company_name = binding.companyNameET.text.toString().trim()
            nonPersonNomineeDetails.type_of_company = binding.selectCompanyType.text.toString().trim()
            nonPersonNomineeDetails.gstin_number = binding.gstnET.text.toString().trim()
            nonPersonNomineeDetails.pan_number = binding.PANumberTV.text.toString().trim()
            nonPersonNomineeDetails.date_of_incorporation = binding.incorporationDateTV.text.toString().trim()
            nonPersonNomineeDetails.benefit_percentage = binding.benefitPercentageNonPersonTV.text.toString().trim()
            if (binding.radioGroupCompanyContact.checkedRadioButtonId != -1) {
                if (binding.yesContactRadio.isChecked) {
                    nonPersonNomineeDetails.is_there_company_contact = getString(R.string.yes)
                    nonPersonNomineeDetails.contact_name = view!!.findViewById<TextInputEditText>(R.id.contactNameET).findViewById<TextInputEditText>(R.id.contactNameET).text.toString().trim()
                } else nonPersonNomineeDetails.is_there_company_contact = getString(R.string.no)
            } else nonPersonNomineeDetails.is_there_company_contact = getString(R.string.no)

            var nonPersonNomineeDetailsArray = ArrayList<NonPersonNomineeDetails>()
            if (nominationChangeReqToSend.non_person_noominee_details != null)
                nonPersonNomineeDetailsArray.addAll(nominationChangeReqToSend.non_person_noominee_details!!)
            nonPersonNomineeDetailsArray.add(nonPersonNomineeDetails)
            nominationChangeReqToSend.non_person_noominee_details = nonPersonNomineeDetailsArray
        } catch (e: Exception) {
            Log.d("NomineeChange Fragment", "NomineeChange Fragment Exception")
        }
    }

    private fun displaySuccessAlert() {

        // The failure-dialog helper is used with a confirmation title. Choosing the edit-share
        // option presses back, which leaves this screen without submitting anything from here.
        DialogUtility().showFailureAlertDialog(myContext, getString(R.string.confirmation), "Nominee details have been added successfully.", resources.getString(R.string.edit_nominee_share), object : OnDialogOptionSelected {
            override fun onYes() {
                activity?.onBackPressed()
            }

            override fun onNo() {
            }
        })
    }
    /**
     * Binds a TextValidator to each required person and non-person field, paired with the layout
     * that shows that field's error. The appointee fields get no watcher.
     */
    private fun addTextWatchers() {
        binding.includePolicy.etPolicyNo.addTextChangedListener(
            TextValidator(
                binding.includePolicy.tilPolicyNo
            )
        )
        binding.selectNomineeType.addTextChangedListener(
            TextValidator(
                binding.selectNomineeTypeFL
            )
        )
        binding.selectSalutation.addTextChangedListener(TextValidator(binding.salutationFrameLayout))

        binding.fNameET.addTextChangedListener(TextValidator(binding.fNameAddEditText))
        binding.selectGender.addTextChangedListener(TextValidator(binding.frmGender))
        binding.currentDOBText.addTextChangedListener(TextValidator(binding.dobTIL))
        binding.placeOfBirthET.addTextChangedListener(TextValidator(binding.placeOfBirthTIL))

        binding.selectRelationshipToInsured.addTextChangedListener(
            TextValidator(
                binding.tilRelationToInsured
            )
        )
        binding.etBenefitPercentage.addTextChangedListener(
            TextValidator(
                binding.tilBenefitPercentage
            )
        )


        //Nominee (Non-Person)
        binding.companyNameET.addTextChangedListener(TextValidator(binding.companyNameTIL))
        binding.selectCompanyType.addTextChangedListener(TextValidator(binding.tilCompanyType))
        binding.gstnET.addTextChangedListener(TextValidator(binding.gstnTIL))
        binding.incorporationDateTV.addTextChangedListener(TextValidator(binding.dateOfIncorpTIL))
        binding.benefitPercentageNonPersonTV.addTextChangedListener(
            TextValidator(
                binding.benefitPercentageNonPersonTIL
            )
        )
    }





    /**
     * Hides both nominee layouts and empties every person and non-person field. Dropdowns are
     * cleared with filtering off so their lists don't open. The appointee fields, the request
     * object, idProofName and the nominee-type flags are left as they are.
     */
    private fun resetFields() {
        binding.personScenarioLayout.visibility = View.GONE
        binding.nonPersonScenarioLayout.visibility = View.GONE

        with(binding) {
            // Person Scenario Fields
            selectNomineeType.setText("", false)
            selectSalutation.setText("", false)
            fNameET.setText("")
            etMiddleName.setText("")
            etLastName.setText("")
            etSuffix.setText("")
            selectGender.setText("", false)
            currentDOBText.setText("")
            placeOfBirthET.setText("")
            selectCountry.setText("", false)
            selectNationality.setText("", false)
            selectCitizenship.setText("", false)
            selectRelationshipToInsured.setText("", false)
            etBenefitPercentage.setText("")
            etPhone.setText("")
            etEmail.setText("")
            selectIDProofDocType.setText("", false)
            // The upload row goes back to its default label, and the uploaded image title is
            // blanked.
            includeDocs.tvDocument.text = getString(R.string.upload_document)
            includeDocs.tvImgTitle.text = ""

            // Non-Person Scenario Fields
            companyNameET.setText("")
            selectCompanyType.setText("", false)
            gstnET.setText("")
            PANumberTV.setText("")
            incorporationDateTV.setText("")
            benefitPercentageNonPersonTV.setText("")
            radioGroupCompanyContact.clearCheck()
            contactNameET.setText("")
        }
    }


    /**
     * Shows the progress indicator and runs loadNomineeList on the IO dispatcher in the view's
     * lifecycle scope, so destroying the view cancels it.
     */
    private fun getNomineeList() {
        (myContext as MainActivity).showHideProgress(true)
        var nomineeChangeService = NomineeChangeService()

        viewLifecycleOwner.lifecycleScope
            .launch {
                try {
                    withContext(Dispatchers.IO) {
                        loadNomineeList(nomineeChangeService)
                    }
                } catch (e: Exception) {
                    (myContext as MainActivity).showHideProgress(false)
                    // Cancellation is rethrown after the progress indicator is hidden, so a
                    // cancelled load is not reported to the user as an error. Any other error is
                    // shown as a "500" service error.
                    if (e is CancellationException) throw e
                    Utility.validateServiceErrors(myContext, "500", "Unable to process your request, please retry after sometime.")
                }
            }
    }

    /**
     * Runs UpdateNomineeTask for the given request on the IO dispatcher within the view's
     * lifecycle scope, and passes it this fragment.
     */
    private fun updateAddOrDeleteNominee(nominationChangeReq:NominationChangeReq)
    {
        (myContext as MainActivity).showHideProgress(true)

         var nomineeChangeService=NomineeChangeService()
        viewLifecycleOwner.lifecycleScope
            .launch {
                try {
                    withContext(Dispatchers.IO){
                        UpdateNomineeTask(nomineeChangeService, nominationChangeReq, this@NomineeChangeFragment).run()
                    }
                }catch (e:Exception){
                    (myContext as MainActivity).showHideProgress(false)
                    if (e is CancellationException) throw e
                    // The exception's message is shown as a toast, or its string form when the
                    // message is null.
                    Utility.toast(myContext,e.message ?: e.toString())
                }
            }

    }

    /**
     * Only a success changes anything. It shows the tick image, hides the preview icon and sets
     * the voter_id title, then passes the document data to the single-argument
     * setStatusWithDocument on the IO dispatcher. That scope is not tied to any lifecycle, so
     * leaving the screen does not cancel it.
     */
    override fun setStatusWithDocument(isSuccess: Boolean, docNumber: Int, documentData: Any?) {
        if (isSuccess) {
            with(binding) {
                includeDocs.okayImage.isVisible = true
                includeDocs.eyeImage.isVisible = false
                includeDocs.tvImgTitle.text = getString(R.string.voter_id)
                CoroutineScope(Dispatchers.IO).launch {
                    setStatusWithDocument(documentData)
                }

            }
        }
    }
    /**
     * Test entry point: fills in sample nominee data, then runs the action picked by [actionId].
     */
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any?) : Any {
        Firebase.initialize(myContext)
        TinyDB(myContext).getPolicyList()
        // Sets up a cancellation scenario with one person and one non-person nominee, each with a
        // share of "100". The table adapter is built from the person list only.
        selectedNomineeType = resources.getString(R.string.cancellation_of_nomination)
        nomineeTypeSelected = true
        var newBenDetailsList: ArrayList<NewBenDetailsList> = ArrayList()
        var newBenDetails = NewBenDetailsList()
        newBenDetails.perc_share_2 = "100"
        newBenDetailsList.add(newBenDetails)
        var new_non_person_nominee_details: ArrayList<NonPersonNomineeDetails> = ArrayList()
        var nonPersonNomineeDetails = NonPersonNomineeDetails()
        nonPersonNomineeDetails.benefit_percentage = "100"
        new_non_person_nominee_details.add(nonPersonNomineeDetails)

        var newAppointeeDetailsList: ArrayList<AppointeeDetailsList> = ArrayList()
        var appointeeDetailsList = AppointeeDetailsList()
        newAppointeeDetailsList.add(appointeeDetailsList)

        val nomineesListRes = NomineesListRes()
        nomineesListRes.status = "success"
        nomineesListRes.status_code = "200"
        nomineesListRes.status_msg = "success"
        nomineesListRes.new_ben_details_list = newBenDetailsList
        nomineesListRes.non_person_nominee_details = new_non_person_nominee_details
        nomineesListRes.appointee_details_list = newAppointeeDetailsList
        this.nomineesListRes = nomineesListRes
        binding.includeTable.multiColumnRecycler.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        adapter = CurrentNominationAdapter(myContext, newBenDetailsList as ArrayList<Any>, isOpusPolicy) { item, str, position ->
            itemClicked(item, str, position)
        }
        AppConstants.Constants.setMultiColumnScreenMode("NomineeChangeFragment")
        binding.includeTable.multiColumnRecycler.adapter = adapter
        selectedNomineeType = resources.getString(R.string.cancellation_of_nomination)
        when(actionId){
            1 -> getLovList()
            2 -> {
                // Runs the confirm button three times: with a person type, with a non-person type,
                // and finally with nominationTypeDisplayed false, which takes the "no nomination
                // type" error path. It then clicks each date field and the document row.
                nominationTypeDisplayed = true
                binding.yesRadio.isChecked = true
                nomineeTypeSelectedValue = resources.getString(R.string.person)

                onClick(binding.buttonConfirmNominee)

                nominationTypeDisplayed = true
                binding.yesRadio.isChecked = true
                nomineeTypeSelectedValue = resources.getString(R.string.non_person)

                onClick(binding.buttonConfirmNominee)

                nominationTypeDisplayed = false
                onClick(binding.buttonConfirmNominee)

                onClick(binding.includePolicy.viewPolicyIcon)
                onClick(binding.currentDOBText)
                onClick(requireView().findViewById<TextInputEditText>(R.id.appointeeDOBTV))
                onClick(requireView().findViewById<TextInputEditText>(R.id.incorporationDateTV))
                onClick(requireView().findViewById<View>(R.id.includeDocs))
            }
            3 -> {
                // Covers the branches of updateNomineeCall: nothing added with no option checked,
                // then added with yes checked, then added with yes cleared.
                add_new_nominee = false
                updateNomineeCall()
                add_new_nominee = true
                binding.yesRadio.isChecked =true
                updateNomineeCall()
                add_new_nominee = true
                binding.yesRadio.isChecked =false
                updateNomineeCall()
            }
            4 -> addFreshNomination()
            5 -> {
                add_new_nominee = true
                addNominationDialog(true)
                addNominationDialog(false)
            }
            6 -> cancelNominations()
            7 -> visibilityBasedOnRadio(true, true, true, true, true, true, true, true)
            8 -> loadAllSpinners()
            9 -> setSpinners()
            10 -> setItemValue("0329790473")
            11 -> {
                val list = ArrayList<String?>()
                list.add("test")
                loadNominationTable(list)
            }
            12 -> {
                itemClicked("","EDIT",0)
                itemClicked("","VIEW",0)
            }
            13 -> displayError("Test")
            14 -> {
                // Each step fills one more required field, so the successive calls stop at the
                // nominee type, salutation, first name, gender, date of birth, place of birth,
                // relationship and benefit percentage. The last step also makes the appointee
                // section visible.
                binding.selectNomineeTypeFL.visibility = View.VISIBLE
                binding.selectNomineeType.setText("")
                isValidUserInputs()

                binding.selectNomineeTypeFL.visibility = View.VISIBLE
                binding.selectNomineeType.setText("Test")
                binding.selectSalutation.setText("")
                isValidUserInputs()

                binding.selectNomineeTypeFL.visibility = View.VISIBLE
                binding.selectNomineeType.setText("Test")
                binding.selectSalutation.setText("Test")
                binding.fNameET.setText("")
                isValidUserInputs()

                binding.selectNomineeTypeFL.visibility = View.VISIBLE
                binding.selectNomineeType.setText("Test")
                binding.selectSalutation.setText("Test")
                binding.fNameET.setText("Test")
                binding.selectGender.setText("")
                isValidUserInputs()

                binding.selectNomineeTypeFL.visibility = View.VISIBLE
                binding.selectNomineeType.setText("Test")
                binding.selectSalutation.setText("Test")
                binding.fNameET.setText("Test")
                binding.selectGender.setText("male")
                binding.currentDOBText.setText("")
                isValidUserInputs()


                binding.selectNomineeTypeFL.visibility = View.VISIBLE
                binding.selectNomineeType.setText("Test")
                binding.selectSalutation.setText("Test")
                binding.fNameET.setText("Test")
                binding.selectGender.setText("male")
                binding.currentDOBText.setText("23/02/2020")
                binding.placeOfBirthET.setText("")
                isValidUserInputs()


                binding.selectNomineeTypeFL.visibility = View.VISIBLE
                binding.selectNomineeType.setText("Test")
                binding.selectSalutation.setText("Test")
                binding.fNameET.setText("Test")
                binding.selectGender.setText("male")
                binding.currentDOBText.setText("23/02/2020")
                binding.placeOfBirthET.setText("Test")
                binding.selectRelationshipToInsured.setText("")
                isValidUserInputs()


                binding.selectNomineeTypeFL.visibility = View.VISIBLE
                binding.selectNomineeType.setText("Test")
                binding.selectSalutation.setText("Test")
                binding.fNameET.setText("Test")
                binding.selectGender.setText("male")
                binding.currentDOBText.setText("23/02/2020")
                binding.placeOfBirthET.setText("Test")
                binding.selectRelationshipToInsured.setText("Test")
                binding.etBenefitPercentage.setText("")
                isValidUserInputs()


                binding.selectNomineeTypeFL.visibility = View.VISIBLE
                binding.selectNomineeType.setText("Test")
                binding.selectSalutation.setText("Test")
                binding.fNameET.setText("Test")
                binding.selectGender.setText("male")
                binding.currentDOBText.setText("23/02/2020")
                binding.placeOfBirthET.setText("Test")
                binding.selectRelationshipToInsured.setText("Test")
                binding.etBenefitPercentage.setText("")
                isValidUserInputs()


                binding.selectNomineeTypeFL.visibility = View.VISIBLE
                binding.selectNomineeType.setText("Test")
                binding.selectSalutation.setText("Test")
                binding.fNameET.setText("Test")
                binding.selectGender.setText("male")
                binding.currentDOBText.setText("23/02/2020")
                binding.placeOfBirthET.setText("Test")
                binding.selectRelationshipToInsured.setText("Test")
                binding.etBenefitPercentage.setText("")
                binding.appointeeDetailsAddLayout.root.visibility = View.VISIBLE
                isValidUserInputs()
            }

            15 -> {
                val textInputLayout=binding.tilBenefitPercentage
                setErrorMessageToTil(textInputLayout)
            }

            16 -> {
                // Fills the appointee fields one at a time, so each call fails at the next field.
                // The final call has all six filled and returns true.
                binding.appointeeDetailsAddLayout.appointeeSalutation.setText("")
                isValidUserAppointeeInputs()


                binding.appointeeDetailsAddLayout.appointeeSalutation.setText("Test")
                binding.appointeeDetailsAddLayout.appointeeFNameTV.setText("")
                isValidUserAppointeeInputs()


                binding.appointeeDetailsAddLayout.appointeeSalutation.setText("Test")
                binding.appointeeDetailsAddLayout.appointeeFNameTV.setText("Test")
                binding.appointeeDetailsAddLayout.selectAppointeeGender.setText("")
                isValidUserAppointeeInputs()


                binding.appointeeDetailsAddLayout.appointeeSalutation.setText("Test")
                binding.appointeeDetailsAddLayout.appointeeFNameTV.setText("Test")
                binding.appointeeDetailsAddLayout.selectAppointeeGender.setText("Test")
                binding.appointeeDetailsAddLayout.appointeeDOBTV.setText("")
                isValidUserAppointeeInputs()


                binding.appointeeDetailsAddLayout.appointeeSalutation.setText("Test")
                binding.appointeeDetailsAddLayout.appointeeFNameTV.setText("Test")
                binding.appointeeDetailsAddLayout.selectAppointeeGender.setText("Test")
                binding.appointeeDetailsAddLayout.appointeeDOBTV.setText("07/10/1898")
                binding.appointeeDetailsAddLayout.selectAppointeeRelationshipInsured.setText("")
                isValidUserAppointeeInputs()


                binding.appointeeDetailsAddLayout.appointeeSalutation.setText("Test")
                binding.appointeeDetailsAddLayout.appointeeFNameTV.setText("Test")
                binding.appointeeDetailsAddLayout.selectAppointeeGender.setText("Test")
                binding.appointeeDetailsAddLayout.appointeeDOBTV.setText("07/10/1898")
                binding.appointeeDetailsAddLayout.selectAppointeeRelationshipInsured.setText("Test")
                binding.appointeeDetailsAddLayout.selectAppointeeRelationshipToNominee.setText("")
                isValidUserAppointeeInputs()


                binding.appointeeDetailsAddLayout.appointeeSalutation.setText("Test")
                binding.appointeeDetailsAddLayout.appointeeFNameTV.setText("Test")
                binding.appointeeDetailsAddLayout.selectAppointeeGender.setText("Test")
                binding.appointeeDetailsAddLayout.appointeeDOBTV.setText("07/10/1898")
                binding.appointeeDetailsAddLayout.selectAppointeeRelationshipInsured.setText("Test")
                binding.appointeeDetailsAddLayout.selectAppointeeRelationshipToNominee.setText("Test")
                isValidUserAppointeeInputs()
            }
            17 -> {
                // Walks the non-person checks in the same way. The last two steps check yes with
                // an empty and then a filled contact name. The filled case passes and appends a
                // nominee to the request.
                binding.companyNameET.setText("")
                isValidUserNonPersonInputs()


                binding.companyNameET.setText("Test")
                binding.selectCompanyType.setText("")
                isValidUserNonPersonInputs()


                binding.companyNameET.setText("Test")
                binding.selectCompanyType.setText("Test")
                binding.gstnET.setText("")
                isValidUserNonPersonInputs()


                binding.companyNameET.setText("Test")
                binding.selectCompanyType.setText("Test")
                binding.gstnET.setText("Test")
                binding.incorporationDateTV.setText("")
                isValidUserNonPersonInputs()


                binding.companyNameET.setText("Test")
                binding.selectCompanyType.setText("Test")
                binding.gstnET.setText("Test")
                binding.incorporationDateTV.setText("Test")
                binding.benefitPercentageNonPersonTV.setText("")
                isValidUserNonPersonInputs()


                binding.companyNameET.setText("Test")
                binding.selectCompanyType.setText("Test")
                binding.gstnET.setText("Test")
                binding.incorporationDateTV.setText("Test")
                binding.benefitPercentageNonPersonTV.setText("Test")
                binding.contactNameET.setText("")
                binding.yesContactRadio.isChecked=true
                isValidUserNonPersonInputs()


                binding.companyNameET.setText("Test")
                binding.selectCompanyType.setText("Test")
                binding.gstnET.setText("Test")
                binding.incorporationDateTV.setText("Test")
                binding.benefitPercentageNonPersonTV.setText("Test")
                binding.contactNameET.setText("Test")
                binding.yesContactRadio.isChecked=true
                isValidUserNonPersonInputs()
            }
            18 -> {
                displaySuccessAlert()
            }
            19 -> {
                resetFields()
            }
            20 -> {
                getNomineeList()
            }
            21 -> {
                updateAddOrDeleteNominee(NominationChangeReq())
            }
            22 -> {
                setStatusWithDocument(true, 10, "tetststdjhdvh")
            }
            23 -> {
                yesButtonAction()
            }
            24 -> {
                // yes is checked before the calls, so re-installing the listener does not fire it.
                // Only the listener from the last call, for cancellation, stays in place.
                binding.yesRadio.isChecked = true
                selectedNomineeType = resources.getString(R.string.change_of_nomination)
                addRadioGroupValues()

                selectedNomineeType = resources.getString(R.string.fresh_nomination)
                addRadioGroupValues()
                add_new_nominee = false
                selectedNomineeType = resources.getString(R.string.fresh_nomination)
                addRadioGroupValues()

                selectedNomineeType = resources.getString(R.string.correction_in_nomination)
                addRadioGroupValues()

                selectedNomineeType = resources.getString(R.string.cancellation_of_nomination)
                addRadioGroupValues()
            }
            25 -> {
                add_new_nominee = true
                addNomDialogSuccess(true)
                addNomDialogSuccess(false)
            }
            26 -> {
                doNextVisibilityAction(resources.getString(R.string.cancellation_of_nomination))
                doNextVisibilityAction(resources.getString(R.string.fresh_nomination))
                doNextVisibilityAction(resources.getString(R.string.correction_in_nomination))
            }
            27 -> {
                datePickerSuccess(2020, 2, 20)
            }
            28 -> {
                // The positional arguments follow the constructor order, with "ok" as the button
                // text and every flag true. The first call takes the correction branch and
                // disables the radios, and the second takes the other branch.
                displayView(NominationScreenDisplayConfig(getString(R.string.correction_in_nomination), true, true, true, true, "ok", true, true, true, true, true, true, true, true, true, true, true))
                displayView(NominationScreenDisplayConfig(getString(R.string.cancellation_of_nomination), true, true, true, true, "ok", true, true, true, true, true, true, true, true, true, true, true))
            }
            29 -> {
                preparePersonNomineeObj()
                prepareNonPersonNomineeObj()
            }
        }
        // Every action returns the same empty string, whatever it did.
        return "";
    }

    /**
     * A process-wide singleton shared by every instance of this fragment. It holds a copy of the
     * table rows, made on the first "VIEW", together with a list of flags. Picking a policy,
     * changing the nomination type and reloading the table all clear it, so the next "VIEW" copies
     * the rows afresh.
     */
    object EditData {
        var allNomineeDetailsList: ArrayList<Any> = ArrayList()
        var updatedPositions : ArrayList<Boolean> = ArrayList()
        fun clear() {
            allNomineeDetailsList.clear()
            updatedPositions.clear()
        }
    }
}
