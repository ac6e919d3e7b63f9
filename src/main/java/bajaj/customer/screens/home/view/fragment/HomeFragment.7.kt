package bajaj.customer.screens.home.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentHomeBinding
import bajaj.customer.screens.home.view.adapter.RecommendedListAdapter
import bajaj.customer.screens.model.ImageIconModel
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.gson.Gson
import models.DashboardRes
import models.PolicyDetails

class HomeFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentHomeBinding
    private var dashboardDataModel: DashboardRes = DashboardRes()
    lateinit var myContext: Context
    private lateinit var recommendedListAdapter: RecommendedListAdapter
    private var recommendedList: ArrayList<String> = ArrayList()
    private val gson = Gson()

   // **************************Recommended for you Functions************************ //

    private fun recommendedForYouListNew() {
        binding.recommendedListRecycler.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

        // Every feature is added whether or not its flag is set; only the boolean passed to
        // ImageIconModel changes. So a recommended key matches a feature even when its flag is
        // off.
        val totalList: ArrayList<ImageIconModel> = ArrayList()
        val recommendedListNew: ArrayList<ImageIconModel> = ArrayList()

        val db = TinyDB(myContext)
        // My profile, life goals and WhatsApp service are always added with true.
        totalList.add(
            ImageIconModel(
                getString(R.string.my_profile),
                R.drawable.ic_insurance_profile_new,
                true,
                "MyProfile"
            )
        )

        // policy_details_list must be non-null or this throws, so the emptiness check below only
        // guards against an empty list.
        val policyList = dashboardDataModel.policy_details_list!!
        // Health management is added only when all three checks pass. There is no entry with the
        // boolean set to false, so it can never be recommended otherwise.
        if (!policyList.isNullOrEmpty() && isHMSAllowed()) {
            if (Utility.isFeatureAvailable(
                    myContext, resources.getString(R.string.health_management_services),
                    db.getString(resources.getString(R.string.enable_hms))!!
                )
            ) {
                totalList.add(
                    ImageIconModel(
                        getString(R.string.health_management_services), R.drawable.ic_hms,
                        true, "HealthManagement"
                    )
                )
            }
        }
        // dashboard_configuration must be non-null here and at every later flag read. Flags match
        // "Y" in either case.
        if (dashboardDataModel.dashboard_configuration!!.reviveYourPolicyFlag.equals("Y", true)) {
            totalList.add(
                ImageIconModel(
                    getString(R.string.revive_policy), R.drawable.ic_revival_new,
                    true, "ReviveYourPolicy"
                )
            )
        } else {
            totalList.add(
                ImageIconModel(
                    getString(R.string.revive_policy), R.drawable.ic_pay_premium_new,
                    false, "ReviveYourPolicy"
                )
            )
        }
        Utility.isThereEligiblePolicy(myContext, getString(R.string.extend_your_revival_period))
        if (dashboardDataModel.dashboard_configuration!!.registerForAutopaymentFlag.equals(
                getString(R.string.y),
                true
            )
        ) {
            totalList.add(
                ImageIconModel(
                    getString(R.string.register_auto_pay), R.drawable.ic_auto_pay_new,
                    true, "RegisterForAutopayment"
                )
            )
        } else {
            totalList.add(
                ImageIconModel(
                    getString(R.string.register_auto_pay), R.drawable.ic_auto_pay_new,
                    false, "RegisterForAutopayment"
                )
            )
        }

        val bonusList = db.policyList

        val validBonusList = ArrayList<PolicyDetails>()
        // Products of type ULIP or UL are skipped before product_id is read. So product_id only
        // has to be non-null for the other policies.
        if (bonusList.isNotEmpty()) {
            bonusList.forEach { policy ->
                if ((!policy.product_type.equals("ULIP", true) && !policy.product_type.equals(
                        "UL",
                        true
                    ))
                    && Utility.isEligibleForBonusStatement(policy.product_id!!, myContext)
                ) validBonusList.add(policy)
            }
        }
        // One eligible policy is enough to set the bonus statement boolean to true.
        if (validBonusList.isNotEmpty()) {
            totalList.add(
                ImageIconModel(
                    getString(R.string.bonus_statement), R.drawable.ic_bonus_statement_new,
                    true, "BonusStatement"
                )
            )
        } else {
            totalList.add(
                ImageIconModel(
                    getString(R.string.bonus_statement), R.drawable.ic_bonus_statement_new,
                    false, "BonusStatement"
                )
            )
        }
        if (dashboardDataModel.dashboard_configuration!!.updatePanAadhaarFlag.equals(
                getString(R.string.y),
                true
            )
        ) {
            totalList.add(
                ImageIconModel(
                    getString(R.string.update_PAN), R.drawable.ic_update_pan_new,
                    true, "UpdatePANAadhaarCard"
                )
            )
        } else {
            totalList.add(
                ImageIconModel(
                    getString(R.string.update_PAN), R.drawable.ic_update_pan_new,
                    false, "UpdatePANAadhaarCard"
                )
            )
        }
        if (dashboardDataModel.dashboard_configuration!!.updateBankDetailsFlag.equals(
                getString(R.string.y),
                true
            )
        ) {
            totalList.add(
                ImageIconModel(
                    getString(R.string.update_bank), R.drawable.ic_update_bank_new,
                    true, "UpdateAddressDetails"
                )
            )
        } else {
            totalList.add(
                ImageIconModel(
                    getString(R.string.update_bank), R.drawable.ic_update_bank_new,
                    false, "UpdateAddressDetails"
                )
            )
        }
        if (dashboardDataModel.dashboard_configuration!!.updateAddressDetailsFlag.equals(
                getString(R.string.y),
                true
            )
        ) {
            totalList.add(
                ImageIconModel(
                    getString(R.string.update_address_details), R.drawable.ic_address_change_new,
                    true, "UpdateAddressDetails"
                )
            )
        } else {
            totalList.add(
                ImageIconModel(
                    getString(R.string.update_address_details), R.drawable.ic_address_change_new,
                    false, "UpdateAddressDetails"
                )
            )
        }
        // The contact entry gets true if either the missing alternate number or email flag or the
        // update flag is "Y".
        if (dashboardDataModel.dashboard_configuration!!.altNoOrEmailMissingFlag.equals(
                getString(R.string.y),
                true
            ) ||
            dashboardDataModel.dashboard_configuration!!.contactDetailsUpdate.equals(
                getString(R.string.y),
                true
            )
        ) {
            totalList.add(
                ImageIconModel(
                    getString(R.string.contact_details_update), R.drawable.ic_update_contact_new,
                    true, "ContactDetailsUpdate"
                )
            )
        } else {
            totalList.add(
                ImageIconModel(
                    getString(R.string.contact_details_update), R.drawable.ic_update_contact_new,
                    false, "ContactDetailsUpdate"
                )
            )
        }

        // premium paid certificate
        val db1 = TinyDB(myContext)
        // The raw certificate flag is written to TinyDB on every call, before it is tested, so the
        // stored value always tracks the latest dashboard response.
        db1.putString(
            getString(R.string.premium_paid_certificate_flag),
            dashboardDataModel.dashboard_configuration!!.premiumPaidCertificateFlag
        )
        if (dashboardDataModel.dashboard_configuration!!.premiumPaidCertificateFlag.equals(
                getString(R.string.y),
                true
            )
        ) {
            totalList.add(
                ImageIconModel(
                    getString(R.string.premium_paid_certificate),
                    R.drawable.ic_premium_paid_certificates_new, true, "PremiumPaidCertificate"
                )
            )
        } else {
            totalList.add(
                ImageIconModel(
                    getString(R.string.premium_paid_certificate),
                    R.drawable.ic_premium_paid_certificates_new, false, "PremiumPaidCertificate"
                )
            )
        }
        if (dashboardDataModel.dashboard_configuration!!.newProductLaunchFlag.equals(
                getString(R.string.y),
                true
            )
        ) {
            totalList.add(
                ImageIconModel(
                    getString(R.string.explore_new_products),
                    R.drawable.ic_explore_new_products_new, true, "ExploreNewProducts"
                )
            )
        } else {
            totalList.add(
                ImageIconModel(
                    getString(R.string.explore_new_products),
                    R.drawable.ic_explore_new_products_new, false, "ExploreNewProducts"
                )
            )
        }
        totalList.add(
            ImageIconModel(
                getString(R.string.share_life_goals),
                R.drawable.ic_share_your_life_goals_new, true, "ShareYourLifeGoals"
            )
        )
        if (dashboardDataModel.dashboard_configuration!!.goGreenFlag.equals(
                getString(R.string.y),
                true
            )
        ) {
            totalList.add(
                ImageIconModel(
                    getString(R.string.register_for_go_green), R.drawable.ic_go_green_new,
                    true, "RegisterforGoGreen"
                )
            )
        } else {
            totalList.add(
                ImageIconModel(
                    getString(R.string.register_for_go_green), R.drawable.ic_go_green_new,
                    false, "RegisterforGoGreen"
                )
            )
        }
        totalList.add(
            ImageIconModel(
                getString(R.string.service_on_whatsapp), R.drawable.ic_service_whatsapp_new,
                true, "ServiceOnWhatsApp"
            )
        )

        // With no policies, no certificate of existence entry is added at all, so its key cannot
        // match.
        if (!dashboardDataModel.policy_details_list!!.isNullOrEmpty()) {
            if (isCOEAllowed()) {
                totalList.add(
                    ImageIconModel(
                        getString(R.string.submit_coe), R.drawable.ic_coe_icon,
                        true, "CertificateOfExistence"
                    )
                )
            } else {
                totalList.add(
                    ImageIconModel(
                        getString(R.string.submit_coe), R.drawable.ic_coe_icon,
                        false, "CertificateOfExistence"
                    )
                )
            }
        }

        // This entry depends on a constant in AppConstants, not on the dashboard configuration.
        if (AppConstants.Constants.SHOW_PASA_OPTION) {
            totalList.add(
                ImageIconModel(
                    getString(R.string.get_pre_approved_policy),
                    R.drawable.ic_pasa_new,
                    true,
                    "GetPre-ApprovedPolicy"
                )
            )
        } else {
            totalList.add(
                ImageIconModel(
                    getString(R.string.get_pre_approved_policy),
                    R.drawable.ic_pasa_new,
                    false,
                    "GetPre-ApprovedPolicy"
                )
            )
        }
        Log.d("recommendedList", recommendedList.toString())
        // Store the recommended keys, then keep the features whose key matches one of them
        db1.putString(
            myContext.getString(R.string.recommended),
            gson.toJson(recommendedList)
        )
        // Output order follows recommendedList, not totalList, and each key adds every feature
        // whose key matches it. A key listed twice in recommendedList shows its feature twice.
        // Keys that match nothing are dropped without notice.
        recommendedList.forEach { recommended ->
            totalList.forEach { total ->
                if (!total.firebaseKey.isNullOrBlank()) {
                    // Only the feature key is stripped of spaces before matching; the recommended
                    // key is used as stored. Case is ignored, so "myprofile" matches "MyProfile",
                    // but " MyProfile" does not.
                    if (recommended.equals(
                            total.firebaseKey!!.replace(" ", "").trim(),
                            true
                        )
                    ) {
                        recommendedListNew.add(total)
                    }
                }
            }
        }
        Log.d("recommendedListNew", recommendedListNew.toString())
        // A new adapter is built on every call and replaces the old one. Taps on its items go to
        // itemClicked.
        recommendedListAdapter =
            RecommendedListAdapter(myContext, recommendedListNew) { item -> itemClicked(item) }
        binding.recommendedListRecycler.adapter = recommendedListAdapter
    }

}
