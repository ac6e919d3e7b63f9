package bajaj.customer.screens.nomineeChange.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentNomineeChangeBinding
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy

/**
 * Fragment for changing nominees on a policy. It also implements View.OnClickListener and
 * DocCommunicatorDummy.
 */
class NomineeChangeFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy {

    lateinit var binding: FragmentNomineeChangeBinding
    lateinit var myContext: Context
    private var nomineeType: String? = null
    private var policyDropdownValues: ArrayList<String>? = null
    var selectedPolicyNo: String = ""
    private var idProofName: String? = ""
    private var countries = ArrayList<String>()

    /**
     * Each flag shows (true) or hides (false) exactly one view. The last four assignments ignore
     * the flags: the nominee details form and Submit are always shown, and Save and Confirm are
     * always hidden.
     */
    private fun visibilityBasedOnRadio(
        valCN: Boolean,
        valPL: Boolean,
        valNT: Boolean,
        valAN: Boolean,
        valRG: Boolean,
        valUD: Boolean,
        valSD: Boolean,
        valIP: Boolean
    ) {
        with(binding) {
            currentNominationTV.visibility = if (valCN) View.VISIBLE else View.GONE
            policyListScrollView.visibility = if (valPL) View.VISIBLE else View.GONE
            etNomineeType.visibility = if (valNT) View.VISIBLE else View.GONE
            addNomineeQuestionTV.visibility = if (valAN) View.VISIBLE else View.GONE
            radioGroupNominee.visibility = if (valRG) View.VISIBLE else View.GONE
            uploadDocsLayout.visibility = if (valUD) View.VISIBLE else View.GONE
            supportDocsTV.visibility = if (valSD) View.VISIBLE else View.GONE
            idProofDocNumTV.visibility = if (valIP) View.VISIBLE else View.GONE
            addNomineeDetailsLayout.visibility = View.VISIBLE
            includeSave.buttonSave.visibility = View.GONE
            includeSave.buttonSubmit.visibility = View.VISIBLE
            buttonConfirmNominee.visibility = View.GONE
        }
    }

    /**
     * Builds every dropdown on the form. policyDropdownValues must be set and the fragment's view
     * must exist, because the !! calls throw otherwise. myContext must already be initialised.
     */
    private fun loadAllSpinners() {
        //PolicyNo. Dropdown
        val policydata = policyDropdownValues!!.toList()

        val policyAdapter = policydata.let {
            ArrayAdapter(
                requireContext(),
                R.layout.item_spinner, it
            )
        }
        // With exactly one policy it is chosen automatically and the field is made non-clickable.
        // Passing false to setText keeps the suggestion list from popping up. An empty list leaves
        // the field blank, so no rider call is made here.
        if (policyDropdownValues!!.size == 1) {
            binding.includePolicy.etPolicyNo.setText(policyAdapter.getItem(0), false)
            setItemValue(policyAdapter.getItem(0)!!)

            binding.includePolicy.etPolicyNo.isClickable = false
        }

        // This catches a policy already in the field, such as the one set just above, so rider
        // details load without a user click.
        if (binding.includePolicy.etPolicyNo.text.toString().isNotEmpty())
            callRiderDetailsAPI(
                binding.includePolicy.etPolicyNo.text.toString()
            )
        binding.includePolicy.etPolicyNo.setAdapter(policyAdapter)
        binding.includePolicy.etPolicyNo.setOnItemClickListener { parent, _, position, _ ->
            val selectedItem = parent.getItemAtPosition(position).toString()
            // Picking the policy that is already selected is ignored, so the rider details are not
            // fetched again.
            if (selectedPolicyNo != selectedItem) {
                selectedPolicyNo = selectedItem
                setItemValue(selectedPolicyNo)

                // Validate the selected item here
                if (binding.includePolicy.etPolicyNo.text.toString()
                        .isNotEmpty() || selectedPolicyNo.isNullOrEmpty().not()
                ) {
                    callRiderDetailsAPI(selectedPolicyNo)
                }
            }
        }

        //Nominee : Salutation Dropdown
        val salutationDataList = resources.getStringArray(R.array.salutation_list)
        val salutationData = salutationDataList?.toList()

        val salutationAdapter = salutationData?.let {
            ArrayAdapter(
                requireContext(),
                R.layout.item_spinner, it
            )
        }
        binding.selectSalutation.setAdapter(salutationAdapter)

        //Nominee : Gender Dropdown
        val genderDataList = resources.getStringArray(R.array.gender_list)
        val genderData = genderDataList?.toList()

        val genderAdapter = genderData?.let {
            ArrayAdapter(
                requireContext(),
                R.layout.item_spinner, it
            )
        }

        binding.selectGender.setAdapter(genderAdapter)

        // The appointee gender field is looked up through view, not binding. It still gets its own
        // adapter over the same gender list.
        val selectAppointeeGender =
            view!!.findViewById<AutoCompleteTextView>(R.id.selectAppointeeGender)
        val appointeeGenderAdapter = genderData?.let {
            ArrayAdapter(
                requireContext(),
                R.layout.item_spinner, it
            )
        }
        selectAppointeeGender.setAdapter(appointeeGenderAdapter)

        //nationality and country
        val countriesData = countries.toList()

        // Country, nationality and citizenship each get their own adapter, even though they share
        // one list. ArrayAdapter filtering changes the adapter's displayed items, so a shared
        // adapter would let typing in one field narrow the others.
        val countryAdapter = countriesData.let {
            ArrayAdapter(
                requireContext(),
                R.layout.item_spinner, it
            )
        }

        binding.selectCountry.setAdapter(countryAdapter)

        val nationalityAdapter = countriesData.let {
            ArrayAdapter(
                requireContext(),
                R.layout.item_spinner, it
            )
        }

        binding.selectNationality.setAdapter(nationalityAdapter)

        val citizenshipAdapter = countriesData.let {
            ArrayAdapter(
                requireContext(),
                R.layout.item_spinner, it
            )
        }

        binding.selectCitizenship.setAdapter(citizenshipAdapter)

        //Nominee :Relationship to insured  Dropdown
        val nomineeRelationDataList = resources.getStringArray(R.array.relationship_list)
        var nomineeRelationData = nomineeRelationDataList?.toList()

        val nomineeRelationAdapter = nomineeRelationData?.let {
            ArrayAdapter(
                requireContext(),
                R.layout.item_spinner, it
            )
        }
        binding.selectRelationshipToInsured.setAdapter(nomineeRelationAdapter)

        //Appointee : Salutation Dropdown
        val appointeeSalutationAdapter = salutationData?.let {
            ArrayAdapter(
                requireContext(),
                R.layout.item_spinner, it
            )
        }
        binding.appointeeDetailsAddLayout.appointeeSalutation.setAdapter(appointeeSalutationAdapter)

        //Appointee : Relation to insured Dropdown
        val appointeeRelationToInsuredAdapter = nomineeRelationData?.let {
            ArrayAdapter(
                requireContext(),
                R.layout.item_spinner, it
            )
        }

        binding.appointeeDetailsAddLayout.selectAppointeeRelationshipInsured.setAdapter(
            appointeeRelationToInsuredAdapter
        )

        //Appointee : Relation with nominee Dropdown
        val appointeeRelationToNomineeAdapter = nomineeRelationData?.let {
            ArrayAdapter(
                requireContext(),
                R.layout.item_spinner, it
            )
        }

        binding.appointeeDetailsAddLayout.selectAppointeeRelationshipToNominee.setAdapter(
            appointeeRelationToNomineeAdapter
        )

        val districtsAdapter = ArrayAdapter.createFromResource(
            myContext,
            R.array.district_list,
            android.R.layout.simple_spinner_item
        )
        districtsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        val statesAdapter = ArrayAdapter.createFromResource(
            myContext,
            R.array.state_list,
            android.R.layout.simple_spinner_item
        )
        statesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        val relationshipsAdapter = ArrayAdapter.createFromResource(
            myContext,
            R.array.relationship_list,
            android.R.layout.simple_spinner_item
        )
        relationshipsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)


        //Company Type dropdown
        val companyTypeDataList = resources.getStringArray(R.array.company_type_list)
        var companyTypeData = companyTypeDataList.toList()

        val companyTypeAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner, companyTypeData
        )
        binding.selectCompanyType.setAdapter(companyTypeAdapter)
        binding.selectCompanyType.setOnItemClickListener { parent, _, position, _ ->
            val selectedItem = parent.getItemAtPosition(position).toString()
            Log.d("selectedItem", parent.getItemAtPosition(position).toString())
        }

        //ID proof dropdown
        val idProofDataList = resources.getStringArray(R.array.id_proof_list)
        var idProofData = idProofDataList.toList()

        val idProofAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner, idProofData
        )
        binding.selectIDProofDocType.setAdapter(idProofAdapter)
        // The chosen ID proof is kept in idProofName and also shown as the document label in the
        // upload section.
        binding.selectIDProofDocType.setOnItemClickListener { parent, _, position, _ ->
            idProofName = parent.getItemAtPosition(position).toString()
            binding.includeDocs.tvDocument.setText(idProofName)
        }

        //Appointee : ID proof dropdown
        val selectAppointeeIDProofDocType =
            view!!.findViewById<AutoCompleteTextView>(R.id.selectAppointeeIDProofDocType)
        val appointeeidProofAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner, idProofData
        )
        selectAppointeeIDProofDocType.setAdapter(appointeeidProofAdapter)
        // The appointee ID proof starts as the first entry, without opening the dropdown.
        // getItem(0) throws if id_proof_list is empty.
        selectAppointeeIDProofDocType.setText(appointeeidProofAdapter.getItem(0), false)
        selectAppointeeIDProofDocType.setOnItemClickListener { parent, _, position, _ ->
            val selectedItem = parent.getItemAtPosition(position).toString()
            Log.d("selectedItem", parent.getItemAtPosition(position).toString())
        }

        val countryAppointeeAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner, countries
        )
        countryAppointeeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        //Nominee add : Nominee type dropdown
        val nomineeTypeDataList = resources.getStringArray(R.array.nominee_type_nomination)
        val nomineeTypeData = nomineeTypeDataList.toList()

        val nomineeTypeAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner, nomineeTypeData
        )
        binding.selectNomineeType.setAdapter(nomineeTypeAdapter)
        binding.selectNomineeType.setOnItemClickListener { parent, _, position, _ ->
            val selectedItem = parent.getItemAtPosition(position).toString()
            if (selectedPolicyNo != selectedItem) {
                selectedPolicyNo = selectedItem
                val entity = viewModel.getAllLOVs()!!
                    .lovEntityList
                    ?.firstOrNull {
                        // A match needs both the nominee-type LOV name and a column value equal to
                        // the current nomineeType.
                        it!!.lov_Name == FLD_NOMINEE_TYPE
                                && it.columnValue == nomineeType
                    }

                // This throws if no LOV entry matches. Otherwise nomineeType is replaced by the
                // entry's column key.
                nomineeType = entity!!.columnKey
                // A key of STR_1 hides the appointee form, the appointee include and the guardian
                // document upload. Any other key shows all three.
                if (nomineeType == STR_1) {
                    binding.appointeeDetailsAddLayout.root.visibility = View.GONE
                    binding.includeAppointee.root.visibility = View.GONE
                    binding.uploadGuardiansDocsLayout.root.visibility = View.GONE
                } else {
                    binding.appointeeDetailsAddLayout.root.visibility = View.VISIBLE
                    binding.includeAppointee.root.visibility = View.VISIBLE
                    binding.uploadGuardiansDocsLayout.root.visibility = View.VISIBLE
                }

            }


        }
        // This runs after every adapter above has been attached.
        setSpinners()

    }
}
