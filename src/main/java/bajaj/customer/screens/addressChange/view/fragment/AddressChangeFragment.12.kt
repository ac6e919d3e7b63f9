package bajaj.customer.screens.addressChange.view.fragment

import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import app_constants.LovConstants

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentAddressChangeBinding
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.CommonMethods
import bajaj.customer.screens.utils.Logger
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jetbrains.handson.mpp.mobile.models.AddressDetails

class AddressChangeFragment : Fragment(), View.OnClickListener, RadioGroup.OnCheckedChangeListener,
    DocCommunicatorDummy, BackDataLossHandler {

    lateinit var binding: FragmentAddressChangeBinding
    var emptySpinner = false
    lateinit var myContext: Context

    var multipleAddressList: ArrayList<AddressDetails> = ArrayList()


    private fun setErrorMsg(til: TextInputLayout) {
        til.error = getString(R.string.the_field_cannot_be_empty)
    }

    private fun setErrorValidMsg(til: TextInputLayout, msg: String) {
        til.error = getString(R.string.valid_please) + " " + msg
    }

    fun makeTil() {
        setTilStyleToText(myContext, binding.tilState)
        setTilStyleToText(myContext, binding.tilDistrict)
        // City/village is made read-only only when emptySpinner is set; otherwise it is left as it
        // is.
        if (emptySpinner) setTilStyleToText(myContext, binding.tilCityVillage)
        setTilStyleToText(myContext, binding.tilCountry)
        // Assigning a new array drops any filters set earlier; the read-only layout caps the pin
        // code at 6 characters, while the editable layouts allow 10.
        binding.etPinCode.filters = arrayOf<InputFilter>(LengthFilter(6))
    }

    private fun makeET() {
        binding.etPinCode.filters = arrayOf<InputFilter>(LengthFilter(10))
        setTextStyleToTil(binding.tilState, 1, binding.etState)
        setTextStyleToTil(binding.tilCountry, 1, binding.etCountry)
    }

    private fun makeETAllFour() {
        setTextStyleToTil(binding.tilState, 1, binding.etState)
        setTextStyleToTil(binding.tilDistrict, 1, binding.etDistrict)
        setTextStyleToTil(binding.tilCountry, 1, binding.etCountry)

        // In this mode only state and country are marked required, even though district is also
        // made editable.
        markRequired(binding.tilState)
        markRequired(binding.tilCountry)
        binding.etPinCode.filters = arrayOf<InputFilter>(LengthFilter(10))
    }

    private fun multipleCorrespondenceAddressAlert() {
        var selectedId = -1
        val dialogView: View =
            LayoutInflater.from(myContext).inflate(R.layout.alert_multiple_address, null)
        val btDone = dialogView.findViewById<View>(R.id.btn_1) as MaterialButton
        val btCancel = dialogView.findViewById<View>(R.id.btn_2) as MaterialButton
        val radioGroup = dialogView.findViewById<View>(R.id.radioGroupCity) as RadioGroup
        // Done is only dimmed here, not disabled, so it stays tappable before a pick; the
        // selectedId guard makes such taps do nothing.
        btDone.alpha = 0.5f
        radioGroup.removeAllViews()
        radioGroup.orientation = LinearLayout.VERTICAL
        var i = 0
        for (address in multipleAddressList) {
            //Radio button add one by one
            val radioButton =
                LayoutInflater.from(myContext).inflate(R.layout.radio_button, null) as RadioButton
            // Each button's id is its index in multipleAddressList, so the checked id can be used
            // directly as a list index when Done is tapped.
            radioButton.id = i
            radioButton.text = getOldAddress(address)
            radioButton.gravity = Gravity.TOP
            radioButton.typeface =
                Typeface.createFromAsset(myContext.assets, "allianz_sans_regular.ttf")
            val lp = RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.setMargins(16, 24, 0, 0)
            radioButton.layoutParams = lp

            //add on click listener of radio button to get value of selected Radio Button
            radioButton.setOnClickListener {
                // checkedRadioButtonId is -1 until a button is checked, which keeps selectedId
                // below zero until then.
                selectedId = radioGroup.checkedRadioButtonId

                // After any pick Cancel is disabled, so from then on the dialog can only be closed
                // through Done.
                btCancel.isEnabled = false
                btCancel.alpha = 0.5f
                btDone.isEnabled = true
                btDone.alpha = 1f
            }

            //add radio button to RadioGroup
            radioGroup.addView(radioButton)
            i++
        }
        val dialogBuilder: AlertDialog.Builder =
            AlertDialog.Builder(myContext).setView(dialogView)
        val alertDialog = dialogBuilder.show()
        // Non-cancelable also ignores the back key, so only the Done and Cancel buttons close the
        // dialog.
        alertDialog.setCancelable(false) //to stop on every outside touch

        btDone.setOnClickListener {
            // nothing to load until an address has been picked
            if (selectedId < 0) return@setOnClickListener
            loadAddressData(
                getString(R.string.correspondence_address),
                multipleAddressList[selectedId]
            )
            alertDialog.dismiss()
        }

        btCancel.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    private fun setTextStyleToTil(til: TextInputLayout, type: Int, et: TextInputEditText) {
        //type 1-->enable
        til.setBoxBackgroundColor(ContextCompat.getColor(myContext, R.color.white))
        et.isFocusableInTouchMode = true
        et.isFocusable = true
    }

    fun setTilStyleToText(myContext: Context, til: TextInputLayout) {
        til.setBoxBackgroundColor(ContextCompat.getColor(myContext, R.color.read_only))
        // TYPE_NULL stops the keyboard from editing the field; the !! throws if the layout has no
        // EditText.
        til.editText!!.inputType = InputType.TYPE_NULL
    }

    private fun getLovList() {
        val listName = LovConstants.COUNTRY

        // The cast fails unless the context is MainActivity, and the observer follows the
        // activity's lifecycle rather than this fragment's.
        laViewModel.getMultipleLov(listName, myContext)
            .observe(myContext as MainActivity, { result: Resource? ->
                when (result) {
                    is Resource.Loading -> {
                        progressDialog.show()
                    }
                    is Resource.Success -> {
                        if (progressDialog.isShowing) progressDialog.dismiss()
                        result.data?.let { it ->
                            Logger.d("getLOV", "Success : $it")
                            // A response whose status is false closes the progress dialog but
                            // shows no message and loads no list.
                            if (it.statusMSg.status) {
                                it.data.`19`?.let(::onGetCountryListSuccess)
                            }
                        }
                    }

                    is Resource.Error -> {
                        if (progressDialog.isShowing) progressDialog.dismiss()
                        CommonMethods.showServiceSnackBar(binding.baseLay,myContext,
                            getString(R.string.list_error)
                        )
                    }
                }
            })

    }
}
