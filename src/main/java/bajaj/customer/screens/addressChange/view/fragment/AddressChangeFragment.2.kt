package bajaj.customer.screens.addressChange.view.fragment

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentAddressChangeBinding
import bajaj.customer.screens.nriResidentStatusChange.view.fragment.ResidentChangeStatusFragment
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy

// Handles the radio-button change that switches between Indian and non-Indian address entry,
// clearing the address fields and showing the matching hints, and the NRI alert dialog.
class AddressChangeFragment : Fragment(), View.OnClickListener, 
RadioGroup.OnCheckedChangeListener, DocCommunicatorDummy,BackDataLossHandler {

    /**
     * Takes no arguments, so the fragment carries no initial state.
     */
    companion object {
        fun newInstance(): AddressChangeFragment {
            return AddressChangeFragment()
        }
    }

    lateinit var binding: FragmentAddressChangeBinding

    lateinit var myContext: Context
    /**
     * Defaults to false, so until it is set, choosing rbYes is undone and the alert is shown.
     */
    private var isNRIAllowed = false

    /**
     * Both binding and myContext are lateinit, so they must be set before any check change
     * arrives, or access throws UninitializedPropertyAccessException.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rbNo -> {
                binding.groupIndian.visibility = View.VISIBLE
                binding.groupNonIndian.visibility = View.GONE
                binding.tilPinCode.hint = resources.getString(R.string.pinCode_no_star)
                binding.tilPinCode.markRequired()
                binding.tilState.hint = getString(R.string.state_no_star)
                binding.tilCountry.hint = getString(R.string.country_no_star)
                // Every address field is emptied when the format switches, so text typed for one
                // format never carries into the other.
                binding.etPinCode.setText("")
                binding.etState.setText("")
                binding.etCityVillage.setText("")
                binding.etCountry.setText("")
                binding.etDistrict.setText("")
                binding.etBuildingFloorApartment.setText("")
                binding.etFlatFloorDoorNo.setText("")
                binding.etFatherName.setText("")
                binding.etLandMark.setText("")
                binding.etMobileNo.setText("")
                binding.etTelephoneNo.setText("")
                binding.etEmailId.setText("")
                binding.etPostArea.setText("")
                binding.etLocalityProvince.setText("")
                binding.etRoadStreetLane.setText("")
                makeTil()
                resetDocUpload()
            }
            R.id.rbYes -> {
                if(isNRIAllowed) {
                    binding.groupIndian.visibility = View.GONE
                    binding.groupNonIndian.visibility = View.VISIBLE
                    // In non-Indian mode the pin-code field is reused for a PO box number, so only
                    // its hint changes.
                    binding.tilPinCode.hint = resources.getString(R.string.po_box_number_no_star)
                    binding.tilPinCode.markRequired()
                    binding.tilState.markRequired()
                    binding.tilCountry.markRequired()
                    binding.etPinCode.setText("")
                    binding.etState.setText("")
                    binding.etCityVillage.setText("")
                    binding.etCountry.setText("")
                    binding.etDistrict.setText("")
                    binding.etBuildingFloorApartment.setText("")
                    binding.etFlatFloorDoorNo.setText("")
                    binding.etFatherName.setText("")
                    binding.etLandMark.setText("")
                    binding.etMobileNo.setText("")
                    binding.etTelephoneNo.setText("")
                    binding.etEmailId.setText("")
                    binding.etPostArea.setText("")
                    binding.etLocalityProvince.setText("")
                    binding.etRoadStreetLane.setText("")
                    makeET()
                    resetDocUpload()
                }
                else {
                    // NRI address is not allowed: revert the selection and explain why
                    binding.rbNo.isChecked = true
                    nriAlertForAddress()
                }
            }
        }
    }


    private fun nriAlertForAddress() {
        val mInflater = LayoutInflater.from(myContext)
        // A null root drops the layout's root layout params; the dialog supplies the container.
        val mView = mInflater.inflate(R.layout.eia_alert_layout, null)
        val dialogHeader = mView.findViewById<TextView>(R.id.tvAlertHeader)
        val dialogMessage = mView.findViewById<TextView>(R.id.tvMessage1)
        val dialogCancel = mView.findViewById<TextView>(R.id.tvMessage3)
        val dialogYes = mView.findViewById<TextView>(R.id.tvMessage2)
        dialogMessage.setText(
            SpannableStringBuilder().append(
                getString(R.string.not_allowed_for_Non_NRI_customers)
            ), TextView.BufferType.SPANNABLE
        )
        dialogCancel.text = (getString(R.string.cancel))
        dialogYes.text = (getString(R.string.proceed))
        dialogHeader.text = (getString(R.string.alert))
        val builder =
            AlertDialog.Builder(myContext).setView(mView)
        // Back press and outside taps cannot close the dialog; only the two buttons below dismiss
        // it.
        builder.setCancelable(false)
        val mAlertDialog = builder.show()
        val mDismissButton: AppCompatTextView = mView.findViewById(R.id.dialogUpdateButton)
        val mContButton: AppCompatTextView = mView.findViewById(R.id.dialogContButton)
        mDismissButton.setOnClickListener { mAlertDialog.dismiss() }
        mContButton.setOnClickListener {
            mAlertDialog.dismiss()
            // The transition is recorded before the availability check, so it is set even when
            // navigation is refused.
            AppConstants.Constants.setFragmentOnTransition(getString(R.string.resident_status_change))
            val mTinyDb = TinyDB(myContext)
            val mResStuFeature =
                mTinyDb.getString(resources.getString(R.string.enable_resident_status))!!
            val mFeatureName= resources.getString(R.string.resident_status_change)
            // When the feature is unavailable, the restriction message is shown instead of opening
            // ResidentChangeStatusFragment.
            if (!Utility.isFeatureAvailable(myContext,mFeatureName,mResStuFeature)){
                Utility.noEligiblePolicyAlert(
                    myContext,false,myContext.getString(R.string.resident_module_restriction_msg))
            } else {
                NavUtil.navWithBackStack(myContext, ResidentChangeStatusFragment(), resources.getString(R.string.resident_status_change))
            }
        }
    }

}
