package bajaj.customer.screens.myStatements.view.fragment

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentMyStatementsBinding
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.ViewPDFActivity
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants.FILE_PATH_TO_DOWNLOAD
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants.myStatementsSubModules

import com.google.android.material.snackbar.Snackbar

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.SecureRandom
import java.util.Random

class MyStatementFragment : Fragment(), View.OnClickListener {
    lateinit var myContext: Context
    private lateinit var binding: FragmentMyStatementsBinding
    private lateinit var policyNo: String
    private lateinit var policyPeriod: String
    private lateinit var formType: String
    var isEmailAction: Boolean? = null
    private var apiSRNum: String? = ""
    var apiStatusMsg: String? = null

    /**
     * Precondition: on the service-request branch apiStatusMsg and isEmailAction must be non-null,
     * otherwise apiSRNum and apiStatusMsg must be. The !! operators throw NullPointerException
     * when they are null. Nothing happens when the helper returns no path.
     */
    private fun savePdf(base64Str: String, filename: String, ext: String) {
        val filePath = Utility.Companion.getFileFromBase64AndSaveInSDCard(base64Str, filename, ext, getString(R.string.doc_location), myContext)
        if (filePath != null && !filePath.filePath.isNullOrEmpty()) {
            val fPath = filePath.filePath!!

            // Matching ignores case, so "Service Request Form" and "service request form" both
            // take this branch.
            if (myStatementsSubModules.equals(
                    resources.getString(R.string.service_request_form),
                    true)
            ) {
                val dialog = DialogUtility()
                dialog.serviceRequestFormAlert(myContext, apiStatusMsg!!)
                // For an email action the PDF is saved but not copied or announced, because the
                // dialog alone reports the result.
                if (!isEmailAction!!)
                 openPDF(filename)
            } else {
                showEmailAlert(apiStatusMsg!!, apiSRNum!!, filename)
            }
            AppConstants.Constants.FILE_PATH_TO_DOWNLOAD = fPath
        }
    }


    /**
     * A failed copy is swallowed, so the snackbar appears even when nothing reached Downloads.
     */
    private fun openPDF(fileName: String? = null) {
        val file = File(Constants.FILE_PATH_TO_DOWNLOAD)
        try {
            Utility.Companion.copyFileToDownloads(myContext, file, fileName)
        } catch (exception: Exception) {
        }

        showSnackBar()
    }

    /**
     * LENGTH_INDEFINITE keeps the snackbar up until it is dismissed or its action is tapped.
     */
    private fun showSnackBar() {
        val snackbar = Snackbar.make(
            binding.mainLL, "File Successfully Downloaded",
            Snackbar.LENGTH_INDEFINITE
        )
        // Repositioning is best-effort. If the snackbar's layout params cannot be rebuilt, it
        // keeps its default bottom placement.
        try {
            val params = LinearLayout.LayoutParams(snackbar.view.layoutParams)
            params.gravity = Gravity.TOP
            snackbar.view.setPadding(0, 10, 0, 0)
            snackbar.view.layoutParams = params
            snackbar.animationMode = Snackbar.ANIMATION_MODE_SLIDE
        } catch (e: Exception) {
        }
        // FILE_PATH_TO_DOWNLOAD is read when the action is tapped, not when the snackbar is built.
        snackbar.setAction("Open File") {
            openPDFDocument()
        }
        snackbar.show()
    }

    private fun showDownloadNotification(filePathReceived: String, fileName: String) {
        try {
            // The displayed location is rebuilt from fileName. For example, "Stmt01" becomes
            // "Downloads/Stmt01.pdf".
            val filePathRecreated = "Downloads/${fileName}.pdf"
            val fileUri: Uri

            val notificationManager =
                activity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Create a notification channel on Android O and later
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = "LIFE_ASSIST"
                val descriptionText = "LA_ANDROID_PS"
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val channel = NotificationChannel("LA_ANDROID", name, importance).apply {
                    description = descriptionText
                }
                notificationManager.createNotificationChannel(channel)
            }
            // set up the download notification
            val notificationBuilder =
                NotificationCompat.Builder(myContext, "LA_ANDROID")
                    .setSmallIcon(R.drawable.ic_downlaod_blue)
                    .setContentTitle("File Successfully Downloaded")
                    .setContentText("Location: $filePathRecreated")
                    .setStyle(
                        NotificationCompat.BigTextStyle()
                            .bigText("Location: $filePathRecreated")
                    )
                    .setAutoCancel(true)

            val newFile = File(Constants.FILE_PATH_TO_DOWNLOAD)
            // getUriForFile throws IllegalArgumentException when the file lies outside the
            // provider's configured paths. The catch below absorbs it, and no notification is
            // posted.
            fileUri = FileProvider.getUriForFile(
                myContext,
                "bajaj.customer.screens.fileprovider",
                newFile
            )
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(fileUri, "application/pdf")
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            PendingIntent.getActivity(myContext, 0, intent, 0)

            // show notification
            notificationManager.notify(id, notificationBuilder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The in-app ViewPDFActivity fallback requires myContext to be a MainActivity, or the casts
     * throw. Exceptions other than ActivityNotFoundException, such as a FileProvider path error,
     * propagate.
     */
    private fun openPDFDocument() {
        try {
            val fileUri: Uri
            val intent = Intent(Intent.ACTION_VIEW)
            val newFile = File(FILE_PATH_TO_DOWNLOAD)
            fileUri = FileProvider.getUriForFile(
                myContext,
                "bajaj.customer.screens.fileprovider",
                newFile
            )
            intent.setDataAndType(fileUri, "application/pdf")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Without the read grant, the external viewer cannot open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            myContext.startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            Toast.makeText(myContext, "No PDF Viewer Installed", Toast.LENGTH_SHORT).show()
            val intent = Intent(myContext as MainActivity, ViewPDFActivity::class.java)
            (myContext as MainActivity).startActivity(intent)
        }
    }

    /**
     * Writes "Statement<fileName>_.pdf" to the public Downloads folder, so "42" becomes
     * "Statement42_.pdf". An existing file of that name is overwritten. Base64.decode throws
     * IllegalArgumentException on malformed input.
     */
    @Throws(IOException::class)
    private fun convertBase64StringToPdfAndStoreIt(base64PDf: String, fileName: String, doRedirect: Boolean? = true) {
        Log.e("base64PDf", base64PDf)
        val rawPDF = base64PDf
        val dwldsPath = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/Statement" + fileName + "_" + ".pdf")
        val pdfAsBytes = Base64.decode(rawPDF, 0)
        Log.e("byteArray", pdfAsBytes.toString())
        val os = FileOutputStream(dwldsPath, false)
        os.write(pdfAsBytes)
        os.flush()
        os.close()
        if (dwldsPath.exists()) {
            Toast.makeText(context, "File downloaded", Toast.LENGTH_SHORT).show()

            val myFile = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .toString() + "/Statement" + fileName + "_" + ".pdf")
            var extraUri: Uri
            val path: String = myFile.absolutePath
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                extraUri = Uri.fromFile(myFile)
            } else {
                val file = File(path)
                extraUri = FileProvider.getUriForFile(
                    myContext as AppCompatActivity,
                    myContext.applicationContext.packageName.toString() + ".provider", file)
            }
            val intent2: Intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(extraUri, "application/pdf")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                // A null doRedirect counts as false, so the viewer opens only on an explicit true.
                if (doRedirect == true)
                    myContext.startActivity(intent2)
            } catch (exception: Exception) {
                Toast.makeText(context, "No app found to view file", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Fields are checked in order: policy, then period, then form type. Only the first failure
     * gets an error. Hidden period and form-type fields are skipped.
     */
    private fun isValid(): Boolean {
        policyNo = binding.selectPolicy.text.toString().trim()
        policyPeriod = binding.selectPolicyPeriod.text.toString().trim()
        formType = binding.etFormType.text.toString().trim()
        if (policyNo.isNullOrEmpty() ||
            policyNo == resources.getString(R.string.please_select)
        ) {
            binding.policyDropdown.error =
                getString(R.string.please_select) + getString(R.string.policy_number)
            return false
        }
        if (binding.policyPeriodDropdown.visibility == View.VISIBLE) {
            if (policyPeriod.isNullOrEmpty()) {
                binding.policyPeriodDropdown.error = getString(R.string.field_cannot_be_empty)
                return false
            }
        }
        if (binding.tilFormType.visibility == View.VISIBLE) {
            if (formType.isNullOrEmpty()) {
                binding.tilFormType.error = getString(R.string.field_cannot_be_empty)
                return false
            }
        }
        return true
    }

    /**
     * Returns digits only: size 4 might give "0381", and size 0 gives "". A negative size makes
     * the StringBuilder constructor throw NegativeArraySizeException.
     */
    private fun getRandomString(sizeOfRandomString: Int): String {
        val ALLOWED_CHARACTERS = "0123456789"
        val random = Random()
        val sb = StringBuilder(sizeOfRandomString)
        for (i in 0 until sizeOfRandomString) {
            sb.append(ALLOWED_CHARACTERS[SecureRandom().nextInt(
                ALLOWED_CHARACTERS.length)])
        }
        return sb.toString()
    }

}
