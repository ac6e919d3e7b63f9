package bajaj.customer.screens.nriResidentStatusChange.view.fragment

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ResidentChangeFragmentBinding
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import models.ProfileDetailsList

@Suppress("DEPRECATION")
class ResidentChangeStatusFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler {

    /**
     * These lists must be filled before setCountrySpinner runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var countryList: ArrayList<String>
    lateinit var countryListNewCountry: ArrayList<String>
    lateinit var countryListTaxPurpose: ArrayList<String>

    /**
     * Null until setCountrySpinner runs; after that it holds the field's text, which may be empty
     * if nothing was picked.
     */
    private var spnNewCountryItem: String? = null

    private var profileDetailsList: ProfileDetailsList? = null

    lateinit var myContext: Context

    lateinit var binding: ResidentChangeFragmentBinding

    /**
     * Presets the new resident status from the profile, then wires one dropdown adapter per
     * country field and clears each field's error when an item is picked.
     */
    private fun setCountrySpinner() {
        // setting new resident status
        val newResidentStatusList = resources.getStringArray(R.array.new_resident_list).toList()
        val newRStatusAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, newResidentStatusList)

        // the loop body runs once, and only when a current resident status is present
        var position = -1
        // profileDetailsList must be assigned before this runs; the !! throws a
        // NullPointerException if it is still null.
        if (!profileDetailsList!!.current_resident_status.isNullOrBlank()) {
            position = 1
        }
        for (i in position downTo 0) {
            // Any of the three NRI spellings, matched ignoring case, preselects item 1 of
            // new_resident_list; every other non-blank status preselects item 0.
            if (profileDetailsList!!.current_resident_status.equals(getString(R.string.nri), true)) {
                // Passing false to setText fills the field without filtering, so no dropdown opens
                // while the value is preset.
                binding.spnNewResidentStatus.setText(newRStatusAdapter.getItem(1) as CharSequence?, false)
                break
            } else if (profileDetailsList!!.current_resident_status.equals(getString(R.string.nonresident_indian), true)) {
                binding.spnNewResidentStatus.setText(newRStatusAdapter.getItem(1) as CharSequence?, false)
                break
            } else if (profileDetailsList!!.current_resident_status.equals(getString(R.string.non_resident_indian), true)) {
                binding.spnNewResidentStatus.setText(newRStatusAdapter.getItem(1) as CharSequence?, false)
                break
            } else {
                binding.spnNewResidentStatus.setText(newRStatusAdapter.getItem(0) as CharSequence?, false)
                break
            }
        }
        binding.spnNewResidentStatus.setAdapter(newRStatusAdapter)


        binding.spnNewResidentStatus.setOnItemClickListener { adapterView, view, position, l ->
            val res = adapterView.getItemAtPosition(position).toString()
            applicationFlow(res)
        }



        // set country
        var countryAdapter =
            ArrayAdapter(requireContext(), R.layout.item_spinner, countryListNewCountry.toList())
        binding.spnNewCountry.setAdapter(countryAdapter)
        // Seeded from the current text so the value is set even when the user never opens the
        // dropdown.
        spnNewCountryItem = binding.spnNewCountry.text.toString()

        binding.spnNewCountry.setOnItemClickListener { adapterView, view, position, l ->
            spnNewCountryItem = adapterView.getItemAtPosition(position).toString()
            binding.frmNewCountry.error = null
        }

        // other set country
        val countryListOtherCountry = countryList.toList()
        countryAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, countryListOtherCountry)
        binding.etCountry.setAdapter(countryAdapter)
        binding.etCountry.setOnItemClickListener { adapterView, view, position, l ->
            binding.tilCountry.error = null
        }

        // toList makes a new list for each adapter, so no two adapters share one backing list.
        val countryBirthList = countryListOtherCountry.toList()
        countryAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, countryBirthList)
        binding.etBirthCountry.setAdapter(countryAdapter)
        binding.etBirthCountry.setOnItemClickListener { adapterView, view, position, l ->
            binding.tilBirthCountry.error = null
        }

        val countryCitizenshipList = countryListOtherCountry.toList()
        countryAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, countryCitizenshipList)
        binding.etCitizenship.setAdapter(countryAdapter)
        binding.etCitizenship.setOnItemClickListener { adapterView, view, position, l ->
            val res = adapterView.getItemAtPosition(position).toString()
            binding.tilCitizenship.error = null
            // Picking the United States (ignoring case) checks rbYes and any other country checks
            // rbNo, which replaces whatever the user chose before.
            if (res.equals(getString(R.string.UNITED_STATES_OF_AMERICA), true)) {
                binding.rbYes.isChecked = true
            } else {
                binding.rbNo.isChecked = true
            }

        }

        // countryListTaxPurpose
        val taxPurpose = countryListTaxPurpose.toList()
        countryAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, taxPurpose)
        binding.etTaxPurpose.setAdapter(countryAdapter)
        binding.etTaxPurpose.setOnItemClickListener { adapterView, view, position, l ->
            binding.frmCountryResidenceTaxPurpose.error = null
        }

        val passportCountry = countryListOtherCountry.toList()
        countryAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, passportCountry)
        binding.etIssuedCountry.setAdapter(countryAdapter)
        binding.etIssuedCountry.setOnItemClickListener { adapterView, view, position, l ->
            binding.frmIssuedCountry.error = null
        }

        val PassportPlaceofIssuance = countryListOtherCountry.toList()
        countryAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, PassportPlaceofIssuance)
        binding.etIssuedPlace.setAdapter(countryAdapter)
        binding.etIssuedPlace.setOnItemClickListener { adapterView, view, position, l ->
            binding.frmIssuedPlace.error = null
        }

        val PassportIssuedBy = countryListOtherCountry.toList()
        countryAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, PassportIssuedBy)
        binding.etIssuedBy.setAdapter(countryAdapter)
        binding.etIssuedBy.setOnItemClickListener { adapterView, view, position, l ->
            binding.frmIssuedBy.error = null
        }


        (myContext as MainActivity).showHideProgress(false)
    }
}
