/*
 * Shows the pages of one document, which the user has already uploaded and which are held in the
 * shared LADocsList.documentImageDetails, as a dialog with a swipeable pager and a horizontal
 * thumbnail strip, and lets the user re-upload, crop, add or delete pages or send them all to OCR.
 * The display list and the shared list are normally the same object, so edits made here change the
 * shared state directly. Page actions open UploadInstructionsFragment or EditImageFragment and
 * then dismiss this dialog. Proceed builds an OCR request from the shared pages, keeps results
 * whose type fits AppConstants.ActionConstants.DOC_NAME in LADocsList.ocrResultList, and then
 * reports the outcome to the parent fragment through callInterfaceFunction.
 */
package bajaj.customer.screens.utils.upload_docs_new.view.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.utils.upload_docs_new.view.adapter.DocumentPagerAdapter
import bajaj.customer.screens.utils.upload_docs_new.view.adapter.UploadedImagesAdapter
import bajaj.customer.screens.viewModel.LAViewModel

import com.telbetec.instab.upload_document.model.DocumentPageDetails

import models.OCRAddressDto
import models.OCRDetailsDto
import models.OCRRes
import models.OCRResult
import models.OCRResultDl

import pojo.DocumentDetails
import pojo.OCRReq

/**
 * Must be shown from a child fragment manager, because onCreateView calls requireParentFragment.
 * Outcomes reach that parent only if it implements DocCommunicatorDummy. The host activity must be
 * a MainActivity, because the OCR observer and the progress calls cast to it.
 */
class PreviewFragment : DialogFragment(), View.OnClickListener {

    lateinit var vp_UploadedDocuments: ViewPager
    lateinit var previousImage: ImageView
    lateinit var nextImage: ImageView
    lateinit var btn_reupload: Button
    lateinit var btn_proceed: Button
    lateinit var iv_delete: ImageView
    lateinit var ivCrop: ImageView
    lateinit var iv_addImage: ImageView
    /**
     * Parent fragment captured in onCreateView. It is the target of every status callback sent
     * from callInterfaceFunction.
     */
    lateinit var parentFrg: Fragment

    lateinit var rv_documents: RecyclerView
    lateinit var mPagerAdapter: DocumentPagerAdapter
    lateinit var mRecyclerAdapter: UploadedImagesAdapter
    lateinit var mOperation: String
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * The pages the pager and the thumbnails show. After onCreateView this is the very list held
     * in LADocsList.documentImageDetails.documentList, not a copy, so removing from one removes
     * from the other.
     */
    var mDocumentListToDisplay: MutableList<DocumentPageDetails> = ArrayList()
    lateinit var fragmentContext: FragmentActivity

    private lateinit var includeProgress: LinearLayout

    lateinit var tv_preview: TextView
    lateinit var ll_corousal_view: LinearLayout
    lateinit var ll_upload_delete: LinearLayout
    /**
     * Failure text passed to the parent. If it contains the unsupported-file phrase,
     * callInterfaceFunction reports failure; any other value is sent with a success status.
     */
    private var errorMessage: String = ""
    private val laViewModel: LAViewModel by viewModels()
    /**
     * Set to "Yes" once an OCR reply carries any document content, even when none of it matches
     * DOC_NAME. Left blank, it stops callInterfaceFunction from replacing the message with the
     * no-match error. Nothing in callOcrAPI resets it.
     */
    private var isOCRResponseCame: String = ""

    var docType: String? = null
    var docSubType: String? = null

    /**
     * Page limits read from the shared document details. maxPageCount controls the add-page icon
     * and must be non-null once at least one page exists.
     */
    var minPageCount: Int? = null
    var maxPageCount: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_preview_layout_new, container, false)
        fragmentContext = requireActivity()
        parentFrg = requireParentFragment()
        // Throws if the caller did not supply an "operation" argument, so every opener must attach
        // a bundle with that key.
        mOperation = requireArguments()!!.getString("operation")!!

        initViews(view)
        minPageCount = LADocsList.documentImageDetails.minPages
        maxPageCount = LADocsList.documentImageDetails.maxPages

        // TextUtils.isEmpty treats null and "" alike, so docType is never null after this: a
        // missing type becomes "".
        docType =
            if (!TextUtils.isEmpty(LADocsList.documentImageDetails.documentType))
                LADocsList.documentImageDetails.documentType
            else
                ""

        docSubType =
            if (!TextUtils.isEmpty(LADocsList.documentImageDetails.documentSubType))
                LADocsList.documentImageDetails.documentSubType
            else
                ""

        // Aliases the shared list rather than copying it. This is why fetchDocumentsFromDB finds
        // nothing new, and why deletions in removeRecordFromLocalList show up in both places at
        // once.
        mDocumentListToDisplay = LADocsList.documentImageDetails.documentList!!
        val imageCloseButton = view.findViewById<AppCompatImageView>(R.id.iv_close)
        imageCloseButton.setOnClickListener(this)
        iv_addImage.setOnClickListener(this)
        btn_reupload.setOnClickListener(this)
        btn_proceed.setOnClickListener(this)
        iv_delete.setOnClickListener(this)
        ivCrop.setOnClickListener(this)
        previousImage.setOnClickListener(this)
        nextImage.setOnClickListener(this)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the views and the aliased display list already exist when
        // the adapters are built.
        fetchDocumentsFromDB("Display");
    }

    /**
     * Binds the layout views and sets up the horizontal thumbnail list.
     */
    private fun initViews(view: View) {
        vp_UploadedDocuments = view.findViewById(R.id.vp_UploadedDocuments)
        previousImage = view.findViewById(R.id.img_leftArrow)
        nextImage = view.findViewById(R.id.img_rightArrow)
        btn_reupload = view.findViewById(R.id.btn_reupload)
        btn_proceed = view.findViewById(R.id.btn_proceed)
        iv_delete = view.findViewById(R.id.iv_delete)
        ivCrop = view.findViewById(R.id.ivCrop)
        iv_addImage = view.findViewById(R.id.iv_add_image)
        rv_documents = view.findViewById(R.id.rv_documents)
        includeProgress = view.findViewById(R.id.includeProgress)
        tv_preview = view.findViewById(R.id.tv_preview)
        ll_corousal_view = view.findViewById(R.id.ll_corousal_view)
        ll_upload_delete = view.findViewById(R.id.ll_upload_delete)

        // Horizontal and not reversed, so the thumbnails run left to right in the same order as
        // the pager pages.
        linearLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        rv_documents.layoutManager = linearLayoutManager

    }

    /**
     * Creates fresh adapters over the given list and attaches them. Later edits to that same list
     * need only notifyDataSetChanged, as removeRecordFromLocalList does. The !! throws if the
     * fragment is no longer attached to an activity.
     */
    private fun displayDocumentData(documentList: List<DocumentPageDetails>) {
        setAddImageIconVisibility(documentList)
        mPagerAdapter = activity?.let { DocumentPagerAdapter(it, documentList) }!!
        mRecyclerAdapter = activity?.let { UploadedImagesAdapter(documentList, it) }!!
        vp_UploadedDocuments.adapter = mPagerAdapter
        rv_documents.adapter = mRecyclerAdapter
    }

    /**
     * Hides the add-page icon once the page count reaches maxPageCount. With maxPages 2, two pages
     * hide it and one page shows it. An empty list always shows it, without reading maxPageCount.
     */
    private fun setAddImageIconVisibility(documentList: List<DocumentPageDetails>) {
        if (documentList.size > 0) {
            if (documentList.size >= maxPageCount!!) {
                iv_addImage.visibility = View.GONE
            } else {
                iv_addImage.visibility = View.VISIBLE
            }
        } else
            iv_addImage.visibility = View.VISIBLE
    }

    /**
     * Deletes one page, matched by documentPageNumber, first from the shared list and then from
     * the display list. It refreshes both adapters and the add icon. When no pages remain, it
     * tells the parent, reopens the upload instructions in "Add" mode and closes this dialog.
     */
    private fun removeRecordFromLocalList(docPageDetails: DocumentPageDetails) {
        val documentList = LADocsList.documentImageDetails.documentList
        if (documentList != null) {
            // Only the first page with that number is taken out of the shared list. Pages that
            // share a number lose one entry per call.
            val page = documentList.filter { x -> x.documentPageNumber == docPageDetails.documentPageNumber }.firstOrNull()
            if (page != null)
                documentList.remove(page)
        }
        var objToDelete: DocumentPageDetails? = null;
        // While both names point to the same list, as set in onCreateView, the removal above has
        // already taken the page out. This loop then removes a second entry only if another page
        // has the same number.
        for (item in mDocumentListToDisplay) {
            if (item.documentPageNumber == docPageDetails.documentPageNumber) {
                objToDelete = item
                break
            }
        }
        if (objToDelete != null) {
            mDocumentListToDisplay.remove(objToDelete)
        }
        // Both adapters wrap the display list, so a notify call is enough for them to drop the
        // removed page; the adapters are not rebuilt.
        mPagerAdapter!!.notifyDataSetChanged()
        mRecyclerAdapter!!.notifyDataSetChanged();
        setAddImageIconVisibility(mDocumentListToDisplay);
        Utility.toast(fragmentContext, "Document deleted successfully")
        if (LADocsList.documentImageDetails.documentList != null)
            // Once the last page is gone, the preview widgets are hidden first so the empty
            // carousel is not shown while the instructions dialog opens.
            if (LADocsList.documentImageDetails.documentList!!.size == 0) {
                tv_preview.visibility = View.INVISIBLE
                ll_corousal_view.visibility = View.INVISIBLE
                ll_upload_delete.visibility = View.INVISIBLE
                // DELETE_CODE travels in the isImageManupulated slot, so the parent receives it as
                // the second argument of setStatusWithDocument.
                callInterfaceFunction(parentFrg, AppConstants.Constants.DELETE_CODE)
                val bundle = Bundle()
                bundle.putString("operation", "Add")
                val fragment = UploadInstructionsFragment()
                fragment.arguments = bundle
                fragment.show(parentFragmentManager, "UploadInstructionsFragment")
                dismiss()

            }
    }

    /**
     * Routes every click on the dialog's controls. Actions that open another dialog dismiss this
     * one afterwards, so only one of them is on screen at a time.
     */
    override fun onClick(v: View?) {

        when (v!!.id) {

            R.id.btn_proceed -> {
                // Nothing is sent to OCR when there are no pages. Otherwise the controls stay
                // disabled until a result comes back or the network check fails, which blocks a
                // second submission.
                if (mDocumentListToDisplay.size == 0)
                    return;
                enableButtons(false)
                // Results from an earlier run are cleared before the request, so
                // callInterfaceFunction judges only this reply.
                LADocsList.ocrResultList.clear()
                callOcrAPI(LADocsList.documentImageDetails.OCRFlag)
            }
            R.id.btn_reupload -> {
                if (mDocumentListToDisplay.size == 0)
                    return;

                // The page on screen is picked by the pager's current index, which works because
                // the pager adapter is built over this same list. Its number and category tell
                // UploadInstructionsFragment which page to replace.
                val documenPage = mDocumentListToDisplay[vp_UploadedDocuments.currentItem]
                val bundle = Bundle()
                bundle.putString("currentDocPageNumber", documenPage.documentPageNumber)
                bundle.putString("operation", "ReUpload")
                bundle.putString("category", documenPage.documentCategory)
                val fragment = UploadInstructionsFragment()
                fragment.arguments = bundle
                fragment.show(parentFragmentManager, "UploadInstructionsFragment")
                dismiss()
            }
            R.id.iv_close -> {
                // With no pages left, the parent is notified through moveToBack before closing.
                // With pages present, closing just dismisses and sends no status.
                if (LADocsList.documentImageDetails.documentList!!.size == 0)
                    moveToBack()

                dismiss()
            }
            R.id.img_leftArrow -> {

                // getItem(-1) can give -1 on the first page, and getItem(+1) can give the page
                // count on the last one. ViewPager clamps both to a valid index, so the arrows
                // stop at the ends.
                vp_UploadedDocuments.setCurrentItem(getItem(-1), true)
            }
            R.id.img_rightArrow -> {
                vp_UploadedDocuments.setCurrentItem(getItem(+1), true)
            }
            R.id.ivCrop -> {

                // Crop is offered only for non-PDF pages. It opens EditImageFragment in "ReUpload"
                // mode with isCropFromPreview set, so that fragment knows it was opened from this
                // preview. The format check ignores case, so "PDF" is refused as well.
                if (!mDocumentListToDisplay[vp_UploadedDocuments.currentItem].documentFormat.equals("pdf", ignoreCase = true)) {
                    val documenPage = mDocumentListToDisplay[vp_UploadedDocuments.currentItem]
                    val bundle = Bundle()
                    bundle.putString("currentDocPageNumber", documenPage.documentPageNumber)
                    bundle.putString("operation", "ReUpload")
                    bundle.putString("category", documenPage.documentCategory)
                    bundle.putBoolean("isCropFromPreview", true)
                    val fragment = EditImageFragment()
                    fragment.arguments = bundle
                    // The crop editor is shown under the same tag that the instruction dialogs
                    // use.
                    fragment.show(parentFragmentManager, "UploadInstructionsFragment")
                    dismiss()

                } else {
                    Utility.toast(fragmentContext, "PDF cannot be cropped.")
                }

            }

            R.id.iv_add_image -> {

                val bundle = Bundle()
                bundle.putString("operation", "Add")
                val fragment = UploadInstructionsFragment()
                fragment.arguments = bundle
                fragment.show(parentFragmentManager, "UploadInstructionsFragment")
                dismiss()

            }
            R.id.iv_delete -> {
                // Deletion waits for the user to confirm in a dialog; see delete.
                delete()
            }
        }
    }

    /**
     * Ends the dialog and reports the current errorMessage and OCR state to the parent with the
     * default arguments. fetchDocumentsFromDB acts only on "Display", so its call here leaves the
     * lists as they are.
     */
    private fun moveToBack(isImageManupulated: Int = 0, documentPageNumber: Any? = "") {
        fetchDocumentsFromDB("Proceed");
        dismiss()

        callInterfaceFunction(parentFrg)

    }

    /**
     * Reports the result to the parent when it implements DocCommunicatorDummy, and hides the
     * MainActivity progress in both cases. The unsupported-file message gives a false status.
     * Otherwise the status is true, carrying errorMessage. For example, a 200 reply with content
     * but no result fitting DOC_NAME leaves ocrResultList empty, so the message becomes
     * doc_not_match_error_mesg.
     */
    private fun callInterfaceFunction(
        fragment: Fragment,
        isImageManupulated: Int = 0,
        documentPageNumber: Any? = ""
    ) {
        if (errorMessage.contains("Please upload .pdf/.jpg/.jpeg file", ignoreCase = true)) {
            if (fragment is DocCommunicatorDummy) {
                fragment.setStatusWithDocument(false, isImageManupulated, errorMessage)
                (fragmentContext as MainActivity).showHideProgress(false)
            }
        } else {
            // The no-match message is set only after an OCR reply actually had content. After a
            // network error, with isOCRResponseCame still blank, the parent receives true with an
            // empty message.
            if (!isOCRResponseCame.isNullOrBlank()) {
                if (LADocsList.ocrResultList == null || LADocsList.ocrResultList!!.isEmpty())
                    errorMessage = getString(R.string.doc_not_match_error_mesg)

            }
            if (fragment is DocCommunicatorDummy) {
                fragment.setStatusWithDocument(true, isImageManupulated, errorMessage)
                (fragmentContext as MainActivity).showHideProgress(false)
            }
        }


    }

    /**
     * Despite the name, it only forwards to removeRecordFromLocalList, which works on the
     * in-memory lists.
     */
    private fun fetchDbDocForDelete(docPageDetails: DocumentPageDetails) {


        removeRecordFromLocalList(docPageDetails);
    }

    /**
     * Returns a pager index relative to the current page. It can be out of range;
     * ViewPager.setCurrentItem clamps it.
     */
    private fun getItem(i: Int): Int {
        return vp_UploadedDocuments!!.currentItem + i
    }

    /**
     * Clearing the bundle after super drops everything the superclass wrote. The dialog's saved
     * state, its child fragments included, is therefore not restored when it is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    /**
     * In "Display" mode it appends shared pages whose page numbers are not yet shown, then binds
     * the adapters. Every other flag does nothing.
     */
    private fun fetchDocumentsFromDB(flag: String) {

        if (flag == "Display") {
            val list: MutableList<DocumentPageDetails> = ArrayList()
            // The cast throws unless the shared list is an ArrayList. The outer loop adds the
            // whole list once per page, so three pages give nine candidates before filtering.
            val documents = LADocsList.documentImageDetails.documentList!! as ArrayList<DocumentPageDetails>
            for (document in documents) {
                list.addAll(documents)
            }

            val itemToRemove: MutableList<DocumentPageDetails> = ArrayList()
            // Every candidate whose page number is already displayed is collected. removeAll then
            // drops all of its copies. Since the display list is the shared list, every candidate
            // matches, and nothing is appended on the normal path.
            for (item1 in mDocumentListToDisplay) {
                for (item in list) {
                    if (item.documentPageNumber == item1.documentPageNumber) {
                        itemToRemove.add(item)
                    }
                }
            }
            if (itemToRemove.size > 0) {
                list.removeAll(itemToRemove)
            }

            if (list.size > 0) {
                mDocumentListToDisplay.addAll(list)
            }

            // If the shared list is empty, it is pointed at the display list, so later additions
            // through either name stay in step.
            if (LADocsList.documentImageDetails.documentList != null && LADocsList.documentImageDetails.documentList!!.size == 0)
                LADocsList.documentImageDetails.documentList = mDocumentListToDisplay
            displayDocumentData(mDocumentListToDisplay)
        }


    }

    /**
     * Asks for confirmation, then removes the page showing at the moment the user confirms, not
     * the one showing when the icon was tapped.
     */
    private fun delete() {
        if (mDocumentListToDisplay.size == 0)
            return;
        val dialogListener = object : OnDialogOptionSelected {
            override fun onYes() {
                val documenPage = mDocumentListToDisplay[vp_UploadedDocuments.currentItem]
                fetchDbDocForDelete(documenPage)
            }

            override fun onNo() {

            }
        }
        Utility.showAlertDialog(
            activity as AppCompatActivity,
            "Confirmation",
            "Are you sure you want to delete this document?",
            dialogListener
        )

    }

    /**
     * Switches all seven page controls together: disabled while an OCR request is running,
     * re-enabled when the network check fails.
     */
    private fun enableButtons(isEnable: Boolean) {
        if (isEnable) {
            btn_proceed.isEnabled = true
            btn_reupload.isEnabled = true
            iv_delete.isEnabled = true
            ivCrop.isEnabled = true
            iv_addImage.isEnabled = true
            nextImage.isEnabled = true
            previousImage.isEnabled = true
        } else {
            btn_proceed.isEnabled = false
            btn_reupload.isEnabled = false
            iv_delete.isEnabled = false
            ivCrop.isEnabled = false
            iv_addImage.isEnabled = false
            nextImage.isEnabled = false
            previousImage.isEnabled = false
        }
    }

    /**
     * Dialog window attributes can only be changed once the window exists, so this runs in
     * onResume. The dialog fills the screen width, and its height follows its content.
     */
    override fun onResume() {
        super.onResume()
        val dialog = getDialog()
        val window = dialog!!.window
        val params = window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog!!.window!!.attributes = params as android.view.WindowManager.LayoutParams
    }

    companion object {
        /**
         * The instance has no arguments yet. onCreateView reads "operation" through
         * requireArguments, so callers must attach a bundle before showing it.
         */
        fun newInstance(): PreviewFragment {
            return PreviewFragment()
        }
    }


    /**
     * Turns a face-side driving-license result into the general OCRResult shape and appends it to
     * ocrResultList. Only type and the address fields are copied. It throws if details, address or
     * the address value is missing.
     */
    private fun addDLData(ocrResultDl: OCRResultDl) {
        val ocrResult = OCRResult()
        ocrResult.type = ocrResultDl.type

        val ocrDetailsDto = OCRDetailsDto()
        val ocrAddressDto = OCRAddressDto()
        ocrAddressDto.city = ocrResultDl.details!!.address!!.value!!.city
        ocrAddressDto.conf = ocrResultDl.details!!.address!!.value!!.conf
        ocrAddressDto.district = ocrResultDl.details!!.address!!.value!!.district
        ocrAddressDto.house_number = ocrResultDl.details!!.address!!.value!!.house_number
        ocrAddressDto.landmark = ocrResultDl.details!!.address!!.value!!.landmark
        ocrAddressDto.line1 = ocrResultDl.details!!.address!!.value!!.line1
        ocrAddressDto.line2 = ocrResultDl.details!!.address!!.value!!.line2
        ocrAddressDto.locality = ocrResultDl.details!!.address!!.value!!.locality
        // The source field is named pins and the target pin.
        ocrAddressDto.pin = ocrResultDl.details!!.address!!.value!!.pins
        ocrAddressDto.state = ocrResultDl.details!!.address!!.value!!.state
        ocrAddressDto.street = ocrResultDl.details!!.address!!.value!!.street


        // Replaces the conf taken from the address value above with the confidence held on the
        // address wrapper, so the wrapper's value is the one kept.
        ocrAddressDto.conf=ocrResultDl.details!!.address!!.conf
        ocrDetailsDto.address = ocrAddressDto
        ocrResult.details = ocrDetailsDto

        LADocsList.ocrResultList.add(ocrResult)

    }

    fun isOCRResponseCame(): String {
        return isOCRResponseCame
    }

    fun setOCRResponseCame(isOCRResponseCame: String) {
        this.isOCRResponseCame = isOCRResponseCame
    }

    /**
     * Sends the uploaded pages to the OCR API and keeps the results that match the selected document.
     */
    private fun callOcrAPI(ocrFlag: Boolean?) {
        val context = fragmentContext
        if (!Utility.isInternetAvailable(context)) {
            val message = resources.getString(R.string.label_network_error)
            Utility.toast(context, message)
            enableButtons(true)
            return
        }
        includeProgress.visibility = View.VISIBLE
        val ocrReq = OCRReq()
        val documentDetailsList: MutableList<DocumentDetails> = mutableListOf()

        // Pages come from the shared list, not the display list. Each page's base64 content and
        // format is sent under the same DOC_NAME.
        for (item in LADocsList.documentImageDetails.documentList!!) {
            val details = DocumentDetails()
            details.documentContent = item.documentPageBase64Str
            details.documentFormat = item.documentFormat
            details.documentName = AppConstants.ActionConstants.DOC_NAME
            documentDetailsList.add(details)

        }
        ocrReq.documentDetails = documentDetailsList
        ocrReq.appName = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
        ocrReq.docSubType = AppConstants.ActionConstants.DOC_NAME
        ocrReq.enableDashboard = "No"
        ocrReq.ocrFlag = ocrFlag
        ocrReq.y = "No"
        ocrReq.maskAadhaarComplete = "No"
        ocrReq.maskAadhar = "No"
        ocrReq.consumerId = AppConstants.Constants.CUSTOMER_ID

        // when(true) takes the first branch whose condition holds. "Driving License" goes to
        // readDL, "Cancelled Cheque" to readCheque, either bank name to passbook, and any other
        // name, for example "Aadhaar", to readKYC.
        when (true) {
            (AppConstants.ActionConstants.DOC_NAME.equals("Driving License", ignoreCase = true)) -> {
                ocrReq.endpoint = "readDL"
            }
            (AppConstants.ActionConstants.DOC_NAME.equals("Cancelled Cheque", ignoreCase = true)) -> {
                ocrReq.endpoint = "readCheque"
            }
            (AppConstants.ActionConstants.DOC_NAME.equals("Bank Pass Book", ignoreCase = true) ||
                    AppConstants.ActionConstants.DOC_NAME.equals("Bank Statement", ignoreCase = true)) -> {
                ocrReq.endpoint = "passbook"
            }
            else -> {
                ocrReq.endpoint = "readKYC"
            }

        }

        ocrReq.module = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
        ocrReq.outputImageUrl = "No"

        val response = laViewModel.callOcrAPI(ocrReq, fragmentContext)
        response.observe(fragmentContext as MainActivity, Observer {

            when (it.status) {
                Status.SUCCESS -> {
                    val data = it.data as OCRRes
                    // status_code is compared as the string "200". Any other code, null included,
                    // takes the failure branch below.
                    if ("200".equals(data.status_code)) {

                        LADocsList.ocrResultList.clear()
                        // Each result is kept only when DOC_NAME is a listed name and the result's
                        // type contains that name's keyword, ignoring case. Because of &&,
                        // child.type!! is evaluated only after the DOC_NAME test passes. "Bank
                        // Pass Book" has no branch, so it adds no results here.
                        if (data.documentContent != null && data.documentContent!!.size > 0) {
                            isOCRResponseCame = "Yes"
                            for (item in data.documentContent!!) {
                                if (item.result != null && item.result!!.size > 0) {
                                    for (child in item.result!!) {
                                        if (AppConstants.ActionConstants.DOC_NAME.equals(
                                                "Voter ID",
                                                ignoreCase = true
                                            ) && child.type!!.contains(
                                                "Voter",
                                                ignoreCase = true
                                            )
                                        ) {
                                            LADocsList.ocrResultList.add(child)
                                        }
                                        if (AppConstants.ActionConstants.DOC_NAME.equals(
                                                "Ration Card",
                                                ignoreCase = true
                                            ) && child.type!!.contains(
                                                "Ration",
                                                ignoreCase = true
                                            )
                                        ) {
                                            LADocsList.ocrResultList.add(child)
                                        }

                                        if (AppConstants.ActionConstants.DOC_NAME.equals(
                                                "Passport",
                                                ignoreCase = true
                                            ) && child.type!!.contains(
                                                "Passport",
                                                ignoreCase = true
                                            )
                                        ) {
                                            LADocsList.ocrResultList.add(child)
                                        }
                                        if (AppConstants.ActionConstants.DOC_NAME.equals(
                                                "Driving License",
                                                ignoreCase = true
                                            ) && child.type!!.contains(
                                                "Driving",
                                                ignoreCase = true
                                            )
                                        ) {
                                            LADocsList.ocrResultList.add(child)
                                            // A driving-license result whose type contains
                                            // "Driving" skips the DL_FACE check below, so a type
                                            // containing both words is added once, not twice.
                                            continue
                                        }

                                        if (AppConstants.ActionConstants.DOC_NAME.equals(
                                                "Driving License",
                                                ignoreCase = true
                                            ) && child.type!!.contains(
                                                "DL_FACE",
                                                ignoreCase = true
                                            )
                                        ) {
                                            LADocsList.ocrResultList.add(child)
                                        }
                                        if (AppConstants.ActionConstants.DOC_NAME.equals(
                                                "House Allotment Letter",
                                                ignoreCase = true
                                            ) && child.type!!.contains(
                                                "House",
                                                ignoreCase = true
                                            )
                                        ) {
                                            LADocsList.ocrResultList.add(child)
                                        }
                                        if (AppConstants.ActionConstants.DOC_NAME.equals(
                                                "Bank Statement",
                                                ignoreCase = true
                                            ) && child.type!!.contains(
                                                "Bank",
                                                ignoreCase = true
                                            )
                                        ) {
                                            LADocsList.ocrResultList.add(child)
                                        }
                                        if (AppConstants.ActionConstants.DOC_NAME.equals(
                                                "Cancelled Cheque",
                                                ignoreCase = true
                                            ) && child.type!!.contains(
                                                "Cheque",
                                                ignoreCase = true
                                            )
                                        ) {
                                            LADocsList.ocrResultList.add(child)
                                        }

                                        if (AppConstants.ActionConstants.DOC_NAME.equals(
                                                "Gram Panchayat Certificates",
                                                ignoreCase = true
                                            ) && child.type!!.contains(
                                                "Gram",
                                                ignoreCase = true
                                            )
                                        ) {
                                            LADocsList.ocrResultList.add(child)
                                        }
                                        // "PAN Card" and "PAN" are separate names. Each DOC_NAME
                                        // matches at most one of them, so a PAN result is not
                                        // added twice.
                                        if (AppConstants.ActionConstants.DOC_NAME.equals(
                                                "PAN Card",
                                                ignoreCase = true
                                            ) && child.type!!.contains(
                                                "pan",
                                                ignoreCase = true
                                            )
                                        ) {
                                            LADocsList.ocrResultList.add(child)
                                        }



                                        if (AppConstants.ActionConstants.DOC_NAME.equals(
                                                "Visa",
                                                ignoreCase = true
                                            ) && child.type!!.contains(
                                                "Visa",
                                                ignoreCase = true
                                            )
                                        ) {
                                            LADocsList.ocrResultList.add(child)
                                        }
                                        if (AppConstants.ActionConstants.DOC_NAME.equals(
                                                "Aadhaar",
                                                ignoreCase = true
                                            ) && child.type!!.contains(
                                                "Aadhaar",
                                                ignoreCase = true
                                            )
                                        ) {
                                            LADocsList.ocrResultList.add(child)
                                        }

                                        if (AppConstants.ActionConstants.DOC_NAME.equals(
                                                "PAN",
                                                ignoreCase = true
                                            ) && child.type!!.contains(
                                                "PAN",
                                                ignoreCase = true
                                            )
                                        ) {
                                            LADocsList.ocrResultList.add(child)
                                        }
                                    }

                                }
                            }
                        }
                        // Face-side results use the same filters but go through addDLData. Unlike
                        // the list above, there is no "Cancelled Cheque" branch, so cheque results
                        // are not taken from here.
                        if (data.documentContentFaceDL != null && data.documentContentFaceDL!!.size > 0) {
                            isOCRResponseCame = "Yes"
                            for (item in data.documentContentFaceDL!!) {
                                if (item.result != null && item.result!!.size > 0) {
                                    for (child in item.result!!) {
                                        if (AppConstants.ActionConstants.DOC_NAME.equals(
                                                "Voter ID",
                                                ignoreCase = true
                                            ) && child.type!!.contains(
                                                "Voter",
                                                ignoreCase = true
                                            )
                                        ) {
                                            addDLData(child)
                                        }
                                        if (AppConstants.ActionConstants.DOC_NAME.equals(
                                                "Ration Card",
                                                ignoreCase = true
                                            ) && child.type!!.contains(
                                                "Ration",
                                                ignoreCase = true
                                            )
                                        ) {
                                            addDLData(child)
                                        }
                                        if (AppConstants.ActionConstants.DOC_NAME.equals(
                                                "Passport",
                                                ignoreCase = true
                                            ) && child.type!!.contains(
                                                "Passport",
                                                ignoreCase = true
                                            )
                                        ) {
                                            addDLData(child)
                                        }
                                        if (AppConstants.ActionConstants.DOC_NAME.equals(
                                                "Driving License",
                                                ignoreCase = true
                                            ) && child.type!!.contains(
                                                "Driving",
                                                ignoreCase = true
                                            )
                                        ) {
                                            addDLData(child)
                                            continue
                                        }
                                        if (AppConstants.ActionConstants.DOC_NAME.equals(
                                                "Driving License",
                                                ignoreCase = true
                                            ) && child.type!!.contains(
                                                "DL_FACE",
                                                ignoreCase = true
                                            )
                                        ) {
                                            addDLData(child)
                                        }

                                        if (AppConstants.ActionConstants.DOC_NAME.equals(
                                                "House Allotment Letter",
                                                ignoreCase = true
                                            ) && child.type!!.contains(
                                                "House",
                                                ignoreCase = true
                                            )
                                        ) {
                                            addDLData(child)
                                        }
                                        if (AppConstants.ActionConstants.DOC_NAME.equals(
                                                "Bank Statement",
                                                ignoreCase = true
                                            ) && child.type!!.contains(
                                                "Bank",
                                                ignoreCase = true
                                            )
                                        ) {
                                            addDLData(child)
                                        }

                                        if (AppConstants.ActionConstants.DOC_NAME.equals(
                                                "Gram Panchayat Certificates",
                                                ignoreCase = true
                                            ) && child.type!!.contains(
                                                "Gram",
                                                ignoreCase = true
                                            )
                                        ) {
                                            addDLData(child)
                                        }
                                        if (AppConstants.ActionConstants.DOC_NAME.equals(
                                                "PAN Card",
                                                ignoreCase = true
                                            ) && child.type!!.contains(
                                                "pan",
                                                ignoreCase = true
                                            )
                                        ) {
                                            addDLData(child)
                                        }



                                        if (AppConstants.ActionConstants.DOC_NAME.equals(
                                                "Visa",
                                                ignoreCase = true
                                            ) && child.type!!.contains(
                                                "Visa",
                                                ignoreCase = true
                                            )
                                        ) {
                                            addDLData(child)
                                        }
                                        if (AppConstants.ActionConstants.DOC_NAME.equals(
                                                "Aadhaar",
                                                ignoreCase = true
                                            ) && child.type!!.contains(
                                                "Aadhaar",
                                                ignoreCase = true
                                            )
                                        ) {
                                            addDLData(child)
                                        }

                                        if (AppConstants.ActionConstants.DOC_NAME.equals(
                                                "PAN",
                                                ignoreCase = true
                                            ) && child.type!!.contains(
                                                "PAN",
                                                ignoreCase = true
                                            )
                                        ) {
                                            addDLData(child)
                                        }
                                    }

                                }
                            }
                        }
                        // When a passbook block is present, text_extraction must be present too.
                        // Its data, if any, is kept in LADocsList.passBookData for later screens.
                        if (data.passbook != null) {
                            if (data.passbook!!.text_extraction!!.data != null)
                                LADocsList.passBookData = data.passbook!!.text_extraction!!.data!!
                        }

                        // A 200 reply can still reject the file type. In that case results are
                        // dropped and errorMessage makes callInterfaceFunction send a false
                        // status.
                        if (data.status_msg.contains(
                                "Please upload .pdf/.jpg/.jpeg file",
                                ignoreCase = true
                            )
                        ) {
                            Utility.toast(context, data.status_msg)
                            errorMessage = data.status_msg
                            LADocsList.ocrResultList.clear()
                            moveToBack()
                            includeProgress.visibility = View.GONE
                        }
                    } else {
                        // On a non-200 reply its status message is passed on, so it goes to the
                        // parent with a true status unless it contains the unsupported-file
                        // phrase.
                        errorMessage = data.status_msg
                        LADocsList.ocrResultList.clear()
                        moveToBack()
                        includeProgress.visibility = View.GONE
                    }
                    // Only a 200 reply without the file-type rejection reaches the parent from
                    // here. The other SUCCESS outcomes have already called moveToBack above, so
                    // each reply reports once.
                    if ("200".equals(data.status_code) && !data.status_msg.contains("Please upload .pdf/.jpg/.jpeg file", ignoreCase = true))
                        moveToBack()


                }
                Status.LOADING -> {
                    includeProgress.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    // On a transport error the message is blanked and results are dropped. The
                    // parent then receives true with an empty message, unless an earlier reply set
                    // isOCRResponseCame, in which case it gets the no-match message.
                    errorMessage = ""
                    LADocsList.ocrResultList.clear()
                    moveToBack()
                    includeProgress.visibility = View.GONE

                }
            }


        })
    }

}
