package bajaj.customer.screens.emailMobileUpdate.view.fragment

import android.view.View
import android.widget.AdapterView
import android.widget.Button
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ContactDetailsUpdateNewFragmentBinding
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
 * The fragment acts as its own click, toggle-group, OTP and back-navigation handler, so the test
 * method can call these callbacks directly.
 */
class ContactDetailsUpdateNewFragment : Fragment(), OTPHandler, View.OnClickListener,
    MaterialButtonToggleGroup.OnButtonCheckedListener, BackDataLossHandler {


    /**
     * Every step of testpurpose reads binding, so calling it before binding is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ContactDetailsUpdateNewFragmentBinding
    private var isLovLoaded = false
    private var isProfileLoaded = false
    private lateinit var profileServiceResponse: ProfileDetailsRes
    /**
     * testpurpose appends to these lists without clearing them, so each repeat call leaves them
     * longer.
     */
    private var contactNumberList: ArrayList<ContactNumber> = ArrayList()
    private var openedPos = 0
    private var isdCodeList: ArrayList<String> = ArrayList()
    private var emailList: ArrayList<Email> = ArrayList()

    companion object {
        @JvmStatic
        fun newInstance() =
            ContactDetailsUpdateNewFragment()
    }

    /**
     * The update button is enabled only when noChanges() returns false.
     */
    private fun enableButtonBasedOnChanges() {
        if (noChanges()) {
            Utility.makeButtonDisable(binding.btnUpdate)
        } else {
            Utility.makeButtonEnable(binding.btnUpdate)
        }
    }

    private fun populateDataOnNginUILambda2(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
    }

    private fun secondaryTelephoneLambda9(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
    }

    private fun secondaryOfficeMobileLambda8(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
    }

    private fun secondaryMobileLambda7(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
    }

    private fun populateDataOnNginUILambda3(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
    }

    private fun secondaryOfficeTelephoneLambda10(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
    }

    // Runs the screen's handlers and validators against sample data.
    fun testpurpose(data: ProfileDetailsRes){
        // This is assigned first so that later calls in this method find the lateinit property set
        // instead of throwing.
        profileServiceResponse = data
        isDataLoss()

        onOtpCompleted(true)
        showMyAlert("123","Test")
        isLovLoaded = true
        isProfileLoaded = true
        hideProgress()
        setTelephoneFocus()
        updateContactDetails()


        // View hide interaction
        emailList.add(Email("","","Primary"))

        contactNumberList.add(
            ContactNumber(
                "91", "yes", "91", "Primary",
                "9998887776", "Primary Mobile"
            )
        )
        populateDataOnOpusUI()
        // The list is never cleared, so each populateDataOnOpusUI call sees one more entry. The
        // four calls see 1, 2, 3 and 4 contact numbers.
        contactNumberList.add(
            ContactNumber(
                "91", "yes", "91", "Secondary",
                "9998887776", "Secondary Mobile"
            )
        )
        populateDataOnOpusUI()
        contactNumberList.add(
            ContactNumber(
                "91", "yes", "91", "Secondary",
                "9998887776", "Office Mobile"
            )
        )
        populateDataOnOpusUI()
        contactNumberList.add(
            ContactNumber(
                "91", "yes", "91", "HOME",
                "9998887776", "Secondary Telephone"
            )
        )
        populateDataOnOpusUI()

        emailList.add(Email("","","Primary"))
        // Appending continues from the earlier block, so the four viewHideOpus calls see 5, 6, 7
        // and 8 contact numbers, and emailList holds 2 entries.
        contactNumberList.add(
            ContactNumber(
                "91", "yes", "91", "Primary",
                "9998887776", "Primary Mobile"
            )
        )
        viewHideOpus()
        contactNumberList.add(
            ContactNumber(
                "91", "yes", "91", "Secondary",
                "9998887776", "Secondary Mobile"
            )
        )
        viewHideOpus()
        contactNumberList.add(
            ContactNumber(
                "91", "yes", "91", "HOME",
                "9998887776", "Telephone"
            )
        )
        viewHideOpus()
        contactNumberList.add(
            ContactNumber(
                "91", "yes", "91", "HOME",
                "9998887776", "OFFICE"
            )
        )
        viewHideOpus()
        isTelNumberRepeating()

        // openedPos is still 0 here, because only the later steps assign it. The calls that follow
        // set openedPos to match the showHide argument.
        showHide(1)
        showHide(2)
        showHide(3)
        showHide(4)

        // Display Hide gone
        displayHideSecondaryMobileUI(true)
        displayHideSecondaryMobileUI(false)

        displayHideSecondaryTelephoneUI(true)
        displayHideSecondaryTelephoneUI(false)

        // This adds "91" to isdCodeList before the secondary handlers below run with "91".
        isdCodeList.add("91")

        secondaryMobile("91")
        secondaryMobile("91")
        secondaryTelephone("91")
        secondaryOfficeTelephone("91")
        setMobileFocus()
        populateDataOnNginUI()
        //Verify Button Visibility
        binding.etPrimaryMobileNum.setText("9998887776")
        binding.tvVerify.performClick()
        veryOtpMobile("9000000001", SendOTPResNew("30000", "Sucess", "4", 123, "30000", "Success", "200", "Success"))


        binding.etPrimaryMobileNum.setText("")
        isOpusValid()
        // Each step adds one more error or empty field before isOpusValid runs, so each call sees
        // one more condition than the one before.
        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = true
        isOpusValid()
        binding.includePrimaryEmail.tilEmailId.isErrorEnabled = true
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
        // Calling onClick directly runs the handler even if no listener is registered on the view.
        // The performClick at the verify step only reaches onClick through the view's registered
        // listener.
        onClick(binding.tvVerify)
        onClick(binding.imgArrowPrimaryConNum)
        onClick(binding.appCompatImageView)
        onClick(binding.imgEmailId)
        onClick(binding.imgSocialMediaHandles)
        onClick(binding.btnUpdate)

        // This writes a shared constant and never restores it, so code that reads CUSTOMER_TYPE
        // after this method returns sees OPUS_ONLY_CUSTOMER.
        AppConstants.Constants.CUSTOMER_TYPE = AppConstants.Constants.OPUS_ONLY_CUSTOMER
        onClick(binding.btnUpdate)
        binding.tilPrimaryMobileNum.isErrorEnabled = true
        isOpusValid()
        // The ISD field is given a ten-digit value here, not the "91" used elsewhere.
        binding.includeSecondaryMobile.etIsdPrimary.setText("9998887776")
        binding.includeSecondaryMobile.etSecContact.setText("9998887776")

        // The include fields are never cleared between these calls, so each updateContactDetails
        // call sees every group filled so far.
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


        // view!! throws NullPointerException when the fragment has no view, before onCreateView or
        // after onDestroyView, so this method must run while the view exists. The group argument
        // is passed as null.
        onButtonChecked(null, view!!.findViewById<Button>(R.id.btnToggleMobileNumber).id, true)
        onButtonChecked(null, view!!.findViewById<Button>(R.id.btnToggleMobileNumber).id, false)
        onButtonChecked(null, view!!.findViewById<Button>(R.id.btnToggleTelephoneNumber).id, true)
        onButtonChecked(null, view!!.findViewById<Button>(R.id.btnToggleTelephoneNumber).id, false)
        openedPos = 3
        showHide(3)

        openedPos = 4
        showHide(4)

        binding.tvVerify.isEnabled = true
        isValid()

        val resNew = ProfileDetailsRes()
        resNew.status = "Success"
        val contactDetailsTest = ArrayList<ContactDetails>()
        contactDetailsTest.add(ContactDetails())
        resNew.contact_details_list = contactDetailsTest
        processProfileSuccessRes(resNew)

        // The same response object is reused with its one-item contact list still attached, so
        // this call differs from the previous one only in status.
        resNew.status = "Failure"
        processProfileSuccessRes(resNew)
        isOpusValid()

        // Each block resets the flags the previous block set and changes one more field, so every
        // isOpusValid call differs from the last by a single input.
        binding.etPrimaryMobileNum.setText("8989898989")
        binding.tilPrimaryMobileNum.isErrorEnabled = true
        isOpusValid()

        binding.etPrimaryMobileNum.setText("8989898989")
        binding.tilPrimaryMobileNum.isErrorEnabled = false
        isOpusValid()

        binding.etPrimaryMobileNum.setText("8989898989")
        binding.tilPrimaryMobileNum.isErrorEnabled = false
        binding.tvVerify.isEnabled = true
        isOpusValid()

        binding.etPrimaryMobileNum.setText("8989898989")
        binding.tilPrimaryMobileNum.isErrorEnabled = false
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = true
        isOpusValid()

        binding.etPrimaryMobileNum.setText("8989898989")
        binding.tilPrimaryMobileNum.isErrorEnabled = false
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includePrimaryEmail.tilEmailId.isErrorEnabled = true
        isOpusValid()

        binding.etPrimaryMobileNum.setText("8989898989")
        binding.tilPrimaryMobileNum.isErrorEnabled = false
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false
        binding.includePrimaryEmail.etEmaiId.setText("")
        isOpusValid()

        binding.etPrimaryMobileNum.setText("8989898989")
        binding.tilPrimaryMobileNum.isErrorEnabled = false
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false
        binding.includePrimaryEmail.etEmaiId.setText("test@test.com")
        binding.includePrimaryConfirmEmail.root.visibility = View.VISIBLE
        binding.includePrimaryConfirmEmail.etEmaiId.setText("test@test.in")
        binding.includePrimaryEmail.etEmaiId.setText("test@test.inn")
        isOpusValid()
        //ISValid

        binding.tilPrimaryMobileNum.isErrorEnabled = true
        // From here, each block turns off every flag the previous block enabled and turns on the
        // next one, so each isValid call has exactly one error flag set.
        isValid()

        binding.tilPrimaryMobileNum.isErrorEnabled = false
        binding.tvVerify.isEnabled = true
        isValid()

        binding.tilPrimaryMobileNum.isErrorEnabled = false
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = true
        isValid()

        binding.tilPrimaryMobileNum.isErrorEnabled = false
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.isErrorEnabled = true
        isValid()

        binding.tilPrimaryMobileNum.isErrorEnabled = false
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryTelephone.tilPrimaryMobileNum.isErrorEnabled = true
        isValid()


        binding.tilPrimaryMobileNum.isErrorEnabled = false
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryTelephone.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryOfficeTelephone.tilOfficeNo.isErrorEnabled = true
        isValid()

        binding.tilPrimaryMobileNum.isErrorEnabled = false
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryTelephone.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryOfficeTelephone.tilOfficeNo.isErrorEnabled = false
        binding.includePrimaryEmail.tilEmailId.isErrorEnabled = true
        isValid()

        binding.tilPrimaryMobileNum.isErrorEnabled = false
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryTelephone.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryOfficeTelephone.tilOfficeNo.isErrorEnabled = false
        binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false
        binding.includePrimaryConfirmEmail.tilEmailId.isErrorEnabled = true
        isValid()

        binding.tilPrimaryMobileNum.isErrorEnabled = false
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryTelephone.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryOfficeTelephone.tilOfficeNo.isErrorEnabled = false
        binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false
        binding.includePrimaryConfirmEmail.tilEmailId.isErrorEnabled = false

        // This number has 9 digits, while the next block uses a 10-digit number in the same field.
        binding.includeSecondaryMobile.etSecContact.setText("222222222")
        binding.includeSecondaryMobile.etIsdPrimary.setText("91")
        isValid()

        binding.tilPrimaryMobileNum.isErrorEnabled = false
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryTelephone.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryOfficeTelephone.tilOfficeNo.isErrorEnabled = false
        binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false
        binding.includePrimaryConfirmEmail.tilEmailId.isErrorEnabled = false

        binding.includeSecondaryMobile.etSecContact.setText("9000000002")
        binding.includeSecondaryMobile.etIsdPrimary.setText("91")
        isValid()

        binding.tilPrimaryMobileNum.isErrorEnabled = false
        binding.tvVerify.isEnabled = false
        binding.includeSecondaryMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryOfficeMobile.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryTelephone.tilPrimaryMobileNum.isErrorEnabled = false
        binding.includeSecondaryOfficeTelephone.tilOfficeNo.isErrorEnabled = false
        binding.includePrimaryEmail.tilEmailId.isErrorEnabled = false
        binding.includePrimaryConfirmEmail.tilEmailId.isErrorEnabled = false

        binding.includeSecondaryMobile.etSecContact.setText("9000000002")
        binding.includeSecondaryMobile.etIsdPrimary.setText("91")

        // The office mobile number has 9 digits, and the secondary mobile keeps the 10-digit value
        // set just above.
        binding.includeSecondaryOfficeMobile.etSecContact.setText("222222312")
        binding.includeSecondaryOfficeMobile.etIsdPrimary.setText("91")
        isValid()



    }


}
