package bajaj.customer.screens.addressChange.view.fragment

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.adapters.SrDocsUploadAdapter
import bajaj.customer.screens.databinding.FragmentAddressChangeBinding
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import bajaj.customer.screens.utils.upload_docs_new.view.fragment.LADocsList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddressChangeFragment : Fragment(),
    View.OnClickListener, RadioGroup.OnCheckedChangeListener, DocCommunicatorDummy,
    BackDataLossHandler {
    lateinit var binding: FragmentAddressChangeBinding
    private var docsGridAdapter: SrDocsUploadAdapter? = null
    lateinit var myContext: Context
    var uplodedPosition = 0

    companion object {
        fun newInstance(): AddressChangeFragment {
            return AddressChangeFragment()
        }
    }

    // Fills the address form from the OCR result with the highest address confidence.
    override fun setStatusWithDocument(
        isSuccess: Boolean, docNumber: Int, documentData: Any?
    ) {
        // A failed upload changes nothing here.
        if (isSuccess) {
            AppConstants.ActionConstants.NO_OCR = false
            // The adapter must be set before a success callback arrives, or this throws.
            docsGridAdapter!!.updateUploadStatus(uplodedPosition)
            (myContext as MainActivity).showHideProgress(true)
            // The form is filled only when etSameAs reads NEW, ignoring case.
            if (binding.etSameAs.text.toString().trim().equals(AppConstants.Constants.NEW, true)) {
                var invalidMsg = getString(bajaj.customer.screens.R.string.ocr_failure_msg)

                // Starting at the threshold means only a result scoring strictly above
                // OCR_CONF_SCORE fills the form, and later results replace it only when strictly
                // higher. With scores 70, 85 and 85 and a lower threshold, the first fills the
                // form, the second overwrites it, and the third is ignored as a tie.
                var highestConf = AppConstants.Constants.OCR_CONF_SCORE
                if (LADocsList.ocrResultList.size > 0) {
                    for (ocrResult in LADocsList.ocrResultList) {
                        // Each result has its own try, so a null anywhere in details, address or
                        // conf ends that result, including its father/husband step, while the loop
                        // goes on to the next result.
                        try {
                            if (ocrResult.details!!.address!!.conf!!.toInt()
                                > highestConf
                            ) {
                                highestConf = ocrResult.details!!.address!!.conf!!.toInt()
                                // These customers get only line1 and line2, with no street,
                                // landmark or locality.
                                if (AppConstants.Constants.CUSTOMER_TYPE ==
                                    AppConstants.Constants.OPUS_ONLY_CUSTOMER
                                ) {
                                    binding.etRoadStreetLane.setText(ocrResult.details!!.address!!.line2
                                        ?: "")
                                    binding.etFlatFloorDoorNo.setText(ocrResult.details!!.address!!.line1
                                        ?: "")
                                } else {
                                    // Both branches fill the same house fields. They differ only
                                    // in where locality and line2 go.
                                    if (binding.rbYes.isChecked) {
                                        binding.etStreetName.setText(ocrResult.details!!.address!!.street
                                            ?: "")
                                        // When there is no house number, line1 goes into both the
                                        // flat and house fields.
                                        if (TextUtils.isEmpty(ocrResult.details!!.address!!.house_number)) {
                                            binding.etFlatFloorDoorNo.setText(ocrResult.details!!.address!!.line1
                                                ?: "")
                                            binding.etHouseNo.setText(ocrResult.details!!.address!!.line1
                                                ?: "")
                                        } else {
                                            binding.etFlatFloorDoorNo.setText(ocrResult.details!!.address!!.house_number
                                                ?: "")
                                            binding.etHouseNo.setText(ocrResult.details!!.address!!.house_number
                                                ?: "")
                                        }
                                        binding.etLandMark.setText(ocrResult.details!!.address!!.landmark
                                            ?: "")
                                        binding.etStreetTypeStreetDirection.setText(ocrResult.details!!.address!!.locality
                                            ?: "")
                                        binding.etBuildingFloorApartment.setText(ocrResult.details!!.address!!.line2
                                            ?: "")
                                    } else {
                                        binding.etStreetName.setText(ocrResult.details!!.address!!.street
                                            ?: "")
                                        if (TextUtils.isEmpty(ocrResult.details!!.address!!.house_number)) {
                                            binding.etFlatFloorDoorNo.setText(ocrResult.details!!.address!!.line1
                                                ?: "")
                                            binding.etHouseNo.setText(ocrResult.details!!.address!!.line1
                                                ?: "")
                                        } else {
                                            binding.etFlatFloorDoorNo.setText(ocrResult.details!!.address!!.house_number
                                                ?: "")
                                            binding.etHouseNo.setText(ocrResult.details!!.address!!.house_number
                                                ?: "")
                                        }
                                        binding.etLandMark.setText(ocrResult.details!!.address!!.landmark
                                            ?: "")
                                        binding.etLocalityProvince.setText(ocrResult.details!!.address!!.locality
                                            ?: "")
                                        binding.etRoadStreetLane.setText(ocrResult.details!!.address!!.line2
                                            ?: "")
                                    }
                                }
                                binding.etPinCode.setText(ocrResult.details!!.address!!.pin ?: "")
                                // The success message appears only if at least one result beat the
                                // threshold.
                                invalidMsg =
                                    getString(bajaj.customer.screens.R.string.ocr_success_msg)
                            }
                            // This runs for every result, not only the highest-scoring address, so
                            // the last qualifying result sets the father name.
                            if (ocrResult.details!!.father != null
                                && ocrResult.details!!.father!!.conf!!.toInt()
                                > AppConstants.Constants.OCR_CONF_SCORE
                                && !TextUtils.isEmpty(ocrResult.details!!.father!!.value)
                            ) {
                                binding.etFatherName.setText(ocrResult.details!!.father!!.value)
                            } else if (ocrResult.details!!.husband != null
                                && (ocrResult.details!!.husband!!.conf!!.toInt()
                                        > AppConstants.Constants.OCR_CONF_SCORE)
                            ) {
                                if (!TextUtils.isEmpty(ocrResult.details!!.husband!!.value)) {
                                    binding.etFatherName.setText(ocrResult.details!!.husband!!.value)
                                }
                            }
                        } catch (err: Exception) {
                            Log.d("AddressChangeFragment", "Address Exception")
                        }
                    }
                }
                // Delete callbacks show no toast.
                if (AppConstants.Constants.DELETE_CODE != docNumber) {
                    // A non-empty string from the caller takes precedence over the OCR message.
                    if (documentData is String && documentData.length > 0) {
                        Utility.toast(myContext, documentData.toString())
                    } else {
                        Utility.toast(myContext, invalidMsg)
                    }
                }
            }
            // This runs on IO whether or not the form was filled. The progress shown earlier is
            // hidden afterwards even if the update throws.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    withContext(Dispatchers.IO) {
                        runOcrAddressUpdate()
                    }
                } catch (err: Exception) {
                    Log.d("AddressChangeFragment", "Address Exception")
                }
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }
}
