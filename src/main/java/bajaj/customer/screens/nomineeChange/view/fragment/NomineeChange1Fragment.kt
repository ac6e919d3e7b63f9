package bajaj.customer.screens.nomineeChange.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.NomineeChange1FragmentBinding
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.nomineeChange.view.adapters.CurrentNominationAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.viewModel.LAViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.jetbrains.handson.mpp.mobile.models.RiderDetails
import com.jetbrains.handson.mpp.mobile.models.RiderDetailsResponse
import models.CommonGenericRes
import models.NomineesListRes
import models.PolicyDetails
import org.json.JSONArray
import pojo.NewBenDetailsList
import pojo.NonPersonNomineeDetails
import pojo.SupportDocument

class NomineeChange1Fragment : Fragment(), View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler {

    private lateinit var myContext: Context
    private lateinit var binding: NomineeChange1FragmentBinding
    private lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
    private var isLovDone: Boolean = false
    private var isGetNomineeDone: Boolean = false
    private var selectedPolicyDetails: PolicyDetails? = null
    private var selectedRequestType = ""

    private var allPolicies: ArrayList<PolicyDetails> = ArrayList()
    private var policyDropdownValues: ArrayList<String>? = null
    private val idProofLov: ArrayList<String> = ArrayList()
    private var riderDetailsList: List<RiderDetails>? = null
    private val requestTypeLovOpus: ArrayList<String> = ArrayList()
    private val requestTypeLovNgin: ArrayList<String> = ArrayList()
    private val relationInsuredLov: ArrayList<String> = ArrayList()
    private val relationNomineeLov: ArrayList<String> = ArrayList()
    private val salutationLov: ArrayList<String> = ArrayList()
    private val countryLov: ArrayList<String> = ArrayList()
    private val countryCodesLov: ArrayList<String> = ArrayList()
    private var riderDetailsResponse: RiderDetailsResponse = RiderDetailsResponse()
    private var nomineesListRes: NomineesListRes = NomineesListRes()
    private var nomineesListResStr: String = ""
    private var oldNomineeList: ArrayList<NewBenDetailsList> = ArrayList()
    private var tableNomineeList: ArrayList<NewBenDetailsList> = ArrayList()
    private var tableNonePersonNomineeList: ArrayList<NonPersonNomineeDetails> = ArrayList()
    private var docsList: DocsList? = null
    private var docDetailsList: ArrayList<SupportDocument> = ArrayList()
    var docDetails: SupportDocument = SupportDocument()
    var appDocDetails: SupportDocument = SupportDocument()
    private var isNomineeDoc: String = ""
    private var selectedIdProofName: String = ""

    companion object {
        fun newInstance() = NomineeChange1Fragment()
    }

    private val laViewModel: LAViewModel by viewModels()
    private var adapter: CurrentNominationAdapter? = null
    private var isOpusPolicy = false
    private var commonGenericRes: CommonGenericRes = CommonGenericRes()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be set before onActivityCreated, because the policy lookup uses myContext.
        myContext = requireContext()
        binding = NomineeChange1FragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getEligiblePoliciesFromDashboard()
        // Set after the policy lookup, so rider details start empty for each new view.
        riderDetailsList = ArrayList()
    }

    // get the eligible policies from the dashboard
    private fun getEligiblePoliciesFromDashboard() {
        try {
            // get the eligible policies from dashboard
            val policyList = TinyDB(myContext).getPolicyList() as ArrayList<PolicyDetails>
            val arrList = ArrayList<PolicyDetails>()
            try {
                val activeStatus = Utility.getActivePolicyStatus(myContext)
                activeStatus.add(getString(R.string.active_or_in_force))
                activeStatus.add(getString(R.string.paid_up))
                activeStatus.add(getString(R.string.reduced_paid_up))
                activeStatus.add(getString(R.string.reduced_paid_up_))
                for (i in policyList) {
                    // Statuses are matched in lowercase against the active-status list. A null
                    // policy_status throws here; the catch below then ends the loop, so no policy
                    // from this pass reaches allPolicies.
                    if (activeStatus.contains(i.policy_status!!.lowercase())) {
                        // Keeps only the first policy for each policy_ref. The match is
                        // case-sensitive, so refs that differ only in case are both kept.
                        val item = arrList.filter { it.policy_ref.equals(i.policy_ref, false) }
                        if (item.isEmpty()) {
                            arrList.add(i)
                        }
                    }
                }
                if (arrList.isNotEmpty()) {
                    for (i in arrList) {
                        // Relies on PolicyDetails equality, so running this again does not add the
                        // same policy twice.
                        if (!allPolicies.contains(i)) {
                            allPolicies.add(i)
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            if (allPolicies.isNotEmpty()) {
                policyDropdownValues = ArrayList()
                // Together the two checks below admit every policy whose assignee_flag is N
                // (ignoring case), whether it is an opus policy or not. Policies with any other
                // assignee_flag never reach the dropdown.
                for (i in allPolicies) {
                    if (i.is_opus_policy.equals(
                            getString(R.string.y),
                            true
                        ) && i.assignee_flag.equals(
                            getString(R.string.n),
                            true
                        )
                    ) {
                        // A null policy_ref throws, and the outer catch shows the no-eligible
                        // alert.
                        policyDropdownValues!!.add(i.policy_ref!!)
                    }
                    if (!i.is_opus_policy.equals(
                            getString(R.string.y),
                            true
                        ) && i.assignee_flag.equals(
                            getString(R.string.n),
                            true
                        )
                    ) {
                        policyDropdownValues!!.add(i.policy_ref!!)
                    }
                }
                if (policyDropdownValues != null) {
                    if (policyDropdownValues!!.isNotEmpty()) {
                        singleOrMultiplePolicies()
                    } else {
                        Utility.noEligiblePolicyAlert(myContext, true)
                    }
                } else {
                    Utility.noEligiblePolicyAlert(myContext, true)
                }
            } else {
                Utility.noEligiblePolicyAlert(myContext, true)
            }
        } catch (e: Exception) {
            // Any failure while reading or filtering the stored policies ends in the same
            // no-eligible alert.
            Utility.noEligiblePolicyAlert(myContext, true)
        }
    }

    // function to initialize the policy number spinner
    private fun setPolicySpinner() {
        val myAdapterPN = ArrayAdapter(
            myContext, R.layout.item_spinner, policyDropdownValues!!.toList()
        )
        binding.includePolicy.etPolicyNo.setAdapter(myAdapterPN)
        // Picking the policy that is already selected skips onPolicySelect. The rider details API
        // is still called on every pick while the field has text.
        binding.includePolicy.etPolicyNo.setOnItemClickListener { parent, _, position, _ ->
            if (selectedPolicyDetails != null) {
                if (selectedPolicyDetails!!.policy_ref != parent.getItemAtPosition(position)
                        .toString()
                ) {
                    onPolicySelect(parent.getItemAtPosition(position).toString())
                }
            } else {
                onPolicySelect(parent.getItemAtPosition(position).toString())
            }
            // call rider details API
            if (binding.includePolicy.etPolicyNo.text.toString().isNotEmpty()) {
                callRiderDetailsAPI(binding.includePolicy.etPolicyNo.text.toString())
            }
        }
    }

    // setting up the request type spinner data
    private fun setRequestTypeSpinner() {
        // The list is local and rebuilt on every call, so options from an earlier call never carry
        // over.
        var requestTypeLovForNGIN = arrayListOf<String>()
        try {
            requestTypeLovForNGIN.clear()
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10).build()
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            // No defaults are registered, so the feature list comes only from fetched config.
            val mFirebaseDefaults: MutableMap<String, Any> = HashMap()
            mFirebaseRemoteConfig.setDefaultsAsync(mFirebaseDefaults)

            // The cast requires the host to be MainActivity, and the listener is bound to that
            // activity's lifecycle. The lambda runs later, so exceptions thrown inside it are not
            // caught by the outer try.
            mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(myContext as MainActivity) { task ->

                if (task.isSuccessful) {
                    val featureList = mFirebaseRemoteConfig.getString("feature_enable_disable")
                    val jArrayFeatureConfig = JSONArray(featureList)
                    for (y in 0 until jArrayFeatureConfig.length()) {
                        // A malformed entry replaces the list with the nomination_type_list
                        // resource. Later entries in the loop still append to that fallback list.
                        try {
                            val jObject = jArrayFeatureConfig.getJSONObject(y)
                            val moduleName = jObject.getString("module_name").toString()
                            if (moduleName.equals("nominee", true)) {
                                val jArray = jObject.getJSONArray("config")
                                for (i in 0 until jArray.length()) {
                                    val jsonObject = jArray.getJSONObject(i)
                                    // Opus policies read the display_for_opus flag and all others
                                    // read display_for_ngin. Only Y (ignoring case) adds the
                                    // lov_value.
                                    if (isOpusPolicy) {
                                        if (jsonObject.getString("display_for_opus").toString()
                                                .equals("Y", true)
                                        ) {
                                            requestTypeLovForNGIN.add(jsonObject.getString("lov_value"))
                                        }
                                    } else {
                                        if (jsonObject.getString("display_for_ngin").toString()
                                                .equals("Y", true)
                                        ) {
                                            requestTypeLovForNGIN.add(jsonObject.getString("lov_value"))
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            Log.d("NomineeChange", "NomineeChange1FragmentBinding Exception")
                            requestTypeLovForNGIN.clear()
                            requestTypeLovForNGIN.addAll(resources.getStringArray(R.array.nomination_type_list))
                        }
                    }

                    // An empty list leaves the field without an adapter.
                    if (requestTypeLovForNGIN.isNotEmpty()) {
                        val myAdapterRequestType =
                            ArrayAdapter(myContext, R.layout.item_spinner, requestTypeLovForNGIN.toList())
                        binding.etRequestType.setAdapter(myAdapterRequestType)
                        binding.etRequestType.setOnItemClickListener { parent, _, position, _ ->
                            if (selectedRequestType != parent.getItemAtPosition(position).toString()) {
                                onRequestSelect(parent.getItemAtPosition(position).toString())
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("NomineeChange", "NomineeChange1FragmentBinding Exception")
            requestTypeLovForNGIN.clear()
        }
    }
}
