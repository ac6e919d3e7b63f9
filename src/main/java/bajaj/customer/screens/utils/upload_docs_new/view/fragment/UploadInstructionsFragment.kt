/*
 * Shows a dialog where the user picks where a document page comes from: the gallery, the camera,
 * or a link read from Firebase Remote Config. onCreateView reads the "operation" and
 * "currentDocPageNumber" arguments and the category in LADocsList.documentImageDetails to decide
 * which pickers to show and which size limit to display. Gallery and camera clicks pass a
 * permission check, then launch an activity for result with code 1000 or 1003. Permission
 * callbacks 1001 and 1002 launch the pending action again. onActivityResult checks the file size,
 * then navigateToNextFragment checks the type, adds or replaces the page in the shared document
 * list and opens EditImageFragment for images or PreviewFragment for PDFs, dismissing this dialog.
 */
package bajaj.customer.screens.utils.upload_docs_new.view.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.appconstants.AppConstants.FileSizes.ACCEPTED_MIME_TYPES
import bajaj.customer.screens.utils.appconstants.AppConstants.FileSizes.MAX_ALLOWED_FILE_SIZE
import bajaj.customer.screens.utils.appconstants.AppConstants.FileSizes.MAX_ALLOWED_FILE_SIZE_PROFILE_PHOTO
import bajaj.customer.screens.utils.upload_docs_new.imagePicker.Files
import com.telbetec.instab.upload_document.model.DocumentPageDetails
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.io.File
import java.io.IOException
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Acts as its own click listener, so a single onClick switches on view id for the close icon and
 * all four picker images.
 */
class UploadInstructionsFragment : DialogFragment(), View.OnClickListener {

    /**
     * Assigned from requireActivity() in onCreateView; permission checks, toasts and the
     * FileProvider call all read it, so none of them may run before the view is created.
     */
    lateinit var fragmentContext: FragmentActivity
    /**
     * Falls back to "jpg" when the shared document has no documentSubType.
     */
    lateinit var docSubType: String
    lateinit var img_Camera: ImageView
    lateinit var img_Camera1: ImageView
    lateinit var img_Gallery: ImageView
    lateinit var mIvDigilocker: ImageView
    /**
     * Holds an absolute file path after a camera launch, or a content URI string after a gallery
     * pick; the result handler and navigateToNextFragment both read it, so it must be set before
     * the result comes back.
     */
    lateinit var currentPhotoPath: String
    private lateinit var photoURI: Uri
    /**
     * Expected to be "Add", "Insert" or "ReUpload"; it decides picker visibility and whether
     * navigateToNextFragment appends a page or replaces one.
     */
    lateinit var mOperation: String
    var stringArray: ArrayList<String> = arrayListOf()
    /**
     * For ReUpload this names the page to replace; for Add or Insert it is overwritten with the
     * new page's number before it is passed to the edit dialog.
     */
    var currentDocPageNumber: String? = null
    /**
     * Selects which of the two size limits applies in onActivityResult.
     */
    var isProfilePhoto: Boolean = false
    /**
     * Records which action to resume after the permission prompt: 1001 for gallery, 1002 for
     * camera.
     */
    private var permissionRequestCode: Int = 1001
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, because the DialogFragment attaches the returned view
        // itself.
        val v: View = inflater.inflate(
            R.layout.fragment_upload_instructions_layout, container,
            false
        )
        fragmentContext = requireActivity()
        docSubType = LADocsList.documentImageDetails.documentSubType ?: "jpg"
        // A required argument; the !! throws if the caller did not supply "operation".
        mOperation = requireArguments().getString("operation")!!
        currentDocPageNumber =
            requireArguments().getString("currentDocPageNumber")

        img_Gallery =
            v.findViewById(R.id.iv_pick_from_gallery)
        img_Camera =
            v.findViewById(R.id.iv_pick_from_camera)
        img_Camera1 =
            v.findViewById(R.id.iv_pick_from_camera1)
        mIvDigilocker =
            v.findViewById(R.id.iv_pick_from_digilocker)

        val closeDialogIcon: AppCompatImageView =
            v.findViewById(R.id.closeIcon)
        closeDialogIcon.setOnClickListener(this)
        val alertMessage2: AppCompatTextView = v.findViewById(R.id.alertMessage2)
        val alertMessage3: AppCompatTextView = v.findViewById(R.id.alertMessage3)
        // The limit constant is divided by 1024.0 and labelled with the mb string, so a stored
        // 2048 would display as "2.0".
        alertMessage2.text =
            getString(R.string.upload_alert_message2) + " " +
                    (MAX_ALLOWED_FILE_SIZE / 1024.0) + " " + getString(R.string.mb)
        // Turns the comma-separated type list into dotted extensions, for example "jpg, png, pdf"
        // becomes ".jpg, .png, .pdf".
        alertMessage3.text = "3.Allowed image file types are: ." + ACCEPTED_MIME_TYPES.replace(
            ", ",
            ", ."
        )

        // Reset on every view creation so the profile branch below is the only place that turns it
        // on.
        isProfilePhoto = false
        // The profile category shows the gallery and the second camera icon, swaps in the
        // profile-photo size limit and removes ".pdf" from the text. The replace only matches ",
        // .pdf", so it needs pdf to be listed after some other type.
        if (LADocsList.documentImageDetails.category == getString(R.string.my_profile)) {
            img_Gallery.visibility = VISIBLE
            mIvDigilocker.visibility = View.INVISIBLE
            img_Camera1.visibility = VISIBLE
            img_Camera.visibility = View.GONE
            isProfilePhoto = true
            alertMessage2.text =
                getString(R.string.upload_alert_message2) + " " +
                        (MAX_ALLOWED_FILE_SIZE_PROFILE_PHOTO / 1024.0) + " " + getString(R.string.mb)
            alertMessage3.text = alertMessage3.text.toString().trim().replace(", .pdf", "")
        } else if (LADocsList.documentImageDetails.category == getString(R.string.coe)) {
            img_Gallery.visibility = View.INVISIBLE
            mIvDigilocker.visibility = View.INVISIBLE
            img_Camera1.visibility = View.GONE
            img_Camera.visibility = VISIBLE
            alertMessage3.text = alertMessage3.text.toString().trim().replace(", .pdf", "")
        }

        // Runs after the category branch and overrides it. For example, a profile page with the
        // flag true shows mIvDigilocker and hides img_Camera1.
        if (mOperation == "Add" || mOperation == "ReUpload" || mOperation == "Insert") {
            // digilockerFlag must be non-null for these three operations, since !! throws
            // otherwise.
            if (LADocsList.documentImageDetails.digilockerFlag!!) {
                mIvDigilocker.visibility = VISIBLE
                img_Camera1.visibility = View.GONE
            } else {
                mIvDigilocker.visibility = View.INVISIBLE
            }
        }

        img_Gallery.setOnClickListener(this)
        img_Camera.setOnClickListener(this)
        img_Camera1.setOnClickListener(this)
        mIvDigilocker.setOnClickListener(this)

        return v
    }

    override fun onResume() {
        super.onResume()
        // Stretches the dialog to full width each time it resumes; the window only exists once the
        // dialog is shown, so this cannot run in onCreateView.
        val params: ViewGroup.LayoutParams = dialog!!.window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Cast back because window attributes are WindowManager.LayoutParams, which is the type
        // the setter expects.
        dialog!!.window!!.attributes = params as android.view.WindowManager.LayoutParams
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.closeIcon, R.id.editCloseIcon -> {
                dismiss()
            }

            R.id.iv_pick_from_gallery -> {
                if (checkPermission()) {
                    pickImageFromGallery()
                } else {
                    // Stored before prompting so onRequestPermissionsResult knows to reopen the
                    // gallery picker.
                    permissionRequestCode = 1001
                    requestPermission()
                }
            }

            R.id.iv_pick_from_camera, R.id.iv_pick_from_camera1 -> {
                if (checkPermission()) {
                    dispatchTakePictureIntent()
                } else {
                    permissionRequestCode = 1002
                    requestPermission()
                }
            }

            R.id.iv_pick_from_digilocker -> {
                // Not guarded by checkPermission; it only fetches the remote URL and opens it in a
                // browser tab.
                getFirebaseDetails()
            }
        }
    }

    /**
     * From TIRAMISU on, the result needs the three READ_MEDIA permissions; on older versions it
     * needs both storage permissions and CAMERA.
     */
    private fun checkPermission(): Boolean {

        val read =
            ContextCompat.checkSelfPermission(
                fragmentContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        val write =
            ContextCompat.checkSelfPermission(
                fragmentContext,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        val camera =
            ContextCompat.checkSelfPermission(fragmentContext, Manifest.permission.CAMERA)

        val images = ContextCompat.checkSelfPermission(
            fragmentContext,
            Manifest.permission.READ_MEDIA_IMAGES
        )
        val video = ContextCompat.checkSelfPermission(
            fragmentContext,
            Manifest.permission.READ_MEDIA_VIDEO
        )
        val audio = ContextCompat.checkSelfPermission(
            fragmentContext,
            Manifest.permission.READ_MEDIA_AUDIO
        )

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) images == PackageManager.PERMISSION_GRANTED && video == PackageManager.PERMISSION_GRANTED && audio == PackageManager.PERMISSION_GRANTED
        else read == PackageManager.PERMISSION_GRANTED && write == PackageManager.PERMISSION_GRANTED && camera == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Requests the full set of six in a single call on every version, using the fragment's
     * requestPermissions so the answer comes back to this fragment's callback.
     */
    private fun requestPermission() {

        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES
        )
        requestPermissions(permissions, permissionRequestCode)
    }

    /**
     * Only runs when some activity can handle the capture intent; otherwise the click does
     * nothing.
     */
    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        takePictureIntent.resolveActivity(fragmentContext.packageManager)?.also {
            // Create the File where the photo should go
            val photoFile: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On R and later the file goes in a folder made by Utility.createDocDirectory with
                // a generated name. Older versions use createImageFile, which also sets
                // currentPhotoPath.
                val directory = Utility.createDocDirectory("LifeAssist", requireActivity())
                File(directory, Utility.generateFileName())
            } else {
                createImageFile()
            }
            // Save the file path
            currentPhotoPath = photoFile.absolutePath
            Log.v("TAG", "photoFile: " + photoFile)
            Log.v("TAG", "currentPhotoPath: " + currentPhotoPath)

            // From N onward a FileProvider content URI is shared with the camera app; older
            // versions pass a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    photoURI = FileProvider.getUriForFile(
                        fragmentContext,
                        "bajaj.customer.screens.fileprovider",
                        photoFile
                    )
                    Log.v("TAG", "photoURI : " + photoURI)
                } catch (e: Exception) {
                    Log.v("TAG", "Exception in picture intent: " + e.message)
                }
            } else {
                photoURI = Uri.fromFile(photoFile)
            }

            Log.v("TAG", "photoURI: " + photoURI)
            // EXTRA_OUTPUT makes the camera write the full image to photoFile instead of returning
            // data, which is why the 1003 result reads currentPhotoPath.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            // Grants the camera app read and write access to the content URI so it can write the
            // photo.
            takePictureIntent.addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            startActivityForResult(takePictureIntent, 1003)
        }
    }

    /**
     * Both branches use request code 1000, so they share one result path.
     */
    private fun pickImageFromGallery() {
        if (LADocsList.documentImageDetails.category != getString(R.string.my_profile)) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            val mimeTypes = arrayOf("image/*", "application/pdf")
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(intent, 1000)
        } else {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            startActivityForResult(intent, 1000)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        Log.e("request code ", " " + requestCode.toString())

        // Maps the stored request code back to the action that was interrupted by the prompt.
        when (requestCode) {
            1001 -> pickImageFromGallery()
            1002 -> dispatchTakePictureIntent()
        }
    }

    /**
     * Only RESULT_OK is handled; a cancelled pick or capture leaves the dialog open with nothing
     * changed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1000 /*Gallery*/ -> try {
                    if (data?.data != null) {
                        // Saves the content URI as a string; navigateToNextFragment reads it back
                        // to get the MIME type and, for PDFs, the bytes.
                        currentPhotoPath = data.data.toString()
                        val fileSize = Utility.getFileSize(
                            fragmentContext,
                            data.data!!
                        )
                        // Branch order matters. A non-profile file under MAX_ALLOWED_FILE_SIZE
                        // proceeds, and a profile file under its own limit proceeds. A profile
                        // file at or over that limit gets the profile message, and every other
                        // case (a non-profile file that is too large) falls to the general limit
                        // message.
                        when {
                            fileSize < MAX_ALLOWED_FILE_SIZE && isProfilePhoto.not() -> {
                                navigateToNextFragment(currentPhotoPath, "Gallery", fileSize)
                            }

                            fileSize < MAX_ALLOWED_FILE_SIZE_PROFILE_PHOTO && isProfilePhoto -> {
                                navigateToNextFragment(currentPhotoPath, "Gallery", fileSize)
                            }

                            fileSize >= MAX_ALLOWED_FILE_SIZE_PROFILE_PHOTO && isProfilePhoto -> {
                                Utility.toast(
                                    activity as AppCompatActivity,
                                    "Document size exceeds the allowed limit of  ${
                                        AppConstants.FileSizes.MAX_ALLOWED_FILE_SIZE_PROFILE_PHOTO / 1024
                                    } MB"
                                )
                            }

                            else -> {
                                Utility.toast(
                                    activity as AppCompatActivity,
                                    "Document size exceeds the allowed limit of  ${
                                        MAX_ALLOWED_FILE_SIZE / 1024
                                    } MB"
                                )
                            }
                        }
                    } else {
                        Utility.toast(fragmentContext, "Something went wrong")
                    }

                } catch (e: Exception) {
                    // Any exception from size lookup or navigation ends here with a generic toast,
                    // so no partial navigation follows.
                    Log.v("TAG", "Exception in picking/capturing document:" + e.message)
                    Utility.toast(fragmentContext, "Something went wrong")
                }

                1003 /*Camera details*/ -> try {
                    // The camera result intent is not used; the path saved before launch is parsed
                    // and sized instead.
                    val data = Uri.parse(currentPhotoPath)
                    val fileSize = Utility.getFileSize(
                        fragmentContext,
                        data
                    )
                    // Same four-way size decision as the gallery branch, tagged with source
                    // "Camera".
                    when {
                        fileSize < MAX_ALLOWED_FILE_SIZE && isProfilePhoto.not() -> {
                            navigateToNextFragment(currentPhotoPath, "Camera", fileSize)
                        }

                        fileSize < MAX_ALLOWED_FILE_SIZE_PROFILE_PHOTO && isProfilePhoto -> {
                            navigateToNextFragment(currentPhotoPath, "Camera", fileSize)
                        }

                        fileSize >= MAX_ALLOWED_FILE_SIZE_PROFILE_PHOTO && isProfilePhoto -> {
                            Utility.toast(
                                activity as AppCompatActivity,
                                "Document size exceeds the allowed limit of  ${
                                    AppConstants.FileSizes.MAX_ALLOWED_FILE_SIZE_PROFILE_PHOTO / 1024
                                } MB"
                            )
                        }

                        else -> {
                            Utility.toast(
                                requireActivity(),

                                "Document size exceeds the allowed limit of  ${
                                    MAX_ALLOWED_FILE_SIZE / 1024
                                } MB"
                            )
                        }
                    }
                } catch (e: Exception) {
                    Log.v("TAG", "Exception in picking/capturing document:" + e.message)
                    Utility.toast(fragmentContext, "Something went wrong")
                }
            }
        }
    }

    /**
     * Builds a name of the form JPEG_yyyyMMdd_HHmmss_ and lets createTempFile add unique digits
     * and ".jpg". If getExternalFilesDir returns null, createTempFile uses the default temporary
     * directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timeStamp}_",  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        ).apply {
            // Save the file path
            currentPhotoPath = absolutePath
        }
    }

    /**
     * The MIME lookup reads currentPhotoPath rather than imagePath; both callers pass
     * currentPhotoPath, so the two agree.
     */
    private fun navigateToNextFragment(imagePath: String, source: String?, fileSize: Double) {
        var docPageDetails = DocumentPageDetails()
        val file_extn = Utility.getMimeType(
            fragmentContext,
            currentPhotoPath
        )
        Log.v("TAG", "File extension is: " + file_extn)

        // An empty type is rejected before any list change, and the dialog stays open.
        if (TextUtils.isEmpty(file_extn)) {
            Utility.toast(fragmentContext, "Document type not supported")
            return
        }

        // Membership is a substring test on the comma-separated ACCEPTED_MIME_TYPES string, not on
        // individual entries.
        if (!TextUtils.isEmpty(file_extn) && !ACCEPTED_MIME_TYPES.contains(
                file_extn.toString()
            )
        ) {
            Utility.toast(fragmentContext, "Document type not supported")
            return
        }

        // Only PDFs are read fully into memory and Base64-encoded with NO_WRAP, which gives one
        // line with no breaks; images keep just their path.
        var base64Str = ""
        if (file_extn.equals("pdf", ignoreCase = true)) {
            // If reading the PDF fails, the method toasts and returns before touching the document
            // list or navigating.
            runCatching {
                val uri = Uri.parse(currentPhotoPath)
                val pickedFile = Files.pickedExistingPicture(
                    fragmentContext, uri!!
                )
                base64Str = Base64.encodeToString(pickedFile.readBytes(), Base64.NO_WRAP)
            }.getOrElse {
                Utility.toast(fragmentContext, "Document type not supported")
                return
            }
        }
        when (mOperation) {
            "Insert", "Add" -> {
                // A new page gets a random number from generateRandomId, plus the path, format,
                // source and size.
                docPageDetails = DocumentPageDetails().apply {
                    documentPageNumber = generateRandomId().toString()
                    documentPagePath = imagePath
                    documentFormat = file_extn
                    if (file_extn.equals("pdf", ignoreCase = true)) {
                        documentPageBase64Str = base64Str
                    }
                    documentSource = source
                    this.fileSize = fileSize
                }

                // The list is rebuilt as a fresh ArrayList holding the old entries plus the new
                // page, then assigned back, rather than modified in place.
                if (LADocsList.documentImageDetails.documentList == null) {
                    val docList: MutableList<DocumentPageDetails> =
                        ArrayList()
                    docList.add(docPageDetails)
                    LADocsList.documentImageDetails.documentList = docList
                } else {
                    val existingList: MutableList<DocumentPageDetails> =
                        ArrayList()
                    existingList.addAll(LADocsList.documentImageDetails.documentList!!)
                    existingList.add(docPageDetails)
                    LADocsList.documentImageDetails.documentList = existingList
                }
                // Updated so navigateToEditFragment passes along the number of the page just
                // added.
                currentDocPageNumber = docPageDetails.documentPageNumber.toString()
            }

            "ReUpload" -> {
                // The list must exist for ReUpload. Only the first page whose number matches is
                // updated in place, and the digilocker and OCR flags are copied from the parent
                // document.
                for (docDetails in LADocsList.documentImageDetails.documentList!!) {
                    if (docDetails.documentPageNumber == currentDocPageNumber) {
                        docDetails.documentPagePath = imagePath
                        docDetails.documentSource = source
                        docDetails.fileSize = fileSize
                        docDetails.documentFormat = file_extn
                        if (file_extn.equals("pdf", ignoreCase = true)) {
                            docDetails.documentPageBase64Str = base64Str
                        }
                        docDetails.digilockerFlag =
                            LADocsList.documentImageDetails.digilockerFlag
                        docDetails.OCRFlag = LADocsList.documentImageDetails.OCRFlag
                        break
                    }
                }
            }
        }

        // PDFs go to PreviewFragment and images go to EditImageFragment, after the list has
        // already been updated.
        if (file_extn.equals("pdf", ignoreCase = true)) {
            navigateToPreviewFragment()
        } else {
            navigateToEditFragment()
        }
    }

    private fun generateRandomId(): Int {
        // Returns a value from 0 to 99 inclusive that no existing page already uses.
        var id: Int
        do {
            // A new SecureRandom is made on each pass, and the loop repeats until the number is
            // not already a page number. It can only finish while fewer than 100 numbers are in
            // use.
            id = SecureRandom().nextInt(100)
        } while (LADocsList.documentImageDetails.documentList?.any { it.documentPageNumber == id.toString() } == true)
        return id
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clears the bundle after super has written to it, so nothing saved by this fragment or
        // its views is restored on recreation.
        outState.clear()
    }

    /**
     * Passes both operation and page number so the edit dialog can find the page. The next dialog
     * is shown on the parent manager before this one dismisses itself.
     */
    private fun navigateToEditFragment() {
        val bundle = Bundle()
        bundle.putString("operation", mOperation)
        bundle.putString("currentDocPageNumber", currentDocPageNumber)
        val editImageDialog = EditImageFragment.newInstance()
        editImageDialog.arguments = bundle
        editImageDialog.show(
            parentFragmentManager,
            "UploadInstructionsFragment"
        )
        this.dismiss()
    }

    /**
     * Receives only the operation; unlike the edit path, no page number is passed on.
     */
    private fun navigateToPreviewFragment() {
        val bundle = Bundle()
        bundle.putString("operation", mOperation)
        val editImageDialog = PreviewFragment.newInstance()
        editImageDialog.arguments = bundle
        editImageDialog.show(
            parentFragmentManager,
            "UploadInstructionsFragment"
        )
        this.dismiss()
    }


    /**
     * Sets a 10-second minimum fetch interval and empty defaults, then fetchAndActivate. On
     * success it opens the "digi_locker_url" value in a Custom Tab.
     */
    private fun getFirebaseDetails() {
        val mFirebaseRemoteConfig: FirebaseRemoteConfig =
            FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(10)
            .build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig.setDefaultsAsync(HashMap<String, Any>())
        val task = mFirebaseRemoteConfig.fetchAndActivate()
        // The listener is bound to the host activity cast to MainActivity; the cast throws if the
        // fragment is hosted elsewhere. A failed fetch does nothing.
        task.addOnCompleteListener(
            requireContext() as MainActivity
        ) { task ->
            if (task.isSuccessful) {
                val digi_outr_ref =
                    mFirebaseRemoteConfig.getString("digi_locker_url")

                try {
                    val customTabsIntent = CustomTabsIntent.Builder()
                        .addDefaultShareMenuItem()
                        .setToolbarColor(ContextCompat.getColor(requireContext(), R.color.white))
                        .setShowTitle(true)
                        .enableUrlBarHiding()
                        .build()
                    // Errors from building or launching the Custom Tab are caught and only logged,
                    // so the dialog stays open.
                    customTabsIntent.launchUrl(requireContext(), Uri.parse(digi_outr_ref))
                } catch (e: java.lang.Exception) {
                    Log.d("UploadInstructionsFrag", "UploadInstructionsFragment Exception")
                }
            }
        }
    }

}
