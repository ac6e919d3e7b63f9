package bajaj.customer.screens.nomineeChange.view.fragment

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.NomineeChange1FragmentBinding
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DatePickerDialogUtility
import bajaj.customer.screens.utils.OnDateSelectListener
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy

/**
 * Nominee-change form with two layouts, NGIN and OPUS. Each has its own nominee and appointee
 * sections, switched by the nominee's age.
 */
class NomineeChange1Fragment : Fragment(), View.OnClickListener, DocCommunicatorDummy, BackDataLossHandler {
    private lateinit var binding: NomineeChange1FragmentBinding
    lateinit var myContext: Context

    /**
     * Both the nominee and appointee ID-proof handlers write this one field, so a pick in one form
     * affects the repeat check in the other.
     */
    private var selectedIdProofName: String? = null

    /**
     * These lists start empty. Each adapter is built over one of them, so a spinner shows whatever
     * its list holds when the adapter is set.
     */
    private val idProofLov = ArrayList<String>()
    private val relationInsuredLov = ArrayList<String>()
    private val relationNomineeLov = ArrayList<String>()
    private val salutationLov = ArrayList<String>()

    private fun setSimpleSpinnerAppNgin(){
        //SALUTATION
        val adapterSalutation = ArrayAdapter(myContext, R.layout.item_spinner, salutationLov)
        binding.includeNomineeNginPerson.includeAppointeeNginPerson.etSalutationAppNgin.setAdapter(adapterSalutation)
        //GENDER
        val arr = resources.getStringArray(R.array.gender_list)
        val genderLovNgin = arr.toList()
        val adapterGender = ArrayAdapter(myContext, R.layout.item_spinner, genderLovNgin)
        binding.includeNomineeNginPerson.includeAppointeeNginPerson.etGenderAppNgin.setAdapter(adapterGender)
        //RELATIONSHIP WITH INSURED
        val adapterRelationInsured = ArrayAdapter(myContext, R.layout.item_spinner, relationInsuredLov)
        binding.includeNomineeNginPerson.includeAppointeeNginPerson.etRelationToInsuredAppNgin.setAdapter(adapterRelationInsured)
        //RELATIONSHIP WITH NOMINEE
        val adapterRelationNominee = ArrayAdapter(myContext, R.layout.item_spinner, relationNomineeLov)
        binding.includeNomineeNginPerson.includeAppointeeNginPerson.etRelationToNomineeAppNgin.setAdapter(adapterRelationNominee)
        //ID PROOF
        selectedIdProofName = ""
        val adapter = ArrayAdapter(myContext, R.layout.item_spinner, idProofLov)
        binding.includeNomineeNginPerson.includeAppointeeNginPerson.etDocTypeAppNgin.setAdapter(adapter)
        // Picking the entry that is already selected is ignored, so the document card and its
        // label are not reset for an unchanged choice.
        binding.includeNomineeNginPerson.includeAppointeeNginPerson.etDocTypeAppNgin.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            if((selectedIdProofName == parent.getItemAtPosition(position).toString())){
                return@OnItemClickListener
            }
            onIdProofSelectedForApp(parent.getItemAtPosition(position).toString())
        }
    }

    //OPUS
    private fun setRelationSpinnerOpus(){
        //RELATIONSHIP WITH INSURED
        val adapterRelationInsured = ArrayAdapter(myContext, R.layout.item_spinner, relationInsuredLov)
        binding.includeNomineeOpusPerson.etRelationToInsuredOpus.setAdapter(adapterRelationInsured)

        setRelationToNomineeSpinnerAppOpus()//RELATIONSHIP TO NOMINEE
    }

    private fun setRelationToNomineeSpinnerAppOpus(){
        val adapterRelationNominee = ArrayAdapter(myContext, R.layout.item_spinner, relationNomineeLov)
        binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.etRelationToNomineeAppOpus.setAdapter(adapterRelationNominee)
    }

    private fun onIdProofSelectedForNgin(selectedItem: String) {
        selectedIdProofName = selectedItem
        when (selectedItem) {
            // The "please select" placeholder hides the document card, and any real choice shows
            // it. This is matched by the localized string, so the list must contain that exact
            // text.
            getString(R.string.please_select) -> {
                displayHideDocCardNomNgin(false)
            }
            else -> {
                displayHideDocCardNomNgin(true)
                binding.includeNomineeNginPerson.tvDocument.text = selectedItem
            }
        }
    }

    private fun onIdProofSelectedForApp(selectedItem: String) {
        selectedIdProofName = selectedItem
        when (selectedItem) {
            getString(R.string.please_select) -> {
                displayHideDocCardAppNgin(false)
            }
            else -> {
                displayHideDocCardAppNgin(true)
                binding.includeNomineeNginPerson.includeAppointeeNginPerson.tvDocumentAppNgin.text = selectedItem
            }
        }
    }



    private fun nomineeDobNgin(){
        DatePickerDialogUtility.showDatePicker(myContext, object : OnDateSelectListener {
            override fun onSuccess(year: Int, month: Int, date: Int) {
                binding.includeNomineeNginPerson.etDobNgin.setText(DatePickerDialogUtility.ddMMYYYYFormat(year, month, date))

                val dobAge = Utility.getCurrentAge(year, month, date)
                // If no age can be worked out, the date text is still shown, but which forms are
                // visible stays as it was.
                if (dobAge != null) {
                    when (dobAge) {
                        in -1..17 -> {
                            binding.includeNomineeNginPerson.includeAppointeeNginPerson.root.visibility = View.VISIBLE
                            binding.includeNomineeNginPerson.groupHideMinorNominee.visibility = View.GONE
                            // Adapters are rebuilt on every minor date pick, which also resets the
                            // appointee ID-proof selection.
                            setSimpleSpinnerAppNgin()
                        }
                        else -> {
                            binding.includeNomineeNginPerson.includeAppointeeNginPerson.root.visibility = View.GONE
                            binding.includeNomineeNginPerson.groupHideMinorNominee.visibility = View.VISIBLE
                            // An adult nominee shows the nominee fields again, but the document
                            // card stays hidden until an ID proof is chosen.
                            displayHideDocCardNomNgin(false)
                        }
                    }
                }
            }
        })
    }

    private fun nomineeDobAppNGIN(){
        DatePickerDialogUtility.showDatePicker(myContext, 18, object : OnDateSelectListener {
            override fun onSuccess(year: Int, month: Int, date: Int) {
                binding.includeNomineeNginPerson.includeAppointeeNginPerson.etDobAppNgin.setText(DatePickerDialogUtility.ddMMYYYYFormat(year, month, date))
            }
        })
    }

    //OPUS
    private fun nomineeDobOpus(){
        DatePickerDialogUtility.showDatePicker(myContext, object : OnDateSelectListener {
            override fun onSuccess(year: Int, month: Int, date: Int) {
                binding.includeNomineeOpusPerson.etDobOpus.setText(DatePickerDialogUtility.ddMMYYYYFormat(year, month, date))

                val dobAge = Utility.getCurrentAge(year, month, date)
                if (dobAge != null) {
                    when (dobAge) {
                        in -1..17 -> {
                            // For a minor, the nominee document section is hidden. Both the
                            // nominee and appointee upload markers are cleared so no earlier
                            // upload looks attached.
                            binding.includeNomineeOpusPerson.supportDocsTV.visibility = View.GONE
                            binding.includeNomineeOpusPerson.docCardPersonOpus.visibility = View.GONE

                            binding.includeNomineeOpusPerson.okayImageOpus.visibility = View.INVISIBLE
                            binding.includeNomineeOpusPerson.tvImgTitleOpus.setText("")
                            binding.includeNomineeOpusPerson.tvDocumentOpus.setText(getString(R.string.upload_document))

                            binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.okayImageAppOpus.visibility = View.INVISIBLE
                            binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.tvImgTitleAppOpus.setText("")
                            binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.tvDocumentAppOpus.setText(getString(R.string.upload_document))

                            binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.root.visibility = View.VISIBLE
                        }
                        else -> {
                            // For an adult, only the nominee upload marker is reset. The appointee
                            // form is hidden, so its marker is left alone.
                            binding.includeNomineeOpusPerson.supportDocsTV.visibility = View.VISIBLE
                            binding.includeNomineeOpusPerson.docCardPersonOpus.visibility = View.VISIBLE

                            binding.includeNomineeOpusPerson.okayImageOpus.visibility = View.INVISIBLE
                            binding.includeNomineeOpusPerson.tvImgTitleOpus.setText("")
                            binding.includeNomineeOpusPerson.tvDocumentOpus.setText(getString(R.string.upload_document))

                            binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.root.visibility = View.GONE
                        }
                    }
                }
            }
        })
    }

    private fun nomineeDobAppOpus(){
        DatePickerDialogUtility.showDatePicker(myContext, 18, object : OnDateSelectListener {
            override fun onSuccess(year: Int, month: Int, date: Int) {
                binding.includeNomineeOpusPerson.includeAppointeeOpusPerson.etDobAppOpus.setText(DatePickerDialogUtility.ddMMYYYYFormat(year, month, date))
            }
        })
    }

    private fun changeButtonText(text: String) {
        binding.btnSubmit.text = text
    }

    /**
     * Hiding either form also runs the shared "no" handling.
     */
    private fun hideNginForms() {
        binding.includeNomineeNginPerson.root.visibility = View.GONE
        commonNoRadioFunction()
    }
    private fun hideOpusForms() {
        binding.includeNomineeOpusPerson.root.visibility = View.GONE
        commonNoRadioFunction()
    }
}
