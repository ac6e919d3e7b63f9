package bajaj.customer.screens.myStatements.view.fragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Environment
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

import api_calls.DownloadsService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import models.DownloadsRes
import models.PDFDataList
import models.PremiumReceiptBeanList

import pojo.DownloadsReq
import pojo.ServiceRequestFormReq

// Request code used when asking for storage / media read permissions.
private const val REQUEST_EXTERNAL_STORAGE = 1001

class MyStatementFragment : Fragment(), View.OnClickListener {
    /**
     * The casts to MainActivity in this class require myContext to be that activity.
     */
    internal lateinit var myContext: Context
    internal var isEmailAction: Boolean? = null

    internal var apiStatusMsg: String? = null
    private var apiSRNum: String? = null

    /**
     * Function that is responsible for calling Downloads API.
     */
    private fun callDownloads(downloadsReq: DownloadsReq) {
        // If Internet is not available.
        if (!Utility.isInternetAvailable(requireActivity())) {
            // This returns before the progress dialog is shown, so nothing needs hiding.
            Utility.toast(myContext, getString(R.string.label_network_error))
            return
        }
        // Show Progress Dialog.
        (myContext as MainActivity).showHideProgress(true)

        // Call downloads API
        val downloadsService = DownloadsService()

        // This scope is not tied to the fragment lifecycle. On success, the response handler must
        // hide the progress dialog, since only the exception path hides it here.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Call async method.
                withContext(Dispatchers.IO) {
                    downloadsService.downloadsInBackground(downloadsReq, this@MyStatementFragment)
                }
            } catch (e: Exception) {
                // Stop dialog since we got an exception.
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Function responsible that is responsible to handle download responses.
     */
    internal fun downloadAPIResHandle(downloadsRes: DownloadsRes?) {
        try {
            // If 200 Response Handle green flow, else handle flows.
            if ("200".equals(downloadsRes!!.status_code.toString(), ignoreCase = true)
            ) {
                if ("Success".equals(downloadsRes.status.toString(), ignoreCase = true)
                ) {
                    // Assign downloadsRes.status_msg value to apiStatusMsg
                    if (downloadsRes.status_msg!!.isNotBlank()) apiStatusMsg = downloadsRes.status_msg!!
                    // Assign downloadsRes.srNo value to apiSRNum
                    if (downloadsRes.srNo!!.isNotBlank()) apiSRNum = downloadsRes.srNo!!
                    // isEmailAction must be set before the response arrives; if it is still null,
                    // this throws into the catch below.
                    if (isEmailAction!!)
                        showEmailAlert(downloadsRes.status_msg!!, downloadsRes.srNo!!)
                    else {
                        // The shared submodule constant is compared with the localized string
                        // resource, so both must come from the same resource for receipts to take
                        // the list path.
                        if (AppConstants.Constants.myStatementsSubModules == getString(R.string.download_receipts)) {
                            // Both checks are independent, so one response can save PDFs and also
                            // load the policy list.
                            if (!downloadsRes.pdfdataList.isNullOrEmpty())
                                performDownloadFileAction(pdfDataList = downloadsRes.pdfdataList!!)
                            if (!downloadsRes.premiumReceiptBeanList.isNullOrEmpty())
                                loadPolicyListData(premiumReceiptBeanList = downloadsRes.premiumReceiptBeanList!!)
                        } else {
                            if (!downloadsRes.pdfdata.isNullOrEmpty())
                                performDownloadFileAction(pdfData = downloadsRes.pdfdata)
                        }

                    }
                } else
                    Utility.validateServiceFailure(
                        myContext,
                        downloadsRes.status_code.toString(),
                        downloadsRes.status_msg!!
                    )
            } else
                Utility.validateServiceErrors(
                    myContext,
                    downloadsRes.status_code.toString(),
                    downloadsRes.status_msg!!
                )

            // Hide Progress Dialog.
            (myContext as MainActivity).showHideProgress(false)
        } catch (e: Exception) {
            // Every exception from the handler ends here, including failed `!!` checks, and the
            // progress dialog is not hidden on this path.
            Log.d("MyStatement Fragment", "MyStatement Fragment Exception")
        }
    }

    /**
     * Function that is responsible to perform download PDF logic.
     */
    internal fun performDownloadFileAction(
        pdfDataList: List<PDFDataList>? = null,
         pdfData: String? = null,
         doOpenFile: Boolean? = true
    ) {
        // Below API 23 there are no runtime permissions, so the else branch saves directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If Android API level requires then check permission & request this for read storage permission.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
                // If the fragment is detached, activity is null and the comparison fails, so the
                // code goes on to saving without a permission check.
                if (activity?.let { ActivityCompat.checkSelfPermission(it, Manifest.permission.READ_EXTERNAL_STORAGE) } == PackageManager.PERMISSION_DENIED)
                    // Returning after the request means nothing is saved in this call, and the
                    // response is not kept here for a retry.
                    return requestPermissions(
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        REQUEST_EXTERNAL_STORAGE
                    )
            }

            // Permissions for android api 33
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Each media permission is checked in turn, but all three are requested together
                // so one prompt covers them.
                if (activity?.let {
                        ActivityCompat.checkSelfPermission(
                            it,
                            Manifest.permission.READ_MEDIA_IMAGES
                        )
                    } == PackageManager.PERMISSION_DENIED
                )
                    return requestPermissions(
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO
                        ), REQUEST_EXTERNAL_STORAGE
                    )

                if (activity?.let {
                        ActivityCompat.checkSelfPermission(
                            it,
                            Manifest.permission.READ_MEDIA_AUDIO
                        )
                    } == PackageManager.PERMISSION_DENIED
                )
                    return requestPermissions(
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO
                        ), REQUEST_EXTERNAL_STORAGE
                    )

                if (activity?.let {
                        ActivityCompat.checkSelfPermission(
                            it,
                            Manifest.permission.READ_MEDIA_VIDEO
                        )
                    } == PackageManager.PERMISSION_DENIED
                )
                    return requestPermissions(
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO
                        ), REQUEST_EXTERNAL_STORAGE
                    )
            }

            // check if multiple pdf are to be downloaded.
            if (!pdfDataList.isNullOrEmpty()) {
                // Multiple requests, make sure to add the file names.
                for (pdfData in pdfDataList) {
                    // Perform file save action further
                    savePdf(base64Str = pdfData.pdfdata!!, filename = pdfData.receipt!!, ext = "pdf")
                }
            } else {
                // Only single request, in this case make sure change the name from code to generic name.
                if (!pdfData.isNullOrBlank()) {
                    // Download File (PDF format)
                    savePdf(
                        base64Str = pdfData,
                        filename = getRandomString(sizeOfRandomString = 6),
                        ext = "pdf"
                    )
                }
            }
        } else {
            // check if multiple pdf are to be downloaded.
            if (!pdfDataList.isNullOrEmpty()) {
                // Multiple requests, make sure to add the file names.
                for (pdfData in pdfDataList) {
                    // Perform file save action further
                    savePdf(base64Str = pdfData.pdfdata!!, filename = pdfData.receipt!!, ext = "pdf")
                }
            } else {
                // Only single request, in this case make sure change the name from code to generic name.
                if (!pdfData.isNullOrBlank()) {
                    // Download File (PDF format)
                    savePdf(
                        base64Str = pdfData,
                        filename = getRandomString(sizeOfRandomString = 6),
                        ext = "pdf"
                    )
                }
            }
        }
    }

    /**
     * Function responsible to show an alert on screen.
     */
    private fun showEmailAlert(desc: String, srNo: String? = null, filename: String? = null) {
        // The span is lost when the builder is turned into a String for the dialog, so the text
        // shows as plain.
        val actionDescSpannableString = SpannableStringBuilder()
        actionDescSpannableString.append(desc)

        if (!srNo.isNullOrBlank()) {
            // Add "\n\n" string using append.
            actionDescSpannableString.append("\n\n")

            actionDescSpannableString.append("Sr No.: $srNo")

            // Apply bold style from the start of the text.
            actionDescSpannableString.setSpan(StyleSpan(Typeface.BOLD), 0, 7 + srNo.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // The dialog gets only plain text built from desc and, when present, "\n\nSr No.: <srNo>".
        DialogUtility().showSuccessAlertDialog(
            myContext, getString(R.string.success), actionDescSpannableString.toString(), resources.getString(R.string.ok),
            object: OnDialogOptionSelected {
                override fun onYes() {
                    // The PDF opens only for a download, not an email request, and filename may be
                    // null when no name was passed.
                    if (!isEmailAction!!)
                        openPDF(filename)
                }

                override fun onNo() {
                    // Do nothing.
                }
            }
        )
    }

    /**
     * Function that is responsible for calling Service Request Form API.
     */
    private fun callServiceRequestForm(serviceRequestFormReq: ServiceRequestFormReq) {
        // If Internet is not available.
        if (!Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(myContext, getString(R.string.label_network_error))
            return
        }
        // Show Progress Dialog.
        (myContext as MainActivity).showHideProgress(true)

        // Call service request form API.
        val downloadsService = DownloadsService()

        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Call async method.
                withContext(Dispatchers.IO) {
                    downloadsService.serviceRequestFormInBackground(serviceRequestFormReq, this@MyStatementFragment)
                }
            } catch (e: Exception) {
                // Stop dialog since we got an exception.
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Function that is responsible to get the file path in the Downloads folder.
     */
    fun getFilePath(filename: String): String {
        val folder = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
        )
        // The result of mkdirs is not checked, so the returned path may point into a folder that
        // could not be created.
        if (!folder.exists())
            folder.mkdirs()
        // The extension is always appended, e.g. filename "R1" gives "<Downloads>/R1.pdf"; a
        // filename that already ends in ".pdf" becomes "R1.pdf.pdf".
        val pdfFile = folder.absolutePath + "/" + filename + ".pdf"
        return pdfFile
    }

}
