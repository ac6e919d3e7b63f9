package bajaj.customer.screens.myStatements.view.fragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentMyStatementsBinding
import bajaj.customer.screens.myStatements.view.adapter.StatementsPolicyListAdapter
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import java.util.Calendar
import models.MulLovObj
import models.PolicyDetails
import models.ProfileDetailsList
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Environment
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.Base64
import android.view.Gravity
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api_calls.DownloadsService
import api_calls.LovService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.emailMobileUpdate.view.fragment.ContactDetailsUpdateFragment
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.ViewPDFActivity
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants.FILE_PATH_TO_DOWNLOAD
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants.myStatementsSubModules
import com.google.android.material.snackbar.Snackbar
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.SecureRandom
import java.util.Date
import java.util.Locale
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.DownloadsRes
import models.PDFDataList
import models.PremiumReceiptBeanList
import pojo.DownloadsReq
import pojo.FormData
import pojo.ServiceRequestFormReq


/**
 * This fragment lists the user's policies for the sub-module held in
 * Constants.myStatementsSubModules. A policy passed in is preselected when its reference appears
 * in the list.
 */
// Request code used when asking for storage / media read permissions.
private const val REQUEST_EXTERNAL_STORAGE = 1001

/**
 * The optional constructor argument is read once in setSpinner to choose which dropdown entry
 * starts selected; the class also acts as the click listener for both action buttons, which
 * onActivityCreated wires to onClick.
 */
class MyStatementFragment(val policySelectedFromOtherScreen: PolicyDetails? = null) : Fragment(),
    View.OnClickListener {
    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException,
     * so every method here must run after the view exists.
     */
    private lateinit var binding: FragmentMyStatementsBinding
    /**
     * Copied from policySelectedFromOtherScreen in setSpinner and used only to find the index of
     * the entry to preselect.
     */
    private var currentPolicy: PolicyDetails? = null
    /**
     * Filled by isValid from the form-type field text, trimmed, on every button press.
     */
    private var formType: String? = null
    /**
     * Set in onCreateView from requireContext(); several methods cast it to MainActivity, so those
     * calls throw ClassCastException when the fragment is hosted elsewhere.
     */
    lateinit var myContext: Context
    /**
     * Holds the PolicyDetails whose card was last filled by setCardItemValue; it is only written
     * in this class.
     */
    private var policyDetails: PolicyDetails? = null
    /**
     * Filled by isValid from the trimmed policy-period field text.
     */
    private var policyPeriod: String? = null
    /**
     * Text of the dropdown entry last chosen: a policy_ref, the consolidated-certificate label or
     * the please-select label. setPolicyPeriod, downloadReq and emailReq branch on it, and the
     * item listener compares against it to ignore a repeat pick of the same entry.
     */
    private var selectedPolicyItem: String? = null
    /**
     * The policy whose policy_ref equals selectedPolicyItem ignoring case, set by
     * setCardItemValue. It is not cleared when a later pick matches nothing, so it can still point
     * at an earlier policy; policyPeriodSpinner and setPolicyPeriod read its inception_date.
     */
    private var selectedPolicy: PolicyDetails? = null
    /**
     * Filled by isValid from the trimmed policy dropdown text and checked against the
     * please-select label there.
     */
    private var policyNo: String? = null

    /**
     * Only assigned in loadPolicyListData and unitTestInitiation, so the receipt branches of
     * onClick, downloadReq and emailReq expect the receipt list to have been loaded before they
     * read it.
     */
    private lateinit var statementsPolicyListAdapter: StatementsPolicyListAdapter
    /**
     * Dropdown entries in display order, appended by setSpinner: the optional consolidated label
     * first, then each eligible policy_ref in the sorted order of allPolicies.
     */
    private var policyDropdownValues: ArrayList<String> = arrayListOf()
    /**
     * Every stored policy, sorted newest inception first in setSpinner, so lastOrNull() gives the
     * oldest policy.
     */
    private var allPolicies: ArrayList<PolicyDetails> = arrayListOf()
    private val gson = Gson()
    /**
     * status_msg of the latest successful response, reset to an empty string before each download
     * or email so a response without a message does not show an old one; savePdf shows it in its
     * dialog.
     */
    var apiStatusMsg: String = ""
    /**
     * Service request number from the latest successful response, reset with apiStatusMsg and
     * shown under the message by showEmailAlert.
     */
    private var apiSRNum: String = ""

    /**
     * Receipt numbers sent with every DownloadsReq. The download_receipts branches rebuild it from
     * the adapter's checked rows, and setPolicyPeriod replaces it with a fresh empty list before
     * fetching receipts, so for other statement types it carries whatever those steps left.
     */
    private var receiptsList: ArrayList<String> = arrayListOf()
    /**
     * Options for the form-type dropdown; setServiceRequestFromSpinner copies it into an adapter,
     * so later changes show only after that method runs again.
     */
    var formsList: ArrayList<String> = arrayListOf()
    /**
     * Key and value pairs for service-request forms; getIDValue looks up the entered form type by
     * key and sends the value as the form id.
     */
    var allFormData: ArrayList<MulLovObj> = arrayListOf()
    /**
     * Loaded from TinyDB at the end of onActivityCreated; its email decides whether email actions
     * go ahead or show displayAlert, and its name, gender and email fill FormData.
     */
    private var profileDetailsList: ProfileDetailsList = ProfileDetailsList()
    /**
     * True only while an email request is being handled: downloadAPIResHandle then shows a
     * confirmation instead of saving files, and showEmailAlert and savePdf skip opening a PDF.
     * onClick and setPolicyPeriod set it back to false for downloads.
     */
    var isEmailAction: Boolean? = false
    /**
     * Captures the context and inflates the view binding; all view work waits for
     * onActivityCreated, when the root view is attached to the fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Set here, before onActivityCreated, because every later method reads myContext.
        myContext = requireContext()
        binding = FragmentMyStatementsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Setup order: store a TinyDB flag, hide every section, ask for storage or media permissions,
     * wire the buttons, start the list-of-values fetch, fill the policy dropdown, attach text
     * watchers and finally load the profile. setSpinner may preselect a policy and reveal sections
     * again after the initial hide.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val tinyDB = TinyDB(myContext)
        tinyDB.putString(
            getString(R.string.allow_dashboard_call),
            getString(R.string.n)
        )
        // Starts with all five sections gone and both buttons disabled; they come back only once a
        // policy or period is chosen.
        loadRequiredView(
            policyPeriodDropdownFlag = false,
            tilFormTypeFlag = false,
            policyCardFlag = false,
            itCertificateTextFlag = false,
            listOfPolicyFlag = false,
            enableButtons = false
        )
        // Below API 23 nothing is asked at runtime. From API 23 to 32 READ_EXTERNAL_STORAGE is
        // asked when denied; from API 33 the three media permissions are asked together. When the
        // fragment is detached, activity?.let yields null, which never equals PERMISSION_DENIED,
        // so no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && activity?.let {
                    ActivityCompat.checkSelfPermission(
                        it, Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                } == PackageManager.PERMISSION_DENIED
            )
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_EXTERNAL_STORAGE)
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && activity?.let {
                    ActivityCompat.checkSelfPermission(
                        it, Manifest.permission.READ_MEDIA_IMAGES
                    )
                } == PackageManager.PERMISSION_DENIED ||
                activity?.let {
                    ActivityCompat.checkSelfPermission(
                        it, Manifest.permission.READ_MEDIA_AUDIO
                    )
                } == PackageManager.PERMISSION_DENIED ||
                activity?.let {
                    ActivityCompat.checkSelfPermission(
                        it, Manifest.permission.READ_MEDIA_VIDEO
                    )
                } == PackageManager.PERMISSION_DENIED
            ) requestPermissions(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO
                ), REQUEST_EXTERNAL_STORAGE
            )
        }

        // view is non-null here because onCreateView has already returned the binding root; both
        // buttons share onClick, which switches on the view id.
        view!!.findViewById<AppCompatButton>(R.id.buttonDownload).setOnClickListener(this)
        view!!.findViewById<AppCompatButton>(R.id.buttonEmail).setOnClickListener(this)

        // getLovList only starts background work and shows the progress indicator, so setSpinner
        // runs at once without waiting for it.
        getLovList()
        setSpinner()
        addTextWatchers()
        // The !! assertion throws when TinyDB holds no profile; nothing after this line depends on
        // it until a button is pressed.
        profileDetailsList = tinyDB.getPolicyProfileData()!!
    }

    /**
     * Sets all five sections and the button state in one call, so each call fully replaces the
     * previous layout and the last call wins. Flags map in order to period dropdown, form type,
     * policy card, certificate text, receipt list and buttons; for example (true, false, true,
     * true, false, true) shows period, card and certificate text and enables both buttons.
     */
    private fun loadRequiredView(
        policyPeriodDropdownFlag: Boolean,
        tilFormTypeFlag: Boolean,
        policyCardFlag: Boolean,
        itCertificateTextFlag: Boolean,
        listOfPolicyFlag: Boolean,
        enableButtons: Boolean
    ) {
        // GONE rather than INVISIBLE removes a section from the layout, and isValid checks period
        // and form type only when their layouts are VISIBLE, so hiding a section also drops its
        // validation.
        view!!.findViewById<TextInputLayout>(R.id.policyPeriodDropdown).visibility =
            if (policyPeriodDropdownFlag) View.VISIBLE else View.GONE
        view!!.findViewById<TextInputLayout>(R.id.tilFormType).visibility =
            if (tilFormTypeFlag) View.VISIBLE else View.GONE
        view!!.findViewById<CardView>(R.id.policyCard).visibility =
            if (policyCardFlag) View.VISIBLE else View.GONE
        view!!.findViewById<AppCompatTextView>(R.id.itCertificateText).visibility =
            if (itCertificateTextFlag) View.VISIBLE else View.GONE
        view!!.findViewById<LinearLayoutCompat>(R.id.listOfPolicy).visibility =
            if (listOfPolicyFlag) View.VISIBLE else View.GONE

        // Both buttons are always switched together through the Utility helpers.
        if (enableButtons) {
            Utility.makeButtonEnable(view!!.findViewById<AppCompatButton>(R.id.buttonDownload))
            Utility.makeButtonEnable(view!!.findViewById<AppCompatButton>(R.id.buttonEmail))
        } else {
            Utility.makeButtonDisable(view!!.findViewById<AppCompatButton>(R.id.buttonDownload))
            Utility.makeButtonDisable(view!!.findViewById<AppCompatButton>(R.id.buttonEmail))
        }
    }

    /**
     * Builds financial-year labels from a dd/MM/yyyy inception date up to the current financial
     * year, then adds the please-select label. For month 6, year 2019, a server month of 7 and a
     * calendar year of 2024: toYear is 2025, year stays 2019, so the labels run 2019-2020 through
     * 2024-2025. Blank input or a parse error gives only please-select.
     */
    private fun generateListForPolicyPeriod(selectedFromDateOfPolicy: String?): ArrayList<String> {
        val yearList = ArrayList<String>()
        if (!selectedFromDateOfPolicy.isNullOrBlank()) {
            try {
                // Index 2 holds the year and index 1 the month; fewer than three parts throws and
                // the catch leaves only please-select.
                val dateData = selectedFromDateOfPolicy.split("/").toTypedArray()
                var year = dateData[2].toInt()
                val month = dateData[1].toInt()
                val cal = Calendar.getInstance()
                val currentDate = Constants.TODAY_SERVER_DATE
                // The month comes from the server date while the year comes from the device
                // calendar; a blank server date gives month 0, which keeps toYear at the calendar
                // year.
                val todaysMonth =
                    if (!currentDate.isNullOrBlank()) currentDate.split("/").toTypedArray()[1].toInt()
                    else 0
                // After March the current financial year ends next calendar year, so the range
                // extends one more year; for example server month 4 with calendar year 2024 makes
                // toYear 2025.
                val toYear = when {
                    todaysMonth > 3 -> {
                        cal[Calendar.YEAR] + 1
                    }
                    else -> cal[Calendar.YEAR]
                }
                // start one year earlier for January to March dates and for receipts
                if (month <= 3 || Constants.myStatementsSubModules == resources.getString(R.string.download_receipts)) {
                    year--
                }
                // A year that becomes 0 after the decrement, for example an input year of 1 before
                // it, skips the range and returns just please-select.
                if (year != 0 && toYear != 0) {
                    val yearCount = toYear - year
                    // A zero span, for instance inception after March of year Y while the server
                    // month is March or earlier, still yields the single label (Y-1)-Y.
                    if (yearCount == 0) {
                        yearList.add("" + (year - 1) + "-" + year)
                    } else {
                        // Each step adds "fromYear-(fromYear+1)"; with year 2021 and yearCount 3
                        // that gives 2021-2022, 2022-2023 and 2023-2024. A negative yearCount adds
                        // nothing.
                        for (i in 0 until yearCount) {
                            val fromYear = year + i
                            val from_to = "" + fromYear + "-" + fromYear.plus(1)
                            yearList.add(from_to)
                        }
                    }
                }
            } catch (e: Exception) {
                Log.d("MyStatement Fragment", "MyStatement Fragment Exception")
            }
        }
        // please-select is appended last; policyPeriodSpinner reverses the list, which puts it
        // first and the newest period right after it.
        yearList.add(getString(R.string.please_select))
        return yearList
    }

    /**
     * Loads stored policies, sorts them, keeps those fitting the current statement type, shows an
     * alert that goes back when none fit, preselects an entry and installs the item listener that
     * drives the rest of the screen.
     */
    private fun setSpinner() {
        val policyList = TinyDB(myContext).getPolicyList()
        if (policyList.isNotEmpty()) {
            // The cast requires the stored list to be an ArrayList at runtime; sortWith then
            // reorders that same list in place.
            allPolicies = policyList as ArrayList<PolicyDetails>
            // The list is sorted before filtering, so the dropdown order follows
            // compareByInceptionDate.
            allPolicies.sortWith { policy1, policy2 ->
                compareByInceptionDate(
                    policy1,
                    policy2
                )
            }
            // For the paid-premium certificate the consolidated entry is added first, so it heads
            // the dropdown above every policy.
            if (Constants.myStatementsSubModules == getString(R.string.premium_paid_certificate)) {
                policyDropdownValues.add(getString(R.string.consolidate_it_certificate))
            }
            // Bonus statements take only policies that are neither ULIP nor UL and that Utility
            // reports as eligible; fund value, account statement and account summary take only
            // ULIP or UL; every other type takes all policies. equals with ignoreCase returns
            // false for a null product_type, so such a policy is left out of the ULIP-only lists.
            for (policy in allPolicies) {
                if (Constants.myStatementsSubModules == resources.getString(R.string.bonus_statement)) {
                    if (!policy.product_type.equals(
                            "ULIP",
                            true
                        ) && !policy.product_type.equals("UL", true)
                    ) {
                        // product_id and policy_ref are asserted non-null; a stored policy missing
                        // either throws here.
                        if (Utility.isEligibleForBonusStatement(
                                policy.product_id!!,
                                myContext
                            )
                        ) {
                            policyDropdownValues.add(policy.policy_ref!!)
                        }
                    }

                } else if (Constants.myStatementsSubModules == resources.getString(R.string.fund_value_statement)) {
                    if (policy.product_type.equals("ULIP", true) || policy.product_type.equals(
                            "UL",
                            true
                        )
                    ) {
                        policyDropdownValues.add(policy.policy_ref!!)
                    }
                } else if (Constants.myStatementsSubModules == resources.getString(R.string.account_statement)) {
                    if (policy.product_type.equals("ULIP", true) || policy.product_type.equals(
                            "UL",
                            true
                        )
                    ) {
                        policyDropdownValues.add(policy.policy_ref!!)
                    }
                } else if (Constants.myStatementsSubModules == resources.getString(R.string.account_summary)) {
                    if (policy.product_type.equals("ULIP", true) || policy.product_type.equals(
                            "UL",
                            true
                        )
                    ) {
                        policyDropdownValues.add(policy.policy_ref!!)
                    }
                } else {
                    policyDropdownValues.add(policy.policy_ref!!)
                }
            }
        }
        try {
            currentPolicy = policySelectedFromOtherScreen
        } catch (e: Exception) {
            Log.d("MyStatement Fragment", "MyStatement Fragment Exception")
        }

        //checks if policy list is empty
        if (policyDropdownValues.isNullOrEmpty()) {
            DialogUtility().showFailureAlertDialog(
                context = myContext,
                title = myContext.getString(R.string.alert),
                desc = myContext.getString(R.string.no_eligible_policies_found),
                buttonName = myContext.getString(R.string.ok),
                onDialogOptionSelected = object : OnDialogOptionSelected {
                    override fun onYes() {
                        NavUtil.goBack(myContext)
                    }

                    override fun onNo() {
                    }
                }
            )
        }

        val data: List<String> = policyDropdownValues.toList()
        val planNameAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, data)

        // One entry is always preselected. Otherwise the passed-in policy is matched by
        // policy_ref: with entries [consolidated, A, B] and a passed-in ref B, index is 2; with no
        // match or no passed-in policy, index is -1 and nothing is shown.
        val index = if (currentPolicy != null) { // if user select previous page then it come
            if (data.size == 1) 0
            else data.indexOfLast { it == currentPolicy!!.policy_ref.toString() }
        } else {
            if (data.size == 1) 0 else -1
        }

        // setCardItemValue runs before the text is set so selection state and layout are ready;
        // setText with false stops the dropdown filtering its entries by that text.
        if (data.isNotEmpty() && index != -1) {
            setCardItemValue(planNameAdapter.getItem(index)!!)
            binding.selectPolicy.setText(planNameAdapter.getItem(index), false)
        }
        binding.selectPolicy.setAdapter(planNameAdapter)
        // The listener acts only when the picked entry differs from selectedPolicyItem; since
        // setCardItemValue also sets that field, picking the preselected entry again does nothing.
        binding.selectPolicy.setOnItemClickListener { parent, _, position, _ ->
            if (selectedPolicyItem.isNullOrBlank() || selectedPolicyItem != parent.getItemAtPosition(
                    position
                )
            ) {
                selectedPolicyItem = parent.getItemAtPosition(position) as String
                // Only the consolidated entry and items equal to a policy_ref in allPolicies reach
                // the card or certificate views. Any other item hides all sections and disables both buttons.
                if (selectedPolicyItem?.isNotBlank() == true && (allPolicies.any {
                        it.policy_ref == selectedPolicyItem as String
                    } || selectedPolicyItem == getString(R.string.consolidate_it_certificate))) {
                    // please-select is a real dropdown entry only in the period list, so this
                    // check mostly guards against a blank or label-only pick.
                    if (selectedPolicyItem != null && selectedPolicyItem != getString(R.string.please_select)
                    ) {
                        // The consolidated entry has no policy card; it shows only the certificate
                        // text and enables both buttons straight away.
                        if (selectedPolicyItem == getString(R.string.consolidate_it_certificate)) {
                            binding.itCertificateText.visibility = View.VISIBLE
                            loadRequiredView(
                                policyPeriodDropdownFlag = false,
                                tilFormTypeFlag = false,
                                policyCardFlag = false,
                                itCertificateTextFlag = true,
                                listOfPolicyFlag = false,
                                enableButtons = true
                            )
                        } else {
                            val policyNoString = parent.getItemAtPosition(position).toString()
                            // For the letter of discontinuance the download button reads "next";
                            // every other type puts the download label back, since the text may
                            // have been changed by an earlier pick.
                            if (Constants.myStatementsSubModules == resources.getString(R.string.get_letter_of_discontinuance)) {
                                binding.buttonDownload.text = getString(R.string.next)
                            } else {
                                binding.buttonDownload.text = getString(R.string.btn_Download)
                            }
                            // setCardItemValue already chose a layout, but this following
                            // loadRequiredView resets every section, so after a user pick the card
                            // shows with buttons enabled and the period dropdown hidden.
                            setCardItemValue(policyNoString)
                            loadRequiredView(
                                policyPeriodDropdownFlag = false,
                                tilFormTypeFlag = false,
                                policyCardFlag = true,
                                itCertificateTextFlag = false,
                                listOfPolicyFlag = false,
                                enableButtons = true
                            )
                        }
                    } else {
                        binding.itCertificateText.visibility = View.GONE
                        loadRequiredView(
                            policyPeriodDropdownFlag = false,
                            tilFormTypeFlag = false,
                            policyCardFlag = false,
                            itCertificateTextFlag = false,
                            listOfPolicyFlag = false,
                            enableButtons = false
                        )
                    }
                } else {
                    loadRequiredView(
                        policyPeriodDropdownFlag = false,
                        tilFormTypeFlag = false,
                        policyCardFlag = false,
                        itCertificateTextFlag = false,
                        listOfPolicyFlag = false,
                        enableButtons = false
                    )
                }
            }
        }
    }
    // Sorts policies by inception date, newest first
    private fun compareByInceptionDate(policyA: PolicyDetails, policyB: PolicyDetails): Int {
        val inceptionDateA: Date? = Utility.getDateObj(policyA.inception_date.toString())
        val inceptionDateB: Date? = Utility.getDateObj(policyB.inception_date.toString())
        return inceptionDateB!!.compareTo(inceptionDateA!!)
    }

    /**
     * Passes the picked entry's string to setCardItemValue, the same path the dropdown listener
     * uses for policies.
     */
    private fun onCardItemSelected(parent: AdapterView<*>, position: Int) {
        val selectedItem =
            parent.getItemAtPosition(position).toString() // Get the selected item as a string
        Log.d("selectedItem", parent.getItemAtPosition(position).toString())
        setCardItemValue(selectedItem)
    }

    /**
     * Shows the progress indicator and starts the list-of-values fetch through the getLovList
     * overload that takes a LovService; this wrapper hides the indicator only when starting the
     * work throws.
     */
    private fun getLovList() {
        val lovService = LovService()
        (myContext as MainActivity).showHideProgress(true)
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    // launchWhenCreated waits until the fragment is at least CREATED and is
                    // cancelled with the fragment's lifecycle. This launch returns at once, so the
                    // catch below covers only starting it, not failures inside getLovList.
                    lifecycleScope.launchWhenCreated {
                        // Call the getLovList helper
                        this@MyStatementFragment.getLovList(lovService)
                    }
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Fills the form-type dropdown from a copy of formsList and routes each pick to
     * formTypeItemSelected.
     */
    internal fun setServiceRequestFromSpinner() {
        val listOfForms = formsList.toList()
        val arrayAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, listOfForms)
        binding.etFormType.setAdapter(arrayAdapter)
        binding.etFormType.setOnItemClickListener { parent, _, position, _ ->
            val selectedItem =
                parent.getItemAtPosition(position).toString() // Get the selected item as a string
            Log.d("selectedItem", parent.getItemAtPosition(position).toString())
            formTypeItemSelected(selectedItem)
        }
    }

    /**
     * The form-type field stays visible either way; only a real form choice enables the buttons,
     * and please-select disables them. An empty string counts as a real choice here.
     */
    private fun formTypeItemSelected(selectedItem: String) {
        val pleaseSelect = getString(R.string.please_select)
        if (selectedItem == pleaseSelect) {
            loadRequiredView(false, true, false, false, false, false)
        } else {
            loadRequiredView(false, true, false, false, false, true)
        }
    }

    /**
     * Fills the period dropdown. The date source is selectedPolicy's inception date when set;
     * otherwise, for the consolidated entry, the last and so oldest policy, which gives the widest
     * range of periods.
     */
    private fun policyPeriodSpinner() {
        var listOfPeriod = ArrayList<String>()

        if (!selectedPolicyItem.isNullOrBlank()) {
            if (selectedPolicy != null && !selectedPolicy?.inception_date.isNullOrBlank()) {
                // selectedPolicy is checked first, so it supplies the date whenever it is set,
                // whichever entry is picked.
                listOfPeriod = generateListForPolicyPeriod(selectedPolicy?.inception_date!!)
            } else if (selectedPolicyItem!!.equals(
                    getString(R.string.consolidate_it_certificate), true
                )
            ) {
                val policyDetails = allPolicies?.lastOrNull()
                listOfPeriod = generateListForPolicyPeriod(policyDetails!!.inception_date)
            }
        }

        // Reversing turns [2019-2020, …, 2024-2025, please-select] into [please-select, 2024-2025,
        // …, 2019-2020], newest first under the prompt.
        listOfPeriod.reverse()

        // An empty list, when no entry is chosen or no date source applies, leaves the dropdown's
        // previous adapter and text as they were.
        if (listOfPeriod.isNotEmpty()) {
            val listOfPolicyPeriod = listOfPeriod.toList()
            val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, listOfPolicyPeriod)
            // The first item, please-select, is applied as the default, so setPolicyPeriod leaves
            // the buttons disabled until a real period is chosen.
            setPolicyPeriod(adapter.getItem(0)!!)
            binding.selectPolicyPeriod.setText(adapter.getItem(0), false)
            binding.selectPolicyPeriod.setAdapter(adapter)
            binding.selectPolicyPeriod.setOnItemClickListener { parent, _, position, _ ->
                val selectedItem =
                    parent.getItemAtPosition(position)
                        .toString() // Get the selected item as a string
                Log.d("selectedItem", parent.getItemAtPosition(position).toString())
                setPolicyPeriod(selectedItem)
            }
        }
    }

    /**
     * Rebuilds the same period list, finds the chosen period in it and sets the layout for the
     * current statement type; for download_receipts it sends a data request right away to fetch
     * the receipts that appear in the list.
     */
    private fun setPolicyPeriod(selectedItem: String) {
        try {
            var listOfPeriod = ArrayList<String>()
            // selectedPolicyItem!! throws when nothing has been chosen; the outer catch then only
            // logs, leaving the layout as it was.
            val isConsolidateItCertificate = selectedPolicyItem!!.equals(
                getString(R.string.consolidate_it_certificate), true
            )

            if (isConsolidateItCertificate) {
                try {
                    // allPolicies is sorted newest first, so the last entry is the oldest policy,
                    // matching the range built in policyPeriodSpinner.
                    val policyDetails = allPolicies?.lastOrNull()

                    listOfPeriod = generateListForPolicyPeriod(policyDetails!!.inception_date)
                } catch (ex: Exception) {
                }
            } else {
                listOfPeriod = generateListForPolicyPeriod(selectedPolicy!!.inception_date)
            }

            // Default layout: period dropdown shown, buttons disabled. It stays when the chosen
            // text is not in the list or the statement type is not one of the branches below.
            loadRequiredView(true, false, false, false, false, false)
            // Cleared so that the receipt-list response from the download_receipts branch is
            // handled as a download, not as an email confirmation.
            isEmailAction = false
            val iterator = listOfPeriod.iterator()  // Get the iterator

            while (iterator.hasNext()) {
                val pleaseSelect = resources.getString(R.string.please_select)
                @Suppress("UNUSED_VALUE") val period: String = iterator.next()
                // For please-select every pass re-applies the hidden layout; the loop then ends
                // without a match.
                if (selectedItem != pleaseSelect) {
                    if (period == selectedItem) {
                        // The consolidated entry returns with the period dropdown shown and
                        // buttons enabled, whatever the statement type.
                        var documentLabel = getString(R.string.consolidate_it_certificate)
                        if (selectedPolicyItem == documentLabel) {
                            loadRequiredView(true, false, false, false, false, true)
                            return
                        }
                        // Per-type layout once a period matches: receipts fetch their list, the
                        // income-tax and paid-premium certificates show period, card and
                        // certificate text, bonus shows period and card, e-bond and the ULIP
                        // statements show only the card, and the service form shows form type.
                        // Each enables both buttons.
                        when (AppConstants.Constants.myStatementsSubModules) {
                            resources.getString(R.string.download_receipts) -> {
                                // A fresh empty list is sent, since this request asks for the
                                // receipts themselves rather than for chosen receipt numbers.
                                receiptsList = ArrayList()
                                documentLabel = getString(R.string.premium_u_receipt)
                                // Positional DownloadsReq: empty communication id, receipt
                                // document label, chosen period, data channel, chosen policy text
                                // and the empty receipt list; downloadAPIResHandle later hands
                                // premiumReceiptBeanList to loadPolicyListData.
                                val req = DownloadsReq(
                                    "",
                                    documentLabel,
                                    binding.selectPolicyPeriod.text.toString().trim(),
                                    getString(R.string.data),
                                    "",
                                    binding.selectPolicy.text.toString().trim(),
                                    "",
                                    receiptsList,
                                    AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST,
                                    "",
                                    "",
                                )

                                callDownloads(req)
                                return
                            }

                            resources.getString(R.string.it_or_premium_pay_cert) -> {
                                loadRequiredView(true, false, true, true, false, true)
                                return
                            }

                            resources.getString(R.string.premium_paid_certificate) -> {
                                loadRequiredView(true, false, true, true, false, true)
                                return
                            }

                            resources.getString(R.string.consolidate_it_certificate) -> {
                                loadRequiredView(false, false, false, false, false, true)
                                return
                            }

                            resources.getString(R.string.e_policy_bond) -> {
                                loadRequiredView(false, false, true, false, false, true)
                                return
                            }

                            resources.getString(R.string.account_summary) -> {
                                loadRequiredView(false, false, true, false, false, true)
                                return
                            }

                            resources.getString(R.string.account_statement) -> {
                                loadRequiredView(false, false, true, false, false, true)
                                return
                            }

                            resources.getString(R.string.fund_value_statement) -> {
                                loadRequiredView(false, false, true, false, false, true)
                                return
                            }

                            resources.getString(R.string.bonus_statement) -> {
                                loadRequiredView(true, false, true, false, false, true)
                                return
                            }

                            resources.getString(R.string.service_request_form) -> {
                                loadRequiredView(false, true, false, false, false, true)
                                return
                            }
                        }
                        // Types missing from the when, such as premium_receipt, return with the
                        // default layout from above, buttons disabled.
                        return
                    }
                } else {
                    loadRequiredView(true, false, false, false, false, false)
                }


            }
        } catch (ex: Exception) {
            Log.d("MyStatement Fragment", "MyStatement Fragment Exception")
        }
    }
    /**
     * Records the chosen entry, finds its policy, hides everything, then walks allPolicies:
     * please-select keeps all hidden, the consolidated entry shows the period dropdown, and a
     * policy whose ref matches fills the card and picks a layout by statement type.
     */
    private fun setCardItemValue(item: String) {
        selectedPolicyItem = item

        // please-select and entries with no case-insensitive policy_ref match leave selectedPolicy
        // unchanged.
        if(item != resources.getString(R.string.please_select)) {
            allPolicies?.let{
                if(!it.isNullOrEmpty()) {
                    val dataFilter: List<PolicyDetails> = it.filter {
                        it.policy_ref.equals(item, true)
                    }
                    if (dataFilter.isNotEmpty()) {
                        selectedPolicy = dataFilter[0]
                    }
                }
            }
        }

        loadRequiredView(false, false,
            false, false, false, false)
        // The please-select and consolidated branches have no break, so they run once per stored
        // policy with the same outcome; only a matching policy stops the loop.
        for (data in allPolicies!!) {
            if (item == resources.getString(R.string.please_select)) {
                loadRequiredView(false, false,
                    false, false, false, false)

            } else if(item == getString(R.string.consolidate_it_certificate)) {
                policyPeriodSpinner()
                loadRequiredView(true, false,
                    false, false, false, false)

            } else if (data.policy_ref == item) {
                // The period list is rebuilt first because it calls setPolicyPeriod with
                // please-select and sets its own layout; the when below then decides the final
                // visibility.
                policyPeriodSpinner()
                // Period-based types show only the period dropdown with buttons disabled until a
                // period is chosen; e-bond and the ULIP statements show the card and enable
                // buttons at once; the service form shows form type; the consolidated type hides
                // all.
                when (AppConstants.Constants.myStatementsSubModules) {
                    resources.getString(R.string.download_receipts) -> {
                        loadRequiredView(true, false,
                            false, false, false, false)
                    }
                    resources.getString(R.string.premium_receipt) -> {
                        loadRequiredView(true, false,
                            false, false, false, false)
                    }
                    resources.getString(R.string.it_or_premium_pay_cert) -> {
                        loadRequiredView(true, false,
                            false, false, false, false)
                    }
                    resources.getString(R.string.premium_paid_certificate) -> {
                        loadRequiredView(true, false,
                            false, false, false, false)
                    }
                    resources.getString(R.string.consolidate_it_certificate) -> {
                        loadRequiredView(false, false,
                            false, false, false, false)
                    }
                    resources.getString(R.string.e_policy_bond) -> {
                        loadRequiredView(false, false,
                            true, false,false, true)
                    }
                    resources.getString(R.string.account_summary) -> {
                        loadRequiredView(false, false,
                            true, false,false, true)
                    }
                    resources.getString(R.string.account_statement) -> {
                        loadRequiredView(false, false,
                            true, false,false, true)
                    }
                    resources.getString(R.string.fund_value_statement) -> {
                        loadRequiredView(false, false,
                            true, false,false, true)
                    }
                    resources.getString(R.string.bonus_statement)-> {
                        loadRequiredView(true, false,
                            false, false, false, false)
                    }
                    resources.getString(R.string.service_request_form)-> {
                        loadRequiredView(false, true,
                            false, false, false, false)
                    }
                }



                policyDetails = data
                binding.policyNameTV.text = data.product_name
                // For a premium of 1500 with frequency MONTHLY the text is the rupee symbol, a
                // space, "1500 monthly"; a null frequency prints as "null".
                binding.premAmtTV.text =
                    "${resources.getString(R.string.rupees_symbol)} ${data.premium} ${data.frequency.toString().lowercase()}"
                break
            }
        }
    }

    /**
     * Shows period, card and receipt list with buttons disabled, then, when receipts exist,
     * scrolls to the bottom area and installs a new adapter whose row clicks go to itemClicked. A
     * null or empty list leaves the sections visible and the recycler's previous adapter in place.
     */
    private fun loadPolicyListData(premiumReceiptBeanList: List<PremiumReceiptBeanList>?) {

        loadRequiredView(true, false,
            true, false, true, false)

        premiumReceiptBeanList?.let { itList ->
            if (!itList.isNullOrEmpty()) {
                // llBottom.y is measured from its parent's top, so the scroll brings the bottom
                // area, where the list sits, into view.
                binding.nestedScroll.scrollTo(0,binding.llBottom.y.toInt())
                view!!.findViewById<RecyclerView>(R.id.statementsPolicyRecycler).layoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                // The cast requires the response list to be an ArrayList at runtime; the adapter
                // keeps it and tracks which rows are checked.
                statementsPolicyListAdapter = StatementsPolicyListAdapter(
                    itList as ArrayList<PremiumReceiptBeanList>,
                    activity as AppCompatActivity
                ) { data ->
                    itemClicked(data)
                }

                view!!.findViewById<RecyclerView>(R.id.statementsPolicyRecycler).adapter =
                    statementsPolicyListAdapter
            }
        }
    }

    /**
     * The clicked row itself is not used; only the adapter's checked set counts, so checking one
     * receipt enables both buttons and unchecking the last disables them again.
     */
    private fun itemClicked(data: PremiumReceiptBeanList) {
        if(statementsPolicyListAdapter.getSelectedItems().isNullOrEmpty()) {
            loadRequiredView(true, false,
                true, false, true, false)
        } else {
            loadRequiredView(true, false,
                true, false, true, true)
        }
    }



    /**
     * Nothing runs unless isValid passes. Download resets the stored message, number and email
     * flag, requires at least one checked receipt for download_receipts, and refuses restricted
     * policies with an alert; email applies the same restriction, then needs a registered address
     * before calling emailReq.
     */
    override fun onClick(v: View?) {
        if(isValid()) {
            when (v?.id) {
                R.id.buttonDownload -> {
                    changeButtonTheme(getString(R.string.download))
                    apiStatusMsg = ""
                    apiSRNum = ""
                    isEmailAction = false
                    if(AppConstants.Constants.myStatementsSubModules ==
                        resources.getString(R.string.download_receipts)) {
                        if (statementsPolicyListAdapter.getSelectedItems().isNullOrEmpty()) {
                            var msg = ""

                            // The toast joins the two strings with a space between them.
                            msg =
                                getString(R.string.please_select)  + " " +
                                        getString(R.string.atleast_one_receipt)

                            Toast.makeText(
                                myContext, msg, Toast.LENGTH_LONG
                            ).show()

                        } else if(isPolicyDownloadRestricted()){
                            try {
                                DialogUtility().showFailureAlertDialog(
                                    myContext,
                                    myContext.getString(R.string.alert),
                                    myContext.getString(R.string.policy_status_is_not_valid),
                                    myContext.getString(R.string.ok),
                                    object : OnDialogOptionSelected {
                                        override fun onYes() {}
                                        override fun onNo() {}
                                    }
                                )
                            } catch (e: Exception) {}
                        } else {
                            downloadReq()
                        }
                    } else {

                        if (isPolicyDownloadRestricted()) {
                            try {
                                DialogUtility().showFailureAlertDialog(
                                    myContext,
                                    myContext.getString(R.string.alert),
                                    myContext.getString(R.string.policy_status_is_not_valid),
                                    myContext.getString(R.string.ok),
                                    object : OnDialogOptionSelected {
                                        override fun onYes() {}
                                        override fun onNo() {}
                                    }
                                )
                            } catch (e: Exception) {}
                        } else {
                            downloadReq()
                        }
                    }

                }
                R.id.buttonEmail -> {
                    // Email does not check for checked receipts; emailReq then sends nothing for
                    // download_receipts when none are checked.
                    changeButtonTheme(getString(R.string.email))
                    if(isPolicyDownloadRestricted()){
                        try {
                            DialogUtility().showFailureAlertDialog(
                                myContext,
                                myContext.getString(R.string.alert),
                                myContext.getString(R.string.policy_status_is_not_valid),
                                myContext.getString(R.string.ok),
                                object : OnDialogOptionSelected {
                                    override fun onYes() {}
                                    override fun onNo() {}
                                }
                            )
                        } catch (e: Exception) {}
                    } else {
                        if(profileDetailsList!!.email.isNullOrBlank()){
                            displayAlert()
                        }else {
                            apiStatusMsg = ""
                            apiSRNum = ""
                            isEmailAction = true
                            emailReq()
                        }
                    }
                }
            }
        }
    }

    /**
     * The pressed action gets the filled background and white text, the other the bordered
     * background and orange text. Only the download label, matched ignoring case, selects the
     * download style; any other text selects the email style.
     */
    private fun changeButtonTheme(downloadTheme: String) {
        try {
            if (downloadTheme.equals(getString(R.string.download), true)) {
                (view!!.findViewById(R.id.buttonDownload) as AppCompatButton)
                    .setBackgroundResource(R.drawable.curved_button_without_border)
                (view!!.findViewById(R.id.buttonEmail) as AppCompatButton)
                    .setBackgroundResource(R.drawable.curved_button_with_border)
                (view!!.findViewById(R.id.buttonDownload) as AppCompatButton)
                    .setTextColor(ContextCompat.getColor(myContext, R.color.white))
                (view!!.findViewById(R.id.buttonEmail) as AppCompatButton)
                    .setTextColor(ContextCompat.getColor(myContext, R.color.orange))
            } else {
                (view!!.findViewById(R.id.buttonEmail) as AppCompatButton)
                    .setBackgroundResource(R.drawable.curved_button_without_border)
                (view!!.findViewById(R.id.buttonDownload) as AppCompatButton)
                    .setBackgroundResource(R.drawable.curved_button_with_border)
                (view!!.findViewById(R.id.buttonEmail) as AppCompatButton)
                    .setTextColor(ContextCompat.getColor(myContext, R.color.white))
                (view!!.findViewById(R.id.buttonDownload) as AppCompatButton)
                    .setTextColor(ContextCompat.getColor(myContext, R.color.orange))
            }
        } catch (e: Exception) {
            Log.d("MyStatement Fragment", "MyStatement Fragment Exception")
        }
    }

    // Builds the download request matching the selected statement type.
    private fun downloadReq() {
        // Each statement type maps to its own communication id and document label; period text is
        // sent only for types that use periods. trim { it <= ' ' } strips spaces and control
        // characters from both ends. A type not listed sends nothing, and any exception, such as
        // an unset receipt adapter, is only logged.
        try {
            if (AppConstants.Constants.myStatementsSubModules == resources.getString(R.string.it_or_premium_pay_cert)) {
                callDownloads(
                    DownloadsReq(
                        getString(R.string.email_pp_communication_id),
                        getString(R.string.premium_u_receipt),
                        binding.selectPolicyPeriod.text.toString().trim { it <= ' ' }, getString(
                            R.string.download
                        ).lowercase(),
                        "",
                        binding.selectPolicy.text.toString().trim { it <= ' ' }, "",
                        receiptsList, AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST, "", ""
                    )
                )
            } else if (AppConstants.Constants.myStatementsSubModules == resources.getString(R.string.premium_paid_certificate)) {
                val customerId: String;
                val dropdownId: String;
                val communicationID: String;
                val documentType: String;
                // The consolidated certificate is requested by customer id with
                // POLICY_FOR_APPLICATION in the policy slot; a single-policy certificate sends an
                // empty customer id and the chosen policy text.
                if (selectedPolicyItem == getString(R.string.consolidate_it_certificate)) {
                    customerId = AppConstants.Constants.CUSTOMER_ID
                    communicationID = getString(R.string.download_conso_communication_id);
                    dropdownId = AppConstants.Constants.POLICY_FOR_APPLICATION;
                    documentType = getString(R.string.it_u_certificate_conso);

                } else {
                    customerId = ""
                    communicationID = getString(R.string.download_pp_communication_id)
                    dropdownId = binding.selectPolicy.text.toString().trim { it <= ' ' };
                    documentType = getString(R.string.it_u_certificate);
                }
                // This call passes a twelfth argument while others pass eleven, so DownloadsReq
                // must give that parameter a default.
                callDownloads(
                    DownloadsReq(
                        communicationID, documentType,
                        binding.selectPolicyPeriod.text.toString().trim { it <= ' ' }, getString(
                            R.string.download
                        ).lowercase(),
                        "", dropdownId, "",
                        receiptsList, AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST, "",
                        "", customerId
                    )
                )
            } else if (AppConstants.Constants.myStatementsSubModules == resources.getString(R.string.fund_value_statement)) {
                callDownloads(
                    DownloadsReq(
                        getString(R.string.download_fund_state_communication_id),
                        getString(R.string.Fund_Dtls),
                        "",
                        getString(
                            R.string.download
                        ).lowercase(), "", binding.selectPolicy.text.toString().trim { it <= ' ' },
                        "", receiptsList, AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST, "", ""
                    )
                )
            } else if (AppConstants.Constants.myStatementsSubModules == resources.getString(R.string.e_policy_bond)) {
                callDownloads(
                    DownloadsReq(
                        getString(R.string.download_e_pol_communication_id),
                        getString(R.string.e_policyBond),
                        "",
                        getString(
                            R.string.download
                        ).lowercase(), "", binding.selectPolicy.text.toString().trim { it <= ' ' },
                        "", receiptsList, AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST, "", ""
                    )
                )
            } else if (AppConstants.Constants.myStatementsSubModules == resources.getString(R.string.download_receipts)) {
                val selectedItems = statementsPolicyListAdapter.getSelectedItems()
                // receiptsList is rebuilt from the checked rows, skipping rows without a receipt
                // number; with no checked rows no request is sent.
                if (selectedItems != null && selectedItems.isNotEmpty()) {
                    receiptsList.clear()
                    for (detail in selectedItems) {
                        detail.receiptNo?.let { receiptsList.add(it) }
                    }
                    callDownloads(
                        DownloadsReq(
                            getString(R.string.download_pr_communication_id),
                            getString(R.string.premium_u_receipt),
                            binding.selectPolicyPeriod.text.toString().trim { it <= ' ' },
                            getString(R.string.download).lowercase(), "",
                            binding.selectPolicy.text.toString().trim { it <= ' ' }, "", receiptsList,
                            AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST, "", ""
                        )
                    )
                }
            } else if (AppConstants.Constants.myStatementsSubModules == resources.getString(R.string.account_statement)) {
                callDownloads(
                    DownloadsReq(
                        getString(R.string.download_acc_state_communication_id),
                        getString(R.string.acc_statement),
                        "",
                        getString(R.string.download).lowercase(),
                        "",
                        binding.selectPolicy.text.toString().trim { it <= ' ' },
                        "",
                        receiptsList,
                        AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST,
                        "",
                        ""
                    )
                )
            } else if (AppConstants.Constants.myStatementsSubModules == resources.getString(R.string.account_summary)) {
                callDownloads(
                    DownloadsReq(
                        getString(R.string.download_acc_sum_communication_id),
                        getString(R.string.acc_summary),
                        "",
                        getString(
                            R.string.download
                        ).lowercase(), "", binding.selectPolicy.text.toString().trim { it <= ' ' },
                        "", receiptsList, AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST, "", ""
                    )
                )
            } else if (AppConstants.Constants.myStatementsSubModules == resources.getString(R.string.bonus_statement)) {
                callDownloads(
                    DownloadsReq(
                        getString(R.string.download_bonus_communication_id),
                        getString(R.string.bonus_dtls),
                        binding.selectPolicyPeriod.text.toString().trim { it <= ' ' },
                        getString(
                            R.string.download
                        ).lowercase(), "", binding.selectPolicy.text.toString().trim { it <= ' ' },
                        "", receiptsList, AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST, "", ""
                    )
                )
            } else if (AppConstants.Constants.myStatementsSubModules == resources.getString(R.string.service_request_form)) {
                // The service form goes through callServiceRequestForm instead of callDownloads,
                // carrying the profile's email, names and gender, the policy text, an empty title
                // and the chosen form type with its id from getIDValue.
                val communicationid = resources.getString(R.string.download_communication_id)
                val id = getIDValue()
                val email = profileDetailsList.email
                val firstName = profileDetailsList.first_name
                val gender = profileDetailsList.gender
                val surName = profileDetailsList.surname
                val policyNo = binding.selectPolicy.text.toString().trim { it <= ' ' }
                val formTitle = ""
                val formType = binding.etFormType.text.toString()
                val argObj = FormData(
                    id,
                    email, firstName,
                    gender,
                    surName,
                    policyNo,
                    formTitle,
                    formType
                )
                callServiceRequestForm(
                    ServiceRequestFormReq(
                        communicationid,
                        argObj,
                        "",
                        ""
                    )
                )
            }
        } catch (e: Exception) {
            Log.d("MyStatement Fragment", "MyStatement Fragment Exception")
        }
    }

    // Returns the value of the form entry whose key matches the entered form type, or "" if none.
    private fun getIDValue(): String {
        // The first entry whose key equals the entered text ignoring case wins; with keys X and Y
        // and the text x, the value of X is returned. An empty list or blank text gives "".
        if (!allFormData.isNullOrEmpty()) {
            if (!binding.etFormType.text.toString().isNullOrBlank()) {
                val matchingForms = allFormData!!.filter {
                    it.key.equals(binding.etFormType.text.toString(), true)
                }
                if (matchingForms.isNotEmpty()) {
                    return matchingForms[0].value.toString()
                }
            }
        }
        return ""
    }

    /**
     * Mirrors downloadReq for the email channel with email communication ids. Paid-premium,
     * receipts and bonus send the chosen period while e-bond, account and fund statements send it
     * blank; types without a branch send nothing. Receipts send nothing when none are checked, and
     * the service form re-checks for a registered email.
     */
    private fun emailReq() {

        when (Constants.myStatementsSubModules) {

            getResources().getString(R.string.premium_paid_certificate) -> {
                val communicationsCode: String
                val documentType: String
                val policyNo: String
                var customerId = ""
                // As in downloadReq, the consolidated certificate uses the customer id and
                // POLICY_FOR_APPLICATION; otherwise the customer id stays empty.
                if (selectedPolicyItem == getString(R.string.consolidate_it_certificate)) {
                    communicationsCode = getString(R.string.email_conso_communication_id)
                    documentType = getString(R.string.it_u_certificate_conso)
                    customerId = Constants.CUSTOMER_ID
                    policyNo = Constants.POLICY_FOR_APPLICATION
                } else {
                    communicationsCode = getString(R.string.email_pp_communication_id)
                    documentType = getString(R.string.it_u_certificate)
                    policyNo = binding.selectPolicy.text.toString().trim()
                }
                val financialYear = binding.selectPolicyPeriod.text.toString().trim()
                val channel = getString(R.string.email).lowercase(Locale.getDefault())
                val channelText = ""
                // The field list itself is passed, not a copy, so later changes to receiptsList
                // also reach this request object.
                val certifiedFlag = receiptsList
                val applicationSource = Constants.APPLICATION_SOURCE_LIFE_ASSIST
                val policyYear = ""

                val downloadsReq = DownloadsReq(
                    communicationsCode,
                    documentType,
                    financialYear,
                    channel,
                    channelText,
                    policyNo,
                    channelText,
                    certifiedFlag,
                    applicationSource,
                    policyYear,
                    policyYear,
                    customerId
                )
                callDownloads(downloadsReq)
            }

            resources.getString(R.string.download_receipts) -> {
                val serviceHistoryList: ArrayList<PremiumReceiptBeanList>? =
                    statementsPolicyListAdapter.getSelectedItems()
                if (!serviceHistoryList.isNullOrEmpty()) {
                    // Receipt numbers are rebuilt from the checked rows, skipping null numbers,
                    // before the email request is built.
                    receiptsList.clear()
                    for (i in serviceHistoryList!!.indices) {
                        serviceHistoryList[i].receiptNo?.let {
                            receiptsList.add(it)
                        }
                    }
                    val communicationsCode = getString(R.string.email_pr_communication_id)
                    val documentType = getString(R.string.premium_u_receipt)
                    val financialYear = binding.selectPolicyPeriod.text.toString().trim()
                    val channel = getString(R.string.email).lowercase(Locale.getDefault())
                    val identifyingMarks = ""
                    val policyNo = binding.selectPolicy.text.toString().trim()
                    val certifiedFlag = receiptsList
                    val applicationSource = Constants.APPLICATION_SOURCE_LIFE_ASSIST
                    val downloadsReq = DownloadsReq(
                        communicationsCode,
                        documentType,
                        financialYear,
                        channel,
                        identifyingMarks,
                        policyNo,
                        identifyingMarks,
                        certifiedFlag,
                        applicationSource,
                        identifyingMarks,
                        identifyingMarks
                    )
                    callDownloads(downloadsReq)
                }
            }

            resources.getString(R.string.bonus_statement) -> {
                val communicationsCode = getString(R.string.email_bonus_communication_id)
                val documentType = getString(R.string.bonus_dtls)
                val financialYear = binding.selectPolicyPeriod.text.toString().trim()
                val channel = getString(R.string.email).lowercase(Locale.getDefault())
                val identifyingMarks = ""
                val policyNo = binding.selectPolicy.text.toString().trim()
                val certifiedFlag = receiptsList
                val applicationSource = Constants.APPLICATION_SOURCE_LIFE_ASSIST
                val downloadsReq = DownloadsReq(
                    communicationsCode,
                    documentType,
                    financialYear,
                    channel,
                    identifyingMarks,
                    policyNo,
                    identifyingMarks,
                    certifiedFlag,
                    applicationSource,
                    identifyingMarks,
                    identifyingMarks
                )
                callDownloads(downloadsReq)

            }

            resources.getString(R.string.e_policy_bond) -> {
                val communicationsCode = getString(R.string.email_e_pol_communication_id)
                val documentType = getString(R.string.e_policyBond)
                val channel = getString(R.string.email).lowercase(Locale.getDefault())
                val identifyingMarks = ""
                val policyNo = binding.selectPolicy.text.toString().trim()
                val certifiedFlag = receiptsList
                val applicationSource = Constants.APPLICATION_SOURCE_LIFE_ASSIST
                val downloadsReq = DownloadsReq(
                    communicationsCode,
                    documentType,
                    identifyingMarks,
                    channel,
                    identifyingMarks,
                    policyNo,
                    identifyingMarks,
                    certifiedFlag,
                    applicationSource,
                    identifyingMarks,
                    identifyingMarks
                )
                callDownloads(downloadsReq)

            }

            resources.getString(R.string.service_request_form) -> {
                // onClick already checks the email, but this branch can also be reached directly,
                // so the check is repeated here.
                if (profileDetailsList.email.isNullOrBlank()) {
                    displayAlert()
                } else {
                    val communicationsCode =
                        resources.getString(R.string.email_communication_id)
                    val formData = FormData(
                        getIDValue(),
                        profileDetailsList.email,
                        profileDetailsList.first_name,
                        profileDetailsList.gender,
                        profileDetailsList.surname,
                        binding.selectPolicy.text.toString().trim(),
                        "",
                        binding.etFormType.text.toString()
                    )
                    val serviceRequestFormReq = ServiceRequestFormReq(
                        communicationsCode,
                        formData,
                        "",
                        ""
                    )
                    callServiceRequestForm(serviceRequestFormReq)
                }
            }

            resources.getString(R.string.account_statement) -> {
                val communicationsCode = getString(R.string.email_acc_state_communication_id)
                val documentType = getString(R.string.acc_statement)
                val channel = getString(R.string.email).lowercase(Locale.getDefault())
                val identifyingMarks = ""
                val policyNo = binding.selectPolicy.text.toString().trim()
                val certifiedFlag = receiptsList
                val applicationSource = Constants.APPLICATION_SOURCE_LIFE_ASSIST
                val downloadsReq = DownloadsReq(
                    communicationsCode,
                    documentType,
                    identifyingMarks,
                    channel,
                    identifyingMarks,
                    policyNo,
                    identifyingMarks,
                    certifiedFlag,
                    applicationSource,
                    identifyingMarks,
                    identifyingMarks
                )
                callDownloads(downloadsReq)
            }

            resources.getString(R.string.account_summary) -> {
                val communicationsCode = getString(R.string.email_acc_sum_communication_id)
                val documentType = getString(R.string.acc_summary)
                val channel = getString(R.string.email).lowercase(Locale.getDefault())
                val identifyingMarks = ""
                val policyNo = binding.selectPolicy.text.toString().trim()
                val certifiedFlag = receiptsList
                val applicationSource = Constants.APPLICATION_SOURCE_LIFE_ASSIST
                val downloadsReq = DownloadsReq(
                    communicationsCode,
                    documentType,
                    identifyingMarks,
                    channel,
                    identifyingMarks,
                    policyNo,
                    identifyingMarks,
                    certifiedFlag,
                    applicationSource,
                    identifyingMarks,
                    identifyingMarks
                )
                callDownloads(downloadsReq)
            }

            resources.getString(R.string.fund_value_statement) -> {
                val communicationsCode = getString(R.string.email_fund_state_communication_id)
                val documentType = getString(R.string.Fund_Dtls)
                val channel = getString(R.string.email).lowercase(Locale.getDefault())
                val identifyingMarks = ""
                val policyNo = binding.selectPolicy.text.toString().trim()
                val certifiedFlag = receiptsList
                val applicationSource = Constants.APPLICATION_SOURCE_LIFE_ASSIST
                val downloadsReq = DownloadsReq(
                    communicationsCode,
                    documentType,
                    identifyingMarks,
                    channel,
                    identifyingMarks,
                    policyNo,
                    identifyingMarks,
                    certifiedFlag,
                    applicationSource,
                    identifyingMarks,
                    identifyingMarks
                )
                callDownloads(downloadsReq)
            }
        }


    }

    /**
     * Offers registration when the profile has no email: the positive button opens
     * ContactDetailsUpdateFragment on the back stack under the contact-update tag, and cancel only
     * closes the dialog.
     */
    private fun displayAlert() {
        DialogUtility().showAlertDialogWithTwoControls(
            myContext,
            getString(R.string.alert), getString(R.string.your_email_id_is_not_registered_with_us),
            resources.getString(R.string.register),
            getString(R.string.cancel), object : OnDialogOptionSelected {
                override fun onYes() {
                    NavUtil.navWithBackStack(
                        myContext,
                        ContactDetailsUpdateFragment(), resources
                            .getString(R.string.contact_update)
                    )
                }

                override fun onNo() {

                }
            }, getString(R.string.y)
        )
    }

    /**
     * Ties each dropdown's text changes to its TextInputLayout through TextValidator; isValid sets
     * errors on these same two layouts.
     */
    private fun addTextWatchers() {
        binding.selectPolicyPeriod.addTextChangedListener(
            TextValidator(
                binding.policyPeriodDropdown
            )
        )
        binding.selectPolicy.addTextChangedListener(TextValidator(binding.policyDropdown))
    }
    /**
     * Function that is responsible for calling Downloads API.
     */
    private fun callDownloads(downloadsReq: DownloadsReq) {
        // If Internet is not available.
        if (!Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(myContext, getString(R.string.label_network_error))
            return
        }
        // Show Progress Dialog.
        (myContext as MainActivity).showHideProgress(true)

        // Call downloads API
        val downloadsService = DownloadsService()

        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Call async method.
                withContext(Dispatchers.IO) {
                    // This two-argument call is an overload that takes the service object and runs
                    // on the IO dispatcher; on a normal return the progress indicator is hidden by
                    // downloadAPIResHandle, not here.
                    callDownloads(downloadsService, downloadsReq)
                }
            } catch (e: Exception) {
                // Stop dialog since we got an exception.
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Function responsible that is responsible to handle download responses.
     */
    internal fun downloadAPIResHandle(downloadsRes: DownloadsRes?) {
        try {
            // If 200 Response Handle green flow, else handle flows.
            if ("200".equals(downloadsRes!!.status_code.toString(), ignoreCase = true)
            ) {
                if ("Success".equals(downloadsRes.status.toString(), ignoreCase = true)
                ) {
                    // Assign downloadsRes.status_msg value to apiStatusMsg
                    if (!downloadsRes.status_msg.isNullOrBlank()) apiStatusMsg = downloadsRes.status_msg!!
                    // Assign downloadsRes.srNo value to apiSRNum
                    if (!downloadsRes.srNo.isNullOrBlank()) apiSRNum = downloadsRes.srNo!!
                    // isEmailAction was set by onClick or setPolicyPeriod before the request
                    // started, so it decides how this response is treated.
                    if (isEmailAction!!)
                        showEmailAlert(downloadsRes.status_msg.orEmpty(), downloadsRes.srNo)
                    else {
                        if (AppConstants.Constants.myStatementsSubModules == getString(R.string.download_receipts)) {
                            // A receipt response can carry PDFs, a receipt list or both; the PDFs
                            // are saved first, then the list is shown.
                            if (!downloadsRes.pdfdataList.isNullOrEmpty())
                                performDownloadFileAction(pdfDataList = downloadsRes.pdfdataList!!)
                            if (!downloadsRes.premiumReceiptBeanList.isNullOrEmpty())
                                loadPolicyListData(premiumReceiptBeanList = downloadsRes.premiumReceiptBeanList!!)
                        } else {
                            if (!downloadsRes.pdfdata.isNullOrEmpty())
                                performDownloadFileAction(pdfData = downloadsRes.pdfdata)
                        }

                    }
                } else
                    Utility.validateServiceFailure(
                        myContext,
                        downloadsRes.status_code.toString(),
                        downloadsRes.status_msg!!
                    )
            } else
                Utility.validateServiceErrors(
                    myContext,
                    downloadsRes.status_code.toString(),
                    downloadsRes.status_msg!!
                )

            // Hide Progress Dialog.
            (myContext as MainActivity).showHideProgress(false)
        } catch (e: Exception) {
            Log.d("MyStatement Fragment", "MyStatement Fragment Exception")
        }
    }

    /**
     * Function that is responsible to perform download PDF logic.
     */
    internal fun performDownloadFileAction(
        pdfDataList: List<PDFDataList>? = null,
         pdfData: String? = null,
         doOpenFile: Boolean? = true
    ) {
        // On API 23 and later the method returns right after requesting any denied permission, so
        // the files from this response are not saved and the user must act again after granting.
        // Below API 23 it saves at once; both branches save the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If Android API level requires then check permission & request this for read storage permission.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
                if (activity?.let { ActivityCompat.checkSelfPermission(it, Manifest.permission.READ_EXTERNAL_STORAGE) } == PackageManager.PERMISSION_DENIED)
                    return requestPermissions(
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        REQUEST_EXTERNAL_STORAGE
                    )
            }

            // Permissions for android api 33
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (activity?.let {
                        ActivityCompat.checkSelfPermission(
                            it,
                            Manifest.permission.READ_MEDIA_IMAGES
                        )
                    } == PackageManager.PERMISSION_DENIED
                )
                    return requestPermissions(
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO
                        ), REQUEST_EXTERNAL_STORAGE
                    )

                if (activity?.let {
                        ActivityCompat.checkSelfPermission(
                            it,
                            Manifest.permission.READ_MEDIA_AUDIO
                        )
                    } == PackageManager.PERMISSION_DENIED
                )
                    return requestPermissions(
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO
                        ), REQUEST_EXTERNAL_STORAGE
                    )

                if (activity?.let {
                        ActivityCompat.checkSelfPermission(
                            it,
                            Manifest.permission.READ_MEDIA_VIDEO
                        )
                    } == PackageManager.PERMISSION_DENIED
                )
                    return requestPermissions(
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO
                        ), REQUEST_EXTERNAL_STORAGE
                    )
            }

            // check if multiple pdf are to be downloaded.
            if (!pdfDataList.isNullOrEmpty()) {
                // Multiple requests, make sure to add the file names.
                for (pdfData in pdfDataList) {
                    // Perform file save action further
                    savePdf(base64Str = pdfData.pdfdata!!, filename = pdfData.receipt!!, ext = "pdf")
                }
            } else {
                // Only single request, in this case make sure change the name from code to generic name.
                if (!pdfData.isNullOrBlank()) {
                    // Download File (PDF format)
                    savePdf(
                        base64Str = pdfData,
                        filename = getRandomString(sizeOfRandomString = 6),
                        ext = "pdf"
                    )
                }
            }
        } else {
            // check if multiple pdf are to be downloaded.
            if (!pdfDataList.isNullOrEmpty()) {
                // Multiple requests, make sure to add the file names.
                for (pdfData in pdfDataList) {
                    // Perform file save action further
                    savePdf(base64Str = pdfData.pdfdata!!, filename = pdfData.receipt!!, ext = "pdf")
                }
            } else {
                // Only single request, in this case make sure change the name from code to generic name.
                if (!pdfData.isNullOrBlank()) {
                    // Download File (PDF format)
                    savePdf(
                        base64Str = pdfData,
                        filename = getRandomString(sizeOfRandomString = 6),
                        ext = "pdf"
                    )
                }
            }
        }
    }

    /**
     * Function responsible to show an alert on screen.
     */
    private fun showEmailAlert(desc: String, srNo: String? = null, filename: String? = null) {
        // The text is the description, and when a number exists, a blank line then "Sr No.: " and
        // the number; the bold span starts at offset 0 and runs 7 + srNo.length characters.
        val actionDescSpannableString = SpannableStringBuilder()
        actionDescSpannableString.append(desc)

        if (!srNo.isNullOrBlank()) {
            // Add "\n\n" string using append.
            actionDescSpannableString.append("\n\n")

            actionDescSpannableString.append("Sr No.: $srNo")

            // Apply bold style from the start of the text.
            actionDescSpannableString.setSpan(StyleSpan(Typeface.BOLD), 0, 7 + srNo.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        DialogUtility().showSuccessAlertDialog(
            myContext, getString(R.string.success), actionDescSpannableString.toString(), resources.getString(R.string.ok),
            object: OnDialogOptionSelected {
                // OK opens the saved file only for downloads; after an email there is no file to
                // open.
                override fun onYes() {
                    if (!isEmailAction!!)
                        openPDF(filename)
                }

                override fun onNo() {
                    // Do nothing.
                }
            }
        )
    }

    /**
     * Function that is responsible for calling Service Request Form API.
     */
    private fun callServiceRequestForm(serviceRequestFormReq: ServiceRequestFormReq) {
        // If Internet is not available.
        if (!Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(myContext, getString(R.string.label_network_error))
            return
        }
        // Show Progress Dialog.
        (myContext as MainActivity).showHideProgress(true)

        // Call service request form API.
        val downloadsService = DownloadsService()

        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Call async method.
                withContext(Dispatchers.IO) {
                    // Same pattern as callDownloads, using the overload that takes the service
                    // object and the form request, run on the IO dispatcher.
                    callServiceRequestForm(downloadsService, serviceRequestFormReq)
                }
            } catch (e: Exception) {
                // Stop dialog since we got an exception.
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Function that is responsible to get the file path in the Downloads folder.
     */
    fun getFilePath(filename: String): String {
        val folder = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
        )
        if (!folder.exists())
            folder.mkdirs()
        return folder.absolutePath + "/" + filename + ".pdf"
    }

    /**
     * Utility decodes the base64 text into a file under the doc_location folder; on success the
     * path becomes the global download path read by openPDF and openPDFDocument. The service form
     * shows its own alert and opens the file for downloads; other types show showEmailAlert, whose
     * OK opens it.
     */
    private fun savePdf(base64Str: String, filename: String, ext: String) {
        val filePath = Utility.Companion.getFileFromBase64AndSaveInSDCard(base64Str, filename, ext, getString(R.string.doc_location), myContext)
        if (filePath != null && !filePath.filePath.isNullOrEmpty()) {
            val fPath = filePath.filePath!!
            // With several receipts each saved file overwrites this global, and each shows its own
            // dialog.
            AppConstants.Constants.FILE_PATH_TO_DOWNLOAD = fPath

            if (myStatementsSubModules.equals(
                    resources.getString(R.string.service_request_form),
                    true)
            ) {
                val dialog = DialogUtility()
                dialog.serviceRequestFormAlert(myContext, apiStatusMsg!!)
                if (!isEmailAction!!)
                 openPDF(filename)
            } else {
                showEmailAlert(apiStatusMsg!!, apiSRNum!!, filename)
            }
        }
    }


    /**
     * Copies the last saved file into Downloads through Utility, ignoring any copy failure, then
     * always shows the snackbar.
     */
    private fun openPDF(fileName: String? = null) {
        val file = File(Constants.FILE_PATH_TO_DOWNLOAD)
        try {
            Utility.Companion.copyFileToDownloads(myContext, file, fileName)
        } catch (exception: Exception) {
        }

        showSnackBar()
    }

    private fun showSnackBar() {
        // LENGTH_INDEFINITE keeps the snackbar up until its action is tapped or it is swiped or
        // replaced.
        val snackbar = Snackbar.make(
            binding.mainLL, "File Successfully Downloaded",
            Snackbar.LENGTH_INDEFINITE
        )
        try {
            // Moving the bar to the top relies on LinearLayout parameters; any exception from this
            // restyling is ignored and the bar still shows with default placement.
            val params = LinearLayout.LayoutParams(snackbar.view.layoutParams)
            params.gravity = Gravity.TOP
            snackbar.view.setPadding(0, 10, 0, 0)
            snackbar.view.layoutParams = params
            snackbar.animationMode = Snackbar.ANIMATION_MODE_SLIDE
        } catch (e: Exception) {
        }
        snackbar.setAction("Open File") {
            openPDFDocument()
        }
        snackbar.show()
    }

    /**
     * Posts a "File Successfully Downloaded" notification on the LA_ANDROID channel, created first
     * on API 26 and later; the location text is built from the file name and is not the real saved
     * path, which is read from the global download path for the file URI.
     */
    private fun showDownloadNotification(filePathReceived: String, fileName: String) {
        try {
            val filePathRecreated = "Downloads/${fileName}.pdf"
            val fileUri: Uri

            val notificationManager =
                activity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Create a notification channel on Android O and later
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = "LIFE_ASSIST"
                val descriptionText = "LA_ANDROID_PS"
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val channel = NotificationChannel("LA_ANDROID", name, importance).apply {
                    description = descriptionText
                }
                notificationManager.createNotificationChannel(channel)
            }
            // set up the download notification
            val notificationBuilder =
                NotificationCompat.Builder(myContext, "LA_ANDROID")
                    .setSmallIcon(R.drawable.ic_downlaod_blue)
                    .setContentTitle("File Successfully Downloaded")
                    .setContentText("Location: $filePathRecreated")
                    .setStyle(
                        NotificationCompat.BigTextStyle()
                            .bigText("Location: $filePathRecreated")
                    )
                    .setAutoCancel(true)

            val newFile = File(Constants.FILE_PATH_TO_DOWNLOAD)
            fileUri = FileProvider.getUriForFile(
                myContext,
                "bajaj.customer.screens.fileprovider",
                newFile
            )
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(fileUri, "application/pdf")
                // Each assignment to flags replaces the last, so NEW_TASK plus the read grant
                // added next are what the intent carries.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            PendingIntent.getActivity(myContext, 0, intent, 0)

            // show notification
            notificationManager.notify(id, notificationBuilder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the last saved file in an external PDF viewer through the app's FileProvider; with no
     * viewer installed it shows a toast and starts ViewPDFActivity with no extras.
     */
    private fun openPDFDocument() {
        try {
            val fileUri: Uri
            val intent = Intent(Intent.ACTION_VIEW)
            val newFile = File(FILE_PATH_TO_DOWNLOAD)
            fileUri = FileProvider.getUriForFile(
                myContext,
                "bajaj.customer.screens.fileprovider",
                newFile
            )
            intent.setDataAndType(fileUri, "application/pdf")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            myContext.startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            Toast.makeText(myContext, "No PDF Viewer Installed", Toast.LENGTH_SHORT).show()
            val intent = Intent(myContext as MainActivity, ViewPDFActivity::class.java)
            (myContext as MainActivity).startActivity(intent)
        }
    }

    /**
     * Decodes base64 into Download/Statement<name>_.pdf, overwriting any existing file; "123"
     * becomes Statement123_.pdf. Below API 24 it opens a file URI, otherwise a FileProvider URI
     * under the package name plus ".provider", and opens it only when doRedirect is true. Invalid
     * base64 makes Base64.decode throw IllegalArgumentException.
     */
    @Throws(IOException::class)
    private fun convertBase64StringToPdfAndStoreIt(base64PDf: String, fileName: String, doRedirect: Boolean? = true) {
        Log.e("base64PDf", base64PDf)
        val dwldsPath = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/Statement" + fileName + "_" + ".pdf")
        val pdfAsBytes = Base64.decode(base64PDf, Base64.DEFAULT)
        Log.e("byteArray", pdfAsBytes.toString())
        val os = FileOutputStream(dwldsPath, false)
        os.write(pdfAsBytes)
        os.flush()
        os.close()
        if (dwldsPath.exists()) {
            Toast.makeText(context, "File downloaded", Toast.LENGTH_SHORT).show()

            val myFile = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .toString() + "/Statement" + fileName + "_" + ".pdf")
            var extraUri: Uri
            val path: String = myFile.absolutePath
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                extraUri = Uri.fromFile(myFile)
            } else {
                val file = File(path)
                extraUri = FileProvider.getUriForFile(
                    myContext as AppCompatActivity,
                    myContext.applicationContext.packageName.toString() + ".provider", file)
            }
            val viewIntent: Intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(extraUri, "application/pdf")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                if (doRedirect == true)
                    myContext.startActivity(viewIntent)
            } catch (exception: Exception) {
                Toast.makeText(context, "No app found to view file", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Checks fields in order and stops at the first failure: a policy other than please-select is
     * always required, the period only while its layout is visible and the form type only while
     * its layout is visible. An empty policy sets the policy error and returns false even when
     * other fields are also empty.
     */
    private fun isValid(): Boolean {
        policyNo = binding.selectPolicy.text.toString().trim()
        policyPeriod = binding.selectPolicyPeriod.text.toString().trim()
        formType = binding.etFormType.text.toString().trim()
        if (policyNo.isNullOrEmpty() ||
            policyNo == resources.getString(R.string.please_select)
        ) {
            // The two strings are joined with no space between them.
            binding.policyDropdown.error =
                getString(R.string.please_select) + getString(R.string.policy_number)
            return false
        }
        // Only emptiness is checked, so a please-select period text passes here.
        if (binding.policyPeriodDropdown.visibility == View.VISIBLE) {
            if (policyPeriod.isNullOrEmpty()) {
                binding.policyPeriodDropdown.error = getString(R.string.field_cannot_be_empty)
                return false
            }
        }
        if (binding.tilFormType.visibility == View.VISIBLE) {
            if (formType.isNullOrEmpty()) {
                binding.tilFormType.error = getString(R.string.field_cannot_be_empty)
                return false
            }
        }
        return true
    }

    /**
     * Each character is drawn from the ten digits by a new SecureRandom; size 6 gives six digits,
     * possibly with leading zeros.
     */
    private fun getRandomString(sizeOfRandomString: Int): String {
        val ALLOWED_CHARACTERS = "0123456789"
        val random = Random()
        val sb = StringBuilder(sizeOfRandomString)
        for (i in 0 until sizeOfRandomString) {
            sb.append(ALLOWED_CHARACTERS[SecureRandom().nextInt(
                ALLOWED_CHARACTERS.length)])
        }
        return sb.toString()
    }

    var mainView:View?=null
    // Runs one of the screen's actions for tests; returns the action's result, or an empty string.
    @Throws(IOException::class)
    fun unitTestInitiation(actionId: Int):Any{
        val db  = TinyDB(myContext)
        profileDetailsList = db.getPolicyProfileData()!!
        // Requires at least one stored policy; an empty list throws IndexOutOfBoundsException.
        selectedPolicy = db.getPolicyList()[0]
        selectedPolicyItem = getString(R.string.consolidate_it_certificate)

        val list = ArrayList<PremiumReceiptBeanList>()
        list.add(PremiumReceiptBeanList("10000","20/03/2021","75236472367","success","hsau7twr34264asjh",false))
        list.add(PremiumReceiptBeanList("11000","21/03/2021","75236472367","failed","hsau7twer4264asjh",true))

        binding.nestedScroll.scrollTo(0, binding.llBottom.y.toInt())
        view!!.findViewById<RecyclerView>(R.id.statementsPolicyRecycler).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        statementsPolicyListAdapter =
            StatementsPolicyListAdapter(list, activity as AppCompatActivity,{ item ->
                itemClicked(item)
            })
        view!!.findViewById<RecyclerView>(R.id.statementsPolicyRecycler).adapter=
            statementsPolicyListAdapter
        // Branches call the private steps directly with fixed statement types, bypassing the
        // dropdown listeners and isValid.
        when(actionId){
            5 ->{
                showEmailAlert("LA_ANDROID_PS","13423","test")
            }
            6 ->{
                addTextWatchers()
            }
            7->{
                displayAlert()
            }
            8 ->{
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.premium_paid_certificate)
                emailReq()
                selectedPolicyItem = getString(R.string.consolidate_it_certificate)
                emailReq()
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.bonus_statement)
                emailReq()
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.e_policy_bond)
                emailReq()
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.service_request_form)
                emailReq()
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.account_statement)
                emailReq()
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.fund_value_statement)
                emailReq()
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.account_summary)
                emailReq()
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.download_receipts)
                emailReq()
            }
            21 -> {
                openPDF("Test")
                performDownloadFileAction()
                AppConstants.Constants.myStatementsSubModules = getString(R.string.it_or_premium_pay_cert)
                downloadReq()
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.premium_paid_certificate)
                downloadReq()
                selectedPolicyItem = getString(R.string.consolidate_it_certificate)
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.premium_paid_certificate)
                downloadReq()
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.fund_value_statement)
                downloadReq()
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.e_policy_bond)
                downloadReq()
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.account_statement)
                downloadReq()
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.account_summary)
                downloadReq()
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.bonus_statement)
                downloadReq()
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.service_request_form)
                downloadReq()
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.download_receipts)
                downloadReq()
            }
            19 -> callDownloads(
                DownloadsReq(
                    null,
                    null, null, null, null,
                    null, "124555"
                )
            )
            20 -> callServiceRequestForm(
                ServiceRequestFormReq(
                    null,
                    null,
                    "1234",
                    null
                )
            )
            // Sends one success response through the receipts path and the premium-receipt path,
            // then the same object marked Failure to reach validateServiceFailure.
            23 -> {
                var resp = DownloadsRes()
                resp.status_code ="200"
                resp.status = "Success"
                resp.status_msg="Success"
                resp.srNo  ="32784"
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.download_receipts)
                downloadAPIResHandle(resp)
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.premium_receipt)
                downloadAPIResHandle(resp)
                resp.status = "Failure"
                downloadAPIResHandle(resp)
            }
            1 ->{
                return getRandomString(12)
            }
            18 ->{
                var premiumReceipt = PremiumReceiptBeanList()
                premiumReceipt.installAmt= "20000"
                var receiptList = ArrayList<PremiumReceiptBeanList>()
                receiptList.add(premiumReceipt)
                loadPolicyListData(receiptList)
                itemClicked(premiumReceipt)
            }
            // Month 1 is at most 3, so the range starts at 2021; with a server month after March
            // and calendar year 2024 it ends 2024-2025, followed by please-select.
            12 -> return generateListForPolicyPeriod("01/01/2022")

            9->{
                allFormData =  ArrayList()
                allFormData?.add(MulLovObj("IND"))
                allFormData?.add(MulLovObj("AFG"))
                return getIDValue()
            }
            // The first isValid fails on the empty policy; showing the form type does not change
            // that, so the returned result is false.
            2-> {
                binding.policyPeriodDropdown.visibility= View.VISIBLE
                binding.selectPolicy.setText("")
                binding.selectPolicyPeriod.setText("")
                isValid()
                binding.tilFormType.visibility=View.VISIBLE
                return isValid()
            }

            // Runs setPolicyPeriod for the consolidated entry, then resets the layout through the
            // please-select path of setCardItemValue.
            16->{
                selectedPolicyItem  =  getString(R.string.consolidate_it_certificate)

                setPolicyPeriod("2021-2022")
                setCardItemValue(getString(R.string.please_select))
            }

            17->{
                allFormData =  ArrayList()
                allFormData?.add(MulLovObj("IND"))
                allFormData?.add(MulLovObj("AFG"))
                setCardItemValue("0324201873")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.download_receipts)
                setCardItemValue("0324201873")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.premium_receipt)
                setCardItemValue("0324201873")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.it_or_premium_pay_cert)
                setCardItemValue("0324201873")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.premium_paid_certificate)
                setCardItemValue("0324201873")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.consolidate_it_certificate)
                setCardItemValue("0324201873")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.e_policy_bond)
                setCardItemValue("0324201873")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.account_summary)
                setCardItemValue("0324201873")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.account_statement)
                setCardItemValue("0324201873")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.fund_value_statement)
                setCardItemValue("0324201873")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.bonus_statement)
                setCardItemValue("0324201873")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.service_request_form)
                setCardItemValue("0324201873")
            }

            15->{
                selectedPolicy?.account_stmt = "1234566"
                policyPeriodSpinner()
            }

            14->{
                formTypeItemSelected(getString(R.string.select))
                formTypeItemSelected("")
            }

            13->{
                setSpinner()
            }

            // Walks setPolicyPeriod through each statement type with one period; results depend on
            // whether that period is in the list built from the seeded policy.
            22->{
                selectedPolicyItem  = getString(R.string.premium_receipt)
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.it_or_premium_pay_cert)
                setPolicyPeriod("2022-2023")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.premium_paid_certificate)
                setPolicyPeriod("2022-2023")
                selectedPolicyItem  = getString(R.string.consolidate_it_certificate)
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.consolidate_it_certificate)
                setPolicyPeriod("2022-2023")
                selectedPolicyItem  = getString(R.string.e_policy_bond)
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.e_policy_bond)
                setPolicyPeriod("2022-2023")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.account_summary)
                setPolicyPeriod("2022-2023")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.account_statement)
                setPolicyPeriod("2022-2023")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.fund_value_statement)
                setPolicyPeriod("2022-2023")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.bonus_statement)
                setPolicyPeriod("2022-2023")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.service_request_form)
                setPolicyPeriod("2022-2023")
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.download_receipts)
                setPolicyPeriod("2022-2023")
            }

            10-> {
                changeButtonTheme(getString(R.string.download))
                changeButtonTheme(getString(R.string.email))
            }

            3->{
                convertBase64StringToPdfAndStoreIt("base64","statement.pdf",true)
                savePdf("base64","statement.pdf",".pdf")
                isEmailAction = true
                AppConstants.Constants.myStatementsSubModules = resources.getString(R.string.service_request_form)
                convertBase64StringToPdfAndStoreIt("base64","statement.pdf",true)
                savePdf("base64","statement.pdf",".pdf")
            }

            11->{
                binding.policyPeriodDropdown.visibility= View.VISIBLE
                TextUtils.isEmpty(policyPeriod)
                isValid()
                onClick(binding.buttonDownload)
                onClick(binding.buttonEmail)
            }

            else -> return ""
        }
        return ""
    }

    // True when the selected policy's status does not allow the current statement to be downloaded.
    private fun isPolicyDownloadRestricted(): Boolean {
        val tinyDB = TinyDB(myContext)
        for (details in tinyDB.getPolicyList()) {

            // A status of "freelook" with account_statement returns true through the second check;
            // "terminated" with account_statement returns false.
            if (binding.selectPolicy.text.toString().trim().toString().equals(details.policy_ref)) {
                if ((AppConstants.Constants.myStatementsSubModules == resources.getString(R.string.e_policy_bond) ||
                            AppConstants.Constants.myStatementsSubModules == resources.getString(R.string.premium_paid_certificate) ||
                            AppConstants.Constants.myStatementsSubModules == resources.getString(R.string.fund_value_statement)) &&
                    (details.pol_status.equals("TERMINATED", true) || details.pol_status.equals(
                        "TERMINATE",
                        true
                    ))
                ) return true
                else if (details.pol_status.equals("Free Look", true)
                    || details.pol_status.equals("FREELOOK", true)
                    || details.pol_status.equals("FREELOOK_CANC", true)
                    || details.pol_status.equals("FREELOOK CANCEL", true)
                    || details.pol_status.equals("CDA", true)
                    || details.pol_status.equals("CDA_PROP", true)
                    || details.pol_status.equals("CDA PROP", true)
                ) return true
            }
        }
        return false
    }
}
