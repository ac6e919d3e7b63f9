package bajaj.customer.screens.addressChange.view.fragment

import android.content.Context
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.R
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.FragmentAddressChangeBinding
import bajaj.customer.screens.model.DocTypes
import bajaj.customer.screens.model.DocsChekList
import bajaj.customer.screens.model.DocsList
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DocsSelectionDialogUtility
import bajaj.customer.screens.utils.appconstants.AppConstants.ActionConstants
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList

class AddressChangeFragment : Fragment(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener,DocCommunicatorDummy,BackDataLossHandler{

    lateinit var binding: FragmentAddressChangeBinding
    private var docsCheckList: DocsChekList? = null
    private var docsGridAdapter: SrDocsUploadAdapter? = null
    lateinit var myContext: Context
    var uplodedPosition = 0

    fun getFirebaseDetails(){
        if (LADocsList.docsCheckList.size > 0){
            for (i in 0 until LADocsList.docsCheckList.size){
                // Only the first entry whose name matches "Address Change", ignoring case, is
                // copied, because of the break below. If none matches, docsCheckList stays null
                // and no grid is built.
                if (LADocsList.docsCheckList[i].srname.equals("Address Change",true)){

                    docsCheckList = DocsChekList(srname = LADocsList.docsCheckList[i].srname)

                    var docTypesList = arrayListOf<DocTypes>()

                    // The matched entry must have non-null documenttypes, and each type a non-null
                    // documentlist, or the !! throws.
                    for (j in 0 until LADocsList.docsCheckList[i].documenttypes!!.size) {

                        var docTypes = DocTypes(
                            LADocsList.docsCheckList[i].documenttypes!![j].name,
                            LADocsList.docsCheckList[i].documenttypes!![j].subTitle,
                            LADocsList.docsCheckList[i].documenttypes!![j].isMandatory
                        )
                        // Every type starts as not uploaded, whatever the source list holds.
                        docTypes.isUploaded = false

                        var docslist= arrayListOf<DocsList>()

                        for (k in 0 until LADocsList.docsCheckList[i].
                        documenttypes!![j].documentlist!!.size){

                            var docs =DocsList(
                                LADocsList.docsCheckList[i].
                                documenttypes!![j].documentlist!![k].name,
                                LADocsList.docsCheckList[i].
                                documenttypes!![j].documentlist!![k].digilocker,
                                LADocsList.docsCheckList[i].
                                documenttypes!![j].documentlist!![k].ocr,
                                LADocsList.docsCheckList[i].
                                documenttypes!![j].documentlist!![k].maxpages,
                                LADocsList.docsCheckList[i].
                                documenttypes!![j].documentlist!![k].mandatory,
                                LADocsList.docsCheckList[i].
                                documenttypes!![j].documentlist!![k].minPages
                            )
                            docslist.add(docs)
                        }
                        docTypes.documentlist = docslist

                        docTypesList.add(docTypes)



                    }
                    docsCheckList!!.documenttypes = docTypesList
                    break
                }
            }

        }

        if (docsCheckList!= null){
            displayCardsList()
        }
    }


    private fun displayCardsList(){
        if (docsCheckList!!.documenttypes!=null && docsCheckList!!.
            documenttypes!!.isNotEmpty()){
            // The cards are laid out two per row.
            binding.rvDocs.layoutManager= GridLayoutManager(activity,2)
            docsGridAdapter = SrDocsUploadAdapter(R.drawable.ic_address_proof,
                docsCheckList!!.documenttypes as ArrayList<DocTypes>,myContext){ item,position->

                itemClicked(item,position)
            }
            binding.rvDocs.adapter = docsGridAdapter

        }
    }



    private fun itemClicked(item:DocTypes,position: Int){
        // This is recorded even when the type has no documents and the click is otherwise ignored.
        uplodedPosition = position
        if (item.documentlist != null && item.documentlist!!.isNotEmpty()) {

            ActionConstants.DOC_CATEGORY = item.name

            // OCR stays on only when etSameAs reads Constants.NEW, ignoring case and surrounding
            // spaces. Any other text, including empty, sets NO_OCR to true.
            ActionConstants.NO_OCR =
                !binding.etSameAs.text.toString().trim().equals(Constants.NEW, true)

            ActionConstants.UPLOADED = item.isUploaded

            if (item.isUploaded){

                var docsList = arrayListOf<DocsList>()

                // Only offer the document whose title is shown on the clicked card
                var title: String =(binding.rvDocs.findViewHolderForAdapterPosition(position)
                        as SrDocsUploadAdapter.SrDocsUploadViewHolder).tvImgTitle.text.toString().trim()

                // Only the first document whose name matches the card title is kept. If none
                // matches, the dialog gets an empty list.
                for (i in item.documentlist!!){
                    if (i.name.equals(title,true)){
                        docsList.add(i)
                        break
                    }
                }

                DocsSelectionDialogUtility.customRadioAlert(myContext, this,docsList)
            }else{

                // A type not yet uploaded offers every document in its list.
                DocsSelectionDialogUtility.customRadioAlert(myContext, this,item.documentlist)
            }
        }
    }

}
