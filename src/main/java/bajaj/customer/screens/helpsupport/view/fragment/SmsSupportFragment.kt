/*
 * Shows a scrollable list of SMS support entries, each a title plus four text lines.
 * onActivityCreated starts a Remote Config fetch and then fills the RecyclerView with a hard-coded
 * list of ten entries. The fetch listener runs later on the main thread, so a successful fetch
 * replaces that list through loadData with entries parsed from the "sms_support" JSON array.
 * Tapping an entry passes its position to itemClickedToScroll, which smooth-scrolls the
 * surrounding NestedScrollView to that row. binding and myContext are set in onCreateView and must
 * exist before any other method runs.
 */
package bajaj.customer.screens.helpsupport.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentSmsSuportBinding
import bajaj.customer.screens.helpsupport.model.SmsSupportModel
import bajaj.customer.screens.helpsupport.view.adapter.SmsSupportAdapter
import bajaj.customer.screens.helpsupport.viewmodel.SmsSuportViewModel
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import org.json.JSONArray

class SmsSupportFragment : Fragment() {

    /**
     * Set in onCreateView. It is cast to MainActivity for the fetch listener and passed to
     * Firebase.initialize in unitTestInitiation, so both need onCreateView to have run first.
     */
    private lateinit var myContext: Context

    private lateinit var viewModel: SmsSuportViewModel
    /**
     * Holds rvSmsSupport and nestedScroll. If loadData or itemClickedToScroll read it before
     * onCreateView, the uninitialized-property exception is thrown inside their try blocks and
     * only logged.
     */
    private lateinit var binding: FragmentSmsSuportBinding
    /**
     * Assigned only inside the try in onActivityCreated. loadData is reached only through that
     * fetch's listener or through the unit test hook.
     */
    private lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig


    companion object {
        fun newInstance() = SmsSupportFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSmsSuportBinding.inflate(inflater, container, false)
        myContext = requireContext()
        return binding.root
    }

    /**
     * Runs after onCreateView, so binding and myContext are already set here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(this).get(SmsSuportViewModel::class.java)

        try
        {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            // With a 10-second minimum interval, a fetch within 10 seconds of the last successful
            // one serves cached values instead of contacting the server.
            val settings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(10)
                    .build()

            mFirebaseRemoteConfig.setConfigSettingsAsync(settings)
            // Keys missing from the fetched config fall back to the values in
            // remote_config_defaults.
            mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            // fetchAndActivate fetches and activates in one task, and getString below reads only
            // activated values.
            val task = mFirebaseRemoteConfig.fetchAndActivate()
            // Once remote config is fetched, the list is rebuilt from its "sms_support" JSON
            task.addOnCompleteListener(myContext as MainActivity) { task ->
                if (task.isSuccessful) {
                    // The listener is registered against the activity, so it is dropped when the
                    // activity stops. A failed task leaves the hard-coded list on screen.
                    val smsResponse = mFirebaseRemoteConfig.getString("sms_support")
                    loadData(smsResponse)
                }
            }

        }catch (e: Exception){
            // Any exception while setting up the fetch, including a failed cast of myContext, is
            // only logged, and the hard-coded list below is still shown.
            Log.d("SMSSupportFragment", "SMS Support Fragment Exception")
        }


        // This fallback list is shown at once. Each SmsSupportModel takes its arguments in the
        // order title, SMS format, then three instruction lines, which matches the title and line1
        // to line4 keys read by loadData.
        val smsList = ArrayList<SmsSupportModel>()

        smsList.add(
            SmsSupportModel(
                "Callback",
                "SUPPORT<space>POLICY NO",
                "Send it to ",
                "5550100100, ",
                "to callback for service related queries."
            )
        )

        smsList.add(
            SmsSupportModel(
                "Renew",
                "RENEW<space>POLICY NO",
                "Send it to ",
                "5550100100, ",
                "to callback for renewal premium payment related queries (from Registered Mobile Number)."
            )
        )

        smsList.add(
            SmsSupportModel(
                "Branch",
                "BRANCH<space>PIN CODE",
                "Send it to ",
                "5550100100, ",
                "for Branch Address."
            )
        )

         smsList.add(
            SmsSupportModel(
                "Reinvestment",
                "REINVESTMAT<space>POLICY NO",
                "Send it to ",
                "5550100100, ",
                "to callback for Reinvestment related queries (from Registered Mobile Number)."
            )
        )

        smsList.add(
            SmsSupportModel(
                "Fund Value",
                "FV<space>POLICY NO",
                "Send it to ",
                "5550100100, ",
                "for Fund Value of Policy (from Registered Mobile Number)."
            )
        )

        smsList.add(
            SmsSupportModel(
                "Account Statement",
                "ACCSTNT<space>POLICY NO",
                "Send it to ",
                "5550100100, ",
                "for Account Statement (from Registered Mobile Number)."
            )
        )

        smsList.add(
            SmsSupportModel(
                "Email",
                "EREG<space>Unique ID*<space>DOB of policyholder in DDMMYY<space>email id",
                "Send it to ",
                "5550100100, ",
                "to update Email Address (from Registered Mobile Number)."
            )
        )

        smsList.add(
            SmsSupportModel(
                "Fund Switch",
                "FSWITCH<space>POLICY NO",
                "Send it to ",
                "5550100100, ",
                "to callback for queries related to fund switching."
            )
        )

        smsList.add(
            SmsSupportModel(
                "IT Certificate",
                "TAXCERT<space>POLICY NO",
                "Send it to ",
                "5550100100, ",
                "for IT Certificate (from Registered Mobile Number)."
            )
        )

        smsList.add(
            SmsSupportModel(
                "Claim Status",
                "CLAIM<space>POLICY NO",
                "Send it to ",
                "5550100100, ",
                "for Claim status."
            )
        )

        // The adapter's click callback forwards the tapped position to itemClickedToScroll.
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvSmsSupport.layoutManager = layoutManager
        binding.rvSmsSupport.adapter =
            SmsSupportAdapter(smsList) { positionToScroll -> itemClickedToScroll(positionToScroll) }

        val gson = Gson()
        val smsListResponse = gson.toJson(smsList)
    }

    /**
     * Builds a new list, layout manager and adapter instead of updating the current ones, so a
     * successful parse replaces whatever is shown.
     */
    private fun loadData(smsSupportResponse: String){
        val smsList = ArrayList<SmsSupportModel>()
        try{
            // Text that is not a JSON array throws here, and the catch then leaves the current
            // adapter in place.
            val jsonArray = JSONArray(smsSupportResponse)
            val length = jsonArray.length()
            for (i in 0 until length) {
                val response = jsonArray.getJSONObject(i)
                // Every element needs all five keys. getString throws on a missing key, which
                // abandons the whole list, not only that element. "[]" parses fine and gives an
                // empty list that replaces the entries on screen.
                val smsSupport = SmsSupportModel(
                    response.getString("title"),
                    response.getString("line1"),
                    response.getString("line2"),
                    response.getString("line3"),
                    response.getString("line4")
                )
                smsList.add(smsSupport)
            }

            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding.rvSmsSupport.layoutManager = layoutManager
            binding.rvSmsSupport.adapter =
                SmsSupportAdapter(smsList) { positionToScroll ->
                    itemClickedToScroll(positionToScroll)
                }
        }catch (e: Exception){
            Log.d("SMSSupportFragment", "SMS Support Fragment Exception")
        }
    }

    /**
     * Scrolls the outer NestedScrollView to the vertical offset of the tapped row.
     */
    private fun itemClickedToScroll(positionToScroll: Int) {
        try {
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvSmsSupport)
            // getChildAt indexes the child views that are currently laid out, not adapter items.
            // An index with no child returns null, and the resulting exception is caught below. y
            // is the child's top relative to the RecyclerView, so a child at y = 480.0 gives
            // smoothScrollTo(0, 480).
            val y = recyclerView.getChildAt(positionToScroll).y

            // post defers the scroll until work already queued on the view's message queue has
            // run.
            binding.nestedScroll.post {
                // A fling with velocity 0 stops any fling in progress so that it does not fight
                // the smooth scroll.
                binding.nestedScroll.fling(0);
                binding.nestedScroll.smoothScrollTo(0, y.toInt());
            }
        } catch (e: Exception) {
            Log.d("SMSSupportFragment", "SMS Support Fragment Exception")
        }
    }

    //    ###########################################################################################
    //#                                    Unit Test
    //###########################################################################################

    fun unitTestInitiation(actionId: Int, dataIfRequired: Any? = null): Any {
        // Reads myContext, so onCreateView must have run before this hook is called.
        Firebase.initialize(myContext)

        // Holds the same ten entries as the hard-coded list, in the JSON shape that loadData
        // expects.
        val smsResponse = "[{\"line1\":\"SUPPORT<space>POLICY NO\",\"line2\":\"Send it to\",\"line3\":\"5550100100,\",\"line4\":\"to callback for service related queries.\",\"title\":\"Callback\"},{\"line1\":\"RENEW<space>POLICY NO\",\"line2\":\"Send it to\",\"line3\":\"5550100100,\",\"line4\":\"to callback for renewal premium payment related queries (from Registered Mobile Number).\",\"title\":\"Renew\"},{\"line1\":\"BRANCH<space>PIN CODE\",\"line2\":\"Send it to\",\"line3\":\"5550100100,\",\"line4\":\"for Branch Address.\",\"title\":\"Branch\"},{\"line1\":\"REINVESTMAT<space>POLICY NO\",\"line2\":\"Send it to\",\"line3\":\"5550100100,\",\"line4\":\"to callback for Reinvestment related queries (from Registered Mobile Number).\",\"title\":\"Reinvestment\"},{\"line1\":\"FV<space>POLICY NO\",\"line2\":\"Send it to\",\"line3\":\"5550100100,\",\"line4\":\"for Fund Value of Policy (from Registered Mobile Number).\",\"title\":\"Fund Value\"},{\"line1\":\"ACCSTNT<space>POLICY NO\",\"line2\":\"Send it to\",\"line3\":\"5550100100,\",\"line4\":\"for Account Statement (from Registered Mobile Number).\",\"title\":\"Account Statement\"},{\"line1\":\"EREG<space>Unique ID*<space>DOB of policyholder in DDMMYY<space>email id\",\"line2\":\"Send it to\",\"line3\":\"5550100100,\",\"line4\":\"to update Email Address (from Registered Mobile Number).\",\"title\":\"Email\"},{\"line1\":\"FSWITCH<space>POLICY NO\",\"line2\":\"Send it to\",\"line3\":\"5550100100,\",\"line4\":\"to callback for queries related to fund switching.\",\"title\":\"Fund Switch\"},{\"line1\":\"TAXCERT<space>POLICY NO\",\"line2\":\"Send it to\",\"line3\":\"5550100100,\",\"line4\":\"for IT Certificate (from Registered Mobile Number).\",\"title\":\"IT Certificate\"},{\"line1\":\"CLAIM<space>POLICY NO\",\"line2\":\"Send it to\",\"line3\":\"5550100100,\",\"line4\":\"for Claim status.\",\"title\":\"Claim Status\"}]"

        // Action 1 parses the sample through loadData, and action 2 scrolls to child index 1. Any
        // other id does nothing.
        when (actionId) {
            1 -> {
                loadData(smsResponse)
            }

            2 -> {
                itemClickedToScroll(1)
            }

        }
        // The return value is the same for every action id, so callers can observe only the
        // effects on the view.
        return ""
    }
}
