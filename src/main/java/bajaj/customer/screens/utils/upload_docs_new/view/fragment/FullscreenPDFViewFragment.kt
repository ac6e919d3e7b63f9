/*
 * A dialog fragment that shows a PDF document for viewing. On view creation it hides the host
 * MainActivity's progress indicator. It then reads the "path" argument, parses it as a Uri,
 * resolves it through Files.pickedExistingPicture and hands the resulting file to PDFView for
 * rendering. onResume widens the dialog window. The close icon and the proceed button both just
 * dismiss the dialog.
 */
package bajaj.customer.screens.utils.upload_docs_new.view.fragment

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.upload_docs_new.imagePicker.Files
import com.pdfview.PDFView

class FullscreenPDFViewFragment : DialogFragment(), View.OnClickListener {
    private lateinit var fullscreenContent: PDFView
    private lateinit var btnProceed: Button
    /**
     * Assigned to this fragment in onCreateView; as a lateinit, reading it before that throws.
     */
    lateinit var fragmentContext: FullscreenPDFViewFragment
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentContext = this
        return inflater.inflate(R.layout.fragment_pdf_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity?)!!.showHideProgress(false)
        fullscreenContent = view.findViewById(R.id.pdf_view)
        btnProceed = view.findViewById(R.id.btn_proceed)
        val closeIV = view.findViewById<AppCompatImageView>(R.id.iv_close)

        closeIV.setOnClickListener(this)
        btnProceed.setOnClickListener(this)

        // requireArguments throws if the fragment was created without an arguments bundle, so
        // callers must pass one holding "path".
        val path = requireArguments().getString("path")
        Log.v("tag", "Full Screen PDFDoc $path")
        // Any Throwable from resolving or rendering is only logged, so the dialog stays open with
        // an empty viewer rather than crashing.
        try {
            val file = Files.pickedExistingPicture(requireContext(), Uri.parse(path))
            fullscreenContent
                .fromFile(file)
                .show()
        } catch (e: Throwable) {
            Log.e("tag", "Full Screen PDFDoc failed to load $path", e)
        }
    }

    override fun onResume() {
        super.onResume()

        // Stretch the dialog to full width
        val width = LinearLayout.LayoutParams.MATCH_PARENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        // The window exists here because the dialog is already shown. Its attributes are changed
        // and then assigned back so that the window applies MATCH_PARENT width and WRAP_CONTENT
        // height.
        val lp = dialog!!.window!!.attributes
        lp.width = width
        lp.height = height
        dialog!!.window!!.attributes = lp
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            // Both ids lead to dismiss, and clicks from any other id are ignored.
            R.id.btn_proceed, R.id.iv_close -> {
                dismiss()
            }
        }
    }


}
