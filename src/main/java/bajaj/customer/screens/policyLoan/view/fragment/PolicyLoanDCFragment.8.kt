package bajaj.customer.screens.policyLoan.view.fragment

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.FragmentPolicyLoanDcDetailsBinding
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DocsSelectionDialogUtility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList

class PolicyLoanDCFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy,BackDataLossHandler {

    lateinit var binding: FragmentPolicyLoanDcDetailsBinding
    var docsCheckList: DocsChekList? = null
    private var docsGridAdapter: SrDocsUploadAdapter? = null
    private var isBankDocs = false
    var isPANDocs = false
    lateinit var myContext: Context
    var uplodedPosition: Int = 0
    var uplodedPANPosition: Int = 0

    // Copies the "Partial Withdrawal" checklist, with every document type marked as not uploaded.
    private fun getFirebaseDetails() {
        val checkList = LADocsList.docsCheckList
        if (checkList.size > 0) {
            for (i in checkList) {
                if (i.srname.equals("Partial Withdrawal", true)) {
                    docsCheckList =
                        i.srname?.let {
                            DocsChekList(
                                it
                            )
                        }
                    val docType: ArrayList<DocTypes> = arrayListOf()
                    // This throws if a matching checklist has no document types, or a type has no
                    // document list.
                    for (j in i.documenttypes!!) {
                        val types = DocTypes(j.name, j.subTitle, j.isMandatory)
                        types.isUploaded = false
                        val docList: ArrayList<DocsList> = arrayListOf()
                        for (k in j.documentlist!!) {
                            docList.add(DocsList(k.name, k.digilocker, k.ocr, k.maxpages, k.mandatory, k.minPages))
                        }
                        types.documentlist = docList
                        docType.add(types)
                    }
                    docsCheckList!!.documenttypes = docType
                    // Only the first checklist named "Partial Withdrawal" is used.
                    break
                }
            }

        }

        // Nothing is displayed while no checklist has been copied.
        if (docsCheckList != null) {
            displayCardsList()
        }
    }

    private fun displayCardsList() {

        // Cards for every document type except PAN
        if (docsCheckList!!.documenttypes != null) {
            if (docsCheckList!!.documenttypes!!.size > 0) {
                // Any type whose name contains "PAN" in any case, such as "Pan Card", gets no card
                // here.
                val otherDocsList: List<DocTypes> = docsCheckList!!.documenttypes!!.filter {
                    !(it.name!!.contains("PAN", true))
                }
                if (otherDocsList.isNotEmpty()) {
                    // Cards are laid out two per row.
                    binding.rvBankDocs.layoutManager = GridLayoutManager(activity, 2)
                    docsGridAdapter = SrDocsUploadAdapter(
                        R.drawable.ic_aadhar_card,
                        otherDocsList as ArrayList<DocTypes>,myContext
                    ) { items, position ->
                        itemClicked(items, position)
                    }
                    binding.rvBankDocs.adapter = docsGridAdapter
                }
            }
        }
        // This runs whether or not any cards were built.
        getLovList()
    }

    private fun itemClicked(item: DocTypes, position: Int) {
        // Both flags are cleared on every tap, so a tap that offers no dialog leaves neither set.
        isBankDocs = false
        isPANDocs = false
        if (!item.name.equals("PAN", true)) {
            uplodedPosition = position
            if (item.documentlist?.isNotEmpty() == true) {
                // These shared fields always hold the values of the most recently tapped non-PAN
                // card that has documents.
                AppConstants.ActionConstants.DOC_CATEGORY = item.name
                AppConstants.ActionConstants.UPLOADED = item.isUploaded
                isBankDocs = true
                if (item.isUploaded) {
                    // Only offer the document whose title is shown on the tapped card
                    val docsListList1 = arrayListOf<DocsList>()
                    // The title is read from the card on screen, so the view holder at this
                    // position must be bound when the tap arrives.
                    val binding1 =
                        binding.rvBankDocs.findViewHolderForAdapterPosition(position) as SrDocsUploadAdapter
                        .SrDocsUploadViewHolder
                    // Trimmed and compared ignoring case; if no document name matches, the dialog
                    // gets an empty list.
                    val name = binding1.tvImgTitle.text.toString().trim()
                    for (i: DocsList in item.documentlist!!) {
                        if (i.name.equals(name, true)) {
                            docsListList1.add(i)
                            // Only the first document with a matching name is offered.
                            break
                        }
                    }

                    DocsSelectionDialogUtility.customRadioAlert(
                        myContext,
                        this,
                        docsListList1 as List<DocsList>
                    )
                } else {
                    DocsSelectionDialogUtility.customRadioAlert(
                        myContext,
                        this,
                        item.documentlist
                    )
                }
            }
        }
    }

}
