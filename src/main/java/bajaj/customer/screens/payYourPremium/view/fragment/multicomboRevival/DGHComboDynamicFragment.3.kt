package bajaj.customer.screens.payYourPremium.view.fragment.multicomboRevival

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import bajaj.customer.screens.MainActivity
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
import com.google.gson.Gson
import com.jetbrains.handson.mpp.mobile.models.DGHQuestionsRes
import com.jetbrains.handson.mpp.mobile.models.DghQuestionDetail

class DGHComboDynamicFragment : Fragment(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener, BackDataLossHandler, CallBackHandler {

    private lateinit var binding: DghDynamicFragmentBinding

    private val gson: Gson

    private var dghBackupStr: String? = null

    lateinit var myContext: Context

    private val policyList: ArrayList<PayPremiumPolicyList>?
    private val getDGHQuesRes: DGHQuestionsRes?

    private var dynamicStepperModelListFinal: ArrayList<DynamicStepperModel> = ArrayList()

    private lateinit var dynamicStepProgressAdapter: DynamicStepProgressAdapter

    private lateinit var dghDynamicQuestionAdapter: DGHDynamicQuestionAdapter

    private var updatedDghQuestionDetails: ArrayList<DghQuestionDetail> = ArrayList()
    private var dghAnswersList: ArrayList<DGHAnswers> = ArrayList()

    private lateinit var dynamicInsuredAdapter: DynamicInsuredAdapter
    private var dynamicInsuredListFinal: ArrayList<DynamicInsuredModel>? = null

    private fun loadDynamicStepper(dynamicStepperModelList: ArrayList<DynamicStepperModel>) {
        try {
            // The full, unfiltered list is kept so insuredItemClicked can filter it again for
            // whichever insured is picked.
            dynamicStepperModelListFinal = dynamicStepperModelList
            binding.dynamicStepperRV.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

            // Only the steps of the first policy in the list are shown; otherwise the stepper stays empty.
            var filterStepperList = ArrayList<DynamicStepperModel>()
            if (policyList != null) {
                // An empty policyList or a step with a null policyNumber throws here, and the
                // catch below then skips the adapter and question setup.
                val filterLis = dynamicStepperModelList.filter { dynamicStepperModel ->
                    dynamicStepperModel.policyNumber!!.equals(policyList[0].policy_number, ignoreCase = true)
                }
                if (filterLis.isNotEmpty()) filterStepperList = filterLis as ArrayList<DynamicStepperModel>
            }

            Log.d("dynamicStepperItems>>>", filterStepperList.toString())


            if (filterStepperList.isNotEmpty())
                // The adapter is built with position 0, so the first entry is also the one flagged
                // in progress.
                filterStepperList[0].isInProgress = true //mark the first item as initial selection


            dynamicStepProgressAdapter = DynamicStepProgressAdapter(
                filterStepperList as ArrayList<DynamicStepperModel>, 0
            ) { itemView, position ->
                stepperItemClicked(itemView, position)
            }

            binding.dynamicStepperRV.adapter = dynamicStepProgressAdapter

            (myContext as MainActivity).showHideProgress(false)

            // Back up the question details and load the page structure from them.
            if (!getDGHQuesRes?.dghQuestionDetails.isNullOrEmpty()) {
                // The JSON copy is taken before loadPageData gets the live list, so later changes
                // to that list do not reach the stored string.
                dghBackupStr = gson.toJson(getDGHQuesRes)
                getDGHQuesRes?.dghQuestionDetails?.let { loadPageData(it) }
            }
        } catch (e: Exception) {
            Log.d("DGH Frag", "DGH Frag Exception")
        }
    }



    private fun loadDynamicInsured(dynamicStepperModelList: ArrayList<DynamicInsuredModel>) {
        try {
            (myContext as MainActivity).showHideProgress(true)

            binding.dynamicInsuredPersons.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

            // The same objects are kept so later clicks flip isInProgress on the items the adapter
            // shows.
            this.dynamicInsuredListFinal = dynamicStepperModelList

            Log.d("dynamicInsuredItems>>>", dynamicStepperModelList.toString())


            if (!dynamicInsuredListFinal.isNullOrEmpty())
                dynamicInsuredListFinal!![0].isInProgress = true //mark the first item as initial selection


            dynamicInsuredAdapter = DynamicInsuredAdapter(
                dynamicInsuredListFinal,
                0,
                true
            ) { itemView, position ->
                insuredItemClicked(itemView, position)
            }

            binding.dynamicInsuredPersons.adapter = dynamicInsuredAdapter

            (myContext as MainActivity).showHideProgress(false)

        } catch (e: Exception) {
            Log.d("DGH Frag", "DGH Frag Exception")
        }
    }



    /**
     * Handles clicks on insured items in the horizontal RecyclerView.
     * Updates the adapter dataset and populates the insured header text.
     *
     * @param itemInsured The clicked insured model.
     * @param pos The clicked item position.
     */
    private fun insuredItemClicked(
        itemInsured: DynamicInsuredModel,
        pos: Int
    ) {
        try {
            // A blank name leaves the selection, header and questions unchanged.
            if (itemInsured.insuredName.isNullOrBlank()) return

            binding.tvRequestName.text = itemInsured.insuredName

            val insuredList = dynamicInsuredListFinal
            if (!insuredList.isNullOrEmpty()) {
                // Exactly the clicked position is marked in progress. A position outside the list
                // marks none.
                insuredList.forEachIndexed { index, item ->
                    item.isInProgress = index == pos
                }
                dynamicInsuredAdapter.updateInsured(insuredList)

                // Scroll the insured RecyclerView to the clicked position.
                binding.dynamicInsuredPersons.scrollToPosition(pos)

                // Pass the selected insured's policy details to the question adapter.
                if (pos != -1) {
                    // All four fields must be non-null; a null throws, and the catch skips the
                    // stepper and question refresh for this click.
                    val selectedPolicyNumber = insuredList[pos].policyNumber!!
                    val selectedInsuredName = insuredList[pos].insuredName!!
                    val selectedOpusPol = insuredList[pos].isOpusPol!!
                    val selectedPartyReferenceId = insuredList[pos].partyReferenceId!!
                    dghDynamicQuestionAdapter.updatePolicyDetails(
                        selectedPolicyNumber,
                        selectedInsuredName,
                        selectedOpusPol,
                        selectedPartyReferenceId
                    )
                }

                // Refresh the stepper based on the newly selected insured.
                val selectedInsuredPolicy = dynamicStepperModelListFinal
                    .filter {
                        // A step matches on an equal policy number and a partyReferenceId that
                        // contains the insured's id as a substring, so one step's id text can
                        // cover several insured.
                        it.policyNumber.equals(insuredList[pos].policyNumber!!) &&
                            it.partyReferenceId!!.contains(insuredList[pos].partyReferenceId!!)
                    }

                if (selectedInsuredPolicy.isNotEmpty()) {
                    // When no step of this insured is started or completed, select the first one.
                    val notStartedSteps = selectedInsuredPolicy.filter { !it.isCompleted!! && !it.isInProgress!! }
                    // Only when every matching step is neither completed nor in progress is the
                    // first one selected. For example, three untouched steps mark step 0, but if
                    // one is completed nothing is changed.
                    if (notStartedSteps.isNotEmpty() && notStartedSteps.size == selectedInsuredPolicy.size)
                        selectedInsuredPolicy[0].isInProgress = true

                    dynamicStepProgressAdapter.updateSteppers(
                        selectedInsuredPolicy as ArrayList<DynamicStepperModel>,
                        true
                    )
                    dynamicStepProgressAdapter.notifyDataSetChanged()
                }

                // Refresh question cards for the first stepper entry of the selected insured.
                val getCurrentStepperList = dynamicStepProgressAdapter.getCurrentStepperDataList()
                if (!getCurrentStepperList.isNullOrEmpty()) {
                    updateStepperWithQuestions(getCurrentStepperList)
                }
            }
        } catch (e: Exception) {
            Log.d("DGH Frag", "DGH Frag Exception")
        }
    }


    // Shows the backed-up questions that belong to the items of the first stepper entry.
    private fun updateStepperWithQuestions(getCurrentStepperList: ArrayList<DynamicStepperModel>) {
        try {
            getCurrentStepperList[0].itemsInStepper?.let { itemId ->
                if (itemId.isNotEmpty()) {
                    getBackupObj()?.let { backUpObj ->
                        updatedDghQuestionDetails.clear()

                        backUpObj.dghQuestionDetails!!.forEach { itemQQ ->
                            if (!dynamicStepperModelListFinal.isNullOrEmpty()) {
                                if (!getCurrentStepperList[0].itemsInStepper.isNullOrEmpty()) {
                                    val filteredList: List<String> =
                                        getCurrentStepperList[0].itemsInStepper!!.filter {
                                            // A question is kept when its id or its questionGroup
                                            // equals any item of the first step, ignoring case.
                                            // For example, items "Q1" and "GRP_A" keep the
                                            // question with id "q1" and every question in group
                                            // "grp_a".
                                            it.equals(itemQQ.id, true) ||
                                                    it.equals(itemQQ.questionGroup, true)
                                        }

                                    if (filteredList.isNotEmpty()) {
                                        updatedDghQuestionDetails.add(itemQQ)
                                    }
                                }
                            }
                        }
                        getCurrentStepperList[0].itemsInStepper?.let { itemId ->
                            binding.dynamicDGHRecycler.scrollToPosition(0)
                            dghDynamicQuestionAdapter.updateQuestionSection(
                                itemId,
                                updatedDghQuestionDetails,
                                dghAnswersList
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("DGH Frag", "DGH Frag Exception")
        }
    }

}
