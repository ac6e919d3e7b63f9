package bajaj.customer.screens.emailMobileUpdate.view.fragment

import android.view.View
import android.widget.AdapterView
import android.widget.Button
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ContactDetailsUpdateFragmentBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.android.material.button.MaterialButtonToggleGroup
import com.jetbrains.handson.mpp.mobile.models.ContactDetails
import com.jetbrains.handson.mpp.mobile.models.ContactNumber
import com.jetbrains.handson.mpp.mobile.models.Email
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes
import models.SendOTPResNew

/**
 * This single instance handles OTP completion, view clicks, back-press data-loss checks and
 * toggle-group changes.
 */
class ContactDetailsUpdateFragment : Fragment(), OTPHandler,
    View.OnClickListener,
    BackDataLossHandler, MaterialButtonToggleGroup.OnButtonCheckedListener {
    /**
     * Starts at -1, which is outside the positions 1 to 4 that this class passes to showHide.
     */
    private var openedPos = - 1
    private var isLovLoaded =false
    private var isProfileLoaded = false
    /**
     * Stays null until a profile response is assigned.
     */
    private var profileServiceResponse: ProfileDetailsRes? = null

    /**
     * Both lists are lateinit, so they must be assigned before testpurpose adds to them. Reading
     * them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var contactNumberList:ArrayList<ContactNumber>
    private lateinit var emailList:ArrayList<Email>

    private lateinit var isdCodeList:ArrayList<String>

    /**
     * Every binding access throws until this is assigned, so the view helpers need it in place
     * first.
     */
    private lateinit var binding: ContactDetailsUpdateFragmentBinding

    /**
     * Fills the screen with sample contact data and runs the fragment's display,
     * click and validation helpers over it.
     */
    fun testpurpose(data:ProfileDetailsRes){
        // The response is stored before any of the helper calls that follow.
        profileServiceResponse = data
        isDataLoss()
        onOtpCompleted(true)
        showMyAlert("123","Test")
        // Both load flags are set true before hideProgress runs.
        isProfileLoaded = true
        isLovLoaded = true
        hideProgress()
        setTelephoneFocus()
        updateContactDetails()
// ********** Populate Opus Start
            emailList.add(Email("", "", "Primary"))
            // One number is added before each populateDataOnOpusUI call, so the four calls see
            // lists of 1, 2, 3 and 4 numbers, with one email throughout.
            contactNumberList.add(ContactNumber("91", "yes", "91", "Primary", "9998887776", "Primary Mobile"))
            populateDataOnOpusUI()
            contactNumberList.add(ContactNumber("91", "yes", "91", "Secondary", "9998887776", "Secondary Mobile"))
            populateDataOnOpusUI()
            contactNumberList.add(ContactNumber("91", "yes", "91", "Secondary", "9998887776", "Office Mobile"))
            populateDataOnOpusUI()
            contactNumberList.add(ContactNumber("91", "yes", "91", "HOME", "9998887776", "Secondary Telephone"))
            populateDataOnOpusUI()
// ********** Populate Opus End

// ********** viewHideOpus Start
        emailList.add(Email("", "", "Primary"))
        contactNumberList.add(ContactNumber("91", "yes", "91", "Primary", "9998887776", "Primary Mobile"))
        viewHideOpus()
        contactNumberList.add(ContactNumber("91", "yes", "91", "Secondary", "9998887776", "Secondary Mobile"))
        viewHideOpus()
        contactNumberList.add(ContactNumber("91", "yes", "91", "HOME", "9998887776", "Telephone"))
        viewHideOpus()
        contactNumberList.add(ContactNumber("91", "yes", "91", "HOME", "9998887776", "OFFICE"))
        viewHideOpus()
// ********** viewHideOpus END
        isTelNumberRepeating()
// ********* showHide Start =====================
        showHide(1)
        showHide(2)
        showHide(3)
        showHide(4)

// **********showHide End
        displayHideSecondaryMobileUI(true)
        displayHideSecondaryMobileUI(false)
        displayHideSecondaryTelephoneUI(true)
        displayHideSecondaryTelephoneUI(false)
        // isdCodeList is lateinit as well and must be assigned before this add.
        isdCodeList.add("91")
        secondaryMobile("91")
        secondaryMobile("91")
        secondaryTelephone("91")
        secondaryOfficeTelephone("91")
        setMobileFocus()
        populateDataOnNginUI()
// ********* onClick Start =====================
        binding.etPrimaryMobileNum.setText("9998887776")
        // performClick goes through whatever click listener the view has registered. The onClick
        // calls below invoke this class's handler directly, whatever listener or enabled state the
        // views have.
        binding.tvVerify.performClick()
        veryOtpMobile("9000000001", SendOTPResNew("30000","Sucess","4",123,"30000","Success","200","Success"))
        // The primary mobile is emptied before this isOpusValid call.
        binding.etPrimaryMobileNum.setText("")
        isOpusValid()
        binding.includeSecondaryMobile.tilPrimaryMobileNum.setErrorEnabled(true)
        isOpusValid()
        binding.includePrimaryEmail.tilEmailId.setErrorEnabled(true)
        isOpusValid()
        binding.includePrimaryEmail.etEmaiId.setText("")
        isOpusValid()
        binding.includePrimaryConfirmEmail.root.visibility = View.VISIBLE
        binding.includePrimaryConfirmEmail.etEmaiId.setText("")
        isOpusValid()
        noChanges()
        isValid()
        is91Selected("91")
        secondaryOfficeMobile("91")
        binding.etPrimaryMobileNum.setText("")
        onClick(binding.tvVerify)
        onClick(binding.imgArrowPrimaryConNum)
        onClick(binding.appCompatImageView)
        onClick(binding.imgEmailId)
        onClick(binding.imgSocialMediaHandles)
        onClick(binding.btnUpdate)
        // This writes the shared AppConstants.Constants.CUSTOMER_TYPE, and nothing here restores
        // it. The second btnUpdate click runs as OPUS_ONLY_CUSTOMER, and every other reader of
        // that constant sees this value after the method returns.
        AppConstants.Constants.CUSTOMER_TYPE = AppConstants.Constants.OPUS_ONLY_CUSTOMER
        onClick(binding.btnUpdate)

// ************ updateContactDetails START
        binding.tilPrimaryMobileNum.setErrorEnabled(true)
        isOpusValid()
        // The ISD field gets the same ten digits as the number field in these blocks.
        binding.includeSecondaryMobile.etIsdPrimary.setText("9998887776")
        binding.includeSecondaryMobile.etSecContact.setText("9998887776")
        updateContactDetails()
        binding.includeSecondaryOfficeMobile.etIsdPrimary.setText("9998887776")
        binding.includeSecondaryOfficeMobile.etSecContact.setText("9998887776")
        updateContactDetails()
        binding.includeSecondaryTelephone.etIsdPrimary.setText("9998887776")
        binding.includeSecondaryTelephone.etStdTel.setText("9998887776")
        binding.includeSecondaryTelephone.etSecondaryTelNo.setText("9998887776")
        updateContactDetails()
        binding.includeSecondaryOfficeTelephone.etOfficeExt.setText("9998887776")
        binding.includeSecondaryOfficeTelephone.etIsdPrimary.setText("9998887776")
        binding.includeSecondaryOfficeTelephone.etStd.setText("9998887776")
        binding.includeSecondaryOfficeTelephone.etOfficeNo.setText("9998887776")
// ************ updateContactDetails END
        onButtonChecked(null, view?.findViewById<Button>(R.id.btnToggleMobileNumber)!!.id, true)
        onButtonChecked(null, view?.findViewById<Button>(R.id.btnToggleMobileNumber)!!.id, false)
        onButtonChecked(null, view?.findViewById<Button>(R.id.btnToggleTelephoneNumber)!!.id, true)
        onButtonChecked(null, view?.findViewById<Button>(R.id.btnToggleTelephoneNumber)!!.id, false)

// ******************* showHide
        openedPos = 3
        showHide(3)
        openedPos = 4
        showHide(4)

        binding.tvVerify.isEnabled = true
        isValid()
// *************** Process Profile Response
        val res = ProfileDetailsRes()
        res.status = "Success"
        val listdata: ArrayList<ContactDetails> = ArrayList<ContactDetails>()
        listdata.add(ContactDetails())
        res.contact_details_list = listdata
        processProfileSuccessRes(res)
        // The same res object is reused, so the failure call gets the same one-item
        // contact_details_list as the success call. Only the status differs.
        res.status = "Failure"
        processProfileSuccessRes(res)
        isOpusValid()
        // From here each block clears the error flags set by the blocks before it and turns on one
        // more. Each isOpusValid or isValid call then meets one field in error, or none.
        binding.etPrimaryMobileNum.setText("8989898989")
        binding.tilPrimaryMobileNum.setErrorEnabled(true)
        isOpusValid()
        binding.etPrimaryMobileNum.setText("8989898989")
        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        isOpusValid()
        binding.etPrimaryMobileNum.setText("8989898989")
        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.tvVerify.isEnabled = true
        isOpusValid()
        binding.etPrimaryMobileNum.setText("8989898989")
        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.setErrorEnabled(true)
        isOpusValid()

        binding.etPrimaryMobileNum.setText("8989898989")
        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includePrimaryEmail.tilEmailId.setErrorEnabled(true)
        isOpusValid()

        binding.etPrimaryMobileNum.setText("8989898989")
        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includePrimaryEmail.tilEmailId.setErrorEnabled(false)
        binding.includePrimaryEmail.etEmaiId.setText("")
        isOpusValid()

        binding.etPrimaryMobileNum.setText("8989898989")
        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includePrimaryEmail.tilEmailId.setErrorEnabled(false)
        binding.includePrimaryEmail.etEmaiId.setText("test@test.com")
        binding.includePrimaryConfirmEmail.root.visibility = View.VISIBLE
        binding.includePrimaryConfirmEmail.etEmaiId.setText("test@test.in")
        // The email field is written after its confirm field, so the two hold different addresses
        // when isOpusValid runs.
        binding.includePrimaryEmail.etEmaiId.setText("test@test.inn")
        isOpusValid()

        binding.tilPrimaryMobileNum.setErrorEnabled(true)
        isValid()

        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.tvVerify.isEnabled = true
        isValid()

        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.setErrorEnabled(true)
        isValid()

        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.setErrorEnabled(true)
        isValid()

        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryTelephone.tilPrimaryMobileNum.setErrorEnabled(true)
        isValid()

        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryTelephone.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryOfficeTelephone.tilOfficeNo.setErrorEnabled(true)
        isValid()

        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryTelephone.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryOfficeTelephone.tilOfficeNo.setErrorEnabled(false)
        binding.includePrimaryEmail.tilEmailId.setErrorEnabled(true)
        isValid()

        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryTelephone.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryOfficeTelephone.tilOfficeNo.setErrorEnabled(false)
        binding.includePrimaryEmail.tilEmailId.setErrorEnabled(false)
        binding.includePrimaryConfirmEmail.tilEmailId.setErrorEnabled(true)
        isValid()

        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryTelephone.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryOfficeTelephone.tilOfficeNo.setErrorEnabled(false)
        binding.includePrimaryEmail.tilEmailId.setErrorEnabled(false)
        binding.includePrimaryConfirmEmail.tilEmailId.setErrorEnabled(false)
        // This nine-digit secondary number contrasts with the ten-digit "9000000002" used in the
        // next block.
        binding.includeSecondaryMobile.etSecContact.setText("222222222")
        binding.includeSecondaryMobile.etIsdPrimary.setText("91")
        isValid()

        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryTelephone.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryOfficeTelephone.tilOfficeNo.setErrorEnabled(false)
        binding.includePrimaryEmail.tilEmailId.setErrorEnabled(false)
        binding.includePrimaryConfirmEmail.tilEmailId.setErrorEnabled(false)
        binding.includeSecondaryMobile.etSecContact.setText("9000000002")
        binding.includeSecondaryMobile.etIsdPrimary.setText("91")
        isValid()

        binding.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryTelephone.tilPrimaryMobileNum.setErrorEnabled(false)
        binding.includeSecondaryOfficeTelephone.tilOfficeNo.setErrorEnabled(false)
        binding.includePrimaryEmail.tilEmailId.setErrorEnabled(false)
        binding.includePrimaryConfirmEmail.tilEmailId.setErrorEnabled(false)
        binding.includeSecondaryMobile.etSecContact.setText("9000000002")
        binding.includeSecondaryMobile.etIsdPrimary.setText("91")
        // The office mobile gets nine digits while the secondary mobile keeps the ten-digit value.
        binding.includeSecondaryOfficeMobile.etSecContact.setText("222222312")
        binding.includeSecondaryOfficeMobile.etIsdPrimary.setText("91")
        isValid()
    }
    /**
     * Disables the update button when noChanges() is true and enables it otherwise. The button
     * state therefore follows the latest noChanges() result each time this runs.
     */
    private fun enableButtonBasedOnChanges() {
        val noChanges = noChanges()
        val btnUpdate = binding.btnUpdate
        if (noChanges) {
            Utility.makeButtonDisable(btnUpdate)
        } else {
            Utility.makeButtonEnable(btnUpdate)
        }
    }

    private fun populateDataOnNginUILambda2(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
    }

    private fun populateDataOnNginUILambda3(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
    }

    private fun secondaryMobileLambda6(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
    }

    private fun secondaryOfficeMobileLambda7(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
    }

    private fun secondaryOfficeTelephoneLambda9(
        parent: AdapterView<*>?, view: View?, position: Int,
        id: Long
    ) {
    }

    private fun secondaryTelephoneLambda8(
        parent: AdapterView<*>?, view: View?, position: Int,
        id: Long
    ) {
    }


    companion object {
        /**
         * Returns a new fragment with no arguments set. The fields above keep their defaults until
         * the fragment assigns them.
         */
        fun newInstance(): ContactDetailsUpdateFragment {
            return ContactDetailsUpdateFragment()
        }
    }
}
