/*
 * Fetches the nominees for the typed policy number, keeps a snapshot in oldRes, then on the main
 * thread merges person and non-person nominees into nomineeDetailsList and picks the layout. A
 * successful reply with nominees shows the table with displayConfig[4], while an empty reply or a
 * non-200 code falls back to fresh nomination with displayConfig[0]. The progress indicator is
 * hidden at the end of every main-thread path.
 */
package bajaj.customer.screens.nomineeChange.view.fragment

import android.view.View
import api_calls.NomineeChangeService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.nomineeChange.model.NominationScreenDisplayConfig
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import models.NomineesListRes
import pojo.NewBenDetailsList
import pojo.NomineesListReq
import pojo.NonPersonNomineeDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NomineeChangeFragment.loadNomineeList(nomineeChangeService: NomineeChangeService) {
    val req = NomineesListReq(
        policy_no = binding.includePolicy.etPolicyNo.text.toString().trim(),
        request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL,
        user_id = AppConstants.Constants.USER_ID
    )
    // The headers come from the host activity, so this cast throws if the fragment's context is
    // anything other than MainActivity.
    nomineesListRes = nomineeChangeService.getNomineeDetails(req, (myContext as MainActivity).getAppHeaders())
    val oldNomineeList = ArrayList<NewBenDetailsList>()
    // Each beneficiary is copied into the snapshot, so later edits to the entries shown in
    // nomineeDetailsList, which are the originals, do not reach oldRes; the non-person entries
    // below are shared, not copied.
    nomineesListRes!!.new_ben_details_list?.let { original ->
        for (firstNominee in original) {
            val oldNominee = firstNominee.copy()
            oldNomineeList.add(oldNominee)
        }
    }
    val oldNonPersonDetailsList = ArrayList<NonPersonNomineeDetails>()
    nomineesListRes!!.non_person_nominee_details?.let { original ->
        oldNonPersonDetailsList.addAll(original)
    }
    oldRes = NomineesListRes(
        new_ben_details_list = oldNomineeList,
        non_person_nominee_details = oldNonPersonDetailsList
    )
    // View and list updates run on the main thread; the fetch above runs on whichever dispatcher
    // the caller used.
    withContext(Dispatchers.Main) {
        nomineesListRes!!.let { nomineesListRes ->
            if ("200".equals(nomineesListRes.status_code.toString(), true)) {
                if ("Success".equals(nomineesListRes.status.toString(), true)) {
                    nomineeDetailsList.clear()
                    nomineesListRes.new_ben_details_list?.let { nomineeDetailsList.addAll(it) }
                    nomineesListRes.non_person_nominee_details?.let {
                        nomineeDetailsList.addAll(
                            it
                        )
                    }
                    if (nomineeDetailsList.isNotEmpty()) {
                        loadNominationTable(nomineeDetailsList)
                        displayView(displayConfig[4] as NominationScreenDisplayConfig)
                        binding.typeOfNominationTV.visibility = View.GONE
                        binding.tilNomineeType.visibility = View.VISIBLE
                        binding.etNomineeType.setText("", false)
                    } else {
                        selectedNomineeType = getString(R.string.fresh_nomination)
                        displayView(displayConfig[0] as NominationScreenDisplayConfig)
                        binding.radioGroupNominee.clearCheck()
                        binding.errorForNomineePercentageTV.visibility = View.GONE
                        binding.typeOfNominationTV.visibility = View.VISIBLE
                    }
                } else {
                    // A missing status_msg is passed on as an empty message.
                    Utility.validateServiceFailure(
                        myContext,
                        nomineesListRes.status_code.toString(), nomineesListRes.status_msg ?: ""
                    )
                }
            } else {
                // A non-200 code is handled like an empty list: the screen resets to a fresh
                // nomination with no radio choice and no percentage error.
                selectedNomineeType = getString(R.string.fresh_nomination)
                displayView(displayConfig[0] as NominationScreenDisplayConfig)
                binding.radioGroupNominee.clearCheck()
                binding.errorForNomineePercentageTV.visibility = View.GONE
                binding.typeOfNominationTV.visibility = View.VISIBLE
            }
        }
        (myContext as MainActivity).showHideProgress(false)
    }
}
