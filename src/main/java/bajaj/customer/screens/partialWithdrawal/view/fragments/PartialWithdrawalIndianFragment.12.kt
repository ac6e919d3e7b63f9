package bajaj.customer.screens.partialWithdrawal.view.fragments

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.FragmentPartialWithdrawalIndianBinding
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import com.jetbrains.handson.mpp.mobile.models.FeesGSTRes

class PartialWithdrawalIndianFragment : Fragment(), View.OnClickListener,
    DocCommunicatorDummy, BackDataLossHandler {

    lateinit var binding: FragmentPartialWithdrawalIndianBinding
    var docsCheckList: DocsChekList? = null
    private var docsGridAdapter: SrDocsUploadAdapter? = null
    lateinit var myContext: Context
    private var panDocsGridAdapter: SrDocsUploadAdapter? = null
    private var feesGSTRes: FeesGSTRes? = null
    var uplodedPosition = 0
    var uplodedPANPosition = 0

    private fun calculateFessGSTAPIObserver(
        feesGSTRes: Resource<FeesGSTRes>?
    ) {
        // A null resource throws here.
        when (feesGSTRes!!.status) {
            Status.SUCCESS -> {
                val result = feesGSTRes.data as FeesGSTRes
                this.feesGSTRes = result
                // Both checks compare strings while ignoring case. A non-200 code goes to
                // validateServiceErrors. A 200 whose status is not "Success" goes to
                // validateServiceFailure. Only 200 plus "Success" loads the fee data.
                if (this.feesGSTRes!!.status_code.toString().equals("200", true)) {
                    if (this.feesGSTRes!!.status.toString().equals("Success", true)) {
                        loadFeesGSTData(this.feesGSTRes!!)
                    } else {
                        Utility.validateServiceFailure(
                            myContext,
                            this.feesGSTRes!!.status_code.toString(),
                            this.feesGSTRes!!.status_msg!!
                        )
                    }
                } else {
                    Utility.validateServiceErrors(
                        myContext,
                        this.feesGSTRes!!.status_code.toString(),
                        this.feesGSTRes!!.status_msg!!
                    )
                }
                (myContext as MainActivity).showHideProgress(false)
                (myContext as MainActivity).showHideProgress(false)
            }

            // On error the progress indicator is hidden and no message is shown.
            Status.ERROR -> {
                (myContext as MainActivity).showHideProgress(false)
            }

            Status.LOADING -> {
                (myContext as MainActivity).showHideProgress(true)
            }
        }
    }

    private fun getFirebaseDetails() {
        if (LADocsList.docsCheckList.isNotEmpty()) {
            val count = LADocsList.docsCheckList.size
            for (i in 0 until count) {
                // Only the first entry whose srname equals "Partial Withdrawal", ignoring case, is
                // copied. The break below stops the scan.
                if (LADocsList.docsCheckList[i].srname.equals("Partial Withdrawal", true)) {
                    docsCheckList = DocsChekList(LADocsList.docsCheckList[i].srname)

                    val docTypes = mutableListOf<DocTypes>()
                    for (j in LADocsList.docsCheckList[i].documenttypes!!.indices) {


                        val types = DocTypes(
                            LADocsList.docsCheckList[i].documenttypes!![j].name,
                            LADocsList.docsCheckList[i].documenttypes!![j].subTitle,
                            LADocsList.docsCheckList[i].documenttypes!![j].isMandatory

                        )
                        // Every copied type starts as not uploaded, whatever the shared list
                        // holds.
                        types.isUploaded = false
                        val docsList = mutableListOf<DocsList>()
                        for (k in LADocsList.docsCheckList[i].documenttypes!![j].documentlist!!.indices) {
                            val regDocsList = DocsList(
                                LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].name,
                                LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].digilocker,
                                LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].ocr,
                                LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].maxpages,
                                LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].mandatory,
                                LADocsList.docsCheckList[i].documenttypes!![j].documentlist!![k].minPages
                            )

                            docsList.add(regDocsList)

                        }


                        types.documentlist = docsList



                        docTypes.add(types)


                    }

                    docsCheckList!!.documenttypes = docTypes
                    break
                }
            }
        }
        // When nothing matches, docsCheckList keeps its earlier value. Grids are built only when
        // that value is non-null.
        if (docsCheckList != null) {
            displayCardsList()
        }
    }

    private fun displayCardsList() {
        if (docsCheckList!!.documenttypes != null && docsCheckList!!.documenttypes!!.isNotEmpty()) {
            // Non-PAN documents go to the bank documents grid, PAN documents to their own grid
            val peraDocs =
                docsCheckList!!.documenttypes!!.filter {
                    // This is a substring test ignoring case, so any name containing the letters
                    // "pan" lands in the PAN grid rather than this one. A null name throws here.
                    !it.name!!.contains(
                        "PAN",
                        ignoreCase = true
                    )
                }.ifEmpty {
                    // An empty match becomes null so the check below skips it. In that case this
                    // grid keeps whatever adapter it already had.
                    null
                }
            if (!peraDocs.isNullOrEmpty()) {
                // Two columns per row.
                binding.rvBankDocs.layoutManager = GridLayoutManager(activity, 2)
                docsGridAdapter =
                    SrDocsUploadAdapter(
                        R.drawable.ic_aadhar_card,
                        peraDocs as ArrayList<DocTypes>,
                        myContext
                    ) { item, position ->
                        itemClicked(item, position)
                    }
                binding.rvBankDocs.adapter = docsGridAdapter
            }


            val panDocs =
                docsCheckList!!.documenttypes!!.filter { it.name!!.contains("PAN", ignoreCase = true) }
                    .ifEmpty {
                        null
                    }

            if (!panDocs.isNullOrEmpty()) {
                binding.rvPANDocs.layoutManager = GridLayoutManager(activity, 2)
                panDocsGridAdapter =
                    SrDocsUploadAdapter(
                        R.drawable.ic_aadhar_card,
                        panDocs as ArrayList<DocTypes>,
                        myContext
                    ) { item, position ->
                        itemClicked(item, position)
                    }
                binding.rvPANDocs.adapter = panDocsGridAdapter
            }


        }

        // This runs even when there are no document types to show.
        getLovList()
    }

}
