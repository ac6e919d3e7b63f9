package bajaj.customer.screens.emailMobileUpdate.view.fragment

import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ContactDetailsUpdateFragmentBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.android.material.button.MaterialButtonToggleGroup

/**
 * Screen for updating the customer's contact details. Opens and closes the contact detail
 * sections and shows or hides the secondary mobile and telephone fields.
 */
class ContactDetailsUpdateFragment : Fragment(), OTPHandler, View.OnClickListener,
    MaterialButtonToggleGroup.OnButtonCheckedListener, BackDataLossHandler {
    private lateinit var binding: ContactDetailsUpdateFragmentBinding

    /**
     * Index of the one open section: 1 primary number, 2 secondary contact, 3 email, 4 social
     * media, or -1 when none is open. Only one section is open at a time.
     */
    private var openedPos=-1
    private var isdCodeList : ArrayList<String> = ArrayList()

    private var primaryEmail:String?=null

    /**
     * Toggles section clickedPos. Every section is hidden first, so opening one closes the others,
     * and clicking the open section again closes it and sets openedPos to -1. A rotation of 180 on
     * an arrow means its section is open, 0 means closed.
     */
    private fun showHide(clickedPos:Int){

        binding.groupPrimary.visibility=View.GONE

        binding.groupSecondaryContact.visibility=View.GONE
        binding.includeSecondaryMobile.root.visibility=View.GONE
        binding.includeSecondaryOfficeMobile.root.visibility=View.GONE
        binding.viewMobileDivider.visibility=View.GONE
        binding.includeSecondaryTelephone.root.visibility=View.GONE
        binding.includeSecondaryOfficeTelephone.root.visibility=View.GONE
        binding.viewTelePhoneDivider.visibility=View.GONE

        binding.includePrimaryEmail.root.visibility=View.GONE
        binding.includePrimaryConfirmEmail.root.visibility=View.GONE

        binding.groupSocialMedia.visibility=View.GONE

        // Resets only the arrow of the section open before this click. The clicked one's arrow is
        // set again below.
        when(openedPos){
            1-> binding.imgArrowPrimaryConNum.rotation=0F
            2-> binding.appCompatImageView.rotation=0F
            3-> binding.imgEmailId.rotation=0F
            4->binding.imgSocialMediaHandles.rotation=0F
        }


        when(clickedPos){
            1->{
                if (openedPos==clickedPos){
                    openedPos=-1
                    binding.groupPrimary.visibility=View.GONE
                    binding.imgArrowPrimaryConNum.rotation=0F
                }else{
                    binding.groupPrimary.visibility=View.VISIBLE

                    // checking the view-hide options for opus customer
                    if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER)
                        viewHideOpus()

                    openedPos=clickedPos
                    binding.imgArrowPrimaryConNum.rotation=180F
                }
            }
            2-> {
                if (openedPos == clickedPos) {
                    binding.groupSecondaryContact.visibility=View.GONE

                    binding.includeSecondaryMobile.root.visibility=View.GONE
                    binding.includeSecondaryOfficeMobile.root.visibility=View.GONE
                    binding.viewMobileDivider.visibility=View.GONE
                    binding.includeSecondaryTelephone.root.visibility=View.GONE
                    binding.includeSecondaryOfficeTelephone.root.visibility=View.GONE
                    binding.viewTelePhoneDivider.visibility=View.GONE

                    openedPos=-1
                    displayHideSecondaryMobileUI(false)
                    displayHideSecondaryTelephoneUI(false)
                    binding.appCompatImageView.rotation=0F
                } else {
                    // Opening this section always starts on the mobile fields, with the telephone
                    // fields hidden and the mobile button checked to match.
                    binding.groupSecondaryContact.visibility=View.VISIBLE

                    binding.includeSecondaryMobile.root.visibility=View.VISIBLE
                    binding.includeSecondaryOfficeMobile.root.visibility=View.VISIBLE
                    binding.viewMobileDivider.visibility=View.VISIBLE
                    binding.includeSecondaryTelephone.root.visibility=View.GONE
                    binding.includeSecondaryOfficeTelephone.root.visibility=View.GONE
                    binding.viewTelePhoneDivider.visibility=View.GONE
                    binding.tgMobileTelephone.check(R.id.btnMobile)

                    openedPos=clickedPos
                    binding.appCompatImageView.rotation=180F
                    binding.tgMobileTelephone.check(R.id.btnMobile)
                    displayHideSecondaryMobileUI(true)

                    if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER)
                        viewHideOpus()
                }
            }

            3-> {
                if (openedPos==clickedPos){
                    openedPos=-1
                    binding.includePrimaryEmail.root.visibility=View.GONE
                    binding.includePrimaryConfirmEmail.root.visibility=View.GONE
                    binding.imgEmailId.rotation=0F
                }else{
                    openedPos=clickedPos
                    binding.includePrimaryEmail.root.visibility=View.VISIBLE
                    val editText=binding.includePrimaryEmail.etEmaiId.text.toString().trim()

                    if(editText.isNotEmpty() && !editText.equals(primaryEmail,true) && AppConstants.EmailValidation.isValidEmail(editText)){
                        binding.includePrimaryConfirmEmail.root.visibility=View.VISIBLE
                    }else{
                        binding.includePrimaryConfirmEmail.root.visibility=View.GONE
                    }

                    binding.imgEmailId.rotation=180F
                }
            }

            4->{
                if (openedPos==clickedPos){
                    binding.groupSocialMedia.visibility=View.GONE
                    openedPos=-1
                    binding.imgSocialMediaHandles.rotation=0F
                }else{
                    binding.groupSocialMedia.visibility=View.VISIBLE
                    openedPos=clickedPos
                    binding.imgSocialMediaHandles.rotation=180F
                }
            }
        }
    }

    /**
     * Puts isd in the code field only when it is one of isdCodeList. Otherwise the field keeps its
     * text. Passing false to setText keeps the suggestion list from filtering and popping up.
     */
    private fun secondaryMobile(isd:String){
        val position=isdCodeList.indexOf(isd)
        if (position>-1) {
            binding.includeSecondaryMobile.etIsdPrimary.setText(isd, false)
        }
        binding.includeSecondaryMobile.etIsdPrimary.setOnItemClickListener { _, _, _, _ ->
        }
    }



    private fun secondaryOfficeMobile(isd: String) {
        val position=isdCodeList.indexOf(isd)
        if (position>-1) {
            binding.includeSecondaryOfficeMobile.etIsdPrimary.setText(isd, false)
        }
        binding.includeSecondaryOfficeMobile.etIsdPrimary.setOnItemClickListener { _, _, _, _ ->
        }
    }


    /**
     * Mobile and telephone fields are shown one group at a time. Showing one hides the other. The
     * hide branches call nothing, so these two functions never recurse into each other.
     */
    private fun displayHideSecondaryMobileUI(display: Boolean) {
        if(display){
            setMobileFocus()
            binding.includeSecondaryMobile.root.visibility=View.VISIBLE
            binding.viewMobileDivider.visibility=View.VISIBLE
            binding.includeSecondaryOfficeMobile.root.visibility=View.VISIBLE
            displayHideSecondaryTelephoneUI(false)
        }else{
            binding.includeSecondaryMobile.root.visibility=View.GONE
            binding.viewMobileDivider.visibility=View.GONE
            binding.includeSecondaryOfficeMobile.root.visibility=View.GONE
        }
    }

    private fun displayHideSecondaryTelephoneUI(display: Boolean) {
        if(display){
            setTelephoneFocus()
            binding.includeSecondaryTelephone.root.visibility=View.VISIBLE
            binding.viewTelePhoneDivider.visibility=View.VISIBLE
            binding.includeSecondaryOfficeTelephone.root.visibility=View.VISIBLE
            displayHideSecondaryMobileUI(false)
        }else{
            binding.includeSecondaryTelephone.root.visibility=View.GONE
            binding.viewTelePhoneDivider.visibility=View.GONE
            binding.includeSecondaryOfficeTelephone.root.visibility=View.GONE
        }
    }


}
