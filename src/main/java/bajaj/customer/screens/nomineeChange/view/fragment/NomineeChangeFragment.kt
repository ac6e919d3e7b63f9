package bajaj.customer.screens.nomineeChange.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app_constants.LovConstants
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentNomineeChangeBinding
import bajaj.customer.screens.nomineeChange.model.NominationScreenDisplayConfig
import bajaj.customer.screens.nomineeChange.view.adapters.CurrentNominationAdapter
import bajaj.customer.screens.nomineeChange.viewModel.NomineeChangeViewModel
import bajaj.customer.screens.utils.InputFilterMinMax
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.viewModel.LAViewModel
import com.jetbrains.handson.mpp.mobile.models.RiderDetails
import com.jetbrains.handson.mpp.mobile.models.RiderDetailsResponse
import models.MulLovObj
import models.MultipleLovRes
import models.NomineesListRes
import models.PolicyDetails
import pojo.NominationChangeReq

class NomineeChangeFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy {
    lateinit var binding: FragmentNomineeChangeBinding

    private lateinit var moCommunicationChangeViewModel: NomineeChangeViewModel

    var selectedNomineeType: String? = null
    private var nomineeTypeSelected = false
    private var nominationTypeDisplayed = false
    var nomineeDetailsList= ArrayList<Any>()
    val displayConfig = ArrayList<NominationScreenDisplayConfig>()
    private var add_new_nominee = false
    private var allPolicies = ArrayList<PolicyDetails>()
    private var policyDropdownValues: ArrayList<String>? = null
    private var riderDetailsList: List<RiderDetails>? = null
    lateinit var myContext: Context
    private var selectedPolicy: PolicyDetails? = null
    private var adapter: CurrentNominationAdapter? = null

    private var nomineeTypeSelectedValue: String? = null
    private var nominationChangeReqToSend = NominationChangeReq()

    private var countryList = arrayListOf<MulLovObj>()
    private var countries = arrayListOf<String>()
    private var isOpusPolicy = false
    private val laViewModel: LAViewModel by viewModels()
    private var idProofName = ""
    private var selectedPolicyNo = ""

    private var riderDetailsResponse = RiderDetailsResponse()
    private var nomineesListRes= NomineesListRes()
    private var oldRes= NomineesListRes()
    var imageVal = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        moCommunicationChangeViewModel = ViewModelProvider(this).get(NomineeChangeViewModel::class.java)

        // Kept for the MainActivity casts below, which throw ClassCastException if this fragment
        // is hosted by any other activity.
        myContext= requireContext()
        binding =
            FragmentNomineeChangeBinding.inflate(inflater,container,false)
        val root:ConstraintLayout = binding.root
        return root
    }



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        moCommunicationChangeViewModel.text.observe(viewLifecycleOwner, Observer {
        })

        riderDetailsList = ArrayList()

        val savedActivePolicyList = TinyDB(myContext).getActivePolicyList()
        if(savedActivePolicyList.isNotEmpty()){
            policyDropdownValues = ArrayList()
            // Assumes TinyDB returns an ArrayList; any other List type throws ClassCastException.
            // If the saved list is empty, policyDropdownValues stays null.
            allPolicies = savedActivePolicyList as ArrayList<PolicyDetails>
            for(p in allPolicies){
                // A policy with a null policy_ref throws here and stops the setup.
                policyDropdownValues!!.add(p.policy_ref!!)
            }
        }

        binding.appointeeDetailsAddLayout.root.visibility = View.GONE

        addTextWatchers()
        configureDisplayView()

        getLovList()

        // set default value for nomineeType
        addRadioGroupValues()
        // Passing false sets the default text without filtering the dropdown.
        binding.selectNomineeType.setText(resources.getString(R.string.person),false)
        binding.includeSave.buttonSave.visibility = View.GONE
        binding.includeSave.buttonSubmit.visibility = View.GONE
        binding.buttonConfirmNominee.visibility = View.VISIBLE

        // selectedNomineeType is public and null unless a caller sets it before the view is
        // created. When it is null, no visibility branch runs.
        if(selectedNomineeType!=null){
            doNextVisibilityAction(selectedNomineeType!!)
        }

        initClickListener()
        if(selectedNomineeType!=resources.getString(R.string.fresh_nomination)) {
            // Reads the fifth entry that configureDisplayView filled in above, so that call must
            // stay first and must add at least five entries, or this throws
            // IndexOutOfBoundsException. A null selectedNomineeType also passes this check, so the
            // entry is shown by default.
            displayConfig[4].let { displayView(it) }
        }

        binding.typeOfNominationTV.visibility = View.GONE
        binding.tilNomineeType.visibility = View.GONE
        // Limits benefit percentages to whole entries from 1 to 100, so 0 or 150 cannot be typed.
        binding.etBenefitPercentage.filters = arrayOf<InputFilter>(InputFilterMinMax("1", "100"));
        binding.benefitPercentageNonPersonTV.filters = arrayOf<InputFilter>(InputFilterMinMax("1", "100"));
    }

    private fun doNextVisibilityAction(selectedNomineeType:String){
        // requireView() throws if the view is gone, and a missing id makes findViewById return
        // null. Either case is caught and only logged, so the views set before the failure keep
        // their new state.
        try {
            if(selectedNomineeType== resources.getString(R.string.cancellation_of_nomination)){
                requireView().findViewById<AppCompatTextView>(R.id.currentNominationTV).visibility = View.GONE
                requireView().findViewById<HorizontalScrollView>(R.id.policyListScrollView).visibility = View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.errorForNomineePercentageTV).visibility = View.GONE
                requireView().findViewById<AppCompatButton>(R.id.buttonConfirmNominee).visibility = View.GONE
                // The text changes even though the button was just hidden. The fresh-nomination
                // type matches neither branch and leaves the views unchanged.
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


    private fun getLovList() {

        (myContext as MainActivity).showHideProgress(true)
        val lovTypes= LovConstants.COUNTRY
        // Observed with the activity as lifecycle owner, so the callback stays registered after
        // this fragment's view is destroyed. Each call adds another observer.
        laViewModel.getMultipleLov(lovTypes, myContext).observe(myContext as MainActivity) {
            when (it.status) {
                Status.SUCCESS -> {
                    val lov: MultipleLovRes = it.data!!
                    // A non-200 code goes to validateServiceErrors. A 200 whose status is not
                    // "Success" goes to validateServiceFailure. Both comparisons ignore case.
                    if ("200".equals(
                            lov.status_code.toString(), ignoreCase = true)) {

                        if ("Success".equals(
                                lov.status.toString(), ignoreCase = true)) {

                            val map = lov.lovData!!
                            // Cleared first so a repeated SUCCESS emission does not duplicate
                            // entries.
                            countries.clear()
                            countryList.clear()
                            for(obj in map){
                                if(obj.lovName.equals(LovConstants.COUNTRY,true)){
                                    val countryMulLovObjArray= obj.lovData as ArrayList<MulLovObj>
                                    // countryList now refers to the response's own list, not a
                                    // copy. If several COUNTRY groups arrive, countryList keeps
                                    // the last one while countries gathers the values of all of
                                    // them.
                                    countryList = countryMulLovObjArray
                                    countryList.forEach { j->
                                        countries.add(j.value!!)
                                    }
                                }
                            }

                            // Spinners are filled only when at least one country came back. The
                            // progress indicator is hidden here only on failure or error.
                            if(countries.isNotEmpty()){
                                loadAllSpinners()
                            }

                        } else {
                            Utility.validateServiceFailure(
                                myContext,
                                lov.status_code.toString(),
                                lov.status_msg!!
                            )
                            (myContext as MainActivity).showHideProgress(false)
                        }
                    } else {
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


}
