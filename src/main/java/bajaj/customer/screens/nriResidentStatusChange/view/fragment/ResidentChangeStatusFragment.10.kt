package bajaj.customer.screens.nriResidentStatusChange.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import api_calls.BankDetailService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.ResidentChangeFragmentBinding
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DocsSelectionDialogUtility
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import com.telbetec.instab.upload_document.model.DocumentPageDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ResidentChangeStatusFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler {
    lateinit var binding: ResidentChangeFragmentBinding
    lateinit var myContext: Context
    var mIsIFSCVerified = false
    private var docsGridAdapter: SrDocsUploadAdapter? = null
    private var docsCheckList: DocsChekList? = null
    private var uplodedPosition: Int = 0
    private var isTaxAssesse: Boolean = false
    var imageMap: HashMap<String, ArrayList<DocumentPageDetails>> = HashMap()

    private fun verifyIfsc(value: String) {
        // With no activity attached, the network check is skipped and the lookup still goes ahead.
        if (activity != null && !Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(requireActivity(), requireActivity().resources.getString(R.string.label_network_error))
            return
        }
        // An empty IFSC makes no call and shows no progress.
        if (value != "") callBankDetailsService(value)
    }

    private fun callBankDetailsService(value: String) {
        (myContext as MainActivity).showHideProgress(true)
        val bankDetailService = BankDetailService()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Runs the lookup on IO; any exception reaches the catch back on Main, where the
                // views can be changed.
                withContext(Dispatchers.IO) {
                    fetchBankDetails(bankDetailService,
                            value,
                            this@ResidentChangeStatusFragment)
                }
            } catch (e: java.lang.Exception) {
                // A failed lookup leaves the IFSC unverified and blanks the bank and branch
                // fields.
                mIsIFSCVerified = false
                binding.etNameOfBank.setText("")
                binding.etBranchName.setText("")
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    private fun getFirebaseDetails() {

        if (LADocsList.docsCheckList.size > 0) {
            for (i in 0 until LADocsList.docsCheckList.size) {
                // Currently "resident Indian" (trimmed, any case) means the change is to NRI, so
                // the NRI checklist is looked up; any other text selects the RI checklist.
                val value = when(binding.etCurrentResidence.text.toString().trim().equals(getString(R.string.resident_indian),ignoreCase = true)){
                    true ->{"Resident Status Change NRI"}
                    false -> {"Resident Status Change RI"}
                }
                // Fetch respective doc
                if (value.isNotBlank() && value == LADocsList.docsCheckList[i].srname) {
                    // Builds fresh copies so the upload flags set on this screen never touch the
                    // shared LADocsList entries.
                    docsCheckList = DocsChekList(LADocsList.docsCheckList[i].srname)
                    val documentTypesList = ArrayList<DocTypes>()
                    for (j in 0 until LADocsList.docsCheckList[i].documenttypes!!.size) {
                        val docTypes = DocTypes(LADocsList.docsCheckList[i].documenttypes!![j].name,
                                LADocsList.docsCheckList[i].documenttypes!![j].subTitle,
                                if (isTaxAssesse) true else LADocsList.docsCheckList[i].documenttypes!![j].isMandatory)
                        docTypes.isUploaded = false
                        val docsList = ArrayList<DocsList>()
                        for (k in 0 until LADocsList.docsCheckList[i].documenttypes!![j].documentlist!!.size) {
                            docsList.add(DocsList(LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].name,
                                    LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].digilocker,
                                    LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].ocr,
                                    LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].maxpages,
                                    if (isTaxAssesse) true else LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].mandatory,
                                    LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].minPages))
                        }
                        docTypes.documentlist = docsList
                        documentTypesList.add(docTypes)
                    }
                    docsCheckList!!.documenttypes = documentTypesList
                    // Only the first checklist whose srname matches is used; later duplicates are
                    // ignored.
                    break
                }
            }
        }
        // Stays null when the checklist is empty or nothing matches, and then no cards are shown.
        if (docsCheckList != null) {
            displayCardsList()
        }
    }

    private fun displayCardsList() {
        if (docsCheckList!!.documenttypes != null && docsCheckList!!.documenttypes!!.isNotEmpty()) {
            // Clears the subtitle of the first type in the same list the adapter receives.
            docsCheckList!!.documenttypes!![0].subTitle = ""
            binding.rvDocs.layoutManager = GridLayoutManager(activity, 2)
            docsGridAdapter = SrDocsUploadAdapter(R.drawable.ic_pan_card_black,
                    docsCheckList!!.documenttypes!! as ArrayList<DocTypes>
                    , myContext) { item: DocTypes, i: Int ->
                itemClicked(item, i)
            }
            binding.rvDocs.adapter = docsGridAdapter
        }
    }


    private fun itemClicked(item: DocTypes, position: Int) {
        // Recorded before the try so the upload callback knows which card to update even if
        // opening the dialog fails.
        uplodedPosition = position
        try {
            if (item.documentlist != null && item.documentlist!!.isNotEmpty()) {
                // The category and its upload state go into shared static fields before the dialog
                // opens.
                AppConstants.ActionConstants.DOC_CATEGORY = item.name
                AppConstants.ActionConstants.UPLOADED = item.isUploaded
                if (item.isUploaded) {
                    val docs = ArrayList<DocsList>()
                    for (m in item.documentlist!!) {
                        docs.add(m)
                    }
                    // Throws if no pages are stored under this category name; the catch below only
                    // logs it, so no dialog opens.
                    DocsSelectionDialogUtility.createExistingDetails(imageMap[item.name]!!, docs[0])
                    DocsSelectionDialogUtility.customRadioAlert(myContext, this, docs)
                } else {
                    DocsSelectionDialogUtility.customRadioAlert(myContext, this, item.documentlist)
                }
            }
        } catch (ex: Exception) {
            Log.d("Resident Status Frag", "Resident Status Exception")
        }
    }

}
