/*
 * Shows a service request's audit trail as a vertical timeline and offers a button that downloads
 * a letter for the request. setUpStatus sorts the entries newest first into StateParams, and
 * setupStateBar inflates one row per entry into mainLayout, animating only the first row's icon.
 * The button calls LAViewModel for an acknowledgement letter on fund switch requests and an
 * endorsement letter otherwise; the LiveData result drives MainActivity's progress indicator and
 * the file download. A document-upload path copies a checklist out of LADocsList's shared
 * companion data into a two-column grid. When an upload succeeds, the page copies are stored in
 * imageMap under the card's category, and itemClicked reads them back when the card is tapped
 * again.
 */
package bajaj.customer.screens.serviceRequestHistory.view.fragments

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager

import app_constants.FirebaseConstants
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.claims.model.StateParams
import bajaj.customer.screens.databinding.ServiceRequestHistoryFragmentBinding
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.utils.DocsSelectionDialogUtility
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import bajaj.customer.screens.viewModel.LAViewModel

import com.telbetec.instab.upload_document.model.DocumentPageDetails
import com.google.android.material.textfield.TextInputLayout
import com.jetbrains.handson.mpp.mobile.models.AcknowledgementRes
import com.jetbrains.handson.mpp.mobile.models.EndorsementRes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import models.RequestAuditTrailList

/**
 * listData holds the rows of the timeline, srNum appears in the first row and goes to both
 * download calls, and showButton decides whether the submit button is visible.
 */
class ServiceRequestHistoryFragment(
    val listData: List<RequestAuditTrailList>,
    var srNum: String,
    var requestName: String,
    var policyNumber: String,
    var showButton: Boolean
) : Fragment(),
    DocCommunicatorDummy, View.OnClickListener {

    /**
     * Android recreates fragments through a no-argument constructor. On that path the timeline is
     * empty, every number is blank and the button is hidden.
     */
    constructor() : this(ArrayList(), "", "", "", false)

    /**
     * Set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ServiceRequestHistoryFragmentBinding

    /**
     * Filled only by getFirebaseDetails from the first FATCA_NEW entry. While it is null no
     * document grid is built.
     */
    var docsCheckList: DocsChekList? = null

    /**
     * Created in displayCardsList. setStatusWithDocument dereferences it with !!, so a successful
     * upload before the grid exists throws.
     */
    private var docsGridAdapter: SrDocsUploadAdapter? = null

    /**
     * Captured in onCreateView and later cast to MainActivity and LifecycleOwner, so the fragment
     * depends on being hosted by MainActivity.
     */
    private lateinit var myContext: Context
    private val laViewModel: LAViewModel by viewModels()

    /**
     * Length in milliseconds of the next colour animation. Each imageAnimation or lineAnimation
     * call adds extraDuration, so successive animations run 3000, 3500, 4000 ms and so on; nothing
     * shown resets it.
     */
    private var displayDuration = 3000

    private var extraDuration = 500

    /**
     * Maps a document category to copies of its uploaded pages. Filled by setStatusWithDocument
     * and read with !! in itemClicked for cards already marked uploaded.
     */
    var imageMap: HashMap<String, java.util.ArrayList<DocumentPageDetails>> = HashMap()

    private var endorsementRes: EndorsementRes = EndorsementRes()
    private var acknowledgementRes: AcknowledgementRes = AcknowledgementRes()
    /**
     * Adapter position of the card tapped last, or -1 before any tap. setStatusWithDocument passes
     * it to updateUploadStatus.
     */
    private var uplodedPosition: Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ServiceRequestHistoryFragmentBinding.inflate(layoutInflater, container, false)
        myContext = requireContext()
        return binding.root
    }

    /**
     * Runs after onCreateView, so binding and myContext are already set when the button and
     * timeline are configured here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (showButton) {
            binding.btnSubmit.visibility = View.VISIBLE
        } else {
            binding.btnSubmit.visibility = View.GONE
        }
        // The listener is registered even while the button is GONE; unitTestInitiation can still
        // trigger it through onClick.
        binding.btnSubmit.setOnClickListener(this)
        setUpStatus()
    }

    override fun onClick(v: View?) {
        // Only the submit button is handled; a null view or any other id falls through doing
        // nothing.
        when (v?.id) {
            R.id.btnSubmit -> {
                // Matching is case-insensitive. "fund switch" and "UL FUND SWITCH" both take the
                // acknowledgement path, and every other request name downloads the endorsement
                // letter for policyNumber.
                if (requestName.equals("Fund Switch", true) || requestName.equals(
                        "UL Fund Switch",
                        true
                    )
                ) {
                    // With a blank srNum a fund switch click does nothing at all, with no message
                    // and no progress shown.
                    if (srNum.isNotBlank()) {
                        callAckAPI(srNum)
                    }
                } else {
                    callDownloadEndorsementAPI(policyNumber, srNum)
                }

            }
        }
    }


    /**
     * Clears mainLayout first so a repeated call replaces the rows instead of adding more. Only
     * index 0 gets isCurrentEnabled, and isNextEnabled is always false, so setupStateBar never
     * starts a line animation from here.
     */
    private fun setUpStatus() {
        binding.mainLayout.removeAllViews()
        val defOfState = ArrayList<StateParams>()
        // Shadows the constructor list with a new list sorted newest first, using whatever
        // Utility.getDateObj returns for each date. A null date reaches it as the text "null".
        val listData = listData.sortedByDescending { Utility.getDateObj(it.date.toString()) }
        for (i in 0 until listData.size) {
            val isEnable: Boolean = (i == 0)
            // status!! and date!! throw on a null status or date. A blank date is stored as an
            // empty description.
            defOfState.add(
                StateParams(
                    Utility.getCapsSentences(listData[i].status!!),
                    if (listData[i].date!!.isNotBlank()) listData[i].date!! else "",
                    isEnable,
                    false,
                    i
                )
            )
        }
        setupStateBar(defOfState)
    }


    /**
     * Builds one timeline row per StateParams in list order. The first row doubles as the header
     * that shows the request number.
     */
    private fun setupStateBar(defOfState: ArrayList<StateParams>) {
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val mainLayout = LinearLayout(myContext)
        val parms = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        mainLayout.layoutParams = parms

        for (i in 0 until defOfState.size) {

            val newView = inflater.inflate(R.layout.activity_single_state, null)

            val notificationNumTIL: TextInputLayout =
                newView.findViewById(R.id.notificationNumTIL) as TextInputLayout
            val statusSubHead: AppCompatTextView =
                newView.findViewById(R.id.statusSubHeadTV) as AppCompatTextView
            val idForImage: ImageView = newView.findViewById(R.id.idForImage) as ImageView
            val viewVerticalLine: View = newView.findViewById(R.id.viewVerticalLine) as View
            val stepHeading: TextView = newView.findViewById(R.id.stepHeading) as TextView
            val description: TextView = newView.findViewById(R.id.description) as TextView
            val etNotificationNo: AppCompatEditText =
                newView.findViewById(R.id.etNotificationNo) as AppCompatEditText

            notificationNumTIL.hint = getString(R.string.service_request_number)
            statusSubHead.text = getString(R.string.request_status)

            // Only the first row shows the request number field and the status subheading; the
            // other rows hide both so they collapse to a plain step.
            if (i == 0) {
                notificationNumTIL.visibility = View.VISIBLE
                statusSubHead.visibility = View.VISIBLE
            } else {
                notificationNumTIL.visibility = View.GONE
                statusSubHead.visibility = View.GONE

            }

            // Every row gets srNum, but it is visible only in the first row.
            etNotificationNo.setText(srNum)

            // The current step fades its icon from the not-visited colour to the light primary
            // colour. Every other step is set straight to the not-visited colour, both icon and
            // line.
            if (defOfState[i].isCurrentEnabled) {
                imageAnimation(idForImage, displayDuration)
                if (defOfState[i].isNextEnabled) {
                    lineAnimation(viewVerticalLine, displayDuration)
                }
            } else {
                idForImage.setColorFilter(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.notVisitedColor
                    )
                )
                viewVerticalLine.setBackgroundColor(
                    ContextCompat.getColor(
                        myContext,
                        R.color.notVisitedColor
                    )
                )
            }

            stepHeading.text = defOfState[i].stateName
            description.text = defOfState[i].description
            // Inserting at index i keeps the on-screen order the same as defOfState, which is
            // newest first.
            val parentLayout: LinearLayout = requireView().findViewById(R.id.mainLayout)
            parentLayout.addView(newView, i)
            // The last row hides its connecting line because no step follows it.
            if (i == defOfState.size - 1) {
                viewVerticalLine.visibility = View.GONE
            }
        }
    }

    /**
     * ArgbEvaluator blends the two colours, and each frame applies the blended value as the icon's
     * colour filter. The duration used is the argument; the field then grows by extraDuration, so
     * a call with 3000 leaves 3500 for the next animation.
     */
    private fun imageAnimation(idForImage: ImageView, displayDuration: Int) {
        val colorFrom = ContextCompat.getColor(myContext, R.color.notVisitedColor)
        val colorTo = ContextCompat.getColor(myContext, R.color.colorLightPrimary)
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
        colorAnimation.duration = displayDuration.toLong() // milliseconds
        colorAnimation.addUpdateListener { animator ->
            idForImage.setColorFilter(
                animator.animatedValue
                        as Int
            )
        }
        colorAnimation.start()
        this.displayDuration += extraDuration
    }

    /**
     * Same fade as imageAnimation, applied to the line's background colour, and it also lengthens
     * displayDuration by extraDuration.
     */
    private fun lineAnimation(viewVerticalLine: View, displayDuration: Int) {
        val colorFrom = ContextCompat.getColor(myContext, R.color.notVisitedColor)
        val colorTo = ContextCompat.getColor(myContext, R.color.colorLightPrimary)
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
        colorAnimation.duration = displayDuration.toLong() // milliseconds
        colorAnimation.addUpdateListener { animator ->
            viewVerticalLine.setBackgroundColor(
                animator.animatedValue
                        as Int
            )
        }
        colorAnimation.start()
        this.displayDuration += extraDuration
    }

    /**
     * With no network it shows a toast and returns before any request is made. Otherwise it shows
     * progress and observes the returned LiveData, using the hosting activity as the lifecycle
     * owner.
     */
    private fun callDownloadEndorsementAPI(polNum: String, srNum: String) {
        if (!Utility.isInternetAvailable(requireActivity())) {
            val errorMsg =
                requireActivity().resources.getString(R.string.label_network_error)
            Utility.toast(myContext, errorMsg)
            return
        }
        (myContext as MainActivity).showHideProgress(true)
        val response =
            laViewModel.callDownloadEndorsementLetter(
                polNum,
                srNum,
                myContext
            )
        // SUCCESS with code 200 and status Success downloads base64File if present. A code of 200
        // with another status goes to validateServiceFailure, and any other code goes to
        // validateServiceErrors. Every SUCCESS branch and ERROR hide the progress, while LOADING
        // shows it.
        response.observe(myContext as LifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    endorsementRes = it.data as EndorsementRes
                    // A null status_code or status turns into the text "null" through toString, so
                    // it fails these case-insensitive checks. status_msg!! in the failure branches
                    // then throws if the message is null.
                    if ("200".equals(endorsementRes.status_code.toString(), true)) {
                        if ("Success".equals(endorsementRes.status.toString(), true)) {
                            if (!endorsementRes.base64File.isNullOrEmpty()) {
                                Utility.performDownloadFileAction(
                                    null,
                                    endorsementRes.base64File!!,
                                    null,
                                    myContext
                                )
                            }
                            (myContext as MainActivity).showHideProgress(false)
                        } else {
                            Utility.validateServiceFailure(
                                myContext,
                                endorsementRes.status_code.toString(),
                                endorsementRes.status_msg!!
                            )
                            (myContext as MainActivity).showHideProgress(false)
                        }
                    } else {
                        Utility.validateServiceErrors(
                            myContext,
                            endorsementRes.status_code.toString(),
                            endorsementRes.status_msg!!
                        )
                        (myContext as MainActivity).showHideProgress(false)
                    }
                }
                Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true)
                }
                Status.ERROR -> {
                    (myContext as MainActivity).showHideProgress(false)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Same flow as callDownloadEndorsementAPI, but it is keyed only by the request number and
     * downloads documentContent.
     */
    private fun callAckAPI(srNum: String) {
        if (!Utility.isInternetAvailable(requireActivity())) {
            val errorMsg =
                requireActivity().resources.getString(R.string.label_network_error)
            Utility.toast(myContext, errorMsg)
            return
        }
        (myContext as MainActivity).showHideProgress(true)
        val response =
            laViewModel.callAcknowledgementLetter(
                srNum,
                myContext
            )
        // Unlike the endorsement path, progress is hidden once after the nested checks, so every
        // SUCCESS outcome clears it.
        response.observe(myContext as LifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    acknowledgementRes = it.data as AcknowledgementRes
                    if ("200".equals(acknowledgementRes.status_code.toString(), true)) {
                        if ("Success".equals(acknowledgementRes.status.toString(), true)) {
                            if (!acknowledgementRes.documentContent.isNullOrEmpty()) {
                                Utility.performDownloadFileAction(
                                    null,
                                    acknowledgementRes.documentContent!!,
                                    null,
                                    myContext
                                )
                            }
                        } else {
                            Utility.validateServiceFailure(
                                myContext,
                                acknowledgementRes.status_code.toString(),
                                acknowledgementRes.status_msg!!
                            )
                        }
                    } else {
                        Utility.validateServiceErrors(
                            myContext,
                            acknowledgementRes.status_code.toString(),
                            acknowledgementRes.status_msg!!
                        )
                    }
                    (myContext as MainActivity).showHideProgress(false)
                }
                Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true)
                }
                Status.ERROR -> {
                    (myContext as MainActivity).showHideProgress(false)
                }
                else -> {
                }
            }
        }
    }


    /**
     * Finds the first LADocsList checklist entry whose srname equals FATCA_NEW and rebuilds it as
     * new DocsChekList, DocTypes and DocsList objects. Once docsCheckList is non-null it shows the
     * grid. If nothing matches, any earlier docsCheckList is kept and still displayed.
     */
    private fun getFirebaseDetails() {
        if (LADocsList.Companion.docsCheckList.size > 0) {
            for (i in LADocsList.Companion.docsCheckList.indices) {
                if (FirebaseConstants.FATCA_NEW == LADocsList.Companion.docsCheckList[i].srname) {
                    docsCheckList = DocsChekList(
                        LADocsList.Companion.docsCheckList.get(i).srname
                    )
                    val docTypes: ArrayList<DocTypes> =
                        ArrayList<DocTypes>()
                    // documenttypes!! and documentlist!! throw if the matched entry lacks either
                    // list.
                    for (j in LADocsList.Companion.docsCheckList.get(i)
                        .documenttypes!!
                        .indices) {
                        val docType: DocTypes = DocTypes(
                            LADocsList.Companion.docsCheckList.get(i).documenttypes!![j].name,
                            LADocsList.Companion.docsCheckList.get(i).documenttypes!![j].subTitle,
                            LADocsList.Companion.docsCheckList.get(i).documenttypes!![j].isMandatory
                        )
                        // Every rebuilt card starts as not uploaded, whatever the source entry
                        // says.
                        docType.isUploaded = false
                        val docsLists: ArrayList<DocsList> = ArrayList<DocsList>()
                        for (k in LADocsList.Companion.docsCheckList.get(i)
                            .documenttypes!![j].documentlist!!
                            .indices) {
                            val docsList: DocsList = DocsList(
                                LADocsList.Companion.docsCheckList.get(i)
                                    .documenttypes!![j].documentlist!![k].name,
                                LADocsList.Companion.docsCheckList.get(i)
                                    .documenttypes!![j].documentlist!![k].digilocker,
                                LADocsList.Companion.docsCheckList.get(i)
                                    .documenttypes!![j].documentlist!![k].ocr,
                                LADocsList.Companion.docsCheckList.get(i)
                                    .documenttypes!![j].documentlist!![k].maxpages,
                                LADocsList.Companion.docsCheckList.get(i)
                                    .documenttypes!![j].documentlist!![k].mandatory,
                                LADocsList.Companion.docsCheckList.get(i)
                                    .documenttypes!![j].documentlist!![k].minPages
                            )
                            docsLists.add(docsList)
                        }
                        docType.documentlist = docsLists
                        docTypes.add(docType)
                    }
                    docsCheckList!!.documenttypes = docTypes
                    // Stops at the first match, so later FATCA_NEW entries are ignored.
                    break
                }
            }
        }
        if (docsCheckList != null) {
            displayCardsList()
        }
    }

    /**
     * Builds the grid only when there is at least one document type. The first card's subtitle is
     * blanked before the adapter sees the list.
     */
    private fun displayCardsList() {
        if (docsCheckList!!.documenttypes != null && docsCheckList!!.documenttypes!!
                .isNotEmpty()
        ) {
            docsCheckList!!.documenttypes!![0].subTitle = ""
            binding.rvDocs.setLayoutManager(GridLayoutManager(activity, 2))
            // The cast to java.util.ArrayList holds because getFirebaseDetails assigns an
            // ArrayList. Card taps are forwarded to itemClicked with their adapter position.
            docsGridAdapter = SrDocsUploadAdapter(
                R.drawable.ic_pan_card_black,
                (docsCheckList!!.documenttypes as java.util.ArrayList<DocTypes>?)!!,
                myContext
            ) { item: DocTypes, position: Int ->
                itemClicked(item, position)
            }
            binding.rvDocs.setAdapter(docsGridAdapter)
        }
    }

    /**
     * Records the tapped position and publishes the category and upload flag into
     * AppConstants.ActionConstants, shared through those static fields. It then opens the document
     * selection dialog with this fragment as the callback.
     */
    private fun itemClicked(item: DocTypes, position: Int) {
        try {
            uplodedPosition = position
            // A card with a null or empty document list opens nothing, but uplodedPosition has
            // already been updated to its position.
            if (item.documentlist != null && item.documentlist!!.isNotEmpty()
            ) {
                AppConstants.ActionConstants.DOC_CATEGORY = item.name
                AppConstants.ActionConstants.UPLOADED = item.isUploaded
                // For an uploaded card it primes the dialog with the saved pages for the category
                // and the first document type. If imageMap has no entry for the name, the !!
                // throws and the catch below only logs it.
                if (item.isUploaded) {
                    val returnImages: java.util.ArrayList<DocsList> =
                        java.util.ArrayList<DocsList>()
                    for (spItemData in item.documentlist!!) {
                        returnImages.add(spItemData)
                    }
                    DocsSelectionDialogUtility.createExistingDetails(
                        imageMap[item.name]!!,
                        returnImages[0]
                    )
                    DocsSelectionDialogUtility.customRadioAlert(
                        myContext,
                        this,
                        returnImages
                    )
                } else {
                    DocsSelectionDialogUtility.customRadioAlert(
                        myContext,
                        this,
                        item.documentlist
                    )
                }
            }
        } catch (e: Exception) {
            Log.d("SRH Fragment", "SRH Fragment Fragment Exception")
        }
    }

    /**
     * Called back by the selection dialog. Only a success does anything: it marks the card at
     * uplodedPosition uploaded, then copies the pages from LADocsList.documentImageDetails on an
     * IO thread. Each copy's fileName is replaced by the category.
     */
    override fun setStatusWithDocument(
        isSuccess: Boolean,
        docNumber: Int,
        documentData: Any?
    ) {
        if (isSuccess) {
            AppConstants.ActionConstants.DOC_NAME = "Images uploaded 01"
            docsGridAdapter!!.updateUploadStatus(uplodedPosition)
            (myContext as MainActivity).showHideProgress(true)
            // The category is taken now, before a later card tap can change DOC_CATEGORY.
            val docCategory = AppConstants.ActionConstants.DOC_CATEGORY
            // A new Main-dispatcher scope is created for each call. Progress is hidden after the
            // try/catch, so it clears even when copying fails.
            CoroutineScope(Dispatchers.Main).launch {
                try {

                    val copiedPages = withContext(Dispatchers.IO) {
                        // Copy the uploaded pages for the current category on a background thread
                        val documentPageDetailsList =
                            java.util.ArrayList<DocumentPageDetails>()
                        // If documentImageDetails or its documentList is null, the !! throws
                        // inside withContext. The catch logs it and imageMap is left unchanged.
                        for (documentPageDetails in LADocsList.Companion.documentImageDetails!!.documentList!!) {
                            val detailsMap = DocumentPageDetails()
                            detailsMap.digilockerFlag = documentPageDetails.digilockerFlag
                            detailsMap.digitalQCStatus = documentPageDetails.digitalQCStatus
                            detailsMap.documentCategory = documentPageDetails.documentCategory
                            detailsMap.documentFormat = documentPageDetails.documentFormat
                            detailsMap.documentId = documentPageDetails.documentId
                            detailsMap.documentPageBase64Str = documentPageDetails.documentPageBase64Str
                            detailsMap.documentSource = documentPageDetails.documentSource
                            detailsMap.fileName = docCategory
                            detailsMap.documentPageNumber = documentPageDetails.documentPageNumber
                            detailsMap.documentPageUri = documentPageDetails.documentPageUri
                            detailsMap.OCRFlag = documentPageDetails.OCRFlag
                            detailsMap.fileSize = documentPageDetails.fileSize
                            detailsMap.documentPagePath = documentPageDetails.documentPagePath
                            documentPageDetailsList.add(detailsMap)
                        }
                        documentPageDetailsList
                    }
                    // Keyed by the category of the card the upload was for.
                    imageMap[docCategory] = copiedPages
                } catch (e: Exception) {
                    Log.d("SRH Fragment", "SRH Fragment Fragment Exception")
                }
                (myContext as MainActivity).showHideProgress(false)
            }
            return
        }
    }

    /**
     * Test hook chosen by actionId: 1 simulates a submit click, and 2 runs both animations for
     * 1000 ms on a freshly inflated row's icon. 3 rebuilds the timeline and then calls
     * setupStateBar with an empty list, which adds no rows. Any other id does nothing, and the
     * return value is always an empty string.
     */
    fun unitTestInitiation(actionId: Int): Any {
        val inflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val newView: View = inflater.inflate(R.layout.activity_single_state, null)

        val idForImage: ImageView = newView.findViewById(R.id.idForImage) as ImageView

        when (actionId) {
            1 -> onClick(binding.btnSubmit)
            2 -> {
                imageAnimation(idForImage, 1000)
                lineAnimation(idForImage, 1000)
            }
            3 -> {

                val defOfState = ArrayList<StateParams>()
                setUpStatus()
                setupStateBar(defOfState)
            }
        }
        return ""
    }

}
