/*
 * Shows a full-width dialog where the user adds document pages from the gallery, the camera or an
 * external link, then crops them and collects them for preview. Three sibling panels (upload,
 * edit, preview) take turns being visible as the flow moves on. A picked or captured file passes a
 * size check in onActivityResult and a type check in navigateToEditImage, then appears in the edit
 * panel. Proceed re-encodes it as JPEG into the shared images list, which backs both a pager and a
 * thumbnail strip. currentPhotoPath is shared state: createImageFile or the gallery result set it,
 * and later handlers read it.
 */
package bajaj.customer.screens.utils.uploadDocument.view.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.miscellaneous.view.fragment.SubmitCoeFragment
import bajaj.customer.screens.myProfile.view.fragment.MyProfileFragment
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.model.DocumentImageDetails
import bajaj.customer.screens.utils.uploadDocument.view.adapter.DocumentPagerAdapter
import bajaj.customer.screens.utils.uploadDocument.view.adapter.UploadedImagesAdapter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The constructor arguments control the dialog. fragment decides which source icons stay visible,
 * and isPDFRequired decides whether the picker also offers PDFs.
 */
class UploadInstructionsFragment(
    var fragment: androidx.fragment.app.Fragment? = null,
    var docNumber: Int = 0,
    var isPDFRequired: Boolean = true
) : DialogFragment(), View.OnClickListener {


    private lateinit var imgGallery: ImageView
    lateinit var closeIcon: ImageView
    lateinit var editCloseIcon: ImageView
    lateinit var alertMessage2: TextView
    lateinit var alertMessage3: TextView
    private lateinit var imgCamera: ImageView
    private lateinit var digiLockerIcon: ImageView
    lateinit var btnProceed: Button
    lateinit var mIv: ImageView
    lateinit var cropImage: ImageView
    lateinit var cropImageView: CropImageView
    lateinit var ivSelectedImage: ImageView
    lateinit var previousImage: ImageView
    lateinit var nextImage: ImageView
    lateinit var btnReUpload: Button
    lateinit var ivDelete: ImageView

    lateinit var ivAddImage: ImageView

    lateinit var saveCroppedImage: Button
    lateinit var cancelCropOp: Button
    lateinit var ivCrop: ImageView
    lateinit var llCropImageOptions: LinearLayoutCompat
    lateinit var llEditOptions: LinearLayoutCompat

    /**
     * Holds either an absolute file path (camera) or a content URI string (gallery). It must be
     * set before iv_crop, the 1003 result or navigateToEditImage reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentPhotoPath: String

    lateinit var vpUploadedDocuments: ViewPager
    lateinit var rvDocuments: RecyclerView
    lateinit var mPagerAdapter: DocumentPagerAdapter
    lateinit var mRecyclerAdapter: UploadedImagesAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Copied into each DocumentImageDetails built in navigateToEditImage and read back from it.
     */
    private var docId: Int = 0

    /**
     * Either "Gallery" or "Camera" after navigateToEditImage. It picks how the edit panel loads
     * imageString: by URI for Gallery, by decoding a file for Camera.
     */
    var source: String = ""
    lateinit var imageString: String

    /**
     * Backs both mPagerAdapter and mRecyclerAdapter. Pages are appended by navigateToPreview and
     * removed by pager index on delete, so both adapters must be notified after any change.
     */
    val images = ArrayList<Bitmap>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // One layout holds the upload, edit and preview panels. All the view lookups below resolve
        // against it.
        val view: View = inflater.inflate(R.layout.doc_upload_alerts_layout, container, false)
        imgGallery = view.findViewById(R.id.uploadGalleryIcon)
        imgCamera = view.findViewById(R.id.photoCaptureIcon)
        digiLockerIcon = view.findViewById(R.id.digiLockerIcon)
        closeIcon = view.findViewById(R.id.closeIcon)
        editCloseIcon = view.findViewById(R.id.editCloseIcon)
        alertMessage2 = view.findViewById(R.id.alertMessage2)
        alertMessage3 = view.findViewById(R.id.alertMessage3)
        // The limit text is built by concatenation, e.g. prefix + limit + the "mb" string.
        alertMessage2.text =
            resources.getString(R.string.upload_alert_message2) + AppConstants.FileSizes.FIREBASE_MB_MULTIPLIER + resources.getString(
                R.string.mb
            )

        // SubmitCoeFragment gets a camera-only dialog, and ",.pdf" is removed from the
        // accepted-types text. MyProfileFragment keeps the gallery but hides the link icon, and
        // also drops ",.pdf" from the text.
        if (fragment is SubmitCoeFragment) {
            imgGallery.visibility = View.INVISIBLE
            digiLockerIcon.visibility = View.INVISIBLE
            alertMessage3.text =
                resources.getString(R.string.upload_alert_message3).replace(",.pdf", "")
        } else if (fragment is MyProfileFragment) {
            digiLockerIcon.visibility = View.INVISIBLE
            alertMessage3.text =
                resources.getString(R.string.upload_alert_message3).replace(",.pdf", "")
        }

        imgGallery.setOnClickListener(this)
        imgCamera.setOnClickListener(this)
        digiLockerIcon.setOnClickListener(this)
        closeIcon.setOnClickListener(this)
        editCloseIcon.setOnClickListener(this)
        // An empty listener makes the root clickable, so taps on blank areas stop at it instead of
        // reaching the views behind the dialog.
        view.setOnClickListener {
        }

        mIv = view.findViewById(R.id.image_view)
        cropImage = view.findViewById(R.id.cropImage)
        cropImageView = view.findViewById(R.id.cropImageView)
        ivSelectedImage = view.findViewById(R.id.iv_selectedImage)
        saveCroppedImage = view.findViewById(R.id.saveCroppedImage)
        cancelCropOp = view.findViewById(R.id.cancelCropOp)
        cancelCropOp.setOnClickListener(this)
        llCropImageOptions = view.findViewById(R.id.ll_cropImageOptions)
        llEditOptions = view.findViewById(R.id.ll_editOptions)
        saveCroppedImage.setOnClickListener(this)
        btnProceed = view.findViewById(R.id.btn_proceed)
        btnProceed.setOnClickListener(this)
        cropImage.setOnClickListener(this)
        vpUploadedDocuments = view.findViewById(R.id.vp_UploadedDocuments)
        previousImage = view.findViewById(R.id.img_leftArrow)
        nextImage = view.findViewById(R.id.img_rightArrow)
        btnReUpload = view.findViewById(R.id.btn_reupload)
        ivCrop = view.findViewById(R.id.iv_crop)
        ivDelete = view.findViewById(R.id.iv_delete)
        ivAddImage = view.findViewById(R.id.iv_addImage)
        ivAddImage.setOnClickListener(this)
        btnReUpload.setOnClickListener(this)
        ivCrop.setOnClickListener(this)
        ivDelete.setOnClickListener(this)

        previousImage.setOnClickListener(this)
        nextImage.setOnClickListener(this)
        rvDocuments = view.findViewById(R.id.rv_documents)

        return view
    }

    /**
     * Every clickable view registered in onCreateView routes here by id. Permission and activity
     * results come back through request codes 1000 to 1003.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.uploadGalleryIcon -> {
                // On API 23 and above, the READ_EXTERNAL_STORAGE grant is checked. If activity is
                // null the check is skipped and the picker opens directly. Code 1001 is matched in
                // onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (activity != null && ActivityCompat.checkSelfPermission(
                            activity!!,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_DENIED
                    ) {
                        requestPermissions(
                            arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE), 1001
                        )
                    } else {
                        pickImageFromGallery()
                    }
                } else {

                    pickImageFromGallery()
                }
            }

            R.id.photoCaptureIcon -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // Both CAMERA and WRITE_EXTERNAL_STORAGE must already be granted to launch at
                    // once. Otherwise both are requested together under code 1002.
                    if (requireActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && requireActivity().checkSelfPermission(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Any exception while building or launching the capture intent is logged
                        // and dropped, so the dialog stays on the upload panel.
                        try {
                            dispatchTakePictureIntent()

                        } catch (e: Exception) {
                            Log.d("UploadInstructionsFrag", "Upload Instructions Exception")
                        }
                    } else {
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ),
                            1002
                        )
                    }
                } else {
                    try {
                        dispatchTakePictureIntent()

                    } catch (e: Exception) {
                        Log.d("UploadInstructionsFrag", "Upload Instructions Exception")
                    }
                }

            }

            R.id.digiLockerIcon -> {
                getFirebaseDetails()
            }

            R.id.iv_addImage -> {

                // Returns to the upload panel but keeps images intact, so the next Proceed appends
                // another page to the same list.
                val llUpload = requireView().findViewById<RelativeLayout>(R.id.layoutUpload)

                val llEdit =
                    requireView().findViewById<View>(R.id.editDocumentLayout)

                val llPreview =
                    requireView().findViewById<View>(R.id.previewDocumentLayout)

                llUpload.visibility = View.VISIBLE
                llEdit.visibility = View.GONE
                llPreview.visibility = View.GONE
            }

            R.id.iv_crop -> {
                // Repeats the size check on the current file before re-entering the edit flow. The
                // toast divides the limit by 1024 before printing it as MB, so a limit of 5120
                // would read as 5 MB.
                val fileSize = Utility.getFileSize((requireActivity() as AppCompatActivity), currentPhotoPath)
                Log.e("fileSIze", "size:" + fileSize)
                if (fileSize < AppConstants.FileSizes.MAX_ALLOWED_FILE_SIZE)
                    navigateToEditImage(currentPhotoPath, "Gallery")
                else
                    Utility.toast(requireActivity(), "Document size exceeds the allowed limit of  " + AppConstants.FileSizes.MAX_ALLOWED_FILE_SIZE / 1024 + " MB")


            }

            R.id.iv_delete -> {

                // onYes removes the page the pager is showing. The empty check stops removeAt from
                // throwing once every page is gone.
                val onDialogOptionSelected = object : OnDialogOptionSelected {
                    override fun onYes() {

                        if (images.isEmpty()) return
                        images.removeAt(vpUploadedDocuments.currentItem)
                        mPagerAdapter.notifyDataSetChanged()
                        mRecyclerAdapter.notifyDataSetChanged()
                    }

                    override fun onNo() {

                    }
                }
                Utility.showAlertDialog(
                    requireActivity() as AppCompatActivity,
                    "Confirmation",
                    "Are you sure you want to delete this document?",
                    onDialogOptionSelected
                )
            }

            R.id.cancelCropOp -> {

                // Leaves the crop mode without touching the selected image, and restores the edit
                // controls and Proceed.
                ivSelectedImage.visibility = View.VISIBLE

                cropImageView.visibility = View.GONE

                llCropImageOptions.visibility = View.GONE
                llEditOptions.visibility = View.VISIBLE
                btnProceed.visibility = View.VISIBLE
            }

            // Same panel switch as iv_addImage: back to the upload panel, with images kept.
            R.id.btn_reupload -> {
                val llUpload = requireView().findViewById<RelativeLayout>(R.id.layoutUpload)

                val llEdit =
                    requireView().findViewById<View>(R.id.editDocumentLayout)

                val llPreview =
                    requireView().findViewById<View>(R.id.previewDocumentLayout)

                llUpload.visibility = View.VISIBLE
                llEdit.visibility = View.GONE
                llPreview.visibility = View.GONE
            }
            R.id.cropImage -> {

                // Assumes the edit panel already shows a bitmap. A null or non-bitmap drawable
                // makes this cast throw.
                val drawable = ivSelectedImage.drawable as BitmapDrawable
                val bitmapImage = drawable.bitmap
                ivSelectedImage.visibility = View.GONE
                cropImageView.visibility = View.VISIBLE
                llCropImageOptions.visibility = View.VISIBLE
                llEditOptions.visibility = View.GONE
                btnProceed.visibility = View.GONE
                cropImageView.setImageBitmap(bitmapImage)
            }

            R.id.saveCroppedImage -> {
                // The cropped bitmap replaces the selected image, restoring the edit controls, so
                // Proceed then takes it to the preview.
                val croppedImage: Bitmap? = cropImageView.getCroppedImage()
                ivSelectedImage.visibility = View.VISIBLE
                cropImageView.visibility = View.GONE
                llCropImageOptions.visibility = View.GONE
                llEditOptions.visibility = View.VISIBLE
                btnProceed.visibility = View.VISIBLE
                ivSelectedImage.setImageBitmap(croppedImage)
                val drawable = ivSelectedImage.drawable as BitmapDrawable
                val bitmap = drawable.bitmap

            }
            // Both close icons (upload panel and edit panel) dismiss the whole dialog.
            R.id.closeIcon, R.id.editCloseIcon -> {
                dismiss()
            }

            R.id.btn_proceed -> {
                // Proceed takes whatever the edit panel currently shows, whether the original or
                // the cropped bitmap, and hands it to navigateToPreview.
                val drawable = ivSelectedImage.drawable as BitmapDrawable
                val bitmapImage = drawable.bitmap
                navigateToPreview(bitmapImage)

            }
            R.id.img_leftArrow -> {
                // Steps one page back or forward from the pager's current index, e.g. from page 2
                // to page 1 or page 3.
                vpUploadedDocuments.setCurrentItem(getItem(-1), true)
            }
            R.id.img_rightArrow -> {
                vpUploadedDocuments.setCurrentItem(getItem(+1), true)
            }
        }
    }

    /**
     * Launches the camera only when an app resolves ACTION_IMAGE_CAPTURE and the target file could
     * be created. Otherwise nothing happens and no error is shown. createImageFile sets
     * currentPhotoPath as a side effect, which the 1003 result depends on.
     */
    private fun dispatchTakePictureIntent() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(requireActivity().packageManager)?.also {
                // Create the File where the photo should go
                val photoFile: File? = try {
                    createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    Log.v("TAG", ex.message ?: "")

                    null
                }
                // Continue only if the File was successfully created
                photoFile?.also {
                    // The authority string must match a FileProvider declared in the manifest, or
                    // getUriForFile throws IllegalArgumentException.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        requireActivity(),
                        "bajaj.customer.screens.fileprovider",
                        it
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    // Because EXTRA_OUTPUT is set, the camera writes the full photo to the file.
                    // The 1003 result is handled without reading its data Intent.
                    startActivityForResult(takePictureIntent, 1003)
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun pickImageFromGallery() {
        if (isPDFRequired) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            val mimeTypes =
                arrayOf("image/*", "application/pdf")
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(intent, 1000)
        } else {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            startActivityForResult(
                intent,
                1000
            )
        }
    }

    /**
     * Only grantResults[0] is checked. For 1002 that is the CAMERA result, so the
     * WRITE_EXTERNAL_STORAGE outcome does not affect whether the capture starts.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        Log.e("request code ", " " + requestCode)
        val GALLERY_RESULT_CODE = 1001
        when (requestCode) {
            GALLERY_RESULT_CODE -> {
                if ((grantResults.isNotEmpty() &&
                            grantResults[0] == PackageManager.PERMISSION_GRANTED)
                ) {

                    pickImageFromGallery()
                } else {
                    Toast.makeText(requireActivity(), "Permission denied", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            1002 -> {
                if (grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    try {
                        dispatchTakePictureIntent()

                    } catch (e: Exception) {
                        Log.d("UploadInstructionsFrag", "Upload Instructions Exception")
                    }
                } else {
                    Toast.makeText(requireActivity(), "Permission denied", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Any non-OK result, including the user backing out of the picker or camera, shows the
        // generic error toast.
        if (resultCode == Activity.RESULT_OK) {

            when (requestCode) {
                1000 -> {
                    if (data?.data == null) {
                        Utility.toast(requireContext(), "Something went wrong")
                        return
                    }
                    val realPath: String? =
                        Utility.getRealPathForPDF(
                            requireContext(),
                            data.data
                        )
                    // For gallery picks, currentPhotoPath holds the content URI string rather than
                    // a file path. getFileSize, getMimeType and setImageURI all receive this URI
                    // form.
                    currentPhotoPath = data.data.toString()
                    val fileSize = Utility.getFileSize((requireActivity() as AppCompatActivity), currentPhotoPath)
                    Log.e("fileSIze", " test " + fileSize)
                    // The strict less-than means a file exactly at MAX_ALLOWED_FILE_SIZE is
                    // rejected.
                    if (fileSize < AppConstants.FileSizes.MAX_ALLOWED_FILE_SIZE) {
                        navigateToEditImage(currentPhotoPath, "Gallery")
                    } else
                        Utility.toast(requireActivity(), "Document size exceeds the allowed limit of  " + AppConstants.FileSizes.MAX_ALLOWED_FILE_SIZE / 1024 + " MB")

                }
                1003 -> {
                    // Relies on currentPhotoPath having been set by createImageFile before the
                    // camera launched.
                    val fileSize = Utility.getFileSize((requireActivity() as AppCompatActivity), currentPhotoPath)
                    if (fileSize < AppConstants.FileSizes.MAX_ALLOWED_FILE_SIZE)
                        navigateToEditImage(currentPhotoPath, "Camera")
                    else
                        Utility.toast(requireActivity(), "Document size exceeds the allowed limit of  " + AppConstants.FileSizes.MAX_ALLOWED_FILE_SIZE / 1024 + " MB")

                }
            }
        } else {
            Utility.toast(requireActivity() as AppCompatActivity, "Something went wrong..")
        }
    }

    /**
     * Builds a name from the yyyyMMdd_HHmmss stamp plus the random suffix added by createTempFile,
     * in the app's external Pictures directory. If activity is null, storageDir is null and
     * createTempFile falls back to the system temp directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timeStamp}_", ".jpg", storageDir
        ).apply {
            // Remember the path for the camera result
            currentPhotoPath = absolutePath
        }
    }

    /**
     * The type check reads currentPhotoPath rather than imagePath. Every call here passes
     * currentPhotoPath, so the two match.
     */
    private fun navigateToEditImage(imagePath: String, src: String) {


        val fileFormat = Utility.getMimeType(requireContext(), currentPhotoPath)
        Log.v("TAG", "File extension is: $fileFormat")
        // A null or empty type from Utility.getMimeType stops the flow with a toast before
        // DOC_FORMAT is touched.
        if (TextUtils.isEmpty(fileFormat)) {
            Utility.toast(requireContext(), "Document type not supported")
            return
        }
        // DOC_FORMAT is a global value that other screens can read. navigateToPreview later
        // overwrites it with "JPEG" for image pages.
        AppConstants.ActionConstants.DOC_FORMAT = fileFormat!!

        // PDFs skip the edit and preview panels. The real path is resolved, the whole file is read
        // into memory, the bytes go to pdfGoToOrigon, and the dialog closes. A null file from
        // getFileFromPath throws at the !! check.
        if (fileFormat.equals("pdf", ignoreCase = true)) {
            val context = requireContext()
            var path = Utility.getRealPathForPDF(
                requireContext(),
                Uri.parse(currentPhotoPath)
            )
            val file = Utility.getFileFromPath(context, path)
            val bytes = file!!.readBytes()
            pdfGoToOrigon(bytes)
            Utility.toast(requireContext(), "PDF")
            dismiss()
            return

        }

        val llUpload = requireView().findViewById<RelativeLayout>(R.id.layoutUpload)

        val llEdit =
            requireView().findViewById<View>(R.id.editDocumentLayout)

        val llPreview =
            requireView().findViewById<View>(R.id.previewDocumentLayout)

        // Image types switch to the edit panel, where crop, delete and Proceed act on
        // ivSelectedImage.
        llUpload.visibility = View.GONE
        llEdit.visibility = View.VISIBLE
        llPreview.visibility = View.GONE

        val docDetails = DocumentImageDetails()
        docDetails.documentId = docId
        docDetails.imagePath = imagePath
        docDetails.imageSource = src

        this.source = docDetails.imageSource.toString()
        this.imageString = docDetails.imagePath.toString()
        this.docId = docDetails.documentId!!

        // Gallery images load straight from their URI string. Camera images are decoded from the
        // file path in setPic.
        if (source != "") {
            if (source.contentEquals("Gallery")) {

                ivSelectedImage.setImageURI(Uri.parse(imageString))
            } else if (source.contentEquals("Camera")) {
                setPic(imageString)
            }
        }
    }

    private fun pdfGoToOrigon(bm: ByteArray) {

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing the bundle after super discards everything the fragment and its views just
        // saved, so a recreated dialog restores no earlier state.
        outState.clear()
    }

    private fun setPic(currentPhotoPath: String) {
        // inJustDecodeBounds ends up false, so decodeFile returns the full bitmap rather than only
        // its size. An inSampleSize of 0 is treated as 1, meaning no downscaling.
        val bmOptions = BitmapFactory.Options().apply {

            inJustDecodeBounds = true

            inJustDecodeBounds = false
            inSampleSize = 0
            inPurgeable = true
        }


        // A null decode, such as an unreadable file, leaves the edit panel's image unchanged.
        BitmapFactory.decodeFile(currentPhotoPath, bmOptions)?.also { bitmap ->
            ivSelectedImage.setImageBitmap(bitmap)
        }


    }

    private fun navigateToPreview(bm: Bitmap?) {
        val stream = ByteArrayOutputStream()
        // The bitmap is compressed to JPEG at quality 100 and decoded back below. The page stored
        // in images is therefore a new copy, separate from the bitmap the edit panel holds.
        bm?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        AppConstants.ActionConstants.DOC_FORMAT = "JPEG"

        val llUpload = requireView().findViewById<RelativeLayout>(R.id.layoutUpload)

        val llEdit =
            requireView().findViewById<View>(R.id.editDocumentLayout)

        val llPreview =
            requireView().findViewById<View>(R.id.previewDocumentLayout)

        llUpload.visibility = View.GONE
        llEdit.visibility = View.GONE
        llPreview.visibility = View.VISIBLE

        val byteArray = stream.toByteArray()
        val saveBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        // The adapters are rebuilt around the same list on every Proceed, so the pager and the
        // horizontal thumbnail strip always show all collected pages, not only the newest.
        images.add(saveBitmap)
        mPagerAdapter = DocumentPagerAdapter(requireActivity(), images)
        mRecyclerAdapter = UploadedImagesAdapter(images, requireActivity())
        vpUploadedDocuments.adapter = mPagerAdapter
        linearLayoutManager = LinearLayoutManager(
            requireActivity(),
            androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false
        )
        rvDocuments.layoutManager = linearLayoutManager
        rvDocuments.adapter = mRecyclerAdapter
        Log.d("byteArray", byteArray.toString())
    }

    /**
     * Rotates the edit panel's bitmap by the given degrees. The scaled copy keeps the original
     * size, and createBitmap with the matrix swaps the bounds for quarter turns, e.g. a 400x300
     * image rotated 90 becomes 300x400.
     */
    private fun rotateImageByAngel(angel: Float) {
        val drawable = ivSelectedImage.drawable as BitmapDrawable
        var bitmapImage = drawable.bitmap
        val matrix = Matrix()
        matrix.postRotate(angel)

        val width = bitmapImage.width
        val height = bitmapImage.height
        val ARBitmap = Bitmap.createScaledBitmap(bitmapImage, width, height, true)
        val rotatedBitmap = Bitmap.createBitmap(ARBitmap, 0, 0, ARBitmap.width, ARBitmap.height,
            matrix, true)
        ivSelectedImage.setImageBitmap(rotatedBitmap)

    }

    /**
     * Returns an index relative to the current page. It is not clamped here, so it can fall below
     * 0 or past the last page.
     */
    private fun getItem(i: Int): Int {
        return vpUploadedDocuments.currentItem + i
    }

    override fun onResume() {
        super.onResume()
        // Stretch the dialog to the full screen width
        val p = dialog!!.window!!.attributes
        // WRAP_CONTENT lets the height follow whichever panel is visible. This runs in onResume
        // because the dialog's window must exist before its attributes can be set.
        p.width = ViewGroup.LayoutParams.MATCH_PARENT
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog!!.window!!.attributes = p

    }

    /**
     * Assumes the host activity is MainActivity, since both the progress indicator and the
     * listener owner are cast to it.
     */
    private fun getFirebaseDetails() {
        (requireContext() as MainActivity).showHideProgress(true)
        lateinit var firebaseRemoteConfig: FirebaseRemoteConfig
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(10)
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.setDefaultsAsync(HashMap<String, Any>())
        // The listener is bound to the activity, so Play Services drops it if the activity stops
        // before the fetch completes. The progress indicator is hidden on both success and
        // failure.
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener((requireContext() as MainActivity) as Activity) { task ->
                if (task.isSuccessful) {
                    // The link comes from the "digi_locker_url" remote key, with the empty
                    // defaults map behind it.
                    val url =
                        firebaseRemoteConfig.getString("digi_locker_url")
                    (requireContext() as MainActivity).showHideProgress(false)
                    try {

                        // Opens the link in a Custom Tab with a white toolbar, the page title, a
                        // share item and a URL bar that hides on scroll. Launch failures are
                        // logged, and the dialog stays open.
                        val customTabsIntent = CustomTabsIntent.Builder()
                            .addDefaultShareMenuItem()
                            .setToolbarColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            .setShowTitle(true)
                            .enableUrlBarHiding()
                            .build()

                        customTabsIntent.launchUrl(requireContext(), Uri.parse(url))

                    } catch (e: Exception) {
                        Log.d("UploadInstructionsFrag", "Upload Instructions Exception")
                    }

                } else {
                    (requireContext() as MainActivity).showHideProgress(false)
                }
            }
    }
}
