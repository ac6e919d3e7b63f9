package bajaj.customer.screens.emailMobileUpdate.view.fragment

import android.text.InputFilter
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ContactDetailsUpdateNewFragmentBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.InputFilterDisableEmoji
import com.google.android.material.button.MaterialButtonToggleGroup
import com.jetbrains.handson.mpp.mobile.models.ContactNumber
import com.jetbrains.handson.mpp.mobile.models.Email
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes

class ContactDetailsUpdateNewFragment : Fragment(), OTPHandler, View.OnClickListener,
    MaterialButtonToggleGroup.OnButtonCheckedListener, BackDataLossHandler {

    private lateinit var binding: ContactDetailsUpdateNewFragmentBinding
    private lateinit var profileServiceResponse: ProfileDetailsRes

    private var contactNumberList: ArrayList<ContactNumber> = arrayListOf()
    private var emailList: ArrayList<Email> = arrayListOf()

 private var primaryEmail = ""
    private var primaryMobileNo = ""
    private var secondaryMob = ""

    private var isPrimaryMobileNoVerified = ""

    // Populating data on OPUS UI
    private fun populateDataOnOpusUI() {
        binding.includeSecondaryMobile.tilPrimaryMobileNum.hint = getString(R.string.contact_number)
        // This array replaces any filters already on the field: no emoji and at most 20
        // characters.
        binding.includeSecondaryMobile.etSecContact.filters =
            arrayOf(InputFilterDisableEmoji(), InputFilter.LengthFilter(20))

        viewHideOpus()

        // Any null profile field throws here and is only logged, so every assignment after it is
        // skipped; a null secondary_contact_no leaves primaryEmail unset.
        try {
            primaryMobileNo = profileServiceResponse.user_profile_details!!.mobile_no!!
            binding.etPrimaryMobileNum.setText(primaryMobileNo)
            isPrimaryMobileNoVerified = "True"
            // The same number is passed as both values, so the shown and stored numbers always
            // match.
            setValidateIcon(
                binding.etPrimaryMobileNum, binding.tvVerify, primaryMobileNo, primaryMobileNo, isPrimaryMobileNoVerified
            )
            if (profileServiceResponse.user_profile_details!!.secondary_contact_no!!.isNotBlank()) {
                binding.includeSecondaryMobile.etSecContact.setText(profileServiceResponse.user_profile_details!!.secondary_contact_no!!)
            } else if (profileServiceResponse.user_profile_details!!.tel_no!!.isNotBlank()) {
                binding.includeSecondaryMobile.etSecContact.setText(profileServiceResponse.user_profile_details!!.tel_no!!)
            } else {
                binding.includeSecondaryMobile.etSecContact.setText("")
            }
            // This holds tel_no even when the field shows secondary_contact_no.
            secondaryMob = profileServiceResponse.user_profile_details!!.tel_no!!
            primaryEmail = profileServiceResponse.user_profile_details!!.email_id!!
            binding.includePrimaryEmail.etEmaiId.setText(profileServiceResponse.user_profile_details!!.email_id!!)
        } catch (e: Exception) {
            Log.d("ContactDetailsFragment", "Contact Details Update Fragment Exception")
        }

        // Runs after the profile values, so matching list entries override them, and the last
        // match wins.
        contactNumberList.forEach { mobNum ->
            when {
                mobNum.phone_type.equals(getString(R.string.primary_mobile), ignoreCase = true) || (mobNum.phone_type.equals(getString(R.string.mobile), ignoreCase = true) && mobNum.phone_detail!!.contains(getString(R.string.primary), ignoreCase = true)) -> {
                    isPrimaryMobileNoVerified = "True"
                    primaryMobileNo = mobNum.phone_number!!
                    binding.etPrimaryMobileNum.setText(mobNum.phone_number!!)
                    if (mobNum.isd_code!!.isNotBlank()) {
                        binding.etIsdPrimary.setText(mobNum.isd_code!!)
                    } else {
                        // A blank ISD code falls back to +91.
                        binding.etIsdPrimary.setText("+91")
                    }
                    setValidateIcon(
                        binding.etPrimaryMobileNum, binding.tvVerify, primaryMobileNo, primaryMobileNo, isPrimaryMobileNoVerified
                    )
                }
                // HOME and Secondary Telephone match on type alone; Alt mobile and Telephone also
                // need the matching word in phone_detail.
                mobNum.phone_type.equals(getString(R.string.secondary_mobile), ignoreCase = true) || (mobNum.phone_type.equals(getString(R.string.alt_mobile), ignoreCase = true) && mobNum.phone_detail!!.contains(getString(R.string.secondary), ignoreCase = true)) || mobNum.phone_type.equals("HOME", ignoreCase = true) || mobNum.phone_type.equals("Secondary Telephone", ignoreCase = true) || (mobNum.phone_type.equals("Telephone", ignoreCase = true) && mobNum.phone_detail!!.contains("Secondary", ignoreCase = true)) -> {
                    binding.includeSecondaryMobile.etSecContact.setText(mobNum.phone_number!!)
                }
            }
        }
        // Only "Primary" entries count, matched case-insensitively; the last one overrides the
        // profile email.
        emailList.forEach { email ->
            if (email.email_type.equals("Primary", ignoreCase = true)) {
                primaryEmail = email.email!!
                binding.includePrimaryEmail.etEmaiId.setText(email.email!!)
            }
        }
    }
}
