package bajaj.customer.screens.nomineeChange.view.fragment

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import api_calls.NomineeChangeService
import app_constants.LovConstants
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.NomineeChange1FragmentBinding
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import models.MultipleLovRes
import models.MultipleLovResObj
import models.NomineesListRes
import pojo.NewBenDetailsList
import pojo.NomineesListReq
import pojo.NonPersonNomineeDetails

/**
 * Nominee-change step 1. It loads the policy's current nominees and the dropdown LOVs at the same
 * time, showing one progress indicator for both.
 */
class NomineeChange1Fragment : Fragment(), View.OnClickListener, DocCommunicatorDummy, BackDataLossHandler {


    private lateinit var binding: NomineeChange1FragmentBinding
    lateinit var myContext: Context
    lateinit var nomineesListRes: NomineesListRes
    lateinit var nomineesListResStr: String


    lateinit var oldNomineeList: ArrayList<NewBenDetailsList>
    lateinit var tableNomineeList: ArrayList<NewBenDetailsList>
    lateinit var tableNonePersonNomineeList: ArrayList<NonPersonNomineeDetails>

    /**
     * Each flag is set once its call has finished, whether it succeeded, failed or errored. This
     * lets the shared progress indicator be hidden only when the second call lands.
     */
    private var isGetNomineeDone = false
    private var isLovDone = false

    companion object {
        fun newInstance() = NomineeChange1Fragment()
    }


    private val idProofLov = ArrayList<String>()
    private val relationInsuredLov = ArrayList<String>()
    private val relationNomineeLov = ArrayList<String>()
    private val salutationLov = ArrayList<String>()
    private val countryLov = ArrayList<String>()
    private val countryCodesLov = ArrayList<String>()

    private fun callInitAPIs() {
        // With no network neither request is sent, so both flags stay false and the progress
        // indicator is never shown.
        if (!Utility.isInternetAvailable(myContext)) {
            Utility.toast(myContext, resources.getString(R.string.label_network_error))
            return
        }
        (myContext as MainActivity).showHideProgress(true)
        getNomineeList()
        getLovs()
    }

    // Progress is hidden only after both the nominee list and the LOVs have finished loading
    private fun hideProgress() {
        if (isGetNomineeDone and isLovDone) {
            (myContext as MainActivity).showHideProgress(false)
        }
    }

    private fun getNomineeList() {

        // Cleared before each request so it never holds a previous response.
        nomineesListResStr = ""
        val myservice = NomineeChangeService()

        val getNomineeRes =
            getLaViewModel().getNomineeList(
                NomineesListReq(
                    binding.includePolicy.etPolicyNo.text.toString().trim(),
                    AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL,
                    AppConstants.Constants.USER_ID
                ), myContext
            )

        // Observed with the activity as lifecycle owner, so updates keep arriving for as long as
        // the activity lives, not only while this fragment's view exists.
        getNomineeRes.observe(myContext as MainActivity, Observer {

            when (it.status) {

                Status.SUCCESS -> {
                    nomineesListRes = it.data as NomineesListRes
                    // Only a "200" status code together with a "Success" status (both compared
                    // ignoring case) keeps the current nominees. Any other combination goes to the
                    // failure or error handler instead.
                    if ("200".equals(
                            nomineesListRes.status_code.toString(),
                            true
                        )
                    ) {
                        if ("Success".equals(
                                nomineesListRes.status.toString(),
                                true
                            )
                        ) {
                            keepOldValues("Old")
                        } else {
                            Utility.validateServiceFailure(
                                myContext,
                                nomineesListRes.status_code.toString(),
                                nomineesListRes.status_msg!!
                            )
                        }
                    } else {
                        Utility.validateServiceErrors(
                            myContext, nomineesListRes.status_code.toString(),
                            nomineesListRes.status_msg!!
                        )
                    }
                    // Marked done on every SUCCESS outcome, including service failures, so the
                    // progress indicator is not left showing.
                    isGetNomineeDone = true
                    hideProgress()
                    isGetNomineeDone = true
                    hideProgress()
                }
                Status.ERROR -> {
                    isGetNomineeDone = true
                    hideProgress()
                    Utility.validateServiceErrors(
                        myContext,
                        "500",
                        "Unable to process your request, please retry after sometime."
                    )

                }

                // While loading, this hides the indicator only if both calls have already
                // finished.
                Status.LOADING -> {
                    hideProgress()
                }
            }
        })
    }

    private fun getLovs() {

        val getResponse =
            getLaViewModel().getMultipleLov(LovConstants.MULTIPLE_NOMINEE_LOVS, myContext)

        getResponse.observe(myContext as MainActivity, Observer {
            when (it.status) {

                Status.SUCCESS -> {

                    val lovDataResponse = it.data as MultipleLovRes
                    if ("200".equals(
                            lovDataResponse.status_code.toString(),
                            true
                        )
                    ) {
                        if ("Success".equals(
                                lovDataResponse.status.toString(),
                                true
                            )
                        ) {
                            extractLovFromResponse(lovDataResponse.lovData!!)
                        } else {
                            Utility.validateServiceFailure(
                                myContext,
                                lovDataResponse.status_code.toString(),
                                lovDataResponse.status_msg!!
                            )
                        }
                    } else {
                        Utility.validateServiceErrors(
                            myContext, lovDataResponse.status_code.toString(),
                            lovDataResponse.status_msg!!
                        )
                    }
                    isLovDone = true
                    hideProgress()
                    isLovDone = true
                    hideProgress()
                }
                Status.ERROR -> {
                    isLovDone = true
                    hideProgress()
                    Utility.validateServiceErrors(
                        myContext,
                        "500",
                        "Unable to process your request, please retry after sometime."
                    )

                }

                Status.LOADING -> {
                    hideProgress()
                }
            }
        })
    }

    private fun extractLovFromResponse(lovListRes: List<MultipleLovResObj>) {

        for (i in 0 until lovListRes.size) {
            when (lovListRes[i].lovName) {

                LovConstants.NOMINATION_CHANGE_ID_PROOF -> {
                    // The ID proof list starts with a "please select" prompt, so real values begin
                    // at index 1.
                    idProofLov.add(getString(R.string.please_select))
                    for (j in 0 until lovListRes[i].lovData!!.size) {
                        // A value matching the "other" label, ignoring case, is listed under the
                        // "others" label instead.
                        if (lovListRes[i].lovData!![j].value!!.equals(
                                getString(R.string.other),
                                true
                            )
                        ) {
                            idProofLov.add(getString(R.string.others))
                        } else {
                            idProofLov.add(lovListRes[i].lovData!![j].value!!)
                        }
                    }
                }

                LovConstants.RELATIONSHIP_INSURED -> {
                    for (j in 0 until (lovListRes[i].lovData!!.size)) {
                        relationInsuredLov.add(lovListRes[i].lovData!![j].value!!)
                    }
                    // After this EditData refers to this fragment's list itself, so later
                    // additions made to it here also show there.
                    EditData.relationToInsuredLov.clear()
                    EditData.relationToInsuredLov = relationInsuredLov
                }

                LovConstants.RELATIONSHIP_NOMINEE -> {
                    for (j in 0 until lovListRes[i].lovData!!.size) {
                        relationNomineeLov.add(lovListRes[i].lovData!![j].value!!)
                    }
                    EditData.relationToNomineeLov.clear()
                    EditData.relationToNomineeLov = relationNomineeLov
                }

                LovConstants.SALUTATION -> {
                    for (j in 0 until lovListRes[i].lovData!!.size) {
                        salutationLov.add(lovListRes[i].lovData!![j].value!!)
                    }
                }

                LovConstants.COUNTRY -> {
                    for (j in 0 until lovListRes[i].lovData!!.size) {
                        // Names and codes are added together, so index i in countryLov matches
                        // index i in countryCodesLov. For example, two countries give two entries
                        // in each list.
                        countryLov.add(lovListRes[i].lovData!![j].value!!)
                        countryCodesLov.add(lovListRes[i].lovData!![j].key!!)
                    }
                }
            }
        }

    }


}
