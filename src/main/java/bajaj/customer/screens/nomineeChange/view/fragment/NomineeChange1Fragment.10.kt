package bajaj.customer.screens.nomineeChange.view.fragment

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.LayoutNomineeNginPersonBinding
import bajaj.customer.screens.nomineeChange.view.adapters.CurrentNominationAdapter
import bajaj.customer.screens.summary.view.fragment.NomineeChangeSummaryFragment
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale
import models.NominationChangeRes
import models.NomineesListRes
import pojo.NewBenDetailsList
import pojo.NominationChangeReq
import pojo.NonPersonNomineeDetails

/**
 * Nominee change screen: validates the appointee form, builds a NominationChangeReq, and either
 * opens the summary screen or submits a cancel request directly.
 */
class NomineeChange1Fragment : Fragment(), View.OnClickListener,
    DocCommunicatorDummy, BackDataLossHandler {
    lateinit var myContext: Context
    private lateinit var nomineesListRes: NomineesListRes
    private lateinit var tableNonePersonNomineeList: ArrayList<NonPersonNomineeDetails>
    private lateinit var oldNomineeList: ArrayList<NewBenDetailsList>

    private val countryLov = ArrayList<String>()
    private val countryCodesLov = ArrayList<String>()
    /**
     * Sent on every request as an uppercase yes/no opus-policy flag.
     */
    var isOpusPolicy = false
    private var adapter: CurrentNominationAdapter? = null

    /**
     * Returns true on the first problem found, after setting that field's error and focusing it,
     * so only one error shows at a time. Salutation through relation-to-nominee must be non-blank.
     */
    private fun isEmptyAppointeeEmpty(mBinding: LayoutNomineeNginPersonBinding): Boolean {
        //validate appointee submission

        //Validate Appointee details filled by user

        if (mBinding.includeAppointeeNginPerson.etSalutationAppNgin.text.toString()
                .trim().isBlank()
        ) {
            setErrorMsg(mBinding.includeAppointeeNginPerson.tilSalutationAppNgin)
            mBinding.includeAppointeeNginPerson.etSalutationAppNgin.requestFocus()
            return true
        }

        if (mBinding.includeAppointeeNginPerson.etFirstNameAppNgin.text.toString()
                .trim().isBlank()
        ) {
            setErrorMsg(mBinding.includeAppointeeNginPerson.tilFirstNameAppNgin)
            mBinding.includeAppointeeNginPerson.etFirstNameAppNgin.requestFocus()
            return true
        }
        if (mBinding.includeAppointeeNginPerson.etLastNameAppNgin.text.toString()
                .trim().isBlank()
        ) {
            setErrorMsg(mBinding.includeAppointeeNginPerson.tilLastNameAppNgin)
            mBinding.includeAppointeeNginPerson.etLastNameAppNgin.requestFocus()
            return true
        }
        if (mBinding.includeAppointeeNginPerson.etGenderAppNgin.text.toString()
                .trim().isBlank()
        ) {
            setErrorMsg(mBinding.includeAppointeeNginPerson.tilGenderAppNgin)
            mBinding.includeAppointeeNginPerson.etGenderAppNgin.requestFocus()
            return true
        }
        if (mBinding.includeAppointeeNginPerson.etDobAppNgin.text.toString()
                .trim().isBlank()
        ) {
            setErrorMsg(mBinding.includeAppointeeNginPerson.tilDobAppNgin)
            mBinding.includeAppointeeNginPerson.etDobAppNgin.requestFocus()
            return true
        }
        if (mBinding.includeAppointeeNginPerson.etRelationToInsuredAppNgin.text.toString()
                .trim().isBlank()
        ) {
            setErrorMsg(mBinding.includeAppointeeNginPerson.tilRelationToInsuredAppNgin)
            mBinding.includeAppointeeNginPerson.etRelationToInsuredAppNgin.requestFocus()
            return true
        }
        if (mBinding.includeAppointeeNginPerson.etRelationToNomineeAppNgin.text.toString()
                .trim().isBlank()
        ) {
            setErrorMsg(mBinding.includeAppointeeNginPerson.tilRelationToNomineeAppNgin)
            mBinding.includeAppointeeNginPerson.etRelationToNomineeAppNgin.requestFocus()
            return true
        }
        // Phone and email are optional and are checked for format only when something was typed.
        if (mBinding.includeAppointeeNginPerson.etPhoneAppNgin.text.toString()
                .trim()
                .isNotBlank()
        ) {
            if (!Utility.isValidMobile(
                    mBinding.includeAppointeeNginPerson.etPhoneAppNgin.text.toString()
                        .trim()
                )
            ) {
                setErrorValidMsg(
                    mBinding.includeAppointeeNginPerson.tilPhoneAppNigin,
                    getString(R.string.please_enter_valid_mobile_number)
                )
                mBinding.includeAppointeeNginPerson.etPhoneAppNgin.requestFocus()
                return true
            }
        }

        if (mBinding.includeAppointeeNginPerson.etEmailAppNgin.text.toString()
                .trim()
                .isNotBlank()
        ) {
            if (!AppConstants.EmailValidation.isValidEmail(
                    mBinding.includeAppointeeNginPerson.etEmailAppNgin.text.toString()
                        .trim()
                )
            ) {
                setErrorValidMsg(
                    mBinding.includeAppointeeNginPerson.tilEmailAppNgin,
                    getString(R.string.please_enter_valid_email_id)
                )
                mBinding.includeAppointeeNginPerson.etEmailAppNgin.requestFocus()
                return true
            }
        }
        // A document number is required only once a document type is chosen, so this uses the
        // "please enter required value" message.
        if (mBinding.includeAppointeeNginPerson.etDocTypeAppNgin.text.toString()
                .trim()
                .isNotBlank() && mBinding.includeAppointeeNginPerson.etDocNumberAppNgin.text.toString()
                .trim().isBlank()
        ) {
            setErrorMsg(mBinding.includeAppointeeNginPerson.tilDocNumberAppNgin, true)
            mBinding.includeAppointeeNginPerson.etDocNumberAppNgin.requestFocus()
            return true
        }

        return false
    }


    /**
     * Returns silently when there is no adapter, when shares do not total 100, or when the nominee
     * count and every percentage match the original.
     */
    private fun submitChangeOfNomineeNginAndOpus() {

        if (adapter != null) {
            val list = adapter!!.list

            if (adapter!!.getTotalAmount() != 100) {
                return
            }
            if (oldNomineeList.size == list.size)
                if (isNoPercentageChange(list as ArrayList<Any>)) {
                    return

                }
            val req: NominationChangeReq = buildCommonRequestPart()
            // Adding a nominee is inferred from the list growing. With 2 original entries and 3
            // now, this sends yes.
            if (oldNomineeList.size < adapter!!.list.size) {
                req.add_new_nominee = getString(R.string.yes)
            } else {
                req.add_new_nominee = getString(R.string.no)
            }

            val list1 = ArrayList<NewBenDetailsList>()
            if (list.isNotEmpty()) {
                for (item in list as List<NewBenDetailsList>) {
                    val items = NewBenDetailsList()

                    if (item.nom_benefit_percentage.isNullOrBlank() && item.action.equals(
                            getString(R.string.update),true
                        )
                    ) {
                        item.action = getString(R.string.cancel).uppercase(Locale.getDefault())
                    } else if (!item.nom_benefit_percentage.isNullOrBlank() && item.nom_benefit_percentage.toString()
                            .toDouble() <= 0.0 && item.action.equals(
                            getString(R.string.update),true
                        )
                    ) {
                        item.action = getString(R.string.cancel).uppercase(Locale.getDefault())

                    }
                    // The adapter's own item is added, so the action change is also visible in the
                    // adapter's list.
                    list1.add(item)
                }

            }
            req.new_ben_details_list = list1

            if (isOpusPolicy) {
                req.set_opus_policy(getString(R.string.yes).uppercase())
            } else {
                req.set_opus_policy(getString(R.string.no).uppercase())
            }
            // The request is not sent here. The summary screen receives it along with the original
            // list and the lookup lists.
            NavUtil.navWithBackStack(
                myContext,
                NomineeChangeSummaryFragment(
                    oldNomineeList,
                    req,
                    tableNonePersonNomineeList,
                    countryLov,
                    countryCodesLov
                ),
                resources.getString(R.string.summary)
            )

        }

    }

    // If fresh nomination, may add validation here;
    private fun validateFreshNominationOpus() {
        validateChangeOfNominationOpus()
    }

    /**
     * Cancellation resubmits the nominee list exactly as the server returned it.
     */
    private fun submitCancelNomination() {
        val req: NominationChangeReq = buildCommonRequestPart()
        req.new_ben_details_list = nomineesListRes.new_ben_details_list

        callNomineeSr(req)
    }


    /**
     * otherError true selects the "please enter required value" text. Passing null throws at the
     * !! check.
     */
    private fun setErrorMsg(
        til: TextInputLayout,
        otherError: Boolean? = false
    ) {
        if (otherError!!) {
            til.error = getString(R.string.please_enter) + " " + getString(R.string.required_value)
        } else
            til.error = getString(R.string.the_field_cannot_be_empty)
    }
    private fun setErrorValidMsg(til: TextInputLayout, msg: String) {

        til.error = " $msg"

    }

    /**
     * The progress indicator is shown before the call. Each branch below hides it except LOADING.
     */
    private fun callNomineeSr(nominationChangeReq: NominationChangeReq) {
        (myContext as MainActivity).showHideProgress(true)

        if (isOpusPolicy) {
            nominationChangeReq.set_opus_policy(getString(R.string.yes).uppercase())
        } else {
            nominationChangeReq.set_opus_policy(getString(R.string.no).uppercase())
        }

        // The activity is the lifecycle owner, so this observer stays active for the activity's
        // lifetime rather than this fragment's view.
        getLaViewModel().callNomineeSr(nominationChangeReq, myContext).observe(myContext as MainActivity) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    val mNomineeRes: NominationChangeRes =
                        resource.data as NominationChangeRes
                    // Both checks ignore case: status_code must be "200" and status must be
                    // "Success". A null status_msg on either failure path throws at the !! check.
                    if ("200".equals(
                            mNomineeRes.status_code.toString(),
                            true
                        )
                    ) {
                        if ("Success".equals(mNomineeRes.status.toString(), true)) {

                            // Both dialog callbacks are empty, so dismissing the dialog does not
                            // navigate anywhere.
                            DialogUtility().showSuccessAlertDialog(
                                myContext, "Success",
                                "Sr.No.${mNomineeRes.srn_no} has been generated and nominee details updated successfully.",
                                resources.getString(R.string.ok),
                                object : OnDialogOptionSelected {
                                    override fun onNo() {

                                    }

                                    override fun onYes() {


                                    }
                                })
                        } else {
                            Utility.validateServiceFailure(
                                myContext, mNomineeRes.status_code.toString(), mNomineeRes.status_msg!!
                            )
                        }
                    } else {
                        Utility.validateServiceErrors(
                            myContext,
                            mNomineeRes.status_code.toString(),
                            mNomineeRes.status_msg!!,
                            false
                        )
                    }
                    (myContext as MainActivity).showHideProgress(false)

                    (myContext as MainActivity).showHideProgress(false)
                }
                // The server's error detail is not shown here; the user sees the generic "unable
                // to complete" message instead.
                Status.ERROR -> {
                    (myContext as MainActivity).showHideProgress(false)
                    Utility.validateServiceErrors(
                        myContext,
                        "", getString(R.string.unable_to_complete_operation)
                    )
                }
                Status.LOADING -> {

                    (myContext as MainActivity).showHideProgress(true)
                }

                else -> {}
            }

        }

    }


    companion object {

        /**
         * Takes no arguments. nomineesListRes, oldNomineeList and tableNonePersonNomineeList are
         * lateinit and must be set before any submit method runs.
         */
        @JvmStatic
        fun newInstance() =
            NomineeChange1Fragment()
    }


}
