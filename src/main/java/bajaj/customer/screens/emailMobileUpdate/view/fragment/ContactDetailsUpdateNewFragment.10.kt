package bajaj.customer.screens.emailMobileUpdate.view.fragment

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ContactDetailsUpdateNewFragmentBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.android.material.button.MaterialButtonToggleGroup
import models.MulLovObj

class ContactDetailsUpdateNewFragment : Fragment(), OTPHandler,
    View.OnClickListener, MaterialButtonToggleGroup.OnButtonCheckedListener, BackDataLossHandler {
    private var isLovLoaded = false
    private var isProfileLoaded = false

    private lateinit var binding: ContactDetailsUpdateNewFragmentBinding
    private lateinit var myContext: Context
    private var countries: ArrayList<String>? = null
    private var selectedCode: String = ""
    private var updatedCode: String = ""
    private var primaryCountryCode: String = ""
    private var secondaryCountryCode: String = ""

    private fun checkCountryCode() {
        // For resident Indians the ISD fields are only greyed and no code list is attached; the
        // number is capped at 10 digits.
        if (AppConstants.Constants.USER_CURRENT_RESIDENT_STATUS == "RESIDENT INDIAN") {
            view!!.findViewById<AutoCompleteTextView>(R.id.etIsdPrimary)
                .setTextColor(resources.getColor(R.color.gray_shade))
            binding.includeSecondaryMobile.etIsdPrimary.setTextColor(resources.getColor(R.color.gray_shade))
            val filterArray = arrayOfNulls<InputFilter>(1)
            // Assigning a one-element array replaces every filter already on the field.
            filterArray[0] = InputFilter.LengthFilter(10)
            binding.etPrimaryMobileNum.filters = filterArray
        } else {
            setPrimaryISDCode()
            view!!.findViewById<AutoCompleteTextView>(R.id.etIsdPrimary)
                .setTextColor(resources.getColor(R.color.black))
            binding.includeSecondaryMobile.etIsdPrimary.setTextColor(resources.getColor(R.color.black))
        }
    }

    private fun setPrimaryISDCode() {
        try {
            val value = resources.getStringArray(R.array.countryCodesContactsUpdate).toList()
            // Each field gets its own adapter, because typing in one field filters its adapter and
            // would otherwise narrow the other field's list.
            val adapter: ArrayAdapter<String> =
                ArrayAdapter<String>(myContext, R.layout.item_spinner, value)
            val adapterSecondary: ArrayAdapter<String> =
                ArrayAdapter<String>(myContext, R.layout.item_spinner, value)
            view!!.findViewById<AutoCompleteTextView>(R.id.etIsdPrimary)
                .setAdapter(adapter)
            binding.includeSecondaryMobile.etIsdPrimary.setAdapter(adapterSecondary)
            // The first entry is the default code. An empty array throws here, and the catch below
            // swallows it.
            val countryCode = value[0]
            // Passing false sets the text without filtering, so no dropdown opens.
            binding.etIsdPrimary.setText(countryCode, false)
            binding.includeSecondaryMobile.etIsdPrimary.setText(countryCode, false)
            // Keeps letters, digits and spaces, then takes the first word. For example, "(+91)
            // India" becomes "91 India" and then "91".
            updatedCode = countryCode.replace("[^A-Za-z0-9 ]".toRegex(), "")
            primaryCountryCode = updatedCode.split(" ")[0]
            secondaryCountryCode = updatedCode.split(" ")[0]
            Log.d("TAG", "setPrimaryISDCode: finalCountryCode $primaryCountryCode")

            // The 10-digit cap applies only when the default code is 91.
            if (primaryCountryCode == "91") {
                val filterArray = arrayOfNulls<InputFilter>(1)
                filterArray[0] = InputFilter.LengthFilter(10)
                binding.etPrimaryMobileNum.filters = filterArray
            }

            binding.etIsdPrimary.setOnItemClickListener { parent, _, position, _ ->
                selectedCode = parent.getItemAtPosition(position).toString()
                Log.d("TAG", "setPrimaryISDCode: selectedCode After Click $selectedCode")
                // This compares the raw item text, so it must match the list entry exactly.
                if (selectedCode == "(+91) India") {
                    val filterArray = arrayOfNulls<InputFilter>(1)
                    filterArray[0] = InputFilter.LengthFilter(10)
                    binding.etPrimaryMobileNum.filters = filterArray
                    updatedCode = selectedCode.replace("[^A-Za-z0-9 ]".toRegex(), "")
                    primaryCountryCode = updatedCode.split(" ")[0]
                } else {
                    val filterArray = arrayOfNulls<InputFilter>(1)
                    // Codes other than India allow up to 18 characters.
                    filterArray[0] = InputFilter.LengthFilter(18)
                    binding.etPrimaryMobileNum.filters = filterArray
                    updatedCode = selectedCode.replace("[^A-Za-z0-9 ]".toRegex(), "")
                    primaryCountryCode = updatedCode.split(" ")[0]
                }
            }

            // The secondary selection changes no length filter. It shares selectedCode and
            // updatedCode with the primary listener.
            binding.includeSecondaryMobile.etIsdPrimary.setOnItemClickListener { parent, _, position, _ ->
                selectedCode = parent.getItemAtPosition(position).toString()
                updatedCode = selectedCode.replace("[^A-Za-z0-9 ]".toRegex(), "")
                val finalCountryCode = updatedCode.split(" ")
                secondaryCountryCode = finalCountryCode[0]
                Log.d(
                    "TAG",
                    "setSecondaryISDCode: secondaryCountryCode $secondaryCountryCode"
                )

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val countryList = ArrayList<String>()
    fun getCountryList(): ArrayList<String> {
        return countryList
    }

    private fun setPrimaryCountryCode(countries: ArrayList<MulLovObj>) {
        view!!.findViewById<AutoCompleteTextView>(R.id.etIsdPrimary).setOnClickListener {
            val li = LayoutInflater.from(context)
            val promptsView = li.inflate(R.layout.item_dropdown, null)
            val alertDialogBuilder = AlertDialog.Builder(myContext).setView(promptsView)

            val searchEditText = promptsView.findViewById<EditText>(R.id.searchEditText)
            val listViewCity: ListView = promptsView.findViewById(R.id.list_view_for_dropdown)
            // Rebuilt on every click. This local list shadows the field returned by
            // getCountryList.
            val countryList = ArrayList<String>()
            for (i in countries) {
                // A country with a null value throws here.
                val value: String = i.value!!
                countryList.add(value)
            }
            val adapter: ArrayAdapter<String> =
                ArrayAdapter<String>(myContext, R.layout.item_spinner, countryList)
            listViewCity.adapter = adapter
            // The dialog reference is kept so the item click can dismiss it.
            val alertDialog = alertDialogBuilder?.show()
            searchEditText.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    // Row positions follow the filtered list, and getItem below reads from that
                    // same list, so the chosen text matches the tapped row.
                    adapter.filter.filter(charSequence)
                }

                override fun afterTextChanged(editable: Editable) {}
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }
            })
            listViewCity.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    view!!.findViewById<AutoCompleteTextView>(R.id.etIsdPrimary)
                        .setText(adapter.getItem(position))
                    alertDialog!!.dismiss()
                }
        }
    }

    private fun hideProgress() {
        // Progress is hidden only after both the profile and the list have loaded, whichever
        // finishes last.
        if (isProfileLoaded && isLovLoaded) (myContext as MainActivity).showHideProgress(false)
    }

}
