package bajaj.customer.screens.emailMobileUpdate.view.fragment

import android.text.InputFilter
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ContactDetailsUpdateFragmentBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.InputFilterDisableEmoji
import com.google.android.material.button.MaterialButtonToggleGroup
import com.jetbrains.handson.mpp.mobile.models.ContactNumber
import com.jetbrains.handson.mpp.mobile.models.Email
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes

class ContactDetailsUpdateFragment : Fragment(), OTPHandler, View.OnClickListener,
    MaterialButtonToggleGroup.OnButtonCheckedListener, BackDataLossHandler {

    private lateinit var binding: ContactDetailsUpdateFragmentBinding

    private var isPrimaryMobileNoVerified: String = "False"
    private var primaryMobileNo: String = ""
    private var secondaryMob: String = ""
    private var primaryEmail: String = ""

    private var contactNumberList = arrayListOf<ContactNumber>()
    private var emailList = arrayListOf<Email>()

    private lateinit var profileServiceResponse: ProfileDetailsRes

    companion object {
        private const val TAG = "ContactDetailsFragment"
    }

    //Method to show the contact details on the Opus layout
    private fun populateDataOnOpusUI() {

        binding.includeSecondaryMobile.tilPrimaryMobileNum.hint = getString(R.string.contact_number)
        // Assigning the array replaces any filters already set. The field accepts at most 20
        // characters.
        binding.includeSecondaryMobile.etSecContact.filters = arrayOf(
            InputFilterDisableEmoji(),
            InputFilter.LengthFilter(20)
        )
        viewHideOpus()
        // Any null profile field makes a !! throw, which this catch logs and swallows. Values
        // assigned before that point stay set and later ones are skipped, so a null
        // secondary_contact_no also leaves primaryEmail unset.
        try {
            // Primary Mobile number
            primaryMobileNo = profileServiceResponse.user_profile_details!!.mobile_no!!
            binding.etPrimaryMobileNum.setText(primaryMobileNo)
            // The flag is a string, not a Boolean. The same number is passed as both arguments of
            // setValidateIcon.
            this.isPrimaryMobileNoVerified = "True"
            setValidateIcon(
                binding.etPrimaryMobileNum,
                binding.tvVerify,
                primaryMobileNo,
                primaryMobileNo,
                isPrimaryMobileNoVerified
            )

            // If they send secondary mobile number.

            if (profileServiceResponse.user_profile_details!!.secondary_contact_no!!.isNotBlank()) {
                // secondary_contact_no is preferred, tel_no is the fallback, and the field is
                // cleared when both are blank.
                binding.includeSecondaryMobile.etSecContact.setText(profileServiceResponse.user_profile_details!!.secondary_contact_no!!)
            } else if (profileServiceResponse.user_profile_details!!.tel_no!!.isNotBlank()) {
                binding.includeSecondaryMobile.etSecContact.setText(profileServiceResponse.user_profile_details!!.tel_no!!)
            } else {
                binding.includeSecondaryMobile.etSecContact.setText("")
            }

            // This always takes tel_no, even when the field above shows secondary_contact_no, so
            // secondaryMob can differ from the displayed text.
            secondaryMob = profileServiceResponse.user_profile_details!!.tel_no!!


            //Email Id
            primaryEmail = profileServiceResponse.user_profile_details!!.email_id!!
            binding.includePrimaryEmail.etEmaiId.setText(profileServiceResponse.user_profile_details!!.email_id!!)
        } catch (e: Exception) {
            Log.d(TAG, "Contact Details Update Fragment Exception")
        }

        // Runs after the profile fields, so matching list entries override them. With several
        // matches, the last one in the list wins.
        for (p in contactNumberList) {
            if (p.phone_type.equals(getString(R.string.primary_mobile), true) ||
                (p.phone_type.equals(getString(R.string.mobile), true) &&
                        p.phone_detail!!.contains(getString(R.string.primary), true))
            ) {
                this.isPrimaryMobileNoVerified = "True"
                this.primaryMobileNo = p.phone_number!!
                binding.etPrimaryMobileNum.setText(p.phone_number!!)
                setValidateIcon(
                    binding.etPrimaryMobileNum,
                    binding.tvVerify,
                    primaryMobileNo,
                    primaryMobileNo,
                    isPrimaryMobileNoVerified
                )
            } else if (p.phone_type.equals(getString(R.string.secondary_mobile), true) ||
                (p.phone_type.equals(getString(R.string.alt_mobile), true) &&
                        p.phone_detail!!.contains(getString(R.string.secondary), true)) ||
                (p.phone_type.equals("HOME", true) ||
                        p.phone_type.equals("Secondary Telephone", true) ||
                        (p.phone_type.equals("Telephone", true) &&
                                p.phone_detail!!.contains("Secondary", true)))
            ) {
                binding.includeSecondaryMobile.etSecContact.setText(p.phone_number!!)
            }
        }

        // Primary Email Id
        for (p in emailList) {
            // Matched ignoring case. The last "Primary" entry sets primaryEmail.
            if (p.email_type.equals("Primary", true)) {
                primaryEmail = p.email!!
                binding.includePrimaryEmail.etEmaiId.setText(p.email!!)
            }
        }
    }

}
