package bajaj.customer.screens.summary.view.fragment

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentSummaryBinding
import bajaj.customer.screens.model.SummaryListParams
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.payYourPremium.models.NewRequiredAns
import bajaj.customer.screens.payYourPremiumOrRevival.model.PayPremiumPolicyList
import bajaj.customer.screens.summary.view.adapters.SummaryPageParentListAdapter
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.Utility.Companion.getCapsSentences
import bajaj.customer.screens.utils.Utility.Companion.getCountryData
import bajaj.customer.screens.utils.Utility.Companion.getCurrentDate
import bajaj.customer.screens.utils.Utility.Companion.getFormattedAadharNum
import bajaj.customer.screens.utils.Utility.Companion.getFormattedAmount
import bajaj.customer.screens.utils.Utility.Companion.getFormattedAmountWithTwoDecimal
import bajaj.customer.screens.utils.Utility.Companion.getMaskedAccountNum
import bajaj.customer.screens.utils.Utility.Companion.removeCommaFromString
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.jetbrains.handson.mpp.mobile.models.ModifyPrefDateReq
import com.jetbrains.handson.mpp.mobile.models.PaymentFreqChangeReq
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import models.LovResObj
import models.MulLovObj
import pojo.AddressChangeReq
import pojo.DCActivationReq
import pojo.DndReq
import pojo.EIAActivationReq
import pojo.EIADetails
import pojo.EIAPolicyConversionReq
import pojo.ExistingFundData
import pojo.ExistingFundList
import pojo.FATCADeclReq
import pojo.FundSwitchReq
import pojo.NewFundData
import pojo.NewSTPReq
import pojo.PartialWithdrawalReq
import pojo.PolicyLoanReq
import pojo.PremiumRedirectionSrReq
import pojo.ResidentStatusReq
import pojo.STPFundList
import pojo.SubmitDGH
import pojo.SubmitRevivalDGHResponseReq
import pojo.TopUpPremiumSrReq
import pojo.TopupDetailsList
import pojo.UpdateKYCReq

/**
 * oldList has no fixed type. Its meaning depends on the request type: an old status string for DC
 * activation, a list of LovResObj for a payment frequency change, and a list of
 * PayPremiumPolicyList for DGH questions. makePaymentOnly is read only in the DGH flow.
 */
class SummaryFragment(
    private val oldList: Any?,
    private val makePaymentOnly: Boolean?
) : Fragment(), OTPHandler, View.OnClickListener, CallBackHandler {

    private lateinit var binding: FragmentSummaryBinding
    /**
     * Each lateinit request object is read only in its own branch. Reading one that was never
     * assigned throws UninitializedPropertyAccessException, so the matching object must be set
     * before that branch runs.
     */
    internal lateinit var dcActivationReqObj: DCActivationReq
    internal lateinit var addressChangeReqObj: AddressChangeReq
    private lateinit var fundSwitchReqObj: FundSwitchReq
    internal lateinit var fatcaDeclReqObj: FATCADeclReq
    internal lateinit var residentReqObj: ResidentStatusReq
    internal lateinit var paymentFreqChangeReqObj: PaymentFreqChangeReq
    internal lateinit var kycReqObj: UpdateKYCReq
    private lateinit var autoMandateAlertObj: ModifyPrefDateReq
    /**
     * The DND request is created eagerly, so the DND branch never hits an unset property.
     */
    private var dndReqObj: DndReq = DndReq()
    private lateinit var policyLoanReqObj: PolicyLoanReq
    internal lateinit var myContext: Context
    private lateinit var eIAActivationReqObj: EIAActivationReq
    private lateinit var eIAPolicyConversionReqObj: EIAPolicyConversionReq
    internal lateinit var topUpPremiumSrReqObj: TopUpPremiumSrReq
    internal lateinit var submitRevivalDGHResponseReqObj: SubmitRevivalDGHResponseReq

    private lateinit var premiumRedirectionSrReqObj: PremiumRedirectionSrReq
    private lateinit var partialWithdrawalReqObj: PartialWithdrawalReq
    private lateinit var newSTPReqObj: NewSTPReq

    /**
     * This is assigned only in the payment frequency change branch, from oldList.
     */
    private lateinit var lovResObjList: ArrayList<LovResObj>
    /**
     * The list starts empty and is passed to getCountryData when building the new address.
     */
    private var countryListAllData: ArrayList<MulLovObj> = ArrayList()

    /**
     * The adapters are recreated on every call to loadAllPageDetails, so earlier tables are
     * dropped.
     */
    private lateinit var adapter: SummaryPageParentListAdapter
    private lateinit var dghQuestionsAdapter: SummaryPageParentListAdapter
    private lateinit var adapterTransferFrom: SummaryPageParentListAdapter
    private lateinit var adapterTransferTo: SummaryPageParentListAdapter

    // Builds the summary tables for the request type that is being confirmed.
    private fun loadAllPageDetails() {
        // All four layout managers are set up front, even when a branch uses only some of the
        // RecyclerViews, so that any adapter attached later can lay out.
        with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
            layoutManager = LinearLayoutManager(
                activity,
                RecyclerView.VERTICAL,
                false
            )
        }

        with(requireView().findViewById(R.id.rvDghQuestions) as RecyclerView) {
            layoutManager = LinearLayoutManager(
                activity,
                RecyclerView.VERTICAL,
                false
            )
        }

        with(requireView().findViewById(R.id.transferFromRecycler) as RecyclerView) {
            layoutManager = LinearLayoutManager(
                activity,
                RecyclerView.VERTICAL,
                false
            )
        }

        with(requireView().findViewById(R.id.transferToRecycler) as RecyclerView) {
            layoutManager = LinearLayoutManager(
                activity,
                RecyclerView.VERTICAL,
                false
            )
        }

        val details = ArrayList<SummaryListParams>()
        var transferFrom = ArrayList<SummaryListParams>()
        var transferTo = ArrayList<SummaryListParams>()
        var params = ArrayList<SummaryListParams>()

        var IDENTITY_OR_NAME_KEY = ArrayList<ArrayList<SummaryListParams>>()
        var DGH_QUESTIONS = ArrayList<ArrayList<SummaryListParams>>()
        var FUND_SWITCH_POLICY_KEY = ArrayList<ArrayList<SummaryListParams>>()

        // Each adapter takes a list of tables, where each inner list is one table of two-column
        // rows. The adapters are created while the outer lists are still empty. Each branch
        // appends its tables afterwards and attaches the adapter last.
        adapter = SummaryPageParentListAdapter(IDENTITY_OR_NAME_KEY, myContext= myContext)
        dghQuestionsAdapter = SummaryPageParentListAdapter(DGH_QUESTIONS, myContext= myContext)

        // The transfer-from adapter is built on IDENTITY_OR_NAME_KEY, the same outer list as the
        // main adapter. Whatever a fund-style branch adds there (details, plus the multiplier
        // table for top-up) appears in the transfer-from table.
        adapterTransferFrom = SummaryPageParentListAdapter(IDENTITY_OR_NAME_KEY, myContext= myContext)
        adapterTransferTo = SummaryPageParentListAdapter(FUND_SWITCH_POLICY_KEY, myContext= myContext)

        // These are the defaults for the single-table layout; fund-style branches swap them.
        requireView().findViewById<LinearLayoutCompat>(R.id.allLayoutsForSummary).visibility = View.VISIBLE
        requireView().findViewById<LinearLayoutCompat>(R.id.fundSwitchLayoutsForSummary).visibility = View.GONE

        // This must run after the adapters exist and before any branch, because the branches read
        // the request objects and oldList-derived data.
        dataFromPreviousFragment()


        // The branch is chosen by comparing fragmentOnTransition with localized string resources,
        // and at most one branch runs. When none match, no adapter is attached and every table
        // stays empty.
        if(AppConstants.Constants.fragmentOnTransition == getString(R.string.fund_switch)) {
            requireView().findViewById<LinearLayoutCompat>(R.id.allLayoutsForSummary).visibility = View.GONE
            requireView().findViewById<LinearLayoutCompat>(R.id.fundSwitchLayoutsForSummary).visibility = View.VISIBLE
            requireView().findViewById<AppCompatEditText>(R.id.remarkFundSwitchEditText).visibility = View.GONE

            // OPUS policies with fund type "All" or Both get separate regular and top-up sections;
            // every comparison here ignores case. Other policies fall to the single-table layout
            // below.
            if (fundSwitchReqObj.is_opus_policy.equals( getString(R.string.y), true) &&
                        (fundSwitchReqObj.fund_type.equals("All", true) ||
                                fundSwitchReqObj.fund_type.equals(getString(R.string.both), true))) {

                // The fund lists must be non-null ArrayLists, or the cast throws. A fund with both
                // a unit balance and a top-up balance appears in both sections.
                val regularList = (fundSwitchReqObj.existing_fund_list as ArrayList<ExistingFundData>).filter {
                    !it.unit_balance.isNullOrBlank()
                }
                if (regularList.isNotEmpty()) {
                    details.add(
                        SummaryListParams(
                            resources.getString(R.string.fund_name),
                            resources.getString(R.string.regular_fund_amount)
                        )
                    )

                    for (size in regularList) {
                        details.add(
                            SummaryListParams(
                                "${size.fund_name}",
                                resources.getString(R.string.rupees_symbol)+" "+getFormattedAmount(getFormattedAmountWithTwoDecimal(removeCommaFromString("${size.unit_balance}".trim())))
                            )
                        )
                    }
                }

                val topupList = (fundSwitchReqObj.existing_fund_list as ArrayList<ExistingFundData>).filter {
                    !it.topup_balance.isNullOrBlank()
                }
                if (topupList.isNotEmpty()) {
                    // An empty row separates the regular section from the top-up section inside
                    // the same table.
                    details.add(
                        SummaryListParams(
                            "",
                            ""
                        )
                    )
                    details.add(
                        SummaryListParams(
                            resources.getString(R.string.fund_name),
                            resources.getString(R.string.topup_fund_amount)
                        )
                    )

                    for (size in topupList) {
                        details.add(
                            SummaryListParams(
                                "${size.fund_name}",
                                resources.getString(R.string.rupees_symbol)+" "+getFormattedAmount(getFormattedAmountWithTwoDecimal(removeCommaFromString("${size.topup_balance}".trim())))
                            )
                        )
                    }
                }

                // Target funds are split on switch_in_amount for the regular section and
                // topup_amount for the top-up section. A blank amount drops the fund from that
                // section.
                val regularListNew = (fundSwitchReqObj.new_fund_list as ArrayList<NewFundData>).filter {
                    !it.switch_in_amount.isNullOrBlank()
                }
                if (regularListNew.isNotEmpty()) {
                    transferTo.add(
                        SummaryListParams(
                            resources.getString(R.string.fund_name),
                            resources.getString(R.string.regular_fund_amount)
                        )
                    )

                    for (size in regularListNew) {
                        transferTo.add(
                            SummaryListParams(
                                "${size.fund_name}",
                                resources.getString(R.string.rupees_symbol)+" "+getFormattedAmount(getFormattedAmountWithTwoDecimal(removeCommaFromString("${size.switch_in_amount}".trim())))
                            )
                        )
                    }
                }

                val topupNewList = (fundSwitchReqObj.new_fund_list as ArrayList<NewFundData>).filter {
                    !it.topup_amount.isNullOrBlank()
                }
                if (topupNewList.isNotEmpty()) {
                    transferTo.add(
                        SummaryListParams(
                            "",
                            ""
                        )
                    )
                    transferTo.add(
                        SummaryListParams(
                            resources.getString(R.string.fund_name),
                            resources.getString(R.string.topup_fund_amount)
                        )
                    )

                    for (size in topupNewList) {
                        transferTo.add(
                            SummaryListParams(
                                "${size.fund_name}",
                                resources.getString(R.string.rupees_symbol)+" "+getFormattedAmount(getFormattedAmountWithTwoDecimal(removeCommaFromString("${size.topup_amount}".trim())))
                            )
                        )
                    }
                }
            }else {
                details.add(
                    SummaryListParams(
                        resources.getString(R.string.fund_name),
                        resources.getString(R.string.amount)
                    )
                )

                for (size in fundSwitchReqObj.existing_fund_list as ArrayList<ExistingFundData>) {
                    details.add(
                        SummaryListParams(
                            "${size.fund_name}",
                            resources.getString(R.string.rupees_symbol)+" "+ getFormattedAmount(getFormattedAmountWithTwoDecimal(removeCommaFromString("${size.calculate_amount_frontend}".trim())))
                        )
                    )
                }

                transferTo.add(
                    SummaryListParams(
                        resources.getString(R.string.fund_name),
                        resources.getString(R.string.amount)
                    )
                )

                for (size in fundSwitchReqObj.new_fund_list as ArrayList<NewFundData>) {
                    transferTo.add(
                        SummaryListParams(
                            "${size.fund_name}",
                            resources.getString(R.string.rupees_symbol)+" "+getFormattedAmount(getFormattedAmountWithTwoDecimal(removeCommaFromString("${size.calculate_amount_frontend}".trim())))
                        )
                    )
                }
            }
            // The gross switch-out total is shown in its own field, outside both tables.
            requireView().findViewById<AppCompatTextView>(R.id.tvFundSwitchAmtVal).text = resources.getString(R.string.rupees_symbol)+" " +getFormattedAmount(getFormattedAmountWithTwoDecimal(removeCommaFromString("${fundSwitchReqObj.gross_switch_out_amount}".trim())))


            // Source funds reach the transfer-from table through IDENTITY_OR_NAME_KEY.
            // nameChangeRecycler gets no adapter in this branch.
            IDENTITY_OR_NAME_KEY.add(details)
            FUND_SWITCH_POLICY_KEY.add(transferTo)


            with(requireView().findViewById(R.id.transferFromRecycler) as RecyclerView) {
                adapter = adapterTransferFrom
            }

            with(requireView().findViewById(R.id.transferToRecycler) as RecyclerView) {
                adapter = adapterTransferTo
            }

        }
        else if(AppConstants.Constants.fragmentOnTransition == getString(R.string.top_up_premium)) {
            requireView().findViewById<LinearLayoutCompat>(R.id.allLayoutsForSummary).visibility = View.GONE
            requireView().findViewById<LinearLayoutCompat>(R.id.fundSwitchLayoutsForSummary).visibility = View.VISIBLE

            // The first table heading and the amount row do not apply to top-up, so they are
            // hidden.
            requireView().findViewById<AppCompatTextView>(R.id.tableOneHeadTV).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.tableTwoHeadTV).text = resources.getString(R.string.top_up_premium_amount)
            requireView().findViewById<RelativeLayout>(R.id.amtRelativeLay).visibility = View.GONE

            requireView().findViewById<AppCompatEditText>(R.id.remarkFundSwitchEditText).visibility = View.GONE

            details.add(
                SummaryListParams(
                    getString(R.string.request_type),
                    resources.getString(R.string.top_up_premium)
                )
            )

            // Each amount row is added only when its value is present, so an absent premium or sum
            // assured leaves no row.
            if(!topUpPremiumSrReqObj.premium_amount.isNullOrBlank()) {
                details.add(
                    SummaryListParams(
                        resources.getString(R.string.premium_amount),
                        resources.getString(R.string.rupees_symbol)+" "+Utility.getFormattedAmount(topUpPremiumSrReqObj.premium_amount!!)
                    )
                )
            }
            if(!topUpPremiumSrReqObj.sum_assured.isNullOrBlank()) {
                details.add(
                    SummaryListParams(
                        resources.getString(R.string.top_up_sum_assured),
                        resources.getString(R.string.rupees_symbol)+" "+Utility.getFormattedAmount(topUpPremiumSrReqObj.sum_assured!!)
                    )
                )
            }
            // The multiplier forms a second table under the top-up details, and the trailing "*"
            // is removed from its label.
            if(!topUpPremiumSrReqObj.multiplier.isNullOrBlank()) {
                transferFrom.add(
                    SummaryListParams(
                        resources.getString(R.string.multiplier).removeSuffix("*"),
                        topUpPremiumSrReqObj.multiplier!!
                    )
                )
            }

            // The header row is added even when there are no top-up funds.
            transferTo.add(
                SummaryListParams(
                    resources.getString(R.string.fund_name),
                    resources.getString(R.string.allocation_amount)
                )
            )

            if(!topUpPremiumSrReqObj.topup_details_list.isNullOrEmpty()) {
                for (size in topUpPremiumSrReqObj.topup_details_list as ArrayList<TopupDetailsList>) {
                    // A fund without a name shows the not-available text.
                    val fundName = if(size.fund_name.isNullOrBlank()) {
                        getString(R.string.not_available)
                    }else {
                        size.fund_name
                    }
                    // A blank allocation shows as "0" and is not passed through the formatter.
                    val topUpAmount = if(!size.allocation_amount!!.isNullOrBlank()){
                        getFormattedAmount(size.allocation_amount!!.toString())
                    }else {
                        "0"
                    }
                    transferTo.add(
                        SummaryListParams(
                            fundName!!,
                            resources.getString(R.string.rupees_symbol)+" "+ topUpAmount
                        )
                    )
                }
            }

            // The transfer-from side gets two tables here: first the request details, then the
            // multiplier.
            IDENTITY_OR_NAME_KEY.add(details)
            IDENTITY_OR_NAME_KEY.add(transferFrom)
            FUND_SWITCH_POLICY_KEY.add(transferTo)

            with(requireView().findViewById(R.id.transferFromRecycler) as RecyclerView) {
                adapter = adapterTransferFrom
            }

            with(requireView().findViewById(R.id.transferToRecycler) as RecyclerView) {
                adapter = adapterTransferTo
            }
        }
        else if(AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.premium_redirection)) {
            requireView().findViewById<LinearLayoutCompat>(R.id.allLayoutsForSummary).visibility = View.GONE
            requireView().findViewById<LinearLayoutCompat>(R.id.fundSwitchLayoutsForSummary).visibility = View.VISIBLE

            // Neither table heading is shown; the header rows inside the tables carry the labels.
            requireView().findViewById<AppCompatTextView>(R.id.tableOneHeadTV).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.tableTwoHeadTV).visibility = View.GONE

            requireView().findViewById<RelativeLayout>(R.id.amtRelativeLay).visibility = View.GONE

            requireView().findViewById<AppCompatEditText>(R.id.remarkFundSwitchEditText).visibility = View.GONE

            // Old allocations come from switch_in_list and new ones from switch_out_list.
            details.add(
                SummaryListParams(
                    resources.getString(R.string.fund_name),
                    getString(R.string.old_allocation)
                )
            )

            // The "0" pattern prints whole numbers with no decimals. Percentages are parsed with
            // toInt first, so they must be whole numbers: "25" gives "25 %", while "12.5" throws
            // NumberFormatException.
            val decimalFormatter: NumberFormat = DecimalFormat("0")
            // switch_in_list and each infund_name must be non-null here, or the !! throws. The
            // same applies to switch_out_list and out_fund_name below.
            for(size in premiumRedirectionSrReqObj.switch_in_list!!) {
                val prevAlloc = if(!size.in_premium_redirection_percentage.isNullOrBlank()) decimalFormatter.format("${size.in_premium_redirection_percentage}".toInt()) else "0"
                details.add(
                    SummaryListParams(
                        size.infund_name!!,
                        "$prevAlloc %"
                    )
                )
            }

            transferTo.add(
                SummaryListParams(
                    resources.getString(R.string.fund_name),
                    getString(R.string.new_allocation)
                )
            )

            for(size in premiumRedirectionSrReqObj.switch_out_list!!) {
                val finAlloc = if(!size.out_premium_redirection_percentage.isNullOrBlank()) decimalFormatter.format("${size.out_premium_redirection_percentage}".toInt()) else "0"
                transferTo.add(
                    SummaryListParams(
                        size.out_fund_name!!,
                        "$finAlloc %"
                    )
                )
            }
            IDENTITY_OR_NAME_KEY.add(details)
            FUND_SWITCH_POLICY_KEY.add(transferTo)

            with(requireView().findViewById(R.id.transferFromRecycler) as RecyclerView) {
                adapter = adapterTransferFrom
            }

            with(requireView().findViewById(R.id.transferToRecycler) as RecyclerView) {
                adapter = adapterTransferTo
            }

        }else if(AppConstants.Constants.fragmentOnTransition == getString(R.string.loan_against_policy)) {

            // Any exception in this branch is logged and swallowed, including an unset
            // policyLoanReqObj. The adapter is attached as the last step inside the try, so on
            // failure the table stays without one.
            try {
                requireView().findViewById<LinearLayoutCompat>(R.id.includedLayout).visibility = View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.tvBottomNote).visibility = View.GONE

                Utility.makeButtonEnable(binding.buttonConfirm)
                binding.buttonConfirm.text = resources.getString(R.string.verify_otp_to_navigate_loan)

                details.add(
                    SummaryListParams(
                        resources.getString(R.string.request_name).removeSuffix("*"),
                        Utility.getCapsSentences(myContext.getString(R.string.loan_against_policy))
                    )
                )
                details.add(
                    SummaryListParams(
                        resources.getString(R.string.policy_number).removeSuffix("*"),
                        "${policyLoanReqObj.policy_no}"
                    )
                )

                if(!policyLoanReqObj.outstanding_loan.isNullOrBlank()) {
                    details.add(
                        SummaryListParams(
                            resources.getString(R.string.outstanding_loan).removeSuffix("*"),
                            myContext.getString(R.string.rupees_symbol)+" "+ getFormattedAmount("${policyLoanReqObj.outstanding_loan}")
                        )
                    )
                }

                details.add(
                    SummaryListParams(
                        resources.getString(R.string.loan_amount).removeSuffix("*"),
                        myContext.getString(R.string.rupees_symbol)+" "+ getFormattedAmount("${policyLoanReqObj.availed_loan_amount}")
                    )
                )

                details.add(
                    SummaryListParams(
                        resources.getString(R.string.payment_mode).removeSuffix("*"),
                        "${policyLoanReqObj.payment_method}"
                    )
                )
                if(!policyLoanReqObj.direct_credit_details_list!!.isNullOrEmpty()) {
                    // The loop breaks after its first pass, so only the first direct-credit
                    // account is shown.
                    for(size in policyLoanReqObj.direct_credit_details_list!!) {

                        details.add(
                            SummaryListParams(
                                resources.getString(R.string.account_holder_name).removeSuffix("*"),
                                "${size.account_holder_name}"
                            )
                        )
                        details.add(
                            SummaryListParams(
                                resources.getString(R.string.account_number_no_star).removeSuffix("*"),
                                if(!size.bank_account_no!!.isNullOrBlank()) getMaskedAccountNum("${size.bank_account_no}")
                                else ""
                            )
                        )
                        details.add(
                            SummaryListParams(
                                resources.getString(R.string.ifsc_code).removeSuffix("*"),
                                "${size.ifsc_code}"

                            )
                        )
                        break
                    }
                }
                if(!policyLoanReqObj.tin_no.isNullOrBlank()) {
                    details.add(
                        SummaryListParams(
                            resources.getString(R.string.tin_equivalent_number).removeSuffix("*"),
                            "${policyLoanReqObj.tin_no}"
                        )
                    )
                }

                IDENTITY_OR_NAME_KEY.add(details)
                with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
                    adapter = this@SummaryFragment.adapter
                }
            } catch (e: Exception) {
                Log.d("Summary", "Summary Exception")
            }
        } else if(AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.dc_activation)) {
            requireView().findViewById<LinearLayoutCompat>(R.id.includedLayout).visibility = View.GONE

            details.add(
                SummaryListParams(
                    resources.getString(R.string.account_number).removeSuffix("*"),
                    if(!dcActivationReqObj.bank_account_no!!.isNullOrBlank()) Utility.getMaskedAccountNum(dcActivationReqObj.bank_account_no!!.toString())
                    else ""

                )
            )
            details.add(
                SummaryListParams(
                    resources.getString(R.string.account_holder_name).removeSuffix("*"),
                    Utility.getCapsSentences("${dcActivationReqObj.account_holder_name}")
                )
            )
            details.add(
                SummaryListParams(
                    resources.getString(R.string.account_type).removeSuffix("*"),
                    "${dcActivationReqObj.bank_account_type}"
                )
            )
            details.add(
                SummaryListParams(
                    resources.getString(R.string.bank_name).removeSuffix("*"),
                    "${dcActivationReqObj.bank_name}"
                )
            )

            // The old and new status rows appear only when oldList is present. oldList's toString
            // supplies the old status.
            if(oldList != null) {
                details.add(
                    SummaryListParams(
                        resources.getString(R.string.old_status).removeSuffix("*"),
                        oldList.toString()
                    )
                )
                details.add(
                    SummaryListParams(
                        resources.getString(R.string.new_status).removeSuffix("*"),
                        "${dcActivationReqObj.new_status}"
                    )
                )
            }
            details.add(
                SummaryListParams(
                    resources.getString(R.string.ifsc_code).removeSuffix("*"),
                    "${dcActivationReqObj.ifsc_code}"

                )
            )
            details.add(
                SummaryListParams(
                    resources.getString(R.string.policy_number).removeSuffix("*"),
                    "${dcActivationReqObj.policy_numbers_comma_separated}".replace(",","\n")

                )
            )

            IDENTITY_OR_NAME_KEY.add(details)
            with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
                adapter = this@SummaryFragment.adapter
            }
        }else if(AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.eia_activation_text)) {
            requireView().findViewById<LinearLayoutCompat>(R.id.includedLayout).visibility = View.GONE
            details.add(
                SummaryListParams(
                    resources.getString(R.string.type_of_request).removeSuffix("*"),
                    resources.getString(R.string.eia_activation_text)
                )
            )

            details.add(
                SummaryListParams(
                    resources.getString(R.string.ir_name).removeSuffix("*"),
                    "${eIAActivationReqObj.ir_name}"
                )
            )
            details.add(
                SummaryListParams(
                    resources.getString(R.string.pan_number).removeSuffix("*"),
                    "${eIAActivationReqObj.pan}"
                )
            )

            // Every policy number, including the last, is followed by a newline. eia_details must
            // be a non-null ArrayList, or the cast throws.
            var policyNumber = ""
            for(number in eIAActivationReqObj.eia_details as ArrayList<EIADetails>) {
                policyNumber = policyNumber+number.policy_no+"\n"
            }
            details.add(
                SummaryListParams(
                    resources.getString(R.string.policy_number).removeSuffix("*"),
                    policyNumber
                )
            )
            IDENTITY_OR_NAME_KEY.add(details)
            with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
                adapter = this@SummaryFragment.adapter
            }
        }else if(AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.eia_policy_conversion)) {
            requireView().findViewById<LinearLayoutCompat>(R.id.includedLayout).visibility = View.GONE
            details.add(
                SummaryListParams(
                    resources.getString(R.string.type_of_request).removeSuffix("*"),
                    resources.getString(R.string.eia_policy_conversion)
                )
            )

            details.add(
                SummaryListParams(
                    resources.getString(R.string.ir_name).removeSuffix("*"),
                    "${eIAPolicyConversionReqObj.ir_name}"
                )
            )
            details.add(
                SummaryListParams(
                    resources.getString(R.string.pan_number).removeSuffix("*"),
                    "${eIAPolicyConversionReqObj.pan}"
                )
            )
            details.add(
                SummaryListParams(
                    resources.getString(R.string.ei_account_number).removeSuffix("*"),
                    "${eIAPolicyConversionReqObj.eia_account_no}"

                )
            )

            var policyNumber = ""
            // This joins policy numbers the same way as in EIA activation, one per line with a
            // trailing newline.
            for(number in eIAPolicyConversionReqObj.eia_details as ArrayList<EIADetails>) {
                policyNumber = policyNumber+number.policy_no+"\n"
            }
            details.add(
                SummaryListParams(
                    resources.getString(R.string.policy_number).removeSuffix("*"),
                    policyNumber
                )
            )
            IDENTITY_OR_NAME_KEY.add(details)
            with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
                adapter = this@SummaryFragment.adapter
            }
        }else if(AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.partial_withdrawal)) {
           requireView().findViewById<LinearLayoutCompat>(R.id.includedLayout).visibility = View.GONE
            binding.buttonConfirm.text = resources.getString(R.string.verify_otp_to_navigate)
                details.add(
                    SummaryListParams(
                        resources.getString(R.string.request_type).removeSuffix("*"),
                        resources.getString(R.string.partial_withdrawal)
                    )
                )
                details.add(
                    SummaryListParams(
                        resources.getString(R.string.policy_number).removeSuffix("*"),
                        "${partialWithdrawalReqObj.policy_no}"
                    )
                )
                details.add(
                    SummaryListParams(
                        resources.getString(R.string.net_payable_amount).removeSuffix("*"),
                        resources.getString(R.string.rupees_symbol)+" "+ getFormattedAmount("${partialWithdrawalReqObj.net_amount_payable}")

                    )
                )
            // Only the first direct-credit entry is shown, and only when the list is non-empty.
            if(!partialWithdrawalReqObj.direct_credit_details_list.isNullOrEmpty()) {
                details.add(
                    SummaryListParams(
                        resources.getString(R.string.bank_account_number).removeSuffix("*"),
                        "${partialWithdrawalReqObj.direct_credit_details_list!![0].bank_account_no}"
                    )
                )
                details.add(
                    SummaryListParams(
                        resources.getString(R.string.bank_name).removeSuffix("*"),
                        "${partialWithdrawalReqObj.direct_credit_details_list!![0].bank_name}"
                    )
                )
                details.add(
                    SummaryListParams(
                        resources.getString(R.string.ifsc_code).removeSuffix("*"),
                        "${partialWithdrawalReqObj.direct_credit_details_list!![0].ifsc_code}"
                    )
                )
            }
            IDENTITY_OR_NAME_KEY.add(details)
            with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
                adapter = this@SummaryFragment.adapter
            }

        }
        else if(AppConstants.Constants.fragmentOnTransition == getString(R.string.systematic_transfer_plan)) {
            requireView().findViewById<LinearLayoutCompat>(R.id.allLayoutsForSummary).visibility = View.GONE
            requireView().findViewById<LinearLayoutCompat>(R.id.fundSwitchLayoutsForSummary).visibility = View.VISIBLE

            requireView().findViewById<AppCompatEditText>(R.id.remarkFundSwitchEditText).visibility = View.GONE

            requireView().findViewById<LinearLayoutCompat>(R.id.llStpPlanDetails).visibility = View.VISIBLE

            requireView().findViewById<AppCompatTextView>(R.id.tvTransferFreq).text = getString(R.string.transfer_frequency).removeSuffix("*")
            requireView().findViewById<AppCompatTextView>(R.id.tvTransferDay).text = getString(R.string.transfer_day).removeSuffix("*")
            requireView().findViewById<AppCompatTextView>(R.id.tvStoppingDate).text = getString(R.string.stopping_date).removeSuffix("*")
            requireView().findViewById<AppCompatTextView>(R.id.tvInstallments).text = getString(R.string.number_of_installments).removeSuffix("*")

            // The installments row is shown only for a non-blank count other than "0". frequency
            // must be non-null, because every access here uses !!.
            if(!newSTPReqObj.frequency!!.installments.isNullOrBlank() &&
                !newSTPReqObj.frequency!!.installments.equals("0")) {

                requireView().findViewById<LinearLayoutCompat>(R.id.installmentsLayout).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.installmentsLine).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.tvInstallmentsVal).text = "${newSTPReqObj.frequency!!.installments}".trim()
            }

            // The stopping-date row is shown only when a date is given.
            if(!newSTPReqObj.frequency!!.stopping_date.isNullOrBlank()) {
                requireView().findViewById<LinearLayoutCompat>(R.id.stoppingDateLayout).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.stoppingDateLine).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.tvStoppingDateVal).text = "${newSTPReqObj.frequency!!.stopping_date}".trim()
            }

            // The frequency is shown in sentence case; the transfer day is shown as given.
            requireView().findViewById<AppCompatTextView>(R.id.tvTransferFreqVal).text = getCapsSentences("${newSTPReqObj.frequency!!.trans_freq}".trim())
            requireView().findViewById<AppCompatTextView>(R.id.tvTransferDayVal).text = "${newSTPReqObj.frequency!!.trans_day_for_ui}".trim()

            details.add(
                SummaryListParams(
                    resources.getString(R.string.fund_name),
                    resources.getString(R.string.amount)
                )
            )

            for (size in newSTPReqObj.existing_fund_list as ArrayList<ExistingFundList>) {
                    details.add(
                        SummaryListParams(
                            "${size.fund_name}",
                            resources.getString(R.string.rupees_symbol)+" "+ getFormattedAmount(getFormattedAmountWithTwoDecimal(removeCommaFromString("${size.switch_out_amount_main_fund}".trim())))
                        )
                    )
            }

            transferTo.add(
                SummaryListParams(
                    resources.getString(R.string.fund_name),
                    resources.getString(R.string.amount)
                )
            )

            for (size in newSTPReqObj.new_fund_list as ArrayList<STPFundList>) {
                transferTo.add(
                    SummaryListParams(
                        "${size.fund_name}",
                        resources.getString(R.string.rupees_symbol)+" "+ getFormattedAmount(getFormattedAmountWithTwoDecimal(removeCommaFromString("${size.switchin_amount}".trim())))
                    )
                )
            }

            // The transfer total is shown outside the tables, formatted like the fund amounts.
            requireView().findViewById<AppCompatTextView>(R.id.tvFundSwitchAmtVal).text = resources.getString(R.string.rupees_symbol)+" "+getFormattedAmount(getFormattedAmountWithTwoDecimal(removeCommaFromString("${newSTPReqObj.transfer_amount}".trim())))


            IDENTITY_OR_NAME_KEY.add(details)
            FUND_SWITCH_POLICY_KEY.add(transferTo)


            with(requireView().findViewById(R.id.transferFromRecycler) as RecyclerView) {
                adapter = adapterTransferFrom
            }

            with(requireView().findViewById(R.id.transferToRecycler) as RecyclerView) {
                adapter = adapterTransferTo
            }

        }

        else if(AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.payment_frequency_change)) {
            requireView().findViewById<LinearLayoutCompat>(R.id.includedLayout).visibility = View.GONE

            // The note text is always set, but the check below leaves it visible only when the new
            // payment mode equals the auto-pay text, ignoring case.
            requireView().findViewById<AppCompatTextView>(R.id.tvBottomNote).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.tvBottomNote).text = getString(R.string.pay_frequency_summary_note)

            if(paymentFreqChangeReqObj.new_mode_of_premium_payment.equals(myContext.getString(R.string.auto_pay), true)) {
                requireView().findViewById<AppCompatTextView>(R.id.tvBottomNote).visibility = View.VISIBLE
            }
                else {
                requireView().findViewById<AppCompatTextView>(R.id.tvBottomNote).visibility = View.GONE
            }

            details.add(
                    SummaryListParams(
                            resources.getString(R.string.policy_number),
                            "${paymentFreqChangeReqObj.policy_no}"
                    )
            )
            details.add(
                    SummaryListParams(
                            resources.getString(R.string.old_frequency),
                            "${paymentFreqChangeReqObj.old_frequency}"
                    )
            )
            details.add(
                    SummaryListParams(
                            resources.getString(R.string.new_frequency),
                            "${paymentFreqChangeReqObj.new_annuity_frequency}"
                    )
            )
            details.add(
                    SummaryListParams(
                            resources.getString(R.string.old_payment_method),
                            paymentFreqChangeReqObj.old_pay_mtd
                    )
            )
            details.add(
                    SummaryListParams(
                            resources.getString(R.string.new_payment_method),
                            "${paymentFreqChangeReqObj.new_mode_of_premium_payment}"
                    )
            )
            details.add(
                    SummaryListParams(
                            resources.getString(R.string.new_next_premium_due_date),
                            "${paymentFreqChangeReqObj.next_premium_due_date}"
                    )
            )
            // The stored premium may carry the rupee sign and commas, so both are stripped before
            // formatting. For example, "₹ 1,200" becomes "1200".
            details.add(
                    SummaryListParams(
                            resources.getString(R.string.old_modal_premium),
                            resources.getString(R.string.rupees_symbol)+" "+ getFormattedAmount("${paymentFreqChangeReqObj.old_mod_prem}".removePrefix("₹").trim().replace(",", "").trim())
                    )
            )
            var newModalPremium = ""
            // The new premium row keeps an empty value when nothing but the sign, spaces or commas
            // is present.
            if(!"${paymentFreqChangeReqObj.new_modal_premium}".removePrefix("₹").trim().replace(",", "").isNullOrBlank()) {
                newModalPremium = resources.getString(R.string.rupees_symbol)+" "+ getFormattedAmount("${paymentFreqChangeReqObj.new_modal_premium}".removePrefix("₹").trim().replace(",", ""))
            }
            details.add(
                    SummaryListParams(
                            resources.getString(R.string.new_modal_premium),
                            newModalPremium
                    )
            )

            // Map the chosen payment mode label back to its key
            if(!paymentFreqChangeReqObj.new_mode_of_premium_payment.isNullOrBlank()) {
                // This cast only runs when a new payment mode is set. In this flow oldList must be
                // an ArrayList of LovResObj; a null or any other type throws here.
                lovResObjList = oldList as ArrayList<LovResObj>
                val filteredLovResObjList = lovResObjList.filter {
                    it.lovValue.equals(paymentFreqChangeReqObj.new_mode_of_premium_payment, true)
                    }
                if(filteredLovResObjList.isNotEmpty()) {
                    // This overwrites the chosen label with its LOV key on the request object,
                    // after the row above was added. The summary therefore shows the label while
                    // the request carries the key. When several entries match, the first one wins.
                    // When none match, the label is left in place.
                    paymentFreqChangeReqObj.new_mode_of_premium_payment = filteredLovResObjList[0].lovKey
                    }
                }
                IDENTITY_OR_NAME_KEY.add(details)
                with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
                        adapter = this@SummaryFragment.adapter
                    }
                }

        else if(AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.resident_status_change)) {
            requireView().findViewById<LinearLayoutCompat>(R.id.includedLayout).visibility = View.GONE

                    var completeAddress = ""
                    // Residents use the Indian address fields, and the nonresident-Indian status,
                    // matched ignoring case, uses the international ones. Every field used is
                    // dereferenced with !!, so each must be non-null.
                    if (!"${residentReqObj.resident_status}".equals(resources.getString(R.string.nonresident_indian), true)) {
                        if(residentReqObj.nameOfPremises!!.isNotEmpty()) {
                               completeAddress += residentReqObj.nameOfPremises+", "
                           }
                           if(residentReqObj.flatNumber!!.isNotEmpty()) {
                               completeAddress += residentReqObj.flatNumber+", "
                           }
                           if(residentReqObj.area!!.isNotEmpty()) {
                               completeAddress += residentReqObj.area+", "
                           }
                           if(residentReqObj.landmark!!.isNotEmpty()) {
                               completeAddress += residentReqObj.landmark+", "
                           }
                           if(residentReqObj.road_or_street_or_lane!!.isNotEmpty()) {
                               completeAddress += residentReqObj.road_or_street_or_lane+", "
                           }
                           if(residentReqObj.city!!.isNotEmpty()) {
                               completeAddress += residentReqObj.city+", "
                           }
                           if(residentReqObj.district!!.isNotEmpty()) {
                               completeAddress += residentReqObj.district+", "
                            }
                            if(residentReqObj.state!!.isNotEmpty()) {
                                completeAddress += residentReqObj.state+", "
                            }
                            if(residentReqObj.country!!.isNotEmpty()) {
                                completeAddress += residentReqObj.country+", "
                            }
                            if(residentReqObj.pinCode!!.isNotEmpty()) {
                                completeAddress += residentReqObj.pinCode
                            }

                    } else {
                        if(residentReqObj.house_number!!.isNotEmpty()) {
                               completeAddress += residentReqObj.house_number+", "
                           }
                            if(residentReqObj.building_floor_apartment!!.isNotEmpty()) {
                                completeAddress += residentReqObj.building_floor_apartment+", "
                            }
                            if(residentReqObj.locality_or_province!!.isNotEmpty()) {
                                completeAddress += residentReqObj.locality_or_province+", "
                            }
                            if(residentReqObj.street_name!!.isNotEmpty()) {
                                completeAddress += residentReqObj.street_name+", "
                            }
                            if(residentReqObj.streetType!!.isNotEmpty()) {
                                completeAddress += residentReqObj.streetType+", "
                            }
                            if(residentReqObj.state!!.isNotEmpty()) {
                                completeAddress += residentReqObj.state+", "
                            }
                            if(residentReqObj.country!!.isNotEmpty()) {
                                completeAddress += residentReqObj.country+", "
                            }
                            if(residentReqObj.po_box_number!!.isNotEmpty()) {
                                completeAddress += residentReqObj.po_box_number+", "
                            }
                    }

                   // The name comes from the shared USER_NAME value, not from the request object.
                   details.add(
                            SummaryListParams(
                                    resources.getString(R.string.name).removeSuffix("*"),
                                    AppConstants.Constants.USER_NAME
                            )
                    )
                    details.add(
                            SummaryListParams(
                                    resources.getString(R.string.current_resident_status).removeSuffix("*"),
                                    "${residentReqObj.current_resident_status}"
                            )
                    )
                    details.add(
                            SummaryListParams(
                                    resources.getString(R.string.new_resident_status).removeSuffix("*"),
                                    "${residentReqObj.resident_status}"
                            )
                    )
                    details.add(
                            SummaryListParams(
                                    resources.getString(R.string.new_country).removeSuffix("*"),
                                    "${residentReqObj.newCountry}"
                            )
                    )
            if(!residentReqObj.tin_no.isNullOrBlank()) {
                details.add(
                        SummaryListParams(
                                resources.getString(R.string.tin_equivalent_number).removeSuffix("*"),
                                "${residentReqObj.tin_no}"
                        )
                )
            }

            if(!residentReqObj.passport_no.isNullOrBlank()) {
                details.add(
                        SummaryListParams(
                                resources.getString(R.string.passport_number).removeSuffix("*"),
                                "${residentReqObj.passport_no}"
                        )
                )
            }

                    details.add(
                            SummaryListParams(
                                    resources.getString(R.string.address)+"("+ resources.getString(R.string.country_of_residence)+")",
                                    completeAddress.removeSuffix(",")
                            )
                    )

                    IDENTITY_OR_NAME_KEY.add(details)
                    with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
                        adapter = this@SummaryFragment.adapter
                    }

        }

        else if(AppConstants.Constants.fragmentOnTransition == getString(R.string.auto_payment_registration)) {
            requireView().findViewById<LinearLayoutCompat>(R.id.includedLayout).visibility = View.GONE
            // The policy number, old preferred date and new day must all be non-null, or the !!
            // throws.
            details.add(
                SummaryListParams(
                    resources.getString(R.string.policy_number),
                    autoMandateAlertObj.policy_no!!
                )
            )
            details.add(
                SummaryListParams(
                    resources.getString(R.string.old_preferred_date),
                    autoMandateAlertObj.old_PreferredDt!!.toString(),
                )
            )
            details.add(
                SummaryListParams(
                    resources.getString(R.string.new_preferred_date),
                    autoMandateAlertObj.day!!.toString()
                )
            )

            IDENTITY_OR_NAME_KEY.add(details)
            with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
                adapter = this@SummaryFragment.adapter
            }
        }
        else if(AppConstants.Constants.fragmentOnTransition == getString(R.string.dgh_questions)) {
            requireView().findViewById<LinearLayoutCompat>(R.id.includedLayout).visibility = View.GONE

            requireView().findViewById<MaterialTextView>(R.id.tvDghQuestions).visibility = View.VISIBLE
            requireView().findViewById<CardView>(R.id.cardDghQuestions).visibility = View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.btnConfirmDgh).visibility = View.VISIBLE

            callMedicalGridAPI(submitRevivalDGHResponseReqObj)

            // makePaymentOnly must be set for this flow; null throws here. When it is true the
            // button always reads proceed-to-pay, whatever the OPUS flag holds.
            if(makePaymentOnly!!) {
                requireView().findViewById<AppCompatButton>(R.id.btnConfirmDgh).text = getString(R.string.proceed_to_pay)
            }else {
                if(submitRevivalDGHResponseReqObj.opusFlag.equals(getString(R.string.y), true)) {
                    requireView().findViewById<AppCompatButton>(R.id.btnConfirmDgh).text = getString(R.string.verify_otp_to_navigate_opus_dgh)
                }else {
                    requireView().findViewById<AppCompatButton>(R.id.btnConfirmDgh).text = getString(R.string.proceed_to_pay)
                }
            }

            // The generic confirm button is hidden; this flow is confirmed through btnConfirmDgh.
            requireView().findViewById<AppCompatButton>(R.id.buttonConfirm).visibility = View.GONE

            val dghQuestionsList = ArrayList<SummaryListParams>()

            var policyNumberTemp = ""
            var cdaChargesTemp = 0.0
            var interestAmountTemp = 0.0
            // Set to -1.0 as a marker when an OPUS policy is present
            var revivalChargesTemp = 0.0
            var premiumAmountTemp = 0.0
            var suspenseAmountTemp = 0.0
            var gstTemp = 0.0
            var totalAmountTemp = 0.0

            // In the DGH flow oldList holds the selected PayPremiumPolicyList items. When it is
            // null or empty, every amount stays 0.0 and the policy number row is empty.
            if(oldList != null) {
                val policyList = oldList as ArrayList<PayPremiumPolicyList>
                if(policyList.isNotEmpty()) {
                    for(size in policyList) {
                        // Policy numbers are joined one per line, and the trailing newline is
                        // removed when the row is added below.
                        policyNumberTemp += size.policy_number+"\n"
                        if(!size.cda_charges.isNullOrBlank()) {
                            cdaChargesTemp  += size.cda_charges!!.toDouble()
                        }
                        if(!size.interest_amount.isNullOrBlank()) {
                            interestAmountTemp += size.interest_amount!!.toDouble()
                        }
                        // A revival charge equal to the not-available text, in any case, is
                        // skipped rather than parsed.
                        if(!size.revival_charges.isNullOrBlank() && !size.revival_charges.equals(myContext.getString(R.string.not_available), true)) {
                            revivalChargesTemp += size.revival_charges!!.toDouble()
                        }
                        if(!size.premium_amount.isNullOrBlank()) {
                            premiumAmountTemp += size.premium_amount!!.toDouble()
                        }
                        if(!size.gst.isNullOrBlank()) {
                            gstTemp += size.gst!!.toDouble()
                        }
                        if(!size.suspense_amount.isNullOrBlank()) {
                            suspenseAmountTemp += size.suspense_amount!!.toDouble()
                        }
                        if(!size.total_amount.isNullOrBlank()) {
                            totalAmountTemp += size.total_amount!!.toDouble()
                        }
                        // The marker is assigned after this policy's revival charge has been
                        // added, and the comparison ignores case.
                        if(size.is_opus_pol().equals(getString(R.string.y), true))
                            revivalChargesTemp = -1.0
                    }
                }
            }


            // The effective date is the device's current date at the moment the summary is built.
            dghQuestionsList.add(
                SummaryListParams(
                    resources.getString(R.string.effective_date),
                    getCurrentDate()
                )
            )
            dghQuestionsList.add(
                SummaryListParams(
                    resources.getString(R.string.policy_number),
                    policyNumberTemp.removeSuffix("\n")
                )
            )
            dghQuestionsList.add(
                SummaryListParams(
                    resources.getString(R.string.premium_amount_due),
                    getString(R.string.rupees_symbol)+" "+ getFormattedAmount("$premiumAmountTemp")
                )
            )
            // Only an exact -1.0 shows the NA text in place of a rupee amount.
            if(revivalChargesTemp == -1.0) {
                dghQuestionsList.add(
                    SummaryListParams(
                        resources.getString(R.string.revival_charges),
                        getString(R.string.na)
                    )
                )
            }else {
                dghQuestionsList.add(
                    SummaryListParams(
                        resources.getString(R.string.revival_charges),
                        getString(R.string.rupees_symbol)+" "+getFormattedAmount("$revivalChargesTemp")
                    )
                )
            }
            dghQuestionsList.add(
                SummaryListParams(
                    resources.getString(R.string.interest_amount),
                    getString(R.string.rupees_symbol)+" "+getFormattedAmount("$interestAmountTemp")
                )
            )
            dghQuestionsList.add(
                SummaryListParams(
                    resources.getString(R.string.cda_charges),
                    getString(R.string.rupees_symbol)+" "+getFormattedAmount("$cdaChargesTemp")
                )
            )
            dghQuestionsList.add(
                SummaryListParams(
                    resources.getString(R.string.suspense_amount),
                    getString(R.string.rupees_symbol)+" "+getFormattedAmount("$suspenseAmountTemp")
                )
            )
            dghQuestionsList.add(
                SummaryListParams(
                    resources.getString(R.string.gst),
                    getString(R.string.rupees_symbol)+" "+getFormattedAmount("$gstTemp")
                )
            )
            dghQuestionsList.add(
                SummaryListParams(
                    resources.getString(R.string.amount_to_be_paid),
                    getString(R.string.rupees_symbol)+" "+getFormattedAmount("$totalAmountTemp")
                )
            )

            // Any failure while building answers is caught and logged. This includes a null
            // questionType, bad JSON in a description and a bad cast. Rows added before the
            // failure are kept, and the adapters below are still attached.
            try {
                if(submitRevivalDGHResponseReqObj.submitDGH.isNullOrEmpty()) {
                    requireView().findViewById<MaterialTextView>(R.id.tvDghQuestions).visibility = View.GONE
                }else {
                    requireView().findViewById<MaterialTextView>(R.id.tvDghQuestions).visibility = View.VISIBLE

                    for (size in submitRevivalDGHResponseReqObj.submitDGH as ArrayList<SubmitDGH>)  {
                        if(!size.dghPayload.isNullOrEmpty()) {
                            for (innerSize in size.dghPayload!!) {
                                val dghQuestionsInnerList = SummaryListParams()
                                if(innerSize.question.isNullOrBlank()) {
                                    dghQuestionsInnerList.columnOne = getString(R.string.not_available)
                                }else {
                                    dghQuestionsInnerList.columnOne = innerSize.question
                                }
                                // An answer maps as follows: blank gives the description, or the
                                // not-available text. "Y" gives yes, a travel record or the
                                // description. "N" gives no. Anything else is shown as given. The
                                // Y and N tests ignore case.
                                if(innerSize.answer.isNullOrBlank()) {
                                    if(innerSize.description.isNullOrBlank())
                                        dghQuestionsInnerList.columnTwo = getString(R.string.not_available)
                                    else
                                        dghQuestionsInnerList.columnTwo = innerSize.description
                                }else if(innerSize.answer.equals(getString(R.string.y), true)) {
                                    if(innerSize.description.isNullOrBlank())
                                        dghQuestionsInnerList.columnTwo = getString(R.string.yes)
                                    else if(innerSize.questionType!!.equals(myContext.getString(R.string.y_or_n_text_past), true) ||
                                        (innerSize.questionType!!.equals(myContext.getString(R.string.past_date_opus), true)) ||
                                        (innerSize.questionType!!.equals(myContext.getString(R.string.y_or_n_text_future), true)) ||
                                        (innerSize.questionType!!.equals(myContext.getString(R.string.future_date_opus), true))) {
                                        // Date-type answers hold a JSON travel record
                                        val gson = Gson().fromJson(innerSize.description, NewRequiredAns::class.java )
                                        // When parsing yields null, columnTwo is left at the value
                                        // SummaryListParams() was created with.
                                        if (gson != null) {
                                            // This builds four labelled lines separated by blank
                                            // lines. The result is stored with toString, so it
                                            // ends up as plain text.
                                            val spannableString = SpannableStringBuilder()
                                                .append("Country: "+gson.country+"\n\n")
                                                .append("City: "+gson.city+"\n\n")
                                                .append("Arrival Date: "+gson.arrivalDate+"\n\n")
                                                .append("Departure Date: "+gson.departureDate+"\n")
                                            dghQuestionsInnerList.columnTwo = spannableString.toString()
                                        }
                                    }else {
                                        dghQuestionsInnerList.columnTwo = innerSize.description
                                    }
                                }
                                else if(innerSize.answer.equals(getString(R.string.n), true)) {
                                    dghQuestionsInnerList.columnTwo = getString(R.string.no)
                                }else {
                                    dghQuestionsInnerList.columnTwo = innerSize.answer
                                }
                                // DGH answer rows go into transferFrom, which this branch reuses
                                // as the question table. That table is then placed in
                                // DGH_QUESTIONS for the DGH question adapter.
                                transferFrom.add(dghQuestionsInnerList)
                            }
                        }
                    }
                }
            }catch (e: Exception) {
                Log.d("Summary", "Summary Exception")
            }

            IDENTITY_OR_NAME_KEY.add(dghQuestionsList)
            DGH_QUESTIONS.add(transferFrom)
            with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
                adapter = this@SummaryFragment.adapter
            }
            with(requireView().findViewById(R.id.rvDghQuestions) as RecyclerView) {
                adapter = dghQuestionsAdapter
            }

        }
        else if(AppConstants.Constants.fragmentOnTransition == getString(R.string.fatca_update_fragment)) {
            try{
                binding.includedLayout.visibility = View.VISIBLE

                // When documents are present, entries 0 and 1 are read without a size check. At
                // least two are needed, and a single document throws IndexOutOfBoundsException.
                // The catch below then skips every summary row and the adapter.
                if(!fatcaDeclReqObj.supportingDocumentList.isNullOrEmpty()) {
                    binding.inclideDoc3.docsCV.visibility = View.GONE
                    binding.inclideDoc.cardImage.setImageResource(R.drawable.ic_pan_card_black)
                    binding.inclideDoc.tvImgTitle.text = fatcaDeclReqObj.supportingDocumentList!![0].docName
                    // A "*" is appended to the name, and the span from its last index to the end
                    // is coloured red. For example, "PAN" becomes "PAN*" with index 3 to 4 in red.
                    val text =  fatcaDeclReqObj.supportingDocumentList!![0].docName + "*"
                    binding.inclideDoc.tvDocument.text = Utility.getColoredSpannableString(
                        text,
                        text.lastIndexOf("*"),
                        text.length,
                        ContextCompat.getColor(
                            myContext,
                            R.color.red
                        )
                    )
                    binding.inclideDoc.eyeImage.visibility = View.GONE
                    binding.inclideDoc.okayImage.visibility = View.VISIBLE

                    binding.inclideDoc2.cardImage.setImageResource(R.drawable.ic_pan_card_black)
                    binding.inclideDoc2.tvImgTitle.text = fatcaDeclReqObj.supportingDocumentList!![1].docName
                    val text2 =  fatcaDeclReqObj.supportingDocumentList!![1].docName + "*"
                    binding.inclideDoc2.tvDocument.text = Utility.getColoredSpannableString(
                        text2,
                        text2.lastIndexOf("*"),
                        text2.length,
                        ContextCompat.getColor(
                            myContext,
                            R.color.red
                        )
                    )
                    binding.inclideDoc2.eyeImage.visibility = View.GONE
                    binding.inclideDoc2.okayImage.visibility = View.VISIBLE

                    // The third document card is shown only when more than two documents exist. It
                    // was hidden above so that a two-document list leaves it gone.
                    if(fatcaDeclReqObj.supportingDocumentList!!.size > 2){
                        binding.inclideDoc3.docsCV.visibility = View.VISIBLE
                        binding.inclideDoc3.cardImage.setImageResource(R.drawable.ic_pan_card_black)
                        binding.inclideDoc3.tvImgTitle.text = fatcaDeclReqObj.supportingDocumentList!![2].docName
                        val text3 =  fatcaDeclReqObj.supportingDocumentList!![2].docName + "*"
                        binding.inclideDoc3.tvDocument.text = Utility.getColoredSpannableString(
                            text3,
                            text3.lastIndexOf("*"),
                            text3.length,
                            ContextCompat.getColor(
                                myContext,
                                R.color.red
                            )
                        )
                        binding.inclideDoc3.eyeImage.visibility = View.GONE
                        binding.inclideDoc3.okayImage.visibility = View.VISIBLE
                    }
                }

                            details.add(
                                    SummaryListParams(
                                            resources.getString(R.string.name).removeSuffix("*"),
                                            Utility.getCapsSentences(AppConstants.Constants.USER_NAME)!!
                                    )
                            )

                            // These fields are joined without skipping empty ones, and the PO box
                            // follows a dash.
                            details.add(
                                SummaryListParams(
                                    resources.getString(R.string.address).removeSuffix("*")+"("+ resources.getString(R.string.country_of_residence)+")",
                                    "${fatcaDeclReqObj.house_number}" +", "+ "${fatcaDeclReqObj.building_or_floor}" +", "+ "${fatcaDeclReqObj.street_name}" +", "+ "${fatcaDeclReqObj.street_type_or_street_direction}" +", "+ "${fatcaDeclReqObj.locality_or_province}" +", "+ "${fatcaDeclReqObj.state}" +", "+ "${fatcaDeclReqObj.country_for_front_end}"+" - "+"${fatcaDeclReqObj.po_box_number}"
                                )
                            )
                            details.add(
                                    SummaryListParams(
                                            resources.getString(R.string.citizenship).removeSuffix("*"),
                                            "${fatcaDeclReqObj.country_of_citizenship_for_front_end}"
                                    )
                            )
                            details.add(
                                    SummaryListParams(
                                            resources.getString(R.string.country_of_residence_for_tax_purpose).removeSuffix("*"),
                                            "${fatcaDeclReqObj.tax_assesee_in_resident_country_for_front_end}"
                                    )
                            )
                            if(!fatcaDeclReqObj.tin_no.isNullOrBlank()) {
                                details.add(
                                SummaryListParams(
                                    resources.getString(R.string.tin_equivalent_number).removeSuffix("*"),
                                    "${fatcaDeclReqObj.tin_no}"
                                )
                            )
                            }
                            IDENTITY_OR_NAME_KEY.add(details)
                            with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
                                adapter = this@SummaryFragment.adapter
                            }
                        } catch (e: Exception) {
                        Log.d("Summary", "Summary Exception")
                         }

                        }

                    else if(AppConstants.Constants.fragmentOnTransition == getString(R.string.pan_update)) {
                            requireView().findViewById<LinearLayoutCompat>(R.id.includedLayout).visibility = View.GONE
                            details.add(
                                    SummaryListParams(
                                            resources.getString(R.string.name).removeSuffix("*"),
                                            "${kycReqObj.pan_holder_first_name}" + " " +  "${kycReqObj.pan_holder_middle_name}" + " " + "${kycReqObj.pan_holder_last_name}"
                                    )
                            )
                    if(!TextUtils.isEmpty("${kycReqObj.oldPan}")) {
                        details.add(
                            SummaryListParams(
                                resources.getString(R.string.existing_pan).removeSuffix("*"),
                                "${kycReqObj.oldPan}"
                            )
                        )
                    }

                            details.add(
                                    SummaryListParams(
                                            resources.getString(R.string.new_pan).removeSuffix("*"),
                                            "${kycReqObj.pan}"
                                    )
                            )
                            IDENTITY_OR_NAME_KEY.add(details)
                            with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
                                adapter = this@SummaryFragment.adapter
                            }

                        }

                        else if(AppConstants.Constants.fragmentOnTransition == getString(R.string.aadhar_update)) {
                            requireView().findViewById<LinearLayoutCompat>(R.id.includedLayout).visibility = View.GONE
                            details.add(
                                    SummaryListParams(
                                            resources.getString(R.string.name),
                                        "${kycReqObj.first_name}" + " " +  "${kycReqObj.middle_name}" + " " + "${kycReqObj.last_name}"
                                    )
                            )
                            if(!TextUtils.isEmpty("${kycReqObj.oldAadhar}")) {
                                details.add(
                                    SummaryListParams(
                                        resources.getString(R.string.existing_aadhar),
                                        getFormattedAadharNum("${kycReqObj.oldAadhar}")
                                    )
                                )
                            }
                            if(!TextUtils.isEmpty("${kycReqObj.aadhaar_no}")) {
                                details.add(
                                    SummaryListParams(
                                        resources.getString(R.string.new_aadhar).removeSuffix("*").replace("Number","").trim(),
                                        getFormattedAadharNum("${kycReqObj.aadhaar_no}")
                                    )
                                )
                            }

                            IDENTITY_OR_NAME_KEY.add(details)
                            with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
                                adapter = this@SummaryFragment.adapter
                            }

                        }

                        else if(AppConstants.Constants.fragmentOnTransition == getString(R.string.address_change)) {
                            requireView().findViewById<LinearLayoutCompat>(R.id.includedLayout).visibility = View.GONE
                            requireView().findViewById<AppCompatTextView>(R.id.tvNote).visibility = View.VISIBLE
                            requireView().findViewById<AppCompatTextView>(R.id.tvNote).text = getString(R.string.address_change_summary_note)
                            details.add(
                                SummaryListParams(
                                    resources.getString(R.string.name),
                                    "${AppConstants.Constants.USER_NAME}"
                                )
                            )

                            // This builds the address type label. For example, "Residence Address"
                            // with same-as "Correspondence Address" gives
                            // "Residence,Correspondence". The replace below then turns that into
                            // "Residential" and "Correspondence" on separate lines.
                            var addressType = "${addressChangeReqObj.address_change_type}".replace(" Address", "", true)

                            if(!addressChangeReqObj.confirmation_address_type_same_as.isNullOrBlank()) {
                                addressType = addressType+","+"${addressChangeReqObj.confirmation_address_type_same_as}".trim().replace(" Address", "", true)
                            }
                            addressType = addressType.replace("Residence", "Residential", true).replace(",", "\n", true)

                            // Correspondence address changes apply to every policy that is not terminated
                            var policyNumberCommaSeparated = ""
                            // The match ignores case and runs on the already-rewritten type
                            // string. A same-as correspondence address therefore also triggers the
                            // policy list.
                            if(addressType.contains(getString(R.string.correspondence), true)) {
                                val arrayList = TinyDB(myContext).policyList
                                if (arrayList.isNotEmpty()) {
                                    for (size in arrayList) {
                                        // Policies whose status contains "Terminated", in any
                                        // case, are left out of the list.
                                        if(!"${size.pol_status}".contains("Terminated", true)) {
                                            policyNumberCommaSeparated = policyNumberCommaSeparated + size.policy_ref + ","
                                        }
                                    }
                                }
                            }

                            // This is written onto the request object on every pass. It is left
                            // empty when the type is not correspondence, so any earlier value is
                            // replaced. For example, "P1,P2," is stored as "P1,P2".
                            addressChangeReqObj.policy_numbers_comma_separated = policyNumberCommaSeparated.removeSuffix(",")
                            details.add(
                                    SummaryListParams(
                                            resources.getString(R.string.address_type),
                                            addressType.removeSuffix("\n")
                                    )
                            )
                            if(!TextUtils.isEmpty("${addressChangeReqObj.old_address}")) {
                                details.add(
                                    SummaryListParams(
                                        resources.getString(R.string.old_address),
                                        "${addressChangeReqObj.old_address}"
                                    )
                                )
                            }
                            var new_address = ""
                            // International addresses use the international field set, and all
                            // others use the domestic one. The comparison ignores case, and each
                            // part is added only when it is non-empty.
                            if("${addressChangeReqObj.international_address}".equals(AppConstants.Constants.INTERNATIONAL, true)){
                                if (!TextUtils.isEmpty(addressChangeReqObj.house_number)){
                                    new_address += "${addressChangeReqObj.house_number}"+ ", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.building_or_floor)){
                                    new_address  +=  "${addressChangeReqObj.building_or_floor}" + ", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.street_type_or_street_direction)){
                                    new_address += "${addressChangeReqObj.street_type_or_street_direction}" + ", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.street_name)){
                                    new_address += "${addressChangeReqObj.street_name}" +  ", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.landmark)){
                                    new_address  +=  "${addressChangeReqObj.landmark}" +  ", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.locality_or_province)){
                                    new_address  +=  "${addressChangeReqObj.locality_or_province}" + ", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.state)){
                                    new_address  +=  "${addressChangeReqObj.state}" +", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.country)){
                                    // The code "IN" is looked up as "IND"; every other code is
                                    // passed to getCountryData unchanged. The lookup runs against
                                    // countryListAllData, which starts empty.
                                    new_address  +=  if(addressChangeReqObj.country!!.equals("IN", true)) getCountryData("IND", false, countryListAllData)+", " else getCountryData(addressChangeReqObj.country!!, false, countryListAllData)+", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.po_box_number)){
                                    new_address  +=  "${addressChangeReqObj.po_box_number}" + ", "
                                }
                            }else{
                                if (!TextUtils.isEmpty(addressChangeReqObj.flat_or_door_no)){
                                    new_address += "${addressChangeReqObj.flat_or_door_no}"+ ", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.name_of_premises)){
                                    new_address += "${addressChangeReqObj.name_of_premises}" +", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.address_1)){
                                    new_address += "${addressChangeReqObj.address_1}" +  ", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.landmark)){
                                    new_address += "${addressChangeReqObj.landmark}" +", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.pos_or_nagar)){
                                    new_address += "${addressChangeReqObj.pos_or_nagar}" + ", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.city)){
                                    new_address += "${addressChangeReqObj.city}" + ", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.district)){
                                    new_address += "${addressChangeReqObj.district}" + ", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.state)){
                                    new_address += "${addressChangeReqObj.state}" + ", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.country)){
                                    new_address  +=  if(addressChangeReqObj.country!!.equals("IN", true)) getCountryData("IND", false, countryListAllData)+", " else getCountryData(addressChangeReqObj.country!!, false, countryListAllData)+", "
                                }
                                if (!TextUtils.isEmpty(addressChangeReqObj.pincode)){
                                    new_address += "${addressChangeReqObj.pincode}"
                                }
                            }
                            details.add(
                                SummaryListParams(
                                    resources.getString(R.string.new_address),
                                    "${new_address}".trim().removeSuffix(",")
                                )
                            )
                            IDENTITY_OR_NAME_KEY.add(details)
                            with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
                                adapter = this@SummaryFragment.adapter
                            }
                    }

                        else if(AppConstants.Constants.fragmentOnTransition == getString(R.string.do_not_disturb)) {
                            requireView().findViewById<LinearLayoutCompat>(R.id.includedLayout).visibility = View.GONE
                            requireView().findViewById<AppCompatTextView>(R.id.tvNote).visibility = View.VISIBLE
                            // The two notes are joined with a blank line between them.
                            requireView().findViewById<AppCompatTextView>(R.id.tvNote).text = "${getString(R.string.processing_the_service_will_take_upto_24_hrs)}\n\n${getString(R.string.dnd_bottom_note)}"
                            details.add(
                                    SummaryListParams(
                                            resources.getString(R.string.old_type),
                                            dndReqObj.old_dnd_preference
                                    )
                            )
                            details.add(
                                    SummaryListParams(
                                            resources.getString(R.string.new_type),
                                            dndReqObj.new_dnd_preference
                                    )
                            )
                            IDENTITY_OR_NAME_KEY.add(details)
                            with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
                                adapter = this@SummaryFragment.adapter
                            }
                        }

                        else if(AppConstants.Constants.fragmentOnTransition == resources.getString(R.string.view_previous_requests)) {
                           requireView().findViewById<AppCompatTextView>(R.id.tvPreviousRequests).text = resources.getString(R.string.previous_requests)
                            requireView().findViewById<LinearLayoutCompat>(R.id.includedLayout).visibility = View.GONE

                            // Confirm and edit are hidden in this view; only the cancel and view
                            // report buttons remain.
                            requireView().findViewById<AppCompatButton>(R.id.buttonConfirm).visibility = View.GONE
                            requireView().findViewById<AppCompatTextView>(R.id.tvEdit).visibility = View.GONE

                            requireView().findViewById<LinearLayoutCompat>(R.id.llCancelViewReport).visibility = View.VISIBLE

                            // Both report buttons route to this fragment's onClick, which must
                            // handle their ids.
                            requireView().findViewById<AppCompatButton>(R.id.btnCancelReport).setOnClickListener(this)
                            requireView().findViewById<AppCompatButton>(R.id.btnViewReport).setOnClickListener(this)

                            details.add(
                                    SummaryListParams(
                                            resources.getString(R.string.query_number),
                                            "88888888"
                                    )
                            )
                            details.add(
                                    SummaryListParams(
                                            resources.getString(R.string.policy_number),
                                            "88888888"
                                    )
                            )
                            details.add(
                                    SummaryListParams(
                                            resources.getString(R.string.date_of_query),
                                            "22/10/2019"
                                    )
                            )
                            details.add(
                                    SummaryListParams(
                                            resources.getString(R.string.query_description),
                                            "Policy Details Summary"
                                    )
                            )
                            details.add(
                                    SummaryListParams(
                                            resources.getString(R.string.query_status),
                                            "Closed"
                                    )
                            )
                            // The same details list is added three times, so three identical
                            // tables are shown.
                            IDENTITY_OR_NAME_KEY.add(details)
                            IDENTITY_OR_NAME_KEY.add(details)
                            IDENTITY_OR_NAME_KEY.add(details)
                            with(requireView().findViewById(R.id.nameChangeRecycler) as RecyclerView) {
                                adapter = this@SummaryFragment.adapter
                            }
                        }
    }
}
