package bajaj.customer.screens.nomineeChange.view.fragment

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import app_constants.LovConstants
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.NomineeChange1FragmentBinding
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import models.MulLovObj
import models.MultipleLovResObj
import models.PolicyDetails
import pojo.NewBenDetailsList
import pojo.NominationChangeReq

class NomineeChange1Fragment: Fragment(), View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler {

    private lateinit var binding: NomineeChange1FragmentBinding

    companion object {
        fun newInstance() = NomineeChange1Fragment()
    }

    private var isGetNomineeDone = false
    private var isLovDone = false
    var isOpusPolicy = false

    lateinit  var myContext: Context
    private var selectedRequestType : String? = null

    /**
     * This object is shared by every instance of this fragment for the life of the process.
     * clear() empties only the nominee list; the two relation lists keep their entries.
     */
    object EditData{
        fun clear(){
            allNomineeDetailsList.clear()

        }
        var allNomineeDetailsList = ArrayList<NewBenDetailsList>()
        var relationToNomineeLov = ArrayList<String>()
        var relationToInsuredLov = ArrayList<String>()
    }

    private var isNomineeDoc: String? = null

    /**
     * Returns true as soon as the confirm dialog is shown, before the user answers. Going back
     * happens only from onYes, and onNo leaves the screen as it is. Returns false when nothing has
     * been entered.
     */
    override fun isDataLoss(): Boolean {
        // This is true when the policy number is blank, despite its name. isReq likewise is true
        // when the request type is blank.
        val isInsuranceHaveValue = binding.includePolicy.etPolicyNo.text.toString().trim().isBlank()
        val isReq = binding.etRequestType.text.toString().trim().isBlank()
        val isTvHaveValue = binding.tilRequestTypeTv.visibility==View.VISIBLE
        // Anything entered or a visible request type means leaving would lose data
        if (!isInsuranceHaveValue || !isReq || isTvHaveValue){
            val utilityObj = DialogUtility()
            val confirm = resources.getString(R.string.confirmation)
            val messgae = getString(R.string.data_loss_msg)
            val correct = resources.getString(R.string.yes)
            val notCorrect = resources.getString(R.string.no)
            utilityObj.showAlertDialogWithTwoControls(myContext,confirm,
                messgae,correct,notCorrect,
                object : OnDialogOptionSelected {
                    override fun onYes() {
                        NavUtil.goBack(myContext)
                    }
                    override fun onNo() {

                    }
                })
            return true
        }else{
            return false
        }

    }


    /**
     * Dispatches on actionId 1 to 23, does nothing for any other value, and always returns an
     * empty string. myContext and binding must already be set, or the lateinit access throws.
     */
    fun unitTestInitiation( actionId :Int):Any{
        val db = TinyDB(myContext)
        val insuranceArray = arrayListOf<PolicyDetails>()
       insuranceArray.add(PolicyDetails(aliasMuName = "123456789", opusNGIn = "Y"))
        insuranceArray.add(PolicyDetails(aliasMuName = "982345677", opusNGIn = "N"))
        // Seeds two policies under the policyList key, one with opusNGIn "Y" and one with "N", so
        // both policy kinds are present.
        db.setListOfObject(resources.getString(R.string.policyList),insuranceArray)

        val test : NewBenDetailsList = NewBenDetailsList()
        test.relationship_with_nominee = "Father"
        test.companyName = "Northwind"
        // Both load flags are forced true, so the actions below run as if the nominee list and
        // LOVs had already loaded.
        isGetNomineeDone = true
        isLovDone = true

        when(actionId){
            1->{
                addNominationDialog()
            }
            2->{
                getDocDetails("")
            }
            3->{
                // setStatusWithDocument runs before and after isNomineeDoc and isOpusPolicy are
                // set. isOpusPolicy is still true when this case ends.
                setStatusWithDocument(true,1,"")
                isNomineeDoc = getString(R.string.nominee_doc)
                setStatusWithDocument(true,1,"")
                isOpusPolicy = true
                setStatusWithDocument(true,1,"")
                isNomineeDoc = getString(R.string.nominee_doc)
                setStatusWithDocument(true,1,"")

            }
            4->{
                keepOldValues("Edit")
                keepOldValues("Old")
                keepOldValues("Table")
            }
            5->{
                val data = MulLovObj().apply {
                    key = "IND"
                    value = "INDIA"
                }

                val response = MultipleLovResObj("COUNTRY", arrayListOf(data))
                val listOfRes = arrayListOf<MultipleLovResObj>().also {
                    it.add(response)
                }
                LovConstants.NOMINATION_CHANGE_ID_PROOF
                extractLovFromResponse(lovListRes = listOfRes)
            }
            6->{
                getNomineeList()
            }
            7->{
                callInitAPIs()
            }
            8->{
                val reqObj = NominationChangeReq().apply {
                    add_new_nominee ="Alex"
                }
                // The same request goes through the Opus path first and then the non-Opus path.
                // isOpusPolicy ends false.
                isOpusPolicy = true
                callNomineeSr(reqObj)
                isOpusPolicy = false
                callNomineeSr(reqObj)

            }
            9->{
                submitCancelNomination()
            }
            10->{
                validateFreshNominationOpus()
            }
            11->{
                validateCommonFormNgin()
            }
            12->{
                test.relation = null
                validateCommonFormOpus()
                validateCommonForOpus()
                validateChangeOfNominationOpus()
                validateChangeOfNominationNgin()
            }

            13->{
                // Each click handler runs once while its view is VISIBLE and once while it is
                // GONE.
                binding.includeNomineeNginPerson.includeAppointeeNginPerson.okayImageAppNgin.visibility = View.VISIBLE
                onClickDocsCardNgin()
                binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.okayImageAppOpus.visibility = View.VISIBLE
                onClickDocsCardAppNgin()
                binding.includeNomineeOpusPerson.okayImageOpus.visibility = View.VISIBLE
                onClickDocsCardOpus()
                binding.includeNomineeNginPerson.root.visibility = View.VISIBLE
                onClickDocsCardAppOpus()

                binding.includeNomineeNginPerson.includeAppointeeNginPerson.okayImageAppNgin.visibility = View.GONE
                onClickDocsCardNgin()
                binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.okayImageAppOpus.visibility = View.GONE
                onClickDocsCardAppNgin()
                binding.includeNomineeOpusPerson.okayImageOpus.visibility = View.GONE
                onClickDocsCardOpus()
                binding.includeNomineeNginPerson.root.visibility = View.GONE
                onClickDocsCardAppOpus()
            }
            14->{
                displayPolicyDetails()
                // displayPolicyDetails runs with the current policy number and again with one
                // filled in.
                binding.includePolicy.etPolicyNo.setText("1245")
                displayPolicyDetails()
                commonNoRadioFunction()
                binding.tilRequestTypeTv.visibility = View.VISIBLE
                commonNoRadioFunction()
                hideNginForms()
                hideOpusForms()
                changeButtonText("")
            }
            15->{
                nomineeDobNgin()
                nomineeDobAppNGIN()
                nomineeDobAppOpus()
                nomineeDobOpus()
            }

            16->{
                // Each handler is given both an empty value and the please_select text.
                onIdProofSelectedForApp("")
                onIdProofSelectedForApp(getString(R.string.please_select))
                onIdProofSelectedForNgin("")
                onIdProofSelectedForNgin(getString(R.string.please_select))

            }

            17->{
                setSimpleSpinnerAppNgin()
                setSimpleSpinnerNomNgin()

                selectedRequestType = getString(R.string.fresh_nomination)
                displayOpusForms()
                selectedRequestType = getString(R.string.change_of_nomination)
                displayOpusForms()
                displayNginForms()
                selectedRequestType = getString(R.string.correction_in_nomination)
                displayOpusForms()
                displayNginForms()
            }
            18->{
                isOpusPolicy = false
                // Only the last assignment before each onSubmitClick counts. Both submits
                // therefore run with change_of_nomination, first as non-Opus and then as Opus.
                selectedRequestType = getString(R.string.fresh_nomination)
                selectedRequestType = getString(R.string.change_of_nomination)
                onSubmitClick()
                isOpusPolicy = true
                selectedRequestType = getString(R.string.correction_in_nomination)
                selectedRequestType = getString(R.string.fresh_nomination)
                selectedRequestType = getString(R.string.change_of_nomination)
                onSubmitClick()
            }

            19->{
                initNginClickListener()
                initOpusClickListener()
                initClickListener()
                displayDetailsOnRequestType()
                resetAppointeeDetailsOpus()
                resetNomineeDetailsOpus()
                resetAppointeeDetailsNgin()
                resetNomineeDetailsNgin()
                resetAllForms()
                resetAllFields()
            }
            20->{
                selectedRequestType = getString(R.string.change_of_nomination)
                // Row 0 is opened in VIEW mode for Opus and for non-Opus, then in EDIT mode.
                itemClicked(1,"VIEW",0)
                isOpusPolicy = true
                itemClicked(1,"VIEW",0)
                isOpusPolicy = false
                itemClicked(1,"EDIT",0)
            }

            21->{
                deleteDialog(0)
                validateTotalSharePercentage()
            }
            22->{
                loadNominationTable(arrayListOf<Any>().also {
                    it.add("1")
                })
                isDataLoss()
            }
            23->{
                onRequestSelect("")
                 hideAllDetailsOnPolicyChange()
                onPolicySelect("23452735482")
                singleOrMultiplePolicies()
                // isOpusPolicy is still true when this case ends, and later calls read it.
                isOpusPolicy=true
                setRequestTypeSpinner()
                setPolicySpinner()
                callPreValidationAPI("3254873254782","test")
            }
        }

        return ""
    }

    private fun isNoPercentageChange(tableList: ArrayList<Any>): Boolean {
        return false
    }

    private fun submitChangeOfNomineeOpus() {}

}
