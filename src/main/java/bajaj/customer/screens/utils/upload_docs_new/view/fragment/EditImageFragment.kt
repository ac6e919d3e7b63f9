/*
 * Shows one page of an uploaded document in a dialog so the user can rotate or crop it before it
 * is compressed and written back into the shared LADocsList.documentImageDetails.documentList.
 * onActivityCreated finds the page whose number matches the "currentDocPageNumber" argument and
 * loads its image according to its source. When "isCropFromPreview" is set, it opens straight in
 * crop mode from the stored Base64 string. onClick routes every button: rotate and crop change the
 * bitmap held by ivSelectedImage, and proceed compresses that bitmap, stores it on the matching
 * page and hands off through fetchDbDoc.
 */
package bajaj.customer.screens.utils.upload_docs_new.view.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy

import com.telbetec.instab.upload_document.model.DocumentPageDetails
import com.squareup.picasso.Picasso
import com.theartofdev.edmodo.cropper.CropImageView

import org.json.JSONObject

class EditImageFragment : DialogFragment(), View.OnClickListener {
    private lateinit var rotateLeft: ImageView

    lateinit var rotateRight: ImageView

    private lateinit var cancelCropOp: Button

    lateinit var cropImage: ImageView

    lateinit var saveCroppedImage: Button

    lateinit var btnProceed: Button

    lateinit var ivSelectedImage: ImageView

    lateinit var cropImageView: CropImageView

    private lateinit var llEditOptions: LinearLayout

    lateinit var llCropImageOptions: LinearLayout

    /**
     * Copied from the matching page, passed to compressBitmap and written back to the page
     * unchanged on proceed.
     */
    var mFileSize: Double = 0.0

    /**
     * Key matched against documentPageNumber both when the page is loaded and when it is updated
     * on proceed.
     */
    var currentDocPageNumber: String? = null

    /**
     * Read once from the arguments and only forwarded to PreviewFragment in
     * navigateToNextFragment.
     */
    private lateinit var mOperation: String

    lateinit var fragmentContext: FragmentActivity

    /**
     * Holds the page path: parsed as a URI for the Gallery source, or loaded as a file path for
     * the Camera source.
     */
    private lateinit var imageString: String

    lateinit var source: String

    private lateinit var mDocumentPageDetail: DocumentPageDetails

    private var imgBase64StrFromPreview: String = ""

    /**
     * Comes from requireParentFragment, so this dialog must be shown as a child fragment or
     * onActivityCreated throws IllegalStateException.
     */
    lateinit var parentFrg : Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        parentFrg = requireParentFragment()
        currentDocPageNumber = requireArguments().getString("currentDocPageNumber")
        // The "operation" argument is required; the !! throws if it is absent.
        mOperation = requireArguments().getString("operation")!!
        // The list must be non-null and contain the requested page; if no page matches, source
        // stays uninitialized and reading it below throws.
        for (pageDetails in LADocsList.documentImageDetails.documentList!!) {
            if (pageDetails.documentPageNumber == currentDocPageNumber) {
                imageString = pageDetails.documentPagePath.toString()
                source = pageDetails.documentSource.toString()
                mFileSize = pageDetails.fileSize
                if (requireArguments().getBoolean("isCropFromPreview", false)) {
                    // The Base64 copy is read only in the preview-crop case, where it feeds the
                    // crop view instead of the path.
                    imgBase64StrFromPreview = pageDetails.documentPageBase64Str!!
                }
                break
            }
        }
        // Views are looked up here, not in onCreateView, so requireView relies on onCreateView
        // having already returned the layout.
        rotateLeft = requireView().findViewById(R.id.iv_rotate_left)
        rotateRight = requireView().findViewById(R.id.iv_rotate_right)
        cropImage = requireView().findViewById(R.id.iv_crop_image)
        cropImageView = requireView().findViewById(R.id.crop_image_view)
        ivSelectedImage = requireView().findViewById(R.id.iv_selected_image)
        saveCroppedImage = requireView().findViewById(R.id.saveCroppedImage)
        cancelCropOp=requireView().findViewById(R.id.cancelCropOp)
        cancelCropOp.setOnClickListener(this)
        llCropImageOptions = requireView().findViewById(R.id.ll_cropImageOptions)
        llEditOptions = requireView().findViewById(R.id.ll_edit_options)
        saveCroppedImage.setOnClickListener(this)
        btnProceed = requireView().findViewById(R.id.btn_proceed)
        btnProceed.setOnClickListener(this)

        // Any other source value leaves ivSelectedImage empty, and later rotate, crop or proceed
        // clicks then depend on its drawable.
        if (source.contentEquals("Gallery")) {
            ivSelectedImage.setImageURI(Uri.parse(imageString))
        } else if (source.contentEquals("Camera")) {
            setPic(imageString)
        }

        rotateLeft.setOnClickListener(this)
        rotateRight.setOnClickListener(this)
        cropImage.setOnClickListener(this)
        if (requireArguments().getBoolean("isCropFromPreview", false)) {
            // The decoded bitmap goes only into cropImageView; ivSelectedImage still shows the
            // image loaded from the page source.
            val imageBytes = Base64.decode(imgBase64StrFromPreview, Base64.DEFAULT)
            val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            ivSelectedImage.setVisibility(View.GONE)
            cropImageView.setVisibility(View.VISIBLE)
            llCropImageOptions.setVisibility(View.VISIBLE)
            llEditOptions.setVisibility(View.GONE)
            btnProceed.setVisibility(View.GONE)
            cropImageView.setImageBitmap(decodedImage)
        }
        

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_edit_documents_layout_new, container, false)
        val closeIcon = view.findViewById<AppCompatImageView>(R.id.ivClose)
        closeIcon.setOnClickListener(this)
        // Kept for the toasts and the MainActivity cast in callInterfaceFunction, which run after
        // the view exists.
        fragmentContext = requireActivity()
        return view
    }

    override fun onClick(v: View) {
        // Runs for every click, including close, before the button is told apart.
        AppConstants.Constants.PREVIEW_NOT_APPLICABLE = false
        when (v.getId()) {
            R.id.iv_rotate_left -> {
                // A negative angle turns the image counterclockwise by a quarter turn.
                rotateImageByAngel(-90 * 1F)
            }

            R.id.iv_rotate_right -> {
                rotateImageByAngel(90 * 1F)
            }

            R.id.ivClose -> {
                dismiss()
            }

            R.id.iv_crop_image -> {
                // Takes the bitmap currently shown, so any earlier rotation or crop is what gets
                // cropped.
                val drawable = ivSelectedImage.drawable as BitmapDrawable
                val bp = drawable.bitmap
                ivSelectedImage.setVisibility(View.GONE)
                cropImageView.setVisibility(View.VISIBLE)
                llCropImageOptions.setVisibility(View.VISIBLE)
                llEditOptions.setVisibility(View.GONE)
                btnProceed.setVisibility(View.GONE)
                cropImageView.setImageBitmap(bp)
            }

            // Restores the edit layout without touching ivSelectedImage, so the image from before
            // cropping stays.
            R.id.cancelCropOp -> {
                ivSelectedImage.setVisibility(View.VISIBLE)
                cropImageView.setVisibility(View.GONE)
                llCropImageOptions.setVisibility(View.GONE)
                llEditOptions.setVisibility(View.VISIBLE)
                btnProceed.setVisibility(View.VISIBLE)
            }

            R.id.saveCroppedImage -> {
                // The cropped bitmap replaces the shown image, so it becomes the input to later
                // rotations and to proceed.
                val bp: Bitmap? = cropImageView.getCroppedImage()
                ivSelectedImage.setVisibility(View.VISIBLE)
                cropImageView.setVisibility(View.GONE)
                llCropImageOptions.setVisibility(View.GONE)
                llEditOptions.setVisibility(View.VISIBLE)
                btnProceed.setVisibility(View.VISIBLE)
                ivSelectedImage.setImageBitmap(bp)
            }

            // Any exception in this branch ends in the catch, for example if the drawable is not a
            // BitmapDrawable and the cast fails.
            R.id.btn_proceed -> try {
                var base64Str = ""
                var imageUri: Uri? = null
                val drawable = ivSelectedImage.getDrawable() as BitmapDrawable
                val bitmap = drawable.bitmap
                val fragmentActivity = activity
                if (fragmentActivity != null) {
                    // Without an attached activity imageUri stays null, and Kotlin's toString then
                    // writes the text "null" as the page path.
                    imageUri = Utility.getImageUri(fragmentActivity, bitmap)
                }

                var json: JSONObject? = null
                json = Utility.compressBitmap(mFileSize, bitmap)

                if (json != null) {
                    // The compressed size reported by compressBitmap decides whether the image is accepted
                    if (json.getString("size").toDouble() <= AppConstants.FileSizes.MAX_ALLOWED_FILE_SIZE) {
                        base64Str = json.getString("encImage")
                    } else {
                        Utility.toast(fragmentContext, "Document size exceeds the allowed limit of  " + (AppConstants.FileSizes.MAX_ALLOWED_FILE_SIZE / 1024).toString() + " MB")
                        // Returning here leaves the page list untouched and keeps the dialog open,
                        // so the user can crop further and retry.
                        return
                    }

                    for (pageDetails in LADocsList.documentImageDetails.documentList!!) {
                        if (pageDetails.documentPageNumber == currentDocPageNumber) {

                            // Only the first page with the matching number is updated, then the
                            // loop stops.
                            pageDetails.documentPagePath = imageUri.toString()
                            pageDetails.documentPageBase64Str = base64Str
                            pageDetails.fileSize = mFileSize
                            // Copies the flags from the parent document details onto this page.
                            pageDetails.digilockerFlag = LADocsList.documentImageDetails.digilockerFlag
                            pageDetails.OCRFlag = LADocsList.documentImageDetails.OCRFlag
                            mDocumentPageDetail = pageDetails
                            fetchDbDoc()
                            break
                        }
                    }


                } else {

                    Utility.toast(fragmentContext, "Something went wrong..")
                }
            } catch (ex: java.lang.Exception) {
                Log.v("TAG", "Exception")

                Utility.toast(fragmentContext, "Something went wrong..")


            }
            else -> {

                
            }


        }
    }

    /**
     * Acts only when the fragment implements DocCommunicatorDummy: it hides the progress on
     * MainActivity, which fragmentContext must be, and reports success with docNumber, 0 by
     * default.
     */
    private fun callInterfaceFunction(fragment: Fragment, docNumber: Int = 0, bm: Any? = "") {
        if (fragment is DocCommunicatorDummy) {
            (fragmentContext as MainActivity).showHideProgress(false)
            fragment.setStatusWithDocument(true, docNumber, "")
        }

    }

    /**
     * Rotates the shown bitmap and shows the result; a 90 degree turn swaps the sides, so 800x600
     * becomes 600x800.
     */
    private fun rotateImageByAngel(angle: Float) {
        val drawable = ivSelectedImage.drawable as BitmapDrawable
        val bp = drawable.bitmap
        val matrix = Matrix()
        matrix.postRotate(angle)
        // Scaling to the same width and height yields a same-size copy, which the rotation then
        // reads.
        val scaledBitmap = Bitmap.createScaledBitmap(bp, bp.width, bp.height, true)
        val rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true)
        ivSelectedImage.setImageBitmap(rotatedBitmap)
    }

    private fun setPic(currentPhotoPath: String) {
        // The "file:" prefix makes Picasso load the path as a local file, showing the placeholder
        // until it is ready.
        Picasso.with(context).load("file:$currentPhotoPath").placeholder(R.drawable.progress_animation).into(ivSelectedImage)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super means the bundle carries nothing, including what the superclass
        // saved.
        outState.clear()
    }

    /**
     * The category is compared with the my_profile string ignoring case; a match reports back to
     * the parent and closes, any other category opens the preview.
     */
    private fun fetchDbDoc() {
        if(LADocsList.documentImageDetails.category.equals(getString(R.string.my_profile),true)){
            callInterfaceFunction(parentFrg)
            dismiss()
        }else navigateToNextFragment()
    }

    private fun navigateToNextFragment() {
        val bundle = Bundle()
        bundle.putString("operation", mOperation)
        val mBottomSheetDialogFragment = PreviewFragment.newInstance()
        mBottomSheetDialogFragment.arguments = bundle
        // The preview is shown on the parent fragment manager, and this dialog is then dismissed.
        mBottomSheetDialogFragment.show(parentFragmentManager, "UploadInstructionsFragment")
        dismiss()
    }

    companion object {
        fun newInstance(): EditImageFragment {
            return EditImageFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // Widens the dialog window to full width while its height wraps the content; this is
        // redone on every resume.
        val params = dialog!!.window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog!!.window!!.attributes = params as WindowManager.LayoutParams
    }
}
