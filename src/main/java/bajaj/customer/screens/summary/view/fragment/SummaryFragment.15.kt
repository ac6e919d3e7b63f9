package bajaj.customer.screens.summary.view.fragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.model.SummaryListParams
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.databinding.FragmentSummaryBinding
import bajaj.customer.screens.policyLoan.view.adapter.LoanDocsListAdapter
import bajaj.customer.screens.summary.view.adapters.SummaryPageParentListAdapter
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.jetbrains.handson.mpp.mobile.models.LoanDocumentDetails
import com.jetbrains.handson.mpp.mobile.models.LoanSubmissionRes
import java.io.File
import pojo.PolicyLoanReq

/**
 * Shows the loan-against-policy summary after submission, lists returned documents, and saves a
 * tapped document as a PDF before offering to open it.
 */
class SummaryFragment : Fragment(), OTPHandler, View.OnClickListener, CallBackHandler {
    private lateinit var adapter: SummaryPageParentListAdapter
    private lateinit var binding: FragmentSummaryBinding
    lateinit var myContext: Context
    private lateinit var policyLoanReqObj: PolicyLoanReq

    private fun displayLoanDocs(submitLoanServiceRes: LoanSubmissionRes) {
        // Any exception silently skips the remaining steps, and views already changed stay
        // changed.
        try {
            requireView().findViewById<LinearLayoutCompat>(R.id.includedLayout).visibility =
                View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.tvBottomNote).visibility =
                View.VISIBLE
            Utility.makeButtonEnable(binding.buttonConfirm)
            binding.buttonConfirm.text = resources.getString(R.string.menu_home)
            val summaryList: ArrayList<SummaryListParams> = ArrayList()
            val summaryChildList: ArrayList<ArrayList<SummaryListParams>> = ArrayList()
            summaryList.add(
                SummaryListParams(
                    resources.getString(R.string.request_name).removeSuffix("*"),
                    Utility.getCapsSentences(myContext.getString(R.string.loan_against_policy))
                )
            )
            summaryList.add(
                SummaryListParams(
                    resources.getString(R.string.policy_number).removeSuffix("*"),
                    policyLoanReqObj.policy_no.toString()
                )
            )
            // Outstanding loan and TIN rows appear only when their values are non-blank, so the
            // row count varies.
            if (!policyLoanReqObj.outstanding_loan.isNullOrBlank()) {
                summaryList.add(
                    SummaryListParams(
                        resources.getString(R.string.outstanding_loan).removeSuffix("*"),
                        myContext.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                            policyLoanReqObj.outstanding_loan.toString()
                        )
                    )
                )
            }
            summaryList.add(
                SummaryListParams(
                    resources.getString(R.string.loan_amount).removeSuffix("*"),
                    myContext.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                        policyLoanReqObj.availed_loan_amount.toString()
                    )
                )
            )
            summaryList.add(
                SummaryListParams(
                    resources.getString(R.string.payment_mode).removeSuffix("*"),
                    "${policyLoanReqObj.payment_method}"
                )
            )
            // Only the first direct credit entry is shown, even when the list holds several.
            if (!policyLoanReqObj.direct_credit_details_list.isNullOrEmpty()) {
                val directCreditDetailObj = policyLoanReqObj.direct_credit_details_list!![0]
                summaryList.add(
                    SummaryListParams(
                        resources.getString(R.string.account_holder_name).removeSuffix("*"),
                        "${directCreditDetailObj.account_holder_name}"
                    )
                )
                summaryList.add(
                    SummaryListParams(
                        resources.getString(R.string.account_number_no_star).removeSuffix("*"),
                        "${directCreditDetailObj.bank_account_no}"
                    )
                )
                summaryList.add(
                    SummaryListParams(
                        resources.getString(R.string.ifsc_code).removeSuffix("*"),
                        "${directCreditDetailObj.ifsc_code}"
                    )
                )
            }

            if (!policyLoanReqObj.tin_no.isNullOrBlank()) {
                summaryList.add(
                    SummaryListParams(
                        resources.getString(R.string.tin_equivalent_number).removeSuffix("*"),
                        policyLoanReqObj.tin_no.toString()
                    )
                )
            }

            summaryChildList.add(summaryList)
            requireView().findViewById<RecyclerView>(R.id.nameChangeRecycler).adapter = adapter
            // The card is hidden first and shown only when documents came back, so an empty or
            // null list leaves it hidden.
            requireView().findViewById<CardView>(R.id.cardViewForLoanDocs).visibility = View.GONE
            if (!submitLoanServiceRes.documentDetailsList.isNullOrEmpty()) {
                requireView().findViewById<CardView>(R.id.cardViewForLoanDocs).visibility =
                    View.VISIBLE
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.loan_against_policy)
                requireView().findViewById<AppCompatTextView>(R.id.columnOneLabel).text =
                    getString(R.string.document_name)
                // INVISIBLE rather than GONE keeps the second column's space, which holds the
                // header layout in place.
                requireView().findViewById<AppCompatTextView>(R.id.columnTwoLabel).visibility =
                    View.INVISIBLE
                requireView().findViewById<RecyclerView>(R.id.policiesReceiptRecycler).layoutManager =
                    LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                // The cast succeeds only when the response list is a java.util.ArrayList instance.
                loanDocsAdapter = LoanDocsListAdapter(
                    submitLoanServiceRes.documentDetailsList!! as java.util.ArrayList<LoanDocumentDetails>,
                    this::loanItemClicked
                )

                requireView().findViewById<RecyclerView>(R.id.policiesReceiptRecycler).adapter =
                    loanDocsAdapter
            }
        } catch (_: Exception) {
        }
    }

    private fun loanItemClicked(pdfData: LoanDocumentDetails) {
        Log.d("TAG", "loanItemClicked: pdfData $pdfData")
        // Below Android 6 permissions are granted at install, so the else branch saves without any
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Before Android 13 only READ_EXTERNAL_STORAGE is checked. If it is missing, the
            // request is sent and this tap saves nothing, so the user must tap again after
            // granting.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                activity?.let {
                    if (ActivityCompat.checkSelfPermission(
                            it, Manifest.permission.READ_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Request Permission
                        requestPermissions(
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 1001
                        )
                        return
                    }
                }
            }

            // From Android 13 each media permission is checked separately, but any missing one
            // requests all three together under the same code 1001.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity?.let {
                    if (ActivityCompat.checkSelfPermission(
                            it, Manifest.permission.READ_MEDIA_IMAGES
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Request Permission
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_VIDEO
                            ),
                            1001
                        )
                        return
                    }
                }
                activity?.let {
                    if (ActivityCompat.checkSelfPermission(
                            it, Manifest.permission.READ_MEDIA_AUDIO
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Request Permission
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_VIDEO
                            ),
                            1001
                        )
                        return
                    }
                }
                activity?.let {
                    if (ActivityCompat.checkSelfPermission(
                            it,
                            Manifest.permission.READ_MEDIA_VIDEO
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Request Permission
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_VIDEO
                            ),
                            1001
                        )
                        return
                    }
                }
            }
            // A save happens only when docContent is non-blank, and docName must then be non-null
            // or the assertion throws.
            if (!pdfData.docContent.isNullOrBlank()) savePdf(
                pdfData.docContent!!,
                pdfData.docName!!,
                "pdf"
            )
            else if (!pdfData.docContent.isNullOrBlank()) savePdf(
                pdfData.docContent!!,
                pdfData.docName!!,
                "pdf"
            )

        } else {
            if (!pdfData.docContent.isNullOrBlank()) savePdf(
                pdfData.docContent!!,
                pdfData.docName!!,
                "pdf"
            )
            else if (!pdfData.docContent.isNullOrBlank()) savePdf(
                pdfData.docContent!!,
                pdfData.docName!!,
                "pdf"
            )
        }
    }

    /**
     * Decodes the base64 content into a file under doc_location and proceeds only when a non-empty
     * path is returned.
     */
    private fun savePdf(base64Str: String, filename: String, ext: String) {
        val downloadedFile = Utility.getFileFromBase64AndSaveInSDCard(
            base64Str,
            filename,
            ext,
            getString(R.string.doc_location),
            myContext
        )
        if (downloadedFile != null && !TextUtils.isEmpty(downloadedFile.filePath)) {
            // openPDF reads the path from this shared constant, so it must be assigned before
            // openPDF is called.
            AppConstants.Constants.FILE_PATH_TO_DOWNLOAD = ""
            AppConstants.Constants.FILE_PATH_TO_DOWNLOAD = downloadedFile.filePath!!
            openPDF(filename)
            Log.d(
                "TAG",
                "savePdf: file downloaded path updated after ${downloadedFile.filePath!!}"
            )
        }
    }

    private fun openPDF(fileName: String? = null) {
        // The path comes from the shared constant set by savePdf, not from a parameter.
        val file: File = File(AppConstants.Constants.FILE_PATH_TO_DOWNLOAD)
        try {
            // A failed copy is ignored and the snackbar still appears.
            Utility.copyFileToDownloads(myContext, file, fileName)
        } catch (e: Exception) {
        }
        showSnackBar()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun showSnackBar() {

        // LENGTH_INDEFINITE keeps the snackbar on screen until it is dismissed or its action is
        // tapped.
        val mySnackBar = Snackbar.make(
            binding.summaryFragmentLayout,
            "File Successfully Downloaded",
            Snackbar.LENGTH_INDEFINITE
        )
        try {
            // Wraps the snackbar's current layout params in LinearLayout params so that a TOP
            // gravity can be applied. Any failure here leaves the default bottom placement.
            val params: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(mySnackBar.view.layoutParams)
            params.gravity = Gravity.TOP

            // Adds 10 px of top padding.
            mySnackBar.view.setPadding(
                0,
                10,
                0,
                0
            )
            mySnackBar.view.layoutParams = params
            mySnackBar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_SLIDE
        } catch (_: Exception) {
        }
        mySnackBar.setAction("Open File") {
            openPDFDocument()
        }
        mySnackBar.show()
    }

}
