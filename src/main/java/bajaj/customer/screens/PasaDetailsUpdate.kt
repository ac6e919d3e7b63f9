/*
 * Turns a PASA reply into the global SHOW_PASA_OPTION flag and, when the policy is eligible, the
 * PASA_URL. Each of the three paths does the same three steps: it calls setPasaLoding(true), sets
 * the flag, and asks the current HomeFragment, if it is the one shown, to refresh through
 * pasaLoader. A non-200 code, a status other than "Success", a blank flag or a flag other than the
 * R.string.y text all hide the option.
 */
package bajaj.customer.screens

import bajaj.customer.screens.home.view.fragment.HomeFragment
import bajaj.customer.screens.utils.appconstants.AppConstants
import models.PASARes

fun pasaDetailsUpdate(
    pasaAPIRes: PASARes,
    activity: MainActivity
) {

    // The code is compared as text with case ignored; any code other than "200" goes to the last
    // else.
    if ("200" .equals(
            pasaAPIRes.status_code.toString(),
            ignoreCase = true
        )
    ) {
        if ("Success".equals(
                pasaAPIRes.status.toString(),
                ignoreCase = true
            )
        ) {
            activity.setPasaLoding(
                true
            )
            if (!pasaAPIRes.pasaDetail!!.pasa_eligible_flag!!.isNullOrBlank()) {
                // The eligible flag is matched against the R.string.y resource text with case
                // ignored, so its case in the reply does not matter.
                if (pasaAPIRes.pasaDetail!!.pasa_eligible_flag!!.toString()
                        .equals(activity.myContext.getString(
                            R.string.y),
                            ignoreCase = true)
                ) {
                    AppConstants.Constants.SHOW_PASA_OPTION = true
                    // PASA_URL is only rebuilt here. On the other paths just the flag is cleared,
                    // so PASA_URL keeps whatever value it had before.
                    AppConstants.Constants.PASA_URL =
                        (AppConstants.Constants.PASA_BASE_URL + pasaAPIRes.policy_no) + "&module_name=" + AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL + "&dropout_flag=null"

                } else {
                    AppConstants.Constants.SHOW_PASA_OPTION = false
                }

            } else {
                AppConstants.Constants.SHOW_PASA_OPTION = false
            }
            // The hosted fragment is only notified when it is a HomeFragment; otherwise the global
            // flag alone records the result.
            val navHostFragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            if (navHostFragment is HomeFragment) {
                navHostFragment.pasaLoader()
            }
        } else {
            // A non-success status is treated the same as ineligibility: the option is hidden and
            // the home screen is refreshed.
            activity.setPasaLoding(
                true
            )
            AppConstants.Constants.SHOW_PASA_OPTION = false
            val navHostFragment =
                activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            if (navHostFragment is HomeFragment) {
                navHostFragment.pasaLoader()
            }
        }
    } else {
        activity.setPasaLoding(
            true
        )
        AppConstants.Constants.SHOW_PASA_OPTION = false
        val navHostFragment =
            activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        if (navHostFragment is HomeFragment) {
            navHostFragment.pasaLoader()
        }
    }
}
