package bajaj.customer.screens.summary.view.fragment

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.ViewPDFActivity
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.android.material.button.MaterialButton
import java.io.File
import pojo.DndReq

class SummaryFragment : Fragment(), OTPHandler, View.OnClickListener, CallBackHandler{
    lateinit var myContext: Context

    
    private lateinit var dndReqObj: DndReq

    

    private fun openPDFDocument(){
        try {
            // The authority must match the app's declared FileProvider. A file outside the
            // provider's configured paths makes this throw IllegalArgumentException, which the
            // catch below does not handle.
            val path = FileProvider.getUriForFile(
                myContext,
                "bajaj.customer.screens.fileprovider",
                File(AppConstants.Constants.FILE_PATH_TO_DOWNLOAD)
            )
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(path, "application/pdf")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // The read grant must be added after the flags assignment above, because that
            // assignment replaces all flags. Without the grant, the viewer app cannot open the
            // content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            myContext.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(myContext, "No PDF Viewer Installed", Toast.LENGTH_SHORT).show()

            // fall back to the in-app PDF viewer
            val intent = Intent(myContext as MainActivity, ViewPDFActivity::class.java)
            (myContext as MainActivity).startActivity(intent)
        }
    }

    private fun displayDNDSuccessAlert(srNo: String) {
        //success
        var msg = ""
        // Any request_type other than "M" gets the deactivation text.
        msg = if (dndReqObj.request_type == "M") {
            "Modification in <font color='#000000'><b>Do Not Disturb</b></font> facility has been successfully processed as per your Service Request no.<font color='#000000'> <b>" + srNo + "</b></font>"
        } else {
            "<font color='#000000'><b>Do Not Disturb</b></font> facility has been successfully deactivated as per your Service Request no.<font color='#000000'> <b>" + srNo + "</b></font>"

        }

        val mDialog = Dialog(myContext)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so OK is the only way out, and OK always navigates home.
        mDialog.setCancelable(false)
        mDialog.setContentView(R.layout.dnd_activation_alert)

        val width = (requireContext().resources.displayMetrics.widthPixels)
        val window = mDialog.window
        // This leaves 64 px on each side, so a 1080 px wide screen gives a 952 px dialog.
        window!!.setLayout(width - 128, WindowManager.LayoutParams.WRAP_CONTENT)

        val tvTitleDialog: TextView = mDialog.findViewById(R.id.tvTitleDialog)
        val tvMsgDialog: TextView = mDialog.findViewById(R.id.tvMsgDialog)
        val tvOk: MaterialButton = mDialog.findViewById(R.id.tvOk)


        //setting text elements
        tvTitleDialog.text = getString(R.string.success)
        tvMsgDialog.text = Html.fromHtml(msg)
        tvOk.text = getString(R.string.ok)
        tvOk.setOnClickListener {
            NavUtil.navToHomeRefresh(myContext)
            mDialog.dismiss()
        }

        mDialog.show()

    }
}
