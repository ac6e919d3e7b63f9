package bajaj.customer.screens.fundPerformance.view.fragment

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentNavHistoryBinding
import bajaj.customer.screens.fundPerformance.model.FilterDataModel
import bajaj.customer.screens.fundPerformance.model.FundNamesList
import bajaj.customer.screens.fundPerformance.view.adapters.NavHistoryAdapter
import bajaj.customer.screens.fundPerformance.viewModel.FundPerformanceDetailsViewModel
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.utils.TinyDB

import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.jetbrains.handson.mpp.mobile.models.FundNAVHistoryRes
import com.jetbrains.handson.mpp.mobile.models.NAVHistory

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar

import models.PolicyDetails

class NAVHistoryFragment(
    val mCodeVal: String,
    val productNameVal: String,
    val sfinCodeVal: String,
    val fundNAVDetailResVal: FundNAVHistoryRes
) : Fragment(), View.OnClickListener {

    constructor() : this("", "", "", FundNAVHistoryRes())

    private lateinit var binding: FragmentNavHistoryBinding
    private lateinit var fundPerformanceViewModel: FundPerformanceDetailsViewModel
    private lateinit var adapter: NavHistoryAdapter
    private var mCode: String = ""
    private var productName: String = ""
    private var sfinCode: String = ""
    private lateinit var myContext: Context
    lateinit var bmp: Bitmap
    lateinit var scaledbmp: Bitmap
    /**
     * PdfDocument sizes are in PostScript points (1/72 inch), so the page is 792 by 1120 points,
     * which is 11 by about 15.6 inches.
     */
    var pageHeight = 1120
    var pageWidth = 792
    var PERMISSION_CODE = 101

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fundPerformanceViewModel =
            ViewModelProvider(this).get(FundPerformanceDetailsViewModel::class.java)

        // Later methods use myContext and this lateinit field, so they must not run before
        // onCreateView.
        myContext = requireContext()
        binding = FragmentNavHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The constructor values are copied into fields here, after the view exists. The header
        // then shows the name with the code in brackets on a second line.
        mCode = mCodeVal
        productName = productNameVal
        sfinCode = sfinCodeVal
        requireView().findViewById<AppCompatTextView>(R.id.navHistoryHeadTV).text =
            productName + "\n(" + sfinCode + ")"
        binding.buttonDownload.setOnClickListener(this)

        try {
            // The disclaimer starts hidden. Only loadListViewData shows it again.
            binding.disclaimerTVForNAV.visibility = View.GONE
            // When nav_details_list is null, nothing below runs and both cards keep their layout
            // defaults.
            fundNAVDetailResVal.nav_details_list?.let {
                val navFinalList = it.filter {
                    // The sfin id match ignores case.
                    it.sfin_id.equals(sfinCode, true)
                }

                Log.d("navHisFinalList:", navFinalList.toString())

                // keep only entries dated within the year before today's date
                val navHisFinalList: ArrayList<NAVHistory> = arrayListOf()
                if (navFinalList.isNotEmpty()) {
                    navFinalList.forEach {
                        val sdf = SimpleDateFormat("dd/MM/yyyy")
                        // The !! throws when todaysDate is null; the catch below then shows the
                        // no-data card and no list is loaded.
                        val todaysDate = fundNAVDetailResVal.todaysDate!!
                        val valueDate = sdf.parse(it.fund_value_date)
                        val toDate = sdf.parse(todaysDate)
                        // This parses the same string a second time so that the Calendar shift
                        // works from its own Date and toDate stays unchanged.
                        val fromDate = sdf.parse(todaysDate)
                        val c = Calendar.getInstance()
                        c.time = fromDate
                        c.add(Calendar.YEAR, -1)
                        val fromDateVal = c.time
                        // Both bounds are strict, so an entry dated exactly on todaysDate, or
                        // exactly one year before it, is left out.
                        if (valueDate.before(toDate) && valueDate.after(fromDateVal)) {
                            navHisFinalList.add(it)
                        }
                    }
                }

                // An empty result includes the case where no entry matched sfinCode.
                if (navHisFinalList.isEmpty()) {
                    requireView().findViewById<CardView>(R.id.cvNoNavData).visibility =
                        View.VISIBLE
                    requireView().findViewById<CardView>(R.id.cvMainTableData).visibility =
                        View.GONE
                } else {
                    requireView().findViewById<CardView>(R.id.cvNoNavData).visibility = View.GONE
                    requireView().findViewById<CardView>(R.id.cvMainTableData).visibility =
                        View.VISIBLE
                    loadListViewData(navHisFinalList)
                }
            }
        } catch (e: Exception) {
            Log.d("Fund Performance", "Fund Performance Fragment Exception")
            requireView().findViewById<CardView>(R.id.cvNoNavData).visibility = View.VISIBLE
            requireView().findViewById<CardView>(R.id.cvMainTableData).visibility = View.GONE
        }
    }

    private fun loadPDFRequisites() {
        bmp = BitmapFactory.decodeResource(resources, R.drawable.ic_profile_web_icon)
        // The logo is 140 by 140 points and is drawn with its top-left corner at (56, 40).
        scaledbmp = Bitmap.createScaledBitmap(bmp, 140, 140, false)
        if (checkPermissions()) {
            Toast.makeText(myContext, "Permissions Granted..", Toast.LENGTH_SHORT).show();
            generatePDF()
        } else {
            requestPermission();
        }
        // When permissions are missing, generatePDF runs from onRequestPermissionsResult once
        // they are granted.
    }

    private fun generatePDF() {
        // creating an object variable for our PDF document.
        val pdfDocument: PdfDocument = PdfDocument()

        // two variables for paint "paint" is used
        // for drawing shapes and we will use "title"
        // for adding text in our PDF file.
        val paint = Paint()
        val title = Paint()

        // we are adding page info to our PDF file
        // in which we will be passing our pageWidth,
        // pageHeight and page number and after that
        // we are calling it to create our PDF.
        val mypageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create()

        // below line is used for setting
        // start page for our PDF file.
        val myPage = pdfDocument.startPage(mypageInfo)

        // creating a variable for canvas
        // from our page of PDF.
        val canvas = myPage.canvas

        // below line is used to draw our image on our PDF file.
        // the first parameter of our drawbitmap method is
        // our bitmap
        // second parameter is position from left
        // third parameter is position from top and last
        // one is our variable for paint.
        canvas.drawBitmap(scaledbmp, 56f, 40f, paint)

        // below line is used for adding typeface for
        // our text which we will be adding in our PDF file.
        title.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)

        // below line is used for setting text size
        // which we will be displaying in our PDF file.
        title.textSize = 15f

        // below line is used for setting color
        // of our text inside our PDF file.
        title.color = ContextCompat.getColor(myContext, R.color.orange)

        // below line is used to draw text in our PDF file.
        // the first parameter is our text, second parameter
        // is position from start, third parameter is position from top
        // and then we are passing our variable of paint which is title.
        canvas.drawText("A portal for IT professionals.", 209f, 100f, title)
        // drawText positions the baseline, so this line at y = 80 sits above the one drawn at y =
        // 100.
        canvas.drawText("Geeks for Geeks", 209f, 80f, title)

        // similarly we are creating another text and in this
        // we are aligning this text to center of our PDF file.
        title.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        title.color = ContextCompat.getColor(myContext, R.color.colorPrimaryDark)
        title.textSize = 15f

        // below line is used for setting
        // our text to center of PDF.
        title.textAlign = Paint.Align.CENTER
        // With CENTER alignment, x = 396 is half of pageWidth (792), so the text is centred across
        // the page.
        canvas.drawText("NAV History", 396f, 560f, title)

        // after adding all attributes to our
        // PDF file we will be finishing our page.
        pdfDocument.finishPage(myPage)

        // below line is used to set the name of
        // our PDF file and its path.
        val file = File(Environment.getExternalStorageDirectory(), "GFG.pdf")
        try {
            // after creating a file name we will
            // write our PDF file to that location.
            FileOutputStream(file).use { pdfDocument.writeTo(it) }

            // on below line we are displaying a toast message as PDF file generated..
            Toast.makeText(myContext, "PDF file generated..", Toast.LENGTH_SHORT)
                .show()
        } catch (e: Exception) {
            // below line is used
            // to handle error
            e.printStackTrace()

            // on below line we are displaying a toast message as fail to generate PDF
            Toast.makeText(myContext, "Fail to generate PDF file..", Toast.LENGTH_SHORT)
                .show()
        }
        // after storing our pdf to that
        // location we are closing our PDF file.
        pdfDocument.close()
    }

    private fun checkPermissions(): Boolean {
        // checking of permissions.
        val permission1 = ContextCompat.checkSelfPermission(
            myContext,
            WRITE_EXTERNAL_STORAGE
        )
        val permission2 = ContextCompat.checkSelfPermission(myContext, READ_EXTERNAL_STORAGE)
        // Both storage permissions must be granted for this to return true.
        return permission1 == PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission() {
        // requesting permissions if not provided.
        requestPermissions(
            arrayOf(
                READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE
            ), PERMISSION_CODE
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for the request code used in requestPermission are handled.
        if (requestCode == PERMISSION_CODE) {
            if (grantResults.size > 0) {

                // after requesting permissions we are showing
                // users a toast message with the result.
                val readStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED
                // The results follow the order of the request array, with index 0 for READ and
                // index 1 for WRITE.
                if (readStorage && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(myContext, "Permission Granted..", Toast.LENGTH_SHORT)
                        .show()
                    generatePDF()
                } else {
                    Toast.makeText(myContext, "Permission Denied..", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    private fun loadListViewData(multiColumnListParams: ArrayList<NAVHistory>) {
        try {
            // The disclaimer appears when at least one row has both a purchase and a selling NAV.
            // The adapter still receives the whole unfiltered list.
            var filterList =
                multiColumnListParams.filter { !it.purchase_nav.isNullOrBlank() && !it.selling_nav.isNullOrBlank() }
            if (filterList.isNotEmpty()) {
                binding.disclaimerTVForNAV.visibility = View.VISIBLE
            } else {
                binding.disclaimerTVForNAV.visibility = View.GONE
            }

            val navRecyclerView =
                requireView().findViewById<RecyclerView>(R.id.navDisplayRecycler)
            navRecyclerView.layoutManager =
                LinearLayoutManager(
                    this.activity,
                    LinearLayoutManager.VERTICAL,
                    false
                )

            adapter =
                NavHistoryAdapter(multiColumnListParams, false) { holdingData ->
                    itemClicked(
                        holdingData
                    )
                }
            navRecyclerView.adapter = adapter
        } catch (e: Exception) {
            Log.d("Fund Performance", "Fund Performance Fragment Exception")
        }
    }

    private fun itemClicked(item: NAVHistory) {
    }

    /**
     * This is a test hook. It seeds the policy list in TinyDB with two policies. For actionId 1 it
     * loads a one-row list, for 2 it calls itemClicked, and for any other value it does neither.
     * It always returns an empty string.
     */
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any? = null): Any {
        Firebase.initialize(myContext)
        val db = TinyDB(myContext)

        val list = arrayListOf<PolicyDetails>()

        list.add(
            PolicyDetails(
                policy_ref = "123456789",
                is_opus_policy = "Y"
            )
        )

        list.add(
            PolicyDetails(
                policy_ref = "982345677",
                is_opus_policy = "N"
            )
        )

        db.setListOfObject(resources.getString(R.string.policyList), list)

        val docType = DocTypes(
            "Address Change",
            "nameOfFile",
            true,
            null,
            false
        )
        ArrayList<DocTypes>().add(docType)

        val fundName = FundNamesList(
            sfin_code = "EQUITY"
        )
        ArrayList<FundNamesList>().add(fundName)

        val dropDownList1 = FilterDataModel(
            "EQUITY",
            true
        )
        ArrayList<FilterDataModel>().add(0, dropDownList1)

        val navList = NAVHistory(
            "EQUITY",
            "weyr2354765324",
            "23/10/2010",
            "200",
            "300"
        )
        val navHistory = arrayListOf<NAVHistory>()
        navHistory.add(navList)

        when (actionId) {
            1 -> loadListViewData(navHistory)
            2 -> itemClicked(navList)
        }
        return ""
    }

    override fun onClick(v: View?) {
        try {
            val id = v?.id
            // Only the Download button is handled. Any exception thrown while building the PDF is
            // reported with a toast message.
            when (id) {
                R.id.button_download -> {
                    loadPDFRequisites()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(myContext, "Fail to generate PDF file..", Toast.LENGTH_SHORT)
                .show()
        }
    }


}
