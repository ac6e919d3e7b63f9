package bajaj.customer.screens.emailMobileUpdate.view.fragment

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ContactDetailsUpdateNewFragmentBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.android.material.button.MaterialButtonToggleGroup

class ContactDetailsUpdateNewFragment : Fragment(), OTPHandler, View.OnClickListener, MaterialButtonToggleGroup.OnButtonCheckedListener,
    BackDataLossHandler {

    private lateinit var binding: ContactDetailsUpdateNewFragmentBinding
    private var primaryEmail: String? = null

    /**
     * Tracks the open section: 1 primary number, 2 secondary contact, 3 email, 4 social media, or
     * -1 when none is open.
     */
    private var openedPos: Int = -1

    /**
     * Shows or hides the contact detail sections and their arrow icons, based on which
     * section was tapped and which one is currently open.
     */
    private fun showHide(clickedPos: Int) {
        // Every section is hidden first, so at most one section is open when this returns. Each
        // branch below only re-shows the tapped one.
        binding.groupPrimary.visibility = GONE
        binding.groupSecondaryContact.visibility = GONE
        binding.includeSecondaryMobile.root.visibility = GONE
        binding.includeSecondaryOfficeMobile.root.visibility = GONE
        binding.viewMobileDivider.visibility = GONE
        binding.includeSecondaryTelephone.root.visibility = GONE
        binding.includeSecondaryOfficeTelephone.root.visibility = GONE
        binding.viewTelePhoneDivider.visibility = GONE
        binding.includePrimaryEmail.root.visibility = GONE
        binding.includePrimaryConfirmEmail.root.visibility = GONE
        binding.groupSocialMedia.visibility = GONE
        // Resets the arrow of the section that was open before openedPos is overwritten. Otherwise
        // a previously opened arrow would stay rotated.
        when (openedPos) {
            1 ->  binding.imgArrowPrimaryConNum.rotation = 0f
            2 -> binding.appCompatImageView.rotation = 0f
            3 -> binding.imgEmailId.rotation = 0f
            4 -> binding.imgSocialMediaHandles.rotation = 0f
        }
        when (clickedPos) {
            1 -> {
                // Tapping the already open section collapses it and leaves no section open.
                if (openedPos == clickedPos) {
                    openedPos = -1
                    binding.groupPrimary.visibility = GONE
                    binding.imgArrowPrimaryConNum.rotation = 0f
                    binding.tilIsdPrimary.visibility = GONE
                    binding.tilPrimaryMobileNum.visibility = GONE

                } else {
                    binding.groupPrimary.visibility = VISIBLE
                    binding.tilPrimaryMobileNum.visibility = VISIBLE

                    // Both branches show the same two fields. Only OPUS-only customers get the
                    // extra viewHideOpus() call.
                    if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER) {
                        viewHideOpus()
                        binding.tilIsdPrimary.visibility = VISIBLE
                        binding.tilPrimaryMobileNum.visibility = VISIBLE
                    } else {
                        binding.tilIsdPrimary.visibility = VISIBLE
                        binding.tilPrimaryMobileNum.visibility = VISIBLE
                    }
                    openedPos = clickedPos
                    // Rotation 180 marks an open section and 0 a closed one. Every branch keeps
                    // the arrow in step with openedPos.
                    binding.imgArrowPrimaryConNum.rotation = 180f
                }
            }

            2 -> {
                if (openedPos == clickedPos) {
                    binding.groupSecondaryContact.visibility = GONE
                    binding.includeSecondaryMobile.root.visibility = GONE
                    binding.includeSecondaryOfficeMobile.root.visibility = GONE
                    binding.viewMobileDivider.visibility = GONE
                    binding.includeSecondaryTelephone.root.visibility = GONE
                    binding.includeSecondaryOfficeTelephone.root.visibility = GONE
                    binding.viewTelePhoneDivider.visibility = GONE

                    openedPos = -1
                    displayHideSecondaryMobileUI(false)
                    displayHideSecondaryTelephoneUI(false)
                    binding.appCompatImageView.rotation = 0f
                } else {
                    binding.groupSecondaryContact.visibility = VISIBLE
                    binding.includeSecondaryMobile.root.visibility = VISIBLE
                    binding.includeSecondaryOfficeMobile.root.visibility = VISIBLE
                    binding.viewMobileDivider.visibility = VISIBLE
                    // The secondary section always reopens on the mobile tab, with the telephone
                    // views hidden.
                    binding.includeSecondaryTelephone.root.visibility = GONE
                    binding.includeSecondaryOfficeTelephone.root.visibility = GONE
                    binding.viewTelePhoneDivider.visibility = GONE
                    binding.tgMobileTelephone.check(R.id.btnMobile)
                    openedPos = clickedPos
                    binding.appCompatImageView.rotation = 180f
                    binding.tgMobileTelephone.check(R.id.btnMobile)
                    displayHideSecondaryMobileUI(true)

                    if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER) {
                        viewHideOpus()

                    }

                }
            }

            3 -> {
                if (openedPos == clickedPos) {
                    openedPos = -1
                    binding.includePrimaryEmail.root.visibility = GONE
                    binding.includePrimaryConfirmEmail.root.visibility = GONE
                    binding.imgEmailId.rotation = 0f
                } else {
                    openedPos = clickedPos
                    binding.includePrimaryEmail.root.visibility = VISIBLE
                    // This local shadows the field of the same name, which is why the stored value
                    // is read through this.primaryEmail below.
                    val primaryEmail =
                        binding.includePrimaryEmail.etEmaiId.text.toString().trim()
                    // The confirm field appears only when the typed email is non-empty, valid, and
                    // differs from the stored primaryEmail ignoring case. A null stored value
                    // counts as different, so any valid entry shows it.
                    if (primaryEmail.isNotEmpty() && !primaryEmail.equals(
                            this.primaryEmail,
                            ignoreCase = true
                        )
                        && AppConstants.EmailValidation.isValidEmail(primaryEmail)
                    ) {
                        binding.includePrimaryConfirmEmail.root.visibility = VISIBLE

                    } else {
                        binding.includePrimaryConfirmEmail.root.visibility = GONE
                    }

                    binding.imgEmailId.rotation = 180f
                }
            }

            4 -> {
                if (openedPos == clickedPos) {
                    binding.groupSocialMedia.visibility = GONE
                    openedPos = -1
                    binding.imgSocialMediaHandles.rotation = 0f
                } else {
                    binding.groupSocialMedia.visibility = VISIBLE
                    openedPos = clickedPos
                    binding.imgSocialMediaHandles.rotation = 180f
                }
            }
        }
    }

}
