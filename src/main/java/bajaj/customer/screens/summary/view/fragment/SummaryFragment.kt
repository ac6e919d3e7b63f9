package bajaj.customer.screens.summary.view.fragment

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentSummaryBinding
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.policyLoan.view.adapter.LoanDocsListAdapter
import bajaj.customer.screens.summary.view.adapters.SummaryPageParentListAdapter
import bajaj.customer.screens.summary.viewModel.SummaryViewModel
import bajaj.customer.screens.viewModel.LAViewModel
import com.jetbrains.handson.mpp.mobile.models.ModifyPrefDateReq
import com.jetbrains.handson.mpp.mobile.models.PaymentFreqChangeReq
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes
import models.CommonGenericRes
import models.LovResObj
import models.MulLovObj
import models.SubmitRevivalDGHResponseRes
import pojo.AddressChangeReq
import pojo.DCActivationReq
import pojo.DndReq
import pojo.EIAActivationReq
import pojo.EIAPolicyConversionReq
import pojo.FATCADeclReq
import pojo.FundSwitchReq
import pojo.NewSTPReq
import pojo.PartialWithdrawalReq
import pojo.PolicyLoanReq
import pojo.PremiumRedirectionSrReq
import pojo.ResidentStatusReq
import pojo.SubmitRevivalDGHResponseReq
import pojo.TopUpPremiumSrReq
import pojo.UpdateKYCReq

class SummaryFragment (val oldList: Any? = null, val newList: Any? = null,val lovs:Any?=null,val isOpus: Any? = null, val callBackHandler:CallBackHandler?=null, val makePaymentOnly: Boolean? = false):Fragment(),OTPHandler ,
    View.OnClickListener, CallBackHandler{

    /**
     * Set in onCreateView and null before that.
     */
    var myContext: Context? = null
    private val laViewModel: LAViewModel by viewModels()
    private var countryList = ArrayList<String>();
    private var countryListAllData = ArrayList<MulLovObj>();
    private var lovResObjList: ArrayList<LovResObj>? = null;
    /**
     * Set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSummaryBinding
    private var summaryViewModel: SummaryViewModel? = null
    var fatcaDeclReqObj: FATCADeclReq?=null
    var kycReqObj: UpdateKYCReq?=null
    var residentReqObj: ResidentStatusReq?=null
    private var keyReq: String?=null
    /**
     * Unlike the other request objects, this one starts non-null.
     */
    private var dndReqObj: DndReq = DndReq()
    private var partialWithdrawalReqObj: PartialWithdrawalReq?=null
    private var policyLoanReqObj: PolicyLoanReq?=null
    private var adapter: SummaryPageParentListAdapter?=null
    private var adapterTransferFrom: SummaryPageParentListAdapter?=null
    private var adapterTransferTo: SummaryPageParentListAdapter?=null
    private var dghQuestionsAdapter: SummaryPageParentListAdapter?=null
    private var premiumRedirectionSrReqObj: PremiumRedirectionSrReq?=null
    private var paymentFreqChangeReq:String?=null
    var paymentFreqChangeReqObj: PaymentFreqChangeReq?=null
    var topUpPremiumSrReqObj: TopUpPremiumSrReq?=null
    var addressChangeReqObj: AddressChangeReq?=null
    private var fundSwitchReqObj: FundSwitchReq?=null
    private var newSTPReqObj: NewSTPReq?=null
    var dcActivationReqObj: DCActivationReq?=null
    var submitRevivalDGHResponseReqObj: SubmitRevivalDGHResponseReq?=null
    private var eIAActivationReqObj: EIAActivationReq?=null
    private var autoMandateAlertObj: ModifyPrefDateReq?=null
    private var eIAPolicyConversionReqObj: EIAPolicyConversionReq?=null
    var profileServiceResponse: ProfileDetailsRes? = null
    var eiaConversionSRRes: CommonGenericRes? = null
    var fundSwitchRes: CommonGenericRes? = null
    var eidActivationRes: CommonGenericRes? = null


    var getmandateLinkDone : Boolean = false
    var profileDone : Boolean = false
    var getMandateDetailsDone : Boolean = false

    var submitRevivalDGHResponse: SubmitRevivalDGHResponseRes? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var loanDocsAdapter: LoanDocsListAdapter

    // mandate
    var mandateURL:String=""
    var getMandateDetailsBeforeMR:String=""

    // to handle Chrome Custom Tab Callback
    private val CHROME_CUSTOM_TAB_REQUEST_CODE = 100
    /**
     * Each custom tab flow needs its own request code so the returning callback can tell them
     * apart.
     */
    private val CHROME_CUSTOM_TAB_REQUEST_CODE_TOPUP = 101
    private val CHROME_CUSTOM_TAB_REQUEST_CODE_REVIVAL = 102



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model is scoped to this fragment, so it is kept across configuration changes
        // while the fragment lives.
        summaryViewModel = ViewModelProvider(this)[SummaryViewModel::class.java]
        // Inside onCreateView the fragment is attached, so requireContext does not throw.
        myContext = requireContext()
         // The root is not attached here because the fragment manager adds the returned view
         // itself.
         binding = FragmentSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * This runs after onCreateView, so binding and requireView are already set here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.includedLayout.visibility = View.GONE
        // Ask for read access to storage / media at most once, then carry on with setup
        run permissions@{
            // Below M, permissions are granted at install, so nothing is requested there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    // A value of -1 matches PackageManager.PERMISSION_DENIED. The activity null
                    // check keeps requireActivity from throwing when the fragment is detached.
                    if (activity != null && ActivityCompat.checkSelfPermission(
                            requireActivity(),
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == -1
                    ) {
                        requestPermissions(
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            1001
                        )
                        // This return leaves only the run block, so getLovList and the click
                        // listeners below still run. requestPermissions does not wait for the
                        // user's answer.
                        return@permissions
                    }
                }
                // From Tiramisu on, read access to media is split into images, audio and video
                // permissions. Here the images permission decides whether to ask.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (activity != null && ActivityCompat.checkSelfPermission(
                            requireActivity(),
                            Manifest.permission.READ_MEDIA_IMAGES
                        ) == -1
                    ) {
                        // All three media permissions are requested together, so a single request
                        // covers them. The answer comes back with code 1001.
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_VIDEO
                            ), 1001
                        )
                        return@permissions
                    }
                }
                // This check sits outside both version branches, so it runs on every version from
                // M upward once the earlier check finds its permission granted. Audio is checked
                // first, then video.
                if (activity != null && ActivityCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.READ_MEDIA_AUDIO
                    ) == -1
                ) {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO
                        ), 1001
                    )
                } else {
                    if (activity != null && ActivityCompat.checkSelfPermission(
                            requireActivity(),
                            Manifest.permission.READ_MEDIA_VIDEO
                        ) == -1
                    ) {
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_VIDEO
                            ), 1001
                        )
                    }
                }
            }
        }
        // Loading starts whether or not permission has been granted.
        getLovList()
        // The fragment handles these clicks itself through its View.OnClickListener.
        requireView().findViewById<AppCompatButton>(R.id.buttonConfirm)
            .setOnClickListener(this)
        requireView().findViewById<AppCompatButton>(R.id.btnConfirmDgh)
            .setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvEdit)
            .setOnClickListener(this)

    }

}
