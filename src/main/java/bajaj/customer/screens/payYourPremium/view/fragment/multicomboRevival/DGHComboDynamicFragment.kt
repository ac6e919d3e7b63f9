package bajaj.customer.screens.payYourPremium.view.fragment.multicomboRevival

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.DghDynamicFragmentBinding
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.payYourPremium.models.DGHAnswers
import bajaj.customer.screens.payYourPremium.models.DynamicInsuredModel
import bajaj.customer.screens.payYourPremium.models.DynamicStepperModel
import bajaj.customer.screens.payYourPremium.view.adapters.DGHDynamicQuestionAdapter
import bajaj.customer.screens.payYourPremium.view.adapters.DynamicInsuredAdapter
import bajaj.customer.screens.payYourPremium.view.adapters.DynamicStepProgressAdapter
import bajaj.customer.screens.payYourPremiumOrRevival.model.PayPremiumPolicyList
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.viewModel.LAViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.jetbrains.handson.mpp.mobile.models.DGHQuestionsRes
import com.jetbrains.handson.mpp.mobile.models.DghQuestionDetail
import com.jetbrains.handson.mpp.mobile.models.PaymentDetails
import models.RevivalQuoteDetailsRes
import models.SubmitRevivalDGHResponseRes
import pojo.SubmitRevivalDGHResponseReq

/**
 * Fragment for DGH questions across revival policies, built from either a revival quote or a
 * policy list with OPUS payment details. When the framework recreates the fragment it uses the
 * no-argument constructor, so all four arguments are null then.
 */
class DGHComboDynamicFragment(
    val policyList: ArrayList<PayPremiumPolicyList>? = null,
    val getDGHQuesRes: DGHQuestionsRes? = null,
    val revivalQuoteDetailsRes: RevivalQuoteDetailsRes? = null,
    val paymentDetailsListForOPUS: ArrayList<PaymentDetails>? = null,
) : Fragment(),
    View.OnClickListener, RadioGroup.OnCheckedChangeListener ,
    BackDataLossHandler, CallBackHandler {

        private lateinit var binding: DghDynamicFragmentBinding
        private var dghBackupStr: String? = null
        private var dghDynamicQuestionAdapter: DGHDynamicQuestionAdapter? = null
        private var dynamicInsuredAdapter: DynamicInsuredAdapter? = null
        private var dynamicStepProgressAdapter: DynamicStepProgressAdapter? = null
        private var mFirebaseRemoteConfig: FirebaseRemoteConfig? = null
        lateinit var myContext: Context
        var submitRevivalDGHResponse: SubmitRevivalDGHResponseRes? = null
        var submitRevivalDGHResponseReqObj: SubmitRevivalDGHResponseReq? = null
        private var tinyDB: TinyDB? = null
        private val laViewModel: LAViewModel by viewModels()

        private var dynamicStepperModelListFinal: ArrayList<DynamicStepperModel> = ArrayList()
        private var dynamicInsuredListFinal: ArrayList<DynamicInsuredModel> = ArrayList()
        private val gson = Gson()

        private var updatedDghQuestionDetails: ArrayList<DghQuestionDetail> = ArrayList()
        private var dghAnswersList: ArrayList<DGHAnswers> = ArrayList()

        private var isMultipleDGHFlow: Boolean? = false
        private var isMultiComboDGHFlow: Boolean = true

        private var insuredGenderFemaleGroup: String = "group5"
        var policyListSelected: ArrayList<String> = ArrayList()

        private val CHROME_CUSTOM_TAB_REQUEST_CODE_REVIVAL = 102

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            binding = DghDynamicFragmentBinding.inflate(inflater, container, false)
            // Kept for later use and needed by TinyDB on the next line, so it must be set first.
            myContext = requireContext()
            tinyDB = TinyDB(myContext)
            return binding.root
        }

        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            setOtherPageData()
            binding.buttonProceedToPay.setOnClickListener(this)
            // Proceed to pay starts disabled.
            Utility.makeButtonDisable(binding.buttonProceedToPay)
            // Runs after the click listener is set, so the insured list and Firebase details load
            // onto a fully wired view.
            loadDynamicInsuredData()
        }

        private fun loadDynamicInsuredData() {
            try {

                //For Multiple DGH :: Start
                binding.insuredLayout.visibility = View.GONE
                // A non-null revival quote always takes precedence, and policyList is read only
                // when the quote is null; if both are null, policyList!! throws.
                if (revivalQuoteDetailsRes != null) {
                    if (!revivalQuoteDetailsRes.policies.isNullOrEmpty()) {
                        val dghPoliciesList = revivalQuoteDetailsRes.policies!!.filter {
                            // Any exception here, such as a null dghapplicable or policyParties,
                            // goes to the catch below and skips getFirebaseDetails.
                            it.dghapplicable!!.equals("true", ignoreCase = true)
                        }

                        if (dghPoliciesList.isNotEmpty()) {
                            for (i in dghPoliciesList.indices) {

                                if (!dghPoliciesList[i].policyParties!!.insured.isNullOrEmpty()) {
                                    for ((pos, j) in dghPoliciesList[i].policyParties!!.insured!!.withIndex()) {

                                        val dynamicInsuredModel = DynamicInsuredModel()

                                        var insuredName = ""

                                        if(!j.salutation.isNullOrBlank()){
                                            insuredName = "${j.salutation} "
                                        }

                                        if(!j.firstName.isNullOrBlank()){
                                            dynamicInsuredModel.insuredFName = j.firstName.toString().trim()
                                            insuredName += "${j.firstName} "
                                        }

                                        if(!j.middleName.isNullOrBlank()){
                                            insuredName += "${j.middleName} "
                                        }

                                        if(!j.lastName.isNullOrBlank()){
                                            insuredName += "${j.lastName} "
                                        }

                                        dynamicInsuredModel.policyNumber = dghPoliciesList[i].policyNumber.toString().trim()
                                        dynamicInsuredModel.insuredName = insuredName.trim()
                                        // Only the first insured added overall starts in progress,
                                        // because the list is still empty when that entry is
                                        // built.
                                        dynamicInsuredModel.inProgress = dynamicInsuredListFinal.isEmpty()
                                        dynamicInsuredModel.completed = false
                                        // pos restarts for every DGH policy, so the first insured
                                        // of each policy is marked selected.
                                        if (pos == 0) {
                                            dynamicInsuredModel.selected = true
                                        }

                                        dynamicInsuredModel.gender = j.gender.toString().trim()
                                        dynamicInsuredModel.opusPol = getString(R.string.n)
                                        dynamicInsuredModel.partyReferenceId =
                                            j.partyReferenceId.toString()

                                        // The same person on two DGH policies is added once,
                                        // matched on name and partyReferenceId ignoring case, and
                                        // keeps the first policy number seen.
                                        if (dynamicInsuredListFinal.filter {
                                                it.insuredName.equals(
                                                    dynamicInsuredModel.insuredName,
                                                    ignoreCase = true
                                                ) && it.partyReferenceId.equals(
                                                    dynamicInsuredModel.partyReferenceId,
                                                    ignoreCase = true
                                                )
                                            }.isEmpty()) {
                                            dynamicInsuredListFinal.add(dynamicInsuredModel)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (policyList!!.isNotEmpty() ) {

                    for (i in policyList.indices) {
                        if (paymentDetailsListForOPUS != null) {
                            val opusPolNos = paymentDetailsListForOPUS.filter {
                                it.policy_no.equals(
                                    policyList[i].policy_number,
                                    ignoreCase = true
                                )
                            }
                            if (opusPolNos.isNotEmpty()) {
                                val dynamicInsuredModel = DynamicInsuredModel()

                                dynamicInsuredModel.policyNumber = opusPolNos[0].policy_no.toString().trim()
                                // OPUS entries carry no party names, so the policy number stands
                                // in as the display name and first name.
                                dynamicInsuredModel.insuredName = opusPolNos[0].policy_no.toString().trim()
                                dynamicInsuredModel.insuredFName = opusPolNos[0].policy_no.toString().trim()
                                // Same rule as the DGH path: only the first entry added starts in
                                // progress.
                                dynamicInsuredModel.inProgress = dynamicInsuredListFinal.isEmpty()
                                dynamicInsuredModel.completed = false
                                // i indexes policyList, not the matched OPUS entries, so an entry
                                // is selected only when its policy is first in policyList.
                                if (i == 0) {
                                    dynamicInsuredModel.selected = true
                                }

                                dynamicInsuredModel.gender = "MALE".trim()
                                dynamicInsuredModel.opusPol = getString(R.string.y)
                                dynamicInsuredModel.partyReferenceId =
                                    opusPolNos[0].customer_id.toString()


                                // For OPUS entries the name is the policy number, so this drops
                                // repeated policy numbers.
                                if (dynamicInsuredListFinal.filter {
                                        it.insuredName.equals(
                                            dynamicInsuredModel.insuredName,
                                            ignoreCase = true
                                        )
                                    }.isEmpty()) {

                                    dynamicInsuredListFinal.add(dynamicInsuredModel)
                                }
                            }
                        }
                    }
                }


                if (dynamicInsuredListFinal.isNotEmpty()) {
                    binding.insuredLayout.visibility = View.GONE
                    // The insured picker is shown only when there is more than one insured, which
                    // also switches on the multiple-DGH flow; with one insured it stays hidden.
                    if (dynamicInsuredListFinal.size > 1) {
                        isMultipleDGHFlow = true
                        binding.insuredLayout.visibility = View.VISIBLE
                    }
                    loadDynamicInsured(dynamicInsuredListFinal)
                } else {
                    binding.insuredLayout.visibility = View.GONE
                }


                // Runs even when no insured was found, as long as nothing above threw.
                getFirebaseDetails() //Firebase Details Loading

            } catch (ex: Exception) {
                Log.d("DGH Frag", "DGH Frag Exception")
            }
        }

}
