package bajaj.customer.screens.dcActivation.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import api_calls.LovService
import app_constants.LovConstants
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentDcActivationBinding
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.MulLovObj
import models.MultipleLovResObj
import models.PolicyDetails

class DCActivationFragment : Fragment(), View.OnClickListener,
    DocCommunicatorDummy,BackDataLossHandler{
    private lateinit var binding: FragmentDcActivationBinding
    internal var isLovDone = false
    private var isProfileDone = false
    lateinit var myContext: Context
    private var allPolicies = arrayListOf<PolicyDetails>()
    private var policyDropdownValues = arrayListOf<String>()
    private var accNo = ""
    private val rquestTypeKeyVal = arrayListOf<MulLovObj>()

    fun clearData(group: ViewGroup) {
        // Only direct children are checked, and only when the edit field is the layout's first
        // child.
        for (i in 0 until group.childCount) {
            when (val childStep2 = group.getChildAt(i)) {
                is TextInputLayout -> {
                    when (val textInputLayout = childStep2.getChildAt(0)) {
                        is TextInputEditText -> {
                            textInputLayout.text!!.clear()
                        }

                        is AutoCompleteTextView -> {
                            textInputLayout.text!!.clear()
                        }
                    }
                }
            }

        }
    }

    private fun getLovs() {
        val lovService = LovService()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    lovService.loadLovs(this@DCActivationFragment)
                }
            } catch (e: Exception) {
                // The LOV load is marked done even on failure, so hideProgress can still pass its
                // gate and hide the progress indicator.
                isLovDone = true
                hideProgress()
                Utility.validateServiceErrors(
                    myContext,
                    "500",
                    "Unable to process your request, please retry after sometime."
                )

            }
        }
    }

    fun getRquestTypeKeyVal(): ArrayList<MulLovObj> {
        return rquestTypeKeyVal
    }

    internal fun extractLovFromResponse(lovListRes: List<MultipleLovResObj>) {
        // Cleared first so a repeated response replaces the request types instead of adding
        // duplicates.
        rquestTypeKeyVal.clear()
        lovListRes.forEach {
            // A null lovName throws here. lovData is only forced for TYPE_REQUEST_DC entries, and
            // other LOV names are ignored.
            when (it.lovName!!) {
                LovConstants.TYPE_REQUEST_DC -> {
                    it.lovData!!.forEach {
                        rquestTypeKeyVal.add(MulLovObj(it.key, it.value))
                    }
                }
            }
        }
    }

    private fun callPostLov() {
        binding.tabChartGraphsLayout.setupWithViewPager(binding.viewPagerForChartGraphs, true)
        binding.groupDetails.visibility = View.GONE
        binding.tvPoliciesLabel.visibility = View.GONE
        binding.hzTable.visibility = View.GONE
        binding.btnSubmit.visibility = View.GONE
        // endFakeDrag throws when no fake drag is in progress, so it is only called while one is
        // active.
        if (binding.viewPagerForChartGraphs.isFakeDragging) {
            binding.viewPagerForChartGraphs.endFakeDrag()
        }
        binding.btnSave.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.selectAllCbPolicy.setOnClickListener(this)
        removeAllStars()
    }

    private fun setSpinnerVal() {

        // The adapter gets a copy, so later changes to policyDropdownValues do not reach the
        // dropdown.
        val optionsArr = policyDropdownValues.toList()
        lateinit var adapter: ArrayAdapter<String>
        adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner, optionsArr
        )

        if (optionsArr.size == 1) {
            // A single policy is selected automatically. Passing false sets the text without
            // filtering the list.
            binding.etPolicyNUmber.setText(adapter.getItem(0), false)
            setItemValue(adapter.getItem(0)!!)

        } else {
            // With no single policy to pick, this only clears the policy number errors.
            setItemValue(null)
        }
        binding.etPolicyNUmber.setAdapter(adapter)
        binding.etPolicyNUmber.setOnItemClickListener { parent, _, position, _ ->
            Log.d("selectedItem", parent.getItemAtPosition(position).toString())
            setItemValue(parent.getItemAtPosition(position).toString())
        }

    }

    private fun setItemValue(selectedItem: String? = null) {
        try {
            binding.etPolicyNUmber.error = null
            binding.tilPolicyNumber.error = null

            if (binding.viewPagerForChartGraphs.isFakeDragging) {
                binding.viewPagerForChartGraphs.endFakeDrag()
            }

            if (binding.etPolicyNUmber.text.toString().isNotBlank()) {
                allPolicies.forEach {
                    if (it.policy_ref == selectedItem!!) {
                        val requestType = binding.etRequestType.text.toString().trim()
                        // Policy-level banks load only for the two account activation request
                        // types, compared ignoring case.
                        if (binding.etPolicyNUmber.visibility == View.VISIBLE &&
                            (requestType.equals(
                                getResources().getString(R.string.activate_deactivate_account),
                                true
                            ) || requestType.equals(
                                getResources().getString(R.string.deactivate_account),
                                true
                            ))
                        ) {
                            loadPolicyLevelBanks()
                        }
                    }

                }
            }
        } catch (e: Exception) {
            Log.d("DCActivationFragment", "DCActivation Exception")
        }
    }

    /**
     * Runs only once both the profile and the LOV loads have finished, so whichever finishes last
     * sets up the screen and hides the progress indicator.
     */
    internal fun hideProgress() = if (isProfileDone and isLovDone) {
        callPostLov()
        (myContext as MainActivity).showHideProgress(false)
    } else {
    }

    // Groups the digits in fours and masks all but the last four.
    private fun setMaskedNumber(accNumber: String) {
        var maskedNumber = ""
        accNo = ""
        for (i in accNumber.indices) {
            if ((i + 1) % 4 == 0) {
                accNo += accNumber[i] + " "
            } else {
                accNo += accNumber[i]
            }
        }
        accNo = accNo.trim()
        if (accNo.length > 4) {
            binding.etConfirmAccountNo.setText(accNo)
            var lengthFromEnd = 4
            // This branch needs at least five digits, so taking the last four never goes out of
            // range. The last four come from the raw input, without the group spaces.
            val newAccNoStep2 = accNumber.substring(accNumber.length - 4)
            if (newAccNoStep2.contains(" ")) {
                lengthFromEnd += 1
            }
            val maskedAccount = accNo.trim().length - lengthFromEnd

            // Spaces in the masked part are kept, so the masked value keeps the same grouping as
            // the plain one.
            for (i in 0..accNo.trim().lastIndex) {
                when {

                    i < maskedAccount -> {
                        maskedNumber += if (accNo[i] == ' ') {
                            " "

                        } else {
                            "X"

                        }
                    }
                }
            }
            // Example: "123456789012" is grouped as "1234 5678 9012" and shown as "XXXX XXXX
            // 9012"; the confirm field keeps the unmasked grouped value.
            binding.etAccountNo.setText(maskedNumber + newAccNoStep2)

        } else {
            binding.etConfirmAccountNo.setText(accNo)
            binding.etAccountNo.setText(accNo)
        }
    }

    override fun isDataLoss(): Boolean {
        val requestType = binding.etRequestType.text.toString().trim()
        if (requestType.isNotBlank()) {
            DialogUtility().showAlertDialogWithTwoControls(
                myContext,
                resources.getString(R.string.confirmation),
                getString(R.string.data_loss_msg),
                resources.getString(R.string.yes),
                resources.getString(R.string.no),
                object : OnDialogOptionSelected {
                    override fun onYes() {
                        NavUtil.goBack(myContext)
                    }

                    override fun onNo() {}
                })
            // Returning true keeps the screen open; going back happens only when the user picks
            // Yes.
            return true
        } else {
            return false
        }
    }
}
