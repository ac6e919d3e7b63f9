/*
 * Shows a downloaded PDF file. onCreate binds the PDFView and loads the file at the shared
 * download path. The viewer then reports page changes, which are kept in pageNumber, and load
 * completion, which fetches the table of contents and walks it.
 */
package bajaj.customer.screens.utils

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import bajaj.customer.screens.R
import bajaj.customer.screens.utils.appconstants.AppConstants

import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.shockwave.pdfium.PdfDocument

import java.io.File

class ViewPDFActivity : AppCompatActivity(), OnPageChangeListener, OnLoadCompleteListener {

    lateinit var pdfView: PDFView
    /**
     * The page the viewer opens on, starting at 0 for the first page, and afterwards the last page
     * reported by onPageChanged.
     */
    var pageNumber = 0
    var pdfFileName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_pdf)
        pdfView = findViewById<View>(R.id.pdfView) as PDFView
        displayFromAsset(AppConstants.Constants.FILE_PATH_TO_DOWNLOAD)
    }

    private fun displayFromAsset(assetFileName: String?) {
        pdfFileName = assetFileName

        // The URI is built from the constant download path, so the argument only affects
        // pdfFileName.
        val uri = Uri.fromFile(File(AppConstants.Constants.FILE_PATH_TO_DOWNLOAD))
        // Vertical swiping, annotation rendering and a draggable scroll handle are turned on, and
        // this activity receives both the page-change and the load callbacks.
        pdfView.fromUri(uri)
            .defaultPage(pageNumber)
            .enableSwipe(true)
            .swipeHorizontal(false)
            .onPageChange(this)
            .enableAnnotationRendering(true)
            .onLoad(this)
            .scrollHandle(DefaultScrollHandle(this@ViewPDFActivity))
            .load()
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
        pageNumber = page
    }

    override fun loadComplete(nbPages: Int) {
        val meta: PdfDocument.Meta = pdfView.getDocumentMeta()
        val list: List<PdfDocument.Bookmark> = pdfView.getTableOfContents()!!
        // The walk starts with one dash as the separator and adds a dash for each level down,
        // giving "-", "--", "---".
        printBookmarksTree(list, "-")
    }

    // Walks the bookmark tree recursively; nothing is output per entry
    fun printBookmarksTree(
        tree: List<PdfDocument.Bookmark>,
        sep: String
    ) {
        for (b in tree) {

            if (b.hasChildren()) {
                printBookmarksTree(b.children, "$sep-")
            }
        }
    }
}
