/*
 * Shows the NRI FAQ list, built from a JSON array held in Firebase Remote Config. onCreateView
 * inflates the binding and stores the context. onActivityCreated then configures Remote Config and
 * starts fetchAndActivate. Only a successful fetch while the view still exists leads to loadData,
 * which parses the JSON and installs FrequentlyAskedQuestionsAdapter. Row taps come back through
 * itemClickedToScroll, which scrolls to the reported index and, for an ALERT tap on index 10,
 * opens a contacts dialog built from a list stored in TinyDB.
 */
package bajaj.customer.screens.nriCorner.view.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app_constants.FirebaseConstants
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FrequentlyAskedQuestionsFragmentBinding
import bajaj.customer.screens.model.NRIContacts
import bajaj.customer.screens.nriCorner.model.FrequentlyAskedQuestionsModel
import bajaj.customer.screens.nriCorner.view.adapters.FrequentlyAskedQuestionsAdapter
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.TinyDB

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import java.util.ArrayList

import org.json.JSONArray

class FrequentlyAskedQuestionsFragment : Fragment() {

    private lateinit var binding: FrequentlyAskedQuestionsFragmentBinding
    private lateinit var myContext: Context
    private lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig

    companion object {
        fun newInstance(): FrequentlyAskedQuestionsFragment {
            return FrequentlyAskedQuestionsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FrequentlyAskedQuestionsFragmentBinding.inflate(inflater, container, false)
        myContext = requireContext()
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // With a 10-second minimum interval, a fetch made within 10 seconds of the last one
        // returns cached values instead of contacting the server.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(10)
            .build()

        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // myContext must be a MainActivity; otherwise the cast throws, the catch below only logs
        // it, and no list is shown.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(myContext as MainActivity) { task ->
            if(task.isSuccessful && view != null){
                loadData()
            }
        }
        }catch (e:Exception){
            Log.d("FAQs Frag","FAQs Frag Exception")
        }
    }



    private fun loadData(){
        //Get NRI FAQ data from firebase remote config
        val faqJson: String = mFirebaseRemoteConfig.getString(FirebaseConstants.NRI_FAQ)

        val frequentlyAskedQuestionsList = ArrayList<FrequentlyAskedQuestionsModel>()
            // faqJson must be a JSON array of objects, each with string question and answer
            // fields; otherwise the org.json calls throw JSONException.
            val faqArray = JSONArray(faqJson)
            for (i in 0 until faqArray.length()) {
                val faq = faqArray.getJSONObject(i)
                val question = faq.getString("question")
                // Turns escape text into real control characters: a literal backslash followed by
                // n becomes a newline, and a backslash followed by t becomes a tab.
                val answer: String = faq.getString("answer").toString().replace("\\n","\n").replace("\\t","\t")
                frequentlyAskedQuestionsList.add(FrequentlyAskedQuestionsModel(question,answer))
            }


        view!!.findViewById<RecyclerView>(R.id.rvNriServices).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,false)
        view!!.findViewById<RecyclerView>(R.id.rvNriServices).adapter =
            FrequentlyAskedQuestionsAdapter(frequentlyAskedQuestionsList,{ position,actionToBePerform ->
                itemClickedToScroll(position, actionToBePerform)
            })
    }

    private fun itemClickedToScroll(positionToScroll: Int, actionToBePerform: String) {
        try {
                // After a header tap that collapses a row, positionToScroll arrives as -1.
                binding.rvNriServices.smoothScrollToPosition(positionToScroll)

                // Only an ALERT tap, matched case-insensitively, on the entry at index 10 opens
                // the dialog; every other tap just scrolls.
                if(actionToBePerform.equals("ALERT",true)&&positionToScroll==10)
                    {
                    // The stored list is cast to ArrayList<NRIContacts>; if the cast fails, the
                    // exception is caught and logged below.
                    val nriFAQList = TinyDB(myContext).getNriFAQList()
                    val dialogUtility = DialogUtility()
                    dialogUtility.displayNRIContactsAlert(myContext, nriFAQList as ArrayList<NRIContacts>)
                    }

        }catch (e:Exception){
            Log.d("FAQs Frag","FAQs Frag Exception")
        }
    }

    /**
     * Test entry point. Action 1 takes the Remote Config instance and runs loadData with its
     * active values. Action 2 calls itemClickedToScroll at index 0 with both actions, and ALERT
     * opens no dialog there because the index is not 10. Always returns an empty string.
     */
    fun unitTestInitiation(actionId: Int): Any {
        when(actionId){
            //Function to unit test - loadData
            1->{
                try{
                    mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                }catch (e:Exception){
                    Log.d("FAQs Frag","FAQs Frag Exception")
                }
                loadData()
            }
            //Function to unit test - itemClickedToScroll
            2->{
                itemClickedToScroll(0,"NA")
                itemClickedToScroll(0,"ALERT")
            }
        }
        return  ""
    }

}
