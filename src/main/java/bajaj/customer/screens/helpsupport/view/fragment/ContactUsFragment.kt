/*
 * Shows a contact screen whose text is filled at runtime from a Firebase Remote Config JSON value,
 * and whose phone, mail and link views start calls, emails or an in-app web page. onCreateView
 * inflates the binding and keeps the context. onActivityCreated then wires every clickable view to
 * onClick and starts a remote fetch, whose success handler passes the "contact_us" string to
 * loadPageData. loadPageData writes the JSON fields into the views and, only if all of that
 * succeeds, rebuilds nriContactsList and saves it to TinyDB. onClick reads the text shown in a
 * view at tap time, so calls and emails use whatever loadPageData last wrote or the layout's own
 * text.
 */
package bajaj.customer.screens.helpsupport.view.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentContactUsBinding
import bajaj.customer.screens.helpsupport.viewmodel.ContactUsViewModel
import bajaj.customer.screens.model.NRIContacts
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.webViewModules.view.activities.WebViewActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import org.json.JSONArray
import org.json.JSONObject

/**
 * Contact Us Screen
 */
class ContactUsFragment : Fragment(), View.OnClickListener {

    /**
     * Set in onCreateView from requireContext and later cast to MainActivity. Every method that
     * uses it needs onCreateView to have run first, and the host must be MainActivity.
     */
    private lateinit var myContext: Context
    private lateinit var viewModel: ContactUsViewModel
    /**
     * Assigned inside the try in onActivityCreated and read back in the fetch completion callback
     * to get the activated "contact_us" value.
     */
    private lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
    /**
     * Rows for the NRI contacts dialog: a header row from string resources, then one row per entry
     * of "nriContactNos". Filled by loadPageData and read by loadNRIContactAlert; it stays empty
     * if the data never loads.
     */
    private val nriContactsList = ArrayList<NRIContacts>()
    /**
     * View binding set in onCreateView. A few views and unitTestInitiation use it directly, while
     * most other views are looked up by id under requireView.
     */
    private lateinit var binding: FragmentContactUsBinding

    companion object {
        /**
         * Takes no arguments because all content comes from Remote Config and TinyDB.
         */
        fun newInstance(): ContactUsFragment {
            return ContactUsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false so the fragment manager adds the root itself.
        binding = FragmentContactUsBinding.inflate(inflater, container, false)
        // Captured here so later callbacks can use it without calling requireContext again; it
        // must be the hosting MainActivity for the casts below to work.
        myContext = requireContext()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The host cast that follows throws ClassCastException if any activity other than
        // MainActivity hosts the fragment. onActivityCreated runs after onCreateView, so myContext
        // and the view exist here.
        super.onActivityCreated(savedInstanceState)

        (myContext as MainActivity).viewHideBackAndContctUsVideoCall()
        viewModel =
            ViewModelProvider(this).get(ContactUsViewModel::class.java)
        // Each image and its matching text view are both registered, and onClick maps each pair to
        // the same action, so tapping the icon or the text does the same thing.
        requireView().findViewById<AppCompatButton>(R.id.btnBranchLocator).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.imgCompanyPhone).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvCompanyPhone).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.imgCustCarePhone)
            .setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvCustCarePhone).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.imgCCareNriPhone)
            .setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvCCareNriPhone).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.imgSalesCarePhone)
            .setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvSalesCarePhone).setOnClickListener(this)
        // These two views are reached through the binding rather than findViewById; both routes
        // refer to the same inflated views.
        binding.tvCCareNriPhoneSales.setOnClickListener(this)
        binding.imgCCareNriPhoneSales.setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.imgFb).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.imgTwitter).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.imgInstagram).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.imgLinkdin).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.imgYoutube).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.imgCService).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvCServiceMail).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.imgSalesEnquiry)
            .setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvSalesQnquiryMail)
            .setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.imgCyberMail).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvCyberMail).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvBlog1).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvBlog2).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvBlog3).setOnClickListener(this)

        // Any exception while setting up Remote Config is only logged, leaving the layout's
        // default texts on screen and nriContactsList empty.
        try {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            // Ten seconds is the minimum gap between real fetches; requests inside that window are
            // served from cached values.
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10).build()
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            val firebaseDefaults: MutableMap<String, Any> = HashMap()
            // The defaults map is empty, so "contact_us" has no in-app default and its content
            // comes only from fetched, activated values.
            mFirebaseRemoteConfig.setDefaultsAsync(firebaseDefaults)
            // The listener is registered with the activity, so the Tasks API removes it when that
            // activity stops and a late completion does not touch the screen after that.
            mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener((myContext as MainActivity)) { task ->
                    if (task.isSuccessful) {
                        // On a failed task nothing is loaded and the screen keeps its layout text.
                        // On success the whole JSON string goes to loadPageData.
                        val contactUSData: String = mFirebaseRemoteConfig.getString("contact_us")
                        loadPageData(contactUSData)
                    }
                }
        } catch (ex: Exception) {
            Log.d("ContactUSFragment", "ContactUS Fragment Exception")
        }

    }

    /**
     * Loads the fetched data from remote config into the UI
     */
    private fun loadPageData(contactUSData: String) {
        // Any missing key, short array or malformed JSON throws inside this block. Views set
        // before the failing field keep their new text, later ones keep the layout text, and the
        // return below skips the NRI part.
        try {
            // Expected top-level keys are "branch" (object), "helpLine" (array of four objects),
            // "email" (array of three objects) and, for the second block, "nriContactNos".
            val contactusJson = JSONObject(contactUSData)

            //Company Info
            val companyInfo = contactusJson.getJSONObject("branch")
            // Each field is copied as plain text into its view; no formatting or validation is
            // applied, so the JSON string is shown exactly as sent.
            requireView().findViewById<AppCompatTextView>(R.id.tvCompanyName).setText(
                companyInfo.getString("companyName")
            )
            requireView().findViewById<AppCompatTextView>(R.id.tvCompanyAddress).setText(
                companyInfo.getString("branchAddress")
            )
            // contactNo is read by position: index 0 is shown as the company phone and index 1 as
            // the fax, so an array with one entry throws at getString(1).
            val contactNo = companyInfo.getJSONArray("contactNo")
            requireView().findViewById<AppCompatTextView>(R.id.tvCompanyPhone).setText(
                contactNo.getString(0)
            )
            requireView().findViewById<AppCompatTextView>(R.id.tvCompanyFax).setText(
                contactNo.getString(1)
            )
            // Timings follow the same positional rule: index 0 is shown for weekdays and index 1
            // for Saturday.
            val branchTimings = companyInfo.getJSONArray("branchTimings")
            requireView().findViewById<AppCompatTextView>(R.id.tvWeekDays).setText(
                branchTimings.getString(0)
            )
            requireView().findViewById<AppCompatTextView>(R.id.tvSaturday).setText(
                branchTimings.getString(1)
            )

            //Customer care
            val customerCare = contactusJson.getJSONArray("helpLine")
            // helpLine entries are read by position: 0 customer care, 1 customer NRI, 2 sales, 3
            // sales NRI. The order in the JSON decides which heading lands in which view.
            val careLine = customerCare.getJSONObject(0) //Customer
            requireView().findViewById<AppCompatTextView>(R.id.tvCareHelpline).setText(
                careLine.getString("heading")
            )
            val custContact1 = careLine.getJSONArray("contactNo")
            requireView().findViewById<AppCompatTextView>(R.id.tvCustCarePhone).setText(
                custContact1.getString(0)
            )
            val custTiming1 = careLine.getJSONArray("branchTimings")
            requireView().findViewById<AppCompatTextView>(R.id.tvCareHelpTimingsIsd).setText(
                custTiming1.getString(0)
            )

            //NRI
            val careNRI = customerCare.getJSONObject(1) //Customer NRI
            // Only the heading is taken from this entry. The customer NRI phone view keeps its
            // layout text, and the timing below is a fixed string rather than the entry's
            // branchTimings.
            requireView().findViewById<AppCompatTextView>(R.id.tvForNri).setText(
                careNRI.getString("heading")
            )
            requireView().findViewById<AppCompatTextView>(R.id.tvCareHelpTimingsNri).setText(
                "Monday to Saturday: 9:00 AM to 7:00 PM(IST)"
            )

            //Sales
            val salesDesk = customerCare.getJSONObject(2) //Sales
            // The sales entry fills heading, phone and timing; its phone text is what the sales
            // phone icon and text dial in onClick.
            requireView().findViewById<AppCompatTextView>(R.id.tvSalesHelpline).setText(
                salesDesk.getString("heading")
            )
            val custContact = salesDesk.getJSONArray("contactNo")
            requireView().findViewById<AppCompatTextView>(R.id.tvSalesCarePhone).setText(
                custContact.getString(0)
            )
            val custTiming = salesDesk.getJSONArray("branchTimings")
            requireView().findViewById<AppCompatTextView>(R.id.tvSalesHelpTimingsNri).setText(
                custTiming.getString(0)
            )

            //NRI
            val salesNri = customerCare.getJSONObject(3) //Sales NRI
            requireView().findViewById<AppCompatTextView>(R.id.tvForNriSales).setText(
                salesNri.getString("heading")
            )
            // Unlike the customer NRI entry, the sales NRI entry supplies its phone, note and
            // timing. The number shown here is the one the sales NRI pair dials through the
            // binding in onClick.
            val salesContact = salesNri.getJSONArray("contactNo")
            requireView().findViewById<AppCompatTextView>(R.id.tvCCareNriPhoneSales).setText(
                salesContact.getString(
                    0
                )
            )
            // "note" must be present even when it is not needed; a missing key throws and skips
            // every field after it.
            requireView().findViewById<AppCompatTextView>(R.id.tvCCareNriPhoneNoteSales).setText(
                salesNri.getString("note")
            )
            val salesTiming = salesNri.getJSONArray("branchTimings")
            requireView().findViewById<AppCompatTextView>(R.id.tvSalesHelpTimingsNriSales).setText(
                salesTiming.getString(0)
            )

            //emails
            val email = contactusJson.getJSONArray("email")
            // email entries are positional too: 0 customer service, 1 sales enquiry, 2 cyber cell.
            // Each holds a nested "email" array, and only its first address is shown.
            val customerServiceEmail = email.getJSONObject(0)
            requireView().findViewById<AppCompatTextView>(R.id.tvCService).setText(
                customerServiceEmail.getString("heading")
            )
            val callEmailCustService = customerServiceEmail.getJSONArray("email")
            requireView().findViewById<AppCompatTextView>(R.id.tvCServiceMail).setText(
                callEmailCustService.getString(0)
            )

            //sales Enquiry
            val salesEnquiryEmail = email.getJSONObject(1)
            requireView().findViewById<AppCompatTextView>(R.id.tvSalesEnquiry).setText(
                salesEnquiryEmail.getString("heading")
            )
            val callEmailSale = salesEnquiryEmail.getJSONArray("email")
            requireView().findViewById<AppCompatTextView>(R.id.tvSalesQnquiryMail).setText(
                callEmailSale.getString(0)
            )

            //Cyber Cell
            val cyberCellEmailArray = email.getJSONObject(2)
            // Only the cyber cell entry's "note" is read; the notes in the other two email entries
            // are never shown.
            requireView().findViewById<AppCompatTextView>(R.id.tvCyberCall).setText(
                cyberCellEmailArray.getString("heading")
            )
            requireView().findViewById<AppCompatTextView>(R.id.tvCyberCallNote).setText(
                cyberCellEmailArray.getString("note")
            )
            // This address is what the cyber mail icon and text pass to Utility.sendAEmail when
            // tapped.
            val cyberCellEmail = cyberCellEmailArray.getJSONArray("email")
            requireView().findViewById<AppCompatTextView>(R.id.tvCyberMail).setText(
                cyberCellEmail.getString(0)
            )
        } catch (ex: Exception) {
            // Returning here stops the second block from running, so nriContactsList and its
            // TinyDB copy stay as they were whenever the page fields did not all load.
            Log.d("ContactUSFragment", "ContactUS Fragment Exception")
            return
        }

        try {
            // The string is parsed again because the first object is scoped to the try above.
            val contactusJson: JSONObject? = JSONObject(contactUSData)
            // Throws if "nriContactNos" is absent, before the list is cleared, so an earlier list
            // survives. The fixture in unitTestInitiation has no such key and leaves the list
            // unchanged.
            val nriContacts: JSONArray = contactusJson!!.getJSONArray("nriContactNos")
            // TinyDB receives the nullable fragment context here, while onClick passes myContext.
            val generictinyDB: TinyDB = TinyDB(context)
            // Clearing first means repeated loads, such as a second successful fetch, replace the
            // rows instead of appending duplicates.
            nriContactsList.clear()
            // The first row is built from two string resources and acts as a column header above
            // the country rows in the dialog.
            nriContactsList.add(
                NRIContacts(getString(R.string.calling_from), getString(R.string.phone_number_toll_free))
            )
            // Example: an array of two objects with "country" and "phoneNumber" yields three rows,
            // the header plus two contacts. An entry missing either key throws, leaving the list
            // partly filled and not saved.
            for (i in 0 until nriContacts.length()) {
                val contact: JSONObject = nriContacts.getJSONObject(i)
                val country: String = contact.getString("country")
                val number: String = contact.getString("phoneNumber")
                val nriContact = NRIContacts(country, number)
                nriContactsList.add(nriContact)
            }
            // Stored under a key taken from string resources so the rows can be read back without
            // another fetch; this line runs only after every entry has parsed.
            generictinyDB.setListOfObject(myContext.getString(R.string.nri_contacts_firebase_data), nriContactsList)
        } catch (ex: java.lang.Exception) {
            //ignore
        }
    }

    /**
     * loads the NRI Alert
     */
    private fun loadNRIContactAlert() {
        // Hands nriContactsList to DialogUtility for display. If loading failed, the list is empty
        // or holds earlier rows; any exception is swallowed, so a failure shows nothing.
        try {
            val utility = DialogUtility()
            utility.displayNRIContactsAlert(myContext, nriContactsList)
        } catch (ex: java.lang.Exception) {

        }
    }

    /**
     * On click
     */
    override fun onClick(v: View?) {
        // A TinyDB instance is built on every click, including those that only call or mail, since
        // the link branches read saved URLs from it.
        val generictinyDB: TinyDB = TinyDB(myContext)
        // A null view or an id with no matching branch does nothing.
        when (v?.id) {
            // The address is read from the text view at tap time, not from the JSON, so it is the
            // value loadPageData wrote or the layout default.
            R.id.tvCServiceMail, R.id.imgCService -> Utility.sendAEmail(
                myContext,
                requireView().findViewById<AppCompatTextView>(R.id.tvCServiceMail).text.toString()
            )
            R.id.tvSalesQnquiryMail, R.id.imgSalesEnquiry -> Utility.sendAEmail(
                myContext,
                requireView().findViewById<AppCompatTextView>(R.id.tvSalesQnquiryMail).text.toString()
            )
            R.id.tvCyberMail, R.id.imgCyberMail -> Utility.sendAEmail(
                myContext,
                requireView().findViewById<AppCompatTextView>(R.id.tvCyberMail).text.toString()
            )
            // Phone branches follow the same rule: the number passed to Utility.makeACall is the
            // text currently shown in the paired text view.
            R.id.tvCompanyPhone, R.id.imgCompanyPhone -> Utility.makeACall(
                myContext,
                requireView().findViewById<AppCompatTextView>(R.id.tvCompanyPhone).text.toString()
            )
            R.id.tvCustCarePhone, R.id.imgCustCarePhone -> Utility.makeACall(
                myContext,
                requireView().findViewById<AppCompatTextView>(R.id.tvCustCarePhone).text.toString()
            )
            R.id.tvCCareNriPhone, R.id.imgCCareNriPhone -> Utility.makeACall(
                myContext,
                requireView().findViewById<AppCompatTextView>(R.id.tvCCareNriPhone).text.toString()
            )
            R.id.tvSalesCarePhone, R.id.imgSalesCarePhone -> Utility.makeACall(
                myContext,
                requireView().findViewById<AppCompatTextView>(R.id.tvSalesCarePhone).text.toString()
            )
            // This pair reads the binding's text view, which holds the sales NRI number from
            // helpLine index 3.
            R.id.tvCCareNriPhoneSales, R.id.imgCCareNriPhoneSales -> Utility.makeACall(
                myContext,
                binding.tvCCareNriPhoneSales.text.toString()
            )
            // Link branches open WebViewActivity with the URL under KEY_URL. A URL saved in TinyDB
            // under the branch's resource key wins when it is non-empty; otherwise the built-in
            // fallback is used.
            R.id.btnBranchLocator -> {
                val intent = Intent(myContext, WebViewActivity::class.java)
                // getString is called twice with the same key, once for the check and once for the
                // value; both read the same stored entry.
                if (generictinyDB.getString(resources.getString(R.string.branchLocator)) != "") {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        generictinyDB.getString(resources.getString(R.string.branchLocator))
                    )
                } else {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        "https://www.examplelife.example/branch-locator.jsp"
                    )
                }
                // startActivity needs the fragment attached to an activity; calling it while
                // detached throws IllegalStateException.
                startActivity(intent)
            }
            R.id.imgFb -> {
                val intent = Intent(myContext, WebViewActivity::class.java)
                if (generictinyDB.getString(resources.getString(R.string.facebook)) != "") {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        generictinyDB.getString(resources.getString(R.string.facebook))
                    )
                } else {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        "https://www.facebook.com/examplelifeinsurance"
                    )
                }
                startActivity(intent)
            }
            R.id.imgTwitter -> {
                val intent = Intent(myContext, WebViewActivity::class.java)
                if (generictinyDB.getString(resources.getString(R.string.twitter)) != "") {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        generictinyDB.getString(resources.getString(R.string.twitter))
                    )
                } else {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        "https://twitter.com/examplelife"
                    )
                }
                startActivity(intent)
            }
            R.id.imgInstagram -> {
                val intent = Intent(myContext, WebViewActivity::class.java)
                if (generictinyDB.getString(resources.getString(R.string.instagram)) != "") {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        generictinyDB.getString(resources.getString(R.string.instagram))
                    )
                } else {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        "https://www.instagram.com/examplelifeinsurance/"
                    )
                }
                startActivity(intent)
            }
            R.id.imgLinkdin -> {
                val intent = Intent(myContext, WebViewActivity::class.java)
                if (generictinyDB.getString(resources.getString(R.string.linkedin)) != "") {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        generictinyDB.getString(resources.getString(R.string.linkedin))
                    )
                } else {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        "https://www.linkedin.com/company/example-life-insurance"
                    )
                }
                startActivity(intent)
            }
            R.id.imgYoutube -> {
                val intent = Intent(myContext, WebViewActivity::class.java)
                if (generictinyDB.getString(resources.getString(R.string.youTube)) != "") {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        generictinyDB.getString(resources.getString(R.string.youTube))
                    )
                } else {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        "https://www.youtube.com/user/examplelife"
                    )
                }
                startActivity(intent)
            }
            // The TinyDB keys do not follow the view names: tvBlog2 reads the contactUs1 key,
            // tvBlog1 reads insGuide and tvBlog3 reads blogs.
            R.id.tvBlog2 -> { //Investment Corner
                val intent = Intent(myContext, WebViewActivity::class.java)
                if (generictinyDB.getString(resources.getString(R.string.contactUs1)) != "") {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        generictinyDB.getString(resources.getString(R.string.contactUs1))
                    )
                } else {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        "https://investmentcorner.examplelife.example/"
                    )
                }
                startActivity(intent)
            }
            R.id.tvBlog1 -> { //Insurance Guide
                val intent = Intent(myContext, WebViewActivity::class.java)
                if (generictinyDB.getString(resources.getString(R.string.insGuide)) != "") {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        generictinyDB.getString(resources.getString(R.string.insGuide))
                    )
                } else {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        "https://www.examplelife.example/life-insurance-guide.html"
                    )
                }
                startActivity(intent)
            }
            R.id.tvBlog3 -> { //Blogs
                val intent = Intent(myContext, WebViewActivity::class.java)
                if (generictinyDB.getString(resources.getString(R.string.blogs)) != "") {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        generictinyDB.getString(resources.getString(R.string.blogs))
                    )
                } else {
                    intent.putExtra(
                        AppConstants.URLConstants.KEY_URL,
                        "https://blogs.examplelife.example/?utm_source=customerportal&utm_medium=header"
                    )
                }
                startActivity(intent)
            }
        }
    }

    /**
     * Drives the fragment from tests. Action 1 loads a fixed JSON through loadPageData, action 2
     * fires onClick once for each click action, and any other id does nothing. It needs
     * onCreateView to have run, since myContext and binding are lateinit, and it returns the same
     * constant string whatever the action.
     */
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any? = null): Any {
        /*Initialize the firebase here only*/
        Firebase.initialize(myContext)
        // Firebase is initialized with myContext before either action, so the fragment must
        // already be attached.
        when (actionId) {
            1 -> {
                // The fixture matches the positions loadPageData expects: a branch with two
                // contact numbers and two timings, four helpLine entries and three email entries.
                // It has no "nriContactNos", so only the first block fills views.
                val contactUSData =
                    "{\"branch\":{\"companyName\":\"Example Life Insurance Company Ltd.\",\"branchAddress\":\"Example House, 1 Sample Road, Sample City - 000000\",\"contactNo\":[\"020‒00000001\",\"020‒00000002\"],\"branchTimings\":[\"Monday to Friday: 9:00 AM to 3:30 PM\",\"Saturday: 9:00 AM to 1:00 PM\"]},\"helpLine\":[{\"heading\":\"Customer Care Helpline:\",\"note\":\"\",\"contactNo\":[\"1800-000-0001\"],\"branchTimings\":[\"Monday to Saturday: 9:00 AM to 7:00 PM (IST)\"]},{\"heading\":\"For NRI\",\"note\":\"(call charges apply)\",\"contactNo\":[\"+91 20 00000000\"],\"branchTimings\":[\"Monday to Saturday: 9:00 AM to 7:00 PM (IST)\"]},{\"heading\":\"Sales Enquiry Helpline:\",\"note\":\"\",\"contactNo\":[\"1800-000-0002\"],\"branchTimings\":[\"Monday to Saturday: 9:00 AM to 7:00 PM (IST)\"]},{\"heading\":\"For NRI\",\"note\":\"(call charges apply)\",\"contactNo\":[\"+91 20 00000000\"],\"branchTimings\":[\"Monday to Saturday: 9:00 AM to 7:00 PM (IST)\"]}],\"email\":[{\"heading\":\"Customer Service:\",\"note\":\"\",\"email\":[\"customercare@exampleinsurer.example\"]},{\"heading\":\"Sales Enquiry:\",\"note\":\"\",\"email\":[\"websales@exampleinsurer.example\"]},{\"heading\":\"Cyber Cell:\",\"note\":\"If you find any unauthorized or fraudulent sales material online, please mail us at\",\"email\":[\"cyber.cell@exampleinsurer.example\"]}]}"
                // Called directly on the calling thread, not through the fetch listener, so the
                // views are filled before this method returns.
                loadPageData(contactUSData)
            }
            2 -> {
                // Each call runs a real action in this order: link branches start WebViewActivity,
                // and phone and mail branches go through Utility.
                this.onClick(binding.btnBranchLocator)
                this.onClick(binding.imgCompanyPhone)
                this.onClick(binding.imgCustCarePhone)
                this.onClick(binding.imgCCareNriPhone)
                this.onClick(binding.imgSalesCarePhone)
                this.onClick(binding.tvCCareNriPhoneSales)
                this.onClick(binding.imgFb)
                this.onClick(binding.imgTwitter)
                this.onClick(binding.imgInstagram)
                this.onClick(binding.imgLinkdin)
                this.onClick(binding.imgYoutube)
                this.onClick(binding.imgCService)
                this.onClick(binding.imgSalesEnquiry)
                this.onClick(binding.imgCyberMail)
                this.onClick(binding.tvBlog1)
                this.onClick(binding.tvBlog2)
                this.onClick(binding.tvBlog3)
            }
        }
        return ""
    }
}
